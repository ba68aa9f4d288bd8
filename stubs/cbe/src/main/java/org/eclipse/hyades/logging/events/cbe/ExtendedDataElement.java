// Stand-in for the Common Base Event library's ExtendedDataElement: a named, typed value (or
// values) with nested child elements.
package org.eclipse.hyades.logging.events.cbe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExtendedDataElement {
	/** The type names by the library's type codes: 7 string, 8 dateTime, 16 stringArray, ... */
	static final String[] TYPES = { "noValue", "byte", "short", "int", "long", "float", "double", "string",
			"dateTime", "boolean", "byteArray", "shortArray", "intArray", "longArray", "floatArray", "doubleArray",
			"stringArray", "dateTimeArray", "booleanArray", "hexBinary" };

	String name;
	String type;
	final List<String> values = new ArrayList<String>();
	final List<ExtendedDataElement> children = new ArrayList<ExtendedDataElement>();

	ExtendedDataElement(String name, int type, List<String> values) {
		this.name = name;
		this.type = TYPES[type];
		this.values.addAll(values);
	}

	public void setType(String type) {
		this.type = type;
	}

	public ExtendedDataElement addChild(String name) {
		return add(new ExtendedDataElement(name, 0, new ArrayList<String>()));
	}

	public ExtendedDataElement addChild(String name, int type, String value) {
		return add(new ExtendedDataElement(name, type, Arrays.asList(value)));
	}

	public ExtendedDataElement addChild(String name, int type, String[] values) {
		return add(new ExtendedDataElement(name, type, Arrays.asList(values)));
	}

	private ExtendedDataElement add(ExtendedDataElement child) {
		children.add(child);
		return child;
	}
}
