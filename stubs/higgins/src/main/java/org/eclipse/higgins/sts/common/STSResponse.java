// Stand-in for the WS-Trust token service runtime (not served by any registry): the responses, or the
// fault, that handlers put back.
package org.eclipse.higgins.sts.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.higgins.sts.api.ISTSResponse;

public class STSResponse implements ISTSResponse {
    private final List responses = new ArrayList();
    private Fault fault;

    public List getRequestSecurityTokenResponseCollection() {
        return responses;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }

    public Fault getFault() {
        return fault;
    }
}
