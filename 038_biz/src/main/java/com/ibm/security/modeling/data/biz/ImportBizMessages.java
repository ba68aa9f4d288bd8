/*
 * Collects import messages for one session, file, entity type and process. The constructor fixes
 * those four values, and addMessage copies them into each ImportMessageVO it builds, together with
 * the caller's location, severity, keys and arguments. Callers read the live list with
 * getListOfImportMessages and can empty it with clearMessages. The entity-style accessors store
 * nothing.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportBizMessageId;
import com.ibm.security.modeling.data.biz.schema.IImportAttribute;
import com.ibm.security.modeling.data.entity.ImportEntityType;
import com.ibm.security.modeling.data.entity.ImportMessage;
import com.ibm.security.modeling.data.entity.ImportMessageSeverity;
import com.ibm.security.modeling.data.entity.ImportProcessType;
import com.ibm.security.modeling.data.impl.entity.ImportMessageVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages raised while one section of one file is imported. Each message takes the session,
 * file, entity type and process of this collection.
 */
public class ImportBizMessages extends AImportEntity<ImportBizMessageId> {

	private final ImportEntityType entityType;
	private final ImportProcessType processType;
	private final List<ImportMessage> messages = new ArrayList<ImportMessage>();

	public ImportBizMessages(long sessionId, long fileId, ImportEntityType entityType,
			ImportProcessType processType) {
		// Passes an empty attribute array because a message collection has no attributes of its
		// own; session and file go through the base setters.
		super(null, new IImportAttribute[0]);
		setSessionId(sessionId);
		setFileId(fileId);
		this.entityType = entityType;
		this.processType = processType;
	}

	/**
	 * Adds a message; up to four arguments are kept.
	 */
	public void addMessage(String className, String methodName, String attributeSourceUri,
			String entityUri, int position, String severity, String messageKey, String tmsKey,
			String... args) {
		ImportMessageVO msg = new ImportMessageVO();
		msg.setSessionId(getSessionId());
		msg.setFileId(getFileId());
		msg.setEntityType(entityType);
		msg.setProcessType(processType);
		// The severity string is mapped by ImportMessageSeverity.get, and the position becomes the
		// message's line number.
		msg.setMessageType(ImportMessageSeverity.get(severity));
		msg.setClassName(className);
		msg.setMethodName(methodName);
		msg.setAttributeSourceUri(attributeSourceUri);
		msg.setEntityUri(entityUri);
		msg.setLineNumber(position);
		msg.setMessageKey(messageKey);
		msg.setTmsKey(tmsKey);
		// Missing arguments become null. With args {a, b} the message gets arg1 a, arg2 b, and
		// null for arg3 and arg4; a fifth argument is dropped.
		msg.setMessageArg1(arg(args, 0));
		msg.setMessageArg2(arg(args, 1));
		msg.setMessageArg3(arg(args, 2));
		msg.setMessageArg4(arg(args, 3));
		messages.add(msg);
	}

	private static String arg(String[] args, int i) {
		return args != null && args.length > i ? args[i] : null;
	}

	/**
	 * Returns the internal list itself, so callers see later additions and clearing.
	 */
	public List<ImportMessage> getListOfImportMessages() {
		return messages;
	}

	public void clearMessages() {
		messages.clear();
	}

	@Override
	public void setEntityUri(String entityUri) {
	}

	@Override
	public String getEntityUri() {
		return null;
	}

	@Override
	public void setAttributeValue(List<DetailedAttribute> attributeValue) {
	}

	@Override
	public List<DetailedAttribute> getAttributeValue() {
		return null;
	}

	@Override
	public void setSource(String source) {
	}

	@Override
	public String getSource() {
		return null;
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
	}

	@Override
	public int getCSVLineNo() {
		return 0;
	}

	/**
	 * The entity type's text stands in for a name; this is null when no type was given.
	 */
	@Override
	public String getEntityName() {
		return entityType == null ? null : entityType.toString();
	}
}
