package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.IFailedLoginHandler;
import com.ibm.lwi.security.interfaces.IUserValidator;
import com.ibm.security.SecurityUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;

/**
 * <p>This maintains two command line options to be run.</p>
 * <ul>
 * <li>The command to run at login to check that the user is not locked. If the exit
 * status from this command is zero then the user is considered locked.</li> 
 * <li>The command to run at login to check that the user password is not expired. If the exit
 * status from this command is zero then the password is considered expired.</li>
 * </ul>
 * <p>The exit status from the command is determined by executing the command on the
 * commandline.</p>
 * <p>The commands to be run are determined by the following system properties:</p>
 * <ul>
 * <li>com.ibm.lwi.security.failedLoginHandler.cli.isUserLocked.command</li>
 * <li>com.ibm.lwi.security.failedLoginHandler.cli.isPasswordExpired.command</li>
 * </ul>
 * <p>Arguments to the command may optionally be specified with corresponding system properties
 * such as: com.ibm.lwi.security.failedLoginHandler.cli.isUserLocked.param1 etc.
 * In addition to literal parameters, the following values are recognized:</p>
 * <ul>
 * <li>%USER% - user name</li>
 * <li>%ALIAS% - user specific alias - if successful login used the user validators</li>
 * <li>%INDEX% - index of user specific alias in alias list - if successful login used the user validators, 1+</li>
 * </ul>
 * <p>A number of user validators compatible with 
 * {@link com.ibm.lwi.security.interfaces.IUserValidator} may be set.</p>
 * <p>
 * When a login is attempted user validators are called if assigned. If no validator
 * accepts the user, the locked and password expired commands are not run.
 * </p>
 * <p>The isUserLocked is checked, if not locked, then password expired is check. If
 * the password is expired then an error is returned. After successful login, the alias
 * or alias index may be retrieved from the FailedLoginData and getAlias or getAliasIndex
 * from {@link FailedLoginData}.</p>
 * <p>
 * There is no method of notifying an administrator that an account has become locked
 * unless a listener is installed.
 * </p>
 * <p>The arguments to <code>init</code> are given by:</p>
 * <ul>
 * <li>failedListener#=classname - failed login listener(s) (optional), default = no listeners</li>
 * <li>debug - set to true to enable extra debug output</li>
 * <li>alias#=alias - The alias to be applied to corresponding (#) user validator if set</li>
 * <li>failedLoginHandler.userValidatorClass#=classname - list of user validators</li>
 * </ul>
 */
public class CliFailedLoginHandler implements IFailedLoginHandler
{
	public static final String _sccs_id = "@(#)61        1.4  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/CliFailedLoginHandler.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:14";

	private static final String CLASS_NAME = CliFailedLoginHandler.class.getName();
	private static Logger logger = Logger.getLogger(CliFailedLoginHandler.class.getPackage().getName());

	private static final String STR_EMPTY = "";
	private static final String FAILED_LISTENER_PREFIX = "failedListener";

	private static final String USER_VALIDATOR_PREFIX = "failedLoginHandler.userValidatorClass";

	private static final String SYS_PROP_PREFIX_ISLOCKED = "com.ibm.lwi.security.failedLoginHandler.cli.isUserLocked";
	private static final String SYS_PROP_PREFIX_ISPASSWORD_EXPIRED = "com.ibm.lwi.security.failedLoginHandler.cli.isPasswordExpired";
	private static final String SYS_PROP_SUFFIX_COMMAND = ".command";
	private static final String SYS_PROP_SUFFIX_PARAM = ".param";

	private static final String USER_NAME_PARAM = "%USER%";
	private static final String ALIAS_PARAM = "%ALIAS%";
	private static final String INDEX_PARAM = "%INDEX%";

	private static final String ERR_CREATE_CLASS_INSTANCE = "ALR0133E_Jaas2ComplexLoginModule_FailedLoginHandler_instance_create_exception";
	private static final String ERR_CONFIG_COMMAND = "ALR0137E_Jaas2ComplexLoginModule_CliFailedLoginHandler_command_invalid_config";

	private static final int EXIT_CODE_SUCCESS = 0;

	private String[] failedListeners;
	private boolean useFailedListeners;

	private IUserValidator[] userValidators;
	private boolean useUserValidators;
	private String[] aliases;

