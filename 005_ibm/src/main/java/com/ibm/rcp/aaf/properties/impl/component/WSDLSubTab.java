package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.properties.IPropertyTabEx;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * The WSDL Settings page for the component properties dialog. Lists the
 * WSDL properties and actions corresponding to the current configuration
 * and allows the user to select (for display in the wiring graph) which
 * ones to display.
 */
public class WSDLSubTab extends AbstractPropertyTab implements IPropertyTabEx
{
    private Logger _logger        = java.util.logging.Logger
                                                     .getLogger(WSDLSubTab.class
                                                             .getPackage()
                                                             .getName());
    static private final String CLAZZ = WSDLSubTab.class
                                                      .getName();
    
    /**
     * Replaced by populateTables; elements are NameValuePair. deActivating writes nothing for a
     * list that is still empty.
     */
    private List _properties = new ArrayList();
    private List _actions    = new ArrayList();
    
    /**
     * Names (not display values) parsed from the hide preferences in activating, matched against
     * NameValuePair.getName().
     */
    private List _hiddenProperties = new ArrayList();
    private List _hiddenActions = new ArrayList();
    
    private Table         _propertiesTable;
    private Table         _actionsTable;

    private Button        _selectAllActions;
    private Button        _selectAllProps;
    private Button        _deselectAllProps;
    private Button        _deselectAllActions;
    private Button        _enableWindowingActions;
    
    private ComponentPreferenceManager      _prefMgr;
   
    /**
     * Null when the preference did not exist at activation; deActivating then adds it instead of
     * changing it.
     */
    private ComponentPreference _hiddenPropsPref;  
    private ComponentPreference _hiddenActionsPref;
    
    /** Width of the checkbox column, when it is visible */
    private int _checkboxColWidth;
    
    public WSDLSubTab() {
        _logger.entering(CLAZZ, "WSDLSettingsTab");
        _logger.exiting(CLAZZ, "WSDLSettingsTab");
    }
    
    @Override
    public void setComponentData(ComponentData data) {
        // nothing to do here
        _logger.exiting(CLAZZ, "setComponentData");        
    }
    
    /**
     * Requires setPropertyManager and createControl to have run first, since it reads _prefMgr and
     * sets the windowing checkbox.
     */
    @Override
    public void activating() {
        _logger.entering(CLAZZ, "activating");

        _logger.entering(CLAZZ, "activating");

        // Only "true", in any letter case, ticks the box; a missing (null) or any other value
        // leaves it unticked.
        String enableWinAction= _prefMgr.getProperty("com.ibm.rcp.component.enable.window.actions");
        if ("true".equalsIgnoreCase(enableWinAction))
        {
            _enableWindowingActions.setSelection(true);            
        }
        else
        {
            _enableWindowingActions.setSelection(false);
        }
        
        /* Read the values for hidden properties and actions from the preference table */
        _hiddenPropsPref = _prefMgr
                .findPreference("com.ibm.rcp.aaf.wiring.hideProps");

        _hiddenActionsPref = _prefMgr
                .findPreference("com.ibm.rcp.aaf.wiring.hideActions");

        String hiddenProps = "";
        String hiddenActions = "";
        // A missing preference or a null value is treated as an empty hidden list.
        if (_hiddenPropsPref != null)
        {
            hiddenProps = _hiddenPropsPref.getValue();

            if ( hiddenProps == null ) hiddenProps = "";
            else hiddenProps = TopologyUtil.prefTopologyFormat(hiddenProps);
        }
        
        if (_hiddenActionsPref != null)
        {
            hiddenActions = _hiddenActionsPref.getValue();

            if ( hiddenActions == null ) hiddenActions = "";
            else hiddenActions = TopologyUtil.prefTopologyFormat(hiddenActions);
        }
        
        // Put the hidden props & actions into list
        String[] hidProps = hiddenProps.split("::");
        for (int i = 0; i < hidProps.length; i++)
        {
            _hiddenProperties.add(hidProps[i]);
        }
        String[] hidActions = hiddenActions.split("::");
        for (int i = 0; i < hidActions.length; i++)
        {
            _hiddenActions.add(hidActions[i]);
        }
        
        _logger.exiting(CLAZZ, "activating");
    }
    
