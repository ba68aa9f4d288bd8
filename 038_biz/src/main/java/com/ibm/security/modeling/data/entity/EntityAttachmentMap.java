package com.ibm.security.modeling.data.entity;

/**
 * An assignment of one entity to another, such as a role to an identity.
 */
public interface EntityAttachmentMap {
	String getPrimaryEntityUri();

	String getAttachedEntityUri();

	String getSourceUri();
}
