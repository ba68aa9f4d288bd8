package com.ibm.security.ess.config.cli;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * The basic CLI class used to perform various
 * AuthnSvc / TokenSvc related operations
 *
 * It reads the arguments and invokes appropriate ICommand implementation
 *
 * <br>
 * <i>This class is not part of any package exported outward</i>
 *
 */
public class AuthnSvcCli {

	/**
	 * Default configuration properties
	 */
	private static Properties commandProps = new Properties();

	/**
	 * Resource  bundle for the CLI
	 */
	private final static ResourceBundle CLI_BUNDLE =  ResourceBundle.getBundle("com.ibm.security.ess.config.cli.resources.authnsvcclimsg");

	/**
	 * Logger for the main class
	 */
	protected static Logger LOG = Logger.getLogger(AuthnSvcCli.class.getName());
	
	/**
	 * Default configuration propery file
	 */
	private final static String DEFAULT_PROP_FILE = "commands.properties"; 
	
	/**
	 * Constructor
	 * 
	 * @param propsFile the name of the property file. This file should be on the classpath
	 *                  and will be used to configure the command properties for this CLI
	 *                  
	 * @throws AuthnSvcCliException If any exception occurs when loading the properties
	 */
	public AuthnSvcCli(String propsFile) throws AuthnSvcCliException {
		String propFile = DEFAULT_PROP_FILE;
		if (propsFile != null)
			propFile = propsFile;

		// A relative name is resolved against this class's package directory, not the classpath
		// root. A name with a leading "/" is looked up from the root.
		InputStream res = AuthnSvcCli.class.getResourceAsStream(propFile);

		if (null == res){
			String errTxt = CLI_BUNDLE.getString("COMMAND_PROPS_FILE_ERROR");
			LOG.severe(errTxt);
			throw new AuthnSvcCliException(errTxt);
		}

		try{
			// commandProps is static, so loading a second file adds to the same map and overwrites
			// keys that repeat.
			commandProps.load(res);

		} catch (IOException e) {
			String errTxt = CLI_BUNDLE.getString("COMMAND_PROPS_FILE_ERROR");
			LOG.severe(errTxt);
			throw new AuthnSvcCliException (errTxt, e);
		} finally{
			if(res != null){
				try {
					res.close();
				} catch(IOException e) {
					LOG.fine("Failed to close the command properties input stream");
				}
			}
		}
	}

	/**
	 * Starting point for the CLI. Performs environment related validation and
	 * invokes the command which is passed to the cli as argument.
	 *
	 * @param argv
	 *            arguments
	 * @return integer value indicating success or failure.
	 */
	public int doIt(String[] argv) {
		final String METHOD_NAME = "doIt";
		
		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("AuthnSvcCliUtils", METHOD_NAME);
		}

		int returnCode = ICommand.FAILED;
		ICommand command =null;

		//If there are no arguments to the command then print all possible commands
		if (argv == null || argv.length <= 0) { //there are no arguments to the command
			String err = CLI_BUNDLE.getString("NO_COMMAND");
			LOG.severe(err);
			System.err.println(err);
			try {
				listAllPossibleCommands();
			} catch (AuthnSvcCliException e) {
				LOG.logp(Level.SEVERE, "AuthnSvcCli", METHOD_NAME,  e.getLocalizedMessage(), e);
			}

			return returnCode;
		}

		String commandName = argv[0]; // The first argument is the command name.

