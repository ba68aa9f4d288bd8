package com.ibm.security.jgss.mech.spnego;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/**
 * <p>
 * SPNEGO Mechanism Oid. This is a holder class.
 * </p>
 */
public final class SPNEGOMechOID {
    /**
     * SPNEGO Oid, or null if it could not be created.
     */
    public static final Oid MechOID;

    // string representing the SPNEGO Oid value.
    private static final String mechOidString;

    static {
        char tempch[] = "".toCharArray();

        // Decode the XOR-masked string.
        int key[] = { 124, 49, 44, 118, 111 };
        int jj = 0;
        do {
            tempch[jj] = (char) (tempch[jj] ^ key[jj % 5]);
            jj++;
        } while (jj < tempch.length);

        mechOidString = new String(tempch).intern();

        Oid spnegoOid;
        try {
            spnegoOid = new Oid(mechOidString);
        } catch (GSSException ge) {
            // the string is not a valid oid format.
            spnegoOid = null;
        }
        MechOID = spnegoOid;
    }
}
