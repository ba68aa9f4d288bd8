/*
 * Supplies the English text for the command-line tool's help output and its status and error
 * messages, as a java.util.ListResourceBundle. Each public String constant is a lookup key whose
 * value equals the constant's own name. The private CONTENTS table pairs each key with its text,
 * and getContents hands that table to the ListResourceBundle machinery, which resolves keys when a
 * caller asks the bundle for a string. Status and error texts carry {0} and {1} slots for the
 * caller to fill. Most commands have a short and a long help entry, and the long one repeats the
 * syntax line and adds a glossary of its placeholders.
 */
package com.ibm.security.ess.config.cli.resources;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle subclass whose data lives entirely in the static CONTENTS table. The "_en"
 * suffix follows the ResourceBundle naming rule, so a getBundle lookup for the English locale
 * under the same base name without the suffix resolves to this class.
 */
public class authnsvcclimsg_en extends ListResourceBundle {

	/**
	 * A compile-time constant that is not a row in CONTENTS, so asking the bundle for it by name
	 * finds nothing. It only exists as a field on the class.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp " + "" +
	"TIVO-CAR " + "" +
	"(c) Copyright Example Corp. 2013 " + "" +
	"All Rights Reserved. " + "" +
	"U.S. Government Users Restricted Rights - " + "" +
	"Use, duplication or disclosure restricted by " + "" +
	"GSA ADP Schedule Contract with Example Corp.";
	/**
	 * A hand-written literal that is not derived from the class itself. Renaming or moving the
	 * class leaves this value stale, so it has to be edited together with the package line and the
	 * class declaration.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cli.resources.authnsvcclimsg_en";
	/**
	 * Each key constant holds its own name as its value, and CONTENTS uses the constant rather
	 * than a literal, so the two stay in step. A key that is declared here but has no row in
	 * CONTENTS compiles fine, but getString then throws MissingResourceException when it is looked
	 * up.
	 */
	public static final String CLI_CONFIG_SHORT_HELP = "CLI_CONFIG_SHORT_HELP";
	/**
	 * The long help text starts with the same syntax line as CLI_CONFIG_SHORT_HELP, then a blank
	 * line, then a "where" section that explains each placeholder. The same layout is used for the
	 * other config-style commands.
	 */
	public static final String CLI_CONFIG_LONG_HELP = "CLI_CONFIG_LONG_HELP";
	/**
	 * This text has no slots, so it reads the same whatever arguments a formatter is given.
	 */
	public static final String NO_COMMAND = "NO_COMMAND";
	/**
	 * The single slot {0} takes the name of the missing parameter. For example, with
	 * "-serverLocation" as the argument, the text ends with: missing: "-serverLocation" followed
	 * by a space.
	 */
	public static final String CLI_PARAMETER_MISSING = "CLI_PARAMETER_MISSING";
	/**
	 * There are two slots: {0} is the command name and {1} is the exception text, so the arguments
	 * must be passed in that order.
	 */
	public static final String COMMAND_CLASS_ERROR = "COMMAND_CLASS_ERROR";
	/**
	 * The single slot {0} takes the exception that stopped the help display.
	 */
	public static final String CLI_HELP_COMMAND_FAILED = "CLI_HELP_COMMAND_FAILED";
	/**
	 * A fixed text with no slots. The properties file name is written into the message itself.
	 */
	public static final String COMMAND_PROPS_FILE_ERROR = "COMMAND_PROPS_FILE_ERROR";
	/**
	 * {0} receives the profile type the user gave that is not supported.
	 */
	public static final String INVALID_PROFILE_TYPE = "INVALID_PROFILE_TYPE";
	/**
	 * FAILED_TO_CONFIGURE_ESS and FAILED_TO_UNCONFIGURE_ESS have no slots. They send the user to
	 * the logs instead of carrying the cause in the message.
	 */
	public static final String FAILED_TO_CONFIGURE_ESS = "FAILED_TO_CONFIGURE_ESS";
	public static final String FAILED_TO_UNCONFIGURE_ESS = "FAILED_TO_UNCONFIGURE_ESS";
	/**
	 * No slots. This is the text used when it is not possible to tell whether the service is
	 * already configured.
	 */
	public static final String FAILED_TO_DETERMINE_ESS_CONFIGURATION = "FAILED_TO_DETERMINE_ESS_CONFIGURATION";
	/**
	 * Two slots: {0} is the archive that was being extracted and {1} is the target location.
	 */
	public static final String FAILED_TO_UNZIP_FILE = "FAILED_TO_UNZIP_FILE";
	/**
	 * {0} is the file that could not be accessed or opened.
	 */
	public static final String FAILED_TO_OPEN_FILE = "FAILED_TO_OPEN_FILE";
	/**
	 * {0} is the XML file whose parse failed.
	 */
	public static final String FAILED_TO_PARSE_FILE = "FAILED_TO_PARSE_FILE";
	/**
	 * {0} takes the name of the server feature that is missing from the server configuration.
	 */
	public static final String REQUIRED_SERVER_FEATURE_MISSING = "REQUIRED_SERVER_FEATURE_MISSING";
	/**
	 * A text with no slots. It reports that a configure request stopped because the service is
	 * already in place.
	 */
	public static final String SECURITY_SERVICE_ALREADY_CONFIGURED = "SECURITY_SERVICE_ALREADY_CONFIGURED";
	/**
	 * {0} is the application entry and {1} is the server.xml path, so the entry comes before the
	 * file in the argument list.
	 */
	public static final String FAILED_TO_ADD_APP_TO_SERVERXML = "FAILED_TO_ADD_APP_TO_SERVERXML";
	/**
	 * {0} is the source file and {1} is the destination of the failed copy.
	 */
	public static final String FAILED_TO_COPY_FILE = "FAILED_TO_COPY_FILE";
	/**
	 * {0} takes the command line that failed to run in its separate process.
	 */
	public static final String FAILED_TO_EXECUTE_PROCESS = "FAILED_TO_EXECUTE_PROCESS";
	/**
	 * The slot order in the text is the reverse of the argument order: {1} is the value and {0} is
	 * the parameter name. For example, the arguments ("-profileType", "foo") render as: the "foo
	 * parameter value " for the "-profileType" parameter.
	 */
	public static final String CLI_PARAMETER_INVALID = "CLI_PARAMETER_INVALID";
	/**
	 * A success text with no slots.
	 */
	public static final String CLI_COMMAND_SUCCESSFUL = "CLI_COMMAND_SUCCESSFUL";
	/**
	 * Same layout as the config help entries, but with the unconfig command in the syntax line.
	 */
	public static final String CLI_UNCONFIG_SHORT_HELP = "CLI_UNCONFIG_SHORT_HELP";
	public static final String CLI_UNCONFIG_LONG_HELP = "CLI_UNCONFIG_LONG_HELP";
	/**
	 * No slots. Unlike FAILED_TO_ADD_APP_TO_SERVERXML, this text does not name the entry or the
	 * file.
	 */
	public static final String FAILED_TO_REMOVE_APP_TO_SERVERXML = "FAILED_TO_REMOVE_APP_TO_SERVERXML";
	// error ids for different cli related failures
	public static final String NO_COMMAND_MAPPING = "NO_COMMAND_MAPPING";
	/**
	 * No slots. The text points the user at -help for the list and syntax of the supported
	 * commands.
	 */
	public static final String INVALID_ARGUMENTS = "INVALID_ARGUMENTS";
	/**
	 * No slots. This is the counterpart of SECURITY_SERVICE_ALREADY_CONFIGURED for the unconfig
	 * path.
	 */
	public static final String SECURITY_SERVICES_ALREADY_UNCONFIGURED = "SECURITY_SERVICES_ALREADY_UNCONFIGURED";
	/**
	 * {0} is the directory that could not be deleted.
	 */
	public static final String NOT_A_VALID_DIRECTORY = "NOT_A_VALID_DIRECTORY";
	// updateapp commands
	public static final String CLI_UPDATEAPP_SHORT_HELP = "CLI_UPDATEAPP_SHORT_HELP";
	/**
	 * The updateapp syntax adds -appFileLocation in front of the server location and profile type
	 * parameters.
	 */
	public static final String CLI_UPDATEAPP_LONG_HELP = "CLI_UPDATEAPP_LONG_HELP";
	/**
	 * No slots. The text reports that the installed application to be updated was not found.
	 */
	public static final String CLI_UPDATEAPPCOMMAND_FAILED = "CLI_UPDATEAPPCOMMAND_FAILED";
	// backup commands
	public static final String ZIP_CREATION_FAILED = "ZIP_CREATION_FAILED";
	/**
	 * The backup long help adds a "<target file location>" entry to the glossary. It describes the
	 * file that receives the compressed configuration.
	 */
	public static final String CLI_BACKUP_LONG_HELP = "CLI_BACKUP_LONG_HELP";

