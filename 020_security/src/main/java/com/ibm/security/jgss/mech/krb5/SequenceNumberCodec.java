package com.ibm.security.jgss.mech.krb5;

import org.ietf.jgss.GSSException;

class SequenceNumberCodec {
	byte[] intToBytes(int i) throws GSSException {
		
		// The number is written into an eight-byte buffer
		byte[] out = new byte[8];
		Krb5Util.writeIntBE(i, out);
		return out;
		
	}

	int bytesToInt(byte[] bytes) throws GSSException {
		return Krb5Util.readIntBE(bytes); 
	}
}
