// Stand-in for the mail client's Java API (in memory): a database holding views, forms and documents, and the mail it sent.
package lotus.domino;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Database {

	private final String server;
	private final String filePath;
	private final Vector<View> views = new Vector<View>();
	private final Vector<Form> forms = new Vector<Form>();
	private final List<Document> documents = new ArrayList<Document>();
	private final List<Document> sent = new ArrayList<Document>();
	private boolean privateAddressBook;

	public Database(String server, String filePath) {
		this.server = server;
		this.filePath = filePath;
	}

	public String getServer() {
		return server;
	}

	public String getFilePath() {
		return filePath;
	}

	public void addView(View view) {
		view.setDatabase(this);
		views.add(view);
	}

	public void addForm(Form form) {
		forms.add(form);
	}

	public void setPrivateAddressBook(boolean flag) {
		privateAddressBook = flag;
	}

	public boolean isOpen() throws NotesException {
		return true;
	}

	public boolean isPrivateAddressBook() throws NotesException {
		return privateAddressBook;
	}

	public boolean isPublicAddressBook() throws NotesException {
		return false;
	}

	public Vector getViews() throws NotesException {
		return new Vector<View>(views);
	}

	public Vector getForms() throws NotesException {
		return new Vector<Form>(forms);
	}

	/** Finds a view by its name or one of its aliases, ignoring case. */
	public View getView(String name) throws NotesException {
		for (View view : views) {
			if (view.getName().equalsIgnoreCase(name) || containsIgnoreCase(view.getAliases(), name)) {
				return view;
			}
		}
		return null;
	}

	/** Finds a form by its name or one of its aliases, ignoring case. */
	public Form getForm(String name) throws NotesException {
		for (Form form : forms) {
			if (form.getName().equalsIgnoreCase(name) || containsIgnoreCase(form.getAliases(), name)) {
				return form;
			}
		}
		return null;
	}

	private static boolean containsIgnoreCase(Vector names, String name) {
		for (Object n : names) {
			if (((String) n).equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	public Document createDocument() throws NotesException {
		return new Document(this);
	}

	public DocumentCollection getAllDocuments() throws NotesException {
		return new DocumentCollection(new ArrayList<Document>(documents));
	}

	List<Document> getDocuments() {
		return documents;
	}

	synchronized void save(Document doc) {
		if (!documents.contains(doc)) {
			documents.add(doc);
		}
	}

	synchronized void recordSent(Document doc) {
		sent.add(doc);
	}

	/** The documents sent from this database, oldest first. */
	public synchronized List<Document> getSentDocuments() {
		return new ArrayList<Document>(sent);
	}

	public void recycle() throws NotesException {
	}
}
