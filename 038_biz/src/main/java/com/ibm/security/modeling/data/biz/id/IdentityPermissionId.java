/*
 * Defines a distinct AId subtype built from a long, so parameters typed with it reject other id
 * classes at compile time.
 */
package com.ibm.security.modeling.data.biz.id;

public class IdentityPermissionId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * Passes the long straight to AId, with no check of its own on zero or negative values.
	 */
	public IdentityPermissionId(long id) {
		super(id);
	}
}
