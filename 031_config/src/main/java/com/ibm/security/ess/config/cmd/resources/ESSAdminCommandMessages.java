/*
 * Supplies the English display text for a set of administrative configuration commands, as a
 * standard Java ListResourceBundle. Each command and each of its parameters gets a pair of keys,
 * one ending in _desc for the long help text and one ending in _title for the short label. The
 * public String constants hold the lookup keys, and each constant's value is its own name, so
 * callers can write getString(ESSAdminCommandMessages.essadmin_configureess_title) instead of a
 * literal, and a misspelled key fails at compile time. CONTENTS pairs every key with its text, and
 * getContents hands that table to ListResourceBundle, which answers all lookups from it.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Resources for Admin Commands
 */
public class ESSAdminCommandMessages extends ListResourceBundle
{

   /** Copyright message */
   public static final String COPYRIGHT = 
      "Licensed Materials - Property of Acme (C) Copyright Acme Corp. 2007 " +
      "All Rights Reserved. US Government Users Restricted Rights - Use, " +
      "duplication or disclosure restricted by GSA ADP Schedule Contract " +
      "with Acme Corp. " +
      "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/" +
      "cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, " +
      "ESSX.ESSBASE 1.6 10/02/14 23:54:06";   

   /** Fully qualified name of this class */
   public static final String CLASS_NAME =
      "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages";
  
   /** Resource key = "essadmincommand" */
   public static final String essadmincommand =
      "essadmincommand";

   /** Resource key = "ess_essadmincommand_desc" */
   public static final String ess_essadmincommand_desc =
      "ess_essadmincommand_desc";

   /** Resource key = "ess_essadmincommand_title" */
   public static final String ess_essadmincommand_title =
      "ess_essadmincommand_title";

   /** Resource key = "essadmin_createessltpakeys_desc" */
   public static final String essadmin_createessltpakeys_desc =
      "essadmin_createessltpakeys_desc";

   /** Resource key = "essadmin_createessltpakeys_title" */
   public static final String essadmin_createessltpakeys_title =
      "essadmin_createessltpakeys_title";

   /** Resource key = "ess_createessltpakeys_password_desc" */
   public static final String ess_createessltpakeys_password_desc =
      "ess_createessltpakeys_password_desc";

   /** Resource key = "ess_createessltpakeys_password_title" */
   public static final String ess_createessltpakeys_password_title =
      "ess_createessltpakeys_password_title";

   /** Resource key = "essadmin_importessltpakeys_desc" */
   public static final String essadmin_importessltpakeys_desc =
      "essadmin_importessltpakeys_desc";

   /** Resource key = "essadmin_importessltpakeys_title" */
   public static final String essadmin_importessltpakeys_title =
      "essadmin_importessltpakeys_title";

   /** Resource key = "ess_importessltpakeys_pathname_desc" */
   public static final String ess_importessltpakeys_pathname_desc =
      "ess_importessltpakeys_pathname_desc";

   /** Resource key = "ess_importessltpakeys_pathname_title" */
   public static final String ess_importessltpakeys_pathname_title =
      "ess_importessltpakeys_pathname_title";

   /** Resource key = "ess_importessltpakeys_password_desc" */
   public static final String ess_importessltpakeys_password_desc =
      "ess_importessltpakeys_password_desc";

   /** Resource key = "ess_importessltpakeys_password_title" */
   public static final String ess_importessltpakeys_password_title =
      "ess_importessltpakeys_password_title";

   /** Resource key = "essadmin_exportessltpakeys_desc" */
   public static final String essadmin_exportessltpakeys_desc =
      "essadmin_exportessltpakeys_desc";

   /** Resource key = "essadmin_exportessltpakeys_title" */
   public static final String essadmin_exportessltpakeys_title =
      "essadmin_exportessltpakeys_title";

   /** Resource key = "ess_exportessltpakeys_pathname_desc" */
   public static final String ess_exportessltpakeys_pathname_desc =
      "ess_exportessltpakeys_pathname_desc";