	private boolean debug;

	private static final int INVALID_NUM = -1;

	/* (non-Javadoc)
	 * @see com.ibm.lwi.security.interfaces.IFailedLoginHandler#init(java.util.Map)
	 */
	public void init( final Map options )
	{
		logger.entering(CLASS_NAME, "init");
		debug = Util.strToBool( (String)options.get("debug"));

		// null means no listeners were configured. useFailedListeners records that, so
		// informListeners can index the array without its own null check.
		failedListeners = Util.initIndexes( options, FAILED_LISTENER_PREFIX );

		if( debug )
		{
			System.out.println("CliFailedLoginHandler: init: Num failedListeners = "+(failedListeners != null ? failedListeners.length : 0));
		}
		useFailedListeners = failedListeners != null;
		// Aliases pair with user validators by position, so aliases[i] belongs to validator i.
		// They are read first because each validator may be constructed with its alias.
		aliases = Util.initIndexes( options, "alias", true );

		userValidators = initUserValidators(options, aliases);
		useUserValidators = userValidators != null;
		logger.exiting(CLASS_NAME, "init");
	}

	/* (non-Javadoc)
	 * @see com.ibm.lwi.security.interfaces.IFailedLoginHandler#preLogin(javax.security.auth.Subject, javax.security.auth.callback.CallbackHandler, java.lang.String)
	 */
	public int preLogin(final Subject subj, final CallbackHandler cbHandler, final String username)
	{
		logger.entering(CLASS_NAME, "preLogin", username);
		int res = Errors.LOGIN_SUCCESS; // set default to success to allow all login attempts by default

		if( debug )
		{
			System.out.println( "CliFailedLoginHandler: preLogin("+username+")");
		}

		// After the loop, null means no validator accepted the user. An empty string means one
		// did, but no alias is configured for it.
		String alias = null;
		int validatorIndex = INVALID_NUM;
		if( useUserValidators )
		{
			final int nLim = userValidators.length;
			// The first validator that accepts the user wins, so configuration order decides which
			// alias and index are used.
			for( int nInd = 0; nInd < nLim && alias == null; nInd++ )
			{
				if( debug )
				{
					System.out.println( "CliFailedLoginHandler: preLogin: Calling User Validator#"+(nInd+1)+": "+userValidators[nInd]);
				}
				if( userValidators[nInd].isUserValid( username ) )
				{
					// An empty string rather than null still ends the loop and marks the user as
					// accepted when fewer aliases than validators are configured.
					alias = aliases != null && nInd < aliases.length ? aliases[nInd] : STR_EMPTY;
					validatorIndex = nInd;
					if( debug )
					{
						System.out.println( "CliFailedLoginHandler: preLogin: user valid. Set alias = "+alias+" validatorIndex = "+validatorIndex);
					}
				}
			}
			// With validators configured, a user none of them accepts is rejected here, and the
			// lock and expiry commands are never run.
			if( alias == null )
			{
				res = Errors.ERR_LOGIN_USER_INVALID;
			}
		}
		// Lock is checked first; the expiry command only runs when the user is not locked.
		// initCommand throws IllegalArgumentException when a command property is missing, so both
		// must be set for any login that gets this far.
		if( res == Errors.LOGIN_SUCCESS && isUserLocked(username, alias, validatorIndex))
		{
			res = Errors.ERR_LOGIN_USER_LOCKED;
		}
		if( res == Errors.LOGIN_SUCCESS && isPasswordExpired(username, alias, validatorIndex))
		{
			res = Errors.ERR_LOGIN_PASSWORD_EXPIRED;
		}
		
		// Listeners are told before the code is offset below, so they see the base code, e.g. 6
		// for locked, with alias and index passed separately.
		if( res != Errors.LOGIN_SUCCESS &&  useFailedListeners )
		{
			informListeners( subj, cbHandler, username, res, alias, validatorIndex);
		}

		// Generate a user specific error to be consumed by getAliasIndex or getAlias
		if( validatorIndex != INVALID_NUM)
		{
			// Example: the validator at index 2 accepted the user but the password is expired,
			// giving 600 + 2 = 602. Success through index 0 gives 100, not 0, so callers must
			// treat the offset ranges as results too. Other codes stay unchanged.
			if (res == Errors.LOGIN_SUCCESS)
			{
				res = Errors.LOGIN_SUCCESS_INDEX + validatorIndex;
			}
			else
			{
				if (res == Errors.ERR_LOGIN_USER_LOCKED)
				{
					res = Errors.ERR_LOGIN_USER_LOCKED_INDEX + validatorIndex;
				}
				else
				{
					if (res == Errors.ERR_LOGIN_PASSWORD_EXPIRED)
					{
						res = Errors.ERR_LOGIN_PASSWORD_EXPIRED_INDEX + validatorIndex;
					}
				}
			}
		}

		if( debug )
		{
			System.out.println( "CliFailedLoginHandler: preLogin("+username+") = "+res);
		}
		logger.exiting(CLASS_NAME, "preLogin = " + res);
		return res;
	}

