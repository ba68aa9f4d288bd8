/*
 * Builds a SAML 1.1 assertion from the claims of the digital identity in the request's first
 * security token and adds it to the first token response of the STS response. configure runs first
 * and sets the signing flag and key material in the instance fields. invoke reads those fields
 * when it decides whether to sign. invoke first runs a credential query on the same request and
 * response. It then assembles the authentication, attribute and conditions statements with Axiom,
 * signs the assertion when configured, attaches it and records audit events. Any failure that
 * stops the token is reported as a WS-Trust fault on the response instead of an exception.
 */
package com.ibm.security.ess.authn.provider.saml;

import com.ibm.security.ess.authn.audit.event.AuditHelper;
import com.ibm.security.ess.authn.audit.event.AuthnEvent;
import com.ibm.security.ess.authn.audit.event.CredentialMappingEventAction;
import com.ibm.security.ess.authn.provider.credquery.CredentialQueryHandler;
import com.ibm.security.ess.authn.provider.credquery.util.MappedCredential;
import com.ibm.security.ess.authn.provider.ltpaprovider.util.LogHelper;
import com.ibm.security.ess.authn.provider.util.DigitalIdentityUtils;
import com.ibm.security.ess.authn.provider.util.IDigitalIdentityConstants;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMDocument;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.IDigitalIdentity;
import org.eclipse.higgins.sts.api.IElement;
import org.eclipse.higgins.sts.api.IRequestSecurityToken;
import org.eclipse.higgins.sts.api.ISTSRequest;
import org.eclipse.higgins.sts.api.ISTSResponse;
import org.eclipse.higgins.sts.common.Element;
import org.eclipse.higgins.sts.common.Fault;
import org.eclipse.higgins.sts.common.RequestSecurityTokenResponse;
import org.eclipse.higgins.sts.common.SAML11Token;
import org.eclipse.higgins.sts.spi.ITokenExtension;
import org.eclipse.higgins.sts.spi.IXMLSecurityExtension;
import org.eclipse.higgins.sts.utilities.DateHelper;
import org.eclipse.higgins.sts.utilities.UUIDHelper;
import org.eclipse.higgins.sts.utilities.XMLHelper;
import org.eclipse.higgins.sts.xmlsecurity.apache.XMLSecurityApacheExtension;
import org.w3c.dom.NodeList;

/**
 * A token extension whose signing state is set once by configure and then shared by every later
 * invoke call on the same instance.
 */
