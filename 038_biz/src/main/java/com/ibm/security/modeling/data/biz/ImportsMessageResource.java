/*
 * Turns import messages into trace log entries and database rows. The create step picks the
 * invalid-entity message holders from the map or, failing those, the valid-entity ones, and for
 * each holder logs its messages and then stores them. Storing first tries one batch write through
 * importMgr and, on a data access failure, retries message by message. fillMessageAttrs stamps
 * file and session ids onto holders.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportBizMessageId;
import com.ibm.security.modeling.data.entity.ImportMessage;
import com.ibm.security.modeling.resources.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.dao.DataAccessException;

public class ImportsMessageResource extends AImportResource<ImportBizMessages, ImportBizMessageId> {

	private static final String CLASS_NAME = ImportsMessageResource.class.getName();

	private static final Logger log = Logger.getLogger(CLASS_NAME);

	/**
	 * create
	 * 
	 * @param errorMessageList
	 * @param messages
	 * @throws InternalErrorException
	 *             Writes the messages of the invalid entities, or else of the
	 *             valid entities, to the trace and into the database.
	 *             ImportMessage may be either fatal, error, warning or
	 *             informational.
	 * 
	 */
	@Override
	protected void create(Map<String, List<ImportBizMessages>> errorMessageList, ImportBizMessages messages) throws InternalErrorException {
		// Invalid entities take precedence: if the "invalid_entities" list has even one holder,
		// the "valid_entities" list is ignored; valid ones are written only when the invalid list
		// is absent or empty.
		List<ImportBizMessages> lstErrorMessage = errorMessageList.get("invalid_entities");
		if (lstErrorMessage != null && lstErrorMessage.size() > 0) {
			for (int i = 0; i < lstErrorMessage.size(); i++) {
				ImportBizMessages msg = lstErrorMessage.get(i);
				// Tracing comes before the database write, so a holder's messages reach the log
				// even if storing them then throws.
				commitMessagesInTrace(msg.getListOfImportMessages());
				commitMessagesInDB(msg);
			}
		} else {
			List<ImportBizMessages> lstMessages = errorMessageList.get("valid_entities");
			if (lstMessages != null && lstMessages.size() > 0) {
				for (int i = 0; i < lstMessages.size(); i++) {
					ImportBizMessages msg = lstMessages.get(i);
					commitMessagesInTrace(msg.getListOfImportMessages());
					commitMessagesInDB(msg);
				}
			}
		}

	}

	/**
	 * Stores all messages at once; on a data access failure falls back to
	 * storing them one by one.
	 */
	private void commitMessagesInDB(ImportBizMessages messages) throws InternalErrorException {
		try {
			importMgr.createImportMessages(messages.getListOfImportMessages());
		} catch (DataAccessException de) {
			// A data access failure on the batch leads to per-message writes rather than an error;
			// any other exception is wrapped as InternalErrorException.
			commitSingleMessageInDB(messages);
		} catch (Exception ex) {
			throw new InternalErrorException(ex);
		}
	}

	/**
	 * Stores each message separately; a message that cannot be written is
	 * replaced by a write-failure message.
	 */
	private void commitSingleMessageInDB(ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "commitSingleMessageInDB";

		// The loop walks a copy, so clearing and refilling the holder's list inside the loop does
		// not change the messages being iterated.
		Collection<ImportMessage> messagesCopy = new ArrayList<ImportMessage>();
		messagesCopy.addAll(messages.getListOfImportMessages());
		for (ImportMessage msg : messagesCopy) {
			Collection<ImportMessage> singleMsg = new ArrayList<ImportMessage>();
			singleMsg.add(msg);
			try {
				importMgr.createImportMessages(singleMsg);
			} catch (DataAccessException de) {
				// When one message cannot be written, the holder's messages are replaced by a
				// single write-failure message. It carries that message's line number, and its
				// entity type and line number as arguments.
				messages.clearMessages();
				messages.addMessage(CLASS_NAME, METHOD_NAME, null, null, msg.getLineNumber(),
						MessageUtil.getTmsSeverity("MESSAGE_TABLE_WRITE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "MESSAGE_TABLE_WRITE_FAILED",
						MessageUtil.getTmsKey("MESSAGE_TABLE_WRITE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), msg.getEntityType().toString(),
						Integer.toString(msg.getLineNumber().intValue()));

				// This write sits inside the catch block, so an exception it throws is not handled
				// by the catch below and leaves the method unwrapped.
				importMgr.createImportMessages(messages.getListOfImportMessages());
			} catch (Exception ex) {
				throw new InternalErrorException(ex);
			}
		}
	}

	/**
	 * Logs each message at the level matching its message type.
	 */
	private void commitMessagesInTrace(Collection<ImportMessage> importMessages) {
		for (ImportMessage impMessage : importMessages) {
			// Null arguments become empty strings, so the array always has four entries for the
			// message text.
			String[] argArray = { impMessage.getMessageArg1() != null ? impMessage.getMessageArg1() : "",
					impMessage.getMessageArg2() != null ? impMessage.getMessageArg2() : "",
					impMessage.getMessageArg3() != null ? impMessage.getMessageArg3() : "",
					impMessage.getMessageArg4() != null ? impMessage.getMessageArg4() : "" };

			String message = MessageUtil.getString(impMessage.getMessageKey(), "com.ibm.security.modeling.i18n.msgs.PluginMessages", argArray);
			// The localized text gets a suffix with type, session, file, line, entity URI,
			// attribute source URI and process type.
			message += MessageUtil.getString("IMPORT_ERROR_MESSAGE", "com.ibm.security.modeling.i18n.msgs.PluginMessages", new String[] { impMessage.getMessageType()
					.getShortName(), impMessage.getSessionId() + "", impMessage.getFileId() + "", impMessage.getLineNumber() + "", impMessage
					.getEntityUri(), impMessage.getAttributeSourceUri(), impMessage.getProcessType().getShortName() });

			Level traceErrorLevel = Level.INFO;
			if (impMessage.getMessageType().getShortName().equalsIgnoreCase("E")) {
				traceErrorLevel = Level.SEVERE;
			} else if (impMessage.getMessageType().getShortName().equalsIgnoreCase("I")) {
				traceErrorLevel = Level.INFO;
			} else if (impMessage.getMessageType().getShortName().equalsIgnoreCase("W")) {
				traceErrorLevel = Level.WARNING;
			}

			// The log record names the class and method stored in the message as its source, not
			// this class.
			log.logp(traceErrorLevel, impMessage.getClassName(), impMessage.getMethodName(), message);
		}
	}

	/**
	 * fillMessageAttrs
	 * 
	 * @param messages
	 * @param fileId
	 * @param sessionId
	 *            updates the logging messages with the Session Id and file Ids
	 */
	public void fillMessageAttrs(List<ImportBizMessages> messages, long fileId, long sessionId) {
		// Holders are updated in place; nothing is returned, and an empty list leaves nothing
		// changed.
		for (ImportBizMessages message : messages) {
			message.setFileId(fileId);
			message.setSessionId(sessionId);
		}
	}
}
