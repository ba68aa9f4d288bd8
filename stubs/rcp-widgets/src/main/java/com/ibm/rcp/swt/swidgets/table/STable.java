// Stand-in for the client's STable widget: a composite holding one SWT Table (its body and header).
package com.ibm.rcp.swt.swidgets.table;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TypedListener;

public class STable extends Composite {

	private final Table body;
	final List<STableItem> items = new ArrayList<STableItem>();
	final List<STableColumn> columns = new ArrayList<STableColumn>();

	public STable(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		body = new Table(this, style | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		Listener forward = new Listener() {
			public void handleEvent(Event e) {
				Event event = new Event();
				event.item = e.item;
				event.data = e.item == null ? null : e.item.getData();
				event.detail = e.detail;
				notifyListeners(e.type, event);
			}
		};
		body.addListener(SWT.Selection, forward);
		body.addListener(SWT.DefaultSelection, forward);
	}

	public Table getBody() {
		return body;
	}

	public Table getHeader() {
		return body;
	}

	public void addSelectionListener(SelectionListener listener) {
		TypedListener typed = new TypedListener(listener);
		addListener(SWT.Selection, typed);
		addListener(SWT.DefaultSelection, typed);
	}

	public void setHeaderVisible(boolean show) {
		body.setHeaderVisible(show);
	}

	public void setLinesVisible(boolean show) {
		body.setLinesVisible(show);
	}

	public void setShowFocusBorder(boolean show) {
	}

	public void setBottomLineVisible(boolean show) {
	}

	public void setLineColor(Color color) {
	}

	public void setAllowSelectionOnRightClick(boolean allow) {
	}

	public void setItemTrimming(boolean trim) {
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		body.setForeground(color);
	}

	public void setFont(Font font) {
		super.setFont(font);
		body.setFont(font);
	}

	public STableColumn[] getColumns() {
		return columns.toArray(new STableColumn[columns.size()]);
	}

	public void removeAllColumns() {
		for (STableColumn column : getColumns()) {
			column.dispose();
		}
	}

	public STableItem[] getItems() {
		return items.toArray(new STableItem[items.size()]);
	}

	public void removeAll() {
		for (STableItem item : getItems()) {
			item.dispose();
		}
	}

	public ListIterator getItemIterator() {
		return new ArrayList<STableItem>(items).listIterator();
	}

	public STableItem[] getSelection() {
		List<STableItem> selected = new ArrayList<STableItem>();
		for (TableItem item : body.getSelection()) {
			STableItem sitem = STableItem.of(item);
			if (sitem != null) {
				selected.add(sitem);
			}
		}
		return selected.toArray(new STableItem[selected.size()]);
	}

	public void setSelection(STableItem[] selection) {
		List<TableItem> list = new ArrayList<TableItem>();
		for (STableItem item : selection) {
			list.add(item.getItem());
		}
		body.setSelection(list.toArray(new TableItem[list.size()]));
	}

	public void setFocusItem(STableItem item) {
		if (item != null && !item.isDisposed()) {
			body.setFocus();
			body.showItem(item.getItem());
		}
	}

	public void showSelection() {
		body.showSelection();
	}

	/** Moves the selection one row down, as the down-arrow key does. */
	public void arrowDown() {
		moveSelection(1);
	}

	/** Moves the selection one row up, as the up-arrow key does. */
	public void arrowUp() {
		moveSelection(-1);
	}

	private void moveSelection(int delta) {
		int index = body.getSelectionIndex() + delta;
		if (index >= 0 && index < body.getItemCount()) {
			body.setSelection(index);
		}
	}

	public STableItem getTopItem() {
		int top = body.getTopIndex();
		return top < body.getItemCount() ? STableItem.of(body.getItem(top)) : null;
	}
}
