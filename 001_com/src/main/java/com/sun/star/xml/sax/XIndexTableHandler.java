/*
 * Declares a UNO interface that hands out an index table and takes a boolean flag through
 * SupportQuickSave.
 */
package com.sun.star.xml.sax;

import com.sun.star.indextable.XIndexTable;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XIndexTableHandler extends XInterface {

	public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
			new MethodTypeInfo("getIndexTable", 0, (short) 0),
			new MethodTypeInfo("SupportQuickSave", 1, (short) 0) };

	public XIndexTable getIndexTable();

	public void SupportQuickSave(boolean flag);
}
