/*
 * A check-box menu action shows or hides one table column by flipping its boolean preference in
 * the plugin's preference store, starting from that preference's current value. When run, it saves
 * the new state, but it refuses to uncheck the last visible column: it restores the check and
 * shows a message instead. Either way, the viewer, if one was given, then redraws its columns.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Implements the actions from the display column submenu.
 *
 */
public class DisplayColumnAction extends Action {
  static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

  /**
   * Index into WiringConstants.COLUMN_PREFS; a value outside that array throws in the constructor.
   */
  private int _index;

  private IPreferenceStore _ps = null;

  private WiringTableViewer _wiringViewer = null;

  /**
   * Counts the column preferences that are true; for example, three true out of five gives 3.
   */
  private int getNumDisplayedColumns() {
    int controls = 0;

    for (int i = 0; i < WiringConstants.COLUMN_PREFS.length; i++) {
      if (_ps.getBoolean(WiringConstants.COLUMN_PREFS[i])) {
        controls++;
      }
    }

    return controls;
  }

  /**
   * Constructor
   * @param viewer table viewer
   * @param text display text
   * @param identifier index into WiringConstants.COLUMN_PREFS
   */
  public DisplayColumnAction(WiringTableViewer viewer, String text, int identifier) {
    super(text, AS_CHECK_BOX);
    _index = identifier;
    _ps = AAFPlugin.getDefault().getPreferenceStore();
    _wiringViewer = viewer;
    setChecked(_ps.getBoolean(WiringConstants.COLUMN_PREFS[_index]));
  }

  /**
   * Persist the boolean preference.
   */
  public void run() {
    if (isChecked()) {
      _ps.setValue(WiringConstants.COLUMN_PREFS[_index], isChecked());
    } else {
      // The check has already flipped to false, but this column's preference is still true, so a
      // count of 1 means this is the only visible column.
      if (getNumDisplayedColumns() <= 1) {
        // Puts the check mark back, since the preference stays unchanged.
        setChecked(!isChecked());
        MessageDialog.openInformation(AAFWindowAdvisor.s_activeWindow.getShell(),
            Messages.DisplayColumnAction_UnableToRemoveColumn, Messages.DisplayColumnAction_OneColumnMustBeDisplayed);
      } else {
        _ps.setValue(WiringConstants.COLUMN_PREFS[_index], isChecked());
      }
    }
    // Refresh the displayed columns
    if (_wiringViewer != null) {
      _wiringViewer.displayColumns();
    }
  }

}
