package com.ibm.symphony.mailmerge.services;

import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.sendmail.MailLauncher;
import com.ibm.symphony.mailmerge.ui.MailMergeSidebar;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.mailmerge.util.UNOUtil;
import com.ibm.symphony.uno.document.MailMergeFieldMap;
import com.ibm.symphony.uno.document.MailMergeType;
import com.ibm.symphony.uno.document.XMailMergeBroadcaster;
import com.ibm.symphony.uno.document.XMailMergeListener;
import com.ibm.symphony.viewers.RichDocumentViewer;
import com.sun.star.beans.NamedValue;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.lang.XComponent;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.task.XJob;
import com.sun.star.uno.UnoRuntime;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

/**
 * Wraps the mail merge UNO service. Each setter keeps its own copy of the value and also forwards
 * it to the service as a property. execute runs the service as a job and notifies
 * IMailMergeListener instances along the way. Every field stays null until its setter is called.
 */
public class MailMerge {
	private static Logger logger = Logger.getLogger(MailMerge.class.getPackage().getName());
	public static final String MAILMERGE_SERVICE_NAME = "com.ibm.symphony.uno.document.MailMerge";
	private List listeners = null;
	private Object mailMergeService = null;
	private XPropertySet mmPropertySet = null;
	private String dataSourceURL = null;
	private String sourceDocURL = null;
	private XModel xModel = null;
	private MailMergeDataSource dataSource = null;
	private Integer[] selections = null;
	private Integer outputFrom = null;
	private Integer outputTo = null;
	private Boolean isMergeSilent = null;
	private Short mailMergeType = null;
	private MailMergeFieldMap[] mailMergeFieldMap = null;
	private String fieldForFileName = null;
	private String outputURL = null;
	private String filePrefixName = null;
	private String fileFilterName = null;
	private Boolean mergeAsOneFile = null;
	private String mailAddressFieldName = null;
	private String[] mailCopyTo = null;
	private String[] mailBlindCopyTo = null;
	private String mailSubject = null;
	private String mailAttachmentName = null;
	private Boolean isSinglePrintJobs = null;
	private MailMergePrintOption mailMergePrintOptions = null;
	private MailMergeFields fields = null;
	private boolean isInMerge = false;
	private XFrame xFrame = null;
	