   /** Resource key = "ess_exportessltpakeys_pathname_title" */
   public static final String ess_exportessltpakeys_pathname_title =
      "ess_exportessltpakeys_pathname_title";

   /** Resource key = "essadmin_modifyessltpaconfiguration_desc" */
   public static final String essadmin_modifyessltpaconfiguration_desc =
      "essadmin_modifyessltpaconfiguration_desc";

   /** Resource key = "essadmin_modifyessltpaconfiguration_title" */
   public static final String essadmin_modifyessltpaconfiguration_title =
      "essadmin_modifyessltpaconfiguration_title";

   /** Resource key = "ess_modifyessltpaconfiguration_version_desc" */
   public static final String ess_modifyessltpaconfiguration_version_desc =
      "ess_modifyessltpaconfiguration_version_desc";

   /** Resource key = "ess_modifyessltpaconfiguration_version_title" */
   public static final String ess_modifyessltpaconfiguration_version_title =
      "ess_modifyessltpaconfiguration_version_title";

   /** Resource key = "ess_modifyessltpaconfiguration_expiration_desc" */
   public static final String ess_modifyessltpaconfiguration_expiration_desc =
      "ess_modifyessltpaconfiguration_expiration_desc";

   /** Resource key = "ess_modifyessltpaconfiguration_expiration_title" */
   public static final String ess_modifyessltpaconfiguration_expiration_title =
      "ess_modifyessltpaconfiguration_expiration_title";

   /** Resource key = "ess_modifyessltpaconfiguration_usefips_desc" */
   public static final String ess_modifyessltpaconfiguration_usefips_desc =
      "ess_modifyessltpaconfiguration_usefips_desc";

   /** Resource key = "ess_modifyessltpaconfiguration_usefips_title" */
   public static final String ess_modifyessltpaconfiguration_usefips_title =
      "ess_modifyessltpaconfiguration_usefips_title";

   /** Resource key = "essadmin_showessltpaconfiguration_desc" */
   public static final String essadmin_showessltpaconfiguration_desc =
      "essadmin_showessltpaconfiguration_desc";

   /** Resource key = "essadmin_showessltpaconfiguration_title" */
   public static final String essadmin_showessltpaconfiguration_title =
      "essadmin_showessltpaconfiguration_title";

   /** Resource key = "essadmin_configureess_desc" */
   public static final String essadmin_configureess_desc =
      "essadmin_configureess_desc";

   /** Resource key = "essadmin_configureess_title" */
   public static final String essadmin_configureess_title =
      "essadmin_configureess_title";

   /** Resource key = "essadmin_unconfigureess_desc" */
   public static final String essadmin_unconfigureess_desc =
      "essadmin_unconfigureess_desc";

   /** Resource key = "essadmin_unconfigureess_title" */
   public static final String essadmin_unconfigureess_title =
      "essadmin_unconfigureess_title";

   /** Resource key = "essadmin_isessconfigured_desc" */
   public static final String essadmin_isessconfigured_desc =
      "essadmin_isessconfigured_desc";

   /** Resource key = "essadmin_isessconfigured_title" */
   public static final String essadmin_isessconfigured_title =
      "essadmin_isessconfigured_title";

   /** Resource key = "essadmin_isessconfiguredltpakeys_desc" */
   public static final String essadmin_isessconfiguredltpakeys_desc =
      "essadmin_isessconfiguredltpakeys_desc";

   /** Resource key = "essadmin_isessconfiguredltpakeys_title" */
   public static final String essadmin_isessconfiguredltpakeys_title =
      "essadmin_isessconfiguredltpakeys_title";

   /** Resource key = "essadmin_createesssigner_desc" */
   public static final String essadmin_createesssigner_desc =
      "essadmin_createesssigner_desc";

   /** Resource key = "essadmin_createesssigner_title" */
   public static final String essadmin_createesssigner_title =
      "essadmin_createesssigner_title";

   /** Resource key = "essadmin_importesssigner_desc" */
   public static final String essadmin_importesssigner_desc =
      "essadmin_importesssigner_desc";

