/*
 * Supplies Danish text for the embedded security services admin commands as a ListResourceBundle.
 * Each public String constant holds a key whose value is its own name, and getContents hands the
 * private CONTENTS table to the base class. The base class turns that table into a key-to-text
 * lookup. ResourceBundle.getBundle picks this class for a Danish locale through the _da suffix on
 * the shared base name. Callers should pass the constants rather than retyping the strings, so a
 * misspelt key fails to compile instead of failing at lookup.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Danish messages for the ESS admin commands.
 */

public class ESSAdminCommandMessages_da extends ListResourceBundle {
    /**
     * Legal notice kept as a class constant; it is not a row in CONTENTS, so asking the bundle for
     * it by key would find nothing.
     */
    public static final String COPYRIGHT = "Licenseret materiale - tilhører IBM (C) Copyright IBM Corp. 2007 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_da";

    // Command Group Definitions

    public static final String essadmincommand  = "essadmincommand";
    /**
     * Paired with the plain essadmincommand key above; in CONTENTS both keys map to the same
     * sentence, so either lookup gives identical text.
     */
    public static final String ess_essadmincommand_desc  = "ess_essadmincommand_desc";
    /**
     * Short heading for the command group, shorter than the description text stored under the key
     * above.
     */
    public static final String ess_essadmincommand_title  = "ess_essadmincommand_title";

    //Create ESS LTPA Keys
    public static final String essadmin_createessltpakeys_desc  = "essadmin_createessltpakeys_desc";
    /**
     * Every command follows this pattern: a _desc key with the full explanation and a _title key
     * with a short label, both rows in CONTENTS.
     */
    public static final String essadmin_createessltpakeys_title  = "essadmin_createessltpakeys_title";

    /**
     * Key for the help text of the password parameter of the create-keys command; its Danish value
     * is the same phrase as the import command's password description.
     */
    public static final String ess_createessltpakeys_password_desc  = "ess_createessltpakeys_password_desc";
    /**
     * Title for the same password parameter; the create and import commands use separate keys, so
     * their wording can change independently.
     */
    public static final String ess_createessltpakeys_password_title  = "ess_createessltpakeys_password_title";

    //Import ESS LTPA Keys
    public static final String essadmin_importessltpakeys_desc  = "essadmin_importessltpakeys_desc";
    /**
     * Short label for the import-keys command; the matching description warns that existing keys
     * are overwritten and earlier tokens become invalid.
     */
    public static final String essadmin_importessltpakeys_title  = "essadmin_importessltpakeys_title";

    /**
     * Help for the path parameter; the text asks for a complete path to the key file, which may
     * come from another server's export or from the export command here.
     */
    public static final String ess_importessltpakeys_pathname_desc  = "ess_importessltpakeys_pathname_desc";
    /**
     * Label for the key-file path; the export command's path title has the same Danish value under
     * its own key.
     */
    public static final String ess_importessltpakeys_pathname_title  = "ess_importessltpakeys_pathname_title";

    /**
     * Password description for importing keys; it maps to the same text as the create command's
     * password description.
     */
    public static final String ess_importessltpakeys_password_desc  = "ess_importessltpakeys_password_desc";
    /**
     * Password title for import; rows with repeated values must keep distinct keys, or a later row
     * would replace an earlier one in the lookup.
     */
    public static final String ess_importessltpakeys_password_title  = "ess_importessltpakeys_password_title";

    //Export ESS LTPA Keys
    public static final String essadmin_exportessltpakeys_desc  = "essadmin_exportessltpakeys_desc";
    /**
     * Label for the export-keys command; unlike import, export defines only a path parameter in
     * this bundle and no password pair.
     */
    public static final String essadmin_exportessltpakeys_title  = "essadmin_exportessltpakeys_title";

    /**
     * Help for the destination file path of an export; the text calls it the target key file.
     */
    public static final String ess_exportessltpakeys_pathname_desc  = "ess_exportessltpakeys_pathname_desc";
    /**
     * Title for the export path; the value matches the import path title.
     */
    public static final String ess_exportessltpakeys_pathname_title  = "ess_exportessltpakeys_pathname_title";

