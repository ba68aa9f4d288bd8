package com.ibm.rcp.aaf.wiring;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Anchor the wire onto the component's source or target edge, horizontally
 * centered.
 */
public class WireAnchor extends AbstractConnectionAnchor {
  static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

  private boolean _source;
  private ComponentFigure _component;

  /**
   * Constructor.
   * 
   * @param component
   *          The component to wire.
   * @param isSource
   *          Wether or not to connect the source side of the component. If
   *          false, the target side will be used.
   */
  public WireAnchor(ComponentFigure component, boolean isSource) {
    super(component);

    _source = isSource;
    _component = component;
  }

  /** {@inheritDoc}. */
  public IFigure getOwner() {
    return _component;
  }

  /**
   * @return Returns the point where the wire is attached to the component.
   */
  public Point getReferencePoint() {
    // getLocation() returns a copy, so moving c does not move the figure. c starts at the top-left
    // corner; for bounds (100, 50, 80, 40) it becomes (140, 50) before translation.
    Point c = _component.getLocation();
    Rectangle bounds = _component.getBounds();

    // Use the x-center of the component
    c.x += bounds.width / 2;

    // If anchored to the source, use the top
    if (_source) {
      c.y = bounds.y;
    }

    // Anchors report absolute coordinates, so the point is converted from the component's
    // coordinates.
    _component.translateToAbsolute(c);

    return c;
  }

  /** {@inheritDoc}. */
  public Point getLocation(Point originalBox) {
    // The reference point is ignored; the anchor always returns the same point.
    return getReferencePoint();
  }
}
