package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.Certificate;
import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Signer;

/**
 * This class is used to represent an entity who can
 * sign objects, based on a private key.
 * <p>
 * This class provides management for keys and certificates
 * for an entity that can also sign text.
 * 
 * @see IdentityScope
 */
public class SystemSigner extends Signer {

    private static final long serialVersionUID = -2127743304301557711L;
	
   	private static Debug debug;    

    private static String className;

    private static final String[] strings;
    static {
        // Decode the string table, then the debug component name and the class name
        String[] decoded = new String[10];
        for (int stringsIndex = 0; stringsIndex < decoded.length; stringsIndex++) {
            decoded[stringsIndex] = xorToString(xorToChars(""));
        }
        strings = decoded;

        debug = Debug.getInstance(xorToString(xorToChars("")));
        className = xorToString(xorToChars(""));
    } // static
    /**
     * Boolean indicates trusted or untrusted setting
     */
    private boolean trusted = false;

    /**
     * Constructor with name
     * 
     * @param name String containing name for the signer.
     */
    public SystemSigner(String name) {
        super(name);

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[0],
                    name);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[0]);
        }
    } // SystemSigner (str)

    /**
     * Constructor with name and IdentityScope
     * 
     * @param name String for the signer name
     * @param scope IdentityScope for the object
     * @exception KeyManagementException Thrown by the superclass
     * constructor
     */
    public SystemSigner(String name, IdentityScope scope)
            throws KeyManagementException {
        super(name, scope);

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[0],
                    name, scope);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[0]);
        }
    }

    /**
     * Set trust attribute
     * (trusted or not trusted)
     * 
     * @param trust boolean True for a trusted identity
     */
    void setTrusted(boolean trust) {

        this.trusted = trust;

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[3],
                    new Boolean(trust));
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[3]);
        }
    } // setTrusted

    /**
     * Determine if this signer is recorded as trusted
     * 
     * @return boolean flag specifying current trust
     */
    public boolean isTrusted() {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[9]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[9],
                    trusted);
        }

        return trusted;

    } // isTrusted

    /**
     * Set the signing key pair
     * 
     * @exception InvalidParameterException Invalid key pair
     * @exception KeyException Thrown when the key pair
     * cannot be set
     * @param kp KeyPair object to store
     */
    void assignKeyPair(KeyPair kp)
            throws InvalidParameterException, KeyException {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[8],
                    kp);
        }

        setKeyPair(kp);

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[8]);
        }

    } // assignKeyPair

    /**
     * Fetches the private key for the signer
     * 
     * @return PrivateKey object in storage
     */
    PrivateKey fetchPrivateKey() {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[4]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[4],
                    getPrivateKey());
        }

        return getPrivateKey();
    } // fetchPrivateKey

    /**
     * Set information string for this object
     * 
     * @param infoStr String with additional information
     */
    void storeInfo(String infoStr) {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[2],
                    infoStr);
        }

        setInfo(infoStr);

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[2]);
        }

    } // storeInfo

    /**
     * Add a certificate to the signer
     * 
     * @see SystemIdentity
     * @param cert Certificate to add to set
     * @exception KeyManagementException Thrown when certificate
     * addition fails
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
                    strings[0]);
        }
    } // attachCertificate

    /**
     * Remove all certificates from the object
     * 
     * @exception KeyManagementException Thrown when remove
     * all fails
     */
    void clearCertificates()
            throws KeyManagementException {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[1]);
        }

        Certificate[] deleteList = certificates();
        for (int counter = 0; counter < deleteList.length; counter++) {
            removeCertificate(deleteList[counter]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[1]);
        }

    } // clearCertificates

    /**
     * Create a string containing current state of
     * object.
     * 
     * @return String containing the signer description
     * followed by its trusted state.
     */
    @Override
    public String toString() {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[7]);
        }

        String trustString = strings[5];
        if (trusted == true) {
            trustString = strings[6];
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[7]);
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
            b[0] ^= 23;
        }
        return b;
    }
    
    private static String xorToString(char[] b) {
        int key = 0;
        for (int i = 0; i < b.length; i++) {
            switch (i % 5) {
                default:
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 100;
                    break;
                case 4:
                    key = 23;
                    break;
            }
            b[i] ^= key;
        }
        return new String(b).intern();
    }
    
} // class SystemSigner