    //Modify ESS LTPA Keys Configuration Properties
    public static final String essadmin_modifyessltpaconfiguration_desc  = "essadmin_modifyessltpaconfiguration_desc";
    /**
     * Label for the command that changes the LTPA token settings; its three parameter pairs
     * follow.
     */
    public static final String essadmin_modifyessltpaconfiguration_title  = "essadmin_modifyessltpaconfiguration_title";

    /**
     * The description puts the property name ltpa.self.version in brackets before the text, tying
     * the parameter to the stored property it changes.
     */
    public static final String ess_modifyessltpaconfiguration_version_desc  = "ess_modifyessltpaconfiguration_version_desc";
    /**
     * The title is just the word for version; the range of 1 or 2 appears only in the description
     * and is not checked by this bundle.
     */
    public static final String ess_modifyessltpaconfiguration_version_title  = "ess_modifyessltpaconfiguration_version_title";

    /**
     * The description names the property ltpa.self.expiration and says the unit is minutes.
     */
    public static final String ess_modifyessltpaconfiguration_expiration_desc  = "ess_modifyessltpaconfiguration_expiration_desc";
    /**
     * The title repeats the minute unit so the prompt shows it without the longer description.
     */
    public static final String ess_modifyessltpaconfiguration_expiration_title  = "ess_modifyessltpaconfiguration_expiration_title";

    /**
     * The description names the property ltpa.partner.usefips, a different property prefix from
     * the two settings above.
     */
    public static final String ess_modifyessltpaconfiguration_usefips_desc  = "ess_modifyessltpaconfiguration_usefips_desc";
    /**
     * Short label for the FIPS switch.
     */
    public static final String ess_modifyessltpaconfiguration_usefips_title  = "ess_modifyessltpaconfiguration_usefips_title";

    //Show ESS LTPA Keys Configuration Properties
    public static final String essadmin_showessltpaconfiguration_desc  = "essadmin_showessltpaconfiguration_desc";
    /**
     * Label for the show command; this pair has no parameter keys because the command takes none
     * in this bundle.
     */
    public static final String essadmin_showessltpaconfiguration_title  = "essadmin_showessltpaconfiguration_title";

    //Configure ESS
    public static final String essadmin_configureess_desc  = "essadmin_configureess_desc";
    /**
     * Label for the command that sets up the embedded security services; no parameter keys are
     * defined for it.
     */
    public static final String essadmin_configureess_title  = "essadmin_configureess_title";

    //Unconfigure ESS
    public static final String essadmin_unconfigureess_desc  = "essadmin_unconfigureess_desc";
    /**
     * Label for the command that removes that setup; it has no parameters here either.
     */
    public static final String essadmin_unconfigureess_title  = "essadmin_unconfigureess_title";

    //Check ESS configuration
    public static final String essadmin_isessconfigured_desc  = "essadmin_isessconfigured_desc";
    /**
     * The description says the check returns true when the configuration is valid; the bundle
     * holds only that wording, not the check.
     */
    public static final String essadmin_isessconfigured_title  = "essadmin_isessconfigured_title";

    //Check ESS LTPA configuration
    public static final String essadmin_isessconfiguredltpakeys_desc  = "essadmin_isessconfiguredltpakeys_desc";
    /**
     * The LTPA-only check is worded like the general check above, limited to the LTPA
     * configuration.
     */
    public static final String essadmin_isessconfiguredltpakeys_title  = "essadmin_isessconfiguredltpakeys_title";

    //Create ESS signer
    public static final String essadmin_createesssigner_desc  = "essadmin_createesssigner_desc";
    /**
     * The description says the default keystore supplies the response signing keys, so this
     * command has no path or password parameters.
     */
    public static final String essadmin_createesssigner_title  = "essadmin_createesssigner_title";

    //Import ESS signer
    public static final String essadmin_importesssigner_desc  = "essadmin_importesssigner_desc";
    /**
     * Label for importing a signing keystore; the five parameter pairs below describe what the
     * import needs.
     */
    public static final String essadmin_importesssigner_title  = "essadmin_importesssigner_title";

