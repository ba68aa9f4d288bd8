/*
 * A scrollable SWT canvas that stacks GroupItem headers vertically, paints them, and toggles them
 * open or closed on a click or Enter, firing SWT.Expand or SWT.Collapse to registered listeners.
 * Items live in one ordered list, and layoutItems gives each item bounds in an unscrolled origin
 * space. yOrigin, the negated scroll position, maps those bounds into view coordinates for
 * painting, hit-testing and accessibility. Resize, settings changes, spacing changes and expansion
 * each end in setScrollBar, which sizes the vertical bar against totalHeight. A single focusItem
 * tracks keyboard focus and is reported to assistive technology through the accessible listeners.
 */
package com.ibm.symphony.mailmerge.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleControlAdapter;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ExpandListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.TypedListener;

public class GroupBar extends Canvas {
	/**
	 * Items in display order, separators included; the accessible handlers look up a child by
	 * treating its childID as an index into this list.
	 */
	private java.util.List items = new ArrayList();
	/**
	 * Offset added to an origin y to get a view y; set only by scrollVertical, to -oldSelection.
	 * For example, after scrolling 30 px down it is -30, so an item at origin y 50 is drawn at 20.
	 */
	private int yOrigin;
	/**
	 * Scroll position last applied; scrollbar events scroll by the difference from it.
	 */
	private int oldSelection;
	/**
	 * Height of all items plus the gaps between them, without a trailing gap; set by the
	 * no-argument layoutItems.
	 */
	private int totalHeight;
	/**
	 * Item with keyboard focus; the first item added takes it, and it becomes null once the list
	 * is empty.
	 */
	private GroupItem focusItem;
	/**
	 * Kept so handleDispose can remove it from the Display it was added to.
	 */
	private Listener settingListener;

	/**
	 * Vertical gap in pixels between items; clientArea is refreshed on every resize.
	 */
	int spacing = 4;
	Rectangle clientArea = new Rectangle(0, 0, 0, 0);
	/**
	 * Image sizes are cached by setExpandImages.
	 */
	Point collapseImgSize = new Point(0, 0);
	Point expandImgSize = new Point(0, 0);
	Image collapseImage;
	Image expandImage;

	private static final int MARGIN_LEFT = 2;

	/**
	 * Constructs a new instance of this class with the given parent and style.
	 * 
	 * @param parent
	 *            the parent of the composite.
	 * @param style
	 *            the style of the widget to construct
	 * 
	 */
	public GroupBar(Composite parent, int style) {
		super(parent, checkStyle(style));

		hookListeners();
		hookAccessibleListeners();
	}

	private static int checkStyle(int style) {
		// Only the vertical bar is kept. Because NO_REDRAW_RESIZE stops a resize from invalidating
		// the whole area, handleResize redraws explicitly; DOUBLE_BUFFERED avoids flicker while
		// painting.
		style &= ~SWT.H_SCROLL;
		return style | SWT.DOUBLE_BUFFERED | SWT.NO_REDRAW_RESIZE;
	}

