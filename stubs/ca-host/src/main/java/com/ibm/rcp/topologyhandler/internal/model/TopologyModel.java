// Stand-in for the host client's topology model (TopologyModel): one application's topology
// document as configuration elements.
package com.ibm.rcp.topologyhandler.internal.model;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IConfigurationElement;
import org.w3c.dom.Document;

public class TopologyModel {

	private final String applicationId;

	private final DomElement root;

	public TopologyModel(String applicationId, String topologyXml) throws Exception {
		this.applicationId = applicationId;
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(topologyXml.getBytes(StandardCharsets.UTF_8)));
		root = new DomElement(doc.getDocumentElement(), null);
	}

	public String getApplicationId() {
		return applicationId;
	}

	public IConfigurationElement getRoot() {
		return root;
	}

	/** The top-level elements of the given name. */
	public IConfigurationElement[] getElement(String name) {
		return root.getChildren(name);
	}

	public IConfigurationElement getComponentTree() {
		IConfigurationElement[] e = root.getChildren("component-tree"); //$NON-NLS-1$
		return e.length == 0 ? null : e[0];
	}

	public IConfigurationElement getLayoutTree() {
		IConfigurationElement[] e = root.getChildren("layout-tree"); //$NON-NLS-1$
		return e.length == 0 ? null : e[0];
	}

	/** Adds to result every element below start (start included) whose id attribute is id. */
	public void getElementById(IConfigurationElement start, String id, List result) {
		if (start == null || id == null) {
			return;
		}
		if (id.equals(start.getAttribute("id"))) { //$NON-NLS-1$
			result.add(start);
		}
		IConfigurationElement[] children = start.getChildren();
		for (int i = 0; i < children.length; i++) {
			getElementById(children[i], id, result);
		}
	}

	/** The object id of an element: the value of its object-id child, else its id attribute. */
	public static String getObjectId(IConfigurationElement e) {
		IConfigurationElement[] oid = e.getChildren("object-id"); //$NON-NLS-1$
		if (oid.length > 0) {
			String v = oid[0].getValue();
			return v != null ? v : oid[0].getAttribute("value"); //$NON-NLS-1$
		}
		return e.getAttribute("id"); //$NON-NLS-1$
	}

	/** The values of the preference of the given name directly under an element. */
	public static String[] getPreference(IConfigurationElement e, String name) {
		List values = new ArrayList();
		IConfigurationElement[] prefs = e.getChildren("preference"); //$NON-NLS-1$
		for (int i = 0; i < prefs.length; i++) {
			if (name.equals(prefs[i].getAttribute("name"))) { //$NON-NLS-1$
				IConfigurationElement[] v = prefs[i].getChildren("value"); //$NON-NLS-1$
				for (int j = 0; j < v.length; j++) {
					String s = v[j].getAttribute("value"); //$NON-NLS-1$
					values.add(s != null ? s : v[j].getValue());
				}
			}
		}
		return (String[]) values.toArray(new String[values.size()]);
	}

	public static String[] getPreferenceNames(IConfigurationElement e) {
		List names = new ArrayList();
		IConfigurationElement[] prefs = e.getChildren("preference"); //$NON-NLS-1$
		for (int i = 0; i < prefs.length; i++) {
			names.add(prefs[i].getAttribute("name")); //$NON-NLS-1$
		}
		return (String[]) names.toArray(new String[names.size()]);
	}
}
