package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.draw2d.Label;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * A type of button figure used in the title bar that contains a label
 * figure to expand.
 * 
 * 
 */

public class TitleBarButton extends ButtonFigure {

  /** The default icon. */
  private Image _iconDefault;

  /** The restore icon, shown when maximized. */
  private Image _iconRestore;

  /** The label holding the icon. */
  private Label _label;

  /**
   * Constructor
   * 
   * @param icon
   *          The default icon to use.
   * @param name
   *          The tooltip for the default icon.
   * @param isMaximized
   *          Wether the table is maximized. In this case, we'll use the
   *          restore icon.
   */
  public TitleBarButton(Image icon, String name, boolean isMaximized) {
    // The base button gets no image; the icon is shown by this class's own label instead.
    super(null, name);
    _iconDefault = icon;
    setBorder(null);

    // Get the shared restore icon
    ImageDescriptor imageDescriptor = AAFPlugin.getImageDescriptor("resources/restore.png"); //$NON-NLS-1$

    // If the restore image cannot be found, _iconRestore stays null and a maximized button shows
    // no icon.
    if (imageDescriptor != null) {
      // One restore image is shared through the JFace registry, which disposes it with the display.
      _iconRestore = AAFPlugin.getSharedImage("resources/restore.png"); //$NON-NLS-1$
    }

    // The default icon set here is replaced straight away by showRestoreIcon() below.
    _label = new Label(icon);
    add(_label);

    // Show the restore icon if we're maximized
    showRestoreIcon(isMaximized);
  }

  /**
   * Show/hide the restore icon and the corresponding tooltip.
   * 
   * @param isMaximized
   *          Wether or not to show the restore icon.
   */
  public void showRestoreIcon(boolean isMaximized) {
    _label.setIcon(isMaximized ? _iconRestore : _iconDefault);
    // When not maximized, the tooltip falls back to the button's own name.
    createToolTip(isMaximized ? Messages.TitleBarButton_Restore : getName());
  }

  /**
   * Disable the button.
   * 
   * @param image
   *          The image to use when enabling the button again.
   */
  public void disableButton(Image image) {
    // Passing false for isMaximized means a disabled button always shows the given image, even
    // when the table is maximized.
    setEnabled(image, false, false);
  }

  /**
   * Reenable the button.
   * 
   * @param isMaximized
   *          Wether or not we're currently maximized.
   * @param defaultImage
   *          The default image to use.
   */
  public void enableButton(Image defaultImage, boolean isMaximized) {
    setEnabled(defaultImage, true, isMaximized);
  }

  /**
   * Disable/enable the button and change the label image.
   * 
   * @param defaultImage
   *          The new image to assign the label.
   * @param isEnabled
   *          Wether to enable or disable the button.
   * @param isMaximized
   *          Wether or not we're currently maximized.
   */
  private void setEnabled(Image defaultImage, boolean isEnabled, boolean isMaximized) {
    // The icon and tooltip are updated before the enabled state changes.
    _iconDefault = defaultImage;
    showRestoreIcon(isMaximized);
    super.setEnabled(isEnabled);
  }
}
