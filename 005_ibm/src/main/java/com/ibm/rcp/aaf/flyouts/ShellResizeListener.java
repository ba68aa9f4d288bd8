/*
 * Keeps both fly-outs sized to their container: each resize of the watched control asks the
 * palette and then the navigator to resize, while moves are ignored.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;

import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;

public class ShellResizeListener implements ControlListener
{

    static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    private FlyOut _left;
    private FlyOut _right;

    public ShellResizeListener()
    {
        _left = AAFWindowAdvisor.s_underlyingComposite.getNavigator();
        _right = AAFWindowAdvisor.s_underlyingComposite.getPalette();
    }

    public void controlMoved(ControlEvent e)
    {
    }

    public void controlResized(ControlEvent e)
    {
        _right.resizeFlyOut();
        _left.resizeFlyOut();
    }

}
