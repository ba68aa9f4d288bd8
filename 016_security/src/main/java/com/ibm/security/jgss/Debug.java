package com.ibm.security.jgss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.PropertyResource;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

public class Debug
{

	// notify on all activity
	public static final int OPTS_ALL = 1;

	// do not notify on any activity
	public static final int OPTS_OFF = 2;

	// notify on application activity
	public static final int OPTS_CAT_APPLICATION = 3;

	// notify on security context activity
	public static final int OPTS_CAT_CONTEXT = 4;

	// notify on credential activity
	public static final int OPTS_CAT_CREDENTIAL = 5;

	// notify on marshalling activity
	public static final int OPTS_CAT_MARSHAL = 6;

	// notify on mic activity
	public static final int OPTS_CAT_MIC = 7;

	// notify on provider activity
	public static final int OPTS_CAT_PROVIDER = 8;

	// notify on wrap activity
	public static final int OPTS_CAT_WRAP = 9;

	// notify on unmarshalling activity
	public static final int OPTS_CAT_UNMARSHAL = 10;

	// notify on QOP activity
	public static final int OPTS_CAT_QOP = 11;

	// count of the known categories
	private final int categoryCount = 12;

	// recorded options
	private BitSet options;

	private HexDumpEncoder hexEncoder;

	private static String optionsProperty;
	private static String tag;

	private static final String[] prefixes;

	private static final String[] strings;

