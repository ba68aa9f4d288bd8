package com.ibm.security.ess.authn.audit.event.impl;

/**
 * Marked deprecated, so code that still refers to it gets compiler warnings; it declares nothing
 * beyond its two constants.
 */
@Deprecated
public abstract class AbstractElementType
{
    public static final String AbstractElementType_java_sourceCodeID = "1 18 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/event/impl/AbstractElementType.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:31:15";
    public static final String AbstractElementType_java_copyright = "Licensed Materials - Property of IBM\n(C) Copyright IBM Corporation 2009. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n";
}
