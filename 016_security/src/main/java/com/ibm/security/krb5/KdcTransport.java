/*
 * Routes the request bytes held in request to the KDCs of a realm and keeps the reply in response.
 * send(realm) chooses the transport, send(realm, useTcp) resolves the realm and walks its KDC list
 * until one succeeds, and send(realm, kdc, useTcp) runs a KdcSendTask under
 * AccessController.doPrivileged with a per-realm timeout. The static initializer builds the
 * strings table of config keys and messages, then reads the default timeout and maxUdpSize from
 * Config. With a null request every send returns without contacting any KDC.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.Config;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.StringTokenizer;

abstract class KdcTransport {
	/**
	 * Only reported in debug output; KdcSendTask keeps its own fixed count of three attempts.
	 */
	private static final int maxAttempts = 3;
	/**
	 * Used whenever the realm has no positive timeout of its own; set once by the static
	 * initializer.
	 */
	public static int timeout;
	/**
	 * Stays -1 unless the configuration gives a non-negative number; zero or less means UDP is
	 * always tried first.
	 */
	private static int maxUdpSize;
	protected byte[] request;
	protected byte[] response;
	private static final String[] strings;
	public String send(String realm) throws IOException, KrbException {
		boolean useTcp = false;
		// For example, with maxUdpSize 1465 a 1500-byte request goes straight to TCP, while a
		// 1000-byte request, or any request when maxUdpSize is -1, starts on UDP.
		if ((maxUdpSize <= 0) || (request == null)
				|| (request.length <= maxUdpSize)) {
			useTcp = false;
		} else {
			useTcp = true;
		}
		return send(realm, useTcp);
	}
	public String send(String realm, boolean useTcp) throws IOException,
			KrbException {
		if (request == null) {
			return null;
		}
		// Only the most recent failure is kept; earlier KDCs' errors are overwritten as the list
		// is walked.
		Exception lastError = null;
		Config cfg = Config.getInstance();
		String kdcs;
		if (realm == null) {
			realm = cfg.getDefaultRealm();
			if (realm == null) {
				throw new KrbException(60, strings[2], false);
			}
		}
		kdcs = cfg.getKDCList(realm);
		if (kdcs == null) {
			throw new KrbException(60, strings[3],
					new String[] { realm });
		}
		StringTokenizer st;
		String kdc = null;
		st = new StringTokenizer(kdcs);
		while (st.hasMoreTokens()) {
			try {
				kdc = st.nextToken();
				// A KDC that returns normally ends the loop, so kdc is left naming the one that
				// answered.
				send(realm, kdc, useTcp);
				break;
			} catch (Exception e) {
				lastError = e;
			}
		}
		// A non-null response means some KDC replied, and its name is returned.
		if (response != null) {
			return kdc;
		}
		if (lastError != null) {
			if (lastError instanceof IOException) {
				throw (IOException) lastError;
			}
			throw (KrbException) lastError;
		}
		// Reached when no KDC replied and none raised an error, for example when the KDC list has
		// no tokens.
		I18NException.throwIOException(strings[1]);
		return kdc;
	}
	public void send(String realm, String kdc, boolean useTcp)
			throws IOException, KrbException {
		if (request == null) {
			return;
		}
		// Defaults to the standard Kerberos port 88; only a positive parsed value replaces it.
		int port = 88;
		int newTimeout = getRealmTimeout(realm);
		StringTokenizer st = new StringTokenizer(kdc, "");
		kdc = st.nextToken();
		if (st.hasMoreTokens()) {
			int p = parseNonNegativeInt(st.nextToken());
			if (p > 0) {
				port = p;
			}
		}
		Krb5Debug dbg = new Krb5Debug(strings[8]
				+ Thread.currentThread().getName() + strings[18]);
		dbg.out(9, strings[10] + kdc + (useTcp ? strings[5] : strings[11])
				+ port + strings[13] + newTimeout + strings[7]
				+ KdcTransport.maxAttempts + strings[15] + request.length);
		try {
			PrivilegedExceptionAction action = new KdcSendTask(kdc, port, useTcp,
					newTimeout, request);
			// The task's IOException or KrbException arrives wrapped in PrivilegedActionException
			// and is unwrapped below so callers see the original exception.
			response = (byte[]) AccessController.doPrivileged(action);
			Krb5Debug sentDbg = new Krb5Debug(strings[6]
					+ Thread.currentThread().getName() + strings[9]);
			sentDbg.out(9, strings[17]
					+ (response != null ? response.length : 0));
		} catch (PrivilegedActionException e) {
			Exception rte = e.getException();
			if (rte instanceof IOException) {
				throw (IOException) rte;
			} else {
				throw (KrbException) rte;
			}
		}
		Krb5Debug replyDbg = new Krb5Debug(strings[14]
				+ Thread.currentThread().getName() + strings[4]);
		replyDbg.out(9, strings[12] + (response != null ? response.length : 0));
		// At debug level 9 the full reply is also dumped as hex.
		replyDbg.out(9, strings[16] + (new HexDumpEncoder()).encodeBuffer(
				response));
	}
	/**
	 * A null realm, or a realm value that is missing, zero, negative, unparsable or throws during
	 * lookup, falls back to the class-wide timeout; for example "5000" gives 5000 and "0" gives
	 * timeout.
	 */
	private int getRealmTimeout(String realm) {
		if (realm == null) {
			return timeout;
		}
		int newTimeout = -1;
		try {
			Config cfg = Config.getInstance();
			newTimeout = parseNonNegativeInt(cfg.getDefault(strings[0], realm));
			if (newTimeout <= 0) {
				return timeout;
			}
		} catch (Exception e) {
			return timeout;
		}
		return newTimeout;
	}
	/**
	 * Returns -1 for null, unparsable or negative text, so callers test for a value above zero;
	 * "0" gives 0, "-5" and "abc" give -1.
	 */
	private static int parseNonNegativeInt(String str) {
		int rc = -1;
		try {
			if (null == str) {
				return rc;
			}
			int i = Integer.parseInt(str);
			return ((i < 0) ? -1 : i);
		} catch (Exception e) {
		}
		return rc;
	}
	// First step of unmasking a stored string: a single character is xored with a fixed value.
	private static char[] toChars(String str) {
		char[] chars = str.toCharArray();
		int length;
		do {
			length = chars.length;
			if (length >= 2) {
				return chars;
			}
		} while (length == 0);
		chars[0] ^= 0x58;
		return chars;
	}
	// Second step of unmasking: every character is xored with a repeating five-value key.
	private static String decode(char[] chars) {
		int pos = 0;
		do {
			int key;
			switch (pos % 5) {
			case 0:
				key = 34;
				break;
			case 1:
				key = 110;
				break;
			case 2:
				key = 48;
				break;
			case 3:
				key = 90;
				break;
			default:
				key = 88;
				break;
			}
			chars[pos] = (char) (chars[pos] ^ key);
			pos++;
		} while (pos < chars.length);
		return new String(chars).intern();
	}
	static {
		// Fills the 19-entry table in index order 0 to 18: each pass unmasks str, stores it at i,
		// and state advances to the next index until state 17 ends the loop.
		String[] temp = new String[19];
		String[] tmp = temp;
		int i = 0;
		String str = "";
		int state = -1;
		decoding:
		while (true) {
			str = decode(toChars(str));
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
				tmp = temp;
				i = 3;
				str = "";
				state = 2;
				continue;
			case 2:
				tmp[i] = str;
				tmp = temp;
				i = 4;
				str = "";
				state = 3;
				continue;
			case 3:
				tmp[i] = str;
				tmp = temp;
				i = 5;
				str = "";
				state = 4;
				continue;
			case 4:
				tmp[i] = str;
				tmp = temp;
				i = 6;
				str = "";
				state = 5;
				continue;
			case 5:
				tmp[i] = str;
				tmp = temp;
				i = 7;
				str = "";
				state = 6;
				continue;
			case 6:
				tmp[i] = str;
				tmp = temp;
				i = 8;
				str = "";
				state = 7;
				continue;
			case 7:
				tmp[i] = str;
				tmp = temp;
				i = 9;
				str = "";
				state = 8;
				continue;
			case 8:
				tmp[i] = str;
				tmp = temp;
				i = 10;
				str = "";
				state = 9;
				continue;
			case 9:
				tmp[i] = str;
				tmp = temp;
				i = 11;
				str = "";
				state = 10;
				continue;
			case 10:
				tmp[i] = str;
				tmp = temp;
				i = 12;
				str = "";
				state = 11;
				continue;
			case 11:
				tmp[i] = str;
				tmp = temp;
				i = 13;
				str = "";
				state = 12;
				continue;
			case 12:
				tmp[i] = str;
				tmp = temp;
				i = 14;
				str = "";
				state = 13;
				continue;
			case 13:
				tmp[i] = str;
				tmp = temp;
				i = 15;
				str = "";
				state = 14;
				continue;
			case 14:
				tmp[i] = str;
				tmp = temp;
				i = 16;
				str = "";
				state = 15;
				continue;
			case 15:
				tmp[i] = str;
				tmp = temp;
				i = 17;
				str = "";
				state = 16;
				continue;
			case 16:
				tmp[i] = str;
				tmp = temp;
				i = 18;
				str = "";
				state = 17;
				continue;
			case 17:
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
		// Set before the lookup so that a failing Config lookup leaves UDP as the starting
		// transport.
		KdcTransport.maxUdpSize = -1;
		int itimeout = -1;
		try {
			Config cfg = Config.getInstance();
			itimeout = parseNonNegativeInt(cfg.getDefault(
					decode(toChars("")), decode(toChars(""))));
			KdcTransport.maxUdpSize = parseNonNegativeInt(cfg.getDefault(
					decode(toChars("")), decode(toChars(""))));
		} catch (Exception e) {
		}
		// Any non-positive or missing value, including the -1 left by a swallowed exception, gives
		// the 30000 default.
		if (itimeout > 0) {
			KdcTransport.timeout = itimeout;
		} else {
			KdcTransport.timeout = 30000;
		}
	}
}
