package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.flyouts.FlyOut;

import org.eclipse.jface.action.Action;

/**
 *
 * Action that allows the user to set a flyout to be pinned or unpinned.
 *
 */
public class PinFlyoutAction extends Action {
        /**
         * The ID for this action
         */
        public static final String PIN_FLYOUT = "PinFlyout"; //$NON-NLS-1$
        private FlyOut _flyout;

        /**
         * Constructor for the action
         * @param navigator true if the navigator flyout is being pinned/unpinned
         */
        public PinFlyoutAction(boolean navigator) {
                // These placeholders are overwritten in both branches below.
                String pinText = ""; //$NON-NLS-1$
                String unpinText = ""; //$NON-NLS-1$

                if (navigator) {

                        // Reads the static composite, which must be set before this action is
                        // constructed.
                        _flyout = AAFWindowAdvisor.s_underlyingComposite.getNavigator();

                        pinText = Messages.PinFlyoutAction_SetNavigatorPin;

                        unpinText =  Messages.PinFlyoutAction_UnsetNavigatorPin;
                } else {
                        _flyout = AAFWindowAdvisor.s_underlyingComposite.getPalette();

                        pinText = Messages.PinFlyoutAction_SetPalettePin;

                        unpinText = Messages.PinFlyoutAction_UnsetPalettePin;
                }
                // The label reflects the pin state at construction; run does not update it
                // afterwards.
                if (_flyout.isFlyOutPinned()) {
                        setText(unpinText);
                } else {
                        setText(pinText);
                }


                setImageDescriptor(AAFPlugin.getImageDescriptor("resources/pin.gif")); //$NON-NLS-1$
                setId(PIN_FLYOUT);
        }

        /**
         * Runs the action
         */
        public void run() {
                // Toggles whatever the pin state is now.
                _flyout.setFlyOutPin(!_flyout.isFlyOutPinned());
        }

}
