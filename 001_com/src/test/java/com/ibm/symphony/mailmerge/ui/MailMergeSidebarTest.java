/*
 * Drives the mail merge sidebar through SWT. letterWithSidebar starts the office, routes views to
 * a HostViewService, opens a saved letter with a CSV data source through MailMerge and shows the
 * sidebar, then runs the event loop until the field list fills. Each view part adapts to a
 * Composite array: element 0 is the sidebar and element 1 the document side, whose Text follows
 * the letter's content. The tests find widgets by type, label or tooltip, fire Selection events at
 * them and wait for that text to change. Every test disposes the shells it opened, because
 * letterWithSidebar requires exactly one view to exist.
 */
package com.ibm.symphony.mailmerge.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.jupiter.api.Test;

import com.ibm.rcp.ui.controlset.ControlSetHelper;
import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.TestHost;
import com.ibm.symphony.mailmerge.actions.NextRecipAction;
import com.ibm.symphony.mailmerge.actions.PreviousRecipAction;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeTest;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.ui.common.Document;
import com.ibm.symphony.ui.common.ViewService;
import com.sun.star.beans.XPropertySet;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;

import host.HostViewService;

/** The sidebar beside a letter, opened through the Java API with a CSV recipients file, and the host around it. */
class MailMergeSidebarTest {

	/**
	 * The first SWT List in the tree, which is the sidebar's field list; null while that list does
	 * not yet exist.
	 */
	private static List fields(Control control) {
		return find(control, List.class, l -> true);
	}

