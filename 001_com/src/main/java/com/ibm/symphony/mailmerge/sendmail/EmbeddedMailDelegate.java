/*
 * Sends mail through the in-process Notes Java API. init attaches the calling thread to Notes,
 * opens a session and the user's mail database, and keeps both in fields. send builds one memo
 * document per message in that database and mails it. terminate releases the database and session
 * and detaches the thread. init must succeed before send, and sinitThread and stermThread bracket
 * the work on the calling thread. Failures in init set the shared return flag false, and all
 * failures are raised as UNO exceptions prefixed "Notes sending mail error".
 */
package com.ibm.symphony.mailmerge.sendmail;

import com.ibm.symphony.mailmerge.util.MailMergeUtil;

import java.util.Vector;

import lotus.domino.Database;
import lotus.domino.DateTime;
import lotus.domino.DbDirectory;
import lotus.domino.Document;
import lotus.domino.EmbeddedObject;
import lotus.domino.Item;
import lotus.domino.NotesException;
import lotus.domino.NotesFactory;
import lotus.domino.NotesThread;
import lotus.domino.RichTextItem;
import lotus.domino.Session;

/**
 * It is the utilities class for sending mail messages with Java API.
 *
 */
public class EmbeddedMailDelegate implements IMailDelegate {
	
	private Database mailDB = null;
	private Session session = null;

	/**
	 * Releases the session's native resources and clears the field; a NotesException from recycle
	 * is ignored so cleanup on an error path cannot replace the original error.
	 */
	private void recycleSession() {
		if ( session != null ) {
			try {
				session.recycle();
			} catch (NotesException e) {
			}
			session = null;
		}
	}

	/**
	 * Copies the array into a raw Vector because Item.setValues takes a Vector; an empty array
	 * gives an empty Vector, while a null array throws NullPointerException.
	 */
	private Vector addToVector( String[] args ) {
		Vector list = new Vector();
		for ( int i = 0; i < args.length; i++ ) {
			list.add( args[ i ] );
		}
		return list;
	}
    
    /**
     * To initialize the notes application environment.
     */
	public void init() throws com.sun.star.uno.Exception {

		// sinitThread must run before any Notes object is created on this thread; if it fails
		// nothing has been opened yet, so only the flag is set before throwing.
		try{
			// init thread 
			NotesThread.sinitThread();
		}catch(Throwable e){
			MailMergeUtil.setRetValue(false);
			throw new com.sun.star.uno.Exception("Notes sending mail error: " + e.getMessage());
		}
		
		//to open mail database
		try {
			session = NotesFactory.createSession();
			// A null server name asks for the local directory, and openMailDatabase opens the
			// current user's mail file.
			DbDirectory directory = session.getDbDirectory( null );
			mailDB = (directory != null)? directory.openMailDatabase() : null;
			// A missing or unopened database is handled like an exception: partial state is
			// released in reverse order (database, session, thread) before throwing.
			if ( mailDB == null || !mailDB.isOpen() ) {
				MailMergeUtil.setRetValue(false);
				if ( mailDB != null ) {
					mailDB.recycle();
					mailDB = null;
				}
				recycleSession();
				NotesThread.stermThread();
				throw new com.sun.star.uno.Exception( "Notes sending mail error: "
					+ "Cannot open mail database" );
			}
			
			// Success is recorded only after the database is confirmed open.
			MailMergeUtil.setRetValue(true);
		} catch (NotesException e) {
			mailDB = null;
			String error = "";
			MailMergeUtil.setRetValue(false);
			recycleSession();
			NotesThread.stermThread();
			// Falls back to the exception's public text field when getMessage is null or empty.
			if(e.getMessage() != null && !e.getMessage().equals(""))
				error = e.getMessage();
			else
				error = e.text;
			throw new com.sun.star.uno.Exception( "Notes sending mail error: "
					+ error );
		}
	}

