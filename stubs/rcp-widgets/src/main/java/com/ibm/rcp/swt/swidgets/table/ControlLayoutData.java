// Stand-in for the client's layout data of a control placed in a table cell (fills the cell).
package com.ibm.rcp.swt.swidgets.table;

public class ControlLayoutData {
}
