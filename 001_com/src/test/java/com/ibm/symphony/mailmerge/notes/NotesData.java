/*
 * Builds a database holding a People view (alias Contacts, tied to the name Person) and a Person
 * form. The view's columns read FirstName, LastName and City, with a column that has no item name
 * between First and Last. It then saves three Person documents in the order Ann, Bob, Cy. Finally
 * it registers the database with Session under the given path, so each call adds one more
 * database.
 */
package com.ibm.symphony.mailmerge.notes;

import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.Form;
import lotus.domino.Session;
import lotus.domino.View;
import lotus.domino.ViewColumn;

/** A small mail-client database of people, held by the in-memory lotus.domino stand-in. */
public class NotesData {

	public static Database people(String path) throws Exception {
		Database db = new Database("", path);
		db.addView(new View("People", new String[] { "Contacts" }, "Person", new ViewColumn("First", "FirstName"),
				new ViewColumn("#", null), new ViewColumn("Last", "LastName"), new ViewColumn("City", "City")));
		db.addForm(new Form("Person", null, "FirstName", "LastName", "City"));
		add(db, "Ann", "Lee", "Paris");
		add(db, "Bob", "Stone", "Rome");
		add(db, "Cy", "Lee", "Oslo");
		Session.addDatabase(db);
		return db;
	}

	private static void add(Database db, String first, String last, String city) throws Exception {
		Document doc = db.createDocument();
		doc.replaceItemValue("Form", "Person");
		doc.replaceItemValue("FirstName", first);
		doc.replaceItemValue("LastName", last);
		doc.replaceItemValue("City", city);
		doc.save();
	}
}
