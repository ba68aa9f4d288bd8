/*
 * Holds the Notes names used to read contact documents: the view, form and type names that
 * identify contacts, the item name of each contact field, and a table that pairs field items with
 * localized column labels. NotesDBUtil.isQueryContacts compares a query's FROM target with
 * CONTACTS_VIEW_NAME. NotesDBUtil.getPredefinedColumns builds one VARCHAR column per row of
 * CONTACTS_COLUMNS, so adding a row here adds a column there. The class holds only static
 * constants.
 */
package com.ibm.symphony.mailmerge.notes.util;

import com.ibm.symphony.mailmerge.notes.Messages;

public final class NotesContactsUtil {

	/**
	 * NotesDBUtil.isQueryContacts compares this value, exactly and case-sensitively, with the
	 * table named in a query's FROM clause. Only this view name lets a query count as a query for
	 * the whole contact list.
	 */
	final public static String CONTACTS_VIEW_NAME = "People";
	final public static String CONTACTS_FORM_NAME = "Contact";
	final public static String CONTACTS_TYPE_NAME = "Type";
	final public static String CONTACTS_TYPE_VALUE = "Person";
	
	/**
	 * The CONTACTS_FIELD_ values are Notes item names. Each one listed in CONTACTS_COLUMNS is
	 * paired there with a label, and that label, not the item name, becomes the visible column
	 * name.
	 */
	final public static String CONTACTS_FIELD_TITLE = "Title";
	final public static String CONTACTS_FIELD_FIRSTNAME = "FirstName";
	final public static String CONTACTS_FIELD_MIDDLENAME = "MiddleInitial";
	final public static String CONTACTS_FIELD_LASTNAME = "LastName";
	final public static String CONTACTS_FIELD_SUFFIXAME = "Suffix";
	
	final public static String CONTACTS_FIELD_COMPANYNAME = "CompanyName";
	final public static String CONTACTS_FIELD_JOBTITLE = "JobTitle";
	
	final public static String CONTACTS_FIELD_MAILADDRESS = "MailAddress";
	final public static String CONTACTS_FIELD_EMAIL1 = "email_1";
	/**
	 * These three constants hold item names that differ from their constant names.
	 * CONTACTS_COLUMNS labels them with the othermail1 to othermail3 message keys, so a user sees
	 * those labels for these items.
	 */
	final public static String CONTACTS_FIELD_OTHEREMAIL1 = "MiscPhone1";
	final public static String CONTACTS_FIELD_OTHEREMAIL2 = "MiscPhone2";
	final public static String CONTACTS_FIELD_OTHEREMAIL3 = "MiscPhone3";
	final public static String CONTACTS_FIELD_EMAIL5 = "email_5";
	
	final public static String CONTACTS_FIELD_OFFICECITY = "OfficeCity";
	final public static String CONTACTS_FIELD_OFFICESTATE = "OfficeState";
	final public static String CONTACTS_FIELD_OFFICEZIP = "OfficeZip";
	final public static String CONTACTS_FIELD_OFFICECOUNTRY = "OfficeCountry";
	final public static String CONTACTS_FIELD_OFFICESTREETADDRESS = "OfficeStreetAddress";

	final public static String CONTACTS_FIELD_HOMECITY = "City";
	final public static String CONTACTS_FIELD_HOMESTATE = "State";
	final public static String CONTACTS_FIELD_HOMEZIP = "Zip";
	final public static String CONTACTS_FIELD_HOMECOUNTRY = "Country";
	final public static String CONTACTS_FIELD_HOMESTREETADDRESS = "StreetAddress";

	final public static String CONTACTS_FIELD_OHTERCITY = "OtherCity";
	final public static String CONTACTS_FIELD_OHTERSTATE = "OtherState";
	final public static String CONTACTS_FIELD_OHTERZIP = "OtherZip";
	final public static String CONTACTS_FIELD_OHTERCOUNTRY = "OtherCountry";
	final public static String CONTACTS_FIELD_OTHERSTREETADDRESS = "OtherStreetAddress";

