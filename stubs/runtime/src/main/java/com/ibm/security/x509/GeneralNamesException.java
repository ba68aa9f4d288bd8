// Stand-in for the vendor runtime's com.ibm.security.x509.GeneralNamesException: a general
// name list could not be read.
package com.ibm.security.x509;

public class GeneralNamesException extends Exception {

    private static final long serialVersionUID = 1L;

    public GeneralNamesException(String message) {
        super(message);
    }
}
