/*
 * Windows variant of the native init. Rather than disabling the workbench shell for all of
 * InitSession, it schedules a background job that polls for a dialog window owned by this process
 * and disables the shell only once one appears. A finally block stops the job through a shared
 * finished flag and cancel, then re-enables and refocuses the shell. Send and terminate are
 * inherited unchanged.
 */
package com.ibm.symphony.mailmerge.sendmail;

import com.ibm.symphony.mailmerge.internal.MailMergeWindowsAPI;
import com.ibm.symphony.mailmerge.internal.NotesBootstrap;
import com.ibm.symphony.mailmerge.internal.NotesC;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * It is the utilities class for sending mail messages with cpp.
 *
 */
public class WinStandaloneMailDelegate extends StandaloneMailDelegate {
	
	private static final String NOTES_PWDDIALOG_CLASSNAME = "#32770"; //$NON-NLS-1$
    
	@Override
	public void init() throws com.sun.star.uno.Exception {
		int errCode;	    
		boolean ret;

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
		final boolean[] finished = new boolean[1];
		// Cast to int for the native window helper calls made from the job and the finally block.
		final int shellHandle = (int) shell.handle;
		// disables the shell once a password dialog of this process shows up
		Job findNotesPwdWinJob = new Job("Find Notes password dialog Job") { //$NON-NLS-1$
            @Override
            protected IStatus run(IProgressMonitor monitor) {
            	boolean isFindWindow = false;
            	int curProcessId = MailMergeWindowsAPI.GetCurrentProcessIdEx();
            	int length = NOTES_PWDDIALOG_CLASSNAME.length();
            	// One slot longer than the name, so a trailing zero char ends the string for the
            	// native lookup.
            	char[] className = new char[length + 1];
            	NOTES_PWDDIALOG_CLASSNAME.getChars(0, length, className, 0);
            	// Polls until a matching window is found, the job is cancelled, or init sets
            	// finished.
            	while (!monitor.isCanceled() && !finished[0]) {
            		int handle = MailMergeWindowsAPI.FindWindowWEx(className, null);
            		if ((handle > 0) && (MailMergeWindowsAPI.GetWindowProcessIdEx(handle) == curProcessId)) {
            			isFindWindow = true;
            			break;
            		}
            	}
            	// The check and the disable run under the same lock init takes to set finished, so
            	// the shell cannot be disabled after the finally block has re-enabled it.
            	synchronized (finished) {
            		if (isFindWindow && !monitor.isCanceled() && !finished[0]) {
            			MailMergeWindowsAPI.EnableWindowEx(shellHandle, false);
            		}
            	}
                return Status.OK_STATUS;
            }
		};

		try {
			findNotesPwdWinJob.setSystem(true);
			findNotesPwdWinJob.schedule();
			errCode = NotesC.InitSession();
			ret = (errCode == 0);
			if( !ret ) {
				String error = NotesC.GetAPIError(errCode);
				NotesC.CloseSession();
				NotesC.NotesTerminate();

				MailMergeUtil.setRetValue(ret);
				throw new com.sun.star.uno.Exception( "Notes sending mail error: "
						+ error );

			}

		}finally {
			// Set under the lock before re-enabling, closing the race with the job's disable
			// above.
			synchronized (finished) {
				finished[0] = true;
			}
			findNotesPwdWinJob.cancel();
			MailMergeWindowsAPI.EnableWindowEx(shellHandle, true);
			shell.forceFocus();
		}

		MailMergeUtil.setRetValue(ret);
	}

}
