package com.ibm.rcp.aaf.wiring;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * This class defines the default layout of the Wiring view.
 * It is defined as an IPerspectiveFactory
 */

public class WiringPerspective implements IPerspectiveFactory {
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

    public static final String ID = "com.ibm.rcp.aaf.wiring.WiringPerspective"; //$NON-NLS-1$

    public WiringPerspective() {
        super();
    }

    public void createInitialLayout(IPageLayout layout) {

        // With no editor area, the single view fills the page.
        layout.setEditorAreaVisible(false);

        // A ratio of 1.0 against the hidden editor area gives the view all the space. false hides
        // its title.
        layout.addStandaloneViewPlaceholder("com.ibm.rcp.aaf.wiring.view", IPageLayout.LEFT, //$NON-NLS-1$
                1.0f, layout.getEditorArea(), false);

    }
}
