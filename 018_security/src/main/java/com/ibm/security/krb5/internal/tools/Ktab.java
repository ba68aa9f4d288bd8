/*
 * A command-line keytab tool: main reads the arguments into the instance fields through parseArgs,
 * opens a KeyTab based on the chosen mode and file, then runs one action: list, add, delete or
 * copy entries. The action methods share the fields that parseArgs fills and the keyTab that main
 * sets, so main must finish opening the keytab before any of them runs. User messages are looked
 * up through PropertyResource, using keys and literals from the static strings table built when
 * the class loads. Many failures print a message and end the process with System.exit.
 */
package com.ibm.security.krb5.internal.tools;

import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.crypto.EncryptionTypes;
import com.ibm.security.krb5.internal.ktab.KeyTab;
import com.ibm.security.krb5.internal.ktab.KeyTabEntry;
import com.ibm.security.util.Password;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One instance carries all state for a single run. Options and the opened keytab live in
 * package-private fields, not in parameters.
 */
public class Ktab {
	public static void main(String[] args) {
		Ktab lu = new Ktab();
		// A lone argument matching a table keyword prints usage and exits with status 0 before any
		// keytab is opened.
		if (args.length == 1 && args[0].equalsIgnoreCase(strings[48])) {
			lu.printUsage();
			System.exit(0);
		} else if (args == null || args.length == 0) {
			// No arguments means listing mode with the default keytab.
			lu.mode = 'l';
		} else {
			lu.parseArgs(args);
		}
		PropertyResource prop = PropertyResource.getGeneralInstance();
		try {
			// Copy mode needs both the source and the destination file to exist. The missing one
			// is reported by name and the process exits with status 0.
			if (lu.mode == 'm' && !(new java.io.File(lu.sourceTab)).exists()) {
				System.out.println(prop.getFormattedString(strings[47], new String[] { lu.sourceTab }));
				System.exit(0);
			} else if (lu.mode == 'm' && !(new java.io.File(lu.tabFile)).exists()) {
				System.out.println(prop.getFormattedString(strings[47], new String[] { lu.tabFile }));
				System.exit(0);
			} else if (lu.tabFile == null) {
				lu.keyTab = KeyTab.getInstance();
				if (lu.keyTab == null) {
					if (lu.mode == 'a') {
						lu.keyTab = KeyTab.create();
					} else {
						System.out.println(prop.getString(strings[49]));
						System.exit(0);
					}
				}
			} else if (lu.mode == 'a' || (new java.io.File(lu.tabFile)).exists()) {
				lu.keyTab = KeyTab.getInstance(lu.tabFile);
			} else {
				System.out.println(prop.getFormattedString(strings[47], new String[] { lu.tabFile }));
				System.exit(0);
			}
		} catch (RealmException e) {
			System.out.println(prop.getFormattedString(strings[46], new String[] { e.toString() }));
			System.exit(1);
		} catch (java.io.IOException e) {
			System.out.println(prop.getFormattedString(strings[46], new String[] { e.toString() }));
			System.exit(1);
		}
		// A mode that parseArgs never set (the char default 0, e.g. when only a file option was
		// given) reaches the default branch, which prints usage.
		switch (lu.mode) {
		case 'l':
			lu.listEntries();
			break;
		case 'a':
			lu.addKey();
			break;
		case 'd':
			lu.deleteEntries();
			break;
		case 'm':
			lu.copyEntries();
			break;
		default:
			lu.printUsage();
			System.exit(0);
		}
	}

