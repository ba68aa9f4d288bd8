/*
 * Shows the wiring editor as two draw2d layers: a diagram layer with one PageFigure per shown page
 * and its ComponentFigures, and a connection layer with WireConnection lines plus a temporary drag
 * line. setSelection rebuilds the diagram around one source component. That component lists its
 * properties, every other component lists its actions, and connections are drawn for the wires the
 * WiringModel already holds for those properties. Dragging from the selected property onto a
 * compatible ActionFigure calls addWire, which creates or reuses a model Wire and a connection and
 * reports the dirty state to the registered IDirtyWiresListeners. Changes come back through
 * propertyChange, which switches the visible connections when the selected property changes and
 * removes connections for deleted wires. Application loads trigger reloadWiring, and closing
 * detaches the listeners the constructor registered, guarded so a second call does nothing.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.ApplicationListener;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.emc.WireSaveUtil;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;
import com.ibm.rcp.propertybroker.property.Action;
import com.ibm.rcp.propertybroker.property.Property;
import com.ibm.rcp.propertybroker.property.Type;
import com.ibm.rcp.propertybroker.service.PropertyBroker;
import com.ibm.rcp.propertybroker.service.PropertyBrokerException;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

/**
 * This class is responsible for displaying the wiring based on the passed-in
 * pb list and also for handling drag + drop between the properties of the
 * component marked as Wire Source and the actions of other components in this or
 * other visible pages.
 */
@SuppressWarnings({"unchecked"})
public class WiringDiagram extends LayeredPane implements PropertyChangeListener, ApplicationListener {
	
	// The logger is named after the package rather than the class, so its level and handlers are
	// shared with anything else logging under that package name.
	private static final Logger logger = Logger.getLogger(WiringDiagram.class.getPackage().getName());
	// Passed as the source class to every entering, exiting and logp call in this class.
	private static final String CLAZZ = WiringDiagram.class.getName();

	// Preference key read by includeAnotherPage; when it holds "always", the information dialog
	// about opening a new page is skipped. MessageDialogWithToggle writes that key when the toggle
	// is ticked.
	public static final String WIRING_HIDE_INCLUDING_NEW_PAGE_WARNING = "wiring.hideIncludingNewPageWarning"; //$NON-NLS-1$
	public static final String WIRING_AUTO_SAVE_CHANGES = "wiring.autoSaveChangesQuestion"; //$NON-NLS-1$

	// Fired with the old and new PropertyFigure whenever the wire source selection changes or the
	// diagram is rebuilt (then with a null old value).
	static final String PROPERTY_WIRE_SOURCE = "wireSource"; // Property change ID //$NON-NLS-1$
	// Event name matched ignoring case in propertyChange; such events carry the old and new
	// PropertyFigure as their old and new values.
	static final String PROPERTY_SELECTED_PROPERTY = "selectedProperty"; // Property change ID //$NON-NLS-1$

	static final long RESOLVE_WIRES_TIMEOUT = 15000L; //15 seconds

	// Property names
	static final String CAXML_COMPONENT_MAXIMIZED = "com.ibm.rcp.aaf.wiring.comp.maximized"; //$NON-NLS-1$
	static final String CAXML_COMPONENT_COLLAPSED = "com.ibm.rcp.aaf.wiring.comp.collapsed"; //$NON-NLS-1$

	static final String PROP_LOGDISCARDEDITEMS = "com.ibm.rcp.aaf.wiring.logDiscardedItems"; //$NON-NLS-1$

	// Written only by setDirty and read by isDirty; it records the last value sent to the dirty
	// listeners.
	private boolean _dirty; // This is used to determine whether or not we need to
	// persist the changes to the pb when saving
	private boolean _closed; // Set true when a diagram is closed so that it
	// doesn't get closed twice.

	private IPageManager _pm;
	// Page and component managers are fetched again in postApplicationLoaded, so after a load they
	// belong to the newly loaded application.
	private IComponentManager _cm;
	// Queried for properties by owner entity id, for actions by instance id, for property types,
	// and for the wires of each page.
	private PropertyBroker _pb;

	// The search starts at the figure's parent, so the figure itself is never returned, even if it
	// is of the requested class; null comes back when no ancestor matches.
	static IFigure findParent(IFigure figure, Class clz) {
		IFigure ret = figure.getParent();
		while (ret != null && !clz.isInstance(ret))
			ret = ret.getParent();
		return ret;
	}

	/**
	 * Refresh the properties of the components of the WiringModel.
	 * It checks for any new property and add it into the model.
	 * If at the same time, it finds out any new Action and add it too into the wiring model.
	 * Those additional components require a repaint of the UI.
	 * The UI will be repaint only once after all properties and actions will be processed.
	 * 
	 * @throws PropertyBrokerException
	 */
	protected void refreshProperties() throws PropertyBrokerException {
		// Each page and component of the model is compared with what the broker now reports. Only
		// items whose names are missing are added, to the model and, where a page figure exists,
		// to the diagram.
		logger.entering(CLAZZ, "refreshProperties"); //$NON-NLS-1$
		// Retrieve all existing pages from the Wiring Model
		Page[] pages = WiringModel.getModel().getPages();
		for (int i=0; i<pages.length; i++) {
			Page page = pages[i];
			// Looked up lazily, only when a new item has to be drawn, and then reused for the rest
			// of this page's components.
			PageFigure pageFigure = null;
			for (Component component : (List<Component>) page.getComponents()) {
				// Retrieve the Entity Id for this component instance id
				Object entityId = _pb.getOwnerByInstance(component.getInstanceId());
			
				// Retrieve the list of existing properties
				List currentModelProps = component.getProperties();
				
				// Compare the list of properties from the property broker 
				// containing possible extra properties with the existing 
				// ones in the model
				Property[] props = _pb.getProperties(entityId);
				// Sorting by title makes new property figures get appended in title order.
				List<Property> sortedOrderProps = getSortedPropertyList(props);
				
				for (Property prop : sortedOrderProps) {
					// Broker properties whose direction equals 41 are skipped and never enter the
					// model.
					if ( prop.getDirection() == 41)
						continue;
					boolean propExists = false;
					// A match is by exact name; a broker property whose name already exists in the
					// model is left as it is, even if its other fields differ.
					for (com.ibm.rcp.aaf.wiring.model.Property currentModelProp : (List<com.ibm.rcp.aaf.wiring.model.Property>)currentModelProps) {
						if (prop.getName().equals(currentModelProp.getName())) {
							propExists = true;
		                    break;
		                }
		            }
					
					if (!propExists) {
						// Defaults come from the broker property itself; if the broker returns a
						// Type, its values replace jsType, cType, namespace and enumeration.
						String jsType = null;
						String cType = prop.getType();
						String namespace = prop.getNamespace();
						String enumeration = null;
						Object value = null;
						// Retrieve property type information
						try {
							Type type = _pb.getType(prop);
							if (type != null) {
								jsType = type.getType();
								cType = type.getName();
								namespace = type.getNamespace();
								enumeration = type.getRestriction();
							}
						} catch (PropertyBrokerException e) {							
							// A failed type lookup is only logged, and the property is still added
							// with the defaults taken from the broker property.
							logger.logp(Level.WARNING, CLAZZ, "refreshProperties", e.getLocalizedMessage(), e);  //$NON-NLS-1$
						}
						// Construct the Wiring Model Property corresponding to the Contextual Assembly one
						com.ibm.rcp.aaf.wiring.model.Property property = new com.ibm.rcp.aaf.wiring.model.Property(prop.getName(), 
																					prop.getTitle(),
																					prop.getDescription(), 
																					jsType, 
																					cType, 
																					namespace, 
			                                                 								enumeration, prop.getOwnerId(), component.getEntityId());
						// Set the context data if any
						property.setContextData(prop.getData());
						
						// Add the missing property to the Wiring Model
						component.addProperty(property);
						// The page figure is needed only once something must be drawn; when the
						// page is not shown, the severe log and break end the property loop for
						// this component. The property has already been added to the model at that
						// point, and the action loop still runs.
						if (pageFigure == null) {
							pageFigure = findPage(page.getId());
							if (pageFigure == null) {
								logger.logp(Level.SEVERE, CLAZZ, "refreshProperties", LogMessages.err_WiringDiagram_noUI); //$NON-NLS-1$
								break;
							}
						}
						addNewPropertyFigure(pageFigure, component, property);
					}
				}
				
				List currentModelActions = component.getActions();				
				Action[] actions = _pb.getActions(component.getInstanceId());
				List<Action> sortedOrderActions = getSortedActionList(actions);
				for (Action action : sortedOrderActions) {
	                boolean actionExists = false;
					for (com.ibm.rcp.aaf.wiring.model.Action currentModelAction : (List<com.ibm.rcp.aaf.wiring.model.Action>)currentModelActions) {
						if (action.getName().equals(currentModelAction.getName())) {
							actionExists = true;
		                    break;
		                }
		            }
					
	                if (!actionExists) {
	    				// WiringUtil returns the model actions that became visible for this broker
	    				// action; an empty list means nothing needs a figure.
	    				List<com.ibm.rcp.aaf.wiring.model.Action> revealedActions = WiringUtil.addPBActionToComponent(component, action, false);
	    				if (revealedActions.isEmpty())
	    					continue;
	    				// Same lazy lookup as for properties; the break here ends only the action
	    				// loop, and the next component tries findPage again because pageFigure is
	    				// still null.
	    				if (pageFigure == null) {
							pageFigure = findPage(page.getId());
							if (pageFigure == null) {
								logger.logp(Level.SEVERE, CLAZZ, "refreshProperties", LogMessages.err_WiringDiagram_noUI); //$NON-NLS-1$
								break;
							}
	    				}
	    	            for (com.ibm.rcp.aaf.wiring.model.Action revealedAction : revealedActions)
	    	            	addNewActionFigure(pageFigure, component, revealedAction);	
	                }
                }
			}
		}
		// One revalidation after all pages are processed, so the UI is laid out and repainted once
		// rather than per added item.
		revalidateTree(_diagramLayer);
		logger.exiting(CLAZZ, "refreshProperties"); //$NON-NLS-1$
	}
	
