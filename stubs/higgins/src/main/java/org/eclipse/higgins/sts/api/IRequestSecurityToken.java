// Stand-in for the WS-Trust token service API (not served by any registry): a request for a
// token: the token it carries (base), the requested type and scope, and its digital identity.
package org.eclipse.higgins.sts.api;

import java.net.URI;

import org.eclipse.higgins.sts.common.Lifetime;

public interface IRequestSecurityToken {
    IElement getBase();

    URI getTokenType();

    IAppliesTo getAppliesTo();

    Lifetime getLifetime();

    IDigitalIdentity getDigitalIdentity();

    void setDigitalIdentity(IDigitalIdentity identity);
}
