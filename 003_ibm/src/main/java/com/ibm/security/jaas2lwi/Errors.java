package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.exceptions.PasswordExpiredLoginException;
import com.ibm.lwi.security.exceptions.PasswordInvalidLoginException;
import com.ibm.lwi.security.exceptions.UserLockedLoginException;
import com.ibm.lwi.security.interfaces.IFailedLoginData;

import javax.security.auth.login.AccountExpiredException;
import javax.security.auth.login.CredentialExpiredException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

/**
 * List and conversion of error codes
 */
public class Errors
{
	public static final String _sccs_id = "@(#)11        1.6  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/Errors.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:16";
	/**
	 * Codes 0 to 8 are the base results shared by loginExceptionToError, errorToLoginException and
	 * preLogin.
	 */
	public static final int LOGIN_SUCCESS                    = 0;
	public static final int ERR_LOGIN_GENERAL                = 1;
	public static final int ERR_LOGIN_PASSWORD_INVALID       = 2;
	public static final int ERR_LOGIN_PASSWORD_EXPIRED       = 3;
	public static final int ERR_LOGIN_USER_INVALID           = 4;
	public static final int ERR_LOGIN_USER_DISABLED          = 5;
	public static final int ERR_LOGIN_USER_LOCKED            = 6;
	public static final int ERR_LOGIN_USER_LOCKED_BY_OS      = 7;
	public static final int ERR_LOGIN_PASSWORD_OR_USER_INVALID = 8;

	// If user validators are used, then user specific values may be returned from preLogin.
	// given userValidator[a]::
	//   success returns LOGIN_SUCCESS_INDEX + a,
	//   a locked user returns ERR_LOGIN_USER_LOCKED_INDEX + a,
	//   an expired password returns ERR_LOGIN_PASSWORD_EXPIRED_INDEX + a.
	public static final int LOGIN_SUCCESS_INDEX                      = 100;
	/**
	 * Each range leaves 100 slots: with validator index 3, success is 103, locked 503 and expired
	 * 603. From index 100 the locked range runs into the expired range, and from index 400 success
	 * runs into the locked range.
	 */
	public static final int ERR_LOGIN_USER_LOCKED_INDEX              = 500;
	public static final int ERR_LOGIN_PASSWORD_EXPIRED_INDEX         = 600;

	//Error codes from the limit set errors 
	public static final int ERR_LIMIT_SET_FAILED = 1;
	
	/**
	 * Convert a {@link LoginException} to error code
	 * @param x Exception to convert
	 * @return 1 = LoginException, 2..8 - see above
	 */
	public static int loginExceptionToError( final LoginException x )
	{
		// Any LoginException type not listed below, including the base class, maps to 1.
		int res = ERR_LOGIN_GENERAL;
		// Tests run in order and the first match wins, so a type matching several checks gets the
		// earlier code.
		if( x instanceof com.ibm.lwi.security.exceptions.UserInvalidLoginException )
		{
			res = ERR_LOGIN_USER_INVALID;
		}
		else
		if( x instanceof PasswordInvalidLoginException )
		{
			res = ERR_LOGIN_PASSWORD_INVALID;
		}
		else
		if( x instanceof UserLockedLoginException )
		{
			// 7 when the OS reported the lock, otherwise 6.
			res = ((UserLockedLoginException) x).isLockedByOS() ? ERR_LOGIN_USER_LOCKED_BY_OS : ERR_LOGIN_USER_LOCKED;
		}
		else
		if( x instanceof FailedLoginException )
		{
			res = ERR_LOGIN_PASSWORD_OR_USER_INVALID;
		}
		else
		if( x instanceof AccountExpiredException )
		{
			res = ERR_LOGIN_USER_DISABLED;
		}
		else
		if( x instanceof CredentialExpiredException )
		{
			res = ERR_LOGIN_PASSWORD_EXPIRED;
		}

		return res;
	}

