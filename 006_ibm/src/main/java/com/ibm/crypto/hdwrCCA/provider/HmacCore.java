/*
 * Computes an HMAC over a MessageDigest obtained from one of two named providers. engineInit turns
 * the secret key into inner and outer pads of blockLength bytes. The update methods feed the inner
 * pad once and then the message into the digest. engineDoFinal finishes the inner hash, then
 * hashes the outer pad followed by that result. The firstUpdate flag is the state tying these
 * steps together, recording whether the inner pad is already in the digest for the current
 * message. clone copies the digest state and pads so a partly fed MAC can be forked.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.SecretKey;

class HmacCore
    extends MacSpi
    implements Cloneable {
    
    /*
     * inner padding (key XOR 0x36)
     */
    private byte[] ipad;
    
    /*
     * outer padding (key XOR 0x5c)
     */
    private byte[] opad;
    
    /*
     * MessageDigest obj
     */
    private MessageDigest digest;

    /*
     * Bool flag for first update
     */
    private boolean firstUpdate = true;

    /*
     * MAC length in bytes
     */
    private int macLength = 0;
    
    /*
     * MAC algorithm block length in bytes
     */
    private int blockLength = 0;
    
    /*
     * MAC algorithm's name
     */
    private String algorithm = null; 

    /*
     * Creates HmacCore object
     */
    public HmacCore(String algorithm, int macLength, int blockLength)
	throws NoSuchAlgorithmException {
		if (HmacCore.debug != null) {
				Object aobj[] = {
					algorithm, macLength, blockLength
				};
				HmacCore.debug.entry(0x4000L, HmacCore.debugClass, strings[5], aobj);
		}
	
	this.algorithm = algorithm;
	this.macLength    = macLength;
	this.blockLength   = blockLength;
	
	try {
		// Uses the provider named by strings[6] when it is installed. Otherwise it asks for the
		// one named by strings[7], which throws NoSuchProviderException if that one is absent too.
		if (Security.getProvider (strings[6]) == null) {
			digest = MessageDigest.getInstance (this.algorithm, strings[7]);
		} else {
			digest = MessageDigest.getInstance (this.algorithm, strings[6]);
	    }
	} catch (NoSuchAlgorithmException nsae) {
		if (HmacCore.debug != null)
			HmacCore.debug.exception(0x4000L, HmacCore.debugClass, strings[5], nsae);
		
		// Both lookup failures are rethrown as RuntimeException keeping only the message, so the
		// constructor's declared NoSuchAlgorithmException is never thrown from here.
		throw new RuntimeException(nsae.getMessage());
	} catch (NoSuchProviderException nspe) {
		if (HmacCore.debug != null)
			HmacCore.debug.exception(0x4000L, HmacCore.debugClass, strings[5], nspe);
		
		throw new RuntimeException(nspe.getMessage());
	}
	
	// The pads are sized to the digest's block length, not its output length. They hold zeros
	// until engineInit fills them.
	ipad = new byte[this.blockLength];
	opad = new byte[this.blockLength];

	IBMJCECCA.initialize();
	
	
	if (HmacCore.debug != null)
		HmacCore.debug.exit(0x4000L, HmacCore.debugClass, strings[5]);
    }
    /*
     * Get Mac Length
     */
    @Override
    protected int engineGetMacLength() {
	
	if (HmacCore.debug != null) {
		HmacCore.debug.entry(0x4000L, HmacCore.debugClass, strings[0]);
		HmacCore.debug.exit(0x4000L, HmacCore.debugClass, strings[0], digest.getDigestLength());
    }
	
	// The reported length is the digest's output size, which is also the length of the array
	// engineDoFinal returns.
	return digest.getDigestLength();
    }
    
    /*
     * Initialise algorithm and update ipad and opad.
     */
    @Override
    protected void engineInit(Key key,
			   AlgorithmParameterSpec params) 
	throws InvalidKeyException, InvalidAlgorithmParameterException {
	byte[] byteKey;

	if (HmacCore.debug != null)
		HmacCore.debug.entry(0x4000L, HmacCore.debugClass, strings[3], key, params);
	


	// Only SecretKey instances are accepted. Null and every other Key type fail with the same
	// message.
	if (key == null || (!(key instanceof SecretKey))) { 
	    if (HmacCore.debug != null) {
	        HmacCore.debug.text(0x4000L, HmacCore.debugClass, strings[3], strings[1]);
	    }
	    throw new InvalidKeyException(strings[1]);
	}

	byteKey = key.getEncoded();
	// A null or empty encoding is rejected before any state changes, so a failed init leaves the
	// earlier pads in effect.
	if (byteKey == null || byteKey.length == 0) {
	    if (HmacCore.debug != null) {
				HmacCore.debug.text(0x4000L, HmacCore.debugClass, strings[3], strings[2]);
	    }

	    throw new InvalidKeyException(strings[2]);
	}

	// Resetting before the pads change keeps a partial message, hashed under the old inner pad,
	// from carrying into the new key.
	engineReset();
	// A key longer than one block is replaced by its digest. For example, with blockLength 64 a
	// 100-byte key shrinks to the digest length and is then zero-padded below.
	if (byteKey.length > blockLength) {
	    byteKey = digest.digest (byteKey);
	}


	byte[] k;
	// A key exactly one block long is used as is. A shorter one is copied into a zeroed block, so
	// a 20-byte key with blockLength 64 gains 44 zero bytes.
	if (byteKey.length == blockLength) {
	    k = byteKey;
	}
	else {
	    k = new byte[blockLength];
	    System.arraycopy(byteKey, 0, k, 0, byteKey.length);
	    for (int i = byteKey.length; i < blockLength; i++) 
		k[i] = (byte)0;
	}

	
	// Each pad byte is the key byte XOR a fixed constant, 0x36 inner and 0x5C outer. A zero
	// padding byte therefore becomes 0x36 in ipad and 0x5C in opad.
	for (int i = 0; i < blockLength; i++) {
	    ipad[i] = (byte) (k[i] ^ ((byte) 0x36));
	    opad[i] = (byte) (k[i] ^ ((byte) 0x5C));
	}

	// Clear out the local key copies.
	for (int i = 0; i < byteKey.length; i++) {
	    byteKey[i] = (byte)0;
	}


	// k is a separate array only when padding took place. When it aliases byteKey, it was already
	// zeroed by the loop above.
	if (byteKey != k)
	    for (int i = 0; i < k.length; i++)
		k[i] = (byte) 0;

	k = null;
	byteKey = null;

	if (HmacCore.debug != null)
		HmacCore.debug.exit(0x4000L, HmacCore.debugClass, strings[3]);
    }


    @Override
    protected void engineUpdate(byte input) {

	if (HmacCore.debug != null)
		HmacCore.debug.entry(0x4000L, HmacCore.debugClass, strings[10], new Byte(input));
		
	// The inner pad goes into the digest just before the first message byte of each MAC.
	// firstUpdate false means it is already there.
	if (firstUpdate) {  
	    digest.update(ipad);
	    firstUpdate = false;
	}

	digest.update(input);

	if (HmacCore.debug != null)
		HmacCore.debug.exit(0x4000L, HmacCore.debugClass, strings[10]);

    }
    

    /**
     * Update message for the MAC
     */
    @Override
    protected void engineUpdate(byte[] input, 
				int offset, 
				int len) {

	if (HmacCore.debug != null) {
		Object[] args =  { input, new Integer(offset), new Integer(len) };
		HmacCore.debug.entry (0x4000L, HmacCore.debugClass, strings[10], args);
	}

	// This is the same check as the single-byte form, so mixing both kinds of update still adds
	// the inner pad only once.
	if (firstUpdate) {
	    digest.update(ipad);
	    firstUpdate = false;
	}

	digest.update(input, offset, len);
	if (HmacCore.debug != null)
		HmacCore.debug.exit (0x4000L, HmacCore.debugClass, strings[10]);
    }
    
    /**
     * Complete MAC 
     */
    @Override
    protected byte[] engineDoFinal() {
	byte[] d;

	if (HmacCore.debug != null)
		HmacCore.debug.entry(0x4000L, HmacCore.debugClass, strings[9]);	

	// With no update since the last reset or finish, the inner pad is added now, so an empty
	// message still yields the hash of opad followed by the hash of ipad. Otherwise the flag is
	// re-armed for the next message.
	if (firstUpdate) {
	    digest.update(ipad);
	} else {
	    firstUpdate = true;
	}
	
	// digest() also resets the digest, so the outer hash below starts clean with opad followed by
	// the inner result d.
	d = digest.digest ();
	digest.update(opad);	
	// This leaves the digest reset and firstUpdate true, so the same key can MAC a new message
	// without another init.
	byte[] mac = digest.digest(d);
	
	if (HmacCore.debug != null)
		HmacCore.debug.exit(0x4000L, HmacCore.debugClass, strings[9], mac);
	
	return mac;
    }
    
    /*
     * Reset algorithm
     */
    @Override
    protected void engineReset() {

	if (HmacCore.debug != null)
		HmacCore.debug.entry(0x4000L, HmacCore.debugClass, strings[4]);	
	
	// Drops any partial message and re-arms the inner pad. The pads are kept, so the current key
	// stays in effect.
	digest.reset();
	firstUpdate = true;

	if (HmacCore.debug != null)
		HmacCore.debug.exit(0x4000L, HmacCore.debugClass, strings[4]);

    }

    @Override
    public Object clone() { 

        HmacCore mac = null;
	if (HmacCore.debug != null) 
		HmacCore.debug.entry(0x4000L, HmacCore.debugClass, strings[8]);	


	try {
	    mac = (HmacCore) super.clone(); 
	    // The digest and both pads are cloned rather than shared, so the copy and the original can
	    // be updated independently.
	    mac.digest = (MessageDigest)digest.clone();
	    mac.ipad = ipad.clone();
	    mac.opad = opad.clone();
	    mac.firstUpdate = firstUpdate;

	    return (Object) mac;
	} catch (CloneNotSupportedException ex) {
		if (HmacCore.debug != null)
			HmacCore.debug.exception(0x4000L, HmacCore.debugClass, strings[8], ex);
	}

	if (HmacCore.debug != null)
		HmacCore.debug.exit(0x4000L, HmacCore.debugClass, strings[8], mac);
	
	return mac;
    }

	private static Debug debug;
	private static String debugClass;

	/**
	 * Trace names, messages and the two provider names at indices 0 to 10, filled once at class
	 * load.
	 */
	private static final String[] strings;

	static {
		String[] s = new String[11];
		s[0] = decodeString(toXorChars(""));
		s[1] = decodeString(toXorChars(""));
		s[2] = decodeString(toXorChars(""));
		s[3] = decodeString(toXorChars(""));
		s[4] = decodeString(toXorChars(""));
		s[5] = decodeString(toXorChars(""));
		s[6] = decodeString(toXorChars(""));
		s[7] = decodeString(toXorChars(""));
		s[8] = decodeString(toXorChars(""));
		s[9] = decodeString(toXorChars(""));
		s[10] = decodeString(toXorChars(""));
		strings = s;
		HmacCore.debug = Debug.getInstance(decodeString(toXorChars("")));
		HmacCore.debugClass = decodeString(toXorChars(""));
	}

			// A single-character string gets its only character XORed once more.
			private static char[] toXorChars(String s)
			{
				char[] chars = s.toCharArray();
				if (chars.length == 1)
					chars[0] ^= 72;

				return chars;
			}

			/**
			 * XORs each character with one of five constants chosen by index mod 5, then interns
			 * the string.
			 */
			private static String decodeString(char[] chars)
			{
				for (int i = 0; i < chars.length; i++)
					switch (i % 5)
					{
					case 0: // '\0'
						chars[i] ^= 14;
						break;

					case 1: // '\001'
						chars[i] ^= 55;
						break;

					case 2: // '\002'
						chars[i] ^= 4;
						break;

					case 3: // '\003'
						chars[i] ^= 69;
						break;

					default:
						chars[i] ^= 72;
						break;

					}

				return (new String(chars)).intern();
			}
}
