package com.ibm.security.pam;

/**
 * The class used to store the index of a PAM handle.
 *
 */
public class PamDataIndex {
	/**
	 * A mutable holder, so nativeStart() can hand the handle index back through its argument. Pam
	 * uses -1 for no handle.
	 */
	private int	_value;
	
	/**
	 * Version identifier.
	 */
	public static final String	_sccs_id = "@(#)69        1.3  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/pam/PamDataIndex.java, lwi, 53lwi811, 1123A_53lwi811 6/3/11 08:09:34";
	
	/**
	 * Public constructor.
	 */
	public PamDataIndex(int value) {
		setValue(value);
	}
	
	/**
	 * Getter.
	 * @return The value.
	 */
	public int getValue() {
		return _value;
	}
	
	/**
	 * Setter.
	 * @param value The new _value.
	 */
	public void setValue(int value) {
		_value = value;
	}
}
