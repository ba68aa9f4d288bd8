// Stand-in for the host client's theme service (IThemeService).
package com.ibm.rcp.jface.themes;

import com.ibm.rcp.swt.swidgets.StyleService;

public interface IThemeService {

	StyleService getStyleService();
}
