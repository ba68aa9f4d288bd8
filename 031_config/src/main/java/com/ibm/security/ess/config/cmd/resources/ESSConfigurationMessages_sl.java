package com.ibm.security.ess.config.cmd.resources;

import java.util.ListResourceBundle;

/**
 * Slovenian bundle for the configuration command messages. The _sl suffix is how
 * ResourceBundle.getBundle matches this class to a Slovenian locale when looking up the base name
 * without the suffix, so renaming the class or moving it to another package stops it from being
 * found. Keys missing here are looked up in the parent bundles of the chain, so a partial
 * translation still resolves, but in another language. The class holds only constants and the
 * table, and the JDK base class does all lookup and caching.
 */
public class ESSConfigurationMessages_sl extends ListResourceBundle {
	
	/**
	 * Kept out of the contents table, so a getString lookup on the bundle never returns it.
	 * Reading it goes only through this field, and its text is never formatted with arguments.
	 */
	static public final String COPYRIGHT = 
	"Licen\u010dno gradivo - lastnina IBM-a " +
	"(C) Copyright IBM Corp. 2007, 2013 Vse pravice so pridr\u017eane. " +
	"Omejene pravice uporabnikov ameri\u0161ke vlade - uporaba, kopiranje ali razkritje so omejeni s terminsko pogodbo GSA ADP z dru\u017ebo IBM Corp. " +
	"@(#) ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/en/ESSConfigurationMessages.xml, ess_devl10n_src, ESSX.ESSBASE 1.7 08/11/17 13:28:08";

	/**
	 * Fully qualified name of this class, spelled out as a string. Nothing keeps the two in step,
	 * so the literal must be edited by hand whenever the package or class is renamed.
	 */
	static public final String CLASS_NAME = "com.ibm.security.ess.config.cmd.resources.ESSConfigurationMessages_sl";
	
	/**
	 * Success
	 */
	static public final String CTGES2000 = "CTGES2000"; //$NON-NLS-1$
	
	/**
	 * Failure
	 */
	static public final String CTGES2001 = "CTGES2001"; //$NON-NLS-1$
	
	/**
	 * Invalid parameter
	 */
	static public final String CTGES2002 = "CTGES2002"; //$NON-NLS-1$
	
	/**
	 * Configuration was not performed
	 */
	static public final String CTGES2003 = "CTGES2003"; //$NON-NLS-1$
	
	/**
	 * ESS is already configured
	 */
	static public final String CTGES2004 = "CTGES2004"; //$NON-NLS-1$
	
	/**
	 * Unable to create default configuration
	 */
	static public final String CTGES2005 = "CTGES2005"; //$NON-NLS-1$
	
	/**
	 * Unable to back up configuration template
	 */
	static public final String CTGES2006 = "CTGES2006"; //$NON-NLS-1$
	
	/**
	 * Unable to load configuration template file
	 */
	static public final String CTGES2007 = "CTGES2007"; //$NON-NLS-1$ 
	
	/**
	 * Unable to create the output stream for {0}.
	 */
	static public final String CTGES2008 = "CTGES2008"; //$NON-NLS-1$ 
	
	/**
	 * Invalid parameter. Password is not specified.
	 */
	static public final String CTGES2009 = "CTGES2009"; //$NON-NLS-1$
	
	/**
	 * Unable to obtain LTPA server object.
	 */
	static public final String CTGES2010 = "CTGES2010"; //$NON-NLS-1$
	
	/**
	 * Unable to generate the keys
	 */
	static public final String CTGES2011 = "CTGES2011"; //$NON-NLS-1$
	
	/**
	 * Unable to generate the keys. Empty keys are generated.
	 */
	static public final String CTGES2012 = "CTGES2012"; //$NON-NLS-1$
	
	/**
	 * Invalid parameter. Path name is not specified. 
	 */
	static public final String CTGES2013 = "CTGES2013"; //$NON-NLS-1$
	
	/**
	 * Unable to write the key file: {0}.
	 */
	static public final String CTGES2014 = "CTGES2014"; //$NON-NLS-1$
	
