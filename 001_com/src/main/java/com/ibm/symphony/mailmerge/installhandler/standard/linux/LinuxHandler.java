/*
 * Linux variant: finds the notes directory from the NotesBins entry of /etc/lotus/notes/notesrc.
 * It adds that directory to the library path, the boot class path and an exec-directory property,
 * with ':' separating entries.
 */
package com.ibm.symphony.mailmerge.installhandler.standard.linux;

import com.ibm.symphony.mailmerge.installhandler.standard.BaseHandler;

import java.io.File;
import java.util.Properties;

/**
 * Linux handler
 *
 */
public class LinuxHandler extends BaseHandler {

    private static final String NOTES_LIB_NAME = "libnoteswc.so";
    private static final String NOTES_ENV_FILE = "/etc/lotus/notes/notesrc";
    private static final String NOTES_BIN = "NotesBins";
    private static final String SET_NOTES_EXEC_DIRECTORY = "env.set.Notes_ExecDirectory";
    private static final String TOKEN_SEPARATOR = ":";

    protected String getTokenSeparator() {
        return TOKEN_SEPARATOR;
    }

    protected String getNotesPath() {
        try {
            File file = new File(NOTES_ENV_FILE);
            // A missing or unreadable notesrc means no install is assumed, and configure() stops.
            if (!file.exists() || !file.canRead()) 
                return null;
            
            // notesrc is parsed as a Java properties file, so a line NotesBins=/opt/notes yields
            // /opt/notes.
            Properties properties = readProperties(file);
            if (properties == null) 
                return null;
            String notesPath = properties.getProperty(NOTES_BIN);
            if (notesPath == null) 
                return null;
                
            // The trailing separator is added before the library check and kept in the returned
            // path, e.g. /opt/notes/, and the directory counts only if libnoteswc.so is in it.
            if (!notesPath.endsWith(File.separator)) {
                notesPath = notesPath.concat(File.separator);
            }
            File lib = new File(notesPath + NOTES_LIB_NAME);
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
        // A substring match on the existing library path means the directory is already
        // registered, so returning false leaves the file unchanged, the exec-directory entry
        // included.
        if (bootClassPath != null && bootClassPath.indexOf(notesPath) != -1) {
            return false;
        }
        
        if (bootClassPath == null) {
            bootClassPath = "";
        }
        // Example: value /usr/lib and notes path /opt/notes/ give /usr/lib:/opt/notes/; a missing
        // or empty value gives just /opt/notes/.
        if (!bootClassPath.equals("") && !bootClassPath.endsWith(TOKEN_SEPARATOR)) {
            bootClassPath += TOKEN_SEPARATOR;
        }
        
        bootClassPath += notesPath;
        prop.setProperty(SET_NOTES_EXEC_DIRECTORY, notesPath);
        prop.setProperty(LIBRARY_PATH_KEY, bootClassPath);
        configClassPath(prop, notesPath);
        
        return true;
    }
}
