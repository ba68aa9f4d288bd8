/*
 * Lazily creates and caches the UNO objects that the mail merge code shares (service factory,
 * database context, connection pool, driver manager, mail merge helper, file identifier
 * converter), and reads data source handlers contributed through the Eclipse extension registry.
 * The first successful getMultiServiceFactory call also registers each handler's driver object
 * with the driver manager, once per factory lifetime. A terminated listener drops every cached UNO
 * object, so the next getter fetches fresh ones. A container listener on the database context
 * keeps the name-to-data-source map in step with insertions and removals. All state is static, and
 * each getter goes through getMultiServiceFactory first.
 */
package com.ibm.symphony.mailmerge.util;

import com.ibm.symphony.core.service.ConnectionService;
import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.services.DataFileType;
import com.ibm.symphony.mailmerge.services.DataSourceHandler;
import com.ibm.symphony.uno.document.XMailMergeHelper;
import com.sun.star.beans.XPropertySet;
import com.sun.star.comp.loader.FactoryHelper;
import com.sun.star.container.ContainerEvent;
import com.sun.star.container.XContainer;
import com.sun.star.container.XContainerListener;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XSet;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.XEventListener;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleServiceFactory;
import com.sun.star.sdbc.XDataSource;
import com.sun.star.ucb.XFileIdentifierConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XNamingService;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class UNOUtil {

	private static Logger logger = Logger.getLogger(UNOUtil.class
			.getPackage().getName());
	private static final String MAILMERGEHELPER_SERVICE_NAME = "com.ibm.symphony.uno.document.MailMergeHelper";
	private static final String FILECONTENTPROVIDER_SERVICE_NAME = "com.sun.star.ucb.FileContentProvider";
	private static final String CONNECTION_POOL_SERVICE_NAME = "com.sun.star.sdbc.ConnectionPool";
	private static final String DATABASE_CONTEXT_SERVICE_NAME = "com.sun.star.sdb.DatabaseContext";
	private static final String DRIVER_MANAGER_SERVICE_NAME = "com.sun.star.sdbc.DriverManager";

	/**
	 * The namespace and simple id together identify the extension point whose contributions
	 * parseDataSourceHandlerRegistry reads.
	 */
	private static final String EXTENSIONPOINT_NAMSPACE = "com.ibm.symphony.mailmerge";
	private static final String EXTENSIONPOINT_ID = "dataSourceHandler";
	private static final String EXTENSION_ELEMENT = "dataSourceHandler";
	// attribute
	private static final String EXTENSION_HANDLER_ATTRIBUTE_ID = "id";
	private static final String EXTENSION_HANDLER_ATTRIBUTE_NAME = "name";
	private static final String EXTENSION_HANDLER_ATTRIBUTE_URLPREFIX = "urlPrefix";
	private static final String EXTENSION_HANDLER_ATTRIBUTE_ALLOWMULTIPLETABLE = "allowMultipleTable";
	// child element
	private static final String EXTENSION_CHILDELEMENT_FILETYPE = "dataFileType";
	private static final String EXTENSION_FILETYPE_ATTRIBUTE_NAME = "name";
	private static final String EXTENSION_FILETYPE_ATTRIBUTE_EXTENSION = "extension";
	/**
	 * This attribute is read twice: as the driver class name, and as the property name passed to
	 * createExecutableExtension to instantiate that class.
	 */
	private static final String EXTENSION_FILETYPE_ATTRIBUTE_DRIVER = "databaseDriver";

	//In order to get these services, the first time user should use
	//the getXXX methods to initialize them.
	private static XMultiServiceFactory mxMSF = null;
	/**
	 * Parsed once and not reset by the terminated listener, so the same handler objects are
	 * registered again after a restart.
	 */
	private static List dataSourceHandlerList = null;
	/**
	 * Guards registerDriverService so drivers are registered only once per factory; the terminated
	 * listener resets it to false.
	 */
	private static boolean isDSRegistered = false;

	private static Object databaseContext = null;

	private static Object connectionPool = null;
	private static Object driverManager = null;

	/**
	 * Maps data source names to their UNO objects; built by getRegisteredDataSource and then
	 * updated by the container listener.
	 */
	private static Hashtable dataSourceMap = null;
	
	private static XMailMergeHelper xMailMergeHelper = null;
	private static XFileIdentifierConverter xFileIdentifierConverter = null;

	/**
	 * Called when the office connection terminates: every cached UNO reference is dropped so the
	 * getters recreate them. Resetting isDSRegistered makes the next factory re-register the
	 * drivers.
	 */
	private static XEventListener xEventListener = new XEventListener() {
		public void disposing(EventObject event) {
			mxMSF = null;
			isDSRegistered = false;
			
			databaseContext = null;
			connectionPool = null;
			driverManager = null;
			dataSourceMap = null;
			
			xMailMergeHelper = null;
			xFileIdentifierConverter = null;
		}
	};

	static private XContainerListener xContainerListener = new XContainerListener() {
		public void disposing(EventObject event) {
			// The map is emptied but stays non-null, so getRegisteredDataSource returns it empty
			// rather than rebuilding it.
			if (dataSourceMap != null)
				dataSourceMap.clear();
		}

		public void elementInserted(ContainerEvent event) {
			if ((event.Accessor instanceof String) && event.Element != null) {
				// If the map is still null, this call builds it from the context, and the new
				// entry is then stored on top of that. The element is stored as delivered, without
				// the XDataSource query that the initial build applies.
				Hashtable map = getRegisteredDataSource();
				String name = (String) event.Accessor;
				if ((map.containsKey(name)))
					map.remove(name);
				map.put(name, event.Element);
			}
		}

		public void elementRemoved(ContainerEvent event) {
			if ((event.Accessor instanceof String)) {
				Hashtable map = getRegisteredDataSource();
				String name = (String) event.Accessor;
				if ((map.containsKey(name)))
					map.remove(name);
			}
		}

		// A replaced name keeps its previous element in the map.
		public void elementReplaced(ContainerEvent event) {
			// NOP
		}
	};

	// Registers the handler's driver class as UNO service factories
	// for the sdbc and sdbcx driver services.
	private static void registerDriverService(DataSourceHandler handler) {
		try {
			if (handler != null && mxMSF != null) {
				String bundleID = handler.getBundleID();
				String driverClass = handler.getDriverClassName();
				if (bundleID != null && !bundleID.equals("")
						&& driverClass != null && !driverClass.equals("")) {
					// The class is loaded through the contributing bundle's class loader. If no
					// bundle has this id, the null bundle throws, and the catch below logs it as a
					// warning.
					Bundle bundle = Platform.getBundle(bundleID);
					Class clazz = bundle.loadClass(driverClass);
					XSet xSet = UnoRuntime.queryInterface(XSet.class,
							mxMSF);
					XSingleServiceFactory factory = FactoryHelper
							.getServiceFactory(clazz,
									"com.sun.star.sdbc.Driver", mxMSF, null);
					// A factory is inserted for each of the two driver service names, skipping any
					// the service manager already reports as present.
					if (!xSet.has(factory))
						xSet.insert(factory);
					factory = FactoryHelper.getServiceFactory(clazz,
							"com.sun.star.sdbcx.Driver", mxMSF, null);
					if (!xSet.has(factory))
						xSet.insert(factory);
				}
			}
		} catch (Throwable t) {
			logger.log(Level.WARNING, t.getMessage());
		}
	}

	/**
	 * Registers the handler's driver object with the driver manager's naming service. The
	 * registered name is the object's UNO implementation name, falling back to the driver class
	 * name when that name is empty. If the object has no XServiceInfo, driverName stays null and
	 * nothing is registered.
	 */
	private static void registerDriverService1(DataSourceHandler handler) {
		try {
			if (handler != null) {
				String driverName = null;
				Object driverObject = handler.getDriverObject();
				XServiceInfo xInfo = UnoRuntime
						.queryInterface(XServiceInfo.class, driverObject);
				if (xInfo != null) {
					driverName = xInfo.getImplementationName();
					if (driverName == null || driverName.equals("")) {
						driverName = handler.getDriverClassName();
					}
				}

				if (driverName != null && !driverName.equals("")
						&& driverObject != null) {
					XNamingService xNamingService = UnoRuntime
							.queryInterface(XNamingService.class,
									getDriverManager());
					if (xNamingService != null) {
						try {
							// Revoking any earlier binding under this name lets the registration
							// below replace it. The finally block still runs when the catch
							// returns.
							xNamingService.revokeObject(driverName);
						} catch (Throwable t) {
							// A failing revokeObject is ignored; the driver
							// is still registered in the finally block.
							return;
						} finally {
							xNamingService.registerObject(driverName,
									driverObject);
						}
					}
				}
			}
		} catch (Throwable t) {
			logger.log(Level.WARNING, t.getMessage());
		}
	}

	/**
	 * Runs only while isDSRegistered is false. The flag is set even if individual handler
	 * registrations failed, since those failures are only logged.
	 */
	private static void registerDriverService() {
		if (dataSourceHandlerList == null)
			dataSourceHandlerList = parseDataSourceHandlerRegistry();
		if (!isDSRegistered) {
			Object data = null;
			int length = dataSourceHandlerList.size();
			DataSourceHandler handler = null;
			for (int i = 0; i < length; i++) {
				data = dataSourceHandlerList.get(i);
				if (data instanceof DataSourceHandler) {
					handler = (DataSourceHandler) data;
					registerDriverService1(handler);
				}
			}
			isDSRegistered = true;
		} else
			return;
	}

	/**
	 * Parse the contributions to the dataSourceHandler extension point.
	 */
	private static List parseDataSourceHandlerRegistry() {
		// Builds one DataSourceHandler per dataSourceHandler element across all extensions, each
		// holding the file types from its child elements. Returns an empty list when the extension
		// point is not found.
		List list = new ArrayList();

		DataSourceHandler dataHandler = null;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint(
				EXTENSIONPOINT_NAMSPACE, EXTENSIONPOINT_ID);
		if (extensionPoint == null || extensionPoint.getExtensions() == null)
			return list;

		IExtension[] extensions = extensionPoint.getExtensions();
		int length = extensions.length;
		int length1 = 0;

		String bundleID = null;
		String id = "";
		String name = "";
		String urlPrefix = "";
		boolean allowMultipleTable = false;
		String driverClassName = null;
		Object driverObject = null;
		String fileTypeName = "";
		String fileTypeExtension = "";
		List fileTypeList = null;

		IConfigurationElement[] configurationElements = null;
		IConfigurationElement[] configurationElements1 = null;
		IConfigurationElement configurationElement = null;

		for (int i = 0; i < length; i++) {
			configurationElements = extensions[i].getConfigurationElements();
			if (configurationElements == null
					|| configurationElements.length <= 0)
				continue;
			length1 = configurationElements.length;
			for (int j = 0; j < length1; j++) {
				configurationElement = configurationElements[j];
				if (configurationElement == null
						|| configurationElement.getName() == null)
					continue;
				String elementName = configurationElement.getName();
				if (elementName.equals(EXTENSION_ELEMENT)) {
					IContributor contributor = configurationElement
							.getContributor();
					// The contributing bundle's name is kept as the handler's bundle id.
					bundleID = contributor.getName();
					id = configurationElement
							.getAttribute(EXTENSION_HANDLER_ATTRIBUTE_ID);
					name = configurationElement
							.getAttribute(EXTENSION_HANDLER_ATTRIBUTE_NAME);
					urlPrefix = configurationElement
							.getAttribute(EXTENSION_HANDLER_ATTRIBUTE_URLPREFIX);
					// Boolean of a String is true only for "true", ignoring case, so a missing
					// attribute gives false.
					allowMultipleTable = new Boolean(
							configurationElement
									.getAttribute(EXTENSION_HANDLER_ATTRIBUTE_ALLOWMULTIPLETABLE))
							.booleanValue();
					driverClassName = configurationElement
							.getAttribute(EXTENSION_FILETYPE_ATTRIBUTE_DRIVER);
					try {
						// Reset for each element so a previous handler's driver object is never
						// carried over.
						driverObject = null;
						if (driverClassName != null
								&& !driverClassName.equals("")) {
							driverObject = configurationElement
									.createExecutableExtension(EXTENSION_FILETYPE_ATTRIBUTE_DRIVER);
						}
					} catch (Throwable t) {
						// driverObject will be null in case of failure.
						logger.log(Level.WARNING, t.getMessage());
					}
					configurationElements1 = configurationElement
							.getChildren(EXTENSION_CHILDELEMENT_FILETYPE);
					// A new list for each handler; it stays empty when there are no dataFileType
					// children.
					fileTypeList = new ArrayList();
					if (configurationElements1 != null
							&& configurationElements1.length > 0) {
						for (int k = 0; k < configurationElements1.length; k++) {
							fileTypeName = configurationElements1[k]
									.getAttribute(EXTENSION_FILETYPE_ATTRIBUTE_NAME);
							fileTypeExtension = configurationElements1[k]
									.getAttribute(EXTENSION_FILETYPE_ATTRIBUTE_EXTENSION);
							fileTypeList.add(new DataFileType(fileTypeName,
									fileTypeExtension));
						}
					}

					// Absent attributes reach the handler as null, because getAttribute returns
					// null for them.
					dataHandler = new DataSourceHandler(bundleID, id, name,
							urlPrefix, allowMultipleTable, driverClassName,
							driverObject, fileTypeList);

					list.add(dataHandler);
				}
			}
		}
		return list;
	}

	/**
	 * Get shared MultiServiceFactory.
	 * 
	 * @return XMultiServiceFactory
	 */
	public static XMultiServiceFactory getMultiServiceFactory() {
		// Runs on the first call and again after termination has cleared the factory.
		if (mxMSF == null) {
			ConnectionService connService = Activator.getDefault().getConnectionService();
			mxMSF = connService.getServiceFactory();
			// Removing first keeps repeated calls from adding the listener twice. Repeated calls
			// happen when the factory comes back null.
			connService.removeTerminatedListener(xEventListener);
			connService.addTerminatedListener(xEventListener);

			// registerDriverService reaches getDriverManager, which calls back into this method.
			// mxMSF is already set at that point, so no recursion follows.
			if (mxMSF != null)
				registerDriverService();
		}
		return mxMSF;
	}

	/**
	 * Keep shared DateSource Context object.
	 * 
	 * @return Object
	 */
	public static Object getDatabaseContext() {
		if (databaseContext == null) {
			try {
				databaseContext = getMultiServiceFactory().createInstance(
						DATABASE_CONTEXT_SERVICE_NAME);
				// The listener keeps the cached data source map current as data sources are
				// registered or revoked in the context.
				XContainer xContainer = UnoRuntime.queryInterface(
						XContainer.class, databaseContext);
				if (xContainer != null)
					xContainer.addContainerListener(xContainerListener);
			} catch (Throwable t) {
				// If createInstance failed, databaseContext stays null and the next call tries
				// again.
				logger.log(Level.WARNING, t.getMessage());
			}
		}
		return databaseContext;
	}

	/**
	 * Get all registed DataSource.
	 * 
	 * @return Hashtable
	 */
	public static Hashtable getRegisteredDataSource() {
		// Built once. If an exception stops the loop, the partly filled map is kept and returned
		// from then on.
		if (dataSourceMap == null) {
			dataSourceMap = new Hashtable();
			try {
				XNameAccess xNameAccess = null;
				if (getDatabaseContext() != null) {
					// If the context lacks XNameAccess, the resulting exception is caught below
					// and the map stays empty.
					xNameAccess = UnoRuntime.queryInterface(
							XNameAccess.class, getDatabaseContext());
					String[] aNames = xNameAccess.getElementNames();
					String sName = null;
					if (aNames != null) {
						int length = aNames.length;
						for (int i = 0; i < length; i++) {
							sName = aNames[i];
							if (sName != null) {
								XDataSource xDataSource = UnoRuntime
										.queryInterface(XDataSource.class,
												xNameAccess.getByName(sName));
								// Names whose element does not expose XDataSource are left out of
								// the map.
								if (xDataSource != null)
									dataSourceMap.put(sName, xDataSource);
							}
						}
					}
				}
			} catch (Throwable t) {
				logger.log(Level.WARNING, t.getMessage());
			}
		}
		return dataSourceMap;
	}

	/**
	 * Keep shared 'ConnectionPool' object.
	 * 
	 * @return Object
	 */
	public static Object getConnectionPool() {
		if (connectionPool == null) {
			try {
				connectionPool = getMultiServiceFactory().createInstance(
						CONNECTION_POOL_SERVICE_NAME);
			} catch (Throwable t) {
				logger.log(Level.WARNING, t.getMessage());
			}
		}
		return connectionPool;
	}

	/**
	 * Keep shared 'DriverManager' object.
	 * 
	 * @return Object
	 */
	public static Object getDriverManager() {
		if (driverManager == null) {
			try {
				driverManager = getMultiServiceFactory().createInstance(
						DRIVER_MANAGER_SERVICE_NAME);
			} catch (Throwable t) {
				logger.log(Level.WARNING, t.getMessage());
			}
		}
		return driverManager;
	}

	/**
	 * Get all DataSourceHandlers contributed to the extension point.
	 * 
	 * @return List
	 */
	public static List getDataSourceHandlerList() {
		if (dataSourceHandlerList == null) {
			dataSourceHandlerList = parseDataSourceHandlerRegistry();
		}
		// Called for its side effect: when a factory is available, the drivers are registered
		// before the list is returned.
		getMultiServiceFactory();
		return dataSourceHandlerList;
	}
	
	/**
	 * Get singleton of XMailMergeHelper
	 * 
	 * @return XMailMergeHelper
	 */
	public static XMailMergeHelper getXMailMergeHelper() throws com.sun.star.uno.Exception{
		// If the service does not provide XMailMergeHelper, the field stays null and a new
		// instance is created on every call.
		if(xMailMergeHelper == null){
			XMultiServiceFactory xMultiServiceFactory = getMultiServiceFactory();
			if(xMultiServiceFactory != null){
				Object helper = xMultiServiceFactory.createInstance(MAILMERGEHELPER_SERVICE_NAME);
				xMailMergeHelper = UnoRuntime.queryInterface(XMailMergeHelper.class, helper);
				
				XPropertySet xPropertySet = UnoRuntime.queryInterface(XPropertySet.class, helper);
				if(xPropertySet != null){
					// The helper's highlight colours for matched and unmatched fields are taken
					// from MailMergeUtil.
					xPropertySet.setPropertyValue("MatchedBackColor", MailMergeUtil.CHAR_BACK_COLOR_MATCH);
					xPropertySet.setPropertyValue("UnmatchedBackColor", MailMergeUtil.CHAR_BACK_COLOR_UNMATCH);
				}
			}
		}
		return xMailMergeHelper;
	}
	
	/**
	 * Get singleton of XFileIdentifierConverter
	 * 
	 * @return XFileIdentifierConverter
	 */
	public static XFileIdentifierConverter getFileIdentifierConverter() throws com.sun.star.uno.Exception{
		if(xFileIdentifierConverter == null){
			XMultiServiceFactory xMultiServiceFactory = getMultiServiceFactory();
			if(xMultiServiceFactory != null){
				Object provider = xMultiServiceFactory.createInstance(FILECONTENTPROVIDER_SERVICE_NAME);
				// The converter is obtained by querying the file content provider service for
				// XFileIdentifierConverter; it stays null when that interface is unavailable.
				xFileIdentifierConverter = UnoRuntime.queryInterface(XFileIdentifierConverter.class, provider);
			}
		}
		return xFileIdentifierConverter;
	}
}
