// Stand-in for the host client's composite-application catalog entry (CompositeApplicationEntry).
package com.ibm.wps.app.catalog;

import java.net.URL;

public interface CompositeApplicationEntry {

	URL getURL();
}
