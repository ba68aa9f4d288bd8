// Stand-in for the host client's composite-application component configuration API (WiredProperty): a property a component offers for wiring, kept in a preference as
// "id|displayName|contentType,contentType".
package com.ibm.rcp.ca.utils.componentconfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class WiredProperty {

	private final String id;

	private final String displayName;

	private final List contentTypes;

	public WiredProperty(String id, String displayName, List contentTypes) {
		this.id = id;
		this.displayName = displayName;
		this.contentTypes = contentTypes == null ? new ArrayList() : contentTypes;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public List getContentTypes() {
		return contentTypes;
	}

	public static WiredProperty fromPrefString(String pref) {
		String[] parts = pref.split("\\|", -1); //$NON-NLS-1$
		String name = parts.length > 1 && parts[1].length() > 0 ? parts[1] : parts[0];
		List types = new ArrayList();
		if (parts.length > 2 && parts[2].length() > 0) {
			types.addAll(Arrays.asList(parts[2].split(","))); //$NON-NLS-1$
		}
		return new WiredProperty(parts[0], name, types);
	}

	public String toPrefString() {
		StringBuffer b = new StringBuffer(id).append('|').append(displayName == null ? id : displayName).append('|');
		for (Iterator i = contentTypes.iterator(); i.hasNext();) {
			b.append(i.next());
			if (i.hasNext()) b.append(',');
		}
		return b.toString();
	}
}