		if (commandName.equalsIgnoreCase("-help")) { //they want a list of all
			try {
				listAllPossibleCommands();
			} catch (AuthnSvcCliException e) {
				LOG.logp(Level.SEVERE, "AuthnSvcCli", METHOD_NAME,  e.getLocalizedMessage(), e);
				System.err.println(e.getLocalizedMessage());
				return ICommand.FAILED;
			}

			String success = CLI_BUNDLE.getString("CLI_COMMAND_SUCCESSFUL");
			LOG.info(success);
			System.out.println(success);

			return ICommand.SUCCESS;
		} else { //command name -help
			command = null;
			Properties params = null;
			try {
				// Arguments are parsed before the command is looked up, so a malformed argument is
				// reported even when the command name is unknown.
				params = getArguments(argv, 1); // The first argument is the command name so lets ignore it
				command = getICommand(commandName);
			} catch (AuthnSvcCliException e) {
				LOG.logp(Level.SEVERE, "AuthnSvcCli", METHOD_NAME,  e.getLocalizedMessage(), e);
				System.err.println(e.getLocalizedMessage());
				return ICommand.FAILED;
			}

			String help = params.getProperty("-help");
			// Any "-help" flag, with or without a value, shows long help. This is checked before
			// required parameters, so "cmd -help" works alone.
			if (command != null && help != null) { //Help was requested for this command
				System.out.println(command.getLongHelp(Locale.getDefault()));
				String success = CLI_BUNDLE.getString("CLI_COMMAND_SUCCESSFUL");
				LOG.info(success);
				System.out.println(success);
				return ICommand.SUCCESS;
			}
			
			//Check if the required parameters are provided if not report back the error
			try {
				// A missing parameter maps to REQUIRED_PARAMETERS_MISSING and an invalid value to
				// INVALID_PARAM_VALUE. Both codes are distinct from FAILED.
				command.validateParameters(command.requiredParams, params);
			} catch (AuthnSvcCliException e) {
				String errTxt = e.getLocalizedMessage();
				LOG.logp(Level.SEVERE, "AuthnSvcCli", METHOD_NAME,  errTxt, e);
				System.err.println(errTxt);
				return ICommand.REQUIRED_PARAMETERS_MISSING;
			} catch (AuthnSvcCliInvalidParamException e) {
				String errTxt = e.getLocalizedMessage();
				LOG.logp(Level.SEVERE, "AuthnSvcCli", METHOD_NAME, errTxt, e);
				System.err.println(errTxt);
				return ICommand.INVALID_PARAM_VALUE;
			}

			try {
				// The success message is printed only when run returns SUCCESS.
				returnCode = command.run(params);
				if (returnCode == ICommand.SUCCESS) {
					String success = CLI_BUNDLE.getString("CLI_COMMAND_SUCCESSFUL");
					LOG.info(success);
					System.out.println(success);
				}
			} catch (AuthnSvcCliException e) {
				String errTxt = e.getLocalizedMessage();
				LOG.logp(Level.SEVERE, "AuthnSvcCli", METHOD_NAME,  errTxt, e);
				System.err.println(errTxt);
				return ICommand.FAILED;
			} catch (AuthnSvcCliInvalidParamException e) {
				String errTxt = e.getLocalizedMessage();
				LOG.logp(Level.SEVERE, "AuthnSvcCli", METHOD_NAME, errTxt, e);
				System.err.println(errTxt);
				return ICommand.INVALID_PARAM_VALUE;
			}
		}
		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("AuthnSvcCli", METHOD_NAME);
		}

		return returnCode;
	}

	/**
	 * Entry point into the application.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		final String METHOD_NAME = "main";
		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("AuthnSvcCli", METHOD_NAME);
		}
		// This runs before the CLI is constructed, so errors from loading commands.properties go
		// to the reconfigured handlers.
		reinitializeLogManager();
		int exitCode = 0;
		AuthnSvcCli cli = null;
		try {
			cli = new AuthnSvcCli(DEFAULT_PROP_FILE);
		} catch (AuthnSvcCliException e) {
			// The exception has already printed its message to stdout. Exiting here means cli is
			// never null below.
			System.exit(ICommand.FAILED);
		}
		exitCode = cli.doIt(args);
		LOG.fine("Exit Code : " + exitCode);
		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("AuthnSvcCli", METHOD_NAME);
		}
		System.exit(exitCode);
	}

	/**
	 * Show list of possible commands to the user (called when -help arg is provided with no command)
	 *
	 * @throws AuthnSvcCliException
	 */
	private static void listAllPossibleCommands () throws AuthnSvcCliException {
		final String METHOD_NAME = "listAllPossibleCommands";
		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("AuthnSvcCliUtils", METHOD_NAME);
		}

		// Properties iterates in hash order, so the listing does not follow the order of the file.
		Set keys = commandProps.keySet();
		Iterator it = keys.iterator();

		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		while (it.hasNext()){
			String key = (String) it.next();

			sb.append("  " + key);
			// Pads names to a 16-column field. For example, "backup" (6 characters) gets 10
			// spaces, and names of 16 or more characters get none.
			for (int i = key.length(); i < 16; i++)
				sb.append(" ");

			// Every mapped class is instantiated. One bad mapping throws before anything is
			// printed, because the buffer is printed only at the end.
			ICommand icmd = getICommand(key);
			sb.append(icmd.getShortHelp(Locale.getDefault()) + "\n\n");
		}

		System.out.println(sb.toString());
		
		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("AuthnSvcCli", METHOD_NAME);
		}
	}

	/**
	 * Get the instance of ICommand class to invoke
	 *
	 * @param command The command to perform
	 * @return the instance of ICommand to call
	 * @throws AuthnSvcCliException
	 */
	private static ICommand getICommand (String command) throws AuthnSvcCliException {
		final String METHOD_NAME = "getICommand";
		String stacktrace = null;

		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("AuthnSvcCliUtils", METHOD_NAME);
		}

		ICommand cmd = null;

		try {
		    // The lookup is case-sensitive, unlike the "-help" check in doIt.
		    String className = commandProps.getProperty(command);

		    if (null == className) {
		       	String errMsg = MessageFormat.format(CLI_BUNDLE.getString("NO_COMMAND_MAPPING"), command);
		       	throw new AuthnSvcCliException(errMsg);
		    }
		    // A new instance is made on every call, so the class needs a public no-argument
		    // constructor. A class that is not an ICommand throws an uncaught ClassCastException.
		    cmd = (ICommand) Class.forName(className).newInstance();

		} catch (ClassNotFoundException e) {
			stacktrace = e.getLocalizedMessage();
			String errMsg = MessageFormat.format(CLI_BUNDLE.getString("COMMAND_CLASS_ERROR"), command, stacktrace);
	       	throw new AuthnSvcCliException(errMsg);
		} catch (InstantiationException e) {
			stacktrace = e.getLocalizedMessage();
			String errMsg = MessageFormat.format(CLI_BUNDLE.getString("COMMAND_CLASS_ERROR"), command, stacktrace);
			throw new AuthnSvcCliException(errMsg);
		} catch (IllegalAccessException e) {
			stacktrace = e.getLocalizedMessage();
			String errMsg = MessageFormat.format(CLI_BUNDLE.getString("COMMAND_CLASS_ERROR"), command, stacktrace);
			throw new AuthnSvcCliException(errMsg);
		}

		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("AuthnSvcCli", METHOD_NAME);
		}

		return cmd;
	}

	/**
	 * If in the form of -a blah -b would return {-a:blah, -b:""} firstIndex gets out the array
	 * @param arguments The arguments provided in the command
	 * @param firstIndex Index of the first argument to read.
	 * @return a properties object with the arguments in it, listed under their flag, for example if -a blah -b is in the argument properties of -a:blah-b:""
	 * @throws AuthnSvcCliException
	 */
	private Properties getArguments (String[] arguments, int firstIndex) throws AuthnSvcCliException {
		final String METHOD_NAME = "getArguments";
		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("AuthnSvcCliUtils", METHOD_NAME);
		}

		Properties argProps = new Properties();

		// Example: starting at 1 in [cmd, -a, x, -b, -c, y], the result is {-a=x, -b="", -c=y}. A
		// repeated flag keeps its last value. A value that starts with "-" cannot be passed,
		// because it is read as the next flag.
		for (int i = firstIndex; i < arguments.length; i++) {
			String argFlag = arguments[i];

			if (!argFlag.startsWith("-")) {
				String errTxt = CLI_BUNDLE.getString("INVALID_ARGUMENTS");
				throw new AuthnSvcCliException(errTxt);
			}

			if (i + 1 < arguments.length) {
				String argValue = arguments[i + 1];

				if (argValue.startsWith("-")) { //they had 2 flags in a row
					argProps.put(argFlag, "");
				} else {
					argProps.put(argFlag, arguments[i + 1]);
					i = i + 1;
				}
			} else { //last property in the set
				argProps.put(argFlag, "");
			}
		}

		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("AuthnSvcCli", METHOD_NAME);
		}

		return argProps;
	}
	
	/**
	 * Reinitializes the default LogManager with configured Logging handlers, loggers and other properties
	 * Also given properties can override defaults.
	 */
	private static void reinitializeLogManager(){
		final String METHOD_NAME = "reinitializeLogManager";
		if(LOG.isLoggable(Level.FINER)){
			LOG.entering("AuthnSvcCli", METHOD_NAME);
		}
		LogManager logMgr = LogManager.getLogManager();

		//Reading the given properties file for logging.
		Properties loggingProperties = new Properties();
		InputStream commandLogProps = null;
		try {
			// Without this system property, the JVM logging setup is left unchanged.
			String loggingPropsFile = System.getProperty("java.util.logging.config.file");
			if(loggingPropsFile == null){
				LOG.fine("Logging properties file is not provided so did not reinitializing LogManager");
				//Logging properties file is not provided so not reinitializing the log manager
				return;
			}
			commandLogProps = new FileInputStream(new File(loggingPropsFile));
			loggingProperties.load(commandLogProps);
		} catch (Exception e) {
			LOG.fine("Reading properties file failed : " + e.getLocalizedMessage());
			return;
		} finally {
			if(commandLogProps != null){
				try {
					commandLogProps.close();
				} catch(IOException e) {
					LOG.fine("Fail to close the stream");

				}
			}
		}
		// Overriding file handler properties and some other properties
		String jazzSmHome = System.getenv("JAZZ_SM_HOME");
		String logFolder = jazzSmHome + File.separatorChar + "security" + File.separatorChar + "logs" + File.separatorChar;
		// %u is FileHandler's unique number, which avoids clashes between processes, e.g.
		// ess0.log.
		String logFile = logFolder + "ess%u.log";
		// These values replace anything the supplied file set for the same keys. Only the plain
		// FileHandler is installed as the root handler.
		loggingProperties.setProperty("handlers", "java.util.logging.FileHandler" );
		loggingProperties.setProperty(".level", "ALL");
		loggingProperties.setProperty("com.ibm.security.ess.level", "FINER");

		loggingProperties.setProperty("java.util.logging.FileHandler.level", "FINER");
		loggingProperties.setProperty("java.util.logging.FileHandler.pattern", logFile);
		// Together with count 1, this gives a single file of about 10000 bytes, whose earlier
		// content is replaced when the limit is reached.
		loggingProperties.setProperty("java.util.logging.FileHandler.limit", "10000");
		loggingProperties.setProperty("java.util.logging.FileHandler.count", "1");
		loggingProperties.setProperty("java.util.logging.FileHandler.formatter", "java.util.logging.SimpleFormatter");		
		
		//Writing properties to temp file to reload it in the logmanager.
		FileOutputStream temploggingPropsOutStream = null;
		String loggingPropsTemp = "";
		try {
			//Writing it to temp folder and reinitializing from the file
			loggingPropsTemp = jazzSmHome + File.separatorChar + "security" + File.separatorChar + "temp_esslogging.properties";
			temploggingPropsOutStream = new FileOutputStream(new File(loggingPropsTemp));
			loggingProperties.store(temploggingPropsOutStream, "temporary writing to file to reload it in LogManager");
		} catch (Exception e) {
			LOG.fine("Writing properties file to temporary location failed : " + e.getLocalizedMessage());
			return;
		} finally {
			if(temploggingPropsOutStream != null){
				try {
					temploggingPropsOutStream.close();
				} catch(IOException e) {
					LOG.fine("Fail to close the stream");

				}
			}
		}
		InputStream temp = null;
		File loggingProperties1 = null;
		try{
			temp = new FileInputStream(new File(loggingPropsTemp));
			// readConfiguration first resets every logger and closes existing handlers, then
			// applies only these properties.
			logMgr.readConfiguration(temp);
			loggingProperties1 = new File(loggingPropsTemp);
		} catch (Exception e){
			LOG.fine("Reinitialization of LogManager failed because : " + e.getLocalizedMessage());
			LOG.fine("Resetting the properties of LogManager to default");
			// reset closes and removes all handlers, so after a failure nothing is logged through
			// file handlers.
			logMgr.reset();
		} finally {
			if(temp != null){
				try {
					temp.close();
				} catch(IOException e) {
					LOG.fine("Fail to close the stream");

				}
				new File(loggingPropsTemp).delete();
			}
		}
		LOG.fine("LogManager re initialization completed successfully");
		if(LOG.isLoggable(Level.FINER)){
			LOG.exiting("AuthnSvcCli", METHOD_NAME);
		}
	}
}
