/*
 * Keeps a lazily loaded map from configuration id to a list of RollbackData, serialized whole to
 * rollback.ser in the bundle data area. writeData appends one step and saves, removeData drops a
 * configuration and saves, and the getData methods return copies. The public methods that touch
 * the map are synchronized on the class. Without a bundle context there is no store file, so the
 * data lives only in memory.
 */
package com.ibm.lwi.deployment.services;

import com.ibm.lwi.deployment.LWIDeploymentActivator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The rollback store: deployment steps grouped by configuration id, in the order they were done.
 * Actions: 0 install, 1 uninstall, 2 enable, 3 disable. The store is kept in the deployment
 * bundle's data area, so it outlives a restart.
 */
public class Rollback {
	public static final int INSTALL = 0;
	public static final int UNINSTALL = 1;
	public static final int ENABLE = 2;
	public static final int DISABLE = 3;
	static final String DEFAULT_CONFIG_ID = "Config_update_";
	private static final String[] ACTIONS = { "install", "uninstall", "enable", "disable" };
	private static Logger logger = Logger.getLogger("com.ibm.lwi.deployment");
	/**
	 * Loaded on first use by load and kept for the rest of the run.
	 */
	private static Hashtable<String, LinkedList<RollbackData>> data = null;

	public static synchronized void writeData(String featureId, String version, int action, String configId) {
		if (configId == null) {
			// Steps written without an id all go under this default id.
			configId = DEFAULT_CONFIG_ID;
		}
		Hashtable<String, LinkedList<RollbackData>> ht = load();
		LinkedList<RollbackData> list = ht.get(configId);
		if (list == null) {
			list = new LinkedList<RollbackData>();
			ht.put(configId, list);
		}
		list.add(new RollbackData(featureId, version, action));
		// The whole map is rewritten on every step, not just the new entry.
		save();
	}

	/** All configurations, or null when none is stored. */
	public static synchronized Hashtable getData() {
		Hashtable<String, LinkedList<RollbackData>> ht = load();
		// Empty returns null. Otherwise the new map holds the same list objects, so only adding or
		// removing keys is kept apart from the store.
		return ht.isEmpty() ? null : new Hashtable<String, LinkedList<RollbackData>>(ht);
	}

	/** The steps of one configuration, or null when it is not stored. */
	public static synchronized LinkedList getData(String configId) {
		LinkedList<RollbackData> list = configId == null ? null : load().get(configId);
		// A copy, so changing the returned list does not change the stored steps.
		return list == null ? null : new LinkedList<RollbackData>(list);
	}

	public static synchronized void removeData(String configId) {
		// Saves only when something was actually removed.
		if (configId != null && load().remove(configId) != null) {
			save();
		}
	}

	public static String getActionString(int action) {
		// Out-of-range codes are named rather than rejected; for example, 5 gives "unknown(5)".
		return (action >= 0 && action < ACTIONS.length) ? ACTIONS[action] : "unknown(" + action + ")";
	}

	private static File getStoreFile() {
		// Null while the activator has no context, that is, before start or after stop.
		return LWIDeploymentActivator.getBundleContext() == null ? null
				: LWIDeploymentActivator.getBundleContext().getDataFile("rollback.ser");
	}

	@SuppressWarnings("unchecked")
	private static Hashtable<String, LinkedList<RollbackData>> load() {
		if (data == null) {
			// Set before the read, so a missing or unreadable file leaves an empty map, and load
			// does not try again.
			data = new Hashtable<String, LinkedList<RollbackData>>();
			File f = getStoreFile();
			if (f != null && f.exists()) {
				try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
					// The read is cast without a check, which is why the warning is suppressed on
					// this method.
					data = (Hashtable<String, LinkedList<RollbackData>>) in.readObject();
				} catch (Exception e) {
					logger.log(Level.SEVERE, "Cannot read rollback data " + f, e);
				}
			}
		}
		return data;
	}

	private static void save() {
		File f = getStoreFile();
		if (f == null) {
			return;
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
			// Writes the cached map, so save depends on load having run first, as every caller
			// ensures.
			out.writeObject(data);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Cannot write rollback data " + f, e);
		}
	}
}
