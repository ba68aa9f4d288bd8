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
	private final List<Document> docs = new ArrayList<Document>();

	public View(String name, String[] aliases, ViewColumn... columns) {
		this.name = name;
		if (aliases != null) {
			this.aliases.addAll(Arrays.asList(aliases));
		}
		for (ViewColumn column : columns) {
			if (column.getColumnValuesIndexOrUnset() >= 0) {
			}
		}
		int index = 0;
		for (ViewColumn column : columns) {
			column.setColumnValuesIndex(column.isConstant() ? ViewColumn.NO_VALUES : index++);
			this.columns.add(column);
		}
	}

	void addDocument(Document doc) {
		docs.add(doc);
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
		return new ViewEntryCollection(this, new ArrayList<Document>(docs));
	}

	public Document getFirstDocument() throws NotesException {
		return docs.isEmpty() ? null : docs.get(0);
	}

	public Document getNextDocument(Document doc) throws NotesException {
		int i = docs.indexOf(doc);
		return i >= 0 && i + 1 < docs.size() ? docs.get(i + 1) : null;
	}

	public void recycle() throws NotesException {
	}
}
