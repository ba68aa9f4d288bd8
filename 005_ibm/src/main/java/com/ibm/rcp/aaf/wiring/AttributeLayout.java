/*
 * Lays out a figure holding a label and a button: the button sits at the right edge at its
 * preferred width and full client height, and the label fills the width left of it. Both size
 * calculation and layout first rescan the container's children, keeping the last Label and last
 * Button seen in the shared fields. remove clears the matching field.
 */
package com.ibm.rcp.aaf.wiring;

import java.util.List;

import org.eclipse.draw2d.AbstractLayout;
import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A layout for a figure that contains one Label and a Button.
 */
public class AttributeLayout extends AbstractLayout {

	private Label _label = null;
	private Button _button = null;


	/**
	 * Looks through the container's children to find the label and button.
	 * 
	 * @param container the figure whose children are searched
	 */
	private void init(IFigure container)  {
		for (IFigure child : (List<IFigure>) container.getChildren()) {
			if (child instanceof Label) {
				_label = (Label) child;
			} else if (child instanceof Button) {
				_button = (Button) child;
			}
		}
	}

	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		init(container);
		int x = 0;
		int y = 0;
		// A negative hint means unconstrained, so the floor becomes -1 rather than 0. For example,
		// wHint -1 with insets width 4 gives max(-1, -5) = -1, while wHint 3 gives max(0, -1) = 0.
		if (wHint < 0) {
			x = -1;
		}
		if (hHint < 0) {
			y = -1;
		}
		Insets insets = container.getInsets();
		wHint = Math.max(x, wHint - insets.getWidth());
		hHint = Math.max(y, hHint - insets.getHeight());

		Dimension d = new Dimension();

		int tmpWhint = wHint;
		int nextX = 0;
		int nextY = 0;

		if (_label != null && _label.isVisible()) {
			// The label adds only its minimum width, not its preferred width.
			Dimension f = _label.getMinimumSize(wHint, hHint);
			nextX = f.width;
			nextY = f.height;
			wHint = Math.max(x, wHint - nextX);

		}
		if (_button != null && _button.isVisible()) {
			Dimension f = _button.getPreferredSize(wHint, hHint);
			nextX += f.width;
			nextY = Math.max(f.height, nextY);
			wHint = Math.max(x, wHint - nextX);

		}
		wHint = tmpWhint;
		// The height is the taller of the two children plus the insets height.
		d.height += nextY + insets.getHeight();
		// d.width starts at 0, so this is the summed widths plus the insets. For example, label
		// 40x16, button 20x22 and insets 4 in total each way give 64x26.
		d.width = Math.max(d.width, nextX) + insets.getWidth();
		return d;
	}

	public void remove(IFigure child) {
		if (child == _label) {
			_label = null;
		} else if (child == _button) {
			_button = null;
		}
	}


	public void layout(IFigure container) {
		init(container);
		Rectangle newBound = null;

		newBound = new Rectangle();
		Rectangle available = container.getClientArea();

		int neededWidth, neededHeight;

		// The button is placed first so that the label gets only the width the button leaves.
		if (_button != null && _button.isVisible()) {
			//specify available-width=-1 to find out just the needed-width.
			neededWidth = _button.getPreferredSize(-1,
					Math.max(0, available.height)).width;
			newBound.width = neededWidth;

			neededHeight = Math.max(0, available.height);
			newBound.height = neededHeight;

			// Right-aligns the button inside the client area.
			newBound.setLocation(available.x + available.width
					- newBound.width, available.y);
			_button.setBounds(newBound);
			available.width -= newBound.width;
		}

		if (_label != null && _label.isVisible()) {
			//Step-1: getPreferred-size
			neededWidth = -1;
			neededHeight = Math.max(0, available.height);
			
			_label.getPreferredSize(neededWidth, neededHeight);

			//Step-2: associate the newly figured-out bounds.
			newBound.setLocation(available.x, available.y);
			// This reuses the button's rectangle, so every field of it is reset here.
			newBound.width = available.width;
			newBound.height = Math.max(0, available.height);
			_label.setBounds(newBound);

		}
	}

}
