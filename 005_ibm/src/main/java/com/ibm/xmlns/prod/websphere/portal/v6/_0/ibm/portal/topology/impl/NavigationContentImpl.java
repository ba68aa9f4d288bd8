package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Navigation Content</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.NavigationContentImpl#getComponentDefinitionRef <em>Component Definition Ref</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.NavigationContentImpl#getWindowRef <em>Window Ref</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.NavigationContentImpl#getWindowRefOid <em>Window Ref Oid</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NavigationContentImpl extends EObjectImpl implements NavigationContent {
	/**
	 * The default value of the '{@link #getComponentDefinitionRef() <em>Component Definition Ref</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentDefinitionRef()
	 * @generated
	 * @ordered
	 */
	protected static final String COMPONENT_DEFINITION_REF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComponentDefinitionRef() <em>Component Definition Ref</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentDefinitionRef()
	 * @generated
	 * @ordered
	 */
	protected String componentDefinitionRef = COMPONENT_DEFINITION_REF_EDEFAULT;

	/**
	 * The default value of the '{@link #getWindowRef() <em>Window Ref</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowRef()
	 * @generated
	 * @ordered
	 */
	protected static final String WINDOW_REF_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWindowRef() <em>Window Ref</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowRef()
	 * @generated
	 * @ordered
	 */
	protected String windowRef = WINDOW_REF_EDEFAULT;

	/**
	 * The default value of the '{@link #getWindowRefOid() <em>Window Ref Oid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowRefOid()
	 * @generated
	 * @ordered
	 */
	protected static final String WINDOW_REF_OID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWindowRefOid() <em>Window Ref Oid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWindowRefOid()
	 * @generated
	 * @ordered
	 */
	protected String windowRefOid = WINDOW_REF_OID_EDEFAULT;

	protected NavigationContentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TopologyPackage.eINSTANCE.getNavigationContent();
	}

	public String getComponentDefinitionRef() {
		return componentDefinitionRef;
	}

	public void setComponentDefinitionRef(String newComponentDefinitionRef) {
		String oldComponentDefinitionRef = componentDefinitionRef;
		componentDefinitionRef = newComponentDefinitionRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldComponentDefinitionRef, componentDefinitionRef));
	}

	public String getWindowRef() {
		return windowRef;
	}

	public void setWindowRef(String newWindowRef) {
		String oldWindowRef = windowRef;
		windowRef = newWindowRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldWindowRef, windowRef));
	}

	public String getWindowRefOid() {
		return windowRefOid;
	}

	public void setWindowRefOid(String newWindowRefOid) {
		String oldWindowRefOid = windowRefOid;
		windowRefOid = newWindowRefOid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWindowRefOid, windowRefOid));
	}

	@Override
	public Object eGet(EStructuralFeature feature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(feature)) {
			case 0:
				return getComponentDefinitionRef();
			case 1:
				return getWindowRef();
			case 2:
				return getWindowRefOid();
		}
		return eDynamicGet(feature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature feature, Object newValue) {
		switch (eDerivedStructuralFeatureID(feature)) {
			case 0:
				setComponentDefinitionRef((String)newValue);
				return;
			case 1:
				setWindowRef((String)newValue);
				return;
			case 2:
				setWindowRefOid((String)newValue);
				return;
		}
		eDynamicSet(feature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature feature) {
		switch (eDerivedStructuralFeatureID(feature)) {
			case 0:
				setComponentDefinitionRef(COMPONENT_DEFINITION_REF_EDEFAULT);
				return;
			case 1:
				setWindowRef(WINDOW_REF_EDEFAULT);
				return;
			case 2:
				setWindowRefOid(WINDOW_REF_OID_EDEFAULT);
				return;
		}
		eDynamicUnset(feature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature feature) {
		switch (eDerivedStructuralFeatureID(feature)) {
			case 0:
				return COMPONENT_DEFINITION_REF_EDEFAULT == null ? componentDefinitionRef != null : !COMPONENT_DEFINITION_REF_EDEFAULT.equals(componentDefinitionRef);
			case 1:
				return WINDOW_REF_EDEFAULT == null ? windowRef != null : !WINDOW_REF_EDEFAULT.equals(windowRef);
			case 2:
				return WINDOW_REF_OID_EDEFAULT == null ? windowRefOid != null : !WINDOW_REF_OID_EDEFAULT.equals(windowRefOid);
		}
		return eDynamicIsSet(feature);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (componentDefinitionRef: ");
		result.append(componentDefinitionRef);
		result.append(", windowRef: ");
		result.append(windowRef);
		result.append(", windowRefOid: ");
		result.append(windowRefOid);
		result.append(')');
		return result.toString();
	}

} //NavigationContentImpl
