package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Polish message texts for the ESS configuration commands.
 */
public class ESSConfigurationMessages_pl extends ListResourceBundle {

    /**
     * Invalid parameter
     */
    public static final String CTGES2002 = "CTGES2002";

    /**
     * ESS not configured
     */
    public static final String CTGES2003 = "CTGES2003";

    /**
     * ESS already configured
     */
    public static final String CTGES2004 = "CTGES2004";

    /**
     * Cannot create default configuration
     */
    public static final String CTGES2005 = "CTGES2005";

    /**
     * Cannot close template configuration
     */
    public static final String CTGES2006 = "CTGES2006";

    /**
     * Cannot load template configuration file.
     */
    public static final String CTGES2007 = "CTGES2007";

    /**
     * Cannot get stream for {0}
     */
    public static final String CTGES2008 = "CTGES2008";

    /**
     * Command completed successfully.
     */
    public static final String CTGES2000 = "CTGES2000";

    /**
     * Command encountered errors.
     */
    public static final String CTGES2001 = "CTGES2001";

    /**
     * Invalid parameter. No password specified.
     */
    public static final String CTGES2009 = "CTGES2009";

    /**
     * Cannot get LTPA Server object.
     */
    public static final String CTGES2010 = "CTGES2010";

    /**
     * Cannot generate keys.
     */
    public static final String CTGES2011 = "CTGES2011";

    /**
     * Cannot generate keys. Empty keys generated.
     */
    public static final String CTGES2012 = "CTGES2012";

    /**
     * Invalid parameter. No path name specified.
     */
    public static final String CTGES2013 = "CTGES2013";

    /**
     * Cannot save keys file {0}
     */
    public static final String CTGES2014 = "CTGES2014";

    /**
     * No such file {0}
     */
    public static final String CTGES2015 = "CTGES2015";

    /**
     * Cannot open keys file {0}
     */
    public static final String CTGES2016 = "CTGES2016";

    /**
     * Cannot load keys file for export
     */
    public static final String CTGES2017 = "CTGES2017";

    /**
     * No read permission on directory {0}
     */
    public static final String CTGES2018 = "CTGES2018";

    /**
     * No read permission on file {0}
     */
    public static final String CTGES2019 = "CTGES2019";

    /**
     * No write permission on directory {0}
     */
    public static final String CTGES2020 = "CTGES2020";

    /**
     * No write permission on file {0}
     */
    public static final String CTGES2021 = "CTGES2021";

    /**
     * An error occured parsing the xml document on line {0}
     */
    public static final String CTGES2022 = "CTGES2022";

    /**
     * A fatal error occured parsing the xml document on line {0}
     */
    public static final String CTGES2023 = "CTGES2023";

    /**
     * A warning occured parsing the xml document on line {0}
     */
    public static final String CTGES2024 = "CTGES2024";

    /**
     * Document is not loaded
     */
    public static final String CTGES2025 = "CTGES2025";

    /**
     * Cannot back up the configuration file
     */
    public static final String CTGES2026 = "CTGES2026";

    /**
     * bad configuration file
     */
    public static final String CTGES2027 = "CTGES2027";

    /**
     * Bad configuration file. Cannot find {0}
     */
    public static final String CTGES2028 = "CTGES2028";

    /**
     * Cannot initialize VMM registry
     */
    public static final String CTGES2029 = "CTGES2029";

    /**
     * VMM registry not initialized. Cannot get current realm
     */
    public static final String CTGES2030 = "CTGES2030";

    /**
     * No realm information available
     */
    public static final String CTGES2031 = "CTGES2031";

    /**
     * Cannot determine install root directories
     */
    public static final String CTGES2032 = "CTGES2032";

    /**
     * Cannot find WebSphere installation directory
     */
    public static final String CTGES2033 = "CTGES2033";

    /**
     * WebSphere installation directory property value is not a directory:
     * {0}
     */
    public static final String CTGES2034 = "CTGES2034";

