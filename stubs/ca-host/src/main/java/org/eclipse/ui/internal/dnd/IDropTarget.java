// Stand-in for the old 3.x workbench's IDropTarget (org.eclipse.ui.internal.dnd), gone from the
// 4.x workbench: what a drop over a control does.
package org.eclipse.ui.internal.dnd;

import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Rectangle;

public interface IDropTarget {

	void drop();

	Cursor getCursor();

	Rectangle getSnapRectangle();
}
