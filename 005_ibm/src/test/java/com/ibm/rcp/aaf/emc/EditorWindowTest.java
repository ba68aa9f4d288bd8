package com.ibm.rcp.aaf.emc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.nio.file.Files;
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

	/**
	 * Job 3: pages added, renamed, moved and removed and a palette component copied, cut and pasted
	 * in the open editor; the saved application file and the palette file hold the edits.
	 */
	@Test
	void editStructureAndSave() throws Exception {
		String out = run("0", "structure");
		assertTrue(out.contains("Saved: true\nSaved pages: page3=Outlook page1=Home\nSaved components: comp1,color=red comp2\n"), out);
		assertTrue(out.contains("Cut: true\nPalette category General: 0\nPalette category Tools: 0\nPalette category Favourites: 1\nPalette category Archive: 1\n"), out);
	}

	/** Job 4, find and replace: the value replaced in the checked properties is in the saved file. */
	@Test
	void findAndReplaceProperty() throws Exception {
		String out = run("0", "findreplace");
		assertTrue(out.contains("Saved: true\nSaved pages: page1=Home page2=Regions\nSaved components: comp1,color=green comp2 comp3\n"), out);
	}

	/** Job 4, NL strings: a title added in the NL strings dialog is set on the page and saved. */
	@Test
	void nlStringsAddTitle() throws Exception {
		String out = run("0", "nlstrings");
		assertTrue(out.contains("Dialog title: Home\nSaved: true\nSaved pages: page1=Home,"), out);
		assertTrue(out.contains("=Startseite page2=Regions\n"), out);
	}

	private String run(String... args) throws Exception {
		assumeTrue(System.getenv("DISPLAY") != null, "no display");
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		List<String> command = new ArrayList<String>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djava.security.properties=" + resource("/unsigned-jars.security"), "-Dcom.ibm.rcp.topology.cache=" + dir,
				"-Djava.io.tmpdir=" + dir, "-cp", classPath, EditorWindowExample.class.getName(), app()));
		command.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
		assertEquals(0, p.waitFor(), out);
		return out;
	}

	/** The application's file, copied: a save writes it. */
	private String app() throws Exception {
		Path app = dir.resolve("sales-app.xml");
		Files.copy(getClass().getResourceAsStream("/sales-app.xml"), app);
		return app.toString();
	}

	private String resource(String name) throws Exception {
		return Paths.get(getClass().getResource(name).toURI()).toString();
	}
}
