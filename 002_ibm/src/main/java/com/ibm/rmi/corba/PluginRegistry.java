/*
 * Keeps a registry of ORB plugins, indexing each instance under the name of every interface that
 * its class or one of its superclasses declares. The three group loaders and loadPlugins each
 * consume a shared list of plugin class names: each loads the class behind every name still in the
 * list, and for those that fit its group it removes the name, instantiates the class, initialises
 * it with the ORB and records it through addToTables. After their scans, groups two and three add
 * built-in thread pool, reader pool and TCP transport plugins when none of those interfaces has
 * been registered yet. The lookup methods read nameTable and instanceTable, which the registry
 * keeps in step.
 */
package com.ibm.rmi.corba;

import com.ibm.CORBA.iiop.Plugin;
import com.ibm.CORBA.ras.ORBRas;
import com.ibm.rmi.iiop.ThreadPoolImpl;
import com.ibm.rmi.transport.ReaderPoolImpl;
import com.ibm.rmi.transport.TCPTransport;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;

public class PluginRegistry
{
    private ORB orb;
    /**
     * Maps an interface name to the class names of the plugins registered under it, joined by
     * single spaces in registration order.
     */
    private Hashtable nameTable;
    /**
     * Maps the same interface names to a Vector of plugin instances, kept in the same order as the
     * names in nameTable.
     */
    private Hashtable instanceTable;

    public static final String LSD_PLUGIN= "com.ibm.CORBA.iiop.LSDPlugin";
    public static final String PMI_PLUGIN= "com.ibm.CORBA.iiop.PMIPlugin";
    public static final String WLM_PLUGIN= "com.ibm.CORBA.iiop.WLMPlugin";

    public PluginRegistry(ORB orb)
    {
        this.nameTable = new Hashtable();
        this.instanceTable = new Hashtable();
        this.orb = orb;
    }
    
    /**
     * Takes only names whose class is, or is a subtype of, PMIPlugin or PropertyManager; other
     * names stay in the list untouched for the later loaders.
     */
    protected void loadPrereqPluginsGroupOne(List prereqs)
    {
        try
        {
					java.util.Iterator e = prereqs.iterator();

					while(e.hasNext())
					{
						String pluginName = (String)e.next();

						try
						{
							// Loads through the RMI-IIOP utility with no remote codebase and no
							// explicit class loader.
							Class x = Util.loadClass(pluginName, (String)null, (ClassLoader)null);


							if (pmiPluginClass == null) {
								pmiPluginClass = classForName("com.ibm.CORBA.iiop.PMIPlugin");
							}
							// The PropertyManager class is resolved only when the PMIPlugin test
							// fails; if either cannot be resolved, the NoClassDefFoundError from
							// classForName is traced by the Throwable handler below.
							if (pmiPluginClass.isAssignableFrom(x) ||
							    (propertyManagerClass == null ? propertyManagerClass = classForName("com.ibm.CORBA.iiop.PropertyManager") : propertyManagerClass).isAssignableFrom(x)) {
								// The name is removed before instantiation, so it is consumed even
								// if newInstance or init then fails; a name whose class is not
								// found is never removed and is retried by the next loader.
								e.remove();
								Plugin instance = (Plugin)x.newInstance();
								instance.init((com.ibm.CORBA.iiop.ORB)this.orb);
								this.addToTables(instance);
							}


							}
							catch(ClassNotFoundException notFound)
							{
								// A missing class is normal here, since later loaders may own the
								// name, so it is traced only when trace logging is on.
								if(ORBRas.isTrcLogging)
								{
									ORBRas.orbTrcLogger.trace(4112L, this, "loadPrereqPluginsGroupOne:127", notFound.toString());
								}
							}
							catch(InstantiationException instEx)
							{
								ORBRas.orbTrcLogger.exception(4104L, this, "loadPrereqPluginsGroupOne:132", instEx);
							}
							catch(IllegalAccessException accessEx)
							{
								ORBRas.orbTrcLogger.exception(4104L, this, "loadPrereqPluginsGroupOne:137", accessEx);
							}
							catch(Throwable t)
							{
								// ThreadDeath is rethrown so a thread stop is not swallowed; any
								// other failure is traced and the scan goes on with the next name.
								if(t instanceof ThreadDeath)
								{
									throw (ThreadDeath)t;
								}

								ORBRas.orbTrcLogger.trace(4104L, this, "loadPrereqPluginsGroupOne:144", t.toString(), t);
							}
            }
        }
        catch(Throwable outer)
                {
                    // Catches failures outside the per-name handler, such as a null list or a
                    // non-String element; the scan stops, but the default step below still runs.
                    if(outer instanceof ThreadDeath)
                    {
                        throw (ThreadDeath)outer;
                    }

                    ORBRas.orbTrcLogger.trace(4104L, this, "loadPrereqPluginsGroupOne:153", outer.toString(), outer);
                }

        // The group-one default step does nothing.
        this.ensureDefaultPrereqsGroupOne();
    }

