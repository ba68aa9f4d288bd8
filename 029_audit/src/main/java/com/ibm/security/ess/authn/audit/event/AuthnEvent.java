package com.ibm.security.ess.authn.audit.event;

/**
 * Indicates that an authentication event has occured.
 * <code>com.ibm.security.ess.authn.audit.event.AuthnEvent</code>
 */

public interface AuthnEvent extends AuditEvent
{
    public static final String AuthnEvent_java_sourceCodeID = "1 12 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/AuthnEvent.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:06"; //$NON-NLS-1$
    public static final String AuthnEvent_java_copyright = "Licensed Materials - Property of Example\n(C) Copyright Example Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n";

    /**
     * Integer token types that AuditHelper passes straight to setTokenType(int). The
     * authentication helpers name these two as examples, but any int is accepted.
     */
    public static final int AUTHNEVENT_TOKENTYPE_USERNAME = 0;
    public static final int AUTHNEVENT_TOKENTYPE_LTPA = 1;

    /**
     * AUTHN_TYPE and TOKEN_AUTHN_TYPE are attribute names. The other two values equal the names of
     * the challengeResponse and trustRelationship attributes documented below.
     */
    public static final String USERNAME_AUTHN_TYPE = "challengeResponse";
    public static final String TOKEN_AUTHN_TYPE = "tokenType";
    public static final String AUTHN_TYPE = "authnType";
    public static final String LTPATOKEN_AUTHN_TYPE = "trustRelationship";

    /**
     * <pre>
     * Mutator method for <code>tokenType</code> attribute.
     * Indicates the authentication type that was invoked
     * </pre>
     **/
    public void setTokenType(int tokenType);

    /**
     * <pre>
     * Mutator method for <code>tokenType</code> attribute.
     * Indicates the authentication type that was invoked
     * </pre>
     **/
    public void setTokenType(String tokenType);

    /**
     * <pre>
     * Mutator method for <code>UserInfoType</code>
     * Add an instance of UserInfoType to the event
     * </pre>
     **/
    public void addUserInfo(UserInfoType uit);


    /**
     * <pre>
     * Mutator method for <code>authnType</code> attribute.
     * Indicate the authnType that was invoked
     * </pre>
     **/
    public void setAuthnType(String authnType);

    /**
     * <pre>
     * Mutator method for <code>authnScope</code> attribute.
     * Indicate where authentication check was performed (ejb, web, servlet, etc).
     * </pre>
     **/
    public void setAuthnScope(String authnScope);

    /**
     * <pre>
     * Mutator method for <code>action</code> attribute.
     * Indicates the details of where authentication was done
     * </pre>
     **/
    public void setAction(String action);

    /**
     * <pre>
     * Mutator method for <code>challengeResponse</code> attribute.
     * Indicates the authn type was challengeResponse
     * </pre>
     **/
    public void setChallengeResponse(String authnType);

    /**
     * <pre>
     * Mutator method for <code>trustRelationship</code> attribute.
     * Indicates the authn type was on a trust relationship
     * </pre>
     **/
    public void setTrustRelationship(String trust);

    /**
     * <pre>
     *   Accessor method for <code>authnType<code> attribute.
     *
     * @return
     *  Returns the value of <code>authnType<code> attribute.
     */
    public String getAuthnType();

    /**
     * <pre>
     * Accessor method for <code>authnScope<code> attribute.
     *
     * Returns the value of <code>authnScope<code> attribute.
     */
    public String getAuthnScope();

    /**
     * <pre>
     * Accessor method for <code>action<code> attribute.
     *
     * Returns the value of <code>action<code> attribute.
     */
    public String getAction();

    /**
     * Undocumented accessors pairing with setChallengeResponse, setTrustRelationship, addUserInfo
     * and setTokenType. getTokenType returns a String even though setTokenType also accepts an
     * int.
     */
    public String getChallengeResponse();

    public String getTrustRelationShip();

    public UserInfoType getUserInfo();

    public String getTokenType();
}
