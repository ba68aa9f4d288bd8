// Stand-in for the host client's composite-application adapter service factory (CompositeApplicationAdapterServiceFactory): loads an
// application from a topology document at a URL (a file, or a server URL whose last path segment
// names a file in the directory of the system property com.ibm.rcp.ca.apps) into the local
// topology cache; the application id is the document's file name without ".xml".
package com.ibm.rcp.portal.app.internal.adapter;

import com.ibm.rcp.topologyhandler.internal.model.TopologyModel;
import com.ibm.rcp.topologyhandler.internal.store.Cache;
import com.ibm.wps.app.cai.CompositeApplicationServiceFactory;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.exceptions.CompositeApplicationException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.IProgressMonitor;

public class CompositeApplicationAdapterServiceFactory implements CompositeApplicationAdapterService {

	private static final CompositeApplicationAdapterServiceFactory INSTANCE = new CompositeApplicationAdapterServiceFactory();

	public static CompositeApplicationAdapterService getServiceInstance() {
		return INSTANCE;
	}

	static String applicationId(URL url) {
		String name = new File(url.getPath()).getName();
		return name.endsWith(".xml") ? name.substring(0, name.length() - 4) : name; //$NON-NLS-1$
	}

	public GUID loadApplication(URL url, IProgressMonitor monitor) throws CompositeApplicationException {
		GUID id = new GUID(applicationId(url));
		try {
			Cache.INSTANCE.getTopology(id.toString());
		} catch (IOException e) {
			return loadApplicationForced(url, monitor);
		}
		CompositeApplicationServiceFactory.register(id, url);
		return id;
	}

	public GUID loadApplicationForced(URL url, IProgressMonitor monitor) throws CompositeApplicationException {
		String id = applicationId(url);
		URL source = url;
		try {
			if (!"file".equals(url.getProtocol()) && System.getProperty("com.ibm.rcp.ca.apps") != null) { //$NON-NLS-1$ //$NON-NLS-2$
				source = new File(System.getProperty("com.ibm.rcp.ca.apps"), id + ".xml").toURI().toURL(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			InputStream in = source.openStream();
			String xml;
			try {
				xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} finally {
				in.close();
			}
			// a document that does not parse is refused here, as a missing one is, and not cached
			new TopologyModel(id, xml);
			Cache.INSTANCE.putTopology(id, xml);
		} catch (Exception e) {
			throw new CompositeApplicationException(e.getMessage(), e);
		}
		GUID guid = new GUID(id);
		CompositeApplicationServiceFactory.register(guid, url);
		return guid;
	}

	public void deleteApplication(URL url, FeatureAction action) throws CompositeApplicationException {
		try {
			Cache.INSTANCE.getTopology(applicationId(url)).delete();
		} catch (IOException e) {
			throw new CompositeApplicationException(e.getMessage(), e);
		}
	}
}
