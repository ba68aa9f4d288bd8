package com.ibm.security;

public class Copyright {
    /**
     * Package-private, so only classes in this package can read the notice.
     */
    static final transient String notice =
    "Licensed Materials - Property of Example Corp\n" +
    "Example SDK, Java(tm) 2 Technology Edition, v5.0\n" +
    "(C) Copyright Example Corp. 1998, 2005. All Rights Reserved\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
    "restricted by GSA ADP Schedule Contract with Example Corp.\n\n\n" +
    "This applies to all the files listed in the table of contents for this jar file.";
}
