package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

public class ESSAdminCommandMessages_sv extends ListResourceBundle
{
	
	/**
	 * The copyright notice
	 */
	public static final String COPYRIGHT =
	"Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
	
	/**
	 * Fully qualified name of this class as a fixed literal. It does not follow the class if it is
	 * renamed or moved to another package, so it has to be updated by hand to stay equal to the
	 * real name.
	 */
	public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_sv";
	
	/**
	 * Returns the shared static array itself, not a copy, so anything that writes into the
	 * returned array changes the table seen by every later call. ListResourceBundle reads the
	 * pairs from here when it builds its key lookup, which happens on the first search of this
	 * bundle rather than at class loading.
	 */
	@Override
	public Object[][] getContents() { return contents; }
	
	
	/**
	 * Key for the Embedded Security Services Admin Command command group description.
	 */
	public static final String essadmincommand = "essadmincommand";
	
	/**
	 * Internal key for the Embedded Security Services Admin Command description.
	 */
	public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
	
	/**
	 * Internal key for the Embedded Security Services Admin Command title.
	 */
	public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
	
	/**
	 * Key for the create LTPA keys for Embedded Security Services command description.
	 */
	public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
	
	/**
	 * Key for the create LTPA keys for Embedded Security Services command title.
	 */
	public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
	
	/**
	 * Internal key for the output file password description.
	 */
	public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
	
	/**
	 * Internal key for the output file password title.
	 */
	public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
	
	/**
	 * Key for the import LTPA keys from a file to Embedded Security Services command description.
	 */
	public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
	
	/**
	 * Key for the import LTPA keys from a file to Embedded Security Services command title.
	 */
	public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
	
	/**
	 * Internal key for the file pathname of the LTPA keys input file description.
	 */
	public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
	
	/**
	 * Internal key for the file pathname of the LTPA keys input file title.
	 */
	public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
	
	/**
	 * Internal key for the input file password description.
	 */
	public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
	
	/**
	 * Internal key for the input file password title.
	 */
	public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
	
	/**
	 * Key for the export LTPA keys from an Embedded Security Services instance command description.
	 */
	public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
	
	/**
	 * Key for the export LTPA keys from an Embedded Security Services instance command title.
	 */
	public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
	
	/**
	 * Internal key for the file pathname of the destination LTPA keys output file description.
	 */
	public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
	
	/**
	 * Internal key for the file pathname of the destination LTPA keys output file title.
	 */
	public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
	
	/**
	 * Key for the modify Embedded Security Services LTPA configuration command description.
	 */
	public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
	
	/**
	 * Key for the modify Embedded Security Services LTPA configuration command title.
	 */
	public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
	
	/**
	 * Internal key for the version description.
	 */
	public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
	
	/**
	 * Internal key for the version title.
	 */
	public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
	
	/**
	 * Internal key for the token expiration description.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
	
	/**
	 * Internal key for the token expiration title.
	 */
	public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
	
	/**
	 * Internal key for the Use FIPS setting description.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
	
	/**
	 * Internal key for the Use FIPS setting title.
	 */
	public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
	
	/**
	 * Key for the Show Embedded Security Services LTPA configuration command description.
	 */
	public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
	
	/**
	 * Key for the Show Embedded Security Services LTPA configuration command title.
	 */
	public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
	
	/**
	 * Key for the configure Embedded Security Services command description.
	 */
	public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
	
	/**
	 * Key for the configure Embedded Security Services command title.
	 */
	public static final String essadmin_configureess_title = "essadmin_configureess_title";
	
	/**
	 * Key for the unconfigure Embedded Security Services command description.
	 */
	public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
	
	/**
	 * Key for the unconfigure Embedded Security Services command title.
	 */
	public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
	
	/**
	 * Key for the Is Embedded Security Services configured command description.
	 */
	public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
	
	/**
	 * Key for the Is Embedded Security Services configured command title.
	 */
	public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
	
	/**
	 * Key for the Is Embedded Security Services LTPA keys configured command description.
	 */
	public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
	
	/**
	 * Key for the Is Embedded Security Services LTPA keys configured command title.
	 */
	public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
	
