package com.ibm.rcp.aaf.properties.impl;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.properties.ComponentSettingsUIFactory;
import com.ibm.rcp.aaf.properties.IPropertyTabEx;
import com.ibm.rcp.aaf.properties.impl.component.AdvancedPreferenceComposite;
import com.ibm.rcp.aaf.properties.impl.component.DefaultComponentSettingsComposite;
import com.ibm.rcp.aaf.properties.impl.page.WireOrdinanceTab;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.ca.utils.componentconfig.IMessageProvider;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTab2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Container for the property tabs.  This dialog is generic and is used for page properties, component
 *    properties, and the application properties.
 */
public class PropertiesDialog extends TitleAreaDialog implements IMessageProvider
{
	private static final Logger logger = Logger.getLogger(PropertiesDialog.class.getPackage().getName());
	private static final String CLAZZ = PropertiesDialog.class.getName();
	private Composite composite = null;
	private ComponentPreferenceManager prefMgr = null;
    private ComponentData compData = null;    
	private CTabFolder tabFolder = null;
	private CTabItem curTab = null;
	private java.util.List tabs = new ArrayList();
	private String shellText;
	private String title;
	private String message;
	private String contextId;
	/*mapping between tab being edited and the ComponentSettingsUIFactory that supplies the 
	 * components used for changing tab settings
	*/
	private Map tabSettingsComponents = new HashMap();
    private boolean _inNavigator;
	
	/**
	 * Constructor
	 *
	 * @param shell - parent shell
	 * @param prefMgr - the property manager
	 */
	public PropertiesDialog(Shell shell, ComponentPreferenceManager prefMgr, ComponentData compData, String shellTitle, String titleArea, String messageArea, String id) 
	{
        // The title depends on contextId. For COMPPROP, compData must be non-null. titleArea is
        // used only when contextId is null or matches none of the three ids.
        super(shell);
		logger.entering(CLAZZ, "<init>", new Object[]{shell, prefMgr, compData, shellTitle, titleArea, messageArea});
		this.prefMgr = prefMgr;
		this.shellText = shellTitle;
		this.contextId = id;
		String sub;
		if (AAFHelpContexts.COMPPROP.equals(contextId))
		{
			sub = Messages.TabbedDialog_ComponentType;
			title = sub + NLUtil.getCurrentLanguageValue(compData.getNames());
		}
		else
			if (AAFHelpContexts.PAGEPROP.equals(contextId))
			{
				sub = Messages.TabbedDialog_PageType;
				String pageName = AAFPlugin.getEditModeController().getCurrentPage();
				title = sub + AAFPlugin.getEditModeController().getPageManager().getPageTitle(pageName);
			}
			else if (AAFHelpContexts.APPPROP.equals(contextId))
			{
				sub = Messages.TabbedDialog_AppType;
				String appName = NLUtil.getCurrentLanguageValue(AAFPlugin.getEditModeController().getAppProperties().getNames());

				title = sub + appName;
			}
			else 
				title = titleArea;
		message = messageArea;
        this.compData = compData;
		logger.exiting(CLAZZ, "<init>");
	}
	
	/**
	 * Constructor
	 */
	public PropertiesDialog(Shell shell, ComponentPreferenceManager prefMgr, ComponentData compData, String shellTitle, String titleArea, String messageArea, String id, boolean inNavigator ) 
	{
        // inNavigator is passed to each ComponentSettingsUIFactory, so it must be set before the
        // dialog area is created.
        this(shell, prefMgr, compData, shellTitle, titleArea, messageArea, id);
        _inNavigator = inNavigator;
	}	
	
	/**
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#create()
	 */
	public void create() {
		logger.entering(CLAZZ, "create");
		// make the window resizable
		setShellStyle(getShellStyle() | SWT.RESIZE);
		super.create();
		logger.exiting(CLAZZ, "create");
	}	

	/**
	 * Add the tab to the dialog.
	 * 
	 * @param tab - the new tab
	 */
	public void addTab(IPropertyTab tab)
	{
		// Tabs must be added before the dialog area is created; tabs added later are never shown.
		tabs.add(tab);
		if(logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, CLAZZ, "addTab", "", tab);
	}
	
