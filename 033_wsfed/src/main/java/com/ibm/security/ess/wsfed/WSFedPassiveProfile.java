package com.ibm.security.ess.wsfed;

import com.ibm.security.ess.authn.audit.event.AuditHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WSFedPassiveProfile extends HttpServlet implements Servlet {
	private static final long serialVersionUID = -5008790843145018143L;
	
	public static final String WSFedPassiveProfile_java_sourceCodeID = 
		"$Id: @(#)96    1.7  ESSBASE/ws/code/ess.server.redirect/src/com/ibm/security/ess/wsfed/WSFedPassiveProfile.java, ess.server.redirect, ESSX.ESSBASE  2/25/10  16:34:36 $";
	public static final String WSFedPassiveProfile_java_copyright = 
		"Licensed Materials - Property of Northwind Labs\n(C) Copyright Northwind Labs 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Labs.\n"; 
	ESSLogger logger_ = ESSLogger.getLogger(WSFedPassiveProfile.class);
	private static final String TARGET_URL       = "wctx";	
	private static final String SEC_TOKEN        = "wresult";		
	private static final String ACTION           = "wa";
	private static final String ACTION_SIGNIN10  = "wsignin1.0";
	private static final String SYS_PROP_WEBSPHERE_CONFIG_RESP_ROOT = "was.repository.root";
	
	// Constants for configurable values...
	static final int WSFED_DOMAINTYPE_NONE          = 0;
	static final int WSFED_DOMAINTYPE_FROMREQURLHOST= 1;
	static final int WSFED_DOMAINTYPE_CONFIGURED    = 2;
	
	static final boolean WSFED_SECURE_DEFAULT    = true;
	static final int WSFED_MAXAGE_DEFAULT        = -1;
	static final int WSFED_DOMAINTYPE_DEFAULT    = WSFED_DOMAINTYPE_FROMREQURLHOST;
	
	// Variables for configurable values.
	private boolean isConfigured_     = false;
	private String  domain_           = null;
	private int     domainType_       = WSFED_DOMAINTYPE_DEFAULT;
	private boolean secure_           = WSFED_SECURE_DEFAULT;
	private int     maxage_           = WSFED_MAXAGE_DEFAULT;
			
	private synchronized void doConfigure()
	{
		if (isConfigured_) {
			// Already configured
			return;
		}
		final String callSig = "doConfigure";
		logger_.entry(callSig);

		// Find the wsfed.properties file, check for valid content
		String websphereConfigRespRoot = System.getProperty(SYS_PROP_WEBSPHERE_CONFIG_RESP_ROOT);
		Properties props = null;

		if (null != websphereConfigRespRoot) {
			File configRespRootDir = new File(websphereConfigRespRoot);
			if (configRespRootDir.exists()       &&
				configRespRootDir.isDirectory()) {
				// WAS configResponseRoot exists...
				File wsfedFile = new File(configRespRootDir,"ibmess/authn/wsfed.properties");
				if (wsfedFile.exists()   &&
					wsfedFile.isFile()) {
					// wsfed.properties file exists : try to load it...
					Properties p = new Properties();
					FileInputStream in = null;
					try {
						in = new FileInputStream(wsfedFile);
						p.load(in);
						// wsfedFile loaded successfully - keep a reference to the loaded properties
						props = p;
					} catch(IOException e) {
						// wsfedFile failed to load - default settings will be used
						props = null;
						logger_.debug(callSig, "Properties file wsfed.properties exists but failed to load : " 
								+ e.toString());
					} finally {
						if (null != in) {
							try { in.close(); } catch (IOException ignore) {}
						}
					}	
				}
			}
		}
		if (null == props) {
			// wsfed.properties file not found, default settings will be used
			if (logger_.isDebugLevel()) {
				logger_.debug(callSig, "No wsfed.properties file, using defaults");
			}
		} else {
			String  strSecure = props.getProperty("secure");
			String  strDomain = props.getProperty("domain");
			String  strMaxAge = props.getProperty("maxage");

			// Parse domain property	
			if (null != strDomain) {

				// Check for vaguely plausible domain name: must start with one '.' and contain
				// a second '.' that's not the last character.
				if (strDomain.equalsIgnoreCase("none")) {
					domainType_ = WSFED_DOMAINTYPE_NONE;
				} else
				if (strDomain.length() > 4   &&
					strDomain.startsWith(".")&&
					!strDomain.startsWith("..")  && 
					strDomain.substring(2).contains(".") && 
					!strDomain.endsWith(".")) {
					domain_ = strDomain;
					domainType_ = WSFED_DOMAINTYPE_CONFIGURED;
				}
				else {
					// Invalid domain - non-fatal error, use default setting.
					ESSWSFedException e = new ESSWSFedException("invalid_wsfed_config", 
							new Object[]{"domain", 
							strDomain, 
							"(UseDomainFromURL)"});
					logger_.error(callSig, e.getLocalizedMessage());
				}
			}

			if (null != strSecure) {
				if (strSecure.equalsIgnoreCase("true")) {
					secure_ = true;
				} else
				if (strSecure.equalsIgnoreCase("false")) {
					secure_ = false;
				} else {
					// Invalid secure value - non-fatal error, use default setting.
					ESSWSFedException e = new ESSWSFedException("invalid_wsfed_config", 
							new Object[]{"secure", 
							strSecure, 
							"true"});
					logger_.error(callSig, e.getLocalizedMessage());
				}
			}

			if (null != strMaxAge) {
				try {
					// Parse maxage property
					maxage_ = new Integer(strMaxAge);
				} catch (NumberFormatException e) {
					// Invalid maxage value - non-fatal error, use default setting.
					ESSWSFedException maxAgeE = new ESSWSFedException("invalid_wsfed_config", 
							new Object[]{"maxage", 
							strMaxAge, 
							"-1"});
					logger_.error(callSig, maxAgeE.getLocalizedMessage());
				}
			}

		}
		if (logger_.isDebugLevel()) {
			logger_.exit(callSig, "domainType=" + domainType_ + ", domain=" + domain_ 
					+ ", secure=" + secure_ + ", maxage=" + maxage_);
		}
		else {
			logger_.exit(callSig);
		}
		isConfigured_ = true;
	}

	private String getCookieDomain(HttpServletRequest req, String targetUrl) {
		final String callSig = "getCookieDomain";
		MalformedURLException e = null;	
		String reqURLstr = null;
		URL reqURL = null;
		URL targetURL = null;
		String cookieDomain = null;
		ESSWSFedException essEx = null;

		// Build URL for request URL
		try {
			reqURLstr = new String(req.getRequestURL());
			reqURL = new URL(reqURLstr);				
		} catch (MalformedURLException ex) {e = ex;}
		if (null == reqURL) {
			//(methodName, excName, excToString)
			essEx = new ESSWSFedException("unexpected_exception_warn", 
					new Object[]{callSig,
					"new URL(reqURLstr)",
					e.toString()});
			logger_.error(callSig, essEx.getLocalizedMessage());
		}
		// Build URL for target URL
		try {
			reqURLstr = new String(req.getRequestURL());
			targetURL = new URL(targetUrl);				
		} catch (MalformedURLException ex) {e = ex;}
		if (null == targetURL) {
			essEx = new ESSWSFedException("invalid_target_url", 
					new Object[]{targetUrl});
			logger_.error(callSig, essEx.getLocalizedMessage());
		}

		// Hosts are null where the URL could not be built
		String reqHost = (null == reqURL) ? null : reqURL.getHost();
		String targetHost = (null == targetURL) ? null : targetURL.getHost();

		if (WSFED_DOMAINTYPE_NONE == domainType_) {
			// No cookie domain required: check that request URL host and target URL host match
			cookieDomain = null;
			if (!(reqHost.equalsIgnoreCase(targetHost))) {
				essEx = new ESSWSFedException("urlhostmismatch_nondomain", 
						new Object[]{reqHost, targetHost});
				logger_.error(callSig, essEx.getLocalizedMessage());
			}
		} else {
			// Cookie domain has been specified (configured or extracted from the request URL)
			// Extract it, and check that it matches the request URL host...
			if (WSFED_DOMAINTYPE_FROMREQURLHOST == domainType_) {
				cookieDomain = getHostDomain(reqHost);
			} else {
				// WSFED_DOMAINTYPE_CONFIGURED
				cookieDomain = domain_;
			}
			// Check that the cookie domain matches the reqURL host...
			if (!(reqHost.toLowerCase().endsWith(cookieDomain.toLowerCase()))) {
				essEx = new ESSWSFedException("requrl_domain_mismatch", 
						new Object[]{reqHost, targetHost, cookieDomain});
				logger_.error(callSig, essEx.getLocalizedMessage());
			}
			// The cookie domain is checked against the targetURL host in checkTargetHost.

		}

		return cookieDomain;
	}

	boolean getCookieSecure()
	{
		return WSFED_SECURE_DEFAULT;
	}

	int getCookieMaxAge()
	{
		return WSFED_MAXAGE_DEFAULT;
	}

	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) 
	throws ServletException, IOException {		
		final String callSig = "doPost(HttpServletRequest,HttpServletResponse)";
		logger_.entry(callSig);

		PrintWriter out = null;
		String targetUrl = null;
		String action = null;
		String wResult = null;
		String decodedWResult = null;
		ESSWSFedException essEx = null;
		String errorMsg = null;
		String cookieStr = null;
		String cookieName = null;
		boolean failure = false;
		String cookieDomain = null;

		out = response.getWriter();
		targetUrl = request.getParameter(TARGET_URL);
		wResult = request.getParameter(SEC_TOKEN);
		action = request.getParameter(ACTION);

		// Get configured properties values...
		doConfigure();

		if (logger_.isDebugLevel()) {
			logger_.debug(callSig, "request: targetURL=" + targetUrl + ", action=" + action);
		}

		try {		
			// Check ws parameters. If any of them is invalid, an exception is thrown.
			checkAction(action);
			checkTargetURL(targetUrl);
			checkTargetHost(request, targetUrl);
			// Decode wResult and parse out the security token
			decodedWResult = decodeWResult(wResult);
			WResultParser wrParser = new WResultParser(decodedWResult);
			cookieStr = wrParser.getSecToken();
			cookieName = wrParser.getSecCookieName();
		} catch(ESSWSFedException essEx2) {
			errorMsg = essEx2.getLocalizedMessage();
			failure = true;			
		}

		if (!failure) {
			// Security token parsed successfully (the token may be null)
			
			if (null != cookieStr) {
				// Create a cookie from the security token...
				Cookie c = new Cookie(cookieName, cookieStr);
				c.setSecure(secure_);
				c.setPath("/");
				c.setMaxAge(maxage_);
				cookieDomain = getCookieDomain(request, targetUrl);
				if (null != cookieDomain && !cookieDomain.equals("")) {
					// Only set the domain if it is not null and not the empty string.
					c.setDomain(cookieDomain);
				}

				response.addCookie(c);

				if (logger_.isDebugLevel()) {
					logger_.debug(callSig, "response.addCookie() : " + cookieName
							+ ", maxage=" + c.getMaxAge() + ", secure=" + c.getSecure()
							+ ", domain=" + cookieDomain);
				}
			}

			if (logger_.isDebugLevel()) {
				logger_.debug(callSig, "redirected to " + targetUrl);
			}
			AuditHelper.auditWSFedRSTRSuccessEvent("WSFedPassiveProfile.doPost()", 
					cookieName,
					targetUrl,
					cookieDomain,
					secure_,
					maxage_,
					null, null);
			response.sendRedirect(targetUrl);
		}
		else {
			// Something went wrong (message stored in errorMsg). Display the message
			essEx = new ESSWSFedException("redirect_failed", null);
			String redirectFailedMsg = essEx.getLocalizedMessage();			
			logger_.debug(callSig, errorMsg);
			out.println("<HTML>");
			out.println("<BODY>");
			out.println(redirectFailedMsg);
			out.println("<P>");
			out.println(escapeHtml(errorMsg));
			out.println("</BODY>");
			out.println("</HTML>");	
		}

		logger_.exit(callSig);
	}

	/*
	 * Escapes HTML special characters, since error messages may contain request parameter values.
	 */
	private static String escapeHtml(String text) {
		if (null == text) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			switch (ch) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	protected String decodeWResult (String inputWResult) 
	throws ESSWSFedException
	{
		String result = null; 
		String errMsg = null;
		if ( inputWResult != null && inputWResult != ""){
			result = inputWResult;
			errMsg = null;
		}
		else {
			errMsg = inputWResult;
			throw new ESSWSFedException ("invalid_wresult", new Object[] {errMsg});			
		}
		return result;
	}

	protected void checkAction (String actionVal) 
	throws ESSWSFedException
	{
		if (    actionVal == ""  || 
				actionVal == null || 
				!(actionVal.equalsIgnoreCase(ACTION_SIGNIN10)))
			throw new ESSWSFedException ("invalid_wa_action",
					new Object [] {actionVal});

	}
	protected void checkTargetURL (String urlVal) 
	throws ESSWSFedException
	{
		if (    urlVal == ""  || 
				urlVal == null || 
				urlVal.length()==0)
			throw new ESSWSFedException ("invalid_target_url",
					new Object[] {urlVal});

	}

	/*
	 * The target must be on the request URL host or, where the cookie is set for a domain, in that domain.
	 */
	protected void checkTargetHost (HttpServletRequest req, String urlVal)
	throws ESSWSFedException
	{
		String reqHost = null;
		String targetHost = null;
		try {
			URL reqURL = new URL(new String(req.getRequestURL()));
			reqHost = reqURL.getHost();
			targetHost = new URL(reqURL, urlVal).getHost();
		} catch (MalformedURLException e) {
			throw new ESSWSFedException ("invalid_target_url",
					new Object[] {urlVal});
		}
		String domain = (WSFED_DOMAINTYPE_NONE == domainType_) ? null
				: (WSFED_DOMAINTYPE_CONFIGURED == domainType_) ? domain_ : getHostDomain(reqHost);
		if (    !targetHost.equalsIgnoreCase(reqHost) &&
				(null == domain || !domain.startsWith(".") ||
				!targetHost.toLowerCase().endsWith(domain.toLowerCase())))
			throw new ESSWSFedException ("invalid_target_url",
					new Object[] {urlVal});
	}

	/*
	 * Method to extract the domain portion from a requestHost string (eg: ".example.com" from "www.example.com")
	 */
	protected String getHostDomain(String requestHost) {
		final String callSig = "getHostDomain(hostName)";

		logger_.entry(callSig, requestHost);
		String domain = null;
		int idx;

		idx = requestHost.indexOf('.');

		if (-1 == idx  || idx + 1 >= requestHost.length()) {
			/*   hostname contains no '.', or '.' is last character: can't split domain
			 *   - use the whole host name as the domain name
			 */
			domain = requestHost;
		}
		else {
			domain = requestHost.substring(idx);
		}

		logger_.exit(callSig, domain);
		return domain;
	}


}
