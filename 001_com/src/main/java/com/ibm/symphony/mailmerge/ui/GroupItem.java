/*
 * A header row for a GroupBar, with an expand/collapse image, an optional item image, text and an
 * optional child control shown below it while expanded. The bar places each item through
 * setBounds, draws it with paint, hit-tests it with contains and sizes it with getPreferredSize.
 * Text size and expand-image size are cached lazily, and a zero size means measure again; setFont
 * and setExpand clear these caches. Items with the SEPARATOR style draw only two lines at a fixed
 * 2-pixel height. Disposing an item removes it from its bar.
 */
package com.ibm.symphony.mailmerge.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;

public class GroupItem extends Item
{
    private static final int MARGIN_LEFT = 2;
    
    private static final int MARGIN_TOP = 2;
    private static final int MARGIN_BOTTOM = 2;
    private static final int GAP = 4;
    private static final int SEPARATOR_HEIGHT = 2;
    
    /**
     * These are fetched once from the default display while the class initialises. The top and
     * bottom lines in these colours make up the 2-pixel separator.
     */
    private static final Color SEPARATOR_BOTTOM = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
    private static final Color SEPARATOR_TOP = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
    private static final Color DISABLE_COLOR = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
    
    private GroupBar bar;
    private Control control;
    private Color fgColor;
    private Color bgColor;
    private Font font;

    /**
     * bounds is the area the bar last assigned. oldBounds is the last area that was applied, so
     * setBounds can skip an unchanged area and redraw can repaint both the old and the new area.
     */
    private Rectangle bounds = new Rectangle(0,0,0,0);
    private Rectangle oldBounds = new Rectangle(0,0,0,0);
    /**
     * Cached bounds of the item image; all zero when there is no image.
     */
    private Rectangle imgBounds = new Rectangle(0,0,0,0);
    /**
     * Cached size of the current expand or collapse image; (0,0) means it is not yet copied from
     * the bar.
     */
    private Point expandImgSize = new Point(0,0);
    
    /**
     * Cached text extent; (0,0) makes getHeaderHeight measure it again.
     */
    Point txtSize = new Point(0,0);
    private boolean expand;
    private boolean focus;
    private boolean separator;
    private boolean enabled = true;
    /**
     * The minimum height from setHeight, used as a floor in setBounds and in getPreferredSize.
     */
    private int itemHeight;
   
    private int itemID = -1; 
   
    public GroupItem(GroupBar parent, int style) {
    	this(parent, style, -1);
    }

    public GroupItem(GroupBar parent, int style, int index) {
    	super(parent, style);
    	this.bar = parent;
    	if ((getStyle() & SWT.SEPARATOR) != 0) {
    		separator = true;
    	}
    	// Registers with the bar, which returns this item's ID; the two-argument constructor
    	// passes index -1.
    	itemID = parent.addItem(this, index);
    }
    
