/*
 * Sends one encoded request to a single KDC host and port and returns the reply bytes, as a
 * privileged action run by the caller. Over UDP it makes up to three attempts, each with a fresh
 * client that is closed afterwards. If no UDP reply arrives, it logs a debug message and falls
 * back to TCP in the same call. TCP also gets three attempts, and the third failure's IOException
 * is thrown to the caller.
 */
package com.ibm.security.krb5;

import com.ibm.security.krb5.internal.TCPClient;
import com.ibm.security.krb5.internal.UDPClient;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

class KdcSendTask implements PrivilegedExceptionAction {
	private String host;
	private int port;
	private boolean useTcp;
	private int timeout;
	private byte[] request;
	public KdcSendTask(String host, int port, boolean useTcp, int timeout,
			byte[] request) {
		this.host = host;
		this.port = port;
		this.useTcp = useTcp;
		this.timeout = timeout;
		this.request = request;
	}
	@Override
	public Object run() throws IOException, KrbException {
		int attempt;
		byte[] ib = null;
		IOException ioe;
		// UDP is tried first unless the caller asked for TCP; a receive failure on the first or
		// second attempt just loops to a new client.
		if (!useTcp) {
			for (attempt = 1; attempt <= 3; ++attempt) {
				UDPClient kdc = new UDPClient(host, port, timeout);
				kdc.send(request);
				try {
					ib = kdc.receive();
					break;
				} catch (IOException ioe0) {
					if (attempt == 3) {
						ib = null;
						break;
					}
				} finally {
					if (kdc != null) {
						kdc.close();
					}
				}
			}
			// ib is still null only when all three UDP receives failed, so setting useTcp here
			// lets the TCP loop below run before returning.
			if (ib == null) {
				Krb5Debug dbg = new Krb5Debug(strings[2]
						+ Thread.currentThread().getName() + strings[0]);
				dbg.out(9, strings[1]);
				useTcp = true;
			}
		}
		if (useTcp) {
			// Unlike the UDP loop, a TCP failure on the last attempt is thrown rather than
			// returning null.
			for (attempt = 1; attempt <= 3; ++attempt) {
				TCPClient kdc = null;
				try {
					kdc = new TCPClient(host, port, timeout);
					kdc.send(request);
					ib = kdc.receive();
					break;
				} catch (IOException ioe0) {
					ioe = ioe0;
					if (attempt == 3)
						throw ioe;
				} finally {
					if (kdc != null) {
						kdc.close();
					}
				}
			}
		}
		return ib;
	}
	private static final String[] strings;
	static {
		// Fills the three-entry table in index order 0, 1, 2: each pass unmasks str, stores it at
		// i, and state picks the next index; state 1 ends the loop.
		String[] temp = new String[3];
		String[] tmp = temp;
		int i = 0;
		String str = "";
		int state = -1;
		decoding:
		while (true) {
			// unmask the stored string with a repeating five-value xor key
			char[] chars = str.toCharArray();
			int pos = 0;
			do {
				int key;
				switch (pos % 5) {
				case 0:
					key = 45;
					break;
				case 1:
					key = 24;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 57;
					break;
				default:
					key = 101;
					break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
				pos++;
			} while (pos < chars.length);
			str = new String(chars).intern();
			switch (state) {
			case 0:
				tmp[i] = str;
				tmp = temp;
				i = 2;
				str = "";
				state = 1;
				continue;
			case 1:
				tmp[i] = str;
				break decoding;
			}
			tmp[i] = str;
			tmp = temp;
			i = 1;
			str = "";
			state = 0;
		}
		strings = temp;
	}
}
