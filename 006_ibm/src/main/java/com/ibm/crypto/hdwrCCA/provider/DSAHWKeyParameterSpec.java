package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;

/**
 * This Class specifies the set of parameter used to
 * generate key pair for the to keep parameters of Algorithm foe DSA Keys. 
 *
 */

public class DSAHWKeyParameterSpec implements AlgorithmParameterSpec { 
   
   private DSAKeyHWAttributes  attributes = null;
   private int                 keySize;
   private byte[]              label      = null;
   private DSAParameterSpec    dsaParamSpec;

    static final long serialVersionUID = 8846210499809506552L;

    private static Debug debug;
    private static String className;
    private static final String strings[];

    static {
        strings = new String[] {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))
        };
        debug = Debug.getInstance(decodeString(decodeChars("")));
        className = decodeString(decodeChars(""));
    }

   /**     
     * Constructor with attribute and keysize.
     *
     * @param keySize specifies the size of p,g,q in bits
     *        (512..1024 as chosen in multiples of 64) 
     * @param attrType The type of DSA  parameters specification
     *        like key token , token record label etc
     */
    public DSAHWKeyParameterSpec(int keySize, byte attrType)
	    throws InvalidParameterException, IllegalArgumentException
    {
        if (debug != null) {
            debug.entry(16384L, className,
                strings[5], 
                new Object[] {new Integer(keySize), new Byte(attrType)});
        }
	if ((keySize < 512) || (keySize > 1024) || ((keySize % 64) != 0))	{ 
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[11]);
            }
	    throw new InvalidParameterException(strings[3]);
        }
	if (attrType != 0) {
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[6]);
            }
	    throw new IllegalArgumentException(strings[1]);
        }

        attributes = new DSAKeyHWAttributes(attrType, (byte) 3);
        this.keySize = keySize;
        label = null;
        dsaParamSpec = null;
        if (debug != null) {
            debug.exit(16384L, className, strings[5]);
        }
    }

   /**
     * Constructor with attribute, label and Key size.
     *
     * @param keySize specifies the size of p,g,q in bits
     *        (512..1024 as chosen in multiples of 64) 
     * @param attrType The type of DSA  parameters specification
     *        like key token , token record label etc
     * @param rcdlbl The label of the token record (at most 64 bytes)
     *
     */

    public DSAHWKeyParameterSpec(int keySize, byte attrType, byte[] rcdlbl)
	    throws InvalidParameterException, IllegalArgumentException
    {	
	if (debug != null) {
            debug.entry(16384L, className, strings[5], 
                new Object[] {new Integer(keySize), new Byte(attrType), rcdlbl});
        }
	if ((keySize < 512) || (keySize > 1024) || ((keySize % 64) != 0))	{ 
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[4]);
            }
            throw new InvalidParameterException(strings[3]);
    }
	if (attrType != 0) {
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[6]);
            }
            throw new IllegalArgumentException(strings[1]);
        }
	if ((rcdlbl != null) && (rcdlbl.length > 64)) { 
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[0]);
            }
            throw new IllegalArgumentException(strings[2]);
        }
        attributes = new DSAKeyHWAttributes(attrType, (byte) 3);
        this.keySize = keySize;
        label = rcdlbl != null ? rcdlbl.clone() : null;
        dsaParamSpec = null;
        if (debug != null) {
            debug.exit(16384L, className, strings[5]);
        }
   }

   /**
     * Constructor with P,Q,G DSA Parameters spec, a specific attribute and 
     * a specific label.
     *
     * @param p The DSA parameter p
     * @param q The DSA parameter q
     * @param g The DSA parameter g
     * @param attrType The type of DSA parameters
     *                    like key token , token record label etc
     * @param rcdlbl The label of the token record (at most 64 bytes)
     */
    
    public DSAHWKeyParameterSpec(BigInteger p, BigInteger q, 
                                 BigInteger g, byte attrType, byte[] rcdlbl)
                           throws IllegalArgumentException
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[5], 
                new Object[] {p, q, g, new Byte(attrType), rcdlbl});
        }
        if (attrType != 0) {
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[6]);
            }
            throw new IllegalArgumentException(strings[1]);
        }
        if ((rcdlbl != null) && (rcdlbl.length > 64)) { 
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[0]);
            }
            throw new IllegalArgumentException(strings[2]);
        }
        attributes = new DSAKeyHWAttributes(attrType, (byte) 3);
        dsaParamSpec = new DSAParameterSpec(p, q, g);
        keySize = p.bitLength();
        label = rcdlbl != null ? rcdlbl.clone() : null;
        if (debug != null) {
            debug.exit(16384L, className, strings[5]);
        }
    }
   
   /**
     * Constructor with P,Q,G DSA Parameters spec, a specific attribute
     *
     * @param p The DSA parameter p
     * @param q The DSA parameter q
     * @param g The DSA parameter g
     * @param attrType The type of DSA parameters
     *                    like key token , token record label etc
     */
    
    public DSAHWKeyParameterSpec(BigInteger p, BigInteger q, 
                                BigInteger g, byte attrType) 
                    throws IllegalArgumentException
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[5], 
                new Object[] {p, q, g, new Byte(attrType)});
        }
        if (attrType != 0) {
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[1]);
            } 
            throw new IllegalArgumentException(strings[1]);
        }
        attributes = new DSAKeyHWAttributes(attrType, (byte) 3);
        dsaParamSpec = new DSAParameterSpec(p, q, g);
        keySize = p.bitLength();
        label = null;
        if (debug != null) {
            debug.exit(16384L, className, strings[5]);
        }
    }
   
   /**
     * Constructor with P,Q,G DSA Parameters spec and specific label.
     *
     * @param p The DSA parameter p
     * @param q The DSA parameter q
     * @param g The DSA parameter g
     * @param rcdlbl The label of the token record (at most 64 bytes)
     *
     */


    public DSAHWKeyParameterSpec(BigInteger p, BigInteger q, BigInteger g, byte[] rcdlbl)
		    throws IllegalArgumentException
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[5], 
                new Object[] {p, q, g, rcdlbl});
        }
        if ((rcdlbl != null) && (rcdlbl.length > 64)) { 
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[0]);
            } 
            throw new IllegalArgumentException(strings[2]);
        }
        attributes = new DSAKeyHWAttributes((byte) 0, (byte) 3);
        dsaParamSpec = new DSAParameterSpec(p, q, g);
        keySize = p.bitLength();
        label = rcdlbl != null ? rcdlbl.clone() : null;
        if (debug != null) {
            debug.exit(16384L, className, strings[5]);
        }
    }

   /**
     *Constructor with P,Q,G DSA Parameters spec.
     *
     * @param p The DSA parameter p
     * @param q The DSA parameter q
     * @param g The DSA parameter g
     */

    public DSAHWKeyParameterSpec(BigInteger p, BigInteger q, BigInteger g)
	    throws IllegalArgumentException
    {	
	if (debug != null) {
            debug.entry(16384L, className, strings[5], 
                new Object[] {p, q, g});
        }
	attributes = new DSAKeyHWAttributes((byte) 0, (byte) 3);
	dsaParamSpec = new DSAParameterSpec(p, q, g);
	keySize = p.bitLength();
	label=null;    
        if (debug != null) {
            debug.exit(16384L, className, strings[5]);
        }
    }
   
   /**
     * Constructor with DSA PArameterSpec and specific attributes
     *
     * @param params the  DSAParameterSpec
     * @param attrType The type of DSA parameters
     *                    like key token , token record label etc
     * @param rcdlbl The label of the token record (at most 64 bytes)
     */


    public DSAHWKeyParameterSpec(DSAParameterSpec params, byte attrType, byte [] rcdlbl)
	    throws IllegalArgumentException
    {	
	if (debug != null) {
            debug.entry(16384L, className, strings[5], 
                new Object[] {params, new Byte(attrType), rcdlbl});
        }
	if (attrType != 0) {
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[1]);
            }
            throw new IllegalArgumentException(strings[1]);
        }
	if ((rcdlbl != null) && (rcdlbl.length > 64)) { 
            if (debug != null) {
                debug.text(16384L, className,
                    strings[5], strings[0]);
            } 
            throw new IllegalArgumentException(strings[2]);
        }
	attributes = new DSAKeyHWAttributes(attrType, (byte) 3);
	dsaParamSpec = params;
	keySize=params.getP().bitLength();
	label = rcdlbl != null ? rcdlbl.clone() : null;
        if (debug != null) {
            debug.exit(16384L, className, strings[5]);
        }
    }
    
    public DSAKeyHWAttributes getAttributes() {
        if (debug != null) {
            debug.entry(16384L, className, strings[7]);
        }
	if (debug != null) {
            debug.exit(16384L, className, strings[7], attributes);
        }
	return attributes;
    }

    public int getKeySize() {
        if (debug != null) {
            debug.entry(16384L, className, strings[10]);
        }
	if (debug != null) {
            debug.exit(16384L, className, strings[10], keySize);
        }
	return keySize;
    }

    public DSAParameterSpec getDSAParamSpec() {
        if (debug != null) {
            debug.entry(16384L, className, strings[9]);
        }
	if (debug != null) {
            debug.exit(16384L, className, strings[9], dsaParamSpec);
        }
	return dsaParamSpec;
    }

    public byte [] getLabel() {
        if (debug != null) {
            debug.entry(16384L, className, strings[8]);
        }
        byte[] rc = label != null
            ? label.clone()
            : null;
	if (debug != null) {
            debug.exit(16384L, className,
                strings[8], rc);
        }
	return rc;
    }

    // Decoding of the obfuscated string constants
 static private char [] decodeChars(String s) {
     char b[] = s.toCharArray();
     if (b.length == 1) {
         b[0] ^= 0x73;
     }
     return b;
 }

 static private String decodeString(char pdb[]) {
     char b[] = pdb;
     for (int idx = 0; idx < b.length; idx++) {
         char value;
         switch(idx % 5) {
         case 0:
             value = 8;
             break;

         case 1:
             value = 106;
             break;

         case 2:
             value = 121;
             break;

         case 3:
             value = 122;
             break;

         default:
             value = 115;
             break;
         }
         b[idx] = (char)(b[idx] ^ value);
     }
     return (new String(b)).intern();
 }

}
