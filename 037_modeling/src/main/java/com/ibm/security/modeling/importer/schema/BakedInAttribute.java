package com.ibm.security.modeling.importer.schema;

import com.ibm.security.modeling.data.entity.EntityBakedInAttributes;
import com.ibm.security.modeling.importer.schema.interfaces.IBakedInAttribute;

/**
 * A built-in column of an entity kind with the rules the import applies to it.
 */
public class BakedInAttribute implements IBakedInAttribute {

	/** Marks the column that holds the entity's own UID. */
	static final int URI = 1;
	/** Marks the column that holds the identity's source record UID. */
	static final int SOURCE_RECORD = 2;

	private final EntityBakedInAttributes attribute;
	private final boolean mandatory;
	private final boolean multiValued;
	private final boolean inAttributeMap;
	private final int role;

	BakedInAttribute(EntityBakedInAttributes attribute, boolean mandatory, boolean multiValued,
			boolean inAttributeMap, int role) {
		this.attribute = attribute;
		this.mandatory = mandatory;
		this.multiValued = multiValued;
		this.inAttributeMap = inAttributeMap;
		this.role = role;
	}

	public String getName() {
		return attribute.getName();
	}

	public boolean isHeaderMandatory() {
		return mandatory;
	}

	public boolean isMultiValued() {
		return multiValued;
	}

	public boolean isValueMandatory() {
		return mandatory;
	}

	public boolean isThisForAttributeMap() {
		return inAttributeMap;
	}

	public boolean isThisEntityURI() {
		return role == URI;
	}

	public boolean isThisSourceRecordUId() {
		return role == SOURCE_RECORD;
	}
}
