/*
 * Lists wires from three places: every topology wire in the edit-mode controller's component tree
 * whose endpoints resolve in the wiring model, the encoded shelf-wire preference on each component
 * of the current page, and numbered dynamic-wire page preferences when the server adaptor supports
 * templates. The constructor loads them into Wire rows, and createControl shows them in a table
 * sorted by stored ordinal. The Move Up and Move Down buttons swap rows, and _currentSelection
 * tracks the selected index between them. deActivating turns the final row order into ordinals
 * based on the page's position. saveWires writes those ordinals back to the topology wires, or
 * re-encodes preference-based wires as Base64 XML, choosing the path from the object each Wire
 * keeps in source.
 */
package com.ibm.rcp.aaf.properties.impl.page;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.emc.WireSaveUtil;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringModelLoader;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

/**
 * Shelf Wire Order Property Tab.
 */
public class WireOrdinanceTab extends AbstractPropertyTab implements IColumnCustomizer {

	private Logger _logger = Logger.getLogger(WireOrdinanceTab.class.getPackage().getName());
	static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$

	/**
	 * A wire shown in the table.
	 */
	private class Wire {
		/** Default weight */
		private BigInteger ordinal = BigInteger.ONE;
		private Component srcComp;
		private String srcCompProp = ""; //$NON-NLS-1$
		private Page targetPage;
		private Component targetComp;
		private String targetCompAction = ""; //$NON-NLS-1$
		/**
		 * True for wires decoded from the page's numbered dynamic-wire preferences; saveWires
		 * stores those on the page rather than on their source component.
		 */
		private boolean isDynamic = false;
		/**
		 * Original object this row was built from, either a topology wire or the IMemento of an
		 * encoded wire; saveWires uses its type to pick the save path and encode reads the stored
		 * attributes from it.
		 */
		private Object source = null;
		
		/**
		 * Wire constructor.
		 * @param sComp source component
		 * @param sProp source property
		 * @param tPage target page
		 * @param tComp target component
		 * @param tAction target action
		 * @param ord the ordinal weight for the wire
		 */
		public Wire(Component sComp, String sProp, Page tPage, Component tComp, String tAction, BigInteger ord) {			
			srcComp = sComp;
			srcCompProp = sProp;
			targetPage = tPage;
			targetComp = tComp;
			targetCompAction = tAction;
			// ord can be null when an encoded wire has no ordinal attribute, replacing the default
			// of one; ordinalValue then treats it as one.
			ordinal = ord;
		}
		
		/** Get source component */
		public Component getSourceComponent() {
			return srcComp;
		}
		
		/** Get target action */
		public String getActionName() {
			return targetCompAction;
		}
		
		/** Get source property */
		public String getPropertyName() {
			return srcCompProp;
		}
		
		/** Get target component */
		public Component getTargetComponent() {
			return targetComp;
		}
				
		public Object getSource() {
			return source;
		}
		
		public void setSource(Object source) {
			this.source = source;
		}
		
		public void setOrdinal(BigInteger ordinal) {
			this.ordinal = ordinal;
		}
		
		public BigInteger getOrdinal() {
			return ordinal;
		}
		
		public String getTargetPageTitle() {
			// Side-bar pages are shown under a shared shelf label instead of their own title.
			if (ShelfManager.isSideBarPage(targetPage)) {
				return Messages.FlyOutContent_shelfComponents;
			}
			
			return targetPage.getTitle();
		}
		
		public void setDynamic(boolean arg) {
			isDynamic = arg;
		}
		
		public boolean isDynamic() {
			return isDynamic;
		}
	}
	
	/**
	 * Used both as the logging class name and as the key under which column widths are saved and
	 * restored.
	 */
	private static final String CLAZZ = WireOrdinanceTab.class.getName();
	IComponentManager _cm;
	IPageManager _pm;
	/**
	 * Loaded once by the constructor; the same Wire objects are attached to table items, so
	 * ordinals set through the table in deActivating are what saveWires reads.
	 */
	private List _wires;
	private Table _table;
	private TableColumn numCol, sourceCompCol, targetCompCol, targetActionCol, targetPageCol, srcPropertyCol;
	private Button _moveUp, _moveDown;	
	/**
	 * Column indexes; they must match the order in which createControl adds the columns.
	 */
	private final static int NUM_COL = 0;
	private final static int SRC_COMP_COL = 1;
	private final static int SRC_PROP_COL = 2;
	private final static int TAR_PAGE_COL = 3;
	private final static int TAR_COMP_COL = 4;
	private final static int TAR_ACT_COL = 5;
	private String _pageObjId;
	/**
	 * Key for extra item data that swapTableItems carries over when it recreates a moved row.
	 */
	private final String SHELF_CONTRIBUTION_DATA = "ShelfContribution"; //$NON-NLS-1$
	/**
	 * Index of the selected row, read by the move buttons and enableDisableButtons; swapTableItems
	 * sets it to the moved row's new index.
	 */
	private int _currentSelection;
	/**
	 * False when the table holds only the placeholder row painted with the no-wires message;
	 * selection is then cleared and deActivating skips assigning ordinals.
	 */
	private boolean _hasWires;
	private WiringModel model;
	/**
	 * Created lazily by getImage and released in dispose.
	 */
	private Image _image;
		
