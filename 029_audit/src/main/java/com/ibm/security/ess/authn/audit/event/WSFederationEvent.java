package com.ibm.security.ess.authn.audit.event;

/**
 * This interface represents an audit event carrying WS-Federation
 * specific information.
 */
public interface WSFederationEvent extends AuditEvent { 
    /**
     * Interface fields are implicitly public, static and final. This identifier and the protocol,
     * profile, action, message action and role values below are therefore shared constants that
     * callers inline at compile time. The interface enforces none of the documented value sets:
     * setAction, setMessageAction and setRole accept any string, and the constants only name the
     * values the documentation lists for each. setProtocol and setProfile likewise take free
     * strings; PROTOCOL_WSFEDERATION and PROFILE_WSFED_RSTR_HTTP are the values defined here for
     * them.
     */
    public static final String WSFederationEvent_java_sourceCodeID = "1 11 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/WSFederationEvent.java, ess.authn.audit, ESSX.ESSBASE 2/25/10 16:48:39";
    /**
     * setMaxAge takes a plain int counted in seconds, so this contract does not reject zero or a
     * negative age; keeping it positive is left to implementations and callers. setSecure and
     * getSecure use a primitive boolean, so the secure flag has no separate unset state, unlike
     * the String properties, whose type allows null.
     */
    public static final String WSFederationEvent_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
    /** 
     * The protocol(Protocol Type) describing the authentication exchange between or authentication service
     * and the federation partner.
     */ 
    public static final String PROTOCOL_WSFEDERATION = "http://schemas.xmlsoap.org/ws/2003/07/ws-federation.wsdl";
    
    /** 
     * The profile(Profile Type) describing the authentication exchange between or authentication service
     * and the federation partner.
     */ 
    public static final String PROFILE_WSFED_RSTR_HTTP = "http://projectliberty.org/profiles/wsfed-rstr-http";

    /**
     * The ACS Endpoint action received value for WSFed IDPostAssertion
     */
    public static final String ACTION_RECEIVED = "received";

    /**
     * The ACS Endpoint message action response value for WSFed IDPostAssertion
     */
    public static final String MESSAGEACTION_RESPONSE = "response";

    /**
     * The ACS Endpoint WS-Federation role value for WSFed IDPostAssertion
     */
    public static final String ROLE_INTERMEDIARY = "intermediary";


    /**
     * sets The field name (Name Type). The name of the attribute or cookie to be stored 
     * in the HTTP response.
     * @param cookieName The String name value to be set
     */
    public void setCookieName(String cookieName);

    /**
     * gets The field name (Name Type). The name of the attribute or cookie to be stored 
     * in the HTTP response.
     * @return The String name value.
     */
    public String getCookieName();

    /**
     * sets The target URL (AnyURI Type). The complete URL to be stored in the 
     * HTTP response.
     * @param targetURL The URI string value to be set
     */
    public void setTargetURL(String targetURL);

    /**
     * gets The target URL (AnyURI Type). The complete URL to be stored in the 
     * HTTP response.
     * @return The URI String value.
     */
    public String getTargetURL();

    /**
     * sets The cookie domain (DomainName Type). The domain name attached to the attribute or cookie. 
     * @param domain The DomainName String value to be set
     */
    public void setDomain(String domain);

    /**
     * gets The cookie domain (DomainName Type). The domain name attached to the attribute or cookie. 
     * @return The DomainName String value.
     */
    public String getDomain();

    /**
     * sets The secure flag (BooleanType). Whether the attribute or cookie is secure.
     * @param secure The Boolean value to be set
     */
    public void setSecure(boolean secure);

    /**
     * gets The secure flag (BooleanType). Whether the attribute or cookie is secure.
     * @return The Boolean value.
     */
    public boolean getSecure();

    /**
     * sets The max age (PositiveIntegerType). The number of seconds in the 
     * period in which the attribute or cookie is valid.
     * @param maxAge The int value to be set
     */
    public void setMaxAge(int maxAge);

    /**
     * gets The max age (PositiveIntegerType). The number of seconds in the 
     * period in which the attribute or cookie is valid.
     * @return The int maxAge value.
     */
    public int getMaxAge();

    /**
     * sets The protocol (WsFedProtocolType). The protocol used to deliver the data. 
     * @param protocol The String protocol value to be set
     */
    public void setProtocol(String protocol);

    /**
     * gets The protocol (WsFedProtocolType). The protocol used to deliver the data. 
     * @return The protocol value.
     */
    public String getProtocol();

    /**
     * sets The profile describing the authentication exchange.
     * @param profile The String profile value to be set
     */
    public void setProfile(String profile);

    /**
     * gets The profile describing the authentication exchange.
     * @return The profile value.
     */
    public String getProfile();

    /**
     * sets the Action value.  The Action value for the ACS Endpoint action handler/
     * This value is one of the following string constants:
     * WsFederationEvent.ACTION_RECEIVED 			// currently the only action
     * @param action The action value for this endpoint action handler
     */
    public void setAction(String action);

    /**
     * gets the Action value. The Action value for the ACS endpoint action handler.
     * This value is one of the following string constants:
     * WsFederationEvent.ACTION_RECEIVED 			// currently the only action
     * @return the String Action value.
     */
    public String getAction();

    /**
     * sets the Message Action value.  The MessageAction type value for the ACS Endpoint action handler
     * This value is one of the following string constants:
     * WsFederationEvent.MESSAGEACTION_RESPONSE 	// currently the only action
     * @param messageAction The MessageAction value to be set
     */
    public void setMessageAction(String messageAction);

    /**
     * gets the Message Action value. The MessageAction type value for the ACS Endpoint action handler
     * This value is one of the following string constants:
     * WsFederationEvent.MESSAGEACTION_RESPONSE 	// currently the only action
     * @return The String messageAction value.
     */
    public String getMessageAction();

    /**
     * sets the role value.  The WS-Federation role type or ID for this IDPostAssertion event
     * This value is one of the following string constants:
     * WsFederationEvent.ROLE_INTERMEDIARY
     * @param role The WS-Federation role type value to be set
     */
    public void setRole(String role);

    /**
     * gets the role value. The WS-Federation role type or ID for this IDPostAssertion event
     * This value is one of the following string constants:
     * WsFederationEvent.ROLE_INTERMEDIARY
     * @return the String role value.
     */
    public String getRole();

}
