// Stand-in for the host client's composite-application adapter service (CompositeApplicationAdapterService): installs applications.
package com.ibm.rcp.portal.app.internal.adapter;

import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;

public interface CompositeApplicationAdapterService {

	GUID loadApplication(URL url, IProgressMonitor monitor) throws CompositeApplicationException;

	GUID loadApplicationForced(URL url, IProgressMonitor monitor) throws CompositeApplicationException;

	void deleteApplication(URL url, FeatureAction action) throws CompositeApplicationException;
}
