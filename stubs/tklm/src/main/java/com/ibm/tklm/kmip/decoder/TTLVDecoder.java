// Stand-in for the key server client's KMIP TTLV decoder (not served); the stand-in proxy
// answers from the keys it holds, so nothing is decoded.
package com.ibm.tklm.kmip.decoder;

public class TTLVDecoder {
}
