/*
 * Shows table names with their types in a single-selection list and records the chosen name.
 * setTableItems must be called before the dialog opens, because createDialogArea reads the arrays
 * once when it builds the rows. okPressed stores the selection so getSelectedTable can be read
 * after the dialog closes.
 */
package com.ibm.symphony.mailmerge.ui;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Lets the user pick one table (a sheet of a workbook, say) of a data source that holds several.
 */
public class SelectTableDialog extends TrayDialog {

	/**
	 * Empty arrays by default, so the dialog shows an empty list when no items were set.
	 */
	private String[] tables = new String[0];
	private String[] types = new String[0];
	private Table table = null;
	private String selectedTable = null;

	public SelectTableDialog(Shell shell) {
		super(shell);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Select Table"); //$NON-NLS-1$
	}

	/**
	 * types[i] is shown beside tables[i].
	 */
	public void setTableItems(String[] tables, String[] types) {
		this.tables = tables;
		this.types = types;
	}

	protected Control createDialogArea(Composite parent) {
		Composite top = (Composite) super.createDialogArea(parent);
		table = new Table(top, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		new TableColumn(table, SWT.LEFT).setText("Name"); //$NON-NLS-1$
		new TableColumn(table, SWT.LEFT).setText("Type"); //$NON-NLS-1$
		for (int i = 0; i < tables.length; i++) {
			TableItem item = new TableItem(table, SWT.NONE);
			// A shorter types array leaves the remaining type cells empty instead of failing.
			item.setText(new String[] { tables[i], i < types.length ? types[i] : "" }); //$NON-NLS-1$
		}
		table.getColumn(0).pack();
		table.getColumn(1).pack();
		// The first row is selected in advance so pressing OK returns a name whenever any table is
		// listed.
		if (tables.length > 0) {
			table.select(0);
		}
		return top;
	}

	protected void okPressed() {
		int index = table.getSelectionIndex();
		// With no row selected the result is null; the same null is returned after Cancel.
		selectedTable = index < 0 ? null : tables[index];
		super.okPressed();
	}

	public String getSelectedTable() {
		return selectedTable;
	}
}
