// Stand-in for the WS-Trust token service runtime (not served by any registry): the digital identity
// the service attaches to a request, as a map of claim types to values.
package org.eclipse.higgins.sts.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.higgins.sts.api.IDigitalIdentity;

public class DigitalIdentity implements IDigitalIdentity {
    private final Map<String, List> claims = new LinkedHashMap<String, List>();

    public List getClaim(String claimType) {
        return claims.get(claimType);
    }

    public void setClaim(String claimType, List values) {
        claims.put(claimType, values);
    }

    public Map getClaims() {
        return claims;
    }
}
