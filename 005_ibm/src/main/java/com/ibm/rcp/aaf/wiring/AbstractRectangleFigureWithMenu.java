package com.ibm.rcp.aaf.wiring;

import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MenuListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

/**
 * An abstract class containing the logic to handle the right-click menu and associated mouse events that is common to all rectangular Wiring Diagram
 * Graph Components.
 */

public abstract class AbstractRectangleFigureWithMenu extends RectangleFigure implements MouseListener {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/**
	 * A SWT Menu widget instance.
	 */
	private Menu _menu;

	/**
	 * Create this abstract superclass.
	 */
	public AbstractRectangleFigureWithMenu() {
		super();
		// Registers itself, so subclasses receive mouse events without adding their own listener.
		this.addMouseListener(this);
	}

	/**
	 * This method must be implemented by all concrete classes that extend this abstract class.
	 * 
	 * When the user right-clicks over a Wiring Diagram, the menu will be created dynamically. Every time this method is called, it should clear any
	 * existing menu state, and rebuild the menu, setting the enabled/disabled state of the various menu items required by that particular component.
	 * 
	 * This method is called from a MenuListener by this class. Subclasses should override this method to build the contents of the Menu widget.
	 * 
	 * @param menu
	 *            An SWT Menu widget that will have its items configured, enabled/disabled dynamically, and (if indicated) states dynamically set (such
	 *            as menu items that support checking and radio buttons). When the menu is immediately about to appear.
	 */
	protected abstract void createMenu(Menu menu);

	/**
	 * A Mouse DoubleClicked even listener, required by the MouseListener interface. Pass the mouse event to the handler in the
	 * WiringDiagram class.
	 * 
	 * @see MouseListener#mouseDoubleClicked(MouseEvent)
	 */
	public void mouseDoubleClicked(MouseEvent me) {
		WiringDiagram diagram = WiringDiagram.getDiagram(this);
		diagram.handleMouseDoubleClicked(me);
	}

	/**
	 * A Mouse Dragged event listener, required by the MouseListener interface. Pass the mouse event to the handler in the
	 * WiringDiagram class.
	 * 
	 * @see MouseListener#mouseDragged(MouseEvent)
	 */
	public void mouseDragged(MouseEvent me) {
		WiringDiagram diagram = WiringDiagram.getDiagram(this);
		diagram.handleMouseDragged(me);
	}

	/**
	 * A Mouse Pressed event listener, required by the MouseListener interface.
	 * 
	 * A right-button click (or a control-click with the left button) will cause the context menu to be displayed.
	 * 
	 * @see MouseListener#mousePressed(MouseEvent)
	 */
	public void mousePressed(MouseEvent me) {
		// Only button 3, or button 1 with exactly this modifier state, opens the menu; any other
		// button-1 press just takes focus.
		if (me.button != 3 && !(me.button == 1 && me.getState() == MouseEvent.CONTROL))
		// Not a right-button click or control-click, we're not interested
		{
			if (me.button == 1) {
				// Haven't explicitly set focus yet, so just set that...
				requestFocus();
			}
			return;
		}

		org.eclipse.swt.widgets.Composite composite = WiringDiagram.getDiagram(this).getComposite();
		requestFocus();

		// Create the menu
		_menu = new Menu(composite);

		// Associate the menu
		composite.setMenu(_menu);

		// Position it where we clicked
		_menu.setLocation(composite.getDisplay().getCursorLocation());

		// Fill it with our actual actions or disable them, etc.
		// Do this dynamically, so that action states are updated whenever
		// the
		// menu is brought up.
		_menu.addMenuListener(new MenuListener() {
			public void menuHidden(MenuEvent me) {
			}

			public void menuShown(MenuEvent me) {
				createMenu(_menu);
			}
		});

		// Now actually show that menu
		_menu.setVisible(true);
		// Nested event loop: mousePressed does not return until the menu is hidden or disposed,
		// while other events keep being dispatched.
		while (!_menu.isDisposed() && _menu.isVisible()) {
			if (!composite.getDisplay().readAndDispatch()) {
				composite.getDisplay().sleep();
			}
		}

		_menu.dispose();

		// Consumed so the press is not handled further once the menu has run.
		me.consume();
	}

	/**
	 * A Mouse Released event listener, required by the MouseListener interface. Pass the mouse event to the handler in the
	 * WiringDiagram class.
	 * 
	 * @see MouseListener#mouseReleased(MouseEvent)
	 */
	public void mouseReleased(MouseEvent me) {
		WiringDiagram diagram = WiringDiagram.getDiagram(this);
		diagram.handleMouseReleased(me);
	}

}
