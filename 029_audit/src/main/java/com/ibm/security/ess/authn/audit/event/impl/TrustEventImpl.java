package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEventFormatter;
import com.ibm.security.ess.authn.audit.event.TrustEvent;
import com.ibm.security.ess.authn.audit.event.TrustEventAction;
import com.ibm.security.ess.authn.audit.exception.AuditException;

/**
 * Provides an implementation of the audit event interface.
 * 
 */
public class TrustEventImpl extends AbstractAuditEventImpl implements TrustEvent {
	
	public static final String TrustEventImpl_java_sourceCodeID  = "1 35 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/TrustEventImpl.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:44";
    public static final String TrustEventImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	
	private String _appliesTo;
    private String _issuer;
    private String _tokenType;
    private String _token;
    private String _moduleName;
    private TrustEventAction _action;
    private String _rule;
    private String _accessDecision;
    private String _tokenInfo;

    // Audit event XML string;
    private String _auditEventXMLString = "";    

    /**
     * Constructor.
     */
    TrustEventImpl(String product, String auditEventType) {
        // The event type passed here selects the formatter that getAuditEventString looks up.
        super(product, auditEventType);
                
        setDefaults();
    }
    
    /**
     * Constructor.
     */
    TrustEventImpl(String product) {
        // Without an explicit type, the event is filed as IBM_SECURITY_TRUST.
        super(product, "IBM_SECURITY_TRUST");
        
        setDefaults();
    }

	/**
	 * Empty, so the field initializers and null fields are the only defaults.
	 */
	@Override
	protected void setDefaults() {
	}

	@Override
	public void setAppliesTo(String appliesTo) {
		this._appliesTo = appliesTo;	
	}

	@Override
	public void setIssuer(String issuer) {
		this._issuer = issuer;	
	}

	@Override
	public void setTokenType(String tokenType) {
		this._tokenType = tokenType;	
	}
	
	/** 
	 * @see TrustEvent
	 * Truncates the token string if its length is greater than 1023 characters
	 */
	@Override
	public void setToken(String token) 
	{
		// Keeps the first 1023 characters of any token longer than 1023. A 2000-character token is
		// stored as 1023 characters, and a 1023-character token is stored whole. A null token
		// throws NullPointerException.
		String truncToken = token;
		if( token.length()  > 1023 ) 
			{
		  		truncToken = token.substring(0, 1023);

		    }
		
		this._token = truncToken;	
		
	}

	@Override
	public void setModuleName(String moduleName) {
		this._moduleName = moduleName;	
	}

	@Override
	public void setAction(TrustEventAction action) {
		this._action = action;	
	}

	@Override
	public void setRule(String rule) {
		this._rule = rule;	
	}

	@Override
	public void setAccessDecision(String accessDecision) {
		this._accessDecision = accessDecision;	
	}

	/** 
	 * @see TrustEvent
	 * Truncates the tokeninfo string if its length is greater than 1023 characters
	 */
	@Override
	public void setTokenInfo(String tokenInfo) {
		// Same rule as setToken: more than 1023 characters cuts to the first 1023, and null
		// throws.
		String truncToken = tokenInfo;
		if( tokenInfo.length()  > 1023 ) 
			{
		  		truncToken = tokenInfo.substring(0, 1023);

		    }
		this._tokenInfo = truncToken;	
		
	}

	@Override
	public String getAccessDecision() {
		return this._accessDecision;
	}

	@Override
	public TrustEventAction getAction() {
		return this._action;
	}

	@Override
	public String getAppliesTo() {
		return this._appliesTo;
	}

	@Override
	public String getIssuer() {
		return this._issuer;
	}

	@Override
	public String getModuleName() {
		return this._moduleName;
	}

	@Override
	public String getRule() {
		return this._rule;
	}

	@Override
	public String getToken() {
		return this._token;
	}

	@Override
	public String getTokenInfo() {
		return this._tokenInfo;
	}

	@Override
	public String getTokenType() {
		return this._tokenType;
	}

	@Override
	public String getAuditEventString() 
	{
		 // The formatter is looked up by event type on every call. If none exists or it throws
		 // AuditException, the last successfully built string is returned. That string is empty
		 // until one build succeeds.
		 try {
	            AuditEventFormatter f = AuditEventFormatterFactory.getInstance(this._auditEventType);

	            if(f != null) {
	                _auditEventXMLString = f.toCanonicalXMLString(this);
	            }
	        } catch(AuditException e) {
	        	// do nothing
	        }

		return _auditEventXMLString;
	}
	
	@Override
	public String getGlobalInstanceId() {
		return this.createGlobalInstanceId();
	}
	
	/**
	 * Every call asks createNextSequenceNumber anew; nothing is cached here.
	 */
	@Override
	public long getSequenceNumber() {
		return this.createNextSequenceNumber();
	}	
	
		
}
