/*
 * Reports this tool's fixed version and, read once at class load from com.ibm.rmi.util.Version if
 * that class loads, the runtime's build level and major version, so callers can test the runtime's
 * presence and compatibility.
 */
package com.ibm.tools.rmic.iiop;

public class Version {
	public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
	public static final String BUILD = "cxia321411ifx-20060317";
	public static final String FULL = PROJECT_NAME +" build "+BUILD;

	private static String runtimeBuildLevel;
	private static short runtimeVersionMajor = 0;
	private static short inlineVersionMajor = 5136;
	
	static {
	  String cname = "com.ibm.rmi.util.Version";
	  try {
	    // A missing runtime class ends here, leaving runtimeBuildLevel null.
	    Class.forName(cname);
	    
	    // Each call falls back separately, since a runtime lacking one method raises
	    // NoSuchMethodError.
	    try {
	      runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
	    } catch(NoSuchMethodError nsme) {
	      runtimeBuildLevel = "unknown";
	    }
	    
	    try {
	      runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
	    } catch(NoSuchMethodError nsme) {
	      runtimeVersionMajor = 0;
	    }
	    
	  } catch( java.lang.ClassNotFoundException cnfe ) {
	    runtimeBuildLevel = null;
	  }
	}

	/**
	 * Obtain the full version string
	 */
	public static String asString() {
		return FULL;
	}

	/**
	 * Obtain the build level 
	 */
	public static String getBuildLevel() {
		return BUILD;
	}

	/**
	 * Obtain the runtime's build level
	 */
	public static String getRuntimeBuildLevel() {
		return runtimeBuildLevel;
	}

	/**
	 * Still true when the build level fell back to "unknown".
	 */
	public static boolean runtimeIsLoadable() {
	  return (runtimeBuildLevel != null);
	}

	/**
	 * False whenever the runtime is absent or lacks getVersionMajor, as the major then stays 0.
	 */
	public static boolean runtimeAndToolsAreCompatible() {
	  return runtimeVersionMajor == inlineVersionMajor;
	}

	public static short getVersionMajor() {
	  return inlineVersionMajor;
	}

	public static short getRuntimeVersionMajor() {
	  return runtimeVersionMajor;
	}
	  
	public static void main(String[] args) {
		System.out.println(Version.FULL);
	}
}
