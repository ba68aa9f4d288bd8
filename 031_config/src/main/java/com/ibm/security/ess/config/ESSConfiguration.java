package com.ibm.security.ess.config;

import com.ibm.security.ess.config.base64.Password;
import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;
import com.ibm.security.ess.config.ltpa.ESSLTPAConfig;
import com.ibm.security.ess.config.ltpa.ESSLTPAConfigException;
import com.ibm.security.ess.config.ltpa.ESSLTPAServerObject;
import com.ibm.security.ess.config.util.SimpleFileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Represents the configuration of ESS in WebSphere, and provides methods to configure and retrieve individual
 * sections of the configuration.
 * <p>
 * To ensure that the WAS configuration is accessed only once per VM, the singleton pattern is used.  To get the 
 * global instance, use {@link #getConfiguration()}.
 */
public class ESSConfiguration
{
	private final static String essConfiguration_sourceCodeID_ = "$Id: @(#)37	1.7 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/ESSConfiguration.java, ess.server.config, ESSX.ESSBASE 10/02/14 23:40:55 @(#) $";

	/** The common logger for config code */
	private static ESSLogger logger_ = ESSLogger.getLogger(ESSConfiguration.class);


	/** The name of the folder that is located underneath the configuration directory that contains ESS files */
	private static final String ESS_ROOT = "ibmess";

	/** The name of the folder that is located underneath ibmess and contains ESS authn files */
	private static final String ESS_AUTHN_ROOT = "authn";

	/** The name of the XML file that contains ESS configuration */
	private static final String CONFIG_XML = "Configuration.xml";

	/** The name of the properties file that contains WS-Federation configuration */
	private static final String WSFED_PROPERTIES = "wsfed.properties";

	/** The value for the STS configuration WebSphere variable */
	private static final String WAS_HIGGINS_STS_VALUE = "ibmess/authn";

	/** The name of the STS configuration WebSphere variable */
	private static final String WAS_HIGGINS_STS_VARIABLE = "org.eclipse.higgins.sts.conf";

	/** The name of the properties file that contains CV Client configuration */
	private static final String CVCLIENT_PROPERTIES = "CVClient.properties";
	
	/** The single configuration instance for the virtual machine */
	private static ESSConfiguration theConfiguration_ = null;

	// The name of the WAS cell
	private String cellName_ = null;
	
	// The path to the compat configuration directory within WAS
	private String compatConfigDir_;
	
	// The path to the compat configuration XML file within the WAS configuration directory
	private String compatConfigXMLPath_;

	// The path to the compat WS-Federation properties file within the WAS configuration directory
	private String compatWsFedPropertiesPath_;

	/**
	 * Every compat configuration object is non-null once construction succeeds, because init
	 * rethrows any failure to create one.
	 */
	private STSConfiguration compatStsConfiguration_;
	
	private WSFedConfiguration compatWsFedConfiguration_;
	
	private CVClientConfiguration compatCvClientConfiguration_;
	
	// The path to the cell configuration directory within WAS
	private String cellbasedConfigDir_;
	
	// The path to the cell configuration XML file within the WAS configuration directory
	private String cellbasedConfigXMLPath_;

	// The path to the cell WS-Federation properties file within the WAS configuration directory
	private String cellbasedWsFedPropertiesPath_;

	/**
	 * The cell-based configuration objects are null when no cell name was found, and are otherwise
	 * created or construction fails.
	 */
	private STSConfiguration cellbasedStsConfiguration_;
	
	private WSFedConfiguration cellbasedWsFedConfiguration_;
	
	private CVClientConfiguration cellbasedCvClientConfiguration_;
	
	private boolean manageWasVariables_ = false;


	/**
	 * Returns the global ESS configuration instance.
	 * <p>
	 * Since there can only be one <code>ESSConfiguration</code> per VM, and creating one
	 * is potentially expensive in terms of time, it's the caller's responsibility
	 * to get this object one time and hold onto it for the duration of the ess.server.config
	 * operation that will be handling the configuration action.
	 * @return the configuration
	 * @throws ESSConfigurationException if there is an error with the configuration files
	 */
	public synchronized static ESSConfiguration getConfiguration() throws ESSConfigurationException
	{
		logger_.entry("getConfiguration");

		// The method is static synchronized, so only one thread constructs the instance. If the
		// constructor throws, theConfiguration_ stays null and the next call tries again.
		if (theConfiguration_ == null)
		{
			logger_.debug("getConfiguration", "Creating a new configuration instance.");
			try
			{
				logger_.debug("getConfiguration", "ESSConfiguration.getConfiguration() - about to call ESSConfiguration constructor");

				theConfiguration_ = new ESSConfiguration();

				logger_.debug("getConfiguration", "ESSConfiguration.getConfiguration() - returned from ESSConfiguration constructor");
			}
			catch (ESSConfigurationException e)
			{
				logger_.error("getConfiguration", "Unable to create ess configuration instance", e);
				e.printStackTrace();
				throw e;
			}
		}

		logger_.exit("getConfiguration");
		return theConfiguration_;
	}

	/**
	 * Creates a new configuration instance.
	 * @throws ESSConfigurationException if there's a problem accessing the WebSphere configuration
	 */
	private ESSConfiguration() throws ESSConfigurationException
	{
		// All work happens in init. Its exceptions propagate, so a partly built instance is never
		// published by getConfiguration.
		init();
	}


	/**
	 * Initializes this configuration instance.
	 * @throws ESSConfigurationException if a configuration object cannot be created
	 */
	private void init() throws ESSConfigurationException
	{
		logger_.entry("init");

		logger_.debug("init", "Calling WASHelper init");

		// The WASHelper has to be initialized before it is used
		try
		{
			// A failing WASHelper.init is logged only at debug level. The cell name and config
			// root are still requested from WASHelper below.
			WASHelper.init(); 
		}
		catch (Exception e)
		{
			logger_.debug("init", "ESSConfiguration.init() WASHelper.tinit() Exception: " + e.toString());
		}
		
		logger_.debug("init", "ESSConfiguration.init() returned from WASHelper.init()");



		// We need to know the current cell name
		cellName_ = WASHelper.getCellName();
		// A null cell name switches the whole instance to compat-only: every cell-based path and
		// configuration object stays null, and each method checks for that.
		logger_.debug("init", "WASHelper.getCellName() returned " + cellName_);

		// build paths for the config files and directories

		logger_.debug("init", "Getting wasConfigRoot ");
		String configRoot = WASHelper.getConfigRoot();
		logger_.debug("init", "wasConfigRoot = " + configRoot);

		// Determine what  the configuration file and directory paths should be
		// CONFIG_XML points to the compat file
		// creates: $WAS_HOME/profiles/AppSrv01/config/ibmess/authn/wsfed.properties
		compatWsFedPropertiesPath_ = configRoot
				+ File.separator + ESS_ROOT
				+ File.separator + ESS_AUTHN_ROOT
				+ File.separator + WSFED_PROPERTIES;
		// creates: $WAS_HOME/profiles/AppSrv01/config/ibmess/authn/Configuration.xml
		compatConfigXMLPath_ = configRoot
			+ File.separator + ESS_ROOT
			+ File.separator + ESS_AUTHN_ROOT
			+ File.separator + CONFIG_XML;

		// The parent of the XML path is configRoot/ibmess/authn. For example, configRoot
		// /opt/was/config gives /opt/was/config/ibmess/authn.
		compatConfigDir_ = (new File(compatConfigXMLPath_)).getParent();
		logger_.debug("init", "Config Dir = ", compatConfigDir_);

		// Makes compatConfigDir_ directory
		SimpleFileUtils.mkDirs(compatConfigDir_);

		File configFile = null;
		
		if (null != cellName_)
		{
			// For example, configRoot /opt/was/config and cell c1 give a cell-based directory of
			// /opt/was/config/cells/c1/ibmess/authn.
			String cellBasePath = configRoot
					+ File.separator + "cells"
					+ File.separator + cellName_;

			// creates: $WAS_HOME/profiles/AppSrv01/config/cells/$CellName/ibmess/authn/wsfed.properties
			cellbasedWsFedPropertiesPath_ = cellBasePath
					+ File.separator + ESS_ROOT
					+ File.separator + ESS_AUTHN_ROOT
					+ File.separator + WSFED_PROPERTIES;
			// creates: $WAS_HOME/profiles/AppSrv01/config/cells/$CellName/ibmess/authn/Configuration.xml
			cellbasedConfigXMLPath_ = cellBasePath
					+ File.separator + ESS_ROOT
					+ File.separator + ESS_AUTHN_ROOT
					+ File.separator + CONFIG_XML;

			cellbasedConfigDir_ = (new File(cellbasedConfigXMLPath_)).getParent();
			logger_.debug("init", "Cell-based Config Dir = ", cellbasedConfigDir_);

			// Makes cellbasedConfigDir_ directory
			SimpleFileUtils.mkDirs(cellbasedConfigDir_);
		}
		
		logger_.debug("init", "WebSphere Cell Name = ", cellName_);
		logger_.debug("init", "WSFederation Properties Path = ", cellbasedWsFedPropertiesPath_);
		logger_.debug("init", "Config XML Path = ", cellbasedConfigXMLPath_);

		// Determine if we need to migrate existing configuration files to the cell configuration paths
		migrateESSConfiguration();

		// Create new compat STSConfiguration instance
		logger_.debug("init", "Creating new compat STSConfiguration instance");
		// Migration has already run at this point, so when exactly one location held a
		// Configuration.xml, both locations now hold a copy before either STSConfiguration is
		// created from them.
		try
		{
			compatStsConfiguration_ = new STSConfiguration(compatConfigXMLPath_);
		}
		catch (ESSConfigurationException e)
		{
			logger_.error("init", "Exception creating compat STSConfiguration", e);
			e.printStackTrace();
			throw e;
		}

		// Create new WSFedConfiguration instance
		logger_.debug("init", "Creating new compat WSFedConfiguration instance");
		try
		{
			compatWsFedConfiguration_ = new WSFedConfiguration(compatWsFedPropertiesPath_);
		}
		catch (ESSConfigurationException e)
		{
			logger_.error("init", "Exception creating compat WSFedConfiguration", e);
			e.printStackTrace();
			throw e;
		}

		// Create new CVClientConfiguration instance
		logger_.debug("init", "Creating new compat CVClientConfiguration instance");
		try
		{
			compatCvClientConfiguration_ = new CVClientConfiguration(compatConfigDir_);
		}
		catch (ESSConfigurationException e)
		{
			logger_.error("init", "Exception creating compat CVClientConfiguration", e);
			e.printStackTrace();
			throw e;
		}

		// Create new cellbased STSConfiguration instance
		if (null != cellName_)
		{
			logger_.debug("init", "Creating new cellbased STSConfiguration instance");
			try
			{
				cellbasedStsConfiguration_ = new STSConfiguration(cellbasedConfigXMLPath_);
			}
			catch (ESSConfigurationException e)
			{
				logger_.error("init", "Exception creating cell-based STSConfiguration", e);
				e.printStackTrace();
				throw e;
			}
	
			// Create new cellbased WSFedConfiguration instance
			logger_.debug("init", "Creating new cellbased WSFedConfiguration instance");
			try
			{
				cellbasedWsFedConfiguration_ = new WSFedConfiguration(cellbasedWsFedPropertiesPath_);
			}
			catch (ESSConfigurationException e)
			{
				logger_.error("init", "Exception creating cellbased WSFedConfiguration", e);
				e.printStackTrace();
				throw e;
			}
	
			// Create new cellbased CVClientConfiguration instance
			logger_.debug("init", "Creating new cellbased CVClientConfiguration instance");
			try
			{
				cellbasedCvClientConfiguration_ = new CVClientConfiguration(cellbasedConfigDir_);
			}
			catch (ESSConfigurationException e)
			{
				logger_.error("init", "Exception creating cell-based CVClientConfiguration", e);
				e.printStackTrace();
				throw e;
			}
		}
		logger_.exit("init");
	}

	/** Returns the path to where to find ESS configuration files in WebSphere for compatibility use.
	 * @return the path
	 */
	public String getCompatConfigDir()
	{
		return compatConfigDir_;
	}
	/** Returns the path to where to find ESS configuration files in WebSphere for cell base use.
	 * @return the path
	 */
	public String getCellbasedConfigDir()
	{
		return cellbasedConfigDir_;
	}

	/**
	 * Returns the full path to the WebSphere <code>wsfed.properties</code> file that should be used for compatibility use.
	 * @return the path
	 */
	public String getCompatWsFedPropertiesPath()
	{
		return compatWsFedPropertiesPath_;
	}

	/**
	 * Returns the full path to the WebSphere <code>wsfed.properties</code> file that should be used for cell base use.
	 * @return the path
	 */
	public String getCellbasedWsFedPropertiesPath()
	{
		return cellbasedWsFedPropertiesPath_;
	}
	
	/**
	 * Returns the full path to the WebSphere <code>Configuration.xml</code> file that should be used for compatibility use.
	 * @return the path
	 */
	public String getCompatConfigXMLPath()
	{
		return compatConfigXMLPath_;
	}
	/** Reconciles the ESS configuration files that are found at the original base location of
	 * WAS_CONFIG_ROOT/ibmess/authn with the new cell-based locations of WAS_CONFIG_ROOT/cells/<CellName>/ibmess/authn.
	 */
	private void migrateESSConfiguration()
	{
		final String methodName = "migrateESSConfiguration()";
		
		// cellbasedConfigDir_ is null whenever no cell name was found. There is then only one
		// location and nothing to reconcile.
		if ((null == compatConfigDir_) || (null == cellbasedConfigDir_))
		{
			return;
		}
		
		File compatConfigFile = null;
		File cellbasedConfigFile = null;
		File compatWsFedFile = null;
		File cellbasedWsFedFile = null;
		File stsKeyFile = null;
		String stsKeyFileName = null;
		
		// Check for compatibility configuration file
		compatConfigFile = new File(compatConfigXMLPath_);
		// This uses exists(), not the isFile() test in configFileExists, so here a directory at
		// the XML path counts as an existing configuration.
		boolean compatExists = ((null != compatConfigFile) && compatConfigFile.exists());

		// Check for cell based configuration file
		cellbasedConfigFile = new File(cellbasedConfigXMLPath_);
		boolean cellbasedExists  = ((null != cellbasedConfigFile) && cellbasedConfigFile.exists());
		
		// If neither or both exist, we can do nothing
		if (compatExists == cellbasedExists)
		{
			return;
		}
		
		// Check for old and new WS-Fed property files
		compatWsFedFile = new File(compatWsFedPropertiesPath_);
		cellbasedWsFedFile = new File(cellbasedWsFedPropertiesPath_);
		
		// STS configuration instance created for XML file processing
		STSConfiguration tmpConfig = null;
		
		// If compatibility exists, then copy compat to cellbased
		if (compatExists && !cellbasedExists)
		{
			logger_.debug(methodName,"Migrating configuration from base config location to cell config location");
			// The XML is copied first and every later step depends on it. Errors are only logged,
			// never rethrown, so init carries on. After a partial failure both XML files exist,
			// and later runs see "both exist" and do not repeat the migration.
			try
			{
				// Copy the configuration.xml from compat location to cell based location
				SimpleFileUtils.copyFile(compatConfigFile, cellbasedConfigFile);
				
				// Copy the associated key file
				// Read the key file name from the configuration XML by making temporary STSConfiguration instance
				tmpConfig = new STSConfiguration(compatConfigXMLPath_);
				// The key file name is read from the source XML and used unchanged under both
				// directories. For example, a name of sts.key copies compatConfigDir_/sts.key to
				// cellbasedConfigDir_/sts.key. When the name is null, no key file is copied.
				tmpConfig.load();
				stsKeyFileName = tmpConfig.getSTSSignerKeyFileName();
				if (null != stsKeyFileName)
				{
					File origKeyFile = new File(compatConfigDir_ + File.separator + stsKeyFileName);
					File newKeyFile = new File(cellbasedConfigDir_ + File.separator + stsKeyFileName);
					SimpleFileUtils.copyFile(origKeyFile, newKeyFile);
				}
				
				// Copy the WS-Federation properties file
				if (compatWsFedFile.exists())
				{
					SimpleFileUtils.copyFile(compatWsFedFile, cellbasedWsFedFile);
				}
			}
			catch (IOException e)
			{
				logger_.debug(methodName,"IOException while attempting to migrate stsConfiguration.");
				String msg = ESSConfigMessageHelper.getMessage("CTGES2076");
				logger_.error(methodName, msg, e);
			}
			catch (ESSConfigurationException e)
			{
				logger_.debug(methodName, "ESSConfigurationException while attempting to migrate stsConfiguration to cell based location.");
				String msg = ESSConfigMessageHelper.getMessage("CTGES2076");
				logger_.error(methodName, msg, e);
			}
		}
		// If cellbasedExists exists, then copy Cellbased to compat
		else if (cellbasedExists && !compatExists)
		{
			logger_.debug(methodName,"Migrating configuration from cell config location to base config location");
			try
			{
				// Copy the configuration.xml from cell based location to compat location
				SimpleFileUtils.copyFile(cellbasedConfigFile, compatConfigFile);
				// Copy the associated key file
				// Read the key file name from the configuration XML by making temporary STSConfiguration instance
				tmpConfig = new STSConfiguration(cellbasedConfigXMLPath_);
				// In this direction the source is the cell-based XML, and the key copy below runs
				// from newKeyFile (cell-based) to origKeyFile (compat).
				tmpConfig.load();
				stsKeyFileName = tmpConfig.getSTSSignerKeyFileName();
				if (null != stsKeyFileName)
				{
					File origKeyFile = new File(compatConfigDir_ + File.separator + stsKeyFileName);
					File newKeyFile = new File(cellbasedConfigDir_ + File.separator + stsKeyFileName);
					SimpleFileUtils.copyFile(newKeyFile, origKeyFile);
				}
				// Copy the WS-Federation properties file
				if (cellbasedWsFedFile.exists())
				{
					SimpleFileUtils.copyFile(cellbasedWsFedFile, compatWsFedFile);
				}
			}
			catch (IOException e)
			{
				String msg = ESSConfigMessageHelper.getMessage("CTGES2076");
				logger_.error(methodName, msg, e);
			}
			catch (ESSConfigurationException e)
			{
				logger_.debug(methodName, "ESSConfigurationException while attempting to migrate stsConfiguration from cell based location.");
				String msg = ESSConfigMessageHelper.getMessage("CTGES2076");
				logger_.error(methodName, msg, e);
			}
		}
	}

	/**
	 * Configures ESS within WebSphere to make ESS available.
	 * @param force true to write the configuration even if one is already present
	 * @return true once the configuration template has been handled
	 * @throws ESSConfigurationException if there's a problem during configuration
	 */
	public synchronized Boolean configureESS(boolean force) throws ESSConfigurationException
	{
		logger_.entry("essConfigureESS");

		// force turns off throwOnFailure. Unforced, an existing configuration throws CTGES2004.
		// Forced, the mismatch is ignored and the template overwrites both XML files.
		boolean config_ok = true;
		if ( force )
			config_ok = false;


		// Check that no configuration is present; unless forced, an existing one is an error
		assertConfigured(false, config_ok);

		// Make sure path exists before we try to write anything
		SimpleFileUtils.mkDirs(compatConfigDir_);
		SimpleFileUtils.mkDirs(cellbasedConfigDir_);

		// Save the template to the configuration path
		InputStream template = null;
		try
		{
			// Read the configuration XML template
			template = loadTemplate();
			
			// Write it to the configuration XML files
			saveTemplate(template);
		}
		catch (IOException e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2005");
			logger_.error("essConfigureESS", msg, e);
			throw new ESSConfigurationException(e);
		}
		finally
		{
			// Close the configuration XML File
			if (template != null) try { template.close(); } catch (IOException e)
			{
				String msg = ESSConfigMessageHelper.getMessage("CTGES2006");
				logger_.warning("essConfigureESS", msg, e);
			}
		}

		Boolean notConfigured = Boolean.FALSE;
		Boolean configured = Boolean.TRUE;

		// Always TRUE. Every failure in this method is reported by an exception instead.
		logger_.exit("essConfigureESS", configured);
		return configured;
	}

	/**
	 * Loads the XML template for ESS configuration.
	 * 
	 * @return
	 *    {@link InputStream}
	 * @throws ESSConfigurationException
	 *    The template could not be found.
	 */
	private InputStream loadTemplate()
		throws ESSConfigurationException
	{
		logger_.entry("loadTemplate");

		// ClassLoader resource names are relative to the classpath root, so this finds
		// Configuration.xml.template at the root of the classpath.
		String CONFIG_XML_TEMPLATE = CONFIG_XML + ".template";
		InputStream resourceAsStream = getClass().getClassLoader()
			.getResourceAsStream(CONFIG_XML_TEMPLATE);
		if (resourceAsStream == null) {
			String msg = ESSConfigMessageHelper.getMessage("CTGES2007");
			logger_.error("loadTemplate", msg);
			throw new ESSConfigurationException(msg);
		}

		// The caller owns this stream and closes it. configureESS does so in its finally block.
		BufferedInputStream inputStream = new BufferedInputStream(resourceAsStream);
		logger_.exit("loadTemplate");
		return inputStream;
	}

	/**
	 * Saves a template to the configuration file and directory.
	 * 
	 * @param inputStream
	 *    {@link InputStream}
	 * @throws IOException
	 *    A problem occurred writing the template.
	 */
	protected void saveTemplate(InputStream inputStream)
		throws IOException
	{
		logger_.entry("saveTemplate(inputStream)");

		File cellbasedXmlFile = null;
		File compatXmlFile = null;

		// Convert the current path to a File object by platform-independent method
		compatXmlFile = new File(compatConfigXMLPath_);

		if (null != cellbasedConfigXMLPath_)
			cellbasedXmlFile = new File(cellbasedConfigXMLPath_);

		// Argument order is cell-based first, then compat. cellbasedXmlFile stays null when no
		// cell name was found.
		saveTemplateFile(inputStream, cellbasedXmlFile, compatXmlFile);
	}

	/**
	 * Saves a template to an Output File Object
	 * 
	 * @param inputStream
	 *    {@link InputStream}
	 * @param outputfile
	 *    {@link File}
	 * @param outputCompatFile
	 *    {@link File}
	 * @throws IOException
	 *    A problem occurred writing the template.
	 */
	private void saveTemplateFile(InputStream inputStream, File outputfile, File outputCompatFile)
		throws IOException
	{
		logger_.entry("saveTemplate(inputStream)");
		InputStream input = inputStream;
		OutputStream output = null;
		OutputStream compatOutput = null;

		// FileOutputStream creates or truncates the file as soon as it is opened, and throws
		// FileNotFoundException rather than returning null. If opening the compat file fails, the
		// cell-based file has already been emptied.
		if (null != outputfile)
			output = new BufferedOutputStream(new FileOutputStream(outputfile));
		
		if (null != outputCompatFile)
		{
			try
			{
				compatOutput   = new BufferedOutputStream(new FileOutputStream(outputCompatFile));
			}
			catch (IOException e)
			{
				if (null != output)
					try { output.close(); } catch (IOException ce) { }
				throw e;
			}
		}

		// Both streams are null only when both files were null. saveTemplate always passes a
		// non-null compat file, so from there this branch is not reached. When it is reached,
		// nothing is written and no exception is raised.
		if ((output == null) && (compatOutput == null))
		{
			String compatFileName = "";
			String cellbasedFileName = "";

			if (null != outputCompatFile)
				compatFileName = outputCompatFile.getCanonicalPath();
			String msg = ESSConfigMessageHelper.getMessage("CTGES2008", compatFileName);
			logger_.error("saveTemplate(inputStream)", msg);
			if (null != outputfile)
				cellbasedFileName = outputfile.getCanonicalPath();
			msg = ESSConfigMessageHelper.getMessage("CTGES2008", cellbasedFileName);
			logger_.error("saveTemplate(inputStream)", msg);

			logger_.exit("saveTemplate(inputStream)");
			return;
		}

		try
		{
			byte[] buffer = new byte[4096];
			int len;
			// The template stream can be read only once, so each chunk goes to both outputs in the
			// same pass, and both files get identical bytes. read returns -1 at end of stream,
			// which ends the loop.
			while ((len = input.read(buffer)) > 0)
			{
				if (null != output)
					output.write(buffer, 0, len);
				if (null != compatOutput)
					compatOutput.write(buffer, 0, len);
			}
			if (null != output)
				output.flush();
			compatOutput.flush();
		}
		catch (IOException e)
		{
			logger_.error("saveTemplate(inputStream)", e.getLocalizedMessage());
			logger_.debug("saveTemplate(inputStream)", "saveTemplateFile - Error saving template to " + outputfile + ".  Exception: " + e.toString());
			throw e;
		}
		finally
		{
			try
			{
				if (null != output)
					output.close();
				if (null != compatOutput)
					compatOutput.close();
			}
			catch (IOException e)
			{
				logger_.error("saveTemplate(inputStream)", e.getLocalizedMessage());
				logger_.debug("saveTemplate(inputStream)", "saveTemplateFile - Error saving template.  Exception: " + e.toString());
			}
		}

		logger_.debug("saveTemplate(inputStream)", "saveTemplateFile - Saved template to " + outputCompatFile.getPath());
		logger_.exit("saveTemplate(inputStream)");
	}

	/**
	 * Removes ESS configuration from WebSphere.
	 * @return true if ESS is no longer configured in WebSphere
	 */
	protected Boolean deleteConfiguration() {
		logger_.entry("deleteConfiguration");

		// The compat result is combined with the cell-based one, so the return value is true
		// only when every existing STS configuration was removed.
		// WS-Federation removal results are not counted.
		Boolean configurationDeleted = false;

		// Delete the configuration file
		if (null != cellbasedStsConfiguration_)
			configurationDeleted = cellbasedStsConfiguration_.remove();

		if (null != cellbasedWsFedConfiguration_)
			cellbasedWsFedConfiguration_.remove();

		if (null != compatStsConfiguration_)
			configurationDeleted = compatStsConfiguration_.remove() && (null == cellbasedStsConfiguration_ || configurationDeleted);

		if (null != compatWsFedConfiguration_)
			compatWsFedConfiguration_.remove();

		logger_.exit("deleteConfiguration", configurationDeleted);
		return configurationDeleted;
	}

	/**
	 * Loads the LTPA configuration from WebSphere.
	 */
	protected ESSLTPAConfig loadConfiguration() throws ESSConfigurationException
	{
		logger_.entry("loadConfiguration");
		ESSLTPAConfig ltpaConfig = null;

		// The cell-based LTPA configuration takes precedence. The compat XML is still loaded even
		// when the cell-based result is used.
		logger_.debug("loadConfiguration", "Loading Configuration.xml");

		// Set up LTPA configuration
		if (null != cellbasedStsConfiguration_)
		{
			// Read in current XML configuration file
			cellbasedStsConfiguration_.load();
	
			logger_.debug("loadConfiguration", "Loading LTPA configuration");
	
			ltpaConfig = cellbasedStsConfiguration_.getLTPAConfig();
		}

		if (null != compatStsConfiguration_)
		{
			// Read in current XML configuration file
			compatStsConfiguration_.load();
	
			logger_.debug("loadConfiguration", "Loading LTPA configuration");
	
			// The compat LTPA configuration is used only when there is no cell-based one. After a
			// successful init compatStsConfiguration_ is never null, so this is the fallback when
			// no cell name was found.
			if (null == ltpaConfig)
				ltpaConfig = compatStsConfiguration_.getLTPAConfig();
		}
		logger_.exit("loadConfiguration",ltpaConfig);
		return ltpaConfig;
	}

	/**
	 * Determines whether Embedded Security Services is configured or not.
	 * @return true if ESS is configured
	 * @throws ESSConfigurationException if there's an error with configuration
	 */
	public synchronized Boolean isESSConfigured() throws ESSConfigurationException {
		logger_.entry("isESSConfigured");

		// Check for configuration file
		logger_.debug("isESSConfigured", "Checking for presence of Configuration.xml");
		boolean fileFound = configFileExists();

		boolean varFound = false;

		logger_.debug("isESSConfigured", "Checking value of ibmess/authn");

		// Only the presence of the configuration file decides
		Boolean configured = fileFound;
		// Either XML location alone makes ESS count as configured.
		logger_.exit("isESSConfigured", configured);
		return configured;
	}

	/**
	 * Removes Embedded Security Services from WebSphere.
	 * @return true if ESS was removed successfully
	 * @throws ESSConfigurationException if there's a problem removing the configuration
	 */
	public synchronized Boolean unconfigureESS() throws ESSConfigurationException {
		logger_.entry("unconfigureESS");

		Boolean xmlRemoved = Boolean.FALSE;
		Boolean variablesRemoved = Boolean.TRUE;

		// With throwOnFailure false, a missing configuration gives false instead of an exception.
		// xmlRemoved then becomes true, so unconfiguring an unconfigured ESS reports success.
		boolean configured = assertConfigured(true, false);

		xmlRemoved = !configured;

		if (configured)
		{
			logger_.debug("unconfigureESS", "Removing " + cellbasedConfigXMLPath_);
			xmlRemoved = deleteConfiguration();
		}

		Boolean unconfigured = variablesRemoved && xmlRemoved;
		logger_.exit("unconfigureESS", unconfigured);
		return unconfigured;
	}

	/**
	 * Shows the LTPA configuration for Embedded Security Services.
	 * @return a properties object representing the configuration; must contain five properties: ltpa.version,
	 * ltpa.expiration, ltpa.useFips, ltpa.privateKey, ltpa.publicKey
	 * @throws ESSConfigurationException
	 *     A problem occurred displaying the current ESS LTPA configuration.
	 */
	public synchronized Properties showESSLTPAConfiguration() 
		throws ESSConfigurationException
	{
		logger_.entry("showESSLTPAConfiguration");

		Properties output = null;

		// Init Configuration
		ESSLTPAConfig ltpaConfig = null;
		boolean configured = assertConfigured(true, true);

		// Load LTPA Configuration
		ltpaConfig = loadConfiguration();

		output = ltpaConfig.exportESSKeys();

		logger_.exit("showESSLTPAConfiguration", output);
		return output;
	}

	/**
	 * Creates LTPA keys based on the provided options
	 * @param pw ltpa password
	 * @return true if successful
	 * @throws ESSConfigurationException if there's a problem creating the LTPA keys
	 */
	public synchronized Boolean createESSLTPAKeys(String pw) throws ESSConfigurationException
	{
		logger_.entry("createESSLTPAKeys(pw)");

		Boolean b = Boolean.TRUE;

		// A password is required to create the keys
		if ( (pw == null) || (pw.length() == 0) )
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2009");
			logger_.error("createESSLTPAKeys(pw)", msg);
			throw new ESSConfigurationException(msg);
		}

		// Init Configuration
		boolean configured = assertConfigured(true, true);
		
		// Load LTPA Configuration
		ESSLTPAConfig ltpaConfig = loadConfiguration();

		// Create the server object to talk to the Crypto engine
		ESSLTPAServerObject ltpaServer = null;

		// Create keys using ltpa server
		Properties keyProperties = null;
		try
		{
			ltpaServer = ESSLTPAServerObject.getLTPAServer(ltpaConfig);
			// String.getBytes() uses the platform default charset, so the key material depends on
			// it for non-ASCII passwords.
			keyProperties = ltpaServer.genKeys(pw.getBytes());
		}
		catch (ESSLTPAConfigException e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2010");
			logger_.error("createESSLTPAKeys(pw)", msg, e);
			throw new ESSConfigurationException(e);
		}
		catch (Exception e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2011");
			logger_.error("createESSLTPAKeys(pw)", msg, e);
			throw new ESSConfigurationException(e);
		}
		if (keyProperties == null)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2012");
			logger_.error("createESSLTPAKeys(pw)", msg);
			throw new ESSConfigurationException(msg);
		}

		logger_.debug("createESSLTPAKeys(pw)", "New keys generated", keyProperties.toString());

		// Store encoded password
		String encodedPass = null;
		try
		{
			// Nothing has been saved yet, so a failure here leaves both XML files unchanged.
			encodedPass = Password.getObfuscatedPassword(pw);
		}
		catch (Exception e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2011");
			logger_.error("createESSLTPAKeys(pw)  getObfuscatedPassword()", msg, e);
			throw new ESSConfigurationException(e);
		}
		logger_.debug("createESSLTPAKeys(pw)", "Password encoded");

		// Save new keys to config XML
		ltpaConfig.importWASKeys(keyProperties, encodedPass);

		// The same ESSLTPAConfig instance is handed to both configurations. Compat is saved first;
		// if that save throws, the cell-based file is not written.
		if (null != compatStsConfiguration_)
			compatStsConfiguration_.setLTPAConfig(ltpaConfig);
		if (null != cellbasedStsConfiguration_)
			cellbasedStsConfiguration_.setLTPAConfig(ltpaConfig);

		// Write XML configuration to file
		if (null != compatStsConfiguration_)
			compatStsConfiguration_.save();
		if (null != cellbasedStsConfiguration_)
			cellbasedStsConfiguration_.save();

		logger_.exit("createESSLTPAKeys(pw)", b);
		return b;
	}

	/**
	 * Exports the LTPA keys to the given file.
	 * @param pathname the name of the file to create
	 * @return true if successful, false if the file cannot be opened
	 * @throws ESSConfigurationException
	 *    A problem occurred writing the pathname.
	 */
	public synchronized Boolean exportESSLTPAKeys(String pathname)
		throws ESSConfigurationException	
	{
		logger_.entry("exportESSLTPAKeys");
		Boolean exported = Boolean.FALSE;
		boolean configured;

		// Determine the output file
		if ((pathname == null) || (pathname.length() == 0))
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2013");
			logger_.error("exportESSLTPAKeys", msg);
			throw new ESSConfigurationException(msg);
		}
		configured = assertConfigured(true, true);

		File outputFile = new File(pathname);
		String parent   = outputFile.getParent();
		// getParent returns null for a bare file name such as keys.properties. The file is then
		// created relative to the working directory and no directories are made.
		if (parent != null) SimpleFileUtils.mkDirs(parent);

		// Load LTPA Configuration
		ESSLTPAConfig ltpaConfig = loadConfiguration();
		
		Properties outProps = ltpaConfig.exportWASKeys();

		String outputHeader = "Embedded Security Services";
		BufferedOutputStream bufferedOut = null;
		try
		{
			// An output file that cannot be opened returns FALSE as documented rather than
			// throwing. A write failure below throws instead.
			bufferedOut = new BufferedOutputStream(new FileOutputStream(outputFile));
		}
		catch (FileNotFoundException e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2008", outputFile.getPath());
			logger_.error("exportESSLTPAKeys", msg);
			logger_.exit("exportESSLTPAKeys");
			return exported;
		}
		try
		{
			// Properties.store writes the header as a comment line, followed by a timestamp
			// comment, before the key entries.
			outProps.store(bufferedOut, outputHeader);
			exported = Boolean.TRUE;
		}
		catch (IOException e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2014", outputFile.getPath());
			logger_.error("exportESSLTPAKeys", msg);
			throw new ESSConfigurationException(e);
		}
		finally
		{
			try
			{
				bufferedOut.close();
			}
			catch (IOException e)
			{
				// The keys have already been written; a failing close is ignored
			}
		}

		logger_.exit("exportESSLTPAKeys", exported);
		return exported;
	}

	/**
	 * Imports LTPA keys from the given file.
	 * @param pathname the name of the file to import
	 * @param pw the LTPA password
	 * @return true if successful
 	 * @throws ESSConfigurationException if there's an error during import
	 */
	public synchronized Boolean importESSLTPAKeys(String pathname, String pw) 
		throws ESSConfigurationException
	{
		logger_.entry("importESSLTPAKeys(pathname)", pathname);
		boolean configured;

		// Store success message
		Boolean imported = Boolean.FALSE;
	
		// Determine the input file
		configured = assertConfigured(true, true);

		// The path is trimmed before use. isFile() rejects both missing paths and directories with
		// CTGES2015.
		File inputFile = new File(pathname.trim());
		if (!inputFile.isFile())
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2015", pathname);
			logger_.error("importESSLTPAKeys(pathname)", msg);
			throw new ESSConfigurationException(msg);
		}

		// Read in the Input file
		FileInputStream fileInputStream = null;
		try
		{
			fileInputStream = new FileInputStream(inputFile);
		}
		catch (FileNotFoundException e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2016", inputFile.getAbsolutePath());
			logger_.error("importESSLTPAKeys(pathname)", msg, e);
			throw new ESSConfigurationException(e);
		}
		BufferedInputStream inputStream = new BufferedInputStream(fileInputStream);

		Properties keyProps = new Properties();

		try
		{
			keyProps.load(inputStream);
		}
		catch (IOException e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2017");
			logger_.error("importESSLTPAKeys(pathname)", msg, e);
			throw new ESSConfigurationException(e);
		}
		finally
		{
			try
			{
				// Closing the buffered stream also closes the underlying FileInputStream.
				inputStream.close();
			}
			catch (IOException e)
			{
				// Nothing more is read from the file; a failing close is ignored
			}
		}

		// Load LTPA Configuration
		ESSLTPAConfig ltpaConfig = loadConfiguration();

		// Store encoded password
		String encodedPass = null;
		try
		{
			encodedPass = Password.getObfuscatedPassword(pw);
		}
		catch (Exception e)
		{
			String msg = ESSConfigMessageHelper.getMessage("CTGES2011");
			logger_.error("importESSLTPAKeys(pathname)  getObfuscatedPassword()", msg, e);
			throw new ESSConfigurationException(e);
		}
		logger_.debug("importESSLTPAKeys(pathname)", "Password encoded");

		// Save keys to config XML
		ltpaConfig.importWASKeys(keyProps, encodedPass);

		if (null != compatStsConfiguration_)
			compatStsConfiguration_.setLTPAConfig(ltpaConfig);
		if (null != cellbasedStsConfiguration_)
			cellbasedStsConfiguration_.setLTPAConfig(ltpaConfig);

		// Write XML configuration to file
		if (null != compatStsConfiguration_)
			compatStsConfiguration_.save();
		if (null != cellbasedStsConfiguration_)
			cellbasedStsConfiguration_.save();

		imported = Boolean.TRUE;

		logger_.exit("importESSLTPAKeys(pathname)", imported);
		return imported;
	}

	/**
	 * Determines whether LTPA keys are configured.
	 * @return true if LTPA keys are configured
	 * @throws ESSConfigurationException if there is a problem with the LTPA keys
	 */
	public synchronized Boolean isESSConfiguredLTPAKeys() throws ESSConfigurationException {
		logger_.entry("isESSConfiguredLTPAKeys");

		boolean configured;
		configured = assertConfigured(true, true);

		// Load LTPA Configuration
		ESSLTPAConfig ltpaConfig = loadConfiguration();

		// Validity is judged on the ESS key properties exported from the loaded LTPA
		// configuration.
		Properties properties = ltpaConfig.exportESSKeys();

		Boolean valid = ltpaConfig.validateESSKeys(properties);
		
		logger_.exit("isESSConfiguredLTPAKeys", valid);
		return valid;
	}

	/**
	 * Modifies the LTPA configuration of ESS.
	 * @param version the LTPA string version 1.0 or 2.0
	 * @param expiration
	 *    An integer over 0 for the expiration time of the LTPA generated token in minutes.
	 *    Lower case may be used.
	 * @param useFips
	 *    <code>true</code> or <code>false</code> according to whether the JCE FIPS library should be used.
	 *    Lower case may be used.
	 * @return true; the configuration is saved only if something was changed
	 * @throws ESSConfigurationException
	 *    A problem occurred modifying the ESS LTPA configuration.
	 */
	public synchronized Boolean modifyESSLTPAConfiguration(String version, String expiration, String useFips) 
		throws ESSConfigurationException
	{
		logger_.entry("modifyESSLTPAConfiguration");

		Boolean success = Boolean.TRUE;

		boolean configured;
		configured = assertConfigured(true, true);

		// Load LTPA Configuration
		ESSLTPAConfig ltpaConfig = loadConfiguration();

		// Only non-empty arguments count as changes. When all are null or empty nothing is saved,
		// yet TRUE is still returned.
		int changes = 0;

		if ((version != null) && (version.length() > 0))
		{
			ltpaConfig.setVersion(version);
			changes++;
		}
		if ((expiration != null) && (expiration.length() > 0))
		{
			ltpaConfig.setExpiration(expiration);
			changes++;
		}
		if ((useFips != null) && (useFips.length() > 0))
		{
			ltpaConfig.setUseFips(useFips);
			changes++;
		}

		if (changes > 0)
		{
			// Save LTPA configuration to config XML
			if (null != compatStsConfiguration_)
			{
				compatStsConfiguration_.setLTPAConfig(ltpaConfig);
				compatStsConfiguration_.save();
			}
			if (null != cellbasedStsConfiguration_)
			{
				cellbasedStsConfiguration_.setLTPAConfig(ltpaConfig);
				cellbasedStsConfiguration_.save();
			}
		}
		logger_.exit("modifyESSLTPAConfiguration", success);
		return success;
	}

	/**
	 * Modifies the WS-Federation configuration of ESS.
	 * @param domain
	 *    The domain of the properties. Used for setting the domain of the cookie
	 * @param secure
	 *    "true" or "false" to indicate whether the cookie should be marked as secure.
	 *    Setting the cookie as secure prevents the cookie from being sent by the browser over
	 *    an unsecure connection such as HTTP.
	 *    Lower case may be used.
	 * @param maxAge
	 *    An integer number of minutes for the maximum session timeout.
	 * @return
	 *    <code>true</code>; the configuration is saved only if something was changed.
	 * @throws ESSConfigurationException
	 *    A problem occurred modifying the Web Single Sign-on configuration.
	 */
	public synchronized Boolean modifyESSWSFedConfiguration(String domain, String secure, String maxAge)
		throws ESSConfigurationException
	{
		logger_.entry("modifyESSWSFedConfiguration");

		Boolean modified = Boolean.TRUE;
		boolean configured;

		configured = assertConfigured(true, true);

		logger_.debug("modifyESSWSFedConfiguration", "Loading wsfed.properties");

		// Each file is loaded before any setter runs, so the setters act on that file's current
		// contents. Both files receive the same new values.
		if (null != compatWsFedConfiguration_)
			compatWsFedConfiguration_.load(false);
		if (null != cellbasedWsFedConfiguration_)
			cellbasedWsFedConfiguration_.load(false);

		int changes = 0;

		if ((domain != null) && (domain.length() > 0))
		{
			if (null != compatWsFedConfiguration_)
				compatWsFedConfiguration_.setDomain(domain);
			if (null != cellbasedWsFedConfiguration_)
				cellbasedWsFedConfiguration_.setDomain(domain);
			changes++;
		}
		if ((secure != null) && (secure.length() > 0))
		{
			if (null != compatWsFedConfiguration_)
				compatWsFedConfiguration_.setSecure(secure);
			if (null != cellbasedWsFedConfiguration_)
				cellbasedWsFedConfiguration_.setSecure(secure);
			changes++;
		}
		if ((maxAge != null) && (maxAge.length() > 0))
		{
			if (null != compatWsFedConfiguration_)
				compatWsFedConfiguration_.setMaxAge(maxAge);
			if (null != cellbasedWsFedConfiguration_)
				cellbasedWsFedConfiguration_.setMaxAge(maxAge);
			changes++;
		}


		if (changes > 0)
		{
			// save keys to config properties file
			if (null != compatWsFedConfiguration_)
				compatWsFedConfiguration_.save();
			if (null != cellbasedWsFedConfiguration_)
				cellbasedWsFedConfiguration_.save();
		}

		logger_.exit("modifyESSWSFedConfiguration", modified);
		return modified;
	}

	/**
	 * Gets the current WS-Federation configuration used by ESS.
	 * @return
	 *    A properties file containing the WS-Federation configuration of domain, secure, maxage.
	 * @throws ESSConfigurationException
	 *     A problem occurred loading the WS-Federation configuration.
	 */
	public synchronized Properties showESSWSFedConfiguration()
		throws ESSConfigurationException
	{
		logger_.entry("showESSWSFedConfiguration");

		Properties output = null;
		boolean configured;

		configured = assertConfigured(true, true);

		WSFedConfiguration theWSFedConfiguration = null;
		// The cell-based file takes precedence; compat is used only when no cell name was found.
		if (null != cellbasedWsFedConfiguration_)
			theWSFedConfiguration = cellbasedWsFedConfiguration_;
		else
			theWSFedConfiguration = compatWsFedConfiguration_;

		theWSFedConfiguration.load(false);

		Properties properties = new Properties();
		// Properties rejects null values with NullPointerException, so each getter has to return a
		// string.
		properties.setProperty("domain", theWSFedConfiguration.getDomain());
		properties.setProperty("secure", theWSFedConfiguration.getSecure());
		properties.setProperty("maxage", theWSFedConfiguration.getMaxAge());
		output = properties;

		logger_.exit("showESSWSFedConfiguration", output);
		return output;
	}

	/**
	 * Determines whether CV Client is enabled or not.
	 * @return true if CV Client is enabled
	 * @throws ESSConfigurationException if there is a problem determining whether CV Client is enabled
	 */
	public synchronized Boolean isESSConfiguredCVClient() throws ESSConfigurationException
	{
		logger_.entry("isESSConfiguredCVClient");

		// Check for configuration file
		logger_.debug("isESSConfiguredCVClient", "Checking for presence of CVClient.properties");

		CVClientConfiguration theCVClientConfiguration = null;
		if (null != cellbasedCvClientConfiguration_)
			theCVClientConfiguration = cellbasedCvClientConfiguration_;
		else
			theCVClientConfiguration = compatCvClientConfiguration_;
		// Unlike the other CV Client methods, this one does not call assertConfigured, so it
		// answers even when no Configuration.xml exists.
		boolean displayed = theCVClientConfiguration.isESSConfiguredCVClient();

		logger_.exit("isESSConfiguredCVClient", Boolean.valueOf(displayed));
		return Boolean.valueOf(displayed);
	}

	/**
	 * Gets the current CV Client configuration used by ESS.
	 * @return
	 *    A properties object containing the CV Client configuration.
	 * @throws ESSConfigurationException
	 *     A problem occurred loading the CV Client configuration.
	 */
	public synchronized Properties showESSCVClientConfiguration()
		throws ESSConfigurationException
	{
		logger_.entry("showESSCVCLientConfiguration");

		Properties properties = null;
		boolean configured;
		configured = assertConfigured(true, true);

		CVClientConfiguration theCVClientConfiguration = null;
		if (null != cellbasedCvClientConfiguration_)
			theCVClientConfiguration = cellbasedCvClientConfiguration_;
		else
			theCVClientConfiguration = compatCvClientConfiguration_;
		properties = theCVClientConfiguration.getCVClientConfigurationProperties();

		logger_.exit("showESSCVCLientConfiguration", properties);
		return properties;
	}

	
	/**
	 * Configures the CV Client configuration used by ESS.
	 * @return
	 *    <code>true</code> once the CV Client configuration has been handed over.
	 * @throws ESSConfigurationException
	 *     A problem occurred configuring the CV Client.
	 */
	public synchronized Boolean configureESSCVClient(String hostname, String portnumber, String ssl, String timeout, String hostname2, String portnumber2, String ssl2, String timeout2)
		throws ESSConfigurationException
	{
		logger_.entry("configureESSCVClient");

		Boolean modified = Boolean.TRUE;
		boolean configured;

		configured = assertConfigured(true, true);

		logger_.debug("configureESSCVClient", "Loading CVClient.properties");

		if (null != compatCvClientConfiguration_)
			compatCvClientConfiguration_.configureESSCVClient(hostname, portnumber, ssl, timeout, hostname2, portnumber2, ssl2, timeout2);
		if (null != cellbasedCvClientConfiguration_)
			cellbasedCvClientConfiguration_.configureESSCVClient(hostname, portnumber, ssl, timeout, hostname2, portnumber2, ssl2, timeout2);
			
		logger_.exit("configureESSCVClient", modified);
		return modified;
	}

	/**
	 * Creates a signing keypair for ESS
	 * @return true if successful
	 * @throws ESSConfigurationException if there's a problem during configuration
	 */
	public synchronized Boolean createESSSigner() throws ESSConfigurationException
	{
		logger_.entry("createESSSigner()");

		Boolean newSigner = Boolean.TRUE;
		boolean configured;

		configured = assertConfigured(true, true);

		// Load LTPA Configuration
		ESSLTPAConfig ltpaConfig = loadConfiguration();

		// Cell-based is updated and saved before compat. If the cell-based save throws, compat is
		// left unchanged.
		if (null != cellbasedStsConfiguration_)
		{
			// Set STS signer basic properties
			cellbasedStsConfiguration_.setSTSSignerDefaults();
	
			// Write Signer properties to STSConfiguration object
			cellbasedStsConfiguration_.setLTPAConfig(ltpaConfig);
	
			// Write STSConfiguration object to configuration file
			cellbasedStsConfiguration_.save();
		}
		
		if (null != compatStsConfiguration_)
		{
			// Set STS signer basic properties
			compatStsConfiguration_.setSTSSignerDefaults();
	
			// Write Signer properties to STSConfiguration object
			compatStsConfiguration_.setLTPAConfig(ltpaConfig);
	
			// Write STSConfiguration object to configuration file
			compatStsConfiguration_.save();
		}
		logger_.exit("createESSSigner()", newSigner);
		return newSigner;
	}

	/**
	 * Imports a keypair and signer certificate to be used for signing SAML tokens
	 * @param signerKeyFileURL  filename and optional path of the file containing signer key
	 * @param signerCertFileURL filename and optional path of the file containing signer certificate
	 * @param trustedCACertFileURL filename and optional path of the file containing a trusted CA certificate
	 * @param signerKeyPassword password of signer key
	 * @param signerKeyAlias keystore alias for signer key
	 * @return true if successfully configured
	 * @throws ESSConfigurationException if there is an error with the signer or configuration
	 */
	public synchronized Boolean importESSSigner(String signerKeyFileURL, String signerCertFileURL, 
			String trustedCACertFileURL, String signerKeyPassword, String signerKeyAlias) 
		throws ESSConfigurationException
	{
		logger_.entry("importESSSigner()");

		Boolean imported = Boolean.TRUE;

		boolean configured;

		configured = assertConfigured(true, true);

	    // Load LTPA Configuration
	    ESSLTPAConfig ltpaConfig = loadConfiguration();

	    // The imported signer is written to both configurations, cell-based first, with the same
	    // arguments.
	    if (null != cellbasedStsConfiguration_)
	    {
		    // Set STS signer keyfile properties
		    cellbasedStsConfiguration_.setSTSSigner(signerKeyFileURL, signerCertFileURL, trustedCACertFileURL, signerKeyPassword, signerKeyAlias);
	
		    // Write Signer properties to STSConfiguration object
			cellbasedStsConfiguration_.setLTPAConfig(ltpaConfig);
	
		    // Write STSConfiguration object to configuration file
			cellbasedStsConfiguration_.save();
	    }
	    
	    if (null != compatStsConfiguration_)
	    {
		    // Set STS signer keyfile properties
		    compatStsConfiguration_.setSTSSigner(signerKeyFileURL, signerCertFileURL, trustedCACertFileURL, signerKeyPassword, signerKeyAlias);
	
		    // Write Signer properties to STSConfiguration object
			compatStsConfiguration_.setLTPAConfig(ltpaConfig);
	
		    // Write STSConfiguration object to configuration file
			compatStsConfiguration_.save();
	    }
		logger_.exit("importESSSigner()", imported);
		return imported;
	}

	/**
	 * Exports a keypair and signer certificate to be used for signing SAML tokens
	 * @param signerKeyFileURL  filename and optional path of the file to write the signer key to
	 * @param signerCertFileURL filename and optional path of the file to write the signer certificate to
	 * @param trustedCACertFileURL filename and optional path of the file to write the trusted CA certificate to
	 * @param signerKeyPassword password of signer key
	 * @param signerKeyAlias keystore alias for signer key
	 * @return true if successfully configured
	 * @throws ESSConfigurationException if there is an error with the signer or configuration
	 */
	public synchronized Boolean exportESSSigner(String signerKeyFileURL, String signerCertFileURL, 
			String trustedCACertFileURL, String signerKeyPassword, String signerKeyAlias) 
		throws ESSConfigurationException
	{
		logger_.entry("exportESSSigner()");

		Boolean imported = Boolean.TRUE;

		boolean configured;

		configured = assertConfigured(true, true);

	    // Load LTPA Configuration
	    ESSLTPAConfig ltpaConfig = loadConfiguration();

	    // Export reads from one configuration only: the cell-based one when present, otherwise
	    // compat.
	    if (null != cellbasedStsConfiguration_)
	    {
		    // Set STS signer keyfile properties
		    cellbasedStsConfiguration_.exportSTSSigner(signerKeyFileURL, signerCertFileURL, trustedCACertFileURL, signerKeyPassword, signerKeyAlias);
	
		    // Write Signer properties to STSConfiguration object
			cellbasedStsConfiguration_.setLTPAConfig(ltpaConfig);
	
		    // Write STSConfiguration object to configuration file
			cellbasedStsConfiguration_.save();
	    }
	    else
	    {
		    if (null != compatStsConfiguration_)
		    {
			    // Set STS signer keyfile properties
			    compatStsConfiguration_.exportSTSSigner(signerKeyFileURL, signerCertFileURL, trustedCACertFileURL, signerKeyPassword, signerKeyAlias);
		
			    // Write Signer properties to STSConfiguration object
				compatStsConfiguration_.setLTPAConfig(ltpaConfig);
		
			    // Write STSConfiguration object to configuration file
				compatStsConfiguration_.save();
		    }
	    }
		logger_.exit("exportESSSigner()", imported);
		return imported;
	}

	/**
	 * Determines whether the Configuration.XML file is present in WebSphere.
	 * @return true if present
	 */
	protected boolean configFileExists()
	{
		File cellbasedConfigFile = null;
		File compatConfigFile = null;

		if (null != cellbasedConfigXMLPath_)
			cellbasedConfigFile = new File(cellbasedConfigXMLPath_);

		if (null != compatConfigXMLPath_)
			compatConfigFile = new File(compatConfigXMLPath_);
		
		
		// Check for Configuration.xml
		logger_.debug("configFileExists", "configFileExists:\n cellbasedConfigXMLPath_ = " + cellbasedConfigXMLPath_);
		logger_.debug("configFileExists", "configFileExists:\n compatConfigXMLPath_ = " + compatConfigXMLPath_);
		logger_.debug("configFileExists", "configFileExists:\n Does " + cellbasedConfigXMLPath_ + " exist? " +
				"(" + (null == cellbasedConfigFile ? false : (cellbasedConfigFile.isFile() ? true : false)) + ")");
		logger_.debug("configFileExists", "configFileExists:\n Does " + compatConfigXMLPath_ + " exist? " +
				"(" + (null == compatConfigFile ? false : (compatConfigFile.isFile() ? true : false)) + ")");

		boolean fileFound = false;

		// Either location is enough to count as configured. isFile() means a directory at either
		// path does not count.
		if ((null == cellbasedConfigFile ? false : (cellbasedConfigFile.isFile() ? true : false)) ||
				(null == compatConfigFile ? false : (compatConfigFile.isFile() ? true : false)))
		{
			fileFound = true;
		}
		logger_.debug("configFileExists", Boolean.toString(fileFound));
		return fileFound;
	}

	/**
	 * Asserts whether Embedded Security Services is configured or not.
	 * @param expectConfigured the expected configuration
	 * @param throwOnFailure <code>true</code> to throw exception on failure
	 * @return true if configured as expected, false if not as expected
	 * @exception ESSConfigurationException if unable to get the ESS configuration or ESS is not configured as expected
	 */
	private boolean assertConfigured(boolean expectConfigured, boolean throwOnFailure) throws ESSConfigurationException
	{
		// Returns true when the file state matches expectConfigured. On a mismatch it returns
		// false when throwOnFailure is false, and otherwise throws CTGES2003 (expected configured)
		// or CTGES2004 (expected not configured).
		logger_.entry("assertConfigured", expectConfigured);
		boolean result = true;

		boolean configFileFound = configFileExists();

		boolean varFound = false;

		if (expectConfigured)
		{
			if (!configFileFound)
			{
				if (!throwOnFailure)
				{
					logger_.exit("assertConfigured", Boolean.FALSE);
					return false;
				}
				String msg = ESSConfigMessageHelper.getMessage("CTGES2003");
				logger_.error("assertConfigured", msg);
				throw new ESSConfigurationException(msg);
			}
			else
			{
				result = true;
				logger_.debug("assertConfigured", "Have configuration");
			}
		}
		else
		{
			if (configFileFound)
			{
				if (!throwOnFailure)
				{
					logger_.exit("assertConfigured", Boolean.FALSE);
					return false;
				}
				String msg = ESSConfigMessageHelper.getMessage("CTGES2004");
				logger_.error("assertConfigured", msg);
				throw new ESSConfigurationException(msg);
			}
			else
			{
				result = true;
				logger_.debug("assertConfigured", "Do not have configuration");
			}
		}
		logger_.exit("assertConfigured", result);
		return result;
	}
}
