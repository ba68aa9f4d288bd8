/*
 * Reads a Kerberos credential cache from a byte stream, field by field, into header, principal,
 * key, address, authorization and credential objects. readCredential drives each entry: it calls
 * readPrincipal twice, then readKey, readTimes, readFlag, readTicketFlags, readAddresses,
 * readAuthorizationData and readData twice, so that call order must match the byte order of an
 * entry. Layout differences depend on the inherited value field: 1281 changes how principals are
 * read and 1283 adds a field to keys. A static string table, rebuilt once when the class loads,
 * supplies the error and debug text.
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
import com.ibm.security.krb5.internal.util.KerberosInputStream;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Adds cache-specific field readers on top of the integer, short, string and byte-array reads it
 * inherits from KerberosInputStream.
 */
public class CCacheInputStream extends KerberosInputStream implements CCacheReader
{
    public CCacheInputStream(InputStream stream) {
        super(stream);
    }

    @Override
    public CacheHeader readHeader() throws IOException {
        int i = 1024;
        int buff = -1;
        Integer sec = null;
        Integer usec = null;
        int length;
        length = this.readBytesAsInt(2);
        try {
            if (length < 0) {
                I18NException.throwIOException(CCacheInputStream.strings[1]);
            }
            if (length > i) {
                I18NException.throwIOException(CCacheInputStream.strings[0]);
            }
            // Each pass subtracts 4 + len, so for a length of 12 holding one tag-1 field of length
            // 8, 12 - (4 + 8) = 0 ends the loop.
            while (length > 0) {
                buff = this.readBytesAsInt(2);
                int len;
                len = this.readBytesAsInt(2);
                switch (buff) {
                    case 1: {
                        // Tag 1 always reads two 4-byte values (8 bytes) whatever its declared len
                        // is. Every other tag is skipped by its declared length.
                        sec = new Integer(this.readBytesAsInt(4));
                        usec = new Integer(this.readBytesAsInt(4));
                        break;
                    }
                    default:
                        this.skipNBytes(len);
                        break;
                }
                length -= 4 + len;
            }
            // The header is built from the length left after the loop, the last tag seen (-1 if
            // there were none) and the tag-1 values, which stay null if no tag 1 appeared.
            return new CacheHeader(length, buff, sec, usec);
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    @Override
    public PrincipalName readPrincipal() throws IOException, RealmException {
        int type;
        // When value is 1281 no name-type field is stored, so type defaults to 0.
        if (this.value == 1281) {
            type = 0;
        }
        else {
            type = this.readInt();
        }
        int i = this.readInt();
        try {
            if (this.value == 1281) {
                // In this layout the stored count also covers the realm. A count of 3 therefore
                // means the realm plus 2 name components.
                --i;
            }
            if (i < 0) {
                I18NException.throwIOException(CCacheInputStream.strings[20], new Integer[] { new Integer(i) });
            }
            // The realm string comes first in the stream, before the components counted by i.
            final String name = this.readString();
            if (Krb5Debug.on(3)) {
                final Krb5Debug debug = new Krb5Debug(CCacheInputStream.strings[22] + Thread.currentThread().getName() + CCacheInputStream.strings[17]);
                debug.out(3, CCacheInputStream.strings[18] + name);
            }
            final List<String> names = new ArrayList<String>();
            for (int j = 0; j < i; ++j) {
                names.add(this.readString());
            }
            // Components are passed in stream order. The realm is set only when readString
            // returned non-null.
            final PrincipalName ret = new PrincipalName(names.toArray(new String[names.size()]), type);
            if (name != null) {
                ret.setRealm(name);
            }
            if (Krb5Debug.on(3)) {
                new Krb5Debug(CCacheInputStream.strings[21] + Thread.currentThread().getName() + CCacheInputStream.strings[23]).out(3, CCacheInputStream.strings[19] + ret);
            }
            return ret;
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    /**
     * Reads four consecutive ints, in the order authtime, starttime, endtime, renew-till, as
     * readCredential consumes them.
     */
    long[] readTimes() throws IOException {
        final long[] times = new long[4];
        try {
            for (int i = 0; i < times.length; ++i) {
                // The 1000L operand makes the multiply long, so 2000000000 becomes 2000000000000
                // instead of overflowing int.
                times[i] = this.readInt() * 1000L;
            }
            return times;
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    EncryptionKey readKey() throws IOException {
        // The key type is a short. When value is 1283 a second short follows and is read and
        // discarded so the next read lines up.
        int type = this.readShort();
        try {
            if (this.value == 1283) {
                this.readShort();
            }
            final byte[] bytes = this.readByteArray();
            return new EncryptionKey(type, bytes);
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    HostAddresses readAddresses() throws IOException, KrbApErrException {
        // The count gives the number of address entries, each a short type followed by a
        // length-prefixed byte array.
        final int len = this.readInt();
        try {
            // A zero count returns null, not an empty HostAddresses.
            if (len == 0) {
                return null;
            }
            if (len > 0) {
                final List<HostAddress> addrs = new ArrayList<HostAddress>();
                for (int i = 0; i < len; ++i) {
                    final int addrType = this.readShort();
                    final byte[] bytes = this.readByteArray();
                    addrs.add(new HostAddress(addrType, bytes));
                }
                return new HostAddresses(addrs.toArray(new HostAddress[addrs.size()]));
            }
            // For a negative count the call hands off to I18NException.throwIOException, and the
            // method returns null only if that call comes back.
            I18NException.throwIOException(CCacheInputStream.strings[39], new Integer[] { new Integer(len) });
            return null;
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    /**
     * Same layout and count rules as readAddresses, but each entry becomes an
     * AuthorizationDataEntry.
     */
    AuthorizationData readAuthorizationData() throws IOException {
        final int len = this.readInt();
        try {
            if (len == 0) {
                return null;
            }
            if (len > 0) {
                final List<AuthorizationDataEntry> adata = new ArrayList<AuthorizationDataEntry>();
                for (int i = 0; i < len; ++i) {
                    final int type = this.readShort();
                    final byte[] bytes = this.readByteArray();
                    adata.add(new AuthorizationDataEntry(type, bytes));
                }
                return new AuthorizationData(adata.toArray(new AuthorizationDataEntry[adata.size()]));
            }
            I18NException.throwIOException(CCacheInputStream.strings[24], new Integer[] { new Integer(len) });
            return null;
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    byte[] readData() throws IOException {
        // The 4-byte length gives the size of the data. Zero gives null and a negative length is
        // rejected.
        final int len = this.readBytesAsInt(4);
        try {
            if (len == 0) {
                return null;
            }
            if (len < 0) {
                throw new IOException("Invalid data length: " + len);
            }
            // Reads through a buffer of at most 4096 bytes. A length of 10000 is read in pieces of
            // up to 4096, 4096 and 1808 bytes, and short reads simply loop again.
            final byte[] chunk = new byte[Math.min(len, 4096)];
            final ByteArrayOutputStream buff = new ByteArrayOutputStream(chunk.length);
            int remaining = len;
            while (remaining > 0) {
                final int n = this.read(chunk, 0, Math.min(remaining, chunk.length));
                // A negative read count means the stream ended before len bytes arrived.
                if (n < 0) {
                    throw new EOFException();
                }
                buff.write(chunk, 0, n);
                remaining -= n;
            }
            return buff.toByteArray();
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    /**
     * Returns false if constructing a Realm from the string throws.
     */
    boolean isValidRealm(final String str) {
        try {
            new Realm(str);
        }
        catch (Exception e2) {
            return false;
        }
        final StringTokenizer tokenizer = new StringTokenizer(str, "");
        while (tokenizer.hasMoreTokens()) {
            final String name = tokenizer.nextToken();
            for (int i = 0; i < name.length(); ++i) {
                try {
                    if (name.charAt(i) >= '\u008d') {
                        return false;
                    }
                }
                catch (Exception e2) {
                    throw e2;
                }
            }
        }
        return true;
    }
    
    boolean readFlag() throws IOException {
        try {
            // Consumes exactly one byte; only the value 0 gives false.
            if (this.read() == 0) {
                return false;
            }
            return true;
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    boolean[] readTicketFlags() throws IOException {
        // Slot 0 is never set here. Bits 30 down to 20 of the int map to slots 1 through 11, so
        // 0x50000000 sets slots 1 and 3.
        final boolean[] flags = new boolean[12];
        final int bits = this.readInt();
        try {
            if ((bits & 0x40000000) == 0x40000000) {
                flags[1] = true;
            }
            if ((bits & 0x20000000) == 0x20000000) {
                flags[2] = true;
            }
            if ((bits & 0x10000000) == 0x10000000) {
                flags[3] = true;
            }
            if ((bits & 0x8000000) == 0x8000000) {
                flags[4] = true;
            }
            if ((bits & 0x4000000) == 0x4000000) {
                flags[5] = true;
            }
            if ((bits & 0x2000000) == 0x2000000) {
                flags[6] = true;
            }
            if ((bits & 0x1000000) == 0x1000000) {
                flags[7] = true;
            }
            if ((bits & 0x800000) == 0x800000) {
                flags[8] = true;
            }
            if ((bits & 0x400000) == 0x400000) {
                flags[9] = true;
            }
            if ((bits & 0x200000) == 0x200000) {
                flags[10] = true;
            }
            if ((bits & 0x100000) == 0x100000) {
                flags[11] = true;
            }
            // Builds one debug line listing the name of each set flag, only when debug level 3 is
            // on.
            if (Krb5Debug.on(3)) {
                final Krb5Debug debug = new Krb5Debug(CCacheInputStream.strings[28] + Thread.currentThread().getName() + CCacheInputStream.strings[31]);
                String outStr = CCacheInputStream.strings[37];
                if (flags[1]) {
                    outStr += CCacheInputStream.strings[34];
                }
                if (flags[2]) {
                    outStr += CCacheInputStream.strings[38];
                }
                if (flags[3]) {
                    outStr += CCacheInputStream.strings[29];
                }
                if (flags[4]) {
                    outStr += CCacheInputStream.strings[30];
                }
                if (flags[5]) {
                    outStr += CCacheInputStream.strings[33];
                }
                if (flags[6]) {
                    outStr += CCacheInputStream.strings[36];
                }
                if (flags[7]) {
                    outStr += CCacheInputStream.strings[26];
                }
                if (flags[8]) {
                    outStr += CCacheInputStream.strings[35];
                }
                if (flags[9]) {
                    outStr += CCacheInputStream.strings[32];
                }
                if (flags[10]) {
                    outStr += CCacheInputStream.strings[27];
                }
                if (flags[11]) {
                    outStr += CCacheInputStream.strings[25];
                }
                debug.out(3, outStr);
            }
            return flags;
        }
        catch (IOException ex) {
            throw ex;
        }
    }
    
    /**
     * Reads one cache entry in fixed order. Each field is read even when a principal failed, so
     * all of the entry's remaining fields are still consumed.
     */
    Credential readCredential() throws IOException, RealmException, KrbApErrException, Asn1Exception {
        PrincipalName cpname = null;
        // A failure reading either principal is swallowed and leaves it null, which later makes
        // the whole method return null.
        try { cpname = this.readPrincipal(); } catch (Exception ex) {}
        if (Krb5Debug.on(3)) {
            new Krb5Debug(CCacheInputStream.strings[2] + Thread.currentThread().getName() + CCacheInputStream.strings[5]).out(3, CCacheInputStream.strings[16] + cpname);
        }
        PrincipalName spname = null;
        try { spname = this.readPrincipal(); } catch (Exception ex2) {}
        if (Krb5Debug.on(3)) {
            new Krb5Debug(CCacheInputStream.strings[13] + Thread.currentThread().getName() + CCacheInputStream.strings[9]).out(3, CCacheInputStream.strings[8] + spname);
        }
        final EncryptionKey key = this.readKey();
        if (Krb5Debug.on(3)) {
            // The key is dereferenced only when debugging is on.
            new Krb5Debug(CCacheInputStream.strings[11] + Thread.currentThread().getName() + CCacheInputStream.strings[12]).out(3, CCacheInputStream.strings[10] + key.getEType());
        }
        final long[] times = this.readTimes();
        final KerberosTime authtime = new KerberosTime(times[0]);
        final KerberosTime starttime = new KerberosTime(times[1]);
        final KerberosTime endtime = new KerberosTime(times[2]);
        final KerberosTime renewTill = new KerberosTime(times[3]);
        if (Krb5Debug.on(3)) {
            final Krb5Debug debug = new Krb5Debug(CCacheInputStream.strings[4] + Thread.currentThread().getName() + CCacheInputStream.strings[6]);
            debug.out(3, CCacheInputStream.strings[3] + authtime.toDate().toString());
            debug.out(3, CCacheInputStream.strings[7] + starttime.toDate().toString());
            debug.out(3, CCacheInputStream.strings[14] + endtime.toDate().toString());
            debug.out(3, CCacheInputStream.strings[15] + renewTill.toDate().toString());
        }
        final boolean isSKey = this.readFlag();
        // The boolean array from readTicketFlags is wrapped directly in TicketFlags.
        final TicketFlags flags = new TicketFlags(this.readTicketFlags());
        final HostAddresses addrs = this.readAddresses();
        final AuthorizationData adata = this.readAuthorizationData();
        // The first data block is the ticket and the second is the second ticket. A zero length
        // gives null, which becomes a null Ticket.
        final byte[] bytes = this.readData();
        final byte[] bytes2 = this.readData();
        // The null check comes after every read, so both principals are checked only once all of
        // the entry's fields have been consumed.
        if (cpname == null || spname == null) {
            return null;
        }
        try {
            return new Credential(cpname, spname, key, authtime, starttime, endtime, renewTill, isSKey, flags, addrs, adata, (bytes != null) ? new Ticket(bytes) : null, (bytes2 != null) ? new Ticket(bytes2) : null);
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Holds 40 strings, indexed by the error and debug calls above, filled once in the static
     * initializer.
     */
    private static final String[] strings;
    
    static {
        final String[] encoded = {
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""
        };
        // The array is sized to 40 to match the encoded entries, which are looked up by index.
        final String[] constStrs = new String[40];
        // each entry is stored XOR-scrambled with a repeating five-value key
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                final int key;
                // The key cycles every five characters, so the character at position 7 uses the
                // key for position 7 % 5 = 2.
                switch (pos % 5) {
                    case 0:
                        key = 8;
                        break;
                    case 1:
                        key = 32;
                        break;
                    case 2:
                        key = 127;
                        break;
                    case 3:
                        key = 92;
                        break;
                    default:
                        key = 111;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            // Each rebuilt string is interned before being stored in the table.
            constStrs[index] = new String(chars).intern();
        }
        strings = constStrs;
    }

}
