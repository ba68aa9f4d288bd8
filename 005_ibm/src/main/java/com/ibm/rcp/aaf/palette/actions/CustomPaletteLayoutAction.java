/*
 * A drop-down action whose menu lists the layouts the palette viewer preferences support and
 * switches between them. Each time a menu is requested, fillMenu reads the current preferences and
 * rebuilds one LayoutChangeAction per supported mode. It checks the entry that matches the current
 * setting and disables this action when no mode is supported. Choosing an entry stores its mode in
 * the shared preferences and has the palette drawers recolored.
 */
package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.palette.PaletteContents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.ui.palette.PaletteMessages;
import org.eclipse.gef.ui.palette.PaletteViewerPreferences;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * Action to select the layout of the components in a Palette (list, detail,
 * column, icon)
 */
public class CustomPaletteLayoutAction extends Action implements IMenuCreator {

    /**
     * This list is rebuilt on every fillMenu call, so it matches the preferences read at that
     * moment.
     */
    private List _actions;
    /**
     * The inner actions share this field; their run writes the chosen layout back through it.
     */
    private PaletteViewerPreferences _prefs;
    /**
     * Only the menu from getMenu(Control) is kept here and disposed; menus built under a parent
     * Menu are not tracked.
     */
    private Menu _menu;

    /**
     * Creates a new CustomPaletteLayoutAction
     */
    public CustomPaletteLayoutAction() {
        super(PaletteMessages.LAYOUT_MENU_LABEL);
        setToolTipText(PaletteMessages.LAYOUT_MENU_LABEL);
        setMenuCreator(this);
    }

    /**
     * Creates the layout actions
     */
    protected void createActions() {
        List actions = new ArrayList();
        // Each mode is matched against 0, 3, 1 and 2, which get the list, details, columns and
        // icons labels, and any other value gets no entry. For example, supported modes {0, 2}
        // give two entries, list and icons.
        int[] supportedLayouts = _prefs.getSupportedLayoutModes();
        for (int i = 0; i < supportedLayouts.length; i++) {
            switch (supportedLayouts[i]) {
                case 0 :
                    {
	                    LayoutChangeAction action = new LayoutChangeAction(0);
	                    action.setText(PaletteMessages.SETTINGS_LIST_VIEW_LABEL);
	                    actions.add(action);
                    }
                    break;
                case 3 :
                    {
	                    LayoutChangeAction action = new LayoutChangeAction(3);
	                    action.setText(PaletteMessages.SETTINGS_DETAILS_VIEW_LABEL);	
	                    actions.add(action);
                    }
                    break;
                case 1 :
                    {
	                    LayoutChangeAction action = new LayoutChangeAction(1);
                        action.setText(PaletteMessages.SETTINGS_COLUMNS_VIEW_LABEL);
                        actions.add(action);
                    }
                    break;
                case 2 :
                    {
	                    LayoutChangeAction action = new LayoutChangeAction(2);
                        action.setText(PaletteMessages.SETTINGS_ICONS_VIEW_LABEL_CAPS);
                        actions.add(action);
                    }
                    break;
                default :
                    // Do nothing
            }
        }
        _actions = actions;
    }

    /**
     * @see org.eclipse.jface.action.IMenuCreator#dispose()
     */
    public void dispose() {
        if (_menu != null) {
            _menu.dispose();
            _menu = null;
        }
    }

    private Menu fillMenu(Menu menu) {
        _prefs = PaletteContents.getPaletteViewerPrefrenences();
        createActions();
        Iterator iter = _actions.iterator();
        while (iter.hasNext()) {        	
        	LayoutChangeAction action = (LayoutChangeAction)iter.next();
            // The entry whose mode equals the current setting is shown checked; for example, a
            // setting of 1 checks only the columns entry.
            action.setChecked(_prefs.getLayoutSetting() == action.getLayoutSetting());
        	// Index -1 appends the item to the end of the menu.
        	new ActionContributionItem(action).fill(menu, -1);
        }
        // With no supported layouts, the action is disabled and the menu is left empty.
        setEnabled(!_actions.isEmpty());
        return menu;
    }

    /**
     * @see org.eclipse.jface.action.IMenuCreator#getMenu(org.eclipse.swt.widgets.Control)
     */
    public Menu getMenu(Control parent) {
        // A new Menu is created and filled on each call; the previous one is disposed.
        if (_menu != null) {
            _menu.dispose();
        }
        _menu = fillMenu(new Menu(parent));
        return _menu;
    }

    /**
     * @see org.eclipse.jface.action.IMenuCreator#getMenu(org.eclipse.swt.widgets.Menu)
     */
    public Menu getMenu(Menu parent) {
        return fillMenu(new Menu(parent));
    }

    private class LayoutChangeAction extends Action {
        private int _value;

        public LayoutChangeAction(int value) {
            _value = value;
        }

        public int getLayoutSetting() {
            return  _value;
        }
        
        /**
         * This writes the mode into the shared preferences first, then asks PaletteContents to
         * recolor the drawers.
         */
        public void run() {
            _prefs.setLayoutSetting(_value);
            PaletteContents.colorDrawers();
        }
        
    }
}
