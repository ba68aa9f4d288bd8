/*
 * Holds one perspective's layout record as an EMF model object. It has four single containment
 * references (descriptor, view layout record, fast views and layout), five lazily created
 * containment lists of ActionType children, and three numeric attributes. Each feature has a fixed
 * integer ID from 0 to 11, which the reflective eGet, eSet, eUnset, eIsSet and eInverseRemove
 * switches map to the typed accessors and which the change notifications also carry. The
 * single-reference setters detach the old child and attach the new one before storing the field,
 * and they collect every resulting notification into one chain that is dispatched at the end.
 * Editor-area-visible and fixed keep an explicit set flag beside their value, so unsetting
 * restores the default and differs from setting the default; version has no such flag.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.ActionType;
import com.ibm.rcp.aaf.model.eclipselayout.DescriptorType;
import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.FastViewsType;
import com.ibm.rcp.aaf.model.eclipselayout.LayoutType;
import com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType;

import java.math.BigDecimal;
import java.math.BigInteger;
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
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Perspective Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getDescriptor
 * <em>Descriptor</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getAlwaysOnActionSet
 * <em>Always On Action Set</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getShowViewAction
 * <em>Show View Action</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getNewWizardAction
 * <em>New Wizard Action</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getPerspectiveAction
 * <em>Perspective Action</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getView <em>View</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getViewLayoutRec
 * <em>View Layout Rec</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getFastViews
 * <em>Fast Views</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getLayout <em>Layout</em>}
 * </li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getEditorAreaVisible
 * <em>Editor Area Visible</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getFixed
 * <em>Fixed</em>}</li>
 * <li>{@link com.ibm.rcp.aaf.model.eclipselayout.impl.PerspectiveTypeImpl#getVersion
 * <em>Version</em>}</li>
 * </ul>
 * </p>
 */
public class PerspectiveTypeImpl extends EObjectImpl implements PerspectiveType
{
   public static final String copyright = ""; //$NON-NLS-1$

   /**
    * The cached value of the '{@link #getDescriptor() <em>Descriptor</em>}' containment reference.
    * @see #getDescriptor()
    */
   protected DescriptorType descriptor = null;

   /**
    * The cached value of the '{@link #getAlwaysOnActionSet() <em>Always On Action Set</em>}'
    * containment reference list.
    * @see #getAlwaysOnActionSet()
    */
   protected EList alwaysOnActionSet = null;

   /**
    * The cached value of the '{@link #getShowViewAction() <em>Show View Action</em>}' containment
    * reference list.
    * @see #getShowViewAction()
    */
   protected EList showViewAction = null;

   /**
    * The cached value of the '{@link #getNewWizardAction() <em>New Wizard Action</em>}' containment
    * reference list.
    * @see #getNewWizardAction()
    */
   protected EList newWizardAction = null;

   /**
    * The cached value of the '{@link #getPerspectiveAction() <em>Perspective Action</em>}'
    * containment reference list.
    * @see #getPerspectiveAction()
    */
   protected EList perspectiveAction = null;

   /**
    * The cached value of the '{@link #getView() <em>View</em>}' containment reference list.
    * @see #getView()
    */
   protected EList view = null;

   /**
    * The cached value of the '{@link #getViewLayoutRec() <em>View Layout Rec</em>}' containment
    * reference.
    * @see #getViewLayoutRec()
    */
   protected ViewLayoutRecType viewLayoutRec = null;

   /**
    * The cached value of the '{@link #getFastViews() <em>Fast Views</em>}' containment reference.
    * @see #getFastViews()
    */
   protected FastViewsType fastViews = null;

   /**
    * The cached value of the '{@link #getLayout() <em>Layout</em>}' containment reference.
    * @see #getLayout()
    */
   protected LayoutType layout = null;

   /**
    * The default value of the '{@link #getEditorAreaVisible() <em>Editor Area Visible</em>}'
    * attribute.
    * @see #getEditorAreaVisible()
    */
   protected static final BigInteger EDITOR_AREA_VISIBLE_EDEFAULT = new BigInteger("1"); //$NON-NLS-1$

   /**
    * The cached value of the '{@link #getEditorAreaVisible() <em>Editor Area Visible</em>}'
    * attribute.
    * @see #getEditorAreaVisible()
    */
   protected BigInteger editorAreaVisible = EDITOR_AREA_VISIBLE_EDEFAULT;

