/*
 * Empty UNO marker interface for a chart title; it declares no methods.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.uno.XInterface;

public interface XChartTitle extends XInterface {}
