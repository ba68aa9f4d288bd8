package com.ibm.security.jgss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.PropertyResource;

import java.io.PrintStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.BitSet;
import java.util.StringTokenizer;

/**
 * Debug, for use exclusively in JGSS provider, has an efficient off/on
 * switch for use as well as ability to report string or byte array data.
 * The debug class allows 12 categories of output.<br>
 *
 * The output of this class is controlled by a system property holding a
 * list of option tokens. If the property is absent, only application
 * output is reported.<br>
 *
 * Tokens are read in order; the first "all" or "off" token ends the
 * parsing and decides the result.
 */

public class Debug {

    /** Debug option to print everything */
    public static final int OPTS_ALL = 1;

    /** Debug option to turn all output off */
    public static final int OPTS_OFF = 2;

    /** Debug option to print user application message */
    public static final int OPTS_CAT_APPLICATION = 3;

    /** Debug option to print user context message */
    public static final int OPTS_CAT_CONTEXT = 4;

    /** Debug option to print user credential message */
    public static final int OPTS_CAT_CREDENTIAL = 5;

    /** Debug option to print marshalling message */
    public static final int OPTS_CAT_MARSHAL = 6;

    /** Debug option to print MIC message */
    public static final int OPTS_CAT_MIC = 7;

    /** Debug option to print provider-internal message */
    public static final int OPTS_CAT_PROVIDER = 8;

    /** Debug option to print wrap message */
    public static final int OPTS_CAT_WRAP = 9;

    /** Debug option to print unmarshal message */
    public static final int OPTS_CAT_UNMARSHAL = 10;

    /** Debug option to print QOP message */
    public static final int OPTS_CAT_QOP = 11;

    /** Debug option size */
    private final int size = 12;

    /** Debug option */
    private BitSet opts = new BitSet(size);

    /** Stream for output */
    private PrintStream stream = System.out;

    /** Hex encoder */
    private HexDumpEncoder hexEncoder = new HexDumpEncoder();

    /** Debug option prefixes */
    private static final String[] prefixes = new String[] {
        decodeText(decodeChars("")), decodeText(decodeChars("")), decodeText(decodeChars("")),
        decodeText(decodeChars("")), decodeText(decodeChars("")), decodeText(decodeChars("")),
        decodeText(decodeChars("")), decodeText(decodeChars("")), decodeText(decodeChars("")),
        decodeText(decodeChars("")), decodeText(decodeChars("")), decodeText(decodeChars(""))
    };

    /** Property under consideration (null if does not exist) */
    private static String property;

    /** Message printed before exiting on the exit token */
    private static String exitMessage;


    /**
     * Create an instance of <code>Debug</code> using the value of the
     * debug property. If the property is absent, only application
     * output is turned on.
     */
    public Debug() {
        try {
            loadOptions();
        } catch (Exception e) {
            System.out.println(INSTANCE_DEBUG_EXCEPTION + e.toString());
            opts = new BitSet(size);
        }
    }


    /**
     * Create an instance of <code>Debug</code> for the named component, using the value of
     * the debug property.
     */
    public Debug(String name) {
        this();
    }


    /**
     * Create an instance of <code>Debug</code> using the given options.
     * If none are given, the options are read from the debug property.
     *
     * @param opt the initial set of debugging options
     */
    public Debug(BitSet opt) {
        try {
            if (opt != null) {
                opts = opt;
            } else {
                loadOptions();
            }
        } catch (Exception e) {
            System.out.println(NULL_DEBUG_EXCEPTION + e.toString());
            new BitSet(size);
        }
    }


    /**
     * Outputs the message and then &lt;cr&gt; to the output stream if
     * the given debug option is on. The options ALL and OFF print nothing.
     *
     * @param option the debug option
     * @param message the message
     * @see #on
     * @see #set
     * @see #unset
     */
    public void out(int option, String message) {
        if (option == OPTS_ALL || option == OPTS_OFF) {
            return;
        }

        try {
            if (on(option)) {
                System.out.println(prefixes[option] + message);
                System.out.flush();
            }
        } catch (Exception e) {
            System.out.println(OUT_STRING_DEBUG_EXCEPTION + e.toString());
            opts = new BitSet(size);
        }

    }


