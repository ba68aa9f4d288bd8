/*
 * Reads a Kerberos credential cache from a byte stream: a header of tagged entries, then principal
 * names and whole credential records, each decoded field by field in the fixed order of the cache
 * layout. readCredential drives one record, calling readPrincipal twice, then readKey, readTimes,
 * readFlag, readTicketFlags, readAddresses, readAuthorizationData and readOctetString twice. Each
 * reader consumes exactly its own field, so the next one starts on the right byte. readPrincipal
 * and readKey branch on the inherited version value, which must therefore hold the cache's version
 * before they run. Error and debug texts are taken by index from a static table filled once at
 * class load.
 */
package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.HostAddresses;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;
import com.ibm.security.krb5.internal.AuthorizationData;
import com.ibm.security.krb5.internal.AuthorizationDataEntry;
import com.ibm.security.krb5.internal.HostAddress;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.KrbApErrException;
import com.ibm.security.krb5.internal.RealmException;
import com.ibm.security.krb5.internal.Ticket;
import com.ibm.security.krb5.internal.TicketFlags;
import com.ibm.security.krb5.internal.util.KrbDataInputStream;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class handles the stream operations for the credential cache.
 *
 * @see Credential
 */
public class CCacheInputStream extends KrbDataInputStream implements CCacheReader {


    /**
     * The stream is handed to the superclass, whose number, string and byte-array readers every
     * method here relies on.
     */
    public CCacheInputStream(InputStream is) {
        super(is);
    }

    /**
     * Reads the header that follows the version: a 2-byte total length, then entries of 2-byte
     * tag, 2-byte length and content. Only tag 1 is decoded. It supplies two 4-byte values that
     * become deltaSec and deltaUsec; every other tag is skipped by its declared length.
     */
    public CacheConfig readHeader()
            throws IOException {
        // The array is never filled. Only its length, 1024, is used, as the largest total header
        // length accepted.
        char[] b = new char[1024];

        int len = -1;
        int tag = -1;
        Integer deltaSec = null;
        Integer deltaUsec = null;

        /*
         * 2 byte total length, followed by <tag><length><content> entries
         * with 2 byte tags and lengths
         */

        len = readNumber(2);
        // A negative total length is rejected with an IOException before any entry is read.
        if (len < 0) {
            I18NException.throwIOException(strings[39]);
        }
        // A total length above 1024 is also rejected, which bounds how much header this loop will
        // walk.
        if (len > b.length) {
            I18NException.throwIOException(strings[38]);
        }

        // Each pass consumes one whole entry. The loop ends once the running length reaches zero
        // or below.
        while (len > 0) {
            // read in the tag
            tag = readNumber(2);

            // The entry length is read even for tag 1, because the loop's bookkeeping subtracts it
            // from the total.
            int tagLength = readNumber(2);
            switch (tag) {
                case 1: {
                    // For tag 1, two 4-byte numbers are read directly, and the boxed values stay
                    // null when no such tag appears.
                    deltaSec = new Integer(readNumber(4));
                    deltaUsec = new Integer(readNumber(4));
                    break;
                }
                // Unknown tags are skipped by their stated length, so new tag types do not break
                // parsing.
                default:
                    skipNBytes(tagLength);
                    break;
            }

            // Four bytes of tag and length plus the content are deducted. Example: a total of 12
            // with one tag-1 entry of length 8 gives 12 - (4 + 8) = 0, and the loop ends.
            len -= (4 + tagLength);
        }

        // The CacheConfig receives what is left of the length (0 when the entry lengths add up
        // exactly) and the last tag read. That tag is -1 when the total length was 0 and no entry
        // was read.
        return (new CacheConfig(len, tag, deltaSec, deltaUsec));
    }

