package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Wire Info</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li> {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getAction
 * <em>Action</em>}</li>
 * <li> {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getParam
 * <em>Param</em>}</li>
 * <li> {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getPortletEntityRef
 * <em>Portlet Entity Ref</em>}</li>
 * <li> {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getProperty
 * <em>Property</em>}</li>
 * </ul>
 */
public class WireInfoImpl extends EObjectImpl implements WireInfo{
    /**
     * The default value of the '{@link #getAction() <em>Action</em>}' attribute <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #getAction()
     * @generated
     * @ordered
     */
    protected static final String ACTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAction() <em>Action</em>}' attribute <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getAction()
     * @generated
     * @ordered
     */
    protected String action = ACTION_EDEFAULT;

    /**
     * The default value of the '{@link #getParam() <em>Param</em>}' attribute <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #getParam()
     * @generated
     * @ordered
     */
    protected static final String PARAM_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParam() <em>Param</em>}' attribute <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @see #getParam()
     * @generated
     * @ordered
     */
    protected String param = PARAM_EDEFAULT;

    /**
     * The default value of the '{@link #getPortletEntityRef() <em>Portlet Entity Ref</em>}' attribute <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPortletEntityRef()
     * @generated
     * @ordered
     */
    protected static final String PORTLET_ENTITY_REF_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPortletEntityRef() <em>Portlet Entity Ref</em>}' attribute <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getPortletEntityRef()
     * @generated
     * @ordered
     */
    protected String portletEntityRef = PORTLET_ENTITY_REF_EDEFAULT;

    /**
     * The default value of the '{@link #getProperty() <em>Property</em>}' attribute <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getProperty()
     * @generated
     * @ordered
     */
    protected static final String PROPERTY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProperty() <em>Property</em>}' attribute <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getProperty()
     * @generated
     * @ordered
     */
    protected String property = PROPERTY_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected WireInfoImpl(){
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected EClass eStaticClass(){
        return TopologyPackage.eINSTANCE.getWireInfo();
    }

    /**
     * Returns the value of the '<em><b>Action</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Action</em>' attribute.
     * @see #setAction(String)
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage#getWireInfo_Action()
     * @model
     * @generated
     */
    public String getAction(){
        return action;
    }

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getAction
     * <em>Action</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param newAction
     *            the new value of the '<em>Action</em>' attribute.
     * @see #getAction()
     * @generated
     */
    public void setAction(String newAction){
        String oldAction = action;
        action = newAction;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TopologyPackage.WIRE_INFO__ACTION, oldAction, action));
    }

    /**
     * Returns the value of the '<em><b>Param</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Param</em>' attribute.
     * @see #setParam(String)
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage#getWireInfo_Param()
     * @model
     * @generated
     */
    public String getParam(){
        return param;
    }

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getParam
     * <em>Param</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param newParam
     *            the new value of the '<em>Param</em>' attribute.
     * @see #getParam()
     * @generated
     */
    public void setParam(String newParam){
        String oldParam = param;
        param = newParam;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TopologyPackage.WIRE_INFO__PARAM, oldParam, param));
    }

    /**
     * Returns the value of the '<em><b>Portlet Entity Ref</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @return the value of the '<em>Portlet Entity Ref</em>' attribute.
     * @see #setPortletEntityRef(String)
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage#getWireInfo_PortletEntityRef()
     * @model
     * @generated
     */
    public String getPortletEntityRef(){
        return portletEntityRef;
    }

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getPortletEntityRef
     * <em>Portlet Entity Ref</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param newPortletEntityRef
     *            the new value of the '<em>Portlet Entity Ref</em>' attribute.
     * @see #getPortletEntityRef()
     * @generated
     */
    public void setPortletEntityRef(String newPortletEntityRef){
        String oldPortletEntityRef = portletEntityRef;
        portletEntityRef = newPortletEntityRef;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TopologyPackage.WIRE_INFO__PORTLET_ENTITY_REF,
                    oldPortletEntityRef, portletEntityRef));
    }

    /**
     * Returns the value of the '<em><b>Property</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Property</em>' attribute.
     * @see #setProperty(String)
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage#getWireInfo_Property()
     * @model
     * @generated
     */
    public String getProperty(){
        return property;
    }

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireInfoImpl#getProperty
     * <em>Property</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param newProperty
     *            the new value of the '<em>Property</em>' attribute.
     * @see #getProperty()
     * @generated
     */
    public void setProperty(String newProperty){
        String oldProperty = property;
        property = newProperty;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TopologyPackage.WIRE_INFO__PROPERTY, oldProperty,
                    property));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    public Object eGet(EStructuralFeature eFeature, boolean resolve){
        switch(eDerivedStructuralFeatureID(eFeature)){
        case TopologyPackage.WIRE_INFO__ACTION:
            return getAction();
        case TopologyPackage.WIRE_INFO__PARAM:
            return getParam();
        case TopologyPackage.WIRE_INFO__PORTLET_ENTITY_REF:
            return getPortletEntityRef();
        case TopologyPackage.WIRE_INFO__PROPERTY:
            return getProperty();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    public void eSet(EStructuralFeature eFeature, Object newValue){
        switch(eDerivedStructuralFeatureID(eFeature)){
        case TopologyPackage.WIRE_INFO__ACTION:
            setAction((String)newValue);
            return;
        case TopologyPackage.WIRE_INFO__PARAM:
            setParam((String)newValue);
            return;
        case TopologyPackage.WIRE_INFO__PORTLET_ENTITY_REF:
            setPortletEntityRef((String)newValue);
            return;
        case TopologyPackage.WIRE_INFO__PROPERTY:
            setProperty((String)newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void eUnset(EStructuralFeature eFeature){
        switch(eDerivedStructuralFeatureID(eFeature)){
        case TopologyPackage.WIRE_INFO__ACTION:
            setAction(ACTION_EDEFAULT);
            return;
        case TopologyPackage.WIRE_INFO__PARAM:
            setParam(PARAM_EDEFAULT);
            return;
        case TopologyPackage.WIRE_INFO__PORTLET_ENTITY_REF:
            setPortletEntityRef(PORTLET_ENTITY_REF_EDEFAULT);
            return;
        case TopologyPackage.WIRE_INFO__PROPERTY:
            setProperty(PROPERTY_EDEFAULT);
            return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public boolean eIsSet(EStructuralFeature eFeature){
        switch(eDerivedStructuralFeatureID(eFeature)){
        case TopologyPackage.WIRE_INFO__ACTION:
            return ACTION_EDEFAULT == null ? action != null : !ACTION_EDEFAULT.equals(action);
        case TopologyPackage.WIRE_INFO__PARAM:
            return PARAM_EDEFAULT == null ? param != null : !PARAM_EDEFAULT.equals(param);
        case TopologyPackage.WIRE_INFO__PORTLET_ENTITY_REF:
            return PORTLET_ENTITY_REF_EDEFAULT == null ? portletEntityRef != null : !PORTLET_ENTITY_REF_EDEFAULT
                    .equals(portletEntityRef);
        case TopologyPackage.WIRE_INFO__PROPERTY:
            return PROPERTY_EDEFAULT == null ? property != null : !PROPERTY_EDEFAULT.equals(property);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String toString(){
        if(eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (action: ");
        result.append(action);
        result.append(", param: ");
        result.append(param);
        result.append(", portletEntityRef: ");
        result.append(portletEntityRef);
        result.append(", property: ");
        result.append(property);
        result.append(')');
        return result.toString();
    }

} //WireInfoImpl
