package com.ibm.lwi.deployment.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base of the administration servlets; holds the authentication check they make first.
 */
public class BundleServicesServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 * True when the container has authenticated the caller; otherwise, when sendError is set, the
	 * request is answered with 401.
	 */
	public static boolean requestIsAuthenticated(HttpServletRequest request, HttpServletResponse response, boolean sendError)
			throws IOException {
		if (request.getUserPrincipal() != null) {
			return true;
		}
		if (sendError) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
		}
		return false;
	}
}