    protected void loadPrereqPluginsGroupTwo(List prereqs)
    {
        try
        {
					java.util.Iterator e = prereqs.iterator();

					while(e.hasNext())
					{
						String pluginName = (String)e.next();

						try
						{
							Class x = Util.loadClass(pluginName, (String)null, (ClassLoader)null);


							// subcontractClass is resolved when PluginRegistry is initialised,
							// while the thread pool and reader pool classes are looked up on first
							// use and cached.
							if (subcontractClass.isAssignableFrom(x) ||
									(threadPoolClass == null ? threadPoolClass = classForName("com.ibm.CORBA.iiop.ThreadPool") : threadPoolClass).isAssignableFrom(x) ||
									(readerPoolClass == null ? readerPoolClass = classForName("com.ibm.CORBA.transport.ReaderPool") : readerPoolClass).isAssignableFrom(x)) {
								e.remove();
								Plugin instance = (Plugin)x.newInstance();
								instance.init((com.ibm.CORBA.iiop.ORB)this.orb);
								this.addToTables(instance);
							}


							}
							catch(ClassNotFoundException notFound)
							{
								if(ORBRas.isTrcLogging)
								{
									ORBRas.orbTrcLogger.trace(4112L, this, "loadPrereqPluginsGroupTwo:186", notFound.toString());
								}
							}
							catch(InstantiationException instEx)
							{
								ORBRas.orbTrcLogger.exception(4104L, this, "loadPrereqPluginsGroupTwo:191", instEx);
							}
							catch(IllegalAccessException accessEx)
							{
								ORBRas.orbTrcLogger.exception(4104L, this, "loadPrereqPluginsGroupTwo:196", accessEx);
							}
							catch(Throwable t)
							{
								if(t instanceof ThreadDeath)
								{
									throw (ThreadDeath)t;
								}

								ORBRas.orbTrcLogger.trace(4104L, this, "loadPrereqPluginsGroupTwo:203", t.toString(), t);
							}
            }
        }
			  catch(Throwable outer)
					  {
						  if(outer instanceof ThreadDeath)
						  {
							  throw (ThreadDeath)outer;
						  }

						  ORBRas.orbTrcLogger.trace(4104L, this, "loadPrereqPluginsGroupTwo:212", outer.toString(), outer);
					  }

		// Fills in a default thread pool or reader pool if neither this scan nor an earlier one
		// registered one; this step can throw INITIALIZE.
		this.ensureDefaultPrereqsGroupTwo();
    }

