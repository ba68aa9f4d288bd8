/*
 * Supplies random bytes to the Java security framework as a SecureRandomSpi by asking
 * cryptographic hardware through an HIKM instance, one chunk per native call. The constructor
 * builds the rule array that is passed to every native call. engineNextBytes uses a static
 * hardware flag to choose between a large-chunk call (CSNBRNGLJ) and an eight-byte call
 * (CSNBRNGJ), gathers the chunks in a scratch buffer, then copies the requested length out. Return
 * and reason codes live in per-instance holder fields that each native call overwrites, and the
 * public methods that touch them are synchronized. Seeding only logs, seed generation always
 * throws, and the log and error texts come from a table built once in the static initializer by an
 * XOR routine.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandomSpi;

final public class SecureRandom extends SecureRandomSpi
{
   static final long serialVersionUID = 3710442104357176287L;
   /**
    * Debug class used for logging
    */
   private static Debug debug = null;

   /**
    * Class name used for logging
    */
   private static String className = null;

   /**
    * Scratch buffer reallocated on every engineNextBytes call to a whole number of chunks, at
    * least as long as the request; chunks are copied into it before the final copy to the caller.
    */
   private byte[] temp;
   /**
    * Holder written by each native call; a nonzero value after a call makes engineNextBytes throw.
    * It is shared with reasonCode by all calls on this instance, which is why the methods that use
    * them are synchronized.
    */
   private hikmNativeInteger returnCode = new hikmNativeInteger(0);
   private hikmNativeInteger reasonCode = new hikmNativeInteger(0);
   /**
    * Four-byte buffer passed, with exitDataLength, to every native call and hex-dumped in the
    * debug log.
    */
   private byte[] exitData = new byte[4];
   private hikmNativeInteger exitDataLength = new hikmNativeInteger(0);
   /**
    * Built once in the constructor and passed unchanged to both native calls.
    */
   byte[] ruleArray = null;
   private HIKM hikm;

   /**
    * Shared by all instances; each constructor replaces it with a new CryptoHardwareInfo.
    */
   private static CryptoHardwareInfo hwprof = null;

   /**
    * Decoded message and logging texts
    */
   private static final String[] strings;

   /**
    * Builds the text table once at class load by passing each entry through xorChars and then
    * decodeString. Later code reads entries only by index, so the order of this array fixes which
    * text each index means. The Debug instance and class name are obtained the same way, and if
    * Debug.getInstance returns null every logging branch is skipped.
    */
   static
   {
       String[] encoded = {
           "", "", "", "", "", "", "", "", "", "",
           "", "", "", "", "", "", "", "", "", "",
           "", "", "", "", "", "", "", "", "", "",
           "", "", "", ""
       };
       String[] decoded = new String[encoded.length];
       for (int i = 0; i < encoded.length; i++) {
           decoded[i] = decodeString(xorChars(encoded[i]));
       }
       strings = decoded;
       debug = Debug.getInstance(decodeString(xorChars("")));
       className = decodeString(xorChars(""));
       hwprof = null;
   }

   public SecureRandom()
   {
       if(debug != null)
       {
          debug.entry(16384L
              ,className
              ,strings[25]);
       }

       // HIKM performs the native calls for this instance.
       hikm = new HIKM();
       //check for hardware
       hwprof = new CryptoHardwareInfo();

       try {
         // Encodes a text from the table into ruleArray using the charset named by another table
         // entry; an unknown charset name raises UnsupportedEncodingException, which is reported
         // as InternalError, so construction fails.
         ruleArray = new String(strings[27]).getBytes (
         strings[28]);
       } catch (UnsupportedEncodingException e) {
         if ( null != debug )  {
           debug.exception ( 16384L,
                             className,
                             strings[25],
                             e);
         }
         throw new InternalError ( strings[26] );
       }

       if(debug != null)
       {
          debug.exit(16384L
              ,className
              ,strings[25]);
       }
   }

    /**
     * The seed is ignored; this constructor behaves exactly like the no-argument one.
     */
    public SecureRandom(byte[] seed) {
        this();
    }

    /**
     * Accepts and logs the seed but stores nothing and makes no native call, so output never
     * depends on a seed supplied here.
     */
    public synchronized void engineSetSeed(byte[] seed) {
       if(debug != null)
       {
           debug.entry(16384L
              ,className
              ,strings[30]
              ,seed);

          debug.text(16384L
             ,className
             ,strings[30]
             ,strings[29]);

          debug.exit(16384L
              ,className
              ,strings[30]);
       }
    }

   /**
    * Fills bytes completely or throws. A null buffer raises InternalError, an
    * IllegalArgumentException from a native call becomes RuntimeException, and a nonzero return
    * code becomes JCECCARuntimeException carrying the return and reason codes. An empty buffer
    * gives zero chunks, so no native call is made.
    */
   public synchronized void engineNextBytes(byte[] bytes) throws InternalError, RuntimeException {

     if (null != debug) {
          debug.entry(16384L
            ,className
            ,strings[1]
            ,(bytes == null)? strings[18]: Integer.valueOf(bytes.length)
            ,bytes);
      }

      //Verify that have valid buffer to fill
      if(bytes == null)
      {
           throw new InternalError(strings[11]);
      }

      int bytesLengthRemaining = bytes.length;

      int dataLengthInBytes;
      byte[] databuf;

   CryptoHardwareInfo chwi = null;

      // use 8192-byte chunks when RNGL is supported
   chwi = SecureRandom.hwprof;
   // Read through a static method on each call, so the chunk size can differ between calls but not
   // within one.
   boolean is4096RNGLSupported = CryptoHardwareInfo.getIs4096RNGLSupported();
      if (is4096RNGLSupported == true)
      {
         dataLengthInBytes = 8192;//This is the number of bytes to retrieve at a time.
      }
      else
      {
         dataLengthInBytes = 8; //Length in number of bytes of the data to write
      }
      // Rounds up to whole chunks. For 20 bytes with 8-byte chunks, 20/8 = 2 and the remainder 4
      // adds one, giving 3 chunks and a 24-byte temp. For 20000 bytes with 8192-byte chunks, 2
      // full chunks plus a remainder of 3616 give 3.
      int highModFactor = 0;
      highModFactor = bytes.length/dataLengthInBytes;
      if(((bytes.length)%dataLengthInBytes) > 0)
         highModFactor++;
      databuf = new byte[dataLengthInBytes];//length of the data buffer.
      temp = new byte[highModFactor*dataLengthInBytes];

      int messageLen = dataLengthInBytes;

   for (int i = 0; i < highModFactor; i++)
   {
      if (is4096RNGLSupported == true)
      {
        try {
                  hikmNativeInteger um_RandomFormat = null;
                  //the number of random bytes we want
                  hikmNativeInteger um_RandomNumberLength = null;
                  //if at least a full chunk is left, generate a full chunk,
                  //otherwise generate the remaining number of bytes
                  if ( bytesLengthRemaining >= messageLen ) {
                     um_RandomNumberLength = new hikmNativeInteger(messageLen);
                  } else {
                     // Only reached on the last pass. The replacement buffer holds exactly the
                     // remainder, for example 3616 bytes in the 20000-byte case.
                     databuf = new byte[bytesLengthRemaining];
                     um_RandomNumberLength = new hikmNativeInteger(bytesLengthRemaining);
                  }

                  // Logs the holder values left by the previous native call, since this one has
                  // not run yet.
                  if ( null != debug ) {
               HexDumpEncoder hd = new HexDumpEncoder();
               String temp1 = ""; String temp2 =""; String temp3 = "";
               temp1 = temp1 + hd.encodeBuffer(this.exitData);
               temp2 = "\n" + hd.encodeBuffer(this.ruleArray);
               temp3 = temp3 + databuf.length;



                debug.text(16384L,
                     className,
                     strings[1],
                     strings[22] +
                     this.returnCode.getValue() +
                     strings[14] +
                     this.reasonCode.getValue() +
                     strings[7] +
                     this.exitDataLength.getValue() +
                     strings[0] +
                     temp1 +
                     strings[17] +
                     strings[10] +
                     temp2 +
                     strings[4] +
                     strings[21] +
                     strings[13] +
                     um_RandomNumberLength.getValue() +
                     strings[6] +
                     temp3
                     + "\n");

                   }
            // Writes um_RandomNumberLength bytes into databuf and sets returnCode and reasonCode.
            hikm.CSNBRNGLJ(returnCode,
                                              reasonCode,
                                              exitDataLength,
                                              exitData,
                                              new hikmNativeInteger(1),
                                              ruleArray,
                                              new hikmNativeInteger(0),
                                              new byte[0],
                                              um_RandomNumberLength,
                                              databuf);
            if ( null != debug ) {
               HexDumpEncoder hd = new HexDumpEncoder();
               String temp1 = ""; String temp2 =""; String temp3 = "";
               temp1 = temp1 + hd.encodeBuffer(this.exitData);
               temp2 = "\n" + hd.encodeBuffer(this.ruleArray);
               temp3 = temp3 + databuf.length;

                debug.text(16384L,
                     className,
                     strings[1],
                     strings[24] +
                     this.returnCode.getValue() +
                     strings[14] +
                     this.reasonCode.getValue() +
                     strings[7] +
                     this.exitDataLength.getValue() +
                     strings[0] +
                     temp1 +
                     strings[17] +
                     strings[10] +
                     temp2 +
                     strings[4] +
                     strings[21] +
                     strings[13] +
                     um_RandomNumberLength.getValue() +
                     strings[6] +
                     temp3
                     + "\n");
               }
                     // Decremented before returnCode is checked; a failure throws below, so the
                     // count is not used again.
                     bytesLengthRemaining -= um_RandomNumberLength.getValue();
               } catch (IllegalArgumentException iae) {

            if ( null != debug)
            {
               debug.exception(16384L,
                               className,
                               strings[1],
                               iae);
            }
            throw new RuntimeException ( strings[16] + iae );
                  }

         // Checked after each chunk. A failure on any chunk throws before the final copy, so the
         // caller's array is left unchanged.
         if ( returnCode.getValue() != 0 )
         {

           if (null != debug)
           {
                  debug.text(16384L,
                         className,
                         strings[1],
                         strings[9] +
                         returnCode.getValue() +
                         strings[3] +
                         reasonCode.getValue());
           }

                  throw new JCECCARuntimeException( 1,
                                       strings[20],
                                       strings[9] +
                                       returnCode.getValue() +
                                       strings[12] +
                                       reasonCode.getValue(),
                                       returnCode.getValue(),
                                       reasonCode.getValue());
         }
       } else {
         // Eight-byte path: databuf keeps its full size on every pass, so the last chunk may
         // produce more bytes than were asked for; the surplus stays in temp.
         try {

            if ( null != debug ) {
               HexDumpEncoder hd = new HexDumpEncoder();
               String temp1 = ""; String temp2 =""; String temp3 = "";
               temp1 = temp1 + hd.encodeBuffer(this.exitData);
               temp2 = "\n" + hd.encodeBuffer(this.ruleArray);
               temp3 = temp3 + databuf.length;

                debug.text(16384L,
                     className,
                     strings[1],
                     strings[5] +
                     this.returnCode.getValue() +
                     strings[14] +
                     this.reasonCode.getValue() +
                     strings[7] +
                     this.exitDataLength.getValue() +
                     strings[0] +
                     temp1 +
                     strings[23] +
                     temp2 +
                     strings[6] +
                     temp3 + "\n");

                  }

            // Fills the whole 8-byte databuf; no length argument is passed.
            hikm.CSNBRNGJ (
                      returnCode
                  , reasonCode
                  , exitDataLength
                  , exitData
                  , ruleArray
                  , databuf);

            if ( null != debug ) {
               HexDumpEncoder hd = new HexDumpEncoder();
               String temp1 = ""; String temp2 =""; String temp3 = "";
               temp1 = temp1 + hd.encodeBuffer(this.exitData);
               temp2 = "\n" + hd.encodeBuffer(this.ruleArray);
               temp3 = temp3 + databuf.length;

                debug.text(16384L,
                     className,
                     strings[1],
                     strings[15] +
                     this.returnCode.getValue() +
                     strings[14] +
                     this.reasonCode.getValue() +
                     strings[7] +
                     this.exitDataLength.getValue() +
                     strings[0] +
                     temp1 +
                     strings[23] +
                     temp2 +
                     strings[6] +
                     temp3 + "\n");
               }

               } catch (IllegalArgumentException iae) {

            if ( null != debug)
            {
               debug.exception(16384L,
                               className,
                               strings[1],
                               iae);
            }
            throw new RuntimeException ( strings[8] + iae );
                  }

         // Same failure handling as the large-chunk path, with its own texts.
         if ( returnCode.getValue() != 0 )
         {

            if (null != debug)
            {
               debug.text(16384L,
                         className,
                         strings[1],
                         strings[2] +
                         returnCode.getValue() +
                         strings[3] +
                         reasonCode.getValue());
            }

                  throw new JCECCARuntimeException( 1,
                                       strings[19],
                                       strings[2] +
                                       returnCode.getValue() +
                                       strings[12] +
                                       reasonCode.getValue(),
                                       returnCode.getValue(),
                                       reasonCode.getValue());

         }
       }

       // The offset is the pass index times the full chunk size, for example 16384 on the third
       // 8192-byte pass. databuf.length, not the chunk size, bounds the copy, so a shorter last
       // chunk fits.
       System.arraycopy(databuf, 0, temp, (i*dataLengthInBytes), databuf.length);
   }//end of for loop
   // Copies exactly the requested length; in the 20-byte example the last 4 of the 24 generated
   // bytes are dropped.
   System.arraycopy(temp, 0, bytes, 0, bytes.length);

      if(null != debug)
      {
         debug.exit(16384L
            ,className
            ,strings[1]
            ,bytes.length);
      }
    }


    /**
     * Seed generation is not supported.
     *
     * @param numBytes the requested number of seed bytes.
     * @throws UnsupportedOperationException always.
     */
    public byte[] engineGenerateSeed(int numBytes) throws UnsupportedOperationException
    {
       if(debug != null)
       {
           debug.entry(16384L
            ,className
              ,strings[32]
            ,new Integer(numBytes));

       debug.text(16384L
             ,className
             ,strings[32]
             ,strings[33]);
       }

      // Thrown whether or not logging is enabled, so callers always get the exception and no
      // bytes.
      throw new UnsupportedOperationException(strings[31]);
   }
 
    /* 
     * XORs every character with a key that repeats every five
     * positions and returns the interned result.
     */
    private static String
        decodeString(char[] ary_){
            // Aliases the argument, so the caller's array is changed in place; xorChars supplies a
            // fresh array each time.
            char[] ary = ary_;
            int length = ary.length;

            for (int j = 0; j < length; j++) {
                char key1;

                // The key depends on position modulo 5; for example index 7 uses 7 % 5 = 2 and so
                // 0x62.
                switch (j % 5) {
                    case 0:
                        key1 = (char) 0x64;
                        break;

                    case 1:
                        key1 = (char) 0x52;
                        break;

                    case 2:
                        key1 = (char) 0x62;
                        break;

                    case 3:
                        key1 = (char) 0x5c;
                        break;

                    default:
                        key1 = (char) 0x62;
                        break;
                }
                ary[j] = (char) (ary[j] ^ key1);
            }
            // Interning makes equal texts share one String instance.
            return 
                new String(ary).intern();
        }

    /* 
     * Returns the characters of the given string; a single
     * character is additionally XORed with 0x62.
     */
    private static char[]
        xorChars(String string_){
            char[] string = string_.toCharArray();

            // Single-character input gets this extra XOR before decodeString, whose position-0 key
            // is 0x64, so its net change is 0x62 ^ 0x64 = 0x06. Longer input passes through
            // unchanged.
            if (string.length == 1) {
                string[0] = (char) (string[0] ^ 0x62);
            }
            return 
                string;
        }
    
} /* End Class SecureRandom */
