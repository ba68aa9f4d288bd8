// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, a form.
package lotus.notes;

import java.util.Vector;

public class Form {

	private final lotus.domino.Form form;

	Form(lotus.domino.Form form) {
		this.form = form;
	}

	public String getName() throws NotesException {
		try {
			return form.getName();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Vector getAliases() throws NotesException {
		try {
			return form.getAliases();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Vector getFields() throws NotesException {
		try {
			return form.getFields();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}
}
