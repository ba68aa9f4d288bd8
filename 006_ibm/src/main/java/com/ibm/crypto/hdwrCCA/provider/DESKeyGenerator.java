/*
 * Generates DES secret keys, either in software from a SecureRandom or through a native HIKM call,
 * chosen by how the generator was last initialized. The engineInit variants only record state
 * (useSpec, useLabel, label, random) and check arguments; engineGenerateKey reads that state
 * later. The hardware path runs buildKeyMaterial, wraps the returned bytes in a DESKey and, with a
 * label, rebuilds it as a key block. The software path draws eight random bytes, fixes parity with
 * adjustParity and redraws while the key is weak. Message, trace and algorithm strings all come
 * from a table the static initializer builds once with decodeToChars and decodeToString.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
* This class generates symmetric keys for DES.
*
* @see javax.crypto.spec.DESKeySpec
*/
final public class DESKeyGenerator extends KeyGeneratorSpi {

    // Use secureRandom to create session key if needed, and
    // see if CCA hardware is supposed to be used.
    //
    private java.security.SecureRandom random=null;
    /**
     * useSpec selects the hardware path in engineGenerateKey and makes engineInit(SecureRandom)
     * reject a non-null random; useLabel adds the key-block step and is only set together with
     * useSpec. Both start false, so a generator that is never initialized uses the software path.
     */
    private boolean useSpec=false,useLabel=false;
    /**
     * Label copied from the parameter spec when hwType is 0; it is only read when useLabel is true
     * and is reset to null by the other hwType branches.
     */
    private String label=null;

    // debug
    private static Debug debug=null;
    /**
     * Set once at the end of the static initializer and passed as the class argument of every
     * debug entry, exit, text and exception call.
     */
    private static String className;
    /**
     * Mask table read by adjustParity; its length fixes how many tests each key byte gets, and it
     * is assigned only in the static initializer.
     */
    private static final byte[] parityMasks;
    /**
     * Shared table of 44 strings for exception messages, trace method names, algorithm names and
     * the charset used in buildKeyMaterial; every member indexes it directly, so the indexes must
     * stay in step with the order the static initializer fills it.
     */
    static private final String[] strings;

