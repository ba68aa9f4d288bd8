/*
 * Gives a long id its own AId subclass, keeping it type-distinct from the other identifier classes
 * at compile time.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportRoleId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * Forwards the long to the AId constructor without any validation in this class.
	 */
	public ImportRoleId(long id) {
		super(id);
	}
}
