/*
 * Declares a UNO interface that sets a document-start flag and forces a write to the stream, and
 * that write may throw a SAXException.
 */
package com.sun.star.xml.sax;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XQuickSaveHelper extends XInterface {

	public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
			new MethodTypeInfo("SetDocStartFlag", 0, (short) 0),
			new MethodTypeInfo("ForceWriteToStream", 1, (short) 0) };

	public void SetDocStartFlag(boolean flag);

	public void ForceWriteToStream() throws SAXException;
}
