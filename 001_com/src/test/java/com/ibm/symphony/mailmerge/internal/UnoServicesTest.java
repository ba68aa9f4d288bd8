/*
 * Creates the plug-in's mail client and extended mail merge services by service name through the
 * office's service manager and drives them over UNO. The mail tests first install an in-memory
 * lotus.domino mail database with Session.setMailDatabase. They then inspect the documents that
 * database recorded as sent, so each mail test sets its own database before sending. The merge
 * test receives its dispatch result through a listener and waits on a latch.
 */
package com.ibm.symphony.mailmerge.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;
import com.ibm.symphony.mailmerge.sendmail.EmbeddedMailDelegate;
import com.ibm.symphony.mailmerge.sendmail.MailSendService;
import com.ibm.symphony.mailmerge.util.UNOUtil;
import com.ibm.symphony.uno.document.MailMessage;
import com.ibm.symphony.uno.document.XMailClient;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.DispatchResultEvent;
import com.sun.star.frame.XDispatchResultListener;
import com.sun.star.frame.XNotifyingDispatch;
import com.sun.star.lang.EventObject;
import com.sun.star.util.URL;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.uno.UnoRuntime;

import lotus.domino.Database;
import lotus.domino.Document;
import lotus.domino.Session;

/** The plug-in's UNO services, created through the office's service manager. */
class UnoServicesTest {

	/**
	 * Shared by all tests. It is set once in host, after the office and the display have been
	 * started.
	 */
	static XMultiServiceFactory factory;

	@BeforeAll
	static void host() throws Exception {
		TestHost.office();
		TestHost.display();
		factory = UNOUtil.getMultiServiceFactory();
	}

	@Test
	void mailClientServiceSendsThroughTheMailClient() throws Exception {
		Database mail = new Database("", "mail.nsf");
		Session.setMailDatabase(mail);
		File attachment = Files.createTempFile("letter", ".odt").toFile();
		// The created service is queried for XMailClient. init must succeed before send, and
		// terminate closes the session, after which the mail database holds exactly one sent
		// document.
		XMailClient client = UnoRuntime.queryInterface(XMailClient.class, factory.createInstance(MailSendService.SERVICE_NAME));
		assertTrue(client.init());
		client.send(new MailMessage("ann@example.org,bob@example.org", new String[] { "cc@example.org" }, new String[0], "Hello",
				new String[] { attachment.toURI().toString() }, (short) 0));
		client.terminate();
		List<Document> sent = mail.getSentDocuments();
		assertEquals(1, sent.size());
		assertEquals("Hello", sent.get(0).getItemValueString("Subject"));
		// The comma-separated recipient string becomes two SendTo values, kept in their given
		// order.
		assertEquals(List.of("ann@example.org", "bob@example.org"), sent.get(0).getFirstItem("SendTo").getValues());
		assertEquals("Memo", sent.get(0).getItemValueString("Form"));
	}

	@Test
	void embeddedMailDelegateSendsTheBody() throws Exception {
		Database mail = new Database("", "mail.nsf");
		Session.setMailDatabase(mail);
		// The delegate follows the same init, send, terminate order as the UNO client. It takes
		// the plug-in's own MailMessage rather than the UNO one, and here only the recipient list
		// and body are set.
		EmbeddedMailDelegate delegate = new EmbeddedMailDelegate();
		delegate.init();
		com.ibm.symphony.mailmerge.sendmail.MailMessage message = new com.ibm.symphony.mailmerge.sendmail.MailMessage();
		message.setSendToList(new String[] { "ann@example.org" });
		message.setBody("Dear Ann,");
		delegate.send(message);
		delegate.terminate();
		assertEquals("Dear Ann,", mail.getSentDocuments().get(0).getItemValueString("Body"));
	}

	@Test
	void mailClientWithoutAMailDatabaseFails() throws Exception {
		// With no mail database installed, init throws a UNO exception instead of returning false.
		Session.setMailDatabase(null);
		XMailClient client = UnoRuntime.queryInterface(XMailClient.class, factory.createInstance(MailSendService.SERVICE_NAME));
		assertThrows(com.sun.star.uno.Exception.class, client::init);
	}

	@Test
	void extendedMailMergeTakesPropertiesAndReportsAFailedExecute() throws Exception {
		Object service = factory.createInstance(ExtendedMailMerge.SERVICE_NAME);
		XPropertySet properties = UnoRuntime.queryInterface(XPropertySet.class, service);
		properties.setPropertyValue("DocumentURL", "file:///tmp/letter.odt");
		properties.setPropertyValue("OutputType", Short.valueOf((short) 2));
		assertEquals("file:///tmp/letter.odt", properties.getPropertyValue("DocumentURL"));
		assertEquals(Short.valueOf((short) 2), properties.getPropertyValue("OutputType"));
		PropertyValue execute = new PropertyValue();
		execute.Name = "Execute";
		// A one-slot array and a latch carry the event from the listener's call back to the test
		// thread.
		DispatchResultEvent[] result = new DispatchResultEvent[1];
		CountDownLatch done = new CountDownLatch(1);
		UnoRuntime.queryInterface(XNotifyingDispatch.class, service).dispatchWithNotification(new URL(), new PropertyValue[] { execute },
				new XDispatchResultListener() {
					public void dispatchFinished(DispatchResultEvent event) {
						result[0] = event;
						done.countDown();
					}

					public void disposing(EventObject event) {
					}
				});
		// Waits up to 30 seconds. Only DocumentURL and OutputType were set, so the execute is
		// expected to fail: State is 0 and Result holds an Exception whose message mentions Data
		// source.
		assertTrue(done.await(30, TimeUnit.SECONDS));
		assertEquals(0, result[0].State);
		assertTrue(((Exception) result[0].Result).getMessage().contains("Data source"), ((Exception) result[0].Result).getMessage());
	}
}
