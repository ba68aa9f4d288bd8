/*
 * Exception for failures in server adaptor operations, built either around a causing exception or
 * around a message looked up from a numeric code. createException turns a code into a message
 * through getMessage, whose switch maps each private int constant to a LogMessages string and
 * sends any other code to a not-found message. Only the message text is kept; the numeric code is
 * not stored in the exception.
 */
package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.logging.LogMessages;

/**
 * Exception to indicate an error has occured during any of the IServerAdaptor methods
 *
 */
public class ServerAdaptorException extends Exception
{
	/**
	 * Passing the exception to super makes it the cause, so its stack trace stays reachable, and
	 * the detail message becomes the cause's toString() as Throwable defines it.
	 */
	public ServerAdaptorException(Exception exception)
	{
		// Simply construct a new ServerAdaptorException wrapping the exception which signaled the error.
		super(exception);
	}

	/**
	 * Sets only a detail message and no cause; createException builds every coded exception
	 * through this constructor.
	 */
	public ServerAdaptorException(String message)
	{
		// Simply construct a new ServerAdaptorException with the given error message.
		super(message);
	}

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

	/**
	 * Fixed serialization version; changing it makes previously serialized instances of this
	 * exception fail to deserialize.
	 */
	private static final long serialVersionUID = 1116178837099225750L;

	/**
	 * These constants are private, so callers outside this class must pass the raw integer; a
	 * value that matches no case in getMessage yields the not-found message instead of failing.
	 */
	private static final int AAF_65000 = 65000;
	private static final int AAF_65001 = 65001;
	private static final int AAF_65050 = 65050;
	private static final int AAF_65051 = 65051;
	private static final int AAF_65052 = 65052;
	private static final int AAF_65053 = 65053;
	private static final int AAF_65054 = 65054;
	private static final int AAF_65055 = 65055;
	private static final int AAF_65056 = 65056;
	private static final int AAF_65057 = 65057;
	private static final int AAF_65058 = 65058;
	private static final int AAF_65100 = 65100;
	private static final int AAF_65101 = 65101;
	private static final int AAF_65102 = 65102;
	private static final int AAF_65103 = 65103;
	private static final int AAF_65104 = 65104;
	private static final int AAF_65105 = 65105;
	private static final int AAF_65106 = 65106;
	private static final int AAF_65107 = 65107;
	private static final int AAF_65108 = 65108;
	private static final int AAF_65109 = 65109;
	private static final int AAF_65110 = 65110;
	private static final int AAF_65111 = 65111;
	private static final int AAF_65112 = 65112;
	private static final int AAF_65150 = 65150;
	private static final int AAF_65151 = 65151;
	private static final int AAF_65152 = 65152;
	private static final int AAF_65153 = 65153;
	private static final int AAF_65154 = 65154;
	private static final int AAF_65155 = 65155;
	private static final int AAF_65156 = 65156;
	private static final int AAF_65157 = 65157;
	/**
	 * Breaks the numeric ordering of the list and maps to a PortletAdaptor message rather than an
	 * err_AAF_ entry.
	 */
	private static final int AAF_66666 = 66666;
	private static final int AAF_65201 = 65201;
	private static final int AAF_65202 = 65202;
	private static final int AAF_65203 = 65203;
	private static final int AAF_65204 = 65204;
	private static final int AAF_65205 = 65205;
	private static final int AAF_65300 = 65300;
	private static final int AAF_65301 = 65301;
	private static final int AAF_65302 = 65302;
	private static final int AAF_65303 = 65303;
	private static final int AAF_65304 = 65304;
	
	
	/**
	 * The caller receives the exception to throw, so the lookup and construction never throw
	 * themselves; for example createException(65000) carries err_AAF_65000 as its message.
	 */
	public static ServerAdaptorException createException(int code)
	{
		String message = getMessage(code);

		return new ServerAdaptorException(message);
	}

	/**
	 * Public and static, so callers can also fetch a code's message for logging without creating
	 * an exception.
	 */
	public static String getMessage(int code)
	{
		switch (code)
		{
			case AAF_65000:
				return LogMessages.err_AAF_65000;
			case AAF_65001:
				return LogMessages.err_AAF_65001;
			case AAF_65050:
				return LogMessages.err_AAF_65050;
			case AAF_65051:
				return LogMessages.err_AAF_65051;
			case AAF_65052:
				return LogMessages.err_AAF_65052;
			case AAF_65053:
				return LogMessages.err_AAF_65053;
			case AAF_65054:
				return LogMessages.err_AAF_65054;
			case AAF_65055:
				return LogMessages.err_AAF_65055;
			case AAF_65056:
				return LogMessages.err_AAF_65056;
			case AAF_65057:
				return LogMessages.err_AAF_65057;
			case AAF_65058:
				return LogMessages.err_AAF_65058;
			case AAF_65100:
				return LogMessages.err_AAF_65100;
			case AAF_65101:
				return LogMessages.err_AAF_65101;
			case AAF_65102:
				return LogMessages.err_AAF_65102;
			case AAF_65103:
				return LogMessages.err_AAF_65103;
			case AAF_65104:
				return LogMessages.err_AAF_65104;
			case AAF_65105:
				return LogMessages.err_AAF_65105;
			case AAF_65106:
				return LogMessages.err_AAF_65106;
			case AAF_65107:
				return LogMessages.err_AAF_65107;
			case AAF_65108:
				return LogMessages.err_AAF_65108;
			case AAF_65109:
				return LogMessages.err_AAF_65109;
			case AAF_65110:
				return LogMessages.err_AAF_65110;
			case AAF_65111:
				return LogMessages.err_AAF_65111;
			case AAF_65112:
				return LogMessages.err_AAF_65112;
			case AAF_65150:
				return LogMessages.err_AAF_65150;
			case AAF_65151:
				return LogMessages.err_AAF_65151;
			case AAF_65152:
				return LogMessages.err_AAF_65152;
			case AAF_65153:
				return LogMessages.err_AAF_65153;
			case AAF_65154:
				return LogMessages.err_AAF_65154;
			case AAF_65155:
				return LogMessages.err_AAF_65155;
			case AAF_65156:
				return LogMessages.err_AAF_65156;
			case AAF_65157:
				return LogMessages.err_AAF_65157;
			case AAF_65201:
					return LogMessages.err_AAF_65201;
			case AAF_65202:
				return LogMessages.err_AAF_65202;
			case AAF_65203:
				return LogMessages.err_AAF_65203;
			case AAF_65204:
				return LogMessages.err_AAF_65204;
			case AAF_65205:
				return LogMessages.err_AAF_65205;
			case AAF_65300:
				return LogMessages.err_AAF_65300;
			case AAF_65301:
				return LogMessages.err_AAF_65301;
			case AAF_65302:
				return LogMessages.err_AAF_65302;
			case AAF_65303:
				return LogMessages.err_AAF_65303;
			case AAF_65304:
				return LogMessages.err_AAF_65304;
			case AAF_66666:
				return LogMessages.err_PortletAdaptor_ErrorConnectingToServer;
			// Any unlisted code lands here; for example 65200 is not defined (the run starts at
			// 65201), so it returns err_AdaptorError_ErrCodeNotFound.
			default:
				return LogMessages.err_AdaptorError_ErrCodeNotFound;
		}
	}
}
