/*
 * Callback that receives one MailMergeEvent per notification from an XMailMergeBroadcaster and
 * declares no exception.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XMailMergeListener extends XInterface {

	void notifyMailMergeEvent( MailMergeEvent event );
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("notifyMailMergeEvent", 0, 0),
	};
}
