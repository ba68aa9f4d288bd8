/*
 * Places a multi-line SWT Text over one cell of a Table so the user can edit it, then reports how
 * editing ended to registered listeners. open sizes the field to the cell, first scrolling the
 * column or row into view if needed, and hooks both the field and the table's scroll bars. The
 * shared textListener grows the field as text changes. On deactivation, Return, Tab or Escape it
 * disposes the field and sends a closed or cancelled Event carrying the table, item, column and
 * final text.
 */
package com.ibm.rcp.aaf.dialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class TableTextEditor {

	public static final int EDITOR_CANCELLED = 0;
	
	public static final int EDITOR_CLOSED = 1;
	
	private static final int TEXT_MARGIN = 3;

	private Text _text;
	
	private Table _table;
	
	private TableItem _item;
	
	private int _column;
	
	private List _cancelledListeners = new ArrayList();
	
	private List _closeListeners = new ArrayList();
	
	/**
	 * Scrolling moves focus from the edit field to the table.
	 */
	private Listener _scrollSelectListener = new Listener() {
		public void handleEvent(Event event) {
			_table.forceFocus();
		}
	};
	
	private Listener textListener = new Listener() {
		public void handleEvent(final Event e) {
			String text = _text.getText();
			boolean close = false;
			boolean cancel = false;
	    	switch (e.type) {
	    		case SWT.Dispose:
	    			// The scroll bar listeners are added again by each open, so they are removed
	    			// whenever a field is disposed.
	    			_table.getHorizontalBar().removeListener(SWT.Selection, _scrollSelectListener);
	    			_table.getVerticalBar().removeListener(SWT.Selection, _scrollSelectListener);
	    			break;
	    		case SWT.Modify:
	    			Rectangle bounds = _text.getBounds();
	    			bounds.height = getHeightForString(text);
	    			_text.setBounds(bounds);
	    			break;
	    		// Losing activation counts as a normal close, not a cancel.
	    		case SWT.Deactivate:
	    			close = true;
	    			break;
	    		case SWT.Traverse:
	    			switch (e.detail) {
	    				case SWT.TRAVERSE_RETURN:
	    					// Shift+Return and Ctrl+Return stay in the text field
	    					if ((e.stateMask & SWT.SHIFT) == 0 &&
	    						(e.stateMask & SWT.CTRL) == 0) {
	    						close = true;	    						
	    					} else {
	    						// Returning here skips the close check entirely.
	    						return;
	    					}
	    					break;
	    				// A cancel still passes the typed text to listeners.
	    				case SWT.TRAVERSE_ESCAPE:
	    					close = true;
	    					cancel = true;
	    					break;
	    				case SWT.TRAVERSE_TAB_PREVIOUS:
	    				case SWT.TRAVERSE_TAB_NEXT:
	    					close = true;
	    					break;
	    			}
	    			break;
	    	}
	    	if (close) {
	    		int type;
	    		if (cancel) {
	    			type = EDITOR_CANCELLED;
	    		} else {
	    			type = EDITOR_CLOSED;
	    		}
	    		// The text was read before disposal, so listeners still get it; disposing also
	    		// runs the Dispose case above.
	    		_text.dispose();
	    		notifyListeners(type, text);
	    	}
		}
	};
	
	public TableTextEditor(Table table) {
		_table = table;
	}
	
	/**
	 * Unknown types are ignored, and adding the same listener twice makes it run twice.
	 */
	public void addListener(int type, Listener listener) {
		switch (type) {
		case EDITOR_CANCELLED:
			_cancelledListeners.add(listener);
			break;
		case EDITOR_CLOSED:
			_closeListeners.add(listener);
			break;
		}
	}
	
	private void notifyListeners(int type, String text) {
		List listeners = null;
		switch (type) {
		case EDITOR_CANCELLED:
			listeners = _cancelledListeners;
			break;
		case EDITOR_CLOSED:
			listeners = _closeListeners;
			break;
		}
		if (listeners != null) {
			Event event = new Event();
			event.widget = _table;
			event.item = _item;
			event.index = _column;
			event.type = type;
			event.text = text;
			for (Iterator it = listeners.iterator(); it.hasNext();) {
				Listener listener = (Listener)it.next();
				listener.handleEvent(event);
			}
		}
	}
	
	/**
	 * Example: item y=40, text height 15 gives 15+2*3=21; with a client height of 50, 40+21
	 * exceeds it, so the result is 50-40=10.
	 */
	private int getHeightForString(String text) {
		Rectangle bounds = _item.getBounds();
		Rectangle clientArea = _table.getClientArea();
		GC gc = new GC(_table);
		Point p = gc.textExtent(text);
		gc.dispose();
		p.y += TEXT_MARGIN * 2;
		if (bounds.y + p.y > clientArea.height) {
			return clientArea.height - bounds.y;
		} else {
			return p.y;
		}
	}
	
	public void open(int position, int column, String text) {
		open(_table.getItem(position), column, text);
	}
	
	public void open(TableItem item, int column, String text) {
		_item = item;
		_column = column;
		// A null text means the cell's current text is edited.
		if (text == null) {
			text = _item.getText(_column);
		}
		final String initialString = text;
		Rectangle bounds = _item.getBounds(_column);
	
		// A negative x or y means the cell is scrolled out of view, so it is revealed and its
		// bounds are read again.
		if (bounds.x < 0) {
			_table.showColumn(_table.getColumn(_column));
			bounds = _item.getBounds(_column);
		}
		if (bounds.y < 0) {
			_table.showItem(_item);
			bounds = _item.getBounds(_column);
		}

		Rectangle clientArea = _table.getClientArea();
		// Clip the width at the client area's right edge, one pixel inside it.
		if (bounds.x + bounds.width > clientArea.x + clientArea.width) {
			bounds.width = clientArea.x + clientArea.width - bounds.x;
			bounds.width--;
		}
		bounds.height = getHeightForString(text);
		// Widens the cell bounds slightly: 1 pixel left, 2 up and 2 wider, when TEXT_MARGIN is 3.
		bounds.x -= 1;
		bounds.y -= TEXT_MARGIN -1;
		bounds.width += TEXT_MARGIN - 1; 
		
		// A field still open is discarded without notifying listeners.
		if (_text == null || _text.isDisposed()) {
		} else {
			_text.dispose();
		}
		_table.getHorizontalBar().addListener(SWT.Selection, _scrollSelectListener);
		_table.getVerticalBar().addListener(SWT.Selection, _scrollSelectListener);
		// Parenting to the table means the cell bounds can be used directly.
		_text = new Text(_table, SWT.MULTI | SWT.BORDER);
		
		_text.setBounds(bounds);
		_text.setText(initialString);
		_text.addListener (SWT.Traverse, textListener);
		_text.addListener (SWT.Modify, textListener);
		_text.addListener (SWT.Deactivate, textListener);
		_text.addListener (SWT.Dispose, textListener);
		_text.setVisible(true);
		_text.setFocus();
		_text.selectAll();
	}
	
	public void focusText() {
		if (!_text.isDisposed()) {
			_text.setFocus();
			_text.selectAll();
		}
	}
	
	public TableItem getItem() {
		return _item;
	}

	/**
	 * After a close this returns the disposed field.
	 */
	public Text getTextField() {
		return _text;
	}

}