	static
	{
		try
		{
			// decode the message strings and the category prefixes
			String[] tKeys = new String[39];
			String[] keys = null;
			int i = 0;
			String text = "";
			int step = -1;

			decoding:
			while (true)
			{
				String decoded = xorToString(xorChars(text));
				switch (step)
				{
				case 0: {
					tKeys[i] = decoded;
					i = 2;
					text = "";
					step = 1;
					continue;
				}
				case 1: {
					tKeys[i] = decoded;
					i = 3;
					text = "";
					step = 2;
					continue;
				}
				case 2: {
					tKeys[i] = decoded;
					i = 4;
					text = "";
					step = 3;
					continue;
				}
				case 3: {
					tKeys[i] = decoded;
					i = 5;
					text = "";
					step = 4;
					continue;
				}
				case 4: {
					tKeys[i] = decoded;
					i = 6;
					text = "";
					step = 5;
					continue;
				}
				case 5: {
					tKeys[i] = decoded;
					i = 7;
					text = "";
					step = 6;
					continue;
				}
				case 6: {
					tKeys[i] = decoded;
					i = 8;
					text = "";
					step = 7;
					continue;
				}
				case 7: {
					tKeys[i] = decoded;
					i = 9;
					text = "";
					step = 8;
					continue;
				}
				case 8: {
					tKeys[i] = decoded;
					i = 10;
					text = "";
					step = 9;
					continue;
				}
				case 9: {
					tKeys[i] = decoded;
					i = 11;
					text = "";
					step = 10;
					continue;
				}
				case 10: {
					tKeys[i] = decoded;
					i = 12;
					text = "";
					step = 11;
					continue;
				}
				case 11: {
					tKeys[i] = decoded;
					i = 13;
					text = "";
					step = 12;
					continue;
				}
				case 12: {
					tKeys[i] = decoded;
					i = 14;
					text = "";
					step = 13;
					continue;
				}
				case 13: {
					tKeys[i] = decoded;
					i = 15;
					text = "";
					step = 14;
					continue;
				}
				case 14: {
					tKeys[i] = decoded;
					i = 16;
					text = "";
					step = 15;
					continue;
				}
				case 15: {
					tKeys[i] = decoded;
					i = 17;
					text = "";
					step = 16;
					continue;
				}
				case 16: {
					tKeys[i] = decoded;
					i = 18;
					text = "";
					step = 17;
					continue;
				}
				case 17: {
					tKeys[i] = decoded;
					i = 19;
					text = "";
					step = 18;
					continue;
				}
				case 18: {
					tKeys[i] = decoded;
					i = 20;
					text = "";
					step = 19;
					continue;
				}
				case 19: {
					tKeys[i] = decoded;
					i = 21;
					text = "";
					step = 20;
					continue;
				}
				case 20: {
					tKeys[i] = decoded;
					i = 22;
					text = "";
					step = 21;
					continue;
				}
				case 21: {
					tKeys[i] = decoded;
					i = 23;
					text = "";
					step = 22;
					continue;
				}
				case 22: {
					tKeys[i] = decoded;
					i = 24;
					text = "";
					step = 23;
					continue;
				}
				case 23: {
					tKeys[i] = decoded;
					i = 25;
					text = "";
					step = 24;
					continue;
				}
				case 24: {
					tKeys[i] = decoded;
					i = 26;
					text = "";
					step = 25;
					continue;
				}
				case 25: {
					tKeys[i] = decoded;
					i = 27;
					text = "";
					step = 26;
					continue;
				}
				case 26: {
					tKeys[i] = decoded;
					i = 28;
					text = "";
					step = 27;
					continue;
				}
				case 27: {
					tKeys[i] = decoded;
					i = 29;
					text = "";
					step = 28;
					continue;
				}
				case 28: {
					tKeys[i] = decoded;
					i = 30;
					text = "";
					step = 29;
					continue;
				}
				case 29: {
					tKeys[i] = decoded;
					i = 31;
					text = "";
					step = 30;
					continue;
				}
				case 30: {
					tKeys[i] = decoded;
					i = 32;
					text = "";
					step = 31;
					continue;
				}
				case 31: {
					tKeys[i] = decoded;
					i = 33;
					text = "";
					step = 32;
					continue;
				}
				case 32: {
					tKeys[i] = decoded;
					i = 34;
					text = "";
					step = 33;
					continue;
				}
				case 33: {
					tKeys[i] = decoded;
					i = 35;
					text = "";
					step = 34;
					continue;
				}
				case 34: {
					tKeys[i] = decoded;
					i = 36;
					text = "";
					step = 35;
					continue;
				}
				case 35: {
					tKeys[i] = decoded;
					i = 37;
					text = "";
					step = 36;
					continue;
				}
				case 36: {
					tKeys[i] = decoded;
					i = 38;
					text = "";
					step = 37;
					continue;
				}
				case 37: {
					tKeys[i] = decoded;
					keys = tKeys;
					tKeys = new String[12];
					i = 0;
					text = "";
					step = 38;
					continue;
				}
				case 38: {
					tKeys[i] = decoded;
					i = 1;
					text = "";
					step = 39;
					continue;
				}
				case 39: {
					tKeys[i] = decoded;
					i = 2;
					text = "";
					step = 40;
					continue;
				}
				case 40: {
					tKeys[i] = decoded;
					i = 3;
					text = "";
					step = 41;
					continue;
				}
				case 41: {
					tKeys[i] = decoded;
					i = 4;
					text = "";
					step = 42;
					continue;
				}
				case 42: {
					tKeys[i] = decoded;
					i = 5;
					text = "";
					step = 43;
					continue;
				}
				case 43: {
					tKeys[i] = decoded;
					i = 6;
					text = "";
					step = 44;
					continue;
				}
				case 44: {
					tKeys[i] = decoded;
					i = 7;
					text = "";
					step = 45;
					continue;
				}
				case 45: {
					tKeys[i] = decoded;
					i = 8;
					text = "";
					step = 46;
					continue;
				}
				case 46: {
					tKeys[i] = decoded;
					i = 9;
					text = "";
					step = 47;
					continue;
				}
				case 47: {
					tKeys[i] = decoded;
					i = 10;
					text = "";
					step = 48;
					continue;
				}
				case 48: {
					tKeys[i] = decoded;
					i = 11;
					text = "";
					step = 49;
					continue;
				}
				case 49: {
					tKeys[i] = decoded;
					break decoding;
				}
				default: {
					tKeys[i] = decoded;
					i = 1;
					text = "";
					step = 0;
					continue;
				}
				}
			}

			strings = keys;
			prefixes = tKeys;

			// get the options property that this implementation recognizes
			try
			{
				optionsProperty = (String) AccessController.doPrivileged(new DebugPropertyAction());
			}
			catch (Exception e)
			{
				System.err.println(xorToString(xorChars("")) + e.toString());
				optionsProperty = null;
			}

			tag = xorToString(xorChars(""));

			// optionally report the package version
			if (xorToString(xorChars("")).equalsIgnoreCase(optionsProperty))
			{
				System.out.println(xorToString(xorChars("")) + getPackageVersion(xorToString(xorChars(""))));
			}
		}
		
		catch (Throwable ex) { throw rethrow0(ex); }
	}

	/**
	 * Creates a debug object with the categories read from the options property.
	 */
	public Debug()
	{
		options = new BitSet(categoryCount);
		hexEncoder = new HexDumpEncoder();

		// get the options property that this implementation recognizes
		try {
			parseOptions();
		} 
		catch (Exception e) 
		{
			System.out.println(strings[24] + e.toString());
			options = new BitSet(categoryCount);
		} 
	}

