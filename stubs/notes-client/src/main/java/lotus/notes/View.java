// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, a view.
package lotus.notes;

import java.util.Vector;

public class View {

	private final lotus.domino.View view;

	View(lotus.domino.View view) {
		this.view = view;
	}

	public String getName() throws NotesException {
		try {
			return view.getName();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Vector getAliases() throws NotesException {
		try {
			return view.getAliases();
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Document getFirstDocument() throws NotesException {
		try {
			return Document.of(view.getFirstDocument());
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Document getNextDocument(Document doc) throws NotesException {
		try {
			return Document.of(view.getNextDocument(doc.doc));
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}
}
