/*
 * Looks up, registers and connects to UNO data sources for mail merge. Lookups read the
 * name-to-object table that UNOUtil.getRegisteredDataSource returns, matching either by key (the
 * data source name) or by each object's "URL" property. registerDataSource reuses a registration
 * whose URL already matches. Otherwise it picks a free name, writes a new .odb database document
 * into the plugin runtime folder and registers its data source with the database context's naming
 * service. Other methods open driver connections wrapped in DatabaseConnectionProxy, list tables
 * and columns, and run row sets. Every method is static, and the two that change registrations are
 * synchronized on the class.
 */
package com.ibm.symphony.mailmerge.services;

import com.ibm.symphony.mailmerge.internal.DatabaseConnectionProxy;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.mailmerge.util.UNOUtil;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.ElementExistException;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XStorable;
import com.sun.star.lang.XSingleServiceFactory;
import com.sun.star.sdb.XOfficeDatabaseDocument;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDataSource;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XDriver;
import com.sun.star.sdbc.XDriverAccess;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbc.XRowSet;
import com.sun.star.sdbcx.XDataDefinitionSupplier;
import com.sun.star.sdbcx.XTablesSupplier;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XNamingService;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class is used to access data source.
 *
 */
public class DataSourceService {
    /**
     * Logs under the package name; only getDataSourceByURL writes to it, when it catches an error.
     */
    private static Logger logger = Logger.getLogger(DataSourceService.class.getPackage()
            .getName());

    public static final String SELECT_FROM_COMMAND = "SELECT * FROM ";

    /**
     * Gets the full path of database document;
     * 
     * @return
     */
    public static String getDatabaseDocumentLocation() {
        // This one folder serves both as the place where registerDataSource writes new .odb files
        // and as the place it checks for name clashes.
        return MailMergeUtil.getPluginRuntimeLocation();
    }

    /**
     * Returns whether the database document of the given name exists in the path.
     * 
     * @return
     */
    public static boolean isDatabaseDocumentExist(String path,
            String dataSourceName) {
        // Builds "<path><separator><name>.odb". For example, path "/p" and name "Data Source" give
        // "/p/Data Source.odb" on a system whose separator is "/".
        File file = new File(path + File.separator + dataSourceName + ".odb");
        return file.exists();
    }

