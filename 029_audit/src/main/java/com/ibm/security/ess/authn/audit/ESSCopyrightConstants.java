package com.ibm.security.ess.authn.audit;

/**
 *
 * DESCRIPTION: Copyright notice constants for this package.
 */
public final class ESSCopyrightConstants
{

    /**
     * Identifier string that is not built from the release-year constant, so it has to be edited
     * on its own.
     */
    public static final String ESSCopyrightConstants_java_sourceCodeID =
                "1 04 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/ESSCopyrightConstants.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:54";

    /**
     * constant for the most recent release year.
     */
    private static final String ESS_LATEST_RELEASE = "2009";

    /**
     * Yields exactly the same text as FULL_COPYRIGHT, which only splits its concatenations
     * differently. Both are constant expressions, so they are inlined into any class that reads
     * them, and a change here only reaches that class once it is recompiled.
     */
    public static final String ESSCopyrightConstants_java_copyright =
          "Licensed Materials - Property of IBM\n"
          + "(C) Copyright IBM Corporation "
          + ESS_LATEST_RELEASE + ". All Rights Reserved.\n"
          + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
          + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    /**
     * constant for full copyright statement
     */
    public static final String FULL_COPYRIGHT =
          "Licensed Materials - Property of IBM\n"
          + "(C) Copyright IBM Corporation "
          + ESS_LATEST_RELEASE + ". All Rights Reserved.\n"
          + "U.S. Government Users Restricted Rights - Use, duplication or "
          + "disclosure\n" + "restricted by GSA ADP Schedule Contract with IBM Corp." + "\n";

    /**
     * constant for short copyright statement
     */
    public static final String SHORT_COPYRIGHT =
                "(C) Copyright IBM Corporation " + ESS_LATEST_RELEASE + ".\n";
}
