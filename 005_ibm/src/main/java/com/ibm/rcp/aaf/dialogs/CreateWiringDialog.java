package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.WireSaveUtil;
import com.ibm.rcp.aaf.navigator.LaunchWiringAction;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.StringUtils;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.wiring.WiringConstants;
import com.ibm.rcp.aaf.wiring.WiringDialogContentProvider;
import com.ibm.rcp.aaf.wiring.WiringDialogLabelProvider;
import com.ibm.rcp.aaf.wiring.WiringDialogSorter;
import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.ToolTip;

/**
 * A dialog with controls to create wiring between a source component and any
 * of the target components on the page.
 * Once this dialog is opened, a user can choose any of the properties from the source
 * component on the source combo, any of the target components on the page and their
 * actions in the Target combos and clicking 'Add Wire' button to add a wire.
 */
public class CreateWiringDialog extends TitleAreaDialog implements IColumnCustomizer {
    private static final String SETTINGS_SECTION = "CreateNewWire";
    private static final String COLUMN_ORDER = "ColumnOrder";
    private static final String COLUMN_WIDTH = "ColumnWidths";
    private static final String SORT_COLUMN = "SortColumn";
    private static final String SORT_DIRECTION = "SortDirection";
    private static final String IS_TABLE_EXPANDED = "isTableExpanded";
    private static final String WIRING_TABLE_EXPANDED_Y = "wiringTableY";

    /**
     * Identity order for the four wires-table columns, used when no order has been saved.
     */
    private static final int[] DEFAULT_ORDER =
        new int[] {0, 1, 2, 3};

    static final String PROPERTY_WIRE = "wire";

  static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; 

    static final String CAXML_COMPONENT_MAXIMIZED = "com.ibm.rcp.aaf.wiring.comp.maximized";
    static final String CAXML_COMPONENT_COLLAPSED = "com.ibm.rcp.aaf.wiring.comp.collapsed";

    /** Package identifier: "com.ibm.rcp.aaf.dialogs" */
    public static final String PACKAGE = "com.ibm.rcp.aaf.dialogs";

    private Logger _logger = Logger.getLogger(PACKAGE);
    /** Class identifier: "com.ibm.rcp.aaf.dialogs.CreateWiringDialog" */
    private static final String CLAZZ = CreateWiringDialog.class.getName();
    /**
     * Field initializers run before the constructor body, so the edit mode controller must already
     * be available when the dialog is constructed.
     */
    private IComponentManager _componentManager =
        AAFPlugin.getEditModeController().getComponentManager();
    private IPageManager _pm = AAFPlugin.getEditModeController().getPageManager();
    private WiringModel _model = WiringModel.update();

    /** Image for a minimized arrow  */
    private Image right_arrow_minimize = AAFPlugin.getImageDescriptor("/resources/twisty_closed.gif")
        .createImage();
    /** Image for a maximize arrow  */
    private Image down_arrow_maximize = AAFPlugin.getImageDescriptor("/resources/twisty_open.gif")
        .createImage();
    /** The source relative object id ... */
    private String _sourceId = null; // relative object id's
    /** The target relative object id ... */
    private String _targetId = null; // relative object id's
    /** The target component title */
    private String targetComponentTitle;

    /** The source property combo widget ... */
    private Combo _sourceProperties; // source component property combo
    /** The target action combo widget ... */
    private Combo _targetActions; // target component actions combo
    /** The target component combo widget ... */
    private Combo _chooseTargetCombo; // targetcomponent combo
    /** The page  ... */
    private Page page; // current page
    /** The shell ... */
    private Shell _shell; // current shell
    /** Indicates whether the dialog was instantiated by drag & drop */
    private boolean _isDragged = false; // drag flag

    /** The table widget ... */
    private Table _table;
    /** The target component group widget ... */
    private Group targetGroup; // target component group
    /** The soruce component group widget ... */
    private Group sourceGroup; // source component group
    /** The add wire button widget ... */
    private Button _addWireButton; // add wire button

    private ToolItem _toolItem;
    /** is help enabled */
    private boolean _helpEnabled = false;

    /** The composite for showing the currently available wires on a page ... */
    private Composite _showCurrentWires;

    /** The table viewer ... */
    private TableViewer _tv;

    /** The sorted column ... */
    private int _sortedColumn;
    /** The sorted direction ... */
    private int _sortedDirection;
    /** The dialog settings ... */
    private IDialogSettings _dlgSettings = null;
    /** The preference store ... */
    private IPreferenceStore _prefStore = null;