	public Debug(BitSet categories) 
	{	
		options = new BitSet(categoryCount);
		hexEncoder = new HexDumpEncoder();

		// get the options property that this implementation recognizes
		try 
		{
			if (categories != null) 
			{
				options = categories;
			}
			else 
			{
				parseOptions();
			} 
		} 
		catch (Exception e) 
		{
			System.out.println(strings[38] + e.toString());
			new BitSet(categoryCount);
		} 
	}

	/**
	 * Writes out the specified string if debug is enabled for the specified category.
	 * 
	 * @param category
	 *            The category for this debug.
	 * @param name
	 *            The string to write.
	 * @see #on(int)
	 */
	public void out(int category, String name)
	{	
		try 
		{
			if (category != OPTS_ALL && category != OPTS_OFF && on(category))
			{
				System.out.println(prefixes[category] + name);
				System.out.flush();
			}
		} 
		catch (Exception e) 
		{
			System.out.println(strings[23] + e.toString());
			options = new BitSet(categoryCount);
		} 
	}

	/**
	 * Writes out the specified byte array if debug is enabled for the specified category.
	 * 
	 * @param category
	 *            The category for this debug.
	 * @param bytes
	 *            The byte array to write.
	 * @see #on(int)
	 */
	public void out(int category, byte[] bytes)
	{
		try 
		{ 
			if (category == OPTS_ALL || category == OPTS_OFF || !on(category))
				return;
			else if (bytes == null)
			{
				System.out.println(prefixes[category] + strings[25]);
				System.out.flush();
			}
			else 
			{
				String output = hexEncoder.encodeBuffer(bytes);
				System.out.println(prefixes[category] + output);
				System.out.flush();
			}
		} 
		catch (Throwable t) 
		{
			options = new BitSet(categoryCount);
		} 
	}

	/**
	 * Writes out the byte array if debug is enabled for the category; the name is not used.
	 * 
	 * @param category
	 *            The category for this debug.
	 * @param bytes
	 *            The byte array to write.
	 * @param name
	 *            The 'name' of the data.
	 * @see #out
	 */

	void logBytes(int category, byte[] bytes, String name)
	{	
		out(category, bytes);
	}

	/**
	 * Indicates whether this debug is enabled for any category.
	 */
	public boolean on()
	{	

		boolean state = (  options.get(OPTS_ALL)
				|| options.get(OPTS_CAT_APPLICATION) 
				|| options.get(OPTS_CAT_CONTEXT)
				|| options.get(OPTS_CAT_CREDENTIAL)
				|| options.get(OPTS_CAT_MARSHAL)
				|| options.get(OPTS_CAT_MIC)
				|| options.get(OPTS_CAT_PROVIDER)
				|| options.get(OPTS_CAT_WRAP) 
				|| options.get(OPTS_CAT_UNMARSHAL) 
				|| options.get(OPTS_CAT_QOP));

		return state;
	}

	/**
	 * Indicates whether this debug is enabled for a category, that is whether the category or OPTS_ALL is set.
	 */
	public boolean on(int category) 
	{	
		boolean state = options.get(category) || options.get(OPTS_ALL);
		return state;
	}

	/**
	 * Enables debug for a category.
	 */
	public void set(int category)
	{	

		if (category == OPTS_OFF) 
		{
			options = new BitSet(categoryCount);
		}
		else {
			options.set(category);
		}
	}

	/**
	 * Disables debug for a category.
	 */
	public void unset(int category) 
	{	

		if (category == OPTS_OFF) {}
		else 
		{
			if (category == OPTS_ALL) 
			{
				options = new BitSet(categoryCount);
			}
			else 
			{ 
				options.clear(category);
			}
		}
	}

