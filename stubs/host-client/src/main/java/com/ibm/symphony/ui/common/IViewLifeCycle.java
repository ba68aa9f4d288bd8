// Plain stand-in for the host client's life-cycle hooks of a document view, called by the host around opening and closing.
package com.ibm.symphony.ui.common;

import org.eclipse.ui.IViewPart;

public interface IViewLifeCycle {

	void preViewOpen();

	void postViewOpen(IViewPart part);

	void preViewClose(IViewPart part);

	void postViewClose(IViewPart part);
}
