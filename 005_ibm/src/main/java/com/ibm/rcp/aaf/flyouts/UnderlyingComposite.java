package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.menuactions.CloseWindowAction;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * This hosts the main content with no layout manager. The two fly-outs are created on the parent,
 * not on this composite.
 */
public class UnderlyingComposite extends Composite
{
	private static final Logger logger = Logger.getLogger(UnderlyingComposite.class.getPackage().getName());
	private static final String CLASSNAME = UnderlyingComposite.class.getName();

    private FlyOut _navigator;
    private FlyOut _palette;
    private MainComposite _mainContent;

    private Control _perspectiveComposite;

    public UnderlyingComposite(Composite parent, int style)
    {
        super(parent, style);
        // With a null layout, children are placed by explicit bounds. Own bounds are taken once
        // from the parent's client area.
        setLayout(null);
        setBounds(getParent().getClientArea());

        _navigator = new FlyOut(parent, true);
        _palette = new FlyOut(parent, false);
        _mainContent = new MainComposite(this, _navigator, _palette);

    }

    /**
     * The listeners created here read AAFWindowAdvisor.s_underlyingComposite, so it must already
     * refer to this composite.
     */
    public void init()
    {
        Display display = this.getDisplay();
        _navigator.getFlyOutContent().initialiseNavigator();

        // Fly-out navigators are also responsible for creating the side shelf.
        _navigator.getFlyOutContent().initialiseSideShelf();
        _palette.getFlyOutContent().initialisePalette();
        IPreferenceStore store = AAFPlugin.getDefault().getPreferenceStore();

        // set Preferred Widths for Navigator and Palette

        double navRatio = 0;
        // A ratio of 0 means unset, and it selects the default widths further down.
        double palRatio = 0;
		try {
			if (!store.getString("ratioNavigator").equals("")) {//$NON-NLS-1$ //$NON-NLS-2$
				// Locale.ENGLISH makes "0.25" parse with a dot decimal whatever the user's locale
				// is.
				navRatio = NumberFormat.getInstance(Locale.ENGLISH)
						.parse(store.getString("ratioNavigator")).doubleValue(); //$NON-NLS-1$
			}

			if (!store.getString("ratioPalette").equals("")) {//$NON-NLS-1$ //$NON-NLS-2$
				palRatio = NumberFormat.getInstance(Locale.ENGLISH)
						.parse(store.getString("ratioPalette")).doubleValue(); //$NON-NLS-1$
			}
		} catch (ParseException e) {
			// A parse failure skips everything after it, so a bad navigator ratio also leaves the
			// palette ratio at 0.
			logger.logp(Level.SEVERE, CLASSNAME, "init", LogMessages.err_ParsingRatios, e);//$NON-NLS-1$
		}
        // For example, a ratio of 0.2 with a 1280 px perspective gives 256 px.
        double prefNavWidth = navRatio * _navigator.getPerspectiveBounds().width;
        double prefPalWidth = palRatio * _palette.getPerspectiveBounds().width;
        double maxWidth = 1024;

        // make sure values set in plugin_customisation are not larger than the
        // maxWidth of 1024px
        if (prefNavWidth > maxWidth)
        {
            prefNavWidth = FlyOut.DEFAULT_FLYOUT_WIDTH;
            store.setValue("ratioNavigator", 0.0); //$NON-NLS-1$
        }

        if (prefPalWidth > maxWidth)
        {
            prefPalWidth = FlyOut.DEFAULT_FLYOUT_PALETTE_WIDTH;
            store.setValue("ratioPalette", 0.0); //$NON-NLS-1$
        }
        // The cast truncates the width. A ratio of 0 falls back to the navigator's minimum width,
        // or to 200 px for the palette.
        if (navRatio != 0)
        {
            _navigator.setFlyOutWidth((int) prefNavWidth);
        }
        else _navigator.setFlyOutWidth(_navigator.getFlyOutContent().getNavigatorMinWidth());
        if (palRatio != 0)
        {
            _palette.setFlyOutWidth((int) prefPalWidth);
        }
        else
            _palette.setFlyOutWidth(FlyOut.DEFAULT_FLYOUT_PALETTE_WIDTH);

        // Set listener for handling user pushing Gripper to show FlyOut.
        ShowFlyOutsListener showNavLsnr = new ShowFlyOutsListener();
        // A mouse-up on either gripper toggles that fly-out open or closed.
        _navigator.getGripper().addListener(SWT.MouseUp, showNavLsnr);
        ShowFlyOutsListener showPalLsnr = new ShowFlyOutsListener();
        _palette.getGripper().addListener(SWT.MouseUp, showPalLsnr);

        SashListener sashLsnrLeft = new SashListener();
        _navigator.getSash().addSelectionListener(sashLsnrLeft);
        SashListener sashLsnrRight = new SashListener();
        _palette.getSash().addSelectionListener(sashLsnrRight);

        // An auto-close listener is needed in order to close whichever
        // of the fly-out is open on any mouse click if it is not pinned.
        AutoCloseFlyOutListener filterLsnr = new AutoCloseFlyOutListener();
        // A display filter sees every MouseDown in the application before the target widget does.
        display.addFilter(SWT.MouseDown, filterLsnr);

        // This static is a shortcut to enable the filter to remain active
        // but ignore it's actions exceptfor closing always during window close.
        // see CloseWindowAction
        com.ibm.rcp.aaf.menuactions.CloseWindowAction.s_displayFilter = filterLsnr;

        ShellResizeListener shellResize = new ShellResizeListener();
        this.addControlListener(shellResize);

        // retrieve preferences
        _navigator.setFlyOutPin(store.getBoolean("flyout.navigator.pinned")); //$NON-NLS-1$
        _palette.setFlyOutPin(store.getBoolean("flyout.palette.pinned")); //$NON-NLS-1$
        _navigator.setFlyOutOpen(store.getBoolean("flyout.navigator.open")); //$NON-NLS-1$
        _palette.setFlyOutOpen(store.getBoolean("flyout.palette.open")); //$NON-NLS-1$

    }

    public FlyOut getNavigator()
    {
        return _navigator;
    }

    public FlyOut getPalette()
    {
        return _palette;
    }

    public MainComposite getMainContent()
    {
        return _mainContent;
    }

    public void setPerspectiveComposite(Control perspectiveControl)
    {
        this._perspectiveComposite = perspectiveControl;
        this._perspectiveComposite.setParent(this._mainContent);
        this._perspectiveComposite.moveAbove(null);
        // The new parent is laid out again so the reparented control gets sized.
        this._perspectiveComposite.getParent().layout();

    }

}
