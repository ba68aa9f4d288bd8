package com.ibm.security.ess.authn.audit.event.impl;

/**
 * A named, typed child of an extended data element, with an optional value.
 */
public class ChildrenElement {

    private String _name;
    private String _type;
    private String _values;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    public String getValues() {
        return _values;
    }

    public void setValues(String values) {
        _values = values;
    }
}
