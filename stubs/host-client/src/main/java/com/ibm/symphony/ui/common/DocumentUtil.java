// Plain stand-in for the host client's document helpers: whether a file can be written over.
package com.ibm.symphony.ui.common;

import java.io.File;

public class DocumentUtil {

	public static final int OK = 0;
	public static final int READ_ONLY = 1;
	public static final int LOCKED = 2;

	/**
	 * Returns LOCKED when the office holds a lock file for the document, READ_ONLY when the file
	 * can't be written, else OK.
	 */
	public static int touchFile(Document doc, Object monitor) {
		File file = new File(doc.getURI());
		if (new File(file.getParentFile(), ".~lock." + file.getName() + "#").exists()) { //$NON-NLS-1$ //$NON-NLS-2$
			return LOCKED;
		}
		if (file.exists() && !file.canWrite()) {
			return READ_ONLY;
		}
		return OK;
	}
}
