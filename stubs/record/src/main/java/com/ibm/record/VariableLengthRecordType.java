// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

import java.util.ArrayList;
import java.util.List;

/**
 * A record of variable-length fields: each field packages its own bytes, and the record type packages
 * the joined field bytes (with a prefix or terminator) and retrieves them again.
 */
public abstract class VariableLengthRecordType implements IRecordType {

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

    public List<IAnyField> getFields() {
        return fields;
    }

    public IRecord newRecord() throws RecordException {
        return new DynamicRecord(this);
    }

    public abstract Class getRecordAttributesClass();

    public abstract byte[] packageBytes(IRecord record, byte[] bytes);

    public abstract TypeData retrieveBytes(IRecord record, byte[] bytes, int offset);
}
