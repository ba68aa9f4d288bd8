/*
 * Tests a palette file's round trip. Each test copies a bundled palette resource into its own
 * temporary directory, opens it with PaletteModel and edits categories and components in memory.
 * The first test then saves and reopens the same file to check that the edits were written. The
 * second test checks that removing a component from one category keeps it in the model while
 * another category still lists it. A one-time setup fixes the NL property and registers the
 * plug-in descriptor before any test runs.
 */
package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.palette.PaletteModel;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.platform.HostRegistry;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 1, palette half: load a palette file with PaletteModel, change it, save it, load it again. */
class PaletteFileTest {

	/**
	 * JUnit gives each test a fresh directory, so a file saved by one test cannot reach another.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void host() throws Exception {
		// English is the language key the tests store component names under and read them back by.
		System.setProperty("osgi.nl", "en");
		// Registers the plug-in descriptor from the test class path under the plug-in id, once,
		// before any test builds a PaletteModel.
		HostRegistry.addPlugin("com.ibm.rcp.aaf", PaletteFileTest.class.getResourceAsStream("/plugin.xml"));
	}

	private PaletteModel load() throws Exception {
		File file = dir.resolve("palette.xml").toFile();
		// The resource is copied only while the file is absent, so the second load in a test
		// reopens the saved file, not the original.
		if (!file.exists()) {
			Files.copy(getClass().getResourceAsStream("/test-palette.xml"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return new PaletteModel(file.getAbsolutePath());
	}

	/**
	 * The view id is derived from the id: for "comp.notes" the config holds com.ibm.rcp.viewId =
	 * "com.example.comp.notes". The map passed between names and config is empty.
	 */
	private static ComponentData component(String id, String name) {
		Map names = new HashMap();
		names.put("en", name);
		Map config = new HashMap();
		config.put("com.ibm.rcp.viewId", "com.example." + id);
		ComponentData data = new ComponentData(id, names, new HashMap(), config);
		data.setServerType(ServerType.LOCAL);
		return data;
	}

	@Test
	void loadChangeSavePalette() throws Exception {
		PaletteModel model = load();
		// The resource palette starts with the single category Tools, so the added category is
		// expected after it.
		assertEquals(Arrays.asList("Tools"), model.getCategoryNames());
		assertTrue(model.addCategory("Office"));
		assertTrue(model.addComponent(component("comp.notes", "Notes"), "Office"));
		// comp.clock already exists in the resource palette; only its English name changes here.
		model.renameComponent("comp.clock", "World clock");
		model.savePalette();

		PaletteModel again = load();
		assertEquals(Arrays.asList("Tools", "Office"), again.getCategoryNames());
		assertEquals(Arrays.asList("comp.notes"), again.getComponentIds("Office"));
		assertEquals("Office", again.getCategoryNameForComponent("comp.notes"));
		// The clock is expected first in the list, ahead of the added notes. Its view id from the
		// resource survives the rename and the save.
		ComponentData clock = (ComponentData) again.getComponentDataList().get(0);
		assertEquals("World clock", clock.getNames().get("en"));
		assertEquals("com.example.clock", clock.getViewId());
	}

	@Test
	void componentStaysWhileAnotherCategoryHoldsIt() throws Exception {
		PaletteModel model = load();
		model.addCategory("Office");
		ComponentData clock = (ComponentData) model.getComponentDataList().get(0);
		assertTrue(model.addComponent(clock, "Office"));
		// Adding the same component to the same category a second time is refused.
		assertFalse(model.addComponent(clock, "Office"));

		// After leaving Tools the clock is still held by Office, so the model keeps one component.
		// Only removing it from its last category drops it.
		model.removeComponent("Tools", "comp.clock");
		assertEquals(1, model.getComponents().size());
		model.removeComponent("Office", "comp.clock");
		assertTrue(model.getComponents().isEmpty());
		assertTrue(model.getComponentIds("Office").isEmpty());
	}
}
