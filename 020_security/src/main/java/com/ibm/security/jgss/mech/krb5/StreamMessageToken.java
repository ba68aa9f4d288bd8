/*
 * Reads a Kerberos message token from an input stream instead of a byte array. The constructor
 * requires a non-null stream, and copy(), allowed only in mode 2, reads one token from that stream
 * and passes it to the inherited unwrapToken, which returns a new mode-3 Krb5MessageToken.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class StreamMessageToken extends Krb5MessageToken {

    private InputStream stream;

    private static final String[] streamMessages;

    // Decode the message table; each character is XORed with a rotating key
    static {
	String[] encoded = new String[] { "", "" };
	String[] decoded = new String[encoded.length];
	for (int n = 0; n < encoded.length; n++) {
	    char[] chars = encoded[n].toCharArray();
	    int i = 0;
	    do {
		int mask;
		// The mask repeats every five characters by position, so index 7 gives 7 % 5 = 2 and uses
		// mask 86.
		switch (i % 5) {
		    case 0:
			mask = 10;
			break;
		    case 1:
			mask = 116;
			break;
		    case 2:
			mask = 86;
			break;
		    case 3:
			mask = 122;
			break;
		    default:
			mask = 60;
			break;
		}
		chars[i] = (char) (chars[i] ^ mask);
		i++;
	    } while (i < chars.length);
	    decoded[n] = new String(chars).intern();
	}
	streamMessages = decoded;
    }

    protected StreamMessageToken(int mode, InputStream is, MessageProp msgProp,
        int seqNum, boolean initiator, EncryptionKey key, Krb5Context ctx)
        throws GSSException {

        super(mode, msgProp, seqNum, initiator, key, ctx);

	// A null stream fails here, so copy() can always read from stream.
	if (is != null)
	    stream = is;
	else
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		streamMessages[1]);
    }

    @Override
    Krb5MechBase copy() throws GSSException {

	if (mode != 2) {
	    Integer[] modeArgs = new Integer[] { new Integer(mode) };
	    I18NException.throwGSSException(GSSException.FAILURE, 0,
		streamMessages[0], modeArgs);
	}

	// This class never calls setData, so the inherited token field stays null and unwrapToken
	// builds its result from these read bytes over their full length.
	byte[] token = readToken(stream);
	return unwrapToken(token);
    }
}
