// Stand-in for the client's table column: wraps an SWT TableColumn.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableColumn;

public class STableColumn extends Item {

	private final STable parent;
	private final TableColumn column;
	private IPaintModifier cellPaintModifier;
	private ITwistieImageModifier twistieImageModifier;

	public STableColumn(STable parent, int style) {
		this(parent, style, -1);
	}

	STableColumn(STable parent, int style, int index) {
		super(parent, style);
		this.parent = parent;
		this.column = index < 0 ? new TableColumn(parent.getBody(), style) : new TableColumn(parent.getBody(), style, index);
		parent.columns.add(index < 0 ? parent.columns.size() : index, this);
	}

	/**
	 * Empty, unlike SWT's Widget.checkSubclass, which throws for subclasses outside SWT.
	 */
	protected void checkSubclass() {
	}

	public int getWidth() {
		return column.getWidth();
	}

	public void setTwistieImageModifier(ITwistieImageModifier modifier) {
		twistieImageModifier = modifier;
	}

	public ITwistieImageModifier getTwistieImageModifier() {
		return twistieImageModifier;
	}

	public void setText(String text) {
		// Null becomes empty text here, while SWT's setText throws on null.
		super.setText(text == null ? "" : text); //$NON-NLS-1$
		column.setText(text == null ? "" : text); //$NON-NLS-1$
	}

	public String getText() {
		return column.getText();
	}

	public void setWidth(int width) {
		column.setWidth(width);
	}

	public void setResizable(boolean resizable) {
		column.setResizable(resizable);
	}

	public void setAlignment(int alignment) {
		column.setAlignment(alignment);
	}

	public void setHeaderFontColor(Color color) {
	}

	public void setMaskCodedColorWithSelection(boolean mask) {
	}

	public void setCellPaintModifier(IPaintModifier modifier) {
		cellPaintModifier = modifier;
	}

	public void dispose() {
		parent.columns.remove(this);
		if (cellPaintModifier != null) {
			cellPaintModifier.dispose();
		}
		if (!column.isDisposed()) {
			column.dispose();
		}
		super.dispose();
	}
}
