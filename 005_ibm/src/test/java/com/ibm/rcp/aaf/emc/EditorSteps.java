package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.TopologyFileTest;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.menuactions.SaveAsTemplateAction;
import com.ibm.rcp.aaf.menuactions.UndoAction;
import com.ibm.rcp.aaf.navigator.LaunchCompAttrAction;
import com.ibm.rcp.aaf.navigator.LaunchWiringAction;
import com.ibm.rcp.aaf.navigator.MoveDownAction;
import com.ibm.rcp.aaf.navigator.PropsAction;
import com.ibm.rcp.aaf.palette.ExpandableWidget;
import com.ibm.rcp.aaf.properties.impl.PropertiesDialog;
import com.ibm.rcp.topology.Page;
import com.ibm.rcp.topologyhandler.ui.internal.shelf.ShelfController;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Iterator;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspectiveStack;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * The user at the editor that the host (com.ibm.rcp.platform.HostLauncher) opened on an
 * application file: this tests fragment hooks into the workbench's start and, when the system
 * property editor.steps names steps (comma-separated), waits for the editor window, takes each
 * step through the plug-in's own actions and jobs, prints what the window and the saved files show,
 * and closes the workbench. Steps: open, undo, pages, save, template, templatecheckfails, properties, wiring,
 * preferences, appprops, collapse, and EditSteps' structure, findreplace, nlstrings, addfrompalette.
 */
public class EditorSteps implements IStartup {

	public void earlyStartup() {
		String steps = System.getProperty("editor.steps");
		if (steps == null) {
			return;
		}
		final Display display = PlatformUI.getWorkbench().getDisplay();
		// a thread of the user's own: the start-up job ends, so the jobs the steps wait for can end too
		new Thread(() -> {
			try {
				EditModeController emc = waitForEditor(display);
				for (String step : steps.split(",")) {
					System.out.println("Step " + step);
					step(step, emc, display);
					settle(display);
				}
				System.out.println("Steps done");
			} catch (Throwable e) {
				e.printStackTrace(System.out);
			}
			System.out.flush();
			display.asyncExec(() -> {
				AAFWindowAdvisor.setCloseBehaviour(AAFWindowAdvisor.CLOSE_NOTSAVE);
				PlatformUI.getWorkbench().close();
			});
		}).start();
	}

