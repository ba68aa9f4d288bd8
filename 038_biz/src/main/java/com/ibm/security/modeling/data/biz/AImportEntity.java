package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.AId;
import com.ibm.security.modeling.data.biz.schema.IImportAttribute;

import java.util.List;

import lombok.Getter;

/**
 * Base class for imported entities.
 * 
 * @param <T>
 *            Entity ID, see subclasses of {@link AId} for details.
 */
public abstract class AImportEntity<T extends AId> extends AEntity<T> {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n"
			+ "\n"
			+ "Role and Policy Modeler\n"
			+ "\n"
			+ "\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";

	/**
	 * The ID and attribute array go to AEntity as given; this class adds only the session and file
	 * IDs.
	 */
	public AImportEntity(T id, IImportAttribute[] attrs) {
		super(id, attrs);
	}

	public abstract void setEntityUri(String entityUri);

	/**
	 * @return the entity URI
	 */
	public abstract String getEntityUri();

	/**
	 * Values are grouped per attribute, and each DetailedAttribute holds a list even for a single
	 * value.
	 */
	public abstract void setAttributeValue(
			List<DetailedAttribute> attributeValue);

	public abstract List<DetailedAttribute> getAttributeValue();

	public abstract void setSource(String source);

	public abstract String getSource();

	/**
	 * @param csvLineNo
	 *            the cSVLineNo to set
	 */
	public abstract void setCSVLineNo(int csvLineNo);

	/**
	 * @return the cSVLineNo
	 */
	public abstract int getCSVLineNo();

	/**
	 * The session ID associated to this Entity.
	 */
	@Getter
	private long sessionId;

	/**
	 * @param sessionId
	 *            the sessionId to set
	 */
	public void setSessionId(long sessionId) {
		// Until this is called, getSessionId returns 0, the default for a long field, so an unset
		// session cannot be told apart from ID 0.
		this.sessionId = sessionId;
	}

	/**
	 * The file ID associated to this Entity.
	 */
	@Getter
	private long fileId;

	/**
	 * @param fileId
	 *            the fileId to set
	 */
	public void setFileId(long fileId) {
		// As with the session ID, an unset file ID reads as 0.
		this.fileId = fileId;
	}

}
