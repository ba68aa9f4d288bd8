/*
 * Shows the values of a map of content types as a sorted, single-select tree, where each type can
 * expand into its property children. When OK is pressed, the data of the selected tree item is
 * stored and can be read afterwards through getResult. If the map is empty the tree gets no input,
 * and a paint listener draws a centred grey notice in its place.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.properties.impl.component.C2ASubTab;

import java.util.Map;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;

public class MapContentTypesDialog extends TitleAreaDialog {

	
	private String _title = Messages.C2A_DIALOG1;
	private String _message = Messages.C2A_DIALOG2;
	private TreeViewer _actionTreeViewer;

	private Object selected;
	private C2ASubTab.ContentType[] data;
	
	/**
	 * Only the map's values are used; the keys are ignored. A null map fails on size().
	 */
	public MapContentTypesDialog(Shell shell, Map types) {
		super(shell);
		if(types.size()>0)
			data = (C2ASubTab.ContentType[]) types.values().toArray(new C2ASubTab.ContentType[types.size()]);
		else
			data = new C2ASubTab.ContentType[0];	
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	protected Control createContents(Composite parent) {
		Control c =  super.createContents(parent);
		
		getShell().setText(_title);
		// The size is forced to 450x300 after super has built everything, which overrides the size
		// the layout computed.
		getShell().setSize(450, 300);
	    setTitle(_title);
	    setMessage(_message);
		
		return c;
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite comp = new Composite(parent, SWT.NULL);
		comp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		comp.setLayout(new GridLayout());
		
        _actionTreeViewer = new TreeViewer(comp, SWT.SINGLE | SWT.BORDER);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
        gd.heightHint = 60;
        gd.widthHint = 400;
        gd.verticalSpan = 3;
        _actionTreeViewer.getTree().setLayoutData(gd);
        _actionTreeViewer.setContentProvider(new ContentProvider());
        _actionTreeViewer.setLabelProvider(new LabelProvider());
        // ViewerSorter orders siblings by the text from LabelProvider, so the tree order does not
        // depend on the map's iteration order.
        _actionTreeViewer.setSorter(new ViewerSorter());
        if(data.length >0)
        	_actionTreeViewer.setInput(data);
        else {
        	_actionTreeViewer.getTree().addPaintListener(new PaintListener() {

				public void paintControl(PaintEvent e) {
					e.gc.setForeground(_actionTreeViewer.getTree().getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
					String msg = Messages.C2A_NoContentTypesAvail;
					Point size = e.gc.textExtent(msg);
					 // Centres the notice horizontally 10 pixels from the top. For example, a tree
					 // 400 wide and text 200 wide give x = (400-200)/2 = 100.
					 e.gc.drawText(msg, (_actionTreeViewer.getTree().getSize().x-size.x)/2, 10);
					
				}
        		
        	});
        }	
        AAFPlugin.addHelpContext(comp, AAFHelpContexts.MAPCONTENTTYPE);
		if(AAFPlugin.isHoverHelpEnabled())
			_actionTreeViewer.getTree().setToolTipText(HoverHelpMessages.C2A_MapContentTypeDialogTree);
		return comp;
	}
		
	protected void okPressed() {
		TreeItem[] items = _actionTreeViewer.getTree().getSelection();
		if (items != null && items.length > 0)
			selected = _actionTreeViewer.getTree().getSelection()[0].getData();
		super.okPressed();
	}
	
	public Object getResult() {
		return selected;
	}
	
	/**
	 * The input is the ContentType array itself, so the roots are its elements and the children
	 * come from each type's list. Parent lookup always returns null.
	 */
	private class ContentProvider implements ITreeContentProvider {

		public Object[] getChildren(Object parentElement) {
			// Casts without checking, so it expects a ContentType parent.
			java.util.List children = ((C2ASubTab.ContentType)parentElement).getChildren();
			return (C2ASubTab.ContentTypeProp[])children.toArray(new C2ASubTab.ContentTypeProp[children.size()]);
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			if(element instanceof C2ASubTab.ContentType)
				return ((C2ASubTab.ContentType)element).hasChildren();
			else
				return false;
		}

		public Object[] getElements(Object inputElement) {
			return (Object[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}
	}
	
	/**
	 * Gives names for both element kinds and null for anything else. No images are used, and the
	 * listener methods do nothing.
	 */
	private class LabelProvider implements ILabelProvider {

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			if(element instanceof C2ASubTab.ContentTypeProp)
				return ((C2ASubTab.ContentTypeProp)element).getName();
			else if (element instanceof C2ASubTab.ContentType)
				return ((C2ASubTab.ContentType)element).getName();
			else
				return null;
		}

		public void addListener(ILabelProviderListener listener) {
			
		}

		public void dispose() {
			
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			
		}
		
	}
}
