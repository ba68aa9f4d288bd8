package com.ibm.security.auth.callback;

import com.ibm.security.jgss.i18n.PropertyResource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * A Callback Handler that can handle PasswordCallback, NameCallback and
 * TextOutputCallback objects. It prompts for the name and the password once
 * each on standard error and reads the responses from standard input. This
 * can be used for applications that require simple user interaction.
 */
public class Krb5CallbackHandler implements CallbackHandler
{

    /**
     * Resource keys for the message type prefixes of TextOutputCallback output.
     */
    private static String[] strings = {
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    /**
     * Prints TextOutputCallback messages prefixed with a localized message
     * type, then prompts for the name and the password if such callbacks
     * were supplied.
     */
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException
    {
        if (callbacks == null) return;

        NameCallback nameCallback = null;
        PasswordCallback passwordCallback = null;

        PropertyResource stringsResource = PropertyResource.getGeneralInstance();
        /*
         * Collect the name and password callbacks and print any text output.
         */
        for (int i = 0; i < callbacks.length; i++) {

            /*
             * If the callback is a NameCallback save for use later.
             */
            if (callbacks[i] instanceof NameCallback) {

                nameCallback   = (NameCallback) callbacks[i];
            }  else if (callbacks[i] instanceof PasswordCallback) {
                passwordCallback   = (PasswordCallback) callbacks[i];
            } else if (callbacks[i] instanceof TextOutputCallback) {
                TextOutputCallback outputCallback = (TextOutputCallback) callbacks[i];
                String typeKey = null;
                switch (outputCallback.getMessageType()) {
                    case TextOutputCallback.INFORMATION:
                    	typeKey = stringsResource.getString(strings[0]);
                    	break;
                    case TextOutputCallback.WARNING:
                    	typeKey = stringsResource.getString(strings[2]);
                    	break;
                    case TextOutputCallback.ERROR:
                    	typeKey = stringsResource.getString(strings[1]);
                    	break;
                    default:
                    	typeKey = stringsResource.getString(strings[3]);
                }
                
                String resourceString = stringsResource.getString(typeKey);
                System.out.println(resourceString + " " + outputCallback.getMessage() + "\n");
                System.out.flush();
            } else {
                throw new UnsupportedCallbackException
                (callbacks[i]);
            }
        }
        
     
        /*
         * If name callback was found, prompt for name and set as response
         * in callback.
         */
        if (nameCallback  != null) {
            System.err.print(nameCallback.getPrompt());
            System.err.flush();
            nameCallback.setName((new BufferedReader
                                (new InputStreamReader(System.in))).readLine());
        }

        if (passwordCallback  != null) {
            System.err.print(passwordCallback.getPrompt());
            System.err.flush();
            String password = (new BufferedReader
                               (new InputStreamReader(System.in))).readLine();
            if (password != null) {
                passwordCallback.setPassword(password.toCharArray());
                password = null;
            }
        }	
    }

    private static String decode(String encoded) {
        char[] ea = encoded.toCharArray();
        for (int index = 0; index < ea.length; index++) {
            switch (index % 5) {
            case 0:
                ea[index] ^= 0x10;
                break;
            case 1:
                ea[index] ^= 0x78;
                break;
            case 2:
                ea[index] ^= 0x2F;
                break;
            case 3:
                ea[index] ^= 0x6F;
                break;
            default:
                ea[index] ^= 0x62;
                break;
            }
        }
        return new String(ea).intern();
    }
}
