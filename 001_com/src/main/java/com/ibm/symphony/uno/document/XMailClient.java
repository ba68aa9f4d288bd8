/*
 * Client that sends MailMessage values. init, send and terminate each return a boolean and may
 * throw a UNO exception.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XMailClient extends XInterface {
	
	boolean init() throws com.sun.star.uno.Exception;
	
	/**
	 * Takes one whole message struct per call.
	 */
	boolean send(MailMessage message) throws com.sun.star.uno.Exception;
	
	boolean terminate() throws com.sun.star.uno.Exception;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("init", 0, 0),
		new MethodTypeInfo("send", 1, 0),
		new MethodTypeInfo("terminate", 2, 0), };
}
