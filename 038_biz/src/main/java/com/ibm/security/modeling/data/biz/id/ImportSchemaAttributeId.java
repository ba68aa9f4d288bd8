/*
 * Declares a separate AId subtype constructed from a long, so typed code keeps these ids apart
 * from the other identifier classes.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportSchemaAttributeId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * Delegates to AId with the long exactly as received; any value is accepted at this level.
	 */
	public ImportSchemaAttributeId(long id) {
		super(id);
	}
}