    /**
     * Takes only names whose class is a Transport subtype; TCPTransport is added afterwards if
     * none was registered.
     */
    protected void loadPrereqPluginsGroupThree(List prereqs)
    {
        try
        {
					java.util.Iterator e = prereqs.iterator();

					while(e.hasNext())
					{
						String pluginName = (String)e.next();

						try
						{
							Class x = Util.loadClass(pluginName, (String)null, (ClassLoader)null);


						if ((transportClass == null ? transportClass = classForName("com.ibm.CORBA.transport.Transport") : transportClass).isAssignableFrom(x)) {
							e.remove();
							Plugin instance = (Plugin)x.newInstance();
							instance.init((com.ibm.CORBA.iiop.ORB)this.orb);
							this.addToTables(instance);
						}


						}
						catch(ClassNotFoundException notFound)
						{
							if(ORBRas.isTrcLogging)
							{
								ORBRas.orbTrcLogger.trace(4112L, this, "loadPrereqPluginsGroupThree:243", notFound.toString());
							}
						}
						catch(InstantiationException instEx)
						{
							ORBRas.orbTrcLogger.exception(4104L, this, "loadPrereqPluginsGroupThree:248", instEx);
						}
						catch(IllegalAccessException accessEx)
						{
							ORBRas.orbTrcLogger.exception(4104L, this, "loadPrereqPluginsGroupThree:253", accessEx);
						}
						catch(Throwable t)
						{
							if(t instanceof ThreadDeath)
							{
								throw (ThreadDeath)t;
							}

							ORBRas.orbTrcLogger.trace(4104L, this, "loadPrereqPluginsGroupThree:260", t.toString(), t);
						}
            }
        }
			  catch(Throwable outer)
					  {
						  if(outer instanceof ThreadDeath)
						  {
							  throw (ThreadDeath)outer;
						  }

						  ORBRas.orbTrcLogger.trace(4104L, this, "loadPrereqPluginsGroupThree:269", outer.toString(), outer);
					  }

		this.ensureDefaultPrereqsGroupThree();
    }

    /**
     * Applies no type test, so every remaining name whose class loads is taken; this loader runs
     * last, after the group loaders have removed their own names.
     */
    protected void loadPlugins(List prereqs)
    {
        try
        {
					java.util.Iterator e = prereqs.iterator();

					while(e.hasNext())
					{
						String pluginName = (String)e.next();

						try
						{
							Class x = Util.loadClass(pluginName, (String)null, (ClassLoader)null);

							// As in the group loaders, removal comes before instantiation.
							e.remove();
							Plugin instance = (Plugin)x.newInstance();
							instance.init((com.ibm.CORBA.iiop.ORB)this.orb);
							this.addToTables(instance);
						}
						catch(ClassNotFoundException notFound)
						{
							if(ORBRas.isTrcLogging)
							{
								ORBRas.orbTrcLogger.trace(4112L, this, "loadPlugins:298", notFound.toString());
							}
						}
						catch(InstantiationException instEx)
						{
							ORBRas.orbTrcLogger.exception(4104L, this, "loadPlugins:303", instEx);
						}
						catch(IllegalAccessException accessEx)
						{
							ORBRas.orbTrcLogger.exception(4104L, this, "loadPlugins:308", accessEx);
						}
						catch(Throwable t)
						{
							if(t instanceof ThreadDeath)
							{
								throw (ThreadDeath)t;
							}

							ORBRas.orbTrcLogger.trace(4104L, this, "loadPlugins:315", t.toString(), t);
							// Unlike the group loaders, any other failure aborts the whole load;
							// the outer handler rethrows this INITIALIZE, so ensureDefaults and
							// the final trace are skipped.
							throw new INITIALIZE("Unable to load plugins", 1229124868, CompletionStatus.COMPLETED_NO);
						}
            }
        }
			  catch(Throwable outer)
					  {
						  if(outer instanceof ThreadDeath)
						  {
							  throw (ThreadDeath)outer;
						  }

						  // The INITIALIZE must escape rather than be traced like other outer
						  // failures.
						  if(outer instanceof INITIALIZE)
						  {
							  throw (INITIALIZE)outer;
						  }

						  ORBRas.orbTrcLogger.trace(4104L, this, "loadPlugins:328", outer.toString(), outer);
					  }

		this.ensureDefaults();
		if(ORBRas.isTrcLogging)
		{
			ORBRas.orbTrcLogger.trace(8208L, this, "loadPlugins:336", "All plugins: ", this.nameTable.toString());
		}
    }
    
