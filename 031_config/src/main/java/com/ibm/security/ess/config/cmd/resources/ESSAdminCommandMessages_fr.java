package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix makes ResourceBundle.getBundle choose this class when asked for the
 * ESSAdminCommandMessages base name with a French locale. Any key missing from _contents is looked
 * up in whatever parent bundles getBundle links to it, and if none of them has it a
 * MissingResourceException follows.
 */
public class ESSAdminCommandMessages_fr extends ListResourceBundle {

    /**
     * Legal notice and source tag kept as a plain constant. It has no row in _contents, so
     * getString never returns it, and it can be read only through the field itself.
     */
    public static final String COPYRIGHT =
	"El\u00e9ments sous licence - Propri\u00e9t\u00e9 d'ExampleCo. " +
	    "(C) Copyright ExampleCo 2007 All Rights Reserved. " +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo. " +
	    "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";

    /**
     * Literal copy of this class's fully qualified name. Because it is a string and not a class
     * reference, renaming or moving the class leaves it unchanged, so it must be edited by hand to
     * stay equal to the real name.
     */
    public static final String CLASS_NAME =
	"com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_fr";

    /**
     * Each key constant holds its own name as its value, and _contents refers to the constants
     * rather than to literals. Changing a value therefore moves the table key with it, but any
     * lookup written with the old literal string would then fail with MissingResourceException.
     */
    public static final String essadmincommand = "essadmincommand";
    /**
     * Description key for the essadmin command set as a whole; in this bundle it maps to the same
     * French sentence as essadmincommand.
     */
    public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
    /**
     * Short title for the whole command set; unlike the other titles it gives only the product
     * name.
     */
    public static final String ess_essadmincommand_title = "ess_essadmincommand_title";

    // essadmin -createessltpakeys
    public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
    /**
     * From here on each command has a title key and a desc key, and each of its options has an
     * ess_<command>_<option> pair. Going by the French strings they map to, titles are short
     * labels and descs are longer help sentences.
     */
    public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
    /**
     * Password option of createessltpakeys; its French text says the password protects the LTPA
     * key file.
     */
    public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
    public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";

    // essadmin -importessltpakeys
    public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
    /**
     * The French help for importessltpakeys warns that importing overwrites the LTPA keys already
     * configured and invalidates tokens issued before, the same warning the create command gives.
     */
    public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
    /**
     * The pathname option asks for a full path and names exportESSLTPAKeys as one source of the
     * file, which links this command's input to the export command's output.
     */
    public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
    public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
    /**
     * Carries the same French text as the create command's password option, but under its own key,
     * so each command's option can be retranslated separately.
     */
    public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
    public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";

    // essadmin -exportessltpakeys
    public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
    /**
     * The export command has only a target pathname option in this section, and no password key,
     * unlike create and import.
     */
    public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
    /**
     * Its French text asks for the full path of the target LTPA key file.
     */
    public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
    public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";

    // essadmin -modifyessltpaconfiguration
    public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
    /**
     * In the option descs of modifyessltpaconfiguration, each French sentence starts with a
     * property name in parentheses, which ties the help text to that property.
     */
    public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
    /**
     * The version text tells users the valid values are 1 or 2. That range exists only in the
     * message, and nothing in this class checks it.
     */
    public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
    public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
    /**
     * The expiration is described as a number of minutes, and its title repeats that unit, so both
     * texts must change together if the unit changes.
     */
    public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
    public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
    /**
     * The FIPS option text says whether the FIPS flag was on when the token was created; its title
     * spells out the standard only in the desc.
     */
    public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
    public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";

    // essadmin -showessltpaconfiguration
    public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
    /**
     * The French text for this key speaks of showing the current ESS configuration.
     */
    public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";

    // essadmin -configureess
    public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
    /**
     * The configureess pair has no option keys; its texts only name the action.
     */
    public static final String essadmin_configureess_title = "essadmin_configureess_title";

    // essadmin -unconfigureess
    public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
    /**
     * unconfigureess mirrors configureess, and likewise has no option keys.
     */
    public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";

    // essadmin -isessconfigured
    public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
    /**
     * The texts for isessconfigured and isessconfiguredltpakeys both say the command sends back
     * true when the configuration it checks is valid. The second one limits the check to the LTPA
     * configuration.
     */
    public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";

