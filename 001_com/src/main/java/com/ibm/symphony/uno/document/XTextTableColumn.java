/*
 * Methodless UNO interface; XTextTableColumns Item and Add return it.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.uno.XInterface;

public interface XTextTableColumn extends XInterface {

}
