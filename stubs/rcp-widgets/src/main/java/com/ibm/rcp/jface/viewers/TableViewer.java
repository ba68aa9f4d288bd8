// Stand-in for the client's table viewer over an STable: rows from the content provider, texts from
// an ITableLabelProvider, cell controls from an IControlProvider.
package com.ibm.rcp.jface.viewers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.rcp.swt.swidgets.table.STableItem;

public class TableViewer extends StructuredViewer {

	private final STable table;
	private final Map<Object, STableItem> items = new IdentityHashMap<Object, STableItem>();
	private IControlProvider controlProvider;

	public TableViewer(STable table) {
		this.table = table;
		hookControl(table);
	}

	public STable getTable() {
		return table;
	}

	public Control getControl() {
		return table;
	}

	public boolean isDisposed() {
		return table.isDisposed();
	}

	public void setControlProvider(IControlProvider controlProvider) {
		this.controlProvider = controlProvider;
	}

	public STableItem getItem(Object element) {
		return items.get(element);
	}

	/** Returns the element of the topmost visible row, or null when the table is empty. */
	public Object getTopData() {
		STableItem top = table.getTopItem();
		return top == null ? null : top.getData();
	}

	public void removeAll() {
		table.removeAll();
		items.clear();
	}

	/** Called once the rows of a new input are in the table. */
	protected void asyncFetchCompleted(Object[] objs) {
	}

	protected void inputChanged(Object input, Object oldInput) {
		internalRefresh(input);
	}

	/**
	 * The element argument is ignored here: every call clears the table and rebuilds all rows from
	 * the input, whereas JFace's StructuredViewer contract refreshes starting at the given element
	 * only.
	 */
	protected void internalRefresh(Object element) {
		if (table.isDisposed()) {
			return;
		}
		removeAll();
		Object[] elements = getSortedChildren(getInput());
		for (Object e : elements) {
			STableItem item = new STableItem(table, 0);
			items.put(e, item);
			item.setData(e);
			updateItem(item, e);
		}
		if (elements.length > 0) {
			asyncFetchCompleted(elements);
		}
	}

	private void updateItem(STableItem item, Object element) {
		IBaseLabelProvider provider = getLabelProvider();
		int count = Math.max(1, table.getColumns().length);
		for (int i = 0; i < count; i++) {
			String text = null;
			if (provider instanceof ITableLabelProvider) {
				text = ((ITableLabelProvider) provider).getColumnText(element, i);
			} else if (i == 0 && provider instanceof ILabelProvider) {
				text = ((ILabelProvider) provider).getText(element);
			}
			item.setText(i, text);
			if (controlProvider != null && item.getCell(i).getData() == null) {
				Control control = controlProvider.getCellControl(element, i);
				if (control != null) {
					item.getCell(i).setData(control);
				}
			}
		}
	}

	protected Widget doFindInputItem(Object element) {
		return equals(element, getInput()) ? table : null;
	}

	protected Widget doFindItem(Object element) {
		STableItem item = items.get(element);
		return item == null ? null : item.getItem();
	}

	protected void doUpdateItem(Widget widget, Object element, boolean fullMap) {
		STableItem item = items.get(element);
		if (item != null) {
			updateItem(item, element);
		}
	}

	protected List getSelectionFromWidget() {
		List<Object> list = new ArrayList<Object>();
		for (STableItem item : table.getSelection()) {
			list.add(item.getData());
		}
		return list;
	}

	protected void setSelectionToWidget(List l, boolean reveal) {
		List<STableItem> selected = new ArrayList<STableItem>();
		if (l != null) {
			for (Object e : l) {
				STableItem item = items.get(e);
				if (item != null) {
					selected.add(item);
				}
			}
		}
		table.setSelection(selected.toArray(new STableItem[selected.size()]));
		if (reveal) {
			table.showSelection();
		}
	}

	public void reveal(Object element) {
		STableItem item = items.get(element);
		if (item != null) {
			table.setFocusItem(item);
		}
	}
}
