// Stand-in for the host client's topology UI service (TopologyUI); the plug-in only hands it on.
package com.ibm.rcp.topology.ui;

public interface TopologyUI {
}
