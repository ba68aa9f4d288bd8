/*
 * Supplies the text for the four columns of the wiring dialog's table: source component, source
 * property, target component and target action titles of a Wire. No images are returned, and
 * listener registration is ignored because labels never report changes.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.wiring.model.Wire;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class WiringDialogLabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		// Elements must be Wire instances, and each getter chain is followed without null checks.
		Wire wire = (Wire)element;
		// A column index outside the four cases yields this empty string.
		String text = ""; //$NON-NLS-1$
		
		switch(columnIndex){
		case WiringConstants.COLUMN_WIRING_DIALOG_SOURCE_COMPONENT:
			text = wire.getSourceComponent().getTitle();
			break;
		case WiringConstants.COLUMN_WIRING_DIALOG_SOURCE_PROPERTY_TITLE:
			text = wire.getProperty().getTitle();
			break;
		case WiringConstants.COLUMN_WIRING_DIALOG_TARGET_COMPONENT:
			text = wire.getTargetComponent().getTitle();
			break;
		case WiringConstants.COLUMN_WIRING_DIALOG_TARGET_ACTION_TITLE:
			text = wire.getAction().getTitle();
			break;
		}
		return text;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

}
