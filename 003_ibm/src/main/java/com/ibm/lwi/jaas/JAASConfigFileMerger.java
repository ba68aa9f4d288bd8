package com.ibm.lwi.jaas;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/**
 * This is a class that reads various JAAS config files,
 * and merges the definitions together. 
 * The properties file accepts multiple definitions for each
 * application name. 
 */
public class JAASConfigFileMerger extends Configuration {

    public static final String _sccs_id = "@(#)54        1.10  src/lwi/security/jaas/jaasmodule/src/com/ibm/lwi/jaas/JAASConfigFileMerger.java, lwi, 53lwi811, 1232A_53lwi811 8/3/12 14:40:29";

	/**
	 * Property that points to the location of a JAAS config file.
	 */
	public static final String CONFIG_PROPERTY = "java.security.auth.login.config";

	/**
	 * Name of the supplemental login entry.
     */
	public static final String SUPPLEMENTAL_LOGIN = "SupplementalLogin";

	/**
	 * Any JAAS config files found in this directory will be loaded at startup.
	 */
	public static final String MORE_JAAS_CONFIG_DIR_PROPERTY = "com.ibm.lwi.jaas.additionalConfigDir";

	/**
	 * One Configuration per loaded file, kept in load order; lookups walk them in that order, so
	 * it decides the order of merged entries.
	 */
	private Vector loadedConfigurations = new Vector();
	/** Bundle used to read messages in the locale specific language */
	private static ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.security.SecurityBundle");
	/** Set once a config file class was found and the config files were loaded */
	private boolean configurationValid = false;
	
	private static Logger logger = Logger.getLogger(JAASConfigFileMerger.class.getName());

    /** which config file class to use */
	private static Class _configClassToUse = null;
    /** class names of the config file implementations that we support */
    private static String IBM_CONFIG_FILE = "com.ibm.security.auth.login.ConfigFile";
    private static String SUN_CONFIG_FILE = "com.sun.security.auth.login.ConfigFile";
    private static String LWI_CONFIG_FILE = "com.ibm.lwi.jaas.LwiConfigFile";
    /** list of the config file implementations that we support in the desired search order */ 
    private static String[] _configFileImplementations 
       = new String[] { IBM_CONFIG_FILE, SUN_CONFIG_FILE, LWI_CONFIG_FILE };
		
    /**
	 * Constructor.
	 */
	public JAASConfigFileMerger() {

        // HP-UX JAAS Configuration Changes
        if (System.getProperty("os.name").startsWith("HP-UX") ||
            System.getProperty("os.name").startsWith("Sun") )
        {
            try
            {
                // On systems whose os.name starts with HP-UX or Sun, only the Sun class is tried.
                // If it cannot be loaded, the static class keeps its previous value.
                String configFileClassName = SUN_CONFIG_FILE;
                _configClassToUse = Class.forName(configFileClassName);
            } catch (Exception ignore) {ignore.printStackTrace();}
            logger.log(Level.FINE,"HP Config file class is: "+_configClassToUse);
        }
        else
        {
            // The first class in _configFileImplementations that loads wins, so the array order is
            // the preference order. Load failures of any kind are skipped.
            for (int i=0; i<_configFileImplementations.length; ++i)
            {
                try
                {
                    String configFileClassName = _configFileImplementations[i];
                    _configClassToUse = Class.forName(configFileClassName);
                    break; // found a suitable config file implementation class
                } catch (Throwable ignore) {}
            }
        }
		logger.log(Level.FINE,"Config file class is: "+_configClassToUse);

		// Without an implementation no file is read and configurationValid stays false, so
		// overrideBaseConfiguration does nothing.
		if (_configClassToUse == null) {
			String msg = bundle.getString("NO_IBM_CONFIG_FILE");
			logger.log(Level.SEVERE,msg);
		} else {
    		// first read in the main JAAS config file
    		loadPrimaryConfigFile();
    		// Supplemental files load after the primary file, so their entries follow the primary
    		// file's entries in merged results.
    		loadSupplementalConfigFiles();
    		configurationValid = true;
		}
	}
	
