/*
 * A single attribute described by its identifier, data type, issuer and a value of any object
 * type.
 */
package com.ibm.security.access.extension.authz;

public interface Attribute
{
	public abstract java.lang.String getAttributeId();

	public abstract java.lang.String getDataType();

	public abstract java.lang.Object getValue();

	public abstract java.lang.String getIssuer();
}
