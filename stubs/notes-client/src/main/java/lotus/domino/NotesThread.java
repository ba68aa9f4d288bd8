// Stand-in for the mail client's Java API (in memory): per-thread set-up and tear-down of the client runtime.
package lotus.domino;

public class NotesThread {

	private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);

	public static void sinitThread() {
		DEPTH.get()[0]++;
	}

	public static void stermThread() {
		if (DEPTH.get()[0] > 0) {
			DEPTH.get()[0]--;
		}
	}

	/** Returns how many sinitThread calls of this thread are not yet balanced by stermThread. */
	public static int getInitDepth() {
		return DEPTH.get()[0];
	}
}
