// Stand-in for the client's table cell: holds the control shown in one cell of an STableItem.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

public class STableCell {

	private final STableItem item;
	private final int column;
	private Object data;
	private TableEditor editor;

	STableCell(STableItem item, int column) {
		this.item = item;
		this.column = column;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
		if (data instanceof Control) {
			if (editor == null) {
				editor = new TableEditor(item.getTable().getBody());
				editor.grabHorizontal = true;
				editor.grabVertical = true;
			}
			editor.setEditor((Control) data, item.getItem(), column);
		}
	}

	public Rectangle getBounds() {
		return item.getItem().getBounds(column);
	}

	/** -1 when the cell's text is wider than the cell, else the cell's column. */
	public int checkTextTruncation() {
		String text = item.getItem().getText(column);
		GC gc = new GC(item.getTable().getBody());
		try {
			int room = getBounds().width - item.getItem().getImageBounds(column).width;
			return gc.textExtent(text).x > room ? -1 : column;
		} finally {
			gc.dispose();
		}
	}

	public boolean isDisposed() {
		return item.isDisposed();
	}

	void dispose() {
		if (editor != null) {
			editor.dispose();
		}
		if (data instanceof Control && !((Control) data).isDisposed()) {
			((Control) data).dispose();
		}
	}
}
