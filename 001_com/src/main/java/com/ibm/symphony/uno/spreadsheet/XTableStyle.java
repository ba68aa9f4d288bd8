/*
 * Empty UNO marker interface for a table style, declaring no methods.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.uno.XInterface;

public interface XTableStyle extends XInterface
{
	
}
