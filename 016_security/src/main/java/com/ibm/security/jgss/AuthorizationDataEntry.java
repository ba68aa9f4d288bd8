package com.ibm.security.jgss;

/* One entry of a ticket's authorization data (type, data), as an accepted context gives it out
   (ExtendedGSSContext.inquireSecContext with KRB5_GET_AUTHZ_DATA). */
public final class AuthorizationDataEntry
{
    private final int type;
    private final byte[] data;

    public AuthorizationDataEntry(int type, byte[] data)
    {
        this.type = type;
        this.data = data.clone();
    }

    public int getType()
    {
        return type;
    }

    public byte[] getData()
    {
        return data.clone();
    }

    public String toString()
    {
        return "AuthorizationDataEntry: type=" + type + ", length=" + data.length;
    }
}
