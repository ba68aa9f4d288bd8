package com.ibm.security.events.sef;

/**
 * An OutcomeType element of a security event; created by SecurityEventFactory.
 */
public interface OutcomeType {
	public void setResult(String result);

	public String getResult();

	public void setMajorStatus(int majorStatus);

	public int getMajorStatus();

	public void setMinorStatus(int minorStatus);

	public int getMinorStatus();

	public void setFailureReason(String failureReason);

	public String getFailureReason();
}