   /** Resource key = "essadmin_importesssigner_title" */
   public static final String essadmin_importesssigner_title =
      "essadmin_importesssigner_title";

   /** Resource key = "ess_importesssigner_pathname_desc" */
   public static final String ess_importesssigner_pathname_desc =
      "ess_importesssigner_pathname_desc";

   /** Resource key = "ess_importesssigner_pathname_title" */
   public static final String ess_importesssigner_pathname_title =
      "ess_importesssigner_pathname_title";

   /** Resource key = "ess_importesssigner_password_desc" */
   public static final String ess_importesssigner_password_desc =
      "ess_importesssigner_password_desc";

   /** Resource key = "ess_importesssigner_password_title" */
   public static final String ess_importesssigner_password_title =
      "ess_importesssigner_password_title";

   /** Resource key = "ess_importesssigner_certalias_desc" */
   public static final String ess_importesssigner_certalias_desc =
      "ess_importesssigner_certalias_desc";

   /** Resource key = "ess_importesssigner_certalias_title" */
   public static final String ess_importesssigner_certalias_title =
      "ess_importesssigner_certalias_title";

   /** Resource key = "ess_importesssigner_keyalias_desc" */
   public static final String ess_importesssigner_keyalias_desc =
      "ess_importesssigner_keyalias_desc";

   /** Resource key = "ess_importesssigner_keyalias_title" */
   public static final String ess_importesssigner_keyalias_title =
      "ess_importesssigner_keyalias_title";

   /** Resource key = "ess_importesssigner_keypassword_desc" */
   public static final String ess_importesssigner_keypassword_desc =
      "ess_importesssigner_keypassword_desc";
  
   /** Resource key = "ess_importesssigner_keypassword_title" */
   public static final String ess_importesssigner_keypassword_title =
      "ess_importesssigner_keypassword_title";  
  
   /** Resource key = "essadmin_exportesssigner_desc" */
   public static final String essadmin_exportesssigner_desc =
      "essadmin_exportesssigner_desc";

   /** Resource key = "essadmin_exportesssigner_title" */
   public static final String essadmin_exportesssigner_title =
      "essadmin_exportesssigner_title";

   /** Resource key = "ess_exportesssigner_pathname_desc" */
   public static final String ess_exportesssigner_pathname_desc =
      "ess_exportesssigner_pathname_desc";

   /** Resource key = "ess_exportesssigner_pathname_title" */
   public static final String ess_exportesssigner_pathname_title =
      "ess_exportesssigner_pathname_title";

   /** Resource key = "ess_exportesssigner_password_desc" */
   public static final String ess_exportesssigner_password_desc =
      "ess_exportesssigner_password_desc";

   /** Resource key = "ess_exportesssigner_password_title" */
   public static final String ess_exportesssigner_password_title =
      "ess_exportesssigner_password_title";

   /** Resource key = "ess_exportesssigner_keyalias_desc" */
   public static final String ess_exportesssigner_keyalias_desc =
      "ess_exportesssigner_keyalias_desc";

   /** Resource key = "ess_exportesssigner_keyalias_title" */
   public static final String ess_exportesssigner_keyalias_title =
      "ess_exportesssigner_keyalias_title";

   /** Resource key = "ess_exportesssigner_keypassword_desc" */
   public static final String ess_exportesssigner_keypassword_desc =
      "ess_exportesssigner_keypassword_desc";
  
   /** Resource key = "ess_exportesssigner_keypassword_title" */
   public static final String ess_exportesssigner_keypassword_title =
      "ess_exportesssigner_keypassword_title";
  
   /** Resource key = "essadmin_exportesssignercert_desc" */
   public static final String essadmin_exportesssignercert_desc =
      "essadmin_exportesssignercert_desc";
  
   /** Resource key = "essadmin_exportesssignercert_title" */
   public static final String essadmin_exportesssignercert_title =
      "essadmin_exportesssignercert_title";
  
