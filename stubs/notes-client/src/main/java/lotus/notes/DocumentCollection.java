// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, an ordered collection of documents.
package lotus.notes;

public class DocumentCollection {

	private final lotus.domino.DocumentCollection docs;

	DocumentCollection(lotus.domino.DocumentCollection docs) {
		this.docs = docs;
	}

	public Document getFirstDocument() throws NotesException {
		try {
			return Document.of(docs.getFirstDocument());
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}

	public Document getNextDocument(Document doc) throws NotesException {
		try {
			return Document.of(docs.getNextDocument(doc.doc));
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}
}
