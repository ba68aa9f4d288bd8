/*
 * Supplies message texts for the LTPA token code as a ListResourceBundle. Each public constant is
 * a key that code passes to exception constructors such as LTPATokenGenericException, and it is
 * also the first cell of a row in the contents table, whose second cell is the text. getContents
 * hands that table to ResourceBundle, which answers lookups by key. Texts carry numbered
 * placeholders like {0} and {1}, with quotes doubled as ''{0}'', so the position of each value in
 * the inserts array decides where it appears.
 */
package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.util.ListResourceBundle;

/**
 * These keys identify the messages in this resource bundle
 *
 */
public class LTPATokenMessages extends ListResourceBundle {
	/**
	 * ResourceBundle.getBundle creates class-based bundles through a public no-argument
	 * constructor, so this one must stay public.
	 */
	public LTPATokenMessages() {
	}

	/**
	 * Each key string equals its constant name, so the constant and its bundle key read the same.
	 */
	public static final String not_a_ltpa_token = "not_a_ltpa_token";

	public static final String ltpa_token_is_null = "ltpa_token_is_null";

	public static final String token_creation_failed = "token_creation_failed";

	public static final String invalid_value_type = "invalid_value_type";

	public static final String created_token_is_null = "created_token_is_null";

	public static final String stsuuser_cannot_be_null = "stsuuser_cannot_be_null";

	public static final String realm_is_null = "realm_is_null";

	public static final String username_is_null = "username_is_null";

	public static final String ltpa_token_invalid_mode = "ltpa_token_invalid_mode";

	public static final String password_is_not_valid = "password_is_not_valid";

	public static final String public_key_is_not_valid = "public_key_is_not_valid";

	public static final String private_key_is_not_valid = "private_key_is_not_valid";

	/**
	 * Used when decrypting a shared key throws, which includes a shared key configured without any
	 * password.
	 */
	public static final String shared_key_is_not_valid = "shared_key_is_not_valid";

	public static final String no_such_provider = "no_such_provider";

	public static final String no_such_algorithm = "no_such_algorithm";

	public static final String no_such_padding = "no_such_padding";

	public static final String decryption_of_token_failed = "decryption_of_token_failed";

	public static final String encryption_of_token_failed = "encryption_of_token_failed";

	public static final String init_error = "init_error";

	/**
	 * Used when ltpa.self.version is a number other than 1 or 2; the rejected text fills {0}.
	 */
	public static final String invalid_token_type = "invalid_token_type";

	public static final String dsig_generation_failed = "dsig_generation_failed";

	public static final String dsig_validation_failed = "dsig_validation_failed";

	public static final String invalid_ltpa_token = "invalid_ltpa_token";

	/**
	 * Its text places the current time at {0} and the expiration at {1}, so the inserts must come
	 * in that order, with the current time first.
	 */
	public static final String ltpa_token_expired = "ltpa_token_expired";

	/**
	 * Chosen for a token with no u attribute; its text has no placeholders.
	 */
	public static final String ltpa_token_missing_uuid = "ltpa_token_missing_uuid";

	/**
	 * Its text uses only {1} for the uuid, so the uuid goes in the second slot of the inserts and
	 * the first slot is not shown.
	 */
	public static final String ltpa_token_invalid_uuid = "ltpa_token_invalid_uuid";
	
	public static final String ltpa_token_base64_encode_failure = "ltpa_token_base64_encode_failure";

	/**
	 * Used when a configured self private key is not valid base64.
	 */
	public static final String ltpa_token_base64_decode_failure = "ltpa_token_base64_decode_failure";


	/**
	 * As with ltpa_token_invalid_uuid, the text reads only {1}, here for the requested token type.
	 */
	public static final String unsupported_token_type_requested = "unsupported_token_type_requested";