	/**
	 * To create the mail and send it out.
	 */
	public boolean send(MailMessage message) throws com.sun.star.uno.Exception {
		
		Document mailDoc = null;
		try{
			// Before a successful init mailDB is null, and the resulting NullPointerException is
			// reported through the Throwable branch below as a UNO exception.
			mailDoc = mailDB.createDocument();
			mailDoc.setSignOnSend( true );
			mailDoc.sign();
			
			mailDoc.replaceItemValue( "Form", "Memo" ); //$NON-NLS-1$ //$NON-NLS-2$
            
            mailDoc.replaceItemValue("Subject", message.getSubject());
            mailDoc.replaceItemValue("Body", message.getBody());
            
            // PostedDate is set only when a session exists; the session parses "Today" into a
            // date-time value.
            if (session != null) 
            {
            	DateTime now = session.createDateTime("Today");
                mailDoc.replaceItemValue("PostedDate", now);
            }
			
			// Each address item is first replaced with null to obtain an Item handle, then filled
			// with the whole list so the field holds multiple values.
			Item sendToItem = mailDoc.replaceItemValue( "SendTo", null );  //$NON-NLS-1$
			sendToItem.setValues( addToVector( message.getSendToList() ) );
	    	
			Item sendCCItem = mailDoc.replaceItemValue( "CopyTo", null );  //$NON-NLS-1$
			sendCCItem.setValues( addToVector( message.getCopyToList() ) );
	    	
			Item sendBCCItem = mailDoc.replaceItemValue( "BlindCopyTo", null );  //$NON-NLS-1$
			sendBCCItem.setValues( addToVector( message.getBlindCopyToList() ) );
	    	
	    	// The rich text item holding the files is named after the first attachment name, or
	    	// "Attachment" when there is none; e.g. names {"a.pdf","b.doc"} give an item called
	    	// "a.pdf" holding both files.
	    	String attachmentName = "Attachment";
	    	if(message.getAttachFileNames().length > 0)
	    		attachmentName = message.getAttachFileNames()[0];
	    	
	        RichTextItem attachment = mailDoc.createRichTextItem(attachmentName);
	        
	        String[] srcNames = message.getSourceFileNames();
	        String[] targetNames = message.getAttachFileNames();
	        // Each source path is embedded under the attachment name at the same index, so the two
	        // arrays must be index-aligned.
	        for(int i = 0; i < srcNames.length;i++)
	        	attachment.embedObject(EmbeddedObject.EMBED_ATTACHMENT, null,srcNames[i], targetNames[i]);
	        
	        // Saving before send keeps a copy of the memo in the mail database; send(false) mails
	        // it without attaching the form.
	        mailDoc.save();
	    	mailDoc.send(false);
	    	
	    	// Recycled and nulled on success so the finally block does not recycle it a second
	    	// time.
	    	mailDoc.recycle();
	    	mailDoc = null;
	    	
		} catch (NotesException e) {
			String error = "";
			if(e.getMessage() != null && !e.getMessage().equals(""))
				error = e.getMessage();
			else
				error = e.text;
			throw new com.sun.star.uno.Exception( "Notes sending mail error: "
					+ error );
    	} catch (Throwable e) {
			// Any other failure, such as a runtime exception, is wrapped using only its message.
			throw new com.sun.star.uno.Exception( "Notes sending mail error: "
					+ e.getMessage() );
		} finally {
			// On an error path the document is released here; recycle failures are ignored so the
			// original exception propagates.
			if ( mailDoc != null ) {
				try {
					mailDoc.recycle();
				} catch (NotesException e) {
				}
			}
		}
		
		return true;
	}

	public boolean terminate() throws com.sun.star.uno.Exception {
		
		try{
			if ( mailDB != null ) {
				mailDB.recycle();
				mailDB = null;
			}
			if ( session != null ) {
				session.recycle();
			}
			
		} catch (NotesException e) {
			String error = "";
			if(e.getMessage() != null && !e.getMessage().equals(""))
				error = e.getMessage();
			else
				error = e.text;
			throw new com.sun.star.uno.Exception( "Notes sending mail error: "
					+ error );
		}finally {
			// Runs in finally so the thread is detached even when recycling throws.
			NotesThread.stermThread();
		}
    	
		return true;
		
	}

}
