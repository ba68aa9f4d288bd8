/*
 * Records a policy management action: the acting user and registry, management info, the policy,
 * the resource it concerns, and a list of memberships.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * Security event of type IBM_SECURITY_MGMT_POLICY; created by SecurityEventFactory.createSecurityEvent.
 */
public interface SecurityMgmtPolicyEvent extends SecurityEvent {
	public void setUserInfo(UserInfoType userinfo);

	public void setRegistryInfo(RegistryInfoType registryInfo);

	public void setAction(String action);

	public void setMgmtInfo(MgmtInfoType mgmtInfo);

	public void setPolicy(PolicyInfoType policyInfo);

	/**
	 * Memberships have no setter; each addMembershipInfo call appends one, and getMemberships
	 * returns them as a raw Collection.
	 */
	public void addMembershipInfo(MembershipInfoType membershipInfo);

	public void setResourceInfo(ResourceInfoType resourceInfo);

	public UserInfoType getUserInfo();

	public RegistryInfoType getRegistryInfo();

	public String getAction();

	public MgmtInfoType getMgmtInfo();

	public PolicyInfoType getPolicy();

	public Collection getMemberships();

	public ResourceInfoType getResourceInfo();
}