	/**
	 * File does not exist: {0}.
	 */
	static public final String CTGES2015 = "CTGES2015"; //$NON-NLS-1$
	
	/**
	 * Unable to open the key file {0}.
	 */
	static public final String CTGES2016 = "CTGES2016"; //$NON-NLS-1$
	
	/**
	 * Unable to load the key file for export.
	 */
	static public final String CTGES2017 = "CTGES2017"; //$NON-NLS-1$
	
	/**
	 * No read permissions are granted for the directory: {0}.
	 */
	static public final String CTGES2018 = "CTGES2018"; //$NON-NLS-1$
	
	/**
	 * No read permissions are granted for the file: {0}.
	 */
	static public final String CTGES2019 = "CTGES2019"; //$NON-NLS-1$
	
	/**
	 * No write permissions are granted for the directory: {0}.
	 */
	static public final String CTGES2020 = "CTGES2020"; //$NON-NLS-1$
	
	/**
	 * No write permissions are granted for the file: {0}.
	 */
	static public final String CTGES2021 = "CTGES2021"; //$NON-NLS-1$
	
	/**
	 * An error occurred during XML document parsing at line: {0}.
	 */
	static public final String CTGES2022 = "CTGES2022"; //$NON-NLS-1$
	
	/**
	 * A fatal error occurred during XML document parsing at line: {0}.
	 */
	static public final String CTGES2023 = "CTGES2023"; //$NON-NLS-1$
	
	/**
	 * A warning occurred during XML document parsing at line: {0}.
	 */
	static public final String CTGES2024 = "CTGES2024"; //$NON-NLS-1$
	
	/**
	 * An exception occurred during the document loading.
	 */
	static public final String CTGES2025 = "CTGES2025"; //$NON-NLS-1$
	
	/**
	 * Unable to copy the configuration file to the backup location
	 */
	static public final String CTGES2026 = "CTGES2026"; //$NON-NLS-1$
	
	/**
	 * Invalid configuration file
	 */
	static public final String CTGES2027 = "CTGES2027"; //$NON-NLS-1$
	
	/**
	 * Invalid configuration file. Unable to find the tag: {0}.
	 */
	static public final String CTGES2028 = "CTGES2028"; //$NON-NLS-1$
	
	/**
	 * Unable to initialize the VMM registry
	 */
	static public final String CTGES2029 = "CTGES2029"; //$NON-NLS-1$
	
	/**
	 * The VMM registry is not initialized. Unable to retrieve the current realm.
	 */
	static public final String CTGES2030 = "CTGES2030"; //$NON-NLS-1$
	
	/**
	 * Realm information is not available.
	 */
	static public final String CTGES2031 = "CTGES2031"; //$NON-NLS-1$
	
	/**
	 * Unable to determine installation root directories
	 */
	static public final String CTGES2032 = "CTGES2032"; //$NON-NLS-1$
	
	/**
	 * Unable to find the WebSphere installation directory
	 */
	static public final String CTGES2033 = "CTGES2033"; //$NON-NLS-1$
	
	/**
	 * The value of the installation property for the WebSphere installation directory is not a directory: {0}.
	 */
	static public final String CTGES2034 = "CTGES2034"; //$NON-NLS-1$
	
	/**
	 * Unable to load WebSphere ConfigService classes. WebSphere specific configuration operations will not be enabled.
	 */
	static public final String CTGES2035 = "CTGES2035"; //$NON-NLS-1$
	
	/**
	 * Unable to get cell name: The WAS config service encountered an error.
	 */
	static public final String CTGES2036 = "CTGES2036"; //$NON-NLS-1$
	
	/**
	 * Unable to get cell name: WAS config service connectivity problem.
	 */
	static public final String CTGES2037 = "CTGES2037"; //$NON-NLS-1$
	
	/**
	 * Unable to get cell name: Name is empty.
	 */
	static public final String CTGES2038 = "CTGES2038"; //$NON-NLS-1$
	
