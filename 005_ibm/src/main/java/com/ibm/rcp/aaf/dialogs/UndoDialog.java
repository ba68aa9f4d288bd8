package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.UndoPoint;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The undo dialog box displays the list of undo points
 * remaining in the undo stack and allows the user to select 
 * an UndoPoint to roll back to. 
 */
public class UndoDialog extends TitleAreaDialog {

	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";

	

	List undoItems = null;
	Table undoTable = null;
	UndoPoint selectedItem = null;
	
	/**
	 * Sole constructor
	 * @param parent
	 * @param undoItems
	 */
	public UndoDialog(Shell parent,List undoItems){
		super(parent);
		this.undoItems = undoItems;
		
	}


	/**
	 * @see org.eclipse.jface.window.Window#create()
	 */
	public void create() {
		// The style must be set before super.create, because it applies when the shell is built.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		super.create();
		getShell().setText(Messages.UndoDialog_title);
		// OK stays disabled until a row is clicked.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
	
	/**
	 * Gets the selected item
	 * @return the selected undo point, or null if none was selected
	 */
	public UndoPoint getUndoItem() {
		return selectedItem;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		
		setTitle(Messages.UndoDialog_title);
		setMessage(Messages.UndoDialog_subTitle);
		
		Composite toolContainer = new Composite(parent, SWT.NONE);
		FillLayout layout = new FillLayout();
		toolContainer.setLayout(layout);
		toolContainer.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.FILL_BOTH));

		undoTable = new Table(toolContainer, SWT.MULTI
				| SWT.FULL_SELECTION | SWT.BORDER);
		undoTable.setHeaderVisible(true);
		undoTable.addSelectionListener(selectionListener);
		
		TableColumn timeColumn = new TableColumn(undoTable, SWT.NONE);
		timeColumn.setText(Messages.UndoDialog_time);
		timeColumn.setWidth(100);
		
		TableColumn opColumn = new TableColumn(undoTable, SWT.NONE);
		opColumn.setText(Messages.UndoDialog_operation);
		opColumn.setWidth(200);
		
		//create the undo rows
		// Undo Points are added in order of occurence,
		// so later undo points are found toward the end 
		// of the List
		boolean sameDay = areAllItemsOnSameDay();
		
		// Rows are added newest first, so row 0 shows the most recent undo point in the list.
		for (int i = undoItems.size() - 1; i > 0; i--) {
			UndoPoint up = (UndoPoint) undoItems.get(i);
			TableItem row = new TableItem(undoTable, SWT.NONE);
			String time = null;
			// Times alone suffice when every point falls on one day. Otherwise the date is shown
			// too.
			if (sameDay==true){
				time = getTimeStr(up.getTime());
			} else {
				time = getDateTimeStr(up.getTime());
			}
			row.setText(time);
			row.setText(1, up.getOperation().toString());
			row.setData(up);
		}
		// Packing replaces the initial widths with ones fitted to the content.
		timeColumn.pack();
		opColumn.pack();
		return toolContainer;
	}


	/**
	 * Comparing only the first and last points relies on the list being in order of occurrence.
	 */
	private boolean areAllItemsOnSameDay() {
		if (undoItems.size() < 2) {
			return true;
		}
		UndoPoint firstUp = (UndoPoint) undoItems.get(0);
		UndoPoint lastUp = (UndoPoint) undoItems.get(undoItems.size() - 1);
		
		return isSameDay(firstUp.getTime(), lastUp.getTime());
	}

	/**
	 * The calendars use the default time zone, so "same day" follows local time.
	 */
	private boolean isSameDay(Date firstUp, Date lastUp) {
		GregorianCalendar g1 = new GregorianCalendar();
		GregorianCalendar g2 = new GregorianCalendar();
		
		g1.setTime(firstUp);
		g2.setTime(lastUp);
		
		if (g1.get(Calendar.YEAR) == g2.get(Calendar.YEAR)) {
			if (g1.get(Calendar.MONTH) == g2.get(Calendar.MONTH)) {
				if (g1.get(Calendar.DAY_OF_MONTH) == g2.get(Calendar.DAY_OF_MONTH)) {
					return true;
				}
			}
		}
		return false;
	}

	private String getTimeStr(Date time) {
		DateFormat tf = DateFormat.getTimeInstance();
		return tf.format(time);
	}
	
	private String getDateTimeStr(Date time) {
		DateFormat tf = DateFormat.getInstance();
		return tf.format(time);
	}
	
	SelectionListener selectionListener = new SelectionAdapter() {
		/**
		 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent e) {
			TableItem item = (TableItem) e.item;
			
			int index = undoTable.indexOf(item);
			
			// The clicked row's point is the one returned by getUndoItem, even though more rows
			// end up selected.
			selectedItem =(UndoPoint)item.getData();
			
			undoTable.deselectAll();
			
			// select every row from the top down to the clicked one,
			// since all those operations will be rolled back
			undoTable.setSelection(0, index);
			getButton(IDialogConstants.OK_ID).setEnabled(
					undoTable.getSelectionCount() != 0);
			
	     }


	};

	
}
