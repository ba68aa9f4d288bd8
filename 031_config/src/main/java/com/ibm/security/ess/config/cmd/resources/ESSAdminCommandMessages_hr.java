/*
 * Supplies Croatian display text for a set of administration commands and their parameters, as a
 * Java ListResourceBundle. Each command and parameter constant holds a lookup key whose value is
 * identical to its own identifier, so callers can pass the constant instead of retyping the
 * literal. The CONTENTS table pairs each of those keys with a translated title or description, and
 * getContents hands that table to ListResourceBundle, which searches it when a key is requested.
 * By the standard ResourceBundle naming rule, the _hr suffix makes this class the candidate for
 * the Croatian locale of its base bundle name, and keys not found here are sought along the parent
 * bundle chain.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * ESSAdminCommandMessages_hr
 * Registered ESSAdminCommand tasks
 *
 * All messages, command descriptions, parameter descriptions, etc. come
 * from this file, which is used just as any properties file.
 *
 * @version 1.6
 * 
 */
public class ESSAdminCommandMessages_hr extends ListResourceBundle
{
/**
 * CODE IMPLEMENTATION CONSTANTS
 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_hr";
	/**
	 * The notice string is kept only as a field. No row of CONTENTS uses it, so bundle lookups are
	 * never answered with it from this class, and it can be read only by referring to the constant
	 * directly.
	 */
	public static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06"; //$NON-NLS-1$;
	
	
	/**
	 * COMMAND NAME
	 */
	public static final String essadmincommand = "essadmincommand";
	/**
	 * The value of each key constant equals its name, so passing ess_essadmincommand_desc looks up
	 * the string "ess_essadmincommand_desc". In CONTENTS, both essadmincommand and this
	 * description key map to the same Croatian sentence, while the title key gets a shorter label.
	 */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
	

	/**
	 * COMMAND:	essadmin_createessltpakeys
	 */
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
	/**
	 * Title and description keys for the LTPA key creation command. The paired description warns
	 * that any LTPA keys already configured are overwritten and that tokens issued earlier become
	 * invalid. That warning exists only as message text; nothing in this class acts on it.
	 */
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";

	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
	/**
	 * The Croatian texts for this pair are word for word the same as those for the import
	 * command's password pair. The keys are distinct, though, so either translation can be changed
	 * without touching the other.
	 */
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
	
	
	/**
	 * COMMAND:	essadmin_importessltpakeys
	 */
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
	/**
	 * This is the import LTPA keys command. Its description repeats the create command's warning
	 * that existing keys are overwritten and previously issued tokens become invalid.
	 */
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
	
	/**
	 * The pathname description asks for the full path of the file holding the LTPA keys. It notes
	 * that the file may have been produced by the exportESSLTPAKeys command.
	 */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
	
	/**
	 * The password for the key file being imported. Its title and description match the create
	 * command's password rows.
	 */
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
	
	
	/**
	 * COMMAND:	essadmin_exportessltpakeys 
	 */
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
	/**
	 * This is the export LTPA keys command. Among the keys declared here, it has only a pathname
	 * parameter pair and no password pair.
	 */
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
	
	/**
	 * The pathname description asks for the full path of the destination LTPA key file.
	 */
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
	
		
	/**
	 * COMMAND:	essadmin_modifyessltpaconfiguration 
	 */
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
	/**
	 * This is the modify LTPA configuration command. It has three parameter pairs: token version,
	 * expiration and the FIPS flag.
	 */
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
	
	/**
	 * The version description starts with a property-style name in parentheses and tells the user
	 * that the accepted values are 1 or 2. This class only shows that text and does not check the
	 * range.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";

	/**
	 * The expiration description gives the unit as minutes, so a token lifetime of two hours would
	 * be entered as 120.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";

	/**
	 * The usefips description says whether the federal information processing standards marking is
	 * enabled when a token is created. Its title keeps the acronym FIPS untranslated.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

	
		/**
	 * COMMAND:	essadmin_showessltpaconfiguration 
	 */
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
	/**
	 * This is the show configuration command. It has only a title and description, with no
	 * parameter keys.
	 */
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
	
	
	
