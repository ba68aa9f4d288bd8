package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import java.io.IOException;
import java.io.InputStream;

/* A credentials cache read from a stream; it has no file to be saved to. */
public class StreamCredentialsCache extends FileCredentialsCache
{
    public StreamCredentialsCache(PrincipalName client, InputStream is) throws IOException, KrbException
    {
        principal = client;
        load(new CCacheInputStream(is));
    }

    @Override
    public void save() throws IOException
    {
        throw new IOException("a credentials cache read from a stream has no file");
    }
}
