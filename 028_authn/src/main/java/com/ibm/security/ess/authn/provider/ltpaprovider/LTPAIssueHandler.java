/*
 * Issues LTPA binary security tokens for WS-Trust requests inside the STS framework. The framework
 * calls configure first to create the two factory caches, then canHandle to check that the first
 * RST's base holds a UsernameToken, and then invoke. invoke reads the user id and realm from the
 * first RST's digital identity into a claims map and picks version one or two from the requested
 * token type or the configured default. It then takes a cached, initialized factory for that
 * version and configuration, base64 encodes the factory's output, and wraps it in a
 * BinarySecurityToken element. That element goes into the first RSTR with lifetime, issuer,
 * applies-to and status, and any failure becomes a fault on the response instead.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider;

import com.ibm.security.ess.authn.provider.ltpaprovider.util.GenericUtilities;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.LTPATokenConfiguration;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.LTPATokenGenericException;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.LogHelper;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.STSLTPAToken2Factory;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.STSLTPATokenFactory;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.TokenCreationFailedException;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.TokenFactory;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.VersionType;
import com.ibm.security.ess.authn.provider.util.DigitalIdentityUtils;
import com.ibm.security.ess.authn.provider.util.IDigitalIdentityConstants;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.eclipse.higgins.sts.api.IAppliesTo;
import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.api.IEndpointReference;
import org.eclipse.higgins.sts.api.IRequestSecurityToken;
import org.eclipse.higgins.sts.api.ISTSRequest;
import org.eclipse.higgins.sts.api.ISTSResponse;
import org.eclipse.higgins.sts.common.Element;
import org.eclipse.higgins.sts.common.EndpointReference;
import org.eclipse.higgins.sts.common.Fault;
import org.eclipse.higgins.sts.common.Lifetime;
import org.eclipse.higgins.sts.common.RequestSecurityTokenResponse;
import org.eclipse.higgins.sts.spi.ITokenExtension;
import org.eclipse.higgins.sts.utilities.XMLHelper;
import org.w3c.dom.Document;

/**
 * 
 * The LTPAIssueHandler class interfaces with the STS framework to extend
 * STS functionality to be able to issue LTPA tokens.
 *
 */
public class LTPAIssueHandler implements ITokenExtension, IDigitalIdentityConstants{
	
	LogHelper log = new LogHelper(LTPAIssueHandler.class.getName());
	
	LTPATokenConfiguration _config = null;
	
	// Caches of token factories, keyed by configuration
	Map _tokenIssueFactoryMap = null;
	Map _token2IssueFactoryMap = null;
	
	/**
	 * Checks conditions to see if this class can handle the request
	 * Returns true if the base element of the rst contains a UsernameToken
	 * 
	 */
	public boolean canHandle(Map settings, String instanceNamePath, Map webLayerContext, Map processingContext, IConstants constants, ISTSRequest request) {
		final String methodName = "canHandle";
		boolean canHandle = false;
		try {
			log.enterMethod(methodName);
			// Only the first RST is examined; with an empty collection get(0) throws out of this
			// method, because only the inner block catches exceptions.
			IRequestSecurityToken rst = (IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0);
			IElement baseElement = rst.getBase();
			if (null != baseElement) {
				try {
					OMElement omBase = (OMElement) baseElement.getAs(OMElement.class);
					// The namespace comes from constants, so a UsernameToken in any other
					// namespace does not match.
					Iterator iter = omBase.getChildrenWithName(new QName(constants.getWSSecurityNamespace().toString(), "UsernameToken"));
					canHandle = iter.hasNext();
				} catch (Exception e) {
					// Any exception from the conversion or the child lookup is logged and leaves
					// canHandle false.
					log.methodException(methodName, e);
				}
			}
		} finally {
			
			log.exitMethod(methodName);
		}
		return canHandle;
	}
	
	/**
	 * Called after all class variables in IConfigurableComponent are set,
	 * but before any other call is made to this component.
	 */
	public void configure(Map settings, String instanceNamePath, Map configProperties) throws Exception{
		final String methodName = "configure";
		
		try {
			// The caches are made here rather than at the field declarations, so calling invoke
			// before configure makes the factory getters lock on a null map and throw
			// NullPointerException, which invoke turns into a fault.
			_tokenIssueFactoryMap = new HashMap();
			_token2IssueFactoryMap = new HashMap();
			log.enterMethod(methodName);
		} finally {
			log.exitMethod(methodName);
		}
	}
	
