// Stand-in for the mail client's Java API (in memory): a rich text item that files, which must exist, are attached to.
package lotus.domino;

import java.io.File;

public class RichTextItem extends Item {

	RichTextItem(String name) {
		super(name, null);
	}

	public EmbeddedObject embedObject(int type, String className, String source, String name) throws NotesException {
		if (type != EmbeddedObject.EMBED_ATTACHMENT || source == null || !new File(source).isFile()) {
			throw new NotesException(4166, "Cannot attach file: " + source);
		}
		return new EmbeddedObject();
	}
}
