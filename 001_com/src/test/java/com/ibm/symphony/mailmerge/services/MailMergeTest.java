/*
 * Exercises the mail merge API against a running office. Each test writes a hidden text letter
 * with letter, wraps it with merge into a MailMerge that reads a three-row CSV through a flat-file
 * SDBC source, then runs execute and inspects the output folder or the mail database. The static
 * folder dir is created once in host and shared by every test. Each call rewrites list.csv and
 * letter.odt in it, while output goes to a separate out/name subfolder per test. host runs
 * TestHost.office before any test, so the UNO service factory is available to every method here.
 */
package com.ibm.symphony.mailmerge.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.mailmerge.util.UNOUtil;
import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStorable;
import com.sun.star.lang.XComponent;
import com.sun.star.sdb.CommandType;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;

import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.RichTextItem;
import lotus.domino.Session;

/** The Java API: open a recipients source and merge a letter to files or mails in the office. */
public class MailMergeTest {

	/**
	 * Shared by all tests: their inputs overwrite one another here, but each test's output goes to
	 * its own subfolder.
	 */
	static File dir;

	@BeforeAll
	static void host() throws Exception {
		// Runs once before any test, ahead of the first UNO call made by letter or merge.
		TestHost.office();
		dir = Files.createTempDirectory("merge").toFile();
	}

	/**
	 * Builds a UNO named property, the form in which loadComponentFromURL, storeToURL and
	 * openDataSource take their options.
	 */
	static PropertyValue value(String name, Object value) {
		PropertyValue p = new PropertyValue();
		p.Name = name;
		p.Value = value;
		return p;
	}

	/** A letter saved as letter.odt in the folder. */
	public static String letter(File dir) throws Exception {
		// The Desktop service acts as the component loader; Hidden keeps the new empty text
		// document from opening a window.
		Object desktop = UNOUtil.getMultiServiceFactory().createInstance("com.sun.star.frame.Desktop");
		XComponent doc = UnoRuntime.queryInterface(XComponentLoader.class, desktop).loadComponentFromURL(
				"private:factory/swriter", "_blank", 0, new PropertyValue[] { value("Hidden", Boolean.TRUE) });
		// The whole body is this one greeting, so merged output can later be compared by exact
		// string.
		UnoRuntime.queryInterface(XTextDocument.class, doc).getText().setString("Dear recipient,");
		String url = new File(dir, "letter.odt").toURI().toString();
		// storeToURL writes a copy to the file URL, and the document itself stays open.
		UnoRuntime.queryInterface(XStorable.class, doc).storeToURL(url, new PropertyValue[0]);
		// The in-memory copy is released at once; callers reopen the saved file through the
		// returned URL.
		doc.dispose();
		return url;
	}

	/** A merge of the letter at the URL with three recipients, to files in a new folder out/name. */
	static MailMerge merge(String letter, String name) throws Exception {
		// The header gives the columns Name, City and Mail, and the three data rows are the
		// recipients every test counts; the file is overwritten on each call.
		Files.writeString(new File(dir, "list.csv").toPath(), "Name,City,Mail\nAnn,Paris,ann@example.org\nBob,Rome,bob@example.org\nCy,Oslo,cy@example.org\n");
		MailMerge merge = new MailMerge();
		merge.setSourceDocURL(letter);
		// The flat driver is pointed at the folder URL and opens list.csv as the table list;
		// HeaderLine makes the first row the column names.
		merge.openDataSource("sdbc:flat:" + dir.toURI(), new PropertyValue[] { value("Extension", "csv"), value("HeaderLine", Boolean.TRUE), value("FieldDelimiter", ",") },
				"list", Integer.valueOf(CommandType.TABLE));
		// A subfolder per test name, so counting its files counts only that test's merged
		// documents.
		File out = new File(dir, "out/" + name);
		out.mkdirs();
		// Type 2 is the mode in which, as the tests below check, execute writes documents into the
		// output URL.
		merge.setMailMergeType(Short.valueOf((short) 2));
		merge.setOutputURL(out.toURI().toString());
		// One document per recipient rather than one combined file, which is what lets the tests
		// count files.
		merge.setMergeAsOneFile(Boolean.FALSE);
		merge.setFilePrefixName("letter");
		return merge;
	}

	@Test
	void mergesToOneFilePerSelectedRecipient() throws Exception {
		MailMerge merge = merge(letter(dir), "selected");
		// Three data rows; the header line is not counted.
		assertEquals(3, merge.getDataSource().getRowCount());
		// Only rows 1 and 3 are merged, so two files are expected although the source holds three
		// rows.
		merge.setSelections(new Integer[] { 1, 3 });
		assertTrue(merge.execute());
		assertEquals(2, new File(dir, "out/selected").list().length);
	}

	@Test
	void allBeforePreviewMergesEveryRecipient() throws Exception {
		MailMerge merge = merge(letter(dir), "all");
		// With both preview bounds null, execute merges every row, which gives three files.
		merge.setOutputFrom(null);
		merge.setOutputTo(null);
		assertTrue(merge.execute());
		assertEquals(3, new File(dir, "out/all").list().length);
	}

