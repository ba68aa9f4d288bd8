package com.ibm.symphony.mailmerge.text.db;

import com.ibm.symphony.mailmerge.api.DatabaseDriver;
import com.ibm.symphony.mailmerge.util.UNOUtil;
import com.sun.star.beans.PropertyValue;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDriver;
import com.sun.star.sdbc.XDriverAccess;
import com.sun.star.uno.UnoRuntime;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * TextDriver provides text file database support on top of
 * the flat file driver.
 */
public class TextDriver extends DatabaseDriver {
	
	private static Logger logger = Logger.getLogger(TextDriver.class.getPackage().getName());
		
	/**
	 * URLs with this prefix are accepted. connect() swaps the prefix for sdbc:flat:.
	 */
	public static final String TEXT_URL_PREFIX = "sdbc:text:";
	
	private XDriver xDriver = null;
	
	public TextDriver(){
	}
	
	public boolean acceptsURL(String URL) throws SQLException {
		if ( (null != URL) && (URL.startsWith( TextDriver.TEXT_URL_PREFIX )) ) {
			return true;
		}
		return false;
	}

	/**
	 * createProperties runs first and opens the file. A null URL, or a missing or unreadable file,
	 * therefore fails with an SQLException before any flat driver is looked up.
	 */
	public XConnection connect(String URL, PropertyValue[] info) throws SQLException {
		// Underlying text connection driver.
		XConnection proxiedConnection = null;		
		// All the info required to connect to the underlying flat file driver.
		PropertyValue[] connectionProperties = createProperties( URL, info );
		// Replace the text prefix of the URL with the flat driver prefix.
		String connectionURL = URL;
		if ( (null != connectionURL) && (connectionURL.startsWith(TextDriver.TEXT_URL_PREFIX)) ) {
			connectionURL  = connectionURL.substring( TextDriver.TEXT_URL_PREFIX.length() );
		}
		connectionURL = "sdbc:flat:" + connectionURL;
		// Get an instance of the text driver.
		if ( null == xDriver ) {
			// The flat driver is looked up once and kept in xDriver for later connects.
			XDriverAccess xDriverAccess = UnoRuntime.queryInterface( XDriverAccess.class, UNOUtil.getDriverManager() );
			if ( null != xDriverAccess ) {
				xDriver = xDriverAccess.getDriverByURL( connectionURL );
			}
		}
		if ( null != xDriver ) {
			try {
				// See if we can connect. If we have an old pointer to a driver we might fail.
				proxiedConnection = xDriver.connect( connectionURL, connectionProperties );
			} catch ( com.sun.star.uno.RuntimeException runtimeException ) {
				// Could be an old pointer to a proxy that no longer works. Try fetching a new one.
				xDriver = null;
				// There is only one retry. A second RuntimeException, or any SQLException, goes to
				// the caller.
				XDriverAccess xDriverAccess = UnoRuntime.queryInterface( XDriverAccess.class, UNOUtil.getDriverManager() );
				if ( null != xDriverAccess ) {
					xDriver = xDriverAccess.getDriverByURL( connectionURL );
				}
				if ( null != xDriver ) {
					proxiedConnection = xDriver.connect( connectionURL, connectionProperties );
				}			
			} catch ( SQLException sqlException ) {
				throw sqlException;
			}
		}		
		// When no flat driver is found, a TextConnection is still returned, with a null proxied
		// connection.
		return (XConnection)(new TextConnection( proxiedConnection, URL, connectionProperties ));
	}
	