    /**
     * Read in a principal name.
     */
    public PrincipalName readPrincipal()
            throws IOException, RealmException {
        int nameType;
        int numComponents = 0;
        String realm;
        String[] components;

        /*
         * The name type is not present in version 1281 of the file
         */
        if (version == 1281) {
            // With version 1281 no name type is stored, so 0 is used and the next int read is the
            // component count.
            nameType = 0;
        } else {
            nameType = readInt();
        }

        numComponents = readInt();
        if (version == 1281) {
            // In version 1281 the count includes the realm, which is read separately below. A
            // stored count of 3 therefore yields a realm plus 2 name components.
            numComponents--; // the first component will be the realm
        }

        // A negative count, including a stored 0 in version 1281 that drops to -1, raises an
        // IOException carrying the count.
        if (numComponents < 0) {
            I18NException.throwIOException(strings[36], new Integer[]{new Integer(numComponents)});
        }
        // The realm string comes first in the stream, before the name components, in every
        // version.
        realm = readString();
        if (Krb5Debug.on(3)) {
            new Krb5Debug(strings[35] + Thread.currentThread().getName() + strings[32]).out(3, strings[37] + realm);
        }

        // Components are read in stream order, so their order in the array matches the order in
        // the file.
        List componentList = new ArrayList();

        for (int i = 0; i < numComponents; i++) {
            componentList.add(readString());
        }
        // The list is copied into a String array, which is the form the PrincipalName constructor
        // takes here.
        components = (String[]) componentList.toArray(new String[componentList.size()]);
        // The Realm constructor may reject the realm string. The method declares RealmException
        // for that case.
        PrincipalName p = new PrincipalName(nameType, components, new Realm(realm));
        if (Krb5Debug.on(3)) {
            new Krb5Debug(strings[31] + Thread.currentThread().getName() + strings[33]).out(3, strings[34] + p);
        }
        return p;
    }

    /**
     * Read in four long values equivalent to:
     * <pre>
     * KerberosTime authtime;
     * KerberosTime starttime;
     * KerberosTime endtime;
     * KerberosTime renew_till;
     * </pre>
     */
    long[] readTimes()
            throws IOException {
        // The four times come back in file order: authtime, starttime, endtime, renew_till.
        // readCredential relies on that order by index.
        long[] times = new long[4];
        for (int i = 0; i < times.length; i++) {
            // Each stored value is in seconds and is scaled to milliseconds. The 1000L literal
            // makes the product a long, so 2000000000 becomes 2000000000000 without int overflow.
            times[i] = readInt() * 1000L;
        }
        return times;
    }

    /**
     * Read in the Encryption key.
     */
    EncryptionKey readKey()
            throws IOException {

        int etype;

        // The encryption type comes first, as a short, before the key bytes.
        etype = readShort();

        // Version 1283 stores an extra short after the type. It must be consumed, or the key
        // length would be read from the wrong bytes.
        if (version == 1283) {
            readShort(); // extra field in version 1283, ignored
        }
        // The key bytes are taken as a length-prefixed array read by the superclass.
        byte[] key = readByteArray();

        return (new EncryptionKey(etype, key));
    }

    /**
     * Read in host addresses.
     */
    HostAddresses readAddresses()
            throws IOException, KrbApErrException {
        /* read the number of addresses */
        int n = readInt();

        // A count of zero gives null, not an empty HostAddresses, and callers pass that null on
        // into the credential.
        if (n == 0) {
            return null;
        }

        // Each address is a short type followed by a length-prefixed byte array, read in pairs
        // exactly count times.
        if (n > 0) {
            List addressList = new ArrayList();
            for (int i = 0; i < n; i++) {
                int addrType = readShort();
                byte[] addrs = readByteArray();
                addressList.add(new HostAddress(addrType, addrs));
            }
            HostAddress[] addresses = (HostAddress[]) addressList.toArray(new HostAddress[addressList.size()]);
            return (new HostAddresses(addresses));
        } else {
            // A negative count is reported with an IOException carrying the count. The trailing
            // null is reached only if that call returns without throwing.
            I18NException.throwIOException(strings[30], new Integer[]{new Integer(n)});
        }
        return null;
    }

    /**
     * Retrieve the AuthorizationData
     */
    AuthorizationData readAuthorizationData()
            throws IOException {
        /* read the number of authorizations in the list */
        int n = readInt();
        // As with addresses, a count of zero gives null rather than an empty AuthorizationData.
        if (n == 0) {
            return null;
        }

        // Each entry is a short type followed by a length-prefixed data array, kept in stream
        // order.
        if (n > 0) {
            List entryList = new ArrayList();
            for (int i = 0; i < n; i++) {
                int adType = readShort();
                byte[] adData = readByteArray();
                entryList.add(new AuthorizationDataEntry(adType, adData));
            }
            AuthorizationDataEntry[] entries = (AuthorizationDataEntry[]) entryList.toArray(new AuthorizationDataEntry[entryList.size()]);
            return new AuthorizationData(entries);
        }
        // Only a negative count reaches here. It is reported as an IOException carrying the count.
        I18NException.throwIOException(strings[0], new Integer[]{new Integer(n)});
        return null;
    }

