/*
 * Supplies a fixed principal name and password to JAAS callbacks, answering NameCallback and
 * PasswordCallback in the order the array lists them.
 */
package com.ibm.security.krb5;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/* Answers a login module's name and password callbacks with the principal and password it was given. */
public class PasswordCallbackHandler implements CallbackHandler
{
    private final String name;
    private final char[] password;

    public PasswordCallbackHandler(Object owner, String name, char[] password)
    {
        this.name = name;
        // The password array is copied, so later changes to the caller's own array do not reach
        // the callbacks; a null password fails here.
        this.password = password.clone();
    }

    public void handle(Callback[] callbacks) throws UnsupportedCallbackException
    {
        // Any other callback type stops the loop with UnsupportedCallbackException, and the
        // callbacks before it stay filled.
        for (Callback callback : callbacks) {
            if (callback instanceof NameCallback)
                ((NameCallback)callback).setName(name);
            else if (callback instanceof PasswordCallback)
                ((PasswordCallback)callback).setPassword(password);
            else
                throw new UnsupportedCallbackException(callback);
        }
    }
}
