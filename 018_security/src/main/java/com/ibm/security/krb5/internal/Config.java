package com.ibm.security.krb5.internal;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.KdcComm;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.KrbServiceLocator;
import com.ibm.security.krb5.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import sun.net.dns.ResolverConfiguration;

public class Config
{

	/** The single instance of the Config class. */
	private static Config	instance;

	/** Storage set for read in stanza section data. */
	private Hashtable		sections;

	/* Some number bases and values used in parsing. */
	private final int	base1		= 1;
	private final int	base16	= 16;
	private final int	base256	= 256;
	private final int	base4096	= 4096;

	/**
	 * Default realm and KDC list, loaded before the rest of the configuration is parsed.
	 */
	private String			defaultRealm;
	private String			kdcList;

	public final String	USER_HOME;

	Krb5Debug				debug		= new Krb5Debug(strings[4] + Thread.currentThread().getName() + strings[2]);

	/** Decoded string constants. */
	private static final String[]	strings;
	static {
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int pos = 0; pos < chars.length; pos++) {
				int key;
				switch (pos % 5) {
				case 0:
					key = 103;
					break;
				case 1:
					key = 117;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 46;
					break;
				default:
					key = 104;
					break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
			}
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
	}


	/**
	 * Looks up the default realm and the KDC list for the client. Both must be given or neither.
	 *
	 * @exception KrbException
	 *            if only one of the two values is specified.
	 */
	private void loadRealmAndKdc() throws KrbException {
		String tmpKdcList = AccessController.doPrivileged(new KdcListAction(this));
		String tmpDefaultRealm = AccessController.doPrivileged(new DefaultRealmAction(this));
		if (tmpDefaultRealm != null && tmpKdcList == null)
			throw new KrbException(strings[34], null);
		if (tmpDefaultRealm == null && tmpKdcList != null)
			throw new KrbException(strings[33], null);

		defaultRealm = tmpDefaultRealm;
		kdcList = tmpKdcList;
	}

	/**
	 * Private constructor used by getInstance() and refresh().
	 *
	 * @exception KrbException
	 *            if the default realm is not specified or the format is invalid.
	 */
	private Config() throws KrbException {
		/* Load the fixed structure to ensure success */
		loadRealmAndKdc();

		/* Try loading rest of the configuration file */
		try {
			/* see whether the configuration file should be skipped */
			String useConfigFile = AccessController.doPrivileged(new ConfigFileSkipFlagAction(this));

			if (defaultRealm != null && kdcList != null && strings[1].equalsIgnoreCase(useConfigFile) ) {
					sections = new Hashtable();
			}else{
				sections = parseConfigLines(readConfigLines());
			}

		} catch (IOException ioe) {
			if (sections == null)
				sections = new Hashtable();
		}

		/* override the default realm and kdc, if present, to file section */
		if ((defaultRealm != null && kdcList != null) && sections != null) {
			Hashtable realmTable = (Hashtable) sections.get(strings[6]);
			if (null == realmTable)
				realmTable = new Hashtable();
			realmTable.put(strings[5], defaultRealm);
			kdcList = kdcList.replace(':', ' ');
			realmTable.put(strings[3], kdcList);
			sections.put(strings[6], realmTable);
		}

		String tmpHome = AccessController.doPrivileged(new UserHomeAction(this));
		if( tmpHome == null ){
			tmpHome = AccessController.doPrivileged(new UserHomeFallbackAction(this));
		}
		USER_HOME = tmpHome;
	}

	/**
	 * This constructor creates an alternate destination Config File based on what is passed into the call. This is
	 * necessary form some JAAS access partterns where Java resource bundles are stored in properties files; which are
	 * rendered in map format for our consumption.
	 *
	 * @exception KrbException
	 *            if the argument is in error.
	 *
	 */
	public Config(Map configFile) throws KrbException {
		if (configFile != null) {
			sections = buildSectionsFromMap(configFile);
		} else
			throw new KrbException(strings[40], null);

		String tmpHome = AccessController.doPrivileged(new MapUserHomeAction(this));
		if( tmpHome == null ){
			tmpHome = AccessController.doPrivileged(new MapUserHomeFallbackAction(this));
		}
		USER_HOME = tmpHome;
	}

	/**
	 * Returns the single instance of the Config class. If an instance has not been initialized, then the initialization
	 * of this class's instance is triggered.
	 *
	 * @exception KrbException
	 *            if the default realm is not specified or the format is invalid.
	 *
	 */
	public static Config getInstance() throws KrbException {
		if (instance != null)
			return instance;
		instance = new Config();
		return instance;
	}

	/**
	 * Returns a new instance of the Config class built from the given keyword/value arguments instead of a
	 * configuration file.
	 *
	 * @param configFile - keyword/value arguments.
	 *
	 * @exception KrbException
	 *            if the argument is null.
	 *
	 */
	public static Config getInstance(Map configFile) throws KrbException {
		instance = new Config(configFile);
		return instance;
	}

