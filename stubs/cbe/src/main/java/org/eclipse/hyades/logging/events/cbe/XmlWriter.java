// Part of the stand-in for the Common Base Event library: the XML writer behind
// util.EventFormatter, with access to the events' fields.
package org.eclipse.hyades.logging.events.cbe;

public final class XmlWriter {
	private XmlWriter() {
	}

	public static String write(CommonBaseEvent e, boolean format) {
		StringBuilder sb = new StringBuilder("<CommonBaseEvent");
		attr(sb, "creationTime", e.creationTime);
		attr(sb, "extensionName", e.extensionName);
		attr(sb, "globalInstanceId", e.globalInstanceId);
		// The version attribute is always the same fixed value here, whereas the library's events
		// keep their own version property, which this stub's CommonBaseEvent has no field for.
		attr(sb, "version", "1.0.1");
		sb.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		for (String[] c : e.contextDataElements) {
			line(sb, format, 1).append("<contextDataElements");
			attr(sb, "name", c[1]);
			attr(sb, "type", c[0]);
			sb.append("><contextId>").append(escape(c[2])).append("</contextId></contextDataElements>");
		}
		for (ExtendedDataElement x : e.extendedDataElements) {
			element(sb, "extendedDataElements", x, format, 1);
		}
		componentId(sb, "reporterComponentId", e.reporterComponentId, format);
		componentId(sb, "sourceComponentId", e.sourceComponentId, format);
		if (e.situation != null) {
			line(sb, format, 1).append("<situation");
			attr(sb, "categoryName", e.situation.categoryName);
			sb.append("><situationType xsi:type=\"").append(e.situation.categoryName).append('"');
			attr(sb, "reasoningScope", e.situation.reasoningScope);
			attr(sb, "reportCategory", e.situation.reportCategory);
			sb.append("/></situation>");
		}
		line(sb, format, 0).append("</CommonBaseEvent>");
		return sb.toString();
	}

	private static void element(StringBuilder sb, String tag, ExtendedDataElement x, boolean format, int depth) {
		line(sb, format, depth).append('<').append(tag);
		attr(sb, "name", x.name);
		attr(sb, "type", x.type);
		sb.append('>');
		for (String v : x.values) {
			sb.append("<values>").append(escape(v)).append("</values>");
		}
		for (ExtendedDataElement c : x.children) {
			element(sb, "children", c, format, depth + 1);
		}
		if (!x.children.isEmpty()) {
			line(sb, format, depth);
		}
		sb.append("</").append(tag).append('>');
	}

	private static void componentId(StringBuilder sb, String tag, String[] values, boolean format) {
		if (values == null) {
			return;
		}
		line(sb, format, 1).append('<').append(tag);
		for (int i = 0; i < values.length; i++) {
			attr(sb, CommonBaseEvent.COMPONENT_ID_ATTRIBUTES[i], values[i]);
		}
		sb.append("/>");
	}

	private static StringBuilder line(StringBuilder sb, boolean format, int depth) {
		if (format) {
			sb.append('\n');
			for (int i = 0; i < depth; i++) {
				sb.append("  ");
			}
		}
		return sb;
	}

	private static void attr(StringBuilder sb, String name, String value) {
		if (value != null) {
			sb.append(' ').append(name).append("=\"").append(escape(value)).append('"');
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
