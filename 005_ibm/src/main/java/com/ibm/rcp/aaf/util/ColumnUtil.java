package com.ibm.rcp.aaf.util;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.dialogs.ColumnSettingsDlg;
import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.rcp.swt.swidgets.table.STableColumn;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Utility for managing columns in SWT tree/table.
 */
public class ColumnUtil {

	private static Logger _logger = Logger.getLogger(ColumnUtil.class
			.getPackage().getName());
	private final static String CLAZZ = ColumnUtil.class.getName();

	private static IDialogSettings _dlgSettings = null;

	private static final String COLUMN_ORDER = "columnOrder"; //$NON-NLS-1$
	private static final String SORT_COLUMN = "sortColumn"; //$NON-NLS-1$
	private static final String SORT_DIRECTION = "sortDirection"; //$NON-NLS-1$
	private static final String COLUMN_WIDTH = "columnWidth"; //$NON-NLS-1$

	/**
	 * Opens a column settings dialog for the widget and returns the chosen
	 * column data.
	 * 
	 * @param widget The table or tree to evaluate
	 * @param allowReorder True if the user is allowed to reorder columns
	 * @param allowResize True if the user is allowed to resize columns
	 * @return Column information, or null if the widget is neither a table nor a tree
	 */
	public static TableColumnData getColumnInfo(Composite widget,
			boolean allowReorder, boolean allowResize) {
		_logger
				.entering(
						CLAZZ,
						"getColumnInfo", new Object[] { widget, new Boolean(allowReorder), new Boolean(allowResize) }); //$NON-NLS-1$
		ColumnSettingsDlg dlg = null;

		// Any other Composite leaves dlg null, and the method returns null without opening a
		// dialog.
		if (widget instanceof Table)
			dlg = new ColumnSettingsDlg(widget.getShell(), (Table) widget,
					allowReorder, allowResize);
		else if (widget instanceof Tree)
			dlg = new ColumnSettingsDlg(widget.getShell(), (Tree) widget,
					allowReorder, allowResize);

		if (dlg != null) {
			TableColumnData result = dlg.launch();
			_logger.exiting(CLAZZ, "getColumnInfo", result); //$NON-NLS-1$
			return result;
		}
		_logger.exiting(CLAZZ, "getColumnInfo", null); //$NON-NLS-1$
		return null;
	}

	/**
	 * Opens a column settings dialog for the swidget and returns the chosen
	 * column data.
	 * 
	 * @param table The swidget to evaluate
	 * @param allowReorder True if the user is allowed to reorder columns
	 * @param sortDirection Direction to sort
	 * @param sortColumn Column to sort
	 * @return Column information
	 */
	public static TableColumnData getColumnInfo(STable table,
			boolean allowReorder, int sortDirection, int sortColumn) {

		ColumnSettingsDlg dlg = new ColumnSettingsDlg(table.getShell(), table,
				allowReorder, sortDirection, sortColumn);
		if (dlg != null)
			return dlg.launch();
		return null;
	}

	/**
	 * Opens a column settings dialog for the viewer's table and returns the
	 * chosen column data.
	 * 
	 * @param widget The table viewer to evaluate
	 * @param allowReorder Boolean to enable column reordering
	 * @param allowResize Boolean to enable column resizing
	 * @return Column information
	 */
	public static TableColumnData getColumnInfo(TableViewer widget,
			boolean allowReorder, boolean allowResize) {
		// Delegates to the Composite overload with the viewer's underlying Table.
		return getColumnInfo(widget.getTable(), allowReorder, allowResize);
	}

	/**
	 * Adds an action to the context menu of the widget.
	 * 
	 * @param widget The control to update
	 * @param action The action to be added
	 */
	public static void addMenu(Composite widget, Action action) {
		MenuManager menuMgr = new MenuManager();
		menuMgr.add(action);

		// setMenu replaces any menu already attached to the widget, so only this one action is
		// offered.
		widget.setMenu(menuMgr.createContextMenu(widget));
	}

