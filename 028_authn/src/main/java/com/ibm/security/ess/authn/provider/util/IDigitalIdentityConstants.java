package com.ibm.security.ess.authn.provider.util;

/**
 * Marks the handlers that read and write the claims of a request's digital identity. The claim
 * types are URNs written where they are used.
 */
public interface IDigitalIdentityConstants {
}
