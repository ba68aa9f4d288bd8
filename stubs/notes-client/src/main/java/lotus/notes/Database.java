// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, a database.
package lotus.notes;

import java.util.Vector;

public class Database {

	private final lotus.domino.Database db;

	Database(lotus.domino.Database db) {
		this.db = db;
	}

	public boolean isOpen() throws NotesException {
		try {
			return db.isOpen();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public boolean isPrivateAddressBook() throws NotesException {
		try {
			return db.isPrivateAddressBook();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public boolean isPublicAddressBook() throws NotesException {
		try {
			return db.isPublicAddressBook();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public View getView(String name) throws NotesException {
		try {
			lotus.domino.View view = db.getView(name);
			return view == null ? null : new View(view);
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Form getForm(String name) throws NotesException {
		try {
			lotus.domino.Form form = db.getForm(name);
			return form == null ? null : new Form(form);
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Vector getViews() throws NotesException {
		try {
			Vector<View> views = new Vector<View>();
			for (Object view : db.getViews()) {
				views.add(new View((lotus.domino.View) view));
			}
			return views;
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Vector getForms() throws NotesException {
		try {
			Vector<Form> forms = new Vector<Form>();
			for (Object form : db.getForms()) {
				forms.add(new Form((lotus.domino.Form) form));
			}
			return forms;
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public DocumentCollection getAllDocuments() throws NotesException {
		try {
			return new DocumentCollection(db.getAllDocuments());
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}
}
