package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.wiring.model.Wire;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Four-column wire table showing the titles of source component, property, target component and
 * action.
 */
public class WiringDialogLabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		Wire wire = (Wire)element;
		String text = ""; //$NON-NLS-1$
		
		// Indexes outside 0-3 give an empty string. Nothing is null-checked, so a wire missing any
		// part throws.
		switch(columnIndex){
		case 0:
			text = wire.getSourceComponent().getTitle();
			break;
		case 1:
			text = wire.getProperty().getTitle();
			break;
		case 2:
			text = wire.getTargetComponent().getTitle();
			break;
		case 3:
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
