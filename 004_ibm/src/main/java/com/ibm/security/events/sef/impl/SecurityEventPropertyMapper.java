package com.ibm.security.events.sef.impl;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * Writes security event properties into a Common Base Event: map for a top-level element, mapChild
 * for an element nested under a parent. The overload is chosen by the property's static type.
 */
interface SecurityEventPropertyMapper {
	public void setTargetEvent(CommonBaseEvent event);

	public void map(String elementName, SecurityEventProperty property);

	public void mapChild(SecurityEventProperty property, ExtendedDataElement parent);

	public void map(String elementName, PrimitiveSecurityEventProperty property);

	public void mapChild(PrimitiveSecurityEventProperty property, ExtendedDataElement parent);
}
