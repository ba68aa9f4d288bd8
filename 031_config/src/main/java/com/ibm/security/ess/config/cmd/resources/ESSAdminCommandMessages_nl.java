/*
 * Supplies the Dutch help text for a family of administrative task commands and their parameters
 * through the standard ListResourceBundle mechanism. Each key constant holds exactly its own field
 * name as its value, and CONTENTS pairs every key with its Dutch text. getContents hands that
 * table to the superclass, which builds its key lookup from it when first queried. Callers reach
 * the text by asking ResourceBundle.getBundle for the base name with a Dutch locale, which selects
 * this class through its _nl suffix, and then calling getString with one of the constants. Apart
 * from the top-level essadmincommand key, the keys come in _desc/_title pairs, one pair per
 * command and one per parameter.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * This class provides the server-side localization support for
 * Admin Command messages:  text for task commands and their
 * parameters.
 **/
public class ESSAdminCommandMessages_nl extends ListResourceBundle
{
    /**
     * This constant is not a bundle entry: it has no row in CONTENTS, so getString and getKeys
     * never see it, and it is reachable only as a static field. The pieces below are joined at
     * compile time into one constant String, so a reference from another class may have the text
     * inlined there.
     */
    public static final String COPYRIGHT =
    "Gelicentieerd materiaal - Eigendom van IBM "+
    "(C) Copyright IBM Corp. 2007 Alle rechten voorbehouden. Beperkte rechten "+
    "voor gebruikers in Amerikaanse overheidsdienst - Gebruik, vermenigvuldiging en "+
    "openbaarmaking worden beperkt door het GSA ADP Schedule Contract met IBM Corp. "+
    "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";

    public static final String  CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_nl";

    /**
     * constant strings for use as resource bundle keys.
     **/

    public static final String essadmincommand                             = "essadmincommand";                   // task command message
    /**
     * CONTENTS gives this key the very same Dutch sentence as the essadmincommand key, but as a
     * separate row, so editing one text leaves the other unchanged; both rows must be edited to
     * keep the command message and its help description in step.
     */
    public static final String ess_essadmincommand_desc                    = "ess_essadmincommand_desc";          // task command help desc
    /**
     * Every key constant's value equals its own field name, so a lookup with the constant and a
     * lookup with the identical literal string reach the same row; getString matches the string
     * value, not the Java field.
     */
    public static final String ess_essadmincommand_title                   = "ess_essadmincommand_title";         // task command help title

    public static final String essadmin_createessltpakeys_desc             = "essadmin_createessltpakeys_desc";   // task command help desc
    /**
     * In CONTENTS the desc row for this command is built by + concatenation of several literals;
     * because every part is a constant the result is still one compile-time String, and each piece
     * needs a trailing space where it meets the next or the words run together.
     */
    public static final String essadmin_createessltpakeys_title            = "essadmin_createessltpakeys_title";  // task command help title
    /**
     * CONTENTS gives this password parameter the same two Dutch strings as
     * ess_importessltpakeys_password below, held as independent rows; a wording change meant for
     * both commands has to be made in both places.
     */
    public static final String ess_createessltpakeys_password_desc        = "ess_createessltpakeys_password_desc"; // parameter help desc
    /**
     * Only the help title is held under this key; nothing in this class stores, checks or masks
     * the password a user types.
     */
    public static final String ess_createessltpakeys_password_title       = "ess_createessltpakeys_password_title"; // parameter help title

    /**
     * The import command takes two parameters, a pathname and a password, so it is followed by two
     * desc/title pairs rather than the single pair the create command has.
     */
    public static final String essadmin_importessltpakeys_desc             = "essadmin_importessltpakeys_desc";   // task command help desc
    public static final String essadmin_importessltpakeys_title            = "essadmin_importessltpakeys_title";  // task command help title
    /**
     * The Dutch text for this key names the export command declared a few lines down, so renaming
     * that command leaves this sentence pointing at the old name unless the text is edited too.
     */
    public static final String ess_importessltpakeys_pathname_desc        = "ess_importessltpakeys_pathname_desc"; // parameter help desc
    /**
     * Maps to the same short Dutch title as ess_exportessltpakeys_pathname_title, while the two
     * desc rows differ: this one speaks of an existing file to read, the export one of a file at
     * the destination.
     */
    public static final String ess_importessltpakeys_pathname_title       = "ess_importessltpakeys_pathname_title"; // parameter help title
    public static final String ess_importessltpakeys_password_desc        = "ess_importessltpakeys_password_desc"; // parameter help desc
    public static final String ess_importessltpakeys_password_title       = "ess_importessltpakeys_password_title"; // parameter help title


