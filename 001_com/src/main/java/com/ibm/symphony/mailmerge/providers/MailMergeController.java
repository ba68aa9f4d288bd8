package com.ibm.symphony.mailmerge.providers;

import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeDataSource;
import com.ibm.symphony.mailmerge.services.MailMergeFields;
import com.ibm.symphony.mailmerge.services.MailMergePrintOption;
import com.ibm.symphony.uno.document.MailMergeFieldMap;
import com.ibm.symphony.viewers.RichDocumentViewer;
import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XModel;
import com.sun.star.sdbc.XRowSet;

import java.util.List;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Keeps page state such as flags, the data source URL, command and row data in its own fields, and
 * forwards every merge option to a MailMerge service; reading an option back always asks the
 * service, so a replaced service brings its own values.
 */
public class MailMergeController {

	/**
	 * Both constructors leave this non-null; setMailMerge can replace it, and every forwarding
	 * method dereferences it without a check.
	 */
	private MailMerge service = null; //use to save the mailmerge options
	
	private RichDocumentViewer richDocumentViewer = null;
	private IWorkbenchPart docViewPart = null;
	
	/**
	 * Defaults to merging all records while the other flags start false; this class only stores
	 * the flags and acts on none of them.
	 */
	private boolean isMergeAll = true; //variables for the first page
	private boolean isShowPreview = false; //control can show preview or not
	private boolean isMergeFromAPI = false; //control can merge document from api or not
	private boolean isReset = false; //indicate user selects the fields for default or cleared
	private boolean isDataSourceChanged = false; //indicate the data source has changed
	private boolean isLoadingData = false; //indicate the data table is loading data
	/**
	 * Only stored here; nothing in this class reads it.
	 */
	private boolean isInMerge = false;

	private String dataSourceURL = null; //use to store user's select the data sourceURL on the first page
	
	/**
	 * The data source's command and its type stay null until set; the Integer type can hold null,
	 * unlike a primitive.
	 */
	private String command = null;
	private Integer commandType = null;	
	private PropertyValue[] infoPropertyValues = null;
	
	/**
	 * getRowData hands out this same list object; the paged provider copies it into an array when
	 * its input changes, so later edits to the list show only after the input is set again.
	 */
	private List elements = null; //for the data table
		
	
	public MailMergeController(){
		service = new MailMerge();
	}
	
	/**
	 * A null service is replaced by a fresh MailMerge so the forwarding methods never start with
	 * null.
	 */
	public MailMergeController( MailMerge service ){
		if (service == null)
			this.service = new MailMerge();
		else
			this.service = service;
	}

	/**
	 * Sets the MailMerge object
	 * @param service
	 */
	public void setMailMerge( MailMerge service ){
		// No null check here, unlike the constructor; after null, every later forwarding call
		// throws NullPointerException.
		this.service = service;
	}
	
	/**
	 * Returns the MailMerge object
	 * @return {@link MailMerge} object
	 */
	public MailMerge getMailMerge(){
		return service;
	}
	
	/**
	 * Sets the RichDocumentViewer
	 * @param richDocumentViewer
	 */
	public void setRichDocumentViewer( RichDocumentViewer richDocumentViewer ){
		this.richDocumentViewer = richDocumentViewer;
	}
	
	/**
	 * Returns the RichDocumentViewer
	 * @return RichDocumentViewer object
	 */
	public RichDocumentViewer getRichDocumentViewer(){
		return richDocumentViewer;
	}
	
	/**
	 * Sets the part view
	 * @param docViewPart
	 */
	public void setDocViewPart( IWorkbenchPart docViewPart ){
		this.docViewPart = docViewPart;
	}
	
	/**
	 * Returns the part of the view
	 * @return part view
	 */
	public IWorkbenchPart getDocViewPart(){
		return this.docViewPart;
	}

	/**
	 * Sets the data source URL
	 * @param dataSourceURL
	 */
	public void setDataSourceURL( String dataSourceURL ){
		this.dataSourceURL = dataSourceURL;
	}
	
	/**
	 * Returns the data source URL
	 * @return data source URL
	 */
	public String getDataSourceURL(){
		return this.dataSourceURL;
	}
	
	/**
	 * Sets the value whether to merge all documents or not
	 * @param isMergeAll
	 */
    public void setIsMergeAllDocument( boolean isMergeAll ){
        this.isMergeAll = isMergeAll;
    }
    
    /**
     * Returns the value whether to merge all documents or not
     * @return true if all documents are merged
     */
    public boolean getIsMergeAllDocument(){
        return this.isMergeAll;
    }
    
