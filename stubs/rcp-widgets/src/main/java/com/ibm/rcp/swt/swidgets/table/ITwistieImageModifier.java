// Stand-in for the client's ITwistieImageModifier: the image a tree table shows for a row's
// expand state, chosen from the row's data.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.graphics.Image;

public interface ITwistieImageModifier {

	Image getCollapsedImage(Object modelData);

	Image getExpandedImage(Object modelData);
}
