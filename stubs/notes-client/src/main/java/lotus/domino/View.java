// Stand-in for the mail client's Java API (in memory): a view: named columns over the documents that the view selects.
package lotus.domino;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class View {

	private final String name;
	private final Vector<String> aliases = new Vector<String>();
	private final Vector<ViewColumn> columns = new Vector<ViewColumn>();
	private final String selectForm;
	private Database db;

	/** A view of the documents whose Form item is selectForm, or of all documents when it is null. */
	public View(String name, String[] aliases, String selectForm, ViewColumn... columns) {
		this.name = name;
		this.selectForm = selectForm;
		if (aliases != null) {
			this.aliases.addAll(Arrays.asList(aliases));
		}
		int index = 0;
		for (ViewColumn column : columns) {
			column.setColumnValuesIndex(column.isConstant() ? ViewColumn.NO_VALUES : index++);
			this.columns.add(column);
		}
	}

	void setDatabase(Database db) {
		this.db = db;
	}

	private List<Document> documents() throws NotesException {
		List<Document> docs = new ArrayList<Document>();
		for (Document doc : db.getDocuments()) {
			if (selectForm == null || selectForm.equalsIgnoreCase(doc.getItemValueString("Form"))) {
				docs.add(doc);
			}
		}
		return docs;
	}

	public String getName() throws NotesException {
		return name;
	}

	public Vector getAliases() throws NotesException {
		return aliases;
	}

	public Vector<ViewColumn> getColumns() throws NotesException {
		return columns;
	}

	public ViewEntryCollection getAllEntries() throws NotesException {
		return new ViewEntryCollection(this, documents());
	}

	public Document getFirstDocument() throws NotesException {
		List<Document> docs = documents();
		return docs.isEmpty() ? null : docs.get(0);
	}

	public Document getNextDocument(Document doc) throws NotesException {
		List<Document> docs = documents();
		int i = docs.indexOf(doc);
		return i >= 0 && i + 1 < docs.size() ? docs.get(i + 1) : null;
	}

	public void recycle() throws NotesException {
	}
}
