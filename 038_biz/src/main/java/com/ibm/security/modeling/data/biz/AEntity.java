package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.AId;
import com.ibm.security.modeling.data.biz.schema.IAttribute;

import java.util.HashMap;

/**
 * Base of the entities: an identifier and the values of the entity's attributes, keyed by the
 * attribute constants given to the constructor.
 */
public abstract class AEntity<T extends AId> {

	private final T id;

	/** The attributes of this entity, validated in this order. */
	final IAttribute[] attrs;

	private final HashMap<IAttribute, Object> values = new HashMap<IAttribute, Object>();

	public AEntity(T id, IAttribute[] attrs) {
		this.id = id;
		this.attrs = attrs;
	}

	/**
	 * @return a copy of the attribute values set on this entity
	 */
	public HashMap<IAttribute, Object> calculateCombinedVals() {
		return new HashMap<IAttribute, Object>(values);
	}

	@SuppressWarnings("unchecked")
	public <V> V get(IAttribute attr) {
		return (V) values.get(attr);
	}

	public void set(IAttribute attr, Object value) {
		values.put(attr, value);
	}

	public abstract String getEntityName();
}
