/*
 * Holds an EMF model object with one optional contained element. setElement detaches the old
 * element and attaches the new one through inverse calls, basicSetElement stores the field and
 * queues a notification, and the chain is dispatched once. eInverseRemove clears the slot when the
 * element leaves on its own, and the reflective eGet, eSet, eUnset and eIsSet route to these
 * methods, passing any other ID to EObjectImpl.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ElementType;
import com.ibm.rcp.aaf.model.eclipselayout.SelectionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Selection Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SelectionTypeImpl#getElement <em>Element</em>}</li>
 * </ul>
 *
 */
public class SelectionTypeImpl extends EObjectImpl implements SelectionType {

	public static final String copyright = ""; //$NON-NLS-1$ 

	/**
	 * The cached value of the '{@link #getElement() <em>Element</em>}' containment reference.
	 * @see #getElement()
	 */
	protected ElementType element = null;

	/**
	 * Protected, so instances are created only from this package or from subclasses; element
	 * starts null.
	 */
	protected SelectionTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.SELECTION_TYPE;
	}

	public ElementType getElement() {
		return element;
	}

	/**
	 * Stores the field and appends the SET to msgs, or starts the chain with it when msgs is null.
	 * It makes no inverse call, so it must be called only after the element's container link has
	 * been updated.
	 */
	public NotificationChain basicSetElement(ElementType newElement, NotificationChain msgs) {
		ElementType oldElement = element;
		element = newElement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EclipselayoutPackage.SELECTION_TYPE__ELEMENT, oldElement, newElement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * When element is e1 and newElement is e2, e1 is detached, e2 gets this object as its
	 * container, the field changes, and one chain carrying SET(e1 to e2) is dispatched. Setting
	 * the same instance again only emits a SET whose old and new values match, and only when
	 * adapters are listening.
	 */
	public void setElement(ElementType newElement) {
		if (newElement != element) {
			NotificationChain msgs = null;
			if (element != null)
				msgs = ((InternalEObject)element).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EclipselayoutPackage.SELECTION_TYPE__ELEMENT, null, msgs);
			if (newElement != null)
				msgs = ((InternalEObject)newElement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EclipselayoutPackage.SELECTION_TYPE__ELEMENT, null, msgs);
			msgs = basicSetElement(newElement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EclipselayoutPackage.SELECTION_TYPE__ELEMENT, newElement, newElement));
	}

	/**
	 * The leaving element has already handled its own side, so only the field is cleared here,
	 * without a call back into it.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureId, NotificationChain msgs) {
		switch (featureId) {
			case EclipselayoutPackage.SELECTION_TYPE__ELEMENT:
				return basicSetElement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureId, msgs);
	}

	public Object eGet(int featureId, boolean resolve, boolean coreType) {
		switch (featureId) {
			case EclipselayoutPackage.SELECTION_TYPE__ELEMENT:
				return getElement();
		}
		return super.eGet(featureId, resolve, coreType);
	}

	public void eSet(int featureId, Object newValue) {
		switch (featureId) {
			case EclipselayoutPackage.SELECTION_TYPE__ELEMENT:
				setElement((ElementType)newValue);
				return;
		}
		super.eSet(featureId, newValue);
	}

	/**
	 * Uses the full setter with null, so the current element is detached, not just dropped.
	 */
	public void eUnset(int featureId) {
		switch (featureId) {
			case EclipselayoutPackage.SELECTION_TYPE__ELEMENT:
				setElement((ElementType)null);
				return;
		}
		super.eUnset(featureId);
	}

	/**
	 * The default is null, so any stored element counts as set.
	 */
	public boolean eIsSet(int featureId) {
		switch (featureId) {
			case EclipselayoutPackage.SELECTION_TYPE__ELEMENT:
				return element != null;
		}
		return super.eIsSet(featureId);
	}

} //SelectionTypeImpl
