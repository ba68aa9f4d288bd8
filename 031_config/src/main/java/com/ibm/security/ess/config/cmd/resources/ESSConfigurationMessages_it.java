package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

public class ESSConfigurationMessages_it extends ListResourceBundle {

    /**
     * Class name of this file.
     */
    public static final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_it";

    /**
     * Copyright.
     */
    public static final String COPYRIGHT = "Materiale su licenza - Proprietà di Example Corp. (C) Copyright Example Corp. 2007, 2013 Tutti i diritti riservati. Limitazioni previste per gli utenti del Governo degli Stati Uniti - L'uso, la duplicazione o la divulgazione sono limitati dal GSA ADP Schedule Contract con la Example Corp. @(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08"; //$NON-NLS-1$

    /*
     * Message IDs in generic ESS configuration.
     */

    /**
     * Command completed successfully.
     */
    public static final String CTGES2000 = "CTGES2000";

    /**
     * The command completed with errors.
     */
    public static final String CTGES2001 = "CTGES2001";

    /**
     * Invalid parameter.
     */
    public static final String CTGES2002 = "CTGES2002";

    /**
     * ESS configuration has not been performed.
     */
    public static final String CTGES2003 = "CTGES2003";

    /**
     * ESS configuration has already been performed.
     */
    public static final String CTGES2004 = "CTGES2004";

    /**
     * Failed to create the default configuration.
     */
    public static final String CTGES2005 = "CTGES2005";

    /**
     * Failed to close the schema configuration.
     */
    public static final String CTGES2006 = "CTGES2006";

    /**
     * Failed to load the schema configuration file.
     */
    public static final String CTGES2007 = "CTGES2007";

    /**
     * Failed to create an output stream for {0}.
     */
    public static final String CTGES2008 = "CTGES2008";

    /**
     * Invalid parameter: no password specified.
     */
    public static final String CTGES2009 = "CTGES2009";

    /**
     * Failed to acquire the LTPA server object.
     */
    public static final String CTGES2010 = "CTGES2010";

    /**
     * Failed to generate keys.
     */
    public static final String CTGES2011 = "CTGES2011";

    /**
     * Failed to generate keys; empty keys were generated.
     */
    public static final String CTGES2012 = "CTGES2012";

    /**
     * Invalid parameter: no path name specified.
     */
    public static final String CTGES2013 = "CTGES2013";

    /**
     * Failed to save the key file {0}.
     */
    public static final String CTGES2014 = "CTGES2014";

    /**
     * No such file {0}.
     */
    public static final String CTGES2015 = "CTGES2015";

    /**
     * Failed to open the key file {0}.
     */
    public static final String CTGES2016 = "CTGES2016";

    /**
     * Failed to load the key file for exporting.
     */
    public static final String CTGES2017 = "CTGES2017";

    /**
     * No read access to the directory {0}.
     */
    public static final String CTGES2018 = "CTGES2018";

    /**
     * No read access to the file {0}.
     */
    public static final String CTGES2019 = "CTGES2019";

    /**
     * No write access to the directory {0}.
     */
    public static final String CTGES2020 = "CTGES2020";

    /**
     * No write access to the file {0}.
     */
    public static final String CTGES2021 = "CTGES2021";

    /**
     * An error occurred while parsing the XML document at line {0}.
     */
    public static final String CTGES2022 = "CTGES2022";

    /**
     * A fatal error occurred while parsing the XML document at line {0}.
     */
    public static final String CTGES2023 = "CTGES2023";

    /**
     * A warning was issued while parsing the XML document at line {0}.
     */
    public static final String CTGES2024 = "CTGES2024";

    /**
     * No document loaded.
     */
    public static final String CTGES2025 = "CTGES2025";

    /**
     * Failed to back up the configuration file.
     */
    public static final String CTGES2026 = "CTGES2026";

    /**
     * Invalid configuration file.
     */
    public static final String CTGES2027 = "CTGES2027";

    /**
     * Invalid configuration file: {0} not found.
     */
    public static final String CTGES2028 = "CTGES2028";

    /**
     * Failed to initialize the VMM registry.
     */
    public static final String CTGES2029 = "CTGES2029";

    /**
     * VMM registry not initialized; cannot get the current realm.
     */
    public static final String CTGES2030 = "CTGES2030";

    /**
     * No realm information available.
     */
    public static final String CTGES2031 = "CTGES2031";

