// Stand-in for the mail client's Java API (in memory): per-thread set-up and tear-down of the client runtime,
// which the in-memory databases do not need.
package lotus.domino;

public class NotesThread {

	public static void sinitThread() {
	}

	public static void stermThread() {
	}
}
