/*
 * Gives read access to an inbound request: its method, URI, headers, cookies, body stream and
 * parameters, with single-value and list forms for headers and parameters.
 */
package com.ibm.security.access.extension.authn.message;

import java.io.InputStream;
import java.util.List;

public interface Request {
	public String getMethod();

	/** Returns the request URI. */
	public String getUri();

	public String getHeader(String name);

	public List<String> getHeaders(String name);

	public List<Cookie> getCookies();

	public InputStream getBody();

	public String getParameter(String name);

	public List<String> getParameters(String name);
}
