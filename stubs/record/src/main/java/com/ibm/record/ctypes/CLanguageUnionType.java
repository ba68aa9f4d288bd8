// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record.ctypes;

import com.ibm.record.IAnyField;

/** A C union: every member starts at offset 0 and the size is that of the largest. */
public class CLanguageUnionType extends CLanguageRecordType {

    public int getOffset(IAnyField field) {
        return getFields().contains(field) ? 0 : -1;
    }

    public int getSize() {
        int size = 0;
        for (IAnyField f : getFields())
            size = Math.max(size, sizeOf(f.getType()));
        return align(size, getAlignmentHint());
    }
}
