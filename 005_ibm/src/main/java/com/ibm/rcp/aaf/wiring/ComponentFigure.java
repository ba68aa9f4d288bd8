/*
 * Draws one wiring component as a draw2d box. The box has a title bar above a compartment that
 * lists the component's property and action figures. The title bar carries a gradient, a
 * properties icon, and collapse and maximize buttons. Callers fill the compartment through
 * addProperty and addAction, which on a portal server drop names listed in a bundled properties
 * file. The collapsed and maximized states live in the Component model; the two toggles keep them
 * apart, and getPreferredSize reads them to size the box. The figure also listens to the shared
 * WiringModel, and when a component with its id changes it adds figures for new properties and
 * actions on the display thread.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.WiringModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.FocusEvent;
import org.eclipse.draw2d.FocusListener;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * The draw2d figure for a Component.
 */
public class ComponentFigure extends AbstractRectangleFigureWithMenu implements FocusListener,PropertyChangeListener {

	final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
	/**
	 * The logger is named after the package, not the class; CLAZZ is the source class name passed
	 * to its entering and exiting records.
	 */
	private Logger _logger = Logger.getLogger(ComponentFigure.class
			.getPackage().getName());
	private static final String CLAZZ = ComponentFigure.class.getName();

	private static final Color SELECTED_TITLE_COLOR = ColorConstants.gray;
	public static final Color TITLE_GRADIENT_LIGHT = new Color(null, 231, 239,
			255);
	public static final Color TITLE_GRADIENT_DARK = new Color(null, 208, 216,
			230);

	/**
	 * Bundle-relative path of a properties file whose keys name the properties and actions to
	 * leave out on a portal server; isAllowedProperty reads it on first use.
	 */
	private static final String BLACKLIST_FILE = "/resources/wiring_blacklist.properties";

	/**
	 * The title bar for this component.
	 */
	private class TitleBarFigure extends AbstractRectangleFigureWithMenu {

		/**
		 * Six pixels on every side, so the title bar's getPreferredSize adds 12 to both width and
		 * height.
		 */
		private final Insets INSETS = new Insets(6);

