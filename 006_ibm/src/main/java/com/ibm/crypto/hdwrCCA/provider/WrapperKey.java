/*
 * Pairs a private key with hardware key attributes and exposes the pair through java.security.Key,
 * forwarding algorithm, format and encoding to the wrapped key. Two static initializers run in
 * order: the first unmasks fourteen strings used as trace labels, a property name, comparison
 * values and exception messages, and the second uses the same helpers to obtain the Debug instance
 * and the class name. The constructor checks the pairing before storing anything. Every public
 * member traces entry and exit only when debug is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.Key;
import java.security.PrivateKey;

public class WrapperKey implements Key {
    /**
     * Returned as the same reference by getKey and the source of algorithm, format and encoding.
     */
    private Key           theKey;
    /**
     * Stored as passed; the constructor checks its subtype against the key's algorithm name.
     */
    private KeyHWAttributes keyAttributes;
    
     static final long   serialVersionUID  = 8237353858785312653L;
     /**
      * Each trace call in the class is guarded by a null check, so tracing is skipped whenever
      * this is null.
      */
     private static Debug       debug;
    
     private static String   className;
    
    private static final String[] strings;    
    // Decodes the masked strings used by this class.
    static {
        // Fourteen slots are filled one per pass: state -1 writes slot 0, states 0 through 11 each
        // write the slot after the previous one and advance, and state 12 writes slot 13 and
        // leaves the loop.
        String[] decoded = new String[14];
        int index = 0;
        String encoded = "";
        int state = -1;
        while (true) {
            String value = xorToString(xorChars(encoded));
            switch(state)
            {
            case 0:
                decoded[index] = value;
                index = 2;
                encoded = "";
                state = 1;
                continue;

            case 1:
                decoded[index] = value;
                index = 3;
                encoded = "";
                state = 2;
                continue;

            case 2:
                decoded[index] = value;
                index = 4;
                encoded = "";
                state = 3;
                continue;

            case 3:
                decoded[index] = value;
                index = 5;
                encoded = "";
                state = 4;
                continue;

            case 4:
                decoded[index] = value;
                index = 6;
                encoded = "";
                state = 5;
                continue;

            case 5:
                decoded[index] = value;
                index = 7;
                encoded = "";
                state = 6;
                continue;

            case 6:
                decoded[index] = value;
                index = 8;
                encoded = "";
                state = 7;
                continue;

            case 7:
                decoded[index] = value;
                index = 9;
                encoded = "";
                state = 8;
                continue;

            case 8:
                decoded[index] = value;
                index = 10;
                encoded = "";
                state = 9;
                continue;

            case 9:
                decoded[index] = value;
                index = 11;
                encoded = "";
                state = 10;
                continue;

            case 10:
                decoded[index] = value;
                index = 12;
                encoded = "";
                state = 11;
                continue;

            case 11:
                decoded[index] = value;
                index = 13;
                encoded = "";
                state = 12;
                continue;

            case 12:
                decoded[index] = value;
                break;

            default:
                decoded[index] = value;
                index = 1;
                encoded = "";
                state = 0;
                continue;
            }
            break;
        }
        strings = decoded;
    }

    /**
     * Makes two passes: the first decoded value names the Debug instance, the second becomes
     * className for the trace calls.
     */
    static 
    {
    String encoded = "";
    int state = -1;
    while (true)
        {
            String value = xorToString(xorChars(encoded));
            switch(state)
            {
               case 0:
                className = value;
                break;

         default:
          debug = Debug.getInstance(value);
            encoded = "";
            state = 0;
           continue;
       }
       break;
     }
      
  }

    /**
     * Throws a plain Exception for any rejected pairing; each rejection traces the exception and
     * the exit before throwing, so entry and exit stay balanced.
     */
    public WrapperKey(PrivateKey theKey,KeyHWAttributes theAttributes) throws Exception {
        
       if (debug != null) {
                Object[] arg={theKey,theAttributes};
		debug.entry(16384L,className, strings[6],arg);
	  }
          
        
        // The property is read on every construction, so a change at run time affects later
        // wrappers.
        String property=System.getProperty(strings[1]);
        if (debug != null)
	debug.text(49152L,className, strings[6],strings[3]+property);
        // A missing property counts as no match; the two ifs nest without braces, so rejection
        // needs both a mismatch with strings[7], compared ignoring case, and a key that is an
        // RSAPrivateHWKey or DSAPrivateHWKey.
        if((property==null?false:property.equalsIgnoreCase(strings[7]))==false)
        if((theKey instanceof RSAPrivateHWKey)||(theKey instanceof DSAPrivateHWKey)){ 
          Exception e = new Exception(strings[2]);
          if (debug != null) {
            debug.exception(16384L,className, strings[6], e);
	      debug.exit(16384L,className, strings[6]);
		}
          throw e;
        }
       // These checks also nest without braces: an algorithm name equal to strings[5], ignoring
       // case, requires DSAKeyHWAttributes, and one equal to strings[4] requires
       // RSAKeyHWAttributes; null attributes fail either test, while other names pass with any
       // attributes.
       if(theKey.getAlgorithm().equalsIgnoreCase(strings[5]))
      if(!(theAttributes instanceof DSAKeyHWAttributes)){
           Exception e = new Exception(strings[9]);
          if (debug != null) {
            debug.exception(16384L,className, strings[6], e);
	      debug.exit(16384L,className, strings[6]);
		}
          throw e;
      }
      if(theKey.getAlgorithm().equalsIgnoreCase(strings[4]))
      if(!(theAttributes instanceof RSAKeyHWAttributes)){
         Exception e = new Exception(strings[8]);
         if (debug != null) {
            debug.exception(16384L,className, strings[6], e);
	      debug.exit(16384L,className, strings[6]);
		}
         throw e;
       }
        
        // Fields are assigned only after every check passes.
        this.theKey = theKey;
	this.keyAttributes = theAttributes;
        if (debug != null)
	debug.exit(16384L,className, strings[6]);
    }
    public byte[] getEncoded() {
        if (debug != null) {	
           debug.entry(16384L,className, strings[11]);
           debug.exit(16384L,className, strings[11]);
           
        }
        // Returns the wrapped key's encoding alone; the attributes play no part in it.
        return theKey.getEncoded();
    }

    public String getAlgorithm() {
        if (debug != null) {
                    
            debug.entry(16384L,className, strings[12]);
           // With debug on, the wrapped key's algorithm is fetched twice, once for the exit trace
           // and once for the return.
           debug.exit(16384L,className, strings[12],theKey.getAlgorithm());
		}
                
        
    return theKey.getAlgorithm();
    }

    public String getFormat() {
        if (debug != null) {
	
                debug.entry(16384L,className, strings[10]);
               debug.exit(16384L,className, strings[10],theKey.getFormat());
            }
            
        return theKey.getFormat();
    }

    public Key getKey() {
         if (debug != null) {
                debug.entry(16384L,className, strings[0]);
              debug.exit(16384L,className, strings[0],theKey);
         }
         // Returns the stored reference itself, giving the caller direct access to the wrapped
         // key.
         return theKey; 
    }

    public KeyHWAttributes getKeyHWAttributes() {
          if (debug != null) {
	  debug.entry(16384L,className, strings[13]);
              debug.exit(16384L,className, strings[13],keyAttributes);
          }
        
        return keyAttributes;
    }
    
    // Single-character strings get their only character masked here.
    private static char[] xorChars(String arg) {
        // Arrays of two or more characters return unchanged, leaving all masking to xorToString.
        char[] ac = arg.toCharArray();
        int length;
        do {
            length = ac.length;
            if (length >= 2)
                return ac;
        } while (length == 0);
        ac[0] ^= 0x25;
        return ac;
   }
    /**
     * XORs character i with a key chosen by i % 5 (49, 79, 69, 27 and 37 for remainders 0 to 4)
     * and interns the result; for i = 7, 7 % 5 = 2 selects 69.
     */
    private static String xorToString(char ac[])
    {
        int i = 0;
        boolean flag;
        // A one-character array starts with flag false, so its character is XORed with 49 before
        // the bounds test ends the loop, on top of the 0x25 applied by xorChars.
        if(ac.length <= 1)
            flag = false;
        else
            flag = true;
        do
        {
            if(flag)
            {
                if(ac.length <= i)
                    return (new String(ac)).intern();
                flag = false;
            } else
            {
                ac[i] = (char)(ac[i] ^ ((i % 5) == 0 ? 49 : (i % 5) == 1 ? 79 : (i % 5) == 2 ? 69 : (i % 5) != 3 ? 37 : 27));
                i++;
                flag = true;
            }
        } while(true);
    }

   
}
