package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.Config;

/* The default encryption types: those of krb5.conf, else the built-in list of the types this layer implements. */
public final class EncryptionTypes
{
    private static final int[] BUILT_IN = { 18, 17, 16, 23 };

    private EncryptionTypes() {}

    public static int[] getBuiltInDefaults()
    {
        return BUILT_IN.clone();
    }

    /* The default etypes for the krb5.conf entry configName that one of the keys has. */
    public static int[] getDefaults(String configName, EncryptionKey[] keys) throws KrbException
    {
        int[] etypes = Config.getInstance().defaultEtype(configName);
        int[] found = new int[etypes.length];
        int count = 0;
        for (int etype : etypes)
            if (EncryptionKey.findKey(etype, keys) != null)
                found[count++] = etype;
        if (count == 0)
            throw new KrbException(14);
        return java.util.Arrays.copyOf(found, count);
    }
}
