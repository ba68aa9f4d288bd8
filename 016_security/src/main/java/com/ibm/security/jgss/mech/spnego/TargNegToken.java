package com.ibm.security.jgss.mech.spnego;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * This class encapsulates the NegTokenTarg type for SPNEGO. This type has
 * the following form:
 *
 *
 * <pre><code>
 *      NegTokenTarg ::= SEQUENCE {
 *              negResult               [0] ENUMERATED                      OPTIONAL,
 *              supportedMech           [1] MechType                        OPTIONAL,
 *              responseToken           [2] OCTET STRING                    OPTIONAL,
 *              mechListMIC             [3] OCTET STRING                    OPTIONAL,
 *      }
 *
 *      MechType                    ::= OBJECT IDENTIFIER
 * </code></pre>
 */
class TargNegToken {
	private static Debug debug;

	private boolean debugOn = debug.on(4);

	private Integer negResult;
	private Oid supportedMech;
	private byte[] responseToken;
	private byte[] mechListMIC;
	private static HexDumpEncoder hexEncoder;

	// Valid negResult values
	public static final int ACCEPT_COMPLETED = 0;
	public static final int ACCEPT_INCOMPLETE = 1;
	public static final int REJECT = 2;

	/**
	 * Constructs a new NegTokenTarg using the given negResult, supportedMech, responseToken, and
	 * mechListMIC
	 * 
	 * @param negResult the result of negotiating this context (see ACCEPT_* and REJECT constants)
	 * @param supportedMech the Oid supported by the acceptor
	 * @param responseToken the mechanism specific response token
	 * @param mechListMIC the mechanism listing integrity check value
	 */
	public TargNegToken(Integer negResult, Oid supportedMech,
			byte[] responseToken, byte[] mechListMIC) {
		this.negResult = negResult;
		this.supportedMech = supportedMech;
		if (responseToken != null)
			this.responseToken = responseToken.clone();
		if (mechListMIC != null)
			this.mechListMIC = mechListMIC.clone();
	}

	/**
	 * A DerInputStream is parsed and the data contained therein is used to populate the internal attributes
	 * of a newly created NegTokenTarg object.
	 * 
	 * @param in the DerInputStream containing the new NegTokenTarg data
	 * @exception IOException
	 * @exception GSSException
	 */
	public TargNegToken(DerInputStream in) throws IOException, GSSException {
		parse(in);
	}

	private void parse(DerInputStream is) throws IOException, GSSException {

		DerValue[] value = is.getSequence(3);

		if (value.length <= 0)
			return;


		for (int i = 0; i < value.length; i++) {
			switch (value[i].getTag() & 0x1f) {
			case 0:
				negResult = new Integer(value[i].getData().getEnumerated()
						.intValue());
				break;
			case 1:
				ObjectIdentifier supportedMechOid = value[i].getData().getOID();
				supportedMech = new Oid(supportedMechOid.toString());
				break;
			case 2:
				responseToken = value[i].getData().getOctetString();
				break;
			case 3:

				// The mechListMIC is skipped under MS interop.
				if (GSSUtil.useMSInterop())
					continue;

				mechListMIC = value[i].getData().getOctetString();

				if (debugOn)
					debug.out(4, strings[8] + hexDump(mechListMIC));

				break;
			default:
				throw new IOException(strings[7]);
			}

		}

	}

	/**
	 * Creates a byte array representation of this NegTokenTarg for transport in a SPNEGO negokenTarg
	 * 
	 * @return the byte array representing the NegTokenTarg data
	 * @exception IOException
	 */
	public byte[] encode() throws IOException {

		ArrayList appTypeList = new ArrayList();

		if (negResult != null) {
			DerOutputStream temp = new DerOutputStream();
			temp.putEnumerated(new BigInteger(negResult.toString()));
			appTypeList.add(new DerValue(DerValue.createTag((byte) 0x80, true,
					(byte) 0x00), temp.toByteArray()));
		}

		if (supportedMech != null) {
			DerOutputStream temp = new DerOutputStream();
			temp.putOID(new ObjectIdentifier(supportedMech.toString()));
			appTypeList.add(new DerValue(DerValue.createTag((byte) 0x80, true,
					(byte) 0x01), temp.toByteArray()));
		}

		if (responseToken != null) {
			DerOutputStream temp = new DerOutputStream();
			temp.putOctetString(responseToken);
			appTypeList.add(new DerValue(DerValue.createTag((byte) 0x80, true,
					(byte) 0x02), temp.toByteArray()));
		}

		// If the mechListMIC is present, add it in. Otherwise, under MS interop,
		// put one in only when the responseToken is present.
		if (mechListMIC != null) {
			DerOutputStream temp = new DerOutputStream();
			temp.putOctetString(mechListMIC);
			appTypeList.add(new DerValue(DerValue.createTag((byte) 0x80, true,
					(byte) 0x03), temp.toByteArray()));
		} else {
			if (GSSUtil.useMSInterop()) {
				if (responseToken != null) {
					
					if (debugOn)
						debug.out(4, strings[6]);
	
					// Insert a copy of the responseToken as the mechListMIC.
					DerOutputStream temp = new DerOutputStream();
					temp.putOctetString(responseToken);
					appTypeList.add(new DerValue(DerValue.createTag((byte) 0x80, true,
						(byte) 0x03), temp.toByteArray()));
				}
			} 
		}

		DerValue[] appTypeValues = new DerValue[appTypeList.size()];
		appTypeList.toArray(appTypeValues);

		DerOutputStream o = new DerOutputStream();
		o.putSequence(appTypeValues);

		return o.toByteArray();
	}

