package com.ibm.security.modeling.data.impl.entity;

import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeUsage;
import com.ibm.security.modeling.data.entity.ImportSchemaAttribute;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A schema attribute as it goes to the import store, with its CSV row for messages.
 */
@Getter
@Setter
public class ImportSchemaAttributeVO implements ImportSchemaAttribute {

	private String uri;

	private String name;

	private String description;

	private EntitySchemaAttributeType type;

	private List<EntitySchemaAttributeUsage> usages;

	private int csvLineNo;
}
