package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.HostAddress;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSException;

/**
 * This class wraps a channel binding.
 */
class KrbChannelBinding extends ChannelBinding {

	/**	the encoded form of the channel */
	private byte[] encodedForm = null;

	/**	the digest */
	private byte[] digest = null;

	/**	the initiator host */
	HostAddress initiatorHost = null;

	/**	the acceptor host */
	HostAddress acceptorHost = null;

	/**	the application data */
	byte[] applicationData = null;

	/**	a zero address */
	static final byte[] zeroAddress = new byte[] { 0, 0, 0, 0 };

	/**	the debuggable instance */
	private static Debug debug = new Debug();

	/**	the messages */
	private static final String[] messages = new String[] { 
		/** 0 */ decode(""), 
		/** 1 */ decode(""), 
		/** 2 */ decode(""), 
		/** 3 */ decode(""), 
		/** 4 */ decode(""), 
		/** 5 */ decode(""), 
		/** 6 */ decode(""), 
		/** 7 */ decode(""), 
	};

	/**
	 * Decodes a stored message by XOR-ing each character with a rotating key.
	 * @param encoded	the encoded message
	 * @return the decoded, interned message
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 28;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 37;
					break;
				default:
					key = 96;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Constructor.
	 * @param cb the channel binding
	 */
	KrbChannelBinding(ChannelBinding cb) {
		super(cb.getInitiatorAddress(), cb.getAcceptorAddress(), cb.getApplicationData());
			initiatorHost = new HostAddress(cb.getInitiatorAddress());
			acceptorHost = new HostAddress(cb.getAcceptorAddress());
			byte[] ad = cb.getApplicationData();
			if (ad != null) {
				applicationData = new byte[ad.length];
				System.arraycopy(ad, 0, applicationData, 0, ad.length);
			}
	}
	
	/**
	 * Encode the channel binding.
	 * @return encoded bytes
	 */
	byte[] encodeBindings() {
			ByteArrayOutputStream chAdder = new ByteArrayOutputStream();
			byte[] temp = null;
			if (initiatorHost != null) {
				temp = KrbToken.intToLeBytes(initiatorHost.addrType);
				chAdder.write(temp, 0, temp.length);
				if (initiatorHost.address != null) {
					temp = KrbToken.intToLeBytes(initiatorHost.address.length);
					chAdder.write(temp, 0, temp.length);
					chAdder.write(initiatorHost.address, 0, initiatorHost.address.length);
				} else
					chAdder.write(zeroAddress, 0, zeroAddress.length);
			} else {
				chAdder.write(zeroAddress, 0, zeroAddress.length);
				chAdder.write(zeroAddress, 0, zeroAddress.length);
			}

			if (acceptorHost != null) {
				temp = KrbToken.intToLeBytes(acceptorHost.addrType);
				chAdder.write(temp, 0, temp.length);
				if (acceptorHost.address != null) {
					temp = KrbToken.intToLeBytes(acceptorHost.address.length);
					chAdder.write(temp, 0, temp.length);
					chAdder.write(acceptorHost.address, 0, acceptorHost.address.length);
				} else
					chAdder.write(zeroAddress, 0, zeroAddress.length);
			} else {
				chAdder.write(zeroAddress, 0, zeroAddress.length);
				chAdder.write(zeroAddress, 0, zeroAddress.length);
			}
			
			if (applicationData != null) {
				temp = KrbToken.intToLeBytes(applicationData.length);
				chAdder.write(temp, 0, temp.length);
				chAdder.write(applicationData, 0, applicationData.length);
			} else
				chAdder.write(zeroAddress, 0, zeroAddress.length);

		encodedForm = chAdder.toByteArray();
		
		debug.out(6, messages[0]);
		debug.out(6, encodedForm);
		
		return encodedForm;
	}
	
	/**
	 * Computes the digest.
	 * @return	the digest
	 * @exception	GSSException	indicates an error occurred
	 */
	byte[] computeDigest() throws GSSException {
		
		if (encodedForm == null) {
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, messages[3]); 
		}
		
		MessageDigest messageDigest = null;
		
		try {
			messageDigest = MessageDigest.getInstance(messages[2]);
			messageDigest.update(encodedForm);
			digest = messageDigest.digest();
			
			if (digest.length != 16) {
				digest = null;
				I18NException.throwGSSException(GSSException.FAILURE, 0, messages[1], new Integer[] { new Integer(digest.length), new Integer(16)});
			}
			debug.out(6, messages[5]);
			debug.out(6, digest);
			
		} catch (GSSException e) {
			throw e;
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, 
				messages[4], new String[] { e.toString() });
			return null;
		}
		
		return digest;
	}
	
	/**
	 * Returns an empty digest.
	 * @return	the empty digest 0
	 */
	static byte[] emptyDigest() {
		byte[] digest = new byte[16];
		for (int i = 0; i < digest.length; i++) {
			digest[i] = 0;
		}
		debug.out(6, messages[6]);
		return digest;
	}

	/**
	 * Determines if this object matches the passed in digest.
	 * @param passedInDigest	the digest to compare
	 * @return <i>true</i> if they match, <i>false</i> if not.
	 * @exception	GSSException	indicates an error occurred.
	 */
	private boolean matchesDigest(byte[] passedInDigest) throws GSSException {

		if (passedInDigest == null) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[7]);
		}
			
		if (encodedForm == null) { // need to encode the channel bindings first
			encodeBindings();
		}

		if (digest == null) { // then we have the encoded bindings, but not the digest yet.
			computeDigest();
		}
		return Arrays.equals(digest, passedInDigest);
	}

	/**
	 * Check that the digest equals this object's digest. If the channel binding
	 * is null, return true, otherwise return the result of comparing the passed
	 * in digest to the one being held for this object.
	 * @param channelBinding	the channel binding, may be null
	 * @param passedInDigest	the digest to compare
	 */
	protected static boolean checkDigest(KrbChannelBinding channelBinding, byte[] passedInDigest) throws GSSException {
		boolean result = true;
		
		if (channelBinding != null) {
			result = channelBinding.matchesDigest(passedInDigest);
		}
		
		return result;
	}
	
	/**
	 * Overrides the ChannelBinding's equals() method.
	 * @param that the channel binding to compare
	 * @return <i>true</i> if the krb5 channel bindings match, <i>false</i> if not
	 */
	@Override
	public boolean equals(Object that) {
		boolean result = true;

		try {
			if (that == null || !(that instanceof ChannelBinding))
				result = super.equals(that);
			else {
				
				KrbChannelBinding kthat = (KrbChannelBinding) that;
					if (!Arrays.equals(applicationData, kthat.applicationData))
						return false;
					
					// both initiator hosts are null? they match
					if (initiatorHost == null && kthat.initiatorHost == null) {
						result = true;
					} else {
						// the first one is null and the second one isn't?
						if (initiatorHost == null) {
							return false;
							
						// check for equality
						} else {
							result = initiatorHost.equals(kthat.initiatorHost);
							if (!result)
								return false;
						}
					}			
					// both acceptor hosts are null? they match
					if (acceptorHost == null && kthat.acceptorHost == null) {
						result = true;
					} else {
						// the first one is null and the second one isn't?
						if (acceptorHost == null) {
							return false;
							
						// check for equality
						} else {
							result = acceptorHost.equals(kthat.acceptorHost);
							if (!result)
								return false;
						}
					}			
					return result;
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}
	
	/**
	 * Retrieves the initiator host.
	 * @return the initiator host
	 */
	HostAddress getInitiatorHost() {
		return initiatorHost;
	}
}
