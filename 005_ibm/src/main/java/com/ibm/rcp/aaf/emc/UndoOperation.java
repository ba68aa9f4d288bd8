package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.Messages;

/**
 * This class is used to describe the operations which have been performed.
 * These are stored for display to the user.
 * 
 */
public class UndoOperation {

	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

	// Undoable operation types
	public static final int PAGE_ADDED = 0;
	/**
	 * These values are compared in doRevert and switched on in toString. INITIAL_STATE is
	 * package-private, and toString shows it as an empty string.
	 */
	public static final int PAGE_DELETED = 1;
	public static final int PAGE_MODIFIED = 2;
	public static final int COMPONENT_ADDED = 3;
	public static final int COMPONENT_DELETED = 4;
	public static final int COMPONENT_MODIFIED = 5;
	public static final int WIRING_MODIFIED = 6;

	static final int INITIAL_STATE = 7;

	private String _pageObjectId;

	/**
	 * For page operations this holds the page title, and for PAGE_MODIFIED the comma-joined
	 * titles. It is null when the one-argument constructor is used.
	 */
	private String _componentTitle;

	private int _operationType;

	/**
	 * Creates an UndoOperation with the specified operation type.
	 * 
	 * @param operationType
	 */
	public UndoOperation(int operationType) {
		_operationType = operationType;
	}

	/**
	 * Creates an UndoOperation with the specified operation type and the
	 * component title.
	 * 
	 * @param operationType
	 * @param componentTitle
	 */
	public UndoOperation(int operationType, String componentTitle) {
		this(operationType);
		_componentTitle = componentTitle;
	}

	/**
	 * Sets the portal object id of the page to which this operation is
	 * associated.
	 * 
	 * @param objectId
	 */
	public void setPageObjectId(String objectId) {
		_pageObjectId = objectId;
	}

	/**
	 * Gets the page object id associated with this operation or null if none
	 * has been set.
	 * 
	 * @return String
	 */
	public String getPageObjectId() {
		return _pageObjectId;
	}

	/**
	 * Returns the operation type, one of the static constants defined in
	 * this class.
	 * 
	 * @return int
	 */
	public int getType() {
		return _operationType;
	}

	/**
	 * @return a string describing this change.
	 */
	public String toString() {

		// Every type except WIRING_MODIFIED appends the title after a space, so a null title
		// prints as "null".
		switch (_operationType) {
		case PAGE_ADDED:
			return Messages.UndoOperation_pageAdded + " " + _componentTitle; //$NON-NLS-1$
		case PAGE_DELETED:
			return Messages.UndoOperation_pageDeleted + " " + _componentTitle; //$NON-NLS-1$
		case PAGE_MODIFIED:
			return Messages.UndoOperation_pageModified + " " + _componentTitle; //$NON-NLS-1$
		case COMPONENT_ADDED:
			return Messages.UndoOperation_componentAdded + " " + _componentTitle; //$NON-NLS-1$
		case COMPONENT_DELETED:
			return Messages.UndoOperation_componentDeleted + " " + _componentTitle; //$NON-NLS-1$
		case COMPONENT_MODIFIED:
			return Messages.UndoOperation_componentModified + " " + _componentTitle; //$NON-NLS-1$
		case WIRING_MODIFIED:
			return Messages.UndoOperation_wiringModified;
		default:
			return ""; //$NON-NLS-1$
		}
	}
}