	/**
	 * The short form is just the backup syntax line, ending in a single newline.
	 */
	public static final String CLI_BACKUP_SHORT_HELP = "CLI_BACKUP_SHORT_HELP";
	/**
	 * {0} is the file that could not be deleted.
	 */
	public static final String NOT_A_VALID_FILE = "NOT_A_VALID_FILE";
	/**
	 * No slots. This text is for when the backup target already exists.
	 */
	public static final String BACKUP_ALREADY_EXISTS = "BACKUP_ALREADY_EXISTS";
	/**
	 * No slots. This text is shared by every command that needs the service to be configured
	 * first.
	 */
	public static final String SECURITY_SERVICE_NOT_CONFIGURED = "SECURITY_SERVICE_NOT_CONFIGURED";
	/**
	 * {0} takes the parent directory of the -zipFileLocation value, not the zip path itself.
	 */
	public static final String CANT_CREATE_BACKUP_ZIP = "CANT_CREATE_BACKUP_ZIP";
	/**
	 * No slots. This is one of the restore failures, for when the service configuration directory
	 * is missing.
	 */
	public static final String CONFIG_FOLDER_NOT_EXIST = "CONFIG_FOLDER_NOT_EXIST";
	/**
	 * {0} takes the compressed file named for the restore that does not exist.
	 */
	public static final String ZIP_FILE_NOT_EXIST = "ZIP_FILE_NOT_EXIST";

	// restore commands
	public static final String CLI_RESTORE_LONG_HELP = "CLI_RESTORE_LONG_HELP";
	/**
	 * The restore short help has the same parameter set as backup. Here -zipFileLocation is the
	 * source archive rather than the target.
	 */
	public static final String CLI_RESTORE_SHORT_HELP = "CLI_RESTORE_SHORT_HELP";

