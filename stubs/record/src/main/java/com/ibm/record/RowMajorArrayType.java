// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** Row-major storage: the last index varies fastest. */
public class RowMajorArrayType extends ArrayType {

    public RowMajorArrayType(int[] dimensions, FixedLengthType elementType) {
        super(dimensions, elementType);
    }

    protected int linearIndex(int[] index, int[] dimensions) {
        int linear = 0;
        for (int i = 0; i < index.length; i++)
            linear = linear * dimensions[i] + index[i];
        return linear;
    }
}
