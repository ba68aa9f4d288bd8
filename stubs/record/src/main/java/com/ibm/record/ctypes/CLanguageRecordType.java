// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record.ctypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ibm.record.ArrayType;
import com.ibm.record.DynamicRecord;
import com.ibm.record.FixedLengthType;
import com.ibm.record.IAnyField;
import com.ibm.record.IRecord;
import com.ibm.record.IRecordType;
import com.ibm.record.OverlayField;
import com.ibm.record.RecordException;

/** A record laid out as a C struct: each field at the next offset aligned to its alignment. */
public class CLanguageRecordType implements IRecordType {

    private final List<IAnyField> fields = new ArrayList<IAnyField>();

    public void addField(IAnyField field) throws RecordException {
        if (getField(field.getName()) != null)
            throw new RecordException("duplicate field " + field.getName());
        fields.add(field);
    }

    public IAnyField getField(String name) {
        for (IAnyField f : fields)
            if (f.getName().equals(name))
                return f;
        return null;
    }

    public Class getRecordAttributesClass() {
        return CLanguageRecordAttributes.class;
    }

    public IRecord newRecord() throws RecordException {
        return new DynamicRecord(this);
    }

    /** A record with a zero-filled buffer of the record's size, the fields' initial values set. */
    public IRecord newRecordWithBytes() throws RecordException {
        DynamicRecord record = new DynamicRecord(this);
        record.setBytes(new byte[getSize()]);
        initialize(record, 0);
        return record;
    }

    public int getOffset(IAnyField field) {
        int offset = 0;
        for (IAnyField f : fields) {
            offset = align(offset, alignmentOf(f.getType()));
            if (f == field)
                return offset;
            offset += sizeOf(f.getType());
        }
        return -1;
    }

    public int getSize() {
        int offset = 0;
        for (IAnyField f : fields)
            offset = align(offset, alignmentOf(f.getType())) + sizeOf(f.getType());
        return align(offset, getAlignmentHint());
    }

    public int getAlignmentHint() {
        int align = 1;
        for (IAnyField f : fields)
            align = Math.max(align, alignmentOf(f.getType()));
        return align;
    }

    protected List<IAnyField> getFields() {
        return fields;
    }

    protected static int align(int offset, int alignment) {
        return (offset + alignment - 1) / alignment * alignment;
    }

    public static int sizeOf(Object type) {
        if (type instanceof FixedLengthType)
            return ((FixedLengthType) type).getSize();
        if (type instanceof ArrayType)
            return ((ArrayType) type).getSize();
        return ((CLanguageRecordType) type).getSize();
    }

    static int alignmentOf(Object type) {
        if (type instanceof FixedLengthType)
            return Math.max(1, ((FixedLengthType) type).getAlignmentHint());
        if (type instanceof ArrayType)
            return Math.max(1, ((ArrayType) type).getAlignmentHint());
        return ((CLanguageRecordType) type).getAlignmentHint();
    }

    private void initialize(DynamicRecord record, int base) throws RecordException {
        for (IAnyField f : fields) {
            int offset = base + getOffset(f);
            Object type = f.getType();
            Object value = f.getInitialValue();
            if (type instanceof CLanguageRecordType) {
                if (f instanceof OverlayField && value instanceof Byte)
                    Arrays.fill(record.getBytes(), offset, offset + sizeOf(type), ((Byte) value).byteValue());
                else
                    ((CLanguageRecordType) type).initialize(record, offset);
            } else if (value != null && type instanceof FixedLengthType) {
                ((FixedLengthType) type).setInitialValue(record, offset, value);
            } else if (value != null && type instanceof ArrayType) {
                record.setArrayElements((ArrayType) type, offset, value, new int[0], true);
            }
        }
    }
}
