/*
 * Supplies the image shown under the cursor while dragging from a control. dragStart builds the
 * image from the plugin's drag icon and stores it in wiringImage, and dragFinished later disposes
 * it and clears the field.
 */
package com.ibm.rcp.aaf.core;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.dnd.DragSourceEffect;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Implementation of our own drag source effect class.
 *
 */
class MyDragSourceEffect extends DragSourceEffect {

    Image wiringImage;

    /**
     * constructor
     *
     * @param display
     * @param source
     */
    public MyDragSourceEffect(Display display, Control source) {
        super(source);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.dnd.DragSourceEffect#dragStart(org.eclipse.swt.dnd.DragSourceEvent)
     */
    @Override
    public void dragStart(DragSourceEvent event) {
        ImageDescriptor iconobj = AAFPlugin
                .getImageDescriptor("resources/dragicon.png"); //$NON-NLS-1$
        // Each drag start creates a new SWT image, an operating system resource that is freed only
        // by the dispose call in dragFinished.
        wiringImage = iconobj.createImage();
        event.image = wiringImage;

    }

    @Override
    public void dragFinished(DragSourceEvent event) {
        super.dragFinished(event);
        if (wiringImage != null) {
            wiringImage.dispose();
            wiringImage = null;
        }
    }
}
