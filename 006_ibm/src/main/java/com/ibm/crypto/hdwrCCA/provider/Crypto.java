package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.SignatureException;

final class Crypto
{
	private hikmNativeInteger returnCode = new hikmNativeInteger(0);
	private hikmNativeInteger reasonCode = new hikmNativeInteger(0);
	private byte[] exitData = new byte[4];
	private hikmNativeInteger exitDataLength = new hikmNativeInteger(0);

	// signature fields shared by the generate and verify calls
	private hikmNativeInteger signatureBitLength = new hikmNativeInteger(0);
	private hikmNativeInteger signatureFieldLength;
	private byte[] signatureField;

	// Longbuffers selects the larger signature buffer.
	private boolean longBuffers = false;

	// size of the signature buffer handed to the crypto device
	private int maxSignatureLength = 256;

	private final int MAX_DIGEST_LENGTH = 64;

	// debug related fields
	private static Debug debug = null;
	private static String className = null;
	
	
	private static final String[] strings;
	
	// The encoded message texts are decoded once when the class is loaded.
	static {
		String tmp[] = new String[57];
		tmp[0] = xorToString(xorToChars(""));
		tmp[1] = xorToString(xorToChars(""));
		tmp[2] = xorToString(xorToChars(""));
		tmp[3] = xorToString(xorToChars(""));
		tmp[4] = xorToString(xorToChars(""));
		tmp[5] = xorToString(xorToChars(""));
		tmp[6] = xorToString(xorToChars(""));
		tmp[7] = xorToString(xorToChars(""));
		tmp[8] = xorToString(xorToChars(""));
		tmp[9] = xorToString(xorToChars(""));
		tmp[10] = xorToString(xorToChars(""));
		tmp[11] = xorToString(xorToChars(""));
		tmp[12] = xorToString(xorToChars(""));
		tmp[13] = xorToString(xorToChars(""));
		tmp[14] = xorToString(xorToChars(""));
		tmp[15] = xorToString(xorToChars(""));
		tmp[16] = xorToString(xorToChars(""));
		tmp[17] = xorToString(xorToChars(""));
		tmp[18] = xorToString(xorToChars(""));
		tmp[19] = xorToString(xorToChars(""));
		tmp[20] = xorToString(xorToChars(""));
		tmp[21] = xorToString(xorToChars(""));
		tmp[22] = xorToString(xorToChars(""));
		tmp[23] = xorToString(xorToChars(""));
		tmp[24] = xorToString(xorToChars(""));
		tmp[25] = xorToString(xorToChars(""));
		tmp[26] = xorToString(xorToChars(""));
		tmp[27] = xorToString(xorToChars(""));
		tmp[28] = xorToString(xorToChars(""));
		tmp[29] = xorToString(xorToChars(""));
		tmp[30] = xorToString(xorToChars(""));
		tmp[31] = xorToString(xorToChars(""));
		tmp[32] = xorToString(xorToChars(""));
		tmp[33] = xorToString(xorToChars(""));
		tmp[34] = xorToString(xorToChars(""));
		tmp[35] = xorToString(xorToChars(""));
		tmp[36] = xorToString(xorToChars(""));
		tmp[37] = xorToString(xorToChars(""));
		tmp[38] = xorToString(xorToChars(""));
		tmp[39] = xorToString(xorToChars(""));
		tmp[40] = xorToString(xorToChars(""));
		tmp[41] = xorToString(xorToChars(""));
		tmp[42] = xorToString(xorToChars(""));
		tmp[43] = xorToString(xorToChars(""));
		tmp[44] = xorToString(xorToChars(""));
		tmp[45] = xorToString(xorToChars(""));
		tmp[46] = xorToString(xorToChars(""));
		tmp[47] = xorToString(xorToChars(""));
		tmp[48] = xorToString(xorToChars(""));
		tmp[49] = xorToString(xorToChars(""));
		tmp[50] = xorToString(xorToChars(""));
		tmp[51] = xorToString(xorToChars(""));
		tmp[52] = xorToString(xorToChars(""));
		tmp[53] = xorToString(xorToChars(""));
		tmp[54] = xorToString(xorToChars(""));
		tmp[55] = xorToString(xorToChars(""));
		tmp[56] = xorToString(xorToChars(""));
		strings = tmp;
		debug = Debug.getInstance(xorToString(xorToChars("")));
		className = xorToString(xorToChars(""));
	}

