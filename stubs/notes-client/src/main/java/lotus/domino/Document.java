// Stand-in for the mail client's Java API (in memory): a document: named items, saved in and sent from a database.
package lotus.domino;

import java.util.LinkedHashMap;
import java.util.Map;

public class Document {

	private final Database db;
	private final Map<String, Item> items = new LinkedHashMap<String, Item>();

	Document(Database db) {
		this.db = db;
	}

	public Item replaceItemValue(String name, Object value) throws NotesException {
		Item item = new Item(name, value);
		items.put(name.toLowerCase(), item);
		return item;
	}

	public RichTextItem createRichTextItem(String name) throws NotesException {
		RichTextItem item = new RichTextItem(name);
		items.put(name.toLowerCase(), item);
		return item;
	}

	public Item getFirstItem(String name) {
		return items.get(name.toLowerCase());
	}

	/** The first value of the item as text, or "" when the document has no such item. */
	public String getItemValueString(String name) throws NotesException {
		Item item = getFirstItem(name);
		return item == null ? "" : item.getValueString();
	}

	public void setSignOnSend(boolean flag) throws NotesException {
	}

	public void sign() throws NotesException {
	}

	public boolean save() throws NotesException {
		db.save(this);
		return true;
	}

	public void send(boolean attachForm) throws NotesException {
		if (getFirstItem("SendTo") == null || getFirstItem("SendTo").getValues().isEmpty()) {
			throw new NotesException(4294, "No recipients specified");
		}
		db.recordSent(this);
	}

	public void recycle() throws NotesException {
	}
}
