/*
 * Supplies Finnish display text for the ESS administration commands and their parameters through
 * the standard ResourceBundle mechanism. The class hands a static two-column table of key and text
 * pairs to ListResourceBundle, which builds its lookup map from that table the first time a key is
 * requested. Callers then fetch strings by key with getString or getObject. A set of public String
 * constants repeats the table keys so code can name a key without writing a literal. Nothing here
 * checks parameter values or runs a command; the text only describes them.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * The _fi suffix is what lets ResourceBundle.getBundle pick this class for a Finnish locale when
 * the base name, the class name without the suffix, is requested. A lookup that misses here
 * continues into the parent bundle that getBundle links in, if one exists. With no match anywhere,
 * getString throws MissingResourceException.
 */
public class ESSAdminCommandMessages_fi extends ListResourceBundle {
	/**
	 * ListResourceBundle calls getContents when it first loads its lookup map and copies each pair
	 * into that map, so the array is read at load time rather than on every lookup. Each row must
	 * hold a String key in column zero and its value in column one. A null key or value makes that
	 * load throw NullPointerException, and when a key appears twice the later row replaces the
	 * earlier one.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so a caller that writes into it
		// changes what any later getContents call sees. CONTENTS is a static final field set
		// during class initialization, so it is already filled by the time any instance can call
		// this method, even though its declaration comes later in the source.
		return CONTENTS;
	}

	private static final Object[][] CONTENTS = {
			{ "essadmincommand", "Embedded Security Services (ESS) -palvelujen kokoonpanokomennot" },
			{ "ess_essadmincommand_desc", "Embedded Security Services (ESS) -palvelujen kokoonpanokomennot" },
			{"ess_essadmincommand_title","Embedded Security Services (ESS)"},
				{"essadmin_createessltpakeys_desc","Luo uudet LTPA-avaimet, joita ESS-todennuspalvelu käyttää. Kaikki olemassa olevat ESS-todennuspalvelulle määritetyt LTPA-avaimet korvataan, eivätkä aikaisemmin julkaistut LTPA-sanakkeet kelpaa."},
				{"essadmin_createessltpakeys_title","Luo uudet LTPA-avaimet"},
				{"ess_createessltpakeys_password_desc","LTPA-avaintiedoston salasana"},
				{"ess_createessltpakeys_password_title","Avaintiedoston salasana"},
				{"essadmin_importessltpakeys_desc","Tuo LTPA-avaimet ESS-todennuspalveluun olemassa olevasta LTPA-avaintiedostosta. Kaikki olemassa olevat ESS-todennuspalvelulle määritetyt LTPA-avaimet korvataan, eivätkä aikaisemmin julkaistut LTPA-sanakkeet kelpaa."},
				{"essadmin_importessltpakeys_title","Tuo LTPA-avaimet"},
				{"ess_importessltpakeys_pathname_desc","Täysi polun nimi, joka sisältää LTPA-avaimet. Tiedosto on voitu viedä WebSphere- tai exportESSLTPAKeys-toiminnolla."},
				{"ess_importessltpakeys_pathname_title","LTPA-avaintiedosto"},
				{"ess_importessltpakeys_password_desc","LTPA-avaintiedoston salasana"},
				{"ess_importessltpakeys_password_title","Avaintiedoston salasana"},
				{"essadmin_exportessltpakeys_desc","Vie LTPA-avaimet ESS-todennuspalvelusta LTPA-avaintiedostoon"},
				{"essadmin_exportessltpakeys_title","Vie LTPA-avaimet"},
				{"ess_exportessltpakeys_pathname_desc","Kohteen LTPA-avaintiedoston täysi polun nimi"},
				{"ess_exportessltpakeys_pathname_title","LTPA-avaintiedosto"},
				{"essadmin_modifyessltpaconfiguration_desc","Muunna ESS-todennuspalvelun LTPA-ominaisuuksia"},
				{"essadmin_modifyessltpaconfiguration_title","Muunna ESS-todennuspalvelun LTPA-kokoonpanoa"},
				{"ess_modifyessltpaconfiguration_version_desc","(ltpa.self.version) LTPA-sanakkeen julkaistava versio. Kelvolliset arvot ovat 1 ja 2."},
				{"ess_modifyessltpaconfiguration_version_title","Versio"},
				{"ess_modifyessltpaconfiguration_expiration_desc","(ltpa.self.expiration) Vanhentumisaika, joka määrittää sanakkeen minuuteissa."},
				{"ess_modifyessltpaconfiguration_expiration_title","Sanake erääntyy minuuteissa"},
				{"ess_modifyessltpaconfiguration_usefips_desc","(ltpa.partner.usefips) Ilmaisee, otettiinko FIPS-standardin (Federal Information Processing Standards, Yhdysvaltain hallituksen standardi kryptografisille moduuleille) määrite käyttöön, kun sanake luotiin."},
				{"ess_modifyessltpaconfiguration_usefips_title","Käytä FIPS-standardia"},
				{"essadmin_showessltpaconfiguration_desc","Näytä nykyinen ESS-kokoonpano"},
				{"essadmin_showessltpaconfiguration_title","Näytä ESS-kokoonpano"},
				{"essadmin_configureess_desc","Määrittää Embedded Security Services -palvelut"},
				{"essadmin_configureess_title","Määritä ESS-kokoonpano"},
				{"essadmin_unconfigureess_desc","Poistaa Embedded Security Services -palvelujen määritteet"},
				{"essadmin_unconfigureess_title","Poista ESS:n määritteet"},
				{"essadmin_isessconfigured_desc","Tutki nykyinen ESS-kokoonpano ja palauta arvo true, jos kokoonpano on kelvollinen."},
				{"essadmin_isessconfigured_title","Tarkista ESS-kokoonpano"},
				{"essadmin_isessconfiguredltpakeys_desc","Tutki nykyinen ESS LTPA -kokoonpano ja palauta arvo true, jos kokoonpano on kelvollinen."},
				{"essadmin_isessconfiguredltpakeys_title","Tarkista ESS LTPA -kokoonpano"},
				{"essadmin_createesssigner_desc","Määrittää Authentication Service -sovelluksen käyttämään vastauksen allekirjoitusavaimia oletusarvoisesta KeyStore-varannosta."},
				{"essadmin_createesssigner_title","Määritä oletusarvoinen vastauksen KeyStore-allekirjoitusvaranto"},
				{"essadmin_importesssigner_desc","Määrittää Authentication Service -sovelluksen käyttämään vastauksen allekirjoitusavaimia määritetystä KeyStore-varannosta."},
				{"essadmin_importesssigner_title","Tuo vastauksen allekirjoittava KeyStore-varanto"},
				{"ess_importesssigner_pathname_desc","Authentication Service -sovelluksen kokoonpanoon tuotava nykyisen KeyStore-tiedoston tiedostopolun nimi."},
				{"ess_importesssigner_pathname_title","Tuotava KeyStore-tiedosto"},
				{"ess_importesssigner_password_desc","Salasana tuodun KeyStore-tiedoston avaamiseen."},
				{"ess_importesssigner_password_title","KeyStore-tiedoston salasana"},
				{"ess_importesssigner_certalias_desc","Allekirjoittajan avaimen varmenteen valenimi tuodussa KeyStore-tiedostossa. Varmenne sisältää allekirjoittajan avaimen julkisen allekirjoittajan varmenteen."},
				{"ess_importesssigner_certalias_title","Varmenteen valenimi KeyStore-varannossa"},
				{"ess_importesssigner_keyalias_desc","Allekirjoittajan avaimen valenimi tuodussa KeyStore-tiedostossa."},
				{"ess_importesssigner_keyalias_title","Avaimen valenimi KeyStore-varannossa"},
				{"ess_importesssigner_keypassword_desc","Allekirjoittajan avaimen salasana KeyStore-tiedostossa."},
				{"ess_importesssigner_keypassword_title","Allekirjoittajan avaimen salasana"},
				{"essadmin_exportesssigner_desc","Vie määritetyt vastauksen allekirjoitusavaimet määritettyyn KeyStore-tiedostoon"},
				{"essadmin_exportesssigner_title","Viennin vastauksen allekirjoittaja"},
				{"ess_exportesssigner_pathname_desc","Sen KeyStore-varannon polku ja tiedoston nimi, johon vastauksen allekirjoittajan avaimet viedään. Jos KeyStore-varanto on olemassa, se päivitetään."},
				{"ess_exportesssigner_pathname_title","KeyStore-tiedoston polun nimi, johon viedyt avaimet tallennetaan"},
				{"ess_exportesssigner_password_desc","Salasana määritetyn KeyStore-vientitiedoston käyttöön"},
				{"ess_exportesssigner_password_title","KeyStore-tiedoston salasana"},
				{"ess_exportesssigner_keyalias_desc","Vietävän vastauksen allekirjoittajan avaimen valenimi."},
				{"ess_exportesssigner_keyalias_title","Vietävän avaimen valenimi"},
				{"ess_exportesssigner_keypassword_desc","Salasana, jolla käytetään viedyn vastauksen allekirjoittajan avainta."},
				{"ess_exportesssigner_keypassword_title","Avaimen salasana"},
				{"essadmin_exportesssignercert_desc","Vie määritetyt vastauksen allekirjoittajan varmenteet määritettyyn KeyStore-tiedostoon"},
				{"essadmin_exportesssignercert_title","Viennin vastauksen allekirjoittajan varmenne"},
				{"ess_exportesssignercert_pathname_desc","KeyStore-varannon polun ja tiedoston nimi, johon vastauksen allekirjoittajan varmenne viedään. Jos KeyStore-varanto on olemassa, se päivitetään."},
				{"ess_exportesssignercert_pathname_title","KeyStore-tiedoston polun nimi, johon viedyt avaimet tallennetaan"},
				{"ess_exportesssignercert_password_desc","Salasana määritetyn KeyStore-vientitiedoston käyttöön"},
				{"ess_exportesssignercert_password_title","KeyStore-tiedoston salasana"},
				{"ess_exportesssignercert_certalias_desc","Määritettävä valenimi, kun määritetyn vastauksen allekirjoittajaan liittyvää varmennetta tallennetaan."},
				{"ess_exportesssignercert_certalias_title","Varmennetta tallennettaessa määritettävä valenimi"},
				{"essadmin_showesswsfedconfiguration_desc","Näytä nykyiset WS-Federation SSO Servlet -kokoonpanon asetukset."},
				{"essadmin_showesswsfedconfiguration_title","Näytä WS-Federation SSO Servlet -kokoonpano"},
				{"essadmin_modifyesswsfedconfiguration_desc","Muokkaa määritettyjä WS-Federation SSO Servlet -asetuksia."},
				{"essadmin_modifyesswsfedconfiguration_title","Muokkaa WS-Federation SSO Servlet -kokoonpanoa"},
				{"ess_modifyesswsfedconfiguration_domain_desc","WS-Federation SSO Servlet -toiminnon julkaisemissa evästeissä määritetty toimialue."},
				{"ess_modifyesswsfedconfiguration_domain_title","Evästeen toimialue"},
				{"ess_modifyesswsfedconfiguration_secure_desc","Määrittää, pitäisikö julkaistuja evästeitä käyttää ainoastaan suojatuissa yhteyksissä."},
				{"ess_modifyesswsfedconfiguration_secure_title","Evästeen suojaus"},
				{"ess_modifyesswsfedconfiguration_maxage_desc"," Määrittää evästeen voimassaoloajan. Aseta salasana arvoon \"session\", jos evästeiden täytyy olla voimassa selainistunnon loppuun saakka. Määritä muussa tapauksessa positiivinen kokonaisluku, joka ilmaiseen sekuntimäärän, jonka kuluttua eväste vanhenee luonnin jälkeen."},
				{"ess_modifyesswsfedconfiguration_maxage_title","Evästeen enimmäisikä"},
				{"essadmin_isessconfiguredcvclient_desc","Tutki nykyinen ESS-kokoonpano ja palauta arvo true, jos Credential Vault -työaseman kokoonpano on kelvollinen."},
				{"essadmin_isessconfiguredcvclient_title","Tarkista Credential Vault -työaseman kokoonpano"},
				{"essadmin_showesscvlientconfiguration_desc","Jos Credential Vault -työasema on määritetty, näytä nykyiset Credential Vault -työaseman kokoonpanomääritykset."},
				{"essadmin_showesscvclientconfiguration_title","Näytä Credential Vault -työaseman kokoonpano"},
				{"essadmin_configureesscvclient_desc","Määrittää ESS-todennuspalvelun Credential Vault -työasemaohjelman ja ottaa käyttöön valinnaisen Credential Query -ominaisuuden."},
				{"essadmin_configureesscvclient_title","Määritä ESS Credential Vault -työasemaohjelma"},
				{"ess_configureesscvclient_protocol_desc","Protokolla, jota käytetään yhteyden ottamisessa Credential Vault -palvelimeen."},
				{"ess_configureesscvclient_protocol_title","Credential Vault -työasemaohjelman yhteysprotokolla"},
				{"ess_configureesscvclient_host_desc","Credential Vault -palvelimen pääkone."},
				{"ess_configureesscvclient_host_title","Credential Vault -palvelimen pääkone"},
				{"ess_configureesscvclient_httppath_desc","Credential Vault -palvelimen HTTP URI -polku."},
				{"ess_configureesscvclient_httppath_title","Credential Vault -palvelimen HTTP URI -polku."},
				{"ess_configureesscvclient_port_desc","Credential Vault -palvelimen portti."},
				{"ess_configureesscvclient_port_title","Credential Vault -palvelimen portti"},
				{"ess_configureesscvclient_truststorepath_desc","Polku luottamussäilöön HTTPS- tai SSL-protokollayhteyksien suojaamiseksi."},
				{"ess_configureesscvclient_truststorepath_title","Credential Vault -luottamussäilön tiedostopolku"},
				{"ess_configureesscvclient_truststorepassword_desc","Salasana luottamussäilön käyttöön."},
				{"ess_configureesscvclient_truststorepassword_title","Credential Vault -luottamussäilön salasana"},
				{"ess_configureesscvclient_keystorepath_desc","Polku avainsäilöön HTTPS- tai SSL-protokollayhteyksien suojaamiseksi."},
				{"ess_configureesscvclient_keystorepath_title","Credential Vault -avainsäilön tiedostopolku"},
				{"ess_configureesscvclient_keystorepassword_desc","Salasana avainsäilön käyttöön."},
				{"ess_configureesscvclient_keystorepassword_title","Credential Vault Key Store -salasana"}
	};

	/**
	 * Kept outside CONTENTS, so it never enters the bundle's lookup map, and getString with this
	 * name as a key finds nothing here. Nothing in this class reads it.
	 */
	public static final String COPYRIGHT			= "Lisensoitua materiaalia - Example Vendorin omaisuutta (C) Copyright Example Vendor 2007 Kaikki oikeudet pidätetään. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
	/**
	 * Holds the fully qualified name of this class as a literal. Moving or renaming the class does
	 * not update it, so it has to be changed by hand to stay equal to getClass().getName().
	 */
	public static final String CLASS_NAME			= "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_fi";
	/**
	 * Each key constant below holds a string identical to its own name and to a key in CONTENTS.
	 * So essadmincommand resolves to "essadmincommand", and getString(essadmincommand) yields the
	 * Finnish command group title. These are compile-time constants, so they are inlined into any
	 * code that references them, and a changed value reaches that code only after it is
	 * recompiled.
	 */
	public static final String essadmincommand		= "essadmincommand";
	public static final String ess_essadmincommand_desc		= "ess_essadmincommand_desc";
	public static final String ess_essadmincommand_title		= "ess_essadmincommand_title";

