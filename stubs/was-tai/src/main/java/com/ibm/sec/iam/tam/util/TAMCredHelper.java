// Stand-in for the reverse proxy's credential helper. The real helper decodes the opaque
// iv-creds credential; this one takes the user from the iv-user header, the groups from the
// comma-separated iv-groups header, and keeps iv-creds as it came.
package com.ibm.sec.iam.tam.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Principal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.sun.security.auth.UserPrincipal;

public class TAMCredHelper {
	private final String principalName;
	private final String credentials;
	private final Map<String, String[]> attributes = new HashMap<String, String[]>();

	public TAMCredHelper(HttpServletRequest request) {
		principalName = decode(request.getHeader("iv-user"));
		credentials = request.getHeader("iv-creds");
		if (principalName != null) {
			attributes.put("AZN_CRED_PRINCIPAL_NAME", new String[] { principalName });
		}
		String groups = request.getHeader("iv-groups");
		if (groups != null) {
			List<String> list = new ArrayList<String>();
			for (String g : groups.split(",")) {
				g = decode(g.trim().replaceAll("^\"|\"$", ""));
				if (g.length() > 0) {
					list.add(g);
				}
			}
			attributes.put("AZN_CRED_GROUPS", list.toArray(new String[0]));
		}
	}

	private static String decode(String s) {
		try {
			return s == null ? null : URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	public String getPrincipalName() {
		return principalName;
	}

	public String getTAMCredentials() {
		return credentials;
	}

	public String getAttributeValue(String name) {
		String[] values = attributes.get(name);
		return values == null || values.length == 0 ? null : values[0];
	}

	public String[] getAttributeValues(String name) {
		return attributes.get(name);
	}

	public Map getAllAttributes() {
		return new HashMap<String, String[]>(attributes);
	}

	public Principal getPDPrincipal() {
		return new UserPrincipal(principalName);
	}
}