	/* (non-Javadoc)
	 * @see com.ibm.lwi.security.interfaces.IFailedLoginHandler#postLogin(javax.security.auth.Subject, javax.security.auth.callback.CallbackHandler, java.lang.String, int)
	 */
	public void postLogin(final Subject subj, final CallbackHandler cbHandler, final String username, final int errorID )
	{
		logger.entering(CLASS_NAME, "postLogin", username);
		if( debug )
		{
			System.out.println( "CliFailedLoginHandler: postLogin("+username+", "+errorID+")");
		}
		// Failures from the later login step reach listeners too, but without alias or index.
		if( errorID != Errors.LOGIN_SUCCESS &&  useFailedListeners )
		{
			informListeners( subj, cbHandler, username, errorID, null, INVALID_NUM);
		}
		logger.exiting(CLASS_NAME, "postLogin");
	}

	/**
	 * Not implemented
	 */
	public void lockUser(final String username)
	{
		final UnsupportedOperationException x = new UnsupportedOperationException();
		// Logged at SEVERE before throwing, so every call shows up in the log.
		logger.logp(Level.SEVERE, CLASS_NAME, "lockUser",
				"This method is not implemented", x);
		throw x;
	}

	/**
	 * Not implemented
	 */
	public void unlockUser(final String username)
	{
		final UnsupportedOperationException x = new UnsupportedOperationException();
		logger.logp(Level.SEVERE, CLASS_NAME, "unlockUser",
				"This method is not implemented", x);
		throw x;
	}

	/**
	 * Not implemented
	 */
	public void resetFailedCount(final String username)
	{
		final UnsupportedOperationException x = new UnsupportedOperationException();
		logger.logp(Level.SEVERE, CLASS_NAME, "resetFailedCount",
				"This method is not implemented", x);
		throw x;
	}

	/**
	 * Not implemented
	 */
	public String[] getLockedUsers()
	{
		final UnsupportedOperationException x = new UnsupportedOperationException();
		logger.logp(Level.SEVERE, CLASS_NAME, "getLockedUsers",
				"This method is not implemented", x);
		throw x;
	}

	/**
	 * Execute the isUserLocked command
	 * @param username User to validate
	 * @param alias User specific alias, null = not specified
	 * @param validatorIndex User specific validatorIndex, -1 = not specified
	 * @return false = user not locked, true = user locked
	 */
	private boolean isUserLocked( final String username, final String alias, final int validatorIndex )
	{
		logger.entering(CLASS_NAME, "isUserLocked", username);
		final List<String> commandInfo = initCommand( SYS_PROP_PREFIX_ISLOCKED, username, alias, validatorIndex );

		int res = INVALID_NUM;

		if( commandInfo != null )
		{
			final CommandExecutor executor = new CommandExecutor( commandInfo, debug );
			res = executor.executeCommand();

			if(debug)
			{
				System.out.println( "The exit code = " + res);
			}
		}

		// Exit status 0 means the user is locked. Any other status, including the -1 default,
		// means not locked.
		final boolean isLocked = res == EXIT_CODE_SUCCESS;
		logger.exiting(CLASS_NAME, "isUserLocked = " + isLocked);
		return isLocked;
	}