   /** Resource key = "ess_exportesssignercert_pathname_desc" */
   public static final String ess_exportesssignercert_pathname_desc =   
      "ess_exportesssignercert_pathname_desc";

   /** Resource key = "ess_exportesssignercert_pathname_title" */
   public static final String ess_exportesssignercert_pathname_title =
     "ess_exportesssignercert_pathname_title";

   /** Resource key = "ess_exportesssignercert_password_desc" */
   public static final String ess_exportesssignercert_password_desc =   
      "ess_exportesssignercert_password_desc";

   /** Resource key = "ess_exportesssignercert_password_title" */
   public static final String ess_exportesssignercert_password_title =
     "ess_exportesssignercert_password_title";

   /** Resource key = "ess_exportesssignercert_certalias_desc" */
   public static final String ess_exportesssignercert_certalias_desc =   
      "ess_exportesssignercert_certalias_desc";

   /** Resource key = "ess_exportesssignercert_certalias_title" */
   public static final String ess_exportesssignercert_certalias_title =
     "ess_exportesssignercert_certalias_title";   

   /** Resource key = "essadmin_showesswsfedconfiguration_desc" */
   public static final String essadmin_showesswsfedconfiguration_desc =   
      "essadmin_showesswsfedconfiguration_desc";

   /** Resource key = "essadmin_showesswsfedconfiguration_title" */
   public static final String essadmin_showesswsfedconfiguration_title =   
      "essadmin_showesswsfedconfiguration_title";   

   /** Resource key = "essadmin_modifyesswsfedconfiguration_desc" */
   public static final String essadmin_modifyesswsfedconfiguration_desc =   
      "essadmin_modifyesswsfedconfiguration_desc";
   
   /** Resource key = "essadmin_modifyesswsfedconfiguration_title" */
   public static final String essadmin_modifyesswsfedconfiguration_title =   
      "essadmin_modifyesswsfedconfiguration_title";

   /** Resource key = "ess_modifyesswsfedconfiguration_domain_desc" */
   public static final String ess_modifyesswsfedconfiguration_domain_desc =   
      "ess_modifyesswsfedconfiguration_domain_desc";

   /** Resource key = "ess_modifyesswsfedconfiguration_domain_title" */
   public static final String ess_modifyesswsfedconfiguration_domain_title =   
      "ess_modifyesswsfedconfiguration_domain_title";

   /** Resource key = "ess_modifyesswsfedconfiguration_secure_desc" */
   public static final String ess_modifyesswsfedconfiguration_secure_desc =   
      "ess_modifyesswsfedconfiguration_secure_desc";

   /** Resource key = "ess_modifyesswsfedconfiguration_secure_title" */   
   public static final String ess_modifyesswsfedconfiguration_secure_title =   
      "ess_modifyesswsfedconfiguration_secure_title";

   /** Resource key = "ess_modifyesswsfedconfiguration_maxage_desc" */
   public static final String ess_modifyesswsfedconfiguration_maxage_desc =   
      "ess_modifyesswsfedconfiguration_maxage_desc";

   /** Resource key = "ess_modifyesswsfedconfiguration_maxage_title" */
   public static final String ess_modifyesswsfedconfiguration_maxage_title =   
      "ess_modifyesswsfedconfiguration_maxage_title";

   /** Resource key = "essadmin_isessconfiguredcvclient_desc" */
   public static final String essadmin_isessconfiguredcvclient_desc =
      "essadmin_isessconfiguredcvclient_desc";

   /** Resource key = "essadmin_isessconfiguredcvclient_title" */
   public static final String essadmin_isessconfiguredcvclient_title =
      "essadmin_isessconfiguredcvclient_title";
   
   /** Resource key = "essadmin_showesscvlientconfiguration_desc" */
   public static final String essadmin_showesscvlientconfiguration_desc =
      "essadmin_showesscvlientconfiguration_desc";

   /** Resource key = "essadmin_showesscvclientconfiguration_title" */
   public static final String essadmin_showesscvclientconfiguration_title =
      "essadmin_showesscvclientconfiguration_title";
   