   /**
    * This is true if the Editor Area Visible attribute has been set.
    */
   protected boolean editorAreaVisibleESet = false;

   /**
    * The default value of the '{@link #getFixed() <em>Fixed</em>}' attribute.
    * @see #getFixed()
    */
   protected static final BigInteger FIXED_EDEFAULT = new BigInteger("0"); //$NON-NLS-1$

   /**
    * The cached value of the '{@link #getFixed() <em>Fixed</em>}' attribute.
    * @see #getFixed()
    */
   protected BigInteger fixed = FIXED_EDEFAULT;

   /**
    * This is true if the Fixed attribute has been set.
    */
   protected boolean fixedESet = false;

   /**
    * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
    * @see #getVersion()
    */
   protected static final BigDecimal VERSION_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
    * @see #getVersion()
    */
   protected BigDecimal version = VERSION_EDEFAULT;

   /**
    * Protected, so instances come from subclasses or from this package; it only runs the
    * EObjectImpl setup, leaving every reference null and the attributes at their defaults.
    */
   protected PerspectiveTypeImpl()
   {
      super();
   }

   /**
    * Returns the package's metaclass literal for this type, which the EMF reflective machinery
    * uses to resolve the feature IDs 0 to 11 handled by the switches below.
    */
   protected EClass eStaticClass()
   {
      return EclipselayoutPackage.Literals.PERSPECTIVE_TYPE;
   }

   public DescriptorType getDescriptor()
   {
      return descriptor;
   }

