package com.ibm.security.modeling.data.entity;

/**
 * State of an import session as the import store keeps it.
 */
public interface ImportSession {
	String getStatus();
}
