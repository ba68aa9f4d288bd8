/*
 * Checks XML signatures made through the provider's DOM XMLSignatureFactory, and also drives the
 * provider's RSA, DSA, ECDSA and HMAC signature engines directly. The enveloped-signature test
 * builds a reference, a SignedInfo and a KeyInfo, and signs a parsed document in place. It then
 * validates the resulting Signature element before and after changing the signed content. Each
 * engine test feeds DATA through the shared signVerify helper, which calls initSign, update and
 * sign, then gives each of its two verify calls a fresh initVerify and update. The HMAC test
 * supplies its own Provider so the engine can find a MAC under the name it asks for.
 */
package com.ibm.xml.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.util.Collections;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.MacSpi;
import javax.crypto.SecretKey;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.HMACParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.xml.crypto.dsig.SignatureEngineDSA;
import com.ibm.xml.crypto.dsig.SignatureEngineECDSA;
import com.ibm.xml.crypto.dsig.SignatureEngineHMAC;
import com.ibm.xml.crypto.dsig.SignatureEngineRSA;
import com.ibm.xml.crypto.spi.SignatureEngine;

/** Job 7: XML signatures through the provider's DOM factory, and its four signature engines. */
class XmlSignatureTest {

    /**
     * One provider instance shared by all tests; passing it to getInstance makes the factory come
     * from this provider rather than from the installed ones.
     */
    static final Provider PROVIDER = new IBMXMLCryptoProvider();
    /**
     * Fixed input for the engine tests: signVerify signs these bytes and expects verification over
     * any other bytes to fail.
     */
    static final byte[] DATA = "<SignedInfo>data</SignedInfo>".getBytes(StandardCharsets.UTF_8);

    @Test
    void signAndVerifyEnvelopedSignature() throws Exception {
        XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM", PROVIDER);
        KeyPair kp = keyPair("RSA", 2048);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets getElementsByTagNameNS below find the Signature element by the
        // XML-DSig namespace.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream("<order><item>book</item></order>".getBytes(StandardCharsets.UTF_8)));

        // The empty URI refers to the whole document, and the enveloped transform leaves the
        // Signature element itself out of the digest, so inserting the signature does not change
        // what it covers.
        Reference ref = fac.newReference("", fac.newDigestMethod(DigestMethod.SHA256, null),
                Collections.singletonList(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null);
        SignedInfo si = fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
                fac.newSignatureMethod(SignatureMethod.RSA_SHA256, null), Collections.singletonList(ref));
        // The public key is embedded as a KeyValue, but validation below still gets the public key
        // directly through its context.
        KeyInfoFactory kif = fac.getKeyInfoFactory();
        KeyInfo ki = kif.newKeyInfo(Collections.singletonList(kif.newKeyValue(kp.getPublic())));
        // With the document element as parent, the Signature element is appended inside it, which
        // makes it enveloped.
        fac.newXMLSignature(si, ki).sign(new DOMSignContext(kp.getPrivate(), doc.getDocumentElement()));

        Element sigElement = (Element) doc.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0);
        // Unmarshalling again from the DOM means validation works on the signature as it was
        // written into the document, not on the object that produced it.
        XMLSignature read = fac.unmarshalXMLSignature(new DOMValidateContext(kp.getPublic(), sigElement));
        assertTrue(read.validate(new DOMValidateContext(kp.getPublic(), sigElement)));