    /**
     * The export command takes only a pathname parameter; unlike create and import it has no
     * ess_exportessltpakeys_password pair, so a getString call with such a key would throw
     * MissingResourceException unless a parent bundle supplied it.
     */
    public static final String essadmin_exportessltpakeys_desc             = "essadmin_exportessltpakeys_desc";   // task command help desc
    public static final String essadmin_exportessltpakeys_title            = "essadmin_exportessltpakeys_title";  // task command help title
    public static final String ess_exportessltpakeys_pathname_desc        = "ess_exportessltpakeys_pathname_desc"; // parameter help desc
    public static final String ess_exportessltpakeys_pathname_title       = "ess_exportessltpakeys_pathname_title"; // parameter help title

    /**
     * Followed by three parameter pairs, version, expiration and usefips, each desc text opening
     * with a dotted property name in parentheses that ties the parameter to a configuration
     * property.
     */
    public static final String essadmin_modifyessltpaconfiguration_desc    = "essadmin_modifyessltpaconfiguration_desc"; // task command help desc
    public static final String essadmin_modifyessltpaconfiguration_title   = "essadmin_modifyessltpaconfiguration_title"; // task command help title
    /**
     * The Dutch desc text lists 1 or 2 as the valid values; this bundle only carries that sentence
     * and performs no check on what a user enters, so a change to the accepted values means
     * editing this text as well.
     */
    public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc"; // parameter help desc
    public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title"; // parameter help title
    /**
     * Both the desc and the title state the unit as minutes, so a token lifetime of two hours is
     * described as 120; a change of unit would need both rows edited to stay consistent.
     */
    public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc"; // parameter help desc
    public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title"; // parameter help title
    /**
     * The desc text spells out the Federal Information Processing Standards in full, while the
     * title row uses only the short form FIPS.
     */
    public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc"; // parameter help desc
    public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title"; // parameter help title

    /**
     * No parameter pairs follow, so the help for this show command consists of these two rows
     * alone.
     */
    public static final String essadmin_showessltpaconfiguration_desc      = "essadmin_showessltpaconfiguration_desc";  // task command help desc
    public static final String essadmin_showessltpaconfiguration_title     = "essadmin_showessltpaconfiguration_title"; // task command help title

    /**
     * configureess and unconfigureess are declared back to back, each with only a desc/title pair
     * and no parameter keys.
     */
    public static final String essadmin_configureess_desc                  = "essadmin_configureess_desc";        // task command help desc
    public static final String essadmin_configureess_title                 = "essadmin_configureess_title";       // task command help title

    public static final String essadmin_unconfigureess_desc                = "essadmin_unconfigureess_desc";      // task command help desc
    public static final String essadmin_unconfigureess_title               = "essadmin_unconfigureess_title";     // task command help title

    /**
     * The desc text tells the user the command returns true ('waar' in Dutch) when the
     * configuration is valid; the check itself is not performed by this class.
     */
    public static final String essadmin_isessconfigured_desc               = "essadmin_isessconfigured_desc";     // task command help desc
    public static final String essadmin_isessconfigured_title              = "essadmin_isessconfigured_title";    // task command help title

    /**
     * Same shape as isessconfigured above: a yes/no check whose help has only a desc row and a
     * title row.
     */
    public static final String essadmin_isessconfiguredltpakeys_desc       = "essadmin_isessconfiguredltpakeys_desc";     // task command help desc
    public static final String essadmin_isessconfiguredltpakeys_title      = "essadmin_isessconfiguredltpakeys_title";    // task command help title


    /**
     * This signer command has no parameter pairs, in contrast with importesssigner below; its desc
     * text says the keys are taken from the default KeyStore.
     */
    public static final String essadmin_createesssigner_desc               = "essadmin_createesssigner_desc";          // task command help desc
    public static final String essadmin_createesssigner_title              = "essadmin_createesssigner_title";         // task command help title

