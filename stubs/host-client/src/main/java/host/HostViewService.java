// Plain stand-in for the host client's view service: opens a document in the (headless) office, not
// hidden so that its view keeps a selection, and shows it in a DocumentViewPart in a shell of its
// own, joined to the workbench as a HostWindow; closing the shell closes the view and its document.
// The view life cycles contributed to the stand-in extension point host.client.viewLifeCycles
// (class attribute, an IViewLifeCycle) are made once and called around each opening and closing.
package host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

import com.ibm.symphony.core.service.ConnectionService;
import com.ibm.symphony.frame.Frame;
import com.ibm.symphony.ui.common.Document;
import com.ibm.symphony.ui.common.IViewLifeCycle;
import com.ibm.symphony.ui.common.ViewService;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.frame.XModel;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.XCloseable;
import com.sun.star.util.XURLTransformer;

public class HostViewService extends ViewService {

	private final Display display;
	private final List<IViewPart> views = new ArrayList<IViewPart>();
	private static List<IViewLifeCycle> lifeCycles;

	public HostViewService(Display display) {
		this.display = display;
	}

	public IViewPart[] getViews() {
		return views.toArray(new IViewPart[views.size()]);
	}

	private static synchronized List<IViewLifeCycle> lifeCycles() throws CoreException {
		if (lifeCycles == null) {
			lifeCycles = new ArrayList<IViewLifeCycle>();
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("host.client.viewLifeCycles")) { //$NON-NLS-1$
				lifeCycles.add((IViewLifeCycle) element.createExecutableExtension("class")); //$NON-NLS-1$
			}
		}
		return lifeCycles;
	}

	public IViewPart create(IWorkbenchWindow window, Map properties) {
		try {
			for (IViewLifeCycle cycle : lifeCycles()) {
				cycle.preViewOpen();
			}
			XMultiServiceFactory factory = ConnectionService.getDefault().getServiceFactory();
			Object uri = properties.get("uri"); //$NON-NLS-1$
			String url = uri == null ? "private:factory/swriter" : new File((String) uri).toURI().toString(); //$NON-NLS-1$
			XComponent component = UnoRuntime.queryInterface(XComponentLoader.class,
					factory.createInstance("com.sun.star.frame.Desktop")).loadComponentFromURL(url, "_blank", 0, //$NON-NLS-1$ //$NON-NLS-2$
							new PropertyValue[0]);
			XModel model = UnoRuntime.queryInterface(XModel.class, component);
			if ("true".equals(properties.get("newEnvelope"))) { //$NON-NLS-1$ //$NON-NLS-2$
				UnoRuntime.queryInterface(XPropertySet.class, UnoRuntime.queryInterface(XTextDocument.class, component).getText().getStart())
						.setPropertyValue("PageDescName", "Envelope"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			Frame frame = new Frame(model.getCurrentController().getFrame(), UnoRuntime.queryInterface(XURLTransformer.class,
					factory.createInstance("com.sun.star.util.URLTransformer"))); //$NON-NLS-1$
			Document document = new Document(uri == null ? null : new File((String) uri).toURI(), "writer", component); //$NON-NLS-1$
			Shell shell = new Shell(display);
			GridLayout layout = new GridLayout();
			layout.marginWidth = layout.marginHeight = layout.verticalSpacing = 0;
			shell.setLayout(layout);
			shell.setText(uri == null ? "Untitled" : document.getName()); //$NON-NLS-1$
			shell.setSize(1100, 750);
			final DocumentViewPart part = new DocumentViewPart(shell, document, frame);
			part.getAdapter(SashForm.class).setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			HostWindow.create(shell, part);
			final XCloseable closeable = UnoRuntime.queryInterface(XCloseable.class, component);
			shell.addListener(SWT.Dispose, new Listener() {
				public void handleEvent(Event event) {
					views.remove(part);
					for (IViewLifeCycle cycle : lifeCycles) {
						cycle.preViewClose(part);
					}
					try {
						closeable.close(true);
					} catch (com.sun.star.uno.Exception e) {
						// the office keeps a document it is still busy with
					}
					for (IViewLifeCycle cycle : lifeCycles) {
						cycle.postViewClose(part);
					}
				}
			});
			shell.open();
			views.add(part);
			for (IViewLifeCycle cycle : lifeCycles) {
				cycle.postViewOpen(part);
			}
			return part;
		} catch (com.sun.star.uno.Exception | CoreException e) {
			throw new IllegalStateException(e);
		}
	}
}
