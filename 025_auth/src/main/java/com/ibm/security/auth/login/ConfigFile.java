package com.ibm.security.auth.login;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ResourceBundle;
import java.util.Set;

import javax.security.auth.AuthPermission;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/**
 * This class represents a ConfigFile object, as specified by the abstract
 * Configuration class from JAAS.
 * 
 * It reads the config file and constructs AppConfigurationEntrys (acEntry) that
 * map the LoginModule class and its control flag (required/optional) with each
 * application being authenticated, creating a LinkedList of acEntry's for each
 * application in the ConfigFile.
 * 
 * <p>
 * The entry(s) are to be contained in a file, denoted by the system property
 * (honoured when the security property "policy.allowSystemProperty" is true):
 * <p>
 * "java.security.auth.login.config"
 * 
 * <p>
 * or by adding the following entry to the main java.security configuration
 * file:
 * 
 * <p>
 * login.config.url.n=[file/URL]
 * 
 * <p>
 * An example may look like this:
 * 
 * <p>
 * login.config.url.1=file:/foo/bar/myConfiguration
 */
public class ConfigFile extends Configuration {
	// R E S O U R C E B U N D L E S

	private static final ResourceBundle rb = ResourceBundle
			.getBundle("com.ibm.security.auth.Resources");

	// F I E L D S

	private StreamTokenizer st;

	/**
	 * Holds the current token: a StreamTokenizer type such as TT_WORD or TT_EOF, or the character
	 * itself for ordinary characters like '{' and ';'.
	 */
	private int lookahead;

	/**
	 * Counts the end-of-line tokens skipped by nextToken and is used only in error messages.
	 */
	private int linenum;

	/**
	 * Maps an application name to a LinkedList of AppConfigurationEntry, and is rebuilt from empty
	 * on every init.
	 */
	private HashMap configuration;

	private boolean testing = false;

	private boolean initialized = false;

	// M E T H O D S

	/**
	 * Reads the configuration when created, so that the file named by the system property is the
	 * one read while the property names it.
	 */
	public ConfigFile() {
		try {
			init();
		} catch (IOException e) {
			throw new SecurityException(e.getMessage());
		}
	}

	/**
	 * Stock get AppConfigurationEntries method
	 */
	public synchronized AppConfigurationEntry[] getAppConfigurationEntry(String appName) {

		// The file is parsed lazily on the first lookup. IOException is rethrown as
		// SecurityException because this method cannot declare it.
		if (!initialized) {
			try {
				init();
			} catch (IOException e) {
				throw new SecurityException(e.getMessage());
			}
		}

		LinkedList list = (LinkedList) configuration.get(appName);
		// An unknown application and an entry with no modules (e.g. "app { };") both yield null.
		if (list == null || list.size() == 0)
			return null;

		AppConfigurationEntry[] entries = new AppConfigurationEntry[list
				.size()];

		Iterator itr = list.iterator();
		int i = 0;
		while (itr.hasNext()) {
			AppConfigurationEntry e = (AppConfigurationEntry) itr.next();
			// Each call returns a new array of new entry objects, so callers cannot change the
			// stored list through it.
			entries[i++] = new AppConfigurationEntry(e.getLoginModuleName(), e
					.getControlFlag(), e.getOptions());
		}
		return entries;
	}

	private InputStream getInputStream(URL url) throws IOException {
		if ("file".equals(url.getProtocol())) {
			// A file URL is opened as a platform path, e.g. file:/foo/bar becomes \foo\bar on
			// Windows. No URL decoding is done, so %20 stays literal.
			String path = url.getFile().replace('/', File.separatorChar);
			return new FileInputStream(path);
		} else
			return url.openStream();
	}

