// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, per-thread set-up and tear-down.
package lotus.notes;

public class NotesThread {

	public static void sinitThread() {
		lotus.domino.NotesThread.sinitThread();
	}

	public static void stermThread() {
		lotus.domino.NotesThread.stermThread();
	}
}
