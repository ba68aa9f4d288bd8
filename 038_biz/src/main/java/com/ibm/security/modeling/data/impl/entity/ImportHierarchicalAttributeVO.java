package com.ibm.security.modeling.data.impl.entity;

import com.ibm.security.modeling.data.entity.ImportSchemaHierarchicalAttribute;

import lombok.Getter;
import lombok.Setter;

/**
 * A hierarchy node as it goes to the import store, with its CSV row for messages.
 */
@Getter
@Setter
public class ImportHierarchicalAttributeVO implements ImportSchemaHierarchicalAttribute {

	private String attributeUID;

	private String uri;

	private String nodeDisplayName;

	private String nodeDescription;

	private String parentNode;

	private int csvLineNo;
}