	/**
	 *
	 * @param pageObjId the object id of the page hosting the property tab
	 */	
	public WireOrdinanceTab(String pageObjId) {
		_logger.entering(CLAZZ, "WireOrdinanceTab", new Object[] {pageObjId}); //$NON-NLS-1$
		_pageObjId = pageObjId;
		_pm =  AAFPlugin.getEditModeController().getPageManager();
		_cm =  AAFPlugin.getEditModeController().getComponentManager();
		model = WiringModel.getModel();
		// Wires are loaded before any control exists, so createControl can read _wires.size() to
		// decide on the column menu.
		_wires = loadWires(); 
		_logger.exiting(CLAZZ, "WireOrdinanceTab"); //$NON-NLS-1$
	}
	
	@Override
	public void activating() {
		_logger.entering(CLAZZ, "activating"); //$NON-NLS-1$
		// Restores column widths saved under this class's name by deActivating; setColumnInfo
		// ignores a null result.
		setColumnInfo(ColumnUtil.loadTableState(_table, CLAZZ));
		_logger.exiting(CLAZZ, "activating"); //$NON-NLS-1$
	}

	@Override
	public Control createControl(Composite parent) {
		_logger.entering(CLAZZ, "createControl", parent); //$NON-NLS-1$
		Composite shelfWires = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		GridData gd = new GridData(GridData.FILL_BOTH);
		shelfWires.setLayout(layout);
		shelfWires.setLayoutData(gd);			
		
		/** Add the table. */
		gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessHorizontalSpace = true;	
		gd.widthHint = 300;
		gd.heightHint = 100;

		// Single selection, since the move buttons act on one row index.
		_table = new Table(shelfWires, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE); 
		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);
		_table.setLayoutData(gd);
		
		// The customize-columns menu is only added when there is at least one wire.
		if (_wires.size() > 0) {
			ColumnUtil.addMenu(_table, new CustomizeColumnsAction(this, _table, false, false));
		}

		_table.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				_logger.entering(CLAZZ, "tableSelectionListener.widgetSelected", e); //$NON-NLS-1$

				/*
				 * Be sure to de-select when the row is the informational "no wires" message.
				 */
				if (!_hasWires) {					
					// The placeholder row must never stay selected; _currentSelection is left
					// untouched.
					_table.deselectAll();
					return;
				}
				