	/**
	 * Execute the isPasswordExpired command
	 * @param username User to validate
	 * @param alias User specific alias, null = not specified
	 * @param validatorIndex User specific validatorIndex, -1 = not specified
	 * @return false = password not expired, true = password expired
	 */
	private boolean isPasswordExpired( final String username, final String alias, final int validatorIndex )
	{
		logger.entering(CLASS_NAME, "isPasswordExpired", username);
		final List<String> commandInfo = initCommand( SYS_PROP_PREFIX_ISPASSWORD_EXPIRED, username, alias, validatorIndex );

		int res = INVALID_NUM;

		if( commandInfo != null )
		{
			final CommandExecutor executor = new CommandExecutor( commandInfo, debug );
			res = executor.executeCommand();

			if(debug)
			{
				System.out.println( "The exit code = " + res);
			}
		}

		// As with the lock check, only exit status 0 counts as expired.
		final boolean isExpired = res == EXIT_CODE_SUCCESS;
		logger.exiting(CLASS_NAME, "isPasswordExpired = " + isExpired);
		return isExpired;
	}

	/**
	 * Get the command and parameters from system properties
	 * @param sysPropPrefix System property prefix (isUserLocked or isPasswordExpired)
	 * @param userName User name
	 * @param alias User specific alias, null = not specified
	 * @param validatorIndex User specific validatorIndex, -1 = not specified
	 * @return command and parameters
	 * @throws IllegalArgumentException if the command is not specified in system properties
	 */
	private List<String> initCommand( final String sysPropPrefix, final String userName, final String alias, final int validatorIndex )
	{
		logger.entering(CLASS_NAME, "initCommand("+sysPropPrefix+", "+userName+", "+alias+")");
		final List<String> res = new ArrayList<String>();

		final String command = System.getProperty( sysPropPrefix + SYS_PROP_SUFFIX_COMMAND );

		if( command != null )
		{
			res.add( command );
			final String prefix = sysPropPrefix + SYS_PROP_SUFFIX_PARAM;
			// Parameters are read as prefix.param1 up to prefix.paramN, with N taken from
			// Util.getIndexSize. A missing number in that range is skipped, not passed as an empty
			// argument. Example: isUserLocked.command=chk and isUserLocked.param1=%USER% with user
			// "bob" give ["chk", "bob"].
			final int numParams = Util.getIndexSize(System.getProperties(), prefix);
			for( int nInd = 0; nInd < numParams; nInd++ )
			{
				String param = System.getProperty( prefix +(nInd+1) );
				if( param != null )
				{
					// Placeholders match case-insensitively and only as a whole parameter, so
					// "--user=%USER%" is passed literally.
					if( param.equalsIgnoreCase( USER_NAME_PARAM ) )
					{
						param = userName;
					}
					else
					if( alias != null && alias.length() > 0 && param.equalsIgnoreCase( ALIAS_PARAM ) )
					{
						// With no validator match or an empty alias, a %ALIAS% parameter is passed
						// on literally.
						param = alias;
					}
					else
					if( validatorIndex != INVALID_NUM && param.equalsIgnoreCase( INDEX_PARAM ) )
					{
						// The index is passed 1-based: validator index 0 becomes "1".
						param = ""+(validatorIndex+1);
					}
					
					res.add(param);
				}
			}
		}
		// Only happens when the command property is unset, since the command is added before any
		// parameter.
		if( res.isEmpty() )
		{
			final String err = SecurityUtils.getMessage( ERR_CONFIG_COMMAND, sysPropPrefix);
			if( debug )
			{
				System.out.println("CliFailedLoginHandler: throwing exception: "+err);
			}
			final IllegalArgumentException x = new IllegalArgumentException( err );
			logger.logp(Level.SEVERE, CLASS_NAME, "initCommand", err, x);
			throw x;
		}
		logger.exiting(CLASS_NAME, "initCommand("+sysPropPrefix+", "+userName+", "+alias+"): num params = "+(res.isEmpty() ? 0 : res.size()));
		return res.isEmpty() ? null : res;
	}