    /**
     * If we are running as the default JAAS configuration,
     * then override this object as the JAAS configuration file.
     */
    public void overrideBaseConfiguration() {
    
        // Since we couldn't find a base configuration, we won't do anything
        if (!this.configurationValid) {
            return;
        }
                
        // Replaces the JVM-wide JAAS configuration with this merger.
        Configuration.setConfiguration(this);        
    }
    
    private void loadPrimaryConfigFile() {
        String configFileName = System.getProperty(CONFIG_PROPERTY);
        if (configFileName == null ||
            configFileName.length() == 0) {
            return;
        } else {
            File configFile = new File(configFileName);
            if (!configFile.exists()) {
                String msg = bundle.getString("FILE_NOT_FOUND_FROM_PROPERTY") + " " +
                             CONFIG_PROPERTY + "=" + configFileName;
                logger.log(Level.SEVERE,msg);
                return;
            }
            
            loadConfigFile(configFileName);
        }
    }

    private void loadSupplementalConfigFiles() {
        String additionalDirName = System.getProperty(MORE_JAAS_CONFIG_DIR_PROPERTY);
        if (additionalDirName == null ||
            additionalDirName.length() == 0) {
            return;
        }
        
        File additionalDir = new File(additionalDirName);
        if (!additionalDir.exists() ||
            !additionalDir.isDirectory()) {
            String msg = bundle.getString("INVALID_ADDITIONAL_DIR") + " " +
                         MORE_JAAS_CONFIG_DIR_PROPERTY + "=" + additionalDir;
            logger.log(Level.SEVERE,msg);
            return;
        }
        
        // listFiles returns null when the directory cannot be read.
        File[] allFiles = additionalDir.listFiles();
        if (allFiles == null ||
            allFiles.length == 0) {
            return;
        }
        
        // sort the list of files by name, then filter.
        // filtering must be the last step, otherwise we will load the wrong file order.
        Arrays.sort(allFiles);
        
        // Files load in sorted name order, and merged entries follow that order. File ordering is
        // lexicographic, so "10.config" sorts before "2.config". Only names ending in ".config",
        // matched case-sensitively, are loaded.
        for (int index = 0; index < allFiles.length; index++) {        
            // skip over invalid and null files.
            if (allFiles[index] == null ||
                !allFiles[index].getName().endsWith(".config")) {
                continue;
            }
            
            loadConfigFile(allFiles[index].getAbsolutePath());
        }
    }

	/**
	 * Merging constructor. 
     * Merge multiple config files.
	 */
	public JAASConfigFileMerger(String[] configFiles) {
		
		if (configFiles == null) {
			return;
		}

        // This constructor does not choose a config class. It uses the static class chosen by an
        // earlier no-arg construction.
        if (_configClassToUse == null) {
            logger.log(Level.SEVERE,bundle.getString("NO_IBM_CONFIG_FILE"));
            return;
        }
        for (int index = 0; index < configFiles.length; index++) {
            loadConfigFile(configFiles[index]);
        }
        configurationValid = true;
	}

	/**
	 * Loads a single configuration file and adds it to the collection
	 * of configuration files.
	 * 
	 * @param fileName Name of file to load
	 */
	private synchronized void loadConfigFile(String fileName) {
		
		if (fileName == null ||
			fileName.length() == 0) {
			return;
		}

		logger.log(Level.INFO,bundle.getString("READING_JAAS_FILE") + " " + fileName);
		
		// set the config file property to point to the file we want to read.
		String previousValue = System.getProperty(CONFIG_PROPERTY);
		// Configuration implementations read the file named by this JVM-wide property when they
		// are instantiated, so the property points at each file just before newInstance. The
		// method is synchronized so two loads cannot interleave their property changes.
		System.setProperty(CONFIG_PROPERTY,fileName);
		
		try {
			// Any failure to create the configuration, including a file that cannot be parsed,
			// ends the whole JVM with status 1.
			Configuration loadedConfig = (Configuration) _configClassToUse.newInstance();
			loadedConfigurations.addElement(loadedConfig);
		} catch (Throwable t) {			
			logger.log(Level.SEVERE,bundle.getString("COULD_NOT_READ_FILE") + " " + fileName,t);
            System.err.println(fileName);
            t.printStackTrace();
            System.exit(1);
		}
		
		// When the property had no value before, it is cleared again afterwards.
		if (previousValue != null) {
			System.setProperty(CONFIG_PROPERTY,previousValue);
		} else {
			System.clearProperty(CONFIG_PROPERTY);
		}
	}
    
