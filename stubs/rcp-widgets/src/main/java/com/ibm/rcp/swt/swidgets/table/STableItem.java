// Stand-in for the client's table row: an SWT Item (the table's events carry it) wrapping an SWT TableItem and its cells.
package com.ibm.rcp.swt.swidgets.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableItem;

public class STableItem extends Item {

	private final STable parent;
	private final STableItem parentItem;
	final List<STableItem> children = new ArrayList<STableItem>();
	private boolean expanded;
	private final TableItem item;
	private final Map<Integer, STableCell> cells = new HashMap<Integer, STableCell>();

	public STableItem(STable parent, int style) {
		super(parent, style);
		this.parent = parent;
		this.parentItem = null;
		this.item = new TableItem(parent.getBody(), style);
		item.setData(STableItem.class.getName(), this);
		parent.items.add(this);
	}

	/** A child row of parentItem, shown below its last descendant. */
	public STableItem(STableItem parentItem, int style) {
		super(parentItem.parent, style);
		this.parent = parentItem.parent;
		this.parentItem = parentItem;
		this.item = new TableItem(parent.getBody(), style, parent.getBody().indexOf(parentItem.getLastDescendant().item) + 1);
		item.setData(STableItem.class.getName(), this);
		parentItem.children.add(this);
	}

	private STableItem getLastDescendant() {
		return children.isEmpty() ? this : children.get(children.size() - 1).getLastDescendant();
	}

	/** The row this one is a child of, or null for a top-level row. */
	public STableItem getParent() {
		return parentItem;
	}

	public STable getTable() {
		return parent;
	}

	public STableItem[] getItems() {
		return children.toArray(new STableItem[children.size()]);
	}

	public int getItemCount() {
		return children.size();
	}

	public int indexOf(STableItem child) {
		return children.indexOf(child);
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	public boolean isExpanded() {
		return expanded;
	}

	/** Expands or collapses the row and tells the table's tree listeners. */
	public void setExpanded(boolean expanded) {
		setExpandState(expanded);
		Event event = new Event();
		event.item = this;
		parent.notifyListeners(expanded ? org.eclipse.swt.SWT.Expand : org.eclipse.swt.SWT.Collapse, event);
	}

	/** Sets the expanded state without telling the listeners; the twistie image follows it. */
	public void setExpandState(boolean expanded) {
		this.expanded = expanded;
		STableColumn twistie = parent.getTwistieColumn();
		if (twistie != null && twistie.getTwistieImageModifier() != null && !item.isDisposed()) {
			ITwistieImageModifier m = twistie.getTwistieImageModifier();
			item.setImage(parent.indexOf(twistie), expanded ? m.getExpandedImage(getData()) : m.getCollapsedImage(getData()));
		}
	}

	public Rectangle getBounds() {
		return item.getBounds();
	}

	public String getText() {
		return item.getText();
	}

	public Object getData(String key) {
		// A disposed row gives null here, unlike SWT's getData, which throws for a disposed
		// widget.
		return item.isDisposed() ? null : item.getData(key);
	}

	public void setData(String key, Object value) {
		item.setData(key, value);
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
		// Null once disposed, where SWT's getData throws instead.
		return item.isDisposed() ? null : item.getData();
	}

	public void setData(Object data) {
		item.setData(data);
	}

	public void setText(int column, String text) {
		// Null becomes empty text here, while SWT's TableItem.setText throws on null.
		item.setText(column, text == null ? "" : text); //$NON-NLS-1$
	}

	public boolean isDisposed() {
		return item.isDisposed();
	}

	public void dispose() {
		for (STableItem child : getItems()) {
			child.dispose();
		}
		for (STableCell cell : cells.values()) {
			cell.dispose();
		}
		parent.items.remove(this);
		if (parentItem != null) {
			parentItem.children.remove(this);
		}
		if (!item.isDisposed()) {
			item.dispose();
		}
	}

	/**
	 * Empty, unlike SWT's Widget.checkSubclass, which throws for subclasses outside SWT.
	 */
	protected void checkSubclass() {
	}

	static STableItem of(TableItem item) {
		return item == null ? null : (STableItem) item.getData(STableItem.class.getName());
	}
}