    @Override
    public Control createControl(Composite composite) {
        _logger.entering(CLAZZ, "createControl", composite);

        Composite control           = new Composite(composite, SWT.NONE);
        // Allow the control to stretch across full size of dialog.
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment   = GridData.FILL;
        control.setLayoutData( data );
        
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.marginWidth = 10;
        gridLayout1.marginHeight = 10;
        control.setLayout(gridLayout1);

        // Checkbox to enable windowing actions
        _enableWindowingActions = new Button(control, SWT.CHECK);
        _enableWindowingActions.setText(Messages.WSDLSettingDialog_EnableWindowActions);
        // Separator
        Label sep = new Label(control, SWT.SEPARATOR | SWT.HORIZONTAL);
        sep.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
        
        // Description text
        Label descHeader = new Label(control, SWT.WRAP);
        descHeader.setText(Messages.C2ATab_Desc2);
        GridData descGridData = new GridData(GridData.FILL_HORIZONTAL);
        if (!AAFPlugin.isLinux)
        {
            descGridData.widthHint = control.getSize().x;
        }
        descGridData.horizontalSpan = 2;
        descHeader.setLayoutData(descGridData);
        
        // Group for properties
        Group propsGroup = new Group(control, SWT.NONE);
        propsGroup.setText(Messages.WSDLSettingsDialog_AvailableProperties);
        propsGroup.setLayout(new FillLayout());

        // Allow the group to stretch across full size of dialog.
        GridData GD = new GridData();
        GD.grabExcessHorizontalSpace = true;
        GD.grabExcessVerticalSpace   = true;
        GD.horizontalAlignment = GridData.FILL;
        GD.verticalAlignment   = GridData.FILL;
        propsGroup.setLayoutData( GD );
        
        // Allow the properties table to scroll up and down      
        ScrolledComposite scrollCtrl = new ScrolledComposite(propsGroup,SWT.H_SCROLL | SWT.V_SCROLL);
        Composite scrollPane = new Composite(scrollCtrl,SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.marginWidth = 10;
        layout.marginHeight = 10;
        layout.numColumns = 2;
        scrollPane.setLayout(layout);
        scrollCtrl.setContent(scrollPane);
        scrollCtrl.setExpandHorizontal(true);
        scrollCtrl.setExpandVertical(true);
        // Below 400 by 100 pixels the scrolled composite shows scroll bars instead of shrinking
        // its content further.
        scrollCtrl.setMinSize(400, 100);
        
        // The property table
       _propertiesTable = new Table(scrollPane,  SWT.CHECK | 
                                                     SWT.BORDER |
                                                     SWT.V_SCROLL |
                                                     SWT.FULL_SELECTION);

       // Try and fix the height and width
       GridData tableGD = new GridData();
       tableGD.grabExcessHorizontalSpace = true;
       tableGD.grabExcessVerticalSpace   = true;
       tableGD.horizontalAlignment = GridData.FILL;
       tableGD.verticalAlignment   = GridData.FILL;
       // The hints, 60 by 400 pixels, set the table's preferred size; grab and fill let it grow
       // beyond that.
       tableGD.heightHint = 60;
       tableGD.widthHint = 400;
       // Spanning two rows puts the table in column 1 beside the stacked select and deselect
       // buttons in column 2 of this two-column layout.
       tableGD.verticalSpan = 2;
       _propertiesTable.setLayoutData(tableGD);

        // Button to select all items in the property list
        _selectAllProps = new Button (scrollPane, SWT.NONE);
        _selectAllProps.setText(Messages.WSDLSettingsDialog_SelectAllProperties);
        // Disabled until populateTables has real rows; before that they could only toggle the
        // placeholder row.
        _selectAllProps.setEnabled(false);
        _selectAllProps.addSelectionListener( new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                 selectAll(true, _propertiesTable);
            }
        });
        
        GridData selectGridData = new GridData();
        selectGridData.horizontalSpan = 1;
        selectGridData.horizontalAlignment = GridData.FILL;
        selectGridData.verticalAlignment = GridData.BEGINNING;
        
        _selectAllProps.setLayoutData(selectGridData);
        
