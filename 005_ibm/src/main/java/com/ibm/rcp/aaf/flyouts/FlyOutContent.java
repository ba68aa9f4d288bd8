/*
 * Hosts a view stack whose main view form shows either a navigator or a component palette, chosen
 * by calling initialiseNavigator or initialisePalette after construction; each sets the form's
 * title, content, context menu and toolbar through setup. A right-click on the form opens the
 * context menu that matches its current content. initialiseSideShelf adds a second form below, and
 * the two forms share their height split through preference ratios in units of 1/10000: these are
 * written on every shelf resize and read back as layout data when the forms are initialised.
 * Dispose listeners release the colors, fonts and images created here.
 */
package com.ibm.rcp.aaf.flyouts;

import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.SaveAsTemplateDialog;
import com.ibm.rcp.jface.themes.IThemeService;
import com.ibm.rcp.swt.swidgets.SComposite;
import com.ibm.rcp.swt.swidgets.SToolBar;
import com.ibm.rcp.swt.swidgets.SToolItem;
import com.ibm.rcp.swt.swidgets.SViewForm;
import com.ibm.rcp.swt.swidgets.SViewStack;
import com.ibm.rcp.swt.swidgets.StyleService;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;

public class FlyOutContent extends Composite {

	private SViewStack _sViewStack;
	private SViewForm _sViewForm;

	private ImageDescriptor _imgDesc;
	private Image _flyoutIcon;
	private Menu _navMenu;
	private Menu _paletteMenu;

	/**
	 * Running sum of the widths of the Save and Save As tool items, each plus BUTTON_EXTRA_WIDTH;
	 * initialiseNavigator compares it with _navigatorMinWidth.
	 */
	private int sToolItemWidth = 0;
	private int BUTTON_EXTRA_WIDTH = 5;

	/**
	 * Holds this composite so the anonymous palette listener can pass it to Display.map as a
	 * coordinate source.
	 */
	private FlyOutContent _default;
	private SComposite _toolBarComp;
	private Label _lblAppName;
	
	/**
	 * This is recalculated based on the Save/Saveas buttons
	 */
	private int _navigatorMinWidth = 250;
	
	/**
	 * Preference keys for the stored height shares of the shelf and navigator forms; LAYOUT_RATIO
	 * is the data key on each view form that carries its share, in units of 1/10000 (7500 means
	 * 75%).
	 */
	private static final String SHELF_RATIO = "shelfcomponents_ratio";
	private static final String NAV_RATIO = "navcomponents_ratio";
	private static final String LAYOUT_RATIO = "LAYOUT_RATIO";
	