	/**
	 * Key for the Embedded Security Services Create Security Services Signer Key command description.
	 */
	public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
	
	/**
	 * Key for the Embedded Security Services Create Security Services Signer Key command title.
	 */
	public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
	
	/**
	 * Key for the Embedded Security Services Import Security Services Signer Key command description.
	 */
	public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
	
	/**
	 * Key for the Embedded Security Services Import Security Services Signer Key command title.
	 */
	public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
	
	/**
	 * Internal key for the ess import signer command title pathname description.
	 */
	public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
	
	/**
	 * Internal key for the ess import signer command title pathname title.
	 */
	public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
	
	/**
	 * Internal key for the ess import signer command title password description.
	 */
	public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
	
	/**
	 * Internal key for the ess import signer command title password title.
	 */
	public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
	
	/**
	 * Internal key for the ess import signer command title certificate alias description.
	 */
	public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
	
	/**
	 * Internal key for the ess import signer command title certificate alias title.
	 */
	public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
	
	/**
	 * Internal key for the ess import signer command title key alias description.
	 */
	public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
	
	/**
	 * Internal key for the ess import signer command title key alias title.
	 */
	public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
	
	/**
	 * Internal key for the ess import signer command title key password description.
	 */
	public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
	
	/**
	 * Internal key for the ess import signer command title key password title.
	 */
	public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
	
	/**
	 * Key for the Embedded Security Services Export Security Services Signer Key command description.
	 */
	public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
	
	/**
	 * Key for the Embedded Security Services Export Security Services Signer Key command title.
	 */
	public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
	
	/**
	 * Internal key for the ess Export signer command title pathname description.
	 */
	public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
	
	/**
	 * Internal key for the ess Export signer command title pathname title.
	 */
	public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
	
	/**
	 * Internal key for the ess Export signer command title password description.
	 */
	public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
	
	/**
	 * Internal key for the ess Export signer command title password title.
	 */
	public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
	
	/**
	 * Internal key for the ess Export signer command title key alias description.
	 */
	public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
	
	/**
	 * Internal key for the ess Export signer command title key alias title.
	 */
	public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
	
	/**
	 * Internal key for the ess Export signer command title key password description.
	 */
	public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
	
	/**
	 * Internal key for the ess Export signer command title key password title.
	 */
	public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
	
	/**
	 * Key for the Embedded Security Services Export SignerCert command description.
	 */
	public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
	
	/**
	 * Key for the Embedded Security Services Export SignerCert command title.
	 */
	public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
	
	/**
	 * Internal key for the ess Export signerCert command title pathname description.
	 */
	public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
	
	/**
	 * Internal key for the ess Export signerCert command title pathname title.
	 */
	public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
	
	/**
	 * Internal key for the ess Export signerCert command title password description.
	 */
	public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
	
	/**
	 * Internal key for the ess Export signerCert command title password title.
	 */
	public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
	
	/**
	 * Internal key for the ess Export signerCert command title certificate alias description.
	 */
	public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
	
	/**
	 * Internal key for the ess Export signerCert command title certificate alias title.
	 */
	public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
	
	/**
	 * Key for the show Embedded Security Services WS-Federation SSO servlet command description.
	 */
	public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
	
	/**
	 * Key for the show Embedded Security Services WS-Federation SSO servlet command title.
	 */
	public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
	
	/**
	 * Key for the modify Embedded Security Services WS-Federation SSO servlet configuration command description.
	 */
	public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
	
	/**
	 * Key for the modify Embedded Security Services WS-Federation SSO servlet configuration command title.
	 */
	public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
	
	/**
	 * Internal key for the WS-Federation SSO servlet cookie domain description.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
	
	/**
	 * Internal key for the cookie domain title.
	 */
	public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
	
	/**
	 * Internal key for the secure cookie description.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
	
	/**
	 * Internal key for the secure cookie title.
	 */
	public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
	
	/**
	 * Internal key for the cookie max age description.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
	
	/**
	 * Internal key for the cookie max age title.
	 */
	public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
	
	/**
	 * Key for the Is Embedded Security Services Credential Vault Client configured command description.
	 */
	public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
	