	/**
	 * Keys for creating LTPA keys: the command's description and title, plus the description and
	 * title of its password parameter. They mirror the rows near the top of CONTENTS.
	 */
	public static final String essadmin_createessltpakeys_desc		= "essadmin_createessltpakeys_desc";
	public static final String essadmin_createessltpakeys_title		= "essadmin_createessltpakeys_title";
	public static final String ess_createessltpakeys_password_desc		= "ess_createessltpakeys_password_desc";
	public static final String ess_createessltpakeys_password_title		= "ess_createessltpakeys_password_title";
	/**
	 * Texts for importing LTPA keys: a parameter for the key file path and one for that file's
	 * password, each with a description key and a title key.
	 */
	public static final String essadmin_importessltpakeys_desc		= "essadmin_importessltpakeys_desc";
	public static final String essadmin_importessltpakeys_title		= "essadmin_importessltpakeys_title";
	public static final String ess_importessltpakeys_pathname_desc		= "ess_importessltpakeys_pathname_desc";
	public static final String ess_importessltpakeys_pathname_title		= "ess_importessltpakeys_pathname_title";
	public static final String ess_importessltpakeys_password_desc		= "ess_importessltpakeys_password_desc";
	public static final String ess_importessltpakeys_password_title		= "ess_importessltpakeys_password_title";
	/**
	 * Texts for exporting LTPA keys, including the parameter for the full path of the target key
	 * file.
	 */
	public static final String essadmin_exportessltpakeys_desc		= "essadmin_exportessltpakeys_desc";
	public static final String essadmin_exportessltpakeys_title		= "essadmin_exportessltpakeys_title";
	public static final String ess_exportessltpakeys_pathname_desc		= "ess_exportessltpakeys_pathname_desc";
	public static final String ess_exportessltpakeys_pathname_title		= "ess_exportessltpakeys_pathname_title";

