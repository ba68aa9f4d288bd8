/*
 * Supplies Hungarian texts for the ESS admin commands and their parameters as a
 * ListResourceBundle. Each row of CONTENTS pairs a string key with its text.
 * ResourceBundle.getBundle picks this class for a Hungarian locale because the class name ends in
 * the _hu suffix, then calls getContents to build its key lookup. The public String constants
 * repeat each key as a value equal to the constant's own name, so callers can pass a
 * compile-checked field to getString instead of a literal. Keys follow essadmin_ plus command plus
 * _desc or _title for commands, and ess_ plus command plus parameter plus _desc or _title for
 * parameters.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents has to be written. The base class gives
 * handleGetObject and getKeys from a lookup it builds from that array. If a key is missing here,
 * lookup moves on to a parent bundle if the ResourceBundle chain has one. If no bundle in the
 * chain has the key, getString throws MissingResourceException.
 */
public class ESSAdminCommandMessages_hu extends ListResourceBundle {

   /**
    * This notice is a public constant outside CONTENTS, so getString and getKeys never see it and
    * only code reading the field gets it. Being a static final String with a constant initializer,
    * the compiler inlines it into classes that use it, so a change needs those classes rebuilt
    * too.
    */
   public static final String COPYRIGHT = "Licenc hat\u00e1lya al\u00e1 tartoz\u00f3 anyagok - Az IBM tulajdona (C) Copyright IBM Corp. 2007 Minden jog fenntartva. Az USA korm\u00e1nyzati felhaszn\u00e1l\u00f3inak jogkorl\u00e1toz\u00e1sa: A haszn\u00e1latot, a m\u00e1sol\u00e1st \u00e9s nyilv\u00e1noss\u00e1gra hozatalt az IBM Corporationnel k\u00f6t\u00f6tt GSA ADP Schedule Contract korl\u00e1tozza. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";

