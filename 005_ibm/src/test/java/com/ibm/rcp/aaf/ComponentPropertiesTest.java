/*
 * Checks that preference edits made through a property manager are written into a loaded topology
 * only when updateTopology is called. The check uses the preference list of the second component
 * definition in the sample file. A second manager over the same list then verifies that deleting a
 * preference is recorded as a marker preference.
 */
package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 4: what the property tabs set through their property manager reaches the topology. */
class ComponentPropertiesTest {

	@TempDir
	Path dir;

	@Test
	void propertyEditsAreWrittenIntoTheTopology() throws Exception {
		File file = dir.resolve("app.xml").toFile();
		Files.copy(getClass().getResourceAsStream("/sales-topology.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		IbmPortalTopology topology = TopologyFileTest.load(file);
		// Index 1 of the definitions is the portlet entity whose preferences include color=red;
		// the fixture's order decides which component this is.
		List prefs = ((PortletEntity) topology.getComponentTree().getAbstractComponentDefinition().get(1)).getPreference();

		ComponentPreferenceManager manager = new ComponentPreferenceManager(prefs, null);
		assertEquals("red", manager.getProperty("color"));
		manager.setProperty("color", "blue");
		manager.setProperty("size", "large");
		// The sets above are checked in the topology only after this call, which writes them into
		// the preference list and marks the list DIRTY_MODIFIED.
		manager.updateTopology(true);

		assertEquals("blue", TopologyUtil.findPreferenceValue(TopologyUtil.findPreference("color", prefs).getValue()));
		assertEquals("large", TopologyUtil.findPreferenceValue(TopologyUtil.findPreference("size", prefs).getValue()));
		assertEquals(TopologyUtil.DIRTY_MODIFIED, TopologyUtil.getDirtyValue(prefs));

		ComponentPreferenceManager again = new ComponentPreferenceManager(prefs, null);
		// The deleted name stops reporting a value at once, before updateTopology is called.
		again.deletePref("size");
		assertNull(again.getProperty("size"));
		again.updateTopology(true);
		// Deletion is recorded as a preference named TopologyUtil.PREF_DELETED whose value lists
		// the removed name.
		Preference deleted = TopologyUtil.findPreference(TopologyUtil.PREF_DELETED, prefs);
		assertEquals("size", TopologyUtil.findPreferenceValue(deleted.getValue()));
	}
}
