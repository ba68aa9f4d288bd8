package com.ibm.security.modeling.data.impl.entity;

import com.ibm.security.modeling.data.entity.RoleType;

import lombok.Getter;
import lombok.Setter;

/**
 * A role type as it goes to the import store, with its CSV row for messages.
 */
@Getter
@Setter
public class ImportRoleTypeVO implements RoleType {

	private String name;

	private int csvLineNo;
}
