// Stand-in for the client's tree table row (STableRow): a row that holds child rows under a twistie.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class STableRow extends STableItem {

	private boolean[] expandable = new boolean[0];

	public STableRow(STable parent, int style) {
		super(parent, style);
	}

	public STableRow(STableItem parentRow, int style) {
		super(parentRow, style);
	}

	public void setTwistieVisible(boolean visible) {
	}

	/** Sets the text of the first column. */
	public void setText(String text) {
		setText(0, text);
	}

	public void setImage(int column, Image image) {
		getItem().setImage(column, image);
	}

	public void setFont(Font font) {
		getItem().setFont(font);
	}

	public void setForeground(Color color) {
		getItem().setForeground(color);
	}

	/** Whether clicking the given column expands or collapses the row. */
	public void setExpandable(int column, boolean isExpandable) {
		if (column >= expandable.length) {
			boolean[] grown = new boolean[column + 1];
			System.arraycopy(expandable, 0, grown, 0, expandable.length);
			expandable = grown;
		}
		expandable[column] = isExpandable;
	}

	public boolean isExpandable(int column) {
		return column < expandable.length && expandable[column];
	}

	/** Removes the child rows. */
	public void removeAll() {
		for (STableItem child : getItems()) {
			child.dispose();
		}
	}
}
