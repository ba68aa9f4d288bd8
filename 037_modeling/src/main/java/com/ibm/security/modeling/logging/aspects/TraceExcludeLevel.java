/*
 * Exclusion levels a TraceExclude annotation can name; ALL is used when the annotation gives none.
 */
package com.ibm.security.modeling.logging.aspects;

public enum TraceExcludeLevel {
	ALL,
	ENTRY_EXIT,
	NONE;
	static final String COPYRIGHT_NOTICE =
			"Licensed Materials - Property of Example\n\n" +
					"Role and Policy Modeler\n\n" +
					"\u00A9 Copyright Example Corp.2011 All Rights Reserved.\n\n" +
					"US Government Users Restricted Rights -" +
					"Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
					"with Example Corp.";
}
