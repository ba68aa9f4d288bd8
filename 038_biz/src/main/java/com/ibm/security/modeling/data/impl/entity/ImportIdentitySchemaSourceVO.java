package com.ibm.security.modeling.data.impl.entity;

import com.ibm.security.modeling.data.entity.ImportSchemaSource;

import lombok.Getter;
import lombok.Setter;

/**
 * A source definition as it goes to the import store, with its CSV row for messages.
 */
@Getter
@Setter
public class ImportIdentitySchemaSourceVO implements ImportSchemaSource {

	private String uri;

	private String name;

	private String description;

	private int csvLineNo;
}
