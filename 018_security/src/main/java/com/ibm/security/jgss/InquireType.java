package com.ibm.security.jgss;

/**
 * <p>Enum representing the type of inquire requests that can be
 * made on a security context.</p>
 *
 * @see org.ietf.jgss.GSSContext
 */
public enum InquireType {
    /**
     * Enum to inquire for the session key.
     */
    KRB5_GET_SESSION_KEY,
    /**
     * Enum to inquire for the ticket flags.
     */
    KRB5_GET_TKT_FLAGS,
    /**
     * Enum to inquire for the authorization data.
     */
    KRB5_GET_AUTHZ_DATA,
    /**
     * Enum to inquire for the authentication time.
     */
    KRB5_GET_AUTHTIME;
}