    /* (non-Javadoc)
     * @see javax.security.auth.login.Configuration#refresh()
     */
    public synchronized void refresh() {
        // currently does nothing.
    }

	/**
	 * Public method that retrieves the entries for a specific
	 * application configuration.
	 * 
	 * @param appName Name of the application
	 */
	public AppConfigurationEntry[] getAppConfigurationEntry(String appName) {
		// Always appends the SupplementalLogin entries of every loaded file.
		return getCustomAppEntries(appName,true);
	}
    
	/**
	 * Retrieves the configuration for a particular application
	 * from all loaded config files.
	 * It can also append the entries of the supplemental login.
	 * 
	 * @param appName is the application name
	 * @param includeSupplemental indicates whether the supplemental entries should be combined.
	 */
	public AppConfigurationEntry[] getCustomAppEntries(String appName,boolean includeSupplemental) {
		
		// combining logic:
		//   the primary login must be found, otherwise null is returned
		
		ArrayList allEntries = new ArrayList();

		String[] lookupNames = null;
		boolean foundPrimaryAuthentication = false;
		
		if (includeSupplemental) {
			lookupNames = new String[] { appName,SUPPLEMENTAL_LOGIN };
		} else {
			lookupNames = new String[] { appName };
		}
		
		// Names form the outer loop, so every file's application entries come before any
		// SupplementalLogin entries. Example: with files A and B both defining the application and
		// only A defining SupplementalLogin, the result is A's application modules, then B's, then
		// A's supplemental modules.
		for (int lookupIndex = 0; lookupIndex < lookupNames.length; lookupIndex++) {
			for (int index = 0; index < loadedConfigurations.size(); index++) {
		
				Configuration loadedConfig = (Configuration) loadedConfigurations.elementAt(index);
				
				AppConfigurationEntry[] loginModules = loadedConfig.getAppConfigurationEntry(lookupNames[lookupIndex]);
			
				if (loginModules == null ||
					loginModules.length == 0) {
					continue;
				}
			
				// Only matches on the application name count. A name found only under
				// SupplementalLogin still yields null below.
				if (lookupIndex == 0) {
					foundPrimaryAuthentication = true;
				}
			
				for (int moduleIndex = 0; moduleIndex < loginModules.length; moduleIndex++) {
					allEntries.add(loginModules[moduleIndex]);
				}
			}
		}
		
		// Callers receive null, never an empty array, when nothing matches.
		if (allEntries.size() == 0) {
			return null;
		}

		if (!foundPrimaryAuthentication) {
			return null;
		}

		AppConfigurationEntry[] combinedEntries = new AppConfigurationEntry[allEntries.size()];
		combinedEntries = (AppConfigurationEntry[]) allEntries.toArray(combinedEntries);
		
		return combinedEntries;
	}

	/**
	 * Main class to test this.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		JAASConfigFileMerger merger = new JAASConfigFileMerger();
		Configuration.setConfiguration(merger);
		System.out.println("Config; " + Configuration.getConfiguration());
				
		// args[0] is the application name to look up. Any further arguments are extra config files
		// to merge.
		for (int index = 1; index < args.length; index++) {
			merger.loadConfigFile(args[index]);
		}
		
		AppConfigurationEntry[] entries = merger.getAppConfigurationEntry(args[0]);
		
		System.out.println("Got " + entries.length);
		
		for (int index = 0; index < entries.length; index++) {
			System.out.println(index + ": " + entries[index]);
			System.out.println("\t" + entries[index].getLoginModuleName() + " " + entries[index].getOptions());
		}
	}
}