	/**
	 * Unable to get variable substitution map: The WAS config service encountered an error while obtaining cell information.
	 */
	static public final String CTGES2039 = "CTGES2039"; //$NON-NLS-1$
	
	/**
	 * Unable to get variable substitution map: WAS config service connectivity problem.
	 */
	static public final String CTGES2040 = "CTGES2040"; //$NON-NLS-1$
	
	/**
	 * Unable to get variable substitution map: The WAS config service encountered an error.
	 */
	static public final String CTGES2041 = "CTGES2041"; //$NON-NLS-1$
	
	/**
	 * Unable to get variable substitution map: WAS config service connectivity problem.
	 */
	static public final String CTGES2042 = "CTGES2042"; //$NON-NLS-1$
	
	/**
	 * Unable to set variables in variable substitution map: The WAS config service encountered an error.
	 */
	static public final String CTGES2043 = "CTGES2043"; //$NON-NLS-1$
	
	/**
	 * Unable to set variables in variable substitution map: WAS config service connectivity problem.
	 */
	static public final String CTGES2044 = "CTGES2044"; //$NON-NLS-1$
	
	/**
	 * Unable to save variable substitution map: WAS config service connectivity problem.
	 */
	static public final String CTGES2045 = "CTGES2045"; //$NON-NLS-1$
	
	/**
	 * Unable to save variables in variable substitution map: WAS config service connectivity problem.
	 */
	static public final String CTGES2046 = "CTGES2046"; //$NON-NLS-1$
	
	/**
	 * Unable to purge configuration service sessions: The WAS config service encountered an error.
	 */
	static public final String CTGES2047 = "CTGES2047"; //$NON-NLS-1$
	
	/**
	 * Unable to purge configuration service sessions: WAS config service connectivity problem.
	 */
	static public final String CTGES2048 = "CTGES2048"; //$NON-NLS-1$
	
	/**
	 * Unable to get variable from variable substitution map: The WAS config service encountered an error.
	 */
	static public final String CTGES2049 = "CTGES2049"; //$NON-NLS-1$
	
	/**
	 * Unable to get variable from variable substitution map: WAS config service connectivity problem.
	 */
	static public final String CTGES2050 = "CTGES2050"; //$NON-NLS-1$
	
	/**
	 * Unable to unset variable from variable substitution map: The WAS config service encountered an error.
	 */
	static public final String CTGES2051 = "CTGES2051"; //$NON-NLS-1$
	
	/**
	 * Unable to unset variable from variable substitution map: WAS config service connectivity problem.
	 */
	static public final String CTGES2052 = "CTGES2052"; //$NON-NLS-1$
	
	/**
	 * Unable to initialize the encoder.
	 */
	static public final String CTGES2053 = "CTGES2053"; //$NON-NLS-1$
	
	/**
	 * Unable to determine LTPA creation host name property.
	 */
	static public final String CTGES2054 = "CTGES2054"; //$NON-NLS-1$
	
	/**
	 * Configuration properties do not match: {0}, {1}.
	 */
	static public final String CTGES2055 = "CTGES2055"; //$NON-NLS-1$
	
	/**
	 * The following property is missing, empty, or is not set to a valid value: {0}.
	 */
	static public final String CTGES2056 = "CTGES2056"; //$NON-NLS-1$
	
	/**
	 * Unable to find cryptographic algorithm: {0}.
	 */
	static public final String CTGES2057 = "CTGES2057"; //$NON-NLS-1$
	
	/**
	 * Unable to find JCE provider: {0}.
	 */
	static public final String CTGES2058 = "CTGES2058"; //$NON-NLS-1$
	
	/**
	 * Unable to find encryption algorithm: {0}.
	 */
	static public final String CTGES2059 = "CTGES2059"; //$NON-NLS-1$
	
	/**
	 * Unable to find message digest algorithm: {0}.
	 */
	static public final String CTGES2060 = "CTGES2060"; //$NON-NLS-1$
	
	/**
	 * Unable to generate private key.
	 */
	static public final String CTGES2061 = "CTGES2061"; //$NON-NLS-1$
	
