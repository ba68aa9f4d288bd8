package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.TopologyFileTest;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.dialogs.FindAndReplaceDialog;
import com.ibm.rcp.aaf.navigator.AddCompToPalette;
import com.ibm.rcp.aaf.navigator.MoveDownAction;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.palette.PaletteModel;
import com.ibm.rcp.aaf.palette.actions.AddComponentToAppAction;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLSPair;
import com.ibm.rcp.aaf.util.nl.NLStringsDialog;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * The user's edits that EditorSteps makes in the open editor window, each through the
 * plug-in's own managers and actions, and what they leave in the files: the application file
 * saved through the adaptor, the palette file.
 */
class EditSteps {

	/**
	 * Job 3: a page is added after the first, renamed, the first page is moved down in the
	 * navigator, the second page removed; then the application is saved through its adaptor and
	 * the saved file is read back. On the palette a component of the application is added to a
	 * category, copied and pasted into a second one, cut and pasted into a third.
	 */
	static void structure(EditModeController emc, Tree tree) throws Exception {
		PageManager pages = (PageManager) emc.getPageManager();
		pages.addElementAfter("page1", "page3", titles("Forecast"), new ArrayList(), false);
		pages.renameElement("page3", "en", titles("Outlook"));
		tree.setSelection(tree.getItem(0));
		new MoveDownAction().run();
		pages.removeElement("page2");
		save(emc);

		ComponentManager components = (ComponentManager) emc.getComponentManager();
		// the user's own palette: the preconfigured one is read-only
		PaletteContents.loadPalette(PaletteContents.MY_PALETTE);
		PaletteContents.addCategory("Tools", true);
		PaletteContents.addCategory("Favourites", true);
		PaletteContents.addCategory("Archive", true);
		PaletteContents.addComponent(components.createComponentData("comp1", true), "Tools");
		PaletteTemplateEntry clock = (PaletteTemplateEntry) drawer("Tools").getChildren().get(0);
		PaletteContents.copy(clock);
		PaletteContents.paste(drawer("Favourites"));
		System.out.println("Cut: " + PaletteContents.cut(clock, drawer("Tools")));
		PaletteContents.paste(drawer("Archive"));
		PaletteModel saved = new PaletteModel(PaletteContents.getPaletteFolder() + "/" + PaletteContents.getCurrentPalette() + ".xml");
		for (Iterator it = saved.getCategoryNames().iterator(); it.hasNext();) {
			String category = (String) it.next();
			System.out.println("Palette category " + category + ": " + saved.getComponentIds(category).size());
		}
	}

	/**
	 * Job 4, find and replace: in the plug-in's dialog the user filters the properties by the name
	 * "color", replaces "red" by "green" in the checked ones and presses OK, which saves and
	 * refreshes the application.
	 */
	static void findAndReplace(Shell shell) throws Exception {
		FindAndReplaceDialog dialog = new FindAndReplaceDialog(shell);
		dialog.setBlockOnOpen(false);
		dialog.open();
		List texts = new ArrayList();
		collect(dialog.getShell(), Text.class, texts);
		((Text) texts.get(0)).setText("color");
		press(dialog.getShell(), Messages.FindAndReplace_go);
		((Text) texts.get(1)).setText("red");
		((Text) texts.get(2)).setText("green");
		press(dialog.getShell(), Messages.FindAndReplace_apply);
		press(dialog.getShell(), IDialogConstants.OK_LABEL);
	}