    /**
     * Failed to determine the installation home directories.
     */
    public static final String CTGES2032 = "CTGES2032";

    /**
     * Failed to locate the WebSphere installation directory.
     */
    public static final String CTGES2033 = "CTGES2033";

    /**
     * The install property value for the WebSphere installation directory is not a directory: {0}.
     */
    public static final String CTGES2034 = "CTGES2034";

    /**
     * Failed to load WebSphere ConfigService classes; WebSphere-specific configuration operations are not
     * enabled.
     */
    public static final String CTGES2035 = "CTGES2035";

    /**
     * Failed to query the cell name: WAS configuration service error.
     */
    public static final String CTGES2036 = "CTGES2036";

    /**
     * Failed to query the cell name: WAS connection error.
     */
    public static final String CTGES2037 = "CTGES2037";

    /**
     * Failed to query the cell name: empty name.
     */
    public static final String CTGES2038 = "CTGES2038";

    /**
     * Failed to query the variable map: WAS configuration service error while getting cell information.
     */
    public static final String CTGES2039 = "CTGES2039";

    /**
     * Failed to query the variable map: WAS configuration service connection error.
     */
    public static final String CTGES2040 = "CTGES2040";

    /**
     * Failed to query the variable map: WAS configuration service error.
     */
    public static final String CTGES2041 = "CTGES2041";

    /**
     * Failed to query the variable map: WAS connection error.
     */
    public static final String CTGES2042 = "CTGES2042";

    /**
     * Failed to set a variable in the variable map: WAS configuration service error.
     */
    public static final String CTGES2043 = "CTGES2043";

    /**
     * Failed to set a variable in the variable map: WAS configuration service connection error.
     */
    public static final String CTGES2044 = "CTGES2044";

    /**
     * Failed to save the variable map: WAS configuration service connection error.
     */
    public static final String CTGES2045 = "CTGES2045";

    /**
     * Failed to save a variable in the variable map: WAS configuration service connection error.
     */
    public static final String CTGES2046 = "CTGES2046";

    /**
     * Failed to clean up the configuration service session: WAS configuration service error.
     */
    public static final String CTGES2047 = "CTGES2047";

    /**
     * Failed to clean up the configuration service session: WAS configuration service connection error.
     */
    public static final String CTGES2048 = "CTGES2048";

    /**
     * Failed to query a variable from the variable map: WAS configuration service error.
     */
    public static final String CTGES2049 = "CTGES2049";

    /**
     * Failed to query a variable from the variable map: WAS configuration service connection error.
     */
    public static final String CTGES2050 = "CTGES2050";

    /**
     * Failed to remove a variable from the variable map: WAS configuration service error.
     */
    public static final String CTGES2051 = "CTGES2051";

    /**
     * Failed to remove a variable from the variable map: WAS configuration service connection error.
     */
    public static final String CTGES2052 = "CTGES2052";

    /**
     * Failed to initialize the encryptor.
     */
    public static final String CTGES2053 = "CTGES2053";

    /**
     * Failed to determine the LTPA creation host name property.
     */
    public static final String CTGES2054 = "CTGES2054";

    /**
     * Configuration properties do not match: {0}, {1}.
     */
    public static final String CTGES2055 = "CTGES2055";

    /**
     * The property {0} is missing, empty or not set to a valid value.
     */
    public static final String CTGES2056 = "CTGES2056";

    /**
     * Encryption algorithm {0} not found.
     */
    public static final String CTGES2057 = "CTGES2057";

    /**
     * JCE provider {0} not found.
     */
    public static final String CTGES2058 = "CTGES2058";

    /**
     * Encryption algorithm {0} not found.
     */
    public static final String CTGES2059 = "CTGES2059";

    /**
     * Message digest algorithm {0} not found.
     */
    public static final String CTGES2060 = "CTGES2060";

    /**
     * Failed to generate the private key.
     */
    public static final String CTGES2061 = "CTGES2061";

    /**
     * Failed to generate the public key.
     */
    public static final String CTGES2062 = "CTGES2062";

    /**
     * Failed to generate the RSA key pair.
     */
    public static final String CTGES2063 = "CTGES2063";

    /**
     * Failed to generate the 3DES key.
     */
    public static final String CTGES2064 = "CTGES2064";

