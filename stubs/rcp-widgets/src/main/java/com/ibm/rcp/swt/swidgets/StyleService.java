// Stand-in for the client's theme style service (StyleService): gives a control, and optionally its
// children, the colours of the class named in its "class" data.
package com.ibm.rcp.swt.swidgets;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class StyleService {

	private final Map backgrounds = new HashMap();

	/** Sets the background used for controls whose "class" data is styleClass. */
	public void setBackground(String styleClass, Color color) {
		backgrounds.put(styleClass, color);
	}

	public void style(Control control, boolean recursive) {
		style(control, recursive, false);
	}

	public void style(Control control, boolean recursive, boolean force) {
		Color color = (Color) backgrounds.get(control.getData("class")); //$NON-NLS-1$
		if (color != null && (force || control.getBackground() == null || !color.equals(control.getBackground()))) {
			control.setBackground(color);
		}
		if (recursive && control instanceof Composite) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++) {
				style(children[i], true, force);
			}
		}
	}
}