	@Test
	void mergesTheLetterAsEditedNotAsSaved() throws Exception {
		String url = letter(dir);
		Object desktop = UNOUtil.getMultiServiceFactory().createInstance("com.sun.star.frame.Desktop");
		XComponentLoader loader = UnoRuntime.queryInterface(XComponentLoader.class, desktop);
		// The saved letter is opened a second time and then passed in as the model, so the merge
		// works from this open document.
		XComponent doc = loader.loadComponentFromURL(url, "_blank", 0, new PropertyValue[] { value("Hidden", Boolean.TRUE) });
		MailMerge merge = merge(url, "edited");
		merge.setXModel(UnoRuntime.queryInterface(XModel.class, doc));
		MailMergeDataSource source = merge.getDataSource();
		// The Name field exists only in the open document and not in letter.odt, so merged text
		// that starts with each name shows the in-memory model was used.
		MailMergeUtil.insertField(merge.getXModel(), UnoRuntime.queryInterface(XTextDocument.class, doc).getText().getStart(), source.getName(),
				source.getCommand(), source.getCommandType(), "Name");
		assertTrue(merge.execute());
		// Disposed only after execute has finished with the model.
		doc.dispose();
		// A sorted set, because the order of the file listing is not fixed; comparing as sets
		// ignores that order.
		Set<String> letters = new TreeSet<String>();
		for (File file : new File(dir, "out/edited").listFiles()) {
			XComponent merged = loader.loadComponentFromURL(file.toURI().toString(), "_blank", 0, new PropertyValue[] { value("Hidden", Boolean.TRUE) });
			letters.add(UnoRuntime.queryInterface(XTextDocument.class, merged).getText().getString());
			merged.dispose();
		}
		// Each name sits directly before the greeting with no space, because the field was
		// inserted before its first character.
		assertEquals(Set.of("AnnDear recipient,", "BobDear recipient,", "CyDear recipient,"), letters);
	}

	@Test
	void mailsEachRecipientTheLetterThroughTheMailClient() throws Exception {
		TestHost.display();
		// Installed as the session's mail database so the sent messages can be read back from it
		// afterwards.
		Database mail = new Database("", "mail.nsf");
		Session.setMailDatabase(mail);
		MailMerge merge = merge(letter(dir), "mail");
		// Switches the prepared file merge to type 3; the address column, subject, attachment name
		// and filter set below shape each mail.
		merge.setMailMergeType(Short.valueOf((short) 3));
		merge.setMailAddressFieldName("Mail");
		merge.setMailSubject("Hello");
		merge.setMailAttachmentName("letter");
		// writer8 saves the attachment as ODF text, which is why the attachment item is looked up
		// as letter.odt.
		merge.setFileFilterName("writer8");
		assertTrue(merge.execute());
		List<String> recipients = new ArrayList<String>();
		// One sent document per recipient, and the list comparison below expects them in CSV row
		// order.
		for (Document sent : mail.getSentDocuments()) {
			recipients.add(sent.getItemValueString("SendTo"));
			assertEquals("Hello", sent.getItemValueString("Subject"));
			assertTrue(sent.getFirstItem("letter.odt") instanceof RichTextItem);
		}
		assertEquals(List.of("ann@example.org", "bob@example.org", "cy@example.org"), recipients);
	}

	@Test
	void addingAFieldInsertsADatabaseFieldIntoTheDocument() throws Exception {
		Object desktop = UNOUtil.getMultiServiceFactory().createInstance("com.sun.star.frame.Desktop");
		XComponent doc = UnoRuntime.queryInterface(XComponentLoader.class, desktop).loadComponentFromURL(
				"private:factory/swriter", "_blank", 0, new PropertyValue[] { value("Hidden", Boolean.TRUE) });
		XTextDocument text = UnoRuntime.queryInterface(XTextDocument.class, doc);
		// A fresh unsaved document: adding a field needs only the model, with no data source or
		// source URL.
		text.getText().setString("Dear ,");
		MailMerge merge = new MailMerge();
		merge.setXModel(UnoRuntime.queryInterface(XModel.class, doc));
		// Inserts a field for the column Name at the start of the text.
		merge.getMailMergeFields().addByRange(text.getText().getStart(), "Name");
		assertEquals(1, merge.getMailMergeFields().getCount());
		// The column name is read back from the field master's DataColumnName property.
		assertEquals("Name", MailMergeUtil.getMailMergeFields(merge.getXModel())[0].getTextFieldMaster().getPropertyValue("DataColumnName"));
		doc.dispose();
	}

	@Test
	void executeWithoutADataSourceFails() throws Exception {
		MailMerge merge = new MailMerge();
		// A source document and a type are set but openDataSource is never called.
		merge.setSourceDocURL(letter(dir));
		merge.setMailMergeType(Short.valueOf((short) 2));
		// execute throws instead of returning false, and error code 5 is what this case yields.
		MailMergeException e = assertThrows(MailMergeException.class, merge::execute);
		assertEquals(5, e.getErrorCode());
	}
}
