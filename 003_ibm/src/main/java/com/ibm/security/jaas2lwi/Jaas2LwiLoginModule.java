package com.ibm.security.jaas2lwi;

import com.ibm.lwi.jaas.JAASConfigFileMerger;
import com.ibm.security.SecurityUtils;
import com.ibm.security.jaas2pam.Jaas2PamUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * This file is part of the JAAS to PAM translation architecture.
 * This class looks up the real login module in the JAAS config
 * and then loads and defers to the real login module.
 *
 */
public class Jaas2LwiLoginModule implements LoginModule {
	public static final String _sccs_id = "@(#)51        1.12  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/Jaas2LwiLoginModule.java, lwi, 53lwi811, 1232A_53lwi811 8/3/12 14:40:36";
    /**
     * Configuration names are built as "Jaas2.<os>.<arch>", with "Jaas2.<os>" as the fallback.
     * "arch." and "os." are the option prefixes that define the platform name mappings.
     */
    public static String JAAS2 = "Jaas2";
    public static String ARCH = "arch.";
    public static String OS = "os.";

    // The real login module
    private LoginModule _realLoginModule = null;
	private Map _realLoginModuleOptions = null;
	
	private Hashtable _archPatterns = new Hashtable();
	private Hashtable _osPatterns = new Hashtable();

	private static Logger logger = Logger.getLogger(Jaas2LwiLoginModule.class.getName());

    /**
     * This method is used to determine if we already have a real login module
     * instance, and if we do not, it determines the configuration name based on
     * the OS name (as defined by System.getProperty("os.name")) and
     * the OS architecture (as defined by  System.getProperty("os.arch") and then
     * uses the JAAS configuration file to locate the correct full class name
     * for that configuration, loads that class, and creates an instance.
     */
    @SuppressWarnings("deprecation")
	public LoginModule getRealLoginModule()  {
        // If already cached return it
        if (_realLoginModule != null ) {
	    return _realLoginModule;
	}

        // Retrieve the configuration for the current JVM
        Configuration jaasConfig = Configuration.getConfiguration();
	if (logger.isLoggable(Level.FINE)) {
	    logger.log(Level.FINE,
			 "Retrieving login module from config: " + jaasConfig);
	}

        // Fail if there is no JAAS configuration
        if (jaasConfig == null ) {
	    // Create the error message
	    String msg = SecurityUtils.getMessage("NO_JAAS_CONFIG");
	    // Log the error
	    logger.log(Level.SEVERE, msg);
	    // Throw the Exception
	    throw new java.lang.IllegalStateException(msg);
	}

        Vector platformLoginConfigNames = new Vector();
        String osName = System.getProperty("os.name");
        String osArch = System.getProperty("os.arch");
        String name = null;

        // The patterns are filled by checkOptions in initialize. They must be loaded before the
        // first lookup, or the raw os.name and os.arch values are used. For example, with the
        // option "arch.x86=i386,i686", an os.arch of "i686" becomes "x86", giving
        // "Jaas2.Linux.x86".
        osArch = normalizePlatformValue(osArch,_archPatterns);
        osName = normalizePlatformValue(osName,_osPatterns);

        // Search first for an entry to match the os name + arch, then the os name alone
        name = JAAS2 + "." + osName + "." + osArch;
        platformLoginConfigNames.addElement(name);

        name = JAAS2 + "." + osName;
        platformLoginConfigNames.addElement(name);

        AppConfigurationEntry[] entries = null;
        String attemptedNames = "";
        int index;

        // The first name whose entries are non-null wins. index then points at that name, which
        // the messages below use.
        for (index=0; index<platformLoginConfigNames.size(); index++) {
	    name = (String)platformLoginConfigNames.elementAt(index);
	    attemptedNames += " " + name;
	    if (jaasConfig instanceof JAASConfigFileMerger ) {
		JAASConfigFileMerger merger = (JAASConfigFileMerger)jaasConfig;
		entries = merger.getCustomAppEntries(name, false);
	    } else {
		entries = jaasConfig.getAppConfigurationEntry(name);
	    }

	    if (entries != null) {
		break;
	    }
	}

        // If we got here with no config entry to use, throw a friendly
        // error message
        if (entries == null || entries.length == 0) {
	    // Create the error message
	    String msg = SecurityUtils.getMessage("COULD_NOT_FIND_CONFIG_ENTRY",
		    System.getProperty("java.security.auth.login.config"),
		    attemptedNames);
	    // Log the error
	    logger.log(Level.SEVERE, msg);
	    // Throw the Exception
	    throw new java.lang.IllegalStateException(msg);
	}

        // When we found the right config, make sure that there is only 1
        if (entries.length != 1) {
	    // Create the error message
	    String allNames = "";
	    for (int eindex=0; eindex<entries.length; eindex++) {
                if (entries[eindex] != null) {
                    allNames += " " + entries[eindex].getLoginModuleName();
                }
	    }
	    String msg = SecurityUtils.getMessage("MULTIPLE_CONFIGS_FOUND",
		    platformLoginConfigNames.elementAt(index),
		    getClass().getName()) + allNames;
	    // Log the error
	    logger.log(Level.SEVERE, msg);
	    // Throw the Exception
	    throw new java.lang.IllegalStateException(msg);
	}

        if (logger.isLoggable(Level.FINE)) {
	    logger.log(Level.FINE,
		    "Loading module from: " + platformLoginConfigNames.elementAt(index));
	}

        // Try to load the real login module
        ClassLoader loader = getClass().getClassLoader();
        // getClassLoader returns null for classes loaded by the bootstrap loader, so the system
        // loader is used instead.
        if (loader == null) {
	    loader = ClassLoader.getSystemClassLoader();
	}

        try {
	    // Now load the module for the specified entry
	    String className = entries[0].getLoginModuleName();
	    Class loginClass = loader.loadClass(className);
	    _realLoginModule = (LoginModule)loginClass.newInstance();
	    // The real module is initialized with the options of its own configuration entry, not the
	    // options given to this module.
	    _realLoginModuleOptions = entries[0].getOptions();
	} catch (Exception e) {
	    // Any failure to load or create the class becomes an IllegalStateException. The original
	    // exception is kept as its cause.
	    IllegalStateException ise = new IllegalStateException(e.toString());
	    ise.initCause(e);
	    logger.log(Level.SEVERE, "", ise);
	    throw ise;
	}

	return _realLoginModule;
    }

