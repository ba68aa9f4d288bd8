/*
 * Parses a binary Kerberos credential cache from an input stream, field by field, into header,
 * principal and credential objects. readHeader consumes the file header; readPrincipal and
 * readCredential then take principals and whole credentials. readCredential calls the smaller
 * readers in a fixed order, so each one starts exactly where the previous one stopped in the byte
 * stream. The format version held in flags, an inherited field, changes how principals and keys
 * are laid out, so it must be set before those readers run. Error and debug text comes from the
 * decodedStrings table, built once when the class loads.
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Each reader consumes bytes from the wrapped stream as it goes, so a failed or partial read
 * leaves the stream positioned mid-record and later reads will not line up.
 */
public class CCacheInputStream extends KrbDataInputStream implements
        CCacheReadable {

    /**
     * Message and debug-label strings, looked up by fixed index in the error and debug calls
     * below.
     */
    private static final String[] decodedStrings;

    static {
        // The array size of 43 must cover the highest index in use, 42, which readTicketFlags
        // appends.
        String[] strings = new String[43];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        strings[6] = decode("");
        strings[7] = decode("");
        strings[8] = decode("");
        strings[9] = decode("");
        strings[10] = decode("");
        strings[11] = decode("");
        strings[12] = decode("");
        strings[13] = decode("");
        strings[14] = decode("");
        strings[15] = decode("");
        strings[16] = decode("");
        strings[17] = decode("");
        strings[18] = decode("");
        strings[19] = decode("");
        strings[20] = decode("");
        strings[21] = decode("");
        strings[22] = decode("");
        strings[23] = decode("");
        strings[24] = decode("");
        strings[25] = decode("");
        strings[26] = decode("");
        strings[27] = decode("");
        strings[28] = decode("");
        strings[29] = decode("");
        strings[30] = decode("");
        strings[31] = decode("");
        strings[32] = decode("");
        strings[33] = decode("");
        strings[34] = decode("");
        strings[35] = decode("");
        strings[36] = decode("");
        strings[37] = decode("");
        strings[38] = decode("");
        strings[39] = decode("");
        strings[40] = decode("");
        strings[41] = decode("");
        strings[42] = decode("");
        decodedStrings = strings;
    }

    // Undoes the XOR masking of the string constants.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask cycles through five values by character position. Index 7 gives 7 % 5 = 2
            // and mask 32; index 13 gives 3 and mask 107. XOR is its own inverse, so masking twice
            // with the same cycle restores the input.
            switch (i % 5) {
            case 0:
                mask = 11;
                break;
            case 1:
                mask = 10;
                break;
            case 2:
                mask = 32;
                break;
            case 3:
                mask = 107;
                break;
            default:
                mask = 82;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interning lets equal results share one String instance.
        return new String(chars).intern();
    }

    public CCacheInputStream(InputStream in) {
        super(in);
    }

    /**
     * Reads a 2-byte total length n, then tag/length/value records until n is used up. Tag 1
     * carries two 4-byte ints, a time offset and a microsecond offset. Any other tag is skipped by
     * its length. Each record subtracts 4 plus its field length. For n = 12 and one tag-1 record
     * of length 8: 12 - (2 + 2 + 8) = 0, and the loop ends. The tag passed on is the last one
     * read, or -1 when there were no records.
     */
    public CCacheHeader readHeader() throws IOException {
        int n;
        int tag = -1;
        Integer time_offset = null;
        Integer usec_offset = null;
        // Only the length of this array, 1024, is used, as the upper bound checked for n below.
        char[] byteBuffer = new char[1024];
        n = readIntOfSize(2);
        try {
            if (n < 0) {
                I18NException.throwIOException(decodedStrings[21]);
            }
        } catch (IOException e) {
            throw e;
        }
        try {
            if (n > byteBuffer.length) {
                I18NException.throwIOException(decodedStrings[20]);
            }
        } catch (IOException e) {
            throw e;
        }
        while (n > 0) {
            tag = readIntOfSize(2);
            int field_len = readIntOfSize(2);
            switch (tag) {
            case 1:
                // Tag 1 always consumes eight bytes here, whatever field_len says, while n is
                // still reduced by field_len.
                time_offset = new Integer(readIntOfSize(4));
                usec_offset = new Integer(readIntOfSize(4));
                break;
            default:
                skipNBytes(field_len);
                break;
            }
            n -= 2 + 2 + field_len;
        }
        return new CCacheHeader(n, tag, time_offset, usec_offset);
    }

    /**
     * Reads the name type (absent in 0x0501, where it defaults to 0), a component count, the realm
     * string, and then that many component strings. In 0x0501 the stored count includes the realm,
     * so a stored 3 means the realm plus two name components. A count that ends up negative is
     * rejected before any string is read.
     */
    public PrincipalName readPrincipal() throws IOException, RealmException {
        String realmstr;
        int type;
        List<String> nameparts;
        // Format version 0x0501 stores no name type and counts the realm among the components.
        if (flags == 0x0501) {
            type = 0;
        } else {
            type = readLength();
        }
        int length = readLength();
        if (flags == 0x0501) {
            length--;
        }
        try {
            if (length < 0) {
                I18NException.throwIOException(decodedStrings[25], new Integer[] { new Integer(length) });
            }
        } catch (IOException e) {
            throw e;
        }
        realmstr = readString();
        if (Krb5Debug.on(3)) {
            Krb5Debug debug = new Krb5Debug(decodedStrings[28]
                    + Thread.currentThread().getName()
                    + decodedStrings[22]);
            debug.out(3, decodedStrings[24] + realmstr);
        }
        nameparts = new ArrayList<String>();
        int i = 0;
        try {
            for (i = 0; i < length; i++) {
                nameparts.add(readString());
            }
        } catch (IOException e) {
            throw e;
        }
        PrincipalName principal = new PrincipalName(
                nameparts.toArray(new String[nameparts.size()]), type);
        // The realm is attached only when readString returned a non-null value.
        if (realmstr != null) {
            principal.setRealm(realmstr);
        }
        if (Krb5Debug.on(3)) {
            Krb5Debug debug = new Krb5Debug(decodedStrings[26]
                    + Thread.currentThread().getName()
                    + decodedStrings[23]);
            debug.out(3, decodedStrings[27] + principal);
        }
        return principal;
    }

    /**
     * Reads four values in seconds and scales each to milliseconds in long arithmetic, so the int
     * from readLength cannot overflow. A stored 1000 becomes 1,000,000. readCredential treats them
     * in order as authtime, starttime, endtime and renew-till.
     */
    long[] readTimes() throws IOException {
        long[] result = new long[4];
        int i = 0;
        try {
            for (i = 0; i < result.length; i++) {
                result[i] = (long) (1000L * readLength());
            }
            return result;
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * The enctype is an unsigned 16-bit value. In format 0x0503 a second copy follows and is
     * discarded, and the length-prefixed key bytes come after that.
     */
    EncryptionKey readEncryptionKey() throws IOException {
        int enctype = readUnsignedShort();
        try {
            // Format version 0x0503 stores the enctype twice.
            if (flags == 0x0503) {
                readUnsignedShort();
            }
        } catch (IOException e) {
            throw e;
        }
        byte[] keydata = readByteArray();
        return new EncryptionKey(enctype, keydata);
    }

    /**
     * A count of zero yields null rather than an empty HostAddresses. Each address is a 16-bit
     * type followed by a length-prefixed byte array. A negative count is reported as an
     * IOException.
     */
    HostAddresses readAddresses() throws IOException, KrbApErrException {
        int nomberOfAddresses = readLength();
        if (nomberOfAddresses == 0) {
            return null;
        }
        if (nomberOfAddresses > 0) {
            List<HostAddress> addrs = new ArrayList<HostAddress>();
            for (int i = 0; i < nomberOfAddresses; i++) {
                int addrType = readUnsignedShort();
                byte[] addrData = readByteArray();
                addrs.add(new HostAddress(addrType, addrData));
            }
            return new HostAddresses(addrs.toArray(new HostAddress[addrs.size()]));
        } else {
            I18NException.throwIOException(decodedStrings[18],
                    new Integer[] { new Integer(nomberOfAddresses) });
        }
        return null;
    }

    /**
     * Mirrors readAddresses: zero entries yield null, each entry is a 16-bit type plus a byte
     * array, and a negative count raises an IOException.
     */
    AuthorizationData readAuthorizationData() throws IOException {
        int nomberOfAuthData = readLength();
        if (nomberOfAuthData == 0) {
            return null;
        }
        if (nomberOfAuthData > 0) {
            List<AuthorizationDataEntry> authData = new ArrayList<AuthorizationDataEntry>();
            for (int i = 0; i < nomberOfAuthData; i++) {
                int authType = readUnsignedShort();
                byte[] authDatum = readByteArray();
                authData.add(new AuthorizationDataEntry(authType, authDatum));
            }
            return new AuthorizationData(
                    authData.toArray(new AuthorizationDataEntry[authData.size()]));
        } else {
            I18NException.throwIOException(decodedStrings[19],
                    new Integer[] { new Integer(nomberOfAuthData) });
        }
        return null;
    }

    /**
     * When readByteArray yields null, no Ticket is built. Otherwise the bytes are handed to the
     * Ticket constructor as an encoded ticket, which is where Asn1Exception can arise.
     */
    Ticket readTicket() throws IOException, RealmException, KrbApErrException, Asn1Exception {
        byte[] asn1Ticket = readByteArray();
        if (asn1Ticket == null) {
            return null;
        }
        return new Ticket(asn1Ticket);
    }

    /**
     * A realm fails if the Realm constructor throws anything, or if any character has code 141 or
     * above.
     */
    boolean isValidRealm(final String realmstr) {
        try {
            new Realm(realmstr);
        } catch (Exception e) {
            return false;
        }
        StringTokenizer st = new StringTokenizer(realmstr, "");
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            for (int i = 0; i < token.length(); i++) {
                if (token.charAt(i) >= 141) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Consumes one byte: zero means false, and any other value means true.
     */
    boolean readFlag() throws IOException {
        try {
            if (read() == 0) {
                return false;
            }
        } catch (IOException e) {
            throw e;
        }
        return true;
    }

    /**
     * Reads a 32-bit flag word and maps bits 30 down to 20 onto positions 1 through 11. Position 0
     * (bit 31) is never set here, and bits below 20 are ignored. For example, 0x50000000 =
     * 0x40000000 | 0x10000000 sets positions 1 and 3.
     */
    boolean[] readTicketFlags() throws IOException {
        boolean[] bitString = new boolean[12];
        // This local flags shadows the format-version field for the rest of the method.
        int flags = readLength();
        if ((flags & 0x40000000) == 0x40000000) {
            bitString[1] = true;
        }
        if ((flags & 0x20000000) == 0x20000000) {
            bitString[2] = true;
        }
        if ((flags & 0x10000000) == 0x10000000) {
            bitString[3] = true;
        }
        if ((flags & 0x8000000) == 0x8000000) {
            bitString[4] = true;
        }
        if ((flags & 0x4000000) == 0x4000000) {
            bitString[5] = true;
        }
        if ((flags & 0x2000000) == 0x2000000) {
            bitString[6] = true;
        }
        if ((flags & 0x1000000) == 0x1000000) {
            bitString[7] = true;
        }
        if ((flags & 0x800000) == 0x800000) {
            bitString[8] = true;
        }
        if ((flags & 0x400000) == 0x400000) {
            bitString[9] = true;
        }
        if ((flags & 0x200000) == 0x200000) {
            bitString[10] = true;
        }
        if ((flags & 0x100000) == 0x100000) {
            bitString[11] = true;
        }
        // The debug line appends one label per set position, in position order.
        if (Krb5Debug.on(3)) {
            Krb5Debug debug = new Krb5Debug(decodedStrings[30]
                    + Thread.currentThread().getName()
                    + decodedStrings[35]);
            String out = decodedStrings[34];
            if (bitString[1]) {
                out += decodedStrings[42];
            }
            if (bitString[2]) {
                out += decodedStrings[36];
            }
            if (bitString[3]) {
                out += decodedStrings[29];
            }
            if (bitString[4]) {
                out += decodedStrings[37];
            }
            if (bitString[5]) {
                out += decodedStrings[31];
            }
            if (bitString[6]) {
                out += decodedStrings[38];
            }
            if (bitString[7]) {
                out += decodedStrings[32];
            }
            if (bitString[8]) {
                out += decodedStrings[39];
            }
            if (bitString[9]) {
                out += decodedStrings[33];
            }
            if (bitString[10]) {
                out += decodedStrings[40];
            }
            if (bitString[11]) {
                out += decodedStrings[41];
            }
            debug.out(3, out);
        }
        return bitString;
    }

    /**
     * Reads one credential in stream order: client, server, key, four times, session-key flag,
     * ticket flags, addresses, authorization data, ticket, and second ticket. Each step starts
     * where the previous one ended, so reordering these calls would misread every field after the
     * change.
     */
    CCacheCredential readCredential() throws IOException, RealmException, KrbApErrException, Asn1Exception {
        PrincipalName client = readPrincipal();
        if (Krb5Debug.on(3)) {
            Krb5Debug debug = new Krb5Debug(decodedStrings[9]
                    + Thread.currentThread().getName()
                    + decodedStrings[1]);
            debug.out(3, decodedStrings[15] + client.toString());
        }
        PrincipalName server = readPrincipal();
        if (Krb5Debug.on(3)) {
            Krb5Debug debug = new Krb5Debug(decodedStrings[3]
                    + Thread.currentThread().getName()
                    + decodedStrings[13]);
            debug.out(3, decodedStrings[10] + server.toString());
        }
        EncryptionKey key = readEncryptionKey();
        if (Krb5Debug.on(3)) {
            Krb5Debug debug = new Krb5Debug(decodedStrings[14]
                    + Thread.currentThread().getName()
                    + decodedStrings[6]);
            debug.out(3, decodedStrings[11] + key.getEType());
        }
        long[] times = readTimes();
        // KerberosTime receives the millisecond values produced by readTimes.
        KerberosTime authtime = new KerberosTime(times[0]);
        KerberosTime starttime = new KerberosTime(times[1]);
        KerberosTime endtime = new KerberosTime(times[2]);
        KerberosTime renewTill = new KerberosTime(times[3]);
        if (Krb5Debug.on(3)) {
            Krb5Debug debug = new Krb5Debug(decodedStrings[8]
                    + Thread.currentThread().getName()
                    + decodedStrings[0]);
            debug.out(3, decodedStrings[4] + authtime.toDate().toString());
            debug.out(3, decodedStrings[16] + starttime.toDate().toString());
            debug.out(3,
                    decodedStrings[7] + endtime.toDate().toString());
            debug.out(3, decodedStrings[17]
                    + renewTill.toDate().toString());
        }
        boolean is_skey = readFlag();
        boolean[] bitFlags = readTicketFlags();
        TicketFlags ticketFlags = new TicketFlags(bitFlags);
        HostAddresses addresses = readAddresses();
        AuthorizationData authData = readAuthorizationData();
        Ticket ticket = readTicket();
        // This debug note is written only when the first ticket is absent; reading still
        // continues.
        if (Krb5Debug.on(3) && ticket == null) {
            Krb5Debug debug = new Krb5Debug(
                    decodedStrings[2]
                            + Thread.currentThread().getName()
                            + decodedStrings[12]);
            debug.out(3, decodedStrings[5]);
        }
        // The second ticket is read even when the first was null, keeping the stream aligned for
        // the next credential.
        Ticket secondTicket = readTicket();
        return new CCacheCredential(client, server, key, authtime,
                starttime, endtime, renewTill, is_skey, ticketFlags,
                addresses, authData, ticket, secondTicket);
    }
}