public class SAMLTokenGeneratorHandler 
	implements ITokenExtension, IDigitalIdentityConstants {
	
	/**
	 * The key material below is filled only on the non-"none" branch of configure, in this order:
	 * key store, private key, certificate, public key. Each one is read only when the one before
	 * it was found.
	 */
	private KeyStore _keyStore                  = null;
	private PrivateKey _privateKey              = null;
	private X509Certificate _x509cert           = null;
	private PublicKey _publicKey                = null;
	/**
	 * Becomes true only when all four key fields were found in configure; invoke signs only when
	 * this and _doSignature are both true.
	 */
	private boolean _isKeyStoreOk               = false; 
	/**
	 * Defaults to signing, so an instance never configured, or configured without saml.integrity,
	 * tries to sign and faults in invoke when no key material is present.
	 */
	private boolean _doSignature                = true;

	private final LogHelper log = new LogHelper(SAMLTokenGeneratorHandler.class.getName());

	/**
	 * These claim QNames have no namespace, and no method in this class reads them.
	 */
	QName qnameIdentityClaimType = new QName ((null), "ClaimType");
	QName qnameIdentityClaimURI  = new QName ((null), "Uri");

	/**
	 * Set at the end of configure whatever the outcome of the key lookups, so it records that
	 * configure ran, not that signing is possible.
	 */
	private boolean bConfigured = false;

	/**
	 * Protected, so instances are created by subclasses or by code in the same package rather than
	 * directly by other callers.
	 */
	protected SAMLTokenGeneratorHandler () {
		log.entering("SAMLTokenGeneratorHandler");
	}

	public void initialize() {
		log.entering("initialize");
}
	
	public void destroy() {
		log.entering("destroy");
	}
	
	/**
	 * Accepts every request, so the choice of which requests reach invoke rests with the caller's
	 * configuration.
	 */
	public boolean canHandle(Map config, String extensionType,
			Map extensionConfig, Map moduleData, IConstants constants,
			ISTSRequest request) {
		final String methodName = "canHandle";
		log.entering(methodName, "SAMLTokenGeneratorHandler::" + methodName);
		// every request is accepted
		return true;
	}
	
	/**
	 * Reads the integrity setting from properties and the signing material from the shared config
	 * map. Failures are only logged, so a missing key leaves _isKeyStoreOk false and surfaces
	 * later as a failed_saml_signature fault in invoke.
	 */
	public void configure(Map config, String id, Map properties) {
		final String methodName = "Configure";
		log.entering(methodName);

		// properties must be non-null. An absent key gives null here and keeps signing on.
		String saml_integrity = (String) properties.get( "saml.integrity" );
		// The match ignores case, so "NONE" or "None" also turn signing off. Any other value, such
		// as "sign", falls through to the key lookups.
		if (null != saml_integrity &&  saml_integrity.equalsIgnoreCase( "none")) { 
			_doSignature = false;
			log.trace(methodName, "INFO: SAML Signing is disabled.  SAMLTokenGeneratorHandler saml.integrity configured as none.");
		}
    	else {
    		// The config map must be non-null on this branch. A value of the wrong type under
    		// these keys makes the cast throw out of configure.
    		_keyStore = (KeyStore)config.get( "STSKeyStore" );
    		if (null == _keyStore) {
    			log.trace(methodName, "ERROR: Configuration Error - STSCertificate not correctly configured");
    		}
    		else {
     
      		_privateKey = (PrivateKey)config.get( "STSPrivateKey" );
    			if (null == _privateKey) {
    				log.trace(methodName, "ERROR: Configuration Error - STSPrivateKey not correctly configured");
    			}
    			else {
    		
    		  	_x509cert   = (X509Certificate) config.get( "STSCertificate" );
    				if (null == _x509cert) {
    					log.trace(methodName, "ERROR: Configuration Error - STSCertificate not correctly configured"); 
    				}
    				else {

    		      // The public key is taken from the certificate rather than from config, so the
    		      // certificate is the single source used later by SignEnveloped.
    		      _publicKey = _x509cert.getPublicKey();
    					if (null == _publicKey) {
    						log.trace(methodName, "Configuration Error - STSCertificate not correctly configured - no _publicKey available");
    					}
              else {
      					log.trace(methodName, "Successfully acquired STSKeyStore, STSCertivicate, and STSPrivateKey from configuration");
    					  // Reached only when the key store, private key, certificate and public
    					  // key are all non-null.
    					  _isKeyStoreOk = true; 
              }
				    }
       	  }
	     }
	  }
	  // Runs on both branches, including when signing was disabled or the keys were missing.
	  bConfigured = true;

	}
	
	/**
	 * Returns nothing. The outcome is either a SAML assertion appended to the first token
	 * response, or a fault set on the response followed by an early return. Faults are raised for
	 * a missing response list, a realm lookup failure, a failed signature and a failure while
	 * attaching the assertion.
	 */
	public void invoke(Map config, String extensionType, Map extensionConfig, Map moduleData, IConstants constants, ISTSRequest request, ISTSResponse response){
		final String methodName = "invoke";
		
		log.entering(methodName, extensionType);

	 // Only the first request security token is used, so the collection must hold at least one
	 // entry.
	 IDigitalIdentity digitalIdentity = DigitalIdentityUtils.getDigitalIdentityFromRST(
	 		(IRequestSecurityToken) request.getRequestSecurityTokenCollection().get(0));
	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from getDigitalIdentityFromRST");
	 // The toString call sits behind the tracing check, which keeps it off the normal path. The
	 // identity must be non-null here when tracing is on.
	 if (log.isTracing()) {
	   log.trace(methodName, "SAMLTokenGeneratorHandler::getDigitalIdentityFromRST returned:" + digitalIdentity.toString());
	 }

	 // Collects the credential ids written into the assertion so they can be audited after the
	 // token has been attached.
	 ArrayList credentialIds = new ArrayList<String>();
	 // The credential query runs on the same request and response before any SAML is built, so its
	 // effects on them are in place before the response list below is read.
	 CredentialQueryHandler credentialQueryHandler = new CredentialQueryHandler();
	 credentialQueryHandler.initialize();
	 credentialQueryHandler.invoke(config, extensionType, extensionConfig, moduleData, constants, request, response); 
 	 List listRSTR = response.getRequestSecurityTokenResponseCollection(); 
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from response.getRequestSecurityTokenResponseCollection");
 	 // The two checks only pick the log message; the combined test below decides the fault.
 	 if (null == listRSTR) {
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::getRequestSecurityTokenResponseCollection returned null listRSTR");
 	 }
 	 else if (0 == listRSTR.size()) {
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::Error - getRequestSecurityTokenResponseCollection returned listRSTR with size of 0");
 	 }
 	 // No token response means there is nowhere to put the assertion, so the request fails with
 	 // failed_saml_settoken.
 	 if (null == listRSTR || 0 == listRSTR.size()) {
 		 response.setFault(
 				 new Fault(constants.getWSTrustNamespace(),"wst", constants.getRequestFailedFaultCode(),
 						 "The specified request failed",
 						 "failed_saml_settoken"));
 		 return;
 	 }

 	 log.trace(methodName, "SAMLTokenGeneratorHandler::listRSTR is ok, now getting the RST");
 	 // Only the first token response receives the assertion. Its issuer address later becomes the
 	 // Audience.
 	 RequestSecurityTokenResponse rstr  = (RequestSecurityTokenResponse)listRSTR.get(0);

 	 log.trace(methodName, "SAMLTokenGeneratorHandler::getOMFactory");
 	 OMFactory omFactory = OMAbstractFactory.getOMFactory();
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::gotOMFactory");
 	 // All assertion elements use the SAML 1.0 assertion namespace with the "saml" prefix. The
 	 // signature step later searches for the tag name "saml:Assertion", so this prefix matters.
 	 OMNamespace samlNamespace = omFactory.createOMNamespace(constants.getSAML10AssertionNamespace().toString(),"saml");
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from OMFactory.createOMNamespace");


 	 SAML11Token samlToken = null;
 	 IElement signedAssertion = null;
 	 boolean signatureOk = true; //assume the signature will be ok unless something goes wrong.
 	 	 
 	 samlToken = new SAML11Token();
 	 // The assertion gets a random "urn:uuid:" id. The signing branch replaces it with a fresh id
 	 // from UUIDHelper, so only unsigned assertions keep this value.
 	 samlToken.setAssertionID("urn:uuid:"+UUID.randomUUID().toString());
 	 samlToken.setIssuer("urn:ibm.security.ess");
 	 // The issue instant is passed as null; every later timestamp (AuthenticationInstant,
 	 // NotBefore and the expiry) is computed from whatever getIssueInstant then returns.
 	 samlToken.setIssueInstant(null);
 	 samlToken.setMajorVersion("1");
 	 samlToken.setMinorVersion("1");

 	 //
 	 // start to build the SAML 1.1 token
 	 //
 	 OMElement omAuthenticationStatement   = omFactory.createOMElement("AuthenticationStatement", samlNamespace, null );
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(AuthenticationStatement)");
 	 // The authentication time is the token's issue instant, so AuthenticationInstant and
 	 // NotBefore carry the same ISO 8601 value.
 	 omAuthenticationStatement.addAttribute("AuthenticationInstant",DateHelper.getIso8601Date(samlToken.getIssueInstant()) ,null);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omAuthenticationStatement.addAttribute(\"AuthenticationInstant\",...)");

 	 omAuthenticationStatement.addAttribute("AuthenticationMethod", "urn:oasis:names:tc:SAML:1.0:am:password", null);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omAuthenticationStatement.addAttribute(\"AuthenticationMethod\",...)");

 	 // Passing the statement as parent nests Subject/NameIdentifier inside AuthenticationStatement
 	 // as they are created.
 	 OMElement omSubject = omFactory.createOMElement("Subject", samlNamespace, omAuthenticationStatement);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(Subject)");
 	 OMElement omNameIdentifier = omFactory.createOMElement("NameIdentifier", samlNamespace, omSubject);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(NameIdentifier)");
 	 // The unspecified name format means the NameIdentifier text is the plain user id string.
 	 omNameIdentifier.addAttribute("Format", "urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified", null);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omNameIdentifier.addAttribute(\"Format\",...)");

	
 	 String userId = null;

 	 // A failure to read the user id is only logged. userId stays null, so the NameIdentifier gets
 	 // a null text and the audit calls later receive a null user id.
 	 try {
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::about to call DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(URN_USERID)");
 		 userId = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(digitalIdentity, "urn:ibm:security:ess:userId");
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(URN_USERID)");
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::returned with userId = "+userId);
 	 }
 	 catch (Exception e){
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(URN_USERID) exception thrown!");
 	 }
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::about to call omNameIdentifier.setText(userId)");
 	 omNameIdentifier.setText(userId);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omNameIdentifier.setText(userId)");

 	 /*
 	  * Set the authenticationStatement into the SAML Token
 	  */

 	 try {
 		 // The Axiom element is wrapped in the STS Element type before being handed to the token.
 		 // A failure here is only logged, and the assertion is then built without this statement.
 		 Element sti_samlAuthenticationStatementElement = new Element();
 		 sti_samlAuthenticationStatementElement.set(omAuthenticationStatement);
 		 samlToken.setAuthenticationStatement(sti_samlAuthenticationStatementElement);
 	 }
 	 catch (Exception e) {
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::failed to set authenticationStatement into SAML token due to exception "+e.toString());
 	 }



	// Unlike the user id, a failure to read the realm ends the request with an
	// internal_digital_identity_realm fault before any attribute is built.
	String realm = null;
 	 //
 	 // set realm attribute
 	 //
 	try {
 			realm = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(digitalIdentity, "urn:ibm:security:ess:realm");
 	} catch (Exception e) {
 		log.trace(methodName, 
	 			"SAMLTokenGeneratorHandler::exception thrown by DigitalIdentityUtils." +
	 			"getStringValueFromDigitalIdentityClaim(digitalIdentity, URN_REALM): " 
	 			+ e.toString() );
		log.methodException(methodName,e);		
		response.setFault(
					new Fault(constants.getWSTrustNamespace(),"wst", constants.getRequestFailedFaultCode(),
							"The specified request failed",
							"internal_digital_identity_realm"));
		return;

 	}

 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from getStringValueFromDigitalIdentityClaim(URN_REALM)");
 	 // The AttributeStatement holds one Attribute per kind of data: realm always, groups and
 	 // credentials only when their claims have values.
 	 OMElement omAttributeStatement = omFactory.createOMElement("AttributeStatement", samlNamespace, null );
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(AttributeStatement)");
 	 OMElement omRealmAttributeElement = omFactory.createOMElement("Attribute", samlNamespace, omAttributeStatement);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(Attribute)");
 	 omRealmAttributeElement.addAttribute("AttributeName", "EssRealm", null);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omRealmAttributeElement.addAttribute(AttributeName,EssRealm,null)");
	 omRealmAttributeElement.addAttribute("AttributeNamespace", "urn:ibm:security:ess:realm", null);
	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omRealmAttributeElement.addAttribute(AttributeNamespace,urn:ibm:security:ess:realm)");
 	 // The realm claim becomes a single AttributeValue. A null realm returned without an exception
 	 // still produces the element.
 	 OMElement omRealmAttributeValueElement = omFactory.createOMElement("AttributeValue", samlNamespace, omRealmAttributeElement);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(AttributeValue) for "+realm);
 	 omRealmAttributeValueElement.setText(realm);
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omRealmAttributeValueElement.setText("+realm+")");

 	 //
 	 // set groups attribute
 	 //
 	 Iterator groupIterator = DigitalIdentityUtils.getIteratorValueFromDigitalIdentityClaim(digitalIdentity, "urn:ibm:security:ess:groups");
 	log.trace(methodName, "SAMLTokenGeneratorHandler::returned from getIteratorValueFromDigitalIdentityClaim(URN_GROUPIDS)");



 	 // A null iterator and an empty one are treated the same: no EssGroups Attribute is added at
 	 // all, rather than an empty one.
 	 if (null != groupIterator) {
 		 if (groupIterator.hasNext()) {
 			 OMElement omGroupsAttributeElement = omFactory.createOMElement("Attribute", samlNamespace, omAttributeStatement);
 			 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(Attribute)");
 			 omGroupsAttributeElement.addAttribute("AttributeName", "EssGroups", null);
 			 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omGroupsAttributeElement.addAttribute(AttributeName,EssGroups,null)");
			 omGroupsAttributeElement.addAttribute("AttributeNamespace", "urn:ibm:security:ess:groups", null);
			 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omGroupsAttributeElement.addAttribute(AttributeNamespace,urn:ibm:security:ess:groups)");
			 // Each group becomes its own AttributeValue under one EssGroups Attribute. For groups
			 // "a" and "b" the Attribute holds two AttributeValue children. Each item must be a
			 // String or the cast throws.
			 while (groupIterator.hasNext()) {
				 String tgroupid = (String)groupIterator.next();
				 log.trace(methodName, "SAMLTokenGeneratorHandler::tgroupid = "+tgroupid);
				 OMElement omGroupsAttributeValueElement = omFactory.createOMElement("AttributeValue", samlNamespace, omGroupsAttributeElement);
				 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(AttributeValue) for "+tgroupid);
				 omGroupsAttributeValueElement.setText(tgroupid);
				 log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omGroupsAttributeValueElement.setText("+tgroupid+")");
			 }
 		 }
 	 }
 	 
 	 // add mapped credentials
 	Iterator credlistIterator = DigitalIdentityUtils.getIteratorValueFromDigitalIdentityClaim(
 			digitalIdentity, "urn:ibm.security.ess.credquery.mappedcreds");
 	// Mapped credentials are carried as serialized strings in the identity. They are rebuilt into
 	// a nested credential_list XML structure inside a single AttributeValue.
 	if (null != credlistIterator) {
 		if (credlistIterator.hasNext()) {
 			log.trace(methodName, "SAMLTokenGeneratorHandler.getIteratorValueFromDigitalIdentityClaim(URN_MAPPEDCREDENTIALS)returned mapped credentials");
 			OMElement omCredsAttributeElement = omFactory.createOMElement("Attribute", samlNamespace, omAttributeStatement);
 			log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(Attribute)");
 			omCredsAttributeElement.addAttribute("AttributeName", "credentialList", null);
 			log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omCredsAttributeElement.addAttribute(AttributeName,credentialList,null)");
			omCredsAttributeElement.addAttribute("AttributeNamespace", "urn:ibm:security:ess:credlist", null);
			log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omGroupsAttributeElement.addAttribute(AttributeNamespace,urn:ibm:security:ess:credlist)");
			OMElement omCredsAttributeValueElement = omFactory.createOMElement("AttributeValue", samlNamespace, omCredsAttributeElement);
			
			// The credential elements use their own "credlist" namespace. It is declared on
			// credential_list so the nested elements can use that prefix.
			OMNamespace omCredlistNamespace = omFactory.createOMNamespace("urn:ibm:security:ess:credlist","credlist");
			OMElement omCredentialListElement = omFactory.createOMElement("credential_list", omCredlistNamespace, omCredsAttributeValueElement);
			if (log.isTracing()) {
				log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(credential_list)");
			}
			omCredentialListElement.declareNamespace(omCredlistNamespace);
			
			while(credlistIterator.hasNext()) {
				/*
				 * get the MappedCredential for this iteration
				 */
				String serializedMappedCredential = (String)credlistIterator.next();
				MappedCredential mappedCred = null;
				// A string that fails to deserialize, or that yields null, is skipped with a
				// trace. The rest of the list is still processed, and the skipped entry is not
				// audited.
				try {
					mappedCred = MappedCredential.getAsMappedCredential(serializedMappedCredential);
				} catch (Exception e) {
					mappedCred = null;
				}
				if (null == mappedCred) {
					log.trace(methodName, "SAMLTokenGeneratorHandler:: mappedCred is null after deserializing from the DigitalIdentity. ");
					continue;
				}
				log.trace(methodName, "Successfully deserialized MappedCredential from DigitalIdentity");
				

				// The id goes both into the assertion and into credentialIds for the credential
				// audit after the token is attached.
				String credentialId   = mappedCred.getCredentialId();
				String credentialType = mappedCred.getCredentialType();
				if(log.isTracing()) {
					log.trace(methodName, "SAMLTokenGeneratorHandler:: found credential id = "+mappedCred.getCredentialId());
				}
				
				// store the credentialId for auditing later
				credentialIds.add(credentialId);
				
				/*
				 * put the credential out into the SAML
				 */
				

				OMElement omCredentialElement = omFactory.createOMElement("credential", omCredlistNamespace, omCredentialListElement);
				log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(credential)");
				OMElement omCredentialIdElement = omFactory.createOMElement("credentialId", omCredlistNamespace, omCredentialElement);
				log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(credentialId)");
				omCredentialIdElement.setText(credentialId);
				log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omCredentialIdElement.setText(credentialId)");

				OMElement omCredentialTypeElement = omFactory.createOMElement("credentialType", omCredlistNamespace, omCredentialElement);
				log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(credentialType)");
				omCredentialTypeElement.setText(credentialType);
				log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omCredentialIdElement.setText(credentialType)");

				// Attributes are read by index from 0 up to the reported count. A credential with
				// three attributes yields three credentialAttribute children after its
				// credentialId and credentialType.
				int numAttrs = mappedCred.getNumberOfAttributes();

				for(int i=0; i<numAttrs; ++i) {
					String attrName = mappedCred.getAttributeName(i);
					String attrValue = mappedCred.getAttributeValue(i);
					
					OMElement omAttrElement = omFactory.createOMElement("credentialAttribute", omCredlistNamespace, omCredentialElement);
					log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omFactory.createOMElement(credential attribute)");
					omAttrElement.addAttribute("name", attrName, null);
					log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omCredentialAttributeElement.addAttribute(name)");
					// Every attribute is typed as a string, whatever its content.
					omAttrElement.addAttribute("type", "urn:ibm:security:ess:string", null);
					log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omCredentialAttributeElement.addAttribute(type)");
					omAttrElement.setText(attrValue);
					log.trace(methodName, "SAMLTokenGeneratorHandler::returned from omCredentialAttributeElement.setText(credential attribute value)");
				}
				
			}
 		}
 		else {
			log.trace(methodName, "SAMLTokenGeneratorHandler.getIteratorValueFromDigitalIdentityClaim(URN_MAPPEDCREDENTIALS) returned NO mapped credentials");
 		}
 	}
 	else {
 		log.trace(methodName, "SAMLTokenGeneratorHandler.getIteratorValueFromDigitalIdentityClaim(URN_MAPPEDCREDENTIALS) returned NO mapped credentials");
 	}
 	 // set the SAML token's AttributeStatement
 	 try {
 	   // As with the authentication statement, a failure here is only logged, and the assertion
 	   // goes out without an attribute statement.
 	   Element attributeStatement = new Element();
 	   attributeStatement.set(omAttributeStatement);
 	   samlToken.setAttributeStatement(attributeStatement);
 	 }
 	 catch (Exception e) {
 		 log.trace(methodName, "SAMLTokenGeneratorHandler::failed to set AttributeStatement into SAML token due to exception "+e.toString());
 	 }


 	 /*
 	  * build the Conditions element for the saml token
 	  */
	 OMElement omConditions  = omFactory.createOMElement("Conditions", samlNamespace, null );
     // getIssueInstant must return a non-null Date here, or getTime throws and ends invoke with an
     // exception instead of a fault.
     long issueTime          = samlToken.getIssueInstant().getTime();
     // The validity window is fixed at seven days. 7*24*60*60*1000 = 604,800,000 ms, which fits in
     // int, so there is no overflow before it becomes long. An instant T gives NotOnOrAfter = T +
     // 604,800,000 ms.
     long days7asMillisecs = (7 * 24 * 60 * 60 * 1000); // 10080 minutes
     Date expirationDate   = new Date(issueTime +  days7asMillisecs);
     String notBefore      = DateHelper.getIso8601Date(samlToken.getIssueInstant());
     String notOnOrAfter   = DateHelper.getIso8601Date(expirationDate);
     omConditions.addAttribute("NotBefore", notBefore.toString(), null);
     omConditions.addAttribute("NotOnOrAfter", notOnOrAfter.toString(), null);
     OMElement omAudienceRestrictionCondition = omFactory.createOMElement("AudienceRestrictionCondition", samlNamespace, omConditions);
     OMElement omAudience = omFactory.createOMElement("Audience", samlNamespace, omAudienceRestrictionCondition);
     
     // The audience is the issuer address of the first token response, so that issuer and its
     // address must be non-null.
     omAudience.setText(rstr.getIssuer().getAddress().toString());

     try {
       Element conditions = new Element();
       conditions.set(omConditions);
       
       log.trace(methodName, "samlToken conditions: " + XMLHelper.toString(omConditions));

       samlToken.setConditions(conditions);
     }
     catch (Exception e) {
    	 log.trace(methodName, "SAMLTokenGeneratorHandler::failed to set AttributeStatement into SAML token due to exception "+e.toString());
     }

     // Signing is skipped in two ways. When disabled, the unsigned token is attached later. When
     // keys are missing, signedAssertion stays null, which leads to the failed_saml_signature
     // fault.
     if (!_doSignature)
     {
         log.trace(methodName, "INFO: saml.integrity is set to none. SAML will not be signed.");
       }
     else if (!_isKeyStoreOk)
     {
         log.trace(methodName, "ERROR: Could not sign SAML Assertion due to configuration problems with the STSKeystore, STSCertificate, or STSPrivateKey");
     }
     else 
     {
     	/*
     	 * sign the SAML Assertion, since signing is configured
     	 */
 		// sign the saml assertion
        IElement signedEnvelope = null;

        // load the signing methods for SAML documents
        IXMLSecurityExtension iXMLSecurityApacheExtension =  new  XMLSecurityApacheExtension();
        try 
        {
            // The security extension is configured with empty maps; any exception here marks the
            // signature failed instead of ending invoke.
            Map extConfig = new HashMap();
			iXMLSecurityApacheExtension.configure(extConfig, null, new HashMap());
		}
		catch(Exception e) 
		{
        	signatureOk= false;
        	log.trace(methodName, "ERROR: Could not sign SAML Assertion due to XMLSecurityApacheExtension exception: "+e.toString());
        	
		}
		
        if (signatureOk) {
        	// A new id is set before signing because SignEnveloped is given this same id to
        	// reference the assertion. The signed assertion therefore carries this id, not the
        	// earlier urn:uuid one.
        	samlToken.setAssertionID(UUIDHelper.getAsURI().toASCIIString());
        	log.trace(methodName, "samlToken.getAssertionID() returns \"" + samlToken.getAssertionID() + "\"");

            // wrap the SAML Token in a parent element for signing
            Element dummyParent= null;
			// The assertion is placed under a RequestSecurityTokenResponse element in a new
			// document, giving the enveloped signature a parent to be built within.
			try {
				OMElement omElement = (OMElement) samlToken.toElement().getAs(OMElement.class);
				OMDocument omDoc = omFactory.createOMDocument();
				OMElement rstrElement = omFactory.createOMElement(new QName("RequestSecurityTokenResponse"), omDoc);
				rstrElement.addChild(omElement);
				dummyParent = new Element();
				dummyParent.set(rstrElement);
			}
    		catch(Exception e) {
            	signatureOk= false;
            	log.trace(methodName, "ERROR: Could not sign SAML Assertion due to XMLSecurityApacheExtension signEnveloping exception: "+e.toString());
            	log.methodException(methodName,e);
			}

            try 
            {
                // Signs the element named saml:Assertion inside the wrapper with the configured
                // private key and the certificate's public key. The result is the signed wrapper,
                // from which the assertion is extracted below.
                signedEnvelope = iXMLSecurityApacheExtension.SignEnveloped(
                		"saml:Assertion", dummyParent, samlToken.getAssertionID(), 
                		this._privateKey, _x509cert.getPublicKey(), constants);
            }
            catch(Exception e) {
            	signatureOk= false;
            	log.trace(methodName, "ERROR: Could not sign SAML Assertion due to XMLSecurityApacheExtension signEnveloping exception: "+e.toString());
            	log.methodException(methodName,e);
        	}
        } 

		// The signed assertion is pulled back out of the wrapper as a DOM element, so only the
		// assertion, not the wrapper, is attached to the response.
		if (signatureOk) {
	        	
			try {
            	org.w3c.dom.Element signedDummyParent = (org.w3c.dom.Element) signedEnvelope.getAs(org.w3c.dom.Element.class);
                log.trace(methodName, "signedDummyParent = "+XMLHelper.toString(signedDummyParent));
                // The lookup is by qualified tag name, so it relies on the "saml" prefix chosen
                // for samlNamespace.
                NodeList nlSamlToken = signedDummyParent.getElementsByTagName("saml:Assertion");
                
                if (null == nlSamlToken) {
					log.trace(methodName, "ERROR: internal error - signed parent token does not contain saml:assertion");
                	signatureOk= false;
                } 
                else {
                    log.trace(methodName, "nlSamlToken.getLength() returns : "+nlSamlToken.getLength());
                   
                    // Takes the first match as the signed assertion and converts it back into an
                    // STS element.
                    org.w3c.dom.Element signedSamlToken = (org.w3c.dom.Element)nlSamlToken.item(0);
                    log.trace(methodName, "signedSamlToken = "+XMLHelper.toString(signedSamlToken));
                    signedAssertion = XMLHelper.toElement(signedSamlToken);
                }
			}
			catch(Exception e) {
            	signatureOk= false;
            	log.trace(methodName, "ERROR: internal error : Could not get the SAML Assertion after SignEnveloped due to exception: "+e.toString());
            	log.methodException(methodName,e);
			}
    	}
            
 	
     }



 	 //
 	 // add the SAML assertion into the rstr
 	 //
 	 try {
 			log.trace(methodName, "SAMLTokenGeneratorHandler::about to add SAML Assertion into RSTR");
	 		// Any exception from here to the add, including one from adding to this list, is
	 		// caught below and turned into a failed_saml_settoken fault.
	 		List tmpList = rstr.getAnyOtherElements();
	 		if (null != tmpList) {
	 			log.trace(methodName, "SAMLTokenGeneratorHandler::got anyOtherElements from RSTR");
	 		}
	 		else {
	 			log.trace(methodName, "ERROR: Internal Error - SAMLTokenGeneratorHandler::anyOtherElements from RSTR was NULL");
	 		}
	 		// Which element is attached follows the configuration flag, not whether signing
	 		// actually happened.
	 		if (this._doSignature) {
	 			// With signing configured, a failure at any signing step, or missing keys, ends
	 			// the request with a fault rather than sending an unsigned assertion.
	 			if (!signatureOk || null == signedAssertion) {
	 				log.trace(methodName, "ERROR: SAMLTokenGeneratorHandler::SAML signing is configured but no signed saml:assertion is available");
	 				response.setFault(
	 						new Fault(constants.getWSTrustNamespace(),"wst", constants.getRequestFailedFaultCode(),
	 								"The specified request failed",
	 								"failed_saml_signature"));
	 				return;
	 			}
	 			// The signed assertion is appended after any elements the token response already
	 			// holds.
	 			tmpList.add(signedAssertion);
	 			log.trace(methodName, "SAMLTokenGeneratorHandler::added signed saml:assertion Element to anyOtherElements in RSTR");
	 		}
	 		else {
				// The unsigned path serializes the token as built, with its original urn:uuid
				// assertion id.
				tmpList.add(samlToken.toElement()); //no signature
				log.trace(methodName, "SAMLTokenGeneratorHandler::added unsigned saml:assertion Element to anyOtherElements in RSTR");
	 		}
 	 	} 
     catch (Exception e) {
 	   		// The fault code here matches the one used for an empty response list, so both cases
 	   		// look the same to the client.
 	   		log.trace(methodName, "SAMLTokenGeneratorHandler::exception thrown by setRequestedSecurityToken into RSTR: "+e.toString());
 			log.methodException(methodName,e);
			response.setFault(
						new Fault(constants.getWSTrustNamespace(),"wst", constants.getRequestFailedFaultCode(),
								"The specified request failed",
								"failed_saml_settoken"));
			return;
     }

    // Failures reading these two claims are ignored. The values stay null and only affect the
    // audit records.
    String uniqueUserId = null; 
	try {
 			uniqueUserId 	= 
				DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(digitalIdentity, "urn:ibm:security:ess:uniqueUserId");
	} catch (Exception e) {}
	 		
	// The token type in the audit depends on whether a username claim is present. A non-empty name
	// such as "alice" records USERNAME; a null or empty one records LTPA.
	boolean noUsernameToken = true;
	String uid = null; 
	try {
			uid = DigitalIdentityUtils.getStringValueFromDigitalIdentityClaim(
					digitalIdentity, "urn:com.ibm.security.ess.usernametoken.username");
	} catch (Exception e) {}
	 		
	if(null != uid && !uid.equals("")) noUsernameToken = false;


	// The success audit is reached only after the assertion was attached. A faulted request
	// returns before this point and records no success event.
	AuditHelper.auditAuthnSuccess("com.ibm.security.ess.authn.provider", uniqueUserId, userId, realm,
		noUsernameToken ? AuthnEvent.AUTHNEVENT_TOKENTYPE_LTPA : AuthnEvent.AUTHNEVENT_TOKENTYPE_USERNAME, null );
	// A credential audit is written only when at least one mapped credential was deserialized and
	// written into the assertion. Its list holds those ids in iteration order.
	if (null != credentialIds ) {
		if (!credentialIds.isEmpty()) {
			AuditHelper.auditCredentialSuccess("com.ibm.security.ess.authn.provider", userId, uniqueUserId, realm, CredentialMappingEventAction.QUERY, credentialIds);
		}
	}

 	 // Reached only on the success path; every fault branch returns earlier without this trace.
 	 log.trace(methodName, "SAMLTokenGeneratorHandler::invoke: exiting");
	}
}