   private static final Object[][] CONTENTS = {
       {"essadmincommand",      "Be\u00e1gyazott biztons\u00e1gi szolg\u00e1ltat\u00e1sok konfigur\u00e1ci\u00f3s parancsai"},
       {"ess_essadmincommand_desc",      "Be\u00e1gyazott biztons\u00e1gi szolg\u00e1ltat\u00e1sok konfigur\u00e1ci\u00f3s parancsai"},
       {"ess_essadmincommand_title",      "Be\u00e1gyazott biztons\u00e1gi szolg\u00e1ltat\u00e1sok"},

       {"essadmin_createessltpakeys_desc",      "Az ESS hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1s \u00e1ltal haszn\u00e1lhat\u00f3 \u00faj LTPA kulcsokat hoz l\u00e9tre. Az ESS hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1shoz be\u00e1ll\u00edtott megl\u00e9v\u0151 LTPA kulcsok fel\u00fcl\u00edr\u00e1sra ker\u00fclnek \u00e9s a kor\u00e1bban kibocs\u00e1tott LTPA tokenek \u00e9rv\u00e9nytelenn\u00e9 v\u00e1lnak."},
       {"essadmin_createessltpakeys_title",      "\u00daj LTPA kulcsok l\u00e9trehoz\u00e1sa"},
       {"ess_createessltpakeys_password_desc",      "LTPA kulcsf\u00e1jl jelszava"},
       {"ess_createessltpakeys_password_title",      "Kulcsf\u00e1jl jelszava"},

       {"essadmin_importessltpakeys_desc",      "LTPA kulcsok import\u00e1l\u00e1sa ESS hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1sba megl\u00e9v\u0151 LTPA kulcsf\u00e1jlb\u00f3l. Az ESS hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1shoz be\u00e1ll\u00edtott megl\u00e9v\u0151 LTPA kulcsok fel\u00fcl\u00edr\u00e1sra ker\u00fclnek \u00e9s a kor\u00e1bban kibocs\u00e1tott LTPA tokenek \u00e9rv\u00e9nytelenn\u00e9 v\u00e1lnak."},
       {"essadmin_importessltpakeys_title",      "\u00daj LTPA kulcsok import\u00e1l\u00e1sa"},
       {"ess_importessltpakeys_pathname_desc",           "Az LTPA kulcsokat tartalmaz\u00f3 f\u00e1jl teljes el\u00e9r\u00e9si \u00fatja. A f\u00e1jl a WebSphere alkalmaz\u00e1s vagy exportESSLTPAKeys seg\u00edts\u00e9g\u00e9vel ker\u00fclhetett export\u00e1l\u00e1sra."},
       {"ess_importessltpakeys_pathname_title",           "LTPA kulcsf\u00e1jl"},
       {"ess_importessltpakeys_password_desc",      "LTPA kulcsf\u00e1jl jelszava"},
       {"ess_importessltpakeys_password_title",      "Kulcsf\u00e1jl jelszava"},

       {"essadmin_exportessltpakeys_desc",      "LTPA kulcsok export\u00e1l\u00e1sa az ESS hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1sb\u00f3l LTPA kulcsf\u00e1jlba"},
       {"essadmin_exportessltpakeys_title",      "LTPA kulcsok export\u00e1l\u00e1sa"},
       {"ess_exportessltpakeys_pathname_desc",           "C\u00e9l LTPA kulcsf\u00e1jl teljes el\u00e9r\u00e9si \u00fatja"},
       {"ess_exportessltpakeys_pathname_title",          "LTPA kulcsf\u00e1jl"},

       {"essadmin_modifyessltpaconfiguration_desc",      "ESS hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1s LTPA tulajdons\u00e1gainak m\u00f3dos\u00edt\u00e1sa"},
       {"essadmin_modifyessltpaconfiguration_title",      "ESS LTPA konfigur\u00e1ci\u00f3 m\u00f3dos\u00edt\u00e1sa"},
       {"ess_modifyessltpaconfiguration_version_desc",   "(ltpa.self.version) Kibocs\u00e1tand\u00f3 LTPA token verzi\u00f3sz\u00e1ma. Az \u00e9rv\u00e9nyes \u00e9rt\u00e9kek a k\u00f6vetkez\u0151k: 1 \u00e9s 2."},
       {"ess_modifyessltpaconfiguration_version_title",   "Verzi\u00f3sz\u00e1m"},
       {"ess_modifyessltpaconfiguration_expiration_desc","(ltpa.self.expiration) A tokenen be\u00e1ll\u00edt\u00e1sra ker\u00fcl\u0151 lej\u00e1rati id\u0151 percekben."},
       {"ess_modifyessltpaconfiguration_expiration_title","Token lej\u00e1rata percekben"},
       {"ess_modifyessltpaconfiguration_usefips_desc",   "(ltpa.partner.usefips) Azt jelzi, hogy a token l\u00e9trehoz\u00e1sakor a Sz\u00f6vets\u00e9gi inform\u00e1ci\u00f3feldolgoz\u00e1si szabv\u00e1nyok kapcsol\u00f3 enged\u00e9lyezett volt-e."},
       {"ess_modifyessltpaconfiguration_usefips_title",   "FIPS haszn\u00e1lata"},

       {"essadmin_showessltpaconfiguration_desc",      "Az aktu\u00e1lis ESS konfigur\u00e1ci\u00f3 megjelen\u00edt\u00e9se"},
       {"essadmin_showessltpaconfiguration_title",      "ESS konfigur\u00e1ci\u00f3 megjelen\u00edt\u00e9se"},

       {"essadmin_configureess_desc",          "A be\u00e1gyazott biztons\u00e1gi szolg\u00e1ltat\u00e1sokat konfigur\u00e1lja"},
       {"essadmin_configureess_title",          "ESS konfigur\u00e1l\u00e1sa"},
       {"essadmin_unconfigureess_desc",          "A be\u00e1gyazott biztons\u00e1gi szolg\u00e1ltat\u00e1sok be\u00e1ll\u00edt\u00e1sait t\u00f6rli"},
       {"essadmin_unconfigureess_title",          "ESS be\u00e1ll\u00edt\u00e1sainak t\u00f6rl\u00e9se"},
       {"essadmin_isessconfigured_desc",          "Az aktu\u00e1lis ESS konfigur\u00e1ci\u00f3 vizsg\u00e1lata \u00e9s igaz \u00e9rt\u00e9k visszaad\u00e1sa, ha a konfigur\u00e1ci\u00f3 \u00e9rv\u00e9nyes"},
       {"essadmin_isessconfigured_title",          "ESS konfigur\u00e1ci\u00f3 ellen\u0151rz\u00e9se"},
       {"essadmin_isessconfiguredltpakeys_desc",          "Az aktu\u00e1lis ESS LTPA konfigur\u00e1ci\u00f3 vizsg\u00e1lata \u00e9s igaz \u00e9rt\u00e9k visszaad\u00e1sa, ha a konfigur\u00e1ci\u00f3 \u00e9rv\u00e9nyes"},
       {"essadmin_isessconfiguredltpakeys_title",          "ESS LTPA konfigur\u00e1ci\u00f3 ellen\u0151rz\u00e9se"},

       {"essadmin_createesssigner_desc",          "A hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1st \u00e1ll\u00edtja be \u00fagy, hogy az az alap\u00e9rtelmezett kulcst\u00e1rol\u00f3b\u00f3l sz\u00e1rmaz\u00f3 v\u00e1lasz al\u00e1\u00edr\u00e1si kulcsokat haszn\u00e1ljon."},
       {"essadmin_createesssigner_title",          "Alap\u00e9rtelmezett v\u00e1lasz al\u00e1\u00edr\u00e1si kulcst\u00e1rol\u00f3 be\u00e1ll\u00edt\u00e1sa"},

       {"essadmin_importesssigner_desc",          "A hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1st \u00e1ll\u00edtja be \u00fagy, hogy az a megadott kulcst\u00e1rol\u00f3b\u00f3l sz\u00e1rmaz\u00f3 v\u00e1lasz al\u00e1\u00edr\u00e1si kulcsokat haszn\u00e1ljon."},
       {"essadmin_importesssigner_title",          "V\u00e1lasz al\u00e1\u00edr\u00e1si kulcst\u00e1rol\u00f3 import\u00e1l\u00e1sa"},

       {"ess_importesssigner_pathname_desc",          "A hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1s konfigur\u00e1ci\u00f3j\u00e1ba import\u00e1land\u00f3 megl\u00e9v\u0151 kulcst\u00e1rol\u00f3 f\u00e1jl el\u00e9r\u00e9si \u00fatja."},
       {"ess_importesssigner_pathname_title",          "Import\u00e1land\u00f3 kulcst\u00e1rol\u00f3 f\u00e1jl"},
       {"ess_importesssigner_password_desc",          "Az import\u00e1lt kulcst\u00e1rol\u00f3 f\u00e1jl megnyit\u00e1s\u00e1hoz sz\u00fcks\u00e9ges jelsz\u00f3."},
       {"ess_importesssigner_password_title",          "Kulcst\u00e1rol\u00f3 f\u00e1jl jelszava"},
       {"ess_importesssigner_certalias_desc",          "Az al\u00e1\u00edr\u00f3 kulcs tan\u00fas\u00edtv\u00e1ny\u00e1nak \u00e1lneve az import\u00e1lt kulcst\u00e1rol\u00f3 f\u00e1jlban. A tan\u00fas\u00edtv\u00e1ny tartalmazza az al\u00e1\u00edr\u00f3 kulcs nyilv\u00e1nos al\u00e1\u00edr\u00f3 tan\u00fas\u00edtv\u00e1ny\u00e1t."},
       {"ess_importesssigner_certalias_title",          "Tan\u00fas\u00edtv\u00e1ny \u00e1lneve a kulcst\u00e1rol\u00f3ban"},
       {"ess_importesssigner_keyalias_desc",          "Az al\u00e1\u00edr\u00f3 kulcs \u00e1lneve az import\u00e1lt kulcst\u00e1rol\u00f3 f\u00e1jlban."},
       {"ess_importesssigner_keyalias_title",          "Kulcs \u00e1lneve a kulcst\u00e1rol\u00f3ban"},
       {"ess_importesssigner_keypassword_desc",          "A kulcst\u00e1rol\u00f3ban l\u00e9v\u0151 al\u00e1\u00edr\u00f3 kulcs el\u00e9r\u00e9s\u00e9hez sz\u00fcks\u00e9ges jelsz\u00f3."},
       {"ess_importesssigner_keypassword_title",          "Al\u00e1\u00edr\u00f3 kulcs jelszava"},

       {"essadmin_exportesssigner_desc",          "A be\u00e1ll\u00edtott v\u00e1lasz al\u00e1\u00edr\u00f3 kulcsok export\u00e1l\u00e1sa a megadott kulcst\u00e1rol\u00f3 f\u00e1jlba."},
       {"essadmin_exportesssigner_title",          "V\u00e1lasz al\u00e1\u00edr\u00f3 export\u00e1l\u00e1sa"},
       {"ess_exportesssigner_pathname_desc",          "Annak a kulcst\u00e1rol\u00f3nak az el\u00e9r\u00e9si \u00fatja \u00e9s f\u00e1jlneve, amelybe a be\u00e1ll\u00edtott v\u00e1lasz al\u00e1\u00edr\u00f3 kulcsok export\u00e1l\u00e1sra ker\u00fclnek. Ha a kulcst\u00e1rol\u00f3 l\u00e9tezik, akkor friss\u00edt\u00e9sre ker\u00fcl."},
       {"ess_exportesssigner_pathname_title",          "Az export\u00e1lt kulcsok t\u00e1rol\u00e1s\u00e1ra szolg\u00e1l\u00f3 kulcst\u00e1rol\u00f3 f\u00e1jl el\u00e9r\u00e9si \u00fatja"},
       {"ess_exportesssigner_password_desc",          "A megadott export kulcst\u00e1rol\u00f3 f\u00e1jl el\u00e9r\u00e9s\u00e9hez sz\u00fcks\u00e9ges jelsz\u00f3"},
       {"ess_exportesssigner_password_title",          "A kulcst\u00e1rol\u00f3 f\u00e1jl jelszava"},
       {"ess_exportesssigner_keyalias_desc",          "Az export\u00e1land\u00f3 v\u00e1lasz al\u00e1\u00edr\u00f3 kulcs \u00e1lneve."},
       {"ess_exportesssigner_keyalias_title",          "Export\u00e1land\u00f3 kulcs \u00e1lneve"},
       {"ess_exportesssigner_keypassword_desc",          "Az export\u00e1lt v\u00e1lasz al\u00e1\u00edr\u00f3 kulcs el\u00e9r\u00e9s\u00e9hez haszn\u00e1lt jelsz\u00f3."},
       {"ess_exportesssigner_keypassword_title",          "Kulcs jelszava"},

       {"essadmin_exportesssignercert_desc",          "A be\u00e1ll\u00edtott v\u00e1lasz al\u00e1\u00edr\u00f3 tan\u00fas\u00edtv\u00e1ny export\u00e1l\u00e1sa a megadott kulcst\u00e1rol\u00f3 f\u00e1jlba."},
       {"essadmin_exportesssignercert_title",          "V\u00e1lasz al\u00e1\u00edr\u00f3 tan\u00fas\u00edtv\u00e1ny export\u00e1l\u00e1sa"},
       {"ess_exportesssignercert_pathname_desc",          "Annak a kulcst\u00e1rol\u00f3nak az el\u00e9r\u00e9si \u00fatja \u00e9s f\u00e1jlneve, amelybe a be\u00e1ll\u00edtott v\u00e1lasz al\u00e1\u00edr\u00f3 tan\u00fas\u00edtv\u00e1ny export\u00e1l\u00e1sra ker\u00fcl. Ha a kulcst\u00e1rol\u00f3 l\u00e9tezik, akkor friss\u00edt\u00e9sre ker\u00fcl."},
       {"ess_exportesssignercert_pathname_title",          "Az export\u00e1lt kulcsok t\u00e1rol\u00e1s\u00e1ra szolg\u00e1l\u00f3 kulcst\u00e1rol\u00f3 f\u00e1jl el\u00e9r\u00e9si \u00fatja"},
       {"ess_exportesssignercert_password_desc",          "A megadott export kulcst\u00e1rol\u00f3 f\u00e1jl el\u00e9r\u00e9s\u00e9hez sz\u00fcks\u00e9ges jelsz\u00f3"},
       {"ess_exportesssignercert_password_title",          "A kulcst\u00e1rol\u00f3 f\u00e1jl jelszava"},
       {"ess_exportesssignercert_certalias_desc",          "A be\u00e1ll\u00edtott v\u00e1lasz al\u00e1\u00edr\u00f3 kulcshoz tartoz\u00f3 tan\u00fas\u00edtv\u00e1ny t\u00e1rol\u00e1sakor megadand\u00f3 \u00e1ln\u00e9v."},
       {"ess_exportesssignercert_certalias_title",          "Tan\u00fas\u00edtv\u00e1ny t\u00e1rol\u00e1sakor megadand\u00f3 \u00e1ln\u00e9v"},

       {"essadmin_showesswsfedconfiguration_desc",          "Az aktu\u00e1lis WS-Federation SSO kiszolg\u00e1l\u00f3 kisalkalmaz\u00e1s konfigur\u00e1ci\u00f3s be\u00e1ll\u00edt\u00e1sainak megjelen\u00edt\u00e9se."},
       {"essadmin_showesswsfedconfiguration_title",          "WS-Federation SSO kiszolg\u00e1l\u00f3 kisalkalmaz\u00e1s konfigur\u00e1ci\u00f3j\u00e1nak megjelen\u00edt\u00e9se"},

       {"essadmin_modifyesswsfedconfiguration_desc",          "A be\u00e1ll\u00edtott WS-Federation SSO kiszolg\u00e1l\u00f3 kisalkalmaz\u00e1s be\u00e1ll\u00edt\u00e1sainak m\u00f3dos\u00edt\u00e1sa."},
       {"essadmin_modifyesswsfedconfiguration_title",          "WS-Federation SSO kiszolg\u00e1l\u00f3 kisalkalmaz\u00e1s konfigur\u00e1ci\u00f3j\u00e1nak m\u00f3dos\u00edt\u00e1sa"},

       {"ess_modifyesswsfedconfiguration_domain_desc",          "A WS-Federation SSO kiszolg\u00e1l\u00f3 kisalkalmaz\u00e1s \u00e1ltal kibocs\u00e1tott cookie-kban be\u00e1ll\u00edtand\u00f3 tartom\u00e1ny."},
       {"ess_modifyesswsfedconfiguration_domain_title",          "Cookie tartom\u00e1ny"},
       {"ess_modifyesswsfedconfiguration_secure_desc",          "Megadja, hogy a kibocs\u00e1tott cookie-kat csak biztons\u00e1gos kapcsolatokhoz szabad-e felhaszn\u00e1lni."},
       {"ess_modifyesswsfedconfiguration_secure_title",          "Cookie biztons\u00e1gos"},
       {"ess_modifyesswsfedconfiguration_maxage_desc",          " A cookie \u00e9lettartam\u00e1t adja meg. \u00c1ll\u00edtsa be a \"session\" kulcssz\u00f3t, ha a cookie-knak a b\u00f6ng\u00e9sz\u0151 munkamenet befejez\u00e9s\u00e9ig kell \u00e9rv\u00e9nyesnek lenni\u00fck. Egy\u00e9bk\u00e9nt pedig pozit\u00edv eg\u00e9sz sz\u00e1m megad\u00e1s\u00e1val hat\u00e1rozza meg azon m\u00e1sodpercek sz\u00e1m\u00e1t, amelyeknek a cookie l\u00e9trehoz\u00e1s\u00e1t\u00f3l annak lej\u00e1rat\u00e1ig el kell telnie."},
       {"ess_modifyesswsfedconfiguration_maxage_title",          "Cookie maxim\u00e1lis kora"},

       {"essadmin_isessconfiguredcvclient_desc",          "Az aktu\u00e1lis ESS konfigur\u00e1ci\u00f3 vizsg\u00e1lata, \u00e9s true (igaz) \u00e9rt\u00e9k visszaad\u00e1sa, ha a hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyf\u00e9lkonfigur\u00e1ci\u00f3ja \u00e9rv\u00e9nyes."},
       {"essadmin_isessconfiguredcvclient_title",          "ESS hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyf\u00e9lkonfigur\u00e1ci\u00f3 ellen\u0151riz\u00e9se"},

       {"essadmin_showesscvlientconfiguration_desc",          "Ha a hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyf\u00e9l be van \u00e1ll\u00edtva, akkor megjelen\u00edti az aktu\u00e1lis hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyf\u00e9l konfigur\u00e1ci\u00f3s be\u00e1ll\u00edt\u00e1sait."},
       {"essadmin_showesscvclientconfiguration_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyf\u00e9lkonfigur\u00e1ci\u00f3 megjelen\u00edt\u00e9se"},

       {"essadmin_configureesscvclient_desc",          "Konfigur\u00e1lja az ESS hiteles\u00edt\u00e9si szolg\u00e1ltat\u00e1s hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyfelet \u00e9s enged\u00e9lyezi a v\u00e1laszthat\u00f3 Hiteles\u00edt\u00e9si adatok lek\u00e9rdez\u00e9se k\u00e9pess\u00e9get."},
       {"essadmin_configureesscvclient_title",          "ESS hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyf\u00e9l konfigur\u00e1l\u00e1sa"},
       {"ess_configureesscvclient_protocol_desc",          "A Hiteles\u00edt\u00e9si adatt\u00e1r kiszolg\u00e1l\u00f3 el\u00e9r\u00e9s\u00e9hez haszn\u00e1lt protokoll"},
       {"ess_configureesscvclient_protocol_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r \u00fcgyf\u00e9l csatlakoz\u00e1si protokoll"},
       {"ess_configureesscvclient_host_desc",          "Hiteles\u00edt\u00e9si adatt\u00e1r kiszolg\u00e1l\u00f3 hoszt."},
       {"ess_configureesscvclient_host_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r kiszolg\u00e1l\u00f3 hoszt"},
       {"ess_configureesscvclient_httppath_desc",          "Hiteles\u00edt\u00e9si adatt\u00e1r kiszolg\u00e1l\u00f3 HTTP URI \u00fatvonal."},
       {"ess_configureesscvclient_httppath_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r kiszolg\u00e1l\u00f3 HTTP URI \u00fatvonal"},
       {"ess_configureesscvclient_port_desc",          "Hiteles\u00edt\u00e9si adatt\u00e1r kiszolg\u00e1l\u00f3 port."},
       {"ess_configureesscvclient_port_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r kiszolg\u00e1l\u00f3 port"},
       {"ess_configureesscvclient_truststorepath_desc",          "A tan\u00fas\u00edtv\u00e1nyt\u00e1rol\u00f3 \u00fatvonala biztons\u00e1gos HTTPS vagy SSL protokoll kapcsolatokhoz."},
       {"ess_configureesscvclient_truststorepath_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r tan\u00fas\u00edtv\u00e1nyt\u00e1rol\u00f3 f\u00e1jl \u00fatvonal"},
       {"ess_configureesscvclient_truststorepassword_desc",          "A tan\u00fas\u00edtv\u00e1nyt\u00e1rol\u00f3 f\u00e1jl el\u00e9r\u00e9s\u00e9hez sz\u00fcks\u00e9ges jelsz\u00f3."},
       {"ess_configureesscvclient_truststorepassword_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r tan\u00fas\u00edtv\u00e1nyt\u00e1rol\u00f3 jelszava"},
       {"ess_configureesscvclient_keystorepath_desc",          "A kulcst\u00e1rol\u00f3 \u00fatvonala biztons\u00e1gos HTTPS vagy SSL protokoll kapcsolatokhoz."},
       {"ess_configureesscvclient_keystorepath_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r kulcst\u00e1rol\u00f3 f\u00e1jl \u00fatvonal"},
       {"ess_configureesscvclient_keystorepassword_desc",          "A kulcst\u00e1rol\u00f3 f\u00e1jl el\u00e9r\u00e9s\u00e9hez sz\u00fcks\u00e9ges jelsz\u00f3."},
       {"ess_configureesscvclient_keystorepassword_title",          "Hiteles\u00edt\u00e9si adatt\u00e1r kulcst\u00e1rol\u00f3 jelszava"},
   };