	private void init() throws IOException {

		Object url = null;

		String sep = File.separator;

		if (initialized)
			return;

		// The map is cleared before reading so that a refresh drops entries from sources that are
		// gone.
		configuration = new HashMap();

		// P R I V I L E G E D
		try {
			AccessController.doPrivileged(new PrivilegedExceptionAction() {
				public Object run() throws IOException {

					// check the system property first
					if ("true".equalsIgnoreCase(Security
							.getProperty("policy.allowSystemProperty"))
							&& (System
									.getProperty("java.security.auth.login.config") != null)) {

						// check to see if we override other policies
						String policy = System
								.getProperty("java.security.auth.login.config");

						boolean overrideAll = false;

						// A leading '=' means this file replaces all other sources, and only one
						// '=' is stripped. For example, "=/etc/app.conf" reads /etc/app.conf and
						// skips login.config.url.n and the home-directory file.
						if (policy.startsWith("=")) {
							overrideAll = true;
							policy = policy.substring(1);
						}

						try {
							policy = PropertyExpander.expand(policy);

							URL fileURL = null;
							File f = new File(policy);

							// An existing path becomes a canonical file: URL. Anything else must
							// parse as a URL, or MalformedURLException (an IOException) ends init.
							if (f.exists()) {
								String urlPolicy = new StringBuffer("file:")
										.append(f.getCanonicalPath())
										.toString();
								fileURL = new URL(urlPolicy);
							} else {
								// may not be referencing a file
								fileURL = new URL(policy);
							}
							if (testing) {
								System.out.println(new StringBuffer(
										"reading ").append(fileURL)
										.toString());
							}

							init(fileURL);

						} catch (PropertyExpander.ExpandException ee) {
							throw new IOException(new StringBuffer(
									rb.getString("Unable to properly expand "))
									.append(policy).toString());
						}
						initialized = true;

						if (overrideAll) {
							if (testing)
								System.out
										.println("overriding other policies!");
							return null;
						}
					}

					// read the login.config.url.n entries
					int n = 1;
					String url;
					// Numbered properties are read from 1 upward and stop at the first missing
					// number. For example, with url.1 and url.3 set, only url.1 is read.
					while ((url = Security
							.getProperty(new StringBuffer("login.config.url.")
									.append(n).toString())) != null) {
						try {
							// Platform separators become '/' so that Windows paths form a usable
							// URL.
							url = PropertyExpander.expand(url).replace(
									File.separatorChar, '/');
							if (testing)
								System.out.println(new StringBuffer(
										"\tReading config: ").append(url)
										.toString());
							init(new URL(url));
							initialized = true;
							n++;
						} catch (PropertyExpander.ExpandException e) {
							throw new IOException(new StringBuffer(
									rb.getString("Unable to properly expand "))
									.append(url).toString());
						}
					}

					// The home-directory file is the fallback only when neither the system
					// property nor login.config.url.1 supplied anything.
					if (!initialized && n == 1 && url == null) {
						if (testing)
							System.out
									.println("\tReading Policy from ~/.java.login.config");
						String userHome;
						userHome = System.getProperty("user.home");

						try {

							init(new URL(new StringBuffer("file:")
									.append(userHome).append(
											File.separatorChar).append(
											".java.login.config").toString()));

						} catch (IOException e) {
							// Any failure here, a parse error included, is reported as a missing
							// login configuration.
							throw new IOException(new StringBuffer(rb
									.getString("Unable to locate a ")).append(
									rb.getString("login configuration"))
									.toString());
						}
					}
					initialized = true;
					return null;
				}
			});
		} catch (PrivilegedActionException rae) {
			// The only checked exception run throws is IOException, so this cast holds.
			throw (IOException) rae.getException();
		}
		// E N D P R I V I L E G E D
	}

	private void init(URL url) throws IOException {
		InputStreamReader isr;
		// The file is read with the platform default charset.
		isr = new InputStreamReader(getInputStream(url));
		try {
			readConfig(isr);
		} finally {
			isr.close();
		}
	}