				// Stores the clicked row index and updates the buttons so the first row cannot
				// move up and the last cannot move down.
				_currentSelection = _table.indexOf((TableItem)e.item);
				enableDisableButtons();
				_logger.exiting(CLAZZ, "tableSelectionListener.widgetSelected"); //$NON-NLS-1$
			}	});

		numCol = new TableColumn(_table, SWT.NONE);
		numCol.setText(Messages.WireOrdinanceTab_OrderCol);
			
		sourceCompCol = new TableColumn(_table, SWT.NONE);
		sourceCompCol.setText(Messages.WireOrdinanceTab_SourceComponentCol);
		
		srcPropertyCol = new TableColumn(_table, SWT.NONE);
		srcPropertyCol.setText(Messages.WireOrdinanceTab_SourcePropertyCol);

		targetPageCol = new TableColumn(_table, SWT.NONE);
		targetPageCol.setText(Messages.WireOrdinanceTab_TargetPageCol);
	
		targetCompCol = new TableColumn(_table, SWT.NONE);
		targetCompCol.setText(Messages.WireOrdinanceTab_TargetComponentCol);
		
		targetActionCol = new TableColumn(_table, SWT.NONE);
		targetActionCol.setText(Messages.WireOrdinanceTab_TargetActionCol);
		
		// button panel
		GridLayout shelfLayout = new GridLayout() ;
		shelfLayout.makeColumnsEqualWidth = true;
		shelfLayout.numColumns = 1;

		Composite panel = new Composite(shelfWires, SWT.NONE);
		panel.setLayout(shelfLayout);
		gd = new GridData();
		gd.verticalAlignment = SWT.BEGINNING;
		panel.setLayoutData(gd);		
		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		_moveUp = new Button(panel, SWT.PUSH);
		_moveUp.setText(Messages.WireOrdinanceTab_MoveUp);
		_moveUp.setLayoutData(gd);
		// Starts disabled because populateTable selects row 0 when there are two or more wires;
		// _moveDown keeps its default enabled state for that case.
		_moveUp.setEnabled(false);		
		_moveUp.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				_logger.entering(CLAZZ, "_moveUpSelectionListener.widgetSelected", e); //$NON-NLS-1$
				// Acts on _currentSelection rather than asking the table; swapTableItems keeps
				// both in step.
				moveUp(_table.getItem(_currentSelection));
				_logger.exiting(CLAZZ, "_moveUpSelectionListener.widgetSelected"); //$NON-NLS-1$
			}	});
		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		_moveDown = new Button(panel, SWT.PUSH);
		_moveDown.setText(Messages.WireOrdinanceTab_MoveDown);
		_moveDown.setLayoutData(gd);
		_moveDown.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				_logger.entering(CLAZZ, "_moveDownSelectionListener.widgetSelected", e); //$NON-NLS-1$
				moveDown(_table.getItem(_currentSelection));
				_logger.exiting(CLAZZ, "_moveDownSelectionListener.widgetSelected"); //$NON-NLS-1$
			}	});
		
		if (AAFPlugin.isHoverHelpEnabled()) {
			_moveUp.setToolTipText(HoverHelpMessages.WireOrdinal_MoveUp);
			_moveDown.setToolTipText(HoverHelpMessages.WireOrdinal_MoveDown);
		}		
		
		if (AAFPlugin.isHoverHelpEnabled()) {
			_moveUp.setToolTipText(HoverHelpMessages.WireOrdinal_MoveUp);
			_moveDown.setToolTipText(HoverHelpMessages.WireOrdinal_MoveDown);
		}
		
		// Filling the table comes last because populateTable enables or disables the buttons,
		// which must exist by then.
		populateTable();		
	    _logger.exiting(CLAZZ, "createControl", shelfWires); //$NON-NLS-1$
	    return shelfWires;
	}
	
	@Override
	public boolean deActivating() {
		_logger.entering(CLAZZ, "deActivating"); //$NON-NLS-1$
		// Some interim save happens here
		int baseOrdinal = 1000;
		if (!_hasWires) {		// If table has no wires, then no point in doing all below
			return true;
		}
		int myIndex;
		if (_pm != null) {
			// Example: a page at index 2 of the flat page list gives myIndex 3 and a base of 3000;
			// a page not in the list gives indexOf -1, myIndex 0 and base 0.
			myIndex = ((ArrayList)_pm.getFlatPageList()).indexOf(_pm.getPageIdFromObjectId(_pageObjId)) + 1;
			baseOrdinal = myIndex * baseOrdinal;
		}		
		
		int counter = baseOrdinal;
		for (int i=0; i<_table.getItemCount(); i++) {
			
			// Each row's data is its Wire, so rows get consecutive ordinals in displayed order,
			// such as 3000, 3001, 3002; saveWires later writes them out.
			Wire w = (Wire) (_table.getItem(i)).getData();
			w.setOrdinal(new BigInteger((new Integer(counter++)).toString()));
		}
		
		// save table column configuration
		ColumnUtil.saveTableState(_table, CLAZZ);
		
		_logger.exiting(CLAZZ, "deActivating", new Boolean(true)); //$NON-NLS-1$
		return true;
	}
	
	@Override
	public void dispose() {
		_logger.entering(CLAZZ, "dispose"); //$NON-NLS-1$
		// Releases the image made by getImage; nulling it lets a later getImage create a new one.
		if (_image != null) {
			_image.dispose();
			_image = null;
		}
		_logger.exiting(CLAZZ, "dispose"); //$NON-NLS-1$
	}
	
	@Override
	public Image getImage() {
		_logger.entering(CLAZZ, "getImage"); //$NON-NLS-1$
		// The image is created once from the descriptor and disposed with the tab.
		if (_image == null) {
			_image = AAFPlugin.getImageDescriptor("/resources/Wire_Order_16x16.png").createImage();
		}
		Image result = _image;
		_logger.exiting(CLAZZ, "getImage", new Object[] {result}); //$NON-NLS-1$
		return result;
	}
	
	@Override
	public String getTitle() {
		_logger.entering(CLAZZ, "getTitle"); //$NON-NLS-1$
		_logger.exiting(CLAZZ, "getTitle", Messages.TabbedDialogTitle_WireOrder); //$NON-NLS-1$
		return Messages.TabbedDialogTitle_WireOrder;
	}
	
	@Override
	public void setPropertyManager(IPropertyManager propertyManager) {
		_logger.entering(CLAZZ, "setPropertyManager", new Object[]{propertyManager}); //$NON-NLS-1$
		// The given manager is not kept; this tab reaches its managers through the edit-mode
		// controller.
		_logger.exiting(CLAZZ, "setPropertyManager"); //$NON-NLS-1$
	}
		
	private void populateTable() {
		_logger.entering(CLAZZ, "populateTable"); //$NON-NLS-1$
		// Without wires or managers the table stays empty, with no placeholder row, and _hasWires
		// stays false.
		if ((_wires == null) || (_pm== null) || (_cm==null)) {
			_moveDown.setEnabled(false);
			_moveUp.setEnabled(false);
			return;
		}
		
		// Rows are first added in load order and numbered 1, 2, 3 and so on, then reordered by
		// ordinal below.
		_table.removeAll();							
		Iterator wItr = _wires.iterator();
		int counter = 1;
		while(wItr.hasNext()) {
			Wire nextWire = (Wire)wItr.next();
			addTableItem(nextWire, counter++);
		}
		
		/*
		 * Perform the final sort by ordinal
		 */
		for (int outerIndex = 0; outerIndex < _table.getItemCount(); outerIndex++) {		// outer loop
			// Bubble sort over table rows: each pass walks adjacent pairs and moves the higher
			// ordinal down one place through swapTableItems, which keeps the order column numbered
			// 1..n. Example: ordinals 3000, 1000, 2000 become 1000, 3000, 2000, then 1000, 2000,
			// 3000. Running one pass per row guarantees the order, and equal ordinals keep their
			// load order because only a strictly greater ordinal swaps.
			boolean sorting = true;
			int tblIndex = 0;
			while (sorting) {		// inner loop
				TableItem ti = _table.getItem(tblIndex);
				// A missing ordinal counts as one, so such wires sort ahead of any stored ordinal
				// above one.
				int myOrd = ordinalValue((Wire)ti.getData());
				
				if (tblIndex < _table.getItemCount() - 1) {	// Bound checking here	
					int nextOrd = ordinalValue((Wire)(_table.getItem(tblIndex + 1)).getData());
					if (myOrd > nextOrd && _table.indexOf(ti) < _table.getItemCount()) {
						// swapTableItems also moves the selection and _currentSelection; the
						// branch below resets both when there are two or more rows.
						swapTableItems(_table.indexOf(ti), false);
					}
					tblIndex++;
				} else {
					sorting = false;
				}						
			}
		}
		
		/** Pack the columns to fit their contents */
		for (int i = 0; i < _table.getColumns().length; i++) {			
			_table.getColumn(i).pack();
		}

		/** When table has no items, disable the buttons and other details... */
		if (_table.getItemCount() == 0) {
			_moveDown.setEnabled(false);
			_moveUp.setEnabled(false);
			_table.setLinesVisible(false);
			_table.setHeaderVisible(false);
			// A blank item gives the paint listener an empty row to draw over, and _hasWires false
			// makes the selection listener clear any click on it.
			new TableItem(_table, SWT.NONE);
			_table.deselectAll();
			_hasWires = false;				
			
			_table.addPaintListener(new PaintListener() {
					public void paintControl(PaintEvent e) {
						e.gc.setForeground(_table.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
						String textString = Messages.WireOrdinanceTab_PaintMessage;
						Point p = e.gc.textExtent(textString);
						// The message is centred horizontally and drawn 10 pixels from the top of
						// the table.
						e.gc.drawText(textString, (_table.getSize().x - p.x) / 2, 10);
					}});					
		} else if (_table.getItemCount() == 1) {	// handle just one item
			_moveDown.setEnabled(false);
			_moveUp.setEnabled(false);
			_hasWires = true;
		} else {		// Two or more wires
			// Selecting row 0 matches the initial button state, with Move Up disabled and Move
			// Down enabled.
			_table.setSelection(0);
			_currentSelection = 0;
			_hasWires = true;
		}
	
	    _logger.exiting(CLAZZ, "populateTable"); //$NON-NLS-1$		
	}
	
	private int ordinalValue(Wire wire) {
		BigInteger ord = wire.getOrdinal();
		// Null is treated as one; other values are narrowed with BigInteger.intValue.
		return (ord == null) ? BigInteger.ONE.intValue() : ord.intValue();
	}
	
	private void addTableItem(Wire wire, int counter) {
		
		String srcCompTitle = wire.getSourceComponent().getTitle();
		String targetCompTitle = wire.getTargetComponent().getTitle();
		TableItem newItem = new TableItem(_table, SWT.NONE);
		// The Wire is the item's data; swapTableItems copies it to the recreated row and
		// deActivating reads it back.
		newItem.setData(wire);
		
		/** Use title for display... */
		String targetPageTitle = wire.getTargetPageTitle();
		// counter is the display position, not the ordinal.
		newItem.setText(NUM_COL, "" + counter); //$NON-NLS-1$
		newItem.setText(SRC_COMP_COL, srcCompTitle);			
		newItem.setText(SRC_PROP_COL, wire.getPropertyName());
		newItem.setText(TAR_PAGE_COL, targetPageTitle);
		newItem.setText(TAR_ACT_COL, wire.getActionName());
		newItem.setText(TAR_COMP_COL, targetCompTitle);
	}
	
	private void moveUp(TableItem rowItem) {
		_logger.entering(CLAZZ, "moveUp", new Object[] {rowItem}); //$NON-NLS-1$

		if (_table.indexOf(rowItem) == 0) {		// Row already 'on top'
			return;
		} else {				
			swapTableItems(_table.indexOf(rowItem), true);
			enableDisableButtons();
		}
		
		_logger.exiting(CLAZZ, "moveUp"); //$NON-NLS-1$
	}
	
	private void moveDown(TableItem rowItem) {
		_logger.entering(CLAZZ, "moveDown", rowItem); //$NON-NLS-1$
		
		if (_table.indexOf(rowItem) == _table.getItemCount() - 1) {	// Row already 'at bottom'
			return;
		} else {
			swapTableItems(_table.indexOf(rowItem), false);				
			enableDisableButtons();
		}
		
		_logger.exiting(CLAZZ, "moveDown"); //$NON-NLS-1$
	}
	
	private void swapTableItems(int currentIndex, boolean moveUp) {
		
		_logger.entering(CLAZZ, "swapTableItems", new Object[] {new Integer(currentIndex), new Boolean(moveUp)}); //$NON-NLS-1$
		
		// Moving the first row up or the last row down does nothing.
		if ((currentIndex == 0 && moveUp) || (currentIndex == _table.getItemCount() - 1 && !moveUp)) {
			return;
		}

		// Save current table item into temp variables
		TableItem rowItem = _table.getItem(currentIndex);
		String numStr1 = rowItem.getText(NUM_COL);
		String sourceCompStr1 = rowItem.getText(SRC_COMP_COL);
		String srcPropStr1 = rowItem.getText(SRC_PROP_COL);
		String pageNameStr1 = rowItem.getText(TAR_PAGE_COL);
		String targetCompStr1 = rowItem.getText(TAR_COMP_COL);
		String targetActStr1 = rowItem.getText(TAR_ACT_COL);
		Object data1 = rowItem.getData();
		Object data2 = rowItem.getData(SHELF_CONTRIBUTION_DATA);

		// Delete the table item from table	
		_table.remove(currentIndex);

		/*
		 *  Create a new table item and insert into table at (currentIndex + 1) if moveDown.
		 *  Set it to one less if moving up.
		 */
		int newInsertIndex = moveUp ? currentIndex - 1 : currentIndex + 1;		
		// SWT rows cannot be moved, so the row is removed and recreated; after the removal,
		// inserting at currentIndex - 1 or + 1 lands it on the other side of its neighbour.
		// Example: with rows A, B, C and B moved down, removing index 1 leaves A, C, and inserting
		// at 2 gives A, C, B.
		_currentSelection = newInsertIndex;
		TableItem newTableItem = new TableItem(_table, SWT.NONE, newInsertIndex);

		// Start forming the two swapped rows, up and down...
		newTableItem.setText(NUM_COL, "" + (newInsertIndex + 1)); //$NON-NLS-1$
		newTableItem.setText(SRC_COMP_COL, sourceCompStr1);
		newTableItem.setText(SRC_PROP_COL, srcPropStr1);
		newTableItem.setText(TAR_PAGE_COL, pageNameStr1);
		newTableItem.setText(TAR_COMP_COL, targetCompStr1);
		newTableItem.setText(TAR_ACT_COL, targetActStr1);
		
		newTableItem.setData(data1);
		if (data2 != null) {
			newTableItem.setData(SHELF_CONTRIBUTION_DATA, data2);
		}
		
		/*
		 * The neighbouring row that changed places with the moved row
		 * takes over the moved row's old number.
		 */		
		
		if (moveUp) {
			// Moving up, the neighbour that was above now sits just below the moved row and takes
			// its old number.
			TableItem tableItemToDecrement1 = _table.getItem(newInsertIndex + 1);			
			tableItemToDecrement1.setText(NUM_COL, numStr1);
		} else {
			// Moving down, the neighbour sits just above; in the example C, now at index 1, takes
			// B's old number 2.
			TableItem tableItemToDecrement1 = _table.getItem(newInsertIndex - 1);			
			tableItemToDecrement1.setText(NUM_COL, numStr1);
		}
		
		// Now we select it.
		_table.setSelection(newInsertIndex);

		
		_logger.exiting(CLAZZ, "swapTableItems"); //$NON-NLS-1$
	}
	
	private void enableDisableButtons() {
		
		// Only the ends are blocked: row 0 cannot move up and the last row cannot move down, and a
		// single row disables both.
		if (_currentSelection == 0) {			
			_moveUp.setEnabled(false);
		} else {
			_moveUp.setEnabled(true);				
		}
		
		if (_currentSelection == _table.getItemCount() - 1) {			
			_moveDown.setEnabled(false);
		} else {
			_moveDown.setEnabled(true);
		}		
	}		
	
	public void setColumnInfo(TableColumnData colData) {
        if (colData == null) {
            return;
        }
        TableColumn[] columns = _table.getColumns();
        for(int i = 0; i < columns.length; i++) {
            // Widths are stored as strings keyed by the column object, so every column needs an
            // entry for Integer.parseInt to succeed.
            int width = Integer.parseInt((String)colData.getColumnWidths().get(columns[i]));
            columns[i].setWidth(width);
        }
	}
	
	public String getDescription() {
		return Messages.TabbedDialogDescriptions_WireOrder;
	}

	private List loadWires() {
		List uberWires = new ArrayList();
		IEditModeController mc = AAFPlugin.getEditModeController();
		ComponentTree compTree = mc.getComponentTree();		
		
		// The current page supplies the components whose shelf-wire preferences are read below.
		Page currentPage = model.findPageByObjectId(_pageObjId);
		
		for (Iterator i = compTree.getAbstractComponentDefinition().iterator(); i.hasNext();) {			
			Object currentObj = i.next();
			
			// Topology wires come from the whole component tree, not only the current page; one is
			// kept only when both entity references resolve to components in the wiring model.
			if (currentObj instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) {
				com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire ourDudeWire =				
					(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) currentObj;				

				String sComp = ourDudeWire.getSourceInfo().getPortletEntityRef();
				String sProp = ourDudeWire.getSourceInfo().getProperty();
				String tComp = ourDudeWire.getTargetInfo().getPortletEntityRef();
				String tAction = ourDudeWire.getTargetInfo().getAction();
				BigInteger ord = ourDudeWire.getOrdinal();
				
				Component sourceComp = model.findComponentByEntityId(sComp);
				Component targetComp = model.findComponentByEntityId(tComp);
				
				if (sourceComp != null && targetComp != null) {
				
					Page tPage = null;
					
					Page[] pages = model.getPages();
					for (int j = 0; j < pages.length; j++) {
						// The target page is the first model page holding the target component, or
						// null if none does.
						if (pages[j].getComponent(targetComp.getId()) != null) {
							tPage = pages[j];
							break;
						}
					}					
					
					Wire newWire = new Wire(sourceComp, sProp, tPage, targetComp, tAction, ord);
					// Keeping the topology object lets saveWires find it again by identity.
					newWire.setSource(currentObj);
					
					uberWires.add(newWire);
				}
			}
		}
		
		for (Iterator i = currentPage.getComponents().iterator(); i.hasNext();) {
			Component component = (Component) i.next();
			List attributes = _cm.getComponentAttrList(component.getEntityId());
			ComponentPreferenceManager pm = new ComponentPreferenceManager(attributes, component.getEntityId());
			ComponentPreference pref = pm.findPreference("com.ibm.rcp.shelfWires"); //$NON-NLS-1$
			
			if (pref != null) {
				// The preference holds the Base64-encoded XML that saveWires writes; decode turns
				// it into non-dynamic wires.
				List nextBunch = decode(pref.getValue().getBytes(), false);
				uberWires.addAll(nextBunch);
			}
		}
		
		// Dynamic wires are read from the page only when the server adaptor supports templates.
		if (mc.getServerAdaptor() instanceof IServerAdaptorWithTemplates) {
			List attrs = _pm.getPageAttributesFromObjectId(_pageObjId);
			ComponentPreferenceManager pm = new ComponentPreferenceManager(attrs, null);
			
			StringBuffer strBuf = new StringBuffer();
			
			int i;
			// Chunks numbered from 0 are concatenated until the first missing number, and i ends
			// as the count found.
			for (i = 0; pm.findPreference("com.ibm.rcp.dynamicWires." + i) != null; i++) { //$NON-NLS-1$
				strBuf.append(pm.findValue("com.ibm.rcp.dynamicWires." + i)); //$NON-NLS-1$
			}
			
			// Nothing is decoded when chunk 0 is absent.
			if (i > 0) {
				List nextBunch = decode(strBuf.toString().getBytes(), true);
				uberWires.addAll(nextBunch);
			}
		}
		
		return uberWires;
	}
	
	private String fixReplicaId(String arg) {
		
		IEditModeController editModeController = AAFPlugin.getEditModeController();
		
		if (editModeController.getServerType() == ServerType.DOMINO) {
			String appId = editModeController.getApplicationId();
			// Prefix of the application id up to and including its first underscore.
			String replicaId = appId.substring(0, appId.indexOf('_') + 1);
			int i = arg.indexOf(':');
			if (-1 == i ) i = arg.lastIndexOf('/');
			// The id segment starts after the first colon or, if there is none, after the last
			// slash. If that segment does not begin with the prefix, the text from there through
			// the next underscore is replaced by it. Example: prefix AB_ turns x:CD_rest into
			// x:AB_rest.
			if (!arg.startsWith(replicaId, i + 1)) {
				arg = arg.substring(0, i + 1) + replicaId + arg.substring(arg.indexOf('_', i + 1) + 1);
			}
		}
		return arg;
	}
	
	private List decode(byte[] arg, boolean isDynamic) {
		// Reverses encode: Base64 back to the XML text of a plugin root with one extension per
		// wire, each holding a wire child.
		String old = new String(Base64.decodeBase64(arg));
		
		WiringModel model = WiringModel.getModel();
	    
		List uberWires = new ArrayList();
	    try {
	        XMLMemento xmlMem = XMLMemento.createReadRoot(new StringReader(old));
	          
	        IMemento[] springWires = xmlMem.getChildren("extension");
	        for (int i = 0; i<springWires.length;i++) {
	        	IMemento myMemento = springWires[i].getChild("wire");
	        	BigInteger weight = null;
	        	
	        	// The ordinal attribute is optional; without it the weight stays null.
	        	if (myMemento.getString("ordinal") != null) {
	        		weight = new BigInteger(myMemento.getString("ordinal"));
	        	}
	        	
	        	// Entity ids are adjusted by fixReplicaId and then reduced with
	        	// WiringModelLoader.getEntityIdFromCompoundId before lookup.
	        	String sComp = WiringModelLoader.getEntityIdFromCompoundId(fixReplicaId(myMemento.getString("sourceentityid")));
	        	String tComp = WiringModelLoader.getEntityIdFromCompoundId(fixReplicaId(myMemento.getString("targetentityid")));
	        	
	        	Component sourceComp = model.findComponentByEntityId(sComp);
				Component targetComp = model.findComponentByEntityId(tComp);
				
				// Wires whose endpoints are not in the wiring model are dropped.
				if (sourceComp == null || targetComp == null) {
					continue;
				}
	        	
	        	String sProp = myMemento.getString("sourcename");
	        	String tAction = myMemento.getString("targetname");
	        	
				Page tPage = null;
					
				Page[] pages = model.getPages();
				for (int j = 0; j < pages.length; j++) {
					if (pages[j].getComponent(targetComp.getId()) != null) {
						tPage = pages[j];
						break;
					}
				}
				
				Wire newWire = new Wire(sourceComp, sProp, tPage, targetComp, tAction, weight);
				// The extension memento is kept so encode can copy its id and attributes when
				// saving.
				newWire.setSource(springWires[i]);
				newWire.setDynamic(isDynamic);
				
				uberWires.add(newWire);
	        }
	            
	 
	    } catch (WorkbenchException e) {
	    }
	    
	    // If the XML cannot be parsed, createReadRoot fails before the loop and the result is
	    // empty.
	    return uberWires;
	    
	}
	
	public void saveWires() {
		List eclipseWires = new ArrayList();
		List springWires = new ArrayList();
		List dynamicWires = new ArrayList();
		
		IEditModeController mc = AAFPlugin.getEditModeController();
		IPageManager pMgr = mc.getPageManager();
		IComponentManager cMgr = mc.getComponentManager();
		
		// Wires are split by origin: topology objects in one list, and mementos split again by the
		// dynamic flag.
		for (Iterator i = _wires.iterator(); i.hasNext();) {
			Wire wire = (Wire) i.next();
			
			if (wire.getSource() instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) {
				eclipseWires.add(wire);
			} else if (wire.getSource() instanceof IMemento){
				if (wire.isDynamic()) {
					dynamicWires.add(wire);
				} else {
					springWires.add(wire);
				}
			}
		}
				
		/*
		 * Eclipse wires first
		 */
		if (!eclipseWires.isEmpty()) {
			// Every topology wire in the tree is matched by identity against the listed ones; only
			// matches get the new ordinal and the modified dirty flag.
			ComponentTree compTree = mc.getComponentTree();
			
			Iterator i = compTree.getAbstractComponentDefinition().iterator();
			while (i.hasNext()) {
				Object currentObj = i.next();
				if (currentObj instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) {
					com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire ourDudeWire =				
						(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) currentObj;				

					Wire myWire = null;

					// First find the table wire based on the model wire
					for (Iterator j = eclipseWires.iterator(); j.hasNext();) {
						Wire next = (Wire) j.next();
						if (currentObj == next.getSource()) {
							myWire = next;
							break;
						}
					}
					
					/*
					 * Match found between a wire in the model and one that is in view.
					 * Set the ordinal on the model wire and then set the dirty flag on the model wire
					 */
					if (myWire != null) {
						ourDudeWire.setOrdinal(myWire.getOrdinal());
						TopologyUtil.setDirtyFlag("modified", ourDudeWire.getPreference()); //$NON-NLS-1$
					}
				}
			}
		}
			
		/*
		 * Next, local wires
		 */
		
		/*
		 * Create a map for all the source components that have wires
		 */
		if (!springWires.isEmpty()) {
			// Encoded wires are grouped by source component, since each component stores its own
			// shelf-wire preference.
			Map uberList = new HashMap();
			for (Iterator i = springWires.iterator(); i.hasNext();) {
				Wire wire = (Wire) i.next();
				Component sourceComp = wire.getSourceComponent();
				
				List list = (List) uberList.get(sourceComp);
				if (list == null) {
					list = new ArrayList();
				}
				
				list.add(wire);
				
				uberList.put(sourceComp, list);
			}
		
			for (Iterator i = uberList.keySet().iterator(); i.hasNext();) {
				Component component = (Component) i.next();
				String compId = component.getEntityId();
				
				String encodedWires = encode((List) uberList.get(component));
				List attributes = cMgr.getComponentAttrList(compId);
				ComponentPreferenceManager manager = new ComponentPreferenceManager(attributes, compId);
				// The encoded text is split by WireSaveUtil.chunkinate and rejoined with :: into
				// one value, stored under the same preference name that loadWires reads.
				String[] preferenceValues = WireSaveUtil.chunkinate(encodedWires);

				StringBuffer buff = new StringBuffer();
				for (int j = 0; j < preferenceValues.length; j++) {
					buff.append(preferenceValues[j]);
					if (j + 1 < preferenceValues.length) {
						buff.append("::"); //$NON-NLS-1$
					}
				}
				manager.addPref("com.ibm.rcp.shelfWires", buff.toString()); //$NON-NLS-1$
				// The updated attribute list is written back to the component manager.
				cMgr.setComponentAttrList(manager.getPreferences(), compId);
			}
		}
		
		/*
		 * Save dynamic wires
		 */
		if (!dynamicWires.isEmpty()) {
				
			// All dynamic wires are encoded together and stored on the page as numbered chunk
			// preferences plus a length preference.
			String encodedWires = encode(dynamicWires);
			int j = 0;
			
			List attributes = pMgr.getPageAttributesFromObjectId(_pageObjId);
			String[] preferenceValues = WireSaveUtil.chunkinate(encodedWires);
			
			// With no chunks, the length preference is flagged as deleted instead of set.
			if (preferenceValues.length == 0) {
				TopologyUtil.addDeletedPreferenceFlag("com.ibm.rcp.dynamicWires.length" //$NON-NLS-1$
					, attributes);
			} else {
				TopologyUtil.createOrUpdatePreference("com.ibm.rcp.dynamicWires.length" //$NON-NLS-1$
						, Integer.toString(preferenceValues.length)
						, attributes);
			}
			
			for (; j < preferenceValues.length; j++) {
				TopologyUtil.createOrUpdatePreference("com.ibm.rcp.dynamicWires." + j, preferenceValues[j], attributes); //$NON-NLS-1$
			}

			// j now equals the new chunk count; any higher-numbered chunks left from an earlier,
			// longer save are flagged as deleted.
			while (pMgr.getPageAttribute(_pageObjId, "com.ibm.rcp.dynamicWires." + j) != null) { //$NON-NLS-1$
				TopologyUtil.addDeletedPreferenceFlag("com.ibm.rcp.dynamicWires." + j++, attributes); //$NON-NLS-1$
			}
			
		}
	}
	
	private String encode(List wires) {
	    // Builds a plugin root with one extension per wire, in list order; every wire must have an
	    // IMemento source, which holds for the lists saveWires passes.
	    XMLMemento xmlMem = XMLMemento.createWriteRoot("plugin");  //$NON-NLS-1$
	    
	    for (Iterator i = wires.iterator(); i.hasNext(); ) {
	    	Wire wire = (Wire) i.next();
	    	
	    	IMemento oldMem = (IMemento)wire.getSource();
	        // Attributes come from the stored memento except the ordinal, which is taken from the
	        // Wire so the new order is kept.
	        IMemento myMemento = oldMem.getChild("wire");
	        IMemento extensionMem = xmlMem.createChild("extension");
	        extensionMem.putString("point", "com.ibm.rcp.propertybroker.PropertyBrokerWire");
	        extensionMem.putString("id", oldMem.getString("id"));
	        
	        IMemento wireMem = extensionMem.createChild("wire");
	        wireMem.putString("targetname", myMemento.getString("targetname"));
	        wireMem.putString("targetparam", myMemento.getString("targetparam"));
	        wireMem.putString("targetentityid", fixReplicaId(myMemento.getString("targetentityid")));
	        // type, crosspage and enable are written as fixed values, and every id goes through
	        // fixReplicaId.
	        wireMem.putString("type", "PROPERTY_TO_ACTION");
	        wireMem.putString("crosspage", "true");
	       	if (wire.getOrdinal() != null) {
	       		wireMem.putString("ordinal", wire.getOrdinal().toString());
	      	}
	        wireMem.putString("sourcename", myMemento.getString("sourcename"));
	        wireMem.putString("sourceentityid", fixReplicaId(myMemento.getString("sourceentityid")));
	        wireMem.putString("enable", "false");
	        wireMem.putString("uid", fixReplicaId(myMemento.getString("uid")));
	        wireMem.putString("ownerid", fixReplicaId(myMemento.getString("ownerid")));
	    }
	    
	    StringWriter writer = new StringWriter();
	    try {
	    	xmlMem.save(writer);
	        writer.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		String newString = writer.toString();
		// The XML declaration, up to and including its closing marker, is removed before the text
		// is Base64-encoded with line chunking.
		newString = newString.substring(newString.indexOf("?>") + 2);
		byte[] bytes = Base64.encodeBase64Chunked(newString.getBytes());
		
	    return new String(bytes);
	}	
}
