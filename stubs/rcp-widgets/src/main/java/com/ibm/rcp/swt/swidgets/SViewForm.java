// Stand-in for the client's SViewForm widget: a titled pane with a tool bar above its content.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class SViewForm extends Composite {

	private final Composite header;

	private final Label title;

	private Control content;

	private boolean collapseable = true;

	private boolean collapsed;

	private boolean maximized;

	private boolean maximizeEnabled = true;

	public SViewForm(Composite parent, int style, String text, Image image) {
		super(parent, style);
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = layout.marginHeight = layout.verticalSpacing = 0;
		super.setLayout(layout);
		header = new Composite(this, SWT.NONE);
		GridLayout hl = new GridLayout(2, false);
		hl.marginWidth = hl.marginHeight = 2;
		header.setLayout(hl);
		header.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		title = new Label(header, SWT.NONE);
		title.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		if (image != null) {
			title.setImage(image);
		}
		setTitle(text);
	}

	public void setTitle(String text) {
		title.setText(text == null ? "" : text); //$NON-NLS-1$
		header.layout();
	}

	public String getTitle() {
		return title.getText();
	}

	/** Shows control, a child of this form or of its header, at the right of the title. */
	public void setToolBar(Control control) {
		if (control != null) {
			if (control.getParent() != header) {
				control.setParent(header);
			}
			control.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		}
		header.layout(true);
	}

	/** Shows control, a child of this form, below the header. */
	public void setContent(Control control) {
		if (content != null && !content.isDisposed() && content != control) {
			content.setVisible(false);
			content.setLayoutData(new GridData(0, 0));
		}
		content = control;
		if (control != null) {
			control.setVisible(!collapsed);
			control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		}
		layout(true);
	}

	public Control getContent() {
		return content;
	}

	public void setCollapseable(boolean collapseable) {
		this.collapseable = collapseable;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed && collapseable;
		if (content != null && !content.isDisposed()) {
			content.setVisible(!this.collapsed);
		}
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public void setMaximizeEnabled(boolean enabled) {
		maximizeEnabled = enabled;
	}

	/**
	 * In this stub only the flag is kept and nothing is resized, unlike the client's form.
	 */
	public void setMaximized(boolean maximized) {
		this.maximized = maximized && maximizeEnabled;
	}

	public boolean isMaximized() {
		return maximized;
	}

	/**
	 * Ignored in this stub, whereas the client's form shows or hides its drop-down.
	 */
	public void setDropDownVisible(boolean visible) {
	}
}
