package com.ibm.security.jgss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.PropertyResource;

import java.io.PrintStream;
import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

/**
 * The <code>Debug</code> class contains common methods used for debugging
 * GSS and related classes. It allows for easy examination of binary data
 * such as <code>byte[]</code>. It also provides enabling and disabling of
 * debugging per category.
 * 
 * <p>Whether debugging is on can be checked with {@link #on()} or
 * {@link #on(int)}; categories are changed with {@link #set(int)} and
 * {@link #unset(int)}.
 * 
 * <p>Initial debug categories are read from a configuration value as a
 * list of category names.
 */
public class Debug {

	/**
	 * Size of the debug option set.
	 */
	private final int categoryCount = 12;
	
	/**
	 * Turn debug on for all categories including {@value #OPTS_ALL}
	 */
	public static final int OPTS_ALL = 1;

	/**
	 * Turn debug off for all categories including {@value #OPTS_OFF}
	 */
	public static final int OPTS_OFF = 2;
        
        /**
         * Turn debug on for the {@value #OPTS_CAT_APPLICATION} category. Application
         * is the default category if no debug configuration is given.
         */
	public static final int OPTS_CAT_APPLICATION = 3;
        
        /**
         * Turn debug on for the {@value #OPTS_CAT_CONTEXT} category.
         */
	public static final int OPTS_CAT_CONTEXT = 4;
        
        /**
         * Turn debug on for the {@value #OPTS_CAT_CREDENTIAL} category.
         */
	public static final int OPTS_CAT_CREDENTIAL = 5;
        
        /**
         * Turn debug on for the {@value #OPTS_CAT_MARSHAL} category.
         */
	public static final int OPTS_CAT_MARSHAL = 6;
        
        /**
         * Turn debug on for the {@value #OPTS_CAT_MIC} category.
         */
	public static final int OPTS_CAT_MIC = 7;
        
        /**
         * Turn debug on for the {@value #OPTS_CAT_PROVIDER} category.
         */
	public static final int OPTS_CAT_PROVIDER = 8;
        
        /**
         * Turn debug on for the {@value #OPTS_CAT_WRAP} category.
         */
	public static final int OPTS_CAT_WRAP = 9;
    	/**
    	 * Turn debug on for the {@value #OPTS_CAT_UNMARSHAL} category.
         */
	public static final int OPTS_CAT_UNMARSHAL = 10; 
    	/**
    	 * Turn debug on for the {@value #OPTS_CAT_QOP} category.
         */
	public static final int OPTS_CAT_QOP = 11;
        
        /**
         * Store a collection of enabled debug options.
         */
	private BitSet options;
	
	/**
	 * Output stream for debug messages. Defaults to standard out.
	 */
	private PrintStream out = System.out;
	
	/**
	 * Used to convert binary data to hexadecimal string.
	 */
	private HexDumpEncoder hexEncoder = new HexDumpEncoder();

	private static String envOptions;


	private static String exitMessage;

