package com.ibm.rcp.aaf.emc;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The editor in the host's workbench: the host (HostLauncher: Equinox, the workbench, the plug-in
 * as a bundle) opens a copy of the application file through the edit command, in a JVM of its
 * own, and the user's steps (EditorSteps, in this tests fragment) run in the editor window once,
 * in order; each test reads what its step printed. Needs a display (DISPLAY, e.g. under xvfb).
 */
class EditorWorkbenchTest {

	@TempDir
	static Path dir;

	static String out;

	@BeforeAll
	static void editInTheWorkbench() throws Exception {
		assumeTrue(System.getenv("DISPLAY") != null, "no display");
		Path app = dir.resolve("sales-app.xml");
		Files.copy(EditorWorkbenchTest.class.getResourceAsStream("/sales-app.xml"), app);
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Deditor.steps=open,undo,pages,save,template,templatecheckfails,properties,wiring,preferences,findreplace,nlstrings,structure,appprops,collapse,addfrompalette",
				"-Dcom.ibm.rcp.topology.cache=" + dir.resolve("cache"), "-Djava.io.tmpdir=" + dir, "-cp",
				System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), "com.ibm.rcp.platform.HostLauncher", app.toString())
				.redirectErrorStream(true).start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		Thread reader = new Thread(() -> {
			try {
				p.getInputStream().transferTo(output);
			} catch (Exception e) {
				// the process ended
			}
		});
		reader.start();
		if (!p.waitFor(300, TimeUnit.SECONDS)) {
			p.destroyForcibly();
		}
		reader.join(5000);
		out = output.toString("UTF-8");
		System.out.println(out);
		assertTrue(out.contains("Steps done"), out);
	}

	/**
	 * Job 1: the edit command opens the application in a workbench window with a perspective per
	 * page; the first page's activation reaches the shelf.
	 */
	@Test
	void editCommandOpensTheApplication() {
		check("open", "Editing Sales, page page1\nHome\n  Clock\n  Map\nRegions\n  Clock\nWindow TrimmedWindowImpl, perspective stacks 1\n"
				+ "Perspective of oid-page1: true\nPerspective of oid-page2: true\nShown oid-page1: oid-comp1 oid-comp2\nShelf page: oid-page1\n");
	}

	/** Job 1: selecting a page shows its perspective with the page's component views. */
	@Test
	void pageSwitchShowsThePagesViews() {
		check("pages", "Shown oid-page1: oid-comp1 oid-comp2\nShown oid-page2: oid-comp3\n");
	}

	/** Job 5: a property changed, save and refresh writes it and the window shows the page again. */
	@Test
	void saveAndRefreshWritesAPropertyChange() {
		check("save", "Saved components: comp1,color=red comp2,size=large comp3\nShown oid-page2: oid-comp3\n");
	}

	/**
	 * Job 5: save as template through its dialog: with no templates folder it offers the category
	 * General, OK waits for a name, and the template file is written into that category.
	 */
	@Test
	void saveAsTemplateWritesTheTemplate() {
		check("template", "Categories: General, OK false\n");
		check("template", "Opened Template saved\nSaved pages: page1=Home page2=Regions\nSaved components: comp1,color=red comp2,size=large comp3\n");
	}

	/**
	 * Job 5: save as template under a name the server cannot check: the user is asked before a
	 * template of that name is replaced, and Cancel keeps the dialog open.
	 */
	@Test
	void saveAsTemplateAsksWhenTheCheckForAnExistingTemplateFails() {
		check("templatecheckfails", "Asked before replacing: true\nDialog open: true\n");
	}

	/**
	 * Job 2: two property changes saved through the properties dialog, then Undo twice: the file
	 * holds each earlier state in turn, and no dirty flag.
	 */
	@Test
	void undoBringsTheEarlierStatesBackOneAtATime() {
		check("undo", "size=small comp3\nDirty flags saved: false\n");
		check("undo", "size=medium comp3\nDirty flags saved: false\n");
		check("undo", "size=small comp3\nSaved pages: page1=Home page2=Regions\nSaved components: comp1,color=red comp2 comp3\n");
	}

	/** Job 3: the properties dialog of a component opens from the navigator. */
	@Test
	void propertiesDialogOpens() {
		check("properties", "Opened Edit component properties\n");
	}

	/** Job 4: the navigator's wiring action shows the wiring perspective. */
	@Test
	void wiringPerspectiveOpens() {
		check("wiring", "Shown com.ibm.rcp.aaf.wiring.WiringPerspective:");
	}

	/** Job 7, its preference half: the pages the plug-in contributes open in the workbench's preference dialog. */
	@Test
	void preferencePagesOpen() {
		check("preferences", "Preference page Composite application editor, shown\nPreference page Wiring\n");
	}

	/** Job 4, find and replace: the value replaced in the checked properties is in the saved file. */
	@Test
	void findAndReplaceProperty() {
		check("findreplace", "Saved components: comp1,color=green comp2,size=large comp3\n");
	}

	/** Job 4, NL strings: a title added in the NL strings dialog is set on the page and saved. */
	@Test
	void nlStringsAddTitle() {
		check("nlstrings", "Dialog title: Home\nSaved: true\nSaved pages: page1=Home,");
		check("nlstrings", "=Startseite page2=Regions\n");
	}

	/**
	 * Job 3: pages added, renamed, moved and removed and a palette component copied, cut and pasted
	 * in the open editor; the saved application file and the palette file hold the edits.
	 */
	@Test
	void editStructureAndSave() {
		check("structure", "Saved: true\nSaved pages: page3=Outlook page1=Home");
		check("structure", "Saved components: comp1,color=green comp2,size=large\nCut: true\nPalette category General: 0\n"
				+ "Palette category Tools: 0\nPalette category Favourites: 1\nPalette category Archive: 1\n");
	}

	/** Job 3: the application's title changed in its properties reaches the saved file's own title. */
	@Test
	void applicationTitleIsSaved() {
		check("appprops", "Saved title: Shop\n");
	}

	/** The palette's section made collapsed offers to expand, and its button then expands it. */
	@Test
	void collapsedSectionOffersToExpand() {
		check("collapse", "Button: Expand\nButton: Collapse, shown true\n");
	}

	/**
	 * A component of the application put on the user's palette and added with "Add to application"
	 * while the second page is shown: one new instance of its definition, on that page.
	 */
	@Test
	void addToApplicationFromThePalette() {
		check("addfrompalette", "Home\n  Clock\n  Map\nOutlook\n  Clock\nShown ");
		check("addfrompalette", "Added: def1 on page3\nLeft to_be_assigned: false\n");
	}

	/** The step's output holds this text before the next step begins. */
	private static void check(String step, String expected) {
		int at = out.indexOf("Step " + step + "\n");
		int end = out.indexOf("\nStep ", at + 1);
		assertTrue(at >= 0 && out.substring(at, end < 0 ? out.length() : end + 1).contains(expected), out);
	}
}
