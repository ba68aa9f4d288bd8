package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

/**
 * A Krb5Debug object encapsulates a debugging stream.
 * Messages are written or suppressed based upon flag bits
 * shared by all instances.
 */

public class Krb5Debug {

	/** 
         * The 'all' constant is a special value used in method
	 * calls to <i>on()</i>.  It represents all trace/debug
         * levels.
         */
	public static final int ALL = 1;

	/** 
         * The 'off' constant is a special value used to disable all messages.
         */
	public static final int OFF = 2;

	/** 
         * Output related to credential cache files.
         */
	public static final int CCACHE = 3;

	/** 
         * Output related to Kerberos authentication service related functions.
         */
	public static final int AS = 4;

	/** 
         * Output related to debug/trace of Kerberos configuration files.
         */
	public static final int CONFIG = 5;

	/** 
         * Output related to debug/trace of Kerberos exception processing.
         */
	public static final int EXCEPTION = 6;

	/** 
         * Output related to debug/trace of Kerberos's crypto services.
         */
	public static final int CRYPTO = 7;

	/** 
         * Output related to debug/trace of Kerberos's key tab processing.
         */
	public static final int KTAB = 8;

	/** 
         * Output related to debug/trace of KDC key distribution center routines.
         */
	public static final int KDC = 9;

	/** 
         * Output related to debug/trace of Kerberos's replay cache.
         */
	public static final int RCACHE = 10;

	/** 
         * Output related to the Kerberos ticket granting server.
         */
	public static final int TGS = 11;

	/** 
         * Output related to Kerberos command line tools.
         */
	public static final int TOOL = 12;

	/** 
         * Miscellaneous Kerberos utility functions.
         */
	public static final int UTIL = 13;
	
	/** 
         * Represents the highest supported debug level.
         */
	
	public static final int LAST = 13;


	private static final int SIZE = LAST + 1;

	private static BitSet flags = new BitSet(SIZE);

	private HexDumpEncoder hexEncoder = new HexDumpEncoder();

	private static String configValue;
	private static String helpMessage;
	private static String description;
	private String prefix;

	static {
		helpMessage = toBuffer(toBuffer("")); 

		try {
			configValue = (String) AccessController.doPrivileged(
			    new d());

			parseConfig();
			updateDescription();
		} catch (Exception e) {
			System.err.println(toBuffer(toBuffer("")) + e.toString());
			flags.set(KDC);
			configValue = null;
		}
	}


	/** 
	 * Construct a Krb5Debug instance.
	 */
	public Krb5Debug() {
		this(null);
	}

	/**
	 * Construct a Krb5Debug instance with the prefix name used
	 * in front of the debug messages.
	 */
	public Krb5Debug(String prefix) {
		if (prefix != null)
			this.prefix = prefix;
		else
			this.prefix = "";
	}

	private static final String[] prefixes = {
		toBuffer(toBuffer("")),toBuffer(toBuffer("")),toBuffer(toBuffer("")),toBuffer(toBuffer("")),
		toBuffer(toBuffer("")),toBuffer(toBuffer("")),toBuffer(toBuffer("")),
		toBuffer(toBuffer("")),toBuffer(toBuffer("")),toBuffer(toBuffer("")),toBuffer(toBuffer("")),
		toBuffer(toBuffer("")),toBuffer(toBuffer("")),toBuffer(toBuffer(""))
	};

	/**
	 * Print out a debug message.
	 */
	public void out(int level, String message)
	{
		if (level == ALL ||
			level == OFF)
			return;

		try {
			if (!on(level))
				return;

			String s = null;
			if (prefix != null)
				s = prefixes[level] + prefix + message;
			else
				s = prefixes[level] + message;

			System.out.println(s);
			System.out.flush();
		} catch (Exception unused) {
			System.out.println(toBuffer(toBuffer("")) + unused.toString());
			flags = new BitSet(SIZE);
			updateDescription();
		}
	}

	/**
	 * Print out a debug message.
	 */
	public void out(int level, byte[] data)
	{
		if (level == ALL ||
			level == OFF)
			return;

		try {
			if (!on(level))
				return;

			String traceMessage;
			if (data == null) {
				if (prefix !=null)
					traceMessage = prefixes[level] + prefix + toBuffer(toBuffer(""));
				else
					traceMessage = prefixes[level] + toBuffer(toBuffer(""));
			} else {
				String dump = hexEncoder.encodeBuffer(data);
				if (prefix != null)
					traceMessage = prefixes[level] + prefix + dump;
				else
					traceMessage = prefixes[level] + dump;
			}

			System.out.println(traceMessage);
			System.out.flush();
		} catch (Throwable e) {
			flags = new BitSet(SIZE);
			updateDescription();
		}
	}

	void logBytes(int level, byte[] data, String label) {
		out(level, data);
	}


	/**
	 * Return true if any debug flags are set, otherwise false.
	 */
	public static boolean on()
	{
		return (flags.get(ALL) || flags.get(KDC) ||
			flags.get(CCACHE) || flags.get(CONFIG) ||
			flags.get(EXCEPTION) || flags.get(CRYPTO) ||
			flags.get(AS) || flags.get(TGS) ||
			flags.get(KTAB) || flags.get(RCACHE) ||
			flags.get(UTIL) || flags.get(TOOL)
		);
	}

