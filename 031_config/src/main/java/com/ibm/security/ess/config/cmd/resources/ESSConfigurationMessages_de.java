package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * The German translations for ESS configuration messages.
 * <p>
 * <B>Method:</B>
 *
 * <BL>
 *   <LI> {@link #getContents()} - Gets messages for current locale.
 * </BL>
 */
public class ESSConfigurationMessages_de extends ListResourceBundle
{
  /** Security copyright  */
  public static final String COPYRIGHT =
    "Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007, 2013 All Rights Reserved." +    
    " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule" +
    " Contract with IBM Corp." +
    " @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

  /** Class name */
  public static final String CLASS_NAME =
    "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_de";
  
  // Messages from IBM ESS

  /**
   * Command executed successfully
   */
  public final static String CTGES2000 = "CTGES2000";

  /**
   * Errors were encountered during the command execution
   */
  public final static String CTGES2001 = "CTGES2001";

  /**
   * Invalid parameter
   */
  public final static String CTGES2002 = "CTGES2002";

  /**
   * ESS configuration wasn't executed
   */
  public final static String CTGES2003 = "CTGES2003";

  /**
   * ESS configuration was already executed
   */
  public final static String CTGES2004 = "CTGES2004";

  /**
   * Cannot create default configuration.
   */
  public final static String CTGES2005 = "CTGES2005";

  /**
   * Cannot close model configuration.
   */
  public final static String CTGES2006 = "CTGES2006";

  /**
   * Cannot load model configuration file.
   */
  public final static String CTGES2007 = "CTGES2007";

  /**
   * Cannot create output stream for {0}.
   */
  public final static String CTGES2008 = "CTGES2008";

  /**
   * Invalid argument: empty password entered.
   */
  public final static String CTGES2009 = "CTGES2009";

  /**
   * Unable to retrieve LTPA server object.
   */
  public final static String CTGES2010 = "CTGES2010";

  /**
   * Unable to generate keys.
   */
  public final static String CTGES2011 = "CTGES2011";

  /**
   * Unable to generate keys, empty keys were produced.
   */
  public final static String CTGES2012 = "CTGES2012";

  /**
   * Invalid parameter: empty path entered.
   */
  public final static String CTGES2013 = "CTGES2013";

  /**
   * Unable to save keys file: {0}
   */
  public final static String CTGES2014 = "CTGES2014";

  /**
   * File is not present: {0}
   */
  public final static String CTGES2015 = "CTGES2015";

  /**
   * Unable to open keys file {0}.
   */
  public final static String CTGES2016 = "CTGES2016";

  /**
   * Unable to load keys file for export.
   */
  public final static String CTGES2017 = "CTGES2017";

  /**
   * No read access on directory [{0}].
   */
  public final static String CTGES2018 = "CTGES2018";

  /**
   * No read access on file [{0}].
   */
  public final static String CTGES2019 = "CTGES2019";

  /**
   * No write access on directory [{0}].
   */
  public final static String CTGES2020 = "CTGES2020";

  /**
   * No write access on file [{0}].
   */
  public final static String CTGES2021 = "CTGES2021";

  /**
   * An error occurred parsing XML document on line {0}.
   */
  public final static String CTGES2022 = "CTGES2022";

  /**
   * A fatal error occurred parsing XML document on line {0}.
   */
  public final static String CTGES2023 = "CTGES2023";

  /**
   * A warning occurred parsing XML document on line {0}.
   */
  public final static String CTGES2024 = "CTGES2024";

  /**
   * Document not loaded.
   */
  public final static String CTGES2025 = "CTGES2025";

  /**
   * Unable to save configuration file.
   */
  public final static String CTGES2026 = "CTGES2026";

  /**
   * Invalid configuration file.
   */
  public final static String CTGES2027 = "CTGES2027";

  /**
   * Invalid configuration file: {0} not found.
   */
  public final static String CTGES2028 = "CTGES2028";

  /**
   * Unable to initialize the VMM Registry.
   */
  public final static String CTGES2029 = "CTGES2029";

  /**
   * VMM Registry not initialized. Cannot get current realm.
   */
  public final static String CTGES2030 = "CTGES2030";

  /**
   * Realm information is not available.
   */
  public final static String CTGES2031 = "CTGES2031";

  /**
   * Unable to determine installation root directories.
   */
  public final static String CTGES2032 = "CTGES2032";

  /**
   * WebSphere installation directory was not found.
   */
  public final static String CTGES2033 = "CTGES2033";

  /**
   * The installation property value for the WebSphere installation directory
   * is not a directory: {0}.
   */
  public final static String CTGES2034 = "CTGES2034";

  /**
   * Could not load WebSphere config service classes. The WebSphere specific
   * configuration operations are not enabled.
   */
  public final static String CTGES2035 = "CTGES2035";

  /**
   * Cannot get WAS cell name: error getting configuration service.
   */
  public final static String CTGES2036 = "CTGES2036";

  /**
   * Cannot get WAS cell name: error connecting to configuration service.
   */
  public final static String CTGES2037 = "CTGES2037";

  /**
   * Cannot get WAS cell name, empty name retrieved.
   */
  public final static String CTGES2038 = "CTGES2038";

  /**
   * Cannot get mapping variables: error getting cell info from the WAS
   * configuration service.
   */
  public final static String CTGES2039 = "CTGES2039";

  /**
   * Cannot get mapping variables: error connecting to the WAS configuration
   * service.
   */
  public final static String CTGES2040 = "CTGES2040";

  /**
   * Cannot get mapping variables: WAS configuration service error.
   */
  public final static String CTGES2041 = "CTGES2041";

  /**
   * Cannot get mapping variables: error connecting to WAS configuration
   * service.
   */
  public final static String CTGES2042 = "CTGES2042";

  /**
   * Cannot set variable in mapping variables: error getting WAS
   * configuration service session.
   */
  public final static String CTGES2043 = "CTGES2043";

  /**
   * Cannot set variable in mapping variables: error connecting to the WAS
   * configuration service.
   */
  public final static String CTGES2044 = "CTGES2044";

  /**
   * Cannot save mapping variables: error connecting to the WAS configuration
   * service.
   */
  public final static String CTGES2045 = "CTGES2045";

  /**
   * Cannot save variable in mapping variables: error connecting to the WAS
   * configuration service.
   */
  public final static String CTGES2046 = "CTGES2046";

  /**
   * Cannot reset configuration service session: error getting configuration
   * service session.
   */
  public final static String CTGES2047 = "CTGES2047";

  /**
   * Cannot reset configuration service session: error connecting to the WAS
   * configuration service.
   */
  public final static String CTGES2048 = "CTGES2048";

  /**
   * Cannot get variable from mapping variables: WAS configuration service
   * error.
   */
  public final static String CTGES2049 = "CTGES2049";

  /**
   * Cannot get variable from mapping variables: error connecting to the WAS
   * configuration service.
   */
  public final static String CTGES2050 = "CTGES2050";

  /**
   * Cannot remove variable from mapping variables: error getting WAS
   * configuration service session.
   */
  public final static String CTGES2051 = "CTGES2051";

  /**
   * Cannot remove variable from mapping variables: error connecting to the
   * WAS configuration service.
   */
  public final static String CTGES2052 = "CTGES2052";

  /**
   * Cannot initialize cryptographic functionality.
   */
  public final static String CTGES2053 = "CTGES2053";

  /**
   * Cannot get host name property for LTPA creation.
   */
  public final static String CTGES2054 = "CTGES2054";

  /**
   * Configuration properties don't match: {0}, {1}.
   */
  public final static String CTGES2055 = "CTGES2055";

  /**
   * Property {0} is missing, empty, or has an invalid value for another reason.
   */
  public final static String CTGES2056 = "CTGES2056";

  /**
   * Cryptographic algorithm {0} was not found.
   */
  public final static String CTGES2057 = "CTGES2057";

  /**
   * JCE provider {0} was not found.
   */
  public final static String CTGES2058 = "CTGES2058";

  /**
   * Cipher algorithm {0} was not found.
   */
  public final static String CTGES2059 = "CTGES2059";

  /**
   * Message digest algorithm {0} was not found.
   */
  public final static String CTGES2060 = "CTGES2060";

  /**
    * Unable to generate private key.
    */
  public final static String CTGES2061 = "CTGES2061";

  /**
    * Unable to generate public key.
    */
  public final static String CTGES2062 = "CTGES2062";

  /**
    * Unable to generate RSA key pair.
    */
  public final static String CTGES2063 = "CTGES2063";

  /**
    * Unable to generate 3DES key.
    */
  public final static String CTGES2064 = "CTGES2064";

  /**
    * Unable to perform encryption.
    */
  public final static String CTGES2065 = "CTGES2065";

  /**
    * Unable to perform decryption.
    */
  public final static String CTGES2066 = "CTGES2066";

  /**
   * Initialization of LTPA Server failed.
   */
  public final static String CTGES2067 = "CTGES2067";

  /**
   * Encoding exception during key generation.
   */
  public final static String CTGES2068 = "CTGES2068";

  /**
   * Unknown host error.
   */
  public final static String CTGES2069 = "CTGES2069";

  /**
   * Unable to export WebSphere keys.
   */
  public final static String CTGES2070 = "CTGES2070";

  /**
   * Permission error, can't copy file.
   */
  public final static String CTGES2071 = "CTGES2071";

  /**
   * Permission error, can't copy file.
   */
  public final static String CTGES2072 = "CTGES2072";

  /**
   * Argument {0} is invalid: {1}
   */
  public final static String CTGES2073 = "CTGES2073";

  /**
   * Unable to access keystore configuration ({0})
   */
  public final static String CTGES2074 = "CTGES2074";

  /**
   * Permission error, can't write keystore file.
   */
  public final static String CTGES2075 = "CTGES2075";

  /**
   * Authentication service configuration could not be migrated because of
   * exception {0}.
   */
  public final static String CTGES2076 = "CTGES2076";

  /**
   * The authentication service configuration could not get the WebSphere
   * AdminService.
   */
  public final static String CTGES2077 = "CTGES2077";

  /**
   * Impossible to query the Cell Name for the WebSphere AdminService, using the compatibility configuration location.
   */
  public final static String CTGES2078 = "CTGES2078";

  //-----------------------------------------------------------------------
  /**
   * Returns messages for current locale
   *
   * @return Object[][] messages content
   *
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this method itself when it first needs a key and copies the rows
    // into its own lookup table. After that, lookups on this bundle instance do not read the array
    // again.
    return CONTENTS;
  }


  //-----------------------------------------------------------------------
  // Class variables
  //-----------------------------------------------------------------------

  // The content

  private static final Object[][] CONTENTS =
    {
      {CTGES2000, CTGES2000 + "I Befehl erfolgreich ausgef\u00fchrt." },
      {CTGES2001, CTGES2001 + "I Bei der Befehlsausf\u00fchrung sind Fehler aufgetreten." },
      {CTGES2002, CTGES2002 + "E Ung\u00fcltiger Parameter" },
      {CTGES2003, CTGES2003 + "E ESS-Konfiguration wurde nicht ausgef\u00fchrt." },
      {CTGES2004, CTGES2004 + "E ESS-Konfiguration wurde bereits ausgef\u00fchrt." },
      {CTGES2005, CTGES2005 + "E Standardkonfiguration kann nicht erstellt werden." },
      {CTGES2006, CTGES2006 + "E Vorlagenkonfiguration kann nicht geschlossen werden." },
      {CTGES2007, CTGES2007 + "E Vorlagenkonfigurationsdatei kann nicht geladen werden." },
      {CTGES2008, CTGES2008 + "E  Ausgabedatenstrom f\u00fcr {0} kann nicht erstellt werden." },
      {CTGES2009, CTGES2009 + "E Ung\u00fcltiger Parameter. Kein Kennwort angegeben." },
      {CTGES2010, CTGES2010 + "E LTPA-Serverobjekt nicht erhalten." },
      {CTGES2011, CTGES2011 + "E Schl\u00fcssel k\u00f6nnen nicht generiert werden." },
      {CTGES2012, CTGES2012 + "E Schl\u00fcssel k\u00f6nnen nicht generiert werden. Es wurden leere Schl\u00fcssel erstellt." },
      {CTGES2013, CTGES2013 + "E Ung\u00fcltiger Parameter. Kein Pfadname angegeben." },
      {CTGES2014, CTGES2014 + "E  Schl\u00fcsseldatei kann nicht gespeichert werden: {0}." },
      {CTGES2015, CTGES2015 + "E  Diese Datei ist nicht vorhanden: {0}." },
      {CTGES2016, CTGES2016 + "E  Schl\u00fcsseldatei {0} kann nicht ge\u00f6ffnet werden." },
      {CTGES2017, CTGES2017 + "E Schl\u00fcsseldatei kann nicht f\u00fcr Export geladen werden." },
      {CTGES2018, CTGES2018 + "E  Kein Lesezugriff f\u00fcr Verzeichnis {0}." },
      {CTGES2019, CTGES2019 + "E  Kein Lesezugriff auf die Datei {0}." },
      {CTGES2020, CTGES2020 + "E  Kein Schreibzugriff f\u00fcr Verzeichnis {0}." },
      {CTGES2021, CTGES2021 + "E  Kein Schreibzugriff auf die Datei {0}." },
      {CTGES2022, CTGES2022 + "E  Ein Fehler wurde beim Analysieren des XML-Dokuments in Zeile {0} ausgegeben." },
      {CTGES2023, CTGES2023 + "E  Ein schwerwiegender Fehler wurde beim Analysieren des XML-Dokuments in Zeile {0} ausgegeben." },
      {CTGES2024, CTGES2024 + "W  Eine Warnung wurde beim Analysieren des XML-Dokuments in Zeile {0} ausgegeben." },
      {CTGES2025, CTGES2025 + "E Dokument wurde nicht geladen." },
      {CTGES2026, CTGES2026 + "E Konfigurationsdatei kann nicht gesichert werden." },
      {CTGES2027, CTGES2027 + "E Ung\u00fcltige Konfigurationsdatei." },
      {CTGES2028, CTGES2028 + "E  Ung\u00fcltige Konfigurationsdatei. {0} nicht gefunden." },
      {CTGES2029, CTGES2029 + "E VMM-Registry kann nicht initialisiert werden." },
      {CTGES2030, CTGES2030 + "E VMM-Registry nicht initialisiert. Aktuelles Realm kann nicht abgerufen werden." },
      {CTGES2031, CTGES2031 + "W Keine Realminformationen verf\u00fcgbar." },
      {CTGES2032, CTGES2032 + "E Installationsstammverzeichnisse k\u00f6nnen nicht bestimmt werden." },
      {CTGES2033, CTGES2033 + "E WebSphere-Installationsverzeichnis nicht gefunden." },
      {CTGES2034, CTGES2034 + "E  Der Installationseigenschaftswert f\u00fcr das WebSphere-Installationsverzeichnis ist kein Verzeichnis: {0}." },
      {CTGES2035, CTGES2035 + "E WebSphere-ConfigService-Klassen k\u00f6nnen nicht geladen werden. WebSphere-spezifische Konfigurationsoperationen werden nicht aktiviert." },
      {CTGES2036, CTGES2036 + "E Zellenname kann nicht abgerufen werden: WAS-Konfigurationsservicefehler." },
      {CTGES2037, CTGES2037 + "E Zellenname kann nicht abgerufen werden: WAS-Verbindungsfehler." },
      {CTGES2038, CTGES2038 + "E Zellenname kann nicht abgerufen werden: Leerer Name." },
      {CTGES2039, CTGES2039 + "E Variablenzuordnung kann nicht abgerufen werden: WAS-Konfigurationsservicefehler beim Abrufen von Zelleninformationen." },
      {CTGES2040, CTGES2040 + "E Variablenzuordnung kann nicht abgerufen werden: WAS-Konfigurationsservice-Verbindungsfehler." },
      {CTGES2041, CTGES2041 + "E Variablenzuordnung kann nicht abgerufen werden: WAS-Konfigurationsservicefehler." },
      {CTGES2042, CTGES2042 + "E Variablenzuordnung kann nicht abgerufen werden: WAS-Verbindungsfehler." },
      {CTGES2043, CTGES2043 + "E Variable kann nicht in Variablenzuordnung festgelegt werden: WAS-Konfigurationsservicefehler." },
      {CTGES2044, CTGES2044 + "E Variable kann nicht in Variablenzuordnung festgelegt werden: WAS-Konfigurationsservice-Verbindungsfehler." },
      {CTGES2045, CTGES2045 + "E Variablenzuordnung kann nicht gespeichert werden: WAS-Konfigurationsservice-Verbindungsfehler." },
      {CTGES2046, CTGES2046 + "E Variable kann nicht in Variablenzuordnung gespeichert werden: WAS-Konfigurationsservice-Verbindungsfehler." },
      {CTGES2047, CTGES2047 + "E Die Konfigurationsservicesitzung kann nicht bereinigt werden: WAS-Konfigurationsservicefehler." },
      {CTGES2048, CTGES2048 + "E Die Konfigurationsservicesitzung kann nicht bereinigt werden: WAS-Konfigurationsservice-Verbindungsfehler." },
      {CTGES2049, CTGES2049 + "E Variable kann nicht aus Variablenzuordnung abgerufen werden: WAS-Konfigurationsservicefehler." },
      {CTGES2050, CTGES2050 + "E Variable kann nicht aus Variablenzuordnung abgerufen werden: WAS-Konfigurationsservice-Verbindungsfehler." },
      {CTGES2051, CTGES2051 + "E Variable kann nicht aus Variablenzuordnung entfernt werden: WAS-Konfigurationsservicefehler." },
      {CTGES2052, CTGES2052 + "E Variable kann nicht aus Variablenzuordnung entfernt werden: WAS-Konfigurationsservice-Verbindungsfehler." },
    {CTGES2053, CTGES2053 +
    "E Verschl\u00fcsselungsfunktion kann nicht initialisiert werden." },

    {CTGES2054, CTGES2054 +
    "E Hostnameneigenschaft f\u00fcr LTPA-Erstellung kann nicht bestimmt werden." },

    {CTGES2055, CTGES2055 +
    "E  Konfigurationseigenschaften stimmen nicht \u00fcberein: {0},"
    + " {1}." },

    {CTGES2056, CTGES2056 +
    "E  Die folgende Eigenschaft fehlt, ist leer oder hat aus einem anderen Grund keinen g\u00fcltigen Wert: {0}." },

    {CTGES2057, CTGES2057 +
    "E  Kryptografischer Algorithmus {0} wurde nicht gefunden." },

    {CTGES2058, CTGES2058 +
    "E  JCE-Provider {0} wurde nicht gefunden." },

      {CTGES2059, CTGES2059 + "E  Verschl\u00fcsselungsalgorithmus {0} wurde nicht gefunden." },
      {CTGES2060, CTGES2060 + "E  Message-Digest-Algorithmus {0} wurde nicht gefunden." },

      {CTGES2061, CTGES2061 + "E Privater Schl\u00fcssel kann nicht generiert werden." },
      {CTGES2062, CTGES2062 + "E \u00d6ffentlicher Schl\u00fcssel kann nicht generiert werden." },
      {CTGES2063, CTGES2063 + "E RSA-Schl\u00fcsselpaar kann nicht generiert werden." },
      {CTGES2064, CTGES2064 + "E 3DESKey kann nicht generiert werden." },
      {CTGES2065, CTGES2065 + "E Verschl\u00fcsselung kann nicht durchgef\u00fchrt werden." },
      {CTGES2066, CTGES2066 + "E Entschl\u00fcsselung kann nicht durchgef\u00fchrt werden." },
      {CTGES2067, CTGES2067 + "E Initialisierungsfehler beim LTPA-Server." },
      {CTGES2068, CTGES2068 + "E Codierungsausnahmebedingung bei der Schl\u00fcsselgenerierung." },
      {CTGES2069, CTGES2069 + "E Unbekannte Hostausnahmebedingung." },
      {CTGES2070, CTGES2070 + "E WebSphere-Schl\u00fcssel k\u00f6nnen nicht exportiert werden." },
      {CTGES2071, CTGES2071 + "E Berechtigungsfehler. Datei kann nicht kopiert werden." },
      {CTGES2072, CTGES2072 + "E Berechtigungsfehler. Datei kann nicht kopiert werden." },
      {CTGES2073, CTGES2073 + "E  Ung\u00fcltiger Parameter {0}: {1}." },
      {CTGES2074, CTGES2074 + "E  Zugriff auf Schl\u00fcsselspeicherkonfiguration nicht m\u00f6glich: {0}." },
      {CTGES2075, CTGES2075 + "E Berechtigungsfehler. Schl\u00fcsselspeicherdatei kann nicht geschrieben werden." },
      {CTGES2076, CTGES2076 + "E  Authentication Service-Konfiguration konnte aufgrund von Ausnahmebedingung {0} nicht migriert werden." },
      {CTGES2077, 
              CTGES2077 + "W Die Authentication Service-Konfiguration konnte WebSphere AdminService nicht abrufen." },
      {CTGES2078, 
              CTGES2078 + "W Die Authentication Service-Konfiguration konnte den WebSphere AdminService-Zellennamen nicht abfragen und wird die Kompatibilit\u00e4tskonfigurationsposition verwenden." },

    };

}
