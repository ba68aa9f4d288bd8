/*
 * Builds a principal name of type KRB_NT_SRV_INST, either by parsing one string or from a service,
 * an instance and a realm name.
 */
package com.ibm.security.krb5.internal;

import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.Realm;

/* The name of a service principal: service/instance@REALM. */
public class ServiceName extends PrincipalName
{
    public ServiceName(String name) throws RealmException
    {
        super(name, KRB_NT_SRV_INST);
    }

    public ServiceName(String service, String instance, String realm) throws RealmException
    {
        // The two components are the service and the instance, in that order.
        super(KRB_NT_SRV_INST, new String[] { service, instance }, new Realm(realm));
    }
}
