// Stand-in for the mail client's Java API (in memory): a hierarchical user name such as CN=Jo Doe/OU=Sales/O=Acme.
package lotus.domino;

public class Name {

	private final String name;

	Name(String name) {
		this.name = name;
	}

	/** Drops the CN=, OU=, O= and C= labels: CN=Jo Doe/O=Acme gives Jo Doe/Acme. */
	public String getAbbreviated() {
		StringBuilder sb = new StringBuilder();
		for (String part : name.split("/")) {
			int eq = part.indexOf('=');
			if (sb.length() > 0) {
				sb.append('/');
			}
			sb.append(eq >= 0 ? part.substring(eq + 1) : part);
		}
		return sb.toString();
	}

	public void recycle() throws NotesException {
	}
}
