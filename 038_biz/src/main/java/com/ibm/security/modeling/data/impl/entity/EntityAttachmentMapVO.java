package com.ibm.security.modeling.data.impl.entity;

import com.ibm.security.modeling.data.entity.EntityAttachmentMap;

import lombok.Getter;
import lombok.Setter;

/**
 * An assignment row as it goes to the import store, with its CSV row for messages.
 */
@Getter
@Setter
public class EntityAttachmentMapVO implements EntityAttachmentMap {

	private String primaryEntityUri;

	private String attachedEntityUri;

	private String sourceUri;

	private int csvRowNo;
}
