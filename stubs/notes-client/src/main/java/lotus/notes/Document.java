// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, a document.
package lotus.notes;

public class Document {

	final lotus.domino.Document doc;

	Document(lotus.domino.Document doc) {
		this.doc = doc;
	}

	static Document of(lotus.domino.Document doc) {
		return doc == null ? null : new Document(doc);
	}

	public String getItemValueString(String name) throws NotesException {
		try {
			return doc.getItemValueString(name);
		} catch (lotus.domino.NotesException e) {
			throw NotesException.of(e);
		}
	}
}