	// Only the component figure whose id matches gets a new ActionFigure, and only if the action
	// is not hidden and the component is not the source, because the source shows properties only.
	// hookAll wires the new figure into the property change listeners.
	void addNewActionFigure(PageFigure pageFigure, Component component, com.ibm.rcp.aaf.wiring.model.Action action) {
		logger.entering(CLAZZ, "addNewActionFigure", new Object[] {pageFigure, component, action}); //$NON-NLS-1$
		for (Iterator i = pageFigure.getComponents().iterator(); i.hasNext();) {
            ComponentFigure componentFigure = (ComponentFigure)i.next();
            if (componentFigure.getComponentId().equals(component.getId())) {
        		if (!component.isHiddenAction(action.getName())) {
	        		if (!component.isSource()) {
	        			hookAll(componentFigure.addAction(action, false));
	        		}
        		}
        		break;
            }
        }
		logger.exiting(CLAZZ, "addNewActionFigure"); //$NON-NLS-1$
	}
	
	// The source component gets a real PropertyFigure hooked into the listeners. Any other
	// component is only marked as having properties, so it can show its twistee without listing
	// them.
	void addNewPropertyFigure(PageFigure pageFigure, Component component, com.ibm.rcp.aaf.wiring.model.Property property) {
		logger.entering(CLAZZ, "addNewActionFigure", new Object[] {pageFigure, component}); //$NON-NLS-1$
		for (Iterator i = pageFigure.getComponents().iterator(); i.hasNext();) {
            ComponentFigure componentFigure = (ComponentFigure)i.next();
            if (componentFigure.getComponentId().equals(component.getId())) {
        		if ( component.isSource() ) {
        			hookAll(componentFigure.addProperty(property, false));
        		} else {
        			// Mark the component as having properties so that it
        			// shows the twistee
	        		componentFigure.setHasProperties();
        		}
        		break;
            }
        }
		logger.exiting(CLAZZ, "addNewPropertyFigure"); //$NON-NLS-1$
	}
	
	// Unlike findParent, this includes the figure itself and walks up recursively; it returns null
	// when no WiringDiagram is on the parent chain.
	static WiringDiagram getDiagram(IFigure figure) {
		return figure instanceof WiringDiagram ? (WiringDiagram) figure : figure != null ? getDiagram(figure.getParent()) : null;
	}

	// The current wire source; only its connections are visible and only its targets show as wired
	// (see selectProperty). Set by setSelection and by the selected-property event.
	private PropertyFigure _selectedProperty = null;
	// Page figure of the source component, created fresh on each setSelection;
	// getSelectedComponent and reloadWiring read it.
	private PageFigure _selectedPage = null;
	// Temporary drag line, created on the first move with the left button held inside the source
	// component and removed by resetDragger on release or when the mouse leaves the canvas.
	private PolylineConnection _dragger = null;
	// Anchor on the source component's figure; the drag line starts where this anchor meets the
	// line toward the pointer.
	private ChopboxAnchor _anchor = null;
	// Arrowhead template for the drag line, filled in the constructor.
	private final PointList _decorationPointList = new PointList();
	// True only between a left-button press without Ctrl and the next release.
	private boolean _mouseDown = false;
	private FigureCanvas _composite;
	private ConnectionLayer _connectionLayer = new ConnectionLayer();
	private Layer _diagramLayer = new Layer();
	private WiringModel _model = WiringModel.getModel();
	// Holds IDirtyWiresListener instances; cleared in closing.
	private List _dirtyListeners = new ArrayList();
	private WiringView _parentView;