    /**
     * Hex dumps the byte array and then &lt;cr&gt; to the output stream if
     * the given debug option is on. This method tries to output the most information
     * possible without throwing an exception.
     *
     * @param option the debug option
     * @param bytes the byte array
     * @see #on
     * @see #set
     * @see #unset
     */
    public void out(int option, byte[] bytes) {
        if (option == OPTS_ALL || option == OPTS_OFF) {
            return;
        }

        try {
            if (!on(option)) {
                return;
            }
        } catch (Throwable e) {
            opts = new BitSet(size);
            return;
        }

        try {
            if (bytes == null) {
                System.out.println(prefixes[option] + BUFFER_IS_NULL);
                System.out.flush();
                return;
            }

            String hexDump = hexEncoder.encodeBuffer(bytes);
            System.out.println(prefixes[option] + hexDump);
            System.out.flush();
        } catch (Throwable e) {
            opts = new BitSet(size);
            return;
        }

    }


    /**
     * Hex dumps the byte array to the output stream; the label is ignored.
     *
     * @param option the debug option
     * @param bytes the byte array
     * @param label descriptive label for the bytes
     */
    void write(int option, byte[] bytes, String label) {
        out(option, bytes);
    }


    /**
     * Return if any debug is on.
     *
     * @return a boolean about if any is on
     */
    public boolean on() {
        return opts.get(OPTS_ALL) || opts.get(OPTS_CAT_APPLICATION)
                || opts.get(OPTS_CAT_CONTEXT) || opts.get(OPTS_CAT_CREDENTIAL)
                || opts.get(OPTS_CAT_MARSHAL) || opts.get(OPTS_CAT_MIC)
                || opts.get(OPTS_CAT_PROVIDER) || opts.get(OPTS_CAT_WRAP)
                || opts.get(OPTS_CAT_UNMARSHAL) || opts.get(OPTS_CAT_QOP);
    }


    /**
     * Return if a debug option is on.
     *
     * @param option the debug option
     * @return a boolean about if a option is on
     */
    public boolean on(int option) {
        return opts.get(option) || opts.get(OPTS_ALL);
    }


    /**
     * Set a debug option. Setting OFF clears all options.
     *
     * @param option the debug option
     */
    public void set(int option) {
        if (option == OPTS_OFF) {
            opts = new BitSet(size);
        } else {
            opts.set(option);
        }
    }


    /**
     * Unset a debug option. Unsetting ALL clears all options;
     * unsetting OFF does nothing.
     *
     * @param option the debug option
     */
    public void unset(int option) {
        if (option == OPTS_OFF) {
            return;
        }

        if (option == OPTS_ALL) {
            opts = new BitSet(size);
        } else {
            opts.clear(option);
        }
    }


    /**
     * Returns the class name followed by a description of the enabled options.
     *
     */
    @Override
    public String toString() {
        String retVal = this.getClass().getName() + "";

        PropertyResource pr;
        if (opts.get(OPTS_ALL)) {
            pr = PropertyResource.getGeneralInstance();
            retVal += pr.getString(DEBUG_ALL) + "";

        } else if (!on()) {
            pr = PropertyResource.getGeneralInstance();
            retVal += pr.getString(DEBUG_OFF) + "";

        }  else {
            if (opts.get(OPTS_CAT_APPLICATION)) {
                retVal += DEBUG_APPLICATION;
            }
            if (opts.get(OPTS_CAT_CONTEXT)) {
                retVal += DEBUG_CONTEXT;
            }
            if (opts.get(OPTS_CAT_CREDENTIAL)) {
                retVal += DEBUG_CREDENTIAL;
            }
            if (opts.get(OPTS_CAT_MARSHAL)) {
                retVal += DEBUG_MARSHAL;
            }
            if (opts.get(OPTS_CAT_MIC)) {
                retVal += DEBUG_MIC;
            }
            if (opts.get(OPTS_CAT_PROVIDER)) {
                retVal += DEBUG_PROVIDER;
            }
            if (opts.get(OPTS_CAT_WRAP)) {
                retVal += DEBUG_WRAP;
            }
            if (opts.get(OPTS_CAT_UNMARSHAL)) {
                retVal += DEBUG_UNMARSHAL;
            }
            if (opts.get(OPTS_CAT_QOP)) {
                retVal += DEBUG_QOP;
            }
        }

        retVal += "";
        return retVal;
    }


