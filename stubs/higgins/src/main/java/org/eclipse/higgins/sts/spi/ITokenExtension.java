// Stand-in for the WS-Trust token service API (not served by any registry): a handler the token
// service asks whether it can handle a request, and then invokes with the request and response.
package org.eclipse.higgins.sts.spi;

import java.util.Map;

import org.eclipse.higgins.configuration.api.IConfigurableComponent;
import org.eclipse.higgins.sts.api.IConstants;
import org.eclipse.higgins.sts.api.ISTSRequest;
import org.eclipse.higgins.sts.api.ISTSResponse;

public interface ITokenExtension extends IConfigurableComponent {
    boolean canHandle(Map settings, String componentName, Map componentSettings, Map context,
            IConstants constants, ISTSRequest request);

    void invoke(Map settings, String componentName, Map componentSettings, Map context,
            IConstants constants, ISTSRequest request, ISTSResponse response);
}
