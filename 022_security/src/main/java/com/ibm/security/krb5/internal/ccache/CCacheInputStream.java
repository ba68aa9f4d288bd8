/*
 * Parses a Kerberos credential cache from a byte stream, turning its header, principals and
 * credential records into objects from the krb5 packages. readCredential drives the work by
 * calling the field readers in the exact order the bytes appear, so each reader must consume
 * precisely its own field for the next to start in the right place. Layout differences are chosen
 * from the inherited lastShort value: 1281 (0x0501) changes how principals are read, and 1283
 * (0x0503) adds a field inside the encryption key. Debug text and error messages are taken by
 * index from a static string table filled when the class loads.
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

public class CCacheInputStream extends KrbDataInputStream implements CCacheConstants {

    /**
     * Message and debug text table, indexed directly by the error and trace calls below; it is
     * filled once in the static block and only read afterwards.
     */
    private static final String[] strings;
    static {
        final String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
        };
        final String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; ++i) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
    }

    /** Reverses the XOR obfuscation of a string table entry. */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            // The XOR key depends only on the character position modulo 5, so positions 0, 5, 10
            // and so on share one key, and applying the same pass twice gives back the input.
            switch (i % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal table entries share one String instance.
        return new String(chars).intern();
    }

    public CCacheInputStream(InputStream p_is) {
        super(p_is);
    }

    /**
     * Reads the optional header block: a 2-byte total length, then tag/length/value fields until
     * that length is used up; only tag 1 is interpreted and every other tag is skipped by its
     * length.
     */
    public CCacheHeader readHeader() throws IOException {
        final char[] array = new char[1024];
        int tag = -1;
        Integer time_offs = null;
        Integer usec_offs = null;

        // A negative length or one over 1024 (the size of the local array) is rejected before any
        // field is read.
        final int hdr_len = this.readVarInt(2);
        try {
            if (hdr_len < 0) {
                I18NException.throwIOException(strings[16]);
            }
        }
        catch (IOException ex) {
            throw ex;
        }
        try {
            if (hdr_len > array.length) {
                I18NException.throwIOException(strings[17]);
            }
        }
        catch (IOException ex2) {
            throw ex2;
        }
        int remaining = hdr_len;
        while (remaining > 0) {
            tag = this.readVarInt(2);
            final int field_len = this.readVarInt(2);
            switch (tag) {
                case 1: {
                    // For tag 1 the two 4-byte values are read directly, eight bytes in all, and
                    // field_len is not used to decide how much to consume.
                    time_offs = new Integer(this.readVarInt(4));
                    usec_offs = new Integer(this.readVarInt(4));
                    break;
                }
                default:
                    this.skipNBytes(field_len);
                    break;
            }
            // Each field costs 4 bytes of tag and length plus its body; for example hdr_len 12
            // with one tag-1 field of length 8 leaves 12 - 2 - 2 - 8 = 0 and ends the loop.
            remaining = remaining - 2 - 2 - field_len;
        }
        // The returned remaining is 0 when the fields fill the header exactly and negative if the
        // last field overran it; tag is the last tag read, or -1 when hdr_len is 0.
        return new CCacheHeader(remaining, tag, time_offs, usec_offs);
    }

    public PrincipalName readPrincipal() throws IOException, RealmException {
        int name_type;
        // version 0x0501 stores no name type and counts the realm among the components
        if (this.lastShort == 1281) {
            name_type = 0;
        } else {
            name_type = this.readLength();
        }
        // Example: a 0x0501 cache storing count 3 yields 2 name components, because the realm read
        // next is counted as one of the three.
        int name_count = this.readLength();
        if (this.lastShort == 1281) {
            --name_count;
        }
        try {
            if (name_count < 0) {
                I18NException.throwIOException(strings[34], new Integer[] { new Integer(name_count) });
            }
        }
        catch (IOException ex2) {
            throw ex2;
        }
        // The realm string comes before the components in every layout, so it is read before the
        // loop.
        final String realm = this.readString();
        if (Krb5Debug.on(3)) {
            final Krb5Debug dbg = new Krb5Debug(strings[33] + Thread.currentThread().getName() + strings[39]);
            dbg.out(3, strings[37] + realm);
        }
        final List<String> name_list = new ArrayList<String>();
        try {
            for (int i = 0; i < name_count; ++i) {
                name_list.add(this.readString());
            }
        }
        catch (IOException ex3) {
            throw ex3;
        }
        final String[] name_array = name_list.toArray(new String[name_list.size()]);
        final PrincipalName ret_val = new PrincipalName(name_type, name_array, new Realm(realm));
        if (Krb5Debug.on(3)) {
            final Krb5Debug dbg2 = new Krb5Debug(strings[35] + Thread.currentThread().getName() + strings[36]);
            dbg2.out(3, strings[38] + ret_val);
        }
        return ret_val;
    }

    /**
     * Reads four 4-byte times in seconds and converts each to milliseconds; readCredential uses
     * them in the order authtime, starttime, endtime, renewTill.
     */
    long[] readTimes() throws IOException {
        final long[] times = new long[4];
        try {
            for (int i = 0; i < times.length; ++i) {
                // Multiplying by 1000L does the arithmetic in long, so large second values don't
                // overflow int; 86400 becomes 86400000.
                times[i] = this.readLength() * 1000L;
            }
        }
        catch (IOException ex) {
            throw ex;
        }
        return times;
    }

    /**
     * Reads a 2-byte encryption type and then the key bytes with their length prefix.
     */
    EncryptionKey readEncryptionKey() throws IOException {
        final int etype = this.readShort();
        try {
            // Under 0x0503 one extra 2-byte value sits between the type and the key bytes; it is
            // read and dropped so the key bytes start at the right offset.
            if (this.lastShort == 1283) {
                this.readShort();
            }
        }
        catch (IOException ex) {
            throw ex;
        }
        final byte[] the_bytes = this.readLengthPrefixedBytes();
        return new EncryptionKey(etype, the_bytes);
    }

    /**
     * A count of 0 gives null rather than an empty HostAddresses, so callers must allow for null;
     * each address is a 2-byte type followed by length-prefixed bytes.
     */
    HostAddresses readAddresses() throws IOException, KrbApErrException {
        final int count = this.readLength();
        if (count == 0) {
            return null;
        }
        if (count > 0) {
            final List<HostAddress> addressList = new ArrayList<HostAddress>();
            for (int i = 0; i < count; ++i) {
                final int addrType = this.readShort();
                final byte[] contents = this.readLengthPrefixedBytes();
                addressList.add(new HostAddress(addrType, contents));
            }
            final HostAddress[] addresses = addressList.toArray(new HostAddress[addressList.size()]);
            return new HostAddresses(addresses);
        }
        // Negative counts reach this error path with the count passed as the message argument.
        I18NException.throwIOException(strings[32], new Integer[] { new Integer(count) });
        return null;
    }

    /**
     * Same layout and the same null-on-zero rule as readAddresses, but each entry becomes an
     * AuthorizationDataEntry.
     */
    AuthorizationData readAuthorizationData() throws IOException {
        final int count = this.readLength();
        if (count == 0) {
            return null;
        }
        if (count > 0) {
            final List<AuthorizationDataEntry> entryList = new ArrayList<AuthorizationDataEntry>();
            for (int i = 0; i < count; ++i) {
                final int adType = this.readShort();
                final byte[] contents = this.readLengthPrefixedBytes();
                entryList.add(new AuthorizationDataEntry(adType, contents));
            }
            final AuthorizationDataEntry[] entries = entryList.toArray(new AuthorizationDataEntry[entryList.size()]);
            return new AuthorizationData(entries);
        }
        I18NException.throwIOException(strings[0], new Integer[] { new Integer(count) });
        return null;
    }

    /**
     * Reads a 4-byte length and that many bytes; a length of 0 gives null, which readCredential
     * treats as no ticket.
     */
    byte[] readByteArray() throws IOException {
        final int byte_count = this.readVarInt(4);
        if (byte_count == 0) {
            return null;
        }
        if (byte_count < 0) {
            throw new IOException("Invalid byte array length: " + byte_count);
        }
        // The buffer is capped at 4096 bytes, so a large stated length does not allocate it all up
        // front; for 10000 bytes the reads are at most 4096, 4096 and 1808.
        final byte[] chunk = new byte[Math.min(byte_count, 4096)];
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunk.length);
        int remaining = byte_count;
        while (remaining > 0) {
            final int n = this.read(chunk, 0, Math.min(remaining, chunk.length));
            // A negative read count means the stream ended before the stated length, which is
            // reported as EOFException rather than returning a short array.
            if (n < 0) {
                throw new EOFException();
            }
            buffer.write(chunk, 0, n);
            remaining -= n;
        }
        final byte[] ret_val = buffer.toByteArray();
        return ret_val;
    }

    /**
     * A realm is accepted only if the Realm constructor raises no exception and no character is at
     * or above U+008D.
     */
    boolean isValidRealm(final String realm) {
        try {
            new Realm(realm);
        }
        catch (Exception e) {
            return false;
        }
        // With an empty delimiter set the tokenizer yields the whole string as one token, so the
        // loop checks every character.
        final StringTokenizer st = new StringTokenizer(realm, "");
        while (st.hasMoreTokens()) {
            final String s = st.nextToken();
            for (int k = 0; k < s.length(); ++k) {
                final char c = s.charAt(k);
                if (c >= '\u008d') {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads one byte: 0 gives false and any other value returned by read gives true.
     */
    boolean readFlag() throws IOException {
        boolean ret_val = false;
        try {
            final int check = this.read();
            if (check == 0) {
                return ret_val;
            }
        }
        catch (IOException ex) {
            throw ex;
        }
        return true;
    }

    /**
     * Maps the 32-bit flag word to a 12-slot array: bit 0x40000000 sets index 1 and each lower bit
     * down to 0x100000 sets the next index up to 11.
     */
    boolean[] readTicketFlags() throws IOException {
        final boolean[] bret = new boolean[12];
        final int flags = this.readLength();
        // Example: flags 0x40800000 set index 1 and index 8; index 0, the top bit 0x80000000 and
        // all bits below 0x100000 are never used.
        if ((flags & 0x40000000) == 0x40000000) {
            bret[1] = true;
        }
        if ((flags & 0x20000000) == 0x20000000) {
            bret[2] = true;
        }
        if ((flags & 0x10000000) == 0x10000000) {
            bret[3] = true;
        }
        if ((flags & 0x8000000) == 0x8000000) {
            bret[4] = true;
        }
        if ((flags & 0x4000000) == 0x4000000) {
            bret[5] = true;
        }
        if ((flags & 0x2000000) == 0x2000000) {
            bret[6] = true;
        }
        if ((flags & 0x1000000) == 0x1000000) {
            bret[7] = true;
        }
        if ((flags & 0x800000) == 0x800000) {
            bret[8] = true;
        }
        if ((flags & 0x400000) == 0x400000) {
            bret[9] = true;
        }
        if ((flags & 0x200000) == 0x200000) {
            bret[10] = true;
        }
        if ((flags & 0x100000) == 0x100000) {
            bret[11] = true;
        }
        // The debug text adds one table entry for each set flag, in index order, so it reflects
        // the same array that is returned.
        if (Krb5Debug.on(3)) {
            final Krb5Debug dbg = new Krb5Debug(strings[23] + Thread.currentThread().getName() + strings[19]);
            String val = strings[28];
            if (bret[1]) {
                val += strings[20];
            }
            if (bret[2]) {
                val += strings[30];
            }
            if (bret[3]) {
                val += strings[21];
            }
            if (bret[4]) {
                val += strings[29];
            }
            if (bret[5]) {
                val += strings[26];
            }
            if (bret[6]) {
                val += strings[25];
            }
            if (bret[7]) {
                val += strings[27];
            }
            if (bret[8]) {
                val += strings[18];
            }
            if (bret[9]) {
                val += strings[22];
            }
            if (bret[10]) {
                val += strings[24];
            }
            if (bret[11]) {
                val += strings[31];
            }
            dbg.out(3, val);
        }
        return bret;
    }

    /**
     * Reads one credential record field by field; the call order must match the stream layout,
     * since each reader advances the stream by exactly its own field.
     */
    Credential readCredential() throws IOException, RealmException, KrbApErrException, Asn1Exception {
        final PrincipalName client = this.readPrincipal();
        if (Krb5Debug.on(3)) {
            final Krb5Debug dbg1 = new Krb5Debug(strings[2] + Thread.currentThread().getName() + strings[12]);
            dbg1.out(3, strings[7] + client.toString());
        }
        final PrincipalName server = this.readPrincipal();
        if (Krb5Debug.on(3)) {
            final Krb5Debug dbg2 = new Krb5Debug(strings[15] + Thread.currentThread().getName() + strings[4]);
            dbg2.out(3, strings[11] + server.toString());
        }
        final EncryptionKey key = this.readEncryptionKey();
        if (Krb5Debug.on(3)) {
            final Krb5Debug dbg3 = new Krb5Debug(strings[13] + Thread.currentThread().getName() + strings[14]);
            dbg3.out(3, strings[8] + key.getEType());
        }
        // The four times are in seconds on the stream and reach KerberosTime already converted to
        // milliseconds.
        final long[] times = this.readTimes();
        final KerberosTime authtime = new KerberosTime(times[0]);
        final KerberosTime starttime = new KerberosTime(times[1]);
        final KerberosTime endtime = new KerberosTime(times[2]);
        final KerberosTime renewTill = new KerberosTime(times[3]);
        if (Krb5Debug.on(3)) {
            final Krb5Debug dbg5 = new Krb5Debug(strings[1] + Thread.currentThread().getName() + strings[9]);
            dbg5.out(3, strings[5] + authtime.toDate().toString());
            dbg5.out(3, strings[6] + starttime.toDate().toString());
            dbg5.out(3, strings[3] + endtime.toDate().toString());
            dbg5.out(3, strings[10] + renewTill.toDate().toString());
        }
        // The one-byte flag read here comes before the ticket flags, so its position in the record
        // must not move.
        final boolean isSKey = this.readFlag();
        final boolean[] flags = this.readTicketFlags();
        final TicketFlags tFlags = new TicketFlags(flags);
        final HostAddresses addrs = this.readAddresses();
        final AuthorizationData adata = this.readAuthorizationData();
        final byte[] t1bytes = this.readByteArray();
        final byte[] t2bytes = this.readByteArray();
        Ticket t1 = null;
        Ticket t2 = null;
        // A null byte array leaves its ticket null, while any exception from ticket parsing or
        // from building the Credential makes the whole method return null rather than throw;
        // failures in the earlier readers still propagate.
        try {
            if (t1bytes != null) {
                t1 = new Ticket(t1bytes);
            }
            if (t2bytes != null) {
                t2 = new Ticket(t2bytes);
            }
            final Credential ret_cred = new Credential(client, server, key, authtime, starttime, endtime, renewTill, isSKey, tFlags, addrs, adata, t1, t2);
            return ret_cred;
        }
        catch (Exception e) {
            return null;
        }
    }
}
