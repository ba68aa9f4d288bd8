/*
 * Supplies the Spanish text for a set of administration commands and their parameters, as a
 * ListResourceBundle whose table pairs each key string with a translated title or description.
 * Public key constants repeat every key, each holding exactly its own name, so callers can name a
 * message without typing a literal. ResourceBundle.getBundle selects this class by its _es suffix
 * and calls getContents on the first lookup to load the table; getString then returns the matching
 * text. Apart from the top-level entry, keys come in desc and title pairs, first for a command and
 * then for each of that command's parameters.
 */
package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, the class only has to supply getContents; lookup, key listing and
 * fallback to a parent bundle come from the superclass. It relies on the implicit public
 * no-argument constructor, because getBundle creates the instance reflectively.
 */
public class ESSAdminCommandMessages_es extends ListResourceBundle {

   /**
    * This is a plain constant, not a row of the contents table, so it is not a message: getString
    * cannot return it and getKeys does not list it.
    */
   public static final String COPYRIGHT="Materiales bajo licencia - Propiedad de Acme (C) Copyright Acme Corp. 2007 Reservados todos los derechos. Derechos restringidos para los usuarios del Gobierno de EE.UU. - El uso, duplicaci\u00f3n o distribuci\u00f3n est\u00e1n restringidos por el GSA ADP Schedule Contract con Acme Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSAdminCommandMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.6 10/02/14 23:54:06";
   
   /**
    * Spells out this class's fully qualified name as a literal. Renaming or moving the class does
    * not update it, so it must be edited by hand to stay equal to the class's real name.
    */
   public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSAdminCommandMessages_es";

