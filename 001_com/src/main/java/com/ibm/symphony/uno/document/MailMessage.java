/*
 * Holds one outgoing mail as a UNO struct that XMailClient.send takes: a main recipient, copy and
 * blind-copy lists, a subject, an attachment list and a priority.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class MailMessage {
	public String Recipient;
	public String[] CcRecipient;
	public String[] BccRecipient;
	public String Subject;
	public String[] Attachements;
	public short Priority;

	/**
	 * Gives the strings and arrays non-null empty values; Priority keeps its default of 0.
	 */
	public MailMessage() {

		Recipient = "";
		CcRecipient = new String[0];
		BccRecipient = new String[0];
		Subject = "";
		Attachements = new String[0];
	}

	/**
	 * Keeps the given arrays themselves, not copies.
	 */
	public MailMessage(String recipient, String[] ccRecipient,
			String[] bccRecipient, String subject, String[] attachements,
			short priority) {

		this.Recipient = recipient;
		this.CcRecipient = ccRecipient;
		this.BccRecipient = bccRecipient;
		this.Subject = subject;
		this.Attachements = attachements;
		this.Priority = priority;
	}

	/**
	 * Member indexes 0 to 5 follow the field order above.
	 */
	static final public TypeInfo[] UNOTYPEINFO = { new MemberTypeInfo(
			"Recipient", 0, 0), new MemberTypeInfo("CcRecipient", 1, 0),
			new MemberTypeInfo("BccRecipient", 2, 0), new MemberTypeInfo(
					"Subject", 3, 0), new MemberTypeInfo("Attachements", 4, 0),
			new MemberTypeInfo("Priority", 5, 0) };
}