	private void hookListeners() {
		int[] eventType;
		// One listener serves every event type registered below and dispatches on event.type.
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.KeyDown:
					handleKeyDown(event);
					break;
				case SWT.MouseDown:
					handleMouseDown(event);
					break;
				case SWT.MouseDoubleClick:
					handleMouseDoubleClick(event);
					break;
				case SWT.MouseMove:
					handleMouseMove(event);
					break;
				case SWT.Paint:
					handlePaint(event);
					break;
				case SWT.Resize:
					handleResize(event);
					break;
				case SWT.Dispose:
					handleDispose(event);
					break;
				case SWT.FocusIn:
					handleFocusIn(event);
					break;
				case SWT.FocusOut:
					handleFocusOut(event);
					break;
				case SWT.Traverse:
					handleTraverse(event);
					break;
				}
			}
		};

		eventType = new int[] { SWT.Paint, SWT.Dispose, SWT.Resize,
				SWT.MouseDown, SWT.MouseDoubleClick, SWT.Traverse,
				SWT.MouseMove, SWT.FocusIn, SWT.FocusOut, SWT.KeyDown, };

		for (int i = 0; i < eventType.length; i++) {
			addListener(eventType[i], listener);
		}

		getVerticalBar().addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// Scrolls by the change since the last applied position, e.g. a selection of 40
				// with oldSelection 10 scrolls by 30.
				scrollVertical(getVerticalBar().getSelection() - oldSelection);
			}
		});

		settingListener = new Listener() {
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.Settings:
					handleSettingsChange(event);
					break;
				}
			}
		};
		// Settings events are sent by the Display, not by this widget, so the listener is added
		// there and must be removed on dispose.
		getDisplay().addListener(SWT.Settings, settingListener);
	}

	private void hookAccessibleListeners() {

		Accessible accessible = getAccessible();
		if (accessible != null) {
			accessible.addAccessibleListener(new AccessibleAdapter() {
				public void getName(AccessibleEvent e) {
					try {

						// getItem(int) raises an SWT error for ids such as CHILDID_SELF; the catch
						// leaves e.result unset in that case.
						GroupItem item = getItem(e.childID);

						if (item != null)
							e.result = item.getText();
					} catch (Throwable er) {
					}
				}
			});
			accessible.addAccessibleControlListener(new AccessibleControlAdapter() {

				public void getChildCount(AccessibleControlEvent e) {
					try {
						// Separators are not counted as accessible children.
						int len = items.size();
						int wLen = 0;
						GroupItem item = null;
						for (int i = 0; i < len; i++) {
							item = (GroupItem) items.get(i);
							if (!item.isSeparator()) {
								wLen += 1;
							}
						}
						e.detail = wLen;
					} catch (Throwable er) {
					}
				}

				@Override
				public void getFocus(AccessibleControlEvent e) {
					e.childID = ACC.CHILDID_NONE;

					// A focused child is reported only while this canvas itself holds focus.
					if (isFocusControl()) {

						if (focusItem != null) {
							e.childID = focusItem.getItemID();
						}
					}
				}

				public void getRole(AccessibleControlEvent e) {
					try {

						GroupItem item = null;
						int id = e.childID;
						// The range check keeps ids such as CHILDID_SELF from reaching getItem,
						// which would throw. The canvas reports itself as a tree, and each child
						// as a separator or a tree item.
						if (id >= 0 && id < items.size())
							item = getItem(id);

						if (id == ACC.CHILDID_SELF || id == ACC.CHILDID_NONE) {
							e.detail = ACC.ROLE_TREE;
						}

						if (item != null && item.isSeparator()) {
							e.detail = ACC.ROLE_SEPARATOR;
						} else if (item != null && !item.isSeparator()) {
							e.detail = ACC.ROLE_TREEITEM;
						}
					} catch (Throwable e1) {
					}
				}

				public void getState(AccessibleControlEvent e) {
					try {
						e.detail = ACC.STATE_NORMAL;

						GroupItem item = null;
						int id = e.childID;
						if (id >= 0 && id < items.size())
							item = getItem(id);

						// Only enabled, non-separator items get flags beyond STATE_NORMAL; the
						// focused and selected flags also need the canvas to hold focus.
						if (item != null && !item.isSeparator()
								&& item.isEnabled()) {

							e.detail |= ACC.STATE_SELECTABLE;
							e.detail |= ACC.STATE_FOCUSABLE;

							if (item == focusItem && isFocusControl()) {
								e.detail |= ACC.STATE_SELECTED;
								e.detail |= ACC.STATE_FOCUSED;
							}

							if (item.isExpand()) {
								e.detail |= ACC.STATE_EXPANDED;
							} else {
								e.detail |= ACC.STATE_COLLAPSED;
							}

						}

					} catch (Throwable ee) {
					}
				}

				public void getValue(AccessibleControlEvent e) {
					try {
						GroupItem item = null;
						int id = e.childID;
						if (id >= 0 && id < items.size())
							item = getItem(id);

						if (item != null) {
							e.result = item.getText();
						}
					} catch (Throwable ee) {
					}
				}

				public void getChildAtPoint(AccessibleControlEvent e) {
					try {
						e.childID = ACC.CHILDID_NONE;
						// e.x and e.y are display coordinates; toControl makes them
						// control-relative, and getItem(Point) then applies yOrigin.
						Point pt = toControl(new Point(e.x, e.y));
						GroupItem item = getItem(pt);

						if (item != null && !item.isSeparator()) {
							e.childID = item.getItemID();
						}
					} catch (Throwable ee) {
					}
				}

				public void getChildren(AccessibleControlEvent e) {
					try {
						List it = new ArrayList();

						int len = items.size();
						GroupItem item = null;
						for (int i = 0; i < len; i++) {
							item = (GroupItem) items.get(i);
							if (!item.isSeparator()) {
								it.add(new Integer(item.getItemID()));
							}
						}
						e.children = it.toArray();
					} catch (Throwable ee) {
					}
				}

				public void getLocation(AccessibleControlEvent e) {
					try {
						GroupItem item = null;
						int id = e.childID;
						if (id >= 0 && id < items.size())
							item = getItem(id);
						if (item != null) {
							// Bounds go from origin space to view space and then to display space.
							// The height is the header height, so only the header row is reported,
							// not the expanded content.
							Rectangle location = translate(item.getBounds());
							Point pt = toDisplay(location.x, location.y);
							e.x = pt.x;
							e.y = pt.y;
							e.width = location.width;
							e.height = item.getHeaderHeight();
						}
					} catch (Throwable ee) {
					}
				}

				public void getSelection(AccessibleControlEvent e) {
					e.childID = ACC.CHILDID_NONE;
					if (focusItem != null)
						e.childID = focusItem.getItemID();
				}

			});
		}

	}

	private void handleKeyDown(Event event) {
		// The arrow keys move focus between items, and Enter toggles the focused item.
		switch (event.keyCode) {
		case SWT.ARROW_DOWN:
			move(true);
			break;
		case SWT.ARROW_UP:
			move(false);
			break;
		case SWT.CR:
			expandItem(focusItem);
			break;
		}
	}

	private void move(boolean down) {
		// A null result means no enabled item lies that way, so focus stays where it is.
		GroupItem item = nextItem(down);
		if (item == null)
			return;
		focusItem.setFocus(false);
		focusItem = item;
		focusItem.setFocus(true);

		showItem(item);
	}

	/**
	 * Steps from the focused item's index in the given direction, skipping separators and disabled
	 * items. With [A, separator, B] and focus on A, moving down tests index 1, skips it and
	 * returns B at index 2; leaving either end of the list returns null.
	 */
	private GroupItem nextItem(boolean down) {
		int count = items.size();
		int index = items.indexOf(focusItem);
		GroupItem item;
		if (down) {
			index++;
		} else {
			index--;
		}
		if (0 <= index && index <= count - 1) {
			item = (GroupItem) items.get(index);
			while (item.isSeparator() || !item.isEnabled()) {
				if (down) {
					index++;

				} else {
					index--;
				}
				if (0 <= index && index <= count - 1) {
					item = (GroupItem) items.get(index);
				} else {
					return null;
				}
			}
			index = items.indexOf(item);
			if (index > count - 1)
				return null;

			return item;
		} else {
			return null;
		}
	}

	/**
	 * Scrolls just far enough to show the item. With a client height of 200 and an item at view y
	 * 180 with height 40, the offset is 40 - 200 + 180 = 20. An item taller than the client area
	 * is not scrolled down; one whose top is above the view scrolls up by its negative y.
	 */
	void showItem(GroupItem item) {
		Rectangle bounds = translate(item.getBounds());
		if (bounds.y + bounds.height > clientArea.height) {
			if (bounds.height <= clientArea.height) {
				int offset = bounds.height - clientArea.height + bounds.y;
				scrollVertical(offset);
			}
		} else if (bounds.y < 0) {
			scrollVertical(bounds.y);
		}
		setScrollBar();
	}

	private void handleFocusOut(Event event) {
		if (focusItem != null)
			focusItem.setFocus(false);
	}

	private void handleSettingsChange(Event event) {
		// Each item's txtSize is reset to zero before the items are laid out and repainted.
		for (int i = 0; i < items.size(); i++) {
			GroupItem item = (GroupItem) items.get(i);
			item.txtSize.x = 0;
			item.txtSize.y = 0;
		}
		layout();
		redraw();
	}

	private void handleFocusIn(Event event) {
		if (focusItem != null)
			focusItem.setFocus(true);
	}

	public Point computeSize(int wHint, int hHint) {
		checkWidget();
		// Height starts at one gap and each item adds its height plus a gap. For items 20 and 30
		// high with spacing 4 this is 4 + 24 + 34 = 62; width is the widest preferred width, with
		// 64 used when it is zero.
		int width = 0, height = spacing;
		for (int i = 0; i < items.size(); i++) {
			GroupItem item = (GroupItem) items.get(i);
			Point size = item.getPreferredSize();
			height += size.y + spacing;
			width = Math.max(width, size.x);
		}
		if (width == 0)
			width = 64;
		if (height == 0)
			height = 64;

		if (wHint != SWT.DEFAULT)
			width = wHint;
		if (hHint != SWT.DEFAULT)
			height = hHint;

		// computeTrim adds the border and scrollbar space to the content size.
		Rectangle trim = computeTrim(0, 0, width, height);
		return new Point(trim.width, trim.height);
	}

	/**
	 * Sets the collapsed/expanded item images.
	 * 
	 */
	public void setExpandImages(Image exp, Image coll) {
		checkWidget();
		// Null or disposed images are rejected with ERROR_INVALID_ARGUMENT before any field
		// changes.
		if (exp == null || coll == null)
			SWT.error(SWT.ERROR_INVALID_ARGUMENT);
		if (exp.isDisposed() || coll.isDisposed())
			SWT.error(SWT.ERROR_INVALID_ARGUMENT);

		expandImage = exp;
		collapseImage = coll;

		expandImgSize.x = expandImage.getBounds().width;
		expandImgSize.y = expandImage.getBounds().height;

		collapseImgSize.x = collapseImage.getBounds().width;
		collapseImgSize.y = collapseImage.getBounds().height;
	}

	/**
	 * Gets the expanded/collapsed item images.
	 * 
	 */
	public Image[] getExpandImages() {
		checkWidget();
		return new Image[] { expandImage, collapseImage };
	}

	/**
	 * A positive offset moves content up, so the view scrolls down. The still-valid pixels are
	 * blitted, and only the newly exposed strip, |offset| high, is redrawn. For example, with
	 * offset 30 and height 200, rows 30..199 move to 0..169 and rows 170..199 are repainted.
	 */
	private void scrollVertical(int offset) {
		if (offset == 0)
			return;
		Point dest = new Point(0, 0);

		int dy = offset;
		int absDY = Math.abs(dy);
		Rectangle blit = new Rectangle(clientArea.x, clientArea.y,
				clientArea.width, clientArea.height);
		Rectangle expose = new Rectangle(clientArea.x, clientArea.y,
				clientArea.width, clientArea.height);
		expose.height = absDY;
		if (dy > 0) {
			expose.y = clientArea.height - absDY;
			blit.y += dy;
			blit.height = (clientArea.height - absDY);
		} else {
			dest.y = absDY;
		}
		// With the last argument false, scroll does not move child controls, so the loop below
		// moves visible children by -dy itself.
		scroll(dest.x, dest.y, blit.x, blit.y, blit.width, blit.height, false);

		Control[] children = getChildren();

		for (int i = 0; i < children.length; i++) {
			Rectangle bounds = children[i].getBounds();
			if (children[i].isVisible())
				if (bounds.y + bounds.height >= blit.y
						|| bounds.y < blit.y + blit.height) {
					children[i].setLocation(bounds.x, bounds.y - dy);
				}
		}
		oldSelection += offset;
		yOrigin = -oldSelection;
		redraw(expose.x, expose.y, expose.width, expose.height, true);
	}

	/*
	 * Translate the rectangle from origin coordinate system to view coordinate
	 * system; only the y coordinate is translated.
	 */
	Rectangle translate(Rectangle rect) {
		// Works on a copy, so the caller's rectangle is left unchanged.
		Rectangle r = new Rectangle(rect.x, rect.y, rect.width, rect.height);
		r.y += yOrigin;
		return r;
	}

	/*
	 * Translate the point from view coordinate system to origin coordinate
	 * system; only the y coordinate is translated.
	 */
	Point translate(Point pt) {
		return translate(pt.x, pt.y);
	}

	Point translate(int x, int y) {
		// View to origin: subtracts yOrigin, the inverse of translate(Rectangle).
		return new Point(x, y - yOrigin);
	}

	private void setScrollBar() {
		ScrollBar vBar = getVerticalBar();

		// When the content is taller than the view, the bar spans totalHeight with a page and
		// thumb of one client height, and its selection mirrors the current scroll.
		if (totalHeight > clientArea.height) {
			boolean oldVisible = vBar.getVisible();

			vBar.setVisible(true);

			vBar.setMaximum(totalHeight);
			vBar.setPageIncrement(clientArea.height);

			vBar.setThumb(clientArea.height);
			vBar.setMinimum(0);
			vBar.setIncrement(10);

			vBar.setSelection(-yOrigin);
			// Showing the bar can shrink the client area, so the items are laid out again. On that
			// second pass oldVisible is true, so this branch does not recur.
			if (!oldVisible)
				layout();
		} else {
			// The content fits, so scrolling by yOrigin (e.g. -30) returns the view to the top
			// before the bar is hidden.
			scrollVertical(yOrigin);

			vBar.setMaximum(clientArea.height);
			vBar.setPageIncrement(clientArea.height);

			vBar.setMinimum(clientArea.height);
			vBar.setThumb(clientArea.height);

			vBar.setSelection(0);
			vBar.setVisible(false);
		}
	}

	private void handleTraverse(Event event) {
		// Tab, Shift+Tab and Escape may leave the canvas, and the focused item loses its focus
		// mark as they do.
		if (event.detail == SWT.TRAVERSE_TAB_NEXT
				|| event.detail == SWT.TRAVERSE_TAB_PREVIOUS
				|| event.detail == SWT.TRAVERSE_ESCAPE) {
			event.doit = true;
			if (focusItem != null) {
				focusItem.setFocus(false);
			}
		}
	}

	private void handleMouseMove(Event event) {
	}

	private void handleMouseDoubleClick(Event event) {
	}

	private void handleMouseDown(Event event) {
		// Hit-testing uses getItem(Point), which maps the click through yOrigin.
		GroupItem item = getItem(new Point(event.x, event.y));

		if (item == null || !item.isEnabled() || item.isSeparator())
			return;

		// The clicked item takes focus, and the canvas takes keyboard focus with it.
		if (focusItem != item || !focusItem.isFocusItem()) {

			focusItem.setFocus(false);
			focusItem = item;
			focusItem.setFocus(true);
			forceFocus();
		}

		// A right click (button 3) only moves focus; other buttons also toggle the item.
		if (event.button == 3) {

			return;
		}

		expandItem(item);
	}

	private void expandItem(GroupItem item) {
		// Items without a control are never toggled. The event type follows the new state, and the
		// scrollbar is updated after the listeners run.
		if (item == null || item.getControl() == null)
			return;
		item.setExpand(!item.isExpand());
		Event e = new Event();
		e.display = item.getDisplay();
		e.time = (int) System.currentTimeMillis();
		e.item = item;
		e.widget = this;
		e.type = (item.isExpand() ? SWT.Expand : SWT.Collapse);
		notifyListeners(e.type, e);

		setScrollBar();
	}

	/**
	 * Returns a list of the group bar's items.
	 * 
	 * @return a list of the group bar's items.
	 * 
	 */
	public GroupItem[] getItems() {
		checkWidget();
		GroupItem[] children = new GroupItem[items.size()];
		// Because the array is sized to the list, toArray fills and returns that new array.
		return (GroupItem[]) items.toArray(children);
	}

	/**
	 * Return the GroupItem at the specified point in the GroupBar client area,
	 * or null if there is no item at that point.
	 * 
	 */
	public GroupItem getItem(Point pt) {
		checkWidget();
		// The point is converted to origin space; the first item in list order whose bounds
		// contain it wins.
		Point location = translate(pt.x, pt.y);
		for (int i = 0; i < items.size(); i++) {
			GroupItem item = (GroupItem) items.get(i);
			if (item.contains(location)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Earlier items keep their bounds; only their heights, plus a gap each, are summed from an
	 * initial gap. With spacing 4 and earlier items 20 and 30 high, item startIndex is placed at y
	 * 62. totalHeight is not updated here.
	 */
	void layoutItems(int startIndex) {
		int y = spacing;
		for (int i = 0; i < startIndex; i++) {
			GroupItem item = (GroupItem) items.get(i);
			Point size = item.getPreferredSize();
			y += size.y + spacing;
		}

		for (int i = startIndex; i < items.size(); i++) {
			GroupItem item = (GroupItem) items.get(i);
			Point size = item.getPreferredSize();
			int x = MARGIN_LEFT;
			item.setBounds(x, y, clientArea.width - MARGIN_LEFT * 2, size.y);
			y += size.y + spacing;
		}
	}

	/**
	 * Lays out the receiver's children.
	 * 
	 * @exception SWTException
	 *                <ul>
	 *                <li>ERROR_WIDGET_DISPOSED - if the receiver has been
	 *                disposed</li>
	 *                <li>ERROR_THREAD_INVALID_ACCESS - if not called from the
	 *                thread that created the receiver</li>
	 *                </ul>
	 */
	public void layout() {
		checkWidget();
		layoutItems();
		setScrollBar();
	}

	void layoutItems() {
		// Starts at y 0, with separators taking the full width and other items inset by
		// MARGIN_LEFT on both sides. Heights 20, 30, 20 with spacing 4 give y 0, 24 and 58 and a
		// totalHeight of 78.
		int y = 0;
		for (int i = 0; i < items.size(); i++) {
			GroupItem item = (GroupItem) items.get(i);
			Point size = item.getPreferredSize(-1, -1);
			if (item.isSeparator()) {
				item.setBounds(0, y, clientArea.width, size.y);
			} else {
				item.setBounds(MARGIN_LEFT, y, clientArea.width
						- MARGIN_LEFT * 2, size.y);
			}
			y += size.y + spacing;
		}
		totalHeight = y - spacing;
	}

	private void handleResize(Event event) {
		// Cached first because the layout widths and the scrollbar test both read clientArea.
		clientArea = getClientArea();
		layoutItems();

		setScrollBar();

		redraw();
	}

	private void handleDispose(Event event) {
		for (int i = 0; i < items.size(); i++) {
			GroupItem item = (GroupItem) items.get(i);
			item.dispose();
		}
		items.clear();
		items = null;
		clientArea = null;
		expandImgSize = null;
		collapseImgSize = null;
		collapseImage = null;
		expandImage = null;
		focusItem = null;
		// Removing the Display listener stops settings events from reaching this disposed canvas.
		getDisplay().removeListener(SWT.Settings, settingListener);
		settingListener = null;
	}

	private void handlePaint(Event event) {
		GC gc = event.gc;
		Rectangle clipRect = gc.getClipping();
		// The clip arrives in view coordinates and item bounds are in origin space, so yOrigin is
		// subtracted. With yOrigin -30, a clip at y 0 becomes y 30.
		clipRect.y -= yOrigin;
		for (int i = 0; i < items.size(); i++) {
			GroupItem item = (GroupItem) items.get(i);
			if (item.getBounds().intersects(clipRect)) {
				item.paint(gc);
			}
		}
	}

	/**
	 * Sets the space among items to the specified number of pixels.
	 * 
	 */
	public void setSpacing(int spacing) {
		checkWidget();
		// Negative or unchanged values are ignored, so no needless relayout happens.
		if (spacing < 0 || this.spacing == spacing)
			return;

		this.spacing = spacing;
		layoutItems();
		setScrollBar();
		redraw();
	}

	/**
	 * Returns the item at the given, zero-relative index in the receiver.
	 * Throws an exception if the index is out of range.
	 * 
	 */
	public GroupItem getItem(int index) {
		checkWidget();
		// Unlike the accessible handlers, this public lookup raises ERROR_INVALID_RANGE for a bad
		// index.
		if (index < 0 || index >= items.size())
			SWT.error(SWT.ERROR_INVALID_RANGE);
		return (GroupItem) items.get(index);
	}

	public void addExpandListener(ExpandListener listener) {
		checkWidget();
		if (listener == null)
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		// The same ExpandListener is wrapped once for each event type, and TypedListener routes
		// Expand and Collapse to the matching callback.
		addListener(SWT.Expand, new TypedListener(listener));
		addListener(SWT.Collapse, new TypedListener(listener));
	}

	/**
	 * Removes the listener.
	 * 
	 * @see ExpandListener
	 * @see #addExpandListener
	 */
	public void removeExpandListener(ExpandListener listener) {
		checkWidget();
		if (listener == null)
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		removeListener(SWT.Expand, listener);
		removeListener(SWT.Collapse, listener);
	}

	/**
	 * An index of -1 appends; otherwise the index must be an existing position and the item is
	 * inserted before it. The result is the item's final index, and the first item added also
	 * takes focus.
	 */
	int addItem(GroupItem item, int index) {
		checkWidget();
		if (index < -1 || index >= items.size()) {
			throw new IndexOutOfBoundsException("Index does not exist");
		}
		if (index == -1) {
			items.add(item);
		} else {
			items.add(index, item);
		}
		if (focusItem == null) {
			focusItem = item;
			focusItem.setFocus(true);
		}
		return items.indexOf(item);
	}

	public void remove(GroupItem item) {
		checkWidget();
		if (item == null)
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		int index = items.indexOf(item);
		remove(index);
	}

	public void remove(int index) {
		checkWidget();
		// If the focused item is removed, focus passes to the item now at the same index, or to
		// the last item when the end was removed. Removing index 2 of 3 moves focus to the new
		// index 1.
		GroupItem removed = (GroupItem) items.remove(index);
		if (removed == focusItem) {
			focusItem = items.isEmpty() ? null : (GroupItem) items.get(Math.min(index, items.size() - 1));
		}
		layout();
		redraw();
	}

	/**
	 * Tells assistive technology which child holds focus, by the focused item's id.
	 */
	protected void fireFocusAccessibilityEvent() {
		Accessible accessible = getAccessible();
		if (focusItem != null && accessible != null) {
			accessible.setFocus(focusItem.getItemID());
		}
	}
}
