/*
 * Builds a resizable dialog that loads the page tree under the root page item, with each page's
 * components, into a checkable tree of page, component and property nodes. The user narrows that
 * tree with a name or value filter, checks property nodes, rewrites the checked values with a
 * regular-expression replace and can also edit a value in place. createDialogArea wires the
 * widgets and builds the node tree once through recursePages. The filter, the check-state
 * listener, the Apply button and FnrCellEditor all change node state in place through the shared
 * _viewer. okPressed then hands that tree to save and asks the edit mode controller to save and
 * refresh.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.navigator.PageManagerPageItem;
import com.ibm.rcp.aaf.properties.fnr.PrefTreeContentProvider;
import com.ibm.rcp.aaf.properties.fnr.PrefTreeNode;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Dialog that shows the page and component preferences as a checkable tree, lets the user filter them by name or
 * value, and applies a regular expression replacement to the values of the checked properties.
 */
public class FindAndReplaceDialog extends TitleAreaDialog implements IColumnCustomizer
{
    private Logger logger = Logger.getLogger(FindAndReplaceDialog.class.getPackage().getName());
    private static final String CLAZZ = FindAndReplaceDialog.class.getName();

    /**
     * GridData style flags that make a control take the spare width of its grid cell; the filter
     * and replace groups and their text fields all use them.
     */
    private int FILL_HORZ = GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL;
    private CheckboxTreeViewer _viewer;
    private Image _page;
    private Image _component;
    private Image _properties;
    /**
     * Tree item that was selected the last time FnrCellEditor.canEdit ran; canEdit compares it
     * with the current selection so that editing needs a second click on the same row.
     */
    public TreeItem _previousSelection = null;
    /**
     * Default pattern for the replace field; it matches any non-empty value as a whole, so Apply
     * replaces the entire value with the "with" text.
     */
    private static final String DEFAULT_REPLACE = ".+";
    /**
     * Field initializers run after the superclass constructor, so the controller and its page and
     * component managers are fetched once per dialog instance and reused by recursePages.
     */
    private IEditModeController emc = AAFPlugin.getEditModeController();
    private IPageManager pm = emc.getPageManager();
    private IComponentManager cm = emc.getComponentManager();
    private Button btnFilterGo;
    private Button btnChangeGo;