	/**
	 * COMMAND:	essadmin_configureess 
	 */
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
	/**
	 * This is the configure command. Like the unconfigure and check commands that follow, it has a
	 * bare title and description pair.
	 */
	public static final String essadmin_configureess_title = "essadmin_configureess_title";
	
			
	/**
	 * COMMAND:	essadmin_unconfigureess 
	 */
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
	/**
	 * This is the unconfigure command, the counterpart of configure, with the same two-key layout.
	 */
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

	
	/**
	 * COMMAND:	essadmin_isessconfigured 
	 */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
	/**
	 * The check command's description says it returns true when the current configuration is
	 * valid. The boolean itself comes from the command's code, not from this bundle.
	 */
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";

	/**
	 * COMMAND:	essadmin_isessconfiguredltpakeys
	 */
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
	/**
	 * This is the same check, limited to the LTPA part of the configuration. Its description
	 * likewise promises true for a valid setup.
	 */
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";

	/**
	 * COMMAND:	essadmin_createesssigner 
	 */
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
	/**
	 * The create signer description says it configures the authorization service to take its
	 * response signing keys from the default keystore. That is why no path, password or alias
	 * parameter keys are declared for it.
	 */
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";

		
	/**
	 * COMMAND:	essadmin_importesssigner 
	 */
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
	/**
	 * This is the import signer command. It takes five parameter pairs: keystore path, keystore
	 * password, certificate alias, key alias and key password.
	 */
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
	
	/**
	 * The path of an existing keystore file whose contents are imported into the authorization
	 * service configuration.
	 */
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";

	/**
	 * This password opens the keystore file itself. The keypassword pair further down unlocks the
	 * signer key inside that file, and the two values can differ.
	 */
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
	
	/**
	 * The certificate alias names the entry that holds the signer key's public certificate. It is
	 * kept separate from the key alias, which names the private key entry.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";

	/**
	 * The alias under which the signer key is stored in the imported keystore.
	 */
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
	
	/**
	 * The password that unlocks the signer key entry, as opposed to the keystore file.
	 */
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
	
		
	/**
	 * COMMAND:	essadmin_exportesssigner
	 */
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
	/**
	 * This is the export signer command. It has four parameter pairs and, unlike import, no
	 * certificate alias, because it writes the configured key entry.
	 */
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
	
	/**
	 * The description says that if a keystore already exists at this path it is updated, so
	 * exported keys are added to that file rather than replacing it.
	 */
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
	public static final String	ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
	
	/**
	 * The password for accessing the destination keystore file named by the pathname parameter.
	 */
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
	
	/**
	 * The alias of the response signer key to export.
	 */
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";

	/**
	 * The password that will protect the exported signer key inside the destination keystore.
	 */
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
		

	/**
	 * COMMAND:	essadmin_exportesssignercert
	 */
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
	/**
	 * This is the export signer certificate command. It has pathname, password and certalias pairs
	 * but no key alias or key password, since only the certificate is written.
	 */
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
	
	/**
	 * As with export signer, the description says an existing keystore is updated. The title text
	 * here is identical to the export signer pathname title.
	 */
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
	
	/**
	 * The password for the destination keystore, with the same wording as the export signer
	 * password rows.
	 */
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
	
	/**
	 * The certalias is the alias under which the certificate is stored in the destination
	 * keystore, not an alias read from a source file.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
	
	
	/**
	 * COMMAND:	essadmin_showesswsfedconfiguration
	 */
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
	/**
	 * This command shows the current settings of the WS-Federation SSO servlet. It has only a
	 * title and description.
	 */
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
	
	/**
	 * COMMAND:	essadmin_modifyesswsfedconfiguration
	 */
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
	/**
	 * This command modifies the WS-Federation SSO servlet settings. Its three parameter pairs
	 * (domain, secure and maxage) all describe cookies that the servlet issues.
	 */
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
	
	/**
	 * The domain value to be set on cookies issued by the servlet.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
	
	/**
	 * Whether issued cookies are to be used only over secure connections.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";

	/**
	 * The maxage text accepts either the word sesija, for cookies that last until the browser
	 * session ends, or a positive integer of seconds counted from creation; for example, 3600
	 * gives one hour. The quotes around the word are escaped as \" inside the Java literal.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
	
	/**
	 * COMMAND:	essadmin_isessconfiguredcvclient
	 */
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
	/**
	 * This checks the credential vault client configuration. The description says it returns true
	 * when that client configuration is valid.
	 */
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
	
