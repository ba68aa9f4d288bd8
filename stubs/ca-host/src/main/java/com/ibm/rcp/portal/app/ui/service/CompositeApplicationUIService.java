// Stand-in for the host client's composite-application UI service (CompositeApplicationUIService): shows an application's page.
package com.ibm.rcp.portal.app.ui.service;

import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IWorkbenchWindow;

public interface CompositeApplicationUIService {

	void addListener(CompositeApplicationUIAdapterListener listener);

	void removeListener(CompositeApplicationUIAdapterListener listener);

	void showApplication(GUID id, String pageId, IWorkbenchWindow window, IProgressMonitor monitor) throws CompositeApplicationException;

	void showApplicationInNewWindow(GUID id, String pageId, IWorkbenchWindow window, IProgressMonitor monitor) throws CompositeApplicationException;
}
