package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * A row of a component figure showing one attribute of the component: a property it publishes
 * or an action it takes. The label holds the display name, other figures may be placed at the
 * right; the connections of the wires ending here are kept with it.
 */
public abstract class AttributeFigure extends AbstractRectangleFigureWithMenu {

	protected static final Image ICON_BLANK = image("resources/label.gif"); //$NON-NLS-1$

	protected static final Image ICON_WIRE = image("resources/wire_16x16.png"); //$NON-NLS-1$

	protected static final Image ICON_DELETE = image("resources/remove.gif"); //$NON-NLS-1$

	protected static final Image ICON_WIRED_AVAILABLE = image("resources/availableWired.png"); //$NON-NLS-1$

	protected static final Image ICON_WIRED_UNAVAILABLE = image("resources/padlock.png"); //$NON-NLS-1$

	protected static final Image ICON_UNWIRED = image("resources/wiring.gif"); //$NON-NLS-1$

	protected static final Color SELECTED_ACTION_BACKGROUND = new Color(Display.getDefault(), 255, 255, 204);

	private static Image image(String path) {
		ImageDescriptor id = AAFPlugin.getImageDescriptor(path);
		return id == null ? null : id.createImage();
	}

	private final String _name;

	private final String _displayName;

	private final String _description;

	private final Label _label;

	private final List _connections = new ArrayList();

	private boolean _selected;

	private Font _currentFont;

	public AttributeFigure(String name, String typeName, String displayName, String description, String namespace) {
		super();
		_name = name;
		_displayName = displayName;
		_description = description;
		setLayoutManager(new BorderLayout());
		setOutline(false);
		setBorder(null);
		_label = new Label(displayName == null || displayName.length() == 0 ? name : displayName);
		_label.setLabelAlignment(PositionConstants.LEFT);
		_label.setBorder(new org.eclipse.draw2d.MarginBorder(new Insets(1, 2, 1, 2)));
		add(_label);
		setConstraint(_label, BorderLayout.CENTER);
		_currentFont = WiringConstants.getFontNormal();
	}

	public String getName() {
		return _name;
	}

	public String getDisplayName() {
		return _displayName == null || _displayName.length() == 0 ? _name : _displayName;
	}

	public String getDescription() {
		return _description;
	}

	public Label getLabel() {
		return _label;
	}

	/** The component figure holding this attribute. */
	public ComponentFigure getComponent() {
		return (ComponentFigure) WiringDiagram.findParent(this, ComponentFigure.class);
	}

	public boolean isSelected() {
		return _selected;
	}

	/** Shows the attribute selected by swapping its colours. */
	public void setSelected(boolean selected) {
		_selected = selected;
		setOpaque(selected);
		_label.setForegroundColor(selected ? Display.getDefault().getSystemColor(org.eclipse.swt.SWT.COLOR_LIST_SELECTION_TEXT) : null);
		setBackgroundColor(selected ? Display.getDefault().getSystemColor(org.eclipse.swt.SWT.COLOR_LIST_SELECTION) : null);
		repaint();
	}

	public List getConnections() {
		return _connections;
	}

	protected void addConnection(Connection c) {
		if (!_connections.contains(c)) {
			_connections.add(c);
		}
	}

	protected void removeConnection(Connection c) {
		_connections.remove(c);
	}

	/** The font the label text is measured in. */
	public void setCurrentFont(Font font) {
		_currentFont = font;
		revalidate();
	}

	/** Whether the label text in the current font is wider than the room the label has. */
	public boolean needsExtraSpace() {
		int room = _label.getBounds().width - _label.getInsets().getWidth() - _label.getIconBounds().width - _label.getIconTextGap();
		if (room <= 0 || _currentFont == null) {
			return false;
		}
		return FigureUtilities.getTextExtents(getDisplayName(), _currentFont).width > room;
	}
}