    /**
     * Help for the keystore file to import; the text asks for both file and path name.
     */
    public static final String ess_importesssigner_pathname_desc  = "ess_importesssigner_pathname_desc";
    /**
     * Short label for that keystore file.
     */
    public static final String ess_importesssigner_pathname_title  = "ess_importesssigner_pathname_title";

    /**
     * Password that opens the imported keystore file, as opposed to the key password further down.
     */
    public static final String ess_importesssigner_password_desc  = "ess_importesssigner_password_desc";
    /**
     * Title for the keystore password; the export commands give their keystore password titles the
     * same Danish value.
     */
    public static final String ess_importesssigner_password_title  = "ess_importesssigner_password_title";

    /**
     * The description says this alias points at the certificate that carries the signer's public
     * key.
     */
    public static final String ess_importesssigner_certalias_desc  = "ess_importesssigner_certalias_desc";
    /**
     * Label for the certificate alias; the certificate alias and the key alias below are separate
     * parameters.
     */
    public static final String ess_importesssigner_certalias_title  = "ess_importesssigner_certalias_title";

    /**
     * Alias of the private signing key inside the imported keystore.
     */
    public static final String ess_importesssigner_keyalias_desc  = "ess_importesssigner_keyalias_desc";
    /**
     * Short label for the key alias.
     */
    public static final String ess_importesssigner_keyalias_title  = "ess_importesssigner_keyalias_title";

    /**
     * Password for the signing key itself, which can differ from the keystore password asked for
     * above.
     */
    public static final String ess_importesssigner_keypassword_desc  = "ess_importesssigner_keypassword_desc";
    /**
     * Title for the signer key password.
     */
    public static final String ess_importesssigner_keypassword_title  = "ess_importesssigner_keypassword_title";

    //Export ESS signer
    public static final String essadmin_exportesssigner_desc  = "essadmin_exportesssigner_desc";
    /**
     * Label for exporting the configured signing keys to a keystore file.
     */
    public static final String essadmin_exportesssigner_title  = "essadmin_exportesssigner_title";

    /**
     * The description says an existing keystore at this path is updated rather than replaced.
     */
    public static final String ess_exportesssigner_pathname_desc  = "ess_exportesssigner_pathname_desc";
    /**
     * The title is long and carries the same value as the certificate-export path title.
     */
    public static final String ess_exportesssigner_pathname_title  = "ess_exportesssigner_pathname_title";

    /**
     * Password for the export keystore file.
     */
    public static final String ess_exportesssigner_password_desc  = "ess_exportesssigner_password_desc";
    /**
     * Same Danish value as the import keystore password title, under its own key.
     */
    public static final String ess_exportesssigner_password_title  = "ess_exportesssigner_password_title";

    /**
     * Alias of the response signing key to export.
     */
    public static final String ess_exportesssigner_keyalias_desc  = "ess_exportesssigner_keyalias_desc";
    /**
     * Label for the alias of the exported key.
     */
    public static final String ess_exportesssigner_keyalias_title  = "ess_exportesssigner_keyalias_title";

    /**
     * Password set on, and used to reach, the exported signing key.
     */
    public static final String ess_exportesssigner_keypassword_desc  = "ess_exportesssigner_keypassword_desc";
    /**
     * Short title for the key password.
     */
    public static final String ess_exportesssigner_keypassword_title  = "ess_exportesssigner_keypassword_title";

    //Export ESS signer certificate
    public static final String essadmin_exportesssignercert_desc  = "essadmin_exportesssignercert_desc";
    /**
     * Label for exporting only the signing certificate, not the keys.
     */
    public static final String essadmin_exportesssignercert_title  = "essadmin_exportesssignercert_title";

    /**
     * Like the key export path, an existing keystore at this path is updated.
     */
    public static final String ess_exportesssignercert_pathname_desc  = "ess_exportesssignercert_pathname_desc";
    /**
     * This title repeats the key-export wording about exported keys, even though this command
     * exports a certificate.
     */
    public static final String ess_exportesssignercert_pathname_title  = "ess_exportesssignercert_pathname_title";