	/**
	 * Walks args with one index. Options that take values advance i inside the switch, so the loop
	 * skips what they consumed. Later options overwrite fields set by earlier ones.
	 */
	void parseArgs(String[] args) {
		PropertyResource prop = PropertyResource.getGeneralInstance();
		for (int i = 0; i < args.length; i++) {
			Character opt = null;
			// Only two-character arguments yield an option letter, taken from their second
			// character.
			if (args[i].length() == 2 && args[i].startsWith("")) {
				opt = new Character(args[i].charAt(1));
			}
			// Lowercasing with Locale.US keeps the keyword match independent of the default
			// locale's case rules.
			if (args[i].startsWith("") && args[i].toLowerCase(Locale.US).equals(strings[12])) {
				append = true;
			} else if (opt != null) {
				switch (opt.charValue()) {
				default:
					printUsage();
					System.exit(0);
					break;
				case 'n':
					// The value must exist and must not look like another option; otherwise the
					// run ends through exitWithMessage.
					if (++i >= args.length || args[i].startsWith("")) {
						exitWithMessage(strings[19], null);
					}
					try {
						kvno = Integer.parseInt(args[i]);
						// Throwing here sends negatives to the same error message as non-numeric
						// text such as "abc". Zero is accepted.
						if (kvno < 0) {
							throw new NumberFormatException();
						}
					} catch (NumberFormatException e) {
						exitWithMessage(strings[15], new String[] { args[i] });
					}
					break;
				case 'k':
					if (++i >= args.length || args[i].startsWith("")) {
						System.out.println(prop.getString(strings[7]));
						printUsage();
						System.exit(0);
					} else {
						// A value whose first five characters match the table prefix, ignoring
						// case, has that prefix stripped. Shorter values are used as given.
						if (args[i].length() >= 5 && args[i].substring(0, 5).equalsIgnoreCase(strings[11])) {
							tabFile = args[i].substring(5);
						} else {
							tabFile = args[i];
						}
					}
					break;
				case 'a':
					mode = 'a';
					if (++i >= args.length || args[i].startsWith("")) {
						System.out.println(prop.getString(strings[17]));
						printUsage();
						System.exit(0);
					} else {
						principal = args[i];
					}
					// The password is optional. It takes the next argument only if one exists and
					// is not an option. Otherwise it stays null, so addKey will prompt for it.
					if (i + 1 < args.length && !args[i + 1].startsWith("")) {
						password = args[i + 1];
						i++;
					} else {
						password = null;
					}
					break;
				case 'A':
					mode = 'a';
					if (++i >= args.length || args[i].startsWith("")) {
						System.out.println(prop.getString(strings[17]));
						printUsage();
						System.exit(0);
					} else {
						principal = args[i];
					}
					if (i + 1 < args.length && !args[i + 1].startsWith("")) {
						password = args[i + 1];
						i++;
					} else {
						password = null;
					}
					break;
				case 'l':
					mode = 'l';
					break;
				case 'L':
					mode = 'l';
					break;
				case 'd':
					mode = 'd';
					if (++i >= args.length || args[i].startsWith("")) {
						System.out.println(prop.getString(strings[13]));
						printUsage();
						System.exit(0);
					} else {
						principal = args[i];
					}
					break;
				case 'D':
					mode = 'd';
					if (++i >= args.length || args[i].startsWith("")) {
						System.out.println(prop.getString(strings[13]));
						printUsage();
						System.exit(0);
					} else {
						principal = args[i];
					}
					break;
				case 'e':
					// The meaning of -e depends on the mode set by earlier options, so it must
					// come after the list or delete option. In list mode it adds encryption types
					// to the output. In delete mode it reads a key version greater than zero. Any
					// other mode is reported along with the current mode letter.
					if (mode == 'l') {
						showEType = true;
					} else if (mode == 'd') {
						if (++i >= args.length || args[i].startsWith("")) {
							exitWithMessage(strings[16], null);
						}
						try {
							keyVersion = Integer.parseInt(args[i]);
							if (keyVersion <= 0) {
								throw new NumberFormatException();
							}
						} catch (NumberFormatException e) {
							exitWithMessage(strings[20], new String[] { args[i] });
						}
					} else {
						exitWithMessage(strings[21], new String[] { args[i], String.valueOf(mode) });
					}
					break;
				case 't':
					showTimestamp = true;
					break;
				case 'm':
					mode = 'm';
					// Copy consumes two values in order, source then destination, with the same
					// prefix stripping as -k, and echoes each one.
					if (++i >= args.length || args[i].startsWith("")) {
						System.out.println(prop.getString(strings[7]));
						printUsage();
						System.exit(0);
					} else {
						if (args[i].length() >= 5 && args[i].substring(0, 5).equalsIgnoreCase(strings[11])) {
							sourceTab = args[i].substring(5);
						} else {
							sourceTab = args[i];
						}
						System.out.println(strings[10] + sourceTab);
						if (++i >= args.length || args[i].startsWith("")) {
							System.out.println(prop.getString(strings[18]));
							printUsage();
							System.exit(0);
						} else {
							if (args[i].length() >= 5 && args[i].substring(0, 5).equalsIgnoreCase(strings[11])) {
								tabFile = args[i].substring(5);
							} else {
								tabFile = args[i];
							}
							System.out.println(strings[14] + tabFile);
						}
					}
					break;
				case 'M':
					mode = 'm';
					if (++i >= args.length || args[i].startsWith("")) {
						System.out.println(prop.getString(strings[7]));
						printUsage();
						System.exit(0);
					} else {
						if (args[i].length() >= 5 && args[i].substring(0, 5).equalsIgnoreCase(strings[11])) {
							sourceTab = args[i].substring(5);
						} else {
							sourceTab = args[i];
						}
						System.out.println(strings[10] + sourceTab);
						if (++i >= args.length || args[i].startsWith("")) {
							System.out.println(prop.getString(strings[18]));
							printUsage();
							System.exit(0);
						} else {
							if (args[i].length() >= 5 && args[i].substring(0, 5).equalsIgnoreCase(strings[11])) {
								tabFile = args[i].substring(5);
							} else {
								tabFile = args[i];
							}
							System.out.println(strings[14] + tabFile);
						}
					}
					break;
				case 'f':
					// force makes deleteEntries skip its confirmation prompt.
					force = true;
					break;
				case 'F':
					force = true;
					break;
				}
			} else if (mode == 'd') {
				// Two keywords map encType to -1 or -2. Any other value must parse as a
				// non-negative integer.
				if (args[i].equalsIgnoreCase(strings[9])) {
					encType = -1;
				} else if (args[i].equalsIgnoreCase(strings[8])) {
					encType = -2;
				} else {
					try {
						encType = Integer.parseInt(args[i]);
						if (encType < 0) {
							throw new NumberFormatException();
						}
					} catch (NumberFormatException e) {
						exitWithMessage(strings[15], new String[] { args[i] });
					}
				}
			}
		}
	}

	/**
	 * Builds the principal and fills in the configured default realm when the name has none. It
	 * prompts for a missing password, adds the entry using kvno and the append flag, then saves
	 * the whole keytab.
	 */
	void addKey() {
		PrincipalName principalName = null;
		PropertyResource prop = PropertyResource.getGeneralInstance();
		try {
			principalName = new PrincipalName(principal);
			if (principalName.getRealm() == null) {
				principalName.setRealm(Config.getInstance().getDefaultRealm());
			}
		} catch (KrbException e) {
			System.out.println(prop.getFormattedString(strings[26], new String[] { principal }));
			System.exit(1);
		}
		if (password == null) {
			try {
				System.out.println(prop.getFormattedString(strings[24], new String[] { principalName.toString() }));
				System.out.flush();
				char[] ch = Password.readPassword(System.in);
				// If readPassword returns null, the password becomes an empty string rather than
				// staying null.
				password = "";
				if (ch != null)
					password = new String(ch);
			} catch (java.io.IOException e) {
				System.out.println(prop.getString(strings[25]));
				System.exit(1);
			}
		}
		try {
			keyTab.addEntry(principalName, password, kvno, append);
			// The password field is overwritten right after addEntry has used it, before the save.
			password = "";
			keyTab.save();
			System.out.println(prop.getString(strings[2]));
			System.out.println(prop.getFormattedString(strings[27], new String[] { principal }));
		} catch (KrbException e) {
			e.printStackTrace();
			System.out.println(prop.getFormattedString(strings[26], new String[] { principal }));
			System.exit(1);
		} catch (java.io.IOException e) {
			e.printStackTrace();
			System.out.println(prop.getFormattedString(strings[26], new String[] { principal }));
			System.exit(1);
		}
	}