    /**
     * Get an octet string of data.
     */
    byte[] readOctetString()
            throws IOException {
        // The length is a 4-byte field. Zero means no data and gives null, which readCredential
        // turns into a missing Ticket.
        int len = readNumber(4);
        if (len == 0) {
            return null;
        }

        // A negative length is rejected before any buffer is allocated.
        if (len < 0) {
            throw new IOException("Invalid octet string length: " + len);
        }

        // The chunk buffer is capped at 4096 bytes, so a large declared length does not allocate
        // that much up front; memory grows only as bytes actually arrive.
        byte[] buffer = new byte[Math.min(len, 4096)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(buffer.length);
        int remaining = len;
        while (remaining > 0) {
            // Each read asks for at most the bytes still owed. Example: length 10000 is read as
            // 4096, 4096 and 1808 when every read fills its request.
            int count = read(buffer, 0, Math.min(remaining, buffer.length));
            // If the stream ends before the declared length is satisfied, an EOFException is
            // thrown instead of returning short data.
            if (count < 0) {
                throw new EOFException("Unexpected end of octet string data");
            }
            out.write(buffer, 0, count);
            // Short reads are allowed: only the bytes actually read are deducted, and the loop
            // asks again for the rest.
            remaining -= count;
        }
        // The result holds exactly len bytes, because the loop never requests more than remains.
        byte[] data = out.toByteArray();

        return data; // the string data
    }

    /**
     * Checks that this realm is accepted and has no chars at or above 0x8D.
     */
    boolean isAsciiRealm(String realm) {
        // The realm is accepted only if a Realm can be built from it. Any exception from that
        // constructor makes the result false.
        try {
            new Realm(realm);
        } catch (Exception e) {
            // This means that this is a rejected realm.
            return false;
        }

        // With an empty delimiter set, the tokenizer returns the whole string as one token. An
        // empty string yields no tokens, so the character check passes.
        StringTokenizer st = new StringTokenizer(realm, "");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            for (int i = 0; i < token.length(); i++) {
                // Any single character at or above 0x8D rejects the realm.
                if (token.charAt(i) >= 0x8D) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Read in ONE byte as a flag.
     */
    boolean readFlag()
            throws IOException {
        try {
            // One byte is read. Any value other than 0 counts as true, and that includes the -1
            // that read() returns at end of stream.
            int i = read();
            if (i == 0)
                return false;
            else
                return true;
        } catch (IOException e) {
            // The IOException is passed on unchanged, so callers see the stream failure itself.
            throw e;
        }
    }

    /**
     * Returns an array of 12 boolean values corresponding to
     * the flags given in the TicketFlags.
     *
     * @see TicketFlags for order of flags.
     */
    boolean[] readTicketFlags()
            throws IOException {
        // The array has 12 slots, matching what TicketFlags takes. Only bits 30 down to 20 of the
        // 4-byte word are tested, so slot 0 and the low 20 bits are never set from the stream.
        boolean bFlags[] = new boolean[12];
        int bitFlags = readInt();

        // Bit 30 maps to slot 1, and each lower bit to the next slot, down to bit 20 in slot 11.
        // Example: 0x40800000 sets slots 1 and 8.
        if ((bitFlags & 0x40000000) == 0x40000000)
            bFlags[1] = true;
        if ((bitFlags & 0x20000000) == 0x20000000)
            bFlags[2] = true;
        if ((bitFlags & 0x10000000) == 0x10000000)
            bFlags[3] = true;
        if ((bitFlags & 0x08000000) == 0x08000000)
            bFlags[4] = true;
        if ((bitFlags & 0x04000000) == 0x04000000)
            bFlags[5] = true;
        if ((bitFlags & 0x02000000) == 0x02000000)
            bFlags[6] = true;
        if ((bitFlags & 0x01000000) == 0x01000000)
            bFlags[7] = true;
        if ((bitFlags & 0x00800000) == 0x00800000)
            bFlags[8] = true;
        if ((bitFlags & 0x00400000) == 0x00400000)
            bFlags[9] = true;
        if ((bitFlags & 0x00200000) == 0x00200000)
            bFlags[10] = true;
        if ((bitFlags & 0x00100000) == 0x00100000)
            bFlags[11] = true;

        // At debug level 3, one text is built from the table by appending a fixed entry for each
        // set slot, and it is logged as one line.
        if (Krb5Debug.on(3)) {
            Krb5Debug dbg = new Krb5Debug(strings[22] + Thread.currentThread().getName() + strings[21]);
            String flags = strings[23];
            if (bFlags[1] == true)
                flags += strings[29];
            if (bFlags[2] == true)
                flags += strings[27];
            if (bFlags[3] == true)
                flags += strings[28];
            if (bFlags[4] == true)
                flags += strings[16];
            if (bFlags[5] == true)
                flags += strings[24];
            if (bFlags[6] == true)
                flags += strings[25];
            if (bFlags[7] == true)
                flags += strings[18];
            if (bFlags[8] == true)
                flags += strings[17];
            if (bFlags[9] == true)
                flags += strings[26];
            if (bFlags[10] == true)
                flags += strings[19];
            if (bFlags[11] == true)
                flags += strings[20];

            dbg.out(3, flags);
        }
        return (bFlags);
    }

    /**
     * Read in a credential.
     * <pre>
     * Credential Structure.
     *
     * principal(Principal structure)
     * principal(server structure)
     * keyblock(EncryptionKey)
     * times(struct tktTimes - 4)
     * unsigned char skey (1)
     * unsigned int32 tktFlags
     * ticketaddrs(Sequence of Addresses)
     * ticketAuthdata(Sequence of AuthorizationDataEntry)
     * ticket(length 4)
     * second_ticket(length 4)
     * </pre>
     */
    Credential readCredential()
            throws IOException, RealmException, KrbApErrException, Asn1Exception {

        // Both principals start as null so that a failed read can be detected below, without
        // aborting the record.
        PrincipalName p = null, s = null;

        /* client principal */
        try {
            // Any exception from reading the client principal is discarded and leaves p null.
            // Reading then goes on, so the rest of the record is still consumed.
            p = readPrincipal();
        } catch (Exception e) {
        }

        if (Krb5Debug.on(3)) {
            new Krb5Debug(strings[7] + Thread.currentThread().getName() + strings[12]).out(3, strings[13] + p);
        }

        /* server principal */
        try {
            // The server principal is handled the same way, and a failure leaves s null.
            s = readPrincipal();
        } catch (Exception e) {
        }

        if (Krb5Debug.on(3)) {
            new Krb5Debug(strings[9] + Thread.currentThread().getName() + strings[11]).out(3, strings[2] + s);
        }

        /* keyblock */
        EncryptionKey keyBlock = readKey();

        if (Krb5Debug.on(3)) {
            // Only the encryption type is logged, never the key bytes.
            new Krb5Debug(strings[15] + Thread.currentThread().getName() + strings[3]).out(3, strings[4] + keyBlock.getEType());
        }

        /* get the times */
        long[] times = readTimes();

        // Indexes 0 to 3 follow the order readTimes returns: authtime, starttime, endtime,
        // renew_till, all in milliseconds.
        KerberosTime time_authtime = new KerberosTime(times[0]);
        KerberosTime time_starttime = new KerberosTime(times[1]);
        KerberosTime time_endtime = new KerberosTime(times[2]);
        KerberosTime time_renewTill = new KerberosTime(times[3]);

        if (Krb5Debug.on(3)) {
            Krb5Debug dbg = new Krb5Debug(strings[5] + Thread.currentThread().getName() + strings[6]);
            dbg.out(3, strings[10] + time_authtime.toDate().toString());
            dbg.out(3, strings[8] + time_starttime.toDate().toString());
            dbg.out(3, strings[1] + time_endtime.toDate().toString());
            dbg.out(3, strings[14] + time_renewTill.toDate().toString());
        }

        /* get the isSkey */
        boolean isSkey = readFlag();

        /* get the TicketFlags */
        boolean[] tFlags = readTicketFlags();

        // The 12 booleans from readTicketFlags are wrapped in a TicketFlags in the same slot
        // order.
        TicketFlags ticketFlags = new TicketFlags(tFlags);

        /* get the addresses */
        HostAddresses addrs;
        // Addresses and authorization data may be null when their stored counts are zero, and are
        // passed to the credential as they are.
        addrs = readAddresses();

        // read the AuthorizationData
        AuthorizationData ad = null;
        ad = readAuthorizationData();

        // get the first ticket data
        byte[] firstTicket = readOctetString();

        // get the second ticket data
        byte[] secondTicket = readOctetString();

        Credential creds = null;
        // A credential is built only when both principals were read. Otherwise the whole record
        // has still been consumed and null is returned.
        if ((p != null) && (s != null))
            try {
                creds = new Credential(p, s, keyBlock,
                        time_authtime, time_starttime,
                        time_endtime, time_renewTill,
                        isSkey, ticketFlags,
                        addrs, ad,
                        (firstTicket != null ? new Ticket(firstTicket) : null),
                        (secondTicket != null ? new Ticket(secondTicket) : null));
            } catch (Exception e) {
                // Any failure while parsing either ticket or building the credential also gives
                // null, not an exception, so a caller can move on to the next record.
                creds = null;
            }
        return creds;
    }

    /**
     * A table of 40 texts, used by index for the IOException messages and the debug output above.
     * It is assigned once, when the static block finishes.
     */
    private static final String[] strings;

    // Decodes the message table.
    static {
        // Entries are produced one at a time and stored in index order from 0 to 39. The loop
        // labelled decode runs once for each entry.
        String[] table = new String[40];
        String[] target = table;
        int index = 0;
        String encoded = "";
        // The state starts at -1, which selects the default branch below, so the first text
        // produced goes into slot 0.
        int state = -1;
        decode: while (true) {
            int current = state;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int skip;
            // The skip flag alternates: when it is 0, one character is transformed; when it is 1,
            // the loop checks whether every character has been done.
            if (length <= 1) {
                skip = 0;
            } else {
                skip = 1;
            }
            while (true) {
                if (skip == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        // The key for each character is chosen by its position modulo 5, so the
                        // same five keys repeat in turn along the string.
                        switch (pos % 5) {
                            case 0:
                                key = 53;
                                break;
                            case 1:
                                key = 112;
                                break;
                            case 2:
                                key = 127;
                                break;
                            case 3:
                                key = 84;
                                break;
                            default:
                                key = 108;
                                break;
                        }
                        // The transformed character is written back into the same array, which
                        // later becomes the stored string.
                        work[at] = (char) (c ^ key);
                        pos++;
                        // With a nonzero limit, this inner loop handles exactly one character per
                        // pass before handing back to the outer loop.
                        if (limit != 0) {
                            break;
                        }
                        work = buffer;
                        at = limit;
                    }
                    skip = 1;
                    continue;
                }
                // Once every character has been transformed, the array becomes an interned String,
                // and the current state decides which slot receives it.
                if (limit <= pos) {
                    String decoded = new String(buffer).intern();
                    // Each state k stores into slot k + 1 and moves to state k + 1. The first pass
                    // is handled by the default branch, which stores slot 0.
                    switch (current) {
                        case 0:
                            target[index] = decoded;
                            target = table;
                            index = 2;
                            encoded = "";
                            state = 1;
                            continue decode;
                        case 1:
                            target[index] = decoded;
                            target = table;
                            index = 3;
                            encoded = "";
                            state = 2;
                            continue decode;
                        case 2:
                            target[index] = decoded;
                            target = table;
                            index = 4;
                            encoded = "";
                            state = 3;
                            continue decode;
                        case 3:
                            target[index] = decoded;
                            target = table;
                            index = 5;
                            encoded = "";
                            state = 4;
                            continue decode;
                        case 4:
                            target[index] = decoded;
                            target = table;
                            index = 6;
                            encoded = "";
                            state = 5;
                            continue decode;
                        case 5:
                            target[index] = decoded;
                            target = table;
                            index = 7;
                            encoded = "";
                            state = 6;
                            continue decode;
                        case 6:
                            target[index] = decoded;
                            target = table;
                            index = 8;
                            encoded = "";
                            state = 7;
                            continue decode;
                        case 7:
                            target[index] = decoded;
                            target = table;
                            index = 9;
                            encoded = "";
                            state = 8;
                            continue decode;
                        case 8:
                            target[index] = decoded;
                            target = table;
                            index = 10;
                            encoded = "";
                            state = 9;
                            continue decode;
                        case 9:
                            target[index] = decoded;
                            target = table;
                            index = 11;
                            encoded = "";
                            state = 10;
                            continue decode;
                        case 10:
                            target[index] = decoded;
                            target = table;
                            index = 12;
                            encoded = "";
                            state = 11;
                            continue decode;
                        case 11:
                            target[index] = decoded;
                            target = table;
                            index = 13;
                            encoded = "";
                            state = 12;
                            continue decode;
                        case 12:
                            target[index] = decoded;
                            target = table;
                            index = 14;
                            encoded = "";
                            state = 13;
                            continue decode;
                        case 13:
                            target[index] = decoded;
                            target = table;
                            index = 15;
                            encoded = "";
                            state = 14;
                            continue decode;
                        case 14:
                            target[index] = decoded;
                            target = table;
                            index = 16;
                            encoded = "";
                            state = 15;
                            continue decode;
                        case 15:
                            target[index] = decoded;
                            target = table;
                            index = 17;
                            encoded = "";
                            state = 16;
                            continue decode;
                        case 16:
                            target[index] = decoded;
                            target = table;
                            index = 18;
                            encoded = "";
                            state = 17;
                            continue decode;
                        case 17:
                            target[index] = decoded;
                            target = table;
                            index = 19;
                            encoded = "";
                            state = 18;
                            continue decode;
                        case 18:
                            target[index] = decoded;
                            target = table;
                            index = 20;
                            encoded = "";
                            state = 19;
                            continue decode;
                        case 19:
                            target[index] = decoded;
                            target = table;
                            index = 21;
                            encoded = "";
                            state = 20;
                            continue decode;
                        case 20:
                            target[index] = decoded;
                            target = table;
                            index = 22;
                            encoded = "";
                            state = 21;
                            continue decode;
                        case 21:
                            target[index] = decoded;
                            target = table;
                            index = 23;
                            encoded = "";
                            state = 22;
                            continue decode;
                        case 22:
                            target[index] = decoded;
                            target = table;
                            index = 24;
                            encoded = "";
                            state = 23;
                            continue decode;
                        case 23:
                            target[index] = decoded;
                            target = table;
                            index = 25;
                            encoded = "";
                            state = 24;
                            continue decode;
                        case 24:
                            target[index] = decoded;
                            target = table;
                            index = 26;
                            encoded = "";
                            state = 25;
                            continue decode;
                        case 25:
                            target[index] = decoded;
                            target = table;
                            index = 27;
                            encoded = "";
                            state = 26;
                            continue decode;
                        case 26:
                            target[index] = decoded;
                            target = table;
                            index = 28;
                            encoded = "";
                            state = 27;
                            continue decode;
                        case 27:
                            target[index] = decoded;
                            target = table;
                            index = 29;
                            encoded = "";
                            state = 28;
                            continue decode;
                        case 28:
                            target[index] = decoded;
                            target = table;
                            index = 30;
                            encoded = "";
                            state = 29;
                            continue decode;
                        case 29:
                            target[index] = decoded;
                            target = table;
                            index = 31;
                            encoded = "";
                            state = 30;
                            continue decode;
                        case 30:
                            target[index] = decoded;
                            target = table;
                            index = 32;
                            encoded = "";
                            state = 31;
                            continue decode;
                        case 31:
                            target[index] = decoded;
                            target = table;
                            index = 33;
                            encoded = "";
                            state = 32;
                            continue decode;
                        case 32:
                            target[index] = decoded;
                            target = table;
                            index = 34;
                            encoded = "";
                            state = 33;
                            continue decode;
                        case 33:
                            target[index] = decoded;
                            target = table;
                            index = 35;
                            encoded = "";
                            state = 34;
                            continue decode;
                        case 34:
                            target[index] = decoded;
                            target = table;
                            index = 36;
                            encoded = "";
                            state = 35;
                            continue decode;
                        case 35:
                            target[index] = decoded;
                            target = table;
                            index = 37;
                            encoded = "";
                            state = 36;
                            continue decode;
                        case 36:
                            target[index] = decoded;
                            target = table;
                            index = 38;
                            encoded = "";
                            state = 37;
                            continue decode;
                        case 37:
                            target[index] = decoded;
                            target = table;
                            index = 39;
                            encoded = "";
                            state = 38;
                            continue decode;
                        // State 38 fills the last slot, 39, then publishes the finished table to
                        // strings and leaves the decode loop.
                        case 38:
                            target[index] = decoded;
                            strings = table;
                            break decode;
                        // Reached only on the first pass, with state -1. It fills slot 0 and
                        // starts the sequence at state 0, slot 1.
                        default:
                            target[index] = decoded;
                            target = table;
                            index = 1;
                            encoded = "";
                            state = 0;
                            continue decode;
                    }
                }
                skip = 0;
            }
        }
    }
}
