// Stand-in for the mail client's Java API (in memory): a named item of a document, holding one or more values.
package lotus.domino;

import java.util.Vector;

public class Item {

	private final String name;
	private Vector values = new Vector();

	Item(String name, Object value) {
		this.name = name;
		if (value instanceof Vector) {
			values = (Vector) value;
		} else if (value != null) {
			values.add(value);
		}
	}

	public String getName() {
		return name;
	}

	public Vector getValues() {
		return values;
	}

	public void setValues(Vector values) throws NotesException {
		this.values = values == null ? new Vector() : values;
	}

	public String getValueString() {
		return values.isEmpty() ? "" : String.valueOf(values.get(0));
	}
}
