package com.ibm.security.jaas2lwi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads an input stream on its own thread and collects its lines.
 */
public class ThreadedStreamHandler extends Thread 
{
	public static final String _sccs_id = "@(#)88        1.3  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/ThreadedStreamHandler.java, lwi_security, 53lwi811, 1131A_53lwi811 8/4/11 16:08:21";

    private static final String CLASS_NAME = ThreadedStreamHandler.class.getName();
    private static Logger logger = Logger.getLogger(ThreadedStreamHandler.class.getPackage().getName());

    private boolean debug;
	private InputStream inputStream;
	private StringBuilder outputBuffer = new StringBuilder();

	/**
     * Class constructor
     *
	 * @param inputStream - the stream to read
     * @param bDebug - boolean (debug)
	 */
	public ThreadedStreamHandler(InputStream inputStream, boolean bDebug) 
	{
        logger.entering(CLASS_NAME, "constructor");

		this.inputStream = inputStream;
        this.debug = bDebug;

        logger.exiting(CLASS_NAME, "constructor");
	}

	/*
	 * This method executes as its own thread, pulling data from the
	 * InputStream as soon as data is available. The method simply
	 * appends the data it reads to the StringBuilder.
     *
	 */
	@Override
	public void run() 
	{
        logger.entering(CLASS_NAME, "run");

		BufferedReader bufferedReader = null;

		try
		{
			// Bytes are decoded with the platform default charset.
			bufferedReader = new BufferedReader(new InputStreamReader(this.inputStream));

	    	String line = null;

	        while ((line = bufferedReader.readLine()) != null) 
	        {
	        	// Each line is re-terminated with \n, so non-empty output always ends in a newline
	        	// and \r\n endings become \n.
	        	this.outputBuffer.append(line + "\n");
	        }
		}
		catch (InterruptedIOException ex)
		{
            // InterruptedIOException has to be caught before its superclass IOException, and it is
            // logged only at FINE. Any failure ends the read but keeps what was already buffered.
            logger.log(Level.FINE, "ThreadedStreamHandler:run exception", ex);
            if (debug)
            {
                System.out.println("ThreadedStreamHandler:run exception:");
                ex.printStackTrace();
            }
		}
		catch (IOException ex) 
		{
            logger.log(Level.SEVERE, "ThreadedStreamHandler:run exception", ex);
            if (debug)
            {
                System.out.println("ThreadedStreamHandler:run exception:");
                ex.printStackTrace();
            }
		}
        catch (Throwable ex)
        {
            logger.log(Level.SEVERE, "ThreadedStreamHandler:run exception", ex);
            if (debug)
            {
                System.out.println("ThreadedStreamHandler:run exception:");
                ex.printStackTrace();
            }
        }
		finally 
		{
			try 
			{
	            // Closing the reader also closes the wrapped input stream.
	            bufferedReader.close();
			}
			catch (IOException e) {}
		}
		
        logger.exiting(CLASS_NAME, "run");
	}

	/*
	 * Get the buffer which contains data read from the input stream.
	 */
	public StringBuilder getOutputBuffer() 
	{
		// Returns the live builder, not a copy. Read it after join() so the thread has finished
		// appending and the contents are complete.
		return this.outputBuffer;
	}
}
