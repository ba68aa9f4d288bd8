// Stand-in for the host client's property broker wire (Wire): sends a source component's property to a target's action.
package com.ibm.rcp.propertybroker.wire;

import java.math.BigInteger;

public class Wire {

	private final String id;

	private final String sourceEntityId;

	private final String sourceName;

	private final String targetEntityId;

	private final String targetName;

	private final String targetParam;

	private boolean enabled = true;

	private BigInteger ordinal;

	public Wire(String id, String sourceEntityId, String sourceName, String targetEntityId, String targetName, String targetParam) {
		this.id = id;
		this.sourceEntityId = sourceEntityId;
		this.sourceName = sourceName;
		this.targetEntityId = targetEntityId;
		this.targetName = targetName;
		this.targetParam = targetParam;
	}

	public String getId() {
		return id;
	}

	public String getSourceEntityId() {
		return sourceEntityId;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getTargetEntityId() {
		return targetEntityId;
	}

	public String getTargetName() {
		return targetName;
	}

	public String getTargetParam() {
		return targetParam;
	}

	/** The place of the wire in the order its source's wires fire in. */
	public BigInteger getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(BigInteger ordinal) {
		this.ordinal = ordinal;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
