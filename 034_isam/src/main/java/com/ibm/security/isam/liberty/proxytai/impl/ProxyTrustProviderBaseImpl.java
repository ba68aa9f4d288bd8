package com.ibm.security.isam.liberty.proxytai.impl;

import com.ibm.websphere.security.WebTrustAssociationFailedException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;

/**
 * Base of the trust providers for an authenticating reverse proxy: holds the configuration and
 * builds the identity table that the server asserts. The server asks canProcess, then
 * verifyProxy, then buildSubject.
 */
public abstract class ProxyTrustProviderBaseImpl {
	public static final String PROP_GROUP_ATTRIBUTE_NAME = "groupAttributeName";
	public static final String KEY_USERID = "userId";
	public static final String KEY_UNIQUEID = "uniqueId";
	public static final String KEY_GROUPS = "groups";
	public static final String KEY_CACHE_KEY = "cacheKey";

	protected Properties _props;
	protected String _groupAttributeName;

	public ProxyTrustProviderBaseImpl(Properties props) throws WebTrustAssociationFailedException {
		_props = (props != null) ? props : new Properties();
		_groupAttributeName = _props.getProperty(PROP_GROUP_ATTRIBUTE_NAME);
	}

	protected String getRequiredProperty(String name) throws WebTrustAssociationFailedException {
		String value = _props.getProperty(name);
		if (value == null || value.length() == 0) {
			throw new WebTrustAssociationFailedException("Missing required property: " + name);
		}
		return value;
	}

	/**
	 * A proxy splits a long header into name, name-1, name-2, ...; the segments are joined in
	 * that order. Null when the header is absent.
	 */
	protected String getHeaderWithSegments(HttpServletRequest request, String name) {
		String value = request.getHeader(name);
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value);
		for (int i = 1; (value = request.getHeader(name + "-" + i)) != null; i++) {
			sb.append(value);
		}
		return sb.toString();
	}

	protected Hashtable<String, Object> buildSubjectHashtable(String username, String uniqueId, String cacheKey, String[] groups) {
		Hashtable<String, Object> table = new Hashtable<String, Object>();
		table.put(KEY_USERID, username);
		table.put(KEY_UNIQUEID, uniqueId);
		table.put(KEY_CACHE_KEY, cacheKey);
		table.put(KEY_GROUPS, new ArrayList<String>(groups != null ? Arrays.asList(groups) : new ArrayList<String>()));
		return table;
	}

	public abstract boolean canProcess(HttpServletRequest request);

	public abstract void verifyProxy(HttpServletRequest request) throws WebTrustAssociationFailedException;

	public abstract String getUsername(HttpServletRequest request);

	public abstract Subject buildSubject(HttpServletRequest request, String realm) throws WebTrustAssociationFailedException;
}