	/**
	 * The version description tells users the valid values are 1 and 2, and the expiration
	 * description gives the token lifetime in minutes. These are only display strings; this class
	 * enforces neither limit.
	 */
	public static final String essadmin_modifyessltpaconfiguration_desc		= "essadmin_modifyessltpaconfiguration_desc";
	public static final String essadmin_modifyessltpaconfiguration_title		= "essadmin_modifyessltpaconfiguration_title";
	public static final String ess_modifyessltpaconfiguration_version_desc		= "ess_modifyessltpaconfiguration_version_desc";
	public static final String ess_modifyessltpaconfiguration_version_title		= "ess_modifyessltpaconfiguration_version_title";
	public static final String ess_modifyessltpaconfiguration_expiration_desc		= "ess_modifyessltpaconfiguration_expiration_desc";
	public static final String ess_modifyessltpaconfiguration_expiration_title		= "ess_modifyessltpaconfiguration_expiration_title";
	public static final String ess_modifyessltpaconfiguration_usefips_desc		= "ess_modifyessltpaconfiguration_usefips_desc";
	public static final String ess_modifyessltpaconfiguration_usefips_title		= "ess_modifyessltpaconfiguration_usefips_title";

	/**
	 * Keys for showing the LTPA configuration, configuring and unconfiguring ESS, and the two
	 * checks whose descriptions say they return true when the configuration, or its LTPA part, is
	 * valid. None of these commands has parameter keys in the table.
	 */
	public static final String essadmin_showessltpaconfiguration_desc		= "essadmin_showessltpaconfiguration_desc";
	public static final String essadmin_showessltpaconfiguration_title		= "essadmin_showessltpaconfiguration_title";
	public static final String essadmin_configureess_desc		= "essadmin_configureess_desc";
	public static final String essadmin_configureess_title		= "essadmin_configureess_title";
	public static final String essadmin_unconfigureess_desc		= "essadmin_unconfigureess_desc";
	public static final String essadmin_unconfigureess_title		= "essadmin_unconfigureess_title";
	public static final String essadmin_isessconfigured_desc		= "essadmin_isessconfigured_desc";
	public static final String essadmin_isessconfigured_title		= "essadmin_isessconfigured_title";
	public static final String essadmin_isessconfiguredltpakeys_desc		= "essadmin_isessconfiguredltpakeys_desc";
	public static final String essadmin_isessconfiguredltpakeys_title		= "essadmin_isessconfiguredltpakeys_title";