	/**
	 * Rows of key and text; lookup goes by key, so row order does not matter.
	 */
	private static final Object[][] _ltpa_contents = {
			{
				not_a_ltpa_token,
				"FBTSTS073E The token presented is not a LTPA token."
			},
			{
				ltpa_token_is_null,
			    "FBTSTS074E The LTPA token is empty."
			},
			{
				token_creation_failed,
				"FBTSTS075E Token creation failed."
			},
			{
				invalid_value_type,
				"FBTSTS076E Invalid value type in request. This module does not support ValueType:{0}."
			},
			{
				created_token_is_null,
				"FBTSTS077E Validated token information is empty, incorrect keys the probable reason."
			},
			{
				stsuuser_cannot_be_null,
				"FBTSTS078E The STS Universal User cannot be empty."
			},
			{
				realm_is_null,
				"FBTSTS079E The realm used for token creation is not specified. You must specify a realm in either the configuration or the STS Universal User principal."
			},
			{
				username_is_null,
				"FBTSTS080E The User Id is not specified. Each token created must have a User Id."
			},
			{
				ltpa_token_invalid_mode,
				"FBTSTS081E The LTPA token module does not operate in the given mode, ''{0}''"
			},
			{
				password_is_not_valid,
				"FBTSTS082E The password for the keys was not valid"
			},
			{
				public_key_is_not_valid,
				"FBTSTS083E The public key or the password was not valid"
			},
			{
				private_key_is_not_valid,
				"FBTSTS084E The private key or the password was not valid"
			},
			{				
				shared_key_is_not_valid,
				"FBTSTS085E The shared key or the password was not valid"
			},
			{				
				no_such_provider,
				"FBTSTS086E The JCE provider specified, ''{0}'', does not exist"
			},
			{				
				no_such_algorithm,
				"FBTSTS087E The algorithm specified, ''{0}'', does not exist"
			},
			{				
				no_such_padding,
				"FBTSTS088E The padding specified in the cipher suite, ''{0}'', does not exist"
			},
			{
				decryption_of_token_failed,
				"FBTSTS089E The decryption of the token failed. This could be caused by an invalid token, invalid shared key or an invalid password for the key"
			},
			{
				encryption_of_token_failed,
				"FBTSTS090E The encryption of the token failed. This could be caused by an invalid token, invalid shared key or an invalid password for the key"
			},
			{
				init_error,
				"FBTSTS091E An error occured during initialization, please check the exception that caused this"
			},
			{
				invalid_token_type,
				"FBTSTS092E The Version Type ''{0}'' is not valid. It must be either 1 or 2."
			},
			{
				dsig_generation_failed,
				"FBTSTS068E The signature generation process for the given element has failed."
			},
			{
				dsig_validation_failed,
				"FBTSTS055E Validation of the digital signature on the given element failed"
			},
			{
				invalid_ltpa_token,
				"FBTSTS076E The LTPA token presented for validation is not valid. Extended error information should be available in the exception stack trace."
			},
			{
				ltpa_token_expired,
				 "FBTSTS093E The LTPA token has expired. " +
				 	"Expiration time: '<Variable formatSpec=\"{1}\">expiration</Variable>'. " +
				 	"Current time: '<Variable formatSpec=\"{0}\">now</Variable>'. "

			},

			{
				ltpa_token_missing_uuid,
				 "FBTSTSnnnE The LTPA token presented for validation does not contain the required u (uuid) attribute."

			},

			{
				ltpa_token_invalid_uuid,
				 "FBTSTSnnnE The LTPA token presented for validation contains an invalid u (uuid) attribute: " +
				 "'<Variable formatSpec=\"{1}\">uuid</Variable>'.  The attribute should be in the form user:(urealm)/(uname)."
			},

			{
				ltpa_token_base64_encode_failure,
				"Internal Error: Base 64 Encoding failed."
			},

			{
				ltpa_token_base64_decode_failure,
				"Internal Error: Base 64 Decoding failed."
			},
			{
				unsupported_token_type_requested,
				"The requested token type is not supported by the LTPA token issuer: " +
				"'<Variable formatSpec=\"{1}\">tokenType</Variable>'"
			}
	};

	/**
	 * Returns the contents for the 'LTPA Token Resource Bundle'
	 */
	public Object[][] getContents() {
		// ListResourceBundle calls this to fill its key lookup; the static table itself is
		// returned and is shared by every instance.
		return _ltpa_contents;
	}
}
