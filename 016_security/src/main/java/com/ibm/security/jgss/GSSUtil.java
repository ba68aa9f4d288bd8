package com.ibm.security.jgss;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/* GSS settings: whether SPNEGO works as Microsoft's does, as the JDK's GSSUtil decides. */
public class GSSUtil
{
    public static final Oid GSS_KRB5_MECH_OID = GSSManagerImpl.MECH_TYPE_KRB5;

    private GSSUtil() {}

    public static boolean useMSInterop()
    {
        return sun.security.jgss.GSSUtil.useMSInterop();
    }

    public static boolean isSpNegoMech(Oid mech)
    {
        return GSSManagerImpl.MECH_TYPE_SPNEGO.equals(mech);
    }

    /* Whether SPNEGO tokens after the first go without the GSS framing of RFC 2478's examples. */
    public static boolean is2478Behavior()
    {
        return Boolean.getBoolean("com.ibm.security.jgss.spnego.rfc2478");
    }

    public static boolean useSubjectCredsOnly()
    {
        return GSSManagerImpl.useSubjectCredsOnly();
    }

    /* Logs in through the JAAS entry of the caller's side (the JDK's entry names) and gives the Subject. */
    public static Subject login(GSSCaller caller, Oid mech) throws LoginException
    {
        String entry = caller == GSSCaller.CALLER_ACCEPT ? "com.sun.security.jgss.krb5.accept"
            : "com.sun.security.jgss.krb5.initiate";
        LoginContext lc = new LoginContext(entry);
        lc.login();
        return lc.getSubject();
    }
}
