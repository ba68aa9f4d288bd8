/*
 * Supplies the English text for the messages and help screens of a command-line configuration
 * tool, as a java.util.ListResourceBundle. Each public key constant holds a string equal to its
 * own name, and CONTENTS pairs every one of those keys with exactly one literal text. getContents
 * hands that table to the ResourceBundle machinery, which builds its key lookup from it. A text is
 * read by passing a key constant to getString on a bundle loaded under CLASS_NAME. The {0} and {1}
 * markers inside the texts are left untouched here; filling them is up to whoever formats the
 * text. The only static data is the key constants and the table, and neither is ever reassigned.
 */
package com.ibm.security.ess.config.cli.resources;

import java.util.ListResourceBundle;

/**
 * String keys and their values, English language resources
 * <p>
 * Since keys are static strings/literals in all classes, JavaDoc has been suppressed for all the fields below.
 */
public class authnsvcclimsg extends ListResourceBundle {

	/**
	 * Holds the fully qualified name of this class, so it can serve as the base name for
	 * ResourceBundle.getBundle. By the standard lookup rules, this class is then the fallback
	 * bundle for any locale that has no more specific class of its own. If the class is moved or
	 * renamed, this string has to change with it, or a lookup by this name finds nothing.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cli.resources.authnsvcclimsg";

	// CHECKSTYLE:JAVADOC:OFF

	@Override
	public Object[][] getContents() {
		// Returns the static table itself rather than building a new one. That works because
		// ListResourceBundle reads the pairs when it sets up its lookup and queries that lookup
		// afterward. Every value in the table is a String literal, so getString on any key below
		// returns text. A value of another type would make getString throw ClassCastException.
		return CONTENTS;
	}

	/**
	 * Each key constant's value is its own name, so the constant and the string key cannot drift
	 * apart. Every constant declared here has exactly one matching row in CONTENTS. A lookup by
	 * any of them therefore never raises MissingResourceException. A new key needs both a constant
	 * and a row. These two are the short and long help for the config command; the long form
	 * repeats the short syntax and adds a "where" section explaining each angle-bracket
	 * placeholder.
	 */
	public static final String CLI_CONFIG_SHORT_HELP = "CLI_CONFIG_SHORT_HELP";
	public static final String CLI_CONFIG_LONG_HELP = "CLI_CONFIG_LONG_HELP";
	/**
	 * Text for a run with no command given; it takes no arguments.
	 */
	public static final String NO_COMMAND = "NO_COMMAND";
	/**
	 * Its text has one marker: {0} is the name of the required parameter that was not supplied.
	 */
	public static final String CLI_PARAMETER_MISSING = "CLI_PARAMETER_MISSING";
	/**
	 * {0} is the command name and {1} is the exception text, in that order. For example, command
	 * "config" and exception "X" yield a sentence naming "config" first and "X" second.
	 */
	public static final String COMMAND_CLASS_ERROR = "COMMAND_CLASS_ERROR";
	/**
	 * {0} receives the exception text that stopped the help output.
	 */
	public static final String CLI_HELP_COMMAND_FAILED = "CLI_HELP_COMMAND_FAILED";
	/**
	 * Fixed text with no markers; it names the command.properties file directly.
	 */
	public static final String COMMAND_PROPS_FILE_ERROR = "COMMAND_PROPS_FILE_ERROR";
	/**
	 * {0} is the profile type that was rejected.
	 */
	public static final String INVALID_PROFILE_TYPE = "INVALID_PROFILE_TYPE";
	/**
	 * The config and unconfig failure texts take no arguments and point the reader to the logs
	 * instead.
	 */
	public static final String FAILED_TO_CONFIGURE_ESS = "FAILED_TO_CONFIGURE_ESS";
	public static final String FAILED_TO_UNCONFIGURE_ESS = "FAILED_TO_UNCONFIGURE_ESS";
	/**
	 * Fixed text with no markers, for when the tool cannot tell whether the service is already
	 * configured.
	 */
	public static final String FAILED_TO_DETERMINE_ESS_CONFIGURATION = "FAILED_TO_DETERMINE_ESS_CONFIGURATION";
	/**
	 * {0} is the archive being extracted and {1} is the target location it could not be extracted
	 * to.
	 */
	public static final String FAILED_TO_UNZIP_FILE = "FAILED_TO_UNZIP_FILE";
	/**
	 * {0} is the file that could not be opened.
	 */
	public static final String FAILED_TO_OPEN_FILE = "FAILED_TO_OPEN_FILE";
	/**
	 * {0} is the XML file that failed to parse.
	 */
	public static final String FAILED_TO_PARSE_FILE = "FAILED_TO_PARSE_FILE";
	/**
	 * {0} is the name of the server feature that was found to be missing.
	 */
	public static final String REQUIRED_SERVER_FEATURE_MISSING = "REQUIRED_SERVER_FEATURE_MISSING";
	/**
	 * Informational text with no markers, for when configuration is skipped because it was already
	 * done.
	 */
	public static final String SECURITY_SERVICE_ALREADY_CONFIGURED = "SECURITY_SERVICE_ALREADY_CONFIGURED";
	/**
	 * {0} is the application entry and {1} is the server.xml path it could not be added to.
	 */
	public static final String FAILED_TO_ADD_APP_TO_SERVERXML = "FAILED_TO_ADD_APP_TO_SERVERXML";
	/**
	 * {0} is the source file and {1} is the destination of the copy.
	 */
	public static final String FAILED_TO_COPY_FILE = "FAILED_TO_COPY_FILE";
	/**
	 * {0} is the command line that was run as a separate process.
	 */
	public static final String FAILED_TO_EXECUTE_PROCESS = "FAILED_TO_EXECUTE_PROCESS";
	/**
	 * The argument order is reversed relative to the text. {0} is the parameter name and {1} is
	 * its rejected value, yet {1} appears first in the sentence. For example, arguments
	 * ("-profileType", "abc") place "abc" before "-profileType" in the output.
	 */
	public static final String CLI_PARAMETER_INVALID = "CLI_PARAMETER_INVALID";
	/**
	 * Informational text with no markers, for a command that finished without error.
	 */
	public static final String CLI_COMMAND_SUCCESSFUL = "CLI_COMMAND_SUCCESSFUL";
	/**
	 * Short and long help for unconfig. They share the same syntax line, and only the long form
	 * explains the placeholders.
	 */
	public static final String CLI_UNCONFIG_SHORT_HELP = "CLI_UNCONFIG_SHORT_HELP";
	public static final String CLI_UNCONFIG_LONG_HELP = "CLI_UNCONFIG_LONG_HELP";
	/**
	 * Fixed text with no markers; unlike the add case, it does not name the entry or the file.
	 */
	public static final String FAILED_TO_REMOVE_APP_TO_SERVERXML = "FAILED_TO_REMOVE_APP_TO_SERVERXML";
	/**
	 * {0} is the command word that was not recognised, and the text suggests -help.
	 */
	public static final String NO_COMMAND_MAPPING = "NO_COMMAND_MAPPING";
	/**
	 * Fixed text for arguments that could not be understood at all; it takes no markers.
	 */
	public static final String INVALID_ARGUMENTS = "INVALID_ARGUMENTS";
	/**
	 * Fixed text with no markers, for an unconfig request when nothing is configured.
	 */
	public static final String SECURITY_SERVICES_ALREADY_UNCONFIGURED = "SECURITY_SERVICES_ALREADY_UNCONFIGURED";
	/**
	 * {0} is the directory that could not be deleted.
	 */
	public static final String NOT_A_VALID_DIRECTORY = "NOT_A_VALID_DIRECTORY";
	/**
	 * Help for updateapp, whose syntax adds -appFileLocation to the usual server location and
	 * profile type parameters.
	 */
	public static final String CLI_UPDATEAPP_SHORT_HELP = "CLI_UPDATEAPP_SHORT_HELP";
	public static final String CLI_UPDATEAPP_LONG_HELP = "CLI_UPDATEAPP_LONG_HELP";
	/**
	 * Fixed text with no markers, for when the installed application to update cannot be found.
	 */
	public static final String CLI_UPDATEAPPCOMMAND_FAILED = "CLI_UPDATEAPPCOMMAND_FAILED";
	/**
	 * {0} receives the exception raised while the backup archive was being written.
	 */
	public static final String ZIP_CREATION_FAILED = "ZIP_CREATION_FAILED";
	/**
	 * Help pair for backupcfg. The long form also explains the -zipFileLocation target.
	 */
	public static final String CLI_BACKUP_LONG_HELP = "CLI_BACKUP_LONG_HELP";
	public static final String CLI_BACKUP_SHORT_HELP = "CLI_BACKUP_SHORT_HELP";
	/**
	 * {0} is the path that was not a regular file and so could not be deleted.
	 */
	public static final String NOT_A_VALID_FILE = "NOT_A_VALID_FILE";
	/**
	 * Fixed text with no markers, for a backup target that already exists.
	 */
	public static final String BACKUP_ALREADY_EXISTS = "BACKUP_ALREADY_EXISTS";
	/**
	 * Fixed text with no markers, for commands that require the service to be configured first.
	 */
	public static final String SECURITY_SERVICE_NOT_CONFIGURED = "SECURITY_SERVICE_NOT_CONFIGURED";
	/**
	 * {0} is the parent directory of the -zipFileLocation value, not the archive path itself.
	 */
	public static final String CANT_CREATE_BACKUP_ZIP = "CANT_CREATE_BACKUP_ZIP";
	/**
	 * Fixed text with no markers, for a restore when the configuration directory is absent.
	 */
	public static final String CONFIG_FOLDER_NOT_EXIST = "CONFIG_FOLDER_NOT_EXIST";
	/**
	 * {0} is the archive path given for the restore.
	 */
	public static final String ZIP_FILE_NOT_EXIST = "ZIP_FILE_NOT_EXIST";
	/**
	 * Help pair for restorecfg. Here -zipFileLocation names the source archive rather than a
	 * target.
	 */
	public static final String CLI_RESTORE_LONG_HELP = "CLI_RESTORE_LONG_HELP";
	public static final String CLI_RESTORE_SHORT_HELP = "CLI_RESTORE_SHORT_HELP";
	/**
	 * Help pair for showltpacfg, which takes only the server location and profile type.
	 */
	public static final String CLI_SHOWLTPA_LONG_HELP = "CLI_SHOWLTPA_LONG_HELP";
	public static final String CLI_SHOWLTPA_SHORT_HELP = "CLI_SHOWLTPA_SHORT_HELP";
	/**
	 * Fixed text with no markers, for when the configuration file could not be read.
	 */
	public static final String FAILED_TO_READ_LTPA_CONFIGURATION = "FAILED_TO_READ_LTPA_CONFIGURATION";
	/**
	 * {0} is the properties file whose contents could not be read.
	 */
	public static final String FAILED_TO_READ_PROPERTIES_FROM_PROPERTY_FILE = "FAILED_TO_READ_PROPERTIES_FROM_PROPERTY_FILE";
	/**
	 * {0} is the offending value and {1} is the property it was given for, in that order.
	 */
	public static final String INVALID_PROPERTY_VALUE = "INVALID_PROPERTY_VALUE";
	/**
	 * Fixed text with no markers, for an update of the configuration values that did not succeed.
	 */
	public static final String FAILED_TO_UPDATE_LTPA_CONFIGURATION_PROPERTY = "FAILED_TO_UPDATE_LTPA_CONFIGURATION_PROPERTY";
	/**
	 * Help pair for setltpacfg. The long form explains the -ltpaPropertiesFileLocation input.
	 */
	public static final String CLI_SETLTPA_SHORT_HELP = "CLI_SETLTPA_SHORT_HELP";
	public static final String CLI_SETLTPA_LONG_HELP = "CLI_SETLTPA_LONG_HELP";
	/**
	 * Help pair for importsigner, listing the keystore location, keystore password, key alias and
	 * key password parameters. The long form has no trailing newline after its last explanation
	 * line.
	 */
	public static final String CLI_IMPORTSIGNER_LONG_HELP = "CLI_IMPORTSIGNER_LONG_HELP";
	public static final String CLI_IMPORTSIGNER_SHORT_HELP = "CLI_IMPORTSIGNER_SHORT_HELP";
	/**
	 * {0} is the keystore and {1} is the exception text.
	 */
	public static final String FAILED_TO_IMPORT_SIGNER = "FAILED_TO_IMPORT_SIGNER";
	/**
	 * Help pair for exportsigner. It lists the same parameters as importsigner but describes them
	 * as the export side.
	 */
	public static final String CLI_EXPORTSIGNER_LONG_HELP = "CLI_EXPORTSIGNER_LONG_HELP";
	public static final String CLI_EXPORTSIGNER_SHORT_HELP = "CLI_EXPORTSIGNER_SHORT_HELP";
	/**
	 * Help pair for exportsignercert, which takes a -certAlias in place of the key alias and key
	 * password.
	 */
	public static final String CLI_EXPORTSIGNERCERT_LONG_HELP = "CLI_EXPORTSIGNERCERT_LONG_HELP";
	public static final String CLI_EXPORTSIGNERCERT_SHORT_HELP = "CLI_EXPORTSIGNERCERT_SHORT_HELP";
	/**
	 * {0} is the keystore and {1} is the key alias whose password was rejected.
	 */
	public static final String INVALID_KEY_PASSWORD = "INVALID_KEY_PASSWORD";
	/**
	 * {0} is the keystore and {1} is the exception raised while reading it. The same text serves
	 * both the import and the export paths.
	 */
	public static final String FAILED_TO_READ_KEYSTORE = "FAILED_TO_READ_KEYSTORE";
	/**
	 * {0} is the keystore path that could not be found. The text is shared by import and export.
	 */
	public static final String KEYSTORE_FILE_NOT_FOUND = "KEYSTORE_FILE_NOT_FOUND";
	/**
	 * Both alias texts take {0} as the keystore and {1} as the alias. This one reports that the
	 * alias already exists during export; the next reports that it is absent during import.
	 */
	public static final String ALIAS_FOUND_IN_KEYSTORE = "ALIAS_FOUND_IN_KEYSTORE";
	public static final String ALIAS_NOT_FOUND_IN_KEYSTORE = "ALIAS_NOT_FOUND_IN_KEYSTORE";
	/**
	 * {0} is the keystore whose password was wrong. No alias is named, unlike the key-password
	 * text.
	 */
	public static final String INVALID_KEYSTORE_PASSWORD = "INVALID_KEYSTORE_PASSWORD";
	/**
	 * {0} is the keystore and {1} is the exception, for the signer export.
	 */
	public static final String FAILED_TO_EXPORT_SIGNER = "FAILED_TO_EXPORT_SIGNER";
	/**
	 * Same argument order as the signer export text: {0} is the keystore and {1} is the exception,
	 * here for the certificate export.
	 */
	public static final String FAILED_TO_EXPORT_SIGNER_CERT = "FAILED_TO_EXPORT_SIGNER_CERT";
	/**
	 * Fixed text with no markers that points to the logs.
	 */
	public static final String FAILED_TO_CREATE_ESSSIGNER = "FAILED_TO_CREATE_ESSSIGNER";
	/**
	 * Help pair for createsigner. The short text here has no trailing newline, unlike most other
	 * short help texts.
	 */
	public static final String CLI_CREATESIGNER_SHORT_HELP = "CLI_CREATESIGNER_SHORT_HELP";
	public static final String CLI_CREATESIGNER_LONG_HELP = "CLI_CREATESIGNER_LONG_HELP";
	/**
	 * Help pair for securityConfigSnapshot. Like the other two commands in this group, it takes
	 * -profileLocation and an optional -tempDir instead of -serverLocation. Its texts begin with a
	 * newline, so they print after a blank line.
	 */
	public static final String CLI_SECURITYCONFIGSNAPSHOT_LONG_HELP = "CLI_SECURITYCONFIGSNAPSHOT_LONG_HELP";
	public static final String CLI_SECURITYCONFIGSNAPSHOT_SHORT_HELP = "CLI_SECURITYCONFIGSNAPSHOT_SHORT_HELP";
	/**
	 * Help pair for securityConfigMigrate. The long form's "Parameters" section marks -tempDir as
	 * the only optional parameter.
	 */
	public static final String CLI_SECURITYCONFIGMIGRATE_LONG_HELP = "CLI_SECURITYCONFIGMIGRATE_LONG_HELP";
	public static final String CLI_SECURITYCONFIGMIGRATE_SHORT_HELP = "CLI_SECURITYCONFIGMIGRATE_SHORT_HELP";
	/**
	 * Help pair for securityConfigHealthStatus, which takes just the profile location and profile
	 * type.
	 */
	public static final String CLI_SECURITYCONFIGHEALTHSTATUS_LONG_HELP = "CLI_SECURITYCONFIGHEALTHSTATUS_LONG_HELP";
	public static final String CLI_SECURITYCONFIGHEALTHSTATUS_SHORT_HELP = "CLI_SECURITYCONFIGHEALTHSTATUS_SHORT_HELP";
	/**
	 * {0} is the value passed for the temporary directory parameter.
	 */
	public static final String INVALID_TEMP_DIR = "INVALID_TEMP_DIR";
	/**
	 * {0} is the temporary work directory and {1} is the exception that was raised while using it.
	 */
	public static final String CANNOT_CREATE_TEMP_WORK_DIR = "CANNOT_CREATE_TEMP_WORK_DIR";
	/**
	 * Help pair for importltpakeys, which adds -serverName, -ltpaKeysFileLocation and
	 * -ltpaKeyPassword to the usual parameters.
	 */
	public static final String CLI_IMPORT_LTPA_KEYS_SHORT_HELP = "CLI_IMPORT_LTPA_KEYS_SHORT_HELP";
	public static final String CLI_IMPORT_LTPA_KEYS_LONG_HELP = "CLI_IMPORT_LTPA_KEYS_LONG_HELP";
	/**
	 * {0} is the reason the import failed.
	 */
	public static final String IMPORT_LTPA_KEYS_FAILED = "IMPORT_LTPA_KEYS_FAILED";
	/**
	 * {0} is the key file and {1} is the reason it could not be loaded.
	 */
	public static final String LTPA_KEYS_FILE_NOT_VALID = "LTPA_KEYS_FILE_NOT_VALID";
	/**
	 * {0} is the key file and {1} is the name of the required key it lacks.
	 */
	public static final String LTPA_KEYS_MISSING = "LTPA_KEYS_MISSING";
	/**
	 * Fixed text with no markers, for an import that failed without an exception to report.
	 */
	public static final String IMPORT_LTPA_KEYS_FAILED_WITHOUT_EXCEPTION = "IMPORT_LTPA_KEYS_FAILED_WITHOUT_EXCEPTION";
	/**
	 * The long and short help for versionInfo are identical, because the command takes only -help.
	 */
	public static final String CLI_VERSIONINFO_LONG_HELP = "CLI_VERSIONINFO_LONG_HELP";
	public static final String CLI_VERSIONINFO_SHORT_HELP = "CLI_VERSIONINFO_SHORT_HELP";
	/**
	 * Fixed text with no markers; it names the version properties file and the jar it is read
	 * from.
	 */
	public static final String VERSIONINFO_NOT_AVAILABLE = "VERSIONINFO_NOT_AVAILABLE";
	/**
	 * A banner of separator lines around a title line, with no markers. It has no trailing
	 * newline, so whatever is printed next starts on its own line only if the caller adds one.
	 */
	public static final String VERSIONINFO_HEADER = "VERSIONINFO_HEADER";
	/**
	 * {0} is the -zipFileLocation value that turned out to be an existing directory. The text ends
	 * by asking for the path of a new zip file instead.
	 */
	public static final String ZIPFILELOCATION_IS_A_DIR = "ZIPFILELOCATION_IS_A_DIR";
	/**
	 * Fixed text with no markers, for when the include file for server.xml could not be created.
	 */
	public static final String COULDNOT_CREATE_XML_FILE_FOR_SERVER_XML = "COULDNOT_CREATE_XML_FILE_FOR_SERVER_XML";

