/*
 * Keeps up to four contained child objects (filters, customFilters, expanded, selection) and two
 * lazily created feature maps, any and anyAttribute. Each reference setter first updates the
 * container link on the old and new child through eInverseRemove and eInverseAdd. It then calls
 * the matching basicSet method to swap the field, and gathers every resulting notification in one
 * NotificationChain that is dispatched once. This object's own eInverseRemove is the way back in
 * when a child is detached from the other side, and it calls only basicSet, so the two sides never
 * call each other again. The reflective eGet/eSet/eUnset/eIsSet methods dispatch
 * EclipselayoutPackage feature IDs to these accessors.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType;
import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.ExpandedType;
import com.ibm.rcp.aaf.model.eclipselayout.FiltersType;
import com.ibm.rcp.aaf.model.eclipselayout.SelectionType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewStateType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class ViewStateTypeImpl extends EObjectImpl implements ViewStateType {
	public static final String copyright = "";

	/**
	 * The four child fields use null for absent, and eIsSet reports each as set exactly when it is
	 * non-null.
	 */
	protected FiltersType filters = null;

	protected CustomFiltersType customFilters = null;

	protected ExpandedType expanded = null;

	protected SelectionType selection = null;

	/**
	 * Created on the first call to getAny or getAnyAttribute, so null here means never accessed,
	 * and toString then prints null rather than an empty map.
	 */
	protected FeatureMap any = null;

	protected FeatureMap anyAttribute = null;

	protected ViewStateTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return EclipselayoutPackage.Literals.VIEW_STATE_TYPE;
	}

	public FiltersType getFilters() {
		return filters;
	}

	/**
	 * Swaps the field without touching the child's container link, so the caller must already have
	 * handled that side. If anyone listens, the SET notification is appended to msgs, or becomes
	 * the chain when msgs is null. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetFilters(FiltersType newFilters,
			NotificationChain msgs) {
		FiltersType oldFilters = filters;
		filters = newFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS, oldFilters,
					newFilters);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the old child is detached first, then the new one is attached, then the field
	 * is swapped, with all notifications collected in msgs and dispatched once. Passing the
	 * current value skips all relinking and sends only a notification whose old and new values are
	 * the same object.
	 */
	public void setFilters(FiltersType newFilters) {
		if (newFilters != filters) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID identifies this reference to the child
			// as one with no opposite feature, so the child's container link names this object and
			// this feature.
			if (filters != null)
				msgs = ((InternalEObject) filters)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE
										- EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS,
								null, msgs);
			if (newFilters != null)
				msgs = ((InternalEObject) newFilters)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE
										- EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS,
								null, msgs);
			msgs = basicSetFilters(newFilters, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS, newFilters,
					newFilters));
	}

	public CustomFiltersType getCustomFilters() {
		return customFilters;
	}

	/**
	 * Same contract as basicSetFilters, for the customFilters field: no link changes, the
	 * notification is only chained, and dispatch is left to the caller.
	 */
	public NotificationChain basicSetCustomFilters(
			CustomFiltersType newCustomFilters, NotificationChain msgs) {
		CustomFiltersType oldCustomFilters = customFilters;
		customFilters = newCustomFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS,
					oldCustomFilters, newCustomFilters);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows setFilters: detach the old child, attach the new one, swap, and dispatch once.
	 * Setting the same object only sends a notification with equal old and new values.
	 */
	public void setCustomFilters(CustomFiltersType newCustomFilters) {
		if (newCustomFilters != customFilters) {
			NotificationChain msgs = null;
			if (customFilters != null)
				msgs = ((InternalEObject) customFilters)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE
										- EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS,
								null, msgs);
			if (newCustomFilters != null)
				msgs = ((InternalEObject) newCustomFilters)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE
										- EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS,
								null, msgs);
			msgs = basicSetCustomFilters(newCustomFilters, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS,
					newCustomFilters, newCustomFilters));
	}

	public ExpandedType getExpanded() {
		return expanded;
	}

	/**
	 * Same contract as basicSetFilters, for the expanded field.
	 */
	public NotificationChain basicSetExpanded(ExpandedType newExpanded,
			NotificationChain msgs) {
		ExpandedType oldExpanded = expanded;
		expanded = newExpanded;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED,
					oldExpanded, newExpanded);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows setFilters for expanded. Null detaches the current child and leaves the field empty.
	 */
	public void setExpanded(ExpandedType newExpanded) {
		if (newExpanded != expanded) {
			NotificationChain msgs = null;
			if (expanded != null)
				msgs = ((InternalEObject) expanded).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED,
						null, msgs);
			if (newExpanded != null)
				msgs = ((InternalEObject) newExpanded).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED,
						null, msgs);
			msgs = basicSetExpanded(newExpanded, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED,
					newExpanded, newExpanded));
	}

	public SelectionType getSelection() {
		return selection;
	}

	/**
	 * Same contract as basicSetFilters, for the selection field.
	 */
	public NotificationChain basicSetSelection(SelectionType newSelection,
			NotificationChain msgs) {
		SelectionType oldSelection = selection;
		selection = newSelection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION,
					oldSelection, newSelection);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows setFilters for selection, so eUnset on this feature lands here with null.
	 */
	public void setSelection(SelectionType newSelection) {
		if (newSelection != selection) {
			NotificationChain msgs = null;
			if (selection != null)
				msgs = ((InternalEObject) selection)
						.eInverseRemove(
								this,
								EOPPOSITE_FEATURE_BASE
										- EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION,
								null, msgs);
			if (newSelection != null)
				msgs = ((InternalEObject) newSelection)
						.eInverseAdd(
								this,
								EOPPOSITE_FEATURE_BASE
										- EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION,
								null, msgs);
			msgs = basicSetSelection(newSelection, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION,
					newSelection, newSelection));
	}

	/**
	 * Builds the map bound to this object and the ANY feature ID on first use, so later calls
	 * return the same instance. Calling this alone does not make eIsSet true.
	 */
	public FeatureMap getAny() {
		if (any == null) {
			any = new BasicFeatureMap(this,
					EclipselayoutPackage.VIEW_STATE_TYPE__ANY);
		}
		return any;
	}

	/**
	 * Same lazy creation as getAny, bound to the ANY_ATTRIBUTE feature ID.
	 */
	public FeatureMap getAnyAttribute() {
		if (anyAttribute == null) {
			anyAttribute = new BasicFeatureMap(this,
					EclipselayoutPackage.VIEW_STATE_TYPE__ANY_ATTRIBUTE);
		}
		return anyAttribute;
	}

	/**
	 * Reached when a child is detached from its side. Reference features are cleared with basicSet
	 * only, because the child has already dropped its own link. Feature-map entries are removed
	 * from the list without further inverse calls, and the chain goes back to the caller for
	 * dispatch.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS:
			return basicSetFilters(null, msgs);
		case EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS:
			return basicSetCustomFilters(null, msgs);
		case EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED:
			return basicSetExpanded(null, msgs);
		case EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION:
			return basicSetSelection(null, msgs);
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY:
			return ((InternalEList) getAny()).basicRemove(otherEnd, msgs);
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY_ATTRIBUTE:
			return ((InternalEList) getAnyAttribute()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * For any and anyAttribute, coreType true returns the raw FeatureMap, otherwise its wrapper
	 * view from FeatureMap.Internal. Either path creates the map if it did not exist yet.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS:
			return getFilters();
		case EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS:
			return getCustomFilters();
		case EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED:
			return getExpanded();
		case EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION:
			return getSelection();
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY:
			if (coreType)
				return getAny();
			return ((FeatureMap.Internal) getAny()).getWrapper();
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY_ATTRIBUTE:
			if (coreType)
				return getAnyAttribute();
			return ((FeatureMap.Internal) getAnyAttribute()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Feature-map cases replace the whole content with newValue through FeatureMap.Internal.set.
	 * Reference cases cast and go through the full setter, so container links and notifications
	 * match direct calls.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS:
			setFilters((FiltersType) newValue);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS:
			setCustomFilters((CustomFiltersType) newValue);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED:
			setExpanded((ExpandedType) newValue);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION:
			setSelection((SelectionType) newValue);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY:
			((FeatureMap.Internal) getAny()).set(newValue);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY_ATTRIBUTE:
			((FeatureMap.Internal) getAnyAttribute()).set(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * References are unset by storing null through the setter, which detaches the old child. The
	 * feature maps are emptied instead, which creates them first if they were absent.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS:
			setFilters((FiltersType) null);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS:
			setCustomFilters((CustomFiltersType) null);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED:
			setExpanded((ExpandedType) null);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION:
			setSelection((SelectionType) null);
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY:
			getAny().clear();
			return;
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY_ATTRIBUTE:
			getAnyAttribute().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reads the fields directly, so asking about any or anyAttribute never creates a map, and a
	 * map that exists but is empty counts as unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case EclipselayoutPackage.VIEW_STATE_TYPE__FILTERS:
			return filters != null;
		case EclipselayoutPackage.VIEW_STATE_TYPE__CUSTOM_FILTERS:
			return customFilters != null;
		case EclipselayoutPackage.VIEW_STATE_TYPE__EXPANDED:
			return expanded != null;
		case EclipselayoutPackage.VIEW_STATE_TYPE__SELECTION:
			return selection != null;
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY:
			return any != null && !any.isEmpty();
		case EclipselayoutPackage.VIEW_STATE_TYPE__ANY_ATTRIBUTE:
			return anyAttribute != null && !anyAttribute.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the two feature maps are printed; the four child references are left out of the text.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (any: ");
		result.append(any);
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

} //ViewStateTypeImpl