	public MailMerge (){
		listeners = new ArrayList();
		if (Display.getCurrent() != null){
			try {
				// On the UI thread, service creation runs through ModalContext with fork set to
				// true, so the workbench display keeps dispatching events while the UNO call
				// blocks. Off the UI thread it is created directly. Failures are only logged and
				// leave mailMergeService null, which checkParameters later reports as code 3.
				ModalContext.run(new IRunnableWithProgress() {
					public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
						try{
							mailMergeService = UNOUtil.getMultiServiceFactory().createInstance(MAILMERGE_SERVICE_NAME);
							addMailMergeListener();
						}
						catch (com.sun.star.uno.Exception ex){
							logger.log(Level.WARNING, ex.getMessage());
						}
					}


				},true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
			}
			catch (InvocationTargetException ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
			catch (InterruptedException ex) {
				logger.log(Level.WARNING, ex.getMessage());
				
			}
		}
		else{
			try{
				mailMergeService = UNOUtil.getMultiServiceFactory().createInstance(MAILMERGE_SERVICE_NAME);
				addMailMergeListener();
			}
			catch (com.sun.star.uno.Exception ex){
				logger.log(Level.WARNING, ex.getMessage());
			}
    	}
	}
	
	/**
	 * Must run after mailMergeService is created. It caches the property set that setPropertyValue
	 * writes to, and it passes service progress events on to this object's listeners. If the
	 * service is null, mmPropertySet stays null and no setter reaches the service.
	 */
	private void addMailMergeListener(){
		if (mailMergeService != null){
			mmPropertySet = UnoRuntime.queryInterface(XPropertySet.class, mailMergeService);
			XMailMergeBroadcaster xMailMergeBroadcaster = UnoRuntime.queryInterface(XMailMergeBroadcaster.class, mailMergeService);
			if (xMailMergeBroadcaster != null){
				xMailMergeBroadcaster.addMailMergeEventListener(new XMailMergeListener(){
					public void notifyMailMergeEvent(com.ibm.symphony.uno.document.MailMergeEvent event) {
						MailMergeEvent mailMergeEvent = new MailMergeEvent(MailMerge.this);
						// The type comes from this object at the moment of the event, not from the
						// UNO event.
						mailMergeEvent.mailMergeType = mailMergeType;
						mailMergeEvent.totalCount = event.TotalCount;
						mailMergeEvent.currentIndex = event.CurrentIndex;
						mailMergeEvent.model = event.Model;
						mailMergeEvent.attachmentName = event.AttachmentName;
						mailMergeEvent.bccRecipient = event.BccRecipient;
						mailMergeEvent.ccRecipient = event.CcRecipient;
						mailMergeEvent.outputFileURL = event.OutputFileURL;
						String[] recipient = null;
						if (event.Recipient != null){
							// Recipients arrive as one comma-separated string. For example
							// "a@x,b@y" becomes two entries, and spaces are not trimmed. A null
							// Recipient stays null.
							recipient = event.Recipient.split(",");
						}
						mailMergeEvent.recipient = recipient;
						mailMergeEvent.subject = event.Subject;
						fireMailMergingEvent(mailMergeEvent);
					}});
			}
		}
	}
	
	private void initNotes() throws Throwable{
    	// A one-element array lets the anonymous Runnable, which can only capture final locals,
    	// hand a thrown error back to this method once syncExec has returned.
    	final Throwable[] ex = new Throwable[1];
    	// On the UI thread the delegate is initialised directly. Any other thread blocks in
    	// syncExec until the UI thread has run it.
    	if (Display.getCurrent() != null){
    		try{
    			MailLauncher.getLauncher().getMailDelegate().init();
    		}
    		catch (Throwable e) {
    			ex[0] = e;
    		}
    	}
    	else{
    		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
				public void run() {
					try{
		    			MailLauncher.getLauncher().getMailDelegate().init();
		    		}
		    		catch (Throwable e) {
		    			ex[0] = e;
		    		}					
				}});
    	}
    	// The flag is set even when init failed, before the error is rethrown. For output type 3,
    	// execute clears it again in its finally block.
    	MailMergeUtil.setIsInitNotes(true);
    	if (ex[0] != null){
    		throw ex[0];
    	}
	}
	
	private void fireMailMergeStartEvent(MailMergeEvent mailMergeEvent){
		// Listeners are copied to an array first, so a listener that adds or removes listeners
		// while handling the event does not disturb this loop.
		IMailMergeListener[] listeners = (IMailMergeListener[])this.listeners.toArray(new IMailMergeListener[0]);
		if (listeners != null && listeners.length > 0){
			int length = listeners.length;
			IMailMergeListener listener = null;
			for (int i = 0; i < length; i++){
				listener = listeners[i];
				listener.handleMergeStartEvent(mailMergeEvent);
			}
		}
	}
	
	private void fireMailMergingEvent(MailMergeEvent mailMergeEvent){
		IMailMergeListener[] listeners = (IMailMergeListener[])this.listeners.toArray(new IMailMergeListener[0]);
		if (listeners != null && listeners.length > 0){
			int length = listeners.length;
			IMailMergeListener listener = null;
			for (int i = 0; i < length; i++) {
				listener = listeners[i];
				listener.handleMergingEvent(mailMergeEvent);
			}
		}
	}
	
	private void fireMailMergeCompleteEvent(MailMergeEvent mailMergeEvent){
		IMailMergeListener[] listeners = (IMailMergeListener[])this.listeners.toArray(new IMailMergeListener[0]);
		if (listeners != null && listeners.length > 0){
			int length = listeners.length;
			IMailMergeListener listener = null;
			for (int i = 0; i < length; i++){
				listener = listeners[i];
				listener.handleMergeCompleteEvent(mailMergeEvent);
			}
		}
    }
	
	/**
	 * The order of checks sets which code a caller sees first: 3 for no service, 6 for no
	 * document, 5 for a data source that is not open, 4 for an unknown output type, and 7 for a
	 * missing prefix. The method returns true or throws; it never returns false.
	 */
	private boolean checkParameters() throws MailMergeException{
		if (mailMergeService == null) {
			throw new MailMergeException("Can't not create mail merge uno service:" + MAILMERGE_SERVICE_NAME, MailMergeException.ERR_NO_MAILMERGESERVICE);
		}
		if (xModel == null){
			if (sourceDocURL == null || sourceDocURL.equals("")){
				throw new MailMergeException("No source document for mail merge", MailMergeException.ERR_SOURCEDOCUMENT);
			}
		}
		
		// Type 5 skips the data source check entirely. Any other type, null included, needs a
		// named data source with a connection, a non-empty command and a command type.
		if (mailMergeType != null && mailMergeType.shortValue() == MailMergeType.CLOSE_PREVIEW){
			// Output type 5 does not need an opened data source
		}
		else if (dataSource == null || dataSource.getName() == null || dataSource.getName().equals("") || dataSource.getConnection() == null
				 || dataSource.getCommand() == null || dataSource.getCommand().equals("") || dataSource.getCommandType() == null) {
			String urlInfo = "";
			if (dataSource != null){
				urlInfo = ", this url is \"" + dataSource.getURL() + "\"";
			}
			throw new MailMergeException("Data source url has not been opened or can't be opened" + urlInfo, MailMergeException.ERR_DATASOURCE);
		}
		
		// A null type fails here with code 4, so setMailMergeType must be called before execute.
		if (mailMergeType != null && (mailMergeType.shortValue() == MailMergeType.FILE ||
				mailMergeType.shortValue() == MailMergeType.MAILING ||
				mailMergeType.shortValue() == MailMergeType.PRINTER ||
				mailMergeType.shortValue() == MailMergeType.PREVIEW ||
				mailMergeType.shortValue() == MailMergeType.CLOSE_PREVIEW)){
			
			// A prefix is required only for type 2 when mergeAsOneFile was explicitly set to
			// false. A null mergeAsOneFile does not trigger this check.
			if (filePrefixName == null && mailMergeType.shortValue() == MailMergeType.FILE && mergeAsOneFile != null && !mergeAsOneFile) {
				throw new MailMergeException("You must call setFilePrefixName(...) to set output file name", MailMergeException.ERR_NO_OUTPUTNAME);
			}
			
		}
		else{
			throw new MailMergeException("Error mail merge output type", MailMergeException.ERR_MAILMERGETYPE);
		}
		
		// With no data source, as type 5 allows, the selections are checked against a row count of
		// 0.
		int numberOfRecords = 0;
		if (getDataSource() != null){
			numberOfRecords = getDataSource().getRowCount();
		}

		// This goes through setSelections, so the checked result is pushed to the service as well
		// as stored.
		setSelections(MailMergeUtil.checkSelections(getSelections(), numberOfRecords));
		
		return true;
	}
	
	/**
	 * Forwards one property to the UNO service. A null value or a missing property set is skipped
	 * without notice, so a setter called with null clears only the local copy, not the service
	 * value. Errors are logged and never reach the caller.
	 */
	private void setPropertyValue(final String name, final Object value){
		if (Display.getCurrent() != null){
			try {
				ModalContext.run(new IRunnableWithProgress() {
					public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
						try{
							if (mmPropertySet != null && value != null){
									mmPropertySet.setPropertyValue(name, value);
							}
						}
						catch (Throwable ex){
							// Wrapping the error as InterruptedException lets it leave
							// ModalContext.run, where it is logged below.
							throw new InterruptedException(ex.getMessage());
						}
					}
				},true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
			}
			catch (InvocationTargetException ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
			catch (InterruptedException ex) {
				logger.log(Level.WARNING, ex.getMessage());
				
			}
		}
		else{
    		try{
    			if (mmPropertySet != null && value != null){
					mmPropertySet.setPropertyValue(name, value);
				}					
    		}
    		catch (Throwable ex){
    			logger.log(Level.WARNING, ex.getMessage());
    		}
    	}
	}
	
	/**
	 * Set source doc url, it is used by showMailMergeSideBar when no XModel has been set, so you should set it before calling showMailMergeSideBar.
	 * @param sourceDocURL
	 */
	public void setSourceDocURL(String sourceDocURL){
		this.sourceDocURL = sourceDocURL;
		setPropertyValue("DocumentURL", sourceDocURL);
	}
	
	/**
	 * Get source doc url
	 * @return source doc url
	 */
	public String getSourceDocURL(){
		return this.sourceDocURL;
	}
	
	/**
	 * Set rich document XModel, it will affect the showMailMergeSideBar, you should use it before calling the showMailMergeSideBar,
	 * then sourceDocURL have no effect.
	 * @param xModel XModel of rich document
	 */
	public void setXModel(XModel xModel){
		this.xModel = xModel;
		setPropertyValue("DocumentModel", xModel);
	}
	
	/**
	 * Get rich document XModel
	 * @return XModel.
	 */
	public XModel getXModel(){
		return this.xModel;
	}
	
	/**
	 * Set the main document frame for your rich document, it is used to find the viewer of the document
	 * when the viewer can't be matched by its XModel.
	 * @param xFrame
	 */
	public void setMainFrame(XFrame xFrame){
		this.xFrame = xFrame;
	}
	
	/**
	 * Return the main frame have been set, null if you have not set it.
	 * @return
	 */
	public XFrame getMainFrame(){
		return this.xFrame;
	}
	
	/**
	 * Return MailMergeDataSource, null if you have not open a data source.
	 * @return MailMergeDataSource
	 */
	public MailMergeDataSource getDataSource(){
		return dataSource;
	}
	
	/**
	 * Set record selections for data source selections, only positive record numbers are passed to the service.
	 * @param selections
	 */
	public void setSelections(Integer[] selections){
		// The array is stored as given, but the service receives only entries above zero. For
		// example {3, null, 0, 5} is stored whole and {3, 5} is sent. An empty result, or a null
		// array, sends an empty array.
		this.selections = selections;
		if (selections != null){
			int length = selections.length;
			List list = new ArrayList(); 
			for (int i = 0; i < length; i++){
				if (selections[i] != null && selections[i].intValue() > 0){
					list.add(selections[i]);
				}
			}
			if (list.size() > 0){
				Object[] objs = list.toArray();
				setPropertyValue("Selection", objs);
			}
		    else{
		    	setPropertyValue("Selection", new Object[0]);
		    }
		}else{
	    	setPropertyValue("Selection", new Object[0]);
	    }
	    
	}
	
	/**
	 * Return the selection array, null if you have not set it.
	 * @return
	 */
	public Integer[] getSelections(){
		return selections;
	}
	
	/**
	 * If merge as one file, it will only affect for file output.
	 * @param mergeAsOneFile merge to one file, true, not merge to one file, false.
	 */
	public void setMergeAsOneFile(Boolean mergeAsOneFile){
		this.mergeAsOneFile = mergeAsOneFile;
		setPropertyValue("MergeAsOneFile", mergeAsOneFile);
	}
	
	/**
	 * Return is merge as one file, null if you have not set it.
	 * @return
	 */
	public Boolean getMergeAsOneFile(){
		return this.mergeAsOneFile;
	}
	
	/**
	 * Merge from record, if null, set default 1.
	 * @param outputFrom
	 */
	public void setOutputFrom(Integer outputFrom){
		// The field keeps null, so getOutputFrom returns null, while the service receives 1.
		this.outputFrom = outputFrom;
		if (outputFrom == null){
			outputFrom = 1;
		}
		setPropertyValue("OutputFrom", outputFrom);
	}
	/**
	 * Return the outputFrom record, null if you have not set it.
	 * @return
	 */
	public Integer getOutputFrom(){
		return outputFrom;
	}
	
	/**
	 * Merge to record, if null, set default Integer.MAX_VALUE.
	 * @param outputTo
	 */
	public void setOutputTo(Integer outputTo){
		// The field keeps null, while the service receives Integer.MAX_VALUE, which leaves the
		// upper bound open.
		this.outputTo = outputTo;
		if (outputTo == null){
			outputTo = Integer.MAX_VALUE;
		}
		setPropertyValue("OutputTo", outputTo);
	}
	
	/**
	 * Return the outputTo record, null if you have not set it.
	 * @return
	 */
	public Integer getOutputTo(){
		return outputTo;
	}
	
	/**
	 * Merge silent without popup process dialog.
	 * @param isMergeSilent true, silent, false, show process dialog.
	 */
	public void setIsMergeSilent(Boolean isMergeSilent){
		this.isMergeSilent = isMergeSilent;
		setPropertyValue("MergeSilent", isMergeSilent);
	}
	
	/**
	 * Return is merge silent, null if you have not set it.
	 * @return
	 */
	public Boolean getIsMergeSilent(){
		return this.isMergeSilent;
	}
	
	/**
	 * Set mail merge output type. Accepted values are 1 to 5; 2 is file output, 3 sends the result through the Notes mail delegate,
	 * and 5 can run without an opened data source.
	 * @param mailMergeType
	 */
	public void setMailMergeType(Short mailMergeType){
		this.mailMergeType = mailMergeType;
		setPropertyValue("OutputType", mailMergeType);
	}
	
	/**
	 * Return the mailMergeType, null if you have not set it.
	 * @return
	 */
	public Short getMailMergeType(){
		return this.mailMergeType;
	}
	
	/**
	 * This argument specifies which table field in database will be used as value for which user-field.
	 * @param mailMergeFieldMap
	 */
	public void setMailMergeFieldMap(MailMergeFieldMap[] mailMergeFieldMap){
		this.mailMergeFieldMap = mailMergeFieldMap;
		// Null is kept locally, but the service receives an empty array.
		if (mailMergeFieldMap == null){
			mailMergeFieldMap = new MailMergeFieldMap[0];
		}
		setPropertyValue("FieldMaps", mailMergeFieldMap);
	}
	
	/**
	 * Return mailMergeFieldMap, null if you have not set it.
	 * @return
	 */
	public MailMergeFieldMap[] getMailMergeFieldMap(){
		return mailMergeFieldMap;
	}
	
	/**
	 * For file output, you can specifies under which output url file or files will stored.
	 * @param outputURL
	 */
	public void setOutputURL(String outputURL){
		this.outputURL = outputURL;
		setPropertyValue("OutputURL", outputURL);
	}
	
	/**
	 * Return outputURL, null if you have not set it.
	 * @return
	 */
	public String getOutputURL(){
		return this.outputURL;
	}
	
	/**
	 * If you choose file output type, you can specifies what field of table will be used as name for output files.
	 * @param fieldForFileName
	 */
	public void setFieldForFileName(String fieldForFileName){
		this.fieldForFileName = fieldForFileName;
		setPropertyValue("FileNameColumn", fieldForFileName);
	}
	
	/**
	 * Return fieldForFileName, null if you have not set it.
	 * @return
	 */
	public String getFieldForFileName(){
		return this.fieldForFileName;
	}
	
	/**
	 * If you choice file output type, you can specifies prefix name for output files.
	 * @param filePrefixName
	 */
	public void setFilePrefixName(String filePrefixName){
		this.filePrefixName = filePrefixName;
		setPropertyValue("FileNamePrefix", filePrefixName);
	}
	
	/**
	 * Return filePrefixName, null if you have not set it.
	 * @return
	 */
	public String getFilePrefixName(){
		return this.filePrefixName;
	}
	
	/**
	 * If you choice file output type, you should specifies the filter name for current output files.
	 * @param fileFilterName
	 */
	public void setFileFilterName(String fileFilterName){
		this.fileFilterName = fileFilterName;
		setPropertyValue("OutputFilterName", fileFilterName);
	}
	
	/**
	 * Return fileFilterName, null if you have not set it.
	 * @return
	 */
	public String getFileFilterName(){
		return this.fileFilterName;
	}
	
	/**
	 * Specifies what field of record table is used as the email address to send to.
	 * @param mailAddressFieldName
	 */
	public void setMailAddressFieldName(String mailAddressFieldName){
		this.mailAddressFieldName = mailAddressFieldName;
		setPropertyValue("MailAddressColumnName", mailAddressFieldName);
	}
	
	/**
	 * Return mailAddressFieldName, null if you have not set it.
	 * @return
	 */
	public String getMailAddressFieldName(){
		return this.mailAddressFieldName;
	}
	
	/**
	 * Set the list used as email copy to list.
	 * @param mailCopyTo
	 */
	public void setMailCopyTo(String[] mailCopyTo){
		this.mailCopyTo = mailCopyTo;
		setPropertyValue("MailCopyTo", mailCopyTo);
	}
	
	/**
	 * Return mailCopyTo, null if you have not set it.
	 * @return
	 */
	public String[] getMailCopyTo(){
		return this.mailCopyTo;
	}
	
	/**
	 * Set the list used as mail blind copy to list.
	 * @param mailBlindCopyTo
	 */
	public void setMailBlindCopyTo(String[] mailBlindCopyTo){
		this.mailBlindCopyTo = mailBlindCopyTo;
		setPropertyValue("MailBlindCopyTo", mailBlindCopyTo);
	}
	
	/**
	 * Return mailBlindCopyTo, null if you have not set it.
	 * @return
	 */
	public String[] getMailBlindCopyTo(){
		return this.mailBlindCopyTo;
	}
	
	/**
	 * Set the subject used as mail subject.
	 * @param mailSubject
	 */
	public void setMailSubject(String mailSubject){
		this.mailSubject = mailSubject;
		setPropertyValue("MailSubject", mailSubject);
	}
	
	/**
	 * Return mail subject, null if you have not set it.
	 * @return
	 */
	public String getMailSubject(){
		return this.mailSubject;
	}
	
	/**
	 * Set the name used as mail attachment name.
	 * @param mailAttachmentName mail attachment name.
	 */
	public void setMailAttachmentName(String mailAttachmentName){
		this.mailAttachmentName = mailAttachmentName;
		setPropertyValue("MailAttachmentName", mailAttachmentName);
	}
	
	/**
	 * Return the mail attachment name, null if you have not set it.
	 * @return
	 */
	public String getMailAttachmentName(){
		return this.mailAttachmentName;
	}
	
	/**
	 * Set whether printer output uses single print jobs.
	 * @param isSinglePrintJobs
	 */
	public void setIsSinglePrintJobs(Boolean isSinglePrintJobs){
		this.isSinglePrintJobs = isSinglePrintJobs;
		setPropertyValue("SinglePrintJobs", isSinglePrintJobs);
	}
	
	/**
	 * Return is single print jobs.
	 * @return
	 */
	public Boolean getIsSinglePrintJobs(){
		return this.isSinglePrintJobs;
	}
	
	/**
	 * Used to set default printer job parameters, the MailMergePrintOption have three fields(copyCount, isCollate and pages).
	 * Only the fields that are not null are passed to the service as print options.
	 * @param mailMergePrintOptions
	 */
	public void setMailMergePrintOptions(MailMergePrintOption mailMergePrintOptions){
		this.mailMergePrintOptions = mailMergePrintOptions;
		// Nothing is sent when there is no property set or the options are null. Only non-null
		// option fields become PropertyValue entries, so an options object with all three fields
		// null sends an empty array.
		if (mmPropertySet != null && mailMergePrintOptions != null){
			List printProperties = new ArrayList();
			PropertyValue printPropertyValue = null;
			if (mailMergePrintOptions.getCopyCount() != null){
				printPropertyValue = new PropertyValue();
				printPropertyValue.Name = "CopyCount";
				printPropertyValue.Value = mailMergePrintOptions.getCopyCount();
				printProperties.add(printPropertyValue);
			}
			if (mailMergePrintOptions.getIsCollate() != null){
				printPropertyValue = new PropertyValue();
				printPropertyValue.Name = "Collate";
				printPropertyValue.Value = mailMergePrintOptions.getIsCollate();
				printProperties.add(printPropertyValue);
			}
			if (mailMergePrintOptions.getPages() != null){
				printPropertyValue = new PropertyValue();
				printPropertyValue.Name = "Pages";
				printPropertyValue.Value = mailMergePrintOptions.getPages();
				printProperties.add(printPropertyValue);
			}
			
			setPropertyValue("PrintOptions", printProperties.toArray(new PropertyValue[0]));
		}
	}
	
	/**
	 * Return PrintOption, null if you have not set it.
	 * @return
	 */
	public MailMergePrintOption getMailMergePrintOptions(){
		return mailMergePrintOptions;
	}
	
	/**
	 * Return the fields of the main document, created on first call.
	 * @return return MailMergeFields information.
	 */
	public MailMergeFields getMailMergeFields(){
		// Built lazily from the xModel current at the first call. A later setXModel does not
		// rebuild it.
		if (fields == null){
			fields = new MailMergeFields(this, xModel);
		}
		return fields;
	}
	
	/**
	 * return is in mail merge process.
	 * @return
	 */
	public boolean getIsInMerge(){
		return this.isInMerge;
	}
	
	/**
	 * Finds a viewer for the document, then creates or reuses the sidebar in that viewer's left
	 * composite. Must run on the UI thread, because it touches SWT widgets.
	 */
	private void showSideBarInternal(boolean isShowPreview) throws MailMergeException{
		if (sourceDocURL == null && xModel == null){
			throw new MailMergeException("You must open the mail merge source document first", MailMergeException.ERR_SOURCEDOCUMENT);
		}
		String fileURL = sourceDocURL;
		IViewPart updateViewPart = null;
		// With no model set, the source URL is opened in a new view, and the model is taken from
		// that view's viewer. A malformed URL skips this step and falls through to matching the
		// views already open.
		if (xModel == null){
			try{
				// Only the path part of the URL is used, converted to the operating system's path
				// form for the "uri" property.
				fileURL = new Path(new URL(fileURL).getPath()).toOSString();
				Map properties = new HashMap(1,1);
				properties.put("uri", fileURL);
				updateViewPart = Activator.getDefault().getViewService().create(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), properties);
				if (updateViewPart != null){
					final RichDocumentViewer richDocumentViewer = updateViewPart.getAdapter(RichDocumentViewer.class);
					MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable() {
						public void run() {
							if (richDocumentViewer != null && richDocumentViewer.getDocument() != null){
								xModel = UnoRuntime.queryInterface(XModel.class, richDocumentViewer.getDocument().getXComponent());
							}
						}});
				}
			}
			catch (MalformedURLException e){
				// Nothing to do
			}
		}
		IViewPart[] viewParts = Activator.getDefault().getViewService().getViews();
		// Open views are matched first by model identity, then by frame. The first match wins.
		if (updateViewPart == null){
			if (viewParts != null && viewParts.length > 0){
				int length = viewParts.length;
				IViewPart viewPart = null;
				Object adapter = null;
				RichDocumentViewer richDocumentViewer = null;
				for (int i = 0; i < length; i++){
					viewPart = viewParts[i];
					if (viewPart != null){
						adapter = viewPart.getAdapter(RichDocumentViewer.class);
						if (adapter instanceof RichDocumentViewer){
							richDocumentViewer = (RichDocumentViewer)adapter;
							if (richDocumentViewer.getDocument() != null){
								if (UnoRuntime.areSame(xModel, richDocumentViewer.getDocument().getXComponent())){
									updateViewPart = viewPart;
									break;
								}
							}
							if (richDocumentViewer.getFrame() != null && xFrame != null && richDocumentViewer.getFrame().isSame(xFrame)){
								updateViewPart = viewPart;
								break;
							}
						}
					}
				}
			}
		}
		if (updateViewPart != null){
			MailMergeSidebar mailMergeSidebar = null;
			Composite leftComposite = null;
			SashForm sashForm = null;
			Object adapter = updateViewPart.getAdapter(Composite.class);
			if (adapter instanceof Composite[]){
				Composite[] adapterComposites = (Composite[])adapter;
				for (int i = 0; i < adapterComposites.length; i++ ){
					Composite c = adapterComposites[i];
					if ("left".equalsIgnoreCase((String)c.getData("position"))) {
						leftComposite = c;
					}
				}
			}
			
			adapter = updateViewPart.getAdapter(SashForm.class);
			if (adapter instanceof SashForm){
				sashForm = (SashForm)adapter;
			}
			
		    if(leftComposite != null && !leftComposite.isDisposed()){
		    	// If a panel was already created for this composite, the method returns without
		    	// rebinding anything.
		    	Object isPanelCreatedObj = leftComposite.getData("MAIL_MERGE_ISPANELCREATED");
		    	boolean isPanelCreated = false;
		    	if(isPanelCreatedObj instanceof Boolean){
		    		isPanelCreated = (Boolean) isPanelCreatedObj;
		    		if(isPanelCreated){
		    			return;
		    		}
		    	}
		    	Object object = leftComposite.getData("MAILMERGESIDEBAR_DATA");
		    	// An existing sidebar is rebound to this MailMerge. A different MailMerge it held
		    	// before is disposed first.
		    	if (object instanceof MailMergeSidebar){
		    		mailMergeSidebar = (MailMergeSidebar)object;
		    		MailMergeController mailMergeController = mailMergeSidebar.getController();
		    		MailMerge existsMailMerge = mailMergeController.getMailMerge();
		    		if (existsMailMerge != null && existsMailMerge != this){
		    			existsMailMerge.dispose();
		    		}
		    		mailMergeController.setMailMerge(this);
		    		mailMergeController.setDataSourceURL(this.dataSourceURL);
		    		String commandTxt = getDataSource() == null ? null : getDataSource().getCommand();
		    		mailMergeController.setCommand(commandTxt);
		    		RichDocumentViewer rdv = updateViewPart.getAdapter(RichDocumentViewer.class);
		    		mailMergeController.setRichDocumentViewer(rdv);
		    		mailMergeController.setIsMergeFromAPI(true);
		    		mailMergeController.setIsShowPreview(isShowPreview);
		    		// Merge-all is chosen only when the controller reports neither an output-from
		    		// nor an output-to bound.
		    		if (mailMergeController.getOutputFrom() != null || mailMergeController.getOutputTo() != null){
		    			mailMergeController.setIsMergeAllDocument(false);
		    		}
		    		else{
		    			mailMergeController.setIsMergeAllDocument(true);
		    		}
		    		mailMergeSidebar.setController(mailMergeController);
		    		mailMergeSidebar.initMailMergeSettings();
		    	}
		    	else{
		    		MailMergeController mailMergeController = new MailMergeController(this);
		    		mailMergeController.setDataSourceURL(this.dataSourceURL);
		    		mailMergeController.setIsMergeFromAPI(true);
		    		mailMergeController.setIsShowPreview(isShowPreview);
		    		if (mailMergeController.getOutputFrom() != null || mailMergeController.getOutputTo() != null){
		    			mailMergeController.setIsMergeAllDocument(false);
		    		}
		    		else{
		    			mailMergeController.setIsMergeAllDocument(true);
		    		}
		    		String commandTxt = getDataSource() == null ? null : getDataSource().getCommand();
		    		mailMergeController.setCommand(commandTxt);
			 		mailMergeSidebar = new MailMergeSidebar(leftComposite, updateViewPart, mailMergeController);
			 		leftComposite.setData("MAILMERGESIDEBAR_DATA", mailMergeSidebar);
					leftComposite.getParent().layout (true, true);
		    	}
		    	// Clearing the maximized control un-maximizes the sash, so the left composite
		    	// holding the sidebar becomes visible.
		    	if (sashForm != null && mailMergeSidebar != null){
		    		sashForm.setMaximizedControl(null);
		    		mailMergeSidebar.setVisible(true);
		    	}
		    }
		}
		else{
			throw new MailMergeException("Can't open mail merge side bar, you have not open document yet or document is not visible", MailMergeException.ERR_OPENMAILMERGESIDEBAR);
		}
	}

	/**
	 * This will open mail merge sidebar for mail merge operation without showing the preview.
	 * If the MailMerge sidebar has been opened, its controller is updated to reference this MailMerge.
	 * @throws MailMergeException will throw MailMergeException, if any error.
	 */
	public void showMailMergeSideBar() throws MailMergeException{
		showMailMergeSideBar(false);
	}
	
	/**
	 * This will open mail merge sidebar for mail merge operation, the mail merge sidebar will reference this MailMerge.
	 * When called from a non UI thread, it runs on the UI thread and errors are only logged.
	 * @param isShowPreview If show preview after opened mail merge sidebar or not.
	 * @throws MailMergeException will throw MailMergeException, if any error.
	 */
	public void showMailMergeSideBar(boolean isShowPreview) throws MailMergeException{
		// Off the UI thread the call is run through syncExec. A MailMergeException cannot leave
		// the Runnable, so there it is logged and not thrown to the caller.
		if (Display.getCurrent() == null){
			final boolean finalIsShowPreview = isShowPreview;
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					try {
						showSideBarInternal(finalIsShowPreview);
					} catch (MailMergeException e) {
						logger.log(Level.WARNING, e.getMessage());
					}
				}});
		}
		else{
			showSideBarInternal(isShowPreview);
		}
	}
	
	/**
	 * This will open data source.
	 * @param url database connection URL
	 * @throws MailMergeException will throw MailMergeException, if any error.
	 */
 	public void openDataSource(String url) throws MailMergeException{
		openDataSource(url, (String)null, (Integer)null);
 	}
 	
 	/**
	 * This will open data source.
	 * @param url database connection URL
	 * @param command The command whose result will be used to fill the rowset.
	 * @param commandType The command type of the command.
	 * @throws MailMergeException will throw MailMergeException, if any error.
	 */
 	public void openDataSource(String url, String command, Integer commandType) throws MailMergeException{
 		openDataSource(url, (PropertyValue[])null, command, commandType);
 	}
 	
	/**
	 * This will open data source with the given connection properties.
	 * @param url database connection URL
	 * @param propertyValues The argument to create the connection if needed.
	 * @param command The command whose result will be used to fill the rowset.
	 * @param commandType The command type of the command.
	 * @throws MailMergeException will throw MailMergeException, if any error.
	 */
	public void openDataSource(String url, PropertyValue[] propertyValues, String command, Integer commandType) throws MailMergeException{
		openDataSource(url, propertyValues, (XConnection)null, command, commandType);
	}
	
	/**
	 * This will open data source with the given connection properties or connection.
	 * @param url database connection URL
	 * @param propertyValues The argument to create the connection if needed.
	 * @param connection The connection object, if null, will create connection with url and propertyValues.
	 * @param command The command whose result will be used to fill the rowset.
	 * @param commandType The command type of the command.
	 * @throws MailMergeException will throw MailMergeException, if any error.
	 */
	public void openDataSource(final String url, final PropertyValue[] propertyValues, final XConnection connection, final String command, final Integer commandType) throws MailMergeException{
		// A handler's URL prefix is prepended only when the URL does not already start with it.
		// For example, prefix "p:" and URL "x" give "p:x".
		String connectionURL = url;
		MailMergeDataSource mailMergeDataSource = null;
		DataSourceHandler handler = DataSourceService.getDataSourceHandler(connectionURL);
		if (handler != null){
			String prefixURL = handler.getUrlPrefix();
			if (prefixURL != null && connectionURL != null && !connectionURL.startsWith(prefixURL)){
				connectionURL = prefixURL + connectionURL;
			}
		}
		try{
			// The previous data source is closed before the new one is opened, so a failed open
			// leaves no earlier data source open.
			closeDataSource();
			if (connection != null){
				mailMergeDataSource = new MailMergeDataSource(connectionURL, propertyValues, connection, command, commandType);
			}
			else{
				mailMergeDataSource = new MailMergeDataSource(connectionURL, propertyValues, command, commandType);
			}
			// Construction errors are kept on the object rather than thrown, so they are rethrown
			// here to be wrapped as code 9.
			if (mailMergeDataSource.getException() != null){
				throw mailMergeDataSource.getException();
			}
			mailMergeDataSource.executeQuery();
		}
		catch (Throwable e) {
			throw new MailMergeException(e.getMessage(), MailMergeException.ERR_OPEN_DATASOURCE);
		}
		finally{
			if (mailMergeDataSource != null){
				setPropertyValue("DataSourceName", mailMergeDataSource.getName()==null?"":mailMergeDataSource.getName());
				setPropertyValue("DataCommand", mailMergeDataSource.getCommand()==null?"":mailMergeDataSource.getCommand());
				setPropertyValue("DataCommandType", mailMergeDataSource.getCommandType());
				setPropertyValue("ActiveConnection", mailMergeDataSource.getConnection());
				setPropertyValue("ResultSet", mailMergeDataSource.getRowSet());
			}
			this.dataSourceURL = connectionURL;
			this.dataSource = mailMergeDataSource;
		}
		// Reached only when no exception was thrown. A data source without a name is also treated
		// as a failure.
		if (mailMergeDataSource == null || mailMergeDataSource.getName() == null){
			throw new MailMergeException("Can't create data source for URL:"+ connectionURL, MailMergeException.ERR_OPEN_DATASOURCE);
		}
	}
 	
 	/**
	 * This will close the opened data source and clear the data source url.
	 * @throws SQLException if the data source can't be closed.
	 */
	public void closeDataSource() throws SQLException{
		// The URL is cleared even when there is no data source to close.
		this.dataSourceURL = null;
		if (dataSource != null){
			if (Display.getCurrent() != null){
				try{
					// When run on the UI thread, the field is nulled only after close succeeds. On
					// failure, dataSource stays set and the message is rethrown as SQLException.
					ModalContext.run(new IRunnableWithProgress() {
						public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
							try{
								dataSource.close();
								dataSource = null;
							}
							catch (Throwable ex){
								throw new InterruptedException(ex.getMessage());
							}
						}
					},true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
				}catch (Throwable ex){
					throw new SQLException(ex.getMessage());
				}
			}
			else{
				dataSource.close();
				dataSource = null;
			}
		}
	}
	
	/**
	 * Execute the mail merge. Once you have call dispose you can't call execute again, or will raise exception.
	 * When called on the UI thread, the merge job runs in a modal context.
	 * @return false if the Notes mail delegate was not initialized, true otherwise.
	 * @throws MailMergeException will throw MailMergeException, if any error.
	 */
	public boolean execute() throws MailMergeException{
		// Only the type 3 early return yields false. Every other failure throws.
		boolean isSucess = true;
		try{
			// Set before validation, so it reads true while start and progress events are
			// delivered. The finally block resets it on every exit, the early return included.
			this.isInMerge = true;
			checkParameters();
			if (mailMergeType != null && mailMergeType.shortValue() == MailMergeType.MAILING){
				initNotes();
				// Read after initNotes. A false value ends the merge before any start event is
				// fired.
				if (!MailMergeUtil.getRetValue()){
					return false;	
				}
			}
			// The same event object is later passed to the complete listeners.
			MailMergeEvent mailMergeStartEvent = new MailMergeEvent(this);
			mailMergeStartEvent.mailMergeType = this.mailMergeType;
			fireMailMergeStartEvent(mailMergeStartEvent);
			final XJob xJob = UnoRuntime.queryInterface(XJob.class, mailMergeService);
			if (Display.getCurrent() != null){
				try{
					ModalContext.run(new IRunnableWithProgress() {
						public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
							try{
								xJob.execute(new NamedValue[0]);
							}catch (com.sun.star.uno.Exception ex){
								throw new InterruptedException(ex.getMessage());
							}
							catch (Throwable ex){
								throw new InterruptedException(ex.getMessage());
							}
						}
					},true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
				}
				catch (InvocationTargetException ex) {
					// The cause's message is preferred when there is one. Both paths report job
					// failures as code 8.
					String message = (ex.getCause() == null ? ex.getMessage() : ex.getCause().getMessage());
					throw new MailMergeException(message, MailMergeException.ERR_EXECUTE_ERROR);
				}
				catch (InterruptedException ex) {
					String message = (ex.getCause() == null ? ex.getMessage() : ex.getCause().getMessage());
					throw new MailMergeException(message, MailMergeException.ERR_EXECUTE_ERROR);
				}
			}
			else{
				try{
					xJob.execute(new NamedValue[0]);
				}catch (com.sun.star.uno.Exception ex){
					String message = (ex.getCause() == null ? ex.getMessage() : ex.getCause().getMessage());
					throw new MailMergeException(message, MailMergeException.ERR_EXECUTE_ERROR);
				}
				catch (Throwable ex){
					String message = (ex.getCause() == null ? ex.getMessage() : ex.getCause().getMessage());
					throw new MailMergeException(message, MailMergeException.ERR_EXECUTE_ERROR);
				}
			}
			// Complete listeners are notified only when the job returned normally.
			fireMailMergeCompleteEvent(mailMergeStartEvent);
		}
		catch (MailMergeException ex){
			// Rethrown unchanged so its code is kept. Any other error is wrapped without a code.
			throw ex;
		}
		catch (Throwable ex){
			throw new MailMergeException(ex.getMessage() == null ? ex.toString() : ex.getMessage());
		}
		finally{
			// Reset the merge state and the Notes initialization flag.
			this.isInMerge=false;
			if (mailMergeType != null && mailMergeType.shortValue() == MailMergeType.MAILING){
				MailMergeUtil.setIsInitNotes(false);
			}
		}
		return isSucess;
	}
	
	/**
	 * Dispoase MailMerge, after you have call this method you can't call execute again, or will raise exception.
	 */
	public void dispose(){
		// The service is disposed and nulled, so a later execute fails in checkParameters with
		// code 3. Errors from closing the data source are only logged, so the rest of the cleanup
		// still runs.
		if (mailMergeService != null){
			XComponent xComp = UnoRuntime.queryInterface(XComponent.class, mailMergeService);
			if (xComp != null){
				xComp.dispose();
			}
			mailMergeService = null;
		}
		if (fields != null){
			fields.dispose();
			fields = null;
		}
		try{
			closeDataSource();
		}catch (Throwable ex){
			logger.log(Level.WARNING, ex.getMessage());
		}
		if (listeners != null){
			listeners.clear();
			listeners = null;
		}
		mmPropertySet = null;
		xModel = null;
	}
	
	
	/**
	 * Add mail merge listener, it is notified when the merge starts, progresses and completes.
	 * @param listener
	 */
	public void addMailMergeListener(IMailMergeListener listener){
		// Null is ignored. Duplicates are allowed, so a listener added twice is notified twice,
		// and remove takes out only one occurrence.
		if (listener != null){
			listeners.add(listener);
		}
	}
	
	/**
	 * Remove mail merge listener.
	 * @param listener
	 */
	public void removeMailMergeListener(IMailMergeListener listener){
		if (listener != null){
			listeners.remove(listener);
		}
	}
	
	/**
	 * Return MailMerge UNO object, in case you need operate MailMerge UNO interface directly.
	 * @return MailMerge UNO object.
	 */
	public Object getMailMergeUNOObject(){
		return mailMergeService;
	}
}
