package com.ibm.symphony.mailmerge.internal;

import com.ibm.symphony.mailmerge.Activator;

import java.io.File;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;

/**
 * This class is to initialize symphony notes environment.
 */
public class NotesBootstrap {
	private static final String EXECUTABLE_NOTES_WIN="nlnotes.exe"; //$NON-NLS-1$
    private static final String WIN32_NOTESWC_DLL = "nnoteswc.dll"; //$NON-NLS-1$
	private static final String MACOSX_NOTESWC_DLL = "libnoteswc.dylib"; //$NON-NLS-1$
	private static final String GTK_NOTESWC_DLL = "libnoteswc.so"; //$NON-NLS-1$

	private static final String EXECUTABLE_NOTES_MACOSX="Notes"; //$NON-NLS-1$

	private static final String EXECUTABLE_NOTES_GTK="notes"; //$NON-NLS-1$

	/**
	 * Paths are made to end with this separator before file names are appended. For example, on
	 * Windows "C:\Notes" becomes "C:\Notes\".
	 */
	private String BACK_SLASH = File.separator;
	
	private String newNotesPath = null;

	private static NotesBootstrap _singleton;
	/**
	 * get library Notes path from local user set java.library.path and supported
	 * OS.
	 * 
	 * @return path for notes.
	 */
	public String getLibraryNotesPath() {
		String strNotesPath = null;

		// The notespath preference only decides which matching entry wins. It is returned only if
		// it also appears in java.library.path.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String libPathPref = store.getString("notespath"); //$NON-NLS-1$
		
		if (strNotesPath == null) {
			// Library path entries are split on a semicolon, or on a colon on Linux and macOS.
			String strToken = ";"; //$NON-NLS-1$
			if ((Platform.getOS().equals(Platform.OS_LINUX))
					|| (Platform.getOS().equals(Platform.OS_MACOSX))) {
				strToken = ":"; //$NON-NLS-1$
			}
			String strProp = System.getProperty("java.library.path");//$NON-NLS-1$
			StringTokenizer istr = new StringTokenizer(strProp, strToken);
			while (istr.hasMoreTokens()) {
				String token = istr.nextToken();
				if(!token.endsWith(BACK_SLASH)){
					token = token.concat(BACK_SLASH);
				}
				
				// The last matching entry is kept, unless a match equals the preference, which
				// ends the scan. Returns null when no entry matches.
				if (isNotesPath(token)) {
					strNotesPath = token;
					if(strNotesPath.equals(libPathPref)) break;
				}
			}
		}
		return strNotesPath;
	}
	
	/**
	 * is Notes path right
	 * @param localNotesPath
	 */
	public boolean isNotesPath(String localNotesPath){
		// A directory qualifies only if both the Notes executable and the platform's shared
		// library exist in it. Platforms other than win32, gtk and carbon always give false.
		if(localNotesPath == null) return false;
		boolean bRet = false;
		if(!localNotesPath.endsWith(BACK_SLASH)){
			localNotesPath = localNotesPath.concat(BACK_SLASH); 
		}
		if(SWT.getPlatform().equals("win32")){ //$NON-NLS-1$
			File f = new File( localNotesPath + EXECUTABLE_NOTES_WIN);				
			if (f.exists()) {
				f = new File(localNotesPath + WIN32_NOTESWC_DLL);
				if (f.exists()) {
					bRet = true;
				}
			}
		}
		else if(SWT.getPlatform().equals("gtk")){ //$NON-NLS-1$
			File f = new File( localNotesPath + EXECUTABLE_NOTES_GTK);
			if (f.exists()) {
				f = new File(localNotesPath + GTK_NOTESWC_DLL);
				if (f.exists()) {
					bRet = true;
				}
			}
		}
		else if(SWT.getPlatform().equals("carbon")){ //$NON-NLS-1$		
			File f = new File( localNotesPath + EXECUTABLE_NOTES_MACOSX);
			if (f.exists()) {
				f = new File(localNotesPath + MACOSX_NOTESWC_DLL);
				if (f.exists()) {
					bRet = true;
				}
			}
		}
		return bRet;
		
	}


	/**
	 * check whether Notes environment is ready.
	 * 
	 * @return true means notes env is ready, otherwise false.
	 */
	public boolean isNotesReady() {
		String notesPath = getLibraryNotesPath();
		return isNotesPath(notesPath);
	}
	
	/**
	 * get a singleton instance of this class
	 * @return a singleton instance of this class
	 */
	public static NotesBootstrap getNotesBootstrap(){
		// Created on the first call and shared by all later calls.
		if(_singleton == null) _singleton = new NotesBootstrap();
		return _singleton;
	}


	/**
	 * @param notesPath the newNotesPath to set
	 */
	public void setNewNotesPath(String notesPath) {
		this.newNotesPath = notesPath;
	}


	/**
	 * @return the newNotesPath
	 */
	public String getNewNotesPath() {
		return newNotesPath;
	}
}