	/**
	 * Saves the current state of the widget to the dialog settings.
	 * 
	 * @param widget The control to save
	 * @param section The persistent section name
	 */
	public static void saveTableState(Composite widget, String section) {
		if (widget == null) {
			return;
		}
		IDialogSettings tblSettings = getSettings(section, widget);

		if (widget instanceof Table) {
			Table table = (Table) widget;
			// getColumnOrder gives, for each displayed position, the creation index of the column
			// shown there.
			tblSettings.put(COLUMN_ORDER, StringUtils.toStringArray(table
					.getColumnOrder()));
			// SORT_COLUMN is written only when a sort column is set; indexOf gives its creation
			// index, not its displayed position.
			if (table.getSortColumn() != null) {
				tblSettings.put(SORT_COLUMN, table.indexOf(table
						.getSortColumn()));
			}
			tblSettings.put(SORT_DIRECTION, table.getSortDirection());

			TableColumn[] columns = table.getColumns();
			// Widths are stored as strings indexed by creation order, matching the pairing done in
			// loadTableState.
			String[] columnWidth = new String[columns.length];
			for (int i = 0; i < columns.length; i++) {
				columnWidth[i] = table.getColumn(i).getWidth() + ""; //$NON-NLS-1$
			}
			tblSettings.put(COLUMN_WIDTH, columnWidth);
		} else if (widget instanceof Tree) {
			Tree tree = (Tree) widget;
			tblSettings.put(COLUMN_ORDER, StringUtils.toStringArray(tree
					.getColumnOrder()));
			if (tree.getSortColumn() != null) {
				tblSettings.put(SORT_COLUMN, tree.indexOf(tree.getSortColumn()));
			}
			tblSettings.put(SORT_DIRECTION, tree.getSortDirection());
			TreeColumn[] columns = tree.getColumns();
			String[] columnWidth = new String[columns.length];
			for (int i = 0; i < columns.length; i++) {
				columnWidth[i] = tree.getColumn(i).getWidth() + ""; //$NON-NLS-1$
			}
			tblSettings.put(COLUMN_WIDTH, columnWidth);
		}
	}

	/**
	 * Retrieves column data from dialog settings if none exists, adds a default
	 * entry.
	 * 
	 * @param widget A tablular control
	 * @param section The persistent section name
	 * @return Column information
	 */
	public static TableColumnData loadTableState(Composite widget, String section) {
		if (widget == null) {
			return null;
		}
		IDialogSettings tblSettings = getSettings(section, widget);

		if (tblSettings == null) {
			return null;
		}
		// Widths come back as strings in column creation order; entry i is paired with
		// getColumns()[i] below.
		String columnOrderString[] = tblSettings.getArray(COLUMN_ORDER);
		String sortColumnIndex = tblSettings.get(SORT_COLUMN);
		String sortDirectionString = tblSettings.get(SORT_DIRECTION);
		String columnWidth[] = tblSettings.getArray(COLUMN_WIDTH);
		if (widget instanceof Table) {
			Table table = (Table) widget;

			Map widthMap = new HashMap();
			TableColumn[] columns = table.getColumns();

			for (int i = 0; i < columns.length; i++)
				widthMap.put(columns[i], columnWidth[i]);

			// SORT_COLUMN holds a creation index, not a display position; a missing entry means no
			// sort column.
			TableColumn column = sortColumnIndex == null ? null : table
					.getColumn(Integer.parseInt(sortColumnIndex));
			// Integer.parseInt relies on SORT_DIRECTION being present, which getSettings ensures
			// by seeding it when the section is created.
			return new TableColumnData(widthMap, StringUtils
					.toIntArray(columnOrderString), column, Integer
					.parseInt(sortDirectionString));
		} else if (widget instanceof Tree) {
			Tree table = (Tree) widget;

			Map widthMap = new HashMap();
			TreeColumn[] columns = table.getColumns();

			for (int i = 0; i < columns.length; i++)
				widthMap.put(columns[i], columnWidth[i]);

			TreeColumn column = sortColumnIndex == null ? null : table
					.getColumn(Integer.parseInt(sortColumnIndex));
			return new TableColumnData(widthMap, StringUtils
					.toIntArray(columnOrderString), column, Integer
					.parseInt(sortDirectionString));
		}
		return null;
	}

