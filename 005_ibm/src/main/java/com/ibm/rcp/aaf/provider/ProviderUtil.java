package com.ibm.rcp.aaf.provider;

import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.AdvancedSettingsDialog;
import com.ibm.rcp.aaf.dialogs.WSDLSettingsDialog;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.properties.impl.component.ComponentSettingsTab;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Methods that are used by component providers for managing components,
 * categories and edit properties 
 */
public class ProviderUtil {
	
	/**
	 * Retrieve a properties tab for the associated component
	 * 
	 * @param editable Indicate if the fields displayed by this tab can be edited
	 * (e.g. true for edit view or false for view-only)
	 * 
	 * @return the properties tab for the component
	 */
	public static AbstractPropertyTab getEditComponentTab(boolean editable){
		return new ComponentSettingsTab(editable);
	}
	
	/**
	 * Collection containing categories 
	 * 
	 * @return String names of category ids
	 */
	public static List getCategories() {
		List categories = new ArrayList();
		String[] names = PaletteContents.getCategories();
		for(int i = 0; i < names.length; i++) {
			categories.add(names[i]);
		}		
		return categories;
	}
	
	/**
	 * The target category id that the component will be added to depending on the 
	 * category currently displayed/selected by the implementer
	 * @return selected category or first category
	 */
	public static String getCurrentCategory(){
		// Return the currently active category
		if (PaletteContents.getSelectedCategoryName() != null) {
			return PaletteContents.getSelectedCategoryName();
		}
		// Otherwise use the first category
		else if (getCategories().size() > 0) {
			return (String) getCategories().get(0);
		}
		else {
			return "";	// If no category in session yet.
		}			
	}
	
	/**
	 * Adds a category to the palette under
	 * the provided label
	 * 
	 * @param categoryName
	 * @return Collection of created categories
	 */
	public static List createCategory(String categoryName){
		// Returns every category after the addition, not just the new one.
		PaletteContents.addCategory(categoryName, true);
		return getCategories();
	}
	
	/**
	 * Show the wsdl settings dialog
	 * 
	 * @param comp The component for which WSDL settings should be shown
	 * @param hiddenProps The hidden properties, replaced when the dialog is confirmed
	 * @param hiddenActions The hidden actions, replaced when the dialog is confirmed
	 */
	public static boolean openWSDLSettingsDialog(ComponentData comp,StringBuffer hiddenProps,StringBuffer hiddenActions){
		boolean result = false;
		// Auto-close of fly-outs is switched off while the modal dialog is open, and the previous
		// state is restored afterwards whatever the outcome.
		boolean oldAutoEnabledState = AutoCloseFlyOutListener.s_enabled;
		AutoCloseFlyOutListener.s_enabled = false;
		// Display.getCurrent() is null off the UI thread, so this must be called from the UI
		// thread.
		WSDLSettingsDialog dlg = new WSDLSettingsDialog(
				Display.getCurrent().getActiveShell(), comp, hiddenProps.toString(),hiddenActions.toString());
		if(dlg.open() == Window.OK){
			result = true;
			// The caller's buffers act as in/out values. They are emptied and refilled only on OK
			// and are left unchanged on cancel.
			hiddenProps.setLength(0);
			hiddenActions.setLength(0);
			hiddenProps.append(dlg.getHiddenProperties());
			hiddenActions.append(dlg.getHiddenActions());
		}
		AutoCloseFlyOutListener.s_enabled = oldAutoEnabledState;
		return result;
	}
	
	/**
	 * Show the advanced settings dialog
	 * 
	 * @param title Not used
	 * @param compPrefstore The compponent's preference store
	 */
	public static boolean openAdvancedSettingsDialog(String title, ComponentPreferenceManager compPrefstore){
		// The earlier auto-close state is saved so it can be restored on either outcome.
		boolean oldAutoEnabledState = AutoCloseFlyOutListener.s_enabled;
		AutoCloseFlyOutListener.s_enabled = false;
		AdvancedSettingsDialog dlg = new AdvancedSettingsDialog(
				Display.getCurrent().getActiveShell(),
				Messages.ComponentPropertiesDialog_AdvancedDlgTitle,
				Messages.ComponentPropertiesDialog_AdvancedDlgMessage1,
				compPrefstore,
				true);
		if(dlg.open() == Window.OK) {			
			AutoCloseFlyOutListener.s_enabled = oldAutoEnabledState;
			return true;
		}else{
			AutoCloseFlyOutListener.s_enabled = oldAutoEnabledState;
			return false;
		}
		
	}
	/**
	 * Show the advanced settings dialog
	 * 
	 * @param compPrefstore The compponent's preference store
	 */
	public static boolean openAdvancedSettingsDialog(ComponentPreferenceManager compPrefstore){
		// The earlier auto-close state is saved so it can be restored on either outcome.
		boolean oldAutoEnabledState = AutoCloseFlyOutListener.s_enabled;
		AutoCloseFlyOutListener.s_enabled = false;
		AdvancedSettingsDialog dlg = new AdvancedSettingsDialog(
				Display.getCurrent().getActiveShell(),
				Messages.ComponentPropertiesDialog_AdvancedDlgTitle,
				Messages.ComponentPropertiesDialog_AdvancedDlgMessage1,
				compPrefstore,
				true);
		if(dlg.open() == Window.OK) {			
			AutoCloseFlyOutListener.s_enabled = oldAutoEnabledState;
			return true;
		}else{
			AutoCloseFlyOutListener.s_enabled = oldAutoEnabledState;
			return false;
		}
		
	}

}
