package com.ibm.security.pam;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.TextOutputCallback;

/**
 * The message to be exchanged during conversation.
 * 
 */
public class PamConvItem {
	/**
	 * Bare PAM item types.
	 */
	public static final int		PAM_PROMPT_ECHO_OFF = 1,
								PAM_PROMPT_ECHO_ON = 2,
								PAM_ERROR_MSG = 3,
								PAM_TEXT_INFO = 4;
	
	/**
	 * Object attributes; the setters should only be used from the
	 * JNI code.
	 */
	protected String	_string1;
	/**
	 * Message style: one of the four constants above, or 0 once updateFieldsFromCallback() has
	 * run.
	 */
	protected int		_int1;
	
	/**
	 * Version identifier.
	 */
	public static final String	_sccs_id = "@(#)68        1.3  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/pam/PamConvItem.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:33";
	
	/**
	 * Public constructor.
	 */
	public PamConvItem(String string1, int int1) {
		_int1 = int1;
		_string1 = string1;
	}
	
	/**
	 * Returns a Callback based on the item fields.
	 * @return A Callback.
	 */
	public Callback getCallback() throws PamException {
		Callback	ret;
		
		// Maps each PAM message style to a JAAS callback. Echo-off prompts become a
		// PasswordCallback with echo disabled.
		switch (_int1) {
			case PAM_ERROR_MSG:
				PamDebug.debug("Creating an error TextOutputCallback: "
						+ _string1);
				ret = new TextOutputCallback(TextOutputCallback.ERROR, _string1);
				break;
			case PAM_PROMPT_ECHO_OFF:
				PamDebug.debug("Creating a PasswordCallback: " + _string1);
				ret = new PasswordCallback(_string1, false);
				break;
			case PAM_PROMPT_ECHO_ON:
				PamDebug.debug("Creating a TextInputCallback: " + _string1);
				ret = new TextInputCallback(_string1);
				break;
			case PAM_TEXT_INFO:
				PamDebug.debug("Creating an info TextOutputCallback: "
						+ _string1);
				ret = new TextOutputCallback(TextOutputCallback.INFORMATION,
						_string1);
				break;
			default:
				PamDebug.debug("Message style unknown: " + _int1);
				// This exception has no PAM code. If it reaches Pam.conversationMethod(), its
				// errNum of -1 is turned into PAM_CONV_ERR.
				throw new PamException("Message style unknown.");
		}
		return ret;
	}
	
	/**
	 * Returns the main PAM item field of the PamConvItem instance.
	 * @return The main PAM item field of the PamConvItem instance.
	 */
	public String getString1() {
		return _string1;
	}
	
	/**
	 * Returns the style of the PAM item field of the PamConvItem instance.
	 * @return The style of the PAM item field of the PamConvItem instance.
	 */
	public int getInt1() {
		return _int1;
	}
	
	/**
	 * Sets the main PAM item field of the PamConvItem instance. Should only be
	 * used by native methods.
	 * @param string1 The actual returned PAM item.
	 */
	public void setString1(String string1) {
		_string1 = string1;
	}
	
	/**
	 * Sets the style of the PAM item field of the PamConvItem instance. Should
	 * only be used by native methods.
	 * @param int1 PAM_ERROR_MSG, PAM_PROMPT_ECHO_OFF, PAM_PROMPT_ECHO_ON,
	 * or PAM_TEXT_INFO.
	 */
	public void setInt1(int int1) {
		_int1 = int1;
	}
	
	/**
	 * Updates the main PAM item field of the PamConvItem instance.
	 * @param callback The callback from which the field will be filled from.
	 */
	public void updateFieldsFromCallback(Callback callback) {
		// Clearing the style means a later getCallback() on this item throws, because 0 matches no
		// case.
		_int1 = 0;
		if (callback instanceof PasswordCallback) {
			PamDebug.debug("Getting password from the callback.");
			char[] password = ((PasswordCallback)callback).getPassword();
			_string1 = (password == null) ? null : new String(password);
		} else if (callback instanceof TextInputCallback) {
			PamDebug.debug("Getting text from the callback.");
			_string1 = ((TextInputCallback)callback).getText();
		} else {
			PamDebug.debug("There is no text to retrieve from the callback.");
			// Output callbacks carry no reply, so the answer field becomes null.
			_string1 = null;
		}
	}
}