	/**
	 * Unable to generate public key.
	 */
	static public final String CTGES2062 = "CTGES2062"; //$NON-NLS-1$
	
	/**
	 * Unable to generate RSA key pair.
	 */
	static public final String CTGES2063 = "CTGES2063"; //$NON-NLS-1$
	
	/**
	 * Unable to generate 3DESKey.
	 */
	static public final String CTGES2064 = "CTGES2064"; //$NON-NLS-1$
	
	/**
	 * Unable to perform the encryption operation.
	 */
	static public final String CTGES2065 = "CTGES2065"; //$NON-NLS-1$
	
	/**
	 * Unable to perform the decryption operation.
	 */
	static public final String CTGES2066 = "CTGES2066"; //$NON-NLS-1$
	
	/**
	 * Error occurred while initializing LTPA server.
	 */
	static public final String CTGES2067 = "CTGES2067"; //$NON-NLS-1$
	
	/**
	 * While generating keys, an exceptional condition occurred while encoding.
	 */
	static public final String CTGES2068 = "CTGES2068"; //$NON-NLS-1$
	
	/**
	 * Unknown host exceptional condition.
	 */
	static public final String CTGES2069 = "CTGES2069"; //$NON-NLS-1$
	
	/**
	 * Unable to export WebSphere keys.
	 */
	static public final String CTGES2070 = "CTGES2070"; //$NON-NLS-1$
	
	/**
	 * Failure in privileged action. The file is not able to be copied.
	 */
	static public final String CTGES2071 = "CTGES2071"; //$NON-NLS-1$
	
	/**
	 * Failure in privileged action. Permissions cannot be checked for a file.
	 */
	static public final String CTGES2072 = "CTGES2072"; //$NON-NLS-1$
	
	/**
	 * Invalid parameter {0}: {1}.
	 */
	static public final String CTGES2073 = "CTGES2073"; //$NON-NLS-1$
	
	/**
	 * Unable to access the key store configuration: {0}.
	 */
	static public final String CTGES2074 = "CTGES2074"; //$NON-NLS-1$
	
	/**
	 * Failure in privileged action. Unable to write to the key store file.
	 */
	static public final String CTGES2075 = "CTGES2075"; //$NON-NLS-1$
	
	/**
	 * Authentication Service configuration move failed due to an exceptional condition: {0}.
	 */
	static public final String CTGES2076 = "CTGES2076"; //$NON-NLS-1$
	
	/**
	 * Authentication Service configuration was unable to obtain Websphere AdminService
	 */
	static public final String CTGES2077 = "CTGES2077"; //$NON-NLS-1$
	
	/**
	 * Authentication Service configuration was unable to query the cellName from the Websphere AdminService and will use the compatibility configuration location
	 */
	static public final String CTGES2078 = "CTGES2078"; //$NON-NLS-1$
	
