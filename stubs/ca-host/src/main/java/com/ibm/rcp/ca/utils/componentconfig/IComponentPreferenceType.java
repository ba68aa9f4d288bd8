// Stand-in for the host client's composite-application component configuration API (IComponentPreferenceType): an editor for one user-defined preference.
package com.ibm.rcp.ca.utils.componentconfig;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IComponentPreferenceType {

	Control createControl(Composite parent, String[] restrictions);

	Control createButtonArea(Composite parent);

	void setValue(String value);

	String getValue();
}