	public FlyOutContent(Composite composite, boolean transparent) {
		
		super(composite, SWT.NONE);

		_default = this;
		
		FillLayout layout = new FillLayout();
		layout.marginWidth = 2;
		super.setLayout(layout);

		_sViewStack = new SViewStack(this, SWT.None);
		_sViewStack.setDndAllowed(false);
		
		_imgDesc = AAFPlugin.getImageDescriptor("resources/component.gif"); //$NON-NLS-1$
		
		//A 1x1 image leaves the tab without a visible icon.
		_flyoutIcon = new Image(Display.getCurrent(), 1, 1);

		// The form starts with no title and the blank icon; setup supplies the title once the
		// content is known.
		_sViewForm = _sViewStack.createViewForm(null, _flyoutIcon);
		_sViewForm.setData("class", "shelf");

		// make the toolbar composite
		GridLayout gl = new GridLayout(4, false);
		gl.marginHeight = 2;
		gl.marginWidth = 4;
		gl.verticalSpacing = 5;
		gl.horizontalSpacing = 5;

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;

		// Four-column grid that holds the application name label and, in navigator mode, the
		// Save/Save As toolbar; it is set as the form's toolbar in initialiseNavigator.
		_toolBarComp = new SComposite(_sViewForm, SWT.NONE);
		_toolBarComp.setLayout(gl);
		_toolBarComp.setBackground(_sViewForm.getBackground());
		_toolBarComp.setData("class", "CommonNavigatorView");
		_toolBarComp.setLayoutData(gd);

		GridData labelGD = new GridData(GridData.FILL_HORIZONTAL);
		labelGD.grabExcessHorizontalSpace = true;
		labelGD.verticalAlignment = GridData.CENTER;

		_lblAppName = new Label(_toolBarComp, SWT.None);
		_lblAppName.setText(AAFPlugin.getEditModeController()
				.getPageManager().getRootPageItem().getName());
		_lblAppName.setLayoutData(labelGD);
		// This color and the bold font below belong to this composite and are freed in the dispose
		// listener registered just after.
		final Color appNameColor = new Color(this.getDisplay(), 0x39, 0x57, 0x7A);
		_lblAppName.setForeground(appNameColor);
		// Only the first FontData is used; OR-ing in SWT.BOLD keeps any existing style bits such
		// as italic.
		FontData fontData = _lblAppName.getFont().getFontData()[0];
		fontData.setStyle(fontData.getStyle() | SWT.BOLD);
		final Font f = new Font(this.getDisplay(), fontData);
		_lblAppName.setFont(f);
		final Image blankIcon = _flyoutIcon;
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				appNameColor.dispose();
				f.dispose();
				blankIcon.dispose();
				// initialiseNavigator replaces _flyoutIcon with a loaded image, so that image is
				// freed here as well; the inequality check keeps the blank icon from being
				// disposed twice.
				if (_flyoutIcon != null && _flyoutIcon != blankIcon)
					_flyoutIcon.dispose();
			}
		});

		// Styling is applied only when both the theme service and its style service exist;
		// otherwise the widgets keep their default look.
		IThemeService themeService = AAFPlugin.getDefault().getThemeService();
		if (themeService != null) {
			StyleService styleService = themeService.getStyleService();
			if (styleService != null) {
				styleService.style(_sViewForm, true);
				styleService.style(_toolBarComp, true);
			}
		}
		
		// The two type checks are independent. _navMenu and _paletteMenu are only created by their
		// initialise methods, so the matching initialise call must run before the form's content
		// can trigger this menu.
		_sViewForm.addListener(SWT.MenuDetect, new Listener () {
			public void handleEvent (Event e) {
				if(_sViewForm.getContent() instanceof NavComposite) {
					_navMenu.setVisible(true);
				}
				
				if(_sViewForm.getContent() instanceof PaletteComposite) {
					_paletteMenu.setVisible(true);
				}
			}
		});
	}

	/**
	 * Initialises the navigator
	 */
	public void initialiseNavigator() {
		_imgDesc = AAFPlugin.getImageDescriptor("resources/app.gif"); //$NON-NLS-1$
		// The blank icon stays referenced by the dispose listener, so replacing the field here
		// does not leak it.
		_flyoutIcon = _imgDesc.createImage();

		NavComposite navComposite = new NavComposite(_sViewStack, SWT.NONE);
		setup(Messages.NavigatorTitle, navComposite);
		
		_navMenu = createNavMenu();
		
		_sViewForm.setCollapseable(false);
		_sViewForm.setMaximizeEnabled(false);
		_sViewForm.setCollapsed(false);
		_sViewForm.setMaximized(false);

		// An unset long preference reads as 0, so the first run falls back to 7500 (75% of the
		// shared height); any positive stored ratio is used as is.
		long navRatio = AAFPlugin.getDefault().getPreferenceStore().getLong(NAV_RATIO);
		if(navRatio > 0)
			_sViewForm.setData(LAYOUT_RATIO, new Long(navRatio));
		else
			_sViewForm.setData(LAYOUT_RATIO, new Long(7500)); //75% by default;

		SToolBar sToolBar = new SToolBar(_toolBarComp, SWT.WRAP);
		_sViewForm.setDropDownVisible(true);		
		
		// In template mode the bar gets a separator, Save, and Save As when the server offers a
		// roles UI; otherwise it gets only the separator and Save As, and only with a roles UI.
		// Each added item adds its width plus 5 to sToolItemWidth.
		if(AAFPlugin.getEditModeController().isTemplate()){
			//create separator w/o text
			@SuppressWarnings("unused")
			SToolItem darth = new SToolItem(sToolBar, SWT.SEPARATOR);

			SToolItem saveToolItem = new SToolItem(sToolBar, 64);
			saveToolItem.setText(Messages.FlyOutContent_Save);
			saveToolItem.addSelectionListener(this._saveMenuListener);
			sToolItemWidth += saveToolItem.getWidth() + BUTTON_EXTRA_WIDTH;

			if(AAFPlugin.getEditModeController().getServerUIAdaptor().hasRolesUI()) {
				SToolItem saveAsToolItem = new SToolItem(sToolBar, 64);
				saveAsToolItem.setText(Messages.FlyOutContent_SaveAs);
				saveAsToolItem.addSelectionListener(this._saveAsMenuListener);
				sToolItemWidth += saveAsToolItem.getWidth() + BUTTON_EXTRA_WIDTH;
			}
		} else {
			if(AAFPlugin.getEditModeController().getServerUIAdaptor().hasRolesUI()) {
				@SuppressWarnings("unused")
				SToolItem darth = new SToolItem(sToolBar, SWT.SEPARATOR);
				SToolItem saveAsToolItem = new SToolItem(sToolBar, 64);
				saveAsToolItem.setText(Messages.FlyOutContent_SaveAs);
				saveAsToolItem.addSelectionListener(this._saveAsMenuListener);

				sToolItemWidth += saveAsToolItem.getWidth() + BUTTON_EXTRA_WIDTH;
			}
		}

		_sViewForm.setToolBar(_toolBarComp);
		
		// get the largest value between the toolbar items and the default width
		if(sToolItemWidth > _navigatorMinWidth)
			_navigatorMinWidth = sToolItemWidth;
		
		AAFPlugin.addHelpContext(navComposite, AAFHelpContexts.NAVIGATOR);
	}

	/**
	 * Stays 250 until initialiseNavigator has run.
	 */
	public int getNavigatorMinWidth(){
		return _navigatorMinWidth;
	}
		
	/**
	 * Initialises the palette
	 */
	public void initialisePalette() {
		PaletteComposite paletteComposite = new PaletteComposite(_sViewStack);
		setup(Messages.PaletteFlyOut_ComponentPalette, paletteComposite);
		final Image menuIcon = AAFPlugin.getImageDescriptor("resources/down.gif").createImage();
		_paletteMenu = createPaletteMenu();
		_sViewForm.setCollapseable(false);
		_sViewForm.setMaximizeEnabled(false);
		_sViewForm.setDropDownVisible(true);
		
		// This toolbar owns the down-arrow image and disposes it with itself.
		final SToolBar toolBar = new SToolBar(_sViewForm, SWT.WRAP);
		toolBar.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				menuIcon.dispose();
			}
		});
		
		//add components button
		final SToolItem item = new SToolItem(toolBar, 2048);
		item.setText(Messages.Palette_AddComponentButton);
		item.setImage(menuIcon);
		_sViewForm.setToolBar(toolBar);

		item.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection is handled exactly like a normal click.
				widgetSelected(e);
			}
			/**
			 * Called when Add Components button is clicked.  Show context menu.
			 */
			public void widgetSelected(SelectionEvent e) {
				// A new context menu is built on every click; it is placed at the item's x and two
				// item heights below its top, mapped by Display.map from this composite to the
				// item's control.
				Menu menu = AAFActionManager.getInstance().getAddComponentsMenu().createContextMenu(toolBar.getParent());
				Rectangle bounds = ((SToolItem) e.widget).getBounds();
				menu.setLocation(Display.getCurrent().map(_default,
						item.getControl(), bounds.x, bounds.y + bounds.height*2));
				menu.setVisible(true);
			}
		});
		AAFPlugin.addHelpContext(paletteComposite, AAFHelpContexts.PALETTE);

	}
	
	/**
	 * Listener to save a template. See SaveAsTemplateDialog.
	 */
	private SelectionListener _saveAsMenuListener = new SelectionAdapter()
	{
		public void widgetSelected(SelectionEvent event)
		{
			SaveAsTemplateDialog dialog = new SaveAsTemplateDialog(Display.getCurrent().getActiveShell());
			try{
				
				// Auto-close of the flyout is switched off while the modal dialog is open; the
				// finally block switches it back on even if the dialog or the save throws. The
				// template is saved only when the dialog returns OK.
				AutoCloseFlyOutListener.s_enabled = false;
			
				if (dialog.open() == Dialog.OK)
				{
					AAFPlugin.getEditModeController().saveAsTemplate( dialog.getTemplateNames(), dialog.getTemplateDescriptions(), dialog.getCategoryName());
				}				
			}
			finally{
				AutoCloseFlyOutListener.s_enabled = true;
			}
		}
	};

	/**
	 * Listener to just save a template.
	 */
	private SelectionListener _saveMenuListener = new SelectionAdapter()
	{
		public void widgetSelected(SelectionEvent event)
		{
			//Save the template after save & refresh is complete
			AAFPlugin.getEditModeController().saveAndRefresh().addJobChangeListener(new JobChangeAdapter(){
				public void done(IJobChangeEvent event){
					AAFPlugin.getEditModeController().saveTemplate(false); //not saving as
				}
			});
		}
	};

	/**
	 * Creates the context menu for the navigator
	 */
	private Menu createNavMenu() {
		MenuManager mm = new MenuManager();
		// With remove-all-when-shown, the menu is emptied and refilled by the listener each time
		// it opens, so its items follow the current action state.
		mm.setRemoveAllWhenShown(true);
		mm.addMenuListener(new IMenuListener() {
			
			public void menuAboutToShow(IMenuManager manager) {
		        AAFActionManager.getInstance().populateNavigatorFlyoutMenu(manager);
			}
		});
		return mm.createContextMenu(this);
	}
	
	/**
	 * Creates the context menu for the palette
	 */
	private Menu createPaletteMenu() {
		MenuManager mm = new MenuManager();
		mm.setRemoveAllWhenShown(true);
		mm.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager manager) {
		        AAFActionManager.getInstance().populatePaletteFlyoutMenu(manager);
			}
		});
		return mm.createContextMenu(this);
		
	}
	
	public void updateAppName(String name){
		// A null name is ignored and the label keeps its old text.
		if(name != null)
			_lblAppName.setText(name);
	}

	public void setup(String title, Composite composite) {
		_sViewForm.setTitle(title);
		
		_sViewForm.setContent(null);
		
		_sViewForm.setContent(composite);
	}

	public SViewForm getViewForm() {
		return _sViewForm;
	}

	public void initialiseSideShelf() {
		// The shelf form gets its own blank icon, which is disposed together with the shelf.
		final Image shelfIcon = new Image(Display.getCurrent(), 1, 1);
		final SViewForm sideShelf = _sViewStack.createViewForm(Messages.FlyOutContent_shelfComponents 
				, shelfIcon, 1);
		sideShelf.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				shelfIcon.dispose();
			}
		});
	    
		sideShelf.setLayout(new GridLayout());
		  	
		final ShelfDropComposite composite = new ShelfDropComposite(sideShelf,0);
		GridData grDa = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(grDa);
		sideShelf.setContent(composite);
		sideShelf.setCollapsed(false);
		sideShelf.setMaximized(false);
		sideShelf.setDropDownVisible(false);

		//Line this component up with the others
		sideShelf.getContent().setSize(AAFWindowAdvisor.s_underlyingComposite.getNavigator()._currentFlyOutWidth, 
                sideShelf.getContent().getSize().y);

		final IPreferenceStore ps = AAFPlugin.getDefault().getPreferenceStore();
		long shelfRatio = ps.getLong(SHELF_RATIO);
		// As for the navigator, an unset ratio reads as 0 and falls back to 2500, i.e. 25%.
		if(shelfRatio > 0)
			sideShelf.setData(LAYOUT_RATIO, new Long(shelfRatio));
		else
			sideShelf.setData(LAYOUT_RATIO, new Long(2500)); //25% by default;
		
		// On each shelf resize the shares of the combined height of shelf and main form are
		// stored. Example: shelf 100 px and main form 300 px give total 400, shelf 2500 and nav
		// 7500. A total of 0 returns early to avoid division by zero; integer division truncates,
		// so 100 and 200 give 3333 and 6666.
		sideShelf.addControlListener( new ControlAdapter() {
			public void controlResized(ControlEvent event) {
				int shelfHeight = sideShelf.getSize().y;
				int navHeight = _sViewForm.getSize().y;
				
				long shelf, nav, total;
				total = shelfHeight + navHeight;
				if (total == 0)
					return;
				shelf = ((shelfHeight * 10000) / total);
				nav = ((navHeight * 10000) / total);
				
				ps.setValue(SHELF_RATIO, shelf);
				ps.setValue(NAV_RATIO, nav);
						    
			}
		});
	}

}