	/**
	 * Returns the result of negotiation as contained in this NegTokenTarg
	 * 
	 * @return the result of negotiation as an Integer
	 */
	public Integer getNegResult() {
		return negResult;
	}

	/**
	 * Returns the Oid supported by the acceptor as contained in this NegTokenTarg
	 * 
	 * @return the supportedMech field as contained in this NegTokenTarg
	 */
	public Oid getSupportedMech() {
		return supportedMech;
	}

	/**
	 * Returns the response token portion of a Negotiate token. This value is a byte array representing
	 * a mechanism specific token
	 * 
	 * @return a byte array representing a mechanism specific token. This value may be null in an incomplete
	 *         negotiation
	 */
	public byte[] getResponseToken() {
		return responseToken;
	}

	/**
	 * Returns the mechListMIC contained in this NegTokenTarg.
	 * 
	 * @return null if this field has not been set, the byte array containing the mechListMIC otherwise
	 */
	public byte[] getMechListMIC() {
		return mechListMIC;
	}

	/**
	 * Override toString() to give callers something useful.
	 * 
	 * @return String describing a NegTokenTarg object
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(strings[1]);

		if (negResult != null)
			buffer.append(strings[2] + negResult.toString());

		if (supportedMech != null)
			buffer.append(strings[3] + supportedMech.toString());

		if (responseToken != null) {
			buffer.append(strings[4] + hexDump(responseToken));
		}

		if (mechListMIC != null)
			buffer.append(strings[5] + hexDump(mechListMIC));

		buffer.append(strings[0]);

		return buffer.toString();
	}

	private String hexDump(byte[] array) {
		return hexEncoder.encode(array).toString();
	}
	private static final String[] strings;

	// Decodes the class's strings, each char XORed with a five-value key,
	// then sets up the debug helpers
	static {
		String[] decoded = new String[9];
		String[] decodedStrings = decoded;
		int index = 0;
		String string = "";
		int state = -1;
		outer: while (true) {
			int caseConstant = state;
			char[] decodeBuffer = string.toCharArray();
			int bufferLength = decodeBuffer.length;
			int bufferSize = 0;
			boolean continueDecoding = bufferLength > 1;
			while (true) {
				if (!continueDecoding) {
					int position = bufferSize;
					while (true) {
						char currentChar = decodeBuffer[position];
						int decodedChar;
						switch (bufferSize % 5) {
						case 0:
							decodedChar = 15;
							break;
						case 1:
							decodedChar = 120;
							break;
						case 2:
							decodedChar = 14;
							break;
						case 3:
							decodedChar = 38;
							break;
						default:
							decodedChar = 70;
							break;
						}
						decodeBuffer[position] = (char) (currentChar ^ decodedChar);
						++bufferSize;
						if (bufferLength != 0)
							break;
						position = bufferLength;
					}
					continueDecoding = true;
					continue;
				}
				if (bufferLength <= bufferSize) {
					string = new String(decodeBuffer).intern();
					switch (caseConstant) {
					case 0:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 2;
						string = "";
						state = 1;
						continue outer;
					case 1:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 3;
						string = "";
						state = 2;
						continue outer;
					case 2:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 4;
						string = "";
						state = 3;
						continue outer;
					case 3:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 5;
						string = "";
						state = 4;
						continue outer;
					case 4:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 6;
						string = "";
						state = 5;
						continue outer;
					case 5:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 7;
						string = "";
						state = 6;
						continue outer;
					case 6:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 8;
						string = "";
						state = 7;
						continue outer;
					case 7:
						decodedStrings[index] = string;
						strings = decoded;
						debug = new Debug();
						hexEncoder = new HexDumpEncoder();
						break outer;
					default:
						decodedStrings[index] = string;
						decodedStrings = decoded;
						index = 1;
						string = "";
						state = 0;
						continue outer;
					}
				}
				continueDecoding = false;
			}
		}
	}

}
