/*
 * Draws one action of a component in the wiring diagram and tracks whether it can accept a wire
 * from the property currently chosen as the wire source. Three flags drive its look, and updateUI
 * turns them into an icon and a focus setting: wired, showing wires, and type-compatible. Changes
 * arrive from the shared WiringModel through propertyChange, and from connections being added or
 * removed. Creating or deleting wires is handed to the WiringDiagram that contains this figure.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class ActionFigure extends AttributeFigure implements PropertyChangeListener {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	private Logger _logger = Logger.getLogger(ActionFigure.class.getPackage().getName());

	private static final String CLAZZ = ActionFigure.class.getName();
	
	/**
	 * Whether or not a wire exists and it's enabled
	 */
	private boolean _wired = false;

	/**
	 * Whether to show the wires
	 */
	private boolean _showWires = false;

	/**
	 * The delete button
	 */
	private ButtonFigure _deleteButton;

	/**
	 * The source of the wire
	 */
	private PropertyFigure _selectedProperty;

	/**
	 * Whether or not the types are compatible
	 */
	private boolean _compatibleType;

	private Action _model;

	public ActionFigure(Action model) {
		// The model's property must be non-null, because its type name and namespace are read
		// before anything else.
		super(model.getName(), model.getProperty().getTypeName(), model.getDisplayName(), model.getDescription(), model.getProperty().getNamespace());
		_model = model;
		setFocusTraversable(true);
		setRequestFocusEnabled(true);

		getLabel().setIcon(ICON_BLANK);

		// The delete button
		_deleteButton = new ButtonFigure(ICON_DELETE, Messages.ActionFigure_DeleteWireToThisAction);
		_deleteButton.setOpaque(false);
		_deleteButton.setBorder(null);
		_deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				unwire();
			}
		});
		// The button stays hidden until showWired(true). While hidden, getPreferredSize reserves
		// its width only when needsExtraSpace is true.
		_deleteButton.setVisible(false);
		add(_deleteButton);
		setConstraint(_deleteButton, BorderLayout.RIGHT);
		ToolTipFigure ttf = new ToolTipFigure();
		ttf.addLine(Messages.AttributeFigure_ToolTip_Title, _model.getTitle());
		ttf.addLine(Messages.AttributeFigure_ToolTip_Name, getName());
		ttf.addLine(Messages.AttributeFigure_ToolTip_Description, getDescription());
		ttf.addLine(Messages.AttributeFigure_ToolTip_Property, _model.getProperty().getTitle());
		ttf.addLine(Messages.AttributeFigure_ToolTip_Type, _model.getProperty().getTypeName());
		ttf.addLine(Messages.AttributeFigure_ToolTip_Namespace, _model.getProperty().getNamespace());
		// A restriction line is added only when the restriction is non-null and not blank after
		// trimming.
		if (_model.getProperty().getRestriction() != null && !_model.getProperty().getRestriction().trim().equalsIgnoreCase(""))
			ttf.addLine(Messages.AttributeFigure_ToolTip_Restriction, _model.getProperty().getRestriction());

		setToolTip(ttf);
		// From here on, every property change on the shared model reaches propertyChange below.
		WiringModel.getModel().addPropertyChangeListener(this);
	}

	/**
	 * Delegate to the WiringDiagram.
	 */
	void unwire() {
		WiringDiagram diagram = WiringDiagram.getDiagram(this);
		diagram.unwire(this);
		// The tree is revalidated after unwiring, so sizes that depend on the delete button's
		// visibility are recomputed.
		WiringDiagram.revalidateTree(this);
	}

	/**
	 * @see org.eclipse.draw2d.Figure#addConnection(Connection)
	 */
	protected void addConnection(Connection c) {
		super.addConnection(c);
		this.setWired(true);
	}

	/**
	 * @see org.eclipse.draw2d.Figure#removeConnection(Connection)
	 */
	protected void removeConnection(Connection c) {
		super.removeConnection(c);

		// Only removing the last connection clears the wired flag. Every removal still calls
		// showWired(false), which hides the delete button and restores the normal font.
		if (this.getConnections().size() == 0) {
			this.setWired(false);
		}

		this.showWired(false);
	}

	public boolean isWired() {
		return _wired;
	}

	public void showWired(boolean showWired) {
		_showWires = showWired;
		_deleteButton.setVisible(_showWires);
		if (_showWires) {
			getLabel().setFont(WiringConstants.getFontBold());
			setCurrentFont(WiringConstants.getFontBold());
			setBackgroundColor(SELECTED_ACTION_BACKGROUND);
		} else {
			setCurrentFont(WiringConstants.getFontNormal());
			getLabel().setFont(WiringConstants.getFontNormal());
			// The parent's background is read, so this branch needs the figure to be attached to a
			// parent.
			setBackgroundColor(getParent().getBackgroundColor());
		}

		updateUI();
	}

	private void updateUI() {
		// Focus is re-enabled first, so a figure disabled on an earlier call becomes focusable
		// again. Compatible and wired gives the wired-available icon, and compatible but unwired
		// gives the unwired icon. Incompatible and wired gives the wired-unavailable icon. Only
		// the incompatible, unwired case shows a blank icon and cannot take focus.
		setRequestFocusEnabled(true);
		setFocusTraversable(true);
		if (isCompatibleType()) {
			if (_wired)
				getLabel().setIcon(ICON_WIRED_AVAILABLE);
			else
				getLabel().setIcon(ICON_UNWIRED);
		} else {
			if (_wired)
				getLabel().setIcon(ICON_WIRED_UNAVAILABLE);
			else {
				getLabel().setIcon(ICON_BLANK);
				setRequestFocusEnabled(false);
				setFocusTraversable(false);
			}
		}
	}

	public boolean isCompatibleType() {
		return _compatibleType;
	}

	/**
	 * Call back, already glued into the wiring diagram component's right-click menu
	 */
	protected void createMenu(Menu menu) {
		// An incompatible action adds no items, so its right-click menu appears empty.
		if (!isCompatibleType())
			return;

		// Delete is offered only when the action is wired and its wires are being shown. Otherwise
		// Create is offered, even for an action that is wired but not highlighted.
		if (isWired() && _showWires) {
			MenuItem item = new MenuItem(menu, SWT.NONE);
			item.setText(Messages.ActionFigure_DeleteWireToThisAction);
			item.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent event) {
				}

				public void widgetSelected(SelectionEvent event) {
					unwire();
				}
			});
		} else {
			MenuItem item = new MenuItem(menu, SWT.NONE);
			item.setText(Messages.ActionFigure_CreateWireToThisAction);
			item.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent event) {
				}

				public void widgetSelected(SelectionEvent event) {
					wire();
				}
			});
		}
	}

	/**
	 * Delegate to the WiringDiagram.
	 */
	void wire() {
		WiringDiagram diagram = WiringDiagram.getDiagram(this);
		// The figure is highlighted only when the diagram reports that the wire was added.
		if (diagram.addWire(this)) {
			showWired(true);
		}
	}

	/**
	 * The controller side of the MVC architecture notifies here when something happens in the Model
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		_logger.entering(CLAZZ, "propertyChange", evt);
		if ("wireSource".equalsIgnoreCase(evt.getPropertyName()))
			// wireSource has changed, find out whether it's compatible to us
		{
			// The new value may be null. isCompatible then returns false, and the action becomes
			// incompatible.
			_selectedProperty = (PropertyFigure) evt.getNewValue();
			setCompatible(isCompatible(_selectedProperty));
			// when the wire source changes there's no observable indication that "something
			// changed" - so force a repaint.
			repaint();
		}
		else if ("wire".equalsIgnoreCase(evt.getPropertyName())) {
			Wire wire = (Wire) evt.getOldValue();
			// If our wire has been deleted, recompute our state
			if (wire != null && wire.getAction().getCanonicalName().equalsIgnoreCase
				(Action.buildCanonicalName(this.getName(), this.getParamName()))) {
			    if ((wire.getTargetComponent().getId().equalsIgnoreCase(this.getComponent().getComponentId()))
			    		&& (WiringModel.getModel().getWires(wire.getAction()).size() == 0)) {
			    		// No wires remain to this action
			    		this.setWired(false);
			    		this.showWired(false);
			    }			    
			}
		}
		else if ("looseTypeChecking".equalsIgnoreCase(evt.getPropertyName())) {
			// Force this to recompute its compatible value
			setCompatible(isCompatible(_selectedProperty));
			repaint();
		}
		
		_logger.exiting(CLAZZ, "propertyChange");
	}

	/**
	 * Delegate to the model.
	 */
	public boolean isCompatible(PropertyFigure source) {
		return source != null && WiringModel.getModel().canWire(source.getModel(), _model);
	}

	public void setCompatible(boolean b) {
		// updateUI runs only when the value actually changes.
		if (b != _compatibleType) {
			_compatibleType = b;
			updateUI();
		}
	}

	public void mousePressed(MouseEvent me) {
		_logger.entering(CLAZZ, "mousePressed", me);
		super.mousePressed(me);

		// Focus is requested after the inherited handling, whichever mouse button was pressed.
		requestFocus();
		_logger.exiting(CLAZZ, "mousePressed");
	}

	public void setWired(boolean wired) {
		_wired = wired;
		updateUI();
	}
	
	public String getParamName() {
		return _model.getProperty().getName();
	}
	
	public String getDisplayName() {
		// For example, name "send" with parameter "text" gives "send, text".
		return getName() + ", " + getParamName();
	}
	
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension size = super.getPreferredSize(wHint, hHint);
		if (_deleteButton.isVisible() || needsExtraSpace()) {
			size.width += _deleteButton.getPreferredSize().width;
		}
		return size;
	}

	public void revalidateMaximizedPref(boolean originalState) {

		// When no extra space is needed and originalState is true, the stored "maximized"
		// attribute, if present, is applied to the component. Boolean.valueOf turns "true" (in any
		// case) into true and any other string into false. When originalState is false, "false" is
		// written to that preference instead. When needsExtraSpace is true, neither branch does
		// anything.
		if (!needsExtraSpace() && originalState) {
			// load from prefs
			Map infoMap = AAFPlugin.getEditModeController().getComponentManager().getComponentAttr(getComponent().getComponentEntityId());
			if (infoMap != null) {
				NameValuePair dm = (NameValuePair) infoMap.get("com.ibm.rcp.aaf.wiring.comp.maximized");
				if (dm != null)
					this.getComponent().setMaximized(Boolean.valueOf(dm.getValue()));
			}
		} else {
			if (!needsExtraSpace()) {
				
		    	List headerAttr = AAFPlugin
		    	.getEditModeController().getComponentManager().getComponentDefAttrList(this.getComponent().getComponentEntityId());
		    	TopologyUtil.createOrUpdatePreference("com.ibm.rcp.aaf.wiring.comp.maximized", String.valueOf(false), headerAttr);
			}
		}
	}
	
	Action getAction() {
		return _model;
	}
}
