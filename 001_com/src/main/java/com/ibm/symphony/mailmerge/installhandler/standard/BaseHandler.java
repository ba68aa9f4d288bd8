/*
 * Adds a notes directory to rcpinstall.properties in the Eclipse configuration location.
 * configure() gets the directory from the subclass hook getNotesPath() and loads the file with
 * readProperties(). It then lets the hook configPropertiesFile() edit the Properties in memory,
 * and calls writeProperties() only when that hook returns true. Subclasses also supply the entry
 * separator through getTokenSeparator(), which configClassPath() uses when it appends to the boot
 * class path entry.
 */
package com.ibm.symphony.mailmerge.installhandler.standard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;

/**
 * base install handler
 *
 */
public class BaseHandler {

    private static Logger logger = Logger.getLogger(BaseHandler.class.getPackage().getName());

    // config properties' name and value storage file
    public static final String LIBRARY_PATH_FILE = "rcpinstall.properties";
    public static final String LIBRARY_PATH_KEY = "library.path.append";
    public static final String BOOT_CLASS_PATH = "Xbootclasspath.append";
    /**
     * This path is relative to the notes directory; with '/' as the separator it becomes
     * jvm/lib/ext/Notes.jar.
     */
    public static final String NOTES_JAR_PATH = "jvm" + File.separator + "lib"
            + File.separatorChar + "ext" + File.separator + "Notes.jar";

    private String notesPath = null;

    /**
     * steps to config mailmerge properties file
     */
    public void configure() {
        // 1. check notes path
        notesPath = getNotesPath();
        // A null path means the subclass found no notes install, so no file is read or written.
        if (notesPath == null)
            return;
            
        // 2. check if the properties file exists
        String configPath = Platform.getConfigurationLocation().getURL().getPath();
        // The file name is appended directly, so the configuration URL path must end with a
        // separator for this to name a file inside that directory.
        String propertiesPath = configPath + LIBRARY_PATH_FILE;

        try {
            File propertiesFile = new File(propertiesPath);
            // The file is never created here, so it must already exist, and it must be writable
            // because it may be rewritten in place.
            if (!propertiesFile.exists() || !propertiesFile.canRead()
                    || !propertiesFile.canWrite() ) {
                return;
            }

            Properties prop = readProperties(propertiesFile);
            
            // The hook edits prop in place and reports whether anything changed; writing only on
            // true keeps repeated runs from rewriting the file.
            boolean apply = configPropertiesFile(prop, notesPath);
            if (apply) {
                writeProperties(prop, propertiesFile);
            }
        } catch (Throwable e) {
            // Any failure, including errors, is only logged, so installation goes on without the
            // configuration change.
            logger.log(Level.WARNING, e.getMessage());
        }
    }
    
    /**
     * Hook that returns the notes directory, or null when none is found; the base returns null, so
     * configure() does nothing unless a subclass overrides it.
     */
    protected String getNotesPath() {
        return null;
    }

    protected String getTokenSeparator() {
        return ";";
    }
    
    /**
     * Hook that edits prop for notesPath and returns true if the file should be saved; the base
     * changes nothing.
     */
    protected boolean configPropertiesFile(Properties prop, String notesPath) {
        return false;
    }
    
    /**
     * Appends the notes jar to the Xbootclasspath.append entry unless its value already contains
     * that jar path as a substring. Example with '/' and separator ':': notes dir /opt/notes gives
     * /opt/notes/jvm/lib/ext/Notes.jar, and an existing value a.jar becomes
     * a.jar:/opt/notes/jvm/lib/ext/Notes.jar.
     */
    protected void configClassPath(Properties prop, String newNotesPath) {
        String bootClassPath = prop.getProperty(BOOT_CLASS_PATH);
        String notesJarPath;
        
        if (!newNotesPath.endsWith(File.separator)) {
            newNotesPath = newNotesPath.concat(File.separator);
        }
        notesJarPath = newNotesPath + NOTES_JAR_PATH;
        
        if (bootClassPath != null) {
            if (bootClassPath.indexOf(notesJarPath) == -1) {
                bootClassPath += getTokenSeparator() + notesJarPath;
                prop.setProperty(BOOT_CLASS_PATH, bootClassPath);
            }
        } else {
            prop.setProperty(BOOT_CLASS_PATH, notesJarPath);
        }
    }

    /**
     * store properties
     */
    protected void writeProperties(Properties prop, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // store() writes the whole property set back and replaces the file's previous content.
            prop.store(fos, "");
        } catch (Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
        } finally {
            try {
                fos.close();
            } catch (Throwable e) {
                logger.log(Level.WARNING, e.getMessage());
            }
        }
    }

    /**
     * read properties from the given file
     */
    protected Properties readProperties(File file) {
        // If reading fails, the partly or wholly empty Properties object is still returned, not
        // null.
        Properties properties = new Properties();
        FileInputStream fis = null;
        
        try {
            fis = new FileInputStream(file);
            properties.load(fis);
        } catch (Throwable e) {
            logger.log(Level.WARNING, e.getMessage());
        } finally {
            try {
                fis.close();
            } catch (Throwable e) {
                logger.log(Level.WARNING, e.getMessage());
            }
        }
        
        return properties;
    }
}
