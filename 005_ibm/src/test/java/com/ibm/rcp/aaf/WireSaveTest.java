package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 5: a wire made in the wiring model is written into the topology as a wire component and a
 * navigation content of its source page. The controller here only hands out the loaded topology.
 */
class WireSaveTest {

	@TempDir
	Path dir;

	@AfterEach
	void unload() {
		AAFPlugin.setEditModeController(null);
	}

	@Test
	void newWireIsWrittenIntoTheTopology() throws Exception {
		File file = dir.resolve("app.xml").toFile();
		Files.copy(getClass().getResourceAsStream("/sales-topology.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		final IbmPortalTopology topology = TopologyFileTest.load(file);
		final IPageManager pages = (IPageManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IPageManager.class },
				(proxy, method, args) -> null);
		AAFPlugin.setEditModeController((IEditModeController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IEditModeController.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getComponentTree")) return topology.getComponentTree();
					if (method.getName().equals("getNavigationElements")) return topology.getNavigationElement();
					if (method.getName().equals("getPageManager")) return pages;
					return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
				}));

		Page page = new Page("page1", "Home", "oid-page1");
		Component source = new Component("oid-comp1", "Clock", "view1:oid-comp1", "comp1");
		Component target = new Component("oid-comp2", "Map", "view2:oid-comp2", "comp2");
		page.addComponent(source);
		page.addComponent(target);
		Property city = new Property("city", "City", null, "xsd:string", "cityName", "http://example.com/types", null, "owner1", "comp1");
		Property zone = new Property("zone", "Zone", null, "xsd:string", "cityName", "http://example.com/types", null, "owner2", "comp2");
		Action show = new Action("showZone", "Show zone", null, zone, "owner2", "comp2", false);
		WiringModel.getModel().addWire(new Wire(page, source, city, page, target, show, BigInteger.valueOf(1001)), true);

		assertTrue(WireSaveUtil.setWires());

		com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire written = null;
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
		NavigationContent last = (NavigationContent) home.getNavigationContent().get(home.getNavigationContent().size() - 1);
		assertEquals(written.getId(), last.getComponentDefinitionRef());
	}
}
