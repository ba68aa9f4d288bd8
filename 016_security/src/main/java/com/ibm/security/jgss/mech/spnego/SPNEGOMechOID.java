/*
 * Builds the shared mechanism Oid once, in a static initializer. A char array is rewritten in
 * place one position at a time, then interned as oidString and parsed into MechOID.
 */
package com.ibm.security.jgss.mech.spnego;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

//
// Representative Oid for the SPNEGO mech.
//
public final class SPNEGOMechOID {

	/**
	 * Is null when parsing the decoded text throws GSSException.
	 */
	public static final Oid MechOID;
	private final static String oidString;

	// Decodes the Oid string, each char XORed with a five-value key
	static {
		char[] decodeBuffer = "".toCharArray();
		int bufferLength = decodeBuffer.length;
		int bufferSize = 0;
		boolean continueDecoding = bufferLength > 1;
		while (true) {
			if (!continueDecoding) {
				int position = bufferSize;
				while (true) {
					char currentChar = decodeBuffer[position];
					int decodedChar;
					// The key repeats every five positions and is picked by bufferSize mod 5. For
					// example, position 7 gives 7 % 5 = 2, so 36 is used.
					switch (bufferSize % 5) {
					case 0:
						decodedChar = 12;
						break;
					case 1:
						decodedChar = 68;
						break;
					case 2:
						decodedChar = 36;
						break;
					case 3:
						decodedChar = 43;
						break;
					default:
						decodedChar = 39;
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
			// Runs once every position has been processed.
			if (bufferLength <= bufferSize) {
				oidString = new String(decodeBuffer).intern();
				Oid temp;

				try {
					temp = new Oid(oidString);
				} catch (GSSException e) {
					temp = null;
				}

				// Assigned exactly once on both the success and failure paths, as a final static
				// field requires.
				MechOID = temp;
				break;
			}
			continueDecoding = false;
		}
	}
}
