// Stand-in for the host client's shutdown listener (IShutdownListener2): may veto the shutdown.
package com.ibm.rcp.platform;

public interface IShutdownListener2 {

	boolean handleShutdown();
}
