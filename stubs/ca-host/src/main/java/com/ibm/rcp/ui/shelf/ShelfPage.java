// Stand-in for the host client's side-shelf page (ShelfPage).
package com.ibm.rcp.ui.shelf;

public interface ShelfPage {

	String getId();
}
