// Plain stand-in for the host client's document viewer: the control showing a document, with its frame.
package com.ibm.symphony.viewers;

import org.eclipse.swt.widgets.Control;

import com.ibm.symphony.frame.Frame;
import com.ibm.symphony.ui.common.Document;

public class RichDocumentViewer {

	private final Control control;
	private final Document document;
	private final Frame frame;

	public RichDocumentViewer(Control control, Document document, Frame frame) {
		this.control = control;
		this.document = document;
		this.frame = frame;
	}

	public Control getControl() {
		return control;
	}

	public Document getDocument() {
		return document;
	}

	public Frame getFrame() {
		return frame;
	}
}
