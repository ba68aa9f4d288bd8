/*
 * Creates a key token through the native service held in an HIKM instance and then checks it
 * against a symmetric key, tracing each step through an optional static Debug. buildKeyBlock is
 * the main path. buildKeyToken copies a label into a template and passes it to CSNBKRCJ, retrying
 * with freshly generated labels on failure. verifyKeyToken then passes the symmetric key and the
 * token to CSNBKRWJ. If that step throws, the token goes to decodeKeyToken (CSNBKRDJ) before the
 * error is rethrown, and checkStatus reuses decodeKeyToken to turn its codes into an exception.
 * All message and trace text comes from a static string table built once when the class loads.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.MessageFormat;

/**
 * Each instance owns its own native service object, while the Debug handle, class name and string
 * table are static and are set only in the static initializer.
 */
public final class SymmetricKeyUtils {

    /**
     * Null when Debug.getInstance returns null. Every trace call reads this field into a local and
     * checks it for null first, and the hex dump encoders are created only under that same
     * condition.
     */
    private static Debug debug;

    /**
     * Passed as the class-name argument to every Debug entry, exit, text and exception call in the
     * class.
     */
    private static String className;

    /**
     * Every native call here reports through hikmNativeInteger holders for the return code, reason
     * code and exit data length, which it updates in place rather than returning a value.
     */
    private HIKM ccaService = new HIKM();
    private SecureRandom random = new SecureRandom();

    /**
     * Methods refer to entries by position only, so reordering or removing an entry changes every
     * message and trace that uses that index.
     */
    private static final String[] strings;

    static {
        // All 46 entries are built before debug and className, and the array is published to the
        // final field only after every slot is set.
        String[] strings0 = new String[46];
        strings0[0] = xorToString(xorChars(""));
        strings0[1] = xorToString(xorChars(""));
        strings0[2] = xorToString(xorChars(""));
        strings0[3] = xorToString(xorChars(""));
        strings0[4] = xorToString(xorChars(""));
        strings0[5] = xorToString(xorChars(""));
        strings0[6] = xorToString(xorChars(""));
        strings0[7] = xorToString(xorChars(""));
        strings0[8] = xorToString(xorChars(""));
        strings0[9] = xorToString(xorChars(""));
        strings0[10] = xorToString(xorChars(""));
        strings0[11] = xorToString(xorChars(""));
        strings0[12] = xorToString(xorChars(""));
        strings0[13] = xorToString(xorChars(""));
        strings0[14] = xorToString(xorChars(""));
        strings0[15] = xorToString(xorChars(""));
        strings0[16] = xorToString(xorChars(""));
        strings0[17] = xorToString(xorChars(""));
        strings0[18] = xorToString(xorChars(""));
        strings0[19] = xorToString(xorChars(""));
        strings0[20] = xorToString(xorChars(""));
        strings0[21] = xorToString(xorChars(""));
        strings0[22] = xorToString(xorChars(""));
        strings0[23] = xorToString(xorChars(""));
        strings0[24] = xorToString(xorChars(""));
        strings0[25] = xorToString(xorChars(""));
        strings0[26] = xorToString(xorChars(""));
        strings0[27] = xorToString(xorChars(""));
        strings0[28] = xorToString(xorChars(""));
        strings0[29] = xorToString(xorChars(""));
        strings0[30] = xorToString(xorChars(""));
        strings0[31] = xorToString(xorChars(""));
        strings0[32] = xorToString(xorChars(""));
        strings0[33] = xorToString(xorChars(""));
        strings0[34] = xorToString(xorChars(""));
        strings0[35] = xorToString(xorChars(""));
        strings0[36] = xorToString(xorChars(""));
        strings0[37] = xorToString(xorChars(""));
        strings0[38] = xorToString(xorChars(""));
        strings0[39] = xorToString(xorChars(""));
        strings0[40] = xorToString(xorChars(""));
        strings0[41] = xorToString(xorChars(""));
        strings0[42] = xorToString(xorChars(""));
        strings0[43] = xorToString(xorChars(""));
        strings0[44] = xorToString(xorChars(""));
        strings0[45] = xorToString(xorChars(""));
        strings = strings0;
        debug = Debug.getInstance(xorToString(xorChars("")));
        className = xorToString(xorChars(""));
    }

