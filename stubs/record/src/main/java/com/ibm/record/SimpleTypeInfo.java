// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** Base of the BeanInfo classes that describe a record type class. */
public class SimpleTypeInfo extends java.beans.SimpleBeanInfo {
}
