package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;

import javax.crypto.SecretKey;

public class DESedeKey implements javax.crypto.SecretKey
{
    static final long serialVersionUID = -7197786037005065777L;

    /**
     * @serial
     */
    private String keyType;

    /**
     * This is a 24 byte byte array
     * @serial
     */
    private byte key[];

    /**
     * This is a TDES ICSF token
     */
    private byte[] icsfToken;

    /**
     * This is a CKDS label
     */
    private byte[] ckdsLabel;

	private static Debug debug;
	private static String className;
	private static final String[] strings;


    /**
     * Internal constructor for a DESede key object.
     *
     * @param key[] The byte array with the raw key material.
     * @exception InvalidKeyException If the size of the key  byte array
     *   is less than 16.
     */
    DESedeKey(byte key[])throws java.security.InvalidKeyException
    {
        this(key,0);
		if (debug != null) {
	    	debug.entry(16384L,
				className,strings[2]);
		}
        keyType = strings[5];
		if (debug != null) {
	    	debug.exit(16384L,className,
				strings[2]);
		}
    }

    /**
     * Internal constructor for a DESede key object to handle TDES
     * keys passed as raw key material, as an ICSF token or as a CKDS label.
     *
     * @param keyTokenOrLabel The byte array with the key material, token or label.
     * @exception InvalidKeyException If raw key material is not 16 or 24
     *   bytes long, if a token or label is null or empty, or if the key
     *   type is not known.
     */
    DESedeKey(String keyType,byte[] keyTokenOrLabel)throws
		java.security.InvalidKeyException
	{
		if (debug != null) {
	    	debug.entry(16384L,className,
				strings[2],keyType);
		}
		this.keyType=keyType;
		if (strings[5].equals(this.keyType)){
			int  len = 0;
			if (keyTokenOrLabel != null ) {
				len = keyTokenOrLabel.length; 
			}

       		// Ensure that the size of the key material is appropriate for the key.
			if (  keyTokenOrLabel == null ||
            	(len != 24 &&
             	len != 16)) {
				String s = strings[0];
				if (debug != null) {
					debug.text(16384L,className,
						strings[2],s);
					debug.exit(16384L,className,
						strings[2]);
				}
				throw new java.security.InvalidKeyException(s);
        	}
			icsfToken = null;
			ckdsLabel = null;
        	// Internal representation is the the same tdes length 24 bytes,
        	// regardless of the number of key bytes supplied by the caller.
        	key = new byte[24];

		//TDES 3 KEY
			if ( len == 24 )  {
            	DESKeyGenerator.adjustParity(keyTokenOrLabel, 0);
            	DESKeyGenerator.adjustParity(keyTokenOrLabel, 8);
            	DESKeyGenerator.adjustParity(keyTokenOrLabel, 16);
            	System.arraycopy(keyTokenOrLabel, 0, key, 0, len);
			} else {
			//TDES 2KEY
				//create a 3 key equivalent
            	DESKeyGenerator.adjustParity(keyTokenOrLabel, 0);
            	DESKeyGenerator.adjustParity(keyTokenOrLabel, 8);
            	System.arraycopy(keyTokenOrLabel, 0, key, 0, len);
            	System.arraycopy(key, 0, key,16,  8);
			}
		} else if (strings[3].equals(this.keyType)) {
			if ( null == keyTokenOrLabel || 0 == keyTokenOrLabel.length ) { 
				String s  = strings[6];
				if (debug != null) {
					debug.text(16384L,className,
						strings[2],s);
					debug.exit(16384L,className,
						strings[2]);
				}
				throw new java.security.InvalidKeyException(s);	
			}
			key = null;
			icsfToken = keyTokenOrLabel.clone();
			ckdsLabel = null;
		} else if (strings[1].equals(this.keyType)) {
			if ( null == keyTokenOrLabel || 0 == keyTokenOrLabel.length ) { 
				String s = strings[4];
				if (debug != null) {
					debug.text(16384L,className,
						strings[2],s);
					debug.exit(16384L,className,
						strings[2]);
				}
				throw new java.security.InvalidKeyException(s);	
			}	
			key = null;
			icsfToken = null;
			ckdsLabel = keyTokenOrLabel.clone();
		} else {
			String s = strings[7];
			if (debug != null) {
				debug.text(16384L,className,
					strings[2],s);
				debug.exit(16384L,className,
					strings[2]);
			}
			throw new java.security.InvalidKeyException(s);	
		}
		if (debug != null) {
	    	debug.exit(16384L,className,strings[2]);
		}
	}


