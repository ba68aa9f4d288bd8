/*
 * Carries the user info, action and credential id list of a credential mapping audit event and
 * produces its XML on request. getAuditEventString looks up a formatter by event type through
 * AuditEventFormatterFactory, passes this event to it, and keeps the last string produced. The
 * fields are plain references set by the adders and setters. The credential list is stored and
 * returned as the same object the caller supplied.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.AuditEventFormatter;
import com.ibm.security.ess.authn.audit.event.CredentialMappingEvent;
import com.ibm.security.ess.authn.audit.event.UserInfoType;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.provider.logging.ESSLevel;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.util.ArrayList;

/**
 * Audit event for credential mapping queries
 * 
 *
 */
public class CredentialMappingEventImpl extends AbstractAuditEventImpl implements
		CredentialMappingEvent {
	
	 public static final String CredentialMappingEventImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	 private static ESSLogger mylog = ESSLoggerFactory.getESSLogger(CredentialMappingEventImpl.class.getName());
	 /**
	  * Stays empty until a formatter succeeds; after a failure or an unknown type, the previous
	  * string is returned.
	  */
	 private String _auditEventXMLString = "";
	 private UserInfoType _userInfo;
	 private String _action;
	 private ArrayList<String > _credIds;
	 
	 /**
	  * Constructor with Category type
	  * @param categoryType AuditCategory Type
	  */
	 CredentialMappingEventImpl(String eventType,String categoryType)
	 {
		 super(eventType,categoryType);
		 setDefaults();
	 }
	 
	 CredentialMappingEventImpl(String eventType)
	 {
		 // When only the event type is given, the category defaults to "IBM_SECURITY_CRED_QUERY".
		 super(eventType,"IBM_SECURITY_CRED_QUERY");
		 setDefaults();
	 }


	@Override
	protected void setDefaults() {
	}

	public String getAuditEventString() {
		final String methodName = "getAuditEventString";
		mylog.entering(methodName);
		AuditEventFormatter formatter;
		try {			
			// The formatter is looked up on each call; a null result leaves the cached string
			// unchanged.
			formatter = AuditEventFormatterFactory.getInstance(_auditEventType);
			if(formatter != null)
			{
				_auditEventXMLString = formatter.toCanonicalXMLString(this);
				mylog.trace(methodName, ESSLevel.INFO, "EventFormatter is intialized properly.");
			}
		} catch (AuditException e) {
			// Lookup and formatting errors are only logged, and the caller still gets the cached
			// string.
			mylog.methodException(methodName, e);
		}
		mylog.exiting(methodName);
		return _auditEventXMLString;
	}

	public String getGlobalInstanceId() {
		return createGlobalInstanceId();
	}

	public long getSequenceNumber() {
		return createNextSequenceNumber();
	}

	@Override
	public void addUserInfo(UserInfoType userInfo){
		_userInfo = userInfo;
	}
	
	/**
	 * Gets User Info
	 * @return User Info
	 */
	public UserInfoType getUserInfo(){
		return _userInfo;
	}


	/**
	 * Same effect as setAction; both overwrite the one _action field.
	 */
	public void addAction(String action) {
		_action = action;
	}


	public String getAction() {
		return _action;
	}

	public void setAction(String action) {
		_action = action;
	}


	/**
	 * The caller's list is kept by reference, so later changes to it show up in the next formatted
	 * output.
	 */
	public void setCredentialList(ArrayList<String> credentialIDs) {
		_credIds = credentialIDs;
	}


	public ArrayList<String> getCredentialList() {
		return _credIds;
	}

}
