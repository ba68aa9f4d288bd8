package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

/**
 * A representation of the model object '<em><b>Transformation Resource Link</b></em>'.
 */
public interface TransformationResourceLink extends ResourceLink {
} // TransformationResourceLink
