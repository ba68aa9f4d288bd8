/*
 * Holds cookie settings (domain, secure, maxage) that are read from a Java properties file and
 * written back to it. The constructor only records the file path. load must run before any getter,
 * setter or save, because each of them throws a configuration exception while the in-memory
 * Properties is still null. Getters turn stored text into normalized values with defaults, and
 * setters validate input and store its canonical form. save copies the current file to a ".backup"
 * sibling before overwriting it, and remove deletes both files.
 */
package com.ibm.security.ess.config;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.security.ess.config.util.SimpleFileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class WSFedConfiguration {
  private static final String WSFedConfiguration_java_sourceCodeID = "$Id: @(#)60  1.1 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/WSFedConfiguration.java, ess.server.config, ESSX.ESSBASE 08/10/09 23:40:27 @(#) $";
  private static ESSLogger                            logger_                      = ESSLogger.getLogger(WSFedConfiguration.class);
  private static final String                         BACKUP_EXTENSION             = ".backup";
  /**
   * Set once by the constructor; save, backupConfig and remove all derive their paths from it.
   */
  private File                                        configPropertiesFile_        = null;
  /**
   * Null until load runs; every accessor checks this and throws the CTGES2025 message if load was
   * skipped.
   */
  private Properties                                  configProperties_            = null;

  public WSFedConfiguration(String configFilePath) throws ESSConfigurationException {
    logger_.entry("WSFedConfiguration.<init>(path)", configFilePath);

    configPropertiesFile_ = new File(configFilePath);

    // init only logs, so nothing is read here; the file is not touched until load.
    init();

    logger_.exit("WSFedConfiguration.<init>(path)");
  }

  private void init() throws ESSConfigurationException {
    logger_.entry("init");
    logger_.exit("init");
  }

  /**
   * Replaces any earlier in-memory settings with a fresh Properties. A missing file leaves it
   * empty, so every getter then returns its default. A read error is logged and printed only when
   * printStack is true, and any entries read before the error stay in place; the exception is not
   * rethrown.
   */
  public void load(boolean printStack) throws ESSConfigurationException {
    logger_.entry("load");
    BufferedInputStream fis = null;

    // open the federated config file.
    configProperties_ = new Properties();
    try {
      // Load the property file, if it exists.
      fis = new BufferedInputStream(new FileInputStream(configPropertiesFile_));
    } catch (FileNotFoundException error) {
      // do nothing - gracefully degrade
    }

    // fis stays null only when the file could not be opened, which skips loading and keeps the
    // empty Properties.
    if (null != fis) {
      try {
    	  configProperties_.load(fis);
      } catch (IOException error) {
        if (printStack) {
          logger_.error("load", error.getLocalizedMessage());
          error.printStackTrace();
        }
      } finally {
        // Close failures are swallowed so that load still returns normally.
        try { fis.close(); } catch(IOException e) {}
      }
    }

    logger_.exit("load");
  }

  // test to make sure this is a valid DNS domain name.
  boolean isValidDNSDomain(String domain) {
    // the domain string the cookie should belong to. It must meet specified criteria,
    // and must contain at least one embedded period (that is not the first character).
    if ( domain.length() <= 4 ) return false;
    // Together with the length check above (more than four characters), the value must start with
    // exactly one period, contain another period after its first two characters and not end with
    // one. ".example.com" has length 12, one leading period, and "xample.com" contains a period,
    // so it passes. "example.com" fails for lacking the leading period, and ".com" fails on
    // length. The argument must be non-null; both callers check for null first.
    if (!domain.startsWith(".") || domain.startsWith("..")) return false;
    if (!domain.substring(2).contains(".")) return false;
    if ( domain.endsWith(".") ) return false;
    return true;
  }
  
  /**
   * Returns "default" when the key is missing or fails isValidDNSDomain, and "none" when it equals
   * none in any case. Otherwise it returns the stored domain as is. A stored "NONE" yields "none",
   * and a stored "localhost" yields "default" because it has no leading period.
   */
  String getDomain() throws ESSConfigurationException {
    logger_.entry("getDomain()");

    // check parameters
    if (null == configProperties_) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2025");
      throw new ESSConfigurationException(errmsg);
    }

    
    String currentDomain = configProperties_.getProperty("domain");
    
    if ( null == currentDomain ) {
      currentDomain = "default";
    
    } else if ( currentDomain.equalsIgnoreCase("none") ){
    	currentDomain = "none";
    
    } else if ( !isValidDNSDomain(currentDomain) ) {
    	currentDomain = "default";
    }
    
    logger_.exit("getDomain()");
    return currentDomain;
  }

  /**
   * Any stored value other than "false" in any case, including text such as "yes", reads as
   * "true"; a missing key also gives "true".
   */
  String getSecure() throws ESSConfigurationException {
    logger_.entry("getSecure()");

    // check parameters
    if (null == configProperties_) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2025");
      throw new ESSConfigurationException(errmsg);
    }

    String secure = configProperties_.getProperty("secure");
    if (null == secure) {
      secure = "true";
    } else {
      
        secure = secure.toLowerCase();
        if(!secure.equals("false")) {
        	secure = "true";
        }
      
    }
    
    logger_.exit("getSecure()");
    return secure;
  }

  /**
   * Returns "session" when the key is missing, equals "-1" exactly, or does not parse as an int.
   * Otherwise the number is re-rendered through Integer, so a stored "007" comes back as "7".
   */
  String getMaxAge() throws ESSConfigurationException {
    logger_.entry("getMaxAge()");

    // check parameters
    if (null == configProperties_) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2025");
      throw new ESSConfigurationException(errmsg);
    }

    String maxage = configProperties_.getProperty("maxage");
    if( null == maxage || maxage.equals("-1")) {
    	maxage = "session";
    } else {
    	try {
    	    maxage =  Integer.toString(new Integer(maxage).intValue());
    	} catch ( NumberFormatException e ) {
    		maxage = "session";
    	}
    }
    
    logger_.exit("getMaxAge()");
    return maxage;
  }
  
  /**
   * Null or "default" in any case removes the key, so getDomain then reports "default". "none" is
   * stored in lower case, and a domain passing isValidDNSDomain is stored as given. Anything else
   * throws the CTGES2002 message before the properties are touched.
   */
  void setDomain(String domain) throws ESSConfigurationException {
    logger_.entry("setDomain()");

    // check parameters
    if (null == configProperties_) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2025");
      throw new ESSConfigurationException(errmsg);
    }
    
    String newDomain = null;
    
    if ( null != domain && !domain.equalsIgnoreCase("default") ){
    	if ( domain.equalsIgnoreCase("none") ) {
    		newDomain = "none";
    	} else if ( isValidDNSDomain(domain) ) {
    		newDomain = domain;
    	} else {
    		String errmsg = ESSConfigMessageHelper.getMessage("CTGES2002");
    		logger_.error("setDomain()", errmsg);
    		throw new ESSConfigurationException(errmsg);
    	}
    }

    // clean out previous config setting
    if (configProperties_.containsKey("domain")) {
      configProperties_.remove("domain");
    }
    
    if ( null != newDomain ) {
        configProperties_.setProperty("domain", newDomain);
    }

    logger_.exit("setDomain()");
  }

  /**
   * Only "true" or "false" in any case are accepted, and they are stored in lower case; null
   * stores "true". Other text throws the CTGES2002 message before the stored value changes.
   */
  void setSecure(String secure) throws ESSConfigurationException {
    logger_.entry("setSecure()");

    // check parameters
    if (null == configProperties_) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2025");
      throw new ESSConfigurationException(errmsg);
    }

    String setting = null;
    if (null == secure) { 
      setting = "true";
    } else {
      setting = secure.toLowerCase();
      if(!setting.equals("false") && !setting.equals("true")) {
        	String errmsg = ESSConfigMessageHelper.getMessage("CTGES2002");
        	logger_.error("setSecure()", errmsg);
        	throw new ESSConfigurationException(errmsg);
      }
    
    }

    // clean out previous config setting
    if (configProperties_.containsKey("secure")) {
      configProperties_.remove("secure");
    }
    
    configProperties_.setProperty("secure", setting);

    logger_.exit("setSecure()");
  }
  
  /**
   * Null or "session" in any case stores "-1", which getMaxAge maps back to "session". Other input
   * must parse as an int and is stored in its canonical form, so "0042" stores "42". Non-numeric
   * text throws the CTGES2002 message and leaves the stored value unchanged.
   */
  void setMaxAge(String maxAge) throws ESSConfigurationException {
    logger_.entry("setMaxAge()");

    // check parameters
    if (null == configProperties_) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2025");
      throw new ESSConfigurationException(errmsg);
    }

    String setting = null;
    
    if (null == maxAge || maxAge.equalsIgnoreCase("session")) { 
      setting = "-1";
    } else {
    	try {
    		setting = Integer.toString(new Integer(maxAge).intValue());
    	} catch ( NumberFormatException e ) {
        	String errmsg = ESSConfigMessageHelper.getMessage("CTGES2002");
        	logger_.error("setMaxAge()", errmsg);
        	throw new ESSConfigurationException(errmsg);
    	}
    }

    // clean out previous config setting
    if (configProperties_.containsKey("maxage")) {
      configProperties_.remove("maxage");
    }
    
    configProperties_.setProperty("maxage", setting);

    logger_.exit("setMaxAge()");
  }

  /**
   * Writes whatever is in memory, so setter changes reach the file only through this call. The
   * backup is taken first so that the previous contents can remain in the ".backup" copy if the
   * write fails.
   */
  public void save() throws ESSConfigurationException {
    logger_.entry("save");

    if (null == configProperties_) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2025");
      logger_.error("save", errmsg);
      throw new ESSConfigurationException(errmsg);
    }

    backupConfig();
    writeDocument(configProperties_, configPropertiesFile_);

    logger_.exit("save");
  }

  /**
   * The copy goes to the same absolute path plus ".backup". A copy failure is only logged with the
   * CTGES2026 message, so save still goes on to write the file.
   */
  private void backupConfig() {
    logger_.entry("backupConfig");

    File onFile = configPropertiesFile_;
    File toFile = new File(onFile.getAbsoluteFile() + BACKUP_EXTENSION);
    try {
      SimpleFileUtils.copyFile(onFile, toFile);
    } catch (IOException error) {
      String errmsg = ESSConfigMessageHelper.getMessage("CTGES2026");
      logger_.error("backupConfig", errmsg, error);
    }

    logger_.exit("backupConfig");
  }

  /**
   * Stores props under a "WSFedConfiguration" header comment. The inner finally closes the stream
   * even when store fails, and both open and write errors are logged and wrapped in
   * ESSConfigurationException.
   */
  private void writeDocument(Properties props, File dest) throws ESSConfigurationException {
    logger_.entry("write");

    try {
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dest));
      try {
        props.store(bos, "WSFedConfiguration");
      } finally {
        bos.close();
      }
    } catch (FileNotFoundException e) {
      logger_.error("write", e.getLocalizedMessage());
      throw new ESSConfigurationException(e);
    } catch (IOException e) {
      logger_.error("write", e.getLocalizedMessage());
      throw new ESSConfigurationException(e);
    }

    logger_.exit("write");
  }

  /**
   * Returns only the outcome of deleting the main file. configProperties_ is left as it is, so a
   * later save would write the file again from memory.
   */
  public Boolean remove() {
	  logger_.entry("remove");

	  String name = configPropertiesFile_.getAbsolutePath();

	  Boolean status = SimpleFileUtils.deleteFile(name, false);
	  logger_.debug("remove", "Config file deletion: " + status + " (ok if it does not exist)");

	  // The backup file is deleted without checking whether it exists; its result
	  // does not affect the returned status.
	  Boolean backupStatus = SimpleFileUtils.deleteFile(name + BACKUP_EXTENSION, true);
	  logger_.debug("remove", "Backup config file deletion: " + backupStatus + " (ok if it does not exist)");
	  logger_.exit("remove", status);
	  return status;
  }

}
