// Stand-in for the host client's composite-application service (CompositeApplicationService).
package com.ibm.wps.app.cai;

import com.ibm.wps.app.cai.guid.GUID;

public interface CompositeApplicationService {

	CompositeApplication getApplication(GUID id);
}
