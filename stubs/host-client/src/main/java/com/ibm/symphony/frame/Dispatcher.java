// Plain stand-in for the host client's dispatcher of one command URL in a frame.
package com.ibm.symphony.frame;

import com.sun.star.beans.PropertyValue;
import com.sun.star.frame.XDispatch;
import com.sun.star.frame.XStatusListener;
import com.sun.star.util.URL;

public class Dispatcher {

	private final XDispatch dispatch;
	private final URL url;

	public Dispatcher(XDispatch dispatch, URL url) {
		this.dispatch = dispatch;
		this.url = url;
	}

	public void addListener(XStatusListener listener) {
		dispatch.addStatusListener(listener, url);
	}

	public void removeListener(XStatusListener listener) {
		dispatch.removeStatusListener(listener, url);
	}

	public void dispatch(PropertyValue[] arguments) {
		dispatch.dispatch(url, arguments == null ? new PropertyValue[0] : arguments);
	}
}