    /**
     * Followed by five parameter pairs, pathname, password, certalias, keyalias and keypassword,
     * so a help listing for this command draws on twelve rows in all: two for the command and ten
     * for its parameters.
     */
    public static final String essadmin_importesssigner_desc               = "essadmin_importesssigner_desc";          // task command help desc
    public static final String essadmin_importesssigner_title              = "essadmin_importesssigner_title";         // task command help title

    public static final String ess_importesssigner_pathname_desc          = "ess_importesssigner_pathname_desc";      // parameter help desc
    public static final String ess_importesssigner_pathname_title         = "ess_importesssigner_pathname_title";     // parameter help title
    /**
     * password opens the KeyStore file itself, while keypassword further down opens the signer's
     * key inside it; the two are separate parameters with separate rows.
     */
    public static final String ess_importesssigner_password_desc          = "ess_importesssigner_password_desc";      // parameter help desc
    public static final String ess_importesssigner_password_title         = "ess_importesssigner_password_title";     // parameter help title
    /**
     * certalias and keyalias are separate parameters: according to their desc texts, one names the
     * signer's certificate entry and the other the signer's key entry in the same KeyStore.
     */
    public static final String ess_importesssigner_certalias_desc         = "ess_importesssigner_certalias_desc";     // parameter help desc
    public static final String ess_importesssigner_certalias_title        = "ess_importesssigner_certalias_title";    // parameter help title
    public static final String ess_importesssigner_keyalias_desc          = "ess_importesssigner_keyalias_desc";      // parameter help desc
    public static final String ess_importesssigner_keyalias_title         = "ess_importesssigner_keyalias_title";     // parameter help title
    public static final String ess_importesssigner_keypassword_desc       = "ess_importesssigner_keypassword_desc"; // parameter help desc
    public static final String ess_importesssigner_keypassword_title      = "ess_importesssigner_keypassword_title"; // parameter help title

    /**
     * The export command has four parameter pairs, pathname, password, keyalias and keypassword,
     * and no certalias pair, unlike importesssigner.
     */
    public static final String essadmin_exportesssigner_desc               = "essadmin_exportesssigner_desc";         // task command help desc
    public static final String essadmin_exportesssigner_title              = "essadmin_exportesssigner_title";        // task command help title

    /**
     * The title text for this key is identical to ess_exportesssignercert_pathname_title, and the
     * password desc and title rows below also match their exportesssignercert counterparts word
     * for word.
     */
    public static final String ess_exportesssigner_pathname_desc         = "ess_exportesssigner_pathname_desc";     // parameter help desc
    public static final String ess_exportesssigner_pathname_title        = "ess_exportesssigner_pathname_title";    // parameter help title
    public static final String ess_exportesssigner_password_desc         = "ess_exportesssigner_password_desc";     // parameter help desc
    public static final String ess_exportesssigner_password_title        = "ess_exportesssigner_password_title";    // parameter help title
    public static final String ess_exportesssigner_keyalias_desc         = "ess_exportesssigner_keyalias_desc";     // parameter help desc
    public static final String ess_exportesssigner_keyalias_title        = "ess_exportesssigner_keyalias_title";    // parameter help title
    public static final String ess_exportesssigner_keypassword_desc      = "ess_exportesssigner_keypassword_desc";  // parameter help desc
    public static final String ess_exportesssigner_keypassword_title     = "ess_exportesssigner_keypassword_title"; // parameter help title

    /**
     * The certificate export command takes three parameters, pathname, password and certalias,
     * with no keyalias or keypassword pairs; its desc text speaks of certificates rather than
     * keys.
     */
    public static final String essadmin_exportesssignercert_desc          = "essadmin_exportesssignercert_desc";             // task command help desc
    public static final String essadmin_exportesssignercert_title         = "essadmin_exportesssignercert_title";            // task command help title

