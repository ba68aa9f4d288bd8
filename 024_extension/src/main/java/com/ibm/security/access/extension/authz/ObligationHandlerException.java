/*
 * Checked exception that handleObligation may throw; its four constructors pass a message, a
 * cause, both, or neither straight to Exception.
 */
package com.ibm.security.access.extension.authz;

public class ObligationHandlerException extends Exception
{
	private static final long serialVersionUID = 3561352280464997770L;

	public ObligationHandlerException()
	{
		super();
	}

	public ObligationHandlerException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public ObligationHandlerException(String message)
	{
		super(message);
	}

	public ObligationHandlerException(Throwable cause)
	{
		super(cause);
	}
}
