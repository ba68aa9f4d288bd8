/*
 * Implements a JCE CipherSpi for an 8-byte-block cipher with five chaining modes (modeId 0 to 4),
 * optional PkcsPadding, and two ways to run each operation. engineSetMode wraps a shared
 * CipherCore in a SymmetricCipher for the chosen mode and engineSetPadding picks the padding; one
 * of the engineInit overloads must then bind the key, the IV and the direction before any update
 * or final call. engineUpdate keeps partial input in a 16-byte buffer and forwards only whole
 * blocks. engineDoFinal flushes that buffer, pads or unpads, and resets the buffering and feedback
 * state for the next message. On the first update or final call after init, assistState chooses
 * between the cipher object and JCEHdwrUtils with an imported key token, guided by a threshold
 * read from a system property; engineWrap and engineUnwrap run key encodings through
 * engineDoFinal.
 */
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

public final class DESCipher
extends CipherSpi
implements DESConstants
{
    /**
     * Shared message, property and name strings, looked up by fixed index throughout the class;
     * filled once by the static initializer.
     */
    private static final String[] strings;
    private static Debug debug;
    private static String debugTag;
    /**
     * Input bytes received but not yet processed; only the first bufferedCount entries are
     * meaningful. Both constructors size it at 16, which fits a held-back 8-byte block during
     * padded decryption plus up to 7 bytes of a partial block.
     */
    private byte[] buffer = null;
    /**
     * Bytes processed per step: 8 by default, or the bit count divided by 8 when a feedback mode
     * name carries a numeric suffix (16 gives 2). Update and doFinal align work to this value,
     * while engineGetBlockSize still reports 8.
     */
    private int blockSize = 0;
    /**
     * Count of valid bytes at the front of buffer; reset to 0 by every init and after each
     * doFinal.
     */
    private int bufferedCount = 0;
    /**
     * With a reduced blockSize, the number of bytes still needed to reach the next 8-byte boundary
     * of the stream, where 8 means aligned. Update adjusts it after each chunk, doFinal uses it as
     * the pad length, and init and doFinal reset it to 8.
     */
    private int residue = 8;
    /**
     * A null value means no padding; output sizing, update and doFinal all branch on that.
     */
    private Padding padding = null;
    private Key key = null;
    /**
     * Mode wrapper built by engineSetMode; each wrapper is given the same core, so key and
     * direction set on core apply to whichever wrapper is current.
     */
    private SymmetricCipher cipher = null;
    /**
     * Index of the current mode, matching the MODE_ constants below; most branches in init,
     * update, doFinal and cryptBlocks test it.
     */
    protected int modeId;
    /**
     * Upper-cased mode name exactly as passed, including any numeric suffix; init checks it to
     * find suffixed names for modeId 2.
     */
    private String modeName;
    /**
     * Set by init when opmode is 2 or 4 (Cipher.DECRYPT_MODE or Cipher.UNWRAP_MODE) and cleared
     * for other opmodes.
     */
    private boolean decrypting = false;
    protected static final int MODE_CBC = 1;
    protected static final int MODE_ECB = 0;
    protected static final int MODE_CFB = 2;
    protected static final int MODE_OFB = 3;
    protected static final int MODE_PCBC = 4;
    /**
     * Set from key.getFormat() during init by comparison with table entries 2 and 9; both are
     * false for any other format. They limit which modes accept the key, and core direction is
     * only set when both are false.
     */
    private boolean rawKeyFormat = false;
    private boolean wrappedKeyFormat = false;
    /**
     * 0 means not yet chosen, 1 means the cipher object path with key and token dropped, and 2
     * means the JCEHdwrUtils path using hdwrToken. Every init resets it to 0; the first update or
     * doFinal that still sees 0 picks a path, which then holds until the next init.
     */
    private int assistState = 0;
    /**
     * Input length at which the first update or final call picks the JCEHdwrUtils path; init
     * replaces it with the integer value of the system property named by table entry 18 when that
     * property is set. A value of -1 forces path 1 in the init branches that test for it.
     */
    private int threshold = 60;
    /**
     * Token returned by hdwrUtils.importKey for the current key and IV; read only when assistState
     * is 2 and cleared whenever path 1 is taken or init runs.
     */
    private byte[] hdwrToken = null;
    private JCEHdwrUtils hdwrUtils;
    /**
     * Block primitive shared by every mode wrapper; it must exist before engineSetMode runs,
     * because each new wrapper is bound to it.
     */
    protected CipherCore core;

    static {
        // Each of the 109 entries goes through xorChars and then xorString; the index of an entry
        // fixes its use in messages, names and debug calls.
        String[] table = new String[109];
        for (int index = 0; index < table.length; index++) {
            table[index] = xorString(xorChars(""));
        }
        strings = table;
        // The Debug instance may be null, and each trace call in the class is guarded by a null
        // check, so tracing is skipped when it is off.
        debug = Debug.getInstance(xorString(xorChars("")));
        debugTag = xorString(xorChars(""));
    }

    /**
     * Creates a fresh CipherCore. Both constructors call it before engineSetMode, which hands
     * this.core to the new mode wrapper, so swapping the order would bind the wrappers to null.
     */
    protected void initCore() {
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[107]);
        }
        this.core = new CipherCore();
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[107]);
        }
    }

    /**
     * Initializes IBMJCECCA and throws SecurityException if this class fails its verification,
     * before any cipher state is built. It then sets 8-byte blocks, a 16-byte buffer, the mode
     * named by table entry 46 (modeId 0) and PkcsPadding.
     */
    public DESCipher() {
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[44]);
        }
        IBMJCECCA.initialize();
        if (!IBMJCECCA.isClassVerified(this.getClass())) {
            SecurityException e = new SecurityException(strings[45]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[44], strings[45]);
                debug.exception(16384L, debugTag, strings[44], e);
                debug.exit(16384L, debugTag, strings[44]);
            }
            throw e;
        }
        try {
            this.initCore();
            this.blockSize = 8;
            this.buffer = new byte[16];
            this.engineSetMode(strings[46]);
            this.padding = new PkcsPadding();
        }
        catch (NoSuchAlgorithmException e) {
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[44], e);
            }
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[44]);
        }
    }

    /**
     * Runs the same verification and setup as the default constructor, but lets an unknown mode or
     * padding name reach the caller as NoSuchAlgorithmException or NoSuchPaddingException.
     */
    public DESCipher(String mode, String paddingAlgo) throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[44], mode, paddingAlgo);
        }
        IBMJCECCA.initialize();
        if (!IBMJCECCA.isClassVerified(this.getClass())) {
            SecurityException e = new SecurityException(strings[45]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[44], strings[45]);
                debug.exception(16384L, debugTag, strings[44], e);
                debug.exit(16384L, debugTag, strings[44]);
            }
            throw e;
        }
        this.initCore();
        this.blockSize = 8;
        this.buffer = new byte[16];
        this.engineSetMode(mode);
        this.engineSetPadding(paddingAlgo);
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[44]);
        }
    }

    /**
     * Maps the name to a modeId and a fresh wrapper around core. Modes 0, 1 and 4 need an exact
     * match with a table entry; modes 2 and 3 match on a prefix and may carry a bit count after
     * it.
     */
    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[101], mode);
        }
        // A null name is rejected with NoSuchAlgorithmException before any field changes.
        if (mode == null) {
            NoSuchAlgorithmException e = new NoSuchAlgorithmException(strings[96]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[101], strings[96]);
                debug.exception(16384L, debugTag, strings[101], e);
                debug.exit(16384L, debugTag, strings[101]);
            }
            throw e;
        }
        // Comparisons use an upper-cased copy, so mode names are case-insensitive; the suffix
        // below is read from the original string, which makes no difference for digits.
        String m = mode.toUpperCase();
        this.modeName = m;
        if (m.equals(strings[46])) {
            this.modeId = 0;
            BlockwiseCipher cipher = new BlockwiseCipher();
            cipher.setCipher(this.core);
            this.cipher = cipher;
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[92]);
            }
        } else if (m.equals(strings[87])) {
            this.modeId = 1;
            CipherBlockChaining cipher = new CipherBlockChaining();
            cipher.setCipher(this.core);
            this.cipher = cipher;
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[98]);
            }
        } else if (m.startsWith(strings[4])) {
            this.modeId = 2;
            CfbCipher cipher = null;
            // Characters after the first three are read as a feedback size in bits. The size must
            // be a multiple of 8 and at most 64, and blockSize becomes bits / 8: a suffix of 16
            // builds CfbCipher(2), while 12 or 72 throws NoSuchAlgorithmException.
            if (mode.length() > 3) {
                String p = mode.substring(3);
                Integer i = null;
                try {
                    i = Integer.valueOf(p);
                }
                catch (NumberFormatException e) {
                    NoSuchAlgorithmException e2 = new NoSuchAlgorithmException(strings[89] + mode + strings[100]);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[101], strings[89] + mode + strings[100]);
                        debug.exception(16384L, debugTag, strings[101], e2);
                        debug.exit(16384L, debugTag, strings[101]);
                    }
                    throw e2;
                }
                if (i != null && i % 8 == 0 && (this.blockSize = i >> 3) <= 8) {
                    cipher = new CfbCipher(this.blockSize);
                    // A suffixed name for this mode fixes the cipher object path and drops any key
                    // and token. engineInit resets assistState to 0 afterwards, and it separately
                    // rejects raw-format keys for these names.
                    this.assistState = 1;
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[101], strings[95]);
                    }
                    this.key = null;
                    this.hdwrToken = null;
                    this.hdwrUtils = null;
                } else {
                    NoSuchAlgorithmException e2 = new NoSuchAlgorithmException(strings[91] + mode);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[101], strings[91] + mode);
                        debug.exception(16384L, debugTag, strings[101], e2);
                        debug.exit(16384L, debugTag, strings[101]);
                    }
                    throw e2;
                }
            } else {
                // Without a suffix, the default CfbCipher is built and blockSize keeps its earlier
                // value, which is 8 after construction.
                cipher = new CfbCipher();
            }
            // The feedback-mode wrappers receive core through initCipher, while the modeId 0, 1
            // and 4 wrappers use setCipher.
            cipher.initCipher(this.core);
            this.cipher = cipher;
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[86]);
            }
        } else if (m.startsWith(strings[97])) {
            this.modeId = 3;
            OfbCipher cipher = null;
            if (mode.length() > 3) {
                String p = mode.substring(3);
                Integer i = null;
                try {
                    i = Integer.valueOf(p);
                }
                catch (NumberFormatException e) {
                    NoSuchAlgorithmException e2 = new NoSuchAlgorithmException(strings[89] + mode + strings[100]);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[101], strings[89] + mode + strings[100]);
                        debug.exception(16384L, debugTag, strings[101], e2);
                        debug.exit(16384L, debugTag, strings[101]);
                    }
                    throw e2;
                }
                if (i != null && i % 8 == 0 && (this.blockSize = i >> 3) <= 8) {
                    cipher = new OfbCipher(this.blockSize);
                } else {
                    NoSuchAlgorithmException e2 = new NoSuchAlgorithmException(strings[91] + mode);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[101], strings[91] + mode);
                        debug.exception(16384L, debugTag, strings[101], e2);
                        debug.exit(16384L, debugTag, strings[101]);
                    }
                    throw e2;
                }
            } else {
                cipher = new OfbCipher();
            }
            cipher.initCipher(this.core);
            this.cipher = cipher;
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[93]);
            }
        } else if (m.equals(strings[88])) {
            this.modeId = 4;
            PcbcCipher cipher = new PcbcCipher();
            cipher.setCipher(this.core);
            this.cipher = cipher;
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[99]);
            }
        } else {
            NoSuchAlgorithmException e = new NoSuchAlgorithmException(strings[94] + mode + strings[90]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[101], strings[94] + mode + strings[90]);
                debug.exception(16384L, debugTag, strings[101], e);
                debug.exit(16384L, debugTag, strings[101]);
            }
            throw e;
        }
    }

    /**
     * Compares names case-insensitively: entry 43 installs a new PkcsPadding and entry 41 sets
     * padding to null, meaning no padding. A null or unknown name throws NoSuchPaddingException
     * and leaves the current padding unchanged.
     */
    @Override
    protected void engineSetPadding(String paddingAlgo) throws NoSuchPaddingException {
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[37], paddingAlgo);
        }
        if (paddingAlgo == null) {
            NoSuchPaddingException exception = new NoSuchPaddingException(strings[40]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[37], strings[40]);
                debug.exception(16384L, debugTag, strings[37], exception);
                debug.exit(16384L, debugTag, strings[37]);
            }
            throw exception;
        }
        if (paddingAlgo.equalsIgnoreCase(strings[43])) {
            this.padding = new PkcsPadding();
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[38]);
            }
        } else if (paddingAlgo.equalsIgnoreCase(strings[41])) {
            this.padding = null;
        } else {
            NoSuchPaddingException exception = new NoSuchPaddingException(strings[36] + paddingAlgo + strings[39]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[37], strings[36] + paddingAlgo + strings[39]);
                debug.exception(16384L, debugTag, strings[37], exception);
                debug.exit(16384L, debugTag, strings[37]);
            }
            throw exception;
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[42], this.padding);
        }
    }

    /**
     * Always reports 8, even when a suffixed feedback mode has reduced the blockSize field.
     */
    @Override
    protected int engineGetBlockSize() {
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[108]);
            debug.exit(16384L, debugTag, strings[108], new Integer(8));
        }
        return 8;
    }

    /**
     * Counts buffered bytes plus inputLen. Without padding, or when decrypting, that total is
     * returned as is; padded decryption can only produce that much or less.
     */
    @Override
    protected int engineGetOutputSize(int inputLen) {
        int length = this.bufferedCount + inputLen;
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[30], new Integer(inputLen));
        }
        if (this.padding == null) {
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[26], length);
            }
            return length;
        }
        if (this.decrypting) {
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[28], length);
            }
            return length;
        }
        // With a reduced block and padding, output is rounded up to the next 8-byte boundary of
        // the stream as tracked by residue. For example, with residue 8: length 5 returns 8,
        // length 10 returns 10 + 8 - 2 = 16, and length 8 returns 16, a full extra block.
        if (this.blockSize != 8) {
            if (length < this.residue) {
                if (debug != null) {
                    debug.exit(16384L, debugTag, strings[31], this.residue);
                }
                return this.residue;
            }
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[27], length + 8 - (length - this.residue) % 8);
            }
            return length + 8 - (length - this.residue) % 8;
        }
        // With 8-byte blocks, padding.padLength supplies the number of pad bytes to add to the
        // pending length.
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[29], length + this.padding.padLength(length));
        }
        return length + this.padding.padLength(length);
    }

    /**
     * Mode 0 has no IV and returns null. Every other mode casts the cipher to FeedbackCipher, so
     * each wrapper built for modeId 1 to 4 has to be one.
     */
    @Override
    protected byte[] engineGetIV() {
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[35]);
        }
        if (this.modeId == 0) {
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[33], null);
            }
            return null;
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[34], ((FeedbackCipher)this.cipher).getIV());
        }
        return ((FeedbackCipher)this.cipher).getIV();
    }

    /**
     * Returns null for mode 0 or when no IV exists. Otherwise it builds AlgorithmParameters for
     * the algorithm named by entry 10, from the provider named by entry 104 when that provider is
     * installed and from entry 106 when it is not; lookup and init failures are rethrown as
     * RuntimeException.
     */
    @Override
    protected AlgorithmParameters engineGetParameters() {
        AlgorithmParameters result = null;
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[103]);
        }
        if (this.modeId == 0) {
            if (debug != null) {
                debug.exit(16384L, debugTag, strings[103], null);
            }
            return null;
        }
        byte[] v = this.engineGetIV();
        if (v == null) {
            return null;
        }
        IvParameterSpec iv = new IvParameterSpec(v);
        String provider = null;
        provider = Security.getProvider(strings[104]) == null ? strings[106] : strings[104];
        try {
            result = AlgorithmParameters.getInstance(strings[10], provider);
        }
        catch (NoSuchAlgorithmException e) {
            RuntimeException rt = new RuntimeException(provider + strings[105]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[103], provider + strings[105]);
                debug.exception(16384L, debugTag, strings[103], e);
                debug.exception(16384L, debugTag, strings[103], rt);
                debug.exit(16384L, debugTag, strings[103]);
            }
            throw rt;
        }
        catch (NoSuchProviderException e) {
            RuntimeException rt = new RuntimeException(provider + strings[105]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[103], provider + strings[105]);
                debug.exception(16384L, debugTag, strings[103], e);
                debug.exception(16384L, debugTag, strings[103], rt);
                debug.exit(16384L, debugTag, strings[103]);
            }
            throw rt;
        }
        try {
            result.init(iv);
        }
        catch (InvalidParameterSpecException e) {
            RuntimeException rt = new RuntimeException(strings[102]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[103], strings[102]);
                debug.exception(16384L, debugTag, strings[103], e);
                debug.exception(16384L, debugTag, strings[103], rt);
                debug.exit(16384L, debugTag, strings[103]);
            }
            throw rt;
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[103], result);
        }
        return result;
    }

    /**
     * Overload without parameters: after the key checks it either generates an 8-byte IV from
     * random or binds the key alone. A decrypt or unwrap in any mode but 0 is refused, because
     * this overload has no way to receive the IV.
     */
    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        if (debug != null) {
            Object[] arguments = new Object[]{new Integer(opmode), key, random};
            debug.entry(16384L, debugTag, strings[8], arguments);
        }
        if (key == null) {
            InvalidKeyException e = new InvalidKeyException(strings[5]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[5]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        // The key, assistState and token are reset before validation, so a key rejected below
        // still replaces the previous one.
        this.key = key;
        this.assistState = 0;
        this.hdwrToken = null;
        this.hdwrUtils = null;
        // Sorts the key by format into raw, wrapped or neither; the three checks below reject
        // combinations of format and mode that are not supported.
        if (key.getFormat().equalsIgnoreCase(strings[2])) {
            this.wrappedKeyFormat = false;
            this.rawKeyFormat = true;
        } else if (key.getFormat().equalsIgnoreCase(strings[9])) {
            this.wrappedKeyFormat = true;
            this.rawKeyFormat = false;
        } else {
            this.rawKeyFormat = false;
            this.wrappedKeyFormat = false;
        }
        // A raw-format key cannot be used with a suffixed name for modeId 2, such as a prefix
        // followed by a bit count.
        if (this.modeName.startsWith(strings[4]) && !this.modeName.equals(strings[4]) && this.rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[6] + this.modeName + strings[3] + strings[1]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[6] + this.modeName + strings[3] + strings[1]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        // Raw-format keys are accepted only for modeId 0, 1 and 2.
        if (this.modeId != 1 && this.modeId != 0 && this.modeId != 2 && this.rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[1]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[1]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        // Wrapped-format keys are accepted only for modeId 1.
        if (this.modeId != 1 && this.wrappedKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[7]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[7]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        // Opmodes 2 and 4 select decryption; with no IV to take, only mode 0 can decrypt through
        // this overload.
        if (opmode == 2 || opmode == 4) {
            if (this.modeId != 0) {
                InvalidKeyException e = new InvalidKeyException(strings[22]);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[22]);
                    debug.exception(16384L, debugTag, strings[8], e);
                    debug.exit(16384L, debugTag, strings[8]);
                }
                throw e;
            }
            this.decrypting = true;
        } else {
            this.decrypting = false;
        }
        // Leftover buffered bytes and stream alignment from an earlier message are discarded
        // before rekeying.
        this.bufferedCount = 0;
        this.residue = 8;
        // For a chaining mode with a random source, a fresh 8-byte IV is drawn and passed to the
        // wrapper with the key.
        if (this.modeId != 0 && random != null) {
            byte[] b = new byte[8];
            random.nextBytes(b);
            IvParameterSpec iv = new IvParameterSpec(b);
            try {
                this.cipher.init(key, iv);
                // Core direction is set only for keys that are neither raw nor wrapped;
                // !decrypting passes true here, because decryption in these modes was refused
                // above.
                if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                    this.core.setDirection(!this.decrypting);
                }
            }
            catch (InvalidAlgorithmParameterException e) {
                // InvalidAlgorithmParameterException is not declared by this overload, so it is
                // rethrown wrapped in InvalidKeyException.
                InvalidKeyException ike = new InvalidKeyException(e);
                if (debug != null) {
                    debug.exception(16384L, debugTag, strings[8], ike);
                }
                throw ike;
            }
            if (this.modeId == 1) {
                // The threshold property is parsed with new Integer, so a non-numeric value throws
                // NumberFormatException out of init. A value of -1 together with a key format
                // equal to entry 11 fixes path 1 and drops the key.
                String thresh = System.getProperty(strings[18]);
                if (thresh != null) {
                    this.threshold = new Integer(thresh);
                }
                if (this.threshold == -1 && key.getFormat().equalsIgnoreCase(strings[11])) {
                    this.assistState = 1;
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[8], strings[17]);
                    }
                    this.key = null;
                    this.hdwrToken = null;
                    this.hdwrUtils = null;
                }
            }
            // Mode 2 with a raw-format key imports the key with the new IV at once and fixes path
            // 2. Other formats apply the same threshold test as mode 1.
            if (this.modeId == 2 && this.assistState == 0) {
                if (this.rawKeyFormat) {
                    this.assistState = 2;
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[8], strings[14]);
                    }
                    this.hdwrUtils = new JCEHdwrUtils();
                    this.hdwrToken = this.hdwrUtils.importKey(key, this.cipher.getIV());
                } else {
                    String thresh = System.getProperty(strings[18]);
                    if (thresh != null) {
                        this.threshold = new Integer(thresh);
                    }
                    if (this.threshold == -1 && key.getFormat().equalsIgnoreCase(strings[11])) {
                        this.assistState = 1;
                        if (debug != null) {
                            debug.text(16384L, debugTag, strings[8], strings[23]);
                        }
                        this.key = null;
                        this.hdwrToken = null;
                        this.hdwrUtils = null;
                    }
                }
            }
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[19] + this.threshold);
                debug.exit(16384L, debugTag, strings[15]);
            }
            return;
        }
        // Reached for mode 0, or for a chaining mode without a random source; the key is bound
        // with no IV, leaving the IV to whatever the wrapper does by default.
        this.cipher.setKey(key);
        if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
            this.core.setDirection(!this.decrypting);
        }
        // Modes 0 and 1 apply the threshold test here; mode 2 goes through the import-or-threshold
        // logic below.
        if (this.modeId == 1 || this.modeId == 0) {
            String thresh = System.getProperty(strings[18]);
            if (thresh != null) {
                this.threshold = new Integer(thresh);
            }
            if (this.threshold == -1 && key.getFormat().equalsIgnoreCase(strings[11])) {
                this.assistState = 1;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[24]);
                }
                this.key = null;
                this.hdwrToken = null;
                this.hdwrUtils = null;
            }
        }
        if (this.modeId == 2 && this.assistState == 0) {
            if (this.rawKeyFormat) {
                this.assistState = 2;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[20]);
                }
                this.hdwrUtils = new JCEHdwrUtils();
                this.hdwrToken = this.hdwrUtils.importKey(key, this.cipher.getIV());
            } else {
                String thresh = System.getProperty(strings[18]);
                if (thresh != null) {
                    this.threshold = new Integer(thresh);
                }
                if (this.threshold == -1 && key.getFormat().equalsIgnoreCase(strings[11])) {
                    this.assistState = 1;
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[8], strings[16]);
                    }
                    this.key = null;
                    this.hdwrToken = null;
                    this.hdwrUtils = null;
                }
            }
        }
        if (debug != null) {
            debug.text(16384L, debugTag, strings[8], strings[13] + this.threshold);
            debug.exit(16384L, debugTag, strings[21]);
        }
    }

    /**
     * Same key and format checks as the overload above, but decryption in a chaining mode is
     * allowed when params supplies the IV. Mode 0 ignores params entirely.
     */
    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (debug != null) {
            Object[] arguments = new Object[]{new Integer(opmode), key, params, random};
            debug.entry(16384L, debugTag, strings[8], arguments);
        }
        if (key == null) {
            InvalidKeyException e = new InvalidKeyException(strings[5]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[5]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        this.key = key;
        this.assistState = 0;
        this.hdwrToken = null;
        this.hdwrUtils = null;
        if (key.getFormat().equalsIgnoreCase(strings[2])) {
            this.rawKeyFormat = true;
            this.wrappedKeyFormat = false;
        } else if (key.getFormat().equalsIgnoreCase(strings[9])) {
            this.rawKeyFormat = false;
            this.wrappedKeyFormat = true;
        } else {
            this.rawKeyFormat = false;
            this.wrappedKeyFormat = false;
        }
        if (this.modeName.startsWith(strings[4]) && !this.modeName.equals(strings[4]) && this.rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[6] + this.modeName + strings[3] + strings[1]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[6] + this.modeName + strings[3] + strings[1]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        if (this.modeId != 1 && this.modeId != 0 && this.modeId != 2 && this.rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[1]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[1]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        if (this.modeId != 1 && this.wrappedKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[7]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[7]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        if (opmode == 2 || opmode == 4) {
            // Decrypting without params in any mode but 0 throws
            // InvalidAlgorithmParameterException, the exception this overload declares.
            if (this.modeId != 0 && params == null) {
                InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException(strings[22]);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[22]);
                    debug.exception(16384L, debugTag, strings[8], e);
                    debug.exit(16384L, debugTag, strings[8]);
                }
                throw e;
            }
            this.decrypting = true;
        } else {
            this.decrypting = false;
        }
        this.bufferedCount = 0;
        this.residue = 8;
        // Mode 0 binds the key and returns early. Here a threshold of -1 forces path 1 with no
        // test of key format, unlike the overload without parameters.
        if (this.modeId == 0) {
            this.cipher.setKey(key);
            if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                this.core.setDirection(!this.decrypting);
            }
            String thresh = System.getProperty(strings[18]);
            if (thresh != null) {
                this.threshold = new Integer(thresh);
            }
            if (this.threshold == -1) {
                this.assistState = 1;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[80]);
                }
                this.key = null;
                this.hdwrToken = null;
                this.hdwrUtils = null;
            }
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[84] + this.threshold);
                debug.exit(16384L, debugTag, strings[21]);
            }
            return;
        }
        // Only an IvParameterSpec is accepted; any other spec type throws
        // InvalidAlgorithmParameterException before the key is bound.
        if (params != null) {
            if (params instanceof IvParameterSpec) {
                IvParameterSpec iv = (IvParameterSpec)params;
                this.cipher.init(key, iv);
                // Modes 2 and 3 (MODE_CFB, MODE_OFB) set core direction to true whether encrypting
                // or decrypting; the other modes follow !decrypting.
                if (this.modeId == 2 || this.modeId == 3) {
                    if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                        this.core.setDirection(true);
                    }
                } else if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                    this.core.setDirection(!this.decrypting);
                }
            } else {
                InvalidAlgorithmParameterException e = new InvalidAlgorithmParameterException(strings[0]);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[0]);
                    debug.exception(16384L, debugTag, strings[8], e);
                    debug.exit(16384L, debugTag, strings[8]);
                }
                throw e;
            }
        } else if (random == null) {
            this.cipher.setKey(key);
            if (this.modeId == 2 || this.modeId == 3) {
                if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                    this.core.setDirection(true);
                }
            } else if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                this.core.setDirection(!this.decrypting);
            }
        } else {
            byte[] b = new byte[8];
            random.nextBytes(b);
            IvParameterSpec iv = new IvParameterSpec(b);
            this.cipher.init(key, iv);
            if (this.modeId == 2 || this.modeId == 3) {
                if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                    this.core.setDirection(true);
                }
            } else if (!this.rawKeyFormat && !this.wrappedKeyFormat) {
                this.core.setDirection(!this.decrypting);
            }
        }
        // Mode 1 forces path 1 when the threshold is -1, again without testing the key format.
        if (this.modeId == 1) {
            String thresh = System.getProperty(strings[18]);
            if (thresh != null) {
                this.threshold = new Integer(thresh);
            }
            if (this.threshold == -1) {
                this.assistState = 1;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[81]);
                }
                this.key = null;
                this.hdwrToken = null;
                this.hdwrUtils = null;
            }
        }
        if (this.modeId == 2) {
            if (this.wrappedKeyFormat) {
                InvalidKeyException e = new InvalidKeyException(strings[85]);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[85]);
                    debug.exception(16384L, debugTag, strings[8], e);
                    debug.exit(16384L, debugTag, strings[8]);
                }
                throw e;
            }
            // Mode 2 with a raw-format key imports the key together with the IV now held by the
            // wrapper, so the token and the IV stay paired.
            if (this.assistState == 0) {
                if (this.rawKeyFormat) {
                    this.assistState = 2;
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[8], strings[83]);
                    }
                    this.hdwrUtils = new JCEHdwrUtils();
                    this.hdwrToken = this.hdwrUtils.importKey(key, this.cipher.getIV());
                } else {
                    String thresh = System.getProperty(strings[18]);
                    if (thresh != null) {
                        this.threshold = new Integer(thresh);
                    }
                    if (this.threshold == -1) {
                        this.assistState = 1;
                        if (debug != null) {
                            debug.text(16384L, debugTag, strings[8], strings[82]);
                        }
                        this.key = null;
                        this.hdwrToken = null;
                        this.hdwrUtils = null;
                    }
                }
            }
        }
        if (debug != null) {
            debug.text(16384L, debugTag, strings[8], strings[79] + this.threshold);
            debug.exit(16384L, debugTag, strings[15]);
        }
    }

    /**
     * Extracts an IvParameterSpec from params and delegates to the AlgorithmParameterSpec
     * overload, so null params reach it as a null spec. The key checks here run once more inside
     * the delegate.
     */
    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (debug != null) {
            Object[] arguments = new Object[]{new Integer(opmode), key, params, random};
            debug.entry(16384L, debugTag, strings[8], arguments);
        }
        if (key == null) {
            InvalidKeyException e = new InvalidKeyException(strings[5]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[5]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        this.key = key;
        this.assistState = 0;
        this.hdwrToken = null;
        this.hdwrUtils = null;
        if (key.getFormat().equalsIgnoreCase(strings[2])) {
            this.rawKeyFormat = true;
            this.wrappedKeyFormat = false;
        } else if (key.getFormat().equalsIgnoreCase(strings[9])) {
            this.rawKeyFormat = false;
            this.wrappedKeyFormat = true;
        } else {
            this.rawKeyFormat = false;
            this.wrappedKeyFormat = false;
        }
        if (this.modeName.startsWith(strings[4]) && !this.modeName.equals(strings[4]) && this.rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[6] + this.modeName + strings[3] + strings[1]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[6] + this.modeName + strings[3] + strings[1]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        if (this.modeId != 1 && this.modeId != 0 && this.modeId != 2 && this.rawKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[1]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[1]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        if (this.modeId != 1 && this.wrappedKeyFormat) {
            InvalidKeyException e = new InvalidKeyException(strings[7]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[8], strings[7]);
                debug.exception(16384L, debugTag, strings[8], e);
                debug.exit(16384L, debugTag, strings[8]);
            }
            throw e;
        }
        IvParameterSpec iv = null;
        if (params != null) {
            try {
                // A params object that cannot yield an IvParameterSpec is rejected with
                // InvalidAlgorithmParameterException.
                iv = params.getParameterSpec(IvParameterSpec.class);
            }
            catch (InvalidParameterSpecException e) {
                InvalidAlgorithmParameterException iapE = new InvalidAlgorithmParameterException(strings[0]);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[0]);
                    debug.exception(16384L, debugTag, strings[8], iapE);
                    debug.exit(16384L, debugTag, strings[8]);
                }
                throw iapE;
            }
        }
        this.engineInit(opmode, key, iv, random);
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[8]);
        }
    }

    /**
     * Allocates engineGetOutputSize(inputLen) bytes, runs the five-argument update into that
     * array, and trims the array when fewer bytes came out. If a ShortBufferException occurs, it
     * is logged and null is returned.
     */
    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        byte[] result = null;
        if (debug != null) {
            Object[] arguments = new Object[]{input, new Integer(inputOffset), new Integer(inputLen)};
            debug.entry(16384L, debugTag, strings[25], arguments);
        }
        try {
            byte[] temp = new byte[this.engineGetOutputSize(inputLen)];
            int len = this.engineUpdate(input, inputOffset, inputLen, temp, 0);
            if (len < temp.length) {
                result = new byte[len];
                System.arraycopy(temp, 0, result, 0, len);
            } else {
                result = temp;
            }
        }
        catch (ShortBufferException e) {
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[25], e);
            }
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[25], result);
        }
        return result;
    }

    /**
     * Processes as many whole blocks as buffered bytes plus new input allow, and keeps the rest in
     * buffer. Returns the number of bytes written, which is always a multiple of blockSize.
     */
    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
        if (debug != null) {
            Object[] arguments = new Object[]{input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset)};
            debug.entry(16384L, debugTag, strings[25], arguments);
        }
        // During padded decryption, the last 8 bytes are held back so that doFinal still has the
        // final block to unpad.
        int buffered = this.bufferedCount + inputLen;
        if (this.padding != null && this.decrypting) {
            buffered -= 8;
        }
        int toBuffer = buffered < 0 ? 0 : buffered;
        // Rounds down to whole blocks. Example: 3 buffered bytes plus 20 new while encrypting
        // gives 23, so block is 16; padded decryption of 16 new bytes gives 16 - 8 = 8.
        int block = toBuffer - toBuffer % this.blockSize;
        // Room for the output is checked before any state changes, so a ShortBufferException
        // leaves the buffer intact and the call can be retried.
        if (output == null || output.length - outputOffset < block) {
            ShortBufferException e = new ShortBufferException(strings[56] + block + strings[52]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[25], strings[56] + block + strings[52]);
                debug.exception(16384L, debugTag, strings[25], e);
                debug.exit(16384L, debugTag, strings[25]);
            }
            throw e;
        }
        // Mode 2 switches to JCEHdwrUtils when hardware assist is present, the key is not wrapped,
        // and this first chunk is at least the threshold. If the key import fails, a
        // RuntimeException is thrown.
        if (this.assistState == 0 && this.modeId == 2 && CryptoHardwareInfo.getIsDESCryptoAssistPresent() && false == this.wrappedKeyFormat && this.threshold <= inputLen) {
            this.assistState = 2;
            if (debug != null) {
                debug.text(16384L, debugTag, strings[25], strings[54]);
            }
            this.hdwrUtils = new JCEHdwrUtils();
            try {
                this.hdwrToken = this.hdwrUtils.importKey(this.key, this.cipher.getIV());
            }
            catch (Exception e) {
                RuntimeException rt = new RuntimeException(strings[51], e);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[25], strings[51]);
                    debug.exception(16384L, debugTag, strings[25], rt);
                    debug.exit(16384L, debugTag, strings[25]);
                }
                throw rt;
            }
        }
        // Path choice for the other modes: keys that are neither raw nor wrapped take the cipher
        // object path when the mode is not 1 or assisted 0, or when inputLen is below threshold.
        // Everything else imports the key. With threshold 60 in mode 1, a first chunk of 10 bytes
        // selects path 1 and one of 100 bytes selects path 2; raw and wrapped keys always select
        // path 2 here.
        if (this.assistState == 0) {
            if ((!(this.modeId == 1 || this.modeId == 0 && CryptoHardwareInfo.getIsDESCryptoAssistPresent()) || this.threshold > inputLen)
                    && !this.rawKeyFormat && !this.wrappedKeyFormat) {
                this.assistState = 1;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[25], strings[55]);
                }
                this.key = null;
                this.hdwrToken = null;
                this.hdwrUtils = null;
            } else {
                this.assistState = 2;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[25], strings[53]);
                }
                this.hdwrUtils = new JCEHdwrUtils();
                try {
                    this.hdwrToken = this.hdwrUtils.importKey(this.key, this.cipher.getIV());
                }
                catch (Exception e) {
                    RuntimeException rt = new RuntimeException(strings[51], e);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[25], strings[51]);
                        debug.exception(16384L, debugTag, strings[25], rt);
                        debug.exit(16384L, debugTag, strings[25]);
                    }
                    throw rt;
                }
            }
        }
        // Builds one contiguous array: first the bufferSkip1 bytes from buffer, then bufferSkip2
        // bytes from input.
        if (block > 0) {
            byte[] crypt = new byte[block];
            int bufferSkip2 = block - this.bufferedCount;
            int bufferSkip1 = this.bufferedCount;
            // When block is smaller than what is already buffered, everything comes from buffer.
            // Example: 15 buffered and block 8 gives bufferSkip1 = 8, bufferSkip2 = 0, and 7 bytes
            // stay behind.
            if (bufferSkip2 < 0) {
                bufferSkip2 = 0;
                bufferSkip1 = block;
            }
            if (this.bufferedCount != 0) {
                System.arraycopy(this.buffer, 0, crypt, 0, bufferSkip1);
            }
            if (bufferSkip2 > 0) {
                System.arraycopy(input, inputOffset, crypt, bufferSkip1, bufferSkip2);
            }
            try {
                // Path 2 passes the mode and the algorithm name from entry 10 to JCEHdwrUtils
                // together with the token; otherwise the mode wrapper transforms the bytes.
                if (this.assistState == 2) {
                    if (this.decrypting) {
                        this.hdwrUtils.decrypt(crypt, 0, block, output, outputOffset, this.hdwrToken, strings[10], this.modeId);
                    } else {
                        this.hdwrUtils.encrypt(crypt, 0, block, output, outputOffset, this.hdwrToken, strings[10], this.modeId);
                    }
                } else if (this.decrypting) {
                    this.cipher.decrypt(crypt, 0, block, output, outputOffset);
                } else {
                    this.cipher.encrypt(crypt, 0, block, output, outputOffset);
                }
            }
            catch (IllegalBlockSizeException e20) {
                if (debug != null) {
                    debug.exception(16384L, debugTag, strings[25], e20);
                }
            }
            // Moves the 8-byte alignment forward by the bytes just processed. Example: residue 8
            // with block 3 gives 5; a following block of 7 gives 8 - (7 - 5) % 8 = 6, since 10
            // bytes sit 6 short of 16; a block of exactly 5 from residue 5 returns it to 8.
            if (this.blockSize != 8) {
                if (block < this.residue) {
                    this.residue -= block;
                } else {
                    this.residue = 8 - (block - this.residue) % 8;
                }
            }
            inputLen -= bufferSkip2;
            inputOffset += bufferSkip2;
            outputOffset += block;
            // Drops the consumed bytes from buffer and shifts any remaining ones to the front,
            // keeping buffered data at index 0.
            this.bufferedCount -= bufferSkip1;
            if (this.bufferedCount > 0) {
                System.arraycopy(this.buffer, bufferSkip1, this.buffer, 0, this.bufferedCount);
            }
        }
        // Unconsumed input is appended after what remains in buffer. In the traced cases it fits
        // in 16 bytes, because at most one held-back block and one partial block are ever pending.
        if (inputLen > 0) {
            System.arraycopy(input, inputOffset, this.buffer, this.bufferedCount, inputLen);
        }
        this.bufferedCount += inputLen;
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[25], block < 0 ? 0 : block);
        }
        return block < 0 ? 0 : block;
    }

    /**
     * Allocates engineGetOutputSize(inputLen) bytes, runs the five-argument doFinal, and trims the
     * array to the real length; a length of 0 gives an empty array. If a ShortBufferException
     * occurs, it is logged and null is returned.
     */
    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen) throws IllegalBlockSizeException, BadPaddingException {
        byte[] result = null;
        if (debug != null) {
            Object[] arguments = new Object[]{input, new Integer(inputOffset), new Integer(inputLen)};
            debug.entry(16384L, debugTag, strings[32], arguments);
        }
        try {
            byte[] temp = new byte[this.engineGetOutputSize(inputLen)];
            int len = this.engineDoFinal(input, inputOffset, inputLen, temp, 0);
            if (len < temp.length) {
                result = new byte[len];
                if (len != 0) {
                    System.arraycopy(temp, 0, result, 0, len);
                }
            } else {
                result = temp;
            }
        }
        catch (ShortBufferException e) {
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[32], e);
            }
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[32], result);
        }
        return result;
    }

    /**
     * Finishes the message: it combines the buffered bytes with the final input, pads before
     * encrypting or unpads after decrypting, and then resets buffering, alignment and the feedback
     * state.
     */
    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws IllegalBlockSizeException, ShortBufferException, BadPaddingException {
        if (debug != null) {
            Object[] arguments = new Object[]{input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset)};
            debug.entry(16384L, debugTag, strings[32], arguments);
        }
        // remainder is every byte still to process; when encrypting with padding, tempResidue
        // becomes that count plus the pad length.
        int remainder = this.bufferedCount + inputLen;
        int tempResidue = remainder;
        int padLen = 0;
        int bundleSize = 0;
        // With a reduced block, the pad length is the distance to the next 8-byte boundary.
        // Example: residue 8 and remainder 5 gives 3, so 8 bytes are output; remainder 10 gives 6,
        // so 16 are output; remainder 8 gives a full pad of 8.
        if (this.blockSize != 8) {
            if (remainder < this.residue) {
                this.residue -= remainder;
            } else {
                this.residue = 8 - (remainder - this.residue) % 8;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[32], strings[64] + this.residue);
                }
            }
            padLen = this.residue;
        } else if (this.padding != null) {
            padLen = this.padding.padLength(remainder);
        }
        if (debug != null) {
            debug.text(16384L, debugTag, strings[32], strings[61] + this.residue + " " + padLen + " " + this.decrypting);
        }
        // During padded decryption with a reduced block, a stream that does not end on an 8-byte
        // boundary is rejected before any bytes are processed.
        if (this.residue > 0 && this.residue != 8 && this.padding != null && this.decrypting) {
            IllegalBlockSizeException e = new IllegalBlockSizeException(strings[66]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[32], strings[66]);
                debug.exception(16384L, debugTag, strings[32], e);
                debug.exit(16384L, debugTag, strings[32]);
            }
            throw e;
        }
        if (!this.decrypting && this.padding != null) {
            tempResidue += padLen;
        }
        if (output == null) {
            output = new byte[0];
        }
        // Space is checked here only when encrypting or without padding. Padded decryption is
        // checked after unpadding, when the real length is known.
        if (output.length - outputOffset < tempResidue && (!this.decrypting || this.padding == null)) {
            ShortBufferException e = new ShortBufferException(strings[62] + (output.length - outputOffset) + strings[59] + tempResidue + strings[57]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[32], strings[62] + (output.length - outputOffset) + strings[59] + tempResidue + strings[57]);
                debug.exception(16384L, debugTag, strings[32], e);
                debug.exit(16384L, debugTag, strings[32]);
            }
            throw e;
        }
        // The same first-call path choice as in engineUpdate, made here when doFinal is the first
        // call after init; the rules and the threshold example there apply unchanged.
        if (this.assistState == 0 && this.modeId == 2 && CryptoHardwareInfo.getIsDESCryptoAssistPresent() && false == this.wrappedKeyFormat && this.threshold <= inputLen) {
            this.assistState = 2;
            if (debug != null) {
                debug.text(16384L, debugTag, strings[32], strings[63]);
            }
            this.hdwrUtils = new JCEHdwrUtils();
            try {
                this.hdwrToken = this.hdwrUtils.importKey(this.key, this.cipher.getIV());
            }
            catch (Exception e) {
                RuntimeException rt = new RuntimeException(strings[51], e);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[32], strings[51]);
                    debug.exception(16384L, debugTag, strings[32], rt);
                    debug.exit(16384L, debugTag, strings[32]);
                }
                throw rt;
            }
        }
        if (this.assistState == 0) {
            if ((!(this.modeId == 1 || this.modeId == 0 && CryptoHardwareInfo.getIsDESCryptoAssistPresent()) || this.threshold > inputLen)
                    && !this.rawKeyFormat && !this.wrappedKeyFormat) {
                this.assistState = 1;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[8], strings[58]);
                }
                this.key = null;
                this.hdwrToken = null;
                this.hdwrUtils = null;
            } else {
                this.assistState = 2;
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[32], strings[60]);
                }
                this.hdwrUtils = new JCEHdwrUtils();
                try {
                    this.hdwrToken = this.hdwrUtils.importKey(this.key, this.cipher.getIV());
                }
                catch (Exception e) {
                    RuntimeException rt = new RuntimeException(strings[51], e);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[32], strings[51]);
                        debug.exception(16384L, debugTag, strings[32], rt);
                        debug.exit(16384L, debugTag, strings[32]);
                    }
                    throw rt;
                }
            }
        }
        byte[] temp2 = null;
        // No padding, or decryption: bytes are processed as they come; with padding, the plaintext
        // first goes into temp2 so it can be unpadded before being copied out.
        if (this.padding == null || this.decrypting) {
            int tempSkip;
            byte[] tempOut = output;
            int tempOffset = outputOffset;
            if (this.padding != null) {
                temp2 = new byte[remainder];
                tempOut = temp2;
                tempOffset = 0;
            }
            // When there are buffered bytes or a nonzero offset, buffer and input are joined into
            // one array so cryptBlocks sees contiguous data starting at index 0; otherwise input
            // is processed directly.
            if (this.bufferedCount != 0 || inputOffset != 0) {
                byte[] crypt = new byte[remainder];
                System.arraycopy(this.buffer, 0, crypt, 0, this.bufferedCount);
                if (inputLen != 0) {
                    System.arraycopy(input, inputOffset, crypt, this.bufferedCount, inputLen);
                }
                tempSkip = this.cryptBlocks(crypt, 0, tempOut, tempOffset, remainder);
            } else {
                tempSkip = this.cryptBlocks(input, inputOffset, tempOut, tempOffset, inputLen);
            }
            if (this.decrypting && this.padding != null) {
                // unpad returns the unpadded length, or a negative value for bad padding, which
                // becomes BadPaddingException. Only that many bytes are copied to output, after a
                // second check that they fit.
                int packet = this.padding.unpad(temp2, 0, tempSkip);
                if (packet < 0) {
                    BadPaddingException e = new BadPaddingException(strings[65]);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[32], strings[65]);
                        debug.exception(16384L, debugTag, strings[32], e);
                        debug.exit(16384L, debugTag, strings[32]);
                    }
                    throw e;
                }
                tempSkip = packet;
                if (output.length - outputOffset < tempSkip) {
                    ShortBufferException e = new ShortBufferException(strings[62] + (output.length - outputOffset) + strings[59] + tempResidue + strings[57]);
                    if (debug != null) {
                        debug.text(16384L, debugTag, strings[32], strings[62] + (output.length - outputOffset) + strings[59] + tempResidue + strings[57]);
                        debug.exception(16384L, debugTag, strings[32], e);
                        debug.exit(16384L, debugTag, strings[32]);
                    }
                    throw e;
                }
                int packetRead = 0;
                while (packetRead < tempSkip) {
                    output[outputOffset + packetRead] = temp2[packetRead];
                    ++packetRead;
                }
            }
            bundleSize = tempSkip;
        } else {
            temp2 = new byte[tempResidue];
            if (this.bufferedCount != 0) {
                System.arraycopy(this.buffer, 0, temp2, 0, this.bufferedCount);
            }
            if (inputLen != 0) {
                System.arraycopy(input, inputOffset, temp2, this.bufferedCount, inputLen);
            }
            this.padding.padWithLen(temp2, remainder, padLen);
            int temp3 = this.cryptBlocks(temp2, 0, output, outputOffset, tempResidue);
            bundleSize = temp3;
        }
        // Leaves the object ready for a new message under the same key; modes other than 0 also
        // reset their FeedbackCipher.
        this.bufferedCount = 0;
        this.residue = 8;
        if (this.modeId != 0) {
            ((FeedbackCipher)this.cipher).reset();
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[32], bundleSize);
        }
        // Sets isInitial on the JCEHdwrUtils instance, if one exists, so the next message on path
        // 2 starts anew as well.
        if (this.hdwrUtils != null) {
            this.hdwrUtils.isInitial = true;
        }
        return bundleSize;
    }

    /**
     * For a key whose format matches entry 11, the size is its encoded length in bits (8 bytes
     * gives 64). Otherwise the policy limit for the algorithm in entry 10 is returned, and 64
     * remains if that lookup throws.
     */
    @Override
    protected int engineGetKeySize(Key key) {
        int keySize = 64;
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[12], key);
        }
        if (key != null && key.getFormat().equals(strings[11])) {
            keySize = key.getEncoded().length * 8;
        } else {
            try {
                keySize = Cipher.getMaxAllowedKeyLength(strings[10]);
            }
            catch (NoSuchAlgorithmException e) {
                if (debug != null) {
                    debug.exception(16384L, debugTag, strings[12], e);
                }
            }
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[12], keySize);
        }
        return keySize;
    }

    /**
     * Runs len bytes through the active path and returns len, or returns 0 for null input or zero
     * length. It is used only by engineDoFinal, with data that is already joined and padded.
     */
    private int cryptBlocks(byte[] input, int inOff, byte[] output, int outOff, int len) throws IllegalBlockSizeException {
        if (debug != null) {
            Object[] arguments = new Object[]{input, new Integer(inOff), output, new Integer(outOff), new Integer(len)};
            debug.entry(8192L, debugTag, strings[50], arguments);
        }
        if (input == null || len == 0) {
            if (debug != null) {
                debug.exit(8192L, debugTag, strings[50], 0);
            }
            return 0;
        }
        // Modes other than 2 and 3 need whole blocks; a leftover length throws
        // IllegalBlockSizeException, with a different message depending on whether padding is set.
        if (this.modeId != 2 && this.modeId != 3 && len % this.blockSize != 0) {
            if (this.padding != null) {
                IllegalBlockSizeException exception = new IllegalBlockSizeException(strings[48] + this.blockSize + strings[49]);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[50], strings[48] + this.blockSize + strings[49]);
                    debug.exception(16384L, debugTag, strings[50], exception);
                    debug.exit(16384L, debugTag, strings[50]);
                }
                throw exception;
            }
            IllegalBlockSizeException exception = new IllegalBlockSizeException(strings[47] + this.blockSize + strings[49]);
            if (debug != null) {
                debug.text(16384L, debugTag, strings[50], strings[47] + this.blockSize + strings[49]);
                debug.exception(16384L, debugTag, strings[50], exception);
                debug.exit(16384L, debugTag, strings[50]);
            }
            throw exception;
        }
        if (this.assistState == 2) {
            if (this.decrypting) {
                this.hdwrUtils.decrypt(input, inOff, len, output, outOff, this.hdwrToken, strings[10], this.modeId);
            } else {
                this.hdwrUtils.encrypt(input, inOff, len, output, outOff, this.hdwrToken, strings[10], this.modeId);
            }
        } else if (this.decrypting) {
            this.cipher.decrypt(input, inOff, len, output, outOff);
        } else {
            this.cipher.encrypt(input, inOff, len, output, outOff);
        }
        if (debug != null) {
            debug.exit(8192L, debugTag, strings[50], len);
        }
        return len;
    }

    /**
     * Encrypts the encoded bytes of a secret key through engineDoFinal, so the cipher must already
     * be initialised in a mode that can encrypt. If a BadPaddingException occurs, it is logged and
     * null is returned.
     */
    @Override
    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        byte[] wrappedKey = null;
        if (debug != null) {
            debug.entry(16384L, debugTag, strings[77], key);
        }
        // A null key, a PublicKey, a PrivateKey, a format other than entry 11, or an empty
        // encoding each throw InvalidKeyException before any bytes are processed.
        if (null == key) {
            InvalidKeyException e = new InvalidKeyException(strings[74]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[77], e);
            }
            throw e;
        }
        if (key instanceof PublicKey) {
            InvalidKeyException e = new InvalidKeyException(strings[76]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[77], e);
            }
            throw e;
        }
        if (key instanceof PrivateKey) {
            InvalidKeyException e = new InvalidKeyException(strings[78]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[77], e);
            }
            throw e;
        }
        try {
            String kf = key.getFormat();
            if (!strings[11].equalsIgnoreCase(kf)) {
                String msg = strings[75] + kf + "";
                InvalidKeyException e = new InvalidKeyException(msg);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[77], msg);
                    debug.exception(16384L, debugTag, strings[77], e);
                    debug.exit(16384L, debugTag, strings[77]);
                }
                throw e;
            }
            byte[] keyBytes = key.getEncoded();
            if (null == keyBytes || 0 == keyBytes.length) {
                InvalidKeyException e = new InvalidKeyException(strings[73]);
                if (debug != null) {
                    debug.text(16384L, debugTag, strings[77], strings[73]);
                    debug.exception(16384L, debugTag, strings[77], e);
                    debug.exit(16384L, debugTag, strings[77]);
                }
                throw e;
            }
            wrappedKey = this.engineDoFinal(keyBytes, 0, keyBytes.length);
        }
        catch (BadPaddingException e) {
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[77], e);
            }
        }
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[77], wrappedKey);
        }
        return wrappedKey;
    }

    /**
     * Decrypts wrappedKey through engineDoFinal and builds a secret key of the named algorithm
     * from the result; only wrappedKeyType 3 (Cipher.SECRET_KEY) is accepted.
     */
    @Override
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType) throws InvalidKeyException, NoSuchAlgorithmException {
        SecretKey key = null;
        if (debug != null) {
            Object[] arguments = new Object[]{wrappedKey, wrappedKeyAlgorithm, new Integer(wrappedKeyType)};
            debug.entry(16384L, debugTag, strings[70], arguments);
        }
        // An algorithm name that is null or empty throws NoSuchAlgorithmException; an empty or
        // null wrapped array throws InvalidKeyException.
        if (null == wrappedKeyAlgorithm || "".equals(wrappedKeyAlgorithm)) {
            NoSuchAlgorithmException exception = new NoSuchAlgorithmException(strings[68]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[70], exception);
            }
            throw exception;
        }
        if (null == wrappedKey || 0 == wrappedKey.length) {
            InvalidKeyException e = new InvalidKeyException(strings[71]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[70], e);
            }
            throw e;
        }
        // Types 1 and 2 (Cipher.PUBLIC_KEY and Cipher.PRIVATE_KEY) each get their own message; any
        // other type except 3 gets a generic one.
        if (wrappedKeyType == 1) {
            InvalidKeyException e = new InvalidKeyException(strings[67]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[70], e);
            }
            throw e;
        }
        if (wrappedKeyType == 2) {
            InvalidKeyException e = new InvalidKeyException(strings[69]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[70], e);
            }
            throw e;
        }
        if (wrappedKeyType != 3) {
            InvalidKeyException e = new InvalidKeyException(strings[72]);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[70], e);
            }
            throw e;
        }
        byte[] tempKey = null;
        try {
            // Padding and block-size failures during decryption are both rethrown as
            // InvalidKeyException, which this method declares.
            tempKey = this.engineDoFinal(wrappedKey, 0, wrappedKey.length);
        }
        catch (BadPaddingException e) {
            InvalidKeyException e2 = new InvalidKeyException(e);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[70], e);
                debug.exception(16384L, debugTag, strings[70], e2);
                debug.exit(16384L, debugTag, strings[70]);
            }
            throw e2;
        }
        catch (IllegalBlockSizeException e) {
            InvalidKeyException e3 = new InvalidKeyException(e);
            if (debug != null) {
                debug.exception(16384L, debugTag, strings[70], e);
                debug.exception(16384L, debugTag, strings[70], e3);
                debug.exit(16384L, debugTag, strings[70]);
            }
            throw e3;
        }
        key = ConstructKeys.createSecretKey(tempKey, wrappedKeyAlgorithm);
        if (debug != null) {
            debug.exit(16384L, debugTag, strings[70], key);
        }
        return key;
    }

    // First stage of decoding an entry of the string table: a single character is masked on its own.
    private static char[] xorChars(String enc) {
        char[] chars = enc.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x26;
        }
        return chars;
    }

    // Second stage of decoding: every character is masked with a key that repeats every five positions.
    private static String xorString(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int mask;
            // The mask is chosen by position modulo five, so the result depends on each
            // character's index as well as its value.
            switch (index % 5) {
                case 0:
                    mask = 35;
                    break;
                case 1:
                    mask = 117;
                    break;
                case 2:
                    mask = 8;
                    break;
                case 3:
                    mask = 10;
                    break;
                default:
                    mask = 38;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        // The decoded string is interned, so equal table entries share one String instance.
        return new String(chars).intern();
    }
}
