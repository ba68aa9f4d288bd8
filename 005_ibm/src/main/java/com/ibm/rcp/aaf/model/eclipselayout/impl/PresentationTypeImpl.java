/*
 * Holds an EMF model object with an ordered list of contained part objects and a single string id,
 * and connects both to EMF's reflective API. The typed accessors hold the state. eGet, eSet,
 * eUnset and eIsSet switch on the package's feature IDs, route to those same accessors, and pass
 * any other ID up to EObjectImpl. Changing the id raises a SET notification only when adapters are
 * listening; changes to the part list are reported by the containment list itself.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.PartType;
import com.ibm.rcp.aaf.model.eclipselayout.PresentationType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Presentation Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PresentationTypeImpl#getPart <em>Part</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PresentationTypeImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 */
public class PresentationTypeImpl extends EObjectImpl implements PresentationType {

    public static final String copyright = ""; //$NON-NLS-1$ 

    /**
     * The cached value of the '{@link #getPart() <em>Part</em>}' containment reference list.
     * 
     * @see #getPart()
     */
    protected EList part = null;

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

    /**
     * Protected, so instances are created only from this package or from subclasses; both features
     * start unset.
     */
    protected PresentationTypeImpl() {
        super();
    }

    /**
     * Supplies the EClass that EObjectImpl uses to resolve the feature IDs handled in the switches
     * below.
     */
    protected EClass eStaticClass() {
        return EclipselayoutPackage.Literals.PRESENTATION_TYPE;
    }

    /**
     * Creates the list lazily on first access, so an object whose parts were never read carries no
     * list. The list accepts only PartType elements and makes this object their container under
     * the PRESENTATION_TYPE__PART ID.
     */
    public EList getPart() {
        if (part == null) {
            part = new EObjectContainmentEList(PartType.class, this, EclipselayoutPackage.PRESENTATION_TYPE__PART);
        }
        return part;
    }

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        String oldId = id;
        id = newId;
        // The old and new values are sent even when they are equal, so a listener can get a SET
        // whose before and after values match.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, EclipselayoutPackage.PRESENTATION_TYPE__ID, oldId, id));
    }

    /**
     * Called when a contained part leaves this object, for example when it is added to another
     * container. basicRemove takes it out of the list without calling back into the part, so the
     * removal does not loop.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureId, NotificationChain msgs) {
        switch (featureId) {
            case EclipselayoutPackage.PRESENTATION_TYPE__PART:
                return ((InternalEList) getPart()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureId, msgs);
    }

    /**
     * resolve and coreType play no role for these two features.
     */
    public Object eGet(int featureId, boolean resolve, boolean coreType) {
        switch (featureId) {
            case EclipselayoutPackage.PRESENTATION_TYPE__PART:
                return getPart();
            case EclipselayoutPackage.PRESENTATION_TYPE__ID:
                return getId();
        }
        return super.eGet(featureId, resolve, coreType);
    }

    /**
     * Replaces the whole part list: it is cleared and then filled from newValue. newValue must be
     * a Collection; otherwise the cast throws after the old parts have already been removed.
     */
    public void eSet(int featureId, Object newValue) {
        switch (featureId) {
            case EclipselayoutPackage.PRESENTATION_TYPE__PART:
                getPart().clear();
                getPart().addAll((Collection)newValue);
                return;
            case EclipselayoutPackage.PRESENTATION_TYPE__ID:
                setId((String)newValue);
                return;
        }
        super.eSet(featureId, newValue);
    }

    /**
     * Unsetting leaves an empty list in place instead of dropping it back to null; eIsSet still
     * reports it as unset.
     */
    public void eUnset(int featureId) {
        switch (featureId) {
            case EclipselayoutPackage.PRESENTATION_TYPE__PART:
                getPart().clear();
                return;
            case EclipselayoutPackage.PRESENTATION_TYPE__ID:
                setId(ID_EDEFAULT);
                return;
        }
        super.eUnset(featureId);
    }

    /**
     * A part list that was never created and one that is empty both count as unset. Because the id
     * default is null, any non-null id counts as set, including an empty string.
     */
    public boolean eIsSet(int featureId) {
        switch (featureId) {
            case EclipselayoutPackage.PRESENTATION_TYPE__PART:
                return part != null && !part.isEmpty();
            case EclipselayoutPackage.PRESENTATION_TYPE__ID:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        }
        return super.eIsSet(featureId);
    }

    /**
     * Proxies print only the base text. Otherwise the id is added, giving for example "... (id:
     * null)" when no id has been set.
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: "); //$NON-NLS-1$ 
        result.append(id);
        result.append(')');
        return result.toString();
    }

}
