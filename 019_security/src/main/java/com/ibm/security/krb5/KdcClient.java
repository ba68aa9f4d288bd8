package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.internal.Config;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.StringTokenizer;

/**
 * Sends requests to the KDCs of a Kerberos realm.
 */
abstract class KdcClient {

    public static int defaultTimeout;
    private static int tcpThreshold = -1;
    private static final int retries = 3;

    protected byte[] request;    // The request to be sent to the KDC
    protected byte[] response;   // The response from the KDC

    private static String[] messages = {
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars("")),
            decryptString(decryptChars(""))
    };

    static {
        int timeout = -1;
        try {
            Config config = Config.getInstance();
            String timeoutStr = config.getDefault(messages[12],
                    decryptString(decryptChars("")));

            timeout = parseSeconds(timeoutStr);

            String strTcpThreshold = config.getDefault(
                    decryptString(decryptChars("")),
                    decryptString(decryptChars("")));

            tcpThreshold = parseSeconds(strTcpThreshold);
        } catch (Exception ex) {
            // keep the defaults
        }

        if (timeout > 0) {
            defaultTimeout = timeout;
        } else {
            // no usable value configured, use the default
            defaultTimeout = 30 * 1000;

        }
    }

    /**
     * Sends the message the KDC of the realm.
     *
     * @param realm the name of the realm whose KDC is to be contacted
     * @return information about the KDC which ultimately provided (or tried
     * to provide) a response. Information may be for a KDC which
     * provided a error response back to the client. Returns null if
     * request is null
     * @throws java.io.IOException if no response is received from any KDC
     */
    public String send(String realm)
            throws IOException, KrbException {

        // Use TCP when the request is larger than the threshold.
        boolean useTCP = false;
        if (tcpThreshold > 0 && request != null && request.length > tcpThreshold) {
            useTCP = true;
        }

        return send(realm, useTCP);
    }

    /**
     * Sends the message the KDC of the realm using protocol indicated by
     * "useTCP".
     *
     * @param realm  the name of the realm whose KDC is to be contacted
     * @param useTCP use TCP, if true
     * @return information about the KDC which ultimately provided (or tried
     * to provide) a response. Information may be for a KDC which
     * provided a error response back to the client. Returns null if
     * request is null
     * @throws java.io.IOException if no response is received from any KDC
     */
    public String send(String realm, boolean useTCP)
            throws IOException, KrbException {

        if (request == null) return null;

        String defaultKDC = null;
        Exception savedException = null;

        Config config = Config.getInstance();

        if (realm == null) {
            realm = config.getDefaultRealm();
            if (realm == null) {
                throw new KrbException(60, messages[1], false);
            }
        }

        // Retrieve the KDC list for the realm
        String kdclist = config.getKDCList(realm);

        if (kdclist == null)
            throw new KrbException(60,
                    messages[0],
                    new String[]{realm});

        //
        // Send the request to each KDC in the list until one
        // completes without an exception.
        //

        StringTokenizer st = new StringTokenizer(kdclist);

        while (st.hasMoreTokens()) {

            defaultKDC = st.nextToken();

            try {
                send(realm, defaultKDC, useTCP);

                break;
            } catch (Exception e) {
                savedException = e;
            }
        }

        // No response and a failure was seen. Throw exception...
        if ((response == null) && (savedException != null)) {
            if (savedException instanceof IOException) {
                throw (IOException) savedException;
            } else {
                throw (KrbException) savedException;
            }
        }

        // Notice this might be null
        return defaultKDC;
    }

    //
    // Send things out and read reply.
    //

    /**
     * Sends the message to the given KDC using protocol indicated by
     * "useTCP".
     *
     * @param realm    the name of the realm whose KDC is to be contacted
     * @param defaultKDC the KDC to be used
     * @param useTCP   use TCP, if true
     * @throws java.io.IOException if no response is received from the KDC
     */
    public void send(String realm,
                     String defaultKDC,
                     boolean useTCP)
            throws IOException, KrbException {

        if (request == null) return;

        int port = 88;
        final int timeout = lookupTimeout(realm);
        StringTokenizer st = new StringTokenizer(defaultKDC, "");
        defaultKDC = st.nextToken();

        if (st.hasMoreTokens()) {
            port = parseSeconds(st.nextToken());
            if (port <= 0)
                port = 88;
        }

        Krb5Debug dbg = new Krb5Debug(messages[5] + Thread.currentThread().getName() + messages[11]);

        dbg.out(9, messages[4] +
                defaultKDC +
                (useTCP ? messages[6] : messages[7]) +
                port +
                messages[9] +
                timeout +
                messages[10] +
                retries +
                messages[2] +
                request.length);

        KdcRequestAction action =
                new KdcRequestAction(defaultKDC, port, useTCP, timeout, request);

        try {
            response = (byte[]) AccessController.doPrivileged(action);

            dbg = new Krb5Debug(messages[5] + Thread.currentThread().getName() + messages[11]);
            dbg.out(9, messages[8] +
                    ((response != null) ? response.length : 0));

        } catch (PrivilegedActionException exc) {

            Exception realException = exc.getException();
            if (realException instanceof IOException) {
                throw (IOException) realException;
            } else {
                throw (KrbException) realException;
            }
        }

        dbg = new Krb5Debug(messages[5] + Thread.currentThread().getName() + messages[11]);
        dbg.out(9, messages[8] +
                ((response != null) ? response.length : 0));

        HexDumpEncoder hd = new HexDumpEncoder();
        dbg.out(9, messages[3] +
                hd.encodeBuffer(response));
    }

    private int lookupTimeout(String realm) {
        int timeout = defaultTimeout; // default timeout

        if (realm == null)
            return timeout; // No realm, return default

        try {
            Config config = Config.getInstance();
            String timeoutStr = config.getDefault(messages[12], realm);

            timeout = parseSeconds(timeoutStr);
        } catch (Exception ex) {
        }

        if (timeout <= 0) {
            // no usable value configured, use the default
            timeout = defaultTimeout;
        }
        return timeout;
    }

    private static int parseSeconds(String str) {
        if (str == null)
            return -1;

        int result = -1;

        try {
            result = Integer.parseInt(str);
        } catch (Exception ext) {
            result = -1;
        }

        return (result >= 0) ? result : -1;
    }

    private static String decryptString(char[] message) {
        for (int idx = 0; idx < message.length; ++idx) {
            int key;
            switch (idx % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 117;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 72;
                    break;
            }
            message[idx] ^= key;
        }
        return new String(message).intern();
    }

    private static char[] decryptChars(String message) {
        char[] res = message.toCharArray();
        // a single character gets an extra mask
        if (res.length == 1) {
            res[0] ^= 0x48;
        }
        return res;
    }
}
