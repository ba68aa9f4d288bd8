/*
 * Holds one language-tagged description, a lang string and its text value, as an EMF object whose
 * two attributes are feature IDs 0 and 1. The typed setters store the new value and, when an
 * adapter listens, send a SET notification carrying the old and new values. The reflective eGet,
 * eSet, eUnset and eIsSet route ID 0 to lang and ID 1 to value, and pass any other ID to
 * EObjectImpl. Both attributes start as null and return to null when unset.
 */
package com.ibm.rcp.aaf.model.paletteconfig.impl;

import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;


import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>NldescriptionType</b></em>'.
 */
public class NldescriptionTypeImpl extends EObjectImpl implements NldescriptionType {

	protected NldescriptionTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PaletteconfigPackage.Literals.NLDESCRIPTION_TYPE;
	}

	protected static final String LANG_EDEFAULT = null;

	protected String lang = LANG_EDEFAULT;

	public String getLang() {
		return lang;
	}

	public void setLang(String newLang) {
		// The previous value is kept for the notification; e.g. lang going from null to "de"
		// reports SET with old null and new "de".
		String oldLang = lang;
		lang = newLang;
		// The notification is built only when eNotificationRequired is true, so objects with no
		// adapters skip that work; the value is stored either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLang, lang));
	}

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLang();
			case 1:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLang((String) newValue);
				return;
			case 1:
				setValue((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setLang(LANG_EDEFAULT);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default, lang counts as set whenever it is non-null, so an empty
				// string is reported as set.
				return LANG_EDEFAULT == null ? lang != null : !LANG_EDEFAULT.equals(lang);
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy's attributes are not loaded, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		// Appends both attributes to the base form; e.g. lang "en" and value "Text" end in "
		// (lang: en, value: Text)", and a null prints as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lang: "); //$NON-NLS-1$
		result.append(lang);
		result.append(", value: "); //$NON-NLS-1$
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //NldescriptionTypeImpl
