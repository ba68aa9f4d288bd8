/*
 * Prints Kerberos debug output to the console, gated by one process-wide BitSet of category flags.
 * At class load the debug property is read inside a privileged action, loadProperty turns its
 * tokens into flags, and updateStatus builds the text that toString returns. Each instance adds
 * its own prefix after the category prefix, and can print a message, a hex dump of bytes or an
 * exception. set and unset change the shared flags. Any output method that fails clears every flag
 * and rebuilds the status, so tracing stops.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

/**
 * Kerberos debug tracing, switched on and off per category flag.
 */
public class Krb5Debug {
	/**
	 * Category numbers serve both as BitSet indexes and as indexes into prefixes; ALL and OFF are
	 * control values rather than printable categories, and LAST bounds the range isValidFlag
	 * accepts.
	 */
	public static final int ALL = 1;
	public static final int OFF = 2;
	public static final int CCACHE = 3;
	public static final int AS = 4;
	public static final int CONFIG = 5;
	public static final int EXCEPTION = 6;
	public static final int CRYPTO = 7;
	public static final int KTAB = 8;
	public static final int KDC = 9;
	public static final int RCACHE = 10;
	public static final int TGS = 11;
	public static final int TOOL = 12;
	public static final int UTIL = 13;
	public static final int LAST = 13;

	/**
	 * One more than LAST, so indexes 0 to 13 fit; every reset builds a fresh BitSet with this
	 * count.
	 */
	private static final int FLAG_COUNT = 14;

	/**
	 * Shared by every instance and replaced, not cleared, whenever all flags are reset.
	 */
	private static BitSet flags = new BitSet(FLAG_COUNT);
	private static String debugProperty;
	private static String exitMessage;
	private static String status;

	/**
	 * One entry for each index from 0 to LAST, so prefixes[flag] is in range for any flag that
	 * isValidFlag accepts.
	 */
	private static final String[] prefixes = { decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")) };

	//
	// Encoded messages
	//
	private static String[] messages = {
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")) };

	/**
	 * Each instance has its own encoder, used only by out(int, byte[]).
	 */
	private HexDumpEncoder encoder = new HexDumpEncoder();
	private String prefix;

	static {
		// The order matters: the exit message must exist before loadProperty can exit on it, and
		// status is built only after the flags are loaded. On any exception the error is printed,
		// the KDC flag is turned on and the property is dropped.
		try {
			exitMessage = decode(encode(""));
			debugProperty = AccessController
					.doPrivileged(new DebugPropertyAction());
			loadProperty();
			updateStatus();
		} catch (Exception le) {
			System.err.println(decode(encode("")) + le.toString());
			flags.set(KDC);
			debugProperty = null;
		}
	}

	public Krb5Debug() {
		this(null);
	}

	public Krb5Debug(String p) {
		// A null prefix becomes the empty string, so it adds nothing to the output.
		if (p != null)
			prefix = p;
		else
			prefix = "";
	}

	/**
	 * Output is the category prefix, then the instance prefix, then the message. ALL and OFF are
	 * ignored as categories. For example, if only CRYPTO is set, out(CRYPTO, m) prints but
	 * out(KDC, m) does not.
	 */
	public void out(int flag, String message) {

		if ((flag == OFF) || (flag == ALL)) {
			return;
		}
		try {
			if (on(flag)) {
				if (prefix != null) {
					message = prefixes[flag] + prefix + message;
				} else {
					message = prefixes[flag] + message;
				}
				System.out.println(message);
				System.out.flush();
			}
		} catch (Exception le) {
			// Clearing the flags after a print failure turns every category off, and updateStatus
			// brings toString into line with that.
			System.out.println(messages[16] + le.toString());
			flags = new BitSet(FLAG_COUNT);
			updateStatus();
		}
	}

	/**
	 * A null array prints a fixed note in place of the hex dump. Any Throwable, not just an
	 * Exception, silently resets all flags.
	 */
	public void out(int flag, byte[] b) {

		if ((flag == OFF) || (flag == ALL)) {
			return;
		}
		String buffer = null;
		try {
			if (on(flag)) {
				if (b == null) {
					if (prefix != null) {
						buffer = prefixes[flag] + prefix + messages[37];
					} else {
						buffer = prefixes[flag] + messages[37];
					}
				} else {
					buffer = encoder.encodeBuffer(b);
					if (prefix != null) {
						buffer = prefixes[flag] + prefix + buffer;
					} else {
						buffer = prefixes[flag] + buffer;
					}
				}
				System.out.println(buffer);
				System.out.flush();
			}
		} catch (Throwable le) {
			flags = new BitSet(FLAG_COUNT);
			updateStatus();
		}
	}

	void outBytes(int flag, byte[] bytes, String message) {
		out(flag, bytes);
	}

	/**
	 * True when ALL or any category bit is set. The OFF bit is not tested, so a set holding only
	 * OFF, which loadProperty leaves when there is no property, counts as off.
	 */
	public static boolean on() {
		return (flags.get(ALL) || flags.get(KDC) || flags.get(CCACHE)
				|| flags.get(CONFIG) || flags.get(EXCEPTION)
				|| flags.get(CRYPTO) || flags.get(AS) || flags.get(TGS)
				|| flags.get(KTAB) || flags.get(RCACHE) || flags.get(UTIL) || flags
					.get(TOOL));
	}

	/**
	 * ALL turns on every category: on(CRYPTO) is true if bit 7 or bit 1 is set.
	 */
	public static boolean on(int flag) {
		return (flags.get(flag) || flags.get(ALL));
	}

	/**
	 * set(OFF) swaps in an empty set. Any other flag outside 1 to 13 is ignored.
	 */
	public synchronized void set(int flag) {
		if (flag == OFF) {
			flags = new BitSet(FLAG_COUNT);
		} else {
			if (isValidFlag(flag)) {
				flags.set(flag);
			}
		}
	}

	private boolean isValidFlag(int flag) {
		return (flag >= ALL) && (flag <= LAST);
	}

	/**
	 * unset(OFF) does nothing and unset(ALL) clears every flag; any other valid flag clears only
	 * its own bit.
	 */
	public void unset(int flag) {
		if (flag == OFF) {
			return;
		} else if (flag == ALL) {
			flags = new BitSet(FLAG_COUNT);

		} else {
			if (isValidFlag(flag)) {
				flags.clear(flag);
			}
		}
	}

	public String toString() {
		return status;
	}

	/**
	 * With ALL set the status is one fixed text, and with nothing on it is another. Otherwise each
	 * set category appends its text in a fixed order: KDC, CONFIG, EXCEPTION, CCACHE, AS, TGS,
	 * CRYPTO, KTAB, RCACHE, UTIL, TOOL.
	 */
	private static synchronized void updateStatus() {
		String buffer = messages[5];

		if (flags.get(ALL)) {
			status = buffer + messages[7];
		} else if (!on()) {
			status = buffer + messages[10];
		} else {
			StringBuffer temp = new StringBuffer(buffer);

			if (flags.get(KDC)) {
				temp.append(messages[0]);
			}

			if (flags.get(CONFIG)) {
				temp.append(messages[4]);
			}

			if (flags.get(EXCEPTION)) {
				temp.append(messages[6]);
			}

			if (flags.get(CCACHE)) {
				temp.append(messages[8]);
			}

			if (flags.get(AS)) {
				temp.append(messages[9]);
			}

			if (flags.get(TGS)) {
				temp.append(messages[11]);
			}

			if (flags.get(CRYPTO)) {
				temp.append(messages[12]);
			}

			if (flags.get(KTAB)) {
				temp.append(messages[13]);
			}

			if (flags.get(RCACHE)) {
				temp.append(messages[1]);
			}

			if (flags.get(UTIL)) {
				temp.append(messages[2]);
			}

			if (flags.get(TOOL)) {
				temp.append(messages[3]);
			}

			int length = temp.length();

			// A trailing space left by the last appended text is turned into a closing bracket.
			if (temp.charAt(length - 1) == ' ') {
				temp.setCharAt(length - 1, ']');
			} else {
				temp.append("");
			}
			status = temp.toString();
		}
	}

	/**
	 * Prints only e.toString(), with no prefix. A flag of EXCEPTION prints even when that bit is
	 * clear, and a null exception prints nothing.
	 */
	public void out(int flag, Exception e) {

		if (e == null) {
			return;
		}
		try {
			if ((flag == EXCEPTION) || on(flag)) {
				System.out.println(e.toString());
				System.out.flush();
			}
		} catch (Exception le) {
			System.out.println(messages[14] + le.toString());
			flags = new BitSet(FLAG_COUNT);
			updateStatus();
		}
	}

	/**
	 * The prefix line goes to System.out, while printStackTrace writes the trace to System.err, so
	 * the two can interleave with other output.
	 */
	public void exception(int flag, Exception e) {

		if (e == null) {
			return;
		}
		try {
			if ((flag == EXCEPTION) || on(flag)) {
				String buffer = null;

				if (prefix != null) {
					buffer = prefixes[flag] + prefix;
				} else {
					buffer = prefixes[flag];
				}
				System.out.println(buffer);
				e.printStackTrace();
				System.out.flush();
			}
		} catch (Exception le) {
			System.out.println(messages[15] + le.toString());
			flags = new BitSet(FLAG_COUNT);
			updateStatus();
		}
	}

	/**
	 * Without a property only the OFF bit is set. Tokens are split on the characters in
	 * messages[32] and compared without regard to case. One token clears every flag and another
	 * sets ALL; either of them stops parsing, so later tokens are ignored. Some categories accept
	 * two spellings, and tokens that match nothing are skipped.
	 */
	private static void loadProperty() {

		if (debugProperty == null) {
			flags.set(OFF);
			return;
		}
		StringTokenizer tokenizer = new StringTokenizer(debugProperty,
				messages[32]);

		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();

			if (token.equalsIgnoreCase(messages[23])) {
				flags = new BitSet(FLAG_COUNT);
				break;
			}
			if (token.equalsIgnoreCase(messages[29])) {
				flags.set(ALL);
				break;
			}
			if (token.equalsIgnoreCase(messages[31])) {
				flags.set(KDC);
			} else if (token.equalsIgnoreCase(messages[34])) {
				flags.set(CCACHE);
			} else if (token.equalsIgnoreCase(messages[36])) {
				flags.set(AS);
			} else if (token.equalsIgnoreCase(messages[18])) {
				flags.set(TGS);
			} else if (token.equalsIgnoreCase(messages[20])) {
				flags.set(CRYPTO);
			} else if (token.equalsIgnoreCase(messages[22])
					|| (token.equalsIgnoreCase(messages[25]))) {
				flags.set(CONFIG);
			} else if (token.equalsIgnoreCase(messages[26])) {
				flags.set(KTAB);
			} else if (token.equalsIgnoreCase(messages[28])
					|| (token.equalsIgnoreCase(messages[30]))) {
				flags.set(EXCEPTION);
			} else if (token.equalsIgnoreCase(messages[33])) {
				flags.set(RCACHE);
			} else if (token.equalsIgnoreCase(messages[35])) {
				flags.set(UTIL);
			} else if (token.equalsIgnoreCase(messages[17])
					|| (token.equalsIgnoreCase(messages[19]))) {
				flags.set(TOOL);
			} else if (token.equalsIgnoreCase(messages[21])
					|| (token.equalsIgnoreCase(messages[24]))
					|| (token.equalsIgnoreCase(""))
					|| (token.equalsIgnoreCase(messages[27]))) {
				System.out.println(exitMessage);
				System.out.flush();
				// Ends the whole JVM with status 0 during class initialization, after the exit
				// message is printed.
				System.exit(0);
			}
		}

		if (flags.size() == 0) {
			flags.set(KDC);
		}
	}

	/**
	 * First step of string decoding: a one-character string has its
	 * character XORed with a fixed key.
	 * 
	 * @param deCryptText
	 *            text to be transformed
	 * @return the text as a char array
	 */
	private static char[] encode(String deCryptText) {
		// Strings of two or more characters pass through unchanged. The result is a fresh array,
		// which decode then changes in place.
		char[] tempText = deCryptText.toCharArray();

		if (tempText.length < 2) {
			if (tempText.length == 0)
				;
			else {
				tempText[0] ^= 91;
			}
		}
		return tempText;
	}

	/**
	 * Decodes obfuscated text by XOR with a repeating five-value key.
	 * 
	 * @param cryptText
	 *            text to be decoded
	 * @return the decoded, interned string
	 */
	private static String decode(char[] cryptText) {
		// The key for each character is picked by its index mod 5, so index 7 gives 7 % 5 = 2 and
		// is XORed with 68. Interning makes equal results share one String.
		for (int i = 0, s = cryptText.length; i < s; i++) {
			switch (i % 5) {
			case 0:
				cryptText[i] ^= 1;
				break;
			case 1:
				cryptText[i] ^= 124;
				break;
			case 2:
				cryptText[i] ^= 68;
				break;
			case 3:
				cryptText[i] ^= 60;
				break;
			default:
				cryptText[i] ^= 91;
			}
		}
		String message = new String(cryptText).intern();
		return message;
	}
}
