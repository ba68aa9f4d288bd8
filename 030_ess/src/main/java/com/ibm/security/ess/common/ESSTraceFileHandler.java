package com.ibm.security.ess.common;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 *	This is the file handler for the ESS tracing in the CLI 
 * 	This extends the FileHandler and logs the messages for trace to the file.
 *
 */
public class ESSTraceFileHandler extends FileHandler {

	/**
	 * Default constructor
	 * 
	 * @throws IOException
	 */
	public ESSTraceFileHandler() throws IOException {
		// The no-argument form takes its pattern, limit, count and level from the LogManager
		// configuration rather than from code.
		super();
	}
	
	/**
	 * Constructor that allows specifies the file name pattern
	 * 
	 * @param pattern the file pattern to log the messages
	 * 
	 * @throws IOException
	 */
	public ESSTraceFileHandler(String pattern) throws IOException {
		super(pattern);
	}

	/**
	 * Constructor that allows specifies the pattern for the logging file name 
	 * and  whether to append logs if file exists
	 * 
	 * @param pattern the file pattern to log the messages
	 * @param append whether to append messages if File exists prior to invoking this Handler
	 * 
	 * @throws IOException
	 */
	public ESSTraceFileHandler(String pattern, boolean append)  throws IOException {
		super(pattern, append);
	}

	/**
	 * Constructor that allows specifies the pattern for the logging file name,
	 * number of difference log files to generate and the log file size
	 *  
	 * @param pattern the file pattern to log the messages
	 * @param limit the maximum number of bytes to write to any one File
	 * @param count the number pattern for the log file name 
	 * 
	 * @throws IOException
	 */
	public ESSTraceFileHandler(String pattern, int limit, int count)  throws IOException {
		// FileHandler rejects a negative limit or a count below 1 with IllegalArgumentException. A
		// limit of 0 means no size limit.
		super(pattern, limit, count);
	}
	
	/**
	 * Constructor that allows specifies the pattern for the logging file name,
	 * number of difference log files to generate and the log file size, also 
	 * specifies whether to append the existing file with new logs
	 * 
	 * @param pattern the file pattern to log the messages
	 * @param limit the maximum number of bytes to write to any one File
	 * @param count the number pattern for the log file name 
	 * @param append whether to append messages if File exists prior to invoking this Handler
	 * 
	 * @throws IOException
	 */
	public ESSTraceFileHandler(String pattern, int limit, int count, boolean append) throws IOException{
		super(pattern, limit, count, append);
	}
	
	/**
	 * Check whether to log the given log record or not.Logs that are 
	 * less than config are alone logged
	 * 
	 */
	public boolean isLoggable(LogRecord r) {
		// super.isLoggable runs first, so a null record never reaches getLevel. The comparison is
		// strictly below CONFIG (700): FINE, FINER, FINEST and ALL pass, and CONFIG itself goes
		// only to ESSLogFileHandler.
		return (super.isLoggable(r) && (r.getLevel().intValue() < Level.CONFIG.intValue()));
		
	}

}