    /**
     * Its desc text says an existing KeyStore at the given path is updated rather than replaced,
     * the same wording used for the signer key export above.
     */
    public static final String ess_exportesssignercert_pathname_desc     = "ess_exportesssignercert_pathname_desc";     // parameter help desc
    public static final String ess_exportesssignercert_pathname_title    = "ess_exportesssignercert_pathname_title";    // parameter help title
    public static final String ess_exportesssignercert_password_desc     = "ess_exportesssignercert_password_desc";     // parameter help desc
    public static final String ess_exportesssignercert_password_title    = "ess_exportesssignercert_password_title";    // parameter help title
    /**
     * Here certalias is the alias under which the certificate is stored in the target KeyStore,
     * whereas in the import command the certalias parameter names an entry already present in the
     * source file.
     */
    public static final String ess_exportesssignercert_certalias_desc     = "ess_exportesssignercert_certalias_desc";    // parameter help desc
    public static final String ess_exportesssignercert_certalias_title    = "ess_exportesssignercert_certalias_title";   // parameter help title

    /**
     * The wsfed show command has only its own pair; its modify counterpart below carries the
     * parameter pairs.
     */
    public static final String essadmin_showesswsfedconfiguration_desc     = "essadmin_showesswsfedconfiguration_desc";   // task command help desc
    public static final String essadmin_showesswsfedconfiguration_title   = "essadmin_showesswsfedconfiguration_title";  // task command help title

    /**
     * Followed by three parameter pairs, domain, secure and maxage, each describing a property of
     * the cookies that the text says are issued.
     */
    public static final String essadmin_modifyesswsfedconfiguration_desc   = "essadmin_modifyesswsfedconfiguration_desc"; // task command help desc
    public static final String essadmin_modifyesswsfedconfiguration_title   = "essadmin_modifyesswsfedconfiguration_title"; // task command help title
    public static final String ess_modifyesswsfedconfiguration_domain_desc  = "ess_modifyesswsfedconfiguration_domain_desc"; // parameter help desc
    public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title"; // parameter help title
    /**
     * The text describes a yes/no choice: whether issued cookies are to be used only over secure
     * connections.
     */
    public static final String ess_modifyesswsfedconfiguration_secure_desc  = "ess_modifyesswsfedconfiguration_secure_desc"; // parameter help desc
    public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title"; // parameter help title
    /**
     * The desc text allows either the keyword session, written with escaped double quotes inside
     * the Java literal, or a positive whole number of seconds, so 3600 would mean one hour after
     * creation. The string starts with a space, and getString returns it with that space included.
     */
    public static final String ess_modifyesswsfedconfiguration_maxage_desc  = "ess_modifyesswsfedconfiguration_maxage_desc"; // parameter help desc
    public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title"; // parameter help title

    /**
     * Same yes/no check shape as isessconfigured, limited to the client part named by cvclient,
     * with only a desc row and a title row.
     */
    public static final String essadmin_isessconfiguredcvclient_desc       = "essadmin_isessconfiguredcvclient_desc";                   // task command help desc
    public static final String essadmin_isessconfiguredcvclient_title      = "essadmin_isessconfiguredcvclient_title";                  // task command help title
    /**
     * Lookups must use this exact string. The desc key here is spelled showesscvlient, while the
     * title key on the next line is spelled showesscvclient, so taking the title key and swapping
     * _title for _desc finds no row.
     */
    public static final String essadmin_showesscvlientconfiguration_desc   = "essadmin_showesscvlientconfiguration_desc";               // task command help desc
    public static final String essadmin_showesscvclientconfiguration_title= "essadmin_showesscvclientconfiguration_title";               // task command help title

