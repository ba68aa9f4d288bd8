// Stand-in for the host client's composite container landmarks (ContainerUtil): the landmarks of a container view, kept as XML in the
// component preference com.ibm.rcp.composite.container.landmarks, with what the container offers.
package com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor;

import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;
import com.ibm.rcp.ca.utils.componentconfig.WiredProperty;
import com.ibm.rcp.composite.container.core.AppContainer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

public class ContainerUtil {

	public static final String LANDMARKS = "com.ibm.rcp.composite.container.landmarks"; //$NON-NLS-1$

	public static final String LANDMARK_ID = "com.ibm.rcp.composite.container.landmarkId"; //$NON-NLS-1$

	private final Object view;

	private final String pageId;

	private IPropertyManager manager;

	public ContainerUtil(Object view, String pageId) {
		this.view = view;
		this.pageId = pageId;
	}

	public void setPropertyManager(IPropertyManager manager) {
		this.manager = manager;
	}

	public IPropertyManager getPropertyManager() {
		return manager;
	}

	public AppContainer getAppContainer() {
		return new AppContainer(pageId);
	}

	private Map listPref(String name) {
		Map result = new LinkedHashMap();
		String v = manager == null ? null : manager.getProperty(name);
		if (v != null) {
			String[] entries = v.split(";"); //$NON-NLS-1$
			for (int i = 0; i < entries.length; i++) {
				if (entries[i].length() > 0) {
					String[] kv = entries[i].split("=", 2); //$NON-NLS-1$
					result.put(kv[0], kv.length > 1 ? kv[1] : kv[0]);
				}
			}
		}
		return result;
	}

	public Map getAvailableLandmarkIdentifiers() {
		return listPref("com.ibm.rcp.composite.container.landmarkIds"); //$NON-NLS-1$
	}

	public Map getAvailableEvents() {
		return listPref("com.ibm.rcp.composite.container.events"); //$NON-NLS-1$
	}

	public Map getSuggestedActions() {
		return listPref("com.ibm.rcp.composite.container.actions"); //$NON-NLS-1$
	}

	public List getSuggestedLandmarks(String landmarkId) {
		return new ArrayList(listPref("com.ibm.rcp.composite.container.landmarks." + landmarkId).keySet()); //$NON-NLS-1$
	}

	public List getSuggestedFields(String landmarkId, String landmark) {
		return new ArrayList(listPref("com.ibm.rcp.composite.container.fields." + landmarkId).keySet()); //$NON-NLS-1$
	}

	public List getAvailableProperties() {
		List result = new ArrayList();
		String v = manager == null ? null : manager.getProperty("com.ibm.rcp.WiredProperties"); //$NON-NLS-1$
		if (v != null && v.trim().length() > 0) {
			String[] props = v.split(";"); //$NON-NLS-1$
			for (int i = 0; i < props.length; i++) {
				result.add(WiredProperty.fromPrefString(props[i]));
			}
		}
		return result;
	}

	/** The stored landmarks; their landmark id is appended to id. */
	public Landmark[] getLandmarks(StringBuffer id) throws WorkbenchException {
		String stored = manager == null ? null : manager.getProperty(LANDMARK_ID);
		if (stored != null && id != null) {
			id.append(stored);
		}
		String xml = manager == null ? null : manager.getProperty(LANDMARKS);
		return xml == null || xml.length() == 0 ? new Landmark[0] : read(XMLMemento.createReadRoot(new StringReader(xml)));
	}

	public void setLandmarks(Landmark[] landmarks, String id) {
		manager.setProperty(LANDMARK_ID, id == null ? "" : id); //$NON-NLS-1$
		manager.setProperty(LANDMARKS, write(landmarks, id));
	}

	public String exportLandmarks() {
		StringBuffer id = new StringBuffer();
		Landmark[] landmarks;
		try {
			landmarks = getLandmarks(id);
		} catch (WorkbenchException e) {
			landmarks = new Landmark[0];
		}
		return write(landmarks, id.toString());
	}

	public void importLandmarks(String fileName) throws IOException, WorkbenchException {
		String xml = new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
		XMLMemento root = XMLMemento.createReadRoot(new StringReader(xml));
		setLandmarks(read(root), root.getString("id")); //$NON-NLS-1$
	}

	private static Landmark[] read(IMemento root) {
		IMemento[] lms = root.getChildren("landmark"); //$NON-NLS-1$
		Landmark[] result = new Landmark[lms.length];
		for (int i = 0; i < lms.length; i++) {
			result[i] = new Landmark();
			result[i].setExpression(lms[i].getString("expression")); //$NON-NLS-1$
			IMemento[] evs = lms[i].getChildren("event"); //$NON-NLS-1$
			Event[] events = new Event[evs.length];
			for (int j = 0; j < evs.length; j++) {
				events[j] = new Event();
				events[j].setId(evs[j].getString("id")); //$NON-NLS-1$
				IMemento[] ops = evs[j].getChildren("operation"); //$NON-NLS-1$
				Operation[] operations = new Operation[ops.length];
				for (int k = 0; k < ops.length; k++) {
					operations[k] = new Operation();
					operations[k].setType(ops[k].getString("type")); //$NON-NLS-1$
					operations[k].setField(ops[k].getString("field")); //$NON-NLS-1$
					operations[k].setProperty(ops[k].getString("property")); //$NON-NLS-1$
					IMemento[] data = ops[k].getChildren("data"); //$NON-NLS-1$
					for (int d = 0; d < data.length; d++) {
						operations[k].getDataField().put(data[d].getString("key"), data[d].getString("value")); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				events[j].setOperations(operations);
			}
			result[i].setEvents(events);
		}
		return result;
	}

	private static String write(Landmark[] landmarks, String id) {
		XMLMemento root = XMLMemento.createWriteRoot("landmarks"); //$NON-NLS-1$
		root.putString("id", id); //$NON-NLS-1$
		for (int i = 0; landmarks != null && i < landmarks.length; i++) {
			IMemento lm = root.createChild("landmark"); //$NON-NLS-1$
			lm.putString("expression", landmarks[i].getExpression()); //$NON-NLS-1$
			Event[] events = landmarks[i].getEvents();
			for (int j = 0; events != null && j < events.length; j++) {
				IMemento ev = lm.createChild("event"); //$NON-NLS-1$
				ev.putString("id", events[j].getId()); //$NON-NLS-1$
				Operation[] ops = events[j].getOperations();
				for (int k = 0; ops != null && k < ops.length; k++) {
					IMemento op = ev.createChild("operation"); //$NON-NLS-1$
					op.putString("type", ops[k].getType()); //$NON-NLS-1$
					op.putString("field", ops[k].getField()); //$NON-NLS-1$
					op.putString("property", ops[k].getProperty()); //$NON-NLS-1$
					for (Iterator it = ops[k].getDataField().entrySet().iterator(); it.hasNext();) {
						Map.Entry e = (Map.Entry) it.next();
						IMemento data = op.createChild("data"); //$NON-NLS-1$
						data.putString("key", String.valueOf(e.getKey())); //$NON-NLS-1$
						data.putString("value", String.valueOf(e.getValue())); //$NON-NLS-1$
					}
				}
			}
		}
		StringWriter w = new StringWriter();
		try {
			root.save(w);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return w.toString();
	}
}
