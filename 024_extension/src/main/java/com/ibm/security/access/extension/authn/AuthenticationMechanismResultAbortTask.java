package com.ibm.security.access.extension.authn;

/**
 * Result task interface for delayed result of type ABORT. 
 */
public interface AuthenticationMechanismResultAbortTask extends AuthenticationMechanismResultTask { }