    /**
     * For new datasource, the name is "Data Source".
     * Otherwise the trailing digits of the name are parsed and increased by
     * one; if there are no trailing digits, "1" is appended.
     * 
     * So the datasource flow is like this:
     * Data Source, Data Source1, Data Source2...
     * 
     * @return
     */
    private static String getNewDataSourceName(String dataSourceName) {
        String newDataSourceName = dataSourceName;
        if (dataSourceName == null || dataSourceName.length() <= 0) {
            // NEW DATA SOURCE NAME
            newDataSourceName = "Data Source";
            return newDataSourceName;
        } else {
            // Stays 0 when the whole name consists of digits.
            int endCount = 0;
            char ch;
            // Walks backwards over trailing digits; endCount ends one past the last non-digit. For
            // "Data Source12", the last non-digit 'e' is at index 10, so endCount is 11, the
            // prefix is "Data Source" and the suffix is "12".
            for (int i = dataSourceName.length() - 1; i >= 0; i--) {
                ch = dataSourceName.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    continue;
                }
                endCount = i + 1;
                break;
            }
            String prefix = dataSourceName.substring(0, endCount);
            String sufix = dataSourceName.substring(endCount,
                    dataSourceName.length());
            // No trailing digits, so "Report" becomes "Report1".
            if (sufix == null || sufix.length() <= 0) {
                newDataSourceName = prefix + "1";
                return newDataSourceName;
            } else {
                // The numeric suffix is parsed, so leading zeros are dropped: "DS007" becomes
                // "DS8". A digit run beyond int range makes parseInt throw NumberFormatException.
                // A name made only of digits, such as "42", has an empty prefix and becomes "43".
                int result = Integer.parseInt(sufix);
                result = result + 1;
                newDataSourceName = prefix + new Integer(result).toString();
                return newDataSourceName;
            }
        }
    }

    /**
     * Gets the list of DataSourceHandler.
     * 
     * @return
     */
    public static List getDataSourceHandlerList() {
        // Elements of this list are not assumed to be DataSourceHandler; getDataSourceHandler
        // checks each one with instanceof.
        return UNOUtil.getDataSourceHandlerList();
    }

    /**
     * Gets the corresponding DataSourceHandler of the input URL.
     * First check handler whether the URLPrefix is Matched.
     * If not matched, find whether the DataFileType is supported by the handler.
     * @param url
     * @return
     */
    public static DataSourceHandler getDataSourceHandler(String url) {
        DataSourceHandler handler = null;
        List dataSourceHandlerList = getDataSourceHandlerList();
        // A null URL, or a null or empty handler list, falls straight through to return null.
        if (url != null && dataSourceHandlerList != null
                && dataSourceHandlerList.size() > 0) {
            // Get the extension of the url for next step check file extension.
            String extension = null;
            if (url.lastIndexOf(".") >= 0) {
                int index = url.lastIndexOf(".");
                extension = url.substring(index + 1, url.length());
            }
            int count = dataSourceHandlerList.size();
            Object allHandlers = null;
            List dataFileTypeList = null;
            Object dataFileTypeObj = null;
            DataFileType dataFileType = null;
            String urlPrefix = null;
            // Handlers are tried in list order. For each one, the URL prefix is tested before its
            // file types, so the first handler matching either way wins, even if a later handler
            // has a matching prefix.
            for (int i = 0; i < count; i++) {
                allHandlers = dataSourceHandlerList.get(i);
                if (allHandlers instanceof DataSourceHandler) {
                    handler = (DataSourceHandler) allHandlers;
                    urlPrefix = handler.getUrlPrefix();
                    // The prefix test is case-sensitive, unlike the extension test in isSupport,
                    // which ignores case.
                    if (urlPrefix != null && url.startsWith(urlPrefix)) {
                        return handler;
                    }
                    // Check DataFileType
                    dataFileTypeList = handler.getDataFileTypeList();
                    if (dataFileTypeList != null) {
                        int dataFileTypeCount = dataFileTypeList.size();
                        for (int j = 0; j < dataFileTypeCount; j++) {
                            dataFileTypeObj = dataFileTypeList.get(j);
                            if (dataFileTypeObj instanceof DataFileType) {
                                dataFileType = (DataFileType) dataFileTypeObj;
                                if (dataFileType.isSupport(extension)) {
                                    return handler;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when no handler matched by prefix or extension, or when the inputs were empty.
        return null;
    }

    /**
     * Returns whether there is a datasource which name equal to dataSourceName,
     * if have one return true otherwise return false.
     * 
     * @param dataSourceName
     * @return
     */
    public static boolean isDataSourceExist(String dataSourceName) {
        boolean flag = false;
        // The registry table is keyed by data source name, so this is an exact, case-sensitive
        // name lookup.
        Hashtable hashtable = UNOUtil.getRegisteredDataSource();
        if (hashtable != null && dataSourceName != null) {
            flag = hashtable.containsKey(dataSourceName);
        }
        return flag;
    }

    /**
     * Returns XDataSource which name equal to dataSourceName
     * 
     * @param dataSourceName
     * @return If found, return XDataSource object, otherwise return null.
     */
    public static XDataSource getDataSourceByName(String dataSourceName) {
        XDataSource curDataSource = null;
        Hashtable hashtable = UNOUtil.getRegisteredDataSource();
        if (hashtable != null && dataSourceName != null) {
            // queryInterface yields null when the registered object does not support XDataSource,
            // so a registered name can still return null.
            Object curObject = hashtable.get(dataSourceName);
            if (curObject != null) {
                curDataSource = UnoRuntime.queryInterface(
                        XDataSource.class, curObject);
            }
        }
        return curDataSource;
    }

    /**
     * Returns XDataSource which URL equal to the dbURL input parameter.
     * 
     * @param dbURL
     * @return If found, return XDataSource object, otherwise return null.
     */
    public static XDataSource getDataSourceByURL(String dbURL) {
        XDataSource curDataSource = null;
        try {
            // The whole scan is inside a catch of Throwable; any failure while reading properties
            // is logged as a warning and leaves the result null.
            Hashtable hashtable = UNOUtil.getRegisteredDataSource();
            if (hashtable != null && dbURL != null) {
                Set keySet = hashtable.keySet();
                Iterator iterator = keySet.iterator();
                Object key = null;
                Object value = null;
                String url = null;
                while (iterator.hasNext()) {
                    url = null;
                    key = iterator.next();
                    // Hashtable iteration order is unspecified, so if two registrations share a
                    // URL, which one is returned is not fixed.
                    value = hashtable.get(key);
                    if (value != null) {
                        XPropertySet props = UnoRuntime
                                .queryInterface(XPropertySet.class, value);
                        if (props != null) {
                            if (props.getPropertyValue("URL") instanceof String) {
                                url = (String) props.getPropertyValue("URL");
                            }
                            // Exact, case-sensitive comparison. Entries whose "URL" is not a
                            // String leave url null, which never equals the non-null dbURL.
                            if (dbURL.equals(url)) {
                                curDataSource = UnoRuntime
                                        .queryInterface(XDataSource.class,
                                                value);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            logger.log(Level.WARNING, t.getMessage());
        }
        return curDataSource;
    }

    /**
     * Gets the url of by the data source name.
     * 
     * @param dataSourceName
     * @return
     * @throws com.sun.star.uno.Exception 
     */
    public static String getDataSourceURL(String dataSourceName) throws com.sun.star.uno.Exception {
        String url = null;
        XDataSource curSource = getDataSourceByName(dataSourceName);
        if (curSource != null) {
            XPropertySet props = UnoRuntime.queryInterface(
                    XPropertySet.class, curSource);
            // The property is read twice: once to check its type and once to get the value.
            if (props != null && props.getPropertyValue("URL") instanceof String) {
                url = (String) props.getPropertyValue("URL");
            }
        }
        return url;
    }

    /**
     * Creates a unregistered datasource by the input url.
     * 
     * @param url
     * @param infoPropertyValues
     * @return the created XDataSource object
     * @throws com.sun.star.uno.Exception
     */
    public static XDataSource createDataSource(String url,
            PropertyValue[] infoPropertyValues) throws com.sun.star.uno.Exception {
        // Creates the database context
        XSingleServiceFactory factory = UnoRuntime.queryInterface(
                XSingleServiceFactory.class, UNOUtil.getDatabaseContext());
        // The new data source comes from the database context factory but is neither registered
        // under a name nor stored in a document. It exists only as the returned object.
        XDataSource dataSource = UnoRuntime.queryInterface(XDataSource.class,
                factory.createInstance());
        XPropertySet props = UnoRuntime.queryInterface(XPropertySet.class,
                dataSource);
        props.setPropertyValue("URL", url);
        // An empty or null Info array leaves the data source's default Info untouched.
        if (infoPropertyValues != null && infoPropertyValues.length > 0) {
            props.setPropertyValue("Info", infoPropertyValues);
        }
        return dataSource;
    }

    /**
     * Registers the datasource for the given url
     * The function is running in serialized mode to avoid multi-thread problem.
     * @param url
     * @param infoPropertyValues
     * @return If the URL already have related datasource name, return the
     *         datasource name, otherwise return the new name.
     * @throws com.sun.star.uno.Exception
     */
    public synchronized static String registerDataSource(String url,
            PropertyValue[] infoPropertyValues) throws com.sun.star.uno.Exception {
        // Find the same URL in datasources as below
        boolean isDataSourceURLExist = false;
        // First phase: search the registry for an entry whose URL equals url, so the same URL
        // keeps one name.
        Hashtable hashtable = UNOUtil.getRegisteredDataSource();
        String dataSourceName = null;
        XDataSource curDataSource = null;
        if (hashtable != null) {
            Set keySet = hashtable.keySet();
            Iterator iterator = keySet.iterator();
            Object key = null;
            Object value = null;
            String curKey = null;
            String curUrl = null;
            while (iterator.hasNext()) {
                curKey = null;
                curUrl = null;
                key = iterator.next();
                value = null;
                // Keys that are not Strings are skipped, because the returned name must be a
                // String.
                if (key instanceof String) {
                    curKey = (String) key;
                    value = hashtable.get(curKey);
                    if (value != null) {
                        XPropertySet props = UnoRuntime
                                .queryInterface(XPropertySet.class, value);
                        if (props != null) {
                            if (props.getPropertyValue("URL") instanceof String) {
                                curUrl = (String) props.getPropertyValue("URL");
                            }
                            // The first matching URL ends the scan; its key becomes the name to
                            // return.
                            if (curUrl != null && curUrl.equals(url)) {
                                dataSourceName = curKey;
                                isDataSourceURLExist = true;
                                curDataSource = UnoRuntime
                                        .queryInterface(XDataSource.class,
                                                value);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Creates the database context
        XSingleServiceFactory factory = UnoRuntime.queryInterface(
                XSingleServiceFactory.class, UNOUtil.getDatabaseContext());
        // The naming service is the same database context object, queried for XNamingService.
        XNamingService naming = UnoRuntime.queryInterface(
                XNamingService.class, factory);
        // Takes the new-registration path when no URL matched. It is also taken when a match was
        // found but its object does not support XDataSource; that match's name then seeds the name
        // search.
        if (!isDataSourceURLExist || curDataSource == null) {
            // Find a datasource name which is neither registered nor used
            // by an existing database document
            String location = getDatabaseDocumentLocation();
            // Starting from null, the names tried are "Data Source", "Data Source1", "Data
            // Source2"… until one is neither registered nor present as an .odb file. For example,
            // if "Data Source" is registered and "Data Source1.odb" exists, the result is "Data
            // Source2".
            while (dataSourceName == null || isDataSourceExist(dataSourceName)
                    || isDatabaseDocumentExist(location, dataSourceName)) {
                dataSourceName = getNewDataSourceName(dataSourceName);
            }

            // Create database document
            Object objOfficeDoc = UNOUtil.getMultiServiceFactory()
                    .createInstance("com.sun.star.sdb.OfficeDatabaseDocument");
            XOfficeDatabaseDocument officeDocument = UnoRuntime
                    .queryInterface(XOfficeDatabaseDocument.class, objOfficeDoc);
            XStorable docStorable = UnoRuntime.queryInterface(XStorable.class,
                    objOfficeDoc);
            String aFile = location + File.separator + dataSourceName + ".odb";
            docStorable.storeAsURL(
                    "file:///" + aFile.replaceAll("\\\\", "/"),
                    new PropertyValue[0]);
            // The document is saved once before its data source is configured; the later store()
            // then writes the URL and Info into the same file.
            XDataSource dataSource = officeDocument.getDataSource();
            try {
                XPropertySet props = UnoRuntime.queryInterface(
                        XPropertySet.class, dataSource);
                props.setPropertyValue("URL", url);
                if (infoPropertyValues != null && infoPropertyValues.length > 0) {
                    props.setPropertyValue("Info", infoPropertyValues);
                }
                // The document is stored before registration, so the registered name refers to a
                // file that already holds the URL and Info.
                docStorable.store();
                naming.registerObject(dataSourceName, dataSource);
            } catch (ElementExistException ex) {
                naming.revokeObject(dataSourceName);
                naming.registerObject(dataSourceName, dataSource);
            } catch (com.sun.star.uno.Exception ex) {
                throw ex;
            }
        } else {
            // An existing registration keeps its URL and name; only its Info is replaced, and only
            // when the given array is non-empty.
            XPropertySet props = UnoRuntime.queryInterface(
                    XPropertySet.class, curDataSource);
            if (props != null && infoPropertyValues != null
                    && infoPropertyValues.length > 0) {
                props.setPropertyValue("Info", infoPropertyValues);
            }
        }
        // Either the reused name for a matching URL or the newly chosen free name.
        return dataSourceName;
    }

    /**
     * Removes the relationship of datasource with dataSourceName.
     * 
     * @param dataSourceName
     * @throws com.sun.star.uno.Exception
     */
    public synchronized static void removeDataSource(String dataSourceName) throws com.sun.star.uno.Exception {
        // Only the name registration is revoked; the .odb file created by registerDataSource is
        // not touched.
        XSingleServiceFactory xSFactory = UnoRuntime.queryInterface(
                XSingleServiceFactory.class, UNOUtil.getDatabaseContext());
        XNamingService naming = null;
        if (xSFactory != null) {
            naming = UnoRuntime.queryInterface(XNamingService.class, xSFactory);
        }
        if (naming != null) {
            naming.revokeObject(dataSourceName);
        }
    }

    /**
     * Creates a connection to a data source with with the specified name.
     * 
     * @param dataSourceName
     * @return
     * @throws com.sun.star.uno.Exception 
     */
    public static XConnection createConnection(String dataSourceName) throws com.sun.star.uno.Exception {
        XConnection connection = null;
        DatabaseConnectionProxy connectionProxy = null;
        // Connects through the driver that the driver manager picks for the data source's URL,
        // passing the data source's Info as connection properties, rather than through the data
        // source itself.
        XDataSource curDataSource = getDataSourceByName(dataSourceName);
        XDriverAccess driverManager = UnoRuntime.queryInterface(
                XDriverAccess.class, UNOUtil.getDriverManager());
        if (curDataSource != null && driverManager != null) {
            XPropertySet props = UnoRuntime.queryInterface(
                    XPropertySet.class, curDataSource);
            String url = null;
            if (props.getPropertyValue("URL") instanceof String) {
                url = (String) props.getPropertyValue("URL");
            }
            if (url != null) {
                XDriver driver = driverManager.getDriverByURL(url);
                if (driver != null) {
                    PropertyValue[] infoPropertyValues = null;
                    if (props.getPropertyValue("Info") instanceof PropertyValue[]) {
                        infoPropertyValues = (PropertyValue[]) props
                                .getPropertyValue("Info");
                    }
                    connection = driver.connect(url, infoPropertyValues);
                    connectionProxy = new DatabaseConnectionProxy(connection);
                    // The proxy records the data source as its parent.
                    connectionProxy.setParent(curDataSource);
                }
            }
        }
        // Returns null when the data source, driver manager, URL or driver is missing; a proxy is
        // created only after driver.connect returns.
        return connectionProxy;
    }

    /**
     * Creates a connection to the specified url.
     * 
     * @param url
     * @return
     * @throws com.sun.star.uno.Exception 
     */
    public static XConnection createConnection(String url,
            PropertyValue[] propertyValues) throws com.sun.star.uno.Exception {
        // Unlike the name-based overload, this one returns a proxy every time. It wraps a null
        // connection when there is no driver manager, no URL or no driver for the URL.
        XConnection connection = null;
        XDriverAccess driverManager = UnoRuntime
                .queryInterface(XDriverAccess.class, UNOUtil.getDriverManager());
        if (driverManager != null && url != null) {
            XDriver driver = driverManager.getDriverByURL(url);
            if (driver != null) {
                connection = driver.connect(url, propertyValues);
            }
        }
        DatabaseConnectionProxy connectionProxy = new DatabaseConnectionProxy(
                connection);
        return connectionProxy;
    }

    /**
     * Gets the table names of the specified connection.
     * 
     * @param connection
     * @return
     * @throws com.sun.star.uno.Exception 
     */
    public static String[] getTables(XConnection connection) throws com.sun.star.uno.Exception {
        // Metadata query with catalog "", schema pattern "%", table pattern "%" and null types
        // (all table types). Column 3 of the SDBC metadata result is the table name.
        List tablenames = new ArrayList();
        if (connection != null) {
            // Gets metadata from database.
            XDatabaseMetaData dbMetaData = connection.getMetaData();
            XResultSet tablesRS = null;
            if (dbMetaData != null) {
                tablesRS = dbMetaData.getTables("", "%", "%", null);
            }
            if (tablesRS != null) {
                try {
                    String tablename = null;
                    XRow xRow = UnoRuntime.queryInterface(XRow.class, tablesRS);
                    if (xRow != null) {
                        while (tablesRS.next()) {
                            // The third column in tablesRS is tablename.
                            tablename = xRow.getString(3);
                            if (tablename != null) {
                                tablenames.add(tablename);
                            }
                        }
                    }
                } finally {
                    // Closed in finally so the result set is released even when reading a row
                    // throws.
                    close(tablesRS);
                }
            }
        }
        // Gives an empty array, not null, when the connection is null or has no tables.
        return (String[]) tablenames.toArray(new String[0]);
    }

    /**
     * Gets the table names of selected url.
     * 
     * @param url
     * @throws com.sun.star.uno.Exception 
     */
    public static String[] getTables(String url,
            PropertyValue[] propertyValues) throws com.sun.star.uno.Exception {
        // Opens its own connection and reads table names through the driver's data-definition
        // (sdbcx) support rather than metadata. It returns null, not an empty array, when no
        // driver or data-definition supplier is available.
        Object driverManagerService = UNOUtil.getDriverManager();
        String[] tablenames = null;
        XDriverAccess driverManager = UnoRuntime
                .queryInterface(XDriverAccess.class, driverManagerService);
        if (url != null && driverManager != null) {
            XDriver driver = driverManager.getDriverByURL(url);
            if (driver != null) {
                XConnection activeConnection = null;
                activeConnection = driver.connect(url, propertyValues);
                try {
                    XDataDefinitionSupplier xDDSup = UnoRuntime
                            .queryInterface(XDataDefinitionSupplier.class, driver);
                    if (xDDSup != null) {
                        XTablesSupplier xTabSup = xDDSup
                                .getDataDefinitionByConnection(activeConnection);
                        if (xTabSup != null) {
                            XNameAccess xTables = xTabSup.getTables();
                            if (xTables != null) {
                                tablenames = xTables.getElementNames();
                            }
                        }
                    }
                } finally {
                    // The connection opened here is closed in finally whether or not the table
                    // lookup succeeds.
                    activeConnection.close();
                }
            }
        }
        return tablenames;
    }

    /**
     * Gets column names of specified table in selected connection.
     * 
     * @param connection
     * @param tableName
     * @throws com.sun.star.uno.Exception 
     */
    public static String[] getColumns(XConnection connection, String tableName) throws com.sun.star.uno.Exception {
        // tableName is passed as the table name pattern of getColumns, with catalog "", schema ""
        // and column pattern "%". Column 4 of the SDBC column metadata is the column name.
        List columnnames = new ArrayList();
        if (connection != null) {
            // Gets metadata from database.
            XDatabaseMetaData dbMetaData = connection.getMetaData();
            XResultSet columnRS = null;
            if (dbMetaData != null) {
                columnRS = dbMetaData.getColumns("", "", tableName, "%");
            }
            if (columnRS != null) {
                try {
                    String columnName = null;
                    XRow xRow = UnoRuntime.queryInterface(XRow.class, columnRS);
                    if (xRow != null) {
                        while (columnRS.next()) {
                            // The fourth column in columnRS is column name.
                            columnName = xRow.getString(4);
                            if (columnName != null) {
                                columnnames.add(columnName);
                            }
                        }
                    }
                } finally {
                    close(columnRS);
                }
            }
        }
        // Empty array when the connection is null or the table has no columns.
        return (String[]) columnnames.toArray(new String[0]);
    }

    /**
     * Closes a metadata result set, if it can be closed.
     */
    private static void close(XResultSet resultSet) throws com.sun.star.sdbc.SQLException {
        // queryInterface returns null when the result set does not support XCloseable, and then
        // nothing is closed.
        XCloseable rsCloseable = UnoRuntime.queryInterface(XCloseable.class, resultSet);
        if (rsCloseable != null) {
            rsCloseable.close();
        }
    }

    /**
     * Queries datasource and returns the result set.
     * 
     * @param dataSourceName
     * @param command
     * @param commandType
     * @return
     * @throws com.sun.star.uno.Exception
     */
    public static XRowSet queryRowSet(String dataSourceName, String command,
            Integer commandType) throws com.sun.star.uno.Exception {
        // Passing a null connection makes the row set connect by itself through DataSourceName.
        return queryRowSet(dataSourceName, command, commandType, null);
    }

    /**
     * Queries datasource and returns the result set.
     * 
     * @param dataSourceName
     * @param command
     * @param commandType
     * @return
     * @throws com.sun.star.uno.Exception 
     */
    public static XRowSet queryRowSet(String dataSourceName, String command,
            Integer commandType, XConnection connection) throws com.sun.star.uno.Exception {
        XRowSet xRowSet = null;
        // Any null argument returns null without creating a row set.
        if (dataSourceName == null || command == null || commandType == null) {
            return xRowSet;
        }
        xRowSet = UnoRuntime.queryInterface(XRowSet.class, UNOUtil
                .getMultiServiceFactory().createInstance(
                        "com.sun.star.sdb.RowSet"));
        if (xRowSet != null) {
            XPropertySet xProp = UnoRuntime.queryInterface(
                    XPropertySet.class, xRowSet);
            // These three properties must be set before execute(). CommandType is an sdb
            // CommandType constant that decides whether Command is read as a table name, a query
            // name or an SQL statement.
            xProp.setPropertyValue("DataSourceName", dataSourceName);
            xProp.setPropertyValue("Command", command);
            xProp.setPropertyValue("CommandType", commandType);
            // A supplied connection is reused through ActiveConnection; otherwise the row set
            // opens one from the named data source.
            if (connection != null) {
                xProp.setPropertyValue("ActiveConnection", connection);
            }
            // The row set is executed here and returned to the caller, which reads and positions
            // it.
            xRowSet.execute();
        }
        return xRowSet;
    }
}
