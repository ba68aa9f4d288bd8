/*
 * Builds and runs a resizable dialog for managing component palettes, with a single-select list of
 * palette names and New, Delete, Import and Export buttons beside it. Palette storage is handled
 * by PaletteContents: the dialog reads the names from it, passes user actions to it, and refreshes
 * the list afterwards. New and Import clear the list and reload every name. Delete removes just
 * the selected row once the store reports success. Delete stays disabled until a deletable palette
 * is selected, and the registered-components palette is never shown.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.PaletteContentsMessages;
import com.ibm.rcp.aaf.palette.PaletteContents;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class ManagePalettesDialog extends TitleAreaDialog
{
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/**
	 * Static, so all instances share it, and each create() overwrites it with the OS-specific path
	 * of a "palette" folder under the plugin's state location.
	 */
	protected static String _workplaceDirectory;

	protected Button _new;

	protected Button _delete;

	protected Button _import;

	protected Button _export;

	protected List _list;

	
	public ManagePalettesDialog(Shell parentShell)
	{
		super(parentShell);
	}

	public void create()
	{
		//Set _workplaceDirectory before calling create()
		_workplaceDirectory = AAFPlugin.getDefault().getStateLocation().append("palette").toOSString(); //$NON-NLS-1$
		// The resize flag has to be set before super.create(), because the shell style is read
		// when the shell is built.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		super.create();
	}

	protected void configureShell(Shell baseShell)
	{
		super.configureShell(baseShell);
		baseShell.setText(Messages.ManagePalettesDialog_ManageComponentPalettes);
	}

	/**
	 * super.createButtonBar still builds the standard bar and calls createButtonsForButtonBar, so
	 * the Close button lives there. The composite returned here is a separate, empty one-column
	 * strip that fills horizontally.
	 */
	protected Control createButtonBar(Composite parent)
	{
		super.createButtonBar(parent);

		// create a composite with a one-column grid layout.

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 1;
		gridLayout.numColumns = 1;

		Composite buttonBar = new Composite(parent, SWT.NULL);
		buttonBar.setLayout(gridLayout);

		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;

		buttonBar.setLayoutData(gridData);

		return buttonBar;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// Close is the only button and is made the default, so pressing Enter closes the dialog.
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL,
				true);
	}

	
	
	protected Control createDialogArea(Composite parent)
	{
		setTitle(Messages.ManagePalettesDialog_CurrentPalettes);
		setMessage(Messages.ManagePalettesDialog_SelectPalettesForEditing);
		Composite composite = new Composite(parent, SWT.NONE);

        GridData gridData2 = new GridData();
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.horizontalAlignment = GridData.FILL;
		gridData2.verticalAlignment = GridData.FILL;

		composite.setLayoutData(gridData2);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		gridLayout.numColumns = 2;

		composite.setLayout(gridLayout);

		// SINGLE means at most one name is ever selected. The vertical span of 4 lets the four
		// buttons stack in the second column beside the list.
		_list = new List(composite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);

		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		gd.verticalSpan = 4;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.heightHint = 150;

		_list.setLayoutData(gd);

		_list.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// The preconfigured palette is matched case-insensitively, so any spelling of its
				// name keeps Delete disabled.
				if (_list.getSelectionCount() == 1) {
					boolean canDelete = false;
					if(_list.getSelection()[0].equalsIgnoreCase(PaletteContents.PRECONF_PALETTE))
						canDelete = false;
					else 
						canDelete = true;
					_delete.setEnabled(canDelete);
				}
			}
		});

		_import = new Button(composite, SWT.NONE);
		_import.setText(Messages.ManagePalettesDialog_Import);

		GridData _gd_1 = new GridData();
		_gd_1.horizontalSpan = 1;
		_gd_1.horizontalAlignment = GridData.FILL;
		_gd_1.verticalAlignment = GridData.BEGINNING;

		_import.setLayoutData(_gd_1);
		_export = new Button(composite, SWT.NONE);
		_export.setText(Messages.ManagePalettesDialog_Export);

		GridData _gd_2 = new GridData();
		_gd_2.horizontalSpan = 1;
		_gd_2.horizontalAlignment = GridData.FILL;
		_gd_2.verticalAlignment = GridData.BEGINNING;

		_export.setLayoutData(_gd_2);
		
		_new = new Button(composite, SWT.NONE);
		_new.setText(Messages.ManagePalettesDialog_New);

		GridData _gd = new GridData();
		_gd.minimumWidth = 400;
		_gd.horizontalSpan = 1;
		_gd.horizontalAlignment = GridData.FILL;
		_gd.verticalAlignment = GridData.BEGINNING;

		_new.setLayoutData(_gd);

		_delete = new Button(composite, SWT.NONE);
		_delete.setText(Messages.ManagePalettesDialog_Delete);

		GridData _gd_0 = new GridData();
		_gd_0.horizontalSpan = 1;
		_gd_0.horizontalAlignment = GridData.FILL;
		_gd_0.verticalAlignment = GridData.BEGINNING;
		_delete.setLayoutData(_gd_0);

		// Delete starts disabled because nothing is selected when the dialog opens.
		_delete.setEnabled(false);

		// The list is filled before the listeners are attached, so the initial load fires no
		// button handlers.
		showPalettes(getPaletteNames());
		addListeners();
		AAFPlugin.addHelpContext(composite, AAFHelpContexts.PALETTE);
		
		if(AAFPlugin.isHoverHelpEnabled()){	
			_new.setToolTipText(HoverHelpMessages.ManagePalette_New);
			_export.setToolTipText(HoverHelpMessages.ManagePalette_Export);
			_import.setToolTipText(HoverHelpMessages.ManagePalette_Import);
			_delete.setToolTipText(HoverHelpMessages.ManagePalette_Delete);
			_list.setToolTipText(HoverHelpMessages.ManagePalette_List);
		}
		
		return composite;
	}

	
	/**
	 * Only the Close id is handled. Any other id is ignored and the dialog stays open.
	 */
	protected void buttonPressed(int buttonId) {

		if (IDialogConstants.CLOSE_ID == buttonId)
			close();
	}

	protected void addListeners()
	{
		_new.addListener(SWT.Selection, new Listener()
		{

			public void handleEvent(Event event) {
				PaletteContents.createPalette();
				// The list is cleared first because showPalettes only appends, and reloading
				// without clearing would duplicate every name.
				_list.removeAll();
				showPalettes(getPaletteNames());
			}

		});
		_delete.addListener(SWT.Selection, new Listener()
		{

			public void handleEvent(Event event) {
				// Only a successful delete removes the row, and it is removed by name rather than
				// by reloading, so the rest of the list keeps its order.
				if(deletePalette())
					_list.remove(_list.getSelection()[0]);
			}

		});
		_import.addListener(SWT.Selection, new Listener()
		{

			public void handleEvent(Event event) {
				PaletteContents.importPalette();
				_list.removeAll();
				showPalettes(getPaletteNames());
			}

		});
		_export.addListener(SWT.Selection, new Listener()
		{

			public void handleEvent(Event event) {
				exportPalette();
			}

		});
	}

	/**
	 * Appends without clearing and skips the registered-components palette, so callers must empty
	 * the list first to avoid duplicates.
	 */
	protected void showPalettes(String names[])
	{
		for (int i = 0; i < names.length; i++)
			if (!names[i].equals(PaletteContentsMessages.PaletteContents_RegisteredComps))
				_list.add(names[i]);
	}

	public static String[] getPaletteNames() {
		return PaletteContents.getPaletteNames();
	}

	protected void exportPalette()
	{

		String[] selection = _list.getSelection();

		// Exactly one selection is required. With none, an information box appears and nothing is
		// exported.
		if (selection.length == 1) 
			PaletteContents.exportPalette(selection[0]);
		else 
			MessageDialog.openInformation(getShell(), Messages.ManagePalettesDialog_NoPaletteSelected, Messages.ManagePalettesDialog_SelectAPalette);

	}
	
	/**
	 * Returns true only when the user confirms and PaletteContents.deletePalette reports success.
	 * An empty selection shows an error and returns false. The registered-components palette shows
	 * a read-only warning and returns false. If the user declines, the loop moves to the next
	 * selected name, and with this single-select list that ends in false.
	 */
	protected boolean deletePalette() {

		String[] selection = _list.getSelection();

		if (selection.length < 1) 
			MessageDialog.openError(getShell(), Messages.ManagePalettesDialog_NoPaletteSelected,
					Messages.ManagePalettesDialog_SelectAPalette); 
		else 
			for (int i = 0; i < selection.length; i++) {

				if (selection[i].equals(PaletteContentsMessages.PaletteContents_RegisteredComps)) {
					// do not allow the registered comps palette to be deleted
					MessageDialog.openWarning(this.getShell(), Messages.ManagePalettesDialog_DeletePalette, NLS.bind(
							Messages.ManagePalettesDialog_ReadOnlyPalette, selection[i]));
					return false;
				}

				else
					if (MessageDialog.openQuestion(this.getShell(), Messages.ManagePalettesDialog_DeletePalette, NLS.bind(
							Messages.ManagePalettesDialog_ConfirmDeletePalette, selection[i])))
						return PaletteContents.deletePalette(selection[i]);

			}
		return false;

	}

}
