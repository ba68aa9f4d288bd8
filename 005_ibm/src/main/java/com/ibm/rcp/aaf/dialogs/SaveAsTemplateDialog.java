/*
 * A dialog that collects a template name, a description and a category, and enables OK only while
 * they are valid. The constructor copies the edit-mode controller's per-language name and
 * description maps, and createDialogArea fills the text fields from the current language's
 * entries. It also starts a background job that flattens the category tree into parallel lists and
 * fills the combo on the UI thread. Every edit reruns checkValues. okPressed runs a job that
 * records the current-language texts, asks the server adaptor whether the template already exists
 * and may ask the user before overwriting; the dialog closes only on OK status, after which
 * callers read the maps and category name.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.CAEModalJob;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.util.xml.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This dialog is shown to the user when they do a Save As Template
 * operation.  The user is prompted for a name,
 * category, and optional description. 
 */
public class SaveAsTemplateDialog extends TitleAreaDialog
{
	/**
	 * Named after the package, so all classes in this package share one logger.
	 */
	private static final Logger logger = Logger.getLogger(SaveAsTemplateDialog.class.getPackage().getName());
	private static final String CLASSNAME =
		SaveAsTemplateDialog.class.getName();

	/**
	 * Template name input text
	 */
	private Text _nameText;
	
	/**
	 * Template categories combo box
	 */
	private Combo _categoryCombo;
		
	/**
	 * Template description input text
	 */
	private Text _descriptionText;
	
	/**
	 * The category for the template
	 */
	private String _categoryName;
	
	/**
	 * Titles in the same order as _categories, so combo index i names the Category at
	 * _categories.get(i).
	 */
	private String[] _categoryTitles;
	
	/**
	 * Flattened Category objects, filled depth-first by getCategoryMap; okPressed indexes it with
	 * the combo's selection index.
	 */
	private List _categories;
	
	private List _catTitlesList;
	
	/* Key = languageCode, value=NLString */
	private Map _names = new HashMap();
	/**
	 * Keyed like _names; starts as a copy of the application's descriptions and gets its
	 * current-language entry overwritten by OkPressedJob.
	 */
	private Map _descriptions = new HashMap();
	
	/**
	 * A reference to the server adaptor
	 */
	private IServerAdaptorWithTemplates _serverAdaptor =
		(IServerAdaptorWithTemplates) AAFPlugin.getEditModeController().getServerAdaptor();
	
	/**
	 * Dialog constructor.
	 * @param shell
	 */
	public SaveAsTemplateDialog(Shell shell)
	{
		super(shell);
		
		// The maps are copied with putAll into the dialog's own HashMaps, so puts made by
		// OkPressedJob go to those copies, not to the controller's maps.
		Map names = AAFPlugin.getEditModeController()
						.getAppProperties().getNames();
		Map descriptions = AAFPlugin.getEditModeController()
						.getAppProperties().getDescriptions();
		_names.putAll(names);
		_descriptions.putAll(descriptions);
	}
	
	/**
	 * Loads categories off the UI thread, then hands the combo update to the UI thread, since SWT
	 * widgets may only be touched there.
	 */
	private class GetCategoriesJob extends Job
	{
		public GetCategoriesJob()
		{
			super(Messages.Job_GetCategories);
		}
		
		protected IStatus run(IProgressMonitor monitor)
		{
			List categories = 
				AAFPlugin.getEditModeController().getCategories();
			_categories = new ArrayList();
			_catTitlesList = new ArrayList();
			getCategoryMap(categories, _categories, _catTitlesList);
			_categoryTitles = (String[])_catTitlesList.toArray(new String[0]);
			
			Runnable updateCombo = new Runnable() 
			{
				public void run() 
				{
					// The dialog can be closed before the job finishes; touching a disposed widget
					// throws, so the update is dropped.
					if (_categoryCombo.isDisposed()) {
						return;
					}
					_categoryCombo.setItems(_categoryTitles);
					// With no categories the combo text stays empty and checkValues keeps OK
					// disabled.
					if (_categoryTitles.length > 0) {
						_categoryCombo.select(0);
					}
					// The combo now has a selection, so validation must run again to possibly
					// enable OK.
					somethingChanged();
				}
			};
			PlatformUI.getWorkbench().getDisplay().asyncExec(updateCombo);
			
			return Status.OK_STATUS;
		}
	}
	
