// Stand-in for the client's table cell: holds the control shown in one cell of an STableItem.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.custom.TableEditor;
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
				editor = new TableEditor(item.getParent().getBody());
				editor.grabHorizontal = true;
				editor.grabVertical = true;
			}
			editor.setEditor((Control) data, item.getItem(), column);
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
