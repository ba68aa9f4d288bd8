package com.ibm.rcp.aaf.wiring;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.AbsoluteBendpoint;
import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A custom connection router for wire connections.
 */
public class WireConnectionRouter extends BendpointConnectionRouter {
  static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

  /**
   * Constructor
   */
  public WireConnectionRouter() {
    // Do nothing
  }

  /** {@inheritDoc}. */
  public void route(Connection conn) {
    // If this isn't a wire connection, route the connection
    // normally via the default algorithm and return.
    if (conn instanceof WireConnection == false) {
      // Connections other than wires use the ordinary bendpoint routing.
      super.route(conn);
      return;
    }

    WireConnection wire = (WireConnection) conn;

    // The casts assume both anchors are owned by component figures, as WireAnchor's are.
    ComponentFigure source = (ComponentFigure) wire.getSourceAnchor().getOwner();
    ComponentFigure target = (ComponentFigure) wire.getTargetAnchor().getOwner();

    List bendpoints = new ArrayList();

    Rectangle sourceBox = new Rectangle(source.getBounds());
    Rectangle targetBox = new Rectangle(target.getBounds());

    Point start = null;
    int MARGIN = 10;

    // Get the starting point above the top-center of the source box.
    start = sourceBox.getTop();
    // The route leaves 10 pixels above the source. For a source at (100, 50, 80, 40) and a target
    // at (300, 200, 80, 40), the bendpoints are (140, 40), (290, 40), (290, 190) and (340, 190).
    start.y -= MARGIN;
    bendpoints.add(new AbsoluteBendpoint(start));

    // Next point is a horizontal line to the left of the target figure
    start.x = targetBox.getLeft().x - MARGIN;
    // The same start point is reused for every step; each AbsoluteBendpoint copies its coordinates
    // when created.
    bendpoints.add(new AbsoluteBendpoint(start));

    // Next point is a vertical line up or down to the top of the target
    // figure.
    start.y = targetBox.y - MARGIN;
    targetBox = new Rectangle(target.getBounds());
    bendpoints.add(new AbsoluteBendpoint(start));

    // Next point is a horizontal line to the top center of the target
    // figure.
    start.x = targetBox.getCenter().x;
    bendpoints.add(new AbsoluteBendpoint(start));

    // Set the bendpoints for the connection and route it.
    setConstraint(wire, bendpoints);
    // The base router draws the line from the source anchor through these bendpoints to the target
    // anchor.
    super.route(wire);
  }
}
