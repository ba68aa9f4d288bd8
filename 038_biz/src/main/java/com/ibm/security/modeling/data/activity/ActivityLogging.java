package com.ibm.security.modeling.data.activity;

/**
 * The activity log of the caller of an import; the import store receives it with each file.
 */
public interface ActivityLogging {
}
