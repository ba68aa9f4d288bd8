// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** The type of a hand-written record class of a fixed size. */
public class CustomRecordType implements IRecordType {

    private final Class recordClass;
    private final int size;

    public CustomRecordType(Class recordClass, int size) {
        this.recordClass = recordClass;
        this.size = size;
    }

    public IRecord newRecord() throws RecordException {
        try {
            CustomRecord record = (CustomRecord) recordClass.getDeclaredConstructor().newInstance();
            record.setBytes(new byte[size]);
            return record;
        } catch (ReflectiveOperationException e) {
            throw new RecordException(e.toString());
        }
    }

    public Class getRecordAttributesClass() {
        return BasicRecordAttributes.class;
    }
}
