package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.StringUtils;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;

import java.util.List;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Widget;

/**
 * A Dialog box that shows the user all the wires created by the current
 * wiring model.
 *
 */
public class WiringTableViewer extends TitleAreaDialog implements IColumnCustomizer {
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

	// The settings for the dialog
	private static final String SETTINGS_SECTION = "ViewAllWiresDialog";  //$NON-NLS-1$
	/**
	 * These keys live in the ViewAllWiresDialog section. Renaming one drops the value saved under
	 * the old name.
	 */
	private static final String COLUMN_ORDER = "ColumnOrder"; //$NON-NLS-1$
	private static final String COLUMN_WIDTH = "ColumnWidths"; //$NON-NLS-1$
	private static final String DIALOG_SIZE_X = "DialogSize.X"; //$NON-NLS-1$
	private static final String DIALOG_SIZE_Y = "DialogSize.Y"; //$NON-NLS-1$
	private static final String DIALOG_LOCATION_X = "DialogLocation.X"; //$NON-NLS-1$
	private static final String DIALOG_LOCATION_Y = "DialogLocation.Y"; //$NON-NLS-1$
	private static final String SORT_COLUMN = "SortColumn"; //$NON-NLS-1$
	private static final String SORT_DIRECTION = "SortDirection"; //$NON-NLS-1$

	// The id of the delete button
	private static final int DELETE_ID = IDialogConstants.NO_ID;

	// The default order to display the columns in
	private static final int[] DEFAULT_ORDER = new int[] {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
		10, 11, 12, 13, 14, 15, 16, 17, 18
	};
	// The wiring composite this dialog was opened from
	private WiringComposite _wiringComposite;
	/**
	 * Read from WiringModel in createDialogArea(). It is used by deleteWire() and setColumnInfo().
	 */
	private WiringModel _model;
	// The table viewer
	private TableViewer _tv;
	// The column sorted
	private int _sortedColumn;
	// The direction sorted
	private int _sortedDirection;
	// The settings for the dialog
	private IDialogSettings _dlgSettings = null;
	// The plugin preference store
	private IPreferenceStore _prefStore = null;
	private Button _deleteButton;

	/**
	 * Constructor
	 *
	 * @param shell  -The shell to make the new dialog under
	 */
	public WiringTableViewer(Shell shell, WiringComposite tmpWiringComposite) {
		super(shell);
		_wiringComposite = tmpWiringComposite;
	}

