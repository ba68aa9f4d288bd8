/*
 * Fixed set of LTPA token versions, ONE and TWO, built as a type-safe enumeration. Each
 * constructor call numbers the instance and appends it to a static list, and ofVersion searches
 * that list by version string.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Vector;

/**
 * Type that is used to enumerate the version of an LTPA token.
 */
public final class VersionType {
	// Implementation details
	private int version = 0;
	public final int ord;
	private static int upperBound = 0;
	/**
	 * This must stay declared above ONE and TWO, because static fields initialize in textual order
	 * and the constructor adds to this Vector.
	 */
	private static Vector versionTypes = new Vector();

	// Construct the types
	private VersionType(int v) {
		version = v;
		// ord follows creation order, so ONE gets 0 and TWO gets 1.
		ord = upperBound++;
		versionTypes.add(this);	
	}

	// Return the version number as a string
	public String toString() {
		return (new Integer(version)).toString();
	}

	public URI toURI() {
        try {
			// Versions other than 1 and 2 return null.
			if (version == 1) return(new URI(URI_VERSION_ONE));
			if (version == 2) return(new URI(URI_VERSION_TWO));
		} catch (URISyntaxException e) {
		}
		return null;
	}

	/**
	 * These methods overload rather than override Object.equals, so hash-based collections still
	 * compare instances by identity.
	 */
	public boolean equals(VersionType other) {
			return (version == other.version);
	}

	public boolean equals(String name) {
		try {
			return (version == (Integer.valueOf(name)).intValue() );
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Matches by number, so "2" returns TWO. A non-numeric or unknown string returns null.
	 */
	public static VersionType ofVersion(String v) {
	   VersionType rc=null;
	   
	   for (int i=0; i<upperBound; i++) {
	       if (((VersionType)versionTypes.elementAt(i)).equals(v)) {
	       	   rc = (VersionType)versionTypes.elementAt(i);
			   break;
	       }
	   }


	   return rc;
	}

	public static int size() { return upperBound; }

	// Instantiate public type names
	public static final VersionType ONE = new VersionType(1);
	public static final VersionType TWO = new VersionType(2);

	// URIs
	public static final String URI_VERSION_ONE = "http://www.ibm.com/websphere/appserver/tokentype/5.0.2#LTPA";
	public static final String URI_VERSION_TWO  = "http://www.ibm.com/websphere/appserver/tokentype#LTPAv2";

}
