package com.ibm.rcp.aaf.emc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 2: the editor window opens on an installed application and its navigator shows the pages
 * with their components. The window needs a display (DISPLAY, e.g. under xvfb-run); the example
 * runs in a JVM of its own, as its host would.
 */
class EditorWindowTest {

	@TempDir
	Path dir;

	@Test
	void windowShowsPagesAndComponents() throws Exception {
		String out = run("0");
		assertTrue(out.contains("Editing Sales, page page1\nHome\n  Clock\n  Map\nRegions\n  Clock\n"), out);
	}

	/** Job 7, its preference half: the pages the plug-in contributes open in the preference dialog. */
	@Test
	void preferencePagesOpen() throws Exception {
		String out = run("2", "preferences");
		assertTrue(out.contains("Preference page Composite application editor, shown\nPreference page Wiring\n"), out);
	}

	private String run(String... args) throws Exception {
		assumeTrue(System.getenv("DISPLAY") != null, "no display");
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		List<String> command = new ArrayList<String>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djava.security.properties=" + resource("/unsigned-jars.security"), "-Dcom.ibm.rcp.topology.cache=" + dir,
				"-Djava.io.tmpdir=" + dir, "-cp", classPath, EditorWindowExample.class.getName(), resource("/sales-app.xml")));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
		assertEquals(0, p.waitFor(), out);
		return out;
	}

	private String resource(String name) throws Exception {
		return Paths.get(getClass().getResource(name).toURI()).toString();
	}
}
