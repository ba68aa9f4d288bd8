/*
 * keyPair and cert make RSA keys and X.509 certificates with the Bouncy Castle builder, and
 * signedJar signs a jar under the JUnit temporary directory. racfStore serialises a store header
 * with one entry. traceOf turns on every debug trace, captures System.err, runs a small Runnable
 * job in its own class loader, then restores the property and the stream.
 */
package com.ibm.crypto.hdwrCCA.provider;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.AlgorithmParameters;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarException;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipFile;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jdk.security.jarsigner.JarSigner;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The provider's registration and the jobs that run without the card: the AES and
 * DSA parameters (DER encoding), the AES key factory's refusal of key material
 * of a wrong length, the RACF key store's load without a password,
 * the check of signed jars, and what the key store, the RACF stream and the derived
 * key spec write to the trace. Other SPI classes are only loaded, never initialised,
 * because their string tables are blanked and the card's library is missing.
 */
class IBMJCECCATest
{
    /**
     * A provider instance made directly and passed to each getInstance call, so nothing has to be
     * registered with Security.
     */
    private final Provider provider = new IBMJCECCA();

    @TempDir
    Path dir;

    /**
     * Incremented by each cert call so certificates made in one run get distinct serial numbers.
     */
    private static long serial = 1;

    @Test
    void readmeExamplePrintsTheEncodedIvAndDecodesIt() throws Exception
    {
        // System.out is swapped for a buffer so the example's printout can be checked, and it is
        // put back in finally even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            ParametersExample.main(new String[] { "AES", "00112233445566778899aabbccddeeff" });
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString("UTF-8");
        // 04 is the OCTET STRING tag and 10 its length of 16 bytes, followed by the IV passed in;
        // the next check finds the same bytes in spaced form.
        assertTrue(printed.contains("encoded: 041000112233445566778899aabbccddeeff"), printed);
        assertTrue(printed.contains("00 11 22 33 44 55 66 77"), printed);
    }

    @Test
    void everyServiceNamesAClassOfItsSpiType() throws Exception
    {
        // A service type missing from this map would pass null to Class.forName and fail the loop,
        // so the map must cover every type the provider registers.
        Map<String, String> spi = Map.ofEntries(
            Map.entry("Cipher", "javax.crypto.CipherSpi"),
            Map.entry("Signature", "java.security.SignatureSpi"),
            Map.entry("MessageDigest", "java.security.MessageDigestSpi"),
            Map.entry("Mac", "javax.crypto.MacSpi"),
            Map.entry("KeyGenerator", "javax.crypto.KeyGeneratorSpi"),
            Map.entry("KeyPairGenerator", "java.security.KeyPairGeneratorSpi"),
            Map.entry("KeyFactory", "java.security.KeyFactorySpi"),
            Map.entry("AlgorithmParameterGenerator", "java.security.AlgorithmParameterGeneratorSpi"),
            Map.entry("SecretKeyFactory", "javax.crypto.SecretKeyFactorySpi"),
            Map.entry("AlgorithmParameters", "java.security.AlgorithmParametersSpi"),
            Map.entry("KeyStore", "java.security.KeyStoreSpi"),
            Map.entry("SecureRandom", "java.security.SecureRandomSpi"));
        ClassLoader loader = getClass().getClassLoader();
        for (Provider.Service s : provider.getServices()) {
            Class<?> c = Class.forName(s.getClassName(), false, loader);
            Class<?> type = Class.forName(spi.get(s.getType()));
            assertTrue(type.isAssignableFrom(c), s.toString());
        }
        // The TripleDES name must resolve to the DESedeCipher class.
        assertEquals("com.ibm.crypto.hdwrCCA.provider.DESedeCipher",
            provider.getService("Cipher", "TripleDES").getClassName());
    }

