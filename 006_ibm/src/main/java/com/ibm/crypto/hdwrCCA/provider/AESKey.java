/*
 * Represents an AES secret key in one of three forms: a raw 16-, 24- or 32-byte value, an ICSF
 * token, or a CKDS label. A type string chooses the form and also serves as the key's format. The
 * constructor validates the input for that form and stores a private copy in one of three array
 * fields, nulling the other two. The getters, getEncoded, equals, hashCode and readObject choose
 * the field by the type string, and finalize chooses it by which field is non-null. The messages,
 * the algorithm name and the trace identifiers come from a static string table that the class
 * initializer builds before any instance can exist.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;

import javax.crypto.SecretKey;

/**
 * AES secret key held as a raw value, an ICSF token or a CKDS label.
 */
public class AESKey implements SecretKey {

    /**
     * serial version identifier
     */
    static final long serialVersionUID = -3809229116514182961L;

    /**
     * Key format.
     */
    private String keyType;

    /**
     * Raw key.
     */
    private byte[] key;

    /**
     * ICSF token.
     */
    private byte[] icsfToken;
    
    /**
     * CKDS label.
     */
    private byte[] ckdsLabel;
    
    /**
     * Whether this key may be stored.
     * Defaults to true.
     */
    private boolean canBeStored = true;

    /**
     * Tracing handle and class name used by every trace call; both are assigned at the end of the
     * static initializer, and each trace call checks debug for null first, so a null handle turns
     * tracing off.
     */
    private static Debug debug;
    private static String className;
 
