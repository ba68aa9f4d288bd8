/*
 * Serialises principals and credentials into the binary credentials-cache layout, field by field,
 * using the 8-, 16- and 32-bit writers of KrbDataOutputStream. The constructor writes the header
 * at once, so writePrincipal must follow it, and then writeCredential once for each entry. The
 * version given decides the principal layout, whether the key type is repeated, and whether a
 * header-length field is written.
 */
package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.krb5.Asn1Exception;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.util.KrbDataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/* Writes a credentials cache file in the layout CCacheInputStream reads: the version, then the
   principal, then each credential. */
public class CacheOutputStream extends KrbDataOutputStream implements CCacheReader
{
    public CacheOutputStream(OutputStream os, int version) throws IOException
    {
        super(os, version);
        write16(version);
        // Version 0x0504 carries a header-length field after the version; writing zero here means
        // no header tags follow.
        if (version == 0x0504)
            write16(0);
    }

    private void writeString(String s) throws IOException
    {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        write32(b.length);
        write(b);
    }

    public void writePrincipal(PrincipalName p) throws IOException
    {
        String[] names = p.getNameStrings();
        // Version 0x0501 writes no name type and counts the realm as one of the components, so two
        // names give 3; later versions write the type and then only the component count.
        if (version == 0x0501) {
            write32(names.length + 1);
        } else {
            write32(p.getNameType());
            write32(names.length);
        }
        writeString(p.getRealmString());
        for (String name : names)
            writeString(name);
    }

    private void writeTime(KerberosTime t) throws IOException
    {
        // Times are stored as 32-bit seconds, so 1700000000123 ms becomes 1700000000; a missing
        // time is written as 0.
        write32(t == null ? 0 : (int)(t.getTime() / 1000));
    }

    private void writeOctets(byte[] b) throws IOException
    {
        // Absent data is written as a zero length with no bytes after it, so it reads back as
        // empty.
        write32(b == null ? 0 : b.length);
        if (b != null)
            write(b);
    }

    public void writeCredential(Credential c) throws IOException, Asn1Exception
    {
        writePrincipal(c.cname);
        writePrincipal(c.server);
        write16(c.key.getEType());
        // Version 0x0503 writes the key type twice.
        if (version == 0x0503)
            write16(c.key.getEType());
        writeOctets(c.key.getBytes());
        writeTime(c.authTime);
        writeTime(c.startTime);
        writeTime(c.endTime);
        writeTime(c.renewTill);
        write8(c.isEncInSKey ? 1 : 0);
        int bits = 0;
        boolean[] f = c.flags == null ? new boolean[0] : c.flags.toBooleanArray();
        // Flag i goes to bit 31-i of the word, so flag 1 becomes 0x40000000; flag 0 and any entry
        // past index 31 are not written.
        for (int i = 1; i < f.length && i < 32; i++)
            if (f[i])
                bits |= 1 << (31 - i);
        write32(bits);
        InetAddress[] addrs = c.caddr == null ? new InetAddress[0] : c.caddr.getInetAddresses();
        write32(addrs.length);
        for (InetAddress a : addrs) {
            // Four-byte addresses are tagged 2 and all others 24, the Kerberos address types for
            // IPv4 and IPv6.
            write16(a.getAddress().length == 4 ? 2 : 24);
            writeOctets(a.getAddress());
        }
        int n = c.authorizationData == null ? 0 : c.authorizationData.count();
        write32(n);
        for (int i = 0; i < n; i++) {
            write16(c.authorizationData.item(i).adType);
            writeOctets(c.authorizationData.item(i).adData);
        }
        // Tickets are stored in their DER encoding; a missing ticket or second ticket is written
        // as zero length.
        writeOctets(c.ticket == null ? null : c.ticket.asn1Encode());
        writeOctets(c.secondTicket == null ? null : c.secondTicket.asn1Encode());
    }
}
