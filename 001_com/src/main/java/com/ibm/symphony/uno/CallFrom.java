/*
 * A UNO enum of three constants naming where a call comes from, taken by XApplication.Open. Each
 * is held as a singleton and as its int, fromInt maps 0 to 2 back, and the default is JavaClient.
 */
package com.ibm.symphony.uno;

public final class CallFrom extends com.sun.star.uno.Enum
{

    private CallFrom(int value)
    {
        super(value);
    }

    public static CallFrom getDefault()
    {
        return JavaClient;
    }

    public static CallFrom fromInt(int value)
    {
        switch(value)
        {
        case 0:
            return JavaClient;

        case 1:
            return CrossProcess;

        case 2:
            return Native;
        }
        // Values outside 0 to 2 return null, not an exception.
        return null;
    }

    public static final CallFrom JavaClient = new CallFrom(0);
    public static final int JavaClient_value = 0;
    public static final CallFrom CrossProcess = new CallFrom(1);
    public static final int CrossProcess_value = 1;
    public static final CallFrom Native = new CallFrom(2);
    public static final int Native_value = 2;

}