    /**
     * Failed to perform encryption.
     */
    public static final String CTGES2065 = "CTGES2065";

    /**
     * Failed to perform decryption.
     */
    public static final String CTGES2066 = "CTGES2066";

    /**
     * LTPA server initialization error.
     */
    public static final String CTGES2067 = "CTGES2067";

    /**
     * Encoding exception while generating keys.
     */
    public static final String CTGES2068 = "CTGES2068";

    /**
     * Unknown host exception.
     */
    public static final String CTGES2069 = "CTGES2069";

    /**
     * Failed to export WebSphere keys.
     */
    public static final String CTGES2070 = "CTGES2070";

    /**
     * Privileged action error: failed to copy the file.
     */
    public static final String CTGES2071 = "CTGES2071";

    /**
     * Privileged action error: failed to check file access.
     */
    public static final String CTGES2072 = "CTGES2072";

    /**
     * Invalid parameter {0}: {1}.
     */
    public static final String CTGES2073 = "CTGES2073";

    /**
     * Failed to access the KeyStore configuration: {0}.
     */
    public static final String CTGES2074 = "CTGES2074";

    /**
     * Privileged action error: failed to write the KeyStore file.
     */
    public static final String CTGES2075 = "CTGES2075";

    /**
     * Failed to migrate the Authentication Service configuration due to exception {0}.
     */
    public static final String CTGES2076 = "CTGES2076";

    /**
     * Authentication Service configuration could not acquire the WebSphere AdminService.
     */
    public static final String CTGES2077 = "CTGES2077";

    /**
     * Authentication Service configuration could not query the WebSphere AdminService cell name and uses the
     * compatibility configuration location.
     */
    public static final String CTGES2078 = "CTGES2078";

