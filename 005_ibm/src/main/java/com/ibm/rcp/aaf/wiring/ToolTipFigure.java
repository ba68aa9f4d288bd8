package com.ibm.rcp.aaf.wiring;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.jface.resource.JFaceResources;

/**
 * A figure that can be used as a tooltip for other figures.
 * 
 * 
 */

public class ToolTipFigure extends Figure {

  /**
   * A class that represents one line in the tooltip.
   */
  private class LineFigure extends Figure {

    /**
     * Constructor
     * 
     * @param title
     *          The title of this line.
     * @param info
     *          The text of the line.
     */
    public LineFigure(String title, String info) {
      // Layout the line horizontally
      ToolbarLayout toolbarLayout = new ToolbarLayout(true);
      // 5 pixels between the bold title and the text.
      toolbarLayout.setSpacing(5);
      setLayoutManager(toolbarLayout);

      // Create the title label
      if (title != null) {
        // A null title leaves only the text label on the line.
        Label label = new Label(title);
        // A bold variant of the registry's "title" font.
        label.setFont(JFaceResources.getFontRegistry().getBold("title")); //$NON-NLS-1$
        add(label);
      }

      // Create the text label
      Label label2 = new Label(info);
      add(label2);
    }

    /** {@inheritDoc}. */
    public Insets getInsets() {
      // 4 pixels on every side of each line.
      return new Insets(4);
    }
  }

  /**
   * Constructor
   */
  public ToolTipFigure() {
    setLayoutManager(new ToolbarLayout(false));
  }

  /**
   * Add a line to this tool tip.
   * 
   * @param title
   *          The title of the line.
   * @param info
   *          The text of the line.
   */
  public void addLine(String title, String info) {
    // A null info still adds a line, so the title appears with empty text.
    if (info == null) {
      info = ""; //$NON-NLS-1$
    }

    add(new LineFigure(title, info));
  }
}
