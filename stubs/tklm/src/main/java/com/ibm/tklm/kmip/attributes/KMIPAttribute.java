// Stand-in for the key server client's KMIP attribute (not served): a named attribute with an
// object value or an enumeration value.
package com.ibm.tklm.kmip.attributes;

public class KMIPAttribute {

    public static class Enumeration {
        private final int value;

        public Enumeration(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String name;
    private final Object value;

    public KMIPAttribute(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public Enumeration getValueDataEnumeration() {
        return (Enumeration) value;
    }
}
