// Stand-in for the mail client's Java API (in memory): a rich text item that holds file attachments.
package lotus.domino;

import java.io.File;
import java.util.Vector;

public class RichTextItem extends Item {

	private final Vector<EmbeddedObject> objects = new Vector<EmbeddedObject>();

	RichTextItem(String name) {
		super(name, null);
	}

	public EmbeddedObject embedObject(int type, String className, String source, String name) throws NotesException {
		if (type != EmbeddedObject.EMBED_ATTACHMENT || source == null || !new File(source).isFile()) {
			throw new NotesException(4166, "Cannot attach file: " + source);
		}
		EmbeddedObject object = new EmbeddedObject(source, name);
		objects.add(object);
		return object;
	}

	public Vector<EmbeddedObject> getEmbeddedObjects() {
		return objects;
	}
}
