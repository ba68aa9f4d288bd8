// Stand-in for the host client's composite-application provisioning exception (PendingRestartException): installed, restart pending.
package com.ibm.rcp.portal.app.internal.exceptions;

import com.ibm.wps.app.exceptions.CompositeApplicationException;

import org.eclipse.core.runtime.IProgressMonitor;

public class PendingRestartException extends CompositeApplicationException {

	public PendingRestartException(String message) {
		super(message);
	}

	public void continueWithoutRestarting(IProgressMonitor monitor) {
	}
}
