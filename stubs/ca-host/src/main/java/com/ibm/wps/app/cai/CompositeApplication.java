// Stand-in for the host client's composite-application (CompositeApplication): an installed application.
package com.ibm.wps.app.cai;

import com.ibm.portal.ListModel;
import com.ibm.wps.app.catalog.CompositeApplicationEntry;

import java.util.Locale;

public interface CompositeApplication extends CompositeApplicationEntry {

	String getOwnerName();

	String getCategoryAlias();

	boolean supportsOffline();

	ListModel getLocales();

	String getTitle(Locale locale);

	String getDescription(Locale locale);
}
