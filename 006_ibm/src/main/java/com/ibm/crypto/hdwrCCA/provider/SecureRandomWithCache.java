/*
 * Supplies random bytes to the SecureRandom framework from a direct ByteBuffer cache that is
 * refilled through native RNG calls on a shared HIKM instance. engineNextBytes is the entry point:
 * it copies from the cache when enough unread bytes remain, fills a one-off buffer when the
 * request exceeds the cache limit, and otherwise refills the consumed front of the cache and calls
 * itself again. fillBuffer makes the chunked native calls, choosing CSNBRNGLJ with 8192-byte
 * chunks or CSNBRNGJ with 8-byte chunks from the CryptoHardwareInfo profile. Seeding is ignored
 * and seed generation is refused. A static initializer prepares the message table, Debug instance
 * and class name before any instance exists.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.SecureRandomSpi;

/**
 * This SecureRandomWithCache class implements the SecureRandom API,
 * providing a random number generator (RNG) suitable for cryptographic
 * purposes. It is an implementation of the <code>SecureRandomSpi</code>
 * class backed by the hardware RNG of the secure coprocessor.
 *
 * It provides NextBytes for generating bytes and caches the bytes internally
 * if possible.
 */

//************************************************************************
// Public Class: SecureRandomWithCache
//************************************************************************

