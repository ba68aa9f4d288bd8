/*
 * Lets the user pick one or more activities from a map shown in a two-column table of entry key
 * (ID) and value (description). The selected keys are gathered on OK and returned by
 * getActivities. Clicking a header swaps in a new ActivitySorter and updates the header arrow.
 * Column widths and sort state are loaded through ColumnUtil when the table is built and saved on
 * OK under the "UIActivitiesDialog" key. OK stays disabled until a row is first selected.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.TableColumnData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class PagePropertiesActivitiesDialog extends TitleAreaDialog implements IColumnCustomizer {
	
	private Composite composite;
	
	private Composite tableHolder;
	
	/**
	 * Filled only in okPressed, so it stays empty after a cancel.
	 */
	private List selectedActivities = new ArrayList();
	
	private Map _activities;
	

	private TableViewer tbv;

	/**
	 * _sortedColumn and _sortAscending describe the sorter actually applied. _sortDir and _sortCol
	 * drive only the header arrow, and a _sortCol of -1 means no column has been clicked yet.
	 */
	private int _sortedColumn;
	private boolean _sortAscending;
	private int _sortDir = 0;
	private int _sortCol = -1;
	
	public PagePropertiesActivitiesDialog(Shell parentShell, Map activities) {
		super(parentShell);
		_activities = activities;
	}
	
	public void create() {
		setShellStyle(getShellStyle() | SWT.RESIZE);
		super.create();
		// The OK button exists only after super.create(), so it can be disabled only here. The
		// table's selection listener enables it later.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
	
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.PagePropertiesActivitiesDialog_SelectActivities);
		setMessage(Messages.PagePropertiesActivitiesDialog_PleaseSelectActivitiesFromTheListBelow);
		
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		
		getShell().setText(Messages.PagePropertiesActivitiesDialog_SelectActivities);
		
	    composite = new Composite(parent, SWT.NONE);
	    GridLayout gl = new GridLayout();
	    gl.numColumns = 1;
	    composite.setLayout(gl);
	    composite.setLayoutData(data);
	    
	    GridData tdata = new GridData();
	    tdata.grabExcessHorizontalSpace = true;
	    tdata.horizontalAlignment = GridData.FILL;
	    tdata.heightHint = 300;
	    
	    tableHolder = new Composite(composite, SWT.NONE);
	    tableHolder.setLayout(new FillLayout());
	    tableHolder.setLayoutData(tdata);
		createTableViewer();
		
		AAFPlugin.addHelpContext(composite, AAFHelpContexts.ACTIVITIES);
		if(AAFPlugin.isHoverHelpEnabled())
			tbv.getTable().setToolTipText(HoverHelpMessages.SelectActivities_List);
		
	    return composite;
	}
	
	protected void okPressed() {
		if(tbv.getTable().getSelection() != null) {
			// Each selected element is cast to Map.Entry, and its key's toString() is what gets
			// collected.
			for(Iterator iter = ((IStructuredSelection)tbv.getSelection()).iterator();iter.hasNext();) {
				Entry entry = (Entry)iter.next();
				selectedActivities.add(entry.getKey().toString());
			}
		}
		// The table state is saved before super.okPressed() closes the dialog and disposes the
		// table.
		ColumnUtil.saveTableState(tbv.getTable(), "UIActivitiesDialog");
		super.okPressed();
	}

	private void createTableViewer() {
		tbv = new TableViewer(tableHolder, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		tbv.getTable().setLinesVisible(true);
		// The initial sorter is ID ascending, but _sortAscending starts false. So the first ID
		// click computes ascending=true, which sortBy treats as a change and re-applies; the
		// second ID click then flips to descending.
		tbv.setSorter(new ActivitySorter(0, true));
		tbv.setContentProvider(new AdvPropsDlgContPrvdr());
		tbv.setLabelProvider(new AdvPropsDlgLblPrvdr());
		
		tbv.getTable().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				Table table = tbv.getTable();
				if(table.getSelection() != null) {
					Button ok = getButton(IDialogConstants.OK_ID);
					// The listener only ever enables OK; it never disables it again.
					if(ok != null)
						ok.setEnabled(true);
				}
			}
		});
		
		TableColumn column1 = new TableColumn(tbv.getTable(), SWT.LEFT);
		column1.setText(Messages.Activities_ID);
		column1.setWidth(300);
		column1.addSelectionListener(sortListener);
		
		TableColumn column2 = new TableColumn(tbv.getTable(), SWT.LEFT);
		column2.setText(Messages.Activities_Description);
		column2.setWidth(350);
		column2.addSelectionListener(sortListener);
		
		// Passes this dialog as the IColumnCustomizer, so the column menu can call setColumnInfo.
		ColumnUtil.addMenu(tbv.getTable(), new CustomizeColumnsAction(this, tbv.getTable(),true,false));

		tbv.getTable().setHeaderVisible(true);
		// Input is set before the saved state is loaded, so a restored sort applies to rows that
		// are already present.
		tbv.setInput(_activities);
		setColumnInfo(ColumnUtil.loadTableState(tbv.getTable(), "UIActivitiesDialog"));
	}

	private SelectionListener sortListener = new SelectionListener() {

		public void widgetDefaultSelected(SelectionEvent e) {
		}

		// The header arrow alternates UP and DOWN for the same column, and a newly clicked
		// column starts at UP. Row order is tracked separately, and the column is picked by
		// matching the header text against the ID label.
		public void widgetSelected(SelectionEvent e) {
			Table table = tbv.getTable();

			if (e.widget instanceof TableColumn) {
				TableColumn column = (TableColumn) e.widget;
				int col = table.indexOf(column);
				// Set new sort direction and row
				if (col == _sortCol) {
					switch (_sortDir) {
					case SWT.NONE:
						_sortDir = SWT.UP;
						break;
					case SWT.UP:
						_sortDir = SWT.DOWN;
						break;
					case SWT.DOWN:
						_sortDir = SWT.UP;
						break;
					default:
						// If for some reason we incorrectly got here
						_sortDir = SWT.UP;
						break;
					}
				} else {
					// Set new direction and row
					_sortCol = col;
					_sortDir = SWT.UP;
				}

				boolean ascending = true;
				int colSelected = 1;
				if(column.getText().equalsIgnoreCase(Messages.Activities_ID))
					colSelected = 0;
				
				// Row order flips only on a repeat click of the column already sorted ascending.
				// For example, ID ascending then ID again gives descending, while clicking
				// Description after ID gives Description ascending.
				if (_sortAscending && (colSelected == _sortedColumn))
					ascending = false;
				sortBy(colSelected, ascending);
			}

			// Set sort indicators
			table.setSortColumn(table.getColumn(_sortCol));
			table.setSortDirection(_sortDir);
		}
	};
	
	public List getActivities() {
		return selectedActivities;
	}
	
	private void sortBy(int column, boolean ascending) {
		// The sorter is replaced only when the column or direction actually changes, so repeated
		// identical requests do not re-sort.
		if ((column != _sortedColumn) || (ascending != _sortAscending)) {
			_sortedColumn = column;
			_sortAscending = ascending;
			tbv.setSorter(new ActivitySorter(_sortedColumn, _sortAscending));
		}
	}
	
	private class ActivitySorter extends ViewerSorter {
		private int _column;
		private boolean _ascending;

		public ActivitySorter(int column, boolean ascending) {
			super();
			_column = column;
			_ascending = ascending;
		}

		/**
		 * Keys and values are cast to String. Any column other than 0 or 1 makes every pair equal,
		 * and descending order just negates the result.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			Entry act1 = (Entry) e1;
			Entry act2 = (Entry) e2;

			int rc = 0;
			switch (_column) {
			case 0:
				rc = getComparator().compare((String) act1.getKey(), (String) act2.getKey());
				break;
			case 1:
				rc = getComparator().compare((String) act1.getValue(), (String) act2.getValue());
				break;
			default:
				break;
			}
			// If descending order, flip the direction
			return _ascending ? rc : -rc;
		}
	}
	
	/**
	 * A null info is ignored. Sort state is restored only when a sort column was saved, with UP
	 * meaning ascending and any other direction meaning descending. Widths are read per
	 * TableColumn as strings and parsed to integers.
	 */
	public void setColumnInfo(TableColumnData info) {
		if(info == null)
			return;
		if(info.getSortColumn() != null){
			_sortDir = info.get_sortDirection();
			_sortCol = tbv.getTable().indexOf((TableColumn)info.getSortColumn());
			// The table index works as the sorter's column number because the ID column is created
			// first (index 0) and Description second (index 1).
			sortBy(_sortCol, (_sortDir==SWT.UP ? true:false));
			tbv.getTable().setSortColumn(tbv.getTable().getColumn(_sortCol));
			tbv.getTable().setSortDirection(_sortDir);
		}
		TableColumn[] columns = tbv.getTable().getColumns();
		for(int i=0;i<columns.length;i++){
			int width = Integer.parseInt((String)info.getColumnWidths().get(columns[i]));
			columns[i].setWidth(width);
		}
	}
}