	/**
	 * Saves the current state of the widget to the dialog settings.
	 * 
	 * @param widget The control to save
	 * @param section The persistent section name
	 * @param sortDirection Direction to sort
	 * @param sortColumn Column to sort
	 */
	public static void saveTableState(STable widget, String section,
			int sortDirection, int sortColumn) {
		if (widget == null) {
			return;
		}
		IDialogSettings tblSettings = getSettings(section, widget);
		// For an STable the caller supplies sort column and direction, since they are not read
		// from the widget; no column order is stored.
		tblSettings.put(SORT_COLUMN, sortColumn);
		tblSettings.put(SORT_DIRECTION, sortDirection);

		STableColumn[] columns = widget.getColumns();
		String[] columnWidth = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			columnWidth[i] = widget.getColumn(i).getWidth() + ""; //$NON-NLS-1$
		}
		tblSettings.put(COLUMN_WIDTH, columnWidth);
	}

	/**
	 * Retrieves column data from dialog settings.
	 * 
	 * @param widget The swidget
	 * @param section The persistent section name
	 * @return Column information
	 */
	public static TableColumnData loadTableState(STable widget, String section) {
		if (widget == null) {
			return null;
		}
		IDialogSettings tblSettings = getSettings(section, widget);

		if (tblSettings == null) {
			return null;
		}
		String sortColumnIndex = tblSettings.get(SORT_COLUMN);
		String sortDirectionString = tblSettings.get(SORT_DIRECTION);
		String columnWidth[] = tblSettings.getArray(COLUMN_WIDTH);

		Map widthMap = new HashMap();
		STableColumn[] columns = widget.getColumns();

		for (int i = 0; i < columns.length; i++)
			widthMap.put(columns[i], columnWidth[i]);

		STableColumn column = sortColumnIndex == null ? null : widget
				.getColumn(Integer.parseInt(sortColumnIndex));
		// STable state never stores a column order, so null is passed in its place.
		return new TableColumnData(widthMap, null, column, Integer
				.parseInt(sortDirectionString));
	}

	/**
	 * Returns the named section of the plugin's dialog settings, creating it on first use. A new
	 * section is seeded from the widget's current column order and widths plus a default sort
	 * direction. SORT_COLUMN is never seeded, so a fresh section loads with no sort column.
	 */
	private static IDialogSettings getSettings(String section,
			Composite composite) {

		// The static field is reassigned on every call, so it only holds the section of the most
		// recent request.
		_dlgSettings = AAFPlugin.getDefault().getDialogSettings().getSection(
				section);
		if (_dlgSettings == null) {
			_dlgSettings = AAFPlugin.getDefault().getDialogSettings()
					.addNewSection(section);
			if (composite instanceof Table) {
				_dlgSettings.put(COLUMN_ORDER, StringUtils
						.toStringArray(((Table) composite).getColumnOrder()));

				// A new Table or Tree section starts with no sort direction; an STable section
				// below starts with SWT.UP instead.
				_dlgSettings.put(SORT_DIRECTION, SWT.NONE);

				String columnWidth[] = new String[(((Table) composite)
						.getColumns()).length];
				for (int i = 0; i < (((Table) composite).getColumns()).length; ++i)
					columnWidth[i] = ((Table) composite).getColumn(i)
							.getWidth()
							+ ""; //$NON-NLS-1$
				_dlgSettings.put(COLUMN_WIDTH, columnWidth);
			} else if (composite instanceof Tree) {
				_dlgSettings.put(COLUMN_ORDER, StringUtils
						.toStringArray(((Tree) composite).getColumnOrder()));

				_dlgSettings.put(SORT_DIRECTION, SWT.NONE);

				String columnWidth[] = new String[(((Tree) composite)
						.getColumns()).length];
				for (int i = 0; i < (((Tree) composite).getColumns()).length; ++i)
					columnWidth[i] = ((Tree) composite).getColumn(i).getWidth()
							+ ""; //$NON-NLS-1$
				_dlgSettings.put(COLUMN_WIDTH, columnWidth);
			} else if (composite instanceof STable) {
				_dlgSettings.put(SORT_DIRECTION, SWT.UP);
				String columnWidth[] = new String[(((STable) composite)
						.getColumns()).length];
				for (int i = 0; i < (((STable) composite).getColumns()).length; ++i)
					columnWidth[i] = ((STable) composite).getColumn(i)
							.getWidth()
							+ ""; //$NON-NLS-1$
				_dlgSettings.put(COLUMN_WIDTH, columnWidth);
			}
		}
		return _dlgSettings;
	}

}
