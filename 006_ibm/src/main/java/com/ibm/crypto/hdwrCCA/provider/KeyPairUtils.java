/*
 * Moves RSA and DSA keys between Java key objects and the hardware key services reached through
 * HIKM. Key values become length headers followed by big-endian numbers, native calls build,
 * generate, import, extract and store tokens, and the results become key pairs or hardware private
 * keys. initDsa or initRsa must run first to fix the key size, algorithm, attributes, label and
 * DSA parameters. buildKeyToken, generateKeyToken and importKeyPair cover generation, while
 * buildKeyTokenPair, importExternalToken and generatePrivateHWKey carry a software pair into
 * hardware. The calls of one instance share the code holders and token buffers, so each call
 * overwrites what the last one left.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.pkcs8.PrivateKeyInfo;
import com.ibm.security.x509.X509Key;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.DSAParameterSpec;

/**
 * Declared final. The instance methods share the fields below as scratch state for native calls,
 * so one instance should serve one thread at a time.
 */
public final class KeyPairUtils {

    /**
     * Trace sink set in the static initializer. Each trace block tests it for null first, and
     * HexDumpEncoder objects are created only when it is set, so the encoder locals stay null
     * whenever tracing is off.
     */
    private static Debug debug;
    /**
     * Class name handed to every trace call; it is set in the static initializer right after the
     * string table.
     */
    private static String className;

    /**
     * The size of the current key
     */
    private int keySize;

    /**
     * The SecureRandom object associated with the current key
     */
    private java.security.SecureRandom random;

    /**
     * DSA domain parameters from initDsa. They supply p, q and g to both DSA encoders and to the
     * DSA key objects. initRsa sets this to null, so the DSA paths need initDsa to have run.
     */
    private DSAParameterSpec params;

    /**
     * Indicates whether or not the current key is a DSA key.
     * If true, the key is a DSA key; if false, the key is an RSA key
     */
    private boolean fDSA;

    /**
     * Hardware attributes from the last init call. getKeyType and getKeyUsage pick the rule-array
     * keywords and decide whether a label is sent to the token build. Key type 0 also decides
     * whether generated or imported tokens are stored as key records under a label.
     */
    private KeyHWAttributes keyAttribs;

    /**
     * Return and reason code holders reused by every native call of the instance. Each call
     * overwrites both, and each method checks them right after its own call.
     */
    private hikmNativeInteger returnCode = new hikmNativeInteger(0);
    private hikmNativeInteger reasonCode = new hikmNativeInteger(0);
    /**
     * Created by initDsa or initRsa, or by importExternalToken if it is still null. The build,
     * generate and import methods use it without a null check, so an init method must come first.
     */
    private HIKM hikm = null;

    /**
     * Empty exit data, passed with exitDataLength 0 to every instance call. The static delete path
     * makes its own pair.
     */
    private byte[] exitData = new byte[0];
    /**
     * Output buffer of the token-build service in both build methods. Those methods return this
     * same array rather than a copy, so a second build overwrites the token the first caller still
     * holds.
     */
    private byte[] token = null;
    /**
     * In generateKeyToken this holds the generated token between key generation and record
     * creation. In importKeyPair it holds the caller's token during public extraction. Both
     * methods fill it with spaces once they succeed.
     */
    private byte[] genKeyToken = null;
    /**
     * Receives the extracted public token in importKeyPair, which then reads sizes and values from
     * it at fixed offsets. importExternalToken uses a local array of the same name instead.
     */
    private byte[] targetKeyToken = null;

    /**
     * Set in the constructor from CryptoHardwareInfo. When true, the token buffers grow from 2500
     * to 3500 bytes.
     */
    private boolean longBuffers = false;
    /**
     * Capacity of every token buffer and key-value scratch array in the class. The encoders write
     * into arrays of this size, so an encoded key longer than this makes arraycopy throw.
     */
    private int maxTokenLength = 2500;

    /**
     * Label bytes, or null until first needed. An init call sets them as 64 bytes, uppercased and
     * space padded; otherwise LabelUtils.generateLabel supplies them. Once generated the label
     * stays in the field, so later builds, record creations and importKeyPair reuse it.
     */
    private byte[] keyLabel;
    private hikmNativeInteger exitDataLength = new hikmNativeInteger(0);
    /**
     * In/out token length for the build service. The constructor starts it at maxTokenLength so
     * the service knows how much room token has.
     */
    private hikmNativeInteger keyTokenLength = null;
    /**
     * In/out length for the public-key extract call; it starts at the capacity of targetKeyToken.
     */
    private hikmNativeInteger targetKeyTokenLength = null;
    /**
     * In/out length of genKeyToken. generateKeyToken resets it to the full buffer before
     * generation, and a value of 0 after that call makes the method return the label instead of
     * token bytes. importKeyPair sets it to the length of the token it copies in.
     */
    private hikmNativeInteger genKeyTokenLength = null;
    /**
     * Set by importExternalToken to the length of the token passed in, just before the import
     * call.
     */
    private hikmNativeInteger sourceKeyIdentifierLength = null;
    /**
     * String table read by fixed index. It holds trace method names, message parts, rule-array
     * keywords and, at index 19, the charset name used for every getBytes and String conversion.
     * Inserting or reordering entries changes the meaning of every index below.
     */
    private static final String[] decodedStrings;

    static {
        // Each of the 149 slots is produced by passing a literal through toXoredChars and then
        // fromXoredChars. The same pair builds the trace name and the class name below.
        String[] strings = new String[149];
        strings[0] = fromXoredChars(toXoredChars(""));
        strings[1] = fromXoredChars(toXoredChars(""));
        strings[2] = fromXoredChars(toXoredChars(""));
        strings[3] = fromXoredChars(toXoredChars(""));
        strings[4] = fromXoredChars(toXoredChars(""));
        strings[5] = fromXoredChars(toXoredChars(""));
        strings[6] = fromXoredChars(toXoredChars(""));
        strings[7] = fromXoredChars(toXoredChars(""));
        strings[8] = fromXoredChars(toXoredChars(""));
        strings[9] = fromXoredChars(toXoredChars(""));
        strings[10] = fromXoredChars(toXoredChars(""));
        strings[11] = fromXoredChars(toXoredChars(""));
        strings[12] = fromXoredChars(toXoredChars(""));
        strings[13] = fromXoredChars(toXoredChars(""));
        strings[14] = fromXoredChars(toXoredChars(""));
        strings[15] = fromXoredChars(toXoredChars(""));
        strings[16] = fromXoredChars(toXoredChars(""));
        strings[17] = fromXoredChars(toXoredChars(""));
        strings[18] = fromXoredChars(toXoredChars(""));
        strings[19] = fromXoredChars(toXoredChars(""));
        strings[20] = fromXoredChars(toXoredChars(""));
        strings[21] = fromXoredChars(toXoredChars(""));
        strings[22] = fromXoredChars(toXoredChars(""));
        strings[23] = fromXoredChars(toXoredChars(""));
        strings[24] = fromXoredChars(toXoredChars(""));
        strings[25] = fromXoredChars(toXoredChars(""));
        strings[26] = fromXoredChars(toXoredChars(""));
        strings[27] = fromXoredChars(toXoredChars(""));
        strings[28] = fromXoredChars(toXoredChars(""));
        strings[29] = fromXoredChars(toXoredChars(""));
        strings[30] = fromXoredChars(toXoredChars(""));
        strings[31] = fromXoredChars(toXoredChars(""));
        strings[32] = fromXoredChars(toXoredChars(""));
        strings[33] = fromXoredChars(toXoredChars(""));
        strings[34] = fromXoredChars(toXoredChars(""));
        strings[35] = fromXoredChars(toXoredChars(""));
        strings[36] = fromXoredChars(toXoredChars(""));
        strings[37] = fromXoredChars(toXoredChars(""));
        strings[38] = fromXoredChars(toXoredChars(""));
        strings[39] = fromXoredChars(toXoredChars(""));
        strings[40] = fromXoredChars(toXoredChars(""));
        strings[41] = fromXoredChars(toXoredChars(""));
        strings[42] = fromXoredChars(toXoredChars(""));
        strings[43] = fromXoredChars(toXoredChars(""));
        strings[44] = fromXoredChars(toXoredChars(""));
        strings[45] = fromXoredChars(toXoredChars(""));
        strings[46] = fromXoredChars(toXoredChars(""));
        strings[47] = fromXoredChars(toXoredChars(""));
        strings[48] = fromXoredChars(toXoredChars(""));
        strings[49] = fromXoredChars(toXoredChars(""));
        strings[50] = fromXoredChars(toXoredChars(""));
        strings[51] = fromXoredChars(toXoredChars(""));
        strings[52] = fromXoredChars(toXoredChars(""));
        strings[53] = fromXoredChars(toXoredChars(""));
        strings[54] = fromXoredChars(toXoredChars(""));
        strings[55] = fromXoredChars(toXoredChars(""));
        strings[56] = fromXoredChars(toXoredChars(""));
        strings[57] = fromXoredChars(toXoredChars(""));
        strings[58] = fromXoredChars(toXoredChars(""));
        strings[59] = fromXoredChars(toXoredChars(""));
        strings[60] = fromXoredChars(toXoredChars(""));
        strings[61] = fromXoredChars(toXoredChars(""));
        strings[62] = fromXoredChars(toXoredChars(""));
        strings[63] = fromXoredChars(toXoredChars(""));
        strings[64] = fromXoredChars(toXoredChars(""));
        strings[65] = fromXoredChars(toXoredChars(""));
        strings[66] = fromXoredChars(toXoredChars(""));
        strings[67] = fromXoredChars(toXoredChars(""));
        strings[68] = fromXoredChars(toXoredChars(""));
        strings[69] = fromXoredChars(toXoredChars(""));
        strings[70] = fromXoredChars(toXoredChars(""));
        strings[71] = fromXoredChars(toXoredChars(""));
        strings[72] = fromXoredChars(toXoredChars(""));
        strings[73] = fromXoredChars(toXoredChars(""));
        strings[74] = fromXoredChars(toXoredChars(""));
        strings[75] = fromXoredChars(toXoredChars(""));
        strings[76] = fromXoredChars(toXoredChars(""));
        strings[77] = fromXoredChars(toXoredChars(""));
        strings[78] = fromXoredChars(toXoredChars(""));
        strings[79] = fromXoredChars(toXoredChars(""));
        strings[80] = fromXoredChars(toXoredChars(""));
        strings[81] = fromXoredChars(toXoredChars(""));
        strings[82] = fromXoredChars(toXoredChars(""));
        strings[83] = fromXoredChars(toXoredChars(""));
        strings[84] = fromXoredChars(toXoredChars(""));
        strings[85] = fromXoredChars(toXoredChars(""));
        strings[86] = fromXoredChars(toXoredChars(""));
        strings[87] = fromXoredChars(toXoredChars(""));
        strings[88] = fromXoredChars(toXoredChars(""));
        strings[89] = fromXoredChars(toXoredChars(""));
        strings[90] = fromXoredChars(toXoredChars(""));
        strings[91] = fromXoredChars(toXoredChars(""));
        strings[92] = fromXoredChars(toXoredChars(""));
        strings[93] = fromXoredChars(toXoredChars(""));
        strings[94] = fromXoredChars(toXoredChars(""));
        strings[95] = fromXoredChars(toXoredChars(""));
        strings[96] = fromXoredChars(toXoredChars(""));
        strings[97] = fromXoredChars(toXoredChars(""));
        strings[98] = fromXoredChars(toXoredChars(""));
        strings[99] = fromXoredChars(toXoredChars(""));
        strings[100] = fromXoredChars(toXoredChars(""));
        strings[101] = fromXoredChars(toXoredChars(""));
        strings[102] = fromXoredChars(toXoredChars(""));
        strings[103] = fromXoredChars(toXoredChars(""));
        strings[104] = fromXoredChars(toXoredChars(""));
        strings[105] = fromXoredChars(toXoredChars(""));
        strings[106] = fromXoredChars(toXoredChars(""));
        strings[107] = fromXoredChars(toXoredChars(""));
        strings[108] = fromXoredChars(toXoredChars(""));
        strings[109] = fromXoredChars(toXoredChars(""));
        strings[110] = fromXoredChars(toXoredChars(""));
        strings[111] = fromXoredChars(toXoredChars(""));
        strings[112] = fromXoredChars(toXoredChars(""));
        strings[113] = fromXoredChars(toXoredChars(""));
        strings[114] = fromXoredChars(toXoredChars(""));
        strings[115] = fromXoredChars(toXoredChars(""));
        strings[116] = fromXoredChars(toXoredChars(""));
        strings[117] = fromXoredChars(toXoredChars(""));
        strings[118] = fromXoredChars(toXoredChars(""));
        strings[119] = fromXoredChars(toXoredChars(""));
        strings[120] = fromXoredChars(toXoredChars(""));
        strings[121] = fromXoredChars(toXoredChars(""));
        strings[122] = fromXoredChars(toXoredChars(""));
        strings[123] = fromXoredChars(toXoredChars(""));
        strings[124] = fromXoredChars(toXoredChars(""));
        strings[125] = fromXoredChars(toXoredChars(""));
        strings[126] = fromXoredChars(toXoredChars(""));
        strings[127] = fromXoredChars(toXoredChars(""));
        strings[128] = fromXoredChars(toXoredChars(""));
        strings[129] = fromXoredChars(toXoredChars(""));
        strings[130] = fromXoredChars(toXoredChars(""));
        strings[131] = fromXoredChars(toXoredChars(""));
        strings[132] = fromXoredChars(toXoredChars(""));
        strings[133] = fromXoredChars(toXoredChars(""));
        strings[134] = fromXoredChars(toXoredChars(""));
        strings[135] = fromXoredChars(toXoredChars(""));
        strings[136] = fromXoredChars(toXoredChars(""));
        strings[137] = fromXoredChars(toXoredChars(""));
        strings[138] = fromXoredChars(toXoredChars(""));
        strings[139] = fromXoredChars(toXoredChars(""));
        strings[140] = fromXoredChars(toXoredChars(""));
        strings[141] = fromXoredChars(toXoredChars(""));
        strings[142] = fromXoredChars(toXoredChars(""));
        strings[143] = fromXoredChars(toXoredChars(""));
        strings[144] = fromXoredChars(toXoredChars(""));
        strings[145] = fromXoredChars(toXoredChars(""));
        strings[146] = fromXoredChars(toXoredChars(""));
        strings[147] = fromXoredChars(toXoredChars(""));
        strings[148] = fromXoredChars(toXoredChars(""));
        // The static field is set only after every slot is filled, so no method reads a partly
        // built table.
        decodedStrings = strings;
        // The tracing instance is looked up once per class load. When it is null, tracing stays
        // off for the whole class.
        debug = Debug.getInstance(fromXoredChars(toXoredChars("")));
        className = fromXoredChars(toXoredChars(""));
    }

