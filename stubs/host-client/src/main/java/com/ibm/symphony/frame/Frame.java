// Plain stand-in for the host client's office frame: wraps the document's UNO XFrame and keeps its identity.
package com.ibm.symphony.frame;

import host.ShellNameDispatch;

import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XDispatchProvider;
import com.sun.star.frame.XFrame;
import com.sun.star.uno.IQueryInterface;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.util.URL;
import com.sun.star.util.XURLTransformer;

public class Frame implements IQueryInterface {

	private final XFrame xFrame;
	private final XURLTransformer transformer;
	private final ShellNameDispatch shellName = new ShellNameDispatch();

	public Frame(XFrame xFrame, XURLTransformer transformer) {
		this.xFrame = xFrame;
		this.transformer = transformer;
	}

	public String getName() {
		return xFrame.getName();
	}

	/**
	 * Returns the dispatcher of the command URL in this frame, or null when the frame offers none.
	 * The shell name and the print preview are the host's.
	 */
	public Dispatcher getDispatch(String command) {
		URL[] url = new URL[] { new URL() };
		url[0].Complete = command;
		transformer.parseStrict(url);
		if (command.equals(ShellNameDispatch.SHELL_NAME) || command.equals(".uno:PrintPreview") || command.equals(".uno:ClosePreview")) { //$NON-NLS-1$ //$NON-NLS-2$
			return new Dispatcher(shellName, url[0]);
		}
		XDispatchProvider provider = UnoRuntime.queryInterface(XDispatchProvider.class, xFrame);
		XDispatch dispatch = provider == null ? null : provider.queryDispatch(url[0], "", 0); //$NON-NLS-1$
		return dispatch == null ? null : new Dispatcher(dispatch, url[0]);
	}

	public String getOid() {
		return UnoRuntime.generateOid(xFrame);
	}

	public Object queryInterface(Type type) {
		return UnoRuntime.queryInterface(type, xFrame);
	}

	public boolean isSame(Object object) {
		return UnoRuntime.areSame(xFrame, object);
	}
}
