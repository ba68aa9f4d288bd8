// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

public class Field implements IAnyField {

    private final Object type;
    private final String name;
    private final Object initialValue;

    protected Field(Object type, String name, Object initialValue) {
        this.type = type;
        this.name = name;
        this.initialValue = initialValue;
    }

    public Field(FixedLengthType type, String name) {
        this(type, name, null);
    }

    public Field(VariableLengthType type, String name) {
        this(type, name, null);
    }

    public String getName() {
        return name;
    }

    public Object getType() {
        return type;
    }

    public Object getInitialValue() {
        return initialValue;
    }
}