	static private final Object[][] CONTENTS = { 
		
		/**
		 * Success
		 */
		{CTGES2000, "CTGES2000I Ukaz se je uspe\u0161no dokon\u010dal."},

		/**
		 * Failure
		 */
		{CTGES2001, "CTGES2001I Ukaz je naletel na napake."},
		
		/**
		 * Invalid parameter
		 */
		{CTGES2002, "CTGES2002E Neveljaven parameter."},
		
		/**
		 * Configuration was not performed
		 */
		{CTGES2003, "CTGES2003E Konfiguracija ESS se ni izvedla."},
		
		/**
		 * ESS is already configured
		 */
		{CTGES2004, "CTGES2004E Konfiguracija ESS se je \u017ee izvedla."},
		
		/**
		 * Unable to create default configuration
		 */
		{CTGES2005, "CTGES2005E Privzete konfiguracije ni mogo\u010de ustvariti."},
		
		/**
		 * Unable to back up configuration template
		 */
		{CTGES2006, "CTGES2006E Konfiguracije predloge ni mogo\u010de zapreti."},
		
		/**
		 * Unable to load configuration template file
		 */
		{CTGES2007, "CTGES2007E Konfiguracijske datoteke predloge ni mogo\u010de nalo\u017eiti."},
		
		/**
		 * Unable to create the output stream for {0}.
		 */
		{CTGES2008, "CTGES2008E  Toka izhodnih podatkov za {0} ni mogo\u010de ustvariti."},
		
		/**
		 * Invalid parameter. Password is not specified.
		 */
		{CTGES2009, "CTGES2009E Neveljaven parameter. Geslo ni podano."},
		
		/**
		 * Unable to obtain LTPA server object.
		 */
		{CTGES2010, "CTGES2010E Objekta stre\u017enika LTPA ni mogo\u010de pridobiti."}, 
		
		/**
		 * Unable to generate the keys
		 */
		{CTGES2011, "CTGES2011E Klju\u010dev ni bilo mogo\u010de generirati."},
		
		/**
		 * Unable to generate the keys. Empty keys are generated.
		 */
		{CTGES2012, "CTGES2012E Klju\u010dev ni bilo mogo\u010de generirati. Generirani so prazni klju\u010di."},
		
		/**
		 * Invalid parameter. Path name is not specified. 
		 */
		{CTGES2013, "CTGES2013E Neveljaven parameter. Ime poti ni podano."},
		
		/**
		 * Unable to write the key file: {0}.
		 */
		{CTGES2014, "CTGES2014E  Datoteke klju\u010dev ni mogo\u010de shraniti: {0}."}, 
		
		/**
		 * File does not exist: {0}.
		 */
		{CTGES2015, "CTGES2015E  Ni datoteke: {0}."}, 
		
		/**
		 * Unable to open the key file {0}.
		 */
		{CTGES2016, "CTGES2016E  Datoteke klju\u010dev {0} ni mogo\u010de odpreti."},
		
		/**
		 * Unable to load the key file for export.
		 */
		{CTGES2017, "CTGES2017E Datoteke klju\u010dev za izvoz ni mogo\u010de nalo\u017eiti."},
		
		/**
		 * No read permissions are granted for the directory: {0}.
		 */
		{CTGES2018, "CTGES2018E  Za imenik {0} ni dostopa za branje."}, 
		
		/**
		 * No read permissions are granted for the file: {0}.
		 */
		{CTGES2019, "CTGES2019E  Za datoteko {0} ni dostopa za branje."},
		
		/**
		 * No write permissions are granted for the directory: {0}.
		 */
		{CTGES2020, "CTGES2020E  Za imenik {0} ni dostopa za pisanje."}, 
		
		/**
		 * No write permissions are granted for the file: {0}.
		 */
		{CTGES2021, "CTGES2021E  Za datoteko {0} ni dostopa za pisanje."}, 
		
		/**
		 * An error occurred during XML document parsing at line: {0}.
		 */
		{CTGES2022, "CTGES2022E  Med raz\u010dlenjevanjem dokumenta XML je bila v vrstici {0} izdana napaka."}, 
		
		/**
		 * A fatal error occurred during XML document parsing at line: {0}.
		 */
		{CTGES2023, "CTGES2023E  Med raz\u010dlenjevanjem dokumenta XML je bila v vrstici {0} izdana usodna napaka."}, 
		
		/**
		 * A warning occurred during XML document parsing at line: {0}.
		 */
		{CTGES2024, "CTGES2024W  Med raz\u010dlenjevanjem dokumenta XML je bilo v vrstici {0} izdano opozorilo."}, 
		
		/**
		 * An exception occurred during the document loading.
		 */
		{CTGES2025, "CTGES2025E Dokument ni bil nalo\u017een."}, 
		
		/**
		 * Unable to copy the configuration file to the backup location
		 */
		{CTGES2026, "CTGES2026E Konfiguracijske datoteke ni mogo\u010de varnostno kopirati."},
		
		/**
		 * Invalid configuration file
		 */
		{CTGES2027, "CTGES2027E Neveljavna konfiguracijska datoteka."},
		
		/**
		 * Invalid configuration file. Unable to find the tag: {0}.
		 */
		{CTGES2028, "CTGES2028E  Neveljavna konfiguracijska datoteka. Oznake {0} ni mogo\u010de najti."}, 
		
		/**
		 * Unable to initialize the VMM registry
		 */
		{CTGES2029, "CTGES2029E Registra VMM ni mogo\u010de inicializirati."},
		
		/**
		 * The VMM registry is not initialized. Unable to retrieve the current realm.
		 */
		{CTGES2030, "CTGES2030E Register VMM ni inicializiran. Trenutnega podro\u010dja ni mogo\u010de priklicati."},
		
		/**
		 * Realm information is not available.
		 */
		{CTGES2031, "CTGES2031W Informacije o podro\u010dju niso na voljo."},
		
		/**
		 * Unable to determine installation root directories
		 */
		{CTGES2032, "CTGES2032E Korenskih imenikov namestitve ni mogo\u010de dolo\u010diti."},
		
		/**
		 * Unable to find the WebSphere installation directory
		 */
		{CTGES2033, "CTGES2033E Namestitvenega imenika WebSphere ni mogo\u010de najti."},
		
		/**
		 * The value of the installation property for the WebSphere installation directory is not a directory: {0}.
		 */
		{CTGES2034, "CTGES2034E  Vrednost lastnosti namestitve za namestitveni imenik WebSphere ni imenik: {0}."}, 
		
		/**
		 * Unable to load WebSphere ConfigService classes. WebSphere specific configuration operations will not be enabled.
		 */
		{CTGES2035, "CTGES2035E Razredov WebSphere ConfigService ni mogo\u010de nalo\u017eiti. Operacije konfiguracije, specifi\u010dne za WebSphere, ne bodo omogo\u010dene."},
		
		/**
		 * Unable to get cell name: The WAS config service encountered an error.
		 */
		{CTGES2036, "CTGES2036E Imena celice ni mogo\u010de priklicati: napaka v storitvi WAS Config Service."},
		
		/**
		 * Unable to get cell name: WAS config service connectivity problem.
		 */
		{CTGES2037, "CTGES2037E Imena celice ni mogo\u010de priklicati: napaka pri povezavi WAS."},
		
		/**
		 * Unable to get cell name: Name is empty.
		 */
		{CTGES2038, "CTGES2038E Imena celice ni mogo\u010de priklicati: ime je prazno."},
		
		/**
		 * Unable to get variable substitution map: The WAS config service encountered an error while obtaining cell information.
		 */
		{CTGES2039, "CTGES2039E Zemljevida spremenljivk ni mogo\u010de priklicati: napaka storitve WAS Config Service pri pridobivanju informacij o celici."},
		
		/**
		 * Unable to get variable substitution map: WAS config service connectivity problem.
		 */
		{CTGES2040, "CTGES2040E Zemljevida spremenljivk ni mogo\u010de priklicati: napaka pri povezovanju storitve WAS Config Service."},
		
		/**
		 * Unable to get variable substitution map: The WAS config service encountered an error.
		 */
		{CTGES2041, "CTGES2041E Zemljevida spremenljivk ni mogo\u010de priklicati: napaka storitve WAS Config Service."},
	
		/**
		 * Unable to get variable substitution map: WAS config service connectivity problem.
		 */
		{CTGES2042, "CTGES2042E Zemljevida spremenljivk ni mogo\u010de priklicati: napaka pri povezavi WAS."},
		
		/**
		 * Unable to set variables in variable substitution map: The WAS config service encountered an error.
		 */
		{CTGES2043, "CTGES2043E Spremenljivke v zemljevidu spremenljivk ni mogo\u010de nastaviti: napaka storitve WAS Config Service."},
		
		/**
		 * Unable to set variables in variable substitution map: WAS config service connectivity problem.
		 */
		{CTGES2044, "CTGES2044E Spremenljivke v zemljevidu spremenljivk ni mogo\u010de nastaviti: napaka pri povezovanju storitve WAS Config Service."},
		
		/**
		 * Unable to save variable substitution map: WAS config service connectivity problem.
		 */
		{CTGES2045, "CTGES2045E Zemljevida spremenljivk ni mogo\u010de shraniti: napaka pri povezovanju storitve WAS Config Service."},
		
		/**
		 * Unable to save variables in variable substitution map: WAS config service connectivity problem.
		 */
		{CTGES2046, "CTGES2046E Spremenljivke v zemljevidu spremenljivk ni mogo\u010de shraniti: napaka pri povezovanju storitve WAS Config Service."},
		/**
		 * Unable to purge configuration service sessions: The WAS config service encountered an error.
		 */
		{CTGES2047, "CTGES2047E Seje konfiguracijskih storitev ni mogo\u010de po\u010distiti: napaka v storitvi WAS Config Service."},
		
		/**
		 * Unable to purge configuration service sessions: WAS config service connectivity problem.
		 */
		{CTGES2048, "CTGES2048E Seje konfiguracijskih storitev ni mogo\u010de po\u010distiti: napaka pri povezovanju storitve WAS Config Service."},
		
		/**
		 * Unable to get variable from variable substitution map: The WAS config service encountered an error.
		 */
		{CTGES2049, "CTGES2049E Spremenljivke ni mogo\u010de priklicati iz zemljevida spremenljivk: napaka storitve WAS Config Service."},
		
		/**
		 * Unable to get variable from variable substitution map: WAS config service connectivity problem.
		 */
		{CTGES2050, "CTGES2050E Spremenljivke ni mogo\u010de priklicati iz zemljevida spremenljivk: napaka pri povezovanju storitve WAS Config Service."},
		
		/**
		 * Unable to unset variable from variable substitution map: The WAS config service encountered an error.
		 */
		{CTGES2051, "CTGES2051E Spremenljivke ni mogo\u010de izbrisati iz zemljevida spremenljivk: napaka storitve WAS Config Service."},
		
		/**
		 * Unable to unset variable from variable substitution map: WAS config service connectivity problem.
		 */
		{CTGES2052, "CTGES2052E Spremenljivke ni mogo\u010de odstraniti iz zemljevida spremenljivk: napaka pri povezovanju storitve WAS Config Service."},
		
		/**
		 * Unable to initialize the encoder.
		 */
		{CTGES2053, "CTGES2053E \u0160ifrirnika ni mogo\u010de inicializirati."},
		
		/**
		 * Unable to determine LTPA creation host name property.
		 */
		{CTGES2054, "CTGES2054E Lastnosti imena gostitelja ustvarjanja LTPA-ja ni mogo\u010de dolo\u010diti."},
		
		/**
		 * Configuration properties do not match: {0}, {1}.
		 */
		{CTGES2055, "CTGES2055E  Konfiguracijski lastnosti se ne ujemata: {0}, {1}."},
		
		/**
		 * The following property is missing, empty, or is not set to a valid value: {0}.
		 */
		{CTGES2056, "CTGES2056E  Naslednja lastnost manjka, je prazna ali pa ni nastavljena na veljavno vrednost: {0}."},
		
		/**
		 * Unable to find cryptographic algorithm: {0}.
		 */
		{CTGES2057, "CTGES2057E  Kriptografskega algoritma {0} ni bilo mogo\u010de najti."}, 
		
		/**
		 * Unable to find JCE provider: {0}.
		 */
		{CTGES2058, "CTGES2058E  Ponudnika JCE {0} ni bilo mogo\u010de najti."},
		
		/**
		 * Unable to find encryption algorithm: {0}.
		 */
		{CTGES2059, "CTGES2059E  Algoritma \u0161ifriranja {0} ni bilo mogo\u010de najti."},
		
		/**
		 * Unable to find message digest algorithm: {0}.
		 */
		{CTGES2060, "CTGES2060E  Algoritma {0} za izvle\u010dek sporo\u010dila ni bilo mogo\u010de najti."},
		
		/**
		 * Unable to generate private key.
		 */
		{CTGES2061, "CTGES2061E Zasebnega klju\u010da ni mogo\u010de generirati."},
		
		/**
		 * Unable to generate public key.
		 */
		{CTGES2062, "CTGES2062E Javnega klju\u010da ni mogo\u010de generirati."},
		
		/**
		 * Unable to generate RSA key pair.
		 */
		{CTGES2063, "CTGES2063E Para klju\u010dev RSA ni mogo\u010de generirati."},
		
		/**
		 * Unable to generate 3DESKey.
		 */
		{CTGES2064, "CTGES2064E Klju\u010da 3DESKey ni mogo\u010de generirati."},
		
		/**
		 * Unable to perform the encryption operation.
		 */
		{CTGES2065, "CTGES2065E \u0160ifriranja ni mogo\u010de izvesti."},
		
		/**
		 * Unable to perform the decryption operation.
		 */
		{CTGES2066, "CTGES2066E De\u0161ifriranja ni mogo\u010de izvesti."},
		
		/**
		 * Error occurred while initializing LTPA server.
		 */
		{CTGES2067, "CTGES2067E Napaka pri inicializaciji stre\u017enika LTPA."},
		
		/**
		 * While generating keys, an exceptional condition occurred while encoding.
		 */
		{CTGES2068, "CTGES2068E Med generiranjem klju\u010dev je pri kodiranju pri\u0161lo do izjemnega stanja."},
		
		/**
		 * Unknown host exceptional condition.
		 */
		{CTGES2069, "CTGES2069E Izjemno stanje neznanega gostitelja"},
		
		/**
		 * Unable to export WebSphere keys.
		 */
		{CTGES2070, "CTGES2070E Klju\u010dev WebSphere ni mogo\u010de izvoziti."},
		
		/**
		 * Failure in privileged action. The file is not able to be copied.
		 */
		{CTGES2071, "CTGES2071E Napaka v privilegiranem dejanju. Datoteke ni mogo\u010de kopirati."},
		
		/**
		 * Failure in privileged action. Permissions cannot be checked for a file.
		 */
		{CTGES2072, "CTGES2072E Napaka v privilegiranem dejanju. Dostopa do datoteke ni mogo\u010de preveriti."},
		
		/**
		 * Invalid parameter {0}: {1}.
		 */
		{CTGES2073, "CTGES2073E  Neveljaven parameter {0}: {1}."},
		
		/**
		 * Unable to access the key store configuration: {0}.
		 */
		{CTGES2074, "CTGES2074E  Do konfiguracije shrambe klju\u010dev ni mogo\u010de dostopiti: {0}."},
		
		/**
		 * Failure in privileged action. Unable to write to the key store file.
		 */
		{CTGES2075, "CTGES2075E Napaka v privilegiranem dejanju. V datoteko shrambe klju\u010dev ni mogo\u010de zapisovati."},
		
		/**
		 * Authentication Service configuration move failed due to an exceptional condition: {0}.
		 */
		{CTGES2076, "CTGES2076E  Selitev konfiguracije Storitve overjanja ni uspela zaradi izjemnega stanja: {0}."},
		
		/**
		 * Authentication Service configuration was unable to obtain Websphere AdminService
		 */
		{CTGES2077, "CTGES2077W Konfiguracija Storitve overjanja ni mogla pridobiti storitve WebSphere AdminService."},
		
		/**
		 * Authentication Service configuration was unable to query the cellName from the Websphere AdminService and will use the compatibility configuration location
		 */
		{CTGES2078, "CTGES2078W Konfiguracija Storitve overjanja ni mogla izvesti poizvedbe na cellName v storitvi WebSphere AdminService in bo uporabila lokacijo zdru\u017eljivostne konfiguracije."}
		
	};

	/**
	 * ListResourceBundle calls this when it first needs a lookup and builds its own map from the
	 * rows it gets back. Entries changed in the returned array after that point are not seen by
	 * lookups already served from that map. The same static array is returned on every call, and
	 * one table backs every use of this bundle in the JVM.
	 */
	@Override
	public Object[][] getContents() {
		// Order of rows carries no meaning for lookup, since the base class keys its map by the
		// first element of each row. Grouping by number is only for reading and for matching rows
		// against the constants above.
		return CONTENTS;
	}
	
}