    /**
     * Cannot load WAS ConfigService classes. WAS configuration operations
     * will not be enabled.
     */
    public static final String CTGES2035 = "CTGES2035";

    /**
     * Cannot determine cell name: WAS ConfigService query failed
     */
    public static final String CTGES2036 = "CTGES2036";

    /**
     * Cannot determine cell name: cannot connect to WAS
     */
    public static final String CTGES2037 = "CTGES2037";

    /**
     * Cannot determine cell name: empty name
     */
    public static final String CTGES2038 = "CTGES2038";

    /**
     * Cannot determine variable map: WAS ConfigService query failed when getting
     * cell information
     */
    public static final String CTGES2039 = "CTGES2039";

    /**
     * Cannot determine variable map: cannot connect to ConfigService
     */
    public static final String CTGES2040 = "CTGES2040";

    /**
     * Cannot determine variable map: WAS ConfigService query failure
     */
    public static final String CTGES2041 = "CTGES2041";

    /**
     * Cannot determine variable map: cannot connect to WAS
     */
    public static final String CTGES2042 = "CTGES2042";

    /**
     * Cannot set variable in variable map: WAS ConfigService query failure
     */
    public static final String CTGES2043 = "CTGES2043";

    /**
     * Cannot set variable in variable map: cannot connect to ConfigService
     */
    public static final String CTGES2044 = "CTGES2044";

    /**
     * Cannot save variable map: cannot connect to ConfigService
     */
    public static final String CTGES2045 = "CTGES2045";

    /**
     * Cannot save var in variable map: cannot connect to ConfigService
     */
    public static final String CTGES2046 = "CTGES2046";

    /**
     * Cannot flush config service session: WAS config query failure
     */
    public static final String CTGES2047 = "CTGES2047";

    /**
     * Cannot flush config service session: cannot connect to ConfigService
     */
    public static final String CTGES2048 = "CTGES2048";

    /**
     * Cannot get var from variable map: WAS config query failure
     */
    public static final String CTGES2049 = "CTGES2049";

    /**
     * Cannot get variable from variable map: cannot connect to ConfigService
     */
    public static final String CTGES2050 = "CTGES2050";

    /**
     * Cannot remove variable from variable map: WAS config query failure
     */
    public static final String CTGES2051 = "CTGES2051";

    /**
     * Cannot remove variable from variable map: cannot connect to ConfigService
     */
    public static final String CTGES2052 = "CTGES2052";

    /**
     * Cannot initialize encryptor.
     */
    public static final String CTGES2053 = "CTGES2053";

    /**
     * Cannot determine host property in LTPA creation.
     */
    public static final String CTGES2054 = "CTGES2054";

    /**
     * Incompatible configuration property {0}, {1}.
     */
    public static final String CTGES2055 = "CTGES2055";

    /**
     * Property missing, empty or without a valid value: {0}.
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
     * Cannot generate private key.
     */
    public static final String CTGES2061 = "CTGES2061";

    /**
     * Cannot generate public key.
     */
    public static final String CTGES2062 = "CTGES2062";

    /**
     * Cannot generate RSA Key Pair.
     */
    public static final String CTGES2063 = "CTGES2063";

    /**
     * Cannot generate 3DES key.
     */
    public static final String CTGES2064 = "CTGES2064";

    /**
     * Cannot perform encryption.
     */
    public static final String CTGES2065 = "CTGES2065";

    /**
     * Cannot perform decryption.
     */
    public static final String CTGES2066 = "CTGES2066";

    /**
     * LTPA Server initialization failed.
     */
    public static final String CTGES2067 = "CTGES2067";

    /**
     * Encryption exception while generating keys.
     */
    public static final String CTGES2068 = "CTGES2068";

    /**
     * Unknown host exception.
     */
    public static final String CTGES2069 = "CTGES2069";

    /**
     * Cannot export WebSphere keys.
     */
    public static final String CTGES2070 = "CTGES2070";

