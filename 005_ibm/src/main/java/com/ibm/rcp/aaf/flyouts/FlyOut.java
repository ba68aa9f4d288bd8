package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.widgets.Gripper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Shell;

/**
 * The swidget; container class for the flyout contents.  The gripper and
 * sash that belong to the flyout are created beside it in the same parent.
 * 
 */
public class FlyOut extends Composite {
	
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
	
	/**
	 * Are we hidden or pinned?
	 */
	boolean _pinned;
	
	/**
	 * gripper swidget
	 */
	Gripper _gripper;
	
	/**
	 * sash swidget
	 */
	Sash _sash;
	
	/**
	 * content composite
	 */
	Composite _contentComposite;
		
	/**
	 * grid data
	 */
	GridData _data;
	
	/**
	 * flyout content
	 */
	private FlyOutContent _flyoutContent;
	
	/**
	 * flag to know if flyout is open or not
	 */
	private boolean _isOpen = true;
	
	/**
	 * flag to know if flyout is pinned or not
	 */
	private boolean _isFlyOutPinned;
	
	/**
	 * Is this flyout a left handed flyout?
	 */
	private boolean _leftFlyOut;
	
	/** 
	 * Width of gripper column
	 */
	public static final int GRIPPER_WIDTH = 8;
	
	/**
	 * Height of gripper column
	 */
	private static final int GRIPPER_HEIGHT = 80;
	
	/**
	 * Preference key set when the navigator flyout is open
	 */
	public static final String NAVIGATOR_OPEN = "flyout.navigator.open"; //$NON-NLS-1$
	
	/**
	 * Preference key set when the palette flyout is open
	 */
	public static final String PALETTE_OPEN = "flyout.palette.open"; //$NON-NLS-1$
	
	/**
	 * Preference key set when the navigator flyout is pinned
	 */
	public static final String NAVIGATOR_PINNED = "flyout.navigator.pinned"; //$NON-NLS-1$
	
	/**
	 * Preference key set when the palette flyout is pinned
	 */
	public static final String PALETTE_PINNED = "flyout.palette.pinned"; //$NON-NLS-1$
	
	/**
	 * Preference key for the proportion of the perspective width
	 * taken by the navigator
	 */
	public static final String RATIO_NAVIGATOR = "ratioNavigator"; //$NON-NLS-1$

	/**
	 * Preference key for the proportion of the perspective width
	 * taken by the palette
	 */
	public static final String RATIO_PALETTE = "ratioPalette"; //$NON-NLS-1$

	/**
	 * width of the sash swidget
	 */
	public static final int SASH_WIDTH = 2;	

	/**
	 * default width of the flyout
	 */
	public static final int DEFAULT_FLYOUT_WIDTH = 250;
	
	/**
	 * default width of the palette flyout
	 */
	public static final int DEFAULT_FLYOUT_PALETTE_WIDTH = 200;
	
	/**
	 * An open flyout will not be able to grow smaller than this
	 */
	private static final int MIN_FLYOUT_WIDTH = 80;
	
	/**
	 * width of a closed flyout
	 */
	private static final int ZERO_WIDTH = 0;

	/**
	 * Current width of the flyout page
	 */
	int _currentFlyOutWidth; 
	
    // last known perspective bounds
    private Rectangle _clientArea;
    
    /** 
     * Proportion of flyout page to workbench window's width
     */
    private double _widthRatio;
    
    /**
     * Remember previous flyout width
     */
    private int _rememberWidth = DEFAULT_FLYOUT_WIDTH;
    private List _visibilityListeners = new ArrayList();
    private List _pinnedListeners = new ArrayList();
	