	/**
	 * COMMAND:	essadmin_showesscvlientconfiguration
	 */
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
	/**
	 * The description constant just above is spelled showesscvlient, while this title uses
	 * showesscvclient. CONTENTS refers to both through their constants, so the lookup keys are
	 * exactly these strings, and callers must use them as declared.
	 */
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
	
	
	/**
	 * COMMAND:	essadmin_configureesscvclient
	 */
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
	/**
	 * This configures the credential vault client. It has eight parameter pairs covering the
	 * connection endpoint and the trust and key stores used for secure connections.
	 */
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
	
	/**
	 * The protocol used to connect to the credential vault server.
	 */
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
	
	/**
	 * The host of the credential vault server.
	 */
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
	
	/**
	 * The HTTP URI path on the credential vault server.
	 */
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
	
	/**
	 * The port of the credential vault server.
	 */
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
	
	/**
	 * The path to the truststore used for HTTPS or SSL connections to the vault.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
	
	/**
	 * The password for opening the truststore file named by the truststorepath pair.
	 */
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";

	/**
	 * The path to the keystore used for HTTPS or SSL connections, kept separate from the
	 * truststore path.
	 */
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
	
	/**
	 * The password for the keystore file. It is a separate pair from the truststore password, so
	 * the two stores can be protected differently.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

	/**
	 * COMMAND PARAMETERS BUNDLE
	 */
 /**
  * Command descriptions 
  * Audience := public
  */
     public Object[][] getContents()
     {
    	// Returns the shared static array itself, not a copy. ListResourceBundle calls this method
    	// to obtain the key and value rows it searches. CONTENTS is declared below, but as a
    	// static field it is initialized when the class is initialized, before any instance exists
    	// to call this method.
    	return CONTENTS;
     }
     
     private static final Object[][] CONTENTS = {
/**
 * essadmincommand
 */        {essadmincommand,"Naredbe za konfiguraciju umetnutih usluga sigurnosti"},
           {ess_essadmincommand_desc, "Naredbe za konfiguraciju umetnutih usluga sigurnosti"},
           {ess_essadmincommand_title,"Umetnute usluge sigurnosti"},
/**
 * essadmin_createessltpakeys 
 */        {essadmin_createessltpakeys_desc, "Kreira nove LTPA klju\u010deve koje \u0107e koristiti ESS usluga" +
        		                                  " provjere ovla\u0161tenja. Bilo koji postoje\u0107i LTPA klju\u010devi koji su" +
         		                                  " konfigurirani za uslugu ESS provjeru ovla\u0161tenja \u0107e biti prepisani, bilo koji pret" +
        		                                  "hodno izdani tokeni \u0107e biti neva\u017ee\u0107i."},
           {essadmin_createessltpakeys_title, "Kreiraj nove LTPA klju\u010deve"},
           {ess_createessltpakeys_password_desc,"Lozinka LTPA datoteke klju\u010deva"},
           {ess_createessltpakeys_password_title,"Lozinka datoteke klju\u010deva"},
/**
 * essadmin_importessltpakeys
 */        {essadmin_importessltpakeys_desc, "Importirajte LTPA klju\u010deve u uslugu ESS provjere ovla\u0161tenja iz postoje\u0107e" +
        		                                  " LTPA datoteke klju\u010deva. Bilo koji postoje\u0107i LTPA klju\u010devi koji su konfigurirani za uslugu ESS provjeru" +
        		                                  " ovla\u0161tenja \u0107e biti prepisani, bilo koji prethodno izdani tokeni \u0107e biti neva\u017ee\u0107i."},
           {essadmin_importessltpakeys_title, "Importiraj LTPA klju\u010deve"},
           {ess_importessltpakeys_pathname_desc,"Puna staza datoteke koja sadr\u017ei LTPA klju\u010deve. Ovu je datoteku mo\u017eda eksportirao " + 
           	                                        "WebSphere ili upotrebom exportESSLTPAKeys."},
           {ess_importessltpakeys_pathname_title,"LTPA datoteka klju\u010deva"},
           {ess_importessltpakeys_password_desc,"Lozinka LTPA datoteke klju\u010deva"},
           {ess_importessltpakeys_password_title,"Lozinka datoteke klju\u010deva"},
/**
 * essadmin_exportessltpakeys
 */        {essadmin_exportessltpakeys_desc, "Eksportirajte LTPA klju\u010deve iz usluge ESS provjere ovla\u0161tenja u LTPA datoteku klju\u010deva"},
           {essadmin_exportessltpakeys_title, "Eksportiraj LTPA klju\u010deve"},
           {ess_exportessltpakeys_pathname_desc, "Puna staza odredi\u0161ta LTPA datoteke klju\u010deva"},
           {ess_exportessltpakeys_pathname_title, "LTPA datoteka klju\u010deva"},
/**
 * essadmin_modifyessltpaconfiguration
 */        {essadmin_modifyessltpaconfiguration_desc, "Modificirajte svojstva usluge ESS provjere ovla\u0161tenja"},
           {essadmin_modifyessltpaconfiguration_title, "Modificirajte ESS LTPA konfiguraciju"},
           {ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.verzija) Verzija LTPA tokena za izdavanje. Va\u017ee\u0107e vrijednosti su" +
           		                                               " 1 ili 2."},
           {ess_modifyessltpaconfiguration_version_title, "Verzija"},
           {ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.istek) Istek vremena koje \u0107e biti postavljeni na tokenu u minutama."},
           {ess_modifyessltpaconfiguration_expiration_title, "Istek tokena u minutama"},
           {ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) Pokazuje da li je omogu\u0107ena oznaka federalnih standarda obrade " +
           		                                              "podataka kada je kreiran token."},
           {ess_modifyessltpaconfiguration_usefips_title, "Koristi FIPS"},
