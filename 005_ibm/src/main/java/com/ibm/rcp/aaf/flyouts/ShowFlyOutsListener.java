/*
 * Toggles a fly-out open or closed when its gripper is pressed, matching the gripper that raised
 * the event against the navigator's and the palette's. Both fly-outs are read once from the shared
 * underlying composite when the listener is built.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.widgets.Gripper;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class ShowFlyOutsListener implements Listener
{

    static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$

    private FlyOut _left;
    private FlyOut _right;

    public ShowFlyOutsListener()
    {
        _left = AAFWindowAdvisor.s_underlyingComposite.getNavigator();
        _right = AAFWindowAdvisor.s_underlyingComposite.getPalette();
    }

    public void handleEvent(Event event)
    {
        // The event's widget must be a Gripper, or this cast fails.
        Gripper gripper = (Gripper) event.widget;
        // Work out which fly-out the gripper belongs to.
        if (gripper.equals(_left.getGripper()))
        {
            _left.setFlyOutOpen(!_left.isFlyOutOpen());
        }
        else if (gripper.equals(_right.getGripper()))
        {
            _right.setFlyOutOpen(!_right.isFlyOutOpen());
        }
    }

}
