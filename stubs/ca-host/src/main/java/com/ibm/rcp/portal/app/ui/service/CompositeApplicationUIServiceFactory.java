// Stand-in for the host client's composite-application UI service factory (CompositeApplicationUIServiceFactory): a page is shown
// as the perspective of its id; listeners hear "PageOpened".
package com.ibm.rcp.portal.app.ui.service;

import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

public class CompositeApplicationUIServiceFactory implements CompositeApplicationUIService {

	private static final CompositeApplicationUIServiceFactory INSTANCE = new CompositeApplicationUIServiceFactory();

	private final List listeners = new ArrayList();

	public static CompositeApplicationUIService getService() {
		return INSTANCE;
	}

	public void addListener(CompositeApplicationUIAdapterListener listener) {
		listeners.add(listener);
	}

	public void removeListener(CompositeApplicationUIAdapterListener listener) {
		listeners.remove(listener);
	}

	public void showApplication(GUID id, String pageId, IWorkbenchWindow window, IProgressMonitor monitor) throws CompositeApplicationException {
		String page = pageId;
		if (page == null) {
			Navigation root = TopologyHandlerServiceFactory.getService().getApplicationNavigationTree(id.toString());
			if (root == null || root.getNavigation().length == 0) {
				throw new CompositeApplicationException(id.toString());
			}
			page = root.getNavigation()[0].getId();
		}
		try {
			PlatformUI.getWorkbench().showPerspective(page, window);
		} catch (WorkbenchException e) {
			throw new CompositeApplicationException(e.getMessage(), e);
		}
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((CompositeApplicationUIAdapterListener) i.next()).event(new CompositeApplicationUIEvent("PageOpened", page)); //$NON-NLS-1$
		}
	}

	public void showApplicationInNewWindow(GUID id, String pageId, IWorkbenchWindow window, IProgressMonitor monitor) throws CompositeApplicationException {
		showApplication(id, pageId, PlatformUI.getWorkbench().getActiveWorkbenchWindow(), monitor);
	}
}
