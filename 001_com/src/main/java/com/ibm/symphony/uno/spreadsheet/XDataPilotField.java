/*
 * Empty UNO marker interface for a data pilot field, declaring no methods.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.uno.XInterface;

public interface XDataPilotField extends XInterface
{

}
