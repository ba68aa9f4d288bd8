// Stand-in for the old 3.x workbench's DragCursors (org.eclipse.ui.internal.DragCursors), gone
// from the 4.x workbench: the cursor shown over each kind of drop target.
package org.eclipse.ui.internal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;

public class DragCursors {

	public static final int INVALID = 0;

	public static final int LEFT = 1;

	public static final int RIGHT = 2;

	public static final int TOP = 3;

	public static final int BOTTOM = 4;

	public static final int CENTER = 5;

	public static final int OFFSCREEN = 6;

	public static final int FASTVIEW = 7;

	private static final int[] SWT_CURSORS = { SWT.CURSOR_NO, SWT.CURSOR_SIZEW, SWT.CURSOR_SIZEE, SWT.CURSOR_SIZEN, SWT.CURSOR_SIZES, SWT.CURSOR_SIZEALL,
			SWT.CURSOR_ARROW, SWT.CURSOR_HAND };

	public static Cursor getCursor(int index) {
		return Display.getCurrent().getSystemCursor(SWT_CURSORS[index < 0 || index >= SWT_CURSORS.length ? 0 : index]);
	}
}
