package com.ibm.rcp.aaf.core;

public class NameValuePair {

    /** the full copyright notice */
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$ 
    
    protected String _name;
    protected String _value;

    /**
     * Fields default to empty strings rather than null, so a new pair prints as "[=]".
     */
    public NameValuePair() {
        _name = ""; //$NON-NLS-1$ 
        _value = ""; //$NON-NLS-1$ 
    }
    
    public NameValuePair(String name, String value) {
        _name = name;
        _value = value;
    }
    
    public void setName(String name) {
        _name = name;
    }
    
    public void setValue(String value) {
        _value = value;
    }
    
    public String getName() {
        return _name;
    }
    
    public String getValue() {
        return _value;
    }
    
    /**
     * Returns a string in the form [name=value]
     * @return a formatted string.
     */
    public String toString() {
        
        // Name "a" and value "1" give "[a=1]", whereas ComponentPreference prints without
        // brackets.
        StringBuffer sb = new StringBuffer("["); //$NON-NLS-1$
        sb.append(_name);
        sb.append("="); //$NON-NLS-1$
        sb.append(_value);
        sb.append("]"); //$NON-NLS-1$
        return sb.toString();
    }
    
}
