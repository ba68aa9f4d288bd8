// Stand-in for the mail client's Java API (in memory): opens a session on this machine.
package lotus.domino;

public class NotesFactory {

	public static Session createSession() throws NotesException {
		return new Session();
	}
}
