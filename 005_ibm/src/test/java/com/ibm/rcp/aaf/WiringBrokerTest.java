package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;
import com.ibm.rcp.propertybroker.property.Parameter;
import com.ibm.rcp.propertybroker.property.Type;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;

import org.junit.jupiter.api.Test;

/** Job 5: the wiring model of a component shows the properties and actions the broker reports. */
class WiringBrokerTest {

	@Test
	void componentGetsBrokerPropertiesAndActions() {
		PropertyBrokerFactory broker = PropertyBrokerFactory.getHost();
		broker.registerOwner("view1:oid-comp1", "com.example.clock");
		broker.registerType(new Type("xsd:string", "cityName", "http://example.com/types", null));
		broker.registerProperty(new com.ibm.rcp.propertybroker.property.Property("city", "City", "Selected city", "cityName",
				"http://example.com/types", "com.example.clock", com.ibm.rcp.propertybroker.property.Property.OUT));
		com.ibm.rcp.propertybroker.property.Property input = new com.ibm.rcp.propertybroker.property.Property("zone", "Zone", "Time zone", "cityName",
				"http://example.com/types", "com.example.clock", com.ibm.rcp.propertybroker.property.Property.IN);
		broker.registerProperty(input);
		broker.registerAction("view1:oid-comp1", new com.ibm.rcp.propertybroker.property.Action("showZone", "Show zone", "Shows a zone",
				new Parameter[] { new Parameter(input) }));

		Component component = new Component("oid-comp1", "Clock", "view1:oid-comp1", "comp1");
		WiringUtil.findPropertiesAndActions(component, broker.getOwnerByInstance("view1:oid-comp1"), "view1:oid-comp1");

		assertEquals(1, component.getProperties().size());
		Property city = component.getProperty("city");
		assertEquals("xsd:string", city.getType());
		assertEquals("cityName", city.getTypeName());
		assertEquals("comp1", city.getPortletEntityId());
		assertNull(component.getProperty("zone"));
		Action show = (Action) component.getActions().get(0);
		assertEquals("showZone", show.getName());
		assertEquals("zone", show.getProperty().getName());
	}
}
