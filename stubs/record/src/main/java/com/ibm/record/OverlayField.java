// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** A field whose members overlay the same bytes; a Byte initial value fills all of them. */
public class OverlayField extends Field {

    public OverlayField(IRecordType type, String name, Object initialValue) {
        super(type, name, initialValue);
    }
}