    static {
        // state drives the fill order: -1 is the first pass, and each later value k means the
        // string now being decoded goes to slot k+1; index tracks that slot.
        String decoded, encoded="";
        int index=0, state=-1;
        // Filled into a local array first and published to strings only once all 44 slots are set,
        // so no partly filled table ever becomes visible through the field.
        String[] decodedStrings = new String[44];
        String[] target = decodedStrings;

        // Decode strings
        mainLoop:
        do
        {
            // Every pass runs the same two-stage decode, decodeToChars and then decodeToString,
            // before the switch decides where the result is stored.
            decoded = decodeToString(decodeToChars(encoded));
            // The first pass falls to default and fills slot 0; case 0 then fills slot 1, case 1
            // slot 2, and so on, so case 42 writes slot 43, the last of the 44 entries.
            switch (state)
            {
            case 0:
                target[index] = decoded;
                target = decodedStrings;
                index=2;
                encoded = "";
                state=1;
                continue;
            case 1:
                target[index] = decoded;
                target = decodedStrings;
                index=3;
                encoded = "";
                state=2;
                continue;
            case 2:
                target[index] = decoded;
                target = decodedStrings;
                index=4;
                encoded = "";
                state=3;
                continue;
            case 3:
                target[index] = decoded;
                target = decodedStrings;
                index=5;
                encoded = "";
                state=4;
                continue;
            case 4:
                target[index] = decoded;
                target = decodedStrings;
                index=6;
                encoded = "";
                state=5;
                continue;
            case 5:
                target[index] = decoded;
                target = decodedStrings;
                index=7;
                encoded = "";
                state=6;
                continue;
            case 6:
                target[index] = decoded;
                target = decodedStrings;
                index=8;
                encoded = "";
                state=7;
                continue;
            case 7:
                target[index] = decoded;
                target = decodedStrings;
                index=9;
                encoded = "";
                state=8;
                continue;
            case 8:
                target[index] = decoded;
                target = decodedStrings;
                index=10;
                encoded = "";
                state=9;
                continue;
            case 9:
                target[index] = decoded;
                target = decodedStrings;
                index=11;
                encoded = "";
                state=10;
                continue;
            case 10:
                target[index] = decoded;
                target = decodedStrings;
                index=12;
                encoded = "";
                state=11;
                continue;
            case 11:
                target[index] = decoded;
                target = decodedStrings;
                index=13;
                encoded = "";
                state=12;
                continue;
            case 12:
                target[index] = decoded;
                target = decodedStrings;
                index=14;
                encoded = "";
                state=13;
                continue;
            case 13:
                target[index] = decoded;
                target = decodedStrings;
                index=15;
                encoded = "";
                state=14;
                continue;
            case 14:
                target[index] = decoded;
                target = decodedStrings;
                index=16;
                encoded = "";
                state=15;
                continue;
            case 15:
                target[index] = decoded;
                target = decodedStrings;
                index=17;
                encoded = "";
                state=16;
                continue;
            case 16:
                target[index] = decoded;
                target = decodedStrings;
                index=18;
                encoded = "";
                state=17;
                continue;
            case 17:
                target[index] = decoded;
                target = decodedStrings;
                index=19;
                encoded = "";
                state=18;
                continue;
            case 18:
                target[index] = decoded;
                target = decodedStrings;
                index=20;
                encoded = "";
                state=19;
                continue;
            case 19:
                target[index] = decoded;
                target = decodedStrings;
                index=21;
                encoded = "";
                state=20;
                continue;
            case 20:
                target[index] = decoded;
                target = decodedStrings;
                index=22;
                encoded = "";
                state=21;
                continue;
            case 21:
                target[index] = decoded;
                target = decodedStrings;
                index=23;
                encoded = "";
                state=22;
                continue;
            case 22:
                target[index] = decoded;
                target = decodedStrings;
                index=24;
                encoded = "";
                state=23;
                continue;
            case 23:
                target[index] = decoded;
                target = decodedStrings;
                index=25;
                encoded = "";
                state=24;
                continue;
            case 24:
                target[index] = decoded;
                target = decodedStrings;
                index=26;
                encoded = "";
                state=25;
                continue;
            case 25:
                target[index] = decoded;
                target = decodedStrings;
                index=27;
                encoded = "";
                state=26;
                continue;
            case 26:
                target[index] = decoded;
                target = decodedStrings;
                index=28;
                encoded = "";
                state=27;
                continue;
            case 27:
                target[index] = decoded;
                target = decodedStrings;
                index=29;
                encoded = "";
                state=28;
                continue;
            case 28:
                target[index] = decoded;
                target = decodedStrings;
                index=30;
                encoded = "";
                state=29;
                continue;
            case 29:
                target[index] = decoded;
                target = decodedStrings;
                index=31;
                encoded = "";
                state=30;
                continue;
            case 30:
                target[index] = decoded;
                target = decodedStrings;
                index=32;
                encoded = "";
                state=31;
                continue;
            case 31:
                target[index] = decoded;
                target = decodedStrings;
                index=33;
                encoded = "";
                state=32;
                continue;
            case 32:
                target[index] = decoded;
                target = decodedStrings;
                index=34;
                encoded = "";
                state=33;
                continue;
            case 33:
                target[index] = decoded;
                target = decodedStrings;
                index=35;
                encoded = "";
                state=34;
                continue;
            case 34:
                target[index] = decoded;
                target = decodedStrings;
                index=36;
                encoded = "";
                state=35;
                continue;
            case 35:
                target[index] = decoded;
                target = decodedStrings;
                index=37;
                encoded = "";
                state=36;
                continue;
            case 36:
                target[index] = decoded;
                target = decodedStrings;
                index=38;
                encoded = "";
                state=37;
                continue;
            case 37:
                target[index] = decoded;
                target = decodedStrings;
                index=39;
                encoded = "";
                state=38;
                continue;
            case 38:
                target[index] = decoded;
                target = decodedStrings;
                index=40;
                encoded = "";
                state=39;
                continue;
            case 39:
                target[index] = decoded;
                target = decodedStrings;
                index=41;
                encoded = "";
                state=40;
                continue;
            case 40:
                target[index] = decoded;
                target = decodedStrings;
                index=42;
                encoded = "";
                state=41;
                continue;
            case 41:
                target[index] = decoded;
                target = decodedStrings;
                index=43;
                encoded = "";
                state=42;
                continue;
            case 42:
                target[index] = decoded;
                // The final assignment of the static final strings field; it happens exactly once
                // because control only reaches case 42 once.
                strings = decodedStrings;
                encoded = "";
                state=-1;
                // A second, shorter decode sequence follows the table: its first pass (state -1)
                // names the Debug instance and its second pass (state 0) sets className and
                // parityMasks.
                while(true)
                    {
                    decoded = decodeToString(decodeToChars(encoded));
                    switch (state)
                        {
                        case 0:
                            className = decoded;
                            parityMasks = new byte[]{};
                            // Leaving mainLoop here is the only way out of both loops, and it ends
                            // the static initializer after all four static fields have been
                            // assigned.
                            break mainLoop;
                        default:
                            // Debug.getInstance may return null; every trace call in the class is
                            // guarded by debug != null, so tracing stays off in that case.
                            debug = Debug.getInstance(decoded);
                            encoded = "";
                            state=0;
                            continue;
                        }
                    }
            // Handles only the very first pass, where state is -1 and index is 0, then hands over
            // to case 0.
            default:
                target[index] = decoded;
                target = decodedStrings;
                index=1;
                encoded = "";
                state=0;
            }
        } while(true);
    }