    @Test
    void aesParametersKeepOnlyASixteenByteIv() throws Exception
    {
        AlgorithmParameters p = AlgorithmParameters.getInstance("AES", provider);
        // An IvParameterSpec of 8 bytes is refused, since an AES IV is one 16-byte block.
        assertThrows(InvalidParameterSpecException.class, () -> p.init(new IvParameterSpec(new byte[8])));
        AlgorithmParameters q = AlgorithmParameters.getInstance("AES", provider);
        // an OCTET STRING of 8 bytes, then one with trailing data
        assertThrows(IOException.class, () -> q.init(HexFormat.of().parseHex("04080001020304050607")));
        // 05 00 after the 16 IV bytes is a DER NULL, so decoding must fail when bytes remain after
        // the OCTET STRING.
        AlgorithmParameters r = AlgorithmParameters.getInstance("AES", provider);
        assertThrows(IOException.class,
            () -> r.init(HexFormat.of().parseHex("0410000102030405060708090a0b0c0d0e0f0500")));
    }

    @Test
    void dsaParametersEncodeAndDecodePQG() throws Exception
    {
        AlgorithmParameters p = AlgorithmParameters.getInstance("DSA", provider);
        p.init(new DSAParameterSpec(BigInteger.valueOf(23), BigInteger.valueOf(11), BigInteger.valueOf(4)));
        byte[] der = p.getEncoded();
        // 30 09 opens a SEQUENCE of 9 bytes holding three INTEGERs: 02 01 17 for p = 23, 02 01 0b
        // for q = 11 and 02 01 04 for g = 4.
        assertEquals("300902011702010b020104", HexFormat.of().formatHex(der));
        AlgorithmParameters q = AlgorithmParameters.getInstance("DSA", provider);
        q.init(der);
        assertArrayEquals(der, q.getEncoded());
    }

    @Test
    void aesKeyFactoryRejectsAKeyOfTenBytes() throws Exception
    {
        AESKeyFactory aes = new AESKeyFactory();
        // Ten bytes is none of the AES key lengths of 16, 24 or 32 bytes.
        assertThrows(InvalidKeySpecException.class,
            () -> aes.engineGenerateSecret(new SecretKeySpec(new byte[10], "AES")));
    }

    @Test
    void onlyClassesOfTheProvidersOwnCodeAreVerified()
    {
        // A provider class passes, while a platform class and null are both refused.
        assertTrue(IBMJCECCA.isClassVerified(AESParameters.class));
        assertFalse(IBMJCECCA.isClassVerified(String.class));
        assertFalse(IBMJCECCA.isClassVerified(null));
    }

    @Test
    void aSignedJarWhoseIssuerCarriesAnUnknownCriticalExtensionIsRejected() throws Exception
    {
        KeyPair caKeys = keyPair(), signerKeys = keyPair();
        X509Certificate ca = cert("CN=Test CA", caKeys.getPublic(), "CN=Test CA", caKeys.getPrivate(), true, null);
        X509Certificate signer = cert("CN=Signer", signerKeys.getPublic(), "CN=Test CA", caKeys.getPrivate(), false, null);
        // The signer's certificate was issued by the trusted CA, so verify must return without an
        // exception; this shows the fixtures are sound before the bad cases.
        new JarVerifier(signedJar("good.jar", signerKeys.getPrivate(), signer, ca)).verify(new X509Certificate[] { ca });

        // Same name and key as ca, so the signer's signature still checks; the only difference is
        // a critical extension that the certificate check cannot recognise, which must make verify
        // throw JarException.
        X509Certificate oddCa = cert("CN=Test CA", caKeys.getPublic(), "CN=Test CA", caKeys.getPrivate(), true,
            new ASN1ObjectIdentifier("1.3.6.1.4.1.55555.1"));
        JarVerifier verifier = new JarVerifier(signedJar("odd.jar", signerKeys.getPrivate(), signer, oddCa));
        assertThrows(JarException.class, () -> verifier.verify(new X509Certificate[] { oddCa }));
    }