    /**
     * Sets true if can show the preview
     * @param isShow
     */
    public void setIsShowPreview( boolean isShow ){
        this.isShowPreview = isShow;
    }
    
    /**
     * Returns the value whether the preview is enabled or not
     * @return true if show preview
     */
    public boolean getIsShowPreview(){
        return this.isShowPreview;
    }
    
    /**
     * Sets true if can merge from API
     * @param isFromAPI true if merge document from API
     */
    public void setIsMergeFromAPI( boolean isFromAPI ){
        this.isMergeFromAPI = isFromAPI;
    }
    
    /**
     * Returns the value whether it is merge document from API
     * @return true if merge document from API
     */
    public boolean getIsMergeFromAPI(){
        return this.isMergeFromAPI;
    }
    
    /**
     * Sets true if the user selects the default fields map or clear all mapping fields
     * @param isReset
     */
    public void setIsReset( boolean isReset ){
        this.isReset = isReset;
    }
    
    /**
     * Returns the value whether it resets the field map.
     * @return true if reset the field map
     */
    public boolean getIsReset(){
        return this.isReset;
    }
    
    /**
     * Sets the value whether the data source is changed
     * @param isChanged true if the value is changed
     */
    public void setIsDataSourceChanged( boolean isChanged ){
        this.isDataSourceChanged = isChanged;
    }
    
    /**
     * Returns the value whether the data source is changed
     * @return true if data source has changed
     */
    public boolean getIsDataSourceChanged(){
        return this.isDataSourceChanged;
    }
    
    /**
     * Sets the value whether it is in the progress of loading data
     * @param isLoading
     */
    public void setIsLoadingData( boolean isLoading ){
        this.isLoadingData = isLoading;
    }
    
    /**
     * Returns the value whether it is in the progress of loading data
     * @return
     */
    public boolean getIsLoadingData(){
        return this.isLoadingData;
    }

	/**
	 * Sets the row data for the table
	 * @param elements
	 */
	public void setRowData( List elements ){
		// Stores the caller's list without copying, so changes the caller makes later show through
		// getRowData.
		this.elements = elements;
	}
	
	/**
	 * Returns the row data of the table
	 * @return
	 */
	public List getRowData(){
		return this.elements;
	}
	
	/**
	 * Returns the table fields
	 * @return
	 */
	public String[] getFields(){
		// Null when no data source is set yet, so callers must handle a missing field list.
		if ( null != service.getDataSource() ){
			return service.getDataSource().getColumns();			
		}
		return null;
	}
	

	/**
	 * Sets the data source's command
	 * @param command
	 */
	public void setCommand( String command ) {
        this.command = command;
    }
	
	/**
	 * Returns the data source's command
	 * @return
	 */
	public String getCommand() {
	    return this.command;
	}
	
	/**
	 * Sets the data source's command type
	 * @param commandType
	 */
	public void setCommandType( Integer commandType ) {
        this.commandType = commandType;
    }
	
	/**
	 * Returns the data source's command type
	 * @return
	 */
	public Integer getCommandType() {
        return this.commandType;
    }
	
	
	
	/**
	 * Sets the data source's info properties
	 * @param infoPropertyValues
	 */
	public void setInfoPropertyValues( PropertyValue[] infoPropertyValues ){
		// The array is stored as given, not copied.
		this.infoPropertyValues = infoPropertyValues;
	}
	
	/**
	 * Returns the data Source's info properties
	 * @return the info properties
	 */
	public PropertyValue[] getInfoPropertyValues(){
		return this.infoPropertyValues;
	}
	
	/**
	 * Returns the data source's row count
	 * @return
	 */
	public int getTotalCount(){
		// Row count of the data source itself, not the size of the row data list; 0 when no data
		// source is set.
		if ( null != service.getDataSource() ){
			return service.getDataSource().getRowCount();
		}
		return 0;
	}
	
	/**
	 * Returns the data source's row set
	 * @return
	 */
	public XRowSet getRowSet(){
		// Null when no data source is set.
		if ( null != service.getDataSource() ){
			return service.getDataSource().getRowSet();
		}
		return null;
	}

   /**
	 * Sets the source document URL
	 * @param sourceDocURL The source document URL to set.
	 */
	public void setSourceDocURL(String sourceDocURL) {
		// Forwarded straight to the service; the controller keeps no copy of this or any later
		// option.
		service.setSourceDocURL(sourceDocURL);
	}
	
	/**
	 * Returns the source document URL
	 * @return The source document URL. return null if not set.
	 */
	public String getSourceDocURL() {
		return service.getSourceDocURL();
	}
	