	// showltpa commands
	public static final String CLI_SHOWLTPA_LONG_HELP = "CLI_SHOWLTPA_LONG_HELP";
	/**
	 * The showltpacfg help entries take only the server location and the profile type.
	 */
	public static final String CLI_SHOWLTPA_SHORT_HELP = "CLI_SHOWLTPA_SHORT_HELP";
	/**
	 * No slots. This is the failure text for reading the LTPA configuration file.
	 */
	public static final String FAILED_TO_READ_LTPA_CONFIGURATION = "FAILED_TO_READ_LTPA_CONFIGURATION";
	// setltpa commands
	public static final String FAILED_TO_READ_PROPERTIES_FROM_PROPERTY_FILE = "FAILED_TO_READ_PROPERTIES_FROM_PROPERTY_FILE";
	/**
	 * {0} is the rejected value and {1} is the property name. For example, the arguments ("abc",
	 * "timeout") give: invalid value "abc" for the "timeout" property.
	 */
	public static final String INVALID_PROPERTY_VALUE = "INVALID_PROPERTY_VALUE";
	/**
	 * No slots. This is a general failure text for updating LTPA properties.
	 */
	public static final String FAILED_TO_UPDATE_LTPA_CONFIGURATION_PROPERTY = "FAILED_TO_UPDATE_LTPA_CONFIGURATION_PROPERTY";
	/**
	 * The setltpacfg help adds -ltpaPropertiesFileLocation, and the long form's glossary describes
	 * it as the .properties file that holds the LTPA settings.
	 */
	public static final String CLI_SETLTPA_SHORT_HELP = "CLI_SETLTPA_SHORT_HELP";
	public static final String CLI_SETLTPA_LONG_HELP = "CLI_SETLTPA_LONG_HELP";

	// importsigner commands

	public static final String CLI_IMPORTSIGNER_LONG_HELP = "CLI_IMPORTSIGNER_LONG_HELP";
	/**
	 * The importsigner help lists six parameters. The long form explains the keystore location and
	 * password, and the private key alias and password.
	 */
	public static final String CLI_IMPORTSIGNER_SHORT_HELP = "CLI_IMPORTSIGNER_SHORT_HELP";
	/**
	 * {0} is the keystore and {1} is the exception that ended the import.
	 */
	public static final String FAILED_TO_IMPORT_SIGNER = "FAILED_TO_IMPORT_SIGNER";

	// exportsigner commands and keystore errors
	public static final String CLI_EXPORTSIGNER_LONG_HELP = "CLI_EXPORTSIGNER_LONG_HELP";
	/**
	 * The exportsigner help takes the same six parameters as importsigner. Its glossary describes
	 * the keystore as the export target.
	 */
	public static final String CLI_EXPORTSIGNER_SHORT_HELP = "CLI_EXPORTSIGNER_SHORT_HELP";
	/**
	 * The exportsignercert help replaces the key alias and key password with a single -certAlias
	 * parameter.
	 */
	public static final String CLI_EXPORTSIGNERCERT_LONG_HELP = "CLI_EXPORTSIGNERCERT_LONG_HELP";
	public static final String CLI_EXPORTSIGNERCERT_SHORT_HELP = "CLI_EXPORTSIGNERCERT_SHORT_HELP";
	/**
	 * {0} is the keystore and {1} is the key alias whose password was rejected.
	 */
	public static final String INVALID_KEY_PASSWORD = "INVALID_KEY_PASSWORD";
	/**
	 * {0} is the keystore and {1} is the exception raised while reading it. The same text serves
	 * both import and export.
	 */
	public static final String FAILED_TO_READ_KEYSTORE = "FAILED_TO_READ_KEYSTORE";
	/**
	 * {0} is the keystore file that was not found. Import and export share this text.
	 */
	public static final String KEYSTORE_FILE_NOT_FOUND = "KEYSTORE_FILE_NOT_FOUND";
	/**
	 * The two alias texts use the same slots, {0} for the keystore and {1} for the alias. One is
	 * for an export alias that already exists, the other for an import alias that is missing.
	 */
	public static final String ALIAS_FOUND_IN_KEYSTORE = "ALIAS_FOUND_IN_KEYSTORE";
	public static final String ALIAS_NOT_FOUND_IN_KEYSTORE = "ALIAS_NOT_FOUND_IN_KEYSTORE";
	/**
	 * {0} is the keystore. Unlike INVALID_KEY_PASSWORD, this text does not name an alias.
	 */
	public static final String INVALID_KEYSTORE_PASSWORD = "INVALID_KEYSTORE_PASSWORD";
	/**
	 * Both export failure texts take {0} as the keystore and {1} as the exception, one for the
	 * signer and one for the signer certificate.
	 */
	public static final String FAILED_TO_EXPORT_SIGNER = "FAILED_TO_EXPORT_SIGNER";
	public static final String FAILED_TO_EXPORT_SIGNER_CERT = "FAILED_TO_EXPORT_SIGNER_CERT";

	// createsigner
	public static final String FAILED_TO_CREATE_ESSSIGNER = "FAILED_TO_CREATE_ESSSIGNER";
	/**
	 * No slots. The createsigner help entries take only the server location and the profile type.
	 */
	public static final String CLI_CREATESIGNER_SHORT_HELP = "CLI_CREATESIGNER_SHORT_HELP";
	public static final String CLI_CREATESIGNER_LONG_HELP = "CLI_CREATESIGNER_LONG_HELP";
	