    /**
    * Constructor for the KeyGenerator.
    *
    * @see javax.crypto.spec.DESKeySpec
    * @see java.security.SecureRandom
    */
    public DESKeyGenerator() {

        // debug
        if (debug != null) debug.entry(16384L,
                           className, strings[0]);

            // Runs on every construction, between the entry and exit trace calls, before any
            // engineInit call can happen.
            IBMJCECCA.initialize();

        // debug
        if (debug != null) debug.exit(16384L, className,
                          strings[0]);


    }

    /*
    * <p>This method initializes this KeyGenerator, using the SecureRandom
    *    as its source for randomness.
    * @see java.security.SecureRandom
    */
    @Override
    protected void engineInit(final java.security.SecureRandom random) {

        // debug
        if (debug != null) debug.entry(16384L,
                           className, strings[2], random);

        // If not null, save for later use in engineGenerateKey
        this.random = random;
        // A random supplied after a hardware-style spec init conflicts with useSpec; the random is
        // still stored in the field before the exception is thrown. The call order matters: spec
        // init, then random init, is refused.
        if (null != random && true == useSpec) {
            InvalidParameterException badNews = new
                InvalidParameterException(strings[1]);
            // debug
            if (debug != null) {
            debug.text(16384L, className, strings[2],
                       strings[1]);
            debug.exit(16384L, className, strings[2]);
            }

            // InvalidParameterException is unchecked, which lets this override throw it without
            // declaring it.
            throw badNews;
        }
            // debug
            if (debug != null) debug.exit(16384L, className, strings[2]);
    }

