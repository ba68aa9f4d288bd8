/*
 * afterExecute sets a flag that a waiting caller polls through amIDone.
 */
package com.ibm.lwi.deployment.services;

import org.eclipse.update.operations.IOperation;
import org.eclipse.update.operations.IOperationListener;

/**
 * Tells the waiting caller when an update operation has finished.
 */
public class OperationListener implements IOperationListener {
	/**
	 * volatile, so a polling thread sees the write made by the thread running the operation. It is
	 * never reset, so each operation needs a new listener.
	 */
	private volatile boolean done = false;

	public boolean beforeExecute(IOperation operation, Object data) {
		return true;
	}

	public boolean afterExecute(IOperation operation, Object data) {
		done = true;
		return true;
	}

	public boolean amIDone() {
		return done;
	}
}
