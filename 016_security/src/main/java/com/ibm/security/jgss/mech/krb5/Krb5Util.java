/*
 * Converts and fetches Kerberos credentials for the mechanism. getServiceCreds and getTicket first
 * search the Subject bound to the given access control context. Only when nothing is found there
 * and subject-credentials-only mode is off do they log in through GSSUtil and search that login's
 * Subject; if both fail they return null. The other helpers convert between JAAS and internal key
 * and ticket forms, and write or read 32-bit big-endian integers.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.GSSCaller;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.PrincipalName;
import java.security.AccessControlContext;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KerberosTicket;
import javax.security.auth.kerberos.KeyTab;
import javax.security.auth.login.LoginException;

/* Kerberos mechanism helpers: credentials of the current Subject, or of a JAAS login when the
   Subject's alone are not required. */
public class Krb5Util
{
    private Krb5Util() {}

    /* The keys of the principal in a keytab. */
    public static EncryptionKey[] keysFromJavaxKeyTab(KeyTab keyTab, PrincipalName principal)
    {
        // Keys are looked up by the principal's string form; a keytab with no keys for that
        // principal gives an empty array.
        KerberosKey[] keys = keyTab.getKeys(new KerberosPrincipal(principal.toString()));
        EncryptionKey[] result = new EncryptionKey[keys.length];
        // Each key keeps its bytes, type and version number, with the version boxed for
        // EncryptionKey.
        for (int i = 0; i < keys.length; i++)
            result[i] = new EncryptionKey(keys[i].getEncoded(), keys[i].getKeyType(),
                    Integer.valueOf(keys[i].getVersionNumber()));
        return result;
    }

    static ServiceCreds getServiceCreds(GSSCaller caller, String serverPrincipal, AccessControlContext acc)
        throws LoginException
    {
        Subject subject = Subject.getSubject(acc);
        // A missing Subject is treated the same as one without matching service credentials.
        ServiceCreds sc = subject == null ? null : ServiceCreds.load(subject, serverPrincipal);
        if (sc == null && !GSSUtil.useSubjectCredsOnly())
            sc = ServiceCreds.load(GSSUtil.login(caller, GSSUtil.GSS_KRB5_MECH_OID), serverPrincipal);
        return sc;
    }

    static KerberosTicket getTicket(GSSCaller caller, String clientPrincipal, String serverPrincipal,
        AccessControlContext acc) throws LoginException
    {
        Subject subject = Subject.getSubject(acc);
        // find takes the server name before the client name, the reverse of getCredentials.
        KerberosTicket ticket = (KerberosTicket)CredentialUtil.find(subject, serverPrincipal,
            clientPrincipal, KerberosTicket.class);
        if (ticket == null && !GSSUtil.useSubjectCredsOnly())
            ticket = (KerberosTicket)CredentialUtil.find(GSSUtil.login(caller, GSSUtil.GSS_KRB5_MECH_OID),
                serverPrincipal, clientPrincipal, KerberosTicket.class);
        return ticket;
    }

    static Credentials ticketToCreds(KerberosTicket t) throws Exception
    {
        // Every field of the ticket is carried over, with the principals as name strings and the
        // session key as raw bytes plus its type.
        return new Credentials(t.getEncoded(), t.getClient().getName(), t.getServer().getName(),
            t.getSessionKey().getEncoded(), t.getSessionKeyType(), t.getFlags(), t.getAuthTime(),
            t.getStartTime(), t.getEndTime(), t.getRenewTill(), t.getClientAddresses());
    }

    static KerberosTicket credsToTicket(Credentials c)
    {
        EncryptionKey key = c.getSessionKey();
        return new KerberosTicket(c.getEncoded(), new KerberosPrincipal(c.getClient().getName()),
            new KerberosPrincipal(c.getServer().getName()), key.getBytes(), key.getEType(), c.getFlags(),
            c.getAuthTime(), c.getStartTime(), c.getEndTime(), c.getRenewTill(), c.getClientAddresses());
    }

    /* The four bytes of the number, most significant first, at the offset. */
    static void writeInt(int value, byte[] buffer, int offset)
    {
        // Shifts of 24, 16, 8 and 0 put the high byte first, so 0x01020304 becomes 01 02 03 04.
        // The buffer must have four bytes from the offset.
        for (int i = 0; i < 4; i++)
            buffer[offset + i] = (byte)(value >>> (24 - 8 * i));
    }

    static void writeIntBE(int value, byte[] buffer)
    {
        writeInt(value, buffer, 0);
    }

    static int readInt4(byte[] buffer)
    {
        // The inverse of writeInt at offset 0. Masking with 0xff stops a negative byte such as
        // 0x80 from sign-extending into the higher bits.
        return ((buffer[0] & 0xff) << 24) | ((buffer[1] & 0xff) << 16) | ((buffer[2] & 0xff) << 8) | (buffer[3] & 0xff);
    }

    static int readIntBE(byte[] buffer)
    {
        return readInt4(buffer);
    }

    static javax.crypto.SecretKey makeDesKey(byte[] key) throws org.ietf.jgss.GSSException
    {
        return Token.getDESSecretKey(key);
    }
}
