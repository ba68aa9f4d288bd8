// Stand-in for the identity server API (see stubs/itim/pom.xml): answers from the directory that StubDirectory reads.
package com.ibm.itim.common;

import java.util.Collection;
import java.util.Vector;

/**
 * The values of one attribute of a directory entry.
 */
public class AttributeValue {

	private final Vector<String> values;

	public AttributeValue(Vector<String> values) {
		this.values = values;
	}

	public String getValueString() {
		return values.isEmpty() ? null : values.get(0);
	}

	public Collection getValues() {
		return values;
	}

	public boolean isValueEmpty() {
		return values.isEmpty() || getValueString().isEmpty();
	}
}
