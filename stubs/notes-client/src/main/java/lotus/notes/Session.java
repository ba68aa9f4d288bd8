// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, a session over the same databases.
package lotus.notes;

public class Session {

	private final lotus.domino.Session session;

	private Session(lotus.domino.Session session) {
		this.session = session;
	}

	public static Session newInstance() throws NotesException {
		try {
			return new Session(lotus.domino.NotesFactory.createSession());
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Database getDatabase(String server, String filePath) throws NotesException {
		try {
			lotus.domino.Database db = session.getDatabase(server, filePath, false);
			return db == null ? null : new Database(db);
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Name createName(String name) throws NotesException {
		try {
			return new Name(session.createName(name));
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}
}
