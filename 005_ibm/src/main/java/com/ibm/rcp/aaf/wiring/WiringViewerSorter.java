package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.wiring.model.Wire;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * <p>This class is used to sort the columns within the {@link WiringListViewer}.
 * </p>
 * 
 */
public class WiringViewerSorter extends ViewerSorter 
{
	/** Sort in ascending order */
	private static final int ASCENDING  = 0;
	
	/** Sort in descending order */
	private static final int DESCENDING = 1;
	
	/** Column number currently being sorted */
	private int    _column;
	
	/** Direction of the sort */
	private int    _direction;

	/**
	 * <p>Sort on the given column. Sorting again on the current column reverses the direction,
	 * sorting on a different column starts in ascending order.
	 * </p>
	 * 
	 * @param column of the table that will be sorted.
	 */
	public void doSort (int column)
	{
		// Repeating the current column flips the direction: 1 - 0 = 1 (descending), 1 - 1 = 0
		// (ascending). Because _column starts at 0, the first call for column 0 gives descending.
		if (column == _column)
		{
			_direction = 1 - _direction;
		}
		else
		{
			_column    = column;
			_direction = ASCENDING;
		}
	}

	/**
	 * <p>Sort on the given column in the given SWT sort direction.
	 * SWT.UP sorts ascending, SWT.DOWN sorts descending, any other value keeps the current direction.
	 * </p>
	 * 
	 * @param column of the table that will be sorted.
	 * @param bitValue direction of sort.
	 */
	public void doSort (int column, int bitValue)
	{
		// Any other value leaves _direction unchanged, but the column is always taken.
		if (bitValue == SWT.UP)
		{
			_direction = ASCENDING;
		}
		else if (bitValue == SWT.DOWN)
		{
			_direction = DESCENDING;
		}

		_column    = column;
	}

	/**
	 * Compare the rows enumerated by {@link e1} and {@link e2} with respect to values in the
	 * sort column.
	 * 
	 * @return value < 0 if e1 is less than e2, value > 0 if e1 is greater than e2, and value = 0 if the two objects are equal with respect to sorting. 
	 */
	public int compare (Viewer viewer,
						Object e1,
						Object e2)
	{
		// Both elements must be Wire instances, or the casts throw. Columns 0 to 8 read the source
		// side and 9 to 18 the target side. Any other index leaves result at 0, so all rows
		// compare equal.
		int result = 0;

		Wire w1, w2;

		w1 = (Wire)e1;
		w2 = (Wire)e2;

		switch (_column)
		{
		    case WiringConstants.COLUMN_SOURCE_PAGE: // source page
			   result = getComparator ().compare(w1.getSourcePage().getTitle(),
												 w2.getSourcePage().getTitle());
			   
			   break;

		    case WiringConstants.COLUMN_SOURCE_COMPONENT: // source component
			   result = getComparator ().compare(w1.getSourceComponent().getTitle(),
												 w2.getSourceComponent().getTitle());

			   break;

		    case WiringConstants.COLUMN_SOURCE_PROPERTY_NAME: // source property name
			   result = getComparator ().compare(w1.getProperty().getName(),
												 w2.getProperty().getName());

			   break;

		    case WiringConstants.COLUMN_SOURCE_PROPERTY_TITLE: // source property title
			   result = getComparator ().compare(w1.getProperty().getTitle(),
												 w2.getProperty().getTitle());

			   break;

		    case WiringConstants.COLUMN_SOURCE_PROPERTY_DESCRIPTION: // source property description
			   result = getComparator ().compare(w1.getProperty().getDescription(),
												 w2.getProperty().getDescription());

			   break;

		    case WiringConstants.COLUMN_SOURCE_TYPE: // source property type
			   result = getComparator ().compare(w1.getProperty().getType(),
												 w2.getProperty().getType());

			   break;

		    case WiringConstants.COLUMN_SOURCE_TYPE_NAME: // source property type name
			   result = getComparator ().compare(w1.getProperty().getTypeName(),
												 w2.getProperty().getTypeName());

			   break;

		    case WiringConstants.COLUMN_SOURCE_TYPE_NAMESPACE: // source property namespace
			   result = getComparator ().compare(w1.getProperty().getNamespace(),
												 w2.getProperty().getNamespace());

			   break;

		    case WiringConstants.COLUMN_SOURCE_TYPE_RESTRICTION: // source property restriction
			   result = getComparator ().compare(w1.getProperty().getRestriction(),
												 w2.getProperty().getRestriction());

			   break;

		    case WiringConstants.COLUMN_TARGET_PAGE: // target page
			   result = getComparator ().compare(w1.getTargetPage().getTitle(),
												 w2.getTargetPage().getTitle());

			   break;

		    case WiringConstants.COLUMN_TARGET_COMPONENT: // target component
			   result = getComparator ().compare(w1.getTargetComponent().getTitle(),
												 w2.getTargetComponent().getTitle());

			   break;
			   
		    case WiringConstants.COLUMN_TARGET_ACTION_NAME: // target action name
			    result = getComparator ().compare(w1.getAction().getName(),
  		                   w2.getAction().getName());

  		           break;
			   
		    case WiringConstants.COLUMN_TARGET_ACTION_TITLE: // target action title
			    result = getComparator ().compare(w1.getAction().getTitle(),
 		                   w2.getAction().getTitle());

 		           break;
		    case WiringConstants.COLUMN_TARGET_ACTION_DESCRIPTION: // target action description
			    result = getComparator ().compare(w1.getAction().getDescription(),
		                   w2.getAction().getDescription());

		                   break;
			   
		     case WiringConstants.COLUMN_TARGET_PARAM: // target property title
	          // The target property columns go through the action's property, so the action must
	          // have one.
	          result = getComparator ().compare(w1.getAction().getProperty().getTitle(),
	        		   w2.getAction().getProperty().getTitle());

	             break;
	
		     case WiringConstants.COLUMN_TARGET_TYPE: // target property type
	          result = getComparator ().compare (w1.getAction().getProperty().getType(),
				 							 w2.getAction().getProperty().getType());
	
	             break;
			 
		     case WiringConstants.COLUMN_TARGET_TYPE_NAME: // target property type name
		      result = getComparator ().compare (w1.getAction().getProperty().getTypeName(),
		    		  							 w2.getAction().getProperty().getTypeName());

		         break;
	
		     case WiringConstants.COLUMN_TARGET_TYPE_NAMESPACE: // target property namespace
	          result = getComparator ().compare (w1.getAction().getProperty().getNamespace(),
				 							     w2.getAction().getProperty().getNamespace());
		
	             break;
			 
		     case WiringConstants.COLUMN_TARGET_TYPE_RESTRICTION: // target property restriction
		      result = getComparator ().compare (w1.getAction().getProperty().getRestriction(),
		    		  							 w2.getAction().getProperty().getRestriction());
		
		         break;
			   
		    default :
			   break;
		}

		// Descending just negates the ascending result, e.g. 3 becomes -3.
		if (_direction == DESCENDING)
		{
			result = -result;
		}

		return result;
	}
	
	/**
	 * @return direction of the sort.
	 */
	public int getDirection()
	{
		// Maps the internal 0/1 to SWT.UP/SWT.DOWN for SWT callers.
		if(_direction == ASCENDING)
		   return SWT.UP;
		else if (_direction == DESCENDING)
		   return SWT.DOWN;
		else
		   return _direction;		
	}
	
	/**
	 * @return Column on which the table is sorted
	 */
	public int getColumn()
	{
		return _column;
	}
}
