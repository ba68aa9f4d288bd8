package com.ibm.symphony.mailmerge.preferences;

public class PreferenceConstants {

	
	/**
	 * Preference key for the Notes path; on Mac the value excludes the "/Contents/MacOS" suffix.
	 */
	public static final String NOTES_PATH_STRING = "notespath"; //$NON-NLS-1$

	// Constants for getting user's Notes directory from properties
	public static final String LIBRARY_PATH_KEY = "library.path.append"; //$NON-NLS-1$

	// constants for property file modification
	public static final String LIBRARY_PATH_FILE = "rcpinstall.properties"; //$NON-NLS-1$
	

	public static final String HELP_FILE_NAME = "text/swriter/guild/mailmerge_preferences.html"; //$NON-NLS-1$
}