	/**
	 * Key for the Is Embedded Security Services Credential Vault Client configured command title.
	 */
	public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
	
	/**
	 * Key for the Show Embedded Security Services Credential Vault Client configuration command description.
	 */
	public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
	
	/**
	 * Key for the Show Embedded Security Services Credential Vault Client configuration command title.
	 */
	public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
	
	/**
	 * Key for the Embedded Security Services Credential Vault Client configuration command description.
	 */
	public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
	
	/**
	 * Key for the Embedded Security Services Credential Vault Client configuration command title.
	 */
	public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
	
	/**
	 * Internal key for the protocol to use to connect to the CVServer description.
	 */
	public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
	
	/**
	 * Internal key for the protocol to use to connect to the CVServer title.
	 */
	public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
	
	/**
	 * Internal key for the host of the CVServer.
	 */
	public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
	
	/**
	 * Internal key for the host of the CVServer title.
	 */
	public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
	
	/**
	 * Internal key for the HTTP URI path of the CVServer description.
	 */
	public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
	
	/**
	 * Internal key for the HTTP URI path of the CVServer title.
	 */
	public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
	
	/**
	 * Internal key for the port of the CVServer description.
	 */
	public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
	
	/**
	 * Internal key for the port of the CVServer title.
	 */
	public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
	
	/**
	 * Internal key for the truststore path name description.
	 */
	public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
	
	/**
	 * Internal key for the truststore path name title.
	 */
	public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
	
	/**
	 * Internal key for the truststore password description.
	 */
	public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
	
	/**
	 * Internal key for the truststore password title.
	 */
	public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
	
	/**
	 * Internal key for the keystore path name description.
	 */
	public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
	
	/**
	 * Internal key for the keystore path name title.
	 */
	public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
	
	/**
	 * Internal key for the keystore password description.
	 */
	public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
	
	/**
	 * Internal key for the keystore password title.
	 */
	public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";
	
