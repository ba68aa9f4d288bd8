package com.ibm.security.modeling.data.biz.validator;

import com.ibm.security.modeling.data.biz.AEntity;
import com.ibm.security.modeling.data.biz.AImportEntity;
import com.ibm.security.modeling.data.biz.ImportRole;
import com.ibm.security.modeling.data.biz.exception.ValidationException;
import com.ibm.security.modeling.data.biz.schema.IAttribute;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This validator is used to validate attributes as a part of the import
 * process. Values are checked against a maximum length, both in characters
 * and in UTF-8 bytes.
 * 
 */
public class ImportStringAttrValidator implements IValidator {
	
	static final String COPYRIGHT_NOTICE = 		
		  "Licensed Materials - Property of IBM\n\n"
		+ "Role and Policy Modeler\n\n"
		+ "© Copyright IBM Corp.2011 All Rights Reserved.\n\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
		+ "with IBM Corp.";
	
	
	/* For roles, the rule definition and parent role attributes share a
	 * special, larger length limit instead of the configured one.
	 */
	public static final String DYNAMIC_ROLE_RULE_DEFINITION_ATTRIBUTE_URI = "Identity Manager attribute-Filter";
	public static final String PARENT_ROLE_ATTRIBUTE_URI = "Parent Role";
	/**
	 * 3750 applies to both characters and UTF-8 bytes. It replaces the configured limit for these
	 * two role attributes.
	 */
	public static final int DYNAMIC_ROLE_RULE_DEF_AND_PARENT_ROLE_LENGTH = 2500 + 1250;
	
	private int maxLength = Integer.MAX_VALUE;
	private String tmsMessageKey;

	/**
	 * Called by the consumer of the validators
	 * 
	 * @param messageKey
	 *            - one of the TMS messages
	 * @param maxLength
	 *            - length allowed
	 */
	public ImportStringAttrValidator(final String messageKey, final int maxLength) {
		this.tmsMessageKey = messageKey;
		this.maxLength = maxLength;
	}

	/**
	 * Accepts either a map of attribute URIs to lists of values or a single
	 * String value.
	 * 
	 * 
	 * @param value
	 *            - String data
	 * @exception ValidationException
	 *                - thrown when anything goes wrong during the validation
	 */
	@Override
	public <T extends AEntity<?>> void validate(T entity,
			final IAttribute attribute, final Object value)
			throws ValidationException {
		if (null == value) {
			// null values fine in this case
			return;
		}
		
		int csvPos = 0;
		if(entity instanceof AImportEntity) {
			csvPos = ((AImportEntity) entity).getCSVLineNo();
		}

		if(Map.class.isAssignableFrom(value.getClass())) {			
			final Map<String, List<String>> map = (HashMap<String, List<String>>) value;
			Set<String> keySet = map.keySet();
			Object[] msgArgs = null;
			int savedMaxLength = 0;
			for (String uri : keySet) {
				// The limit is an instance field, so it is saved for each URI and restored in the
				// finally block. Without that, a failed value would leave 3750 in force for later
				// attributes and calls.
				savedMaxLength = this.maxLength;
				boolean overridMaxLength = false;
				if (entity instanceof ImportRole) {
					// URIs match case-insensitively, and only for ImportRole entities.
					if ((uri.equalsIgnoreCase(DYNAMIC_ROLE_RULE_DEFINITION_ATTRIBUTE_URI)) || (uri.equalsIgnoreCase(PARENT_ROLE_ATTRIBUTE_URI))) {
						this.maxLength = DYNAMIC_ROLE_RULE_DEF_AND_PARENT_ROLE_LENGTH;
						overridMaxLength = true;
					}
				}
				List<String> values = map.get(uri);
				msgArgs = new Object[]{entity.getEntityName(), uri, Integer.toString(csvPos)};
				try {
					for (String string : values) {
						final char[] toBet = string.toCharArray();
						try {
							// Both counts must fit the limit. With a limit of 10, "éééééé" is 6
							// chars but 12 UTF-8 bytes, so it fails.
							if (toBet.length > this.maxLength || string.getBytes("UTF-8").length > this.maxLength) {
								if (null != this.tmsMessageKey) {
									throw new ValidationException(this.tmsMessageKey, msgArgs);
								}
								throw new ValidationException();
							}
						} catch (UnsupportedEncodingException e) {
							// Every Java platform supports UTF-8, so this branch is not expected
							// at runtime.
							throw new ValidationException(e);
						}
					}
				} finally {
					if (overridMaxLength) {
						this.maxLength = savedMaxLength;
					}
				}
			}
		} else if (value instanceof String) {
			final String val = value.toString();
			// There is no URI here, so the message takes two arguments, not three.
			final Object[] msgArgs = new Object[]{entity.getEntityName(), Integer.toString(csvPos)};
			try {
				if (val.length() > this.maxLength || val.getBytes("UTF-8").length > this.maxLength) {
					if (null != this.tmsMessageKey) {
						throw new ValidationException(this.tmsMessageKey, msgArgs);
					}
					throw new ValidationException();
				}
			} catch (UnsupportedEncodingException e) {
				throw new ValidationException(e);
			}
		}
	}
}
