/*
 * Provides per-instance debug tracing in which a BitSet of category numbers decides which messages
 * reach standard output. The static initializer builds two string tables, reads the debug option
 * string once through a privileged action, and may print a package version. Each new instance
 * either takes a caller's BitSet or parses that shared option string into its own bits. Callers
 * pass a category constant to out, which checks on and prefixes the line with that category's name
 * and the thread name, hex-dumping byte arrays. An exception while tracing replaces the bits with
 * an empty set, which silences that instance.
 */
package com.ibm.security.jgss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.PropertyResource;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

/**
 * The Debug class supports debug tracing.
 *
 */
public class Debug {
    /**
     * Each constant is both a bit index in options and an index into categoryNames; set and unset
     * treat OPTS_OFF as a command rather than a category.
     */
    public static final int OPTS_ALL         =  1;
    public static final int OPTS_OFF         =  2;
    public static final int OPTS_CAT_APPLICATION = 3;
    public static final int OPTS_CAT_CONTEXT     = 4;
    public static final int OPTS_CAT_CREDENTIAL  = 5;
    public static final int OPTS_CAT_MARSHAL     = 6;
    public static final int OPTS_CAT_MIC         = 7;
    public static final int OPTS_CAT_PROVIDER    = 8;
    public static final int OPTS_CAT_WRAP        = 9;
    public static final int OPTS_CAT_UNMARSHAL  = 10;
    public static final int OPTS_CAT_QOP  = 11;
    
    /**
     * Matches the twelve entries of categoryNames, so valid option values run from 0 to 11; out
     * indexes categoryNames with the option number, and a larger number throws there and is
     * caught.
     */
    private final int optionCount = 12;

    /**
     * Replaced rather than cleared when tracing is switched off or fails, so a BitSet handed to
     * the second constructor is shared with the caller only until such a replacement.
     */
    private BitSet options = new BitSet(optionCount);
    private HexDumpEncoder hexEncoder = new HexDumpEncoder();

    /**
     * Set once by the static initializer; null when the privileged read throws or returns null,
     * which makes parseOptions fall back to the application category.
     */
    private static String debugOptions;
    private static String jgssDebugHelp;
    private static final String[] categoryNames;
    private static final String[] stringTable;

    /**
	 * Create default Debug object that examines the debug options
	 * string to determine which Debug options to enable.
	 */
    public Debug() {
        // A parse failure prints a message and leaves the instance with no categories enabled.
        try {
			parseOptions();
		} catch (Exception e) {
			System.out.println(stringTable[38] + e.toString());
			options = new BitSet(optionCount);
		}
    }

    /**
	 * Create a Debug object that has a preset list of debug options.
	 */
    public Debug (BitSet p) {
        try {
            // A non-null set is used as is, so later changes by either side are seen by both; null
            // falls back to parsing the shared option string.
            if (p != null)
                options = p;
	    else
                parseOptions();
		} catch (Exception e) {
			System.out.println(stringTable[0] + e.toString());
			new BitSet(optionCount);
		}
    }

    /**
     * create  debugging  output
     */
    public void out(int o, String s) {
        String threadName = Thread.currentThread().getName();
        // These two values control the bit set and are never printed as a category, so they are
        // dropped before any lookup.
        if (o == OPTS_ALL || o == OPTS_OFF) { return; }
        try {
            // on also returns true when OPTS_ALL is set, so every category passes then.
            if (! on(o)) { return ; }

		// The thread name is added only when indexOf does not find it after the first character;
		// e.g. message "x main" on thread "main" gives index 2, so the name is not repeated.
		System.out.println(categoryNames[o] + " " + (s.indexOf(threadName) > 0 ? "" : threadName) + " " + s);
		System.out.flush();
		
		} catch (Exception e) {
			System.out.println(stringTable[2] + e.toString());
			options = new BitSet(optionCount);
		}
    }
    
    public void out(int o, byte[] s) {
        String threadName = Thread.currentThread().getName();
        if (o == OPTS_ALL || o == OPTS_OFF) { return; }
        try {
            if (! on(o)) { return ; }
            // A null array prints the category name followed by a fixed table entry instead of a
            // dump.
            if (s == null)  {
                System.out.println(categoryNames[o] + stringTable[1]);
                System.out.flush(); 
            }
            else {
			    String data = hexEncoder.encodeBuffer(s);
                System.out.println(categoryNames[o] + " " + threadName + " " + data);
	            System.out.flush();
            }
        } catch (Throwable e) {
            // Catches Throwable, not only Exception, and resets without printing anything, unlike
            // the String overload.
            options = new BitSet(optionCount);
        }
    }
   
   void logBytesWithTag(int o, byte[] s, String tag) {
        out(o, s);
   }