	public void create() {
		// The shell style is read when the shell is built, so RESIZE must be added before
		// super.create.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		super.create();
		// Buttons exist only after super.create; this first check keeps OK disabled while the
		// combo is still empty.
		somethingChanged();
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(
			Messages.SaveAsTemplateDialog_SavedAsTemplate); 
	}
		
	protected Control createDialogArea(Composite parent) {
		setMessage(Messages.SaveAsTemplateDialog_EnterNameDescriptionAndCategory); 
		
		Composite areaComposite = new Composite(parent, SWT.NONE);
		GridData layoutData = new GridData();
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.grabExcessVerticalSpace = true;
		layoutData.horizontalAlignment = GridData.FILL;
		layoutData.verticalAlignment = GridData.FILL;
		areaComposite.setLayoutData(layoutData);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		layout.numColumns = 2;
		areaComposite.setLayout(layout);
		
		// template name input
		Label label = new Label(areaComposite, SWT.NONE);
		label.setText(
			Messages.SaveAsTemplateDialog_TemplateName);
		
		_nameText = new Text(areaComposite, SWT.BORDER);
		_nameText.setEnabled(true);
		
		// The text is set before the listener is added, so no validation runs before the button
		// bar exists.
		_nameText.setText(NLUtil.getCurrentLanguageValue(_names));
	
		GridData nameData = new GridData();
		nameData.widthHint = 200;
		nameData.grabExcessHorizontalSpace = true;
		nameData.horizontalAlignment = GridData.FILL;
		_nameText.setLayoutData(nameData);
		_nameText.addModifyListener(_textModifyListener);	
		
		// template description
		label = new Label(areaComposite, SWT.NONE);
		label.setText(Messages.SaveAsTemplateDialog_TemplateDescription);
		GridData labelData = new GridData();
		labelData.verticalAlignment = GridData.BEGINNING;
		label.setLayoutData(labelData);
		
		_descriptionText = new Text(areaComposite, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		_descriptionText.setEnabled(true);
		
		_descriptionText.setText(NLUtil.getCurrentLanguageValue(_descriptions));
		
		GridData descriptionData = new GridData();
		descriptionData.widthHint = 200;
		descriptionData.heightHint = 50;
		descriptionData.grabExcessHorizontalSpace = true;
		descriptionData.horizontalAlignment = GridData.FILL;
		_descriptionText.setLayoutData(descriptionData);
		_descriptionText.addModifyListener(_textModifyListener);
		
		// Template Category
		label = new Label(areaComposite, SWT.NONE);
		label.setText(Messages.SaveAsTemplateDialog_Category);
		
		// Read-only means the combo text is always one of the loaded titles.
		_categoryCombo = new Combo(areaComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		_categoryCombo.setEnabled(true);
		
		// A system job is kept out of the progress views; it is scheduled only after the combo
		// exists because its runnable writes to it.
		GetCategoriesJob job = new GetCategoriesJob();
		job.setSystem(true);
		job.schedule();
		
		_categoryCombo.setVisibleItemCount(15);
		
		label = new Label(areaComposite, SWT.NONE);
		label.setEnabled(false);
		
		GridData categoryData = new GridData();
		categoryData.grabExcessHorizontalSpace = true;
		categoryData.horizontalAlignment = GridData.FILL;
		_categoryCombo.setLayoutData(categoryData);
		_categoryCombo.addModifyListener(_textModifyListener);
		
		// associated context help id
		AAFPlugin.addHelpContext(
			areaComposite, AAFHelpContexts.SAVEAS);
		
		// associated hover help ids
		if (AAFPlugin.isHoverHelpEnabled()) {
			_nameText.setToolTipText(
				HoverHelpMessages.SaveAsTemplate_TemplateName);
			_descriptionText.setToolTipText(
				HoverHelpMessages.SaveAsTemplate_Template);
			_categoryCombo.setToolTipText(
				HoverHelpMessages.SaveAsTemplate_Category);
		}
		
		return areaComposite;
	}
	
	/**
	 * Validation result drives the OK button; getButton only works once the button bar has been
	 * created.
	 */
	private void somethingChanged()  {
		boolean valuesOK = checkValues();
		getButton(IDialogConstants.OK_ID).setEnabled(valuesOK);
	}
	
	private boolean checkValues() {
		// Example: a name of three spaces trims to "", so the error is shown and OK is disabled.
		String name = _nameText.getText().trim();
		if (name == null || name.length() == 0) {
			setErrorMessage(Messages.SaveAsTemplateAction_PleaseEnterATemplateName);
			return false;
		}
		
		String category = _categoryCombo.getText().trim();
		// An empty category, such as while categories are loading, disables OK without setting an
		// error message.
		if (category == null || category.length() == 0) {
			return false;
		}
		
		boolean ok = true;
		
		// These characters are passed to TopologyUtil for the check and also spaced out into the
		// error text.
		char[] illegalChars = {'*','?','<','>','%','\'','"','\\','|','/','@','[',']','.',':'};
		boolean text = TopologyUtil.validateTextInput(name, illegalChars);
		ok = text && ok;
		
		if (text && ok)	// No error message
			setErrorMessage(null);	
		else {
			// error message lists the illegal characters
			setErrorMessage(Messages.NLStringsDialog_ErrorMessage
						+ TopologyUtil.spaceCharacters(illegalChars));
		}

		return ok;
	}
	
	/**
	 * Listen for changes in the name, description and category inputs
	 */
	private ModifyListener _textModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent event) {
			somethingChanged();
		}
	};
	
