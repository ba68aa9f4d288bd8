package com.ibm.security.ess.wsfed;

/**
 * Class ESSCopyrightConstants holds the copyright notices.
 * To use : <BR>
 * String FULL_COPYRIGHT = ESSCopyrightConstants.FULL_COPYRIGHT;
 */
public final class ESSCopyrightConstants {

    /**
     * Public compile-time constant, so its value is copied into any class that refers to it when
     * that class is compiled; changing it here needs those classes rebuilt.
     */
    public static final String ESSCopyrightConstants_java_sourceCodeID = "$Id: @(#)44    1.1  ESSBASE/ws/code/ess.server.redirect/src/com/ibm/security/ess/wsfed/ESSCopyrightConstants.java, ess.server.redirect, ESSX.ESSBASE  6/23/08  04:18:04 $";
    /**
     * Same text as FULL_COPYRIGHT but a separate constant. Editing one leaves the other unchanged.
     */
    public static final String ESSCopyrightConstants_java_copyright = "Licensed Materials - Property of Example Software Ltd.\n(C) Copyright Example Software Ltd. 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Software Ltd.\n";

    // This is a conventional place to store copyright notices.
    // for current release
    private static final String ESS_LATEST_RELEASE = "2008";

    /**
     * The Constant FULL_COPYRIGHT.
     */
    // Copyright blurbs.
    public static final String FULL_COPYRIGHT = "Licensed Materials - Property of Example Software Ltd.\n(C) Copyright Example Software Ltd. 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Software Ltd.\n";

    /**
     * The Constant SHORT_COPYRIGHT.
     */
    public static final String SHORT_COPYRIGHT = "(C) Copyright Example Software Ltd. 2008.\n";

}
