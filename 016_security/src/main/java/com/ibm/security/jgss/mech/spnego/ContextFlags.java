package com.ibm.security.jgss.mech.spnego;

import com.ibm.security.util.BitArray;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;
import java.io.IOException;

/* The context flags a SPNEGO initiator asks for (RFC 4178): deleg, mutual, replay, sequence, anon, conf, integ. */
public class ContextFlags
{
    private final boolean[] flags;

    public ContextFlags(boolean[] flags)
    {
        this.flags = flags.clone();
    }

    public ContextFlags(DerInputStream in) throws IOException
    {
        flags = in.jdk().getUnalignedBitString().toBooleanArray();
    }

    public boolean get(int flag)
    {
        return flag < flags.length && flags[flag];
    }

    /* The DER BIT STRING of the flags. */
    public byte[] encode() throws IOException
    {
        DerOutputStream out = new DerOutputStream();
        out.putUnalignedBitString(new BitArray(flags));
        return out.toByteArray();
    }

    @Override
    public String toString()
    {
        return new BitArray(flags).toString();
    }
}