    // essadmin -isessconfiguredltpakeys
    public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
    /**
     * Title for the LTPA-only check, worded to match the isessconfigured title with LTPA added.
     */
    public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";

     // essadmin -createesssigner
    public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
    /**
     * createesssigner has no option keys. Its text says the authentication service is set to take
     * its response-signing keys from the default keystore.
     */
    public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";

    // essadmin -importesssigner
    public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
    /**
     * importesssigner has five options below: pathname, password, certalias, keyalias and
     * keypassword. Two of them are passwords, one for the keystore file and one for the signer key
     * inside it.
     */
    public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";

    /**
     * Path to an existing keystore file that is imported into the authentication service
     * configuration.
     */
    public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
    public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";

    /**
     * Opens the imported keystore file itself, as opposed to keypassword, which unlocks the signer
     * key.
     */
    public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
    public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";

    /**
     * The certalias text says the aliased certificate holds the public signer certificate for the
     * signer key.
     */
    public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
    public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";

    /**
     * Alias under which the signer key sits in the imported keystore.
     */
    public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
    public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";

    /**
     * Password for the signer key entry inside the keystore file.
     */
    public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
    public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";

    // essadmin -exportesssigner
     public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
     /**
      * exportesssigner has four options (pathname, password, keyalias and keypassword) and, unlike
      * the import command, no certalias.
      */
     public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";

     /**
      * The pathname text says an existing keystore at that path is updated rather than created
      * anew.
      */
     public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
     public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";

     /**
      * Password for the export keystore file; its title matches the import command's keystore
      * password title.
      */
     public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
     public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";

     /**
      * Alias of the response-signer key to export.
      */
     public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
     public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";

     /**
      * Password used to access the exported signer key; its title is shorter than the import
      * command's.
      */
     public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
     public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";

    // essadmin -exportesssignercert
     public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
     /**
      * exportesssignercert exports only the certificate and has three options: pathname, password
      * and certalias.
      */
     public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";

     /**
      * Like the signer export, its text says an existing keystore at the given path is updated.
      */
     public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
     /**
      * The French title here is word for word the same as the exportesssigner pathname title.
      */
     public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";

     /**
      * Same French text as the exportesssigner password desc, under its own key.
      */
     public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
     public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";

     /**
      * Alias under which the certificate tied to the configured response-signer key is stored.
      */
     public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
     public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";

    // essadmin -showesswsfedconfiguration
    public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
    /**
     * WS-Federation SSO servlet display command; it has no option keys.
     */
    public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";

    // essadmin -modifyesswsfedconfiguration
    public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
    /**
     * The modify command for the WS-Federation servlet has three cookie options: domain, secure
     * and maxage.
     */
    public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
    /**
     * Domain written into the cookies the servlet issues.
     */
    public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
    public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
    /**
     * Whether issued cookies are used only over secure connections.
     */
    public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
    public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
    /**
     * The maxage text accepts either the keyword session, for cookies that last only for the
     * browser session, or a positive integer counting seconds from creation. The quotes around
     * session are escaped with \" inside the Java literal.
     */
    public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
    public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";

    // essadmin -isessconfiguredcvclient
    public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
    /**
     * The cvclient check text says true is sent back when the credential vault client
     * configuration is valid.
     */
    public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";

    // essadmin -showesscvclientconfiguration
    public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
    /**
     * The desc key in this pair is spelled essadmin_showesscvlientconfiguration_desc, while its
     * title key uses cvclient. Since each value equals its own name, a lookup must use the exact
     * constant rather than build the key from the title's stem.
     */
    public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";

    // essadmin -configureesscvclient
    public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
    /**
     * configureesscvclient has eight options, each with a title and a desc. Its text says the
     * command also turns on the optional Credential Query feature.
     */
    public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
    /**
     * Protocol, host, HTTP path and port together describe how the client reaches the credential
     * vault server.
     */
    public static final String ess_configureesscvclient_protocol_desc =	"ess_configureesscvclient_protocol_desc";
    public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
    /**
     * Host of the credential vault server; its desc and title carry the same words.
     */
    public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
    public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
    /**
     * HTTP URI path on the credential vault server.
     */
    public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
    public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
    /**
     * The port text gives no range, so nothing here limits the value.
     */
    public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
    public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
    /**
     * The truststore path text says it applies to connections over HTTPS or SSL.
     */
    public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
    public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
    /**
     * Password that opens the truststore file named by the truststorepath option.
     */
    public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
    public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
    /**
     * Keystore path used for the same HTTPS or SSL connections as the truststore.
     */
    public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
    public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
    /**
     * Password that opens the keystore file named by the keystorepath option.
     */
    public static final String ess_configureesscvclient_keystorepassword_desc =	"ess_configureesscvclient_keystorepassword_desc";
    public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

