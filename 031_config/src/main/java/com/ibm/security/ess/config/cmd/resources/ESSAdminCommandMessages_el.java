/*
 * Supplies Greek display text for a set of configuration commands and their arguments as a
 * java.util.ListResourceBundle, which ResourceBundle.getBundle picks for a Greek locale because of
 * the "_el" suffix on the class name. The public String constants name the lookup keys. CONTENTS
 * pairs each key with its Greek text, and getContents hands that table to ListResourceBundle,
 * which builds its lookup map the first time a key is requested. A caller then passes one of these
 * constants to getString and receives the matching sentence or short title. Any key missing here
 * is looked up in the bundle's parent chain instead. The only shared state is the static,
 * immutable-reference CONTENTS array.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Greek descriptions and titles for the ESS configuration commands
 * and their arguments.
 */
public class ESSAdminCommandMessages_el  extends ListResourceBundle {
	/**
	 * The two literals are joined at compile time into one constant string. It is not a key in
	 * CONTENTS, so getString cannot return it; it exists only as a class constant, and callers
	 * that reference it get the value inlined when they are compiled.
	 */
	public static final String COPYRIGHT = ""
		+ "Κατοχυρωμένα υλικά ιδιοκτησίας IBM (C) Copyright IBM Corp. 2007. Με την επιφύλαξη παντός δικαιώματος. Περιορισμένα Δικαιώματα Χρηστών Κυβέρνησης ΗΠΑ - Η χρήση, αναπαραγωγή ή αποκάλυψη υπόκειται στους όρους του Σχεδίου Σύμβασης GSA ADP με την IBM Corp. "
		+ "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
	/**
	 * Written as a literal rather than taken from getClass().getName(), so it equals the class's
	 * fully qualified name only while the class keeps this exact name and package. Moving or
	 * renaming the class leaves this string pointing at the old name until it is edited by hand.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_el";

	/*
	 * Key constants
	 */
	//	command name resource keys
	public static final String essadmincommand = "essadmincommand";
	/**
	 * The value of each key constant in this class is its own name spelled exactly, so looking up
	 * by the constant or by the same literal string gives the same result. These are compile-time
	 * constants, so classes that use them hold copies of the strings; changing a value requires
	 * recompiling those classes, and the same key string must appear in every locale bundle that
	 * should answer it. The key just above and this description key map to the same Greek sentence
	 * in CONTENTS.
	 */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
	/**
	 * Short heading for the whole command group, as opposed to the full sentence held under the
	 * description key.
	 */
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
	
	//	createESSLTPAKeys resource keys
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
	/**
	 * Command-level keys start with "essadmin_" and end in _desc or _title. Argument keys follow
	 * "ess_<command>_<argument>_" with the same two suffixes. If a key declared here had no row in
	 * CONTENTS, getString would search the parent bundles and throw MissingResourceException when
	 * none of them had it.
	 */
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
	/**
	 * The single argument of this command is its key-file password. Its description names the LTPA
	 * key file, while its title just says key-file password.
	 */
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
	/**
	 * Same Greek title text as the password title of the import command; the two keys remain
	 * separate, so either can be changed alone.
	 */
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";

	//	importESSLTPAKeys resource keys
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
	/**
	 * The import command takes two arguments, a path and a password, declared below as desc/title
	 * pairs.
	 */
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
	/**
	 * The Greek text asks for the full path of the file that holds the LTPA keys and notes that
	 * the file may come from exportESSLTPAKeys.
	 */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
	/**
	 * The description and title of this password argument use the same Greek text as the matching
	 * pair of the create command.
	 */
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
	
	//	exportESSLTPAKeys resource keys
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
	/**
	 * Unlike the create and import groups, the export group declares only a pathname argument and
	 * no password key.
	 */
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
	/**
	 * The Greek description asks for the full path of the target LTPA key file; the title only
	 * says LTPA key file.
	 */
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
	