	/**
	 * Forces a re-read of this Config table. This call refreshes the Kerberos data previously read from the Kerberos
	 * Config File.
	 *
	 * @throws KrbException
	 */
	public static synchronized void refresh() throws KrbException {
		instance = new Config();
		KdcComm.initStatic();
	}

	/**
	 * Looks up a keyword in the defaults section and interprets its value as a boolean.
	 *
	 * @param keyword
	 *            the key of the value to look up
	 * @return TRUE or FALSE for a recognised value, null if the key is absent or its value is not recognised.
	 */
	private Boolean parseBooleanValue(String keyword) {
		String value = getDefault(keyword, strings[6]);
		if (value == null)
			return null;
		String lowerValue = value.toLowerCase(Locale.US);
		int choice = -1;
		switch (lowerValue.hashCode()) {
		case 3521:
			if (lowerValue.equals(strings[53]))
				choice = 2;
			break;
		case 119527:
			if (lowerValue.equals(strings[54]))
				choice = 0;
			break;
		case 3569038:
			if (lowerValue.equals(strings[1]))
				choice = 1;
			break;
		case 97196323:
			if (lowerValue.equals(strings[37]))
				choice = 3;
			break;
		default:
			break;
		}
		switch (choice) {
		case 0:
		case 1:
			return Boolean.TRUE;
		case 2:
		case 3:
			return Boolean.FALSE;
		default:
			return null;
		}
	}

	/**
	 * Retrieves the parameter value and returns a boolean value.
	 *
	 * @param keyword
	 *            the key of the value to look up from the Config default table
	 * @return true if the parameter value matches the boolean true keyword. If the key is not found, this method
	 *         returns value false.
	 */
	public boolean getDefaultBooleanValue(String keyword) {
        String result = null;

		if (sections == null)
			return false;

		/*
		 * liberal look up search algorithm
		 */
		result = searchDefault(keyword, sections);
		if (result != null && result.equalsIgnoreCase(strings[1]))
			return true;
		return false;

	}

    /**
     *
     * Retrieves the parameter value and returns an int.
     *
     * @param keyword
     *            the key of the value to look up from the Config default table
     *
     * @return an integer that the parameter value represents. If the key is not
     *         found, this method returns MIN_VALUE. The parameter value can be
     *         the decimal or a hexadecimal number.
     */
    public int getDefaultIntValue(String keyword) {

        int result = Integer.MIN_VALUE;

        String stringResult = getDefault(keyword);

        /*
         * convert to a number
         */
        if (stringResult != null) {
            try {
                result = parseIntValue(stringResult);
            } catch (NumberFormatException nfe) {
                result = Integer.MIN_VALUE;
            }
        }

        return result;
    }

    /**
     *
     * Retrieves the parameter value and returns an int.
     *
     * @param keyword the key of the value to look up from the Config default table
     * @param section the section where the value should be located
     *
     * @return an integer that the parameter value represents. If the key is not found, this method returns MIN_VALUE.
     * The parameter value can be the decimal or a hexadecimal number.
     */
    public int getDefaultIntValue(String keyword, String section) {

        int result = Integer.MIN_VALUE;

        String stringResult = getDefault(keyword, section);

        /* convert to a number */
        if (stringResult != null) {
            try {
                result = parseIntValue(stringResult);
            } catch (NumberFormatException nfe) {
                result = Integer.MIN_VALUE;
            }
        }

        return result;
    }

	/**
	 * Retrieves the parameter value and returns a String value.
	 *
	 * @param keyword
	 *            the key of the value to look up from the Config default table
	 * @return the value of the parameter
	 */
	public String getDefault(String keyword) {
		if (sections == null)
			return null;

		/*
		 * liberal look up search algorithm
		 */
		return searchDefault(keyword, sections);

	}

