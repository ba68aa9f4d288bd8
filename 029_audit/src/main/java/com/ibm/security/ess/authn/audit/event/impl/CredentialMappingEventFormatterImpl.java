/*
 * Turns a credential mapping event into canonical XML by building DOM elements on the document
 * inherited from AbstractAuditEventFormatter and then serializing it. toCanonicalXMLString creates
 * the common root and appends it to the document. It then adds context id, user info, action,
 * outcome, credential list, source id and situation children in that fixed order before the
 * inherited transform. The event must be a CredentialMappingEvent, since it is cast once the
 * context id is added. User info and action go through the inherited extended-data helper, while
 * the credential list is built by hand as one values element holding a value element per
 * credential.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEvent;
import com.ibm.security.ess.authn.audit.event.CredentialMappingEvent;
import com.ibm.security.ess.authn.audit.event.UserInfoType;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class CredentialMappingEventFormatterImpl extends
		AbstractAuditEventFormatter {
    public static final String AuthnEventFormatterImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";

    private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(CredentialMappingEventFormatterImpl.class.getName());
	
    /**
     * Name of the extended data element that carries the action string.
     */
    private static final String ACTION = "action";

    CredentialMappingEventFormatterImpl() throws AuditException {
        super();
    }

    /**
     * Marshals a credential mapping event to its canonical XML string.
     * 
     * @param event
     * @throws AuditException
     */
   
    public String toCanonicalXMLString(AuditEvent event) throws AuditException {
        final String methodName = "toCanonicalXMLString";
        mylog.entering(methodName);
        Element rootElement = createCommonBaseEvent(event);
        // The root goes onto the inherited document first; every later child is appended to this
        // root.
        _document.appendChild(rootElement);
        rootElement.appendChild(createContextIdElement(event));
        // A ClassCastException here means the argument was some other event type; the root and
        // context id have already been built by then.
        CredentialMappingEvent credEvent = (CredentialMappingEvent) event;
       rootElement.appendChild(createUserInfoElement(credEvent));
       rootElement.appendChild(createActionElement(credEvent));
       rootElement.appendChild(createOutcomeElement(credEvent));
       rootElement.appendChild(createCredListElement(credEvent));
        rootElement.appendChild(createSourceElementId(credEvent));
        rootElement.appendChild(createSituationElement());
        mylog.exiting(methodName);
        return transfromDOMtoString();
    }
    
    

	public Element createUserInfoElement(CredentialMappingEvent credEvent) {
		final String methodName = "createUserInfoElement";
        mylog.entering(methodName);
        
		// User info must be set on the event: a null here throws NullPointerException at the first
		// getter, before any element is built.
		UserInfoType userInfo = credEvent.getUserInfo();
		String realmName = userInfo.getRealm();		
		String registryUserName = userInfo.getRegistryUserName();
		String appUserName = userInfo.getAppUserName();
		
		// Raw map keyed by element name. HashMap keeps no insertion order, so the order of these
		// children in the output depends on how createExtendedDataElement walks the map.
		Map elements = new HashMap();
    	ChildrenElement userInfoElement = new ChildrenElement();
		userInfoElement.setName("userInfo");
		// The wrapper entry has a name but no value, while realm and both user names are
		// string-typed entries.
		userInfoElement.setType("noValue");
		elements.put("userInfo", userInfoElement);
		
		ChildrenElement realmElement = new ChildrenElement();
		realmElement.setName("realm");
		realmElement.setType("string");
		realmElement.setValues(realmName);
		elements.put("realm", realmElement);
		
		ChildrenElement appUserNameElement = new ChildrenElement();
		appUserNameElement.setName("appUserName");
		appUserNameElement.setType("string");
		appUserNameElement.setValues(appUserName);
		elements.put("appUserName", appUserNameElement);
		
		ChildrenElement registryUserNameElement = new ChildrenElement();
		registryUserNameElement.setName("registryUserName");
		registryUserNameElement.setType("string");
		registryUserNameElement.setValues(registryUserName);
		elements.put("registryUserName", registryUserNameElement);		
		
		// The inherited helper wraps the four map entries under the name userInfoList with type
		// noValue.
		Element ele = createExtendedDataElement("userInfoList", "noValue", elements);
		mylog.exiting(methodName);
		return ele;		
        
	}
	
	public Element createActionElement(CredentialMappingEvent credEvent)
	{
		final String methodName = "createActionElement";
        mylog.entering(methodName);
		String action = credEvent.getAction();
        // Action becomes a single string-typed extended data element named "action"; a null action
        // is handed to the helper unchanged.
        Element resultElement = createExtendedDataElement(ACTION, "string",
                    action);
        mylog.exiting(methodName);
        return resultElement;
        
	}
	
	public Element createCredListElement(CredentialMappingEvent credEvent)
	{
		final String methodName = "createCredListElement";
        mylog.entering(methodName);
		// An empty list yields an empty values element. A null list throws NullPointerException
		// when the loop below starts.
		ArrayList credentialList = credEvent.getCredentialList();
		Element extendedElement = _document.createElement("extendedDataElements");
		// These attribute values are written literally, including the type "String", where the
		// user info entries use "string".
		extendedElement.setAttribute("name","credentialListresult");
		extendedElement.setAttribute("type","String");
		
		Element valuesElement = _document.createElement("values");
		extendedElement.appendChild(valuesElement);
		
		
		// Unchecked cast of the raw list, so a non-String entry throws ClassCastException during
		// the loop. Example: ["a", "b"] gives a values element with two value children, texts a
		// then b, in list order.
		for(String credential: (ArrayList<String>)credentialList){
			Element elem = _document.createElement("value");
			elem.appendChild(_document.createTextNode(credential));
			valuesElement.appendChild(elem);
		}
		mylog.exiting(methodName);
		return extendedElement;
		
	}

}
