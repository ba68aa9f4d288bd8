/*
 * Holds one palette component as an EMF object: three single contained children (localized names
 * 0, descriptions 1, configuration data 2), three string attributes (appId 3, id 4, serverType 5)
 * and a plain counter kept outside the model. Each child has a basicSet method that only swaps the
 * field and queues a notification, and a public set method that first detaches the old child and
 * attaches the new one through eInverseRemove and eInverseAdd, then dispatches all queued
 * notifications together. The reflective methods map feature numbers 0 to 5 onto these getters and
 * setters, so the numbers must match everywhere they appear.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.ComponentType;
import com.ibm.rcp.aaf.model.paletteconfig.ConfigdataType;
import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionsType;
import com.ibm.rcp.aaf.model.paletteconfig.NlnamesType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;


import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ComponentType</b></em>'.
 */
public class ComponentTypeImpl extends EObjectImpl implements ComponentType {

	protected ComponentTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.COMPONENT_TYPE;
	}

	protected NlnamesType nlnames = null;

	public NlnamesType getNlnames() {
		return nlnames;
	}

	/**
	 * Swaps the field and records a SET notification but does no container bookkeeping, so it is
	 * the variant used while an inverse operation is already running. When msgs is null the new
	 * notification becomes the chain, otherwise it is appended; the chain comes back undispatched.
	 */
	public NotificationChain basicSetNlnames(NlnamesType newNlnames, NotificationChain msgs) {
		NlnamesType oldNlnames = nlnames;
		nlnames = newNlnames;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldNlnames, newNlnames);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the old child is detached, the new one attached, the field set, and only then
	 * is the chain dispatched, so listeners see a consistent state. Setting the same object again
	 * skips all of that and just sends a SET notification whose old and new values are equal.
	 */
	public void setNlnames(NlnamesType newNlnames) {
		if (newNlnames != nlnames) {
			NotificationChain msgs = null;
			if (nlnames != null)
				msgs = ((InternalEObject) nlnames).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newNlnames != null)
				msgs = ((InternalEObject) newNlnames).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetNlnames(newNlnames, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newNlnames, newNlnames));
	}

	protected NldescriptionsType nldescriptions = null;

	public NldescriptionsType getNldescriptions() {
		return nldescriptions;
	}

	/**
	 * Same pattern as basicSetNlnames, for feature 1.
	 */
	public NotificationChain basicSetNldescriptions(NldescriptionsType newNldescriptions, NotificationChain msgs) {
		NldescriptionsType oldNldescriptions = nldescriptions;
		nldescriptions = newNldescriptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldNldescriptions, newNldescriptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, set and dispatch sequence as setNlnames, for feature 1.
	 */
	public void setNldescriptions(NldescriptionsType newNldescriptions) {
		if (newNldescriptions != nldescriptions) {
			NotificationChain msgs = null;
			if (nldescriptions != null)
				msgs = ((InternalEObject) nldescriptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newNldescriptions != null)
				msgs = ((InternalEObject) newNldescriptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetNldescriptions(newNldescriptions, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newNldescriptions, newNldescriptions));
	}

	protected ConfigdataType configdata = null;

	public ConfigdataType getConfigdata() {
		return configdata;
	}

	public NotificationChain basicSetConfigdata(ConfigdataType newConfigdata, NotificationChain msgs) {
		ConfigdataType oldConfigdata = configdata;
		configdata = newConfigdata;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldConfigdata, newConfigdata);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same sequence again for feature 2, the configuration data child.
	 */
	public void setConfigdata(ConfigdataType newConfigdata) {
		if (newConfigdata != configdata) {
			NotificationChain msgs = null;
			if (configdata != null)
				msgs = ((InternalEObject) configdata).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newConfigdata != null)
				msgs = ((InternalEObject) newConfigdata).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetConfigdata(newConfigdata, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newConfigdata, newConfigdata));
	}

	protected static final String APP_ID_EDEFAULT = null;

	protected String appId = APP_ID_EDEFAULT;

	public String getAppId() {
		return appId;
	}

	/**
	 * A plain attribute setter with no containment work; it notifies even when nothing changes,
	 * e.g. setting abc over abc sends a SET from abc to abc.
	 */
	public void setAppId(String newAppId) {
		String oldAppId = appId;
		appId = newAppId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAppId, appId));
	}

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldId, id));
	}

	protected static final String SERVER_TYPE_EDEFAULT = null;

	protected String serverType = SERVER_TYPE_EDEFAULT;

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String newServerType) {
		String oldServerType = serverType;
		serverType = newServerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldServerType, serverType));
	}

	/**
	 * How many categories hold this component; not part of the model, so it is neither saved nor
	 * notified.
	 */
	protected int counter = 0;

	/**
	 * None of eGet, eSet, eUnset or eIsSet touches the counter, so reflective copying or resetting
	 * leaves it as it was.
	 */
	public void setCounter(int i) {
		counter = i;
	}

	public int getCounter() {
		return counter;
	}

	/**
	 * No bounds are checked, so each incCounter needs a matching decCounter for the count to stay
	 * right; e.g. from 1, incCounter then decCounter gives 1 again.
	 */
	public void incCounter() {
		counter++;
	}

	public void decCounter() {
		counter--;
	}

	/**
	 * Called by EMF when a contained child leaves this component; each case nulls the field
	 * through basicSet only, because the child has already dropped its side of the link.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetNlnames(null, msgs);
			case 1:
				return basicSetNldescriptions(null, msgs);
			case 2:
				return basicSetConfigdata(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getNlnames();
			case 1:
				return getNldescriptions();
			case 2:
				return getConfigdata();
			case 3:
				return getAppId();
			case 4:
				return getId();
			case 5:
				return getServerType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setNlnames((NlnamesType) newValue);
				return;
			case 1:
				setNldescriptions((NldescriptionsType) newValue);
				return;
			case 2:
				setConfigdata((ConfigdataType) newValue);
				return;
			case 3:
				setAppId((String) newValue);
				return;
			case 4:
				setId((String) newValue);
				return;
			case 5:
				setServerType((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting a child goes through the full setter, so the old child is detached and
				// a notification is sent.
				setNlnames((NlnamesType) null);
				return;
			case 1:
				setNldescriptions((NldescriptionsType) null);
				return;
			case 2:
				setConfigdata((ConfigdataType) null);
				return;
			case 3:
				setAppId(APP_ID_EDEFAULT);
				return;
			case 4:
				setId(ID_EDEFAULT);
				return;
			case 5:
				setServerType(SERVER_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A child counts as set when non-null; each string has a null default, so its check is the
	 * same non-null test.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return nlnames != null;
			case 1:
				return nldescriptions != null;
			case 2:
				return configdata != null;
			case 3:
				return APP_ID_EDEFAULT == null ? appId != null : !APP_ID_EDEFAULT.equals(appId);
			case 4:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 5:
				return SERVER_TYPE_EDEFAULT == null ? serverType != null : !SERVER_TYPE_EDEFAULT.equals(serverType);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the base form; otherwise the three strings follow, a null one printing as
	 * null, e.g. (appId: null, id: c1, serverType: null).
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (appId: "); //$NON-NLS-1$
		result.append(appId);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", serverType: "); //$NON-NLS-1$
		result.append(serverType);
		result.append(')');
		return result.toString();
	}

} //ComponentTypeImpl
