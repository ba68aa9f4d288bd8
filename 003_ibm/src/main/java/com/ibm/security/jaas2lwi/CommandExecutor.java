package com.ibm.security.jaas2lwi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs an external command and collects its standard output and standard error.
 */
public class CommandExecutor
{
	public static final String _sccs_id = "@(#)86        1.2  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/CommandExecutor.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:15";
	private final static String CLASS_NAME = CommandExecutor.class.getName();
	private static Logger logger = Logger.getLogger(CommandExecutor.class.getPackage().getName());

	public static final int INVALID_EXIT_CODE = -1;

	private boolean debug;
	private List<String> commands;
	private ThreadedStreamHandler inputStreamHandler;
	private ThreadedStreamHandler errorStreamHandler;

	/**
	 * Command to be executed
	 * @param lstCommand List of the commands and parameters
	 * @param bDebug true=enable debugging on System.out
	 */
	public CommandExecutor( final List<String> lstCommand, final boolean bDebug )
	{
		logger.entering(CLASS_NAME, "constructor");
		// Only null is rejected here; an empty list is not checked.
		if ( lstCommand == null )
		{
			throw new IllegalArgumentException( "The command information is required." );
		}

		commands   = lstCommand;
		debug      = bDebug;
		logger.exiting(CLASS_NAME, "constructor");
	}

	/**
	 * Executes the command
	 * @return Error code
	 */
	public int executeCommand()
	{
		logger.entering(CLASS_NAME, "executeCommand");
		int res = INVALID_EXIT_CODE;

		OutputStream outStream = null;

		try
		{
			// The list runs directly, with no shell. The first element is the program and the rest
			// are its arguments, so no quoting, globbing or variable expansion happens.
			final ProcessBuilder pb = new ProcessBuilder( commands );
			final Process process = pb.start();

			final InputStream inputStream = process.getInputStream();
			final InputStream errorStream = process.getErrorStream();

			outStream = process.getOutputStream();
			// create separate threads so user input can be accepted (if necessary)

			inputStreamHandler = new ThreadedStreamHandler( inputStream, debug );
			errorStreamHandler = new ThreadedStreamHandler( errorStream, debug );
			// Both streams are read on their own threads, so a child that writes more than the
			// pipe buffer holds does not block and leave waitFor waiting forever.
			inputStreamHandler.start();
			errorStreamHandler.start();

			// Blocks with no timeout, so a command that never exits stalls the calling login.
			res = process.waitFor();
			// stop the threads so we don't continue to listen to stdin or stderr
			inputStreamHandler.interrupt();
			errorStreamHandler.interrupt();
			// Joining ensures the reader threads have finished before their buffers are read
			// below.
			inputStreamHandler.join();
			errorStreamHandler.join();
		}
		catch( final IOException e )
		{
			logger.log(Level.SEVERE, "CommandExecutor:executeCommand exception", e);
			if( debug )
			{
				System.out.println("CommandExecutor:executeCommand exception:");
				e.printStackTrace();
			}
			// A start failure, such as a missing program, reaches the login caller as an unchecked
			// IllegalStateException.
			closeStream( outStream );
			throw new IllegalStateException( e );
		}
		catch( final InterruptedException e )
		{
			logger.log(Level.SEVERE, "CommandExecutor:executeCommand exception", e);
			if( debug )
			{
				System.out.println("CommandExecutor:executeCommand exception:");
				e.printStackTrace();
			}
			closeStream( outStream );
			throw new IllegalStateException( e );
		}

		if(debug)
		{
			System.out.println( "STDOUT:" );
			System.out.println( getStandardOutputFromCommand() );
			System.out.println( "STDERR:" );
			System.out.println( getStandardErrorFromCommand() );

			if( outStream != null )
			{
				System.out.println( "sending to out stream:" );
				final PrintWriter printWriter = new PrintWriter( outStream );
				printWriter.println( getStandardOutputFromCommand() );
				printWriter.println( getStandardErrorFromCommand() );
			}
		}

		closeStream( outStream );

		logger.exiting(CLASS_NAME, "executeCommand", ""+res);
		return res;
	}

	/**
	 * Closes the stream connected to the command's standard input
	 * @param stream The stream to close, may be null
	 */
	private static void closeStream( final OutputStream stream )
	{
		if( stream != null )
		{
			try
			{
				stream.close();
			}
			catch( final IOException e )
			{
				logger.log(Level.FINE, "CommandExecutor:closeStream exception", e);
			}
		}
	}

	/**
	 * Get the standard output from the command execution
	 * @return The standard output from the command or null if not defined
	 */
	public StringBuilder getStandardOutputFromCommand()
	{
		// null until executeCommand has created the handlers.
		return inputStreamHandler != null ? inputStreamHandler.getOutputBuffer() : null;
	}

	/**
	 * Get the standard error from the command execution
	 * @return The standard error from the command or null if not defined
	 */
	public StringBuilder getStandardErrorFromCommand()
	{
		return errorStreamHandler != null ? errorStreamHandler.getOutputBuffer() : null;
	}
}
