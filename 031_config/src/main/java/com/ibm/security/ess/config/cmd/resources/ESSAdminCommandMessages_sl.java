/*
 * Supplies the Slovenian texts for a set of administrative configuration commands through the
 * standard ListResourceBundle mechanism. Each public String constant is a lookup key whose value
 * is spelled exactly like its own identifier, and the private contents table pairs each key with
 * its translated text. getContents hands that table to the ListResourceBundle base class, which
 * builds its key-to-text map from it the first time a message is looked up. A caller that resolves
 * the bundle for a Slovenian locale through ResourceBundle.getBundle and calls getString with one
 * of the constants, for example essadmin_configureess_title, receives the matching Slovenian
 * title. Keys mostly come in _desc/_title pairs: one pair per command and one pair per command
 * parameter.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * This is the implementation of the resource bundle, containing 
 * the messages for ESS configuration administrative command.
 */

public class ESSAdminCommandMessages_sl extends ListResourceBundle {
    
    /**
     * Retrieves a set of contents by key and value.
     * @return An two-dimensional array of 2-element arrays of the form { key, value} 
     *         mapping message keys to message values.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call, with no copy made. The base class reads
        // each row as {key, value} while building its lookup map, so every row must hold exactly
        // two elements. A null key or value makes that load throw NullPointerException. If a key
        // appeared twice, the later row would replace the earlier one in the map.
        return contents;
    }


    /* DO NOT MODIFY BELOW THIS LINE. */
    public static final String COPYRIGHT =
        "Licen\u010dno gradivo - lastnina IBM-a "
            + "(C) Copyright IBM Corp. 2007 Vse pravice so pridr\u017eane. "
            + "Omejene pravice uporabnikov ameri\u0161ke vlade - uporaba, kopiranje ali "
            + "razkritje so omejeni s terminsko pogodbo GSA ADP z "
            + "IBM Corp. "
            + "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";

    /**
     * Holds this class's own fully qualified name as a literal, so it stays correct only if the
     * package and class name are changed together with it.
     */
    public static final String CLASS_NAME = 
    		"com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_sl";

    /**
     * Every key constant below is a compile-time constant, so classes that use it copy its value
     * in at compile time; changing a value means recompiling those users as well. This key has no
     * _desc or _title suffix, and its text in contents is identical to the text for
     * ess_essadmincommand_desc.
     */
    public static final String essadmincommand = "essadmincommand";
    /**
     * The description and title of the command group as a whole; every other pair below belongs to
     * a single command or to one of its parameters.
     */
    public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
    public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
    /**
     * Keys for the command that creates new LTPA keys. The parameter keys that follow carry the
     * command name in their middle segment, here createessltpakeys.
     */
    public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
    public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
    /**
     * Parameter pair for the create command's password. Its texts match those of the import
     * command's password pair, but the keys are separate, so either can be translated differently
     * without affecting the other.
     */
    public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
    public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
    /**
     * Keys for importing LTPA keys from a file. The command's parameters are the pathname pair and
     * the password pair that follow.
     */
    public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
    public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
    /**
     * Pathname parameter for the import; its description names the two tools that can produce such
     * a file.
     */
    public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
    public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
    /**
     * Password parameter for the file being imported.
     */
    public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
    public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
    /**
     * Keys for exporting LTPA keys to a file. Only a pathname parameter pair follows; unlike
     * import and create, this command has no password key.
     */
    public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
    public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
    /**
     * Pathname of the destination file for the export.
     */
    public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
    public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
    /**
     * Keys for changing the LTPA settings. Three parameter pairs follow (version, expiration and
     * usefips), and each of their descriptions begins with the property name in parentheses.
     */
    public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
    public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
    /**
     * Token version parameter. Its description lists the values 1 and 2 as valid, but nothing in
     * this class checks a value; the text is only shown to the user.
     */
    public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
    public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
    /**
     * Expiration parameter; its description and title both state that the unit is minutes.
     */
    public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
    public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
    /**
     * Parameter for the FIPS flag used when tokens are made.
     */
    public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
    public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
    /**
     * Keys for displaying the current configuration. The command takes no parameters, so no
     * parameter pairs follow.
     */
    public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
    public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
    
