package com.ibm.rcp.aaf.widgets;

import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A Gripper.
 */
public class Gripper extends Canvas {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	boolean _faceRight;

	boolean _leftSide;

	/**
	 * Per-instance size, set by the constructor.
	 */
	private int _gripperWidth;

	private int _gripperHeight;

	private static final int ARROW_WIDTH = 6;

	private static final int ARROW_HEIGHT = 12;
	
	/**
	 * Fixed RGB colour; only the foreground is fetched from the display on each paint.
	 */
	final Color BG_COLOR = new Color(null, 186, 198, 214);
	
	/**
	 * Constructs a new instance of this class given its parent and a style
	 * value describing its behavior and appearance.
	 * <p>
	 * The style value is either one of the style constants defined in class
	 * <code>SWT</code> which is applicable to instances of this class, or
	 * must be built by <em>bitwise OR</em>'ing together (that is, using the
	 * <code>int</code> "|" operator) two or more of those <code>SWT</code>
	 * style constants. The class description lists the style constants that are
	 * applicable to the class. Style bits are also inherited from superclasses.
	 * </p>
	 * 
	 * @param parent
	 *            a widget which will be the parent of the new instance (cannot
	 *            be null)
	 * @param style
	 *            the style of widget to construct
	 * @param left
	 *            is true if the Gripper is on the left side
	 * @param height
	 *            the height of the gripper
	 * @param width
	 *            the width of the gripper
	 * 
	 * @exception IllegalArgumentException
	 *                <ul>
	 *                <li>ERROR_NULL_ARGUMENT - if the parent is null</li>
	 *                </ul>
	 * @exception SWTException
	 *                <ul>
	 *                <li>ERROR_THREAD_INVALID_ACCESS - if not called from the
	 *                thread that created the parent</li>
	 *                </ul>
	 * 
	 * @see SWT#BORDER
	 * @see Widget#checkSubclass()
	 * @see Widget#getStyle()
	 */
	public Gripper(Composite parent, int style, boolean left, int height, int width) {
		super(parent, style);

		// Faces right unless the SWT.RIGHT bit is set in the style.
		_faceRight = (style & SWT.RIGHT) == 0;
		_leftSide = left;
		_gripperWidth = width;
		_gripperHeight = height;

		addListener(SWT.Paint, new Listener() {
			public void handleEvent(Event e) {
				onPaint(e);
			}
		});

		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				BG_COLOR.dispose();
			}
		});

		this.setToolTipText(Messages.Gripper_tooltip);
	}

	public int getOrientation() {
		// Maps the facing flag back to an orientation constant rather than returning the stored
		// style.
		return _faceRight ? SWT.LEFT_TO_RIGHT : SWT.RIGHT_TO_LEFT;
	}

	public void setOrientation(int orientation) {
		// Faces left for SWT.RIGHT or SWT.RIGHT_TO_LEFT, then repaints.
		_faceRight = (orientation & (SWT.RIGHT | SWT.RIGHT_TO_LEFT)) == 0;
		this.redraw();
	}

	public void setSide(boolean left) {
		_leftSide = left;
		this.redraw();
	}
	
	public boolean isLeft() {
		return _leftSide;
	}

	void onPaint(Event e) {
		GC gc = e.gc;
		
		Rectangle muiBounds = this.getClientArea();
		Rectangle bounds = this.getClientArea();
		Rectangle clientArea = this.getClientArea();

		if ( clientArea.width == 0 || clientArea.height == 0 )
			// Abort, surface is empty
			return;

		// Reevaluate colors, in case the theme changed
		Color muiBgColor = BG_COLOR; 
		Color muiFgColor = this.getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);

		gc.setBackground(muiBgColor);

		// Vertical position of the gripper
		int y = (clientArea.y + clientArea.height) / 2 - _gripperHeight / 2;
		if ( _leftSide ) {

			//	 BACKGROUND
			gc.setForeground(muiBgColor);
			gc.setBackground(this.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
			// Horizontal gradient from the fixed colour at the left edge to the list background;
			// the outline leaves the left edge open.
			gc.fillGradientRectangle(muiBounds.x, y, muiBounds.width, _gripperHeight, false);
			
		    // OUTLINE
			gc.setForeground(muiFgColor);
			gc.drawLine(muiBounds.x, y, muiBounds.x+_gripperWidth-1, y);
			gc.drawLine(muiBounds.x+_gripperWidth-1, y, muiBounds.x+_gripperWidth-1, y+_gripperHeight);
			gc.drawLine(muiBounds.x, y+_gripperHeight-1, muiBounds.x+_gripperWidth-1, y+_gripperHeight-1);
			 // Shadowize it!
			gc.drawPoint(muiBounds.x+_gripperWidth-2, y+1);
			gc.drawPoint(muiBounds.x+_gripperWidth-2, y+_gripperHeight-2);

			gc.setForeground(muiBgColor);
			gc.drawPoint(muiBounds.x+_gripperWidth-1, y);
			gc.drawPoint(muiBounds.x+_gripperWidth-1, y+_gripperHeight-1);

		} else {
			gc.setBackground(muiBgColor);  
			gc.setForeground(this.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
			// Mirrored gradient and outline: the open edge is on the right.
			gc.fillGradientRectangle(bounds.x, y, bounds.width, _gripperHeight, false);
	
		    // OUTLINE
			gc.setForeground(muiFgColor);
			gc.drawLine(bounds.x, y, bounds.x+_gripperWidth, y);
			gc.drawLine(bounds.x, y, bounds.x, y+_gripperHeight);
			gc.drawLine(bounds.x, y+_gripperHeight-1, bounds.x+_gripperWidth, y+_gripperHeight-1);
			 // Shadowize it!
			gc.drawPoint(bounds.x+1, y+1);
			gc.drawPoint(bounds.x+1, y+_gripperHeight-1-1);

			gc.setForeground(muiBgColor);
			gc.drawPoint(bounds.x, y);
			gc.drawPoint(bounds.x, y+_gripperHeight-1);

		}
		
		// Actually draw the arrow
		Rectangle rect;
		if ( _leftSide ) {
			rect = this.getArrowBounds(muiBounds);
		} else {
			rect = this.getArrowBounds(bounds);
		}

		int[] coords = null;

		// Keeps the arrow 2 pixels in from the outlined edge.
		int indent = 2;

		if ( _leftSide ) {
			if (_faceRight) {
				// Draw right facing arrow
				coords = new int[] {
				// Upper left
						rect.x + _gripperWidth - ARROW_WIDTH - indent, 
						rect.y,
						// Lower left
						rect.x + _gripperWidth - ARROW_WIDTH - indent, 
						rect.y + ARROW_HEIGHT,
						// Right
						rect.x + _gripperWidth - indent, 
						rect.y + ARROW_HEIGHT / 2 };
			} else {
				// Draw left facing arrow
				coords = new int[] {
				// Upper right
						rect.x + _gripperWidth - ARROW_WIDTH + ARROW_WIDTH - indent, 
						rect.y,
						// Lower right
						rect.x + _gripperWidth - ARROW_WIDTH + ARROW_WIDTH - indent, 
						rect.y + ARROW_HEIGHT,
						// Left
						rect.x + _gripperWidth - ARROW_WIDTH - indent, 
						rect.y + ARROW_HEIGHT / 2 };
			}
		} else {
			if (_faceRight) {
				// Draw right facing arrow
				coords = new int[] {
				// Upper left
						rect.x + indent, 
						rect.y,
						// Lower left
						rect.x + indent, 
						rect.y + ARROW_HEIGHT,
						// Right
						rect.x + ARROW_WIDTH + indent, 
						rect.y + ARROW_HEIGHT / 2 };
			} else {
				// Draw left facing arrow
				coords = new int[] {
				// Upper right
						rect.x + ARROW_WIDTH + indent, 
						rect.y,
						// Lower right
						rect.x + ARROW_WIDTH + indent, 
						rect.y + ARROW_HEIGHT,
						// Left
						rect.x + indent, 
						rect.y + ARROW_HEIGHT / 2 };
			}
		}

		// fillPolygon fills with the background colour, so it must be set to the outline colour
		// first.
		gc.setBackground(muiFgColor);
		gc.fillPolygon(coords);

	}

	/**
	 * x is always 0; y centres the 12-pixel arrow: height 100 at y 0 gives 44, spanning 44 to 56.
	 */
	private Rectangle getArrowBounds(Rectangle rect) {
		// Determine the proper arrow location
		Rectangle arrowRect = new Rectangle(0, 0, 0, 0);

		arrowRect.x = 0;
		arrowRect.y = rect.y + (rect.height - ARROW_HEIGHT) / 2;
		arrowRect.width = ARROW_WIDTH;
		arrowRect.height = ARROW_HEIGHT;

		return arrowRect;
	}

	public Point computeSize(int wHint, int hHint, boolean changed) {
		// Ignores the width hint and asks for the gripper width plus one; the height hint is
		// passed through.
		return super.computeSize(_gripperWidth + 1, hHint, changed);
	}
}
