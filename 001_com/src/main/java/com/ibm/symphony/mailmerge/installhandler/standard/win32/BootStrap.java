package com.ibm.symphony.mailmerge.installhandler.standard.win32;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * lookup notes path in order to set library path.
 * 
 */

public class BootStrap {

    private static final String ID = "com.ibm.symphony.mailmerge.installhandler.standard";
    private static final Logger logger = Logger
            .getLogger(ID);
    
    static {
        try {
            System.loadLibrary("bootstrap");
        } catch (Throwable t1) {
            // If that fails, bootstrap.dll is loaded one directory above this class's code
            // location. A failure here is only logged, so a later GetNotesPath call throws
            // UnsatisfiedLinkError.
            try {
                logger.log(Level.WARNING, "loading bootstrap.dll again");
                // DLL file can't be found in library path, load it relative to
                // this class's code location.
                Path path = new Path(
                        BootStrap.class.getProtectionDomain().getCodeSource()
                                .getLocation().getFile());
                // The code source location is the jar or folder holding this class, and ".." steps
                // to its parent.
                IPath bootStrapPath = path.append("../bootstrap.dll");
                System.load(bootStrapPath.toOSString());
            } catch (Throwable t2) {
                logger.log(Level.SEVERE, "failed to load bootstrap.dll");
            }
        }
    }

    /**
     * get notes install path
     * 
     * @return notes install path, return null if no value found
     */
    public static final native String GetNotesPath();
}
