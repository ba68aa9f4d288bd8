// Stand-in for the host client's IObservablePresentationFactory: marks a presentation factory
// whose presentations report their changes to the host.
package com.ibm.rcp.ui.presentations;

public interface IObservablePresentationFactory {
}
