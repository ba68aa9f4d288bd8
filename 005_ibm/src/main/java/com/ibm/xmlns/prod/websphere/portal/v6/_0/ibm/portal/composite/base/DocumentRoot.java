/*
 * Root of a parsed document in this namespace. It holds mixed content, the namespace-prefix and
 * schema-location maps, and one accessor per top-level value element.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {
	FeatureMap getMixed();

	EMap getXMLNSPrefixMap();

	EMap getXSISchemaLocation();

	/**
	 * Has no setter, unlike the concrete element kinds below.
	 */
	AbstractValue getAbstractValue();

	Integer getInteger();

	void setInteger(Integer value);

	List getList();

	void setList(List value);

	ObjectId getObjectId();

	void setObjectId(ObjectId value);

	String getString();

	void setString(String value);

	Text getText();

	void setText(Text value);

	ValueReference getValueReference();

	void setValueReference(ValueReference value);

}
