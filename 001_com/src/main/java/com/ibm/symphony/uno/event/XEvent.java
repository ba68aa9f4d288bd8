package com.ibm.symphony.uno.event;

import com.sun.star.beans.PropertyValue;
import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * The cancel attribute uses indices 0 and 1 for its getter and setter, which is why getSource is
 * numbered 2.
 */
public interface XEvent extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = {
			new AttributeTypeInfo( "cancel",/* attribute name */
					0,/* attribute index */
					0/* attribute property */),
			new MethodTypeInfo("getSource"/* method name */,2/* method index */, 64/* method property */),
			new MethodTypeInfo("getType"/* method name */,3/* method index */,0/* method property */),
			new MethodTypeInfo("getParameters"/* method name */, 4/* method index */, 0/* method property */)
	};
	// @formater:on

	public boolean getcancel();

	/**
	 * Accessor names must keep the attribute name cancel exactly as written, in lower case.
	 */
	public void setcancel(boolean cancel);

	/**
	 * Get the object which caused the event
	 *
	 * @return the object which caused the event
	 */
	public java.lang.Object getSource();

	/**
	 * get the type of event
	 *
	 * @return event type
	 */
	public int getType();

	/**
	 * get the parameters from event
	 *
	 * @return parameters
	 */
	public PropertyValue[] getParameters();
}
