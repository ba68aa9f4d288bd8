/*
 * Supplies cell text and colors for a table of Wire objects, with one column per field of the
 * source side (page, component, property and its type details) and of the target side (page,
 * component, action and the type details of the action's property). getColumnText picks the value
 * by column index and leaves the cell empty when the wire part it needs is null. getBackground
 * marks wires of one type in yellow on an otherwise white table, with black text throughout.
 * Listener methods are empty and isLabelProperty returns false.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.Wire;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class WiringLabelProvider implements ITableLabelProvider, IColorProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		Wire wire = (Wire)element;
		String text = ""; //$NON-NLS-1$
		// Read once up front because seven of the source columns use it.
		Property prop = wire.getProperty();
		switch(columnIndex){
		case WiringConstants.COLUMN_SOURCE_PAGE:
			// A page on the shelf side shows the shared shelf label instead of its own title; with
			// no page the cell stays empty.
			if (wire.getSourcePage() != null){
				if (wire.isSourceSideShelf()){
					text = Messages.FlyOutContent_shelfComponents;
				}
				else
				{
					text = wire.getSourcePage().getTitle();
				}
			}
			break;
		case WiringConstants.COLUMN_SOURCE_COMPONENT:
			if (wire.getSourceComponent() != null)
				text = wire.getSourceComponent().getTitle();
			break;
		case WiringConstants.COLUMN_SOURCE_PROPERTY_NAME:
			if (prop != null)
				text = prop.getName();
			break;
		case WiringConstants.COLUMN_SOURCE_PROPERTY_TITLE:
			if (prop != null)
				text = prop.getTitle();
			break;
		case WiringConstants.COLUMN_SOURCE_PROPERTY_DESCRIPTION:
			if (prop != null)
				text = prop.getDescription();
			break;
		case WiringConstants.COLUMN_SOURCE_TYPE:
			if (prop != null)
				text = prop.getType();
			break;
		case WiringConstants.COLUMN_SOURCE_TYPE_NAME:
			if (prop != null)
				text = prop.getTypeName();
			break;
		case WiringConstants.COLUMN_SOURCE_TYPE_NAMESPACE:
			if (prop != null)
		
				text = prop.getNamespace();
			break;
		case WiringConstants.COLUMN_SOURCE_TYPE_RESTRICTION:
			if (prop != null)
				text = prop.getRestriction();
			break;
		case WiringConstants.COLUMN_TARGET_PAGE:
			if (wire.getTargetPage() != null){
				if (wire.isTargetSideShelf()){
					text = Messages.FlyOutContent_shelfComponents;
				}
				else
				{
					text = wire.getTargetPage().getTitle();
				}
			}
			break;
		case WiringConstants.COLUMN_TARGET_COMPONENT:
			if (wire.getTargetComponent() != null)
				text = wire.getTargetComponent().getTitle();
			break;
		case WiringConstants.COLUMN_TARGET_ACTION_NAME:
			if (wire.getAction() != null)
				text = wire.getAction().getName();
			break;
		case WiringConstants.COLUMN_TARGET_ACTION_TITLE:
			if (wire.getAction() != null)
				text = wire.getAction().getTitle();
			break;
		case WiringConstants.COLUMN_TARGET_ACTION_DESCRIPTION:
			if (wire.getAction() != null)
				text = wire.getAction().getDescription();
			break;
		case WiringConstants.COLUMN_TARGET_PARAM:
			// From here on, values come from the action's property rather than the wire's source
			// property.
			if (wire.getAction() != null)
				text = wire.getAction().getProperty().getName();
			break;
		case WiringConstants.COLUMN_TARGET_TYPE:
			if (wire.getAction() != null)
				text = wire.getAction().getProperty().getType();
			break;
		case WiringConstants.COLUMN_TARGET_TYPE_NAME:
			if (wire.getAction() != null)
				text = wire.getAction().getProperty().getTypeName();
			break;
		case WiringConstants.COLUMN_TARGET_TYPE_NAMESPACE:
			if (wire.getAction() != null)
				text = wire.getAction().getProperty().getNamespace();
			break;
		case WiringConstants.COLUMN_TARGET_TYPE_RESTRICTION:
			if (wire.getAction() != null)
				text = wire.getAction().getProperty().getRestriction();
			break;
		}
		// Unknown column indexes fall through to the empty string.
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

	public Color getBackground(Object element) {
		// System colors belong to the display and must not be disposed by this provider.
		Color color = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
		
		// highlight wires whose type has bit 0x20 set
		if ((((Wire) element).getWireType() & Wire.UNRESOLVED) == Wire.UNRESOLVED) {
			color = Display.getDefault().getSystemColor(SWT.COLOR_YELLOW);
		}
		return color;
	}

	public Color getForeground(Object element) {
		// Same black for every wire, so only the background distinguishes wire types.
		return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	}

}