	//	modifyESSLTPAConfiguration resource keys
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
	/**
	 * Each argument description of this command begins with a property name in parentheses, such
	 * as ltpa.self.version. That prefix is part of the displayed string, not a separate key.
	 */
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
	/**
	 * The text tells the user that 1 and 2 are the valid versions. The bundle only supplies text;
	 * nothing in this class checks the value a user enters.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
	/**
	 * The Greek text gives the token expiration in minutes, and the title repeats the unit, so
	 * both need changing together if the unit changes.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
	/**
	 * The text says this flag records whether the Federal Information Processing Standards switch
	 * was on when the token was created; the title is the short "use FIPS".
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
	
	//	showESSLTPAConfiguration resource keys
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
	/**
	 * A command with no arguments, so it has only a description and a title key.
	 */
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
	
	//	configureESS resource keys
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
	/**
	 * Configure and unconfigure, in the next group, take no arguments here, so each has just a
	 * description and a title.
	 */
	public static final String essadmin_configureess_title = "essadmin_configureess_title";

	//	unconfigureESS resource keys
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
	/**
	 * The Greek description states that the command removes the embedded security services
	 * configuration.
	 */
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
	
	//	isESSConfigured resource keys
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
	/**
	 * The Greek text describes the command as checking the current settings and returning true
	 * when they are valid.
	 */
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
	
	//	isESSConfiguredLTPAKeys resource keys
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
	/**
	 * Same pattern as the previous check command, narrowed to the LTPA settings.
	 */
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
	
	//	createESSSigner resource keys
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
	/**
	 * The text says the authentication service will take its response-signing keys from the
	 * default key store; no arguments are declared for it.
	 */
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
	
	//	importESSSigner resource keys
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
	/**
	 * The import-signer command takes five arguments: key store path, key store password,
	 * certificate alias, key alias and key password, each with its own desc/title pair.
	 */
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
	/**
	 * This password opens the imported key store as a whole. The separate key password below
	 * unlocks the signer's key inside it.
	 */
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
	/**
	 * The certificate alias names the entry holding the signer's public certificate, while the key
	 * alias that follows names the private key entry. The two are asked for separately, so they
	 * may differ.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
	/**
	 * The Greek description calls this the password for reaching the signer's key inside the key
	 * store.
	 */
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
	
	//	exportESSSigner resource keys
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
	/**
	 * The export-signer command takes a path, a store password, a key alias and a key password,
	 * but no certificate alias. Its path description says an existing key store at that path is
	 * updated, not replaced.
	 */
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
	/**
	 * Alias under which the signer key is exported; its title is the short "key alias to export".
	 */
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
	
	//	exportESSSignerCert resource keys
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
	/**
	 * The certificate export takes a path, a password and a certificate alias, but no key alias or
	 * key password. Its path and password titles use the same Greek text as the export-signer
	 * command, under separate keys.
	 */
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
	/**
	 * The description says this alias is the one given to the certificate of the configured signer
	 * key when it is stored.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
	
	//	showESSWSFedConfiguration resource keys
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
	/**
	 * A command with no arguments; its description and title both refer to the WS-Federation SSO
	 * server applet settings.
	 */
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
	
	//	modifyESSWSFedConfiguration resource keys
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
	/**
	 * The modify command has three cookie arguments: domain, secure flag and maximum age.
	 */
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
	/**
	 * The text says this domain is set on the cookies that the WS-Federation SSO applet creates.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
	/**
	 * The text says the flag decides whether the created cookies are used only over secure
	 * connections.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
	/**
	 * The description tells the user to enter the keyword "session" for cookies that last until
	 * the browser session ends, or a positive integer giving their lifetime in seconds from
	 * creation. Inside the Java literal the quotes around session are escaped as \".
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
	
	//	isESSConfiguredCVClient keys
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
	/**
	 * The text says the command returns true when the credential vault client settings are valid.
	 */
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
	
	//	showESSCVClientConfiguration resource keys
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
	/**
	 * The description key on the line above is spelled with "cvlient", while this title key uses
	 * "cvclient". The constant and its CONTENTS row share each spelling, so both lookups succeed,
	 * but a caller has to use each constant as written rather than build one key from the other's
	 * stem.
	 */
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
	