/**
 * essadmin_showessltpaconfiguration
 */        {essadmin_showessltpaconfiguration_desc, "Prikaz trenutne ESS konfiguracije"},
           {essadmin_showessltpaconfiguration_title, "Poka\u017ei ESS konfiguraciju"},
/**
 * essadmin_configureess       
 */        {essadmin_configureess_desc, "Konfigurira umetnute usluge sigurnosti"},
           {essadmin_configureess_title, "Konfiguriranje ESS-a"},
/**
 * essadmin_unconfigureess
 */        {essadmin_unconfigureess_desc, "Dekonfigurira umetnute usluge sigurnosti"},
           {essadmin_unconfigureess_title, "Dekonfiguriranje ESS-a"},
/**
 * essadmin_isessconfigured
 */        {essadmin_isessconfigured_desc, "Ispituje se trenutna ESS konfiguraciju i vra\u0107a istinito ako je konfiguracija va\u017ee\u0107a"},
           {essadmin_isessconfigured_title, "Provjeri ESS konfiguraciju"},
/**
 * essadmin_isessconfiguredltpakeys
 */        {essadmin_isessconfiguredltpakeys_desc, "Ispituje se trenutna ESS LTPA konfiguracija i vra\u0107a se istinito ako je konfiguracija va\u017ee\u0107a"},
           {essadmin_isessconfiguredltpakeys_title, "Provjeri ESS LTPA konfiguraciju"},
/**
 * essadmin_createesssigner
 */        {essadmin_createesssigner_desc, "Konfigurira uslugu provjere ovla\u0161tenja za kori\u0161tenje klju\u010deva znaka odaziva iz" +
    	    	                                " defaultnog spremi\u0161ta klju\u010deva."},
           {essadmin_createesssigner_title, "Konfiguriraj defaultno spremi\u0161te klju\u010deva za potpisivanje odaziva"},
/**
 * essadmin_importesssigner
 */        {essadmin_importesssigner_desc, "Konfigurira uslugu provjere ovla\u0161tenja za kori\u0161tenje klju\u010deva znaka odaziva iz odre\u0111enog spremi\u0161ta klju\u010deva."},
           {essadmin_importesssigner_title, "Importiraj spremi\u0161te klju\u010deva za potpisivanje odaziva"},
           {ess_importesssigner_pathname_desc, "Staza postoje\u0107e datoteke spremi\u0161ta klju\u010deva koja \u0107e se importirati u " +
           		                                     "konfiguraciju usluge provjere ovla\u0161tenja."},
           {ess_importesssigner_pathname_title, "Datoteka spremi\u0161ta klju\u010deva za importiranje"},
           {ess_importesssigner_password_desc, "Lozinka za otvaranje importirane datoteke spremi\u0161ta klju\u010deva."},
           {ess_importesssigner_password_title, "Lozinka datoteke spremi\u0161ta klju\u010deva"},
           {ess_importesssigner_certalias_desc, "Pseudonim certifikata klju\u010da potpisnika u importiranoj datoteci spremi\u0161ta klju\u010deva. " +
           		                                     "Certifikat sadr\u017eava javni certifikat klju\u010da potpisnika za klju\u010d potpisnika."},
           {ess_importesssigner_certalias_title, "Pseudonim certifikata u spremi\u0161tu klju\u010deva"},
           {ess_importesssigner_keyalias_desc, "Pseudonim klju\u010da potpisnika u importiranoj datoteci spremi\u0161ta klju\u010deva."},
           {ess_importesssigner_keyalias_title, "Pseudonim klju\u010da u spremi\u0161tu klju\u010deva"},
           {ess_importesssigner_keypassword_desc, "Lozinka za pristup klju\u010du potpisnika u datoteci spremi\u0161ta klju\u010deva."},
           {ess_importesssigner_keypassword_title, "Lozinka klju\u010da potpisnika"},
