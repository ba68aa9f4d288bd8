/*
 * macOS variant: accepts the notes directory only at the fixed bundle path
 * /Applications/Notes.app/Contents/MacOS, and only when libnoteswc.dylib is present there. It adds
 * that directory to the library path. It also points a -Djava.ext.dirs launcher property at the
 * notes jar directory while keeping the running JVM's extension directories.
 */
package com.ibm.symphony.mailmerge.installhandler.standard.macosx;

import com.ibm.symphony.mailmerge.installhandler.standard.BaseHandler;

import java.io.File;
import java.util.Properties;

/**
 * MacOSX handler
 *
 */
public class MacOSXHanlder extends BaseHandler {

    private static final String NOTES_LIB_NAME = "libnoteswc.dylib";
    private static final String NOTES_ENV_FILE = "/Applications/Notes.app";
    private static final String TOKEN_SEPARATOR = ":";
    private static final String EXT_CLASS_PATH = "java.ext.dirs";

    protected String getTokenSeparator() {
        return TOKEN_SEPARATOR;
    }

    protected String getNotesPath() {
        try {
            File file = new File(NOTES_ENV_FILE);
            if (!file.exists())
                return null;

            // The returned path has no trailing separator; configClassPath4Mac() adds one before
            // building jar paths.
            String notesPath = NOTES_ENV_FILE+"/Contents/MacOS";
            File lib = new File(notesPath + File.separator
                    + NOTES_LIB_NAME);
            if (lib.exists()) {
                return notesPath;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    protected boolean configPropertiesFile(Properties prop, String notesPath) {
        // append notes path to rcpinstall.properties if it is not there yet.
        String bootClassPath = prop.getProperty(LIBRARY_PATH_KEY);
        // If the value already holds the path as a substring, nothing changes and configure()
        // skips writing.
        if (bootClassPath != null && bootClassPath.indexOf(notesPath) != -1) {
            return false;
        }

        if (bootClassPath == null) {
            bootClassPath = "";
        }
        if (!bootClassPath.equals("") && !bootClassPath.endsWith(TOKEN_SEPARATOR)) {
            bootClassPath += TOKEN_SEPARATOR;
        }

        bootClassPath += notesPath;
        prop.setProperty(LIBRARY_PATH_KEY, bootClassPath);
        configClassPath4Mac(prop, notesPath);

        return true;
    }

    /**
     * Unlike configClassPath(), this sets an extension directory, not the jar file itself.
     */
    private void configClassPath4Mac(Properties prop, String newNotesPath) {
        String propName = "-D"+EXT_CLASS_PATH;
        String bootClassPath = prop.getProperty(propName);
        String notesJarPath;

        if (!newNotesPath.endsWith(File.separator)) {
            newNotesPath = newNotesPath.concat(File.separator);
        }
        notesJarPath = newNotesPath+"ndext";
        File notesJarFile = new File(notesJarPath+File.separator+"Notes.jar");
        // The ndext directory is used when it holds Notes.jar; otherwise the jvm/lib/ext directory
        // is used without checking that it exists.
        if(!notesJarFile.exists()) notesJarPath = newNotesPath+"jvm"+File.separator+"lib"+File.separatorChar+"ext";
        // The current JVM's java.ext.dirs is appended so that setting the property does not drop
        // the default extension directories.
        String oldPath = System.getProperty(EXT_CLASS_PATH);
        
        if (bootClassPath != null) {
            if (bootClassPath.indexOf(notesJarPath) == -1) {
                bootClassPath += getTokenSeparator() + notesJarPath;
            }
            if(oldPath!=null&&(bootClassPath.indexOf(oldPath) == -1))
            	bootClassPath += getTokenSeparator() + oldPath;
        } else {
        	// Example: with no existing entry, ndext/Notes.jar present and current java.ext.dirs
        	// /L/Ext, the result is /Applications/Notes.app/Contents/MacOS/ndext:/L/Ext.
        	bootClassPath = notesJarPath;
        	if(oldPath!=null) bootClassPath += getTokenSeparator() + oldPath;
        }
        prop.setProperty(propName, bootClassPath);
    }
}