    /**
     * Privileged operation error. Cannot copy file.
     */
    public static final String CTGES2071 = "CTGES2071";

    /**
     * Privileged operation error. Cannot check file accessibility.
     */
    public static final String CTGES2072 = "CTGES2072";

    /**
     * Invalid parameter {0} : {1}.
     */
    public static final String CTGES2073 = "CTGES2073";

    /**
     * Cannot access keystore configuration {0}
     */
    public static final String CTGES2074 = "CTGES2074";

    /**
     * Privileged operation error. Cannot save keys file.
     */
    public static final String CTGES2075 = "CTGES2075";

    /**
     * Auth service config migration failed with exception: {0}.
     */
    public static final String CTGES2076 = "CTGES2076";

    /**
     * Auth service config could not get WebSphere AdminService.
     */
    public static final String CTGES2077 = "CTGES2077";

    /**
     * Auth service config could not query WebSphere AdminService cell name -
     * falling back to compatible config location.
     */
    public static final String CTGES2078 = "CTGES2078";

    /**
     * Returns the contents of this <code>ResourceBundle</code>.
     * <p>
     * Applications should use the <code>ResourceBundle</code>
     * <code>getString</code>, <code>getObject</code> or
     * <code>getStringArray</code> methods, so that locale fallback is applied.
     *
     * @return  The message key and text pairs.
     */
    @Override
    public java.lang.Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Array of messages globals.
     */
    private static final Object[][] CONTENTS = {
        {CTGES2000,
         CTGES2000 + "I " + "Komenda zosta\u0142a zako\u0144czona pomy\u015blnie."},

        {CTGES2001,
         CTGES2001 + "I " + "Komenda napotka\u0142a b\u0142\u0119dy."},

        {CTGES2002,
         CTGES2002 + "E " + "Niepoprawny parametr."},

        {CTGES2003,
         CTGES2003 + "E " + "Nie wykonano konfiguracji ESS."},

        {CTGES2004,
         CTGES2004 + "E " + "Ju\u017c skonfigurowano ESS."},

        {CTGES2005,
         CTGES2005 + "E " + "Nie mo\u017cna utworzy\u0107 konfiguracji domy\u015blnej."},

        {CTGES2006,
         CTGES2006 + "E " + "Nie mo\u017cna zamkn\u0105\u0107 konfiguracji szablonu."},

        {CTGES2007,
         CTGES2007 + "E " + "Nie mo\u017cna za\u0142adowa\u0107 pliku konfiguracyjnego szablonu."},

        {CTGES2008,
         CTGES2008 + "E " + " Nie mo\u017cna utworzy\u0107 strumienia wyj\u015bciowego dla {0}."},

        {CTGES2009,
         CTGES2009 + "E " + "Niepoprawny parametr. Nie podano has\u0142a."},

        {CTGES2010,
         CTGES2010 + "E " + "Nie mo\u017cna uzyska\u0107 obiektu serwera LTPA."},

        {CTGES2011,
         CTGES2011 + "E " + "Nie mo\u017cna wygenerowa\u0107 kluczy."},

        {CTGES2012,
         CTGES2012 + "E " + "Nie mo\u017cna wygenerowa\u0107 kluczy. Wygenerowano puste klucze."},

        {CTGES2013,
         CTGES2013 + "E " + "Niepoprawny parametr. Nie podano nazwy \u015bcie\u017cki."},

        {CTGES2014,
         CTGES2014 + "E " + " Nie mo\u017cna zapisa\u0107 pliku kluczy: {0}."},

        {CTGES2015,
         CTGES2015 + "E " + " Brak takiego pliku: {0}."},

        {CTGES2016,
         CTGES2016 + "E " + " Nie mo\u017cna otworzy\u0107 pliku kluczy {0}."},

        {CTGES2017,
         CTGES2017 + "E " + "Nie mo\u017cna za\u0142adowa\u0107 pliku kluczy dla eksportu."},

        {CTGES2018,
         CTGES2018 + "E " + " Brak prawa do odczytu katalogu {0}."},

        {CTGES2019,
         CTGES2019 + "E " + " Brak prawa do odczytu pliku {0}."},

        {CTGES2020,
         CTGES2020 + "E " + " Brak prawa do zapisu w katalogu {0}."},

        {CTGES2021,
         CTGES2021 + "E " + " Brak prawa do zapisu w pliku {0}."},

        {CTGES2022,
         CTGES2022 + "E " + " Wygenerowano b\u0142\u0105d podczas analizowania dokumentu XML w wierszu {0}."},

        {CTGES2023,
         CTGES2023 + "E " + " Wygenerowano b\u0142\u0105d krytyczny podczas analizowania dokumentu XML w wierszu {0}."},

        {CTGES2024,
         CTGES2024 + "W " + " Wygenerowano ostrze\u017cenie podczas analizowania dokumentu XML w wierszu {0}."},

        {CTGES2025,
         CTGES2025 + "E " + "Dokument nie zosta\u0142 za\u0142adowany."},

        {CTGES2026,
         CTGES2026 + "E " + "Nie mo\u017cna utworzy\u0107 kopii zapasowej pliku konfiguracyjnego."},

        {CTGES2027,
         CTGES2027 + "E " + "Niepoprawny plik konfiguracyjny."},

        {CTGES2028,
         CTGES2028 + "E " + " Niepoprawny plik konfiguracyjny. Nie mo\u017cna znale\u017a\u0107 {0} "},

        {CTGES2029,
         CTGES2029 + "E " + "Nie mo\u017cna zainicjowa\u0107 rejestru VMM."},

        {CTGES2030,
         CTGES2030 + "E " + "Rejestr nie zosta\u0142 zainicjowany VMM. Nie mo\u017cna pobra\u0107 bie\u017c\u0105cej dziedziny."},

        {CTGES2031,
         CTGES2031 + "W " + "Nie s\u0105 dost\u0119pne \u017cadne informacje o dziedzinie."},

        {CTGES2032,
         CTGES2032 + "E " + "Nie mo\u017cna okre\u015bli\u0107 instalacyjnych katalog\u00f3w g\u0142\u00f3wnych."},

        {CTGES2033,
         CTGES2033 + "E " + "Nie mo\u017cna znale\u017a\u0107 katalogu instalacyjnego WebSphere."},

        {CTGES2034,
         CTGES2034 + "E " + " Warto\u015b\u0107 w\u0142a\u015bciwo\u015bci instalacyjnej dla katalogu instalacyjnego WebSphere nie jest katalogiem: {0}."},

        {CTGES2035,
         CTGES2035 + "E " + "Nie mo\u017cna za\u0142adowa\u0107 klas ConfigService WebSphere. Operacje konfiguracyjne dotycz\u0105ce WebSphere nie zostan\u0105 w\u0142\u0105czone."},

        {CTGES2036,
         CTGES2036 + "E " + "Nie mo\u017cna okre\u015bli\u0107 nazwy kom\u00f3rki: niepowodzenie us\u0142ugi konfiguracyjnej WAS."},

        {CTGES2037,
         CTGES2037 + "E " + "Nie mo\u017cna okre\u015bli\u0107 nazwy kom\u00f3rki: niepowodzenie po\u0142\u0105czenia z WAS."},

        {CTGES2038,
         CTGES2038 + "E " + "Nie mo\u017cna okre\u015bli\u0107 nazwy kom\u00f3rki: pusta nazwa."},

        {CTGES2039,
         CTGES2039 + "E " + "Nie mo\u017cna okre\u015bli\u0107 odwzorowania zmiennych: niepowodzenie us\u0142ugi konfiguracyjnej WAS podczas okre\u015blania informacji na temat kom\u00f3rki."},

        {CTGES2040,
         CTGES2040 + "E " + "Nie mo\u017cna okre\u015bli\u0107 odwzorowania zmiennych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z us\u0142ug\u0105 konfiguracyjn\u0105 WAS."},

        {CTGES2041,
         CTGES2041 + "E " + "Nie mo\u017cna okre\u015bli\u0107 odwzorowania zmiennych: niepowodzenie us\u0142ugi konfiguracyjnej WAS."},

        {CTGES2042,
         CTGES2042 + "E " + "Nie mo\u017cna okre\u015bli\u0107 odwzorowania zmiennych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z WAS."},

        {CTGES2043,
         CTGES2043 + "E " + "Nie mo\u017cna ustawi\u0107 zmiennej w odwzorowaniu zmiennych: niepowodzenie us\u0142ugi konfiguracyjnej WAS."},

        {CTGES2044,
         CTGES2044 + "E " + "Nie mo\u017cna ustawi\u0107 zmiennej w odwzorowaniu zmiennych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z us\u0142ug\u0105 konfiguracyjn\u0105 WAS."},

        {CTGES2045,
         CTGES2045 + "E " + "Nie mo\u017cna zapisa\u0107 odwzorowania zmiennych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z us\u0142ug\u0105 konfiguracyjn\u0105 WAS."},

        {CTGES2046,
         CTGES2046 + "E " + "Nie mo\u017cna zapisa\u0107 zmiennej w odwzorowaniu zmiennych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z us\u0142ug\u0105 konfiguracyjn\u0105 WAS."},

        {CTGES2047,
         CTGES2047 + "E " + "Nie mo\u017cna wyczy\u015bci\u0107 sesji us\u0142ug konfiguracyjnych: niepowodzenie us\u0142ugi konfiguracyjnej WAS."},

        {CTGES2048,
         CTGES2048 + "E " + "Nie mo\u017cna wyczy\u015bci\u0107 sesji us\u0142ug konfiguracyjnych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z us\u0142ug\u0105 konfiguracyjn\u0105 WAS."},

        {CTGES2049,
         CTGES2049 + "E " + "Nie mo\u017cna pobra\u0107 zmiennej z odwzorowania zmiennych: niepowodzenie us\u0142ugi konfiguracyjnej WAS."},

        {CTGES2050,
         CTGES2050 + "E " + "Nie mo\u017cna pobra\u0107 zmiennej z odwzorowania zmiennych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z us\u0142ug\u0105 konfiguracyjn\u0105 WAS."},

        {CTGES2051,
         CTGES2051 + "E " + "Nie mo\u017cna usun\u0105\u0107 zmiennej z odwzorowania zmiennych: niepowodzenie us\u0142ugi konfiguracyjnej WAS."},

        {CTGES2052,
         CTGES2052 + "E " + "Nie mo\u017cna usun\u0105\u0107 zmiennej z odwzorowania zmiennych: niepowodzenie w uzyskaniu po\u0142\u0105czenia z us\u0142ug\u0105 konfiguracyjn\u0105 WAS."},

        {CTGES2053,
         CTGES2053 + "E " + "Nie mo\u017cna zainicjowa\u0107 szyfratora."},

        {CTGES2054,
         CTGES2054 + "E " + "Nie mo\u017cna okre\u015bli\u0107 w\u0142a\u015bciwo\u015bci nazwy hosta podczas tworzenia LTPA."},

        {CTGES2055,
         CTGES2055 + "E " + " W\u0142a\u015bciwo\u015bci konfiguracyjne nie s\u0105 zgodne: {0}, {1}."},

        {CTGES2056,
         CTGES2056 + "E " + " Brak nast\u0119puj\u0105cej w\u0142a\u015bciwo\u015bci, jest ona pusta lub nie ma ustawionej poprawnej warto\u015bci: {0}."},

        {CTGES2057,
         CTGES2057 + "E " + " Nie znaleziono algorytmu szyfrowania {0}."},

        {CTGES2058,
         CTGES2058 + "E " + " Nie znaleziono dostawcy JCE {0}."},

        {CTGES2059,
         CTGES2059 + "E " + " Nie znaleziono algorytmu szyfrowania {0}."},

        {CTGES2060,
         CTGES2060 + "E " + " Nie znaleziono algorytmu streszczania wiadomo\u015bci {0}."},

        {CTGES2061,
         CTGES2061 + "E " + "Nie mo\u017cna wygenerowa\u0107 klucza prywatnego."},

        {CTGES2062,
         CTGES2062 + "E " + "Nie mo\u017cna wygenerowa\u0107 klucza publicznego."},

        {CTGES2063,
         CTGES2063 + "E " + "Nie mo\u017cna wygenerowa\u0107 pary kluczy RSA."},

        {CTGES2064,
         CTGES2064 + "E " + "Nie mo\u017cna wygenerowa\u0107 klucza 3DES."},

        {CTGES2065,
         CTGES2065 + "E " + "Nie mo\u017cna wykona\u0107 szyfrowania."},

        {CTGES2066,
         CTGES2066 + "E " + "Nie mo\u017cna deszyfrowa\u0107."},

        {CTGES2067,
         CTGES2067 + "E " + "Niepowodzenie inicjowania serwera LTPA."},

        {CTGES2068,
         CTGES2068 + "E " + "Wyj\u0105tek szyfrowania podczas generowania kluczy."},

        {CTGES2069,
         CTGES2069 + "E " + "Wyj\u0105tek nieznanego hosta."},

        {CTGES2070,
         CTGES2070 + "E " + "Nie mo\u017cna wyeksportowa\u0107 kluczy WebSphere."},

        {CTGES2071,
         CTGES2071 + "E " + "B\u0142\u0105d dzia\u0142ania uprzywilejowanego. Nie mo\u017cna skopiowa\u0107 pliku."},

        {CTGES2072,
         CTGES2072 + "E " + "B\u0142\u0105d dzia\u0142ania uprzywilejowanego. Nie mo\u017cna sprawdzi\u0107 dost\u0119pu do pliku."},

        {CTGES2073,
         CTGES2073 + "E " + " Niepoprawny parametr {0} : {1}."},

        {CTGES2074,
         CTGES2074 + "E " + " Nie mo\u017cna uzyska\u0107 dost\u0119pu do konfiguracji magazynu kluczy {0}."},

        {CTGES2075,
         CTGES2075 + "E " + "B\u0142\u0105d dzia\u0142ania uprzywilejowanego. Nie mo\u017cna zapisa\u0107 pliku kluczy."},

        {CTGES2076,
         CTGES2076 + "E " + " Niepowodzenie migracji konfiguracji us\u0142ugi uwierzytelniania z powodu wyj\u0105tku: {0}."},

        {CTGES2077,
         CTGES2077 + "W " + "Konfiguracja us\u0142ugi uwierzytelniania nie mog\u0142a uzyska\u0107 us\u0142ugi WebSphere AdminService."},

        {CTGES2078,
         CTGES2078 + "W " + "Konfiguracja us\u0142ugi uwierzytelniania nie mog\u0142a odpyta\u0107 nazwy kom\u00f3rki WebSphere AdminService i b\u0119dzie u\u017cywa\u0142a kompatybilnego po\u0142o\u017cenia konfiguracji."},


    };

    /**
     * Class constructor
     */
    public ESSConfigurationMessages_pl() {
    }

    /**
     * Copyright statement.
     */
    public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM (C) Copyright IBM Corp. 2007, 2013. "
            + "Wszelkie prawa zastrze\u017cone. "
            + "U\u017cytkownik\u00f3w z instytucji rz\u0105dowych USA obowi\u0105zuj\u0105 warunki umowy GSA ADP "
            + "Schedule Contract z IBM Corp. " +
            "@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

    /**
     * This string must match the fully qualified name of this class. ResourceBundle finds the
     * Polish bundle by appending "_pl" to the base name and loading a class of that name. If the
     * class or package is renamed, this constant and the base name used for lookup must change
     * with it, or Polish lookups fall back to another locale.
     */
    public final static String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_pl";

}
