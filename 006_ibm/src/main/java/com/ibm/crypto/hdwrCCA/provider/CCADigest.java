/*
 * Computes a message digest through CCA hardware calls for four algorithm ids, chosen from the
 * algorithm name when the object is built. Input given to engineUpdate collects in a 2048-byte
 * buffer; whenever the buffer would fill, the whole block goes through processBlocks as an
 * intermediate call, and engineDigest sends what is left as the final call and then resets. The
 * four process methods share the 128-byte state array as chaining data carried from call to call,
 * and share the firstBlock flag, which picks one of four rule arrays so each call is marked as
 * first, middle, last or only. Each call goes to a KXMD* entry point when the hardware info flags
 * report an assist, otherwise to CSNBOWHJ, and a nonzero return code is thrown as
 * JCECCARuntimeException. Trace names, messages and the algorithm names compared at construction
 * come from a string table built in the static initializer.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigestSpi;
import java.util.Arrays;

/**
 * This class extends the JCE MessageDigest SPI and computes the digest through the CCA hardware interface.
 */

class CCADigest extends MessageDigestSpi
        implements Cloneable
{

    /**
     * Number of digest bytes handed back by engineDigest and the size of hashValue. The
     * constructor takes it from the caller as given, so it must agree with what the selected
     * process method can produce.
     */
    private int digestLength = 0;

    private String algorithm = null;
    /**
     * Selector set by the constructor to 1, 2, 3 or 5, matching the cases in processBlocks; the
     * value 3 also makes init, engineReset, clone and the copy constructor handle wideHashValue.
     */
    private int algorithmId = 0;

    /**
     * Each full buffer is hashed as one intermediate call, so the hardware receives a message as
     * some number of 2048-byte pieces followed by one final piece of 0 to 2047 bytes.
     */
    private static final int BLOCK_SIZE = 2048; // 2KB
    /**
     * Pending input not yet sent to the hardware; only bytes 0 to bufferLength-1 count, and
     * anything after them is left over from earlier blocks.
     */
    private byte[] buffer;
    /**
     * After any engineUpdate returns this lies in 0..2047, because a buffer that becomes exactly
     * full is hashed at once and emptied.
     */
    private int bufferLength;
    /**
     * Kept equal to BLOCK_SIZE minus bufferLength; engineUpdate recomputes it on entry rather than
     * relying on the stored value.
     */
    private int bufferRemaining;
    /**
     * Only the process methods clear it, and only on an intermediate call; init and engineReset
     * set it back to true for the next message.
     */
    private boolean firstBlock = true; // set while no intermediate block of the current message has been hashed
    /**
     * Chaining data passed to every hardware call and updated by it, so the running hash carries
     * from one block to the next; its 128 bytes match chain_vector_length in the process methods.
     */
    private byte[] state;
    /**
     * Receives the hash from each hardware call for ids 1, 2 and 5; for id 3 it is filled from
     * wideHashValue on the final call only.
     */
    private byte[] hashValue;
    /**
     * Allocated only for id 3; that path has the hardware write into this 64-byte array and then
     * copies its leading bytes out.
     */
    private byte[] wideHashValue;
    private static int wideHashLength = 64; // result buffer length used by the SHA-384 path

    /**
     * Trace sink set in the static initializer; while it is null every entry, exit and text trace
     * is skipped, including the hex dumps built around each hardware call.
     */
    private static Debug debug = null;
    /**
     * Class name passed to every trace call; set in the static initializer.
     */
    private static String logClassName = null;


    /**
     * Maps the algorithm name to algorithmId by comparing it with four table entries, then
     * allocates the working arrays through init. A name that matches none of them throws before
     * init runs, so the caller never gets an object without arrays.
     */
    public CCADigest(String mdAlgorithm, int length)
    {
        // The same table entry serves as the traced method name here and as the first algorithm
        // name compared below.
        final String mName = strings[38];

        if (debug != null)
        {
            Object arguments[] = new Object[] { mdAlgorithm, length };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        algorithm = mdAlgorithm;
        digestLength = length;

        // String.equals makes the match exact and case-sensitive; the first entry that matches
        // wins.
        if (strings[38].equals(algorithm))
        {
            this.algorithmId = 1;
        }
        else if (strings[35].equals(algorithm))
        {
            this.algorithmId = 2;
        }
        else if (strings[37].equals(algorithm))
        {
            this.algorithmId = 3;
        }
        else if (strings[39].equals(algorithm))
        {
            this.algorithmId = 5;
        }
        else
            throw new RuntimeException(strings[36]); // unsupported algorithm name


        // init has to come after the id is chosen: it sizes hashValue from digestLength and
        // allocates wideHashValue only when algorithmId is 3.
        init();

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Builds a digest that continues md's message. this(...) first allocates fresh arrays; then
     * md's pending input, chaining state, hash output and firstBlock replace them as copies, so
     * later updates to either object leave the other unchanged.
     */
    protected CCADigest(String mdAlgorithm, int length, CCADigest md)
    {
        this(mdAlgorithm, length);
        final String mName = strings[38];

        if (debug != null)
        {
            Object arguments[] = new Object[] { mdAlgorithm, length, md };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        // this(...) has already set these fields; they are set again here with the same values and
        // the same name check.
        algorithm = mdAlgorithm;
        digestLength = length;

        if (strings[38].equals(algorithm))
        {
            this.algorithmId = 1;
        }
        else if (strings[35].equals(algorithm))
        {
            this.algorithmId = 2;
        }
        else if (strings[37].equals(algorithm))
        {
            this.algorithmId = 3;
        }
        else if (strings[39].equals(algorithm))
        {
            this.algorithmId = 5;
        }
        else
            throw new RuntimeException(strings[36]); // unsupported algorithm name

        // Copying bufferLength along with the buffer keeps md's pending bytes in place, so the
        // next update appends right after them.
        buffer = md.buffer.clone();
        bufferLength = md.bufferLength;
        bufferRemaining = md.bufferRemaining;

        state = md.state.clone();
        hashValue = md.hashValue.clone();

        // Copied only for id 3, since only that id uses wideHashValue.
        if (algorithmId == 3)
            wideHashValue = md.wideHashValue.clone();

        // Keeps the rule choice correct: if md has already sent an intermediate block, the next
        // call from this object must not be marked as a first call.
        firstBlock = (md.firstBlock);

        if (debug != null)
            debug.exit(8192L, logClassName, mName);
    }


    /**
     * Allocates fresh working arrays and empties the buffer, dropping any earlier progress; the
     * constructor calls it once algorithmId and digestLength are known.
     */
    public void init()
    {
        final String mName = strings[68];

        if (debug != null)
            debug.entry(16384L, logClassName, mName);

        buffer = new byte[BLOCK_SIZE];
        bufferLength = 0;
        bufferRemaining = BLOCK_SIZE; // initially;
        state = new byte[128]; // independent of the length of MD algorithm.
        // Sized to digestLength, which is also the length of the digest array engineDigest passes
        // down, so the final copy moves exactly digestLength bytes.
        hashValue = new byte[digestLength];

        if (algorithmId == 3)
            wideHashValue = new byte[wideHashLength];

        firstBlock = true; // the next block is the first one of a message

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Returns to the start of a message without reallocating: the arrays are zero-filled in place,
     * and the buffer keeps its old bytes, which are ignored because bufferLength is 0 and copies
     * start at bufferLength. Both engineDigest methods call it after a successful final hash.
     */
    protected void engineReset()
    {
        final String mName = strings[40];

        if (debug != null)
            debug.entry(16384L, logClassName, mName);

        bufferLength = 0;
        bufferRemaining = BLOCK_SIZE; // initially
        // The next hardware call then starts from zeroed chaining data, as it does after init.
        Arrays.fill(state, (byte) 0);
        Arrays.fill(hashValue, (byte) 0);

        if (algorithmId == 3)
            Arrays.fill(wideHashValue, (byte) 0);

        firstBlock = true; // the next block is the first one of a message

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Returns the length the constructor was given; the trace only records entry and exit.
     */
    protected int engineGetDigestLength()
    {
        if (debug != null)
        {
            final String mName = strings[0];
            debug.entry(16384L, logClassName, mName);
            debug.exit(16384L, logClassName, mName, digestLength);
        }

        return digestLength;
    }

    /**
     * Wraps the byte in a one-element array and reuses the array path; the nested call takes the
     * same monitor again, which Java allows because monitors are reentrant.
     */
    protected synchronized void engineUpdate(byte input)
    {
        final String mName = strings[69];
        if (debug != null)
            debug.entry(16384L, logClassName, mName, new Byte(input));

        byte[] inputArray = new byte[1];
        inputArray[0] = input;

        engineUpdate(inputArray, 0, 1);

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Appends input to the buffer and sends each full 2048-byte block to processBlocks as an
     * intermediate call; temp counts the input bytes already consumed. Example: with 2000 bytes
     * pending and 100 new ones, 48 fill the buffer, that block is hashed, and the other 52 start
     * the next buffer. With 2000 pending and exactly 48 new, the block is hashed and bufferLength
     * ends at 0. A length of 0 skips the loop and changes nothing.
     */
    protected synchronized void engineUpdate(byte[] input, int offset, int length)
    {
        final String mName = strings[69];

        if (debug != null)
        {
            Object arguments[] = new Object[] { input, new Integer(offset), new Integer(length) };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        int temp = 0;
        // Recomputed from bufferLength so the loop starts from the true free space.
        bufferRemaining = BLOCK_SIZE - bufferLength;

        while (temp < length)
        {
            // Strict comparison: when the rest of the input fits with room to spare it is only
            // buffered; when it would fill the buffer exactly or overflow it, the else branch
            // hashes a full block, so a full buffer is never left pending.
            if (bufferRemaining > (length - temp)) // if the buffer has empty room.
            {
                System.arraycopy(input, temp + offset, buffer, bufferLength, (length - temp));
                bufferLength += length - temp;
                bufferRemaining = BLOCK_SIZE - bufferLength;

                break;
            }
            else
            {
                System.arraycopy(input, temp + offset, buffer, bufferLength, bufferRemaining);
                // buffer.length is BLOCK_SIZE here, and the null digest tells the process method
                // that this is not the final call.
                processBlocks(buffer, 0, buffer.length, null);

                // bufferRemaining still holds the count copied above, so temp must advance by it
                // before it is reset to BLOCK_SIZE.
                temp += bufferRemaining;
                bufferLength = 0;
                bufferRemaining = BLOCK_SIZE;
            }
        }

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Finishes the message: the 0 to 2047 pending bytes go to processBlocks with a new
     * digestLength array, which marks the call as final and receives the hash, then engineReset
     * prepares the object for a new message.
     */
    protected byte[] engineDigest()
    {
        final String mName = strings[85];
        if (debug != null)
            debug.entry(16384L, logClassName, mName);

        // This local hides the buffer field: this.buffer on the next line is the pending input,
        // while buffer is the result array.
        byte[] buffer = new byte[digestLength];
        processBlocks(this.buffer, 0, bufferLength, buffer);

        if (debug != null)
        {
            debug.text(16384L, logClassName, mName, strings[89] + buffer[0]);
            debug.text(16384L, logClassName, mName, strings[90] + buffer[1]);
        }

        // The result has already been copied into its own array, so zero-filling hashValue here
        // leaves the returned bytes intact.
        engineReset();

        if (debug != null)
            debug.exit(16384L, logClassName, mName, buffer);

        return buffer;
    }

    /**
     * Runs the same final hash as engineDigest() and writes the result into output at offset. Both
     * length and the space from offset to the end of output must be at least digestLength; for
     * example, digestLength 32 with a 40-byte output and offset 10 leaves 30 bytes, so
     * DigestException is thrown. Returns the number of bytes written.
     */
    protected int engineDigest(byte[] output, int offset, int length) throws DigestException
    {
        final String mName = strings[85];
        if (debug != null)
        {
            Object arguments[] = new Object[] { output, new Integer(offset), new Integer(length) };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        DigestException exception = null;
        byte[] buffer = new byte[digestLength];
        processBlocks(this.buffer, 0, bufferLength, buffer);

        // A length below digestLength is refused even when output itself has enough room.
        if (length < digestLength)
        {
            if (debug != null)
            {
                debug.text(16384L, logClassName, mName, strings[86]);
            }
            exception = new DigestException(strings[88]);
            throw exception;
        }
        else if ((output.length - offset) < digestLength)
        {
            if (debug != null)
            {
                debug.text(16384L, logClassName, mName, strings[84]);
            }
            exception = new DigestException(strings[87]);
            throw exception;
        }

        // Copies exactly digestLength bytes; any further space in output after offset is left
        // untouched.
        System.arraycopy(buffer, 0, output, offset, digestLength);

        engineReset();

        if (debug != null)
            debug.exit(16384L, logClassName, mName, digestLength);

        return digestLength;
    }

    /**
     * super.clone copies every field, firstBlock included, but shares the arrays; those are then
     * replaced by copies so the clone and the original go on hashing separately from the same
     * point.
     */
    public Object clone()
    {
        final String mName = strings[83];
        if (debug != null)
            debug.entry(16384L, logClassName, mName);

        CCADigest newDigest = null;

        try
        {
            newDigest = (CCADigest) super.clone();

            newDigest.buffer = buffer.clone();
            newDigest.bufferLength = bufferLength;
            newDigest.bufferRemaining = bufferRemaining;
            newDigest.state = state.clone();
            newDigest.hashValue = hashValue.clone();

            if (algorithmId == 3)
                newDigest.wideHashValue = wideHashValue.clone();

            // These fields were already copied by super.clone; setting them again gives the same
            // values.
            newDigest.digestLength = digestLength;
            newDigest.algorithm = algorithm;
            newDigest.algorithmId = algorithmId;

            return newDigest;
        }
        catch (CloneNotSupportedException e)
        {
            if (debug != null)
                debug.exception(16384L, logClassName, mName, e);
        }

        if (debug != null)
            debug.exit(16384L, logClassName, mName, newDigest);

        return newDigest;
    }

    /**
     * Sends one piece of input to the process method for algorithmId. A null digest marks an
     * intermediate block; a non-null one marks the final call, whose hash is copied into it. The
     * switch has no default, but the constructors only ever assign ids 1, 2, 3 and 5.
     */
    private void processBlocks(byte[] input, int offset, int length, byte[] digest) throws RuntimeException
    {
        final String mName = strings[41];
        if (debug != null)
        {
            Object arguments[] = new Object[] { input, new Integer(offset), new Integer(length), digest };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        switch (algorithmId)
        {
            case 1:
                processSha1(input, offset, length, digest);
                break;
            case 2:
                processSha256(input, offset, length, digest);
                break;
            case 3:
                processSha384(input, offset, length, digest);
                break;
            case 5:
                processSha512(input, offset, length, digest);
                break;
        }

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Hashes one piece of input for id 1. It picks one of four rule arrays from digest and
     * firstBlock, copies the input into its own text array, then calls KXMDSHA when both assist
     * flags are set and CSNBOWHJ otherwise. Either call reads and updates state and writes the
     * hash into hashValue; a nonzero return code is thrown as JCECCARuntimeException with both
     * codes. On the final call hashValue is copied into digest.
     */
    private void processSha1(byte[] input, int offset, int length, byte[] digest) throws RuntimeException
    {
        final String mName = strings[82];
        if (debug != null)
        {
            Object arguments[] = new Object[] { input, new Integer(offset), new Integer(length), digest };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        // A new engine object is made for each call; only state, hashValue and firstBlock carry
        // over from one call to the next.
        HIKM ccaHashEngine = new HIKM();

        // parameters for the CCA hashing calls
        hikmNativeInteger return_code = new hikmNativeInteger(0);
        hikmNativeInteger reason_code = new hikmNativeInteger(0);
        byte[] exit_data = new byte[4];
        hikmNativeInteger exit_data_length = new hikmNativeInteger(0);
        // The count is 2 on every call, while the rule array is the bytes of one table entry
        // chosen below.
        hikmNativeInteger rule_array_count = new hikmNativeInteger(2);
        byte[] rule_array = null;
        hikmNativeInteger text_length = new hikmNativeInteger(length);
        byte[] text = new byte[length];
        // 128 matches the size of the state array allocated in init.
        hikmNativeInteger chain_vector_length = new hikmNativeInteger(128);
        // Only the CSNBOWHJ call receives this, telling it how many bytes hashValue can hold.
        hikmNativeInteger hashLength = new hikmNativeInteger(digestLength);

        try
        {
            // the rule array depends on whether this is the first and/or the final call of a message
            if (digest == null)
            {
                // The first intermediate call of a message clears firstBlock, so every later block
                // of that message takes the other intermediate rule.
                if (firstBlock)
                {
                    firstBlock = false;

                    // strings[14] names the charset given to getBytes; an
                    // UnsupportedEncodingException from it is rethrown below as a
                    // RuntimeException.
                    rule_array = (new String(strings[79])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[72])).getBytes(strings[14]);
                }
            }
            else
            {
                // firstBlock is not changed on the final call; engineDigest's reset sets it to
                // true again. If it is still true here, no intermediate block was sent, so the
                // whole message, at most 2047 bytes, goes in this one call.
                if (firstBlock)
                {
                    rule_array = (new String(strings[81])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[75])).getBytes(strings[14]);
                }
            }

        }
        catch (UnsupportedEncodingException ue)
        {
            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[7]);
            throw new RuntimeException(strings[33]);
        }

        // text and text_length are both sized from length, so for a 300-byte final piece the
        // native call gets a 300-byte array rather than the whole 2048-byte buffer.
        System.arraycopy(input, offset, text, 0, length); // copy the length amount of bytes from offset position in
        // input array to "text" array input parameter.

        if (CryptoHardwareInfo.getIsCryptoAssistPresent() && CryptoHardwareInfo.getIsSHACryptoAssistPresent())
        {
            // Assist branch: KXMDSHA takes no exit data, chain vector length or hash length, only
            // the rule array, text, state and hashValue.
            try
            {
                // "state" holds the chaining data, "hashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[78] + rule_array_count.getValue()
                            + strings[12] + value + strings[2] + chain_vector_length.getValue() + strings[26]
                            + hash + strings[18] + text_length.getValue() + strings[5] + openedText
                            + strings[31] + (secondHash));
                }

                // state is read as the chaining input and written back, so the next block of the
                // message continues from it.
                ccaHashEngine.KXMDSHA(return_code, reason_code, rule_array_count, rule_array, text_length,
                        text, state, hashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[77]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[31]
                            + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                // An IllegalArgumentException from the native wrapper is rethrown as a plain
                // RuntimeException with its text appended.
                throw new RuntimeException(strings[71] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[80] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            // Only the return code decides failure; a nonzero reason code with return code 0 is
            // accepted.
            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[74]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[76],
                        strings[74] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }
        }

        else
        {
            // Fallback branch: the general CSNBOWHJ call gets the exit data, chain vector length
            // and hash length arguments as well.
            try
            {
                // "state" holds the chaining data, "hashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[70]
                            + rule_array_count.getValue() + strings[24] + value + strings[2]
                            + chain_vector_length.getValue() + strings[15] + hash + strings[18] + text_length
                            + strings[5] + openedText + strings[31] + (secondHash));
                }

                // It writes into the same state and hashValue fields as the assist branch, so both
                // branches chain through the same arrays.
                ccaHashEngine.CSNBOWHJ(return_code, reason_code, exit_data_length, exit_data, rule_array_count,
                        rule_array, text_length, text, chain_vector_length, state, hashLength, hashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[73]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[28]
                            + hashLength.getValue() + strings[31] + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                throw new RuntimeException(strings[20] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[8] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            // Same failure rule as the assist branch, but with the fallback's own message entries.
            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[34]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[23],
                        strings[34] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }
        }

        // digest.length equals digestLength because engineDigest allocates it that way, so exactly
        // the digest bytes are copied from the start of hashValue.
        if (digest != null)
            System.arraycopy(hashValue, 0, digest, 0, digest.length); // copy the digest hashValue of given output length
        // to digest array, output array input parameter.
        else if (debug != null)
            debug.text(16384L, logClassName, mName, strings[13]);

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Hashes one piece of input for id 2 in the same way as processSha1, but with its own
     * rule-array entries, the SHA-256 assist flag and KXMDSHA256. The CSNBOWHJ fallback uses the
     * same messages as in processSha1, and the result lands in hashValue.
     */
    private void processSha256(byte[] input, int offset, int length, byte[] digest)
    {
        final String mName = strings[3];
        if (debug != null)
        {
            Object arguments[] = new Object[] { input, new Integer(offset), new Integer(length), digest };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        HIKM ccaHashEngine = new HIKM();

        // parameters for the CCA hashing calls
        hikmNativeInteger return_code = new hikmNativeInteger(0);
        hikmNativeInteger reason_code = new hikmNativeInteger(0);
        byte[] exit_data = new byte[4];
        hikmNativeInteger exit_data_length = new hikmNativeInteger(0);
        hikmNativeInteger rule_array_count = new hikmNativeInteger(2);
        byte[] rule_array = null;
        hikmNativeInteger text_length = new hikmNativeInteger(length);
        byte[] text = new byte[length];
        hikmNativeInteger chain_vector_length = new hikmNativeInteger(128);
        // The fallback call may write up to digestLength bytes into hashValue, which init sized to
        // match.
        hikmNativeInteger hashLength = new hikmNativeInteger(digestLength);

        try
        {
            // the rule array depends on whether this is the first and/or the final call of a message
            if (digest == null)
            {
                // Clearing firstBlock here moves the later blocks of this message to the other
                // intermediate rule.
                if (firstBlock)
                {
                    firstBlock = false;

                    rule_array = (new String(strings[27])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[19])).getBytes(strings[14]);
                }
            }
            else
            {
                // On the final call the rule depends on whether any intermediate block of this
                // message was hashed before.
                if (firstBlock)
                {
                    rule_array = (new String(strings[6])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[32])).getBytes(strings[14]);
                }
            }
        }
        catch (UnsupportedEncodingException ue)
        {
            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[7]);
            throw new RuntimeException(strings[33]);
        }

        // text is a separate array of exactly length bytes, so the native call never reaches bytes
        // past length in the 2048-byte buffer.
        System.arraycopy(input, offset, text, 0, length); // copy the length amount of bytes from offset position in
        // input array to "text" array input parameter.

        if (CryptoHardwareInfo.getIsCryptoAssistPresent() && CryptoHardwareInfo.getIsSHA256CryptoAssistPresent())
        {
            // Assist branch, taken when both the general and the SHA-256 assist flags are set.
            try
            {
                // "state" holds the chaining data, "hashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[22]
                            + rule_array_count.getValue() + strings[12] + value + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[18]
                            + text_length.getValue()
                            + strings[5] + openedText + strings[31] + (secondHash));
                }

                // Chains through state and writes the new hash into hashValue.
                ccaHashEngine.KXMDSHA256(return_code, reason_code, rule_array_count, rule_array, text_length,
                        text, state, hashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[11]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[31]
                            + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                throw new RuntimeException(strings[1] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[25] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            // A nonzero return code ends the digest with a JCECCARuntimeException that carries
            // both codes.
            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[17]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[4],
                        strings[17] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }
        }

        else
        {
            // Fallback branch through CSNBOWHJ, shared in shape with the other process methods.
            try
            {
                // "state" holds the chaining data, "hashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[30]
                            + rule_array_count.getValue() + strings[24] + value + strings[2]
                            + chain_vector_length.getValue() + strings[15] + hash + strings[18] + text_length
                            + strings[5] + openedText + strings[31] + (secondHash));
                }

                // hashLength tells CSNBOWHJ that hashValue holds digestLength bytes.
                ccaHashEngine.CSNBOWHJ(return_code, reason_code, exit_data_length, exit_data, rule_array_count,
                        rule_array, text_length, text, chain_vector_length, state, hashLength, hashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[21]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[28]
                            + hashLength.getValue() + strings[31] + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                throw new RuntimeException(strings[20] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[8] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[34]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[23],
                        strings[34] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }
        }

        // Copies the final hash, digestLength bytes, into the caller's array.
        if (digest != null)
            System.arraycopy(hashValue, 0, digest, 0, digest.length); // copy the digest hashValue of given output length
        // to digest array, output array input parameter.
        else if (debug != null)
            debug.text(16384L, logClassName, mName, strings[13]);

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Hashes one piece of input for id 3. It works like the other process methods, but the
     * hardware writes into the 64-byte wideHashValue, and on the final call the leading bytes are
     * copied both into digest and into hashValue. The assist branch checks the SHA-512 assist flag
     * and calls KXMDSHA384; otherwise CSNBOWHJ is used.
     */
    private void processSha384(byte[] input, int offset, int length, byte[] digest)
    {
        final String mName = strings[59];
        if (debug != null)
        {
            Object arguments[] = new Object[] { input, new Integer(offset), new Integer(length), digest };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        HIKM ccaHashEngine = new HIKM();

        // parameters for the CCA hashing calls
        hikmNativeInteger return_code = new hikmNativeInteger(0);
        hikmNativeInteger reason_code = new hikmNativeInteger(0);
        byte[] exit_data = new byte[4];
        hikmNativeInteger exit_data_length = new hikmNativeInteger(0);
        hikmNativeInteger rule_array_count = new hikmNativeInteger(2);
        byte[] rule_array = null;
        hikmNativeInteger text_length = new hikmNativeInteger(length);
        byte[] text = new byte[length];
        hikmNativeInteger chain_vector_length = new hikmNativeInteger(128);
        // Unlike the other process methods, the fallback is told the room in wideHashValue, 64
        // bytes, rather than digestLength.
        hikmNativeInteger hashLength = new hikmNativeInteger(wideHashLength);

        try
        {
            // the rule array depends on whether this is the first and/or the final call of a message
            if (digest == null)
            {
                // The first intermediate call clears firstBlock, as in the other process methods.
                if (firstBlock)
                {
                    firstBlock = false;

                    rule_array = (new String(strings[55])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[64])).getBytes(strings[14]);
                }
            }
            else
            {
                // Final call: a still-set firstBlock means the message is sent in this single
                // call.
                if (firstBlock)
                {
                    rule_array = (new String(strings[61])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[57])).getBytes(strings[14]);
                }

            }
        }
        catch (UnsupportedEncodingException ue)
        {
            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[7]);
            throw new RuntimeException(strings[33]);
        }

        // Copies exactly the bytes to hash into an array of matching size.
        System.arraycopy(input, offset, text, 0, length); // copy the length amount of bytes from offset position in
        // input array to "text" array input parameter.

        if (CryptoHardwareInfo.getIsCryptoAssistPresent() && CryptoHardwareInfo.getIsSHA512CryptoAssistPresent())
        {
            // Assist branch, gated by the SHA-512 assist flag.
            try
            {
                // "state" holds the chaining data, "wideHashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(wideHashValue);

                    debug.text(16384L, logClassName, mName, strings[66]
                            + rule_array_count.getValue() + strings[12] + value + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[18]
                            + text_length.getValue()
                            + strings[5] + openedText + strings[31] + (secondHash));
                }

                // The result goes to wideHashValue; neither branch writes hashValue directly.
                ccaHashEngine.KXMDSHA384(return_code, reason_code, rule_array_count, rule_array, text_length, text,
                        state, wideHashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(wideHashValue);

                    debug.text(16384L, logClassName, mName, strings[62]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[31]
                            + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                throw new RuntimeException(strings[58] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[67] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            // Failure handling uses this path's own message entries.
            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[63]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[60],
                        strings[63] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }
        }
        else
        {
            // Fallback branch through CSNBOWHJ.
            try
            {
                // "state" holds the chaining data, "wideHashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(wideHashValue);

                    debug.text(16384L, logClassName, mName, strings[56]
                            + rule_array_count.getValue() + strings[24] + value + strings[2]
                            + chain_vector_length.getValue() + strings[15] + hash + strings[18] + text_length
                            + strings[5] + openedText + strings[31] + (secondHash));
                }

                // Same state array as the assist branch, with wideHashValue as the output.
                ccaHashEngine.CSNBOWHJ(return_code, reason_code, exit_data_length, exit_data, rule_array_count,
                        rule_array, text_length, text, chain_vector_length, state, hashLength, wideHashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(wideHashValue);

                    debug.text(16384L, logClassName, mName, strings[65]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[28]
                            + hashLength.getValue() + strings[31] + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                throw new RuntimeException(strings[20] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[8] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[34]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[23],
                        strings[34] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }
        }

        // With digestLength 48, for instance, bytes 0 to 47 of the 64-byte result go to the
        // caller, and the same bytes fill hashValue, whose length is also digestLength. Both
        // copies need digestLength to be at most 64.
        if (digest != null)
        {
            System.arraycopy(wideHashValue, 0, digest, 0, digest.length); // copy the requested length of the wide
            // hash value to the output array.
            System.arraycopy(wideHashValue, 0, hashValue, 0, hashValue.length); // keep hashValue in step with the
            // wide hash value.
        }
        else if (debug != null)
            debug.text(16384L, logClassName, mName, strings[13]);

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * Hashes one piece of input for id 5, following processSha1 step for step with its own rule
     * entries, the SHA-512 assist flag and KXMDSHA512. The result lands in hashValue, digestLength
     * bytes.
     */
    private void processSha512(byte[] input, int offset, int length, byte[] digest)
    {
        final String mName = strings[49];
        if (debug != null)
        {
            Object arguments[] = new Object[] { input, new Integer(offset), new Integer(length), digest };
            debug.entry(16384L, logClassName, mName, arguments);
        }

        HIKM ccaHashEngine = new HIKM();

        // parameters for the CCA hashing calls
        hikmNativeInteger return_code = new hikmNativeInteger(0);
        hikmNativeInteger reason_code = new hikmNativeInteger(0);
        byte[] exit_data = new byte[4];
        hikmNativeInteger exit_data_length = new hikmNativeInteger(0);
        hikmNativeInteger rule_array_count = new hikmNativeInteger(2);
        byte[] rule_array = null;
        hikmNativeInteger text_length = new hikmNativeInteger(length);
        byte[] text = new byte[length];
        hikmNativeInteger chain_vector_length = new hikmNativeInteger(128);
        // Tells the fallback call how many bytes hashValue can hold.
        hikmNativeInteger hashLength = new hikmNativeInteger(digestLength);

        try
        {
            // the rule array depends on whether this is the first and/or the final call of a message
            if (digest == null)
            {
                // The first intermediate call of the message clears firstBlock.
                if (firstBlock)
                {
                    firstBlock = false;

                    rule_array = (new String(strings[45])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[54])).getBytes(strings[14]);
                }
            }
            else
            {
                // Final call: the rule depends on whether earlier intermediate blocks were sent.
                if (firstBlock)
                {
                    rule_array = (new String(strings[51])).getBytes(strings[14]);
                }
                else
                {
                    rule_array = (new String(strings[47])).getBytes(strings[14]);
                }

            }
        }
        catch (UnsupportedEncodingException ue)
        {
            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[7]);
            throw new RuntimeException(strings[33]);
        }

        // The native call gets a copy of exactly length bytes.
        System.arraycopy(input, offset, text, 0, length); // copy the length amount of bytes from offset position in
        // input array to "text" array input parameter.

        if (CryptoHardwareInfo.getIsCryptoAssistPresent() && CryptoHardwareInfo.getIsSHA512CryptoAssistPresent())
        {
            // Assist branch, gated by the general and SHA-512 assist flags.
            try
            {
                // "state" holds the chaining data, "hashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[43]
                            + rule_array_count.getValue() + strings[12] + value + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[18]
                            + text_length.getValue()
                            + strings[5] + openedText + strings[31] + (secondHash));
                }

                // Chains through state and writes the hash into hashValue.
                ccaHashEngine.KXMDSHA512(return_code, reason_code, rule_array_count, rule_array, text_length, text,
                        state, hashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[52]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[31]
                            + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                throw new RuntimeException(strings[48] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[44] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            // Only a nonzero return code is treated as failure.
            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[53]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[50],
                        strings[53] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }
        }

        else
        {
            // Fallback branch through CSNBOWHJ.
            try
            {
                // "state" holds the chaining data, "hashValue" receives the hash value
                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String value, openedText, hash;
                    value = temp.encodeBuffer(rule_array);
                    openedText = temp.encodeBuffer(text);
                    hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[46]
                            + rule_array_count.getValue() + strings[24] + value + strings[2]
                            + chain_vector_length.getValue() + strings[15] + hash + strings[18] + text_length
                            + strings[5] + openedText + strings[31] + (secondHash));
                }

                // Same state and hashValue fields as the assist branch.
                ccaHashEngine.CSNBOWHJ(return_code, reason_code, exit_data_length, exit_data, rule_array_count,
                        rule_array, text_length, text, chain_vector_length, state, hashLength, hashValue);

                if (debug != null)
                {
                    HexDumpEncoder temp = new HexDumpEncoder();
                    String hash = temp.encodeBuffer(state);
                    String secondHash = temp.encodeBuffer(hashValue);

                    debug.text(16384L, logClassName, mName, strings[42]
                            + return_code.getValue() + strings[10] + reason_code.getValue() + strings[2]
                            + chain_vector_length.getValue() + strings[26] + hash + strings[28]
                            + hashLength.getValue() + strings[31] + (secondHash));
                }
            }
            catch (IllegalArgumentException ie)
            {
                if (debug != null)
                    debug.entry(16384L, logClassName, mName, ie);
                throw new RuntimeException(strings[20] + ie);
            }

            if (debug != null)
                debug.text(16384L, logClassName, mName, strings[8] + return_code.getValue()
                        + strings[16] + reason_code.getValue());

            // The fallback's failure uses the shared fallback message entries.
            if (return_code.getValue() != 0)
            {
                if (debug != null)
                    debug.text(16384L, logClassName, mName, strings[34]
                            + return_code.getValue() + strings[29] + reason_code.getValue());

                throw new JCECCARuntimeException(1, strings[23],
                        strings[34] + return_code.getValue() + strings[9] + reason_code.getValue(),
                        return_code.getValue(), reason_code.getValue());
            }

        }

        // Copies the final digestLength bytes into the caller's array.
        if (digest != null)
            System.arraycopy(hashValue, 0, digest, 0, digest.length); // copy the digest hashValue of given output length
        // to digest array, output array input parameter.
        else if (debug != null)
            debug.text(16384L, logClassName, mName, strings[13]);

        if (debug != null)
            debug.exit(16384L, logClassName, mName);
    }

    /**
     * XORs each character with one of five keys chosen by i % 5, so positions 0, 5 and 10 share
     * one key and position 7 uses the case-2 key. The array passed in is overwritten in place and
     * also becomes the returned string's contents.
     */
    private static String decodeString(char[] str)
    {
        String ret = "";
        char[] ec = str;
        int last = ec.length;
        for (int i=0; i<last; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 7;
                    break;
            }
            ec[i] = (char)(ec[i] ^ key);
        }
        ret = new String(ec);
        // Interning makes equal results share one String instance.
        ret = ret.intern();

        return ret;
    }

    /**
     * Turns a table string into the char array that decodeString expects. A single-character
     * string has its character XORed with 7 before it is returned.
     */
    private static char[] xorCharArray(String encodedString)
    {
        char[] encodedArray = encodedString.toCharArray();

        // strings of two or more characters pass through unchanged
        int length;
        do
        {
            length = encodedArray.length;
            if (length >= 2)
                return encodedArray;
        }
        while (length == 0);

        // For a one-character string both this XOR and decodeString's position-0 key apply, so the
        // character is XORed with 7 and then with 114.
        encodedArray[0] ^= 7;

        return encodedArray;
    }

    /**
     * Text the class uses, looked up by fixed index: traced method names, trace and exception
     * messages, rule-array contents, and the algorithm names the constructors compare.
     */
    private final static String[] strings;
    /**
     * Runs once at class initialization, before any constructor can read the table. The null
     * initializers of debug and logClassName come earlier in the source; static initializers run
     * in textual order, so they run before the assignments here and do not undo them.
     */
    static
    {
        // Encoded string table, decoded when the class is loaded.
        strings = new String[91];
        strings[0] = decodeString(xorCharArray(""));
        strings[1] = decodeString(xorCharArray(""));
        strings[2] = decodeString(xorCharArray(""));
        strings[3] = decodeString(xorCharArray(""));
        strings[4] = decodeString(xorCharArray(""));
        strings[5] = decodeString(xorCharArray(""));
        strings[6] = decodeString(xorCharArray(""));
        strings[7] = decodeString(xorCharArray(""));
        strings[8] = decodeString(xorCharArray(""));
        strings[9] = decodeString(xorCharArray(""));
        strings[10] = decodeString(xorCharArray(""));
        strings[11] = decodeString(xorCharArray(""));
        strings[12] = decodeString(xorCharArray(""));
        strings[13] = decodeString(xorCharArray(""));
        strings[14] = decodeString(xorCharArray(""));
        strings[15] = decodeString(xorCharArray(""));
        strings[16] = decodeString(xorCharArray(""));
        strings[17] = decodeString(xorCharArray(""));
        strings[18] = decodeString(xorCharArray(""));
        strings[19] = decodeString(xorCharArray(""));
        strings[20] = decodeString(xorCharArray(""));
        strings[21] = decodeString(xorCharArray(""));
        strings[22] = decodeString(xorCharArray(""));
        strings[23] = decodeString(xorCharArray(""));
        strings[24] = decodeString(xorCharArray(""));
        strings[25] = decodeString(xorCharArray(""));
        strings[26] = decodeString(xorCharArray(""));
        strings[27] = decodeString(xorCharArray(""));
        strings[28] = decodeString(xorCharArray(""));
        strings[29] = decodeString(xorCharArray(""));
        strings[30] = decodeString(xorCharArray(""));
        strings[31] = decodeString(xorCharArray(""));
        strings[32] = decodeString(xorCharArray(""));
        strings[33] = decodeString(xorCharArray(""));
        strings[34] = decodeString(xorCharArray(""));
        strings[35] = decodeString(xorCharArray(""));
        strings[36] = decodeString(xorCharArray(""));
        strings[37] = decodeString(xorCharArray(""));
        strings[38] = decodeString(xorCharArray(""));
        strings[39] = decodeString(xorCharArray(""));
        strings[40] = decodeString(xorCharArray(""));
        strings[41] = decodeString(xorCharArray(""));
        strings[42] = decodeString(xorCharArray(""));
        strings[43] = decodeString(xorCharArray(""));
        strings[44] = decodeString(xorCharArray(""));
        strings[45] = decodeString(xorCharArray(""));
        strings[46] = decodeString(xorCharArray(""));
        strings[47] = decodeString(xorCharArray(""));
        strings[48] = decodeString(xorCharArray(""));
        strings[49] = decodeString(xorCharArray(""));
        strings[50] = decodeString(xorCharArray(""));
        strings[51] = decodeString(xorCharArray(""));
        strings[52] = decodeString(xorCharArray(""));
        strings[53] = decodeString(xorCharArray(""));
        strings[54] = decodeString(xorCharArray(""));
        strings[55] = decodeString(xorCharArray(""));
        strings[56] = decodeString(xorCharArray(""));
        strings[57] = decodeString(xorCharArray(""));
        strings[58] = decodeString(xorCharArray(""));
        strings[59] = decodeString(xorCharArray(""));
        strings[60] = decodeString(xorCharArray(""));
        strings[61] = decodeString(xorCharArray(""));
        strings[62] = decodeString(xorCharArray(""));
        strings[63] = decodeString(xorCharArray(""));
        strings[64] = decodeString(xorCharArray(""));
        strings[65] = decodeString(xorCharArray(""));
        strings[66] = decodeString(xorCharArray(""));
        strings[67] = decodeString(xorCharArray(""));
        strings[68] = decodeString(xorCharArray(""));
        strings[69] = decodeString(xorCharArray(""));
        strings[70] = decodeString(xorCharArray(""));
        strings[71] = decodeString(xorCharArray(""));
        strings[72] = decodeString(xorCharArray(""));
        strings[73] = decodeString(xorCharArray(""));
        strings[74] = decodeString(xorCharArray(""));
        strings[75] = decodeString(xorCharArray(""));
        strings[76] = decodeString(xorCharArray(""));
        strings[77] = decodeString(xorCharArray(""));
        strings[78] = decodeString(xorCharArray(""));
        strings[79] = decodeString(xorCharArray(""));
        strings[80] = decodeString(xorCharArray(""));
        strings[81] = decodeString(xorCharArray(""));
        strings[82] = decodeString(xorCharArray(""));
        strings[83] = decodeString(xorCharArray(""));
        strings[84] = decodeString(xorCharArray(""));
        strings[85] = decodeString(xorCharArray(""));
        strings[86] = decodeString(xorCharArray(""));
        strings[87] = decodeString(xorCharArray(""));
        strings[88] = decodeString(xorCharArray(""));
        strings[89] = decodeString(xorCharArray(""));
        strings[90] = decodeString(xorCharArray(""));

        // If this yields null, every trace in the class is skipped.
        debug = Debug.getInstance(decodeString(xorCharArray("")));
        logClassName = decodeString(xorCharArray(""));

        // load the native interface classes together with this one
        new HIKM();
        new hikmNativeInteger(0);

    }
}
