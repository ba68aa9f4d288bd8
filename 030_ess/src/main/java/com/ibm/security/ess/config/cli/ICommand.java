package com.ibm.security.ess.config.cli;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * A command of the Security Services CLI: its return codes, its required parameters and
 * supported profile types, its help texts, and the run method that does the work.
 */
public abstract class ICommand {

	public static final int SUCCESS = 0;
	public static final int FAILED = 1;
	public static final int REQUIRED_PARAMETERS_MISSING = 2;
	public static final int INVALID_PARAM_VALUE = 3;

	protected static final String CLI_BUNDLE_NAME = "com.ibm.security.ess.config.cli.resources.authnsvcclimsg";
	protected static final ResourceBundle CLI_BUNDLE = ResourceBundle.getBundle(CLI_BUNDLE_NAME);

	/** Parameters that must be given, such as "-serverLocation". */
	protected String[] requiredParams = new String[0];
	/** Values accepted for -profileType; null accepts any. */
	protected String[] supportedProfileTypes = null;
	protected String LONG_HELP_MESSAGE_ID;
	protected String SHORT_HELP_MESSAGE_ID;

	public ICommand() {
	}

	public String getLongHelp(Locale locale) {
		return ResourceBundle.getBundle(CLI_BUNDLE_NAME, locale).getString(LONG_HELP_MESSAGE_ID);
	}

	public String getShortHelp(Locale locale) {
		return ResourceBundle.getBundle(CLI_BUNDLE_NAME, locale).getString(SHORT_HELP_MESSAGE_ID);
	}

	/**
	 * Checks that each required parameter has a value and that -profileType, when given, is
	 * one of the supported profile types.
	 */
	public void validateParameters(String[] required, Properties params)
			throws AuthnSvcCliException, AuthnSvcCliInvalidParamException {
		if (required != null) {
			for (String name : required) {
				String value = params.getProperty(name);
				if (value == null || value.length() == 0) {
					throw new AuthnSvcCliException(
							MessageFormat.format(CLI_BUNDLE.getString("CLI_PARAMETER_MISSING"), name));
				}
			}
		}
		String profileType = params.getProperty("-profileType");
		if (supportedProfileTypes != null && profileType != null) {
			for (String supported : supportedProfileTypes) {
				if (supported.equalsIgnoreCase(profileType)) {
					return;
				}
			}
			throw new AuthnSvcCliInvalidParamException(
					MessageFormat.format(CLI_BUNDLE.getString("INVALID_PROFILE_TYPE"), profileType));
		}
	}

	public abstract int run(Properties arguments) throws AuthnSvcCliException, AuthnSvcCliInvalidParamException;
}