public final class SecureRandomWithCache
    extends SecureRandomSpi
{

    private static final long serialVersionUID = 1L;

    //********************************************************************
    // fields
    //********************************************************************
    private static Debug debug;
    private static String className;
    /**
     * returnCode and reasonCode are passed to every native call and read right after it; a nonzero
     * returnCode makes fillBuffer throw. They are shared per instance, so calls that reach them go
     * through the synchronized engineNextBytes.
     */
    private final transient hikmNativeInteger returnCode       = new hikmNativeInteger(0);
    private final transient hikmNativeInteger reasonCode       = new hikmNativeInteger(0);
    private final transient hikmNativeInteger exitDataLength   = new hikmNativeInteger(0);    
    private final          byte[]             exitData         = new byte[0];
    /**
     * Fixed at 1 and passed together with ruleArray, but only to CSNBRNGLJ; the CSNBRNGJ call
     * takes ruleArray without a count.
     */
    private final transient hikmNativeInteger ruleArrayCount   = new hikmNativeInteger(1);    
    /**
     * Set once in the constructor by encoding strings[33] with the charset named by strings[30].
     */
    private                 byte[]            ruleArray;
    private final transient hikmNativeInteger reservedLen      = new hikmNativeInteger(0);
    private final          byte[]             reserved         = new byte[0];
    private static final transient HIKM MYHIKM;
    private static final CryptoHardwareInfo   HWPROFILE;
    /**
     * Position marks the next unread byte and limit stays at capacity, so remaining() is the
     * number of unread random bytes.
     */
    private transient    ByteBuffer           cache; 
    /**
     * Used only when the cache size system property is unset.
     */
    private static final int    DEF_CACHE_SIZE    = 14400;    /* default cache size in bytes */
    private final transient HexDumpEncoder encoder = new HexDumpEncoder();
    /**
     * Fixed per instance at 8192 or 8; it is both the largest request per native call and the size
     * of randomData.
     */
    private final int maxAvailChunkSize;
    /**
     * Scratch array that receives each native call's output before it is copied into the target
     * buffer; reused for every chunk.
     */
    private final byte[] randomData;
    /**
     * Filled by the static initializer and read by index for every trace text, exception message
     * and method name.
     */
    private static final String[] strings;
   
    
    /**
     * Constructs the SecureRandom object backed by the hardware RNG.  Random bytes are
     * generated through the HIKM class and kept in a cache whose size can be set with a
     * system property.
     */
    public SecureRandomWithCache() {
    	// The chunk size follows the hardware profile: with the larger RNG call supported, one
    	// call can return up to 8192 bytes, otherwise 8.
    	maxAvailChunkSize = HWPROFILE.getIs4096RNGLSupported() ? 8192 : 8;
        randomData = new byte[maxAvailChunkSize];
       final String method = strings[34];
       if (debug != null) debug.entry(16384L, className, method);
       
       // The property value is traced before parsing so a bad value shows up in the trace as well
       // as in the exception.
       String cacheSizeString = System.getProperty(strings[31]);
       if (debug != null) debug.text(16384L, className, method, strings[38] + cacheSizeString);
       
       int cacheSize = 0;
       try {
          // A non-numeric value such as "abc" raises NumberFormatException, which is rethrown as
          // InternalError carrying the offending text.
          if (cacheSizeString != null) cacheSize = new Integer(cacheSizeString).intValue();
       } catch (NumberFormatException e) {
          InternalError ex = new InternalError(strings[35] + cacheSizeString + strings[32] + e);
          if (debug != null) {
        	  debug.exception(16384L, className, method, ex); 
        	  debug.exit(16384L, className, method);
          }
          throw ex;
       }
       // An unset property falls back to 14400 bytes; a set property keeps its parsed value even
       // if it is zero.
       if (cacheSizeString == null) cacheSize = DEF_CACHE_SIZE;
       // Zero and negative sizes are rejected, so an explicit "0" fails here rather than producing
       // an empty cache.
       if (cacheSize <= 0) {
          InternalError ex = new InternalError(strings[39]);
          if (debug != null) {
        	  debug.exception(16384L, className, method,  ex);
        	  debug.exit(16384L, className, method);
          }
          throw ex;
       }
       cache = ByteBuffer.allocateDirect(cacheSize);
       if (debug != null) debug.text(16384L, className, method, strings[36] + cacheSize);
       // Position equal to limit equal to capacity makes remaining() zero, so the first
       // engineNextBytes call must refill (or use the oversized path) instead of reading unset
       // bytes.
       cache.position(cacheSize); /* Simulate attempt to read an empty buffer */
       cache.limit(cacheSize);    /* Simulate attempt to read an empty buffer */
       
      try {
    	   // An unsupported charset name is turned into InternalError, so a constructed instance
    	   // always has a ruleArray.
    	   ruleArray   =  strings[33].getBytes(strings[30]);
      } catch (UnsupportedEncodingException e) {
          InternalError ex = new InternalError(strings[37] + e);
          if (debug != null) {
        	  debug.exception(16384L, className, method,  ex);
        	  debug.exit(16384L, className, method);
          }
          throw ex;
      }
      if (debug != null) debug.exit(16384L, className, method);
    }

    /**
     * Constructs a new SecureRandomWithCache class 
     * instance. The given seed is ignored.
     *
     * @param  externalSeed a byte array to be used to generate the 
     *         seed.
     */
    public SecureRandomWithCache(byte[] externalSeed)
    {
    	// Delegates all setup to the default constructor; externalSeed is never read.
    	this();
    	/* RNG doesn't allow seeding */
    }

    /**
     * engineSetSeed.  This does nothing since the RNG doesn't allow seed.
     * @param  seed the seed.
     */
    @Override
    public synchronized void engineSetSeed(byte[] seed)
    {
       // Only traces the call; the seed is never stored or passed on, so it has no effect on the
       // output.
       final String method = strings[56];
       if (debug != null) {
    	    debug.entry(16384L, className, method, seed);
    	    debug.text(16384L, className, method, strings[55]);
    	    debug.exit(16384L, className, method);
       }
    }

    /**
     * engineNextBytes.  Generate output bytes and copy them into the provided output array.
     */
    @Override
    public synchronized void engineNextBytes(byte[] array)
    throws InternalError, BufferUnderflowException
    {
       final String method = strings[10];
       if (debug != null) debug.entry(16384L, className, method, (array == null ? strings[6] : array.length), array);
       // A null array is rejected before the cache is touched, so its position stays unchanged.
       if (array == null) {
          InternalError ex = new InternalError(strings[2]);
          if (debug != null) {
        	  debug.exception(16384L, className, method, ex);
        	  debug.exit(16384L, className, method);
          }
          throw ex;
       }            

       if (debug != null) debug.text(16384L, className, method, strings[12] + cache.remaining() +
    		   strings[8] + array.length + strings[4] + cache.position() + strings[0]);

       // Example: with 100 unread bytes and a 64-byte request, 64 bytes are copied and position
       // advances by 64. A zero-length array always takes this branch.
       if (cache.remaining() >= array.length) {
          /* don't need to allocate anything here - just get from cache */
          if (debug != null) debug.text(16384L, className, method, strings[9] + array.length);
          cache.get(array);
       } else if (cache.limit() < array.length) {
          /* we can't cache it - so gen it here and don't reset the cache */
          if (debug != null) debug.text(16384L, className, method, strings[5]);
          // A request larger than the cache limit, e.g. 20000 bytes against a 14400-byte cache,
          // gets a buffer sized exactly to it; the cache position is untouched, so its unread
          // bytes are still served later.
          ByteBuffer newCache = ByteBuffer.allocateDirect(array.length);
          fillBuffer(newCache);
          newCache.get(array);
   
       } else { /* normal case: cache in place, refill the part already used */
          if (debug != null) debug.text(16384L, className, method, strings[1]);
   
          // Since limit equals capacity, used is the consumed prefix. Example: capacity 14400 and
          // remaining 100 give used 14300, while the 100 unread bytes sit at 14300..14399.
          int used = cache.capacity() - cache.remaining();
          // fillBuffer requires position 0 and writes from there.
          cache.position(0); /* reset to beginning */
          if (debug != null) debug.text(16384L, className, method, strings[11] + used + strings[7]);
          try {
             // Only the first used bytes are overwritten, so the unread tail survives; fillBuffer
             // rewinds to 0, making the whole cache readable afterwards.
             fillBuffer(cache, used);
          } catch (RuntimeException e) {
             // On failure the position is set back so the partly refilled prefix still counts as
             // consumed and the old unread tail is served as before.
             cache.position(used); /* the used bytes stay used */
             throw e;
          }
   
          /* the cache is refilled now; call engineNextBytes again to copy from it */
          if (debug != null) debug.text(16384L, className, method, strings[3]);
          // Now remaining() equals capacity, and this branch is only reached when limit (equal to
          // capacity) is at least array.length, so the recursive call takes the first branch and
          // recursion goes just one level deep.
          engineNextBytes(array);
       }
       if (debug != null) debug.exit(16384L, className, method, array.length);
    } 

    /**
     * Fills the buffer's whole capacity; used for the one-off oversized buffer.
     */
    private void fillBuffer(ByteBuffer buffer) throws InternalError, RuntimeException {
       fillBuffer(buffer,buffer.capacity());
    }

    /* Fills the first length bytes of the buffer from the hardware RNG, in chunks of
    *  at most maxAvailChunkSize bytes, then rewinds the buffer to position 0.
    */
    private void fillBuffer(ByteBuffer buffer, int length) throws InternalError, RuntimeException {
        
    	final String method = strings[13];
       if (debug != null) {
    	    Object[] params = new Object[2];
         params[0] = buffer == null ? strings[6] : buffer.capacity();
         params[1] = length;
         debug.entry(16384L, className, method, params);
       }
       // A null buffer is reported as InternalError before any native call.
       if (buffer == null) {
    	   InternalError ex = new InternalError(strings[25]);
          if (debug != null) {
        	  debug.exception(16384L, className, method,  ex);
        	  debug.exit(16384L, className, method);
          }
          throw ex;
       }

       // Chunks are appended with relative put calls, so writing must start at position 0 for the
       // first length bytes to be the ones filled.
       if (buffer.position() != 0) {
    	   InternalError ex = new InternalError(strings[20]);
          if (debug != null) {
        	  debug.exception(16384L, className, method,  ex);
        	  debug.exit(16384L, className, method);
          }
          throw ex;
       }

       // A length beyond capacity would overflow the buffer on put, so it is rejected up front.
       if (length > buffer.capacity()) {
    	   InternalError ex = new InternalError(strings[15]);
          if (debug != null) {
        	  debug.exception(16384L, className, method, ex);
        	  debug.exit(16384L, className, method);
          }
          throw ex;
       }
       // Ceiling division: length 14300 with 8192-byte chunks gives 1 plus a remainder, so 2
       // iterations; with 8-byte chunks, 1787 remainder 4 gives 1788. Length 0 gives no iterations
       // and only a rewind.
       int tempVal = length / maxAvailChunkSize;
       if ((length % maxAvailChunkSize) > 0) tempVal = tempVal + 1;
       final int numIterations = tempVal;
       if (debug != null) debug.text(16384L, className, method, strings[27] + numIterations);

       int desiredLength = length;
       // Holds the byte count for the current chunk; it is passed to CSNBRNGLJ and also decides
       // how many bytes are copied out of randomData.
       hikmNativeInteger currentLength = new hikmNativeInteger(0);
       for (int i= 0; i<numIterations; i++) {
          // Full chunks until the last one: for 14300 bytes with 8192-byte chunks, the counts are
          // 8192 then 6108.
          if (desiredLength >= maxAvailChunkSize) {
             currentLength.setValue(maxAvailChunkSize);
          } else currentLength.setValue(desiredLength);
          /******************************************/
          
          if (maxAvailChunkSize == 8192) {
      			// An IllegalArgumentException from the native call is wrapped in a
      			// RuntimeException; bytes already put into the buffer stay there and the position
      			// is not rewound.
      			try {
      			// The same trace is written before and after the call, labelled by strings[22] and
      			// strings[17], so the codes can be compared across the call.
      			if (null != debug ) traceRngCall(strings[22], method, returnCode, reasonCode, exitDataLength, exitData, 
      					ruleArrayCount, ruleArray, reservedLen, reserved, currentLength, randomData);
      				MYHIKM.CSNBRNGLJ(returnCode, reasonCode, exitDataLength, exitData, ruleArrayCount, ruleArray,
      						reservedLen, reserved, currentLength, randomData);
      				if (null != debug ) traceRngCall(strings[17], method, returnCode, reasonCode, exitDataLength, exitData, 
      					ruleArrayCount, ruleArray, reservedLen, reserved, currentLength, randomData);
      			} catch (IllegalArgumentException e) { 
      				RuntimeException ex = new RuntimeException(strings[29], e);
      				if (null != debug ) {
      					debug.exception(16384L, className, method, ex);
      					debug.exit(16384L, className, method);
      				}
      				throw ex;
      			}
       			
       			// A nonzero return code stops the loop with JCECCARuntimeException carrying both
       			// codes; the buffer keeps the chunks written so far, and engineNextBytes restores
       			// the cache position in its catch.
       			if (0 != returnCode.getValue()) {   	
       				JCECCARuntimeException ex = new JCECCARuntimeException(1, strings[24], 
       					strings[19] + returnCode.getValue() + strings[14] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
        			if (null != debug ) {
        				debug.text(16384L, className, method, strings[19] + returnCode.getValue() + strings[26] + reasonCode.getValue());
        				debug.exception(16384L, className, method, ex);
        				debug.exit(16384L, className, method);
        			}
        			throw ex;
    			}
          } else {
  			// Used when chunks are 8 bytes; CSNBRNGJ gets no length argument, yet currentLength
  			// still limits how many bytes of randomData are copied.
  			try {
  			if (null != debug ) traceRngCallShort(strings[22], method, returnCode, reasonCode, exitDataLength, exitData, 
  					ruleArray, randomData);
  				MYHIKM.CSNBRNGJ(returnCode, reasonCode, exitDataLength, exitData, ruleArray, randomData);
  				if (null != debug ) traceRngCallShort(strings[17], method, returnCode, reasonCode, exitDataLength, exitData, 
  					ruleArray, randomData);
  			} catch (IllegalArgumentException e) { 
  				RuntimeException ex = new RuntimeException(strings[21], e);
  				if (null != debug ) {
  					debug.exception(16384L, className, method, ex);
  					debug.exit(16384L, className, method);
  				}
  				throw ex;
  			}
   			
   			// Same return-code check as the other path, with its own message strings.
   			if (0 != returnCode.getValue()) {   	
   				JCECCARuntimeException ex = new JCECCARuntimeException(1, strings[16], 
   					strings[28] + returnCode.getValue() + strings[14] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
    			if (null != debug ) {
    				debug.text(16384L, className, method, strings[28] + returnCode.getValue() + strings[26] + reasonCode.getValue());
    				debug.exception(16384L, className, method, ex);
    				debug.exit(16384L, className, method);
    			}
    			throw ex;
			}	  
          }
          /******************************************/          
          if (debug != null) debug.text(16384L, className, method, strings[23] + currentLength.getValue() +
        		  strings[18] + buffer.position() +
             "");
          // Copies only currentLength bytes, so a short final chunk leaves the rest of randomData
          // unused; put advances the buffer position for the next chunk.
          buffer.put(randomData, 0, currentLength.getValue());
          desiredLength = desiredLength - currentLength.getValue();
       }
       // The position now equals the number of bytes written; it is kept only for the exit trace.
       final int returnVal = buffer.position();
       // Rewinding without touching limit means that in the cache case the unread bytes beyond
       // length remain readable after the refilled prefix.
       buffer.position(0);
       if (debug != null) debug.exit(16384L, className, method, returnVal);
    } 
    
    /**
     * engineGenerateSeed.  Not allowed (UnsupportedOperationException)
     * @param  numBytes   unused
     */
    @Override
    public byte[] engineGenerateSeed(int numBytes)
    throws UnsupportedOperationException {
    	// Always throws; the exception is built first so the same instance is traced and then
    	// thrown.
    	final String method = strings[54];
    	UnsupportedOperationException ex = new UnsupportedOperationException(strings[53]);
    	if (debug != null) {
    		debug.entry(16384L, className, method, numBytes);
    		debug.exception(16384L, className, method, ex);
    		debug.exit(16384L, className, method);
    	}
    	throw ex; /* can't generate seeds */
    }
    
    /* The generated random bytes are not written to the trace. */
    private void traceRngCall(String call, String outsideMethod,
    	      hikmNativeInteger returnCode, hikmNativeInteger reasonCode,
    	      hikmNativeInteger exitDataLength, byte[] exitData, hikmNativeInteger ruleArrayCount,
    	      byte[] ruleArray, hikmNativeInteger reservedLen, byte[] reserved,
    	      hikmNativeInteger length, byte[] random) {
    	    // Hex-encodes exitData, ruleArray and reserved for the trace; the random parameter is
    	    // never read, and rand1 holds only a line break. Callers invoke this only when debug
    	    // is non-null.
    	    String exit = "";
    	    exit = exit + encoder.encodeBuffer(exitData);
    	    String rules = "\n";
    	    rules = rules + encoder.encodeBuffer(ruleArray);
    	    String reserve = "\n";
    	    reserve = reserve + encoder.encodeBuffer(reserved);
    	    String rand1 = "\n";
    	    debug.text(16384L, className, outsideMethod, 
    	        strings[49] +
    	        call +
    	        strings[45] +
    	        strings[42] +
    	        returnCode.getValue() +
    	        strings[51] +
    	        reasonCode.getValue() +
    	        strings[47] +
    	        exitDataLength.getValue() +
    	        strings[43] +
    	        exit +
    	        strings[40] +
    	        ruleArrayCount.getValue() +
    	        strings[48] +
    	        rules +
    	        strings[44] +
    	        reservedLen.getValue() +
    	        strings[41] +
    	        reserve +
    	        strings[50] +
    	        length.getValue() +
    	        strings[46] +
    	        rand1 +
    	        "\n");
    	  }
    	  
    /* The generated random bytes are not written to the trace. */
    private void traceRngCallShort(String call, String outsideMethod,
    	        hikmNativeInteger returnCode, hikmNativeInteger reasonCode,
    	        hikmNativeInteger exitDataLength, byte[] exitData, 
    	        byte[] ruleArray, byte[] random) {
    	      // Shorter variant for the CSNBRNGJ call: it leaves out the rule count, reserved
    	      // fields and length, and likewise skips the random bytes.
    	      String exit = "";
    	      exit = exit + encoder.encodeBuffer(exitData);
    	      String rules = "\n";
    	      rules = rules + encoder.encodeBuffer(ruleArray);
    	      String rand1 = "\n";
    	      debug.text(16384L, className, outsideMethod, 
    	      strings[52] +
    	      call +
    	      strings[45] +
    	      strings[42] +
    	      returnCode.getValue() +
    	      strings[51] +
    	      reasonCode.getValue() +
    	      strings[47] +
    	      exitDataLength.getValue() +
    	      strings[43] +
    	      exit +
    	      strings[48] +
    	      rules +
    	      strings[46] +
    	      rand1 +
    	      "\n");
    	    }
    
   
    static {
		// decoding the string table
        strings = new String[57];
        // Each pass runs invalue through xorChars and then xorString and stores the result in the
        // slot for the current stage before advancing. Stage -1 fills strings[0] and stage 55
        // fills strings[56]; stage 56 sets 999 and ends the loop, so each of the 57 slots is
        // assigned once, in order.
        String invalue = "";
        String outvalue = "";
        int stage = -1;
        while (true) {
          char [] myChar = xorChars(invalue);
          outvalue = xorString(myChar);
          switch (stage) {
            case (-1): invalue = "";  stage = 0;  strings[0] = outvalue; break;
            case (0): invalue = "";  stage = 1;  strings[1] = outvalue; break;
            case (1): invalue = "";  stage = 2;  strings[2] = outvalue; break;
            case (2): invalue = "";  stage = 3;  strings[3] = outvalue; break;
            case (3): invalue = "";  stage = 4;  strings[4] = outvalue; break;
            case (4): invalue = "";  stage = 5;  strings[5] = outvalue; break;
            case (5): invalue = "";  stage = 6;  strings[6] = outvalue; break;
            case (6): invalue = "";  stage = 7;  strings[7] = outvalue; break;
            case (7): invalue = "";  stage = 8;  strings[8] = outvalue; break;
            case (8): invalue = "";  stage = 9;  strings[9] = outvalue; break;
            case (9): invalue = "";  stage = 10;  strings[10] = outvalue; break;
            case (10): invalue = "";  stage = 11;  strings[11] = outvalue; break;
            case (11): invalue = "";  stage = 12;  strings[12] = outvalue; break;
            case (12): invalue = "";  stage = 13;  strings[13] = outvalue; break;
            case (13): invalue = "";  stage = 14;  strings[14] = outvalue; break;
            case (14): invalue = "";  stage = 15;  strings[15] = outvalue; break;
            case (15): invalue = "";  stage = 16;  strings[16] = outvalue; break;
            case (16): invalue = "";  stage = 17;  strings[17] = outvalue; break;
            case (17): invalue = "";  stage = 18;  strings[18] = outvalue; break;
            case (18): invalue = "";  stage = 19;  strings[19] = outvalue; break;
            case (19): invalue = "";  stage = 20;  strings[20] = outvalue; break;
            case (20): invalue = "";  stage = 21;  strings[21] = outvalue; break;
            case (21): invalue = "";  stage = 22;  strings[22] = outvalue; break;
            case (22): invalue = "";  stage = 23;  strings[23] = outvalue; break;
            case (23): invalue = "";  stage = 24;  strings[24] = outvalue; break;
            case (24): invalue = "";  stage = 25;  strings[25] = outvalue; break;
            case (25): invalue = "";  stage = 26;  strings[26] = outvalue; break;
            case (26): invalue = "";  stage = 27;  strings[27] = outvalue; break;
            case (27): invalue = "";  stage = 28;  strings[28] = outvalue; break;
            case (28): invalue = "";  stage = 29;  strings[29] = outvalue; break;
            case (29): invalue = "";  stage = 30;  strings[30] = outvalue; break;
            case (30): invalue = "";  stage = 31;  strings[31] = outvalue; break;
            case (31): invalue = "";  stage = 32;  strings[32] = outvalue; break;
            case (32): invalue = "";  stage = 33;  strings[33] = outvalue; break;
            case (33): invalue = "";  stage = 34;  strings[34] = outvalue; break;
            case (34): invalue = "";  stage = 35;  strings[35] = outvalue; break;
            case (35): invalue = "";  stage = 36;  strings[36] = outvalue; break;
            case (36): invalue = "";  stage = 37;  strings[37] = outvalue; break;
            case (37): invalue = "";  stage = 38;  strings[38] = outvalue; break;
            case (38): invalue = "";  stage = 39;  strings[39] = outvalue; break;
            case (39): invalue = "";  stage = 40;  strings[40] = outvalue; break;
            case (40): invalue = "";  stage = 41;  strings[41] = outvalue; break;
            case (41): invalue = "";  stage = 42;  strings[42] = outvalue; break;
            case (42): invalue = "";  stage = 43;  strings[43] = outvalue; break;
            case (43): invalue = "";  stage = 44;  strings[44] = outvalue; break;
            case (44): invalue = "";  stage = 45;  strings[45] = outvalue; break;
            case (45): invalue = "";  stage = 46;  strings[46] = outvalue; break;
            case (46): invalue = "";  stage = 47;  strings[47] = outvalue; break;
            case (47): invalue = "";  stage = 48;  strings[48] = outvalue; break;
            case (48): invalue = "";  stage = 49;  strings[49] = outvalue; break;
            case (49): invalue = "";  stage = 50;  strings[50] = outvalue; break;
            case (50): invalue = "";  stage = 51;  strings[51] = outvalue; break;
            case (51): invalue = "";  stage = 52;  strings[52] = outvalue; break;
            case (52): invalue = "";  stage = 53;  strings[53] = outvalue; break;
            case (53): invalue = "";  stage = 54;  strings[54] = outvalue; break;
            case (54): invalue = "";  stage = 55;  strings[55] = outvalue; break;
            case (55): invalue = "";  stage = 56;  strings[56] = outvalue; break;
            case (56): 
            default:
              stage = 999;
          }
          if (stage == 999) break;
        }
      // Same mechanism for two more values: the first names the Debug instance, the second becomes
      // className.
      invalue = "";
      outvalue = "";
      stage = -1;
      while (true) {
        char [] myChar = xorChars(invalue);
        outvalue = xorString(myChar);
        switch (stage) {
          // Every trace call in the class checks debug against null, so tracing is simply skipped
          // whenever this leaves debug null.
          case (-1): invalue = "";  stage = 0;  debug = Debug.getInstance(outvalue); break;
          case (0): invalue = "";  stage = 1;  className = outvalue; break;
          case (1): 
          default:
            stage = 999;
        }
        if (stage == 999) break;
      }
        // Created after the strings and trace setup, so the native handle and hardware profile
        // exist before any constructor reads HWPROFILE.
        MYHIKM      = new HIKM();
        HWPROFILE   = new CryptoHardwareInfo();
    }
    
    /* first decoding step: a single-character string gets its character masked */
    private static char [] xorChars (String input) {
        // toCharArray returns a fresh array, so masking never alters the input string; only
        // single-character inputs are masked with 0x17, and other lengths pass through unchanged.
        char [] xorme = input.toCharArray(); /* newly allocated buffer */
        if (xorme.length == 1) {
          xorme[0] = (char)(xorme[0]^0x17);
        }
        return xorme;
   }
    
    /* second decoding step: every character is masked with a key picked by its index modulo 5 */
    private static String xorString (char [] xorme) {
        // The key cycles with the index modulo 5; for example index 7 gives 7 % 5 = 2 and key 63.
        // The result is interned, so equal outputs share one String instance.
        int limit = xorme.length;
        for (int i = 0; i<limit; i++) {
          int key;
          switch (i % 5) {
            case 0: key = 56; break;
            case 1: key = 59; break;
            case 2: key = 63; break;
            case 3: key = 14; break;
            default: key = 23; break;
          }
          xorme[i] = (char)(xorme[i]^key);
        }
        return new String(xorme).intern();
   }
   
}
