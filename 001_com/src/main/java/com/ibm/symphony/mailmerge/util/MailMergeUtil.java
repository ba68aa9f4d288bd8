package com.ibm.symphony.mailmerge.util;

import com.ibm.rcp.ui.controlset.ControlSetHelper;
import com.ibm.symphony.internal.util.BlockingUtility;
import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.actions.ToolbarStatusManager;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeException;
import com.ibm.symphony.mailmerge.ui.MailMergeSidebar;
import com.ibm.symphony.ui.common.Document;
import com.ibm.symphony.uno.document.MailMergeFieldMap;
import com.ibm.symphony.uno.document.XMailMergeHelper;
import com.ibm.symphony.viewers.RichDocumentViewer;
import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XTextRange;
import com.sun.star.ucb.XFileIdentifierConverter;
import com.sun.star.uno.UnoRuntime;

import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.progress.UIJob;

public class MailMergeUtil
{
	// UNO properties
	public final static String UNO_PROPERTY_DATABASENAME = "DataBaseName";
	public final static String UNO_PROPERTY_DATATABLENAME = "DataTableName";
	public final static String UNO_PROPERTY_COMMANDTYPE = "DataCommandType";
	public final static String UNO_PROPERTY_DATACOLUMNNAME = "DataColumnName";
	public final static String UNO_PROPERTY_MATCHEDCOLOR = "MatchedBackColor";
	public final static String UNO_PROPERTY_UNMATCHEDCOLOR = "UnmatchedBackColor";
	
	// default
	public final static String DEFAULT_DATASOURCE_NAME = "Data Source";
	public final static String DEFAULT_COMMAND_NAME = "Table";
	/**
	 * createController accepts only command types 0 to 2 and falls back to this value.
	 */
	public final static int DEFAULT_COMMAND_TYPE = 0; // table
	
	// property
	public final static String MAIL_MERGE_ISPANELCREATED = "MAIL_MERGE_ISPANELCREATED";
	public final static String MAIL_MERGE_ISSHOWPANEL = "MAIL_MERGE_ISSHOWPANEL";
	
	public static final String PlUGIN_NAME	= "com.ibm.symphony.help";
	
	// persistence
	public final static String DATA_SOURCE 				= ".datasource";
	public final static String DATA_COMMAND 			= ".table";
	public final static String DATA_COMMAND_TYPE 		= ".commandtype";	
    public final static String MAILMERGE_PANEL_SHOW 	= ".panelshow";
    public final static String MAILMERGE_RECIPIENT_SELECTION = ".selection";
    public final static String SELECTION_SEPARATOR = ",";
        
    // TextDocument Settings properties
    public final static String DATA_PROPERTY_FIELDDELIMITER = "FieldDelimiter";
    public final static String DATA_PROPERTY_STRINGDELIMITER = "StringDelimiter";
    public final static String DATA_PROPERTY_DECIMALDELIMITER = "DecimalDelimiter";
    public final static String DATA_PROPERTY_THOUSANDDELIMITER = "ThousandDelimiter";
    
    
	// character attribute
	public final static Integer CHAR_BACK_COLOR_DEFAULT = new Integer(-1);
	public final static Integer CHAR_BACK_COLOR_MATCH = new Integer(0xE1FFFF); // light blue
	public final static Integer CHAR_BACK_COLOR_UNMATCH = new Integer(0xE6E6E6); // light gray
	
	// mail merge type
	public final static Short MAILMERGETYPE_PRINTER = new Short((short) 1);
	public final static Short MAILMERGETYPE_FILE = new Short((short) 2);
	public final static Short MAILMERGETYPE_MAILING = new Short((short) 3);
	public final static Short MAILMERGETYPE_PREVIEW = new Short((short) 4);
	public final static Short MAILMERGETYPE_CLOSEPREVIEW = new Short((short) 5);
	public static final String PRINT_PREVIEW_COMMAND = ".uno:PrintPreview";
	public static final String SHELL_COMMAND = ".uno:SymphonyDispatcher.shellname";
	public static final String MAILMERGE_COMMAND_ID =  "com.ibm.symphony.mailmerge.actions.mailmerge";
	
	// Notes send mail result error message
	public static final String NOTES_SENDMAIL_ERROR = "Notes sending mail error: ";
	
	//Embedded product id
	private static final String SYMPHONY_ID     = "com.ibm.symphony.standard.branding.symphony";
	private static final String INOTES_ID       = "com.ibm.symphony.inotes.branding.symphony"; 
	//Full-path of Plugin runtime location
	private static final String PLUGIN_RUNTIME_LOCATION = Platform.getStateLocation( Activator.getDefault().getBundle() ).toOSString();
	
	private final static String CLAZZ = MailMergeUtil.class.getName();
	private final static Logger logger = Logger.getLogger("com.ibm.symphony.mailmerge");
	
	/**
	 * Only runWithUIInteraction reads and writes this field, to allow one worker thread at a time.
	 */
	private static Thread runningBlockMethodThread = null;
	private static String RUNBLOCKING_WITHUI_METHOD = "runBlockingMethodWithUIInteraction";
	private static String RUN_WITHUI_METHOD = "runWithUIInteraction";
	
	public static final String MAILMERGESIDEBAR_DATA = "MAILMERGESIDEBAR_DATA";
	/**
	 * These flags are static, so one value is shared by every window and document.
	 */
	private static boolean retValue = false;
	private static boolean isInitNotes = false;
	
