/*
 * Supplies the English text for the ESS admin commands as a ListResourceBundle. Each public key
 * constant holds a string equal to its own name, and the private CONTENTS table pairs each of
 * these keys with its display text. Callers that pass the constants to getString, instead of
 * literal strings, turn a misspelled key into a compile error rather than a
 * MissingResourceException at run time. Keys come in _desc and _title pairs, one pair per command
 * and one per command parameter, and are declared in the same groups and order as the table rows.
 * getContents hands the table to ResourceBundle, which builds its lookup map from it on the first
 * lookup.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass with the _en suffix, ResourceBundle.getBundle can pick this
 * class for an English locale when it is asked for the base name without the suffix. The implicit
 * public no-argument constructor is what getBundle needs to create it. A lookup for a key that is
 * not in CONTENTS goes to the parent bundle, if the chain has one, and otherwise ends in
 * MissingResourceException.
 */
public class ESSAdminCommandMessages_en extends ListResourceBundle {
	
	/**
	 * Holds a legal notice and a source marker. It is not a key in CONTENTS, so getString can
	 * never return it, and editing it does not change any bundle lookup.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp (C) Copyright Example Corp. 2007 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06"; 

	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_en";

	/**
	 * Key for the top-level command group. Its value equals its name, which is the pattern every
	 * key below follows. CONTENTS maps this key and ess_essadmincommand_desc to identical English
	 * text, so the two only stay alike if they are edited together.
	 */
	public static final String essadmincommand = "essadmincommand";
	/**
	 * Description key for the command group. It has the same text as essadmincommand, but it is a
	 * separate key, so a translation can word it differently.
	 */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
	/**
	 * Title key for the group. Its text is the short form, without the word "configuration
	 * commands".
	 */
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
	
	/**
	 * Keys for the LTPA key creation command. The description warns that existing keys are
	 * overwritten and that issued tokens become invalid. This class only carries that warning; it
	 * enforces nothing.
	 */
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";   
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";   

	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";   
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";   

	/**
	 * Keys for the LTPA key import command. Its description repeats the same overwrite and
	 * token-invalidation warning as the create command.
	 */
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";   
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";   

	/**
	 * Pathname parameter for import. Its text says the file may come from an earlier
	 * exportESSLTPAKeys run or from another product's export.
	 */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";   
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";   

	/**
	 * Import password parameter. Its English text is identical to the create password text, but
	 * the keys are separate, so each can be translated on its own.
	 */
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";   
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";   

	/**
	 * Keys for the LTPA key export command. Its description gives the direction: from the service
	 * out to a key file.
	 */
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";   
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";   

	/**
	 * Pathname parameter for export. Its title text, "LTPA key file", is the same as the title of
	 * the import pathname parameter.
	 */
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";   
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";   

	/**
	 * Keys for modifying the LTPA properties. Three parameter pairs follow: version, expiration
	 * and usefips.
	 */
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";   
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";   

	/**
	 * The version text puts the property name ltpa.self.version in parentheses and states that the
	 * valid values are 1 or 2. Nothing in this class checks the value.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";   
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";   

	/**
	 * The expiration text gives the unit as minutes, so by this text a value of 120 means the
	 * token expires two hours after it is issued.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";   
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";   

	/**
	 * The usefips text names the property ltpa.partner.usefips. Its prefix is partner, unlike the
	 * self prefix on the two properties above.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";   
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";   

	/**
	 * Keys for the show command. No parameter keys are declared for it.
	 */
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";   
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";   


	/**
	 * Keys for the configure command. No parameter keys are declared for it.
	 */
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";   
	public static final String essadmin_configureess_title = "essadmin_configureess_title";   

	/**
	 * Keys for the unconfigure command, the counterpart of configureess. No parameter keys are
	 * declared for it.
	 */
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";   
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";   

	/**
	 * Keys for the general configuration check. Its text says the command returns true when the
	 * configuration is valid.
	 */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";   
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";   

	/**
	 * Keys for the LTPA-only configuration check. Its text mirrors isessconfigured, narrowed to
	 * the LTPA part.
	 */
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";   
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";   