    /**
     * Allocates the token buffers; longer buffers are used when the ICSF level supports them.
     */
    public KeyPairUtils() {
        String debugString;
        // Trace names come from table slots, and some slots are shared: slot 1 is used by both
        // build methods, so their traces carry the same name.
        final String methodName = decodedStrings[43];

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName);
        }

        // maxTokenLength must be settled before any buffer is allocated, because every buffer and
        // length holder below takes its size from it.
        longBuffers = CryptoHardwareInfo.getIs4096RNGLSupported();
        if (true == longBuffers) {
            maxTokenLength = 3500;
        }

        // The three shared token buffers are allocated once per instance and reused by every call.
        // Their contents persist between calls, apart from explicit space fills.
        token = new byte[maxTokenLength];
        genKeyToken = new byte[maxTokenLength];
        targetKeyToken = new byte[maxTokenLength];

        // Length holders start equal to the buffer capacity so the first native call sees all the
        // room available. Later calls may leave smaller values in them.
        keyTokenLength = new hikmNativeInteger(maxTokenLength);
        targetKeyTokenLength = new hikmNativeInteger(maxTokenLength);
        genKeyTokenLength = new hikmNativeInteger(maxTokenLength);

        if (debug != null) {
            // The exit trace records the hardware level next to the chosen buffer mode.
            debugString = new String(CryptoHardwareInfo.getICSFlevel() + decodedStrings[44] + longBuffers);
            debug.exit(16384L, KeyPairUtils.className, methodName, debugString);
        }
    }

    /**
     * Prepares the instance for DSA. It validates and stores the size, picks the random source,
     * normalises the optional label, keeps the domain parameters and opens a new HIKM. It must run
     * before the DSA build, generate or import paths.
     */
    void initDsa(int inKeySize,
                 java.security.SecureRandom inRandom,
                 DSAKeyHWAttributes inKeyAttribs,
                 byte [] keyLab,
                 DSAParameterSpec dsaParams) throws InvalidParameterException {
        final String methodName = decodedStrings[42];

        if (debug != null) {
            Object[] o = { new Integer(inKeySize), inRandom, inKeyAttribs, keyLab, dsaParams };

            debug.entry(16384L, KeyPairUtils.className, methodName, o);
        }

        // Only the key size is validated here.
        if ((inKeySize < 512) || (inKeySize > 1024) || ((inKeySize % 64) != 0)) {
            if (debug != null) {
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[40]);
            }

            throw new InvalidParameterException(decodedStrings[41]);
        }
        keySize = inKeySize;

        // A null random source is replaced by a new SecureRandom, so the field is non-null after
        // either init method.
        if (inRandom == null) {
            random = new java.security.SecureRandom();
        } else {
            random = inRandom;
        }
        if (keyLab == null) {
            keyLabel = null;
        } else {
            // The label buffer is 64 spaces, overwritten from the front; a 10-byte label leaves 54
            // trailing spaces.
            keyLabel = new byte[64];
            fillBytes(keyLabel, (byte)0x20);

            try {
                // The uppercase form is re-encoded in the table charset and keyLab.length bytes
                // are copied. So keyLab must be at most 64 bytes and uppercasing must not shorten
                // it, or arraycopy throws. An unsupported charset is only traced, which leaves an
                // all-space label.
                System.arraycopy(new String(keyLab, decodedStrings[19]).toUpperCase().getBytes(decodedStrings[19]), 0, keyLabel, 0, keyLab.length);
            } catch (java.io.UnsupportedEncodingException e) {
                if (debug != null) {
                    debug.exception(16384L, KeyPairUtils.className, methodName, e);
                }
            }
        }
        // dsaParams is not checked here; a null value fails only later, when an encoder or key
        // constructor reads p, q and g.
        this.params = dsaParams;
        // Each init creates a fresh HIKM, replacing any earlier one on the instance.
        hikm = new HIKM();
        this.keyAttribs = inKeyAttribs;
        // fDSA is what the build, pair-build and import methods branch on, and the casts in those
        // methods depend on it matching the actual key type.
        fDSA = true;

        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName);
        }
    }

    /**
     * Prepares the instance for RSA. It sets the same fields as initDsa, except that the DSA
     * parameters are cleared and the key size is stored without any range check.
     */
    void initRsa(int inKeySize,
                 java.security.SecureRandom inRandom,
                 RSAKeyHWAttributes inKeyAttribs,
                 byte [] keyLab) {
        final String methodName = decodedStrings[70];

        if (debug != null) {
            Object[] o = { new Integer(inKeySize), inRandom, inKeyAttribs, keyLab };

            debug.entry(16384L, KeyPairUtils.className, methodName, o);
        }

        // The value goes directly into the first header field of every RSA public and
        // modulus-exponent encoding. It also sets the modulus length those encoders reserve.
        keySize = inKeySize;

        if (inRandom == null) {
            random = new java.security.SecureRandom();
        } else {
            random = inRandom;
        }
        if (keyLab == null) {
            keyLabel = null;
        } else {
            keyLabel = new byte[64];
            fillBytes(keyLabel, (byte)0x20);
            try {
                System.arraycopy(new String(keyLab, decodedStrings[19]).toUpperCase().getBytes(decodedStrings[19]), 0, keyLabel, 0, keyLab.length);
            } catch (java.io.UnsupportedEncodingException e) {
                if (debug != null) {
                    debug.exception(16384L, KeyPairUtils.className, methodName, e);
                }
            }
        }

        hikm = new HIKM();
        this.keyAttribs = inKeyAttribs;
        fDSA = false;
        // With params cleared, a DSA path run after this call throws NullPointerException when it
        // reads p, q or g.
        params = null;

        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName);
        }
    }

    /**
     * Lays out a DSA public key value for the build service. The layout is six big-endian two-byte
     * lengths, then p, q, g and, when a key is given, y. With no key the y length is zero and y is
     * left out, which gives the value for a generation skeleton.
     */
    private hikmNativeInteger encodeDsaPublic(byte[] keyToken, DSAPublicKey publicKey)
    {
        final String methodName = decodedStrings[129];

        BigInteger y = BigInteger.ZERO;
        BigInteger p = null;
        BigInteger q = null;
        BigInteger g = null;
        int ySize = 0;
        int pSize = 0;
        int qSize = 0;
        int gSize = 0;
        int i = 0;

        if (debug != null) {
            Object[] o = { keyToken, publicKey };

            debug.entry(8192L, KeyPairUtils.className, methodName, o);
        }

        if (publicKey != null) {
            y = publicKey.getY();
        }
        // p, q and g come from params, not from publicKey, so the value describes the domain set
        // in initDsa. params must therefore be non-null.
        p = params.getP();
        g = params.getG();
        q = params.getQ();

        writeShort((short)keySize, keyToken, i);
        i += 2;
        // pSize follows keySize rather than p: keySize 1024 gives (1024 + 7) / 8 = 128 bytes. A
        // 160-bit q gives 20 bytes by the same rounding.
        pSize = (keySize + 7) / 8;
        writeShort((short)pSize, keyToken, i);
        i += 2;
        qSize = (q.bitLength() + 7) / 8;
        writeShort((short)qSize, keyToken, i);
        i += 2;
        gSize = (g.bitLength() + 7) / 8;
        writeShort((short)gSize, keyToken, i);
        i += 2;
        // The y-length field is written in both branches, so the header stays six fields and 12
        // bytes long whether or not y follows.
        if (publicKey == null) {
            ySize = 0;
            writeShort((short)ySize, keyToken, i);
            i += 2;
        } else {
            ySize = (y.bitLength() + 7) / 8;
            writeShort((short)ySize, keyToken, i);
            i += 2;
        }
        writeShort((short)0, keyToken, i);          // No private key X.
        i += 2;
                                            // Now write all of the arrays.
        System.arraycopy(p.toByteArray(),
             p.toByteArray().length - pSize, keyToken, i, pSize);
        // The preceding copy starts at toByteArray().length - pSize to drop BigInteger's sign
        // byte. A 1024-bit p yields 129 bytes with a leading zero, so copying starts at index 1. A
        // p shorter than pSize bytes gives a negative start, and arraycopy throws.
        i += pSize;
        System.arraycopy(q.toByteArray(),
             q.toByteArray().length - qSize, keyToken, i, qSize);
        i += qSize;
        System.arraycopy(g.toByteArray(),
             g.toByteArray().length - gSize, keyToken, i, gSize);
        i += gSize;

        if (publicKey != null) {
                                                // Copy pub Y.
            System.arraycopy(y.toByteArray(),
                             y.toByteArray().length - ySize, keyToken, i, ySize);
            i += ySize;
        }

        if (debug != null) {
            debug.exit(8192L, KeyPairUtils.className, methodName, new hikmNativeInteger(i));
        }
        // The returned length is the header plus all copied bytes. For 1024/160-bit parameters
        // with a 128-byte g and no key, it is 12 + 128 + 20 + 128 = 288.
        return new hikmNativeInteger(i);
    }

    /**
     * Lays out an RSA public key value. With a key, it writes four length fields and then n and e.
     * Without one, it writes a nine-field header plus a three-byte exponent, which is the skeleton
     * form for key generation.
     */
    private hikmNativeInteger encodeRsaPublic(byte[] keyToken, RSAPublicKey publicKey)
    {
        final String methodName = decodedStrings[131];

        int i = 0;
        if (debug != null) {
            Object[] o = { keyToken, publicKey };

            debug.entry(8192L, KeyPairUtils.className, methodName, o);
        }

        if (publicKey != null) {

            BigInteger e = publicKey.getPublicExponent();
            BigInteger n = publicKey.getModulus();

            writeShort((short)keySize, keyToken, i);
            i += 2;
            // nLength comes from keySize: 2048 gives 256 bytes. n must fit in that many bytes, or
            // the negative copy start makes arraycopy throw.
            int nLength = (keySize + 7) / 8;
            writeShort((short)nLength, keyToken, i);
            i += 2;
            // The exponent length is its byte count: e = 65537 has 17 bits, so (17 + 7) / 8 = 3
            // bytes. The whole value for a 2048-bit key is then 8 + 256 + 3 = 267 bytes.
            int length = (e.bitLength() + 7) / 8;
            writeShort((short)length, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);             // Set alternate size of n.
            i += 2;
                                                    // Now write the arrays.
            System.arraycopy(n.toByteArray(),
                n.toByteArray().length - nLength, keyToken, i, nLength);
            i += nLength;
            System.arraycopy(e.toByteArray(),
                             e.toByteArray().length - length, keyToken, i, length);
            i += length;

        } else {

            // The skeleton header holds the key size, a zero modulus length, exponent length 3 and
            // six zero lengths. This is the nine-field shape encodeRsaCrt writes, with only the
            // exponent present.
            writeShort((short)keySize, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);
            i += 2;
            writeShort((short)3, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);
            i += 2;
            writeShort((short)0, keyToken, i);
            i += 2;

            // The first three bytes of the number parsed from table slot 132 follow the header.
            // That number's byte form must hold at least three bytes, to match the length 3
            // announced above.
            byte[] e = new BigInteger(decodedStrings[132]).toByteArray();
            System.arraycopy(e, 0, keyToken, i, 3);
            i += 3;
        }

        if (debug != null) {
            debug.exit(8192L, KeyPairUtils.className, methodName, new hikmNativeInteger(i));
        }

        // For the skeleton the returned length is 18 header bytes plus 3, so 21.
        return new hikmNativeInteger(i);
    }

    /*
     * Builds a key token from a public key, or a skeleton token for key
     * generation when no key is given.
     */
    protected byte[] buildKeyToken(Key pubKey)
                throws InternalError, RuntimeException {

        // Works in four steps. It chooses rule-array keywords and encodes the key value into a
        // local scratch buffer, decides on a label, calls the build service into the shared token
        // buffer, and rejects any nonzero return code.
        final String methodName = decodedStrings[1];

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName, pubKey);
        }

        // Inputs this build does not use are passed as zero lengths and empty arrays.
        // ruleArrayCount starts at 1 and is raised to 2 where a two-keyword entry is chosen.
        hikmNativeInteger ruleArrayCount        = new hikmNativeInteger(1);
        hikmNativeInteger keyLabelSize          = new hikmNativeInteger(0);
        hikmNativeInteger keyIdentifierSize     = new hikmNativeInteger(0);
        hikmNativeInteger cvSupportSize         = new hikmNativeInteger(0);
        hikmNativeInteger keysWorkspaceSize     = new hikmNativeInteger(0);
        hikmNativeInteger keyValue2Size         = new hikmNativeInteger(0);
        hikmNativeInteger singleCommandDataSize = new hikmNativeInteger(0);
        byte []keyIdentifier                    = new byte[0] ;
        byte []cvSupport                        = new byte[0] ;
        byte []keysWorkspace                    = new byte[0] ;
        byte []keyValue2                        = new byte[0] ;
        byte []singleCommandData                = new byte[0] ;
        // The key value is encoded into a fresh local buffer of maxTokenLength bytes, separate
        // from the shared token output buffer.
        byte []pcicaCryptographicKeyToken       = new byte[maxTokenLength];

        HexDumpEncoder encoder = null;

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName, pubKey);
            encoder = new HexDumpEncoder();
        }

        byte []ruleArray;
        hikmNativeInteger keyValueLength;

        try {
            // For DSA the keyword depends only on whether a public key is given. The encoder then
            // writes either the skeleton or the public value.
            if (fDSA) {
                if (pubKey == null) {
                    ruleArray = (new String(decodedStrings[29])).getBytes(decodedStrings[19]);
                } else {
                    ruleArray = (new String(decodedStrings[17])).getBytes(decodedStrings[19]);
                }

                // The cast targets the DSAPublicKey type of this package, so a DSA key of another
                // class fails here with ClassCastException.
                keyValueLength = encodeDsaPublic(pcicaCryptographicKeyToken, (DSAPublicKey)pubKey);

            } else {

                if (pubKey == null) {

                    // RSA skeletons need key usage 3 or 4, and each maps to its own table entry.
                    // Any other usage throws InternalError quoting the usage value, before any
                    // native call.
                    if (keyAttribs.getKeyUsage() == 3) {
                        ruleArray = (new String(decodedStrings[6])).getBytes(decodedStrings[19]);
                    } else if (keyAttribs.getKeyUsage() == 4) {
                        ruleArray = (new String(decodedStrings[34])).getBytes(decodedStrings[19]);
                    } else {
                        throw new InternalError(decodedStrings[23] +
                        keyAttribs.getKeyUsage());
                    }
                    // Both usage choices send ruleArrayCount 2; a build from a public key stays at
                    // 1.
                    ruleArrayCount.setValue(2);
                } else {
                    // With a public key, one fixed entry is sent whatever the key usage.
                    ruleArray = (new String(decodedStrings[11])).getBytes(decodedStrings[19]);
                }

                // The cast targets RSAPublicKey of this package. A null pubKey passes through the
                // cast and selects the skeleton layout.
                keyValueLength = encodeRsaPublic(pcicaCryptographicKeyToken, (RSAPublicKey)pubKey);
            }
        } catch (UnsupportedEncodingException uve) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, uve);
            }
            // An unsupported table charset becomes InternalError; nothing has reached the service
            // at this point.
            throw new InternalError(decodedStrings[39]);
        }

        byte []keyLabelBuffer;
        // A label goes to the service only when attributes exist and the key type is neither 0 nor
        // 2. Otherwise an empty buffer with length 0 is sent.
        if ((keyAttribs != null) && (keyAttribs.getKeyType() != 0) && (keyAttribs.getKeyType() != 2)) {

            if (keyLabel == null) {
                keyLabel = LabelUtils.generateLabel();
            }

            // The label is copied into a 64-byte buffer, so a label longer than 64 bytes makes
            // arraycopy throw. The length field records the label's own length, which is 64 for a
            // label set by an init call.
            keyLabelBuffer = new byte[64];
            System.arraycopy(keyLabel, 0, keyLabelBuffer, 0, keyLabel.length);
            keyLabelSize.setValue(keyLabel.length);

        } else {

            keyLabelBuffer = new byte[0];
        }

        if (null != debug) {

            // The pre-call dump lists every argument. Its token part shows whatever the shared
            // buffer still holds from an earlier call.
            String forDebug = decodedStrings[15] +
                  returnCode.getValue() +
                  decodedStrings[4] +
                  reasonCode.getValue() +
                  decodedStrings[32] +
                  exitDataLength.getValue() +
                  decodedStrings[21] +
                  encoder.encodeBuffer(exitData) +
                  decodedStrings[9] +
                  ruleArrayCount.getValue() +
                  decodedStrings[37] +
                  "\n" +
                  encoder.encodeBuffer(ruleArray) +
                  decodedStrings[26] +
                  keyValueLength.getValue() +
                  decodedStrings[14] +
                  encoder.encodeBuffer(pcicaCryptographicKeyToken) +
                  decodedStrings[3] +
                  keyLabelSize.getValue() +
                  decodedStrings[31] +
                  "\n" +
                  encoder.encodeBuffer(keyLabelBuffer) +
                  decodedStrings[20] +
                  keyIdentifierSize.getValue() +
                  decodedStrings[8] +
                  encoder.encodeBuffer(keyIdentifier) +
                  decodedStrings[36] +
                  cvSupportSize.getValue() +
                  decodedStrings[25] +
                  encoder.encodeBuffer(cvSupport) +
                  decodedStrings[13] +
                  keysWorkspaceSize.getValue() +
                  decodedStrings[2] +
                  encoder.encodeBuffer(keysWorkspace) +
                  decodedStrings[30] +
                  keyValue2Size.getValue() +
                  decodedStrings[18] +
                  encoder.encodeBuffer(keyValue2) +
                  decodedStrings[7] +
                  singleCommandDataSize.getValue() +
                  decodedStrings[35] +
                  encoder.encodeBuffer(singleCommandData) +
                  decodedStrings[24] +
                  keyTokenLength.getValue() +
                  decodedStrings[12] +
                  "\n" +
                  encoder.encodeBuffer(token) +
                  "\n";

            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        // An IllegalArgumentException from the call is traced and rethrown as RuntimeException.
        // Service failures arrive in the code holders instead.
        try {
            // CSNDPKBJ - PKA key token build.
            hikm.CSNDPKBJ(
                        returnCode,
                        reasonCode,
                        exitDataLength,
                        exitData,
                        ruleArrayCount,
                        ruleArray,
                        keyValueLength,
                        pcicaCryptographicKeyToken,
                        keyLabelSize,
                        keyLabelBuffer,
                        keyIdentifierSize,
                        keyIdentifier,
                        cvSupportSize,
                        cvSupport,
                        keysWorkspaceSize,
                        keysWorkspace,
                        keyValue2Size,
                        keyValue2,
                        singleCommandDataSize,
                        singleCommandData,
                        keyTokenLength,
                        token);

        } catch ( IllegalArgumentException ae ) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, ae);
            }
            throw new RuntimeException(decodedStrings[0] + ae);
        }
        if (null != debug) {

            // The post-call dump repeats the same layout, so the two traces can be compared field
            // by field once the service has filled the outputs.
            String forDebug = decodedStrings[28] +
                  returnCode.getValue() +
                  decodedStrings[4] +
                  reasonCode.getValue() +
                  decodedStrings[32] +
                  exitDataLength.getValue() +
                  decodedStrings[21] +
                  encoder.encodeBuffer(exitData) +
                  decodedStrings[9] +
                  ruleArrayCount.getValue() +
                  decodedStrings[37] +
                  "\n" +
                  encoder.encodeBuffer(ruleArray) +
                  decodedStrings[26] +
                  keyValueLength.getValue() +
                  decodedStrings[14] +
                  encoder.encodeBuffer(pcicaCryptographicKeyToken) +
                  decodedStrings[3] +
                  keyLabelSize.getValue() +
                  decodedStrings[31] +
                  "\n" +
                  encoder.encodeBuffer(keyLabelBuffer) +
                  decodedStrings[20] +
                  keyIdentifierSize.getValue() +
                  decodedStrings[8] +
                  encoder.encodeBuffer(keyIdentifier) +
                  decodedStrings[36] +
                  cvSupportSize.getValue() +
                  decodedStrings[25] +
                  encoder.encodeBuffer(cvSupport) +
                  decodedStrings[13] +
                  keysWorkspaceSize.getValue() +
                  decodedStrings[2] +
                  encoder.encodeBuffer(keysWorkspace) +
                  decodedStrings[30] +
                  keyValue2Size.getValue() +
                  decodedStrings[18] +
                  encoder.encodeBuffer(keyValue2) +
                  decodedStrings[7] +
                  singleCommandDataSize.getValue() +
                  decodedStrings[35] +
                  encoder.encodeBuffer(singleCommandData) +
                  decodedStrings[24] +
                  keyTokenLength.getValue() +
                  decodedStrings[12] +
                  "\n" +
                  encoder.encodeBuffer(token) +
                  "\n";

            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        if (debug != null) {
            debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[16] + returnCode.getValue() + decodedStrings[5] + reasonCode.getValue());
        }

        // Only return code 0 is accepted. Any other value throws with both codes attached, even
        // when the reason code is 0.
        if (returnCode.getValue() != 0) {
            if (debug != null) {
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[33] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
            }

            JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[10], decodedStrings[38] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());

            throw excep;
        }
        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName, token);
        }

        // Returns the shared token field itself, not a copy sized to keyTokenLength, so the caller
        // gets the whole maxTokenLength array.
        return token;
    }

    /**
     * Generates a key from the given skeleton token and, for key type 0,
     * stores it in a key record under the key label.
     *
     * @exception JCECCARuntimeException as an indication that the hardware returned an error.
     */
    protected byte[] generateKeyToken(byte[] pcicaPrivateKeyToken) throws InternalError, InternalError {
        // Runs key generation on the given token. For key type 0 it then stores the generated
        // token as a key record under a label. It returns a copy of the generated token or, when
        // none came back, the label bytes, and wipes the token buffer before returning.
        final String methodName = decodedStrings[79];
        int cryptographicServiceProviderSignatureCounter = 0;

        hikmNativeInteger keyValueLength   = new hikmNativeInteger(0);
        // labelBuffer holds the 64-byte, space-padded label for record creation. keyIdentifier is
        // sent with generation as 64 zero bytes.
        byte []labelBuffer                 = new byte[64] ;
        byte []pcicaControlVectorSupport   = new byte[0] ;
        byte []keyIdentifier               = new byte[64] ;
        byte []keyValue                    = new byte[0] ;
        HexDumpEncoder encoder = null;

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName, pcicaPrivateKeyToken);
            encoder = new HexDumpEncoder();
        }

        fillBytes(keyIdentifier, (byte)0x00);

        // The generate keyword follows key type 1, 0 or 2. Any other type throws InternalError
        // before the service is called, and that message carries the key usage value.
        byte []ruleArray;
        try {
            // Setup rule array...
            if (keyAttribs.getKeyType() == 1) {
                ruleArray = (new String(decodedStrings[73])).getBytes(decodedStrings[19]);
            } else if (keyAttribs.getKeyType() == 0) {
                ruleArray = (new String(decodedStrings[89])).getBytes(decodedStrings[19]);
            } else if (keyAttribs.getKeyType() == 2) {
                ruleArray = (new String(decodedStrings[82])).getBytes(decodedStrings[19]);
            } else {
                throw new InternalError(decodedStrings[76] + keyAttribs.getKeyUsage());
            }

            // The length is reset to the full buffer capacity because an earlier call may have
            // left a shorter returned length in the holder.
            genKeyTokenLength = new hikmNativeInteger(genKeyToken.length);

            hikmNativeInteger ruleArrayCount = new hikmNativeInteger(1);
            // The input token's length is taken as its array length; no separate length is passed
            // in.
            hikmNativeInteger privateKeyTokenLength = new hikmNativeInteger(pcicaPrivateKeyToken.length);

            if (null != debug) {

                String forDebug = decodedStrings[92] +
                      returnCode.getValue() +
                      decodedStrings[4] +
                      reasonCode.getValue() +
                      decodedStrings[32] +
                      exitDataLength.getValue() +
                      decodedStrings[21] +
                      encoder.encodeBuffer(exitData) +
                      decodedStrings[9] +
                      ruleArrayCount.getValue() +
                      decodedStrings[37] +
                      "\n" +
                      encoder.encodeBuffer(ruleArray) +
                      decodedStrings[86] +
                      keyValueLength.getValue() +
                      decodedStrings[78] +
                      encoder.encodeBuffer(keyValue) +
                      decodedStrings[72] +
                      privateKeyTokenLength.getValue() +
                      decodedStrings[88] +
                      "\n" +
                      encoder.encodeBuffer(pcicaPrivateKeyToken) +
                      decodedStrings[81] +
                      "\n" +
                      encoder.encodeBuffer(keyIdentifier) +
                      decodedStrings[75] +
                      genKeyTokenLength.getValue() +
                      decodedStrings[91] +
                      "\n" +
                      encoder.encodeBuffer(genKeyToken) +
                      "\n";

                debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
            }

            // An IllegalArgumentException from the call becomes RuntimeException; service errors
            // come back through the code holders.
            try {
                // CSNDPKGJ - PKA key generate.
                hikm.CSNDPKGJ(returnCode,
                            reasonCode,
                            exitDataLength,
                            exitData,
                            ruleArrayCount,
                            ruleArray,
                            keyValueLength,
                            keyValue,
                            privateKeyTokenLength,
                            pcicaPrivateKeyToken,
                            keyIdentifier,
                            genKeyTokenLength,
                            genKeyToken);
            } catch ( IllegalArgumentException ae ) {
                if (debug != null) {
                    debug.exception(16384L, KeyPairUtils.className, methodName, ae);
                }

                throw new RuntimeException(decodedStrings[85] + ae);
            }

            if (null != debug) {

                String forDebug = decodedStrings[77] +
                      returnCode.getValue() +
                      decodedStrings[4] +
                      reasonCode.getValue() +
                      decodedStrings[32] +
                      exitDataLength.getValue() +
                      decodedStrings[21] +
                      encoder.encodeBuffer(exitData) +
                      decodedStrings[9] +
                      ruleArrayCount.getValue() +
                      decodedStrings[37] +
                      "\n" +
                      encoder.encodeBuffer(ruleArray) +
                      decodedStrings[86] +
                      keyValueLength.getValue() +
                      decodedStrings[78] +
                      encoder.encodeBuffer(keyValue) +
                      decodedStrings[72] +
                      privateKeyTokenLength.getValue() +
                      decodedStrings[88] +
                      "\n" +
                      encoder.encodeBuffer(pcicaPrivateKeyToken) +
                      decodedStrings[81] +
                      "\n" +
                      encoder.encodeBuffer(keyIdentifier) +
                      decodedStrings[75] +
                      genKeyTokenLength.getValue() +
                      decodedStrings[91] +
                      "\n" +
                      encoder.encodeBuffer(genKeyToken) +
                      "\n";

                debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
            }

            if (debug != null) {
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[71] + returnCode.getValue() + decodedStrings[5] + reasonCode.getValue());
            }

            // The pair return code 8 with reason 16036 gets its own messages but the same
            // exception type. Every other nonzero code is handled after the try block, with
            // different messages.
            if (returnCode.getValue() == 8 && reasonCode.getValue() == 16036) {
                if (debug != null) {
                    debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[87] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
                }

                JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[80], decodedStrings[74] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
                throw excep;
            }
        } catch ( java.io.UnsupportedEncodingException e ) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, e);
            }

            // A charset failure while encoding the keyword becomes InternalError before the
            // service is reached.
            throw new InternalError(decodedStrings[39]);
        }

        // Any nonzero return code from generation ends the method here, so record creation runs
        // only after a successful generation.
        if (returnCode.getValue() != 0) {
            if (debug != null) {
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[90] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
            }

            JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[80], decodedStrings[84] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
            throw excep;
        }

        // Only key type 0 stores the generated token as a key record; types 1 and 2 go straight to
        // building the result.
        if (keyAttribs.getKeyType() == 0) {
            // Up to three attempts with a generated label; a given label is tried once.
            for (int i = 0; i <= 2; i++) {
                // With keyLabel null on entry, pass 0 generates and keeps a label. If creation
                // fails, pass 1 finds keyLabel set, moves i to 2 and retries with the same label;
                // a second failure throws. A label set on entry moves i to 2 at once, so it gets
                // one attempt.
                if (keyLabel == null)
                    keyLabel = LabelUtils.generateLabel();
                else
                    i = 2;

                // labelBuffer is refilled with spaces before each copy, so bytes from a longer
                // earlier label cannot remain.
                fillBytes(labelBuffer, (byte)0x20);
                System.arraycopy(keyLabel, 0, labelBuffer, 0, keyLabel.length);

                // The record call gets a rule count of 0 and the length of genKeyToken as returned
                // by generation.
                hikmNativeInteger tokenCount = new hikmNativeInteger(0);
                hikmNativeInteger tokenSize = new hikmNativeInteger(pcicaPrivateKeyToken.length);

                if (null != debug) {
                    String forDebug = decodedStrings[55] +
                        returnCode.getValue() +
                        decodedStrings[4] +
                        reasonCode.getValue() +
                        decodedStrings[32] +
                        exitDataLength.getValue() +
                        decodedStrings[21] +
                        encoder.encodeBuffer(exitData) +
                        decodedStrings[9] +
                        tokenCount.getValue() +
                        decodedStrings[37] +
                        "\n" +
                        encoder.encodeBuffer(ruleArray) +
                        decodedStrings[93] +
                        encoder.encodeBuffer(labelBuffer) +
                        decodedStrings[75] +
                        genKeyTokenLength.getValue() +
                        decodedStrings[91] +
                        "\n" +
                        encoder.encodeBuffer(genKeyToken) +
                        "\n";
                    debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
                }

                try {
                    // CSNDKRCJ - Key record create.
                    hikm.CSNDKRCJ(returnCode,
                            reasonCode,
                            exitDataLength,
                            exitData,
                            tokenCount,
                            ruleArray,
                            labelBuffer,
                            genKeyTokenLength,
                            genKeyToken);
                } catch ( IllegalArgumentException ae ) {
                    if (debug != null) {
                        debug.exception(16384L, KeyPairUtils.className, methodName, ae);
                    }
                    throw new RuntimeException(decodedStrings[63] + ae);
                }

                if (null != debug) {
                    String forDebug = decodedStrings[58] +
                        returnCode.getValue() +
                        decodedStrings[4] +
                        reasonCode.getValue() +
                        decodedStrings[32] +
                        exitDataLength.getValue() +
                        decodedStrings[21] +
                        encoder.encodeBuffer(exitData) +
                        decodedStrings[9] +
                        tokenCount.getValue() +
                        decodedStrings[37] +
                        "\n" +
                        encoder.encodeBuffer(ruleArray) +
                        decodedStrings[93] +
                        encoder.encodeBuffer(labelBuffer) +
                        decodedStrings[75] +
                        genKeyTokenLength.getValue() +
                        decodedStrings[91] +
                        "\n" +
                        encoder.encodeBuffer(genKeyToken) +
                        "\n";
                    debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
                }

                if (debug != null) {
                    debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[50] + returnCode.getValue() + decodedStrings[5] + reasonCode.getValue());
                }

                // The same code pair seen after generation throws at once here, without a retry.
                if (returnCode.getValue() == 8 && reasonCode.getValue() == 16036) {
                    if (debug != null) {
                        debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[87] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
                    }

                    JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[66], decodedStrings[83] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
                    throw excep;
                }

                // Return code 0 ends the loop. A failure on the last pass throws, and a failure on
                // an earlier pass loops to retry.
                if (returnCode.getValue() == 0)
                    break;
                else if (i == 2) {
                    if (debug != null) {
                        debug.entry(16384L, KeyPairUtils.className, methodName, decodedStrings[90] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
                    }

                    JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[66], decodedStrings[54] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
                    throw excep;
                }
            }
        }

        /*
         *  When no token was returned, the key label identifies the key.
         */
        byte[] temp;
        // When generation returned no token, a copy of the label is the result, so keyLabel must
        // be non-null here. Otherwise only the first genKeyTokenLength bytes are copied, for
        // example 900 bytes out of a 2500-byte buffer.
        if (genKeyTokenLength.getValue() == 0) {
            temp = new byte [keyLabel.length];
            System.arraycopy(keyLabel, 0, temp, 0, keyLabel.length);
        } else {
            temp = new byte [genKeyTokenLength.getValue()];
            System.arraycopy(genKeyToken, 0, temp, 0, genKeyTokenLength.getValue());
        }
        // The shared buffer is filled with spaces after copying, so the returned array is this
        // method's only remaining copy of the generated token.
        fillBytes(genKeyToken, (byte)0x20);

        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName, temp);
        }

        return temp;
    }

    /**
     * Creates the key pair from a hardware generated token.
     *
     * @exception JCECCARuntimeException if the hardware returns a non-zero return code.
     */
    protected KeyPair importKeyPair(byte[] keyToken) throws RuntimeException {
        // Extracts the public part of a generated token, checks its header bytes, and reads sizes
        // and values at fixed offsets. It then pairs a public key object with a hardware private
        // key object. It requires an init call and, for DSA, the params set by initDsa.
        final String methodName = decodedStrings[128];

        KeyPair kp = null;
        X509Key pub = null;
        PrivateKeyInfo pvt = null;
        // Public extraction is called with an empty rule array and count 0.
        hikmNativeInteger ruleArrayCount = new hikmNativeInteger(0);
        byte []ruleArray = new byte[0];
        byte[] targetKeyHex = new byte[2];
        HexDumpEncoder encoder = null;

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName, keyToken);
            encoder = new HexDumpEncoder();
        }

        // The token is copied into the shared buffer, so keyToken must not exceed maxTokenLength
        // or arraycopy throws; its length is sent along with it.
        genKeyTokenLength = new hikmNativeInteger(keyToken.length);
        System.arraycopy(keyToken, 0, genKeyToken, 0, keyToken.length);

        if (null != debug) {

            String forDebug = decodedStrings[121] +
                returnCode.getValue() +
                decodedStrings[114] +
                reasonCode.getValue() +
                decodedStrings[108] +
                exitDataLength.getValue() +
                decodedStrings[124] +
                encoder.encodeBuffer(exitData) +
                decodedStrings[117] +
                ruleArrayCount.getValue() +
                decodedStrings[111] +
                "\n" +
                encoder.encodeBuffer(ruleArray) +
                decodedStrings[127] +
                genKeyTokenLength.getValue() +
                decodedStrings[120] +
                encoder.encodeBuffer(genKeyToken) +
                decodedStrings[113] +
                targetKeyTokenLength.getValue() +
                decodedStrings[107] +
                "\n" +
                encoder.encodeBuffer(targetKeyToken) +
                "\n";

            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        try {
            // CSNDPKXJ - PKA public key extract.
            hikm.CSNDPKXJ(returnCode,
                           reasonCode,
                           exitDataLength,
                           exitData,
                           ruleArrayCount,
                           ruleArray,
                           genKeyTokenLength,
                           genKeyToken,
                           targetKeyTokenLength,
                           targetKeyToken);
        } catch ( IllegalArgumentException ae ) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, ae);
            }
            throw new RuntimeException(decodedStrings[123] + ae);
        }

        if (null != debug) {

            String forDebug = decodedStrings[116] +
                returnCode.getValue() +
                decodedStrings[114] +
                reasonCode.getValue() +
                decodedStrings[108] +
                exitDataLength.getValue() +
                decodedStrings[124] +
                encoder.encodeBuffer(exitData) +
                decodedStrings[117] +
                ruleArrayCount.getValue() +
                decodedStrings[111] +
                "\n" +
                encoder.encodeBuffer(ruleArray) +
                decodedStrings[127] +
                genKeyTokenLength.getValue() +
                decodedStrings[120] +
                encoder.encodeBuffer(genKeyToken) +
                decodedStrings[113] +
                targetKeyTokenLength.getValue() +
                decodedStrings[107] +
                "\n" +
                encoder.encodeBuffer(targetKeyToken) +
                "\n";

            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        if (debug != null) {
            debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[110] + returnCode.getValue() + decodedStrings[5] + reasonCode.getValue());
        }

        // A nonzero return code throws JCECCARuntimeException with both codes before any parsing
        // happens.
        if (returnCode.getValue() != 0) {
            if (debug != null) {
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[126] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
            }

            JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[119], decodedStrings[112] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
            throw excep;
        }
        // On success the shared input buffer is filled with spaces before the result is parsed.
        fillBytes(genKeyToken, (byte)0x20);

        if (fDSA) {
            // This header test rejects the token only when byte 8 is not 0x03 and byte 9 is also
            // not 0x00. A token with either byte matching passes.
            if (targetKeyToken[8] != 0x03 && targetKeyToken[9] != 0x00) {
                if (debug != null) {
                    debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[106] + targetKeyToken[8] + decodedStrings[122] + targetKeyToken[9]);
                }

                throw new RuntimeException(decodedStrings[115] + targetKeyToken[8] + decodedStrings[109] + targetKeyToken[9]);
            }

            // Two-byte sizes are read big-endian through BigInteger, so bytes 0x01 0x2C give 300.
            // A first byte of 0x80 or above reads as negative.
            targetKeyHex[0] = targetKeyToken[10];
            targetKeyHex[1] = targetKeyToken[11];
            short tokenSize = (new java.math.BigInteger(targetKeyHex)).shortValue();
            targetKeyHex[0] = targetKeyToken[20];
            targetKeyHex[1] = targetKeyToken[21];
            short xSize = (new java.math.BigInteger(targetKeyHex)).shortValue();
            byte[] tmp01 = new byte [xSize];
            // The DSA value is the xSize bytes ending at offset tokenSize + 8. For example,
            // tokenSize 300 and xSize 128 copy bytes 180 to 307.
            System.arraycopy(targetKeyToken, tokenSize + 8 - xSize, tmp01, 0, xSize);
            // Signum 1 keeps the value positive even when its top byte is 0x80 or above.
            BigInteger x = new BigInteger(1, tmp01);

            try {
                // The private key object refers to the key by keyLabel and takes its domain
                // parameters from params, not from the token.
                pvt = new DSAPrivateHWKey(keyLabel, params.getP(),
                                                    params.getQ(),
                                                    params.getG(),
                                                    (DSAKeyHWAttributes)keyAttribs);

                // The value read from the token is passed as the first argument of DSAPublicKey,
                // together with p, q and g from params.
                pub = new DSAPublicKey(x, params.getP(),
                                          params.getQ(),
                                          params.getG());
            } catch (InvalidKeyException ike) {
                // InvalidKeyException is only traced. The pair is then built with whichever of pub
                // and pvt is still null.
                if (debug != null) {
                    debug.exception(16384L, KeyPairUtils.className, methodName, ike);
                }
            }
        } else { // RSA Key
            // This is the same two-byte header test as for DSA, here against 0x04, and it throws
            // only when both bytes differ.
            if (targetKeyToken[8] != 0x04 && targetKeyToken[9] != 0x00) {
                if (debug != null) {
                    debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[106] + targetKeyToken[8] + decodedStrings[122] + targetKeyToken[9]);
                }

                throw new RuntimeException(decodedStrings[115] + targetKeyToken[8] + decodedStrings[109] + targetKeyToken[9]);
            }

            // The first size sits at bytes 14-15 and the second at 18-19. Values start at offset
            // 20, with the second value directly after the first.
            targetKeyHex[0] = targetKeyToken[14];
            targetKeyHex[1] = targetKeyToken[15];
            short nSize = (new java.math.BigInteger(targetKeyHex)).shortValue();
            targetKeyHex[0] = targetKeyToken[18];
            targetKeyHex[1] = targetKeyToken[19];
            short dSize = (new java.math.BigInteger(targetKeyHex)).shortValue();

            // Each value gets a leading zero byte so new BigInteger reads it as positive. Without
            // it, a first byte of 0xC3 would give a negative number.
            byte[] nex = new byte [nSize + 1];
            if (debug != null) {
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[125] + nSize);
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[118] + dSize);
            }

            nex[0] = 0;
            System.arraycopy(targetKeyToken, 20, nex, 1, nSize);
            byte[] dex = new byte [dSize + 1];
            dex[0] = 0;
            // With nSize 256 and dSize 3, the first value occupies bytes 20-275 and the second
            // bytes 276-278.
            System.arraycopy(targetKeyToken, 20 + nSize, dex, 1, dSize);

            try {
                // Key type 2 imports the original token again and builds the private key from the
                // import result and the token. Other types refer to the key by keyLabel.
                if (keyAttribs.getKeyType() == 2) {
                    byte[] ie = importExternalToken(keyToken);
                    pvt = new RSAPrivateHWKey(ie, keyToken, (RSAKeyHWAttributes)keyAttribs);
                } else {
                    pvt = new RSAPrivateHWKey(keyLabel, (RSAKeyHWAttributes)keyAttribs);
                }

                // The value read second goes in as the first constructor argument. The value read
                // first, 256 bytes in the example above, goes in as the second.
                pub = new RSAPublicKey(new BigInteger(dex), new BigInteger(nex));
            } catch (InvalidKeyException ike) {
                if (debug != null) {
                    debug.exception(16384L, KeyPairUtils.className, methodName, ike);
                }
            }
        }
        // The KeyPair is built even when a key creation above failed, so a caller may get null
        // members.
        kp = new KeyPair(pub, pvt);
        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName, kp);
        }
        return kp;
    }

    /**
     * Writes s as two big-endian bytes at offset. It pads BigInteger's minimal byte form to two
     * bytes, and the result is right for values 0 through 32767.
     */
    private void writeShort(short s, byte[] dst, int offset) {
        final String methodName = decodedStrings[48];

        BigInteger bigIn;

        if (debug != null) {
            Object[] o = { new Short(s), dst, new Integer(offset) };

            debug.entry(8192L, KeyPairUtils.className, methodName, o);
        }

        Short k = new Short(s);
        int i = 0;

        bigIn = new BigInteger(k.toString());

        // Pad to two bytes when the value encodes in one byte.
        if (bigIn.toByteArray().length != 2) {
            // 20 gives one byte 0x14, so 0x00 0x14 is written. 1024 gives 0x04 0x00, written as
            // is. 128 gives 0x00 0x80, also two bytes because of the sign byte.
            dst[offset] = 0;
            i += 1;
        }
        System.arraycopy(bigIn.toByteArray(), 0, dst, offset + i, bigIn.toByteArray().length);

        if (debug != null) {
            debug.exit(8192L, KeyPairUtils.className, methodName);
        }
    }

    /**
     * Fill byte array with a byte value.
     */
    private void fillBytes(byte[] b, byte value) {
        final String methodName = decodedStrings[105];

        if (debug != null) {
            Object[] o = { b, new Byte(value) };

            debug.entry(8192L, KeyPairUtils.className, methodName, o);
        }

        // Callers use 0x20 to pad labels and to overwrite token buffers after use, and 0x00 for
        // identifiers. An empty array is left unchanged.
        for (int i = 0; i < b.length; i++)
            b[i] = value;

        if (debug != null) {
            debug.exit(8192L, KeyPairUtils.className, methodName);
        }
    }

    /**
     * Lays out a full DSA key value for the build service. It uses encodeDsaPublic's six-field
     * header with a real private-value length, then writes p, q, g, y and x. Either key may be
     * null, in which case its length field is 0 and its bytes are left out.
     */
    private hikmNativeInteger encodeDsaKeyPair(byte[] b,
                                               java.security.interfaces.DSAPublicKey pub,
                                               DSAPrivateKey priv)
    {
        BigInteger x = BigInteger.ZERO;
        BigInteger y = BigInteger.ZERO;
        BigInteger p = null;
        BigInteger q = null;
        BigInteger g = null;
        int xSize = 0;
        int ySize = 0;
        int pSize = 0;
        int qSize = 0;
        int gSize = 0;
        int i = 0;

        if (debug != null) {
            Object[] o = { b, pub, priv };

            debug.entry(8192L, KeyPairUtils.className, decodedStrings[129], o);
        }

        if (pub != null) {
            y = pub.getY();
        }

        // x stays zero when priv is null. Only its length field, written as 0, and the skipped
        // copy depend on that.
        if (priv != null) {
            x = priv.getX();
        }

        p = params.getP();
        g = params.getG();
        q = params.getQ();

        writeShort((short)keySize, b, i);
        i += 2;
        pSize = (keySize + 7) / 8;
        writeShort((short)pSize, b, i);
        i += 2;
        qSize = (q.bitLength() + 7) / 8;
        writeShort((short)qSize, b, i);
        i += 2;
        gSize = (g.bitLength() + 7) / 8;
        writeShort((short)gSize, b, i);
        i += 2;
        if (pub == null) {
            ySize = 0;
            writeShort((short)ySize, b, i);
            i += 2;
        } else {
            ySize = (y.bitLength() + 7) / 8;
            writeShort((short)ySize, b, i);
            i += 2;
        }
        // The sixth field is the private value's length, where encodeDsaPublic always writes 0. A
        // 160-bit x gives (160 + 7) / 8 = 20.
        if (priv == null) {
            xSize = 0;
            writeShort((short)xSize, b, i);
            i += 2;
        } else {
            xSize = (x.bitLength() + 7) / 8;
            writeShort((short)xSize, b, i);
            i += 2;
        }

        // Now write all of the arrays.

        System.arraycopy(p.toByteArray(),
             p.toByteArray().length - pSize, b, i, pSize);
        i += pSize;
        System.arraycopy(q.toByteArray(),
             q.toByteArray().length - qSize, b, i, qSize);
        i += qSize;
        System.arraycopy(g.toByteArray(),
             g.toByteArray().length - gSize, b, i, gSize);
        i += gSize;

        if (pub != null) {
            System.arraycopy(y.toByteArray(), // Copy pub Y.
                             y.toByteArray().length - ySize, b, i, ySize);
            i += ySize;
        }

        // The private value comes last. For a 1024-bit p, 160-bit q, 128-byte g and y, and a
        // 20-byte x, the total is 12 + 128 + 20 + 128 + 128 + 20 = 436.
        if (priv != null) {
            System.arraycopy(x.toByteArray(), // Copy priv X.
                             x.toByteArray().length - xSize, b, i, xSize);
            i += xSize;
        }

        if (debug != null) {
            debug.exit(8192L, KeyPairUtils.className, decodedStrings[130], i);
        }

        return new hikmNativeInteger(i);
    }

    /**
     * Lays out a modulus-exponent RSA private key value. The header holds the key size, modulus
     * length, public exponent length and private exponent length; then come the modulus from the
     * public key, e and d. Both keys must be given, or nothing is written and length 0 is
     * returned.
     */
    private hikmNativeInteger encodeRsaPrivate(byte[] b,
                                               java.security.interfaces.RSAPublicKey pub,
                                               RSAPrivateKey priv)
    {
        int i = 0;

        if (pub != null && priv != null) {
            BigInteger e = pub.getPublicExponent();
            BigInteger n1 = pub.getModulus();

            BigInteger d = priv.getPrivateExponent();
            BigInteger n2 = priv.getModulus();

            writeShort((short)keySize, b, i);
            i += 2;
            // The modulus length comes from keySize, so the modulus from pub must fit that many
            // bytes; keySize 1024 gives 128.
            int nLength = (keySize + 7) / 8;
            writeShort((short)nLength, b, i);
            i += 2;
            writeShort((short)((e.bitLength() + 7) / 8), b, i);
            i += 2;
            writeShort((short)((d.bitLength() + 7) / 8), b, i);
            i += 2;

            // Now write the arrays.

            System.arraycopy(n1.toByteArray(), // Write n1
                             n1.toByteArray().length - nLength, b, i, nLength);
            // The total for 1024 bits with e = 65537 and a 128-byte d is 8 + 128 + 3 + 128 = 267.
            i += nLength;

            int length = (e.bitLength() + 7) / 8;
            System.arraycopy(e.toByteArray(), // Write e
                             e.toByteArray().length - length, b, i, length);
            i += length;

            length = (d.bitLength() + 7) / 8;
            System.arraycopy(d.toByteArray(), // Write d
                             d.toByteArray().length - length, b, i, length);
            i += length;
        }

        // Length 0 results when either key is null, and the caller still passes it to the build
        // service.
        return new hikmNativeInteger(i);
    }

    /**
     * Lays out a CRT RSA key value. Nine length fields come first, the fourth being 0. Then come
     * the modulus, public exponent, p, q, the two prime exponents and the CRT coefficient. Sizes
     * come from the private key's modulus, not keySize, and nothing is written when either key is
     * null.
     */
    private hikmNativeInteger encodeRsaCrt(byte[] b,
                                           java.security.interfaces.RSAPublicKey pub,
                                           RSAPrivateCrtKey priv)
    {
        int j = 0;

        if (pub != null && priv != null) {

            BigInteger e = pub.getPublicExponent();
            BigInteger n1 = pub.getModulus();

            BigInteger d1 = priv.getPrivateExponent();
            BigInteger n2 = priv.getModulus();

            // Now write all of the sizes to the array.

            writeShort((short)n2.bitLength(), b, j);
            // The first field is the private modulus bit length, for example 2048, and the modulus
            // length of 256 follows from it.
            j += 2;
            int nLength = (n2.bitLength() + 7) / 8;
            writeShort((short)nLength, b, j);
            j += 2;
            int length = (e.bitLength() + 7) / 8;
            writeShort((short)length, b, j);
            j += 2;
            writeShort((short)0, b, j);
            j += 2;

            // The five CRT lengths follow in the same order their values are copied below.
            // Reordering one list must be matched in the other.
            BigInteger p = priv.getPrimeP();
            length = (p.bitLength() + 7) / 8;
            writeShort((short)length, b, j);
            j += 2;
            BigInteger q = priv.getPrimeQ();
            length = (q.bitLength() + 7) / 8;
            writeShort((short)length, b, j);
            j += 2;
            BigInteger dp = priv.getPrimeExponentP();
            length = (dp.bitLength() + 7) / 8;
            writeShort((short)length, b, j);
            j += 2;
            BigInteger dq = priv.getPrimeExponentQ();
            length = (dq.bitLength() + 7) / 8;
            writeShort((short)length, b, j);
            j += 2;
            BigInteger crt = priv.getCrtCoefficient();
            length = (crt.bitLength() + 7) / 8;
            writeShort((short)length, b, j);
            j += 2;

            // Now write the arrays.

            System.arraycopy(n2.toByteArray(), // Write n2
                             n2.toByteArray().length - nLength, b, j, nLength);
            // For a 2048-bit key with 128-byte p, q, dp, dq and coefficient, and e = 65537, the
            // total is 18 + 256 + 3 + 5 × 128 = 917.
            j += nLength;
            length = (e.bitLength() + 7) / 8;
            System.arraycopy(e.toByteArray(), // Write e
                             e.toByteArray().length - length, b, j, length);
            j += length;
            length = (p.bitLength() + 7) / 8;
            System.arraycopy(p.toByteArray(), // Write p
                             p.toByteArray().length - length, b, j, length);
            j += length;
            length = (q.bitLength() + 7) / 8;
            System.arraycopy(q.toByteArray(), // Write q
                             q.toByteArray().length - length, b, j, length);
            j += length;
            length = (dp.bitLength() + 7) / 8;
            System.arraycopy(dp.toByteArray(), // Write dp
                             dp.toByteArray().length - length, b, j, length);
            j += length;
            length = (dq.bitLength() + 7) / 8;
            System.arraycopy(dq.toByteArray(), // Write dq
                             dq.toByteArray().length - length, b, j, length);
            j += length;
            length = (crt.bitLength() + 7) / 8;
            System.arraycopy(crt.toByteArray(), // Write crt
                             crt.toByteArray().length - length, b, j, length);
            j += length;
        }

        // Returns 0 when either key is null.
        return new hikmNativeInteger(j);
    }

    /**
     * Builds a key token from a software key pair.
     *
     *  param  pubKey The public key.
     *  param  privKey The private key corresponding to the public one.
     *  return The key token
     */
    protected byte[] buildKeyTokenPair(Key pubKey, Key privKey)
                throws InternalError, RuntimeException {

        // Builds a token from a software key pair. It picks keywords, encodes the private material
        // into local scratch, and sends a label on the same rule as buildKeyToken. It then calls
        // the build service into the shared token buffer and throws on any nonzero return code.
        // The traces leave out the key value and the token.
        final String methodName = decodedStrings[1];

        hikmNativeInteger ruleArrayCount          = new hikmNativeInteger(1);
        hikmNativeInteger keyValueLength          = null;
        hikmNativeInteger keyLabelSize            = new hikmNativeInteger(0);
        hikmNativeInteger keyIdentifierSize       = new hikmNativeInteger(0);
        hikmNativeInteger cvSupportSize           = new hikmNativeInteger(0);
        hikmNativeInteger keysWorkspaceSize       = new hikmNativeInteger(0);
        hikmNativeInteger keyValue2Size           = new hikmNativeInteger(0);
        hikmNativeInteger singleCommandDataSize   = new hikmNativeInteger(0);
        byte []keyIdentifier              = new byte[0] ;
        byte []cvSupport                  = new byte[0] ;
        byte []keysWorkspace              = new byte[0] ;
        byte []keyValue2                  = new byte[0] ;
        byte []singleCommandData          = new byte[0] ;
        // The encoded private material lives in this local scratch buffer.
        byte []pcicaCryptographicKeyToken = new byte[maxTokenLength];
        byte []ruleArray                  = null ;

        HexDumpEncoder encoder = null;

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName, pubKey, privKey);
            encoder = new HexDumpEncoder();
        }

        try {
            // For DSA only privKey is tested. pubKey may be null, and then gets a zero y length in
            // the encoding.
            if (fDSA) {
                if (privKey != null) {

                    ruleArray = (new String(decodedStrings[29])).getBytes(decodedStrings[19]);

                    if (debug != null) {
                        debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[146] + new String(ruleArray, decodedStrings[19]));
                    }

                    keyValueLength = encodeDsaKeyPair(pcicaCryptographicKeyToken, (java.security.interfaces.DSAPublicKey)pubKey,
                                                      (DSAPrivateKey) privKey);
                }
            } else if (privKey != null && pubKey != null && !(privKey instanceof RSAPrivateHWKey)) {

                // CRT keys are tested before plain private keys because RSAPrivateCrtKey extends
                // RSAPrivateKey, so the plain branch would otherwise catch them. RSA needs both
                // keys present, and a private key that is already an RSAPrivateHWKey is not
                // encoded.
                if (privKey instanceof RSAPrivateCrtKey) {
                    if (keyAttribs.getKeyUsage() == 3) {
                        ruleArray = (new String(decodedStrings[6])).getBytes(decodedStrings[19]);
                    } else if (keyAttribs.getKeyUsage() == 4) {
                        ruleArray = (new String(decodedStrings[34])).getBytes(decodedStrings[19]);
                    } else {
                        throw new InternalError(decodedStrings[23] +
                        keyAttribs.getKeyUsage());
                    }
                    // The CRT branch needs keyAttribs set, and both of its usage choices send
                    // count 2.
                    ruleArrayCount.setValue(2);

                    keyValueLength = encodeRsaCrt(pcicaCryptographicKeyToken, (java.security.interfaces.RSAPublicKey)pubKey,
                                                  (RSAPrivateCrtKey)privKey);
                } else if (privKey instanceof RSAPrivateKey) {
                    // Plain modulus-exponent keys accept null attributes and then send one entry.
                    // Usage 3 or 4 sends a two-keyword entry, and any other usage throws
                    // InternalError.
                    if (keyAttribs == null) {
                        ruleArray = (new String(decodedStrings[145])).getBytes(decodedStrings[19]);
                    } else if (keyAttribs.getKeyUsage() == 3) { // RSA Signature Key
                        ruleArray = (new String(decodedStrings[148])).getBytes(decodedStrings[19]);
                        ruleArrayCount.setValue(2);
                    } else if (keyAttribs.getKeyUsage() == 4) {
                        ruleArray = (new String(decodedStrings[147])).getBytes(decodedStrings[19]);
                        ruleArrayCount.setValue(2);
                    } else {
                        throw new InternalError(decodedStrings[23] +
                        keyAttribs.getKeyUsage());
                    }
                    keyValueLength = encodeRsaPrivate(pcicaCryptographicKeyToken, (java.security.interfaces.RSAPublicKey)pubKey,
                                                      (RSAPrivateKey) privKey);
                }
            }
        } catch (UnsupportedEncodingException uve) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, uve);
            }
            throw new InternalError(decodedStrings[39]);
        }

        byte []keyLabelBuffer;
        // This uses the same label rule as buildKeyToken. Only attributes with a key type other
        // than 0 and 2 get a label; one is generated if none is set and then kept in keyLabel.
        if ((keyAttribs != null) && (keyAttribs.getKeyType() != 0) && (keyAttribs.getKeyType() != 2)) {

            if (keyLabel == null) {
                keyLabel = LabelUtils.generateLabel();
            }

            keyLabelBuffer = new byte[64];
            System.arraycopy(keyLabel, 0, keyLabelBuffer, 0, keyLabel.length);
            keyLabelSize.setValue(keyLabel.length);
        } else {
            keyLabelBuffer = new byte[0];
        }

        // The key value and the resulting token hold clear private key material and are not traced.
        if (null != debug) {
            String forDebug = decodedStrings[15] +
                returnCode.getValue() +
                decodedStrings[4] +
                reasonCode.getValue() +
                decodedStrings[32] +
                exitDataLength.getValue() +
                decodedStrings[21] +
                encoder.encodeBuffer(exitData) +
                decodedStrings[9] +
                ruleArrayCount.getValue() +
                decodedStrings[37] +
                "\n" +
                encoder.encodeBuffer(ruleArray) +
                decodedStrings[26] +
                keyValueLength.getValue() +
                decodedStrings[14] +
                decodedStrings[3] +
                keyLabelSize.getValue() +
                decodedStrings[31] +
                "\n" +
                encoder.encodeBuffer(keyLabelBuffer) +
                decodedStrings[20] +
                keyIdentifierSize.getValue() +
                decodedStrings[8] +
                encoder.encodeBuffer(keyIdentifier) +
                decodedStrings[36] +
                cvSupportSize.getValue() +
                decodedStrings[25] +
                encoder.encodeBuffer(cvSupport) +
                decodedStrings[13] +
                keysWorkspaceSize.getValue() +
                decodedStrings[2] +
                encoder.encodeBuffer(keysWorkspace) +
                decodedStrings[30] +
                keyValue2Size.getValue() +
                decodedStrings[18] +
                encoder.encodeBuffer(keyValue2) +
                decodedStrings[7] +
                singleCommandDataSize.getValue() +
                decodedStrings[35] +
                encoder.encodeBuffer(singleCommandData) +
                decodedStrings[24] +
                keyTokenLength.getValue() +
                decodedStrings[12] +
                "\n" +
                "\n";
            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        try {
            // Failures of the call itself become RuntimeException. Any nonzero return code below
            // becomes JCECCARuntimeException carrying both codes.
            hikm.CSNDPKBJ(returnCode,
                          reasonCode,
                          exitDataLength,
                          exitData,
                          ruleArrayCount,
                          ruleArray,
                          keyValueLength,
                          pcicaCryptographicKeyToken,
                          keyLabelSize,
                          keyLabelBuffer,
                          keyIdentifierSize,
                          keyIdentifier,
                          cvSupportSize,
                          cvSupport,
                          keysWorkspaceSize,
                          keysWorkspace,
                          keyValue2Size,
                          keyValue2,
                          singleCommandDataSize,
                          singleCommandData,
                          keyTokenLength,
                          token);
        } catch ( IllegalArgumentException ae ) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, ae);
            }
            throw new RuntimeException(decodedStrings[0] + ae);
        }

        if (null != debug) {

            String forDebug = decodedStrings[28] +
                returnCode.getValue() +
                decodedStrings[4] +
                reasonCode.getValue() +
                decodedStrings[32] +
                exitDataLength.getValue() +
                decodedStrings[21] +
                encoder.encodeBuffer(exitData) +
                decodedStrings[9] +
                ruleArrayCount.getValue() +
                decodedStrings[37] +
                "\n" +
                encoder.encodeBuffer(ruleArray) +
                decodedStrings[26] +
                keyValueLength.getValue() +
                decodedStrings[14] +
                decodedStrings[3] +
                keyLabelSize.getValue() +
                decodedStrings[31] +
                "\n" +
                encoder.encodeBuffer(keyLabelBuffer) +
                decodedStrings[20] +
                keyIdentifierSize.getValue() +
                decodedStrings[8] +
                encoder.encodeBuffer(keyIdentifier) +
                decodedStrings[36] +
                cvSupportSize.getValue() +
                decodedStrings[25] +
                encoder.encodeBuffer(cvSupport) +
                decodedStrings[13] +
                keysWorkspaceSize.getValue() +
                decodedStrings[2] +
                encoder.encodeBuffer(keysWorkspace) +
                decodedStrings[30] +
                keyValue2Size.getValue() +
                decodedStrings[18] +
                encoder.encodeBuffer(keyValue2) +
                decodedStrings[7] +
                singleCommandDataSize.getValue() +
                decodedStrings[35] +
                encoder.encodeBuffer(singleCommandData) +
                decodedStrings[24] +
                keyTokenLength.getValue() +
                decodedStrings[12] +
                "\n" +
                "\n";

            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        if (debug != null) {
            debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[16] + returnCode.getValue() + decodedStrings[5] + reasonCode.getValue());
        }

        if (returnCode.getValue() != 0) {
            JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[10], decodedStrings[38] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
            throw excep;
        }

        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName, keyTokenLength.getValue());
        }

        // As in buildKeyToken, the returned array is the shared token buffer and stays valid only
        // until the next build on this instance.
        return token;
    }

    /**
     * Imports an external token through the service and returns a new maxTokenLength buffer
     * holding the result. It creates its own HIKM if none exists, so it works before an init call.
     * importKeyPair uses it for key type 2, and generatePrivateHWKey uses it for every software
     * pair.
     */
    public byte[] importExternalToken(byte[] tokenBytes)
    {
        final String methodName = decodedStrings[94];

        hikmNativeInteger ruleArrayCount = new hikmNativeInteger(0);
        byte []keyIdentifier             = new byte[64] ;
        byte []ruleArray                 = new byte[0] ;
        HexDumpEncoder encoder = null;

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName);
            encoder = new HexDumpEncoder();
        }

        // A fresh local buffer is made on each call, shadowing the field of the same name, so
        // results from earlier imports are not overwritten.
        byte []targetKeyToken = new byte[maxTokenLength] ;
        for (int i = 0; i < targetKeyToken.length; i++) {
            targetKeyToken[i] = 0;
        }

        // The output length starts at full capacity. The value the service writes back is not
        // returned, so callers receive the whole buffer with its trailing zeros.
        hikmNativeInteger targetTokenLength = new hikmNativeInteger(targetKeyToken.length);
        this.sourceKeyIdentifierLength = new hikmNativeInteger(tokenBytes.length);

        // keyIdentifier goes to the import call as 64 zero bytes.
        for (int i = 0; i < keyIdentifier.length; i++) {
            keyIdentifier[i] = 0;
        }

        if (null == hikm) {
            hikm = new HIKM();
        }

        // The source token may hold clear private key material and is not traced.
        if (null != debug) {

            String forDebug = decodedStrings[102] +
              returnCode.getValue() +
              decodedStrings[4] +
              reasonCode.getValue() +
              decodedStrings[32] +
              exitDataLength.getValue() +
              decodedStrings[21] +
              encoder.encodeBuffer(exitData) +
              decodedStrings[9] +
              ruleArrayCount.getValue() +
              decodedStrings[37] +
              "\n" +
              encoder.encodeBuffer(ruleArray) +
              decodedStrings[99] +
              sourceKeyIdentifierLength.getValue() +
              decodedStrings[96] +
              decodedStrings[103] +
              "\n" +
              encoder.encodeBuffer(keyIdentifier) +
              decodedStrings[100] +
              targetTokenLength.getValue() +
              decodedStrings[97] +
              "\n" +
              encoder.encodeBuffer(targetKeyToken) +
              "\n";

            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        try {
            // Rule count 0 and an empty rule array are sent, and the source length is the whole
            // input array.
            hikm.CSNDPKIJ(
                      returnCode,
                      reasonCode,
                      exitDataLength,
                      exitData,
                      ruleArrayCount,
                      ruleArray,
                      sourceKeyIdentifierLength,
                      tokenBytes,
                      keyIdentifier,
                      targetTokenLength,
                      targetKeyToken);
        } catch (Exception e) {
            // Exceptions from the call are printed, not rethrown, and the return-code check below
            // then decides the outcome.
            e.printStackTrace();
        }

        if (null != debug) {
            String forDebug = decodedStrings[104] +
              returnCode.getValue() +
              decodedStrings[4] +
              reasonCode.getValue() +
              decodedStrings[32] +
              exitDataLength.getValue() +
              decodedStrings[21] +
              encoder.encodeBuffer(exitData) +
              decodedStrings[9] +
              ruleArrayCount.getValue() +
              decodedStrings[37] +
              "\n" +
              encoder.encodeBuffer(ruleArray) +
              decodedStrings[99] +
              sourceKeyIdentifierLength.getValue() +
              decodedStrings[96] +
              decodedStrings[103] +
              "\n" +
              encoder.encodeBuffer(keyIdentifier) +
              decodedStrings[100] +
              targetTokenLength.getValue() +
              decodedStrings[97] +
              "\n" +
              encoder.encodeBuffer(targetKeyToken) +
              "\n";
            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        if (debug != null) {
            debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[101] + returnCode.getValue() + decodedStrings[5] + reasonCode.getValue());
        }

        // A nonzero return code throws JCECCARuntimeException with both codes, and no partial
        // result is returned.
        if (returnCode.getValue() != 0) {
            JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[98], decodedStrings[95] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
            throw excep;
        }

        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName, targetKeyToken);
        }

        return targetKeyToken;
    }

    /**
     * Turns a software key pair into a hardware private key: it builds a token from the pair and
     * imports it. For DSA, and for RSA key type 0, it stores the imported token as a key record
     * under a newly generated label before creating the key object. Other RSA types build the key
     * object straight from the imported token.
     */
    public Key generatePrivateHWKey(PublicKey jcaPub, PrivateKey jcaPriv)
    {
        final String methodName = decodedStrings[49];
        // keyLabelDup is the 64-byte, space-padded copy of the new label sent to record creation.
        // The key object gets the unpadded bytes.
        byte[] keyLabelDup = new byte[64];
        new hikmNativeInteger(1);
        byte []ruleArray = new byte[0];
        HexDumpEncoder encoder = null;

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName, jcaPub, jcaPriv);
            encoder = new HexDumpEncoder();
        }

        PrivateKeyInfo ret;
        // Build, then import: the built token is the shared buffer, and the import result is a
        // fresh maxTokenLength array.
        byte[] keyToken = buildKeyTokenPair(jcaPub, jcaPriv);
        byte[] genTargetKeyToken = importExternalToken(keyToken);
        // This branch follows the private key's class, while the encoding inside buildKeyTokenPair
        // follows fDSA. The two must agree for the built token to match the key.
        if (jcaPriv instanceof DSAPrivateKey) {
            if (debug != null) {
                debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[64]);
            }

            // A new label is generated on each call. Unlike in generateKeyToken, it is not stored
            // in keyLabel and there is no retry.
            byte[] labelBytes = LabelUtils.generateLabel();
            fillBytes(keyLabelDup, (byte)0x20);
            System.arraycopy(labelBytes, 0, keyLabelDup, 0, labelBytes.length);

            hikmNativeInteger ruleCount = new hikmNativeInteger(0);
            hikmNativeInteger tokenSize = new hikmNativeInteger(genTargetKeyToken.length);

            if (debug != null) {
                debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[59]);
            }

            if (null != debug) {
                String forDebug = decodedStrings[55] +
                    returnCode.getValue() +
                    decodedStrings[4] +
                    reasonCode.getValue() +
                    decodedStrings[32] +
                    exitDataLength.getValue() +
                    decodedStrings[21] +
                    encoder.encodeBuffer(exitData) +
                    decodedStrings[9] +
                    ruleCount.getValue() +
                    decodedStrings[37] +
                    "\n" +
                    encoder.encodeBuffer(ruleArray) +
                    decodedStrings[52] +
                    encoder.encodeBuffer(keyLabelDup) +
                    decodedStrings[67] +
                    tokenSize.getValue() +
                    decodedStrings[12] +
                    "\n" +
                    encoder.encodeBuffer(genTargetKeyToken) +
                    "\n";
                debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
            }
            // The record gets count 0, an empty rule array, and the full import buffer length as
            // its token length.
            try {
                // CSNDKRCJ - Key record create.
                hikm.CSNDKRCJ(returnCode,
                              reasonCode,
                              exitDataLength,
                              exitData,
                              ruleCount,
                              ruleArray,
                              keyLabelDup,
                              tokenSize,
                              genTargetKeyToken);
            } catch ( IllegalArgumentException ae ) {
                throw new RuntimeException(decodedStrings[63] + ae);
            }

            if (null != debug) {
                String forDebug = decodedStrings[58] +
                    returnCode.getValue() +
                    decodedStrings[4] +
                    reasonCode.getValue() +
                    decodedStrings[32] +
                    exitDataLength.getValue() +
                    decodedStrings[21] +
                    encoder.encodeBuffer(exitData) +
                    decodedStrings[9] +
                    ruleCount.getValue() +
                    decodedStrings[37] +
                    "\n" +
                    encoder.encodeBuffer(ruleArray) +
                    decodedStrings[52] +
                    encoder.encodeBuffer(keyLabelDup) +
                    decodedStrings[67] +
                    tokenSize.getValue() +
                    decodedStrings[12] +
                    "\n" +
                    encoder.encodeBuffer(genTargetKeyToken) +
                    "\n";
                debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
            }

            if (debug != null) {
                debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[61] + returnCode + decodedStrings[56] + reasonCode);
            }

            // A nonzero return code throws with both codes, and no key object is created.
            if (returnCode.getValue() != 0) {
                if (debug != null) {
                    debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[69] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
                }

                JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[66], decodedStrings[54] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
                throw excep;
            }

            try {
                if (debug != null) {
                    debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[62]);
                }

                // The DSA key object refers to the stored record by the new label, with p, q and g
                // taken from params.
                ret = new DSAPrivateHWKey(labelBytes,
                                          params.getP(),
                                          params.getQ(),
                                          params.getG(),
                                          (DSAKeyHWAttributes)keyAttribs);
            } catch (InvalidKeyException ike) {
                throw new RuntimeException(decodedStrings[57] + ike);
            }
        } else {
            if (debug != null) {
                debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[51]);
            }

            // For RSA, only key type 0 stores a record; other types go straight to building the
            // key from the imported token.
            if (keyAttribs.getKeyType() == 0) {
                byte[] labelBytes = LabelUtils.generateLabel();
                fillBytes(keyLabelDup, (byte)0x20);
                System.arraycopy(labelBytes, 0, keyLabelDup, 0, labelBytes.length);

                hikmNativeInteger ruleCount = new hikmNativeInteger(0);
                hikmNativeInteger tokenSize = new hikmNativeInteger(genTargetKeyToken.length);

                if (debug != null) {
                    debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[59]);
                }

                if (null != debug) {
                    String forDebug = decodedStrings[55] +
                        returnCode.getValue() +
                        decodedStrings[4] +
                        reasonCode.getValue() +
                        decodedStrings[32] +
                        exitDataLength.getValue() +
                        decodedStrings[21] +
                        encoder.encodeBuffer(exitData) +
                        decodedStrings[9] +
                        ruleCount.getValue() +
                        decodedStrings[37] +
                        "\n" +
                        encoder.encodeBuffer(ruleArray) +
                        decodedStrings[52] +
                        encoder.encodeBuffer(keyLabelDup) +
                        decodedStrings[67] +
                        tokenSize.getValue() +
                        decodedStrings[12] +
                        "\n" +
                        encoder.encodeBuffer(genTargetKeyToken) +
                        "\n";
                    debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
                }

                try {
                    // CSNDKRCJ - Key record create.
                    hikm.CSNDKRCJ(returnCode,
                                  reasonCode,
                                  exitDataLength,
                                  exitData,
                                  ruleCount,
                                  ruleArray,
                                  keyLabelDup,
                                  tokenSize,
                                  genTargetKeyToken);
                } catch ( IllegalArgumentException ae ) {
                    throw new RuntimeException(decodedStrings[65] + ae);
                }

                if (null != debug) {
                    String forDebug = decodedStrings[58] +
                        returnCode.getValue() +
                        decodedStrings[4] +
                        reasonCode.getValue() +
                        decodedStrings[32] +
                        exitDataLength.getValue() +
                        decodedStrings[21] +
                        encoder.encodeBuffer(exitData) +
                        decodedStrings[9] +
                        ruleCount.getValue() +
                        decodedStrings[37] +
                        "\n" +
                        encoder.encodeBuffer(ruleArray) +
                        decodedStrings[52] +
                        encoder.encodeBuffer(keyLabelDup) +
                        decodedStrings[67] +
                        tokenSize.getValue() +
                        decodedStrings[12] +
                        "\n" +
                        encoder.encodeBuffer(genTargetKeyToken) +
                        "\n";
                    debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
                }

                if (debug != null) {
                    debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[50] + returnCode.getValue() + decodedStrings[5] + reasonCode.getValue());
                }
                if (returnCode.getValue() != 0) {
                    if (debug != null) {
                        debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[69] + returnCode.getValue() + decodedStrings[22] + reasonCode.getValue());
                    }

                    JCECCARuntimeException excep = new JCECCARuntimeException(1, decodedStrings[66], decodedStrings[54] + returnCode.getValue() + decodedStrings[27] + reasonCode.getValue(), returnCode.getValue(), reasonCode.getValue());
                    throw excep;
                }

                // The key object refers to the new record by its unpadded label bytes.
                try {
                    if (keyAttribs.getKeyType() == 2) {
                        if (debug != null) {
                            debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[60]);
                        }
                        ret = new RSAPrivateHWKey(labelBytes, keyToken, (RSAKeyHWAttributes)keyAttribs);
                    } else {
                        if (debug != null) {
                            debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[62]);
                        }
                        ret = new RSAPrivateHWKey(labelBytes, (RSAKeyHWAttributes)keyAttribs);
                    }
                } catch (InvalidKeyException ike) {
                    throw new RuntimeException(decodedStrings[53] + ike);
                }
            } else {
                // Without a record, the key object holds the imported token itself; key type 2
                // also gets the token built from the pair.
                try {
                    if (keyAttribs.getKeyType() == 2) {
                        if (debug != null) {
                            debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[60]);
                        }
                        ret = new RSAPrivateHWKey(genTargetKeyToken, keyToken, (RSAKeyHWAttributes)keyAttribs);
                    } else {
                        if (debug != null) {
                            debug.text(8192L, KeyPairUtils.className, methodName, decodedStrings[62]);
                        }
                        ret = new RSAPrivateHWKey(genTargetKeyToken, (RSAKeyHWAttributes)keyAttribs);
                    }
                } catch (InvalidKeyException ike) {
                    throw new RuntimeException(decodedStrings[68] + ike);
                }
            }
        }
        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName, ret);
        }

        return ret;
    }

    /**
     * Deletes the PKDS entry identified by the parameter.
     * Throws a RuntimeException when a non-zero return code is reported.
     */
    public static void icsfDeletePKDSEntry(byte[] tokenBytes)
    {
        final String methodName = decodedStrings[47];
        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName);
        }

        int returnCode;
        int reasonCode;

        // Delegates to the variant that returns the codes, then turns a nonzero return code into a
        // RuntimeException whose message carries both codes.
        int[] codes = icsfDeletePKDSEntryWithRC(tokenBytes);
        returnCode = codes[0];
        reasonCode = codes[1];

        if (returnCode != 0) {
            RuntimeException re = new RuntimeException(decodedStrings[45] + returnCode + decodedStrings[27]
                + reasonCode);
            if (debug != null) {
                debug.text(16384L, KeyPairUtils.className, methodName, decodedStrings[46] + returnCode + decodedStrings[22] + reasonCode);
                debug.exception(16384L, KeyPairUtils.className, methodName, re);
            }
            throw re;
        }

        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName);
        }
    }

    /**
     * Deletes a stored entry identified by tokenBytes, using its own HIKM and code holders, so it
     * touches no instance state and needs no instance. It returns {returnCode, reasonCode} and
     * does not throw on a service error. Call and charset failures become RuntimeException.
     */
    public static int[] icsfDeletePKDSEntryWithRC(byte []tokenBytes) {

        final String methodName = decodedStrings[138];

        if (debug != null) {
            debug.entry(16384L, KeyPairUtils.className, methodName);
        }

        // Both codes start at 0 and are overwritten from the holders after the call.
        int[] codes = new int[2];
        codes[0] = 0;
        codes[1] = 0;

        HIKM hikm1;
        hikm1 = new HIKM();

        hikmNativeInteger returnCode = new hikmNativeInteger(0);
        hikmNativeInteger reasonCode = new hikmNativeInteger(0);
        hikmNativeInteger exitDataLength = new hikmNativeInteger(0);

        hikmNativeInteger ruleArrayCount = new hikmNativeInteger(1);

        byte []exitData = new byte[0];
        byte []ruleArray;
        String forDebug;

        try {
            // A single table entry is sent as the rule array, with rule count 1.
            ruleArray = ((new String(decodedStrings[134])).getBytes(decodedStrings[19]));

            if (debug != null) {
                HexDumpEncoder encoder = new HexDumpEncoder();
                forDebug = decodedStrings[143] +
                    returnCode.getValue() +
                    decodedStrings[140] +
                    reasonCode.getValue() +
                    decodedStrings[136] +
                    exitDataLength.getValue() +
                    decodedStrings[144] +
                    encoder.encodeBuffer(exitData) +
                    decodedStrings[141] +
                    ruleArrayCount.getValue() +
                    decodedStrings[137] +
                    "\n" +
                    encoder.encodeBuffer(ruleArray) +
                    decodedStrings[133] +
                    encoder.encodeBuffer(tokenBytes) +
                    "\n";
                debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
            }

            hikm1.CSNDKRDJ(returnCode,
                    reasonCode,
                    exitDataLength,
                    exitData,
                    ruleArrayCount,
                    ruleArray,
                    tokenBytes);

        } catch (IllegalArgumentException e) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, e);
            }
            throw new RuntimeException(decodedStrings[142] + e);
        } catch (UnsupportedEncodingException e) {
            if (debug != null) {
                debug.exception(16384L, KeyPairUtils.className, methodName, e);
            }
            throw new RuntimeException(decodedStrings[139] + e);
        }

        if (debug != null) {
            HexDumpEncoder encoder = new HexDumpEncoder();
            forDebug = decodedStrings[135] +
                returnCode.getValue() +
                decodedStrings[140] +
                reasonCode.getValue() +
                decodedStrings[136] +
                exitDataLength.getValue() +
                decodedStrings[144] +
                encoder.encodeBuffer(exitData) +
                decodedStrings[141] +
                ruleArrayCount.getValue() +
                decodedStrings[137] +
                "\n" +
                encoder.encodeBuffer(ruleArray) +
                decodedStrings[133] +
                encoder.encodeBuffer(tokenBytes) +
                "\n";
            debug.text(16384L, KeyPairUtils.className, methodName, forDebug);
        }

        // The codes are copied out of the native holders into a plain int array for callers.
        codes[0] = returnCode.getValue();
        codes[1] = reasonCode.getValue();

        if (debug != null) {
            debug.exit(16384L, KeyPairUtils.className, methodName);
        }
        return codes;
    }

    // Single-character strings get an extra XOR with 0x44.
    private static char[] toXoredChars(String s) {
        // Works on the fresh char array from toCharArray, so the input string is not changed.
        char[] a = s.toCharArray();
        // A one-character input gets 0x44 here and 107 in fromXoredChars at index 0, a net XOR of
        // 0x2F.
        if (a.length < 2) {
            a[0] ^= 0x44;
        }
        return a;
    }

    // XOR each character with a repeating five-value key.
    private static String fromXoredChars(char[] a) {
        // The array is changed in place. Positions 0, 5 and 10 use key 107, positions 1 and 6 use
        // 49, and so on through 19, 89 and 68. XOR undoes itself, so applying the same keys twice
        // restores the input.
        for (int i = 0; i < a.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 89;
                    break;
                default:
                    key = 68;
                    break;
            }
            a[i] = (char) (a[i] ^ key);
        }
        // intern() returns the canonical instance, so equal results share one String object.
        return new String(a).intern();
    }
}
