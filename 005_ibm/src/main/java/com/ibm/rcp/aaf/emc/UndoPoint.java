package com.ibm.rcp.aaf.emc;

import java.util.Date;

/**
 * This class acts as a marker. Subclasses of this point refer to the 
 * corresponding data in the server adaptors.
 * 
 */
public abstract class UndoPoint {
	
	/**
	 * Time and operation are set once in the constructor; there are no setters.
	 */
	private Date _time = null;
	
	private UndoOperation _operation = null;

	/**
	 * @param time
	 */
	protected UndoPoint( Date time, UndoOperation operation ) {
		_time = time;
		_operation = operation;
	}

	/**
	 * Returns the operation which describes the actual undoable operation. This
	 * may describe a change to a preference, or a change to the portlet which isn't
	 * directly undoable on the server.
	 * @return UndoOperation
	 */
	public UndoOperation getOperation() {
		return _operation;
	}

	/**
	 * Returns the time at which the UndoPoint was created.
	 * @return Date
	 */
	public Date getTime() {
		return _time;
	}

}
