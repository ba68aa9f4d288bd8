// Stand-in for the mail client's Java API (in memory): a session over the databases held in memory.
package lotus.domino;

import java.util.LinkedHashMap;
import java.util.Map;

public class Session {

	private static final Map<String, Database> DATABASES = new LinkedHashMap<String, Database>();
	private static Database mailDatabase;

	private static String key(String server, String filePath) {
		return (server == null ? "" : server) + "!!" + filePath;
	}

	/** Puts a database where getDatabase(server, filePath) finds it. */
	public static synchronized void addDatabase(Database db) {
		DATABASES.put(key(db.getServer(), db.getFilePath()), db);
	}

	/** Sets the database that DbDirectory.openMailDatabase opens. */
	public static synchronized void setMailDatabase(Database db) {
		mailDatabase = db;
	}

	static synchronized Database getMailDatabase() {
		return mailDatabase;
	}

	public static synchronized void clear() {
		DATABASES.clear();
		mailDatabase = null;
	}

	public Database getDatabase(String server, String filePath, boolean createOnFail) throws NotesException {
		synchronized (Session.class) {
			Database db = DATABASES.get(key(server, filePath));
			if (db == null && createOnFail) {
				db = new Database(server, filePath);
				addDatabase(db);
			}
			return db;
		}
	}

	public DbDirectory getDbDirectory(String server) throws NotesException {
		return new DbDirectory(server);
	}

	public Name createName(String name) throws NotesException {
		return new Name(name);
	}

	public DateTime createDateTime(String time) throws NotesException {
		return new DateTime(time);
	}

	public void recycle() throws NotesException {
	}
}