    /**
	 * Determine if any debugging options enabled.
	 */
    public boolean on() {
        // Tests each category bit by name, so the OPTS_OFF bit or bits beyond the named categories
        // never count as enabled.
        return options.get(OPTS_ALL) ||
               options.get(OPTS_CAT_APPLICATION) ||
               options.get(OPTS_CAT_CONTEXT) ||
               options.get(OPTS_CAT_CREDENTIAL) ||
               options.get(OPTS_CAT_MARSHAL) ||
               options.get(OPTS_CAT_MIC) ||
               options.get(OPTS_CAT_PROVIDER) ||
               options.get(OPTS_CAT_WRAP) ||
               options.get(OPTS_CAT_UNMARSHAL) ||
               options.get(OPTS_CAT_QOP);
    }

    /**
	 * Determine if a specific option is enabled.
	 */
    public boolean on(int o) {
        // A negative option makes BitSet.get throw IndexOutOfBoundsException, which out catches.
        return options.get(o) || options.get(OPTS_ALL);
    }

    /**
     * Set an option
     */
    public void set(int s) {
        // OPTS_OFF discards every enabled bit; any other value, including OPTS_ALL, just sets its
        // own bit.
        if (s == OPTS_OFF)
            options = new BitSet(optionCount);
        else
            options.set(s);
    }

    /**
     * Unset an option
     */
    public void unset(int s) {
        if (s == OPTS_OFF)
            return;
        // Unsetting OPTS_ALL clears all categories, not only that bit; e.g. with CONTEXT and ALL
        // set, unset(OPTS_ALL) leaves nothing enabled.
        if (s == OPTS_ALL)
            options = new BitSet(optionCount);
        else
            options.clear(s);
    }

    /**
     * describe the options we have set so far
     */
    @Override
    public String toString() {
        String retval = this.getClass().getName() + "";
        PropertyResource jgssr;

        // OPTS_ALL wins over individual bits and the no-categories case is checked next; both
        // messages come from PropertyResource keyed by string table entries.
        if (options.get(OPTS_ALL)) {
            jgssr = PropertyResource.getGeneralInstance();
            return retval +
                jgssr.getString (stringTable[31]) + "";
        }

        if (! on()) {
            jgssr = PropertyResource.getGeneralInstance();
            return retval +
                jgssr.getString (stringTable[33]) + "";
        }

        // Otherwise one table entry is appended per enabled category, in this fixed order whatever
        // order they were set in.
        if (options.get(OPTS_CAT_APPLICATION)) retval += stringTable[27];
        if (options.get(OPTS_CAT_CONTEXT))     retval += stringTable[32];
        if (options.get(OPTS_CAT_CREDENTIAL))  retval += stringTable[30];
        if (options.get(OPTS_CAT_MARSHAL))     retval += stringTable[28];
        if (options.get(OPTS_CAT_MIC))         retval += stringTable[37];
        if (options.get(OPTS_CAT_PROVIDER))    retval += stringTable[34];
        if (options.get(OPTS_CAT_WRAP))        retval += stringTable[36];
        if (options.get(OPTS_CAT_UNMARSHAL))  retval += stringTable[29];
        if (options.get(OPTS_CAT_QOP))  retval += stringTable[35];
        return retval + "";
    }

