// Stand-in for the client's table row: wraps an SWT TableItem and its cells.
package com.ibm.rcp.swt.swidgets.table;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.TableItem;

public class STableItem {

	private final STable parent;
	private final TableItem item;
	private final Map<Integer, STableCell> cells = new HashMap<Integer, STableCell>();

	public STableItem(STable parent, int style) {
		this.parent = parent;
		this.item = new TableItem(parent.getBody(), style);
		item.setData(STableItem.class.getName(), this);
		parent.items.add(this);
	}

	public STable getParent() {
		return parent;
	}

	public TableItem getItem() {
		return item;
	}

	public STableCell getCell(int column) {
		STableCell cell = cells.get(column);
		if (cell == null) {
			cell = new STableCell(this, column);
			cells.put(column, cell);
		}
		return cell;
	}

	public Object getData() {
		return item.isDisposed() ? null : item.getData();
	}

	public void setData(Object data) {
		item.setData(data);
	}

	public void setText(int column, String text) {
		item.setText(column, text == null ? "" : text); //$NON-NLS-1$
	}

	public boolean isDisposed() {
		return item.isDisposed();
	}

	public void dispose() {
		for (STableCell cell : cells.values()) {
			cell.dispose();
		}
		parent.items.remove(this);
		if (!item.isDisposed()) {
			item.dispose();
		}
	}

	static STableItem of(TableItem item) {
		return item == null ? null : (STableItem) item.getData(STableItem.class.getName());
	}
}
