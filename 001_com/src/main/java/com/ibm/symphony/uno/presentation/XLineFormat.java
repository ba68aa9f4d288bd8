package com.ibm.symphony.uno.presentation;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * DrawNone, DrawSolidLine, DrawDashLineByName and DrawDashLine hold UNO indices 0 to 3.
 * DrawDashLine takes style and dashCount as short, so int values need a cast and must fit in
 * -32768 to 32767.
 */
public interface XLineFormat extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
		new MethodTypeInfo("DrawNone"/* method name */,0/* method index */,0/* method property */),
		new MethodTypeInfo("DrawSolidLine"/* method name */,1/* method index */,0/* method property */),
		new MethodTypeInfo("DrawDashLineByName"/* method name */,2/* method index */,0/* method property */),
		new MethodTypeInfo("DrawDashLine"/* method name */,3/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * Set not to fill line
	 */
	public void DrawNone() throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with solid color
	 *
	 */
	public void DrawSolidLine() throws com.sun.star.uno.Exception;

	/**
	 * Set line to fill with a given dash name
	 *
	 */
	public void DrawDashLineByName(String name)
			throws com.sun.star.uno.Exception;

	/**
	 *
	 *
	 * @param style
	 *            line style(Solid, Dash)
	 * @param color
	 *            line color
	 * @param dashCount
	 *            dash count
	 * @param dashLength
	 *            dash length
	 * @param distance
	 *            gap between dash
	 */
	public void DrawDashLine(short style, int color, short dashCount,
			int dashLength, int distance) throws com.sun.star.uno.Exception;
}
