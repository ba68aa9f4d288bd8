// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

public class RecordConversionUnsupportedException extends RecordException {

    public RecordConversionUnsupportedException() {
    }

    public RecordConversionUnsupportedException(String message) {
        super(message);
    }
}
