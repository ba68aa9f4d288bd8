package com.ibm.security.auth.callback;

import javax.security.auth.callback.TextInputCallback;

/* Asks the user for whether to use the default credentials cache. */
public class DefaultCcacheTextInputCallback extends TextInputCallback
{
    private static final long serialVersionUID = 1L;

    public DefaultCcacheTextInputCallback(String prompt)
    {
        super(prompt);
    }
}
