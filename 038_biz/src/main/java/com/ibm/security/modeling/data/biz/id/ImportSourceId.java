/*
 * A distinct identifier type whose only input is a long handed unchanged to the AId constructor.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportSourceId extends AId {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n"
			+ "\n"
			+ "Role and Policy Modeler\n"
			+ "\n"
			+ "© Copyright IBM Corp.2011 All Rights Reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";

	/**
	 * No range check is made here, so negative or zero values pass straight through.
	 */
	public ImportSourceId(long id) {
		super(id);
	}

}
