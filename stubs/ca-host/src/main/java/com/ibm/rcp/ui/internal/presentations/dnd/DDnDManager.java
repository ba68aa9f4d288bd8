// Stand-in for the host client's drag-and-drop manager (DDnDManager): drops a dragged part into
// the window's part stack under the mouse, or the first one.
package com.ibm.rcp.ui.internal.presentations.dnd;

import java.util.List;

import org.eclipse.e4.ui.model.application.ui.MElementContainer;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspectiveStack;
import org.eclipse.e4.ui.model.application.ui.advanced.MPlaceholder;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public class DDnDManager {

	private final MWindow window;

	public DDnDManager(MWindow window) {
		this.window = window;
	}

	public boolean performDrag(MPlaceholder dragged, Rectangle bounds, Point mouse) {
		MPartStack stack = findStack(window);
		if (stack == null || dragged == null) {
			return false;
		}
		MElementContainer parent = dragged.getParent();
		if (parent != null) {
			parent.getChildren().remove(dragged);
		}
		stack.getChildren().add(dragged);
		stack.setSelectedElement(dragged);
		return true;
	}

	private static MPartStack findStack(MUIElement e) {
		if (e instanceof MPartStack) {
			return (MPartStack) e;
		}
		if (e instanceof MPerspectiveStack) {
			return findStack(((MPerspectiveStack) e).getSelectedElement());
		}
		if (e instanceof MElementContainer) {
			List children = ((MElementContainer) e).getChildren();
			for (int i = 0; i < children.size(); i++) {
				MPartStack s = findStack((MUIElement) children.get(i));
				if (s != null) {
					return s;
				}
			}
		}
		return null;
	}
}
