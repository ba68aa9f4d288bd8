package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.x509.AlgorithmId;

import java.security.spec.AlgorithmParameterSpec;

/**
 * AlgorithmParameterSpec for the PBM (password based MAC) scheme.
 */

public class PBMParameterSpec implements AlgorithmParameterSpec {

    private byte[] salt;
    private AlgorithmId owf;
    private int iterationCount;
    private AlgorithmId mac;
    private static final String strings[] =
     fromXorStrings(new String[] {"",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    ""});
    // Handle for debugging
    private static Debug debug = Debug.getInstance(fromXorChars(toXorChars("")));
    private static String className = fromXorChars(toXorChars(""));

    /**
     * Creates a AlgorithmParameterSpec for the PBM
     * implementation give the expected required
     * inputs. These inputs are used to derive the
     * MAC key.
     * 
     * @param salt the PBM salt value.
     * @param owf the PBM One-Way Function 
     *             AlgorithmIdentifier
     * @param iterationCount the PBM iteration count value.
     * @param mac the PBM MAC
     *             AlgorithmIdentifier
     */
    public PBMParameterSpec(byte[] salt, AlgorithmId owf, int iterationCount,
                    AlgorithmId mac) {
        if (debug != null) {
            Object[] objects = {salt, owf, new Integer(iterationCount), mac};
            debug.entry(16384L, className, strings[8], objects);
        }
        // sanity check required fields
        if (salt == null) {
            if (debug != null) {
                debug.text(16384L, className, strings[8], strings[4]);
            }
            throw new IllegalArgumentException(strings[6]);
        }
        if (owf == null) {
            if (debug != null) {
                debug.text(16384L, className, strings[8], strings[2]);
            }
            throw new IllegalArgumentException(strings[5]);
        }
        if (iterationCount < 0) {
            if (debug != null) {
                debug.text(16384L, className, strings[8], strings[7]);
            }
            throw new IllegalArgumentException(strings[7]);
        }
        if (mac == null) {
            if (debug != null) {
                debug.text(16384L, className, strings[8], strings[3]);
            }
            throw new IllegalArgumentException(strings[3]);
        }
        // save final fields
        this.salt = salt.clone();
        this.owf = owf;
        this.iterationCount = iterationCount;
        this.mac = mac;
        if (debug != null) {
            debug.exit(16384L, className, strings[8], strings[4]);
        }
    }

    /**
     * Getting the salt value used in deriving the MAC key.
     *
     * @return A byte array of the PBM salt value.
     */
    public byte[] getSalt() {
        if (debug != null) {
            debug.entry(16384L, className, strings[0]);
            debug.exit(16384L, className, strings[0], salt.clone());
        }
        return salt.clone();
    }

    /**
     * Getting the AlgorithmIdentifier for the OWF
     * used in deriving the MAC key.
     *
     * @return AlgorithmIdentifier of the OWF.
     */
    public AlgorithmId getOwf() {
        if (debug != null) {
            debug.entry(16384L, className, strings[10]);
            debug.exit(16384L, className, strings[10], owf);
        }
        return owf;
    }

    /**
     * Getting the iteration count used in
     * deriving the MAC key.
     *
     * @return An integer representing the number
     *         of times to apply the OWF.
     */
    public int getIterationCount() {
        if (debug != null) {
            debug.entry(16384L, className, strings[9]);
            debug.exit(16384L, className, strings[9], iterationCount);
        }
        return iterationCount;
    }

    /**
     * Getting the AlgorithmIdentifier for the MAC.
     *
     * @return AlgorithmIdentifier of the MAC.
     */
    public AlgorithmId getMac() {
        if (debug != null) {
            debug.entry(16384L, className, strings[1]);
            debug.exit(16384L, className, strings[1], mac);
        }
        return mac;
    }
    // Decoding of the obfuscated string constants
    private static char [] toXorChars(String s){
        char [] c= s.toCharArray();
        while (c.length < 2){
        if (c.length == 0){
        return c;
        }
        else{
        c[0] = (char)(c[0]^(char)0x5e);
        break;
        }
        }
        return c;
        }
        private static String fromXorChars(char [] c){
        for (int i=0,len=c.length; i<len; i++){
        switch(i % 5){
        case 1:
        c[i]=(char)(c[i]^(char)78);
        break;
        case 2:
        c[i]=(char)(c[i]^(char)69);
        break;
        case 3:
        c[i]=(char)(c[i]^(char)60);
        break;
        case 4:
        c[i]=(char)(c[i]^(char)94);
        break;
        default:
        c[i]=(char)(c[i]^(char)69);
        break;
        } //switch
        } //for
        return (new String(c)).intern();
        }
        private static String[] fromXorStrings(String [] s){
        for (int i=0,len=s.length; i<len; i++){
        s[i] = fromXorChars(toXorChars(s[i]));
        }
        return s;
        }
}
