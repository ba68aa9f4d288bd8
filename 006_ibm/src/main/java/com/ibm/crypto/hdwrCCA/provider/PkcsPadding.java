package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import javax.crypto.ShortBufferException;

/**
 * This class implements PKCS padding: data is padded up to a multiple of the
 * block size with bytes whose value is the number of bytes added. A full
 * block of padding is added when the data is already block aligned.
 */
class PkcsPadding implements Padding
{
    private static Debug debug;
    private static String className;
    private int blockSize = 8;   // optional parameter blocksize.
    private static final String[] strings;

    static {
        final String [] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", ""};
        final String [] strings2 = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++)
            strings2[i] = decodeString(prepareChars(encoded[i]));
        strings = strings2;
        debug = Debug.getInstance(decodeString(prepareChars("")));
        className = decodeString(prepareChars(""));
    }
  
    /**
      Creates a padding object with the default block size of 8. */

    public PkcsPadding()
    { }


    /**
      Creates a padding object with the given block size.
      @params int blocksize. */

    public PkcsPadding(int blocksize)
    {
        // Set the blocksize.
        blockSize = blocksize;
    }//End Constructor.


    /**
      Pads the data in place. The buffer must be large enough to hold the
      padding bytes after the data.
      @params  the data to be padded.
      @return  the length of the padding in bytes.
      @exceptions ShortBufferException if the buffer is too small. */

    @Override
    public int pad(byte data[],int offset, int unpaddedDataLen)
    throws ShortBufferException
    {
	if (debug != null) {
            Object[] objs = {data, new Integer(offset), new Integer(unpaddedDataLen)};
            debug.entry(16384L, className, strings[2], objs);
        }
	if (data == null) {
	    if (debug != null) {
	        debug.exit(16384L, className, strings[4], 0);
            }
            return 0;
        }
	  byte paddedDataOneByte = 0;//The 1 byte value that may be padded multiple times in data block.

        // Calculate length of padding bytes.
        	paddedDataOneByte = (byte)(blockSize - (unpaddedDataLen % blockSize));

	if (offset + unpaddedDataLen + paddedDataOneByte > data.length) {
	    	if (debug != null) {
		    debug.text(16384L,className,strings[2],strings[1]);
	        }
		throw new ShortBufferException(strings[1]);
	}
        for (int i = 0; i < paddedDataOneByte; i++)
            data[offset + unpaddedDataLen + i] = paddedDataOneByte;
        if (debug != null) {
 	    debug.exit(16384L, className, strings[3], 0);
        }

        return paddedDataOneByte;
    } //End pad.

    /**
      Fills len bytes starting at offset with the byte value len.
      @exceptions ShortBufferException if the buffer is too small. */

    @Override
    public void padWithLen(byte data[], int offset, int len)
    throws ShortBufferException
    {
	if (debug != null) {
            Object[] objs = {data, new Integer(offset), new Integer(len)};
            debug.entry(16384L, className, strings[11], objs);
        }
	if (data == null) {
	    if (debug != null) {
	        debug.exit(16384L, className, strings[12]);
            }
            return;
        }
	if (offset + len > data.length) {
	    if (debug != null) {
	        debug.text(16384L, className, strings[11], strings[1]);
            }
	    throw new ShortBufferException(strings[1]);
	}
        byte padByte = (byte)(len & 0xff);
        for (int i = 0; i < len; i++)
            data[offset + i] = padByte;
        if (debug != null) {
            debug.exit(16384L, className, strings[13]);
        }
    } //End padWithLen.


    /**
      Validates the padding at the end of the data.
      @return the index where the padding starts, 0 if there is no data,
              or -1 if the padding is invalid. */

    @Override
    public int unpad(byte data[],int offset,int lengthPadded)
    {
        final String methodName = strings[6];
        if (debug != null) {
            debug.entry(16384L, className, methodName,
                        new Object[]{data, new Integer(offset), new Integer(lengthPadded)});
        }
	if (data == null || lengthPadded == 0) {
	    if (debug != null) {
		debug.exit(16384L, className, strings[8], 0);
            }
    	    return 0;
        }

	// Declare value of pad bytes.
	final int paddedDataLenReal = (data[offset + lengthPadded - 1] & 0xff);

        // Validate
   	if   (paddedDataLenReal < 1
	   || paddedDataLenReal > blockSize) {
	    if (debug != null) {
		debug.exit(16384L, className, strings[10], -1);
            }
	    return -1;
        }//End if.

        //Point to first pad byte
        final int offSetUnalignedData = (offset + lengthPadded - paddedDataLenReal);
	if (offSetUnalignedData < offset) {
       	    if (debug != null) {
                debug.exit(16384L, className, strings[7], -1);
            }
            return -1;
	}

        // Loop on data, checking for padding error across entire
        // possible length.
        for (int i = 0; i < (data[offset + lengthPadded - 1] & 0xff); i++)  {
          if (data[offSetUnalignedData + i] != data[offset + lengthPadded - 1])
          {
	    if (debug != null) {
	        debug.exit(16384L, className, strings[9], -1);
            }
            return -1;
          }//End if.
        }//End for.

	if (debug != null) {
 	    debug.exit(16384L, className, strings[5], offSetUnalignedData);
        }
	return offSetUnalignedData;
     }//End unpad.


    /**
      Returns the number of padding bytes needed for the given data length.
      @params int.
      @return padding length. */

    @Override
    public int padLength(int unPaddedDataLen)
    {
	int padLen = blockSize - (unPaddedDataLen % blockSize);
        if (debug != null) {
            debug.entry(16384L, className, strings[0], new Integer(unPaddedDataLen));
            debug.exit(16384L, className, strings[0], padLen);
        }
	return padLen;
    } //End padLength.

    // String table decoding, first step: single characters get an extra mask
    private static char[] prepareChars(String s)
    {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2)
                return chars;
        } while (length == 0);
        chars[0] ^= 0x1d;
        return chars;
    }

    // String table decoding, second step: cyclic five character mask
    private static String decodeString(char[] chars)
    {
        int i = 0;
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 102;
                    break;
                case 1:
                    mask = 114;
                    break;
                case 2:
                    mask = 62;
                    break;
                case 3:
                    mask = 78;
                    break;
                default:
                    mask = 29;
                    break;
            }
            chars[i] ^= mask;
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

}
