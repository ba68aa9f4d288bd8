/*
 * Declares a UNO interface for a collection of presentation shapes. Callers look shapes up by
 * position or by type, count them by type, and create many kinds of shape. Each creation call
 * returns an XShape for the new shape. Group, connector-by-shape and image export take XShape
 * values, which can come from this same collection. AttachToShape takes a drawing-layer shape and
 * returns this package's XShape type.
 */
package com.ibm.symphony.uno.presentation;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XShapes extends XInterface
{
    /**
     * This is the method table the UNO Java bridge reads. Each entry pairs a method name with its
     * slot index, and the names must match the declared methods. A new method needs an entry here
     * with the next free index, 17. Renaming a method without updating its entry breaks calls to
     * it across the bridge.
     */
    public final static TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("Item", 0, 0),
        new MethodTypeInfo("ItemByType", 1, 0),
        new MethodTypeInfo("AddShapeByType", 2, 0),
        new MethodTypeInfo("AddTableShape", 3, 0),
        new MethodTypeInfo("AddTitleShape", 4, 0),
        new MethodTypeInfo("AddSubTitleShape", 5, 0),
        new MethodTypeInfo("AddOutlinerShape", 6, 0),
        new MethodTypeInfo("CountByType", 7, 0),
        new MethodTypeInfo("AddLineShape", 8, 0),
        new MethodTypeInfo("AddEllipseShape", 9, 0),
        new MethodTypeInfo("AddConnectorShapeByPosition", 10, 0),
        new MethodTypeInfo("AddConnectorShapeByShape", 11, 0),
        new MethodTypeInfo("AddGroupShape", 12, 0),
        new MethodTypeInfo("AddMeasureShape", 13, 0),
        new MethodTypeInfo("AddGraphicShape", 14, 0),
        new MethodTypeInfo("ExportToImage", 15, 0),
        new MethodTypeInfo("AttachToShape", 16, 0)
    };
    XShape Item(int index) throws com.sun.star.uno.Exception;
    XShape ItemByType(int type, int index) throws com.sun.star.uno.Exception;
    /**
     * The type argument picks the kind of shape. Left, top, width and height place it, using the
     * same four values as AddTableShape, AddEllipseShape and AddGraphicShape.
     */
    XShape AddShapeByType(int type, int left, int top, int width, int height) throws com.sun.star.uno.Exception;
    XShape AddTableShape(int rows, int columns, int left, int top, int width, int height) throws com.sun.star.uno.Exception;
    XShape AddTitleShape(String text) throws com.sun.star.uno.Exception;
    XShape AddSubTitleShape(String text) throws com.sun.star.uno.Exception;
    XShape AddOutlinerShape() throws com.sun.star.uno.Exception;
    int CountByType(int type) throws com.sun.star.uno.Exception;
    XShape AddLineShape(int beginX, int beginY, int endX, int endY) throws com.sun.star.uno.Exception;
    XShape AddEllipseShape(int kind, int left, int top, int width, int height, int startAngle, int endAngle) throws com.sun.star.uno.Exception;
    XShape AddConnectorShapeByPosition(int type, int beginX, int beginY, int endX, int endY) throws com.sun.star.uno.Exception;
    XShape AddConnectorShapeByShape(XShape beginShape, XShape endShape, int type, int beginGlue, int endGlue) throws com.sun.star.uno.Exception;
    /**
     * Builds one group from an array of existing XShape values and returns the group itself as an
     * XShape.
     */
    XShape AddGroupShape(XShape shapes[]) throws com.sun.star.uno.Exception;
    XShape AddMeasureShape(int beginX, int beginY, int endX, int endY) throws com.sun.star.uno.Exception;
    XShape AddGraphicShape(String url, int left, int top, int width, int height) throws com.sun.star.uno.Exception;
    /**
     * Returns nothing. The image is written to url at the given width and height and holds the
     * listed shapes.
     */
    void ExportToImage(String url, int width, int height, XShape shapes[]) throws com.sun.star.uno.Exception;
    XShape AttachToShape(com.sun.star.drawing.XShape shape) throws com.sun.star.uno.Exception;
}
