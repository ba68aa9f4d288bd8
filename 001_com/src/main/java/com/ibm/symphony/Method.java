/*
 * A UNO enum of four constants, each held both as a singleton Method and as its int value. fromInt
 * maps 0 to 3 back to the singletons, and getDefault returns close.
 */
package com.ibm.symphony;

public final class Method extends com.sun.star.uno.Enum
{

    private Method(int value)
    {
        super(value);
    }

    public static Method getDefault()
    {
        return close;
    }

    public static Method fromInt(int value)
    {
        switch(value)
        {
        case 0:
            return close;

        case 1:
            return store;

        case 2:
            return storeAs;

        case 3:
            return storeSelf;
        }
        // Any value outside 0 to 3 yields null rather than an exception, so callers must check the
        // result.
        return null;
    }

    /**
     * Each int passed to the constructor must match its _value field and its case in fromInt.
     */
    public static final Method close = new Method(0);
    public static final int close_value = 0;
    public static final Method store = new Method(1);
    public static final int store_value = 1;
    public static final Method storeAs = new Method(2);
    public static final int storeAs_value = 2;
    public static final Method storeSelf = new Method(3);
    public static final int storeSelf_value = 3;

}