	/**
	 * Signer commands: one sets up the default response signing keystore, and one imports signing
	 * keys from a given keystore file. The import command's parameter keys follow.
	 */
	public static final String essadmin_createesssigner_desc		= "essadmin_createesssigner_desc";
	public static final String essadmin_createesssigner_title		= "essadmin_createesssigner_title";
	public static final String essadmin_importesssigner_desc		= "essadmin_importesssigner_desc";
	public static final String essadmin_importesssigner_title		= "essadmin_importesssigner_title";

	/**
	 * Parameters for the import signer command: keystore path, keystore password, certificate
	 * alias, key alias and key password, each as a description and title pair. The texts keep the
	 * keystore password apart from the key password, matching the separate passwords a Java
	 * KeyStore uses for the store and for a private key entry.
	 */
	public static final String ess_importesssigner_pathname_desc		= "ess_importesssigner_pathname_desc";
	public static final String ess_importesssigner_pathname_title		= "ess_importesssigner_pathname_title";
	public static final String ess_importesssigner_password_desc		= "ess_importesssigner_password_desc";
	public static final String ess_importesssigner_password_title		= "ess_importesssigner_password_title";
	public static final String ess_importesssigner_certalias_desc		= "ess_importesssigner_certalias_desc";
	public static final String ess_importesssigner_certalias_title		= "ess_importesssigner_certalias_title";
	public static final String ess_importesssigner_keyalias_desc		= "ess_importesssigner_keyalias_desc";
	public static final String ess_importesssigner_keyalias_title		= "ess_importesssigner_keyalias_title";
	public static final String ess_importesssigner_keypassword_desc		= "ess_importesssigner_keypassword_desc";
	public static final String ess_importesssigner_keypassword_title		= "ess_importesssigner_keypassword_title";

