// Stand-in for the mail client's Java API (in memory): one row of a view: the column values of a document.
package lotus.domino;

import java.util.Vector;

public class ViewEntry {

	private final View view;
	private final Document doc;

	ViewEntry(View view, Document doc) {
		this.view = view;
		this.doc = doc;
	}

	public Document getDocument() {
		return doc;
	}

	/** One value per column that holds values, in column order. */
	public Vector getColumnValues() throws NotesException {
		Vector<String> values = new Vector<String>();
		for (ViewColumn column : view.getColumns()) {
			if (column.getColumnValuesIndex() != ViewColumn.NO_VALUES) {
				values.add(doc.getItemValueString(column.getItemName()));
			}
		}
		return values;
	}
}
