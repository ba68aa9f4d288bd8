// Stand-in for the WS-Trust token service API (not served by any registry): the scope a token is
// requested for.
package org.eclipse.higgins.sts.api;

public interface IAppliesTo {
    IEndpointReference getEndpointReference();
}