    /**
     * Gets all the options that should be turned on
     * from the system properties.
     */
    private void loadOptions() {

        if (property == null) {
            opts.set(OPTS_CAT_APPLICATION);
            return;
        }

        // parse the listed tokens
        StringTokenizer st = new StringTokenizer(property, DELIMITERS);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token.equalsIgnoreCase(TOKEN_OFF)) {
                opts = new BitSet(size);
                return;
            } else if (token.equalsIgnoreCase(TOKEN_ALL)) {
                opts.set(OPTS_ALL);
                return;
            } else if (token.equalsIgnoreCase(TOKEN_APPLICATION_1) || token.equalsIgnoreCase(TOKEN_APPLICATION_2)) {
                opts.set(OPTS_CAT_APPLICATION);
            } else if (token.equalsIgnoreCase(TOKEN_CONTEXT_1) || token.equalsIgnoreCase(TOKEN_CONTEXT_2)) {
                opts.set(OPTS_CAT_CONTEXT);
            } else if (token.equalsIgnoreCase(TOKEN_WRAP)) {
                opts.set(OPTS_CAT_WRAP);
            } else if (token.equalsIgnoreCase(TOKEN_MIC)) {
                opts.set(OPTS_CAT_MIC);
            } else if (token.equalsIgnoreCase(TOKEN_MARSHAL_1) || token.equalsIgnoreCase(TOKEN_MARSHAL_2)) {
                opts.set(OPTS_CAT_MARSHAL);
            } else if (token.equalsIgnoreCase(TOKEN_UNMARSHAL_1) || token.equalsIgnoreCase(TOKEN_UNMARSHAL_2)) {
                opts.set(OPTS_CAT_UNMARSHAL);
            } else if (token.equalsIgnoreCase(TOKEN_PROVIDER_1) || token.equalsIgnoreCase(TOKEN_PROVIDER_2)
                    || token.equalsIgnoreCase(TOKEN_PROVIDER_3) || token.equalsIgnoreCase(TOKEN_PROVIDER_4)) {
                opts.set(OPTS_CAT_PROVIDER);
            } else if (token.equalsIgnoreCase(TOKEN_CREDENTIAL_1) || token.equalsIgnoreCase(TOKEN_CREDENTIAL_2)
                    || token.equalsIgnoreCase(TOKEN_CREDENTIAL_3) || token.equalsIgnoreCase(TOKEN_CREDENTIAL_4)) {
                opts.set(OPTS_CAT_CREDENTIAL);
            } else if (token.equalsIgnoreCase(TOKEN_QOP)) {
                opts.set(OPTS_CAT_QOP);
            } else if (token.equalsIgnoreCase(TOKEN_EXIT)) {
                System.out.println(exitMessage);
                System.out.flush();
                System.exit(1);
            }
        }

        if (opts.isEmpty()) {
            opts.set(OPTS_CAT_APPLICATION);
        }

    }


    /**
     * Helper for reading the implementation version.
     */
    private static String implVersion(String str) {
        String impvs = DEBUG_VERSION;
        try {
            Class cl = Class.forName(str);
            Package pkg = cl.getPackage();
            impvs = pkg.getImplementationVersion();
            impvs = impvs.substring(impvs.indexOf("") + 1);
        } catch (Exception e) {
            // keep the default version
        }
        return impvs;
    }


    // Strings are stored scrambled; these two methods restore them.
    private static char[] decodeChars(String seed) {
        char[] sdh = seed.toCharArray();
        if (sdh.length < 2) {
            if (sdh.length != 0) {
                sdh[0] ^= '`';
            }
        }
        return sdh;
    }


    private static String decodeText(char[] h) {
        for (int i = 0; i < h.length; i++) {
            h[i] ^= "xb8``".charAt(i % 5);
        }
        return new String(h).intern();
    }

    private static final String INSTANCE_DEBUG_EXCEPTION =
            decodeText(decodeChars(""));

    private static final String NULL_DEBUG_EXCEPTION =
            decodeText(decodeChars(""));

    private static final String OUT_STRING_DEBUG_EXCEPTION =
            decodeText(decodeChars(""));

    private static final String BUFFER_IS_NULL =
            decodeText(decodeChars(""));

    private static final String DEBUG_VERSION =
            decodeText(decodeChars(""));

    private static final String DEBUG_ALL =
            decodeText(decodeChars(""));

    private static final String DEBUG_OFF =
            decodeText(decodeChars(""));

    private static final String DEBUG_APPLICATION =
            decodeText(decodeChars(""));

    private static final String DEBUG_CONTEXT =
            decodeText(decodeChars(""));

    private static final String DEBUG_CREDENTIAL =
            decodeText(decodeChars(""));

    private static final String DEBUG_MARSHAL =
            decodeText(decodeChars(""));

    private static final String DEBUG_MIC =
            decodeText(decodeChars(""));

    private static final String DEBUG_PROVIDER =
            decodeText(decodeChars(""));

    private static final String DEBUG_WRAP =
            decodeText(decodeChars(""));

    private static final String DEBUG_UNMARSHAL =
            decodeText(decodeChars(""));

    private static final String DEBUG_QOP =
            decodeText(decodeChars(""));

    private static final String DELIMITERS =
            decodeText(decodeChars(""));

    private static final String TOKEN_OFF =
            decodeText(decodeChars(""));

    private static final String TOKEN_ALL =
            decodeText(decodeChars(""));

    private static final String TOKEN_APPLICATION_1 =
            decodeText(decodeChars(""));

    private static final String TOKEN_APPLICATION_2 =
            decodeText(decodeChars(""));

    private static final String TOKEN_CONTEXT_1 =
            decodeText(decodeChars(""));

    private static final String TOKEN_CONTEXT_2 =
            decodeText(decodeChars(""));

    private static final String TOKEN_CREDENTIAL_1 =
            decodeText(decodeChars(""));

    private static final String TOKEN_CREDENTIAL_2 =
            decodeText(decodeChars(""));

    private static final String TOKEN_CREDENTIAL_3 =
            decodeText(decodeChars(""));

    private static final String TOKEN_CREDENTIAL_4 =
            decodeText(decodeChars(""));

    private static final String TOKEN_MARSHAL_1 =
            decodeText(decodeChars(""));

    private static final String TOKEN_MARSHAL_2 =
            decodeText(decodeChars(""));

    private static final String TOKEN_MIC =
            decodeText(decodeChars(""));

    private static final String TOKEN_PROVIDER_1 =
            decodeText(decodeChars(""));

    private static final String TOKEN_PROVIDER_2 =
            decodeText(decodeChars(""));

    private static final String TOKEN_PROVIDER_3 =
            decodeText(decodeChars(""));

    private static final String TOKEN_PROVIDER_4 =
            decodeText(decodeChars(""));

    private static final String TOKEN_WRAP =
            decodeText(decodeChars(""));

    private static final String TOKEN_UNMARSHAL_1 =
            decodeText(decodeChars(""));

    private static final String TOKEN_UNMARSHAL_2 =
            decodeText(decodeChars(""));

    private static final String TOKEN_QOP =
            decodeText(decodeChars(""));

    private static final String TOKEN_EXIT =
            decodeText(decodeChars(""));


    static {
        // Read the debug property.

        try {
            property = (String) AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    return System.getProperty(decodeText(decodeChars("")));
                }
            });
        } catch (Exception e) {
            System.err.println(decodeText(decodeChars("")) + e.toString());
            property = null;
        }

        exitMessage = decodeText(decodeChars(""));

        if (decodeText(decodeChars("")).equalsIgnoreCase(property)) {
            System.out.println(decodeText(decodeChars("")) + implVersion(decodeText(decodeChars(""))));
        }
    }

}