    /**
     * Password for the certificate export keystore; the value matches the key-export password
     * description.
     */
    public static final String ess_exportesssignercert_password_desc  = "ess_exportesssignercert_password_desc";
    /**
     * Keystore password title, again shared in wording with the other keystore commands.
     */
    public static final String ess_exportesssignercert_password_title  = "ess_exportesssignercert_password_title";

    /**
     * Alias under which the exported certificate is saved in the target keystore.
     */
    public static final String ess_exportesssignercert_certalias_desc  = "ess_exportesssignercert_certalias_desc";
    /**
     * Short label for that alias.
     */
    public static final String ess_exportesssignercert_certalias_title  = "ess_exportesssignercert_certalias_title";

    //Show ESS WS-Federation Properties
    public static final String essadmin_showesswsfedconfiguration_desc  = "essadmin_showesswsfedconfiguration_desc";
    /**
     * Label for showing the WS-Federation single sign-on server settings; the command has no
     * parameters here.
     */
    public static final String essadmin_showesswsfedconfiguration_title  = "essadmin_showesswsfedconfiguration_title";

    //Modify ESS WS-Federation Properties
    public static final String essadmin_modifyesswsfedconfiguration_desc  = "essadmin_modifyesswsfedconfiguration_desc";
    /**
     * Label for changing those settings; the domain, secure and maxage parameter pairs follow.
     */
    public static final String essadmin_modifyesswsfedconfiguration_title  = "essadmin_modifyesswsfedconfiguration_title";

    /**
     * Domain written into the cookies the sign-on server issues.
     */
    public static final String ess_modifyesswsfedconfiguration_domain_desc  = "ess_modifyesswsfedconfiguration_domain_desc";
    /**
     * Short label for the cookie domain.
     */
    public static final String ess_modifyesswsfedconfiguration_domain_title  = "ess_modifyesswsfedconfiguration_domain_title";

    /**
     * Says whether issued cookies are limited to secure connections.
     */
    public static final String ess_modifyesswsfedconfiguration_secure_desc  = "ess_modifyesswsfedconfiguration_secure_desc";
    /**
     * Short label for the secure-cookie flag.
     */
    public static final String ess_modifyesswsfedconfiguration_secure_title  = "ess_modifyesswsfedconfiguration_secure_title";

    /**
     * The value starts with a space and embeds escaped quotes around the keyword session; it
     * accepts that keyword or a positive number of seconds until the cookie expires.
     */
    public static final String ess_modifyesswsfedconfiguration_maxage_desc  = "ess_modifyesswsfedconfiguration_maxage_desc";
    /**
     * Short label for cookie max age; only the description explains the two accepted forms.
     */
    public static final String ess_modifyesswsfedconfiguration_maxage_title  = "ess_modifyesswsfedconfiguration_maxage_title";

    //Check ESS Credential Vault client configuration
    public static final String essadmin_isessconfiguredcvclient_desc  = "essadmin_isessconfiguredcvclient_desc";
    /**
     * Label for checking whether the credential vault client configuration is valid; the
     * description says the check returns true in that case.
     */
    public static final String essadmin_isessconfiguredcvclient_title  = "essadmin_isessconfiguredcvclient_title";

    //show client configuration for ESS Credential Vault
    public static final String essadmin_showesscvlientconfiguration_desc  = "essadmin_showesscvlientconfiguration_desc";
    /**
     * The description key declared above spells its middle part differently from this title key,
     * so one key can't be made from the other by swapping the suffix; use each constant as
     * written.
     */
    public static final String essadmin_showesscvclientconfiguration_title  = "essadmin_showesscvclientconfiguration_title";

    //create client configuration for ESS Credential Vault
    public static final String essadmin_configureesscvclient_desc  = "essadmin_configureesscvclient_desc";
    /**
     * Label for setting up the credential vault client; the description adds that it turns on the
     * optional credential query feature.
     */
    public static final String essadmin_configureesscvclient_title  = "essadmin_configureesscvclient_title";

