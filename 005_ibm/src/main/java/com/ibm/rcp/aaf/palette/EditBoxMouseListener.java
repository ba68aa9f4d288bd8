package com.ibm.rcp.aaf.palette;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Mouse listener on the edit box that yields focus from the edit box.
 */
class EditBoxMouseListener implements Listener {

    /**
     * Gives up focus from the edit box.
     * 
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(Event event) {
        // Any event this listener receives takes focus away from the edit box.
        PaletteContents.giveUpFocus();
    }
}
