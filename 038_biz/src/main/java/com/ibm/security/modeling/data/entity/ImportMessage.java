/*
 * Read-only view of one import message, tying it to a session, file, entity kind and entity, with
 * a message key and up to four string arguments.
 */
package com.ibm.security.modeling.data.entity;

/**
 * One message raised while importing a file.
 */
public interface ImportMessage {
	long getSessionId();

	long getFileId();

	ImportEntityType getEntityType();

	ImportProcessType getProcessType();

	ImportMessageSeverity getMessageType();

	String getClassName();

	String getMethodName();

	String getAttributeSourceUri();

	String getEntityUri();

	/**
	 * Boxed, so a message can carry no line number.
	 */
	Integer getLineNumber();

	String getMessageKey();

	String getTmsKey();

	String getMessageArg1();

	String getMessageArg2();

	String getMessageArg3();

	String getMessageArg4();
}
