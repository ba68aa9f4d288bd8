/*
 * Plug-in that is started with properties, handles each obligation by id with attributes, request
 * context and decision flag, and is then shut down.
 */
package com.ibm.security.access.extension.authz;

import java.util.Map;
import java.util.Properties;

public interface ObligationHandler
{
	public void startup(Properties properties);

	public void shutdown();

	public boolean handleObligation(String obligationId, Map<String, Object> attributes, RequestContext requestContext, boolean decision)throws ObligationHandlerException;
}
