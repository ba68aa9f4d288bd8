/*
 * Declares no methods and, unlike sibling interfaces, no UNOTYPEINFO table.
 */
package com.ibm.symphony.uno.presentation;

import com.sun.star.uno.XInterface;

public interface XShadowFormat extends XInterface {
}