	/**
	 * Keys for setting up response signing from the default KeyStore. No parameter keys are
	 * declared here, whereas importesssigner declares five parameter pairs.
	 */
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";   
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";   

	/**
	 * Keys for importing a response signing KeyStore. Its five parameter pairs follow in this
	 * order: pathname, password, certalias, keyalias and keypassword.
	 */
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";   
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";   

	/**
	 * Pathname parameter. Its text calls for an existing KeyStore file that is imported into the
	 * service configuration.
	 */
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";   
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";   

	/**
	 * Store password parameter, which opens the KeyStore file. The separate keypassword parameter
	 * below unlocks the key entry inside it.
	 */
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";   
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";   

	/**
	 * Certificate alias parameter. Its text says this alias names the entry that holds the public
	 * signer certificate, which is a different entry from the one named by keyalias.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";   
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";   

	/**
	 * Key alias parameter. It names the signer key entry in the same imported KeyStore file.
	 */
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";   
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";   

	/**
	 * Key password parameter, used for the signer key entry. It is distinct from the file password
	 * at ess_importesssigner_password.
	 */
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";   
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";   


	/**
	 * Keys for exporting the response signer keys. Its four parameter pairs follow: pathname,
	 * password, keyalias and keypassword.
	 */
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";   
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";   

	/**
	 * Pathname parameter for the export. Its text says an existing KeyStore at that path is
	 * updated rather than replaced.
	 */
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";   
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";   

	/**
	 * Password parameter for the target KeyStore file. Its English text is the same as
	 * ess_exportesssignercert_password.
	 */
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";   
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";   

	/**
	 * Key alias parameter. It names the signer key to export.
	 */
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";   
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";   

	/**
	 * Key password parameter. It applies to the exported key entry, not to the KeyStore file.
	 */
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";   
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";   


	/**
	 * Keys for exporting only the signer certificate. Its three parameter pairs follow: pathname,
	 * password and certalias.
	 */
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";   
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";   

	/**
	 * Pathname parameter. Its title text is identical to the exportesssigner pathname title, and
	 * its description says an existing KeyStore is updated.
	 */
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";   
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";   

	/**
	 * Password parameter for the target KeyStore file of the certificate export.
	 */
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";   
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";   

	/**
	 * Certificate alias parameter. Here the alias is the name to store the certificate under,
	 * whereas the import certalias names an entry that already exists.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";   
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";   

	// WS-Fed Servlet and Cred Vault Client Options
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";   
	/**
	 * Title key for the show command of the WS-Federation settings. Its description key is
	 * declared on the line above.
	 */
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";   

	/**
	 * Keys for modifying the WS-Federation settings. Three parameter pairs follow: domain, secure
	 * and maxage.
	 */
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";   
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";   
		
	/**
	 * Domain parameter. Its text says this is the domain set on cookies issued by the servlet.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";   
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";   
	
	/**
	 * Secure parameter. Its text says it decides whether issued cookies may only be used on secure
	 * connections.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";   
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";   
	
	/**
	 * Maxage parameter. Its CONTENTS text is joined from literals at compile time. It accepts the
	 * keyword session, which keeps cookies valid until the browser session ends, or a positive
	 * integer count of seconds, so 3600 means one hour after creation.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";   
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title"; 

	/**
	 * Keys for checking the client configuration. Its text says the command returns true if that
	 * configuration is valid.
	 */
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";   
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";   

	/**
	 * Keys for showing the client configuration. Its text says the settings are displayed only
	 * when the client is configured.
	 */
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";   
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";   

	/**
	 * Keys for configuring the client. Eight parameter pairs follow: protocol, host, httppath,
	 * port, truststorepath, truststorepassword, keystorepath and keystorepassword.
	 */
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";   
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";   

	/**
	 * Protocol parameter. Its text says this is the protocol used to connect to the server.
	 */
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";   
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";   
	
	/**
	 * Host parameter, the server host.
	 */
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";   
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";   

