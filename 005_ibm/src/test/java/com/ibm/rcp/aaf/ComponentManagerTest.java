package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.emc.ComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.platform.HostRegistry;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 3 and 5 rest on the component manager: entity ids, object ids and definitions of the
 * components of the application being edited. The controller here only hands out the loaded
 * topology, as the edit mode controller does once it has loaded an application.
 */
class ComponentManagerTest {

	@TempDir
	Path dir;

	private IbmPortalTopology topology;

	private ComponentManager manager;

	@BeforeEach
	void load() throws Exception {
		// Sets the osgi.nl system property to en before the plugin and the topology are loaded.
		System.setProperty("osgi.nl", "en");
		HostRegistry.addPlugin("com.ibm.rcp.aaf", getClass().getResourceAsStream("/plugin.xml"));
		File file = dir.resolve("app.xml").toFile();
		// The resource is copied into the per-test temporary directory, so the load reads a fresh
		// file and nothing written during a test reaches the fixture.
		Files.copy(getClass().getResourceAsStream("/sales-topology.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		topology = TopologyFileTest.load(file);
		// The handler reads the topology and manager fields only when it is called, so it returns
		// the manager even though that field is assigned after the proxy is built.
		AAFPlugin.setEditModeController((IEditModeController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IEditModeController.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getComponentTree")) return topology.getComponentTree();
					if (method.getName().equals("getNavigationElements")) return topology.getNavigationElement();
					if (method.getName().equals("getComponentManager")) return manager;
					// Any other method answers false when it returns boolean and null otherwise; a
					// method returning another primitive type, such as int, would make the proxy
					// throw NullPointerException.
					return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
				}));
		manager = new ComponentManager();
	}

	@AfterEach
	void unload() {
		// The controller is held statically by AAFPlugin, so it is cleared here to keep this proxy
		// from reaching later tests.
		AAFPlugin.setEditModeController(null);
	}

	@Test
	void idsNamesAndAttributesOfAComponent() {
		assertEquals("comp1", manager.getEntityIdfromObjId("oid-comp1"));
		assertEquals("oid-comp1", manager.getObjIdFromEntityId("comp1"));
		assertEquals("oid-def1", manager.getDefnObjIdFromEntityId("comp1"));
		// An object id that matches no component gives null, not an exception.
		assertNull(manager.getEntityIdfromObjId("oid-unknown"));
		assertEquals("Clock", manager.getComponentName("comp1", "en"));
		assertEquals("com.example.clock", manager.getPortletName("comp1"));
		assertEquals("red", ((NameValuePair) manager.getComponentAttr("comp1").get("color")).getValue());

		// The returned data carries the component's object id, not its entity id, along with its
		// names by locale and its configuration, where the portlet name sits under the
		// com.ibm.rcp.aaf.portletname key.
		ComponentData data = manager.createComponentData("comp1", true);
		assertEquals("oid-comp1", data.getId());
		assertEquals("Clock", data.getNames().get("en"));
		assertEquals("com.example.clock", data.getConfigNameValuePairs().get("com.ibm.rcp.aaf.portletname"));
	}

	@Test
	void addChangeAndRemoveComponents() {
		Map config = new HashMap();
		config.put("com.ibm.rcp.viewId", "com.example.notes");
		String ids = manager.addComponent("oid-def1", new ComponentData("palette.notes", new HashMap(), new HashMap(), config));
		// The result of addComponent carries the object id after its first colon. For example,
		// "x:oid-9" gives "oid-9"; without a colon, indexOf returns -1 and the whole string is
		// kept.
		String objId = ids.substring(ids.indexOf(':') + 1);
		String entityId = manager.getEntityIdfromObjId(objId);
		assertEquals("oid-def1", manager.getDefnObjIdFromEntityId(entityId));
		// A newly added component's attribute list carries the DIRTY_NEW marker, which
		// TopologyUtil.getDirtyValue reads back.
		assertEquals(TopologyUtil.DIRTY_NEW, TopologyUtil.getDirtyValue(manager.getComponentAttrList(entityId)));
		assertEquals("com.example.notes", ((NameValuePair) manager.getComponentAttr(entityId).get("com.ibm.rcp.viewId")).getValue());

		manager.setComponentAttrList(Arrays.asList(new ComponentPreference("color", "blue", false, true, false)), "comp1");
		assertEquals("blue", ((NameValuePair) manager.getComponentAttr("comp1").get("color")).getValue());
		NavigationElement page = (NavigationElement) TopologyFileTest.pages(topology).get(0);
		// Changing a component's attributes marks the preferences of the first page of the
		// topology as DIRTY_MODIFIED.
		assertEquals(TopologyUtil.DIRTY_MODIFIED, TopologyUtil.getDirtyValue(page.getPreference()));
		// The new component's entity id comes before comp1 in the list of entity ids the manager
		// reports.
		assertEquals(Arrays.asList(entityId, "comp1"), manager.getComponentEntityIds());

		// Removal is keyed by object id and returns true when a component matched. The removed
		// component's attributes then carry DIRTY_REMOVED, and an unknown id returns false.
		assertTrue(manager.removeComponent("oid-comp1"));
		assertEquals(TopologyUtil.DIRTY_REMOVED, TopologyUtil.getDirtyValue(manager.getComponentAttrList("comp1")));
		assertFalse(manager.removeComponent("oid-unknown"));
	}
}
