/*
 * Serves the classpath resource mex_template.xml as a UTF-8 SOAP XML response, replacing
 * placeholder tokens line by line. At init, each init parameter whose name starts and ends with @
 * becomes a token-to-value entry in a shared map. doGet then streams the template, passing each
 * line through doSubstitutions before writing it. The map is filled only in init, so init must run
 * before any request.
 */
package com.ibm.security.access;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FileSubstitutionServlet extends HttpServlet {
	/**
	 * The substitutions that will be applied to the file.
	 */
	Map<String, String> _substitutions = null;
		
	private static final long serialVersionUID = 1L;
	
	@Override
	public void init(ServletConfig config) {
		_substitutions = new HashMap<String, String>();
		Enumeration<String> paramNames = config.getInitParameterNames();
		while (paramNames.hasMoreElements()) {
			String name = paramNames.nextElement();
			// A name like @PORT@ is stored whole as the token, delimiters included, and other
			// parameters are ignored; a lone "@" also passes both checks.
			if (name.startsWith("@") && name.endsWith("@")) {
				_substitutions.put(name, config.getInitParameter(name));
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String filename = "mex_template.xml";
		InputStream is = this.getClass().getClassLoader().getResourceAsStream(filename);
		BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		try {
		String line;
		
		// Encoding and content type are set before getWriter so that the writer uses UTF-8.
		response.setCharacterEncoding("UTF-8");
		response.setContentType("application/soap+xml");
		response.setStatus(HttpServletResponse.SC_OK);
		PrintWriter pw = response.getWriter();
		BufferedWriter bw = new BufferedWriter(pw);
		try {
		
		line = br.readLine();
		while (line != null) {
			bw.write(doSubstitutions(line));
			// readLine strips line terminators, so every output line ends with a bare newline
			// whatever the template used.
			bw.write("\n");

			line = br.readLine();
		}
		} finally {
			// Closing the buffered writer flushes it and also closes the response writer beneath
			// it.
			bw.close();
		}
		} finally {
			br.close();
		}
		
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// POST is served exactly like GET, and the request itself is never read.
		doGet(request, response);
	}

	/**
	 * Does all of substitutions of parameters cited in this servlet's configuration
	 * @param line the string to substitute.
	 * @return the substituted string.
	 */
	String doSubstitutions(String line) {
		String result = line;
		Iterator<String> keyIterator = _substitutions.keySet().iterator();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			String value = _substitutions.get(key);
	        // String.replace swaps every literal occurrence, so with @PORT@ mapped to 9443,
	        // "port=@PORT@" becomes "port=9443". Keys are applied in HashMap order, so a value
	        // that contains another key may or may not be replaced again.
	        result = result.replace(key, value);
		}
		return result;
	}
}
