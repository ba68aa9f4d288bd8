package com.ibm.rmi.corba;

import com.ibm.CORBA.iiop.CDRInputStream;
import com.ibm.CORBA.iiop.CodeSetComponentInfo;
import com.ibm.CORBA.iiop.IOR;
import com.ibm.CORBA.iiop.LSDPlugin;
import com.ibm.CORBA.iiop.ORBRasManager;
import com.ibm.CORBA.iiop.ObjectKey;
import com.ibm.CORBA.iiop.ObjectResolver;
import com.ibm.CORBA.iiop.ObjectURL;
import com.ibm.CORBA.iiop.PMIPlugin;
import com.ibm.CORBA.iiop.Plugin;
import com.ibm.CORBA.iiop.Profile;
import com.ibm.CORBA.iiop.PropertyManager;
import com.ibm.CORBA.iiop.ServantObject;
import com.ibm.CORBA.iiop.ServerSubcontract;
import com.ibm.CORBA.iiop.ServiceContext;
import com.ibm.CORBA.iiop.SubcontractRegistry;
import com.ibm.CORBA.iiop.ThreadPool;
import com.ibm.CORBA.iiop.UserKey;
import com.ibm.CORBA.iiop.WLMPlugin;
import com.ibm.CORBA.ras.ORBRas;
import com.ibm.CORBA.transport.ReaderPool;
import com.ibm.CORBA.transport.Transport;
import com.ibm.jvm.Constants;
import com.ibm.org.omg.SendingContext.CodeBaseOperations;
import com.ibm.org.omg.SendingContext.CodeBase_Tie;
import com.ibm.rmi.ClientGIOP;
import com.ibm.rmi.corba.DynamicAny.DynAnyFactoryImpl;
import com.ibm.rmi.iiop.BufferPool;
import com.ibm.rmi.iiop.CDROutputStream;
import com.ibm.rmi.iiop.CodeSetMapping;
import com.ibm.rmi.pi.CodecFactoryImpl;
import com.ibm.rmi.pi.CurrentImpl;
import com.ibm.rmi.pi.InterceptorManager;
import com.ibm.rmi.poa.POACurrent;
import com.ibm.rmi.poa.POAImpl;
import com.ibm.rmi.ras.DefaultORBRasManager;
import com.ibm.rmi.util.PartnerVersion;
import com.ibm.rmi.util.Utility;
import com.ibm.rmi.util.Version;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Current;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.Request;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.ValueMember;
import org.omg.CORBA.WrongTransaction;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ValueFactory;
import org.omg.PortableInterceptor.PolicyFactory;
import org.omg.SendingContext.RunTime;

/**
 * The runtime implementation of the ORB class via the RMI/CORBA mapping.
 */
abstract public class ORB extends com.ibm.rmi.ORB implements TypeCodeFactory
{
    // Collection to hold dynamic invocation requests
    private Vector _dynamicRequests = new Vector();

    SynchVariable _svResponseReceived = new SynchVariable();

    /**
     * Context fields set from properties.
     */
    protected String ORBInitialHost = "";
    protected int ORBInitialPort;
    protected String ORBServerHost = "";
    protected int ORBServerPort = 0;
    protected String appletHost = "";
    protected URL appletCodeBase = null;
    protected int charEncoding = 65537;
    protected int wcharEncoding = 65792;
    protected int wcharDefault = 0;
    // serverId is necessary to identify server to another server in an activated
    // load balanced environment.
    protected int serverId = -1;
    protected boolean debug = false;
    protected boolean isRunningInApplet = false;

    protected String[] arguments = null;
    protected Properties initProps = null;
    protected Applet initApplet = null;

    protected int bufferSize = 2048; // bytes
    protected int fragmentSize = 1024; // bytes
    protected int outputBufferListSize = 100; // list size

    protected boolean useLocateRequest = false;
    protected int queueDepth = 0;

    protected PluginRegistry pluginRegistry;
    protected SubcontractRegistry subcontractRegistry;
    protected InterceptorManager interceptorManager;
    protected ObjectResolver objectResolver = null;

    /**
     * Used as the bootstrap port when the property is missing or malformed.
     */
    static final int defaultInitialServicesPort = 2809;

    /**
     * The synchronized primitives. Called shutdownObj
     * because it is notified when an ORB shutdown occurs.
     */
    protected Object shutdownObj = new Object();

    protected InitialReferenceClient initialReferenceClient;

    protected ORB() {
        // The registry cast requires every concrete subclass to also be a com.ibm.CORBA.iiop.ORB.
        initialReferenceClient = new InitialReferenceClient(this);
        subcontractRegistry = new com.ibm.rmi.SubcontractRegistry((com.ibm.CORBA.iiop.ORB) this);
    }

    //************************** TypeCodeFactory ****************************
    private static Hashtable typeCodeMap = null;
    /**
     * Holds the single TypeCode registered before typeCodeMap is created; see setTypeCode.
     */
    private String savedId = null;
    private TypeCodeImpl savedCode = null;
    protected Hashtable valueFactoryCache = new Hashtable();

    // time out and retry values control for client
    private int requestRetriesCount = 1;
    /**
     * The delay and both timeouts are in milliseconds and stay 0 until set from properties.
     */
    private int requestRetriesDelay = 0;
    private int requestTimeout = 0;
    private int locateRequestTimeout = 0;

    /**
     * Timeout for writing message fragments, in milliseconds;
     * defaults to 5 minutes.
     */
    protected int fragmentTimeout = 300000;

    private boolean clientCallback = false;
    private boolean noLocalInterceptors = false;
    private boolean cbSupported = true;
    /**
     * Both marks are overwritten by parseProperties on every call.
     */
    private int highWaterMark = 240;
    private int lowWaterMark = 100;
    private PMIPlugin pmiServer;
    private LSDPlugin lsdPlugin;
    private WLMPlugin fWLMPlugin;

    private com.ibm.rmi.iiop.BufferPool bufferPool;
    private short addressingDisposition = 0;

    private static final String thisClassName =
            "com.ibm.rmi.corba.ORB";

    // Encapsulate initialization in a static to ensure that it occurs once per
    // classloader.
    private static Boolean ORBRasInitialized = new Boolean(false);

    private static boolean ibmJVMTidyUp()
    {
        try
        {
            if (null != typeCodeMap)
            {
                // Always returns true. The static map is cleared and dropped, and any exception is
                // swallowed.
                typeCodeMap.clear();
                typeCodeMap = null;
            }
            return true;
        } catch (Exception e)
        {
            //ignore
            return true;
        }
    }

    /**
     * Returns a reference to the plugin registry.
     */

    public PluginRegistry pluginRegistry()
    {
        return pluginRegistry;
    }

    /**
     * Returns a reference to the interceptor manager.
     */
    public InterceptorManager getInterceptorManager()
    {
        checkState();
        return interceptorManager;
    }

    /**
     * Order matters here: plugin groups one and two, then the default subcontracts, then the
     * thread and reader pools, then group three, then the transport.
     */
    protected void initializePrereqPlugins(List pluginList)
    {
        //
        // First filter through plugins we know to be
        // pre-requisite for other plugins and subcontracts.
        //
        pluginRegistry.loadPrereqPluginsGroupOne(pluginList);

        //
        // Then plugins and subcontracts.
        //
        pluginRegistry.loadPrereqPluginsGroupTwo(pluginList);

        //
        // Register subcontracts - this is a necessary prereq for
        // listener based plugins coming up for requests.
        getSubcontractRegistry().registerDefaultSubcontracts();

        // Compares the exact class, so a subclass of ServerDelegate registered as subcontract 0
        // does not get a bootstrap server here.
        if (getSubcontractRegistry().getServerSubcontract(0).getClass() == com.ibm.CORBA.iiop.ServerDelegate.class)
        {
            ((com.ibm.CORBA.iiop.ORB) this).createBootstrapServer(null);
        }

        //
        // Ensure all prerequisite plugins have been loaded.
        //
        setThreadPool((ThreadPool) pluginRegistry.getElement("com.ibm.CORBA.iiop.ThreadPool"));

        // The thread pool and reader pool must come from the first two plugin groups.
        // setThreadPool and setReaderPool throw NullPointerException if the registry has none.
        setReaderPool((ReaderPool) pluginRegistry.getElement("com.ibm.CORBA.transport.ReaderPool"));

        // Then we load the last group of pre-requisite plugins.
        pluginRegistry.loadPrereqPluginsGroupThree(pluginList);

        // The transport is read only after group three, so it may come from that last group. A
        // missing transport throws NullPointerException in setTransport.
        setTransport((Transport) pluginRegistry.getElement("com.ibm.CORBA.transport.Transport"));

    }

    protected void initializePlugins(List pluginList)
    {
        //
        // Now load any plugins that are not pre-requisites.
        //
        pluginRegistry.loadPlugins(pluginList);
    }