    /**
     * The content of this resource bundle. Start of content.
     */
    private static final Object[][] CONTENTS = { { CTGES2000, CTGES2000 + "I Comando completato correttamente." }, //$NON-NLS-1$
            { CTGES2001, CTGES2001 + "I Il comando ha riscontrato degli errori." }, //$NON-NLS-1$
            { CTGES2002, CTGES2002 + "E Parametro non valido." }, //$NON-NLS-1$
            { CTGES2003, CTGES2003 + "E La configurazione ESS non è stata eseguita." }, //$NON-NLS-1$
            { CTGES2004, CTGES2004 + "E La configurazione ESS è già stata eseguita." }, //$NON-NLS-1$
            { CTGES2005, CTGES2005 + "E Impossibile creare la configurazione predefinita." }, //$NON-NLS-1$
            { CTGES2006, CTGES2006 + "E Impossibile chiudere la configurazione del modello." }, //$NON-NLS-1$
            { CTGES2007, CTGES2007 + "E Impossibile caricare il file di configurazione del modello." }, //$NON-NLS-1$
            { CTGES2008, CTGES2008 + "E  Impossibile creare un flusso di output per {0}." }, //$NON-NLS-1$
            { CTGES2009, CTGES2009 + "E Parametro non valido. Nessuna password specificata." }, //$NON-NLS-1$
            { CTGES2010, CTGES2010 + "E Impossibile acquisire l''oggetto del server LTPA." }, //$NON-NLS-1$
            { CTGES2011, CTGES2011 + "E Impossibile generare chiavi." }, //$NON-NLS-1$
            { CTGES2012, CTGES2012 + "E Impossibile generare chiavi. Sono state generate delle chiavi vuote." }, //$NON-NLS-1$
            { CTGES2013, CTGES2013 + "E Parametro non valido. Nessun nome percorso specificato." }, //$NON-NLS-1$
            { CTGES2014, CTGES2014 + "E  Impossibile salvare il file di chiavi: {0}." }, //$NON-NLS-1$
            { CTGES2015, CTGES2015 + "E  Nessun file: {0}." }, //$NON-NLS-1$
            { CTGES2016, CTGES2016 + "E  Impossibile aprire il file di chiavi {0}." }, //$NON-NLS-1$
            { CTGES2017, CTGES2017 + "E Impossibile caricare il file di chiavi per l''esportazione." }, //$NON-NLS-1$
            { CTGES2018, CTGES2018 + "E  Nessun accesso in lettura per la directory {0}." }, //$NON-NLS-1$
            { CTGES2019, CTGES2019 + "E  Nessun accesso in lettura per il file {0}." }, //$NON-NLS-1$
            { CTGES2020, CTGES2020 + "E  Nessun accesso in scrittura per la directory {0}." }, //$NON-NLS-1$
            { CTGES2021, CTGES2021 + "E  Nessun accesso in scrittura per il file {0}." }, //$NON-NLS-1$
            { CTGES2022, CTGES2022 + "E  Si è verificato un errore durante l''analisi del documento XML alla riga {0}." }, //$NON-NLS-1$
            { CTGES2023, CTGES2023 + "E  Si è verificato un errore grave durante l''analisi del documento XML alla riga {0}." }, //$NON-NLS-1$
            { CTGES2024, CTGES2024 + "W  È stata emessa un''avvertenza durante l''analisi del documento XML alla riga {0}." }, //$NON-NLS-1$
            { CTGES2025, CTGES2025 + "E Il documento non è stato caricato." }, //$NON-NLS-1$
            { CTGES2026, CTGES2026 + "E Impossibile eseguire il backup del file di configurazione." }, //$NON-NLS-1$
            { CTGES2027, CTGES2027 + "E File di configurazione non valido." }, //$NON-NLS-1$
            { CTGES2028, CTGES2028 + "E  File di configurazione non valido. Impossibile individuare {0} " }, //$NON-NLS-1$
            { CTGES2029, CTGES2029 + "E Impossibile inizializzare il registro VMM." }, //$NON-NLS-1$
            { CTGES2030, CTGES2030 + "E Registro VMM non inizializzato. Impossibile richiamare l''area di autenticazione corrente." }, //$NON-NLS-1$
            { CTGES2031, CTGES2031 + "W Le informazioni sull''area di autenticazione non sono disponibili." }, //$NON-NLS-1$
            { CTGES2032, CTGES2032 + "E Impossibile determinare le directory root di installazione." }, //$NON-NLS-1$
            { CTGES2033, CTGES2033 + "E Impossibile individuare la directory di installazione WebSphere." }, //$NON-NLS-1$
            { CTGES2034, CTGES2034 + "E  Il valore della proprietà di installazione per la directory di installazione WebSphere non è una directory: {0}." }, //$NON-NLS-1$
            { CTGES2035, CTGES2035 + "E Impossibile caricare le classi ConfigService di WebSphere. Le operazioni di configurazione specifiche di WebSphere non saranno abilitate." }, //$NON-NLS-1$
            { CTGES2036, CTGES2036 + "E Impossibile richiamare il nome della cella: errore del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2037, CTGES2037 + "E Impossibile richiamare il nome della cella: errore di connessione WAS." }, //$NON-NLS-1$
            { CTGES2038, CTGES2038 + "E Impossibile richiamare il nome della cella: nome vuoto." }, //$NON-NLS-1$
            { CTGES2039, CTGES2039
                    + "E Impossibile richiamare la mappa di variabili: rilevato errore del Servizio di configurazione WAS durante l''acquisizione delle informazioni sulla cella." }, //$NON-NLS-1$
            { CTGES2040, CTGES2040 + "E Impossibile richiamare la mappa di variabili: errore di connessione del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2041, CTGES2041 + "E Impossibile richiamare la mappa di variabili: errore del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2042, CTGES2042 + "E Impossibile richiamare la mappa di variabili: errore di connessione WAS." }, //$NON-NLS-1$
            { CTGES2043, CTGES2043 + "E Impossibile impostare la variabile nella mappa di variabili: errore del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2044, CTGES2044
                    + "E Impossibile impostare la variabile nella mappa di variabili: errore di connessione del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2045, CTGES2045 + "E Impossibile salvare la mappa di variabili: errore di connessione del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2046, CTGES2046
                    + "E Impossibile salvare la variabile nella mappa di variabili: errore di connessione del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2047, CTGES2047 + "E Impossibile ripulire la sessione dei servizi di configurazione : errore del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2048, CTGES2048
                    + "E Impossibile ripulire la sessione dei servizi di configurazione : errore di connessione del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2049, CTGES2049 + "E Impossibile richiamare la variabile dalla mappa di variabili: errore del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2050, CTGES2050
                    + "E Impossibile richiamare la variabile dalla mappa di variabili: errore di connessione del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2051, CTGES2051 + "E Impossibile rimuovere la variabile dalla mappa di variabili: errore del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2052, CTGES2052
                    + "E Impossibile rimuovere la variabile dalla mappa di variabili: errore di connessione del Servizio di configurazione WAS." }, //$NON-NLS-1$
            { CTGES2053, CTGES2053 + "E Impossibile inizializzare il programma di crittografia." }, //$NON-NLS-1$
            { CTGES2054, CTGES2054 + "E Impossibile determinare la proprietà nome host della creazione LTPA." }, //$NON-NLS-1$
            { CTGES2055, CTGES2055 + "E  Le proprietà di configurazione non sono corrispondenti: {0}, {1}." }, //$NON-NLS-1$
            { CTGES2056, CTGES2056 + "E  La seguente proprietà è mancante, vuota o non è impostata su un valore valido: {0}." }, //$NON-NLS-1$
            { CTGES2057, CTGES2057 + "E  L''algoritmo di crittografia {0} non è stato individuato." }, //$NON-NLS-1$
            { CTGES2058, CTGES2058 + "E  Il provider JCE {0} non è stato individuato." }, //$NON-NLS-1$
            { CTGES2059, CTGES2059 + "E  L''algoritmo di crittografia {0} non è stato individuato." }, //$NON-NLS-1$
            { CTGES2060, CTGES2060 + "E  L''algoritmo del digest messaggio {0} non è stato individuato." }, //$NON-NLS-1$
            { CTGES2061, CTGES2061 + "E Impossibile generare la chiave privata." }, //$NON-NLS-1$
            { CTGES2062, CTGES2062 + "E Impossibile generare chiave pubblica." }, //$NON-NLS-1$
            { CTGES2063, CTGES2063 + "E Impossibile generare la coppia di chiavi RSA." }, //$NON-NLS-1$
            { CTGES2064, CTGES2064 + "E Impossibile generare 3DESKey." }, //$NON-NLS-1$
            { CTGES2065, CTGES2065 + "E Impossibile eseguire la crittografia." }, //$NON-NLS-1$
            { CTGES2066, CTGES2066 + "E Impossibile eseguire la decrittografia." }, //$NON-NLS-1$
            { CTGES2067, CTGES2067 + "E Errore di inizializzazione del server LTPA." }, //$NON-NLS-1$
            { CTGES2068, CTGES2068 + "E Eccezione di codifica durante la generazione delle chiavi." }, //$NON-NLS-1$
            { CTGES2069, CTGES2069 + "E Eccezione host sconosciuta" }, //$NON-NLS-1$
            { CTGES2070, CTGES2070 + "E Impossibile esportare le chiavi WebSphere." }, //$NON-NLS-1$
            { CTGES2071, CTGES2071 + "E Errore di azione con privilegi. Impossibile copiare il file." }, //$NON-NLS-1$
            { CTGES2072, CTGES2072 + "E Errore di azione con privilegi. Impossibile controllare l''accesso al file." }, //$NON-NLS-1$
            { CTGES2073, CTGES2073 + "E  Parametro non valido {0} : {1}." }, //$NON-NLS-1$
            { CTGES2074, CTGES2074 + "E  Impossibile accedere alla configurazione KeyStore : {0}." }, //$NON-NLS-1$
            { CTGES2075, CTGES2075 + "E Errore di azione con privilegi. Impossibile scrivere nel file KeyStore." }, //$NON-NLS-1$
            { CTGES2076, CTGES2076
                    + "E  Impossibile migrare la configurazione del Servizio di autenticazione a causa dell''eccezione: {0}." }, //$NON-NLS-1$
            { CTGES2077, CTGES2077
                    + "W La configurazione del Servizio di autenticazione non ha potuto acquisire WebSphere AdminService." }, //$NON-NLS-1$
            { CTGES2078, CTGES2078
                    + "W La configurazione del Servizio di autenticazione non ha potuto sottoporre a query WebSphere AdminService cellName e utilizzerà l''ubicazione della configurazione di compatibilità." } }; //$NON-NLS-1$

    /**
     * Get contents.
     * 
     * @return the content of this resource.
     */
    @Override
    public Object[][] getContents() {
        // This returns the same static array on every call rather than building a new one.
        // ListResourceBundle reads it when the bundle is first used and builds its own key lookup
        // from it, so the order of rows does not affect lookups. Every row must be a two-element
        // pair with a String key first, since the base class casts the first element to String.
        return CONTENTS;
    }

}
