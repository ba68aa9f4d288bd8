// Stand-in for the client's find options of a paged content provider.
package com.ibm.rcp.jface.viewers;

public class FindOptions {
}