    /*
    * <p>This method initializes this KeyGenerator from a
    *    CCAAlgorithmParameterSpec; a non-null SecureRandom is rejected.
    * @param _params  CCAAlgorithmParameterSpec is used
    *         to transfer info between here and CCA
    * @see java.security.spec.AlgorithmParameterSpec
    * @see com.ibm.crypto.hdwrCCA.provider.CCAAlgorithmParameterSpec
    */
    @Override
    protected void engineInit(final AlgorithmParameterSpec _params,
                   java.security.SecureRandom random)
                    throws InvalidAlgorithmParameterException {
        // debug
        if (debug != null) debug.entry(16384L,
                           className, strings[2], _params, random);

        // Any other AlgorithmParameterSpec type, including null, goes to the else branch and is
        // rejected.
        if (_params instanceof CCAAlgorithmParameterSpec) {
            byte hwType=((CCAAlgorithmParameterSpec)_params).getHwType();
            // hwType 1 selects the hardware path without a label; any earlier label setting is
            // cleared.
            if (hwType == 1) {
               useSpec=true;
               useLabel=false;
               label=null;
               // debug
               if (debug != null) debug.text(16384L,
                                 className, strings[2], strings[9]);
            } else if (hwType == 0) {
               // hwType 0 also selects the hardware path and keeps the spec's label for the
               // key-block step in engineGenerateKey.
               useSpec=true;
               useLabel=true;
               label=((CCAAlgorithmParameterSpec)_params).getLabel();
               // debug
               if (debug != null) {
                  // Only used for the trace text; a null or empty label is logged with a fixed
                  // string instead of the label itself.
                  String llabel=strings[6];
                  if (null != label && ! "".equals(label)) llabel=strings[5]+label;
                  debug.text(16384L, className, strings[2],
                             strings[7]+llabel);
               }
            } else {
               // Any other hwType, for example 2, turns the hardware path off, so
               // engineGenerateKey uses the SecureRandom path.
               useSpec=false;
               useLabel=false;
               label=null;
               // debug
               if (debug != null) debug.text(16384L, className, strings[2], strings[4]);
            }

            // Holds the spec's key size despite its name; 0 and 56 are the only accepted values.
            int ruleArrayCount=((CCAAlgorithmParameterSpec)_params).getKeySize();
            // The flags above are already changed when this check fails, so a rejected spec still
            // leaves useSpec, useLabel and label as set by the hwType branch. The exception is the
            // unchecked InvalidParameterException, not the declared one.
            if (ruleArrayCount != 0 && ruleArrayCount != 56) {
                InvalidParameterException badNews =
                    new InvalidParameterException(strings[3]);
                // debug
                if (debug != null) {
                    debug.text(16384L, className, strings[2],
                               strings[3]);
                    debug.exit(16384L, className, strings[2]);
                }
                throw badNews;
            }

         // A SecureRandom is not accepted together with a parameter spec.
        this.random = random;
        // A spec init never accepts a random; the field was set first, so a rejected random is
        // still stored.
        if (null != random) {
            InvalidAlgorithmParameterException badNews
                = new InvalidAlgorithmParameterException(strings[1]);
            // debug
            if (debug != null) {
                debug.text(16384L, className, strings[2],
                           strings[1]);
                debug.exit(16384L, className, strings[2]);
            }
            throw badNews;
        }

        } else {
            // Reached for null or any non-CCAAlgorithmParameterSpec argument; none of the
            // generator's state is changed on this path.
            InvalidAlgorithmParameterException badNews =
        new InvalidAlgorithmParameterException(strings[8]);
            // debug
            if (debug != null) {
                debug.text(16384L, className,
                           strings[2], strings[8]);
                debug.exit(16384L, className, strings[2]);
            }
            throw badNews;
        }
        // debug
        if (debug != null) debug.exit(16384L,
                          className, strings[2]);

    }

     /**
     * This method initializes this KeyGenerator, with a certain
     * keysize and a initial SecureRandom.
     *
     * @param keysize       Desired size of key.
     * @param random        SecureRandom object.
     * @exception InvalidParameterException if keysize is not 56 bits.
     * @see javax.crypto.spec.DESKeySpec
     * @see java.security.SecureRandom
     */
    @Override
    protected void engineInit(final int keysize,
                   final java.security.SecureRandom random) {

        //debug
        if (debug != null) debug.entry(16384L,
                           className, strings[2],
                           new Integer(keysize), random);

        // Only 56 is accepted here, unlike the spec path, which also allows 0.
        if (keysize != 56) {
            InvalidParameterException badNews =
                new InvalidParameterException(strings[3]);
            // debug
            if (debug != null) {
                debug.text(16384L, className, strings[2],
                           strings[3]);
                debug.exit(16384L, className, strings[2]);
            }
            throw badNews;
        }

        // Delegates to the SecureRandom overload, so a non-null random after a hardware spec init
        // is rejected there as well.
        engineInit(random);

            // debug
            if (debug != null) debug.exit(16384L,
                               className, strings[2]);

    }

