/*
 * Holds one import message as a mutable Lombok bean; ImportManager.createImportMessages reads each
 * getter and writes the values into one IMPORT_MESSAGE row.
 */
package com.ibm.security.modeling.data.impl.entity;

import com.ibm.security.modeling.data.entity.ImportEntityType;
import com.ibm.security.modeling.data.entity.ImportMessage;
import com.ibm.security.modeling.data.entity.ImportMessageSeverity;
import com.ibm.security.modeling.data.entity.ImportProcessType;

import lombok.Getter;
import lombok.Setter;

/**
 * An import message as it goes to the import store.
 */
@Getter
@Setter
public class ImportMessageVO implements ImportMessage {

	private long sessionId;

	private long fileId;

	private ImportEntityType entityType;

	private ImportProcessType processType;

	/**
	 * Written by its short name into SEVERITY; null is written as null.
	 */
	private ImportMessageSeverity messageType;

	private String className;

	private String methodName;

	private String attributeSourceUri;

	private String entityUri;

	/**
	 * Boxed, so it can be null, which is written as a null LINE_NUMBER.
	 */
	private Integer lineNumber;

	private String messageKey;

	private String tmsKey;

	private String messageArg1;

	private String messageArg2;

	private String messageArg3;

	private String messageArg4;
}
