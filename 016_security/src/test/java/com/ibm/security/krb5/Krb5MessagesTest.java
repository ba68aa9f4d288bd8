/*
 * Checks this layer's Kerberos data types offline. It covers PrincipalName parsing with realms,
 * escapes and salts, a Ticket's ASN.1 round trip, and KRBError reading the etype and salt from an
 * error encoded by the JDK's own classes. It also checks Config's etype list and default realm
 * when built from a map.
 */
package com.ibm.security.krb5;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.Ticket;
import java.util.Collections;
import org.junit.jupiter.api.Test;
import sun.security.util.DerOutputStream;
import sun.security.util.DerValue;

class Krb5MessagesTest
{
    @Test
    void principalNameParsesComponentsRealmAndEscapes() throws Exception
    {
        PrincipalName p = new PrincipalName("HTTP/host.example.com@EXAMPLE.COM");
        assertArrayEquals(new String[] { "HTTP", "host.example.com" }, p.getNameStrings());
        assertEquals("EXAMPLE.COM", p.getRealmString());
        // The salt is the realm followed by each name component, with no separators.
        assertEquals("EXAMPLE.COMHTTPhost.example.com", p.getSalt());
        assertEquals("HTTP/host.example.com@EXAMPLE.COM", p.toString());

        // Backslashes escape / and @, giving one component "a/b@c" in realm R; toString escapes
        // them again, so parsing its output gives an equal name.
        PrincipalName escaped = new PrincipalName("a\\/b\\@c@R");
        assertArrayEquals(new String[] { "a/b@c" }, escaped.getNameStrings());
        assertEquals("R", escaped.getRealmString());
        assertEquals(escaped, new PrincipalName(escaped.toString()));

        PrincipalName noRealm = new PrincipalName("alice");
        // A name given without a realm has none, and it is not equal to a full name until setRealm
        // adds one.
        assertEquals(null, noRealm.getRealm());
        assertFalse(noRealm.equals(p));
        noRealm.setRealm("EXAMPLE.COM");
        assertEquals("alice@EXAMPLE.COM", noRealm.toString());
    }

    @Test
    void ticketSurvivesEncodeAndDecode() throws Exception
    {
        PrincipalName server = new PrincipalName("host/a.example.com@EXAMPLE.COM");
        // Etype 18, key version 4 and four cipher bytes, each of which must survive the round
        // trip.
        EncryptedData part = new EncryptedData(18, 4, new byte[] { 9, 8, 7, 6 });
        Ticket decoded = new Ticket(new Ticket(server.getRealm(), server, part).asn1Encode());
        assertEquals(server, decoded.getServer());
        assertEquals("EXAMPLE.COM", decoded.getRealm().toString());
        assertEquals(18, decoded.encPart.getEType());
        assertEquals(Integer.valueOf(4), decoded.encPart.getKeyVersionNumber());
        assertArrayEquals(new byte[] { 9, 8, 7, 6 }, decoded.encPart.getBytes());
    }

    /* A KDC asking for pre-authentication names the etype and salt in ETYPE-INFO2. */
    @Test
    void krbErrorGivesEtypeAndSaltOfItsEtypeInfo2() throws Exception
    {
        DerOutputStream info = new DerOutputStream();
        // ETYPE-INFO2 is a sequence of entries, so the single entry is wrapped in a SEQUENCE and
        // sent as padata type 19.
        info.write(DerValue.tag_Sequence, new sun.security.krb5.internal.ETypeInfo2(18, "EXAMPLE.COMalice", null).asn1Encode());
        DerOutputStream pa = new DerOutputStream();
        pa.write(new sun.security.krb5.internal.PAData(19, info.toByteArray()).asn1Encode());
        DerOutputStream eData = new DerOutputStream();
        // The error's e-data is itself a sequence of padata.
        eData.write(DerValue.tag_Sequence, pa);
        sun.security.krb5.PrincipalName tgs = new sun.security.krb5.PrincipalName("krbtgt/EXAMPLE.COM@EXAMPLE.COM");
        byte[] encoded = new sun.security.krb5.internal.KRBError(null, null, null,
                new sun.security.krb5.internal.KerberosTime(System.currentTimeMillis()), 0, 25, null, tgs,
                "NEEDED_PREAUTH", eData.toByteArray()).asn1Encode();

        KRBError error = new KRBError(encoded);
        assertEquals(25, error.getErrorCode());
        assertEquals(18, error.getEType());
        assertEquals("EXAMPLE.COMalice", error.getSalt());
        assertEquals("NEEDED_PREAUTH", error.eText);
    }

    /* An etype name in the configuration that no etype has is left out of the list, not made DES. */
    @Test
    void configuredEtypeListLeavesOutAnUnknownName() throws Exception
    {
        // A Config built from a map sets only the given key, so no other etype setting can fill
        // the list.
        Config config = new Config(Collections.singletonMap("default_tkt_enctypes", "no-such-etype"));
        assertArrayEquals(new int[0], config.defaultEtype("default_tkt_enctypes"));
    }

    /* A realm set with resetDefaultRealm is the default realm from then on. */
    @Test
    void defaultRealmIsTheOneReset() throws Exception
    {
        // An empty map means no realm is configured before the reset.
        Config config = new Config(Collections.emptyMap());
        config.resetDefaultRealm("OTHER.COM");
        assertEquals("OTHER.COM", config.getDefaultRealm());
    }
}