	/**
	 * @return A recognizable String representation of this Object.
	 */
	@Override
	public String toString() {

		// The running report.
		String report = this.getClass().getName() + "";

		if (options.get(OPTS_ALL)) 
		{
			PropertyResource mgr = PropertyResource.getGeneralInstance();
			report = report + mgr.getString(strings[26]) + "";
			return report;
		}
		else if (!on()) 
		{
			PropertyResource mgr = PropertyResource.getGeneralInstance();
			report = report + mgr.getString(strings[27]) + "";
			return report;
		} 
		else 
		{
			if (options.get(OPTS_CAT_APPLICATION)) 
				report = report + strings[28]; 
			if (options.get(OPTS_CAT_CONTEXT)) 
				report = report + strings[29]; 
			if (options.get(OPTS_CAT_CREDENTIAL)) 
				report = report + strings[30]; 
			if (options.get(OPTS_CAT_MARSHAL)) 
				report = report + strings[31]; 
			if (options.get(OPTS_CAT_MIC)) 
				report = report + strings[32]; 
			if (options.get(OPTS_CAT_PROVIDER)) 
				report = report + strings[33]; 
			if (options.get(OPTS_CAT_WRAP)) 
				report = report + strings[34]; 
			if (options.get(OPTS_CAT_UNMARSHAL)) 
				report = report + strings[35]; 
			if (options.get(OPTS_CAT_QOP)) 
				report = report + strings[36]; 
		}
	
		return report + "";
	}

	/**
	 * Parses the options property into the enabled categories.
	 * 
	 * If the property is absent, or no category ends up set, then OPTS_CAT_APPLICATION is set.
	 * 
	 */
	private void parseOptions()
	{
		String key;

		if (optionsProperty == null)
		{
			options.set(OPTS_CAT_APPLICATION);
			return;
		}
		else
		{
			StringTokenizer tokenizer = new StringTokenizer(optionsProperty, strings[2]);

			while (tokenizer.hasMoreTokens())
			{
				key = tokenizer.nextToken();

				if (key.equalsIgnoreCase(strings[18]))
				{ // Turn everything off and return.
					options = new BitSet(categoryCount);
					return;
				}
				else if (key.equalsIgnoreCase(strings[19]))
				{ // Turn everything on and return.
					options.set(OPTS_ALL);
					return;
				}
				else if (key.equalsIgnoreCase(strings[8]) || key.equalsIgnoreCase(strings[3]))
				{
					options.set(OPTS_CAT_APPLICATION);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[20]) || key.equalsIgnoreCase(strings[9]))
				{
					options.set(OPTS_CAT_CONTEXT);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[22]))
				{
					options.set(OPTS_CAT_WRAP);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[11]))
				{
					options.set(OPTS_CAT_MIC);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[1]) || key.equalsIgnoreCase(strings[13]))
				{
					options.set(OPTS_CAT_MARSHAL);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[5]) || key.equalsIgnoreCase(strings[15]))
				{
					options.set(OPTS_CAT_UNMARSHAL);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[7]) || key.equalsIgnoreCase(strings[17])
						|| key.equalsIgnoreCase(strings[21]) || key.equalsIgnoreCase(strings[10]))
				{
					options.set(OPTS_CAT_PROVIDER);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[0]) || key.equalsIgnoreCase(strings[12])
						|| key.equalsIgnoreCase(strings[4]) || key.equalsIgnoreCase(strings[14]))
				{
					options.set(OPTS_CAT_CREDENTIAL);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[6]))
				{
					options.set(OPTS_CAT_QOP);
					continue;
				}
				else if (key.equalsIgnoreCase(strings[16]))
				{
					System.out.println(tag);
					System.out.flush();
					System.exit(1);
				}
			}

			if (options.isEmpty())
			{
				options.set(OPTS_CAT_APPLICATION);
			}

		}
	}

	/**
	 * Returns the implementation version of the named class's package, or a default text if it cannot be read.
	 * 
	 */
	private static String getPackageVersion(String className)
	{
		String ver;
		try
		{
			Class pkgClass = Class.forName(className);
			Package pkg = pkgClass.getPackage();
			ver = pkg.getImplementationVersion();
			ver = ver.substring(ver.indexOf("") + 1);
		}
		catch (Exception ex)
		{
			ver = strings[37];
		}
		return ver;
	}

	// strings shorter than two characters get their first character masked
	private static char[] xorChars(String theString)
	{
		char[] chars = theString.toCharArray();
		int length;
		do
		{
			length = chars.length;
			if (length >= 2)
				return chars;
		}
		while (length == 0);
		chars[0] ^= 'q';
		return chars;
	}

	// masks every character with a five-character repeating key
	private static String xorToString(char[] theChars)
	{
		char[] chars = theChars;
		int i = 0;
		do
		{
			chars[i] ^= i % 5 == 0 ? '\'' : i % 5 == 1 ? 'U' : 
					i % 5 == 2 ? '9' : i % 5 == 3 ? '`' : 'q';
			i++;
		}
		while (i < chars.length);
		return new String(chars).intern();
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow0(Throwable toThrow) throws T
	{
		throw (T) toThrow;
	}
}
