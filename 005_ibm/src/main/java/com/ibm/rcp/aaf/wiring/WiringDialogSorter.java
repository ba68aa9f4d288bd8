/*
 * Orders wires in the wiring dialog's table by the title shown in one chosen column, ascending or
 * descending. The doSort methods set the shared column and direction fields, which compare reads
 * for each pair. getColumn and getDirection report that state back as a column index and an SWT.UP
 * or SWT.DOWN value, so the table's sort indicator can follow it.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.wiring.model.Wire;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class WiringDialogSorter extends ViewerSorter {

	private static final int ASCENDING = 0;
	private static final int DESCENDING = 1;

	private int _column;
	private int _direction;
	
	public void doSort(int column){
		if (column == _column){
			// Picking the same column again flips 0 to 1 or 1 to 0. For example, doSort(2) twice
			// gives column 2 descending.
			_direction = 1 - _direction;
		}
		else {
			_column = column;
			_direction = ASCENDING;
		}
	}
	
	public void doSort(int column, int style){
		// Styles other than SWT.UP and SWT.DOWN keep the current direction but still switch the
		// column.
		if (style == SWT.UP) _direction = ASCENDING;
		else if (style == SWT.DOWN) _direction = DESCENDING;
		
		_column = column;
	}
	
	public int compare(Viewer viewer, Object o1, Object o2) {
		
		int result = 0;
		Wire wire1 = (Wire)o1;
		Wire wire2 = (Wire)o2;
	      
		switch (_column) {
	    	case WiringConstants.COLUMN_WIRING_DIALOG_SOURCE_COMPONENT:
	            // Titles are compared with the sorter's collator; an unknown column leaves result
	            // at 0, so order is unchanged.
	            result = getComparator().compare(wire1.getSourceComponent().getTitle(), 
	            		wire2.getSourceComponent().getTitle());
	    		break;
	    	case WiringConstants.COLUMN_WIRING_DIALOG_SOURCE_PROPERTY_TITLE:
	            result = getComparator().compare(wire1.getProperty().getTitle(), 
	            		wire2.getProperty().getTitle());
	    		break;
	    	case WiringConstants.COLUMN_WIRING_DIALOG_TARGET_COMPONENT:
	            result = getComparator().compare(wire1.getTargetComponent().getTitle(), 
	            		wire2.getTargetComponent().getTitle());
	    		break;
	    	case WiringConstants.COLUMN_WIRING_DIALOG_TARGET_ACTION_TITLE:
	            result = getComparator().compare(wire1.getAction().getTitle(), 
	            		wire2.getAction().getTitle());
	    		break;
	      }
	      // If descending order, flip the direction
	      if (_direction == DESCENDING) {
	         result = -result;
	      }
	      return result;
	}
	
	public int getDirection(){
		if (_direction == ASCENDING) return SWT.UP;
		else if (_direction == DESCENDING) return SWT.DOWN;
		return _direction;
	}
	
	public int getColumn(){
		return _column;
	}

}