   // --------------------------- CONSTANT STRINGS ------------------------------------
   public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_hu";
   /**
    * Top-level key for the whole command group. Its row carries the same text as the
    * ess_essadmincommand_desc row, yet they are separate keys, so changing one translation leaves
    * the other as it was. Like every key constant from here on, its value equals its own name;
    * renaming one without its CONTENTS row makes getString fail for it once no parent bundle has
    * the key.
    */
   public static final String essadmincommand = "essadmincommand";
   /**
    * Desc and title for the command group itself use the ess_ prefix, unlike the per-command
    * essadmin_ keys that follow. In the rows, _desc texts are sentences and _title texts short
    * labels for the same item.
    */
   public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
   public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
   /**
    * Desc and title of the createessltpakeys command. Its only parameter is the password pair that
    * follows, whose keys start with ess_ rather than essadmin_.
    */
   public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
   public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
   /**
    * The password parameter of createessltpakeys has row texts identical to those of the
    * importessltpakeys password keys. They are still distinct keys, so a caller must use the one
    * for its own command.
    */
   public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
   public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
   /**
    * Desc and title of the importessltpakeys command, which has two parameter pairs, pathname and
    * password, each split into a _desc and a _title key.
    */
   public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
   public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
   /**
    * The pathname description row names exportESSLTPAKeys as one way the key file may have been
    * produced, linking this import to the export command whose keys follow. That identifier sits
    * untranslated inside the Hungarian text.
    */
   public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
   public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
   public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
   public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
   /**
    * Desc and title of exportessltpakeys. Only a pathname parameter pair is defined for this
    * command; there is no password key for export in this bundle.
    */
   public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
   public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
   /**
    * Target path of the export; its title row reuses the label text of the importessltpakeys
    * pathname title under a separate key.
    */
   public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
   public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
   /**
    * Desc and title of modifyessltpaconfiguration, whose parameters are version, expiration and
    * usefips, each with a _desc and a _title key.
    */
   public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
   public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
   /**
    * The version description row opens with the property name ltpa.self.version in parentheses,
    * left untranslated, and lists 1 and 2 as the values it accepts. The title row is a short label
    * without the property name.
    */
   public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
   public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
   /**
    * The expiration description row opens with ltpa.self.expiration in parentheses. Only the _desc
    * text carries the property name, so a screen built from titles alone won't show it.
    */
   public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
   public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
   /**
    * The usefips description row opens with ltpa.partner.usefips, not an ltpa.self name like its
    * two siblings. The property named in a text can't be derived from its key and must be read
    * from the row.
    */
   public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
   public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
   /**
    * Desc and title of showessltpaconfiguration; this command has no parameter keys.
    */
   public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
   public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
   /**
    * Desc and title pairs of configureess and unconfigureess. Neither command has parameter keys
    * in this bundle.
    */
   public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
   public static final String essadmin_configureess_title = "essadmin_configureess_title";
   public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
   public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
   /**
    * Desc and title of isessconfigured; the following pair does the same for
    * isessconfiguredltpakeys. Neither has parameter keys.
    */
   public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
   public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
   public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
   public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
   /**
    * Desc and title of createesssigner, which has no parameter keys; its import counterpart, next,
    * has five parameter pairs.
    */
   public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
   public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
   /**
    * Desc and title of importesssigner, whose parameters are pathname, password, certalias,
    * keyalias and keypassword, each with a _desc and a _title key.
    */
   public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
   public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
   /**
    * Path and password of the keystore file being imported. The password here opens the file; the
    * separate keypassword pair covers the signing key inside it.
    */
   public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
   public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
   public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
   public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
   /**
    * The certalias and keyalias pairs are distinct keys for two separate aliases in the imported
    * keystore, one for the certificate and one for the private key.
    */
   public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
   public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
   public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
   public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
   /**
    * The keypassword pair is the last parameter of importesssigner. Its label differs from the
    * password pair's, so the two prompts can be told apart.
    */
   public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
   public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
   /**
    * Desc and title of exportesssigner, with parameters pathname, password, keyalias and
    * keypassword and no certalias pair.
    */
   public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
   public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
   /**
    * Pathname of the target keystore. Its description row says an existing keystore is updated
    * rather than replaced, in the same words the exportesssignercert pathname row uses.
    */
   public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
   public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
   public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
   public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
   /**
    * Alias and password of the exported signing key inside the target keystore. They are kept as
    * separate keys from the file's own password pair just above.
    */
   public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
   public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
   public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
   public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
   /**
    * Desc and title of exportesssignercert, with parameters pathname, password and certalias but
    * no keyalias or keypassword pair, since only a certificate is written.
    */
   public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
   public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
   /**
    * The pathname title and both password rows of exportesssignercert carry the same text as the
    * matching exportesssigner rows. Each command still needs its own keys.
    */
   public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
   public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
   public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
   public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
   /**
    * Alias under which the exported certificate is stored in the target keystore. This is the only
    * parameter pair unique to exportesssignercert.
    */
   public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
   public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";

