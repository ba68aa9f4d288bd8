/*
 * Turns a 16-byte result record into either a quiet return or an IOException whose message
 * describes the failure. The record holds four big-endian ints, read in order as a function type,
 * a return-code type, a return code and a reason code. Optional user-id and alias bytes are
 * converted through a code page into text that is appended to the message. All message text, the
 * debug component name and the code page name come from a static table built at class load by
 * passing each entry through xorToChars and then decodeString. Tracing goes through a shared Debug
 * instance and happens only when that instance is non-null.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class RACFResults {
    
    /**
     * Raw result record read by checkResults; while it is null the check returns without error.
     */
    private byte[] resultsBytes;
    /**
     * User-id and alias bytes are optional; when either is null, zByteArrayToString returns null
     * and nothing about it goes into the error message.
     */
    private byte[] useridBytes = null;
    private byte[] aliasBytes = null;
    /**
     * Function-type codes matched against the first int of the record to pick function-specific
     * descriptions; any other value keeps the generic description.
     */
    private static final int functionNewRing = 7; 
    private static final int functionDataPut = 8;
    private static final int functionDataRemove = 9;
    private static final int functionDataRefresh = 11;
    /**
     * Shared tracing handle; every trace call is guarded by a null check, so a null instance turns
     * tracing off.
     */
    private static Debug debug;
    private static String className;    
    /**
     * Message table of 55 entries addressed by fixed indices throughout the class, so entries must
     * not be reordered.
     */
    private static final String[] strings;
    private static String CodePage_Cp1047;
    static {
        // Each slot and each named constant goes through xorToChars before decodeString, because
        // decodeString alone does not apply the single-character mask.
        String[] sa = new String[55];
        for (int i = 0; i < sa.length; i++) {
            sa[i] = decodeString(xorToChars(""));
        }
        strings = sa;
        debug = Debug.getInstance(decodeString(xorToChars("")));
        className = decodeString(xorToChars(""));
        CodePage_Cp1047 = decodeString(xorToChars(""));
    }
    
    /**
     * Creates an instance with no record set, so checkResults on it returns at once; construction
     * only emits entry and exit traces.
     */
    public RACFResults()
    {
        if (debug != null) {                
            debug.entry(16384L,className, strings[54]);
            debug.exit(16384L,className, strings[54]);
        }
    }

    /**
     * Returns normally only when the record is absent or when the return-code type, return code
     * and reason code are all zero; every other outcome throws an IOException carrying the built
     * message.
     */
    public void checkResults() throws java.io.IOException {
        if (debug != null) { 
            debug.entry(16384L,className, strings[6]);
        }
        if (resultsBytes == null) {
            if (debug != null) {
                debug.text(16384L,className, strings[6],
                    strings[13]);
                debug.exit(16384L,className, strings[6]);
            }
            return;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(resultsBytes);
        DataInputStream dis = new DataInputStream(bais);
        int hierType = 0;
        int rcType = 0;
        int racfRC = 0;
        int racfRS = 0;
        // A record shorter than 16 bytes makes readInt fail with an EOFException, which is caught
        // here and rethrown as an IOException with a prefix.
        try {
            hierType = dis.readInt();
            rcType = dis.readInt();
            racfRC = dis.readInt();
            racfRS = dis.readInt();
            dis.close();
        }
        catch(java.io.IOException ioe)
        {
            if (debug !=null)
                debug.exception(16384L, className, strings[6], ioe);
            throw new java.io.IOException(strings[21] + ioe.getMessage());
        }

        // hierType is not checked for success, so the ints 8,0,0,0 pass while 0,4,0,0 go on to
        // throw.
        if ((rcType == 0) && (racfRC == 0) && (racfRS == 0)) {
            if (debug != null) {
                debug.text(16384L, className, strings[6], strings[29]);
                debug.exit(16384L, className, strings[6]);
            }
            return;
        }

        // Joins the three codes with the separator in strings[44]; for example, 8, 8 and 52 become
        // 8, separator, 8, separator, 52.
        String codes = "" + rcType + strings[44] + racfRC + strings[44] + racfRS + "";
        String userid = zByteArrayToString(useridBytes);
        String alias = zByteArrayToString(aliasBytes);
        String useridString = ((userid == null) ? "" : strings[14] + userid + "");
        String aliasString = ((alias == null) ? "" : strings[22] + alias + "");
        String descStr = null;
        String functionStr = new String(strings[30]); 
        
        // Generic descriptions are chosen first: either type 4 with a zero code and reason, or a
        // type 8 with code 8 whose reason is one of the eight listed values.
        if ((rcType == 4) && (racfRC == 0) && (racfRS == 0))
            descStr = new String(strings[37]); 
        else if ((rcType == 8) && (racfRC == 8)) {
            switch (racfRS){
case 4: descStr = new String(strings[45]); break;
case 8: descStr = new String(strings[51]); break;
case 12: descStr = new String(strings[7]); break;
case 16: descStr = new String(strings[15]); break;
case 20: descStr = new String(strings[23]); break;
case 24: descStr = new String(strings[31]); break;
case 28: descStr = new String(strings[38]); break;
case 72: descStr = new String(strings[46]); break;
default: break;
            }
        }

        // function-specific descriptions override the generic ones only on a matching reason code
        switch (hierType)
        {
        // For hierType 7 and codes 8/8/4, the generic pick strings[45] stays because this table
        // has no case 4; with reason 32 it is replaced by strings[52].
        case functionNewRing:
            if ((rcType == 8) && (racfRC == 8)) {
                switch (racfRS) {
case 32: descStr = new String(strings[52]); break;
case 36: descStr = new String(strings[8]); break;
case 40: descStr = new String(strings[16]); break;
case 44: descStr = new String(strings[24]); break;
default: break;
                }
            }
            break;
        // For hierType 8 and codes 8/8/52, the generic switch has no case 52, so descStr is still
        // null and this table fills it with strings[3].
        case functionDataPut:
            if ((rcType == 4) && (racfRC == 4)) {
                switch (racfRS) {
case 0: descStr = new String(strings[32]); break;
case 4: descStr = new String(strings[39]); break;
case 8: descStr = new String(strings[47]); break;
case 12: descStr = new String(strings[53]); break;
case 16: descStr = new String(strings[9]); break;
default: break;
                }
            } else if ((rcType == 8) && (racfRC == 8)) {
                switch (racfRS) {
case 32: descStr = new String(strings[17]); break;
case 36: descStr = new String(strings[25]); break;
case 40: descStr = new String(strings[33]); break;
case 44: descStr = new String(strings[40]); break;
case 48: descStr = new String(strings[48]); break;
case 52: descStr = new String(strings[3]); break;
case 56: descStr = new String(strings[10]); break;
case 60: descStr = new String(strings[18]); break;
case 64: descStr = new String(strings[26]); break;
case 68: descStr = new String(strings[34]); break;
case 76: descStr = new String(strings[41]); break;
case 80: descStr = new String(strings[49]); break;
case 84: descStr = new String(strings[4]); break;
case 92: descStr = new String(strings[11]); break;
default: break;
                }
            }
            break;
        // Reasons 32 and 40 reuse the entries used by the put table for 32 and 84, so editing
        // those strings changes both messages.
        case functionDataRemove:
            if ((rcType == 4) && (racfRC == 4)) {
                switch (racfRS) {
case 0: descStr = new String(strings[35]); break;
case 4: descStr = new String(strings[42]); break;
case 8: descStr = new String(strings[50]); break;
case 12: descStr = new String(strings[5]); break;
default: break;
                }
            } else if ((rcType == 8) && (racfRC == 8)) {
                switch (racfRS) {
case 32: descStr = new String(strings[17]); break;
case 36: descStr = new String(strings[12]); break;
case 40: descStr = new String(strings[4]); break;
default: break;
                }
            }
            break;
        // Only this function changes the function label; the others keep strings[30].
        case functionDataRefresh:
            functionStr = new String(strings[19]);
            if ((rcType == 4) && (racfRC == 4) && (racfRS == 0))
                descStr = new String(strings[27]);
            break;
        default:
        break; }
        
        // Any code combination with no match in either stage falls back to strings[20], so descStr
        // is non-null when the message is built.
        if (descStr == null)
            descStr = new String(strings[20]);

        // The message runs prefix, function label, description, the hierType number, the alias and
        // user-id parts if present, then the joined codes.
        String resultString = new String(strings[28] + functionStr + descStr + strings[36] +
                                    hierType + "" +
                                    aliasString + useridString + strings[43] + codes);

        if (debug !=null) { 
            debug.text(16384L, className, strings[6], resultString);
            debug.exit(16384L, className, strings[6]);
        }
        
        // Reached for every nonzero code set, including type 4 results.
        throw new java.io.IOException(resultString);
    }

    /**
     * Decodes bytes with the charset named by CodePage_Cp1047; null input yields null rather than
     * an exception, and an unavailable charset surfaces as an IOException.
     */
    public static String zByteArrayToString(byte[] byteArray) throws java.io.IOException
    {   
        String rc = null;
        if (debug != null) {
            debug.entry(16384L,className, strings[1]);
        }

        if (byteArray == null) {
            if (debug != null) {
                debug.text(16384L,className, strings[1], strings[2]);
                debug.exit(16384L,className, strings[1]);
            }
            return null;
        }
        try {
            rc = new String(byteArray, CodePage_Cp1047);
        }
        catch(java.io.UnsupportedEncodingException uee) {
            if (debug != null) {
                debug.exception(16384L,className, strings[1], uee);
            }
            throw new java.io.IOException( strings[0] + uee );
        }
        if (debug != null) {
            debug.exit(16384L,className, strings[1], rc);
        }
        return rc;
    }

    // single-character strings get an extra fixed mask before decoding
    private static char[] xorToChars(String s) {
        // Strings of two or more characters are returned unchanged here; only a one-character
        // string gets the 0x12 mask, so after decodeString applies key 12 its character carries a
        // combined mask of 0x1E.
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x12;
        return chars;
    }

    // xors each character with a five-byte rotating key
    private static String decodeString(char[] chars) {
        int i = 0;
        do {
            int key;
            // The key is chosen by position modulo 5; for example, index 7 gives 7 % 5 = 2 and key
            // 68.
            switch (i % 5) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 86;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        // The array passed in is changed in place, and interning lets identical decoded entries
        // share one String instance.
        return new String(chars).intern();
    }

}
