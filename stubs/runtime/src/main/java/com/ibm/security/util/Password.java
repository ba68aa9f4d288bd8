// Stand-in for the vendor runtime's com.ibm.security.util.Password: the JDK's console password reader does the work.
package com.ibm.security.util;

public class Password extends sun.security.util.Password {
}
