/*
 * Builds the mail merge preview panel for the sidebar: a title, select-all and deselect-all
 * buttons, and a paged table of data source rows with a checkbox in the first column. The panel
 * starts hidden and excluded from its parent's layout, and while it stays hidden it neither fires
 * property events nor previews rows. Calling update schedules SetInputJob, which reads every row
 * of the controller's data source in the background into DataModel objects, stores them in the
 * controller and then rebuilds columns and viewer input on the UI thread. Selecting a row
 * schedules DoPreviewJob, which merges just that row into the document and then restores the
 * controller's selection. Check changes are kept on the DataModel objects and announced as toolbar
 * property events, and getSelections turns them into row indexes.
 */
package com.ibm.symphony.mailmerge.ui;

import com.ibm.rcp.jface.viewers.CollectionContentProvider;
import com.ibm.rcp.jface.viewers.IControlProvider;
import com.ibm.rcp.jface.viewers.TableViewer;
import com.ibm.rcp.swt.swidgets.SButton;
import com.ibm.rcp.swt.swidgets.table.ControlLayoutData;
import com.ibm.rcp.swt.swidgets.table.IPaintModifier;
import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.rcp.swt.swidgets.table.STableCell;
import com.ibm.rcp.swt.swidgets.table.STableColumn;
import com.ibm.rcp.swt.swidgets.table.STableItem;
import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.providers.DataModel;
import com.ibm.symphony.mailmerge.providers.DataRowLabelProvider;
import com.ibm.symphony.mailmerge.providers.DataRowPagedContentProvider;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeDataSource;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbc.XRowSet;
import com.sun.star.uno.UnoRuntime;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public class MailMergePreviewSidebar  {
	private static Logger logger = Logger.getLogger(MailMergePreviewSidebar.class.getPackage().getName());
	/**
	 * Property names passed to firePropertyChangeEvent; the selection event carries the selected
	 * element, the status event a changed DataModel or null when many rows changed, and the finish
	 * event a Boolean that is false while rows load and true afterwards.
	 */
	public static final String SELECTION_CHANGE_PROPERTY = "SELECTION_CHANGE_PROPERTY";
	public static final String STATUS_CHANGE_PROPERTY = "STATUS_CHANGE_PROPERTY";
	public static final String FINISHMERGE_CHANGE_PROPERTY = "FINISHMERGE_CHANGE_PROPERTY";
	/**
	 * Used as the left margin of the panel and of the title label, not as vertical spacing.
	 */
	private static final int VERTICAL_SPACING = 3;

	private MailMergeSidebar mailMergeSideBar = null;
	private TableViewer viewer = null;
	private Display display = null;
	private Composite panel = null;
	private SButton selectAllBtn = null;
	private SButton deselectAllBtn = null;
	private Cursor busyCursor = null;
	private Listener settingsListener = null;
	private STable table = null;
	private Label recipLabel = null;
	private DataRowPagedContentProvider pagedContentProvider = null;
	private MailMergeController controller = null;
	private DoPreviewJob doPreviewJob = null;
	/**
	 * Both colours are made without a device and are released in dispose; the header colour tints
	 * the header text of every column after the first.
	 */
	private Color tableColor = new Color(null, 50, 50, 50);
	private Color tableHeaderColor = new Color(null, 0, 74, 74);
	private Font tableFont = null;
	private Font tableHeaderFont = null;

	/**
	 * Per-instance identity object that SetInputJob.belongsTo matches, so cancelJobs cancels only
	 * this sidebar's row loading jobs.
	 */
	public final Object SETINPUT_JOB_FAMILY = new Object() {
		public String toString() {
			return "SETINPUT_JOB_FAMILY";
		}
	};

	/**
	 * Widgets must exist before addControlListeners runs, because it attaches listeners to the
	 * table, the viewer and the panel.
	 */
	public MailMergePreviewSidebar(Composite parent, MailMergeSidebar mailMergeSideBar) {
		this.mailMergeSideBar = mailMergeSideBar;
		this.controller = mailMergeSideBar.getController();

		GridData gridData = new GridData(GridData.FILL_BOTH);
		// The panel takes no room in the parent's grid layout until a caller clears this flag and
		// shows it.
		gridData.exclude = true;
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginLeft = VERTICAL_SPACING;

		panel = new Composite(parent, SWT.BORDER);
		panel.setVisible(false);
		panel.setLayoutData(gridData);
		panel.setLayout(gridLayout);
		display = panel.getDisplay();
		// Shown over the panel while SetInputJob loads rows, and released in dispose.
		busyCursor = new Cursor(PlatformUI.getWorkbench().getDisplay(), SWT.CURSOR_WAIT);

		// Construct the labels of the form
		createLabelComposite(panel);

		// Fill in the entire form with the contents
		createMainComposite(panel);

		addControlListeners();
	}

	/**
	 * Lays out the title and a separator beneath it with a FormLayout; the composite spans both
	 * grid columns so the two buttons that follow share the next row.
	 */
	private void createLabelComposite(Composite parent) {
		Composite previewLabelComp = new Composite(parent, SWT.NONE);
		previewLabelComp.setLayout(new FormLayout());

		recipLabel = new Label(previewLabelComp, SWT.NONE);
		recipLabel.setText(Messages.getString("str.mailmerge.preview.label.title"));
		recipLabel.setFont(mailMergeSideBar.getTitleBarFont());
		recipLabel.setForeground(mailMergeSideBar.getTitleBarFontColor());
		Label separator = new Label(previewLabelComp, SWT.SEPARATOR | SWT.HORIZONTAL);

		// layout
		FormData formData = new FormData();
		// The title sits 6 pixels below the top, and the separator 6 pixels below the title.
		formData.top = new FormAttachment(0, 6);

		formData.left = new FormAttachment(0, VERTICAL_SPACING);
		formData.right = new FormAttachment(100);
		recipLabel.setLayoutData(formData);

		formData = new FormData();
		formData.top = new FormAttachment(recipLabel, 6);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		separator.setLayoutData(formData);

		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// span two columns
		gridData.horizontalSpan = 2;
		previewLabelComp.setLayoutData(gridData);
	}

	/**
	 * The panel grid has two columns, so the select and deselect buttons fill one row and the
	 * table spans both columns on the next.
	 */
	private void createMainComposite(Composite parent) {
		// Create the check all button
		selectAllBtn = new SButton(parent, SWT.PUSH);
		selectAllBtn.setText(Messages.getString("str.mailmerge.preview.btn.selectall"));
		selectAllBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				checkAllItems(true);
			}
		});

		// Create the uncheck all button
		deselectAllBtn = new SButton(parent, SWT.PUSH);
		deselectAllBtn.setText(Messages.getString("str.mailmerge.preview.btn.deselectall"));
		deselectAllBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				checkAllItems(false);
			}
		});

		table = new STable(parent, SWT.H_SCROLL | SWT.V_SCROLL);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		table.setLayoutData(gridData);
		table.setData("class", "table");
		table.setHeaderVisible(true);
		table.setShowFocusBorder(true);
		table.setBottomLineVisible(true);
		table.setLinesVisible(true);
		// Grid lines are drawn in the panel background colour.
		table.setLineColor(panel.getBackground());
		table.setAllowSelectionOnRightClick(false);
		table.setForeground(tableColor);
		table.setItemTrimming(true);

		// Set up the font for the table
		Font font = parent.getFont();
		// Font size comes from the first FontData of the parent font; with a 9 point parent the
		// body uses 9 points and the header 8.
		FontData fontData = font.getFontData()[0];
		int fontHeight = fontData.getHeight();
		// Fonts are created only when absent or disposed, and dispose releases them.
		if (tableFont == null || tableFont.isDisposed()) {
			tableFont = new Font(table.getBody().getDisplay(), "Arial", fontHeight, SWT.NORMAL);
			table.setFont(tableFont);
		}

		if (tableHeaderFont == null || tableHeaderFont.isDisposed()) {
			tableHeaderFont = new Font(table.getBody().getDisplay(), "Arial", fontHeight - 1, SWT.NORMAL);
			table.getHeader().setFont(tableHeaderFont);
		}

		// After the viewer fetches a page of rows, each row's checkbox is set from its DataModel,
		// because the control provider creates every checkbox unchecked.
		viewer = new TableViewer(table) {
			protected void asyncFetchCompleted(Object[] objs) {
				if (objs != null && objs.length > 0) {
					Object object = null;
					Object modelObj = null;
					Button button = null;
					DataModel model = null;
					Color bgColor = null;
					
					// The parent background is read only while table and parent are alive;
					// otherwise the buttons keep their own background.
					if (table != null && !table.isDisposed() && table.getParent()!=null && !table.getParent().isDisposed()) {
						bgColor = table.getParent().getBackground();
					}
					
					for (int i = 0; i < objs.length; i++) {
						STableItem tableItem = viewer.getItem(objs[i]);
						STableCell tableCell = tableItem.getCell(0);

						object = tableCell.getData();
						modelObj = objs[i];
						if (object instanceof Button && modelObj instanceof DataModel) {
							button = (Button) object;
							model = (DataModel) modelObj;
							button.setSelection(model.isChecked());
							
							if (bgColor != null) {
								button.setBackground(bgColor);
							}
						}
					}

					// When nothing is selected, the top visible row is selected and announced, and
					// through the post-selection listener that row is previewed.
					STableItem[] selectedItems = table.getSelection();
					if (selectedItems == null || selectedItems.length == 0) {
						StructuredSelection selection = new StructuredSelection(viewer.getTopData());
						viewer.setSelection(selection, true);
						firePropertyChangeEvent(SELECTION_CHANGE_PROPERTY, viewer.getTopData());
					}
				}
			}
		};

		viewer.setLabelProvider(new DataRowLabelProvider());
		// The paged provider takes its rows from the controller, and CollectionContentProvider
		// adapts it to the viewer.
		pagedContentProvider = new DataRowPagedContentProvider(controller);
		viewer.setContentProvider(new CollectionContentProvider(pagedContentProvider));

		// Enable the check state column for the table
		enableCheckboxColumn(viewer);
	}

	/**
	 * A single job is reused; the latest selection and mode are stored on it before scheduling, so
	 * the run uses whatever values are set when it starts.
	 */
	private void preview(boolean preview, Integer selection) {
		if (doPreviewJob == null) {
			doPreviewJob = new DoPreviewJob(controller);
			doPreviewJob.setSystem(true);
		}

		doPreviewJob.setSelection(selection);
		doPreviewJob.setIsPreview(preview);
		doPreviewJob.schedule();
	}

	/**
	 * Runs from the panel's dispose listener and releases what this class created; the Settings
	 * listener must be removed here because the display outlives the panel.
	 */
	private void dispose() {
		cancelJobs();

		if (tableColor != null && !tableColor.isDisposed()) {
			tableColor.dispose();
		}

		if (tableHeaderColor != null && !tableHeaderColor.isDisposed()) {
			tableHeaderColor.dispose();
		}

		if (tableFont != null && !tableFont.isDisposed()) {
			tableFont.dispose();
		}

		if (tableHeaderFont != null && !tableHeaderFont.isDisposed()) {
			tableHeaderFont.dispose();
		}

		if (viewer != null) {
			viewer.removeAll();
		}

		if (table != null && !table.isDisposed()) {
			table.dispose();
		}

		if (busyCursor != null && !busyCursor.isDisposed()) {
			busyCursor.dispose();
			busyCursor = null;
		}

		if (display != null && !display.isDisposed()) {
			display.removeListener(SWT.Settings, settingsListener);
		}
	}

	@SuppressWarnings("unused")
	private void addControlListeners() {
		// Both plain and default selection forward the event data as the selected element.
		table.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				firePropertyChangeEvent(SELECTION_CHANGE_PROPERTY, e.data);
			}

			public void widgetSelected(SelectionEvent e) {
				firePropertyChangeEvent(SELECTION_CHANGE_PROPERTY, e.data);
			}
		});

		// Set up the key event listener on the stable
		table.getBody().addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent event) {
				if (event.keyCode == ' ' && table != null && !table.isDisposed()) {
					try {
						STableItem[] selectedItems = table.getSelection();
						if (selectedItems != null && selectedItems.length > 0 && selectedItems[0] != null) {
							STableItem item = selectedItems[0];
							STableCell cell = item.getCell(0);
							if (cell != null && cell.getData() instanceof Button) {
								Button btn = (Button) cell.getData();
								btn.setSelection(!btn.getSelection());
								
								DataModel recip = null;
								if(item.getData() instanceof DataModel) {
									recip = (DataModel) item.getData();
									recip.setChecked(btn.getSelection());
								}
								firePropertyChangeEvent(STATUS_CHANGE_PROPERTY, recip);
							}
						}
					} catch (Throwable e) {
					}
				}
			}
		});

		// Listen for post selection changed events
		viewer.addPostSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelection() instanceof IStructuredSelection) {
					// For the new selected data row, get its index in the dataset
					// and send these indexes to preview those new selected data items
					// by merging data to the document
					if (panel != null && !panel.isDisposed() && panel.isVisible()) {
						IStructuredSelection structuredSelection = (IStructuredSelection) event.getSelection();
						Object object = structuredSelection.getFirstElement();
						if (object instanceof DataModel) {
							DataModel dataModel = (DataModel) object;
							Integer selections = new Integer(dataModel.getRowIndex());
							preview(true, selections);
						}
					}
				}
			}
		});

		// Set up the listener to handle the Settings event on the display
		settingsListener = new Listener() {
			public void handleEvent(Event event) {
				switch (event.type) {
					case SWT.Settings:
						onSettings(event);
						break;
				}
			}
		};

		if (display != null && !display.isDisposed()) {
			display.addListener(SWT.Settings, settingsListener);
		}

		// Disposing the panel releases fonts, colours, the cursor and the display listener.
		panel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				dispose();
			}
		});
	}

	protected void onSettings(Event event) {
		recipLabel.setFont(mailMergeSideBar.getTitleBarFont());
		recipLabel.setForeground(mailMergeSideBar.getTitleBarFontColor());
	}

	/**
	 * Sends the event with the viewer as source and no old value; nothing is sent while the panel
	 * is hidden.
	 */
	protected void firePropertyChangeEvent(String property, Object data) {
		if (panel.isVisible()) {
			PropertyChangeEvent event = new PropertyChangeEvent(viewer, property, null, data);
			MailMergeUtil.fireToolbarPropertyChange(null, event);
		}
	}

	/**
	 * Flags every DataModel in the controller's row data, not only the rows shown, then a UI job
	 * updates the existing checkboxes and fires one status event with null data for the bulk
	 * change.
	 */
	private void checkAllItems(final boolean checked) {
		List items = controller.getRowData();
		if (items != null) {
			DataModel model = null;
			Iterator it = items.iterator();
			while (it.hasNext()) {
				model = (DataModel) it.next();
				model.setChecked(checked);
			}
		}

		UIJob checkAllItemsUIJob = new UIJob("") {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				// Only table items that already exist are updated; checkboxes created later get
				// their state from asyncFetchCompleted.
				ListIterator iterator = table.getItemIterator();
				Object object = null;
				while (iterator.hasNext()) {
					object = iterator.next();
					if (object instanceof STableItem) {
						STableItem tableItem = (STableItem) object;
						STableCell cell = tableItem.getCell(0);
						if (cell != null && !cell.isDisposed()) {
							if (cell.getData() instanceof Button) {
								Button btn = (Button) cell.getData();
								btn.setSelection(checked);
							}
						}
					}
				}

				firePropertyChangeEvent(STATUS_CHANGE_PROPERTY, null);

				return Status.OK_STATUS;
			}
		};

		checkAllItemsUIJob.setSystem(true);
		checkAllItemsUIJob.schedule();
	}

	/**
	 * Supplies a checkbox only for column 0 of a DataModel row and null for all other cells, so
	 * data cells show label text.
	 */
	private void enableCheckboxColumn(final TableViewer viewer) {
		viewer.setControlProvider(new IControlProvider() {
			public Control getCellControl(final Object element, int column) {
				if (element instanceof DataModel && column == 0) {
					final Button btn = new Button(table.getBody(), SWT.CHECK | SWT.NO_BACKGROUND | SWT.NO_FOCUS);
					btn.setBackground(table.getBody().getBackground());
					btn.setLayoutData(new ControlLayoutData());

					btn.addListener(SWT.Selection, new Listener() {
						public void handleEvent(Event e) {
							// Focus moves back to the table body so later key presses, such as the
							// space toggle, reach the body's key listener.
							table.getBody().setFocus();
							if (element instanceof DataModel) {
								DataModel recip = (DataModel) element;
								recip.setChecked(btn.getSelection());
								firePropertyChangeEvent(STATUS_CHANGE_PROPERTY, recip);
							}
						}
					});

					return btn;
				}

				return null;
			}
		});
	}

	/**
	 * Cancel the jobs that load the recipient list
	 */
	protected void cancelJobs() {
		Job.getJobManager().cancel(SETINPUT_JOB_FAMILY);
	}

	public Composite getControl() {
		return panel;
	}
	
	public MailMergeController getMailMergeController (){
		return this.controller;
	}

	/**
	 * Sizes columns from the width of "a" in the header font; with a 7 pixel unit the checkbox
	 * column is 20 pixels, the row number column 42 and each field column 70.
	 */
	public void updateTableColumns(String[] columnNames) {
		if (table == null || table.isDisposed()) {
			return;
		}

		GC gc = new GC(table);
		gc.setFont(table.getHeader().getFont());
		int unitWidth = gc.textExtent("a").x;
		gc.dispose();

		// Remove all the columns in the table
		table.removeAllColumns();

		if (columnNames != null) {
			STableColumn[] tableColumns = table.getColumns();
			// When the table already has exactly two more columns than names, only the field
			// headers are renamed; otherwise a full set is created.
			if ((columnNames.length + 2) == tableColumns.length) {
				for (int i = 2; i <= columnNames.length + 1; i++) {
					tableColumns[i].setText(columnNames[i - 2]);
				}
			} else {
				// Column order matches the value arrays built in SetInputJob: index 0 holds the
				// checkbox, index 1 the row number, and index i the field columnNames[i - 2], so
				// three names give five columns.
				tableColumns = new STableColumn[columnNames.length + 2];
				tableColumns[0] = new STableColumn(table, SWT.LEFT);
				tableColumns[0].setWidth(20);
				tableColumns[0].setMaskCodedColorWithSelection(false);
				// The checkbox column is painted in the panel background and returns no foreground
				// and style 0.
				tableColumns[0].setCellPaintModifier(new IPaintModifier() {
					public void dispose() {
					}

					@Override
					public Color getBackground(Object element) {
						return panel.getBackground();
					}

					@Override
					public Color getForeground(Object element) {
						return null;
					}

					@Override
					public int getStyle(Object element) {
						return 0;
					}
				});

				tableColumns[1] = new STableColumn(table, SWT.CENTER);
				tableColumns[1].setWidth(unitWidth * 6);
				tableColumns[1].setResizable(true);
				// Row numbers are right aligned although the column is created centred.
				tableColumns[1].setAlignment(SWT.RIGHT);
				tableColumns[1].setHeaderFontColor(tableHeaderColor);

				for (int i = 2; i <= columnNames.length + 1; i++) {
					tableColumns[i] = new STableColumn(table, SWT.LEFT);
					tableColumns[i].setText(columnNames[i - 2]);
					tableColumns[i].setWidth(unitWidth * 10);
					tableColumns[i].setResizable(true);
					tableColumns[i].setHeaderFontColor(tableHeaderColor);
				}

				table.layout(true);
			}
		}
	}

	/**
	 * Refresh the current selection, or reload the table contents when the
	 * row set is being updated or the data source has changed
	 * @param isUpdatingRowSet
	 */
	public void update(boolean isUpdatingRowSet) {
		
		// If the row set is not being rebuilt and the data source has not changed, only the
		// current selection is applied again and revealed; otherwise the rows are cleared and
		// reloaded.
		if (controller != null) {
			if (!isUpdatingRowSet && !controller.getIsDataSourceChanged()) {
				viewer.setSelection(viewer.getSelection(), true);
			} else {
				viewer.removeAll();
				// The changed flag is cleared before loading; a cancelled SetInputJob sets it
				// again so the next update reloads instead of just reselecting.
				controller.setIsDataSourceChanged(false);

				SetInputJob setInputJob = new SetInputJob(controller);
				// The sidebar's data source rule stops this load from running at the same time as
				// other jobs holding that rule.
				setInputJob.setRule(mailMergeSideBar.OPEN_DATASOURCE_JOB_RULE);
				setInputJob.setSystem(false);
				setInputJob.schedule();
			}
		}
	}

	/**
	 * Close the preview result to the document
	 */
	public void closePreview() {
		// Remove the merged content from the document
		preview(false, null);
	}

	/**
	 * close the preview in a modal context
	 */
	public void closePreviewInModalContext() {
		// Runs the close on a forked thread inside ModalContext, which keeps UI events flowing and
		// returns only after the runnable ends, unlike closePreview, which just schedules a job.
		try {
			ModalContext.run(new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					try {
						// The close merge runs only when a merge service exists, the document has
						// a database field and the data source is open.
						if (controller != null && controller.getMailMerge() != null && MailMergeUtil.hasAnyDatabaseField(controller.getXModel())) {
							MailMerge service = controller.getMailMerge();
							// Close the merged data result for preview
							if (service.getDataSource() != null && service.getDataSource().isClosed() == false) {
								controller.setMailMergeType(MailMergeUtil.MAILMERGETYPE_CLOSEPREVIEW);
								service.execute();
							}
						}
					} catch (Throwable ex) {
						logger.log(Level.WARNING, ex.getMessage());
					}
				}
			}, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
		} catch (InvocationTargetException e) {
			logger.log(Level.WARNING, e.getMessage());
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, e.getMessage());
		}
	}

	/**
	 * With no loaded row data, the controller's stored selections are checked against the total
	 * count; with loaded rows, the checked row indexes are returned, possibly as an empty array;
	 * with an empty list, every index from 1 to the total is returned, for example 1, 2 and 3 for
	 * three rows, or null when the total is 0.
	 */
	public Integer[] getSelections() {
		List selections = null;
		List elements = controller.getRowData();

		if (elements == null) {
			return MailMergeUtil.checkSelections(controller.getSelections(), controller.getTotalCount());
		} else if (elements.size() > 0) {
			selections = new ArrayList();
			DataModel model = null;
			Iterator it = elements.iterator();
			while (it.hasNext()) {
				model = (DataModel) it.next();
				if (model.isChecked()) {
					selections.add(new Integer(model.getRowIndex()));
				}
			}
		} else {
			int totalCount = controller.getTotalCount();
			if (totalCount > 0) {
				selections = new ArrayList();
				for (int index = 1; index <= totalCount; index++) {
					selections.add(new Integer(index));
				}
			}
		}

		return selections == null ? null : (Integer[]) selections.toArray(new Integer[0]);
	}

	/**
	 * Background job that shows the mail merge preview for a selected record,
	 * or closes the preview.
	 */
	class DoPreviewJob extends Job {
		private MailMergeController controller = null;
		// preview which record index
		private Integer selection = null;
		private boolean isPreview = true;

		public DoPreviewJob(MailMergeController controller) {
			super("Preview mail merge result");
			this.controller = controller;
		}

		public void setSelection(Integer selection) {
			this.selection = selection;
		}

		public void setIsPreview(boolean isPreview) {
			this.isPreview = isPreview;
		}

		public IStatus run(IProgressMonitor monitor) {
			try {
				if (controller != null && controller.getMailMerge() != null && MailMergeUtil.hasAnyDatabaseField(controller.getXModel())) {
					// The user's selection is saved and restored in the finally block, so a
					// preview changes the controller's selections only while the merge runs.
					Integer[] oldSelection = controller.getSelections();
					// set the selection for the preview
					if (selection != null) {
						controller.setSelections(new Integer[] { selection });
					}

					if (isPreview) {
						// Show the merged data result for preview
						controller.setMailMergeType(MailMergeUtil.MAILMERGETYPE_PREVIEW);
					} else {
						// Close the merged data result for preview
						controller.setMailMergeType(MailMergeUtil.MAILMERGETYPE_CLOSEPREVIEW);
					}
					try {
						MailMerge service = controller.getMailMerge();
						// The merge runs only on an open data source; errors are logged and the
						// job still reports OK.
						if (service.getDataSource() != null && service.getDataSource().isClosed() == false) {
							service.execute();
						}
					
					} finally {
						// reset the old selection to the controller
						controller.setSelections(oldSelection);
					}
				}
			} catch (Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Loads every row of the data source into DataModel objects in the background, then updates
	 * the table on the UI thread.
	 */
	class SetInputJob extends Job {
		private String[] columns = null;
		private MailMergeController controller = null;

		public SetInputJob(MailMergeController controller) {
			super("Updating Recipient List ");
			this.controller = controller;
		}

		public boolean belongsTo(Object family) {
			return SETINPUT_JOB_FAMILY.equals(family);
		}

		/**
		 * Whether the row at 'index' is selected or not
		 * @param selections indicates rows need to be processed
		 * @param index
		 * @return true if index is selected, false otherwise
		 */
		private boolean isSelected(Integer[] selections, int index) {		
			// A null selection array means every row is selected; with selections 2 and 5, index 5
			// gives true and index 3 gives false.
			boolean selected = false;
			
			if (selections != null) {
				int length = selections.length;				
				for (int i = 0; i < length; i++) {
					if (selections[i] != null && selections[i].intValue() == index) {
						selected = true;
						break;
					}
				}
			} else {
				selected = true;
			}
			
			return selected;
		}

		protected IStatus run(IProgressMonitor monitor) {
			// The loading flag and the disabled buttons last until the finally block, even when
			// the job is cancelled.
			controller.setIsLoadingData(true);

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (panel != null && !panel.isDisposed()) {
						selectAllBtn.setEnabled(false);
						deselectAllBtn.setEnabled(false);
						panel.setCursor(busyCursor);
						firePropertyChangeEvent(STATUS_CHANGE_PROPERTY, null);
						firePropertyChangeEvent(FINISHMERGE_CHANGE_PROPERTY, new Boolean(false));
					}
				}
			});

			try {
				List elements = null;
				XRowSet xRowSet = null;
				columns = null;
				Integer[] selections = controller.getSelections();
				MailMergeDataSource dataSource = controller.getDataSource();
				if (dataSource != null) {
					xRowSet = dataSource.getRowSet();
					columns = dataSource.getColumns();
				}
				
				int columnCount = columns == null ? 0 : columns.length;
				// Rows are read only when the data source is open and reports at least one column;
				// otherwise the row data becomes null.
				if (xRowSet != null && dataSource.isClosed() == false && columnCount > 0) {
					try {
						// A false result from first() means the row set is empty, so elements
						// stays null.
						boolean isFirst = xRowSet.first();
						XRow xRow = UnoRuntime.queryInterface(XRow.class, xRowSet);
						if (isFirst && xRow != null) {
							elements = new ArrayList();
							int rowIndex = 0;
							int columnIndex = 1;
							String[] columnValues = null;
							DataModel model = null;
							
							// Each pass reads the current row number, builds the value array and
							// then moves to the next row by absolute position; with two rows, row
							// 1 moves to absolute 2, row 2 then asks for absolute 3, which fails
							// and ends the loop.
							do {
								if (monitor.isCanceled()) {
									// Marks the data source changed so the next update loads rows
									// again rather than keeping a partial list.
									controller.setIsDataSourceChanged(true);
									return Status.CANCEL_STATUS;
								}
								
								if (dataSource.isClosed() == false) {
									rowIndex = xRowSet.getRow();
									// Slot 0 stays empty for the checkbox and slot 1 holds the row
									// number, so field k, read 1-based from XRow, lands in slot k
									// + 1; if the source closes mid-row the remaining slots stay
									// null.
									columnValues = new String[columnCount + 2];
									columnValues[0] = "";
									columnValues[1] = String.valueOf(rowIndex);
									
									for (columnIndex = 2; columnIndex <= columnCount + 1 && dataSource.isClosed() == false; columnIndex++) {
										columnValues[columnIndex] = xRow.getString(columnIndex - 1);
									}
									
									model = new DataModel(rowIndex, columnValues);
									// Row indexes from getRow() are 1-based, the same numbering
									// the stored selections use.
									model.setChecked(isSelected(selections, rowIndex));
									elements.add(model);

									rowIndex++;
								}			
							} while (dataSource.isClosed() == false && xRowSet.absolute(rowIndex) == true);							
						}
					} catch (com.sun.star.uno.Exception ex) {
						logger.log(Level.WARNING, ex.getMessage());
					}
				}

				if (monitor.isCanceled()) {
					controller.setIsDataSourceChanged(true);
					return Status.CANCEL_STATUS;
				}

				// A null list is stored when nothing was read, and getSelections then falls back
				// to the controller's stored selections.
				controller.setRowData(elements);

				// Update the table in UI thread
				UIJob setInputUIJob = new UIJob("Updating Recipient List") {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						// Columns are taken from the controller's field list, not from the columns
						// read above.
						columns = controller.getFields();

						// Update table columns
						updateTableColumns(columns);

						// Update table content
						if (viewer != null && !viewer.isDisposed()) {
							viewer.setInput(controller);
						}

						return Status.OK_STATUS;
					}
				};

				setInputUIJob.setSystem(false);
				setInputUIJob.schedule();
			} finally {
				controller.setIsLoadingData(false);
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (panel != null && !panel.isDisposed()) {
							selectAllBtn.setEnabled(true);
							deselectAllBtn.setEnabled(true);
							panel.setCursor(null);
							firePropertyChangeEvent(FINISHMERGE_CHANGE_PROPERTY, new Boolean(true));
						}
					}
				});
			}

			return Status.OK_STATUS;
		}
	}
}
