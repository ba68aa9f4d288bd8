// Stand-in for the WS-Trust token service API (not served by any registry): the identity a
// request is about, as claims (a claim type and its values).
package org.eclipse.higgins.sts.api;

import java.util.List;
import java.util.Map;

public interface IDigitalIdentity {
    /** The claim's values, or null when the identity has no such claim. */
    List getClaim(String claimType);

    void setClaim(String claimType, List values);

    Map getClaims();
}
