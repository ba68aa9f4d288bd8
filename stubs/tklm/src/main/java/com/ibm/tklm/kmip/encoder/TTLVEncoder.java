// Stand-in for the key server client's KMIP TTLV encoder (not served); the stand-in proxy answers
// from the keys it holds, so nothing is encoded.
package com.ibm.tklm.kmip.encoder;

public class TTLVEncoder {
}
