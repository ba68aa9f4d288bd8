/*
 * Handles drags of the two fly-out sashes. The sash that raised the event is matched against the
 * navigator's and the palette's sash, that fly-out is dragged to the event point, and the main
 * content is then resized in every case.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Sash;

public class SashListener extends SelectionAdapter
{

    static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$

    private FlyOut _left;
    private FlyOut _right;

    public SashListener()
    {
        // Both fly-outs are captured once, so the shared underlying composite must already hold
        // them when this listener is built.
        _left = AAFWindowAdvisor.s_underlyingComposite.getNavigator();
        _right = AAFWindowAdvisor.s_underlyingComposite.getPalette();
    }

    @Override
    public void widgetSelected(SelectionEvent e)
    {
        Sash sash = (Sash) e.widget;
        Point point = new Point(e.x, e.y);
        // Work out which fly-out the sash belongs to.
        if (sash.equals(_left.getSash()))
        {
            _left.dragFlyOut(point);
        }
        else if (sash.equals(_right.getSash()))
        {

            _right.dragFlyOut(point);
        }

        AAFWindowAdvisor.s_underlyingComposite.getMainContent().resize();
    }

}