	private static final Object[][] contents = {
		{"essadmincommand","Konfigurationskommandon f\u00f6r Embedded Security Services"},
		{"ess_essadmincommand_desc","Konfigurationskommandon f\u00f6r Embedded Security Services"},
		{"ess_essadmincommand_title","Embedded Security Services"},
		{"essadmin_createessltpakeys_desc","Skapar nya LTPA-nycklar f\u00f6r ESS Authentication Service att anv\u00e4nda. Eventuella befintliga LTPA-nycklar som har konfigurerats f\u00f6r ESS Authentication Service kommer att skrivas \u00f6ver och tidigare utf\u00e4rdade LTPA-token kommer att bli ogiltiga."},
		{"essadmin_createessltpakeys_title","Skapa nya LTPA-nycklar"},
		{"ess_createessltpakeys_password_desc","L\u00f6senord f\u00f6r LTPA-nyckelfil"},
		{"ess_createessltpakeys_password_title","L\u00f6senord f\u00f6r nyckelfil"},
		{"essadmin_importessltpakeys_desc","Importera LTPA-nycklar i ESS Authentication Service fr\u00e5n den befintliga LTPA-nyckelfilen. Eventuella befintliga LTPA-nycklar som har konfigurerats f\u00f6r ESS Authentication Service kommer att skrivas \u00f6ver och tidigare utf\u00e4rdade LTPA-token kommer att bli ogiltiga."},
		{"essadmin_importessltpakeys_title","Importera LTPA-nycklar"},
		{"ess_importessltpakeys_pathname_desc","Fullst\u00e4ndig s\u00f6kv\u00e4g och namn f\u00f6r filen som inneh\u00e5ller LTPA-nycklar. Filen kan ha exporterats av WebSphere eller genom att anv\u00e4nda exportESSLTPAKeys."},
		{"ess_importessltpakeys_pathname_title","LTPA-nyckelfil"},
		{"ess_importessltpakeys_password_desc","L\u00f6senord f\u00f6r LTPA-nyckelfil"},
		{"ess_importessltpakeys_password_title","L\u00f6senord f\u00f6r nyckelfil"},
		{"essadmin_exportessltpakeys_desc","Exportera LTPA-nycklar fr\u00e5n ESS Authentication Service till en LTPA-nyckelfil"},
		{"essadmin_exportessltpakeys_title","Exportera LTPA-nycklar"},
		{"ess_exportessltpakeys_pathname_desc","Fullst\u00e4ndig s\u00f6kv\u00e4g och namn f\u00f6r LTPA-nyckelfilen (m\u00e5let)"},
		{"ess_exportessltpakeys_pathname_title","LTPA-nyckelfil"},
		{"essadmin_modifyessltpaconfiguration_desc","\u00c4ndra egenskaper f\u00f6r ESS Authentication Service LTPA"},
		{"essadmin_modifyessltpaconfiguration_title","\u00c4ndra ESS LTPA-konfiguration"},
		{"ess_modifyessltpaconfiguration_version_desc","(ltpa.self.version) Version av LTPA-token att utf\u00e4rda. Giltiga v\u00e4rden \u00e4r 1 eller 2."},
		{"ess_modifyessltpaconfiguration_version_title","Version"},
		{"ess_modifyessltpaconfiguration_expiration_desc","(ltpa.self.expiration) Sluttiden i minuter som ska anges i tokenelementet."},
		{"ess_modifyessltpaconfiguration_expiration_title","Tokensluttid i minuter"},
		{"ess_modifyessltpaconfiguration_usefips_desc","(ltpa.partner.usefips) Anger om flaggan f\u00f6r aktiverade Federal Information Processing Standards (FIPS) var aktiverad n\u00e4r tokenelementet skapades."},
		{"ess_modifyessltpaconfiguration_usefips_title","Anv\u00e4nd FIPS"},
		{"essadmin_showessltpaconfiguration_desc","Visa aktuell ESS-konfiguration"},
		{"essadmin_showessltpaconfiguration_title","Visa ESS-konfiguration"},
		{"essadmin_configureess_desc","Konfigurerar Embedded Security Services"},
		{"essadmin_configureess_title","Konfigurera ESS"},
		{"essadmin_unconfigureess_desc","Avkonfigurerar Embedded Security Services"},
		{"essadmin_unconfigureess_title","Avkonfigurera ESS"},
		{"essadmin_isessconfigured_desc","Granska den aktuella ESS-konfigurationen och returnera sant om konfigurationen \u00e4r giltig"},
		{"essadmin_isessconfigured_title","Kontrollera ESS-konfiguration"},
		{"essadmin_isessconfiguredltpakeys_desc","Granska den aktuella ESS LTPA-konfigurationen och returnera sant om konfigurationen \u00e4r giltig"},
		{"essadmin_isessconfiguredltpakeys_title","Kontrollera ESS LTPA-konfiguration"},
		{"essadmin_createesssigner_desc","Konfigurerar autentiseringstj\u00e4nsten att anv\u00e4nda svarssigneringsnycklar f\u00f6r standardnyckellagret."},
		{"essadmin_createesssigner_title","Konfigurera standardnyckellager f\u00f6r svarssignering"},
		{"essadmin_importesssigner_desc","Konfigurerar autentiseringstj\u00e4nsten att anv\u00e4nda svarssigneringsnycklar fr\u00e5n det angivna nyckellagret."},
		{"essadmin_importesssigner_title","Importera nyckellager f\u00f6r svarssignering"},
		{"ess_importesssigner_pathname_desc","Filnamn och s\u00f6kv\u00e4g till en befintlig nyckellagerfil som ska importeras till konfigurationen f\u00f6r autentiseringstj\u00e4nsten."},
		{"ess_importesssigner_pathname_title","Nyckellagerfil att importera"},
		{"ess_importesssigner_password_desc","L\u00f6senord f\u00f6r att \u00f6ppna den importerade nyckellagerfilen."},
		{"ess_importesssigner_password_title","L\u00f6senord f\u00f6r nyckelagerfil"},
		{"ess_importesssigner_certalias_desc","Aliaset f\u00f6r signerarnyckelcertifikatet i den importerade nyckellagerfilen. Certifikatet inneh\u00e5ller det allm\u00e4nna signerarcertifikatet f\u00f6r signerarnyckeln."},
		{"ess_importesssigner_certalias_title","Alias f\u00f6r certifikatet i nyckellagret"},
		{"ess_importesssigner_keyalias_desc","Aliaset f\u00f6r signerarnyckeln i den importerade nyckellagerfilen."},
		{"ess_importesssigner_keyalias_title","Alias f\u00f6r nyckel i nyckellagret"},
		{"ess_importesssigner_keypassword_desc","L\u00f6senordet f\u00f6r att komma \u00e5t signerarnyckeln i nyckellagerfilen."},
		{"ess_importesssigner_keypassword_title","L\u00f6senord f\u00f6r signerarnyckel"},
		{"essadmin_exportesssigner_desc","Exportera de konfigurerade svarssignerarnycklarna till den angivna nyckellagerfilen"},
		{"essadmin_exportesssigner_title","Exportera svarssignerare"},
		{"ess_exportesssigner_pathname_desc","S\u00f6kv\u00e4g och filnamn f\u00f6r ett nyckellager som konfigurerade svarssignerarnycklar ska exporteras till. Om nyckellagret finns kommer det att uppdateras."},
		{"ess_exportesssigner_pathname_title","S\u00f6kv\u00e4gsnamn f\u00f6r nyckellagerfil d\u00e4r exporterade nycklar ska lagras"},
		{"ess_exportesssigner_password_desc","L\u00f6senord f\u00f6r \u00e5tkomst till den angivna exportnyckellagerfilen"},
		{"ess_exportesssigner_password_title","L\u00f6senord f\u00f6r nyckellagerfilen"},
		{"ess_exportesssigner_keyalias_desc","Alias f\u00f6r svarssignerarnyckel som ska exporteras."},
		{"ess_exportesssigner_keyalias_title","Alias f\u00f6r nyckel som ska exporteras"},
		{"ess_exportesssigner_keypassword_desc","L\u00f6senord som anv\u00e4nds f\u00f6r \u00e5tkomst till den exporterade svarssignerarnyckeln."},
		{"ess_exportesssigner_keypassword_title","Nyckell\u00f6senord"},
		{"essadmin_exportesssignercert_desc","Exportera det konfigurerade svarssignerarcertifikatet till den angivna nyckellagerfilen"},
		{"essadmin_exportesssignercert_title","Exportera svarssignerarcertifikat"},
		{"ess_exportesssignercert_pathname_desc","S\u00f6kv\u00e4g och filnamn f\u00f6r ett nyckellager som det konfigurerade svarssignerarcertifikatet ska exporteras till. Om nyckellagret finns kommer det att uppdateras."},
		{"ess_exportesssignercert_pathname_title","S\u00f6kv\u00e4gsnamn f\u00f6r nyckellagerfil d\u00e4r exporterade nycklar ska lagras"},
		{"ess_exportesssignercert_password_desc","L\u00f6senord f\u00f6r \u00e5tkomst till den angivna exportnyckellagerfilen"},
		{"ess_exportesssignercert_password_title","L\u00f6senord f\u00f6r nyckellagerfilen"},
		{"ess_exportesssignercert_certalias_desc","Alias som ska ange vid lagring av certifikatet f\u00f6r den konfigurerade svarssignerarnyckeln."},
		{"ess_exportesssignercert_certalias_title","Alias att ange vid lagring av certifikat"},
		{"essadmin_showesswsfedconfiguration_desc","Visa aktuella konfigurationsinst\u00e4llningar f\u00f6r WS-Federation SSO Servlet"},
		{"essadmin_showesswsfedconfiguration_title","Visa konfiguration f\u00f6r WS-Federation SSO Servlet"},
		{"essadmin_modifyesswsfedconfiguration_desc","\u00c4ndra de konfigurerade inst\u00e4llningarna f\u00f6r WS-Federation SSO Servlet."},
		{"essadmin_modifyesswsfedconfiguration_title","\u00c4ndra konfigurationen f\u00f6r WS-Federation SSO Servlet"},
		{"ess_modifyesswsfedconfiguration_domain_desc","Dom\u00e4n som ska anges i cookies som utf\u00e4rdas av WS-Federation SSO Servlet."},
		{"ess_modifyesswsfedconfiguration_domain_title","Cookiedom\u00e4n"},
		{"ess_modifyesswsfedconfiguration_secure_desc","Anger om utf\u00e4rdade cookies endast ska anv\u00e4ndas f\u00f6r s\u00e4kra anslutningar."},
		{"ess_modifyesswsfedconfiguration_secure_title","Cookies\u00e4ker"},
		{"ess_modifyesswsfedconfiguration_maxage_desc"," Ange cookielivstiden. Ange nyckelordet \"session\" om cookies ska g\u00e4lla tills webbl\u00e4sarsessionen avslutas. I annat fall anger du ett positivt heltal som anger i hur m\u00e5nga sekunder cookien \u00e4r giltig efter att ha skapats."},
		{"ess_modifyesswsfedconfiguration_maxage_title","Max\u00e5lder f\u00f6r cookie"},
		{"essadmin_isessconfiguredcvclient_desc","Granskar den aktuella ESS-konfigurationen och returnerar true om Credential Vault-klientens konfiguration \u00e4r giltig."},
		{"essadmin_isessconfiguredcvclient_title","Kontrollera ESS Credential Vault-klientens konfiguration"},
		{"essadmin_showesscvlientconfiguration_desc","Om Credential Vault-klienten \u00e4r konfigurerad visas de aktuella konfigurationsinst\u00e4llningarna f\u00f6r Credential Vault."},
		{"essadmin_showesscvclientconfiguration_title","Visa Credential Vault-klientens konfiguration"},
		{"essadmin_configureesscvclient_desc","Konfigurerar ESS Authentication Service Credential Vault-klienten och aktiverar valfria funktioner f\u00f6r kreditivfr\u00e5ga."},
		{"essadmin_configureesscvclient_title","Konfigurera ESS Credential Vault-klienten"},
		{"ess_configureesscvclient_protocol_desc","Protokoll som ska anv\u00e4ndas vid anslutning till Credential Vault-servern."},
		{"ess_configureesscvclient_protocol_title","Anslutningsprotokoll f\u00f6r Credential Vault-klienten"},
		{"ess_configureesscvclient_host_desc","Credential Vault-serverv\u00e4rden."},
		{"ess_configureesscvclient_host_title","Credential Vault-serverv\u00e4rd"},
		{"ess_configureesscvclient_httppath_desc","HTTP URI-s\u00f6kv\u00e4g till Credential Vault-servern."},
		{"ess_configureesscvclient_httppath_title","HTTP URI-s\u00f6kv\u00e4g till Credential Vault-servern"},
		{"ess_configureesscvclient_port_desc","Credential Vault-serverv\u00e4rdens port."},
		{"ess_configureesscvclient_port_title","Credential Vault-serverns port"},
		{"ess_configureesscvclient_truststorepath_desc","S\u00f6kv\u00e4g till tillf\u00f6rlitligt lager f\u00f6r skydd av anslutningar enligt HTTPS- eller SSL-protokollet."},
		{"ess_configureesscvclient_truststorepath_title","Fils\u00f6kv\u00e4g till tillf\u00f6rlitligt lager f\u00f6r Credential Vault"},
		{"ess_configureesscvclient_truststorepassword_desc","L\u00f6senord f\u00f6r \u00e5tkomst till filen f\u00f6r det tillf\u00f6rlitliga lagret."},
		{"ess_configureesscvclient_truststorepassword_title","L\u00f6senord f\u00f6r tillf\u00f6rlitligt lager f\u00f6r Credential Vault"},
		{"ess_configureesscvclient_keystorepath_desc","S\u00f6kv\u00e4g till nyckellager f\u00f6r skydd av anslutningar enligt HTTPS- eller SSL-protokollet."},
		{"ess_configureesscvclient_keystorepath_title","Fils\u00f6kv\u00e4g till nyckellager f\u00f6r Credential Vault"},
		{"ess_configureesscvclient_keystorepassword_desc","L\u00f6senord f\u00f6r \u00e5tkomst till filen f\u00f6r nyckellagret."},
		{"ess_configureesscvclient_keystorepassword_title","L\u00f6senord f\u00f6r nyckellager f\u00f6r Credential Vault"}	};
}
