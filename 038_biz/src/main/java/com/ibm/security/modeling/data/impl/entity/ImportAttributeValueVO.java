package com.ibm.security.modeling.data.impl.entity;

import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.ImportAttributeValue;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The values of one attribute of an entity as they go to the import store.
 */
@Getter
@Setter
public class ImportAttributeValueVO implements ImportAttributeValue {

	private String attributeUri;

	private List<String> values;

	private EntitySchemaAttributeType attrType;

	private String sourceRecordUID;

	public String getAttributeSourceRecordUID() {
		return sourceRecordUID;
	}
}
