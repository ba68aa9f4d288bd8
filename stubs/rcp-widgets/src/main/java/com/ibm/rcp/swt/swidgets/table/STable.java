// Stand-in for the client's STable widget: a composite holding one SWT Table (its body and header).
package com.ibm.rcp.swt.swidgets.table;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Point;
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
	private STableColumn twistieColumn;
	private int cellPaddingTop;
	private int cellPaddingBottom;
	private int rowHeight = -1;
	private int[] ignoredKeys = new int[0];

	public STable(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		body = new Table(this, style | SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		Listener forward = new Listener() {
			public void handleEvent(Event e) {
				Event event = new Event();
				STableItem row = e.item instanceof TableItem ? STableItem.of((TableItem) e.item) : null;
				event.item = row != null ? row : e.item;
				event.data = e.item == null ? null : e.item.getData();
				event.detail = e.detail;
				notifyListeners(e.type, event);
			}
		};
		body.addListener(SWT.Selection, forward);
		body.addListener(SWT.DefaultSelection, forward);
	}

	private Listener measure;

	/** Rows get the set height and padding once one of them is set. */
	private void measureRows() {
		if (measure == null) {
			measure = new Listener() {
				public void handleEvent(Event e) {
					e.height = Math.max(e.height, rowHeight) + cellPaddingTop + cellPaddingBottom;
				}
			};
			body.addListener(SWT.MeasureItem, measure);
		}
	}

	/** Creates the column at index that shows each row's expand state as an image. */
	public STableColumn createTwistieColumn(int index) {
		twistieColumn = new STableColumn(this, SWT.NONE, index);
		return twistieColumn;
	}

	public STableColumn getTwistieColumn() {
		return twistieColumn;
	}

	public STableColumn getColumn(int index) {
		return columns.get(index);
	}

	public int indexOf(STableColumn column) {
		return columns.indexOf(column);
	}

	/**
	 * The mode is ignored in this stub, whereas the client's table applies it.
	 */
	public void setTableMode(int mode) {
	}

	/**
	 * The line style is ignored in this stub, whereas the client's table draws its lines in that
	 * style.
	 */
	public void setLineStyle(int style) {
	}

	public void setCellPaddingTop(int padding) {
		cellPaddingTop = padding;
		measureRows();
	}

	public void setCellPaddingBottom(int padding) {
		cellPaddingBottom = padding;
		measureRows();
	}

	/**
	 * Ignored in this stub, whereas the client's table applies the setting.
	 */
	public void setSelectionMarginBorderVisible(boolean visible) {
	}

	public void setRowHeight(int height) {
		rowHeight = height;
		measureRows();
	}

	/** Key codes the table does not act on. */
	public void setIgnoredKeyEvents(int[] keyCodes) {
		if (ignoredKeys.length == 0) {
			body.addListener(SWT.KeyDown, new Listener() {
				public void handleEvent(Event e) {
					for (int key : ignoredKeys) {
						if (e.keyCode == key) {
							e.doit = false;
						}
					}
				}
			});
		}
		ignoredKeys = keyCodes == null ? new int[0] : keyCodes.clone();
	}

	/** Sizes the columns to their content, the twistie column taking what is left. */
	public void justify() {
		// In this stub only the body is laid out again and no column width changes, unlike the
		// client's table.
		body.layout(true);
	}

	public void addTreeListener(TreeListener listener) {
		TypedListener typed = new TypedListener(listener);
		addListener(SWT.Expand, typed);
		addListener(SWT.Collapse, typed);
	}

	public STableItem getItem(Point point) {
		return STableItem.of(body.getItem(point));
	}

	public STableItem getItem(int index) {
		return index >= 0 && index < body.getItemCount() ? STableItem.of(body.getItem(index)) : null;
	}

	public STableCell getCell(Point point) {
		TableItem item = body.getItem(point);
		STableItem sitem = STableItem.of(item);
		for (int i = 0; sitem != null && i < body.getColumnCount(); i++) {
			if (item.getBounds(i).contains(point)) {
				return sitem.getCell(i);
			}
		}
		return null;
	}

	/** The row's place among all rows shown, children counted. */
	public int indexOf(STableItem item) {
		return body.indexOf(item.getItem());
	}

	public int getSelectionIndex() {
		return body.getSelectionIndex();
	}

	public void select(int index) {
		body.select(index);
	}

	public void select(STableItem item) {
		body.select(body.indexOf(item.getItem()));
	}

	public void deselectAll() {
		body.deselectAll();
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

	/**
	 * Ignored in this stub, whereas the client's table applies the setting.
	 */
	public void setShowFocusBorder(boolean show) {
	}

	/**
	 * Ignored in this stub, whereas the client's table applies the setting.
	 */
	public void setBottomLineVisible(boolean show) {
	}

	/**
	 * The colour is ignored in this stub, whereas the client's table draws its lines in it.
	 */
	public void setLineColor(Color color) {
	}

	/**
	 * Ignored in this stub, whereas the client's table applies the setting.
	 */
	public void setAllowSelectionOnRightClick(boolean allow) {
	}

	/**
	 * Ignored in this stub, whereas the client's table applies the setting.
	 */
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