    @Test
    void aSignedJarWhoseSignerWasNotIssuedByTheTrustedCertificateInItsChainIsRejected() throws Exception
    {
        // the CA got a new key under the same name; the jar still carries the old CA certificate
        KeyPair oldKeys = keyPair(), newKeys = keyPair(), signerKeys = keyPair();
        X509Certificate oldCa = cert("CN=Test CA", oldKeys.getPublic(), "CN=Test CA", oldKeys.getPrivate(), true, null);
        X509Certificate signer = cert("CN=Signer", signerKeys.getPublic(), "CN=Test CA", newKeys.getPrivate(), false, null);
        // Issuer names match, so only checking the signer's signature against oldCa's public key
        // can expose the mismatch.
        JarVerifier verifier = new JarVerifier(signedJar("stale.jar", signerKeys.getPrivate(), signer, oldCa));
        assertThrows(JarException.class, () -> verifier.verify(new X509Certificate[] { oldCa }));
    }

    @Test
    void racfKeyStoreLoadsItsOwnEntriesAndRefusesOtherObjects() throws Exception
    {
        KeyPair keys = keyPair();
        TrustedCertEntryRACF entry = new TrustedCertEntryRACF();
        entry.alias = "ca";
        entry.date = new Date();
        entry.cert = cert("CN=Test CA", keys.getPublic(), "CN=Test CA", keys.getPrivate(), true, null);
        KeyStore ks = KeyStore.getInstance("JceRACF", provider);
        // A null password is accepted for the load, and the certificate comes back under the
        // entry's alias.
        ks.load(new ByteArrayInputStream(racfStore(entry)), null);
        assertEquals(entry.cert, ks.getCertificate("ca"));

        KeyStore other = KeyStore.getInstance("JceRACF", provider);
        // A list is serialisable but is not a key store entry, so loading it must raise
        // IOException.
        byte[] list = racfStore(new ArrayList<>(List.of("ca")));
        assertThrows(IOException.class, () -> other.load(new ByteArrayInputStream(list), null));
    }

    // the header JceRACFKeyStore reads, then one object as the only entry
    private static byte[] racfStore(Object entry) throws Exception
    {
        // Reflection reads the store's own private type string, so the header matches what the
        // store reads first.
        Field type = JceRACFKeyStore.class.getDeclaredField("STORE_TYPE");
        type.setAccessible(true);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(buf);
        out.writeObject(type.get(null));
        out.writeInt(306006735);
        out.writeInt(1);
        out.writeInt(1);
        out.writeObject(entry);
        out.flush();
        return buf.toByteArray();
    }

    private static KeyPair keyPair() throws Exception
    {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        return g.generateKeyPair();
    }

