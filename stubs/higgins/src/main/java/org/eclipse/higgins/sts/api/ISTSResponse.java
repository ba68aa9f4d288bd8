// Stand-in for the WS-Trust token service API (not served by any registry): the responses, or a
// fault, that handlers put back.
package org.eclipse.higgins.sts.api;

import java.util.List;

import org.eclipse.higgins.sts.common.Fault;

public interface ISTSResponse {
    List getRequestSecurityTokenResponseCollection();

    void setFault(Fault fault);

    Fault getFault();
}
