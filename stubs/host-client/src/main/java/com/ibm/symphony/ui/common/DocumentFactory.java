// Plain stand-in for the host client's document factory: a handle for a file, typed by its extension.
package com.ibm.symphony.ui.common;

import java.net.URI;
import java.util.Map;

public class DocumentFactory {

	public static Document create(URI uri, Map properties) {
		String path = uri.getPath().toLowerCase();
		String type = "writer"; //$NON-NLS-1$
		if (path.endsWith(".ods") || path.endsWith(".xls") || path.endsWith(".xlsx")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			type = "calc"; //$NON-NLS-1$
		} else if (path.endsWith(".odp") || path.endsWith(".ppt") || path.endsWith(".pptx")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			type = "impress"; //$NON-NLS-1$
		}
		return new Document(uri, type, null);
	}
}