    /**
     * Constructor
     * 
     * @param shell  Parent shell
     * @param sourceId
     * @param targetId
     * @param isDragged
     */
    public CreateWiringDialog(Shell shell, String sourceId, String targetId, boolean isDragged) {
        super(shell);
        _logger.entering(
                CLAZZ,
                "CreateWiringDialog", new Object[] { shell, sourceId, targetId, new Boolean(isDragged) }); //$NON-NLS-1$
        _sourceId = sourceId;
        _targetId = targetId;
        _isDragged = isDragged;
        // Hover help is read once here; toggling it later does not affect an open dialog.
        if (AAFPlugin.isHoverHelpEnabled())
        	_helpEnabled = true;
        _logger.exiting(
                CLAZZ,
                "CreateWiringDialog", new Object[] { shell, sourceId, targetId, new Boolean(isDragged) }); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    protected Control createDialogArea(Composite parent) {
        _logger.entering(CLAZZ, "createDialogArea", parent); //$NON-NLS-1$
        Composite comp = new Composite(parent, SWT.NONE);
        
        // A display filter sees every key release in the display. Tab while the shell itself holds
        // focus moves focus into the source group, and Shift+Tab moves it to Cancel, so the
        // keyboard never stays on the bare shell.
        final Listener keyFilter;
        comp.getDisplay().addFilter(SWT.KeyUp, keyFilter = new Listener() {
          public void handleEvent(Event e) {
            if (e.keyCode == SWT.TAB
                && e.display.getFocusControl() instanceof Shell) {
              if ((e.stateMask & SWT.SHIFT) != 0) {
                Button b = getButton(IDialogConstants.CANCEL_ID);
                if (b != null && !b.isDisposed()) {
                  b.setFocus();
                }
              } else if (sourceGroup != null && !sourceGroup.isDisposed()) {
                sourceGroup.setFocus();
              }
            }
          }
        });
        
        comp.addListener(SWT.Dispose, new Listener() {
          public void handleEvent(Event e) {
            e.display.removeFilter(SWT.KeyUp, keyFilter);
          }
        });

        final Shell theShell = getShell();
        // Traversal while focus is on the shell lands in the source group as well.
        getShell().addListener(SWT.Traverse, new Listener() {
          public void handleEvent(Event e) {
            if ((e.display.getFocusControl() == theShell)
                && sourceGroup != null) {
              sourceGroup.setFocus();
            }
          }
        });

        GridLayout layout = new GridLayout();
        layout.marginWidth = 10;
        layout.marginHeight = 10;
        layout.numColumns = 1;
        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        comp.setLayoutData(gd);
        comp.setLayout(layout);

        sourceGroup = new Group(comp, SWT.SHADOW_ETCHED_IN);
        GridData sourceGroupGD = new GridData(GridData.FILL_HORIZONTAL);
        sourceGroup.setLayoutData(sourceGroupGD);
        sourceGroup.setLayout(new GridLayout(2, false));
        sourceGroup
            .setText(Messages.CreateWiringDialog_SourceComponent); //$NON-NLS-1$
        Label sourceLabel = new Label(sourceGroup, SWT.NONE);
        sourceLabel.setText(Messages.CreateWiringDialog_Component); //$NON-NLS-1$
        GridData labelData = new GridData();
        labelData.horizontalAlignment = SWT.FILL;
        labelData.widthHint = 140;
        sourceLabel.setLayoutData(labelData);

        final Label sourceComponentLabel = new Label(sourceGroup, SWT.SINGLE | SWT.READ_ONLY);
        GridData sourceGd = new GridData();
        sourceGd.horizontalAlignment = SWT.FILL;
        sourceComponentLabel.setLayoutData(sourceGd);

        final Label sourcePropertyLabel = new Label(sourceGroup, SWT.NONE);
        GridData sourcePropGd = new GridData();
        sourcePropGd.minimumWidth = 250;
        sourcePropertyLabel.setLayoutData(sourcePropGd);

        _sourceProperties = new Combo(sourceGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        _sourceProperties.setVisibleItemCount(10);
        GridData sourcePropGd1 = new GridData();
        sourcePropGd1.horizontalAlignment = SWT.FILL;
        sourcePropGd1.grabExcessHorizontalSpace = true;
        _sourceProperties.setLayoutData(sourcePropGd1);
        _sourceProperties.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                super.widgetSelected(event);
                // clear target combo, actions
                if (!_isDragged) {
                    // After a drag the target combo was filled once in createDialogArea and must
                    // keep its preselected target, so it is cleared only when the dialog was not
                    // opened by drag and drop.
                    _chooseTargetCombo.removeAll();
                    _targetActions.removeAll();
                }

                if (_sourceProperties.getSelectionIndex() != -1) { // something
                    // selected
                    String entityId = _componentManager.getEntityIdfromObjId(_sourceId);

                    // get all components on the page
                    ArrayList targetComponents =
                        getComponentsAvailableToWireByPage(_pm.getPageForEntity(entityId).getId());

                    // if the dialog is not opened by drag n drop, then
                    // _sorceProperties does not have a selected item
                    if (!_isDragged) {
                        // get all components on page other than the source
                        // component and add to target component combo.

                        for (int c = 0; c < targetComponents.size(); c++) {
                            // The list is rebuilt from the page manager on every call; its order
                            // must match the order the combo was filled in, or the combo index
                            // picks the wrong component.
                            String cId = (String) targetComponents.get(c);

                            String title = _componentManager.getComponentName(
                                    cId , NLUtil.getCurrentLangCode());
                            // getComponentsAvailableToWireByPage already drops the source with
                            // this same comparison, so this check skips nothing and combo index c
                            // equals list index c. The selection listeners rely on that when they
                            // map a combo index back into the list.
                            if (!page.getComponent(_sourceId).getEntityId().equalsIgnoreCase(cId)) {
                                _chooseTargetCombo.add(title);

                                // if target's entityId is set, select that
                                // component
                                if (targetComponentTitle != null
                                        && _targetId.equals(cId) && _isDragged) {
                                    _chooseTargetCombo.select(c);

                                    // populate target actions combo with
                                    // actions from the target component

                                    String targetComponentId =
                                        (String) targetComponents.get(
                                            _chooseTargetCombo.getSelectionIndex());

                                    addTargetActions(targetComponentId);
                                }
                            }
                        }
                    } // if the dialog is opened by drag n drop
                    else {
                        if (_chooseTargetCombo.getItemCount() != -1) {
                            // populate target component and actions
                            String targetComponentId =
                                (String) targetComponents.get(
                                    _chooseTargetCombo.getSelectionIndex());

                            addTargetActions(targetComponentId);
                        }
                    }

                    // if there is only one component available to wire,
                    // auto select the component in the taget combo
                    // and its actions

                    if (_chooseTargetCombo.getItemCount() == 1) {
                        _chooseTargetCombo.select(0);

                        for (int c = 0; c < targetComponents.size(); c++) {
                            String cId = (String) targetComponents.get(c);
                            if (!page.getComponent(_sourceId).getEntityId().equalsIgnoreCase(cId)) {
                                _targetId = cId;
                            }
                        }

                        addTargetActions(_targetId);
                    }

                    // Relayout after repopulating so the combos resize to their new contents.
                    _shell.layout();
                }
            }
        });

        targetGroup = new Group(comp, SWT.SHADOW_ETCHED_IN);
        GridData targetGDG = new GridData(GridData.FILL_HORIZONTAL);
        targetGroup.setLayoutData(targetGDG);
        targetGroup.setLayout(new GridLayout(2, false));
        targetGroup
            .setText(Messages.CreateWiringDialog_TargetComponent); //$NON-NLS-1$
        final Label targetLabel = new Label(targetGroup, SWT.NONE);
        targetLabel.setText(Messages.CreateWiringDialog_Component); //$NON-NLS-1$
        GridData targetComboGD = new GridData();
        targetComboGD.widthHint = 140;
        targetLabel.setLayoutData(targetComboGD);