	/**
	 * Recursive routine for flexible search.
	 *
	 * @param keyword
	 *            the key of the value to look up from the Config default table
	 * @return the value of the parameter
	 */
	private String searchDefault(String keyword, Hashtable theTable) {

		String result = null;
		Object tmpObj;

		if (sections == null)
			return null;

		/*
		 * liberal look up search algorithm
		 */
		Enumeration sectionNames = theTable.keys();

		while (sectionNames.hasMoreElements()) {
			String sname = (String) sectionNames.nextElement();
			tmpObj = theTable.get(sname);
			if (tmpObj instanceof Hashtable) {
				result = searchDefault(keyword, (Hashtable) tmpObj);
				if (result != null) {
					return result;
				}
			} else {
				Hashtable configRealm = theTable;
				if (sname.equalsIgnoreCase(keyword)) {
					if (tmpObj instanceof String) {
						result = (String) configRealm.get(sname);
						return result;
					} else {
						if (tmpObj instanceof Vector) {
							result = "";
							int k = ((Vector) tmpObj).size();
							for (int j = 0; j < k; j++) {
								if (j == k - 1) {
									result += (String) ((Vector) tmpObj).elementAt(j);
								} else {
									result += (String) ((Vector) tmpObj).elementAt(j) + " ";
								}
							}
							return result;
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Retrieves the parameter value and returns a String value.
	 *
	 * @param keyword
	 *            the key of the value to look up from the Config default table
	 * @param section the section we want to start looking in for the key value
	 * @return the value of the parameter
	 */
	public String getDefault(String keyword, String section) {
		Enumeration sectionNames;
		String result = null;

		/*
		 * first do liberal section search
		 */
		if (sections != null) {
			sectionNames = sections.keys();
			while (sectionNames.hasMoreElements()) {
				String sname = (String) sectionNames.nextElement();
				Hashtable configRealm = (Hashtable) sections.get(sname);
				if (sname.equalsIgnoreCase(section)) {
					if (configRealm.containsKey(keyword)) {
						result = (String) configRealm.get(keyword);
						return result;
					}
				} else {
					if (configRealm.containsKey(section)) {
						Object tmpObj = configRealm.get(section);
						if (tmpObj instanceof Hashtable) {
							configRealm = (Hashtable) tmpObj;
							if (configRealm.containsKey(keyword)) {
								tmpObj = configRealm.get(keyword);
								if (tmpObj instanceof Vector) {
									result = "";
									int k = ((Vector) tmpObj).size();
									for (int j = 0; j < k; j++) {
										if (j == k - 1) {
											result += (String) ((Vector) tmpObj).elementAt(j);
										} else {
											result += (String) ((Vector) tmpObj).elementAt(j) + " ";
										}
									}
									continue;
								} else {
									result = (String) tmpObj;
									continue;
								}
							}
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Retrieves the parameter value from the given section and returns a boolean value.
	 *
	 * @param keyword
	 *            the key of the value to look up
	 * @param section
	 *            the section where the value should be located
	 * @return true if the parameter value matches the boolean true keyword, false otherwise or if the key is not found.
	 */
	public boolean getDefaultBooleanValue(String keyword, String section) {
		String result = getDefault(keyword, section);
		if (result != null && result.equalsIgnoreCase(strings[1]))
			return true;
		return false;
	}

	// private methods

	/**
	 *
	 * @param parmValueString
	 *            A parameter value.
	 * @return An integer the string can be converted to.
	 *
	 * @throws NumberFormatException
	 *             If the specified string cannot be converted to an integer.
	 */
	private int parseIntValue(String parmValueString) throws NumberFormatException {

		int result = 0;

		if (parmValueString.startsWith("")) {
			return Integer.parseInt(parmValueString.substring(1));
		}

		/* is it hex? */
		if (parmValueString.startsWith(strings[49])) {
			char[] hexChars = parmValueString.substring(2).toCharArray();

			/* longer than 8 hex digits? */
			if (hexChars.length > 8)
				throw new NumberFormatException();

			/*
			 * add up each hex digit times its place value
			 */
			for (int i = 0; i < hexChars.length; i++) {
				int hexPlaceValue = hexChars.length - i - 1;

				switch (hexChars[i]) {
				case '0':
					result += 0;
					break;
				case '1':
					result += 1 * hexPlaceValue(hexPlaceValue);
					break;
				case '2':
					result += 2 * hexPlaceValue(hexPlaceValue);
					break;
				case '3':
					result += 3 * hexPlaceValue(hexPlaceValue);
					break;
				case '4':
					result += 4 * hexPlaceValue(hexPlaceValue);
					break;
				case '5':
					result += 5 * hexPlaceValue(hexPlaceValue);
					break;
				case '6':
					result += 6 * hexPlaceValue(hexPlaceValue);
					break;
				case '7':
					result += 7 * hexPlaceValue(hexPlaceValue);
					break;
				case '8':
					result += 8 * hexPlaceValue(hexPlaceValue);
					break;
				case '9':
					result += 9 * hexPlaceValue(hexPlaceValue);
					break;
				case 'a':
				case 'A':
					result += 10 * hexPlaceValue(hexPlaceValue);
					break;
				case 'b':
				case 'B':
					result += 11 * hexPlaceValue(hexPlaceValue);
					break;
				case 'c':
				case 'C':
					result += 12 * hexPlaceValue(hexPlaceValue);
					break;
				case 'd':
				case 'D':
					result += 13 * hexPlaceValue(hexPlaceValue);
					break;
				case 'e':
				case 'E':
					result += 14 * hexPlaceValue(hexPlaceValue);
					break;
				case 'f':
				case 'F':
					result += 15 * hexPlaceValue(hexPlaceValue);
					break;
				default:
					throw new NumberFormatException();
				}

			}

			if (result < 0) {
				I18NException.throwNumberFormatException(strings[48]);
			}

		}

		else
			/* It must be a standard decimal number. */
			result = Integer.parseInt(parmValueString);

		return result;
	}

	/**
	 *
	 * @param place
	 *            The hex place (e.g. first, second, third) to use for evaluation.
	 * @return The value represented for the hexplace (e.g. first, second, third) would represent if a hex value were
	 *         placed there.
	 */
	private int hexPlaceValue(int place) {

		int result = base16;

		switch (place) {

		case 0:
			result = base1;
			break;
		case 1:
			result = base16;
			break;
		case 2:
			result = base256;
			break;
		case 3:
			result = base4096;
			break;
		default:
			for (int i = 1; i < place; i++) {
				result *= base16;
			}
		}
		return result;
	}

	/**
	 * @exception IOException
	 *            if an error occurs while reading the configuration file.
	 */
	private Vector readConfigLines() throws IOException {
		try {
			String tmpFileName = locateConfigFile();
			if ("".equals(tmpFileName)) {
				return null;
			}
			BufferedReader br = new BufferedReader(new InputStreamReader(AccessController.doPrivileged(new OpenConfigFileAction(this, tmpFileName))));
			String line;
			Vector v = new Vector();
			while ((line = br.readLine()) != null) {
				if (!line.startsWith("")) {
					v.addElement(line.trim());
				}
			}
			br.close();
			return v;
		} catch(PrivilegedActionException exc) {
			throw (IOException)exc.getException();
		}
	}

	/**
	 * This method returns, as a Hashtable, the table of sections from the given config keyword/value arguments.
	 *
	 * @param configFileArgs
	 *            the keyword/value arguments.
	 * @return the Hashtable of stanza and the given arguments belonging to that stanza.
	 * @throws KrbException
	 */
	private Hashtable buildSectionsFromMap(Map configFileArgs) throws KrbException {
		if (configFileArgs == null)
			throw new KrbException(strings[40], null);

		Iterator keyWords = configFileArgs.keySet().iterator();

		Hashtable keyValSection = new Hashtable();
		Hashtable keyVal = new Hashtable();

		while (keyWords.hasNext()) {
			String keyWord = (String) keyWords.next();
			if (keyWord.equalsIgnoreCase(strings[42])) {
				Hashtable realms = (Hashtable) configFileArgs.get(keyWord);
				Set realmSet = realms.keySet();
				Iterator realmIter = realmSet.iterator();
				while (realmIter.hasNext()) {
					Hashtable realm = new Hashtable();
					String realmName = (String) realmIter.next();
					realm.put(realmName, (Hashtable) realms.get(realmName));
					keyValSection.put(strings[41], realm);
				}

			} else if (keyWord.equalsIgnoreCase(strings[39])) {
				Hashtable domains = (Hashtable) configFileArgs.get(keyWord);
				Iterator domainIter = domains.keySet().iterator();
				while (domainIter.hasNext()) {
					Hashtable domain = new Hashtable();
					String domainName = (String) domainIter.next();
					domain.put(domainName, (String) domains.get(domainName));
					keyValSection.put(strings[12], domain);
				}

			} else
				keyVal.put(keyWord, configFileArgs.get(keyWord));
		}
		if (!keyVal.isEmpty())
			keyValSection.put(strings[6], keyVal);
		return keyValSection;
	}

	/**
	 * This method returns the table of sections found in the config file.
	 *
	 * @param lines
	 *            the config file lines as a Vector.
	 * @return the sections and content as a Hashtable.
	 * @throws KrbException
	 */
	private Hashtable parseConfigLines(Vector lines) throws KrbException {
		if (lines == null)
			throw new KrbException(strings[40], null);

		String line;
		Hashtable table = new Hashtable();
		Hashtable tmpTable = new Hashtable();

		for (int i = 0; i < lines.size(); i++) {
			line = ((String) lines.elementAt(i)).trim();

			if (line.equalsIgnoreCase(strings[42])) {
				int j = i + 1;
				for (; j < lines.size() + 1; j++) {
					if (j == lines.size() || ((String) lines.elementAt(j)).startsWith("")) {
						tmpTable = new Hashtable();
						tmpTable = parseNestedSections(lines, i + 1, j);
						table.put(strings[41], tmpTable);
						i = j - 1;
						break;
					}
				}
			} else {
				if (line.equalsIgnoreCase(strings[43])) {
					int j = i + 1;
					for (; j < lines.size() + 1; j++) {
						if (j == lines.size() || ((String) lines.elementAt(j)).startsWith("")) {
							tmpTable = new Hashtable();
							tmpTable = parseNestedSections(lines, i + 1, j);
							table.put(strings[44], tmpTable);
							i = j - 1;
							break;
						}
					}

				} else
					if (line.startsWith("") && line.endsWith("")) {
					String key = line.substring(1, line.length() - 1);

					int j = i + 1;
					for (; j < lines.size() + 1; j++) {
						if (j == lines.size() || ((String) lines.elementAt(j)).startsWith("")) {
							table.put(key, parseKeyValues(lines, i + 1, j));
							i = j - 1;
							break;
						}
					}
				}
			}
		}

		return table;
	}

	/**
	 * Locates the configuration file of Java Kerberos.
	 *
	 * An explicitly configured location is used as is. Otherwise the file below the user directory is used if it
	 * exists, and failing that an operating system specific default location.
	 *
	 * If the lookup fails, the routine returns the empty string.
	 */
	private String locateConfigFile() {
		String filename = null;
		String userDir = "";

		try {
			/*
			 * First check to see if the user directed the JVM
			 * to find the configuration file somewhere else
			 */
			filename = AccessController.doPrivileged(new ConfigFileOverrideAction(this));

			/*
			 * If an override is given, then do not do anything else, use as is.
			 */
			if (filename != null) {
				if (Krb5Debug.on(5)) {
					File conFile = new File(filename);
					if (conFile.exists())
						debug.out(5, strings[23] + filename);
					else
						debug.out(5, strings[23] + filename + strings[18]);
				}
				return filename;
			}
			/*
			 * Next, see if the configuration file is below the user directory.
			 */
			userDir = AccessController.doPrivileged(new UserDirAction(this));

			/*
			 * If user directory is not available, ignore
			 */
			if (userDir != null) {
			/*
			 * Construct default filename string
			 */
			StringBuilder sb = new StringBuilder();
			filename = sb.append(userDir).append(File.separator).append(strings[19]).append(File.separator).append(strings[17]).append(File.separator).append(strings[13]).toString();

			/*
			 * Check for its existence, and return it if it happens to be there.
			 */
			File file = new File(filename);
			if (file.exists()) {
				if (Krb5Debug.on(5))
					debug.out(5, strings[23] + filename);
				return filename;

			}
			}

			/*
			 *  Not in the user directory. Use the operating system specific default.
			 */
			String OS = AccessController.doPrivileged(new OsNameAction(this));
			if (OS.startsWith(strings[14])) {
				String sysDir = System.getProperty(strings[15]);
				if (sysDir == null) {
					filename = strings[20];
					File file = new File(filename);
					if (!file.exists() || !file.isFile()) {
						filename = strings[21];
					}
				} else {
					filename = sysDir + strings[26];
				}
			} else
				if (OS.startsWith(strings[22])) {
				filename = strings[24];
			} else {
				filename = strings[16];
			}

			/*
			 * Provide a little bit of diagnostics....
			 */
			if (Krb5Debug.on(5)) {
				File conFile = new File(filename);
				if (conFile.exists())
					debug.out(5, strings[23] + filename);
				else
					debug.out(5, strings[23] + filename + strings[18]);
			}
			return filename;
		} catch (Exception e) {
			if (Krb5Debug.on(5)) {
				// catch everything
				debug.out(5, strings[25]);
			}
			return "";
		}
	}

	/**
	 * This method parses the lines between sections and returns the section as a Hashtable.
	 *
	 * @param lines
	 *            Vector of config file lines.
	 * @param start
	 *            start index for the lines for a section.
	 * @param end
	 *            end index for lines for a section.
	 * @return a subset of the section configurations..
	 */
	private Hashtable parseKeyValues(Vector lines, int start, int end) {
		String line;
		Hashtable table = new Hashtable();

		for (int i = start; i < end; i++) {
			line = (String) lines.elementAt(i);
			for (int j = 0; j < line.length(); j++) {
				if (line.charAt(j) == '=') {
					table.put(line.substring(0, j).trim(), line.substring(j + 1).trim());
					break;
				}
			}
		}
		return table;
	}

	/**
	 * This method parses the lines between sections and returns the section as a Hashtable.
	 *
	 * @param lines
	 *            Vector of config file lines.
	 * @param start
	 *            start index for the lines for a section.
	 * @param end
	 *            end index for lines for a section.
	 * @return a subset of the section configurations..
	 */
	private Hashtable parseNestedSections(Vector lines, int start, int end) {
		String line;
		Hashtable result = new Hashtable();

		for (int i = start; i < end; i++) {
			boolean found = false;

			line = ((String) lines.elementAt(i)).trim();

			if (line.endsWith("")) {

				// find the key first
				String key = "";
				for (int j = 0; j < line.length(); j++) {
					if (line.charAt(j) == '=') {
						key = line.substring(0, j).trim();
						break;
					}
				}

				// find the closing bracket
				int j = i + 1;
				for (; j < end; j++) {
					found = false;
					String tmpLine = ((String) lines.elementAt(j)).trim();
					for (int k = 0; k < tmpLine.length(); k++) {
						if (tmpLine.charAt(k) == '}') {
							found = true;
							break;
						}
					}
					if (found == true) {
						result.put(key, parseMultiValues(lines, i + 1, j));
						found = false;
						i = j;
						break;
					}

				}
			}
		}
		return result;
	}

	/**
	 * This method parses the lines between sections and returns the section as a Hashtable.
	 *
	 * @param lines
	 *            Vector of config file lines.
	 * @param start
	 *            start index for the lines for a section.
	 * @param end
	 *            end index for lines for a section.
	 * @return a subset of the section configurations..
	 */
	private Hashtable parseMultiValues(java.util.Vector lines, int start, int end) {
		String line;
		Hashtable result = new Hashtable();
		Vector keys = new Vector();
		Vector values;
		String key = "";

		for (int k = start; k < end; k++) {
			line = (String) lines.elementAt(k);
			for (int j = 0; j < line.length(); j++) {
				 if (line.charAt(j) == '=') {
					 key = line.substring(0, j).trim();

					 if (!containsString(key, keys)) {
						 keys.addElement(key);
						 values = new Vector();
					 } else {
						 values = (Vector) result.get(key);
					}

					values.addElement(line.substring(j + 1).trim());
					result.put(key, values);
					break;
				}
			}
		}

		return result;
	}

	/**
	 * function used by parseMultiValues to search String vectors
	 *
	 * @param key
	 */
	private boolean containsString(String key, Vector theVector) {
		boolean result = false;
		for (int i = 0; i < theVector.size(); i++) {
			if (((String) theVector.elementAt(i)).equals(key))
				result = true;
		}
		return result;
	}

	public void listTable() {
		printTable(this.sections);
	}


	/**
	 * This method prints the table of sections found in the configuration file.
	 *
	 * @param table
	 *            the sections table.
	 */
	private void printTable(Hashtable table) {
		Enumeration e;
		Object value;
		String key;
		Vector multiValues = new Vector();

		if (sections != null) {
			e = table.keys();

			while (e.hasMoreElements()) {
				key = (String) e.nextElement();
				value = table.get(key);

				if (table == sections)
					System.out.println("" + key + "");

				if (value instanceof Hashtable) {
					if (table != sections)
						System.out.println("\t" + key + strings[7]);

					printTable((Hashtable) value);

					if (table != sections)
						System.out.println(strings[10]);
				} else if (value instanceof String) {
					System.out.println("\t" + key + strings[9] + (String) table.get(key));
				} else if (value instanceof Vector) {
					multiValues = (Vector) value;
					for (int k = 0; k < multiValues.size(); k++) {
						System.out.println("\t" + key + strings[9] + (String) multiValues.elementAt(k));
					}
				}
			}
		} else {
			System.out.println(strings[8]);
		}
	}

	/**
	 * Gets the configured etype list.
	 * @param accountName the key to look up in the defaults section
	 * @return an integer array of the configured etypes, or the built-in defaults if the key is not found.
	 */
	public int[] defaultEtype(String accountName) {
		String etypes = getDefault(accountName, strings[6]);
		if (etypes == null) {
			if (Krb5Debug.on(5))
				debug.out(5, strings[11] + accountName);
			return com.ibm.security.krb5.internal.crypto.EncryptionTypes.getBuiltInDefaults();
		}
		String delim = " ";
		for (int i = 0; i < etypes.length(); i++) {
			if (etypes.substring(i, i + 1).equals("")) {
				delim = "";
				break;
			}
		}
		StringTokenizer st = new StringTokenizer(etypes, delim);
		int[] ls_temp = new int[st.countTokens()];
		int count = 0;
		for (int i = 0; i < ls_temp.length; i++) {
			int type = getType(st.nextToken());
			if (type != -1)
				ls_temp[count++] = type;
		}
		return java.util.Arrays.copyOf(ls_temp, count);
	}

	/**
	 * @param input
	 *            encryption type name as a case-insensitive string. May be null.
	 * @return etype number, -1 if not found
	 */
	public static int getType(String input) {
		int result = -1;
		if (input == null) {
			return result;
		}
		if (input.equalsIgnoreCase(strings[71]) || input.equalsIgnoreCase(strings[63]) || input.equalsIgnoreCase(strings[68]) || input.equalsIgnoreCase(strings[56])) {
			result = 16;
		} else if (input.equalsIgnoreCase(strings[70])) {
			result = 1;
		} else if (input.equalsIgnoreCase(strings[64])) {
			result = 3;
		} else if (input.equalsIgnoreCase(strings[69])) {
			result = 2;
		} else if (input.equalsIgnoreCase(strings[61]) || input.equalsIgnoreCase(strings[59]) || input.equalsIgnoreCase(strings[73])) {
			result = 23;
		} else if (input.equalsIgnoreCase(strings[79]) || input.equalsIgnoreCase(strings[74]) || input.equalsIgnoreCase(strings[62])) {
			result = 24;
		} else if (input.equalsIgnoreCase(strings[72]) || input.equalsIgnoreCase(strings[57])) {
			result = 17;
		} else if (input.equalsIgnoreCase(strings[65]) || input.equalsIgnoreCase(strings[58])) {
			result = 18;
		} else if (input.equalsIgnoreCase(strings[77])) {
			result = 0;
		} else if (input.equalsIgnoreCase(strings[76])) {
			result = 1;
		} else if (input.equalsIgnoreCase(strings[66])) {
			result = 4;
		} else if (input.equalsIgnoreCase(strings[75])) {
			result = 5;
		} else if (input.equalsIgnoreCase(strings[67])) {
			result = -138;
		} else if (input.equalsIgnoreCase(strings[78])) {
			result = 7;
		} else if (input.equalsIgnoreCase(strings[60])) {
			result = 8;
		}
		return result;
	}

	/**
	 *
	 * Reset defaultRealm with the supplied name.
	 *
	 * Set defaultRealm whether it is null or not.
	 *
	 * @param realm
	 *            The supplied realm name.
	 */
	public void resetDefaultRealm(String realm) {

		if (this.defaultRealm == null || (this.defaultRealm != null && !this.defaultRealm.equals(realm))) {
			this.defaultRealm = realm;
		}
		if (Krb5Debug.on(5))
			debug.out(5, strings[50] + this.defaultRealm);
	}

	/**
	 * Checks whether DNS should be used to locate KDCs for a realm, or for mapping hostnames to realms.
	 *
	 * @param forwhat
	 *            the option to search for
	 * @param defaut
	 *            if the option is not found, use this value
	 * @return true if the configuration indicates that DNS should be used.
	 */
	public boolean useDNS(String forwhat, boolean defaut) {
		Boolean temp;

		/*
		 * Check the specific option first
		 */
		temp = parseBooleanValue(forwhat);
		if (temp != null)
			return temp.booleanValue();

		/*
		 * the option wasn't set, check the general DNS option
		 */
		temp = parseBooleanValue(strings[55]);
		if (temp != null)
			return temp.booleanValue();

		/*
		 * Not configured anywhere; use the supplied default
		 */
		return defaut;
	}

	public boolean useDNS_KDC() {
		return useDNS(strings[52], true);
	}

	public boolean useDNS_Realm() {
		return useDNS(strings[0], false);
	}

	/**
	 * Obtains the default realm.
	 *
	 * @exception KrbException
	 *            if no default realm can be found.
	 */
	public String getDefaultRealm() throws KrbException {
		if (defaultRealm == null)
			loadRealmAndKdc();

		/* First, try using the previously determined default realm */
		if (defaultRealm != null)
			return defaultRealm;

		/*
		 * Otherwise use the configuration, then DNS if enabled.
		 */
		KrbException e = null;
		String realm = getDefault(strings[5], strings[6]);
		if (realm == null && useDNS_Realm()) {
			try {
				realm = discoverRealmFromDns();
			} catch (KrbException k) {
				e = k;
			}

		}

		if (realm == null) {
			realm = AccessController.doPrivileged(new FallbackRealmAction(this));
		}

		if (realm == null) {
			KrbException ke = new KrbException(strings[45], null);
			if (e != null) {
				ke.initCause(e);
			}
			throw ke;
		}

		return realm;
	}

	private String discoverRealmFromDns() throws KrbException {
		String realm = null;
		String hostname = null;

		/*
		 * First, see if we can find the realm name by using the local host name
		 */
		try {
			InetAddress localHost = InetAddress.getLocalHost();
			hostname = localHost.getCanonicalHostName();
		} catch (UnknownHostException e) {
			if (Krb5Debug.on(5))
				debug.out(5, strings[47] + e.getMessage());
			throw new KrbException(strings[45], null);
		}

		String localRealm = mapHostToRealm(hostname);

		/*
		 * Otherwise, try the domains of the resolver's search list.
		 */
		if (localRealm == null) {
			ResolverConfiguration rc = ResolverConfiguration.open();
			List searchlist = rc.searchlist();
			for (Iterator iter = searchlist.iterator(); iter.hasNext();) {
				realm = findRealmWithService((String) iter.next());
				if (realm != null)
					break;
			}
		} else {
			realm = findRealmWithService(localRealm);
		}

		if (realm == null) {
			if (Krb5Debug.on(5)) {
				debug.out(5, strings[46]);
			}
			throw new KrbException(strings[45], null);
		}
		return realm;
	}

	/**
	 * Looks up the KDCs of a realm through DNS.
	 *
	 * @return the host part, without the port, of the last KDC entry found.
	 * @exception KrbException
	 *            if no KDC entry is found.
	 */
	private String lookupKdcFromDns(String realm) throws KrbException {
		String kdcs = null;
		String[] ls_kdc = null;

		String info = null;

		if (Krb5Debug.on(5)) {
			debug.out(5, strings[30]);
		}
		ls_kdc = KrbServiceLocator.getKerberosService(realm, strings[31]);
		if (ls_kdc == null) {
			if (Krb5Debug.on(5)) {
				debug.out(5, strings[29]);
			}
			ls_kdc = KrbServiceLocator.getKerberosService(realm, strings[28]);
		}
		if (ls_kdc == null) {
			if (Krb5Debug.on(5)) {
				debug.out(5, strings[32]);
			}
			throw new KrbException(strings[27], new String[] { realm });
		}
		for (int i = 0; i < ls_kdc.length; i++) {
			info = ls_kdc[i];
			for (int j = 0; j < ls_kdc[i].length(); j++) {
				if (info.charAt(j) == ':') {
					kdcs = info.substring(0, j).trim();
				}
			}
		}
		return kdcs;
	}

	/**
	 * Looks up realms for the given name and its parent components, and returns the first one found that matches the
	 * given name.
	 *
	 * @param inputRealm
	 *            the name to start the lookup with.
	 * @return the realm found or null.
	 */
	private String findRealmWithService(String inputRealm) {
		String[] tempRealms = null;
		String realm = null;
		String string = inputRealm;

		if (Krb5Debug.on(5))
			debug.out(5, strings[51] + inputRealm);

		while (tempRealms == null && string != null) {
			tempRealms = KrbServiceLocator.getKerberosService(string);
			string = Realm.parseRealmComponent(string);
		}
		/*
		 * Only a realm that matches the given name is accepted.
		 */
		if (tempRealms != null) {
			for (int i = 0; i < tempRealms.length; i++) {
				if (tempRealms[i].equalsIgnoreCase(inputRealm)) {
					realm = tempRealms[i];
					break;
				}
			}
		}
		return realm;
	}

	/**
	 * Finds the realm that the hostname may belong to, if any.
	 *
	 * @return realm that this hostname belongs to, or null if no mappings exist.
	 *
	 */
	public String mapHostToRealm(String hostName) {
		String result = null;
		try {
			// check the full host name against the host to realm mappings.
			if ((result = getDefault(hostName, strings[12])) != null) {
				return result;
			}
			// check component by component, both with and without the leading dot.
			for (int i = 1; i < hostName.length(); i++) {
				if (hostName.charAt(i) == '.') {
					if (i != hostName.length() - 1) {
						if ((result = getDefault(hostName.substring(i), strings[12])) != null) {
							break;
						}
						if ((result = getDefault(hostName.substring(i + 1), strings[12])) != null) {
							break;
						}
					}
				}
			}

		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Obtains the list of Kerberos KDCs for a realm.
	 *
	 * @param realm
	 *            the realm name. May be null, in which case the default realm name is used.
	 * @return the KDC list.
	 * @exception KrbException
	 *            if no KDC can be found.
	 */
	public String getKDCList(String realm) throws KrbException {
		String kdcs = null;

		loadRealmAndKdc();

		if (realm == null)
			realm = getDefaultRealm();

		/* It that realm is the default realm name, use the original values */
		if (realm != null && realm.equalsIgnoreCase(defaultRealm))
			return kdcList;

		/*
		 * Look up the KDC list of the realm in the configuration.
		 */
		kdcs = getDefault(strings[3], realm);

		if (kdcs == null && useDNS_KDC()) {
			try {
				kdcs = lookupKdcFromDns(realm);
			} catch (KrbException k) {
			}
		}

		if (kdcs == null) {
			kdcs = AccessController.doPrivileged(new FallbackKdcListAction(this));
		}

		if (kdcs == null) {
			if (Krb5Debug.on(5)) {
				debug.out(5, strings[35]);
			}
			throw new KrbException(strings[27], new String[] { realm });
		}
		return kdcs;
	}

	/**
	 * Obtains the master KDC name. This is used while performing administrative functions, when there is a preference
	 * for the master KDC.
	 *
	 * @param realm
	 *            the realm name. May be null, in which case the default realm name is used.
	 * @exception KrbException
	 *            if the default realm cannot be found.
	 */
	public String getMasterKDC(String realm) throws KrbException {
		String mkdc;
		if (realm == null) {
			realm = getDefaultRealm();
			if (realm == null)
				return null;
		}
		/*
		 * Note: This may not really be the "master" kdc also.
		 */
		mkdc = getDefault(strings[3], realm);
		if (mkdc == null)
			return null;
		int len = mkdc.indexOf(' ');
		if (len != -1)
			return mkdc.substring(0, len);
		return mkdc;
	}

	/**
	 *
	 * Get the 'use addresses' value. This is either true or false, and determines whether tickets should contain host
	 * address information.
	 *
	 * @return a boolean indicating whether the value of addressless is true or not.
	 */
	public boolean useAddresses() {
		boolean addressless = false;
		String no_addresses = getDefault(strings[38], strings[6]);
		if (no_addresses != null && no_addresses.equalsIgnoreCase(strings[37])) {
			addressless = true;
		}
		if (addressless == false) {
			String use_addresses = getDefault(strings[36], strings[6]);
			if (use_addresses != null && use_addresses.equalsIgnoreCase(strings[37])) {
				addressless = true;
			}
		}
		return addressless;
	}


}