	/**
	 * Sets the model
	 * @param xModel The model to set.
	 */
	public void setXModel(XModel xModel) {
		service.setXModel(xModel);
	}
	
	/**
	 * Returns the model. return null if not set.
	 * @return The model.
	 */
	public XModel getXModel() {
		return service.getXModel();
	}
	
	/**
	 * Returns the mail merge data source
	 * @return The data source. return null if not set.
	 */
	public MailMergeDataSource getDataSource() {
		return service.getDataSource();
	}
	
	/**
	 * Sets the array of the selection object
	 * @param selections An array of selections within a data source
	 */
	public void setSelections( Integer[] selections ) {
		// Indexes of selected records within the data source, passed to the service unchanged.
		service.setSelections( selections );
	}
	
	/**
	 * Returns the array of the selection object
	 * @return The array of selection objections. return null if not set.
	 */
	public Integer[] getSelections() {
		return service.getSelections( );
	}
	
	/**
	 * Sets the mail merge type: print, file, e-mail
	 * @param mailMergeType The mail merge type to set.
	 */
	public void setMailMergeType( Short mailMergeType ) {
		// Short rather than short, so null can mean the type was never set.
		service.setMailMergeType( mailMergeType );
	}
	
	/**
	 * Returns the mail merge type
	 * @return The mail merge type. return null if not set.
	 */
	public Short getMailMergeType() {
		return service.getMailMergeType();
	}
	
	/**
	 * Sets the field map
	 * @param mailMergeFieldMap to set.
	 */
	public void setMailMergeFieldMap( MailMergeFieldMap[] mailMergeFieldMap ) {
		service.setMailMergeFieldMap( mailMergeFieldMap );
	}
	
	/**
	 * Returns the field map
	 * @return The field map. return null if not set
	 */
	public MailMergeFieldMap[] getMailMergeFieldMap() {
		return service.getMailMergeFieldMap( );
	}
	
	/**
	 * Set true to merge as one file
	 * @param mergeAsOneFile if true, it merges as one file 
	 */
	public void setMergeAsOneFile( Boolean mergeAsOneFile ) {
		// Boolean rather than boolean, so the service can hold null for an option never set.
		service.setMergeAsOneFile( mergeAsOneFile );
	}
	
	/**
	 * Returns the value whether the document merges as one file or not
	 * @return True if it merges as one file
	 */
	public Boolean getMergeAsOneFile() {
		return service.getMergeAsOneFile();
	}
	
	/**
	 * Sets the value of the record index indicates the starting point for output
	 * @param outputFrom to set
	 */
	public void setOutputFrom( Integer outputFrom ) {
		// Passed on unchanged; this class does not check that outputFrom is at most outputTo or
		// within the row count.
		service.setOutputFrom( outputFrom );
	}
	
	/**
	 * Returns the value of the record index indicating the starting point for output
	 * @return the value of the record index indicating the starting point for output
	 */
	public Integer getOutputFrom() {
		return service.getOutputFrom();
	}
	
	/**
	 * Sets the value of the record index indicating the ending point for output
	 * @param outputTo to set
	 */
	public void setOutputTo( Integer outputTo ) {
		service.setOutputTo( outputTo );
	}
	
	/**
	 * Returns the value of the record index indicating the ending point for output
	 * @return the value of the record index indicating the ending point for output
	 */
	public Integer getOutputTo() {
		return service.getOutputTo();
	}
	
	/**
	 * True to run the mail merge silently (no progress bar or results)
	 * @param isMergeSilent to set
	 */
	public void setIsMergeSilent( Boolean isMergeSilent ) {
		service.setIsMergeSilent( isMergeSilent );
	}
	
	/**
	 * Returns the value whether the mail merge should be silent
	 * @return True to run the mail merge silently
	 */
	public Boolean getIsMergeSilent() {
		return service.getIsMergeSilent();
	}
	
	
	/**
	 * Sets the field name to be used as a part of the file name for each
	 * @param fieldForFileName to set
	 */
	public void setFieldForFileName( String fieldForFileName ) {
		service.setFieldForFileName( fieldForFileName );
	}

	/**
	 * Returns the field name to be used as a part of the file name for each
	 * @return the field name
	 */
	public String getFieldForFileName() {
		return service.getFieldForFileName();
	}
	
	
	/**
	 * Sets the output URL where the merged files should be stored
	 * @param outputURL to set
	 */
	public void setOutputURL( String outputURL ) {
		service.setOutputURL( outputURL);
	}
	
	/**
	 * Returns the output URL
	 * @return output URL
	 */
	public String getOutputURL( ) {
		return service.getOutputURL( );
	}
	
