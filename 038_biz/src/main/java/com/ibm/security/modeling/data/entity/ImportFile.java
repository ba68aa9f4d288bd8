package com.ibm.security.modeling.data.entity;

/**
 * State of an imported file as the import store keeps it.
 */
public interface ImportFile {
	String getStatus();
}
