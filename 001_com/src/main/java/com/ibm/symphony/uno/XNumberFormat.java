package com.ibm.symphony.uno;

/**
 * Declares no methods, so it has no UNOTYPEINFO table.
 */
public interface XNumberFormat extends com.sun.star.uno.XInterface
{
}