    /**
     * Draws the header only, since the child control paints itself. Separators return right after
     * their two lines. Each part is vertically centred in the header height.
     */
    void paint(GC gc) {
    	gc.setBackground(getBackground());
    	if (enabled)
    		gc.setForeground(getForeground());
    	else
    		gc.setForeground(DISABLE_COLOR);
    	gc.setFont(getFont());
    	Rectangle rect = bar.translate(bounds);
    	if (separator) {
    		drawSeparator(gc, rect);
    		return;
    	}

    	int height = getHeaderHeight();
    	gc.fillRectangle(rect.x, rect.y,rect.width, height);

    	// A collapsed item shows the bar's expandImage, and an expanded one shows collapseImage.
    	Image image = !expand ? bar.expandImage : bar.collapseImage;
    	Point imgSize = getExpandImgSize();
    	// Example: header 20 and image 16 give an offset of 2 below the top.
    	int y = (height - imgSize.y)/2;
    	int x = rect.x + MARGIN_LEFT;
    	if (image!=null) 
    		gc.drawImage(image, 
    				0, 0, imgSize.x, imgSize.y, 
    				x,rect.y + y,imgSize.x, imgSize.y);

    	y = (height - imgBounds.height)/2;
    	// The item image starts after the expand image and a 4-pixel gap; with a 16-wide expand
    	// image it starts at x+22.
    	x += imgSize.x + GAP;
    	if (getImage()!=null) 
    		gc.drawImage(getImage(), 
    				0, 0, imgBounds.width, imgBounds.height, 
    				x,rect.y + y,imgBounds.width, imgBounds.height);

    	if (getText() != null) {
    		// getHeaderHeight above has already filled txtSize, so subtracting half its height
    		// centres the text on the header's midline.
    		y = height / 2;
    		x += imgBounds.width + GAP;
    		int flag = SWT.DRAW_TRANSPARENT | SWT.DRAW_TAB | SWT.DRAW_MNEMONIC;
    		gc.drawText(getText(), x, rect.y + y - txtSize.y/2, flag);
    	}

    	// The focus rectangle is drawn only while the bar itself has focus. Its width spans the
    	// left margin, both images, the text and three gaps, and it is inset vertically by the
    	// margins.
    	if (focus && bar.isFocusControl()) {
    		gc.drawFocus(rect.x, rect.y + MARGIN_TOP, 
    				imgSize.x  + txtSize.x  + imgBounds.width  +  GAP * 3 + MARGIN_LEFT,height - MARGIN_TOP - MARGIN_BOTTOM);
    	}

    }

    private void drawSeparator(GC gc, Rectangle bounds) {
    	gc.setForeground(SEPARATOR_TOP);
    	gc.drawLine(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y);
    	gc.setForeground(SEPARATOR_BOTTOM);
    	gc.drawLine(bounds.x, bounds.y+1, bounds.x + bounds.width, bounds.y+1);
    }

    /**
     * Only the header counts as a hit, so points over the child control area return false. Edges
     * are inclusive, and the points are tested against untranslated bounds.
     */
    boolean contains(Point pt) {
    	int height = getHeaderHeight();
    	if (pt.x >= bounds.x && pt.x <=  bounds.x + bounds.width 
    			&& pt.y >= bounds.y && pt.y <=  bounds.y + height) {
    		return true;
    	}
        return false;
    }

    /**
     * A collapsed item reports only its header height, whatever height the bar assigned.
     */
    Rectangle getBounds() {
    	if (expand)
    		return this.bounds;
    	return new Rectangle(bounds.x,bounds.y,bounds.width,getHeaderHeight());
    }

    /**
     * Creates a temporary GC on the bar to measure the text with the current font, then disposes
     * it.
     */
    private Point getTextSize() {
    	GC gc = new GC(bar);
    	gc.setFont(getFont());
    	Point size = gc.textExtent(getText(), SWT.DRAW_TRANSPARENT | SWT.DRAW_DELIMITER | SWT.DRAW_TAB);
    	gc.dispose();
    	return size;
    }

    void setBounds(Rectangle bounds) {
    	setBounds(bounds.x,bounds.y,bounds.width,bounds.height);
    }
    
    void setBounds(int x, int y, int width, int height) {
    	this.bounds.x = x;
    	this.bounds.y = y;
    	this.bounds.width = width;
    	// The assigned height is raised to at least itemHeight.
    	this.bounds.height = Math.max(height,itemHeight);
    	if (bounds.equals(oldBounds)) 
    		return;
    	// The child control is indented by the expand-image width plus the margin and gap, and it
    	// fills the rest below the header. Example: a 16-wide image gives space 22.
    	if (control != null && expand) {
    		Rectangle rect =  bar.translate(bounds);
    		int space = getExpandImgSize().x + MARGIN_LEFT + GAP;
    		int headerHeight = getHeaderHeight();
    		control.setBounds(rect.x + space, rect.y + headerHeight, 
    				rect.width - space, 
    				Math.max(rect.height, itemHeight) - headerHeight);
    	}
    	// Redraw comes before oldBounds is updated, so the repainted union still covers the area
    	// being vacated.
    	redraw();
    	oldBounds.x = bounds.x;
    	oldBounds.y = bounds.y;
    	oldBounds.width = bounds.width;
    	oldBounds.height = bounds.height;
    }
    
