// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.ibm.record.ctypes.CLanguageRecordType;

/**
 * A record of a record type built at run time, with access to its fields by name, by path through
 * nested records and overlays, and by index into array fields. A C-language record keeps one buffer
 * that its fields are read from and written to; a variable-length record keeps each field's bytes and
 * packages them when its bytes are asked for.
 */
public class DynamicRecord extends Record {

    private final IRecordType type;
    private byte[] bytes;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public DynamicRecord(IRecordType type) {
        this.type = type;
    }

    public IRecordType getRecordType() {
        return type;
    }

    private boolean isVariable() {
        return type instanceof VariableLengthRecordType;
    }

    public int getSize() {
        return isVariable() ? super.getSize() : ((CLanguageRecordType) type).getSize();
    }

    public byte[] getBytes() {
        if (!isVariable())
            return bytes;
        VariableLengthRecordType t = (VariableLengthRecordType) type;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (IAnyField f : t.getFields()) {
            Object v = values.get(f.getName());
            if (f.getType() instanceof VariableLengthType) {
                out.writeBytes(((VariableLengthType) f.getType()).packageBytes(this, v == null ? new byte[0] : (byte[]) v));
            } else {
                DynamicRecord nested = v == null ? new DynamicRecord((IRecordType) f.getType()) : (DynamicRecord) v;
                out.writeBytes(nested.getBytes());
            }
        }
        return t.packageBytes(this, out.toByteArray());
    }

    public void setBytes(byte[] bytes) throws RecordException {
        if (isVariable())
            read(bytes, 0);
        else
            this.bytes = bytes;
    }

    /** Takes a variable-length record out of the bytes at the offset; returns the count consumed. */
    private int read(byte[] bytes, int offset) throws RecordException {
        VariableLengthRecordType t = (VariableLengthRecordType) type;
        TypeData record = t.retrieveBytes(this, bytes, offset);
        if (record.getBytes() == null)
            throw new RecordConversionFailureException("no record in the bytes at offset " + offset);
        byte[] body = record.getBytes();
        int at = 0;
        values.clear();
        for (IAnyField f : t.getFields()) {
            if (f.getType() instanceof VariableLengthType) {
                TypeData field = ((VariableLengthType) f.getType()).retrieveBytes(this, body, at);
                if (field.getBytes() == null)
                    throw new RecordConversionFailureException("no bytes for field " + f.getName());
                values.put(f.getName(), field.getBytes());
                at += field.getLength();
            } else {
                DynamicRecord nested = new DynamicRecord((IRecordType) f.getType());
                at += nested.read(body, at);
                values.put(f.getName(), nested);
            }
        }
        return record.getLength();
    }

    // ---- variable-length records

    private IAnyField variableField(String name) throws RecordException {
        IAnyField f = ((VariableLengthRecordType) type).getField(name);
        if (f == null)
            throw new RecordException("no field " + name);
        return f;
    }

    private VariableLengthType variableType(String name) throws RecordException {
        Object t = variableField(name).getType();
        if (!(t instanceof VariableLengthType))
            throw new RecordException(name + " is a nested record");
        return (VariableLengthType) t;
    }

    private byte[] valueBytes(String name) throws RecordException {
        variableType(name);
        byte[] v = (byte[]) values.get(name);
        if (v == null)
            throw new RecordException("field " + name + " has no value");
        return v;
    }

    /** The nested record that holds the last name of the path, made when first reached. */
    private DynamicRecord holder(String[] path) throws RecordException {
        DynamicRecord r = this;
        for (int i = 0; i < path.length - 1; i++) {
            IAnyField f = r.variableField(path[i]);
            if (!(f.getType() instanceof IRecordType))
                throw new RecordException(path[i] + " is no nested record");
            DynamicRecord n = (DynamicRecord) r.values.get(path[i]);
            if (n == null) {
                n = new DynamicRecord((IRecordType) f.getType());
                r.values.put(path[i], n);
            }
            r = n;
        }
        return r;
    }

    // ---- C-language records

    private static final class Slot {
        final Object type;
        final int offset;

        Slot(Object type, int offset) {
            this.type = type;
            this.offset = offset;
        }

        FixedLengthType fixed() throws RecordException {
            if (!(type instanceof FixedLengthType))
                throw new RecordException("the field is not of a simple type");
            return (FixedLengthType) type;
        }
    }

    /** The type and offset of the field named by the path, or of the element of its array at the index. */
    private Slot at(String[] path, int[] index) throws RecordException {
        if (bytes == null)
            throw new RecordException("the record has no bytes");
        Object current = type;
        int offset = 0;
        for (String name : path) {
            if (!(current instanceof CLanguageRecordType))
                throw new RecordException(name + ": not in a record");
            CLanguageRecordType rt = (CLanguageRecordType) current;
            IAnyField f = rt.getField(name);
            if (f == null)
                throw new RecordException("no field " + name);
            offset += rt.getOffset(f);
            current = f.getType();
        }
        if (index != null) {
            if (!(current instanceof ArrayType))
                throw new RecordException(path[path.length - 1] + " is no array");
            ArrayType arr = (ArrayType) current;
            offset += arr.getElementOffset(index);
            current = arr.getElementType();
        }
        return new Slot(current, offset);
    }

