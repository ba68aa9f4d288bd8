/*
 * Carries the progress and output details of one mail merge step as a UNO struct built on the
 * standard event object. Listeners receive the source together with the index, total, model and
 * message fields in a single value.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.frame.XModel;
import com.sun.star.lang.EventObject;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class MailMergeEvent extends EventObject{

	public int CurrentIndex;
	public int TotalCount;
	public XModel Model;
	public String OutputFileURL;
	public String Recipient;
	public String[] CcRecipient;
	public String[] BccRecipient;
	public String Subject;
	public String AttachmentName;
	
	/**
	 * Fills every string with an empty string and both arrays with zero-length arrays; the two
	 * counters stay 0 and Model stays null.
	 */
	public MailMergeEvent() {
		super();
		OutputFileURL = "";
		Recipient = "";
		CcRecipient = new String[0];
		BccRecipient = new String[0];
		Subject = "";
		AttachmentName = "";
	}

	/**
	 * Stores each argument as given, without copying, so later changes to the caller's arrays show
	 * in the event.
	 */
	public MailMergeEvent(Object oSource, int currentIndex, int totalCount, XModel model, String outputURL, String recipient, String[] ccRecipient, String[] bccRecipient, String subject, String attachementName ) {
		super(oSource);
		CurrentIndex = currentIndex;
		TotalCount = totalCount;
		Model = model;
		OutputFileURL = outputURL;
		Recipient = recipient;
		CcRecipient = ccRecipient;
		BccRecipient =bccRecipient;
		Subject = subject;
		AttachmentName = attachementName;
	}

	/**
	 * Member indexes 0 to 8 follow the field declaration order above.
	 */
	static final public TypeInfo[] UNOTYPEINFO = { new MemberTypeInfo(
			"CurrentIndex", 0, 0), new MemberTypeInfo("TotalCount", 1, 0),
			new MemberTypeInfo("Model", 2, 0), 
			new MemberTypeInfo("OutputFileURL", 3, 0),
			new MemberTypeInfo("Recipient", 4, 0), new MemberTypeInfo(
			"CcRecipient", 5, 0), new MemberTypeInfo("BccRecipient", 6, 0),
			new MemberTypeInfo("Subject", 7, 0), new MemberTypeInfo(
			"AttachmentName", 8, 0) };
}