	// securityconfigsnapshot
		public static final String CLI_SECURITYCONFIGSNAPSHOT_LONG_HELP = "CLI_SECURITYCONFIGSNAPSHOT_LONG_HELP";
		/**
		 * These help texts begin with a newline, so a blank line comes before the syntax. They use
		 * -profileLocation with an appserver profile type instead of a server location, and add an
		 * optional -tempDir.
		 */
		public static final String CLI_SECURITYCONFIGSNAPSHOT_SHORT_HELP = "CLI_SECURITYCONFIGSNAPSHOT_SHORT_HELP";
	// securityconfigmigrate
		public static final String CLI_SECURITYCONFIGMIGRATE_LONG_HELP = "CLI_SECURITYCONFIGMIGRATE_LONG_HELP";
		/**
		 * The migrate help has the same parameters as the snapshot help. Here -zipFileLocation
		 * names the source archive that the configuration is restored from.
		 */
		public static final String CLI_SECURITYCONFIGMIGRATE_SHORT_HELP = "CLI_SECURITYCONFIGMIGRATE_SHORT_HELP";		

	// securityconfighealthstatus
		public static final String CLI_SECURITYCONFIGHEALTHSTATUS_LONG_HELP = "CLI_SECURITYCONFIGHEALTHSTATUS_LONG_HELP";
		/**
		 * The health status help takes only -profileLocation and -profileType. It begins with a
		 * newline like the other appserver help entries.
		 */
		public static final String CLI_SECURITYCONFIGHEALTHSTATUS_SHORT_HELP = "CLI_SECURITYCONFIGHEALTHSTATUS_SHORT_HELP";

	/**
	 * {0} takes the -tempDir value that is not an existing directory.
	 */
	public static final String INVALID_TEMP_DIR = "INVALID_TEMP_DIR";
	/**
	 * {0} is the temporary work directory and {1} is the exception raised while using it.
	 */
	public static final String CANNOT_CREATE_TEMP_WORK_DIR ="CANNOT_CREATE_TEMP_WORK_DIR";
	
	
	//Import Ltpa keys to configuration.xml
	public static final String CLI_IMPORT_LTPA_KEYS_SHORT_HELP 	 = "CLI_IMPORT_LTPA_KEYS_SHORT_HELP";
	/**
	 * The importltpakeys help adds -serverName, -ltpaKeysFileLocation and -ltpaKeyPassword to the
	 * usual server location and profile type.
	 */
	public static final String CLI_IMPORT_LTPA_KEYS_LONG_HELP = "CLI_IMPORT_LTPA_KEYS_LONG_HELP";
	/**
	 * {0} carries the reason text, which the message places after the word "because".
	 */
	public static final String IMPORT_LTPA_KEYS_FAILED = "IMPORT_LTPA_KEYS_FAILED";
	/**
	 * {0} is the key file that failed to load and {1} is the reason for the failure.
	 */
	public static final String LTPA_KEYS_FILE_NOT_VALID  = "LTPA_KEYS_FILE_NOT_VALID";
	/**
	 * {0} is the key file and {1} is the name of the required key that the file lacks.
	 */
	public static final String LTPA_KEYS_MISSING = "LTPA_KEYS_MISSING";
	/**
	 * No slots. This is the plain failure text for when there is no exception to report.
	 */
	public static final String IMPORT_LTPA_KEYS_FAILED_WITHOUT_EXCEPTION = "IMPORT_LTPA_KEYS_FAILED_WITHOUT_EXCEPTION";
	
	 // get version info
	public static final String CLI_VERSIONINFO_LONG_HELP  = "CLI_VERSIONINFO_LONG_HELP";
	/**
	 * The short and long versionInfo help texts are the same string, since the command takes no
	 * parameters besides -help.
	 */
	public static final String CLI_VERSIONINFO_SHORT_HELP  = "CLI_VERSIONINFO_SHORT_HELP";
	/**
	 * No slots. The text names the properties file and the jar that it is read from.
	 */
	public static final String VERSIONINFO_NOT_AVAILABLE  = "VERSIONINFO_NOT_AVAILABLE";
	/**
	 * A banner of three lines, with a title framed by lines of equals signs. It begins with a
	 * newline and has no trailing newline, so whatever prints it controls the spacing after it.
	 */
	public static final String VERSIONINFO_HEADER  = "VERSIONINFO_HEADER";
	
    // Message keys for zipfile handling - the full-qualified filename in
    // ${param.zipFileLocation} must always name a zip file rather than a preexisting
    // directory with the intended zip file's name:
	public static final String ZIPFILELOCATION_IS_A_DIR  = "ZIPFILELOCATION_IS_A_DIR";
    /**
     * No slots. The text reports that the XML file to be included in server.xml could not be
     * created.
     */
    public static final String COULDNOT_CREATE_XML_FILE_FOR_SERVER_XML  = "COULDNOT_CREATE_XML_FILE_FOR_SERVER_XML";