    public void setArrayElements(ArrayType arr, int base, Object value, int[] prefix, boolean initial)
            throws RecordException {
        int[] dims = arr.getDimensions();
        if (prefix.length == dims.length) {
            int offset = base + arr.getElementOffset(prefix);
            if (initial)
                arr.getElementType().setInitialValue(this, offset, value);
            else
                arr.getElementType().setObject(this, offset, value);
            return;
        }
        if (value == null || !value.getClass().isArray() || Array.getLength(value) != dims[prefix.length])
            throw new RecordConversionFailureException("the value does not have the array's shape");
        for (int i = 0; i < dims[prefix.length]; i++)
            setArrayElements(arr, base, Array.get(value, i), append(prefix, i), initial);
    }

    private Object getArrayElements(ArrayType arr, int base, int[] prefix) throws RecordException {
        int[] dims = arr.getDimensions();
        if (prefix.length == dims.length)
            return arr.getElementType().getObject(this, base + arr.getElementOffset(prefix));
        int inner = dims.length - prefix.length - 1;
        Class component = inner == 0 ? Object.class : Array.newInstance(Object.class, new int[inner]).getClass();
        Object[] level = (Object[]) Array.newInstance(component, dims[prefix.length]);
        for (int i = 0; i < level.length; i++)
            level[i] = getArrayElements(arr, base, append(prefix, i));
        return level;
    }

    private static int[] append(int[] prefix, int i) {
        int[] index = Arrays.copyOf(prefix, prefix.length + 1);
        index[prefix.length] = i;
        return index;
    }

    // ---- access by name

    public Object getObject(String name) throws RecordException {
        if (isVariable())
            return variableType(name).getObject(this, valueBytes(name));
        Slot s = at(new String[] {name}, null);
        if (s.type instanceof ArrayType)
            return getArrayElements((ArrayType) s.type, s.offset, new int[0]);
        return s.fixed().getObject(this, s.offset);
    }

    public Object getObject(String name, int index) throws RecordException {
        return getObject(name, new int[] {index});
    }

    public Object getObject(String name, int[] index) throws RecordException {
        Slot s = at(new String[] {name}, index);
        return s.fixed().getObject(this, s.offset);
    }

    public void setObject(String name, Object value) throws RecordException {
        if (isVariable()) {
            values.put(name, variableType(name).setObject(this, value));
            return;
        }
        Slot s = at(new String[] {name}, null);
        if (s.type instanceof ArrayType)
            setArrayElements((ArrayType) s.type, s.offset, value, new int[0], false);
        else
            s.fixed().setObject(this, s.offset, value);
    }

    public void setObject(String name, int index, Object value) throws RecordException {
        setObject(name, new int[] {index}, value);
    }

    public void setObject(String name, int[] index, Object value) throws RecordException {
        Slot s = at(new String[] {name}, index);
        s.fixed().setObject(this, s.offset, value);
    }

    /** Sets an array field from a Java array of the field's shape. */
    public void setArray(String name, Object array, Class componentType) throws RecordException {
        setObject(name, array);
    }

    public byte getByte(String name, int index) throws RecordException {
        return getByte(name, new int[] {index});
    }

    public byte getByte(String name, int[] index) throws RecordException {
        Slot s = at(new String[] {name}, index);
        return s.fixed().getByte(this, s.offset);
    }

    public byte getByte(String[] path) throws RecordException {
        Slot s = at(path, null);
        return s.fixed().getByte(this, s.offset);
    }

    public void setByte(String name, int index, byte value) throws RecordException {
        setByte(name, new int[] {index}, value);
    }

    public void setByte(String name, int[] index, byte value) throws RecordException {
        Slot s = at(new String[] {name}, index);
        s.fixed().setByte(this, s.offset, value);
    }

    public String getString(String name) throws RecordException {
        return getString(new String[] {name});
    }

    public String getString(String[] path) throws RecordException {
        if (isVariable()) {
            DynamicRecord r = holder(path);
            String name = path[path.length - 1];
            return r.variableType(name).getString(r, r.valueBytes(name));
        }
        Slot s = at(path, null);
        return s.fixed().getString(this, s.offset);
    }

    public void setString(String name, String value) throws RecordException {
        setString(new String[] {name}, value);
    }

    public void setString(String[] path, String value) throws RecordException {
        if (isVariable()) {
            DynamicRecord r = holder(path);
            String name = path[path.length - 1];
            r.values.put(name, r.variableType(name).setString(r, value));
            return;
        }
        Slot s = at(path, null);
        s.fixed().setString(this, s.offset, value);
    }
}