	/*
	 * Match current lookahead token if it matches s, or throw another
	 * IOException.
	 */
	private String match(String s) throws IOException {

		String value = null;

		// -3 is StreamTokenizer.TT_WORD. A bare word or quoted string is accepted only where one
		// of the four value names is expected; its text is returned and the parser advances.
		switch (lookahead) {
		case -3:
		case '\"':
			if (s.equalsIgnoreCase("module class name")
					|| s.equalsIgnoreCase("controlFlag")
					|| s.equalsIgnoreCase("option key")
					|| s.equalsIgnoreCase("option value")) {
				value = st.sval;
			} else {
				throw new IOException(new StringBuffer(
						rb.getString("Configuration Error:\n\tLine ")).append(
						linenum).append(rb.getString(": expected '")).append(s)
						.append(rb.getString("', found '")).append(st.sval)
						.append(rb.getString("'")).toString());
			}
			lookahead = nextToken();
			break;
		// -1 is TT_EOF, meaning the input ended inside an entry.
		case -1:
			throw new IOException(new StringBuffer(
					rb.getString("Configuration Error:\n\tExpected ")).append(s)
					.append(rb.getString(", read end of file")).toString());
		case '{':
			if (s.equalsIgnoreCase("{")) {
				lookahead = nextToken();
			} else {
				throw new IOException(new StringBuffer(
						rb.getString("Configuration Error:\n\tLine ")).append(
						linenum).append(rb.getString(": expected '")).append(s)
						.append(rb.getString("', found '")).append(st.sval)
						.append(rb.getString("'")).toString());
			}
			break;
		case '}':
			if (s.equalsIgnoreCase("}")) {
				lookahead = nextToken();
			} else {
				throw new IOException(new StringBuffer(
						rb.getString("Configuration Error:\n\tLine ")).append(
						linenum).append(rb.getString(": expected '")).append(s)
						.append(rb.getString("', found '")).append(st.sval)
						.append(rb.getString("'")).toString());
			}
			break;
		case ';':
			if (s.equalsIgnoreCase(";")) {
				lookahead = nextToken();
			} else {
				throw new IOException(new StringBuffer(
						rb.getString("Configuration Error:\n\tLine ")).append(
						linenum).append(rb.getString(": expected '")).append(s)
						.append(rb.getString("', found '")).append(st.sval)
						.append(rb.getString("'")).toString());
			}
			break;
		case '=':
			if (s.equalsIgnoreCase("=")) {
				lookahead = nextToken();
			} else {
				throw new IOException(new StringBuffer(
						rb.getString("Configuration Error:\n\tLine ")).append(
						linenum).append(rb.getString(": expected '")).append(s)
						.append(rb.getString("', found '")).append(st.sval)
						.append(rb.getString("'")).toString());
			}
			break;
		default:
			throw new IOException(new StringBuffer(
					rb.getString("Configuration Error:\n\tLine ")).append(
					linenum).append(rb.getString(": expected '")).append(s)
					.append(rb.getString("', found '")).append(st.sval).append(
							rb.getString("'")).toString());
		}
		return value;
	}

	private int nextToken() throws IOException {
		int token;

		// eolIsSignificant makes line ends into tokens; they are skipped here but counted for
		// error messages.
		while ((token = st.nextToken()) == StreamTokenizer.TT_EOL) {
			linenum++;
		}
		return token;
	}