	/**
	 * HTTP URI path parameter. It is used together with host and port.
	 */
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";   
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";   
	
	/**
	 * Port parameter, the server port.
	 */
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";   
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";   
	
	/**
	 * Trust store path parameter. Its text says it secures HTTPS or SSL connections and is paired
	 * with the key store path below.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";   
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title"; 
	
	/**
	 * Trust store password parameter. It opens the file named by truststorepath.
	 */
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";   
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title"; 
	
	/**
	 * Key store path parameter. Like the trust store, its text ties it to HTTPS or SSL
	 * connections.
	 */
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";   
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title"; 
	
	/**
	 * Key store password parameter. It opens the file named by keystorepath.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";   
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title"; 


	// Resource bundle keys and their English display strings, as (key, display string) pairs.
	private static final Object[][] CONTENTS = new Object[][] {

		// ESS Commands
		{ essadmincommand , "Embedded Security Services configuration commands" },
		{ ess_essadmincommand_desc, "Embedded Security Services configuration commands" },
		{ ess_essadmincommand_title, "Embedded Security Services" },
		
		// CreateESSLTPAKeys  
		{ essadmin_createessltpakeys_desc, "Creates new LTPA Keys for use by ESS Authentication Service. Any existing LTPA keys that have been configured for the ESS Authentication Service will be overwritten, and previously issued LTPA tokens will be invalid." },
		{ essadmin_createessltpakeys_title, "Create new LTPA Keys" },

		// createESSLTPAKeys Parameters
		{ ess_createessltpakeys_password_desc, "LTPA keyfile password" },
		{ ess_createessltpakeys_password_title, "Key file password" },

		// importESSLTPAKeys
		{ essadmin_importessltpakeys_desc, "Import LTPA Keys into ESS Authentication Service from existing LTPA key file. Any existing LTPA keys that have been configured for the ESS Authentication Service will be overwritten, and previously issued LTPA tokens will be invalid." },
		{ essadmin_importessltpakeys_title, "Import LTPA Keys" },

		// importESSLTPAKeys Parameters
		{ ess_importessltpakeys_pathname_desc, "Full path name of file containing LTPA keys. This file may have been exported by WebSphere, or by using the exportESSLTPAKeys." },
		{ ess_importessltpakeys_pathname_title, "LTPA key file" },
		
		{ ess_importessltpakeys_password_desc, "LTPA keyfile password" },
		{ ess_importessltpakeys_password_title, "Key file password" },
		
		// exportESSLTPAKeys
		{ essadmin_exportessltpakeys_desc, "Export LTPA Keys from the ESS Authentication Service to an LTPA key file" },
		{ essadmin_exportessltpakeys_title, "Export LTPA Keys" },

		// exportESSLTPAKeys Parameters
		{ ess_exportessltpakeys_pathname_desc, "Full path name of destination LTPA key file" },
		{ ess_exportessltpakeys_pathname_title, "LTPA key file" },

		// Modify LTPA configuration properties
		{ essadmin_modifyessltpaconfiguration_desc, "Modify ESS Authentication Service LTPA properties" },
		{ essadmin_modifyessltpaconfiguration_title, "Modify ESS LTPA Configuration" },
		
		{ ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.version) Version of LTPA token to issue. Valid values are 1 or 2." },
		{ ess_modifyessltpaconfiguration_version_title, "Version" },

		{ ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.expiration) The expiration time that will be set on the token in minutes." },
		{ ess_modifyessltpaconfiguration_expiration_title, "Token expiration in minutes" },

		{ ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) Indicates whether the Federal Information Processing Standards enabled flag was enabled when the token was created." },
		{ ess_modifyessltpaconfiguration_usefips_title, "Use FIPS" },

		// Show the current LTPA Configuration
		{ essadmin_showessltpaconfiguration_desc, "Display the current ESS configuration" },
		{ essadmin_showessltpaconfiguration_title, "Show ESS Configuration" },

		// configureESS
		{ essadmin_configureess_desc, "Configures the Embedded Security Services" },   
		{ essadmin_configureess_title, "Configure ESS" },   

		// unconfigureESS
		{ essadmin_unconfigureess_desc, "Unconfigures the Embedded Security Services" },   
		{ essadmin_unconfigureess_title, "Unconfigure ESS" },   

		// isESSConfigured
		{ essadmin_isessconfigured_desc, "Examine the current ESS configuration and return true if the configuration is valid" },   
		{ essadmin_isessconfigured_title, "Check ESS configuration" },   

		{ essadmin_isessconfiguredltpakeys_desc, "Examine the current ESS LTPA configuration and return true if the configuration is valid" },   
		{ essadmin_isessconfiguredltpakeys_title, "Check ESS LTPA configuration" },   

		// createESSSigner
		{ essadmin_createesssigner_desc, "Configures the Authentication Service to use Response Signing keys from the default KeyStore." },   
		{ essadmin_createesssigner_title, "Configure default response signing KeyStore" },   

		// importESSSigner
		{ essadmin_importesssigner_desc, "Configures the Authentication Service to use Response Signing keys from the specified KeyStore." },   
		{ essadmin_importesssigner_title, "Import response signing KeyStore" },   

		// importESSSigner Parameters
		{ ess_importesssigner_pathname_desc, "File pathname of an existing KeyStore file to import into Authentication Service configuration." },
		{ ess_importesssigner_pathname_title, "KeyStore file to import" },

		{ ess_importesssigner_password_desc, "Password to open the imported KeyStore file." },
		{ ess_importesssigner_password_title, "KeyStore file password" },

		{ ess_importesssigner_certalias_desc, "The alias of the signer key certificate in the imported KeyStore file. The Certificate contains the public signer certificate for the signer key."},
		{ ess_importesssigner_certalias_title, "Alias of Certificate in the KeyStore" },

		{ ess_importesssigner_keyalias_desc, "The alias of the signer key in the imported KeyStore file."},
		{ ess_importesssigner_keyalias_title, "Alias of key in the KeyStore" },

		{ ess_importesssigner_keypassword_desc, "The password to access the signer key in the KeyStore file."},
		{ ess_importesssigner_keypassword_title, "Signer key password" },


		// exportESSSigner
		{ essadmin_exportesssigner_desc, "Export the configured response signer keys to the specified KeyStore file" },   
		{ essadmin_exportesssigner_title, "Export response signer" },   

		// exportESSSigner Parameters
		{ ess_exportesssigner_pathname_desc, "Path and filename of a KeyStore into which configured response signer keys are exported. If the KeyStore exists it will be updated."},
		{ ess_exportesssigner_pathname_title, "Pathname of KeyStore file to store exported keys" },

		{ ess_exportesssigner_password_desc, "Password for accessing the specified export KeyStore file" },
		{ ess_exportesssigner_password_title, "Password for the KeyStore file" },

		{ ess_exportesssigner_keyalias_desc, "Alias of the response signer key to export."},
		{ ess_exportesssigner_keyalias_title, "Alias of key to export" },

		{ ess_exportesssigner_keypassword_desc, "Password used to access the exported response signer key."},
		{ ess_exportesssigner_keypassword_title, "Key password" },


		// exportESSSignerCert
		{ essadmin_exportesssignercert_desc, "Export the configured response signer certificate to the specified KeyStore file" },   
		{ essadmin_exportesssignercert_title, "Export response signer certificate" },   
		// exportESSSignerCert Parameters
		{ ess_exportesssignercert_pathname_desc, "Path and filename of a KeyStore into which configured response signer certificate is exported. If the KeyStore exists it will be updated."},
		{ ess_exportesssignercert_pathname_title, "Pathname of KeyStore file to store exported keys" },
		{ ess_exportesssignercert_password_desc, "Password for accessing the specified export KeyStore file" },
		{ ess_exportesssignercert_password_title, "Password for the KeyStore file" },
		{ ess_exportesssignercert_certalias_desc, "Alias to specify when storing the certificate associated with the configured response signer key."},
		{ ess_exportesssignercert_certalias_title, "Alias to specify when storing certificate" },


		// WS-Fed Servlet and Cred Vault Options
		{ essadmin_showesswsfedconfiguration_desc, "Display the current WS-Federation SSO Servlet Configuration settings." },   
		{ essadmin_showesswsfedconfiguration_title, "Show WS-Federation SSO Servlet Configuration" },   

		{ essadmin_modifyesswsfedconfiguration_desc, "Modify the configured WS-Federation SSO Servlet settings." },   
		{ essadmin_modifyesswsfedconfiguration_title, "Modify WS-Federation SSO Servlet configuration" },   
		{ ess_modifyesswsfedconfiguration_domain_desc, "Domain to set in cookies issued by the WS-Federation SSO Servlet." },   
		{ ess_modifyesswsfedconfiguration_domain_title, "Cookie Domain" },
		{ ess_modifyesswsfedconfiguration_secure_desc, "Specifies whether issued cookies should only be used for secure connections." },   
		{ ess_modifyesswsfedconfiguration_secure_title, "Cookie Secure" },
		{ ess_modifyesswsfedconfiguration_maxage_desc, " Specifies the cookie " +
										   "lifetime. Set to keyword \"session\" if cookies should be valid until the " +
										   "browser session ends. Otherwise set to positive integer to specify the " +
										   "number of seconds before the Cookie expires after creation." },   
		{ ess_modifyesswsfedconfiguration_maxage_title, "Cookie Maximum Age" },   

		{ essadmin_isessconfiguredcvclient_desc, "Examine the current ESS configuration and return true if the " +
												 "Credential Vault client confguration is valid." },   
		{ essadmin_isessconfiguredcvclient_title, "Check ESS Credential Vault client configuration" },   

		{ essadmin_showesscvlientconfiguration_desc, "If the Credential Vault client is configured, " +
													 "display the current Credential Vault client Configuration settings." },   
		{ essadmin_showesscvclientconfiguration_title, "Show Credential Vault client Configuration" },   

		{ essadmin_configureesscvclient_desc, "Configures ESS Authentication Service Credential Vault client " +
											  "and enables the optional Credential Query capabability." },   
		{ essadmin_configureesscvclient_title, "Configure ESS Credential Vault client" },   

		{ ess_configureesscvclient_protocol_desc, "Protocol to use to connect to the Credential Vault Server." },   
		{ ess_configureesscvclient_protocol_title, "Credential Vault client connection protocol" },   

		{ ess_configureesscvclient_host_desc, "Credential Vault Server host." },   
		{ ess_configureesscvclient_host_title, "Credential Vault server host" },   

		{ ess_configureesscvclient_httppath_desc, "Credential Vault Server HTTP URI path." },   
		{ ess_configureesscvclient_httppath_title, "Credential Vault server HTTP URI path" },   

		{ ess_configureesscvclient_port_desc, "Credential Vault Server server port." },   
		{ ess_configureesscvclient_port_title, "Credential Vault server port" },   

		{ ess_configureesscvclient_truststorepath_desc, "Path to Trust Store to secure HTTPS or SSL protocol connections." },   
		{ ess_configureesscvclient_truststorepath_title, "Credential Vault Trust Store File path" },   

		{ ess_configureesscvclient_truststorepassword_desc, "Password to access Trust Store file." },   
		{ ess_configureesscvclient_truststorepassword_title, "Credential Vault Trust Store password" },   

		{ ess_configureesscvclient_keystorepath_desc, "Path to Key Store to secure HTTPS or SSL protocol connections." },   
		{ ess_configureesscvclient_keystorepath_title, "Credential Vault Key Store File path" },   

		{ ess_configureesscvclient_keystorepassword_desc, "Password to access Key Store file." },   
		{ ess_configureesscvclient_keystorepassword_title, "Credential Vault Key Store password" },   



};

	/**
	 * Returns the shared static CONTENTS array itself on each call, not a copy. ListResourceBundle
	 * reads it once per bundle instance to build its key map, so a key added to CONTENTS needs no
	 * change here.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
	    
}