	/**
	 * Create the required properties for the current connection.
	 * 
	 * @param URL The URL associated with the connection.
	 * @param properties The input properties from the client's connect method.
	 * 
	 * @return A set of properties to be used with an internal connected driver.
	 */
	private PropertyValue[] createProperties( String URL, PropertyValue[] properties ) throws SQLException {
		// Number of properties to be supplied.
		int iPropertyLength = 6;
		// Example: two caller properties give an array of 8, with the defaults at 0..5 and the
		// caller's at 6..7.
		int iPropertyOffset = 0;
		if ( null != properties ) {
			iPropertyLength += properties.length;
			iPropertyOffset = properties.length;
		}	
		// Create the storage for the properties.
		PropertyValue[] connectionProperties = new PropertyValue[iPropertyLength];
		
		// Character set encoding for the text file.
		connectionProperties[0] = new PropertyValue();
		connectionProperties[0].Name = "CharSet";
		connectionProperties[0].Value = getEncoding( URL );
		// File extension.
		String fileExtension = "csv";
		int index = URL.lastIndexOf(".");
		if ( (index >= 0) && (URL.length() > index) ) {
			// The extension is whatever follows the last dot of the whole URL. "...list.txt" gives
			// "txt", a trailing dot gives "", and a URL with no dot keeps "csv".
			fileExtension = URL.substring( index + 1 );
		}
		connectionProperties[1] = new PropertyValue();
		connectionProperties[1].Name = "Extension";
		connectionProperties[1].Value = fileExtension;
		// Field delimiter.
		connectionProperties[2] = new PropertyValue();
		connectionProperties[2].Name = "FieldDelimiter";
		connectionProperties[2].Value = ",";
		// String delimiter.
		connectionProperties[3] = new PropertyValue();
		connectionProperties[3].Name = "StringDelimiter";
		connectionProperties[3].Value = "\"";
		// Decimal delimiter.
		connectionProperties[4] = new PropertyValue();
		connectionProperties[4].Name = "DecimalDelimiter";
		connectionProperties[4].Value = ".";
		// Thousand delimiter.
		connectionProperties[5] = new PropertyValue();
		connectionProperties[5].Name = "ThousandDelimiter";
		connectionProperties[5].Value = "";
		// Inject any of the original properties.
		for( int idx = 0; idx < iPropertyOffset; idx++ ) {
			// Caller properties are appended after the defaults and never overwrite them in the
			// array.
			connectionProperties[ idx + 6] = properties[idx];			
		}
			
		return connectionProperties;
	}
	
	/** 
	 * Determine the character encoding of a URL.
	 * @param URL The input URL to be interrogated.
	 * @return the file encoding.
	 */
	private String getEncoding( String URL ) throws SQLException {
		// The file encoding for the document, and empty means an unknown (by the Java runtime) character set.
		String encoding = "";
		// In order to sniff the encoding we need some input streams.
		InputStream inputStream = null;
		String fileName = "";
		// If we have a URL suitable for use, then open an input stream for sniffing.
		if ( (null != URL) && (URL.length() > (TEXT_URL_PREFIX.length())) ) {
			fileName = URL.substring( TEXT_URL_PREFIX.length() );
			try {
				// URLs starting with file:/ are opened as given. Anything else is treated as a
				// local path and turned into a file URL first.
				if ( fileName.startsWith("file:/") ) {
					inputStream = (new URL( fileName )).openStream();
				} else {
					inputStream = (new File( fileName )).toURI().toURL().openStream();
				}
			} catch ( Throwable t ) {
				// We have no other choice except to throw back up through the chain.
				throw new SQLException("File does not exist: " + fileName, this, "", 1000, new Object() );
			}
		}
		// If we managed to open the stream, go ahead and attempt decoding based on the BOM.
		if ( null != inputStream ) {
			try {
				// Check for encoding markers in the data.
				// Check for UCS-2 encoding.
				// Check for UTF-8
				byte[] bytes = new byte[4];
				// A single read may return fewer than 4 bytes. The unread slots stay 0, and the
				// length checks below keep them from matching.
				int iReadLength = inputStream.read(bytes);
				// If we didn't hit EOF...
				if ( iReadLength >= 0 ) {
					// Cast the signed bytes to ints so that we can do bitwise operations on them to reason
					// about their contents.
					int byte0 = bytes[0] & 0x000000FF;
					// Masking makes a byte such as (byte)0xFF compare as 255 instead of -1.
					int byte1 = bytes[1] & 0x000000FF;
					int byte2 = bytes[2] & 0x000000FF;
					// FF FE or FE FF (a UTF-16 byte order mark) gives "unicode", and EF BB BF (the
					// UTF-8 mark) gives "utf8". Anything else, including an empty file, leaves ""
					// for unknown.
					if ( (iReadLength >= 2) && (((byte0 == 0xFF) && (byte1 == 0xFE)) || ((byte0 == 0xFE) && (byte1 == 0xFF))) ) {
						encoding = "unicode";
					} else if ( (iReadLength >= 3) && (byte0 == 0xEF) && (byte1 == 0xBB) && (byte2 == 0xBF) ) {
						encoding = "utf8";
					}
				}
			} catch ( Throwable t ) {
				// We still have no other choice except to throw back up through the chain.
				throw new SQLException("File does not exist: " + fileName, this, "", 1000, new Object() );
			} finally {
				try {
					// The stream is closed on every path; a failure while closing is only logged.
					inputStream.close();
				} catch ( Throwable t ) {
					logger.log ( Level.WARNING, t.getMessage() );					
				}
			}
			return encoding;
		}
		
		// No stream could be opened for the URL.
		throw new SQLException("File does not exist: " + fileName, this, "", 1000, new Object() );
   }  
}
