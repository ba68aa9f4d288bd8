// Stand-in for the host client's topology utilities (Util).
package com.ibm.rcp.topologyhandler.internal;

import com.ibm.rcp.topologyhandler.internal.model.TopologyModel;

import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

public class Util {

	/** Adds to result every element of the given name, at any depth, whose object id is objectId. */
	public static void getElementByObjectId(String objectId, IConfigurationElement[] elements, List result, String name) {
		for (int i = 0; elements != null && i < elements.length; i++) {
			if (name.equals(elements[i].getName()) && objectId.equals(TopologyModel.getObjectId(elements[i]))) {
				result.add(elements[i]);
			}
			getElementByObjectId(objectId, elements[i].getChildren(), result, name);
		}
	}

	/** Joins a preference's values with commas. */
	public static String getListAsString(String[] values) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; values != null && i < values.length; i++) {
			if (i > 0) b.append(',');
			b.append(values[i]);
		}
		return b.toString();
	}
}
