package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * A MgmtInfoType element of a security event; created by SecurityEventFactory.
 */
public interface MgmtInfoType {
	public void setTargetsInfo(Collection targetsInfo);

	public Collection getTargetsInfo();

	public void setCommand(String command);

	public String getCommand();

	public void addTargetInfo(TargetInfoType targetInfo);
}