	/**
	 * Sets the prefix of the file names
	 * @param filePrefixName to set
	 */
	public void setFilePrefixName( String filePrefixName ) {
		service.setFilePrefixName( filePrefixName );
	}
	
	/**
	 * Returns the prefix name of the file
	 * @return the prefix name of the file
	 */
	public String getFilePrefixName( ) {
		return service.getFilePrefixName( );
	}
	
	
	/**
	 * Sets the file format. For example: text/html
	 * @param fileFilterName to set
	 */
	public  void setFileFilterName( String fileFilterName ) {
		service.setFileFilterName( fileFilterName );
	}
	
	/**
	 * Returns the file format
	 * @return the file format
	 */
	public String getFileFilterName( ) {
		return service.getFileFilterName( );
	}
	
	/**
	 * Sets the field name used by mail merge for the address of the recipient
	 * @param mailAddressFieldName to set
	 */
	public void setMailAddressFieldName( String mailAddressFieldName ) {
		service.setMailAddressFieldName( mailAddressFieldName );
	}
	
	/**
	 * Returns the field name used by mail merge for the address of the recipient
	 * @return field name
	 */
	public String getMailAddressFieldName( ) {
		return service.getMailAddressFieldName( );
	}
	
	/**
	 * Sets the array of e-mail addresses to which mails are to be carbon copied (CC)
	 * @param mailCopyTo to set
	 */
	public void setMailCopyTo( String[] mailCopyTo ) {
		service.setMailCopyTo( mailCopyTo );
	}
	
	/**
	 * Returns the array of e-mail addresses
	 * @return Array of e-mail addresses as Strings
	 */
	public String[] getMailCopyTo( ) {
		return service.getMailCopyTo( );
	}
	
	/**
	 * Sets the array of e-mail addresses to which mails are to be blind carbon copied (BCC)
	 * @param mailBlindCopyTo to set
	 */
	public void setMailBlindCopyTo( String[] mailBlindCopyTo ) {
		service.setMailBlindCopyTo( mailBlindCopyTo );
	}
	
	/**
	 * Returns the array of e-mail addresses
	 * @return Array of e-mail addresses as Strings
	 */
	public String[] getMailBlindCopyTo( ) {
		return service.getMailBlindCopyTo( );
	}
	
	/**
	 * Sets the subject of the e-mails
	 * @param mailSubject to set
	 */
	public void setMailSubject( String mailSubject ) {
		service.setMailSubject( mailSubject );
	}
	
	/**
	 * Returns the subject of the e-mails
	 * @return subject of the e-mails
	 */
	public String getMailSubject( ) {
		return service.getMailSubject( );
	}
	
	/**
	 *  Sets the name of the attached document generated by the mail merge process
	 * @param mailAttachmentName to set
	 */
	public void setMailAttachmentName( String mailAttachmentName ) {
		service.setMailAttachmentName( mailAttachmentName );
	}
	
	/**
	 * Returns the name of the attached document generated by the mail merge process
	 * @return the name of the attached document
	 */
	public String getMailAttachmentName( ) {
		return service.getMailAttachmentName( );
	}
	
	/**
	 * True to always open a print dialog for each merged file
	 * @param isSinglePrintJobs to set
	 */
	public void setIsSinglePrintJobs( Boolean isSinglePrintJobs ) {
		service.setIsSinglePrintJobs( isSinglePrintJobs );
	}
	
	/**
	 * Returns the value whether is always open a print dialog for each merged file
	 * @return true if it always open a print dialog for each merged file
	 */
	public Boolean getIsSinglePrintJobs( ) {
		return service.getIsSinglePrintJobs( );
	}
	
	/**
	 * Sets the print options
	 * @param mailMergePrintOptions to set
	 */
	public void setMailMergePrintOptions( MailMergePrintOption mailMergePrintOptions ) {
		service.setMailMergePrintOptions( mailMergePrintOptions );
	}
	
	/**
	 * Returns the print options
	 * @return the print options
	 */
	public MailMergePrintOption getMailMergePrintOptions( ) {
		return service.getMailMergePrintOptions( );
	}
	

	/**
	 * Return the mail merge fields
	 * @return
	 */
	public MailMergeFields getMailMergeFields(){
		return service.getMailMergeFields();
	}

    /**
     * Only stored here; nothing in this class reads or sets it.
     */
    public void setIsInMerge( boolean isInMerge ){
        this.isInMerge = isInMerge;
    }
    
    public boolean getIsInMerge(){
        return this.isInMerge;
    }
	
}
