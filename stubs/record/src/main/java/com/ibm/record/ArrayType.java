// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** An n-dimensional array of a fixed-length element type; subclasses decide the storage order. */
public abstract class ArrayType {

    private final int[] dimensions;
    private final FixedLengthType elementType;

    protected ArrayType(int[] dimensions, FixedLengthType elementType) {
        this.dimensions = dimensions.clone();
        this.elementType = elementType;
    }

    public int[] getDimensions() {
        return dimensions.clone();
    }

    public FixedLengthType getElementType() {
        return elementType;
    }

    public int getElementCount() {
        int count = 1;
        for (int d : dimensions)
            count *= d;
        return count;
    }

    /** Each element takes its size rounded up to its alignment. */
    public int getElementStride() {
        int align = Math.max(1, elementType.getAlignmentHint());
        return (elementType.getSize() + align - 1) / align * align;
    }

    public int getSize() {
        return getElementCount() * getElementStride();
    }

    public int getAlignmentHint() {
        return elementType.getAlignmentHint();
    }

    /** The byte offset of an element within the array. */
    public int getElementOffset(int[] index) throws RecordException {
        if (index.length != dimensions.length)
            throw new RecordException("the array has " + dimensions.length + " dimensions, the index " + index.length);
        for (int i = 0; i < index.length; i++)
            if (index[i] < 0 || index[i] >= dimensions[i])
                throw new RecordException("index " + index[i] + " out of bounds 0.." + (dimensions[i] - 1));
        return linearIndex(index, dimensions) * getElementStride();
    }

    protected abstract int linearIndex(int[] index, int[] dimensions);
}
