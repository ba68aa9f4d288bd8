// Stand-in for the host client's composite container landmarks (Operation): one step run when a landmark event fires.
package com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor;

import java.util.LinkedHashMap;
import java.util.Map;

public class Operation {

	private String type;

	private String field;

	private String property;

	private final Map dataField = new LinkedHashMap();

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Map getDataField() {
		return dataField;
	}
}
