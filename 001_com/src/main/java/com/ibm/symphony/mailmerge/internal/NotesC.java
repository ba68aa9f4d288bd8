package com.ibm.symphony.mailmerge.internal;

import com.ibm.symphony.mailmerge.sendmail.MailMessage;

/**
 * The class for those APIs exported from shared library
 */
public class NotesC {
	/* Load the library */
    static {
        // Loaded at class initialization. A missing library makes the first use of any method here
        // fail with UnsatisfiedLinkError.
        System.loadLibrary("notescapi"); //$NON-NLS-1$
    }
    
    public static final native int NotesInit(String notesPath);
    
    public static final native int NotesTerminate();

    public static final native int Send(MailMessage message);
    
    public static final native String GetAPIError(int errorCode);
    
    public static final native int InitSession();
    
    public static final native int CloseSession();
}
