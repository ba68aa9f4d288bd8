package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.adaptor.IComponentCreator;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.CAEModalJob;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.impl.ComponentProvisioner;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to select components to be used in the AAF Editor
 *
 */
public class SelectComponentsDialog extends TitleAreaDialog
{
	private static final Logger logger = Logger.getLogger(SelectComponentsDialog.class
		.getPackage().getName());
	private static final String CLASSNAME = SelectComponentsDialog.class.getName();

	/**
	 * Indices into _filterTypeCombo, which createDialogArea fills in this same order.
	 */
	private final int FILTER_NAME_STARTSWITH = 0;
	private final int FILTER_NAME_ENDSWITH = 1;
	private final int FILTER_NAME_CONTAINS = 2;

	protected Combo _categoryCombo;
	protected Button _selectAll;
	protected Button _deselectAll;
	protected Button _newCategory;
	protected Button _ok;
	protected Button _cancel;
	private Button _filterBtn;
	private Button _filterClearBtn;
	private Combo _filterTypeCombo;
	private Text _filterText;
	protected Table _table;
	protected String _categoryName;
	protected String _componentTitle;
	protected List _componentList;
	private boolean _selectComponentOnly = false;
	private ComponentData _selectedComp = null;
	private IComponentProvider _componentProvider;
	private ServerType _componentType;

	/**
	 * Initialize the dialog with parent, category name, component list and component title
	 *
	 * @param parentShell
	 * @param categoryName
	 * @param componentList
	 * @param componentTitle
	 * @param provider
	 *            - component provider
	 * @param type
	 *            - type of component
	 */
	public SelectComponentsDialog(Shell parentShell, String categoryName,
		List componentList, String componentTitle, ServerType type,
		IComponentProvider provider)
	{
		super(parentShell);
		_categoryName = categoryName;
		_componentList = componentList;
		_componentTitle = componentTitle;
		_componentProvider = provider;
		_componentType = type;
	}

	/**
	 * Makes the shell resizable, creates the dialog and keeps a reference to the ok button
	 */
	@Override
	public void create()
	{
		setShellStyle(getShellStyle() | SWT.RESIZE);
		// The OK button is created during super.create(), so it can only be looked up after that
		// call.
		super.create();
		_ok = getButton(IDialogConstants.OK_ID);

		// initially disable ok button
		enableOkButton();
	}

	/**
	 * Enables of disables ok button, depending on whether there is a check mark on a component
	 * selection
	 */
	private void enableOkButton()
	{
		boolean checkedItemSelected = false;

		// Null checks are needed because this can run before the table or the OK button exist.
		if (_table != null)
		{
			for (int i = 0; i < _table.getItemCount() && checkedItemSelected == false; ++i)
			{
				if (_table.getItem(i).getChecked() == true)
				{
					checkedItemSelected = true;
				}
			}
		}

		// enable or disable ok button
		if (_ok != null)
		{
			_ok.setEnabled(checkedItemSelected);
		}
	}

	/**
	 * Sets the select component only flag. When this flag is true complements must be selected one at a
	 * time, mutually exclusively. When it is false, multiple components can be selected.
	 *
	 * @param selectOne
	 */
	public void setSelectComponentOnly(boolean selectOne)
	{
		this._selectComponentOnly = selectOne;
	}

	/**
	 * Returns the selected components only when "select components only" flag is true.
	 *
	 * @return
	 */
	public ComponentData getSelectedComponent()
	{
		return _selectedComp;
	}

	/**
	 * Returns the category name of the selected category
	 * 
	 * @return
	 */
	public String getSelectedCategory()
	{
		return this._categoryCombo.getText();
	}

