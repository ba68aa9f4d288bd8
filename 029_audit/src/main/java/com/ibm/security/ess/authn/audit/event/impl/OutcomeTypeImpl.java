/*
 * Mutable holder for an audit outcome: major and minor status codes, a result string, a failure
 * reason and a failure flag. Each value is set and read on its own, with no checks.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.event.OutcomeType;

/**
 * Class used to represent the OutComeType object
 */
public class OutcomeTypeImpl implements OutcomeType {

	public static final String OutcomeTypeImpl_java_sourceCodeID = "";
	public static final String OutcomeTypeImpl_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
	/**
	 * Status codes default to 0, and the strings to null, when never set.
	 */
	private int _majorStatus;
	private int _minorStatus;
	private String _failureReason;
	private String _result;
	/**
	 * The flag is not derived from the status codes or the failure reason; it stays false until
	 * setFailure(true) is called.
	 */
	private boolean isFailure = false;

	public void setMajorStatus(int majorStatus) {
		_majorStatus = majorStatus;
	}

	public void setMinorStatus(int minorStatus) {
		_minorStatus = minorStatus;
	}

	public void setFailureReason(String failureReason) {
		_failureReason = failureReason;
	}

	public void setResult(String result) {
		_result = result;
	}

	public String getFailureReason() {
		return _failureReason;
	}

	public int getMajorStatus() {
		return _majorStatus;
	}

	public int getMinorStatus() {
		return _minorStatus;
	}

	public String getResult() {
		return _result;
	}

	public boolean isFailure() {
		return isFailure;
	}

	public void setFailure(boolean failure) {
		isFailure = failure;		
	}
}
