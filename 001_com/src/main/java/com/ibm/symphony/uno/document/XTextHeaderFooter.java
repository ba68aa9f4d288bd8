/*
 * Empty UNO interface for headers and footers that declares no methods.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.uno.XInterface;

public interface XTextHeaderFooter extends XInterface {
}
