// Stand-in for the mail client's Java API (in memory): an object embedded in a rich text item.
package lotus.domino;

public class EmbeddedObject {

	public static final int EMBED_ATTACHMENT = 1454;

	private final String source;
	private final String name;

	EmbeddedObject(String source, String name) {
		this.source = source;
		this.name = name;
	}

	public String getSource() {
		return source;
	}

	public String getName() {
		return name;
	}
}