	/**
	 * Parameters for exporting signer keys: target keystore path, its password, the alias of the
	 * key to export, and that key's password. The path description says an existing keystore is
	 * updated rather than replaced.
	 */
	public static final String essadmin_exportesssigner_desc		= "essadmin_exportesssigner_desc";
	public static final String essadmin_exportesssigner_title		= "essadmin_exportesssigner_title";
	public static final String ess_exportesssigner_pathname_desc		= "ess_exportesssigner_pathname_desc";
	public static final String ess_exportesssigner_pathname_title		= "ess_exportesssigner_pathname_title";
	public static final String ess_exportesssigner_password_desc		= "ess_exportesssigner_password_desc";
	public static final String ess_exportesssigner_password_title		= "ess_exportesssigner_password_title";
	public static final String ess_exportesssigner_keyalias_desc		= "ess_exportesssigner_keyalias_desc";
	public static final String ess_exportesssigner_keyalias_title		= "ess_exportesssigner_keyalias_title";
	public static final String ess_exportesssigner_keypassword_desc		= "ess_exportesssigner_keypassword_desc";
	public static final String ess_exportesssigner_keypassword_title		= "ess_exportesssigner_keypassword_title";

	/**
	 * Parameters for exporting only the signer certificate: path, password, and the alias to store
	 * the certificate under. This group has no key password entries.
	 */
	public static final String essadmin_exportesssignercert_desc		= "essadmin_exportesssignercert_desc";
	public static final String essadmin_exportesssignercert_title		= "essadmin_exportesssignercert_title";
	public static final String ess_exportesssignercert_pathname_desc		= "ess_exportesssignercert_pathname_desc";
	public static final String ess_exportesssignercert_pathname_title		= "ess_exportesssignercert_pathname_title";
	public static final String ess_exportesssignercert_password_desc		= "ess_exportesssignercert_password_desc";
	public static final String ess_exportesssignercert_password_title		= "ess_exportesssignercert_password_title";
	public static final String ess_exportesssignercert_certalias_desc		= "ess_exportesssignercert_certalias_desc";
	public static final String ess_exportesssignercert_certalias_title		= "ess_exportesssignercert_certalias_title";

