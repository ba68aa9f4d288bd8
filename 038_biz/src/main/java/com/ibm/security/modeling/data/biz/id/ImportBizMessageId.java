/*
 * Gives a long identifier its own AId subtype, so a method expecting this class cannot receive a
 * different id class.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportBizMessageId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * Forwards the raw long to AId; any value, including zero or negative, is accepted here.
	 */
	public ImportBizMessageId(long id) {
		super(id);
	}
}
