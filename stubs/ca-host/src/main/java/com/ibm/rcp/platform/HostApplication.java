// Part of the stand-in for the host client's platform: the application the host runs in Equinox.
// It registers the topology handler service, runs the workbench and, for each application file
// named on the command line, executes the edit command the editor plug-in contributes, as the
// host's "edit application" does. Windows opened through PersonalityPlatform get the advisor of
// the requested personality, and its window is framed as the host frames it (PersonalityWindow);
// the host's own window shows an empty home perspective.
package com.ibm.rcp.platform;

import com.ibm.rcp.personality.framework.IWorkbenchWindowAdvisorFactory;
import com.ibm.rcp.platform.personality.IPlatformPersonality2;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.osgi.framework.FrameworkUtil;

public class HostApplication implements IApplication {

	public static final String EDIT_COMMAND = "com.ibm.rcp.aaf.editor.open"; //$NON-NLS-1$

	public Object start(IApplicationContext context) throws Exception {
		final String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		FrameworkUtil.getBundle(HostApplication.class).getBundleContext().registerService(TopologyHandler.class.getName(),
				TopologyHandlerServiceFactory.getService(), null);
		Display display = PlatformUI.createDisplay();
		try {
			int code = PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {

				public String getInitialWindowPerspectiveId() {
					return Home.ID;
				}

				public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
					IWorkbenchWindowAdvisorFactory personality = PersonalityPlatform.takeRequestedFactory();
					return personality != null ? new PersonalityWindow(configurer, personality.create(configurer))
							: new WorkbenchWindowAdvisor(configurer);
				}

				public void postStartup() {
					for (int i = 0; i < args.length; i++) {
						if (!args[i].startsWith("-")) { //$NON-NLS-1$
							edit(new File(args[i]));
						}
					}
				}
			});
			return code == PlatformUI.RETURN_RESTART ? EXIT_RESTART : EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	/** Opens an application file in the editor through the editor's command. */
	static void edit(File app) {
		try {
			ICommandService commands = (ICommandService) PlatformUI.getWorkbench().getService(ICommandService.class);
			ParameterizedCommand command = ParameterizedCommand.generateCommand(commands.getCommand(EDIT_COMMAND),
					Collections.singletonMap(EDIT_COMMAND + ".urlParam", app.getAbsoluteFile().toURI().toURL().toString())); //$NON-NLS-1$
			((IHandlerService) PlatformUI.getWorkbench().getService(IHandlerService.class)).executeCommand(command, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(() -> PlatformUI.getWorkbench().close());
		}
	}

	/**
	 * The host's frame of a personality's window: the personality's advisor fills the window
	 * (IPlatformPersonality2.createWindowContents) after its preWindowOpen, before the window
	 * shows its first page, then hears postWindowCreate and postWindowOpen; once the workbench has
	 * opened the window, the host shows the window's pages (its perspectives) in the
	 * personality's page composite. Everything else is the personality's advisor's.
	 */
	static class PersonalityWindow extends WorkbenchWindowAdvisor {

		private final WorkbenchWindowAdvisor personality;

		private Composite frame;

		PersonalityWindow(IWorkbenchWindowConfigurer configurer, WorkbenchWindowAdvisor personality) {
			super(configurer);
			this.personality = personality;
		}

		/** The shell is made by now; the personality fills a new client area of it. */
		public void preWindowOpen() {
			personality.preWindowOpen();
			if (personality instanceof IPlatformPersonality2) {
				Shell shell = getWindowConfigurer().getWindow().getShell();
				frame = new Composite(shell, SWT.NONE);
				frame.setBounds(shell.getClientArea());
				((IPlatformPersonality2) personality).createWindowContents(frame);
			}
		}

		public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
			return personality.createActionBarAdvisor(configurer);
		}

		/**
		 * The workbench has made the window's parts in its own client area and opened the window
		 * by now. The personality's client area becomes the shell's, and the workbench's, where it
		 * shows the window's perspectives, goes into the personality's page composite.
		 */
		public void postWindowOpen() {
			if (frame != null) {
				Shell shell = getWindowConfigurer().getWindow().getShell();
				try {
					Object layout = shell.getLayout();
					Field clientArea = layout.getClass().getField("clientArea"); //$NON-NLS-1$
					Control pages = (Control) clientArea.get(layout);
					frame.setBounds(pages.getBounds());
					clientArea.set(layout, frame);
					Composite page = (Composite) ((IPlatformPersonality2) personality).getPageComposite();
					pages.setParent(page);
					((StackLayout) page.getLayout()).topControl = pages;
					shell.layout(true, true);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
			personality.postWindowCreate();
			personality.postWindowOpen();
		}

		public boolean preWindowShellClose() {
			return personality.preWindowShellClose();
		}

		public void postWindowClose() {
			personality.postWindowClose();
		}

		public void dispose() {
			personality.dispose();
		}
	}

	/** The host's own window: an empty page. */
	public static class Home implements IPerspectiveFactory {

		static final String ID = "com.ibm.rcp.platform.home"; //$NON-NLS-1$

		public void createInitialLayout(IPageLayout layout) {
			layout.setEditorAreaVisible(false);
		}
	}
}
