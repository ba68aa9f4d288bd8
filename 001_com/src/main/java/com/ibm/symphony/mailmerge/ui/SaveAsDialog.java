/*
 * Shows a dialog that gathers mail merge save options and then asks for a target file. The options
 * are all records or a from/to range, and either one output file or one file per record named by a
 * prefix plus a data field. The constructor reads the merge fields and the save filter extensions,
 * names and ids for the controller's document type. createDialogArea builds the widgets, and
 * initializeControl fills them from the controller's stored settings. okPressed reads the choices
 * and runs preSaveAs, which opens a native save dialog and checks overwrite, lock, read-only and
 * write access. It then stores the directory, name and filter id, which the getters expose after
 * the dialog closes.
 */
package com.ibm.symphony.mailmerge.ui;

import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.ui.common.Document;
import com.ibm.symphony.ui.common.DocumentFactory;
import com.ibm.symphony.ui.common.DocumentUtil;
import com.ibm.symphony.ui.common.FileExtensionUtil;
import com.ibm.symphony.ui.ui.UIMessage;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Modal, resizable dialog whose result is read through its getters only after okPressed has closed
 * it; until then the result fields keep their defaults.
 */
public class SaveAsDialog extends TrayDialog {
	
	private static Logger logger = Logger.getLogger(SaveAsDialog.class.getPackage().getName());
	private static final String DEFAULT_ODT_EXT = "odt";
	/**
	 * Width hint for the dialog area, so wrapped labels have a fixed width to wrap against.
	 */
	private static int DEFAULT_WIDTH = 520;
	
	private Shell shell = null;
	private Composite top = null;
	/**
	 * Used for layout margins and gaps; the separated-file controls also stop 5 * SPACING (50
	 * pixels) short of the right edge.
	 */
	private int SPACING = 10;
	
	private Button allButton = null;
	private Button someButton = null;
	private Button oneButton = null;
	private Button sepButton = null;
	
	private Composite sepComp = null;
	private Combo listCombo = null;
	private Text prefixText = null;
	private Text fromText = null;
	private Text toText = null;
	
	/**
	 * Created lazily by getFileDialog and reused for every later preSaveAs call, including the
	 * recursive retries.
	 */
	private FileDialog dialog = null;
	
	/**
	 * Only these characters may be typed or pasted into the from/to fields.
	 */
	private String numbers = "0123456789";
	/**
	 * Any insertion into the prefix field containing one of these characters is rejected as a
	 * whole.
	 */
	private String invalidChars = ":*?\"<>|\\/";
	private CLabel fullPathLabel = null;
	private String[] fields = null;
	
	/**
	 * Extension without the leading "*." used in the file name preview; initializeControl sets it
	 * from the saved filter.
	 */
	private String ext = DEFAULT_ODT_EXT;
	private MailMergeController controller = null;
	
	/**
	 * The fields from here down hold the dialog result; okPressed sets them from the widgets and
	 * the save dialog.
	 */
	private boolean isSaveAll = true;
	private Integer from = null;
	private Integer to = null;
	private boolean isSaveAsSingle = false;
	private String filterName = null;
	private String fileDir = null;
	private String fileName = null;

	/**
	 * Set by okPressed; in one-file mode the prefix becomes the chosen file name without its
	 * extension.
	 */
	private String appointedPrefixName = null;
	private String appointedFieldName = null;
	
	/**
	 * filterExt, filterNames and ids are indexed together: the same index selects a filter's
	 * extension pattern, display name and id.
	 */
	private String[] filterExt = null;
	private String[] filterNames = null;
	private String[] ids = null;
	
