package com.ibm.security.krb5;

/**
 * This class defines the Asn1Exception. 
 */

public class Asn1Exception extends KrbException {
	private static final long serialVersionUID = -1976048972908891791L;
	/**
	 * Create an Asn1 exception with the specified number. 
	 */
	public Asn1Exception(int num) {
		super(message, num);
    }

    private static final String message =
    ("").intern();
}
