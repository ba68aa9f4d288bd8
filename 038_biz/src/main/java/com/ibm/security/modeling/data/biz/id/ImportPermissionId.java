/*
 * Defines a distinct AId subtype constructed from a long, so the compiler rejects other id classes
 * where this one is required.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportPermissionId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * The long passes untouched to AId, so zero or negative values are not filtered here.
	 */
	public ImportPermissionId(long id) {
		super(id);
	}
}
