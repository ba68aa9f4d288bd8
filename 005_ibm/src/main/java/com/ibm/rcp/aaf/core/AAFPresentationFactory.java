/*
 * Supplies the presentations for view stacks: ordinary view stacks get an
 * AAFFolderStackPresentation, which is also handed this factory, while standalone view stacks get
 * an AAFStandAloneStackPresentation, which passes its arguments on to its superclass. Both methods
 * override the styled factory and build a new presentation on every call.
 */
package com.ibm.rcp.aaf.core;

import com.ibm.rcp.ui.internal.presentations.StackPresentation;
import com.ibm.rcp.ui.internal.presentations.StyledPresentationFactory;
import com.ibm.rcp.ui.presentations.IObservablePresentationFactory;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.swt.widgets.Composite;

/**
 * Presentation factory that creates the AAF custom presentations.
 * 
 */
public class AAFPresentationFactory extends StyledPresentationFactory implements IObservablePresentationFactory {

    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
    
    /*
     * (non-Javadoc)
     * @see
     * com.ibm.rcp.ui.internal.presentations.StyledPresentationFactory#createViewPresentation(
     * org.eclipse.swt.widgets.Composite,
     * org.eclipse.e4.ui.model.application.ui.MUIElement)
     */
    @Override
    public StackPresentation createViewPresentation(Composite parent, MUIElement elementModel) {
        // Unlike the standalone case, the folder presentation also receives this factory as its
        // third argument.
        return new AAFFolderStackPresentation(parent, elementModel, this);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.rcp.ui.internal.presentations.StyledPresentationFactory#
     * createStandaloneViewPresentation(org.eclipse.swt.widgets.Composite,
     * org.eclipse.e4.ui.model.application.ui.MUIElement, boolean)
     */
    @Override
    public StackPresentation createStandaloneViewPresentation(Composite parent, MUIElement stack,
            boolean minimal) {
        // The minimal flag arrives in the constructor's viewMenu parameter, which hands it on
        // unchanged to the superclass.
        return new AAFStandAloneStackPresentation(parent, stack, minimal);
    }
}
