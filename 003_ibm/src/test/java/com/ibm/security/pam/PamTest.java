/*
 * Exercises the PAM binding without its native code. One test expects the native link to fail
 * inside init. The other drives a conversation item from prompt, to callback, to stored reply.
 */
package com.ibm.security.pam;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;

import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;

import org.junit.jupiter.api.Test;

/** The PAM wrapper has no native library here: the job stops when init calls into it. */
class PamTest {

    @Test
    void initStopsAtTheMissingLibrary() {
        // Only the libName entry is passed. The test passes only if init ends in
        // UnsatisfiedLinkError.
        assertThrows(UnsatisfiedLinkError.class,
                () -> Pam.init(0, Collections.singletonMap("libName", "libjaas2pam.so")));
    }

    @Test
    void conversationItemsBecomeCallbacksAndTakeTheReply() throws Exception {
        PamConvItem prompt = new PamConvItem("Password: ", PamConvItem.PAM_PROMPT_ECHO_OFF);
        // An echo-off prompt maps to a PasswordCallback, so this cast holds only for that item
        // type.
        PasswordCallback pc = (PasswordCallback) prompt.getCallback();
        assertFalse(pc.isEchoOn());
        pc.setPassword("secret".toCharArray());
        prompt.updateFieldsFromCallback(pc);
        assertEquals("secret", prompt.getString1());
        assertEquals(TextOutputCallback.ERROR,
                ((TextOutputCallback) new PamConvItem("bad", PamConvItem.PAM_ERROR_MSG).getCallback()).getMessageType());
        // Once its reply is stored, asking the same item for a callback again must throw
        // PamException.
        assertThrows(PamException.class, () -> prompt.getCallback());
    }
}
