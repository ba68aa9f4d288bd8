// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, a hierarchical user name.
package lotus.notes;

public class Name {

	private final lotus.domino.Name name;

	Name(lotus.domino.Name name) {
		this.name = name;
	}

	public String getAbbreviated() throws NotesException {
		return name.getAbbreviated();
	}
}
