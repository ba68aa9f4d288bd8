/*
 * Runs chains of token-service handler factories, named by class, against requests built with
 * TokenServiceExample's helpers, and checks the resulting faults, claims and SAML assertions. init
 * writes a properties-file user registry, points the was.registry.file system property at it and
 * loads the test key store, so every test shares that registry and key store. Handlers pass
 * information only through digital-identity claims, which earlier handlers in a chain set or which
 * a test writes directly to start at the registry handler. The credential-mapping tests each write
 * a client properties file and set org.eclipse.higgins.sts.conf only for their duration.
 */
package com.ibm.security.ess.authn.provider;

import static com.ibm.security.ess.authn.provider.TokenServiceExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ibm.security.ess.authn.provider.ltpaprovider.util.STSUserData;
import com.ibm.security.ess.authn.provider.util.DigitalIdentityUtils;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;

import org.eclipse.higgins.sts.api.IDigitalIdentity;
import org.eclipse.higgins.sts.common.RequestSecurityToken;
import org.eclipse.higgins.sts.common.RequestSecurityTokenResponse;
import org.eclipse.higgins.sts.common.STSResponse;
import org.eclipse.higgins.sts.utilities.XMLHelper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class TokenHandlersTest {

    /**
     * Fully qualified names of the handler factories that run assembles into chains.
     */
    static final String REGISTRY = "com.ibm.security.ess.authn.provider.rgyprovider.RegistryHandlerFactory";
    static final String USERNAME = "com.ibm.security.ess.authn.provider.unameprovider.UsernameValidateHandlerFactory";
    static final String LTPA_VALIDATE = "com.ibm.security.ess.authn.provider.ltpaprovider.LTPAValidateHandlerFactory";
    static final String LTPA_ISSUE = "com.ibm.security.ess.authn.provider.ltpaprovider.LTPAIssueHandlerFactory";
    static final String SAML = "com.ibm.security.ess.authn.provider.saml.SAMLTokenGeneratorHandlerFactory";

    /**
     * Static, so JUnit makes one temporary directory for the whole class; the registry file and
     * the conf directories all live in it.
     */
    @TempDir
    static Path dir;
    static KeyStore keyStore;

    @BeforeAll
    static void init() throws Exception {
        Path registry = dir.resolve("registry.properties");
        // Lines give the realm, each user's password and each group's members; alice belongs to
        // admins and users, bob only to users, which the group assertion below depends on.
        Files.writeString(registry, "realm=essRealm\nuser.alice=secret\nuser.bob=other\ngroup.admins=alice\ngroup.users=alice,bob\n");
        // Set once for all tests; the registry handler finds the file through this system
        // property.
        System.setProperty("was.registry.file", registry.toString());
        keyStore = KeyStore.getInstance("JKS");
        // The key store is a class-path resource; its responsesigner entry signs SAML assertions,
        // and that entry's certificate verifies them.
        try (InputStream in = TokenHandlersTest.class.getClassLoader().getResourceAsStream("DefaultKeyStore.jks.template")) {
            keyStore.load(in, "testonly".toCharArray());
        }
    }

    /**
     * Settings with saml.integrity set to none, which turns SAML signing off for tests that load
     * no signer keys.
     */
    static Map unsigned() {
        Map settings = new HashMap();
        settings.put("saml.integrity", "none");
        return settings;
    }

    /**
     * Asserts there is no fault, then returns the first extra element of the first response as a
     * DOM Element, which the SAML tests treat as the assertion.
     */
    static Element assertion(STSResponse response) throws Exception {
        assertNull(response.getFault());
        RequestSecurityTokenResponse rstr = (RequestSecurityTokenResponse) response.getRequestSecurityTokenResponseCollection().get(0);
        return (Element) ((org.eclipse.higgins.sts.api.IElement) rstr.getAnyOtherElements().get(0)).getAs(Element.class);
    }

    @Test
    void usernameTokenIsCheckedAgainstTheRegistry() throws Exception {
        RequestSecurityToken rst = request(usernameToken("alice", "secret"));
        // The username handler stores the token's values and the registry handler checks them,
        // filling the user id, a unique id of the form uid=<user>,o=<realm>, the realm and the
        // groups.
        assertNull(run(new HashMap(), new HashMap(), rst, USERNAME, REGISTRY).getFault());
        IDigitalIdentity id = rst.getDigitalIdentity();
        assertEquals("alice", DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(id, "urn:ibm:security:ess:userId"));
        assertEquals("uid=alice,o=essRealm", DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(id, "urn:ibm:security:ess:uniqueUserId"));
        assertEquals("essRealm", DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(id, "urn:ibm:security:ess:realm"));
        assertTrue(id.getClaim("urn:ibm:security:ess:groups").containsAll(Arrays.asList("admins", "users")));

        // The username handler checks no password, so a wrong one gets through it and fails in the
        // registry handler.
        STSResponse bad = run(new HashMap(), new HashMap(), request(usernameToken("alice", "wrong")), USERNAME, REGISTRY);
        assertEquals("FailedAuthentication", bad.getFault().getCode());
        assertEquals("invalid_username_token_authentication", bad.getFault().getDetail());
    }

    @Test
    void usernameTokenWithoutPasswordIsRefused() throws Exception {
        // A token without a Password child is refused by the username handler itself, before the
        // registry handler is reached.
        STSResponse response = run(new HashMap(), new HashMap(),
                request("<wsse:UsernameToken><wsse:Username>alice</wsse:Username></wsse:UsernameToken>"), USERNAME, REGISTRY);
        assertEquals("invalid_username_token", response.getFault().getDetail());
        RequestSecurityToken rst = request(usernameToken("alice", "secret"));
        // With the identity removed, the handler must stop with digital_subject_not_found.
        rst.setDigitalIdentity(null);
        assertEquals("digital_subject_not_found", run(new HashMap(), new HashMap(), rst, USERNAME).getFault().getDetail());
    }

    @Test
    void samlAssertionIsSignedAndItsSignatureVerifies() throws Exception {
        // The first settings map comes from signer with the key store, alias and password, which
        // is what lets this run sign the assertion.
        STSResponse response = run(signer(keyStore, "responsesigner", "testonly"), new HashMap(),
                request(usernameToken("alice", "secret")), SAML_CHAIN);
        Element assertion = assertion(response);
        assertEquals("saml:Assertion", assertion.getTagName());
        assertTrue(XMLHelper.toString(assertion).contains(">alice</saml:NameIdentifier>"));
        assertTrue(XMLHelper.toString(assertion).contains(">essRealm</saml:AttributeValue>"));
        assertTrue(XMLHelper.toString(assertion).contains(ISSUER));

        Certificate cert = keyStore.getCertificate("responsesigner");
        assertTrue(verify(assertion, cert));
        // Changing the NameIdentifier after signing must make validation fail, showing that the
        // signature covers the subject.
        assertion.getElementsByTagNameNS("*", "NameIdentifier").item(0).setTextContent("mallory");
        assertFalse(verify(assertion, cert));
    }

    static boolean verify(Element assertion, Certificate cert) throws Exception {
        // The assertion's AssertionID attribute is registered as an ID so that the DOM validator
        // can resolve a reference to the assertion by that value.
        assertion.setIdAttribute("AssertionID", true);
        NodeList signatures = assertion.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
        // Exactly one Signature element is expected inside the assertion.
        assertEquals(1, signatures.getLength());
        DOMValidateContext context = new DOMValidateContext(cert.getPublicKey(), signatures.item(0));
        // Uses the default DOM factory, not the provider under test elsewhere, so the assertion is
        // checked by whichever provider the platform supplies.
        return XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context).validate(context);
    }

    @Test
    void samlSigningNeedsTheSignerKeys() throws Exception {
        // With integrity turned off, the assertion carries no Signature element.
        Element unsignedAssertion = assertion(run(new HashMap(), unsigned(), request(usernameToken("bob", "other")), SAML_CHAIN));
        assertEquals(0, unsignedAssertion.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").getLength());
        // An empty settings map leaves signing on but gives no signer keys, so the chain faults
        // with failed_saml_signature.
        STSResponse response = run(new HashMap(), new HashMap(), request(usernameToken("bob", "other")), SAML_CHAIN);
        assertEquals("failed_saml_signature", response.getFault().getDetail());
    }

    @Test
    void userDataWithoutAUniqueIdKeepsItsOtherAttributes() {
        // The realm is given as a List, yet getAttributes returns it as a String array, so both
        // List and array values are accepted.
        Map data = new HashMap();
        data.put("realm", new java.util.ArrayList(List.of("essRealm")));
        STSUserData userData = new STSUserData(data);
        // With no u attribute, getID returns null instead of throwing.
        assertNull(userData.getID());
        assertArrayEquals(new String[] { "essRealm" }, userData.getAttributes("realm"));
        // An empty array for u yields null from getAttributes rather than an empty array.
        data.put("u", new String[0]);
        assertNull(new STSUserData(data).getAttributes("u"));
    }

    @Test
    void ltpaTokenClaimsAreLookedUpInTheRegistry() throws Exception {
        // The request's content is irrelevant here: the LTPA claims are written straight onto the
        // identity in the form LTPAValidateHandler writes them, so the chain can start at the
        // registry handler.
        RequestSecurityToken rst = request("<x/>");
        IDigitalIdentity id = rst.getDigitalIdentity();
        DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(id, "urn:com.ibm.security.ess.ltpatoken.uniqueuserid", "uid=bob,o=essRealm");
        DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(id, "urn:com.ibm.security.ess.ltpatoken.realm", "essRealm");
        assertNull(run(new HashMap(), new HashMap(), rst, REGISTRY).getFault());
        assertEquals("bob", DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(id, "urn:ibm:security:ess:userId"));

        // A realm other than the registry's essRealm is refused even though bob exists.
        DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(id, "urn:com.ibm.security.ess.ltpatoken.realm", "otherRealm");
        assertEquals("invalid_token_authentication_realm", run(new HashMap(), new HashMap(), rst, REGISTRY).getFault().getDetail());
        // The realm is still otherRealm, yet the expected fault names the user, so an unknown user
        // is reported ahead of a realm mismatch.
        DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(id, "urn:com.ibm.security.ess.ltpatoken.uniqueuserid", "uid=carol,o=essRealm");
        assertEquals("invalid_token_authentication_user", run(new HashMap(), new HashMap(), rst, REGISTRY).getFault().getDetail());
    }

    @Test
    void ltpaIssueAndValidateStopAtTheBlankedTables() throws Exception {
        Map ltpa = new HashMap();
        // The self side, used for issuing, and the partner side, used for validating, get the same
        // provider, password and shared key.
        ltpa.put("ltpa.self.defaultjceprovider", "SUN");
        ltpa.put("ltpa.partner.defaultjceprovider", "SUN");
        ltpa.put("ltpa.self.setissuer", ISSUER);
        // keys as the configuration stores them: encrypted with the obfuscated password
        String password = com.ibm.security.ess.config.base64.Password.getObfuscatedPassword("keypass");
        for (String side : new String[] { "self", "partner" }) {
            ltpa.put("ltpa." + side + ".password", password);
            ltpa.put("ltpa." + side + ".sharedkey", "c2hhcmVka2V5c2hhcmVka2V5");
        }
        // The issue handler runs after the username and registry handlers so that the identity
        // carries the claims it needs; the expected result is a RequestFailed fault whose detail
        // names a class-initialization error.
        STSResponse issued = run(new HashMap(), ltpa, request(usernameToken("alice", "secret")), USERNAME, REGISTRY, LTPA_ISSUE);
        assertEquals("RequestFailed", issued.getFault().getCode());
        assertTrue(issued.getFault().getDetail().contains("ExceptionInInitializerError")
                || issued.getFault().getDetail().contains("NoClassDefFoundError"), issued.getFault().getDetail());

        // A BinarySecurityToken whose ValueType ends in LTPAv2 makes canHandle accept it, and
        // validation must then end in invalid_ltpa_token.
        STSResponse validated = run(new HashMap(), ltpa, request("<wsse:BinarySecurityToken ValueType=\"wsst:LTPAv2\">dG9rZW4=</wsse:BinarySecurityToken>"),
                LTPA_VALIDATE);
        assertEquals("invalid_ltpa_token", validated.getFault().getDetail());
    }

    @Test
    void mappedCredentialsComeFromTheKeyServer() throws Exception {
        // Each credential-mapping test writes its own conf directory, so their client properties
        // do not mix.
        Path conf = Files.createDirectories(dir.resolve("conf"));
        // The client file gives the protocol, the endpoint and the key-store settings, plus
        // kmip.object entries that define one object, cred-1, with a name, a type and a secret
        // value.
        Files.writeString(conf.resolve("CVClient.properties"), "protocol=ssl\nhost=127.0.0.1\nport=5696\n"
                + "javax.net.ssl.keyStore=k\njavax.net.ssl.keyStorePassword=p\njavax.net.ssl.keyStoreType=JKS\n"
                + "javax.net.ssl.trustStore=t\njavax.net.ssl.trustStorePassword=p\njavax.net.ssl.trustStoreType=JKS\n"
                + "kmip.object.cred-1.name=mailbox\nkmip.object.cred-1.type=Secret Data\nkmip.object.cred-1.secret=pa55w0rd\n");
        // Cleared in finally so that later tests do not pick up this configuration.
        System.setProperty("org.eclipse.higgins.sts.conf", conf.toString());
        try {
            RequestSecurityToken rst = request(usernameToken("alice", "secret"));
            // Two ids are requested but only cred-1 is defined, so exactly one mapped credential
            // is expected.
            DigitalIdentityUtils.setDigitalIdentityClaimValueFromList(rst.getDigitalIdentity(),
                    "urn:ibm.security.ess.credquery.credids", Arrays.asList("cred-1", "cred-unknown"));
            String xml = XMLHelper.toString(assertion(run(new HashMap(), unsigned(), rst, SAML_CHAIN)));
            assertTrue(xml.contains("<credlist:credentialId>cred-1</credlist:credentialId>"), xml);
            // The assertion must carry the mapped credential's secret value, name and type.
            assertTrue(xml.contains(">pa55w0rd<") && xml.contains(">mailbox<") && xml.contains("Secret Data"), xml);
            // The mapped credentials are also left on the identity as a claim, one entry for the
            // one known id.
            List mapped = rst.getDigitalIdentity().getClaim("urn:ibm.security.ess.credquery.mappedcreds");
            assertEquals(1, mapped.size());
        } finally {
            System.clearProperty("org.eclipse.higgins.sts.conf");
        }
    }

    @Test
    void mappedCredentialsOverHttpNeedNoKeyStores() throws Exception {
        Path conf = Files.createDirectories(dir.resolve("httpconf"));
        // With protocol http the file has no key-store or trust-store settings, and the mapping
        // must still succeed.
        Files.writeString(conf.resolve("CVClient.properties"), "protocol=http\nhost=127.0.0.1\nport=8080\npath=/kmip\n"
                + "kmip.object.cred-1.name=mailbox\nkmip.object.cred-1.type=Secret Data\nkmip.object.cred-1.secret=pa55w0rd\n");
        System.setProperty("org.eclipse.higgins.sts.conf", conf.toString());
        try {
            RequestSecurityToken rst = request(usernameToken("alice", "secret"));
            DigitalIdentityUtils.setDigitalIdentityClaimValueFromList(rst.getDigitalIdentity(),
                    "urn:ibm.security.ess.credquery.credids", Arrays.asList("cred-1"));
            String xml = XMLHelper.toString(assertion(run(new HashMap(), unsigned(), rst, SAML_CHAIN)));
            assertTrue(xml.contains(">pa55w0rd<"), xml);
        } finally {
            System.clearProperty("org.eclipse.higgins.sts.conf");
        }
    }
}
