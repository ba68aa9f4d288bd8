package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.logging.LogMessages;

/**
 * Error Codes returned by the Adaptor. The available errors are exposed as
 * shared static instances, each holding its error code.
 * 
 */
public class AdaptorError
{
	//Codes specifying the error type
	private static final int Err_NoError = 0x00;
	private static final int Err_UnknownError = 0x01;
	private static final int Err_PageLocked = 0x02;
	private static final int Err_NoAccess = 0x03;
	private static final int Err_InvalidArgs = 0x04;

	/**
	 * Constructor for the AdaptorError class
	 * 
	 * @param errCode -
	 *            input error code
	 */
	private AdaptorError(int errCode)
	{
		_errCode = errCode;
	}
	
	/**
	 * 
	 * @return String the error message associated with this error code
	 */
	public String getMessage()
	{
		// The constructor is private, so only the five shared instances exist. The default branch
		// covers any other code.
		switch (_errCode)
		{
			case Err_NoError:
				return LogMessages.err_AdaptorError_NoError;
			case Err_UnknownError:
				return LogMessages.err_AdaptorError_UnknownError;
			case Err_PageLocked:
				return LogMessages.err_AdaptorError_PageLocked;
			case Err_NoAccess:
				return LogMessages.err_AdaptorError_NoAccess;
			case Err_InvalidArgs:
				return LogMessages.err_AdaptorError_InvalidArgs;
			default:
				return LogMessages.err_AdaptorError_ErrCodeNotFound;
		}
	}

	/**
	 * 
	 * @return true if this error is not NoError otherwise false
	 */
	public boolean isError()
	{
		// Only NoError reports false. Callers can test this instead of comparing against the
		// instances.
		if (_errCode != Err_NoError)
			return true;
		else
			return false;
	}

	//error codes
	public static AdaptorError NoError = new AdaptorError(Err_NoError);
	/**
	 * equals is not overridden, so two errors match only when they are the same instance.
	 */
	public static AdaptorError UnknownError = new AdaptorError(Err_UnknownError);
	public static AdaptorError PageLocked = new AdaptorError(Err_PageLocked);
	public static AdaptorError NoAccess = new AdaptorError(Err_NoAccess);
	public static AdaptorError InvalidArgs = new AdaptorError(Err_InvalidArgs);

	private int _errCode;
}
