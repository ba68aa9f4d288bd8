// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** A field holding a record of another record type. */
public class NestedRecordField extends Field {

    public NestedRecordField(IRecordType type, String name) {
        super(type, name, null);
    }
}
