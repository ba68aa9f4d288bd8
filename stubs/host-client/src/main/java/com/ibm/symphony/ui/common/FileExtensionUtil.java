// Plain stand-in for the host client's save filters per document type (LibreOffice export filter names).
package com.ibm.symphony.ui.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileExtensionUtil {

	private static boolean isWriter(String type) {
		return "writer".equals(type); //$NON-NLS-1$
	}

	public static List<String> getSaveFilterExtensions(String type) {
		return isWriter(type) ? Arrays.asList("*.odt", "*.doc", "*.rtf", "*.txt") : Collections.<String>emptyList(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public static List<String> getSaveFilterNames(String type) {
		return isWriter(type) ? Arrays.asList("ODF Text Document (*.odt)", "Microsoft Word 97-2003 (*.doc)", "Rich Text Format (*.rtf)", "Text (*.txt)") : Collections.<String>emptyList(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public static List<String> getSaveFilterIDs(String type) {
		return isWriter(type) ? Arrays.asList("writer8", "MS Word 97", "Rich Text Format", "Text") : Collections.<String>emptyList(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