	/**
	 * Fills a string grid: row 0 is the header and rows 1..n are entries. The columns are version,
	 * an optional timestamp, and the service with an optional encryption type. The grid is sized
	 * before printing so that every column can be padded to a common width.
	 */
	void listEntries() {
		PropertyResource prop = PropertyResource.getGeneralInstance();
		System.out.println(prop.getString(strings[45]) + " " + keyTab.tabName());
		KeyTabEntry list[] = keyTab.getEntries();
		if (list == null || list.length <= 0) {
			System.out.println(strings[41]);
		} else {
			// The column count is 3 with timestamps and 2 without. For example, four entries with
			// timestamps give a 5 x 3 grid.
			String[][] s = new String[list.length + 1][showTimestamp ? 3 : 2];
			int j = 0;
			s[0][j++] = strings[40];
			if (showTimestamp) {
				s[0][j++] = prop.getString(strings[43]);
			}
			s[0][j++] = prop.getString(strings[39]);
			for (int i = 0; i < list.length; i++) {
				j = 0;
				// The version comes from the key when the entry has one. Otherwise it comes from
				// the version stored on the entry.
				if (list[i].getKey() != null) {
					s[i + 1][j++] = list[i].getKey().getKeyVersionNumber().toString();
				} else {
					s[i + 1][j++] = (new Integer(list[i].getKeyVersion())).toString();
				}
				if (showTimestamp) {
					s[i + 1][j++] = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
							.format(new Date(list[i].getTimeStamp().getTime()));
				}
				String temp = list[i].getService().toString();
				if (showEType) {
					int eType = 0;
					// The encryption type follows the same key-or-entry fallback as the version.
					// Its number and its EncryptionTypes name are appended after the service.
					if (list[i].getKey() != null) {
						eType = list[i].getKey().getEType();
					} else {
						eType = list[i].getKeyType();
					}
					s[i + 1][j++] = temp + strings[42] + eType + "" + EncryptionTypes.nameOf(eType) + "";
				} else {
					s[i + 1][j++] = temp;
				}
			}
			// After the loop, j equals the column count, because every row fills j from 0. Each
			// width is the longest cell in its column, header included. For example, cells "1",
			// "12" and "3" give 2.
			int[] maxlen = new int[j];
			for (int x = 0; x < j; x++) {
				for (int y = 0; y <= list.length; y++) {
					if (s[y][x].length() > maxlen[x]) {
						maxlen[x] = s[y][x].length();
					}
				}
				if (x != 0) {
					// Columns after the first get a negated width, so a minus sign precedes their
					// width in the format string built below. The first column keeps a positive
					// width.
					maxlen[x] = -maxlen[x];
				}
			}
			for (int x = 0; x < j; x++) {
				System.out.printf("" + maxlen[x] + strings[44], s[0][x]);
			}
			System.out.println();
			for (int x = 0; x < j; x++) {
				// The separator row prints one run per column whose length is the absolute width,
				// so the sign added above is undone here.
				for (int k = 0; k < (maxlen[x] >= 0 ? maxlen[x] : -maxlen[x]); k++) {
					System.out.print("");
				}
				System.out.print(" ");
			}
			System.out.println();
			for (int i = 0; i < list.length; i++) {
				for (int x = 0; x < j; x++) {
					System.out.printf("" + maxlen[x] + strings[44], s[i + 1][x]);
				}
				System.out.println();
			}
		}
	}

	/**
	 * Unless force is set, asks for confirmation. An answer matching neither accepted value ends
	 * the process with status 0 and nothing changed. It then deletes by principal, keyVersion and
	 * encType, which stay -1 unless options set them, and saves.
	 */
	void deleteEntries() {
		PrincipalName principalName = null;
		PropertyResource prop = PropertyResource.getGeneralInstance();
		try {
			principalName = new PrincipalName(principal);
			if (principalName.getRealm() == null) {
				principalName.setRealm(Config.getInstance().getDefaultRealm());
			}
			if (!force) {
				java.io.BufferedReader is = new java.io.BufferedReader(
						new java.io.InputStreamReader(System.in));
				// The prompt shows the principal, the keytab name, and the answer choices built
				// from table entries.
				System.out.println(prop.getFormattedString(strings[6], new String[] {
						principalName.toString(), keyTab.tabName(),
						strings[4] + prop.getString(strings[1]) + ""
								+ prop.getString(strings[3]) + ""
				}));
				System.out.flush();
				String ans = is.readLine();
				// The answer is compared ignoring case against two accepted values.
				if (!ans.equalsIgnoreCase("") && !ans.equalsIgnoreCase(strings[1])) {
					System.exit(0);
				}
			}
		} catch (KrbException e) {
			System.out.println(prop.getFormattedString(strings[5], new String[] { e.toString() }));
			System.exit(1);
		} catch (java.io.IOException e) {
			System.out.println(prop.getFormattedString(strings[5], new String[] { e.toString() }));
			System.exit(1);
		}
		keyTab.deleteEntries(principalName, keyVersion, encType);
		try {
			keyTab.save();
		} catch (java.io.IOException e) {
			System.out.println(prop.getFormattedString(strings[0], new String[] { e.toString() }));
			System.exit(1);
		}
		System.out.println(prop.getString(strings[2]));
	}