    /**
    *   This method generates the Key.
    */
    @Override
    protected SecretKey engineGenerateKey() {
        // Stays null unless one of the two paths builds a key; the software path can return it as
        // null.
        DESKey key = null;
        byte[] built_key=null;
        // debug
        if (debug != null) debug.entry(16384L, className, strings[11]);

        // With useSpec set the key material comes from the CCA hardware,
        // otherwise it is generated in software from a SecureRandom.
        //
        if (true==useSpec) {
            // buildKeyMaterial returns a 64-byte buffer or throws an unchecked exception; DESKey
            // is then built with a named form from the string table.
            built_key = buildKeyMaterial();
            try {
                key = new DESKey(strings[13], built_key);
            } catch (InvalidKeyException ike) {
                    // debug
                    if (debug != null) {
                    debug.exception(16384L, className, strings[11], ike);
                    debug.exit(16384L, className, strings[11]);
                    }
                // Checked key errors are wrapped in RuntimeException, because engineGenerateKey
                // declares no checked exceptions.
                throw new RuntimeException(new String(strings[15]+ike.getMessage()));
            }
            // The key from the hardware bytes is replaced by a second DESKey holding the key block
            // that SymmetricKeyUtils builds from the label and the first key's encoding.
            if (true==useLabel) {
                try {
                    SymmetricKeyUtils skUtils=new SymmetricKeyUtils();
                    byte[] bKey=key.getEncoded();
                    byte[] kblock=skUtils.buildKeyBlock(label,bKey);
                    key = new DESKey(strings[10], kblock);
                } catch(Exception e) {
                    // debug
                    if (debug != null) {
                    debug.exception(16384L, className, strings[11], e);
                    debug.exit(16384L, className, strings[11]);
                    }
                    // Any failure while building the key block is wrapped in a RuntimeException
                    // whose message is a fixed prefix plus the cause's message.
                    throw new RuntimeException(strings[12]+e.getMessage());
                }
            }

        } else {
            // A generator that was never given a random creates one on first use and keeps it in
            // the field for later calls.
            if (random == null) {
                try {
                    // Asks for a named SecureRandom algorithm first; if the provider lacks it, the
                    // default SecureRandom constructor is used instead.
                    this.random = java.security.SecureRandom.getInstance(strings[14]);
                } catch(NoSuchAlgorithmException e) {
                    // debug
                    if (debug != null) debug.exception(16384L, className, strings[11], e);
                    random = new java.security.SecureRandom();
                }
            }
            try {
                    byte[] kb;
                    // Each attempt takes a fresh 8-byte array, fixes its parity and is redrawn
                    // while DESKeySpec.isWeak reports it as a weak or semi-weak key, so a weak
                    // value is never wrapped.
                    do {
                        kb = new byte[8];
                        random.nextBytes(kb);
                        // Parity is adjusted before the weak-key test because isWeak compares the
                        // full bytes, parity bits included.
                        adjustParity(kb,0);
                    } while(javax.crypto.spec.DESKeySpec.isWeak(kb,0));
                    // If DESKey rejects the bytes, the exception is only traced, and the method
                    // goes on to return null.
                    key = new DESKey(kb);
            } catch(InvalidKeyException ikex) {
                // debug
                if (debug != null) debug.exception(16384L, className, strings[11], ikex);
            }
        }
        // debug
        if (debug != null) debug.exit(16384L, className, strings[11], key);

        // Either a hardware-built key, a labelled key block or a software key; null only when the
        // software DESKey constructor threw.
        return(SecretKey)key;
    }

