package com.ibm.symphony.mailmerge.internal;

/**
 * define API implemented within library for Windows platform
 */
public class MailMergeWindowsAPI {
	
    static {
        // The native library is loaded when the class is first initialized. If it cannot be found,
        // the first use of this class fails with UnsatisfiedLinkError, and no method here is
        // usable.
        System.loadLibrary("mailmergewindowsapi"); //$NON-NLS-1$
    }

	
	/**
	 * Retrieves a handle to the top-level window whose class name and window
	 * name match the specified strings. This function does not search child
	 * windows. This function does not perform a case-sensitive search.
	 * 
	 * @param clzName sets class name into char, if it is null, it will search all class names
	 * @param wndName  the window name (the window's title). If this parameter is NULL, all window names match.
	 * @return A handle to the window that has the specified class name and window name.
	 */
	public static final native int FindWindowWEx(char[] clzName, char[] wndName);
	
	/**
	 * Get current process Id
	 * @return current process Id
	 */
	public static final native int GetCurrentProcessIdEx();
	
	/**
	 * Get the specified window's process id.
	 * @param hwnd
	 * @return sepcified window's process id
	 */
	public static final native int GetWindowProcessIdEx(int hwnd);
	
	/**
	 * Enables the mouse and keyboard input to the specified window or control.
	 * 
	 * @param hwnd
	 * @param bEnable specifies whether to enable or disable the window. If TRUE enables the window. 
	 *      If FALSE, disables the window.
	 * @return true means successful, false means fail
	 */
	public static final native boolean EnableWindowEx(int hwnd, boolean bEnable);
	
   
}