	/**
	 * holds ratio of flyout when the pin state changes.
	 */
	private double _ratioWhileHidden;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param leftFlyOut
	 */
	public FlyOut(Composite parent, boolean leftFlyOut) {
		// The sash and gripper are siblings in the parent, not children of this flyout, so
		// setFlyOutWidth positions all three separately.
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		_sash = new Sash(parent, SWT.VERTICAL);
		_leftFlyOut = leftFlyOut;
		
		if ( _leftFlyOut ) {
			 _gripper = new Gripper(parent, SWT.RIGHT, true, GRIPPER_HEIGHT, GRIPPER_WIDTH);
		} // if
		else {
			_gripper = new Gripper(parent, SWT.LEFT, false, GRIPPER_HEIGHT, GRIPPER_WIDTH);
		} // else
		_sash.setBackground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));		
		// This skips the division while the parent has no width yet, which avoids dividing by
		// zero.
		if ( parent.getClientArea().width != ZERO_WIDTH ) {
			_widthRatio = (double) DEFAULT_FLYOUT_WIDTH / parent.getClientArea().width;
		} // if
		else { // if we can't get a valid ratio, set one anyway.
			_widthRatio = 0.2; 
		} // else
		_flyoutContent = new FlyOutContent(this, leftFlyOut);
		_flyoutContent.getViewForm().setDropDownVisible(false);
	}
	
	/**
	 * Store the open state of the flyout in preferences
	 * 
	 * @param open true for open, false for closed
	 */
	public void setFlyOutOpen(boolean open) {
		IPreferenceStore prefs = AAFPlugin.getDefault().getPreferenceStore();
		if (open) {
			if (_leftFlyOut)
				prefs.setValue(NAVIGATOR_OPEN, true);
			else
				prefs.setValue(PALETTE_OPEN, true);
		} else {
			if (_leftFlyOut)
				prefs.setValue(NAVIGATOR_OPEN, false);
			else
				prefs.setValue(PALETTE_OPEN, false);
		}
		// The preference is written before the UI changes.
		setFlyOutOpenWithoutPref(open);
	}

	/**
	 * Change the UI to look open or closed 
	 * without storing in the preferences
	 * 
	 * @param open true for open, false for closed
	 */
	public void setFlyOutOpenWithoutPref(boolean open) {
		if (!open) {
			hideFlyOut();
		} else {
			showFlyOut();
		}
		// Listeners are told on every call, even when the open state did not change.
		notifyFlyoutListeners(open);
	}
	
	public void setFlyoutVisible(boolean visible) {
		// The flyout itself shows only when open. The gripper and sash follow the argument.
		// Listeners hear false whenever visible is false.
		setVisible(visible && isFlyOutOpen());
		_gripper.setVisible(visible);
		_sash.setVisible(visible);		
		notifyFlyoutListeners(visible ? isFlyOutOpen() : false);
	}
	
	private void showFlyOut() {
		if ( !_isOpen ) {
			// The width is clamped up to MIN_FLYOUT_WIDTH, so a reopened flyout is never narrower
			// than 80.
			int width = getWidthFromRatio();			
			_clientArea = getPerspectiveBounds();
            if (width <= MIN_FLYOUT_WIDTH) {
            	width = MIN_FLYOUT_WIDTH;
            }
            
            setFlyOutWidth(width);

			// The gripper orientation is the reverse of the one hideFlyOut sets.
			if ( _gripper.isLeft() )
				_gripper.setOrientation(SWT.RIGHT);
			else
				_gripper.setOrientation(SWT.LEFT);
			_sash.setEnabled(true);
			
			_isOpen = true;
			// Only showing calls setVisible(true). Hiding just collapses the width to zero.
			setVisible(true);			
		}
	}
	
	private void hideFlyOut() {
		IPreferenceStore prefs = AAFPlugin.getDefault().getPreferenceStore();

		// The ratio is written only when going from open to closed, so repeated hides do not write
		// it again.
		if ( _isOpen ) {
			if (_leftFlyOut) {
				prefs.setValue(RATIO_NAVIGATOR, getRatioLocale(getRatioFromWidth(_currentFlyOutWidth)));
			} else {
				prefs.setValue(RATIO_PALETTE, getRatioLocale(getRatioFromWidth(_currentFlyOutWidth)));
			}
		}
		
		setFlyOutWidth(ZERO_WIDTH);

		if ( _gripper.isLeft() )
			_gripper.setOrientation(SWT.LEFT);
		else 
			_gripper.setOrientation(SWT.RIGHT);
		// A disabled sash cannot be dragged while the flyout is closed.
		_sash.setEnabled(false);
						
		_isOpen = false;
	}	
	
	/**
	 * Drag flyout based on mouse position.
	 * 
	 * @param p - the mouse position
	 */
	public void dragFlyOut(Point p) {
		IPreferenceStore prefs = AAFPlugin.getDefault().getPreferenceStore();
		int width;
		_clientArea = getPerspectiveBounds();
		
		// The width is clamped to 80 on both sides. For the right flyout with a client width of
		// 1000, p.x 700 gives width 300, and p.x 950 (beyond 920) gives 80. The ratio preference
		// is not written when clamped.
		if ( _leftFlyOut ) { // width is approximately x up to the edge of the work bench window.
			if ( p.x < MIN_FLYOUT_WIDTH ) {
				width =  MIN_FLYOUT_WIDTH;
			} // if
			else {
				width = p.x;
				prefs.setValue(RATIO_NAVIGATOR, getRatioLocale(getRatioFromWidth(_currentFlyOutWidth)));
			}
		} // if
		else {
			// width is the distance from x to the right boundary
			if ( p.x > _clientArea.width - MIN_FLYOUT_WIDTH ) { // compare with right boundary
				width = MIN_FLYOUT_WIDTH;
			}
			else {
				width = _clientArea.width - p.x;
				prefs.setValue(RATIO_PALETTE, getRatioLocale(getRatioFromWidth(_currentFlyOutWidth)));
			}
		} // else
		setFlyOutWidth(width);
	} // met
	
	// Every time the window is resized, needs to resize the navigator here
	public void resizeFlyOut() {	
		// _clientArea must be set before the first call; setFlyOutWidth sets it. If the old width
		// was 0, the stretch ratio is Infinity or NaN. NaN fails both branches below, so the width
		// is kept.
		int oldWidth = _clientArea.width;
		_clientArea = getPerspectiveBounds(); // get new client area, see if it's different
		// For example, when the window goes from 1000 to 800, the ratio is 0.8, and a 250 flyout
		// scales to 200.
		double stretchRatio = (double)_clientArea.width/oldWidth; // compare new -> old
		int width = _currentFlyOutWidth;
		
		if(this.isFlyOutOpen()) {
			// if stretch ratio < 1, the window is shrinking
			if(stretchRatio < 1) {
				// keep the flyout at least at the minimum width
				if ( _currentFlyOutWidth <= MIN_FLYOUT_WIDTH ) {
					_currentFlyOutWidth = MIN_FLYOUT_WIDTH;
					width = _currentFlyOutWidth;
				} // if
				// otherwise scale the flyout along with the window
				else if ( _currentFlyOutWidth <= _rememberWidth ) {
					// This also rewrites the open preference and notifies listeners on each
					// shrinking resize.
					setFlyOutOpen(true);										
					width = (int) (_currentFlyOutWidth * stretchRatio);
				} // else if
				else {
					width = _currentFlyOutWidth;
					_rememberWidth = _currentFlyOutWidth;
				} // else
			} // if
			else if ( stretchRatio >= 1 ) { 
				if ( _currentFlyOutWidth <= _rememberWidth  ) {
					width = (int) (_currentFlyOutWidth * stretchRatio);
				} // if
				else {
					// The width comes from the navigator's content for both the left and right
					// flyouts.
					width = AAFWindowAdvisor.s_underlyingComposite.getNavigator().getFlyOutContent().getNavigatorMinWidth();					
				} // else
			} // else if (stretchRatio >= 1)
		} // if flyout is open
		// This runs even when the flyout is closed, so the zero width is re-laid out against the
		// new bounds.
		setFlyOutWidth(width);
	} // met resizeFlyout
	
	/**
	 * Check to see whether or not flyout should close based on the 
	 * widget of the event causing the method to run.
	 * 
	 * @param widget
	 */
	public void flyOutAutoClose(Control widget) {
		// This walks up from the event widget. Reaching this flyout, its sash or its gripper keeps
		// it open. Reaching a direct child of the shell, or a widget with no parent, closes it.
		if (isDisposed())
			return;

		if (isFlyOutOpen() && !isFlyOutPinned()) {
			// Events on a shell itself never close the flyout.
			if(widget instanceof Shell)
				return;
			if(widget.isDisposed())
				return;
			while (!widget.equals(this) && 
					!widget.equals(getSash()) && 
					!widget.equals(getGripper())) {
				final Control parent = widget.getParent();
				if (parent != null && !parent.isDisposed() && (parent.equals(getShell()) || parent.equals(null)) || parent == null) {
					setFlyOutOpen(false);
					break;
				}
				widget = widget.getParent();
			}
		}			
	}

	/**
	 * The pinned state of the flyout
	 * 
	 * @return pinned state
	 */
	public boolean isFlyOutPinned() {
		return _isFlyOutPinned;
	}
	
	/**
	 * Sets the pinned state of the flyout
	 * 
	 * @param pinned state
	 */
	public void setFlyOutPin(boolean pinned) {
		IPreferenceStore prefs = AAFPlugin.getDefault().getPreferenceStore();

		if (pinned) {
			if (_leftFlyOut)
				prefs.setValue(NAVIGATOR_PINNED, true);
			else
				prefs.setValue(PALETTE_PINNED, true);
		} else {
			if (_leftFlyOut)
				prefs.setValue(NAVIGATOR_PINNED, false);
			else
				prefs.setValue(PALETTE_PINNED, false);
		}
		// The field is set after the preference and before the listeners run, so listeners read
		// the new state.
		_isFlyOutPinned = pinned;
		notifyFlyoutPinnedListeners(pinned);
		
		/*
		 * while the flyout is open, save the current ratio;
		 * in any case force the main content to re-layout.
		 */ 
		if ( _isOpen ) {
			_ratioWhileHidden = getRatioFromWidth(_currentFlyOutWidth);
			if ( _leftFlyOut )
				prefs.setValue(RATIO_NAVIGATOR, getRatioLocale(_ratioWhileHidden));
			else
				prefs.setValue(RATIO_PALETTE, getRatioLocale(_ratioWhileHidden));
		}
		
		// The main content is re-laid out whether or not the flyout is open.
		AAFWindowAdvisor.s_underlyingComposite.getMainContent().resize();
	}
	
	/**
	 * Set the width of the flyout and its component swidgets.
	 * 
	 * @param width
	 */
	public void setFlyOutWidth(int width) {
		_currentFlyOutWidth = width;
		_clientArea = getPerspectiveBounds();

		// This centres the gripper vertically. A height of 600 gives (600 - 80) / 2 = 260.
		int y = (_clientArea.height - GRIPPER_HEIGHT) / 2;
		
		if ( _leftFlyOut)
		{
			// For the left flyout, the sash and gripper both sit at x = width, just right of the
			// content.
			setBounds(_clientArea.x, _clientArea.y, _currentFlyOutWidth, _clientArea.height);
			_sash.setBounds(_currentFlyOutWidth, _clientArea.y, SASH_WIDTH, _clientArea.height);
			_gripper.setBounds(_currentFlyOutWidth, y, GRIPPER_WIDTH, GRIPPER_HEIGHT);
		}
		else
		{
			// For the right flyout, with a client width of 1000 and a width of 200, the flyout x
			// is 800, the sash x is 798 and the gripper x is 792.
			setBounds((_clientArea.width - _currentFlyOutWidth), _clientArea.y, _currentFlyOutWidth, _clientArea.height);
			_sash.setBounds((_clientArea.width - (_currentFlyOutWidth + SASH_WIDTH)), _clientArea.y, SASH_WIDTH, _clientArea.height);
			_gripper.setBounds((_clientArea.width - (_currentFlyOutWidth + GRIPPER_WIDTH)), y, GRIPPER_WIDTH, GRIPPER_HEIGHT);
		}
		
		// This is updated on every call, including when closing to width zero.
		_rememberWidth = width;
		AAFWindowAdvisor.s_underlyingComposite.getMainContent().resize();
		// The gripper and sash can overlap, so the gripper is kept above the sash in z-order.
		_gripper.moveAbove(_sash);
	}
	
	// always yields the fixed ratio 0.2
	private double getRatioFromWidth(double width) {
		Rectangle aafClientArea = getPerspectiveBounds();
		if ( aafClientArea.width == 0 ) {
			width = 1000;
		}
		_widthRatio = 0.2;		
		return _widthRatio;
	}
	
	// reads the stored ratio, but always yields the minimum flyout width
	private int getWidthFromRatio() {
		IPreferenceStore prefs = AAFPlugin.getDefault().getPreferenceStore();
		int width = ZERO_WIDTH;
		if (_leftFlyOut) {
			width = (int) (prefs.getDouble(RATIO_NAVIGATOR) * getPerspectiveBounds().width);
		}
		else {
			width = (int) (prefs.getDouble(RATIO_PALETTE) * getPerspectiveBounds().width);
		}
		return MIN_FLYOUT_WIDTH;
	}
	
    /**
     * Get the gripper swidget for this flyout
     * @return Gripper this flyout's gripper
     */
	public Gripper getGripper() {
		return _gripper;
	}

    /**
     * @return Sash this flyout's sash
     */
	public Sash getSash() {		
		return _sash;
	}
	
	/**
	 * Test the open state of the flyout.  This state is not related to rather the flyout
	 * visual is open or not.  It is to do with its size.  If its open it will have a defined
	 * size.  If its not open its size will be zero.
	 * @return true if flyout is open.
	 */
	public boolean isFlyOutOpen() {
		return _isOpen;
	}
	
	/**
	 * Adds a listener that is notified when the flyout is opened, closed
	 * or its visibility changes.  A listener is only added once.
	 * 
	 * @param listener
	 */
	public void addFlyoutVisibilityListener(FlyoutVisibilityListener listener) {
		// Adding the same listener again is ignored. Removing a listener that is absent changes
		// nothing.
		if (!_visibilityListeners.contains(listener))
			_visibilityListeners.add(listener);
	}
	
	public void removeFlyoutVisibilityListener(FlyoutVisibilityListener listener) {
		_visibilityListeners.remove(listener);
	}
	
	private void notifyFlyoutListeners(boolean state) {
		// The size is re-read each pass, so a listener added during notification is also called.
		for (int i = 0; i < _visibilityListeners.size(); i++) {			
			((FlyoutVisibilityListener)_visibilityListeners.get(i)).setFlyoutVisibility(state);
		}
	}
	
	public void addFlyoutPinnedListener(FlyoutPinnedListener listener) {
		if (!_pinnedListeners.contains(listener))
			_pinnedListeners.add(listener);
	}
	
	public void removeFlyoutPinnedListener(FlyoutPinnedListener listener) {
		_pinnedListeners.remove(listener);
	}
	
	private void notifyFlyoutPinnedListeners(boolean state) {
		for (int i = 0; i < _pinnedListeners.size(); i++) {			
			((FlyoutPinnedListener)_pinnedListeners.get(i)).setPinState(state);
		}
	}

	/**
	 * Return the content for this part of the UI
	 * @return the flyout content
	 */
	public FlyOutContent getFlyOutContent() {
		return _flyoutContent;
	}
	
	/**
	 * Update flyout area on screen
	 */
	public void refreshFlyOut() {
		Rectangle r = _flyoutContent.getBounds();
		_flyoutContent.redraw(r.x,r.y,r.width,r.height,true);
		_gripper.redraw();
		_sash.redraw();
	}

	/**
	 * Get the visible area of the AAF part of this application
	 * @return Rectangle client area of the AAF composite mapped to the parent's coordinates
	 */
	public Rectangle getPerspectiveBounds() {
		// The bounds are expressed in the parent's coordinates, so they can be passed straight to
		// setBounds on this flyout and its siblings.
		if (AAFWindowAdvisor.s_underlyingComposite == null)
			return getParent().getClientArea();
		else {
			Rectangle rect = AAFWindowAdvisor.s_underlyingComposite.getClientArea();
			return Display.getCurrent().map(AAFWindowAdvisor.s_underlyingComposite, getParent(), rect);
		}
	}
	
	
	/**
	 * Formats the ratio with the English locale so that the decimal
	 * separator is always a point.
	 * 
	 * @param ratio ratio between the collapsed distance and full expanded distance
	 * @return the formatted decimal
	 */
	public String getRatioLocale(double ratio) {
		// The default format keeps at most three fraction digits, so 0.23456 is stored as "0.235".
		return NumberFormat.getInstance(Locale.ENGLISH).format(ratio);		
	}
} // class