    /**
    * Build new key material.  Note the rules for key generation are hard coded here.
    */
    private byte[] buildKeyMaterial() {

        HexDumpEncoder hex = null;

        // debug
        if (debug != null) {
          debug.entry(16384L, className, strings[37]);
          hex = new HexDumpEncoder();
        }

        // A new native engine object and fresh result holders are created on each call; nothing is
        // kept between key generations.
        HIKM ccaEngine = new HIKM();

        // Output holders for the native call: ccaReturnCode and ccaReasonCode are checked after
        // the call, and all three start at 0.
        hikmNativeInteger ccaReturnCode = new hikmNativeInteger(0);
        hikmNativeInteger ccaReasonCode = new hikmNativeInteger(0);
        hikmNativeInteger ruleArrayCount = new hikmNativeInteger(0);

        // The master key and both identifiers are passed as zero-length arrays.
        byte[] masterKey = new byte[0];
        byte[] identifier1 = new byte[0];
        byte[] identifier2 = new byte[0];
        byte[] rule1=new byte[0];
        byte[] rule2=new byte[0];
        byte[] rule3=new byte[0];
        try {
            // The three rule keywords are encoded with the charset named in the string table; an
            // unsupported charset becomes a RuntimeException, because no key can be built without
            // them.
            rule1=new String(strings[30]).getBytes(strings[22]);
            rule2=new String(strings[41]).getBytes(strings[22]);
            rule3=new String(strings[34]).getBytes(strings[22]);
        } catch (UnsupportedEncodingException uee) {
            // debug
            if (null != debug) {
                debug.exception(16384L, className, strings[37], uee);
                debug.exit(16384L, className, strings[26]);
            }
            throw new RuntimeException(strings[18]);

        }

        // The 8-byte rule array is set to zero one byte at a time before the call.
        byte[] ruleArray = new byte[8];
        ruleArray[0] = 0;
        ruleArray[1] = 0;
        ruleArray[2] = 0;
        ruleArray[3] = 0;
        ruleArray[4] = 0;
        ruleArray[5] = 0;
        ruleArray[6] = 0;
        ruleArray[7] = 0;

        // 64-byte buffer passed to CSNBKGNJ and returned as the key material; it is zero-filled
        // before the call.
        byte[] bkey = new byte[64];
        for (int i = 0; i < bkey.length; i++) {
            bkey[i] = 0;
        }
        // clone gives the call a second, separate 64-byte buffer, so the two output arguments
        // never share storage.
        byte[] bkey1 = bkey.clone();

        // debug
        if (null != debug) {
            // Hex dumps of every argument before the call; the HexDumpEncoder only exists when
            // debug is on, so this dump must stay inside the debug guard.
            String rMasterKey = hex.encodeBuffer(masterKey);
            String rIdentifier1 = hex.encodeBuffer(identifier1);
            String rIdentifier2 = hex.encodeBuffer(identifier2);
            String rRule1 = hex.encodeBuffer(rule1);
            String rRule2 = hex.encodeBuffer(rule2);
            String rRule3 = hex.encodeBuffer(rule3);
            String rRuleArray = hex.encodeBuffer(ruleArray);
            String rbkey = hex.encodeBuffer(bkey);
            String rbkey1 = hex.encodeBuffer(bkey1);
            debug.text(16384L, className, strings[37], strings[38]
                    + ccaReturnCode.getValue() + strings[29]
                    + ccaReasonCode.getValue() + strings[23]
                    + ruleArrayCount.getValue() + strings[42]
                    + rMasterKey + strings[33]
                    + rIdentifier1 + strings[25]
                    + rIdentifier2 + strings[19]
                    + rRule1 + strings[36]
                    + rRule2 + strings[28]
                    + rRule3 + strings[21]
                    + rRuleArray + strings[40]
                    + rbkey + strings[32]
                    + rbkey1+"\n");
        }

        try {
            // Arguments are passed in a fixed order: codes and count, master key, three rules,
            // rule array, two identifiers, then the two key buffers.
            ccaEngine.CSNBKGNJ(ccaReturnCode, ccaReasonCode, ruleArrayCount,
                           masterKey, rule1, rule2, rule3, ruleArray,
                           identifier1, identifier2, bkey, bkey1);
        } catch (IllegalArgumentException iae) {
             // debug
             if (debug != null) {
                debug.exception(16384L, className, strings[37], iae);
                debug.exit(16384L, className, strings[26]);
             }
             // An IllegalArgumentException from the native call is rethrown as a RuntimeException
             // carrying its text.
             throw new RuntimeException(strings[43]+iae);
        }

        // The same dump after the call, with a different leading label, so the before and after
        // values can be compared in the trace.
        if (debug != null) {
            String rMasterKey = hex.encodeBuffer(masterKey);
            String rIdentifier1 = hex.encodeBuffer(identifier1);
            String rIdentifier2 = hex.encodeBuffer(identifier2);
            String rRule1 = hex.encodeBuffer(rule1);
            String rRule2 = hex.encodeBuffer(rule2);
            String rRule3 = hex.encodeBuffer(rule3);
            String rRuleArray = hex.encodeBuffer(ruleArray);
            String rbkey = hex.encodeBuffer(bkey);
            String rbkey1 = hex.encodeBuffer(bkey1);
            debug.text(16384L, className, strings[37], strings[35]
                    + ccaReturnCode.getValue() + strings[29]
                    + ccaReasonCode.getValue() + strings[23]
                    + ruleArrayCount.getValue() + strings[42]
                    + rMasterKey + strings[33]
                    + rIdentifier1 + strings[25]
                    + rIdentifier2 + strings[19]
                    + rRule1 + strings[36]
                    + rRule2 + strings[28]
                    + rRule3 + strings[21]
                    + rRuleArray + strings[40]
                    + rbkey + strings[32]
                    + rbkey1+"\n");
        }

        // Any non-zero return code is treated as a failure, whatever the reason code; both codes
        // are traced and also put into the exception.
        if (ccaReturnCode.getValue() != 0) {
            // debug
            if (debug != null) {
                debug.text(16384L, className, strings[37], strings[27]
                        + ccaReturnCode.getValue() + strings[20]
                        + ccaReasonCode.getValue());
                debug.exit(16384L, className, strings[37]);
            }
            // JCECCARuntimeException is unchecked and carries the return and reason codes as
            // separate values as well as in its message text.
            throw new JCECCARuntimeException(1,
                                             strings[39],
                                             strings[31]+ccaReturnCode.getValue()+strings[24]+ccaReasonCode.getValue(),
                                             ccaReturnCode.getValue(), ccaReasonCode.getValue());
        }

        // debug
        if (debug != null) debug.exit(16384L, className, strings[37], bkey);

        // The first key buffer is returned; bkey1 is discarded.
        return bkey;

    }


