/*
 * A contract for imported attributes that extends IAttribute with foreign-key constraints and
 * redeclares the validator lookup.
 */
package com.ibm.security.modeling.data.biz.schema;

import com.ibm.security.modeling.data.biz.validator.IValidator;
import com.ibm.security.modeling.data.schema.ForeignKeySchema;

import java.util.Set;

public interface IImportAttribute extends IAttribute {
	
	public final static String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of IBM\n" +
		"\n" +
		"Role and Policy Modeler\n" +
		"\n" +
		"© Copyright IBM Corp.2011 All Rights Reserved.\n" +
		"\n" +
		"US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
		"with IBM Corp.";
	
	@Override
	public IValidator[] getValidators();
	/**
	 * Returns a Set of ForeignKeySchema entries for this attribute, so entries that are equal are
	 * held only once.
	 */
	public Set<ForeignKeySchema> getConstraints();

}
