package com.ibm.security.jgss.mech.spnego;

import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.util.ArrayList;

import org.ietf.jgss.GSSException;

/**
 * This class encapsulates the NegTokenInit type for SPNEGO. This type has
 * the following form:
 *
 *
 * <pre><code>
 *      NegTokenInit ::= SEQUENCE {
 *              mechTypes               [0] MechTypeList,
 *              reqFlags                [1] ContextFlags        OPTIONAL,
 *              mechToken               [2] OCTET STRING
 *              OPTIONAL,
 *              mechListMIC             [3] OCTET STRING        OPTIONAL
 *      }
 *
 *      MechTypeList ::= SEQUENCE of MechType
 *      MechType    ::=    OBJECT IDENTIFIER
 * </code></pre>
 */
class InitNegToken {
	private MechTypeList mechTypes;
	private ContextFlags contextFlags;
	private byte[] mechToken;
	private byte[] mechListMIC;

	/**
	 * Constructs a new NegTokenInit using the given list of MechTypes, an optional set of ContextFlags,
	 * an optional mechanism specific token, and an optional mechanism listing integrity check value
	 * 
	 * @param mechTypes the list of mechanism types supported by the initiator
	 * @param contextFlags the set of context flags the initiator wishes to enable for this session
	 * @param mechToken the optional mechanism specific negotiate token
	 * @param mechListMIC the optional mechanism listing integrity check value
	 */
	public InitNegToken(MechTypeList mechTypes, ContextFlags contextFlags,
			byte[] mechToken, byte[] mechListMIC) {
		this.mechTypes = mechTypes;
		this.contextFlags = contextFlags;
		if (mechToken != null)
			this.mechToken = mechToken.clone();
		if (mechListMIC != null)
			this.mechListMIC = mechListMIC.clone();
	}

	/**
	 * A DerInputStream is parsed and the data contained therein is used to populate the internal attributes
	 * of a newly created NegTokenInit object.
	 * 
	 * @param is the DerInputStream containing the new NegTokenInit data
	 * @exception IOException
	 * @exception GSSException
	 */
	public InitNegToken(DerInputStream is) throws IOException, GSSException {
		parse(is);
	}

	private void parse(DerInputStream is) throws IOException, GSSException {

		DerValue[] value = is.getSequence(3);

		if (value.length <= 0)
			return;

		for (int i = 0; i < value.length; i++) {
			switch (value[i].getTag() & 0x1f) {
			case 0:
				mechTypes = new MechTypeList(value[i].getData());
				break;
			case 1:
				contextFlags = new ContextFlags(value[i].getData());
				break;
			case 2:
				mechToken = value[i].getData().getOctetString();
				break;
			case 3:
				mechListMIC = value[i].getData().getOctetString();
				break;
			default:
				throw new IOException(strings[0]);
			}

		}
	}

	/**
	 * Creates a byte array representation of this NegTokenInit for transport in a SPNEGO initial token
	 * 
	 * @return the byte array representing the NegTokenInit data
	 * @exception IOException
	 */
	public byte[] encode() throws IOException {

		ArrayList appTypeList = new ArrayList();

		if (mechTypes != null)
			appTypeList
					.add(new DerValue(DerValue.createTag((byte) 0x80, true,
							(byte) 0x00), mechTypes.encode()));

		if (contextFlags != null)
			appTypeList
					.add(new DerValue(DerValue.createTag((byte) 0x80, true,
							(byte) 0x01), contextFlags.encode()));

		if (mechToken != null) {
			DerOutputStream temp = new DerOutputStream();
			temp.putOctetString(mechToken);
			appTypeList.add(new DerValue(DerValue.createTag((byte) 0x80, true,
					(byte) 0x02), temp.toByteArray()));
		}

		if (mechListMIC != null) {
			DerOutputStream temp = new DerOutputStream();
			temp.putOctetString(mechListMIC);
			appTypeList.add(new DerValue(DerValue.createTag((byte) 0x80, true,
					(byte) 0x03), temp.toByteArray()));
		}

		DerValue[] appTypes = new DerValue[appTypeList.size()];
		appTypeList.toArray(appTypes);

		DerOutputStream o = new DerOutputStream();
		o.putSequence(appTypes);

		return o.toByteArray();
	}

	/**
	 * Returns the MechTypeList associated with this NegTokenInit
	 * 
	 * @return the MechTypeList
	 */
	public MechTypeList getMechTypes() {
		return mechTypes;
	}

	/**
	 * Returns the set of ContextFlags associated with this NegTokenInit
	 * 
	 * @return the ContextFlags
	 */
	public ContextFlags getContextFlags() {
		return contextFlags;
	}

	/**
	 * Returns the mechListMIC contained in this NegTokenInit.
	 * 
	 * @return null if this field has not been set, the byte array containing the mechListMIC otherwise
	 */
	public byte[] getMechListMIC() {
		return mechListMIC;
	}

	/**
	 * Returns the initial mechanism specific token if it was included in this NegTokenInit
	 * 
	 * @return a byte array containing the initial mechanism specific token in binary form.
	 *         Note: If the mechToken is not part of the NegTokenInit object this method will return null
	 */
	public byte[] getMechToken() {
		return mechToken;
	}

	/**
	 * Override toString() to provide something useful to callers.
	 * 
	 * @return String describing a NegTokenInit object
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(strings[6]);

		if (mechTypes != null)
			buffer.append(strings[1] + mechTypes.toString());

		if (contextFlags != null)
			buffer.append(strings[5] + contextFlags.toString());

		if (mechToken != null)
			buffer.append(strings[4] + bytesToString(mechToken));

		if (mechListMIC != null)
			buffer.append(strings[2] + bytesToString(mechListMIC));

		buffer.append(strings[3]);

		return buffer.toString();
	}

	private String bytesToString(byte[] array) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < array.length; i++)
			buffer.append(Byte.toString(array[i]) + " ");

		return buffer.toString();
	}
	private static final String[] strings;

	// Decodes the class's strings, each char XORed with a five-value key
	static {
		String[] decoded = new String[7];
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
							decodedChar = 26;
							break;
						case 1:
							decodedChar = 26;
							break;
						case 2:
							decodedChar = 122;
							break;
						case 3:
							decodedChar = 80;
							break;
						default:
							decodedChar = 60;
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
						strings = decoded;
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
