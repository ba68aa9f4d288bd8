package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

public final class DESedeCipher extends CipherSpi implements
        DESConstants {
    /**
     * Buffered input data.
     */
    private byte[] inputBuffer = null;
    
    /**
     * Blocksize of the mode in use.
     */
    private int blockSize = 0;
    
    /**
     * Count of bytes buffered during an <i>update</i> call.
     */
    private int bufferedCount = 0;
    
    /**
     * Number of bytes remaining until next padding boundary.
     */
    private int remainingPad = 8;
    
    /**
     * The padding handler.
     */
    private Padding padding = null;
    
    /**
     * The key with which this Cipher is operating.
     */
    private Key key = null;
    
    /**
     * The SymmetricCipher instance being used to perform the cryptography.
     */
    private SymmetricCipher cipher = null;
    
    
    
    /**
     * The mode value indicating this instance's cryptographic mode.
     */
    protected int mode;
    private String modeName;
    
    /**
     * Set while this Cipher is initialized for decryption or unwrapping.
     */
    private boolean encrypting = false;
    
    /**
     * Constant to use for ECB mode.
     */
    protected static final int MODE_ECB = 0;
    
    /**
     * Constant to use for CBC mode.
     */
    protected static final int MODE_CBC = 1;
    
    /**
     * Constant to use for CFB mode.
     */
    protected static final int MODE_CFB = 2;
    
    /**
     * Constant to use for OFB mode.
     */
    protected static final int MODE_OFB = 3;
    
    /**
     * Constant to use for PCBC mode.
     */
    protected static final int MODE_PCBC = 4;
    
    /**
     * Specifies the raw key format
     */
    private boolean rawKeyFormat = false;
    
    /**
     * Specifies the wrappedKey key format.
     */
    private boolean wrappedKeyFormat = false;
    
    /**
     * Selects how this instance processes data.  This field may take one
     * of the following values:<UL>
     * <LI>0: not decided yet.
     * <LI>1: processed by the SymmetricCipher of this instance.
     * <LI>2: processed by JCEHdwrUtils.
     * </UL>
     */
    private int assistMode = 0;
    
    /**
     * Threshold, in bytes.  Requests smaller than this threshold are not
     * routed through JCEHdwrUtils unless the key has one of the special
     * formats.  A system property overrides this default; a value of
     * <code>-1</code> makes initialization select the SymmetricCipher.
     */
    private int assistThreshold = 60;
    /**
     * Key array to be used by the JCEHdwrUtils utility class.
     */
    private byte[] hdwrKey = null;
    private JCEHdwrUtils hdwrUtils;
    
    protected TripleDESKeyCipher state;
    
    
    /**
     * Method to construct a new instance.  Initializes the instance state
     * and creates an instance of the ECB SymmetricCipher to do the work.
     */
    public DESedeCipher()
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[96]);
        IBMJCECCA.initialize();
        if (!IBMJCECCA.isClassVerified(getClass())) {
            SecurityException se = 
                new SecurityException(strings[97]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[96], strings[97]);
                debug.exception(16384L, 
                        debugClassName, strings[96], se);
                debug.exit(16384L, debugClassName, strings[96]);
            }
            throw se;
        }
        
        try {
            initState();
            
            blockSize = 8;
            
            inputBuffer = new byte[2*blockSize];
            
            engineSetMode(strings[39]);
            
            padding = new PkcsPadding();
        }
        catch (NoSuchAlgorithmException e) {
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[96], e);
            }
        }
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[96]);
    }
    
    /**
     * Method to construct a new instance.  Initializes the instance
     * state, creates the desired type of SymmetricCipher to do the work,
     * and configures the padding handler to do the padding this instance
     * requires
     *
     * @param mode The desired cipher mode
     * @param padding The desired padding type.
     */
    public DESedeCipher(String mode,
            String padding )
            throws NoSuchAlgorithmException, NoSuchPaddingException
    {
        if (debug != null)
            debug.entry(16384L, 
                    debugClassName, strings[96], mode, padding);
        IBMJCECCA.initialize();
        if (!IBMJCECCA.isClassVerified(getClass())) {
            SecurityException se = new SecurityException(strings[97]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[96], strings[97]);
                debug.exception(16384L, 
                        debugClassName, strings[96], se);
                debug.exit(16384L, debugClassName, strings[96]);
            }
            throw se;
        }
        
        initState();
        
        blockSize = 8;
        
        inputBuffer = new byte[2*blockSize];
        
        engineSetMode(mode);
        engineSetPadding(padding);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[96]);
    }
    
    /**
     * Method to perform some algorithm-specific instance initialization.
     * Recreates the TripleDESKeyCipher instance for this algorithm
     */
    protected void initState()
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[52]);
        state = new TripleDESKeyCipher();
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[52]);
    }
    
    /**
     * Method to notify this instance to use the specified cipher mode.
     * Selects the appropriate operating mode for this Cipher.
     *
     * @param mode The desired cipher mode.
     * @exception NoSuchAlgorithmException If an unknown mode type is
     * specified
     */
    protected void engineSetMode(String mode)
            throws NoSuchAlgorithmException
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[30], mode);
        if (mode == null) {
            NoSuchAlgorithmException e = new NoSuchAlgorithmException(strings[25]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[30], strings[25]);
                debug.exception(16384L, 
                        debugClassName, strings[30], e);
                debug.exit(16384L, debugClassName, strings[30]);
            }
            throw e;
        }
        String upperMode = mode.toUpperCase();
        modeName = upperMode;
        
        if (upperMode.equals(strings[39])) {
            this.mode = 0;
            BlockwiseCipher ecb = new BlockwiseCipher();
            ecb.setCipher(state);
            cipher = ecb;
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[36]);
            
        }
        else if (upperMode.equals(strings[31])) {
            this.mode = 1;
            CipherBlockChaining cbc = new CipherBlockChaining();
            cbc.setCipher(state);
            cipher = cbc;
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[26]);
            
        }
        else if (upperMode.startsWith(strings[0])) {
            this.mode = 2;
            int feedbackBits;
            CfbCipher cfb = null;
            
            /* Specific feedback length specified */
            if (mode.length() > 3) {
                Integer bits = null;
                
                try {
                    bits = Integer.valueOf(mode.substring(3));
                }
                catch (NumberFormatException e) {
                    NoSuchAlgorithmException nsae =
                            new NoSuchAlgorithmException(strings[33]
                                    + mode + strings[28]);
                    if (debug != null) {
                        debug.text(16384L, 
                                debugClassName, strings[30], strings[33]
                                        + mode + strings[28]);
                        debug.exception(16384L, 
                                debugClassName, strings[30], nsae);
                        debug.exit(16384L, debugClassName, strings[30]);
                    }
                    throw nsae;
                }
                if ((bits != null)
                        && (((feedbackBits = bits.intValue()) % 8) == 0)
                        && (blockSize = feedbackBits/8) <= 8) {
                    cfb = new CfbCipher(blockSize);
                    assistMode = 1;
                    if (debug != null)
                        debug.text(16384L, 
                                debugClassName, strings[30], strings[38]);
                    key = null;
                    hdwrKey = null;
                    hdwrUtils = null;
                }
                else {
                    NoSuchAlgorithmException nsae =
                            new NoSuchAlgorithmException(strings[34]
                                    + mode);
                    if (debug != null) {
                        debug.text(16384L, 
                                debugClassName, strings[30], strings[34]
                                        + mode);
                        debug.exception(16384L, 
                                debugClassName, strings[30], nsae);
                        debug.exit(16384L, debugClassName, strings[30]);
                    }
                    throw nsae;
                }
            } else {
                cfb = new CfbCipher();
            }
            cfb.initCipher( state );
            cipher = cfb;
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[29]);
            
        }
        else if (upperMode.startsWith(strings[24])) {
            this.mode = 3;
            int feedbackBits;
            OfbCipher ofb = null;
            
            if (mode.length() > 3) {
                Integer bits = null;
                
                try {
                    bits = Integer.valueOf(mode.substring(3));
                }
                catch (NumberFormatException e) {
                    NoSuchAlgorithmException nsae =
                            new NoSuchAlgorithmException(strings[33]
                                    + mode + strings[28]);
                    if (debug != null) {
                        debug.text(16384L, 
                                debugClassName, strings[30], strings[33]
                                        + mode + strings[28]);
                        debug.exception(16384L, 
                                debugClassName, strings[30], nsae);
                        debug.exit(16384L, debugClassName, strings[30]);
                    }
                    throw nsae;
                }
                if ((bits != null)
                        && (((feedbackBits = bits.intValue()) % 8) == 0)
                        && (blockSize = feedbackBits/8) <= 8) {
                    ofb = new OfbCipher(blockSize);
                }
                else {
                    NoSuchAlgorithmException nsae =
                            new NoSuchAlgorithmException(strings[34]
                                    + mode);
                    if (debug != null) {
                        debug.text(16384L, 
                                debugClassName, strings[30], strings[34]
                                        + mode);
                        debug.exception(16384L, 
                                debugClassName, strings[30], nsae);
                        debug.exit(16384L, debugClassName, strings[30]);
                    }
                    throw nsae;
                }
            } else {
                ofb = new OfbCipher();
            }
            ofb.initCipher( state );
            cipher = ofb;
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[35]);
            
        }
        else if (upperMode.equals(strings[32])) {
            this.mode = 4;
            PcbcCipher pcbc = new PcbcCipher();
            pcbc.setCipher(state);
            cipher = pcbc;
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[27]);
            
        }
        else {
            NoSuchAlgorithmException e = new NoSuchAlgorithmException(strings[37]
                    + mode + strings[23]);
            if (debug != null) {
                debug.text(16384L, 
                        debugClassName, strings[30], strings[37]
                                + mode + strings[23]);
                debug.exception(16384L, 
                        debugClassName, strings[30], e);
                debug.exit(16384L, debugClassName, strings[30]);
            }
            throw e;
        }
    }
    
    /**
     * Method to notify this instance to use the specified padding method.
     * Instantiates the proper Padding interface implementation.
     *
     * @param padding The desired padding type.
     * @exception NoSuchPaddingException If an unsupported padding type is
     * specified.
     */
    protected void engineSetPadding(String padding)
            throws NoSuchPaddingException
    {
        if (debug != null)
            debug.entry(16384L, 
                    debugClassName, strings[60], padding);
        if (padding == null) {
            NoSuchPaddingException nspe = new NoSuchPaddingException(strings[64]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[60], strings[64]);
                debug.exception(16384L, 
                        debugClassName, strings[60], nspe);
                debug.exit(16384L, debugClassName, strings[60]);
            }
            throw nspe;
        }
        if (padding.equalsIgnoreCase(strings[66])) {
            this.padding = new PkcsPadding();
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[62]);
        }
        else if (padding.equalsIgnoreCase(strings[61])) {
            this.padding = null;
        }
        else {
            NoSuchPaddingException nspe = new NoSuchPaddingException(strings[65]
                    + padding + strings[59]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[60], strings[65]
                        + padding + strings[59]);
                debug.exception(16384L, 
                        debugClassName, strings[60], nspe);
                debug.exit(16384L, debugClassName, strings[60]);
            }
            throw nspe;
        }
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[63], this.padding);
    }
    
    /**
     * Method to retrieve the algorithm block size.
     * Always provides 8 bytes, whatever the configured mode.
     */
    protected int engineGetBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugClassName, strings[22]);
            debug.exit(16384L, 
                    debugClassName, strings[22], new Integer(8));
        }
        return 8;
    }
    
    /**
     * Method to determine the length of the output required by this
     * instance if an operating on a given quantity of input data.
     * Provides the size of the buffer required to hold the output
     * data that would be produced if the indicated number of bytes
     * of data were provided as input to this instance.
     *
     * @param inputLen The quantity, in bytes, of data present to be
     * processed.
     */
    protected int engineGetOutputSize(int inputLen) {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[69], 
                    new Integer(inputLen));
        
        /*
         * Previously buffered bytes plus new data.
         */
        int bufferedLen = bufferedCount + inputLen;
        
        /*
         * If no padding, always return that input plus previously-buffered 
         * bytes.
         */
        if (padding == null) {
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[72], 
                        bufferedLen);
            return bufferedLen;
        }
        
        /*
         * When decrypting, the buffered length is enough.
         */
        if (encrypting) {
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[68], 
                        bufferedLen);
            return bufferedLen;
        }
        
        /*
         * Otherwise room for the padding bytes is added.
         */
        else {
            /*
             * Check for feedback modes.
             */
            if (blockSize != 8) {
                /* Ensure its big enough for 1 block worth of remaining padding */
                if (bufferedLen < remainingPad) {
                    if (debug != null)
                        debug.exit(16384L, 
                                debugClassName, strings[71], 
                                remainingPad);
                    return remainingPad;
                }
                /* Ensure its big enough for 
                 * remaining padding extra block worth of remaining padding */
                else {
                    if (debug != null)
                        debug.exit(16384L, 
                                debugClassName, strings[73], 
                                bufferedLen +8 - (bufferedLen-remainingPad)
                                %8);
                    return bufferedLen +8 - (bufferedLen-remainingPad)%8;
                }
            }
            
            /* Non feedback mode can detect how many padding bytes remaining */
            else {
                if (debug != null)
                    debug.exit(16384L, debugClassName, strings[70], 
                            bufferedLen + padding.padLength(bufferedLen));
                return bufferedLen + padding.padLength(bufferedLen);
            }
        }
    }
    
    /**
     * Method to retrieve the Initialization Vector for this instance.
     * If ECB mode, null is returned.  Otherwise, the IV used to
     * initialize this instance is returned.
     */
    protected byte[] engineGetIV()
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[88]);
        if (this.mode == MODE_ECB)
        {
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[86], null);
            return null;
        }
        
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[87], 
                    ((FeedbackCipher)cipher).getIV());
        return ((FeedbackCipher)cipher).getIV();
    }
    
    /**
     * Method to initialize this instance.  Opmode is specified,
     * the supplied key is processed to determine if it is acceptable
     * for use in this instance, and the instance is initialized for the 
     * first operation.  If the provided key is acceptable, the 
     * underlying instance's key is also set.
     *
     * @param opmode Specifies the Cipher mode: encrypt, decrypt,
     * wrap, or unwrap
     * @param userKey The key to be used in this instance
     * @param random A source of secure random bytes
     * @exception InvalidKeyException If the provided key is null
     * or otherwise unusable
     */
    protected void engineInit(int opmode,
            Key userKey,
            SecureRandom random)
            throws InvalidKeyException
    {
        if (debug != null) {
            Object args[] = {new Integer(opmode), 
                    userKey,
                    random};
            debug.entry(16384L, debugClassName, strings[11], args);
        }
        if (userKey == null)
        {
            InvalidKeyException e = new InvalidKeyException(strings[5]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[5]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        key = userKey;
        assistMode = 0;
        hdwrKey = null;
        hdwrUtils = null;
        
        if ( key.getFormat().equalsIgnoreCase(strings[20] ) ) {
            wrappedKeyFormat = false;
            rawKeyFormat = true;
        }
        else if ( key.getFormat().equalsIgnoreCase(strings[14] ) ) {
            wrappedKeyFormat = true;
            rawKeyFormat = false;
        }
        else {
            wrappedKeyFormat = false;
            rawKeyFormat = false;
        }
        if ((modeName.startsWith(strings[0])) 
                && (!modeName.equals(strings[0])) && rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[8]
                                                                    + modeName + strings[1]
                                                                                 + strings[17]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[8]
                        + modeName + strings[1]
                                     + strings[17]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        if (!(mode == MODE_CBC || mode == MODE_ECB || mode == MODE_CFB) 
        && rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[17]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[17]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        if ((!( mode == MODE_CBC )) && wrappedKeyFormat )
        {
            InvalidKeyException e = new InvalidKeyException(strings[10]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[10]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        if (opmode == Cipher.DECRYPT_MODE ||
                opmode == Cipher.UNWRAP_MODE) {
            if (mode != MODE_ECB) {
                InvalidKeyException e = new InvalidKeyException(strings[4]);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[11], strings[4]);
                    debug.exception(16384L, 
                            debugClassName, strings[11], e);
                    debug.exit(16384L, debugClassName, strings[11]);
                }
                throw e;
            }
            encrypting = true;
        }
        else {
            encrypting = false;
        }
        
        bufferedCount = 0;
        remainingPad = 8;
        
        if (mode != MODE_ECB && random != null) {
            byte[] ivBytes = new byte[8];
            random.nextBytes(ivBytes);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            
            try {
                cipher.init(key, iv);
                if( (rawKeyFormat == false) && (wrappedKeyFormat == false) ) 
                    state.setDirection(!encrypting);
            }
            catch (InvalidAlgorithmParameterException e2) {
                InvalidKeyException e = new InvalidKeyException(e2);
                if (debug != null) {
                    debug.exception(16384L, 
                            debugClassName, strings[11], e);
                }
                throw e;
            }
            
            if (mode == MODE_CBC)
            {
                /*
                 * Check the threshold settings to determine whether an intermediate
                 * instance of JCEHdwrUtils will be used to handle this request.
                 */
                String thresholdStr = System.getProperty(strings[19]);
                if (thresholdStr != null)
                    assistThreshold = (new Integer(thresholdStr)).intValue(); 
                if ((assistThreshold == -1) &&
                        (key.getFormat().equalsIgnoreCase(strings[12]))) {
                    assistMode = 1;
                    if (debug != null)
                        debug.text(16384L, 
                                debugClassName, strings[11], strings[13]);
                    key = null;
                    hdwrKey = null;
                    hdwrUtils = null;
                }
            }
            
            if (mode == MODE_CFB && assistMode == 0)
            {
                if (rawKeyFormat) {
                    assistMode = 2;
                    if (debug != null)
                        debug.text(16384L, 
                                debugClassName, strings[11], strings[7]);
                    hdwrUtils = new JCEHdwrUtils();
                    hdwrKey = hdwrUtils.importKey(key, cipher.getIV());
                } else {
                    /*
                     * Check the threshold settings to determine whether an intermediate
                     * instance of JCEHdwrUtils will be used to handle this request.
                     */
                    String thresholdStr = System.getProperty(strings[19]);
                    if (thresholdStr != null)
                        assistThreshold = (new Integer(thresholdStr)).intValue(); 
                    if ((assistThreshold == -1) &&
                            (key.getFormat().equalsIgnoreCase(strings[12]))) {
                        assistMode = 1;
                        if (debug != null)
                            debug.text(16384L, 
                                    debugClassName, strings[11], strings[3]);
                        key = null;
                        hdwrKey = null;
                        hdwrUtils = null;
                    }
                }
            }
            
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[16]
                        + assistThreshold);
                debug.exit(16384L, debugClassName, strings[9]);
            }
            
            return;
        }
        else
            cipher.setKey( key );
        
        if( (rawKeyFormat == false) && (wrappedKeyFormat == false ) ) 
            state.setDirection( !encrypting );
        
        /*
         * Check the threshold settings to determine whether an intermediate
         * instance of JCEHdwrUtils will be used to handle this request.
         */
        if( (mode == MODE_CBC) || (mode == MODE_ECB) ) {
            String thresholdStr = System.getProperty(strings[19]);
            if (thresholdStr != null)
                assistThreshold = (new Integer(thresholdStr)).intValue();
            
            if ((assistThreshold == -1) &&
                    (key.getFormat().equalsIgnoreCase(strings[12]))) {
                assistMode = 1;
                if (debug != null)
                    debug.text(16384L, 
                            debugClassName, strings[11], strings[15]);
                key = null;
                hdwrKey = null;
                hdwrUtils = null;
            }
        }
        
        if (mode == MODE_CFB && assistMode == 0)
        {
            if (rawKeyFormat) {
                assistMode = 2;
                if (debug != null)
                    debug.text(16384L, 
                            debugClassName, strings[11], strings[6]);
                hdwrUtils = new JCEHdwrUtils();
                hdwrKey = hdwrUtils.importKey(key, cipher.getIV());
            } else {
                /*
                 * Check the threshold settings to determine whether an intermediate
                 * instance of JCEHdwrUtils will be used to handle this request.
                 */
                String thresholdStr = System.getProperty(strings[19]);
                if (thresholdStr != null)
                    assistThreshold = (new Integer(thresholdStr)).intValue();
                if ((assistThreshold == -1) &&
                        (key.getFormat().equalsIgnoreCase(strings[12]))) {
                    assistMode = 1;
                    if (debug != null)
                        debug.text(16384L, 
                                debugClassName, strings[11], strings[2]);
                    key = null;
                    hdwrKey = null;
                    hdwrUtils = null;
                }
            }
        }
        
        if (debug != null) {
            debug.text(16384L, debugClassName, strings[11], strings[18]
                    + assistThreshold);
            debug.exit(16384L, debugClassName, strings[21]);
        }
    }
    
    /**
     * Method to initialize this instance.  Opmode is specified,
     * the supplied key is processed to determine if it is acceptable
     * for use in this instance, and the instance is initialized for the 
     * first operation.  If the provided key and parameter are 
     * acceptable, the underlying instance's key is also set.
     *
     * @param opmode Specifies the Cipher mode: encrypt, decrypt,
     * wrap, or unwrap
     * @param userKey The key to be used in this instance
     * @param params The CipherParameterSpec object supplied by the caller.
     * @param random A source of secure random bytes
     * @exception InvalidKeyException If the provided key is null
     * is otherwise unusable
     * @exception InvalidAlgorithmParameterException If the provided 
     * params object is null while decrypting or unwrapping in a mode
     * other than ECB, or if it is not an IvParameterSpec.
     */
    protected void engineInit(int opmode, 
            Key userKey, 
            AlgorithmParameterSpec params,
            SecureRandom random)
            throws InvalidKeyException,
            InvalidAlgorithmParameterException
    {
        if (debug != null) {
            Object args[] = {new Integer(opmode), 
                    userKey,
                    params,
                    random};
            debug.entry(16384L, debugClassName, strings[11], args);
        }
        if (userKey == null)
        {
            InvalidKeyException e = new InvalidKeyException(strings[5]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[5]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        key = userKey;
        assistMode = 0;
        hdwrKey = null;
        hdwrUtils = null;
        
        if( key.getFormat().equalsIgnoreCase(strings[20] ) ) {
            wrappedKeyFormat = false;
            rawKeyFormat = true;
        }
        else if (key.getFormat().equalsIgnoreCase(strings[14] ) ) {
            wrappedKeyFormat = true;
            rawKeyFormat = false;
        }
        else {
            wrappedKeyFormat = false;
            rawKeyFormat = false; 
        }
        if ((modeName.startsWith(strings[0])) 
                && (!modeName.equals(strings[0])) && rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[8]
                                                                    + modeName + strings[1]
                                                                                 + strings[17]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[8]
                        + modeName + strings[1]
                                     + strings[17]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        if (!(mode == MODE_CBC || mode == MODE_ECB 
                || mode == MODE_CFB) && rawKeyFormat ) {
            InvalidKeyException e = new InvalidKeyException(strings[17]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[17]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        if( (!( mode == MODE_CBC )) && wrappedKeyFormat )
        {
            InvalidKeyException e = new InvalidKeyException(strings[10]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[10]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        byte[] iv = new byte[8];
        if (opmode == Cipher.DECRYPT_MODE ||
                opmode == Cipher.UNWRAP_MODE) {
            if (mode != MODE_ECB && params == null) {
                InvalidAlgorithmParameterException e =
                        new InvalidAlgorithmParameterException(strings[4]);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[11], strings[4]);
                    debug.exception(16384L, 
                            debugClassName, strings[11], e);
                    debug.exit(16384L, debugClassName, strings[11]);
                }
                throw e;
            }
            encrypting = true;
        }
        else {
            encrypting = false;
        }
        
        bufferedCount = 0;
        remainingPad = 8;
        
        if (mode == MODE_ECB) {
            cipher.setKey( key );
            
            if( (rawKeyFormat == false) && (wrappedKeyFormat == false ) ) 
                state.setDirection( !encrypting );
            
            String thresholdStr = System.getProperty(strings[19]);
            if (thresholdStr != null)
                assistThreshold = (new Integer(thresholdStr)).intValue(); 
            if (assistThreshold == -1) {
                assistMode = 1;
                if (debug != null)
                    debug.text(16384L, 
                            debugClassName, strings[11], strings[80]);
                key = null;
                hdwrKey = null;
                hdwrUtils = null;
            }
            
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[81]
                        + assistThreshold);
                debug.exit(16384L, debugClassName, strings[21]);}
            return;
        }
        
        if (params != null)
        {
            if (!(params instanceof IvParameterSpec))
            {
                InvalidAlgorithmParameterException e =
                        new InvalidAlgorithmParameterException(strings[67]);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[11], strings[67]);
                    debug.exception(16384L, 
                            debugClassName, strings[11], e);
                    debug.exit(16384L, debugClassName, strings[11]);
                }
                throw e;
            }
            cipher.init(key, (IvParameterSpec)params);
            ((IvParameterSpec)params).getIV();
            if ((mode == MODE_CFB) || (mode == MODE_OFB)) {  
                if ((rawKeyFormat == false) && (wrappedKeyFormat == false)) 
                    state.setDirection(true);
            } else  if( (rawKeyFormat == false ) && (wrappedKeyFormat == false ) ) 
                state.setDirection( !encrypting );
        } else if (random == null) {
            cipher.setKey(key);
            if ((mode == MODE_CFB) || (mode == MODE_OFB)) {
                if( (rawKeyFormat == false) && (wrappedKeyFormat == false) ) 
                    state.setDirection(true);
            } else if( (rawKeyFormat == false) && (wrappedKeyFormat == false) ) 
                state.setDirection(!encrypting);
        }
        else {
            random.nextBytes(iv);
            IvParameterSpec IV = new IvParameterSpec(iv);
            cipher.init(key, IV);
            if ((mode == MODE_CFB) || (mode == MODE_OFB)) {
                if( (rawKeyFormat == false) && (wrappedKeyFormat == false) )
                    state.setDirection( true );
            } else if( (rawKeyFormat == false) && (wrappedKeyFormat == false) ) 
                state.setDirection( !encrypting );
        }
        
        /*
         * Check the threshold settings to determine whether an intermediate
         * instance of JCEHdwrUtils will be used to handle this request.
         */
        if (mode == MODE_CBC) {
            String thresholdStr = System.getProperty(strings[19]);
            if (thresholdStr != null)
                assistThreshold = (new Integer(thresholdStr)).intValue();
            if (assistThreshold == -1) {
                assistMode = 1;
                if (debug != null)
                    debug.text(16384L, 
                            debugClassName, strings[11], strings[84]);
                key = null;
                hdwrKey = null;
                hdwrUtils = null;
            }
        }
        if (mode == MODE_CFB)
        {
            if (wrappedKeyFormat) {
                InvalidKeyException e = new InvalidKeyException(strings[82]);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[11], strings[82]);
                    debug.exception(16384L, 
                            debugClassName, strings[11], e);
                    debug.exit(16384L, debugClassName, strings[11]);
                }
                throw e;
            }
            if (assistMode == 0) {
                if (rawKeyFormat) {
                    assistMode = 2;
                    if (debug != null)
                        debug.text(16384L, 
                                debugClassName, strings[11], strings[79]);
                    hdwrUtils = new JCEHdwrUtils();
                    hdwrKey = hdwrUtils.importKey(key, cipher.getIV());
                } else {
                    /*
                     * Check the threshold settings to determine whether an intermediate
                     * instance of JCEHdwrUtils will be used to handle this request.
                     */
                    String thresholdStr = System.getProperty(strings[19]);
                    if (thresholdStr != null)
                        assistThreshold = (new Integer(thresholdStr)).intValue();
                    if (assistThreshold == -1) {
                        assistMode = 1;
                        if (debug != null)
                            debug.text(16384L, 
                                    debugClassName, strings[11], strings[85]);
                        key = null;
                        hdwrKey = null;
                        hdwrUtils = null;
                    }
                }
            }
        }
        
        if (debug != null) {
            debug.text(16384L, debugClassName, strings[11], strings[83]
                    + assistThreshold);
            debug.exit(16384L, debugClassName, strings[9]);
        }
        return;
    }
    
    /**
     * Method to initialize this instance.  Opmode is specified,
     * the supplied key is processed to determine if it is acceptable
     * for use in this instance, and the instance is initialized for the 
     * first operation.  If the provided key and parameters are 
     * acceptable, the underlying instance's key is also set.
     *
     * @param opmode Specifies the Cipher mode: encrypt, decrypt,
     * wrap, or unwrap
     * @param userKey The key to be used in this instance
     * @param algorithmParameters The CipherParameters object supplied by 
     * the caller.
     * @param random A source of secure random bytes
     * @exception InvalidKeyException If the provided key is null
     * is otherwise unusable
     * @exception InvalidAlgorithmParameterException If the provided
     * algorithmParameters cannot supply an IvParameterSpec, or if the
     * resulting parameter is rejected.
     */
    protected void engineInit(int opmode,
            Key userKey,
            AlgorithmParameters algorithmParameters,
            SecureRandom random)
            throws InvalidKeyException,
            InvalidAlgorithmParameterException
    {
        IvParameterSpec params = null;
        if (debug != null) {
            Object args[] = {new Integer(opmode),
                    (Object)userKey,
                    (Object)algorithmParameters,
                    random};
            debug.entry(16384L, debugClassName, strings[11], args);
        }
        if (userKey == null)
        {
            InvalidKeyException e = new InvalidKeyException(strings[5]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[5]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        key = userKey;
        assistMode = 0;
        hdwrKey = null;
        hdwrUtils = null;
        
        if( key.getFormat().equalsIgnoreCase(strings[20] ) ) {
            rawKeyFormat = true;
            wrappedKeyFormat = false;
        }
        else if( key.getFormat().equalsIgnoreCase(strings[14] ) ) {
            rawKeyFormat = false;
            wrappedKeyFormat = true;
        }
        else {
            rawKeyFormat = false;
            wrappedKeyFormat = false; 
        }
        if ((modeName.startsWith(strings[0])) 
                && (!modeName.equals(strings[0])) && rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[8]
                                                                    + modeName + strings[1]
                                                                                 + strings[17]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[8]
                        + modeName + strings[1]
                                     + strings[17]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        if (!(mode == MODE_CBC || mode == MODE_ECB 
                || mode == MODE_CFB) && rawKeyFormat ) {
            InvalidKeyException e = new InvalidKeyException(strings[17]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[17]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        
        if ((!(mode ==MODE_CBC)) && wrappedKeyFormat)
        {
            InvalidKeyException e = new InvalidKeyException(strings[10]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[11], strings[10]);
                debug.exception(16384L, 
                        debugClassName, strings[11], e);
                debug.exit(16384L, debugClassName, strings[11]);
            }
            throw e;
        }
        /*
         * Retrieve the IV from the parameters.
         */
        if (algorithmParameters != null)
        {
            
            try {
                params =
                        algorithmParameters.getParameterSpec
                        (IvParameterSpec.class);
            }
            catch (InvalidParameterSpecException pse)
            {
                InvalidAlgorithmParameterException e =
                        new InvalidAlgorithmParameterException(strings[67]);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[11], strings[67]);
                    debug.exception(16384L, 
                            debugClassName, strings[11], e);
                    debug.exit(16384L, debugClassName, strings[11]);
                }
                throw e;
            }
        }
        engineInit(opmode, userKey, params, random);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[11]);
    }
    
    /**
     * Method to update the operation being performed by this initialized
     * instance of the Cipher.  Processes the provided input data,
     * returning any new output data created.
     *
     * @param input An array containing the data to be processed
     * @param offset The offset into the array at which the data to
     * be processed starts
     * @param len The number of bytes to be processed
     * @return A new array containing any output data produced for the
     * data processed in this update call, or null if the output did not
     * fit into the allocated buffer.
     */
    protected byte[] engineUpdate(byte[] input, 
            int offset, int len)
    {
        byte[] output = null;
        if (debug != null) {
            Object args[] =
            { input, new Integer( offset ), new Integer( len )};
            debug.entry(16384L, debugClassName, strings[92], args);
        }
        try {
            byte[] buffer = new byte[engineGetOutputSize(len)];
            int outLen = engineUpdate(input, offset, len, buffer, 0);
            if (outLen < buffer.length) {
                byte[] outBytes = new byte[outLen];
                System.arraycopy(buffer, 0, outBytes, 0, outLen);
                output = outBytes;
            } else {
                output = buffer;
            }
        }
        catch (ShortBufferException e) {
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[92], e);
            }
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[92], output);
        }
        return output;
    }
    
    /**
     * Method to update the operation being performed by this initialized
     * instance of the Cipher.  Processes the provided input data,
     * writing any new output data created to the provided output buffer.
     *
     * @param input An array containing the data to be processed
     * @param inputOffset The offset into the array at which the data to
     * be processed starts
     * @param inputLen The number of bytes to be processed
     * @param output The buffer into which output data is to be written
     * @param outputOffset The offset in the buffer at which output data
     * can be written.
     * @return The number of bytes written to the output buffer.
     * @exception ShortBufferException If insufficient room remains in
     * the output buffer to write all of the output data.
     */
    protected int engineUpdate(byte[] input, 
            int inputOffset, int inputLen, 
            byte[] output, int outputOffset)
            throws ShortBufferException
    {
        if (debug != null) {
            Object args[] = {input, new Integer( inputOffset ),
                    new Integer( inputLen ), output, new Integer( outputOffset )};
            debug.entry(16384L, debugClassName, strings[92], args);
        }
        /*
         * A padded decryption holds back the last block for doFinal.
         */
        int actualLen = bufferedCount+inputLen-((padding!=null && encrypting)? 8 : 0);
        actualLen = (actualLen < 0)? 0 : actualLen;  
        /*
         * Verify we can respond.
         */
        int eosHash = actualLen - actualLen%blockSize; 
        if ((output == null) || ((output.length - outputOffset) 
                < eosHash) ) {
            ShortBufferException e = new ShortBufferException( strings[94]
                                                                                         + eosHash + strings[90] );
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[92], strings[94]
                        + eosHash + strings[90]);
                debug.exception(16384L, 
                        debugClassName, strings[92], e);
                debug.exit(16384L, debugClassName, strings[92]);
            }
            throw e;
        }
        
        /*
         * Test whether we should use the DES/3DES crypto assist.
         */
        if ((assistMode == 0) && 
                (mode == MODE_CFB) &&
                CryptoHardwareInfo.getIsDESCryptoAssistPresent() &&
                false == wrappedKeyFormat &&
                (assistThreshold <= inputLen)) {
            assistMode = 2;
            if (debug != null)
                debug.text(16384L, debugClassName, strings[92], strings[89]);
            hdwrUtils = new JCEHdwrUtils();
            try {
                hdwrKey = hdwrUtils.importKey(key, cipher.getIV());
            } catch (Exception e) {
                RuntimeException re = new RuntimeException(strings[93], e);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[92], strings[93]);
                    debug.exception(16384L, 
                            debugClassName, strings[92], re);
                    debug.exit(16384L, debugClassName, strings[92]);
                }
                throw re;
            }
        }
        
        if (assistMode == 0)
        {
            /*
             * Use the SymmetricCipher if we don't have the 3DES crypto
             * assist for this mode, or if the number of bytes to process
             * is below the threshold, unless the key has a special format.
             */
            if (((mode != MODE_CBC) &&
                    ((mode != MODE_ECB) ||
                            (!CryptoHardwareInfo.getIs3DESCryptoAssistPresent())
                    )
            ) || (assistThreshold > inputLen)) 
            {
                if (rawKeyFormat || wrappedKeyFormat) {
                    assistMode = 2;
                    if (debug != null)
                        debug.text(16384L, 
                                debugClassName, strings[92], strings[95]);
                    hdwrUtils = new JCEHdwrUtils();
                    try {
                        hdwrKey = hdwrUtils.importKey(key, cipher.getIV());
                    } catch (Exception e) {
                        RuntimeException re = new RuntimeException(strings[93], e);
                        if (debug != null) {
                            debug.text(16384L, debugClassName, strings[92], strings[93]);
                            debug.exception(16384L, 
                                    debugClassName, strings[92], re);
                            debug.exit(16384L, debugClassName, strings[92]);
                        }
                        throw re;
                    }
                }
                else {
                    assistMode = 1;
                    if (debug != null) {
                        debug.text(16384L, 
                                debugClassName, strings[11], strings[91]);  
                    }
                    key = null;
                    hdwrKey = null;
                    hdwrUtils = null;
                }
            }
            else {
                assistMode = 2;
                if (debug != null)
                    debug.text(16384L, 
                            debugClassName, strings[92], strings[95]);
                hdwrUtils = new JCEHdwrUtils();
                try {
                    hdwrKey = hdwrUtils.importKey(key, cipher.getIV());
                } catch (Exception e) {
                    RuntimeException re = new RuntimeException(strings[93], e);
                    if (debug != null) {
                        debug.text(16384L, debugClassName, strings[92], strings[93]);
                        debug.exception(16384L, 
                                debugClassName, strings[92], re);
                        debug.exit(16384L, debugClassName, strings[92]);
                    }
                    throw re;
                }
            }
        }
        
        if (eosHash > 0) {
            
            /*
             * An output block can be produced.  Allocate a temp buffer
             * for the number of bytes being processed.
             */
            byte[] tempBuffer = new byte[eosHash];
            
            /*
             * Copy the number of bytes required for one EOS
             * into the temp buffer.
             */
            int copiedFromInput = (eosHash - bufferedCount);
            int copiedFromBuff = bufferedCount;
            
            copiedFromInput = (copiedFromInput < 0)? 0 : copiedFromInput;
            copiedFromBuff = (copiedFromInput > 0)? bufferedCount : eosHash;
            
            if (bufferedCount != 0) {
                System.arraycopy(inputBuffer, 0, 
                        tempBuffer, 0, copiedFromBuff);
            }
            if (copiedFromInput > 0) {
                System.arraycopy(input, inputOffset, 
                        tempBuffer, copiedFromBuff, copiedFromInput);
            }
            /*
             * Perform the crypto operation.
             */
            try {
                if (assistMode == 2) {
                    if (encrypting)
                        hdwrUtils.decrypt(tempBuffer, 0, eosHash, output,
                                outputOffset, hdwrKey, strings[74], mode);
                    else
                        hdwrUtils.encrypt(tempBuffer, 0, eosHash, output,
                                outputOffset, hdwrKey, strings[74], mode);
                } else
                if (encrypting) {
                    cipher.decrypt(tempBuffer, 0, 
                            eosHash,
                            output, outputOffset);
                } else {
                    cipher.encrypt(tempBuffer, 0, 
                            eosHash,
                            output, outputOffset);
                }
            }
            catch (IllegalBlockSizeException e) {
                if (debug != null) {
                    debug.exception(16384L, 
                            debugClassName, strings[92], e);
                }
            }
            
            /*
             * Adjust number of padding bytes remaining, if not a full
             * block operation.
             */
            if (blockSize != 8) {
                if (eosHash < remainingPad) {
                    remainingPad -= eosHash;
                }
                else {
                    remainingPad = 8 - (eosHash-remainingPad)%8;
                }
            }
            /*
             * Adjust position/offset counters.
             */
            inputLen -= copiedFromInput;
            inputOffset += copiedFromInput;
            outputOffset += eosHash;
            bufferedCount -= copiedFromBuff;
            if (bufferedCount > 0) {
                System.arraycopy(inputBuffer, copiedFromBuff, inputBuffer, 0, bufferedCount);
            }
        }
        
        /*
         * Store the remainder bytes from input necessary for next round.
         */
        if (inputLen > 0) {
            System.arraycopy(input, inputOffset, inputBuffer, bufferedCount, inputLen);
        }
        bufferedCount += inputLen;
        
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[92], 
                    (eosHash < 0)? 0 : eosHash );
        }
        return (eosHash < 0)? 0 : eosHash;
    }
    
    /**
     * Method to finish off the operation being performed by this initialized
     * instance of the Cipher.  Processes the provided input data,
     * returning any new output data created.
     *
     * @param input An array containing the data to be processed
     * @param offset The offset into the array at which the data to
     * be processed starts
     * @param len The number of bytes to be processed
     * @return A new array containing any output data produced in this
     * operation, or null if the output did not fit into the allocated buffer
     * @exception IllegalBlockSizeException If the total input does not
     * fit the block size of the mode in use.
     * @exception BadPaddingException If the padding of the decrypted
     * data is not valid
     */
    protected byte[] engineDoFinal(byte[] input, 
            int offset, int len)
            throws IllegalBlockSizeException,
            BadPaddingException
    {
        byte[] output = null;
        if (debug != null) {
            Object args[] = {
                    input, new Integer(offset), new Integer(len)};
            debug.entry(16384L, debugClassName, strings[103], args);
        }
        try {
            byte[] buffer = new byte[engineGetOutputSize(len)];
            int outLen = engineDoFinal(input, offset, len, buffer, 0);
            if (outLen < buffer.length) {
                byte[] outBytes = new byte[outLen];
                if ( outLen != 0 )
                    System.arraycopy(buffer, 0, outBytes, 0, outLen);
                output = outBytes;
            } else {
                output = buffer;
            }
        }
        catch (ShortBufferException e) {
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[103], e);
            }
        }
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[103], output);
        }
        return output;
    }
    
    /**
     * Method to finish off the operation being performed by this initialized
     * instance of the Cipher.  Processes the provided input data,
     * writing any new output data created to the provided output buffer.
     *
     * @param input An array containing the data to be processed
     * @param inputOffset The offset into the array at which the data to
     * be processed starts
     * @param inputLen The number of bytes to be processed
     * @param output The buffer into which output data is to be written
     * @param outputOffset The offset in the buffer at which output data
     * can be written.
     * @return The number of bytes written to the output buffer.
     * @exception IllegalBlockSizeException If the total input does not
     * fit the block size of the mode in use.
     * @exception ShortBufferException If insufficient room remains in
     * the output buffer to write all of the output data.
     * @exception BadPaddingException If the padding of the decrypted
     * data is not valid
     */
    protected int engineDoFinal(byte[] input, 
            int inputOffset, int inputLen,
            byte[] output, int outputOffset)
            throws IllegalBlockSizeException,
            ShortBufferException,
            BadPaddingException
    {
        int eosHash = bufferedCount + inputLen;
        int outputActual = eosHash;
        int padLen = 0;
        if (debug != null) {
            Object args[] = {input, new Integer( inputOffset ), 
                    new Integer( inputLen), output, new Integer( outputOffset )};
            debug.entry(16384L, debugClassName, strings[103], args);
        }
        
        /*
         * Determine the number of padding bytes.
         */
        if (blockSize != 8) {
            if (eosHash < remainingPad) {
                remainingPad -= eosHash;
            }
            /* unlike a standard pad scheme where 
             * a pad block is added if the input filled a block, 
             * CFB/OFB mode does NOT require a pad block if there are 
             * exactly the right number of bytes remaining 
             * to fill out input blocks */
            else {
                remainingPad = 8 - (eosHash-remainingPad)%8;
                if (debug != null)
                    debug.text(16384L, 
                            debugClassName, strings[103], strings[99]
                                    + remainingPad);
            }
            padLen = remainingPad; // length of padding data added
        }
        else if (padding != null) {
            padLen=padding.padLength(eosHash);  // length of padding data to add
        }
        if (debug != null)
            debug.text(16384L, debugClassName, strings[103], strings[107]
                    + remainingPad + " " + padLen  + " " + encrypting );
        
        /*
         * A padded decryption must end on a block boundary.
         */
        if ((remainingPad > 0) && 
                (remainingPad != 8) &&
                (padding != null) &&
                encrypting)  {
            IllegalBlockSizeException e = 
                    new IllegalBlockSizeException( strings[101]);
            if ( debug != null ) {
                debug.text(16384L, debugClassName, strings[103], strings[101]);
                debug.exception(16384L, 
                        debugClassName, strings[103], e );
                debug.exit(16384L, debugClassName, strings[103]);
            }
            throw e;
        }
        if( (encrypting == false) && (padding != null) )
            outputActual += padLen;
        
        /*
         * Verify we can respond.
         */
        /* Cannot know exact output size till padding removed on decrypt, 
         * so a padded decryption is checked after unpadding. */
        if (output == null)
            output = new byte[0];
        if (( ( ( output.length - outputOffset)   < outputActual)) &&
                ((encrypting == false) || (padding == null))) {
            ShortBufferException e = new ShortBufferException(
                    strings[106]
                    + (output.length - outputOffset) + strings[104]
                                                                 + outputActual + strings[100]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[103], strings[106]
                        + (output.length - outputOffset) +
                        strings[104]
                                + outputActual + strings[100]);
                debug.exception(16384L, 
                        debugClassName, strings[103], e);
                debug.exit(16384L, debugClassName, strings[103]);
            }
            throw e;
        }
        
        /*
         * Test whether we should use the DES/3DES crypto assist.
         */
        if ((assistMode == 0) && 
                (mode == MODE_CFB) &&
                CryptoHardwareInfo.getIsDESCryptoAssistPresent() &&
                false == wrappedKeyFormat &&
                (assistThreshold <= inputLen)) {
            assistMode = 2;
            if (debug != null)
                debug.text(16384L, debugClassName, strings[103], strings[108]);
            hdwrUtils = new JCEHdwrUtils();
            try {
                hdwrKey = hdwrUtils.importKey(key, cipher.getIV()); 
            } catch (Exception e) {
                RuntimeException re = new RuntimeException(strings[93], e);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[103], strings[93]);
                    debug.exception(16384L, 
                            debugClassName, strings[103], re);
                    debug.exit(16384L, debugClassName, strings[103]);
                }
                throw re;
            }
            }
        
            if (assistMode == 0) {
                /*
                 * Use the SymmetricCipher if we don't have the 3DES crypto
                 * assist for this mode, or if the number of bytes to process
                 * is below the threshold, unless the key has a special format.
                 */
                if (((mode != MODE_CBC) &&
                        ((mode != MODE_ECB) ||
                        (!CryptoHardwareInfo.getIs3DESCryptoAssistPresent())
                        )
                ) || (assistThreshold > inputLen))
            {
                if (rawKeyFormat || wrappedKeyFormat) {
                    assistMode = 2;
                    if (debug != null)
                        debug.text(16384L, 
                                debugClassName, strings[103], strings[102]);
                    hdwrUtils = new JCEHdwrUtils();
                    try {
                        hdwrKey = hdwrUtils.importKey(key, cipher.getIV()); 
                    } catch (Exception e) {
                        RuntimeException re = new RuntimeException(strings[93], e);
                        if (debug != null) {
                            debug.text(16384L, debugClassName, strings[103], strings[93]);
                            debug.exception(16384L, 
                                    debugClassName, strings[103], re);
                            debug.exit(16384L, debugClassName, strings[103]);
                        }
                        throw re;
                    }
                }
                else {
                    assistMode = 1;
                    if (debug != null) {
                        debug.text(16384L, debugClassName, strings[11], strings[98]);
                    }
                    key = null;
                    hdwrKey = null;
                    hdwrUtils = null;
                }
            } 
            else {
                assistMode = 2;
                if (debug != null)
                    debug.text(16384L, 
                            debugClassName, strings[103], strings[102]);
                hdwrUtils = new JCEHdwrUtils();
                try {
                hdwrKey = hdwrUtils.importKey(key, cipher.getIV()); 
                } catch (Exception e) {
                    RuntimeException re = new RuntimeException(strings[93], e);
                    if (debug != null) {
                        debug.text(16384L, debugClassName, strings[103], strings[93]);
                        debug.exception(16384L, 
                                debugClassName, strings[103], re);
                        debug.exit(16384L, debugClassName, strings[103]);
                    }
                    throw re;
                }
            }
            }
        
            byte[] tempOut = null;
            int processed;
        /*
         * Need to pad out the remaining bytes with pad before
         * calling cryptBlocks.
         */
        if ( (padding != null) && (encrypting == false) )
            {
            /*
             * Allocate a temp buffer for the data plus its padding.
             */
        
           byte[] tempBuffer = new byte[outputActual];
           
           /*
            * Copy the buffered and new input into the temp buffer.
            */
           if ( bufferedCount != 0 ){
           System.arraycopy(inputBuffer, 0, 
           tempBuffer, 0, bufferedCount);
           }
           
           if ( inputLen != 0 ){
           System.arraycopy(input, inputOffset, 
           tempBuffer, bufferedCount, inputLen);
           }
           /*
            * Add padding from saved pad length calculated earlier
            */
           padding.padWithLen(tempBuffer, eosHash, padLen);
           processed = cryptBlocks(tempBuffer, 0, 
                                      output, outputOffset, outputActual);
            } else 
            {
         /*
          * A padded decryption is written to a temp buffer first so
          * that the padding can be removed before copying to output.
          */
         byte[] target = output;
         int targetOffset = outputOffset;
         if (padding != null) {
            tempOut = new byte[eosHash];
            target = tempOut;
            targetOffset = 0;
         }
         if (bufferedCount == 0 && inputOffset == 0) {
            processed = cryptBlocks(
                       input, inputOffset, 
                       target, targetOffset, inputLen);
         } else {
            byte[] tempBuffer = new byte[eosHash];
            System.arraycopy(inputBuffer, 0, 
            tempBuffer, 0, bufferedCount);
            if ( inputLen != 0 ){
            System.arraycopy(input, inputOffset, 
            tempBuffer, bufferedCount, inputLen);
            }
            processed = cryptBlocks(
                       tempBuffer, 0, 
                       target, targetOffset, eosHash);
         }
            }  
        /*
         * If we have a padding, strip off the padding from the
         * decrypted data and copy the rest to the output.
         */   
        if (encrypting && (padding != null)) {
               int finalNextIn = padding.unpad(tempOut, 0,
                                               processed);
               if (finalNextIn < 0) {
                 
                  BadPaddingException e = new BadPaddingException(
                                                     strings[105]);
                  if ( debug != null ) {
                           debug.text(16384L, debugClassName, strings[103], 
                                                     strings[105]);
                           debug.exception(16384L, 
                                                     debugClassName, strings[103], e );
                           debug.exit(16384L, debugClassName, strings[103]);
                  }
                  throw e;
               }
               processed = finalNextIn;
               if ((output.length - outputOffset) < processed) {
                  ShortBufferException e = new ShortBufferException(
                          strings[106]
                          + (output.length - outputOffset) + strings[104]
                                                                       + outputActual + strings[100]);
                  if (debug != null) {
                      debug.text(16384L, debugClassName, strings[103], strings[106]
                              + (output.length - outputOffset) +
                              strings[104]
                                      + outputActual + strings[100]);
                      debug.exception(16384L, 
                              debugClassName, strings[103], e);
                      debug.exit(16384L, debugClassName, strings[103]);
                  }
                  throw e;
               }
               for (int n = 0; n < processed; n++) {
                  output[outputOffset + n] = tempOut[n];
               }
            }
        
            /*
           * Reset the engine.
           */
        bufferedCount = 0;
        remainingPad = 8;
        if (mode != MODE_ECB)
            ((FeedbackCipher)cipher).reset();
        
        if (debug != null) {
            debug.exit(16384L, debugClassName, strings[103], processed);
        }
        
        /*
         * reset the initialization parameters if we are using HdwrUtils.
         */
        
        if (hdwrUtils != null)
            hdwrUtils.isInitial = true;
        
        return processed;
    }
    
    /**
     * Method to invoke the underlying SymmetricCipher or JCEHdwrUtils to
     * perform encryption or decryption on the supplied data.
     *
     * @param input An array containing the data to be processed
     * @param inputOffset The offset into the array at which the data to
     * be processed starts
     * @param output The buffer into which output data is to be written
     * @param outputOffset The offset in the buffer at which output data
     * can be written.
     * @param numBytes The number of bytes to be processed
     * @exception IllegalBlockSizeException If, outside CFB and OFB modes,
     * numBytes is not a multiple of the block size.
     */
    private int cryptBlocks
    (
      byte[] input, 
      int inputOffset, 
      byte[] output, 
      int outputOffset,
      int numBytes
    ) throws IllegalBlockSizeException
    {
      if (debug != null) {
          Object args[] = {input, new Integer( inputOffset), output,
                  new Integer( outputOffset), new Integer (numBytes )};
          debug.entry(8192L, debugClassName, strings[75], args);
      }
      
      // Validate number of bytes
      if ( input == null || 0 == numBytes ) {
          if ( debug != null ){
              debug.exit(8192L, debugClassName, strings[75], 0);
          }
          return 0;
      }
      if (( mode != MODE_CFB && mode != MODE_OFB)
      && (numBytes % blockSize) != 0) {
          if (padding != null) {
              IllegalBlockSizeException e = 
                      new IllegalBlockSizeException(strings[77]
                                                                   + blockSize + strings[76]);
              if (debug != null) {
                  debug.text(16384L, debugClassName, strings[75], strings[77]
                          + blockSize + strings[76]);
                  debug.exception(16384L, 
                          debugClassName, strings[75], e);
                  debug.exit(16384L, debugClassName, strings[75]);
              }
              throw e;
          } else {
              IllegalBlockSizeException e = 
                      new IllegalBlockSizeException(strings[78]
                                                                   + blockSize + strings[76]);
              if (debug != null) {
                  debug.text(16384L, debugClassName, strings[75], strings[78]
                          + blockSize + strings[76]);
                  debug.exception(16384L, 
                          debugClassName, strings[75], e);
                  debug.exit(16384L, debugClassName, strings[75]);
              }
              throw e;
          }
          
      }
      
      if (assistMode == 2) {
          if (encrypting)
              hdwrUtils.decrypt(input, inputOffset, numBytes, output,
                      outputOffset, hdwrKey, strings[74], mode);
          else
              hdwrUtils.encrypt(input, inputOffset, numBytes, output,
                      outputOffset, hdwrKey, strings[74], mode);
      } else            
          if (encrypting) {
              cipher.decrypt( input, inputOffset,
                      numBytes, output, outputOffset );
          } else {
              cipher.encrypt( input, inputOffset,
                      numBytes, output, outputOffset);
          }
      
      if (debug != null) {
          debug.exit(8192L, debugClassName, strings[75], numBytes);
      }
      return numBytes;
    }      
    
    /**
     * Method to retrieve the appropriate AlgorithmParameters object.
     * Creates an AlgorithmParameters object configured to use the
     * Initialization Vector of this instance.  The returned object will
     * be null if ECB mode is configured, since no initialization vector
     * is used in that mode.
     */
    protected AlgorithmParameters engineGetParameters()
    {
        AlgorithmParameters params = null;
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[54]);
        if (mode == MODE_ECB)
        {
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[54], null);
            return null;
        }
        byte[] iv = engineGetIV();
        if (iv == null) {
            return null;
        }
        
        /*
         * Use the preferred provider when it is installed, otherwise
         * fall back to the alternative one.
         */
        IvParameterSpec spec = new IvParameterSpec(iv);
        String provider = null;
        if ((Security.getProvider(strings[57])) == null)
            provider = strings[53];
        else
            provider = strings[57];
        
        try {
            params = AlgorithmParameters.getInstance(strings[55], provider);
        }
        catch (NoSuchAlgorithmException e) {
            RuntimeException re = new RuntimeException(provider + strings[58]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[54], 
                        provider + strings[58]);
                debug.exception(16384L, 
                        debugClassName, strings[54], e);
                debug.exception(16384L, 
                        debugClassName, strings[54], re);
                debug.exit(16384L, debugClassName, strings[54]);
            }
            throw re;
        }
        catch (NoSuchProviderException e) {
            RuntimeException re = new RuntimeException(provider + strings[58]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[54], 
                        provider + strings[58]);
                debug.exception(16384L, 
                        debugClassName, strings[54], e);
                debug.exception(16384L, 
                        debugClassName, strings[54], re);
                debug.exit(16384L, debugClassName, strings[54]);
            }
            throw re;
        }
        /*
         * Install the IV in the parameters.
         */
        try {
            params.init(spec);
        }
        catch (InvalidParameterSpecException e) {
            RuntimeException re = new RuntimeException(strings[56]);
            if (debug != null) {
                debug.text(16384L, debugClassName, strings[54], strings[56]);
                debug.exception(16384L, 
                        debugClassName, strings[54], e);
                debug.exception(16384L, 
                        debugClassName, strings[54], re);
                debug.exit(16384L, debugClassName, strings[54]);
            }
            throw re;
        }
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[54], params);
        return params;
    }
    
    
  /**
   * Method to return the size of the key processed by this Cipher.
   *
   * @param key The key for which the size is desired.
   * @return The size of the key, in bits
   */
    protected int engineGetKeySize(Key key)
    {
      int keySize = 192;

      if(debug != null)
	    debug.entry(16384L, debugClassName, strings[109], key);
    
      if (key != null && key.getFormat().equals(strings[12]))
      {
        byte[] kcsTmp = key.getEncoded();
        keySize = kcsTmp.length * 8;
      }
	  else {
	    try {
          keySize = Cipher.getMaxAllowedKeyLength(strings[55]);
		}
	    catch (NoSuchAlgorithmException e) {
		    if ( debug != null )
			  debug.exception(16384L, debugClassName, strings[109], e);
		}
	  }
      if(debug != null)
	    debug.exit(16384L, debugClassName, strings[109], keySize);
    
      return keySize;
    }
    
    /**
     * Method to wrap a key to a byte array.  Uses the currently configured
     * operating mode to wrap a provided key into an array containing the
     * wrapped key and any appropriate control data.
     *
     * @param key Specifies the key to be wrapped
     * @return The key as wrapped by the Cipher
     * @exception IllegalBlockSizeException If the key cannot be wrapped using
     * this Cipher in its algorithm and padding mode
     * @exception InvalidKeyException If the supplied key cannot be wrapped by
     * this Cipher
     */
    protected byte[] engineWrap(Key key)
            throws IllegalBlockSizeException,
            InvalidKeyException
    {
        byte[] output = null;
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[48], key);
        
        if ( null == key ){
            InvalidKeyException e = new InvalidKeyException(strings[51]);
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[48], e);
            }
            throw e;
        }
        
        if ( key instanceof PublicKey ) {
            InvalidKeyException e = new InvalidKeyException(strings[47]);
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[48], e);
            }
            throw e;
        }
        
        if ( key instanceof PrivateKey ) {
            InvalidKeyException e = new InvalidKeyException(strings[49]);
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[48], e);
            }
            throw e;
        }
        
        try {
            /*
             * Verify that the key format is one this implementation accepts.
             */
            String format = key.getFormat();
            
            if ( ! strings[12].equalsIgnoreCase(format) ) {
                String message = strings[46] + format + "";
                InvalidKeyException e = new InvalidKeyException(message);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[48], 
                            message);
                    debug.exception(16384L, 
                            debugClassName, strings[48], e);
                    debug.exit(16384L, debugClassName, strings[48]);
                }
                throw e;
            }
            
            /*
             * Retrieve the key material to be wrapped.
             */
            byte[] keyData = key.getEncoded();
            
            if ( keyData == null || keyData.length == 0 ) {
                InvalidKeyException e = new InvalidKeyException(strings[50]);
                if (debug != null) {
                    debug.text(16384L, debugClassName, strings[48], strings[50]);
                    debug.exception(16384L, 
                            debugClassName, strings[48], e);
                    debug.exit(16384L, debugClassName, strings[48]);
                }
                throw e;
            }
            output = engineDoFinal(keyData, 0, keyData.length);
        }
        catch (BadPaddingException e) {
            if (debug != null)
                debug.exception(16384L, 
                        debugClassName, strings[48], e);
        }
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[48], output);
        
        return output;
    }
    
    /**
     * Method to unwrap a wrapped key.  Uses the currently configured
     * operating mode to unwrap a provided wrapped key representation into
     * an unwrapped Java language Key.
     *
     * @param wrappedKey A byte array containing the data of the
     * wrapped Key
     * @param wrappedKeyAlgorithm A String indicating what algorithm the
     * wrapped key is for
     * @param wrappedKeyType An int containing one of the three legal
     * wrapped Key types -- Cipher.SECRET_KEY, Cipher.PUBLIC_KEY or
     * Cipher.PRIVATE_KEY
     * @return The Key as unwrapped by the Cipher
     * @exception InvalidKeyException If the key cannot be unwrapped using
     * this Cipher in its algorithm and padding mode or if the wrapped
     * key data doesn't appear to represent the right type of key.
     * @exception NoSuchAlgorithmException If no algorithm name is specified.
     */
    protected Key engineUnwrap(byte[] wrappedKey, 
            String wrappedKeyAlgorithm,
            int wrappedKeyType)
            throws InvalidKeyException,
            NoSuchAlgorithmException
    {
        if (debug != null) {
            Object args[] = {wrappedKey, wrappedKeyAlgorithm,
                    new Integer( wrappedKeyType )};
            debug.entry(16384L, debugClassName, strings[41], args);
        }
        byte[] unwrapped = null;
        if ( null == wrappedKeyAlgorithm || "".equals(wrappedKeyAlgorithm) ) {
            NoSuchAlgorithmException e = new NoSuchAlgorithmException(strings[45]);
            if (debug != null)
                debug.exception(16384L, 
                        debugClassName, strings[41], e);
            throw e;
        }
        
        if ( null == wrappedKey || 0 == wrappedKey.length ) {
            InvalidKeyException e = new InvalidKeyException(strings[42]);
            if (debug != null)
                debug.exception(16384L, 
                        debugClassName, strings[41], e);
            throw e;
        }
        
        if ( wrappedKeyType == Cipher.PUBLIC_KEY ) {
            InvalidKeyException e = new InvalidKeyException(strings[44]);
            if (debug != null)
                debug.exception(16384L, 
                        debugClassName, strings[41], e);
            throw e;
        }
        
        if ( wrappedKeyType == Cipher.PRIVATE_KEY ) {
            InvalidKeyException e = new InvalidKeyException(strings[40]);
            if (debug != null)
                debug.exception(16384L, 
                        debugClassName, strings[41], e);
            throw e;
        }
        
        if ( wrappedKeyType != Cipher.SECRET_KEY ) {
            InvalidKeyException e = new InvalidKeyException(strings[43]);
            if (debug != null)
                debug.exception(16384L, 
                        debugClassName, strings[41], e);
            throw e;
        }
        try {
            
            /*
             * Handle the simplest wrappedKey type: SECRET_KEY.
             */
            unwrapped = engineDoFinal(wrappedKey, 0, 
                    wrappedKey.length);
        }
        catch (BadPaddingException e) {
            InvalidKeyException e2 = new InvalidKeyException(e);
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[41], e);
                debug.exception(16384L, 
                        debugClassName, strings[41], e2);
                debug.exit(16384L, debugClassName, strings[41]);
            }
            throw e2;
        }
        catch (IllegalBlockSizeException e) {
            InvalidKeyException e2 = new InvalidKeyException(e);
            if (debug != null) {
                debug.exception(16384L, 
                        debugClassName, strings[41], e);
                debug.exception(16384L, 
                        debugClassName, strings[41], e2);
                debug.exit(16384L, debugClassName, strings[41]);
            }
            throw e2;
        }
        
        SecretKey skey = ConstructKeys.createSecretKey(unwrapped, wrappedKeyAlgorithm);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[41], skey);
        return skey;
    }
    
    /**
     * Turns a stored string into its characters; a one-character string
     * additionally gets its only character masked.
     */
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length >= 2)
            return chars;
        while (chars.length == 0) {
            // an empty string never gets past this point
        }
        chars[0] ^= 0x7a;
        return chars;
    }
    
    /**
     * Unmasks stored characters with a five-value repeating key.
     */
    private static String decode(char[] chars)
    {
        for (int n = 0; n < chars.length; n++) {
            int mask;
            switch (n % 5) {
            case 0:
                mask = 117;
                break;
            case 1:
                mask = 85;
                break;
            case 2:
                mask = 49;
                break;
            case 3:
                mask = 28;
                break;
            default:
                mask = 122;
                break;
            }
            chars[n] = (char) (chars[n] ^ mask);
        }
        return new String(chars).intern();
    }
    
      private static Debug debug = null;
      private static String debugClassName = null;
      
      private static final String [] strings;
      static {
         String [] strings1 = new String [110];
         String temp = null;
         switch ( 0 ) {
         case 0:
            temp = decode(toChars(""));
            strings1[0] = temp;
            temp = null;
         case 1:
            temp = decode(toChars(""));
            strings1[1] = temp;
            temp = null;
         case 2:
            temp = decode(toChars(""));
            strings1[2] = temp;
            temp = null;
         case 3:
            temp = decode(toChars(""));
            strings1[3] = temp;
            temp = null;
         case 4:
            temp = decode(toChars(""));
            strings1[4] = temp;
            temp = null;
         case 5:
            temp = decode(toChars(""));
            strings1[5] = temp;
            temp = null;
         case 6:
            temp = decode(toChars(""));
            strings1[6] = temp;
            temp = null;
         case 7:
            temp = decode(toChars(""));
            strings1[7] = temp;
            temp = null;
         case 8:
            temp = decode(toChars(""));
            strings1[8] = temp;
            temp = null;
         case 9:
            temp = decode(toChars(""));
            strings1[9] = temp;
            temp = null;
         case 10:
            temp = decode(toChars(""));
            strings1[10] = temp;
            temp = null;
         case 11:
            temp = decode(toChars(""));
            strings1[11] = temp;
            temp = null;
         case 12:
            temp = decode(toChars(""));
            strings1[12] = temp;
            temp = null;
         case 13:
            temp = decode(toChars(""));
            strings1[13] = temp;
            temp = null;
         case 14:
            temp = decode(toChars(""));
            strings1[14] = temp;
            temp = null;
         case 15:
            temp = decode(toChars(""));
            strings1[15] = temp;
            temp = null;
         case 16:
            temp = decode(toChars(""));
            strings1[16] = temp;
            temp = null;
         case 17:
            temp = decode(toChars(""));
            strings1[17] = temp;
            temp = null;
         case 18:
            temp = decode(toChars(""));
            strings1[18] = temp;
            temp = null;
         case 19:
            temp = decode(toChars(""));
            strings1[19] = temp;
            temp = null;
         case 20:
            temp = decode(toChars(""));
            strings1[20] = temp;
            temp = null;
         case 21:
            temp = decode(toChars(""));
            strings1[21] = temp;
            temp = null;
         case 22:
            temp = decode(toChars(""));
            strings1[22] = temp;
            temp = null;
         case 23:
            temp = decode(toChars(""));
            strings1[23] = temp;
            temp = null;
         case 24:
            temp = decode(toChars(""));
            strings1[24] = temp;
            temp = null;
         case 25:
            temp = decode(toChars(""));
            strings1[25] = temp;
            temp = null;
         case 26:
            temp = decode(toChars(""));
            strings1[26] = temp;
            temp = null;
         case 27:
            temp = decode(toChars(""));
            strings1[27] = temp;
            temp = null;
         case 28:
            temp = decode(toChars(""));
            strings1[28] = temp;
            temp = null;
         case 29:
            temp = decode(toChars(""));
            strings1[29] = temp;
            temp = null;
         case 30:
            temp = decode(toChars(""));
            strings1[30] = temp;
            temp = null;
         case 31:
            temp = decode(toChars(""));
            strings1[31] = temp;
            temp = null;
         case 32:
            temp = decode(toChars(""));
            strings1[32] = temp;
            temp = null;
         case 33:
            temp = decode(toChars(""));
            strings1[33] = temp;
            temp = null;
         case 34:
            temp = decode(toChars(""));
            strings1[34] = temp;
            temp = null;
         case 35:
            temp = decode(toChars(""));
            strings1[35] = temp;
            temp = null;
         case 36:
            temp = decode(toChars(""));
            strings1[36] = temp;
            temp = null;
         case 37:
            temp = decode(toChars(""));
            strings1[37] = temp;
            temp = null;
         case 38:
            temp = decode(toChars(""));
            strings1[38] = temp;
            temp = null;
         case 39:
            temp = decode(toChars(""));
            strings1[39] = temp;
            temp = null;
         case 40:
            temp = decode(toChars(""));
            strings1[40] = temp;
            temp = null;
         case 41:
            temp = decode(toChars(""));
            strings1[41] = temp;
            temp = null;
         case 42:
            temp = decode(toChars(""));
            strings1[42] = temp;
            temp = null;
         case 43:
            temp = decode(toChars(""));
            strings1[43] = temp;
            temp = null;
         case 44:
            temp = decode(toChars(""));
            strings1[44] = temp;
            temp = null;
         case 45:
            temp = decode(toChars(""));
            strings1[45] = temp;
            temp = null;
         case 46:
            temp = decode(toChars(""));
            strings1[46] = temp;
            temp = null;
         case 47:
            temp = decode(toChars(""));
            strings1[47] = temp;
            temp = null;
         case 48:
            temp = decode(toChars(""));
            strings1[48] = temp;
            temp = null;
         case 49:
            temp = decode(toChars(""));
            strings1[49] = temp;
            temp = null;
         case 50:
            temp = decode(toChars(""));
            strings1[50] = temp;
            temp = null;
         case 51:
            temp = decode(toChars(""));
            strings1[51] = temp;
            temp = null;
         case 52:
            temp = decode(toChars(""));
            strings1[52] = temp;
            temp = null;
         case 53:
            temp = decode(toChars(""));
            strings1[53] = temp;
            temp = null;
         case 54:
            temp = decode(toChars(""));
            strings1[54] = temp;
            temp = null;
         case 55:
            temp = decode(toChars(""));
            strings1[55] = temp;
            temp = null;
         case 56:
            temp = decode(toChars(""));
            strings1[56] = temp;
            temp = null;
         case 57:
            temp = decode(toChars(""));
            strings1[57] = temp;
            temp = null;
         case 58:
            temp = decode(toChars(""));
            strings1[58] = temp;
            temp = null;
         case 59:
            temp = decode(toChars(""));
            strings1[59] = temp;
            temp = null;
         case 60:
            temp = decode(toChars(""));
            strings1[60] = temp;
            temp = null;
         case 61:
            temp = decode(toChars(""));
            strings1[61] = temp;
            temp = null;
         case 62:
            temp = decode(toChars(""));
            strings1[62] = temp;
            temp = null;
         case 63:
            temp = decode(toChars(""));
            strings1[63] = temp;
            temp = null;
         case 64:
            temp = decode(toChars(""));
            strings1[64] = temp;
            temp = null;
         case 65:
            temp = decode(toChars(""));
            strings1[65] = temp;
            temp = null;
         case 66:
            temp = decode(toChars(""));
            strings1[66] = temp;
            temp = null;
         case 67:
            temp = decode(toChars(""));
            strings1[67] = temp;
            temp = null;
         case 68:
            temp = decode(toChars(""));
            strings1[68] = temp;
            temp = null;
         case 69:
            temp = decode(toChars(""));
            strings1[69] = temp;
            temp = null;
         case 70:
            temp = decode(toChars(""));
            strings1[70] = temp;
            temp = null;
         case 71:
            temp = decode(toChars(""));
            strings1[71] = temp;
            temp = null;
         case 72:
            temp = decode(toChars(""));
            strings1[72] = temp;
            temp = null;
         case 73:
            temp = decode(toChars(""));
            strings1[73] = temp;
            temp = null;
         case 74:
            temp = decode(toChars(""));
            strings1[74] = temp;
            temp = null;
         case 75:
            temp = decode(toChars(""));
            strings1[75] = temp;
            temp = null;
         case 76:
            temp = decode(toChars(""));
            strings1[76] = temp;
            temp = null;
         case 77:
            temp = decode(toChars(""));
            strings1[77] = temp;
            temp = null;
         case 78:
            temp = decode(toChars(""));
            strings1[78] = temp;
            temp = null;
         case 79:
            temp = decode(toChars(""));
            strings1[79] = temp;
            temp = null;
         case 80:
            temp = decode(toChars(""));
            strings1[80] = temp;
            temp = null;
         case 81:
            temp = decode(toChars(""));
            strings1[81] = temp;
            temp = null;
         case 82:
            temp = decode(toChars(""));
            strings1[82] = temp;
            temp = null;
         case 83:
            temp = decode(toChars(""));
            strings1[83] = temp;
            temp = null;
         case 84:
            temp = decode(toChars(""));
            strings1[84] = temp;
            temp = null;
         case 85:
            temp = decode(toChars(""));
            strings1[85] = temp;
            temp = null;
         case 86:
            temp = decode(toChars(""));
            strings1[86] = temp;
            temp = null;
         case 87:
            temp = decode(toChars(""));
            strings1[87] = temp;
            temp = null;
         case 88:
            temp = decode(toChars(""));
            strings1[88] = temp;
            temp = null;
         case 89:
            temp = decode(toChars(""));
            strings1[89] = temp;
            temp = null;
         case 90:
            temp = decode(toChars(""));
            strings1[90] = temp;
            temp = null;
         case 91:
            temp = decode(toChars(""));
            strings1[91] = temp;
            temp = null;
         case 92:
            temp = decode(toChars(""));
            strings1[92] = temp;
            temp = null;
         case 93:
            temp = decode(toChars(""));
            strings1[93] = temp;
            temp = null;
         case 94:
            temp = decode(toChars(""));
            strings1[94] = temp;
            temp = null;
         case 95:
            temp = decode(toChars(""));
            strings1[95] = temp;
            temp = null;
         case 96:
            temp = decode(toChars(""));
            strings1[96] = temp;
            temp = null;
         case 97:
            temp = decode(toChars(""));
            strings1[97] = temp;
            temp = null;
         case 98:
            temp = decode(toChars(""));
            strings1[98] = temp;
            temp = null;
         case 99:
            temp = decode(toChars(""));
            strings1[99] = temp;
            temp = null;
         case 100:
            temp = decode(toChars(""));
            strings1[100] = temp;
            temp = null;
         case 101:
            temp = decode(toChars(""));
            strings1[101] = temp;
            temp = null;
         case 102:
            temp = decode(toChars(""));
            strings1[102] = temp;
            temp = null;
         case 103:
            temp = decode(toChars(""));
            strings1[103] = temp;
            temp = null;
         case 104:
            temp = decode(toChars(""));
            strings1[104] = temp;
            temp = null;
         case 105:
            temp = decode(toChars(""));
            strings1[105] = temp;
            temp = null;
         case 106:
            temp = decode(toChars(""));
            strings1[106] = temp;
            temp = null;
         case 107:
            temp = decode(toChars(""));
            strings1[107] = temp;
            temp = null;
         case 108:
            temp = decode(toChars(""));
            strings1[108] = temp;
            temp = null;
         case 109:
            temp = decode(toChars(""));
            strings1[109] = temp;
            temp = null;
         default:
            strings = strings1;
         }
      }
      static {
         debug = Debug.getInstance(decode(toChars("")));
         debugClassName = decode(toChars(""));
      }
}
