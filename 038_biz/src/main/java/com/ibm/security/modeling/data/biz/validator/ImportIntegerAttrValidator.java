package com.ibm.security.modeling.data.biz.validator;

import com.ibm.security.modeling.data.biz.AEntity;
import com.ibm.security.modeling.data.biz.AImportEntity;
import com.ibm.security.modeling.data.biz.exception.ValidationException;
import com.ibm.security.modeling.data.biz.schema.IAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks that import values parse as a Java int. A null value passes without any check.
 */
public class ImportIntegerAttrValidator implements IValidator {
	
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n"
		+ "Role and Policy Modeler\n\n" + "© Copyright IBM Corp.2011 All Rights Reserved.\n\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
		+ "with IBM Corp.";
	
	private int maxLength = Integer.MAX_VALUE;
	private String tmsMessageKey;

	/**
	 * Called by the consumer of the validators
	 * 
	 * @param messageKey
	 *            - one of the TMS messages
	 */
	public ImportIntegerAttrValidator(final String messageKey) {
		this.tmsMessageKey = messageKey;
	}

	/**
	 * Accepts either a map of attribute URIs to lists of values or a single
	 * Integer value.
	 * 
	 * 
	 * @param value
	 *            - Integer data
	 * @exception ValidationException
	 *                - thrown when anything goes wrong during the validation
	 */
	@Override
	public <T extends AEntity<?>> void validate(final T entity,
			final IAttribute attribute, final Object value)
			throws ValidationException {
		if (null == value) {
			// null values fine in this case
			return;
		}

		// Stays 0 for entities that are not import entities, so messages then report line 0.
		int csvPos = 0;
		if (entity instanceof AImportEntity) {
			csvPos = ((AImportEntity) entity).getCSVLineNo();
		}

		if (Map.class.isAssignableFrom(value.getClass())) {
			final Map<String, List<String>> map = (HashMap<String, List<String>>) value;
			Set<String> keySet = map.keySet();
			Object[] msgArgs = null;
			for (String uri : keySet) {
				List<String> values = map.get(uri);
				// Every value under one URI shares these arguments: entity name, URI and CSV line.
				msgArgs = new Object[] { entity.getEntityName(), uri,
						Integer.toString(csvPos) };
				for (final String val : values) {
					isInteger(val, entity, msgArgs);
				}
			}
		} else if(value instanceof Integer) {
			// A single value has no URI, so the message gets only two arguments.
			final Object[] msgArgs = new Object[] { entity.getEntityName(),
					Integer.toString(csvPos) };
			isInteger(value.toString(), entity, msgArgs);
		}
	}

	/**
	 * 
	 * @param value
	 *            - value to be validated
	 * @param entity
	 *            - entity under import
	 * @param msgArgs
	 *            - arguments to be replaced
	 * @throws ValidationException
	 *             - thrown when the number is not integer
	 */
	private <T extends AEntity<?>> void isInteger(final String value,
			final T entity, final Object[] msgArgs) throws ValidationException {
		int valueToValidate = -1;
		try {
			// Rejects empty text, fractional text such as "1.5", and out-of-range text such as
			// "2147483648".
			valueToValidate = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// With a message key, the keyed message is raised. Without one, the parse error is
			// wrapped instead.
			if (null != this.tmsMessageKey) {
				throw new ValidationException(this.tmsMessageKey, msgArgs);
			}
			throw new ValidationException(e);
		}
		if (valueToValidate > this.maxLength) {
			if (null != this.tmsMessageKey) {
				throw new ValidationException(this.tmsMessageKey, msgArgs);
			}
			throw new ValidationException();
		}
	}

}