   // Message keys
   public static final String essadmincommand = "essadmincommand";
   /**
    * Every constant from here to the table is a lookup key whose value is its own name, and the
    * same string appears as a key in contents. A lookup through a constant succeeds only while the
    * two spellings match character for character, so renaming either side means renaming the
    * other.
    */
   public static final String ess_essadmincommand_desc = "ess_essadmincommand_desc";
   public static final String ess_essadmincommand_title = "ess_essadmincommand_title";
   /**
    * createessltpakeys has one parameter, password, keyed by the next pair. Its description warns
    * the user that existing keys are overwritten and that tokens issued earlier stop being valid.
    */
   public static final String essadmin_createessltpakeys_desc = "essadmin_createessltpakeys_desc";
   public static final String essadmin_createessltpakeys_title = "essadmin_createessltpakeys_title";
   /**
    * Both the create and import password parameters use the same Spanish text, but under separate
    * keys, so rewording one leaves the other unchanged.
    */
   public static final String ess_createessltpakeys_password_desc = "ess_createessltpakeys_password_desc";
   public static final String ess_createessltpakeys_password_title = "ess_createessltpakeys_password_title";
   /**
    * The import command takes two parameters, pathname and password, and each has its own desc and
    * title pair.
    */
   public static final String essadmin_importessltpakeys_desc = "essadmin_importessltpakeys_desc";
   public static final String essadmin_importessltpakeys_title = "essadmin_importessltpakeys_title";
   /**
    * The pathname text asks for a full file path and tells the user the file may come from another
    * server or from the export command below.
    */
   public static final String ess_importessltpakeys_pathname_desc = "ess_importessltpakeys_pathname_desc";
   public static final String ess_importessltpakeys_pathname_title = "ess_importessltpakeys_pathname_title";
   public static final String ess_importessltpakeys_password_desc = "ess_importessltpakeys_password_desc";
   public static final String ess_importessltpakeys_password_title = "ess_importessltpakeys_password_title";
   /**
    * The export command has only a pathname parameter in this bundle. There is no password pair
    * for it, so a lookup of an export password key would find nothing in this table.
    */
   public static final String essadmin_exportessltpakeys_desc = "essadmin_exportessltpakeys_desc";
   public static final String essadmin_exportessltpakeys_title = "essadmin_exportessltpakeys_title";
   public static final String ess_exportessltpakeys_pathname_desc = "ess_exportessltpakeys_pathname_desc";
   public static final String ess_exportessltpakeys_pathname_title = "ess_exportessltpakeys_pathname_title";
   /**
    * The modify command takes three parameters: version, expiration and usefips. Each parameter
    * description begins with a property name in parentheses, such as ltpa.self.version, and that
    * name is part of the text the user sees.
    */
   public static final String essadmin_modifyessltpaconfiguration_desc = "essadmin_modifyessltpaconfiguration_desc";
   public static final String essadmin_modifyessltpaconfiguration_title = "essadmin_modifyessltpaconfiguration_title";
   /**
    * The Spanish text tells users that only 1 or 2 are valid. This class holds text only and
    * checks no value, so that limit is up to whatever code reads the parameter.
    */
   public static final String ess_modifyessltpaconfiguration_version_desc = "ess_modifyessltpaconfiguration_version_desc";
   public static final String ess_modifyessltpaconfiguration_version_title = "ess_modifyessltpaconfiguration_version_title";
   /**
    * The text gives the expiration unit as minutes, so a user reading it would enter 120 for a
    * two-hour token lifetime.
    */
   public static final String ess_modifyessltpaconfiguration_expiration_desc = "ess_modifyessltpaconfiguration_expiration_desc";
   public static final String ess_modifyessltpaconfiguration_expiration_title = "ess_modifyessltpaconfiguration_expiration_title";
   public static final String ess_modifyessltpaconfiguration_usefips_desc = "ess_modifyessltpaconfiguration_usefips_desc";
   public static final String ess_modifyessltpaconfiguration_usefips_title = "ess_modifyessltpaconfiguration_usefips_title";
   /**
    * The show, configure, unconfigure and the two check commands take no parameters, so each has a
    * single desc and title pair and nothing more.
    */
   public static final String essadmin_showessltpaconfiguration_desc = "essadmin_showessltpaconfiguration_desc";
   public static final String essadmin_showessltpaconfiguration_title = "essadmin_showessltpaconfiguration_title";
   public static final String essadmin_configureess_desc = "essadmin_configureess_desc";
   public static final String essadmin_configureess_title = "essadmin_configureess_title";
   public static final String essadmin_unconfigureess_desc = "essadmin_unconfigureess_desc";
   public static final String essadmin_unconfigureess_title = "essadmin_unconfigureess_title";
   /**
    * The descriptions of both check commands tell the user they return true when the configuration
    * is valid. The LTPA variant looks only at the LTPA part of the configuration.
    */
   public static final String essadmin_isessconfigured_desc = "essadmin_isessconfigured_desc";
   public static final String essadmin_isessconfigured_title = "essadmin_isessconfigured_title";
   public static final String essadmin_isessconfiguredltpakeys_desc = "essadmin_isessconfiguredltpakeys_desc";
   public static final String essadmin_isessconfiguredltpakeys_title = "essadmin_isessconfiguredltpakeys_title";
   /**
    * The signer commands follow. create uses the default keystore and takes no parameters, while
    * import takes five: pathname, password, certalias, keyalias and keypassword.
    */
   public static final String essadmin_createesssigner_desc = "essadmin_createesssigner_desc";
   public static final String essadmin_createesssigner_title = "essadmin_createesssigner_title";
   public static final String essadmin_importesssigner_desc = "essadmin_importesssigner_desc";
   public static final String essadmin_importesssigner_title = "essadmin_importesssigner_title";
   public static final String ess_importesssigner_pathname_desc = "ess_importesssigner_pathname_desc";
   public static final String ess_importesssigner_pathname_title = "ess_importesssigner_pathname_title";
   public static final String ess_importesssigner_password_desc = "ess_importesssigner_password_desc";
   public static final String ess_importesssigner_password_title = "ess_importesssigner_password_title";
   /**
    * certalias and keyalias are separate parameters. One names the certificate entry and the other
    * names the signer's key entry in the imported keystore, so their texts must not be swapped.
    */
   public static final String ess_importesssigner_certalias_desc = "ess_importesssigner_certalias_desc";
   public static final String ess_importesssigner_certalias_title = "ess_importesssigner_certalias_title";
   public static final String ess_importesssigner_keyalias_desc = "ess_importesssigner_keyalias_desc";
   public static final String ess_importesssigner_keyalias_title = "ess_importesssigner_keyalias_title";
   public static final String ess_importesssigner_keypassword_desc = "ess_importesssigner_keypassword_desc";
   public static final String ess_importesssigner_keypassword_title = "ess_importesssigner_keypassword_title";
   /**
    * exportesssigner takes pathname, password, keyalias and keypassword. Its pathname text says an
    * existing keystore file is updated rather than replaced.
    */
   public static final String essadmin_exportesssigner_desc = "essadmin_exportesssigner_desc";
   public static final String essadmin_exportesssigner_title = "essadmin_exportesssigner_title";
   public static final String ess_exportesssigner_pathname_desc = "ess_exportesssigner_pathname_desc";
   public static final String ess_exportesssigner_pathname_title = "ess_exportesssigner_pathname_title";
   public static final String ess_exportesssigner_password_desc = "ess_exportesssigner_password_desc";
   public static final String ess_exportesssigner_password_title = "ess_exportesssigner_password_title";
   public static final String ess_exportesssigner_keyalias_desc = "ess_exportesssigner_keyalias_desc";
   public static final String ess_exportesssigner_keyalias_title = "ess_exportesssigner_keyalias_title";
   public static final String ess_exportesssigner_keypassword_desc = "ess_exportesssigner_keypassword_desc";
   public static final String ess_exportesssigner_keypassword_title = "ess_exportesssigner_keypassword_title";
   /**
    * exportesssignercert takes pathname, password and certalias. Its pathname title has the same
    * Spanish text as the exportesssigner pathname title, but the keys are separate, so either can
    * be reworded on its own.
    */
   public static final String essadmin_exportesssignercert_desc = "essadmin_exportesssignercert_desc";
   public static final String essadmin_exportesssignercert_title = "essadmin_exportesssignercert_title";
   public static final String ess_exportesssignercert_pathname_desc = "ess_exportesssignercert_pathname_desc";
   public static final String ess_exportesssignercert_pathname_title = "ess_exportesssignercert_pathname_title";
   public static final String ess_exportesssignercert_password_desc = "ess_exportesssignercert_password_desc";
   public static final String ess_exportesssignercert_password_title = "ess_exportesssignercert_password_title";
   public static final String ess_exportesssignercert_certalias_desc = "ess_exportesssignercert_certalias_desc";
   public static final String ess_exportesssignercert_certalias_title = "ess_exportesssignercert_certalias_title";
   /**
    * These keys cover the WS-Federation SSO servlet. show has no parameters, and modify has three,
    * domain, secure and maxage, all of which apply to the cookies the servlet issues.
    */
   public static final String essadmin_showesswsfedconfiguration_desc = "essadmin_showesswsfedconfiguration_desc";
   public static final String essadmin_showesswsfedconfiguration_title = "essadmin_showesswsfedconfiguration_title";
   public static final String essadmin_modifyesswsfedconfiguration_desc = "essadmin_modifyesswsfedconfiguration_desc";
   public static final String essadmin_modifyesswsfedconfiguration_title = "essadmin_modifyesswsfedconfiguration_title";
   public static final String ess_modifyesswsfedconfiguration_domain_desc = "ess_modifyesswsfedconfiguration_domain_desc";
   public static final String ess_modifyesswsfedconfiguration_domain_title = "ess_modifyesswsfedconfiguration_domain_title";
   public static final String ess_modifyesswsfedconfiguration_secure_desc = "ess_modifyesswsfedconfiguration_secure_desc";
   public static final String ess_modifyesswsfedconfiguration_secure_title = "ess_modifyesswsfedconfiguration_secure_title";
   /**
    * The maxage text tells users to give either the keyword session, which keeps the cookie until
    * the browser session ends, or a positive integer number of seconds, so 3600 means one hour
    * after creation. That description string begins with a space, which is part of the stored
    * text.
    */
   public static final String ess_modifyesswsfedconfiguration_maxage_desc = "ess_modifyesswsfedconfiguration_maxage_desc";
   public static final String ess_modifyesswsfedconfiguration_maxage_title = "ess_modifyesswsfedconfiguration_maxage_title";
   /**
    * These keys cover the credential store client. The check and show commands take no parameters,
    * while configure takes eight: protocol, host, httppath, port, and a path and password for each
    * of the truststore and the keystore.
    */
   public static final String essadmin_isessconfiguredcvclient_desc = "essadmin_isessconfiguredcvclient_desc";
   public static final String essadmin_isessconfiguredcvclient_title = "essadmin_isessconfiguredcvclient_title";
   public static final String essadmin_showesscvlientconfiguration_desc = "essadmin_showesscvlientconfiguration_desc";
   public static final String essadmin_showesscvclientconfiguration_title = "essadmin_showesscvclientconfiguration_title";
   public static final String essadmin_configureesscvclient_desc = "essadmin_configureesscvclient_desc";
   public static final String essadmin_configureesscvclient_title = "essadmin_configureesscvclient_title";
   public static final String ess_configureesscvclient_protocol_desc = "ess_configureesscvclient_protocol_desc";
   public static final String ess_configureesscvclient_protocol_title = "ess_configureesscvclient_protocol_title";
   public static final String ess_configureesscvclient_host_desc = "ess_configureesscvclient_host_desc";
   public static final String ess_configureesscvclient_host_title = "ess_configureesscvclient_host_title";
   public static final String ess_configureesscvclient_httppath_desc = "ess_configureesscvclient_httppath_desc";
   public static final String ess_configureesscvclient_httppath_title = "ess_configureesscvclient_httppath_title";
   public static final String ess_configureesscvclient_port_desc = "ess_configureesscvclient_port_desc";
   public static final String ess_configureesscvclient_port_title = "ess_configureesscvclient_port_title";
   /**
    * The truststore and keystore parameters each come as a path pair and a password pair. The
    * descriptions present both stores as used for SSL or HTTPS connections to the credential store
    * server.
    */
   public static final String ess_configureesscvclient_truststorepath_desc = "ess_configureesscvclient_truststorepath_desc";
   public static final String ess_configureesscvclient_truststorepath_title = "ess_configureesscvclient_truststorepath_title";
   public static final String ess_configureesscvclient_truststorepassword_desc = "ess_configureesscvclient_truststorepassword_desc";
   public static final String ess_configureesscvclient_truststorepassword_title = "ess_configureesscvclient_truststorepassword_title";
   public static final String ess_configureesscvclient_keystorepath_desc = "ess_configureesscvclient_keystorepath_desc";
   public static final String ess_configureesscvclient_keystorepath_title = "ess_configureesscvclient_keystorepath_title";
   public static final String ess_configureesscvclient_keystorepassword_desc = "ess_configureesscvclient_keystorepassword_desc";
   public static final String ess_configureesscvclient_keystorepassword_title = "ess_configureesscvclient_keystorepassword_title";


