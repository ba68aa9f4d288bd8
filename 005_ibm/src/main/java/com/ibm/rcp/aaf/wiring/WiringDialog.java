/*
 * Shows a resizable, maximizable JFace dialog for wiring whose bounds persist in the plug-in's
 * dialog settings, under the "Wiring" section. JFace calls configureShell when it creates the
 * shell. That method loads or creates the section and applies any stored location and size.
 * getInitialSize and getInitialLocation later read the same keys, falling back to a display-based
 * size and the default placement. close asks for confirmation unless OK was pressed, then writes
 * the shell's current position and size back, so the next opening restores them.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class WiringDialog extends Dialog {
   static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

   /**
    * Section "Wiring" of the plug-in's dialog settings, assigned in configureShell, which runs
    * before the bounds and close methods read it.
    */
   private IDialogSettings _settings;
   /**
    * Set only by okPressed; while it is false, close asks the user before letting the dialog go.
    */
   private boolean _saved;

   private static final String WIRING_SETTINGS_KEY = "Wiring"; //$NON-NLS-1$

   public static final String WIRING_SETTINGS_PARAM_X = "x"; //$NON-NLS-1$
   public static final String WIRING_SETTINGS_PARAM_Y = "y"; //$NON-NLS-1$
   public static final String WIRING_SETTINGS_PARAM_WIDTH = "width"; //$NON-NLS-1$
   public static final String WIRING_SETTINGS_PARAM_HEIGHT = "height"; //$NON-NLS-1$

	public WiringDialog(Shell parentShell) {
		super(parentShell);		   
		// Adds resizing and a maximize button to the default dialog style, which is why the bounds
		// are worth remembering.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
	}

	protected Control createDialogArea(Composite parent) {
      // Returns the parent itself, so this class adds no widgets of its own, only the help
      // context.
      AAFPlugin.addHelpContext(parent, AAFHelpContexts.WIRING);		
		return parent;
	}
	
	public boolean close(){
	   //message popup
	   if (!_saved){
		   MessageBox box = new MessageBox(getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
		   box.setText(getShell().getText());
		   box.setMessage(Messages.WiringDialog_AreYouSureYouWantToCancel);
		   // Any answer other than Yes keeps the dialog open and leaves the stored bounds
		   // untouched.
		   if (!(box.open() == SWT.YES))
		      return false;
	   }
      // Reached after OK or a confirmed cancel, so the bounds are saved in both cases.
      Point loc = getShell().getLocation();
      Point size = getShell().getSize();
	  _settings.put(WIRING_SETTINGS_PARAM_X, loc.x);
	  _settings.put(WIRING_SETTINGS_PARAM_Y, loc.y);
	  _settings.put(WIRING_SETTINGS_PARAM_WIDTH, size.x);
	  _settings.put(WIRING_SETTINGS_PARAM_HEIGHT, size.y);	   
	   
	   return super.close();
	}

	/**
	 * Uses the saved size if present; otherwise leaves a 100-pixel margin in each dimension.
	 * A 1280x1024 client area gives 1180x924.
	 */
	protected Point getInitialSize() {
		try {
			return new Point(_settings.getInt(WIRING_SETTINGS_PARAM_WIDTH),
					_settings.getInt(WIRING_SETTINGS_PARAM_HEIGHT));
		}
		catch (Exception e){
			//size params not stored in dialog settings; use the default size
		}
		Rectangle rect = getShell().getDisplay().getClientArea();
		return new Point(rect.width-100, rect.height-100);
	}

	protected Point getInitialLocation(Point initialSize) {
		try {
			return new Point(_settings.getInt(WIRING_SETTINGS_PARAM_X),
					_settings.getInt(WIRING_SETTINGS_PARAM_Y));
		}
		catch (Exception e){
			// Without stored coordinates, JFace's default placement relative to the parent is
			// used.
			return super.getInitialLocation(initialSize);
		}
	}

	protected void okPressed(){
	   // Must be set before super.okPressed, because that calls close, which would otherwise show
	   // the cancel prompt.
	   _saved = true;
	   super.okPressed();
	   // Runs after the dialog has closed, clearing the dirty flag held by WiringUtil.
	   WiringUtil.setDirty(false);
	}

	protected void configureShell(Shell shell){
		super.configureShell(shell);
		shell.setText(Messages.WiringDialog_Wiring);

	    _settings = AAFPlugin.getDefault().getDialogSettings().getSection(WIRING_SETTINGS_KEY);

		// On first use there is no section; an empty one is added so close has somewhere to put
		// values, and the shell keeps its default bounds.
		if (_settings == null){
			_settings = AAFPlugin.getDefault().getDialogSettings().addNewSection(WIRING_SETTINGS_KEY);
		}
		else {
			try {
				// Location is applied before size; a missing key makes getInt fail, skipping
				// whatever is left and keeping the default bounds.
				shell.setLocation(_settings.getInt(WIRING_SETTINGS_PARAM_X),
						_settings.getInt(WIRING_SETTINGS_PARAM_Y));
	            shell.setSize(_settings.getInt(WIRING_SETTINGS_PARAM_WIDTH),
	                    _settings.getInt(WIRING_SETTINGS_PARAM_HEIGHT));
			}
			catch (Exception e){
				//size params not stored in dialog settings; resize should NOT be set
			}
		}
		shell.setDefaultButton(this.getButton(Dialog.OK));
	}

	
}