    // config options for ess cv client
    public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
    /**
     * Title for the connection protocol; the paired description says it is used when connecting to
     * the vault server.
     */
    public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";

    /**
     * Description of the vault server host; its value matches the host title below.
     */
    public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
    /**
     * Host title with the same text as its description.
     */
    public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";

    /**
     * HTTP URI path on the vault server, with description and title holding the same text.
     */
    public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
    /**
     * Title for the URI path.
     */
    public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";

    /**
     * Port of the vault server.
     */
    public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
    /**
     * Short label for the vault server port.
     */
    public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";

    /**
     * Truststore path, described as used for securing HTTPS or SSL connections.
     */
    public static final String ess_configureesscvclient_truststorepath_desc  = "ess_configureesscvclient_truststorepath_desc";
    /**
     * Label for the truststore file path.
     */
    public static final String ess_configureesscvclient_truststorepath_title  = "ess_configureesscvclient_truststorepath_title";

    /**
     * Password that opens the truststore file.
     */
    public static final String ess_configureesscvclient_truststorepassword_desc  = "ess_configureesscvclient_truststorepassword_desc";
    /**
     * Label for the truststore password.
     */
    public static final String ess_configureesscvclient_truststorepassword_title  = "ess_configureesscvclient_truststorepassword_title";

    /**
     * Keystore path, described like the truststore path as used for securing HTTPS or SSL
     * connections.
     */
    public static final String ess_configureesscvclient_keystorepath_desc  = "ess_configureesscvclient_keystorepath_desc";
    /**
     * Label for the keystore file path.
     */
    public static final String ess_configureesscvclient_keystorepath_title  = "ess_configureesscvclient_keystorepath_title";

    /**
     * Password that opens the keystore file.
     */
    public static final String ess_configureesscvclient_keystorepassword_desc  = "ess_configureesscvclient_keystorepassword_desc";
    /**
     * Label for the keystore password; it is the last parameter pair, and CONTENTS holds a
     * matching row for it.
     */
    public static final String ess_configureesscvclient_keystorepassword_title  = "ess_configureesscvclient_keystorepassword_title";

//  ------------------------------------------------------------------------------

