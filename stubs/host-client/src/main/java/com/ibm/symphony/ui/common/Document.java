// Plain stand-in for the host client's document handle: its file, its type and its UNO component.
package com.ibm.symphony.ui.common;

import java.net.URI;

import com.sun.star.lang.XComponent;

public class Document {

	private final URI uri;
	private final String type;
	private final XComponent xComponent;

	public Document(URI uri, String type, XComponent xComponent) {
		this.uri = uri;
		this.type = type;
		this.xComponent = xComponent;
	}

	public URI getURI() {
		return uri;
	}

	/** "writer", "calc" or "impress". */
	public String getType() {
		return type;
	}

	public XComponent getXComponent() {
		return xComponent;
	}

	public String getName() {
		if (uri == null) {
			return null;
		}
		String path = uri.getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