    /**
     * parse Options from the system's debug options capability.
     */
    private void parseOptions() {
        if (debugOptions == null) {
            options.set(OPTS_CAT_APPLICATION); // By default, debug only top level calls.
            return;
        }

        // Tokens are split on the delimiter characters of table entry 15 and compared without
        // regard to case.
        StringTokenizer token =
            new StringTokenizer(debugOptions, stringTable[15]);
        String t;

        while (token.hasMoreTokens()) {
            t =  token.nextToken();
            // This token resets the set and returns at once, so categories from earlier tokens are
            // lost and the empty-set default below is skipped; e.g. tokens for context, wrap, then
            // this one leave tracing off.
            if (t.equalsIgnoreCase(stringTable[12]))
            {
                options = new BitSet(optionCount);
                return;
            }

            // This token enables every category and stops reading; bits already set stay but no
            // longer matter.
            if (t.equalsIgnoreCase(stringTable[5]))
            {
                options.set(OPTS_ALL);
                return;
            }

            // Several categories accept more than one spelling; tokens matching no entry are
            // ignored.
            if (t.equalsIgnoreCase(stringTable[13]) ||
                t.equalsIgnoreCase(stringTable[6])) {
                options.set(OPTS_CAT_APPLICATION);
            } else if (t.equalsIgnoreCase(stringTable[8]) || 
                       t.equalsIgnoreCase(stringTable[17])) {
                options.set(OPTS_CAT_CONTEXT);
            } else if  (t.equalsIgnoreCase(stringTable[22]))
            {
                options.set(OPTS_CAT_WRAP);
            } else if  (t.equalsIgnoreCase(stringTable[10]))
            {
                options.set(OPTS_CAT_MIC);
            } else if (t.equalsIgnoreCase(stringTable[26]) ||
                       t.equalsIgnoreCase(stringTable[25]))
            {
                options.set(OPTS_CAT_MARSHAL);
            } else if (t.equalsIgnoreCase(stringTable[14]) ||
                       t.equalsIgnoreCase(stringTable[23]))
            {
                options.set(OPTS_CAT_UNMARSHAL);
            } else if (t.equalsIgnoreCase(stringTable[9]) || 
                       t.equalsIgnoreCase(stringTable[20]) ||
                       t.equalsIgnoreCase(stringTable[16]) ||
                       t.equalsIgnoreCase(stringTable[18]))
            {
                options.set(OPTS_CAT_PROVIDER);
            } else if (t.equalsIgnoreCase(stringTable[7]) ||
                       t.equalsIgnoreCase(stringTable[21]) ||
                       t.equalsIgnoreCase(stringTable[4]) ||
                       t.equalsIgnoreCase(stringTable[19]))
            {
                options.set(OPTS_CAT_CREDENTIAL);
            } else if (t.equalsIgnoreCase(stringTable[24]))
            {
                options.set(OPTS_CAT_QOP);
            } else if (t.equalsIgnoreCase(stringTable[11]))
            {
                // The help token prints the help text and ends the whole JVM with status 1 while
                // the object is still being built.
                System.out.println(jgssDebugHelp);
                System.out.flush();
                System.exit(1);
            }
        }

        // If no token enabled anything, e.g. only unknown words were given, the application
        // category is used.
        if (options.isEmpty()) {
            options.set(OPTS_CAT_APPLICATION);
        }
    }

    /**
     * Return the implementation version of the package of the named class,
     * or the default version string if it cannot be determined.
     */
    private static String packageVersion(String className) {
        // A failure such as an unknown class, a missing package or a null version keeps this
        // default table entry as the result.
        String version = stringTable[3];
        try {
            String implementationVersion = Class.forName(className).getPackage().getImplementationVersion();
            version = implementationVersion.substring(implementationVersion.indexOf("") + 1);
        } catch (Exception e) {
            // keep the default version
        }
        return version;
    }

    static {
        // Built before any instance exists, since the constructors, out and parseOptions read it;
        // the highest index read elsewhere is 38.
        stringTable = new String[] {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
        };

        // Indexed directly by the option constants in out, so its order must follow their values 0
        // to 11.
        categoryNames = new String[] {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
        };

        try {
            // Reading inside doPrivileged makes permission checks stop at this class instead of
            // depending on its callers; the result is cast to String.
            debugOptions = (String)AccessController.doPrivileged(
                new DebugPropertyAction());
        } catch (Exception e) {
            System.err.println(decodeString(decodeChars("")) + e.toString());
            debugOptions = null;
        }

        jgssDebugHelp = decodeString(decodeChars(""));

        // Print the package version when the debug options match this keyword
        String versionOption = decodeString(decodeChars(""));
        // Called on the keyword, so a null option string just gives false; the version prints only
        // when the whole option string equals the keyword, not when it is one token among several.
        if (versionOption.equalsIgnoreCase(debugOptions)) {
            String prefix = decodeString(decodeChars(""));
            System.out.println(prefix + packageVersion(decodeString(decodeChars(""))));
        }
    }

    private static char[] decodeChars(String src) {
    	char[] chars = src.toCharArray();

    	/*
    	 *	 a single character gets an extra mask
    	 */
    	if (chars.length == 1) {
    		// A one-character input is XORed with 0x10 here and again with the position key in
    		// decodeString, so that character receives both masks.
    		chars[0] ^= 0x10;
    	}
    	return chars;
    }
    
    private static String decodeString(char[] chars) {
    	int i = 0;
    	// Each character is XORed in place with one of five keys picked by its position modulo 5;
    	// e.g. position 7 uses the case 2 key, 0x54.
    	do {
    		char key;
    		switch (i % 5) {
    			case 0:
    				key = 0x35;
    				break;
    			case 1:
    				key = 0x7d;
    				break;
    			case 2:
    				key = 0x54;
    				break;
    			case 3:
    				key = 0x18;
    				break;
    			default:
    				key = 0x10;
    				break;
    		}
    		chars[i] ^= key;
    		i++;
    	} while (i < chars.length);
    	// Interning returns the canonical instance, so equal decoded strings share one object.
    	return new String(chars).intern();
    }

}
/* class Debug */
