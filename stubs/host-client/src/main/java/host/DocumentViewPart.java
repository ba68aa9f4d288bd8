// Plain stand-in for the host client's document view: a sash with a sidebar area on the left and
// the document on the right (the office runs headless here, so the right side shows the
// document's text, kept current), adapting to what plug-ins ask of a document view.
package host;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPartSite;

import com.ibm.symphony.frame.Frame;
import com.ibm.symphony.ui.common.Document;
import com.ibm.symphony.viewers.RichDocumentViewer;
import com.sun.star.text.XTextDocument;
import com.sun.star.uno.UnoRuntime;

public class DocumentViewPart implements IViewPart {

	private final SashForm sash;
	private final Composite left;
	private final Composite right;
	private final Text text;
	private final Document document;
	private final RichDocumentViewer viewer;

	public DocumentViewPart(Composite parent, Document document, Frame frame) {
		this.document = document;
		sash = new SashForm(parent, SWT.HORIZONTAL);
		left = new Composite(sash, SWT.NONE);
		left.setLayout(new FillLayout());
		left.setData("position", "left"); //$NON-NLS-1$ //$NON-NLS-2$
		right = new Composite(sash, SWT.NONE);
		right.setLayout(new FillLayout());
		right.setData("position", "right"); //$NON-NLS-1$ //$NON-NLS-2$
		text = new Text(right, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL);
		sash.setWeights(new int[] { 1, 2 });
		sash.setMaximizedControl(right);
		viewer = new RichDocumentViewer(text, document, frame);
		refresh();
	}

	/** Shows the document's current text, and again each second. */
	public void refresh() {
		XTextDocument doc = UnoRuntime.queryInterface(XTextDocument.class, document.getXComponent());
		String shown;
		try {
			shown = doc == null ? "" : doc.getText().getString(); //$NON-NLS-1$
		} catch (com.sun.star.uno.RuntimeException e) {
			return; // the document is closed
		}
		if (!text.getText().equals(shown)) {
			text.setText(shown);
		}
		text.getDisplay().timerExec(1000, new Runnable() {
			public void run() {
				if (!text.isDisposed()) {
					refresh();
				}
			}
		});
	}

	public <T> T getAdapter(Class<T> adapter) {
		Object result = null;
		if (adapter == Composite.class) {
			result = new Composite[] { left, right };
		} else if (adapter == SashForm.class) {
			result = sash;
		} else if (adapter == Document.class) {
			result = document;
		} else if (adapter == RichDocumentViewer.class) {
			result = viewer;
		}
		return adapter.isInstance(result) || result instanceof Composite[] ? (T) result : null;
	}

	public IViewSite getViewSite() {
		return null;
	}

	public void init(IViewSite site) {
	}

	public void init(IViewSite site, IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	public void addPropertyListener(IPropertyListener listener) {
	}

	public void createPartControl(Composite parent) {
	}

	public void dispose() {
		sash.dispose();
	}

	public IWorkbenchPartSite getSite() {
		return null;
	}

	public String getTitle() {
		return document.getName();
	}

	public Image getTitleImage() {
		return null;
	}

	public String getTitleToolTip() {
		return getTitle();
	}

	public void removePropertyListener(IPropertyListener listener) {
	}

	public void setFocus() {
		text.setFocus();
	}
}