	public SaveAsDialog(Shell shell, MailMergeController controller) {
		super(shell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		this.controller = controller;
		// With no controller, fields and all three filter arrays stay null, and the extension
		// falls back to DEFAULT_ODT_EXT.
		if (this.controller != null) {
			fields = this.controller.getFields();
			// collect the save filters for the document type
			
			if (this.controller.getDocViewPart() != null
					&& this.controller.getDocViewPart().getAdapter(Document.class) instanceof Document){
				Document doc = this.controller.getDocViewPart().getAdapter(Document.class);
				String type = doc.getType();
				List<String> extensionsList = FileExtensionUtil.getSaveFilterExtensions(type);
				List<String> filterNameList = FileExtensionUtil.getSaveFilterNames(type);
				List<String> idList = FileExtensionUtil.getSaveFilterIDs(type);
				
				// Each list is converted only when the helper returned one; a null list leaves its
				// array null, and later code checks for that.
				if (extensionsList != null) {
					filterExt = extensionsList.toArray(new String[extensionsList.size()]);
				}
				
				if (filterNameList != null) {
					filterNames = filterNameList.toArray(new String[filterNameList.size()]);
				}
				
				if (idList != null) {
					ids = idList.toArray(new String[idList.size()]);
				}
			}
			
		}
	}

	/**
	 * Keeps the shell, which later serves as parent of the file dialog and of the warning dialogs.
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.getString("str.mailmerge.savedialog.title"));
		
		shell = newShell;
	}
	
	/**
	 * Runs at the end of createControl, once every widget exists, and copies the controller's
	 * stored settings into the widgets.
	 */
	private void initializeControl(){
		String name = null;
		
		if (!controller.getIsMergeAllDocument()) {
			allButton.setSelection(false);
			
			someButton.setSelection(true);
			
			fromText.setEnabled(true);
			toText.setEnabled(true);
			fromText.setText("0");
			toText.setText("0");
			
			// The recipient count is the number of selected records when a selection exists,
			// otherwise the total record count; the focus listeners compute it the same way.
			int mergeRecipientCount = 0;
			
			if (controller.getSelections() == null) {
				mergeRecipientCount = controller.getTotalCount();
			} else {
				mergeRecipientCount = controller.getSelections().length;
			}
			
			// Stored bounds are clamped into 0..count. For example, with 10 recipients a stored
			// from of 12 shows 10 and a stored from of -3 shows 0.
			if (controller.getOutputFrom() != null) {
				int from = controller.getOutputFrom() >= mergeRecipientCount ? mergeRecipientCount : controller.getOutputFrom();
				from = from <= 0 ? 0 : from;
				fromText.setText(String.valueOf(from));
			}
			
			if (controller.getOutputTo() != null) {
				int to = controller.getOutputTo() >= mergeRecipientCount ? mergeRecipientCount : controller.getOutputTo();
				to = to <= 0 ? 0 : to;
				toText.setText(String.valueOf(to));
			}
		} else {
			// In all-records mode the disabled fields still show the full range (1..count, or 0..0
			// when there is nothing), so switching to a range starts from it.
			if (controller.getSelections() != null) {
				// selected data
				if (controller.getSelections().length == 0) {
					fromText.setText("0");
					toText.setText("0");
				} else if (controller.getSelections().length > 0) {
					fromText.setText("1");
					toText.setText(String.valueOf(controller.getSelections().length));
				}
			} else {
				if (controller.getTotalCount() <= 0) {
					fromText.setText("0");
				} else {
					fromText.setText("1");
				}
				
				toText.setText(String.valueOf(controller.getTotalCount()));	
			}	
		}
	    
		// Fills the combo and selects the stored field; when it is not found, or none is stored,
		// index 0 stays selected.
		if (fields != null && fields.length > 0){
			
			int length = fields.length;
			int jIndex = 0;
			// select the default field name
			name = controller.getFieldForFileName();
			for (int i = 0; i < length; i++){
				listCombo.add(fields[i]);
				if (name != null && name.equals(fields[i])) {
					jIndex = i;
				}
			}
		    
			listCombo.select(jIndex);
		}

		name = controller.getFilePrefixName();
		if (name != null) {
			prefixText.setText(name);
		}

		// set default extension
		String _sav_fltrName = controller.getFileFilterName();
		// Matches the stored filter id against ids. With ids [a, b, c] and stored b the index is
		// 1, and a filterExt entry "*.doc" yields ext "doc".
		int _fltrIndex = 0;
		if (_sav_fltrName != null && ids != null){
			int len = ids.length;
			for (int i = 0; i < len; i++){
				if (_sav_fltrName.equals(ids[i])){
					_fltrIndex = i;
					break;
				}
			}
		}
		
		ext = filterExt != null && _fltrIndex < filterExt.length ? filterExt[_fltrIndex] : DEFAULT_ODT_EXT;
		if (ext != null && ext.startsWith("*.")) {
			ext = ext.substring("*.".length());
		}
		
		setFullNameLabel(prefixText.getText(), listCombo.getText(), ext);
		// Only an explicit false from the controller selects separate files; null is treated like
		// one file. Only the layout data changes here and the shell is not resized.
		if (controller.getMergeAsOneFile() != null && !controller.getMergeAsOneFile()) {
			oneButton.setSelection(false);
			sepButton.setSelection(true);
			sepComp.setVisible(true);
			FormData data = (FormData)sepComp.getLayoutData();
			data.height = SWT.DEFAULT;
			sepComp.setLayoutData(data);
		} else {
			oneButton.setSelection(true);
			sepButton.setSelection(false);
		}
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		// The widgets are built and initialized first, because addControlListeners needs sepButton
		// and someButton to exist.
		top = new Composite(parent, SWT.NONE);
		
		GridData data = new GridData( GridData.FILL_HORIZONTAL | GridData.GRAB_HORIZONTAL 
				| GridData.FILL_VERTICAL | GridData.GRAB_VERTICAL);
		
		data.widthHint = DEFAULT_WIDTH;
		
		top.setLayoutData(data);
		
		createControl(top);
		
		addControlListeners();
		
		return top;
	}
	
	/**
	 * Lays out the controls top to bottom with FormLayout, attaching each one below the previous
	 * one.
	 */
	private void createControl(Composite parent){
		FormLayout formLayout = new FormLayout();
		formLayout.marginLeft = SPACING;
		formLayout.marginTop = SPACING;
		formLayout.spacing = 2;
		parent.setLayout(formLayout);
		
		FormData data = null;
		
		Label aboveLabel = new Label(parent, SWT.WRAP);
		aboveLabel.setText(Messages.getString("str.mailmerge.savedialog.savedesc"));
		
		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(0);

		aboveLabel.setLayoutData(data);
		
		
		Label label = new Label(parent, SWT.WRAP);
		label.setText(Messages.getString("str.mailmerge.savedialog.selrecipientdesc"));
		
		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(aboveLabel, SPACING);
		
		label.setLayoutData(data);
		
		Composite radioButtonGroup = new Composite(parent, SWT.NONE);
		
		data = new FormData();
		data.left = new FormAttachment(0, SPACING);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(label, 0);
		
		radioButtonGroup.setLayoutData(data);
		// Four columns: allButton spans the whole row, while someButton, the from field, the "to"
		// label and the to field share the next row.
		GridLayout gridLayout = new GridLayout(4, false);
		radioButtonGroup.setLayout(gridLayout);

		allButton = new Button(radioButtonGroup, SWT.RADIO);
		allButton.setText(Messages.getString("str.mailmerge.savedialog.option1"));
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		allButton.setLayoutData(gd);
		allButton.setSelection(true);
		
		someButton = new Button(radioButtonGroup, SWT.RADIO);
		someButton.setText(Messages.getString("str.mailmerge.savedialog.option2"));
		fromText = new Text(radioButtonGroup, SWT.BORDER);
		
		fromText.addVerifyListener(new VerifyListener(){

			// Rejects the whole insertion if any character is not a digit. Deletions carry empty
			// text and always pass, so the field can become empty.
			public void verifyText(VerifyEvent e) {
				String string = e.text;
				if (string != null){
					int length = string.length();
					
					for (int i = 0; i < length; i++){
						if (numbers.indexOf(string.charAt(i)) == -1){
							e.doit = false;
							break;
						}
					}
				}
			}
			
		});
		
		fromText.addFocusListener(new FocusAdapter(){

			@Override
			public void focusLost(FocusEvent e) {
				if (fromText != null && !fromText.isDisposed()) {
					
					int mergeRecipientCount = 0;
					if (controller.getSelections() == null) {
						mergeRecipientCount = controller.getTotalCount();
					} else {
						mergeRecipientCount = controller.getSelections().length;
					}
					
					if (fromText.getText().length() == 0) {
						fromText.setText(mergeRecipientCount <= 0 ? "0" : "1");
					}
					
					String text = fromText.getText();
					int intFrom = Integer.MAX_VALUE;
					try {
						intFrom = Integer.parseInt(text);
					} catch (Throwable e1) {
						intFrom = mergeRecipientCount;
					}
					
					if (mergeRecipientCount <= 0) {
						fromText.setText("0");
					} else if (intFrom >= mergeRecipientCount){
						fromText.setText(String.valueOf(mergeRecipientCount));
					} else if (intFrom <= 0) {
						fromText.setText("1");
					}
				}
			}

		});
		
		data = new FormData();
		
		gd = new GridData();
		gd.widthHint = 40;
		fromText.setLayoutData(gd);
		
		Label labelTo = new Label(radioButtonGroup, SWT.NONE);
		labelTo.setText(Messages.getString("str.mailmerge.savedialog.option3"));
		
		toText = new Text(radioButtonGroup, SWT.BORDER);
		toText.addVerifyListener(new VerifyListener(){

			// Same digit-only rule as the from field.
			public void verifyText(VerifyEvent e) {
				String string = e.text;
				if (string != null){
					int length = string.length();
					
					for (int i = 0; i < length; i++){
						if (numbers.indexOf(string.charAt(i)) == -1){
							e.doit = false;
							break;
						}
					}
				}
			}
			
		});
		
		toText.addFocusListener(new FocusAdapter(){

			@Override
			public void focusLost(FocusEvent e) {
				if (toText == null || toText.isDisposed()) {
					return;
				}
				
				int mergeRecipientCount = 0;
				if (controller.getSelections() == null) {
					mergeRecipientCount = controller.getTotalCount();
				} else {
					mergeRecipientCount = controller.getSelections().length;
				}
				
				if (toText.getText().length() == 0) {
					toText.setText(mergeRecipientCount <= 0 ? "0" : String.valueOf(mergeRecipientCount));
				}
				
				String text = toText.getText();
				int intTo = Integer.MAX_VALUE;
				try {
					intTo = Integer.parseInt(text);
				} catch (Throwable e1){
					intTo = mergeRecipientCount;
				}
				
				if (mergeRecipientCount <= 0) {
					toText.setText("0");
				} else if (intTo >= mergeRecipientCount) {
					toText.setText(String.valueOf(mergeRecipientCount));
				} else if (intTo <= 0){
					toText.setText("1");
				}
			}

		});

		gd = new GridData();
		gd.widthHint = 40;
		toText.setLayoutData(gd);
		
		// The range fields stay disabled until someButton is chosen or initializeControl finds a
		// stored range.
		enableText(false);

		Label typeLabel = new Label(parent, SWT.WRAP);
		typeLabel.setText(Messages.getString("str.mailmerge.savedialog.savetypedesc"));
		
		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(radioButtonGroup, SPACING);
		
		typeLabel.setLayoutData(data);
		
		Composite fileGroup = new Composite(parent, SWT.NONE);
		fileGroup.setLayout(new GridLayout());
		
		data = new FormData();
		data.left = new FormAttachment(0, SPACING);
		data.top = new FormAttachment(typeLabel, 0);
		data.right = new FormAttachment(100);
		fileGroup.setLayoutData(data);
		
		oneButton = new Button(fileGroup, SWT.RADIO);
		oneButton.setText(Messages.getString("str.mailmerge.savedialog.option4"));
		oneButton.setSelection(true);
		
		sepButton = new Button(fileGroup, SWT.RADIO);
		sepButton.setText(Messages.getString("str.mailmerge.savedialog.option5"));

		sepComp = new Composite(parent, SWT.NONE);
		
		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(fileGroup, SPACING);
		data.right = new FormAttachment(100);

		// A height of 0 keeps the separated-file controls collapsed until separate files are
		// chosen; showSavingSeparateControl switches this between 0 and SWT.DEFAULT.
		data.height = 0;
		sepComp.setLayoutData(data);
		
		formLayout = new FormLayout();
		formLayout.marginLeft = SPACING;
		formLayout.marginTop = SPACING;
		formLayout.spacing = 2;
		sepComp.setLayout(formLayout);
		
		createSeparatedSaveControl(sepComp);
		
		initializeControl();
	}
	
	/**
	 * Builds the field combo, the prefix field and the preview label, stacked top to bottom inside
	 * sepComp.
	 */
	private void createSeparatedSaveControl(Composite parent){
		
		FormData data = null;
		Label label = new Label(parent, SWT.WRAP);
		label.setText(Messages.getString("str.mailmerge.savedialog.filenamedetail"));
		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(0);
		
		data.right = new FormAttachment(100, -5 * SPACING);
		
		label.setLayoutData(data);
		
		Label fieldLabel = new Label(parent, SWT.WRAP);
		fieldLabel.setText(Messages.getString("str.mailmerge.savedialog.filenamefield"));
		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(label, SPACING);
		data.right = new FormAttachment(100, -5 * SPACING);
		fieldLabel.setLayoutData(data);
		
		// Read-only, so the chosen field is always one of the merge fields added by
		// initializeControl.
		listCombo = new Combo(parent, SWT.DROP_DOWN | SWT.BORDER | SWT.READ_ONLY);
		
		listCombo.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Updates the preview whenever another field is picked.
				setFullNameLabel(prefixText.getText(), listCombo.getText(), ext);
			}
			
		});
		
		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(fieldLabel);
		data.right = new FormAttachment(100, -5 * SPACING);
		listCombo.setLayoutData(data);
		

		Label prefixLabel = new Label(parent, SWT.WRAP);
		prefixLabel.setText(Messages.getString("str.mailmerge.savedialog.filenameprefix"));
		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(listCombo, SPACING);
		data.right = new FormAttachment(100, -5 * SPACING);
		prefixLabel.setLayoutData(data);
		
		prefixText = new Text(parent, SWT.BORDER);
		
		prefixText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				// Updates the preview on each edit that the verify listener below accepts.
				setFullNameLabel(prefixText.getText(), listCombo.getText(), ext);
			}
			
		});
		
		prefixText.addVerifyListener(new VerifyListener(){

			public void verifyText(VerifyEvent e) {
				String string = e.text;
				
				if (string != null){
					int length = string.length();
					
					for (int i = 0; i < length; i++){
						int j = invalidChars.indexOf(string.charAt(i));
						if (j >= 0){
							e.doit = false;
							break;
						}
					}
				}
				
			}
			
		});
		
		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(prefixLabel);
		data.right = new FormAttachment(100, -5 * SPACING);
		prefixText.setLayoutData(data);
		
		Label fullPathDescLabel = new Label(parent, SWT.NONE);
		fullPathDescLabel.setText(Messages.getString("str.mailmerge.savedialog.filename"));
		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(prefixText, SPACING);
		fullPathDescLabel.setLayoutData(data);
		
		int align = SWT.LEFT_TO_RIGHT;
		if ((parent.getStyle() & SWT.RIGHT_TO_LEFT) != 0) {
			align |= 0x20000;
		}
		
		
		// Shows the preview built by setFullNameLabel, to the right of its description label.
		fullPathLabel = new CLabel(parent, align);
		
		data = new FormData();
		data.left = new FormAttachment(fullPathDescLabel);
		data.right = new FormAttachment(100, -5 * SPACING);
		data.top = new FormAttachment(prefixText, 8);
		
		fullPathLabel.setLayoutData(data);
		
		// empty spacer label below the file name row
		Label UXPlabel = new Label(parent, SWT.NONE);
		data = new FormData();
		data.left =new FormAttachment(0);
		data.right = new FormAttachment(100, -5 * SPACING);
		data.top = new FormAttachment(fullPathDescLabel, 0);
		
		UXPlabel.setLayoutData(data);
	}
	
	/**
	 * Only sepButton needs a listener: SWT also sends a selection event to the radio that loses
	 * selection, so choosing oneButton reaches showSavingSeparateControl with false.
	 */
	private void addControlListeners(){
		sepButton.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				showSavingSeparateControl(sepButton.getSelection());
			}
			
		});
		
		someButton.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (someButton != null && !someButton.isDisposed()) {
					enableText(someButton.getSelection());
				}
			}
			
		});
	}
	
	/**
	 * Enables or disables both range fields together.
	 */
	private void enableText(boolean enable) {
		fromText.setEnabled(enable);
		toText.setEnabled(enable);
	}
	
	/**
	 * Shows or collapses sepComp, then resizes the shell to its newly computed preferred height
	 * while keeping the width the user has set, and relays out all children.
	 */
	private void showSavingSeparateControl(boolean show){
		sepComp.setVisible(show);
		
		FormData data = (FormData)sepComp.getLayoutData();
		
		if (show){
			data.height = SWT.DEFAULT;
		} else {
			data.height = 0;
		}
		
		sepComp.setLayoutData(data);
		
		Shell shell = getShell();
		
		if (shell != null && !shell.isDisposed()) {
			Point point = shell.getSize();
			Point point2 = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			
			point2.x = point.x;
			point2.y = point2.y;
			
			shell.setSize(point2);
			shell.layout( true, true );
		}
	}
	
	/**
	 * Builds the preview from prefix, field and extension. For example, "Letter_", "Name" and
	 * "odt" give "Letter_[Name].odt". Calls made before the label exists are ignored.
	 */
	private void setFullNameLabel(String prefix, String field, String extension){
		if (fullPathLabel != null && !fullPathLabel.isDisposed()){
			fullPathLabel.setText(prefix + "[" + field + "]" + "." + extension);
		}
	}


	/**
	 * Tests write access by creating and deleting a temp file in the directory. It returns false
	 * for a missing path, a non-directory, or any throwable.
	 */
	public boolean dirCanWrite(File file) {
		boolean bCanWrite = false;
		if (file != null && file.exists() && file.isDirectory()) {
			try {
				File tempFile = File.createTempFile("test", "saveDialog", file);
				tempFile.delete();
				bCanWrite = true;
			} catch (Throwable e) {
				bCanWrite = false;
			}
		}
		return bCanWrite;
	}

	/**
	 * Shows the access error dialog when the directory is not writable.
	 */
	private boolean permissionCheck(Shell shell, String dir) {
		File file = new File(dir);
		
		boolean canWrite = dirCanWrite(file);
		if(canWrite){
			return true;
		}else{
			// show warning information
			UIMessage.errorDialogAccess(shell);
			return false;
		}
	}
	
	/**
	 * Creates the dialog on first use with the filter extensions, names and title; later calls
	 * return the same instance unchanged.
	 */
	private FileDialog getFileDialog(boolean isSaveAsOneFile, String fieldName, String prefix){
		if (dialog == null){
			dialog = new FileDialog(shell, SWT.SAVE | SWT.APPLICATION_MODAL);
			dialog.setFilterExtensions(filterExt);
			dialog.setFilterNames(filterNames);
			dialog.setText(Messages.getString("str.mailmerge.savefiledialog.title"));
		}
		
		return dialog;
	}
	
	/**
	 * Valid only when the text after the last dot, used as is or with "*." in front, equals a
	 * filter entry. For example, "a.odt" matches "*.odt", while "a" and "a." are invalid, as is
	 * any name when there are no filters.
	 */
	private boolean checkExtension(String strFile) {
		boolean bValid = false;
		int index = strFile.lastIndexOf(".");
		if (index >= 0 && strFile.length() > 1) {
			String ext = strFile.substring(index + 1);
			if (ext != null && !ext.equals("") && filterExt != null && filterExt.length > 0) {
				int len = filterExt.length;
				for (int i = 0; i < len; i++) {
					if (ext.equals(filterExt[i]) || ("*." + ext).equals(filterExt[i])) {
						bValid = true;
						break;
					}
				} 
			}
		}
		
		return bValid;
	}
	
	/**
	 * Returns {directory, file name, filter id}, or null when the user cancels, declines a warning
	 * or the directory is not writable.
	 */
	private String[] preSaveAs(boolean isSaveAsOneFile, String fieldName, String prefix){
		String[] result = null;
		FileDialog dialog = getFileDialog(isSaveAsOneFile, fieldName, prefix);

		// Separate-files mode proposes "prefix[field]" as the name; one-file mode proposes the
		// stored prefix, or an empty name.
		if (!isSaveAsOneFile){
			dialog.setFileName(prefix + "[" + fieldName + "]");
		} else {
			String name = controller.getFilePrefixName();
			name = name == null ? "" : name;
			dialog.setFileName(name);
		}
		
		// set default extension
		String _sav_fltrName = controller.getFileFilterName();
		int _fltrIndex = 0;
		if (_sav_fltrName != null && ids != null){
			int len = ids.length;
			for (int i = 0; i < len; i++){
				if (_sav_fltrName.equals(ids[i])){
					_fltrIndex = i;
					break;
				}
			}
		}
		
		// Preselects the stored filter using the same id lookup as initializeControl, defaulting
		// to the first filter.
		dialog.setFilterIndex(_fltrIndex);
		
		String outURL = controller.getOutputURL();
		// A file: URL is turned into a plain path for the dialog; if the conversion throws, the
		// URL is passed through unchanged.
		if (outURL != null && outURL.startsWith("file:/")) {
			try {
				File _f = new File(new URI(outURL));
				outURL = _f.getPath();
			} catch (Throwable e) {}
		}
		dialog.setFilterPath(outURL);

		String url = dialog.open();
		
		// A null from open means the user cancelled, and null is returned.
		if (url != null){
			
			// Appends the chosen filter's extension when missing, compared case-insensitively. For
			// example, with "*.odt" selected, "C:\out\merge" becomes "C:\out\merge.odt".
			int index = dialog.getFilterIndex();
			if (filterExt != null && index >= 0 && index < filterExt.length) {
				String _workingExt = filterExt[index];
				if (_workingExt != null) {
					int iExtIndex = _workingExt.lastIndexOf(".");
					if (iExtIndex != -1) {
						_workingExt = _workingExt.substring(iExtIndex);
						
						if (!url.toLowerCase().endsWith(_workingExt.toLowerCase())) {
							url += _workingExt;
						}
					}
				}
			}
			
			File file = new File(url);
			// Accepting the lock or read-only warning reopens the file dialog through recursion,
			// and the result of that later choice is returned. Declining any of the warnings
			// returns null.
			if (file.exists()) {
				int doStatus = DocumentUtil.touchFile(DocumentFactory.create(
						file.toURI(), Collections.EMPTY_MAP), null);
				if (doStatus == 2) {
					// file is locked
					boolean bWarning = UIMessage.confirmDialogOverwriteWithCancelButton(shell);
					if (bWarning) {
						// choose another file
						return preSaveAs(isSaveAsOneFile, fieldName, prefix);
					} else {
						// cancel
						return null;
					}
				} else if (doStatus == 1) {
					// readOnly warning for saving
					boolean bWarning = UIMessage.confirmDialogReadonlyWithCancelButton(shell);
					if(bWarning){
						// choose another file
						return preSaveAs(isSaveAsOneFile, fieldName, prefix);
					}else{
						// cancel
						return null;
					}
				} else {
					boolean ret = UIMessage.confirmDialogOverwrite(shell);
					if(!ret) {
						return null;
					}
				}
			}
			
			// Splits at the last separator; a name directly under the root, such as "/x.odt", gets
			// the directory "/". With no separator the directory is "" and the whole string is the
			// name.
			int idx = url.lastIndexOf(File.separator);
			String dir = "";
			
			if (idx >= 0) {
				if (idx == 0) {
					dir = url.substring(0, 1);
				} else {
					dir = url.substring(0, idx);					
				}
			}
			
			String name = "";
			
			if (idx + 1 <= url.length()) {
				name = url.substring(idx + 1);
			}
			
			// A name without a known extension gets the first filter's extension, or "odt" when
			// there are no filters. For example, "report" becomes "report.odt".
			if (!checkExtension(name)) {
				String suffixName = DEFAULT_ODT_EXT;
				if (filterExt != null && filterExt.length > 0) {
					suffixName = filterExt[0];
				}
				if (suffixName != null && suffixName.startsWith("*.")) {
					suffixName = suffixName.substring("*.".length());
				}
				
				name = name + "." + suffixName;
			}
			
			result = new String[3];
			result[0] = dir;
			result[1] = name;
			
			// The filter id comes from the index chosen in the dialog, falling back to the first
			// id, or null when there are no ids.
			if (ids != null && index >= 0 && index < ids.length) {
				result[2] = ids[index];
			} else if (ids != null && ids.length > 0) {
				result[2] = ids[0];
			} else {
				result[2] = null;
			}
			
			// The write check runs last, after every overwrite prompt, on the directory part.
			if (!permissionCheck(shell, dir)) {
				return null;
			}
			
		}
		
		return result;
	}

	protected void okPressed() {
		String[] result = null;
		
		boolean isSaveAsOneFile = false;
		// Reset on each press so that a cancelled or failed attempt leaves no range from an
		// earlier one.
		from = null;
		to = null;
		
		try {
			if (allButton != null && !allButton.isDisposed()) {
				isSaveAll = allButton.getSelection();
			}
			
			// Unparsable range text is ignored, which leaves from or to null.
			try {
				if (!isSaveAll) {
					if ((fromText != null) && !fromText.isDisposed() && !fromText.getText().equals("")) {
						from = Integer.valueOf(fromText.getText());
					}
					
					if ((toText != null) && !toText.isDisposed() && !toText.getText().equals("")) {
						to = Integer.valueOf(toText.getText());
					}
				} 
			} catch (Exception e1) {}

			if (oneButton != null && !oneButton.isDisposed()) {
				isSaveAsSingle = oneButton.getSelection();
			}
			
			if (oneButton != null && !oneButton.isDisposed() && oneButton.getSelection()){
				isSaveAsOneFile = true;
			}
			
			// Separate-files mode also records the field and prefix that will name each record's
			// file.
			if (isSaveAsOneFile) {
				result = preSaveAs(isSaveAsOneFile, null, null);
			} else {
				appointedFieldName = listCombo.getText();
				appointedPrefixName = prefixText.getText();
				result =  preSaveAs(isSaveAsOneFile, appointedFieldName, appointedPrefixName);
			}
			
			// The dialog closes only when preSaveAs produced a result; otherwise it stays open so
			// the user can change options or try again.
			if (result != null && result.length == 3) {
				String file = "";
				fileDir = result[0];
				// The directory is stored as a file URL rather than a system path.
				fileDir = MailMergeUtil.getFileURLFromSystemPath("", fileDir);
				fileName = result[1];
				
				if (fileName != null) {
					int idx = fileName.lastIndexOf(".");
					
					// In one-file mode the chosen file name, minus its extension, becomes the
					// prefix. For example, "Report.odt" gives "Report".
					if (isSaveAsOneFile) {
						file = fileName.substring(0, idx);
						appointedPrefixName = file;
					}
				}
				
				filterName = result[2];
				
				super.okPressed();
			}

		} catch (Exception ex) {
			logger.log(Level.WARNING,ex.getMessage());
		} 
	}

	/**
	 * True by default; it reflects allButton only after okPressed.
	 */
	public boolean IsSaveAll() {
		return isSaveAll;
	}
	
	/**
	 * Null when all records were chosen or when the field could not be parsed.
	 */
	public Integer getSaveFrom() {
		return from;
	}
	
	public Integer getSaveTo() {
		return to;
	}

	public boolean IsSaveAsSingle() {
		return isSaveAsSingle;
	}

	public String getFilterName() {
		return filterName;
	}
	
	public String getFileDirectory() {
		return fileDir;
	}
	
	public String getFilePrefixName() {
		return appointedPrefixName;
	}

	/**
	 * Returns "" instead of null when separate-files mode was never confirmed.
	 */
	public String getFieldForFileName() {

		return appointedFieldName == null ? "" : appointedFieldName;
	}
	


}