    /**
     * Return the contents of the bundle. The contents takes the form of an array
     * of key/value pairs. Element zero represents the first pair, element one
     * represents the second pair, and so on.
     *
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table itself rather than a copy; the base class builds its key
        // lookup from these rows, and a key with no row there falls through to any parent bundle.
        return CONTENTS;
    }

    /**
     * Each inner array is one {key, value} row, and the base class rejects a null key or value
     * with a NullPointerException. If a key were listed twice, the later row would win in the
     * lookup. The trailing comma after the last row is allowed in Java array initialisers.
     */
    private static final Object[][] CONTENTS = {

        // Indlejrede kommandoer til administration af sikkerhedstjenester (Security Services)
        {essadmincommand, "Indlejrede kommandoer til konfiguration af sikkerhedsservicefunktioner (Security Services)"},
        {ess_essadmincommand_desc, "Indlejrede kommandoer til konfiguration af sikkerhedsservicefunktioner (Security Services)"},
        {ess_essadmincommand_title, "Indlejrede sikkerhedsservicefunktioner (Security Services)"},

        //Create ESS LTPA Keys
        { essadmin_createessltpakeys_desc, "Opretter nye LTPA-nøgler til brug for ESS-valideringsserviceprogram. Eksisterende LTPA-nøgler, som er konfigureret til ESS-valideringsserviceprogrammet, overskrives, og tidligere udstedte LTPA-token bliver ugyldige." },
        { essadmin_createessltpakeys_title, "Opret nye LTPA-nøgler" },
        { ess_createessltpakeys_password_desc, "Kodeord til LTPA-nøglefil" },
        { ess_createessltpakeys_password_title, "Kodeord til nøglefil" },

        //Import ESS LTPA Keys
        { essadmin_importessltpakeys_desc, "Importér LTPA-nøgler til ESS-valideringsserviceprogram fra eksisterende LTPA-nøglefil. Eksisterende LTPA-nøgler, som er konfigureret til ESS-valideringsserviceprogrammet, overskrives, og tidligere udstedte LTPA-token bliver ugyldige." },
        { essadmin_importessltpakeys_title, "Importér LTPA-nøgler" },
        { ess_importessltpakeys_pathname_desc, "Fulstændigt stinavn til den fil, der indeholder LTPA-nøgler. Filen kan evt. være eksporteret af WebSphere eller vha. exportESSLTPAKeys." },
        { ess_importessltpakeys_pathname_title, "LTPA-nøglefil" },
        { ess_importessltpakeys_password_desc, "Kodeord til LTPA-nøglefil" },
        { ess_importessltpakeys_password_title, "Kodeord til nøglefil" },

        //Export ESS LTPA Keys
        { essadmin_exportessltpakeys_desc, "Eksportér LTPA-nøgler fra ESS-valideringsserviceprogrammet til en LTPA-nøglefil" },
        { essadmin_exportessltpakeys_title, "Eksportér LTPA-nøgler" },
        { ess_exportessltpakeys_pathname_desc, "Fulstændigt stinavn til LTPA-destinationsnøglefilen." },
        { ess_exportessltpakeys_pathname_title, "LTPA-nøglefil" },

        //Modify ESS LTPA Keys Configuration Properties
        { essadmin_modifyessltpaconfiguration_desc, "Revidér LTPA-egenskaber for ESS-valideringsserviceprogram" },
        { essadmin_modifyessltpaconfiguration_title, "Revidér ESS LTPA-konfigurationen" },

        { ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.version) Version af LTPA-token til udstedelse. Gyldige værdier er 1 eller 2." },
        { ess_modifyessltpaconfiguration_version_title, "Version" },

        { ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.expiration) Udløbsperioden for token angivet i minutter." },
        { ess_modifyessltpaconfiguration_expiration_title, "Tokenudløb i minutter" },

        { ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) Angiver, om markeringen for aktivering af FIPS (Federal Information Processing Standards) er angivet ved tokenoprettelsen." },
        { ess_modifyessltpaconfiguration_usefips_title, "Brug FIPS" },

        //Show ESS LTPA Keys Configuration Properties
        { essadmin_showessltpaconfiguration_desc, "Vis den aktuelle ESS-konfiguration" },
        { essadmin_showessltpaconfiguration_title, "Vis ESS-konfiguration" },

        //Configure ESS
        { essadmin_configureess_desc, "Konfigurerer indlejrede sikkerhedsfunktioner (Embedded Security Services)" },
        { essadmin_configureess_title, "Konfigurér ESS" },

        //Unconfigure ESS
        { essadmin_unconfigureess_desc, "Fjerner konfigurationen af indlejrede sikkerhedsfunktioner (Embedded Security Services)" },
        { essadmin_unconfigureess_title, "Fjern konfiguration af ESS" },

        //Check ESS configuration
        { essadmin_isessconfigured_desc, "Undersøg aktuel ESS-konfiguration, og returnér sand, hvis konfigurationen er gyldig" },
        { essadmin_isessconfigured_title, "Kontrollér ESS-konfiguration" },

        //Check ESS LTPA configuration
        { essadmin_isessconfiguredltpakeys_desc, "Undersøg aktuel ESS LTPA-konfiguration, og returnér sand, hvis konfigurationen er gyldig" },
        { essadmin_isessconfiguredltpakeys_title, "Kontrollér ESS LTPA-konfiguration" },

        //Create ESS signer
        { essadmin_createesssigner_desc, "Konfigurerer valideringsserviceprogrammet til at bruge svarsignaturnøgler fra standardnøglelageret." },
        { essadmin_createesssigner_title, "Konfigurér standardsvarsignaturnøglelager" },

        //Import ESS signer
        { essadmin_importesssigner_desc, "Konfigurerer valideringsserviceprogrammet til at anvende svarsignaturnøgler fra det angivne nøglelager." },
        { essadmin_importesssigner_title, "Importér svarsignaturnøglelager" },

        { ess_importesssigner_pathname_desc, "Fil- og stinavn for eksisterende nøglelagerfil, som skal importeres til konfigurationen af valideringsserviceprogrammet." },
        { ess_importesssigner_pathname_title, "Nøglelagerfil, der skal importeres" },

        { ess_importesssigner_password_desc, "Kodeord til åbning af importeret nøglelagerfil." },
        { ess_importesssigner_password_title, "Kodeord til nøglelagerfil" },

        { ess_importesssigner_certalias_desc, "Alias for underskrivers nøglecertifikat i importeret nøglelagerfil. Certifikatet indeholder underskrivers offentlige certifikat til underskrivers nøgle." },
        { ess_importesssigner_certalias_title, "Alias for certifikat i nøglelager" },

        { ess_importesssigner_keyalias_desc, "Alias for underskrivers nøgle i den importerede nøglelagerfil." },
        { ess_importesssigner_keyalias_title, "Alias for nøgle i nøglelager" },

        { ess_importesssigner_keypassword_desc, "Kodeordet til oprettelse af adgang til underskrivers nøgle i nøglelagerfilen." },
        { ess_importesssigner_keypassword_title, "Kodeord til underskrivers nøgle" },

        //Export ESS signer
        { essadmin_exportesssigner_desc, "Eksportér de konfigurerede signaturnøgler til den angivne nøglelagerfil" },
        { essadmin_exportesssigner_title, "Eksportér svarunderskriver" },

        { ess_exportesssigner_pathname_desc, "Sti- og filnavn for et nøglelager, som konfigurerede svarsignaturnøgler eksporteres til. Hvis dette nøglelager findes, bliver det opdateret." },
        { ess_exportesssigner_pathname_title, "Stinavn til den nøglelagerfil, som eksporterede nøgler skal gemmes i" },

        { ess_exportesssigner_password_desc, "Kodeord for oprettelse af adgang til den angivne nøglelagereksportfil" },
        { ess_exportesssigner_password_title, "Kodeord til nøglelagerfil" },

        { ess_exportesssigner_keyalias_desc, "Alias for den svarsignaturnøgle, der skal eksporteres." },
        { ess_exportesssigner_keyalias_title, "Alias for nøgle, der skal eksporteres" },

        { ess_exportesssigner_keypassword_desc, "Kodeord brugt til at oprette adgang til eksporterede svarsignaturnøgle." },
        { ess_exportesssigner_keypassword_title, "Kodeord til nøgle" },

        //Export ESS signer certificate
        { essadmin_exportesssignercert_desc, "Eksportér det konfigurerede svarsignaturcertifikat til den angivne nøglelagerfil" },
        { essadmin_exportesssignercert_title, "Eksportér svarsignaturcertifikat" },

        { ess_exportesssignercert_pathname_desc, "Sti- og filnavn for et nøglelager, som det konfigurerede svarsignaturcertifikat eksporteres til. Hvis dette nøglelager findes, bliver det opdateret." },
        { ess_exportesssignercert_pathname_title, "Stinavn til den nøglelagerfil, som eksporterede nøgler skal gemmes i" },

        { ess_exportesssignercert_password_desc, "Kodeord for oprettelse af adgang til den angivne nøglelagereksportfil" },
        { ess_exportesssignercert_password_title, "Kodeord til nøglelagerfil" },

        { ess_exportesssignercert_certalias_desc, "Alias, der skal angives, når certifikatet knyttet til den konfigurerede svarsignaturnøgle gemmes." },
        { ess_exportesssignercert_certalias_title, "Alias, der skal angives, når certifikatet gemmes" },

        //Show ESS WS-Federation Properties
        { essadmin_showesswsfedconfiguration_desc, "Vis de aktuelle WS-Federation SSO-miniserverkonfigurationsindstillinger." },
        { essadmin_showesswsfedconfiguration_title, "Vis WS-Federation SSO-miniserverkonfiguration" },

        //Modify ESS WS-Federation Properties
        { essadmin_modifyesswsfedconfiguration_desc, "Revidér de konfigurerede WS-Federation SSO-miniserverindstillinger." },
        { essadmin_modifyesswsfedconfiguration_title, "Revidér WS-Federation SSO-miniserverkonfiguration" },

        { ess_modifyesswsfedconfiguration_domain_desc, "Domæne, der skal angives i cookies udstedt af WS-Federation SSO-miniserver." },
        { ess_modifyesswsfedconfiguration_domain_title, "Cookie-domæne" },

        { ess_modifyesswsfedconfiguration_secure_desc, "Angiver, om udstedte cookies kun skal bruges til sikre forbindelser." },
        { ess_modifyesswsfedconfiguration_secure_title, "Cookie-sikring" },

        { ess_modifyesswsfedconfiguration_maxage_desc, " Angiver levetiden for cookies. Angiv som nøgleord \"session\", hvis cookies skal være gyldige, indtil browsersessionen slutter. Ellers skal den angives som et positivt heltal, som specificerer antallet af sekunder, fra den pågældende cookie oprettes, til den udløber." },
        { ess_modifyesswsfedconfiguration_maxage_title, "Maksimumalder for cookies" },

        //Check ESS Credential Vault client configuration
        { essadmin_isessconfiguredcvclient_desc, "Undersøg den aktuelle ESS-konfiguration, og returnér sand, hvis klientkonfigurationen til legitimationsboksen er gyldig." },
        { essadmin_isessconfiguredcvclient_title, "Kontrollér klientkonfigurationen til ESS-legitimationsboksen" },

        //show client configuration for ESS Credential Vault
        { essadmin_showesscvlientconfiguration_desc, "Hvis legitimationsboksklienten er konfigureret, vises de aktuelle klientkonfigurationsindstillinger for legitimationsboksen." },
        { essadmin_showesscvclientconfiguration_title, "Vis klientkonfigurationen til legitimationsboksen" },

        //create client configuration for ESS Credential Vault
        { essadmin_configureesscvclient_desc, "Konfigurerer ESS-valideringsserviceprogrammets klient til legitimationsboksen og aktiverer den valgfri forespørgselsfunktion (Credential Query)." },
        { essadmin_configureesscvclient_title, "Konfigurér klient til ESS-legitimationsboks" },

        { ess_configureesscvclient_protocol_desc, "Protokol, der skal bruges ved oprettelse af forbindelse til legitimationsboksens server." },
        { ess_configureesscvclient_protocol_title, "Protokol for klientforbindelse til legitimationsboks" },

        { ess_configureesscvclient_host_desc, "Servervært for legitimationsboks." },
        { ess_configureesscvclient_host_title, "Servervært for legitimationsboks" },

        { ess_configureesscvclient_httppath_desc, "Legitimationsboks-serverens HTTP URI-sti." },
        { ess_configureesscvclient_httppath_title, "Legitimationsboks-serverens HTTP URI-sti" },

        { ess_configureesscvclient_port_desc, "Legitimationsboks-serverens serverport." },
        { ess_configureesscvclient_port_title, "Legitimationsboksens serverport" },

        { ess_configureesscvclient_truststorepath_desc, "Sti til tillidslager ifm. sikring af HTTPS- eller SSL-protokolforbindelser." },
        { ess_configureesscvclient_truststorepath_title, "Sti til legitimationsboksens tillidslagerfil" },

        { ess_configureesscvclient_truststorepassword_desc, "Kodeord til oprettelse af adgang til tillidslagerfil." },
        { ess_configureesscvclient_truststorepassword_title, "Kodeord til tillidslager for legitimationsboks" },

        { ess_configureesscvclient_keystorepath_desc, "Sti til nøglelager ifm. sikring af HTTPS- eller SSL-protokolforbindelser." },
        { ess_configureesscvclient_keystorepath_title, "Sti til legitimationsboksens nøglelagerfil" },

        { ess_configureesscvclient_keystorepassword_desc, "Kodeord til oprettelse af adgang til nøglelagerfil." },
        { ess_configureesscvclient_keystorepassword_title, "Kodeord til legitimationsboksens nøglelager" },
    };
}
