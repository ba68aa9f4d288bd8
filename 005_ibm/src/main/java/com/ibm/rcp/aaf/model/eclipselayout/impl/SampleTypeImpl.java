/*
 * Models an EMF object that can own five single-valued child objects, a feature map for wildcard
 * content, and one string attribute. Every child reference follows the same protocol. setX
 * detaches the old child and attaches the new one through inverse calls, basicSetX stores the
 * field and queues a notification, and the collected chain is dispatched once at the end.
 * eInverseRemove is the callback a child uses to clear its slot here without calling back into the
 * child. The reflective eGet, eSet, eUnset and eIsSet switch on feature IDs, route to the typed
 * methods, and pass any other ID to EObjectImpl.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.EditorsType1;
import com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType;
import com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType;
import com.ibm.rcp.aaf.model.eclipselayout.SampleType;
import com.ibm.rcp.aaf.model.eclipselayout.StickyStateType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewsType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Sample Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SampleTypeImpl#getEditors <em>Editors</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SampleTypeImpl#getViews <em>Views</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SampleTypeImpl#getPerspectives <em>Perspectives</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SampleTypeImpl#getNavigationHistory <em>Navigation History</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SampleTypeImpl#getStickyState <em>Sticky State</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SampleTypeImpl#getAny <em>Any</em>}</li>
 *   <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.SampleTypeImpl#getAggregateWorkingSetId <em>Aggregate Working Set Id</em>}</li>
 * </ul>
 *
 */
public class SampleTypeImpl extends EObjectImpl implements SampleType {

    public static final String copyright = ""; //$NON-NLS-1$ 

    /**
     * The cached value of the '{@link #getEditors() <em>Editors</em>}' containment reference.
     * 
     * @see #getEditors()
     */
    protected EditorsType1 editors = null;

    /**
     * The cached value of the '{@link #getViews() <em>Views</em>}' containment reference.
     * 
     * @see #getViews()
     */
    protected ViewsType views = null;

    /**
     * The cached value of the '{@link #getPerspectives() <em>Perspectives</em>}' containment
     * reference.
     * 
     * @see #getPerspectives()
     */
    protected PerspectivesType perspectives = null;

    /**
     * The cached value of the '{@link #getNavigationHistory() <em>Navigation History</em>}'
     * containment reference.
     * 
     * @see #getNavigationHistory()
     */
    protected NavigationHistoryType navigationHistory = null;

    /**
     * The cached value of the '{@link #getStickyState() <em>Sticky State</em>}' containment
     * reference.
     * 
     * @see #getStickyState()
     */
    protected StickyStateType stickyState = null;

    /**
     * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list.
     * 
     * @see #getAny()
     */
    protected FeatureMap any = null;