	/**
	 * Initialize userValidators
	 * @param options Options from init
	 * @param arrAliases Aliases for the corresponding user validators, may be null
	 * @return null if no user validators defined, otherwise user validators
	 */
	private IUserValidator[] initUserValidators(final Map options, final String[] arrAliases)
	{
		logger.entering(CLASS_NAME, "initUserValidators");
		final String[] arrUserValidators = Util.initIndexes(options, USER_VALIDATOR_PREFIX);

		if( arrUserValidators == null || arrUserValidators.length == 0 )
		{
			if( debug )
			{
				System.out.println("CliFailedLoginHandler: initUserValidators: no user validators defined");
			}
			logger.exiting(CLASS_NAME, "initUserValidators = no user validators defined");
			return null;
		}

		final IUserValidator[] res = new IUserValidator[ arrUserValidators.length ];
		final int nLim = arrUserValidators.length;

		// Initialize user validators
		for( int nInd = 0; nInd < nLim; nInd++ )
		{
			// Whitespace around class names in the options is ignored.
			final String className = arrUserValidators[nInd].trim();
			final String alias = arrAliases != null && nInd < arrAliases.length ? arrAliases[nInd] : null;
			res[nInd] = null;

			try
			{
				// The one-String constructor is tried only when a non-empty alias is configured;
				// if the class declares none, the no-alias path below is used. Any other failure,
				// such as a throwing or inaccessible constructor or a class that is not an
				// IUserValidator, reaches the catch below and aborts init.
				if( alias != null && alias.length() > 0 )
				{
					final Class<?> c = Class.forName(className);
					final Class<?>[] classParam = { String.class }; // constructor with alias parameter
					final Object[] param = { alias };

					try
					{
						final Constructor<?> ctr = c.getDeclaredConstructor(classParam);
						res[nInd] = (IUserValidator) ctr.newInstance(param);
					}
					catch( final NoSuchMethodException e )
					{
						res[nInd] = null;
					}
				}
				if( res[nInd] == null ) // No constructor with alias parameter or no user specific alias
				{
					res[nInd] = (IUserValidator) Util.getClassInstance(className);
				}
				if( debug )
				{
					System.out.println("CliFailedLoginHandler: userValidator" + (nInd + 1) + " = " + className);
				}
			}
			catch (final Exception e )
			{
				// A failure for any one validator fails the whole init with an
				// IllegalArgumentException naming the class.
				final String err = SecurityUtils.getMessage(ERR_CREATE_CLASS_INSTANCE, arrUserValidators[nInd].trim());
				if( debug )
				{
					System.out.println("CliFailedLoginHandler: initUserValidators: throwing exception: "+err);
				}
				final IllegalArgumentException x = new IllegalArgumentException(err);
				logger.logp(Level.SEVERE, CLASS_NAME, "initUserValidators", err, x);
				throw x;
			}
			if( res[nInd] != null )
			{
				// Every validator receives the same full options map, including other validators'
				// entries.
				res[nInd].init(options);
			}
		}
		logger.exiting(CLASS_NAME, "initUserValidators: num user validators = "+res.length);
		return res;
	}

	/**
	 * Inform all listeners of failed login event
	 * @param subj Subject
	 * @param cbHandler callback handler
	 * @param username username
	 * @param errorID see {@link Errors}
	 * @param alias User specific alias, null = not specified
	 * @param validatorIndex User specific validatorIndex, -1 = not specified
	 */
	private void informListeners( final Subject subj, final CallbackHandler cbHandler, final String username, final int errorID, final String alias, final int validatorIndex )
	{
		logger.entering(CLASS_NAME, "informListeners("+username+", "+errorID+", "+alias+", "+validatorIndex+")");
		// Always -1, because this handler keeps no failure count.
		final Integer failedCount = INVALID_NUM; // No way to determine failed count
		// Make sure only one failed listener data object is in the Subject
		final Set cred = subj.getPublicCredentials();
		// Clears every public credential of the subject, not only earlier FailedLoginData, so
		// listeners find exactly one.
		cred.clear();
		cred.add( new FailedLoginData(this, username, failedCount, new Integer( errorID ), alias, validatorIndex) );
		final int nLim = failedListeners.length;
		for( int nInd = 0; nInd < nLim; nInd++ )
		{
			if( debug )
			{
				System.out.println("CliFailedLoginHandler: Calling Failed Listener#"+(nInd+1)+": "+failedListeners[nInd]);
			}
			// A listener's result is only printed in debug mode; it cannot change the login
			// outcome.
			final int err = Util.loginIndex( failedListeners[nInd], subj, cbHandler );
			if( debug )
			{
				System.out.println("CliFailedLoginHandler: Failed Listener#"+(nInd+1)+" = "+err);
			}
		}
		logger.exiting(CLASS_NAME, "informListeners("+ username + ", " + errorID + ", " + alias + ", " + validatorIndex + ")");
	}
}