	final public static String CONTACTS_FIELD_OFFICEPHONE = "OfficePhoneNumber";
	/**
	 * PhoneNumber_9, PhoneNumber_8 and PhoneNumber_10 carry no meaning of their own here. They are
	 * told apart only by the message keys they get in CONTACTS_COLUMNS: officephone2,
	 * assistantphone and homephonenumber2.
	 */
	final public static String CONTACTS_FIELD_OFFICEPHONE2 = "PhoneNumber_9";
	final public static String CONTACTS_FIELD_OFFICEFAXNUMBER = "OfficeFAXPhoneNumber";
	/**
	 * CONTACTS_COLUMNS labels this item with the homephonenumber key, so it is grouped with the
	 * home numbers there, not with the office ones declared around it.
	 */
	final public static String CONTACTS_FIELD_PHONENUMBER = "PhoneNumber";
	final public static String CONTACTS_FIELD_CELLPHONE = "CellPhoneNumber";
	final public static String CONTACTS_FIELD_ASSISTANTPHONE = "PhoneNumber_8";
	final public static String CONTACTS_FIELD_HOMEFAXNUMBER = "HomeFAXPhoneNumber";
	final public static String CONTACTS_FIELD_HOMEPHONE2 = "PhoneNumber_10";
	
	final public static String CONTACTS_FIELD_PERSONMANAGER = "Manager";
	
