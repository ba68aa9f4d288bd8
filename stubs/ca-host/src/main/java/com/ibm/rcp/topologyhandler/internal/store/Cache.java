// Stand-in for the host client's topology cache (Cache): one file per installed application under
// the directory of the system property com.ibm.rcp.topology.cache, each holding the application's
// topology wrapped in the plug-in extension the host stores it in.
package com.ibm.rcp.topologyhandler.internal.store;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Cache {

	public static final Cache INSTANCE = new Cache();

	static final String HEAD = "<plugin><extension point=\"com.ibm.rcp.topologyhandler.appModel\" id=\"__GUID__\">"; //$NON-NLS-1$

	static final String TAIL = "</extension></plugin>"; //$NON-NLS-1$

	public File getDirectory() {
		File dir = new File(System.getProperty("com.ibm.rcp.topology.cache", //$NON-NLS-1$
				new File(System.getProperty("java.io.tmpdir"), "ca-host-topology").getPath())); //$NON-NLS-1$ //$NON-NLS-2$
		dir.mkdirs();
		return dir;
	}

	public File getTopology(String applicationId) throws FileNotFoundException {
		File f = new File(getDirectory(), applicationId + ".xml"); //$NON-NLS-1$
		if (!f.exists()) {
			throw new FileNotFoundException(f.getPath());
		}
		return f;
	}

	/** Installs an application: its topology document, without an XML declaration, is wrapped and stored. */
	public File putTopology(String applicationId, String topologyXml) throws IOException {
		String body = topologyXml.replaceFirst("^\\s*<\\?xml[^>]*\\?>\\s*", ""); //$NON-NLS-1$ //$NON-NLS-2$
		File f = new File(getDirectory(), applicationId + ".xml"); //$NON-NLS-1$
		Files.write(f.toPath(), (HEAD.replace("__GUID__", applicationId) + body + TAIL).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		return f;
	}

	/** Returns the topology document stored for an application, without its wrapper. */
	public String readTopology(String applicationId) throws IOException {
		String xml = new String(Files.readAllBytes(getTopology(applicationId).toPath()), StandardCharsets.UTF_8);
		String head = HEAD.replace("__GUID__", applicationId); //$NON-NLS-1$
		int start = xml.indexOf(head);
		int end = xml.indexOf(TAIL);
		return start < 0 || end < 0 ? xml : xml.substring(start + head.length(), end);
	}

	public String[] getApplicationIds() {
		List ids = new ArrayList();
		File[] files = getDirectory().listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].getName().endsWith(".xml")) { //$NON-NLS-1$
				ids.add(files[i].getName().substring(0, files[i].getName().length() - 4));
			}
		}
		return (String[]) ids.toArray(new String[ids.size()]);
	}
}