    void redraw() {
    	Rectangle union = oldBounds.union(bounds);
    	union =  bar.translate(union);
        // The area is widened upward by bar.spacing and grown by the same amount, so the gap above
        // the item is also repainted.
        bar.redraw(union.x,union.y - bar.spacing,union.width,union.height + bar.spacing,true);
    }
    
    public int getItemID() {
    	return itemID;
    }

    public void setFont(Font font) {
    	checkWidget();
    	if (font != null && font.isDisposed()) SWT.error(SWT.ERROR_INVALID_ARGUMENT);
    	if (this.font == font) return;
    	this.font = font;
    	// Clearing the cached size makes the next getHeaderHeight re-measure the text in the new
    	// font.
    	txtSize.y = txtSize.x = 0;
    	redraw();
    }

    public Font getFont() {
    	checkWidget();
    	if (font==null) return bar.getFont();
    	return font;
    }

    /**
     * Height is the tallest of the text, the item image and the expand image, plus 4 for margins.
     * Example: text 15, image 16, expand 9 gives 20.
     */
    int getHeaderHeight() {
    	if (separator) 
    		return SEPARATOR_HEIGHT;

    	if (txtSize.x == 0 && txtSize.y == 0)
    		txtSize = getTextSize();

    	int height = Math.max(txtSize.y,imgBounds.height);
    	return  Math.max(getExpandImgSize().y,height) + MARGIN_TOP + MARGIN_BOTTOM;
    }

    /**
     * The width here leaves out the expand image; the height adds the control's preferred height
     * only when expanded.
     */
    Point getPreferredSize() {

    	int height = getHeaderHeight();
    	if (!expand || control == null) 
    		return new Point(txtSize.x + GAP + imgBounds.width,height);

    	Point size = control.computeSize(SWT.DEFAULT,SWT.DEFAULT);
    	return new Point(txtSize.x + GAP + imgBounds.width,height+size.y);
    }

    /**
     * A separator takes the width hint as it is. An expanded item with a control is as wide as the
     * wider of the header row and the control. Its height is the header plus the larger of the
     * control height and itemHeight.
     */
    Point getPreferredSize(int wHint, int hHint) {
    	if (separator)
    		return new Point(wHint, SEPARATOR_HEIGHT);

    	int headerHeight = getHeaderHeight();
    	if (expand&&control!=null) {
    		int width = SWT.DEFAULT;
    		int height = SWT.DEFAULT;
    		if (wHint != SWT.DEFAULT) 
    			width = wHint;
    		if (hHint != SWT.DEFAULT) 
    			height = hHint;
    		Point size = control.computeSize(width,height,true);
    		return new Point(Math.max(
    				getExpandImgSize().x  + GAP + txtSize.x  + GAP 
    				+ imgBounds.width,size.x), 
    				headerHeight + Math.max(size.y,itemHeight));
    	} 

    	return new Point(txtSize.x + GAP + imgBounds.width,headerHeight);
    }

    private Point getExpandImgSize() {
    	if (expandImgSize.x ==0 && expandImgSize.y ==0) {
    		resetSize();
    	}
    	return expandImgSize;
    }

    /**
     * Picks the bar's expand-image or collapse-image size to match the current state.
     */
    private void resetSize() {
    	expandImgSize.x = !expand ? bar.expandImgSize.x : bar.collapseImgSize.x;
    	expandImgSize.y = !expand ? bar.expandImgSize.y : bar.collapseImgSize.y ;
    }

