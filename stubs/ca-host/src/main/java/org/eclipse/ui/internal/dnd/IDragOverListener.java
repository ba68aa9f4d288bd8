// Stand-in for the old 3.x workbench's IDragOverListener (org.eclipse.ui.internal.dnd), gone from
// the 4.x workbench: a control's listener answering the drop target for a dragged element.
package org.eclipse.ui.internal.dnd;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

public interface IDragOverListener {

	IDropTarget drag(Control currentControl, Object draggedObject, Point position, Rectangle dragRectangle);
}
