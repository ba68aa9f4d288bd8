package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.wiring.model.Property;

import org.eclipse.draw2d.KeyEvent;
import org.eclipse.draw2d.KeyListener;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;

/**
 * A figure that represents an Property attribute of a component. This is an
 * extension of the abstract attribute figure class.
 * 
 *         
 */

public class PropertyFigure extends AttributeFigure implements KeyListener {
  static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

  /** The model for this Property. */
  private Property _model;

  /** The flag for the wired state of this property. */
  private boolean _wired;

  /**
   * Construct a new figure for the given Property.
   * 
   * @param property
   *          The Property this figure represents.
   */
  public PropertyFigure(Property property) {
    // Name, type, title, description and namespace all come from the property model; a null
    // property throws here.
    super(property.getName(), property.getTypeName(), property.getTitle(), property.getDescription(), property.getNamespace());
    _model = property;

    // Set the initial state
    setSelected(false);
    // A new property starts unwired, which shows the blank icon.
    setWired(false);

    // Listen for mouse events on this property
    getLabel().addMouseListener(this);

    // A focusable property can be reached from the keyboard and selected with the space key.
    setFocusTraversable(true);
    setRequestFocusEnabled(true);
    addKeyListener(this);

    // Create and set the tooltip
    ToolTipFigure tip = new ToolTipFigure();
    tip.addLine(Messages.AttributeFigure_ToolTip_Title, _model.getTitle());
    tip.addLine(Messages.AttributeFigure_ToolTip_Name, getDisplayName());
    tip.addLine(Messages.AttributeFigure_ToolTip_Description, getDescription());
    tip.addLine(Messages.AttributeFigure_ToolTip_Type, _model.getTypeName());
    tip.addLine(Messages.AttributeFigure_ToolTip_Namespace, _model.getNamespace());
    // The restriction line is shown only when the text is non-null and not blank after trimming.
    if (_model.getRestriction() != null && !_model.getRestriction().trim().equalsIgnoreCase("")) { //$NON-NLS-1$
      tip.addLine(Messages.AttributeFigure_ToolTip_Restriction, _model.getRestriction());
    }
    setToolTip(tip);
  }

  /**
   * @return Returns the wired state of this property
   */
  public boolean isWired() {
    return _wired;
  }

  /**
   * Change the property's wired state and change the icon appropriately.
   * 
   * @param isWired
   *          The new wired state.
   */
  public void setWired(boolean isWired) {
    _wired = isWired;
    // The icon is refreshed on every call, even when the state does not change.
    updateIcon();
  }

  /**
   * Update the icon to reflect the wired state of this property.
   */
  private void updateIcon() {
    if (isWired()) {
      getLabel().setIcon(ICON_WIRE);
    } else {
      getLabel().setIcon(ICON_BLANK);
    }
  }

  /**
   * {@inheritDoc}. Since an Property figure doesn't use a menu, override by
   * doing nothing.
   */
  protected void createMenu(Menu menu) {
  }

  /**
   * {@inheritDoc}. Fire a selection event when an attribute is left clicked.
   */
  public void mousePressed(MouseEvent event) {
    // The base class handles the press first; selection is added only for button 1.
    super.mousePressed(event);

    // If the left button is used, select this property in the parent
    // component figure
    if (event.button == 1) {
      // With no enclosing component figure, the click selects nothing.
      ComponentFigure component = (ComponentFigure) WiringDiagram.findParent(this, ComponentFigure.class);
      if (component != null) {
        component.selectProperty(this);
      }
    }
  }

  /**
   * {@inheritDoc}. Fire a selection event when the space key is pressed.
   */
  public void keyPressed(KeyEvent event) {
    // Space selects the property the same way a left click does.
    if (event.keycode == SWT.SPACE) {
      ComponentFigure component = (ComponentFigure) WiringDiagram.findParent(this, ComponentFigure.class);
      if (component != null) {
        component.selectProperty(this);
      }
    }
  }

  /**
   * {@inheritDoc}. Required by KeyListener.
   */
  public void keyReleased(KeyEvent event) {
  }

  /**
   * @return Returns the model for this Property.
   */
  public Property getModel() {
    return _model;
  }

}
