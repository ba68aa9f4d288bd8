package com.ibm.security.modeling.data.biz.validator;

import com.ibm.security.modeling.data.biz.AEntity;
import com.ibm.security.modeling.data.biz.AImportEntity;
import com.ibm.security.modeling.data.biz.exception.ValidationException;
import com.ibm.security.modeling.data.biz.schema.IAttribute;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A validator that will ensure that for identity attributes
 * on import, the length of the attribute specified does not exceed
 * the allowable length.
 */

public class ImportIdentityAttrValidator implements IValidator {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n"
			+ "\n"
			+ "Role and Policy Modeler\n"
			+ "\n"
			+ "© Copyright IBM Corp.2011 All Rights Reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";

	private int maxLength = Integer.MAX_VALUE;
	private String tmsMessageKey;

	/**
	 * Constructs a validator for this data type.
	 *
	 * @param messageKey message key used when a value is too long, or null
	 * @param maxLength maximum allowed length of a value
	 */
	public ImportIdentityAttrValidator(final String messageKey,
			final int maxLength) {
		this.maxLength = maxLength;
		tmsMessageKey = messageKey;
	}

	@Override
	public <T extends AEntity<?>> void validate(final T entity,
			final IAttribute attribute, final Object value)
			 throws ValidationException {
		// Null values skip every length check.
		if (value != null) {
			int csvLine = 0;
			// Line stays 0 unless the entity came from an import.
			if(entity instanceof AImportEntity) {
				csvLine = ((AImportEntity)entity).getCSVLineNo();
			}
			// Map values must be HashMap<String, List<String>> keyed by attribute URI, with
			// non-null lists and entries. Other non-String types are not checked.
			if (Map.class.isAssignableFrom(value.getClass())) {
				HashMap<String, List<String>> attrValueList = (HashMap<String, List<String>>) value;
				Set<String> attrURISet = attrValueList.keySet();
				Iterator<String> attrIter = attrURISet.iterator();
				while (attrIter.hasNext()) {
					String attrURI = attrIter.next();
					List<String> attrValues = attrValueList.get(attrURI);
					// Entity name, attribute URI and CSV line fill the message.
					Object[] messageParams = { entity.getEntityName(), attrURI, Integer.toString(csvLine) };
					for (String attrVal : attrValues) {
						// With maxLength 3, "abcd" (4 chars) fails. The first value over the limit
						// throws; later ones go unchecked.
						if (attrVal.length() > maxLength) {
							if (tmsMessageKey != null) {
								throw new ValidationException(tmsMessageKey, messageParams);
							} else {
								throw new ValidationException();
							}
						}
					}
				}
			} else if (value instanceof String) {
				// Only two parameters here, since a plain String has no attribute URI.
				Object[] messageParams = { entity.getEntityName(), Integer.toString(csvLine) };

				if (value.toString().length() > maxLength) {
					// Without a message key the exception carries no parameters.
					if (tmsMessageKey != null) {
						throw new ValidationException(tmsMessageKey, messageParams);
					} else {
						throw new ValidationException();
					}
				}
			}
		}
		return;
	}

}
