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
 * A validator that will ensure that for attributes of type Hierarchy
 * on import, the length of the attribute specified does not exceed
 * the allowable length.
 */
public class ImportHierarchyAttrValidator implements IValidator {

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

	public ImportHierarchyAttrValidator(final String messageKey,
			final int maxLength) {
		this.maxLength = maxLength;
		tmsMessageKey = messageKey;
	}

	@Override
	public <T extends AEntity<?>> void validate(final T entity,
			final IAttribute attribute, final Object value)
			 throws ValidationException {
		// A null value is never checked, so an absent attribute always passes.
		if (value != null) {
			int csvLine = 0;
			// Entities that are not AImportEntity report CSV line 0.
			if(entity instanceof AImportEntity) {
				csvLine = ((AImportEntity)entity).getCSVLineNo();
			}
			// Any Map is cast to HashMap<String, List<String>>, keyed by attribute URI; lists and
			// entries must be non-null. Values that are neither Map nor String pass unchecked.
			if (Map.class.isAssignableFrom(value.getClass())) {
				HashMap<String, List<String>> attrValueList = (HashMap<String, List<String>>) value;
				Set<String> attrURISet = attrValueList.keySet();
				Iterator<String> attrIter = attrURISet.iterator();
				while (attrIter.hasNext()) {
					String attrURI = attrIter.next();
					List<String> attrValues = attrValueList.get(attrURI);
					// Parameters are entity name, attribute URI and CSV line.
					Object[] messageParams = { entity.getEntityName(), attrURI, Integer.toString(csvLine) };
					for (String attrVal : attrValues) {
						// Length counts UTF-16 chars: with maxLength 5, "abcde" passes, "abcdef"
						// fails. The first over-long value ends validation.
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
				// No attribute URI here, so the same message key gets two parameters instead of
				// three.
				Object[] messageParams = { entity.getEntityName(), Integer.toString(csvLine) };

				if (value.toString().length() > maxLength) {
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
