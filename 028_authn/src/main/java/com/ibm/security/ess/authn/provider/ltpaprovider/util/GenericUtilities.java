package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import com.ibm.security.ess.authn.provider.base64.BASE64Utility;

import java.io.IOException;
import java.util.Date;

public class GenericUtilities {

	public static String formatDateForTrace(Date d) {
		return d.toString();
	}

	public static String base64Encode(byte[] bytes) throws IOException {
		// Base64 encode with no line breaks
		String initEncoding = BASE64Utility.encode(bytes, false);
		StringBuffer tempBuffer = new StringBuffer();
		// This is only needed to get rid of the spurious line feeds
		// which should only occur when linebreaks are turned on
		for (int i = 0; i < initEncoding.length(); i++) {
			if ('\n' != initEncoding.charAt(i)) {
				tempBuffer.append(initEncoding.charAt(i));
			}
		}
		return tempBuffer.toString();
	}

	public static byte[] base64Decode(String base64String) throws IOException {
		return BASE64Utility.decode(base64String);
	}
}