    /**
     * Construct an instance using a raw key value.
     *
     * @param  keyvalue byte[]
     * @exception  InvalidKeyException
     */
    AESKey(byte [] keyvalue) throws InvalidKeyException {
        // Delegates with the type string that selects the raw form, so the 16/24/32-byte length
        // check in the two-argument constructor applies; the entry and exit trace here runs only
        // after that constructor has returned successfully.
        this(strings[9], keyvalue);
        if (debug != null) {
            debug.entry(16384L, className, strings[11]);
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[11]);
        }
    }

    /**
     * Construct an instance based on the type of key.
     *
     * @param keyType
     * @param keyvalue byte[]
     * @exception InvalidKeyException
     */
    AESKey(String keyType, byte [] keyvalue) throws InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, className, strings[11], keyType);
        }
        // The type is stored before validation, and getFormat returns this same string, so after
        // successful construction getFormat reports one of the three accepted type strings.
        this.keyType = keyType;
        
        // Length defaults to zero for null input; in the raw branch a 20-byte value fails the
        // check, while 16, 24 and 32 bytes (the AES-128, -192 and -256 sizes) pass.
        int keyValueLength = 0;
        if (keyvalue != null) {
            keyValueLength = keyvalue.length;
        }
        
        //A normal key.
        if (strings[9].equals(this.keyType)) {            
            //Ensure that valid key length parameters exist.
            if (keyvalue == null
                || (keyValueLength != 16
                    && keyValueLength != 24
                    && keyValueLength != 32)
                ) {
                if (debug != null) {
                    debug.text(16384L, className, strings[11], strings[20]);
                    debug.exit(16384L, className, strings[11]);
                }
                throw new InvalidKeyException(strings[20]);
            }
            // A copy is stored so later changes to the caller's array cannot alter the key;
            // nulling the other two fields keeps the rule that only one form field is set, which
            // getEncoded and finalize depend on.
            key = keyvalue.clone();
            icsfToken = null;
            ckdsLabel = null;
        }
        
        //A token.
        else if (strings[6].equals(this.keyType)) {
            //Ensure the key value is valid.
            if (null == keyvalue || 0 == keyvalue.length) {
                if (debug != null) {
                    debug.text(16384L, className, strings[11], strings[22]);
                    debug.exit(16384L, className, strings[11]);
                }
                throw new InvalidKeyException(strings[22]);
            }

            //Save the token (keyvalue) in this instance.
            key = null;
            // Token contents are not inspected here; any non-empty array is accepted and copied.
            icsfToken = keyvalue.clone();
            ckdsLabel = null;
        }
        
        //A label.
        else if (strings[8].equals(this.keyType)) {
            //Ensure the key value is valid.
            if (null == keyvalue || 0 == keyvalue.length) {
                if (debug != null) {
                    debug.text(16384L, className, strings[11], strings[21]);
                    debug.exit(16384L, className, strings[11]);
                }
                throw new InvalidKeyException(strings[21]);
            }

            //Save the label in this instance.
            key = null;
            icsfToken = null;
            // As with tokens, any non-empty label is accepted as given and copied.
            ckdsLabel = keyvalue.clone();
        }
        else {
            // Any other type string lands here, including null, because equals on a non-null table
            // string returns false for a null argument rather than throwing.
            if (debug != null) {
                debug.text(16384L, className, strings[11], strings[23]);
                debug.exit(16384L, className, strings[11]);
            }
            throw new InvalidKeyException(strings[23]);
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[11]);
        }
    }

    @Override
    public byte [] getEncoded() {
        // Stays null if the stored type matches none of the three forms.
        byte [] value = null;
        if (debug != null) {
            debug.entry(16384L, className, strings[28]);
        }
        // Raw keys return a fresh copy of the key bytes, while tokens and labels go through their
        // getters, which also return copies, so a caller can wipe the result without touching this
        // key.
        if (strings[9].equals(this.keyType)) {
            value = key.clone();
        }
        
        else if (strings[6].equals(this.keyType)) {
            // Key.getEncoded cannot declare checked exceptions, so an exception from the getter
            // becomes a null result instead of being propagated.
            try {
                value = getToken();
            } catch (Exception e) {
                value = null;
            }
        }
        
        else if (strings[8].equals(this.keyType)) {
            try {
                value = getLabel();
            } catch (Exception e) {
                value = null;
            }
        }
        
        if (debug != null) {
            debug.exit(16384L, className, strings[28]);
        }
        return value;
    }

    /**
     * Return the token from this key.
     *
     * @return byte[]
     * @exception InvalidKeyException
     */
    public byte[] getToken() throws InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, className, strings[7]);
        }
        // Only a key built as a token returns data here; raw and label keys get an
        // InvalidKeyException.
        if (strings[6].equals(this.keyType)) {
            if (debug != null) {
                debug.exit(16384L, className, strings[7], icsfToken.clone());
            }
            return icsfToken.clone();
        }
        if (debug != null) {
            debug.text(16384L, className, strings[7], strings[5]);
            debug.exit(16384L, className, strings[7]);
        }
        throw new InvalidKeyException(strings[5]);
    }

    /**
     * Return the label from this key.
     *
     * @return byte[]
     * @throws InvalidKeyException
     */
    public byte[] getLabel() throws InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, className, strings[26]);
        }
        
        // Only a key built as a label returns data here; raw and token keys get an
        // InvalidKeyException.
        if (strings[8].equals(this.keyType)) {
            if (debug != null) {
                debug.exit(16384L, className, strings[26], this.ckdsLabel.clone());
            }
            return this.ckdsLabel.clone();
        }
        
        if (debug != null) {
            debug.text(16384L, className, strings[26], strings[27]);
            debug.exit(16384L, className, strings[26]);
        }
        throw new InvalidKeyException(strings[27]);
    }

    @Override
    public String getAlgorithm() {
        if (debug != null) {
            debug.entry(16384L, className, strings[2]);
            debug.exit(16384L, className, strings[2], strings[3]);
        }
        // The algorithm name is a fixed table entry, independent of the key's form; equals
        // compares another instance's name against this same entry.
        return strings[3];
    }

    @Override
    public String getFormat() {
        if (debug != null) {
            debug.entry(16384L, className, strings[0]);
            debug.exit(16384L, className, strings[0], this.keyType);
        }
        // Returns the type string itself rather than a standard encoding name, so the format tells
        // callers which of getEncoded's three payloads they will receive.
        return this.keyType;
    }

    /**
     * Set the canBeStored flag for this key.
     * 
     * @param canStore
     */
    protected void setCanBeStored(boolean canStore){
        if (debug != null) {
            debug.entry(16384L, className, strings[1]);
            debug.exit(16384L, className, strings[1], canStore);
        }
        
        // The flag is only recorded here; within this class it is read only by getCanBeStored.
        this.canBeStored = canStore;
    }
    
    /**
     * Get the canBeStored flag for this key.
     * 
     * @return this.canBeStored
     */
    protected boolean getCanBeStored(){
        if (debug != null) {
            debug.entry(16384L, className, strings[24]);
            debug.exit(16384L, className, strings[24], this.canBeStored);
        }
        
        return this.canBeStored;
    }
    
    /**
     * Delete label from CKDS.
     * 
     * @throws InvalidKeyException
     */
    public void deleteCKDSEntry() throws InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, className, strings[25]);
        }
        
        // getLabel throws InvalidKeyException for raw and token keys, so those fail before any
        // SymmetricKeyUtils instance is created; the label passed on is a copy.
        byte[] keyLabel = this.getLabel();
        SymmetricKeyUtils localSymmetricKeyUtils = new com.ibm.crypto.hdwrCCA.provider.SymmetricKeyUtils();
        
        localSymmetricKeyUtils.checkStatus(keyLabel);
        
        if (debug != null) {
            debug.exit(16384L, className, strings[25]);
        }
    }
     
    @Override
    public int hashCode() {
        if (debug != null) {
            debug.entry(16384L, className, strings[29]);
        }
        
        int hash = 0;
        
        byte[] encoded = null;
        
        // Hashing goes through getEncoded, so two keys that are equal under equals (same format
        // and same encoded bytes) produce the same hash.
        encoded = this.getEncoded();
        
        // Each byte is weighted by its index starting at 1, so index 0 adds nothing; for encoded
        // bytes {5, 3, 2} the sum is 3*1 + 2*2 = 7. Bytes are signed, so values above 0x7F
        // contribute negatively.
        for (int i = 1; i < encoded.length; i++) {
            hash += (encoded[i] * i);
        }

        // The weighted sum is XORed with the hash of a fixed table string, which shifts every
        // key's result by the same constant bits.
        hash = hash ^ strings[30].hashCode();
        
        if (debug != null) {
            debug.exit(16384L, className, strings[29], hash);
        }
        
        return hash;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (debug != null) {
            debug.entry(16384L, className, strings[15], obj);
        }

        //We can shortcut to true here.
        if (this == obj) {
            if (debug != null) {
                debug.exit(16384L, className, strings[18], true);
            }
            return true;
        }
        
        //It is not equal if objects are of different classes.
        if (!(obj instanceof AESKey)) {
            if (debug != null) {
                debug.exit(16384L, className, strings[13], false);
            }
            return false;
        }
        
        //It is not equal if algorithms are different.
        if (!((AESKey)obj).getAlgorithm().equalsIgnoreCase(strings[3])) {
            if (debug != null) {
                debug.exit(16384L, className, strings[16], false);
            }
            return false;
        }
        
        //It is not equal if key types are different.
        if (!((AESKey)obj).getFormat().equals(this.keyType)) {
            if (debug != null) {
                debug.exit(16384L, className, strings[19], false);
            }
            return false;
        }
        
        //Ok, they are of the same algorithm and key type. Compare the encoded values.
        boolean key_is_equal = false;
        
        byte[] encodedKey = null;
        
        try {
            encodedKey = this.getEncoded();
        } catch (Exception e) {
            if (debug != null) {
                debug.exception(16384L, className, strings[14], e);
                debug.exit(16384L, className, strings[14], false);
            }
            return false;
        }
        
        byte[] encodedOther = null;
        
        try {
            encodedOther = ((AESKey) obj).getEncoded();
        } catch (Exception e) {
            if (debug != null) {
                debug.exception(16384L, className, strings[17], e);
                debug.exit(16384L, className, strings[17], false);
            }
            return false;
        }
        
        // Arrays.equals checks lengths first and then each byte in turn, and it treats two null
        // arrays as equal.
        key_is_equal = java.util.Arrays.equals(encodedKey, encodedOther);

        //Clean up.
        java.util.Arrays.fill(encodedOther, (byte)0x00);
        
        if (debug != null) {
            debug.exit(16384L, className, strings[12], key_is_equal);
        }
        return key_is_equal;
    }

    private void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException, ClassNotFoundException {
        if (debug != null) {
            debug.entry(8192L, className, strings[10], s);
        }
        // Default deserialization restores all fields, including the three arrays, before the
        // steps below re-establish the one-field rule.
        s.defaultReadObject();
        
        // For a recognised type, that form's array is replaced by a fresh copy and the other two
        // fields are nulled, so the instance owns its array. An unrecognised keyType leaves the
        // fields as they were read.
        if (strings[9].equals(this.keyType)) {
            this.key = this.key.clone();
            this.icsfToken = null;
            this.ckdsLabel = null;
        }
        else if (strings[6].equals(this.keyType)) {
            this.key = null;
            this.icsfToken = this.icsfToken.clone();
            this.ckdsLabel = null;
        }
        else if (strings[8].equals(this.keyType)) {
            this.key = null;
            this.icsfToken = null;
            this.ckdsLabel = this.ckdsLabel.clone();
        }
        if (debug != null) {
            debug.exit(8192L, className, strings[10]);
        }
    }

    @Override
    protected void finalize() {
        if (debug != null) {
            debug.entry(16384L, className, strings[4]);
        }
        //Wipe the key.
        if (key != null) {
            // Only the first non-null field in the order key, token, label is wiped; construction,
            // and readObject for a recognised type, leave just one field set, so this covers the
            // stored form.
            java.util.Arrays.fill(key, (byte) 0x00);
            key = null;
        }
        else if (null != icsfToken){
            //Wipe the token.
            java.util.Arrays.fill(icsfToken, (byte) 0x00);
            icsfToken = null;
        }
        else if (null != ckdsLabel){
            //Wipe the label.
            java.util.Arrays.fill(ckdsLabel, (byte) 0x00);
            ckdsLabel = null;
        }
        
        if (debug != null) {
            debug.exit(16384L, className, strings[4]);
        }
    }

    /**
     * decoded string data
     */
    private static final String[] strings;


    static {
        //intermediate string variable
        String temp = "";
        //position in the decoding sequence
        int n = -1;
        //intermediate list to hold decoded strings
        String[] list = new String[31];


        // Each pass unmasks temp and files the result according to state n. The default case (n =
        // -1) fills slot 0, case k fills slot k+1 and advances n, and case 29 fills slot 30,
        // publishes the table, resolves debug and className, and leaves the loop.
        decode:
        while (true) {
            // xorChars applies the single-character mask first, then xorString applies the
            // position-based cycle and interns the result.
            String st = com.ibm.crypto.hdwrCCA.provider.AESKey.xorString(com.ibm.crypto.hdwrCCA.provider.AESKey.xorChars(temp));

            switch (n) {
                case 0:
                    list[1] = st;
                    temp = "";
                    n = 1;
                    continue;
                case 1:
                    list[2] = st;
                    temp = "";
                    n = 2;
                    continue;
                case 2:
                    list[3] = st;
                    temp = "";
                    n = 3;
                    continue;
                case 3:
                    list[4] = st;
                    temp = "";
                    n = 4;
                    continue;
                case 4:
                    list[5] = st;
                    temp = "";
                    n = 5;
                    continue;
                case 5:
                    list[6] = st;
                    temp = "";
                    n = 6;
                    continue;
                case 6:
                    list[7] = st;
                    temp = "";
                    n = 7;
                    continue;
                case 7:
                    list[8] = st;
                    temp = "";
                    n = 8;
                    continue;
                case 8:
                    list[9] = st;
                    temp = "";
                    n = 9;
                    continue;
                case 9:
                    list[10] = st;
                    temp = "";
                    n = 10;
                    continue;
                case 10:
                    list[11] = st;
                    temp = "";
                    n = 11;
                    continue;
                case 11:
                    list[12] = st;
                    temp = "";
                    n = 12;
                    continue;
                case 12:
                    list[13] = st;
                    temp = "";
                    n = 13;
                    continue;
                case 13:
                    list[14] = st;
                    temp = "";
                    n = 14;
                    continue;
                case 14:
                    list[15] = st;
                    temp = "";
                    n = 15;
                    continue;
                case 15:
                    list[16] = st;
                    temp = "";
                    n = 16;
                    continue;
                case 16:
                    list[17] = st;
                    temp = "";
                    n = 17;
                    continue;
                case 17:
                    list[18] = st;
                    temp = "";
                    n = 18;
                    continue;
                case 18:
                    list[19] = st;
                    temp = "";
                    n = 19;
                    continue;
                case 19:
                    list[20] = st;
                    temp = "";
                    n = 20;
                    continue;
                case 20:
                    list[21] = st;
                    temp = "";
                    n = 21;
                    continue;
                case 21:
                    list[22] = st;
                    temp = "";
                    n = 22;
                    continue;
                case 22:
                    list[23] = st;
                    temp = "";
                    n = 23;
                    continue;
                case 23:
                    list[24] = st;
                    temp = "";
                    n = 24;
                    continue;
                case 24:
                    list[25] = st;
                    temp = "";
                    n = 25;
                    continue;
                case 25:
                    list[26] = st;
                    temp = "";
                    n = 26;
                    continue;
                case 26:
                    list[27] = st;
                    temp = "";
                    n = 27;
                    continue;
                case 27:
                    list[28] = st;
                    temp = "";
                    n = 28;
                    continue;
                case 28:
                    list[29] = st;
                    temp = "";
                    n = 29;
                    continue;
                case 29:
                    list[30] = st;
                    // The table is published only after all 31 slots are filled, and class
                    // initialization completes before any constructor or method runs, so instance
                    // code never sees strings unset.
                    strings = list;
                    //debug component name, then class name
                    debug = Debug.getInstance(com.ibm.crypto.hdwrCCA.provider.AESKey.xorString(com.ibm.crypto.hdwrCCA.provider.AESKey.xorChars("")));
                    className = com.ibm.crypto.hdwrCCA.provider.AESKey.xorString(com.ibm.crypto.hdwrCCA.provider.AESKey.xorChars(""));
                    break decode;
                default:
                    list[0] = st;
                    temp = "";
                    n = 0;
                    continue;
            }

        }

    }


    /**
     * Convert string to char array, masking the character of a one-character string.
     *
     * @param s string to convert
     * @return char array of the string
     */
    private static char[] xorChars(String s) {
        // Strings of two or more characters come back unchanged; a one-character string has its
        // only character XORed with 0x17.
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x17;
        return chars;
    }


    /**
     * Unmask char array and convert it to string.
     *
     * @param chars char array to convert
     * @return string of char array
     */
    private static String xorString(char[] chars) {
        int j;
        int length = chars.length;
        // Each character is XORed with a key chosen by its position modulo 5 from the cycle 'b',
        // '~', '\r', 'r', 0x17; for example, position 7 gives 7 % 5 = 2 and uses '\r'. The input
        // array is changed in place.
        for (j = 0; length > j; j++) {
            switch (j % 5) {
                case 0:
                    chars[j] ^= 'b';
                    break;
                case 1:
                    chars[j] ^= '~';
                    break;
                case 2:
                    chars[j] ^= '\r';
                    break;
                case 3:
                    chars[j] ^= 'r';
                    break;
                default:
                    chars[j] ^= 0x17;
                    break;
            }
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
}
