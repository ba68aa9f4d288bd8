package com.ibm.rcp.aaf.core;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * StandaloneViewPerspective is used to isolate stand-alone views to a separate perspective
 */
public class StandaloneViewPerspective implements IPerspectiveFactory {

    final static String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

    /**
     * StandaloneViewPerspective ID.
     */
    public static final String ID = "com.ibm.rcp.aaf.StandaloneViewPerspective"; //$NON-NLS-1$

    /**
     * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
     *      .
     */
    public void createInitialLayout(IPageLayout layout) {
        // No editor area is shown. The placeholder still uses it as the layout reference.
        layout.setEditorAreaVisible(false);
        // "*" matches any standalone view. Ratio 1.00 on the left gives it the whole page, and
        // false hides the view title.
        layout.addStandaloneViewPlaceholder("*", IPageLayout.LEFT, 1.00f, layout.getEditorArea(), false); //$NON-NLS-1$                
    }
}
