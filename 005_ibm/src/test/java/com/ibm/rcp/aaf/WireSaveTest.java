/*
 * Tests WireSaveUtil.setWires, which writes wires from the shared WiringModel into the topology of
 * the active edit-mode controller. Each test loads a topology and installs a dynamic-proxy
 * controller through AAFPlugin. It then adds a wire or an unresolved wire to the model singleton
 * and checks what was written. The controller and the model are static, so the controller is
 * cleared after every test. The second and third tests also remove their wire in a finally block.
 */
package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.WireSaveUtil;
import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;

import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.ui.XMLMemento;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 5: a wire made in the wiring model is written into the topology as a wire component and a
 * navigation content of its source page. The controller here only hands out the loaded topology.
 */
class WireSaveTest {

	/**
	 * A separate directory per test, so the copied topology starts from the resource each time.
	 */
	@TempDir
	Path dir;

	@AfterEach
	void unload() {
		// The controller sits in a static slot on AAFPlugin. Clearing it keeps this test's
		// topology away from later tests.
		AAFPlugin.setEditModeController(null);
	}

	/** Plays the edit-mode controller over the topology, with the given page manager and server adaptor. */
	private void control(IbmPortalTopology topology, Object pages, Object adaptor) {
		// Dispatch is by method name only. The four getters named below return the given objects.
		// Any other method returning boolean answers false, because a proxy cannot return null for
		// a primitive. Everything else gets null.
		AAFPlugin.setEditModeController((IEditModeController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IEditModeController.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getComponentTree")) return topology.getComponentTree();
					if (method.getName().equals("getNavigationElements")) return topology.getNavigationElement();
					if (method.getName().equals("getPageManager")) return pages;
					if (method.getName().equals("getServerAdaptor")) return adaptor;
					return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
				}));
	}

	@Test
	void newWireIsWrittenIntoTheTopology() throws Exception {
		File file = dir.resolve("app.xml").toFile();
		Files.copy(getClass().getResourceAsStream("/sales-topology.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		final IbmPortalTopology topology = TopologyFileTest.load(file);
		// A page manager that answers null to every call.
		final IPageManager pages = (IPageManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IPageManager.class },
				(proxy, method, args) -> null);
		control(topology, pages, null);

		// Both ends sit on page1. The last constructor argument of each component, comp1 or comp2,
		// is the entity id the written wire is expected to reference.
		Page page = new Page("page1", "Home", "oid-page1");
		Component source = new Component("oid-comp1", "Clock", "view1:oid-comp1", "comp1");
		Component target = new Component("oid-comp2", "Map", "view2:oid-comp2", "comp2");
		page.addComponent(source);
		page.addComponent(target);
		Property city = new Property("city", "City", null, "xsd:string", "cityName", "http://example.com/types", null, "owner1", "comp1");
		Property zone = new Property("zone", "Zone", null, "xsd:string", "cityName", "http://example.com/types", null, "owner2", "comp2");
		Action show = new Action("showZone", "Show zone", null, zone, "owner2", "comp2", false);
		// The wire carries ordinal 1001, so setWires is expected to copy it unchanged.
		WiringModel.getModel().addWire(new Wire(page, source, city, page, target, show, BigInteger.valueOf(1001)), true);

		assertTrue(WireSaveUtil.setWires());

		com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire written = null;
		// Keeps the last wire component found in the tree.
		for (Object o : topology.getComponentTree().getAbstractComponentDefinition()) {
			if (o instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) {
				written = (com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) o;
			}
		}
		assertEquals("comp1", written.getSourceInfo().getPortletEntityRef());
		assertEquals("city", written.getSourceInfo().getProperty());
		assertEquals("comp2", written.getTargetInfo().getPortletEntityRef());
		assertEquals("showZone", written.getTargetInfo().getAction());
		assertEquals("zone", written.getTargetInfo().getParam());
		assertEquals(BigInteger.valueOf(1001), written.getOrdinal());
		NavigationElement home = (NavigationElement) TopologyFileTest.pages(topology).get(0);
		// The new navigation content is expected last on the source page and points at the wire by
		// its id.
		NavigationContent last = (NavigationContent) home.getNavigationContent().get(home.getNavigationContent().size() - 1);
		assertEquals(written.getId(), last.getComponentDefinitionRef());
	}

	/** A wire without an ordinal gets the next one of its page's block (the second page: 2001). */
	@Test
	void wireWithoutOrdinalGetsTheNextOne() throws Exception {
		File file = dir.resolve("app.xml").toFile();
		Files.copy(getClass().getResourceAsStream("/sales-topology.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		final IbmPortalTopology topology = TopologyFileTest.load(file);
		// Answers only two lookups: the flat page list, with page1 at index 1, and page1 for any
		// object id. Every other call returns null.
		final IPageManager pages = (IPageManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IPageManager.class },
				(proxy, method, args) -> method.getName().equals("getFlatPageList") ? new ArrayList(Arrays.asList("page0", "page1"))
						: method.getName().equals("getPageIdFromObjectId") ? "page1" : null);
		control(topology, pages, null);
		Page page = new Page("page1", "Home", "oid-page1");
		Component source = new Component("oid-comp1", "Clock", "view1:oid-comp1", "comp1");
		Component target = new Component("oid-comp2", "Map", "view2:oid-comp2", "comp2");
		Property day = new Property("day", "Day", null, "xsd:string", "dayName", "http://example.com/types", null, "owner1", "comp1");
		Property date = new Property("date", "Date", null, "xsd:string", "dayName", "http://example.com/types", null, "owner2", "comp2");
		// The ordinal is null, so the value checked below must come from setWires.
		Wire wire = new Wire(page, source, day, page, target, new Action("showDate", "Show date", null, date, "owner2", "comp2", false), null);
		WiringModel.getModel().addWire(wire, true);
		try {
			assertTrue(WireSaveUtil.setWires());
		} finally {
			// Removes the wire from the shared model even when the assertion fails, so it cannot
			// reach later tests.
			WiringModel.getModel().deleteWire(wire);
		}
		BigInteger ordinal = null;
		for (Object o : topology.getComponentTree().getAbstractComponentDefinition()) {
			// Selects the written wire by its source property, day, because the tree can hold
			// other wires.
			if (o instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire
					&& "day".equals(((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) o).getSourceInfo().getProperty())) {
				ordinal = ((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) o).getOrdinal();
			}
		}
		assertEquals(BigInteger.valueOf(2001), ordinal);
	}

	/** With a template server, an unresolved dynamic wire does not stop the wires being saved. */
	@Test
	void unresolvedDynamicWireIsSavedWithTemplates() throws Exception {
		// Loads the topology straight from the class-path resource rather than from a temporary
		// copy.
		final IbmPortalTopology topology = TopologyFileTest.load(new File(getClass().getResource("/sales-topology.xml").toURI()));
		// Only the interface type of this adaptor matters; every call on it returns null.
		final Object adaptor = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IServerAdaptorWithTemplates.class }, (proxy, method, args) -> null);
		control(topology, null, adaptor);
		// The memento holds the stored attributes of the unresolved wire: the target action name
		// and ordinal 1002.
		XMLMemento memento = XMLMemento.createWriteRoot("wire");
		memento.putString("targetname", "showZone");
		memento.putString("ordinal", "1002");
		// BadWire is an inner class of the model, so it is created through the model instance.
		WiringModel.BadWire bad = WiringModel.getModel().new BadWire("Clock", "comp1", "Map", "comp9", "w9", false, true, memento);
		bad.setIsDynamic(true);
		// Added directly to the model's unresolved list. The finally block removes it whatever the
		// outcome.
		WiringModel.getModel().getUnresolvedWires().add(bad);
		try {
			assertTrue(WireSaveUtil.setWires());
		} finally {
			WiringModel.getModel().getUnresolvedWires().remove(bad);
		}
	}
}
