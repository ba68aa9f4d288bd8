/*
 * Defines a separate AId subclass built from a long, letting the compiler keep these ids apart
 * from other id types.
 */
package com.ibm.security.modeling.data.biz.id;

public class IdentityRoleId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * The given long goes unchanged to the AId constructor; this class adds no validation.
	 */
	public IdentityRoleId(long id) {
		super(id);
	}
}