    /**
     * Internal constructor for a DESede key object.
     *
     * @param buffer The byte array with the raw key material.
     * @param offset The offset of the first byte of the DESede key within
     * the byte array.
     * @exception InvalidKeyException If fewer than 16 key bytes follow
     *   the offset.
     */
    DESedeKey(byte buffer[],int offset)throws java.security.InvalidKeyException
    {
		if (debug != null) {
	    	debug.entry(16384L,className,strings[2],
				new Integer(offset));
		}
		int len = 0; 
		if ( buffer != null ) {
			len = buffer.length - offset;
			if ( len >= 24 ) {
				len = 24;
			} else if (len >= 16 ) {
				len = 16;
			}
		}
		// Ensure that the size of the key material is appropriate for the key.
        if (	buffer == null || 	
			   	(len != 24 &&
             	len != 16)) { 
			String s = strings[0];
			if (debug != null) {
				debug.text(16384L,className,strings[2],
					s);
				debug.exit(16384L,className,
					strings[2]);
			}
			throw new java.security.InvalidKeyException(s);
        }
		icsfToken = null;
		ckdsLabel = null;
        // Internal representation is the the same tdes length 24 bytes, regardless
        // of the number of key bytes supplied by the caller.
        key = new byte[24];
        if ( len == 24 ) {
        	DESKeyGenerator.adjustParity(buffer, offset);
        	DESKeyGenerator.adjustParity(buffer, offset + 8);
        	DESKeyGenerator.adjustParity(buffer, offset + 16);
        	System.arraycopy(buffer, offset, key, 0, len);
		} else {
        	DESKeyGenerator.adjustParity(buffer, offset);
        	DESKeyGenerator.adjustParity(buffer, offset + 8);
        	System.arraycopy(buffer, offset, key, 0, len);
        	System.arraycopy(key, 0, key, 16, 8);
		}
		if (debug != null) {
	    	debug.exit(16384L,className,strings[2]);
		}
    }

    /**
     * Returns the name of the algorithm.
     */
    public String getAlgorithm() 
    {
		if (debug != null) {
	    	debug.entry(16384L,className,strings[27]);
	    	debug.exit(16384L,className,strings[27],
				strings[18]);
		}
        return strings[18];
    }

    /**
     * Returns the encoded form of the key.
     *
     * @return The raw key, the token or the label, depending on the key type.
     */
    public byte[] getEncoded() 
    {
		if (debug != null) {
	    	debug.entry(16384L,className,strings[8]);
		}
		byte data[] = null;
		if (strings[5].equals(keyType)) {
			data = key.clone();
		} else if (strings[3].equals(keyType)) {
			try { data = getToken(); } catch (Exception anyEx) { data=null; }
		} else if (strings[1].equals(keyType)) {
			try { data = getLabel(); } catch (Exception anyEx) { data=null; }
		}
        return data; 
    }

    /**
     * Returns the format of the key.
     *
     * @return the key type
     */
    public String getFormat() 
    { 
		if (debug != null) {
	    	debug.entry(16384L,className,strings[9]);
	    	debug.exit(16384L,
				className,strings[9],keyType);
		}
        return keyType;
    }

    /**
     * Returns the ICSF token.
     *
     * @returns the ICSF token for this key.
     * @exception InvalidKeyException If this DESedeKey object is not
     *   a TDES ICSF TOKEN key
     */
    public byte[] getToken() throws java.security.InvalidKeyException {
		if (debug != null) {
	    	debug.entry(16384L,className,strings[12]);
		}
		if (strings[3].equals(keyType)){
			if (debug != null) {
	    	  	debug.exit(16384L,
				className,strings[12],icsfToken.clone());
			}
			return icsfToken.clone();
		}
		String s = strings[11];
		if (debug != null) {
			debug.text(16384L,className,
				strings[12],s);
			debug.exit(16384L,className,strings[12]);
		}
		throw new java.security.InvalidKeyException(s);
	}