	/*
	 * Read the current entry starting at the current lookahead token, adding to
	 * internal HashMap
	 */
	private void parseLoginEntry() throws IOException {

		LinkedList acEntryList = new LinkedList();
		// The current token's text is the application name. The grammar is: name { Module Flag
		// key=value ... ; ... };
		String appName = st.sval;

		lookahead = nextToken();

		if (testing)
			System.out.println(new StringBuffer("appName = ").append(appName)
					.toString());

		// opening brace of the entry
		match("{");

		// read the list of login modules
		while (!peek("}")) {

			String loginModuleClassName;
			Set modulePrincipals = new HashSet();
			String controlFlagName;
			AppConfigurationEntry.LoginModuleControlFlag controlFlag;

			loginModuleClassName = match("module class name");

			controlFlagName = match("controlFlag");
			// Flag names are matched case-insensitively, and any other name fails the whole read.
			if (controlFlagName.equalsIgnoreCase("REQUIRED")) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.REQUIRED;
			} else if (controlFlagName.equalsIgnoreCase("REQUISITE")) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.REQUISITE;
			} else if (controlFlagName.equalsIgnoreCase("SUFFICIENT")) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT;
			} else if (controlFlagName.equalsIgnoreCase("OPTIONAL")) {
				controlFlag = AppConfigurationEntry.LoginModuleControlFlag.OPTIONAL;
			} else {
				throw new IOException(new StringBuffer(
						rb
								.getString("Configuration Error:\n\tInvalid control flag, "))
						.append(controlFlagName).toString());
			}

			HashMap loginModuleOptions = new HashMap();
			String key;
			String value;

			// Options run up to ';', and a repeated key keeps the last value.
			while (!peek(";")) {
				key = match("option key");
				match("=");
				value = match("option value");
				loginModuleOptions.put(key, value);
			}
			lookahead = nextToken();

			if (testing) {
				System.out.print(new StringBuffer("\t\t").append(
						loginModuleClassName).append(", ").append(
						controlFlagName).toString());
				Iterator itr = loginModuleOptions.keySet().iterator();
				while (itr.hasNext()) {
					String k = (String) itr.next();
					System.out.print(new StringBuffer(", ").append(k).append(
							"=").append((String) loginModuleOptions.get(k))
							.toString());
				}
				System.out.println("");
			}
			AppConfigurationEntry acEntry = new AppConfigurationEntry(
					loginModuleClassName, controlFlag, loginModuleOptions);
			acEntryList.add(acEntry);
		}
		// An entry must end with "};".
		match("}");
		match(";");

		// Names must be unique across every source read in one init, so the same name in two files
		// fails the read.
		if (configuration.containsKey(appName)) {
			throw new IOException(new StringBuffer(rb
					.getString("Configuration Error:"))
					.append(rb
							.getString("\n\tCan not specify multiple entries for "))
					.append(appName).toString());
		} else {
			configuration.put(appName, acEntryList);
			if (testing)
				System.out
						.println(new StringBuffer(
								"\t\t***Added entry for ").append(appName)
								.append(" to overall configuration***")
								.toString());
		}
	}

	/**
	 * Tests the lookahead without consuming it. Only { } , ; are recognized, so words and EOF give
	 * false.
	 */
	private boolean peek(String s) {
		boolean returnValue = false;
		switch (lookahead) {
		case '{':
			if (s.equalsIgnoreCase("{")) {
				returnValue = true;
			}
			break;
		case '}':
			if (s.equalsIgnoreCase("}")) {
				returnValue = true;
			}
			break;
		case ',':
			if (s.equalsIgnoreCase(",")) {
				returnValue = true;
			}
			break;
		case ';':
			if (s.equalsIgnoreCase(";")) {
				returnValue = true;
			}
			break;
		default:
		}
		return returnValue;
	}

	private void readConfig(Reader rd) throws IOException {
		int numConfigs = 1;

		if (!(rd instanceof BufferedReader))
			rd = new BufferedReader(rd);

		st = new StreamTokenizer(rd);
		// Double-quoted values keep their spaces, case is preserved for class names, and both
		// comment styles are skipped.
		st.quoteChar('\"');
		st.lowerCaseMode(false);
		st.slashSlashComments(true);
		st.slashStarComments(true);
		st.eolIsSignificant(true);

		lookahead = nextToken();

		// An empty or comment-only file adds no entries.
		while (lookahead != StreamTokenizer.TT_EOF) {
			if (testing)
				System.out.print("\tReading next config entry: ");
			parseLoginEntry();
		}
	}

	/**
	 * The refresh call causes a reparse of the configuration file specified in
	 * the security property (java.security) file
	 */
	public synchronized void refresh() {

		// check permission first
		SecurityManager sm = System.getSecurityManager();
		if (sm != null)
			sm.checkPermission(new AuthPermission("refreshLoginConfiguration"));

		// Clearing the flag makes init re-read every source, and any failure surfaces as
		// SecurityException.
		initialized = false;
		try {
			init();
		} catch (IOException e) {
			throw new SecurityException(e.toString());
		}

	}
}
