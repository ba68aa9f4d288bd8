// Stand-in for the WS-Trust token service API (not served by any registry): a component the
// token service configures with its global settings, its name and its own settings.
package org.eclipse.higgins.configuration.api;

import java.util.Map;

public interface IConfigurableComponent {
    void configure(Map settings, String componentName, Map componentSettings) throws Exception;
}
