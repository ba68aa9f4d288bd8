// Stand-in for the host client's composite-application id (GUID).
package com.ibm.wps.app.cai.guid;

public class GUID {

	private final String id;

	public GUID(String id) {
		this.id = id;
	}

	public String toString() {
		return id;
	}

	public boolean equals(Object o) {
		return o instanceof GUID && String.valueOf(id).equals(String.valueOf(((GUID) o).id));
	}

	public int hashCode() {
		return String.valueOf(id).hashCode();
	}
}