    /**
     * Returns the token from buildKeyToken once verifyKeyToken accepts it with the given key; a
     * null or empty keyLabel makes buildKeyToken generate labels. Exceptions from buildKeyToken
     * itself propagate without the cleanup call below.
     */
    protected byte[] buildKeyBlock(String keyLabel, byte[] symmetricKey) {
        Debug debugInner = debug;
        if (debugInner != null) {
            debugInner.entry(8192L, className, strings[36], keyLabel + "");
        }
        byte[] keyBlock = buildKeyToken(keyLabel);
        try {
            verifyKeyToken(keyBlock, symmetricKey);
        } catch (RuntimeException exception) {
            // On a failed verification the token is passed to decodeKeyToken before the original
            // exception is rethrown. Any failure of that call is swallowed, so the caller sees the
            // verification error and not a secondary one.
            try {
                decodeKeyToken(keyBlock);
            } catch (Exception exception1) {
                // Ignore any exceptions here
            }
            throw exception;
        }
        // The exit trace is written only on success; the failure path leaves through the rethrow
        // without it.
        Debug debugOuter = debug;
        if (debugOuter != null) {
            debugOuter.exit(8192L, className, strings[36]);
        }
        return keyBlock;
    }

    /**
     * Every exception raised inside the try below, including the one built for a non-zero status,
     * reaches the catch and is wrapped again with the strings[1] prefix, so callers receive a
     * RuntimeException whose message embeds the inner one.
     */
    protected void checkStatus(byte[] keyToken) {
        Debug debugOuter = debug;
        if (debugOuter != null) {
            debugOuter.entry(8192L, className, strings[0]);
        }
        try {
            // Element 0 is the return code and element 1 the reason code, both Integer, copied by
            // decodeKeyToken from its native holders.
            Object[] statusArr = decodeKeyToken(keyToken);
            int statusCode;
            statusCode = ((Integer) statusArr[0]).intValue();
            int reasonCode = ((Integer) statusArr[1]).intValue();
            if (0 != statusCode) {
                // The pattern in strings[2] is formatted against the two-element status array, so
                // argument {0} is the return code and {1} the reason code.
                MessageFormat messageFormat = new MessageFormat(strings[2]);
                RuntimeException runtimeException = new RuntimeException(
                        strings[3] + messageFormat.format(statusArr));
                Debug debugInner = debug;
                if (debugInner != null) {
                    debugInner.exception(16384L, className, strings[0],
                            runtimeException);
                    Debug debugOuter2 = debug;
                    // The method has no exit trace on its success path, so exit is traced here at
                    // the exception level just before throwing.
                    debugOuter2.exit(16384L, className, strings[0]);
                }
                throw runtimeException;
            }
        } catch (Exception exception) {
            RuntimeException runtimeException2 = new RuntimeException(
                    strings[1] + exception);
            Debug debugInner2 = debug;
            if (debugInner2 != null) {
                debugInner2.exception(16384L, className, strings[0],
                        runtimeException2);
                Debug debugOuter3 = debug;
                debugOuter3.exit(16384L, className, strings[0]);
            }
            throw runtimeException2;
        }
    }

