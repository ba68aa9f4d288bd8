/*
 * Connects once in the constructor, and then send and receive each move one length-prefixed
 * message over that same socket; close releases it. The same timeout bounds the connect and each
 * later read.
 */
package com.ibm.security.krb5.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/* A KDC exchange over TCP: each message goes after its four-byte length (RFC 4120 section 7.2.2). */
public class TCPClient
{
    private final Socket socket;
    private final DataOutputStream out;
    private final DataInputStream in;

    public TCPClient(String host, int port, int timeout) throws IOException
    {
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), timeout);
        // Without this read timeout, a KDC that accepts the connection but never replies would
        // block receive indefinitely.
        socket.setSoTimeout(timeout);
        out = new DataOutputStream(socket.getOutputStream());
        in = new DataInputStream(socket.getInputStream());
    }

    public void send(byte[] data) throws IOException
    {
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    public byte[] receive() throws IOException
    {
        int length = in.readInt();
        // A negative length, which readInt gives when the first byte has its high bit set, is
        // refused before any buffer is allocated.
        if (length < 0)
            throw new IOException("bad reply length " + length);
        byte[] data = new byte[length];
        // readFully blocks until all length bytes arrive, or throws EOFException if the stream
        // ends first.
        in.readFully(data);
        return data;
    }

    public void close() throws IOException
    {
        socket.close();
    }
}
