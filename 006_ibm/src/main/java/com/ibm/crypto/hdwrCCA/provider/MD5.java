package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigestSpi;
import java.util.Arrays;

/**
 * This class implements the MD5 message digest algorithm.
 */
public final class MD5 extends MessageDigestSpi
    implements Cloneable {
  private static Debug debug = null;
  private static String className;

  private static final int DIGEST_LENGTH = 16;
  private static final int BUFFER_SIZE = 2048;

  // Decoded message texts.
  private static final String[] messages;

  // The 2048-byte input buffer.
  private byte[] buffer;

  // The current offset within the buffer.
  private int bufferOffset;
  private int bufferRemaining;


  // [working-storage area] 128 bytes.
  private byte[] workState;

  // [message-digest] 16 bytes.
  private byte[] digestState;

  private boolean initialBlock = true;

  public MD5() {
    if(debug != null) {
      debug.entry(16384L, className, messages[2]);
    }

    init();

    if(debug != null) {
      debug.exit(16384L, className, messages[2]);
    }
  }

  private MD5(MD5 md5) {
    this();
    if(debug != null) {
      debug.entry(8192L, className, messages[2], md5);
    }

    this.buffer = md5.buffer.clone();
    this.bufferOffset = md5.bufferOffset;
    this.bufferRemaining = md5.bufferRemaining;
    this.workState = md5.workState.clone();
    this.digestState = md5.digestState.clone();
    this.initialBlock = md5.initialBlock;

    if(debug != null) {
      debug.entry(8192L, className, messages[2]);
    }
  }

  /** 
   * Initializes the working storage and buffers.
   */
  public void init() {
    if(debug != null) {
      debug.entry(16384L, className, messages[1]);
    }

    buffer = new byte[BUFFER_SIZE];
    bufferOffset = 0;
    bufferRemaining = BUFFER_SIZE;
    workState = new byte[128];
    digestState = new byte[DIGEST_LENGTH];
    initialBlock = true;

    if(debug != null) {
      debug.entry(16384L, className, messages[1]);
    }
  }

  /**
   * Resets the buffers and hash value to start a new hash.
   */
  protected void engineReset() {
    if(debug != null) {
      debug.entry(16384L, className, messages[39]);
    }

    bufferOffset = 0;
    bufferRemaining = BUFFER_SIZE;
    Arrays.fill(workState,(byte)0x00);
    Arrays.fill(digestState,(byte)0x00);
    initialBlock = true;

    if(debug != null) {
      debug.exit(16384L, className, messages[39]);
    }
  }

  /**
   * Returns the length of the digest in bytes.
   *
   * @return The digest length in bytes.
   */
  protected int engineGetDigestLength() {
    if(debug != null) {
      debug.entry(16384L, className, messages[3]);
      debug.exit(16384L, className, messages[3], DIGEST_LENGTH);
    }

    return DIGEST_LENGTH;
  }

  /**
   * Updates the digest using the specified byte.
   *
   * @param input The byte to use for the update.
   */
  protected synchronized void engineUpdate(byte input) {
    if(debug != null) {
        debug.entry(16384L, className, messages[4], new Byte(input));
    }

    byte[] temp = new byte[1];
    temp[0] = input;

    engineUpdate(temp, 0, 1);

    if(debug != null) {
        debug.exit(16384L, className, messages[4]);
    }
  }

  /**
   * Update the digest using the specified array of bytes, starting
   * at the specified offset.
   *
   * @param input The array of bytes to use for the update.
   *
   * @param offset The offset at which to start the update.
   *
   * @param len The number of bytes to use, starting at offset.
   */
  protected synchronized void engineUpdate(byte[] input, int offset, int len) {
     int remaining = len;

     if(debug != null) {
        Object[] args = new Object[3];
        args[0] = input;
        args[1] = new Integer(offset);
        args[2] = new Integer(len);
        debug.entry(16384L, className, messages[4], args);
     }

     bufferRemaining = BUFFER_SIZE - bufferOffset;
     int  j = 0;
     while (j < remaining) {
         if (bufferRemaining <= remaining - j) {
             // enough data for a full block
             System.arraycopy(input, j+offset, buffer, bufferOffset, bufferRemaining);
             transform(buffer, 0, buffer.length, null);
             j += bufferRemaining;
             bufferOffset = 0;
             bufferRemaining = BUFFER_SIZE;
         }
         else {
             // copy remainder to new buffer
             System.arraycopy(input, j+offset, buffer, bufferOffset, remaining-j);
             bufferOffset += remaining-j;
             bufferRemaining = BUFFER_SIZE - bufferOffset;
             j = remaining;
         }
     }

     if(debug != null) {
         debug.exit(16384L, className, messages[4]);
     }
  }

  /**
   * Completes the digest computation and returns the
   * computed digest value as an array of bytes.
   *
   * <P>
   */
  protected byte[] engineDigest() {
     if(debug != null) {
        debug.entry(16384L, className, messages[0]);
     }

     byte[] digest = new byte[DIGEST_LENGTH];
     transform(buffer, 0, bufferOffset, digest);
     engineReset();

    if(debug != null) {
      debug.exit(16384L, className, messages[0], digest);
    }

    return digest;
  }

  /**
   * Completes the digest computation by performing final operations
   * such as padding. The digest is reset after this final digest
   * value is returned.
   *
   * <P>The length of the digest is returned. If the length of the
   * specified buffer is less than the digest length, a DigestException
   * is thrown. The buffer specified by <b>buf</b> will only be updated
   * if the size of the buffer is large enough to hold the digest value.
   *
   * @param buf The byte array in which the digest is to be copied.
   *
   * @param offset The offset into <b>buffer</b> at which to begin storing
   * the digest (result).
   *
   * @param len The number of bytes within <b>buf</b> that is allotted for
   * the digest.
   *
   * @return The number of bytes placed into <b>buf</b>.
   * @exception DigestException If the size of <b>buf</b> is not large
   * enough to hold the digest value.
   */
  protected int engineDigest(byte[] buf, int offset, int len)
      throws DigestException {

    if(debug != null) {
        Object[] args = new Object[3];
        args[0] = buf;
        args[1] = new Integer(offset);
        args[2] = new Integer(len);
        debug.entry(16384L, className, messages[0], args);
    }

    byte[] temp = new byte[DIGEST_LENGTH];
    transform(buffer, 0, bufferOffset, temp);

    if(len < DIGEST_LENGTH) {
      if(debug != null) {
        debug.text(16384L, className, messages[0], messages[36]);
      }
      throw new DigestException(messages[37]);
    }

    if(((buf.length) - offset) < DIGEST_LENGTH) {
      if(debug != null) {
        debug.text(16384L, className, messages[0], messages[34]);
      }
      throw new DigestException(messages[35]);
    }

    System.arraycopy(temp, 0, buf, offset, DIGEST_LENGTH);
    engineReset();

    if(debug != null) {
      debug.exit(16384L, className, messages[0], DIGEST_LENGTH);
    }

    return DIGEST_LENGTH;
  }

  /**
   * Returns a clone of this digest.
   *
   * @return a clone of this digest, or null if cloning fails.
   */
  public Object clone() {
    MD5 obj = null;

    if(debug != null) {
      debug.entry(16384L, className, messages[38]);
    }

    try {
      obj = (MD5)super.clone();
      obj.buffer = this.buffer.clone();
      obj.bufferOffset = bufferOffset;
      obj.bufferRemaining = bufferRemaining;
      obj.workState = this.workState.clone();
      obj.digestState = this.digestState.clone();
      if(debug != null) {
        debug.exit(16384L, className, messages[38], obj);
      }

      return obj;
    }
    catch(CloneNotSupportedException e) {
      if(debug != null) {
        debug.exception(16384L, className, messages[38], e);
        debug.exit(16384L, className, messages[38], obj);
      }

      return obj;
    }
  }

  /**
   * This is where the real work for the hash functions is done.
   *
   * @param ibuf The array containing the data to transform.
   *
   * @param boffset The offset into <b>ibuf</b> at which data is stored.
   *
   * @param iblen The end index (exclusive) of the data within <b>ibuf</b>.
   *
   * @param digest The array to receive the digest data, or null if this
   * is not the final block.
   *
   * @exception RuntimeException - if transformation does not succeed.
   *
   * @exception JCECCARuntimeException - if transformation fails.
   */
   void transform(byte[] ibuf, int boffset, int iblen , byte[] digest)
       throws RuntimeException {

      HexDumpEncoder encoder = null;

      if(debug != null) {
         Object[] args = new Object[4];
         args[0] = ibuf;
         args[1] = new Integer(boffset);
         args[2] = new Integer(iblen);
         args[3] = digest;
         debug.entry(16384L, className, messages[5], args);
         encoder = new HexDumpEncoder();
      }

      // Declare Local Variables.
      HIKM ccaCrp = new HIKM();

      // Declare co-processor output parameters.
      hikmNativeInteger return_code = new hikmNativeInteger(0);
      hikmNativeInteger reason_code = new hikmNativeInteger(0);

      // Declare co-processor input/output parameters.
      byte[] exit_data = new byte[4];
      hikmNativeInteger exit_data_length = new hikmNativeInteger(0);

      // Declare co-processor input parameters.
      hikmNativeInteger rule_array_count = new hikmNativeInteger(2);
      hikmNativeInteger buffer_length = new hikmNativeInteger(iblen - boffset);
      byte[] buffer = new byte[iblen - boffset];
      hikmNativeInteger chaining_vector_length = new hikmNativeInteger(128);
      hikmNativeInteger hash_length = new hikmNativeInteger(DIGEST_LENGTH);

      // Set up the rule array based on whether this is an initial or final block.
      String rule_string;
      if (digest == null) {
   	     // Not the final block.
         if (initialBlock) {
            // This is the initial block.
            initialBlock = false;
            rule_string = new String(messages[25]);
         } else {
            rule_string = new String(messages[17]);
         }
      } else {
         // This is the final block.
         if (initialBlock) {
            // .. but it is also the initial block
            rule_string = new String(messages[10]);
         } else {
            rule_string = new String(messages[29]);
         }
      }
      byte[] rule_array = null;
      try  {
         rule_array = rule_string.getBytes(messages[21]);
      }
      catch (UnsupportedEncodingException ex) {
         if(debug != null) {
             debug.text(16384L, className, messages[5], messages[12]);
         }
         throw new RuntimeException(messages[33]);
      }

      // Create buffer to pass to PCI Crypto COP.
      System.arraycopy(ibuf, boffset, buffer, 0, iblen - boffset);

      if(null != debug) {
         String s1 = "" + "\n" + encoder.encodeBuffer(exit_data);
         String s2 = "" + encoder.encodeBuffer(rule_array);
         String s3 = "" + "\n" + encoder.encodeBuffer(buffer);
         String s4 = "" + "\n" + encoder.encodeBuffer(workState);
         String s5 = "" + "\n" + encoder.encodeBuffer(digestState);

         StringBuffer msg = new StringBuffer(512);

         msg.append(messages[15] + return_code.getValue() + messages[24] + reason_code.getValue())
            .append(messages[16] + exit_data_length.getValue() + messages[9] + s1)
        	.append(messages[28] + rule_array_count.getValue() + messages[20] + s2)
        	.append(messages[7]  + buffer_length.getValue()  + messages[26] + s3)
        	.append(messages[18] + chaining_vector_length.getValue() + messages[11] + s4)
        	.append(messages[31] + hash_length.getValue() + messages[22] + s5)
        	.append("\n");

        debug.text(16384L, className, messages[5],
             msg.toString());
      }

      try {
         ccaCrp.CSNBOWHJ(return_code, //com.ibm.crypto.hdwrCCA.provider.hikmNativeInteger,
                          reason_code, //com.ibm.crypto.hdwrCCA.provider.hikmNativeInteger,
                          exit_data_length, //com.ibm.crypto.hdwrCCA.provider.hikmNativeInteger,
                          exit_data, //byte[],
                          rule_array_count, //com.ibm.crypto.hdwrCCA.provider.hikmNativeInteger,
                          rule_array, //byte[],
                          buffer_length, //com.ibm.crypto.hdwrCCA.provider.hikmNativeInteger,
                          buffer, //byte[],
                          chaining_vector_length, //com.ibm.crypto.hdwrCCA.provider.hikmNativeInteger,
                          workState, //byte[],
                          hash_length, //com.ibm.crypto.hdwrCCA.provider.hikmNativeInteger,
                          digestState); //byte[]
      }
      catch (IllegalArgumentException ex)  {
         if(debug != null)
             debug.exception(16384L, className, messages[5], ex);
         throw new RuntimeException(messages[13] + ex);
      }

      if(null != debug) {
         String s1 = "" + "\n" + encoder.encodeBuffer(exit_data);
         String s2 = "" + encoder.encodeBuffer(rule_array);
         String s3 = "" + "\n" + encoder.encodeBuffer(buffer);
         String s4 = "" + "\n" + encoder.encodeBuffer(workState);
         String s5 = "" + "\n" + encoder.encodeBuffer(digestState);

         StringBuffer msg = new StringBuffer(512);

         msg.append(messages[6]  + return_code.getValue() + messages[24] + reason_code.getValue())
      	.append(messages[16] + exit_data_length.getValue() + messages[9] + s1)
      	.append(messages[28] + rule_array_count.getValue() + messages[20] + s2)
      	.append(messages[7]  + buffer_length.getValue()  + messages[26] + s3)
      	.append(messages[18] + chaining_vector_length.getValue() + messages[11] + s4)
      	.append(messages[31] + hash_length.getValue() + messages[22] + s5)
      	.append("\n");


         debug.text(16384L, className, messages[5], msg.toString());
      }

      if(debug != null) {
         String tmpStr1 = messages[32] + return_code.getValue() + messages[23] + reason_code.getValue();
         debug.text(16384L, className, messages[5], tmpStr1);
      }

      // Detect return error code.
      if(return_code.getValue() != 0) {
        if(debug != null) {
            debug.text(16384L, className, messages[5], messages[14] + return_code.getValue() + messages[8] + reason_code.getValue());
        }
        throw new JCECCARuntimeException(1,
                                     messages[27], messages[14] + return_code.getValue()
                                     + messages[8] + reason_code.getValue(),
                                     return_code.getValue(), reason_code.getValue());
      }

      // Process the results returned from the crypto card.
      if (digest != null) {  // this is the final block.  Only return digest on final block
          // Copy final result to the caller's digest.
          System.arraycopy(digestState, 0, digest, 0, digest.length);
      } else {    // not final block.  Only the working storage is kept.
          // Do not copy interim digest state into the "digest".
          if(debug != null) {
             debug.text(16384L, className, messages[5], messages[19]);
          }
      }

      if(debug != null) {
         debug.exit(16384L, className, messages[30]);
      }

      return;
   }

    static {

        String strings[] = new String[40];


        // Decode the strings and intern() them.

        strings[0] = decodeStrings(unmask(""));
        strings[1] = decodeStrings(unmask(""));
        strings[2] = decodeStrings(unmask(""));
        strings[3] = decodeStrings(unmask(""));
        strings[4] = decodeStrings(unmask(""));
        strings[5] = decodeStrings(unmask(""));
        strings[6] = decodeStrings(unmask(""));
        strings[7] = decodeStrings(unmask(""));
        strings[8] = decodeStrings(unmask(""));
        strings[9] = decodeStrings(unmask(""));
        strings[10] = decodeStrings(unmask(""));
        strings[11] = decodeStrings(unmask(""));
        strings[12] = decodeStrings(unmask(""));
        strings[13] = decodeStrings(unmask(""));
        strings[14] = decodeStrings(unmask(""));
        strings[15] = decodeStrings(unmask(""));
        strings[16] = decodeStrings(unmask(""));
        strings[17] = decodeStrings(unmask(""));
        strings[18] = decodeStrings(unmask(""));
        strings[19] = decodeStrings(unmask(""));
        strings[20] = decodeStrings(unmask(""));
        strings[21] = decodeStrings(unmask(""));
        strings[22] = decodeStrings(unmask(""));
        strings[23] = decodeStrings(unmask(""));
        strings[24] = decodeStrings(unmask(""));
        strings[25] = decodeStrings(unmask(""));
        strings[26] = decodeStrings(unmask(""));
        strings[27] = decodeStrings(unmask(""));
        strings[28] = decodeStrings(unmask(""));
        strings[29] = decodeStrings(unmask(""));
        strings[30] = decodeStrings(unmask(""));
        strings[31] = decodeStrings(unmask(""));
        strings[32] = decodeStrings(unmask(""));
        strings[33] = decodeStrings(unmask(""));
        strings[34] = decodeStrings(unmask(""));
        strings[35] = decodeStrings(unmask(""));
        strings[36] = decodeStrings(unmask(""));
        strings[37] = decodeStrings(unmask(""));
        strings[38] = decodeStrings(unmask(""));
        strings[39] = decodeStrings(unmask(""));
        messages = strings;

        debug = Debug.getInstance(decodeStrings(unmask("")));
        className = decodeStrings(unmask(""));

    }  // static

    private static char[] unmask(String s) {
        char[] pass = s.toCharArray();

        // A single-character string is additionally masked.
        if (pass.length == 1) {
            pass[0] ^= 0x2d;
        }
        return pass;
    }

    private static String decodeStrings(char[] pass) {


        // XOR decode the strings and intern these.
        for (int i = 0, j = pass.length; i < j; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x5e;
                    break;
                case 1:
                    key = 0x72;
                    break;
                case 2:
                    key = 0x63;
                    break;
                case 3:
                    key = 0x39;
                    break;
                default:
                    key = 0x2d;
                    break;
            }
            pass[i] ^= key;
        }

        return new String(pass).intern();
     }


}
