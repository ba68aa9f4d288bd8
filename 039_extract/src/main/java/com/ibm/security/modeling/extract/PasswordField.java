package com.ibm.security.modeling.extract;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads a password from the console while MaskingThread hides what is typed.
 */
public class PasswordField {

	private PasswordField() {
	}

	/**
	 * @return the characters of the line read, without its line end; null at end of input
	 */
	public static char[] getPassword(InputStream in, String prompt) throws IOException {
		MaskingThread masking = new MaskingThread(prompt);
		masking.start();
		char[] buf = new char[128];
		int length = 0;
		int c;
		try {
			while ((c = in.read()) != -1 && c != '\n' && c != '\r') {
				if (length == buf.length) {
					buf = Arrays.copyOf(buf, buf.length * 2);
				}
				buf[length++] = (char) c;
			}
			if (c == '\r' && in.markSupported() && in.available() > 0) {
				in.mark(1);
				if (in.read() != '\n') {
					in.reset();
				}
			}
			if (c == -1 && length == 0) {
				return null;
			}
		} finally {
			masking.stopMasking();
		}
		return Arrays.copyOf(buf, length);
	}
}