/**
 * essadmin_exportesssigner 
 */        {essadmin_exportesssigner_desc, "Eksportirajte konfigurirane klju\u010deve potpisnika u odre\u0111enu datoteku spremi\u0161ta klju\u010deva"},
           {essadmin_exportesssigner_title, "Eksportiranje potpisnika odaziva"},
           {ess_exportesssigner_pathname_desc, "Staza i ime datoteke spremi\u0161ta klju\u010deva u koju se eksportiraju konfigurirani klju\u010devi potpisnika odaziva. " +
           	                                        "Ako spremi\u0161te klju\u010deva postoji, a\u017eurirat \u0107e se."},
           {ess_exportesssigner_pathname_title, "Staza datoteke spremi\u0161ta klju\u010deva za pohranu eksportiranih klju\u010deva"},
           {ess_exportesssigner_password_desc, "Lozinka za pristup navedenoj datoteci spremi\u0161ta klju\u010deva za eksportiranje"},
           {ess_exportesssigner_password_title, "Lozinka za datoteku spremi\u0161ta klju\u010deva"},
           {ess_exportesssigner_keyalias_desc, "Pseudonim klju\u010da potpisnika odaziva za eksportiranje."},
           {ess_exportesssigner_keyalias_title, "Pseudonim klju\u010da za eksportiranje"},
           {ess_exportesssigner_keypassword_desc, "Lozinka za pristup eksportiranim klju\u010devima potpisnika odaziva."},
           {ess_exportesssigner_keypassword_title, "Lozinka klju\u010da"},
/**
 * essadmin_exportesssignercert
 */        {essadmin_exportesssignercert_desc, "Eksportirajte konfigurirane certifikate potpisnika odaziva u odre\u0111enu datoteku spremi\u0161ta klju\u010deva"},
           {essadmin_exportesssignercert_title, "Eksportiranje certifikate potpisnika odaziva"},
           {ess_exportesssignercert_pathname_desc, "Staza i ime spremi\u0161ta klju\u010deva u koje se eksportiraju konfigurirani " +
           	                                            "certifikati potpisnika odaziva. Ako spremi\u0161te klju\u010deva postoji, a\u017eurirat \u0107e se."},
           {ess_exportesssignercert_pathname_title, "Staza datoteke spremi\u0161ta klju\u010deva za pohranu eksportiranih klju\u010deva"},
           {ess_exportesssignercert_password_desc, "Lozinka za pristup navedenoj datoteci spremi\u0161ta klju\u010deva za eksportiranje"},
           {ess_exportesssignercert_password_title, "Lozinka za datoteku spremi\u0161ta klju\u010deva"},
           {ess_exportesssignercert_certalias_desc, "Pseudonim za odre\u0111ivanje kod pohrane certifikata povezanog s konfiguriranim certifikatom klju\u010da potpisnika odaziva."},
           {ess_exportesssignercert_certalias_title, "Pseudonim za odre\u0111ivanje kod pohrane certifikata"},
/**
 * essadmin_showesswsfedconfiguration
 */        {essadmin_showesswsfedconfiguration_desc, "Prika\u017eite trenutne postavke konfiguracije WS-Federation SSO Servleta."},       		                                     
           {essadmin_showesswsfedconfiguration_title,"Prikaz konfiguracije WS-Federation SSO Servleta"},
