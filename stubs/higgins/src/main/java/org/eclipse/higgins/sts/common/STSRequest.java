// Stand-in for the WS-Trust token service runtime (not served by any registry): the requests handed to
// the handlers.
package org.eclipse.higgins.sts.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.higgins.sts.api.ISTSRequest;

public class STSRequest implements ISTSRequest {
    private final List requests = new ArrayList();

    public List getRequestSecurityTokenCollection() {
        return requests;
    }
}
