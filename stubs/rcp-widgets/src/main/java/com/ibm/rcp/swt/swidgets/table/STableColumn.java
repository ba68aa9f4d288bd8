// Stand-in for the client's table column: wraps an SWT TableColumn.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.TableColumn;

public class STableColumn {

	private final STable parent;
	private final TableColumn column;
	private IPaintModifier cellPaintModifier;
	private Color headerFontColor;
	private boolean maskCodedColorWithSelection = true;

	public STableColumn(STable parent, int style) {
		this.parent = parent;
		this.column = new TableColumn(parent.getBody(), style);
		parent.columns.add(this);
	}

	public void setText(String text) {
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
		headerFontColor = color;
	}

	public void setMaskCodedColorWithSelection(boolean mask) {
		maskCodedColorWithSelection = mask;
	}

	public void setCellPaintModifier(IPaintModifier modifier) {
		cellPaintModifier = modifier;
	}

	public IPaintModifier getCellPaintModifier() {
		return cellPaintModifier;
	}

	public void dispose() {
		parent.columns.remove(this);
		if (cellPaintModifier != null) {
			cellPaintModifier.dispose();
		}
		if (!column.isDisposed()) {
			column.dispose();
		}
	}
}
