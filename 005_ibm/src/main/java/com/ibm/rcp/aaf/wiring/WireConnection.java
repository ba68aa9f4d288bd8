package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.wiring.model.Wire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * A class that defines a wire connection between a source, target and wire
 * model.
 * 
 * 
 */

public class WireConnection extends PolylineConnection {
  static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

  /** The property that this wire connection represents. */
  private PropertyFigure _property;

  /** A map of the target actions for this connection. */
  private Map _actions = new HashMap();

  /** The wire models that this connection represents. */
  private List _wires = new ArrayList();

  /**
   * @param source
   *          The source property figure for the wire.
   * @param target
   *          The target action figure for the wire.
   * @param wire
   *          The wire model this connection is representing.
   */
  public WireConnection(PropertyFigure source, ActionFigure target, Wire wire) {
    _property = source;
    // The property records this connection so the wire can be found from the source side.
    _property.addConnection(this);

    // A dashed, 1-pixel line in the system list foreground color.
    setForegroundColor(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
    setLineStyle(SWT.LINE_DASH);
    setLineWidth(1);

    addAction(target);
    addModel(wire);
  }

  /**
   * Add a target to the connection. More than one target can be added if the
   * property maps to more than one target.
   * 
   * @param target
   *          The target action figure to add to the connection.
   */
  public void addAction(ActionFigure target) {
    // Keyed by the figure itself. Adding the same target twice keeps one map entry but calls
    // addConnection() on the target again.
    _actions.put(target, target);
    target.addConnection(this);
  }

  /**
   * Add a model to this wire connection. More than one model can be added if
   * the property maps to more than one target.
   * 
   * @param model
   *          The model to add to the connection.
   */
  public void addModel(Wire model) {
    // Duplicates are kept, and this class never removes a model from the list.
    _wires.add(model);
  }

  /**
   * @return Returns the property for this connection.
   */
  public PropertyFigure getProperty() {
    return _property;
  }

  /**
   * Does this connection have a connection to the given target?
   * 
   * @param target
   *          The target to check.
   * @return Returns true if the connection is to the given target.
   */
  public boolean hasAction(ActionFigure target) {
    // Keys equal values, so this matches containsKey(), though it scans every value.
    return _actions.containsValue(target);
  }

  /**
   * Disconnect the target from this connection.
   * 
   * @param target
   *          The target to disconnect.
   * @param isModified
   *          Wether or not this action is being disconnected because the
   *          connected component is being modified.
   */
  public void disconnect(ActionFigure target, boolean isModified) {
    // Remove the connection from the targets map
    ActionFigure action = (ActionFigure) _actions.get(target);
    // An unknown target changes nothing here. Even so, once no targets remain, the property is
    // disconnected and its wired flag is set to !isModified.
    if (action != null) {
      // Remove this connection
      action.removeConnection(this);

      // Remove the action from the map
      _actions.remove(target);
    }

    // If there are no actions, disconnect the property as well
    if (_actions.size() == 0) {
      // Disconnect the property
      _property.removeConnection(this);

      // Update the property's wired state depending on whether the
      // component is being modified
      _property.setWired(!isModified);
    }
  }

  /**
   * @return Returns all action figures that are targets for this
   *         connection.
   */
  public List getActions() {
    // A fresh list, so callers can disconnect targets while iterating over it.
    List actions = new ArrayList();
    actions.addAll(_actions.values());
    return actions;
  }

  /**
   * @return Returns all target models for this connection.
   */
  public List getWires() {
    // The live list; changes made by callers affect this connection.
    return _wires;
  }
}