    protected void initializeInterceptors(List interceptorList)
    {
        if (ORBRas.isTrcLogging)
        {
            ORBRas.orbTrcLogger.entry(4100L, this, "initializeInterceptors:387" );
        }

        // Create and register CodecFactory
        CodecFactoryImpl codec = new CodecFactoryImpl(this);

        // install PI-current object
        CurrentImpl current = new CurrentImpl(this);
        try
        {
            // CodecFactory and PICurrent are registered before the initializers run, so they
            // already exist during pre- and post-init. An InvalidName here becomes INTERNAL.
            register_initial_reference("CodecFactory", codec);
            register_initial_reference("PICurrent", current);
        } catch (InvalidName e)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "initializeInterceptors:399", e );
            throw new INTERNAL("initializeInterceptors:" + e.getMessage(), 1229125016,
                                                                           CompletionStatus.COMPLETED_NO);
        }

        //
        // Run interceptor initialization.
        //
        InterceptorManager im = getInterceptorManager();
        // The result of pre-init is passed to post-init, and initComplete receives the same
        // PICurrent registered above.
        im.runPostInit(im.runPreInit(interceptorList));
        im.initComplete(current);

        if (ORBRas.isTrcLogging)
        {
            ORBRas.orbTrcLogger.exit(4100L, this, "initializeInterceptors:419" );
        }
    }

    protected void initializeDynAnyFactory()
    {
        if (ORBRas.isTrcLogging)
        {
            ORBRas.orbTrcLogger.entry(4100L, this, "initializeDynAnyFactory:430" );
        }
        try
        {
            // Any failure while registering the factory becomes INTERNAL with COMPLETED_NO.
            register_initial_reference("DynAnyFactory", new DynAnyFactoryImpl(this));
        } catch (Exception e)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "initializeDynAnyFactory:439", e );
            throw new INTERNAL("initializeDynAnyFactory:" + e.getMessage(), 1229125016,
                                                                                           CompletionStatus.COMPLETED_NO);
        }

        if (ORBRas.isTrcLogging)
        {
            ORBRas.orbTrcLogger.exit(4100L, this, "initializeDynAnyFactory:448" );
        }
    }

    protected void initializePOA()
    {
        if (ORBRas.isTrcLogging)
        {
            ORBRas.orbTrcLogger.entry(4100L, this, "initializePOA:458" );
        }
        try
        {
            // POACurrent is registered before the root POA is created. Any failure becomes
            // INTERNAL.
            register_initial_reference("POACurrent", new POACurrent());
            register_initial_reference("RootPOA", POAImpl.createRootPOA((com.ibm.rmi.iiop.ORB) this));
        } catch (Exception e)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "initializePOA:469", e );
            throw new INTERNAL("initializePOA:" + e.getMessage(), 1229125016,
                                                                                CompletionStatus.COMPLETED_NO);
        }
        if (ORBRas.isTrcLogging)
        {
            ORBRas.orbTrcLogger.exit(4100L, this, "initializePOA:478" );
        }
    }

    private static void initializeORBRas(String rasManagerClassName, boolean isRunningInApplet)
    {
        // Runs at most once per loaded class; later calls with a different manager name are
        // ignored.
        synchronized (ORBRasInitialized)
        {
            if (ORBRasInitialized.booleanValue() == true)
                return;

            boolean useDefaultRasManager = true;

            // A null or empty class name selects DefaultORBRasManager. A class that cannot be
            // loaded or instantiated is reported on System.err, and the default is used instead.
            if (rasManagerClassName != null)
            {
                if (!rasManagerClassName.equals(""))
                    useDefaultRasManager = false;
            }

            ORBRasManager rasManager = null;

            if (!useDefaultRasManager)
            {
                try
                {
                    Class rasClazz = (Class) Util.loadClass(rasManagerClassName, null, null);
                    rasManager = (ORBRasManager) rasClazz.newInstance();
                } catch (Exception e)
                {
                    useDefaultRasManager = true;
                    System.err.println("Could not start RAS Manager " + rasManagerClassName );
                    e.printStackTrace();
                }
            }

            if (useDefaultRasManager)
                rasManager = new DefaultORBRasManager();

            // Both loggers must exist before any trace call in this class; parseProperties calls
            // this before any other step that logs.
            ORBRas.orbMsgLogger = rasManager.createOrbMsgLogger("IBM", "JDK", "ORB", "ORBRas");
            ORBRas.orbTrcLogger = rasManager.createOrbTrcLogger("IBM", "JDK", "ORB", "ORBRas");
            ORBRas.isRunningInApplet = isRunningInApplet;
            ORBRasInitialized = Boolean.TRUE;
        }
    }

    /**
     * Check whether the debug property was set to true.
     */
    private void setDebug(boolean flag)
    {
        debug = flag;
        setDebug(propList.getProperty("com.ibm.CORBA.Debug"), flag);
    }

    private void setDebug(String debugStr, boolean flag)
    {
        // "trace" turns on only the trace logger and "message" only the message logger. null or
        // any other value sets both.
        if (debugStr == null)
        {
            ORBRas.orbTrcLogger.setLogging(flag);
            ORBRas.orbMsgLogger.setLogging(flag);
        }
        else if (debugStr.equals("trace"))
            ORBRas.orbTrcLogger.setLogging(flag);
        else if (debugStr.equals("message"))
            ORBRas.orbMsgLogger.setLogging(flag);
        else
        {
            ORBRas.orbTrcLogger.setLogging(flag);
            ORBRas.orbMsgLogger.setLogging(flag);
        }
    }

    private void setDebugFile()
    {
        // The output target goes to the same loggers that setDebug selects for the same
        // com.ibm.CORBA.Debug value.
        String debugOutputStr = propList.getProperty("com.ibm.CORBA.Debug.Output");
        String debugStr = propList.getProperty("com.ibm.CORBA.Debug");
        if (debugStr == null)
        {
            ORBRas.orbTrcLogger.setLoggingOutput(debugOutputStr);
            ORBRas.orbMsgLogger.setLoggingOutput(debugOutputStr);
        }
        else if (debugStr.equals("trace"))
            ORBRas.orbTrcLogger.setLoggingOutput(debugOutputStr);
        else if (debugStr.equals("message"))
            ORBRas.orbMsgLogger.setLoggingOutput(debugOutputStr);
        else
        {
            ORBRas.orbTrcLogger.setLoggingOutput(debugOutputStr);
            ORBRas.orbMsgLogger.setLoggingOutput(debugOutputStr);
        }
    }

    private void dprint(String msg)
    {
        Utility.dprint(this, msg);
    }

    // get serverId property.
    protected int getServerId()
    {
        return serverId;

    }

    protected String getProperty(String key)
    {
        if (null != key)
        {
            // Only keys registered through readProperties are known; other keys return null here
            // and false from setProperty.
            if (propManagers.containsKey(key))
            {
                return ((PropertyManager) propManagers.get(key)).getProperty(key);
            }
        }
        return null;
    }

    public boolean setProperty(String key, String value)
    {
        if (null != key)
        {
            if (propManagers.containsKey(key))
            {
                return ((PropertyManager) propManagers.get(key)).setProperty(key, value);
            }
        }
        return false;
    }

    // ----------------------------------------------------------------------
    // Returns the bootstrap host read from the ORB properties.
    // ----------------------------------------------------------------------
    protected String getBootstrapHost()
    {
        return ORBInitialHost;

    }

    // ----------------------------------------------------------------------
    // Returns the local host read from the ORB properties.
    // ----------------------------------------------------------------------
    protected String getLocalHost()
    {
        return ORBServerHost;
    }

    private String getLocalHost2()
    {
        String hostName = null;
        try
        {
            // Returns the textual IP address, not a host name. Any failure becomes INTERNAL.
            hostName = InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e)
        {
            ORBRas.orbTrcLogger.exception(4104L, thisClassName, "getLocalHost2:684", e );
            throw new INTERNAL("getLocalHost2:" + e.getMessage(), 1229124995,
                                                                                CompletionStatus.COMPLETED_NO);
        }
        return hostName;
    }

    protected int getBootstrapPort()
    {
        int port = defaultInitialServicesPort;
        try
        {
            // A missing property also makes parseInt throw NumberFormatException, so absent and
            // malformed values both fall back to the default. The default is then written back
            // into propList.
            port = Integer.parseInt(propList.getProperty("com.ibm.CORBA.BootstrapPort"));
        } catch (NumberFormatException ex)
        {
            if (debug)
            {
                dprint("caught exception while reading bootstrap server port number " + ex);
            }
            port = defaultInitialServicesPort;
            propList.put("com.ibm.CORBA.BootstrapPort", String.valueOf(port));
        }

        return port;
    }

    protected URL getInitialReferencesURL()
    {
        // A malformed URL is traced and yields null, the same as an absent property.
        URL servicesURL = null;
        String servicesURLString = propList.getProperty("com.ibm.CORBA.InitialReferencesURL");
        if (servicesURLString != null)
        {
            try
            {
                servicesURL = new URL(servicesURLString);
            } catch (MalformedURLException ex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "getInitialReferencesURL:730", ex );
            }
        }

        return servicesURL;
    }

    // ----------------------------------------------------------------------
    // Provides the value of the listener port.
    // This method can be called before the properties are parsed, therefore
    // the property is read in here.
    // ----------------------------------------------------------------------
    public synchronized int getListenerPort()
    {
        // Reads propList directly rather than ORBServerPort, so it works before parseProperties.
        // Missing or malformed values give 0.
        int listenerPort = 0;
        String listenerPortStr = propList.getProperty("com.ibm.CORBA.ListenerPort");
        if (listenerPortStr != null)
        {
            try
            {
                listenerPort = Integer.parseInt(listenerPortStr);
            } catch (NumberFormatException ex)
            {
                if (debug)
                {
                    dprint("caught exception while reading listener port number " + ex);
                }
                listenerPort = 0;
            }
        }
        return listenerPort;
    }

    // The thread pool is set from the plugin registry during initialization.
    private ThreadPool fThreadPool = null;
    /**
     * Separate lock objects guard the thread pool, reader pool and transport fields.
     */
    private Boolean fThreadPoolKey = new Boolean(true);

    protected ThreadPool getThreadPool()
    {
        // Throws NullPointerException until initializePrereqPlugins has set a pool.
        if (fThreadPool == null)
        {
            NullPointerException aThrowable = new NullPointerException(com.ibm.rmi.ras.Utility.getMessage("ORB.NullgetThreadPool"));
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(4112L, this, "getThreadPool:779", aThrowable.toString() );
            throw aThrowable;
        }
        synchronized (fThreadPoolKey)
        {
            return fThreadPool;
        }
    }

    protected void setThreadPool(ThreadPool threadpool)
    {
        if (threadpool == null)
        {
            NullPointerException aThrowable = new NullPointerException(com.ibm.rmi.ras.Utility.getMessage("ORB.NullsetThreadPool"));
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(4112L, this, "setThreadPool:802", aThrowable.toString() );
            throw aThrowable;
        }
        synchronized (fThreadPoolKey)
        {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "setThreadPool:809", "Setting ThreadPool plugin={0}", threadpool );
            // The previous pool is cleaned up only when a different instance replaces it; setting
            // the same pool again leaves it alone.
            if ((threadpool != fThreadPool) && (fThreadPool != null))
                fThreadPool.cleanup();
            fThreadPool = threadpool;
        }
    }

    private ReaderPool fReaderPool = null;
    private Boolean fReaderPoolKey = new Boolean(true);

    public ReaderPool getReaderPool()
    {
        // Same contract as getThreadPool: NullPointerException until a reader pool is set.
        if (fReaderPool == null)
        {
            NullPointerException aThrowable = new NullPointerException(com.ibm.rmi.ras.Utility.getMessage("ORB.NullgetReaderPool"));
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(4112L, this, "getReaderPool:844", aThrowable.toString() );
            throw aThrowable;
        }
        synchronized (fReaderPoolKey)
        {
            return fReaderPool;
        }
    }

    protected void setReaderPool(ReaderPool readerpool)
    {
        if (readerpool == null)
        {
            NullPointerException aThrowable = new NullPointerException(com.ibm.rmi.ras.Utility.getMessage("ORB.NullsetReaderPool"));
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(4112L, this, "setReaderPool:866", aThrowable.toString() );
            throw aThrowable;
        }
        synchronized (fReaderPoolKey)
        {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "setReaderPool:873", "Setting ReaderPool plugin={0}", readerpool );
            fReaderPool = readerpool;
        }
    }

    private Boolean fTransportKey = new Boolean(true);

    protected void setTransport(Transport transport)
    {
        if (transport == null)
        {
            NullPointerException aThrowable = new NullPointerException(com.ibm.rmi.ras.Utility.getMessage("ORB.NullsetTransport"));
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(4112L, this, "setTransport:909", aThrowable.toString() );
            throw aThrowable;
        }
        synchronized (fTransportKey)
        {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "setTransport:917", "Setting Transport plugin", transport );
            getTransportManager().setTransport(transport);
        }
    }

    public WLMPlugin getWLMPlugin()
    {
        // A null result is not cached, so the registry is asked again on the next call.
        if (fWLMPlugin == null)
        {
            if (pluginRegistry != null)
            {
                fWLMPlugin = (WLMPlugin) pluginRegistry.getPlugin("com.ibm.CORBA.iiop.WLMPlugin");
            }
        }
        return fWLMPlugin;
    }

    /**
     * Returns the object resolver passed in the initialization properties.
     */
    protected ObjectResolver getObjectResolver()
    {
        return objectResolver;
    }

    public void register(org.omg.CORBA.Object objectImpl, Profile profile)
    {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, this, "register:985", objectImpl.getClass().getName() );

        // Without an ObjectResolver, OBJ_ADAPTER is thrown before any subcontract is touched.
        if (objectResolver == null)
        {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "register:991", com.ibm.rmi.ras.Utility.getMessage("ORB.noObjectResolver") );
            throw new OBJ_ADAPTER("error registering - objectResolver is null", 1229126548,
                                                                                              CompletionStatus.COMPLETED_NO);
        }

        // Do the work of registering the object with a particular server subcontract.
        try
        {
            // register uses server subcontract 1, while connect and internalConnect use
            // subcontract 0. Any failure becomes OBJ_ADAPTER with COMPLETED_NO.
            getSubcontractRegistry().getServerSubcontract(1).createObjref(null, objectImpl, profile);
        } catch (Exception ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "register:1007", ex );
            throw new OBJ_ADAPTER("ORB_CONNECT_ERROR (1): " + ex.getMessage(), 1229126539, CompletionStatus.COMPLETED_NO);
        }
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, this, "register:1017" );
    }

    public void register(org.omg.CORBA.Object objectImpl, byte[] objectId, Profile profile)
    {
        // The raw object id is wrapped in a UserKeyImpl and registered under that key.
        register(objectImpl, new UserKeyImpl(objectId), profile);
    }

    /**
     * Registers the object by creating an objref for the given key.
     */
    public void register(org.omg.CORBA.Object objectImpl, UserKey key, Profile profile)
    {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, this, "register:1046", objectImpl.getClass().getName() );

        if (objectResolver == null)
        {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "register:1052", com.ibm.rmi.ras.Utility.getMessage("ORB.noObjectResolver") );
            throw new OBJ_ADAPTER("error registering - objectResolver is null", 1229126549,
                                                                                              CompletionStatus.COMPLETED_NO);
        }

        // Do the work of registering the object with a particular server subcontract.
        try
        {
            getSubcontractRegistry().getServerSubcontract(1).createObjref(key, objectImpl, profile);
        } catch (Exception ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "register:1069", ex );
            throw new OBJ_ADAPTER("ORB_CONNECT_ERROR (2) - register() " +
                                                  "couldn't get Server Subcontract:" + ex.getMessage(), 1229126540,
                                                                                                         CompletionStatus.COMPLETED_NO);
        }
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, this, "register:1079" );
    }

    public void unregister(org.omg.CORBA.Object obj)
    {
        try
        {
            // Any failure from disconnect, including its own OBJ_ADAPTER, is wrapped again with
            // COMPLETED_MAYBE.
            disconnect(obj);
            return;
        } catch (Exception ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "unregister:1097", ex );
            throw new OBJ_ADAPTER("ORB_CONNECT_ERROR (3) - unregister() - disconnect call:" + ex.getMessage(), 1229126541,
                                                                                                                                    CompletionStatus.COMPLETED_MAYBE);
        }
    }

    /**
     * Method to indicate that ORB is being called from an init(Applet, Properties)
     * call originating from an applet.
     */
    protected void set_parameters(Applet app, Properties props)
    {
        // Store the points to the applet and properties file for use in
        // later settings of other parameters, i.e. ORB properties.
        isRunningInApplet = true;
        initApplet = app;
        initProps = props;
        if (app != null)
        {
            appletHost = app.getCodeBase().getHost();
            appletCodeBase = app.getCodeBase();
        }
        orbParameters(null, app, props);
    }

    /**
     * Method to indicate that ORB is being called from a init(String[], Properties)
     * call originating from an application.
     */
    protected void set_parameters(String[] args, Properties props)
    {
        isRunningInApplet = false;
        arguments = args;
        initProps = props;
        if (initProps != null)
            objectResolver = (ObjectResolver) initProps.get("com.ibm.CORBA.ObjectResolver");
        orbParameters(args, null, props);

        // if com.ibm.CORBA.ListenerPort was not specified, postpone transport init until first connect
        if (propList.getProperty("com.ibm.CORBA.ListenerPort") != null)
        {
            getTransportManager().initTransports();
        }
    }

    /**
     * Sets various ORB options read from a properties file,
     * command line, system variables or other sources.
     */
    protected void orbParameters(String args[], Applet app, Properties props)
    {
        // The state becomes ACTIVE first because later steps call checkState, for example
        // getInterceptorManager in initializeInterceptors, and would otherwise throw
        // BAD_INV_ORDER.
        setState(ACTIVE);
        pluginRegistry = new PluginRegistry(this);
        interceptorManager = new InterceptorManager(this);
        interceptorList = new ArrayList();
        pluginList = new ArrayList();
        propManagers = new HashMap();
        orbPropMgr = new BuiltinPropertyManager((com.ibm.CORBA.iiop.ORB) this);
        // propList must exist before extractPlugins and parseProperties. parseProperties must run
        // before the buffer pool below because it sets fragmentSize and outputBufferListSize.
        propList = orbPropMgr.getProperties();
        extractPlugins(interceptorList, pluginList, getSystemPropertyList(), props);
        parseProperties(propList);

        // No pool is created when fragmentSize is 0 or equals the default CDR buffer size, and
        // getBufferPool then returns null.
        if (fragmentSize > 0 && fragmentSize != CDROutputStream.getDefaultBufferSize())
            bufferPool = new BufferPool("fragBufferPool", fragmentSize, this.outputBufferListSize);

        // Order of plugin initialization is important here!
        // Prerequisite plugins such as transport, naming etc.
        // must be initialized *before* any transport initialization
        // occurs!!!! Interceptors as well.

        initializePrereqPlugins(pluginList);

        // Have to process bootstrap properties before we run interceptors.
        initialReferenceClient.setDefaultRefs(args);
        // Properties are applied after any defaults taken from the command-line arguments.
        initialReferenceClient.setDefaultRefsFromProperties(props);

        // Process interceptors and then the rest of the plugins.
        initializeInterceptors(interceptorList);

        // The POA, DynAnyFactory and the remaining plugins come after the interceptors. Plugins
        // that are not prerequisites are loaded last.
        initializePOA();
        initializeDynAnyFactory();
        initializePlugins(pluginList);
    }

    /**
     * Returns the array of ORB property names.
     */
    protected String[] getPropertyNames()
    {
        String[] knownProps = orbPropMgr.getPropertyNames();
        int length = knownProps.length;
        String[] props = new String[length];
        // A copy, so callers cannot change the manager's array.
        System.arraycopy(knownProps, 0, props, 0, length);
        return props;
    }

    /**
     * Always false here, so every -ORB argument takes the following argument as its value.
     */
    protected boolean singleParam(String arg)
    {
        // No -ORB arguments without a value are defined.
        return false;
    }

    /**
     * Finds properties from the command line.
     */
    protected void findPropertiesFromArgs(Properties propList, String[] args, String[] aList)
    {
        if (args == null)
            return;

        // Each "-ORBxxx value" pair produces two keys. "-ORBInitialPort 900" sets both
        // org.omg.CORBA.ORBInitialPort and com.ibm.CORBA.InitialPort to "900". A trailing flag
        // with no value, or one followed by null, is dropped.
        Properties orbProps = new Properties();
        for (int i = 0; i < args.length; i++)
        {
            if (args[i] != null && args[i].startsWith("-ORB"))
            {
                if (singleParam(args[i]))
                {
                    //
                    // Property with no value, map onto
                    // correct property - it will be read
                    // as no value has been specified.
                    // Need two entries to save checks at
                    // start of readProperties when reading and
                    // checking against ORB spec
                    //
                    orbProps.put("org.omg.CORBA." + args[i].substring(1), args[i]);
                    orbProps.put("com.ibm.CORBA." + args[i].substring(4), args[i]);
                }
                else
                {
                    if (i + 1 < args.length && args[i + 1] != null)
                    {
                        orbProps.put("org.omg.CORBA." + args[i].substring(1), args[i + 1]);
                        orbProps.put("com.ibm.CORBA." + args[i].substring(4), args[i + 1]);
                        // Skips the value so it is not read as another argument.
                        i++;
                    }
                }
            }
        }
        // The collected pairs pass through the same filter as the other sources, so only names in
        // aList reach propList.
        findPropertiesFromProperties(propList, orbProps, aList);

    }

    /**
     * Finds ORB properties in the <applet> tag options.
     * Properties listed in urlList are converted to absolute URLs
     * relative to the applet's document base.
     */
    protected void findPropertiesFromApplet(Properties propList, Applet app, String[] aList, String[] urlList)
    {
        if (app == null)
            return;

        String strVal = null;
        // For each property param of the form <PARAM NAME=name VALUE=value>
        // check if we have an instance of the <PARAM> name in the props.
        // If so, convert value into property.
        for (int i = 0; i < aList.length; i++)
        {
            // Only names in aList are read from PARAM tags; the deprecated-name mapping runs after
            // they are merged.
            strVal = app.getParameter(aList[i]);
            if (strVal != null)
                propList.put(aList[i], strVal);
        }

        checkForDeprecatedProperties(propList);

        // For each property that is of URL type, make sure it is
        // absolutely formed.
        for (int i = 0; i < urlList.length; i++)
        {
            strVal = propList.getProperty(urlList[i]);
            if (strVal != null)
            {
                try
                {
                    // Relative values such as "ior.txt" are resolved against the applet's document
                    // base; a malformed value is left as given.
                    URL url = new URL(app.getDocumentBase(), strVal);
                    propList.put(urlList[i], url.toExternalForm());
                } catch (MalformedURLException ex)
                {
                }
            }
        }
    }

    /**
     * Performs a doPrivileged access to System.getProperty.
     */
    private static String getSystemProperty(final String key)
    {
        // Read inside doPrivileged for the same reason as the file reads.
        return (String) AccessController.doPrivileged(
                                                      new PrivilegedAction()
                                                          {
                public Object run()
                {
                    return System.getProperty(key);
                } // end run
            });
    }

    /**
     * Performs a doPrivileged access to System.getProperties.
     */
    private static Properties getSystemPropertyList()
    {
        return (Properties) AccessController.doPrivileged(
                                                          new PrivilegedAction()
                                                              {
                public Object run()
                {
                    return System.getProperties();
                } // end run
            });
    }

    /**
     * Method to build list of Properties from various sources.
     * @Param typeAList is a listing of property names read
     */
    protected Properties readProperties(PropertyManager mgr, String[] typeAList, String[] urlList)
    {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, this, "readProperties:1399", mgr.getClass().getName() );

        Properties props = new Properties();
        // Properties are read in this order, later sources override earlier ones:
        // 1. orb.properties in the java.home/lib directory
        // 2. orb.properties in the user.home directory
        // 3. System properties (applications only)
        // 4. Properties parameter passed to ORB.init
        // 5. Command line arguments, or applet parameters for applets

        // If we do not have any ORB specific parameters do a fast return.
        if (typeAList == null || typeAList.length == 0)
            return props;

        // The empty-list return above comes first, so a null mgr is only rejected when there are
        // names to register.
        if (mgr == null)
        {
            throw new BAD_PARAM("PropertyManager is null",
                                  1229124129,
                                  CompletionStatus.COMPLETED_NO);
        }

        int length = typeAList.length;
        for (int i = 0; i < length; i++)
        {
            // Each property name may belong to only one PropertyManager. A duplicate throws
            // BAD_PARAM, and names earlier in the list stay registered to mgr.
            if (propManagers.containsKey(typeAList[i]) == false)
                propManagers.put(typeAList[i], mgr);
            else
            {
                // Property cannot be managed by more than one Property Mgr
                throw new BAD_PARAM("Invalid property name: " + typeAList[i] + " already managed by " +
                                                             propManagers.get(typeAList[i]),
                                                    1229124130,
                                                    CompletionStatus.COMPLETED_NO);
            }
        }

        // Will need orb.properties from the java.home/lib and user.home directories.
        String orbPropFileName = getSystemProperty("java.home") + File.separator + "lib" + File.separator + Constants.orb_properties;
        String userOrbPropFileName = getSystemProperty("user.home") + File.separator + Constants.orb_properties;
        // Later calls overwrite earlier ones through put, which gives the precedence listed above.
        // Applets skip system properties and read applet parameters last instead.
        if (!isRunningInApplet)
        {
            // Use this as the base property list to ensure that search order is
            // retained.
            findPropertiesFromProperties(props, getPropertiesFromFile(orbPropFileName), typeAList);
            findPropertiesFromProperties(props, getPropertiesFromFile(userOrbPropFileName), typeAList);
            findORBPropertiesFromSystem(props, typeAList);
            findPropertiesFromProperties(props, initProps, typeAList);
            findPropertiesFromArgs(props, arguments, typeAList);
        }
        else
        // Applet
        {
            // Use this as the base property list to ensure that search order is
            // retained.
            findPropertiesFromProperties(props, getPropertiesFromFile(orbPropFileName), typeAList);
            findPropertiesFromProperties(props, getPropertiesFromFile(userOrbPropFileName), typeAList);
            findPropertiesFromProperties(props, initProps, typeAList);
            findPropertiesFromApplet(props, initApplet, typeAList, urlList);
        }

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, this, "readProperties:1455", props.toString().replace(' ', '\n')  );

        return props;
    }

    private Properties getPropertiesFromFile(final String fileName)
    {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, this, "getPropertiesFromFile:1466", "file: " + fileName );

        // The file is read inside doPrivileged, so access depends on this code's permissions
        // rather than the caller's.
        Properties props = (Properties) AccessController.doPrivileged(
                                                                     new PrivilegedAction()
                                                                         {
                public Object run()
                {
                    FileInputStream in;
                    Properties props = new Properties();
                    try
                    {
                        File propFile = new File(fileName);
                        // A missing file yields an empty Properties. An error while reading is
                        // traced, and whatever was loaded so far is returned.
                        if (!propFile.exists()) {
                            return props;
                        }
                        in = new FileInputStream(propFile);
                        try
                        {
                            props.load(in);
                        }
                        finally
                        {
                            in.close();
                        }
                    } catch (Exception ex)
                    {
                        ORBRas.orbTrcLogger.exception(4104L, this, "getPropertiesFromFile:1498", ex );
                    }

                    return props;
                } // end run
            });
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, this, "getPropertiesFromFile:1510", "file successfully read"  );

        return props;
    }

    /**
     * Finds ORB properties from the environment and puts them into Properties.
     *
     * @Param aList is a listing of property names read
     */
    private void findORBPropertiesFromSystem(Properties propList, String[] aList)
    {
        for (int i = 0; i < aList.length; i++)
        {
            String strVal = System.getProperty(aList[i]);
            if (strVal != null)
                propList.put(aList[i], strVal);
        }

        checkForDeprecatedProperties(propList);
    }

    protected void findPropertiesFromProperties(Properties propList, Properties p, String[] aList)
    {
        if (p == null)
            return;

        // Deprecated names are mapped inside the source p itself, so a caller's Properties such as
        // initProps gains the replacement keys as a side effect.
        checkForDeprecatedProperties(p);

        // First, handle the properties.
        for (int i = 0; i < aList.length; i++)
        {
            // Only names in aList are copied; other keys in p are ignored.
            String strVal = (String) p.getProperty(aList[i]);
            if (strVal != null && strVal instanceof String)
                propList.put(aList[i], strVal);
        }
    }

    //
    // We can now read plugins from a file. These need to be turned into
    // a list from which we load our plugins and interceptors.
    //
    // Plugins will be prefixed with com.ibm.CORBA.ORBPluginClass.,
    // Interceptors are prefixed with org.omg.PortableInterceptor.ORBInitializerClass.
    //

    protected void extractPlugins(List interceptorList,
                                    List pluginList,
                                    Properties appletProps,
                                    Properties initProps)
    {
        String orbPropFileName = getSystemProperty("java.home") + File.separator + "lib" + File.separator + Constants.orb_properties;
        String userOrbPropFileName = getSystemProperty("user.home") + File.separator + Constants.orb_properties;
        // interceptors and plugins in orb.properties */java.home/lib directory
        extractPlugins(interceptorList, pluginList, getPropertiesFromFile(orbPropFileName));
        // Sources are scanned in this order: java.home, user.home, the third argument (system
        // properties when called from orbParameters), then initProps. This fixes the order in
        // which names enter the lists, though within one Properties object the order is not
        // defined.
        extractPlugins(interceptorList, pluginList, getPropertiesFromFile(userOrbPropFileName));
        extractPlugins(interceptorList, pluginList, appletProps);
        extractPlugins(interceptorList, pluginList, initProps);
    }

    protected void extractPlugins(List interceptorList, List pluginList, Properties props)
    {
        // if empty, no properties at all.
        if (null == props)
            return;

        Enumeration keys = props.propertyNames();
        while (keys.hasMoreElements())
        {
            String propName = (String) keys.nextElement();
            // Only the suffix after the prefix is used as the class name; the property value is
            // ignored. For example, com.ibm.CORBA.ORBPluginClass.a.B adds "a.B", and an empty
            // suffix is skipped.
            if (propName.startsWith(INIT_CLASS))
            {
                String iname = propName.substring(INIT_CLASS.length());
                //
                // If the interceptor has a length, add it, otherwise ignore it.
                //
                if (iname.length() > 0)
                {
                    //
                    // If we've already got one of these, skip it and move on.
                    //
                    if (interceptorList.contains(iname))
                    {
                        // A name seen in an earlier source keeps its first position; later repeats
                        // are skipped.
                        if (ORBRas.isTrcLogging)
                            ORBRas.orbTrcLogger.trace(8208L, this, "extractPlugins:1592", "Interceptor: " + iname + " skipped, already specified " );
                        continue;
                    }

                    interceptorList.add(iname);
                }
            }
            else if (propName.startsWith(PLUG_CLASS))
            {
                String pname = propName.substring(PLUG_CLASS.length());
                //
                // If the plugin has a length, add it, otherwise ignore it.
                //
                if (pname.length() > 0)
                {
                    if (pluginList.contains(pname))
                    {
                        if (ORBRas.isTrcLogging)
                            ORBRas.orbTrcLogger.trace(8208L, this, "extractPlugins:1604", "Plugin: " + pname + " skipped, already specified " );
                        continue;
                    }
                    pluginList.add(pname);
                }
            }
        }
    }

    protected void checkForDeprecatedProperty(Properties props, String replacementPropName, String deprecatedPropName)
    {
        // If we have no property, we may pick up a deprecated one
        String value = props.getProperty(replacementPropName);
        // The replacement name wins unless it is missing or empty. Otherwise the deprecated value
        // is copied under the new name, and the old key is left in place. Example:
        // org.omg.CORBA.ORBInitialPort=900 with no com.ibm.CORBA.BootstrapPort gives
        // BootstrapPort=900.
        if (value == null || value.equals(""))
        {
            value = props.getProperty(deprecatedPropName);
            if (value != null)
                props.put(replacementPropName, value);
        }
    }

    protected void checkForDeprecatedProperties(Properties props)
    {
        checkForDeprecatedProperty(props, "com.ibm.CORBA.BootstrapHost", "org.omg.CORBA.ORBInitialHost");
        checkForDeprecatedProperty(props, "com.ibm.CORBA.BootstrapPort", "org.omg.CORBA.ORBInitialPort");
        checkForDeprecatedProperty(props, "com.ibm.CORBA.InitialReferencesURL", "org.omg.CORBA.ORBInitialServices");
        checkForDeprecatedProperty(props, "com.ibm.CORBA.ListenerPort", "com.sun.CORBA.ORBServerPort");
        checkForDeprecatedProperty(props, "com.ibm.CORBA.LocalHost", "com.sun.CORBA.ORBServerHost");
    }

    protected void checkAppletPropertyDefaults(Properties propList)
    {
        // ----------------------------------------------------------------------
        // Fill in defaults for bootstrap host, bootstrap port and local host
        // ----------------------------------------------------------------------
        String valueStr;
        valueStr = propList.getProperty("com.ibm.CORBA.BootstrapHost");
        if (valueStr == null || valueStr.equals(""))
            propList.put("com.ibm.CORBA.BootstrapHost", appletHost);

        valueStr = propList.getProperty("com.ibm.CORBA.BootstrapPort");
        if (valueStr == null || valueStr.equals(""))
            propList.put("com.ibm.CORBA.BootstrapPort", String.valueOf(defaultInitialServicesPort));

        valueStr = propList.getProperty("com.ibm.CORBA.LocalHost");
        if (valueStr == null || valueStr.equals(""))
            propList.put("com.ibm.CORBA.LocalHost", getLocalHost2());
    }

    protected void checkApplicationPropertyDefaults(Properties propList)
    {
        // ----------------------------------------------------------------------
        // Fill in defaults for bootstrap host, bootstrap port and local host
        // ----------------------------------------------------------------------
        String valueStr;

        valueStr = propList.getProperty("com.ibm.CORBA.BootstrapHost");
        if (valueStr == null || valueStr.equals(""))
            propList.put("com.ibm.CORBA.BootstrapHost", getLocalHost2());

        // set default bootstrap port.
        valueStr = propList.getProperty("com.ibm.CORBA.BootstrapPort");
        if (valueStr == null || valueStr.equals(""))
            propList.put("com.ibm.CORBA.BootstrapPort", String.valueOf(defaultInitialServicesPort));

        // set default local host.
        valueStr = propList.getProperty("com.ibm.CORBA.LocalHost");
        if (valueStr == null || valueStr.equals(""))
            propList.put("com.ibm.CORBA.LocalHost", getLocalHost2());
    }

    protected void checkPropertyDefaults(Properties propList)
    {
        // Applets default the bootstrap host to the applet's codebase host, and applications to
        // the local IP address. Both default the port to defaultInitialServicesPort and the local
        // host to the local IP address.
        if (isRunningInApplet)
            checkAppletPropertyDefaults(propList);
        else
            checkApplicationPropertyDefaults(propList);
    }

    /**
     * Parses the initial property list.
     */
    protected void parseProperties(Properties propList)
    {
        // RAS setup comes first because every later step may write through ORBRas.orbTrcLogger.
        initializeORBRas(propList.getProperty("com.ibm.CORBA.RasManager"), isRunningInApplet);

        // Enable debug mode
        String debugValueStr = propList.getProperty("com.ibm.CORBA.Debug");
        // Any value of com.ibm.CORBA.Debug enables logging; the value only chooses which logger,
        // as in setDebug(String, boolean).
        if (debugValueStr != null)
        {
            setDebug(true);
        }

        debugValueStr = propList.getProperty("com.ibm.CORBA.Debug.Output");
        if (debugValueStr != null)
        {
            setDebugFile();
        }
        // Now that we know by the value of the debug flag that we want
        // or do not want debug output, we can print out the IBM ID.
        Version.logVersions();
        Version.checkVersions();

        //----------------- Determine the ORBInitialHost property -----------
        String valueStr = propList.getProperty("com.ibm.CORBA.BootstrapHost");
        if (valueStr != null)
        {
            ORBInitialHost = valueStr;
        }

        // ---------------- Determine the ORBInitialPort property -----------
        // Determine the value of the bootstrap port
        try
        {
            valueStr = propList.getProperty("com.ibm.CORBA.BootstrapPort");
            if (valueStr != null)
            {
                // A malformed port is traced and leaves both ORBInitialPort and the initial
                // services port unchanged.
                ORBInitialPort = Integer.parseInt(valueStr);
                initialReferenceClient.setInitialServicesPort(ORBInitialPort);
            }
        } catch (NumberFormatException nfex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:1745", nfex );
        }

        // ---------------- Determine the ORBServerHost property -----------
        valueStr = propList.getProperty("com.ibm.CORBA.LocalHost");

        if (valueStr != null)
        {
            ORBServerHost = valueStr;
        }

        // ---------------- Determine the ORBServerPort property -----------
        //  User to tell the ORB what port to use for its listener.
        valueStr = propList.getProperty("com.ibm.CORBA.ListenerPort");
        if (valueStr != null)
        {
            try
            {
                int listenerPort = Integer.parseInt(valueStr);
                ORBServerPort = listenerPort;
            } catch (NumberFormatException nfex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:1762", nfex );
            }
        }

        // ---------------- Determine the InitialReferencesURL property -----------
        valueStr = propList.getProperty("com.ibm.CORBA.InitialReferencesURL");
        if (valueStr != null)
        {
            try
            {
                initialReferenceClient.setServicesURL(new URL(valueStr));
            } catch (IOException ioex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:1774", ioex );
            }
        }

        // ------------ Determine the character encoding property -------
        //  User to tell the ORB what character encoding to use.
        String encName = propList.getProperty("com.ibm.CORBA.ORBCharEncoding");
        // Without the property, charEncoding keeps its field default. A mapping result of 0, or
        // either of the two other values tested below, counts as unrecognized and is replaced by a
        // fixed fallback.
        if (encName != null)
        {
            //
            // Map the Java encoding name.
            //
            charEncoding = CodeSetMapping.mapFromJavaEncoding(encName);

            //
            // Does the code set convert char too?  Default if not.
            //
            if ((charEncoding == 0) ||
                (charEncoding == 65792) ||
                (charEncoding == 65801))
            {
                if (ORBRas.isTrcLogging)
                    ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1789", "Unrecognized ORBCharEncoding specificed: " + encName );
                charEncoding = 83951617;
            }
        }
        if (ORBRas.isTrcLogging)
        {
            ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1798", "ORB Native Codeset (char) = " + CodeSetMapping.mapToJavaEncoding(charEncoding) + " (" + Integer.toHexString(charEncoding) + ")" );
            ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1804", "ORB Native Codeset (wchar) = " + CodeSetMapping.mapToJavaEncoding(wcharEncoding) + " (" + Integer.toHexString(wcharEncoding) + ")" );
        }

        // set default wchar encoding if it's explicitely requested 
        encName = propList.getProperty("com.ibm.CORBA.ORBWCharDefault");
        // The wchar default changes only for "UCS2", compared in any case; any other value keeps
        // the current default.
        if ((encName != null) && (encName.equalsIgnoreCase("UCS2")))
            wcharDefault = 65792;

        // Enable ORB level clientCallback support
        valueStr = propList.getProperty("com.ibm.CORBA.enableClientCallbacks");
        // Must be exactly "true"; any other value, or none, turns callbacks off explicitly.
        if (valueStr != null && valueStr.equals("true"))
        {
            clientCallback = true;
        }
        else
            clientCallback = false;

        // See if LocateRequests allowed.
        valueStr = propList.getProperty("com.ibm.CORBA.enableLocateRequest");
        // Unlike clientCallback, this flag and noLocalInterceptors are only ever turned on here,
        // never reset.
        if (valueStr != null && valueStr.equals("true"))
            useLocateRequest = true;

        // See if local interceptors allowed.
        valueStr = propList.getProperty("com.ibm.CORBA.NoLocalInterceptors");
        if (valueStr != null && valueStr.equals("true"))
            noLocalInterceptors = true;

        // establish the BufferSize, default 2k, minimum 24
        valueStr = propList.getProperty("com.ibm.CORBA.BufferSize");
        try
        {
            if (valueStr != null)
            {
                // Example: a BufferSize of 10 becomes 24. Malformed values keep the previous size.
                bufferSize = Integer.parseInt(valueStr);
                if (bufferSize < 24)
                { // for a 20 bytes header info, there must have some data
                    bufferSize = 24;
                }
            }
        } catch (NumberFormatException nfex)
        {
        }

        // establish the FragmentSize, default 1k, minimum 64.
        valueStr = propList.getProperty("com.ibm.CORBA.FragmentSize");
        try
        {
            // Malformed values keep the previous fragment size, which still goes through the floor
            // and rounding below.
            if (valueStr != null)
                fragmentSize = Integer.parseInt(valueStr);
        } catch (NumberFormatException nfex)
        {
        }
        if (fragmentSize != 0)
        {
            if (fragmentSize < 64)
                fragmentSize = 64;
            // Rounds down to a multiple of 8 after the 64-byte floor, so 100 becomes 96 and 70
            // becomes 64. A negative value ends at 64. Only an explicit 0 stays unchanged, and in
            // that case orbParameters creates no fragment buffer pool.
            fragmentSize = 8 * (fragmentSize / 8);
        }

        // establish the maxBufferPoolSize, default 100
        valueStr = propList.getProperty("com.ibm.CORBA.MaxBufferPoolSize");
        try
        {
            if (valueStr != null)
            {
                // No lower bound is applied to the pool size.
                outputBufferListSize = Integer.parseInt(valueStr);
            }
        } catch (NumberFormatException nfex)
        {
        }

        //----------- Determine the RequestRetriesCount property -----------
        // 
        // Values below 1 are reset to 1, values above MAX_RETRY_COUNT
        // are reset to MAX_RETRY_COUNT.
        valueStr = propList.getProperty("com.ibm.CORBA.requestRetriesCount");
        if (valueStr != null)
        {
            try
            {
                // Clamped to 1..MAX_RETRY_COUNT, so 0 becomes 1 and 25 becomes 10. Malformed
                // values keep the previous count.
                requestRetriesCount = Integer.parseInt(valueStr);
                if (requestRetriesCount < 1)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1898", "requestRetriesCount was " + requestRetriesCount + "; set to " + 1 );
                    requestRetriesCount = 1;
                }

                if (requestRetriesCount > MAX_RETRY_COUNT)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1907", "requestRetriesCount was " + requestRetriesCount + "; set to " + MAX_RETRY_COUNT );
                    requestRetriesCount = MAX_RETRY_COUNT;
                }
            } catch (NumberFormatException ex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:1915", ex );
            }
        }

        //----------- Determine the RequestRetriesDelay property -----------
        // 
        // Delay between retries, in milliseconds; negative values are
        // reset to 0.
        valueStr = propList.getProperty("com.ibm.CORBA.requestRetriesDelay");
        if (valueStr != null)
        {
            try
            {
                // Clamped to 0..MAX_RETRY_DELAY milliseconds, so 90000 becomes 60000.
                requestRetriesDelay = Integer.parseInt(valueStr);
                if (requestRetriesDelay < 0)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1929", "requestRetriesDelay was " + requestRetriesDelay + "; set to " + 0 );
                    requestRetriesDelay = 0;
                }

                if (requestRetriesDelay > MAX_RETRY_DELAY)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1938", "requestRetriesDelay was " + requestRetriesDelay + "; set to " + MAX_RETRY_DELAY );
                    requestRetriesDelay = MAX_RETRY_DELAY;
                }
            } catch (NumberFormatException ex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:1946", ex );
            }
        }

        //----------- Determine the RequestTimeout property ---------------
        // 
        // ORB properties are in seconds; negative values mean no timeout.
        valueStr = propList.getProperty("com.ibm.CORBA.RequestTimeout");
        if (valueStr != null)
        {
            try
            {
                // The property is in seconds and the field in milliseconds, so 30 becomes 30000.
                // Anything above 300 seconds is capped at MAX_REQUEST_TIMEOUT.
                requestTimeout = 1000 * Integer.parseInt(valueStr);
                if (requestTimeout < 0)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1962", "requestTimeout was " + requestTimeout + "; set to " + 1  );
                    requestTimeout = 0;
                }

                if (requestTimeout > MAX_REQUEST_TIMEOUT)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1971", "requestTimeout was " + requestTimeout + "; set to " + MAX_REQUEST_TIMEOUT );
                    requestTimeout = MAX_REQUEST_TIMEOUT;
                }
            } catch (NumberFormatException ex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:1979", ex );
            }
        }

        //----------- Determine the LocateRequestTimeout property ---------
        valueStr = propList.getProperty("com.ibm.CORBA.LocateRequestTimeout");
        if (valueStr != null)
        {
            try
            {
                // Same seconds-to-milliseconds conversion and cap as RequestTimeout; negative
                // values become 0.
                locateRequestTimeout = 1000 * Integer.parseInt(valueStr);
                if (locateRequestTimeout < 0)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:1993", "locateRequestTimeout was " + locateRequestTimeout + "; set to " + 0  );
                    locateRequestTimeout = 0;
                }

                if (locateRequestTimeout > MAX_LOCATE_REQUEST_TIMEOUT)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:2002", "locateRequestTimeout was " + locateRequestTimeout + "; set to " + MAX_LOCATE_REQUEST_TIMEOUT );
                    locateRequestTimeout = MAX_LOCATE_REQUEST_TIMEOUT;
                }
            } catch (NumberFormatException ex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:2010", ex );
            }
        }

        //----------- Determine the fragmentTimeout property ---------------
        // negative values fall back to the default
        valueStr = propList.getProperty("com.ibm.CORBA.FragmentTimeout");
        if (valueStr != null)
        {
            try
            {
                // Also seconds to milliseconds: 120 becomes 120000 and 900 is capped at 600000. A
                // negative value restores DEFAULT_FRAGMENT_TIMEOUT rather than 0.
                fragmentTimeout = 1000 * Integer.parseInt(valueStr);
                if (fragmentTimeout < 0)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:2026", "fragmentTimeout was " + fragmentTimeout/1000 + "; set to " + DEFAULT_FRAGMENT_TIMEOUT/1000 + " s"  );
                    fragmentTimeout = DEFAULT_FRAGMENT_TIMEOUT;
                }

                if (fragmentTimeout > MAX_FRAGMENT_TIMEOUT)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:2035", "fragmentTimeout was " + fragmentTimeout/1000 + "; set to " + MAX_FRAGMENT_TIMEOUT/1000 + " s" );
                    fragmentTimeout = MAX_FRAGMENT_TIMEOUT;
                }
            } catch (NumberFormatException ex)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:2043", ex );
            }
        }

        //----------- Determine the ServerId property ---------------
        // Ignored for applets.
        valueStr = propList.getProperty("com.ibm.CORBA.ServerId");
        if ((valueStr != null) && (!isRunningInApplet))
        {
            try
            {
                // serverId keeps -1 when the property is absent or malformed, or when running in
                // an applet.
                serverId = Integer.parseInt(valueStr);
            } catch (NumberFormatException my_exception1)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:2058", my_exception1 );
            }
        }

        // -----------  Determine the MaxOpenConnections property ---------------
        // 
        // Determine the max/high water mark for inbound server sockets. If it is not set or set to a value that is
        // not above the minimum, use the default high water mark of 240.

        highWaterMark = DEFAULT_HIGH_WATER_MARK;
        lowWaterMark = DEFAULT_LOW_WATER_MARK;

        try
        {
            valueStr = propList.getProperty("com.ibm.CORBA.MaxOpenConnections");

            if ((valueStr != null) && (!valueStr.equals("")))
            {
                int intValue = Integer.parseInt(valueStr);

                // Only values strictly above MIN_HIGH_WATER_MARK are taken, so 10 or less keeps
                // the default of 240.
                if (intValue > MIN_HIGH_WATER_MARK)
                    highWaterMark = intValue;
            }
        } catch (NumberFormatException my_exception1)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:2077", my_exception1 );
        }

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:2083", "The value of the property com.ibm.CORBA.MaxOpenConnections\" is " + valueStr + " The highWaterMark has been set to " + highWaterMark );

        // ----------- Determine the MinOpenConnections property ---------------
        // Determine the min/low water mark for inbound server sockets. If it is not set or set to a value that is
        // less than or equal to 0, use the default low water mark of 100. The low water mark is kept at least
        // MIN_HIGH_LOW_DELTA below the high water mark.

        try
        {
            valueStr = propList.getProperty("com.ibm.CORBA.MinOpenConnections");

            if ((valueStr != null) && (!valueStr.equals("")))
            {
                int intValue = Integer.parseInt(valueStr);

                // Zero or negative values keep the default of 100.
                if (intValue > 0)
                    lowWaterMark = intValue;
            }

            // Keeps the low water mark at least MIN_HIGH_LOW_DELTA below the high one. With the
            // default high of 240, a MinOpenConnections of 238 becomes 235. A MaxOpenConnections
            // of 11 pulls the default low of 100 down to 6. This check runs even when
            // MinOpenConnections is absent.
            if (lowWaterMark >= (highWaterMark - MIN_HIGH_LOW_DELTA))
                lowWaterMark = highWaterMark - MIN_HIGH_LOW_DELTA;
        } catch (NumberFormatException my_exception1)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:2105", my_exception1 );

        }

        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:2111", "The value of the property \"com.ibm.CORBA.MinOpenConnections\" is " + valueStr + " The lowWaterMark has been set to " + lowWaterMark );

        valueStr = propList.getProperty("com.ibm.CORBA.ServerSocketQueueDepth");
        if (valueStr != null)
        {
            try
            {
                queueDepth = Integer.parseInt(valueStr);
            } catch (NumberFormatException my_exception1)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:2128", my_exception1 );
            }

            // A malformed value leaves queueDepth at its previous value, which is still raised to
            // MIN_SOCKET_QUEUE_DEPTH. A fresh ORB given a bad value therefore gets 50.
            if (queueDepth < MIN_SOCKET_QUEUE_DEPTH)
            {
                queueDepth = MIN_SOCKET_QUEUE_DEPTH;
            }
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties:2135", "ServerSocketQueueDepth is " + valueStr + ". Value set to " + queueDepth );
        }

        valueStr = propList.getProperty("com.ibm.CORBA.GIOPAddressingDisposition");
        if (valueStr != null)
        {
            try
            {
                addressingDisposition = Short.parseShort(valueStr);
                // Values outside 0..2 fall back to 0; a malformed value keeps the previous
                // disposition.
                if (addressingDisposition < 0 || addressingDisposition > 2)
                    addressingDisposition = 0;
            } catch (NumberFormatException my_exception)
            {
                ORBRas.orbTrcLogger.exception(4104L, this, "parseProperties:2151", my_exception );
            }
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "parseProperties2156", "AddressingDisposition is " + valueStr + ". Value set to " + addressingDisposition );
        }

        // Code Base Support flag. It is 'true' unless the property
        // is set to something other than "true".
        valueStr = propList.getProperty("com.ibm.CORBA.SendingContextRunTimeSupported");
        // Boolean.valueOf accepts "true" in any case; every other present value, including an
        // empty string, gives false.
        cbSupported = (valueStr == null) ? true : (Boolean.valueOf(valueStr)).booleanValue();
    } // parseProperties

    protected String getORBInitialHost()
    {
        return ORBInitialHost;
    }

    protected int getORBInitialPort()
    {
        return ORBInitialPort;
    }

    protected int getCharEncoding()
    {
        return charEncoding;
    }

    protected int getWCharEncoding()
    {
        return wcharEncoding;
    }

    protected int getWCharDefault()
    {
        return wcharDefault;
    }

    public String getORBServerHost()
    {
        return ORBServerHost;
    }

    protected int getBufferSize()
    {
        return bufferSize;
    }

    public boolean getClientCallback()
    {
        return clientCallback;
    }

    protected int getFragmentSize()
    {
        return fragmentSize;
    }

    public com.ibm.rmi.iiop.BufferPool getBufferPool()
    {
        return bufferPool;
    }

    protected int getSocketQueueDepth()
    {
        return queueDepth;
    }

    protected String getAppletHost()
    {
        return appletHost;
    }

    protected URL getAppletCodeBase()
    {
        return appletCodeBase;
    }

    /**
     * create_output_stream
     * This is used in the dynamic invocation interface
     */
    public OutputStream create_output_stream()
    {
        checkState();
        return newOutputStream();
    }

    private short extendedVersionId = 0;
    private ServiceContext partnerVersionCtx = null;
    private CodeSetComponentInfo nativeCodeset = null;

    protected void setPartnerExtended(short versionId)
    {
        extendedVersionId = versionId;
        // Clearing the cached context makes getPartnerServiceCtx rebuild it with the new id.
        partnerVersionCtx = null; //reset since new extended id found
    }

    public short getPartnerExtended()
    {
        return extendedVersionId;
    }

    public int getPartnerVersion()
    {
        return 319815684;
    }

    protected ServiceContext getPartnerServiceCtx()
    {
        // Built once and cached until the extended id changes
        if (partnerVersionCtx == null)
        {
            // Context layout: endian flag, then the extended id as a ushort, then the partner
            // version as a ulong. The buffer is released after toByteArray has produced the
            // context data.
            com.ibm.CORBA.iiop.CDROutputStream ctx = newOutputStream();
            ctx.putEndian();
            ctx.write_ushort(getPartnerExtended());
            ctx.write_ulong(getPartnerVersion());
            partnerVersionCtx =
                    new com.ibm.rmi.ServiceContext(1229081874, ctx.toByteArray());
            ctx.releaseBuffer();
        }

        return partnerVersionCtx;
    }

    protected CodeSetComponentInfo getCodeSetComponentInfo()
    {
        // Built once from the encodings current at the first call; later changes to charEncoding
        // or wcharEncoding are not reflected.
        if (nativeCodeset == null)
        {
            nativeCodeset = new com.ibm.rmi.CodeSetComponentInfo(getCharEncoding(), getWCharEncoding());
        }

        return nativeCodeset;
    }

    protected String[] getArguments()
    {
        return arguments;
    }

    // ================== ORB operations not implemented ==============
    /**
     * Not implemented.
     **/
    public Current get_current()
    {
        throw new NO_IMPLEMENT("get_current() not implemented", 1229125922, CompletionStatus.COMPLETED_NO);
    }

    /**
     * get requestRetriesCount property
     */
    public int getRequestRetriesCount()
    {
        return requestRetriesCount;
    }

    /**
     * get requestRetriesDelay property
     */
    public int getRequestRetriesDelay()
    {
        return requestRetriesDelay;
    }

    /**
     * get requestTimeout property
     */
    public int getRequestTimeout()
    {
        return requestTimeout;
    }

    /**
     * get locateRequestTimeout property
     */
    public int getLocateRequestTimeout()
    {
        return locateRequestTimeout;
    }

    public int getFragmentTimeout()
    {
        return fragmentTimeout;
    }

    public boolean getLocateRequest()
    {
        return useLocateRequest;
    }

    public boolean noLocalInterceptors()
    {
        return noLocalInterceptors;
    }

    /**
     * By default: need to support Codebase/platform protocol
     */
    public boolean getCbSupported()
    {
        return cbSupported;
    }

    public int getHighWaterMark()
    {
        return highWaterMark;
    }

    public int getLowWaterMark()
    {
        return lowWaterMark;
    }

    public short getAddressingDisposition()
    {
        return addressingDisposition;
    }

    public void setAddressingDisposition(short disposition)
    {
        addressingDisposition = disposition;
    }

    /**
     * Instantiates and initializes a new NVList
     *
     * @returns the new NVList.
     */
    public NVList create_list(int count)
    {
        checkState();
        return new NVListImpl(this, count);
    }

    /**
     * Not implemented.
     */
    public NVList create_operation_list(org.omg.CORBA.Object obj)
    {
        throw new NO_IMPLEMENT("create_operation_list() not implemented", 1229125924, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Creates a new NamedValue object.
     *
     * @returns the new NamedValue.
     */
    public NamedValue create_named_value(String s, Any any, int i)
    {
        checkState();
        return new NamedValueImpl(this, s, any, i);
    }

    /**
     * Creates an empty ExceptionList object.
     */
    public ExceptionList create_exception_list()
    {
        checkState();
        return new ExceptionListImpl();
    }

    /**
     * Creates an empty ContextList object in which client contexts
     * are returned.
     */
    public ContextList create_context_list()
    {
        checkState();
        return new ContextListImpl(this);
    }

    /**
     * Not implemented.
     */
    public Context get_default_context()
    {
        throw new NO_IMPLEMENT("get_default_context() not implemented", 1229125926, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Allocates a new pseudo Environment object to be passed as an
     * argument in requests built with the dynamic invocation interface.
     *
     * @returns the new pseudo Environment object.
     */
    public Environment create_environment()
    {
        checkState();
        return new EnvironmentImpl();
    }

    /**
     * Sends multiple dynamic invocation requests with no response
     * processing.
     *
     * @param req Array of requests to be sent.
     */
    public void send_multiple_requests_oneway(Request[] req)
    {
        checkState();
        for (int i = 0; i < req.length; i++)
        {
            req[i].send_oneway();
        }
    }

    /**
     * Sends multiple dynamic invocation requests without blocking for
     * a response.
     *
     * @param req Array of requests to be sent.
     */
    public void send_multiple_requests_deferred(Request[] req)
    {
        checkState();
        // Add requests to container
        for (int i = 0; i < req.length; i++)
        {
            // All requests are queued before any thread starts, so poll_next_response and
            // get_next_response can see each one even if its response arrives early.
            _dynamicRequests.addElement(req[i]);
        }
        // Run the requests in separate threads !
        for (int i = 0; i < req.length; i++)
        {
            // Every element must be a RequestImpl. Any other Request implementation fails here
            // with ClassCastException, after all of them have already been queued.
            RequestImpl reqImpl = (RequestImpl) req[i];
            AsynchInvoke inv = new AsynchInvoke(this, reqImpl, true); // Unbuffered
            // Each deferred request gets its own new thread, with no limit on how many are
            // started.
            Thread thrd = new Thread(inv);
            thrd.start();
        }
    }

    /**
     * Checks to see if there are any responses immediately available
     * from the ORB.
     *
     * @returns true if there is a response available.  False otherwise.
     */
    public boolean poll_next_response()
    {
        checkState();
        // Reports completion without removing anything; the request stays queued until
        // get_next_response takes it.
        Enumeration reqSeq = _dynamicRequests.elements();
        while (reqSeq.hasMoreElements())
        {
            Request req = (Request) reqSeq.nextElement();
            if (req.poll_response()) //poll_response true if is complete
                return true;
        }
        return false;
    }

    /**
     * Gets the next Request for which a response has been received,
     * waiting until one is available.
     */
    public Request get_next_response() throws WrongTransaction
    {
        // Each pass scans for a completed request and removes and returns the first one found.
        // Otherwise it blocks on _svResponseReceived until notifyResponse sets it. The flag is
        // reset before and after waiting, and interrupts are swallowed, so the loop keeps waiting.
        checkState();
        // Wait for a notification instead of polling.
        while (true)
        {
            synchronized (_svResponseReceived)
            {
                _svResponseReceived.reset();
            }
            synchronized (_dynamicRequests)
            {
                Enumeration reqSeq = _dynamicRequests.elements();
                while (reqSeq.hasMoreElements())
                {
                    Request req = (Request) reqSeq.nextElement();
                    if (req.poll_response()) //poll_response true if is complete
                    {
                        req.get_response();
                        _dynamicRequests.removeElement(req);
                        return req;
                    }
                }
            }

            synchronized (_svResponseReceived)
            {
                while (!_svResponseReceived.value())
                {
                    try
                    {
                        _svResponseReceived.wait();
                    } catch (InterruptedException ex)
                    {
                    }
                }
                _svResponseReceived.reset();
            }
        }
    }

    /**
     * notify when reponse is received
     */
    synchronized void notifyResponse()
    {
        synchronized (_svResponseReceived)
        {
            _svResponseReceived.set();
            _svResponseReceived.notify();
        }
    }

    //==========================================================================
    // SERVICE METHODS
    //==========================================================================
    /**
     * Provides a simplified interface to create a new IOR from
     * a stub or tie representation.
     */
    public IOR objectToIOR(org.omg.CORBA.Object objectImpl)
    {

        if (null == objectImpl)
        {
            throw new BAD_PARAM("Cannot create IOR for null object reference",
                                                1229124117, CompletionStatus.COMPLETED_NO);
        }
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, this, "objectToIOR:2639", objectImpl.getClass().getName()  );
        // The delegate is missing if the object is not connected; in that case
        // connect it before proceeding.
        com.ibm.CORBA.iiop.ClientSubcontract subcontract = null;
        // The argument must be an ObjectImpl; other implementations fail with ClassCastException.
        ObjectImpl objImpl = (ObjectImpl) objectImpl;

        try
        {
            subcontract = (com.ibm.CORBA.iiop.ClientSubcontract) objImpl._get_delegate();
        } catch (BAD_OPERATION ex)
        {
            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.trace(8208L, this, "objectToIOR:2658", ex.toString() );
        }
        // An unconnected object is connected on demand. Stub instances connect themselves to this
        // ORB, and other objects go through connect. A RemoteException from Stub.connect is only
        // traced, and the delegate is read again.
        if (subcontract == null)
        {
            if (!(objImpl instanceof Stub))
            {
                connect(objectImpl);
            }
            else
            {
                try
                {
                    ((Stub) objImpl).connect(this);
                } catch (RemoteException ex)
                {
                    if (ORBRas.isTrcLogging)
                        ORBRas.orbTrcLogger.trace(8208L, this, "objectToIOR:2673", ex.toString()  );
                }
            }
            subcontract = (com.ibm.CORBA.iiop.ClientSubcontract) objImpl._get_delegate();

        }
        IOR theIOR = subcontract.marshal();
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, this, "objectToIOR:2685" );

        return theIOR;
    }

    /**
     * Provides a simplified interface to create a new object
     * from an IOR.
     */
    public org.omg.CORBA.Object IORToObject(IOR ior)
    {

        if (ior == null)
        {
            throw new BAD_PARAM("Cannot create object from null IOR",
                                                1229124139, CompletionStatus.COMPLETED_NO);
        }

        ObjectURL objURL = new IorURL(ior, this);

        return objURL.resolve((com.ibm.CORBA.iiop.ORB) this);
    }

    /**
     * Converts an object to a string.
     */
    public String object_to_string(org.omg.CORBA.Object obj)
    {
        checkState();
        // first check for Local Object
        if ((obj != null) && (obj instanceof LocalObject)) { throw new MARSHAL("LocalObjects cannot be externalized with object_to_string",
                                                                                                1330446340, CompletionStatus.COMPLETED_NO); }
        // A null reference becomes the stringified null IOR rather than an error.
        if (obj == null)
        {
            return com.ibm.rmi.IOR.NULL.stringify(this); // This handle nill string !
        }

        IOR ior = objectToIOR(obj);

        return ior.stringify();
    }

    /**
     * Converts a string to an object.
     */
    public org.omg.CORBA.Object string_to_object(String str)
    {
        checkState();
        // Accepts corbaloc, corbaname, "IOR:" strings, or a URL whose first line is one of these.
        return createObjectURL(str).resolve((com.ibm.CORBA.iiop.ORB) this);
    }

    /**
     * Creates ObjectURL representation from a string.
     */
    public static ObjectURL createObjectURL(String str)
    {
        return createObjectURL(str, 0);
    }

    // Maximum number of URL indirections followed when resolving a string.
    private static final int maxObjectURLIterations = 2;

    /**
     * Creates ObjectURL representation from a string.
     */
    private static ObjectURL createObjectURL(String str, int depth)
    {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.trace(4100L, thisClassName, "createObjectURL:2754", str, Integer.toString(depth)   );
        // depth starts at 0 and each fetched line adds one, so at most two URL fetches are
        // followed. A third URL in the chain throws here before it is opened.
        if (depth > maxObjectURLIterations)
        {
            throw new BAD_PARAM("Too many ObjectURL indirections",
                                                1330446343, CompletionStatus.COMPLETED_NO);
        }

        if (str == null)
        {
            throw new BAD_PARAM("String is null",
                                                1330446343, CompletionStatus.COMPLETED_NO);
        }

        // Whitespace around the string is ignored, including around a line read from a URL.
        str = str.trim();

        // Check for corbaloc processing.
        if (str.length() >= "corbaloc:".length() &&
            "corbaloc:".equalsIgnoreCase(str.substring(0, "corbaloc:".length())))
            return new Corbaloc(str);

        // Check for corbaname processing.
        if (str.length() >= "corbaname:".length() &&
            "corbaname:".equalsIgnoreCase(str.substring(0, "corbaname:".length())))
            return new Corbaname(str);

        if (str.startsWith("IOR:"))
        {
            return new IorURL(str);
        }

        // Not a corbaname or corbaloc URL, so try to resolve into a URL.
        URL url = null;
        try
        {
            url = new URL(str);
        } catch (MalformedURLException ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, thisClassName, "createObjectURL:2808", ex );
            throw new BAD_PARAM(str + ":" + ex.toString(), 1330446346, CompletionStatus.COMPLETED_NO);
        }

        // The first line read from the URL is resolved again.
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(url.openStream()));
            // Only the first line of the resource is used. For an empty resource readLine returns
            // null, and the recursive call then rejects it as "String is null".
            try
            {
                str = reader.readLine();
            }
            finally
            {
                reader.close();
            }
        } catch (IOException ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, thisClassName, "createObjectURL:2824", ex );
            throw new BAD_PARAM(str + ":" + ex.toString(), 1330446346, CompletionStatus.COMPLETED_NO);
        }

        return createObjectURL(str, depth + 1);
    }

    // ======================================================================
    // resolve transport package
    // ======================================================================
    /**
     * Connect object.
     * Made public to allow use by Corbaloc/Corbaname ObjectURL implementations
     */
    public void connect(org.omg.CORBA.Object objImpl)
    {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, this, "connect:2849", objImpl.getClass().getName()  );

        checkState();

        try
        {
            // Uses subcontract 0 with the ORB's server IIOP profile; failures become OBJ_ADAPTER
            // with COMPLETED_NO.
            getSubcontractRegistry().getServerSubcontract(0).createObjref(null, objImpl, getTransportManager().getServerIIOPProfile());
        } catch (Exception ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "connect:2861", ex );
            throw new OBJ_ADAPTER("ORB_CONNECT_ERROR (5) - couldn't get Server Subcontract:" + ex.getMessage(),
                                                  1229126543,
                                                  CompletionStatus.COMPLETED_NO);
        }
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, this, "connect:2873" );
    }

    /**
     * Internal method to "connect" an object.
     * Connect the object reference (same as connect implementation above) if
     * the ORB level callback property is not set.  Otherwise, connect the object
     * with a null profile.
     */
    public void internalConnect(org.omg.CORBA.Object objImpl)
    {
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.entry(4100L, this, "internalConnect:2883", objImpl.getClass().getName()   );

        // With client callbacks enabled, the object is registered with a null profile instead of
        // the server IIOP profile that connect uses.
        if (clientCallback == false)
        {
            connect(objImpl);

            if (ORBRas.isTrcLogging)
                ORBRas.orbTrcLogger.exit(4100L, this, "internalConnect:2891" );
            return;
        }
        // ORB level callback is enabled

        try
        {
            getSubcontractRegistry().getServerSubcontract(0).createObjref(null, objImpl, null);
        } catch (Exception ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "internalConnect:2905", ex );
            throw new OBJ_ADAPTER("ORB_CONNECT_ERROR (6) - couldn't get Server Subcontract:" + ex.getMessage(),
                                                  1229126544,
                                                  CompletionStatus.COMPLETED_NO);
        }
        if (ORBRas.isTrcLogging)
            ORBRas.orbTrcLogger.exit(4100L, this, "internalConnect:2916" );
    }

    /**
     * Disconnect object.
     * Made public to allow use by Corbaloc/Corbaname ObjectURL implementations
     */
    public void disconnect(org.omg.CORBA.Object objImpl)
    {
        checkState();
        // The stub is purged before the key lookup, so a failure below leaves the purge done,
        // which is why failures report COMPLETED_MAYBE.
        Utility.purgeStubForTie(objImpl);

        try
        {
            // An object with no delegate raises BAD_OPERATION, which is ignored, so disconnecting
            // an unconnected object does nothing beyond the purge. OBJ_ADAPTER passes through
            // unchanged, and anything else is wrapped.
            ObjectKey objectKey = ((com.ibm.CORBA.iiop.ClientSubcontract) ((ObjectImpl) objImpl)._get_delegate())
                    .marshal().getProfile().getObjectKeyObject();
            ServerSubcontract serverDelegate = getSubcontractRegistry().getServerSubcontract(objectKey);
            if (serverDelegate == null)
                throw new OBJ_ADAPTER("Couldn't get subcontract for key " + objectKey,
                                                      1229126534, CompletionStatus.COMPLETED_MAYBE);

            serverDelegate.destroyObjref(objImpl);
        } catch (BAD_OPERATION ex)
        {
        } catch (OBJ_ADAPTER ex)
        {
            throw ex;
        } catch (Exception ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "disconnect:2953", ex );
            throw new OBJ_ADAPTER("ORB_CONNECT_ERROR (7) - couldn't get Server Subcontract:" +
                                                  ex.getMessage(),
                                                  1229126545,
                                                  CompletionStatus.COMPLETED_MAYBE);
        }
    }

    /**
     * Factory method for creating primitive TypeCode objects.
     *
     * @param tcKind one of the primitive TCKinds
     * @returns the TypeCode corresponding to tcKind
     */
    public TypeCode get_primitive_tc(TCKind tcKind)
    {
        checkState();
        return TypeCodeImpl.get_primitive_tc(tcKind);
    }

    /**
     * Create a TypeCode object representing an IDL struct  
     *
     * @param id0 IDL RepositoryId of the struct type
     * @param simpleName local name of struct
     * @param members list of name-TypeCode pairs for each struct element
     * @returns A TypeCode object representing an IDL struct.
     */
    public TypeCode create_struct_tc(String id0, String simpleName, StructMember[] members)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_struct, id0, simpleName, members);
    }

    /**
     * Create a TypeCode object representing an IDL union  
     *
     * @param id0 IDL RepositoryId of the union type
     * @param simpleName local name of union
     * @param disc_type TypeCode of the union discriminator
     * @param members list of label Any-name-TypeCode for each union element.
     * @returns A TypeCode object representing an IDL union.
     */
    public TypeCode create_union_tc(String id0, String simpleName, TypeCode disc_type, UnionMember[] members)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_union, id0, simpleName, disc_type, members);
    }

    /**
     * Create a TypeCode object representing an IDL enum  
     *
     * @param id0 IDL RepositoryId of the enum type
     * @param simpleName local name of enum
     * @param members names of the enum elements
     * @returns A TypeCode object representing an IDL enum.
     */
    public TypeCode create_enum_tc(String id0, String simpleName, String[] members)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_enum, id0, simpleName, members);
    }

    /**
     * Create a TypeCode object representing an IDL alias.  
     *
     * @param id0 IDL RepositoryId of the alias type
     * @param simpleName local name of alias
     * @param original_type TypeCode that is to be aliased
     * @returns A TypeCode object representing an IDL alias.
     */
    public TypeCode create_alias_tc(String id0, String simpleName, TypeCode original_type)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_alias, id0, simpleName, original_type);
    }

    /**
     * Create a TypeCode object representing an IDL exception
     *
     * @param id0 IDL RepositoryId of the exception type
     * @param simpleName local name of exception
     * @param members list of name-TypeCode pairs for each element
     * @returns A TypeCode object representing an IDL exception.
     */
    public TypeCode create_exception_tc(String id0, String simpleName, StructMember[] members)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_except, id0, simpleName, members);
    }

    /**
     * Create a TypeCode object representing an IDL interface.
     *
     * @param id0 IDL RepositoryId of the interface type
     * @param simpleName local name of interface
     * @returns A TypeCode object representing an IDL interface.
     */
    public TypeCode create_interface_tc(String id0, String simpleName)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_objref, id0, simpleName);
    }

    /**
     * Create a TypeCode object representing an IDL string.
     *
     * @param bound if bound is nonzero, returns a bounded string of this
     * length.  Otherwise an unbounded string is returned.
     * @returns A TypeCode object representing an IDL string.
     */
    public TypeCode create_string_tc(int bound)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_string, bound);
    }

    /**
     * Create a TypeCode object representing an IDL wstring.
     *
     * @param bound if bound is nonzero, returns a bounded wstring of this
     * length.  Otherwise an unbounded wstring is returned.
     * @returns A TypeCode object representing an IDL wstring.
     */
    public TypeCode create_wstring_tc(int bound)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_wstring, bound);
    }

    /**
     * Create a TypeCode object representing an IDL sequence
     *
     * @param bound if bound is nonzero, returns a bounded sequence of this
     * length.  Otherwise an unbounded sequence is returned.
     * @param original_type specifies TypeCode of element in sequence.
     * @returns A TypeCode object representing an IDL sequence.
     */
    public TypeCode create_sequence_tc(int bound, TypeCode original_type)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_sequence, bound, original_type);
    }

    /**
     * Create a recursive sequence tc.  
     * 
     * The offset represents the number of levels that should be popped up
     * on the TypeCode stack to get to the enclosing sequence.  For example,
     * an offset of 1 refers to the enclosing sequence, while
     * an offset of 2 refers to the sequence that encloses the enclosing
     * sequence.
     * 
     * @param bound value of recursive sequence
     * @param offset described above.
     */
    public TypeCode create_recursive_sequence_tc(int bound, int offset)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_sequence, bound, offset);
    }

    /**
     * Create a TypeCode object representing an IDL array.
     *
     * @param bound length of the array.
     * @param original_type specifies TypeCode of element in array.
     * @returns A TypeCode object representing an IDL array.
     */
    public TypeCode create_array_tc(int bound, TypeCode original_type)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_array, bound, original_type);
    }

    /**
     * Create a TypeCode object representing an IDL native type.
     *
     * @param id0 repository ID of native type.
     * @param id1 simple name of native type. 
     *
     * @return A TypeCode object representing an IDL native type.
     */
    public TypeCode create_native_tc(String id0, String id1)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_native, id0, id1);
    }

    /**
     * Create a TypeCode object representing an abstract interface type.
     *
     * @param id repository ID of abstract interface. 
     * @param name name of abstract interface.
     *
     * @return A TypeCode that represents the abstract interface.
     */
    public TypeCode create_abstract_interface_tc(String id, String name)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_abstract_interface, id, name);
    }

    /**
     * Create a TypeCode object representing an IDL fixed point.
     *
     * @param digits total number of digits
     * @param scale number of digits after the decimal point
     * @returns A TypeCode object representing an IDL fixed.
     */
    public TypeCode create_fixed_tc(short digits, short scale)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_fixed, digits, scale);
    }

    /**
     * Create a TypeCode object representing an IDL valuetype.
     *
     * @param id0 IDL RepositoryId of the valuetype
     * @param simpleName local name of valuetype
     * @param type_modifier the valuetype modifier
     * @param concreteBase type of concrete base of valuetype, or null
     * @param members list of value members
     * @returns A TypeCode object representing an IDL valuetype.
     */
    public TypeCode create_value_tc(String id0,
                                      String simpleName,
                                      short type_modifier,
                                      TypeCode concreteBase,
                                      ValueMember[] members)
    {
        checkState();
        if (concreteBase == null)
        {
            // A missing concrete base is replaced by a tk_null TypeCode.
            concreteBase = new TypeCodeImpl(TCKind._tk_null);
        }
        return new TypeCodeImpl(this, TCKind._tk_value, id0, simpleName, type_modifier, concreteBase, members);
    }

    /**
     * Create a TypeCode object representing an RMI/IIOP recursive type.
     *
     * @param id0 IDL RepositoryId of the type
     * @return A TypeCode object representing an RMI/IIOP recursive type.
     */
    public TypeCode create_recursive_tc(String id0)
    {
        checkState();
        return new TypeCodeImpl(this, id0);
    }

    /**
     * Create a TypeCode object representing an IDL boxed valuetype.
     *
     * @param id0 IDL RepositoryId of the boxed value
     * @param simpleName local name of boxed value
     * @param origTC TypeCode of the boxed type
     * @returns A TypeCode object representing an IDL boxed valuetype.
     */
    public TypeCode create_value_box_tc(String id0, String simpleName, TypeCode origTC)
    {
        checkState();
        return new TypeCodeImpl(this, TCKind._tk_value_box, id0, simpleName, origTC);
    }

    /**
     * Create an an empty Any.  
     *
     * @returns an instantiated Any object.
     */
    public Any create_any()
    {
        checkState();
        return new AnyImpl(this);
    }

    /**
     * The first id is kept in savedId and savedCode without allocating a table. The second call
     * creates the table, moves the saved pair into it and clears the fields. After that every
     * entry goes into typeCodeMap, and registering an id again replaces its TypeCode.
     */
    public synchronized void setTypeCode(String id, TypeCodeImpl typeCode)
    {
        synchronized (thisClass)
        {
            if (typeCodeMap == null)
            {
                if (savedId == null)
                { //save the first id
                    savedId = id;
                    savedCode = typeCode;
                    return;
                }
                typeCodeMap = new Hashtable(64);//64 for now
            }
            if (savedId != null)
            {
                typeCodeMap.put(savedId, savedCode);
                savedId = null;
                savedCode = null;
            }
            typeCodeMap.put(id, typeCode);
        }
    }

    /**
     * Gets the TypeCode associated with the repository id.
     */
    public TypeCodeImpl getTypeCode(String id)
    {

        // Until the table exists at most one id is known, held in savedId, and any other id yields
        // null.
        if (typeCodeMap == null)
        { //at most one, then savedId is the only ID
            if (savedId == null)
                return null;
            return id.equals(savedId) ? savedCode : null;
        }
        TypeCodeImpl found = (TypeCodeImpl) typeCodeMap.get(id);
        if (found == null && savedId != null && id.equals(savedId))
            return savedCode;
        return found;
    }

    /**
     * Returns the names of the initial services available.
     */
    public String[] list_initial_services()
    {
        checkState();
        return initialReferenceClient.list_initial_services();
    }

    /**
     * Returns the object reference for the given initial service name.
     *
     * @exception InvalidName if the initial reference for the passed
     * identifier cannot be provided by the ORB.
     * @see #list_initial_services()
     */
    public org.omg.CORBA.Object resolve_initial_references(String id) throws InvalidName
    {
        checkState();
        return initialReferenceClient.resolve_initial_references(id);
    }

    /**
     * Contacts the bootstrap server to find the object named "id".
     *
     * @param id name of service to contact boot server for.
     * @param args list of properties that can be used for bootstrap
     */

    protected org.omg.CORBA.Object resolve_initial_references_remote(String id,
                                                                       String[] args) throws InvalidName
    {
        return initialReferenceClient.resolve_initial_references_remote(id, args);
    }

    /**
     * Retrieves the service names of the services available at the
     * bootstrap server.
     *
     * @param args list of properties that can be used for bootstrap
     */
    protected String[] list_initial_services_remote(String[] args)
    {
        return initialReferenceClient.list_initial_services_remote(args);
    }

    /**
     * Blocks until shutdownObj is notified.
     */
    public void run()
    {
        checkState();
        synchronized (shutdownObj)
        {
            // Waits only once: any notify on shutdownObj or an interrupt ends run, and the
            // interrupt is swallowed.
            try
            {
                shutdownObj.wait();
            } catch (InterruptedException ex)
            {
            }
        }
    }

    /**
     * Not implemented.
     */
    public boolean work_pending()
    {
        throw new NO_IMPLEMENT("work_pending() not implemented", 1229125929, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Not implemented.
     */
    public void perform_work()
    {
        throw new NO_IMPLEMENT("perform_work() not implemented", 1229125930, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Register a value factory for the specified valuetype id. 
     *
     * @param repositoryID the fully qualified repository id
     * @param factory the ValueFactory object to register.
     * @return the previously registered value factory
     * @exception BAD_PARAM repositoryID or factory is null
     */
    public ValueFactory register_value_factory(String repositoryID,
                                                 ValueFactory factory)
    {
        if (repositoryID == null || factory == null)
        {
            throw new BAD_PARAM((repositoryID == null ? "repositoryID" : (repositoryID + ":valueFactory")) + " is null",
                                  1330446337, CompletionStatus.COMPLETED_NO);
        }

        // Returns the factory previously registered for the id, or null; a new registration
        // replaces the old one.
        return (ValueFactory) valueFactoryCache.put(repositoryID, factory);
    }

    /**
     * Unregister a value factory for the specified valuetype id
     *
     * @param repositoryID of the ValueFactory to be removed
     * @exception BAD_PARAM repository id not in cache
     */
    public void unregister_value_factory(String repositoryID)
    {
        // Unknown ids raise BAD_PARAM rather than being ignored.
        if (valueFactoryCache.remove(repositoryID) == null)
        {
            throw new BAD_PARAM(repositoryID + " not in value factory cache",
                                  1330446337, CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * Look up a value factory 
     *
     * @param repositoryID the fully qualified repository id of factory
     * @returns the ValueFactory object
     * @exception BAD_PARAM if no factory can be found
     */
    public ValueFactory lookup_value_factory(String repositoryID)
    {
        // Explicit registrations take precedence. Otherwise Utility.getFactory is asked, and a
        // MARSHAL from it becomes BAD_PARAM.
        ValueFactory factory = (ValueFactory) valueFactoryCache.get(repositoryID);

        if (factory != null)
        {
            return factory;
        }

        try
        {
            return Utility.getFactory(null,
                                        null,
                                        null,
                                        repositoryID);
        } catch (MARSHAL ex)
        {
            ORBRas.orbTrcLogger.exception(4104L, this, "lookup_value_factory:3445", ex );
            throw new BAD_PARAM(repositoryID + ":" + ex.getMessage(), 1330446337, CompletionStatus.COMPLETED_NO);
        }
    }

    protected IOR getServantIOR(PartnerVersion partnerVersion)
    {
        // Older partners get a separately cached IOR.
        if (partnerVersion.getPartnerMajor() < 4880)
        {
            // Older and newer partners each get their own IOR, built on first use and reused
            // afterwards.
            if (servantIOROld == null)
                servantIOROld = createServantIOR(partnerVersion);

            return servantIOROld;
        }
        else
        {
            if (servantIORNew == null)
                servantIORNew = createServantIOR(partnerVersion);

            return servantIORNew;
        }
    }

    /**
     * Filled lazily by getServantIOR, one per partner generation.
     */
    protected IOR servantIOROld = null;
    protected IOR servantIORNew = null;

    private IOR createServantIOR(PartnerVersion version)
    {

        RunTime codeBase = Util.createValueHandler().getRunTimeCodeBase();

        // The partner version is copied onto the code base only when it implements PartnerVersion;
        // otherwise it is wrapped unchanged.
        if (codeBase instanceof PartnerVersion)
        {
            ((PartnerVersion) codeBase).setPartnerVersion(version.getPartnerMajor(), version.getPartnerMinor());
            ((PartnerVersion) codeBase).setPartnerExtended(version.getPartnerExtended());
        }

        ObjectImpl servant =
                                                    new CodeBase_Tie((CodeBaseOperations) codeBase);
        // Connecting gives the tie a delegate, whose marshal() yields the IOR returned below.
        connect(servant);

        com.ibm.CORBA.iiop.ClientSubcontract subcontract = null;

        return ((com.ibm.CORBA.iiop.ClientSubcontract) servant._get_delegate()).marshal();
    }

    protected void register_initial_reference(String id, org.omg.CORBA.Object obj) throws InvalidName
    {
        initialReferenceClient.register_initial_reference(id, obj);
    }

    // Map PolicyFactories to their Policy Types
    private Map policyFactories = Collections.synchronizedMap(new HashMap());

    /**
     * Register a policy factory for the specified policy type.
     * 
     * @param type the unique Policy type associated with the <code>PolicyFactory</code>
     * @param factory of policies associated with the specified type.
     * @exception BAD_INV_ORDER if type already registered
     */
    public void register_policy_factory(int type, PolicyFactory factory)
    {
        Integer intType = new Integer(type);

        // Locking the synchronized map makes the containsKey check and the put atomic, so two
        // threads cannot both register the same type.
        synchronized (policyFactories)
        {
            if (policyFactories.containsKey(intType))
                throw new BAD_INV_ORDER("A PolicyFactory already exists for PolicyType "
                                            + type, 1330446348,
                                          CompletionStatus.COMPLETED_NO);

            policyFactories.put(intType, factory);
        }
    }

    /** 
     * Return the PolicyFactory for the associated type.
     *
     * @param type of the Policy to be created.
     * @return PolicyFactory service for Policies of specified type
     */
    public PolicyFactory get_policy_factory(int type)
    {
        Integer intType = new Integer(type);
        // Returns null for an unregistered type.
        return (PolicyFactory) policyFactories.get(intType);
    }

    /** 
     * Create a new Policy of type with the specified 
     * policy value (an any).
     *
     * @param type of policy to create.
     * @param value the value the policy is to have.
     * @returns a non-null Policy object, or raises one of the exceptions.
     */
    public Policy create_policy(int type, Any value)
                                                      throws PolicyError
    {
        checkState();
        Integer theType = new Integer(type);

        // Unknown types raise PolicyError with reason 0 instead of returning null.
        if (!policyFactories.containsKey(theType))
            throw new PolicyError("A PolicyFactory does not exist for PolicyType "
                                      + type, (short) 0);

        return ((PolicyFactory) policyFactories.get(theType))
                                                                        .create_policy(type, value);

    }

    private INSRegistry insRegistry = null;

    INSRegistry getINSRegistry()
    {
        // Created on first use and handed to the subcontract registry at the same point.
        if (insRegistry == null)
        {
            insRegistry = new INSRegistry((com.ibm.rmi.iiop.ORB) this);
            ((com.ibm.rmi.SubcontractRegistry) getSubcontractRegistry()).setINSRegistry(insRegistry);
        }

        return insRegistry;
    }

    public PMIPlugin getPMIServer()
    {
        // Same lazy lookup as getWLMPlugin; a missing plugin is looked up again next time.
        if (pmiServer == null)
        {
            if (pluginRegistry != null)
            {
                pmiServer = (PMIPlugin) pluginRegistry.getPlugin("com.ibm.CORBA.iiop.PMIPlugin");
            }
        }
        return pmiServer;
    }

    public LSDPlugin getLSDPlugin()
    {
        // Same lazy lookup as getWLMPlugin.
        if (lsdPlugin == null)
        {
            if (pluginRegistry != null)
            {
                lsdPlugin = (LSDPlugin) pluginRegistry.getPlugin("com.ibm.CORBA.iiop.LSDPlugin");
            }
        }
        return lsdPlugin;
    }

    /**
     * Returns a reference to the plugin corresponding to the
     * class name specified.
     */
    public Plugin getPlugin(String name)
    {
        checkState();

        if (pluginRegistry == null)
            return null;

        return pluginRegistry.getPlugin(name);
    }

    /**
     * Returns the plugins registered for the name specified.
     */
    public Plugin[] getPlugins(String addrClassName)
    {
        checkState();

        if (pluginRegistry == null)
            return null;

        return pluginRegistry.getPlugins(addrClassName);
    }

    public Plugin[] getPlugins()
    {
        checkState();

        if (pluginRegistry == null)
            return null;

        return pluginRegistry.getPlugins();
    }

    protected List interceptorList;
    protected List pluginList;

    // ServantObject of the current thread's proxy invocation.
    private static ThreadLocal proxyInvoke = new ThreadLocal();

    public void setProxyInvoke(ServantObject servant)
    {
        // proxyInvoke is static, so the value is per thread and shared by every ORB instance of
        // this class in the class loader.
        proxyInvoke.set(servant);
    }

    public ServantObject getProxyInvoke()
    {
        return (ServantObject) proxyInvoke.get();
    }

    public void clearProxyInvoke()
    {
        proxyInvoke.set(null);
    }

    public boolean getCopyObjectProxyFlag()
    {
        boolean copyObjectProxyFlag = false;
        ServantObject servant = (ServantObject) proxyInvoke.get();
        // Without a current proxy invocation the flag is false.
        if (servant != null)
            copyObjectProxyFlag = servant.typeMismatch;
        return copyObjectProxyFlag;
    }

    /**
     * ORB properties and the map of the Property Managers
     */
    protected Properties propList;
    protected Map propManagers;
    protected BuiltinPropertyManager orbPropMgr;

    /**
     * Method to retrieve the actual state of the ORB
     *
     * @return	the current state of the ORB using the below defined states
     */
    public int getState()
    {
        return orbState;
    }

    /**
     * Method to set the current state of the ORB
     *
     * @param	state ORB state to set the instance to
     */
    protected void setState(int state)
    {
        orbState = state;
    }

    protected void checkState()
    {
        int currentState = getState();

        // SHUTDOWN and any unknown state pass like ACTIVE; only NOTREADY, INACTIVE and DESTROYED
        // throw.
        switch (currentState) {

            case ACTIVE :
                // Everything is rosy..
                break;

            case NOTREADY :
                throw new BAD_INV_ORDER("ORB has not been initialized",
                                          1229123845,
                                          CompletionStatus.COMPLETED_NO);

            case INACTIVE :
                throw new BAD_INV_ORDER("ORB has been shut down",
                                          1330446340,
                                          CompletionStatus.COMPLETED_NO);

            case DESTROYED :
                throw new OBJECT_NOT_EXIST("ORB has been destroyed",
                                             1229126692,
                                             CompletionStatus.COMPLETED_NO);

            default :

                break;
        }
    }

    //
    // The following defines the various states in which an ORB
    // can exist.
    //
    private int orbState = NOTREADY;
    /**
     * A new ORB is NOTREADY until orbParameters sets it ACTIVE.
     */
    static public final int NOTREADY = 0;
    static public final int ACTIVE = 1;
    static public final int SHUTDOWN = 2;
    static public final int INACTIVE = 3;
    static public final int DESTROYED = 4;

    public SubcontractRegistry getSubcontractRegistry()
    {
        return subcontractRegistry;
    }

    /**
     * Prefixes whose remainder names an interceptor initializer class or a plugin class.
     */
    static private final String INIT_CLASS = "org.omg.PortableInterceptor.ORBInitializerClass.";
    static private final String PLUG_CLASS = "com.ibm.CORBA.ORBPluginClass.";

    /**
     * In milliseconds: 60 s retry delay, 300 s request and locate timeouts, 600 s fragment timeout
     * cap, and a 300 s default fragment timeout.
     */
    private static final int MAX_RETRY_COUNT = 10;
    private static final int MAX_RETRY_DELAY = 60000;
    private static final int MAX_REQUEST_TIMEOUT = 300000;
    private static final int MAX_LOCATE_REQUEST_TIMEOUT = 300000;
    private static final int MAX_FRAGMENT_TIMEOUT = 600000;	
    private static final int DEFAULT_FRAGMENT_TIMEOUT = 300000;	
    private static final int DEFAULT_HIGH_WATER_MARK = 240;
    private static final int DEFAULT_LOW_WATER_MARK = 100;

    // Constants used in the logic that simultaneously changes the 
    // values of the lowWaterMark and highWaterMark variables based 
    // on the values of the properties

    private static final int MIN_HIGH_WATER_MARK = 10;
    /**
     * MaxOpenConnections must exceed MIN_HIGH_WATER_MARK, and the low mark stays at least
     * MIN_HIGH_LOW_DELTA below the high one.
     */
    private static final int MIN_HIGH_LOW_DELTA = 5;
    private static final int MIN_SOCKET_QUEUE_DEPTH = 50;

    // Implementations are supplied by subclasses
    protected abstract ClientGIOP getClientGIOP();
    protected abstract CDRInputStream newInputStream(byte[] buf, int offset);
    protected abstract CDRInputStream newInputStream(byte[] buf, int encodingMaj, boolean endian, int offset, int size);
    protected abstract CDRInputStream newInputStream(byte[] buf, int size, boolean endian);
    protected abstract CDRInputStream newInputStream(byte[] buf, int offset, int size, int partnerMinor);
    protected abstract com.ibm.CORBA.iiop.CDROutputStream newOutputStream();
    protected abstract com.ibm.CORBA.iiop.CDROutputStream newOutputStream(int size, int major);

    private static Class thisClass = ORB.class;
}
