// Stand-in for the mail client's Java API (in memory): the directory of a server's databases.
package lotus.domino;

public class DbDirectory {

	private final String server;

	DbDirectory(String server) {
		this.server = server;
	}

	public String getName() {
		return server;
	}

	public Database openMailDatabase() throws NotesException {
		Database db = Session.getMailDatabase();
		if (db == null) {
			throw new NotesException(4005, "No mail database is set up");
		}
		return db;
	}
}