    /**
     * ListResourceBundle calls this to obtain the key/value pairs it searches when getString or
     * getObject is asked for a key.
     */
    @Override
    public Object[][] getContents() {
	// _contents is set during class initialisation, before any instance exists, so this never
	// returns null.
	return _contents;
    }


    /**
     * Each row is {key, French text}. ListResourceBundle requires every key to be a non-null
     * String and every value to be non-null, and each key should appear only once, because two
     * rows with the same key leave only one text reachable. Row order does not affect lookup, but
     * it follows the constant declarations section by section.
     */
    private static final Object[][] _contents = {
		{essadmincommand,
	     "Commandes de configuration Embedded Security Services"},

		{ess_essadmincommand_desc,
	     "Commandes de configuration Embedded Security Services"},

		{ess_essadmincommand_title,
	     "Embedded Security Services"},

		{essadmin_createessltpakeys_desc,
	     "Permet de cr\u00e9er des cl\u00e9s LTPA utilis\u00e9es par le service d''authentification ESS. Toute cl\u00e9 LTPA existante configur\u00e9e pour le service d''authentification ESS sera \u00e9cras\u00e9e et les jetons LTPA \u00e9mis pr\u00e9c\u00e9demment ne seront plus valides."},

		{essadmin_createessltpakeys_title,
	     "Cr\u00e9ation de cl\u00e9s LTPA"},

		{ess_createessltpakeys_password_desc,
	     "Mot de passe du fichier de cl\u00e9s LTPA"},

		{ess_createessltpakeys_password_title,
	     "Mot de passe du fichier de cl\u00e9s"},

		{essadmin_importessltpakeys_desc,
	     "Importation de cl\u00e9s LTPA dans le service d''authentification ESS depuis le fichier de cl\u00e9s LTPA existant. Toute cl\u00e9 LTPA existante configur\u00e9e pour le service d''authentification ESS sera \u00e9cras\u00e9e et les jetons LTPA \u00e9mis pr\u00e9c\u00e9demment ne seront plus valides."},

		{essadmin_importessltpakeys_title,
	     "Importation de cl\u00e9s LTPA"},

		{ess_importessltpakeys_pathname_desc,
	     "Chemin d''acc\u00e8s complet au fichier contenant les cl\u00e9s LTPA. Ce fichier a probablement \u00e9t\u00e9 export\u00e9 par WebSphere ou \u00e0 l''aide d''exportESSLTPAKeys."},

		{ess_importessltpakeys_pathname_title,
	     "Fichier de cl\u00e9s LTPA"},

		{ess_importessltpakeys_password_desc,
	     "Mot de passe du fichier de cl\u00e9s LTPA"},

		{ess_importessltpakeys_password_title,
	     "Mot de passe du fichier de cl\u00e9s"},

		{essadmin_exportessltpakeys_desc,
	     "Exportation de cl\u00e9s LTPA du service d''authentification ESS vers un fichier de cl\u00e9s LTPA"},

		{essadmin_exportessltpakeys_title,
	     "Exportation de cl\u00e9s LTPA"},

		{ess_exportessltpakeys_pathname_desc,
	     "Chemin d''acc\u00e8s complet au fichier de cl\u00e9s LTPA cible"},

		{ess_exportessltpakeys_pathname_title,
	     "Fichier de cl\u00e9s LTPA"},

		{essadmin_modifyessltpaconfiguration_desc,
	     "Modification des propri\u00e9t\u00e9s LTPA du service d''authentification ESS"},

		{essadmin_modifyessltpaconfiguration_title,
	     "Modification de la configuration LTPA ESS"},

		{ess_modifyessltpaconfiguration_version_desc,
	     "(ltpa.self.version) Version de jeton LTPA \u00e0 \u00e9mettre. Les valeurs correctes sont 1 ou 2."},

		{ess_modifyessltpaconfiguration_version_title,
	     "Version"},

		{ess_modifyessltpaconfiguration_expiration_desc,
	     "(ltpa.self.expiration) D\u00e9lai d''expiration configur\u00e9 pour le jeton (en minutes)."},

		{ess_modifyessltpaconfiguration_expiration_title,
	     "D\u00e9lai d''expiration du jeton, en minutes"},

		{ess_modifyessltpaconfiguration_usefips_desc,
	     "(ltpa.partner.usefips) Indique si l''indicateur FIPS (Federal Information Processing Standards) a \u00e9t\u00e9 activ\u00e9 \u00e0 la cr\u00e9ation du jeton."},

		{ess_modifyessltpaconfiguration_usefips_title,
	     "Utilisation des normes FIPS"},

		{essadmin_showessltpaconfiguration_desc,
	     "Affichage de la configuration ESS actuelle"},

		{essadmin_showessltpaconfiguration_title,
	     "Affichage de la configuration ESS"},

		{essadmin_configureess_desc,
	     "Permet de configurer Embedded Security Services"},

		{essadmin_configureess_title,
	     "Configuration d''ESS"},

		{essadmin_unconfigureess_desc,
	     "Annule la configuration d''Embedded Security Services"},

		{essadmin_unconfigureess_title,
	     "Annulation de la configuration d''ESS"},

		{essadmin_isessconfigured_desc,
	     "V\u00e9rification de la configuration ESS actuelle et envoi de la valeur true si la configuration est valide"},

		{essadmin_isessconfigured_title,
	     "V\u00e9rification de la configuration d''ESS"},

		{essadmin_isessconfiguredltpakeys_desc,
	     "V\u00e9rification de la configuration LTPA ESS actuelle et envoi de la valeur true si la configuration est valide"},

		{essadmin_isessconfiguredltpakeys_title,
	     "V\u00e9rification de la configuration LTPA ESS"},

		 {essadmin_createesssigner_desc,
	      "Permet de configurer le service d''authentification pour utiliser les cl\u00e9s de signature de r\u00e9ponse \u00e0 partir du magasin de cl\u00e9s par d\u00e9faut."},

		 {essadmin_createesssigner_title,
	      "Configurer le magasin de cl\u00e9s de signature de r\u00e9ponse par d\u00e9faut"},

		 {essadmin_importesssigner_desc,
   	      "Permet de configurer le service d''authentification pour utiliser les cl\u00e9s de signature de r\u00e9ponse \u00e0 partir du magasin de cl\u00e9s indiqu\u00e9."},

		 {essadmin_importesssigner_title,
   	      "Importer le magasin de cl\u00e9s de signature de r\u00e9ponse"},

		 {ess_importesssigner_pathname_desc,
   	      "Chemin d''acc\u00e8s \u00e0 un fichier de magasin de cl\u00e9s existant pour l''importer dans la configuration du service d''authentification."},

		 {ess_importesssigner_pathname_title,
   	      "Fichier de magasin de cl\u00e9s \u00e0 importer"},

		 {ess_importesssigner_password_desc,
  	      "Mot de passe permettant d''ouvrir le fichier du magasin de cl\u00e9s import\u00e9."},

		 {ess_importesssigner_password_title,
  	      "Mot de passe du fichier du magasin de cl\u00e9s"},

		 {ess_importesssigner_certalias_desc,
   	      "Alias du certificat de cl\u00e9 du signataire dans le fichier du magasin de cl\u00e9s import\u00e9. Le certificat contient le certificat du signataire public pour la cl\u00e9 du signataire."},

		 {ess_importesssigner_certalias_title,
   	      "Alias du certificat dans le magasin de cl\u00e9s"},

		 {ess_importesssigner_keyalias_desc,
    	      "Alias de la cl\u00e9 du signataire dans le fichier du magasin de cl\u00e9s import\u00e9."},

 		 {ess_importesssigner_keyalias_title,
    	      "Alias de la cl\u00e9 dans le magasin de cl\u00e9s"},

 		 {ess_importesssigner_keypassword_desc,
     	      "Mot de passe pour acc\u00e9der \u00e0 la cl\u00e9 du signataire dans le fichier du magasin de cl\u00e9s."},

		 {ess_importesssigner_keypassword_title,
     	      "Mot de passe de la cl\u00e9 du signataire"},

 		 {essadmin_exportesssigner_desc,
	      "Permet d''exporter les cl\u00e9s du signataire de r\u00e9ponse configur\u00e9 vers le fichier du magasin de cl\u00e9s indiqu\u00e9."},

 		 {essadmin_exportesssigner_title,
	      "Exporter le signataire de r\u00e9ponse"},

		 {ess_exportesssigner_pathname_desc,
	      "Chemin d''acc\u00e8s et nom d''un magasin de cl\u00e9s dans lequel les cl\u00e9s du signataire de r\u00e9ponse configur\u00e9 sont export\u00e9es. Si le magasin de cl\u00e9s existe, il est mis \u00e0 jour."},

 		 {ess_exportesssigner_pathname_title,
	      "Chemin d''acc\u00e8s au fichier du magasin de cl\u00e9s pour stocker les cl\u00e9s export\u00e9es"},

		 {ess_exportesssigner_password_desc,
   	      "Mot de passe permettant d''acc\u00e9der au fichier du magasin de cl\u00e9s d''export indiqu\u00e9"},

		 {ess_exportesssigner_password_title,
   	      "Mot de passe du fichier du magasin de cl\u00e9s"},

		 {ess_exportesssigner_keyalias_desc,
    	      "Alias de la cl\u00e9 du signataire de r\u00e9ponse \u00e0 exporter."},

		 {ess_exportesssigner_keyalias_title,
    	      "Alias de la cl\u00e9 \u00e0 exporter"},

		 {ess_exportesssigner_keypassword_desc,
     	      "Mot de passe utilis\u00e9 pour acc\u00e9der \u00e0 la cl\u00e9 du signataire de r\u00e9ponse export\u00e9e."},

		 {ess_exportesssigner_keypassword_title,
     	      "Mot de passe de la cl\u00e9"},

  		 {essadmin_exportesssignercert_desc,
 	      "Permet d''exporter le certificat du signataire de r\u00e9ponse configur\u00e9 vers le fichier du magasin de cl\u00e9s indiqu\u00e9"},

  		 {essadmin_exportesssignercert_title,
 	      "Exporter le certificat du signataire de r\u00e9ponse"},

 		 {ess_exportesssignercert_pathname_desc,
 	      "Chemin d''acc\u00e8s et nom d''un magasin de cl\u00e9s dans lequel le certificat du signataire de r\u00e9ponse configur\u00e9 est export\u00e9. Si le magasin de cl\u00e9s existe, il est mis \u00e0 jour."},

  		 {ess_exportesssignercert_pathname_title,
 	      "Chemin d''acc\u00e8s au fichier du magasin de cl\u00e9s pour stocker les cl\u00e9s export\u00e9es"},

 		 {ess_exportesssignercert_password_desc,
    	      "Mot de passe permettant d''acc\u00e9der au fichier du magasin de cl\u00e9s d''export indiqu\u00e9"},

 		 {ess_exportesssignercert_password_title,
    	      "Mot de passe du fichier du magasin de cl\u00e9s"},

 		 {ess_exportesssignercert_certalias_desc,
     	      "Alias permettant d''indiquer quand stocker le certificat associ\u00e9 \u00e0 la cl\u00e9 du signataire de r\u00e9ponse configur\u00e9e."},

 		 {ess_exportesssignercert_certalias_title,
     	      "Alias indiquant quand stocker le certificat"},

		{essadmin_showesswsfedconfiguration_desc,
		 "Permet d''afficher les param\u00e8tres de configuration actuelle du servlet WS-Federation SSO."},

		{essadmin_showesswsfedconfiguration_title,
		 "Afficher la configuration du servlet WS-Federation SSO"},

		{essadmin_modifyesswsfedconfiguration_desc,
		 "Permet de modifier les param\u00e8tres du servlet WS-Federation SSO configur\u00e9."},

		{essadmin_modifyesswsfedconfiguration_title,
		 "Modifier la configuration du servlet WS-Federation SSO"},
	 	{ess_modifyesswsfedconfiguration_domain_desc,
		 "Domaine \u00e0 d\u00e9finir dans les cookies \u00e9mis par le servlet WS-Federation SSO."},
	 	{ess_modifyesswsfedconfiguration_domain_title,
		 "Domaine des cookies"},
	 	{ess_modifyesswsfedconfiguration_secure_desc,
		 "Indique si les cookies \u00e9mis doivent \u00eatre utilis\u00e9s uniquement dans le cadre de connexions s\u00e9curis\u00e9es."},
	 	{ess_modifyesswsfedconfiguration_secure_title,
		 "S\u00e9curit\u00e9 des cookies"},
	 	{ess_modifyesswsfedconfiguration_maxage_desc,
		 " Permet d''indiquer la dur\u00e9e de vie des cookies. S\u00e9lectionnez le mot cl\u00e9 \"session\" si les cookies ne doivent \u00eatre valides que pour la session en cours du navigateur. Sinon, d\u00e9finissez un entier positif qui correspond au nombre de secondes avant l''expiration du cookie depuis sa cr\u00e9ation."},
	 	{ess_modifyesswsfedconfiguration_maxage_title,
		 "Age maximal des cookies"},

		{essadmin_isessconfiguredcvclient_desc,
		 "V\u00e9rification de la configuration ESS actuelle et envoi de la valeur true si la configuration du client du coffre des droits d''acc\u00e8s est valide."},

		{essadmin_isessconfiguredcvclient_title,
		 "V\u00e9rification de la configuration du client du coffre des droits d''acc\u00e8s ESS"},

		{essadmin_showesscvlientconfiguration_desc,
		 "Si le client du coffre des droits d''acc\u00e8s est configur\u00e9, affiche les param\u00e8tres de la configuration actuelle du coffre des droits d''acc\u00e8s du client."},

		{essadmin_showesscvclientconfiguration_title,
		 "Affichage de la configuration du client du coffre des droits d''acc\u00e8s"},

		{essadmin_configureesscvclient_desc,
		 "Permet de configurer le client du coffre des droits d''acc\u00e8s du service d''authentification ESS et d''activer la fonction facultative Credential Query."},

		{essadmin_configureesscvclient_title,
		 "Configuration du client du coffre des droits d''acc\u00e8s ESS"},
	 	{ess_configureesscvclient_protocol_desc,
		 "Protocole \u00e0 utiliser pour la connexion au serveur du coffre des droits d''acc\u00e8s."},
	 	{ess_configureesscvclient_protocol_title,
		 "Protocole de connexion au client du coffre des droits d''acc\u00e8s"},
	 	{ess_configureesscvclient_host_desc,
		 "H\u00f4te du serveur du coffre des droits d''acc\u00e8s."},
	 	{ess_configureesscvclient_host_title,
		 "H\u00f4te du serveur du coffre des droits d''acc\u00e8s"},
	 	{ess_configureesscvclient_httppath_desc,
		 "Chemin URI HTTP du serveur du coffre des droits d''acc\u00e8s."},
	 	{ess_configureesscvclient_httppath_title,
		 "Chemin URI HTTP du serveur du coffre des droits d''acc\u00e8s"},
	 	{ess_configureesscvclient_port_desc,
		 "Port du serveur du coffre des droits d''acc\u00e8s."},
	 	{ess_configureesscvclient_port_title,
		 "Port du serveur du coffre des droits d''acc\u00e8s"},
	 	{ess_configureesscvclient_truststorepath_desc,
		 "Chemin du magasin de cl\u00e9s de confiance pour les connexions utilisant le protocole HTTPS s\u00e9curis\u00e9 ou le protocole SSL."},
	 	{ess_configureesscvclient_truststorepath_title,
		 "Chemin du fichier du magasin de cl\u00e9s de confiance du coffre des droits d''acc\u00e8s"},
	 	{ess_configureesscvclient_truststorepassword_desc,
		 "Mot de passe permettant d''acc\u00e9der au fichier du magasin de cl\u00e9s de confiance."},
	 	{ess_configureesscvclient_truststorepassword_title,
		 "Mot de passe du magasin de cl\u00e9s de confiance du coffre des droits d''acc\u00e8s"},
	 	{ess_configureesscvclient_keystorepath_desc,
		 "Chemin du magasin de cl\u00e9s pour les connexions utilisant le protocole HTTPS s\u00e9curis\u00e9 ou le protocole SSL."},
	 	{ess_configureesscvclient_keystorepath_title,
		 "Chemin du fichier du magasin de cl\u00e9s du coffre des droits d''acc\u00e8s"},
	 	{ess_configureesscvclient_keystorepassword_desc,
		 "Mot de passe permettant d''acc\u00e9der au fichier du magasin de cl\u00e9s."},
	 	{ess_configureesscvclient_keystorepassword_title,
		 "Mot de passe du magasin de cl\u00e9s du coffre des droits d''acc\u00e8s"},
    };
}
