/*
 * Short codes 1 through 5 that select how a mail merge is output or previewed.
 */
package com.ibm.symphony.uno.document;

public interface MailMergeType {
	short PRINTER = 1;
	short FILE = 2;
	short MAILING = 3;
	short PREVIEW = 4;
	short CLOSE_PREVIEW =5;
}