	/**
	 * ListResourceBundle calls this method to build its key lookup, so the rows returned here are
	 * the only data the bundle has. The {n} markers in the texts follow java.text.MessageFormat
	 * syntax, where a lone apostrophe starts quoted text, so adding one to a text that has markers
	 * means writing it twice.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the one static table itself rather than a new array on each call.
		return CONTENTS;
	}

	/**
	 * Each row is a two-element array holding a String key from the constants above and its text.
	 * Row order does not affect lookup. A null key or null text in any row makes the bundle fail
	 * when it builds its lookup, which takes down every message, not just that row.
	 */
	private static final Object[][] CONTENTS = new Object[][] {
			{
					CLI_CONFIG_SHORT_HELP,
					"Syntax: authnsvccli.bat config [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n" },
			{
					CLI_CONFIG_LONG_HELP,
					"Syntax: authnsvccli.bat config [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },
			{
					NO_COMMAND,
					"CTGES4002I The Security Services CLI was invoked without any command." },
			{ 
					CLI_PARAMETER_MISSING,
					"CTGES4004E  The Security Services CLI command did not run because the following required parameter was missing: \"{0}\" " },
			{
					COMMAND_CLASS_ERROR,
					"CTGES4005E  The Security Services CLI command cannot get the associated implementation class for the \"{0}\" command because of this exception: \"{1}\" " },
			{
					CLI_HELP_COMMAND_FAILED,
					"CTGES4006E  The Security Services CLI cannot display help messages because of this exception: \"{0}\"." },
			{
					COMMAND_PROPS_FILE_ERROR,
					"CTGES4007E The Security Services CLI command cannnot load the command.properties file." },
			{
					INVALID_PROFILE_TYPE,
					"CTGES4008E  The Security Services CLI command does not support the profile type: \"{0}\" ." },
			{
					FAILED_TO_CONFIGURE_ESS,
					"CTGES4009E  The JazzSM Security Services \"config\" CLI command failed to configure Authentication Service application. Check the logs for the cause of this failure." },
			{
					FAILED_TO_UNCONFIGURE_ESS,
					"CTGES4010E  The JazzSM Security Services \"unconfig\" CLI command failed to unconfigure Authentication Service application. Check the logs for the cause of this failure." },
			{
					FAILED_TO_DETERMINE_ESS_CONFIGURATION,
					"CTGES4011E The Security Services CLI command cannot determine whether the Authentication Service is configured. Check the logs for the cause of this failure." },
			{
					FAILED_TO_UNZIP_FILE,
					"CTGES4012E  The Security Services CLI command cannot extract the \"{0}\" file to this location: \"{1}\" " },
			{
					FAILED_TO_OPEN_FILE,
					"CTGES4013E  The Security Services CLI command cannot access or open the \"{0}\" file." },
			{
					FAILED_TO_PARSE_FILE,
					"CTGES4014E  The JazzSM Security Services CLI command failed to parse the XML file \"{0}\"." },
			{
					REQUIRED_SERVER_FEATURE_MISSING,
					"CTGES4015E  The JazzSM Security Services CLI command failed to configure the Authentication Service on the provided server instance because the mandatory server feature: \"{0}\" is missing." },
			{
					SECURITY_SERVICE_ALREADY_CONFIGURED,
					"CTGES4016I The JazzSM Security Services CLI command attempt to configure Authentication services in Liberty profile was aborted because it is already configured." },
			{
					FAILED_TO_ADD_APP_TO_SERVERXML,
					"CTGES4017E  The JazzSM Security Services CLI failed to update the server.xml file to add an application entry. It failed to add \"{0}\" entry to the Liberty profile server.xml \"{1}\"." },
			{
					FAILED_TO_COPY_FILE,
					"CTGES4018E  The JazzSM Security Services CLI failed to copy file \"{0}\" to \"{1}\". Check the logs for more details." },
			{
					FAILED_TO_EXECUTE_PROCESS,
					"CTGES4019E  The JazzSM Security Services CLI failed to execute command \"{0}\" in separate process. Check the logs for the cause of the failure." },
			{
					CLI_PARAMETER_INVALID,
					"CTGES4020E  The Security Services CLI failed because the \"{1} parameter value \" for the \"{0}\" parameter is not valid." },
			{
					CLI_COMMAND_SUCCESSFUL,
					"CTGES4021I The Security Services CLI command completed successfully." },
			{ 
					CLI_UNCONFIG_SHORT_HELP,
					"Syntax: authnsvccli.bat unconfig [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n" },
			{
					CLI_UNCONFIG_LONG_HELP,
					"Syntax: authnsvccli.bat unconfig [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },
			{ 
					FAILED_TO_REMOVE_APP_TO_SERVERXML,
					"CTGES4024E The JazzSM Security Service CLI unconfig command failed to remove the application entry from server.xml file." },

			{ 
					NO_COMMAND_MAPPING,
					"CTGES4025E  The Security Services CLI has been invoked by using the \"{0}\" command, which the CLI does not recognize. Try \"-help\" to get the list of supported commands." },
			{
					INVALID_ARGUMENTS,
					"CTGES4026E  The Security Services CLI has been invoked by using invalid arguments. Try \"-help\" to get the list and syntax of supported commands." },
			{
					SECURITY_SERVICES_ALREADY_UNCONFIGURED,
					"CTGES4027E The JazzSM Security Services CLI command to unconfigure authentication services from Liberty profile was not attempted as it is not configured to begin with." },
			{
					NOT_A_VALID_DIRECTORY,
					"CTGES4028E  The Security Services CLI command cannot delete the \"{0}\" directory because it is not a valid." },


			{
					CLI_UPDATEAPP_SHORT_HELP,
					"Syntax: authnsvccli.bat updateapp [-help] -appFileLocation <File Location> -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n" },
			{
					CLI_UPDATEAPP_LONG_HELP,
					"Syntax: authnsvccli.bat updateapp [-help] -appFileLocation <File Location> -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<name of server instance> : Name of server instance created in liberty profile.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },
			{
					CLI_UPDATEAPPCOMMAND_FAILED,
					"CTGES4031E The JazzSM Security Services CLI failed to update the application because it could not find the existing application installed on the server." },
			{
					ZIP_CREATION_FAILED,
					"CTGES4032E  The Security Services CLI cannot back up the configuration because of this exception: \"{0}\" " },
			{
					CLI_BACKUP_LONG_HELP,
					"Syntax: authnsvccli.bat backupcfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <target file location<(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<target file location> : location of target file to store compressed configuration.\n" },
			{ 
					CLI_BACKUP_SHORT_HELP,
					"Syntax: authnsvccli.bat backupcfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <back up target file<(For Linux environment, use authnsvccli.sh).\n" },
			{ 
					NOT_A_VALID_FILE,
					"CTGES4034E  The JazzSM Security Services failed to delete the file \"{0}\" as it is not a valid file." },
			{ 
					BACKUP_ALREADY_EXISTS,
					"CTGES4035E The Security Services CLI cannot back up the application configuration because the target file already exists in the specified location." },
			{
					SECURITY_SERVICE_NOT_CONFIGURED,
					"CTGES4036E The Security Services CLI command failed because the Authentication Service is not configured on the server." },
			{
					CANT_CREATE_BACKUP_ZIP,
					"CTGES4037E  The Security Services CLI command cannot back up the application configuration because the parent directory of the specified -zipFileLocation, \"{0}\", is invalid or does not exist." },
			{
					CONFIG_FOLDER_NOT_EXIST,
					"CTGES4038E The Security Services CLI command cannot restore the application configuration because the Authentication Service configuration directory does not exist." },
			{
					ZIP_FILE_NOT_EXIST,
					"CTGES4039E  The Security Services CLI command cannot restore the application configuration because the specified compressed file, \"{0}\", does not exist." },

			// restore commands
			{ 
					CLI_RESTORE_LONG_HELP,
					"Syntax: authnsvccli.bat restorecfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <source file location<(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<source file location> : location of compressed file from which the configuration is restored.\n" },
			{ 
					CLI_RESTORE_SHORT_HELP,
					"Syntax: authnsvccli.bat restorecfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <source file location from where the configuration is restored<(For Linux environment, use authnsvccli.sh).\n" },

			{ 
					CLI_SHOWLTPA_LONG_HELP,
					"Syntax: authnsvccli.bat showltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty is supported.\n" },
			{ 
					CLI_SHOWLTPA_SHORT_HELP,
					"Syntax: authnsvccli.bat showltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n" },

			{ 
					FAILED_TO_READ_LTPA_CONFIGURATION,
					"CTGES4044E The JazzSM Security Services CLI command to show LTPA Configuration failed to read the configuration file." },

			{
					FAILED_TO_READ_PROPERTIES_FROM_PROPERTY_FILE,
					"CTGES4045E  The Security Services CLI command cannot set the LTPA Configurations because it cannot read the properties in the \"{0}\" file." },
			{
					INVALID_PROPERTY_VALUE,
					"CTGES4046E  The JazzSM Security Services CLI command to set LTPA Configurations failed because of invalid value \"{0}\" for the \"{1}\" property in given .properties file." },
			{
					FAILED_TO_UPDATE_LTPA_CONFIGURATION_PROPERTY,
					"CTGES4047E The Security Services CLI command was invoked to update LTPA configuration properties but it failed to update its values." },

			{
					CLI_SETLTPA_SHORT_HELP,
					"Syntax: authnsvccli.bat setltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -ltpaPropertiesFileLocation <.properties file<(For Linux environment, use authnsvccli.sh).\n" },
			{
					CLI_SETLTPA_LONG_HELP,
					"Syntax: authnsvccli.bat setltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -ltpaPropertiesFileLocation <.properties file<(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<.properties file> : Location of .properties file containing LTPA config property.\n" },

			// importsigner command
			{
					CLI_IMPORTSIGNER_LONG_HELP,
					"Syntax: authnsvccli.bat importsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> (For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<key store location> : Location of the key store from which the signer is to be imported.\n"
							+ "<key store password> : Password of the key store from which the signer is to be imported.\n"
							+ "<private key alias> : Alias of the private key into which the signer information is to be imported\n"
							+ "<private key password> : password of the private key into which the signer information is to be imported" },
			{ 
					CLI_IMPORTSIGNER_SHORT_HELP,
					"Syntax: authnsvccli.bat importsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> (For Linux environment, use authnsvccli.sh).\n" },
			{ 
					FAILED_TO_IMPORT_SIGNER,
					"CTGES4052E  The JazzSM Security Services CLI command to import signer information from the \"{0}\" keyStore failed bacause of the following exception \"{1}\"." },

			// exportsigner command
			{

					CLI_EXPORTSIGNER_LONG_HELP,
					"Syntax: authnsvccli.bat exportsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> (For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<key store location> : Location of the key store to which the signer is to be exported.\n"
							+ "<key store password> : Password of the key store to which the signer is to be exported.\n"
							+ "<private key alias> : Alias of the private key into which the signer information is to be exported\n"
							+ "<private key password> : password of the private key into which the signer information is to be exported" },

			{ 
					CLI_EXPORTSIGNER_SHORT_HELP,
					"Syntax: authnsvccli.bat exportsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> (For Linux environment, use authnsvccli.sh).\n" },
			{
					CLI_EXPORTSIGNERCERT_LONG_HELP,
					"Syntax: authnsvccli.bat exportsignercert [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -certAlias <certificate alias >(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<key store location> : Location of the key store to which the signer is to be exported.\n"
							+ "<key store password> : Password of the key store to which the signer is to be exported.\n"
							+ "<certificate alias> : Alias of the certificate" },

			{ 
					CLI_EXPORTSIGNERCERT_SHORT_HELP,
					"Syntax: authnsvccli.bat exportsignercert [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -certAlias <certificate alias > (For Linux environment, use authnsvccli.sh).\n" },
			{ 
					INVALID_KEY_PASSWORD,
					"CTGES4057E  The JazzSM Security Services CLI command to import signer information from the \"{0}\" keyStore failed as the password provided for key alias \"{1}\" is incorrect." },
			{ 
					FAILED_TO_READ_KEYSTORE,
					"CTGES4058E  The JazzSM Security Services CLI command to import/export signer information from/to the \"{0}\" keyStore failed because of the following exception \"{1}\" encountered while reading the keystore." },
			{ 
					KEYSTORE_FILE_NOT_FOUND,
					"CTGES4059E  The JazzSM Security Services CLI command to import/export signer information from/to the \"{0}\" keyStore failed because the provided keystore file was not found." },
			{ 
					ALIAS_FOUND_IN_KEYSTORE,
					"CTGES4060E  The JazzSM Security Services CLI command to export signer information to the \"{0}\" keyStore failed because the alias to be used for export \"{1}\" already exists" },
			{
					ALIAS_NOT_FOUND_IN_KEYSTORE,
					"CTGES4061E  The JazzSM Security Services CLI command to import signer information from the \"{0}\" keyStore failed because the alias to be used for import \"{1}\" does not exists" },
			{
					INVALID_KEYSTORE_PASSWORD,
					"CTGES4062E  The JazzSM Security Services CLI command to import/export signer information from/to the \"{0}\" keyStore failed as the password provided for key store is incorrect." },
			{
					FAILED_TO_EXPORT_SIGNER,
					"CTGES4063E  The JazzSM Security Services CLI command to export signer information to the \"{0}\" keyStore failed due to the following exception \"{1}\"." },
			{

					FAILED_TO_EXPORT_SIGNER_CERT,
					"CTGES4064E  The JazzSM Security Services CLI command to export signer certificate to the \"{0}\" keyStore failed due to the following exception \"{1}\"." },
			{ 
					FAILED_TO_CREATE_ESSSIGNER,
					"CTGES4065E The JazzSM Security Services createsigner CLI command failed. Check the logs for more details."},

			{

					CLI_CREATESIGNER_SHORT_HELP,
					"Syntax: authnsvccli.bat createsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh)."},

			{ 
					CLI_CREATESIGNER_LONG_HELP,
					"Syntax: authnsvccli.bat createsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n\n"
							+ "where\n" 
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },
		// securityconfigsnapshot command
		{
					CLI_SECURITYCONFIGSNAPSHOT_LONG_HELP, "\n" +
				"Syntax: authnsvccli.bat securityConfigSnapshot [-help] -profileLocation <profile_location> "
							+ "-profileType <appserver> -zipFileLocation <target_compressed_file_location> [-tempDir <temp_directory_location>] (For AIX and Linux environments, use authnsvccli.sh)\n\n" +
				"Parameters\n" +
				"<profile_location>: Location of the WebSphere profile home directory; For example, " +
				"the default WebSphere application server profile home directory is JazzSM_Home/profile. " +
				"It is a required parameter.\n" +
				"<appserver>: The type of WebSphere profile, currently only the appserver type is supported. " +
					"It is a required parameter.\n" +
				"<target_compressed_file_location>: The fully qualified path to the target compressed " +
						"file that will contain the configuration. It is a required parameter.\n" +
				"<temp_directory_location>: The location of the temporary directory that overrides the default " +
						"system temp directory. It is an optional parameter.\n"
		},

		{
				CLI_SECURITYCONFIGSNAPSHOT_SHORT_HELP,
				"\nSyntax: authnsvccli.bat securityConfigSnapshot [-help] -profileLocation <profile_location> "
						+ "-profileType <appserver> -zipFileLocation <target_compressed_file_location< [-tempDir <temp_directory_location>] "
						+ "(For AIX and Linux environments, use authnsvccli.sh)\n"
	    },

		// securityconfigmigrate command	
		{
			CLI_SECURITYCONFIGMIGRATE_LONG_HELP,"\n"+
		"Syntax: authnsvccli.bat securityConfigMigrate [-help] -profileLocation <profile_location> "
					+ "-profileType <appserver> -zipFileLocation <source_compressed_file_location< [-tempDir <temp_directory_location>] "
					+ "(For AIX and Linux environments, use authnsvccli.sh)\n\n" +
		"Parameters\n" +
		"<profile_location>: Location of the WebSphere profile home directory; For example, " +
		"the WebSphere application server profile home directory is JazzSM_Home/profile. " +
		"It is a required parameter.\n" +
		"<appserver>: The type of WebSphere profile, currently only the appserver type is supported. " +
			"It is a required parameter.\n" +
		"<source_compressed_file_location>: The fully qualified path to the source compressed " +
				"file from which to restore the configuration. It is a required parameter.\n" +
		"<temp_directory_location>: The location of the temporary directory that overrides the default " +
				"system temp directory. It is an optional parameter.\n"
       },

	   {
			CLI_SECURITYCONFIGMIGRATE_SHORT_HELP,
			"\nSyntax: authnsvccli.bat securityConfigMigrate [-help] -profileLocation <profile_location> "
						+ "-profileType <appserver> -zipFileLocation <source file location> [-tempDir <temp_directory_location>] "
						+ "(For AIX and Linux environments, use authnsvccli.sh)\n"
		},
		
		//SecurityConfigHealthStatus
		{
		CLI_SECURITYCONFIGHEALTHSTATUS_LONG_HELP,
			"\nSyntax: authnsvccli.bat securityConfigHealthStatus [-help] -profileLocation <profile_location> "
				+ "-profileType <appserver> (For AIX and Linux environments, use authnsvccli.sh)\n\n" +
		"where\n" +
		"<profile_location>: Location of the WebSphere profile home directory; For example, " +
		"the WebSphere application server profile home directory is JazzSM_Home/profile. " +
		"It is a required parameter.\n" +
		"<appserver>: The type of WebSphere profile, currently only the appserver type is supported. " +
				"It is a required parameter.\n"
		},

		{
			CLI_SECURITYCONFIGHEALTHSTATUS_SHORT_HELP,
			"\nSyntax: authnsvccli.bat securityConfigHealthStatus [-help] -profileLocation <profile_location> "
					+ "-profileType <appserver> (For AIX and Linux environments, use authnsvccli.sh)\n"
		},
		{
			 INVALID_TEMP_DIR,
			"CTGES4074E  The Security Services CLI command failed because the temporary directory specified with the (\"{0}\") parameter is not an existing valid directory."
		},
		{
			CANNOT_CREATE_TEMP_WORK_DIR,
			"CTGES4075E  The Security Services CLI command failed because of problems using the temporary work directory, \"{0}\". The exception is: \"{1}\"."
		},

		{ 
						CLI_IMPORT_LTPA_KEYS_SHORT_HELP,
						"Syntax: authnsvccli.bat importltpakeys [-help] -serverLocation <Location of liberty server> -profileType <liberty> -serverName <serverName> -ltpaKeysFileLocation <filePath> -ltpaKeyPassword <password> (For Linux environment, use authnsvccli.sh).\n" },
		{ 
						CLI_IMPORT_LTPA_KEYS_LONG_HELP,
						"Syntax: authnsvccli.bat importltpakeys [-help] -serverLocation <Location of liberty server> -profileType <liberty> -serverName <serverName> -ltpaKeysFileLocation <filePath> -ltpaKeyPassword <password> (For Linux environment, use authnsvccli.sh) .\n\n" +
								"where\n"  +
								"<Location of liberty server> : Full path of Liberty server up to server location.\n" +
								"<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" +
								"<ltpaKeysFileLocation> : Property file containing the required Keys.\n" +
								
								"<password> : Passowrd needs to set in configuratiion file.\n"},
		{
								IMPORT_LTPA_KEYS_FAILED,
								"CTGES4078E  The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml because \"{0}\"."
		},
		{
								LTPA_KEYS_FILE_NOT_VALID ,
								"CTGES4079E  The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml as system fails to load the user provided key file \"{0}\" because \"{1}\" "
		},
		{
								LTPA_KEYS_MISSING,
								"CTGES4080E  The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml because the user provided key file \"{0}\" have mandatory key \"{1}\" missing."
		},
		{
								IMPORT_LTPA_KEYS_FAILED_WITHOUT_EXCEPTION,
								"CTGES4081E The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml."
		},
		 { 
			CLI_VERSIONINFO_LONG_HELP,
					"\nSyntax: authnsvccli.bat versionInfo [-help] (For AIX and Linux environments, use authnsvccli.sh)\n"
		},
		{ 
			CLI_VERSIONINFO_SHORT_HELP,
					"\nSyntax: authnsvccli.bat versionInfo [-help] (For AIX and Linux environments, use authnsvccli.sh)\n"
		},
		{
			VERSIONINFO_NOT_AVAILABLE,
	    "CTGES4084E Cannot retrieve the authnsvccli_versioninfo.properties from the authnsvccli.jar file."
	    },
	
	    { 
			VERSIONINFO_HEADER,
	        "\n========================================================================================\n" +
	        "Jazz for Service Management Security Services Authentication Service Version Information\n" +
	        "========================================================================================"
	    },

	    {
	      ZIPFILELOCATION_IS_A_DIR,
	      "CTGES4086E  The Security Services CLI cannot back up the application configuration to \"{0}\" because it is an existing directory. Please retry with -zipFileLocation set to the pathname of a new zip file to create."
	    },
	    {
	      COULDNOT_CREATE_XML_FILE_FOR_SERVER_XML,
	      "CTGES4087E Could not create and include the Security Services Application XML file needed to be included in server.xml."
	    }
	};

}