    private void addToTables(Plugin plugin)
    {
        Class pclass = plugin.getClass();
        String cname = pclass.getName();
        Hashtable intf = new Hashtable();
        // Walks the class and each of its superclasses; getInterfaces returns only interfaces
        // named directly, so interfaces that those extend are not recorded.
        while (pclass != null) {
        Class[] iclasses = pclass.getInterfaces();            
        for (int _pos = 0; _pos < iclasses.length; _pos++)
        {
            // The map only removes duplicates when the same interface appears at several levels;
            // its values are never read.
            intf.put(iclasses[_pos].getName(), pclass);
        }
        pclass = pclass.getSuperclass();        
        }
        Enumeration  interfaces = intf.keys();
        while (interfaces.hasMoreElements())
        {
            String itfName = (String)interfaces.nextElement();
            String existingClass = (String)nameTable.get(itfName);
            if (existingClass == null)
            {
                nameTable.put(itfName, cname);
                Vector v = new Vector();
                v.addElement(plugin);
                instanceTable.put(itfName, v);
            }
            else
            {
                // A duplicate registration is appended, so the first plugin registered stays first
                // for getElement.
                nameTable.put(itfName, 
                              existingClass.concat(" ").concat(cname));
                Vector v = (Vector)instanceTable.get(itfName);
                if (v != null) v.addElement(plugin);
            }
        }
    }
  
    /**
     * Returns the live name table, not a copy.
     */
    public Hashtable pluginTable()
    {
        return nameTable;
    }

    /**
     * Returns the first instance registered under the interface name, or null when there is none
     * or the lookup fails.
     */
    public Plugin getElement(String Plugname)
    {
        Plugin retval = null;
        try
        {
            Vector v = (Vector)instanceTable.get(Plugname);
            if (v != null)
            retval = (Plugin)v.firstElement();
        }
        catch(Throwable t)
                {
                    if(t instanceof ThreadDeath)
                    {
                        throw (ThreadDeath)t;
                    }

                    ORBRas.orbTrcLogger.trace(4104L, this, "getElement:426", t.toString(), t);
                }

        return retval;
    }
    
    /**
     * Never returns null: it returns the registry's own Vector when the name is registered, and a
     * new empty Vector otherwise.
     */
    protected Vector getVector(String Plugname)
    {
        Vector v = null;
        try
        {
            v = (Vector)instanceTable.get(Plugname);                   
        }
        catch(Throwable t)
                {
                    if(t instanceof ThreadDeath)
                    {
                        throw (ThreadDeath)t;
                    }

                    ORBRas.orbTrcLogger.trace(4104L, this, "getVector:444", t.toString(), t);
                }

        if (v == null)
        {
            v = new Vector();
        }
        return v; 
    }

    private void ensureDefaultPrereqsGroupOne() {
    }