	/**
	 * Reads every entry of the source keytab and adds each one to the destination, then saves the
	 * destination once at the end. An IOException at any step prints the trace and exits with
	 * status 1.
	 */
	void copyEntries() {
		PropertyResource prop = PropertyResource.getGeneralInstance();
		try {
			KeyTab srcTab;
			KeyTab dstTab;
			srcTab = KeyTab.getInstance(new java.io.File(sourceTab));
			KeyTabEntry[] entries = srcTab.getEntries();
			dstTab = KeyTab.getInstance(new java.io.File(tabFile));
			for (KeyTabEntry entry : entries) {
				dstTab.addEntry(entry);
			}
			dstTab.save();
		} catch (java.io.IOException e) {
			e.printStackTrace();
			System.out.println(prop.getFormattedString(strings[22], new String[] { e.toString() }));
			System.exit(1);
		}
		System.out.println(prop.getFormattedString(strings[23], new String[] { sourceTab, tabFile }));
		System.out.println(prop.getString(strings[2]));
	}

	/**
	 * A non-null parms selects a formatted message over a plain one. The exit status -1 sets these
	 * argument errors apart from usage exits (0) and runtime failures (1).
	 */
	void exitWithMessage(String message, String[] parms) {
		PropertyResource prop = PropertyResource.getGeneralInstance();
		if (parms != null) {
			System.out.println(prop.getFormattedString(message, parms));
		} else {
			System.out.println(prop.getString(message));
		}
		printUsage();
		System.exit(-1);
	}

	/**
	 * Prints five formatted usage lines. Each fills its placeholders with entries from the strings
	 * table.
	 */
	void printUsage() {
		PropertyResource prop = PropertyResource.getGeneralInstance();
		String progName = strings[32];
		System.out.println(prop.getFormattedString(strings[35], new String[] { progName, strings[38] }));
		System.out.println(prop.getFormattedString(strings[34], new String[] { strings[31] }));
		System.out.println(prop.getFormattedString(strings[33], new String[] { strings[36] }));
		System.out.println(prop.getFormattedString(strings[28], new String[] { strings[29] }));
		System.out.println(prop.getFormattedString(strings[37], new String[] { strings[30] }));
	}

	/**
	 * Set by main before any action method runs. The action methods use it without a null check.
	 */
	KeyTab keyTab;
	String principal;
	String password;
	/**
	 * Holds 'l', 'a', 'd' or 'm' when set by an option. Otherwise it keeps the char default 0.
	 */
	char mode;
	String tabFile;
	/**
	 * Stays -1 unless -e supplies a positive version in delete mode.
	 */
	int keyVersion = -1;
	boolean force = false;
	String sourceTab;
	boolean append = false;
	boolean showTimestamp;
	boolean showEType;
	/**
	 * Stays -1 unless a delete-mode argument sets it.
	 */
	int encType = -1;
	/**
	 * Stays -1 unless -n supplies a non-negative version. It is passed to addEntry.
	 */
	int kvno = -1;
	/**
	 * Indexed by constant throughout the class. An entry serves either as a PropertyResource key
	 * or as literal output.
	 */
	private static final String[] strings;
	static {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", ""
		};
		// Sized for exactly 50 entries, matching the literal table above.
		String[] temp = new String[50];
		for (int i = 0; i < encoded.length; i++) {
			// each character is XOR-ed with a repeating five-value key
			char[] data = encoded[i].toCharArray();
			for (int x = 0; x < data.length; x++) {
				int x1;
				// The key position cycles with x % 5, so the character at x = 5 uses the same
				// value as the one at x = 0.
				switch (x % 5) {
				case 0:
					x1 = 118;
					break;
				case 1:
					x1 = 62;
					break;
				case 2:
					x1 = 11;
					break;
				case 3:
					x1 = 118;
					break;
				default:
					x1 = 12;
					break;
				}
				data[x] = (char) (data[x] ^ x1);
			}
			// Interning lets equal decoded strings share one instance. The table is published to
			// the final field only after every entry is decoded.
			temp[i] = new String(data).intern();
		}
		strings = temp;
	}

}
