/*
 * Declares a UNO interface that extends the fast context handler with a read-only Shape, five
 * writable attributes, and two methods that return drawing shape data and types as untyped values.
 */
package com.sun.star.xml.sax;

import com.sun.star.drawing.XDrawPage;
import com.sun.star.drawing.XShape;
import com.sun.star.frame.XModel;
import com.sun.star.io.XInputStream;
import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XFastShapeContextHandler extends XFastContextHandler {

	/**
	 * Member indices follow declaration order, and each writable attribute uses two slots, getter
	 * then setter; Shape has only a getter, so it takes slot 0 alone and the two methods land at
	 * 11 and 12.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
			new AttributeTypeInfo("Shape", 0, (short) 8),
			new AttributeTypeInfo("DrawPage", 1, (short) 0),
			new AttributeTypeInfo("Model", 3, (short) 0),
			new AttributeTypeInfo("InputStream", 5, (short) 0),
			new AttributeTypeInfo("RelationFragmentPath", 7, (short) 0),
			new AttributeTypeInfo("StartToken", 9, (short) 0),
			new MethodTypeInfo("getDrawingShapeData", 11, (short) 64),
			new MethodTypeInfo("getDrawingShapeTypes", 12, (short) 64) };

	public XShape getShape();

	public XDrawPage getDrawPage();

	public void setDrawPage(XDrawPage xdrawpage);

	public XModel getModel();

	public void setModel(XModel xmodel);

	public XInputStream getInputStream();

	public void setInputStream(XInputStream xinputstream);

	public String getRelationFragmentPath();

	public void setRelationFragmentPath(String s);

	public int getStartToken();

	public void setStartToken(int i);

	public Object getDrawingShapeData();

	public Object[] getDrawingShapeTypes();

}
