/*
 * Wraps a long in a dedicated AId subclass, so code typed against it cannot be handed another kind
 * of id by mistake.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportHierarchicalAttributeId extends AId {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\n"
			+ "Role and Policy Modeler\n\n" + "© Copyright Examplesoft Ltd.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Ltd.";

	/**
	 * Delegates entirely to AId with the unchanged long; no range checking happens in this class.
	 */
	public ImportHierarchicalAttributeId(long id) {
		super(id);
	}

}
