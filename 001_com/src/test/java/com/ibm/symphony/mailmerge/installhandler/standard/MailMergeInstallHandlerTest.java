/*
 * Runs the install handler's completeConfigure against a real /etc/lotus/notes/notesrc and an
 * rcpinstall.properties in the platform configuration area, then reads the properties back. The
 * test writes both files itself and deletes them in finally. It is therefore skipped unless
 * notesrc is absent and its folder can be created or written.
 */
package com.ibm.symphony.mailmerge.installhandler.standard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;

/**
 * The install handler finds the mail client from /etc/lotus/notes/notesrc and appends its path
 * to rcpinstall.properties in the configuration area.
 */
class MailMergeInstallHandlerTest {

	@Test
	void appendsTheMailClientPathToTheInstallProperties() throws Exception {
		File notesrc = new File("/etc/lotus/notes/notesrc");
		// Skipping when notesrc already exists keeps the finally block from deleting a file this
		// test did not write.
		assumeTrue(!notesrc.exists() && (notesrc.getParentFile().mkdirs() || notesrc.getParentFile().canWrite()), "needs a writable /etc");
		TestHost.plugins();
		File notes = Files.createTempDirectory("notes").toFile();
		new File(notes, "libnoteswc.so").createNewFile();
		File config = new File(Platform.getConfigurationLocation().getURL().getPath(), "rcpinstall.properties");
		try {
			try (FileOutputStream out = new FileOutputStream(notesrc)) {
				out.write(("NotesBins=" + notes.getPath() + "\n").getBytes());
			}
			Properties before = new Properties();
			before.setProperty("library.path.append", "/opt/app/lib");
			try (FileOutputStream out = new FileOutputStream(config)) {
				before.store(out, null);
			}
			new MailMergeInstallHandler().completeConfigure();
			Properties after = new Properties();
			try (FileInputStream in = new FileInputStream(config)) {
				after.load(in);
			}
			String path = notes.getPath() + File.separator;
			// The existing library.path.append value is kept, and the folder with a trailing
			// separator is joined after a colon. The other two keys are written fresh from the
			// same folder.
			assertEquals("/opt/app/lib:" + path, after.getProperty("library.path.append"));
			assertEquals(path, after.getProperty("env.set.Notes_ExecDirectory"));
			assertEquals(path + "jvm/lib/ext/Notes.jar", after.getProperty("Xbootclasspath.append"));
		} finally {
			notesrc.delete();
			config.delete();
		}
	}
}
