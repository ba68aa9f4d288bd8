// Stand-in for the mail client's Java API (in memory): the exception its calls throw.
package lotus.domino;

public class NotesException extends Exception {

	private static final long serialVersionUID = 1L;

	public int id;
	public String text;

	public NotesException(int id, String text) {
		super(text);
		this.id = id;
		this.text = text;
	}
}
