package com.ibm.security.jgss;

import java.security.Provider;

/* The JCA provider of this GSS implementation: it registers the Kerberos mechanism factory under
   GssApiMechanism.<oid>, where the ProviderList looks for factories. */
public final class IBMJGSSProvider extends Provider
{
    private static final long serialVersionUID = 1L;

    public IBMJGSSProvider()
    {
        super("IBMJGSSProvider", "1.0", "Kerberos V5 and SPNEGO GSS-API mechanisms");
        put("GssApiMechanism." + GSSManagerImpl.MECH_TYPE_KRB5,
            "com.ibm.security.jgss.mech.krb5.Krb5MechFactory");
    }

    public static String getClassName()
    {
        return IBMJGSSProvider.class.getName();
    }
}
