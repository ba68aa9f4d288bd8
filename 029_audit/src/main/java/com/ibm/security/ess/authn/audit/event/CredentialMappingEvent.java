package com.ibm.security.ess.authn.audit.event;

import java.util.ArrayList;

/**
 * Indicates that a credential query has occurred
 * <code>com.ibm.security.ess.authn.audit.event.CredentialMappingEvent</code>
 */

public interface CredentialMappingEvent extends AuditEvent
{
    /**
     * AuditHelper.auditCredentialSuccess builds these for ESS_CRED_QUERY events and only with a
     * successful outcome. It sets the action from CredentialMappingEventAction.getType(), adds one
     * UserInfoType and passes the credential list as received.
     */
    public static final String CredentialMappingEvent_java_copyright = "Licensed Materials - Property of Example\n(C) Copyright Example Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n";
    /**
     * <pre>
     * Mutator method for <code>setCredentialList</code>
     * Set  credential list 
     * </pre>
     **/
    public void  setCredentialList( ArrayList<String> credentialList );

    /**
     * <pre>
     * Accessor method for <code>getCredentialList</code>
     * Return the list of credentials 
     * </pre>
     **/
    public ArrayList<String>  getCredentialList(  );

    /**
     * <pre>
     * Mutator method for <code>UserInfoType</code>
     * Add an instance of UserInfoType to the event
     * </pre>
     **/
    public void addUserInfo(UserInfoType uit);

    /**
     * <pre>
     * Accessor method for <code>UserInfoType</code>
     * Get the UserInfoType 
     * </pre>
     **/
    public UserInfoType getUserInfo();
    
    /**
     * <pre>
     * Mutator method for <code>action</code> attribute.
     * Indicates the credential mapping action
     * </pre>
     **/
    public void setAction(String action);
    
    /**
     * <pre>
     * Accessor method for <code>action<code> attribute.
     *
     * Returns the value of <code>action<code> attribute.
     */
    public String getAction();
}