	// Registers canvas mouse handlers for drag-to-wire, builds the diagram and connection layers,
	// and subscribes to application loads and model changes. The page and component managers must
	// be available from the edit mode controller when this runs.
	WiringDiagram(FigureCanvas composite) {
		_pm = AAFPlugin.getEditModeController().getPageManager();
		_cm = AAFPlugin.getEditModeController().getComponentManager();
		_pb = PropertyBrokerFactory.getBroker();

		_composite = composite;
		_composite.addMouseTrackListener(new MouseTrackListener() {
			public void mouseEnter(MouseEvent e) {
			}

			public void mouseExit(MouseEvent e) {
				// Leaving the canvas cancels any drag line, so a release outside cannot create a
				// wire.
				resetDragger();
			}

			public void mouseHover(MouseEvent e) {
			}
		});
		_composite.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				// Moves only matter while a wire source property is selected.
				if (_selectedProperty == null)
					return;

				org.eclipse.draw2d.geometry.Point mouse = new org.eclipse.draw2d.geometry.Point(e.x, e.y);
				org.eclipse.draw2d.geometry.Point size = new org.eclipse.draw2d.geometry.Point(_composite.getBounds().width, _composite.getBounds().height);
				org.eclipse.draw2d.geometry.Point eventLocation = new org.eclipse.draw2d.geometry.Point(mouse);
				// eventLocation is converted into this figure's coordinates for hit tests and
				// drawing, while mouse stays in canvas coordinates for the edge auto-scroll tests.
				translateToRelative(eventLocation);

				// While the pointer is still over the source component, the drag line is created
				// if needed but kept hidden. It becomes visible only once the pointer leaves the
				// component, so a plain click never shows a line.
				if (_mouseDown && _selectedProperty.getComponent().getBounds().contains(eventLocation)) {
					if (_dragger == null) {
						_dragger = new PolylineConnection();
						_dragger.setForegroundColor(ColorConstants.blue);
						_dragger.setConnectionRouter(new ManhattanConnectionRouter());
						_anchor = new ChopboxAnchor(_selectedProperty.getComponent());
						_dragger.setVisible(false);
						_connectionLayer.add(_dragger);
					}
					_dragger.setVisible(false);
				} else if (_dragger != null) {
					// Auto-scroll vertically while dragging past the canvas: at mouse.y = -15 the
					// view scrolls to 15 px above its current top, and at 30 px below the bottom
					// edge it scrolls 30 px down.
					if (mouse.y < 0)
						_composite.scrollSmoothTo(mouse.x, _composite.getViewport().getViewLocation().y + mouse.y);
					else if (mouse.y > size.y) {
						org.eclipse.draw2d.geometry.Point offset = new org.eclipse.draw2d.geometry.Point(mouse.x, _composite.getViewport().getViewLocation().y + mouse.y - size.y);
						_composite.scrollSmoothTo(offset.x, offset.y);
					}

					// Horizontal auto-scroll: within 20 px of the right edge it scrolls right, and
					// within 10 px of the left edge it scrolls left, but only while the horizontal
					// bar is not already at zero.
					if (size.x - eventLocation.x < 20)
						_composite.scrollSmoothTo(mouse.x + 20, mouse.y);
					else if (mouse.x < 10 && _composite.getHorizontalBar().getSelection() > 0)
						_composite.scrollSmoothTo(mouse.x - 20, mouse.y);

					if (!_dragger.isVisible())
						_dragger.setVisible(true);
					// The start point is recomputed toward the current pointer on every move, and
					// a fresh arrowhead decoration is set each time.
					_dragger.setStart(_anchor.getLocation(eventLocation));
					_dragger.setEnd(eventLocation);
					PolygonDecoration decoration = new PolygonDecoration();
					decoration.setTemplate(_decorationPointList);
					_dragger.setTargetDecoration(decoration);
				}
			}
		});
		_composite.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
				// Button 1 is the left mouse button; a Ctrl+click does not start a drag.
				_mouseDown = (e.button == 1) && ((e.stateMask & SWT.CTRL) != SWT.CTRL);
			}

			public void mouseUp(MouseEvent e) {
				_mouseDown = false;
				// A drop counts only if a drag line exists, that is, only if the pointer left the
				// source component while the button was held.
				if (_dragger != null) {
					resetDragger();
					org.eclipse.draw2d.geometry.Point eventLocation = new org.eclipse.draw2d.geometry.Point(e.x, e.y);
					translateToRelative(eventLocation);
					// The hit test climbs from the deepest figure under the pointer to an
					// enclosing ActionFigure, so dropping on a child of an action still hits it.
					ActionFigure target = (ActionFigure) findImplementationAt(ActionFigure.class, eventLocation.x, eventLocation.y);
					if (target != null && target.isCompatible(_selectedProperty)) {
						addWire(target);
						// After the wire is added, the target is shown as wired, matching what
						// selectProperty does for the selected property's targets.
						target.showWired(true);
					}
				}
			}
		});

		// A default ToolbarLayout stacks the page figures vertically, 10 px apart, inside an 8 px
		// margin.
		ToolbarLayout layout = new ToolbarLayout();
		layout.setSpacing(10);
		_diagramLayer.setLayoutManager(layout);
		_diagramLayer.setOpaque(true);
		_diagramLayer.setBorder(new MarginBorder(8));
		add(_diagramLayer, "diagram"); //$NON-NLS-1$

		// The transparent connection layer is added after the diagram layer, so it lies on top;
		// WireConnectionRouter routes the wire lines.
		_connectionLayer.setLayoutManager(new XYLayout());
		_connectionLayer.setOpaque(false);
		_connectionLayer.setConnectionRouter(new WireConnectionRouter());
		_connectionLayer.setBackgroundColor(ColorConstants.blue);
		add(_connectionLayer);
		// Arrow template: the tip is at the origin and the two back corners are 2 units behind it
		// and 1 unit to either side.
		_decorationPointList.addPoint(0, 0);
		_decorationPointList.addPoint(-2, 1);
		_decorationPointList.addPoint(-2, -1);

		// Register to hear about application loads and wiring model changes so we can keep the
		// wiring diagram view in sync.
		AAFPlugin.getEditModeController().addApplicationListener(this);
		// Both registrations are undone in closing, by removeApplicationListener and by the
		// model's removeListeners.
		_model.addPropertyChangeListener(this);
	}

	/**
     * @see com.ibm.rcp.aaf.emc.ApplicationListener#postApplicationLoaded(java.lang.String)
     */
    public void postApplicationLoaded(String file) {
    	logger.entering(CLAZZ, "postApplicationLoaded", file); //$NON-NLS-1$
    	// Whether the wiring perspective was active is recorded before reloading, because
    	// reloadWiring can close the perspective through the parent view when nothing is selected;
    	// it is selected again afterward.
    	boolean isWiringPerspective = false;
    	if (AAFWindowAdvisor.s_activeWindow.getActivePage().getPerspective().getId().equals("com.ibm.rcp.aaf.wiring.WiringPerspective")) //$NON-NLS-1$
    		isWiringPerspective = true;
		_pm = AAFPlugin.getEditModeController().getPageManager();
		_cm = AAFPlugin.getEditModeController().getComponentManager();
		reloadWiring(false);
		if (isWiringPerspective)
			WiringUtil.selectWiringPerspective();
	    logger.exiting(CLAZZ, "postApplicationLoaded"); //$NON-NLS-1$
    }

	/**
     * @see com.ibm.rcp.aaf.emc.ApplicationListener#preApplicationSaved(java.lang.String)
     */
    public void preApplicationSaved(String file) {
    	// Does nothing
    }

	// Connections are grouped per source property and target component. If a connection from the
	// same PropertyFigure already reaches some action on the target's component, the action and
	// the wire join it; otherwise a new connection is anchored on the two component figures.
	private void addConnection(PropertyFigure selectedProperty, ActionFigure target, Wire warehouse) {
		logger.entering(CLAZZ, "addConnection", new Object[] {selectedProperty, target, warehouse}); //$NON-NLS-1$

		ComponentFigure targetComponent = target.getComponent();
		Iterator iterator = getConnections().iterator();

		while (iterator.hasNext()) {
			Object child = iterator.next();
			if (child instanceof WireConnection == false)
				continue;

			WireConnection test = (WireConnection) child;
			if (test.getProperty() == selectedProperty) {
				Iterator actions = test.getActions().iterator();
				while (actions.hasNext()) {
					ActionFigure action = (ActionFigure) actions.next();
					if (action.getComponent() == targetComponent) {
						test.addAction(target);
						test.addModel(warehouse);
						return;
					}
				}
			}
		}

		WireConnection connection = new WireConnection(selectedProperty, target, warehouse);
		WireAnchor sourceAnchor = new WireAnchor(selectedProperty.getComponent(), true);
		WireAnchor targetAnchor = new WireAnchor(target.getComponent(), false);
		connection.setSourceAnchor(sourceAnchor);
		connection.setTargetAnchor(targetAnchor);
		// Connections of properties other than the selected one start hidden; selectProperty shows
		// them when their property becomes selected.
		if (selectedProperty != _selectedProperty)
			connection.setVisible(false);
		_connectionLayer.add(connection);
		logger.exiting(CLAZZ, "addConnection"); //$NON-NLS-1$
	}

	// Builds the figure for a page known to the model by object id, then marks wired actions again
	// so the new page's actions reflect broker wires, and updates the include-page control. This
	// runs under the diagram layer's lock.
	private void addPage(String objectUuid) {
		logger.entering(CLAZZ, "addPage", objectUuid); //$NON-NLS-1$
		synchronized (_diagramLayer) {
			Page page = _model.findPageByObjectId(objectUuid);
			createPageUI(page);
			decorateActions();
			((WiringComposite) _composite.getParent().getParent()).enableDisableIncludeAnotherPage();
		}
		logger.exiting(CLAZZ, "addPage"); //$NON-NLS-1$
	}

	void includeAnotherPage(String pageId) {
		logger.entering(CLAZZ, "includeAnotherPage", pageId); //$NON-NLS-1$
		// Shows an information dialog (unless the user opted out), opens the page in the editing
		// window if needed, then switches to the wiring perspective and adds the page figure.
		boolean askAgain = true;
		String status = AAFPlugin.getDefault().getPreferenceStore().getString(WIRING_HIDE_INCLUDING_NEW_PAGE_WARNING);
		if ("always".equals(status)) //$NON-NLS-1$
			askAgain = false;

		Page appShelfPage = WiringModel.getModel().getAppShelfPage();
		String objId = null;
		if (appShelfPage != null)
			objId = appShelfPage.getObjectId();

		// Only pages that are not open yet need to be opened first
		if (!AAFWindowAdvisor.isPageOpen(pageId) && !pageId.startsWith("Default sidebar") && !pageId.equals(objId)) { //$NON-NLS-1$
			// Do not warn if user has already been warned and chose not to ask again
			if (askAgain)
				MessageDialogWithToggle.openInformation(AAFWindowAdvisor.s_activeWindow.getShell(), Messages.WiringDiagram_openingNewPageTitle, 
							Messages.WiringDiagram_openingNewPageMessage,
							Messages.WiringDiagram_DoNotShowMeThisMessageAgain, 
							false, AAFPlugin.getDefault().getPreferenceStore(), WIRING_HIDE_INCLUDING_NEW_PAGE_WARNING);
			
			// Open the specified page into the editing window
			if (AAFWindowAdvisor.isCAEPerspective(pageId)) {
				// The page is opened only when isCAEPerspective is true for it; either way the
				// perspective switch and addPage below still run.
				AAFWindowAdvisor.openPage(pageId);
			}
		}
		AAFWindowAdvisor.switchPerspective("com.ibm.rcp.aaf.wiring.WiringPerspective"); //$NON-NLS-1$
		addPage(pageId);
		revalidateTree(_diagramLayer);
		logger.exiting(CLAZZ, "includeAnotherPage"); //$NON-NLS-1$
	}

	// Every component of the page is added as a target (isSource false), so it lists its actions.
	// The event with a null old value makes listeners refresh against the current wire source.
	private void createPageUI(Page page) {
		logger.entering(CLAZZ, "createPageUI", page); //$NON-NLS-1$
		String displayName = page.getTitle();
		// Sidebar pages are labeled with the shelf-components title instead of their own title.
		if (ShelfManager.isSideBarPage(page))
			displayName = Messages.FlyOutContent_shelfComponents;
		PageFigure figure = new PageFigure(page.getObjectId(), displayName);
		addPageFigure(figure);
		for (Iterator iterator = page.getComponents().iterator(); iterator.hasNext();)
			figure.addComponent(createComponentFigure((Component) iterator.next(), false));
		hookAll(figure);
		firePropertyChange(PROPERTY_WIRE_SOURCE, null, _selectedProperty);
		logger.exiting(CLAZZ, "createPageUI"); //$NON-NLS-1$
	}

	private void addPageFigure(PageFigure page) {
		_diagramLayer.add(page);
	}

	// Removes the page figure and updates the include-page control; connections to actions on that
	// page are not touched here.
	void removePage(PageFigure page) {
		logger.entering(CLAZZ, "removePage", page); //$NON-NLS-1$
		_diagramLayer.remove(page);
		((WiringComposite) _composite.getParent().getParent()).enableDisableIncludeAnotherPage();
		logger.exiting(CLAZZ, "removePage"); //$NON-NLS-1$
	}

	// Entry point for a drop: it uses the selected property and asks the model to record the
	// change. The result, whether a new model wire was created, is passed to setDirty and sent to
	// the listeners.
	boolean addWire(ActionFigure target) {
		boolean changed = addWire(null, target, false);
		setDirty(changed);
		return changed;
	}

	// With force true the compatibility check is skipped; setSelection uses that to redraw stored
	// wires. A null selectedProperty means an interactive drop, which uses _selectedProperty and
	// sets updateWiringModel for _model.addWire. It returns true only when a new Wire was created;
	// an existing wire still gets a connection and wired marks.
	boolean addWire(PropertyFigure selectedProperty, ActionFigure target, boolean force) {
		boolean updateWiringModel = false;
		boolean addWire = false;

		if (selectedProperty == null) {
			selectedProperty = _selectedProperty;
			updateWiringModel = true;
		}

		if (target != null && (target.isCompatible(selectedProperty) || force)) {
			// Get the objectId of the page of the property and the action
			com.ibm.rcp.aaf.wiring.model.Property property = _model.findProperty(selectedProperty.getComponent().getComponentId(), selectedProperty.getName());
			// Actions are found by the canonical name built from the action name and its parameter
			// name.
			com.ibm.rcp.aaf.wiring.model.Action action = _model.findAction(target.getComponent().getComponentId(), com.ibm.rcp.aaf.wiring.model.Action.buildCanonicalName(target.getName(), target.getParamName()));
			// Find the page and component entities for both the property and the action so
			// we can create a wire between them if needed.
			Page sourcePage = _model.findPageByObjectId(selectedProperty.getComponent().getPage().getPageId());
			Component sourceComponent = _model.findComponent(selectedProperty.getComponent().getComponentId());
			Page targetPage = _model.findPageByObjectId(target.getComponent().getPage().getPageId());
			Component targetComponent = _model.findComponent(target.getComponent().getComponentId());

			// See if this wire already exists.
			Wire wire = _model.findWire(property, action);
			if (wire == null) {
				// Otherwise create a new one.
				wire = new Wire(sourcePage, sourceComponent, property, targetPage, targetComponent, action, WireSaveUtil.getNextWireOrdinal(sourcePage.getObjectId()));
				_model.addWire(wire, updateWiringModel);
				addWire = true;
			}
			addConnection(selectedProperty, target, wire);
			selectedProperty.setWired(true);
			target.setWired(true);
			logger.exiting(CLAZZ, "addWire", new Boolean(addWire)); //$NON-NLS-1$
			return addWire;
		}

		return false;
	}

	// For the source, only properties are listed, sorted by title; for any other component, only
	// actions, sorted by display name. canBeSource is always false for the source figure and is
	// true for others only when they have at least one property and canBeWireSource allows it.
	private ComponentFigure createComponentFigure(Component component, boolean isSource) {
		logger.entering(CLAZZ, "createComponentFigure", new Object[] {component, new Boolean(isSource)}); //$NON-NLS-1$

		// For sources, only show the properties.
		// For targets, only show the actions.
		boolean hasProperties = component.getProperties().size() > 0;
		if (isSource)
			hasProperties = false;

		// The source flag is stored on the model component; addNewActionFigure and
		// addNewPropertyFigure read it later to decide what to draw.
		component.setSource(isSource);

		boolean canBeSource = hasProperties;
		canBeSource &= component.canBeWireSource();
		ComponentFigure componentFigure = new ComponentFigure(component, canBeSource);

		if (isSource) {
			List sortedProperties = new ArrayList(component.getProperties());
			// Case-insensitive title order, so "alpha" sorts before "Beta".
			Collections.sort(sortedProperties, new java.util.Comparator() {
				public int compare(Object prop1, Object prop2) {
					String title1 = ((com.ibm.rcp.aaf.wiring.model.Property) prop1).getTitle();
					String title2 = ((com.ibm.rcp.aaf.wiring.model.Property) prop2).getTitle();
					return title1.compareToIgnoreCase(title2);
				}
			});
			for (Iterator iter = sortedProperties.iterator(); iter.hasNext();) {
				com.ibm.rcp.aaf.wiring.model.Property property = (com.ibm.rcp.aaf.wiring.model.Property) iter.next();
				// A hidden property is still listed if it already has wires, so existing wires
				// remain visible; the same rule applies to hidden actions below.
				boolean alreadyConnected = !_model.getWires(property).isEmpty();
				if (!alreadyConnected && component.isHiddenProperty(property.getName()))
					continue;
				componentFigure.addProperty(property, alreadyConnected);
			}
		} else {
			List sortedActions = new ArrayList(component.getActions());
			Collections.sort(sortedActions, new java.util.Comparator() {
				public int compare(Object action1, Object action2) {
					String displayName1 = ((com.ibm.rcp.aaf.wiring.model.Action) action1).getDisplayName();
					String displayName2 = ((com.ibm.rcp.aaf.wiring.model.Action) action2).getDisplayName();
					return displayName1.compareToIgnoreCase(displayName2);
				}
			});
			for (Iterator iter = sortedActions.iterator(); iter.hasNext();) {
				com.ibm.rcp.aaf.wiring.model.Action action = (com.ibm.rcp.aaf.wiring.model.Action) iter.next();
				boolean alreadyConnected = !_model.getWires(action).isEmpty();
				if (!alreadyConnected && component.isHiddenAction(action.getName()))
					continue;
				componentFigure.addAction(action, alreadyConnected);
			}
		}
		// Only the source figure is marked selected; getSelectedComponent looks for this mark when
		// reloading.
		componentFigure.setSelected(isSource);

		logger.exiting(CLAZZ, "createComponentFigure", componentFigure); //$NON-NLS-1$
		return componentFigure;
	}

	// Searches every shown page; the component id is compared ignoring case, and the first
	// component on any page holding an action with that name wins. It returns null when the
	// action's component is not shown.
	private ActionFigure findAction(String actionName, String entityId) {
		logger.entering(CLAZZ, "findAction", new Object[] {actionName, entityId}); //$NON-NLS-1$
		Iterator iterator = _diagramLayer.getChildren().iterator();
		while (iterator.hasNext()) {
			PageFigure page = (PageFigure) iterator.next();
			for (Iterator componentIterator = page.getComponents().iterator(); componentIterator.hasNext();) {
				ComponentFigure componentFigure = (ComponentFigure) componentIterator.next();
				if (!entityId.equalsIgnoreCase(componentFigure.getComponentId()))
					continue;

				ActionFigure ret = componentFigure.getAction(actionName);
				if (ret != null) {
					logger.exiting(CLAZZ, "findAction", ret); //$NON-NLS-1$
					return ret;
				}
			}
		}
		logger.exiting(CLAZZ, "findAction", null); //$NON-NLS-1$
		return null;
	}

	IFigure findImplementationAt(Class clz, int x, int y) {
		logger.entering(CLAZZ, "findImplementationAt", new Object[] {clz, new Integer(x), new Integer(y)}); //$NON-NLS-1$
		// The coordinates must be in this figure's space, as produced by translateToRelative; null
		// means no figure of the class is under the point.
		IFigure figure = _diagramLayer.findFigureAt(x, y);
		while (!clz.isInstance(figure) && figure != null)
			figure = figure.getParent();
		logger.exiting(CLAZZ, "findImplementationAt", figure); //$NON-NLS-1$
		return figure;
	}

	// Page ids are compared ignoring case; null means the page has no figure in the diagram.
	private PageFigure findPage(String pageId) {
		logger.entering(CLAZZ, "findPage", pageId); //$NON-NLS-1$
		for (Iterator iterator = _diagramLayer.getChildren().iterator(); iterator.hasNext(); /**/) {
			PageFigure page = (PageFigure) iterator.next();
			if (page.getPageId().equalsIgnoreCase(pageId)) {
				logger.exiting(CLAZZ, "findPage", page); //$NON-NLS-1$
				return page;
			}
		}
		logger.exiting(CLAZZ, "findPage", null); //$NON-NLS-1$
		return null;
	}

	Composite getComposite() {
		logger.entering(CLAZZ, "getComposite"); //$NON-NLS-1$
		logger.exiting(CLAZZ, "getComposite", _composite); //$NON-NLS-1$
		return _composite;
	}

	// This is the connection layer's own child list, which also holds the drag line while one
	// exists, so callers filter for WireConnection.
	List getConnections() {
		logger.entering(CLAZZ, "getConnections"); //$NON-NLS-1$
		List ret = _connectionLayer.getChildren();
		logger.exiting(CLAZZ, "getConnections", ret); //$NON-NLS-1$
		return ret;
	}

	public Layer getDiagramLayer() {
		logger.entering(CLAZZ, "getDiagramLayer"); //$NON-NLS-1$
		logger.exiting(CLAZZ, "getDiagramLayer", _diagramLayer); //$NON-NLS-1$
		return _diagramLayer;
	}

	PropertyFigure getSelectedProperty() {
		return _selectedProperty;
	}

	PageFigure getSelectedPage() {
		return _selectedPage;
	}

	// Each page from the page manager is converted to its object id and kept only if no page
	// figure with that id, compared ignoring case, is shown. The result lists object ids in page
	// manager order.
	List getUnusedPages() {
		logger.entering(CLAZZ, "getUnusedPages"); //$NON-NLS-1$
		List pageList = _pm.getFlatPageList();
		Iterator iterator = pageList.iterator();
		List ret = new ArrayList();

		while (iterator.hasNext()) {
			String pageId = (String) iterator.next();
			pageId = _pm.getObjIdFromPageId(pageId);
			boolean include = true;
			for (PageFigure page : (List<PageFigure>)_diagramLayer.getChildren()) {
				if (pageId.equalsIgnoreCase(page.getPageId())) {
					include = false;
					break;
				}
			}

			if (include)
				ret.add(pageId);
		}

		logger.exiting(CLAZZ, "getUnusedPages", ret); //$NON-NLS-1$
		return ret;
	}

	// Walks the whole subtree. ComponentFigures get this diagram as their listener, so their
	// events reach propertyChange. ActionFigures are registered as listeners of this diagram, so
	// they receive its events such as PROPERTY_WIRE_SOURCE.
	private void hookAll(IFigure figure) {
		logger.entering(CLAZZ, "hookAll", figure); //$NON-NLS-1$
		if (figure instanceof ComponentFigure)
			figure.addPropertyChangeListener(this);
		else if (figure instanceof ActionFigure)
			addPropertyChangeListener((ActionFigure) figure);

		for (IFigure f : (List<IFigure>)figure.getChildren()) {
			hookAll(f);
		}
		logger.exiting(CLAZZ, "hookAll"); //$NON-NLS-1$
	}

	public void propertyChange(PropertyChangeEvent pce) {
		logger.entering(CLAZZ, "propertyChange", pce); //$NON-NLS-1$
		// A new selected property hides the old one's connections and target marks, shows the new
		// one's, and is re-fired as the wire source change.
		if (PROPERTY_SELECTED_PROPERTY.equalsIgnoreCase(pce.getPropertyName())) {
			PropertyFigure oldSelectedProperty = (PropertyFigure) pce.getOldValue();
			selectProperty(oldSelectedProperty, false);
			_selectedProperty = (PropertyFigure) pce.getNewValue();
			selectProperty(_selectedProperty, true);
			firePropertyChange(PROPERTY_WIRE_SOURCE, oldSelectedProperty, _selectedProperty);
		} else if ("wire".equalsIgnoreCase(pce.getPropertyName())) { //$NON-NLS-1$
			// A "wire" event with a Wire as its old value means that wire was removed: the
			// connection holding it drops the matching action figure.
			Wire whiteboard = (Wire) pce.getOldValue();
			if (whiteboard != null) {
				synchronized (_connectionLayer) {
					for (int i = 0; i < _connectionLayer.getChildren().size(); i++) {
						Object child = _connectionLayer.getChildren().get(i);
						if (child instanceof WireConnection == false)
							continue;
						WireConnection test = (WireConnection) child;
						for (Iterator iter = test.getWires().iterator(); iter.hasNext();) {
							Wire warehouse = (Wire) iter.next();
							if (warehouse == whiteboard) {
								// We found the connection
								// Remove the action from the wire connection
								PropertyFigure propertyFigure = test.getProperty();
								// The second argument is true when the property figure reports no
								// connections at the time of the call.
								test.disconnect(findAction(warehouse.getAction().getCanonicalName(), warehouse.getTargetComponent().getId()), propertyFigure.getConnections().size() < 1);
								
								// A connection with no actions left is taken off the layer, and
								// its former area is repainted so the line disappears at once.
								if (test.getActions().size() == 0) {
									_connectionLayer.remove(test);
									_connectionLayer.repaint(test.getBounds());
									test = null;
								}
								
								// The property loses its wired mark only when the model holds no
								// wire for it at all, so other wires from the same property keep
								// it marked.
								if (_model.getWires(whiteboard.getProperty()).isEmpty())
									propertyFigure.setWired(false);
								break;
							}
						}
					}
				}
				// Only removal events that carry a Wire mark the diagram dirty; a "wire" event
				// with a null old value changes nothing.
				setDirty(true);
			}
		} else if ("badwire".equalsIgnoreCase(pce.getPropertyName())) { //$NON-NLS-1$
			// There was a bad wire found, the user may want to save the wires
			// or just ignore them.
			setDirty(true);
			WiringUtil.setDirty(true);
			WireSaveUtil.setWires();
		}
		logger.exiting(CLAZZ, "propertyChange"); //$NON-NLS-1$
	}

	// Empties both layers so setSelection can rebuild from scratch; _selectedProperty and
	// _selectedPage are left as they are until setSelection replaces them.
	private void resetDiagram() {
		logger.entering(CLAZZ, "resetDiagram"); //$NON-NLS-1$
		_diagramLayer.removeAll();
		_connectionLayer.removeAll();
		resetDragger();
		logger.exiting(CLAZZ, "resetDiagram"); //$NON-NLS-1$
	}

	private void resetDragger() {
		if (_dragger != null) {
			_connectionLayer.remove(_dragger);
			_dragger = null;
		}
	}

	// Depth-first: each figure is revalidated and its update manager flushed before its children
	// are visited; a null figure is ignored.
	public static void revalidateTree(IFigure figure) {
		if (figure == null)
			return;
		figure.revalidate();
		figure.getUpdateManager().performUpdate();
		for (IFigure f : (List<IFigure>)figure.getChildren())
			revalidateTree(f);
	}

	// Expects _selectedPage to be set by an earlier setSelection. The first pass returns the first
	// figure marked selected whose component the model knows. The second pass falls back to the
	// first figure the model knows at all; null means the model knows none of them.
	private Component getSelectedComponent() {
		logger.entering(CLAZZ, "getSelectedComponent"); //$NON-NLS-1$
		Component modelComp = null;
		Iterator iterator = _selectedPage.getComponents().iterator();
		while (iterator.hasNext()) {
			ComponentFigure figure = (ComponentFigure) iterator.next();
			modelComp = _model.findComponent(figure.getComponentId());
			if (modelComp != null && figure.isSelected())
				return modelComp;
			logger.exiting(CLAZZ, "getSelectedComponent  ", modelComp); //$NON-NLS-1$
		}

		if (modelComp == null) {
			iterator = _selectedPage.getComponents().iterator();
			while (iterator.hasNext()) {
				ComponentFigure figure = (ComponentFigure) iterator.next();
				modelComp = _model.findComponent(figure.getComponentId());
				if (modelComp != null)
					return modelComp;
				logger.exiting(CLAZZ, "getSelectedComponent  ", modelComp);  //$NON-NLS-1$
			}
		}

		logger.exiting(CLAZZ, "getSelectedComponent", null); //$NON-NLS-1$
		return null;
	}

	// Object ids of the shown pages, in diagram order; children that are not PageFigures are
	// skipped.
	List getOpenPages() {
		logger.entering(CLAZZ, "getOpenPages"); //$NON-NLS-1$
		List ret = new ArrayList();
		for (Object child : _diagramLayer.getChildren()) {
			if (!(child instanceof PageFigure))
				continue;
			PageFigure page = (PageFigure) child;
			ret.add(page.getPageId());
		}
		logger.exiting(CLAZZ, "getOpenPages", ret); //$NON-NLS-1$
		return ret;
	}

	// Only pages without a figure are added, so calling this with pages already shown creates no
	// duplicates.
	private void reopenPages(List pages) {
		logger.entering(CLAZZ, "reopenPages", pages); //$NON-NLS-1$
		for (Iterator iterator = pages.iterator(); iterator.hasNext();) {
			String pageId = (String) iterator.next();
			if (findPage(pageId) == null)
				addPage(pageId);
		}
		revalidateTree(_diagramLayer);
		logger.exiting(CLAZZ, "reopenPages"); //$NON-NLS-1$
	}

	// Rebuilds around the component found by getSelectedComponent on the same page, keeping pages
	// open, and then reopens the pages shown after that rebuild. When no component can be found,
	// it closes the wiring perspective through the parent view.
	public void reloadWiring(boolean useEntryMap) {
		logger.entering(CLAZZ, "reloadWiring"); //$NON-NLS-1$
		Component component = getSelectedComponent();
		boolean result = false;
		if (component != null) {
			result = setSelection(component.getId(), getSelectedPage().getPageId(), true, useEntryMap);
			List openPages = getOpenPages();
			if (result) {
				reopenPages(openPages);
				((WiringComposite)_composite.getParent().getParent()).enableDisableIncludeAnotherPage();
				((WiringComposite)_composite.getParent().getParent()).checkViewAllWiresEnabled();
			}
		} else { // No selection
			if (_parentView != null)
				_parentView.closePerspective();
		}

		logger.exiting(CLAZZ, "reloadWiring"); //$NON-NLS-1$
	}

	// Shows or hides every connection of the property, together with the wired mark on each of its
	// target actions; a null figure is ignored.
	private void selectProperty(PropertyFigure figure, boolean selected) {
		logger.entering(CLAZZ, "selectProperty", new Object[] {figure, new Boolean(selected)}); //$NON-NLS-1$
		if (figure == null)
			return;
		for (WireConnection connection : (List<WireConnection>)figure.getConnections()) {
			connection.setVisible(selected);
			for (ActionFigure action : (List<ActionFigure>)connection.getActions())
				action.showWired(selected);
		}
		logger.exiting(CLAZZ, "selectProperty"); //$NON-NLS-1$
	}

	// After the rebuild, if the selected page is the app shelf page, the editor's current page is
	// added too, as long as it is not shown yet.
	boolean setSelection(String instanceId, String pageId, boolean keepOpened, boolean useEntryMap) {
		boolean ret = setSelection(null, instanceId, pageId, keepOpened, useEntryMap);

		// Add the current page if the app shelf page got selected and the current page is not shown yet.
		IEditModeController emc = AAFPlugin.getEditModeController();
		String currentPageId = emc.getCurrentPage();
		String currentObjId = emc.getPageManager().getObjIdFromPageId(currentPageId);

		Page appShelfPage = WiringModel.getModel().getAppShelfPage();
		if (ret && appShelfPage != null && pageId.equals(appShelfPage.getObjectId()) && !getOpenPages().contains(currentObjId))
			addPage(currentObjId);			

		return ret;
	}

	boolean setSelection(String propertyId, String instanceId, String pageId, boolean keepOpened, boolean useEntryMap) {
		logger.entering(CLAZZ, "setSelection", new Object[] {propertyId, instanceId, pageId, new Boolean(keepOpened)}); //$NON-NLS-1$
		// Open pages are captured before the reset, so they can be restored below when keepOpened
		// is false.
		List openPages = getOpenPages();
		resetDiagram();

		Page page = _model.findPageByObjectId(pageId);
		// An unknown page id is logged and returns false; the diagram has already been cleared by
		// then.
		if (page == null) {
			logger.logp(Level.SEVERE, CLAZZ, "setSelection", LogMessages.err_WiringDiagram_SelectionFailed + instanceId + ", " + pageId); //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}

		String displayName = page.getTitle();
		if (ShelfManager.isSideBarPage(page))
			displayName = Messages.FlyOutContent_shelfComponents;
		_selectedPage = new PageFigure(page.getObjectId(), displayName);
		_selectedPage.setSelected(true);
		addPageFigure(_selectedPage);
		_selectedPage.requestFocus();

		ComponentFigure selectedComponent = null;
		Component component = null;
		// Find page for the selected component
		boolean found = false;
		// If instanceId is not on the page, the last iteration switches to the first component.
		// For a page with components A and B and an instanceId C, instanceId becomes A's id once B
		// has been checked. Ids are compared ignoring case.
		for (Iterator iterator = page.getComponents().iterator(); iterator.hasNext();) {
			if (instanceId.equalsIgnoreCase(((Component) iterator.next()).getId()))
				found = true;
			// If the component id is not found on this page, then select the first component
			// on this page.
			if (!iterator.hasNext() && !found) {
				// Select the first component
				instanceId = ((Component) page.getComponents().get(0)).getId();
				found = true;
			}
		}

		// Reached only when the page has no components; the wiring perspective is closed and false
		// returned.
		if (!found && page.getComponents().size() == 0) {
			if (_parentView != null)
				_parentView.closePerspective();
			return false;
		}

		for (Iterator iterator = page.getComponents().iterator(); iterator.hasNext();) {
			Component modelComponent = (Component) iterator.next();
			// The component whose id matches becomes the source and lists its properties; all
			// others list their actions.
			boolean isSource = instanceId.equalsIgnoreCase(modelComponent.getId());
			ComponentFigure figure = createComponentFigure(modelComponent, isSource);
			_selectedPage.addComponent(figure);
			if (isSource) {
				if (modelComponent.isCollapsed())
					figure.toggleCollapsed();
				// Select the display property
				if (propertyId != null) {
					// if moving from a source to another source, set the selected property to the
					// propertyId passed in
					Iterator iter = figure.getProperties().iterator();
					while (iter.hasNext()) {
						PropertyFigure property = (PropertyFigure) iter.next();
						if (property.getName().equalsIgnoreCase(propertyId)) {
							_selectedProperty = property;
							figure.selectProperty(property);
							break;
						}
					}
				} else {
					_selectedProperty = figure.getSelectedProperty();
				}
				selectedComponent = figure;
				component = modelComponent;
			}
		}
		// Marks action figures that the broker reports as wired before the connections are drawn.
		decorateActions();

		// Draw wires for selected component - Force the wires to be decorated
		if (_selectedProperty != null) {
			Iterator iter = selectedComponent.getProperties().iterator();
			while (iter.hasNext()) {
				PropertyFigure pF = (PropertyFigure) iter.next();
				com.ibm.rcp.aaf.wiring.model.Property property = component.getProperty(pF.getName());
				// Get all the actions currently wired to this property.
				Iterator wires = _model.getWires(property).iterator();
				while (wires.hasNext()) {
					Wire warehouse = (Wire) wires.next();
					com.ibm.rcp.aaf.wiring.model.Action action = warehouse.getAction();
					// Find the component for the wired action, it could be on the same page or other page
					Component actComponent = _model.findComponentForAction(action);
					Page parentPage = _model.findPageForAction(action);
					// A page is added here only if it differs from the selected page and has no
					// figure yet, which prevents duplicate page figures.
					if (parentPage != null && !pageId.equalsIgnoreCase(parentPage.getObjectId()) && findPage(parentPage.getObjectId()) == null ) {
						displayName = parentPage.getTitle();
						if (ShelfManager.isSideBarPage(parentPage))
							displayName = Messages.FlyOutContent_shelfComponents;
						PageFigure figure = new PageFigure(parentPage.getObjectId(), displayName);
						addPageFigure(figure);
						for (Iterator iterator = parentPage.getComponents().iterator(); iterator.hasNext();)
							figure.addComponent(createComponentFigure((Component) iterator.next(), false));
					}

					ActionFigure actionFigure = findAction(action.getCanonicalName(), actComponent.getId());
					if (actionFigure != null)
						addWire(pF, actionFigure, true);
				}
			}
			selectProperty(_selectedProperty, true);
			// With keepOpened false, pages that were open before the reset come back after the
			// wires are drawn.
			if (!keepOpened)
				reopenPages(openPages);
		}

		// Hooking the whole tree at the end covers every figure created during this rebuild.
		hookAll(this);

		firePropertyChange(PROPERTY_WIRE_SOURCE, null, _selectedProperty);

		revalidateTree(this);
		((WiringComposite)_composite.getParent().getParent()).enableDisableIncludeAnotherPage();
		logger.exiting(CLAZZ, "setSelection", Boolean.TRUE); //$NON-NLS-1$
		return true;
	}
	
	private String getComponentObjIdFromInstanceId(String instanceId) {
		logger.entering(CLAZZ, "getComponentObjIdFromInstanceId", instanceId); //$NON-NLS-1$
		// Splits on ':' or '/' and takes the last piece: "a:b/c" gives "c". Because split drops
		// trailing empty strings, "p/q/" gives "q".
		String[] names = instanceId.split("[:/]"); //$NON-NLS-1$
		// The component objectID is the last element
		String ret = names[names.length - 1];
		logger.exiting(CLAZZ, "getComponentObjIdFromInstanceId", ret); //$NON-NLS-1$
		return ret;
	}

	// Returns the page id (not the object id) of the first page holding a component whose object
	// id matches, compared ignoring case; null when no page holds it.
	private String findPageForComponent(String componentObjId) {
		logger.entering(CLAZZ, "findPageForComponent", componentObjId); //$NON-NLS-1$
		List pageList = _pm.getFlatPageList();
		Iterator iterator = pageList.iterator();
		while (iterator.hasNext()) {
			String pageId = (String) iterator.next();
			List pageComponents = _pm.getComponentsOnPage(pageId);
			Iterator compIter = pageComponents.iterator();
			while (compIter.hasNext()) {
				String eId = (String) compIter.next();
				String objId = _cm.getObjIdFromEntityId(eId);
				if (componentObjId.equalsIgnoreCase(objId)) {
					logger.exiting(CLAZZ, "findPageForComponent", pageId); //$NON-NLS-1$
					return pageId;
				}
			}
		}
		logger.exiting(CLAZZ, "findPageForComponent", null); //$NON-NLS-1$
		return null;
	}

	// For every page, the broker's wires for the page's object id are examined, skipping those the
	// model marks deleted. The target action figure of each wire is marked wired if it is shown. A
	// broker error for one page is logged and the next page is still processed.
	private void decorateActions() {
		logger.entering(CLAZZ, "decorateActions"); //$NON-NLS-1$
		// Retrieve the list of pages
		List pageList = _pm.getFlatPageList();
		// Iterator for the list of pages
		Iterator pageIter = pageList.iterator();

		// Iterate over all the pages
		while (pageIter.hasNext()) {
			// Retrieve the page id
			String pageId = (String) pageIter.next();
			String objPageId = _pm.getObjIdFromPageId(pageId);

			try {
				// Retrieve the wires from the property broker
				com.ibm.rcp.propertybroker.wire.Wire[] wires = _pb.getWires(objPageId);

				// Iterate over the list of wires
				for (int j=0; j<wires.length; j++) {

					// Don't process deleted wires!
					if (_model.isWireDeleted((Object) wires[j].getId()))
						continue;

					Component dstcomponent = null;

					// Retrieve the target component entity
					String targetEntity = wires[j].getTargetEntityId();
					// The target entity id comes in three forms. With a ':', the piece after the
					// first ':' is the object id, so "a:b:c" yields "b". With a '/', it is an
					// instance id. Otherwise it is an entity id.
					if (targetEntity.indexOf(':') > -1) {
						// The object id follows the ':'
						String name[] =  targetEntity.split(":"); //$NON-NLS-1$
						dstcomponent = _model.findComponentByObjectId(name[1]);
					} else if (targetEntity.indexOf('/') > -1) {
						dstcomponent = _model.findComponentByInstance(targetEntity);
					} else {
						dstcomponent = _model.findComponentByEntityId(targetEntity);
					}

					// Find the action
					com.ibm.rcp.aaf.wiring.model.Action dstAction = null;
					if (dstcomponent != null) {
						dstAction = dstcomponent.getAction(wires[j].getTargetName(), wires[j].getTargetParam());

						// Find the ActionFigure
						ActionFigure actionFigure = null;
						if (dstAction != null && dstcomponent != null)
							actionFigure = findAction(dstAction.getCanonicalName(), dstcomponent.getId());

						if (actionFigure != null)
							actionFigure.setWired(true);
					}

					// Find the existing wire if any
					Wire modelWire = _model.findWire(wires[j].getId());

					// When the model has no wire with the broker's id, a Wire is built from broker
					// data. Source and target components are resolved from their object ids
					// through the component manager, and the target page is found by scanning
					// pages.
					if (modelWire == null) {
						// Retrieve the source component entity
						// Find the component object id
						String objCompId = getComponentObjIdFromInstanceId(wires[j].getSourceEntityId());
						// Find the component entity id
						String entityCompId = _cm.getEntityIdfromObjId(objCompId);
						Component srcComponent = new Component(objCompId, 
																_cm.getComponentName(entityCompId, null),
																wires[j].getSourceEntityId(), 
																entityCompId);

						// find the destination component
						String objCompId2 = getComponentObjIdFromInstanceId(wires[j].getTargetEntityId());
						String entityCompId2 = _cm.getEntityIdfromObjId(objCompId2);
						Component dstComponent = new Component(objCompId2, 
																_cm.getComponentName(entityCompId2, null), 
																wires[j].getTargetEntityId(), 
																entityCompId2);
						String pageId2 = findPageForComponent(objCompId2);
						String objPageId2 = null;
						// A target component on the sidebar uses the sidebar element's object id;
						// any other page converts its page id through the page manager.
						if ((_pm.getSidebarElement() != null) && (_pm.getSidebarElement().getId().equals(pageId2)))
							objPageId2 = _pm.getSidebarElement().getObjectId().getValue();
						else
							objPageId2 = _pm.getObjIdFromPageId(pageId2);

						// Create a Wire object to wrap all these information
						Wire wire = new Wire(new Page(pageId, _pm.getPageTitle(pageId), objPageId), 
												srcComponent, 
												null,
												new Page(objPageId2, _pm.getPageTitle(pageId2), pageId2), 
												dstComponent, 
												dstAction, 																						
												wires[j].getOrdinal());
						// set wire Id
						wire.setId(wires[j].getId());
						wire.setObjectId(wires[j].getId());
					}
				}
			}catch (PropertyBrokerException e) {
				logger.logp(Level.SEVERE, CLAZZ, "decorateActions", e.getLocalizedMessage(), e); //$NON-NLS-1$
			}
		}
		logger.exiting(CLAZZ, "decorateActions"); //$NON-NLS-1$
	}

	// Only the connection of the currently selected property that contains the target is unwired,
	// and only the first such connection.
	void unwire(ActionFigure target) {
		logger.entering(CLAZZ, "ActionFigure", target); //$NON-NLS-1$
		List connections = getConnections();
		Iterator iter = connections.iterator();
		while (iter.hasNext()) {
			Object child = iter.next();
			if (!(child instanceof WireConnection))
				continue;
			WireConnection connection = (WireConnection) child;
			if (connection.hasAction(target) && connection.getProperty() == _selectedProperty) {
				unwire(target, connection);
				break;
			}
		}
		logger.exiting(CLAZZ, "ActionFigure"); //$NON-NLS-1$
	}

	// Deletes the model wire found from the figures' component ids, the property name and the
	// action's canonical name; no figures are removed in this method. The action's maximized
	// preference is then revalidated.
	void unwire(ActionFigure action, WireConnection connection) {
		logger.entering(CLAZZ, "unwire", new Object[] {action, connection}); //$NON-NLS-1$
		PropertyFigure property = connection.getProperty();
		com.ibm.rcp.aaf.wiring.model.Property modelProperty = _model.findProperty(property.getComponent().getComponentId(), property.getName());
		com.ibm.rcp.aaf.wiring.model.Action modelAction = _model.findAction(action.getComponent().getComponentId(), com.ibm.rcp.aaf.wiring.model.Action.buildCanonicalName(action.getName(), action.getParamName()));
		_model.deleteWire(modelProperty, modelAction);
		action.revalidateMaximizedPref(false);
		logger.exiting(CLAZZ, "unwire"); //$NON-NLS-1$
	}

	// Depth-first, parent before children; it returns the first figure that has focus, or null.
	public IFigure findFocus(IFigure figure) {
		logger.entering(CLAZZ, "findFocus", figure); //$NON-NLS-1$
		if (figure.hasFocus()) {
			logger.exiting(CLAZZ, "findFocus", figure); //$NON-NLS-1$
			return figure;
		}

		IFigure ret = null;
		List children = figure.getChildren();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			IFigure child = (IFigure) iter.next();
			ret = findFocus(child);
			if (ret != null)
				break;
		}
		logger.exiting(CLAZZ, "findFocus", ret); //$NON-NLS-1$
		return ret;
	}

	// The menu opens 8 px right of and below the focused figure's top-left corner. The point is
	// converted to absolute figure coordinates and then to display coordinates before the figure
	// fills the menu.
	public void findContextMenu(Menu contextMenu) {
		logger.entering(CLAZZ, "findContextMenu", contextMenu); //$NON-NLS-1$
		IFigure context = findFocus(_diagramLayer);
		if (context != null && context instanceof AbstractRectangleFigureWithMenu) {
			AbstractRectangleFigureWithMenu menuFigure = (AbstractRectangleFigureWithMenu) context;
			org.eclipse.draw2d.geometry.Point offset = menuFigure.getLocation();
			offset.x += 8;
			offset.y += 8;
			menuFigure.translateToAbsolute(offset);
			contextMenu.setLocation(getComposite().toDisplay(offset.x, offset.y));
			menuFigure.createMenu(contextMenu);
		}
		logger.exiting(CLAZZ, "findContextMenu"); //$NON-NLS-1$
	}

	// Same lookup as findContextMenu but without the 8 px offset; null when the focused figure has
	// no menu.
	public org.eclipse.swt.graphics.Point getFocusLocation() {
		logger.entering(CLAZZ, "getFocusLocation"); //$NON-NLS-1$
		IFigure context = findFocus(_diagramLayer);
		org.eclipse.swt.graphics.Point ret = null;
		if (context != null && context instanceof AbstractRectangleFigureWithMenu) {
			AbstractRectangleFigureWithMenu menuFigure = (AbstractRectangleFigureWithMenu) context;
			org.eclipse.draw2d.geometry.Point offset = menuFigure.getLocation();
			menuFigure.translateToAbsolute(offset);
			ret = getComposite().toDisplay(offset.x, offset.y);
			logger.exiting(CLAZZ, "getFocusLocation", ret); //$NON-NLS-1$
			return ret;
		}
		logger.exiting(CLAZZ, "getFocusLocation", null); //$NON-NLS-1$
		return null;
	}

	// A figure is identified by its hashCode equalling the given id, searched depth-first; the
	// first match is returned, or null when none matches.
	public IFigure findAccChild(int id, IFigure parent) {
		logger.entering(CLAZZ, "findAccChild", new Object[] {new Integer(id), parent}); //$NON-NLS-1$
		if (parent.hashCode() == id) {
			logger.exiting(CLAZZ, "findAccChild", parent); //$NON-NLS-1$
			return parent;
		}

		IFigure ret = null;
		List children = parent.getChildren();
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			IFigure figure = (IFigure) iter.next();
			ret = findAccChild(id, figure);
			if (ret != null)
				break;
		}
		logger.exiting(CLAZZ, "findAccChild", ret); //$NON-NLS-1$
		return ret;
	}

	boolean isDirty() {
		logger.entering(CLAZZ, "isDirty"); //$NON-NLS-1$
		logger.exiting(CLAZZ, "isDirty", new Boolean(_dirty)); //$NON-NLS-1$
		return _dirty;
	}

	public void addDirtyListener(IDirtyWiresListener listener) {
		logger.entering(CLAZZ, "addDirtyListener"); //$NON-NLS-1$
		_dirtyListeners.add(listener);
		logger.exiting(CLAZZ, "addDirtyListener"); //$NON-NLS-1$
	}

	// Each listener receives the value in registration order; setDirty calls this before updating
	// _dirty.
	public void notifyListeners(boolean isDirty) {
		logger.entering(CLAZZ, "notifyListeners", new Boolean(isDirty)); //$NON-NLS-1$
		for (IDirtyWiresListener listener : (List<IDirtyWiresListener>)_dirtyListeners) {
			listener.setDirty(isDirty);
		}
		logger.exiting(CLAZZ, "notifyListeners"); //$NON-NLS-1$
	}

	public void setDirty(boolean dirty) {
		logger.entering(CLAZZ, "setDirty", new Boolean(dirty)); //$NON-NLS-1$
		notifyListeners(dirty);
		_dirty = dirty;
		logger.exiting(CLAZZ, "setDirty"); //$NON-NLS-1$

	}

	public void closing() {
		logger.entering(CLAZZ, "closing"); //$NON-NLS-1$
		// The _closed flag makes repeat calls do nothing. After the listeners are detached, a
		// model still holding wires in the NEW state triggers reloadWiring to rebuild from the
		// model.
		if (!_closed) {
			AAFPlugin.getEditModeController().removeApplicationListener(this);
			_dirtyListeners.clear();
			WiringUtil.setDirty(false);
			
			// Remove property change listeners
			_model.removeListeners();
			_closed = true;
			List properties = _model.getWiresByState(WiringModel.NEW);
			if (properties.size() != 0) {
				reloadWiring(false);
			}
		}
		
		logger.exiting(CLAZZ, "closing"); //$NON-NLS-1$
	}

	public void setWiringView(WiringView view) {
		logger.entering(CLAZZ, "setWiringView", view); //$NON-NLS-1$
		_parentView = view;
		logger.exiting(CLAZZ, "setWiringView"); //$NON-NLS-1$
	}

	/* 
	 * This returns a List of Page Properties sorted by title
	 */
	private List getSortedPropertyList(Property[] propertyArray) {
		// Titles are compared case-sensitively, unlike the case-insensitive sort in
		// createComponentFigure, so "Zeta" sorts before "alpha".
		List<Property> sortedList = new ArrayList<Property>();
		for (int i=0; i<propertyArray.length; i++) {
			sortedList.add(propertyArray[i]);
		}
		
		Collections.sort(sortedList, new Comparator() {
			public int compare(Object o1, Object o2) {
				Property prop1 = (Property)o1;
				Property prop2 = (Property)o2;
			    return prop1.getTitle().compareTo(prop2.getTitle());
			  };
			});
		
		return sortedList;
		
	}
	
	/* 
	 * This returns a List of Page Actions sorted by title
	 */
	private List getSortedActionList(Action[] actionArray) {
		// Same case-sensitive title ordering as getSortedPropertyList, applied to broker actions.
		List<Action> sortedList = new ArrayList<Action>();
		for (int i=0; i<actionArray.length; i++) {
			sortedList.add(actionArray[i]);
		}
		
		Collections.sort(sortedList, new Comparator() {
			public int compare(Object o1, Object o2) {
				Action act1 = (Action)o1;
				Action act2 = (Action)o2;
			    return act1.getTitle().compareTo(act2.getTitle());
			  }
			});
		
		return sortedList;
	}
}
