// Stand-in for the vendor runtime's com.ibm.misc.HexDumpEncoder: the JDK's hex dump encoder does the work.
package com.ibm.misc;

public class HexDumpEncoder extends sun.security.util.HexDumpEncoder {
}
