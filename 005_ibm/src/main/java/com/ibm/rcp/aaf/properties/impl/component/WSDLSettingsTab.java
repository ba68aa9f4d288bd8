/*
 * Holds two sub tabs, C2ASubTab and WSDLSubTab, in a CTabFolder and forwards activating,
 * deActivating, dispose and setPropertyManager to both. On activation it runs a background job
 * that loads action and property names into a ComponentData, then hands the lists to the sub tabs
 * on the UI thread. The message shown through messageProvider follows whichever sub tab is
 * selected. _componentData must be set, by the ComponentData constructor or by setComponentData,
 * before activating runs, and getDescription needs createControl to have built the folder.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.properties.IPropertyTabEx;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public class WSDLSettingsTab extends AbstractPropertyTab implements IPropertyTabEx {

	private Logger _logger = Logger.getLogger(WSDLSettingsTab.class.getPackage().getName());
	private static final String CLAZZ = WSDLSettingsTab.class.getName();
	private C2ASubTab _c2aTab;
	private WSDLSubTab _wsdlTab;
	private CTabFolder _tabFolder;
	private ComponentData _componentData;
	/**
	 * Only the String constructor sets this; with the ComponentData constructor it stays null, and
	 * the load job then receives a null entity id.
	 */
	private String _entityId;
	
	
	/**
	 * This constructor leaves _componentData null, so setComponentData must be called before
	 * activating.
	 */
	public WSDLSettingsTab(String entityId) {
	    _logger.entering(CLAZZ, "WSDLSettingsTab"); //$NON-NLS-1$
	    _c2aTab = new C2ASubTab(entityId);
	    _entityId = entityId;
	    _wsdlTab = new WSDLSubTab();
	    _logger.exiting(CLAZZ, "WSDLSettingsTab"); //$NON-NLS-1$

	}

	public WSDLSettingsTab(ComponentData data) {
	    _logger.entering(CLAZZ, "WSDLSettingsTab"); //$NON-NLS-1$
	    _c2aTab = new C2ASubTab(null);
	    _wsdlTab = new WSDLSubTab();
	    _componentData = data;
	    _wsdlTab.setComponentData(data);
	    _logger.exiting(CLAZZ, "WSDLSettingsTab"); //$NON-NLS-1$

	}
	
	/**
	 * Keeps the data here for the load job and also passes it to the WSDL sub tab; the C2A sub tab
	 * is never given it.
	 */
	public void setComponentData(ComponentData data) {
	    _logger.entering(CLAZZ, "setComponentData", data); //$NON-NLS-1$
	    _componentData = data;
	    _wsdlTab.setComponentData(data);
	    _logger.exiting(CLAZZ, "setComponentData"); //$NON-NLS-1$
	}
	
	public void activating() {
	    _wsdlTab.activating(); 
	    _c2aTab.activating();
	    // New lists are made on each activation, so every activation hands the sub tabs its own
	    // snapshot; they are final so the anonymous listener can fill them.
	    final List<String> _actions = new ArrayList<String>();
	    final List<String> _properties = new ArrayList<String>();
	    ComponentData.GetActionsAndPropsJob job = _componentData.new GetActionsAndPropsJob(_componentData, false);
	    job.addJobChangeListener(new JobChangeAdapter()	{
		// done runs on the job's thread once the job finishes, whatever its result, and copies
		// whatever _componentData reports at that moment.
		public void done(IJobChangeEvent event) {
		    _actions.addAll(_componentData.getActions());
		    _properties.addAll(_componentData.getProperties());
		  	// hand the results to the sub tabs on the UI thread
		  	Display.getDefault().asyncExec(new Runnable() {
				public void run() {
				    sharePopertiesAndActions(_actions, _properties);
				}
		    });
		}
	    });
	    // The entity id is set before schedule so that the job has it when it starts.
	    job.setEntityID(_entityId);
	    job.schedule();
	}
	
	private void sharePopertiesAndActions(List<String> actions, List<String> properties) {
	    // The C2A table receives only the actions, while the WSDL tables receive both lists.
	    _c2aTab.populateTable(actions);
	    _wsdlTab.populateTables(actions, properties);
	}

	public Control createControl(Composite parent) {

	    _logger.entering(CLAZZ, "createControl", parent); //$NON-NLS-1$
	    Composite comp = new Composite(parent, SWT.NONE);
	    GridLayout layout = new GridLayout();
	    layout.marginLeft = 6;
	    layout.marginRight = 6;
	    layout.marginTop = 6;
	    comp.setLayout(layout);
	    GridData gd = new GridData(GridData.FILL_BOTH);
	    _tabFolder = new CTabFolder(comp, SWT.TOP | SWT.BORDER);
	    _tabFolder.setSimple(false);
	    _tabFolder.setLayoutData(gd);
	    CTabItem item = new CTabItem(_tabFolder, SWT.BORDER);
	    item.setControl(_c2aTab.createControl(_tabFolder));
	    item.setText(Messages.WSDLSettingDialog_LiveText); // Tab name
	    CTabItem item2 = new CTabItem(_tabFolder, SWT.BORDER);
	    item2.setControl(_wsdlTab.createControl(_tabFolder));
	    item2.setText(Messages.WSDLSettingDialog_PropsAndActions);
	    // The C2A tab is selected first, so getDescription initially returns the LiveText message.
	    _tabFolder.setSelection(item);
	    _tabFolder.addSelectionListener(new SelectionListener() {

		public void widgetSelected(SelectionEvent e) {
			// Refreshes the dialog message each time the user switches sub tab.
			messageProvider.setMessage(getDescription());
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	    });
	    _logger.exiting(CLAZZ, "createControl", _tabFolder); //$NON-NLS-1$
	    return comp;
	}

	public boolean deActivating() {
	    _logger.entering(CLAZZ, "deActivating"); //$NON-NLS-1$
	    _wsdlTab.deActivating();
	    _c2aTab.deActivating();
	    // The sub tabs' own answers are ignored, and leaving is always allowed.
	    _logger.exiting(CLAZZ, "deActivating", new Boolean(true)); //$NON-NLS-1$
	    return true;
	}

	public void dispose() {
	    _logger.entering(CLAZZ, "dispose"); //$NON-NLS-1$
	    _wsdlTab.dispose();
	    _c2aTab.dispose();
	    _logger.exiting(CLAZZ, "dispose"); //$NON-NLS-1$
	}

	public Image getImage() {
	    _logger.entering(CLAZZ, "getImage"); //$NON-NLS-1$
	    ImageDescriptor id = AAFPlugin.getImageDescriptor("/resources/Wiring_16x162.png"); //$NON-NLS-1$
	    // A new Image is created on every call; SWT images hold a native resource until disposed.
	    Image retImg = id.createImage();
	    _logger.exiting(CLAZZ, "getImage", retImg); //$NON-NLS-1$
	    return retImg;
	}

	public String getTitle() {
	    _logger.entering(CLAZZ, "getTitle"); //$NON-NLS-1$
	    _logger.exiting(CLAZZ, "getTitle", Messages.WSDLSettingDialog_Wiring); //$NON-NLS-1$
	    return Messages.WSDLSettingDialog_Wiring;
	}

	public void setPropertyManager(IPropertyManager propMgr) {
	    _logger.entering(CLAZZ, "setPropertyManager", propMgr); //$NON-NLS-1$
	    // This class keeps no reference of its own; each sub tab holds the manager directly.
	    _c2aTab.setPropertyManager(propMgr);
	    _wsdlTab.setPropertyManager(propMgr);
	    _logger.exiting(CLAZZ, "setPropertyManger"); //$NON-NLS-1$
	}

	public String getDescription() {
	    // Picks the description by comparing the selected tab's title with the labels set in
	    // createControl. The LiveText title returns LiveText, the PropsAndActions title returns
	    // ShowHide, and any other title returns an empty string.
	    String title = _tabFolder.getSelection().getText();
		if(Messages.WSDLSettingDialog_LiveText.equals(title)) {
		    return Messages.WSDLSettingDialog_LiveText;
		}
		else if(Messages.WSDLSettingDialog_PropsAndActions.equals(title)) {
		    return Messages.WSDLSettingDialog_ShowHide;
		}
		else {
		    return "";
		}
	}

    }