        // Changing the item text after signing alters the referenced content, so the recomputed
        // SHA-256 digest no longer matches and validate must return false.
        doc.getElementsByTagName("item").item(0).setTextContent("car");
        XMLSignature tampered = fac.unmarshalXMLSignature(new DOMValidateContext(kp.getPublic(), sigElement));
        assertFalse(tampered.validate(new DOMValidateContext(kp.getPublic(), sigElement)));
    }

    /**
     * Generates a key pair of the given algorithm and size with the default providers, for example
     * RSA 2048, DSA 1024 or EC 384.
     */
    static KeyPair keyPair(String alg, int size) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance(alg);
        g.initialize(size);
        return g.generateKeyPair();
    }

    /**
     * Round-trips one engine: it signs DATA and verifies that signature over the same bytes fed
     * through the offset/length update, then verifies it against different bytes, which must fail.
     */
    static void signVerify(SignatureEngine engine, java.security.Key signKey, java.security.Key verifyKey) throws Exception {
        engine.initSign(signKey);
        engine.update(DATA);
        byte[] sig = engine.sign();
        engine.initVerify(verifyKey);
        engine.update(DATA, 0, DATA.length);
        assertTrue(engine.verify(sig));
        engine.initVerify(verifyKey);
        engine.update("other".getBytes(StandardCharsets.UTF_8));
        assertFalse(engine.verify(sig));
    }

    @Test
    void rsaEngine() throws Exception {
        KeyPair kp = keyPair("RSA", 2048);
        // The engine is chosen by its algorithm URI; the second argument is null here, while the
        // HMAC test passes a provider.
        signVerify(new SignatureEngineRSA("http://www.w3.org/2001/04/xmldsig-more#rsa-sha384", null), kp.getPrivate(), kp.getPublic());
    }

    @Test
    void dsaEngineWritesRAndS() throws Exception {
        KeyPair kp = keyPair("DSA", 1024);
        SignatureEngine e = new SignatureEngineDSA(SignatureMethod.DSA_SHA1, null);
        e.initSign(kp.getPrivate());
        e.update(DATA);
        // An XML-DSig DSA-SHA1 signature value is the 20-byte r followed by the 20-byte s, 40
        // bytes in all, rather than a DER sequence.
        assertEquals(40, e.sign().length);
        signVerify(e, kp.getPrivate(), kp.getPublic());
    }

    @Test
    void ecdsaEngine() throws Exception {
        KeyPair kp = keyPair("EC", 384);
        SignatureEngine e = new SignatureEngineECDSA("http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha384", null);
        e.initSign(kp.getPrivate());
        e.update(DATA);
        // For a 384-bit key the XML-DSig ECDSA value is r and s, each 48 bytes, so 96 bytes in
        // all.
        assertEquals(96, e.sign().length);
        signVerify(e, kp.getPrivate(), kp.getPublic());
    }

    @Test
    void hmacEngineWithTruncation() throws Exception {
        SecretKey key = KeyGenerator.getInstance("HmacSHA256").generateKey();
        // VendorMacNames is passed so that the engine can obtain its MAC under the name
        // HMACwithSHA256, which that provider maps to HmacWithSha256.
        SignatureEngine e = new SignatureEngineHMAC("http://www.w3.org/2001/04/xmldsig-more#hmac-sha256", new VendorMacNames());
        // An output length of 64 bits must be refused, while 128 bits, half of the 256-bit
        // HMAC-SHA256 output, is accepted on the next line.
        assertThrows(InvalidAlgorithmParameterException.class, () -> e.setParameter(new HMACParameterSpec(64)));
        e.setParameter(new HMACParameterSpec(128));
        e.initSign(key);
        e.update(DATA);
        // With truncation to 128 bits, sign returns 128 / 8 = 16 bytes instead of the full 32-byte
        // HMAC-SHA256 value.
        assertEquals(16, e.sign().length);
        signVerify(e, key, key);
    }

    /** The host's provider: the HMAC engine asks for its MACs under the names "HMACwith<digest>". */
    static final class VendorMacNames extends Provider {
        /**
         * Registers one Mac service, HMACwithSHA256, whose implementation is named by class, so
         * the Provider's service lookup instantiates HmacWithSha256 reflectively.
         */
        VendorMacNames() {
            super("VendorMacNames", "1", "HMACwithSHA256");
            putService(new Service(this, "Mac", "HMACwithSHA256", HmacWithSha256.class.getName(), null, null));
        }
    }

    /**
     * Public, with a public no-argument constructor, so that the provider service can create it by
     * class name; every call is delegated to a standard HmacSHA256 Mac from the installed
     * providers.
     */
    public static final class HmacWithSha256 extends MacSpi {
        private final Mac mac;

        public HmacWithSha256() throws Exception {
            mac = Mac.getInstance("HmacSHA256");
        }

        protected int engineGetMacLength() {
            return mac.getMacLength();
        }

        /**
         * Algorithm parameters are ignored; only the key reaches the wrapped Mac.
         */
        protected void engineInit(java.security.Key key, java.security.spec.AlgorithmParameterSpec params) throws java.security.InvalidKeyException {
            mac.init(key);
        }

        protected void engineUpdate(byte input) {
            mac.update(input);
        }

        protected void engineUpdate(byte[] input, int offset, int len) {
            mac.update(input, offset, len);
        }

        protected byte[] engineDoFinal() {
            return mac.doFinal();
        }

        protected void engineReset() {
            mac.reset();
        }
    }
}