	/**
	 * Set up the dialog box settings
	 */
	public void create() {
		// The style is added before super.create(), because the shell style is read when the shell
		// is created.
		setShellStyle(getShellStyle() |
				SWT.RESIZE);
		super.create();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	/**
	 * Create the button bar for the dialog
	 */
	protected Control createButtonBar(Composite parent) {
		// The standard bar, which holds the Delete and Close buttons, is built by super. The
		// composite returned here is an extra, empty one filling the width.
		super.createButtonBar(parent);
		GridLayout l = new GridLayout();
		l.marginWidth = 10;
		l.marginHeight = 1;
		l.numColumns = 1;
		Composite buttonbar = new Composite(parent, SWT.NONE);
		buttonbar.setLayout(l);
		GridData d = new GridData();
		d.grabExcessHorizontalSpace = true;
		d.horizontalAlignment = GridData.FILL;
		buttonbar.setLayoutData(d);
		return buttonbar;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	/**
	 * Create the buttons in the button bar
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Set up "Delete" and "Close" buttons
		createButton(parent,
				DELETE_ID,
				Messages.WiringTableViewer_Delete,
				false);
		createButton(parent,
				IDialogConstants.CLOSE_ID,
				IDialogConstants.CLOSE_LABEL, true);
		// DELETE_ID is NO_ID, so buttonPressed() routes it to deleteWire() and the dialog stays
		// open.
		_deleteButton = getButton(DELETE_ID);
		// Disabled until a Wire row is selected.
		_deleteButton.setEnabled(false);
		if (AAFPlugin.isHoverHelpEnabled()) {
			_deleteButton.setToolTipText(HoverHelpMessages.WiringViewAll_Delete);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getDialogArea()
	 */
	/**
	 * Create the contents of the dialog
	 */
	protected Control createDialogArea(Composite parent) {
		// Set up an area to put the contents in
		_model = WiringModel.getModel();
		setTitle(Messages.WiringTableViewer_WiringDisplay);
		setMessage(Messages.WiringTableViewer_DialogDescription);
		Composite dialogArea = new Composite(parent, SWT.NONE);
		dialogArea.setLayout(new GridLayout(1, false));
		GridData layout = new GridData();
		layout.grabExcessHorizontalSpace = true;
		layout.grabExcessVerticalSpace = true;
		layout.horizontalAlignment = GridData.FILL;
		layout.verticalAlignment = GridData.FILL;
		dialogArea.setLayoutData(layout);
		Table t = new Table(dialogArea,
				SWT.BORDER |
				SWT.H_SCROLL |
				SWT.V_SCROLL |
				SWT.FULL_SELECTION |
				SWT.SINGLE);
		// Set up the columns and their contents
		_tv = new TableViewer(t);
		_tv.setContentProvider(new WiringContentProvider());
		_tv.setLabelProvider(new WiringLabelProvider());
		_tv.setSorter(new WiringViewerSorter());
		_tv.addDoubleClickListener(_doubleClickListener);
		t.addListener(SWT.MouseHover, tableListener);
		t.addListener(SWT.MouseMove, tableListener);
		t.addListener(SWT.Selection, tableListener);
		addContextMenu();
		t.setLayoutData(new GridData(GridData.FILL_BOTH));
		createColumns();
		loadColumnOrder();
		_tv.setInput(_model);
		setDefaultColumnWidths();
		loadColumnWidths();
		displayColumns();
		t.setHeaderVisible(true);
		t.setLinesVisible(true);
		AAFPlugin.addHelpContext(dialogArea, AAFHelpContexts.VIEWWIRES);
		return dialogArea;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	/**
	 * Set up the dialog
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.WiringDialog_ViewAllWiresDialog);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	/**
	 * Action to take when a button in the button bar is pressed
	 */
	protected void buttonPressed(int buttonId) {
		if (IDialogConstants.CLOSE_ID == buttonId) {
			// Save the information, and close the window
			saveColumnOrder();
			saveColumnWidths();
			saveDialogSize();
			saveDialogLocation();
			saveSortedColumn();
			close();
			super.buttonPressed(buttonId);
		} else if (DELETE_ID == buttonId) {
			deleteWire();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
	 */
	/**
	 * Provide an initial size to the dialog box
	 */
	protected Point getInitialSize() {
		// A saved size is used only when both dimensions were stored. Otherwise the default
		// computed size applies.
		String sizeX = getSettings().get(DIALOG_SIZE_X);
		String sizeY = getSettings().get(DIALOG_SIZE_Y);
		if((sizeX != null) && (sizeY != null)) {
			return new Point(Integer.parseInt(sizeX), Integer.parseInt(sizeY));
		} else {
			return super.getInitialSize();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#getInitialLocation(org.eclipse.swt.graphics.Point)
	 */
	protected Point getInitialLocation(Point initialSize) {
		// Same rule as the size: both coordinates must be stored.
		String locX = getSettings().get(DIALOG_LOCATION_X);
		String locY = getSettings().get(DIALOG_LOCATION_Y);
		if((locX != null) && (locY != null)) {
			return new Point(Integer.parseInt(locX), Integer.parseInt(locY));
		} else {
			return super.getInitialLocation(initialSize);
		}
	}

	/**
	 * Action to take when double clicking on a table row
	 */
	private IDoubleClickListener _doubleClickListener = new IDoubleClickListener() {
		public void doubleClick(DoubleClickEvent event) {
			// Acts only when exactly one row is selected. It moves the diagram selection to the
			// wire's source property and closes the dialog even when the wire has no property.
			if (_tv.getSelection() instanceof IStructuredSelection &&
					((IStructuredSelection)_tv.getSelection()).size() == 1) {
				List sel = ((IStructuredSelection)_tv.getSelection()).toList();
				if (sel != null) {
					Object wireObject = sel.get(0);
					Wire w = (Wire)wireObject;
					if (w.getProperty() != null) {
						_wiringComposite.getDiagram().setSelection(w.getProperty().getName(),
								w.getSourceComponent().getId(),
								w.getSourcePage().getObjectId(),
								false,
								false);
					}
					close();
				}
			}
		}
	};

	/**
	 * Enables the delete button on selection and shows a tooltip with
	 * the wire details when hovering over a table row
	 */
	Listener tableListener = new Listener () {
		ToolTip tooltip = null;
		public void handleEvent (Event event) {
			// Every event, including MouseMove, disposes the previous balloon, so a tooltip lasts
			// only until the pointer moves.
			if (tooltip != null) tooltip.dispose();
			if (event.type == SWT.Selection) {
				// Selecting a Wire row enables Delete. Nothing here disables it; deleteWire() does
				// that when the table becomes empty.
				Widget item = event.item;
				if (item != null && item.getData() instanceof Wire) {
					_deleteButton.setEnabled(true);
				}
				return;
			}
			if (event.type == SWT.MouseHover) {
				// Null when the pointer is not over a row, so hovering empty space shows no
				// tooltip.
				TableItem item = _tv.getTable().getItem(new Point(event.x, event.y));
				if (item != null) {
					tooltip = new ToolTip(_tv.getTable().getShell(), SWT.BALLOON | SWT.ICON_INFORMATION);
					Object wire = item.getData();
					if (wire instanceof Wire) {
						final Wire w = (Wire)wire;
						// Missing parts of the wire are shown as empty text rather than skipped,
						// so the tooltip always lists every label.
						final String sourcePage = (w.getSourcePage() != null) ?
								w.getSourcePage().getTitle() : ""; //$NON-NLS-1$
						final String sourceComponent = (w.getSourceComponent() != null) ?
								w.getSourceComponent().getTitle() : ""; //$NON-NLS-1$
						final Property sourcePropObj = w.getProperty();
						final String sourcePropName = (sourcePropObj != null) ?
								sourcePropObj.getName() : ""; //$NON-NLS-1$
						final String sourcePropTitle = (sourcePropObj != null) ?
								sourcePropObj.getTitle() : ""; //$NON-NLS-1$
						final String sourcePropDesc = (sourcePropObj != null) ?
								sourcePropObj.getDescription() : ""; //$NON-NLS-1$
						final String sourcePropType = (sourcePropObj != null) ?
								sourcePropObj.getType() : ""; //$NON-NLS-1$
						final String sourceType = (sourcePropObj != null) ?
								sourcePropObj.getTypeName() : ""; //$NON-NLS-1$
						final String sourceTypeNamespace = (sourcePropObj != null) ?
								sourcePropObj.getNamespace() : ""; //$NON-NLS-1$
						final String sourceTypeRestriction = (sourcePropObj != null) ?
								sourcePropObj.getRestriction() : ""; //$NON-NLS-1$
						final String targetPage = (w.getTargetPage() != null) ?
								w.getTargetPage().getTitle() : ""; //$NON-NLS-1$
						final String targetComponent = (w.getTargetComponent() != null) ?
								w.getTargetComponent().getTitle() : ""; //$NON-NLS-1$
						final Action action = w.getAction();
						final String targetAction = (action != null) ?
								action.getName() : ""; //$NON-NLS-1$
						final String targetActionTitle = (action != null) ?
								action.getTitle() : ""; //$NON-NLS-1$
						final String targetActionDesc = (action != null) ?
								action.getDescription() : ""; //$NON-NLS-1$
						final String targetParamObj = (action != null) ?
								action.getProperty().getTitle() : ""; //$NON-NLS-1$
						final String targetParamMode = (action != null) ?
								action.getProperty().getType() : ""; //$NON-NLS-1$
						final String targetParamType = (action != null) ?
								action.getProperty().getTypeName() : ""; //$NON-NLS-1$
						final String targetParamTypeNamespace = (action != null) ?
								action.getProperty().getNamespace() : ""; //$NON-NLS-1$
						final String targetParamTypeRestriction = (action != null) ?
								action.getProperty().getRestriction() : ""; //$NON-NLS-1$
						StringBuilder sb = new StringBuilder();
						sb.append(Messages.WiringConstants_SourcePage);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourcePage);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourceComponent);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourceComponent);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourcePropertyName);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourcePropName);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourcePropertyTitle);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourcePropTitle);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourcePropertyDescription);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourcePropDesc);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourceType);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourcePropType);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourceTypeName);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourceType);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourceTypeNamespace);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourceTypeNamespace);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_SourceTypeRestriction);
						sb.append(": "); //$NON-NLS-1$
						sb.append(sourceTypeRestriction);
						// A blank line separates the source block from the target block.
						sb.append("\n\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetPage);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetPage);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetComponent);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetComponent);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetActionName);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetAction);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetActionTitle);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetActionTitle);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetActionDescription);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetActionDesc);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetParam);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetParamObj);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetType);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetParamMode);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetTypeName);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetParamType);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetTypeNamespace);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetParamTypeNamespace);
						sb.append("\n"); //$NON-NLS-1$
						sb.append(Messages.WiringConstants_TargetTypeRestriction);
						sb.append(": "); //$NON-NLS-1$
						sb.append(targetParamTypeRestriction);
						String str = sb.toString();
						tooltip.setMessage(str);
						tooltip.setVisible(true);
					}
				}
			}
		}
	};

	/**
	 * Create the table colums
	 */
	private void createColumns() {
		TableColumn column;

		Object event = null;
		// Set up the columns, and make them have selection listeners.
		for (int i = 0; i < WiringConstants.TOTAL_NUM_COLUMNS; i++) {
			// The captured index is the creation index, not the display position, so sorting stays
			// correct after the user drags columns into a new order.
			final int index = i;
			column = new TableColumn(_tv.getTable(), SWT.LEFT);
			column.setText(WiringConstants.COLUMN_NAMES[i]);
			column.setMoveable(true);
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					// The sorter decides the resulting column and direction. They are copied to
					// the header and to the fields saved on Close.
					WiringViewerSorter sorter = (WiringViewerSorter)_tv.getSorter();
					sorter.doSort(index);
					_tv.refresh();
					_tv.getTable().setSortDirection(sorter.getDirection());
					TableColumn c = _tv.getTable().getColumn(sorter.getColumn());
					_tv.getTable().setSortColumn(c);
					_sortedColumn = sorter.getColumn();
					_sortedDirection = sorter.getDirection();
				}
			});
		}
		// Runs after all columns exist, since the saved sort column index is looked up with
		// getColumn().
		loadSortedColumn();
	}

	/////////////////////////////////////////////////
	// Column Retrieval and Saving functionality set
	/////////////////////////////////////////////////

	/**
	 * Load column order from the dialog settings
	 */
	private void loadColumnOrder() {
		String[] sOrder = getSettings().getArray(COLUMN_ORDER);
		if(sOrder == null) {
			return;
		}
		int[] iOrder = StringUtils.toIntArray(sOrder);
		// setColumnOrder() needs one entry per column, so a saved order with a different column
		// count is rejected by SWT.
		_tv.getTable().setColumnOrder(iOrder);
	}

	/**
	 * Save column order in the dialog settings
	 */
	private void saveColumnOrder() {
		getSettings().put(COLUMN_ORDER, StringUtils.toStringArray(_tv.getTable().getColumnOrder()));
	}

	/**
	 * Remember each column's packed width as its default width
	 */
	private void setDefaultColumnWidths() {
		for (int i = 0, n = _tv.getTable().getColumnCount(); i < n; i++) {
			TableColumn column = _tv.getTable().getColumn(i);
			column.pack();
			// The packed width is kept in the column data as the width showColumn() restores.
			column.setData(Integer.valueOf(column.getWidth()));
		}
	}

	/**
	 * Display a column
	 * @param index column index
	 */
	private void showColumn(int index) {
		TableColumn column = _tv.getTable().getColumn(index);
		Integer data = (Integer)column.getData();
		// Only a zero-width, hidden column is widened, so a visible column keeps its user-set
		// width. For example, a column saved at 0 while hidden is restored to its packed width
		// when its preference turns it on.
		if (column.getWidth() == 0) {
			column.setWidth(data.intValue());
			column.setResizable(true);
		}
	}
	/**
	 * Hide a column
	 * @param index column index
	 */
	private void hideColumn(int index) {
		TableColumn column = _tv.getTable().getColumn(index);
		// An already hidden column returns early, so its stored restore width is not overwritten
		// with 0.
		if (column.getWidth() == 0) {
			return;
		}
		column.setData(Integer.valueOf(column.getWidth()));
		column.setWidth(0);
		// A hidden column is made non-resizable so it cannot be dragged open while its preference
		// is off.
		column.setResizable(false);
	}
	/**
	 * Load the column widths from the dialog settings section
	 */
	private void loadColumnWidths() {
		String[] widths = getSettings().getArray(COLUMN_WIDTH);
		if(widths == null) {
			return;
		}
		int[] iWidths = StringUtils.toIntArray(widths);
		// One width per saved entry, applied by creation index. Hidden columns were saved as 0 and
		// get their width back in displayColumns().
		for (int i = 0; i < widths.length; i++) {
			_tv.getTable().getColumn(i).setWidth(iWidths[i]);
		}
	}

	/**
	 * Save the set of columns' widths in the dialog settings section
	 */
	private void saveColumnWidths() {
		TableColumn[] columns = _tv.getTable().getColumns();
		String[] strWidths = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			strWidths[i] = ""+_tv.getTable().getColumn(i).getWidth(); //$NON-NLS-1$
		}
		getSettings().put(COLUMN_WIDTH, strWidths);
	}

	/**
	 * Save the size of the dialog
	 */
	private void saveDialogSize() {
		getSettings().put(DIALOG_SIZE_X, getShell().getSize().x);
		getSettings().put(DIALOG_SIZE_Y, getShell().getSize().y);
	}

	/**
	 * Save the location of the dialog
	 */
	private void saveDialogLocation() {
		getSettings().put(DIALOG_LOCATION_X, getShell().getLocation().x);
		getSettings().put(DIALOG_LOCATION_Y, getShell().getLocation().y);
	}

	/**
	 * Save information about which column has been sorted, and
	 * in which way it sorted.
	 */
	private void saveSortedColumn() {
		getSettings().put(SORT_COLUMN, _sortedColumn);
		getSettings().put(SORT_DIRECTION, _sortedDirection);
	}

	/**
	 * Load the column that is being sorted
	 */
	private void loadSortedColumn() {
		_sortedColumn = getSettings().getInt(SORT_COLUMN);
		_sortedDirection = getSettings().getInt(SORT_DIRECTION);
		WiringViewerSorter sorter = (WiringViewerSorter)_tv.getSorter();
		_tv.getTable().setSortDirection(_sortedDirection);
		_tv.getTable().setSortColumn(_tv.getTable().getColumn(_sortedColumn));
		sorter.doSort(_sortedColumn, _sortedDirection);
	}

	//////////////////////////////////////////////////////////////////////////////
	/**
	 * Display the columns based on the preferences
	 */
	public void displayColumns() {
		IPreferenceStore ps = getPrefStore();
		// Preference i controls the column created at index i, whatever its display position.
		for (int i = 0; i < WiringConstants.COLUMN_PREFS.length; i++) {
			String pref = WiringConstants.COLUMN_PREFS[i];
			boolean visible = ps.getBoolean(pref);
			if (visible) {
				showColumn(i);
			} else {
				hideColumn(i);
			}
		}
	}

	/**
	 * @return -The dialog settings for the Wiring Dialog
	 */
	private IDialogSettings getSettings() {
		// The section is looked up on every call. The first time it is created it is seeded with
		// the default order, sort column 0 and SWT.UP, so getInt() in loadSortedColumn() has
		// values to read.
		_dlgSettings = AAFPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION);

		if (_dlgSettings == null) {
			_dlgSettings = AAFPlugin.getDefault().getDialogSettings().addNewSection(SETTINGS_SECTION);
			_dlgSettings.put(COLUMN_ORDER, StringUtils.toStringArray(DEFAULT_ORDER));
			_dlgSettings.put(SORT_COLUMN, 0);
			_dlgSettings.put(SORT_DIRECTION, SWT.UP);
		}

		return _dlgSettings;
	}


	/**
	 * Returns the plugin preference store.
	 */
	private IPreferenceStore getPrefStore() {
		// The store is fetched once and cached.
		if (_prefStore != null) {
			return _prefStore;
		}
		_prefStore = AAFPlugin.getDefault().getPreferenceStore();
		return _prefStore;
	}

	/**
	 * Delete the selected wire from the wiring model.
	 * @return -Always true
	 */
	public boolean deleteWire() {
		// The table is SWT.SINGLE, so only the first selected element is ever deleted.
		List sel = ((IStructuredSelection)_tv.getSelection()).toList();
		if (sel != null) {
			Object wireObject = sel.get(0);
			Wire w = (Wire)wireObject;
			// The selection index is read before refresh() changes the rows.
			int index = _tv.getTable().getSelectionIndex();
			// Bad wires are removed separately from regular wires
			if ((w.getWireType() & Wire.UNRESOLVED) == Wire.UNRESOLVED) {
				_model.removeBadWire(w.getBadWire());
			} else {
				_model.deleteWire(w);
			}
			_tv.refresh();
			if (_tv.getTable().getItemCount() == 0) {
				_deleteButton.setEnabled(false);
			} else {
				// The index was taken before the refresh. Deleting the last of 5 rows (index 4)
				// leaves 4 rows, so 4 > 3 and row 3 is selected. A middle deletion keeps the same
				// index, which selects the next row.
				if (index > (_tv.getTable().getItemCount() - 1)) {
					index --;
				}
				// Reselecting keeps a row targeted for the next Delete without re-enabling the
				// button.
				_tv.getTable().select(index);
			}
		}
		return true;
	}

	/**
	 * Add a context menu to the table
	 */
	private void addContextMenu() {
		MenuManager rightClickMenu = new MenuManager();
		// The menu is cleared and rebuilt by the listener each time it opens, so its items follow
		// the current state.
		rightClickMenu.setRemoveAllWhenShown(true);
		rightClickMenu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				AAFActionManager.getInstance().populateWiringTableMenu(manager, WiringTableViewer.this);
			}
		});
		Menu menu = rightClickMenu.createContextMenu(_tv.getControl());
		_tv.getControl().setMenu(menu);
	}

	/**
	 * Copies the entire table to the clipboard
	 */
	public void copyAllToClipboardA() {
		IPreferenceStore ps = getPrefStore();
		Table t = _tv.getTable();
		int[] order = t.getColumnOrder();
		// Walks the columns in display order. Visibility comes from the preference at each
		// column's creation index, and hidden columns are marked -1 so both loops below skip them.
		for (int i = order.length - 1; i >= 0; i--) {
			int colIndex = order[i];
			String pref = WiringConstants.COLUMN_PREFS[colIndex];
			boolean visible = ps.getBoolean(pref);
			if (!visible) {
				order[i] = -1;
			}
		}

		TableColumn[] columns = t.getColumns();
		String str = ""; //$NON-NLS-1$
		// The header is the visible column titles, tab-separated, followed by a blank line. Each
		// row then follows as its cell texts in the same order, e.g. "A\tB\n\nx\ty\n".
		for (int i = 0; i < order.length; i++) {
			if (order[i] == -1) {
				continue;
			}
			TableColumn tc = columns[order[i]];
			str += tc.getText() + "\t"; //$NON-NLS-1$
		}
		// Trim off a tab at the end
		str = str.substring(0, (str.length() - 1));
		// Add a new line
		str += "\n\n"; //$NON-NLS-1$

		TableItem[] items = t.getItems();
		for (int i = 0; i < items.length; i++) {
			TableItem ti = items[i];
			for (int j = 0; j < order.length; j++) {
				if (order[j] == -1) {
					continue;
				}
				str += ti.getText(order[j]) + "\t"; //$NON-NLS-1$
			}
			// Trim off a tab at the end
			str = str.substring(0, (str.length() - 1));
			// Add a new line
			str += "\n"; //$NON-NLS-1$

		}

		Clipboard cb = new Clipboard(getShell().getDisplay());
		TextTransfer textTransfer = TextTransfer.getInstance();

		// The array of data to copy
		Object[] d = new Object[1];
		d[0] = str;

		// The array of transferables for the data
		Transfer[] t1 = new Transfer[1];
		t1[0] = textTransfer;

		// The data and transfer arrays are paired by index and must have the same length.
		cb.setContents(d, t1);
		cb.dispose();
	}

	/**
	 * Returns the table viewer
	 * @return -The Table Viewer
	 */
	public TableViewer getViewer() {
		return _tv;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.rcp.aaf.util.IColumnCustomizer#setColumnInfo(com.ibm.rcp.aaf.util.TableColumnData)
	 */
	public void setColumnInfo(TableColumnData d) {
		if(d == null) {
			return;
		}
		Table t = _tv.getTable();
		t.setColumnOrder(d.getColumnOrder());
		TableColumn[] columns = t.getColumns();
		for (int i = 0; i < columns.length; i++) {
			// Widths arrive as strings keyed by TableColumn.
			int width = Integer.parseInt((String)d.getColumnWidths().get(columns[i]));
			// The stored width is always updated so a later showColumn() uses it, but a hidden
			// column (width 0) stays hidden.
			columns[i].setData(Integer.valueOf(width));
			if (columns[i].getWidth() != 0) {
				columns[i].setWidth(width);
			}
		}
		if (d.getSortColumn() != null) {
			// The sort column arrives as a TableColumn and is converted to its creation index, the
			// form the sorter and the saved settings use.
			_sortedColumn = t.indexOf((TableColumn)d.getSortColumn());
			_sortedDirection = d.get_sortDirection();

			WiringViewerSorter sorter = (WiringViewerSorter)_tv.getSorter();
			t.setSortColumn(t.getColumn(_sortedColumn));
			t.setSortDirection(_sortedDirection);
			sorter.doSort(_sortedColumn, _sortedDirection);
		}
		// Setting the input again makes the viewer show rows in the new sort order.
		_tv.setInput(_model);
	}
}