    /** 
     * Returns the CKDS label for CKDS keys.
     *
     * @returns the CKDS label for this key.
     * @exception InvalidKeyException If this DESedeKey object is not
     *   a CKDS key.
     */
    public byte[] getLabel() throws java.security.InvalidKeyException {
		if (debug != null) {
	    	debug.entry(16384L,className,strings[15]);
		}
		if (strings[1].equals(keyType)){
			if (debug != null) {
	    	  	debug.exit(16384L,
				className,strings[15],ckdsLabel.clone());
			}
			return ckdsLabel.clone(); 
		}
		String s = strings[16];
		if (debug != null) {
			debug.text(16384L,
				className,strings[15],s);
			debug.exit(16384L,className,strings[15]);
		}	
		throw new java.security.InvalidKeyException(s);
	}

	/**
 	 * De-allocate a CKDS entry referenced by this key.
	 * @exception InvalidKeyException if this is not a CKDS key.
 	 */
	public void deleteCKDSEntry()throws java.security.InvalidKeyException {
		if (debug != null) {
	    	debug.entry(16384L,className,strings[10]);
		}
		byte[] label = getLabel();
		SymmetricKeyUtils util = new SymmetricKeyUtils();
		util.checkStatus(label);
		if (debug != null) {
	    	debug.exit(16384L,className,strings[10]);
		}
	}

    /**
     * Returns a hash code value for this key.
     */
    public int hashCode() 
    {
        int retval = 0;
		if (debug != null) {
	    	debug.entry(16384L,className,strings[14]);
		}
		byte[] data = getEncoded();
        for (int i = 1; i < data.length; i++) {
            retval += data[i] * i;
		}
        retval ^= strings[13].hashCode();
		if (debug != null) {
	    	debug.exit(16384L,className,strings[14],
				retval);
		}
        return(retval);
    }

    /** 
     * Returns true if the argument is a DESede key with the same key
     *   material as this key object.
     *
     * @param obj The object to compare this DESedeKey against.
     * @return true if the DESede keys are the same.
     */
    public boolean equals(Object obj) 
    {
		if (debug != null) {
	    	debug.entry(16384L,className,strings[24],obj);
		}
        if (this == obj) {
			if (debug != null) {
	    		debug.exit(16384L,
					className,strings[21],true);
			}
			return true; }

        // Step 1: Ensure it is a DESede key.
        if ((obj instanceof DESedeKey) == false) {
			if (debug != null) {
	    		debug.exit(16384L,
					className,strings[17],false);
			}
			return false;}

        // Step 2: Get other key as a SecretKey.
        SecretKey other = (SecretKey) obj;

        // Step 3: Get algorithm and compare to this key's algorithm.
        String otherAlg = other.getAlgorithm();
        if ((otherAlg.equalsIgnoreCase(strings[18]) == false)
             && (otherAlg.equalsIgnoreCase(strings[25]) == false)) {
			if (debug != null) {
	    		debug.exit(16384L,
					className,strings[22],false);
			}
			return false;}

        // Step 5: Get formats and encoding and compare.
        if (((DESedeKey) other).getFormat().equals(keyType)  == false) {
			if (debug != null) {
	    		debug.exit(16384L,
					className,strings[19],false);
			}
			return false;}
        byte[] thisEncoded = null; 
        try{
			thisEncoded = this.getEncoded();
        } catch (Exception ex) {
			if (debug != null) {
	    		debug.exception(16384L,className,
					strings[26],ex);
	    		debug.exit(16384L,
					className,strings[26],false);
			}
			return false;
        }

        byte[]  otherEncoded = null; 
        try{
			otherEncoded = ((DESedeKey) other).getEncoded();
		} catch (Exception ex) {
			if (debug != null) {
	    		debug.exception(16384L,className,
					strings[23],ex);
	    		debug.exit(16384L,
					className,strings[23],false);
			}
			return false;
		}

        boolean retval = Arrays.equals(thisEncoded, otherEncoded);
        java.util.Arrays.fill(otherEncoded, (byte) 0);
		if (debug != null) {
	    	debug.exit(16384L,className,strings[20],
				retval);
		}
        return retval;
    }

