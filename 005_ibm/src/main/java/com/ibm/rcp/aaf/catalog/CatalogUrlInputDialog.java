/*
 * Lets the user type a catalog URL or pick one from a combo filled with previously saved URLs.
 * When the NSF database chooser is available, a browse button can fill in the URL instead. Every
 * edit or selection runs the supplied validator, which shows its message and enables OK only when
 * the validator returns null. On OK the chosen URL is kept for getUrl, and the list is saved back
 * with that URL first and without duplicates.
 */
package com.ibm.rcp.aaf.catalog;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.util.NSFDatabaseChooserUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog for a user to define a catalog URL. 
 *
 */
public class CatalogUrlInputDialog extends Dialog {

	private Combo inputCombo;
	
	private Label errorLabel;

	/**
	 * May be null; validate then returns at once, so no message appears and OK stays enabled.
	 */
	private IInputValidator validator;
	
	/**
	 * Stays null unless OK is pressed, so callers can treat null from getUrl as a cancel.
	 */
	private String url;
	
	public CatalogUrlInputDialog(Shell parentShell, IInputValidator validator) {
		super(parentShell); 
		this.validator = validator;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.Catalog_Catalog);
		
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.marginBottom = 10;
		layout.horizontalSpacing = 5;
		container.setLayout(layout);

		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.Catalog_EnterCatalogURL);

		inputCombo = new Combo(container, SWT.BORDER);
		inputCombo.setVisibleItemCount(10);
		GridData gridData = new GridData(GridData.GRAB_HORIZONTAL);
		gridData.minimumWidth = 300;
		inputCombo.setLayoutData(gridData);
		
		String[] urls = CatalogUtil.getInstance().readCatalogUrls();
		for (int i=0; i<urls.length; i++) {
			inputCombo.add(urls[i]);
		}
		
		// Index 0 holds the most recently confirmed URL, because okPressed saves the chosen URL
		// first.
		if (inputCombo.getItemCount() > 0) {
			inputCombo.select(0);
		}
		inputCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				validate();
			}
			
		});
		inputCombo.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
				widgetSelected(event);
			}
			
			public void widgetSelected(SelectionEvent event) {
				validate();
			}
		});
		
		if (NSFDatabaseChooserUtil.isNSFDatabaseChooserAvailable()) {
			Button browseButton = new Button(container, SWT.PUSH);
			browseButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					String url = NSFDatabaseChooserUtil.launchNSFDatabaseChooser("notes");	//$NON-NLS-1$
					if (url != null) {
						// Setting the text fires the modify listener, so a chosen database is
						// validated just like typed input.
						inputCombo.setText(url);
					}
					
				}
			});
			browseButton.setText(Messages.Catalog_BrowseButtonLabel);
			GridData buttonData = new GridData();
			buttonData.horizontalAlignment = GridData.END;
			browseButton.setLayoutData(buttonData);
		}
		
		errorLabel = new Label(container, SWT.NONE);
		
		return container;
	}

	private void validate() {
		if (validator == null) {
			return;
		}
		
		String text = inputCombo.getText();
		String error = validator.isValid(text);
		
		errorLabel.setText(error == null ? "" : error); //$NON-NLS-1$
		// The label starts with no text, so the container must be laid out again for a longer
		// message to get room.
		errorLabel.getParent().layout();

		// The button bar is built after the dialog area, so this is null for any validation that
		// runs before the buttons exist.
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null) {
			ok.setEnabled(error == null);
		}
	}

	@Override
	protected void okPressed() {
		url = inputCombo.getText();
		
		// Save the catalog URLs
		List urlList = new ArrayList();
		urlList.add(url);
		for (int i=0; i<inputCombo.getItemCount(); i++) {
			String item = inputCombo.getItem(i);
			if (!urlList.contains(item)) {
				urlList.add(item);
			}
		}
		CatalogUtil.getInstance().saveCatalogUrls((String[])urlList.toArray(new String[urlList.size()]));
	
		// Called last because it closes the dialog with the OK return code once the URL and list
		// are stored.
		super.okPressed();
	}

	public String getUrl() {
		return url;
	}
	
}
