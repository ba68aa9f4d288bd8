package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.x509.AlgorithmId;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Mac;
import javax.crypto.MacSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password based MAC.
 *
 * This class extends the MacSpi class. The encoded key is
 * concatenated with the salt, the one-way function (OWF) is applied
 * <I>iterationCount</I> times to the result, and the final digest
 * is used as the key of the underlying MAC.
 */
public final class PBM extends MacSpi implements Cloneable {
    
    private static final int MAC_LENGTH = 20;
    private static final int BLOCK_SIZE = 64;
    private static final String providerName = fromXorChars(toXorChars(""));
    private static final String strings[] =
     fromXorStrings(new String[] {"",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    ""});
    // Variable used to hold the particular MAC implementation
    private Mac mac;
    // Handle for debugging
    private static Debug debug = Debug.getInstance(fromXorChars(toXorChars("")));
    private static String className = fromXorChars(toXorChars(""));
    
    /**
     * Constructor for the PBM implementation.
     */
    public PBM() throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, className, strings[1]);
        }
        IBMJCECCA.initialize();
        if (debug != null) {
            debug.exit(16384L, className, strings[1]);
        }
    }
    
    /** 
     * Returns length of the MAC generated.
     *
     * @return An integer representing the length of the MAC.
     */
    @Override
    protected int engineGetMacLength() {
        if (debug != null) {
            debug.entry(16384L, className, strings[21]);
            debug.exit(16384L, className, strings[21], MAC_LENGTH);
        }
        return MAC_LENGTH;
    }
    
    /**
     * Initializes the PBM algorithm by setting what
     * the OWF and MAC algorithms will be and deriving
     * the key to be used during the MAC generation.
     *
     * @param key A SecretKey whose encoding is used to
     *             derive the MAC key.
     * @param params AlgorithmParameterSpec which 
     *             are simply the Parameters needed to generate
     *             the MAC value.
     *
     * @exception InvalidKeyException This is thrown when the
     *             key is not a SecretKey or its encoding is empty.
     * @exception InvalidAlgorithmParameterException This is
     *             thrown when the given AlgorithmParameterSpec
     *             parameters are not the expected type PBMParameterSpec
     *             or contain invalid values.
     */
    @Override
    protected void engineInit(Key key, AlgorithmParameterSpec params)
    throws InvalidKeyException, InvalidAlgorithmParameterException {
       if (debug != null) {
          debug.entry(16384L, className, strings[8], key, params);
       }
       // verify key is Secret
       if ((key != null) && (key instanceof SecretKey)) {
           byte[] p = key.getEncoded();
           if ((p != null) && (p.length != 0)) {
               // verify agreed with params
               if (params instanceof PBMParameterSpec) {
                       // Get the parameter input values
	                   byte[] sCPBM = ((PBMParameterSpec)params).getSalt();
                       if ((sCPBM != null) && (sCPBM.length != 0))
		              {
                           int cPBM = ((PBMParameterSpec)
                                       params).getIterationCount();
                           // verify count legal
                           if (cPBM > 0) {
                               // verify Owf legal
                               AlgorithmId oWF = ((PBMParameterSpec)params)
                                                  .getOwf();
                               if (oWF == null) {
                                  if (debug != null) {
                                     debug.text(16384L, className,
                                                strings[8], strings[12]);
                                  }
                                  throw new InvalidAlgorithmParameterException
                                            (strings[12]);
                               }
                               String owfAlg = oWF.getName();
                               if ((owfAlg.equalsIgnoreCase(strings[6])) ||
                                   (owfAlg.equalsIgnoreCase(strings[18]))) {
                                    // create OWF engine
                                    MessageDigest owfEngine = null;
                                    try {
                                        try {
                                            if (Security.getProvider(providerName)
                                                 == null) {
                                                 owfEngine = MessageDigest
                                                             .getInstance(owfAlg,
                                                             strings[11]);
                                            }
                                            else {
                                               owfEngine = MessageDigest.
                                                           getInstance(owfAlg,
                                                                     providerName);
                                            }
                                        } catch (NoSuchProviderException ex) {
                                            if (debug != null) {
                                               debug.exception(16384L,
                                                               className,
                                                               strings[8], ex);
                                            }
                                            owfEngine =
                                            MessageDigest.getInstance(owfAlg);
                                        }
                                    }
                                    catch (NoSuchAlgorithmException ex) {
                                        if (debug != null) {
                                            debug.exception(16384L,
                                                            className,
                                                            strings[8], ex);
                                        }
                                        throw new InvalidAlgorithmParameterException
                                                  (strings[14] +
                                                   owfAlg +
                                                   strings[20]);
                                    }
                                    // verify MAC legal
                                    AlgorithmId mAC = ((PBMParameterSpec)params)
                                                       .getMac();
                                    if (mAC == null) {
                                     if (debug != null) {
                                       debug.text(16384L, className,
                                                strings[8], strings[5]);
                                     }
                                     throw new InvalidAlgorithmParameterException
                                                (strings[5]);
                                     }
                                     String macAlg = mAC.getName();
                                     if ((macAlg.equalsIgnoreCase(strings[17])) ||
                                        (macAlg.equalsIgnoreCase(strings[13]))) {

                                         try {
                                          try {
                                           if (Security.getProvider(providerName)
                                                == null) {
                                              mac = Mac.getInstance(macAlg,
                                                         strings[11]);
                                           }
                                           else {
                                             mac = Mac.getInstance(macAlg,
                                                         providerName);
                                           }
                                          }
                                          catch (NoSuchProviderException ex) {
                                           if (debug != null) {
                                            debug.exception(16384L,
                                                            className,
                                                            strings[8], ex);
                                           }
                                           mac = Mac.getInstance(macAlg);
                                          }
                                         }
                                         catch (NoSuchAlgorithmException ex) {
                                          if (debug != null) {
                                           debug.exception(16384L,
                                                           className,
                                                           strings[8], ex);
                                          }
                                          throw new
                                                InvalidAlgorithmParameterException
                                                 (strings[7] +
                                                 macAlg + strings[20]);
                                          }
                                    }
                                    else {
                                       if (debug != null) {
                                        debug.text(16384L, className,
                                                    strings[8], strings[7] + macAlg + strings[20]);
                                       }
                                       throw new InvalidAlgorithmParameterException
                                                 (strings[7] +
                                                  macAlg + strings[20] );
                                    }


                                    // Now concatenate p with the salt
                                    byte[] pLeft = new byte[p.length +
                                                            sCPBM.length];
                                    System.arraycopy(p, 0, pLeft, 0,
                                                     p.length);
                                    System.arraycopy(sCPBM, 0, pLeft, 
                                                     p.length, sCPBM.length);
                                    // Apply the OWF iteration count times
                                    // to derive the MAC key
                                    for (;;) {
                                       pLeft = owfEngine.digest(pLeft);
                                       if (--cPBM <= 0) {
                                             break;
                                       }
                                    }
                                    SecretKeySpec finalKey =
                                     new SecretKeySpec(pLeft, strings[1]);
                                    // Get the MAC engine set with a new key
                                    mac.init(finalKey);
                                    // We zero all the sensitive information
                                    for (int i = 0; i < p.length; i++) {
                                          p[i] = 0;
                                    }
                                    // Don't forget the sCPBM 
                                    for (int i = 0; i < sCPBM.length; i++) {
                                          sCPBM[i] = 0;
                                    }
                                    finalKey = null;
                                    owfEngine = null;

                               } // if OWF supported
                               else {
                               // unsupported OWF
                               if (debug != null) {
                                  debug.text(16384L, className,
                                             strings[8], strings[14] +
                                             owfAlg + strings[9]);
                               }
                               throw new InvalidAlgorithmParameterException
                                     (strings[14] +
                                      owfAlg +
                                      strings[20]);
                               }
                           }
                           else {
                               // count illegal
                               if (debug != null) {
                                   debug.text(16384L, className,
                                              strings[8], strings[16]);
                               }
                               throw new InvalidAlgorithmParameterException(strings[16]);
                           }
                       }
                       else {
                           // empty salt
                           if (debug != null) {
                               debug.text(16384L, className
                                         , strings[8], strings[4]);
                            }
                            throw new InvalidAlgorithmParameterException
                            (strings[4]);
                        }
                }
                else {
                    // wrong parameters
                    if (debug != null) {
                        debug.text(16384L, className
                                   , strings[8], strings[10]);
                    }
                    throw new InvalidAlgorithmParameterException(strings[10]);
                }
            } // if p not empty
            else {
                // empty key
                if (debug != null) {
                    debug.text(16384L, className
                               , strings[8], strings[15]);
                    }
                    throw new InvalidKeyException(strings[15]);
                }
        } // if key secret
        else {
            if (debug != null) {
                debug.text(16384L, className
                           , strings[8], strings[19]);
            }
            throw new InvalidKeyException(strings[19]);
        }
          if (debug != null) {
             debug.exit(16384L, className, strings[8]);
          }
    }
    
    /**
     * Updates the MAC using a single byte.
     *
     * @param input Single byte input for the algorithm to update
     * with.
     */
    @Override
    protected void engineUpdate(byte input) {
        if (debug != null) {
            debug.entry(16384L, className, strings[2], new Byte(input));
        }
        mac.update(input);
        if (debug != null) {
            debug.exit(16384L, className, strings[2]);
        }
    }
    
    /**
     * Updates the MAC using an array of bytes.
     *
     * @param input An array of bytes for the algorithm
     * to used in the update.
     * @param offset Offset within the array to start
     * at looking for the bytes to be used in the update.
     * @param len A length of the amount of data to 
     * process in the update starting at offset.
     */
    @Override
    protected void engineUpdate(byte[] input, int offset, int len) {
        if (debug != null) {
            Object[] params = {input, new Integer(offset), new Integer(len)};
            debug.entry(16384L, className, strings[2], params);
        }
        mac.update(input, offset, len);
        if (debug != null) {
            debug.exit(16384L, className, strings[2]);
        }
    }

    /**
     * Completes the MAC generation and returns the
     * result.
     * 
     * @return A byte array of the MAC value. 
     */
    @Override
    protected byte[] engineDoFinal() {
        if (debug != null) {
            debug.entry(16384L, className, strings[3]);
        }
        byte[] ret = mac.doFinal();
        if (debug != null) {
            debug.exit(16384L, className, strings[3], ret);
        }
        return ret;
    }
    
    /**
     * Resets the underlying MAC to its initial state. 
     */
    @Override
    protected void engineReset() {
        if (debug != null) {
            debug.entry(16384L, className, strings[0]);
        }
        mac.reset();
        if (debug != null) {
            debug.exit(16384L, className, strings[0]);
        }
    }

    /**
     * Returns a copy of this MAC with its own copy of the underlying MAC,
     * so that the copy and this MAC go on separately.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PBM copy = (PBM) super.clone();
        if (mac != null) {
            copy.mac = (Mac) mac.clone();
        }
        return copy;
    }
    // Decoding of the obfuscated string constants
    private static char [] toXorChars(String s){
        char [] c= s.toCharArray();
        while (c.length < 2){
        if (c.length == 0){
        return c;
        }
        else{
        c[0] = (char)(c[0]^(char)0x77);
        break;
        }
        }
        return c;
        }
        private static String fromXorChars(char [] c){
        for (int i=0,len=c.length; i<len; i++){
        switch(i % 5){
        case 1:
        c[i]=(char)(c[i]^(char)43);
        break;
        case 2:
        c[i]=(char)(c[i]^(char)38);
        break;
        case 3:
        c[i]=(char)(c[i]^(char)71);
        break;
        case 4:
        c[i]=(char)(c[i]^(char)119);
        break;
        default:
        c[i]=(char)(c[i]^(char)41);
        break;
        } //switch
        } //for
        return (new String(c)).intern();
        }
        private static String[] fromXorStrings(String [] s){
        for (int i=0,len=s.length; i<len; i++){
        s[i] = fromXorChars(toXorChars(s[i]));
        }
        return s;
        }
}
