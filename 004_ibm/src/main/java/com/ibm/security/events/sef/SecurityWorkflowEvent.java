/*
 * Records a workflow step. It holds the acting user and registry, an action, the work item, the
 * target user with its own registry, an escalation name and description, and user inputs.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * Security event of type IBM_SECURITY_WORKFLOW; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityWorkflowEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setWorkItemInfo(WorkItemInfoType workItemInfo);

	/**
	 * The target user and the target user's registry are fields of their own, apart from the
	 * acting user's pair.
	 */
	public void setTargetUserInfo(UserInfoType targetUserInfo);

	public void setTargetUserRegistryInfo( RegistryInfoType targetUserRegistryInfo);

	public void setEscalationName(String escalationName);

	public void setEscalationInstanceDescription(String escalationInstanceDescription);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public WorkItemInfoType getWorkItemInfo();

	public UserInfoType getTargetUserInfo();

	public RegistryInfoType getTargetUserRegistryInfo();

	public Collection getUserInputs();

	public String getEscalationName();

	public String getEscalationInstanceDescription();

	/**
	 * User inputs have no setter; each AttributeType added is read back through getUserInputs as a
	 * raw Collection.
	 */
	public void addUserInput(AttributeType attribute);
}