	/**
	 * WS-Federation single sign-on servlet settings: show and modify commands, then the cookie
	 * domain, secure flag and maximum age parameters.
	 */
	public static final String essadmin_showesswsfedconfiguration_desc		= "essadmin_showesswsfedconfiguration_desc";
	public static final String essadmin_showesswsfedconfiguration_title		= "essadmin_showesswsfedconfiguration_title";
	public static final String essadmin_modifyesswsfedconfiguration_desc		= "essadmin_modifyesswsfedconfiguration_desc";
	public static final String essadmin_modifyesswsfedconfiguration_title		= "essadmin_modifyesswsfedconfiguration_title";
	public static final String ess_modifyesswsfedconfiguration_domain_desc		= "ess_modifyesswsfedconfiguration_domain_desc";
	public static final String ess_modifyesswsfedconfiguration_domain_title		= "ess_modifyesswsfedconfiguration_domain_title";
	public static final String ess_modifyesswsfedconfiguration_secure_desc		= "ess_modifyesswsfedconfiguration_secure_desc";
	public static final String ess_modifyesswsfedconfiguration_secure_title		= "ess_modifyesswsfedconfiguration_secure_title";
	/**
	 * The max age description accepts the word session, for cookies that last until the browser
	 * session ends. It also accepts a positive whole number of seconds after creation; for
	 * example, 3600 gives one hour. This class does no parsing of that value.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc		= "ess_modifyesswsfedconfiguration_maxage_desc";
	public static final String ess_modifyesswsfedconfiguration_maxage_title		= "ess_modifyesswsfedconfiguration_maxage_title";
	/**
	 * Credential Vault client check, whose description says it returns true when the client
	 * configuration is valid.
	 */
	public static final String essadmin_isessconfiguredcvclient_desc		= "essadmin_isessconfiguredcvclient_desc";
	public static final String essadmin_isessconfiguredcvclient_title		= "essadmin_isessconfiguredcvclient_title";
	/**
	 * The name and value of this constant spell the key exactly as its table row does: cvlient in
	 * this desc key, but cvclient in the title key on the next line. Lookups match exact strings,
	 * so this command's desc and title keys differ in more than their suffix. Any edit must change
	 * the table row, the constant and every caller together.
	 */
	public static final String essadmin_showesscvlientconfiguration_desc		= "essadmin_showesscvlientconfiguration_desc";
	public static final String essadmin_showesscvclientconfiguration_title		= "essadmin_showesscvclientconfiguration_title";
	/**
	 * Texts for configuring the Credential Vault client. Its description also mentions an optional
	 * credential query feature; the connection parameter keys follow.
	 */
	public static final String essadmin_configureesscvclient_desc		= "essadmin_configureesscvclient_desc";
	public static final String essadmin_configureesscvclient_title		= "essadmin_configureesscvclient_title";
	/**
	 * Connection parameters for the Credential Vault server: protocol, host, HTTP URI path and
	 * port. The httppath title and description carry the same sentence.
	 */
	public static final String ess_configureesscvclient_protocol_desc		= "ess_configureesscvclient_protocol_desc";
	public static final String ess_configureesscvclient_protocol_title		= "ess_configureesscvclient_protocol_title";
	public static final String ess_configureesscvclient_host_desc		= "ess_configureesscvclient_host_desc";
	public static final String ess_configureesscvclient_host_title		= "ess_configureesscvclient_host_title";
	public static final String ess_configureesscvclient_httppath_desc		= "ess_configureesscvclient_httppath_desc";
	public static final String ess_configureesscvclient_httppath_title		= "ess_configureesscvclient_httppath_title";
	public static final String ess_configureesscvclient_port_desc		= "ess_configureesscvclient_port_desc";
	public static final String ess_configureesscvclient_port_title		= "ess_configureesscvclient_port_title";
	/**
	 * Trust store and key store paths and passwords, described as securing HTTPS or SSL
	 * connections to the vault server. As elsewhere, each parameter has a description key and a
	 * title key.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc		= "ess_configureesscvclient_truststorepath_desc";
	public static final String ess_configureesscvclient_truststorepath_title		= "ess_configureesscvclient_truststorepath_title";
	public static final String ess_configureesscvclient_truststorepassword_desc		= "ess_configureesscvclient_truststorepassword_desc";
	public static final String ess_configureesscvclient_truststorepassword_title		= "ess_configureesscvclient_truststorepassword_title";
	public static final String ess_configureesscvclient_keystorepath_desc		= "ess_configureesscvclient_keystorepath_desc";
	public static final String ess_configureesscvclient_keystorepath_title		= "ess_configureesscvclient_keystorepath_title";
	/**
	 * Last key in the list. A new message needs a row in CONTENTS and, if code should name it, a
	 * constant here holding the same string.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc		= "ess_configureesscvclient_keystorepassword_desc";
	public static final String ess_configureesscvclient_keystorepassword_title		= "ess_configureesscvclient_keystorepassword_title";
}
