// Stand-in for the host client's composite container landmarks (Event): an event of a landmark and the operations it runs.
package com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor;

public class Event {

	private String id;

	private Operation[] operations = new Operation[0];

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Operation[] getOperations() {
		return operations;
	}

	public void setOperations(Operation[] operations) {
		this.operations = operations;
	}
}
