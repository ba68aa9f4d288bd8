// Stand-in for the older form of the mail client's Java API: a thin layer over the in-memory lotus.domino stand-in, the exception its calls throw.
package lotus.notes;

public class NotesException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotesException(String text) {
		super(text);
	}

	static NotesException of(lotus.domino.NotesException e) {
		return new NotesException(e.text);
	}
}
