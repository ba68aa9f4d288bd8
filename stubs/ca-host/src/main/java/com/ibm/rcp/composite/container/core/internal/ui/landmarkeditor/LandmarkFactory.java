// Stand-in for the host client's composite container landmarks (LandmarkFactory).
package com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor;

public class LandmarkFactory {

	public static Landmark createLandmark() {
		return new Landmark();
	}

	public static Event createEvent() {
		return new Event();
	}

	public static Operation createOperation() {
		return new Operation();
	}
}