	/**
	 * A licence notice kept as a constant. It has no row in CONTENTS, so it cannot be looked up
	 * through the bundle.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd TIVO-CAR (c) Copyright Acme Ltd 2013 All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * The key/value table returned by getContents. Each row is a two-element array of key constant
	 * and text, and each key appears once. Because the keys are compile-time constants, this
	 * initializer sees their values even though the table is declared after getContents. No text
	 * contains a single quote. That matters if a text is passed through java.text.MessageFormat,
	 * where a quote would suppress the {n} markers that follow it.
	 */
	private static final Object[][] CONTENTS = {

			{CLI_CONFIG_SHORT_HELP, "Syntax: authnsvccli.bat config [-help] -serverLocation <Location of liberty server> -profileType <liberty>"
					+ "(For Linux environment, use authnsvccli.sh).\n"},

			{ CLI_CONFIG_LONG_HELP, "Syntax: authnsvccli.bat config [-help] -serverLocation <Location of liberty server> -profileType <liberty>"
					+ "(For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
					+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },

			{ NO_COMMAND, "CTGES4002I The Security Services CLI was invoked without any command." },
			{ CLI_PARAMETER_MISSING,
					"CTGES4004E " + " The Security Services CLI command did not run because the following required parameter was missing: \"{0}\" " },

			{ COMMAND_CLASS_ERROR,
					"CTGES4005E "
							+ " The Security Services CLI command cannot get the associated implementation class for the \"{0}\" command because of this exception: \"{1}\" " },
			{ CLI_HELP_COMMAND_FAILED, "CTGES4006E " + " The Security Services CLI cannot display help messages because of this exception: \"{0}\"." },
			{ COMMAND_PROPS_FILE_ERROR, "CTGES4007E The Security Services CLI command cannnot load the command.properties file." },
			{ INVALID_PROFILE_TYPE, "CTGES4008E " + " The Security Services CLI command does not support the profile type: \"{0}\" ." },
			{ FAILED_TO_CONFIGURE_ESS,
					"CTGES4009E "
							+ " The JazzSM Security Services \"config\" CLI command failed to configure Authentication Service application. Check the logs for the cause of this failure." },
			{ FAILED_TO_UNCONFIGURE_ESS,
					"CTGES4010E "
							+ " The JazzSM Security Services \"unconfig\" CLI command failed to unconfigure Authentication Service application. Check the logs for the cause of this failure." },
			{ FAILED_TO_DETERMINE_ESS_CONFIGURATION,
					"CTGES4011E The Security Services CLI command cannot determine whether the Authentication Service is configured. Check the logs for the cause of this failure." },
			{ FAILED_TO_UNZIP_FILE, "CTGES4012E " + " The Security Services CLI command cannot extract the \"{0}\" file to this location: \"{1}\" " },
			{ FAILED_TO_OPEN_FILE, "CTGES4013E " + " The Security Services CLI command cannot access or open the \"{0}\" file." },
			{ FAILED_TO_PARSE_FILE, "CTGES4014E " + " The JazzSM Security Services CLI command failed to parse the XML file \"{0}\"." },
			{ REQUIRED_SERVER_FEATURE_MISSING,
					"CTGES4015E "
							+ " The JazzSM Security Services CLI command failed to configure the Authentication Service on the provided server instance because the mandatory server feature: \"{0}\" is missing." },
			{ SECURITY_SERVICE_ALREADY_CONFIGURED,
					"CTGES4016I The JazzSM Security Services CLI command attempt to configure Authentication services in Liberty profile was aborted because it is already configured." },
			{ FAILED_TO_ADD_APP_TO_SERVERXML,
					"CTGES4017E "
							+ " The JazzSM Security Services CLI failed to update the server.xml file to add an application entry. It failed to add \"{0}\" entry to the Liberty profile server.xml \"{1}\"." },
			{ FAILED_TO_COPY_FILE,
					"CTGES4018E "
							+ " The JazzSM Security Services CLI failed to copy file \"{0}\" to \"{1}\". Check the logs for more details." },
			{ FAILED_TO_EXECUTE_PROCESS,
					"CTGES4019E "
							+ " The JazzSM Security Services CLI failed to execute command \"{0}\" in separate process. Check the logs for the cause of the failure." },
			{ CLI_PARAMETER_INVALID, "CTGES4020E " + " The Security Services CLI failed because the \"{1} parameter value \" for the \"{0}\" parameter is not valid." },
			{ CLI_COMMAND_SUCCESSFUL, "CTGES4021I The Security Services CLI command completed successfully." },

			{ CLI_UNCONFIG_SHORT_HELP,
					"Syntax: authnsvccli.bat unconfig [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n" },

			{ CLI_UNCONFIG_LONG_HELP,
					"Syntax: authnsvccli.bat unconfig [-help] -serverLocation <Location of liberty server> -profileType <liberty>"
							+ "(For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },

			{ FAILED_TO_REMOVE_APP_TO_SERVERXML, "CTGES4024E The JazzSM Security Service CLI unconfig command failed to remove the application entry from server.xml file." },
			{ NO_COMMAND_MAPPING,
					"CTGES4025E " + " The Security Services CLI has been invoked by using the \"{0}\" command, which the CLI does not recognize. Try \"-help\" to get the list of supported commands." },
			{ INVALID_ARGUMENTS,
					"CTGES4026E " + " The Security Services CLI has been invoked by using invalid arguments. Try \"-help\" to get the list and syntax of supported commands." },
			{ SECURITY_SERVICES_ALREADY_UNCONFIGURED,
					"CTGES4027E The JazzSM Security Services CLI command to unconfigure authentication services from Liberty profile was not attempted as it is not configured to begin with." },
			{ NOT_A_VALID_DIRECTORY,
					"CTGES4028E " + " The Security Services CLI command cannot delete the \"{0}\" directory because it is not a valid." },

			{ CLI_UPDATEAPP_SHORT_HELP,
					"Syntax: authnsvccli.bat updateapp [-help] -appFileLocation <File Location> -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n" },

			{ CLI_UPDATEAPP_LONG_HELP,
					"Syntax: authnsvccli.bat updateapp [-help] -appFileLocation <File Location> -serverLocation <Location of liberty server> -profileType <liberty>"
							+ "(For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n"
							+ "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<name of server instance> : Name of server instance created in liberty profile.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },
			{ CLI_UPDATEAPPCOMMAND_FAILED,
					"CTGES4031E The JazzSM Security Services CLI failed to update the application "
							+ "because it could not find the existing application installed on the server." },

			{ ZIP_CREATION_FAILED, "CTGES4032E " + " The Security Services CLI cannot back up the configuration because of this exception: \"{0}\" " },

			{ CLI_BACKUP_LONG_HELP,
					"Syntax: authnsvccli.bat backupcfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <target file location<(For Linux environment, use authnsvccli.sh).\n"
							+ "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<target file location> : location of target file to store compressed configuration.\n" },

			{ CLI_BACKUP_SHORT_HELP,
					"Syntax: authnsvccli.bat backupcfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <back up target file<(For Linux environment, use authnsvccli.sh).\n" },

			{ NOT_A_VALID_FILE,
					"CTGES4034E " + " The JazzSM Security Services failed to delete the file \"{0}\" as it is not a valid file." },
			{ BACKUP_ALREADY_EXISTS,
					"CTGES4035E The Security Services CLI cannot back up the application configuration because the target file already exists in the specified location." },
			{ SECURITY_SERVICE_NOT_CONFIGURED, "CTGES4036E The Security Services CLI command failed because the Authentication Service is not configured on the server." },
			{ CANT_CREATE_BACKUP_ZIP,
					"CTGES4037E "
							+ " The Security Services CLI command cannot back up the application configuration because the parent directory of the specified -zipFileLocation, \"{0}\", is invalid or does not exist." },

			{ CONFIG_FOLDER_NOT_EXIST,
					"CTGES4038E The Security Services CLI command cannot restore the application configuration because the Authentication Service configuration directory does not exist." },
			{ ZIP_FILE_NOT_EXIST,
					"CTGES4039E "
							+ " The Security Services CLI command cannot restore the application configuration because the specified compressed file, \"{0}\", does not exist." },
			{ CLI_RESTORE_LONG_HELP,
					"Syntax: authnsvccli.bat restorecfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <source file location<("
							+ "For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<source file location> : location of compressed file from which the configuration is restored.\n" },

			{ CLI_RESTORE_SHORT_HELP,
					"Syntax: authnsvccli.bat restorecfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -zipFileLocation <source file location from where the configuration is restored<"
							+ "(For Linux environment, use authnsvccli.sh).\n" },

			{ CLI_SHOWLTPA_LONG_HELP,
					"Syntax: authnsvccli.bat showltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n"
							+ "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty is supported.\n" },

			{ CLI_SHOWLTPA_SHORT_HELP,
					"Syntax: authnsvccli.bat showltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty>(For Linux environment, use authnsvccli.sh).\n" },

			{ FAILED_TO_READ_LTPA_CONFIGURATION, "CTGES4044E The JazzSM Security Services CLI command to show LTPA Configuration failed to read the configuration file." },
			{ FAILED_TO_READ_PROPERTIES_FROM_PROPERTY_FILE,
					"CTGES4045E " + " The Security Services CLI command cannot set the LTPA Configurations because it cannot read the properties in the \"{0}\" file." },
			{ INVALID_PROPERTY_VALUE,
					"CTGES4046E " + " The JazzSM Security Services CLI command to set LTPA Configurations failed because of invalid value \"{0}\" for the \"{1}\" property in given .properties file." },
			{ FAILED_TO_UPDATE_LTPA_CONFIGURATION_PROPERTY,
					"CTGES4047E The Security Services CLI command was invoked to update LTPA configuration properties but it failed to update its values." },
			{ CLI_SETLTPA_SHORT_HELP,
					"Syntax: authnsvccli.bat setltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -ltpaPropertiesFileLocation <.properties file<("
							+ "For Linux environment, use authnsvccli.sh).\n" },

			{ CLI_SETLTPA_LONG_HELP,
					"Syntax: authnsvccli.bat setltpacfg [-help] -serverLocation <Location of liberty server> -profileType <liberty> -ltpaPropertiesFileLocation <.properties file<("
							+ "For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<.properties file> : Location of .properties file containing LTPA config property.\n" },
			{
					CLI_IMPORTSIGNER_LONG_HELP,
					"Syntax: authnsvccli.bat importsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> "
							+ "(For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<key store location> : Location of the key store from which the signer is to be imported.\n"
							+ "<key store password> : Password of the key store from which the signer is to be imported.\n"
							+ "<private key alias> : Alias of the private key into which the signer information is to be imported\n"
							+ "<private key password> : password of the private key into which the signer information is to be imported" },
			{
					CLI_IMPORTSIGNER_SHORT_HELP,
					"Syntax: authnsvccli.bat importsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> "
							+ "(For Linux environment, use authnsvccli.sh).\n" },
			{ FAILED_TO_IMPORT_SIGNER,
					"CTGES4052E " + " The JazzSM Security Services CLI command to import signer information from the \"{0}\" keyStore failed bacause of the following exception \"{1}\"." },

			{
					CLI_EXPORTSIGNER_LONG_HELP,
					"Syntax: authnsvccli.bat exportsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> "
							+ "(For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<key store location> : Location of the key store to which the signer is to be exported.\n"
							+ "<key store password> : Password of the key store to which the signer is to be exported.\n"
							+ "<private key alias> : Alias of the private key into which the signer information is to be exported\n"
							+ "<private key password> : password of the private key into which the signer information is to be exported" },
			{ CLI_EXPORTSIGNER_SHORT_HELP,
					"Syntax: authnsvccli.bat exportsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -keyAlias <private key alias > -keyPassword <private key password> "
							+ "(For Linux environment, use authnsvccli.sh).\n" },
			{
					CLI_EXPORTSIGNERCERT_LONG_HELP,
					"Syntax: authnsvccli.bat exportsignercert [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -certAlias <certificate alias >"
							+ "(For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<key store location> : Location of the key store to which the signer is to be exported.\n"
							+ "<key store password> : Password of the key store to which the signer is to be exported.\n"
							+ "<certificate alias> : Alias of the certificate" },
			{
					CLI_EXPORTSIGNERCERT_SHORT_HELP,
					"Syntax: authnsvccli.bat exportsignercert [-help] -serverLocation <Location of liberty server> -profileType <liberty> -keyFileLocation <key store location> -keyFilePassword <key store password> -certAlias <certificate alias > "
							+ "(For Linux environment, use authnsvccli.sh).\n" },
			{ INVALID_KEY_PASSWORD,
					"CTGES4057E " + " The JazzSM Security Services CLI command to import signer information from the \"{0}\" keyStore failed as the password provided for key alias \"{1}\" is incorrect." },

			{ FAILED_TO_READ_KEYSTORE,
					"CTGES4058E " + " The JazzSM Security Services CLI command to import/export signer information from/to the \"{0}\" keyStore failed because of the following exception \"{1}\" encountered while reading the keystore." },

			{ KEYSTORE_FILE_NOT_FOUND,
					"CTGES4059E " + " The JazzSM Security Services CLI command to import/export signer information from/to the \"{0}\" keyStore failed because the provided keystore file was not found." },

			{ ALIAS_FOUND_IN_KEYSTORE, "CTGES4060E " + " The JazzSM Security Services CLI command to export signer information to the \"{0}\" keyStore failed because the alias to be used for export \"{1}\" already exists" },

			{ ALIAS_NOT_FOUND_IN_KEYSTORE, "CTGES4061E " + " The JazzSM Security Services CLI command to import signer information from the \"{0}\" keyStore failed because the alias to be used for import \"{1}\" does not exists" },

			{ INVALID_KEYSTORE_PASSWORD,
					"CTGES4062E " + " The JazzSM Security Services CLI command to import/export signer information from/to the \"{0}\" keyStore failed as the password provided for key store is incorrect." },

			{ FAILED_TO_EXPORT_SIGNER,
					"CTGES4063E " + " The JazzSM Security Services CLI command to export signer information to the \"{0}\" keyStore failed due to the following exception \"{1}\"." },

			{ FAILED_TO_EXPORT_SIGNER_CERT,
					"CTGES4064E " + " The JazzSM Security Services CLI command to export signer certificate to the \"{0}\" keyStore failed due to the following exception \"{1}\"." },

			{ FAILED_TO_CREATE_ESSSIGNER, "CTGES4065E The JazzSM Security Services createsigner CLI command failed. Check the logs for more details." },

			{ CLI_CREATESIGNER_SHORT_HELP,
					"Syntax: authnsvccli.bat createsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty>"
							+ "(For Linux environment, use authnsvccli.sh)." },
			{ CLI_CREATESIGNER_LONG_HELP,
					"Syntax: authnsvccli.bat createsigner [-help] -serverLocation <Location of liberty server> -profileType <liberty>"
							+ "(For Linux environment, use authnsvccli.sh).\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n" + "\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n" },
				{ CLI_SECURITYCONFIGSNAPSHOT_LONG_HELP,
			"\nSyntax: authnsvccli.bat securityConfigSnapshot [-help] -profileLocation <profile_location> -profileType <appserver> -zipFileLocation <target_compressed_file_location> [-tempDir <temp_directory_location>] "
					+ "(For AIX and Linux environments, use authnsvccli.sh)\n" + "\nParameters\n"
					+ "<profile_location>: Location of the WebSphere profile home directory; For example, the default WebSphere application server profile home directory is JazzSM_Home/profile. It is a required parameter.\n"
					+ "<appserver>: The type of WebSphere profile, currently only the appserver type is supported. It is a required parameter.\n"
					+ "<target_compressed_file_location>: The fully qualified path to the target compressed file that will contain the configuration. It is a required parameter.\n"
					+ "<temp_directory_location>: The location of the temporary directory that overrides the default system temp directory. It is an optional parameter.\n" },
				{ CLI_SECURITYCONFIGSNAPSHOT_SHORT_HELP, "\nSyntax: authnsvccli.bat securityConfigSnapshot [-help] -profileLocation <profile_location> -profileType <appserver> -zipFileLocation <target_compressed_file_location<" + " [-tempDir <temp_directory_location>] (For AIX and Linux environments, use authnsvccli.sh)\n" },
			{ CLI_SECURITYCONFIGMIGRATE_LONG_HELP, "\nSyntax: authnsvccli.bat securityConfigMigrate [-help] -profileLocation <profile_location> -profileType <appserver> -zipFileLocation <source_compressed_file_location<" + " [-tempDir <temp_directory_location>] (For AIX and Linux environments, use authnsvccli.sh)\n" + "\nParameters\n" + "<profile_location>: Location of the WebSphere profile home directory; For example, the WebSphere application server profile home directory is JazzSM_Home/profile. It is a required parameter.\n" + "<appserver>: The type of WebSphere profile, currently only the appserver type is supported. It is a required parameter.\n" + "<source_compressed_file_location>: The fully qualified path to the source compressed file from which to restore the configuration. It is a required parameter.\n" + "<temp_directory_location>: The location of the temporary directory that overrides the default system temp directory. It is an optional parameter.\n" },
				{ CLI_SECURITYCONFIGMIGRATE_SHORT_HELP, "\nSyntax: authnsvccli.bat securityConfigMigrate [-help] -profileLocation <profile_location> -profileType <appserver> -zipFileLocation <source file location> [-tempDir <temp_directory_location>] (For AIX and Linux environments, use authnsvccli.sh)\n" },
			{ CLI_SECURITYCONFIGHEALTHSTATUS_LONG_HELP, "\nSyntax: authnsvccli.bat securityConfigHealthStatus [-help] -profileLocation <profile_location> -profileType <appserver> (For AIX and Linux environments, use authnsvccli.sh)\n" + "\nwhere\n" + "<profile_location>: Location of the WebSphere profile home directory; For example, the WebSphere application server profile home directory is JazzSM_Home/profile. It is a required parameter.\n" + "<appserver>: The type of WebSphere profile, currently only the appserver type is supported. It is a required parameter.\n" },
				{ CLI_SECURITYCONFIGHEALTHSTATUS_SHORT_HELP, "\nSyntax: authnsvccli.bat securityConfigHealthStatus [-help] -profileLocation <profile_location> -profileType <appserver> (For AIX and Linux environments, use authnsvccli.sh)\n" },
				{ INVALID_TEMP_DIR, "CTGES4074E " + " The Security Services CLI command failed because the temporary directory specified with the (\"{0}\") parameter is not an existing valid directory." },
				{ CANNOT_CREATE_TEMP_WORK_DIR, "CTGES4075E " + " The Security Services CLI command failed because of problems using the temporary work directory, \"{0}\". The exception is: \"{1}\"." },
			{ CLI_IMPORT_LTPA_KEYS_SHORT_HELP, "Syntax: authnsvccli.bat importltpakeys [-help] -serverLocation <Location of liberty server> -profileType <liberty> -serverName <serverName> -ltpaKeysFileLocation <filePath> -ltpaKeyPassword <password> "
					+ "(For Linux environment, use authnsvccli.sh).\n" },
			{
					CLI_IMPORT_LTPA_KEYS_LONG_HELP,
					"Syntax: authnsvccli.bat importltpakeys [-help] -serverLocation <Location of liberty server> -profileType <liberty> -serverName <serverName> -ltpaKeysFileLocation <filePath> -ltpaKeyPassword <password> "
							+ "(For Linux environment, use authnsvccli.sh) .\n" + "\nwhere\n" + "<Location of liberty server> : Full path of Liberty server up to server location.\n"
							+ "<liberty> : Place holder for the type of the profile, currently only liberty type is supported.\n"
							+ "<ltpaKeysFileLocation> : Property file containing the required Keys.\n" + "<password> : Passowrd needs to set in configuratiion file.\n" },
			{ IMPORT_LTPA_KEYS_FAILED, "CTGES4078E " + " The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml because \"{0}\"." },
			{ LTPA_KEYS_FILE_NOT_VALID, "CTGES4079E " + " The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml as system fails to load the user provided key file \"{0}\" because \"{1}\" " },

			{ LTPA_KEYS_MISSING, "CTGES4080E " + " The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml because the user provided key file \"{0}\" have mandatory key \"{1}\" missing." },

			{ IMPORT_LTPA_KEYS_FAILED_WITHOUT_EXCEPTION, "CTGES4081E The JazzSM Security Services CLI command failed to import LTPA keys in to the Configuration.xml." },

			{ CLI_VERSIONINFO_LONG_HELP, "\nSyntax: authnsvccli.bat versionInfo [-help] (For AIX and Linux environments, use authnsvccli.sh)\n" },
			{ CLI_VERSIONINFO_SHORT_HELP, "\nSyntax: authnsvccli.bat versionInfo [-help] (For AIX and Linux environments, use authnsvccli.sh)\n" },
			{ VERSIONINFO_NOT_AVAILABLE, "CTGES4084E Cannot retrieve the authnsvccli_versioninfo.properties from the authnsvccli.jar file." },
			{ VERSIONINFO_HEADER, "\n========================================================================================\n"
					+ "Jazz for Service Management Security Services Authentication Service Version Information\n"
					+ "========================================================================================" },

			{ ZIPFILELOCATION_IS_A_DIR,
					"CTGES4086E " + " The Security Services CLI cannot back up the application configuration to \"{0}\" because it is an existing directory. "
							+ "Please retry with -zipFileLocation set to the pathname of a new zip file to create." },
			{ COULDNOT_CREATE_XML_FILE_FOR_SERVER_XML, "CTGES4087E Could not create and include the Security Services Application XML file needed to be included in server.xml." }
	};

	// CHECKSTYLE:JAVADOC:ON

} // class authnsvcclimsg
