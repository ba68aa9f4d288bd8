package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dnd.MyDragUtil;
import com.ibm.rcp.aaf.flyouts.FlyOut;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.provider.ComponentData;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PartInitException;

/**
 * This class is for add component to app action.
 *
 */
public class AddComponentToAppAction extends Action {

	private static final String CLASSNAME = AddComponentToAppAction.class.getName();
	private static final Logger logger = Logger.getLogger(AddComponentToAppAction.class.getPackage().getName());
	
	public static final String ADD_COMPONENT_TO_APP = "AddComponentToApplication";//$NON-NLS-1$
	
	private PaletteTemplateEntry _component;
	
	public AddComponentToAppAction() {
		setText(Messages.AddComponentToAppAction_AddToApplication);
		setId(ADD_COMPONENT_TO_APP);
	}
	
	/**
	 * The entry is cleared after run(), so later runs read the current selection unless it is set
	 * again.
	 */
	public void setComponent(PaletteTemplateEntry component){
		this._component = component;
	}
	/**
     * run the action.
     */
	public void run(){
		
		//if _component is not null, it should have just been set from the action participant
		if(_component != null)
			PaletteContents.copy(_component);
		else //otherwise look for a selected component to make the action mnemonic work properly
			_component = PaletteContents.getSelectedComponent();
		
		// Neither a set entry nor a selection is available, so the user is told and nothing is
		// dragged.
		if(_component == null){
			MessageDialog.openInformation(null, Messages.AddComponentToAppAction_noComponentSelected,
					Messages.AddComponentToAppAction_pleaseSelectComponent);
			return;
		}
		
		try {
			
			//close the palette unless it is pinned
			FlyOut palette = AAFWindowAdvisor.s_underlyingComposite.getPalette();
			// A pinned palette stays open during the drag.
			if(!palette.isFlyOutPinned())
				palette.setFlyOutOpen(false);
			
			// The template is expected to be a ComponentData; any other type fails this cast.
			ComponentData data = (ComponentData)_component.getTemplate();
			
			// Default shelf preferences are cleared before the drag, which is the reverse of
			// AddComponentToShelfAction.
			AAFPlugin.getEditModeController().getShelfManager().removeDefaultShelfPreferences(data);
			MyDragUtil.startDrag(data, true);
		}catch (PartInitException e) {
			// A PartInitException is only logged; no message is shown to the user.
			logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_AddComponentToAppAction_ErrorAddingComponentToApplication, e);//$NON-NLS-1$
		} finally {
			_component = null;
		}									
	}
}