	public void invoke(Map settings, String invokingInstancePath, Map config, Map extensionProcessingContext, IConstants constants, ISTSRequest request, ISTSResponse response) {
		final String methodName = "invoke";
		log.enterMethod(methodName);
		try {
			// A new configuration object is built on each call and used as the factory cache key,
			// so whether a cached factory is reused across calls depends on how
			// LTPATokenConfiguration compares as a map key.
			LTPATokenConfiguration ltpaConfig = new LTPATokenConfiguration(config); 
			Element returnBST = null;
			Map claims = null;
			Long expirationTime = null;
			TokenFactory tokFactory = null;
			String tokenString = null;
			byte[] tok = null;
			// Extract information from the request
			IRequestSecurityToken rst = (IRequestSecurityToken)request.getRequestSecurityTokenCollection().get(0);

			URI requestedTokenType = rst.getTokenType();
			IAppliesTo appliesTo = rst.getAppliesTo();
			rst.getLifetime();
			
			// Set up the issuer
			IEndpointReference issuer = null;
			String configuredIssuer = ltpaConfig.getSelfSetIssuer();
			try
			{
				// A malformed configured issuer is reported as token_creation_failed; that
				// exception reaches the Throwable handler below and becomes a fault.
				issuer = new EndpointReference();
				issuer.setAddress(new URI(configuredIssuer));
			} 
			catch (URISyntaxException e)
			{
				issuer = null;
				throw new LTPATokenGenericException(log,methodName, "token_creation_failed", null, e);			
			}
			
			// Consume the information from the RST into a Map
			LongContainer expirationDate = new LongContainer();
			// consumeInputData throws a RuntimeException when the user id lookup fails, which also
			// ends as a fault; the holder keeps its initial value of 0 here.
			claims = consumeInputData(request,ltpaConfig, constants,expirationDate);
			
			VersionType versionType = null;
			// With no requested type the configured version is used and its URI is echoed in the
			// response; otherwise the URI must equal one of the two strings exactly, so the LTPAv2
			// URI gives TWO, the 5.0.2 URI gives ONE, and any other URI raises
			// unsupported_token_type_requested.
			if(null == requestedTokenType){
				versionType = ltpaConfig.getSelfType();
				requestedTokenType = versionType.toURI();
			}
			else if (requestedTokenType.toString().equals("http://www.ibm.com/websphere/appserver/tokentype#LTPAv2")) {
				versionType = VersionType.TWO;
			}
			else if (requestedTokenType.toString().equals("http://www.ibm.com/websphere/appserver/tokentype/5.0.2#LTPA")) {
				versionType = VersionType.ONE;
			}
			else {
				throw new LTPATokenGenericException(log,methodName,"unsupported_token_type_requested",
						new Object[] {requestedTokenType});			
			}
			
			// Get a token factory to create the token
			if (versionType.equals(VersionType.ONE))
			{
				// Factories are cached per configuration in one map per version, so initialization
				// with the keys happens once per configuration rather than on every request.
				tokFactory = getTokenIssueFactory(ltpaConfig);						
			}
			else
			{
				tokFactory = getToken2IssueFactory(ltpaConfig);						
			}                

			// Create the token
	        try
	        {
	            // The claims and the holder's expiry go to the factory; any exception is rethrown
	            // as token_creation_failed.
	            tok = createToken(claims,tokFactory, expirationDate._l);
	        }
	        catch (Exception e)
	        {
				throw new LTPATokenGenericException(log,methodName,"token_creation_failed", null, e);			
	        }

            //  Convert the binary token to String, base64 encoding the token
            try
            {
                // The base64 text of the token becomes the text content of the BinarySecurityToken
                // element.
                tokenString = new String(GenericUtilities.base64Encode(tok).getBytes(),"UTF8"); 
                log.trace(methodName, "tokenString created, length: "+tokenString.length());
            }
            catch (UnsupportedEncodingException e)
            {
				throw new LTPATokenGenericException(log,methodName,"token_creation_failed", null, e);			
            }

            // Create the BinarySecurityToken element
            returnBST = new Element();
            returnBST.set(generateBSTElement(tokenString, versionType));
            log.trace(methodName, "BST Element created");
            
			// Set up the RST collection
			List rstrCollection = response.getRequestSecurityTokenResponseCollection();
			// Reuses an RSTR already in the response or adds one, so the token always lands in
			// element 0.
			if (0 == rstrCollection.size()) {
				rstrCollection.add(new RequestSecurityTokenResponse());
			}
			RequestSecurityTokenResponse rstResponse = (RequestSecurityTokenResponse) rstrCollection.get(0);

			// Set the token type
			if (null != requestedTokenType) {
				rstResponse.setTokenType(requestedTokenType);
			}

			// Set the APPLIESTO
			if (null != appliesTo) {
				rstResponse.setAppliesTo(appliesTo.getEndpointReference());
			}

			// Lifetime runs from now until the expiration stored in the claims
			expirationTime = (Long) claims.get("RSTR_EXPIRATION");
			// consumeInputData does not put RSTR_EXPIRATION in the map, so it must be there after
			// createToken; a missing entry makes longValue throw NullPointerException and a value
			// of 0 raises unsupported_token_type_requested, and both end as a fault.
			if(0 == expirationTime.longValue()){
				throw new LTPATokenGenericException(log,methodName,"unsupported_token_type_requested", new Object[] {requestedTokenType});			
			}
			Lifetime rstLifetime = new Lifetime();
			rstLifetime.setCreated(new Date());
			// The value is read as milliseconds since the epoch, as Date(long) expects; a value
			// 3600000 past the creation time gives a one-hour lifetime.
			rstLifetime.setExpires(new Date(expirationTime.longValue()));
			rstResponse.setLifetime(rstLifetime);
			
			
			//	Set the Issuer
			if (null != issuer) {
				rstResponse.setIssuer(issuer);
			}
			
			// Set the token
			rstResponse.setRequestedSecurityToken(returnBST);

			// Set the status
			setSuccessResponseCode(rstResponse, constants);
			
		}catch (Throwable t){
			// Any error or exception from the steps above, including those from helper methods, is
			// reported as a request-failed fault whose detail is the full stack trace text.
			// Anything already set on the first RSTR stays in the response.
			String stackTrace = "";
			
			if (null != t){
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				t.printStackTrace(pw);
				pw.close();
				stackTrace = sw.toString();
			}
				
			// The fault uses the WS-Trust namespace with prefix wst and the framework's
			// request-failed fault code.
			Fault fault = new Fault(
					constants.getWSTrustNamespace(),
					"wst",
					constants.getRequestFailedFaultCode(),
					"request_failed_exception_fault",
					stackTrace);
		
			response.setFault(fault);

		}finally{
			log.exitMethod(methodName);
		}
	}
	
