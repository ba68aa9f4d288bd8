package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.FocusEvent;
import org.eclipse.draw2d.FocusListener;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * A figure representing a page in a composite application.
 * 
 *         
 */

public class PageFigure extends AbstractRectangleFigureWithMenu implements FigureListener, FocusListener {
  static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

  /** The background color of the selected component. */
  public final static Color SELECTED_COMPONENT_BACKGROUND = new Color(null, 180, 205, 215);

  /** The label color for the source component. */
  public final static Color SOURCE_LABEL_COLOR = ColorConstants.white;

  /** The offset down and to the right of the bounds of the selected component. */
  public final static int SELECTED_COMPONENT_OFFSET = 80;

  /** The spacing between components in minor and major directions. */
  public final static int COMPONENT_SPACING = 20;

  /** The margin around the selected component on the page. */
  public final static int SELECTED_COMPONENT_MARGIN = 24;

  /** The margin between the right edge of the title and the right edge of figure. */
  private static final int TITLE_RIGHT_MARGIN = 30;

  /** The height of the font. */
  private static int FONT_HEIGHT = Display.getCurrent().getSystemFont().getFontData()[0].getHeight();

  /** The label for the title. */
  private String _title;

  /** The id of the page on the diagram. */
  private String _pageId;

  /** The delete button. */
  private ButtonFigure _deleteButton;

  /** Wether or not the page is currently selected. */
  private boolean _selected = false;

  /** A list of the component figures on the page. */
  private List _children = new ArrayList();

  /** The container figure that contains the source and targets cells. */
  private ContainerFigure _container = new ContainerFigure();

  /** A cell to contain the currently selected component in this tab. */
  private SelectedComponentCell _selectedCell = new SelectedComponentCell();

  /** A cell to contain other components on this page. */
  private ComponentsCell _componentsCell = new ComponentsCell();

  /** The button bar that contains the delete page button. */
  Figure _buttonBar = new Figure();

  /** Does this figure have focus? */
  private boolean _hasFocus;

  /** The delete button image, shared by all pages. */
  private static Image _deleteImage;

