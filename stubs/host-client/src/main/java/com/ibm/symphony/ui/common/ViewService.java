// Plain stand-in for the host client's document view service: lists the open document views
// and opens new ones. The host sets the instance its plug-ins see.
package com.ibm.symphony.ui.common;

import java.util.Map;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public abstract class ViewService {

	private static ViewService instance;

	public static synchronized ViewService getDefault() {
		return instance;
	}

	public static synchronized void setDefault(ViewService service) {
		instance = service;
	}

	public abstract IViewPart[] getViews();

	/** Opens a view: "uri" names a file to open, "type"="document" a new text document ("newEnvelope"="true": an envelope). */
	public abstract IViewPart create(IWorkbenchWindow window, Map properties);
}