	/**
	 * <code>categoryNames</code> holds the list of names of the available GSS
	 * debug categories. Index of the list corresponds to the index of the category.
	 * Used by <code>out()</code> to determine the name of the category.
	 */
	private final static String categoryNames[] = 
	{
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode("")),
		 decode(decode(""))
	};

	
	private static String[] strings = {
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode("")),
			decode(decode(""))
	};

	static {
		try {
			envOptions = (String) AccessController.doPrivileged(new a());
			
		} catch (Exception e) {
			System.err.println(decode(decode("")) + e.toString());
			envOptions = null;
		}
		exitMessage = decode(decode(""));
	}
	
	/**
	 * Creates a <code>Debug</code> object and sets debug options based on
	 * the debug configuration.
	 */
	public Debug() {
		options = new BitSet(categoryCount);
		try {
			loadOptions();
		} catch (Exception e) {
			System.out.println(strings[0] + e.toString());
			options = new BitSet(categoryCount);
		}
	}

	/**
	 * Creates a <code>Debug</code> object with the specified options.
	 * 
	 * @param options
	 *            Debug options to enable.
	 */
	public Debug(BitSet options) {
		try {
			if (options != null) {
				this.options = options;
			} else {
				this.options = new BitSet(categoryCount);
				loadOptions();
			}
		} catch (Exception e) {
			System.out.println(strings[0] + e.toString());
			options = new BitSet(categoryCount);
		}
	}

	/**
	 * Debug print statements. Calls to this method populate the output
	 * stream with debug information.
	 * 
	 * @param option
	 *            Category in which the debug statement is in.
	 * @param message
	 *            Message to be recorded.
	 */
	public void out(int option, String message) {
		if (!(option == OPTS_ALL || option == OPTS_OFF)) {
			String categoryName;
			try {
				if (on(option)) {
					categoryName = categoryNames[option];
					System.out.println(categoryName + message);
					System.out.flush();
				}
			} catch (Exception e) {
				System.out.println(strings[34] + e.toString());
				options = new BitSet(categoryCount);
			}
		}
	}

	/**
	 * Debug print statements for records of binary data. Calls to this method
	 * populate the output stream with debug information.
	 * 
	 * @param option
	 *            Category in which the debug statement is in.
	 * @param data
	 *            Binary data to be recorded.
	 */
	public void out(int option, byte[] data) {
		if (!(option == OPTS_ALL || option == OPTS_OFF)) {
			try {
				if (on(option)) {
					if (data != null) {
						String st = hexEncoder.encodeBuffer(data);
						String categoryName = categoryNames[option];
						System.out.println(categoryName + st);
						System.out.flush();
					} else {
						String categoryName = categoryNames[option];
						System.out.println(categoryName + strings[35]);
						System.out.flush();
					}
				}
			} catch (Exception e) {
				System.out.println(strings[36] + e.toString());
				options = new BitSet(categoryCount);
			}
		}
	}

	/**
	 * Prints debug statements for records of binary data. The label is
	 * ignored.
	 * 
	 * @param option
	 *            Category in which the debug statement is in.
	 * @param data
	 *            Binary data to be recorded.
	 * @param label
	 *            Label for the binary data.
	 */
	void outWithLabel(int option, byte[] data, String label) {
		out(option, data);
	}

	/**
	 * Checks whether GSS Debugging is turned on for any category.
	 * 
	 * @return <code>true</code> if GSS Debugging is turned on, otherwise it returns
	 *         <code>false</code>.
	 */
	public boolean on() {
		if (options.get(OPTS_ALL) || 
			options.get(OPTS_CAT_APPLICATION) || 
			options.get(OPTS_CAT_CONTEXT) || 
			options.get(OPTS_CAT_CREDENTIAL) ||
			options.get(OPTS_CAT_MARSHAL) ||
			options.get(OPTS_CAT_MIC) ||
			options.get(OPTS_CAT_PROVIDER) ||
			options.get(OPTS_CAT_WRAP) ||
			options.get(OPTS_CAT_UNMARSHAL) ||
			options.get(OPTS_CAT_QOP)
			) 
		{
			return true;
		}

		return false;
	}

	/**
	 * Checks whether GSS Debugging is turned on for the specified category. 
	 * 
	 * @param option
	 *            Category.
	 * @return <code>true</code> if GSS Debugging is turned on for the supplied
	 *         category or for all categories. Otherwise it returns
	 *         <code>false</code>.
	 */
	public boolean on(int option) {
		if (options.get(option) || options.get(OPTS_ALL)) {
			return true;
		}

		return false;
	}

	/**
	 * Sets debug option.
	 * 
	 * @param option
	 *            Debug option
	 */
	public void set(int option) {
		if (option == OPTS_OFF) {
			options = new BitSet(categoryCount);
		} else {
			options.set(option);
		}
	}

	/**
	 * Unset debug option
	 * 
	 * @param option
	 */
	public void unset(int option) {
		if (option == OPTS_OFF) {
			return;
		}
		if (option == OPTS_ALL) {
			options = new BitSet(categoryCount);
		} else {
			options.clear(option);
		}
	}

	/**
	 * Returns a string representation of the current enabled debug options. If
	 * debug is not enabled or all categories are enabled, a localized
	 * description is appended instead of the category names.
	 * 
	 * @return a string representation of the current debug options.
	 *         
	 */
	public String toString() {
		String result = getClass().getName() + "";
		PropertyResource msgResource;
		if (options.get(OPTS_ALL)) {
			msgResource = PropertyResource.getGeneralInstance();
			result += msgResource.getString(strings[30]) + "";
			return result;
		} else if (!on()) {
			msgResource = PropertyResource.getGeneralInstance();
			result += msgResource.getString(strings[28]) + "";
			return result;
		}
		if (options.get(OPTS_CAT_APPLICATION)) {
			result += strings[23];
		}
		if (options.get(OPTS_CAT_CONTEXT)) {
			result += strings[25];
		}
		if (options.get(OPTS_CAT_CREDENTIAL)) {
			result += strings[24];
		}
		if (options.get(OPTS_CAT_MARSHAL)) {
			result += strings[33];
		}
		if (options.get(OPTS_CAT_MIC)) {
			result += strings[32];
		}
		if (options.get(OPTS_CAT_PROVIDER)) {
			result += strings[31];
		}
		if (options.get(OPTS_CAT_WRAP)) {
			result += strings[29];
		}
		if (options.get(OPTS_CAT_UNMARSHAL)) {
			result += strings[27];
		}
		if (options.get(OPTS_CAT_QOP)) {
			result += strings[26];
		}
		result += "";
		return result;
	}

	/**
	 * Reads the debug configuration and sets appropriate debug options.
	 */
	private void loadOptions() {
		String optionStr; 
		StringTokenizer st;

		if (envOptions == null) { // default category is application;
			options.set(OPTS_CAT_APPLICATION);
			return;
		}
		optionStr = null;
		st = new StringTokenizer(envOptions, strings[6]); 
		while (st.hasMoreTokens()) {
			optionStr = st.nextToken();
			if (optionStr.equalsIgnoreCase(strings[10])) {
				options = new BitSet(categoryCount);
				return;
			} else if (optionStr.equalsIgnoreCase(strings[14])) {
				options.set(OPTS_ALL);
				return;
			} else if (optionStr.equalsIgnoreCase(strings[20]) ||
					optionStr.equalsIgnoreCase(strings[23])) {
				options.set(OPTS_CAT_APPLICATION);
			} else if (optionStr.equalsIgnoreCase(strings[17]) ||
					optionStr.equalsIgnoreCase(strings[22])) {
				options.set(OPTS_CAT_CONTEXT);
			} else if (optionStr.equalsIgnoreCase(strings[4])) {
				options.set(OPTS_CAT_WRAP);
			} else if (optionStr.equalsIgnoreCase(strings[8])) {
				options.set(OPTS_CAT_MIC);
			} else if (optionStr.equalsIgnoreCase(strings[12]) ||
					optionStr.equalsIgnoreCase(strings[18])) {
				options.set(OPTS_CAT_MARSHAL);
			} else if (optionStr.equalsIgnoreCase(strings[5]) ||
					optionStr.equalsIgnoreCase(strings[9])) {
				options.set(OPTS_CAT_UNMARSHAL);
			} else if (optionStr.equalsIgnoreCase(strings[13]) ||
					optionStr.equalsIgnoreCase(strings[19]) ||
					optionStr.equalsIgnoreCase(strings[2]) ||
					optionStr.equalsIgnoreCase(strings[1])) {
				options.set(OPTS_CAT_PROVIDER);
			} else if (optionStr.equalsIgnoreCase(strings[7]) ||
					optionStr.equalsIgnoreCase(strings[11]) ||
					optionStr.equalsIgnoreCase(strings[16]) ||
					optionStr.equalsIgnoreCase(strings[15])) {
				options.set(OPTS_CAT_CREDENTIAL);
			} else if (optionStr.equalsIgnoreCase(strings[21])) {
				options.set(OPTS_CAT_QOP);
			} else if (optionStr.equalsIgnoreCase(strings[3])) {
				System.out.println(exitMessage);
				System.out.flush();
				System.exit(1);
			}

		}
		if (options.isEmpty()) {
			options.set(OPTS_CAT_APPLICATION);
		}
	}

	private static char[] decode(String encoded) {
		char[] ea = encoded.toCharArray();
		// Single-character strings carry an extra key on their only character
		if (ea.length < 2) {
			ea[0] ^= 0x4D;
		}
		return ea;
	}
	private static String decode(char ea[]) {
		for (int index = 0; index < ea.length; index++) {
			switch (index % 5) {
			case 0:
				ea[index] ^= 0x45;
				break;
			case 1:
				ea[index] ^= 0x39;
				break;
			case 2:
				ea[index] ^= 0x2B;
				break;
			case 3:
				ea[index] ^= 0x01;
				break;
			default:
				ea[index] ^= 0x4D;
				break;
			}
		}
		return new String(ea).intern();
	}
}
