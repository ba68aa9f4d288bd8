/*
 * Implements the Text model object. It holds a containment list of NlsString children, a key and a
 * resource base name, in addition to the four value features inherited from AbstractValueImpl. The
 * typed accessors own the fields. The reflective eGet, eSet, eUnset and eIsSet methods dispatch
 * feature IDs 0 to 6 to those same accessors and fields, so both paths raise the same
 * notifications. The child list is built lazily, and the framework uses eInverseRemove to detach a
 * child from it.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Text</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.TextImpl#getNlsString <em>Nls String</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.TextImpl#getKey <em>Key</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.TextImpl#getResourceBaseName <em>Resource Base Name</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 0 parameterId, 1 parameterRef, 2 readOnly, 3 required,
 * 4 nlsString, 5 key, 6 resourceBaseName.
 */
public class TextImpl extends AbstractValueImpl implements Text {
	/**
	 * The cached value of the '{@link #getNlsString() <em>Nls String</em>}' containment reference list.
	 * @see #getNlsString()
	 */
	protected EList nlsString = null;

	/**
	 * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
	 * @see #getKey()
	 */
	protected static final String KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
	 * @see #getKey()
	 */
	protected String key = KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getResourceBaseName() <em>Resource Base Name</em>}' attribute.
	 * @see #getResourceBaseName()
	 */
	protected static final String RESOURCE_BASE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResourceBaseName() <em>Resource Base Name</em>}' attribute.
	 * @see #getResourceBaseName()
	 */
	protected String resourceBaseName = RESOURCE_BASE_NAME_EDEFAULT;

	protected TextImpl() {
		super();
	}

	/**
	 * The returned class fixes the feature numbering that every switch below assumes: IDs 0 to 3
	 * are inherited, and 4, 5 and 6 are nlsString, key and resourceBaseName.
	 */
	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getText();
	}

	public EList getNlsString() {
		// The list is created on first request, so eIsSet reads the field directly and treats null
		// as empty instead of allocating a list just to ask.
		if (nlsString == null) {
			// Feature ID 4 makes this a containment list: each added NlsString gets this object as
			// its container, and changes are reported on feature 4.
			nlsString = new EObjectContainmentEList(NlsString.class, this, 4);
		}
		return nlsString;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String newKey) {
		// The old value is kept before assignment so the SET notification can carry both values;
		// when nothing listens, no notification object is built.
		String oldKey = key;
		key = newKey;
		// There is no equality check, so calling setKey with "a" twice sends two notifications,
		// and the second has old and new value both "a".
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldKey, key));
	}

	public String getResourceBaseName() {
		return resourceBaseName;
	}

	public void setResourceBaseName(String newResourceBaseName) {
		String oldResourceBaseName = resourceBaseName;
		resourceBaseName = newResourceBaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldResourceBaseName, resourceBaseName));
	}

	/**
	 * A non-negative featureID names a feature of this object; a negative one stands for the link
	 * to this object's own container, which is cleared instead.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 4:
					// The child is taken out of the list without a call back into it, and the
					// resulting notification is added to msgs for the caller to dispatch.
					return ((InternalEList) getNlsString()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getParameterId();
			case 1:
				return getParameterRef();
			case 2:
				return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getNlsString();
			case 5:
				return getKey();
			case 6:
				return getResourceBaseName();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId((String)newValue);
				return;
			case 1:
				setParameterRef((String)newValue);
				return;
			case 2:
				setReadOnly((Boolean)newValue);
				return;
			case 3:
				setRequired((Boolean)newValue);
				return;
			case 4:
				// Replacing the contents clears first, which detaches every current child, then
				// adds each element of newValue, which must be a Collection of NlsString objects.
				getNlsString().clear();
				getNlsString().addAll((Collection)newValue);
				return;
			case 5:
				setKey((String)newValue);
				return;
			case 6:
				setResourceBaseName((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParameterId(PARAMETER_ID_EDEFAULT);
				return;
			case 1:
				setParameterRef(PARAMETER_REF_EDEFAULT);
				return;
			case 2:
				unsetReadOnly();
				return;
			case 3:
				unsetRequired();
				return;
			case 4:
				getNlsString().clear();
				return;
			case 5:
				setKey(KEY_EDEFAULT);
				return;
			case 6:
				setResourceBaseName(RESOURCE_BASE_NAME_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return PARAMETER_ID_EDEFAULT == null ? parameterId != null : !PARAMETER_ID_EDEFAULT.equals(parameterId);
			case 1:
				return PARAMETER_REF_EDEFAULT == null ? parameterRef != null : !PARAMETER_REF_EDEFAULT.equals(parameterRef);
			case 2:
				return isSetReadOnly();
			case 3:
				return isSetRequired();
			case 4:
				// An empty list counts as unset, so eSet with an empty collection leaves feature 4
				// reporting false.
				return nlsString != null && !nlsString.isEmpty();
			case 5:
				// With a null default this reduces to key != null, so an empty string key still
				// counts as set.
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case 6:
				return RESOURCE_BASE_NAME_EDEFAULT == null ? resourceBaseName != null : !RESOURCE_BASE_NAME_EDEFAULT.equals(resourceBaseName);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the inherited text; otherwise the attributes are appended, for
		// example " (key: title, resourceBaseName: null)" when only the key is set.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(", resourceBaseName: ");
		result.append(resourceBaseName);
		result.append(')');
		return result.toString();
	}

} //TextImpl
