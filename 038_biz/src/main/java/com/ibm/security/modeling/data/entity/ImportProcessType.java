package com.ibm.security.modeling.data.entity;

/**
 * The process an import message was raised in.
 */
public enum ImportProcessType {
	IMPORT("I");

	private final String shortName;

	ImportProcessType(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}
}
