package com.ibm.security.jgss.mech.spnego;

import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;
import com.ibm.security.util.ObjectIdentifier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * This class encapsulates the MechTypeList DER sequence for SPNEGO.
 */
class MechTypeList {

	private Oid[] oids;

	/**
	 * Constructs a new MechTypeList using the given array of GSS-API Oids.
	 * @param oids an array of GSS-API Oids
	 */
	public MechTypeList(Oid[] oids) {
		if (oids == null || oids.length == 0)
			throw new IllegalArgumentException(strings[2]);
		this.oids = oids.clone();
	}

	/**
	 * Constructs a new MechTypeList using the given array of strings, where each string represents
	 * an Object Identifier specifically of the form "nn.nn.nn...".
	 * @param oids the Object Identifiers in string form
	 * @exception IllegalArgumentException
	 */
	public MechTypeList(String[] oids) throws IllegalArgumentException {
		if (oids == null || oids.length == 0)
			throw new IllegalArgumentException(strings[0]);

		this.oids = new Oid[oids.length];

		// Create a set of Oids, converting the string versions to proper
		// GSS-API Oids
		for (int i = 0; i < oids.length; i++) {
			try {
				this.oids[i] = new Oid(oids[i]);
			} catch (Exception e) {
				throw new IllegalArgumentException(strings[1]);
			}
		}
	}

	/**
	 * A DerInputStream is parsed and the data contained therein is used to populate this MechTypeList
	 * @param in the DerInputStream containing the data for the list of MechTypes
	 * @exception GSSException
	 * @exception IOException
	 */
	public MechTypeList(DerInputStream in) throws GSSException, IOException {
		parse(in);
	}

	private void parse(DerInputStream in) throws GSSException, IOException {

		DerValue[] values = in.getSequence(3);

		oids = new Oid[values.length];

		// Populate the set of Oids, converting each DER-encoded
		// ObjectIdentifier to a GSS-API Oid
		for (int i = 0; i < values.length; i++) {
			ObjectIdentifier oid = new ObjectIdentifier(new DerInputStream(
					values[i].toByteArray()));
			this.oids[i] = new Oid(oid.toString());
		}

	}

	/**
	 * Returns a byte array containing the encoded form of the data within this MechTypeList object.
	 * @return the encoded DER sequence
	 * @exception IOException
	 */
	public byte[] encode() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DerOutputStream temp;

		for (int i = 0; i < oids.length; i++) {
			ObjectIdentifier oid = new ObjectIdentifier(oids[i].toString());
			temp = new DerOutputStream();
			temp.putOID(oid);
			bos.write(temp.toByteArray());
		}

		DerValue result = new DerValue((byte) 0x30, bos.toByteArray());
		bos.close();

		return result.toByteArray();
	}

	/**
	 * Returns the array of GSS-API Oids contained in this MechTypeList in the order they were passed to this object
	 * @return an array of GSS-API Oids
	 */
	public Oid[] getOids() {
		return oids.clone();
	}

	/**
	 * Override toString to provide something useful to callers.
	 * @return String describing a MechTypeList object
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(strings[3]);

		for (int i = 0; i < oids.length; i++) {
			buffer.append(oids[i] + "\n");
		}

		buffer.append("");

		return buffer.toString();
	}

	private static final String[] strings;

	// Decodes the class's strings, each char XORed with a five-value key
	static {
		String[] decoded = new String[4];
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
							decodedChar = 30;
							break;
						case 1:
							decodedChar = 16;
							break;
						case 2:
							decodedChar = 101;
							break;
						case 3:
							decodedChar = 64;
							break;
						default:
							decodedChar = 68;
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
