package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Text paired with a language tag. Lang defaults to "en", and whether it was set is tracked apart
 * from its value.
 */
public class NlsStringImpl extends EObjectImpl implements NlsString {
	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLang() <em>Lang</em>}' attribute.
	 * @see #getLang()
	 */
	protected static final String LANG_EDEFAULT = "en";

	/**
	 * The cached value of the '{@link #getLang() <em>Lang</em>}' attribute.
	 * @see #getLang()
	 */
	protected String lang = LANG_EDEFAULT;

	/**
	 * This is true if the Lang attribute has been set.
	 */
	protected boolean langESet = false;

	protected NlsStringImpl() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getNlsString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString#getValue()
	 */
	public String getValue() {
		return value;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString#setValue(java.lang.String)
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value));
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString#getLang()
	 */
	public String getLang() {
		return lang;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString#setLang(java.lang.String)
	 */
	public void setLang(String newLang) {
		String oldLang = lang;
		lang = newLang;
		boolean oldLangESet = langESet;
		// Marks Lang as set even when newLang equals "en" or is null. setLang("en") therefore
		// makes isSetLang() true while getLang() looks unchanged.
		langESet = true;
		// The last argument tells listeners whether Lang was unset before this call. It is true
		// only on the first set after construction or after unsetLang.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLang, lang, !oldLangESet));
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString#unsetLang()
	 */
	public void unsetLang() {
		String oldLang = lang;
		boolean oldLangESet = langESet;
		// Restores "en", not null, so getLang() returns null only after an explicit setLang(null).
		lang = LANG_EDEFAULT;
		langESet = false;
		// The notification carries the previous set state, so listeners can tell a real unset from
		// a repeated one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldLang, LANG_EDEFAULT, oldLangESet));
	}

	/* (non-Javadoc)
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString#isSetLang()
	 */
	public boolean isSetLang() {
		return langESet;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(org.eclipse.emf.ecore.EStructuralFeature, boolean)
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getValue();
			case 1:
				return getLang();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setValue((String)newValue);
				return;
			case 1:
				setLang((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Value has no unset method. Unsetting writes the null default and sends a SET
				// notification, not an UNSET.
				setValue(VALUE_EDEFAULT);
				return;
			case 1:
				unsetLang();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eIsSet(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Value has no set flag. Its default is null, so it counts as set whenever it is
				// non-null, including the empty string.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 1:
				// Lang's set state comes from the flag, not from comparing with "en", because an
				// explicit "en" still counts as set.
				return isSetLang();
		}
		return eDynamicIsSet(eFeature);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#toString()
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", lang: ");
		// Prints "<unset>" instead of "en" when only the default applies.
		if (langESet) result.append(lang); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //NlsStringImpl