    /**
     * Keys for configuring the service, with no parameter pairs.
     */
    public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
    public static final String essadmin_configureess_title = "essadmin_configureess_title";
    /**
     * Keys for removing the configuration, with no parameter pairs.
     */
    public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
    public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

	/**
	 * Keys for the command that checks the overall configuration; its description says it returns
	 * true when the configuration is valid.
	 */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
	/**
	 * Keys for the LTPA-only check; its description also speaks of a true result for a valid
	 * configuration.
	 */
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
	
	/**
	 * Keys for setting up response signing from the default key store. The command takes no
	 * parameters, unlike the import variant that follows.
	 */
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
	
	/**
	 * Keys for setting up response signing from a key store the user supplies. Five parameter
	 * pairs follow: pathname, password, certalias, keyalias and keypassword.
	 */
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
	/**
	 * Path of the key store file to import.
	 */
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
    public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
    /**
     * Password that opens the imported key store file as a whole, as opposed to the key password
     * further down.
     */
    public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
    public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
    /**
     * Alias of the signer's certificate inside the imported store.
     */
    public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
    public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
    /**
     * Alias of the signer's key inside the imported store; it is a separate key from the
     * certificate alias above.
     */
    public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
    public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
    /**
     * Password for the signer key entry itself. This is the second password the import command
     * asks for, separate from the store password.
     */
    public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
    public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
    
    /**
     * Keys for exporting the configured response-signer keys into a key store file. Four parameter
     * pairs follow (pathname, password, keyalias and keypassword); there is no certalias pair for
     * this command.
     */
    public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
    public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
    /**
     * Target key store path; its description says that an existing store is updated.
     */
    public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
    public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
    /**
     * Password for the target key store.
     */
    public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
    public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
    /**
     * Alias under which the signer key is exported.
     */
    public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
    public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
    /**
     * Password that protects the exported signer key.
     */
    public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
    public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
    
    /**
     * Keys for exporting only the signer certificate. Three parameter pairs follow (pathname,
     * password and certalias); there is no key alias or key password pair, because no private key
     * is written.
     */
    public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
    public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
    /**
     * Target key store path for the certificate; its description also says that an existing store
     * is updated.
     */
    public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
    public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
    /**
     * Password for the target key store.
     */
    public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
    public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
    /**
     * Alias given to the certificate when it is stored.
     */
    public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
    public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
    
    /**
     * Keys for showing the WS-Federation single sign-on settings; this command has no parameter
     * pairs.
     */
    public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
    public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
    /**
     * Keys for changing those settings. Three parameter pairs follow, one for each cookie setting:
     * domain, secure and maxage.
     */
    public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
    public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
    /**
     * Domain set on the cookies that are issued.
     */
    public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
    public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
    /**
     * Whether issued cookies are restricted to secure connections.
     */
    public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
    public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
    /**
     * Cookie lifetime parameter. Its description allows either a session keyword or a positive
     * whole number of seconds. Nothing here parses the value; the text is only what the user
     * reads.
     */
    public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
    public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
    
    
    /**
     * Keys for checking the credential vault client configuration; its description says it returns
     * true when that configuration is valid.
     */
    public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
    public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
    
    /**
     * Keys for showing the credential vault client settings. The lookup strings equal the
     * identifiers exactly as spelled here, so each constant must be used with that exact spelling.
     */
    public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
    public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
    
    /**
     * Keys for configuring the credential vault client. Eight parameter pairs follow: protocol,
     * host, httppath, port, truststorepath, truststorepassword, keystorepath and keystorepassword.
     */
    public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
    public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
    
    /**
     * Protocol used to connect to the vault server.
     */
    public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
    public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
    
