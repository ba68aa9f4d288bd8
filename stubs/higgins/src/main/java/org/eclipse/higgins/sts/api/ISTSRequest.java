// Stand-in for the WS-Trust token service API (not served by any registry): the requests the
// token service hands to its handlers.
package org.eclipse.higgins.sts.api;

import java.util.List;

public interface ISTSRequest {
    List getRequestSecurityTokenCollection();
}
