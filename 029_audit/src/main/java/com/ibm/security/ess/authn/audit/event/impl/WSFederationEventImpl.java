/*
 * Audit event that carries WS-Federation cookie, protocol and role details. Callers fill it
 * through the setters, and five string fields start with defaults. getAuditEventString then picks
 * a formatter by the event type set in the superclass constructor, renders this object to
 * canonical XML, and keeps the result. The XML is produced only when getAuditEventString is
 * called, so every setter call must come before it if its value is to appear. The global instance
 * id and the sequence number come from superclass helpers.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEventFormatter;
import com.ibm.security.ess.authn.audit.event.WSFederationEvent;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

public class WSFederationEventImpl extends AbstractAuditEventImpl implements WSFederationEvent {	    
	
	/**
	 * One logger for all instances. Only getAuditEventString uses it, for entry, exit, trace and
	 * exception records.
	 */
	private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(WSFederationEventImpl.class.getName());
	
	public static final String WSFederationEventImpl_java_sourceCodeID  = "1 14 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/WSFederationEventImpl.java, ess.authn.audit, ESSX.ESSBASE 2/25/10 16:49:13";
    public static final String WSFederationEventImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	int _tokenType = 0;
	/**
	 * Default used until setAction is called. This default and the four after it stay in place
	 * because setDefaults assigns nothing.
	 */
	private String _action = "received";
	/**
	 * The protocol and profile defaults are identifying URIs. They are stored and returned as
	 * plain strings and are never opened or parsed here.
	 */
	private String _protocol = "http://schemas.xmlsoap.org/ws/2003/07/ws-federation.wsdl";
	private String _profile = "http://projectliberty.org/profiles/wsfed-rstr-http";
    private String _messageAction = "response";
    private String _role = "intermediary";

	//CookieParms
	private String _cookieName;
	private String _targetURL;
	private String _domain;
	/**
	 * Starts as false, and _maxAge starts as 0, until their setters are called.
	 */
	private boolean _secure;	    
	private int _maxAge;
    
    // Audit event XML string;
    private String _auditEventXMLString = "";
    
   
    /**
     * Constructor.
     */
    WSFederationEventImpl(String product, String auditEventType) {
        // The superclass constructor runs first, then the field initializers, then setDefaults. An
        // assignment placed in setDefaults would therefore override the defaults declared above.
        super(product, auditEventType);
        
        setDefaults();
    }

    /**
     * Constructor.
     */
    WSFederationEventImpl(String product) {
        // The event type is fixed to "IBM_SECURITY_AUTHN", and that string is the key
        // getAuditEventString uses to look up the formatter.
        super(product, "IBM_SECURITY_AUTHN");
        
        setDefaults();
    }
    
    
    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public void setCookieName(String cookieName) { this._cookieName = cookieName; }
    
    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public String getCookieName() { return _cookieName; }

    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public void setTargetURL(String targetURL) { this._targetURL = targetURL; }
    
    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public String getTargetURL() { return _targetURL; }
    
    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public void setDomain(String domain) { this._domain = domain; }
 
    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public String getDomain() { return _domain; }

    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public void setSecure(boolean secure) { this._secure = secure; }
    
    /** 
     *  @see WSFederationEvent 
     */
    @Override
    public boolean getSecure() { return _secure; }

    /** 
     *  @see WSFederationEvent 
     */
     @Override
     public void setMaxAge(int maxAge) { this._maxAge = maxAge; }
 
    /** 
     *  @see WSFederationEvent 
     */
     @Override
     public int getMaxAge() { return _maxAge; }

     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public void setProtocol(String protocol) { this._protocol = protocol; }
  
     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public String getProtocol() { return _protocol; }

     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public void setProfile(String profile) { this._profile = profile; }
    
     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public String getProfile() { return _profile; }

     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public void setAction(String action) { this._action = action; }
    
     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public String getAction() { return _action; }
     
     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public void setMessageAction(String messageAction) { this._messageAction = messageAction; } 
     
     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public String getMessageAction() { return _messageAction; } 
    
     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public void setRole(String role) { this._role = role; } 
     
     /** 
      *  @see WSFederationEvent 
      */
     @Override
     public String getRole() { return _role; }
 
    /**
     * Empty, so both constructors end with the field-initializer defaults.
     */
    @Override
	protected void setDefaults() {
	}

    
    /** 
     *  @see WSFederationEvent
     */
	@Override
	public String getAuditEventString() {
		 
		 mylog.entering("getAuditEventString()");
		 
		 try {
			 // The lookup uses _auditEventType, which comes from whichever constructor built this
			 // object.
			 AuditEventFormatter f = AuditEventFormatterFactory.getInstance(this._auditEventType);

	            // With no formatter for this type, nothing is rendered and the stored string is
	            // returned: "" before any success, or the last successful render after one.
	            if(f != null) {
	                // Kept in the field, so a later null formatter or exception returns this
	                // earlier, possibly outdated, result.
	                _auditEventXMLString = f.toCanonicalXMLString(this);
	                mylog.trace("getAuditEventString()", ESSLevel.INFO, "EventFormatter is intialized properly.");
	            }
	            
		 }  catch(AuditException e) {
	        	// The exception is logged and not rethrown, so the caller still receives a string,
	        	// never an exception.
	        	mylog.methodException("getAuditEventString()", e);
	        	
		 }
		 
		 // Reached on success, on a null formatter and after a caught AuditException, so entry and
		 // exit records stay paired in those cases.
		 mylog.exiting("getAuditEventString()");
		        
		return _auditEventXMLString;
	}
	 
    @Override
    public String getGlobalInstanceId() {
        // Delegates every call to the superclass helper; no id is kept in this class.
        return this.createGlobalInstanceId();
    }
    
    @Override
    public long getSequenceNumber() {
        // Delegates every call to the superclass helper; this class keeps no sequence number of
        // its own.
        return this.createNextSequenceNumber();
    }

}
