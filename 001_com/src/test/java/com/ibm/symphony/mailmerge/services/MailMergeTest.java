package com.ibm.symphony.mailmerge.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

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

/** The Java API: open a recipients source and merge a letter to files in the office. */
public class MailMergeTest {

	static File dir;

	@BeforeAll
	static void host() throws Exception {
		TestHost.office();
		dir = Files.createTempDirectory("merge").toFile();
	}

	static PropertyValue value(String name, Object value) {
		PropertyValue p = new PropertyValue();
		p.Name = name;
		p.Value = value;
		return p;
	}

	/** A letter saved as letter.odt in the folder. */
	public static String letter(File dir) throws Exception {
		Object desktop = UNOUtil.getMultiServiceFactory().createInstance("com.sun.star.frame.Desktop");
		XComponent doc = UnoRuntime.queryInterface(XComponentLoader.class, desktop).loadComponentFromURL(
				"private:factory/swriter", "_blank", 0, new PropertyValue[] { value("Hidden", Boolean.TRUE) });
		UnoRuntime.queryInterface(XTextDocument.class, doc).getText().setString("Dear recipient,");
		String url = new File(dir, "letter.odt").toURI().toString();
		UnoRuntime.queryInterface(XStorable.class, doc).storeToURL(url, new PropertyValue[0]);
		doc.dispose();
		return url;
	}

	@Test
	void mergesToOneFilePerSelectedRecipient() throws Exception {
		Files.writeString(new File(dir, "list.csv").toPath(), "Name,City\nAnn,Paris\nBob,Rome\nCy,Oslo\n");
		MailMerge merge = new MailMerge();
		merge.setSourceDocURL(letter(dir));
		merge.openDataSource("sdbc:flat:" + dir.toURI(), new PropertyValue[] { value("Extension", "csv"), value("HeaderLine", Boolean.TRUE) },
				"list", Integer.valueOf(CommandType.TABLE));
		assertEquals(3, merge.getDataSource().getRowCount());
		File out = new File(dir, "out");
		out.mkdir();
		merge.setMailMergeType(Short.valueOf((short) 2));
		merge.setOutputURL(out.toURI().toString());
		merge.setMergeAsOneFile(Boolean.FALSE);
		merge.setFilePrefixName("letter");
		merge.setSelections(new Integer[] { 1, 3 });
		assertTrue(merge.execute());
		assertEquals(2, out.list().length);
	}

	@Test
	void addingAFieldInsertsADatabaseFieldIntoTheDocument() throws Exception {
		Object desktop = UNOUtil.getMultiServiceFactory().createInstance("com.sun.star.frame.Desktop");
		XComponent doc = UnoRuntime.queryInterface(XComponentLoader.class, desktop).loadComponentFromURL(
				"private:factory/swriter", "_blank", 0, new PropertyValue[] { value("Hidden", Boolean.TRUE) });
		XTextDocument text = UnoRuntime.queryInterface(XTextDocument.class, doc);
		text.getText().setString("Dear ,");
		MailMerge merge = new MailMerge();
		merge.setXModel(UnoRuntime.queryInterface(XModel.class, doc));
		merge.getMailMergeFields().addByRange(text.getText().getStart(), "Name");
		assertEquals(1, merge.getMailMergeFields().getCount());
		assertEquals("Name", MailMergeUtil.getMailMergeFields(merge.getXModel())[0].getTextFieldMaster().getPropertyValue("DataColumnName"));
		doc.dispose();
	}

	@Test
	void executeWithoutADataSourceFails() throws Exception {
		MailMerge merge = new MailMerge();
		merge.setSourceDocURL(letter(dir));
		merge.setMailMergeType(Short.valueOf((short) 2));
		MailMergeException e = assertThrows(MailMergeException.class, merge::execute);
		assertEquals(5, e.getErrorCode());
	}
}