    /**
     * The client configure command has eight parameter pairs: protocol, host, httppath and port
     * for the server address, then a path and a password for each of a TrustStore and a KeyStore.
     */
    public static final String essadmin_configureesscvclient_desc          = "essadmin_configureesscvclient_desc";                      // task command help desc
    public static final String essadmin_configureesscvclient_title         = "essadmin_configureesscvclient_title";                     // task command help title
    /**
     * The protocol desc text gives no list of allowed values, and nothing in this class restricts
     * them.
     */
    public static final String ess_configureesscvclient_protocol_desc      = "ess_configureesscvclient_protocol_desc";                  // parameter help desc
    public static final String ess_configureesscvclient_protocol_title     = "ess_configureesscvclient_protocol_title";                 // parameter help title
    /**
     * Host, URI path and port are separate parameters, so a full server address is supplied as
     * three values, each with its own desc/title pair.
     */
    public static final String ess_configureesscvclient_host_desc          = "ess_configureesscvclient_host_desc";                      // parameter help desc
    public static final String ess_configureesscvclient_host_title         = "ess_configureesscvclient_host_title";                     // parameter help title
    public static final String ess_configureesscvclient_httppath_desc      = "ess_configureesscvclient_httppath_desc";                  // parameter help desc
    public static final String ess_configureesscvclient_httppath_title     = "ess_configureesscvclient_httppath_title";                 // parameter help title
    /**
     * The port has its own pair apart from host and path; this class holds only its help text and
     * does not parse or range-check the number.
     */
    public static final String ess_configureesscvclient_port_desc          = "ess_configureesscvclient_port_desc";                      // parameter help desc
    public static final String ess_configureesscvclient_port_title         = "ess_configureesscvclient_port_title";                     // parameter help title
    /**
     * TrustStore and KeyStore each get a path pair and a password pair, and the desc texts tie
     * both stores to secure HTTPS or SSL connections.
     */
    public static final String ess_configureesscvclient_truststorepath_desc         = "ess_configureesscvclient_truststorepath_desc";                      // parameter help desc
    public static final String ess_configureesscvclient_truststorepath_title         = "ess_configureesscvclient_truststorepath_title";                     // parameter help title
    /**
     * The password rows for the TrustStore and the KeyStore use parallel wording and differ only
     * in the store they name.
     */
    public static final String ess_configureesscvclient_truststorepassword_desc         = "ess_configureesscvclient_truststorepassword_desc";                      // parameter help desc
    public static final String ess_configureesscvclient_truststorepassword_title         = "ess_configureesscvclient_truststorepassword_title";                     // parameter help title
    public static final String ess_configureesscvclient_keystorepath_desc         = "ess_configureesscvclient_keystorepath_desc";                      // parameter help desc
    public static final String ess_configureesscvclient_keystorepath_title         = "ess_configureesscvclient_keystorepath_title";                     // parameter help title
    public static final String ess_configureesscvclient_keystorepassword_desc         = "ess_configureesscvclient_keystorepassword_desc";                      // parameter help desc
    /**
     * This is the last key. Adding a key means declaring a constant and adding a matching {key,
     * text} row to CONTENTS. When the bundle is loaded through getBundle, a constant with no row
     * is looked up in the parent bundle, and getString throws MissingResourceException if no
     * bundle has it. Two rows with the same key leave only one of the two texts reachable.
     */
    public static final String ess_configureesscvclient_keystorepassword_title         = "ess_configureesscvclient_keystorepassword_title";                     // parameter help title