	/**
	 * Sets the shell text
	 */
	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		if (_componentTitle != null)
		{
			newShell.setText(_componentTitle);
		}
		else
		{
			newShell.setText(Messages.SelectComponentsDialog_SelectComponents);
		}
	}

	/**
	 * Creates dialog area widgets
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		// set the title
		setTitle(Messages.SelectComponentsDialog_SelectComponents);

		// set the message
		setMessage(Messages.SelectComponentsDialog_SelectComponentToBeAddedToPalette);

		// setup main parent composite
		Composite container = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		container.setLayoutData(data);

		// setup a grouping area for filter widgets
		Group filterGroup = new Group(container, SWT.NONE);
		filterGroup.setText(Messages.AdvancedSettingsDialog_Filter);
		GridData filterGridData = new GridData();
		// The filter group spans both columns of the container's two-column layout.
		filterGridData.horizontalSpan = 2;
		filterGridData.grabExcessHorizontalSpace = true;
		filterGridData.horizontalAlignment = SWT.FILL;
		filterGroup.setLayoutData(filterGridData);

		// create a grid layout w/4 columns
		GridLayout filterLayout = new GridLayout();
		filterLayout.numColumns = 4;
		filterGroup.setLayout(filterLayout);

		this._filterTypeCombo = new Combo(filterGroup, SWT.READ_ONLY);
		_filterTypeCombo
			.add(Messages.AdvancedSettingsDialog_NameStartsWith);
		_filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameEndsWith);
		_filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameContains);
		_filterTypeCombo.select(this.FILTER_NAME_STARTSWITH);

		// create filter input field
		this._filterText = new Text(filterGroup, SWT.BORDER);

		// setup grid data for filter field
		GridData selectComponentTableData = new GridData();
		selectComponentTableData.grabExcessHorizontalSpace = true;
		selectComponentTableData.horizontalAlignment = SWT.FILL;
		_filterText.setLayoutData(selectComponentTableData);
		_filterText.addKeyListener(this._filterTextKeyListener);
		_filterText.addFocusListener(this._focusListener);

		this._filterBtn = new Button(filterGroup, SWT.PUSH);
		_filterBtn
			.setText(Messages.AdvancedSettingsDialog_FilterButtonLable);
		_filterBtn.addSelectionListener(_filterListener);

		this._filterClearBtn = new Button(filterGroup, SWT.PUSH);
		_filterClearBtn
			.setText(Messages.AdvancedSettingsDialog_ClearButtonLabel);
		_filterClearBtn.addSelectionListener(this._filterClearListener);
		_filterClearBtn.setEnabled(false);

		// setup layout with 2 columns
		GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		layout.numColumns = 2;
		container.setLayout(layout);

		// create component label
		Label componentLabel = new Label(container, SWT.NONE);
		componentLabel.setText(Messages.SelectComponentsDialog_Components);

		// setup grid data for component label
		GridData selectComponentLabelData = new GridData();
		selectComponentLabelData.horizontalSpan = 2;
		selectComponentLabelData.grabExcessHorizontalSpace = true;
		selectComponentLabelData.horizontalAlignment = SWT.FILL;
		componentLabel.setLayoutData(selectComponentLabelData);

		// create component table
		_table = new Table(container, SWT.BORDER |
			SWT.FULL_SELECTION | SWT.CHECK);

		// setup grid data for component table
		selectComponentTableData = new GridData();
		selectComponentTableData.horizontalSpan = 1;
		// The table spans two rows, so the select-all and deselect-all buttons stack beside it in
		// the second column.
		selectComponentTableData.verticalSpan = 2;
		selectComponentTableData.grabExcessHorizontalSpace = true;
		selectComponentTableData.horizontalAlignment = SWT.FILL;
		selectComponentTableData.heightHint = 150;
		_table.setLayoutData(selectComponentTableData);

		showComponents(this._componentList);

		// only add "select all and deselect all" button in add menu option
		if (_selectComponentOnly == false)
		{
			// create select all button
			_selectAll = new Button(container, SWT.NONE);
			_selectAll.setText(Messages.SelectComponentsDialog_SelectAll);
			_selectAll.addSelectionListener(_selectAllSelectionListener);

			// setup grid data for select all button
			GridData layoutData = new GridData();
			layoutData.minimumWidth = 400;
			layoutData.horizontalSpan = 1;

			layoutData.horizontalAlignment = SWT.FILL;
			layoutData.verticalAlignment = SWT.BEGINNING;
			_selectAll.setLayoutData(layoutData);

			// create deselect all button
			_deselectAll = new Button(container, SWT.NONE);
			_deselectAll.setText(Messages.SelectComponentsDialog_DeselectAll);
			_deselectAll.addSelectionListener(_deselectAllSelectionListener);

			// setup grid data for deselect all button
			layoutData = new GridData();
			layoutData.horizontalSpan = 1;

			layoutData.horizontalAlignment = SWT.FILL;
			layoutData.verticalAlignment = SWT.BEGINNING;
			_deselectAll.setLayoutData(layoutData);
		}

		// create category combo label
		Label categoryLabel = new Label(container, SWT.NONE);
		categoryLabel.setText(Messages.SelectComponentsDialog_Category);

		// setup grid data for category combo label
		GridData categoryLabelData = new GridData();
		categoryLabelData.horizontalSpan = 2;
		categoryLabelData.grabExcessHorizontalSpace = true;
		categoryLabelData.horizontalAlignment = SWT.FILL;
		categoryLabel.setLayoutData(categoryLabelData);

		// create category combo
		_categoryCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);

		// setup grid data for category combo
		GridData categoryComboData = new GridData();
		categoryComboData.horizontalSpan = 1;
		categoryComboData.grabExcessHorizontalSpace = true;
		categoryComboData.horizontalAlignment = SWT.FILL;
		_categoryCombo.setLayoutData(categoryComboData);
		_categoryCombo.setVisibleItemCount(20);

		getCategories();

		// create new category button
		_newCategory = new Button(container, SWT.PUSH);
		_newCategory.setText(Messages.SelectComponentsDialog_NewCategory);

		// setup grid data for new category button
		GridData layoutData = new GridData();
		layoutData.horizontalSpan = 1;
		layoutData.horizontalAlignment = SWT.FILL;
		layoutData.verticalAlignment = SWT.BEGINNING;
		_newCategory.setLayoutData(layoutData);

		addListeners();
		AAFPlugin.addHelpContext(container, AAFHelpContexts.ADDCOMP);

		// add hover help to all the widgets, if enabled
		if (AAFPlugin.isHoverHelpEnabled())
		{
			_table.setToolTipText(HoverHelpMessages.SelectComponents_Components);
			// select/deselect all buttons only exist when multiple selection is allowed
			if (_selectAll != null)
			{
				_selectAll.setToolTipText(HoverHelpMessages.SelectComponents_SelectAll);
			}
			if (_deselectAll != null)
			{
				_deselectAll.setToolTipText(HoverHelpMessages.SelectComponents_DeselectAll);
			}
			_newCategory.setToolTipText(HoverHelpMessages.SelectComponents_NewCategory);
			_categoryCombo.setToolTipText(HoverHelpMessages.SelectComponents_Category);
			_filterBtn.setToolTipText(HoverHelpMessages.SelectComponents_Filter);
			_filterText.setToolTipText(HoverHelpMessages.SelectComponents_FilterString);
			_filterClearBtn.setToolTipText(HoverHelpMessages.SelectComponents_Clear);
			_filterTypeCombo.setToolTipText(HoverHelpMessages.SelectComponents_FilterType);
		}
		return container;
	}

	/**
	 * Handles button press events
	 */
	@Override
	protected void buttonPressed(int buttonId)
	{
		// check if ok button was pressed
		if (buttonId == IDialogConstants.OK_ID)
		{
			// In single-selection mode the result is the first checked row, which is at most one
			// row given the table listener. It stays null when nothing is checked.
			if (_selectComponentOnly == true)
			{
				boolean selectedCompFound = false;
				for (int i = 0; i < _table.getItemCount() &&
					selectedCompFound == false; ++i)
				{
					TableItem item = _table.getItem(i);
					if (item.getChecked() == true)
					{
						_selectedComp = (ComponentData) item.getData();
						selectedCompFound = true;
					}
				}
			}
			else
			{
				// The checked rows and the category text are read here, before super.buttonPressed
				// closes the dialog and disposes the widgets. The job then runs after the dialog
				// has gone.
				addComponents();
			}

			super.buttonPressed(buttonId);
		}
		else
		{
			super.buttonPressed(buttonId);
		}
	}

	protected SelectionListener _selectAllSelectionListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			TableItem[] items = _table.getItems();
			for (int i = 0; i < items.length; i++)
			{
				items[i].setChecked(true);
			}
			// OK is enabled only when there is at least one row to check.
			if (items.length > 0)
			{
				_ok.setEnabled(true);
			}
		}
	};

	protected SelectionListener _deselectAllSelectionListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			TableItem[] items = _table.getItems();
			for (int i = 0; i < items.length; i++)
			{
				items[i].setChecked(false);
			}
			_ok.setEnabled(false);
		}
	};
	private SelectionListener _filterListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			showComponents(_componentList);
			enableDisableStuff();
		}
	};

	private FocusAdapter _focusListener = new FocusAdapter()
	{
		@Override
		public void focusGained(FocusEvent e)
		{
			super.focusGained(e);
			_filterBtn.getShell().setDefaultButton(_filterBtn);
		}

		@Override
		public void focusLost(FocusEvent e)
		{
			super.focusLost(e);
			Button btn = SelectComponentsDialog.this.getButton(IDialogConstants.OK_ID);
			if (btn != null)
			{
				_filterBtn.getShell().setDefaultButton(btn);
			}
		}
	};

	private SelectionListener _filterClearListener = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			_filterText.setText(""); //$NON-NLS-1$
			showComponents(_componentList);
			enableDisableStuff();
		}
	};

	private KeyListener _filterTextKeyListener = new KeyAdapter()
	{
		@Override
		public void keyPressed(KeyEvent e)
		{
			// Enter runs the filter and selects the text, so the next typing replaces it.
			if (e.keyCode == SWT.CR)
			{
				showComponents(_componentList);
				enableDisableStuff();
				_filterText.selectAll();

			}
		}
	};

	/**
	 * Add listeners for add new category button and the components table
	 */
	protected void addListeners()
	{
		// add listener for add new category button
		_newCategory.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				if (PaletteContents.addCategoryFromDialog())
				{
					// see if new category is added, and if it is, refresh the category combo with
					// new data
					_categoryCombo.removeAll();
					getCategories();

					// select the last item (i.e. newly added category)
					_categoryCombo.select(_categoryCombo.getItemCount() - 1);
				}
			}
		});

		// add listener for component selection
		_table.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				// if selection of a single component is enabled, unselect other components
				if (_selectComponentOnly == true)
				{
					TableItem item = (TableItem) event.item;
					if (item.getData() != _selectedComp)
					{
						// unselect other items
						for (int i = 0; i < _table.getItemCount(); ++i)
						{
							TableItem tabItem = _table.getItem(i);
							if (tabItem.getData() == _selectedComp)
							{
								tabItem.setChecked(false);
							}
						}

						// update current selection
						item.setChecked(true);
						_selectedComp = (ComponentData) item.getData();
					}
					else
					{
						item.setChecked(false);
						_selectedComp = null;
					}
				}

				// possibly enable/disable ok button
				enableOkButton();
			}
		});

		// give meaningful tooltip message for table items
		_table.addListener(SWT.MouseHover, new Listener()
		{
			public void handleEvent(Event event)
			{
				// Each hovered component replaces the table tooltip with its own description. This
				// also replaces the hover-help tooltip set on the table.
				TableItem item = _table.getItem(new Point(event.x, event.y));
				if (item != null && (item.getData() instanceof ComponentData))
				{
					_table.setToolTipText(NLUtil
						.getCurrentLanguageValue(((ComponentData) item.getData())
							.getDescriptions()));
				}
			}
		});
	}

	/**
	 * Populates the category combo with available categories
	 */
	protected void getCategories()
	{
		final String[] categories = PaletteContents.getCategories();

		// current selection index
		int currentSelectionIndex = -1;

		for (int i = 0; i < categories.length; i++)
		{
			_categoryCombo.add(categories[i]);

			// if the category name matches the currently selected category name, set the selection
			// to this item
			if (categories[i].equalsIgnoreCase(_categoryName))
			{
				currentSelectionIndex = i;
			}
		}

		// if user has not selected a category, select the first one. Otherwise, select the user's
		// previous selection
		if (currentSelectionIndex != -1)
		{
			_categoryCombo.select(currentSelectionIndex);
		}
		else
		{
			// With no match the first category is chosen. When there are no categories the combo
			// stays empty.
			_categoryCombo.select(0);
		}
	}

	/**
	 * Shows list of component in the table
	 *
	 * @param componentList
	 */
	protected void showComponents(List componentList)
	{
		// sort in alphabetical order
		Collections.sort(componentList);

		// Rebuilding the table drops every check mark. Each filter run or clear therefore unchecks
		// everything, even rows that still match.
		_table.removeAll();
		_selectedComp = null;

		// filter
		boolean filtering = false;
		String filter = this._filterText.getText();
		if (filter != null && filter.length() != 0)
		{
			filtering = true;
			filter = filter.toLowerCase();
		}

		for (int i = 0; i < componentList.size(); i++)
		{
			final ComponentData data = (ComponentData) componentList.get(i);

			String name = NLUtil.getCurrentLanguageValue(data.getNames());

			if (!filtering || matchesFilter(filter, name))
			{

				TableItem item = new TableItem(_table, SWT.NONE);
				item.setText(name);
				item.setData(data);
			}

		}

		// automatically select component and update buttons accordingly if only one component is
		// found
		if (componentList.size() == 1 && _table.getItemCount() == 1)
		{
			TableItem item = _table.getItems()[0];
			item.setChecked(true);
		}
		enableOkButton();
	}

	/**
	 * Adds the given components to the palette in a background job. Palette changes and error
	 * dialogs are passed to the UI thread.
	 */
	private class AddComponentJob extends CAEModalJob
	{
		private List _components;
		private String _categoryName;

		public AddComponentJob(List components, String categoryName)
		{
			super(Messages.Job_AddingComponent);

			_components = components;
			_categoryName = categoryName;
		}

		protected IStatus runWithDialog(IProgressMonitor monitor)
		{
			// Each component is worth 3 units of work. The local path reports all 3 at once, while
			// the portal path reports 1 itself and passes the monitor on to createPortlet.
			monitor.beginTask(Messages.Job_AddingComponent, _components.size() * 3);
			// An empty list finishes at once with OK and reaches neither provisioning nor the
			// palette.
			if (_components.size() <= 0)
			{
				monitor.done();
				return Status.OK_STATUS;
			}
			else
			{
				monitor.setTaskName(Messages.Job_AddingComponent);
			}
			// Components are provisioned first on any server type other than LOCAL. A failure is
			// reported, but the components are still added afterwards.
			if (!AAFPlugin.getEditModeController().getServerType().equals(ServerType.LOCAL))
			{
				if (!ComponentProvisioner.provisionComponents(_components))
				{
					displayErrorInUiThread(Messages.provisioningFailed, LogMessages.err_Provisioning_provisioningFailed);
					logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", //$NON-NLS-1$
							LogMessages.err_Provisioning_provisioningFailed);
				}
			}
			for (ComponentData comp : (List<ComponentData>) _components)
			{
				// for portal we also need to create the portlet out of the selected service
				if (AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL &&
						_componentType != ServerType.PORTAL)
				{
					// Null entries are skipped on this path only. The other branch passes them on
					// to addPaletteComponent.
					if (comp != null)
					{
						monitor.setTaskName(Messages.NsfCompGen_creatingComponent);
						monitor.subTask(Messages.NsfCompGen_fetchWSDL);
						File[] wsdlFiles = _componentProvider
								.getWSDLForComponent(comp);
						monitor.worked(1);
						try
						{
							// If the server adaptor cannot create components, nothing is added for
							// this component and no error is shown.
							if (AAFPlugin.getEditModeController().getServerAdaptor() instanceof IComponentCreator)
							{
								List ret = ((IComponentCreator) AAFPlugin
										.getEditModeController().getServerAdaptor())
										.createPortlet(wsdlFiles, comp, _categoryName, monitor);
								// Only the first returned component is added to the palette.
								if (ret != null && ret.size() != 0 && ret.get(0) != null)
								{
									addPaletteComponent((ComponentData) ret.get(0), _categoryName);
								}
							}
						}
						catch (ServerAdaptorException e)
						{
							displayErrorInUiThread(Messages.CompositeApplicationEditor,
									LogMessages.err_ComponentManager_GeneralError + "\n"
											+ e.getLocalizedMessage());
							logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", //$NON-NLS-1$
									LogMessages.err_ComponentManager_GeneralError, e);
							// The first adaptor failure stops the remaining components. Those
							// already queued for the palette stay queued.
							return Status.CANCEL_STATUS;

						}
					}
				}
				else
				{
					monitor.setTaskName(Messages.Job_AddingComponent);
					addPaletteComponent(comp, _categoryName);
					monitor.worked(3);
				}
			}
			monitor.done();
			return Status.OK_STATUS;
		}
	}

	/**
	 * Displays an error dialog in the UI thread.
	 */
	private void displayErrorInUiThread(final String title, final String message)
	{
		Runnable showError = new Runnable()
		{
			public void run()
			{
				MessageDialog.openError(
					AAFWindowAdvisor.s_activeWindow.getShell(), title, message);
			}
		};
		// The job runs off the UI thread, so the dialog must be opened through the display.
		PlatformUI.getWorkbench().getDisplay().asyncExec(showError);
	}

	/**
	 * Adds component to the palette.
	 *
	 * @param data
	 *            The component data to add.
	 */
	private void addPaletteComponent(final ComponentData data, final String category)
	{
		Runnable addComponent = new Runnable()
		{
			public void run()
			{
				PaletteContents.addComponent(data, category);
			}
		};
		// PaletteContents is changed on the UI thread, because this is called from the background
		// job.
		PlatformUI.getWorkbench().getDisplay().asyncExec(addComponent);
	}

	/**
	 * Adds selected components to the palette, shows a progress monitor
	 */
	protected void addComponents()
	{
		// gather data
		List componentsToBeAdded = new ArrayList();
		for (int i = 0; i < _table.getItemCount(); ++i)
		{
			if (_table.getItem(i).getChecked())
			{
				// Only rows shown under the current filter can be checked, because rebuilding the
				// table clears hidden rows.
				componentsToBeAdded.add(_table.getItem(i).getData());
			}
		}

		// add components in a new thread/job
		AddComponentJob job = new AddComponentJob(componentsToBeAdded,
			this._categoryCombo.getText());
		job.schedule();
	}

	/**
	 * Returns whether source passes the current filter type. The caller must pass filter already
	 * lower-cased, because only source is lower-cased here. String.matches must match the whole
	 * name, so the ".*" on the open side is what turns it into starts-with, ends-with or contains.
	 * For example, with filter "mail", starts-with builds \Qmail\E.* and matches "mail box" but
	 * not "my mail".
	 */
	private boolean matchesFilter(String filter, String source)
	{
		if (filter == null || filter.length() == 0)
		{
			return true;
		}

		String regex;

		String sourceLC = source.toLowerCase();

		int selectedFilterType = this._filterTypeCombo.getSelectionIndex();

		// the filter text is matched literally
		String quotedFilter = Pattern.quote(filter);

		// These case labels work because the FILTER_NAME_* fields are final ints set from
		// constants. Their values must stay equal to the order in which the three entries are
		// added to _filterTypeCombo.
		switch (selectedFilterType)
		{
			case FILTER_NAME_STARTSWITH:
				regex = quotedFilter + ".*";
				break;
			case FILTER_NAME_ENDSWITH:
				regex = ".*" + quotedFilter;
				break;
			case FILTER_NAME_CONTAINS:
				regex = ".*" + quotedFilter + ".*";
				break;
			default:
				regex = ".*";
		}

		boolean bMatch = false;
		switch (selectedFilterType)
		{
			case FILTER_NAME_STARTSWITH:
			case FILTER_NAME_ENDSWITH:
			case FILTER_NAME_CONTAINS:
				if (sourceLC != null)
					bMatch = sourceLC.matches(regex);
		}

		return bMatch;
	}

	/**
	 * The clear button is enabled only when the filter field has text. It is refreshed after
	 * filter, clear or Enter, not on every keystroke.
	 */
	private void enableDisableStuff()
	{
		String filterStr = this._filterText.getText();

		boolean hasString = filterStr != null && filterStr.length() != 0;

		this._filterClearBtn.setEnabled(hasString);
	}

}
