/*
 * Collects the settings for sending the merge by mail: the record range, the field holding each
 * recipient's address, the copy and blind copy lists, the subject, and the attachment's name and
 * file format. createDialogArea fills the controls from the controller, and okPressed turns the
 * widget state into plain fields before the dialog closes. The getters read only those fields, so
 * each stays null, or at its default, unless OK was pressed.
 */
package com.ibm.symphony.mailmerge.ui;

import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.providers.MailMergeController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Asks which records to send, the field holding each recipient's address, the copy lists (comma
 * or semicolon separated), the subject, and the name and format of the attached document.
 */
public class SendEmailDialog extends TrayDialog {

	/**
	 * Matched by index with FILTER_LABELS: the combo shows the label at index i, and the name at
	 * index i is what getFilterName returns.
	 */
	private static final String[] FILTER_NAMES = { "writer8", "MS Word 97", "writer_pdf_Export" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private static final String[] FILTER_LABELS = { Messages.getString("str.mailmerge.senddialog.format1"), Messages.getString("str.mailmerge.senddialog.format2"),
			Messages.getString("str.mailmerge.senddialog.format3") };

	private MailMergeController controller = null;
	private Button allButton = null;
	private Spinner fromSpinner = null;
	private Spinner toSpinner = null;
	private Combo mailToCombo = null;
	private Text copyToText = null;
	private Text blindCopyToText = null;
	private Text subjectText = null;
	private Text attachmentText = null;
	private Combo filterCombo = null;

	/**
	 * Values of a cancelled dialog: send all, with every other result left null.
	 */
	private boolean isSendAll = true;
	private Integer from = null;
	private Integer to = null;
	private String mailToField = null;
	private String[] mailCopyTo = null;
	private String[] mailBlindCopyTo = null;
	private String mailSubject = null;
	private String mailAttachmentName = null;
	private String filterName = null;

	public SendEmailDialog(Shell shell, MailMergeController controller) {
		super(shell);
		this.controller = controller;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.getString("str.mailmerge.senddialog.title"));
	}

	protected Control createDialogArea(Composite parent) {
		Composite top = (Composite) super.createDialogArea(parent);
		Composite range = new Composite(top, SWT.NONE);
		range.setLayout(new GridLayout(4, false));
		allButton = new Button(range, SWT.RADIO);
		allButton.setText(Messages.getString("str.mailmerge.senddialog.option1"));
		allButton.setSelection(true);
		allButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		Button someButton = new Button(range, SWT.RADIO);
		someButton.setText(Messages.getString("str.mailmerge.senddialog.option2"));
		// At least 1, as in PrintDialog, so the spinners keep a valid 1..count range even with
		// zero records.
		int count = Math.max(1, controller == null ? 1 : controller.getTotalCount());
		fromSpinner = PrintDialog.createSpinner(range, count, 1);
		new Label(range, SWT.NONE).setText(Messages.getString("str.mailmerge.senddialog.option3"));
		toSpinner = PrintDialog.createSpinner(range, count, count);

		Composite mail = new Composite(top, SWT.NONE);
		mail.setLayout(new GridLayout(2, false));
		mail.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(mail, SWT.NONE).setText(Messages.getString("str.mailmerge.senddialog.mailto"));
		mailToCombo = new Combo(mail, SWT.READ_ONLY);
		// With no controller or no fields the combo stays empty, and the field stored on OK is
		// then the empty string.
		String[] fields = controller == null ? null : controller.getFields();
		if (fields != null) {
			mailToCombo.setItems(fields);
			// The first field is chosen in advance so OK always names a field when any exist.
			mailToCombo.select(0);
		}
		copyToText = createText(mail, Messages.getString("str.mailmerge.senddialog.copyto"));
		blindCopyToText = createText(mail, Messages.getString("str.mailmerge.senddialog.blindcopyto"));
		subjectText = createText(mail, Messages.getString("str.mailmerge.senddialog.subject"));
		attachmentText = createText(mail, Messages.getString("str.mailmerge.senddialog.attachmentname"));
		new Label(mail, SWT.NONE).setText(Messages.getString("str.mailmerge.senddialog.format"));
		filterCombo = new Combo(mail, SWT.READ_ONLY);
		filterCombo.setItems(FILTER_LABELS);
		// The sidebar puts the default attachment name and the last format on the controller.
		String attachmentName = controller == null ? null : controller.getMailAttachmentName();
		attachmentText.setText(attachmentName == null ? "" : attachmentName); //$NON-NLS-1$
		// indexOf gives -1 when the controller's format is null or not in the list, and Math.max
		// turns that into the first format.
		int filter = controller == null ? -1 : Arrays.asList(FILTER_NAMES).indexOf(controller.getFileFilterName());
		filterCombo.select(Math.max(0, filter));
		return top;
	}

	/**
	 * Adds a label and a text box that fills the row, one pair per row of the two-column layout.
	 */
	private Text createText(Composite parent, String label) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return text;
	}

	/**
	 * Splits on every comma and semicolon, trims each piece and drops empty ones: "a, ;b ," gives
	 * {"a", "b"}, and blank text gives an empty array, not null.
	 */
	private static String[] split(String list) {
		List<String> result = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(list, ",;"); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			String address = st.nextToken().trim();
			if (address.length() > 0) {
				result.add(address);
			}
		}
		return result.toArray(new String[result.size()]);
	}

	protected void okPressed() {
		isSendAll = allButton.getSelection();
		if (!isSendAll) {
			// Reversed bounds are reordered as in PrintDialog, so from 9 to 4 is stored as 4 to 9.
			from = new Integer(Math.min(fromSpinner.getSelection(), toSpinner.getSelection()));
			to = new Integer(Math.max(fromSpinner.getSelection(), toSpinner.getSelection()));
		}
		mailToField = mailToCombo.getText();
		mailCopyTo = split(copyToText.getText());
		mailBlindCopyTo = split(blindCopyToText.getText());
		mailSubject = subjectText.getText();
		mailAttachmentName = attachmentText.getText();
		// Guards against a combo with no selection, which reports -1; the first format is used
		// then.
		filterName = FILTER_NAMES[Math.max(0, filterCombo.getSelectionIndex())];
		// All fields are read before this call because it closes the dialog and disposes the
		// widgets.
		super.okPressed();
	}

	public boolean IsSendAll() {
		return isSendAll;
	}

	public Integer getSendFrom() {
		return from;
	}

	public Integer getSendTo() {
		return to;
	}

	public String getMailToField() {
		return mailToField;
	}

	public String[] getMailCopyTo() {
		return mailCopyTo;
	}

	public String[] getMailBlindCopyTo() {
		return mailBlindCopyTo;
	}

	public String getMailSubject() {
		return mailSubject;
	}

	public String getMailAttachmentName() {
		return mailAttachmentName;
	}

	public String getFilterName() {
		return filterName;
	}
}
