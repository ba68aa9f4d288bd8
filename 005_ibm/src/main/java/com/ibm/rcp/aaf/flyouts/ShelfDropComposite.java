/*
 * Shows the components stored on a right and a left sidebar shelf as a two-section tree table
 * inside a scrolling composite, and lets the user manage them by mouse, keyboard and drag and
 * drop. Both sections are rebuilt from the ShelfManager whenever it calls refreshContents.
 * Selection changes go back to the ShelfManager as the selected component. A context menu of shelf
 * actions opens from the options cell, the context-menu gesture or Enter, and a background job
 * then enables or disables its edit action. Drops onto the table create shelf components on the
 * side found from the cursor position.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.adaptor.IServerAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptorWithAccess;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dnd.MyDragUtil;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.LayoutManager;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.shelf.IShelfRefreshListener;
import com.ibm.rcp.aaf.shelf.actions.AddCompToAppAction;
import com.ibm.rcp.aaf.shelf.actions.AddCompToPalette;
import com.ibm.rcp.aaf.shelf.actions.DeleteShelfComponentAction;
import com.ibm.rcp.aaf.shelf.actions.EditShelfComponentPropertiesAction;
import com.ibm.rcp.aaf.shelf.actions.LaunchWiringAction;
import com.ibm.rcp.aaf.shelf.actions.PreviewComponentAction;
import com.ibm.rcp.aaf.shelf.actions.SetShelfAccessAction;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.swt.swidgets.table.ITwistieImageModifier;
import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.rcp.swt.swidgets.table.STableCell;
import com.ibm.rcp.swt.swidgets.table.STableColumn;
import com.ibm.rcp.swt.swidgets.table.STableItem;
import com.ibm.rcp.swt.swidgets.table.STableRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.DragCursors;
import org.eclipse.ui.internal.dnd.IDragOverListener;
import org.eclipse.ui.internal.dnd.IDropTarget;

public class ShelfDropComposite extends ScrolledComposite implements
		IShelfRefreshListener {
	private static final Logger logger = Logger.getLogger(ShelfDropComposite.class.getPackage().getName());
	private static final String CLASSNAME = ShelfDropComposite.class.getName();

	/**
	 * Tree table whose top-level rows are the two side headers and whose child rows each hold one
	 * ComponentData under COMPONENT_DATA_STRING.
	 */
	private STable _table;
	/**
	 * Narrow second column whose cell 1 shows the options image; clicking that cell opens the
	 * component menu.
	 */
	private STableColumn _propertiesColumn;
	private STableRow _leftHeader;
	private STableRow _rightHeader;
	private Composite _content;
	private Label _lblDescription;
	private Label _lblSeparator;
	/**
	 * Last context menu built by createMenu; every path that opens a menu stores the result here,
	 * and createMenu disposes the previous one before building a new one.
	 */
	private Menu _menu;
	/**
	 * Created lazily on the first refresh and shared by every component row; the composite's
	 * dispose listener releases it.
	 */
	private Image _optionsImage;
	/**
	 * Marker substrings stored in a header's data string and searched by hasChildrenData and
	 * isLeftData to pick the twistie image.
	 */
	private static final String HAS_CHILDREN = "true";
	private static final String SHELF_SIDE_LEFT = "LEFT";
	private static final String SHELF_SIDE_RIGHT = "RIGHT";
	/**
	 * Holds the truncated-text tooltip that is currently shown, if any; the tooltip listener
	 * creates it and disposes it.
	 */
	private ToolTip _tooltip = null;
	/**
	 * Key under which each component row stores its ComponentData; header rows never set it, so a
	 * null lookup identifies a header.
	 */
	private static final String COMPONENT_DATA_STRING = "componentData";

	/**
	 * Builds the description, separator and table, wires all listeners, fills the rows from the
	 * ShelfManager, registers as drop target and refresh listener, and finally selects the right
	 * header.
	 */
	public ShelfDropComposite(Composite parent, int style) {

		// Scroll bars are always requested so that resizeComposite's minimum size can make the
		// content scroll.
		super(parent, style | SWT.H_SCROLL | SWT.V_SCROLL);

		setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		setLayout(new FillLayout());

		_content = new Composite(this, SWT.NONE);
		_content.setLayout(new GridLayout(1, true));
		_content.setBackground(getBackground());

		// add the top text
		_lblDescription = new Label(_content, SWT.WRAP);
		_lblDescription.setText(Messages.FlyOutContent_shelfMessage);
		_lblDescription.setBackground(getBackground());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);

		_lblDescription.setLayoutData(data);
		_lblDescription.setBackground(getBackground());
		_lblDescription.setForeground(getDisplay().getSystemColor(
				SWT.COLOR_LIST_FOREGROUND));
		GridData lineData = new GridData(GridData.FILL_HORIZONTAL);
		// add the line under text
		_lblSeparator = new Label(_content, SWT.SEPARATOR | SWT.HORIZONTAL);
		_lblSeparator.setBackground(getBackground());
		_lblSeparator.setLayoutData(lineData);

		// add the table
		_table = new STable(_content, SWT.NONE);
		_table.setTableMode(1);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		_table.setLayoutData(layoutData);

		_table.createTwistieColumn(0);

		_table.setCellPaddingTop(5);
		_table.setCellPaddingBottom(5);
		_table.setShowFocusBorder(true);
		_table.setSelectionMarginBorderVisible(true);
		_table.setLineStyle(SWT.LINE_DASHDOTDOT);

		// The content composite stretches to the visible area until it would fall below the
		// minimum size set by resizeComposite.
		setContent(_content);
		setExpandHorizontal(true);
		setExpandVertical(true);

		// The six twistie images are owned by this composite and released together in the dispose
		// listener below.
		final Image imageExpandLeft = AAFPlugin
				.getImageDescriptor(
						"resources/nav_left_sidebar_expand_18x18.png")
						.createImage();
		final Image imageCollapseLeft = AAFPlugin
				.getImageDescriptor(
						"resources/nav_left_sidebar_collapse_18x18.png")
						.createImage();
		final Image imageExpandRight = AAFPlugin
				.getImageDescriptor(
						"resources/nav_right_sidebar_expand_18x18.png")
						.createImage();
		final Image imageCollapseRight = AAFPlugin
				.getImageDescriptor(
						"resources/nav_right_sidebar_collapse_18x18.png")
						.createImage();
		final Image imageNavRight = AAFPlugin.getImageDescriptor(
				"resources/nav_right_sidebar_18x18.png").createImage();
		final Image imageNavLeft = AAFPlugin.getImageDescriptor(
				"resources/nav_left_sidebar_18x18.png").createImage();
		addListener(SWT.Dispose, new Listener() {
			@Override
			public void handleEvent(Event event) {
				imageExpandLeft.dispose();
				imageCollapseLeft.dispose();
				imageExpandRight.dispose();
				imageCollapseRight.dispose();
				imageNavRight.dispose();
				imageNavLeft.dispose();
				if (_optionsImage != null) {
					_optionsImage.dispose();
				}
			}
		});

		_table.setHeaderVisible(false);
		_propertiesColumn = new STableColumn(_table, SWT.NONE);
		_propertiesColumn.setWidth(25);

		// The right header is created first, so it is item 0 of the table and the left header is
		// item 1; keyboard navigation and findSide rely on this order.
		_rightHeader = createHeader(Messages.RightSidebar);
		_leftHeader = createHeader(Messages.LeftSidebar);

		_rightHeader.setExpanded(true);
		_leftHeader.setExpanded(true);

		// Context-menu gesture: opens the menu only for a selected component row whose header is
		// expanded, placed at the right edge of the row's first cell.
		_table.getBody().addMenuDetectListener(new MenuDetectListener() {

			@Override
			public void menuDetected(MenuDetectEvent e) {

				Point p = null;
				STableItem currentItem = null;

				if (_table.getSelection().length > 0) {
					currentItem = _table.getSelection()[0];
					if (!currentItem.isDisposed()) {
						if (currentItem.getData(COMPONENT_DATA_STRING) != null
								&& currentItem.getParent().isExpanded())

						{
							// The row's table position is mapped to display coordinates because
							// findSide expects a display point and maps it back into the table.
							_menu = createMenu((ComponentData) currentItem
									.getData(COMPONENT_DATA_STRING),
									findSide(_table, getDisplay().map(_table, null,
											new Point(currentItem.getBounds().x,
													currentItem.getBounds().y))));

							p = new Point(currentItem.getBounds().x
									+ currentItem.getCell(0).getBounds().width,
									currentItem.getBounds().y);
							_menu.setLocation(Display.getCurrent().map(_table,
									null, p));
							// on the Mac the menu is shown once the job has finished
							if (!AAFPlugin.isMac) {
								_menu.setVisible(true);
							}
						}
					}
				}
			}
		});

		// Each event first hides any visible tooltip; Dispose, KeyDown and MouseMove also dispose
		// it, so a tooltip lasts only until the next mouse movement or key press.
		final Listener tooltipListener = new Listener() {

			@Override
			public void handleEvent(Event event) {
				if (_tooltip != null && !_tooltip.isDisposed()) {
					_tooltip.setVisible(false);
				}
				switch (event.type) {
				case SWT.Dispose:
				case SWT.KeyDown:
				case SWT.MouseMove: {
					if (_tooltip == null)
						break;
					_tooltip.dispose();
					_tooltip = null;
					break;
				}
				case SWT.MouseHover: {
					Point pt = new Point(event.x, event.y);
					STableItem item = _table.getItem(pt);
					if (item != null) {
						Rectangle bounds = item.getBounds();
						int columnNumber = item.getCell(0)
								.checkTextTruncation();
						// A tooltip with the full row text is created only when
						// checkTextTruncation on the first cell returns a negative value.
						if (columnNumber < 0) {
							_tooltip = new ToolTip(getShell(), SWT.NONE);
							_tooltip.setMessage(item.getText());
							pt = _table.toDisplay(event.x, bounds.y
									+ bounds.height);
							// With right-to-left orientation the tooltip is moved left by the row
							// width so that it lines up under the row.
							if ((_table.getStyle() & SWT.RIGHT_TO_LEFT) != 0) {
								_tooltip.setLocation(pt.x - bounds.width, pt.y);
							} else {
								_tooltip.setLocation(pt.x, pt.y);
							}
							_tooltip.setVisible(true);
							_tooltip.setAutoHide(true);
						}
					}
				}
				}
			}
		};

		// Register tooltip listeners
		_table.getBody().addListener(SWT.MouseHover, tooltipListener);
		_table.getBody().addListener(SWT.MouseMove, tooltipListener);
		_table.getBody().addListener(SWT.KeyDown, tooltipListener);
		_table.getBody().addListener(SWT.Dispose, tooltipListener);

		_table.getBody().addMouseListener(new MouseListener() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}

			@Override
			public void mouseDown(MouseEvent e) {
				// Opens the component menu when the click lands on cell 1 of the selected
				// component row.
				Point p = new Point(e.x, e.y);

				// An index of 0 is the right header, which has no menu, so it is rejected here
				// together with "no selection".
				if (_table.getSelectionIndex() <= 0) {
					return;
				}
				STableItem item = _table.getSelection()[0];
				if (item == null) {
					return;
				}
				if (item.getData(COMPONENT_DATA_STRING) == null) {
					return;
				}
				STableCell editTableCell = item.getCell(1);

				if (_table.getCell(p) == editTableCell) {

					_menu = createMenu((ComponentData) item
							.getData(COMPONENT_DATA_STRING), findSide(_table, getDisplay().map(_table, null, p)));
					_menu.setLocation(getDisplay().map(_table, null, p));
					// on the Mac the menu is shown once the job has finished
					if (!AAFPlugin.isMac) {
						_menu.setVisible(true);
					}
				}

			}

			@Override
			public void mouseUp(MouseEvent e) {

			}
		});

		// Header data strings such as one containing "true" and "LEFT" give the left expand or
		// collapse image; a header without the "true" marker always shows the plain side image,
		// whether expanded or not.
		_table.getTwistieColumn()
				.setTwistieImageModifier(new ITwistieImageModifier() {

					@Override
					public Image getCollapsedImage(Object modelData) {
						if (isLeftData(modelData)) {
							if (hasChildrenData(modelData)) {
								return imageExpandLeft;
							} else {
								return imageNavLeft;
							}
						} else if (!isLeftData(modelData)) {
							if (hasChildrenData(modelData)) {
								return imageExpandRight;
							} else {
								return imageNavRight;
							}
						}
						return null;
					}

					@Override
					public Image getExpandedImage(Object modelData) {
						if (isLeftData(modelData)) {
							if (hasChildrenData(modelData)) {
								return imageCollapseLeft;
							} else {
								return imageNavLeft;
							}
						} else if (!isLeftData(modelData)) {
							if (hasChildrenData(modelData)) {
								return imageCollapseRight;
							} else {
								return imageNavRight;
							}
						}
						return null;
					}
				});

		addControlListener(new ControlListener() {

			@Override
			public void controlMoved(ControlEvent e) {

			}

			@Override
			public void controlResized(ControlEvent e) {
				// Gives the twistie column all width not used by the properties column, minus 20
				// pixels; a 300-pixel-wide composite gives 300 - (25 + 20) = 255.
				_table.getTwistieColumn()
						.setWidth(
								getBounds().width
										- (_propertiesColumn.getWidth() + 20));
				_table.justify();
				_table.redraw();
			}

		});

		// Expanding or collapsing a section changes the table height, so the scroll minimum size
		// is recomputed.
		_table.addTreeListener(new TreeListener() {

			@Override
			public void treeCollapsed(TreeEvent e) {
				resizeComposite();

			}

			@Override
			public void treeExpanded(TreeEvent e) {
				resizeComposite();
			}

		});

		_table.setRowHeight(_table.getSize().y / 2);
		// Passes the ComponentData of the newly selected row to the ShelfManager; for a header row
		// that value is null.
		_table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ComponentData cd = (ComponentData) ((STableItem) (Object) e.item).getData(COMPONENT_DATA_STRING);
				IEditModeController controller = AAFPlugin
						.getEditModeController();
				ShelfManager sm = controller.getShelfManager();
				sm.setSelectedComponent(cd);
			}
		});

		// On mouse release the ShelfManager's selected component is set from the current
		// selection, or cleared when nothing is selected.
		_table.getBody().addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				STableItem[] items = _table.getSelection();
				if (items.length > 0 && !(items[0].isDisposed())) {
					ComponentData cd = (ComponentData) items[0].getData(COMPONENT_DATA_STRING);
					IEditModeController controller = AAFPlugin
							.getEditModeController();
					ShelfManager sm = controller.getShelfManager();
					sm.setSelectedComponent(cd);
				} else {
					IEditModeController controller = AAFPlugin
							.getEditModeController();
					ShelfManager sm = controller.getShelfManager();
					sm.setSelectedComponent(null);
				}
			}
		});
		
		// arrow up and down are handled by the key listener
		_table.setIgnoredKeyEvents(new int[] { 16777217, 16777218 });
		// keyListener is an instance field initializer, so it has already been assigned when the
		// constructor body reaches this line.
		_table.getBody().addKeyListener(keyListener);
		

		// add any stored components to table
		refreshContents();

		addDropTargetListener(_table);
		// Registration comes after the first refreshContents, so later changes to the shelves
		// rebuild the table through the same method.
		AAFPlugin.getEditModeController().getShelfManager().addRefreshListener(
				this);
		AAFPlugin.addHelpContext(this, AAFHelpContexts.SIDEBAR);

		//Select the first item in the table
		_table.select(_rightHeader);
		_table.setFocusItem(_rightHeader);
		
	}

	/**
	 * Registers one drag-over listener on the table that accepts workbench parts and turns a drop
	 * into a shelf component on the side under the cursor.
	 */
	private void addDropTargetListener(final STable table) {

		List<IDragOverListener> listeners = new ArrayList<IDragOverListener>(1);

		listeners.add(new IDragOverListener() {

			// Remembers the element passed to the last drag call so that drop can read it, and the
			// last snap rectangle so that it can be reused when the cursor is over no row.
			private Object _dropObject;
			private Rectangle _previousBounds;

			@Override
			public IDropTarget drag(Control currentControl, final Object elementToBeDragged, Point position,
					final Rectangle snapRectangle) {
				_dropObject = elementToBeDragged;
				// In PORTAL mode, any part whose id does not end with "to_be_assigned" is refused
				// by returning no drop target.
				if ((elementToBeDragged != null)
						&& (elementToBeDragged instanceof MPart) && !((MPart) elementToBeDragged).getElementId().endsWith("to_be_assigned") && 
							AAFPlugin.getEditModeController().getServerType().equals(
								ServerType.PORTAL)) {
					return null;
				}
				return new IDropTarget() {

					@Override
					public void drop() {
						if (_dropObject instanceof MPart) {
							String id = ((MPart) _dropObject).getElementId();
							
							// Parts whose id ends with "to_be_assigned" are hidden, and the
							// component held by MyDragUtil is added to the shelf; any other part
							// is turned into a new shelf component from its id.
							if (id.endsWith("to_be_assigned")) { //click-and-dnd
								//hide the view if the side bar overlaps the view
								hideComponent(id);
								//add the shelf component to the correct side
								ComponentData cd = MyDragUtil.getCurrentDropObject();
								AAFPlugin.getEditModeController().getShelfManager().addDefaultShelfPreferences(
										cd,
										findSide(table, getDisplay().getCursorLocation()));
							} 
							else { //regular drag and drop
								
								AAFPlugin.getEditModeController().getShelfManager().createShelfComponentFromApp(
										id,
										findSide(table, getDisplay().getCursorLocation()));
								
									
							}
						}
					}

					@Override
					public Cursor getCursor() {
						return DragCursors.getCursor(7);
					}

					// Highlights the whole section under the cursor: a component row snaps to its
					// header, and any point below the left header's top snaps to the left header.
					@Override
					public Rectangle getSnapRectangle() {
						// The cursor location is in display coordinates and must be mapped into
						// the table before hit-testing.
						Point point = getDisplay().getCursorLocation();
						point = getDisplay().map(null, _table, point);

						STableItem hitItem = table.getItem(point);

						if (hitItem == null || hitItem == _leftHeader
								|| hitItem == _rightHeader) {
							if (point.y > _leftHeader.getBounds().y) {
								hitItem = _leftHeader;
							}
						} else if (hitItem.getParent() != null) {
							// snap to the header of the hit component
							hitItem = hitItem.getParent();
						}

						if (hitItem != null) {
							Rectangle rect = PlatformUI.getWorkbench()
									.getDisplay().map(_table, null,
											hitItem.getBounds());
							_previousBounds = rect;
							return rect;
						}

						// Over empty space above the left header no row is hit, so the previous
						// rectangle is kept to avoid flicker, or an empty rectangle is returned if
						// there is none yet.
						if (_previousBounds != null) {
							return _previousBounds;
						}

						return new Rectangle(0, 0, 0, 0);
					}

				};
			}
		});

		// Stores the listener list on the table under the drop-target key that the workbench's
		// internal drag support reads from controls.
		table.setData("org.eclipse.ui.internal.dnd.dropTarget", listeners);

	}

	/**
	 * Creates an expandable top-level row with a bold 9-point version of the system font and a
	 * fixed text colour.
	 */
	private STableRow createHeader(String s) {

		STableRow header = new STableRow(_table, SWT.NONE);
		header.setTwistieVisible(true);
		header.setText(s);
				
		header.setExpandState(true);
		FontData data = Display.getCurrent().getSystemFont().getFontData()[0];
		data.setStyle(data.getStyle() | SWT.BOLD);
		data.setHeight(9);
		// Each call makes its own font and colour, so each header adds its own dispose listener to
		// release them with the composite.
		final Font font = new Font(getDisplay(), data);
		header.setFont(font);

		final Color color = new Color(getDisplay(), 57, 87, 122);
		header.setForeground(color);
		addListener(SWT.Dispose, new Listener() {
			@Override
			public void handleEvent(Event event) {
				font.dispose();
				color.dispose();
			}
		});
		header.setExpandable(0, true);

		return header;
	}

	/**
	 * Hides the view for the given id on the active page; if the active window has no active page,
	 * nothing is hidden.
	 */
	private static void hideComponent(String id) {
		IViewReference cr = LayoutManager.getViewReference(id);
		IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow
				.getActivePage();
		if (activePage != null) {
			activePage.hideView(cr);
		}
	}

	/**
	 * Maps a display point into the table and returns "LEFT", "RIGHT" or null for the shelf side
	 * under it.
	 */
	private String findSide(STable table, Point point) {

		point = getDisplay().map(null, _table, point);
		STableItem hitItem = table.getItem(point);

		// A component row counts as its parent header, so hitting any row in a section gives that
		// section's side.
		if (hitItem != null && hitItem != _leftHeader
				&& hitItem != _rightHeader) {
			hitItem = hitItem.getParent();
		}

		if (hitItem == _leftHeader) {
			return SHELF_SIDE_LEFT;
		} else if (point.y > _leftHeader.getBounds().y) {
			return SHELF_SIDE_LEFT;
		} else if (hitItem == _rightHeader) {
			return SHELF_SIDE_RIGHT;
		} else {
			return null;
		}
	}

	/**
	 * Rebuilds both sections from the ShelfManager and then resets the selection and focus to the
	 * right header, so no stale row stays selected.
	 */
	@Override
	public void refreshContents() {

		ShelfManager sm = AAFPlugin.getEditModeController().getShelfManager();
		refreshContents(_rightHeader, sm.getRightComponents());
		refreshContents(_leftHeader, sm.getLeftComponents());

		// Refresh the page to ensure that the controls selection are updated
		// correctly
		_table.deselectAll();
		_table.select(_rightHeader);
		_table.setFocusItem(_rightHeader);

		_table.justify();
		_table.redraw();
	}

	/**
	 * Replaces all child rows of one header with one row per ComponentData, in list order, and
	 * updates the header's marker data.
	 */
	private void refreshContents(STableRow header, List components) {

		header.removeAll();

		if (_optionsImage == null) {
			_optionsImage = AAFPlugin.getImageDescriptor(
					"resources/componentoptions_witharrow_20x16.png")
					.createImage();
		}
		Image image = _optionsImage;
		for (Iterator i = components.iterator(); i.hasNext();) {

			ComponentData cd = (ComponentData) i.next();
			STableRow item = new STableRow(header, SWT.NONE);
			item.setText(NLUtil.getCurrentLanguageValue(cd.getNames()));

			item.setData(COMPONENT_DATA_STRING, cd);
			item.setImage(1, image);
			// The header marker is rewritten for each component; with one or more components it
			// always ends up holding the has-children flag.
			if (header == _leftHeader) {

				setShelfData(header, true, true);
			} else {
				setShelfData(header, true, false);
			}
		}

		// An empty list leaves the header with the side marker only, so its twistie shows the
		// plain side image.
		if (header.getItemCount() == 0) {
			if (header == _leftHeader) {
				// if there aren't any components on the left side, it's
				// necessary to set this flag to false
				setShelfData(header, false, true);
			} else {
				setShelfData(header, false, false);
			}
		}

		// Set the empty shelf component properties action so that actions will
		// not point to old components
		IEditModeController controller = AAFPlugin.getEditModeController();
		ShelfManager sm = controller.getShelfManager();
		sm.setSelectedComponent(null);
		// The header is always left expanded after a refresh, whatever its state was before.
		header.setExpanded(true);

	}

	/**
	 * Stores a marker string on the header row that holds HAS_CHILDREN when hasChildren is true
	 * and the side name; the twistie image code reads it back by substring search.
	 */
	private void setShelfData(STableItem item, boolean hasChildren,
			boolean isLeft) {

		String tableItemData = null;
		if (hasChildren) {
			tableItemData += HAS_CHILDREN;
		}
		if (isLeft) {
			tableItemData += SHELF_SIDE_LEFT;
		} else {
			tableItemData += SHELF_SIDE_RIGHT;
		}

		item.setData(tableItemData);
	}

	/**
	 * True when the data string contains the HAS_CHILDREN marker; null data gives false.
	 */
	private boolean hasChildrenData(Object data) {

		if (data == null) {
			return false;
		}
		if (((String) data).indexOf(HAS_CHILDREN) < 0) {
			return false;
		}

		return true;
	}

	/**
	 * True when the data string contains SHELF_SIDE_LEFT; null data counts as right.
	 */
	private boolean isLeftData(Object data) {

		if (data == null) {
			return false;
		}
		if (((String) data).indexOf(SHELF_SIDE_LEFT) < 0) {
			return false;
		}

		return true;
	}
	
	/**
	 * Builds a new popup menu of shelf actions for one component and starts a background job that
	 * decides whether its edit-properties action is enabled.
	 */
	private Menu createMenu(ComponentData data, String side) {

		MenuManager menuManager = new MenuManager("#PopupMenu");

		// create actions
		
		menuManager.add(new DeleteShelfComponentAction(data));
		menuManager.add(new Separator());
		menuManager.add(new LaunchWiringAction(data));
		EditShelfComponentPropertiesAction editAction = new EditShelfComponentPropertiesAction(
				data);
		menuManager.add(editAction);
		menuManager.add(new Separator());
		menuManager.add(new AddCompToPalette(data.getId()));
		// Adding the component to the application is offered only when the server type is not
		// PORTAL; the side argument comes from findSide.
		if (!(AAFPlugin.getEditModeController().getServerType().equals(ServerType.PORTAL))) {
			menuManager.add(new AddCompToAppAction(data, side));
		}
		menuManager.add(new PreviewComponentAction(data));
		// The access action appears only when the server UI adaptor implements
		// IServerUIAdaptorWithAccess.
		if (AAFPlugin.getEditModeController().getServerUIAdaptor() instanceof IServerUIAdaptorWithAccess) {
			menuManager.add(new SetShelfAccessAction(data));
		}

		// create Menu
		if (_menu != null && !_menu.isDisposed()) {
			_menu.dispose();
		}
		Menu menu = menuManager.createContextMenu(_table);

		//Job to determine if Edit Property action needs to be enabled
		Job changeActionJob = new EnableComponentAttrsJob(data.getId(),editAction);
		changeActionJob.setSystem(true);
		// On the Mac the callers do not show the menu themselves; it is made visible through
		// asyncExec after the job ends, by which time the caller has stored the returned menu in
		// _menu.
		changeActionJob.addJobChangeListener(new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				if(AAFPlugin.isMac){
					Runnable updateAction = new Runnable() {
						public void run() {
							_menu.setVisible(true);
						}
					};
					PlatformUI.getWorkbench().getDisplay().asyncExec(updateAction);
				}
			}

		});
		// The menu is returned before the job finishes, so the edit action may change its enabled
		// state after the menu has appeared.
		changeActionJob.schedule();
		return menu;
	}

	@Override
	public void setBounds(Rectangle r) {
		
		// Bounds are applied only when y is below 60; any other request is ignored and the
		// previous bounds stay in place.
		if(r.y < 60){
			super.setBounds(r);
		}
	}
	
	//This methods resizes the ScrolledComposite's content to the size of the
	//STable to ensure that the scrollBar will scroll reasonably.
	private void resizeComposite(){
		
		// The minimum width is fixed at 200 pixels; the height comes from the row heights, so a
		// vertical scroll bar appears when the sections outgrow the visible area.
		setMinSize(200, calculateTableSize().y);
	}
	
	/**
	 * Estimates the content size from the row heights, the column widths and the description
	 * label.
	 */
	private Point calculateTableSize(){
		
		final int inset = 0;
		
		//Get size of the table
        int height = 0, width = 0;
        
		// Top-level items are the two headers; the i < 2 check below adds at most two header
		// heights.
		STableItem [] items = _table.getItems();
        for (int i = 0; i < items.length; i++) {        	
        	STableItem [] subItems = items[i].getItems();
        	
        	//only add the header height once
        	if(i < 2){
        		height += items[i].getBounds().height;
        	}
        	
        	//only add the sub items if the parent is expanded
        	if(items[i].isExpanded()){
	        	for(int j = 0; j < subItems.length; j++){
	        		height += subItems[j].getBounds().height;
	        	}
        	}
        	
        }
        
        // The table always holds two headers, so lineCount is 2 and the division is never by zero.
        // With two 20-pixel headers and three 20-pixel rows expanded, the height is 100, plus 100
        // / 2 = 150 before the label height is added.
        int lineCount = items.length;
        height += (height / lineCount);
        
        // Content width is the sum of both column widths, and the description label is measured at
        // that width so that its wrapped height is added.
        width = (_table.getTwistieColumn().getWidth() + _propertiesColumn.getWidth())+inset;
        
        //add in the width  and size of the composite desc.
        Point minSize = _lblDescription.computeSize(width, -1);
        
        height += minSize.y;
        
        return computeSize(width, height);
	}
	
	/**
	 * Replaces the table's own up and down handling (those keys are set as ignored) with
	 * navigation that moves through the two sections and wraps, and adds expand, menu and delete
	 * keys.
	 */
	KeyListener keyListener = new KeyListener() {

		private STableItem currentSelection;
		
		@Override
		public void keyPressed(KeyEvent e) {
			if (_table.getSelection().length == 0) {
				return;
			}
			// Only the first selected row is used; with no selection every key is ignored.
			currentSelection  = _table.getSelection()[0];
			
			int keyCode = e.keyCode;
			switch (keyCode) {
			case SWT.ARROW_DOWN:
				moveDown();
				break;
			case SWT.ARROW_UP:
				moveUp();
				break;
			case SWT.ARROW_LEFT:
			case SWT.ARROW_RIGHT:
			case SWT.CR:
				expand(keyCode);
				break;
			case SWT.DEL:
				delete();
				break;

			default:
				break;
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}
		
		// Delete removes only component rows; on a header nothing happens.
		private void delete(){
			if(currentSelection.getData(COMPONENT_DATA_STRING) instanceof ComponentData){
				new DeleteShelfComponentAction((ComponentData) currentSelection.getData(COMPONENT_DATA_STRING)).run();
			}
		}
		
		// Moves down in visual order: into an expanded header's first row, from a collapsed header
		// to the other header, to the next sibling, or from a section's last row to the next
		// header. From the left section's last row it wraps to item 0.
		private void moveDown(){
			_table.deselectAll();
			
			//The current selection has children and is expanded
			//Select the first child of the current selection
			if(currentSelection.hasChildren() && currentSelection.isExpanded()){
				
				// An expanded header without rows jumps straight to the other header.
				if(currentSelection.getItems() != null && currentSelection.getItems().length != 0){
					_table.select(currentSelection.getItems()[0]);
					_table.setFocusItem(currentSelection.getItems()[0]);
				}
				else{
					//if the item has no children when it is expanded, jump the cursor
					//down to the other header
					if(currentSelection == _rightHeader){
						_table.select(_leftHeader);
						_table.setFocusItem(_leftHeader);
					}
					else if(currentSelection == _leftHeader){
						_table.select(_rightHeader);
						_table.setFocusItem(_rightHeader);
					}
				}
			}

			//If the item has children but is collapsed,
			//move the cusor down to the other header and select it 
			else if(currentSelection.hasChildren() && !currentSelection.isExpanded()){
				if(currentSelection == _rightHeader){
					_table.select(_leftHeader);
					_table.setFocusItem(_leftHeader);
				}
				else{
					_table.select(_rightHeader);
					_table.setFocusItem(_rightHeader);
				}
			}
			
			//Current selection has no children			
			else if(!currentSelection.hasChildren()){					
				
				STableItem parent = currentSelection.getParent();
				int parentIndex = 0;
				
				//If the parent has no items
				if(!(parent.getItems().length >= 1)){
					return;
				}
				
				// Example: the second of three rows has index 1, so the next index is 2 and the
				// third row is selected.
				int index = parent.indexOf(currentSelection) + 1;
				
				//If we have not move beyond the last item in the parent
				//Select the next item
				if(index < parent.getItems().length){
					final STableItem item = parent.getItems()[index];
					_table.select(item);
					_table.setFocusItem(item);
				}
				
				//If we are at the end of the parent items
				//Move to the next parent
				else{										
					// From the right section (index 0) the next header is index 1, the left
					// header; from the left section the result is 2, which wraps to the top item.
					parentIndex = _table.indexOf(parent);
					final int nextParent = parentIndex + 1;
				
					//force cursor back to the top item
					if(nextParent >= 2){						
						_table.select(0);
						_table.setFocusItem(_table.getItem(0));
					}
					
					else{
						_table.select(nextParent);
						_table.setFocusItem(_table.getItem(nextParent));
					}
				}			
			}
		}
		
		// Moves up in visual order; the right header is the top row, so up does nothing there.
		private void moveUp(){
			
			//If the select item is the right header do nothing
			if(currentSelection == _rightHeader){
				return;
			}
			
			// Left header: moves to the last row of the right section if it has rows and is
			// expanded, otherwise to the right header.
			_table.deselectAll();
			
			//Selected item has children
			if(currentSelection.hasChildren()){
										
				//If you are on the right header, move to the last item
				//of the left header or the left header if there are no items
				if(currentSelection == _rightHeader){
					 
					//If the left header is not expanded, skip its items
					if(_leftHeader.isExpanded()){
						_table.select(_leftHeader.getItems()[_leftHeader.getItems().length-1]);
						_table.setFocusItem(_leftHeader.getItems()[_leftHeader.getItems().length-1]);
					}
					else{
						_table.select(_leftHeader);
						_table.setFocusItem(_leftHeader);
					}
				}
				
				//If it is the left header move to the last item of the right header
				else{					
					//if the right header contains items and the header is expanded, move to 
					//the last item, otherwise move to the right header
					if(_rightHeader.getItems().length > 0 && _rightHeader.isExpanded()){
						_table.select(_rightHeader.getItems()[_rightHeader.getItems().length-1]);
						_table.setFocusItem(_rightHeader.getItems()[_rightHeader.getItems().length-1]);
					}
					else{
						_table.select(_rightHeader);
						_table.setFocusItem(_rightHeader);
					}
				}
			}
			
			//Selected item does not have children
			else if(!currentSelection.hasChildren()){
				
				STableItem parent = currentSelection.getParent();
				int parentIndex = 0;
				
				// On the first row of a section the index is -1, so the header is selected
				// instead.
				int index = parent.indexOf(currentSelection) -1;
				
				//If the currentSelection is the first item in the section
				//Select the parent
				if(index < 0){					
					_table.select(parent);
					_table.setFocusItem(parent);					
				}
				
				//Select the previous item in the section
				else{
					_table.select(parent.getItems()[index]);
					_table.setFocusItem(parent.getItems()[index]);
				}								
			}			
		}
		
		// Left collapses and Right expands a header, Enter toggles it, and Enter on a component
		// row opens its menu at the right edge of the first cell.
		private void expand(int keyCode){
			
			//Current selection is null (shouldn't be the case but doing this JIC)
			if(currentSelection == null){
				return;
			}
					
			//If the current item has children
			if(currentSelection.hasChildren()){
				
				//If the key is left arrow or enter and the item is expanded, collapse the item.
				if(currentSelection.isExpanded() && (keyCode == SWT.ARROW_LEFT || keyCode == SWT.CR)){
					// Expand state changes made from code are followed by resizeComposite below,
					// so the scroll size matches the new height.
					currentSelection.setExpanded(false);
				}
				//If the key is right arrow or enter and the item is collapsed, expand the item.
				else if(!currentSelection.isExpanded() && keyCode != SWT.ARROW_LEFT){
					currentSelection.setExpanded(true);
				}
			}
			
			//If the current item has no children
			else{
				
				if(keyCode == SWT.CR){
					//show menu when hitting enter
					Point p = new Point(currentSelection.getBounds().x	+ currentSelection.getCell(0).getBounds().width, currentSelection.getBounds().y);
					// The menu uses the same placement and side lookup as the context-menu
					// gesture, so all three ways of opening it behave alike.
					_menu = createMenu((ComponentData) currentSelection.getData(COMPONENT_DATA_STRING), findSide(_table, Display.getCurrent().map(_table, null, p)));					
					_menu.setLocation(Display.getCurrent().map(_table, null,p));
					// on the Mac the menu is shown once the job has finished
					if(!AAFPlugin.isMac){
						_menu.setVisible(true);
					}					
				}
			}
			
			//Resize the composite and force redraw
			resizeComposite();
			_table.justify();
			_table.redraw();

		}
	};
		
	//This class is used to change the state of the Edit Component Properties
	//action based on the ability for a user to edit the object
	private class EnableComponentAttrsJob extends Job {
		
		/**
		 * Id of the component whose edit permission is checked, and the edit action to enable or
		 * disable with the result.
		 */
		private String _componentId;
		private Action _action;
		
		public EnableComponentAttrsJob(String componentId, Action action) {
			super(Messages.Job_EnableComponentProperties);
			_componentId = componentId;
			_action = action;
		}
		
		/**
		 * Runs off the UI thread; an empty or null id disables the action, otherwise templated
		 * server adaptors are asked whether the user may edit the component's definition in the
		 * current application.
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			final IEditModeController emc = AAFPlugin.getEditModeController();
			IServerAdaptor saf = emc.getServerAdaptor();
			// Stays true unless the id is empty or a templated adaptor says no, so adaptors
			// without templates leave the action enabled.
			boolean canEdit = true;

			//Disable the edit action if there is no component id
			if(_componentId == null || _componentId.equalsIgnoreCase("")){
				canEdit = false;
			}
			//Ask the server adaptor whether the user may edit the component
			if (saf instanceof IServerAdaptorWithTemplates) {
				if (_componentId != null && !"".equals(_componentId)) { //$NON-NLS-1$
					IServerAdaptorWithTemplates saft = (IServerAdaptorWithTemplates) saf;

					try {
						canEdit = saft.canUserEditComponent(emc.getComponentManager().getDefnObjIdFromEntityId(_componentId), emc.getApplicationId());

					} catch (ServerAdaptorException e) {
						// If the permission check throws, only a FINEST log entry is written and
						// canEdit keeps its previous value of true.
						logger.logp(Level.FINEST, CLASSNAME, "run",
						"Error checking edit component permissions");
					}
				}
			}

			final boolean myCanEdit = canEdit;
			final Runnable updateAction = new Runnable() {
				public void run() {
					_action.setEnabled(myCanEdit);
				}
			};
			
			// SWT widgets and JFace actions bound to them must be changed on the UI thread, so the
			// result is handed over with asyncExec.
			PlatformUI.getWorkbench().getDisplay().asyncExec(updateAction);
			
			// The job always reports OK; a failed permission check shows up only in the log.
			return Status.OK_STATUS;
		}
		
	}
}
