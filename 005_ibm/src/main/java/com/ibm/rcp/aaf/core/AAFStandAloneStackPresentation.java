package com.ibm.rcp.aaf.core;

import com.ibm.rcp.ui.internal.presentations.StandAloneStackPresentation;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.swt.widgets.Composite;

/**
 * Standalone stack presentation created by the AAF presentation factory.
 * 
 */
public class AAFStandAloneStackPresentation extends StandAloneStackPresentation {

    /**
     * @param parent the parent composite
     * @param part the element represented by this presentation
     * @param viewMenu passed on to the superclass
     */
    public AAFStandAloneStackPresentation(Composite parent, final MUIElement part, boolean viewMenu) {
        
        // Adds no behaviour of its own. The factory's minimal flag reaches the superclass
        // unchanged as viewMenu.
        super(parent, part, viewMenu);
    }
}