   /**
    * Desc and title of showesswsfedconfiguration; this command has no parameter keys.
    */
   public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
   public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
   /**
    * Desc and title of modifyesswsfedconfiguration, whose parameters are domain, secure and
    * maxage, each with a _desc and a _title key.
    */
   public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
   public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
   /**
    * Domain set in the cookies issued by the WS-Federation service; the title row is just the
    * short label.
    */
   public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
   public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
   /**
    * The secure pair describes whether issued cookies may only be used over secure connections, a
    * yes-or-no setting.
    */
   public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
   public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
   /**
    * The maxage description row starts with a space, which getString returns unchanged. It keeps
    * the word session in English inside escaped double quotes, beside the option of a positive
    * whole number of seconds.
    */
   public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
   public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";

   /**
    * Desc and title of isessconfiguredcvclient; like the other is-configured commands it has no
    * parameter keys.
    */
   public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
   public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
   /**
    * Desc and title of the command that shows the current client settings; it has no parameter
    * keys.
    */
   public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
   public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
   /**
    * Desc and title of configureesscvclient, whose parameters are protocol, host, httppath, port,
    * truststorepath, truststorepassword, keystorepath and keystorepassword, each with a _desc and
    * a _title key.
    */
   public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
   public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
   /**
    * Protocol and host of the server the client connects to. Each is a separate desc and title
    * pair.
    */
   public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
   public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
   public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
   public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
   /**
    * HTTP URI path and port of the server. The desc rows for these end with a period while the
    * title rows carry the same words without it.
    */
   public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
   public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
   public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
   public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
   /**
    * Truststore path and password. The path description ties the truststore to secure HTTPS or SSL
    * connections.
    */
   public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
   public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
   public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
   public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
   /**
    * Keystore path and password, parallel to the truststore pair above, again used for HTTPS or
    * SSL connections. These are the last keys in the bundle.
    */
   public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
   public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
   public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
   public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";

   // ------------------------ OVERRIDDEN METHODS -------------------------------------

   /** 
    * Returns the contents of this ListResourceBundle.
    * 
    * @return the contents of this ResourceBundle.
    */
   @Override
   public Object[][] getContents() {
      // Hands back the same static array on every call without copying it. ListResourceBundle
      // reads it once while building its lookup, so later changes to the rows do not reach
      // getString.
      return CONTENTS;
   }
}