    private static X509Certificate cert(String subject, PublicKey key, String issuer, PrivateKey issuerKey,
        boolean ca, ASN1ObjectIdentifier criticalExtension) throws Exception
    {
        long now = System.currentTimeMillis();
        // Validity runs from one day (86400000 ms) before now to one day after, so the certificate
        // is valid when the jar is verified.
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(new X500Name(issuer),
            BigInteger.valueOf(serial++), new Date(now - 86400000L), new Date(now + 86400000L), new X500Name(subject), key);
        // Basic constraints and key usage are both critical: a CA may sign certificates, while an
        // end entity may only make digital signatures such as the jar's.
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
        b.addExtension(Extension.keyUsage, true, new KeyUsage(ca ? KeyUsage.keyCertSign : KeyUsage.digitalSignature));
        if (criticalExtension != null)
            b.addExtension(criticalExtension, true, DERNull.INSTANCE);
        return new JcaX509CertificateConverter().getCertificate(
            b.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)));
    }

    // a jar with one file, signed with the key and carrying the chain
    private URL signedJar(String name, PrivateKey key, X509Certificate... chain) throws Exception
    {
        // An unsigned jar is written first because JarSigner reads a ZipFile and writes the signed
        // copy to a separate file.
        Path plain = dir.resolve("plain-" + name), signed = dir.resolve(name);
        Manifest mf = new Manifest();
        mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(plain), mf)) {
            out.putNextEntry(new JarEntry("a.txt"));
            out.write("a".getBytes("UTF-8"));
        }
        JarSigner signer = new JarSigner.Builder(key,
            CertificateFactory.getInstance("X.509").generateCertPath(List.of(chain))).build();
        try (ZipFile zip = new ZipFile(plain.toFile()); OutputStream out = Files.newOutputStream(signed)) {
            signer.sign(zip, out);
        }
        // The jar: URL ending in !/ names the root of the signed jar for JarVerifier.
        return new URL("jar:" + signed.toUri() + "!/");
    }

    @Test
    void keyStoreTraceLeavesOutThePassword() throws Exception
    {
        String trace = traceOf(KeyStoreJob.class);
        // The alias shows tracing was active; Arrays.toString of the char array would print [s, e,
        // k, r, e, t], so the absence of that sequence means the password never reached the trace.
        assertTrue(trace.contains("entry [alias]"), trace);
        assertFalse(trace.contains("s, e, k, r, e, t"), trace);
    }

    @Test
    void racfStreamTraceLeavesOutThePassword() throws Exception
    {
        String trace = traceOf(RacfStreamJob.class);
        // The user and ring names appear, so the constructor was traced, but the password must
        // not.
        assertTrue(trace.contains("entry [user, ring"), trace);
        assertFalse(trace.contains("s, e, k, r, e, t"), trace);
    }

    @Test
    void derivedKeySpecTraceLeavesOutThePassword() throws Exception
    {
        String trace = traceOf(DerivedKeySpecJob.class);
        // An 8-byte zero salt, 1 iteration and key length 16 appear in the trace; the password
        // passed alongside them must not.
        assertTrue(trace.contains("entry [[0, 0, 0, 0, 0, 0, 0, 0], 1, 16"), trace);
        assertFalse(trace.contains("s, e, k, r, e, t"), trace);
    }

    /** Runs the job on fresh copies of the classes with every trace on; returns the trace. */
    private static String traceOf(Class<? extends Runnable> job) throws Exception
    {
        // The previous debug setting and stderr are saved so the JVM is left as it was.
        String option = System.getProperty("java.security.debug");
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setProperty("java.security.debug", "all");
        System.setErr(new PrintStream(buf, true, "UTF-8"));
        // The job's classes, the provider's and com.ibm.misc.Debug are loaded again from their
        // locations; with the platform loader as parent, the copies under the application loader
        // are not reused, so these initialise afresh with the property set.
        URL[] path = { job.getProtectionDomain().getCodeSource().getLocation(),
            JceRACFKeyStore.class.getProtectionDomain().getCodeSource().getLocation(),
            com.ibm.misc.Debug.class.getProtectionDomain().getCodeSource().getLocation() };
        try (URLClassLoader loader = new URLClassLoader(path, ClassLoader.getPlatformClassLoader())) {
            ((Runnable) loader.loadClass(job.getName()).getDeclaredConstructor().newInstance()).run();
        } finally {
            System.setErr(err);
            // clearProperty restores an absent setting, since setProperty rejects a null value.
            if (option == null) System.clearProperty("java.security.debug");
            else System.setProperty("java.security.debug", option);
        }
        return buf.toString("UTF-8");
    }

    /**
     * Public and static with a no-argument constructor so traceOf can create it from another class
     * loader.
     */
    public static class KeyStoreJob implements Runnable
    {
        public void run()
        {
            // Each call is tried on its own and any exception is ignored, since only what it
            // writes to the trace matters; every call gets the same password array.
            JceRACFKeyStore ks = new JceRACFKeyStore();
            char[] pw = "sekret".toCharArray();
            try { ks.engineGetKey("alias", pw); } catch (Exception e) { }
            try { ks.engineLoad(new ByteArrayInputStream(new byte[4]), pw); } catch (Exception e) { }
            try { ks.engineStore(new ByteArrayOutputStream(), pw); } catch (Exception e) { }
            try { ks.engineSetKeyEntry("alias", new SecretKeySpec(new byte[8], "DES"), pw, null); } catch (Exception e) { }
        }
    }

    public static class RacfStreamJob implements Runnable
    {
        public void run()
        {
            try { new RACFInputStream("user", "ring", "sekret".toCharArray()); } catch (Exception e) { }
        }
    }

    public static class DerivedKeySpecJob implements Runnable
    {
        public void run()
        {
            new PKCS5DerivedKeySpec("sekret".toCharArray(), new byte[8], 1, 16, "DESede").getPassword();
        }
    }
}