    // Takes private copies of the deserialized key material
    private void readObject(ObjectInputStream s)throws IOException, 
		ClassNotFoundException
    {
		if (debug != null) {
	    	debug.entry(8192L,className,strings[29],
				s);
		}
        s.defaultReadObject();
		if (strings[5].equals(keyType)) {
        	key = key.clone();
			icsfToken = null;
			ckdsLabel = null;
		} else if (strings[3].equals(keyType)) {
			key = null;
			icsfToken = icsfToken.clone();
			ckdsLabel = null;
		} else if (strings[1].equals(keyType)) {
			key = null;
			icsfToken = null;
			ckdsLabel = ckdsLabel.clone();
		}
		if (debug != null) {
	    	debug.exit(8192L,className,strings[29]);
		}
    }

    /**
     * Removes this key from memory.
     */
    protected void finalize()
    {
             
		if (debug != null) {
	    	debug.entry(16384L,className,strings[28]);
		}
		if (key != null) {
			java.util.Arrays.fill(key, (byte) 0);
			key = null;
		} else if (null != icsfToken) {
			java.util.Arrays.fill(icsfToken, (byte) 0);
			icsfToken = null;
		} else if ( null != ckdsLabel) {
			java.util.Arrays.fill(ckdsLabel, (byte) 0);
			ckdsLabel = null;
		}
		if (debug != null) {
	    	debug.exit(16384L,className,strings[28]);
		}
    }
	static {
		String[] s = new String[30];
		s[0] = decryptString(prepareChars(""));
		s[1] = decryptString(prepareChars(""));
		s[2] = decryptString(prepareChars(""));
		s[3] = decryptString(prepareChars(""));
		s[4] = decryptString(prepareChars(""));
		s[5] = decryptString(prepareChars(""));
		s[6] = decryptString(prepareChars(""));
		s[7] = decryptString(prepareChars(""));
		s[8] = decryptString(prepareChars(""));
		s[9] = decryptString(prepareChars(""));
		s[10] = decryptString(prepareChars(""));
		s[11] = decryptString(prepareChars(""));
		s[12] = decryptString(prepareChars(""));
		s[13] = decryptString(prepareChars(""));
		s[14] = decryptString(prepareChars(""));
		s[15] = decryptString(prepareChars(""));
		s[16] = decryptString(prepareChars(""));
		s[17] = decryptString(prepareChars(""));
		s[18] = decryptString(prepareChars(""));
		s[19] = decryptString(prepareChars(""));
		s[20] = decryptString(prepareChars(""));
		s[21] = decryptString(prepareChars(""));
		s[22] = decryptString(prepareChars(""));
		s[23] = decryptString(prepareChars(""));
		s[24] = decryptString(prepareChars(""));
		s[25] = decryptString(prepareChars(""));
		s[26] = decryptString(prepareChars(""));
		s[27] = decryptString(prepareChars(""));
		s[28] = decryptString(prepareChars(""));
		s[29] = decryptString(prepareChars(""));
		strings = s;
		debug = Debug.getInstance(decryptString(prepareChars("")));
		className = decryptString(prepareChars(""));
	}
	// Decodes an array of chars into a String with a repeating
	// five-key XOR. An empty array is not accepted.
	private static String decryptString(char[] q) {
		int i = 0;
		do {
			int c = q[i];
			switch (i % 5) {
				case 0 : c ^= 3; break;
				case 1 : c ^= 53; break;
				case 2 : c ^= 43; break;
				case 3 : c ^= 80; break;
				default : c ^= 114; break;
			}
			q[i] = (char) c;
			i++;
		} while (i < q.length);
		return (new String(q)).intern();
	}
	private static char[] prepareChars(String s) {
		char[] q = s.toCharArray();
		int l = q.length;
		if (l < 2) {
			// an empty string never leaves this loop
			while (l == 0) {
			}
			q[0] ^= 114;
		}
		return q;
	}
  
}