	/**
	 * Job 4, NL strings: the first page's titles are edited in the plug-in's NL strings dialog, as
	 * the page properties do it: the user adds a language, gives it a title and presses OK; the
	 * titles are set on the page, the application saved and the saved file read back.
	 */
	static void nlStrings(final EditModeController emc, final Shell shell) throws Exception {
		final Display display = shell.getDisplay();
		display.asyncExec(() -> {
			Shell dialog = display.getActiveShell();
			try {
				press(dialog, Messages.NLStringsDialog_addButtonLabel);
				Field field = NLStringsDialog.class.getDeclaredField("_viewer");
				field.setAccessible(true);
				TableViewer viewer = (TableViewer) field.get(dialog.getData());
				for (int i = 0; i < viewer.getTable().getItemCount(); i++) {
					TableItem row = viewer.getTable().getItem(i);
					if (((NLSPair) row.getData()).getValue().isEmpty()) {
						// what the table's value editor hands on when the user has typed the title
						viewer.getCellModifier().modify(row, Messages.NLStringsDialog_Description, "Startseite");
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			press(dialog, IDialogConstants.OK_LABEL);
		});
		Map titles = emc.getPageManager().getPageTitles("page1");
		String title = NLUtil.doNLStringDialog(shell, "Title", "Enter the page title", (String) titles.get("en"), titles, new char[] { ';' }, 255, 0, false);
		System.out.println("Dialog title: " + title);
		emc.getPageManager().setPageTitles("page1", titles);
		save(emc);
	}

	/** The navigator's "Add component to palette" on comp1, with the user's palette and a category "Mine". */
	static void addToPalette() {
		PaletteContents.loadPalette(PaletteContents.MY_PALETTE);
		PaletteContents.addCategory("Mine", true);
		new AddCompToPalette("oid-comp1").run();
	}

	/** The palette's "Add to application" on the entry in "Mine". */
	static void addToApplication() throws Exception {
		AddComponentToAppAction add = new AddComponentToAppAction();
		add.setComponent((PaletteTemplateEntry) drawer("Mine").getChildren().get(0));
		add.run();
	}

	/** Prints the saved file's added components (ids not of the file): definition and pages; and placeholder ids left. */
	static void showAdded(File file) throws Exception {
		IbmPortalTopology topology = TopologyFileTest.load(file);
		StringBuilder added = new StringBuilder("Added:");
		for (Iterator it = topology.getComponentTree().getAbstractComponentDefinition().iterator(); it.hasNext();) {
			Object component = it.next();
			if (component instanceof PortletEntity && !((PortletEntity) component).getId().startsWith("comp")) {
				added.append(' ').append(((PortletEntity) component).getPortletDefinitionRef()).append(" on");
				for (Iterator p = TopologyFileTest.pages(topology).iterator(); p.hasNext();) {
					NavigationElement page = (NavigationElement) p.next();
					for (Iterator c = page.getNavigationContent().iterator(); c.hasNext();) {
						if (((PortletEntity) component).getId().equals(((NavigationContent) c.next()).getComponentDefinitionRef())) {
							added.append(' ').append(page.getId());
						}
					}
				}
			}
		}
		System.out.println(added);
		System.out.println("Left " + TopologyUtil.TO_BE_ASSIGNED + ": " + new String(Files.readAllBytes(file.toPath()), "UTF-8").contains(TopologyUtil.TO_BE_ASSIGNED));
	}

	/** The application saved through its adaptor, as the save job does, and its file read back. */
	private static void save(EditModeController emc) throws Exception {
		EditModeController.SaveJob save = emc.new SaveJob();
		save.schedule();
		save.join();
		System.out.println("Saved: " + (save.getResult().getSeverity() == IStatus.OK));
		showSaved(new File(emc.getApplicationUrl().toURI()));
	}

	/** The widgets of a type under a control, in the order they were made. */
	private static void collect(Control control, Class type, List found) {
		if (type.isInstance(control) && control.getParent() instanceof Group) {
			found.add(control);
		}
		if (control instanceof Composite) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++) {
				collect(children[i], type, found);
			}
		}
	}

	/** The user presses the button with this label. */
	static void press(Control control, String label) {
		if (control instanceof Button && label.equals(((Button) control).getText()) && control.isEnabled()) {
			control.notifyListeners(SWT.Selection, new Event());
		} else if (control instanceof Composite && !control.isDisposed()) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++) {
				press(children[i], label);
			}
		}
	}

	/** Titles as the add-page dialog hands them on: language and name. */
	static List titles(String english) {
		return new ArrayList(Arrays.asList(new NameValuePair("en", english)));
	}

	/** The palette's drawer of a category. */
	private static PaletteDrawer drawer(String category) throws Exception {
		Field root = PaletteContents.class.getDeclaredField("s_paletteRoot");
		root.setAccessible(true);
		for (Iterator it = ((PaletteRoot) root.get(null)).getChildren().iterator(); it.hasNext();) {
			PaletteDrawer drawer = (PaletteDrawer) it.next();
			if (drawer.getLabel().equals(category)) {
				return drawer;
			}
		}
		return null;
	}

	/** Prints the pages of a saved application file with their titles, and its components. */
	static void showSaved(File file) throws Exception {
		IbmPortalTopology topology = TopologyFileTest.load(file);
		StringBuilder pages = new StringBuilder("Saved pages:");
		for (Iterator it = TopologyFileTest.pages(topology).iterator(); it.hasNext();) {
			NavigationElement page = (NavigationElement) it.next();
			pages.append(' ').append(page.getId());
			for (Iterator t = page.getTitle().getNlsString().iterator(); t.hasNext();) {
				NlsString title = (NlsString) t.next();
				pages.append(title.getLang().equals("en") ? "=" : "," + title.getLang() + "=").append(title.getValue());
			}
		}
		System.out.println(pages);
		StringBuilder entities = new StringBuilder("Saved components:");
		for (Iterator it = topology.getComponentTree().getAbstractComponentDefinition().iterator(); it.hasNext();) {
			Object component = it.next();
			if (component instanceof PortletEntity) {
				PortletEntity entity = (PortletEntity) component;
				entities.append(' ').append(entity.getId());
				for (Iterator p = entity.getPreference().iterator(); p.hasNext();) {
					Preference preference = (Preference) p.next();
					entities.append(',').append(preference.getName()).append('=').append(TopologyUtil.findPreferenceValue(preference.getValue()));
				}
			}
		}
		System.out.println(entities);
	}
}
