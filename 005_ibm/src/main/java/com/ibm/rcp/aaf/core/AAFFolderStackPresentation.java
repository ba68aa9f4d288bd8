package com.ibm.rcp.aaf.core;

import com.ibm.rcp.ui.internal.presentations.StackPresentation;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The presentation of a stack of views on a page being edited: the views as closeable tabs, the
 * tabs shown only while the user may change the page.
 */
public class AAFFolderStackPresentation extends StackPresentation {

    private final AAFPresentationFactory _factory;

    public AAFFolderStackPresentation(Composite parent, MUIElement elementModel, AAFPresentationFactory factory) {
        super(parent, elementModel, SWT.CLOSE);
        _factory = factory;
        boolean editable = AAFPlugin.getEditModeController() != null && AAFPlugin.getEditModeController().canUserEditPage();
        getTabFolder().setMaximizeVisible(editable);
        getTabFolder().setMinimizeVisible(editable);
    }

    public AAFPresentationFactory getFactory() {
        return _factory;
    }
}
