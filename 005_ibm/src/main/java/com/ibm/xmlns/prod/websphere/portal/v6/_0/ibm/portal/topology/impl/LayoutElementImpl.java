/*
 * Holds one layout element in EMF: contained title and description Text values, a contained list
 * of Preference objects, one contained AbstractContainer and a string id, numbered as features 0
 * to 4. The single references use a detach-old, attach-new, basicSet sequence that gathers
 * notifications into one chain. The preference list keeps its own entries' container links. The
 * reflective switches and the notification feature numbers rely on this numbering, which differs
 * from IbmPortalTopologyImpl's even where the names match.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * An implementation of the model object '<em><b>Layout Element</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.LayoutElementImpl#getTitle
 * <em>Title</em>}</li>
 * <li>
 * {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.LayoutElementImpl#getDescription
 * <em>Description</em>}</li>
 * <li>
 * {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.LayoutElementImpl#getPreference
 * <em>Preference</em>}</li>
 * <li>
 * {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.LayoutElementImpl#getContainer
 * <em>Container</em>}</li>
 * <li>
 * {@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.LayoutElementImpl#getId
 * <em>Id</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class LayoutElementImpl extends EObjectImpl implements LayoutElement {
    /**
     * The cached value of the '{@link #getTitle() <em>Title</em>}' containment reference.
     * 
     * @see #getTitle()
     */
    protected Text title = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' containment
     * reference.
     * 
     * @see #getDescription()
     */
    protected Text description = null;

    /**
     * The cached value of the '{@link #getPreference() <em>Preference</em>}' containment reference
     * list.
     * 
     * @see #getPreference()
     */
    protected EList preference = null;

    /**
     * The cached value of the '{@link #getContainer() <em>Container</em>}' containment reference.
     * 
     * @see #getContainer()
     */
    protected AbstractContainer container = null;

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
     * Protected, so only subclasses and classes in this package can construct it; all features
     * start null or unset.
     */
    protected LayoutElementImpl() {
        super();
    }

    /**
     * Supplies the EClass against which feature IDs in the reflective switches are resolved.
     */
    protected EClass eStaticClass() {
        return TopologyPackage.eINSTANCE.getLayoutElement();
    }

    public Text getTitle() {
        return title;
    }

    /**
     * Sets the field only, leaving the child's container link to the caller. It adds a SET for
     * feature 0 to msgs, or starts the chain with it, when listeners need notifying.
     */
    public NotificationChain basicSetTitle(Text newTitle, NotificationChain msgs) {
        Text oldTitle = title;
        title = newTitle;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    0, oldTitle, newTitle);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Clears the old title's container and attaches the new one, using code -1 (feature 0), before
     * storing it. One dispatch sends every queued notification. Setting the same object only sends
     * a SET with equal old and new values.
     */
    public void setTitle(Text newTitle) {
        if (newTitle != title) {
            NotificationChain msgs = null;
            if (title != null)
                msgs = ((InternalEObject) title).eInverseRemove(this, -1, null, msgs);
            if (newTitle != null)
                msgs = ((InternalEObject) newTitle).eInverseAdd(this, -1, null, msgs);
            msgs = basicSetTitle(newTitle, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    0, newTitle, newTitle));
    }

    public Text getDescription() {
        return description;
    }

    public NotificationChain basicSetDescription(Text newDescription, NotificationChain msgs) {
        Text oldDescription = description;
        description = newDescription;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    1, oldDescription, newDescription);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same sequence as setTitle for feature 1, with container code -2.
     */
    public void setDescription(Text newDescription) {
        if (newDescription != description) {
            NotificationChain msgs = null;
            if (description != null)
                msgs = ((InternalEObject) description).eInverseRemove(this, -2, null, msgs);
            if (newDescription != null)
                msgs = ((InternalEObject) newDescription).eInverseAdd(this, -2, null, msgs);
            msgs = basicSetDescription(newDescription, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    1, newDescription, newDescription));
    }

    /**
     * Created on first access. The list is owned by this object as feature 2, so each Preference
     * added becomes contained here.
     */
    public EList getPreference() {
        if (preference == null) {
            preference = new EObjectContainmentEList(Preference.class, this,
                    2);
        }
        return preference;
    }

    public AbstractContainer getContainer() {
        return container;
    }

    /**
     * Sets this element's own child feature named container, the AbstractContainer it holds. It is
     * not eBasicSetContainer, which changes the object holding this element.
     */
    public NotificationChain basicSetContainer(AbstractContainer newContainer,
            NotificationChain msgs) {
        AbstractContainer oldContainer = container;
        container = newContainer;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    3, oldContainer, newContainer);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Container code -4 is -1 minus feature 3. A held AbstractContainer is detached before the new
     * one is attached, so it never stays linked to two owners.
     */
    public void setContainer(AbstractContainer newContainer) {
        if (newContainer != container) {
            NotificationChain msgs = null;
            if (container != null)
                msgs = ((InternalEObject) container).eInverseRemove(this, -4, null, msgs);
            if (newContainer != null)
                msgs = ((InternalEObject) newContainer).eInverseAdd(this, -4, null, msgs);
            msgs = basicSetContainer(newContainer, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3, newContainer, newContainer));
    }

    public String getId() {
        return id;
    }

    /**
     * Sends a SET for feature 4 even when the id is unchanged.
     */
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldId, id));
    }

    /**
     * A non-negative featureID means a child held in feature 0 to 3 is leaving, so its field is
     * cleared or its list entry removed without calling back. A negative ID means this element is
     * leaving its own container. Feature 4 is a string and falls to the dynamic default.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case 0:
                return basicSetTitle(null, msgs);
            case 1:
                return basicSetDescription(null, msgs);
            case 2:
                return ((InternalEList) getPreference()).basicRemove(otherEnd, msgs);
            case 3:
                return basicSetContainer(null, msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Reading feature 2 creates the empty preference list if it did not exist yet.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            return getTitle();
        case 1:
            return getDescription();
        case 2:
            return getPreference();
        case 3:
            return getContainer();
        case 4:
            return getId();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            setTitle((Text) newValue);
            return;
        case 1:
            setDescription((Text) newValue);
            return;
        // Clears then refills the list, so the new collection fully replaces the old preferences,
        // in its iteration order.
        case 2:
            getPreference().clear();
            getPreference().addAll((Collection) newValue);
            return;
        case 3:
            setContainer((AbstractContainer) newValue);
            return;
        case 4:
            setId((String) newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Resets through the setters: null for the references and id, an empty list for preferences,
     * so containment and notifications still apply.
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            setTitle((Text) null);
            return;
        case 1:
            setDescription((Text) null);
            return;
        case 2:
            getPreference().clear();
            return;
        case 3:
            setContainer((AbstractContainer) null);
            return;
        case 4:
            setId(ID_EDEFAULT);
            return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * Uses fields directly so checking preferences never creates the list; an empty list counts as
     * unset.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            return title != null;
        case 1:
            return description != null;
        case 2:
            return preference != null && !preference.isEmpty();
        case 3:
            return container != null;
        case 4:
            // With a null default, only a non-null id counts as set.
            return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * For non-proxies only the id is appended, for example " (id: null)" on a new element.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(')');
        return result.toString();
    }

}
