/*
 * Translates event type strings into implementation class names through one static lookup table.
 * The static initializer fills the table the first time the class is used, and getEventValue then
 * only reads it. No shown method adds or removes entries, so each lookup sees the same 26 pairs.
 */
package com.ibm.events.security.util;

import java.util.HashMap;

/**
 * This class is a simple hash map (read only), storing the event class types
 */
public final class EventTypeHashMap {
    
    /**
     * Raw map keyed by event type string, with class name strings as values; keys match exactly
     * and case-sensitively.
     */
    private static final HashMap eventHashMap = new HashMap();
    
    //Create and add data to the hash map.
    static {
        eventHashMap.put("IBM_SECURITY_AUTHN_CREDS_MODIFY", "SecurityAuthnCredsModifyEventImpl");
        eventHashMap.put("IBM_SECURITY_AUTHN_DELEGATION", "SecurityAuthnDelegationEventImpl");
        // Lookups are exact, so this key and longer keys sharing its prefix, such as
        // IBM_SECURITY_AUTHN_MAPPING, resolve independently of each other.
        eventHashMap.put("IBM_SECURITY_AUTHN", "SecurityAuthnEventImpl");
        eventHashMap.put("IBM_SECURITY_AUTHN_MAPPING", "SecurityAuthnMappingEventImpl");
        eventHashMap.put("IBM_SECURITY_AUTHN_TERMINATE", "SecurityAuthnTerminateEventImpl");
        eventHashMap.put("IBM_SECURITY_AUTHZ", "SecurityAuthzEventImpl");
        eventHashMap.put("IBM_SECURITY_COMPLIANCE", "SecurityComplianceEventImpl");
        eventHashMap.put("IBM_SECURITY_DATA_SYNC", "SecurityDataSyncEventImpl");
        eventHashMap.put("IBM_SECURITY_ENCRYPTION", "SecurityEncryptionEventImpl");
        eventHashMap.put("IBM_SECURITY_FEDERATION", "SecurityFederationEventImpl");
        eventHashMap.put("IBM_SECURITY_MGMT_AUDIT", "SecurityMgmtAuditEventImpl");
        eventHashMap.put("IBM_SECURITY_MGMT_CONFIG", "SecurityMgmtConfigEventImpl");
        eventHashMap.put("IBM_SECURITY_MGMT_KEY", "SecurityMgmtKeyEventImpl");
        eventHashMap.put("IBM_SECURITY_MGMT_POLICY", "SecurityMgmtPolicyEventImpl");
        eventHashMap.put("IBM_SECURITY_MGMT_PROVISIONING", "SecurityMgmtProvisioningEventImpl");
        eventHashMap.put("IBM_SECURITY_MGMT_REGISTRY", "SecurityMgmtRegistryEventImpl");
        eventHashMap.put("IBM_SECURITY_MGMT_RESOURCE", "SecurityMgmtResourceEventImpl");
        eventHashMap.put("IBM_SECURITY_RESOURCE_ACCESS", "SecurityResourceAccessEventImpl");
        eventHashMap.put("IBM_SECURITY_RUNTIME", "SecurityRuntimeEventImpl");
        eventHashMap.put("IBM_SECURITY_RUNTIME_KEY", "SecurityRuntimeKeyEventImpl");
        eventHashMap.put("IBM_SECURITY_SELFCARE", "SecuritySelfcareEventImpl");
        eventHashMap.put("IBM_SECURITY_SIGNING", "SecuritySigningEventImpl");
        eventHashMap.put("IBM_SECURITY_TRUST", "SecurityTrustEventImpl");
        eventHashMap.put("IBM_SECURITY_WORKFLOW", "SecurityWorkflowEventImpl");
        eventHashMap.put("IBM_SECURITY_EVENT", "SecurityEventImpl");
        eventHashMap.put("IBM_SECURITY_ATTACK", "SecurityAttackEventImpl");
    }
    
    
    /**
     * Returns the data associated with a particular event type
     * 
     * @param keyValue SEF event type
     * 
     * @return event class type
     */
    public static String getEventValue( final String keyValue ) {
        // Returns null for any key not put above, null included, since no null key is stored; the
        // cast cannot fail because every stored value is a String. For example, IBM_SECURITY_AUTHZ
        // yields SecurityAuthzEventImpl.
        return (String)eventHashMap.get(keyValue);
    }
    

}