    /**
     * The default value of the '{@link #getAggregateWorkingSetId() <em>Aggregate Working Set Id</em>}'
     * attribute.
     * 
     * @see #getAggregateWorkingSetId()
     */
    protected static final String AGGREGATE_WORKING_SET_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAggregateWorkingSetId() <em>Aggregate Working Set Id</em>}'
     * attribute.
     * 
     * @see #getAggregateWorkingSetId()
     */
    protected String aggregateWorkingSetId = AGGREGATE_WORKING_SET_ID_EDEFAULT;

    /**
     * Protected, so instances are created only from this package or from subclasses; every feature
     * starts null.
     */
    protected SampleTypeImpl() {
        super();
    }

    /**
     * Supplies the EClass that EObjectImpl uses to resolve the SAMPLE_TYPE__* feature IDs handled
     * below.
     */
    protected EClass eStaticClass() {
        return EclipselayoutPackage.Literals.SAMPLE_TYPE;
    }

    /**
     * Returns the stored child directly; nothing is created on read, so the result is null until a
     * value is set.
     */
    public EditorsType1 getEditors() {
        return editors;
    }

    /**
     * Only stores the field and records the change. It does not touch the child's container link,
     * so callers must already have done the inverse calls, as setEditors and eInverseRemove do.
     * The notification is appended to msgs, or becomes the chain when msgs is null, and the caller
     * is responsible for dispatching it.
     */
    public NotificationChain basicSetEditors(EditorsType1 newEditors,
            NotificationChain msgs) {
        EditorsType1 oldEditors = editors;
        editors = newEditors;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    EclipselayoutPackage.SAMPLE_TYPE__EDITORS, oldEditors,
                    newEditors);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Keeps both ends of the containment consistent. When editors is b and newEditors is a,
     * b.eInverseRemove detaches b from this object, a.eInverseAdd makes this object a's container,
     * and basicSetEditors appends SET(b to a). That single chain is then dispatched, so listeners
     * hear about the change only after all three steps are done.
     */
    public void setEditors(EditorsType1 newEditors) {
        if (newEditors != editors) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE minus the feature ID tells the child that the link is this
            // container's own reference, not a named opposite feature on the child.
            if (editors != null) msgs = ((InternalEObject)editors)
                    .eInverseRemove(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__EDITORS,
                            null, msgs);
            if (newEditors != null) msgs = ((InternalEObject)newEditors)
                    .eInverseAdd(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__EDITORS,
                            null, msgs);
            // The field is updated last, after both children have been told, and this call adds
            // the SET to the same chain.
            msgs = basicSetEditors(newEditors, msgs);
            // msgs stays null when no adapter anywhere requested notification, so nothing is
            // dispatched.
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET, EclipselayoutPackage.SAMPLE_TYPE__EDITORS,
                newEditors, newEditors));
    }

    /**
     * Same behaviour as getEditors: a plain field read that may return null.
     */
    public ViewsType getViews() {
        return views;
    }

    /**
     * Same contract as basicSetEditors: the field is stored, a SET is queued when needed, and the
     * caller dispatches.
     */
    public NotificationChain basicSetViews(ViewsType newViews,
            NotificationChain msgs) {
        ViewsType oldViews = views;
        views = newViews;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    EclipselayoutPackage.SAMPLE_TYPE__VIEWS, oldViews, newViews);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same detach, attach, store and dispatch order as setEditors. Setting the same instance again
     * skips the inverse calls and only sends a SET whose old and new values match.
     */
    public void setViews(ViewsType newViews) {
        if (newViews != views) {
            NotificationChain msgs = null;
            if (views != null) msgs = ((InternalEObject)views).eInverseRemove(
                    this,
                    EOPPOSITE_FEATURE_BASE
                            - EclipselayoutPackage.SAMPLE_TYPE__VIEWS, null,
                    msgs);
            if (newViews != null) msgs = ((InternalEObject)newViews)
                    .eInverseAdd(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__VIEWS,
                            null, msgs);
            msgs = basicSetViews(newViews, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET, EclipselayoutPackage.SAMPLE_TYPE__VIEWS,
                newViews, newViews));
    }

    public PerspectivesType getPerspectives() {
        return perspectives;
    }

    /**
     * Stores the field without inverse calls; used by setPerspectives and by eInverseRemove when a
     * child leaves.
     */
    public NotificationChain basicSetPerspectives(PerspectivesType newPerspectives,
            NotificationChain msgs) {
        PerspectivesType oldPerspectives = perspectives;
        perspectives = newPerspectives;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES,
                    oldPerspectives, newPerspectives);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Follows the setEditors protocol. Passing null detaches the current perspectives child and
     * leaves the slot empty.
     */
    public void setPerspectives(PerspectivesType newPerspectives) {
        if (newPerspectives != perspectives) {
            NotificationChain msgs = null;
            if (perspectives != null) msgs = ((InternalEObject)perspectives)
                    .eInverseRemove(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES,
                            null, msgs);
            if (newPerspectives != null) msgs = ((InternalEObject)newPerspectives)
                    .eInverseAdd(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES,
                            null, msgs);
            msgs = basicSetPerspectives(newPerspectives, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET,
                EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES,
                newPerspectives, newPerspectives));
    }

    public NavigationHistoryType getNavigationHistory() {
        return navigationHistory;
    }

    /**
     * Stores the field without inverse calls and chains the SET for the caller to dispatch.
     */
    public NotificationChain basicSetNavigationHistory(NavigationHistoryType newNavigationHistory,
            NotificationChain msgs) {
        NavigationHistoryType oldNavigationHistory = navigationHistory;
        navigationHistory = newNavigationHistory;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY,
                    oldNavigationHistory, newNavigationHistory);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Follows the setEditors protocol; the inverse calls must come before
     * basicSetNavigationHistory so that the old child is detached while this field still refers to
     * it.
     */
    public void setNavigationHistory(NavigationHistoryType newNavigationHistory) {
        if (newNavigationHistory != navigationHistory) {
            NotificationChain msgs = null;
            if (navigationHistory != null) msgs = ((InternalEObject)navigationHistory)
                    .eInverseRemove(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY,
                            null, msgs);
            if (newNavigationHistory != null) msgs = ((InternalEObject)newNavigationHistory)
                    .eInverseAdd(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY,
                            null, msgs);
            msgs = basicSetNavigationHistory(newNavigationHistory, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET,
                EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY,
                newNavigationHistory, newNavigationHistory));
    }

    public StickyStateType getStickyState() {
        return stickyState;
    }

    /**
     * Stores the field without inverse calls and chains the SET for the caller to dispatch.
     */
    public NotificationChain basicSetStickyState(StickyStateType newStickyState,
            NotificationChain msgs) {
        StickyStateType oldStickyState = stickyState;
        stickyState = newStickyState;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE,
                    oldStickyState, newStickyState);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Follows the setEditors protocol, including a SET with identical old and new values when the
     * same instance is set again.
     */
    public void setStickyState(StickyStateType newStickyState) {
        if (newStickyState != stickyState) {
            NotificationChain msgs = null;
            if (stickyState != null) msgs = ((InternalEObject)stickyState)
                    .eInverseRemove(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE,
                            null, msgs);
            if (newStickyState != null) msgs = ((InternalEObject)newStickyState)
                    .eInverseAdd(this,
                            EOPPOSITE_FEATURE_BASE
                                    - EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE,
                            null, msgs);
            msgs = basicSetStickyState(newStickyState, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET,
                EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE,
                newStickyState, newStickyState));
    }

    /**
     * Created lazily. The map is bound to this object under SAMPLE_TYPE__ANY, so entries added
     * through it are reported as changes to that feature.
     */
    public FeatureMap getAny() {
        if (any == null) {
            any = new BasicFeatureMap(this, EclipselayoutPackage.SAMPLE_TYPE__ANY);
        }
        return any;
    }

    public String getAggregateWorkingSetId() {
        return aggregateWorkingSetId;
    }

    /**
     * Notifies even when the value did not change, as long as adapters are present.
     */
    public void setAggregateWorkingSetId(String newAggregateWorkingSetId) {
        String oldAggregateWorkingSetId = aggregateWorkingSetId;
        aggregateWorkingSetId = newAggregateWorkingSetId;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
                Notification.SET,
                EclipselayoutPackage.SAMPLE_TYPE__AGGREGATE_WORKING_SET_ID,
                oldAggregateWorkingSetId, aggregateWorkingSetId));
    }

    /**
     * Called by a child that is leaving this object. For the single references, basicSetX(null)
     * clears the slot and only queues a notification, which avoids calling back into the child
     * that is already detaching. Contained entries of the feature map are removed with basicRemove
     * for the same reason.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureId, NotificationChain msgs) {
        switch (featureId) {
        case EclipselayoutPackage.SAMPLE_TYPE__EDITORS:
            return basicSetEditors(null, msgs);
        case EclipselayoutPackage.SAMPLE_TYPE__VIEWS:
            return basicSetViews(null, msgs);
        case EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES:
            return basicSetPerspectives(null, msgs);
        case EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY:
            return basicSetNavigationHistory(null, msgs);
        case EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE:
            return basicSetStickyState(null, msgs);
        case EclipselayoutPackage.SAMPLE_TYPE__ANY:
            return ((InternalEList)getAny()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureId, msgs);
    }

    /**
     * The child references ignore resolve and simply return the stored field, which may be null.
     */
    public Object eGet(int featureId, boolean resolve, boolean coreType) {
        switch (featureId) {
        case EclipselayoutPackage.SAMPLE_TYPE__EDITORS:
            return getEditors();
        case EclipselayoutPackage.SAMPLE_TYPE__VIEWS:
            return getViews();
        case EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES:
            return getPerspectives();
        case EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY:
            return getNavigationHistory();
        case EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE:
            return getStickyState();
        case EclipselayoutPackage.SAMPLE_TYPE__ANY:
            // With coreType the raw FeatureMap is returned; otherwise the map's wrapper view is
            // returned for reflective callers.
            if (coreType) return getAny();
            return ((FeatureMap.Internal)getAny()).getWrapper();
        case EclipselayoutPackage.SAMPLE_TYPE__AGGREGATE_WORKING_SET_ID:
            return getAggregateWorkingSetId();
        }
        return super.eGet(featureId, resolve, coreType);
    }

    /**
     * Each child reference goes through its typed setter, so reflective changes get the same
     * detach, attach and notify behaviour as typed calls.
     */
    public void eSet(int featureId, Object newValue) {
        switch (featureId) {
        case EclipselayoutPackage.SAMPLE_TYPE__EDITORS:
            setEditors((EditorsType1)newValue);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__VIEWS:
            setViews((ViewsType)newValue);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES:
            setPerspectives((PerspectivesType)newValue);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY:
            setNavigationHistory((NavigationHistoryType)newValue);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE:
            setStickyState((StickyStateType)newValue);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__ANY:
            ((FeatureMap.Internal)getAny()).set(newValue);
            // The feature map's set replaces the map's whole content with newValue.
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__AGGREGATE_WORKING_SET_ID:
            setAggregateWorkingSetId((String)newValue);
            return;
        }
        super.eSet(featureId, newValue);
    }

    /**
     * Unsetting a child reference uses the full setter with null, so the old child is properly
     * detached instead of just forgetting the field.
     */
    public void eUnset(int featureId) {
        switch (featureId) {
        case EclipselayoutPackage.SAMPLE_TYPE__EDITORS:
            setEditors((EditorsType1)null);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__VIEWS:
            setViews((ViewsType)null);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES:
            setPerspectives((PerspectivesType)null);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY:
            setNavigationHistory((NavigationHistoryType)null);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE:
            setStickyState((StickyStateType)null);
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__ANY:
            // The map object itself is kept and only emptied; eIsSet then reports it as unset.
            getAny().clear();
            return;
        case EclipselayoutPackage.SAMPLE_TYPE__AGGREGATE_WORKING_SET_ID:
            setAggregateWorkingSetId(AGGREGATE_WORKING_SET_ID_EDEFAULT);
            return;
        }
        super.eUnset(featureId);
    }

    /**
     * Child references count as set when their field is non-null.
     */
    public boolean eIsSet(int featureId) {
        switch (featureId) {
        case EclipselayoutPackage.SAMPLE_TYPE__EDITORS:
            return editors != null;
        case EclipselayoutPackage.SAMPLE_TYPE__VIEWS:
            return views != null;
        case EclipselayoutPackage.SAMPLE_TYPE__PERSPECTIVES:
            return perspectives != null;
        case EclipselayoutPackage.SAMPLE_TYPE__NAVIGATION_HISTORY:
            return navigationHistory != null;
        case EclipselayoutPackage.SAMPLE_TYPE__STICKY_STATE:
            return stickyState != null;
        case EclipselayoutPackage.SAMPLE_TYPE__ANY:
            // A feature map that was never created and one that is empty both count as unset.
            return any != null && !any.isEmpty();
        case EclipselayoutPackage.SAMPLE_TYPE__AGGREGATE_WORKING_SET_ID:
            // The default is null, so the first branch is the one taken: any non-null id, even an
            // empty string, counts as set.
            return AGGREGATE_WORKING_SET_ID_EDEFAULT == null ? aggregateWorkingSetId != null
                    : !AGGREGATE_WORKING_SET_ID_EDEFAULT.equals(aggregateWorkingSetId);
        }
        return super.eIsSet(featureId);
    }

    /**
     * Only the two attribute-style features are printed, not the child references. any prints as
     * null until getAny has been called.
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (any: "); //$NON-NLS-1$ 
        result.append(any);
        result.append(", aggregateWorkingSetId: "); //$NON-NLS-1$ 
        result.append(aggregateWorkingSetId);
        result.append(')');
        return result.toString();
    }

} //SampleTypeImpl
