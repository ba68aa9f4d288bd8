/*
 * Builds the preference page in a shell, types a mail-client folder into its first text field and
 * presses OK. It then checks the path stored in the plug-in's preference store and the keys
 * written to rcpinstall.properties in the configuration area. The folder is a temp folder holding
 * empty notes and libnoteswc.so files. It is also appended to java.library.path before the page is
 * created.
 */
package com.ibm.symphony.mailmerge.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.TestHost;

/** The preference page checks a mail-client folder, saves it and adds it to the install properties. */
class MailMergePreferencePageTest {

	/**
	 * Depth-first search that returns the first Text found in child order, or null when the tree
	 * has none.
	 */
	private static Text find(Control control) {
		if (control instanceof Text) {
			return (Text) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Text text = find(child);
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	@Test
	void savesAValidMailClientPath() throws Exception {
		Display display = TestHost.display();
		File notes = Files.createTempDirectory("notes").toFile();
		new File(notes, "notes").createNewFile();
		new File(notes, "libnoteswc.so").createNewFile();
		String path = notes.getPath() + File.separator;
		System.setProperty("java.library.path", System.getProperty("java.library.path") + ":" + path);
		File config = new File(Platform.getConfigurationLocation().getURL().getPath(), "rcpinstall.properties");
		Properties before = new Properties();
		before.setProperty("library.path.append", "/opt/app/lib");
		try (FileOutputStream out = new FileOutputStream(config)) {
			before.store(out, null);
		}
		Shell shell = new Shell(display);
		try {
			MailMergePreferencePage page = new MailMergePreferencePage();
			page.init(null);
			page.createControl(shell);
			// The folder is typed without a trailing separator. Both the stored preference and the
			// properties values are expected to carry one.
			find(shell).setText(notes.getPath());
			assertTrue(page.performOk());
			assertEquals(path, Activator.getDefault().getPreferenceStore().getString(PreferenceConstants.NOTES_PATH_STRING));
			Properties after = new Properties();
			try (FileInputStream in = new FileInputStream(config)) {
				after.load(in);
			}
			assertEquals("/opt/app/lib:" + path, after.getProperty("library.path.append"));
			assertEquals(path, after.getProperty("env.set.Notes_ExecDirectory"));
		} finally {
			// Disposing the shell and deleting the properties file run even when an assertion
			// fails, so the shared configuration area is left without the file.
			shell.dispose();
			config.delete();
		}
	}
}
