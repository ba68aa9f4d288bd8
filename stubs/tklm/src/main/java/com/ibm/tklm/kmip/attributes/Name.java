// Stand-in for the key server client's KMIP Name attribute value (not served).
package com.ibm.tklm.kmip.attributes;

public class Name {
    private final String name;

    public Name(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