   /** Resource key = "essadmin_configureesscvclient_desc" */
   public static final String essadmin_configureesscvclient_desc =
      "essadmin_configureesscvclient_desc";

   /** Resource key = "essadmin_configureesscvclient_title" */
   public static final String essadmin_configureesscvclient_title =
      "essadmin_configureesscvclient_title";
   
   /** Resource key = "ess_configureesscvclient_protocol_desc" */
   public static final String ess_configureesscvclient_protocol_desc =
      "ess_configureesscvclient_protocol_desc";

   /** Resource key = "ess_configureesscvclient_protocol_title" */
   public static final String ess_configureesscvclient_protocol_title =
      "ess_configureesscvclient_protocol_title";
   
   /** Resource key = "ess_configureesscvclient_host_desc" */
   public static final String ess_configureesscvclient_host_desc =
      "ess_configureesscvclient_host_desc";

   /** Resource key = "ess_configureesscvclient_host_title" */
   public static final String ess_configureesscvclient_host_title =
      "ess_configureesscvclient_host_title";
   
   /** Resource key = "ess_configureesscvclient_httppath_desc" */
   public static final String ess_configureesscvclient_httppath_desc =
      "ess_configureesscvclient_httppath_desc";

   /** Resource key = "ess_configureesscvclient_httppath_title" */
   public static final String ess_configureesscvclient_httppath_title =
      "ess_configureesscvclient_httppath_title";
   
   /** Resource key = "ess_configureesscvclient_port_desc" */
   public static final String ess_configureesscvclient_port_desc =
      "ess_configureesscvclient_port_desc";

   /** Resource key = "ess_configureesscvclient_port_title" */
   public static final String ess_configureesscvclient_port_title =
      "ess_configureesscvclient_port_title";
   
   /** Resource key = "ess_configureesscvclient_truststorepath_desc" */
   public static final String ess_configureesscvclient_truststorepath_desc =
      "ess_configureesscvclient_truststorepath_desc";

   /** Resource key = "ess_configureesscvclient_truststorepath_title" */
   public static final String ess_configureesscvclient_truststorepath_title =
      "ess_configureesscvclient_truststorepath_title";
   
   /** Resource key = "ess_configureesscvclient_truststorepassword_desc" */
   public static final String ess_configureesscvclient_truststorepassword_desc =
      "ess_configureesscvclient_truststorepassword_desc";

   /** Resource key = "ess_configureesscvclient_truststorepassword_title" */
   public static final String ess_configureesscvclient_truststorepassword_title =
      "ess_configureesscvclient_truststorepassword_title";
   
   /** Resource key = "ess_configureesscvclient_keystorepath_desc" */
   public static final String ess_configureesscvclient_keystorepath_desc =
      "ess_configureesscvclient_keystorepath_desc";

   /** Resource key = "ess_configureesscvclient_keystorepath_title" */
   public static final String ess_configureesscvclient_keystorepath_title =
      "ess_configureesscvclient_keystorepath_title";
   
   /** Resource key = "ess_configureesscvclient_keystorepassword_desc" */
   public static final String ess_configureesscvclient_keystorepassword_desc =
      "ess_configureesscvclient_keystorepassword_desc";

   /** Resource key = "ess_configureesscvclient_keystorepassword_title" */
   public static final String ess_configureesscvclient_keystorepassword_title =
      "ess_configureesscvclient_keystorepassword_title";
   
