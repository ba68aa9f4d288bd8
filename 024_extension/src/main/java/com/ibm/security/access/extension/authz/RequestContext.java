/*
 * Read view of one authorization request: attribute lookups by id, data type and issuer for the
 * subject, resource, action and environment categories, a named parameter lookup, and the resource
 * contents as DOM nodes.
 */
package com.ibm.security.access.extension.authz;

public interface RequestContext
{
	public abstract java.util.List<Attribute> getSubjectAttributes(java.lang.String attributeId,java.lang.String dataType,java.lang.String issuer);

	/**
	 * Overload that also takes a subject category, in the same argument order as
	 * PolicyInformationPoint.getSubjectAttributes.
	 */
	public abstract java.util.List<Attribute> getSubjectAttributes(java.lang.String subjectCategory,java.lang.String attributeId,java.lang.String dataType,java.lang.String issuer);

	public abstract java.util.List<Attribute> getResourceAttribute(java.lang.String attributeId,java.lang.String dataType,java.lang.String issuer);

	public abstract java.util.List<Attribute> getActionAttribute(java.lang.String attributeId,java.lang.String dataType,java.lang.String issuer);

	public abstract java.util.List<Attribute> getEnvironmentAttribute(java.lang.String attributeId,java.lang.String dataType,java.lang.String issuer);

	public abstract java.lang.Object getParameter(java.lang.String name);

	public abstract org.w3c.dom.Node[] getResourceContents();
}
