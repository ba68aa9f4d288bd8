package com.ibm.security.isam.util;

import java.util.Base64;

/**
 * A class to encode String Data.
 */
public class SecretPasswordEncode {

    /**
     * Platform line separator, removed from the encoded text so the result prints on one line.
     */
    private static final String DEFAULT_NEWLINE =
	    System.getProperty("line.separator"); //$NON-NLS-1$
    /**
     * Pieces of the printed line; for the argument abc the output is: Encrypted: [YWJj],
     * Decrypted: [abc]
     */
    private static final String DEFAULT_TAB = "\t"; //$NON-NLS-1$
    private static final String DEFAULT_SPACE = " "; //$NON-NLS-1$
    private static final String DEFAULT_COMA = ","; //$NON-NLS-1$
    private static final String DEFAULT_COLON = ":"; //$NON-NLS-1$
    private static final String DEFAULT_LEFTSQBRACKET = "["; //$NON-NLS-1$
    private static final String DEFAULT_RIGHTSQBRACKET = "]"; //$NON-NLS-1$

    /**
     * The main function for the class SecretPasswordEncode.
     * 
     * @param args
     *            the arguments to pass through the command line.
     */
    public static void main(String[] args) {
	// Exactly one argument is accepted; any other count, including none, throws the usage text
	// instead. Its bytes use the platform default charset, so non-ASCII input can encode
	// differently across platforms.
	if (args.length == 1) {
	    // create base64 encode instance.
	    Base64.Encoder encoder = Base64.getEncoder();

	    // Encode the data.
	    String encrydata = new String(encoder.encode(args[0]
		    .getBytes())).replaceAll(DEFAULT_NEWLINE, ""); //$NON-NLS-1$

	    // display the data.
	    System.out
		    .println(new StringBuffer().append("Encrypted").append( //$NON-NLS-1$
			    DEFAULT_COLON).append(DEFAULT_SPACE).append(
			    DEFAULT_LEFTSQBRACKET).append(
			    encrydata.substring(0, encrydata.length())).append(
			    DEFAULT_RIGHTSQBRACKET).append(DEFAULT_COMA).append(
			    DEFAULT_SPACE).append("Decrypted").append( //$NON-NLS-1$
			    DEFAULT_COLON).append(DEFAULT_SPACE).append(
			    DEFAULT_LEFTSQBRACKET).append(args[0]).append(
			    DEFAULT_RIGHTSQBRACKET).toString());
	} else {
	    // wrong number of parameters.
	    throw new IllegalArgumentException(new StringBuffer().append(
		    "usage:").append(DEFAULT_NEWLINE).append(DEFAULT_TAB) //$NON-NLS-1$
		    .append(
			    "com.ibm.security.isam.util.SecretPasswordEncode clear_text_secret_password") //$NON-NLS-1$
		    .toString());
	}
    }
}
