package com.ibm.symphony.uno.event;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Handles an XEvent in two calls, preEvent and postEvent, at UNO indices 0 and 1.
 */
public interface XEventListener extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = {
			new MethodTypeInfo("preEvent"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("postEvent"/* method name */,1/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * handle pre-event
	 *
	 * @param event
	 */
	public void preEvent(XEvent event);

	/**
	 * handle post-event
	 *
	 * @param event
	 */
	public void postEvent(XEvent event);

}