        // Deselect items in the property list
        _deselectAllProps = new Button (scrollPane, SWT.NONE);
        _deselectAllProps.setText(Messages.WSDLSettingsDialog_DeselectAllProperties);
        _deselectAllProps.setEnabled(false);
        _deselectAllProps.addSelectionListener( new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                 selectAll(false, _propertiesTable);
            }
        });

        GridData deselectGridData = new GridData();
        deselectGridData.horizontalSpan = 1;
        deselectGridData.horizontalAlignment = GridData.FILL;
        deselectGridData.verticalAlignment = GridData.BEGINNING;
        
        _deselectAllProps.setLayoutData(deselectGridData);
        
        // Add columns to the table
        TableColumn checkCol = new TableColumn(_propertiesTable, SWT.NULL);
        checkCol.pack();
        // The checkbox column of 20 pixels plus the text column of 390 gives 410 pixels, against
        // the 400-pixel width hint.
        checkCol.setWidth(20);
        TableColumn column = new TableColumn(_propertiesTable, SWT.NULL);
        column.pack();
        column.setWidth(390);
        _propertiesTable.setSortColumn(column);
        
        // Group for actions
        Group actionsGroup = new Group(control, SWT.NONE);
        actionsGroup.setText(Messages.WSDLSettingsDialog_AvailableActions);
        actionsGroup.setLayout(new FillLayout());

        // Allow the group to stretch across full size of dialog.
        GD = new GridData();
        GD.grabExcessHorizontalSpace = true;
        GD.grabExcessVerticalSpace   = true;
        GD.horizontalAlignment = GridData.FILL;
        GD.verticalAlignment   = GridData.FILL;
        actionsGroup.setLayoutData( GD );
        
        // Allow the action table to scroll up and down
        ScrolledComposite scrollCtrl2 = new ScrolledComposite(actionsGroup,SWT.H_SCROLL | SWT.V_SCROLL);
        Composite scrollPane2 = new Composite(scrollCtrl2,SWT.NONE);

        GridLayout layout2 = new GridLayout();
        layout2.marginWidth = 10;
        layout2.marginHeight = 10;
        layout2.numColumns = 2;
        scrollPane2.setLayout(layout2);
        scrollCtrl2.setContent(scrollPane2);
        scrollCtrl2.setExpandHorizontal(true);
        scrollCtrl2.setExpandVertical(true);
        scrollCtrl2.setMinSize(400, 100);

        // The actions table
       _actionsTable = new Table(scrollPane2,  SWT.CHECK | 
                                               SWT.BORDER |
                                               SWT.V_SCROLL |
                                               SWT.FULL_SELECTION);

       // Try and fix the height and width
       GridData actTableGD = new GridData();
       actTableGD.grabExcessHorizontalSpace = true;
       actTableGD.grabExcessVerticalSpace   = true;
       actTableGD.horizontalAlignment = GridData.FILL;
       actTableGD.verticalAlignment   = GridData.FILL;
       actTableGD.heightHint = 60;
       actTableGD.widthHint = 400;
       // Same two-row span as the properties table, so the action buttons stack in column 2.
       actTableGD.verticalSpan = 2;
       _actionsTable.setLayoutData(actTableGD);

        // Button to select all items in the actions list
        _selectAllActions = new Button (scrollPane2, SWT.NONE);
        _selectAllActions.setText(Messages.WSDLSettingsDialog_SelectAllActions);
        // Disabled for the same reason until the actions are loaded.
        _selectAllActions.setEnabled(false);
        _selectAllActions.addSelectionListener( new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                selectAll(true, _actionsTable);
            }
        });
        
        GridData selectGridData2 = new GridData();
        selectGridData2.horizontalSpan = 1;
        selectGridData2.horizontalAlignment = GridData.FILL;
        selectGridData2.verticalAlignment = GridData.BEGINNING;
        
        _selectAllActions.setLayoutData(selectGridData2);
        
        // Button to deselect all items in the actions list
        _deselectAllActions = new Button (scrollPane2, SWT.NONE);
        _deselectAllActions.setText(Messages.WSDLSettingsDialog_DeselectAllActions);
        _deselectAllActions.setEnabled(false);
        _deselectAllActions.addSelectionListener( new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                selectAll(false, _actionsTable);
            }
        });

        GridData deselectGridData2 = new GridData();
        deselectGridData2.horizontalSpan = 1;
        deselectGridData2.horizontalAlignment = GridData.FILL;
        deselectGridData2.verticalAlignment = GridData.BEGINNING;
        
        _deselectAllActions.setLayoutData(deselectGridData2);
        
        // Add columns to the actions table
        TableColumn checkCol2 = new TableColumn(_actionsTable, SWT.NULL);
        checkCol2.pack();
        checkCol2.setWidth(20);
        TableColumn column2 = new TableColumn(_actionsTable, SWT.NULL);
        column2.pack();
        column2.setWidth(390);
        _actionsTable.setSortColumn(column2);
        
        // Add an empty row to each table, except on Mac
        if (!AAFPlugin.isMac)
        {
            new TableItem(_actionsTable, SWT.NULL);
            new TableItem(_propertiesTable, SWT.NULL);
        }
        // Clears any selection left by adding the placeholder rows; the listeners below keep it
        // clear until loading finishes.
        _actionsTable.deselectAll();
        _propertiesTable.deselectAll();

        /*
         * Set a listener that deselects all the items in the tables so that
         * no rows appear selected while the tables are loading
         */        
        _actionsTable.addSelectionListener(_noActionsSelection);
        _propertiesTable.addSelectionListener(_noPropertiesSelection);
        
        /* Now show the "getting WSDL info" message in the tables */
        _actionsTable.addPaintListener(_gettingWSDLInfo);
        _propertiesTable.addPaintListener(_gettingWSDLInfo);


        // Captured before the next lines zero the width. populateTables restores the checkbox
        // column to this value, so reading it after the zeroing would leave the column at 0 width
        // once loaded. With the width set above it is 20.
        _checkboxColWidth = _actionsTable.getColumn(0).getWidth();
        
        // Hide the checkbox column until the tables have been populated
        _actionsTable.getColumn(0).setWidth(0);
        _actionsTable.getColumn(0).setResizable(false);
        _propertiesTable.getColumn(0).setWidth(0);
        _propertiesTable.getColumn(0).setResizable(false);
        
        if (AAFPlugin.isHoverHelpEnabled())
        {
            _actionsTable.setToolTipText(HoverHelpMessages.Wiring_AvailableActions);
            _propertiesTable.setToolTipText(HoverHelpMessages.Wiring_AvailableProperties);
            _selectAllActions.setToolTipText(HoverHelpMessages.Wiring_SelectAllActions);
            _deselectAllActions.setToolTipText(HoverHelpMessages.Wiring_DeselectAllActions);
            _selectAllProps.setToolTipText(HoverHelpMessages.Wiring_SelectAllProperties);
            _deselectAllProps.setToolTipText(HoverHelpMessages.Wiring_DeselectAllProperties);
            _enableWindowingActions.setToolTipText(HoverHelpMessages.Wiring_EnableWindowingActions);
        }
        _logger.exiting(CLAZZ, "createControl", control);
        return control;
    }
    
    @Override
    public boolean deActivating() {
        _logger.entering(CLAZZ, "deActivating");

        String enableWin = _enableWindowingActions.getSelection()? "true" : "false";
        _prefMgr.setProperty( "com.ibm.rcp.component.enable.window.actions", enableWin);
        // Get the values for all hidden properties and actions
        String hiddenP = "";
        String hiddenA = "";
        // Unchecked rows become the hidden list, with names joined by "::". With p1, p2 and p3 and
        // only p2 ticked, this writes "p1::p3". If no properties were loaded, the stored
        // preference is left as it was. Every row is expected to hold the NameValuePair set in
        // populateTables.
        if (_properties.size() > 0 && (_propertiesTable.getItemCount() == 0
                || _propertiesTable.getItem(0).getData() != null))
        {
            for (int i = 0; i < _propertiesTable.getItemCount(); i++)
            {
                TableItem tableItem = _propertiesTable.getItem(i);
                
                // Don't do anything if the checkbox is still ticked
                if (tableItem.getChecked() == false)
                {
                    String propToCheck  = ((NameValuePair) tableItem.getData()).getName();
                    hiddenP += propToCheck + "::";
                }
            }
            // Chop off the last :: that's been added
            if (hiddenP.endsWith("::"))
            {
                hiddenP = hiddenP.substring(0, hiddenP.length() - "::".length());
            }
            
            
            // An existing preference is updated in place; otherwise a new one is added under the
            // same key that activating reads.
            if (_hiddenPropsPref != null)
            {
                _hiddenPropsPref.changeValue(hiddenP);
            }
            else
            {
                _prefMgr.addPref("com.ibm.rcp.aaf.wiring.hideProps",hiddenP);
            }
        }
        
        // Do the same for actions
        if (_actions.size() > 0 && (_actionsTable.getItemCount() == 0
                || _actionsTable.getItem(0).getData() != null))
        {
            for (int i = 0; i < _actionsTable.getItemCount(); i++)
            {
                TableItem tableItem = _actionsTable.getItem(i);
                
                // Don't do anything if the checkbox is still ticked
                if (tableItem.getChecked() == false)
                {
                    String actToCheck  = ((NameValuePair) tableItem.getData()).getName();
                    hiddenA += actToCheck + "::";
                }
            }
            // Chop the :: of the end
            if (hiddenA.endsWith("::"))
            {
                hiddenA = hiddenA.substring(0, hiddenA.length() - "::".length());
            }
            
            // Same rule as for properties: update the preference found in activating, or add it
            // under the key activating reads.
            if (_hiddenActionsPref != null)
            {
                _hiddenActionsPref.changeValue(hiddenA);
            } 
            else
            {
                _prefMgr.addPref("com.ibm.rcp.aaf.wiring.hideActions",hiddenA);
            }
            _logger.exiting(CLAZZ, "deActivating", new Boolean(true));
            return true;
        }
        return true;
    }

    @Override
    public void dispose() {
        _logger.entering(CLAZZ, "dispose");

        _logger.exiting(CLAZZ, "dispose");
    }
    
    @Override
    public Image getImage() {
        _logger.entering(CLAZZ, "getImage");
        
        Image icon = null;
        // Each call creates a new Image. SWT images hold native resources and must be disposed by
        // whoever keeps this one.
        icon= AAFPlugin.getImageDescriptor("/resources/Wiring_16x162.png").createImage();

        _logger.exiting(CLAZZ, "getImage", icon);
        return icon;
    }

    @Override
    public String getTitle() {
        _logger.entering(CLAZZ, "getTitle");

        _logger.exiting(CLAZZ, "getTitle", "Wiring");
        return Messages.WSDLSettingDialog_PropsAndActions;
    }
    
    @Override
    public String getDescription()
    {
        return Messages.WSDLSettingDialog_ShowHide;
    }
        
    @Override
    public void setPropertyManager(IPropertyManager manager) {
        _logger.entering(CLAZZ, "setPropertyManager", manager);
        
        // The manager must be a ComponentPreferenceManager or this cast throws ClassCastException.
        // activating and deActivating use it without a null check, so it must be set before either
        // runs.
        _prefMgr = (ComponentPreferenceManager)manager;
        
        _logger.exiting(CLAZZ, "setPropertyManger");
        
    }
    
    /*
     * Check / uncheck all items in one of the lists
     */
    private void selectAll(boolean bCheck, Table table)
    {
        _logger.entering(CLAZZ, "selectAll", new Object [] { new Boolean(bCheck), table });
        TableItem [] tableItems = table.getItems();
        for (int iLoop = 0; iLoop < tableItems.length; ++iLoop)
        {
            tableItems[iLoop].setChecked(bCheck);
        }
        _logger.exiting(CLAZZ, "selectAll");
    }
    
    /**
     * Replaces both lists wholesale. Each element is cast to NameValuePair, whose name is the
     * hidden-list key and whose value is the display text.
     */
    protected void populateTables(final List actions, final List properties)
    {
        _actions    = actions;
        _properties = properties;

        _logger.entering(CLAZZ, "populateTables");
    
        /* Run on the UI thread */
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
            @Override
            public void run()
            {    

                /*
                 * If the tables have already been disposed when this runs,
                 * silently do nothing.
                 */
                if (_propertiesTable.isDisposed() || _actionsTable.isDisposed())
                {
                    _logger.exiting(CLAZZ, "populateTables");
                    return;
                }
                /* 
                 * Remove the 'Getting WSDL ...' paint listener so that the 
                 * table can now be redrawn
                 */
                _actionsTable.removePaintListener(_gettingWSDLInfo);
                _propertiesTable.removePaintListener(_gettingWSDLInfo);
                
                _propertiesTable.redraw();
                _actionsTable.redraw();
                
                /* Populate the properties table */
                if (_properties.size() != 0)
                {
                    _selectAllProps.setEnabled(true);
                    _deselectAllProps.setEnabled(true);
                    _propertiesTable.removeSelectionListener(_noPropertiesSelection);
                    // Drops the placeholder row from createControl, so that every row afterwards
                    // carries a NameValuePair.
                    _propertiesTable.removeAll();

                    // Restore the checkbox column that was hidden while loading
                    _propertiesTable.getColumn(0).setWidth(_checkboxColWidth);
                    _propertiesTable.getColumn(0).setResizable(true);

                    /* Take the properties and add them to the table. */
                    for (int loop = 0; loop < _properties.size(); ++loop)
                    {
                        // Rows start checked (shown) unless the property name is in the hidden
                        // list. The name is the key stored in the preference, while column 1 shows
                        // the value.
                        TableItem item = new TableItem(_propertiesTable, SWT.BORDER);
                                                
                        // Has this property been selected to be shown?
                        if (_hiddenProperties.contains(
                              ((NameValuePair) _properties.get(loop)).getName()))
                        {
                            item.setChecked(false);
                        }
                        else
                        {
                            item.setChecked(true);
                        }
                                            
                        // Add the property name
                        item.setText(1, ((NameValuePair) _properties.get(loop)).getValue());
                        
                        // And the full pair
                        item.setData(_properties.get(loop));
                    }
                }
                else
                {
                    _propertiesTable.addPaintListener(_noProperties);
                }
                
                /* Populate the actions table */
                if (_actions.size() != 0)
                {
                    _selectAllActions.setEnabled(true);
                    _deselectAllActions.setEnabled(true);
                    // Dropping the listener lets rows be selected normally once real actions are
                    // shown.
                    _actionsTable.removeSelectionListener(_noActionsSelection);
                    _actionsTable.removeAll();
                    
                    // Restore the checkbox column that was hidden while loading
                    _actionsTable.getColumn(0).setWidth(_checkboxColWidth);
                    _actionsTable.getColumn(0).setResizable(true);

                    /* Take the actions and add them to the table. */
                    for (int loop = 0; loop < _actions.size(); ++loop)
                    {
                        TableItem item = new TableItem(_actionsTable, SWT.BORDER);
                                                
                        // Has this action been selected to be shown?
                        if (_hiddenActions.contains(
                            ((NameValuePair) _actions.get(loop)).getName()))
                        {
                            item.setChecked(false);
                        }
                        else
                        {
                            item.setChecked(true);
                        }
                                            
                        // Add the name
                        item.setText(1, ((NameValuePair) _actions.get(loop)).getValue());

                        // And the full pair
                        item.setData(_actions.get(loop));             
                    }
                }
                else
                {
                    _actionsTable.addPaintListener(_noActions);
                }
            }
        });
              
        // asyncExec returns before the queued runnable runs, so this pass sees the table as it was
        // before repopulation. On a first load that is the data-less placeholder row or no rows,
        // and the guards in updateProperties skip it.
        updateProperties();
        
        _logger.exiting(CLAZZ, "populateTables");
    }
    
    /*
     * Re-apply the checked state of the table items from the hidden lists
     */
    private void updateProperties()
    {
        _logger.entering(CLAZZ, "updateProperties");
        
        /*
         * Now deselect any properties that aren't to be shown in the table 
         */
        TableItem [] tableTopItems = _propertiesTable.getItems();
        // The placeholder row added in createControl carries no data. A null on the first row
        // therefore means the table is not populated yet, and nothing is re-checked. A checked row
        // means shown; a row whose name is in the hidden list is unchecked.
        if (tableTopItems.length > 0 && tableTopItems[0].getData() != null)
        {
            for (int loop = 0; loop < tableTopItems.length; ++loop)
            {
                if (_hiddenProperties.contains(
                     ((NameValuePair) tableTopItems[loop].getData()).getName()))
                {
                    tableTopItems[loop].setChecked(false);
                }
                else
                {
                    tableTopItems[loop].setChecked(true);       
                }
            }
        }
                
        /* And finally deselect any actions that aren't to be shown in the 
         * table.
         */
        TableItem [] checkboxItems = _actionsTable.getItems();

        if (checkboxItems.length > 0 && checkboxItems[0].getData() != null)
        {
            for (int loop = 0; loop < checkboxItems.length; ++loop)
            {
                if (_hiddenActions.contains(
                     ((NameValuePair) checkboxItems[loop].getData()).getName()))
                {
                    checkboxItems[loop].setChecked(false);
                }
                else
                {
                    checkboxItems[loop].setChecked(true);
                }
            }
        }

        _logger.exiting(CLAZZ, "updateProperties");
        
    }
    
    /* 
     * Paint listener to display a message in the table while the WSDL
     * is being processed
     */
    PaintListener _gettingWSDLInfo = new PaintListener()
    {
        public void paintControl(PaintEvent e)
        {
            _logger.entering(CLAZZ, "_gettingWSDLInfo.paintControl");

            /* Display the message centred near the top of the table */
            e.gc.setForeground(_actionsTable.getDisplay()
                    .getSystemColor(SWT.COLOR_DARK_GRAY));
            String message = Messages.WSDLSettingsDialog_GettingWSDLInfo;

            Point textExtent = e.gc.textExtent(message);

            // x centres the text on the actions table's width: a width of 400 and text 120 wide
            // gives 140. y is fixed 10 pixels from the top. This listener is attached to both
            // tables, which share the 400-pixel width hint.
            e.gc.drawText(message, (_actionsTable.getSize().x - textExtent.x) / 2, 10);
            _logger.exiting(CLAZZ, "_gettingWSDLInfo.paintControl");
        }
    };
    
    /* 
     * Paint listener to display a message in the table to say that no
     * actions are available to show
     */
    PaintListener _noActions = new PaintListener()
    {
        public void paintControl(PaintEvent e)
        {
            _logger.entering(CLAZZ, "noWSDLInfo.paintControl");

            /* Display the message centred near the top of the table */
            e.gc.setForeground(_actionsTable.getDisplay()
                    .getSystemColor(SWT.COLOR_DARK_GRAY));
            String message = Messages.WSDLSettingsDialog_NoActionsAvailable;

            Point textExtent = e.gc.textExtent(message);

            // Same centring: (table width - text width) / 2, 10 pixels down.
            e.gc.drawText(message, (_actionsTable.getSize().x - textExtent.x) / 2, 10);
            _logger.exiting(CLAZZ, "_noWSDLInfo.paintControl");
        }
    };

    /*
     * Paint listener to display a message in the table to say that no
     * properties are available to show
     */
    PaintListener _noProperties = new PaintListener()
    {
        public void paintControl(PaintEvent e)
        {
            _logger.entering(CLAZZ, "noWSDLInfo.paintControl");

            /* Display the message centred near the top of the table */
            e.gc.setForeground(_propertiesTable.getDisplay()
                    .getSystemColor(SWT.COLOR_DARK_GRAY));
            String message = Messages.WSDLSettingsDialog_NoPropertiesAvailable;

            Point textExtent = e.gc.textExtent(message);

            e.gc.drawText(message, (_propertiesTable.getSize().x - textExtent.x) / 2, 10);
            _logger.exiting(CLAZZ, "_noWSDLInfo.paintControl");
        }
    };

    /* 
     * Selection listener that ensures that there are no items actually selected in 
     * the properties table
     */
    SelectionListener _noPropertiesSelection = new SelectionListener()
    {
        public void widgetDefaultSelected(SelectionEvent e)
        {
        }

        /* Someone has selected an item in the properties table */
        public void widgetSelected(SelectionEvent e)
        {
            /* Clear the selection */
            _propertiesTable.deselectAll();
        }
    };
    
    /* 
     * Selection listener that ensures that there are no items actually selected in 
     * the actions table
     */
    SelectionListener _noActionsSelection = new SelectionListener()
    {
        public void widgetDefaultSelected(SelectionEvent e)
        {
        }

        /* Someone has selected an item in the actions table */
        public void widgetSelected(SelectionEvent e)
        {
            /* Clear the selection */
            _actionsTable.deselectAll();
        }
    };
 }