    /**
     * Relies on nameTable keys, which exist only for interfaces declared directly by a class in a
     * plugin's class chain.
     */
    public void ensureDefaultPrereqsGroupTwo() {
        Plugin thrdpool;


        if (this.nameTable.get("com.ibm.CORBA.iiop.ThreadPool") == null) {
            try {
                thrdpool = new ThreadPoolImpl();
                thrdpool.init((com.ibm.CORBA.iiop.ORB)this.orb);
                this.addToTables(thrdpool);
            } catch (Throwable t) {
                if(t instanceof ThreadDeath)
                {
                    throw (ThreadDeath)t;
                }

                ORBRas.orbTrcLogger.trace(4104L, this, "ensureDefaultPrereqsGroupTwo:478", t.toString(), t);
                // A missing default is fatal: the failure is traced and reported as an INITIALIZE,
                // with the same minor code used elsewhere in this class.
                throw new INITIALIZE("Default Prereq Plugins (2) ThreadPool error", 1229124868, CompletionStatus.COMPLETED_NO);
            }
        }

        // The same local variable is reused here for the reader pool default.
        if (this.nameTable.get("com.ibm.CORBA.transport.ReaderPool") == null) {
            try {
                thrdpool = new ReaderPoolImpl();
                thrdpool.init((com.ibm.CORBA.iiop.ORB)this.orb);
                this.addToTables(thrdpool);
            } catch (Throwable t) {
                if(t instanceof ThreadDeath)
                {
                    throw (ThreadDeath)t;
                }

                ORBRas.orbTrcLogger.trace(4104L, this, "ensureDefaultPrereqsGroupTwo:497", t.toString(), t);
                throw new INITIALIZE("Default Prereq Plugins (2) ReaderPool error", 1229124868, CompletionStatus.COMPLETED_NO);
            }
        }
    }

    /**
     * Adds a TCPTransport as the transport when no loaded plugin registered the Transport
     * interface, failing with INITIALIZE otherwise.
     */
    public void ensureDefaultPrereqsGroupThree() {
        Plugin thrdpool;


        if (this.nameTable.get("com.ibm.CORBA.transport.Transport") == null) {
            try {
                thrdpool = new TCPTransport();
                thrdpool.init((com.ibm.CORBA.iiop.ORB)this.orb);
                this.addToTables(thrdpool);
            } catch (Throwable t) {
                if(t instanceof ThreadDeath)
                {
                    throw (ThreadDeath)t;
                }

                ORBRas.orbTrcLogger.trace(4104L, this, "ensureDefaultPrereqsGroupThree:526", t.toString(), t);
                throw new INITIALIZE("Default Prereq Plugins (3) TCPTransport error", 1229124868, CompletionStatus.COMPLETED_NO);
            }
        }
    }

    /**
     * The final default step of loadPlugins does nothing.
     */
    private void ensureDefaults() {
    }

    public Plugin getPlugin(String plugname) {
        return this.getElement(plugname);
    }

		/**
		 * Copies the instances registered under the name into a new array; the array is empty when
		 * there are none.
		 */
		public Plugin[] getPlugins(String plugname)
    {
        Vector v = getVector(plugname);
        int size = v.size();
        Plugin[] retval = new Plugin[size];        
        for (int i = 0; i < size; i++)
        {
            retval[i] = (Plugin) v.elementAt(i);        
        }
        return retval;     
    }

		public Plugin[] getPlugins() {
			// A plugin registered under several interfaces is collected once, since the set drops
			// duplicates; the array order is whatever the HashSet yields.
			HashSet<Plugin> plugins = new HashSet<Plugin>();
			for (Iterator i = instanceTable.values().iterator(); i.hasNext();) {
				Vector v = (Vector)(i.next());
				plugins.addAll(v);
			}

			return plugins.toArray(new Plugin[0]);
		}

	/**
	 * Resolved during class initialisation, so a missing SubcontractInit class makes loading
	 * PluginRegistry itself fail.
	 */
	private static final Class subcontractClass = PluginRegistry.subcontractInitClass == null ? PluginRegistry.subcontractInitClass = classForName("com.ibm.CORBA.iiop.SubcontractInit") : PluginRegistry.subcontractInitClass;


	static Class subcontractInitClass;
	static Class pmiPluginClass;
	static Class propertyManagerClass;
	static Class threadPoolClass;
	static Class readerPoolClass;
	static Class transportClass;

	// Resolves a class by name for the lazily filled class caches above
	static Class classForName(String class_name) {
		// Wraps the checked exception in an Error, so callers need no throws clause; in the load
		// loops it ends in the Throwable handler.
		try {
			return Class.forName(class_name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
