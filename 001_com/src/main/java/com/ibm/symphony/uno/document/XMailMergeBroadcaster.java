/*
 * Registers and unregisters XMailMergeListener objects that receive MailMergeEvent notifications;
 * neither method declares an exception.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XMailMergeBroadcaster extends XInterface {
	
	void addMailMergeEventListener(XMailMergeListener listener );
	
	/**
	 * Takes the same listener object that was passed to addMailMergeEventListener.
	 */
	void removeMailMergeEventListener(XMailMergeListener listener );
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("addMailMergeEventListener", 0, 0),
		new MethodTypeInfo("removeMailMergeEventListener", 1, 0),
	};
}
