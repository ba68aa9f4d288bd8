package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.INormalizeUsername;

import java.util.Map;
import java.util.logging.Logger;

/**
 * This implementation of {@link INormalizeUsername} normalizes usernames to 
 * upper or lower case, depending on configuration provided with <code>init</code>
 * or by relevant system property.
 * </p>
 * <p>The user name to be converted is passed to <code>getNormalizedName</code>
 * and if upper case is set, <code>String.toUpperCase</code> is used in 
 * implementation of <code>getNormalizedName</code>, otherwise, <code>String.toLowerCase</code>
 * is used.</p>
 * <p> Initialization parameters are given by:<ul>
 * <li>upperCaseUsername - upper or lower case</li>
 * <li>debug - set to true to enable extra debug output</li>
 * </ul>
 */
public class CaseNormalizeUsername implements INormalizeUsername
{
	public static final String _sccs_id = "@(#)86        1.2  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/CaseNormalizeUsername.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:13";
	private static final String CLASS_NAME = CaseNormalizeUsername.class.getName();
	private static Logger logger = Logger.getLogger(CaseNormalizeUsername.class.getPackage().getName());
	private final static String UPPER_CASE_USER_PROPERTY = "com.ibm.security.jaas2lwi.CaseNormalizeUsername.upperCaseUsername";
	private final static String UPPER_CASE_USER = "upperCaseUsername";

	private boolean debug;
	private boolean useUpperCase;

	/**
	 * Read upperCaseUsername setting and set this class accordingly
	 * @see com.ibm.lwi.security.interfaces.INormalizeUsername#init(java.util.Map)
	 */
	public void init( final Map options )
	{
		logger.entering(CLASS_NAME, "init");
		debug = Util.strToBool((String)options.get("debug") );

		// The init option wins. The system property is read only when the option is absent, not
		// when it is present with a false value.
		String strUseUpperCase = (String) options.get(UPPER_CASE_USER);
		if( strUseUpperCase == null ) // Now try the system property
		{
			strUseUpperCase = System.getProperty(UPPER_CASE_USER_PROPERTY);
		}
		useUpperCase = (Util.strToBool(strUseUpperCase));

		if( debug )
		{
			System.out.println( "CaseNormalizeUsername: upperCaseUsername = " + useUpperCase);
		}
		logger.exiting(CLASS_NAME, "init");
	}

	/**
	 * Get normalized name depending on upperCase setting
	 * @see com.ibm.lwi.security.interfaces.INormalizeUsername#getNormalizedName(java.lang.String)
	 */
	public String getNormalizedName( final String username )
	{
		logger.entering(CLASS_NAME, "getNormalizedName", username);
		String res = username;

		// A null username is passed through unchanged instead of failing.
		if( null != username)
		{
			// Without an explicit Locale these use the JVM default, so the same name can normalize
			// differently by locale, e.g. "i".toUpperCase() gives "İ" under Turkish.
			res = useUpperCase ? username.toUpperCase() : username.toLowerCase();			
		}

		if( debug )
		{
			// Debug output prints the name before and after normalization to System.out.
			System.out.println( "CaseNormalizeUsername: getNormalizedName("+username+") = "+res);
		}

		logger.exiting(CLASS_NAME, "getNormalizedName", res);
		return res;
	}
}