	/**
	 * Keys are workbench parts whose sidebar is currently being set up in openMailMergeSidebar.
	 */
	private static Hashtable viewTable = new Hashtable();
	
	private static List frameNameList = new ArrayList();
	
	private static Hashtable toolbarManagerTable = new Hashtable();
	
    /**
     * Returns the full-path of Plugin runtime location
     * @return -- full-path in string
     */
    public static String getPluginRuntimeLocation()
    {
    	return PLUGIN_RUNTIME_LOCATION;	
    }
    
	public static String getTypeName(int jdbctype)
    {
    	switch (jdbctype)
		{
    		case java.sql.Types.ARRAY:
    			return "ARRAY";
    		case java.sql.Types.BIGINT:
    			return "BIGINT";
    		case java.sql.Types.BINARY:
    			return "BINARY";
    		case java.sql.Types.BIT:
    			return "BIT";
    		case java.sql.Types.BLOB:
    			return "BLOB";
    		case java.sql.Types.CHAR:
    			return "CHAR";
    		case java.sql.Types.CLOB:
    			return "CLOB";
    		case java.sql.Types.DATE:
    			return "DATE";
    		case java.sql.Types.DECIMAL:
    			return "DECIMAL";
    		case java.sql.Types.DISTINCT:
    			return "DISTINCT";
    		case java.sql.Types.DOUBLE:
    			return "DOUBLE";
    		case java.sql.Types.FLOAT:
    			return "FLOAT";
    		case java.sql.Types.INTEGER:
    			return "INTEGER";
    		case java.sql.Types.LONGVARBINARY:
    			return "LONGVARBINARY";
    		case java.sql.Types.LONGVARCHAR:
    			return "LONGVARCHAR";
    		case java.sql.Types.NULL:
    			return "NULL";
    		case java.sql.Types.NUMERIC:
    			return "NUMERIC";
    		case java.sql.Types.OTHER:
    			return "OTHER";
    		case java.sql.Types.REAL:
    			return "REAL";
    		case java.sql.Types.REF:
    			return "REF";
    		case java.sql.Types.SMALLINT:
    			return "SMALLINT";
    		case java.sql.Types.STRUCT:
    			return "STRUCT";
    		case java.sql.Types.TIME:
    			return "TIME";
    		case java.sql.Types.TIMESTAMP:
    			return "TIMESTAMP";
    		case java.sql.Types.TINYINT:
    			// The name returned for TINYINT is "TINY". Any code that type not listed here maps
    			// to "UNKNOWN".
    			return "TINY";
    		case java.sql.Types.VARBINARY:
    			return "VARBINARY";
    		case java.sql.Types.VARCHAR:
    			return "VARCHAR";
    		case java.sql.Types.JAVA_OBJECT:
    			return "OBJECT";
    		default:
    			return "UNKNOWN";
		}
    }
    
    /**
     * Gets filter and mediatype info from xModel
     * @param xModel
     * @return
     */    
    public static PropertyValue getFilterMediaInfo(XModel xModel)
    {
    	// The pair packs the filter name into Name and the media type into Value. Either stays
    	// null if the model's arguments lack that entry. Returns null only for a null model.
    	PropertyValue pair = new PropertyValue();
    	pair.Name = null;
    	pair.Value = null;
    	
    	if (xModel == null)
    		return null;
    	PropertyValue[] values = xModel.getArgs();
    	
    	for (int i=0; i<values.length; i++) {
    		PropertyValue myValue = values[i];
    		
    		// Assumes every argument has a non-null Name, and that the matched entries have a
    		// non-null Value.
    		if (myValue.Name.toString().equals("FilterName")) {
    			pair.Name = myValue.Value.toString();
    		}
    		if (myValue.Name.toString().equals("MediaType")) {
    			pair.Value = myValue.Value.toString();
    		}
    	}
    	return pair;
    }
    
    /**
     * Executes mail merge operation through the parameter -- controller.
     * 
     * @param aController -- the MailMergeController object will be used to execute mail merge operation.
     */    
    public static void doMailMerge(MailMergeController aController)
    {
    	// mail merge
    	if (aController != null) {
    		try {
    			// notify user the error info while the sending mail exception appears
    			// when send mail via the plugin.
    			MailMerge mm = aController.getMailMerge();
    			
    			if (null != mm) {
    				mm.execute();
    			}
	    	} catch (MailMergeException mailMergeExp) {
	    		// The dialog appears only for a mailing merge whose error text starts with
	    		// NOTES_SENDMAIL_ERROR. syncExec lets this run off the UI thread but blocks until
	    		// the dialog closes.
	    		if ((aController.getMailMergeType() == MAILMERGETYPE_MAILING)
	    				&& (null != mailMergeExp.getMessage()) && (mailMergeExp.getMessage().startsWith(MailMergeUtil.NOTES_SENDMAIL_ERROR))) {
	    			
	    			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							MessageDialog.openError(null, 
									Messages.getString("str.mailmerge.msgbox.title"),
									Messages.getString("str.mailmerge.sendmail.error"));
						}});
	    		}

