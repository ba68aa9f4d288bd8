// Stand-in for the Common Base Event library's factory (org.eclipse.hyades.logging.events.cbe.EventFactory):
// creates events, situations and global instance ids.
package org.eclipse.hyades.logging.events.cbe;

import java.util.UUID;

public class EventFactory {
	public static final EventFactory eINSTANCE = new EventFactory();

	public CommonBaseEvent createCommonBaseEvent() {
		return new CommonBaseEvent();
	}

	public Situation createSituation() {
		return new Situation();
	}

	/** A new unique id: "A" followed by 32 hex digits. */
	public String createGlobalInstanceId() {
		return "A" + UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}
}