	/**
	 * Convert an error code to a {@link LoginException} instance
	 * @param error Error code to convert
	 * @return {@link LoginException} instance
	 */
	public static LoginException errorToLoginException( final int error )
	{
		LoginException x = null;
		// Codes without a case, including 0, 1 and indexed ones like 102 or 503, give a plain
		// LoginException. An indexed code must have its offset removed first to get the specific
		// type.
		switch( error )
		{
		case ERR_LOGIN_PASSWORD_INVALID:
			x = new PasswordInvalidLoginException();
			break;
		case ERR_LOGIN_PASSWORD_EXPIRED:
			x = new CredentialExpiredException();
			break;
		case ERR_LOGIN_USER_INVALID:
			x = new com.ibm.lwi.security.exceptions.UserInvalidLoginException();
			break;
		case ERR_LOGIN_USER_DISABLED:
			x = new AccountExpiredException();
			break;
		case ERR_LOGIN_USER_LOCKED:
			x = new UserLockedLoginException(false);
			break;
		case ERR_LOGIN_USER_LOCKED_BY_OS:
			x = new UserLockedLoginException(true);
			break;
		case ERR_LOGIN_PASSWORD_OR_USER_INVALID:
			x = new javax.security.auth.login.FailedLoginException();
			break;
		default:
			x = new LoginException();
		}
		return x;
	}

	/**
	 * Convert an error code to a {@link LoginException} instance
	 * @param error Error code to convert
	 * @param msg Message to use for exception
	 * @return {@link LoginException} instance
	 */
	public static LoginException errorToLoginException( final int error, final String msg )
	{
		LoginException x = null;
		switch( error )
		{
		case ERR_LOGIN_PASSWORD_INVALID:
			x = new PasswordInvalidLoginException(msg);
			break;
		case ERR_LOGIN_PASSWORD_EXPIRED:
			x = new CredentialExpiredException(msg);
			break;
		case ERR_LOGIN_USER_INVALID:
			x = new com.ibm.lwi.security.exceptions.UserInvalidLoginException(msg);
			break;
		case ERR_LOGIN_USER_DISABLED:
			x = new AccountExpiredException(msg);
			break;
		case ERR_LOGIN_USER_LOCKED:
			x = new UserLockedLoginException(msg, false );
			break;
		case ERR_LOGIN_USER_LOCKED_BY_OS:
			x = new UserLockedLoginException(msg, true );
			break;
		case ERR_LOGIN_PASSWORD_OR_USER_INVALID:
			x = new javax.security.auth.login.FailedLoginException(msg);
			break;
		default:
			x = new LoginException( msg );
		}
		return x;
	}

	/**
	 * Convert an error code to a {@link LoginException} instance
	 * @param error Error code to convert
	 * @param msg Message to use for exception
	 * @param data {@link IFailedLoginData} to use for exception
	 * @return {@link LoginException} instance
	 */
	public static LoginException errorToLoginException( final int error, final String msg, final IFailedLoginData data )
	{
		LoginException x = null;
		// Unlike the overloads above, an expired password maps to PasswordExpiredLoginException
		// here. The disabled and user-or-password-invalid results do not carry the data.
		switch( error )
		{
		case ERR_LOGIN_PASSWORD_INVALID:
			x = new PasswordInvalidLoginException(msg, data);
			break;
		case ERR_LOGIN_PASSWORD_EXPIRED:
			x = new PasswordExpiredLoginException(msg, data);
			break;
		case ERR_LOGIN_USER_INVALID:
			x = new com.ibm.lwi.security.exceptions.UserInvalidLoginException(msg, data);
			break;
		case ERR_LOGIN_USER_DISABLED:
			x = new AccountExpiredException(msg);
			break;
		case ERR_LOGIN_USER_LOCKED:
			x = new UserLockedLoginException(msg, false, data);
			break;
		case ERR_LOGIN_USER_LOCKED_BY_OS:
			x = new UserLockedLoginException(msg, true, data);
			break;
		case ERR_LOGIN_PASSWORD_OR_USER_INVALID:
			x = new FailedLoginException(msg);
			break;
		default:
			x = new LoginException( msg );
		}
		return x;
	}
}
