package com.ibm.rcp.aaf.shelf;

/**
 * WireContribution class
 * 
 */
public class WireContribution {
}
