/*
 * Supplies attributes in four categories: action, environment, resource and subject. Each category
 * has a has method, which answers from attribute id, data type and issuer alone, and a get method,
 * which also takes the request context and returns a list of Attribute. The subject methods take
 * an extra subject category argument ahead of the attribute id. init receives the configuration
 * properties.
 */
package com.ibm.security.access.extension.authz;

public interface PolicyInformationPoint
{
	public abstract void init(java.util.Properties parameters);

	public abstract java.util.List<Attribute> getActionAttributes(RequestContext requestContext,
			java.lang.String attributeId, java.lang.String dataType,
			java.lang.String issuer);

	public abstract java.util.List<Attribute> getEnvironmentAttributes(RequestContext requestContext,
			java.lang.String attributeId, java.lang.String dataType,
			java.lang.String issuer);

	public abstract java.util.List<Attribute> getResourceAttributes(RequestContext requestContext,
			java.lang.String attributeId, java.lang.String dataType,
			java.lang.String issuer);

	public abstract java.util.List<Attribute> getSubjectAttributes(RequestContext requestContext,
			java.lang.String subjectCategory, java.lang.String attributeId,
			java.lang.String dataType, java.lang.String issuer);

	public abstract boolean hasActionAttributes(java.lang.String attributeId,
			java.lang.String dataType, java.lang.String issuer);

	public abstract boolean hasEnvironmentAttributes(java.lang.String attributeId,
			java.lang.String dataType, java.lang.String issuer);

	public abstract boolean hasResourceAttributes(java.lang.String attributeId,
			java.lang.String dataType, java.lang.String issuer);

	public abstract boolean hasSubjectAttributes(java.lang.String subjectCategory,
			java.lang.String attributeId, java.lang.String dataType, java.lang.String issuer);
}
