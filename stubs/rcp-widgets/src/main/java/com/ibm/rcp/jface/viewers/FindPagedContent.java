// Stand-in for the client's page returned by a find in a paged content provider.
package com.ibm.rcp.jface.viewers;

public class FindPagedContent extends PagedContent {
}
