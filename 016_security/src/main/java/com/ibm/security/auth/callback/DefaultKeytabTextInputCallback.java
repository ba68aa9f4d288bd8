package com.ibm.security.auth.callback;

import javax.security.auth.callback.TextInputCallback;

/* Asks the user for the path of the default keytab. */
public class DefaultKeytabTextInputCallback extends TextInputCallback
{
    private static final long serialVersionUID = 1L;

    public DefaultKeytabTextInputCallback(String prompt)
    {
        super(prompt);
    }
}
