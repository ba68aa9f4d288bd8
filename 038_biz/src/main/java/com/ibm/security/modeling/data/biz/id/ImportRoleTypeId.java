/*
 * Distinct AId subclass whose constructor passes a long to AId unchanged.
 */
package com.ibm.security.modeling.data.biz.id;

public class ImportRoleTypeId extends AId {

	public ImportRoleTypeId(long id) {
		super(id);
	}
}
