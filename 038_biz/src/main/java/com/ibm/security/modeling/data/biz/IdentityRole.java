/*
 * Holds one link between an identity and a role as an import entity, keeping every value in the
 * AImportEntity attribute store under IdentityRoleAttrs keys; the getters and setters only read
 * and write those keys.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.IdentityRoleId;
import com.ibm.security.modeling.data.biz.schema.IdentityRoleAttrs;

import java.util.List;

public class IdentityRole extends AImportEntity<IdentityRoleId> {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\nRole and Policy Modeler\n\n© Copyright IBM Corp.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith IBM Corp.";

	public IdentityRole(IdentityRoleId id) {
		// Hands the id and all IdentityRoleAttrs constants to the base class.
		super(id, IdentityRoleAttrs.values());
	}

	public IdentityRole() {
		// Builds an entity with a null id but the same attribute set as the id constructor.
		super(null,IdentityRoleAttrs.values());

	}

	public String getIdentityUid() {
		return get(IdentityRoleAttrs.IDENTITY_UID);
	}

	public void setIdentityUid(String identityUid) {
		set(IdentityRoleAttrs.IDENTITY_UID, identityUid);
	}

	public String getRoleUid() {
		return get(IdentityRoleAttrs.ROLE_UID);
	}

	public void setRoleUid(String roleUid) {
		set(IdentityRoleAttrs.ROLE_UID, roleUid);
	}

	@Override
	public List<DetailedAttribute> getAttributeValue() {
		return null;
	}

	@Override
	public int getCSVLineNo() {
		// Reads the CSV_ROW_POS key, the same key setCSVLineNo writes.
		return get(IdentityRoleAttrs.CSV_ROW_POS);
	}

	@Override
	public String getEntityUri() {
	
		return null;
	}

	@Override
	public void setAttributeValue(List<DetailedAttribute> attrVal) {
		
	}

	@Override
	public void setCSVLineNo(int csvRowPos) {
		set(IdentityRoleAttrs.CSV_ROW_POS, csvRowPos);		
	}

	@Override
	public void setEntityUri(String uri) {
		
	}

	@Override
	public String getSource() {
		// The source is stored under SOURCE_URI, the key setSource also uses.
		return get(IdentityRoleAttrs.SOURCE_URI);
	}

	@Override
	public void setSource(String source) {
		set(IdentityRoleAttrs.SOURCE_URI, source);	
	}

	@Override
	public String getEntityName() {
		// The entity name is the identity uid, so this returns what getIdentityUid returns.
		return get(IdentityRoleAttrs.IDENTITY_UID);
	}

}