    // Adjusts the low (parity) bit of the eight key bytes starting at offset.
    static void adjustParity(final byte raw[], int offset) {

        // debug
        if (debug != null) debug.entry(16384L,
                           className, strings[17], raw, new Integer(offset));
        // if no array, never mind
        if(raw == null) {

            // debug
            if (debug != null) debug.exit(16384L, className, strings[16]);
            return;
        }
        // Always processes exactly eight bytes from offset, so raw must hold at least offset+8
        // bytes or the array access throws.
        for(int i=0; i<8; i++) {
            int bits = 0;
            for(int j=0; j<parityMasks.length; j++) {
                // A mask counts as matched only when all of its bits are set in the byte; bits is
                // the number of matched masks.
                if((raw[i+offset] & parityMasks[j]) == parityMasks[j]) {
                    bits++;
                }
            }
            // An odd count clears bit 0 and an even count sets it; for example, 3 matches on the
            // byte 0x27 gives 0x26, while 2 matches on 0x26 gives 0x27.
            if((bits & 0x01) == 0x01) {
                raw[i+offset] = (byte)(raw[i+offset] & 0xFE);
            } else {
                raw[i+offset] = (byte)(raw[i+offset] | 0x01);
            }
        }

        // debug
        if(debug != null) debug.exit(16384L, className, strings[17]);
    }

// Strings of a single character get their first character masked with 0x31.
private static char[] decodeToChars(String strA)
{
    // Arrays of two or more characters are returned unchanged; only a one-character array has its
    // single character masked.
    char[] chArrA = strA.toCharArray();
    int length;
    do
    {
        length = chArrA.length;
        if (length >= 2)
            return chArrA;
    }
    while (length == 0);
    // Masks the lone character with 0x31 before decodeToString applies its own mask to it.
    chArrA[0] ^= 0x31;
    return chArrA;
}

// Masks each character with a repeating five-value key.
private static String decodeToString(char[] chArrA)
{
    // The whole array is processed in place and then turned into a new String.
    int length = chArrA.length;
    int i = 0;
    do
    {
        int mask;
        // Picks the mask by position modulo 5, so the five values repeat; for example, position 7
        // gives 7 % 5 = 2 and mask 93.
        switch (i % 5)
        {
        case 0:
            mask = 127;
            break;
        case 1:
            mask = 16;
            break;
        case 2:
            mask = 93;
            break;
        case 3:
            mask = 69;
            break;
        default:
            mask = 49;
            break;
        }
        // XOR with a char-sized mask leaves the upper bits of each character unchanged.
        chArrA[i] = (char)(chArrA[i] ^ mask);
        i++;
    }
    while (i < length);
    // intern makes equal decoded strings share one instance across the class.
    return new String(chArrA).intern();
}

}
