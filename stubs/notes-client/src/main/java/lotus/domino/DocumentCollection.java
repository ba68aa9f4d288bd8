// Stand-in for the mail client's Java API (in memory): an ordered collection of documents.
package lotus.domino;

import java.util.List;

public class DocumentCollection {

	private final List<Document> docs;

	DocumentCollection(List<Document> docs) {
		this.docs = docs;
	}

	public int getCount() {
		return docs.size();
	}

	public Document getFirstDocument() throws NotesException {
		return docs.isEmpty() ? null : docs.get(0);
	}

	public Document getNextDocument(Document doc) throws NotesException {
		int i = docs.indexOf(doc);
		return i >= 0 && i + 1 < docs.size() ? docs.get(i + 1) : null;
	}
}
