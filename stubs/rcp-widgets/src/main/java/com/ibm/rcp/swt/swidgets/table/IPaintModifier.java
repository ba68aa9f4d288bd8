// Stand-in for the client's table cell paint modifier: colours and style of a column's cells.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.graphics.Color;

public interface IPaintModifier {

	void dispose();

	Color getBackground(Object element);

	Color getForeground(Object element);

	int getStyle(Object element);
}
