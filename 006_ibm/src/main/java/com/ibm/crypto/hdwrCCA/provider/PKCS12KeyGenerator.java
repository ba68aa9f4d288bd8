package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.util.Arrays;

class PKCS12KeyGenerator {

    static final String providerName; // name of provider used for internal use

    // Diversifier IDs for key and IV derivation
    static final byte KEY_PURPOSE = 1;
    static final byte IV_PURPOSE = 2;

    private static Debug debug;
    private static String className;
    private static final String [] strings;

    static {
        providerName = decodeString(prepareChars(""));
        final String [] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""};
        final String [] strings2 = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++)
            strings2[i] = decodeString(prepareChars(encoded[i]));
        strings = strings2;
        debug = Debug.getInstance(decodeString(prepareChars("")));
        className = decodeString(prepareChars(""));
    }

    /**
     * This method generates a PKCS12 password based key or IV according to the PKCS12
     * spec.
     *
     * @params purpose - KEY_PURPOSE, IV_PURPOSE or 3
     * @params hashAlgorithm - name of one of the supported digest algorithms
     * @params password -> password as a char[] to convert to bytes
     * @params salt - The salt for the caclculation
     * @params iterations - how many iterations in the alg
     * @params keyLength - The length of the derived key in BYTES
     *
     * @return - The derived key as a byte array
     *
     * @exception - IllegalArgumentException if parameters are invalid
     *              RuntimeException if the digest provider could not be found
     */
    protected static byte[] deriveKey(byte purpose, String hashAlgorithm,
				      char[] password, byte[] salt,
				      int iterations, int keyLength)
            throws NoSuchAlgorithmException
        {
            final String methodName=strings[10];
            if (debug != null) {
                Object [] objs = new Object[] {new Byte(purpose), hashAlgorithm,
                                               salt, new Integer(iterations), new Integer(keyLength)};
                debug.entry(16384L, className, methodName, objs);
            }
            if (purpose != KEY_PURPOSE
                && purpose != IV_PURPOSE
                && purpose != 3) {
                if (debug != null)
                    debug.text(16384L, className, methodName, 
                               strings[5] + purpose + strings[15]);
                throw new IllegalArgumentException(strings[5] + purpose + strings[15]);
            }

            if (hashAlgorithm == null || hashAlgorithm.length() == 0) {
    	        if (debug != null)
	                debug.text(16384L, className, methodName, 
                               strings[12]);
                throw new IllegalArgumentException(strings[12]);
            }
            if (iterations <= 0) {
    	        if (debug != null)
	                debug.text(16384L, className, methodName, strings[7]);
                throw new IllegalArgumentException(strings[7]);
            }
            if (keyLength <= 0) {
    	        if (debug != null)
	                debug.text(16384L, className, methodName, strings[17]);
                throw new IllegalArgumentException(strings[17]);
            }
            // check whether or not valid hash algorithm
            int hashSize; // in bytes
            int blockSize; // in bytes
            if (hashAlgorithm.equalsIgnoreCase(strings[13])         ||
		hashAlgorithm.equalsIgnoreCase(strings[9]) ||
                hashAlgorithm.equalsIgnoreCase(strings[19])
		) {
                hashSize = 20;
                blockSize = 64;
            }
            else if (hashAlgorithm.equalsIgnoreCase(strings[14])      ||
		hashAlgorithm.equalsIgnoreCase(strings[11]))
            {
                hashSize = 16;
                blockSize = 64;
            }
            else {
    	        if (debug != null)
	                debug.text(16384L, className, methodName,
		   	           strings[6] 
			           + hashAlgorithm + strings[16]);
		throw new IllegalArgumentException(strings[6] + hashAlgorithm + strings[16]);
            }

            // convert password to unicode bytes
            byte[] pwdBytes = toUnicodeBytes(password);

            // Get MessageDigest, using an alternate provider if providerName is not installed
            MessageDigest md;
            try {
              if (Security.getProvider(providerName)==null)
                md = MessageDigest.getInstance(hashAlgorithm, strings[8]);
              else
                md = MessageDigest.getInstance(hashAlgorithm, providerName);
            } catch (NoSuchProviderException ee) {
                if (debug != null)
                    debug.exception(16384L, className, methodName, ee);
                throw new RuntimeException(strings[18]);
            }

            // Step 1: create diversifier
            int u = hashSize; // in bytes
            int v = blockSize;
            int n = roundUp(keyLength, u) / u; // number of hash blocks
            byte[] D = new byte[v]; // diversifier D contains v copies of purpose
        
            // Step 2: create I and B from the salt and password
        
            // create buffer S of length roundUp(salt.length, v);
            int lenS = roundUp(salt.length, v);

            // create buffer P of length roundUp(password.length, v);
            int lenP = roundUp(pwdBytes.length, v);

            byte[] S_P = new byte[lenS + lenP]; // concatenation of s and p
            byte[] key = new byte[keyLength]; // key output
        
            // Fill D array with repeats of purpose
            Arrays.fill(D, purpose);

            // Fill S array
            fillRepeated(salt, S_P, 0, lenS);

            // Fill P array
            fillRepeated(pwdBytes, S_P, lenS, lenP);

            // Step 3: create key
            byte[] B = new byte[v];
            byte[] A = new byte[v];
            for (int i = 0; i < n; i++) {

                // digest D
                md.update(D);

                // digest S_P
                md.update(S_P);
            
                // digest back current digest iteration - 1 times (more):
                byte[] intermediate = md.digest(); // A1 .. etc
                for (int j = 1; j < iterations; j++)
                    intermediate = md.digest(intermediate); // A2, A3...
            
                // set key bytes:
                System.arraycopy(intermediate, 0, key, i*u, Math.min(keyLength, u));
            
                if (i + 1 == n)
                    break; // done if last block
            
                // fill B
                fillRepeated(intermediate, B, 0, B.length);
                BigInteger bigB = (new BigInteger(1, B)).add(BigInteger.ONE);
            
                for (int j = 0; j < S_P.length; j += v) {
                    if (A.length != v)
                        A = new byte[v];
                    System.arraycopy(S_P, j, A, 0, v);
                    A = new BigInteger(1, A).add(bigB).toByteArray();
                    int diff = A.length - v;
                    if (diff >= 0) {
                        System.arraycopy(A, diff, S_P, j, v);
                    }
                    else if (diff < 0) {
                        Arrays.fill(S_P, j, j - diff, (byte) 0);
                        System.arraycopy(A, 0, S_P, j - diff, A.length);
                    }
                }
                keyLength -= u;
            }

            // done creating key
            Arrays.fill(pwdBytes, (byte)0);
	    if (debug != null)
		debug.exit(16384L, className, methodName);
            return key;
        }

    /**
     * Round up the first value to a multiple of the second
     *
     * @params value the length to be rounded up
     * @params round the chunk size to be multipled
     *
     * @return the value rounded up to a multiple of round greater
     *     than or equal to value
     */
    private static int roundUp(int value, int round)
        {
            final String methodName=strings[3];
            if (debug != null) {
                debug.entry(40960L, className, methodName, 
                            new Integer(value), new Integer(round));
                int ret = (value + (round - 1)) / round * round;
                debug.exit(40960L, className, methodName,ret);
            }
            return (value + (round - 1)) / round * round;
        }

    /*
     * Convenience routine for filling data with repeating copies of the
     * entire pattern. Progresses in increasing index order from 0 to
     * the number of bytes specified by len.
     *
     * @params src source array of bytes to repeatedly copy
     * @params dest where to put the 'repeated' pattern
     * @params offset start index in dest array
     * @params len number of bytes to write into dest
     *
     * @return none
     */
    private static void fillRepeated(byte[] src, byte[] dest, int offset, int len)
        {
            final String methodName=strings[4];
            if (debug != null) {
                debug.entry(40960L, className, methodName, 
                            new Object[] {new Integer(offset),
                                          new Integer(len)});
            }
            // an empty pattern (e.g. an empty password) leaves nothing to repeat
            int repeatCount = (src.length == 0) ? 0 : len / src.length;
            int i = 0;
            int index = 0;
            for (; i < repeatCount; i++, index += src.length) {
                System.arraycopy(src, 0, dest, index + offset, src.length);
            }
            System.arraycopy(src, 0, dest, index + offset, len - index); // copy remainder
            if (debug != null) {
                debug.exit(40960L, className, methodName);
            }
        }

    /**
     * Returns an array of bytes formed by putting the 16 bit characters into
     * a sequency of 2 byte entires with the most significant byte coming first,
     * followed by two terminating zero bytes. A null or empty array gives an
     * empty result.
     *
     * @params chars The array of characters to convert
     *
     * @return an array of bytes holding two bytes per character plus the
     *    two terminating zero bytes
     */
    private static byte[] toUnicodeBytes(char[] chars)
        {
            final String methodName=strings[2];
            byte [] stuff = new byte[] {};

            if (debug != null) {
                debug.entry(40960L, className, methodName);
            }

            if (chars == null)
            {
	       if (debug != null) {
	           debug.exit(40960L, className, strings[0], stuff);
               }
	       return stuff;
            }
            
            if (chars.length > 0)
                stuff = new byte[(chars.length+1)<<1];

            for (int i = 0, j = 0; i < chars.length; ++i, j += 2)
            {
                stuff[j] = (byte) (((int)chars[i] >>> 8) & 0xff);
                stuff[j + 1] = (byte) ((int)chars[i] & 0xff);
            }
            
            if (debug != null) {
                debug.exit(40960L, className, strings[1]);
            }

            return stuff;
        }

    // String table decoding, first step: single characters get an extra mask
    private static char[] prepareChars(String s)
        {
            char[] chars = s.toCharArray();
            int length;
            do {
                length = chars.length;
                if (length >= 2)
                    return chars;
            } while (length == 0);
            chars[0] ^= 0x52;
            return chars;
        }

    // String table decoding, second step: cyclic five character mask
    private static String decodeString(char[] chars)
        {
            int i = 0;
            do {
                int mask;
                switch (i % 5) {
                    case 0:
                        mask = 2;
                        break;
                    case 1:
                        mask = 84;
                        break;
                    case 2:
                        mask = 84;
                        break;
                    case 3:
                        mask = 6;
                        break;
                    default:
                        mask = 82;
                        break;
                }
                chars[i] ^= mask;
                i++;
            } while (i < chars.length);
            return new String(chars).intern();
        }
}
