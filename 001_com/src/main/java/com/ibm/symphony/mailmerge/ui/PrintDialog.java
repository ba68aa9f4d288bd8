/*
 * Asks whether to print all merge records or a 1-based range, and whether to print as one
 * document. createDialogArea builds the controls and restores the last merge's choices from the
 * controller; okPressed copies the widget state into fields before the dialog closes. The getters
 * read only those fields, so they hold results only after OK was pressed.
 */
package com.ibm.symphony.mailmerge.ui;

import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.providers.MailMergeController;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Asks which records to print (all, or a 1-based range) and whether the merge prints as one
 * document.
 */
public class PrintDialog extends TrayDialog {

	private MailMergeController controller = null;
	private Button allButton = null;
	private Spinner fromSpinner = null;
	private Spinner toSpinner = null;
	private Button singleButton = null;

	/**
	 * Defaults for a cancelled dialog: print all, with from and to left null.
	 */
	private boolean isPrintAll = true;
	private Integer from = null;
	private Integer to = null;
	private boolean isPrintAsSingle = false;

	public PrintDialog(Shell shell, MailMergeController controller) {
		super(shell);
		this.controller = controller;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.getString("str.mailmerge.printdialog.title"));
	}

	protected Control createDialogArea(Composite parent) {
		Composite top = (Composite) super.createDialogArea(parent);
		Composite range = new Composite(top, SWT.NONE);
		range.setLayout(new GridLayout(4, false));
		allButton = new Button(range, SWT.RADIO);
		allButton.setText(Messages.getString("str.mailmerge.printdialog.option1"));
		allButton.setSelection(true);
		allButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		Button someButton = new Button(range, SWT.RADIO);
		someButton.setText(Messages.getString("str.mailmerge.printdialog.option2"));
		// At least 1, so the spinners have a valid range even with no controller or zero records;
		// with 0 records both spinners run from 1 to 1.
		int count = Math.max(1, controller == null ? 1 : controller.getTotalCount());
		fromSpinner = createSpinner(range, count, 1);
		new Label(range, SWT.NONE).setText(Messages.getString("str.mailmerge.printdialog.option3"));
		toSpinner = createSpinner(range, count, count);
		singleButton = new Button(top, SWT.CHECK);
		singleButton.setText(Messages.getString("str.mailmerge.printdialog.option4"));
		if (controller != null) {
			// As in the save dialog, the range and the one-document choice of the last merge show again.
			if (!controller.getIsMergeAllDocument()) {
				allButton.setSelection(false);
				someButton.setSelection(true);
				if (controller.getOutputFrom() != null)
					fromSpinner.setSelection(controller.getOutputFrom().intValue());
				if (controller.getOutputTo() != null)
					toSpinner.setSelection(controller.getOutputTo().intValue());
			}
			// A null choice on the controller leaves the box unchecked.
			singleButton.setSelection(Boolean.TRUE.equals(controller.getMergeAsOneFile()));
		}
		return top;
	}

	/**
	 * The spinner shows value, ranges from 1 to max, has no decimal digits, steps by 1 and pages
	 * by 10; SendEmailDialog builds its spinners with this method too.
	 */
	static Spinner createSpinner(Composite parent, int max, int value) {
		Spinner spinner = new Spinner(parent, SWT.BORDER);
		spinner.setValues(value, 1, max, 0, 1, 10);
		return spinner;
	}

	protected void okPressed() {
		isPrintAll = allButton.getSelection();
		if (!isPrintAll) {
			// Taking the min and max accepts a reversed range: from 7 to 3 is stored as 3 to 7.
			from = new Integer(Math.min(fromSpinner.getSelection(), toSpinner.getSelection()));
			to = new Integer(Math.max(fromSpinner.getSelection(), toSpinner.getSelection()));
		}
		isPrintAsSingle = singleButton.getSelection();
		// The fields must be set before this call, which closes the dialog and disposes the
		// widgets.
		super.okPressed();
	}

	public boolean IsPrintAll() {
		return isPrintAll;
	}

	public Integer getPrintFrom() {
		return from;
	}

	public Integer getPrintTo() {
		return to;
	}

	public boolean IsPrintAsSingle() {
		return isPrintAsSingle;
	}
}
