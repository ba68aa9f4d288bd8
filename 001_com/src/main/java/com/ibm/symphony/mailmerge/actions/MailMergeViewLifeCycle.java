/*
 * Keeps per-document mail-merge settings in the plugin preference store across the life of each
 * editor part, keyed as the document's file path plus a suffix such as ".datasource" or
 * ".selection". Opening a part, through postViewOpen, restores the saved settings, records the
 * file path and hooks a status listener on the part's print-preview dispatcher. Closing a part,
 * seen by the shared part listener, unhooks that listener and writes the sidebar's data source,
 * delimiters, selection and visibility back. The three static Hashtables, all keyed by the
 * workbench part, carry state from open to close, and the constructor attaches the part listener
 * to every current and future workbench window.
 */
package com.ibm.symphony.mailmerge.actions;

import com.ibm.symphony.frame.Dispatcher;
import com.ibm.symphony.frame.Frame;
import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.services.MailMergeDataSource;
import com.ibm.symphony.mailmerge.ui.MailMergeSidebar;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.ui.common.IViewLifeCycle;
import com.ibm.symphony.viewers.RichDocumentViewer;
import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.FeatureStateEvent;
import com.sun.star.frame.XStatusListener;
import com.sun.star.lang.EventObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class MailMergeViewLifeCycle implements IViewLifeCycle {
	/**
	 * Part to sidebar, filled from outside through putViews and drained on close; its entry
	 * decides whether close saves full settings or only resets them.
	 */
	private static Hashtable viewPartMailMergePanels = new Hashtable();
	/**
	 * Part to the file path seen at open, compared on close to detect that the document now lives
	 * under a different path.
	 */
	private static Hashtable viewPartFilePathMap = new Hashtable();
	/**
	 * Part to the print-preview dispatcher the status listener was added to, kept so close can
	 * remove that same listener.
	 */
	private static Hashtable viewPartDispatcherMap = new Hashtable();
	
    /**
     * One shared instance is added to every part's dispatcher, so any print-preview state change
     * refreshes the mail-merge UI element.
     */
    private static XStatusListener xStatusListener = new XStatusListener() {
		public void statusChanged(FeatureStateEvent event) {
			MailMergeUtil.refreshUIElement("com.ibm.symphony.mailmerge.actions.mailmerge");		
		}

		public void disposing(EventObject event) {			
		}
	};
	
	private static IPartListener partListener = new IPartListener() {
		
		public void partClosed(IWorkbenchPart part) {
			MailMergeViewLifeCycle.handleViewClose(part);
		}		
		public void partBroughtToTop(IWorkbenchPart part) {
		}
		// Re-applies the sidebar's current preview state when a mail-merge part comes to the
		// front, so the preview matches the newly active document.
		public void partActivated(IWorkbenchPart part) {
			if(MailMergeUtil.checkType(part)){
				MailMergeSidebar sidebar = MailMergeUtil.getMailMergeSidebar(part);
				if(sidebar != null) {
					sidebar.switchPreview(sidebar.getCurrentState());
					sidebar.checkSelectedObject();
				}
 				MailMergeUtil.refreshUIElement("com.ibm.symphony.mailmerge.actions.mailmerge");
			}
		}
		// Hides the preview toolbar on every deactivation, whatever the part type; activating a
		// mail-merge part brings its state back.
		public void partDeactivated(IWorkbenchPart part) {
			MailMergeUtil.setMailMergePreviewToolbarVisible(false);
		}
		public void partOpened(IWorkbenchPart part) {
		}
		
	};

	
	
	public MailMergeViewLifeCycle(){
		IWorkbench workbench = PlatformUI.getWorkbench();
		final IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
		
		// check if the workbench has already been initialised
		if (windows != null && windows.length > 0) {
			IWorkbenchWindow window = null;
			
			// init on the existing workbench windows
			final int size = windows.length;
			for (int i = 0; i < size; ++i) {
				window = windows[i];
				
				// add part listener to each existing workbench window
				window.getPartService().addPartListener(partListener);
			}
		}

		// init on creation of workbench windows
		workbench.addWindowListener(new IWindowListener() {

			public void windowActivated(IWorkbenchWindow window) {
				// Any Throwable is swallowed, for example when the window has no active page at
				// the moment it is activated.
				try {
					IWorkbenchPart part = window.getActivePage().getActivePart();
				    if(part!=null && MailMergeUtil.checkType(part)){
						MailMergeUtil.refreshUIElement("com.ibm.symphony.mailmerge.actions.mailmerge");
					}
		        } catch(Throwable e) {				
		        }	
			}

			public void windowClosed(IWorkbenchWindow window) {
				MailMergeUtil.removeToolbarStatusManager(window);
				
				// remove part listener from window when it's being closed
				window.getPartService().removePartListener(partListener);
			}

			public void windowDeactivated(IWorkbenchWindow window) {
			}

			public void windowOpened(IWorkbenchWindow window) {
				// add part listener to the opened workbench window
				window.getPartService().addPartListener(partListener);	
			}
			
		});
	}

	public void postViewClose(IViewPart part) {	
	}

	public void postViewOpen(IViewPart part) {
		handleViewOpen(part);
	}

	public void preViewClose(IViewPart part) {		
	}

	public void preViewOpen() {		
	}

	
	/**
	 * Null parts or sidebars are ignored; a part with no entry here gets only the reset branch
	 * when it closes.
	 */
	public static void putViews(IWorkbenchPart part, MailMergeSidebar sidebar) {
		if(part == null || sidebar == null)return;
		viewPartMailMergePanels.put(part, sidebar);
	}	
	
	/**
	 * Map entries for path and sidebar are removed only after the part adapts to a Document, and
	 * settings are written only when both a file path and a store exist.
	 */
	private static void handleViewClose(IWorkbenchPart part){
		if(!MailMergeUtil.checkType(part))return;
		
		Object dispatchObj = viewPartDispatcherMap.remove(part);
		if(dispatchObj instanceof Dispatcher) {
			((Dispatcher)dispatchObj).removeListener(xStatusListener);
		}
		
		Object obj = part.getAdapter(com.ibm.symphony.ui.common.Document.class);
		if(!(obj instanceof com.ibm.symphony.ui.common.Document))return;
		
		Object objPath = viewPartFilePathMap.remove(part);
		Object objSidebar = viewPartMailMergePanels.remove(part);		
		
		String filePath = MailMergeUtil.getFilePath((com.ibm.symphony.ui.common.Document)obj);
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		if(filePath == null || store == null)return;
		
		if(objSidebar != null) {
			MailMergeSidebar sidebar = (MailMergeSidebar) objSidebar;
			MailMergeController controller = sidebar.getController();
			
			//save datasource url
			String ds = controller.getDataSourceURL();
			// Table and command type are null when there is no data source, so the three
			// data-source keys are written only when both URL and table are known.
			MailMergeDataSource mds = controller.getDataSource();
			String dataSourceTable = mds == null ? null : mds.getCommand();
			Integer dataSourceTableType = mds == null ? null : mds.getCommandType();
			
			 // Compose the preference string { datscource url , table , commandType }
			if(ds != null && dataSourceTable != null) {				
				store.setValue(filePath + ".datasource", ds);
				store.setValue(filePath + ".table", dataSourceTable);	
				store.setValue(filePath + ".commandtype", dataSourceTableType == null? 0 : dataSourceTableType.intValue());	
			}

			// Delimiters are first reset to empty so one that is missing from the current property
			// values does not leave an older saved value in place.
			store.setValue(filePath + ".FieldDelimiter", "");
			store.setValue(filePath + ".StringDelimiter", "");
			store.setValue(filePath + ".DecimalDelimiter", "");
			store.setValue(filePath + ".ThousandDelimiter", "");
									
			PropertyValue[] pv =  mds==null?null:mds.getPropertyValues();

			int len = pv==null?0:pv.length;			
			for(int i=0; i<len; i++){
				PropertyValue p = pv[i];
				if(p.Name == null || p.Value == null) continue;
				if (p.Name.equals("FieldDelimiter")) {//save field delimiter
					store.setValue(filePath + ".FieldDelimiter", p.Value.toString());
				}else if (p.Name.equals("StringDelimiter")) {//save string delimiter
					store.setValue(filePath + ".StringDelimiter", p.Value.toString());
				}else if (p.Name.equals("DecimalDelimiter")) {//save decimal delimiter
					store.setValue(filePath + ".DecimalDelimiter", p.Value.toString());
				}else if (p.Name.equals("ThousandDelimiter")) {//save thousand delimiter
					store.setValue(filePath + ".ThousandDelimiter", p.Value.toString());
				}
			}
							
			//selection							
			Integer[] mergeSelection = sidebar.getMergePreviewSidebar().getSelections() ;
			if(mergeSelection != null && mergeSelection.length != controller.getTotalCount() ){				
				int mlen = mergeSelection.length;
				if(mlen != 0){
					String mStrS = "";
					for(int i=0;i<mlen-1;i++){
						mStrS += mergeSelection[i].toString()+",";							
					}
					mStrS += mergeSelection[mlen-1].toString();
					store.setValue(filePath + ".selection", mStrS);
				}
				else{
					store.setValue(filePath + ".selection", "0");		
				}
			}
			else{
				store.setValue(filePath + ".selection", "");								
			}	
			
			store.setValue(filePath + ".panelshow", sidebar.isVisible());			
			// Returns here so the no-sidebar reset path below never runs for a part that had a
			// sidebar.
			return;
		}
		
		store.setValue(filePath + ".panelshow", false);			

		// Starts true so that a failure in canonicalizing the paths keeps the saved keys instead
		// of clearing them.
		boolean issame = true;
		if(objPath instanceof String){
			try{
				File f = new File((String)objPath);
				File fnew = new File(filePath);
				File f2 = f.getCanonicalFile();
				if(f2 != null){
					issame = f2.equals(fnew.getCanonicalFile());
				}
			}catch(Throwable t){
				
			}
		}
		
		// Clears the data-source keys under the current path when no path was recorded at open or
		// the document now sits at a different canonical path.
		if(objPath == null || !issame){
			store.setValue(filePath + ".datasource", "");
			store.setValue(filePath + ".table", "");	
			store.setValue(filePath + ".commandtype", "");	
			store.setValue(filePath + ".selection", "");	
		}
	}
	
	/**
	 * Settings are restored before the dispatcher is hooked, and the dispatcher is stored in the
	 * map so handleViewClose can unhook the same listener later.
	 */
	private static void handleViewOpen(IWorkbenchPart part){
		if(!MailMergeUtil.checkType(part))return;
		
		restoreMailMergeSetting(part);		
		final RichDocumentViewer viewer = part.getAdapter(RichDocumentViewer.class);
		MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable(){
			public void run() {				
				if(viewer != null && viewer.getFrame()!= null) {
					Frame f = viewer.getFrame();
					Dispatcher d = f.getDispatch(".uno:PrintPreview");
					if(d != null) {
						d.addListener(xStatusListener);
						viewPartDispatcherMap.put(part, d);
					}
				}					
			}				
		});	
		
		MailMergeSidebar sidebar = MailMergeUtil.getMailMergeSidebar(part);
		if(sidebar != null)
			sidebar.postViewOpen();		
	}
	
	/**
	 * Returns early without opening a sidebar unless ".panelshow" was saved as true; the path is
	 * recorded even then, for the close comparison.
	 */
	private static void restoreMailMergeSetting(IWorkbenchPart part){
		Object obj = part.getAdapter(com.ibm.symphony.ui.common.Document.class);
		if(!(obj instanceof com.ibm.symphony.ui.common.Document))return;
		
		String filePath = MailMergeUtil.getFilePath((com.ibm.symphony.ui.common.Document)obj);
		if(filePath == null || filePath.equals(""))return;
		
		viewPartFilePathMap.put(part, filePath);
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		boolean b = store.getBoolean(filePath + ".panelshow");
		if(!b)return;
		
		String ds = store.getString(filePath + ".datasource");
		String dataSourceTable = store.getString(filePath + ".table");
		int dataSourceTableType = store.getInt(filePath + ".commandtype");
		
		// Clamps the command type into 0 to 2, e.g. a stored 5 becomes 0.
		if(dataSourceTableType < 0 || dataSourceTableType > 2){			
			dataSourceTableType = 0;
		}
		
		// A controller is always created, so the sidebar opens even without a stored data source,
		// just with no data bound.
		MailMergeController controller = new MailMergeController();
		if(ds != null && dataSourceTable != null && !ds.equals("") && !dataSourceTable.equals("")){
			
			controller.setDataSourceURL(ds);					
			controller.setCommand(dataSourceTable);
			controller.setCommandType(new Integer(dataSourceTableType));
			String mStr = store.getString(filePath + ".selection");
			controller.setSelections(MailMergeUtil.parseSelections(mStr));		
					
			List l = new ArrayList();
			
			//take {field delimiter} from preference
			String fds = store.getString(filePath + "." + "FieldDelimiter");
			if(fds != null && !fds.equals("")){
				PropertyValue p1 = new PropertyValue();
				p1.Name = "FieldDelimiter";
				p1.Value = fds;
				l.add(p1);		
			}
			
			//take {string delimiter} from preference
			fds = store.getString(filePath + "." + "StringDelimiter");
			if(fds != null && !fds.equals("")){
				PropertyValue p1 = new PropertyValue();
				p1.Name = "StringDelimiter";
				p1.Value = fds;
				l.add(p1);		
			}
			
			//take {decimal delimiter} from preference
			fds = store.getString(filePath + "." + "DecimalDelimiter");
			if(fds != null && !fds.equals("")){
				PropertyValue p1 = new PropertyValue();
				p1.Name = "DecimalDelimiter";
				p1.Value = fds;
				l.add(p1);		
			}
			
			//take {thousand delimiter} from preference
			fds = store.getString(filePath + "." + "ThousandDelimiter");
			if(fds != null && !fds.equals("")){
				PropertyValue p1 = new PropertyValue();
				p1.Name = "ThousandDelimiter";
				p1.Value = fds;
				l.add(p1);		
			}
			
			if(l.size() > 0){
				controller.setInfoPropertyValues((PropertyValue[])l.toArray(new PropertyValue[0]));
			}
			
		}
		
		// Any failure while opening the sidebar is swallowed so the document view still opens.
		try{
			MailMergeUtil.openMailMergeSidebar(part,controller, true);
		} catch(Throwable t){
			//do nothing
		}
	}
}
