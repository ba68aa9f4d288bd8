// Plain stand-in for the host client's workbench window around one document view: its shell, the
// workbench, and one page whose active part is the view. It joins the workbench's application
// model as a window that is selected (so the workbench's active window) while its shell is active,
// and tells the workbench's window listeners when it opens and closes. The page is the window's
// part service: its part listeners hear the view activated with the shell and closed with it.
// Members plug-ins do not call answer null, false or 0.
package host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.basic.impl.BasicFactoryImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;

public class HostWindow implements InvocationHandler {

	private final Shell shell;
	private final IViewPart part;
	private IWorkbenchWindow window;
	private IWorkbenchPage page;
	private final ListenerList<IPartListener> partListeners = new ListenerList<IPartListener>();

	private HostWindow(Shell shell, IViewPart part) {
		this.shell = shell;
		this.part = part;
	}

	/** Makes the window of the shell showing the part, and sets it as the shell's data. */
	public static IWorkbenchWindow create(Shell shell, IViewPart part) {
		final HostWindow handler = new HostWindow(shell, part);
		ClassLoader loader = HostWindow.class.getClassLoader();
		handler.window = (IWorkbenchWindow) Proxy.newProxyInstance(loader, new Class<?>[] { IWorkbenchWindow.class }, handler);
		handler.page = (IWorkbenchPage) Proxy.newProxyInstance(loader, new Class<?>[] { IWorkbenchPage.class }, handler);
		shell.setData(handler.window);
		final MApplication application = PlatformUI.getWorkbench().getService(MApplication.class);
		final MWindow model = BasicFactoryImpl.eINSTANCE.createWindow();
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IWorkbenchWindow.class, handler.window);
		model.setContext(context);
		model.setWidget(shell);
		application.getChildren().add(model);
		application.setSelectedElement(model);
		shell.addListener(SWT.Activate, new Listener() {
			public void handleEvent(Event event) {
				application.setSelectedElement(model);
				for (IPartListener listener : handler.partListeners) {
					listener.partActivated(handler.part);
				}
			}
		});
		shell.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				for (IPartListener listener : handler.partListeners) {
					listener.partClosed(handler.part);
				}
				fire("fireWindowClosed", handler.window); //$NON-NLS-1$
				application.getChildren().remove(model);
			}
		});
		fire("fireWindowOpened", handler.window); //$NON-NLS-1$
		return handler.window;
	}

	/** Calls the workbench's own (protected) notice of its window listeners. */
	private static void fire(String notice, IWorkbenchWindow window) {
		try {
			Method method = Workbench.class.getDeclaredMethod(notice, IWorkbenchWindow.class);
			method.setAccessible(true);
			method.invoke(PlatformUI.getWorkbench(), window);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("equals")) { //$NON-NLS-1$
			return Boolean.valueOf(proxy == args[0]);
		} else if (name.equals("hashCode")) { //$NON-NLS-1$
			return Integer.valueOf(System.identityHashCode(proxy));
		} else if (name.equals("toString")) { //$NON-NLS-1$
			return "HostWindow " + shell.getText(); //$NON-NLS-1$
		} else if (name.equals("getShell")) { //$NON-NLS-1$
			return shell;
		} else if (name.equals("getWorkbench")) { //$NON-NLS-1$
			return PlatformUI.getWorkbench();
		} else if (name.equals("getActivePage") || name.equals("getPartService")) { //$NON-NLS-1$ //$NON-NLS-2$
			return page;
		} else if (name.equals("addPartListener") && args[0] instanceof IPartListener) { //$NON-NLS-1$
			partListeners.add((IPartListener) args[0]);
		} else if (name.equals("removePartListener") && args[0] instanceof IPartListener) { //$NON-NLS-1$
			partListeners.remove((IPartListener) args[0]);
		} else if (name.equals("getPages")) { //$NON-NLS-1$
			return new IWorkbenchPage[] { page };
		} else if (name.equals("getWorkbenchWindow")) { //$NON-NLS-1$
			return window;
		} else if (name.equals("getActivePart")) { //$NON-NLS-1$
			return part;
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return Boolean.FALSE;
		} else if (type == int.class) {
			return Integer.valueOf(0);
		}
		return null;
	}
}