	/**
	 * Create the dialog area.
	 *
	 * @param parent - the parent composite
	 * @return Control - the new dialog area
	 */
	protected Control createDialogArea(Composite parent) 
	{
		logger.entering(CLAZZ, "createDialogArea", parent);
		// set the title of the window
		getShell().setText(shellText);
		
		// set the title of the screen
        setTitle(title);
        setMessage(message);
        
		// the overall composite
		composite = new Composite(parent, SWT.NONE);
		// the layout data
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.FILL;
		composite.setLayoutData(data);
		// set the layout for the composite
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		
		// create the tab folder
		tabFolder = new CTabFolder(composite, SWT.TOP | SWT.CLOSE);
        tabFolder.setSimple(false);
        // property tabs stay open for the life of the dialog
        tabFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
            public void close(CTabFolderEvent event) {
                event.doit = false;
            }
        });
		// the layout data
		GridData tabData = new GridData();
		tabData.grabExcessHorizontalSpace = true;
		tabData.grabExcessVerticalSpace = true;
		tabData.horizontalAlignment = SWT.FILL;
		tabData.verticalAlignment = SWT.FILL;
		tabFolder.setLayoutData(tabData);
		
		// add each of the tabs to the screen
		Iterator iter = tabs.iterator();
		while(iter.hasNext())
        {
			IPropertyTab panel = (IPropertyTab)iter.next();
			// Every tab gets the manager and message provider before createControl is called.
			panel.setPropertyManager(prefMgr);
			panel.setMessageProvider(this);
            
            // if the tab supports the IPropertyTab2 interface, we provide an object
            // that can be used by the tab to present standard property settings pages
			if (panel instanceof IPropertyTab2) {
                // One factory per IPropertyTab2 tab. It is stored under the panel so tabSelected
                // and okPressed can activate and deactivate its composites.
                ComponentSettingsUIFactory compSettingsFactory = new ComponentSettingsUIFactory(compData, prefMgr, _inNavigator);
                ((IPropertyTab2)panel).setComponentSettingsUIFactory(compSettingsFactory);
                tabSettingsComponents.put(panel, compSettingsFactory);
            }
            
            // if the tab supports the IPropertyTabEx inteface, we need to pass the ComponentData
            // object
            if (panel instanceof IPropertyTabEx) {
                // IPropertyTabEx tabs get no ComponentData when compData is null.
                if (compData != null) {
                    ((IPropertyTabEx)panel).setComponentData(compData);
                }
            }
            
			// create the new tab
			CTabItem item = new CTabItem(tabFolder, SWT.NONE);
			item.setText((panel.getTitle() == null)?"":panel.getTitle());
			// The item's data is the panel; tabSelected and okPressed read it back from here.
			item.setData(panel);
			// set the icon, if available; the tab hands it over and it goes with the tab item
			final Image image = panel.getImage();
			if (image != null) {
				item.setImage(image);
				item.addDisposeListener(new DisposeListener() {
					public void widgetDisposed(DisposeEvent e) {
						image.dispose();
					}
				});
			}
			// create and set the control for the tab
            Control control = null;
            try {
                // A tab that fails to build gets an error composite in its place, so the remaining
                // tabs still appear.
                control = panel.createControl(tabFolder);
            }
            catch (Exception e) {
                // problem creating the tab so we create a tab whose contents is the
                // exceptions message
                control = createErrorControl(panel, e);
                logger.log(Level.SEVERE, "Error creating tab", e);
            }
			item.setControl(control);
		}
		
		// add the selection listener for the tabs
		tabFolder.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent evt) {
				widgetSelected(evt);
			}
			public void widgetSelected(SelectionEvent evt) {
				// If the current tab vetoes deactivation, the folder is put back on curTab.
				boolean done = tabSelected((CTabItem)evt.item);
				if(!done)
					tabFolder.setSelection(curTab);
			}
		});

		// set the selection to be the first tab and set this as the current tab
		tabFolder.setSelection(0);
		// SWT's programmatic setSelection fires no selection event, so the first tab is activated
		// explicitly. curTab is still null here, so nothing is deactivated. With no tabs added,
		// getItem(0) throws.
		tabSelected(tabFolder.getItem(0));
		
		// resize the tab folder
		tabFolder.pack();
		
		// set the context help
		setContextHelp();
		
		logger.exiting(CLAZZ, "createDialogArea", composite);
		return composite;
	}
	
	/**
	 * When a tab has been selected it is set to the current tab.
	 * 
	 * @param item - the selected tab
	 * @return false if the current tab refused to be deactivated
	 */
	private boolean tabSelected(CTabItem item)
	{
		logger.entering(CLAZZ, "tabSelected", item);
		
		// ask the current tab 
		if(curTab != null)
		{
			IPropertyTab panel = (IPropertyTab)curTab.getData();
			// On a veto, return before deactivating anything and leave curTab unchanged.
			if(!panel.deActivating())
				return false;
			//deactivate the tab settings components created for the current tab
			if (panel instanceof IPropertyTab2){
				ComponentSettingsUIFactory compSettingsFactory =
					(ComponentSettingsUIFactory)tabSettingsComponents.get(panel);
				if (compSettingsFactory!=null) {
					DefaultComponentSettingsComposite defSettingsComp = compSettingsFactory.getDefSettingsComp();
					AdvancedPreferenceComposite prefComp = compSettingsFactory.getPrefComp();
					if (defSettingsComp!=null)
						defSettingsComp.deactivate();
					if (prefComp!=null)
						prefComp.deactivate();
				}	
			}
		}
		
		// this new tab becomes the current tab - notify it that it is activating
		IPropertyTab panel = (IPropertyTab)item.getData();
		// Order: the old tab and its settings composites are deactivated first, then the new tab
		// is activated, then its composites.
		panel.activating();
		//if the new tab is an IPropertyTab2, activate its tab settings components
		if (item.getData() instanceof IPropertyTab2){
			ComponentSettingsUIFactory compSettingsFactory =
				(ComponentSettingsUIFactory)tabSettingsComponents.get(item.getData());
			if (compSettingsFactory!=null) {
				DefaultComponentSettingsComposite defSettingsComp = compSettingsFactory.getDefSettingsComp();
				AdvancedPreferenceComposite prefComp = compSettingsFactory.getPrefComp();
				if (defSettingsComp!=null)
					defSettingsComp.activate();
				if (prefComp!=null)
					prefComp.activate();
			}	
		}		
		//set the curTab
		curTab = item;
		// Replaces the dialog message with the tab's description, or with an empty string when it
		// has none.
		setMessage((((IPropertyTab)item.getData()).getDescription() == null)?"":((IPropertyTab)item.getData()).getDescription());
		logger.exiting(CLAZZ, "tabSelected", Boolean.valueOf(true));
		return true;
	}
	
	private Control createErrorControl(IPropertyTab panel, Exception e) {
        ErrorComposite errorComp = new ErrorComposite(tabFolder, SWT.NONE, panel, e);

        if(logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, CLAZZ, "createErrorControl", 
                        "return: " + errorComp, new Object[]{panel, e});

        return errorComp;
	}
    
    /**
     * Two-column grid. The error label and the details button form the first row; the details
     * text, when shown, spans both columns below.
     */
    private class ErrorComposite extends Composite {
        private Exception exception = null;
        private Button details = null;
        private boolean detailsShown = false;
        private Text detailsField = null;
        private Composite errorComp = null;
        
        public ErrorComposite(Composite parent, int style, IPropertyTab panel,
                              Exception exception)
        {   
            super(parent, style);

            logger.entering(CLAZZ, "ErrorComposite.<init>", new Object[]{parent, new Integer(style), panel, exception});
            
            // save composite so inner classes can use
            errorComp = this;
            
            // save parameters
            this.exception = exception;
            
            // set layout
            GridLayout layout = new GridLayout();
            layout.numColumns = 2;
            setLayout(layout);

            // create label for first row
            Label label = new Label(this, SWT.NONE);
            label.setText(NLS.bind(Messages.PropertiesDialog_Error_Creating_Tab, panel.getTitle())); 
            
            // create the details button
            details = new Button(this, SWT.PUSH);
            details.setText(Messages.PropertiesDialog_DetailsRight); 
            details.addSelectionListener(new SelectionListener(){
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    // The details text is disposed and recreated on each toggle, and detailsShown
                    // tracks which state is showing.
                    if (detailsShown) {
                        // details followed by arrow was shown so hide
                        detailsField.dispose();
                        detailsField = null;
                        details.setText(Messages.PropertiesDialog_DetailsRight); 
                        errorComp.layout();
                        detailsShown = false;
                    }
                    else {
                        // show the details
                        detailsField = new Text(errorComp, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL 
                                                | SWT.MULTI);

                        // the layout data
                        GridData data = new GridData();
                        data.grabExcessHorizontalSpace = true;
                        data.grabExcessVerticalSpace = true;
                        data.horizontalAlignment = SWT.FILL;
                        data.verticalAlignment = SWT.FILL;
                        data.horizontalSpan = 2;
                        detailsField.setLayoutData(data);
                        
                        // get the stack trace
                        StringWriter s = new StringWriter();
                        // The localized message comes first, then the full stack trace.
                        s.write(exception.getLocalizedMessage() + "\n");
                        exception.printStackTrace(new PrintWriter(s));
                        String stackTrace = s.getBuffer().toString();
                        
                        // set the text
                        detailsField.setText(stackTrace);
                        details.setText(Messages.PropertiesDialog_DetailsLeft); 
                        errorComp.layout();
                        detailsShown = true;
                    }
                }
            });
            
            // set layout data for the button
            GridData data = new GridData();
            data.grabExcessHorizontalSpace = true;
            data.horizontalAlignment = GridData.END;
            details.setLayoutData(data);
            
            logger.exiting(CLAZZ, "ErrorComposite.<init>");
        }        
    }
	
	/**
	 * Called when the OK button is pressed
	 */
	protected void okPressed() {
		logger.entering(CLAZZ, "okPressed");

		// close the session
		if(curTab != null) {
			IPropertyTab panel = (IPropertyTab)curTab.getData();
			// A veto keeps the dialog open; nothing is saved and no tab is disposed.
			if(!panel.deActivating())
				return;
			if (panel instanceof IPropertyTab2){
				ComponentSettingsUIFactory compSettingsFactory =
					(ComponentSettingsUIFactory)tabSettingsComponents.get(panel);
				if (compSettingsFactory!=null) {
					DefaultComponentSettingsComposite defSettingsComp = compSettingsFactory.getDefSettingsComp();
					AdvancedPreferenceComposite prefComp = compSettingsFactory.getPrefComp();
					if (defSettingsComp!=null)
						defSettingsComp.deactivate();
					if (prefComp!=null)
						prefComp.deactivate();
				}	
			}
		}	
		
		// save the wires of the first WireOrdinanceTab
		Iterator itor = tabs.iterator();
		while(itor.hasNext()){
			Object tab = itor.next();
			// Only the first WireOrdinanceTab in add order saves its wires.
			if (tab instanceof WireOrdinanceTab){
				WireOrdinanceTab ordinanceTab = (WireOrdinanceTab)tab;
				ordinanceTab.saveWires();
				break;
			}
		}

			
		// remove each tab
		disposeTabs();

		super.okPressed();
		
		logger.exiting(CLAZZ, "okPressed");
	}
	
	/**
	 * Called when the cancel button is pressed.
	 *
	 */
	protected void cancelPressed() {		
		logger.entering(CLAZZ, "cancelPressed");
		
		// close the session if there is an active tab
		if(curTab != null) {
			IPropertyTab panel = (IPropertyTab)curTab.getData();
			// On cancel the veto result is ignored; the dialog closes regardless.
			panel.deActivating();
		}
		
		// remove each tab
		disposeTabs();
		
		super.cancelPressed();
		logger.exiting(CLAZZ, "cancelPressed");
	}
	
	/**
	 * Removes each tab
	 */
	private void disposeTabs() {		
		logger.entering(CLAZZ, "disposeTabs");
		
		// remove each tab
		Iterator iter = tabs.iterator();
		while(iter.hasNext()) {
			IPropertyTab panel = (IPropertyTab)iter.next();
			panel.dispose();
		}
	
		logger.exiting(CLAZZ, "disposeTabs");
	}

	/**
	 * Set the help context for this dialog
	 */
	private void setContextHelp(){
		// A null or unrecognised contextId falls back to the CAE help context.
		if (contextId == null){
			AAFPlugin.addHelpContext(composite, AAFHelpContexts.CAE);
			return;
		}else if (contextId.equals(AAFHelpContexts.COMPPROP)){
			AAFPlugin.addHelpContext(composite, AAFHelpContexts.COMPPROP);
		}else if (contextId.equals(AAFHelpContexts.PAGEPROP)){
			AAFPlugin.addHelpContext(composite, AAFHelpContexts.PAGEPROP);
		}else if (contextId.equals(AAFHelpContexts.APPPROP)){
			AAFPlugin.addHelpContext(composite, AAFHelpContexts.APPPROP);
		}else 
			AAFPlugin.addHelpContext(composite, AAFHelpContexts.CAE);
	}
	
}
