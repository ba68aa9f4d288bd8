/*
 * Maps an audit event type name to a new formatter that turns an event into canonical XML.
 * getInstance compares the name, ignoring case, against four fixed type names and builds a fresh
 * formatter on each call, so no formatter state is shared between callers. An unmatched name gets
 * a warning trace and a null result, so callers must check for null before formatting.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEventFormatter;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

/**
 * Creates a concrete Audit Event Formatter
 * 
 *
 */
public class AuditEventFormatterFactory {

    
    public static final String EventFormatterFactory_java_sourceCodeId = "3 26 1.3 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/AuditEventFormatterFactory.java, ess.authn.audit, ESSX.ESSBASE 6/25/10 07:27:02";
    public static final String EventFormatterFactory_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
    private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(AuditEventFormatterFactory.class.getName());
    /**
     * Gets an instance of Concrete AuditEventFormatter
     * @param eventType audit event category type
     * @return audit event formatter instance, or null for an unknown type
     */
    public static AuditEventFormatter getInstance(String eventType) throws AuditException
    {
    	String methodName = "getInstance(String)";
    	mylog.entering(methodName, eventType);
    	// A null eventType is not accepted, because equalsIgnoreCase is called on it and throws
    	// NullPointerException. Case is ignored, so "ibm_security_authn" selects the same
    	// formatter as "IBM_SECURITY_AUTHN".
    	if(eventType.equalsIgnoreCase("IBM_SECURITY_AUTHN"))
    	{
    		return new AuthnEventFormatterImpl();
    	}
    	else if(eventType.equalsIgnoreCase("IBM_SECURITY_TRUST"))
    	{
    		return new TrustEventFormatter();
    	}
        else if(eventType.equalsIgnoreCase("IBM_SECURITY_WSFEDERATION"))
        {
            return new WSFederationEventFormatterImpl();
        }
    	else if (eventType.equalsIgnoreCase("IBM_SECURITY_CRED_QUERY")){
    		return new CredentialMappingEventFormatterImpl();
    	}
    	
    	// Reached only when none of the four names matched; the caller gets null rather than an
    	// exception.
    	mylog.trace("getInstance(AuditEvent)", ESSLevel.WARN, "getInstance(String):No instance returned.Pass appropriate sub class of AuditEvent");
    	return null;
    }
    
    
    
}
