/*
 * Checks that loading an application whose file was cut off partway fails with
 * CompositeApplicationException, and that the exception's cause is the XML parser's
 * SAXParseException. The test builds the truncated file from the sample application and points the
 * topology cache directory into the temporary directory for the duration of the load.
 */
package com.ibm.rcp.aaf;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.rcp.portal.app.internal.adapter.CompositeApplicationAdapterServiceFactory;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXParseException;

/** Job 1, a malformed file: a truncated application is refused when it is loaded, as a missing one is. */
class MalformedApplicationTest {

	@TempDir
	Path dir;

	@Test
	void truncatedApplicationIsRefusedAtLoading() throws Exception {
		// Puts the cache location inside the temporary directory; the finally block below removes
		// the property again so later tests see the default.
		System.setProperty("com.ibm.rcp.topology.cache", dir.resolve("cache").toString());
		File file = dir.resolve("truncated-app.xml").toFile();
		// Writes at most the first 900 bytes of the sample application; readNBytes returns fewer
		// if the resource is shorter.
		Files.write(file.toPath(), getClass().getResourceAsStream("/sales-app.xml").readNBytes(900));

		// the service AAFPlugin.getCAAdapterService returns; OpenCAEditorHandler loads through it
		try {
			CompositeApplicationException e = assertThrows(CompositeApplicationException.class,
					() -> CompositeApplicationAdapterServiceFactory.getServiceInstance().loadApplication(file.toURI().toURL(), new NullProgressMonitor()));
			// The message argument prints the actual cause when the check fails, which shows what
			// the loader threw instead of a parse error.
			assertTrue(e.getCause() instanceof SAXParseException, String.valueOf(e.getCause()));
		} finally {
			System.clearProperty("com.ibm.rcp.topology.cache");
		}
	}
}