/**
 * essadmin_modifyesswsfedconfiguration
 */        {essadmin_modifyesswsfedconfiguration_desc, "Modificirajte konfigurirane postavke WS-Federation SSO Servleta."},       
           {essadmin_modifyesswsfedconfiguration_title,"Modificiranje konfiguracije WS-Federation SSO Servleta"},
           {ess_modifyesswsfedconfiguration_domain_desc, "Domena koju treba postaviti u cookiejima koje je izdao WS-Federation SSO Servlet."},       
           {ess_modifyesswsfedconfiguration_domain_title,"Domena Cookieja"},
           {ess_modifyesswsfedconfiguration_secure_desc, "Navodi da li se izdani cookieji trebaju koristiti samo za sigurne veze."},       
           {ess_modifyesswsfedconfiguration_secure_title, "Cookie osiguran"},
           {ess_modifyesswsfedconfiguration_maxage_desc, " Navodi \u017eivotni vijek cookieja. Postavite \u0161ifru \"sesija\" ako cookieji trebaju va\u017eiti dok se ne zavr\u0161i sesija pretra\u017eitelja. Ina\u010de postavite na pozitivni cijeli broj za odre\u0111ivanje broja sekundi prije nego Cookie istekne nakon kreiranja."},       
           {ess_modifyesswsfedconfiguration_maxage_title,"Maksimalna starost Cookieja"},
/**
 * essadmin_isessconfiguredcvclient
 */		   {essadmin_isessconfiguredcvclient_desc, "Ispituje se trenutna ESS konfiguraciju, ako je konfiguracija klijenta Trezora vjerodajnica va\u017ee\u0107a, vra\u0107a se istinito."},
           {essadmin_isessconfiguredcvclient_title, "Provjera konfiguracije klijenta ESS trezora vjerodajnica"},
/**
 * essadmin_showesscvclientconfiguration
 */		   {essadmin_showesscvlientconfiguration_desc, "Ako je konfiguriran klijent Trezora vjerodajnica, prikazuju se trenutne konfiguracijske postavke klijenta Trezora vjerodajnica."},
           {essadmin_showesscvclientconfiguration_title, "Prikaz konfiguracije klijenta Trezora vjerodajnica"},
/**
 * essadmin_configureesscvclient
 */          {essadmin_configureesscvclient_desc, "Konfigurira ESS klijent Trezora vjerodajnica provjere autenti\u010dnosti i omogu\u0107uje opcijsku sposobnost Vjerodajni\u010dki upit."},
           {essadmin_configureesscvclient_title, "Konfiguriranje ESS klijenta trezora vjerodajnica"},
           {ess_configureesscvclient_protocol_desc, "Protokol koji se koristi za povezivanje s poslu\u017eiteljem trezora vjerodajnica."},
           {ess_configureesscvclient_protocol_title, "Protokol veze klijenta trezora vjerodajnica"},
           {ess_configureesscvclient_host_desc, "Host poslu\u017eitelj trezora vjerodajnica."},
           {ess_configureesscvclient_host_title, "Host poslu\u017eitelj trezora vjerodajnica"},
           {ess_configureesscvclient_httppath_desc, "HTTP URI staza poslu\u017eitelja trezora vjerodajnica."},
           {ess_configureesscvclient_httppath_title, "HTTP URI staza poslu\u017eitelja trezora vjerodajnica"},
           {ess_configureesscvclient_port_desc, "Port poslu\u017eitelja trezora vjerodajnica."},
           {ess_configureesscvclient_port_title, "Port poslu\u017eitelja trezora vjerodajnica"},
           {ess_configureesscvclient_truststorepath_desc, "Staza do povjerljivog spremi\u0161ta za sigurne veze HTTPS ili SSL protokola."},
           {ess_configureesscvclient_truststorepath_title, "Staza datoteke povjerljivog spremi\u0161ta trezora vjerodajnica"},
           {ess_configureesscvclient_truststorepassword_desc,  "Lozinka za pristup datoteci povjerljivog spremi\u0161ta."},
           {ess_configureesscvclient_truststorepassword_title,  "Lozinka povjerljivog spremi\u0161ta trezora vjerodajnica"},
           {ess_configureesscvclient_keystorepath_desc, "Staza do spremi\u0161ta klju\u010deva za sigurne veze HTTPS ili SSL protokola."},
           {ess_configureesscvclient_keystorepath_title, "Staza datoteke spremi\u0161ta klju\u010deva trezora vjerodajnica"},
           {ess_configureesscvclient_keystorepassword_desc, "Lozinka za pristup datoteci spremi\u0161ta klju\u010deva."},
           {ess_configureesscvclient_keystorepassword_title, "Lozinka za spremi\u0161te klju\u010deva trezora vjerodajnica"},
	};        
}
