/*
 * Maps each event type identifier to the simple name of the class implementing it, using a lookup
 * table filled once when the class loads. getEventValue is the only read path, and no code here
 * changes the table after the static block.
 */
package com.ibm.security.events.sef.util;

import java.util.HashMap;

public final class EventTypeHashMap
{

	/**
	 * Raw HashMap from String to String, holding 26 entries, one per event type.
	 */
	private static final HashMap eventHashMap = new HashMap();
	
	static{
		// Values are bare class names with no package prefix; for example IBM_SECURITY_TRUST
		// yields SecurityTrustEventImpl.
		eventHashMap.put("IBM_SECURITY_ATTACK","SecurityAttackEventImpl");
		eventHashMap.put("IBM_SECURITY_AUTHN_CREDS_MODIFY","SecurityAuthnCredsModifyEventImpl");
		eventHashMap.put("IBM_SECURITY_AUTHN_DELEGATION","SecurityAuthnDelegationEventImpl");
		eventHashMap.put("IBM_SECURITY_AUTHN","SecurityAuthnEventImpl");
		eventHashMap.put("IBM_SECURITY_AUTHN_MAPPING","SecurityAuthnMappingEventImpl");
		eventHashMap.put("IBM_SECURITY_AUTHN_TERMINATE","SecurityAuthnTerminateEventImpl");
		eventHashMap.put("IBM_SECURITY_AUTHZ","SecurityAuthzEventImpl");
		eventHashMap.put("IBM_SECURITY_COMPLIANCE","SecurityComplianceEventImpl");
		eventHashMap.put("IBM_SECURITY_DATA_SYNC","SecurityDataSyncEventImpl");
		eventHashMap.put("IBM_SECURITY_ENCRYPTION","SecurityEncryptionEventImpl");
		eventHashMap.put("IBM_SECURITY_FEDERATION","SecurityFederationEventImpl");
		eventHashMap.put("IBM_SECURITY_MGMT_AUDIT","SecurityMgmtAuditEventImpl");
		eventHashMap.put("IBM_SECURITY_MGMT_CONFIG","SecurityMgmtConfigEventImpl");
		eventHashMap.put("IBM_SECURITY_MGMT_KEY","SecurityMgmtKeyEventImpl");
		eventHashMap.put("IBM_SECURITY_MGMT_POLICY","SecurityMgmtPolicyEventImpl");
		eventHashMap.put("IBM_SECURITY_MGMT_PROVISIONING","SecurityMgmtProvisioningEventImpl");
		eventHashMap.put("IBM_SECURITY_MGMT_REGISTRY","SecurityMgmtRegistryEventImpl");
		eventHashMap.put("IBM_SECURITY_MGMT_RESOURCE","SecurityMgmtResourceEventImpl");
		eventHashMap.put("IBM_SECURITY_RESOURCE_ACCESS","SecurityResourceAccessEventImpl");
		eventHashMap.put("IBM_SECURITY_RUNTIME","SecurityRuntimeEventImpl");
		eventHashMap.put("IBM_SECURITY_RUNTIME_KEY","SecurityRuntimeKeyEventImpl");
		eventHashMap.put("IBM_SECURITY_SELFCARE","SecuritySelfcareEventImpl");
		eventHashMap.put("IBM_SECURITY_SIGNING","SecuritySigningEventImpl");
		eventHashMap.put("IBM_SECURITY_TRUST","SecurityTrustEventImpl");
		eventHashMap.put("IBM_SECURITY_WORKFLOW","SecurityWorkflowEventImpl");
		// The generic event type maps to the base implementation that the trust and workflow
		// classes extend.
		eventHashMap.put("IBM_SECURITY_EVENT", "SecurityEventImpl");
	}
	
	public static String getEventValue(String keyValue)
	{
		// Returns null for any type not listed, including a null key, since HashMap accepts null
		// lookups.
		return (String)eventHashMap.get(keyValue);
	}
	
}
