/*
 * Tests the wiring model against the property broker and against the model's own bookkeeping. The
 * first test registers an owner, a type, an output and an input property, and an action with the
 * host broker. WiringUtil then fills a Component, and the test checks what it received. The other
 * two tests install a proxy controller that only hands out a page manager. They check the
 * deleted-wire flag and that WiringModelLoader.decode drops a stored wire. The controller is
 * cleared after each test.
 */
package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;

import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringModelLoader;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;
import com.ibm.rcp.propertybroker.property.Parameter;
import com.ibm.rcp.propertybroker.property.Type;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 5: the wiring model of a component shows the properties and actions the broker reports. */
class WiringBrokerTest {

	@Test
	void componentGetsBrokerPropertiesAndActions() {
		PropertyBrokerFactory broker = PropertyBrokerFactory.getHost();
		// Binds instance view1:oid-comp1 to owner com.example.clock, the owner both properties
		// below are registered under.
		broker.registerOwner("view1:oid-comp1", "com.example.clock");
		broker.registerType(new Type("xsd:string", "cityName", "http://example.com/types", null));
		broker.registerProperty(new com.ibm.rcp.propertybroker.property.Property("city", "City", "Selected city", "cityName",
				"http://example.com/types", "com.example.clock", com.ibm.rcp.propertybroker.property.Property.OUT));
		com.ibm.rcp.propertybroker.property.Property input = new com.ibm.rcp.propertybroker.property.Property("zone", "Zone", "Time zone", "cityName",
				"http://example.com/types", "com.example.clock", com.ibm.rcp.propertybroker.property.Property.IN);
		broker.registerProperty(input);
		// The action's single parameter wraps the input property zone. The test later expects zone
		// as the action's property.
		broker.registerAction("view1:oid-comp1", new com.ibm.rcp.propertybroker.property.Action("showZone", "Show zone", "Shows a zone",
				new Parameter[] { new Parameter(input) }));

		Component component = new Component("oid-comp1", "Clock", "view1:oid-comp1", "comp1");
		// The owner is looked up by the same instance id the component carries.
		WiringUtil.findPropertiesAndActions(component, broker.getOwnerByInstance("view1:oid-comp1"), "view1:oid-comp1");

		// Only the OUT property city becomes a component property. The IN property zone is
		// expected to appear only through the action.
		assertEquals(1, component.getProperties().size());
		Property city = component.getProperty("city");
		assertEquals("xsd:string", city.getType());
		assertEquals("cityName", city.getTypeName());
		// The portlet entity id comes from the component's last constructor argument, comp1.
		assertEquals("comp1", city.getPortletEntityId());
		assertNull(component.getProperty("zone"));
		Action show = (Action) component.getActions().get(0);
		assertEquals("showZone", show.getName());
		assertEquals("zone", show.getProperty().getName());
	}

	@AfterEach
	void unload() {
		// Clears the static controller so that later tests do not see this one.
		AAFPlugin.setEditModeController(null);
	}

	/** A controller that hands out a page manager and answers nothing else. */
	private void plainController() {
		IPageManager pages = (IPageManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IPageManager.class }, (p, m, a) -> null);
		// Any other boolean method answers false, because a proxy cannot return null for a
		// primitive. Every other call returns null.
		AAFPlugin.setEditModeController((IEditModeController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IEditModeController.class },
				(p, m, a) -> m.getName().equals("getPageManager") ? pages : m.getReturnType() == boolean.class ? Boolean.FALSE : null));
	}

	@Test
	void onlyADeletedWireIsReportedDeleted() {
		plainController();
		Page page = new Page("page7", "Map", "oid-page7");
		Component source = new Component("oid-comp7", "Clock", "view1:oid-comp7", "comp7");
		Component target = new Component("oid-comp8", "Map", "view2:oid-comp8", "comp8");
		Property zone = new Property("zone", "Zone", null, "xsd:string", "cityName", null, null, "owner8", "comp8");
		Wire wire = new Wire(page, source, new Property("city", "City", null, "xsd:string", "cityName", null, null, "owner7", "comp7"), page, target,
				new Action("showZone", "Show zone", null, zone, "owner8", "comp8", false), BigInteger.ONE);
		WiringModel.getModel().addWire(wire, false);
		// A freshly added wire is not reported deleted. After deleteWire, isWireDeleted still
		// answers for the wire, now with true.
		assertFalse(WiringModel.getModel().isWireDeleted(wire));
		WiringModel.getModel().deleteWire(wire);
		assertTrue(WiringModel.getModel().isWireDeleted(wire));
	}

	@Test
	void storedWireToAComponentNoLongerThereIsSkipped() {
		plainController();
		// The stored form is XML with the wire inside an extension element. Its entity ids, gone1
		// and gone2, are expected to match no component.
		String xml = "<wires><extension><wire sourceentityid=\"gone1\" targetentityid=\"gone2\" sourcename=\"city\""
				+ " targetname=\"showZone\" targetparam=\"zone\" ownerid=\"oid-page1\"/></extension></wires>";
		// decode takes the Base64-encoded bytes of the XML. With no component to resolve, it is
		// expected to return an empty array.
		assertEquals(0, WiringModelLoader.decode(Base64.getEncoder().encode(xml.getBytes()), false).length);
	}
}
