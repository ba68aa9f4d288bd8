/*
 * Windows variant: locates the notes directory, first through the native BootStrap.GetNotesPath()
 * lookup and then by scanning java.library.path. It adds that directory to the library path and
 * the boot class path, with ';' separating entries.
 */
package com.ibm.symphony.mailmerge.installhandler.standard.win32;

import com.ibm.symphony.mailmerge.installhandler.standard.BaseHandler;

import java.io.File;
import java.util.Properties;
import java.util.StringTokenizer;

public class Win32Handler extends BaseHandler {

    private static final String NOTESWC_DLL = "nnoteswc.dll";
    private static final String NOTES_EXECUTABLE = "nlnotes.exe";
    private static final String TOKEN_SEPARATOR = ";";

    protected String getTokenSeparator() {
        return TOKEN_SEPARATOR;
    }

    protected boolean configPropertiesFile(Properties prop, String notesPath) {
        // append notes path to rcpinstall.properties if it is not there yet.
        String bootClassPath = prop.getProperty(LIBRARY_PATH_KEY);
        
        // A substring match on the existing value means the directory is already registered;
        // returning false keeps configure() from rewriting the file.
        if (bootClassPath != null && bootClassPath.indexOf(notesPath) != -1) {
            return false;
        }
        
        if (bootClassPath == null) {
            bootClassPath = "";
        }
        
        // Example: existing value C:\lib and notes path C:\notes\ give C:\lib;C:\notes\; a missing
        // or empty value gives just C:\notes\.
        if (!bootClassPath.equals("") && !bootClassPath.endsWith(TOKEN_SEPARATOR)) {
            bootClassPath += TOKEN_SEPARATOR;
        }
        
        bootClassPath += notesPath;
        prop.setProperty(LIBRARY_PATH_KEY, bootClassPath);
        configClassPath(prop, notesPath);
        
        return true;
    }

    /**
     * Each candidate directory is made to end with a backslash and is accepted only if both
     * nlnotes.exe and nnoteswc.dll exist in it, so the result either ends with a backslash or is
     * null.
     */
    protected String getNotesPath() {
        String notesRegPath = null;
        String BACK_SLASH = "\\";
        
        // step 1. check the preset notes path first
        if ((notesRegPath != null) && !notesRegPath.trim().equals("")) {
            if (!notesRegPath.endsWith(BACK_SLASH)) {
                notesRegPath += BACK_SLASH;
            }
            if ((new File(notesRegPath + NOTES_EXECUTABLE)).exists()
                    && (new File(notesRegPath + Win32Handler.NOTESWC_DLL))
                            .exists()) {
                return notesRegPath;
            }
        }

        // step 2. look up notes install path from windows registry
        try {
            // LinkageError covers the case where the native bootstrap library could not be loaded,
            // and the search then falls through to the library path scan.
            notesRegPath = BootStrap.GetNotesPath();
        } catch (LinkageError e) {
            notesRegPath = null;
        }
        
        if (notesRegPath != null) {
            if (!notesRegPath.endsWith(BACK_SLASH)) {
                notesRegPath += BACK_SLASH;
            }
            
            if ((new File(notesRegPath + NOTES_EXECUTABLE)).exists()
                    && (new File(notesRegPath + Win32Handler.NOTESWC_DLL))
                            .exists()) {
                return notesRegPath;
            }
        }

        // Reset so that a registry path that failed the file check is not returned when the scan
        // finds nothing.
        notesRegPath = null;
        // step 3. System property library search path contains notes path info?
        String path = System.getProperty("java.library.path");
        StringTokenizer st = new StringTokenizer(path, TOKEN_SEPARATOR);

        // Entries are tried in order and the first one that holds both files wins; StringTokenizer
        // skips empty entries between separators.
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (!token.endsWith(BACK_SLASH)) {
                token += BACK_SLASH;
            }
            
            if ((new File(token + NOTES_EXECUTABLE)).exists()
                    && (new File(token + Win32Handler.NOTESWC_DLL)).exists()) {
                notesRegPath = token;
                break;
            }
        }

		return notesRegPath;
    }
    
}
