// Stand-in for the mail client's Java API (in memory): a date and time value; "Today" and "Now" are the current time.
package lotus.domino;

import java.util.Date;

public class DateTime {

	private final String text;
	private final Date date = new Date();

	DateTime(String text) {
		this.text = text;
	}

	public String toString() {
		return text + " " + date;
	}
}