	/**
	 * Inside the anonymous listener, super refers to JobChangeAdapter, so this wrapper is how the
	 * dialog's own okPressed is reached.
	 */
	private void superOkPressed() 
	{
		super.okPressed();
	}
	
	/**
	 * Verify that the template name is unique
	 */
	protected void okPressed() {
		
		// Combo items and _categories are filled in the same order, so the selection index picks
		// the matching Category.
		final Category cat = (Category)
			_categories.get(_categoryCombo.getSelectionIndex());
		
		// Widget texts are read here on the UI thread because the job runs on another thread.
		OkPressedJob job = 
			new OkPressedJob(_nameText.getText(), cat.getName(), _descriptionText.getText());
		
		job.setShowDialog(false);
		
		job.addJobChangeListener(
		new JobChangeAdapter() 
		{
			public void done(IJobChangeEvent event) 
			{	
				// done is called on the job's thread, so both branches use syncExec to reach the
				// UI; on failure the dialog stays open with an error naming the category's
				// current-language title.
				if (event.getResult().equals(Status.OK_STATUS)) 
				{
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							superOkPressed();
						}
					});
				}
				else 
				{
					Display.getDefault().syncExec(new Runnable() 
					{
						public void run() 
						{
							setErrorMessage(NLS.bind(
								Messages.SaveAsTemplateDialog_TemplateExistsInCategory,
								NLUtil.getCurrentLanguageValue(cat.getTitles())));
						}
					});
				}
				// This is JobChangeAdapter's done, not the dialog's.
				super.done(event);
			}
		});
		job.schedule();
		
	}
	
	/**
	 * Its constructor writes the outer _categoryName, so getCategoryName returns the chosen
	 * category even if the save is later cancelled.
	 */
	private class OkPressedJob extends CAEModalJob
	{
		private String _name;
		private String _description;
		
		public OkPressedJob(String name,
							String categoryName,
							String description)
		{
			super(Messages.Job_SaveTemplate);
			_name = name;
			_categoryName = categoryName;
			_description = description;
		}
		
		protected IStatus runWithDialog(IProgressMonitor monitor)
		{
			// The current-language entries are stored before the existence check, so the maps hold
			// the edited texts even when the user cancels.
			_names.put(NLUtil.getCurrentLangCode(), _name);
			_descriptions.put(NLUtil.getCurrentLangCode(), _description);
			try {
				boolean found = 
					_serverAdaptor.templateExist(_name, _categoryName);
				
				// An existing template is kept only if the user confirms the overwrite;
				// CANCEL_STATUS leaves the dialog open.
				if (found) 
				{
					boolean display = displayWarning();
					if (display)
						return Status.OK_STATUS;
					else
						return Status.CANCEL_STATUS;
				}
				else return Status.OK_STATUS;
			}
			catch (ServerAdaptorException e) 
			{
				// Logged with the method name for the logger's source information.
				logger.logp(Level.SEVERE, 
							CLASSNAME,
							"runWithDialog",   //$NON-NLS-1$
							e.getLocalizedMessage(), e);	
			}
			
			// When templateExist throws, the error is logged and a template of that name may still
			// exist, so the user is asked before it is replaced, as for one that was found.
			if (displayWarning())
				return Status.OK_STATUS;
			else
				return Status.CANCEL_STATUS;

		}
		
		/**
		 * Runs on the job thread; the message box is opened with syncExec on the active window's
		 * display, which blocks until the user answers. open returns the index of the pressed
		 * button, and index 0 is Ok, so only Ok yields true.
		 */
		private boolean displayWarning() {
			// Overwrite confirmation dialog box
			final MessageDialog warning = new MessageDialog(
				AAFWindowAdvisor.s_activeWindow.getShell(), 
				Messages.SaveAsTemplateDialog_TemplateExistsTitle,
				null,   
				Messages.SaveAsTemplateDialog_OverwriteConfirm,
				MessageDialog.QUESTION, 
				new String[]{
					Messages.SaveAsTemplateDialog_Ok, 
					Messages.SaveAsTemplateDialog_Cancel}, 0);	
			
			// An anonymous class can only read final locals, so the button index is passed back
			// through this mutable holder.
			final IntWrapper result = new IntWrapper();
			
			Runnable openWarning = new Runnable() {
				public void run() {
					result.setValue(warning.open());
				}
			};
			
			AAFWindowAdvisor.s_activeWindow.getShell().getDisplay().
				syncExec(openWarning);
			
			if (result.getValue() == 0)
				return true;
			else
				return false;
		}
	
	}
	
	/**
	 * Mutable int holder filled inside a Runnable and read after syncExec returns.
	 */
	private class IntWrapper {
		private int _value;
		
		public void setValue(int value) {
			_value = value;
		}
		
		public int getValue() {
			return _value;
		}
	}
	
	/**
	 * getTemplateNames retrieves the names of the template as
	 * input by the user.
	 * @return A Map of language code to template name
	 */
	public Map getTemplateNames(){
			// Returns the live map, not a copy: entries copied from the application properties
			// plus the current-language name set by OkPressedJob.
			return _names;		
	}
	
	/**
	 * getTemplateDescriptions retrieves the descriptions of the
	 * template as input by the user.
	 * @return A Map of language code to template description
	 */
	public Map getTemplateDescriptions() {
		return _descriptions;
	}
	
	/**
	 * getCategoryName retrieves the selected category for the 
	 * template.
	 * @return A String containing the category name of the template
	 */
	public String getCategoryName() {
		// Null until okPressed has built an OkPressedJob.
		return _categoryName;
	}
	
	/**
	 * Pre-order walk: each category is added before its children, and titles and categories are
	 * appended together so both lists stay aligned. Example: A with children A1 and A2, then B,
	 * gives the order A, A1, A2, B.
	 */
	private void getCategoryMap(List source, List categoryList, List titleList) 
	{
		for (int i=0;i<source.size();i++)
		{
			Category category = (Category)source.get(i);
			categoryList.add(category);
			titleList.add(NLUtil.getCurrentLanguageValue(category.getTitles()));
			List categories = category.getCategories();
			if (categories != null && categories.size() > 0) {
				getCategoryMap(categories, categoryList, titleList);
			}
		}
	}
}