    public FindAndReplaceDialog(Shell shell)
    {
		super(shell);

		logger.entering(CLAZZ, "FindAndReplaceDialog", shell); // $NON-NLS-1$
		logger.exiting(CLAZZ, "FindAndReplaceDialog"); // $NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void create()
	{
		logger.entering(CLAZZ, "create"); // $NON-NLS-1$
		// The icons must exist before super.create builds the contents, because the name column's
		// label provider returns these images when the tree first renders.
		_page = AAFPlugin.getImageDescriptor("resources/page.gif").createImage(); // $NON-NLS-1$
		_component = AAFPlugin.getImageDescriptor("resources/component.gif").createImage(); // $NON-NLS-1$
		_properties = AAFPlugin.getImageDescriptor("resources/properties.gif").createImage(); // $NON-NLS-1$

		// Adds resizing to the inherited shell style; this has to happen before super.create opens
		// the shell, or the flag has no effect.
		setShellStyle(getShellStyle() | SWT.RESIZE); // $NON-NLS-1$
		super.create();
		// The images belong to this dialog, so they are disposed exactly once, when the shell goes
		// away, whether the dialog ended by OK or by Cancel.
		getShell().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e)
			{
				_page.dispose();
				_component.dispose();
				_properties.dispose();
			}
		});
		logger.exiting(CLAZZ, "create"); // $NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	protected Control createContents(Composite parent)
	{
		logger.entering(CLAZZ, "createContents", parent); // $NON-NLS-1$

		Control contents = super.createContents(parent);

		setMessage(Messages.FindAndReplace_message); // $NON-NLS-1$
		setTitle(Messages.FindAndReplace_title); // $NON-NLS-1$

		AAFPlugin.addHelpContext(parent, AAFHelpContexts.UPDATEPROP);

		logger.exiting(CLAZZ, "createContents", contents); // $NON-NLS-1$

		return contents;
	}

	/**
	 * {@inheritDoc}
	 */
	protected Control createDialogArea(Composite parent)
	{
		logger.entering(CLAZZ, "createDialogArea", parent); // $NON-NLS-1$

		Composite totalComposite = new Composite(parent, SWT.NONE);

		GridData layoutData = new GridData(GridData.FILL_BOTH);

		totalComposite.setLayout(new GridLayout());
		totalComposite.setLayoutData(layoutData);

		final ScrolledComposite sComposite = new ScrolledComposite(totalComposite, SWT.H_SCROLL | SWT.V_SCROLL);

		GridData layoutData1 = new GridData(GridData.FILL_BOTH);
		sComposite.setLayoutData(layoutData1);

		final Composite composite = new Composite(sComposite, SWT.NONE);
		composite.setLayout(new GridLayout());

		sComposite.setExpandHorizontal(true);
		sComposite.setExpandVertical(true);
		sComposite.setContent(composite);
		sComposite.addControlListener(new ControlListener() {
			public void controlResized(ControlEvent event)
			{
				// Sets the minimum height to the content's current height, so the scrolled
				// composite shows a vertical scroll bar instead of squeezing the content when the
				// dialog is made smaller than that.
				sComposite.setMinHeight(composite.getSize().y);
				sComposite.getParent().layout();
			}

			public void controlMoved(ControlEvent event)
			{
			}
		});

		Group filterGrp = new Group(composite, SWT.NONE);
		filterGrp.setText(Messages.FindAndReplace_filter); // $NON-NLS-1$
		filterGrp.setLayout(new GridLayout(4, false)); // $NON-NLS-1$
		filterGrp.setLayoutData(new GridData(FILL_HORZ)); // $NON-NLS-1$

		// Index 0 filters on the preference name and index 1 on its value; the filter's switch
		// treats any index other than 1 as a name filter.
		final Combo filterCombo = new Combo(filterGrp, SWT.NONE);
		filterCombo.add(Messages.FindAndReplace_PrefNameContains); // $NON-NLS-1$
		filterCombo.add(Messages.FindAndReplace_PrefValueContains); // $NON-NLS-1$
		filterCombo.select(0);

		// A lone "*" is the "no filter" text; the filter turns it into an empty string, which lets
		// every property node through.
		final Text txtPref = new Text(filterGrp, SWT.BORDER);
		txtPref.setText("*"); // $NON-NLS-1$
		txtPref.setLayoutData(new GridData(FILL_HORZ)); // $NON-NLS-1$

		btnFilterGo = new Button(filterGrp, SWT.PUSH);
		btnFilterGo.setText(Messages.FindAndReplace_go); // $NON-NLS-1$
		btnFilterGo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e)
			{
				// Collects the property nodes that pass the filter while the viewer evaluates it,
				// so they can be checked afterwards; a node may be added more than once, which
				// only repeats a harmless setChecked.
				List checkers = new ArrayList();
				final int nvOption = filterCombo.getSelectionIndex();
				if (_viewer != null)
				{
					// Only one filter is active at a time, so the previous one is removed before
					// the new one is added.
					_viewer.resetFilters();
					_viewer.addFilter(new ViewerFilter() {
						public boolean select(Viewer viewer, Object parentElement, Object element)
						{
							// The text is read on every select call rather than once, so it always
							// reflects the field's current content when the viewer re-filters.
							String filterText = txtPref.getText().toLowerCase();
							if (filterText.equals("*")) //$NON-NLS-1$
								filterText = ""; //$NON-NLS-1$
							if (element instanceof PrefTreeNode)
							{
								PrefTreeNode node = (PrefTreeNode) element;
								// property node
								if (1 == node.getNodeType())
								{
									// Property nodes pass unconditionally when the filter is
									// empty; otherwise the lowercased name or value must contain
									// the filter text.
									if ("".equals(filterText)) //$NON-NLS-1$
										return true;
									String values = null;
									switch (nvOption)
									{
									case 1:
										values = node.getValues();
										break;
									default:
										values = node.getName();
										break;
									}
									// The filter text is placed between ".*" wildcards and used as
									// a regular expression, so it is a pattern fragment, not a
									// literal: for example "port" matches the value "ServerPort",
									// and "p.rt" would match "part" as well.
									if (values != null && values.toLowerCase().matches(".*" + filterText.toLowerCase() + ".*")) //$NON-NLS-1$ //$NON-NLS-2$
									{
										checkers.add(node);
										return true;
									}
									else
									{
										return false;
									}
								}
								else if (node.isRoot())
								{
									return true;
								}
								else
								{
									// A page or component node stays visible only if some
									// descendant's name or value matches; otherwise its whole
									// subtree is hidden.
									return checkChildren(node.getChildrenArray(), filterText);
								}
							}
							return false;
						}

						// Depth-first search that returns true at the first child, at any depth,
						// whose name or value contains the filter text; unlike select, it has no
						// empty-text shortcut, but ".*.*" matches any non-null string anyway.
						private boolean checkChildren(Object[] children, String filterText)
						{
							for (int i = 0; i < children.length; i++)
							{
								if (children[i] instanceof PrefTreeNode)
								{
									PrefTreeNode node = (PrefTreeNode) children[i];
									String values = null;
									switch (nvOption)
									{
									case 1:
										values = node.getValues();
										break;
									default:
										values = node.getName();
										break;
									}
									if (values != null && values.toLowerCase().matches(".*" + filterText.toLowerCase() + ".*")) //$NON-NLS-1$ //$NON-NLS-2$
									{
										return true;
									}
									if (node.hasChildren() && checkChildren(node.getChildrenArray(), filterText))
									{
										return true;
									}
								}
							}
							return false;
						}
					});
					// Expanding everything makes the viewer evaluate the filter for every nested
					// node, which is how checkers gets filled with matches below collapsed
					// branches.
					_viewer.expandAll();
				}

				// The old checks are cleared first, so after filtering exactly the matching
				// property nodes gathered in checkers are checked and nothing else.
				Object[] checkedElements = _viewer.getCheckedElements();
				for (int i = 0; i < checkedElements.length; i++)
				{
					_viewer.setChecked(checkedElements[i], false);
				}
				for (Iterator iter = checkers.iterator(); iter.hasNext();)
				{
					PrefTreeNode checkedNode = (PrefTreeNode) iter.next();
					_viewer.setChecked(checkedNode, true);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});

		Button clear = new Button(filterGrp, SWT.PUSH);
		clear.setText(Messages.FindAndReplace_clear1); // $NON-NLS-1$
		clear.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e)
			{
				if (_viewer != null)
				{
					// Removing the filter and all checks returns the tree to its initial state
					// before the filter text is reset to "*".
					_viewer.resetFilters();
					_viewer.setCheckedElements(new Object[0]);
					_viewer.expandAll();
				}
				txtPref.setText("*"); // $NON-NLS-1$
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});

		// SINGLE selection keeps exactly one selected item, which FnrCellEditor.canEdit relies on
		// when it reads the first entry of the selection.
		_viewer = new CheckboxTreeViewer(composite, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);

		TextCellEditor textEditor = new TextCellEditor(_viewer.getTree());
		_viewer.setCellEditors(new CellEditor[] { null, textEditor });
		// Checking or unchecking any node applies the same state to its whole subtree; for
		// example, checking a page checks its components, their properties and all sub-pages.
		_viewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event)
			{
				recurseToggleCheck((PrefTreeNode) event.getElement(), event.getChecked());
			}

			private void recurseToggleCheck(PrefTreeNode node, boolean state)
			{
				_viewer.setChecked(node, state);
				if (node.hasChildren())
				{
					Object[] children = node.getChildrenArray();
					for (int i = 0; i < children.length; i++)
					{
						recurseToggleCheck((PrefTreeNode) children[i], state);
					}
				}
			}
		});

		Tree tree = _viewer.getTree();
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 150;
		tree.setLayoutData(gridData);

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		// The header context menu opens a column customizer that calls back into this dialog,
		// which implements IColumnCustomizer through setColumnInfo.
		ColumnUtil.addMenu(tree, new CustomizeColumnsAction(this, tree, false, false));

		// Name Column
		TreeViewerColumn treeColumn1 = new TreeViewerColumn(_viewer, SWT.NONE);
		treeColumn1.getColumn().setWidth(400);
		treeColumn1.getColumn().setMoveable(true);
		treeColumn1.getColumn().setText(Messages.FindAndReplace_name); // $NON-NLS-1$
		treeColumn1.getColumn().setAlignment(SWT.LEFT);
		// Node type 0 is a page, 1 a property and 2 a component; other types show no icon.
		treeColumn1.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element)
			{
				if (element instanceof PrefTreeNode)
				{
					return ((PrefTreeNode) element).getName();
				}
				else
				{
					return "UNKNOWN"; //$NON-NLS-1$
				}
			}

			public Image getImage(Object element)
			{
				if (element instanceof PrefTreeNode)
				{
					switch (((PrefTreeNode) element).getNodeType())
					{
					case 0: // page node
						return _page;
					case 1: // property node
						return _properties;
					case 2: // component node
						return _component;
					}
				}
				return null;
			}
		});

		// Value Column
		TreeViewerColumn treeColumn2 = new TreeViewerColumn(_viewer, SWT.NONE);
		treeColumn2.getColumn().setWidth(200);
		treeColumn2.getColumn().setMoveable(true);
		treeColumn2.getColumn().setText(Messages.FindAndReplace_value); // $NON-NLS-1$
		treeColumn2.getColumn().setAlignment(SWT.LEFT);
		// Only this value column is editable, and FnrCellEditor decides per click whether editing
		// may start.
		treeColumn2.setEditingSupport(new FnrCellEditor(_viewer, 1));

		treeColumn2.setLabelProvider(new ColumnLabelProvider() {
			public String getText(Object element)
			{
				if (element instanceof PrefTreeNode)
				{
					PrefTreeNode node = (PrefTreeNode) element;
					// property node
					if (1 == node.getNodeType())
					{
						// Only property nodes have a value to show; page and component rows leave
						// this column empty.
						return node.getValues().toString();
					}
				}

				return ""; //$NON-NLS-1$
			}
		});

		_viewer.setContentProvider(new PrefTreeContentProvider());
		// The whole page hierarchy is built before it is set as input; the input is a one-element
		// array holding the root node, which is the shape save later walks.
		PrefTreeNode root = recursePages(null, pm.getRootPageItem());
		_viewer.setInput(new Object[] { root });
		// Stored column widths, if any, override the default 400 and 200 pixel widths set above;
		// they are applied after the columns exist.
		setColumnInfo(ColumnUtil.loadTableState(_viewer.getTree(), CLAZZ));

		Group replaceGrp = new Group(composite, SWT.NONE);
		replaceGrp.setText(Messages.FindAndReplace_replaceGrp); // $NON-NLS-1$
		replaceGrp.setLayout(new GridLayout(4, false));
		replaceGrp.setLayoutData(new GridData(FILL_HORZ)); // $NON-NLS-1$

		Label replaceLabel = new Label(replaceGrp, SWT.NONE);
		replaceLabel.setText(Messages.FindAndReplace_replace); // $NON-NLS-1$
		final Text txtCReplace = new Text(replaceGrp, SWT.BORDER);
		txtCReplace.setText(DEFAULT_REPLACE); // $NON-NLS-1$
		txtCReplace.setLayoutData(new GridData(FILL_HORZ));

		Label withLabel = new Label(replaceGrp, SWT.NONE);
		withLabel.setText(Messages.FindAndReplace_with); // $NON-NLS-1$
		final Text txtCComp = new Text(replaceGrp, SWT.BORDER);
		txtCComp.setLayoutData(new GridData(FILL_HORZ));

		Composite buttons = new Composite(replaceGrp, SWT.FILL);
		GridData buttonsLayoutData = new GridData(FILL_HORZ);
		buttonsLayoutData.horizontalSpan = 4;
		buttons.setLayoutData(buttonsLayoutData);
		buttons.setLayout(new GridLayout(2, false));

		btnChangeGo = new Button(buttons, SWT.PUSH);
		btnChangeGo.setText(Messages.FindAndReplace_apply); // $NON-NLS-1$
		// Apply stays disabled while the replace pattern is empty and is enabled again as soon as
		// it has any text.
		txtCReplace.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent modifyEvent)
			{
				if (((Text) modifyEvent.widget).getText().equals("") == true) { //$NON-NLS-1$
					btnChangeGo.setEnabled(false);
				}
				else
				{
					btnChangeGo.setEnabled(true);
				}
			}
		});
		btnChangeGo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e)
			{
				// Each checked property node's value is rewritten with String.replaceAll, so the
				// replace text is a regular expression and "$" or "\" in the with text are treated
				// as group references or escapes; page and component nodes that are checked are
				// skipped.
				if (_viewer != null)
				{
					Object[] checkedElements = _viewer.getCheckedElements();
					for (int i = 0; i < checkedElements.length; i++)
					{
						if (checkedElements[i] instanceof PrefTreeNode)
						{
							PrefTreeNode checkedNode = (PrefTreeNode) checkedElements[i];
							// property node
							if (checkedNode.getNodeType() == 1)
							{
								String replace = txtCReplace.getText(); // $NON-NLS-1$
								String compWith = txtCComp.getText();
								// Example: with the default ".+" and a with text of "9090", the
								// value "8080" becomes "9090"; with pattern "80" and with text
								// "90", "8080" becomes "9090". The change is made only on the node
								// and is written out by save when OK is pressed.
								checkedNode.setValues(checkedNode.getValues().replaceAll(replace, compWith));
								// Refreshing the parent redraws the changed row in its value
								// column.
								_viewer.refresh(checkedNode.getParent());
							}
						}
					}

				}
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}
		});
		GridData gridData1 = new GridData(FILL_HORZ);
		gridData1.horizontalAlignment = GridData.END;
		btnChangeGo.setLayoutData(gridData1);

		Button clear2 = new Button(buttons, SWT.PUSH);
		clear2.setText(Messages.FindAndReplace_clear2); // $NON-NLS-1$
		clear2.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e)
			{
				txtCReplace.setText(DEFAULT_REPLACE); // $NON-NLS-1$
				txtCComp.setText(""); //$NON-NLS-1$
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});

		if (AAFPlugin.isHoverHelpEnabled())
		{
			filterCombo.setToolTipText(HoverHelpMessages.FNR_FilterType);
			txtPref.setToolTipText(HoverHelpMessages.FNR_FilterText);
			btnFilterGo.setToolTipText(HoverHelpMessages.FNR_FilterButton);
			clear.setToolTipText(HoverHelpMessages.FNR_FilterClear);
			_viewer.getTree().setToolTipText(HoverHelpMessages.FNR_Tree);
			txtCReplace.setToolTipText(HoverHelpMessages.FNR_ReplaceText);
			txtCComp.setToolTipText(HoverHelpMessages.FNR_WithText);
			btnChangeGo.setToolTipText(HoverHelpMessages.FNR_ReplaceApply);
			clear2.setToolTipText(HoverHelpMessages.FNR_FilterClear);
		}

		// The focus listeners change the shell's default button, so pressing Enter runs Go while
		// the filter text has focus and Apply while either replace field has focus.
		txtPref.addFocusListener(filterAreaFocusListenr);
		txtCReplace.addFocusListener(replaceAreaFocusListenr);
		txtCComp.addFocusListener(replaceAreaFocusListenr);

		// The filter text starts with focus and its "*" selected, so typing replaces it at once.
		txtPref.selectAll();
		txtPref.forceFocus();

		logger.exiting(CLAZZ, "createDialogArea", totalComposite); //$NON-NLS-1$

		return totalComposite;
	}

    /**
     * While the filter text has focus, its Go button is the default button.
     */
    private FocusAdapter filterAreaFocusListenr = new FocusAdapter() {

        @Override
        public void focusGained(FocusEvent e) {
            logger.entering(CLAZZ, "filterAreaFocusListenr.focusGained", e); //$NON-NLS-1$
            super.focusGained(e);
            btnFilterGo.getShell().setDefaultButton(btnFilterGo);
            logger.exiting(CLAZZ, "filterAreaFocusListenr.focusGained"); //$NON-NLS-1$
        }

    };

    private FocusAdapter replaceAreaFocusListenr = new FocusAdapter() {

        @Override
        public void focusGained(FocusEvent e) {
            logger.entering(CLAZZ, "replaceAreaFocusListenr.focusGained", e); //$NON-NLS-1$
            super.focusGained(e);
            btnChangeGo.getShell().setDefaultButton(btnChangeGo);
            logger.exiting(CLAZZ, "replaceAreaFocusListenr.focusGained"); //$NON-NLS-1$
        }

        @Override
        public void focusLost(FocusEvent e) {
            logger.entering(CLAZZ, "replaceAreaFocusListenr.focusLost", e); //$NON-NLS-1$
            // Leaving either replace field gives the default button back to the filter's Go
            // button.
            btnFilterGo.getShell().setDefaultButton(btnFilterGo);
            logger.exiting(CLAZZ, "replaceAreaFocusListenr.focusLost"); //$NON-NLS-1$
        }
    };

	/**
	 * {@inheritDoc}
	 */
	protected void configureShell(Shell newShell)
	{
		logger.entering(CLAZZ, "configureShell", newShell); // $NON-NLS-1$

		super.configureShell(newShell);
		newShell.setText(Messages.FindAndReplace_title); // $NON-NLS-1$

		logger.exiting(CLAZZ, "configureShell"); // $NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	protected void okPressed()
	{
		logger.entering(CLAZZ, "okPressed"); // $NON-NLS-1$

		// The column widths are stored only when OK is pressed, under this class's name, and are
		// read again by loadTableState the next time the dialog opens.
		ColumnUtil.saveTableState(_viewer.getTree(), CLAZZ);
		// The node tree is written back before saveAndRefresh, so the controller saves and
		// refreshes with the edited preferences in place; super.okPressed closes the dialog last.
		save((Object[]) _viewer.getInput());
		AAFPlugin.getEditModeController().saveAndRefresh();
		super.okPressed();

		logger.exiting(CLAZZ, "okPressed"); // $NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	protected void cancelPressed()
	{
		logger.entering(CLAZZ, "cancelPressed"); // $NON-NLS-1$

		super.cancelPressed();

		logger.exiting(CLAZZ, "cancelPressed"); // $NON-NLS-1$
	}

	/**
	 * Walks the given nodes: a page node updates its own preference manager's topology and then
	 * recurses into its children, which can be components or sub-pages; a component node writes
	 * its preference list back to the component manager under its entity id. Property nodes match
	 * no case and are skipped here.
	 */
	private void save(Object[] input)
	{
		logger.entering(CLAZZ, "save", input); // $NON-NLS-1$
		IComponentManager cm = AAFPlugin.getEditModeController().getComponentManager();
		for (int i = 0; i < input.length; i++)
		{
			Object root = input[i];
			if (root instanceof PrefTreeNode)
			{
				PrefTreeNode rootNode = (PrefTreeNode) root;

				switch (rootNode.getNodeType())
				{
				case 0: // page node
					rootNode.getCompPrefMan().updateTopology(true);
					// The children array is passed to save once for each child, so a page with
					// three children has its whole child list saved three times.
					for (int j = 0; j < rootNode.getChildrenArray().length; j++)
					{
						save(rootNode.getChildrenArray());
					}
					break;
				case 2: // component node
					cm.setComponentAttrList(rootNode.getCompPrefMan().getPreferences(), rootNode.getCompPrefMan()
							.getEntId());
					break;
				}
			}
		}
		logger.exiting(CLAZZ, "save"); // $NON-NLS-1$
	}

	/**
	 * Builds one page node from the page's attributes, adds one component node for each component
	 * on the page, then appends the sub-pages in order through recursion; so under a page, its
	 * components always come before its child pages.
	 */
	private PrefTreeNode recursePages(PrefTreeNode parentNode, PageManagerPageItem modelRootPage)
	{
		logger.entering(CLAZZ, "recursePages", new Object[] { parentNode, modelRootPage }); // $NON-NLS-1$

		PrefTreeNode root;

		// Page-level preferences are wrapped with a null id, unlike component managers, which
		// carry the component id that save passes to setComponentAttrList.
		ComponentPreferenceManager pageNode = new ComponentPreferenceManager(
				pm.getPageAttributes(modelRootPage.getId()), null);
		root = PrefTreeNode.createPageNode(parentNode, modelRootPage.getName(), pageNode);
		List<String> components = (List<String>) pm.getComponentsOnPage(modelRootPage.getId());
		for (String components2 : components)
		{
			List compProps = cm.getComponentAttrList(components2);
			ComponentPreferenceManager modelNode = new ComponentPreferenceManager(compProps, components2);
			root.addChild(PrefTreeNode.createComponentNode(root,
					cm.getComponentName(components2, NLUtil.getCurrentLangCode()), modelNode));
		}

		for (int i = 0; i < modelRootPage.getChildren().length; i++)
		{
			root.addChild(recursePages(root, modelRootPage.getChildren()[i]));
		}

		logger.exiting(CLAZZ, "recursePages", root); // $NON-NLS-1$

		return root;
	}
	
	/**
	 * Editing support for one tree column: column 1 gets a text editor, while any other column
	 * index gets no editor.
	 */
	class FnrCellEditor extends EditingSupport
	{
		private CellEditor _editor;
		private int _column;

		public FnrCellEditor(CheckboxTreeViewer viewer, int column)
		{
			super(viewer);
			logger.entering(CLAZZ, "FnrCellEditor", new Object[] { viewer, new Integer(column) }); // $NON-NLS-1$

			_column = column;

			switch (_column)
			{
			case 1:
					_editor = new TextCellEditor(viewer.getTree());
					break;
				default:
					_editor = null;
			}

			logger.exiting(CLAZZ, "FnrCellEditor"); // $NON-NLS-1$
		}

		/**
		 * Editing needs two consecutive clicks on the same row: the first click only records the
		 * row in _previousSelection and returns false; the second click on that row returns true
		 * if it is a property node. For example, clicking a property row once selects it, and
		 * clicking it again opens the editor.
		 */
		protected boolean canEdit(Object element)
		{
			logger.entering(CLAZZ, "FnrCellEditor.canEdit", new Object[] { element }); // $NON-NLS-1$

			final TreeItem[] selection = _viewer.getTree().getSelection();
			TreeItem thisSelection = selection[0];

			// The current selection is recorded on every call, so a click on a different row
			// restarts the two-click sequence from that row.
			if (_previousSelection != null && _previousSelection.equals(thisSelection))
			{
				_previousSelection = _viewer.getTree().getSelection()[0];
				PrefTreeNode node = (PrefTreeNode) _previousSelection.getData();
				// only property nodes are editable
				if (node.getNodeType() != 1)
				{
					logger.exiting(CLAZZ, "FnrCellEditor.canEdit", false); // $NON-NLS-1$
					return false;
				}
				else
				{
					logger.exiting(CLAZZ, "FnrCellEditor.canEdit", true); // $NON-NLS-1$
					return true;
				}
			}
			else
			{
				_previousSelection = _viewer.getTree().getSelection()[0];
				logger.exiting(CLAZZ, "FnrCellEditor.canEdit", false); // $NON-NLS-1$
				return false;
			}
		}

		protected CellEditor getCellEditor(Object element)
		{
			logger.exiting(CLAZZ, "FnrCellEditor.getCellEditor", _editor); // $NON-NLS-1$
			return _editor;
		}

		protected Object getValue(Object element)
		{
			logger.entering(CLAZZ, "FnrCellEditor.getValue", new Object[] { element }); // $NON-NLS-1$
			// The editor starts from the node's current value string.
			String value = ((PrefTreeNode) element).getValues();
			logger.exiting(CLAZZ, "FnrCellEditor.getValue", value); // $NON-NLS-1$
			return value;
		}

		protected void setValue(Object element, Object value)
		{
			logger.entering(CLAZZ, "FnrCellEditor.setValue", new Object[] { element, value }); // $NON-NLS-1$
			((PrefTreeNode) element).setValues(value.toString());
			// The new text is stored on the node at once; refreshing the parent redraws the row,
			// and the change reaches storage only when save runs on OK.
			_viewer.refresh(((PrefTreeNode) element).getParent());
			logger.exiting(CLAZZ, "FnrCellEditor.setValue"); // $NON-NLS-1$
		}

	}

	/**
	 * {@inheritDoc}
	 */
	public void setColumnInfo(TableColumnData table)
	{
		// A null table means no stored state, and the default column widths are kept.
		logger.entering(CLAZZ, "FnrCellEditor.setColumnInfo", new Object[] { table }); // $NON-NLS-1$
		if (table == null)
		{
			return;
		}
		TreeColumn[] allColumns = _viewer.getTree().getColumns();
		for (int i = 0; i < allColumns.length; i++)
		{
			// Widths are stored as strings keyed by column; each column in the tree needs a
			// numeric entry here, since a missing or non-numeric value makes Integer.parseInt
			// throw.
			int width = Integer.parseInt((String) table.getColumnWidths().get(allColumns[i]));
			allColumns[i].setWidth(width);
		}
		logger.exiting(CLAZZ, "FnrCellEditor.setColumnInfo"); // $NON-NLS-1$
	}
}
