// Stand-in for the client's STabFolder widget: a CTabFolder whose items are STabItems.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class STabFolder extends CTabFolder {

	public STabFolder(Composite parent, int style) {
		super(parent, style);
	}

	public STabItem[] getItems() {
		CTabItem[] items = super.getItems();
		STabItem[] result = new STabItem[items.length];
		for (int i = 0; i < items.length; i++) {
			result[i] = (STabItem) items[i];
		}
		return result;
	}

	public STabItem getSelection() {
		return (STabItem) super.getSelection();
	}

	public STabItem getItem(Point pt) {
		return (STabItem) super.getItem(pt);
	}

	/** Shows the close button on every tab, not only on the selected one. */
	public void setShowCloseOnTabsVisible(boolean visible) {
		setUnselectedCloseVisible(visible);
	}

	public void addSTabFolderListener(final STabFolderListener listener) {
		addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void minimize(CTabFolderEvent e) {
				listener.minimize(new STabFolderEvent(e.item));
			}

			public void maximize(CTabFolderEvent e) {
				listener.maximize(new STabFolderEvent(e.item));
			}

			public void restore(CTabFolderEvent e) {
				listener.restore(new STabFolderEvent(e.item));
			}

			public void showList(CTabFolderEvent e) {
				listener.showList(new STabFolderEvent(e.item));
			}

			public void close(CTabFolderEvent e) {
				STabFolderEvent event = new STabFolderEvent(e.item);
				listener.close(event);
				e.doit = event.doit;
			}
		});
	}
}
