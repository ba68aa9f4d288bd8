/*
 * Holds a constraint's three optional contained children, a range, a regular expression and a
 * choice value, reported to listeners as features 0, 1 and 2. Each public setter detaches the old
 * child and attaches the new one, then stores the field through its basicSet method. All the
 * notifications from those steps collect in one chain, which is dispatched at the end. The
 * reflective eGet, eSet, eUnset and eIsSet route feature IDs to these accessors. eInverseRemove
 * lets a child that leaves clear its field here without another round of inverse calls.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.AbstractValue;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Constraint;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRange;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ConstraintRegex;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.ConstraintImpl#getRange <em>Range</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.ConstraintImpl#getRegex <em>Regex</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.ConstraintImpl#getChoice <em>Choice</em>}</li>
 * </ul>
 * </p>
 */
public class ConstraintImpl extends EObjectImpl implements Constraint {
	/**
	 * The cached value of the '{@link #getRange() <em>Range</em>}' containment reference.
	 * @see #getRange()
	 */
	protected ConstraintRange range = null;

	/**
	 * The cached value of the '{@link #getRegex() <em>Regex</em>}' containment reference.
	 * @see #getRegex()
	 */
	protected ConstraintRegex regex = null;

	/**
	 * The cached value of the '{@link #getChoice() <em>Choice</em>}' containment reference.
	 * @see #getChoice()
	 */
	protected AbstractValue choice = null;

	/**
	 * All three children start as null.
	 */
	protected ConstraintImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return BasePackage.eINSTANCE.getConstraint();
	}

	public ConstraintRange getRange() {
		return range;
	}

	/**
	 * Stores the field and records a SET notification, with no container bookkeeping. A null msgs
	 * becomes the new notification; otherwise the notification is appended. The caller must
	 * dispatch the chain it gets back.
	 */
	public NotificationChain basicSetRange(ConstraintRange newRange, NotificationChain msgs) {
		ConstraintRange oldRange = range;
		range = newRange;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldRange, newRange);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	// Containment without opposite: the inverse feature ID is -1 - featureID
	public void setRange(ConstraintRange newRange) {
		// Identity, not equals, decides whether anything changes. Detaching the old child and
		// attaching the new one come before the field is stored, and all their notifications share
		// msgs, so listeners hear of them together. Setting the same child again skips the inverse
		// calls but still sends a SET with equal old and new values.
		if (newRange != range) {
			NotificationChain msgs = null;
			if (range != null)
				msgs = ((InternalEObject)range).eInverseRemove(this, -1, null, msgs);
			if (newRange != null)
				msgs = ((InternalEObject)newRange).eInverseAdd(this, -1, null, msgs);
			msgs = basicSetRange(newRange, msgs);
			// Nothing is sent when no step built a notification.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newRange, newRange));
	}

	public ConstraintRegex getRegex() {
		return regex;
	}

	public NotificationChain basicSetRegex(ConstraintRegex newRegex, NotificationChain msgs) {
		ConstraintRegex oldRegex = regex;
		regex = newRegex;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldRegex, newRegex);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same steps as setRange for feature 1, with inverse ID -2, that is -1 minus 1.
	 */
	public void setRegex(ConstraintRegex newRegex) {
		if (newRegex != regex) {
			NotificationChain msgs = null;
			if (regex != null)
				msgs = ((InternalEObject)regex).eInverseRemove(this, -2, null, msgs);
			if (newRegex != null)
				msgs = ((InternalEObject)newRegex).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetRegex(newRegex, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newRegex, newRegex));
	}

	public AbstractValue getChoice() {
		return choice;
	}

	public NotificationChain basicSetChoice(AbstractValue newChoice, NotificationChain msgs) {
		AbstractValue oldChoice = choice;
		choice = newChoice;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldChoice, newChoice);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same steps for feature 2, with inverse ID -3. Any AbstractValue subtype can be the choice.
	 */
	public void setChoice(AbstractValue newChoice) {
		if (newChoice != choice) {
			NotificationChain msgs = null;
			if (choice != null)
				msgs = ((InternalEObject)choice).eInverseRemove(this, -3, null, msgs);
			if (newChoice != null)
				msgs = ((InternalEObject)newChoice).eInverseAdd(this, -3, null, msgs);
			msgs = basicSetChoice(newChoice, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newChoice, newChoice));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class<?> baseClass, NotificationChain msgs) {
		// A non-negative ID means a child at one of this object's features is leaving, so only
		// that field is cleared; for example, ID 1 clears regex. Unknown IDs go to the dynamic
		// handler.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return basicSetRange(null, msgs);
				case 1:
					return basicSetRegex(null, msgs);
				case 2:
					return basicSetChoice(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means this object itself is leaving its container, so its container link
		// is cleared instead.
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// The stored children are returned as they are, whatever the resolve flag says.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getRange();
			case 1:
				return getRegex();
			case 2:
				return getChoice();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setRange((ConstraintRange)newValue);
				return;
			case 1:
				setRegex((ConstraintRegex)newValue);
				return;
			case 2:
				setChoice((AbstractValue)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		// Unsetting goes through the public setters with null, so the child's container link is
		// cleared too and listeners are told.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setRange((ConstraintRange)null);
				return;
			case 1:
				setRegex((ConstraintRegex)null);
				return;
			case 2:
				setChoice((AbstractValue)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// A child counts as set exactly when it is non-null, which matches eUnset storing
				// null.
				return range != null;
			case 1:
				return regex != null;
			case 2:
				return choice != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //ConstraintImpl
