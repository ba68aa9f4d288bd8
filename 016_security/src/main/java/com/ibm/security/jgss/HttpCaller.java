package com.ibm.security.jgss;

/* A caller acting for an HTTP client (Negotiate authentication): its credential may come from the
   tickets of the current Subject. */
public class HttpCaller extends GSSCaller
{
    public HttpCaller()
    {
        super("HTTP_CLIENT");
    }
}
