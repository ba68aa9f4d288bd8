/*
 * Sends mail through native calls in NotesC. init starts the runtime from the client executable
 * path and opens a session, send passes the whole MailMessage to native code in one call, and
 * terminate closes the session. A nonzero native code means failure and becomes a UNO exception
 * carrying the text from GetAPIError.
 */
package com.ibm.symphony.mailmerge.sendmail;

import com.ibm.symphony.mailmerge.internal.NotesBootstrap;
import com.ibm.symphony.mailmerge.internal.NotesC;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * It is the utilities class for sending mail messages with cpp.
 *
 */
public class StandaloneMailDelegate implements IMailDelegate {
	
	protected static final String NOTES_EXEC = "notes"; //$NON-NLS-1$
    
    /**
     * To initialize the notes application environment.
     */
	public void init() throws com.sun.star.uno.Exception {
		int errCode;
		boolean ret = true;

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		// init notes 
		String notesExecutable = NotesBootstrap.getNotesBootstrap().getLibraryNotesPath() + NOTES_EXEC;
		errCode = NotesC.NotesInit( notesExecutable );
		ret = (errCode == 0);
		if( !ret ) {
			MailMergeUtil.setRetValue(ret);
			throw new com.sun.star.uno.Exception( "Notes sending mail error: The NOTES.INI file or Notes Preferences file cannot be found"  ); 
		}

		// init session
		try{
			// The workbench shell stays disabled while InitSession blocks, and the finally block
			// re-enables and refocuses it whether or not the session opened.
			shell.setEnabled(false); 
			errCode = NotesC.InitSession();
			ret = (errCode == 0);
			if( !ret ) {
				// The error text is fetched first, then the session and runtime are shut down
				// before throwing.
				String error = NotesC.GetAPIError(errCode);
				NotesC.CloseSession();
				NotesC.NotesTerminate();

				MailMergeUtil.setRetValue(ret);
				throw new com.sun.star.uno.Exception( "Notes sending mail error: "
						+ error );
			}
		}finally {
			shell.setEnabled(true);
			shell.forceFocus();
		}

		MailMergeUtil.setRetValue(ret);
	}

	/**
	 * To create the mail and send it out.
	 */
	public boolean send(MailMessage message) throws com.sun.star.uno.Exception {
		int errCode;	    
		boolean ret;

		errCode = NotesC.Send(message);
		ret = (errCode == 0);
		if( !ret ) {
			String error = NotesC.GetAPIError(errCode);
			throw new com.sun.star.uno.Exception( "Notes sending mail error: "
					+ error );

		}
		return true;
	}

	public boolean terminate() throws com.sun.star.uno.Exception {
		int errCode;	    
		boolean ret;

		errCode = NotesC.CloseSession();
		ret = (errCode == 0);
		if( !ret ) {
			String error = NotesC.GetAPIError(errCode);
			throw new com.sun.star.uno.Exception( "Notes sending mail error: "
					+ error );
		}
		return true;
	}

}
