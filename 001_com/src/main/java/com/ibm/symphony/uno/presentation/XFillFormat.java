package com.ibm.symphony.uno.presentation;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Each Fill method selects one kind of fill. UNOTYPEINFO gives them indices 0 to 7 in declaration
 * order, so a new method must be appended both here and in the table with the next index, or
 * bridged calls reach the wrong method. Arguments cross the bridge by position, so the long
 * FillByGradient list must keep its order. The transparency percent and both gradient intensities
 * are short, so values above 32767 cannot be passed.
 */
public interface XFillFormat extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("FillNone"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("FillByColor"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("FillByBitmapFile"/* method name */,2/* method index */,0/* method property */),
			new MethodTypeInfo("FillByBitmapName"/* method name */,3/* method index */,0/* method property */),
			new MethodTypeInfo("FillByGradientName"/* method name */,4/* method index */,0/* method property */),
			new MethodTypeInfo("FillByGradient"/* method name */,5/* method index */,0/* method property */),
			new MethodTypeInfo("FillByHatchName"/* method name */,6/* method index */,0/* method property */),
			new MethodTypeInfo("FillByHatch"/* method name */,7/* method index */,0/* method property */)
		};
	// @formater:on

	/**
	 * Set to fill with null
	 */
	public void FillNone() throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with a given color
	 *
	 * @param color
	 *            fill color
	 * @param percent
	 *            transparency
	 */
	public void FillByColor(int color, short percent)
			throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with a given bitmap file
	 *
	 * @param file
	 *            file URL
	 * @param mode
	 *            mode of bitmap fill.
	 */
	public void FillByBitmapFile(String file, int mode)
			throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with a given bitmap name
	 *
	 * @param file
	 *            bitmap name
	 * @param mode
	 *            mode of bitmap fill.
	 */
	public void FillByBitmapName(String file, int mode)
			throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with a given gradient name
	 *
	 * @param name
	 *            gradient name
	 */
	public void FillByGradientName(String name)
			throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with a given gradient
	 *
	 *
	 * @param colorStart
	 * @param colorEnd
	 * @param style
	 * @param angle
	 * @param border
	 * @param xOffset
	 * @param yOffset
	 * @param intensityStart
	 * @param intensityEnd
	 */
	public void FillByGradient(int colorStart, int colorEnd, short style,
			int angle, int border, int xOffset, int yOffset,
			short intensityStart, short intensityEnd)
			throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with a given hatch name
	 *
	 * @param name
	 *            hatch name
	 */
	public void FillByHatchName(String name) throws com.sun.star.uno.Exception;

	/**
	 * Set to fill with a given hatch
	 *
	 * @param style
	 * @param color
	 * @param distance
	 * @param angle
	 */
	public void FillByHatch(int style, int color, int distance, int angle)
			throws com.sun.star.uno.Exception;

}
