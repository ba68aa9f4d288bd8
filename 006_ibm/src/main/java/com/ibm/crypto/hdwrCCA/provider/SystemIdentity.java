package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.Serializable;
import java.security.Certificate;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.KeyManagementException;
import java.security.PublicKey;

public class SystemIdentity extends Identity implements Serializable {

    private static final long serialVersionUID = 9060648952088498478L;
	
   	private static Debug debug;    

    private static String className;

    /**
     * Flag identity as trusted or not
     */
    boolean trusted = false;

    private String info;

    private static final String[] strings;
    static {
        // Decode the string table, then the debug component name and the class name
        String[] decoded = new String[11];
        for (int stringsIndex = 0; stringsIndex < decoded.length; stringsIndex++) {
            decoded[stringsIndex] = xorToString(xorToChars(""));
        }
        strings = decoded;

        debug = Debug.getInstance(xorToString(xorToChars("")));
        className = xorToString(xorToChars(""));
    } // static

    /**
     * Create an Identity object.
     * 
     * @param name Identifying string for this entry
     * @param scope IdentityScope of the data
     * @exception InvalidParameterException not used
     * @exception KeyManagementException Not used
     */
    public SystemIdentity(String name, IdentityScope scope)
            throws InvalidParameterException, KeyManagementException {

        super(name, scope);

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[10],
                    name, scope);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[10]);
        }
    } // constructor

    /**
     * Returns true if recorded administratively as trusted, false if not.
     * 
     * @return boolean with the trust level
     */
    public boolean isTrusted() {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[7]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[7],
                    trusted);
        }

        return trusted;

    }

    /**
     * Tags a target identity as being trusted.
     * 
     * @param trust flag for trust status
     */
    protected void setTrusted(boolean trust) {

        trusted = trust;

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[6],
                    new Boolean(trusted));
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[6]);
        }

        return;
    } // setTrusted

    /**
     * Sets general information string for the identity.
     * 
     * @param newInfo General information about the identity
     */
    void storeInfo(String newInfo) {
        super.setInfo(newInfo);

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[1],
                    newInfo);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[1]);
        }

    } // storeInfo

    /**
     * Returns general information string for the identity.
     * 
     * @return String stored in the object
     */
    String readInfo() {
        String tempInfo = super.getInfo();

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[8]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[8],
                    tempInfo);
        }

        return tempInfo;
    } // readInfo

    /**
     * Assigns a PublicKey object to the identity.
     * 
     * @param key PublicKey value to store
     */
    void assignPublicKey(PublicKey key)
            throws KeyManagementException {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[2],
                    key);
        }

        setPublicKey(key);

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[2]);
        }

    } // assignPublicKey

    /**
     * Adds a Certificate object to a list of certificates.
     * 
     * @param cert Certificate to add
     */
    void attachCertificate(Certificate cert)
            throws KeyManagementException {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[0],
                    cert);
        }

        addCertificate(cert);

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[0],
                    cert);
        }
    } // attachCertificate

    /**
     * Removes all certificates from a list
     * managed by the identity.
     */
    void clearCertificates()
            throws KeyManagementException {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[9]);
        }

        /* Iterate through the list of certificates and
         * call removeCertificate(Certificate) on each
         * entry.
         */
        Certificate[] currentList = certificates();
        for (int counter = 0; counter < currentList.length; counter++) {
            removeCertificate(currentList[counter]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[9]);
        }

    } // clearCertificates

    /**
     * Produces a string with the contents of the Identity
     * object followed by its trusted state.
     * 
     * @return String with the contents of the object
     */
    @Override
    public String toString() {
        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[3]);
        }

        String trustString = strings[4];
        if (trusted == true) {
            trustString = strings[5];
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[3]);
        }

        return (super.toString() + "" + trustString + "");
    } // toString()

    /* Decoding of the obfuscated string constants */
    private static char[] xorToChars(String in) {
        char[] b = in.toCharArray();
        if (b.length < 2) {
            if (b.length == 0) {
                return b;
            }
            b[0] ^= 124;
        }
        return b;
    }
    
    private static String xorToString(char[] b) {
        int key = 0;
        for (int i = 0; i < b.length; i++) {
            switch (i % 5) {
                default:
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 71;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 44;
                    break;
                case 4:
                    key = 124;
                    break;
            }
            b[i] ^= key;
        }
        return new String(b).intern();
    }
    
} // class SystemIdentity
