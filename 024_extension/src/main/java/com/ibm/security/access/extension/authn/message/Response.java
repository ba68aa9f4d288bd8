package com.ibm.security.access.extension.authn.message;

import java.io.InputStream;
import java.util.List;

/**
 * Outbound response, write-only here; a result task must leave it ready before its execute
 * returns.
 */
public interface Response {
	public void setStatus(int code);

	/** Sets a single header on the response. */
	public void setHeader(String name, String value);

	/** Sets multiple header values under the same name on the response. */
	public void setHeaders(String name, List<String> values);

	public void addCookie(Cookie cookie);

	/** Sets the stream from which the response body is read. */
	public void setBody(InputStream body);
}
