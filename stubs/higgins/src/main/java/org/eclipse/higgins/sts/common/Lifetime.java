// Stand-in for the WS-Trust token service API (not served by any registry): when a token was
// created and when it expires.
package org.eclipse.higgins.sts.common;

import java.util.Date;

public class Lifetime {
    private Date created;
    private Date expires;

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getExpires() {
        return expires;
    }

    public void setExpires(Date expires) {
        this.expires = expires;
    }
}