    /**
     * The contents of the collection, a 2-dimensional array.  Each value
     * consists of a key/value pair where the key is a string and the value
     * can be any object, depending on the key.
     **/
    private static final Object[][] CONTENTS =
    {

        // task command message
        {essadmincommand,
        "Configuratie-opdrachten voor Embedded Security Services"},

        {ess_essadmincommand_desc,
        "Configuratie-opdrachten voor Embedded Security Services"},

        {ess_essadmincommand_title,
        "Embedded Security Services"},


        {essadmin_createessltpakeys_desc,
        "Hiermee worden nieuwe LTPA-sleutels gemaakt voor gebruik "
        + "door de ESS Authentication Service. "
        + "Bestaande LTPA-sleutels die zijn geconfigureerd voor de ESS Authentication "
        + "Service worden overschreven en eerder uitgegeven LTPA-tokens worden "
        + "ongeldig."},

        {essadmin_createessltpakeys_title,
        "Nieuwe LTPA-sleutels maken"},

        {ess_createessltpakeys_password_desc,
        "Wachtwoord voor LTPA-sleutelbestand"},

        {ess_createessltpakeys_password_title,
        "Wachtwoord voor sleutelbestand"},


        {essadmin_importessltpakeys_desc,
        "Importeer LTPA-sleutels in de ESS Authentication Service vanuit het bestaande "
        + "LTPA-sleutelbestand. Bestaande LTPA-sleutels die zijn geconfigureerd "
        + "voor de ESS Authentication Service worden overschreven en eerder uitgegeven "
        + "LTPA-tokens worden ongeldig."},

        {essadmin_importessltpakeys_title,
        "LTPA-sleutels importeren"},

        {ess_importessltpakeys_pathname_desc,
        "Het volledige pad van het bestand met LTPA-sleutels. "
        + "Dit bestand kan zijn geëxporteerd door WebSphere, of door "
        + "de exportESSLTPAKeys te gebruiken."},

        {ess_importessltpakeys_pathname_title,
        "LTPA-sleutelbestand"},

        {ess_importessltpakeys_password_desc,
        "Wachtwoord voor LTPA-sleutelbestand"},

        {ess_importessltpakeys_password_title,
        "Wachtwoord voor sleutelbestand"},


        {essadmin_exportessltpakeys_desc,
        "LTPA-sleutels exporteren uit de ESS Authentication Service "
        + "naar een LTPA-sleutelbestand"},

        {essadmin_exportessltpakeys_title,
        "LTPA-sleutels exporteren"},

        {ess_exportessltpakeys_pathname_desc,
        "Het volledige pad van het LTPA-sleutelbestand op de bestemming."},

        {ess_exportessltpakeys_pathname_title,
        "LTPA-sleutelbestand"},


        {essadmin_modifyessltpaconfiguration_desc,
        "LTPA-eigenschappen voor ESS Authentication Service wijzigen"},

        {essadmin_modifyessltpaconfiguration_title,
        "LTPA-configuratie van ESS wijzigen"},

        {ess_modifyessltpaconfiguration_version_desc,
        "(ltpa.self.version) Versie van LTPA-token dat moet worden uitgegeven. "
        + "Geldige waarden zijn 1 of 2."},

        {ess_modifyessltpaconfiguration_version_title,
        "Versie"},

        {ess_modifyessltpaconfiguration_expiration_desc,
        "(ltpa.self.expiration) De vervaltijd die wordt ingesteld op het token in minuten."},

        {ess_modifyessltpaconfiguration_expiration_title,
        "Vervaltijd van token in minuten"},

        {ess_modifyessltpaconfiguration_usefips_desc,
        "(ltpa.partner.usefips) Geeft aan of de vlag voor het "
        + "inschakelen van Federal Information Processing Standards "
        + "was ingeschakeld bij het maken van de token."},

        {ess_modifyessltpaconfiguration_usefips_title,
        "FIPS gebruiken"},

        {essadmin_showessltpaconfiguration_desc,
        "De huidige ESS-configuratie afbeelden"},

        {essadmin_showessltpaconfiguration_title,
        "ESS-configuratie afbeelden"},

        {essadmin_configureess_desc,
        "Hiermee worden de Embedded Security Services geconfigureerd"},

        {essadmin_configureess_title,
        "ESS configureren"},

        {essadmin_unconfigureess_desc,
        "Hiermee wordt de configuratie van de Embedded Security Services ongedaan gemaakt"},

        {essadmin_unconfigureess_title,
        "Configuratie van ESS ongedaan maken"},

        {essadmin_isessconfigured_desc,
        "Controleer de huidige ESS-configuratie en retourneer waar als de configuratie geldig is"},

        {essadmin_isessconfigured_title,
        "ESS-configuratie controleren"},

        {essadmin_isessconfiguredltpakeys_desc,
        "Controleer de huidige LPTA-configuratie van ESS en retourneer waar als de configuratie geldig is"},

        {essadmin_isessconfiguredltpakeys_title,
        "LTPA-configuratie van ESS controleren"},


        {essadmin_createesssigner_desc,
        "Hiermee wordt de Authentication Service geconfigureerd voor het gebruik van "
        + "sleutels voor Response Signing uit de standaard KeyStore."},

        {essadmin_createesssigner_title,
        "Standaard Response Signing KeyStore configureren"},

        {essadmin_importesssigner_desc,
        "Hiermee wordt de Authentication Service geconfigureerd voor het gebruik van "
        + "sleutels voor Response Signing uit de opgegeven KeyStore."},
        
        {essadmin_importesssigner_title,
        "Response Signing KeyStore importeren"},
        
        {ess_importesssigner_pathname_desc,
        "Bestandspadnaam van een bestaand KeyStore-bestand om te importeren in de configuratie van Authentication Service."},

        {ess_importesssigner_pathname_title,
        "KeyStore-bestand om te importeren"},

        {ess_importesssigner_password_desc,
        "Wachtwoord voor het openen van het geïmporteerde KeyStore-bestand."},

        {ess_importesssigner_password_title,
        "Wachtwoord voor KeyStore-bestand"},

        {ess_importesssigner_certalias_desc,
        "De alias van het sleutelcertificaat van de ondertekenaar in het geïmporteerde KeyStore-bestand. Het certificaat bevat het openbare certificaat van de ondertekenaar voor de sleutel van de ondertekenaar."},

        {ess_importesssigner_certalias_title,
        "Alias van certificaat in de KeyStore"},

        {ess_importesssigner_keyalias_desc,
        "De alias van de sleutel van de ondertekenaar in het geïmporteerde KeyStore-bestand."},

        {ess_importesssigner_keyalias_title,
        "Alias van sleutel in de KeyStore"},

        {ess_importesssigner_keypassword_desc,
        "Het wachtwoord om de sleutel van de ondertekenaar te openen in het KeyStore-bestand."},

        {ess_importesssigner_keypassword_title,
        "Wachtwoord voor sleutel van ondertekenaar"},
        
        {essadmin_exportesssigner_desc,
        "Exporteer de geconfigureerde antwoordsleutels van de "
        + "ondertekenaar naar het opgegeven KeyStore-bestand"},
        
        {essadmin_exportesssigner_title,
        "Ondertekenaar van antwoord exporteren"},
        
        {ess_exportesssigner_pathname_desc,
        "Pad en bestandsnaam van een KeyStore waarin geconfigureerde "
        + "antwoordsleutels van ondertekenaars worden geëxporteerd. Als de KeyStore "
        + "bestaat wordt deze bijgewerkt."},

        {ess_exportesssigner_pathname_title,
        "Padnaam van KeyStore-bestand om geëxporteerde sleutels op te slaan"},
        
        {ess_exportesssigner_password_desc,
        "Wachtwoord voor het openen van het opgegeven geëxporteerde KeyStore-bestand"},

        {ess_exportesssigner_password_title,
        "Wachtwoord voor het KeyStore-bestand"},
        
        {ess_exportesssigner_keyalias_desc,
        "Alias van de antwoordsleutel van de ondertekenaar die moet worden geëxporteerd."},

        {ess_exportesssigner_keyalias_title,
        "Alias van sleutel die moet worden geëxporteerd"},
        
        {ess_exportesssigner_keypassword_desc,
        "Wachtwoord dat wordt gebruikt om de geëxporteerde antwoordsleutel van de ondertekenaar te openen."},

        {ess_exportesssigner_keypassword_title,
        "Wachtwoord voor sleutel"},

        {essadmin_exportesssignercert_desc,
        "Exporteer de geconfigureerde antwoordcertificaten van de "
        + "ondertekenaar naar het opgegeven KeyStore-bestand"},
        
        {essadmin_exportesssignercert_title,
        "Antwoordcertificaat van ondertekenaar exporteren"},
        
        {ess_exportesssignercert_pathname_desc,
        "Pad en bestandsnaam van een KeyStore waarin het geconfigureerde "
        + "antwoordcertificaat van de ondertekenaar wordt geëxporteerd. Als "
        + "de KeyStore bestaat wordt deze bijgewerkt."},

        {ess_exportesssignercert_pathname_title,
        "Padnaam van KeyStore-bestand om geëxporteerde sleutels op te slaan"},
        
        {ess_exportesssignercert_password_desc,
        "Wachtwoord voor het openen van het opgegeven geëxporteerde KeyStore-bestand"},

        {ess_exportesssignercert_password_title,
        "Wachtwoord voor het KeyStore-bestand"},

        {ess_exportesssignercert_certalias_desc,
        "Alias om op te geven bij het opslaan van het certificaat dat is "
        + "gekoppeld aan de geconfigureerde antwoordsleutel van de ondertekenaar."},

        {ess_exportesssignercert_certalias_title,
        "Alias om op te geven bij het opslaan van het certificaat"},

        {essadmin_showesswsfedconfiguration_desc,
        "De huidige configuratie-instelling van WS-Federation SSO Servlet afbeelden."},

        {essadmin_showesswsfedconfiguration_title,
        "Configuratie van WS-Federation SSO Servlet afbeelden"},
        
        {essadmin_modifyesswsfedconfiguration_desc,
        "De geconfigureerde instellingen van WS-Federation SSO Servlet aanpassen."},

        {essadmin_modifyesswsfedconfiguration_title,
        "Configuratie van WS-Federation SSO Servlet aanpassen"},

        {ess_modifyesswsfedconfiguration_domain_desc,
        "Domein dat moet worden ingesteld in cookies die zijn uitgegeven door de WS-Federation SSO Servlet."},

        {ess_modifyesswsfedconfiguration_domain_title,
        "Domein van cookie"},
        
        {ess_modifyesswsfedconfiguration_secure_desc,
        "Hier wordt opgegeven of uitgegeven cookies alleen moeten worden gebruikt voor beveiligde verbindingen."},

        {ess_modifyesswsfedconfiguration_secure_title,
        "Cookie beveiligd"},

        {ess_modifyesswsfedconfiguration_maxage_desc,
        " Hiermee wordt de geldigheidsduur van de cookie opgegeven. Stel dit in op sleutelwoord \"session\" als cookies geldig moeten blijven totdat de browsersessie wordt beëindigd. Stel dit anders in op een positief geheel getal om het aantal seconden op te geven voordat de cookie vervalt na het maken ervan."},

        {ess_modifyesswsfedconfiguration_maxage_title,
        "Maximale geldigheidsduur van cookie"},
        
        {essadmin_isessconfiguredcvclient_desc,
        "Controleer de huidige ESS-configuratie en retourneer waar als de configuratie van de Credential Vault client geldig is."},

        {essadmin_isessconfiguredcvclient_title,
        "Configuratie van ESS Credential Vault-client controleren"},

        {essadmin_showesscvlientconfiguration_desc,
        "Als de Credential Vault-client wordt geconfigureerd, worden de actuele configuratie-instellingen van de Credential Vault-client afgebeeld."},

        {essadmin_showesscvclientconfiguration_title,
        "Configuratie van Credential Vault-client afbeelden"},

        {essadmin_configureesscvclient_desc,
        "De ESS Authentication Service Credential Vault-client configureren en de optionele mogelijkheid voor het doorzoeken van legitimatiegegevens (Credential Query) inschakelen."},

        {essadmin_configureesscvclient_title,
        "ESS Credential Vault-client configureren"},
        
        {ess_configureesscvclient_protocol_desc,
        "Te gebruiken protocol om verbinding te maken met de Credential Vault-server."},

        {ess_configureesscvclient_protocol_title,
        "Verbindingsprotocol Credential Vault-client"},
        
        {ess_configureesscvclient_host_desc,
        "Host van Credential Vault-server."},

        {ess_configureesscvclient_host_title,
        "Host van Credential Vault-server"},
        
        {ess_configureesscvclient_httppath_desc,
        "HTTP URI-pad van Credential Vault-server."},

        {ess_configureesscvclient_httppath_title,
        "HTTP URI-pad van Credential Vault-server"},
        
        {ess_configureesscvclient_port_desc,
        "Serverpoort van Credential Vault-server."},

        {ess_configureesscvclient_port_title,
        "Poort van Credential Vault-server"},
 
        {ess_configureesscvclient_truststorepath_desc,
        "Pad van TrustStore voor beveiligde verbindingen via HTTPS of SSL."},
        {ess_configureesscvclient_truststorepath_title,
        "Pad van TrustStore-bestand voor Credential Vault"},
        {ess_configureesscvclient_truststorepassword_desc,
        "Wachtwoord voor TrustStore-bestand."},
        {ess_configureesscvclient_truststorepassword_title,
        "Wachtwoord voor TrustStore van Credential Vault"},
        {ess_configureesscvclient_keystorepath_desc,
        "Pad van KeyStore voor beveiligde verbindingen via HTTPS of SSL."},
        {ess_configureesscvclient_keystorepath_title,
        "Pad van KeyStore-bestand voor Credential Vault"},
        {ess_configureesscvclient_keystorepassword_desc,
        "Wachtwoord voor KeyStore-bestand."},
        {ess_configureesscvclient_keystorepassword_title,
        "Wachtwoord voor KeyStore van Credential Vault"}
 };


   /**
    * Returns the contents of this <code>ResourceBundle</code>.
    *
    * @return     the contents of this <code>ResourceBundle</code>.
    **/
    @Override
    public Object[][] getContents()
    {
       // Returns the shared static array itself rather than a copy, so all instances expose the
       // same table; ListResourceBundle reads it to build its lookup on the first query and
       // expects each inner array to hold a String key at index 0 and the value at index 1.
       return CONTENTS;
    }

}
