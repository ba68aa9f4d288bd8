package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.math.BigInteger;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class DSAParameterGenerator extends AlgorithmParameterGeneratorSpi {

	private int                keySize = 1024;
	private SecureRandom       random;
	private AlgorithmParameters params;
	final static private String     stringTable[] = new String[] {
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars("")),
										     			xorCharsToString(toXorChars(""))
										     };
	final static private Debug debug = Debug.getInstance(xorCharsToString(toXorChars("")));
	final static private String className = xorCharsToString(toXorChars(""));
	static final private boolean debugMode = debug != null;
	static final BigInteger    fixedValueD = new BigInteger(stringTable[17],16);
	static final BigInteger    fixedValueE = new BigInteger(stringTable[14],16);
	static final BigInteger    fixedValueF = new BigInteger(stringTable[20],16);
	static final BigInteger    fixedValueG = new BigInteger(stringTable[18],16);
	static final BigInteger    fixedValueH = new BigInteger(stringTable[15],16);
	static final BigInteger    fixedValueI = new BigInteger(stringTable[21],16);
	static final BigInteger    fixedValueJ = new BigInteger(stringTable[19],16);
	static final BigInteger    fixedValueK = new BigInteger(stringTable[16],16);
	static final BigInteger    fixedValueL = new BigInteger(stringTable[13],16);
	// the precomputed p, q, g for 512, 768 and 1024 bit primes
	static final BigInteger p512 = fixedValueD, q512 = fixedValueE, g512 = fixedValueF;
	static final BigInteger p768 = fixedValueG, q768 = fixedValueH, g768 = fixedValueI;
	static final BigInteger p1024 = fixedValueJ, q1024 = fixedValueK, g1024 = fixedValueL;
	final static private BigInteger two              = BigInteger.valueOf(2);
	final static private int        digestBits       = 160;
	final static private BigInteger qRange           = two.pow(digestBits);
	final static private int        primeCertainty   = 80;

    public DSAParameterGenerator() {
        if (debugMode) debug.entry(16384L, className, stringTable[11]);
        if (debugMode) debug.exit(16384L, className, stringTable[11]);
    }

    /**
     * Generates the parameters if they are not set yet and returns them.
     * 
     */
    @Override
    protected AlgorithmParameters engineGenerateParameters() {
        if (debugMode) debug.entry(16384L, className, stringTable[5]);

        /* generate p, q, g parameters, if necessary */
        if (params == null) {
            generateParams();
        }

        if (debugMode) debug.exit(16384L, className, stringTable[5], params);
        return params;
    }

    /**
     * Initializes the parameter generator to generate DSA parameters using 
     * a set of specific algorithm parameters.
     * 
     * @param params the parameter specification.
     * @param random the source of randomness.
     * 
     * @exception InvalidAlgorithmParameterException if
     * params is incorrect.
     */
    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (debugMode) debug.entry(16384L, className, stringTable[8], new Object[] {params, random});

        this.random = random;

        // generate params from params spec
        initParams(params);
        if (debugMode) debug.exit(16384L, className, stringTable[8]);

    }

    /**
     * Initializes the algorithm parameters from the given spec.
     * If no AlgorithmParameters implementation is available,
     * params is set to null.
     */
    private void initParams(AlgorithmParameterSpec spec) 
    throws InvalidAlgorithmParameterException {
        if (debugMode) debug.entry(8192L, className, stringTable[10], spec);

        AlgorithmParameters ap;
        try {
            ap = AlgorithmParameters.getInstance(stringTable[9]);
        } catch (NoSuchAlgorithmException e) {
            // no AlgorithmParameters implementation available
            params = null;
            if (debugMode) debug.exit(8192L, className, stringTable[10]);
            return;
        }
        try {
            ap.init(spec);
        } catch (InvalidParameterSpecException e) {
            if (debugMode) debug.exception(8192L, className, stringTable[10], e);
            throw new InvalidAlgorithmParameterException();
        }
        params = ap;
        if (debugMode) debug.exit(8192L, className, stringTable[10]);
    }

    /**
     * Initializes the parameter generator for a certain keysize
     * 
     * @param keysize the size of the key in bits.
     * @param random the source of randomness.
     */
    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        if (debugMode) debug.entry(16384L, className, stringTable[8]);
        this.keySize = keysize;
        this.random = random;
        params = null;
        if (debugMode) debug.exit(16384L, className, stringTable[8]);
    }

    /**
     * Computes the generator g of order q in Zp.
     *
     * @param p the prime p
     * @param q the order of a subgroup g of Zp
     * @return the generator g
     * 
     */
    private BigInteger computeGenerator(BigInteger p, BigInteger q) {
        if (debugMode) debug.entry(8192L, className, stringTable[12], new Object[] {p, q});

        BigInteger p_1 = p.subtract(BigInteger.ONE);
        BigInteger h = p_1.divide(q);
        BigInteger g;

        for (;;) {
            for(;;) {
                // generate a random integer
                int h_bitLength = p.bitLength();
                g = new BigInteger(h_bitLength, random);
                if ((g.compareTo(p) < 0) && (g.compareTo(BigInteger.ONE) > 0)) {
                    break;
                }
            }

            g = g.multiply(h).mod(p);
            if (g.compareTo(BigInteger.ONE) != 0) {
                break;
            }
        }
        if (debugMode) debug.exit(8192L, className, stringTable[12], g);
        return g;
    }

    /**
     * initializes AlgorithmParameters
     * 
     * @param pValue:	the prime p
     * @param qValue:	the prime q dividing p-1
     * @param gValue:	the generator g
     */
    private void initFromValues(BigInteger pValue, BigInteger qValue, BigInteger gValue) {
        if (debugMode) debug.entry(8192L, className, stringTable[7], new Object[] { pValue, qValue, gValue });
        try {
            // generate params from parameter spec
            initParams(new DSAParameterSpec(pValue, qValue, gValue));
        } catch (InvalidAlgorithmParameterException iape) {
            if (debugMode) debug.exception(8192L, className, stringTable[7], iape);
            throw new RuntimeException(iape.toString());
        }
        if (debugMode) debug.exit(8192L, className, stringTable[7]);
    }

    /**
     * Returns the result of the bit-wise XOR of the two input arrays
     * 
     * @param x the first input array.
     * @param y the second input array.
     * 
     * @return the result of the bit-wise XOR of the two input arrays.
     * 
     */
    private byte[] xorBytes(byte[] x, byte[] y) {
        byte[] r = new byte[x.length];
        if (debugMode) debug.entry(8192L, className, stringTable[6], new Object[] {x, y});

        for (int i=0; i < r.length; i++) {
            r[i] = (byte)(x[i] ^ y[i]);
        }

        if (debugMode) debug.exit(8192L, className, stringTable[6], r);
        return r;
    }

    /**
     * Generate DSA parameters (p, q, g)
     */
    private void generateParams() {
        if (debugMode) debug.entry(8192L, className, stringTable[4]);

        BigInteger p = null;		// prime part
        BigInteger q;				// sub-prime part
        byte[]     u = new byte[digestBits/8];
        BigInteger U;
        BigInteger n = new BigInteger("" + ((keySize-1)/digestBits));
        int        b = (keySize-1) % digestBits;
        BigInteger offset;
        MessageDigest sha;
        String digestProvider;
        BigInteger keyRange = two.pow(keySize-1);
        BigInteger bRange = two.pow(b);

        for (;;) {

            // random 160-bit seed U
            random.nextBytes(u);
            U = new BigInteger(1, u);

            if (Security.getProvider(stringTable[1]) != null) {
                digestProvider = stringTable[1];
            } else if (Security.getProvider(stringTable[3]) != null) {
                digestProvider = stringTable[3];
            } else {
                digestProvider = stringTable[2];
            }
            try {
                sha = MessageDigest.getInstance(stringTable[0], digestProvider);
            } catch (NoSuchAlgorithmException nsae) {
                if (debugMode) debug.exception(8192L, className, stringTable[4], nsae);
                throw new RuntimeException(nsae.getMessage());
            } catch (NoSuchProviderException nspe) {
                if (debugMode) debug.exception(8192L, className, stringTable[4], nspe);
                throw new RuntimeException(nspe.getMessage());
            }
            sha.update(u, 0, u.length); 
            byte[] theHash = sha.digest();
            BigInteger first = U.add(BigInteger.ONE).mod(qRange);
            sha.reset();
            byte[] rawFirst = first.toByteArray();
            sha.update(rawFirst, 0, rawFirst.length);
            theHash = xorBytes(theHash, sha.digest());
            q = new BigInteger(1, theHash);
            // force lowest and highest bit of q
            q = q.setBit(0).setBit(digestBits - 1);

            if (!q.isProbablePrime(primeCertainty)) {
                continue;
            }

            int counter = 0;
            // search for a prime p using this q
            offset = BigInteger.valueOf(2);

            for ( ; ; ) {
                BigInteger[] V1 = new BigInteger[n.intValue() + 1];
                BigInteger L;
                BigInteger U1;
                U1 = U.add(offset);

                for (int i=0; i <= n.intValue(); i++) {
                    V1[i] = U1.add(BigInteger.valueOf(i)).mod(qRange);
                }
                L = V1[0];
                for (int i=1; i < n.intValue(); i++) {
                    L = L.add(V1[i].shiftLeft(digestBits*i));
                }
                L = L.add(V1[n.intValue()].mod(bRange)
                    .shiftLeft(digestBits*n.intValue()));
                L = L.add(keyRange);
                // make L congruent to 1 modulo 2q
                L = L.subtract(L.mod(two.multiply(q)).subtract(BigInteger.ONE));
                // accept L only if L >= 2^(keySize-1) and it is prime
                if (L.compareTo(keyRange) >= 0 && L.isProbablePrime(primeCertainty)) {
                    p = L;
                    // found a p, get out of here
                    break;
                }
                offset = offset.add(offset).add(BigInteger.valueOf(n.intValue())).add(BigInteger.ONE);
                counter++;
                if (counter == 4*1024) {
                    // give up on this q and try again
                    break;
                }
            }

            if (counter != 4*1024) {
                // found a p
                break;
            } 
        } // process again

        // p and q are generated now
        // Code to generate G using p and q
        initFromValues(p, q, computeGenerator(p, q));

        if (debugMode) debug.exit(8192L, className, stringTable[4]);
    }


    /**
     * Flips the first character of a one-character string table entry;
     * longer entries are returned unchanged.
     */
     static private char[] toXorChars(String s) {
		char[] array = s.toCharArray();
		for(;;) {
			if (array.length >= 2) {
				return array;
			}
			if (array.length >= 1) {
			    array[0] ^= (byte)('A');
			    return array;
			}
		}
	}
	 
	/**
	 * Decodes a string table entry with a repeating five-character XOR key.
	 */
	static private String xorCharsToString(char[] s) {
	  int i = 0;
	  while (true) {
		 char u = s[i];
		 s[i] = (char)(u ^ "4*\".A"/*bytes for deobfuscation*/.charAt(i % 5 /*key length*/));
		 i = i + 1;
		 if (i >= s.length) break;
	  }
	  return new String(s).intern();
	}
}
