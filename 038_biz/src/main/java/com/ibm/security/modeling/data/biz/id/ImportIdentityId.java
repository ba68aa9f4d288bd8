/*
 * Declares its own AId subclass built from a long, letting typed signatures tell these ids apart
 * from the other id classes.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportIdentityId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * Hands the long to AId as given; this constructor performs no checks of its own.
	 */
	public ImportIdentityId(long id) {
		super(id);
	}
}