    /**
     * Makes up to three attempts (retryTries 0, 1 and 2) to get a token accepted by CSNBKRCJ, and
     * returns the token bytes when the return code is 0. A caller-supplied label allows only one
     * attempt; a null or empty label gets a fresh LabelUtils label on each attempt. A non-zero
     * return code on the last attempt throws JCECCARuntimeException carrying both codes.
     */
    private byte[] buildKeyToken(String keyLabel) {
        HexDumpEncoder hexDumpEncoder = null;
        // Replaced by the template bytes at the start of every attempt, so this first allocation
        // is never sent to the native call.
        byte[] keyTokenBytes = new byte[64];
        hikmNativeInteger hNIReturnCode = new hikmNativeInteger(0);
        hikmNativeInteger hNIReasonCode = new hikmNativeInteger(0);
        byte[] exitData = new byte[0];
        hikmNativeInteger hNIExitDataLength = new hikmNativeInteger(0);
        // Also serves as the loop bound, so setting it to 2 inside the loop makes the current
        // attempt the last one.
        int retryTries = 0;
        String statusMsg = null;
        int restartCount = 0;

        Debug debugInner = debug;
        if (debugInner != null) {
            debugInner.entry(8192L, className, strings[8], keyLabel + "");
            // Created only when tracing is on; all later uses sit behind a debug null check,
            // because outside one they would dereference null.
            hexDumpEncoder = new HexDumpEncoder();
        }

        for (; retryTries <= 2; retryTries++) {
            byte[] label;

            // Example: keyLabel "key1" becomes "KEY1", is encoded, and retryTries jumps to 2, so a
            // failure on this single attempt throws at once. With a null label, attempts 0 and 1
            // only trace their failure and attempt 2 throws.
            if (null == keyLabel || "".equals(keyLabel)) {
                label = LabelUtils.generateLabel();
            } else {
                try {
                    label = keyLabel.toUpperCase().getBytes(strings[22]);
                    retryTries = 2;
                } catch (UnsupportedEncodingException uee) {
                    Debug debugInner2 = debug;
                    if (debugInner2 != null) {
                        debugInner2.exception(16384L, className, strings[8],
                                uee);
                    }
                    throw new InternalError(strings[16]);
                }
            }
            try {
                // A new template array is encoded for every attempt, so no bytes of an earlier,
                // longer label are left behind in the token.
                keyTokenBytes = strings[10].getBytes(strings[22]);
            } catch (final UnsupportedEncodingException uee) {
                final Debug debugInner4 = debug;
                if (debugInner4 != null) {
                    debugInner4.exception(16384L, className, strings[8], uee);
                }
                throw new InternalError(strings[16]);
            }
            // The label overwrites the start of the template and the remaining template bytes stay
            // in place. A label longer than the template makes arraycopy throw
            // IndexOutOfBoundsException.
            System.arraycopy(label, 0, keyTokenBytes, 0, label.length);

            // The holders are not reset between attempts, so this before-call trace shows zeros on
            // the first attempt and the previous attempt's codes on later ones.
            final Debug debugInner7 = debug;
            if (null != debugInner7) {
                statusMsg = strings[4];
                if (null != exitData) {
                    statusMsg = hexDumpEncoder.encodeBuffer(exitData);
                }
                String keyTokenInputStr =
                        hexDumpEncoder.encodeBuffer(keyTokenBytes);
                String debugOut = strings[18]
                        + hNIReturnCode.getValue() + strings[12]
                        + hNIReasonCode.getValue() + strings[6]
                        + hNIExitDataLength.getValue() + strings[20]
                        + statusMsg + strings[14] + keyTokenInputStr + "\n";
                debug.text(16384L, className, strings[8], debugOut);
            }
            try {
                // The same keyTokenBytes array passed here is the one returned on success, so
                // whatever the call leaves in it becomes the result.
                ccaService.CSNBKRCJ(hNIReturnCode, hNIReasonCode,
                        hNIExitDataLength, exitData, keyTokenBytes);
            } catch (IllegalArgumentException iae) {
                Debug debugInner2 = debug;
                if (debugInner2 != null) {
                    debugInner2.exception(16384L, className, strings[8], iae);
                }
                // An IllegalArgumentException from the native layer becomes a RuntimeException and
                // ends the loop without a retry.
                throw new RuntimeException(strings[23] + iae);
            }
            final Debug debugInner2 = debug;
            if (null != debugInner2) {
                statusMsg = strings[4];
                if (null != exitData) {
                    statusMsg = hexDumpEncoder.encodeBuffer(exitData);
                }
                String keyTokenInputStr =
                        hexDumpEncoder.encodeBuffer(keyTokenBytes);
                String debugOut = strings[17]
                    + hNIReturnCode.getValue() + strings[12]
                    + hNIReasonCode.getValue() + strings[6]
                    + hNIExitDataLength.getValue() + strings[20] + statusMsg
                        + strings[14] + keyTokenInputStr + "\n";
                debug.text(16384L, className, strings[8], debugOut);
            }

            final Debug debugOuter2 = debug;
            if (debugOuter2 != null) {
                debugOuter2.text(16384L, className, strings[8],
                    strings[11] + hNIReturnCode.getValue() + strings[5]
                        + hNIReasonCode.getValue());
            }

            // Return code 8 with reason 16036 differs from other failures only in the traced
            // suffix (strings[7]) and the extra strings[15] text on the final throw; both branches
            // retry the same way.
            if ((hNIReturnCode.getValue() == 8)
                    && (hNIReasonCode.getValue() == 16036)) {
                // retryTries at 2 means this was the last permitted attempt, so the failure is
                // thrown instead of logged.
                if (retryTries >= 2) {
                    final JCECCARuntimeException jcerte =
                            new JCECCARuntimeException(1, strings[21],
                                strings[19] + hNIReturnCode.getValue()
                                    + strings[13] + hNIReasonCode.getValue()
                                    + strings[15], hNIReturnCode.getValue(),
                                    hNIReasonCode.getValue());
                    final Debug debugInner6 = debug;
                    if (debugInner6 != null) {
                        debugInner6.exception(16384L, className, strings[8],
                            jcerte);
                    }
                    throw jcerte;
                }
                final Debug debugOuter4 = debug;
                if (debugOuter4 != null) {
                    debugOuter4.text(16384L, className, strings[8],
                        strings[19] + hNIReturnCode.getValue()
                            + strings[13] + hNIReasonCode.getValue()
                            + strings[7]);
                }
            } else if (hNIReturnCode.getValue() == 0) {
                return keyTokenBytes;
            } else {
                if (retryTries >= 2) {
                    final JCECCARuntimeException jcerte =
                            new JCECCARuntimeException(1, strings[21],
                                strings[9] + hNIReturnCode.getValue()
                                    + strings[13] + hNIReasonCode.getValue(),
                                    hNIReturnCode.getValue(),
                                    hNIReasonCode.getValue());
                    final Debug debugInner8 = debug;
                    if (debugInner8 != null) {
                        debugInner8.exception(16384L, className, strings[8],
                            jcerte);
                    }
                    throw jcerte;
                }
                final Debug debugOuter4 = debug;
                if (debugOuter4 != null) {
                    debugOuter4.text(16384L, className, strings[8],
                        strings[9] + hNIReturnCode.getValue()
                            + strings[13] + hNIReasonCode.getValue());
                }
            }
        }
        return keyTokenBytes;
    }

