package com.ibm.symphony.mailmerge;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.ibm.rcp.ui.controlset.ControlSetHelper;
import com.ibm.symphony.mailmerge.actions.NextRecipAction;
import com.ibm.symphony.mailmerge.actions.PreviousRecipAction;

import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeDataSource;
import com.ibm.symphony.mailmerge.services.MailMergeTest;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.ui.common.ViewService;
import com.sun.star.frame.XStorable;
import com.sun.star.text.XText;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;

import host.HostViewService;
import host.PluginHost;

/**
 * Does the host's part for the mail merge sidebar: starts the plug-in runtime, a display with the
 * workbench singleton and the office, then opens a letter with the sidebar and a recipients file
 * through the plug-in's Java API, inserts two fields, previews the letter, steps the preview to the
 * next recipient and back with the preview toolbar, and merges the letter to files.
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
		mailMerge.showMailMergeSideBar();
		MailMergeDataSource source = mailMerge.getDataSource();
		XText text = UnoRuntime.queryInterface(XTextDocument.class, mailMerge.getXModel()).getText();
		for (String field : new String[] { "City", "Name" }) {
			text.insertString(text.getStart(), " ", false);
			MailMergeUtil.insertField(mailMerge.getXModel(), text.getStart(), source.getName(), source.getCommand(), source.getCommandType(), field);
		}
		// The user's part, each after a quarter of the time: the sidebar's preview button, then the
		// preview toolbar's next and previous recipient.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		String[] steps = { null, NextRecipAction.ID, PreviousRecipAction.ID };
		long start = System.currentTimeMillis();
		for (int step = 0; step <= steps.length; step++) {
			while (System.currentTimeMillis() < start + (step + 1) * seconds * 1000L / 4) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
			System.out.println("Letter shows: " + text.getString());
			if (step == 0) {
				previewButton(window.getShell()).notifyListeners(SWT.Selection, new Event());
			} else if (step < steps.length) {
				ToolBarManager toolbar = ControlSetHelper.getInstance().getToolBarManager(window, "mailmergepreview.ControlSet");
				((ActionContributionItem) toolbar.find(steps[step])).getWidget().notifyListeners(SWT.Selection, new Event());
			}
		}
		UnoRuntime.queryInterface(XStorable.class, mailMerge.getXModel()).store();
		mailMerge.setMailMergeType(Short.valueOf((short) 2));
		mailMerge.setOutputURL(out.toURI().toString());
		mailMerge.setMergeAsOneFile(Boolean.FALSE);
		mailMerge.setFilePrefixName("letter");
		mailMerge.execute();
		System.out.println("Merged " + out.list().length + " letters into " + out);
		System.exit(0);
	}

	private static Button previewButton(Composite parent) {
		for (Control child : parent.getChildren()) {
			if (child instanceof Button && Messages.getString("str.recipients.btn.preview.tooltip").equals(child.getToolTipText())) {
				return (Button) child;
			}
			Button button = child instanceof Composite ? previewButton((Composite) child) : null;
			if (button != null) {
				return button;
			}
		}
		return null;
	}
}