	/**
	 * Return true if the indicated flag is set, otherwise false.
	 */

	public static boolean on(int level)
	{
		return (flags.get(level) || flags.get(ALL));
	}

	/** 
	 * Set a specific debug option for all programs.
	 *
	 * @see Krb5Debug 
	 */

	public synchronized void set(int level)
	{
		if (level == OFF) {
			flags = new BitSet(SIZE);
		} else if (isValidFlag(level)) {
			flags.set(level);
		}
	}

	private boolean isValidFlag(int debugFlag) {
		return (debugFlag >= ALL && debugFlag <= LAST);
	}

	/** 
	 * Reset a specific debug option for all programs.
	 *
	 * @see Krb5Debug 
	 */
	public void unset(int level) {
		if (level == OFF) {
			// then there is nothing to unset
			return;
		} else if (level == ALL) {
			flags = new BitSet(SIZE);
		} else if (isValidFlag(level)) {
			flags.clear(level);
		}
	}

	/**
	 * Returns the description of the watch flags set for the 
	 * debug object
	 */
	 public String toString() {
		return description;
	}

	private static synchronized void updateDescription() {
		String s = toBuffer(toBuffer(""));
		if (flags.get(ALL))
			description = s + toBuffer(toBuffer(""));
		else if (!on())
			description = s + toBuffer(toBuffer(""));
		else {
			StringBuffer sb = new StringBuffer(s);
			if (flags.get(KDC))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(CONFIG))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(EXCEPTION))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(CCACHE))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(AS))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(TGS))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(CRYPTO))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(KTAB))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(RCACHE))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(UTIL))
				sb.append(toBuffer(toBuffer("")));
			if (flags.get(TOOL))
				sb.append(toBuffer(toBuffer("")));

			// change the last ' ' to a ']'
			int len = sb.length() - 1;
			if (sb.charAt(len) == ' ')
				sb.setCharAt(len, ']');
			else
				sb.append("");

			description = sb.toString();
		}
	}

	/**
	 * Print out a KrbException debug message.
	 */
	public void out(int level, Exception message)
	{
		if (message == null)
			return;
		try {
			if (level != EXCEPTION && !on(level))
				return;

			String s = null;
			if (prefix != null)
				s = prefixes[level] + prefix;
			else
				s = prefixes[level];

			System.out.println(message.toString());
			System.out.flush();
		} catch (Exception unused) {
			System.out.println(toBuffer(toBuffer("")) + unused.toString());
			flags = new BitSet(SIZE);
			updateDescription();
		}
	}

	/**
	 * Print out an exception and it's stack traces. 
	 */
	public void exception(int level, Exception e) {
		if (e == null)
			return;

		try {
			if (level != EXCEPTION && !on(level))
				return;

			String s = null;
			if (prefix != null)
				s = prefixes[level] + prefix;
			else
				s = prefixes[level];

			System.out.println(s);
			e.printStackTrace();
			System.out.flush();
		} catch (Exception unused) {
			System.out.println(toBuffer(toBuffer("")) + unused.toString());
			flags = new BitSet(SIZE);
			updateDescription();
		}    
	}


	private static void parseConfig() { 
		// no configured value: mark the output as off
		if (configValue == null) {
			flags.set(OFF);
			return;
		}

		StringTokenizer st1 = null;
		st1 = new StringTokenizer(configValue, toBuffer(toBuffer("")));
		String tmp1 = null;
		while (st1.hasMoreTokens()) {
			tmp1 = st1.nextToken();
			if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				//disable all debug checks, if any are mentioned...
				flags = new BitSet(SIZE);
				break;
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(ALL);
				break;
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(KDC);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(CCACHE);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(AS);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(TGS);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(CRYPTO);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer(""))) || tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(CONFIG);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(KTAB);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer(""))) || tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(EXCEPTION);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(RCACHE);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(UTIL);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer(""))) || tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {
				flags.set(TOOL);
			} else if (tmp1.equalsIgnoreCase(toBuffer(toBuffer(""))) || tmp1.equalsIgnoreCase(toBuffer(toBuffer(""))) ||
				tmp1.equalsIgnoreCase("") || tmp1.equalsIgnoreCase(toBuffer(toBuffer("")))) {			
				System.out.println(helpMessage);
				System.out.flush();
				System.exit(0);
			}
		}

		if (flags.size() == 0)
			// if not explicitly turned off, then let's display the kdc communication
			flags.set(KDC);
	}

	private static char[] toBuffer(String s)
	{
		char[] chars = s.toCharArray();
		// a single character gets its own XOR key
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 0x4B);
		return chars;
	}

	private static String toBuffer(char[] chars)
	{
		// XOR every character with a five-value rotating key
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 17;
				break;
			case 1:
				key = 80;
				break;
			case 2:
				key = 51;
				break;
			case 3:
				key = 17;
				break;
			default:
				key = 75;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
