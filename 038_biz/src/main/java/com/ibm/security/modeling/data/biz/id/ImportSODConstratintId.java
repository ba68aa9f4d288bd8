/*
 * Wraps a long in its own AId subclass, so method signatures using this type cannot be given a
 * different id class.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportSODConstratintId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * Sends the long on to AId unchanged; this class adds no range or sign check of its own.
	 */
	public ImportSODConstratintId(long id) {
		super(id);
	}
}
