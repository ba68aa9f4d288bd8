package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.TCPClient;
import com.ibm.security.krb5.internal.UDPClient;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

/**
 * KDC request privileged action.
 */
//
// This is our implementation of PrivilegedExceptionAction.
//  Sending the KDC request and receiving the message bytes
//  must be performed "with" privilege.
//
class KdcRequestAction implements PrivilegedExceptionAction {

    private static final int retries = 3;

    private String host;       // The host running KDC
    private int    port;       // The port used by KDC
    private boolean useTcp;    // If use TCP
    private int    timeout;    // The timeout value used for the requests
    private byte[] request;    // The request to be sent to the KDC

    private static String[] messages;

    // Decodes the message texts
    static {
        String[] texts = {"", "", ""};
        messages = new String[texts.length];
        for (int n = 0; n < texts.length; n++) {
            char[] chars = texts[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 65;
                        break;
                    case 1:
                        key = 30;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 118;
                        break;
                    default:
                        key = 21;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            messages[n] = new String(chars).intern();
        }
    }

    /**
     * Creates an action that sends the request to the given KDC.
     */
    public KdcRequestAction(String host, 
                            int    port, 
                            boolean useTcp, 
                            int    timeout, 
                            byte[] request) {
        this.host    = host;
        this.port    = port;
        this.useTcp  = useTcp;
        this.timeout = timeout;
        this.request = request;
    }

    /**
     * Sends the request to the KDC and reads the reply, over UDP with
     * a TCP fallback, or over TCP only.
     */
    public Object run() throws java.io.IOException, KrbException {

        byte[]    response = null;
        UDPClient udpClient;
        TCPClient tcpClient;

        if (!useTcp) {

            //
            // Send UDP requests thru the specified number of retries
            // and send TCP requests if failed
            //
            for (int i = 1; i <= retries; i++) {
                udpClient = new UDPClient(host, port, timeout);
                udpClient.send(request);
                try {
                    response = udpClient.receive();

                    break;
                 } catch(IOException ioe) {
                    if (i == retries) response = null;
                } finally {
                    if (udpClient != null) {
                        udpClient.close();
                        udpClient = null;
                    }
                }
            }

            //
            // Send TCP requests if required (UDP retries failed).
            //
            if (response == null) {

                Krb5Debug dbg = new Krb5Debug(messages[1] + 
                                              Thread.currentThread().getName() +
                                              messages[2]);

                dbg.out(9, messages[0]);

                for (int i = 1; i <= retries; i++) {
                    tcpClient = null;
                    try {
                        tcpClient = new TCPClient(host, port, timeout);
                        tcpClient.send(request);
                        response = tcpClient.receive();
                        break;
                    } catch(IOException ioe) {
                        response = null;

                        if (i == retries) throw ioe;
                    } finally {
                        if (tcpClient != null) {
                            tcpClient.close();
                            tcpClient = null;
                        }
                    }
                }
            }
        } else {
            //
            // Send TCP requests thru the specified number of retries
            //
            for (int i = 1; i <= retries; i++) {
                tcpClient = null;

                try {
                    tcpClient = new TCPClient(host, port, timeout);
                    tcpClient.send(request);
                    response = tcpClient.receive();
                    break;
                 } catch(IOException ioe) {
                    if (i == retries) throw ioe;
                } finally {
                    if (tcpClient != null) {
                        tcpClient.close();
                        tcpClient = null;
                    }
                }
            }
        }

        return response;
    }
}