	/**
	 * Depth-first search: returns the control itself if it matches, otherwise the first match
	 * among its children in order, or null when nothing in the subtree matches.
	 */
	private static <T extends Control> T find(Control control, Class<T> type, Predicate<T> test) {
		if (type.isInstance(control) && test.test(type.cast(control))) {
			return type.cast(control);
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				T found = find(child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void await(Display display, BooleanSupplier condition) {
		// Wall-clock deadline of 30 seconds from the start of the wait.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// Dispatches any pending event, and sleeps until the next one arrives when none is
			// queued.
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		// The condition is checked once more, so a timeout always ends in a failed assertion
		// instead of a silent return.
		assertTrue(condition.getAsBoolean());
	}

	private static Composite[] sides(IViewPart part) {
		// The adapter result is typed Object, so it is cast through Object to the array type.
		return (Composite[]) (Object) part.getAdapter(Composite.class);
	}

	/** Opens letter.odt in the folder with the sidebar on a CSV of three recipients, until it lists their fields. */
	private static IViewPart letterWithSidebar(Display display, File dir) throws Exception {
		TestHost.office();
		// Views opened by the merge are created by the host service on this display, so the tests
		// can count and reach them.
		ViewService.setDefault(new HostViewService(display));
		File csv = new File(dir, "people.csv");
		Files.writeString(csv.toPath(), "Name,City\nAnn,Paris\nBob,Rome\nCy,Oslo\n");
		MailMerge mailMerge = new MailMerge();
		mailMerge.setSourceDocURL(MailMergeTest.letter(dir));
		mailMerge.openDataSource("sdbc:text:" + csv.toURI());
		mailMerge.showMailMergeSideBar();
		// Exactly one view is required, so no view may be left open by an earlier test.
		assertEquals(1, ViewService.getDefault().getViews().length);
		IViewPart part = ViewService.getDefault().getViews()[0];
		sides(part)[0].getShell().forceActive();
		// Runs the event loop until the field list exists and has items.
		await(display, () -> fields(sides(part)[0]) != null && fields(sides(part)[0]).getItemCount() > 0);
		return part;
	}

	@Test
	void previewStepsToTheNextAndPreviousRecipient() throws Exception {
		Display display = TestHost.display();
		Composite[] sides = sides(letterWithSidebar(display, Files.createTempDirectory("preview").toFile()));
		Shell shell = sides[0].getShell();
		Text document = find(sides[1], Text.class, t -> true);
		// Columns are listed in angle brackets, in CSV header order.
		assertArrayEquals(new String[] { "<Name>", "<City>" }, fields(sides[0]).getItems());
		fields(sides[0]).select(0);
		// Buttons are matched by their localized label, so the Messages key must yield the same
		// text the sidebar shows.
		find(sides[0], Button.class, b -> Messages.getString("str.insertfields.btn.insert").equals(b.getText())).notifyListeners(SWT.Selection, new Event());
		// Inserting the selected field puts its placeholder at the start of the letter.
		await(display, () -> document.getText().startsWith("<Name>"));
		// Preview is found by its tooltip; once it runs, the placeholder shows the first row's
		// value.
		find(sides[0], Button.class, b -> Messages.getString("str.recipients.btn.preview.tooltip").equals(b.getToolTipText()))
				.notifyListeners(SWT.Selection, new Event());
		await(display, () -> document.getText().startsWith("Ann"));
		// The recipient-stepping actions live on a separate toolbar, found by control set id on
		// the window stored in the shell's data.
		ToolBarManager toolbar = ControlSetHelper.getInstance().getToolBarManager((IWorkbenchWindow) shell.getData(), "mailmergepreview.ControlSet");
		((ActionContributionItem) toolbar.find(NextRecipAction.ID)).getWidget().notifyListeners(SWT.Selection, new Event());
		// Next moves on to the second row; Previous then returns to the first.
		await(display, () -> document.getText().startsWith("Bob"));
		((ActionContributionItem) toolbar.find(PreviousRecipAction.ID)).getWidget().notifyListeners(SWT.Selection, new Event());
		await(display, () -> document.getText().startsWith("Ann"));
		// Disposing the shell leaves no view behind for the next test.
		shell.dispose();
	}

	@Test
	void newEnvelopeOpensAnEnvelopePage() throws Exception {
		Display display = TestHost.display();
		Composite[] sides = sides(letterWithSidebar(display, Files.createTempDirectory("envelope").toFile()));
		// The new envelope command opens a second view with its own document.
		find(sides[0], Button.class, b -> Messages.getString("str.recipients.btn.newenvelope.tooltip").equals(b.getToolTipText()))
				.notifyListeners(SWT.Selection, new Event());
		assertEquals(2, ViewService.getDefault().getViews().length);
		Document envelope = ViewService.getDefault().getViews()[1].getAdapter(Document.class);
		Object cursor = UnoRuntime.queryInterface(XTextDocument.class, envelope.getXComponent()).getText().getStart();
		// The envelope text begins on a page that uses the Envelope page style.
		assertEquals("Envelope", UnoRuntime.queryInterface(XPropertySet.class, cursor).getPropertyValue("PageStyleName"));
		// Disposes both shells, the letter's and the envelope's.
		for (IViewPart part : ViewService.getDefault().getViews()) {
			sides(part)[0].getShell().dispose();
		}
	}

	@Test
	void reopenedLetterGetsItsDataSourceAndSelectionBack() throws Exception {
		Display display = TestHost.display();
		File dir = Files.createTempDirectory("reopen").toFile();
		IViewPart part = letterWithSidebar(display, dir);
		MailMergeController controller = MailMergeUtil.getMailMergeSidebar(part).getController();
		// Rows 1 and 3 are selected through the controller behind the sidebar, not through the
		// API.
		controller.setSelections(new Integer[] { 1, 3 });
		// close rather than dispose, so the shell's close handling runs; afterwards no view
		// remains.
		sides(part)[0].getShell().close();
		assertEquals(0, ViewService.getDefault().getViews().length);
		// The letter is reopened through the view service with only its path, not through
		// MailMerge, yet the data source URL and the selection must come back, so they outlive the
		// closed view.
		IViewPart reopened = ViewService.getDefault().create(null, Map.of("uri", new File(dir, "letter.odt").getPath()));
		MailMergeController restored = MailMergeUtil.getMailMergeSidebar(reopened).getController();
		assertEquals(controller.getDataSourceURL(), restored.getDataSourceURL());
		assertArrayEquals(new Integer[] { 1, 3 }, restored.getSelections());
		sides(reopened)[0].getShell().dispose();
	}
}