	/**
	 * Builds wst:Status containing wst:Code set to the valid status code, both in the WS-Trust
	 * namespace given by constants.
	 */
	private void setSuccessResponseCode(RequestSecurityTokenResponse rstResponse, IConstants constants) throws Exception {
		OMNamespace statusNs = null;
		OMFactory omFactory = OMAbstractFactory.getOMFactory();
		
		statusNs = omFactory.createOMNamespace(constants.getWSTrustNamespace().toString(),"wst");
		OMElement status;
		
		status = omFactory.createOMElement("Status", statusNs);
		// Passing status as the parent makes Code its child, giving wst:Status/wst:Code with the
		// valid status code as its text.
		OMElement statusCode = omFactory.createOMElement("Code", statusNs, status);
		statusCode.setText(constants.getValidStatusCode().toString());
		// The Axiom element is converted to the framework's element type before it is stored on
		// the response.
		rstResponse.setStatus(XMLHelper.toElement(status));
	}
	
	private Map consumeInputData(ISTSRequest request,	LTPATokenConfiguration cfg, IConstants constants, LongContainer expirationDate)  {
		Map claims = new HashMap();
		
		String userName = getUsernameFromDigitalIdentity(request);
		String realm = getRealmFromDigitalIdentity(request);

		StringBuilder sb = new StringBuilder();
		// Claims carry one entry, u, holding a one-element array with user:<realm>/<user id>;
		// realm r1 and id alice give user:r1/alice. A null realm or id is appended as the text
		// null.
		sb.append("user:").append(realm).append("/").append(userName);

		claims.put("u", new String[]{sb.toString()});
		
		return claims;
	}
	
