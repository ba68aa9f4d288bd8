/*
 * Defines an EMF model class with no features of its own; everything it does comes from
 * EObjectImpl and the EClass it reports.
 */
package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.StickyStateType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Sticky State Type</b></em>'.
 *
 */
public class StickyStateTypeImpl extends EObjectImpl implements StickyStateType {

    public static final String copyright = ""; //$NON-NLS-1$ 

    protected StickyStateTypeImpl() {
        super();
    }

    /**
     * Supplies the EClass that EObjectImpl uses for reflection and notifications on this
     * featureless type.
     */
    protected EClass eStaticClass() {
        return EclipselayoutPackage.Literals.STICKY_STATE_TYPE;
    }

} //StickyStateTypeImpl
