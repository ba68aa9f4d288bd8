// Stand-in for the Common Base Event library's EventFormatter: writes an event as XML.
package org.eclipse.hyades.logging.events.cbe.util;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public final class EventFormatter {
	private EventFormatter() {
	}

	/**
	 * The event as one CommonBaseEvent XML element; with format, one child element a line,
	 * indented.
	 */
	public static String toCanonicalXMLString(CommonBaseEvent event, boolean format) {
		return org.eclipse.hyades.logging.events.cbe.XmlWriter.write(event, format);
	}
}
