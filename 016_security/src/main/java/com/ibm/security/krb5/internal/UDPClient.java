/*
 * Resolves the host once in the constructor. send then writes one datagram to that address and
 * port, and receive waits for one datagram on the same socket; close releases the socket.
 */
package com.ibm.security.krb5.internal;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/* A KDC exchange over UDP: one datagram out, one back. */
public class UDPClient
{
    private final InetAddress address;
    private final int port;
    private final DatagramSocket socket;

    public UDPClient(String host, int port, int timeout) throws IOException
    {
        address = InetAddress.getByName(host);
        this.port = port;
        socket = new DatagramSocket();
        // receive throws SocketTimeoutException when timeout milliseconds pass with no datagram.
        socket.setSoTimeout(timeout);
    }

    public void send(byte[] data) throws IOException
    {
        socket.send(new DatagramPacket(data, data.length, address, port));
    }

    public byte[] receive() throws IOException
    {
        // 65507 bytes is the largest UDP payload over IPv4, so any reply fits; the result is
        // trimmed to the length actually received.
        byte[] buffer = new byte[65507];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        socket.receive(packet);
        return Arrays.copyOf(buffer, packet.getLength());
    }

    public void close()
    {
        socket.close();
    }
}
