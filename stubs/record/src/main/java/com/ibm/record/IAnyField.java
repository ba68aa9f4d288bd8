// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** A named field of a record type: its type is a FixedLengthType, VariableLengthType, ArrayType or record type. */
public interface IAnyField {

    String getName();

    Object getType();

    Object getInitialValue();
}