        _chooseTargetCombo = new Combo(targetGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        _chooseTargetCombo.setVisibleItemCount(10);
        GridData targetComboGD1 = new GridData();
        targetComboGD1.horizontalAlignment = SWT.FILL;
        targetComboGD1.grabExcessHorizontalSpace = true;
        _chooseTargetCombo.setLayoutData(targetComboGD1);

        Label targetActionsLabel = new Label(targetGroup, SWT.NONE);
        targetActionsLabel
            .setText(Messages.CreateWiringDialog_AvailableActions); //$NON-NLS-1$
        GridData targetActionGD = new GridData();
        targetActionGD.minimumWidth = 140;
        targetActionsLabel.setLayoutData(targetActionGD);

        _targetActions = new Combo(targetGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        _targetActions.setVisibleItemCount(10);
        GridData targetActionGD1 = new GridData();
        targetActionGD1.horizontalAlignment = SWT.FILL;
        targetActionGD1.grabExcessHorizontalSpace = true;
        _targetActions.setLayoutData(targetActionGD1);

        // The page is resolved from the source alone: object id to entity id, entity id to page
        // id, page id to page object id, then to the model page. Every page.getComponent call in
        // this class depends on it.
        String sourceEntityId = _componentManager.getEntityIdfromObjId(_sourceId);

        String sourcePageId = _pm.getPageForEntity(sourceEntityId).getId();

        page = WiringModel.getModel().findPageByObjectId(_pm.getObjIdFromPageId(sourcePageId));

        String sourceTitle = _componentManager.getComponentName(
                sourceEntityId, NLUtil.getCurrentLangCode());

        sourceComponentLabel.setText(sourceTitle);
        sourcePropertyLabel
            .setText(Messages.CreateWiringDialog_AvailableProperties); //$NON-NLS-1$
        // Sorting a new list leaves the component's own property list in model order; the combo
        // shows titles sorted case-insensitively.
        List props = new ArrayList(page.getComponent(_sourceId).getProperties());
        Collections.sort(props, new Comparator() {
            public int compare(Object o1, Object o2) {
                Property p1 = (Property) o1;
                Property p2 = (Property) o2;
                return p1.getTitle().compareToIgnoreCase(p2.getTitle());
            }
        });

        for (Iterator it = props.iterator(); it.hasNext();) {
            Property prop = (Property) it.next();

            // if the item is a wire, or the property has not been marked
            // as hidden, display it in source combo
            boolean hideItem = false; // don't hide anything, by default

            // A property that already has wires is always listed, even if it is marked hidden; an
            // unwired one is listed only when it is not hidden.
            if (!(_model.getWires(prop).isEmpty())) {
                hideItem = false; // don't hide any items that are wires
            } else {
                // don't hide properties that are not marked hidden
                hideItem = page.getComponent(_sourceId).isHiddenProperty(prop.getName());
            }

            if (hideItem == false) {
                _sourceProperties.add(prop.getTitle());
            }
        }

        // add components available to wire on a page other than source to the
        // target components comboo
        if (_isDragged) {
            // get target entity id
            String targetEntityId = _componentManager.getEntityIdfromObjId(_targetId);

            targetComponentTitle = _componentManager.getComponentName(
                    targetEntityId , NLUtil.getCurrentLangCode());
            ArrayList targetComponents =
                getComponentsAvailableToWireByPage(_pm.getPageForEntity(sourceEntityId).getId());

            for (int c = 0; c < targetComponents.size(); c++) {
                String cId = (String) targetComponents.get(c);

                String title = _componentManager.getComponentName(
                        cId, NLUtil.getCurrentLangCode());
                if (!page.getComponent(_sourceId).getEntityId().equalsIgnoreCase(cId)) {
                    _chooseTargetCombo.add(title);

                    // The dragged-onto target is preselected by comparing titles
                    // case-insensitively.
                    if (targetComponentTitle.equalsIgnoreCase(title)) {
                        _chooseTargetCombo.select(c);
                    }
                }
            }
        }

        _chooseTargetCombo.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                super.widgetSelected(event);

                if (_chooseTargetCombo.getSelectionIndex() != -1) {
                    _targetActions.removeAll();
                    String entityId = _componentManager.getEntityIdfromObjId(_sourceId);
                    ArrayList targetComponents =
                        getComponentsAvailableToWireByPage(_pm.getPageForEntity(entityId).getId());
                    String targetComponentId =
                        (String) targetComponents.get(_chooseTargetCombo.getSelectionIndex());

                    // need a check that a property has been selected
                    // before populating the target actions

                    if (_sourceProperties.getSelectionIndex() != -1) {
                        addTargetActions(targetComponentId);
                    }
                }

            }
        });

        AAFPlugin.addHelpContext(comp, AAFHelpContexts.NEWWIRE);

        Composite wiresBar = new Composite(comp, SWT.NONE);
        wiresBar.setLayout(new GridLayout(3, false));
        GridData gdWiresBar = new GridData(GridData.FILL_HORIZONTAL);
        wiresBar.setLayoutData(gdWiresBar);
        ToolBar toolBar = new ToolBar(wiresBar, SWT.FLAT);
        _toolItem = new ToolItem(toolBar, SWT.NONE);

        // The arrow reflects the stored expanded state; it must agree with the visibility set on
        // _showCurrentWires below.
        if (getSettings().getBoolean(IS_TABLE_EXPANDED) == false) {
            // table is not expanded, set icon
            _toolItem.setImage(right_arrow_minimize);
        } else {
            _toolItem.setImage(down_arrow_maximize); // put opposite
            // icon ..
        }

        // Toggles the wires table and resizes the shell by the stored table height. With the
        // defaults, a 370 pixel high dialog collapses to 285 and grows back to 370. The flag is
        // stored so the next open restores the same state.
        _toolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                super.widgetDefaultSelected(event);

                Point size = _shell.getSize();

                if (getSettings().getBoolean(IS_TABLE_EXPANDED) == true) {

                    // set the table to be not visible and dec pane size
                    _showCurrentWires.setVisible(false);

                    _shell.setSize(size.x, size.y - getSettings().getInt(WIRING_TABLE_EXPANDED_Y));

                    _shell.layout();
                    _toolItem.setImage(right_arrow_minimize); // put right
                    // icon ..
                    getSettings().put(IS_TABLE_EXPANDED, false);

                } // table needs to be expanded, grow the dialog by the table height
                else {
                    _showCurrentWires.setVisible(true);

                    _shell.setSize(size.x, size.y + getSettings().getInt(WIRING_TABLE_EXPANDED_Y));

                    _shell.layout();
                    _toolItem.setImage(down_arrow_maximize); // put down
                    // icon ..
                    getSettings().put(IS_TABLE_EXPANDED, true);
                }
            }
        });

        Label lblCurrentlyAvailableWires = new Label(wiresBar, SWT.NONE);
        lblCurrentlyAvailableWires
            .setText(Messages.CreateWiringDialog_ListOfWires + " " + page.getTitle());

        _addWireButton = new Button(wiresBar, SWT.PUSH);
        _addWireButton.setText(Messages.CreateWiringDialog_AddWire); //$NON-NLS-1$
        _addWireButton.setEnabled(false);
        GridData btnLayoutData = new GridData();
        btnLayoutData.grabExcessHorizontalSpace = true;
        btnLayoutData.horizontalAlignment = SWT.RIGHT;
        _addWireButton.setLayoutData(btnLayoutData);
        _addWireButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent event) {
                super.widgetSelected(event);

                // Only a newly added wire returns 3; every other path returns the error dialog's
                // result, which with a single OK button is not 3, so the table is refreshed only
                // after a real change.
                if (checkConditons() == 3) { // check that it's a valid
                    // wire, indicated by
                    // return of 3

                    // refresh the table
                    _tv.setInput(_model.getWiresForPage(page.getId()));
                }

                // clear target combo, actions
                _targetActions.removeAll();

                // Rebuilding the actions after an add removes the action just wired, because
                // addTargetActions skips pairs that already have a wire.
                String entityId = _componentManager.getEntityIdfromObjId(_sourceId);

                // find engity id from components on a page
                ArrayList targetComponents =
                    getComponentsAvailableToWireByPage(_pm.getPageForEntity(entityId).getId());
                String targetComponentId =
                    (String) targetComponents.get(_chooseTargetCombo.getSelectionIndex());

                if (_sourceProperties.getSelectionIndex() != -1) {
                    addTargetActions(targetComponentId);
                }
                // When the rebuilt list holds only the placeholder, the add button stays disabled;
                // otherwise the first action is reselected so repeated clicks keep a valid
                // selection.
                if (_targetActions.getSelectionIndex() == -1 && noAvailableActions()) {
                    _addWireButton.setEnabled(false);
                } else {
                    // if a user selects this button repeatedly, then set the
                    // combo
                    _targetActions.select(0);
                }

            }
        });

        // List of wires for this page
        _showCurrentWires = new Composite(comp, SWT.NONE);
        if (getSettings().getBoolean(IS_TABLE_EXPANDED) == true) {
            _showCurrentWires.setVisible(true);
        } else {
            _showCurrentWires.setVisible(false);
        }
        _showCurrentWires.setLayout(new GridLayout(1, false));
        GridData showCurrentWiresLayoutData = new GridData();
        showCurrentWiresLayoutData.grabExcessHorizontalSpace = true;
        showCurrentWiresLayoutData.grabExcessVerticalSpace = true;
        showCurrentWiresLayoutData.verticalAlignment = GridData.FILL;
        showCurrentWiresLayoutData.horizontalAlignment = GridData.FILL;
        _showCurrentWires.setLayoutData(showCurrentWiresLayoutData);

        // Table
        _table =
            new Table(_showCurrentWires, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
        // The fixed size is only a starting point; the GridData set below lets the layout size the
        // table.
        _table.setSize(75, 200);
        _tv = new TableViewer(_table);
        _tv.setContentProvider(new WiringDialogContentProvider());
        _tv.setLabelProvider(new WiringDialogLabelProvider());
        _tv.setSorter(new WiringDialogSorter());

        _table.addListener(SWT.MouseHover, tableListener);
        _table.addListener(SWT.MouseMove, tableListener);
        _table.addListener(SWT.Selection, tableListener);

        addContextMenu();

        _table.setLayoutData(new GridData(GridData.FILL_BOTH));
        createColumns();
        loadColumnOrder();
        _tv.setInput(_model.getWiresForPage(page.getId()));
        _tv.refresh();
        // Packing happens after the input is set so each column is measured against the wire rows;
        // the packed width is stashed in the column's data, which showColumn later reads to
        // restore a hidden column. loadColumnWidths then overrides the packed widths, and
        // displayColumns must come last so hideColumn stashes the final width.
        setDefaultColumnWidths();
        loadColumnWidths();
        displayColumns();
        _table.setHeaderVisible(true);
        _table.setLinesVisible(true);

        setTitle(NLS.bind(Messages.CreateWiringDialog_Title2, page.getTitle())); //$NON-NLS-1$
        setMessage(Messages.CreateWiringDialog_Message); //$NON-NLS-1$

        _logger.exiting(CLAZZ, "createDialogArea", comp); //$NON-NLS-1$

        // Hover Help
        if (this._helpEnabled) {
        	sourceComponentLabel.setToolTipText(sourceTitle);
            _sourceProperties.setToolTipText(HoverHelpMessages.CreateWiringDialog_SourcePropertyToolTip);
            _chooseTargetCombo.setToolTipText(HoverHelpMessages.CreateWiringDialog_TargetComponentToolTip);
            _targetActions.setToolTipText(HoverHelpMessages.CreateWiringDialog_TargetActionToolTip);
            _addWireButton.setToolTipText(HoverHelpMessages.CreateWiringDialog_AddWireToolTip);
            _table.setToolTipText(HoverHelpMessages.CreateWiringDialog_ShowListOfWiresForPage);
        }
        return comp;
    }

    /**
     * check if combos and selected or no av actions conditions exist .
     * @return Returns 3 when a wire was created, otherwise the result of the error dialog
     */
    protected int checkConditons() {
        _logger.entering(CLAZZ, "checkConditons"); //$NON-NLS-1$

        // Order matters: the populated check guarantees a selection index other than -1 before
        // noAvailableActions reads the selected item, and canWire runs last because it actually
        // adds the wire.
        if (checkPropsActionsPopulated()) { // check combos are populated

            if (!noAvailableActions()) { // check no av actions were not
                // selected

                // check that the attempted wire does not already
                // exist

                if (!canWire()) { // check can wire
                    String[] buttons = new String[] { Messages.NavComposite_OK }; //$NON-NLS-1$
                    MessageDialog md =
                        new MessageDialog(
                                Display.getCurrent().getActiveShell(), Messages.CreateWiringDialog_Error_Title, // dialog
                            // title
                            null, // accept the default window icon
                            Messages.CreateWiringDialog_Wire_Already_Exists, // dialog
                            // message
                            MessageDialog.ERROR, buttons, 1); // OK

                    return md.open();
                } else {

                    // this indicates that a wire was successfully created
                    _logger.exiting(CLAZZ, "checkConditons"); //$NON-NLS-1$
                    return 3;

                }

            } else { // no av combo and "ok" pressed

                String[] buttons = new String[] { Messages.NavComposite_OK }; //$NON-NLS-1$
                MessageDialog md =
                    new MessageDialog(
                            Display.getCurrent().getActiveShell(), Messages.CreateWiringDialog_Error_Title, // dialog
                        // title
                        null, // accept the default window icon
                        Messages.CreateWiringDialog_No_Actions_To_Wire, // dialog
                        // message
                        MessageDialog.ERROR, buttons, 1); // OK

                return md.open();
            }

        } else { // user did not choose a property or action to wire

            String[] buttons = new String[] { Messages.NavComposite_OK }; //$NON-NLS-1$
            MessageDialog md =
                new MessageDialog(
                        Display.getCurrent().getActiveShell(), Messages.CreateWiringDialog_Error_Title, // dialog
                    // title
                    null, // accept the default window icon
                    Messages.CreateWiringDialog_Choose_Prop_Action, // dialog
                    // message
                    MessageDialog.ERROR, buttons, 1); // OK

            return md.open();
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    protected void okPressed() {
        _logger.entering(CLAZZ, "checkConditons"); //$NON-NLS-1$

        // check if a wire has been created either by dnd
        // or by selecting add new wire . If one
        // has not been created prompt user to make one
        if ((_model.getWiresByState(WiringModel.NEW).size() != 0
                || _model.getWiresByState(WiringModel.DELETED).size() != 0 || checkConditons() == 3)) {

            // Cleared on every OK so the flag does not carry into the next use of this instance.
            _isDragged = false; // reset this flag everytime ok is pressed.
            saveColumnOrder();

            // The wiring is marked clean before the wires are saved and the model is refreshed.
            WiringUtil.setDirty(false);
            // set wires to preserve changes made to sort order etc in the
            // wires table.
            WireSaveUtil.setWires();

            // reinstatiate the wiring model to pick up changes .
            AAFPlugin.getEditModeController().saveAndRefresh();
            super.okPressed();
        }

        _logger.exiting(CLAZZ, "checkConditons"); //$NON-NLS-1$
    }

    private boolean canWire() { // looks up the selected property and action and adds the wire

        _logger.exiting(CLAZZ, "CreateWiringDialog"); // $NON-NLS-1$

        String sourceProp = _sourceProperties.getItem(_sourceProperties.getSelectionIndex());
        String targetAction = _targetActions.getItem(_targetActions.getSelectionIndex());

        Property prop = null;
        com.ibm.rcp.aaf.wiring.model.Action action = null;

        for (int p = 0; p < page.getComponent(_sourceId).getProperties().size(); p++) {
            Property tempProp = (Property) page.getComponent(_sourceId).getProperties().get(p);

            // Properties are matched by display title; if two share a title, the last one in model
            // order wins, because the loop does not stop at the first match.
            if (sourceProp.equals(tempProp.getTitle())) {
                prop = tempProp;

            }
        }

        // The target component is found by converting _targetId to an object id, so _targetId must
        // have been set by addTargetActions or the single-target auto-select before this runs.
        for (int a = 0; a < page.getComponent(_componentManager.getObjIdFromEntityId(_targetId))
            .getActions()
            .size(); a++) {
            com.ibm.rcp.aaf.wiring.model.Action tempAction =
                (com.ibm.rcp.aaf.wiring.model.Action) page.getComponent(
                        _componentManager.getObjIdFromEntityId(_targetId)).getActions().get(a);
            // Same title matching for actions; the last matching action wins.
            if (targetAction.equals(tempAction.getTitle())) {
                action = tempAction;
            }
        }

        _logger.exiting(CLAZZ, "CreateWiringDialog"); //$NON-NLS-1$
        return addWire(prop, action);

    }

    /**
     * Returns false for a missing property or action, for a pair the model refuses, and for a pair
     * already wired; checkConditons reports every false as "wire already exists".
     */
    boolean addWire(Property prop, com.ibm.rcp.aaf.wiring.model.Action action) {
        _logger.entering(CLAZZ, "addWIre", new Object[] { prop, action }); //$NON-NLS-1$

        // indicates whether a wire was added
        boolean addedWire = false;

        if (action != null
            && prop != null
            && (action != null && _model.canWire(prop, action))) {

            // check if the wire exists between components using the object id
            // of components from both enties
            Property masterProp = _model.findProperty(_sourceId, prop.getName());

            String targetObjId = _componentManager.getObjIdFromEntityId(_targetId);
            com.ibm.rcp.aaf.wiring.model.Action masterAction =
                _model.findAction(targetObjId, action.getCanonicalName());

            // add a wire
            // getting the page ids for both components
            String sourcePageId = getPageIdForComponent(_sourceId);
            String targetPageId = getPageIdForComponent(targetObjId);

            Page sourcePage = _model.findPageByObjectId(sourcePageId);
            Page targetPage = _model.findPageByObjectId(targetPageId);

            // The duplicate check uses the model's own property and action looked up by source
            // object id and target object id, not the dialog's copies, so wires made elsewhere are
            // also detected.
            if (_model.findWire(masterProp, masterAction) == null) {
                // The ordinal is taken per source page, so each new wire on that page gets the
                // next value.
                java.math.BigInteger ordinal = WireSaveUtil.getNextWireOrdinal(sourcePage.getObjectId());

                Wire newWire =
                    new Wire(sourcePage, page.getComponent(_sourceId), masterProp, targetPage, page.getComponent(targetObjId), masterAction, ordinal);

                _model.addWire(newWire, true);

                // inidcate that a wire was added
                addedWire = true;
            }

        } else { // no action or property selected. Can't do much here.

            // return false to indicate no wire was created.
            _logger.exiting(CLAZZ, "addWire", new Boolean(false)); //$NON-NLS-1$
            return false;
        }

        _logger.exiting(CLAZZ, "addWire", new Boolean(addedWire)); //$NON-NLS-1$
        return addedWire;
    }

    /**
     * {@inheritDoc}
     */

    protected void configureShell(Shell newShell) {
        _logger.entering(CLAZZ, "configureShell"); //$NON-NLS-1$
        
        super.configureShell(newShell);

        _shell = newShell;

        newShell.setText(Messages.CreateWiringDialog_Title); //$NON-NLS-1$

        // dialog bounds
        _dlgSettings = AAFPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION);

        if (_dlgSettings == null) {
            // Creates the section with its defaults for later reads; no bounds are applied on this
            // path.
            getSettings();

        } else {
            try {

                // getInt throws NumberFormatException for a missing or non-numeric key. A section
                // freshly created by getSettings holds width and height but no x and y, so the
                // first read fails and neither location nor size is applied until close has stored
                // them.
                int x = _dlgSettings.getInt("x"); //$NON-NLS-1$
                int y = _dlgSettings.getInt("y"); //$NON-NLS-1$
                newShell.setLocation(x, y);

                int width = _dlgSettings.getInt("width"); //$NON-NLS-1$
                int height = _dlgSettings.getInt("height"); //$NON-NLS-1$
                newShell.setSize(width, height);

            } catch (Exception e) {
                // saved bounds are invalid, keep the default bounds
            }
        }
        
        _logger.exiting(CLAZZ, "configureShell"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */

    public void create() {
        _logger.entering(CLAZZ, "create"); //$NON-NLS-1$
        // RESIZE lets the user resize the dialog, which the expand toggle and the saved width and
        // height assume.
        setShellStyle(getShellStyle() | SWT.CENTER | SWT.RESIZE);
        super.create();
        _logger.exiting(CLAZZ, "create"); //$NON-NLS-1$
    }

    /**
     * Populate and pick the target action to wire
     * 
     * @param entityId
     */
    private void addTargetActions(String entityId) {
        // Precondition: a source property is selected, since the filter below reads the selected
        // item and Combo.getItem throws for index -1. A null entityId keeps the previous
        // _targetId.
        _logger.entering(CLAZZ, "addTargetActions", entityId); //$NON-NLS-1$

        // get actions for a component.

        _logger.fine("remove any actions in the target actions combo "); //$NON-NLS-1$
        _targetActions.removeAll();

        if (entityId != null) {
            _targetId = entityId;
        }
        String targetId = _componentManager.getObjIdFromEntityId(_targetId);
        targetComponentTitle = _componentManager.getComponentName(
                entityId , NLUtil.getCurrentLangCode());

        // get the page object
        List c = new ArrayList(page.getComponent(targetId).getActions());

        // Actions are sorted by display name but listed by title, so the combo order follows
        // display names.
        Collections.sort(c, new Comparator() {
            public int compare(Object o1, Object o2) {
                com.ibm.rcp.aaf.wiring.model.Action firstAction = (com.ibm.rcp.aaf.wiring.model.Action) o1;
                com.ibm.rcp.aaf.wiring.model.Action secondAction =
                    (com.ibm.rcp.aaf.wiring.model.Action) o2;

                return firstAction.getDisplayName().compareToIgnoreCase(secondAction.getDisplayName());
            }
        });

        // wired actions are always considered; unwired ones only if they are not hidden

        for (int ta = 0; ta < c.size(); ta++) {
            com.ibm.rcp.aaf.wiring.model.Action action =
                (com.ibm.rcp.aaf.wiring.model.Action) c.get(ta);
            boolean isWiredAction = false;

            // Wired actions are always candidates; unwired ones are dropped when the component
            // marks them hidden.
            if (!(_model.getWires(action).isEmpty())) {
                isWiredAction = true;
            }

            boolean isHiddenAction = false;
            if (!isWiredAction) {
                isHiddenAction = page.getComponent(targetId).isHiddenAction(action.getName());
            }

            // if the action is not wired and is marked as hidden, don't show
            // in the dialog
            if (isWiredAction || !isHiddenAction) {

                _logger.finer("action is not wired and is not a hidden action"); //$NON-NLS-1$
                // create affirms that property selected is valid
                String sourceProp = _sourceProperties.getItem(_sourceProperties.getSelectionIndex());
                Property prop = null;

                // Check multiple properties available from source Id
                // and select property match

                for (int p = 0; p < page.getComponent(_sourceId).getProperties().size(); p++) {
                    Property tempProp = (Property) page.getComponent(_sourceId).getProperties().get(p);

                    if (sourceProp.equals(tempProp.getTitle())) {
                        prop = tempProp;

                    }
                }

                boolean canWireAction = _model.canWire(prop, action); // check if
                // the target compoent's action can be wired to the selected
                // source property.

                Wire wire = _model.findWire(prop, action);

                // Only actions the model can wire to the selected property, and that are not
                // already wired to it, are offered, so an action disappears from the list once it
                // has been wired.
                if (canWireAction && wire == null) {
                    _logger.finest("Action can be wired to the select property and its not an existing wire so adding it to the combo");

                    _targetActions.add(((com.ibm.rcp.aaf.wiring.model.Action) c.get(ta)).getTitle());
                }
            }
        }

        // auto pick the first element in a target actions combo
        if (_targetActions.getItems().length != 0) {

            _targetActions.select(0);
            _addWireButton.setEnabled(true);
        } else {
            // With no candidates, a placeholder entry is added and selected so the combo is never
            // empty; noAvailableActions detects it by comparing text, so a real action with the
            // same title would be taken for the placeholder.
            _targetActions.add(Messages.CreateWiringDialog_NoActionsAvailable);
            _targetActions.select(0);
            _addWireButton.setEnabled(false);
        }

        _shell.layout(); // layout the dialog after populating

        _logger.exiting(CLAZZ, "addTargetActions"); //$NON-NLS-1$

    }

    private String getPageIdForComponent(String componentId) {
        _logger.entering(CLAZZ, "getPageIdForComponent", componentId); //$NON-NLS-1$

        List pagesList = _pm.getFlatPageList();

        List cList;
        if (pagesList.size() != 0) {

            _logger.fine("geting all pages"); //$NON-NLS-1$

            for (int i = 0; i < pagesList.size(); i++) {
                String tpId = (String) pagesList.get(i);

                cList = _pm.getComponentsOnPage(tpId);

                _logger.fine("getting all components on page"); //$NON-NLS-1$

                for (int j = 0; j < cList.size(); j++) {

                    String tcId = (String) cList.get(j);
                    String objId = _componentManager.getObjIdFromEntityId(tcId);

                    _logger.finer("Check if entity id's match and return correct page"); //$NON-NLS-1$
                    if (objId.equalsIgnoreCase(componentId)) {
                        _logger.exiting(CLAZZ, "getPageIdForComponent", _pm.getObjIdFromPageId(tpId)); //$NON-NLS-1$
                        return _pm.getObjIdFromPageId(tpId);
                    }
                }
            }
        }
        
        _logger.exiting(CLAZZ, "getPageIdForComponent", null); //$NON-NLS-1$
        return null;
    }

    private ArrayList getComponentsAvailableToWireByPage(String pageId) {
        _logger.entering(CLAZZ, "getComponentsAvailableToWireByPage", pageId); //$NON-NLS-1$

        ArrayList componentsList = new ArrayList();

        // get components from page
        List cList = _pm.getComponentsOnPage(pageId); // cs on page P

        _logger.fine("Getting list of components on a particular page"); //$NON-NLS-1$

        for (int j = 0; j < cList.size(); j++) {

            String entityId = (String) cList.get(j);
            String objId = _componentManager.getObjIdFromEntityId(entityId);
            // Converting entity id to object id and back yields the form that is compared against
            // the source entity id; the source is excluded, so the list holds only possible
            // targets, in the page manager's order.
            String eId = _componentManager.getEntityIdfromObjId(objId);

            if (!(page.getComponent(_sourceId).getEntityId().equalsIgnoreCase(eId))) {
                componentsList.add(eId);
            }

        }
        _logger.exiting(CLAZZ, "getComponentsAvailableToWireByPage"); //$NON-NLS-1$
        return componentsList;
    }

    Listener tableListener = new Listener() {
        // Holds the last tooltip shown; the next mouse move disposes it, so at most one balloon is
        // visible. Selection events reach this listener but fall through unchanged.
        ToolTip tip = null;

        public void handleEvent(Event event) {
            switch (event.type) {
                case SWT.MouseMove:
                    if (tip != null) {
                        tip.dispose();
                    }
                    break;
                case SWT.MouseHover:
                    TableItem item = _tv.getTable().getItem(new Point(event.x, event.y));
                    // A tooltip is shown only over a row, and filled only when the row holds a
                    // Wire.
                    if (item != null) {
                        tip = new ToolTip(_table.getShell(), SWT.BALLOON | SWT.ICON_INFORMATION);
                        Object tempThingy = item.getData();
                        if (tempThingy instanceof Wire) {
                            Wire tempWire = (Wire) tempThingy;

                            String output =
                                Messages.WiringConstants_SourcePage + ": " //$NON-NLS-1$
                                    + tempWire.getSourcePage().getTitle() + "\n" //$NON-NLS-1$
                                    + Messages.WiringConstants_SourceComponent + ": " //$NON-NLS-1$
                                    + tempWire.getSourceComponent().getTitle() + "\n" //$NON-NLS-1$
                                    + Messages.WiringConstants_SourcePropertyTitle + ": " //$NON-NLS-1$
                                    + tempWire.getProperty().getTitle() + "\n" //$NON-NLS-1$
                                    + Messages.WiringConstants_TargetComponent + ": " //$NON-NLS-1$
                                    + tempWire.getTargetComponent().getTitle() + "\n" //$NON-NLS-1$
                                    + Messages.WiringConstants_TargetActionTitle + ": " //$NON-NLS-1$
                                    + tempWire.getAction().getTitle();

                            tip.setMessage(output);
                            tip.setVisible(true);
                        }
                    }
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    public boolean close() {
        _logger.entering(CLAZZ, "close"); //$NON-NLS-1$

        // dlg settings
        Point pt = getShell().getLocation();
        Point size = getShell().getSize();
        getSettings().put("x", pt.x); //$NON-NLS-1$
        getSettings().put("y", pt.y); //$NON-NLS-1$
        getSettings().put("width", size.x); //$NON-NLS-1$
        getSettings().put("height", size.y); //$NON-NLS-1$

        // store the height of the table for expand/minimize
        getSettings().put(WIRING_TABLE_EXPANDED_Y, _table.getSize().y);
        // Detaches the viewer from the model's wire list before the dialog closes.
        _tv.setInput(null);
        // If wires in state 8 or 16 exist, the wiring is marked dirty and, when the wiring
        // perspective is open, its UI is reloaded so it shows them.
        if (_model.getWiresByState(WiringModel.DELETED).size() != 0
                || _model.getWiresByState(WiringModel.NEW).size() != 0) {
            WiringUtil.setDirty(true);

            // reload the wiring ui
            if (AAFWindowAdvisor.isPageOpen("com.ibm.rcp.aaf.wiring.WiringPerspective")) {
                WiringUtil.reloadWiringUI(true);
            }
        }

        _logger.exiting(CLAZZ, "close"); //$NON-NLS-1$

        boolean closed = super.close();
        if (closed) {
            right_arrow_minimize.dispose();
            down_arrow_maximize.dispose();
        }
        return closed;
    }

    private void addContextMenu() {
        _logger.entering(CLAZZ, "addContextMenu"); //$NON-NLS-1$

        MenuManager menuMgr = new MenuManager();
        // The menu is emptied before each showing and rebuilt by the listener, so its entries
        // follow the current selection.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                AAFActionManager.getInstance().populateCreateWiringTableMenu(manager, CreateWiringDialog.this);
            }
        });

        Menu menu = menuMgr.createContextMenu(_tv.getControl());
        _tv.getControl().setMenu(menu);
        _logger.exiting(CLAZZ, "addContextMenu"); //$NON-NLS-1$
    }

    public boolean deleteWire() {
        _logger.entering(CLAZZ, "deleteWire");
        List items = ((IStructuredSelection) _tv.getSelection()).toList();

        if (items != null && !items.isEmpty()) {
            // The table is single-select, so only the first selected wire is deleted.
            Wire wire = (Wire) items.get(0);

            // track selected index
            int selection = _tv.getTable().getSelectionIndex();

            // delete the wire from the list
            _model.deleteWire(wire);

            // set the viewer input
            _tv.setInput(_model.getWiresForPage(page.getId()));

            // refresh the viewer
            _tv.refresh();

            // After deleting, the selection stays at the same row index, clamped to the new last
            // row. Example: three rows, delete row 2, two rows remain, so 2 becomes 1. Deleting
            // the only row gives -1, which Table.select ignores.
            if (selection > _tv.getTable().getItemCount() - 1) {
                selection--;
            }

            _tv.getTable().select(selection);

        }

        _logger.exiting(CLAZZ, "addContextMenu", new Boolean(true)); //$NON-NLS-1$

        return true;
    }

    /**
     * Get the viewer
     * 
     * @return  a table viewer
     */
    public TableViewer getViewer() {
        return _tv;
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createHelpControl(org.eclipse.swt.widgets.Composite)
     */
    protected Control createHelpControl(Composite parent) {
        _logger.entering(CLAZZ, "createHelpControl", parent); //$NON-NLS-1$
        // Two columns put the help button and the wiring link in one row.
        parent.setLayout(new GridLayout(2, false));
        Control ctrl = super.createHelpControl(parent);
        createLink(parent);

        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.LEFT;
        gd.grabExcessHorizontalSpace = false;
        ctrl.setLayoutData(gd);
        _logger.exiting(CLAZZ, "createHelpControl", ctrl); //$NON-NLS-1$
        return ctrl;
    }

    private Link createLink(Composite parent) {
        _logger.entering(CLAZZ, "createLink", parent); //$NON-NLS-1$

        Link link = new Link(parent, SWT.NONE);
        link.setText(Messages.CreateWiringDialog_Wiring_Link);

        link.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                super.widgetSelected(e);

                // close this dialog before launching the wiring view
                close();
                AAFWindowAdvisor.wireDialogActive = true;

                // launch the advanced wiring screen.
                String sourceEntityId = _componentManager.getEntityIdfromObjId(_sourceId);

                LaunchWiringAction wAction = new LaunchWiringAction(page.getObjectId(), sourceEntityId);
                wAction.run();
            }
        });

        GridData gd = new GridData();
        gd.horizontalAlignment = SWT.CENTER;
        gd.grabExcessHorizontalSpace = true;
        link.setLayoutData(gd);
        
        // Hover Help
        if (this._helpEnabled) {
        	link.setToolTipText(HoverHelpMessages.CreateWiringDialog_Wiring_Link);
        }
        
        _logger.exiting(CLAZZ, "createHelpControl", link); //$NON-NLS-1$

        return link;
    }

    private boolean checkPropsActionsPopulated() {
        _logger.entering(CLAZZ, "checkPropsActionsPopulated"); //$NON-NLS-1$

        // Both a property and an action must be selected; the action may still be the placeholder
        // entry.
        boolean state =
            (_sourceProperties.getSelectionIndex() != -1 && _targetActions.getSelectionIndex() != -1);

        _logger.exiting(CLAZZ, "checkPropsActionsPopulated", new Boolean(state)); //$NON-NLS-1$

        return state;
    }

    private boolean noAvailableActions() {
        _logger.entering(CLAZZ, "noAvailableActions"); //$NON-NLS-1$

        // check if the selected target action is the "no actions available" entry
        String title = _targetActions.getItem(_targetActions.getSelectionIndex());

        boolean state = (title.equals(Messages.CreateWiringDialog_NoActionsAvailable));

        _logger.exiting(CLAZZ, "noAvailableActions", new Boolean(state)); //$NON-NLS-1$

        return state;
    }

    protected void cancelPressed() {
        _logger.entering(CLAZZ, "cancelPressed"); //$NON-NLS-1$

        _isDragged = false; // reset this flag everytime cancel is pressed.
        // The column order is saved on cancel too, so layout changes survive either way out.
        saveColumnOrder();
        _tv.refresh();
        // If wires in state 8 or 16 exist, the application is refreshed before the dialog closes.
        if (_model.getWiresByState(WiringModel.DELETED).size() != 0
                || _model.getWiresByState(WiringModel.NEW).size() != 0) {
            AAFPlugin.getEditModeController().refreshApplication(null);
        }
        super.cancelPressed();

        _logger.exiting(CLAZZ, "cancelPressed"); //$NON-NLS-1$

    }

    /** @see IColumnCustomizer#setColumnInfo(TableColumnData) */
    public void setColumnInfo(TableColumnData tc) {
        // A null column set leaves the table unchanged.
        if (tc == null) {
            return;
        }

        _table.setColumnOrder(tc.getColumnOrder());

        // Reset the sorter
        _table.setSortColumn((TableColumn) tc.getSortColumn());
        _table.setSortDirection(tc.get_sortDirection());
        ((WiringDialogSorter) _tv.getSorter()).doSort(_table.indexOf((TableColumn) tc.getSortColumn()), tc
            .get_sortDirection());

        TableColumn tcArray[] = _table.getColumns();

        for (int i = 0; i < tcArray.length; i++) {
            // Widths are stored as strings keyed by column; a non-numeric entry throws
            // NumberFormatException.
            int widthInteger =
                Integer.parseInt((String) tc.getColumnWidths().get(tcArray[i]));
            tcArray[i].setWidth(widthInteger);
        }
    }

    private void createColumns() {
        _logger.entering(CLAZZ, "createColumns"); //$NON-NLS-1$
        TableColumn col;
        // Four columns, matching DEFAULT_ORDER and the first four names in
        // COLUMN_NAMES_WIRING_DIALOG.
        for (int i = 0; i < WiringConstants.TOTAL_NUM_COLUMNS_WIRING_DIALOG; i++) {
            // Each header listener needs its own final copy of the loop index.
            final int index = i;
            col = new TableColumn(_tv.getTable(), SWT.LEFT);
            col.setText(WiringConstants.COLUMN_NAMES_WIRING_DIALOG[i]);
            col.setMoveable(true);
            // clicking a column header sorts the table by that column
            col.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    WiringDialogSorter s = (WiringDialogSorter) _tv.getSorter();
                    // sorts also the table
                    s.doSort(index);
                    _tv.refresh();

                    _tv.getTable().setSortDirection(s.getDirection());
                    TableColumn sc = _tv.getTable().getColumn(s.getColumn());
                    _tv.getTable().setSortColumn(sc);

                    _sortedColumn = s.getColumn();
                    _sortedDirection = s.getDirection();
                }
            });
        }

        // Applies the stored sort column and direction before the input is set.
        loadSortedColumn();
        _logger.exiting(CLAZZ, "createColumns"); //$NON-NLS-1$
    }

    private void loadSortedColumn() {
        _logger.entering(CLAZZ, "loadSortedColumn"); //$NON-NLS-1$

        _sortedColumn = getSettings().getInt(SORT_COLUMN);
        _sortedDirection = getSettings().getInt(SORT_DIRECTION);

        WiringDialogSorter s = (WiringDialogSorter) _tv.getSorter();

        _tv.getTable().setSortDirection(_sortedDirection);
        _tv.getTable().setSortColumn(_tv.getTable().getColumn(_sortedColumn));
        s.doSort(_sortedColumn, _sortedDirection);

        _logger.exiting(CLAZZ, "loadSortedColumn"); //$NON-NLS-1$
    }

    private IDialogSettings getSettings() {
        _logger.entering(CLAZZ, "getSettings"); //$NON-NLS-1$
        _dlgSettings = AAFPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION);

        // The section is created once with defaults: identity column order, sort on column 0
        // ascending, table collapsed, table height 85, and a 450 by 370 dialog.
        if (_dlgSettings == null) {
            _dlgSettings = AAFPlugin.getDefault().getDialogSettings().addNewSection(SETTINGS_SECTION);

            _dlgSettings.put(COLUMN_ORDER, StringUtils.toStringArray(DEFAULT_ORDER));

            _dlgSettings.put(SORT_COLUMN, 0);
            _dlgSettings.put(SORT_DIRECTION, SWT.UP);
            _dlgSettings.put(IS_TABLE_EXPANDED, false);
            _dlgSettings.put(WIRING_TABLE_EXPANDED_Y, 85);

            _dlgSettings.put("width", 450); //$NON-NLS-1$
            _dlgSettings.put("height", 370); //$NON-NLS-1$

        }

        _logger.exiting(CLAZZ, "getSettings", _dlgSettings); //$NON-NLS-1$
        return _dlgSettings;
    }

    private IPreferenceStore getPrefStore() {
        _logger.entering(CLAZZ, "getPrefStore"); //$NON-NLS-1$

        // The preference store is looked up once and cached.
        if (_prefStore != null) {
            _logger.exiting(CLAZZ, "getPrefStore", _prefStore); //$NON-NLS-1$
            return _prefStore;
        }

        _prefStore = AAFPlugin.getDefault().getPreferenceStore();

        _logger.exiting(CLAZZ, "getPrefStore", _prefStore); //$NON-NLS-1$
        return _prefStore;
    }

    private void loadColumnOrder() {
        _logger.entering(CLAZZ, "loadColumnOrder"); //$NON-NLS-1$
        String[] order = getSettings().getArray(COLUMN_ORDER);
        if (order == null) {
            return;
        }
        // Table.setColumnOrder throws IllegalArgumentException unless the saved order is a
        // permutation of all four column indices.
        _tv.getTable().setColumnOrder(StringUtils.toIntArray(order));
        _logger.exiting(CLAZZ, "loadColumnOrder"); //$NON-NLS-1$
    }

    private void saveColumnOrder() {
        _logger.entering(CLAZZ, "saveColumnOrder"); //$NON-NLS-1$
        getSettings().put(COLUMN_ORDER, StringUtils.toStringArray(_tv.getTable().getColumnOrder()));

        _logger.exiting(CLAZZ, "saveColumnOrder"); //$NON-NLS-1$
    }

    private void setDefaultColumnWidths() {
        _logger.entering(CLAZZ, "setDefaultColumnWidths"); //$NON-NLS-1$
        TableColumn column = null;
        int columnWidth = 0;
        int columnCount = _tv.getTable().getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            column = _tv.getTable().getColumn(i);
            column.pack();
            columnWidth = column.getWidth();
            column.setData(new Integer(columnWidth));
        }
        _logger.exiting(CLAZZ, "setDefaultColumnWidths"); //$NON-NLS-1$
    }

    private void loadColumnWidths() {
        _logger.entering(CLAZZ, "loadColumnWidths"); //$NON-NLS-1$
        String[] s = getSettings().getArray(COLUMN_WIDTH);

        // With no saved widths, the packed widths from setDefaultColumnWidths stay.
        if (s == null) {
            return;
        }

        int[] i = StringUtils.toIntArray(s);

        // Iterates over the saved entries, so there must be no more of them than columns.
        for (int j = 0; j < s.length; j++) {
            _tv.getTable().getColumn(j).setWidth(i[j]);
        }
        _logger.exiting(CLAZZ, "loadColumnWidths"); //$NON-NLS-1$
    }

    /**
     * Update visibility of all columns based on preference settings
     */
    public void displayColumns() {
        _logger.entering(CLAZZ, "displayColumns"); //$NON-NLS-1$
        IPreferenceStore pStore = getPrefStore();
        // Each wiring-dialog column preference decides whether the column at the same index is
        // shown.
        for (int i = 0; i < WiringConstants.COLUMN_PREFS_WIRING_DIALOG.length; i++) {
            if (pStore.getBoolean(WiringConstants.COLUMN_PREFS_WIRING_DIALOG[i])) {
                showColumn(i);
            } else {
                hideColumn(i);
            }
        }
        _logger.exiting(CLAZZ, "displayColumns"); //$NON-NLS-1$
    }

    /**
     * Hide a column based on index;
     * Side effect: Column's width is stored in its data.
     * @param columnIdx int
     */
    private void hideColumn(int columnIdx) {
        _logger.entering(CLAZZ, "hideColumn", new Integer(columnIdx)); //$NON-NLS-1$
        TableColumn column = _tv.getTable().getColumn(columnIdx);
        int width = column.getWidth();
        // A width of 0 means the column is already hidden; returning early keeps the stashed width
        // from being overwritten with 0.
        if (width == 0) {
            return;
        }
        column.setData(new Integer(width));
        column.setWidth(0);
        column.setResizable(false);
        _logger.exiting(CLAZZ, "displayColumns"); //$NON-NLS-1$
    }

    /**
     * Show a column based on index; column's width based on its data
     * @param columnIdx int
     */
    private void showColumn(int columnIdx) {
        _logger.entering(CLAZZ, "showColumn", new Integer(columnIdx)); //$NON-NLS-1$
        TableColumn column = _tv.getTable().getColumn(columnIdx);
        Integer oldWidth = (Integer) column.getData();
        int width = column.getWidth();
        // Only a hidden column is restored, from the width stashed in its data by
        // setDefaultColumnWidths or hideColumn.
        if (width == 0) {
            column.setWidth(oldWidth.intValue());
            column.setResizable(true);
        }
        _logger.exiting(CLAZZ, "showColumn"); //$NON-NLS-1$
    }
}
