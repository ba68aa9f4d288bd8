// Stand-in for the WS-Trust token service API (not served by any registry): the factory the
// token service's configuration names to create a component.
package org.eclipse.higgins.configuration.api;

public interface IConfigurableComponentFactory {
    IConfigurableComponent getSingletonInstance();

    IConfigurableComponent getNewInstance();
}
