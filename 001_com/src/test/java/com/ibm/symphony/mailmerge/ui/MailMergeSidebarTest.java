package com.ibm.symphony.mailmerge.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;
import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeTest;
import com.ibm.symphony.ui.common.ViewService;

import host.HostViewService;

/** The sidebar beside a letter, opened through the Java API with a CSV recipients file. */
class MailMergeSidebarTest {

	private static List fields(Control control) {
		if (control instanceof List) {
			return (List) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				List list = fields(child);
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}

	@Test
	void showsTheRecipientFieldsBesideTheDocument() throws Exception {
		TestHost.office();
		Display display = TestHost.display();
		ViewService.setDefault(new HostViewService(display));
		File dir = Files.createTempDirectory("sidebar").toFile();
		File csv = new File(dir, "people.csv");
		Files.writeString(csv.toPath(), "Name,City\nAnn,Paris\nBob,Rome\n");
		MailMerge mailMerge = new MailMerge();
		mailMerge.setSourceDocURL(MailMergeTest.letter(dir));
		mailMerge.openDataSource("sdbc:text:" + csv.toURI());
		mailMerge.showMailMergeSideBar();
		assertEquals(1, ViewService.getDefault().getViews().length);
		Composite sidebar = ((Composite[]) (Object) ViewService.getDefault().getViews()[0].getAdapter(Composite.class))[0];
		long end = System.currentTimeMillis() + 30000;
		while ((fields(sidebar) == null || fields(sidebar).getItemCount() == 0) && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		assertArrayEquals(new String[] { "<Name>", "<City>" }, fields(sidebar).getItems());
		sidebar.getShell().dispose();
	}
}