	//	configureESSCVClient resource keys
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
	/**
	 * The configure command declares eight arguments: protocol, host, HTTP path and port of the
	 * vault server, plus a trust store path and password and a key store path and password.
	 */
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
	/**
	 * Names the protocol used to reach the vault server; the title adds that it is the client's
	 * connection protocol.
	 */
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
	/**
	 * The description and title for the host use the same Greek phrase, differing only in the
	 * final full stop.
	 */
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
	/**
	 * The Greek text names the HTTP URI path on the vault server.
	 */
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
	/**
	 * The port text follows the same pattern as host and path: the sentence form ends in a full
	 * stop and the title does not.
	 */
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
	/**
	 * The text says the trust store, a store of public keys, is for secure HTTPS or SSL
	 * connections. Its password follows in the next pair.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
	/**
	 * The text says the key store is also for secure HTTPS or SSL connections, and it is declared
	 * as its own path/password pair next to the trust store.
	 */
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
	
	
	/*
	 * Key/content pairs for the descriptions and titles of the commands
	 * and their arguments.
	 */
	private static final Object[][] CONTENTS = {

		//	command name description and title
		{essadmincommand,"Εντολές ρύθμισης ενσωματωμένων υπηρεσιών ασφαλείας"},
		{ess_essadmincommand_desc, "Εντολές ρύθμισης ενσωματωμένων υπηρεσιών ασφαλείας"},
		{ess_essadmincommand_title, "Ενσωματωμένες υπηρεσίες ασφαλείας"},

		//	createESSLTPAKeys descriptions and titles
		{essadmin_createessltpakeys_desc, "Δημιουργεί νέα κλειδιά LTPA για χρήση με την υπηρεσία εξακρίβωσης στοιχείων ESS. Τα υπάρχοντα κλειδιά LTPA που έχουν ρυθμιστεί για την υπηρεσία εξακρίβωσης στοιχείων ESS θα αντικατασταθούν, και τα διακριτικά LTPA που εκδόθηκαν νωρίτερα θα είναι άκυρα."},
		{ess_createessltpakeys_password_desc, "Κωδικός πρόσβασης αρχείου κλειδιών LTPA"},
		{essadmin_createessltpakeys_title, "Δημιουργία νέων κλειδιών LTPA"},
		{ess_createessltpakeys_password_title, "Κωδικός πρόσβασης αρχείου κλειδιών"},

		//	importESSLTPAKeys descriptions and titles
		{essadmin_importessltpakeys_desc, "Εισαγωγή κλειδιών LTPA σε υπηρεσία εξακρίβωσης στοιχείων ESS από υπάρχον αρχείο κλειδιών LTPA. Τα υπάρχοντα κλειδιά LTPA που έχουν ρυθμιστεί για την υπηρεσία εξακρίβωσης στοιχείων ESS θα αντικατασταθούν, και τα διακριτικά LTPA που εκδόθηκαν νωρίτερα θα είναι άκυρα."},
		{ess_importessltpakeys_pathname_desc, "Πλήρης διαδρομή του αρχείου που περιέχει κλειδιά LTPA. Αυτό το αρχείο μπορεί να έχει εξαχθεί απο΄το WebSphere, ή με χρήση του exportESSLTPAKeys."},
		{ess_importessltpakeys_password_desc, "Κωδικός πρόσβασης αρχείου κλειδιών LTPA"},
		{essadmin_importessltpakeys_title, "Εισαγωγή κλειδιών LTPA"},
		{ess_importessltpakeys_pathname_title, "Αρχείο κλειδιών LTPA"},
		{ess_importessltpakeys_password_title, "Κωδικός πρόσβασης αρχείου κλειδιών"},

		//	exportESSLTPAKeys descriptions and titles
		{essadmin_exportessltpakeys_desc, "Εξαγωγή κλειδιών LTPA από την υπηρεσία εξακρίβωσης στοιχείων ESS σε αρχείο κλειδιών LTPA"},
		{ess_exportessltpakeys_pathname_desc, "Πλήρης διαδρομή του αρχείου κλειδιών LTPA προορισμού"},
		{essadmin_exportessltpakeys_title, "Εξαγωγή κλειδιών LTPA"},
		{ess_exportessltpakeys_pathname_title, "Αρχείο κλειδιών LTPA"},

		//	modifyESSLTPAConfiguration descriptions and titles
		{essadmin_modifyessltpaconfiguration_desc, "Τροποποίηση ιδιοτήτων LTPA υπηρεσίας εξακρίβωσης στοιχείων ESS"},
		{ess_modifyessltpaconfiguration_version_desc, "(ltpa.self.version) Έκδοση του διακριτικού LTPA προς έκδοση. Οι έγκυρες τιμές είναι 1 και 2."},
		{ess_modifyessltpaconfiguration_expiration_desc, "(ltpa.self.expiration) Ο χρόνος λήξης (σε λεπτά) που θα οριστεί στο διακριτικό."},
		{ess_modifyessltpaconfiguration_usefips_desc, "(ltpa.partner.usefips) Υποδεικνύει αν ο ενδείκτης ενεργοποίησης του Federal Information Processing Standards ενεργοποιήθηκε κατά τη δημιουργία του διακριτικού."},
		{essadmin_modifyessltpaconfiguration_title, "Τροποποίηση ρυθμίσεων ESS LTPA"},
		{ess_modifyessltpaconfiguration_version_title, "Έκδοση"},
		{ess_modifyessltpaconfiguration_expiration_title, "Λήξη διακριτικού (σε λεπτά)"},
		{ess_modifyessltpaconfiguration_usefips_title, "Χρήση FIPS"},

		//	showESSLTPAConfiguration descriptions and titles
		{essadmin_showessltpaconfiguration_desc, "Εμφανίζει τις τρέχουσες ρυθμίσεις ESS"},
		{essadmin_showessltpaconfiguration_title, "Εμφάνιση ρυθμίσεων ESS"},
				
		//	configureESS descriptions and titles
		{essadmin_configureess_desc,"Ρυθμίζει τις ενσωματωμένες υπηρεσίες ασφαλείας"},
		{essadmin_configureess_title,"Ρύθμιση ESS"},
		
		//	unconfigureESS descriptions and titles
		{essadmin_unconfigureess_desc,"Καταργεί τη ρύθμιση των ενσωματωμένων υπηρεσιών ασφαλείας"},	
		{essadmin_unconfigureess_title,"Κατάργηση ρύθμισης ESS"},
		
		//	isESSConfigured descriptions and titles
		{essadmin_isessconfigured_desc,"Εξετάζει τις τρέχουσες ρυθμίσεις του ESS και επιστρέφει την τιμή true αν οι ρυθμίσεις είναι έγκυρες"},	
		{essadmin_isessconfigured_title,"Έλεγχος ρυθμίσεων ESS"},
		
		//	isESSConfiguredLTPAKeys descriptions and titles
		{essadmin_isessconfiguredltpakeys_desc,"Εξετάζει τις τρέχουσες ρυθμίσεις LTPA του ESS και επιστρέφει την τιμή true αν οι ρυθμίσεις είναι έγκυρες"},	
		{essadmin_isessconfiguredltpakeys_title,"Έλεγχος ρυθμίσεων ESS LTPA"},
		
		//	createESSSigner descriptions and titles
		{essadmin_createesssigner_desc,"Ρυθμίζει την υπηρεσία εξακρίβωσης στοιχείων ώστε να χρησιμοποιεί τα κλειδιά υπογραφής απόκρισης από το προεπιλεγμένο αρχείο αποθήκευσης κλειδιών."},
		{essadmin_createesssigner_title,"Ρύθμιση προεπιλεγμένο αρχείο αποθήκευσης κλειδιών υπογραφής απόκρισης"},

		//	importESSSigner descriptions and titles
		{essadmin_importesssigner_desc,"Ρυθμίζει την υπηρεσία εξακρίβωσης στοιχείων ώστε να χρησιμοποιεί τα κλειδιά υπογραφής απόκρισης από το καθορισμένο αρχείο αποθήκευσης κλειδιών."},
		{ess_importesssigner_pathname_desc,"Διαδρομή υπάρχοντος αρχείου αποθήκευσης κλειδιών για εισαγωγή στις ρυθμίσεις της υπηρεσίας εξακρίβωσης στοιχείων."},
		{ess_importesssigner_password_desc,"Κωδικός πρόσβασης για άνοιγμα του εισαγμένου αρχείου αποθήκευσης κλειδιών."},
		{ess_importesssigner_certalias_desc,"Το ψευδώνυμο του πιστοποιητικού κλειδιών της εκδότριας υπηρεσίας στο εισαγμένο αρχείο αποθήκευσης κλειδιών. Το πιστοποιητικό περιέχει το δημόσιο πιστοποιητικό πιστοποιητικό εκδότριας υπηρεσίας για το κλειδί εκδότριας υπηρεσίας."},
		{ess_importesssigner_keyalias_desc,"Το ψευδώνυμο του κλειδιού της εκδότριας υπηρεσίας στο εισαγμένο αρχείο αποθήκευσης κλειδιών."},
		{ess_importesssigner_keypassword_desc,"Ο κωδικός πρόσβασης για πρόσβαση στο κλειδί της εκδότριας υπηρεσίας στο αρχείο αποθήκευσης κλειδιών."},
		{essadmin_importesssigner_title,"Εισαγωγή αρχείου αποθήκευσης κλειδιών υπογραφής απόκρισης"},
		{ess_importesssigner_pathname_title,"Αρχείο αποθήκευσης κλειδιών προς εισαγωγή"},
		{ess_importesssigner_password_title,"Κωδικός πρόσβασης αρχείου αποθήκευσης κλειδιών"},
		{ess_importesssigner_certalias_title,"Ψευδώνυμο πιστοποιητικού στο αρχείο αποθήκευσης κλειδιών"},
		{ess_importesssigner_keyalias_title,"Ψευδώνυμο κλειδιού στο αρχείο αποθήκευσης κλειδιών"},
		{ess_importesssigner_keypassword_title,"Κωδικός πρόσβασης κλειδιού εκδότριας υπηρεσίας"},

		//	exportESSSigner descriptions and titles
		{essadmin_exportesssigner_desc,"Εξαγωγή των ρυθμισμένων κλειδιών εκδότριας υπηρεσίας αποκρίσεων στο καθορισμένο αρχείο αποθήκευσης κλειδιών"},
		{ess_exportesssigner_pathname_desc,"Διαδρομή και όνομα αρχείου αποθήκευσης κλειδιών στο οποίο θα εξαχθούν τα ρυθμισμένα κλειδιά εκδότριας υπηρεσίας αποκρίσεων. Αν το αρχείο αποθήκευσης κλειδιών υπάρχει, θα ενημερωθεί."},
		{ess_exportesssigner_password_desc,"Κωδικός πρόσβασης για το καθορισμένο αρχείο αποθήκευσης κλειδιών εξαγωγής"},
		{ess_exportesssigner_keyalias_desc,"Ψευδώνυμο κλειδιού εκδότριας υπηρεσίας αποκρίσεων προς εξαγωγή."},
		{ess_exportesssigner_keypassword_desc,"Κωδικός πρόσβασης για το εξαγμένο κλειδί εκδότριας υπηρεσίας αποκρίσεων."},
		{essadmin_exportesssigner_title,"Εξαγωγή εκδότριας υπηρεσίας αποκρίσεων"},
		{ess_exportesssigner_pathname_title,"Διαδρομή του αρχείου αποθήκευσης κλειδιών για την αποθήκευση των εξαγμένων κλειδιών"},
		{ess_exportesssigner_password_title,"Κωδικός πρόσβασης για το αρχείο αποθήκευσης κλειδιών"},
		{ess_exportesssigner_keyalias_title,"Ψευδώνυμο κλειδιού προς εξαγωγή"},
		{ess_exportesssigner_keypassword_title,"Κωδικός πρόσβασης κλειδιού"},
		
		//	exportESSSignerCert descriptions and titles
		{essadmin_exportesssignercert_desc,"Εξαγωγή των ρυθμισμένων πιστοποιητικών εκδότριας υπηρεσίας αποκρίσεων στο καθορισμένο αρχείο αποθήκευσης κλειδιών"},
		{ess_exportesssignercert_pathname_desc,"Διαδρομή και όνομα αρχείου αποθήκευσης κλειδιών στο οποίο θα εξαχθεί το ρυθμισμένο πιστοποιητικό εκδότριας υπηρεσίας αποκρίσεων. Αν το αρχείο αποθήκευσης κλειδιών υπάρχει, θα ενημερωθεί."},
		{ess_exportesssignercert_password_desc,"Κωδικός πρόσβασης για το καθορισμένο αρχείο αποθήκευσης κλειδιών εξαγωγής"},
		{ess_exportesssignercert_certalias_desc,"Ψευδώνυμο που θα καθοριστεί κατά την αποθήκευση του πιστοποιητικού που σχετίζεται με το ρυθμισμένο κλειδί εκδότριας υπηρεσίας αποκρίσεων."},
		{essadmin_exportesssignercert_title,"Εξαγωγή πιστοποιητικού εκδότριας υπηρεσίας αποκρίσεων"},
		{ess_exportesssignercert_pathname_title,"Διαδρομή του αρχείου αποθήκευσης κλειδιών για την αποθήκευση των εξαγμένων κλειδιών"},
		{ess_exportesssignercert_password_title,"Κωδικός πρόσβασης για το αρχείο αποθήκευσης κλειδιών"},
		{ess_exportesssignercert_certalias_title,"Ψευδώνυμο που θα καθοριστεί κατά την αποθήκευση του πιστοποιητικού"},

		//	showESSWSFedConfiguration descriptions and titles
		{essadmin_showesswsfedconfiguration_desc,"Εμφάνιση των τρεχουσών ρυθμίσεων μικροεφαρμογής εξυπηρετητή WS-Federation SSO."},
		{essadmin_showesswsfedconfiguration_title,"Εμφάνιση ρυθμίσεων μικροεφαρμογής εξυπηρετητή WS-Federation SSO"},

		//	modifyESSWSFedConfiguration descriptions and titles
		{essadmin_modifyesswsfedconfiguration_desc,"Τροποποίηση των ρυθμίσεων μικροεφαρμογής εξυπηρετητή WS-Federation SSO."},
		{essadmin_modifyesswsfedconfiguration_title,"Τροποποίηση ρυθμίσεων μικροεφαρμογής εξυπηρετητή WS-Federation SSO"},
		
		{ess_modifyesswsfedconfiguration_domain_desc,"Τομέας για ορισμό σε cookie που δημιουργούνται από τη μικροεφαρμογή εξυπηρετητή WS-Federation SSO."},
		{ess_modifyesswsfedconfiguration_domain_title,"Τομέας Cookie"},
		{ess_modifyesswsfedconfiguration_secure_desc,"Καθορίζει αν τα δημιουργημένα cookie πρέπει να χρησιμοποιηθούν μόνο για ασφαλείς συνδέσεις."},
		{ess_modifyesswsfedconfiguration_secure_title,"Ασφαλές cookie"},
		{ess_modifyesswsfedconfiguration_maxage_desc," Καθορίζει το χρόνο ζωής του cookie. Ορίστε τη λέξη-κλειδί \"session\" αν τα cookie πρέπει να είναι έγκυρα μέχρι το τέλος της συνεδρίας του προγράμματος πλοήγησης. Διαφορετικά, ορίστε ένα θετικό ακέραιο αριθμό για να καθορίσετε την προθεσμία λήξης του cookie (σε δευτερόλεπτα) μετά τη δημιουργία του."},
		{ess_modifyesswsfedconfiguration_maxage_title,"Μέγιστος χρόνος ζωής cookie"},
		
		//	isESSConfiguredCVClient descriptions and titles
		{essadmin_isessconfiguredcvclient_desc,"Εξετάζει τις τρέχουσες ρυθμίσεις του ESS και επιστρέφει την τιμή true αν οι ρυθμίσεις του πελάτη χώρου φύλαξης στοιχείων ταυτότητας είναι έγκυρες."},	
		{essadmin_isessconfiguredcvclient_title,"Ελέγξτε τις ρυθμίσεις του πελάτη χώρου φύλαξης στοιχείων ταυτότητας ESS"},
		
		//	showESSCVClientConfiguration descriptions and titles
		{essadmin_showesscvlientconfiguration_desc,"Αν ο πελάτης χώρου φύλαξης στοιχείων ταυτότητας έχει ρυθμιστεί, εμφανίζει τις τρέχουσες ρυθμίσεις του."},	
		{essadmin_showesscvclientconfiguration_title,"Εμφάνιση ρυθμίσεων πελάτη χώρου φύλαξης στοιχείων ταυτότητας"},
		
		//	configureESSCVClient descriptions and titles
		{essadmin_configureesscvclient_desc,"Ρυθμίζει τον πελάτη χώρου φύλαξης στοιχείων ταυτότητας της υπηρεσίας εξακρίβωσης στοιχείων ESS και ενεργοποιεί την προαιρετική δυνατότητα ερωτημάτων για στοιχεία ταυτότητας."},	
		{essadmin_configureesscvclient_title,"Ρύθμιση πελάτη χώρου φύλαξης στοιχείων ταυτότητας ESS"},	
		{ess_configureesscvclient_protocol_desc,"Πρωτόκολλο που θα χρησιμοποιηθεί για τη σύνδεση στον εξυπηρετητή χώρου φύλαξης στοιχείων ταυτότητας."},
		{ess_configureesscvclient_protocol_title,"Πρωτόκολλο σύνδεσης πελάτη χώρου φύλαξης στοιχείων ταυτότητας"},
		{ess_configureesscvclient_host_desc,"Υπολογιστής εξυπηρετητή χώρου φύλαξης στοιχείων ταυτότητας."},
		{ess_configureesscvclient_host_title,"Υπολογιστής εξυπηρετητή χώρου φύλαξης στοιχείων ταυτότητας"},
		{ess_configureesscvclient_httppath_desc,"Διαδρομή HTTP URI εξυπηρετητή χώρου φύλαξης στοιχείων ταυτότητας."},
		{ess_configureesscvclient_httppath_title,"Διαδρομή HTTP URI εξυπηρετητή χώρου φύλαξης στοιχείων ταυτότητας"},
		{ess_configureesscvclient_port_desc,"Θύρα εξυπηρετητή χώρου φύλαξης στοιχείων ταυτότητας."},
		{ess_configureesscvclient_port_title,"Θύρα εξυπηρετητή χώρου φύλαξης στοιχείων ταυτότητας"},
		{ess_configureesscvclient_truststorepath_desc,"Διαδρομή αρχείου αποθήκευσης δημοσίων κλειδιών για ασφαλείς συνδέσεις πρωτοκόλλου HTTPS ή SSL."},
		{ess_configureesscvclient_truststorepath_title,"Διαδρομή αρχείου αποθήκευσης δημοσίων κλειδιών του χώρου φύλαξης στοιχείων ταυτότητας"},
		{ess_configureesscvclient_truststorepassword_desc,"Κωδικός πρόσβασης για το αρχείο αποθήκευσης δημοσίων κλειδιών."},
		{ess_configureesscvclient_truststorepassword_title,"Κωδικός πρόσβασης αρχείου αποθήκευσης δημοσίων κλειδιών του χώρου φύλαξης στοιχείων ταυτότητας"},
		{ess_configureesscvclient_keystorepath_desc,"Διαδρομή αρχείου αποθήκευσης κλειδιών για ασφαλείς συνδέσεις πρωτοκόλλου HTTPS ή SSL."},
		{ess_configureesscvclient_keystorepath_title,"Διαδρομή αρχείου αποθήκευσης κλειδιών του χώρου φύλαξης στοιχείων ταυτότητας"},
		{ess_configureesscvclient_keystorepassword_desc,"Κωδικός πρόσβασης για το αρχείο αποθήκευσης κλειδιών."},
		{ess_configureesscvclient_keystorepassword_title,"Κωδικός πρόσβασης αρχείου αποθήκευσης κλειδιών του χώρου φύλαξης στοιχείων ταυτότητας"}
	};

	/**
	 * Returns the key/value pairs of this resource bundle.
	 * 
	 * @return Object[][] - the key/value pairs for the command descriptions
	 * 						and titles.
	 */
	@Override
	public Object[][] getContents(){
		// Returns the same static array on every call, not a copy. ListResourceBundle calls this
		// once per bundle instance when it first needs its lookup table and puts each pair into a
		// map. A null key or value in CONTENTS causes a NullPointerException at that point, a
		// repeated key keeps the value of its later row, and the order of rows does not affect
		// lookups.
		return CONTENTS;
	}
}