	    		logger.log(Level.WARNING , mailMergeExp.getMessage());
	    	} catch (Throwable e) {
	    		logger.log(Level.WARNING , e.getMessage());
			}
    	}
    }
    
    /**
     * Sets mail merge preview toolbar visible.
     * @param aVisible
     */
    public static void setMailMergePreviewToolbarVisible(boolean aVisible) {
    	ControlSetHelper.getInstance().setControlSetVisible(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
				"mailmergepreview.ControlSet", aVisible, true);
    }
    
    /**
     * Gets current MailMergeSidebar view object
     * 
     * @return - the current MailMergeSidebar object
     */
    public static MailMergeSidebar getCurrentMailMergeSidebar(IWorkbenchWindow aWindow) {
    	MailMergeSidebar mmSidebar = null;
    	Composite leftSidebar = null;
    	    	
    	IWorkbenchPart activePart = getCurrentActiveViewPart(aWindow);
   
    	if (activePart != null)
		{
			Object tempObj = activePart.getAdapter(Composite.class);
			if (tempObj instanceof Composite[])
			{
				Composite[] tempComps = (Composite[]) tempObj;
				for (int i = 0; i < tempComps.length; i++)
				{
					Composite tempComp = tempComps[i];
					// The "position" data must be a String or absent, or the cast throws. If
					// several left composites hold a sidebar, the last one wins, whereas
					// getMailMergeSidebar returns the first.
					if ("left".equalsIgnoreCase((String) tempComp.getData("position")))
					{
						leftSidebar = tempComp;
						Object leftDataObj = leftSidebar.getData(MAILMERGESIDEBAR_DATA);
						if (leftDataObj != null && leftDataObj instanceof MailMergeSidebar)
						{
							mmSidebar = (MailMergeSidebar) leftDataObj;
						}
					}
				}
			}
		}  	
    	
    	return mmSidebar;
    }
    
    /**
     * Gets current active view part.
     * 
     * @param aWindow
     * @return
     */
    public static IWorkbenchPart getCurrentActiveViewPart(IWorkbenchWindow aWindow)
    {
    	IWorkbenchPart activePart = null;
    	
    	// A null window falls back to the active window. Returns null when there is no window, no
    	// active page or no active part.
    	if (aWindow == null) {
    		aWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    	}
    	    	
    	if (aWindow != null) { 
			IWorkbenchPage page = aWindow.getActivePage(); //get current page
			
			if (page != null) {
				activePart = page.getActivePart(); //get current active view
			}
    	}
    	
    	return activePart;
    }
    
    /**
     * Shows help content.
     * 
     * @param aHrefString -- the specific help content location in help documents.
     */
    public static void showHelp(String aHrefString)
    {
    	IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
    	
		// The resource path is "/" + plugin id + "/" + href. For example, "topics/a.html" becomes
		// "/com.ibm.symphony.help/topics/a.html".
		helpSystem.displayHelpResource("/" + PlUGIN_NAME + "/" + aHrefString);
    }
    
    /**
     * Sets the visibility of MailMergeSidebar.
     * 
     * @param anActivePart
     * @param openView
     */
    public static void setMailMergeSidebarVisible(IWorkbenchPart anActivePart, boolean openView)
    {
    	SashForm sashForm = null;
    	Composite mailMergeSidebarComp = null;
    	
    	if (anActivePart != null)
		{
			Object tempObj = anActivePart.getAdapter(Composite.class);
			if (tempObj instanceof Composite[])
			{
				Composite[] tempComps = (Composite[]) tempObj;
				for (int i = 0; i < tempComps.length; i++)
				{
					Composite tempComp = tempComps[i];
					// If several composites are tagged "right", the last one is used.
					if ("right".equalsIgnoreCase((String) tempComp.getData("position")))
					{
						mailMergeSidebarComp = tempComp;
					}
				}
			}
		
			tempObj = anActivePart.getAdapter(SashForm.class);
			if (tempObj != null)
				sashForm = (SashForm) tempObj;
			
			if ((sashForm != null) && (mailMergeSidebarComp != null)) {
				// Visibility is done by maximizing. A null argument shows all children, and the
				// right composite alone hides the sidebar.
				sashForm.setMaximizedControl(openView ? null : mailMergeSidebarComp);
			}
		} 	
    }
    
    /**
     * Gets the return result of sending mail operation.
     * @return
     */
    public static boolean getRetValue() {
    	return retValue;
    }
    
    /**
     * Sets the return result of sending mail operation.
     * @param value
     */
    public static void setRetValue(boolean value) {
		retValue = value;
	}
    
    /**
     * Lets the other plugin know whether or not the notes is initialized or not.
     * @return
     */
    public static boolean getIsInitNotes() {
    	return isInitNotes;
    }
    
    /**
     * Sets initial status of notes.
     * @param value
     */
    public static void setIsInitNotes(boolean value) {
		isInitNotes = value;
	}
    
    /**
     * Returns true if embedded Symphony otherwise returns false.
     * @return true if embedded Symphony, false if otherwise.
     */
    public static boolean isEmbeddedSymphony() {
    	String productID = Platform.getProduct().getId();
    	// Returns false only for the two listed product ids, compared ignoring case. Any other
    	// product counts as embedded.
    	if((SYMPHONY_ID.equalsIgnoreCase( productID )) || (INOTES_ID.equalsIgnoreCase( productID ))) {
            return false;
    	}
    	return true;
    }
       
    public static IViewPart findViewPart(XFrame xframe)
	{
		IViewPart[] viewParts = null;

		if (null != Activator.getDefault().getViewService())
			viewParts = Activator.getDefault().getViewService().getViews();

		// Returns null when the view service, the frame or the list of views is missing, or when
		// no viewer's frame matches.
		if (null != xframe && null != viewParts && viewParts.length > 0)
		{
			IViewPart vp = null;
			RichDocumentViewer viewer = null;
			Object tempObj = null;

			for (int i = 0, len = viewParts.length; i < len; i++)
			{
				vp = viewParts[i];

				if (null != vp)
				{
					tempObj = vp.getAdapter(RichDocumentViewer.class);
					if (tempObj instanceof RichDocumentViewer)
					{
						viewer = (RichDocumentViewer) tempObj;
						// Frames are matched by UNO identity, not Java equals, because two proxies
						// for the same UNO object can differ.
						if (null != viewer.getFrame() && UnoRuntime.areSame(xframe, viewer.getFrame()))
							return vp;
					}
				}
			}

		}

		return null;
	}
    
    public static MailMergeSidebar openMailMergeSidebar(
			IWorkbenchPart anActivePart, MailMergeController aController, boolean openView)
	{
		MailMergeSidebar mmSidebar = null;
		SashForm sashForm = null;
		Composite leftSidebar = null;
		Composite mailMergeSidebarComp = null;

		if (anActivePart != null)
		{
			Composite[] comps = null;
			Object tempObj = anActivePart.getAdapter(Composite.class);
			if (tempObj instanceof Composite[])
			{
				comps = (Composite[]) tempObj;
			}

			if (comps != null && comps.length > 0)
			{
				Composite comp = null;
				for (int i = 0; i < comps.length; i++)
				{
					comp = comps[i];
					if (null != comp && !comp.isDisposed())
					{
						if ("left".equalsIgnoreCase((String) comp.getData("position")))
						{
							leftSidebar = comp;
						}
						if ("right".equalsIgnoreCase((String) comp.getData("position")))
						{
							mailMergeSidebarComp = comp;
						}
					}
				}
			}

			if (leftSidebar != null)
			{
				// This table marks parts whose sidebar is being set up. A nested or repeated call
				// for the same part returns null instead of building a second sidebar. The entry
				// is removed at the end of this block.
				if(null != viewTable.get(anActivePart))
				{
					//sidebar is already being opened for this part
					return null;
				}
				viewTable.put(anActivePart, "");
			    	
				
				Object leftDataObj = leftSidebar
						.getData(MailMergeUtil.MAILMERGESIDEBAR_DATA);
				if (leftDataObj instanceof MailMergeSidebar)
				{
					mmSidebar = (MailMergeSidebar) leftDataObj;
				}

				if (mmSidebar == null)
				{// /first to open view
					// The flag is set to true only while the MailMergeSidebar constructor runs. It
					// is cleared right after, so code reading it during construction can tell
					// creation is in progress.
					leftSidebar.setData(MailMergeUtil.MAIL_MERGE_ISPANELCREATED, new Boolean(true));
					
					if (aController != null) {
						mmSidebar = new MailMergeSidebar(leftSidebar, anActivePart, aController);
					} else {
						mmSidebar = new MailMergeSidebar(leftSidebar, anActivePart);
					}
					
					leftSidebar.setData(MAILMERGESIDEBAR_DATA, mmSidebar);
					
					leftSidebar.setData(MAIL_MERGE_ISPANELCREATED, null);// set null
					// Forces the parent to lay out again, so the newly built sidebar gets a size.
					leftSidebar.getParent().layout(true,true); // recompute size of child
				} 

				tempObj = anActivePart.getAdapter(SashForm.class);
				if (tempObj instanceof SashForm)
				{
					sashForm = (SashForm) tempObj;
				}
				if (mmSidebar != null && sashForm != null && !sashForm.isDisposed())
				{
					// Passing null restores every child of the sash form. Maximizing the right
					// composite hides the others, including the left sidebar. The sidebar's own
					// visibility is then set to match.
					sashForm.setMaximizedControl(openView ? null
							: mailMergeSidebarComp);
					mmSidebar.setVisible(openView);
				}

				viewTable.remove(anActivePart);
			}
		}
		//link Mail Merge Toolbar button with View menu item
		refreshUIElement(MAILMERGE_COMMAND_ID);
		return mmSidebar;
	}
	
	public static MailMergeSidebar getMailMergeSidebar(IWorkbenchPart anActivePart)
    {
    	MailMergeSidebar mmSidebar = null;
 
    	Composite[] comps = null;
		
		Composite comp = null;
		
		if (anActivePart != null)
		{
			Object tempObj = anActivePart.getAdapter(Composite.class);
			if (tempObj instanceof Composite[])
			{
				comps = (Composite[]) tempObj;
			}

			if (comps != null && comps.length > 0)
			{
				for (int i = 0; i < comps.length; i++)
				{
					comp = comps[i];
					if (null != comp && !comp.isDisposed())
					{
						if ("left".equalsIgnoreCase((String) comp.getData("position")))
						{
							Object leftDataObj = comp.getData(MAILMERGESIDEBAR_DATA);
							if (leftDataObj instanceof MailMergeSidebar)
							{
								// Only the first non-disposed left composite that holds a sidebar
								// is returned.
								mmSidebar = (MailMergeSidebar) leftDataObj;
								
								//just to get the first mail merge sidebar
								return mmSidebar;
							}
						}
					}
				}//for...
			}//if...
		}

    	return mmSidebar;
    }

	public static boolean isMailMergeSidebarOpened(IWorkbenchPart anActivePart)
	{
		boolean isOpened = false;
		MailMergeSidebar mmSidebar = getMailMergeSidebar(anActivePart);
		if(null != mmSidebar)
		{
			// A sidebar that exists but is hidden counts as not opened.
			isOpened = mmSidebar.isVisible();
		}
		return isOpened;
	}
	
	/**
	 * Returns: true if the current active tab is a writer document, otherwise false.
	 * @param anActivePart
	 * @return
	 */
	public static boolean checkType(IWorkbenchPart anActivePart)
	{
		if(null != anActivePart)
		{
			Object tempObj = anActivePart.getAdapter(Document.class);
			// True only when the part adapts to a Document whose type is exactly "writer".
			if (null != tempObj && tempObj instanceof Document)
			{
				Document doc = (Document)tempObj;
				if(null != doc && "writer".equals(doc.getType()))
					return true;
			}
			
		}
		return false;
	}
	
	public static MailMergeController createController(IWorkbenchPart workbenchPart)
	{
		MailMergeController controller = null;
		
		if(workbenchPart != null)
		{
			Object tempObj = workbenchPart.getAdapter(Document.class);
			if (null != tempObj && tempObj instanceof Document)
			{
				Document doc = (Document)tempObj;
				if(null != doc && "writer".equals(doc.getType()))
				{
					URI uri = doc.getURI();
					String osFileString = null;
					
					if(null != uri)
					{
						try {
							// The path is taken as URL.getPath returns it, without
							// percent-decoding. It must match the form used when the keys were
							// written.
							Path path = new Path(uri.toURL().getPath());
							osFileString = path.toOSString();
						} catch (Throwable anEx) {
							//just eat it
						}
					}
					
					// Returns null when the part is not a writer document or its URI cannot be
					// turned into a path. Callers must handle a null controller.
					if(null == osFileString || osFileString.equals(""))
						return controller;
					
					// get MailMerge sidebar persistence data
			    	IPreferenceStore store =  Activator.getDefault().getPreferenceStore();
			        // Preference keys are the document's OS path plus a suffix. For example,
			        // "/home/u/letter.odt" gives "/home/u/letter.odt.datasource" and
			        // "/home/u/letter.odt.selection".
			        String selectionStr = store.getString(osFileString + MAILMERGE_RECIPIENT_SELECTION);
			        String dSource = store.getString(osFileString + DATA_SOURCE);
			        String dCommand = store.getString(osFileString + DATA_COMMAND);
			        int dCommandType = store.getInt(osFileString + DATA_COMMAND_TYPE);
			        // store.getInt returns 0 for a missing key, and any stored value outside 0..2
			        // is reset to the default of 0.
			        if(0 > dCommandType || 2 < dCommandType)
			        	dCommandType = MailMergeUtil.DEFAULT_COMMAND_TYPE;
			        
			        controller = new MailMergeController();
			        //get actual selections
			        if(null != dSource && null != dCommand &&
			        		!dSource.equals("") && !dCommand.equals("")){
						controller.setDataSourceURL(dSource);
						controller.setCommand(dCommand);
				        controller.setCommandType(new Integer(dCommandType));
						controller.setSelections(MailMergeUtil.parseSelections(selectionStr));
			        }
				}
			}
		}
		return controller;
	}
	
	/**
	 * Returns null for a null document, a missing URI or a failed conversion.
	 */
	public static String getFilePath(Document doc){
		if( doc == null) {
			return null;
		}
		URI uri = doc.getURI();
		String osFileString = null;
		
		if(null != uri)
		{
			try {
				Path path = new Path(uri.toURL().getPath());
				osFileString = path.toOSString();
			} catch (Throwable anEx) {
				//just eat it
			}
		}
		return osFileString;
	}
	
	public static void refreshUIElement(final String commandID)
	{
		// Can be called from any thread. The refresh runs later on the UI thread, and as a system
		// job it is not shown in the progress UI.
		final UIJob job = new UIJob(
				"Refresh Command Status Job")
		{ //$NON-NLS-1$
			public IStatus runInUIThread(IProgressMonitor monitor)
			{

				ICommandService cmdService = PlatformUI.getWorkbench()
						.getService(ICommandService.class);
				if (cmdService != null)
				{
					cmdService.refreshElements(commandID, null);
				}

				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}
	
	/**
	 * Gets the toolbar status manager defined at the plugin.
	 * @param wbWindow -- IWorkbenchWindow object, if its null,
	 * MailMergeUtil will give it.
	 * @return ToolbarStatusManager
	 */
	 public static ToolbarStatusManager getToolbarStatusManager(IWorkbenchWindow wbWindow)
	 {
		 ToolbarStatusManager manager = null;
		 
		 try {
			if(null ==  wbWindow)
			{
				wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			}
		
			// Managers are kept per workbench window. A null window means the active window. Any
			// exception yields null rather than propagating.
			Object obj = toolbarManagerTable.get(wbWindow);
			if(null != obj && obj instanceof ToolbarStatusManager)
			{
				manager = (ToolbarStatusManager)obj;
			}
		} catch (Throwable anEx) {
			//do nothing
		}
			
		return manager;
	 }
	 
	 /**
	  * Adds the toolbar status manager object to the HashTable object.
	 * @param wbWindow -- IWorkbenchWindow object, if its null,
	 * MailMergeUtil will give it.
	 * @return -- ToolbarStatusManager object
	 */
	 public static ToolbarStatusManager addToolbarStatusManager(IWorkbenchWindow wbWindow)
	 {
		 ToolbarStatusManager manager = null;
		 
		 try {
			if(null ==  wbWindow)
			{
				wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			}
			
			// Creates at most one manager per window. An existing one is reused.
			manager = getToolbarStatusManager(wbWindow); 
			if(null == manager)
			{
				//Creates the toolbar status manager and adds it to HashTable.
				manager = new ToolbarStatusManager();
				toolbarManagerTable.put(wbWindow, manager);
			}
		} catch (Throwable anEx) {
			//do nothing
		}
			
		return manager;
	 }
	 
	 /**
	  * Removes the toolbar status manager from HashTable. 
	 * @param wbWindow -- IWorkbenchWindow object, if its null,
	 * MailMergeUtil will give it.
	 */
	 public static void removeToolbarStatusManager(IWorkbenchWindow wbWindow)
	 {
		 try {
			if(null ==  wbWindow)
			{
				wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			}
			
			Object obj = toolbarManagerTable.remove(wbWindow);
			if(null != obj && obj instanceof ToolbarStatusManager)
			{
				ToolbarStatusManager manager = (ToolbarStatusManager)obj;
				// The listeners of the removed manager are cleared, so it stops reacting to later
				// events.
				manager.clearListeners();
			}
		} catch (Throwable anEx) {
			//do nothing
		}
	 }
	 
	 /**
	  * Fires a PropertyChangeEvent to all the listeners and pass the change
	  * to the toolbar. 
	 * @param wbWindow -- IWorkbenchWindow object, if its null,
	 * MailMergeUtil will give it.
	 * @param anEvent -- PropertyChangeEvent
	 */
	 public static void fireToolbarPropertyChange(IWorkbenchWindow wbWindow, PropertyChangeEvent anEvent)
	 {
		 try {
			if(null ==  wbWindow)
			{
				wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			}
			
			ToolbarStatusManager manager = getToolbarStatusManager(wbWindow);
			if(null != manager)
			{
				manager.firePropertyChange(anEvent);
			}
		} catch (Throwable anEx) {
			//do nothing
		}
	 }
	 
	 /**
	  * Helper method to handle main dispatcher status check. 
	 * @param part -- IWorkbenchPart object
	 * @return boolean true/false
	 */
	 public static boolean shouldHandlerBeEnabled(IWorkbenchPart part)
	 {
		 	boolean result = true;
		 	
	    	if(null != part)
	    	{
	    		MailMergeSidebar mmSidebar = MailMergeUtil.getMailMergeSidebar(part);
	    		
	        	if(null != mmSidebar) //for the state code
	        	{
	        		//return true in case of Mail Merge Preview mode
	        		//otherwise, return its current state code to enable/disable main dispatcher. 
	        		result = mmSidebar.isMailMergePreview() || !(mmSidebar.getCurrentState());
	        		return result;
	        	}else{

					// With no sidebar, the check reads UNO state through the blocking utility. The
					// one-element array lets the anonymous runnable hand its result back, since it
					// cannot assign a local variable.
					final RichDocumentViewer richDocumentViewer = part
							.getAdapter(RichDocumentViewer.class);
					final boolean[] isEnables = new boolean[] { true };
					Runnable aRunnable = new Runnable()
					{
						public void run()
						{
							if (richDocumentViewer != null && richDocumentViewer.getDocument() != null)
							{
								XModel xModel = UnoRuntime.queryInterface(XModel.class,
									richDocumentViewer.getDocument().getXComponent());
								
								// The handler is disabled only when the current controller's view
								// data is the empty string. A missing viewer, document, model or
								// controller leaves it enabled.
								if (xModel != null && xModel.getCurrentController() != null &&
										"".equals(xModel.getCurrentController().getViewData()))
									isEnables[0] = false;
							}
						}
					};
					runBlockingMethodWithUIInteraction(aRunnable);
					return isEnables[0];
	        	}
	    	}
	    	
	    	return result;
	 }
	 
	 /**
	  * Method to handle the selections, if some selections are not suitable, fix them. 
	 * @param selections
	 * @param totalCount
	 * @return Integer[]
	 */
	 public static Integer[] checkSelections(Integer[] selections, int totalCount){
		 // A null or empty input is returned unchanged. Otherwise only non-null values in
		 // 1..totalCount are kept, in their original order, and duplicates remain. For example,
		 // [0, 2, 5, null] with totalCount 4 gives [2]. A totalCount below 1 always gives an empty
		 // array.
		 Integer[] tmp = selections;
		 if(null != selections && selections.length > 0){
			 List list = new ArrayList();
			 
			 int len = selections.length;
			 for(int i=0; i<len; i++){
				 if(null != selections[i] && selections[i].intValue() >= 1 && selections[i].intValue() <= totalCount){
					 list.add(selections[i]);
				 }
			 }
			 tmp = (list.size() > 0) ? (Integer[])list.toArray(new Integer[]{}) : new Integer[]{};
		 }
		 return tmp;
	 }
	 
	 /**
	  * Method to parse the selections string into Integer array, if the selections string can not
	  * be parsed correctly, just ignore it.
	 * @param selectionStr
	 * @return
	 */
	 public static Integer[] parseSelections(String selectionStr){
		 // Result rules: null or "" gives null. "0" gives an empty array, meaning explicitly none.
		 // Otherwise each comma-separated token that Integer.valueOf accepts is kept. For example,
		 // "1,x,3" gives [1, 3]. If no token parses, the result is null, not empty.
		 Integer[] tmp = null;
		 List list = new ArrayList();
		 if(null != selectionStr && selectionStr.length() > 0)
		 {
			 if(!selectionStr.equals("0")){// none
				String[] strArray = selectionStr.split(SELECTION_SEPARATOR);
				 if(null != strArray && strArray.length > 0){
					 int len = strArray.length;
					 for(int i=0; i<len; i++){
						 if(null != strArray[i]){
							 try{
								 // Tokens with spaces, such as " 2", and empty tokens, such as
								 // from "1,,3", throw NumberFormatException and are skipped.
								 list.add(Integer.valueOf(strArray[i]));
							 }catch(Throwable anEx){
								 //just eat it
							 }
						 }
					 }
				 }
				 
				 if(list.size() > 0){
					 tmp = (Integer[])list.toArray(new Integer[]{});
				 }
			 }else{
				 tmp = new Integer[]{};
			 }
		 }
		 return tmp;
	 }
	 
	 /**
	  * To judge whether the document contains any database field or not.
	  * 
	  * @param xModel
	  * @return boolean
	 * @throws Exception
	 */
	 public static boolean hasAnyDatabaseField(XModel xModel) throws com.sun.star.uno.Exception
	 {
		 boolean hasAnyMailMergeFields = false;
		 // When no helper is available, this reports false rather than throwing. The other helper
		 // wrappers below likewise return null or do nothing in that case.
		 XMailMergeHelper xMailMergeHelper = UNOUtil.getXMailMergeHelper();
		 if(null != xMailMergeHelper)
		 {
			 hasAnyMailMergeFields = xMailMergeHelper.hasAnyDatabaseField(xModel);
		 }
		 return hasAnyMailMergeFields;
	 }
	 
	 /**
	  * Creates text field object which supports com.sun.star.text.TextField.DatabaseField
	  * service
	 * @param xModel
	 * @param dataSourceName
	 * @param dataTableName
	 * @param dataCommandType
	 * @param fieldName
	 * @return
	 * @throws Exception 
	 */
	 public static XDependentTextField createTextField(XModel xModel, String dataSourceName, String dataTableName, 
			 int dataCommandType, String fieldName) throws com.sun.star.uno.Exception
	 {
		 XDependentTextField xTextField = null;
		 XMailMergeHelper xMailMergeHelper = UNOUtil.getXMailMergeHelper();
		 if(null != xMailMergeHelper)
		 {
			 xTextField = xMailMergeHelper.createMailMergeField(xModel, dataSourceName, dataTableName, dataCommandType, fieldName);
		 }
		 return xTextField;
	 }
	 
	 /**
	  * Insertes a mail merge field at the specified field position.
	 * @param xModel
	 * @param xTextRange
	 * @param dataSourceName
	 * @param dataTableName
	 * @param dataCommandType
	 * @param fieldName
	 * @return
	 * @throws Exception
	 */
	 public static XDependentTextField insertField(XModel xModel, XTextRange xTextRange, String dataSourceName, 
			 String dataTableName, int dataCommandType, String fieldName) throws com.sun.star.uno.Exception
	 {
		 XDependentTextField xDependentTextField = null;
		 XMailMergeHelper xMailMergeHelper = UNOUtil.getXMailMergeHelper();
		 if(null != xMailMergeHelper)
		 {
			 xDependentTextField = xMailMergeHelper.insertMailMergeField(xModel, xTextRange, dataSourceName, dataTableName, dataCommandType, fieldName);
		 }
		 return xDependentTextField;
	 }
	 
	 /**
	  * Gets all the mail merge fields
	 * @param xModel
	 * @return
	 * @throws Exception
	 */
	 public static XDependentTextField[] getMailMergeFields(XModel xModel) throws com.sun.star.uno.Exception
	 {
		 XDependentTextField[] dependentTextFields = null;
		 XMailMergeHelper xMailMergeHelper = UNOUtil.getXMailMergeHelper();
		 if(null != xMailMergeHelper)
		 {
			 dependentTextFields = xMailMergeHelper.getMailMergeFields(xModel);
		 }
		 return dependentTextFields;
	 }
	 
	 /**
	  * Marks the mail merge fields which have no corresponding 
	  * fields in the data source 
	  * 
	 * @param xModel
	 * @param availableFields
	 * @throws Exception
	 */
	 public static void markFields(XModel xModel, String[] availableFields) throws com.sun.star.uno.Exception
	 {
		 XMailMergeHelper xMailMergeHelper = UNOUtil.getXMailMergeHelper();
		 if(null != xMailMergeHelper)
		 {
			 xMailMergeHelper.markFields(xModel, availableFields);
		 }
	 }
	 
	 /**
	  * Recovers the mail merge fields' back color
	 * @param xModel
	 * @throws Exception
	 */
	 public static void restoreFieldBackColor(XModel xModel) throws com.sun.star.uno.Exception
	 {
		 XMailMergeHelper xMailMergeHelper = UNOUtil.getXMailMergeHelper();
		 if(null != xMailMergeHelper)
		 {
			 xMailMergeHelper.restoreFieldsBackColor(xModel);
		 }
	 }
	 
	 /**
	  * Replaces the fields in document with the corresponding field values. 
	 * @param xModel
	 * @param dSourceName
	 * @param commandName
	 * @param commandType
	 * @param selectedPeople
	 * @throws Exception
	 */
	 public static void replaceFields(XModel xModel, String dSourceName, String commandName, int commandType, MailMergeFieldMap[] selectedPeople) throws com.sun.star.uno.Exception{
		 XMailMergeHelper xMailMergeHelper = UNOUtil.getXMailMergeHelper();
		 if(null != xMailMergeHelper)
		 {
			 xMailMergeHelper.replaceFields(xModel, dSourceName, commandName, commandType, selectedPeople);
		 }
	 }

		/**
		 * Must run on the UI thread, because Display.getCurrent() returns null elsewhere and the
		 * loops below dereference it. Only one worker runs at a time. If an earlier runnable's
		 * thread is still alive, this waits for it while still dispatching UI events, so the UI
		 * keeps painting. It sleeps 3 ms whenever the event queue is empty.
		 */
		private static void runWithUIInteraction(Runnable aRunnbale)
		{
			logger.entering(CLAZZ, RUN_WITHUI_METHOD, aRunnbale.getClass()
					.getName());
			Display display = Display.getCurrent();

			if (runningBlockMethodThread != null)
			{
				while (runningBlockMethodThread != null && runningBlockMethodThread.isAlive())
				{
					if (!display.readAndDispatch())
					{
						try
						{
							Thread.sleep(3);
						}
						catch (InterruptedException e)
						{
							logger.logp(Level.WARNING, CLAZZ, RUN_WITHUI_METHOD, "InterruptedException", e);
						}
					}
				}
			}

			try
			{
				// The runnable runs on a new thread while this thread keeps pumping events until
				// the worker ends. The finally block always clears the field, so a later call
				// never waits on a finished worker.
				runningBlockMethodThread = new Thread(aRunnbale);
				runningBlockMethodThread.start();

				while (runningBlockMethodThread != null && runningBlockMethodThread.isAlive())
				{
					try
					{
						if (!display.readAndDispatch())
						{
							Thread.sleep(3);
						}
					}
					catch (Throwable e)
					{
						logger.logp(Level.WARNING, CLAZZ, RUN_WITHUI_METHOD, "InterruptedException", e);
					}
				}
			}finally{
				runningBlockMethodThread = null;
			}
		}
		
		public static void runBlockingMethodWithUIInteraction(Runnable runnable)
		{
			BlockingUtility.runBlockingMethodWithUIInteraction(runnable);
		}
		
		public static void runBlockingSyncExec(final Runnable runnable)
		{
			BlockingUtility.runBlockingSyncExec(runnable);
		}
		
		/**
		 * Get the fileURL from file path.
		 * @param systemPath -- the file path
		 * @return -- the fileURL, if an exception happens, it will return the empty string.
		 */
    	public static String getFileURLFromSystemPath(String baseURL, String systemPath)
    	{
    		// Returns "" when the converter is unavailable or the conversion throws. A "" result
    		// therefore does not mean the path was empty.
    		String fileURL = "";
    		try {
    			XFileIdentifierConverter fileIdentifierConverter = UNOUtil.getFileIdentifierConverter();
    			if (fileIdentifierConverter != null) {
    				fileURL = fileIdentifierConverter.getFileURLFromSystemPath(baseURL, systemPath);
    			}	
			} catch (com.sun.star.uno.Exception e) {
				logger.log(Level.WARNING , e.getMessage());
			}
    		
    		return fileURL;
    	}
    	
    	/**
    	 * Get the file path from fileURL
    	 * @param url -- the file URL
    	 * @return -- the file path, if an exception happens, it will return the empty string.
    	 */
    	public static String getSystemPathFromFileURL(String url)
    	{
    		// Same rule: "" is returned on any failure or when no converter is available.
    		String fileURL = "";
    		
    		try {
    			XFileIdentifierConverter fileIdentifierConverter = UNOUtil.getFileIdentifierConverter();
    			if (fileIdentifierConverter != null) {
    				fileURL = fileIdentifierConverter.getSystemPathFromFileURL(url);
    			}	
			} catch (com.sun.star.uno.Exception e) {
				logger.log(Level.WARNING , e.getMessage());
			}
			
			return fileURL;
    	}
    	
    	/**
    	 * The list permits duplicates. Each insert needs its own remove before hasFrameName
    	 * returns false for that name.
    	 */
    	public static void insertFrameName(String frameName){
    		if(null != frameName){
    			frameNameList.add(frameName);
    		}
    	}
    	
    	public static void removeFrameName(String frameName){
    		if(null != frameName){
    			frameNameList.remove(frameName);
    		}
    	}
    	
    	public static boolean hasFrameName(String frameName){
    		if(null != frameName){
    			return frameNameList.contains(frameName);
    		}
    		return false;
    	}
}