	private static void step(String step, final EditModeController emc, final Display display) throws Exception {
		final Shell shell = AAFWindowAdvisor.s_activeWindow.getShell();
		final File file = new File(emc.getApplicationUrl().toURI());
		if (step.equals("open")) {
			ui(display, () -> {
				WorkbenchWindow window = (WorkbenchWindow) AAFWindowAdvisor.s_activeWindow;
				System.out.println("Editing " + emc.getDisplayTitle() + ", page " + emc.getCurrentPage());
				show(tree().getItems(), "");
				System.out.println("Window " + window.getModel().getClass().getSimpleName() + ", perspective stacks "
						+ window.getService(EModelService.class).findElements(window.getModel(), null, MPerspectiveStack.class, null).size());
				for (Iterator it = emc.getPageManager().getFlatPageList().iterator(); it.hasNext();) {
					String objId = emc.getPageManager().getObjIdFromPageId((String) it.next());
					System.out.println("Perspective of " + objId + ": "
							+ (PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(objId) != null));
				}
				shown();
				// the shelf heard the first page's activation, after its wires were enabled
				Page shelfPage = ShelfController.INSTANCE.getActivePage();
				System.out.println("Shelf page: " + (shelfPage == null ? null : shelfPage.getId()));
			});
		} else if (step.equals("pages")) {
			// the user selects each page in the navigator, which sets it as the current page
			for (Iterator it = emc.getPageManager().getFlatPageList().iterator(); it.hasNext();) {
				final String pageId = (String) it.next();
				ui(display, () -> emc.setCurrentPage(pageId, true));
				settle(display);
				ui(display, EditorSteps::shown);
			}
		} else if (step.equals("save")) {
			// a property of the second component changed on its settings tab, then save and refresh
			setProperty(emc, 1, "size", "large");
			emc.saveAndRefresh().join();
			settle(display);
			EditSteps.showSaved(file);
			ui(display, EditorSteps::shown);
		} else if (step.equals("template")) {
			// Edit > Save as template: the dialog lists the categories; no name keeps OK disabled
			display.asyncExec(new SaveAsTemplateAction(Messages.AAFActionBarAdvisor_SaveAsTemplate)::run);
			Shell dialog = find(display, Messages.SaveAsTemplateDialog_SavedAsTemplate);
			settle(display);
			ui(display, () -> {
				Text name = (Text) first(dialog, Text.class);
				name.setText("");
				System.out.println("Categories: " + String.join(",", ((Combo) first(dialog, Combo.class)).getItems()) + ", OK "
						+ okButton(dialog).isEnabled());
				name.setText("Sales template");
				EditSteps.press(dialog, IDialogConstants.OK_LABEL);
			});
			close(display, Messages.SaveAsTemplateAction_TemplateSaved);
			EditSteps.showSaved(new File(file.getParentFile(), "templates/General/Sales template.xml"));
		} else if (step.equals("templatecheckfails")) {
			// the same template saved again while the server's check for an existing one fails
			Field adaptor = EditModeController.class.getDeclaredField("_serverAdapter");
			adaptor.setAccessible(true);
			Object local = adaptor.get(emc);
			adaptor.set(emc, Proxy.newProxyInstance(local.getClass().getClassLoader(), local.getClass().getInterfaces(), (proxy, method, args) -> {
				if (method.getName().equals("templateExist")) {
					throw new ServerAdaptorException("no answer");
				}
				try {
					return method.invoke(local, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}));
			try {
				display.asyncExec(new SaveAsTemplateAction(Messages.AAFActionBarAdvisor_SaveAsTemplate)::run);
				Shell dialog = find(display, Messages.SaveAsTemplateDialog_SavedAsTemplate);
				settle(display);
				ui(display, () -> {
					((Text) first(dialog, Text.class)).setText("Sales template");
					EditSteps.press(dialog, IDialogConstants.OK_LABEL);
				});
				Shell warning = find(display, Messages.SaveAsTemplateDialog_TemplateExistsTitle);
				System.out.println("Asked before replacing: " + (warning != null));
				if (warning != null) {
					ui(display, () -> first(warning, Button.class, Messages.SaveAsTemplateDialog_Cancel).notifyListeners(SWT.Selection, new Event()));
				}
				settle(display);
				ui(display, () -> {
					System.out.println("Dialog open: " + !dialog.isDisposed());
					for (Shell open : display.getShells()) {
						if (open == dialog || Messages.SaveAsTemplateAction_TemplateSaved.equals(open.getText())) {
							open.close();
						}
					}
				});
				settle(display);
			} finally {
				adaptor.set(emc, local);
			}
		} else if (step.equals("undo")) {
			// Map's properties changed twice in its properties dialog, then Undo twice
			for (String size : new String[] { "small", "medium" }) {
				ui(display, () -> {
					tree().setSelection(tree().getItem(0).getItem(1));
					new LaunchCompAttrAction(null).run();
				});
				Shell dialog = find(display, Messages.ComponentPropertiesDialog_EditComponentProperties);
				ui(display, () -> {
					// what the dialog's tabs do with a property: through its preference manager
					Field manager = PropertiesDialog.class.getDeclaredField("prefMgr");
					manager.setAccessible(true);
					((ComponentPreferenceManager) manager.get(dialog.getData())).setProperty("size", size);
					EditSteps.press(dialog, IDialogConstants.OK_LABEL);
				});
				settle(display);
				EditSteps.showSaved(file);
				System.out.println("Dirty flags saved: " + new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("com.ibm.rcp.aaf.dirty"));
			}
			for (int i = 0; i < 2; i++) {
				ui(display, new UndoAction()::run);
				settle(display);
				EditSteps.showSaved(file);
			}
		} else if (step.equals("appprops")) {
			// the navigator's application properties: the title typed over, OK
			display.asyncExec(new PropsAction(false)::run);
			Shell dialog = find(display, Messages.ApplicationPropertiesDialog_ApplicationProperties);
			ui(display, () -> {
				((Text) first(dialog, Text.class)).setText("Shop");
				EditSteps.press(dialog, IDialogConstants.OK_LABEL);
			});
			settle(display);
			System.out.println("Saved title: " + ((NlsString) TopologyFileTest.load(file).getTitle().getNlsString().get(0)).getValue());
		} else if (step.equals("properties")) {
			// the user selects the first page's first component and opens its properties
			ui(display, () -> {
				tree().setSelection(tree().getItem(0).getItem(0));
				new LaunchCompAttrAction(null).run();
			});
			close(display, Messages.ComponentPropertiesDialog_EditComponentProperties);
		} else if (step.equals("wiring")) {
			// the navigator's wiring action on the first page's first component
			ui(display, () -> {
				tree().setSelection(tree().getItem(0).getItem(0));
				new LaunchWiringAction(null, null).run();
			});
			settle(display);
			ui(display, EditorSteps::shown);
		} else if (step.equals("preferences")) {
			ui(display, () -> {
				PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(shell, "com.ibm.rcp.aaf.CAEPreferencePage", null, null);
				dialog.setBlockOnOpen(false);
				dialog.open();
				for (Object node : dialog.getPreferenceManager().getElements(PreferenceManager.PRE_ORDER)) {
					if (((IPreferenceNode) node).getId().startsWith("com.ibm.rcp.aaf.")) {
						System.out.println("Preference page " + ((IPreferenceNode) node).getLabelText()
								+ (((IPreferenceNode) node).getPage() != null && ((IPreferenceNode) node).getPage().getControl() != null ? ", shown" : ""));
					}
				}
				dialog.close();
			});
		} else if (step.equals("collapse")) {
			// the palette's expandable section made while the preferences hold it collapsed (as an imported
			// preference file does), then its button pressed
			ui(display, () -> {
				AAFPlugin.getDefault().getPluginPreferences().setValue("isExpanded", "false");
				ExpandableWidget section = new ExpandableWidget(shell, SWT.NONE, "Search");
				ToolItem button = ((ToolBar) first(section, ToolBar.class)).getItem(0);
				System.out.println("Button: " + button.getToolTipText());
				button.notifyListeners(SWT.Selection, new Event());
				System.out.println("Button: " + button.getToolTipText() + ", shown " + section.getContentComposite().isVisible());
				section.dispose();
			});
		} else if (step.equals("structure")) {
			ui(display, () -> EditSteps.structure(emc, tree()));
		} else if (step.equals("findreplace")) {
			// the dialog's OK saves and refreshes
			ui(display, () -> EditSteps.findAndReplace(shell));
			settle(display);
			EditSteps.showSaved(file);
		} else if (step.equals("nlstrings")) {
			ui(display, () -> EditSteps.nlStrings(emc, shell));
		} else if (step.equals("addfrompalette")) {
			// structure's pages refreshed, Outlook moved below Home and refreshed; comp1 put on the
			// user's palette; the second page shown and the palette entry's "Add to application"
			emc.saveAndRefresh().join();
			settle(display);
			ui(display, () -> {
				tree().setSelection(tree().getItem(0));
				new MoveDownAction().run();
			});
			emc.saveAndRefresh().join();
			settle(display);
			ui(display, EditSteps::addToPalette);
			settle(display);
			final String page = (String) emc.getPageManager().getFlatPageList().get(1);
			ui(display, () -> emc.setCurrentPage(page, true));
			settle(display);
			ui(display, EditSteps::addToApplication);
			settle(display);
			ui(display, () -> {
				show(tree().getItems(), "");
				shown();
			});
			EditSteps.showAdded(file);
		}
	}

	/** What a component's settings tab does with a property: through its preference manager. */
	private static void setProperty(EditModeController emc, int component, String name, String value) throws Exception {
		PortletEntity entity = (PortletEntity) emc.getComponentTree().getAbstractComponentDefinition().get(component + 2);
		ComponentPreferenceManager manager = new ComponentPreferenceManager(entity.getPreference(), null);
		manager.setProperty(name, value);
		manager.updateTopology(true);
	}

	/** Prints the window's shown perspective and its views (their secondary ids: the components). */
	private static void shown() {
		IWorkbenchPage page = AAFWindowAdvisor.s_activeWindow.getActivePage();
		StringBuilder views = new StringBuilder();
		IViewReference[] refs = page.getViewReferences();
		for (int i = 0; i < refs.length; i++) {
			views.append(' ').append(refs[i].getSecondaryId());
		}
		System.out.println("Shown " + page.getPerspective().getId() + ":" + views);
	}

	/** Waits for the shell with this title, prints that it opened and closes it. */
	private static void close(Display display, String title) throws Exception {
		Shell shell = find(display, title);
		ui(display, () -> {
			System.out.println("Opened " + shell.getText());
			shell.close();
		});
	}

	/** Waits for the shell with this title. */
	private static Shell find(Display display, String title) throws Exception {
		Shell[] found = new Shell[1];
		for (int i = 0; i < 300 && found[0] == null; i++) {
			Thread.sleep(100);
			display.syncExec(() -> {
				for (Shell shell : display.getShells()) {
					if (title.equals(shell.getText())) {
						found[0] = shell;
					}
				}
			});
		}
		return found[0];
	}

	/** The first widget of this type under a control. */
	private static Control first(Control control, Class type) {
		return first(control, type, null);
	}

	/** The first widget of this type under a control, with this text where one is given. */
	private static Control first(Control control, Class type, String text) {
		if (type.isInstance(control) && (text == null || text.equals(((Button) control).getText()))) {
			return control;
		}
		Control[] children = control instanceof Composite ? ((Composite) control).getChildren() : new Control[0];
		for (int i = 0; i < children.length; i++) {
			Control found = first(children[i], type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The dialog's OK button. */
	private static Button okButton(Shell dialog) {
		return (Button) first(dialog, Button.class, IDialogConstants.OK_LABEL);
	}

	/** The navigator's tree. */
	private static Tree tree() {
		return (Tree) AAFWindowAdvisor.s_navContents.getChildren()[0];
	}

	/** Prints the navigator's rows: the pages and, indented, their components and child pages. */
	private static void show(TreeItem[] items, String indent) {
		for (int i = 0; i < items.length; i++) {
			System.out.println(indent + items[i].getText());
			show(items[i].getItems(), indent + "  ");
		}
	}

	/** Waits until the host's edit command has opened the editor window and its jobs are done. */
	private static EditModeController waitForEditor(Display display) throws Exception {
		for (int i = 0; i < 600 && (AAFWindowAdvisor.s_navContents == null || AAFPlugin.getEditModeController() == null); i++) {
			Thread.sleep(100);
		}
		settle(display);
		return (EditModeController) AAFPlugin.getEditModeController();
	}

	/** Waits until no job runs and the UI thread has handled what was queued. */
	private static void settle(Display display) throws InterruptedException {
		for (int quiet = 0, i = 0; quiet < 3 && i < 600; i++) {
			display.syncExec(() -> {
			});
			quiet = Job.getJobManager().isIdle() ? quiet + 1 : 0;
			Thread.sleep(100);
		}
	}

	interface Step {
		void run() throws Exception;
	}

	/** Runs a step on the UI thread, as the user's input would. */
	private static void ui(Display display, Step step) throws Exception {
		Exception[] failed = new Exception[1];
		display.syncExec(() -> {
			try {
				step.run();
			} catch (Exception e) {
				failed[0] = e;
			}
		});
		if (failed[0] != null) {
			throw failed[0];
		}
	}
}
