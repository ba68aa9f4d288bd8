// Stand-in for the host client's composite-application lock (Lockable): an application being edited is locked against updates.
package com.ibm.wps.app.cai;

public interface Lockable {

	void lock();

	void unLock();

	boolean isLocked();
}
