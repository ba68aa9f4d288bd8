// Stand-in for the mail client's Java API (in memory): an object embedded in a rich text item.
package lotus.domino;

public class EmbeddedObject {

	public static final int EMBED_ATTACHMENT = 1454;

	EmbeddedObject() {
	}
}