	/**
	 * Mutable holder so a long can be passed to a callee and set there; it starts at 0.
	 */
	private class LongContainer {
		Long _l = new Long(0);
	}
	
	private void setRealmInDigitalIdentity(ISTSRequest request, String realm) {
		String methodName = "setRealmInDigitalIdentity";

		try {
			log.enterMethod(methodName);

	    	DigitalIdentityUtils.setDigitalIdentityClaimValueFromString(
	    			DigitalIdentityUtils.getDigitalIdentityFromRST(
	    			(IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0)),
	    			"urn:ibm:security:ess:realm", realm);
	    	
	    	
		} catch (Exception e) {
			log.methodException(methodName, e);
		} finally {
			
			log.exitMethod(methodName);
		}

	}


	private String getRealmFromDigitalIdentity(ISTSRequest request) {
		String methodName = "getRealmFromDigitalIdentity";
		String realm = null;
		
		try {
			log.enterMethod(methodName);

			  // Returns null when the lookup fails, because the exception is only logged here,
			  // unlike in the user id lookup.
			  realm = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(
					  DigitalIdentityUtils.getDigitalIdentityFromRST(
	    			(IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0)),
					  "urn:ibm:security:ess:realm");
			  
			  log.trace(methodName, "Found realm: "+realm);
			
		} catch (Exception e) {
			log.methodException(methodName, e);
		} finally {
			log.exitMethod(methodName);
		}
		return realm;
	}

	/**
	 * Throws if the unique-user-id lookup throws; the exception is logged first.
	 */
	private String getUsernameFromDigitalIdentity(ISTSRequest request) {
		String methodName = "getUsernameFromDigitalIdentity";
		String username = null;
		
		try {
			log.enterMethod(methodName);

			  username = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(
					  DigitalIdentityUtils.getDigitalIdentityFromRST(
	    			(IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0)),
					  "urn:ibm:security:ess:uniqueUserId");
			  
			  log.trace(methodName, "Found username: "+username);
			
		} catch (Exception e) {
			log.methodException(methodName, e);
			// Rethrown unchecked so the failure reaches invoke, whose Throwable handler turns it
			// into a fault.
			throw new RuntimeException(e);
		} finally {
			log.exitMethod(methodName);
		}
		return username;
	}

	TokenFactory getTokenIssueFactory(LTPATokenConfiguration ltpaIssueConfig)
	{
		TokenFactory tokFactory = null ;
		// shared factory to be used for this configuration
		TokenFactory sharedFactory = null ;
		// Lookup, creation, initialization and insertion all happen under the map lock, so
		// concurrent requests with the same configuration share one factory and never see an
		// uninitialized one. If initialize throws, nothing is cached and the next call tries
		// again.
		synchronized (_tokenIssueFactoryMap)
		{
			tokFactory = (TokenFactory) _tokenIssueFactoryMap.get(ltpaIssueConfig );
			if (tokFactory == null)
			{
				tokFactory = sharedFactory = new STSLTPATokenFactory();
				initializeIssueFactory(ltpaIssueConfig,sharedFactory  );
				_tokenIssueFactoryMap.put(ltpaIssueConfig,sharedFactory );
			}
		}
		// shared factory & token factory now initialized
		return tokFactory;
	}

	/**
	 * Same per-configuration caching as getTokenIssueFactory, kept in a separate map for
	 * version-two factories.
	 */
	TokenFactory getToken2IssueFactory(LTPATokenConfiguration ltpaIssueConfig)
	{
		TokenFactory tokFactory = null;
		// shared factory to be used for this configuration
		TokenFactory sharedFactory = null;
	
			synchronized (_token2IssueFactoryMap)
			{
				tokFactory = (TokenFactory) _token2IssueFactoryMap.get(ltpaIssueConfig);
				if (tokFactory == null)
				{
					tokFactory = sharedFactory = new STSLTPAToken2Factory();
					initializeIssueFactory(ltpaIssueConfig,sharedFactory);
					_token2IssueFactoryMap.put(ltpaIssueConfig,sharedFactory);
				}
			}
		return tokFactory;
	}