	/**
	 * This is the default constructor for the Crypto object.
	 *
	 */
	public Crypto() {
		if (debug != null) 
		{
			debug.entry(16384L, className, strings[32]);
		}

		longBuffers = CryptoHardwareInfo.getIs4096RNGLSupported();
		if (true == longBuffers)
			maxSignatureLength = 512;

		if (debug != null) 
		{
			String info = new String (CryptoHardwareInfo.getICSFlevel() +
									  strings[33] + longBuffers);
			debug.exit(16384L, className, strings[32], info);
		}
	}

	private boolean verifySignature(byte[] ict, 
									byte[] input, int inOffset, int inLength,
					   				byte[] signature, int sigOffset, int sigLength,
					   				boolean provideHash) {
		if (debug != null) debug.entry(8192L, className, strings[20],
									   new Object[] {ict, input, new Integer(inOffset), new Integer(inLength),
											                         signature, new Integer(sigOffset), new Integer(sigLength),
													 new Boolean(provideHash)});

		if (debug != null) 
		{
			debug.text(8192L, className, strings[20], strings[21]);
			debug.text(8192L, className, strings[20], strings[11]+ict.length);
		}

		// Set up ICSF call parameters
		hikmNativeInteger dataLength = new hikmNativeInteger(ict.length);
		hikmNativeInteger inputLength = new hikmNativeInteger(inLength - inOffset);
		byte[] ininput = new byte[inLength - inOffset];
		HIKM ICSEngine = new HIKM();
		hikmNativeInteger hashIdentifier;
		byte[] hashObjectIdentifier;

		System.arraycopy(input, inOffset, ininput, 0, inputLength.getValue());
		// Caller-provided hash bytes
		if (provideHash) {
			hashIdentifier = new hikmNativeInteger(0);
			hashObjectIdentifier = new byte[0];
		} else {
			if (debug != null) debug.text(8192L, className, strings[20], strings[4]);
			hashIdentifier = new hikmNativeInteger(1);
			try {
				String dec = strings[26]; 
				hashObjectIdentifier = dec.getBytes(strings[16]);
			} catch (java.io.UnsupportedEncodingException e) {
				if (debug != null) debug.exception(8192L, className, strings[20], e);
				throw new InternalError(strings[7]);
			}
		}

		if (debug != null) debug.text(8192L, className, strings[20], strings[31]);
		// Set up ICSData parameters
		signatureFieldLength = new hikmNativeInteger(sigLength - sigOffset);
		signatureField = new byte[signatureFieldLength.getValue()];
		System.arraycopy(signature, sigOffset, signatureField, 0, signatureFieldLength.getValue());

		if (null != debug) {
			com.ibm.misc.HexDumpEncoder hd = new com.ibm.misc.HexDumpEncoder();
			String info = strings[3] + returnCode.getValue() + strings[25]+ reasonCode.getValue() + strings[15] +
			              exitDataLength.getValue() + strings[28]+ 
			              ""+ hd.encodeBuffer(exitData) +  strings[17]  +
			              hashIdentifier.getValue() + strings[8] + "\n" +
			              hd.encodeBuffer(hashObjectIdentifier) + strings[0] + dataLength.getValue() + 
			              strings[22]+ "" + hd.encodeBuffer(ict)+ strings[12] + inputLength.getValue() +
			              strings[5] + strings[10] + strings[30] + 
			              signatureFieldLength.getValue() + strings[19]+ 
			              "\n"+ hd.encodeBuffer(signatureField)+ "\n";

			debug.text(16384L, className, strings[20], info);
		}
            
		try {
			// Call the crypto device
			ICSEngine.CSNDDSVJ(returnCode, 
						 reasonCode,
						 exitDataLength,
						 exitData,
					  	 hashIdentifier, /* 0 means caller provides hash */
					  	 hashObjectIdentifier,	/* hash object identifier */
					  	 dataLength,
					  	 ict,
					  	 inputLength,
					  	 ininput, /* this little maneuver keeps offset in mind */
					  	 signatureFieldLength,
					  	 signatureField);
							
		} catch (IllegalArgumentException iae) {
			if (debug != null) debug.exception(8192L, className, strings[20], iae);
			throw new RuntimeException (strings[9]+iae);
		}

		if (null != debug) {
			com.ibm.misc.HexDumpEncoder hd = new com.ibm.misc.HexDumpEncoder();
			String info = strings[2]  + returnCode.getValue() + strings[25]+ 
			              reasonCode.getValue() + strings[15] +
			              exitDataLength.getValue() + strings[28]+ "" +  
			              hd.encodeBuffer(exitData) +  strings[17] +
			              hashIdentifier.getValue() + strings[8] + "\n" +
			              hd.encodeBuffer(hashObjectIdentifier) +  strings[0]+
			              dataLength.getValue() + strings[22]+ "" +  
			              hd.encodeBuffer(ict) + strings[12] + inputLength.getValue()+
			              strings[5] + strings[10] + strings[30] +
			              signatureFieldLength.getValue() + strings[19]+ 
			              "\n"+ hd.encodeBuffer(signatureField)+ "\n"; 

			debug.text(16384L, className, strings[20], info);
		}
		if (debug != null) debug.text(8192L, className, strings[20], strings[24] + returnCode.getValue() + strings[14]+reasonCode.getValue());
		if (returnCode.getValue() == 4 && (reasonCode.getValue() == 11000 || reasonCode.getValue() == 429)) {
			if (debug != null) debug.exit(8192L, className, strings[6], false);
			return false;
		}

		if (returnCode.getValue() != 0) {
			if (debug != null) debug.text(8192L, className, strings[20], strings[27] + returnCode.getValue() + strings[1] + reasonCode.getValue());
			throw new JCECCARuntimeException(1, strings[23], strings[13] +
			               returnCode.getValue() + strings[29] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
		}

		if (debug != null) debug.exit(8192L, className, strings[18], new Boolean(true));
		return true;

	}
	
	private byte[] generateSignature(byte[] ict, 
			     					 byte[] input, int offset, int length,
		 		 					boolean provideHash)
	{
		if (debug != null) debug.entry(8192L, className, strings[41],
					   new Object[] {ict, input, new Integer(offset), new Integer(length), new Boolean(provideHash)});

		if (debug != null) 
		{
			debug.text(8192L, className, strings[41], strings[38]);
			debug.text(8192L, className, strings[41], strings[11]+ict.length); 
			try {
				debug.text(8192L, className, strings[41], strings[48] + new String(ict, strings[16])); 
			} catch (java.io.UnsupportedEncodingException uee) { }
		}

		// Set up ICSF call parameters
		hikmNativeInteger dataLength = new hikmNativeInteger(ict.length);
		hikmNativeInteger inputLength = new hikmNativeInteger(length - offset);
	
		byte[] ininput = new byte[length - offset];

		HIKM ICSEngine = new HIKM();
		byte[] inict = new byte[dataLength.getValue()];
		hikmNativeInteger hashIdentifier;
		byte[] hashObjectIdentifier;

		System.arraycopy(ict, 0, inict, 0, dataLength.getValue());
		System.arraycopy(input, offset, ininput, 0, inputLength.getValue());

		// Caller-provided hash bytes
		if (provideHash) {
			hashIdentifier = new hikmNativeInteger (0);
			hashObjectIdentifier = new byte [0];
		} else {
			hashIdentifier = new hikmNativeInteger (1);
			try {
				hashObjectIdentifier = new String (strings[26]).getBytes (strings[16]);
			} catch (java.io.UnsupportedEncodingException e) {
				if (debug != null) debug.exception(8192L, className, strings[41], e);
				throw new InternalError(strings[7]);
			}
		}

		if (debug != null) debug.text(8192L, className, strings[41], strings[43]);
		// Set up ICSData parameters
		signatureFieldLength = new hikmNativeInteger(maxSignatureLength);
		signatureField = new byte[maxSignatureLength];

		if (null != debug) {
			com.ibm.misc.HexDumpEncoder hd = new com.ibm.misc.HexDumpEncoder();
			String info = strings[49]+ returnCode.getValue() + strings[25]+ 
			              reasonCode.getValue() + strings[15] + 
			              exitDataLength.getValue() + strings[28]+ "" + 
			              hd.encodeBuffer(exitData) +  strings[17] + 
			              hashIdentifier.getValue() + strings[8] + "\n" + 
					  	  hd.encodeBuffer(hashObjectIdentifier) + strings[0] + 
					  	  dataLength.getValue() + strings[22]+ "" +  
					  	  hd.encodeBuffer(inict) + strings[12] + inputLength.getValue() + 
					  	  strings[5] + strings[10] + strings[44] + 
						  signatureFieldLength.getValue() + strings[39]+ 
						  signatureBitLength.getValue()+strings[19]+ 
					  	  "\n"+ hd.encodeBuffer(signatureField)+ "\n"; 

			debug.text(16384L, className, strings[41], info);
		}

		try {
			// Call the crypto device
			ICSEngine.CSNDDSGJ(returnCode, /* crypto return code */
					 		  reasonCode, /* crypto reason code */
					 		  exitDataLength, /* I/O, exit data length */
					 		  exitData, /* I/O, exit data */
							  hashIdentifier, /* 0=caller provides hash */
							  hashObjectIdentifier,
							  dataLength,
							  inict,
							  inputLength,
							  ininput, /* this little maneuver keeps offset in mind */
							  signatureFieldLength,
							  signatureBitLength,
							  signatureField
	                          );
		} catch (IllegalArgumentException iae) {
			if (debug != null) debug.exception(8192L, className, strings[41], iae);
			throw new RuntimeException (strings[51]+iae);
		}

		if (null != debug) {
			com.ibm.misc.HexDumpEncoder hd = new com.ibm.misc.HexDumpEncoder();
			String info = strings[50]+returnCode.getValue() + strings[25]+ 
						  reasonCode.getValue()+strings[15] + exitDataLength.getValue()+
						  strings[28] + "" +  hd.encodeBuffer(exitData) + 
						  strings[17]+ hashIdentifier.getValue() +strings[8]+ 
						  "\n" + hd.encodeBuffer(hashObjectIdentifier) + strings[0]+
						  dataLength.getValue()+strings[22]+ "" +  
						  hd.encodeBuffer(inict) + strings[12]+
						  inputLength.getValue()+strings[5] + strings[10] + strings[44]+
						  signatureFieldLength.getValue() + strings[39] + 
						  signatureBitLength.getValue()+strings[19]+ 
						  "\n"+ hd.encodeBuffer(signatureField)+ "\n"; 

			debug.text(16384L, className, strings[41], info);
		}

		if (debug != null) debug.text(8192L, className, strings[41], strings[45] + returnCode.getValue() + strings[14]+reasonCode.getValue());

		if (returnCode.getValue() != 0) {
			if (debug != null) debug.text(8192L, className, strings[41], strings[40] + returnCode.getValue() + strings[1] + reasonCode.getValue());
			throw new JCECCARuntimeException(1, strings[37], strings[47] +
                       returnCode.getValue() + strings[29] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());

		}

		if (debug != null) {
			debug.text(8192L, className, strings[41], strings[46] + signatureFieldLength.getValue());
			try {
				debug.text(8192L, className, strings[41], strings[42] + new String (signatureField, strings[16]));
			} catch (Exception e) {}
		}
			
		byte[] signaturebytes = new byte[signatureFieldLength.getValue()];
		System.arraycopy(signatureField, 0, signaturebytes, 0, signaturebytes.length);

		if (debug != null) debug.exit(8192L, className, strings[41], signaturebytes);
		return signaturebytes;
	}

	/**
	 * The signData function signs the hash or data passed in.
	 * @param ict a array of bytes
	 * @param input a array of bytes
	 * @param offset the offset in input where the input starts
	 * @param length the position in input up to which to sign
	 * @param inputIsDigest whether input is a digest to be wrapped with the algorithm identifier
	 * @param da the digest algorithm name, empty for the raw r and s form
	 * @return the signature bytes
	 */
	byte[] signData(byte[] ict, 
	              byte[] input, int offset, int length,
				  boolean inputIsDigest, String da) throws java.security.SignatureException
	{
		
		if (debug != null) debug.entry(16384L, className, strings[53],
					   new Object[] {ict, input, new Integer(offset), new Integer(length), da});

		byte[] signaturebytes;

		// An empty algorithm name returns the signature as a DER encoded SEQUENCE
		// of two INTEGERs - r, s.
		if (da.length() == 0)
		{
			byte zeros[] = new byte[20];
			byte[] rssabt = new byte[zeros.length]; 
			signaturebytes = generateSignature(ict, input, offset, length, true);

			// Create a primitive DER encoded object, where the only component
			// is our two integer quantities, r and s.
			com.ibm.security.util.DerOutputStream derseq= 
			   new com.ibm.security.util.DerOutputStream(100);
			try {
				System.arraycopy(signaturebytes, 0, rssabt, 0, zeros.length);
				derseq.putInteger(new java.math.BigInteger(1, rssabt));
				System.arraycopy(signaturebytes, zeros.length, rssabt, 0, zeros.length); 
				derseq.putInteger(new java.math.BigInteger(1, rssabt));

			// Then convert the raw data into a SEQUENCE.
				com.ibm.security.util.DerValue seq = 
					new com.ibm.security.util.DerValue ((byte)0x30, derseq.toByteArray());
				if (debug != null) debug.exit(16384L, className, strings[55], seq.toByteArray());
				return seq.toByteArray();
			} catch (java.io.IOException e) {
				if (debug != null) debug.exception(16384L, className, strings[53], e);
				throw new SignatureException(strings[34]);
			}
		}

		byte[] ininput = null;
		byte[] oidhashbt = null;

		if (debug != null) debug.text(16384L, className, strings[53], strings[54]);
		if (inputIsDigest == true)
		{
			// copy at most MAX_DIGEST_LENGTH digest bytes
			oidhashbt=new byte[length<=MAX_DIGEST_LENGTH ? length : MAX_DIGEST_LENGTH];
			try {
				com.ibm.security.util.DerOutputStream derseq= 
								new com.ibm.security.util.DerOutputStream();

				System.arraycopy(input,offset,oidhashbt,0,oidhashbt.length);
			
				com.ibm.security.util.DerOutputStream dalgid=
								new com.ibm.security.util.DerOutputStream();
				(com.ibm.security.x509.AlgorithmId.get(da)).encode(dalgid);
	
				com.ibm.security.util.DerValue[] dseq = new com.ibm.security.util.DerValue[2];
				dseq[0]=new com.ibm.security.util.DerValue(dalgid.toByteArray());
				dseq[1]=new com.ibm.security.util.DerValue((byte)0x04, oidhashbt);
				derseq.putSequence(dseq);
				ininput=derseq.toByteArray();
			} catch (Exception e) {
				if (debug != null) debug.exception(16384L, className, strings[53], e);
				throw new SignatureException(strings[56]);
			}
			// OK, now we have the Modified form of Hash Object Identifier
			length = ininput.length;
		}
		else
		{
			// input is an unhashed array of data
			ininput= new byte[length-offset];
			System.arraycopy(input, offset, ininput, 0, ininput.length);
		}
		// ininput now holds the encoded digest info or the raw data
		signaturebytes=generateSignature(ict, ininput, 0, ininput.length, false);
		if (debug != null) debug.exit(16384L, className, strings[52], signaturebytes);
		return signaturebytes;
	}

	/**
	 * Verify some data.
	 * @param ict a array of bytes
	 * @param input a array of bytes
	 * @param inOffset the offset of the input starts
	 * @param inLength the position in input where the input ends
	 * @param signature the signature to be verified
	 * @param sigOffset offset of the signature
	 * @param sigLength the position in signature where the signature ends

	 * This method will throw a SignatureException if the signature or digest
	 * cannot be DER decoded or encoded.
	 */
	boolean verifyData(byte[] ict, 
					 byte[] input, int inOffset, int inLength,
					 byte[] signature, int sigOffset, int sigLength,
					 boolean keyIsPrivate, boolean inputIsDigest,	String da) throws java.security.SignatureException
	{
		if (debug != null) debug.entry(16384L, className, strings[36],
									   new Object[] {ict, input, new Integer(inOffset), new Integer(inLength),
											                         signature, new Integer(sigOffset), new Integer(sigLength),
											                         new Boolean(keyIsPrivate), da});

		byte[] rssabt;

		if (keyIsPrivate)
		{
			rssabt = new byte[40];
			// Expect a DER encoded SEQUENCE of two INTEGERs - r, s, which are
			// placed into two 20 byte halves.

			try {
				// Create a DER input stream, with an integer sequence.
				com.ibm.security.util.DerInputStream derseq= 
				   new com.ibm.security.util.DerInputStream(signature);

				// Read two DER integers from the integer sequence
				com.ibm.security.util.DerValue[] seq  = derseq.getSequence(2);

				// the signature as byte arrays
				byte[] derseqA = seq[0].getInteger().toByteArray();
				byte[] derseqB = seq[1].getInteger().toByteArray();
				int i = derseqA.length;

				// Copy r into the first half of the RSSA signature array
				if (i > 20)
				{
					System.arraycopy(derseqA, i-20, rssabt, 0, 20);
				}
				else 
				{
					System.arraycopy(derseqA, 0, rssabt, 20-i, i);
				}

				i = derseqB.length;
	
				// Copy s into the second half of the RSSA signature array
				if (i > 20)
				{
					System.arraycopy(derseqB, i-20, rssabt, 20, 20);
				}
				else 
				{
					System.arraycopy(derseqB, 0, rssabt, 40-i, i);
				}
			} catch (java.io.IOException e) {
				if (debug != null) debug.exception(16384L, className, strings[36], e);
				throw new SignatureException(strings[35]+e);
			}

			boolean rc = verifySignature(ict, input, inOffset, inLength, rssabt, 0, rssabt.length,
										 true);
			if (debug != null) debug.exit(16384L, className, strings[36], rc);
			return rc;
		} 

		// We are only getting here because keyIsPrivate is false.

		byte[] ininput = null;
		byte[] oidhashbt = null;

		if (inputIsDigest == true)
		{
			oidhashbt=new byte[inLength<=MAX_DIGEST_LENGTH ? inLength : MAX_DIGEST_LENGTH];
			try {
				com.ibm.security.util.DerOutputStream derseq= 
								new com.ibm.security.util.DerOutputStream();

				System.arraycopy(input,inOffset,oidhashbt,0,oidhashbt.length);
			
				com.ibm.security.util.DerOutputStream dalgid=
								new com.ibm.security.util.DerOutputStream();
				(com.ibm.security.x509.AlgorithmId.get(da)).encode(dalgid);
	
				com.ibm.security.util.DerValue[] dseq = new com.ibm.security.util.DerValue[2];
				dseq[0]=new com.ibm.security.util.DerValue(dalgid.toByteArray());
				dseq[1]=new com.ibm.security.util.DerValue((byte)0x04, oidhashbt);
				derseq.putSequence(dseq);
				ininput=derseq.toByteArray();
			} catch (Exception e) {
				if (debug != null) debug.exception(16384L, className, strings[36], e);
				throw new SignatureException(strings[34]);
			}
			// OK, now we have the Modified form of Hash Object Identifier

			inLength=ininput.length; 
		}
		else
		{
			// input is an unhashed array
			ininput=new byte[inLength-inOffset];
			System.arraycopy(input, inOffset, ininput, 0, ininput.length);
		}
		// ininput now holds the encoded digest info or the raw data
		boolean rc = verifySignature(ict, ininput, 0, ininput.length, signature, sigOffset, sigLength,
									 false);
		if (debug != null) debug.exit(16384L, className, strings[36], rc);
		return rc;
	}

	// first decoding step: single character texts get their character flipped
    private static char[] xorToChars(String s) {
        char[] duplicate = s.toCharArray();
        if (duplicate.length < 2) {
            duplicate[0] ^= 3;
        }
        return duplicate;
    }

	// second decoding step: every character is xored with a five character key
    private static String xorToString(char[] duplicate) {
        final int strLen = duplicate.length;
        int f;
        for (f = 0; f < strLen; f++) {
            switch (f % 5) {
                case 0:
                    duplicate[f] = (char) (duplicate[f] ^ '!');
                    break;
                case 1:
                    duplicate[f] = (char) (duplicate[f] ^ 'i');
                    break;
                case 2:
                    duplicate[f] = (char) (duplicate[f] ^ 'Q');
                    break;
                case 3:
                    duplicate[f] = (char) (duplicate[f] ^ 'J');
                    break;
                default:
                    duplicate[f] = (char) (duplicate[f] ^ '\003');
            }
        }
        return new String(duplicate).intern();
    }
}