  /**
   * Constructor
   * 
   * @param pageId
   *          The id of the page on the diagram.
   * @param title
   *          The page title.
   */
  public PageFigure(String pageId, String title) {
    super();
    _title = title;
    _pageId = pageId;

    // Layout the button bar and the container figure vertically
    ToolbarLayout layout = new ToolbarLayout(false);
    layout.setStretchMinorAxis(true);
    setLayoutManager(layout);

    // Create the delete buttons
    if (_deleteImage == null) {
      ImageDescriptor imageDescriptor = AAFPlugin.getImageDescriptor("resources/deletePage.png"); //$NON-NLS-1$
      _deleteImage = new Image(null, imageDescriptor.getImageData());
    }
    _deleteButton = new ButtonFigure(_deleteImage, 
        Messages.PageFigure_RemovePageAndDeleteWires);

    _deleteButton.setOpaque(false);
    _deleteButton.setBorder(null);

    // The delete button and the page menu both go through removePage(), which asks for
    // confirmation first.
    _deleteButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent event) {
        removePage();
      }
    });

    // Layout the button bar with the delete buttons in the corner
    _buttonBar.setLayoutManager(new XYLayout());
    _buttonBar.add(_deleteButton);

    add(_buttonBar);

    // Layout the container horizontally
    BorderLayout borderLayout = new BorderLayout();
    add(_container);

    // Create the source and target cells and layout on the border layout
    _container.add(_selectedCell);
    _container.add(_componentsCell);

    // The constraints are stored in the layout object itself, so they take effect once it is
    // installed on the container below.
    borderLayout.setConstraint(_selectedCell, BorderLayout.LEFT);
    borderLayout.setConstraint(_componentsCell, BorderLayout.CENTER);

    _container.setLayoutManager(borderLayout);

    // The page listens to its own moves so that figureMoved() can reposition the delete button.
    addFigureListener(this);

    // A focusable page can be reached from the keyboard; focusGained() then scrolls it into view.
    setFocusTraversable(true);
    setRequestFocusEnabled(true);

    addMouseListener(this);
    addFocusListener(this);
    _container.addMouseListener(this);
    _componentsCell.addMouseListener(this);

    // A new page starts unselected, so its delete button is visible.
    setSelected(false);
  }

  /**
   * Add a component to the page.
   * 
   * @param child
   *          The component figure to add.
   */
  public void addComponent(ComponentFigure child) {
    // Remember the component
    _children.add(child);

    // Add the component to the selected component cell if it's selected,
    // otherwise add it to the components cell
    if (child.isSelected()) {
      // The cell is chosen from the child's state when it is added; this method does not move it
      // later.
      _selectedCell.add(child);
    } else {
      _componentsCell.add(child);
    }

    // Moves of the child also reach figureMoved(), which revalidates the page.
    child.addFigureListener(this);

    // Listen for property changes from this component model
    child.addPropertyChangeListener(WiringDiagram.getDiagram(this));
  }

  /**
   * @return Returns the title.
   */
  public String getTitle() {
    return _title;
  }

  /**
   * @return Returns the id of this page.
   */
  public String getPageId() {
    return _pageId;
  }

  /**
   * Set the selected state of this page.
   * 
   * @param selected
   *          The select flag.
   */
  public void setSelected(boolean selected) {
    _selected = selected;
    // The selected page hides its delete button and gets no remove menu item, so it cannot be
    // removed. outlineShape() narrows the title gap while the button is hidden.
    _deleteButton.setVisible(!_selected);
  }

  /**
   * @return Returns the selected state of this page.
   */
  public boolean isSelected() {
    return _selected;
  }

  /**
   * {@inheritDoc}. Overridden to leave transparent.
   */
  protected void fillShape(Graphics graphics) {
  }

  /**
   * Draw the rectangle with a gap in the top edge for the title. The fill
   * color is set outside this method.
   */
  protected void outlineShape(Graphics graphics) {
    // A copy, so shrinking it leaves the figure's bounds alone. right() and bottom() are one past
    // the last pixel; shrinking by one keeps the border inside the figure.
    Rectangle bounds = new Rectangle(getBounds());
    bounds.height--;
    bounds.width--;

    int top = bounds.y;
    int left = bounds.x;
    int bottom = bounds.bottom();
    int right = bounds.right();

    //Work out the tab length
    Dimension size = FigureUtilities.getTextExtents(_title, getFont());

    // Distance of the top border line below the top of the figure
    int headerHeight = 7;
    // Gap width is the text width plus 20 pixels. For example, a 60-pixel title gives 80, or 96
    // while the delete button is visible.
    int labelLength = size.width + 20;
    
    // Leave room for the delete button when it is visible
    if (_deleteButton.isVisible() == true){
       // 16 matches the delete button width set in figureMoved().
       labelLength+=16;
    } 

    // Draw the border in the background color initially.
    if (!_hasFocus) {
      // Without focus, any earlier dotted focus rectangle is painted over in the background color.
      graphics.setForegroundColor(graphics.getBackgroundColor());
      graphics.drawRectangle(bounds);
    }

    // Draw the light (right) and dark (left) sides of the border.
    Color[] dark = new Color[] { ColorConstants.buttonDarker, ColorConstants.buttonLightest };
    Color[] light = new Color[] { ColorConstants.buttonLightest, ColorConstants.buttonDarker };

    // Draw the right side and bottom
    for (int i = 0; i < light.length; i++) {
      graphics.setForegroundColor(light[i]);
      // Pass 0 draws the outer line and pass 1 the line one pixel inside, giving a two-pixel
      // bevel.
      graphics.drawLine(right - i, bottom - i, right - i, top + i + headerHeight);
      graphics.drawLine(right - i, bottom - i, left + i, bottom - i);
    }

    // The top and left lines then stop just inside the right and bottom lines already drawn.
    right--;
    bottom--;

    // Draw the top and the left side
    for (int i = 0; i < dark.length; i++) {
      graphics.setForegroundColor(dark[i]);

      // Draw the top in two parts to leave a gap for the title.
      graphics.drawLine(left + i, top + i + headerHeight, right - i - TITLE_RIGHT_MARGIN - labelLength, top + i + headerHeight);
      graphics.drawLine(right - i - TITLE_RIGHT_MARGIN, top + i + headerHeight, right - i, top + i + headerHeight);

      // Draw the left side
      graphics.drawLine(left + i, top + i + headerHeight, left + i, bottom - i);
    }

    // Draw a dotted focus rectangle if the page has focus.
    if (_hasFocus) {
      graphics.setForegroundColor(ColorConstants.black);
      graphics.setLineStyle(Graphics.LINE_DOT);
      graphics.drawRectangle(bounds);
    }

    graphics.setForegroundColor(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));

    // The title starts 10 pixels into the gap; in the example above that is x = 299, on the
    // figure's top row.
    graphics.drawText(_title, new Point(right - TITLE_RIGHT_MARGIN - labelLength + 10, top));
  }

  /** {@inheritDoc}. */
  protected void layout() {
    super.layout();
  }

  /**
   * Re-position the delete button when the figure moves.
   */
  public void figureMoved(IFigure figure) {
    // Only the page's own moves reposition the button. Moves of child components only trigger the
    // revalidate below.
    if (figure == this) {
      // For a width of 500, x = 450. That puts the 16-pixel button inside the title gap, which
      // outlineShape() widens by 16 while the button is visible.
      int x = getBounds().width - TITLE_RIGHT_MARGIN - 20;

      // Place the delete button near the right edge of the button bar
      _buttonBar.setConstraint(_deleteButton, new Rectangle(x, 0, 16, 16));
    }

    revalidate();
  }

  /**
   * A container figure that contains the diagram tabs component cell.
   */
  class ContainerFigure extends Figure {

    /**
     * {@inheritDoc}. Overridden to add size around this figure.
     */
    public Insets getInsets() {
      // Top 10, left 20, bottom 20, right 20.
      return new Insets(10, 20, 20, 20);
    }
  }

  /**
   * Defines the cell that holds the selected (source) component.
   */
  class SelectedComponentCell extends RectangleFigure {

    /**
     * Constructor
     */
    public SelectedComponentCell() {
      super();

      setLayoutManager(new FlowLayout());
    }

    /**
     * {@inheritDoc}. Pages other than the selected one take the size of the
     * selected page's cell.
     */
    public Dimension getPreferredSize(int hint, int hint2) {
      Dimension bounds = super.getPreferredSize(hint, hint2);

      // On unselected pages the cell takes the selected page's cell size, so component columns
      // line up across pages. This assumes the diagram has a selected page. The selected page
      // takes the else branch, so the call does not loop back to itself.
      if ((PageFigure) WiringDiagram.findParent(this, PageFigure.class) != WiringDiagram.getDiagram(this).getSelectedPage()) {
        PageFigure page = WiringDiagram.getDiagram(this).getSelectedPage();
        Dimension d = page._selectedCell.getPreferredSize();
        return new Dimension(d);
      } else {
        // Only the width gets the extra margin. For example, a preferred width of 200 becomes 224.
        return new Dimension(bounds.width + SELECTED_COMPONENT_MARGIN, bounds.height);
      }
    }

    /**
     * Minimum equals preferred, so the border layout never shrinks this cell below its content.
     */
    public Dimension getMinimumSize(int hint, int hint2) {
      return getPreferredSize(hint, hint2);
    }

    /**
     * {@inheritDoc}. Overridden to leave transparent
     */
    protected void outlineShape(Graphics graphics) {
    }

    /**
     * {@inheritDoc}. Overridden to add space around this figure
     */
    public Insets getInsets() {
      // The same inset on all four sides. It leaves room for the rounded background and the
      // "source" label drawn in fillShape().
      return new Insets(SELECTED_COMPONENT_MARGIN + FONT_HEIGHT);
    }

    /**
     * {@inheritDoc}. Draw a rounded background with a label around the
     * selected component.
     */
    protected void fillShape(Graphics graphics) {
      // With no component in the cell, nothing is painted.
      if (getChildren().size() == 0) {
        return;
      }

      // Only the first child is highlighted; the cell is expected to hold the single selected
      // component.
      ComponentFigure component = (ComponentFigure) getChildren().get(0);

      Rectangle componentBounds = new Rectangle(component.getBounds());
      // expand() grows every side by the amount given. With FONT_HEIGHT 9, the background reaches
      // 33 pixels past the component on each side, matching the insets.
      componentBounds.expand(SELECTED_COMPONENT_MARGIN + FONT_HEIGHT, SELECTED_COMPONENT_MARGIN + FONT_HEIGHT);

      graphics.setFillRule(SWT.FILL_WINDING);
      graphics.setBackgroundColor(SELECTED_COMPONENT_BACKGROUND);
      graphics.fillRoundRectangle(componentBounds, COMPONENT_SPACING, COMPONENT_SPACING);

      graphics.setForegroundColor(SOURCE_LABEL_COLOR);
      // The label goes 8 pixels right and 3 pixels down from the corner of the background.
      graphics.drawText(Messages.PageFigure_Source, componentBounds.getTopLeft().translate(8, 3));
    }
  }

  /**
   * Define the targets cell here so that the targets flow in appropriately in
   * the minor and major directions. Uses the wiring layout for flow.
   * 
         
   */
  class ComponentsCell extends Figure implements FigureListener {

    /**
     * Constructor
     */
    public ComponentsCell() {
      super();

      WiringLayout layout = new WiringLayout();
      setLayoutManager(layout);
      layout.setMinorSpacing(COMPONENT_SPACING);
      layout.setMajorSpacing(COMPONENT_SPACING);
    }

    /**
     * Draws nothing; this cell has no outline.
     */
    protected void outlineShape(Graphics graphics) {
    }

    /**
     * {@inheritDoc}. Nothing to do.
     */
    public void figureMoved(IFigure figure) {
    }

    /**
     * {@inheritDoc}. Overridden to add space around this figure.
     */
    public Insets getInsets() {
      // isSelected() resolves to the enclosing page. The selected page gets room on all sides;
      // other pages get only a left gap.
      if (isSelected()) {
        return new Insets(SELECTED_COMPONENT_MARGIN + FONT_HEIGHT);
      } else {
        return new Insets(0, SELECTED_COMPONENT_MARGIN, 0, 0);
      }
    }
  }

  public List getComponents() {
    return _children;
  }

  /**
   * {@inheritDoc}. Create the menu for this figure. In this case add delete
   * page menu.
   */
  protected void createMenu(Menu menu) {
    // The selected page gets no menu item, matching its hidden delete button.
    if (isSelected()) {
      return;
    }
    MenuItem item = new MenuItem(menu, SWT.PUSH);
    item.setText(Messages.PageFigure_RemovePageAndDeleteWires);

    item.addSelectionListener(new SelectionListener() {

      public void widgetDefaultSelected(SelectionEvent event) {
        // nothing to do
      }

      public void widgetSelected(SelectionEvent event) {
        removePage();
      }
    });
  }

  /**
   * Remove this page and its wires after the user confirms.
   */
  protected void removePage() {
    // Ask the user to confirm
    if (MessageDialog.openConfirm(WiringDiagram.getDiagram(this).getComposite().getShell(),
        Messages.WiringDialog_Wiring, Messages.PageFigure_RemovePageWarning)) {
      WiringModel model = WiringModel.getModel();
      WiringDiagram diagram = WiringDiagram.getDiagram(this);

      // Re-enable the shelf buttons if this is the side shelf page
      if (model.getSideShelfPage() != null) {
        // Removing the side shelf page re-enables both shelf buttons.
        if (model.getSideShelfPage().getId().equals(this.getPageId())) {
          WiringComposite.getWiringComposite(diagram.getComposite()).enableSideShelfButton(true);
          WiringComposite.getWiringComposite(diagram.getComposite()).setAppShelfButtonEnabled(true);
        }
      }

      //Find all the wires related to this page
      List allWires = model.getAllWires();

      for (Iterator iter = allWires.iterator(); iter.hasNext();) {
        Wire wire = (Wire) iter.next();
        // A wire is deleted when either its source or its target page is this page.
        if (getPageId().equals(wire.getSourcePage().getObjectId()) || getPageId().equals(wire.getTargetPage().getObjectId())) {
          //delete the wire.
          WiringModel.getModel().deleteWire(wire);
        }
      }
      //Tell the diagram the page has been removed
      diagram.removePage(this);
      return;
    }
  }

  /** {@inheritDoc}. */
  public void focusGained(FocusEvent event) {
    // The flag makes outlineShape() draw the dotted focus rectangle on the next paint.
    _hasFocus = true;
    repaint();
    WiringDiagram diagram = WiringDiagram.getDiagram(this);

    // Let the diagram know the focus is now on our hashcode
    diagram.getComposite().getAccessible().setFocus(hashCode());

    // Scroll to this tab if the vertical scroll bar is visible.
    if (diagram.getComposite().getVerticalBar().isVisible()) {
      // Scrolls the page's top-left corner into view. The cast assumes the diagram's composite is
      // a FigureCanvas.
      Point location = getLocation();
      ((FigureCanvas) diagram.getComposite()).scrollTo(location.x, location.y);
    }
  }

  /** {@inheritDoc}. */
  public void focusLost(FocusEvent event) {
    _hasFocus = false;
    // Repaints so the dotted focus rectangle is painted over.
    repaint();
  }
}
