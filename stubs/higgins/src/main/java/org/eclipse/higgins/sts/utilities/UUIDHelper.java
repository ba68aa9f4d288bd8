// Stand-in for the WS-Trust token service utilities (not served by any registry): a fresh UUID as a URI.
package org.eclipse.higgins.sts.utilities;

import java.net.URI;
import java.util.UUID;

public class UUIDHelper {
    public static URI getAsURI() {
        return URI.create("urn:uuid:" + UUID.randomUUID());
    }
}
