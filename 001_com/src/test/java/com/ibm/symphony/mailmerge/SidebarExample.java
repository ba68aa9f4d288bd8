package com.ibm.symphony.mailmerge;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Display;

import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeTest;
import com.ibm.symphony.ui.common.ViewService;

import host.HostViewService;
import host.PluginHost;

/**
 * Does the host's part for the mail merge sidebar: starts the plug-in runtime, a display with the
 * workbench singleton and the office, then opens a letter with the sidebar and a recipients file
 * through the plug-in's Java API, shows it for a while and merges it to files.
 * Arguments: recipients CSV (default: a sample), output folder (default: a temp folder), seconds
 * to show the window (default 15).
 */
public class SidebarExample {

	public static void main(String[] args) throws Exception {
		File work = Files.createTempDirectory("mailmerge").toFile();
		File csv = args.length > 0 ? new File(args[0]) : new File(work, "recipients.csv");
		if (args.length == 0) {
			Files.writeString(csv.toPath(), "Name,City,Mail\nAnn Lee,Paris,ann@example.org\nBob Stone,Rome,bob@example.org\n");
		}
		File out = args.length > 1 ? new File(args[1]) : new File(work, "out");
		out.mkdirs();
		int seconds = args.length > 2 ? Integer.parseInt(args[2]) : 15;

		PluginHost.start(new File(work, "host"), new File(Activator.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		Display display = Display.getDefault();
		PluginHost.startWorkbench(display);
		ViewService.setDefault(new HostViewService(display));

		MailMerge mailMerge = new MailMerge();
		mailMerge.setSourceDocURL(MailMergeTest.letter(work));
		mailMerge.openDataSource("sdbc:text:" + csv.toURI());
		mailMerge.showMailMergeSideBar(true);
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		mailMerge.setMailMergeType(Short.valueOf((short) 2));
		mailMerge.setOutputURL(out.toURI().toString());
		mailMerge.setMergeAsOneFile(Boolean.FALSE);
		mailMerge.setFilePrefixName("letter");
		mailMerge.execute();
		System.out.println("Merged " + out.list().length + " letters into " + out);
		System.exit(0);
	}
}
