// Stand-in for the mail client's Java API (in memory): the entries of a view, walked with a cursor.
package lotus.domino;

import java.util.List;

public class ViewEntryCollection {

	private final View view;
	private final List<Document> docs;
	private int position = -1;

	ViewEntryCollection(View view, List<Document> docs) {
		this.view = view;
		this.docs = docs;
	}

	public int getCount() {
		return docs.size();
	}

	public ViewEntry getFirstEntry() throws NotesException {
		position = 0;
		return current();
	}

	public ViewEntry getNextEntry() throws NotesException {
		position++;
		return current();
	}

	private ViewEntry current() {
		return position < docs.size() ? new ViewEntry(view, docs.get(position)) : null;
	}
}