    /**
     * Only stores the value; nothing is laid out or redrawn until the bar next calls setBounds.
     */
    public void setHeight(int height) {
    	checkWidget ();
    	itemHeight = height;
    }

    public int getHeight() {
    	checkWidget();
    	return itemHeight;
    }

    public void setForeground(Color fg) {
    	checkWidget();
    	if (fg != null && fg.isDisposed()) 
    		SWT.error(SWT.ERROR_INVALID_ARGUMENT);
    	if (fgColor == fg) 
    		return;
    	this.fgColor = fg;
    	redraw();
    }

    @Override
    public void setImage(Image image){
    	super.setImage(image);
    	// Caches the image bounds for layout and painting; no redraw is requested.
    	if (image != null) 
    		this.imgBounds = image.getBounds();
    	else
    		this.imgBounds = new Rectangle(0,0,0,0);
    }

    @Override
    public void setText(String text){
    	super.setText(text);
    	// Measures at once; a null text keeps the previous size.
    	if (text != null) {
    		this.txtSize = getTextSize();
    	}
    }

    public Color getForeground() {
    	checkWidget();
    	if (fgColor==null) 
    		return bar.getForeground();
    	return fgColor;
    }

    public void setBackground(Color bgColor) {
    	checkWidget();
    	if (bgColor != null && bgColor.isDisposed()) SWT.error(SWT.ERROR_INVALID_ARGUMENT);
    	if (this.bgColor == bgColor) return;
    	this.bgColor = bgColor;
    	redraw();
    }

    public Color getBackground() {
    	checkWidget();
    	if (bgColor==null) 
    		return bar.getBackground();
    	return bgColor;
    }

    /**
     * Shows or hides the control, resets the cached expand-image size for the other image, then
     * asks the bar to lay out again, since the item's height changes.
     */
    public void setExpand(boolean expand) {
    	checkWidget();
    	if (this.expand == expand) 
    		return;
    	this.expand = expand;
    	if (control!=null &&  !control.isDisposed()) control.setVisible(expand);
    	resetSize();
    	bar.layout();
    }

    public boolean isExpand() {
    	checkWidget();
    	return expand;
    }

    public void setControl(Control control) {
    	checkWidget();
    	if (control != null) {
    		if (control.isDisposed ()) SWT.error (SWT.ERROR_INVALID_ARGUMENT);
    		// The control must be a direct child of the bar, because setBounds positions it in the
    		// bar's coordinates.
    		if (control.getParent () != bar) SWT.error (SWT.ERROR_INVALID_PARENT);
    	}
    	this.control = control;
    	if (control != null)
    		control.setVisible(expand);
    }

    public Control getControl() {
    	checkWidget();
    	return control;
    }

    public void setFocus(boolean focus) {
    	checkWidget();
    	this.focus = focus;
    	// An accessibility event fires only when focus is gained; losing focus just repaints.
    	if (focus) bar.fireFocusAccessibilityEvent();
    	redraw();
    }

    public boolean isFocusItem() {
    	checkWidget();
    	return focus;
    }
    
    public boolean isSeparator() {
    	checkWidget();
    	return separator;
    }
    
    public void setEnabled(boolean enabled) {
    	checkWidget();
    	this.enabled = enabled;
    	redraw();
    }
    
    public boolean isEnabled() {
    	checkWidget();
    	return enabled;
    }

    public GroupBar getGroupBar() {
    	checkWidget();
    	return bar;
    }
  
    @Override
    public String toString() {
    	if (isSeparator()) return "Separator"; //$NON-NLS-1$
    	return super.toString();
    }
  
    @Override
    public void dispose() {
    	// Returns early on a second call, so removal from the bar happens once. The geometry and
    	// bar references are then cleared.
    	if (isDisposed()) return;
    	super.dispose();
    	bar.remove(this);
    	bounds = null;
    	oldBounds = null;
    	imgBounds =null;
    	txtSize = null;
    	expandImgSize = null;
    	bar = null;
    }

}
