package com.ibm.security.access.extension.authn;

import com.ibm.security.access.extension.authn.credential.Credential;
import com.ibm.security.access.extension.authn.message.Request;
import com.ibm.security.access.extension.authn.message.Response;

/** 
 * Interface that provides a unique context for each invocation of authentication pipeline.
 * This interface provides the ability to obtain an in-bound request, 
 * out-bound response, and the ability to store data associated from current operation. 
 */
public interface AuthenticationMechanismContext {
	/**
	 * Returns the reference of an object stored in the given scope.
	 *
	 * @param scope the scope of the reference attribute returned.
	 * @param ns the namespace.
	 * @param name the reference attribute.
	 * @return the reference attribute, may be null.
	 */
	public Object get(Scope scope, String ns, String name);

	/**
	 * Saves the reference in an object identify by its reference attribute in the
	 * specified scope.
	 *
	 * @param scope the context of the reference attribute stored.
	 * @param ns the namespace
	 * @param name the reference attribute
	 * @param value the reference
	 */
	public void set(Scope scope, String ns, String name, Object value);

	/**
	 * Removes the reference associated with a key.
	 *
	 * @param scope the context of the reference attribute removed.
	 * @param ns the namespace
	 * @param name the reference attribute
	 * @return the reference associated, may be null.
	 */
	public Object remove(Scope scope, String ns, String name);

	/**
	 * Return the Request reference associated with this context.
	 *
	 * @return Request, nullable. 
	 */
	public Request getRequest();

	/**
	 * Return the out-bound Response reference associated with this context.
	 *
	 * @return Response
	 */
	public Response getResponse();

	/**
	 * Return the derived authenticated user credential associated with this context. May return null.
	 *
	 * @return Credential, nullable.
	 */
	public Credential getCredential();

	/**
	 * Set the authenticated user credential associated with this context.
	 *
	 * @param cred the credential to be set. 
	 */
	public void setCredential(Credential cred);
}