	private void initializeIssueFactory(LTPATokenConfiguration ltpaIssueConfig, TokenFactory tokFactory)
	{
		// Set up the output HashMap required to initialize the token factory
		Map initializationProperties = new HashMap(); 
		// Each value comes from a configuration getter and is stored under a fixed ltpa.internal
		// key; null values are stored as they are, which HashMap allows.
		initializationProperties.put("ltpa.internal.sharedkey", ltpaIssueConfig.getSelfSharedKey());

		initializationProperties.put("ltpa.internal.expiration", ltpaIssueConfig.getSelfExpiration());

		initializationProperties.put("ltpa.internal.privatekey", ltpaIssueConfig.getSelfPrivateKey());
		initializationProperties.put("ltpa.internal.publickey", ltpaIssueConfig.getSelfPublicKey());
		// The FIPS flag is passed as text, so a null value here throws NullPointerException.
		initializationProperties.put("ltpa.internal.usefips", ltpaIssueConfig.isSelfUseFIPS().toString());
		initializationProperties.put("ltpa.internal.defaultjceprovider", ltpaIssueConfig.getSelfDefaultJCEProvider());
		initializationProperties.put("ltpa.internal.cipher.ltpav1", ltpaIssueConfig.getSelfCipherLtpaV1());
		initializationProperties.put("ltpa.internal.cipher.ltpav2", ltpaIssueConfig.getSelfCipherLtpaV2());
		tokFactory.initialize(initializationProperties);
	}

	private byte[] createToken(Map assertions,TokenFactory tokFactory, long expiry)
		throws TokenCreationFailedException
	{
		final String methodName = "createToken";
		log.enterMethod(methodName);
		// Create the token
		byte[] tok = null;
        try
        {
            // Any exception from the factory, including runtime ones, is wrapped in
            // TokenCreationFailedException.
            tok = tokFactory.createToken(assertions, expiry).getBytes();
        }
        catch (Exception e)
        {
            throw new TokenCreationFailedException(e);
        }
        log.exitMethod(methodName);
        return tok;
	}	

	private org.w3c.dom.Element generateBSTElement(String tokenString, VersionType versionType) throws ParserConfigurationException{
		//	Create the document fragment for the BST in the RSTR

	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance() ;
        factory.setNamespaceAware(true);
        DocumentBuilder documentBuilder = factory.newDocumentBuilder();
        Document document = documentBuilder.newDocument();
        String wscaUri = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
        org.w3c.dom.Element domRoot, bst = null;
        // The root of the document fragment is the RequestedSecurityToken
        domRoot = document.createElementNS(wscaUri,"RequestedSecurityToken");
        document.appendChild(domRoot);
        // The child uses the wsse prefix; its xmlns:wsse declaration is added as an attribute
        // below so that the prefix is bound on the element itself.
        bst = document.createElementNS(wscaUri,"wsse:BinarySecurityToken");
        domRoot.appendChild(bst);
       
        // Now add the appropriate attributes
        bst.setAttributeNS( "http://www.w3.org/2000/xmlns/","xmlns:wsse",wscaUri);
        bst.setAttributeNS( "http://www.w3.org/2000/xmlns/","xmlns:wsu","http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd");
        // EncodingType marks the text content as base64.
        bst.setAttribute("EncodingType","http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary");
        
        String valueType = "";
        // ValueType is a prefixed name whose prefix is declared on the same element: TWO gives
        // wsst2:LTPAv2, and any other version gives wsst:LTPA.
        if (versionType.equals(VersionType.TWO))
           {
            bst.setAttributeNS( "http://www.w3.org/2000/xmlns/","xmlns:wsst2","http://www.ibm.com/websphere/appserver/tokentype");
          valueType = "wsst2:LTPAv2";
          }
     else
          {
            bst.setAttributeNS( "http://www.w3.org/2000/xmlns/","xmlns:wsst","http://www.ibm.com/websphere/appserver/tokentype/5.0.2");
          valueType = "wsst:LTPA";
          }
        bst.setAttribute("ValueType", valueType);

        bst.appendChild(document.createTextNode(tokenString));

         // Returns the RequestedSecurityToken wrapper, not the BinarySecurityToken, so the caller
         // stores the whole fragment.
         return domRoot;
		
	}



}