    /**
     * Sends the symmetric key and the token to CSNBKRWJ once, with no retry. Success returns
     * nothing; a non-zero return code throws JCECCARuntimeException with both codes.
     */
    private void verifyKeyToken(byte[] keyToken, byte[] symmetricKey) {
        HexDumpEncoder hexDumpEncoder = null;
        hikmNativeInteger hNIReturnCode = new hikmNativeInteger(0);
        hikmNativeInteger hNIReasonCode = new hikmNativeInteger(0);
        byte[] exitData = new byte[0];
        hikmNativeInteger hNIExitDataLength = new hikmNativeInteger(0);

        Debug debugInner = debug;
        if (debugInner != null) {
            debugInner.entry(8192L, className, strings[37]);
            hexDumpEncoder = new HexDumpEncoder();
        }
        final Debug debugInner2 = debug;
        if (null != debugInner2) {
            String statusMsg = strings[4];
            if (null != exitData) {
                statusMsg = hexDumpEncoder.encodeBuffer(exitData);
            }
            // Key material is not written to the trace
            String symmKeyInputStr = "<redacted>";
            String keyTokenInputStr =
                    hexDumpEncoder.encodeBuffer(keyToken);
            String debugOut = strings[43]
                + hNIReturnCode.getValue() + strings[12]
                + hNIReasonCode.getValue() + strings[6]
                + hNIExitDataLength.getValue() + strings[20]
                + statusMsg + strings[40] + symmKeyInputStr
                + strings[14] + keyTokenInputStr + "\n";
            debugInner2.text(16384L, className, strings[8], debugOut);
        }
        try {
            // An IllegalArgumentException from the native call becomes a plain RuntimeException,
            // which buildKeyBlock catches and handles the same way as a rejected token.
            ccaService.CSNBKRWJ(hNIReturnCode, hNIReasonCode,
                    hNIExitDataLength, exitData, symmetricKey, keyToken);
        } catch (IllegalArgumentException iae) {
            Debug debugInner3 = debug;
            if (debugInner3 != null) {
                debugInner3.exception(16384L, className, strings[37], iae);
            }
            throw new RuntimeException(strings[38] + iae);
        }

        final Debug debugInner3 = debug;
        if (null != debugInner3) {
            String statusMsg = strings[4];
            if (null != exitData) {
                statusMsg = hexDumpEncoder.encodeBuffer(exitData);
            }
            // Key material is not written to the trace
            String symmKeyInputStr = "<redacted>";
            String keyTokenInputStr =
                    hexDumpEncoder.encodeBuffer(keyToken);
            String debugOut = strings[44]
                + hNIReturnCode.getValue() + strings[12]
                + hNIReasonCode.getValue() + strings[6]
                + hNIExitDataLength.getValue() + strings[20] + statusMsg
                + strings[40] + symmKeyInputStr + strings[41]
                + keyTokenInputStr + "\n";
            debugInner3.text(16384L, className, strings[8], debugOut);
        }

        // Checked after the after-call trace, so the codes of a failed call are logged before the
        // exception is built.
        if (hNIReturnCode.getValue() != 0) {
            final JCECCARuntimeException jcerte =
                    new JCECCARuntimeException(1, strings[39],
                        strings[45] + hNIReturnCode.getValue()
                            + strings[13] + hNIReasonCode.getValue(),
                            hNIReturnCode.getValue(), hNIReasonCode.getValue());
            final Debug debugInner6 = debug;
            if (debugInner6 != null) {
                debugInner6.exception(16384L, className, strings[37], jcerte);
            }
            throw jcerte;
        }
        final Debug debugInner4 = debug;
        if (debugInner4 != null) {
            debugInner4.text(16384L, className, strings[37],
                strings[42] + hNIReturnCode.getValue() + strings[5]
                    + hNIReasonCode.getValue());
        }
    }