    /**
     * Host name of the vault server.
     */
    public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
    public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
    
    /**
     * HTTP URI path on the vault server.
     */
    public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
    public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
    
    /**
     * Port of the vault server. This class holds only text; no range or format is checked here.
     */
    public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
    public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
    
    /**
     * The trust store and the key store each have their own path and password keys. The four are
     * looked up separately.
     */
    public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
    public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
    
    /**
     * Password that opens the trust store named by the path pair above.
     */
    public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
    public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
    
    /**
     * Path of the key store used for secure connections.
     */
    public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
    public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
    
    /**
     * Password that opens the key store. This is the last key, and its two rows close the contents
     * table; any new key needs both a constant here and a matching row there.
     */
    public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
    public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
    
    /* DO NOT MODIFY ABOVE. */

    /**
     * Slovenian message texts, keyed by the constants above.
     */
    private static final Object [][] contents = {
    	{essadmincommand, "Ukazi za konfiguriranje vdelane varnostne storitve"},
    	{ess_essadmincommand_desc, "Ukazi za konfiguriranje vdelane varnostne storitve"},
    	{ess_essadmincommand_title, "Vdelane varnostne storitve"},
    	
    	{essadmin_createessltpakeys_desc, "Ustvari nove klju\u010de LTPA za uporabo v storitvi za overjanje ESS. Katerikoli obstoje\u010di klju\u010di LTPA, ki so bili konfigurirani za storitev overjanja ESS, bodo prepisani, predhodno izdani ukazi LTPA pa ne bodo veljavni."},
    	{essadmin_createessltpakeys_title, "Ustvari nove klju\u010de LTPA"},

    	{ess_createessltpakeys_password_desc, "Geslo datoteke klju\u010dev LTPA"},
    	{ess_createessltpakeys_password_title, "Geslo datoteke klju\u010dev"},
    	
    	{essadmin_importessltpakeys_desc, "Uvozite klju\u010de LTPA v storitev za overjanje ESS iz obstoje\u010de datoteke klju\u010dev LTPA. Katerikoli obstoje\u010di klju\u010di LTPA, ki so bili konfigurirani za storitev overjanja ESS, bodo prepisani, predhodno izdani ukazi LTPA pa ne bodo veljavni."},
    	{essadmin_importessltpakeys_title, "Uvozi klju\u010de LTPA"},
    	
    	{ess_importessltpakeys_pathname_desc, "Celotno ime datoteke, ki vsebuje klju\u010de LTPA. Ta datoteka je bila lahko izvo\u017eena s pomo\u010djo WebSphere ali exportESSLTPAKeys."},
    	{ess_importessltpakeys_pathname_title, "Datoteka klju\u010dev LTPA"},
    	
    	{ess_importessltpakeys_password_desc, "Geslo datoteke klju\u010dev LTPA"},
    	{ess_importessltpakeys_password_title, "Geslo datoteke klju\u010dev"},
    	
    	{essadmin_exportessltpakeys_desc, "Uvozite klju\u010de LTPA iz storitve za overjanje ESS v datoteko klju\u010dev LTPA"},
    	{essadmin_exportessltpakeys_title, "Izvozi klju\u010de LTPA"},
    	
    	{ess_exportessltpakeys_pathname_desc, "Celotno ime ciljne datoteke klju\u010dev LTPA"},
    	{ess_exportessltpakeys_pathname_title, "Datoteka klju\u010dev LTPA"},
    	
    	{essadmin_modifyessltpaconfiguration_desc, "Spremeni lastnosti LTPA storitve za overjanje ESS"},
    	{essadmin_modifyessltpaconfiguration_title, "Spremeni konfiguracijo ESS LTPA"},
    	
    	{ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.version) Razli\u010dica \u017eetona LTPA za izdajo. Veljavni vrednosti sta 1 ali 2."},
    	{ess_modifyessltpaconfiguration_version_title, "Razli\u010dica"},
    	
    	{ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.expiration) \u010cas poteka, ki bo nastavljen v \u017eetonu v minutah."},
    	{ess_modifyessltpaconfiguration_expiration_title, "Potek \u017eetona v minutah"},
    	
    	{ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) Ka\u017ee, ali je bila oznaka omogo\u010denosti za standard FIPS (standard s podro\u010dja informacijskega procesiranja) omogo\u010dena ob izdelavi \u017eetona."},
    	{ess_modifyessltpaconfiguration_usefips_title, "Uporabi FIPS"},
    	
    	{essadmin_showessltpaconfiguration_desc, "Prika\u017ei trenutno konfiguracijo ESS"},
    	{essadmin_showessltpaconfiguration_title, "Poka\u017ei konfiguracijo ESS"},
    	
    	{essadmin_configureess_desc, "Konfigurira vdelane varnostne storitve"},
    	{essadmin_configureess_title, "Konfiguriraj ESS"},
    	
    	{essadmin_unconfigureess_desc, "Odstrani konfiguracijo vdelane varnostne storitve"},
    	{essadmin_unconfigureess_title, "Odstrani konfiguracijo ESS"},

    	{essadmin_isessconfigured_desc, "Pregleda trenutno konfiguracijo ESS in vrne vrednost true, \u010de je ta veljavna"},
    	{essadmin_isessconfigured_title, "Preveri konfiguracijo ESS"},

    	{essadmin_isessconfiguredltpakeys_desc, "Pregleda trenutno konfiguracijo ESS LTPA in vrne vrednost true, \u010de je ta veljavna"},
    	{essadmin_isessconfiguredltpakeys_title, "Preveri konfiguracijo ESS LTPA"},
    	
    	{essadmin_createesssigner_desc, "Konfigurira storitve overjanja za uporabo klju\u010dev podpisovanja odzivov iz privzete shrambe klju\u010dev"},
    	{essadmin_createesssigner_title, "Konfigurira privzeto shrambo klju\u010dev za podpisovanje odgovorov"},
    	
    	{essadmin_importesssigner_desc, "Konfigurira storitev overjanja za uporabo klju\u010dev za podpisovanje odgovorov iz podane shrambe klju\u010dev"},
    	{essadmin_importesssigner_title, "Uvozi shrambo klju\u010dev za podpisovanje odgovorov"},
    	
    	{ess_importesssigner_pathname_desc, "Ime datoteke obstoje\u010de shrambe klju\u010dev za uvoz v konfiguracijo storitve za overjanje"},
    	{ess_importesssigner_pathname_title, "Datoteka shrambe klju\u010dev za uvoz"},

    	{ess_importesssigner_password_desc, "Geslo za odpiranje uvo\u017eene datoteke shrambe klju\u010dev"},
    	{ess_importesssigner_password_title, "Geslo datoteke shrambe klju\u010dev"},

    	{ess_importesssigner_certalias_desc, "Vzdevek potrdila klju\u010da podpisnika v uvo\u017eeni datoteki shrambe klju\u010dev. Potrdilo vsebuje javno potrdilo podpisnika za klju\u010d podpisnika."},
    	{ess_importesssigner_certalias_title, "Vzdevek potrdila v shrambi klju\u010dev"},
    	
    	{ess_importesssigner_keyalias_desc, "Vzdevek klju\u010da podpisnika v uvo\u017eeni datoteki shrambe klju\u010dev"},
    	{ess_importesssigner_keyalias_title, "Vzdevek klju\u010da v shrambi klju\u010dev"},
    	
    	{ess_importesssigner_keypassword_desc, "Geslo za dostopanje do klju\u010da podpisnika v datoteki shrambe klju\u010dev"},
    	{ess_importesssigner_keypassword_title, "Geslo klju\u010da podpisnika"},
    	
    	{essadmin_exportesssigner_desc, "Uvozi konfigurirane klju\u010de podpisnika odgovorov v podano datoteko shrambe klju\u010dev"},
    	{essadmin_exportesssigner_title, "Uvozi podpisnika odgovorov"},
    	
    	{ess_exportesssigner_pathname_desc, "Pot in ime datoteke shrambe klju\u010dev, v katero so uvo\u017eeni konfigurirani klju\u010di podpisnika odgovorov. \u010ce shramba klju\u010dev obstaja, bo posodobljena."},
    	{ess_exportesssigner_pathname_title, "Pot datoteke shrambe klju\u010dev za shranitev izvo\u017eenih klju\u010dev"},
    	
    	{ess_exportesssigner_password_desc, "Geslo za dostopanje do podane izvo\u017eene datoteke shrambe klju\u010dev"},
    	{ess_exportesssigner_password_title, "Geslo datoteke shrambe klju\u010dev"},

    	{ess_exportesssigner_keyalias_desc, "Vzdevek klju\u010da podpisnika odgovorov za izvoz"},
    	{ess_exportesssigner_keyalias_title, "Vzdevek klju\u010da za izvoz"},
    	
    	{ess_exportesssigner_keypassword_desc, "Geslo, uporabljeno za dostopanje do izvo\u017eenega klju\u010da podpisnika odgovorov"},
    	{ess_exportesssigner_keypassword_title, "Geslo klju\u010da"},
    	
    	{essadmin_exportesssignercert_desc, "Izvozi konfigurirano potrdilo podpisnika klju\u010dev v podano datoteko shrambe klju\u010dev"},
    	{essadmin_exportesssignercert_title, "Izvozi potrdilo podpisnika klju\u010dev"},
    	
    	{ess_exportesssignercert_pathname_desc, "Pot in ime datoteke shrambe klju\u010dev, v katero bo izvo\u017eeno konfigurirano potrdilo podpisnika klju\u010dev. \u010ce shramba klju\u010dev obstaja, bo posodobljena."},
    	{ess_exportesssignercert_pathname_title, "Pot datoteke shrambe klju\u010dev za shranitev izvo\u017eenih klju\u010dev"},
    	
    	{ess_exportesssignercert_password_desc, "Geslo za dostopanje do podane izvo\u017eene datoteke shrambe klju\u010dev"},
    	{ess_exportesssignercert_password_title, "Geslo datoteke shrambe klju\u010dev"},
    	
    	{ess_exportesssignercert_certalias_desc, "Vzdevek, ki bo podan pri shranitvi potrdila, povezanega s konfiguriranim klju\u010dem podpisnika odgovorov"},
    	{ess_exportesssignercert_certalias_title, "Vzdevek, ki bo podan pri shranitvi potrdila"},
    	
    	{essadmin_showesswsfedconfiguration_desc, "Prika\u017ei trenutne konfiguracijske nastavitve stre\u017eni\u0161kega program\u010dka SSO WS-Federation"},
    	{essadmin_showesswsfedconfiguration_title, "Poka\u017ei konfiguracijo stre\u017eni\u0161kega program\u010dka SSO Show WS-Federation"},
    	
    	{essadmin_modifyesswsfedconfiguration_desc, "Spremeni konfigurirane nastavitve stre\u017eni\u0161kega program\u010dka SSO WS-Federation"},
    	{essadmin_modifyesswsfedconfiguration_title, "Spremeni konfiguracijo stre\u017eni\u0161kega program\u010dka SSO WS-Federation"},
    	
    	{ess_modifyesswsfedconfiguration_domain_desc, "Domena, ki bo nastavljena v pi\u0161kotkih, ki jih izda stre\u017eni\u0161ki program\u010dek SSO WS-Federation."},
    	{ess_modifyesswsfedconfiguration_domain_title, "Domena pi\u0161kotka"},
    	
    	{ess_modifyesswsfedconfiguration_secure_desc, "Podaja, ali bodo izdani pi\u0161kotki uporabljeni samo za varne povezave."},
    	{ess_modifyesswsfedconfiguration_secure_title, "Varen pi\u0161kotek"},
    	
    	{ess_modifyesswsfedconfiguration_maxage_desc, " Podaja \u017eivljenjsko dobo pi\u0161kotka. Nastavite na klju\u010dno besedo \"seja\", \u010de \u017eelite, da bo pi\u0161kotek veljaven do konca seje brskalnika. V nasprotnem primeru nastavite pozitivno celo \u0161tevilo, ki bo podajalo \u0161tevilo sekund do poteka pi\u0161kotka po izdelavi."},
    	{ess_modifyesswsfedconfiguration_maxage_title, "Najve\u010dja dovoljena starost pi\u0161kotka"},
    	
    	{essadmin_isessconfiguredcvclient_desc, "Preveri trenutno konfiguracijo ESS in vrne true, \u010de je konfiguracija odjemalca shrambe poverilnic veljavna."},
    	{essadmin_isessconfiguredcvclient_title, "Preveri konfiguracijo odjemalca shrambe poverilnic ESS"},
    	
    	{essadmin_showesscvlientconfiguration_desc, "\u010ce je konfiguriran odjemalec shrambe poverilnic, prika\u017ee trenutne nastavitve konfiguracije odjemalca shrambe poverilnic."},
    	{essadmin_showesscvclientconfiguration_title, "Prika\u017ei konfiguracijo odjemalca Shrambe poverilnic"},
    	
    	{essadmin_configureesscvclient_desc, "Konfigurira odjemalca shrambe poverilnic storitve za overjanje in omogo\u010di izbirno zmo\u017enost poizvedbe poverilnic."},
    	{essadmin_configureesscvclient_title, "Konfigurira odjemalca shrambe poverilnic ESS"},
    	
    	{ess_configureesscvclient_protocol_desc, "Protokol, ki se uporablja za povezavo s stre\u017enikom shrambe poverilnic."},
    	{ess_configureesscvclient_protocol_title, "Protokol povezave odjemalca shrambe poverilnic"},
    	
    	{ess_configureesscvclient_host_desc, "Gostitelj stre\u017enika shrambe poverilnic."},
    	{ess_configureesscvclient_host_title, "Gostitelj stre\u017enika shrambe poverilnic"},
    	
    	{ess_configureesscvclient_httppath_desc, "Pot HTTP URI stre\u017enika shrambe poverilnic."},
    	{ess_configureesscvclient_httppath_title, "Pot HTTP URI stre\u017enika shrambe poverilnic"},
    	
    	{ess_configureesscvclient_port_desc, "Vrata stre\u017enika shrambe poverilnic."},
    	{ess_configureesscvclient_port_title, "Vrata stre\u017enika shrambe poverilnic"},
    	
    	{ess_configureesscvclient_truststorepath_desc, "Pot do varne shrambe klju\u010dev za povezave z varnimi protokoli HTTPS ali SSL."},
    	{ess_configureesscvclient_truststorepath_title, "Pot do datoteke varne shrambe klju\u010dev shrambe poverilnic"},
    	
    	{ess_configureesscvclient_truststorepassword_desc, "Geslo za dostop do datoteke varne shrambe klju\u010dev."},
    	{ess_configureesscvclient_truststorepassword_title, "Geslo za varno shrambo klju\u010dev shrambe poverilnic"},
    	
    	{ess_configureesscvclient_keystorepath_desc, "Pot do shrambe klju\u010dev za povezave z varnimi protokoli HTTPS ali SSL."},
    	{ess_configureesscvclient_keystorepath_title, "Pot do datoteke shrambe klju\u010dev shrambe poverilnic"},
    	
    	{ess_configureesscvclient_keystorepassword_desc, "Geslo za dostop do datoteke shrambe klju\u010dev."},
    	{ess_configureesscvclient_keystorepassword_title, "Geslo za shrambo klju\u010dev shrambe poverilnic"}
    	}; 

}
