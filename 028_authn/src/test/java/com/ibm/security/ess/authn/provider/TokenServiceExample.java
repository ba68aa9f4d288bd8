/*
 * Chains token-service handlers by hand. run wraps one token request in an STSRequest and prepares
 * a response holding a single RequestSecurityTokenResponse whose issuer is already set. It then
 * passes the request, the response and one shared context map to each named handler class in
 * order. request and usernameToken build the XML input, and signer builds the settings used for
 * signing. main wires these together from the command line and picks signed or unsigned output by
 * the number of arguments.
 */
package com.ibm.security.ess.authn.provider;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.higgins.configuration.api.IConfigurableComponentFactory;
import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.common.Constants;
import org.eclipse.higgins.sts.common.EndpointReference;
import org.eclipse.higgins.sts.common.RequestSecurityToken;
import org.eclipse.higgins.sts.common.RequestSecurityTokenResponse;
import org.eclipse.higgins.sts.common.STSRequest;
import org.eclipse.higgins.sts.common.STSResponse;
import org.eclipse.higgins.sts.spi.ITokenExtension;
import org.eclipse.higgins.sts.utilities.XMLHelper;

/**
 * Does the token service's part for the handlers: creates each handler with its factory,
 * configures it, and invokes it with the request if it can handle it, in order, until one sets
 * a fault.
 *
 * main: registryFile user password [keystore storePassword alias keyPassword] - checks the user
 * name and password against the registry and prints the SAML assertion issued for the user
 * (signed when a keystore is given), or the fault.
 */
public class TokenServiceExample {

    public static final IConstants CONSTANTS = new Constants();
    public static final String ISSUER = "urn:ess:tokenservice";
    /**
     * run loads these in array order, so reordering changes which handler sees the request and the
     * context first, and a fault from one skips all later ones.
     */
    public static final String[] SAML_CHAIN = {
            "com.ibm.security.ess.authn.provider.unameprovider.UsernameValidateHandlerFactory",
            "com.ibm.security.ess.authn.provider.ltpaprovider.LTPAValidateHandlerFactory",
            "com.ibm.security.ess.authn.provider.rgyprovider.RegistryHandlerFactory",
            "com.ibm.security.ess.authn.provider.saml.SAMLTokenGeneratorHandlerFactory" };

    public static STSResponse run(Map settings, Map componentSettings, RequestSecurityToken rst, String... factories)
            throws Exception {
        STSRequest request = new STSRequest();
        request.getRequestSecurityTokenCollection().add(rst);
        STSResponse response = new STSResponse();
        RequestSecurityTokenResponse rstr = new RequestSecurityTokenResponse();
        EndpointReference issuer = new EndpointReference();
        issuer.setAddress(URI.create(ISSUER));
        rstr.setIssuer(issuer);
        response.getRequestSecurityTokenResponseCollection().add(rstr);
        // A new map is made for each run and passed to every canHandle and invoke call, so besides
        // the response it is the only place where handlers can leave data for later ones.
        Map context = new HashMap();
        for (String factoryName : factories) {
            // Each name must be a class with an accessible no-argument constructor that implements
            // IConfigurableComponentFactory; a missing class or a failed cast ends the run with an
            // exception, not a fault.
            IConfigurableComponentFactory factory = (IConfigurableComponentFactory) Class.forName(factoryName)
                    .getDeclaredConstructor().newInstance();
            ITokenExtension handler = (ITokenExtension) factory.getNewInstance();
            // A new handler is created and configured before canHandle on every run, so
            // configuration is never carried over from one run to the next.
            handler.configure(settings, factoryName, componentSettings);
            if (handler.canHandle(settings, factoryName, componentSettings, context, CONSTANTS, request)) {
                handler.invoke(settings, factoryName, componentSettings, context, CONSTANTS, request, response);
            }
            // The fault is checked after every factory, even one whose handler declined, so the
            // loop stops at the first fault; with no factories the response returns with no fault
            // and only the issuer set.
            if (response.getFault() != null) {
                break;
            }
        }
        return response;
    }

    /** A request carrying a token (UsernameToken or BinarySecurityToken) in its base. */
    public static RequestSecurityToken request(String tokenXml) throws Exception {
        RequestSecurityToken rst = new RequestSecurityToken();
        // The wrapper declares both the wst and wsse prefixes so that a wsse-prefixed token, like
        // the one usernameToken builds, parses; tokenXml is inserted without escaping.
        rst.setBase(XMLHelper.toElement("<wst:Base xmlns:wst=\"" + CONSTANTS.getWSTrustNamespace() + "\" xmlns:wsse=\""
                + CONSTANTS.getWSSecurityNamespace() + "\">" + tokenXml + "</wst:Base>"));
        return rst;
    }

    public static String usernameToken(String user, String password) {
        // User and password are concatenated as given, so callers must pass values without XML
        // markup characters.
        return "<wsse:UsernameToken><wsse:Username>" + user + "</wsse:Username><wsse:Password>" + password
                + "</wsse:Password></wsse:UsernameToken>";
    }

    /** The signer settings the service takes from its keystore. */
    public static Map signer(KeyStore keyStore, String alias, String keyPassword) throws Exception {
        Map settings = new HashMap();
        settings.put("STSKeyStore", keyStore);
        // KeyStore.getKey and getCertificate return null for an unknown alias, so a wrong alias
        // puts null values into the map instead of failing here.
        settings.put("STSPrivateKey", keyStore.getKey(alias, keyPassword.toCharArray()));
        settings.put("STSCertificate", keyStore.getCertificate(alias));
        return settings;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("was.registry.file", args[0]);
        Map settings = new HashMap();
        Map componentSettings = new HashMap();
        // The keystore is used only when all seven arguments are given; with four to six arguments
        // the unsigned branch runs and the extra arguments are ignored.
        if (args.length > 6) {
            KeyStore keyStore = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(args[3])) {
                keyStore.load(in, args[4].toCharArray());
            }
            // This replaces the empty settings map, and componentSettings stays empty, so
            // saml.integrity is left unset when signing.
            settings = signer(keyStore, args[5], args[6]);
        } else {
            componentSettings.put("saml.integrity", "none");
        }
        STSResponse response = run(settings, componentSettings, request(usernameToken(args[1], args[2])), SAML_CHAIN);
        if (response.getFault() != null) {
            System.out.println(response.getFault());
        } else {
            RequestSecurityTokenResponse rstr = (RequestSecurityTokenResponse) response
                    .getRequestSecurityTokenResponseCollection().get(0);
            System.out.println(rstr.getAnyOtherElements().get(0));
        }
    }
}
