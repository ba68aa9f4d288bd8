// Stand-in for the mail client's Java API (in memory): a form: a name, its aliases and its field names.
package lotus.domino;

import java.util.Arrays;
import java.util.Vector;

public class Form {

	private final String name;
	private final Vector<String> aliases = new Vector<String>();
	private final Vector<String> fields;

	public Form(String name, String[] aliases, String... fields) {
		this.name = name;
		if (aliases != null) {
			this.aliases.addAll(Arrays.asList(aliases));
		}
		this.fields = new Vector<String>(Arrays.asList(fields));
	}

	public String getName() throws NotesException {
		return name;
	}

	public Vector getAliases() throws NotesException {
		return aliases;
	}

	public Vector getFields() throws NotesException {
		return fields;
	}

	public void recycle() throws NotesException {
	}
}
