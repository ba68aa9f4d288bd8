package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dnd.ComponentCreator;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.provider.ComponentData;

import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * <code>AddComponentToShelfAction</code>
 */
public class AddComponentToShelfAction extends Action {
	
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";
	
	/**
	 * Action id shared by the left and right shelf instances; they differ only in text and shelf.
	 */
	public static final String ADD_COMPONENT_TO_SHELF = "AddComponentToShelf"; //$NON-NLS-1$
	
	private PaletteTemplateEntry _templateEntry;
	private String _shelf;
	
	/**
	 * Constructor
	 * 
	 * @param shelf
	 * The shelf to which the component is being added
	 */
	public AddComponentToShelfAction(String shelf) {	
		
		//menu item text should reflect which shelf.
		if(shelf.equals("LEFT")) //$NON-NLS-1$
			setText(Messages.LeftSidebar_hotkey);
		else
			setText(Messages.RightSidebar_hotkey);
		
		setId(ADD_COMPONENT_TO_SHELF);
		
		// shelf must not be null. Only "LEFT" gives the left-sidebar text; any other value gets
		// the right-sidebar text.
		this._shelf = shelf;
	}
	
	/**
	 * The entry is cleared after run(), so later runs use the current selection unless set again.
	 */
	public void setComponent(PaletteTemplateEntry templateEntry){
		this._templateEntry = templateEntry;
	}
	
	public void run(){
		
		//if templateEntry is not null, it should have just been set from the action participant
		if(_templateEntry != null)
			PaletteContents.copy(_templateEntry);
		else //otherwise look for a selected component to make the action mnemonic work properly
			_templateEntry = PaletteContents.getSelectedComponent();
		
		// Neither a set entry nor a selection is available, so the user is told and nothing is
		// added.
		if(_templateEntry == null){
			MessageDialog.openInformation(null, Messages.AddComponentToAppAction_noComponentSelected,
					Messages.AddComponentToAppAction_pleaseSelectComponent);
			return;
		}
		
		// The template is expected to be a ComponentData; any other type fails this cast.
		ComponentData data = (ComponentData)_templateEntry.getTemplate();
		_templateEntry = null;
		
		//add config pref. for the shelf then add the component to the application
		AAFPlugin.getEditModeController().getShelfManager().addDefaultShelfPreferences(data, _shelf);
		ComponentCreator.addComponentToApp(data, true, true);
	}
}