   /**
    * Stores the new descriptor without touching the inverse side. When listeners are attached, it
    * appends a SET notification for feature 0 to msgs, creating the chain if msgs was null. The
    * caller must dispatch the returned chain. eInverseRemove calls this with null when the
    * descriptor leaves this container, which avoids calling back into the child.
    */
   public NotificationChain basicSetDescriptor(DescriptorType newDescriptor,
      NotificationChain msgs)
   {
      DescriptorType oldDescriptor = descriptor;
      descriptor = newDescriptor;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0,
            oldDescriptor, newDescriptor);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Only a different instance triggers the containment bookkeeping: the old descriptor is told to
    * drop this container, the new one is attached to it, and then the field is stored. All
    * notifications from these steps go out in one dispatch. Passing the current instance again
    * still sends a SET whose old and new values are equal, so listeners see the call.
    */
   public void setDescriptor(DescriptorType newDescriptor)
   {
      if (newDescriptor != descriptor)
      {
         NotificationChain msgs = null;
         // EOPPOSITE_FEATURE_BASE minus the feature ID tells the child that its container holds it
         // through feature 0 of this object; the other references use the same pattern with 6, 7
         // and 8.
         if (descriptor != null)
            msgs = ((InternalEObject) descriptor).eInverseRemove(this,
               EOPPOSITE_FEATURE_BASE - 0, null, msgs);
         if (newDescriptor != null)
            msgs = ((InternalEObject) newDescriptor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0,
               null, msgs);
         // The field is stored only after the inverse calls, so every notification ends up in the
         // same chain.
         msgs = basicSetDescriptor(newDescriptor, msgs);
         // The chain stays null when nothing produced a notification, for example when no
         // listeners are attached, so there is nothing to dispatch.
         if (msgs != null)
            msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 0, newDescriptor, newDescriptor));
   }

   /**
    * The list is created on first read, so a never-read list stays null and eIsSet can report
    * false without allocating it. The list owns its ActionType elements as feature 1, so adding an
    * element that is contained elsewhere moves it here.
    */
   public EList getAlwaysOnActionSet()
   {
      if (alwaysOnActionSet == null)
      {
         alwaysOnActionSet = new EObjectContainmentEList(ActionType.class, this, 1);
      }
      return alwaysOnActionSet;
   }

   /**
    * Same lazy containment list, holding ActionType elements under feature 2.
    */
   public EList getShowViewAction()
   {
      if (showViewAction == null)
      {
         showViewAction = new EObjectContainmentEList(ActionType.class, this, 2);
      }
      return showViewAction;
   }

   /**
    * Same lazy containment list, holding ActionType elements under feature 3.
    */
   public EList getNewWizardAction()
   {
      if (newWizardAction == null)
      {
         newWizardAction = new EObjectContainmentEList(ActionType.class, this, 3);
      }
      return newWizardAction;
   }

   /**
    * Same lazy containment list, holding ActionType elements under feature 4.
    */
   public EList getPerspectiveAction()
   {
      if (perspectiveAction == null)
      {
         perspectiveAction = new EObjectContainmentEList(ActionType.class, this, 4);
      }
      return perspectiveAction;
   }

   /**
    * Same lazy containment list, typed to ActionType elements and registered as feature 5.
    */
   public EList getView()
   {
      if (view == null)
      {
         view = new EObjectContainmentEList(ActionType.class, this, 5);
      }
      return view;
   }

   public ViewLayoutRecType getViewLayoutRec()
   {
      return viewLayoutRec;
   }

   /**
    * Same contract as basicSetDescriptor, for feature 6: it stores the value, queues an optional
    * SET, and leaves dispatch to the caller.
    */
   public NotificationChain basicSetViewLayoutRec(ViewLayoutRecType newViewLayoutRec,
      NotificationChain msgs)
   {
      ViewLayoutRecType oldViewLayoutRec = viewLayoutRec;
      viewLayoutRec = newViewLayoutRec;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6,
            oldViewLayoutRec, newViewLayoutRec);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Same detach, attach, store and dispatch order as setDescriptor, for feature 6.
    */
   public void setViewLayoutRec(ViewLayoutRecType newViewLayoutRec)
   {
      if (newViewLayoutRec != viewLayoutRec)
      {
         NotificationChain msgs = null;
         if (viewLayoutRec != null)
            msgs = ((InternalEObject) viewLayoutRec).eInverseRemove(this,
               EOPPOSITE_FEATURE_BASE - 6, null, msgs);
         if (newViewLayoutRec != null)
            msgs = ((InternalEObject) newViewLayoutRec).eInverseAdd(this,
               EOPPOSITE_FEATURE_BASE - 6, null, msgs);
         msgs = basicSetViewLayoutRec(newViewLayoutRec, msgs);
         if (msgs != null)
            msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, newViewLayoutRec,
            newViewLayoutRec));
   }

   public FastViewsType getFastViews()
   {
      return fastViews;
   }

   /**
    * Same contract as basicSetDescriptor, for feature 7.
    */
   public NotificationChain basicSetFastViews(FastViewsType newFastViews, NotificationChain msgs)
   {
      FastViewsType oldFastViews = fastViews;
      fastViews = newFastViews;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7,
            oldFastViews, newFastViews);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Same detach, attach, store and dispatch order as setDescriptor, for feature 7.
    */
   public void setFastViews(FastViewsType newFastViews)
   {
      if (newFastViews != fastViews)
      {
         NotificationChain msgs = null;
         if (fastViews != null)
            msgs = ((InternalEObject) fastViews).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7,
               null, msgs);
         if (newFastViews != null)
            msgs = ((InternalEObject) newFastViews).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7,
               null, msgs);
         msgs = basicSetFastViews(newFastViews, msgs);
         if (msgs != null)
            msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7, newFastViews, newFastViews));
   }

   public LayoutType getLayout()
   {
      return layout;
   }

   /**
    * Same contract as basicSetDescriptor, for feature 8.
    */
   public NotificationChain basicSetLayout(LayoutType newLayout, NotificationChain msgs)
   {
      LayoutType oldLayout = layout;
      layout = newLayout;
      if (eNotificationRequired())
      {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8,
            oldLayout, newLayout);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Same detach, attach, store and dispatch order as setDescriptor, for feature 8.
    */
   public void setLayout(LayoutType newLayout)
   {
      if (newLayout != layout)
      {
         NotificationChain msgs = null;
         if (layout != null)
            msgs = ((InternalEObject) layout).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8,
               null, msgs);
         if (newLayout != null)
            msgs = ((InternalEObject) newLayout).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8,
               null, msgs);
         msgs = basicSetLayout(newLayout, msgs);
         if (msgs != null)
            msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 8, newLayout, newLayout));
   }

   /**
    * Returns 1 until something is set, because the field starts at the default; after an explicit
    * set it returns whatever was stored, including null.
    */
   public BigInteger getEditorAreaVisible()
   {
      return editorAreaVisible;
   }

   /**
    * Always marks the attribute as set, even when the value equals the default or is unchanged.
    * For example, calling it with 1 on a fresh object leaves the value at 1 but makes isSet true,
    * and toString then shows 1 instead of <unset>. The notification's last argument is true only
    * when the attribute was unset before.
    */
   public void setEditorAreaVisible(BigInteger newEditorAreaVisible)
   {
      BigInteger oldEditorAreaVisible = editorAreaVisible;
      editorAreaVisible = newEditorAreaVisible;
      boolean oldEditorAreaVisibleESet = editorAreaVisibleESet;
      editorAreaVisibleESet = true;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 9, oldEditorAreaVisible,
            editorAreaVisible, !oldEditorAreaVisibleESet));
   }

   /**
    * Restores the default of 1 and clears the flag. The UNSET notification records whether the
    * attribute had been set before the call.
    */
   public void unsetEditorAreaVisible()
   {
      BigInteger oldEditorAreaVisible = editorAreaVisible;
      boolean oldEditorAreaVisibleESet = editorAreaVisibleESet;
      editorAreaVisible = EDITOR_AREA_VISIBLE_EDEFAULT;
      editorAreaVisibleESet = false;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 9, oldEditorAreaVisible,
            EDITOR_AREA_VISIBLE_EDEFAULT, oldEditorAreaVisibleESet));
   }

   /**
    * Reads the flag rather than comparing with the default, so an explicit set to 1 still counts
    * as set.
    */
   public boolean isSetEditorAreaVisible()
   {
      return editorAreaVisibleESet;
   }

   public BigInteger getFixed()
   {
      return fixed;
   }

   /**
    * Same flagged pattern as setEditorAreaVisible, for feature 10: the attribute becomes set even
    * if the value passed is the default 0.
    */
   public void setFixed(BigInteger newFixed)
   {
      BigInteger oldFixed = fixed;
      fixed = newFixed;
      boolean oldFixedESet = fixedESet;
      fixedESet = true;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFixed, fixed,
            !oldFixedESet));
   }

   /**
    * Restores the default of 0, clears the flag, and reports the previous set state in the UNSET
    * notification.
    */
   public void unsetFixed()
   {
      BigInteger oldFixed = fixed;
      boolean oldFixedESet = fixedESet;
      fixed = FIXED_EDEFAULT;
      fixedESet = false;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.UNSET, 10, oldFixed, FIXED_EDEFAULT,
            oldFixedESet));
   }

   public boolean isSetFixed()
   {
      return fixedESet;
   }

   public BigDecimal getVersion()
   {
      return version;
   }

   /**
    * Version has no set flag: a SET for feature 11 is sent on every call, even when the value is
    * unchanged, and null is accepted and equals the default.
    */
   public void setVersion(BigDecimal newVersion)
   {
      BigDecimal oldVersion = version;
      version = newVersion;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 11, oldVersion, version));
   }

   /**
    * Called when a child leaves this container. Single references are cleared through the basicSet
    * methods, and list elements are taken out with basicRemove, so the departing child is not
    * notified back. IDs 9 to 11 are attributes and fall through to the superclass.
    */
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
      NotificationChain msgs)
   {
      switch (featureID)
      {
         case 0:
            return basicSetDescriptor(null, msgs);
         case 1:
            return ((InternalEList) getAlwaysOnActionSet()).basicRemove(otherEnd, msgs);
         case 2:
            return ((InternalEList) getShowViewAction()).basicRemove(otherEnd, msgs);
         case 3:
            return ((InternalEList) getNewWizardAction()).basicRemove(otherEnd, msgs);
         case 4:
            return ((InternalEList) getPerspectiveAction()).basicRemove(otherEnd, msgs);
         case 5:
            return ((InternalEList) getView()).basicRemove(otherEnd, msgs);
         case 6:
            return basicSetViewLayoutRec(null, msgs);
         case 7:
            return basicSetFastViews(null, msgs);
         case 8:
            return basicSetLayout(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * The resolve and coreType flags make no difference for these features. List features return
    * the live list and create it if needed, so a reflective read allocates an empty list.
    */
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case 0:
            return getDescriptor();
         case 1:
            return getAlwaysOnActionSet();
         case 2:
            return getShowViewAction();
         case 3:
            return getNewWizardAction();
         case 4:
            return getPerspectiveAction();
         case 5:
            return getView();
         case 6:
            return getViewLayoutRec();
         case 7:
            return getFastViews();
         case 8:
            return getLayout();
         case 9:
            return getEditorAreaVisible();
         case 10:
            return getFixed();
         case 11:
            return getVersion();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * List features are replaced by clearing the list and then adding every element of newValue, so
    * newValue must be a Collection. A value of the wrong type for any feature raises
    * ClassCastException at the cast.
    */
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case 0:
            setDescriptor((DescriptorType) newValue);
            return;
         case 1:
            getAlwaysOnActionSet().clear();
            getAlwaysOnActionSet().addAll((Collection) newValue);
            return;
         case 2:
            getShowViewAction().clear();
            getShowViewAction().addAll((Collection) newValue);
            return;
         case 3:
            getNewWizardAction().clear();
            getNewWizardAction().addAll((Collection) newValue);
            return;
         case 4:
            getPerspectiveAction().clear();
            getPerspectiveAction().addAll((Collection) newValue);
            return;
         case 5:
            getView().clear();
            getView().addAll((Collection) newValue);
            return;
         case 6:
            setViewLayoutRec((ViewLayoutRecType) newValue);
            return;
         case 7:
            setFastViews((FastViewsType) newValue);
            return;
         case 8:
            setLayout((LayoutType) newValue);
            return;
         case 9:
            setEditorAreaVisible((BigInteger) newValue);
            return;
         case 10:
            setFixed((BigInteger) newValue);
            return;
         case 11:
            setVersion((BigDecimal) newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * References are set to null, which detaches the old child. Lists are cleared, the two flagged
    * attributes go through their unset methods, and version returns to its null default.
    */
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case 0:
            setDescriptor((DescriptorType) null);
            return;
         case 1:
            getAlwaysOnActionSet().clear();
            return;
         case 2:
            getShowViewAction().clear();
            return;
         case 3:
            getNewWizardAction().clear();
            return;
         case 4:
            getPerspectiveAction().clear();
            return;
         case 5:
            getView().clear();
            return;
         case 6:
            setViewLayoutRec((ViewLayoutRecType) null);
            return;
         case 7:
            setFastViews((FastViewsType) null);
            return;
         case 8:
            setLayout((LayoutType) null);
            return;
         case 9:
            unsetEditorAreaVisible();
            return;
         case 10:
            unsetFixed();
            return;
         case 11:
            setVersion(VERSION_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * Lists count as set only when they have been allocated and are non-empty. The flagged
    * attributes report their flag, so an explicitly set default counts as set.
    */
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case 0:
            return descriptor != null;
         case 1:
            return alwaysOnActionSet != null && !alwaysOnActionSet.isEmpty();
         case 2:
            return showViewAction != null && !showViewAction.isEmpty();
         case 3:
            return newWizardAction != null && !newWizardAction.isEmpty();
         case 4:
            return perspectiveAction != null && !perspectiveAction.isEmpty();
         case 5:
            return view != null && !view.isEmpty();
         case 6:
            return viewLayoutRec != null;
         case 7:
            return fastViews != null;
         case 8:
            return layout != null;
         case 9:
            return isSetEditorAreaVisible();
         case 10:
            return isSetFixed();
         case 11:
            // VERSION_EDEFAULT is null, so this reduces to version being non-null.
            return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
      }
      return super.eIsSet(featureID);
   }

   /**
    * A proxy shows only the superclass text. Otherwise the three attributes are appended, and the
    * flagged ones show <unset> until set explicitly; a fresh object gives "(editorAreaVisible:
    * <unset>, fixed: <unset>, version: null)". References and lists are not included.
    */
   public String toString()
   {
      if (eIsProxy())
         return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (editorAreaVisible: "); //$NON-NLS-1$
      if (editorAreaVisibleESet)
         result.append(editorAreaVisible);
      else
         result.append("<unset>"); //$NON-NLS-1$
      result.append(", fixed: "); //$NON-NLS-1$
      if (fixedESet)
         result.append(fixed);
      else
         result.append("<unset>"); //$NON-NLS-1$
      result.append(", version: "); //$NON-NLS-1$
      result.append(version);
      result.append(')');
      return result.toString();
   }

} // PerspectiveTypeImpl