	/**
	 * Each row is {item name, display label}, and the table has 36 rows, for example {"FirstName",
	 * the label for the firstname key}. NotesDBUtil.getPredefinedColumns reads only row[1], which
	 * becomes both the column name and the container key. row[0] is not read there. The labels are
	 * looked up once, when this class is initialized, so they follow the locale in effect at that
	 * moment. If Messages.getString throws, class initialization fails. getPredefinedColumns
	 * reports that failure as an SQLException, because it first touches this array inside its try
	 * block.
	 */
	final public static String[][] CONTACTS_COLUMNS = new String[][]
	                                     {
	                                       {CONTACTS_FIELD_TITLE,Messages.getString("str.com.ibm.symphony.mailmerge.notes.title")},
	                                       {CONTACTS_FIELD_FIRSTNAME,Messages.getString("str.com.ibm.symphony.mailmerge.notes.firstname")},
	                                       {CONTACTS_FIELD_MIDDLENAME,Messages.getString("str.com.ibm.symphony.mailmerge.notes.middlename")},
	                                       {CONTACTS_FIELD_LASTNAME,Messages.getString("str.com.ibm.symphony.mailmerge.notes.lastname")},
	                                       {CONTACTS_FIELD_SUFFIXAME,Messages.getString("str.com.ibm.symphony.mailmerge.notes.suffix")},
	                                       {CONTACTS_FIELD_COMPANYNAME,Messages.getString("str.com.ibm.symphony.mailmerge.notes.companyname")},
	                                       {CONTACTS_FIELD_JOBTITLE,Messages.getString("str.com.ibm.symphony.mailmerge.notes.jobtitle")},
	                                       {CONTACTS_FIELD_MAILADDRESS,Messages.getString("str.com.ibm.symphony.mailmerge.notes.mailaddress")},
	                                       {CONTACTS_FIELD_OTHEREMAIL1,Messages.getString("str.com.ibm.symphony.mailmerge.notes.othermail1")},
	                                       {CONTACTS_FIELD_OTHEREMAIL2,Messages.getString("str.com.ibm.symphony.mailmerge.notes.othermail2")},
	                                       {CONTACTS_FIELD_OTHEREMAIL3,Messages.getString("str.com.ibm.symphony.mailmerge.notes.othermail3")},
	                                       {CONTACTS_FIELD_EMAIL5,Messages.getString("str.com.ibm.symphony.mailmerge.notes.email5")},
	                                       
		                                   {CONTACTS_FIELD_OFFICECITY,Messages.getString("str.com.ibm.symphony.mailmerge.notes.officecity")},
		                                   {CONTACTS_FIELD_OFFICESTATE,Messages.getString("str.com.ibm.symphony.mailmerge.notes.officestate")},
		                                   {CONTACTS_FIELD_OFFICEZIP,Messages.getString("str.com.ibm.symphony.mailmerge.notes.officezip")},
		                                   {CONTACTS_FIELD_OFFICECOUNTRY,Messages.getString("str.com.ibm.symphony.mailmerge.notes.officecountry")},
		                                   {CONTACTS_FIELD_OFFICESTREETADDRESS,Messages.getString("str.com.ibm.symphony.mailmerge.notes.officestreet")},
	                                       
		                                   {CONTACTS_FIELD_HOMECITY,Messages.getString("str.com.ibm.symphony.mailmerge.notes.homecity")},
		                                   {CONTACTS_FIELD_HOMESTATE,Messages.getString("str.com.ibm.symphony.mailmerge.notes.homestate")},
		                                   {CONTACTS_FIELD_HOMEZIP,Messages.getString("str.com.ibm.symphony.mailmerge.notes.homezip")},
		                                   {CONTACTS_FIELD_HOMECOUNTRY,Messages.getString("str.com.ibm.symphony.mailmerge.notes.homecountry")},
		                                   {CONTACTS_FIELD_HOMESTREETADDRESS,Messages.getString("str.com.ibm.symphony.mailmerge.notes.homestreet")},
	                                   
		                                   {CONTACTS_FIELD_OHTERCITY, Messages.getString("str.com.ibm.symphony.mailmerge.notes.othercity")},
		                                   {CONTACTS_FIELD_OHTERSTATE, Messages.getString("str.com.ibm.symphony.mailmerge.notes.otherstate")},
		                                   {CONTACTS_FIELD_OHTERZIP, Messages.getString("str.com.ibm.symphony.mailmerge.notes.otherzip")},
		                                   {CONTACTS_FIELD_OHTERCOUNTRY, Messages.getString("str.com.ibm.symphony.mailmerge.notes.othercountry")},
		                                   {CONTACTS_FIELD_OTHERSTREETADDRESS, Messages.getString("str.com.ibm.symphony.mailmerge.notes.otherstreetaddress")},
	                                   
		                                   {CONTACTS_FIELD_OFFICEPHONE, Messages.getString("str.com.ibm.symphony.mailmerge.notes.officephone")},
		                                   {CONTACTS_FIELD_OFFICEPHONE2, Messages.getString("str.com.ibm.symphony.mailmerge.notes.officephone2")},
		                                   {CONTACTS_FIELD_OFFICEFAXNUMBER, Messages.getString("str.com.ibm.symphony.mailmerge.notes.officefax")},
		                                   {CONTACTS_FIELD_CELLPHONE, Messages.getString("str.com.ibm.symphony.mailmerge.notes.cellphone")},
		                                   {CONTACTS_FIELD_ASSISTANTPHONE, Messages.getString("str.com.ibm.symphony.mailmerge.notes.assistantphone")},
		                                   
		                                   {CONTACTS_FIELD_PHONENUMBER, Messages.getString("str.com.ibm.symphony.mailmerge.notes.homephonenumber")},
		                                   {CONTACTS_FIELD_HOMEFAXNUMBER, Messages.getString("str.com.ibm.symphony.mailmerge.notes.homefaxnumber")},
		                                   {CONTACTS_FIELD_HOMEPHONE2, Messages.getString("str.com.ibm.symphony.mailmerge.notes.homephonenumber2")},
		                                   
		                                   {CONTACTS_FIELD_PERSONMANAGER,Messages.getString("str.com.ibm.symphony.mailmerge.notes.manager")}
		                                   
	                                    };
}
