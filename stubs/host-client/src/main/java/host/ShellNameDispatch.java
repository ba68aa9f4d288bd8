// Plain stand-in for the host client's shell-name dispatch (.uno:SymphonyDispatcher.shellname) and print preview
// (.uno:PrintPreview toggles, .uno:ClosePreview ends it) of one document frame: a headless office
// keeps no preview of its own, so this tells status listeners which view the document shows,
// "Text" or "PageView" (print preview listeners get true or false).
package host;

import java.util.ArrayList;
import java.util.List;

import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.FeatureStateEvent;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XStatusListener;
import com.sun.star.util.URL;

public class ShellNameDispatch implements XDispatch {

	public static final String SHELL_NAME = ".uno:SymphonyDispatcher.shellname"; //$NON-NLS-1$

	private final List<XStatusListener> listeners = new ArrayList<XStatusListener>();
	private final List<URL> urls = new ArrayList<URL>();
	private String shellName = "Text"; //$NON-NLS-1$

	/** Switches the view and tells the listeners. */
	public void setShellName(String name) {
		List<XStatusListener> copy;
		List<URL> copyUrls;
		synchronized (this) {
			shellName = name;
			copy = new ArrayList<XStatusListener>(listeners);
			copyUrls = new ArrayList<URL>(urls);
		}
		for (int i = 0; i < copy.size(); i++) {
			copy.get(i).statusChanged(event(copyUrls.get(i)));
		}
	}

	public synchronized String getShellName() {
		return shellName;
	}

	private synchronized FeatureStateEvent event(URL url) {
		Object state = Boolean.valueOf("PageView".equals(shellName)); //$NON-NLS-1$
		if (url.Complete.equals(SHELL_NAME)) {
			state = new PropertyValue[] { new PropertyValue("ShellName", 0, shellName, PropertyState.DIRECT_VALUE) }; //$NON-NLS-1$
		}
		return new FeatureStateEvent(this, url, "", true, false, state); //$NON-NLS-1$
	}

	public void dispatch(URL url, PropertyValue[] arguments) {
		if (url.Complete.equals(".uno:PrintPreview")) { //$NON-NLS-1$
			setShellName("PageView".equals(getShellName()) ? "Text" : "PageView"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else if (url.Complete.equals(".uno:ClosePreview")) { //$NON-NLS-1$
			setShellName("Text"); //$NON-NLS-1$
		}
	}

	/** Like the office's dispatches, sends the current state to a new listener at once. */
	public void addStatusListener(XStatusListener listener, URL url) {
		synchronized (this) {
			listeners.add(listener);
			urls.add(url);
		}
		listener.statusChanged(event(url));
	}

	public synchronized void removeStatusListener(XStatusListener listener, URL url) {
		int i = listeners.indexOf(listener);
		if (i >= 0) {
			listeners.remove(i);
			urls.remove(i);
		}
	}
}