   private static final Object[][] CONTENTS =
   {
      {
         essadmincommand,
         "Embedded Security Services configuration commands"
      },
      {
         ess_essadmincommand_desc,
         "Embedded Security Services configuration commands"
      },
      {
         ess_essadmincommand_title,
         "Embedded Security Services"
      },
      {
         essadmin_createessltpakeys_desc,
	 "Creates new LTPA Keys for use by ESS Authentication Service. " +
         "Any existing LTPA keys that have been configured for the " +
         "ESS Authentication Service will be overwritten, and previously " +
         "issued LTPA tokens will be invalid."
      },
      {
         essadmin_createessltpakeys_title,
         "Create new LTPA Keys"
      },
      {
         ess_createessltpakeys_password_desc,
         "LTPA keyfile password"
      },
      {
         ess_createessltpakeys_password_title,
         "Key file password"
      },
      {
         essadmin_importessltpakeys_desc,
	 "Import LTPA Keys into ESS Authentication Service from existing " +
         "LTPA key file. Any existing LTPA keys that have been configured for " +
         "the ESS Authentication Service will be overwritten, and previously " +
         "issued LTPA tokens will be invalid."
      },
      {
         essadmin_importessltpakeys_title,
         "Import LTPA Keys"
      },
      {
         ess_importessltpakeys_pathname_desc,
         "Full path name of file containing LTPA keys. This file may have " +
         "been exported by WebSphere, or by using the exportESSLTPAKeys."
      },
      {
         ess_importessltpakeys_pathname_title,
         "LTPA key file"
      },
      {
         ess_importessltpakeys_password_desc,
         "LTPA keyfile password"
      },
      {
         ess_importessltpakeys_password_title,
         "Key file password"
      },
      {
         essadmin_exportessltpakeys_desc,
         "Export LTPA Keys from the ESS Authentication Service to an LTPA key file"
      },
      {
         essadmin_exportessltpakeys_title,
         "Export LTPA Keys"
      },
      {
         ess_exportessltpakeys_pathname_desc,
         "Full path name of destination LTPA key file"
      },
      {
         ess_exportessltpakeys_pathname_title,
         "LTPA key file"
      },
      {
         essadmin_modifyessltpaconfiguration_desc,
         "Modify ESS Authentication Service LTPA properties"
      },
      {
         essadmin_modifyessltpaconfiguration_title,
         "Modify ESS LTPA Configuration"
      },
      {
         ess_modifyessltpaconfiguration_version_desc,
         "(ltpa.self.version) Version of LTPA token to issue. Valid values are 1 or 2."
      },
      {
         ess_modifyessltpaconfiguration_version_title,
         "Version"
      },
      {
         ess_modifyessltpaconfiguration_expiration_desc,
         "(ltpa.self.expiration) The expiration time that will be set on the " +
         "token in minutes."
      },
      {
         ess_modifyessltpaconfiguration_expiration_title,
         "Token expiration in minutes"
      },
      {
         ess_modifyessltpaconfiguration_usefips_desc,
         "(ltpa.partner.usefips) Indicates whether the Federal Information "+
         "Processing Standards enabled flag was enabled when the token was created."
      },
      {
         ess_modifyessltpaconfiguration_usefips_title,
         "Use FIPS"
      },
      {
         essadmin_showessltpaconfiguration_desc,
         "Display the current ESS configuration"
      },
      {
         essadmin_showessltpaconfiguration_title,
         "Show ESS Configuration"
      },
      {
         essadmin_configureess_desc,
         "Configures the Embedded Security Services"
      },
      {
         essadmin_configureess_title,
         "Configure ESS"
      },
      {
         essadmin_unconfigureess_desc,
         "Unconfigures the Embedded Security Services"
      },
      {
         essadmin_unconfigureess_title,
         "Unconfigure ESS"
      },
      {
         essadmin_isessconfigured_desc,
         "Examine the current ESS configuration and return true if the " +
         "configuration is valid"
      },
      {
         essadmin_isessconfigured_title,
         "Check ESS configuration"
      },
      {
         essadmin_isessconfiguredltpakeys_desc,
         "Examine the current ESS LTPA configuration and return true if the " +
         "configuration is valid"
      },
      {
         essadmin_isessconfiguredltpakeys_title,
         "Check ESS LTPA configuration"
      },
      {
         essadmin_createesssigner_desc,
         "Configures the Authentication Service to use Response Signing keys " +
         "from the default KeyStore."
      },
      {
         essadmin_createesssigner_title,
         "Configure default response signing KeyStore"
      },
      {
         essadmin_importesssigner_desc,
         "Configures the Authentication Service to use Response Signing keys " +
         "from the specified KeyStore."
      },
      {
         essadmin_importesssigner_title,
         "Import response signing KeyStore"
      },
      {
         ess_importesssigner_pathname_desc,
         "File pathname of an existing KeyStore file to import into Authentication "+
         "Service configuration."
      },
      {
         ess_importesssigner_pathname_title,
         "KeyStore file to import"
      },
      {
         ess_importesssigner_password_desc,
         "Password to open the imported KeyStore file."
      },
      {
         ess_importesssigner_password_title,
         "KeyStore file password"
      },
      {
         ess_importesssigner_certalias_desc,
         "The alias of the signer key certificate in the imported KeyStore file. "+
         "The Certificate contains the public signer certificate for the signer key."
      },
      {
         ess_importesssigner_certalias_title,
         "Alias of Certificate in the KeyStore"
      },
      {
         ess_importesssigner_keyalias_desc,
         "The alias of the signer key in the imported KeyStore file."
      },
      {
         ess_importesssigner_keyalias_title,
         "Alias of key in the KeyStore"
      },
      {
         ess_importesssigner_keypassword_desc,
         "The password to access the signer key in the KeyStore file."
      },
      {
         ess_importesssigner_keypassword_title,
         "Signer key password"
      },
      {
         essadmin_exportesssigner_desc,
         "Export the configured response signer keys to the specified " +
         "KeyStore file"
      },
      {
         essadmin_exportesssigner_title,
         "Export response signer"
      },
      {
         ess_exportesssigner_pathname_desc,
         "Path and filename of a KeyStore into which configured response " +
         "signer keys are exported. If the KeyStore exists it will be updated."
      },
      {
         ess_exportesssigner_pathname_title,
         "Pathname of KeyStore file to store exported keys"
      },
      {
         ess_exportesssigner_password_desc,
         "Password for accessing the specified export KeyStore file"
      },
      {
         ess_exportesssigner_password_title,
         "Password for the KeyStore file"
      },
      {
         ess_exportesssigner_keyalias_desc,
         "Alias of the response signer key to export."
      },
      {
         ess_exportesssigner_keyalias_title,
         "Alias of key to export"
      },
      {
         ess_exportesssigner_keypassword_desc,
         "Password used to access the exported response signer key."
      },
      {
         ess_exportesssigner_keypassword_title,
         "Key password"
      },
      {
         essadmin_exportesssignercert_desc,
         "Export the configured response signer certificate to the specified " +
         "KeyStore file"
      },
      {
         essadmin_exportesssignercert_title,
         "Export response signer certificate"
      },
      {
         ess_exportesssignercert_pathname_desc,
         "Path and filename of a KeyStore into which configured response " +
         "signer certificate is exported. If the KeyStore exists it will be updated."
      },
      {
         ess_exportesssignercert_pathname_title,
         "Pathname of KeyStore file to store exported keys"
      },
      {
         ess_exportesssignercert_password_desc,
         "Password for accessing the specified export KeyStore file"
      },
      {
         ess_exportesssignercert_password_title,
         "Password for the KeyStore file"
      },
      {
         ess_exportesssignercert_certalias_desc,
         "Alias to specify when storing the certificate associated with the " + 
         "configured response signer key."
      },
      {
         ess_exportesssignercert_certalias_title,
         "Alias to specify when storing certificate"
      },
      {
         essadmin_showesswsfedconfiguration_desc,
         "Display the current WS-Federation SSO Servlet Configuration settings."
      },   
      {
         essadmin_showesswsfedconfiguration_title,
         "Show WS-Federation SSO Servlet Configuration"
      },   
      {
         essadmin_modifyesswsfedconfiguration_desc,
         "Modify the configured WS-Federation SSO Servlet settings."
      },
      {
         essadmin_modifyesswsfedconfiguration_title,
         "Modify WS-Federation SSO Servlet configuration"
      },
      {
         ess_modifyesswsfedconfiguration_domain_desc,
         "Domain to set in cookies issued by the WS-Federation SSO Servlet."
      },
      {
         ess_modifyesswsfedconfiguration_domain_title,
         "Cookie Domain"
      },
      {
         ess_modifyesswsfedconfiguration_secure_desc,
         "Specifies whether issued cookies should only be used for secure connections."
      },
      {
         ess_modifyesswsfedconfiguration_secure_title,
         "Cookie Secure"
      },
      {
         ess_modifyesswsfedconfiguration_maxage_desc,
         " Specifies the cookie lifetime. Set to keyword \"session\" if "+
         "cookies should be valid until the browser session ends. "+
         "Otherwise set to positive integer to specify the number "+
         "of seconds before the Cookie expires after creation."
      },
      {
         ess_modifyesswsfedconfiguration_maxage_title,
         "Cookie Maximum Age"      
      },
      {
         essadmin_isessconfiguredcvclient_desc,
         "Examine the current ESS configuration and return true " + 
         "if the Credential Vault client confguration is valid."
      },
      {
         essadmin_isessconfiguredcvclient_title,
         "Check ESS Credential Vault client configuration"
      },
      {
         essadmin_showesscvlientconfiguration_desc,
         "If the Credential Vault client is configured, display the current " +
         "Credential Vault client Configuration settings."
      },
      {
         essadmin_showesscvclientconfiguration_title,
         "Show Credential Vault client Configuration"
      },
      {
         essadmin_configureesscvclient_desc,
         "Configures ESS Authentication Service Credential Vault client and " +
         "enables the optional Credential Query capabability."
      },
      {
         essadmin_configureesscvclient_title,
         "Configure ESS Credential Vault client"
      },
      {
         ess_configureesscvclient_protocol_desc,
         "Protocol to use to connect to the Credential Vault Server."
      },
      {
         ess_configureesscvclient_protocol_title,
         "Credential Vault client connection protocol"
      },
      {
         ess_configureesscvclient_host_desc,
         "Credential Vault Server host."
      },
      {
         ess_configureesscvclient_host_title,
         "Credential Vault server host"
      },
      {
         ess_configureesscvclient_httppath_desc,
         "Credential Vault Server HTTP URI path."
      },
      {
         ess_configureesscvclient_httppath_title,
         "Credential Vault server HTTP URI path"
      },
      {
         ess_configureesscvclient_port_desc,
         "Credential Vault Server server port."
      },
      {
         ess_configureesscvclient_port_title,
         "Credential Vault server port"
      },
      {
         ess_configureesscvclient_truststorepath_desc,
         "Path to Trust Store to secure HTTPS or SSL protocol connections."
      },
      {
         ess_configureesscvclient_truststorepath_title,
         "Credential Vault Trust Store File path"
      },
      {
         ess_configureesscvclient_truststorepassword_desc,
         "Password to access Trust Store file."
      },
      {
         ess_configureesscvclient_truststorepassword_title,
         "Credential Vault Trust Store password"
      },
      {
         ess_configureesscvclient_keystorepath_desc,
         "Path to Key Store to secure HTTPS or SSL protocol connections."
      },
      {
         ess_configureesscvclient_keystorepath_title,
         "Credential Vault Key Store File path"
      },
      {
         ess_configureesscvclient_keystorepassword_desc,
         "Password to access Key Store file."
      },
      {
         ess_configureesscvclient_keystorepassword_title,
         "Credential Vault Key Store password"
      }
      
   };
   
   /**
    * @return the key-value pairs of this resource bundle.
    */
   @Override
public Object[][] getContents()
   {
      // Returns the shared static array itself rather than a copy, so every instance of this
      // bundle hands out the same rows. ListResourceBundle calls this method once per bundle
      // instance, on the first lookup, and copies the pairs into its own map. After that, lookups
      // on that instance read the map, and changes made later to the returned array are no longer
      // seen.
      return CONTENTS;
   }
}
