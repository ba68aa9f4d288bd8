// Stand-in for the client's provider of controls placed in table cells.
package com.ibm.rcp.jface.viewers;

import org.eclipse.swt.widgets.Control;

public interface IControlProvider {

	Control getCellControl(Object element, int column);
}
