package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFPreferenceInitializer;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.PerspectiveSwitcher;
import com.ibm.rcp.aaf.flyouts.PaletteComposite;
import com.ibm.rcp.aaf.flyouts.UnderlyingComposite;
import com.ibm.rcp.aaf.navigator.LaunchCompAttrAction;
import com.ibm.rcp.aaf.wiring.WiringView;
import com.ibm.rcp.platform.HostRegistry;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.function.Function;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.gef.internal.InternalGEFPlugin;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Decorations;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Job 2 from the host's side, without a workbench window: the host starts an OSGi framework for
 * its services and the plug-in's resources, installs the application from its file (as
 * OpenCAEditorHandler has it loaded), makes the workbench instance (not run), runs the edit mode
 * controller's own steps up to the window (preconditions, load, managers, page lock), and opens a
 * shell with what the plug-in's window and action bar advisors put into theirs: the menus, the
 * navigator with the pages and their components, the side shelf and the palette. The workbench
 * window, its perspectives and the component views are the host's and are not rebuilt here. The
 * JVM needs -Djava.security.properties=src/test/resources/unsigned-jars.security (see that file).
 * <p>
 * Arguments: a topology file; optionally the seconds after which the window closes itself; then
 * optionally "properties" (the properties dialog of the first component), "wiring" (the wiring
 * view of the first page in the page area), "preferences" (the plug-in's preference pages) or
 * "structure", "findreplace" or "nlstrings" (the edits of EditSteps, then a save).
 */
public class EditorWindowExample {

	public static void main(String[] args) throws Exception {
		try {
			open(args);
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}

	private static void open(String[] args) throws Exception {
		System.setProperty("osgi.nl", "en");
		HostRegistry.addPlugin("org.eclipse.ui", new ByteArrayInputStream("<plugin><extension-point id=\"preferencePages\" name=\"Preference pages\"/></plugin>".getBytes("UTF-8")));
		HostRegistry.addPlugin("com.ibm.rcp.ui", new ByteArrayInputStream("<plugin><extension-point id=\"shelfViews\" name=\"Sidebar views\"/></plugin>".getBytes("UTF-8")));
		HostRegistry.addPlugin("com.ibm.rcp.aaf", EditorWindowExample.class.getResourceAsStream("/plugin.xml"));
		startPlugin();
		String appId = AAFPlugin.getDefault().getCAAdapterService().loadApplication(new File(args[0]).toURI().toURL(), new NullProgressMonitor())
				.toString();

		Display display = new Display();
		openWorkbench(display);
		EditModeController emc = openController(display, appId);
		Shell shell = new Shell(display);
		shell.setSize(1000, 700);
		MenuManager menuBar = new MenuManager();
		AAFWindowAdvisor.s_activeWindow = window(shell);
		AAFActionManager.getInstance().createCAEMenus(menuBar, AAFWindowAdvisor.s_activeWindow);
		shell.setMenuBar(menuBar.createMenuBar((Decorations) shell));
		Composite pageComposite = createWindowContents(shell);
		AAFActionManager.getInstance().removeEditAppAction();
		AAFActionManager.getInstance().initialiseFlyoutActions();
		AAFWindowAdvisor.s_navContents.makeCurrentPageBold();
		AAFWindowAdvisor.s_navContents.setSelection(emc.getCurrentPage());
		AAFWindowAdvisor.s_navContents.setFocus();
		shell.open();
		System.out.println("Editing " + emc.getDisplayTitle() + ", page " + emc.getCurrentPage());
		Tree tree = (Tree) AAFWindowAdvisor.s_navContents.getChildren()[0];
		show(tree.getItems(), "");
		String view = args.length > 2 ? args[2] : "";
		if (!view.isEmpty()) {
			// the user selects the first page's first component
			tree.setSelection(tree.getItem(0).getItem(0));
		}
		if (view.equals("properties")) {
			display.asyncExec(new LaunchCompAttrAction(null)::run);
		} else if (view.equals("preferences")) {
			// the workbench's preference dialog with the pages the plug-in contributes
			PreferenceManager pages = new PreferenceManager();
			Map nodes = new HashMap();
			IConfigurationElement[] elements = HostRegistry.getRegistry().getConfigurationElementsFor("org.eclipse.ui.preferencePages");
			for (int i = 0; i < elements.length; i++) {
				IWorkbenchPreferencePage page = (IWorkbenchPreferencePage) elements[i].createExecutableExtension("class");
				page.init(PlatformUI.getWorkbench());
				page.setTitle(elements[i].getAttribute("name"));
				PreferenceNode node = new PreferenceNode(elements[i].getAttribute("id"), page);
				nodes.put(node.getId(), node);
				if (elements[i].getAttribute("category") == null) {
					pages.addToRoot(node);
				} else {
					((PreferenceNode) nodes.get(elements[i].getAttribute("category"))).add(node);
				}
			}
			display.asyncExec(() -> {
				PreferenceDialog dialog = new PreferenceDialog(shell, pages);
				dialog.setBlockOnOpen(false);
				dialog.open();
				for (Object node : pages.getElements(PreferenceManager.PRE_ORDER)) {
					IPreferencePage page = ((IPreferenceNode) node).getPage();
					System.out.println("Preference page " + page.getTitle() + (page.getControl() != null ? ", shown" : ""));
				}
			});
		} else if (view.equals("structure")) {
			EditSteps.structure(emc, tree);
		} else if (view.equals("findreplace")) {
			EditSteps.findAndReplace(emc, shell);
		} else if (view.equals("nlstrings")) {
			EditSteps.nlStrings(emc, shell);
		} else if (view.equals("wiring")) {
			// what launchWiring does once the wiring perspective shows the wiring view
			Composite area = new Composite(pageComposite, SWT.NONE);
			WiringView wiring = new WiringView();
			wiring.init((IViewSite) part(IViewSite.class, name -> name.equals("getShell") ? shell
					: name.equals("getPage") ? AAFWindowAdvisor.s_activeWindow.getActivePage() : null));
			wiring.createPartControl(area);
			wiring.setSelection((String) tree.getItem(0).getItem(0).getData(), emc.getPageManager().getObjIdFromPageId(emc.getCurrentPage()));
			((StackLayout) pageComposite.getLayout()).topControl = area;
			pageComposite.layout();
		}
		if (args.length > 1) {
			display.timerExec(Integer.parseInt(args[1]) * 1000, shell::dispose);
		}
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/**
	 * The framework's part: an OSGi framework whose system bundle serves the preferences, the
	 * platform and the topology handler; the plug-in is installed from its plugin.xml and resources
	 * (its classes stay on the class path) and its activator is started with its bundle.
	 */
	static void startPlugin() throws Exception {
		Path area = Files.createTempDirectory("ca-host");
		Map config = new HashMap();
		config.put("osgi.configuration.area", area.resolve("configuration").toString());
		config.put("osgi.instance.area", area.resolve("workspace").toString());
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		BundleContext system = framework.getBundleContext();
		ClassPathBundles.system = framework;
		new org.eclipse.core.internal.runtime.Activator().start(system);
		new org.eclipse.core.internal.preferences.Activator().start(system);
		new org.eclipse.core.internal.runtime.PlatformActivator().start(system);
		system.registerService(TopologyHandler.class.getName(), TopologyHandlerServiceFactory.getService(), null);

		new InternalGEFPlugin().start(install(system, area.resolve("org.eclipse.gef"), "org.eclipse.gef").getBundleContext());

		Path classes = Paths.get(EditorWindowExample.class.getResource("/plugin.xml").toURI()).getParent();
		Path dir = area.resolve("com.ibm.rcp.aaf");
		try (Stream<Path> files = Files.walk(classes.resolve("resources"))) {
			for (Path f : (Iterable<Path>) files::iterator) {
				Files.createDirectories(dir.resolve(classes.relativize(f).toString()).getParent());
				Files.copy(f, dir.resolve(classes.relativize(f).toString()));
			}
		}
		Files.copy(classes.resolve("plugin.xml"), dir.resolve("plugin.xml"));
		Bundle bundle = install(system, dir, "com.ibm.rcp.aaf");
		ClassPathBundles.plugin = bundle;
		try {
			new AAFPlugin().start(bundle.getBundleContext());
		} catch (IllegalStateException noWorkbench) {
			// the activator ends by listening to the workbench's windows; there is no workbench
		}
		new AAFPreferenceInitializer().initializeDefaultPreferences();
	}

	/**
	 * The workbench's part that the controller's steps reach before a window opens: the workbench
	 * instance with its display. It is made, not run: it opens no window of its own.
	 */
	static void openWorkbench(Display display) throws Exception {
		Constructor<Workbench> c = Workbench.class.getDeclaredConstructor(Display.class, WorkbenchAdvisor.class, MApplication.class, IEclipseContext.class);
		c.setAccessible(true);
		new WorkbenchPlugin();
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IExtensionRegistry.class, HostRegistry.getRegistry());
		c.newInstance(display, new WorkbenchAdvisor() {
			public String getInitialWindowPerspectiveId() {
				return Perspective.ID;
			}
		}, MApplicationFactory.INSTANCE.createApplication(), context);
	}

	/** Prints the navigator's rows: the pages and, indented, their components and child pages. */
	private static void show(TreeItem[] items, String indent) {
		for (int i = 0; i < items.length; i++) {
			System.out.println(indent + items[i].getText());
			show(items[i].getItems(), indent + "  ");
		}
	}

	/**
	 * The workbench window the plug-in's actions and jobs are made for: its shell, its workbench
	 * and an active page without views (the component views are the host's) showing the current
	 * page's perspective.
	 */
	static IWorkbenchWindow window(final Shell shell) {
		final Object perspective = part(IPerspectiveDescriptor.class, name -> name.equals("getId") ? AAFPlugin.getEditModeController()
				.getPageManager().getObjIdFromPageId(AAFPlugin.getEditModeController().getCurrentPage()) : null);
		final Object page = part(IWorkbenchPage.class, name -> name.equals("getPerspective") ? perspective : null);
		return (IWorkbenchWindow) part(IWorkbenchWindow.class, name -> name.equals("getShell") ? shell
				: name.equals("getWorkbench") ? PlatformUI.getWorkbench() : name.equals("getActivePage") ? page : null);
	}

	/** A part of the workbench answering what answer knows, and else false, nothing or null. */
	private static Object part(Class type, final Function<String, Object> answer) {
		return Proxy.newProxyInstance(EditorWindowExample.class.getClassLoader(), new Class[] { type }, (proxy, method, a) -> {
			Object o = answer == null ? null : answer.apply(method.getName());
			if (o == null && method.getReturnType() == boolean.class) {
				return Boolean.FALSE;
			}
			return o == null && method.getReturnType().isArray() ? Array.newInstance(method.getReturnType().getComponentType(), 0) : o;
		});
	}

	/** A plug-in's bundle: its folder, with its resources, installed and started. */
	private static Bundle install(BundleContext system, Path dir, String name) throws Exception {
		Files.createDirectories(dir.resolve("META-INF"));
		Files.write(dir.resolve("META-INF/MANIFEST.MF"), ("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: " + name
				+ ";singleton:=true\nBundle-Version: 1.0.0\n").getBytes("UTF-8"));
		Bundle bundle = system.installBundle("reference:" + dir.toUri());
		bundle.start();
		return bundle;
	}

	/**
	 * EditModeController.init's steps up to the window, each a job of the controller, run off the
	 * UI thread as EditApplicationJob runs them.
	 */
	static EditModeController openController(Display display, final String appId) throws Exception {
		final Exception[] failed = new Exception[1];
		// set on the UI thread, so the loop below cannot miss the end of the steps
		final boolean[] done = new boolean[1];
		Thread steps = new Thread(() -> {
			try {
				openController(appId);
			} catch (Exception e) {
				failed[0] = e;
			}
			display.asyncExec(() -> done[0] = true);
		});
		steps.start();
		while (!done[0]) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		if (failed[0] != null) {
			throw failed[0];
		}
		return (EditModeController) AAFPlugin.getEditModeController();
	}

	private static void openController(String appId) throws Exception {
		Constructor<EditModeController> c = EditModeController.class.getDeclaredConstructor();
		c.setAccessible(true);
		EditModeController emc = c.newInstance();
		Field def = EditModeController.class.getDeclaredField("_default");
		def.setAccessible(true);
		def.set(null, emc);
		AAFPlugin.setEditModeController(emc);
		run(emc, "CheckPreconditionsJob", String.class, appId);
		run(emc, "LoadAppJob", boolean.class, Boolean.TRUE);
		run(emc, "InitialiseManagersJob", String.class, null);
		run(emc, "CheckPageLockJob", String.class, emc.getCurrentPage());
	}

	private static void run(EditModeController emc, String job, Class type, Object arg) throws Exception {
		Constructor<?> c = Class.forName(EditModeController.class.getName() + "$" + job).getDeclaredConstructor(EditModeController.class, type);
		c.setAccessible(true);
		Job j = (Job) c.newInstance(emc, arg);
		j.schedule();
		j.join();
		if (j.getResult().getSeverity() != IStatus.OK) {
			throw new IllegalStateException(job + ": " + j.getResult(), j.getResult().getException());
		}
	}

	/** What AAFWindowAdvisor.createWindowContents puts into the window's shell. */
	static Composite createWindowContents(final Shell shell) {
		shell.setLayout(null);
		shell.setText(AAFPlugin.getEditModeController().getDisplayTitle());
		final PerspectiveSwitcher switcher = new PerspectiveSwitcher(shell, 64);
		switcher.setVisible(false);
		AAFWindowAdvisor.s_underlyingComposite = new UnderlyingComposite(shell, SWT.NONE);
		Composite pageComposite = new Composite(shell, SWT.NONE);
		pageComposite.setLayout(new StackLayout());
		AAFWindowAdvisor.s_underlyingComposite.init();
		AAFWindowAdvisor.s_underlyingComposite.setPerspectiveComposite(pageComposite);
		((PaletteComposite) AAFWindowAdvisor.s_underlyingComposite.getPalette().getFlyOutContent().getViewForm().getContent()).updatePaletteWidth();
		shell.addListener(SWT.Resize, e -> {
			Rectangle r = shell.getClientArea();
			switcher.setBounds(r.x, r.y, r.width, 0);
			AAFWindowAdvisor.s_underlyingComposite.setBounds(r.x, r.y, r.width, r.height - 22);
		});
		return pageComposite;
	}

	/**
	 * The framework's view of the class path: the plug-in's classes belong to its bundle, all other
	 * classes to the system bundle (named in META-INF/services for FrameworkUtil).
	 */
	public static class ClassPathBundles implements FrameworkUtilHelper {

		static Bundle system;

		static Bundle plugin;

		public Optional<Bundle> getBundle(Class<?> c) {
			if (system == null) {
				return Optional.empty();
			}
			return Optional.of(plugin != null && c.getName().startsWith("com.ibm.rcp.aaf.") ? plugin : system);
		}
	}
}
