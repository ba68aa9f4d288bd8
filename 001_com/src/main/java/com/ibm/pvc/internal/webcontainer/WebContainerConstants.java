package com.ibm.pvc.internal.webcontainer;

/**
 * Names and defaults of the web container settings that WebContainerConfigMgr reads.
 */
public class WebContainerConstants {

	/** The Server header value used when no server name is configured. */
	public static final String SERVER_NAME = "WebContainer";

	/** Whether the HTTP TRACE method is enabled. */
	public static final String ENABLE_HTTP_TRACE = "com.ibm.pvc.webcontainer.http.enableTrace";

	/** Whether the HTTP OPTIONS method is enabled. */
	public static final String ENABLE_HTTP_OPTIONS = "com.ibm.pvc.webcontainer.http.enableOptions";
}