    private static String normalizePlatformValue(String currentValue, Hashtable equivilantValues) {
        // An exact match is tried first. Each key is then used as a regular expression that must
        // match the whole value. Hashtable enumeration order is unspecified, so when several
        // patterns match, which one applies is not fixed.
        String normalizedValue = (String)equivilantValues.get(currentValue);

        if (normalizedValue != null) {
	    return normalizedValue;
	}

        Enumeration keys = equivilantValues.keys();
        String key = null;

        while (keys.hasMoreElements()) {
	    key = (String)keys.nextElement();
	    Pattern p = Pattern.compile('^' + key + '$');
	    Matcher m = p.matcher(currentValue);
	    if (m.matches()) {
	        normalizedValue = (String)equivilantValues.get(key);

	        return normalizedValue;
	    }
	}

        // Values with no mapping are used unchanged in the configuration name.
        return currentValue;
    }

    private void saveOptionValues(String key, String value, Hashtable saveTable) {
        // Empty values and keys without a dot are ignored.
        if ((value == null) || (value.length() == 0)) return;

        int index = key.indexOf(".");
        if (index < 0) return;

        // For example, the key "os.Windows" with value "Windows XP,Windows 7" maps both tokens to
        // "Windows". A token that repeats later overwrites the earlier mapping.
        String archKey = key.substring(index+1);

        StringTokenizer tokenizer = new StringTokenizer(value, ",");
        while(tokenizer.hasMoreTokens()) {
	    saveTable.put(tokenizer.nextToken(), archKey);
	}
    }

    private void checkOptions(Map options) {
        if (options == null) return;

        Set keySet = options.keySet();
        Iterator keyIterator = keySet.iterator();
        String key;

        while(keyIterator.hasNext()) {
	    key = (String)keyIterator.next();
	    if (key.startsWith(ARCH)) {
	        saveOptionValues(key, (String)options.get(key),_archPatterns);
	    } else if (key.startsWith(OS)) {
	        saveOptionValues(key, (String)options.get(key),_osPatterns);
		}
	}
    }

    /**
     * This is a really simple method that just calls the real login
     * modules method
     */
    public boolean abort() throws javax.security.auth.login.LoginException {
        return getRealLoginModule().abort();
    }

    /**
     * This is a really simple method that just calls the real login
     * modules method
     */
    public boolean commit() throws javax.security.auth.login.LoginException {
        return getRealLoginModule().commit();
    }

    /**
     * Reads the "arch." and "os." platform mapping options and initializes
     * the real login module with the options of its own configuration entry.
     *
     * @param  subject         the Subject to be updated
     * @param  callbackHandler the CallbackHandler passed to the real login module
     * @param  sharedState     state shared with other login modules
     * @param  options         a Map of configuration options for this login module
     */
    public void initialize(Subject         subject,
			   CallbackHandler callbackHandler,
			   Map             sharedState,
			   Map             options) {
        checkOptions(options);
        getRealLoginModule().initialize(subject, callbackHandler, sharedState, _realLoginModuleOptions);
    }

    /**
     * This is a really simple method that just calls the real login
     * modules method
     */
    public boolean login() throws javax.security.auth.login.LoginException{
      // The shared exception is cleared first so an earlier attempt's failure is not reported for
      // this one.
      Jaas2PamUtils.setException(null);

      try {
        return getRealLoginModule().login();
      } catch (Exception e) {
        // An exception already recorded by the real module takes precedence over this one.
        if (Jaas2PamUtils.getException() == null) Jaas2PamUtils.setException(e);

        if ( e instanceof LoginException ) throw (LoginException) e;
        if ( e instanceof RuntimeException ) throw (RuntimeException) e;

        // Checked exceptions other than LoginException are wrapped. The original stack trace and
        // cause are kept.
        LoginException le = new LoginException(e.toString());
        le.setStackTrace(e.getStackTrace());
        le.initCause(e);
        throw le;
      }
    }

    /**
     * This is a really simple method that just calls the real login
     * modules method
     */
    public boolean logout() throws javax.security.auth.login.LoginException {
        return getRealLoginModule().logout();
    }
}
