/*
 * Base for Kerberos 5 GSS token objects: it wraps and unwraps mechanism tokens in a GSS token
 * header checked against the Kerberos mechanism OID. It also holds byte-order helpers for packing
 * ints and builds DES and AES secret keys through a SecretKeyFactory. A static initializer fills
 * the shared message table used by every error path. Subclasses supply the encoded token body and
 * a copy of themselves.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

abstract class Krb5MechBase {

  /**
   * Assigned once in the static initializer to two 0xFF bytes.
   */
  static final byte[] EMPTY_FILLER_BYTES;
  // Decodes the message strings with a repeating five-char XOR key
  static {
    // The loop is a state machine driven by pos, which starts at -1 so the first pass takes the
    // default branch and fills slot 0. Each later case fills slot idx and then advances both idx
    // and pos by one. Case 10 fills slot 11, the last of the twelve, and leaves the loop.
    String[] strs = new String[12];
    int pos = -1;
    int idx = 0;
    String encStr = "";
    decode:
    do {
      int state = pos;
      char[] ca = encStr.toCharArray();
      int cae = ca.length;
      int i = 0;
      while (i < cae) {
        ca[i] ^= "#Es#J".toCharArray()[i%5];
        i++;
      }
      // Interning makes equal decoded strings share one instance.
      String decStr = new String(ca).intern();
      switch (state) {
        case 0:
          strs[idx] = decStr;
          idx = 2;
          pos = 1;
          encStr = "";
          break;
        case 1:
          strs[idx] = decStr;
          idx = 3;
          pos = 2;
          encStr = "";
          break;
        case 2:
          strs[idx] = decStr;
          idx = 4;
          pos = 3;
          encStr = "";
          break;
        case 3:
          strs[idx] = decStr;
          idx = 5;
          pos = 4;
          encStr = "";
          break;
        case 4:
          strs[idx] = decStr;
          idx = 6;
          pos = 5;
          encStr = "";
          break;
        case 5:
          strs[idx] = decStr;
          idx = 7;
          pos = 6;
          encStr = "";
          break;
        case 6:
          strs[idx] = decStr;
          idx = 8;
          pos = 7;
          encStr = "";
          break;
        case 7:
          strs[idx] = decStr;
          idx = 9;
          pos = 8;
          encStr = "";
          break;
        case 8:
          strs[idx] = decStr;
          idx = 10;
          pos = 9;
          encStr = "";
          break;
        case 9:
          strs[idx] = decStr;
          idx = 11;
          pos = 10;
          encStr = "";
          break;
        case 10:
          strs[idx] = decStr;
          // The table is published only after all twelve slots are filled, so the static methods
          // below always see a complete array.
          messages = strs;
          EMPTY_FILLER_BYTES = new byte[] { -1, -1 };
          break decode;
        default:
          strs[idx] = decStr;
          idx = 1;
          pos = 0;
          encStr = "";
          break;
      }
    } while (true);
  }

  abstract byte[] getEncodedToken() throws GSSException;

  abstract Krb5MechBase copy() throws GSSException;

  static final byte ZERO_BYTE = 0;
  static final byte ALL_ONES_BYTE = -1;

  static final int TYPE_CODE_0 = 0;
  static final int TYPE_CODE_2 = 2;
  static final int TYPE_CODE_4 = 4;
    final static int TYPE_CODE_6 = 06;
  protected static byte[] TOKEN_ID_1 = { 1 };
  protected static byte[] TOKEN_ID_2 = { TYPE_CODE_2 };
  protected static byte[] TOKEN_ID_4 = { TYPE_CODE_4 };

  static final int MSG_TYPE_ONE = 1;
  static final int MSG_TYPE_TWO = 2;
  static final int MSG_TYPE_THREE = 3;

  static final int CONFOUNDER_LENGTH = 8;
  static final int CHECKSUM_LENGTH = 8;
  static final int PADDING_LENGTH = 8;
  static final int AES_KEY_LENGTH = 16;

  /**
   * Prefixes the inner token with a header carrying the Kerberos mechanism OID and returns its
   * ASN.1 encoding, which is the form unwrapToken and readToken parse back.
   */
  byte[] wrapToken(byte[] innerToken) throws GSSException {
      TokenHeader outToken =
          new TokenHeader(GSSManagerImpl.MECH_TYPE_KRB5, innerToken);
      return outToken.asn1Encode();
  }
  protected EncryptionKey encryptionKey = null;

  static protected Debug debug = new Debug();

  /**
   * Copies len bytes from start into a fresh array, parses the header, and returns the
   * mechanism-specific body only when the OID matches Kerberos. A GSSException passes through
   * unchanged. Any other exception, such as an index error from a bad start or len, is reported as
   * FAILURE with that exception's text.
   */
  static byte[] unwrapToken(byte[] inTokenVal, int start, int len)
    throws GSSException {
    try {
      byte[] tmp = new byte[len];
      System.arraycopy(inTokenVal, start, tmp, 0, len);

      TokenHeader inToken = new TokenHeader(tmp, true);
      Oid mechId = inToken.getMechanism();

      try {
      if (!mechId.equals(GSSManagerImpl.MECH_TYPE_KRB5)) {
            I18NException.throwGSSException(
                              GSSException.DEFECTIVE_TOKEN, 0,
                  messages[4],
                  new String[] {
                    mechId.toString(),
                    GSSManagerImpl.MECH_TYPE_KRB5.toString()
                  });
        }
        }

      catch (GSSException e) {
        throw e;
      }
      return inToken.getMechToken();
    }
    catch (GSSException e) {
      throw e;
    } catch (Exception e) {
      I18NException.throwGSSException(
                                      GSSException.FAILURE, 0, messages[5],
              new String[] { e.toString()});
      // Reached only if the helper returns instead of throwing.
      return null;
    }
  }

  /**
   * Same check as unwrapToken, but the header is parsed straight from the stream, so the stream's
   * position advances past the token.
   */
  static byte[] readToken(InputStream istream) throws GSSException {
    try {
        TokenHeader inToken = new TokenHeader(istream, true);
        Oid mechId = inToken.getMechanism();

        try {
      if (!mechId.equals(GSSManagerImpl.MECH_TYPE_KRB5)) {
                I18NException.throwGSSException(
                                  GSSException.DEFECTIVE_TOKEN, 0,
                      messages[1],
                      new String[] {
                        mechId.toString(),
                        GSSManagerImpl.MECH_TYPE_KRB5.toString()
                      });
            }
        }

        catch (GSSException e) {
          throw e;
        }
        return inToken.getMechToken();
    }
    catch (GSSException e) {
      throw e;
    } catch (Exception e) {
      I18NException.throwGSSException(
                                              GSSException.FAILURE, 0, messages[0],
          new String[] { e.toString()});
    }
    return null;
  }

  /**
   * Emits the low byte first. A len above 4 or below 0 becomes 4, and a len of 0 yields null. For
   * example, num 0x01020304 with len 2 gives {0x04, 0x03}. The unsigned shift keeps negative
   * values from sign-filling.
   */
  static byte[] intToBytes(int num, int len) {
    byte[] ibytes = null;
    if (len > 4 || len < 0) {
      len = 4;
    }
    if (len == 0) {
      return null;
    }
    ibytes = new byte[len];
    int x = num;
    for(int i=0;i<len;++i) {
      ibytes[i] = (byte)(x & 0xFF);
      x = x >>> 8;
    }
    return ibytes;
  }

  static byte[] toBytes(int num) {
    return intToBytes(num, 4);
  }

  /**
   * Writes four bytes, least significant first, into index through index+3, so the array needs
   * room there.
   */
  static void writeIntLittleEndian(int value, byte[] array, int index) {
    int x = value;
    for (int i = 0; i < 4; ++i) {
      array[index + i] = (byte)(x & 0xFF);
      x = x >>> 8;
    }
  }

  /**
   * Reads identifier[3] down to identifier[0], so index 0 is the least significant byte. For
   * example, {0x04, 0x03, 0x02, 0x01} gives 0x01020304. The array needs at least four bytes.
   */
  static int bytesToIntLittleEndian(byte[] identifier) {
    int result = 0;
    int i=4;
    while(--i >= 0) {
      result = (result << 8) | (identifier[i] & 0xFF);
    }
    return result;
        }

  /**
   * start is clamped to 0..4 and acts as a byte count read from index 0, not as an offset. For
   * example, start 2 returns ba[1]<<8 | ba[0], and start 0 returns 0.
   */
  static int readIntLittleEndian(byte[] ba, int start) {
    int result = 0;
    int i = start > 4 ? 4 : start < 0 ? 0 : start;
    while(--i >= 0) {
      result = (result << 8) | (ba[i] & 0xFF);
    }
    return result;
  }

  /**
   * The factory algorithm comes from the message table. DESKeySpec needs at least 8 key bytes. Any
   * failure, including a short key, is reported as FAILURE carrying the exception text.
   */
  static javax.crypto.SecretKey makeDesKey(byte[] keyBytes) throws GSSException {

    try {
      javax.crypto.SecretKeyFactory skf =
        javax.crypto.SecretKeyFactory.getInstance(messages[6]);
      return skf.generateSecret(new javax.crypto.spec.DESKeySpec(keyBytes));
    } catch (Exception e) {
      I18NException.throwGSSException(
                                      GSSException.FAILURE, 0,
          messages[7],
          new String[] { e.toString()});
    }
    return null;
  }

  /**
   * Same pattern as makeDesKey, with the key bytes wrapped as an AES SecretKeySpec.
   */
  static javax.crypto.SecretKey makeAesKey(byte[] keyBytes)
    throws GSSException {

    try {
      javax.crypto.SecretKeyFactory skf =
        javax.crypto.SecretKeyFactory.getInstance(messages[2]);
      return skf.generateSecret
        (new javax.crypto.spec.SecretKeySpec(keyBytes, "AES"));
    } catch (Exception e) {
      I18NException.throwGSSException(
                                      GSSException.FAILURE, 0,
          messages[3],
          new String[] { e.toString()});
    }
    return null;
  }

  /**
   * Rejects a null buffer first and then one shorter than four bytes. It writes only buf[0..3],
   * most significant first, so 0x01020304 becomes {1, 2, 3, 4}.
   */
  static void writeIntBigEndian(int value, byte[] buf) {
    if (buf == null) {
        I18NException.throwIllegalArgumentException(
                      messages[11]);
    }
		if (buf.length < 4)
				I18NException.throwIllegalArgumentException(
													messages[10],
												new Integer[] { new Integer(4) } );

    buf[0] = (byte)((value >>> 24) & 0xFF);
    buf[1] = (byte)((value >>> 16) & 0xFF);
    buf[2] = (byte)((value >>>  8) & 0xFF);
    buf[3] = (byte)((value >>>  0) & 0xFF);
  }

  /**
   * Inverse of writeIntBigEndian with the same null and length checks. Only the first four bytes
   * are read, and buf[0] is the high byte.
   */
  static int readIntBigEndian(byte[] buf) {
    if (buf == null) {
        I18NException.throwIllegalArgumentException(
                      messages[8]);
    }
		if (buf.length < 4)
				I18NException.throwIllegalArgumentException(
													messages[9],
												new Integer[] { new Integer(4) } );

			return ((buf[0] & 0xFF) << 24) |
             ((buf[1] & 0xFF) << 16) |
             ((buf[2] & 0xFF) << 8)  |
             ((buf[3] & 0xFF) << 0);
	}

  protected static final int FLAG_CODE_15 = 0x0F;
  protected static final int FLAG_CODE_0 = 0x00;
  protected static final int FLAG_CODE_13 = 0x0D;

  protected static final int FLAG_CODE_ZERO = 0x00;

  protected static final int FLAG_CODE_X = 0X00;
  protected static final int FLAG_CODE_22 = 0X16;
  protected static final int FLAG_CODE_23 = 0X17;
  protected static final int FLAG_CODE_24 = 0X18;
  protected static final int FLAG_CODE_25 = 0X19;

  /**
   * Twelve entries, filled only by the static initializer. Indexes are chosen per call site, for
   * example 6 and 7 in makeDesKey, and 8 to 11 in the big-endian helpers.
   */
  private static final String[] messages;
}