    /**
     * Runs CSNBKRDJ with a one-entry rule array and returns {return code, reason code} as
     * Integers. Because a non-zero return code throws, any returned array holds a return code of
     * 0; the -1 defaults are replaced whenever the native call completes.
     */
    private Object[] decodeKeyToken(byte[] keyToken) {
        Object[] decodedKeyToken = new Object[] { new Integer(-1), new Integer(
                -1) };
        HexDumpEncoder hexDumpEncoder = null;
        // Stays 1, matching the single rule entry built from strings[24].
        hikmNativeInteger hNIRuleArrayCount = new hikmNativeInteger(1);
        hikmNativeInteger hNIReturnCode = new hikmNativeInteger(0);
        hikmNativeInteger hNIReasonCode = new hikmNativeInteger(0);
        byte[] exitData = new byte[0];
        hikmNativeInteger hNIExitDataLength = new hikmNativeInteger(0);
        byte[] ruleArray = null;
        byte[] keyTokenByteArray = null;

        final Debug debugInner2 = debug;
        if (debugInner2 != null) {
            debugInner2.entry(8192L, className, strings[28]);
            hexDumpEncoder = new HexDumpEncoder();
        }
        try {
            ruleArray = new String(strings[24]).
                    getBytes(strings[22]);
            // The token bytes are read as text in the strings[33] charset and written back in the
            // strings[22] charset. The native call therefore gets a re-encoded copy, not the
            // caller's array; an unsupported charset name is rethrown as a RuntimeException.
            keyTokenByteArray =
                    new String(keyToken,
                strings[33]).getBytes(strings[22]);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException(uee);
        }
        try {
            final Debug debugInner15 = debug;
            if (debugInner15 != null) {
                String statusMsg = strings[4];
                if (null != exitData) {
                    statusMsg = hexDumpEncoder.encodeBuffer(exitData);
                }
                String keyTokenInputStr = strings[4];
                if (null != keyTokenByteArray) {
                    keyTokenInputStr =
                        hexDumpEncoder.encodeBuffer(keyTokenByteArray);
                }
                String ruleArrayInputStr = strings[4];
                if (null != ruleArray) {
                    ruleArrayInputStr =
                        hexDumpEncoder.encodeBuffer(ruleArray);
                }
                String debugOut = strings[30]
                        + hNIReturnCode.getValue() + strings[12]
                        + hNIReasonCode.getValue() + strings[6]
                        + hNIExitDataLength.getValue() + strings[20]
                        + statusMsg + strings[26]
                        + hNIRuleArrayCount.getValue() + strings[34]
                        + ruleArrayInputStr + strings[14] + keyTokenInputStr
                        + "\n";
                debugInner15.text(16384L, className, strings[28], debugOut);
            }
            ccaService.CSNBKRDJ(hNIReturnCode, hNIReasonCode, hNIExitDataLength,
                    exitData, hNIRuleArrayCount, ruleArray, keyTokenByteArray);

            decodedKeyToken[0] = new Integer(hNIReturnCode.getValue());
            decodedKeyToken[1] = new Integer(hNIReasonCode.getValue());

            final Debug debugInner13 = debug;
            if (debugInner13 != null) {
                String statusMsg = strings[4];
                if (null != exitData) {
                    statusMsg = hexDumpEncoder.encodeBuffer(exitData);
                }
                String keyTokenInputStr = strings[4];
                if (null != keyTokenByteArray) {
                    keyTokenInputStr =
                            hexDumpEncoder.encodeBuffer(keyTokenByteArray);
                }
                String ruleArrayInputStr = strings[4];
                if (null != ruleArray) {
                    ruleArrayInputStr =
                        hexDumpEncoder.encodeBuffer(ruleArray);
                }
                String debugOut = strings[31]
                        + hNIReturnCode.getValue() + strings[12]
                        + hNIReasonCode.getValue() + strings[6]
                        + hNIExitDataLength.getValue() + strings[20]
                        + statusMsg + strings[26]
                        + hNIRuleArrayCount.getValue() + strings[27]
                        + ruleArrayInputStr + strings[35] + keyTokenInputStr
                        + "\n";
                debugInner13.text(16384L, className, strings[28], debugOut);
            }
        } catch (IllegalArgumentException iae) {
            // Only IllegalArgumentException is caught here, and it is wrapped without the message
            // prefix the other methods add.
            throw new RuntimeException(iae);
        }

        final Debug debugInner3 = debug;
        if (debugInner3 != null) {
            debugInner3.text(16384L, className, strings[28],
                strings[32] + hNIReturnCode.getValue() + strings[5]
                    + hNIReasonCode.getValue());
        }

        // Failures therefore reach checkStatus and buildKeyBlock as exceptions rather than through
        // the returned array.
        if (hNIReturnCode.getValue() != 0) {
            final JCECCARuntimeException jcerte =
                new JCECCARuntimeException(1, strings[29],
                    strings[25] + hNIReturnCode.getValue()
                        + strings[13] + hNIReasonCode.getValue(),
                        hNIReturnCode.getValue(), hNIReasonCode.getValue());
            final Debug debugInner6 = debug;
            if (debugInner6 != null) {
                debugInner6.exception(16384L, className, strings[28], jcerte);
            }
            throw jcerte;
        }
        return decodedKeyToken;
    }

    // First decoding step for the string constants: single-character
    // strings get their only character flipped.
    private static char[] xorChars(String str) {
        char[] result = str.toCharArray();
        // Arrays of two or more characters pass through unchanged to xorToString; only a
        // one-character input gets the extra XOR with 47 on index 0.
        if (result.length >= 2) {
            return result;
        }
        result[0] ^= 47;
        return result;
    }

    // Second decoding step: each character is XORed with a rotating key.
    private static String xorToString(char[] chars) {
        // The key for position i cycles through 114, 76, 97, 110 and 47 by i % 5; for example,
        // index 7 gives 7 % 5 = 2 and key 97. The array is changed in place, and XOR with the same
        // key twice restores the input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 47;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the string pool instance, so equal results share one String object.
        return new String(chars).intern();
    }
}