   /**
    * Returns the Messages in the resource bundle.
    *
    * @return  - An array of Messages
    */
   @Override
   public Object[][] getContents() {
      // Returns the static array itself, not a copy. ListResourceBundle calls this on the first
      // lookup and puts each row into its own map, so row order has no meaning, and a key that
      // appeared twice would resolve to its later row.
      return contents;
   }


   private static final Object[][] contents = new Object[][] { 
      { "essadmincommand", "Mandatos de configuraci\u00f3n de ESS (Embedded Security Services)" },
      { "ess_essadmincommand_desc", "Mandatos de configuraci\u00f3n de ESS (Embedded Security Services)" },
      { "ess_essadmincommand_title", "Embedded Security Services" },
      { "essadmin_createessltpakeys_desc", "Crea nuevas claves de LTPA para ser utilizadas por el Servicio de autenticaci\u00f3n de ESS. Cualquier clave de LTPA existente para el Servicio de autenticaci\u00f3n de ESS ser\u00e1 sobrescrita y las se\u00f1ales de LTPA emitidas anteriormente ya no ser\u00e1n v\u00e1lidas." },
      { "essadmin_createessltpakeys_title", "Crear nuevas claves de LTPA" },
      { "ess_createessltpakeys_password_desc", "Contrase\u00f1a del archivo de claves de LTPA" },
      { "ess_createessltpakeys_password_title", "Contrase\u00f1a del archivo de claves" },
      { "essadmin_importessltpakeys_desc", "Importar claves de LTPA en el Servicio de autenticaci\u00f3n de ESS a partir de un archivo de claves de LTPA existente. Cualquier clave de LTPA existente para el Servicio de autenticaci\u00f3n de ESS ser\u00e1 sobrescrita y las se\u00f1ales de LTPA emitidas anteriormente ya no ser\u00e1n v\u00e1lidas." },
      { "essadmin_importessltpakeys_title", "Importar claves de LTPA" },
      { "ess_importessltpakeys_pathname_desc", "Nombre de la v\u00eda de acceso completo que contienen claves de LTPA. Este archivo puede haber sido exportado por WebSphere o utilizando exportESSLTPAKeys." },
      { "ess_importessltpakeys_pathname_title", "Archivo de claves de LTPA" },
      { "ess_importessltpakeys_password_desc", "Contrase\u00f1a del archivo de claves de LTPA" },
      { "ess_importessltpakeys_password_title", "Contrase\u00f1a del archivo de claves" },
      { "essadmin_exportessltpakeys_desc", "Exportar claves de LTPA del Servicio de autenticaci\u00f3n de ESS a un archivo de claves de LTPA" },
      { "essadmin_exportessltpakeys_title", "Exportar claves de LTPA" },
      { "ess_exportessltpakeys_pathname_desc", "Nombre de v\u00eda de archivo completo del archivo de claves de LTPA de destino" },
      { "ess_exportessltpakeys_pathname_title", "Archivo de claves de LTPA" },
      { "essadmin_modifyessltpaconfiguration_desc", "Modificar propiedades de LTPA del Servicio de autenticaci\u00f3n de ESS" },
      { "essadmin_modifyessltpaconfiguration_title", "Modificar configuraci\u00f3n de LTPA de ESS" },
      { "ess_modifyessltpaconfiguration_version_desc", "(ltpa.self.version) Versi\u00f3n de la se\u00f1al de LTPA que emitir. Los valores v\u00e1lidos son 1 \u00f3 2." },
      { "ess_modifyessltpaconfiguration_version_title", "Versi\u00f3n" },
      { "ess_modifyessltpaconfiguration_expiration_desc", "(ltpa.self.expiration) El tiempo de caducidad que ser\u00e1 establecido en la se\u00f1al en minutos." },
      { "ess_modifyessltpaconfiguration_expiration_title", "Caducidad de la se\u00f1al en minutos" },
      { "ess_modifyessltpaconfiguration_usefips_desc", "(ltpa.partner.usefips) Indica si el distintivo de Federal Information Processing Standards estaba habilitado cuando se cre\u00f3 la se\u00f1al." },
      { "ess_modifyessltpaconfiguration_usefips_title", "Utilizar FIPS" },
      { "essadmin_showessltpaconfiguration_desc", "Mostrar la configuraci\u00f3n de ESS actual" },
      { "essadmin_showessltpaconfiguration_title", "Mostrar la configuraci\u00f3n de ESS" },
      { "essadmin_configureess_desc", "Configura ESS (Embedded Security Services)" },
      { "essadmin_configureess_title", "Configurar ESS" },
      { "essadmin_unconfigureess_desc", "Desconfigura ESS (Embedded Security Services)" },
      { "essadmin_unconfigureess_title", "Desconfigurar ESS" },
      { "essadmin_isessconfigured_desc", "Examinar la configuraci\u00f3n de ESS actual y devuelve true si la configuraci\u00f3n es v\u00e1lida" },
      { "essadmin_isessconfigured_title", "Comprobar configuraci\u00f3n de ESS" },
      { "essadmin_isessconfiguredltpakeys_desc", "Examinar la configuraci\u00f3n de LTPA de ESS actual y devuelve true si la configuraci\u00f3n es v\u00e1lida" },
      { "essadmin_isessconfiguredltpakeys_title", "Comprobar configuraci\u00f3n de LTPA de ESS" },
      { "essadmin_createesssigner_desc", "Configura el Servicio de autenticaci\u00f3n para que utilice las teclas de Firma de respuesta del almac\u00e9n de datos predeterminado." }, 
      { "essadmin_createesssigner_title", "Configurar firma de respuesta predeterminada de KeyStore" },
      { "essadmin_importesssigner_desc", "Configura el Servicio de autenticaci\u00f3n para que utilice las teclas de firma de respuesta." },
      { "essadmin_importesssigner_title", "Importar Almac\u00e9n de claves" },
      { "ess_importesssigner_pathname_desc", "Nombre de v\u00eda de acceso de un archivo de almac\u00e9n de claves existente que importar en la configuraci\u00f3n del Servicio de autenticaci\u00f3n." },
      { "ess_importesssigner_pathname_title", "Archivo de almac\u00e9n de datos que importar" },
      { "ess_importesssigner_password_desc", "Contrase\u00f1a para abrir el archivo del almac\u00e9n de datos importado." },
      { "ess_importesssigner_password_title", "Contrase\u00f1a del archivo del almac\u00e9n de datos" },
      { "ess_importesssigner_certalias_desc", "El alias del certificado de clave del firmante en el archivo del almac\u00e9n de claves importado. El certificado contiene el certificado del firmante p\u00fablico de la clave del firmante." }, 
      { "ess_importesssigner_certalias_title", "Alias del certificado en el almac\u00e9n de claves" }, 
      { "ess_importesssigner_keyalias_desc", "El alias de la clave del firmante en el archivo del almac\u00e9n de clave importado." }, 
      { "ess_importesssigner_keyalias_title", "Alias de la clave en el almac\u00e9n de claves" }, 
      { "ess_importesssigner_keypassword_desc", "La contrase\u00f1a de acceso a la clave del firmante en el archivo del almac\u00e9n de claves." },
      { "ess_importesssigner_keypassword_title", "Contrase\u00f1a de la clave del firmante" }, 
      { "essadmin_exportesssigner_desc", "Exportar las claves del firmante de la respuesta configurada al archivo del almac\u00e9n de claves especificado" },
      { "essadmin_exportesssigner_title", "Exportar firmante de respuesta" }, 
      { "ess_exportesssigner_pathname_desc", "V\u00eda de acceso y nombre de archivo de un almac\u00e9n de claves en el que las claves del firmante de respuesta configuradas se exportan. Si el almac\u00e9n de claves existe ser\u00e1 actualizado." },
      { "ess_exportesssigner_pathname_title", "Nombre de la v\u00eda de acceso del archivo del almac\u00e9n de claves donde almacenar las claves exportadas" }, 
      { "ess_exportesssigner_password_desc", "Contrase\u00f1a para acceder al archivo del almac\u00e9n de claves de exportaci\u00f3n especificado." }, 
      { "ess_exportesssigner_password_title", "Contrase\u00f1a del archivo del almac\u00e9n de claves" }, 
      { "ess_exportesssigner_keyalias_desc", "Alias de la clave del firmante de respuesta que exportar." }, 
      { "ess_exportesssigner_keyalias_title", "Alias de la clave que exportar" }, 
      { "ess_exportesssigner_keypassword_desc", "Contrase\u00f1a utilizada para acceder la clave del firmante de respuesta exportada." }, 
      { "ess_exportesssigner_keypassword_title", "Contrase\u00f1a de la clave" }, 
      { "essadmin_exportesssignercert_desc", "Exportar el certificado del firmante de respuesta configurado al archivo del almac\u00e9n de claves especificado" },  
      { "essadmin_exportesssignercert_title", "Exportar certificado del firmante de respuesta" }, 
      { "ess_exportesssignercert_pathname_desc", "V\u00eda de acceso y nombre de archivo de un almac\u00e9n de claves en el que se exporta el certificado del firmante de respuesta. Si el almac\u00e9n de claves existe ser\u00e1 actualizado." }, 
      { "ess_exportesssignercert_pathname_title", "Nombre de la v\u00eda de acceso del archivo del almac\u00e9n de claves donde almacenar las claves exportadas" }, 
      { "ess_exportesssignercert_password_desc", "Contrase\u00f1a para acceder al archivo del almac\u00e9n de claves de exportaci\u00f3n especificado." },   
      { "ess_exportesssignercert_password_title", "Contrase\u00f1a del archivo del almac\u00e9n de claves" }, 
      { "ess_exportesssignercert_certalias_desc", "Alias que especificar al almacenar el certificado asociado con la clave del firmante de respuesta configurada." }, 
      { "ess_exportesssignercert_certalias_title", "Alias que especificar al almacenar el certificado" }, 
      { "essadmin_showesswsfedconfiguration_desc", "Mostrar los valores de configuraci\u00f3n del servlet de SSO de WS-Federation actuales." },  
      { "essadmin_showesswsfedconfiguration_title", "Mostrar configuraci\u00f3n del servlet de SSO de WS-Federation" },
      { "essadmin_modifyesswsfedconfiguration_desc", "Modificar los valores del servlet de SSO de WS-Federation configurado." }, 
      { "essadmin_modifyesswsfedconfiguration_title", "Modificar la configuraci\u00f3n del servlet de SSO de WS-Federation" }, 
      { "ess_modifyesswsfedconfiguration_domain_desc", "Dominio que configurar en los cookies emitidos por el servlet de SSO de WS-Federation." },  
      { "ess_modifyesswsfedconfiguration_domain_title", "Dominio de cookies" }, 
      { "ess_modifyesswsfedconfiguration_secure_desc", "Especifica si los cookies emitidos s\u00f3lo deben usarse para conexiones seguras." }, 
      { "ess_modifyesswsfedconfiguration_secure_title", "Seguridad de cookies" }, 
      { "ess_modifyesswsfedconfiguration_maxage_desc", " Especifica la vida de los cookies. Establezca la palabra clave \"session\" si los cookies deben ser v\u00e1lidos hasta que termine la sesi\u00f3n del navegador. En caso contrario, establezca el valor a un entero positivo para especificar el n\u00famero de segundos antes de que el cookie caduque despu\u00e9s de la creaci\u00f3n." },
      { "ess_modifyesswsfedconfiguration_maxage_title", "Edad m\u00e1xima de cookie" }, 
      { "essadmin_isessconfiguredcvclient_desc", "Examina la configuraci\u00f3n de ESS actual y devuelve true si la configuraci\u00f3n de cliente de almacenamiento de credenciales es v\u00e1lido." },  
      { "essadmin_isessconfiguredcvclient_title", "Comprobar la configuraci\u00f3n del cliente de almacenamiento de credenciales de ESS" }, 
      { "essadmin_showesscvlientconfiguration_desc", "Si el cliente de almacenamiento de credenciales est\u00e1 configurado, mostrar los valores de configuraci\u00f3n actuales del cliente de almacenamiento de credenciales." },
      { "essadmin_showesscvclientconfiguration_title", "Mostrar la configuraci\u00f3n del cliente de almacenamiento de credenciales" },
      { "essadmin_configureesscvclient_desc", "Configura el cliente de almacenamiento de credenciales del Servicio de autenticaci\u00f3n de ESS y habilita la funci\u00f3n de Consulta de credenciales opcional." }, 
      { "essadmin_configureesscvclient_title", "Configura el cliente de almacenamiento de credenciales de ESS" }, 
      { "ess_configureesscvclient_protocol_desc", "Protocolo a utilizar para conectarse al servidor de almacenamiento de credenciales." },
      { "ess_configureesscvclient_protocol_title", "Protocolo de conexi\u00f3n de cliente de almacenamiento de credenciales" }, 
      { "ess_configureesscvclient_host_desc", "Host de servidor de almacenamiento de credenciales." }, 
      { "ess_configureesscvclient_host_title", "Host de servidor de almacenamiento de credenciales" }, 
      { "ess_configureesscvclient_httppath_desc", "V\u00eda de acceso del URI HTTP del servidor de almacenamiento de credenciales." }, 
      { "ess_configureesscvclient_httppath_title", "V\u00eda de acceso del URI HTTP del servidor de almacenamiento de credenciales" }, 
      { "ess_configureesscvclient_port_desc", "Puerto de servidor del almacenamiento de credenciales." }, 
      { "ess_configureesscvclient_port_title", "Puerto de servidor del almacenamiento de credenciales" }, 
      { "ess_configureesscvclient_truststorepath_desc", "V\u00eda de acceso al almac\u00e9n de confianza para conexiones de protocolo SSL o HTTPS seguras." }, 
      { "ess_configureesscvclient_truststorepath_title", "V\u00eda de acceso al almac\u00e9n de confianza del almacenamiento de credenciales" }, 
      { "ess_configureesscvclient_truststorepassword_desc", "Contrase\u00f1a para acceder al archivo de almac\u00e9n de confianza." }, 
      { "ess_configureesscvclient_truststorepassword_title", "Contrase\u00f1a de almac\u00e9n de confianza del almacenamiento de credenciales" }, 
      { "ess_configureesscvclient_keystorepath_desc", "V\u00eda de acceso al almac\u00e9n de claves para conexiones de protocolo SSL o HTTPS seguras." }, 
      { "ess_configureesscvclient_keystorepath_title", "V\u00eda de acceso al almac\u00e9n de claves del almacenamiento de credenciales" }, 
      { "ess_configureesscvclient_keystorepassword_desc", "Contrase\u00f1a para acceder al archivo de almac\u00e9n de claves." },
      { "ess_configureesscvclient_keystorepassword_title", "Contrase\u00f1a de almac\u00e9n de claves del almacenamiento de credenciales" }, 
    }; // end contents


}; // end class ESSAdminCommandMessages_es