		/**
		 * Builds from outer-class state: it reads _model and assigns _titleLabel, _minimizeButton
		 * and _maximizeButton. The outer constructor must therefore set _model before creating the
		 * bar. The label starts with the blank icon and gets the properties icon only when
		 * hasProperties is true. Each button's initial state comes from the model.
		 */
		public TitleBarFigure(boolean hasProperties) {
			// use a border layout manager since, we really have two
			// fixed width elements (minimize/maximize) and one variable element
			// (title)
			setLayoutManager(new BorderLayout());
			setOpaque(false);

			// the title portion is centered, just wrap in a figure so we can
			// set an attribute layout manager
			Figure titleFigure = new Figure();
			this.add(titleFigure, BorderLayout.CENTER);
			titleFigure.setLayoutManager(new AttributeLayout());
			// create the initial / default title label
			_titleLabel = new Label(_model.getTitle(), ICON_BLANK);
			_titleLabel.setForegroundColor(SELECTED_TITLE_COLOR);
			// The title bar itself listens for clicks on its label.
			_titleLabel.addMouseListener(this);
			_titleLabel.setLabelAlignment(PositionConstants.LEFT);
			_titleLabel.setFont(WiringConstants.getFontBold());
			_titleLabel.setMinimumSize(new Dimension(200, 30));
			titleFigure.add(_titleLabel);
			if(hasProperties)
			{
				_titleLabel.setIcon(ICON_HAS_PROPERTIES);
			}
			
			// the button portion is on the right
			Figure buttonFigure = new Figure();
			this.add(buttonFigure, BorderLayout.RIGHT);
			buttonFigure.setLayoutManager(new FlowLayout());
			_minimizeButton = new TitleBarButton(ICON_MINIMIZE,Messages.ComponentFigure_Collapse,_model.isCollapsed());
			_minimizeButton.setBackgroundColor(TITLE_GRADIENT_LIGHT);
			// Clicking collapses or expands the whole component; collapsing also clears the
			// maximized state.
			_minimizeButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent event) {
					toggleCollapsed();
				}
			});
			buttonFigure.add(_minimizeButton);

			_maximizeButton = new TitleBarButton(ICON_MAXIMIZE,Messages.ComponentFigure_Maximize,_model.isMaximized());
			_maximizeButton.setBackgroundColor(TITLE_GRADIENT_LIGHT);
			_maximizeButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent event) {
					toggleMaximized();
				}
			});
			buttonFigure.add(_maximizeButton);
		}

		/**
		 * Both dimensions start at the properties icon's size. The height grows to the label's
		 * height if that is taller, both grow by the 6-pixel insets, and then the widths of the
		 * label and both buttons are added. Example: a 16x16 icon and a 120x20 label give height
		 * 20+12=32 and width 16+12+120 plus the two button widths.
		 */
		@Override
		public Dimension getPreferredSize(int wHint, int hHint) {
			Dimension dim = new Dimension(ICON_HAS_PROPERTIES.getBounds().width,ICON_HAS_PROPERTIES.getBounds().height);
			if (_titleLabel.getPreferredSize().height > dim.height)
				dim.height = _titleLabel.getPreferredSize().height;
			dim.expand(getInsets().getWidth(), getInsets().getHeight());
			
			dim.width += _titleLabel.getPreferredSize().width;
			dim.width += _maximizeButton.getPreferredSize().width;
			dim.width += _minimizeButton.getPreferredSize().width;
			return dim;
		}

		@Override
		public Insets getInsets() {
			return INSETS;
		}

		/**
		 * Right-clicks on the title bar show the enclosing component's menu. The cast holds
		 * because the ComponentFigure constructor adds this bar as its own child.
		 */
		@Override
		protected void createMenu(Menu menu) {
			((ComponentFigure) getParent()).createMenu(menu);
		}

		/**
		 * Paints the only fill of the whole component. It draws two quarter-circles of radius
		 * CORNER_RADIUS for the top corners and a light strip between them, then a light-to-dark
		 * vertical gradient from CORNER_RADIUS down. The border lines come from
		 * ComponentFigure.outlineShape.
		 */
		protected void fillShape(Graphics graphics) {
			graphics.setBackgroundColor(TITLE_GRADIENT_LIGHT);
			Rectangle r = getBounds();
			int x = r.x;
			int y = r.y;
			int w = r.width - 1;
			int h = r.height - 1;

			graphics.fillArc(x, y, CORNER_RADIUS * 2, CORNER_RADIUS * 2, 90, 90);
			graphics.fillArc(x + w - CORNER_RADIUS * 2 + 1, y, CORNER_RADIUS * 2, CORNER_RADIUS * 2, 0, 90);
			graphics.fillRectangle(x + CORNER_RADIUS, y, w - CORNER_RADIUS * 2 + 1, CORNER_RADIUS);
			graphics.setForegroundColor(TITLE_GRADIENT_LIGHT);
			graphics.setBackgroundColor(TITLE_GRADIENT_DARK);
			graphics.fillGradient(x, y + CORNER_RADIUS, w + 1, h, true);
		}

		/**
		 * Registers the listener on every current child before the bar itself, so clicks on the
		 * label and buttons also reach it; children added after this call are not covered.
		 */
		@Override
		public void addMouseListener(MouseListener listener) {
			// use a depth first ordering
			List<IFigure> children = getChildren();
			for (IFigure child : children) {
				child.addMouseListener(listener);
			}
			super.addMouseListener(listener);
		}

		protected void outlineShape(Graphics graphics) {
			// the border is handled by the fillShape implementation
		}
		
		public String getTitle()
		{
			return _model.getTitle();
		}
		
	}
	
	/**
	 * The contents compartment figure for this component
	 */
	class CompartmentFigure extends RectangleFigure {

		/**
		 * Stacks property and action figures vertically on the system list background colour.
		 */
		public CompartmentFigure() {
			ToolbarLayout layout = new ToolbarLayout();
			layout.setMinorAlignment(1);
			layout.setStretchMinorAxis(false);
			setLayoutManager(layout);
			setBackgroundColor(Display.getCurrent().getSystemColor(
					SWT.COLOR_LIST_BACKGROUND));
		}

		/**
		 * Draws only a separator line along the top edge, between the title bar and the contents,
		 * rather than a full rectangle.
		 */
		protected void outlineShape(Graphics graphics) {
			graphics.setForegroundColor(ColorConstants.buttonDarker);
			graphics.drawLine(getBounds().getTopLeft(), getBounds()
					.getTopRight());
		}

		/**
		 * Sums the children's heights and keeps the widest child's width, on top of the 4-pixel
		 * insets; layout spacing is not added. Example: children of 150x18 and 180x18 give width
		 * 180 and height 8+36=44.
		 */
		@Override
		public Dimension getPreferredSize(int wHint, int hHint) {
			Dimension dim = new Dimension(getInsets().getHeight(), getInsets()
					.getWidth());
			for (IFigure child : (List<IFigure>) getChildren()) {
				Dimension kidSize = child.getPreferredSize(wHint, hHint);
				dim.height += kidSize.height;
				if (kidSize.width > dim.width) {
					dim.width = kidSize.width;
				}
			}
			return dim;
		}

		@Override
		public Insets getInsets() {
			return new Insets(4);
		}
	}
	/**
	 * Set by setSelected. While true, the minimize button is hidden and the context menu gets no
	 * item.
	 */
	private boolean selected = false;
	/**
	 * The contents compartment figure for this component
	 */
	private CompartmentFigure _contentsFigure = new CompartmentFigure();
	/**
	 * The title bar at the top of the component
	 */
	private TitleBarFigure _titleBar;
	/**
	 * The title label.
	 */
	private Label _titleLabel;

	/**
	 * The currently selected property.
	 */
	private PropertyFigure _selectedProperty;

	/**
	 * Does this component currently have focus?
	 */
	private boolean _hasFocus;

	/**
	 * Does this component have properties?
	 */
	private boolean _hasProperties;
	
	/**
	 * The model element associated with this component.
	 */
	private Component _model;

	/**
	 * The button that hides/displays this components contents
	 */
	private TitleBarButton _minimizeButton;
	/**
	 * The button that maximizes/restores this component
	 */
	private TitleBarButton _maximizeButton;

	/**
	 * The arc size for the corners of this component's border
	 */
	private static final int CORNER_RADIUS = 8;

	/**
	 * Shared by all instances and created once in the static block; each stays null if its image
	 * descriptor is not found.
	 */
	private static Image ICON_BLANK;
	private static Image ICON_MINIMIZE;
	private static Image ICON_MAXIMIZE;
	private static Image ICON_MAXIMIZE_DISABLED;
	private static Image ICON_HAS_PROPERTIES;
	/**
	 * The blacklist, loaded on the first call to isAllowedProperty and kept non-null afterwards.
	 */
	private Properties _props;
	private final Insets INSETS = new Insets(1);

	static {
		ImageDescriptor id = AAFPlugin.getImageDescriptor("resources/availableWired.png"); //$NON-NLS-1$
		id = AAFPlugin.getImageDescriptor("resources/minimize.png"); //$NON-NLS-1$
		if (id != null) {
			ICON_MINIMIZE = id.createImage();
		}
		id = AAFPlugin.getImageDescriptor("resources/maximize.png"); //$NON-NLS-1$
		if (id != null) {
			ICON_MAXIMIZE = id.createImage();
		}
		id = AAFPlugin.getImageDescriptor("resources/hasProperties.png"); //$NON-NLS-1$
		if (id != null) {
			ICON_HAS_PROPERTIES = id.createImage();
		}
		id = AAFPlugin.getImageDescriptor("resources/maximize_disabled.png"); //$NON-NLS-1$
		if (id != null) {
			ICON_MAXIMIZE_DISABLED = id.createImage();
		}
		// ICON_BLANK is built in memory as a 1x1 image whose single pixel is declared transparent,
		// scaled to 16x16. The title label can then reserve an icon slot before any properties
		// icon is set.
		PaletteData pd = new PaletteData(0, 0, 0);
		byte[] data = new byte[256];
		ImageData imageData = new ImageData(1, 1, 16, pd, 1, data);
		imageData.setPixel(0, 0, 0);
		imageData.transparentPixel = 0;
		ICON_BLANK = new Image(null, imageData.scaledTo(16, 16));
	}

	/**
	 * Flips the model's maximized flag and the button's icon. Maximizing also forces collapsed to
	 * false and resets the minimize icon, so the two states never hold together; restoring leaves
	 * collapsed alone. Example: a collapsed component is clicked, maximized becomes true, then
	 * collapsed becomes false.
	 */
	public void toggleMaximized() {
		setMaximized(!_model.isMaximized());
		_maximizeButton.showRestoreIcon(_model.isMaximized());
		if (_model.isMaximized()) {
			setCollapsed(!_model.isMaximized());
			_minimizeButton.showRestoreIcon(!_model.isMaximized());
		}
	}

	/**
	 * Mirrors toggleMaximized: collapsing clears maximized and resets its icon, while expanding
	 * changes nothing else.
	 */
	public void toggleCollapsed() {
		setCollapsed(!_model.isCollapsed());
		_minimizeButton.showRestoreIcon(_model.isCollapsed());
		if (_model.isCollapsed()) {
			setMaximized(!_model.isCollapsed());
			_maximizeButton.showRestoreIcon(!_model.isCollapsed());
		}
	}

	/**
	 * Constructor
	 * 
	 * @param model
	 */
	public ComponentFigure(Component model, boolean hasProperties) {
		// _model must be set before the title bar is built, because TitleBarFigure reads it.
		// Registering with the global WiringModel lets propertyChange pick up component updates.
		_model = model;
		WiringModel.getModel().addPropertyChangeListener(this);
		_hasProperties = hasProperties;
		setLayoutManager(new ToolbarLayout());

		setOpaque(false);
		setFocusTraversable(true);
		setRequestFocusEnabled(true);

		// create the title bar figure
		add(_titleBar = new TitleBarFigure(hasProperties));
		_titleBar.addMouseListener(this);

		// add the contents figure
		_contentsFigure.setLayoutManager(new ToolbarLayout());
		_contentsFigure.addMouseListener(this);
		add(_contentsFigure);

		addMouseListener(this);
		addFocusListener(this);

		ToolTipFigure tip = new ToolTipFigure();
		tip.addLine(null, _model.getTitle());
		setToolTip(tip);
		
		// Runs with an empty compartment, so no property gets selected; the call only makes the
		// minimize button visible.
		setSelected(false);
	}

	/**
	 * Appends the given action.
	 * 
	 * @param action
	 * @param wired
	 * @return an ActionFigure element
	 */
	public ActionFigure addAction(Action action, boolean wired) {
		_logger.entering(CLAZZ, "addAction", new Object[] { action,
				new Boolean(wired) });
		
		// On a portal server, an action whose normalised name is a blacklist key gets no figure
		// and the method returns null, so callers must allow null. Other server types add every
		// action.
		if (AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL) {
			if (!isAllowedProperty(action.getName())) {
				return null;
			}
		}
		
		ActionFigure figure = new ActionFigure(action);
		figure.setWired(wired);

		getContentsCompartment().add(figure);
		_logger.exiting(CLAZZ, "addAction", figure);
		return figure;
	}

	/**
	 * Appends the given property.
	 * 
	 * @param property
	 * @param wired
	 * @return a PropertyFigure element
	 */
	public PropertyFigure addProperty(Property property, boolean wired) {
		_logger.entering(CLAZZ, "addProperty", new Object[] { property,
				new Boolean(wired) });
		
		// Applies the same portal filter as addAction; a filtered property returns null and is not
		// added.
		if (AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL) {
			if (!isAllowedProperty(property.getName())) {
				return null;
			}
		}
		
		PropertyFigure figure = new PropertyFigure(property);
		figure.setWired(wired);

		getContentsCompartment().add(figure);
		_logger.exiting(CLAZZ, "addAction", figure);
		return figure;
	}

	/**
	 * Creates the context menu and adds the menu items to it
	 * @param menu
	 */
	@Override
	protected void createMenu(Menu menu) {
		// The diagram is looked up when the menu is built and captured for the selection handler.
		final WiringDiagram diagram = WiringDiagram.getDiagram(this);
		
		// Only an unselected component offers this item, and the item is disabled unless the
		// component has properties. Choosing it makes this component, on its page, the diagram's
		// selection.
		if(!isSelected())
		{
			MenuItem item = new MenuItem(menu, SWT.NONE);
			item.setEnabled(_hasProperties);
			item.setText(Messages.ComponentFigure_SelectAsWireSource);
			item.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
				}

				public void widgetSelected(SelectionEvent e) {
					diagram.setSelection(getComponentId(), getPage().getPageId(), false, false);
				}
			});
		}
		
	}

	protected void fillShape(Graphics graphics) {
		// the border is handled by the fillShape implementation in the title
		// bar figure
	}

	/**
	 * @return the list of AttributeFigures for this component
	 */
	public List getAttributes() {
		// Returns a new raw list of the compartment's AttributeFigure children in display order;
		// changing the list does not change the figure.
		List attributeFigures = new ArrayList();
		List children = _contentsFigure.getChildren();
		for (Object child : children) {
			if (child instanceof AttributeFigure) {
				attributeFigures.add(child);
			}
		}
		return attributeFigures;
	}

	public String getComponentId() {
		return _model.getId();
	}
	
	public String getComponentEntityId(){
		return _model.getEntityId();
	}

	/**
	 * @return the contents compartment / attribute list
	 */
	public CompartmentFigure getContentsCompartment() {
		return _contentsFigure;
	}

	public Insets getInsets() {
		return INSETS;
	}

	/**
	 * @return the page that contains this component
	 */
	public PageFigure getPage() {
		// Walks up the figure tree to the nearest enclosing PageFigure.
		return (PageFigure) WiringDiagram.findParent(this, PageFigure.class);
	}

	/**
	 * Sums child heights and keeps the widest child width, as CompartmentFigure does. As a side
	 * effect it enables the maximize button when any child prefers more than 200 pixels or the
	 * title bar's current bounds are wider than 200, and disables the button otherwise.
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension dim = new Dimension(getInsets().getHeight(), getInsets()
				.getWidth());
		boolean canEnableMaximize = false;
		for (IFigure child : (List<IFigure>) getChildren()) {
			Dimension kidSize = child.getPreferredSize(wHint, hHint);
			dim.height += kidSize.height;
			if (kidSize.width > dim.width) {
				dim.width = kidSize.width;
			}
			if (kidSize.width > 200 || _titleBar.getBounds().width > 200) {
				canEnableMaximize = true;
			}
		}
		
		if (canEnableMaximize == false) {
			_maximizeButton.disableButton(ICON_MAXIMIZE_DISABLED);
		} else {
			_maximizeButton.enableButton(ICON_MAXIMIZE, _model.isMaximized());
		}

		// make sure we set the size if we're maximized, but not too small
		if (!_model.isMaximized() || dim.width < 200) {
			dim.width = 200;
		}

		// A collapsed component shows only the title bar: its current bounds height plus 2,
		// whatever the children prefer.
		if (_model.isCollapsed()) {
			dim.height = _titleBar.getBounds().height;
			dim.height += 2;
		}
		return dim;
	}

	/**
	 * Set the maximized state.
	 * 
	 * @param maximized
	 */
	void setMaximized(boolean maximized) {
		// Each state change updates the model, revalidates the figure tree and marks the diagram
		// dirty; setCollapsed does the same.
		_model.setMaximized(maximized);
		WiringDiagram.revalidateTree(this);
		WiringDiagram.getDiagram(this).setDirty(true);
	}

	/**
	 * Set the collapsed state.
	 * 
	 * @param collapsed
	 */
	private void setCollapsed(boolean collapsed) {
		_model.setCollapsed(collapsed);
		WiringDiagram.revalidateTree(this);
		WiringDiagram.getDiagram(this).setDirty(true);
	}

	public PropertyFigure getSelectedProperty() {
		return _selectedProperty;
	}

	/**
	 * @return the selected property
	 */
	private PropertyFigure getSelection() {
		return _selectedProperty;
	}

	public String getTitle() {
		return _titleBar.getTitle();
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	/**
	 * Draws the border with rounded top corners that match the title bar fill and square bottom
	 * corners. With focus it uses a black dotted line instead of the darker button colour.
	 */
	protected void outlineShape(Graphics graphics) {
		Rectangle r = getBounds();
		if (_hasFocus) {
			graphics.setBackgroundColor(ColorConstants.buttonDarker);
			graphics.setForegroundColor(ColorConstants.black);
			graphics.setLineStyle(SWT.LINE_DOT);
		} else {
			graphics.setForegroundColor(ColorConstants.buttonDarker);
		}
		int x = r.x;
		int y = r.y;
		// Subtracting 1 keeps the right and bottom lines inside the bounds.
		int w = r.width - 1;
		int h = r.height - 1;

		graphics.drawArc(x, y, CORNER_RADIUS * 2, CORNER_RADIUS * 2, 90, 90);
		graphics.drawLine(x + CORNER_RADIUS, y, x + w - CORNER_RADIUS, y);
		graphics.drawArc(x + w - CORNER_RADIUS * 2, y, CORNER_RADIUS * 2,
				CORNER_RADIUS * 2, 0, 90);
		graphics.drawLine(x, y + CORNER_RADIUS, x, y + h);
		graphics.drawLine(x + w, y + CORNER_RADIUS, x + w, y + h);
		graphics.drawLine(x, y + h, x + w, y + h);
	}	
	
	/**
	 * Deselects the previous property, if any, before selecting the new one, so at most one
	 * property figure per component is marked selected. The argument must not be null. Listeners
	 * then get a selectedProperty change carrying the old and new figures, and the tree is
	 * revalidated.
	 */
	void selectProperty(PropertyFigure property) {
		PropertyFigure oldProperty = getSelection();
		if (oldProperty != null) {
			oldProperty.setSelected(false);
		}
		_selectedProperty = property;
		_selectedProperty.setSelected(true);
		firePropertyChange("selectedProperty", oldProperty,
				_selectedProperty);
		WiringDiagram.revalidateTree(this);
	}

	/**
	 * Whatever the flag, the first PropertyFigure in the compartment is selected; with none, the
	 * current selection is left as is. The minimize button is hidden while the component is
	 * selected.
	 */
	public void setSelected(boolean select) {
		selected = select;

		// select the first property of this component
		boolean selectOneProperty = true;
		List children = getContentsCompartment().getChildren();
		for (Object child : children) {
			if (child instanceof PropertyFigure && selectOneProperty) {
				selectProperty((PropertyFigure) child);
				selectOneProperty= false;
			}
		}
		_minimizeButton.setVisible(!selected);
	}

	/**
	 * Compares name case-insensitively with each action figure's canonical name, built from its
	 * name and parameter name. It returns the first match or null, and name must not be null.
	 */
	public ActionFigure getAction(String name) {
		for (Object o : getContentsCompartment().getChildren()) {
			if (o instanceof ActionFigure) {
				ActionFigure action = (ActionFigure) o;
				if (name.equalsIgnoreCase(Action.buildCanonicalName(action.getName(), action.getParamName()))) {
					_logger.exiting(CLAZZ, "getAction", action);
					return action;
				}
			}
		}
		return null;
	}

	/**
	 * Action figures in compartment order, as a new raw list; getProperties does the same for
	 * property figures.
	 */
	public List getActions() {
		List actions = new ArrayList();
		for (Object o : getContentsCompartment().getChildren()) {
			if (o instanceof ActionFigure) {
				actions.add(o);
			}
		}
		return actions;
	}
	
	public List getProperties() {
		List properties= new ArrayList();
		for (Object o : getContentsCompartment().getChildren()) {
			if (o instanceof PropertyFigure) {
				properties.add(o);
			}
		}
		return properties;
	}

	/**
	 * Besides repainting with the dotted focus border, it moves the diagram composite's accessible
	 * focus to a child id equal to this figure's hashCode.
	 */
	public void focusGained(FocusEvent fe) {
		_hasFocus = true;
		// set the accessibility focus
		WiringDiagram.getDiagram(this).getComposite().getAccessible().setFocus(hashCode());
		repaint();
	}
	
	public void focusLost(FocusEvent fe) {
		_hasFocus = false;
		repaint();
	}

	/**
	 * Works one way. The first call sets the flag, which enables the wire-source menu item, and
	 * shows the properties icon; later calls do nothing.
	 */
	public void setHasProperties() {
		if (!_hasProperties) {
			_hasProperties = true;
			_titleLabel.setIcon(ICON_HAS_PROPERTIES);
		}
	}	
	
	/**
	 * Normalises the name by trimming it and turning spaces into underscores, then allows it
	 * unless it is a key of the blacklist. Example: " my prop " is looked up as "my_prop".
	 */
	private boolean isAllowedProperty(String prop) {
		
		prop = prop.trim();
		prop = prop.replaceAll(" ", "_");
		
		// The file is read at most once per figure. If it is missing or loading throws, the
		// exception is dropped and whatever was loaded, possibly nothing, is used from then on;
		// any name not found is allowed.
		if (_props == null) {
			_props = new Properties();
			try {
				URL url = AAFPlugin.getDefault().getBundle().getEntry(BLACKLIST_FILE);
				if (url != null) {
					InputStream in = url.openStream();
					try {
						_props.load(in);
					} finally {
						in.close();
					}
				}
			} catch (Exception e) {
			}
		}
		
		return !_props.containsKey(prop);
	}

	/**
	 * Adds figures for the properties and actions of the updated component
	 * that this figure does not show yet.
	 */
	private void updateNewProps(final Component component, final PageFigure page, boolean bReallyAddNewProps){

		// New figures are added through the default WiringComposite's diagram rather than directly
		// to the compartment.
		WiringDiagram diagram = WiringComposite.getDefault().getDiagram();
		
		// The search runs only when the number of shown figures differs from the model's count, so
		// a change that keeps the counts equal adds nothing.
		List currentPropertiesFigures = getProperties();
		List newProperties = component.getProperties();
		
		List currentActionsFigures = getActions();
		List newActions = component.getActions();

		List newElements = new ArrayList();
		
		// check for new properties
		if( currentPropertiesFigures.size() != newProperties.size()){
			// for each newProperties check for a currentPropertyFigure
			for(Object newElemObject : newProperties){
				// A candidate is skipped if it equals a shown property's model, or if a shown
				// property has the same name but a different title. A same-named property with the
				// same title that is not equal is treated as new.
				boolean foundElement = false;
				boolean foundMatchingName = false;
				for(Object oldElemObject : currentPropertiesFigures){
					PropertyFigure figure = (PropertyFigure) oldElemObject;
					Property prop = figure.getModel();
					if(prop.equals((Property)newElemObject)){
						foundElement = true;
						break;
					}
					if(prop.getName().equals(((Property)newElemObject).getName())){
						if(!prop.getTitle().equals(((Property)newElemObject).getTitle())){
							// the name check out but not the title, we know we have seen it before
							// so we know not to add it.
							foundMatchingName = true;
						}
					}
				}
				// Hidden properties of the component never get a figure.
				if(!foundElement && !foundMatchingName && !component.isHiddenProperty(((Property)newElemObject).getName())){// we have found a new Element
					newElements.add(newElemObject);
				}
			}
			
			for(Object newElemObject : newElements){
				// there is a new element
				if(bReallyAddNewProps){
					diagram.addNewPropertyFigure(page, component, (Property)newElemObject);
				}
			}
		}

		// The list is reused for actions, so it is emptied first.
		newElements.clear();
		
		// check for new actions
		if( currentActionsFigures.size() != newActions.size()){
			// for each newActions check for a currentActionFigure
			for(Object newElemObject : newActions){
				// Applies the same rules as for properties, using the action's name and title and
				// the hidden-action check.
				boolean foundElement = false;
				boolean foundMatchingName = false;
				for(Object oldElemObject : currentActionsFigures){
					ActionFigure figure = (ActionFigure) oldElemObject;
					Action act = figure.getAction();
					if(act.equals((Action)newElemObject)){
						foundElement = true;
						break;
					}
					if(act.getName().equals(((Action)newElemObject).getName())){
						if(!act.getTitle().equals(((Action)newElemObject).getTitle())){
							// the name check out but not the title, we know we have seen it before
							// so we know not to add it.
							foundMatchingName = true;
						}
					}
				}
				if(!foundElement && !foundMatchingName && !component.isHiddenAction(((Action)newElemObject).getName())){// we have found a new Element
					newElements.add(newElemObject);
				}
			}
			
			for(Object newElemObject : newElements){
				// there is a new element
				if(bReallyAddNewProps){
					diagram.addNewActionFigure(page, component, (Action)newElemObject);
				}
			}
		}
		
		if(bReallyAddNewProps){
			// The figure then refers to the updated component, so later comparisons and getters
			// use it.
			this._model = component;
		}
		
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Reacts only to "component" events whose new value is a Component with this figure's id.
		// Every registered ComponentFigure receives each such event from the shared model.
		if("component".equals(event.getPropertyName())){
			if(event.getNewValue() instanceof Component){

				// our model change should cause any GML update to be propagated
				// through here - we call the updateNewProps code asynchronously on the display
				final Component comp = (Component)event.getNewValue();
				String comp1Id = this._model.getId();
				// The page is looked up now, on the notifying thread, and handed to the deferred
				// update.
				final PageFigure page = getPage();
				
				if(comp1Id.equals(comp.getId())){
					// asyncExec runs the update later on the display's UI thread, where SWT
					// requires figure and widget changes to happen.
					Display.getDefault().asyncExec(new Runnable(){
						public void run(){
							updateNewProps(comp, page, true);
						}
					});
				}
			}
		}
	}
	
}
