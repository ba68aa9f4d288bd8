/*
 * Opens a Notes database named by an sdbc:notes: URL and serves as the connection through which
 * statements, metadata and the table catalog reach NotesDBUtil. The constructor parses the URL
 * into server and file, then opens the database on the workbench display thread; failures there
 * are stored in error rather than thrown, and NotesDriver.connect turns them into an SQLException.
 * Statements, catalog and metadata are created once and reused until close(), which closes the
 * statements and ends the Notes thread on the display thread if the database opened.
 */
package com.ibm.symphony.mailmerge.notes.db;

import com.ibm.symphony.mailmerge.api.DatabaseConnection;
import com.ibm.symphony.mailmerge.notes.util.NotesDBUtil;
import com.sun.star.beans.PropertyValue;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XPreparedStatement;
import com.sun.star.sdbc.XStatement;
import com.sun.star.sdbcx.XTablesSupplier;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.ui.PlatformUI;

public class NotesConnection extends DatabaseConnection {
	private static Logger logger = Logger.getLogger(NotesConnection.class.getPackage().getName());
	private String fileName = null;
	private String serverName = null;
	private boolean isDatabaseOpened = false;
	private boolean isAddressBook = false;
	private NotesCatalog databaseCatalog = null;
	private NotesDatabaseMetaData databaseMetaData = null;
	private NotesStatement notesStatement = null;
	private NotesPreparedStatement notesPreparedStatement = null;
	/**
	 * Holds any throwable from the open step, because it runs inside a Runnable that cannot throw
	 * it to the constructor's caller.
	 */
	private Throwable error = null;

	public NotesConnection( String url, PropertyValue[] propertyValues ) {
		super( url, propertyValues );
		String fileURL = url;
		if( fileURL != null ) {
			int index = fileURL.indexOf( ":" ); //$NON-NLS-1$
			if( index >= 0 && index < fileURL.length()-1 ) {
				fileURL = fileURL.substring( index+1, fileURL.length() );
				index = fileURL.indexOf( ":" ); //$NON-NLS-1$
				if( index >= 0 && index < fileURL.length()-1 ) {
					fileName = fileURL.substring( index+1, fileURL.length() );
					try {
						File file = null;
						// A "file:/" URI becomes a local path, for example "file:/C:/db.nsf" gives
						// the platform path of that file.
						if( fileName.startsWith( "file:/" ) ) { //$NON-NLS-1$
							file = new File(new URI(fileName));
							fileName = file.getPath();
						} else if( fileName.startsWith( "notes://" ) ) { //$NON-NLS-1$
							String path = fileName.substring(8, fileName.length());
							int idx = path.indexOf( "/" ); //$NON-NLS-1$
							if( idx >= 0 ) {
								serverName = path.substring(0, idx);
								fileName = path.substring(idx + 1, path.length());
							} else {
								serverName = path;
								fileName = ""; //$NON-NLS-1$
							}
						}
					} catch (URISyntaxException e) {
						logger.log(Level.WARNING, e.getMessage());
					}
				}
			}
		}
		// syncExec blocks until the open finishes on the display thread, so isDatabaseOpened,
		// isAddressBook and error are set when the constructor returns.
		PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {
			public void run() {
				try {
					boolean success = NotesDBUtil.sinitNotesThread();
					if(success) {
						boolean [] result;
						try {
							result = NotesDBUtil.openDatabase(serverName, fileName);
						} catch (Throwable t) {
							// close() only terms the thread when the database opened, so a
							// failed open terms it here.
							NotesDBUtil.stermNotesThread();
							throw t;
						}
						// The first flag says whether the database opened and the second whether
						// it is an address book.
						isDatabaseOpened = result[0];
						isAddressBook = result[1];
						// A database that did not open releases the Notes thread at once, since
						// close() releases it only when isDatabaseOpened is true.
						if( !isDatabaseOpened ) {
							NotesDBUtil.stermNotesThread();
						}
					}
				} catch (Throwable t) {
					error = t;
				}
			}
		});
	}

	/**
	 * Every call returns the same NotesStatement instance until close().
	 */
	public XStatement createStatement() throws SQLException {
		if( notesStatement == null ) {
			notesStatement = new NotesStatement( this );
		}
		return notesStatement;
	}

	/**
	 * One prepared statement is shared, so a new call replaces the SQL seen by any prepared
	 * statement returned earlier.
	 */
	public XPreparedStatement prepareStatement(String sql) {
		if( notesPreparedStatement == null ) {
			notesPreparedStatement = new NotesPreparedStatement( this, sql );
		} else {
			notesPreparedStatement.setSql( sql );
		}
		return notesPreparedStatement;
	}

	public XTablesSupplier createTablesSupplier() throws SQLException {
		if( databaseCatalog == null ) {
			databaseCatalog = new NotesCatalog( this );
		}
		return databaseCatalog;
	}

	public XDatabaseMetaData getMetaData() throws SQLException {
		if( databaseMetaData == null ) { 
			databaseMetaData = new NotesDatabaseMetaData( this );
		}
		return databaseMetaData;
	}

	@Override
	public void close() throws SQLException {
		// The isClosed() check makes a second close() do nothing.
		if( !isClosed() ) {
			if( propertyValues != null ) {
				propertyValues = null;
			}
			databaseCatalog = null;
			databaseMetaData = null;
			if( notesPreparedStatement != null ) {
				notesPreparedStatement.close();
				notesPreparedStatement = null;
			}
			if( notesStatement != null ) {
				notesStatement.close();
				notesStatement = null;
			}
			// The Notes thread is ended on the same display thread that started it, and a failure
			// there is only logged so super.close() still runs.
			PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {
				public void run() {
					if( isDatabaseOpened ) {
						try {
							NotesDBUtil.stermNotesThread();
						} catch (Throwable t) {
							logger.log(Level.WARNING, t.getMessage());
						}
					}
				}
			});
			super.close();
		}
	}

	public String getDatabaseURL() {
		return fileName;
	}

	public String getServerName() {
		return serverName;
	}

	public boolean isDatabaseOpened() {
		return isDatabaseOpened;
	}

	public boolean isAddressBook() {
		return isAddressBook;
	}

	public Throwable getError() {
		return error;
	}
}
