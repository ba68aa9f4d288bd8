// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** An array field; the initial value, if any, is a Java array of the same shape. */
public class ArrayField extends Field {

    public ArrayField(ArrayType type, String name) {
        super(type, name, null);
    }

    public ArrayField(ArrayType type, String name, Object initialValue) {
        super(type, name, initialValue);
    }
}
