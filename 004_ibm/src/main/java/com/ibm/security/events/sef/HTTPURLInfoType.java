/*
 * Carries one HTTP request's URL, method and int response code, together with its request and
 * response headers. SecurityResourceAccessEvent takes it through setHttpURLinfo.
 */
package com.ibm.security.events.sef;

import java.util.Collection;

/**
 * A HTTPURLInfoType element of a security event; created by SecurityEventFactory.
 */
public interface HTTPURLInfoType {
	public void setUrl(String url);

	public String getUrl();

	public void setMethod(String method);

	public String getMethod();

	public void setResponseCode(int responseCode);

	public int getResponseCode();

	/**
	 * The raw Collection is unchecked at compile time, while addRequestHeader accepts only
	 * AttributeType entries.
	 */
	public void setRequestHeaders(Collection requestHeaders);

	public Collection getRequestHeaders();

	public void setResponseHeaders(Collection responseHeaders);

	public Collection getResponseHeaders();

	public void addRequestHeader(AttributeType requestHeader);

	public void addResponseHeader(AttributeType responseHeader);
}
