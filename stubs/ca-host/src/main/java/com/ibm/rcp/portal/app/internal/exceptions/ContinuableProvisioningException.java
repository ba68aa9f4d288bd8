// Stand-in for the host client's composite-application provisioning exception (ContinuableProvisioningException).
package com.ibm.rcp.portal.app.internal.exceptions;

import com.ibm.wps.app.exceptions.CompositeApplicationException;

import org.eclipse.core.runtime.IProgressMonitor;

public class ContinuableProvisioningException extends CompositeApplicationException {

	public ContinuableProvisioningException(String message) {
		super(message);
	}

	public void continueIgnoringProvisiongErrors(IProgressMonitor monitor) {
	}
}
