// Stand-in for the WS-Trust token service API (not served by any registry): a WS-Trust fault: its
// namespace, prefix and code, a reason and a detail.
package org.eclipse.higgins.sts.common;

import java.net.URI;

public class Fault {
    private final URI namespace;
    private final String prefix;
    private final String code;
    private final String reason;
    private final String detail;

    public Fault(URI namespace, String prefix, String code, String reason, String detail) {
        this.namespace = namespace;
        this.prefix = prefix;
        this.code = code;
        this.reason = reason;
        this.detail = detail;
    }

    public URI getNamespace() {
        return namespace;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public String getDetail() {
        return detail;
    }

    public String toString() {
        return prefix + ":" + code + " " + reason + " (" + detail + ")";
    }
}
