/*
 * Builds the landmark editor tab, where the user picks a landmark identifier and edits a nested
 * list of landmarks, their events, each event's operations and optional key/value data tables for
 * those operations. createControl builds the fixed widgets; displayLandmarks reads the stored
 * landmarks through getLandmarks and builds one LandmarkComposite per landmark; saveLandmarks asks
 * every composite to write its widget state back into its Landmark and then calls setLandmarks.
 * Which landmarks and events are expanded is kept in two shared lists keyed by expression text, so
 * the expansion survives rebuilds. After every structural change, resizeScrolledComp is called so
 * the scrolled area follows the content height.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.ExportDialog;
import com.ibm.rcp.ca.utils.componentconfig.WiredProperty;
import com.ibm.rcp.composite.container.core.internal.registry.ContainerRegistry;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.AbstractLandmarkEditorTab;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.Event;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.Landmark;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.LandmarkFactory;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.Operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.WorkbenchException;

/**
 * Tab that owns the landmark model while it is shown; the inner composite classes read and write
 * the shared fields and images below, and they call back into resizeScrolledComp.
 */
public class GenericLandmarkEditorTab extends AbstractLandmarkEditorTab {

	/**
	 * The logger is named after the package, while every entering/exiting call passes CLAZZ as the
	 * source class, so the log records name this class and not the logger.
	 */
	private static final Logger logger 	= Logger.getLogger(GenericLandmarkEditorTab.class.getPackage().getName());
	private static final String CLAZZ 	= GenericLandmarkEditorTab.class.getName();
	
	/**
	 * Maps identifier keys to the display strings shown in landmarkIdCombo; the add button and
	 * saveLandmarks both scan it in reverse to turn a display string back into its key.
	 */
	private Map availableLandmarkIds 	= new HashMap();
	/**
	 * Maps event ids to display names; its key set decides which stored events count as valid and
	 * which ones can still be added to a landmark.
	 */
	private Map availableEvents 		= new HashMap();
	/**
	 * Maps action type keys to combo labels; addOperation takes its first key as the default type,
	 * and displayLandmarks reloads it on each activation.
	 */
	private Map suggestedActions 		= new HashMap();
	
	/**
	 * LandmarkComposites currently on screen, in display order; saveLandmarks writes landmarks in
	 * this same order, so the list order becomes the stored order.
	 */
	private List landmarkComposites 	= new ArrayList();
	/**
	 * Expressions of landmarks whose events are expanded; displayLandmarks never clears it, so
	 * expansion carries over when the tab rebuilds its composites, and showEvents adds an
	 * expression only once.
	 */
	private List landmarkCompositeState = new ArrayList();
	/**
	 * Keys of the form expression + ";" + event id for events whose operations are expanded, for
	 * example "home;click"; showEvents reads them to reopen operations after a rebuild.
	 */
	private List eventCompositeState 	= new ArrayList();

  	private Combo landmarkIdCombo;
  	private Composite landmarksContainer;

  	/**
  	 * These images are created once per tab and shared by every nested composite; only the tab's
  	 * dispose releases them, so nested composites must not dispose them.
  	 */
  	private Image imgExpand 			= AAFPlugin.getImageDescriptor("/resources/twisty_closed.gif").createImage(); //$NON-NLS-1$
  	private Image imgCollapse 			= AAFPlugin.getImageDescriptor("/resources/twisty_open.gif").createImage(); //$NON-NLS-1$
  	private Image imgDelete 			= AAFPlugin.getImageDescriptor("/resources/Trash_16.png").createImage(); //$NON-NLS-1$
  	private Image imgMoveUp 			= AAFPlugin.getImageDescriptor("/resources/tb_16_move_up_one_n.png").createImage(); //$NON-NLS-1$
  	private Image imgMoveDown 			= AAFPlugin.getImageDescriptor("/resources/tb_16_move_down_one_n.png").createImage(); //$NON-NLS-1$
  	private Image imgMoveUpDisabled 	= AAFPlugin.getImageDescriptor("/resources/tb_16_move_up_one_d.png").createImage(); //$NON-NLS-1$
  	private Image imgMoveDownDisabled 	= AAFPlugin.getImageDescriptor("/resources/tb_16_move_down_one_d.png").createImage(); //$NON-NLS-1$

  	private ScrolledComposite scrolledComp;
  	
  	/**
  	 * Set by createControl and used as the parent of every dialog; it stays null until
  	 * createControl has run.
  	 */
  	private Shell parentShell = null;
  	
  	/**
  	 * Passing true to showEvents also expands every event's operations and opens the data table of
  	 * each custom action, not only the landmark rows.
  	 */
  	private Action expandAllAction 		= new Action(Messages.GenericLandmarkEditorTab_ExpandAll) {
  		public void run() {
  			for (Iterator iter = landmarkComposites.iterator(); iter.hasNext();) {
  				((LandmarkComposite)iter.next()).showEvents(true);
  			}
  			resizeScrolledComp();
  		}
	};
  	/**
  	 * hideEvents saves each event's operations before it drops the widgets, so collapsing all
  	 * loses no edits and also clears the landmark expansion state.
  	 */
  	private Action collapseAllAction 	= new Action(Messages.GenericLandmarkEditorTab_CollapseAll) {
		public void run() {
			for (Iterator iter = landmarkComposites.iterator(); iter.hasNext();) {
				((LandmarkComposite)iter.next()).hideEvents();
			}
			resizeScrolledComp();
		}
	};
  	
	/**
	 * Rebuilds from the stored model each time the tab becomes active, so changes made while the
	 * tab was hidden, such as an import, show up.
	 */
	public void activating() {
		logger.entering(CLAZZ, "activating"); //$NON-NLS-1$
		displayLandmarks();
		logger.exiting(CLAZZ, "activating"); //$NON-NLS-1$
	}

	/**
	 * Writes the widget state back before the tab is left; because it always returns true, leaving
	 * the tab is never refused.
	 */
	public boolean deActivating() {
		logger.entering(CLAZZ, "deActivating"); //$NON-NLS-1$
		saveLandmarks();
		logger.exiting(CLAZZ, "deActivating", new Boolean(true)); //$NON-NLS-1$
		return true;
	}

	/**
	 * The identifier and event maps are fetched only here, while suggestedActions is fetched again
	 * in displayLandmarks.
	 */
	public Control createControl(Composite parent) {
  		logger.entering(CLAZZ, "createControl", parent); //$NON-NLS-1$
  		
  		availableLandmarkIds 	= containerUtil.getAvailableLandmarkIdentifiers();
  		availableEvents 		= containerUtil.getAvailableEvents();
  		suggestedActions 		= containerUtil.getSuggestedActions();
  		
  		parentShell = parent.getShell();
  		
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		comp.setLayout(gridLayout);
		
		// Create the context menu
		MenuManager menuMgr = new MenuManager();
		// With remove-all-when-shown, the listener refills the menu on every opening, so the two
		// actions are added fresh each time instead of piling up.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				manager.add(expandAllAction);
				manager.add(collapseAllAction);
			}
		});
		Menu menu = menuMgr.createContextMenu(comp);
		comp.setMenu(menu);
		
		Label landmarkIdComboLabel = new Label(comp, SWT.NONE);
		landmarkIdComboLabel.setText(Messages.GenericLandmarkEditorTab_LandmarkIdentifier);
		landmarkIdComboLabel.setMenu(menu);
		
		GridData landmarkIdGridData = new GridData();
		landmarkIdGridData.grabExcessHorizontalSpace = true;
		landmarkIdGridData.horizontalAlignment = SWT.FILL;
		landmarkIdCombo = new Combo(comp, SWT.FILL);
		landmarkIdCombo.setVisibleItemCount(15);
		
  		// The combo lists sorted display values, not keys; for example keys b->"Zeta" and
  		// a->"Alpha" give the items "Alpha", "Zeta".
  		List keys = new ArrayList();
		for (Iterator it = availableLandmarkIds.keySet().iterator(); it.hasNext();)
			keys.add(availableLandmarkIds.get(it.next()));
  		
		Collections.sort(keys);
		
		for (Iterator it = keys.iterator(); it.hasNext();)
			landmarkIdCombo.add((String)it.next());
		
		landmarkIdCombo.setLayoutData(landmarkIdGridData);
		
		Button addLandmarkButton = new Button(comp, SWT.PUSH);
		addLandmarkButton.setText(Messages.GenericLandmarkEditorTab_AddLandmark);
		addLandmarkButton.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
		addLandmarkButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
  				// The new landmark's id comes from a reverse lookup of the combo text; text that
  				// matches no display value, such as a typed identifier, is used as the id itself.
  				// The new Landmark reaches the model only on the next saveLandmarks.
  				Landmark landmark = LandmarkFactory.createLandmark();
  				String id = null;
  				for (Iterator it = availableLandmarkIds.keySet().iterator(); it.hasNext();){
  					String key = (String)it.next();
  					if (landmarkIdCombo.getText().equals(availableLandmarkIds.get(key))) {
  						id = key;
  						break;
  					}
  				}
				LandmarkComposite comp = new LandmarkComposite(landmarksContainer, SWT.NONE, landmark, id == null ? landmarkIdCombo.getText() : id);
				landmarkComposites.add(comp);
				resizeScrolledComp();
			}
		});
		
		// Only vertical scrolling is offered; with expandVertical false the content keeps the
		// height that resizeScrolledComp gives it, while the width follows the viewport.
		scrolledComp = new ScrolledComposite(comp, SWT.BORDER | SWT.V_SCROLL); 
		scrolledComp.setExpandHorizontal(true);
		scrolledComp.setExpandVertical(false);
		
		GridData scrolledCompGridData = new GridData();
		scrolledCompGridData.grabExcessHorizontalSpace = true;
		scrolledCompGridData.horizontalAlignment = SWT.FILL;
		scrolledCompGridData.grabExcessVerticalSpace = true;
		scrolledCompGridData.verticalAlignment = SWT.FILL;
		scrolledCompGridData.horizontalSpan = 3;
		scrolledComp.setLayoutData(scrolledCompGridData);
		
		landmarksContainer = new Composite(scrolledComp, SWT.NONE);
		GridLayout landmarksContainerLayout = new GridLayout();
		landmarksContainerLayout.numColumns = 1;
		landmarksContainer.setLayout(landmarksContainerLayout);
		scrolledComp.setContent(landmarksContainer);
		
		// set the width of the composite to something non-zero at the beginning
		resizeScrolledComp();
		
		Composite importExportButtonsContainer = new Composite(comp, SWT.NONE);
		GridData importExportButtonsContainerGridData = new GridData();
		importExportButtonsContainerGridData.grabExcessHorizontalSpace = true;
		importExportButtonsContainerGridData.horizontalAlignment = SWT.FILL;
		importExportButtonsContainerGridData.horizontalSpan = 3;
		importExportButtonsContainer.setLayoutData(importExportButtonsContainerGridData);
		GridLayout importExportButtonsContainerLayout = new GridLayout();
		importExportButtonsContainerLayout.marginHeight = 0;
		importExportButtonsContainerLayout.marginWidth = 0;
		importExportButtonsContainerLayout.numColumns = 2;
		importExportButtonsContainer.setLayout(importExportButtonsContainerLayout);
		
		Button exportButton = new Button(importExportButtonsContainer, SWT.PUSH);
		exportButton.setText(Messages.GenericLandmarkEditorTab_Export);
		exportButton.setLayoutData(new GridData(GridData.END, GridData.CENTER, true, false));
		exportButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				// Saving first pushes unsaved widget edits into the model, because exportLandmarks
				// writes what containerUtil holds, not what the widgets show.
				saveLandmarks();
				exportLandmarks();
			}
		});
		
		Button importButton = new Button(importExportButtonsContainer, SWT.PUSH);
		importButton.setText(Messages.GenericLandmarkEditorTab_Import);
		importButton.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				boolean doImport = true;
				// The warning appears only when landmarks are on screen and the preference holds
				// "prompt"; the toggle dialog stores the don't-show-again choice under the same
				// key, and Cancel leaves doImport false.
				if (landmarkComposites.size() > 0 && "prompt".equals(AAFPlugin.getDefault().getPreferenceStore().getString("landmarks.import.warning"))) { //$NON-NLS-1$ //$NON-NLS-2$
					MessageDialogWithToggle mdt = MessageDialogWithToggle.openOkCancelConfirm(parentShell, Messages.GenericLandmarkEditorTab_LandmarkImport, 											Messages.GenericLandmarkEditorTab_ImportLandmarkWarning, Messages.GenericLandmarkEditorTab_DoNotShowAgain, false, AAFPlugin.getDefault().getPreferenceStore(), "landmarks.import.warning"); //$NON-NLS-1$
					doImport = mdt.getReturnCode() == IDialogConstants.OK_ID;
				}
				if (doImport) importLandmarks();
			}
		});
		
		if (AAFPlugin.isHoverHelpEnabled()) {
			landmarkIdCombo.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_LandmarkDefinition);
			addLandmarkButton.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_AddLandmarkDescription);
			exportButton.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_LandmarkExport);
			importButton.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_LandmarkImport);
		}
		
		logger.exiting(CLAZZ, "createControl", comp); //$NON-NLS-1$
		return comp;
	}
	
	/**
	 * Lays out the landmark container, sets it to its preferred size and relays out the scrolled
	 * composite's parent, so the scroll range matches the current number of rows.
	 */
	private void resizeScrolledComp() {
		logger.entering(CLAZZ, "resizeScrolledComp"); //$NON-NLS-1$
		landmarksContainer.layout(true);
		Point p = landmarksContainer.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		landmarksContainer.setSize(p);
		scrolledComp.setMinHeight(p.y);
		scrolledComp.getParent().layout();
		logger.exiting(CLAZZ, "resizeScrolledComp"); //$NON-NLS-1$
	}
	
	/**
	 * Disposes every landmark row and rebuilds the rows from the stored model; unsaved widget
	 * edits are dropped, which is why callers that need them run saveLandmarks first.
	 */
	private void displayLandmarks(){
		logger.entering(CLAZZ, "displayLandmarks"); //$NON-NLS-1$
		suggestedActions = containerUtil.getSuggestedActions();
		
		for (Iterator it = landmarkComposites.iterator(); it.hasNext();) 
			((LandmarkComposite)it.next()).dispose();
		
		landmarkComposites.clear();
		// getLandmarks fills this buffer with the stored landmark identifier, so the buffer works
		// as a second return value.
		StringBuffer landmarkId = new StringBuffer();
		Landmark[] landmarks = getLandmarks(landmarkId);
		
		// checkInvalid may prune events and operations from these Landmark objects in place before
		// any composite is built, so the rows show the pruned version; its return value is not
		// needed here.
		checkInvalid(landmarks);
		
		String id = landmarkId.toString();
		String str = null;
		// The stored key becomes its display string, and an unknown key is shown as is and
		// appended to the combo so it can be selected; for example a stored "x.y" missing from the
		// map adds the item "x.y".
		if (id != null && id.length() > 0) {
			str = (String)availableLandmarkIds.get(id);
			if (str == null) {
				str = id;
			}
			if (landmarkIdCombo.indexOf(str) == -1) {
				landmarkIdCombo.add(str);
			}
			landmarkIdCombo.select(landmarkIdCombo.indexOf(str));
		}
		
		for (int i = 0; i < landmarks.length; i++) {
			Landmark landmark = landmarks[i];
			// Each row gets the stored identifier key rather than the combo text, and it uses that
			// key for suggestion lookups.
			LandmarkComposite comp = new LandmarkComposite(landmarksContainer, SWT.NONE, landmark, id);
			landmarkComposites.add(comp);
			// showEvents(false) reopens only the events recorded in eventCompositeState, so the
			// nested expansion comes back as it was.
			if (landmarkCompositeState.contains(landmark.getExpression())) 
				comp.showEvents(false);
		}

		resizeScrolledComp();
		logger.exiting(CLAZZ, "displayLandmarks"); //$NON-NLS-1$
  	}
	
	/**
	 * Returns true whenever any unavailable event or property was found, whatever the user
	 * answers; only the first button (index 0) prunes the landmarks, and any other result leaves
	 * them as they are.
	 */
	private boolean checkInvalid(Landmark[] landmarks) {
		boolean result = false;
		// check whether all events and properties still exist and offer to remove those that don't
		List[] invalidEventsAndProps = getInvalidEventsAndProps(landmarks);
		// Index 0 holds the missing event ids and index 1 the missing property ids; each id
		// becomes one tab-indented line of the message.
		if (invalidEventsAndProps[0].size() > 0 || invalidEventsAndProps[1].size() > 0) {
			result = true;
			String ids = ""; //$NON-NLS-1$
			for (Iterator iter = invalidEventsAndProps[0].iterator(); iter.hasNext();) {
				ids += "\t" + iter.next() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			String props = ""; //$NON-NLS-1$
			for (Iterator iter = invalidEventsAndProps[1].iterator(); iter.hasNext();) {
				props += "\t" + iter.next() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			String[] dialogButtonLabels = {Messages.GenericLandmarkEditorTab_RemoveEventsAndProps, Messages.GenericLandmarkEditorTab_Ignore};
			String message = ""; //$NON-NLS-1$
			if (invalidEventsAndProps[0].size() > 0) 
				message += NLS.bind(Messages.GenericLandmarkEditorTab_EventsNotAvailable, ids);
			if (invalidEventsAndProps[1].size() > 0) 
				message += NLS.bind(Messages.GenericLandmarkEditorTab_PropertiesNotAvailable, props);
			int ret = new MessageDialog(parentShell, Messages.GenericLandmarkEditorTab_ErrorLoadingLandmarks, null,
				message, MessageDialog.ERROR, dialogButtonLabels, 0).open();
			// Pruning events first and properties second only touches operations of events that
			// survived.
			if (ret == 0) {
				removeInvalidEvents(landmarks, invalidEventsAndProps[0]);
				removeInvalidProps(landmarks, invalidEventsAndProps[1]);
			}
		}
		return result;
	}
	
	/**
	 * Each composite saves first so its Landmark holds the current expression, events and
	 * operations; then the combo text is mapped back to its identifier key.
	 */
	private void saveLandmarks() {
		logger.entering(CLAZZ, "saveLandmarks"); //$NON-NLS-1$
		List landmarks = new ArrayList();
		for(Iterator it = landmarkComposites.iterator(); it.hasNext();) {
			LandmarkComposite comp = (LandmarkComposite)it.next();
			comp.save();
			landmarks.add(comp.landmark);
		}
		// A display value such as "Alpha" mapped from key "b" saves as "b"; text that matches no
		// value is saved unchanged, which keeps typed identifiers.
		String id = landmarkIdCombo.getText();
		for(Iterator it = availableLandmarkIds.keySet().iterator(); it.hasNext();) {
			String k = (String)it.next();
			String v = (String)availableLandmarkIds.get(k);
			if(v.equals(id)) {
				id = k;
				break;
			}
		}
		// The array order follows landmarkComposites, so rows deleted on screen are dropped from
		// the model here.
		setLandmarks((Landmark[])landmarks.toArray(new Landmark[landmarks.size()]), id);
		logger.exiting(CLAZZ, "saveLandmarks"); //$NON-NLS-1$
	}
	
	/**
	 * Exports the landmarks for this container into an XML file chosen by the
	 * user (landmark.xml by default).
	 */
  	private void exportLandmarks() {
  		// An empty editor only shows an information dialog; otherwise the string from
  		// containerUtil.exportLandmarks is written as UTF-8 to the chosen file.
  		logger.entering(CLAZZ, "exportLandmarks"); //$NON-NLS-1$
  		
  		if (landmarkComposites.size() == 0) {
  			MessageDialog.openInformation(parentShell, Messages.GenericLandmarkEditorTab_ExportLandmarks, Messages.GenericLandmarkEditorTab_NoLandmarksDefined);
  			return;
  		}
		ExportDialog exportDialog = new ExportDialog(parentShell);
		exportDialog.setFilterExtensions(new String[] {"*.xml"}); //$NON-NLS-1$
		exportDialog.setFilterNames(new String[] {Messages.GenericLandmarkEditorTab_LandmarkXML});
		exportDialog.setDefaultFileName("landmark.xml"); //$NON-NLS-1$
		String fileName = null;
		if ((fileName = exportDialog.open()) != null) {
			IPath path = new Path(fileName);
			File file = new File(path.toOSString());
			boolean errorExporting = false;
			try {
				// createNewFile only returns false when the file already exists; the
				// FileOutputStream then truncates and overwrites it.
				file.createNewFile();
				FileOutputStream stream = new FileOutputStream(file);
				// The inner finally closes the stream even when encoding or writing fails; a
				// second close after writer.close is harmless.
				try {
					OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
					writer.write(containerUtil.exportLandmarks());
					writer.flush();
					writer.close();
				} finally {
					stream.close();
				}
			} catch (FileNotFoundException e) {
				logger.log(Level.SEVERE, NLS.bind(Messages.GenericLandmarkEditorTab_ErrorExportFileNotFound, fileName), e);
				errorExporting = true;
			} catch (UnsupportedEncodingException e) {
				logger.log(Level.SEVERE, NLS.bind(Messages.GenericLandmarkEditorTab_ErrorExportEncodingException, fileName), e);
				errorExporting = true;
			} catch (IOException e) {
				logger.log(Level.SEVERE, Messages.GenericLandmarkEditorTab_ErrorExportIOException, e);
				errorExporting = true;
			}
			// Any of the three caught failures shows one generic error box; the success note
			// appears only while the preference holds "prompt".
			if (errorExporting) {
				MessageBox messageBox = new MessageBox(parentShell, SWT.OK | SWT.ICON_ERROR);
				messageBox.setText(Messages.GenericLandmarkEditorTab_ErrorExportingLandmarks);
				messageBox.setMessage(Messages.GenericLandmarkEditorTab_ErrorWhileExportingLandmarks);
				messageBox.open();
			} else if ("prompt".equals(AAFPlugin.getDefault().getPreferenceStore().getString("landmarks.export"))) { //$NON-NLS-1$ //$NON-NLS-2$
				MessageDialogWithToggle.openInformation(parentShell,
					Messages.GenericLandmarkEditorTab_LandmarkExport, 
					Messages.GenericLandmarkEditorTab_LandmarkExportSuccessful,
					Messages.GenericLandmarkEditorTab_DoNotShowAgain, false,
					AAFPlugin.getDefault().getPreferenceStore(), "landmarks.export"); //$NON-NLS-1$
			}
		}
		
  		logger.exiting(CLAZZ, "exportLandmarks"); //$NON-NLS-1$
  	}
  	
  	/**
  	 * Cancelling the file dialog does nothing; on success the tab is rebuilt from the imported
  	 * model, which replaces any unsaved on-screen edits.
  	 */
  	private void importLandmarks() {
  		logger.entering(CLAZZ, "importLandmarks"); //$NON-NLS-1$
  		
  		FileDialog fileDialog = new FileDialog(parentShell, SWT.OPEN | SWT.PRIMARY_MODAL);
  		fileDialog.setFilterNames(new String[] {Messages.GenericLandmarkEditorTab_LandmarkXML});
  		fileDialog.setFilterExtensions(new String[] { "*.xml" }); //$NON-NLS-1$
  		fileDialog.setText(Messages.GenericLandmarkEditorTab_ImportLandmarks);
  		
  		String fileName = null; 
  		if ((fileName = fileDialog.open()) != null) {
  			String errorMessage = null;
			StringBuffer landmarkIdBuffer = new StringBuffer();
			// Snapshot of the stored landmarks and identifier, put back through setLandmarks if
			// the import fails, so a failed import leaves the model as it was.
			Landmark[] oldLandmarks = getLandmarks(landmarkIdBuffer);
  			try {
				// FileNotFoundException is caught before IOException because it is a subclass;
				// each branch keeps the exception message for the error box.
				containerUtil.importLandmarks(fileName);
			} catch (FileNotFoundException e) {
				logger.log(Level.SEVERE, NLS.bind(Messages.GenericLandmarkEditorTab_ErrorImportFileNotFound, fileName), e);
				errorMessage = e.getMessage();
			} catch (WorkbenchException e) {
				logger.log(Level.SEVERE, Messages.GenericLandmarkEditorTab_ErrorImportWorkbenchException, e);
				errorMessage = e.getMessage();
			} catch (IOException e) {
				logger.log(Level.SEVERE, Messages.GenericLandmarkEditorTab_ErrorImportIOException, e);
				errorMessage = e.getMessage();
			}
			if (errorMessage != null) {
				MessageBox messageBox = new MessageBox(parentShell, SWT.OK | SWT.ICON_ERROR);
				messageBox.setText(Messages.GenericLandmarkEditorTab_ErrorImportingLandmarks);
				messageBox.setMessage(NLS.bind(Messages.GenericLandmarkEditorTab_ErrorWhileImportingLandmarks, errorMessage));
				messageBox.open();
				setLandmarks(oldLandmarks, landmarkIdBuffer.toString());
			} else {
				if ("prompt".equals(AAFPlugin.getDefault().getPreferenceStore().getString("landmarks.import"))) //$NON-NLS-1$ //$NON-NLS-2$
					MessageDialogWithToggle.openInformation(parentShell,
						Messages.GenericLandmarkEditorTab_LandmarkImport, 
						Messages.GenericLandmarkEditorTab_LandmarkImportSuccessful,
						Messages.GenericLandmarkEditorTab_DoNotShowAgain, false,
						AAFPlugin.getDefault().getPreferenceStore(), "landmarks.import"); //$NON-NLS-1$

				// Rebuilding here also runs checkInvalid on the imported landmarks, so missing
				// events or properties are reported right after an import.
				displayLandmarks();
			}
		}
  		logger.exiting(CLAZZ, "importLandmarks"); //$NON-NLS-1$
  	}
  	
  	/**
  	 * Checks the stored landmarks once more; if anything was invalid, rows are rebuilt from the
  	 * checked array and saved, so a removal chosen in the dialog is persisted. The shared images
  	 * are released last.
  	 */
  	public void dispose() {
		StringBuffer landmarkId = new StringBuffer();
		Landmark[] landmarks = getLandmarks(landmarkId);
	
		// When checkInvalid finds nothing, the model is left untouched and no save happens.
		if (checkInvalid(landmarks)) {
			String id = landmarkId.toString();
			landmarkComposites.clear();
			for (int i = 0; i < landmarks.length; i++) {
				Landmark landmark = landmarks[i];
				LandmarkComposite comp = new LandmarkComposite(landmarksContainer, SWT.NONE, landmark, id);
				landmarkComposites.add(comp);
			}
			saveLandmarks();
		}
		if (imgExpand != null) imgExpand.dispose();
  		if (imgCollapse != null) imgCollapse.dispose();
  		if (imgDelete != null) imgDelete.dispose();
  		if (imgMoveUp != null) imgMoveUp.dispose();
  		if (imgMoveDown != null) imgMoveDown.dispose();
  		if (imgMoveUpDisabled != null) imgMoveUpDisabled.dispose();
  		if (imgMoveDownDisabled != null) imgMoveDownDisabled.dispose();
  	}
  	
  	/**
  	 * Creates a new Image on each call; this method keeps no reference to it.
  	 */
  	public Image getImage() {
  		Image img = AAFPlugin.getImageDescriptor("/resources/Landmarks_16x16.png").createImage(); //$NON-NLS-1$
  		if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLAZZ, "getImage", "return: " + img); //$NON-NLS-1$ //$NON-NLS-2$
  		return img;
  	}
  	
  	public String getTitle() {
  		return Messages.TabbedDialogTitle_Landmarks;
  	}
  	
  	/*
  	 * Collects the events and properties used by the landmarks that are no longer available.
  	 * Index 0 holds the invalid event ids, index 1 the invalid property ids.
  	 */
  	private List[] getInvalidEventsAndProps(Landmark[] landmarks) {
  		logger.entering(CLAZZ, "getInvalidEventsAndProps", landmarks); //$NON-NLS-1$
  		ArrayList invalidEvents = new ArrayList();
  		ArrayList invalidProps = new ArrayList();
  		List availableProperties = new ArrayList();
  		// Only property ids are compared; a property counts as valid when its id is among the
  		// available WiredProperty ids.
  		for (Iterator iter = containerUtil.getAvailableProperties().iterator(); iter.hasNext();) {
  			WiredProperty prop = (WiredProperty)iter.next();
  			availableProperties.add(prop.getId());
  		}
  		for (int i = 0; i < landmarks.length; i++) {
			Landmark landmark = landmarks[i];
  			Event[] events = landmark.getEvents();
  			for (int j = 0; j < events.length; j++) {
  				// Events are checked against the event map loaded in createControl; properties of
  				// an invalid event are still checked. For example two landmarks that both use a
  				// missing "e1" add "e1" only once.
  				if (!availableEvents.keySet().contains(events[j].getId())) {
  					if (!invalidEvents.contains(events[j].getId()))
  						invalidEvents.add(events[j].getId());
  				}
  				// check for the properties
  				Operation[] ops = events[j].getOperations();
  				for (int l = 0; l < ops.length; l++) {
  					String property = ops[l].getProperty();
  					if (!availableProperties.contains(property))
  						if (!invalidProps.contains(property)) invalidProps.add(property);
  				}
  			}
		}
  		logger.exiting(CLAZZ, "getInvalidEventsAndProps", new ArrayList[] {invalidEvents, invalidProps}); //$NON-NLS-1$

  		return new ArrayList[] {invalidEvents, invalidProps};
  	}
  	
  	/**
  	 * Keeps, for each landmark, only the events whose id is not in invalidEvents; setEvents runs
  	 * after every inner step, so the last call stores the full filtered array, and a landmark with
  	 * no events is not touched.
  	 */
  	private void removeInvalidEvents(Landmark[] landmarks, List invalidEvents) {
  		logger.entering(CLAZZ, "removeInvalidEvents", new Object[] {landmarks, invalidEvents}); //$NON-NLS-1$
  		
  		for(int i = 0; i < landmarks.length; i++) {
  			Landmark landmark = landmarks[i];
  			Event[] events = landmark.getEvents();
  			List newEvents = new ArrayList(2);
  			for (int j = 0; j < events.length; j++) {
  				if (!invalidEvents.contains(events[j].getId()))
  					newEvents.add(events[j]);
  				landmark.setEvents((Event[])newEvents.toArray(new Event[newEvents.size()]));
  			}
  		}
  		
  		logger.exiting(CLAZZ, "removeInvalidEvents"); //$NON-NLS-1$
  	}
  	
  	/**
  	 * Filters each event's operations by property id and writes the kept ones back with
  	 * setOperations, even when nothing was removed.
  	 */
  	private void removeInvalidProps(Landmark[] landmarks, List invalidProps) {
  		logger.entering(CLAZZ, "removeInvalidProps", new Object[] {landmarks, invalidProps}); //$NON-NLS-1$
  		
  		for(int i = 0; i < landmarks.length; i++) {
  			Landmark landmark = landmarks[i];
  			Event[] events = landmark.getEvents();
  			for (int j = 0; j < events.length; j++) {
  				Operation[] ops = events[j].getOperations();
  				List oks = new ArrayList();
  				for (int k = 0; k < ops.length; k++) {
  					String property = ops[k].getProperty();
  					if (!invalidProps.contains(property))
  						oks.add(ops[k]);
  				}
  				events[j].setOperations((Operation[])oks.toArray(new Operation[oks.size()]));
  			}
  		}

  		logger.exiting(CLAZZ, "removeInvalidProps"); //$NON-NLS-1$
  	}
  	
  	
  	/**
  	 * One landmark row: expand toggle, label, expression combo, delete tool and Add Event button,
  	 * plus an events container spanning all five columns while expanded; edits live in usedEvents
  	 * and the widgets until save writes them into the Landmark.
  	 */
  	private class LandmarkComposite extends Composite {
  		private ToolItem toolExpandCollapse;
  		private Button addEventButton;
  		private String landmarkId;
  		private Landmark landmark;
		private Combo expressionCombo;
  		private Composite eventsContainer;
  		
  		/**
  		 * Working copy of the landmark's events, changed by add and remove; eventComposites holds
  		 * rows only while the events are shown.
  		 */
  		private List usedEvents = new ArrayList();
  		private List eventComposites = new ArrayList();
  		boolean eventsShown = false;

  		public LandmarkComposite(Composite parent, int style, Landmark landmark, String id) {
  			super(parent, style);
  			logger.entering(CLAZZ, "LandmarkComposite.<init>", new Object[] {parent, new Integer(style), landmark}); //$NON-NLS-1$
  			landmarkId = id;
  			this.landmark = landmark;
  			Event[] events = landmark.getEvents();
  			// Copying the events into a list lets add and remove work on the list without touching
  			// the Landmark until save.
  			if (events != null && events.length > 0)
  				usedEvents.addAll(Arrays.asList(landmark.getEvents()));

  			GridData landmarkCompositeGridData = new GridData();
  			landmarkCompositeGridData.horizontalAlignment = GridData.FILL;
  			landmarkCompositeGridData.grabExcessHorizontalSpace = true;
			landmarkCompositeGridData.verticalAlignment = GridData.FILL;
			this.setLayoutData(landmarkCompositeGridData);
			
  			GridLayout gridLayout = new GridLayout();
  			gridLayout.marginWidth = 0;
  			gridLayout.marginHeight = 0;
  			gridLayout.numColumns = 5;
  			this.setLayout(gridLayout);
  			
  			// Create the context menu
  			MenuManager menuMgr = new MenuManager();
  			menuMgr.setRemoveAllWhenShown(true);
  			menuMgr.addMenuListener(new IMenuListener() {
  				public void menuAboutToShow(IMenuManager manager) {
  					manager.add(expandAllAction);
  					manager.add(collapseAllAction);
  				}
  			});
  			
  			Menu menu = menuMgr.createContextMenu(this);
  			this.setMenu(menu);
  			
  			ToolBar toolBar = new ToolBar(this, SWT.FLAT);
  			toolExpandCollapse = new ToolItem(toolBar, SWT.NONE);
  			toolExpandCollapse.setImage(imgExpand);
  			// With no events there is nothing to expand, so the toggle starts disabled; addEvent
  			// and showEvents enable it again.
  			if (usedEvents.size() == 0)
  				toolExpandCollapse.setEnabled(false);
  			
  			toolExpandCollapse.addSelectionListener(new SelectionListener(){
  				public void widgetDefaultSelected(SelectionEvent e) {
  					widgetSelected(e);
  				}
  				public void widgetSelected(SelectionEvent e) {
  					if (eventsShown)
  						hideEvents();
  					else
  						showEvents(false);
  					resizeScrolledComp();
  				}
  			});
  			toolExpandCollapse.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Expand);
  			
  			Label landmarkLabel = new Label(this, SWT.NONE);
  			landmarkLabel.setText(Messages.GenericLandmarkEditorTab_Landmark);
  			landmarkLabel.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));
  			landmarkLabel.setMenu(menu);
			
			expressionCombo = new Combo(this, SWT.FILL);
			expressionCombo.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
  			expressionCombo.setVisibleItemCount(15);
  			
  			// The current expression is added to the suggestions if missing, so a stored custom
  			// expression stays selectable; null entries are skipped, and the matching item is
  			// selected.
  			List keys = containerUtil.getSuggestedLandmarks(id);
  			String lm = landmark.getExpression();

          	if (lm != null && lm.length() > 0 && !keys.contains(lm)){
          		keys.add(lm);
          	}
          	
          	Collections.sort(keys);
          	for (Iterator it = keys.iterator(); it.hasNext();){
          		String k = (String) it.next();
          		if (k != null) {
              		expressionCombo.add(k);
              		if (k.equals(lm))
              			expressionCombo.select(expressionCombo.indexOf(lm)); 
          		}
          	}
			
  			ToolBar deleteLandmarkToolBar = new ToolBar(this, SWT.FLAT);
  			ToolItem deleteLandmark = new ToolItem(deleteLandmarkToolBar, SWT.NONE);
  			// The delete tool finds its row through setData(this); removal only disposes the row
  			// and drops it from landmarkComposites, and the landmark leaves the model on the next
  			// saveLandmarks.
  			deleteLandmark.setData(this);
  			deleteLandmark.addSelectionListener(new SelectionListener(){
  				public void widgetDefaultSelected(SelectionEvent e) {
  					widgetSelected(e);
  				}
  				public void widgetSelected(SelectionEvent e) {
  					LandmarkComposite comp = (LandmarkComposite)e.widget.getData();
  					if (comp != null) {
  						comp.dispose();
  						landmarkComposites.remove(comp);
  						resizeScrolledComp();
  					}
  				}
  			});
  			deleteLandmark.setImage(imgDelete);
  			deleteLandmark.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_DeleteLandmark);
			
  			addEventButton = new Button(this, SWT.PUSH);
  			addEventButton.setText(Messages.GenericLandmarkEditorTab_AddEvent);
  			addEventButton.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
  			// Add Event is enabled only while some available event is not yet used by this
  			// landmark.
  			addEventButton.setEnabled(getRemainingEvents().length > 0);
  			addEventButton.addSelectionListener(new SelectionListener(){
  				public void widgetDefaultSelected(SelectionEvent e) {
  					widgetSelected(e);
  				}
  				public void widgetSelected(SelectionEvent e) {
  					addEvent();
  				}
  			});
  			
			if (AAFPlugin.isHoverHelpEnabled()) {
				expressionCombo.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_LandmarkExpresion);
				addEventButton.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_AddEventDescription);
			}
			logger.exiting(CLAZZ, "LandmarkComposite.<init>"); //$NON-NLS-1$
  		}
  		
		/**
		 * The new event starts without an id; showEvents builds its row, and the EventComposite
		 * constructor then picks or offers an id from the remaining events.
		 */
		public void addEvent() {
			logger.entering(CLAZZ, "LandmarkComposite.addEvent"); //$NON-NLS-1$
			Event event = LandmarkFactory.createEvent();
			usedEvents.add(event);
			showEvents(false);
			resizeScrolledComp();
			logger.exiting(CLAZZ, "LandmarkComposite.addEvent"); //$NON-NLS-1$
		}
		
		/**
		 * Removes the event from the working list and its row; when the last row goes, the events
		 * container is disposed and the toggle is disabled, and Add Event may become enabled
		 * again.
		 */
		public void removeEvent(EventComposite comp) {
			logger.entering(CLAZZ, "LandmarkComposite.removeEvent", comp); //$NON-NLS-1$
			usedEvents.remove(comp.event);
			eventComposites.remove(comp);
			comp.dispose();
			if (eventComposites.size() == 0) {
				eventsContainer.dispose();
				eventsContainer = null;

				toolExpandCollapse.setImage(imgExpand);
				toolExpandCollapse.setEnabled(false);
			}

			resizeScrolledComp();
			addEventButton.setEnabled(getRemainingEvents().length > 0);
			logger.entering(CLAZZ, "LandmarkComposite.removeEvent"); //$NON-NLS-1$
		}

		/**
		 * Returns the sorted ids of available events that this landmark does not use yet, found by
		 * running usedEvents.contains on a fresh Event that carries each id, so the result depends
		 * on how Event defines equality.
		 */
		private String[] getRemainingEvents() {
			logger.entering(CLAZZ, "LandmarkComposite.getRemainingEvents"); //$NON-NLS-1$
			List evts = new ArrayList();
			for (Iterator iter = availableEvents.keySet().iterator(); iter.hasNext();) {
				String id = (String)iter.next();
				Event event = LandmarkFactory.createEvent();
				event.setId(id);
				if (!usedEvents.contains(event))
					evts.add(id);
			}
			String[] result = (String[])evts.toArray(new String[evts.size()]);
			Arrays.sort(result);
			logger.exiting(CLAZZ, "LandmarkComposite.getRemainingEvents", result); //$NON-NLS-1$
			return result;
		}
		
		/**
		 * Writes the expression from the combo text, typed or picked, and makes each shown event
		 * row flush its operations before the event list is stored; hidden events were flushed
		 * when they were hidden.
		 */
		public void save() {
			logger.entering(CLAZZ, "LandmarkComposite.save"); //$NON-NLS-1$
			landmark.setExpression(expressionCombo.getText());
			for(Iterator it = eventComposites.iterator(); it.hasNext();) {
				EventComposite eComp = (EventComposite)it.next();
				eComp.save();
			}
			landmark.setEvents((Event[])usedEvents.toArray(new Event[usedEvents.size()]));
			logger.exiting(CLAZZ, "LandmarkComposite.save"); //$NON-NLS-1$
		}
		
		/**
		 * Always tears down the existing event rows, saving them first, and rebuilds them from
		 * usedEvents; the toggle is set to collapse and the expression is recorded as expanded,
		 * even when there are no events.
		 */
		private void showEvents(boolean expandAll) {
  			logger.entering(CLAZZ, "LandmarkComposite.showEvents", new Boolean(expandAll)); //$NON-NLS-1$
  			for (Iterator iter = eventComposites.iterator(); iter.hasNext();) {
  				EventComposite comp = (EventComposite)iter.next();
  				comp.save();
  				comp.dispose();
  			}
  			eventComposites.clear();
  			if (eventsContainer != null) {
  				eventsContainer.dispose();
  				eventsContainer = null;
  			}
  			// The container spans the row's five columns, so the events wrap onto a line below the
  			// landmark header.
  			if (usedEvents.size() > 0) {
  	  			GridData eventsContainerGridData = new GridData();
  	  	  		eventsContainerGridData.grabExcessHorizontalSpace = true;
  	  	  		eventsContainerGridData.horizontalAlignment = SWT.FILL;
  	  	  		eventsContainerGridData.verticalAlignment = SWT.FILL;
  	  	  		eventsContainerGridData.horizontalSpan = 5;
  	  	  		eventsContainer = new Composite(this, SWT.NONE);
  	  	  		eventsContainer.setLayoutData(eventsContainerGridData);
  	  	  		
  	  	  		GridLayout eventsContainerLayout = new GridLayout();
  	  	  		eventsContainerLayout.marginWidth = 0;
  	  	  		eventsContainerLayout.marginHeight = 0;
  	  	  		eventsContainerLayout.horizontalSpacing = 2;
  	  	  		eventsContainerLayout.numColumns = 1;
  	  	  		eventsContainer.setLayout(eventsContainerLayout);
  	  	  		
  	  	  		for (Iterator iter = usedEvents.iterator(); iter.hasNext();) {
  	  	  			Event event = (Event)iter.next();
  	  	  			// Event rows get the combo's current expression text, which they use for field
  	  	  			// suggestions and for their expansion key.
  	  	  			EventComposite comp = new EventComposite(eventsContainer, SWT.NONE, landmarkId, expressionCombo.getText(), event);
  	  	  			comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
  	  	  			eventComposites.add(comp);
  	  	  			// For example expression "home" and event "click" reopen the operations when
  	  	  			// "home;click" is recorded; expandAll opens every event regardless.
  	  	  			if (expandAll || eventCompositeState.contains(landmark.getExpression() + ";" + event.getId())) {
  	  	  				comp.showOperations();
  	  	  				//Show data section for action that uses data/parameters
  	  	  				for(Iterator it = comp.operationComposites.iterator(); it.hasNext();) {
  	  	  					OperationComposite opComp = (OperationComposite)it.next();
  	  	  					if(opComp.isCustomAction()) 
  	  	  						opComp.showDataSection();
  	  	  				}
  	  	  			}
  	  	  		}
  			}
  			// The toggle is enabled only when rows exist, so a landmark whose events were all
  			// removed cannot be toggled.
  			toolExpandCollapse.setImage(imgCollapse);
  			toolExpandCollapse.setEnabled(eventComposites.size() > 0);
			toolExpandCollapse.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Collapse);
			eventsShown = true;
			// Relayout happens here only when AAFPlugin.isMac is false; callers still run
			// resizeScrolledComp afterwards.
			if (!AAFPlugin.isMac) this.layout();
			addEventButton.setEnabled(getRemainingEvents().length > 0);
			//Keep track of landmarks which are expanded
			if (!landmarkCompositeState.contains(landmark.getExpression()))
				landmarkCompositeState.add(landmark.getExpression());
			logger.exiting(CLAZZ, "LandmarkComposite.showEvents"); //$NON-NLS-1$
  		}
  		
  		/**
  		 * Saving each event row before disposing it keeps operation edits in the Event objects,
  		 * which usedEvents still holds for the next save.
  		 */
  		private void hideEvents() {
  			logger.entering(CLAZZ, "LandmarkComposite.hideEvents"); //$NON-NLS-1$
  			for (Iterator iter = eventComposites.iterator(); iter.hasNext();) {
  				EventComposite comp = (EventComposite)iter.next();
  				comp.save();
  				comp.dispose();
  			}
  			eventComposites.clear();
  			if (eventsContainer != null) {
  				eventsContainer.dispose();
  				eventsContainer = null;
  			}
  			
  			toolExpandCollapse.setImage(imgExpand);
  			// Unlike showEvents, the toggle stays enabled whenever events exist, so the user can
  			// expand again.
  			toolExpandCollapse.setEnabled(usedEvents.size() > 0);
			toolExpandCollapse.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Expand);
  			eventsShown = false;
  			//Remove landmark from list of expanded landmarks
  			landmarkCompositeState.remove(landmark.getExpression());
			logger.exiting(CLAZZ, "LandmarkComposite.hideEvents"); //$NON-NLS-1$
  		}
  	}
  	
  	/**
  	 * One event row: operations toggle, label, event name or chooser, delete tool, filler and Add
  	 * Operation, plus an operations group spanning all seven columns; operations is the working
  	 * list pushed into the Event by save.
  	 */
  	private class EventComposite extends Composite {
  		private String landmarkId;
  		/**
  		 * Holds the landmark's expression text, used for field suggestions and as the first half
  		 * of the expansion key.
  		 */
  		private String landmark;
  		private Event event;
  		private Group operationsContainer;
  		/**
  		 * Working copy of the event's operations in display order; operationComposites is filled
  		 * only while the operations are shown.
  		 */
  		private List operations = new ArrayList();
  		private List operationComposites = new ArrayList();
		
		boolean operationsShown = false;
		ToolItem toolExpandCollapseEvt;

  		/**
  		 * The remaining-events lookup below goes through getLMComp, so this composite must be
  		 * created inside a LandmarkComposite's events container.
  		 */
  		public EventComposite(Composite parent, int style, String landmarkId, String landmark, Event event) {
			super(parent, style);
			logger.entering(CLAZZ, "EventComposite.<init>", new Object[] {parent, new Integer(style), landmark, event}); //$NON-NLS-1$
			this.landmarkId = landmarkId;
			this.landmark = landmark;
			this.event = event;
			Operation[] operations = event.getOperations();
			if (operations != null && operations.length > 0)
				this.operations.addAll(Arrays.asList(operations));

  			GridLayout eventsCompLayout = new GridLayout();
  			eventsCompLayout.numColumns = 7;
  			eventsCompLayout.marginWidth = 0;
  			eventsCompLayout.marginHeight = 0;  		

  			eventsCompLayout.marginLeft = 17;
			// apply the layout for this EventComposite
  			this.setLayout(eventsCompLayout);
			
			// Create the context menu
  			MenuManager menuMgr = new MenuManager();
  			menuMgr.setRemoveAllWhenShown(true);
  			menuMgr.addMenuListener(new IMenuListener() {
  				public void menuAboutToShow(IMenuManager manager) {
  					manager.add(expandAllAction);
  					manager.add(collapseAllAction);
  				}
  			});
  			Menu menu = menuMgr.createContextMenu(this);
  			this.setMenu(menu);
  			
  			ToolBar showHideEventOperationsBar = new ToolBar(this, SWT.FLAT);
  			toolExpandCollapseEvt = new ToolItem(showHideEventOperationsBar, SWT.NONE);
  			toolExpandCollapseEvt.setImage(imgExpand);
  			toolExpandCollapseEvt.addSelectionListener(new SelectionListener(){
  				public void widgetDefaultSelected(SelectionEvent e) {
  					widgetSelected(e);
  				}
  				public void widgetSelected(SelectionEvent e) {
  					if (operationsShown)
  						hideOperations();
  					else
  						showOperations();
  					resizeScrolledComp();
  				}
  			});
            toolExpandCollapseEvt.setEnabled(this.operations.size() > 0);
            toolExpandCollapseEvt.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Expand);
            
            // Computed before this event gets an id, so the list never counts this row's own
            // choice.
            String[] remainingEvents = getLMComp().getRemainingEvents();
            
            Label eventLabel = new Label(this, SWT.NONE);
            eventLabel.setText(Messages.GenericLandmarkEditorTab_Event);
            eventLabel.setLayoutData(new GridData(SWT.BEGINNING, GridData.CENTER, false, false));
            eventLabel.setMenu(menu);
            
            Combo eventCombo = null;
            // An event with an id shows its display name, or the raw id when unknown; without an
            // id, exactly one remaining event is assigned and shown as a label, and any other
            // count gets a read-only chooser whose first item is assigned at once.
            if (this.event.getId() != null) {
				Label availableEventLabel = new Label(this, SWT.NONE);
	            String name = (String)availableEvents.get(this.event.getId());
	            if (name == null) name = this.event.getId();
				availableEventLabel.setText(name);
				availableEventLabel.setLayoutData(new GridData(SWT.BEGINNING, GridData.CENTER, false, false));
				availableEventLabel.setMenu(menu);
            } else if (remainingEvents.length != 1) {
            	eventCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
            	eventCombo.setVisibleItemCount(15);
            	for (int i = 0; i < remainingEvents.length; i++) {
            		String name = (String)availableEvents.get(remainingEvents[i]);
            		if (name == null) name = remainingEvents[i];
            		eventCombo.add(name);
            		// Items hold display names, so each item's id is stored under its index as a
            		// string key; for example item 0 "Click" maps data key "0" to its id.
            		eventCombo.setData(String.valueOf(eventCombo.getItemCount() - 1), remainingEvents[i]);
            	}
              	eventCombo.addSelectionListener(new SelectionListener(){
              		public void widgetDefaultSelected(SelectionEvent e) {
              			widgetSelected(e);
              		}
              		public void widgetSelected(SelectionEvent e) {
              			Combo eventCombo = (Combo)e.widget;
              			int idx = eventCombo.getSelectionIndex();
              			EventComposite.this.event.setId((String)eventCombo.getData(String.valueOf(idx)));
              		}
              	});
            	eventCombo.setLayoutData(new GridData(SWT.BEGINNING, GridData.CENTER, false, false));
            	// Assigning the preselected id right away means the event has an id even if the
            	// user never touches the chooser.
            	eventCombo.select(0);  // Pre-select first choice
              	event.setId((String)eventCombo.getData(String.valueOf(0)));
			} else {
				Label availableEventLabel = new Label(this, SWT.NONE);
				String name = (String)availableEvents.get(remainingEvents[0]);
				if (name == null) name = remainingEvents[0];
				availableEventLabel.setText(name);
				event.setId(remainingEvents[0]);
				availableEventLabel.setLayoutData(new GridData(SWT.BEGINNING, GridData.CENTER, false, false));				
				availableEventLabel.setMenu(menu);
			}
            ToolBar deleteEventBar = new ToolBar(this, SWT.FLAT);
            ToolItem deleteEvent = new ToolItem(deleteEventBar, SWT.NONE);
            deleteEvent.setData(this);
            deleteEvent.addSelectionListener(new SelectionListener(){
            	public void widgetDefaultSelected(SelectionEvent e) {
            		widgetSelected(e);
            	}
            	public void widgetSelected(SelectionEvent e) {
            		EventComposite comp = (EventComposite)e.widget.getData();
            		// Deletion goes through the owning LandmarkComposite, which updates its
            		// working list, its rows and the Add Event state.
            		getLMComp().removeEvent(comp);
            	}
            });
            deleteEvent.setImage(imgDelete);
            deleteEvent.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_DeleteEvent);
			
			Label fillter = new Label(this, SWT.NONE);
			GridData eventsCompToolbarGridData = new GridData(GridData.FILL_HORIZONTAL);
			eventsCompToolbarGridData.horizontalSpan = 1;
			fillter.setLayoutData(eventsCompToolbarGridData);
			
			Button addOperation = new Button(this, SWT.PUSH);
			addOperation.setText(Messages.GenericLandmarkEditorTab_AddOperation);
			addOperation.setToolTipText(Messages.GenericLandmarkEditorTab_AddOperation);
			addOperation.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					addOperation();
				}
			});
			
			// Add Operation is disabled when no properties exist, because an operation's property
			// is chosen from that list.
			if(containerUtil.getAvailableProperties() == null || containerUtil.getAvailableProperties().size() == 0) {
				addOperation.setEnabled(false);
			}
			
			if (AAFPlugin.isHoverHelpEnabled()) {
				if (eventCombo != null) eventCombo.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Event);
				addOperation.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_AddOperationDescription);
			}
			
			logger.exiting(CLAZZ, "EventComposite.<init>"); //$NON-NLS-1$
  		}
  		
  		/**
  		 * Appends a new operation with the first suggested action as its type, an empty field and,
  		 * when the registry action has a data table, a copy of its default data; save and
  		 * showOperations then rebuild the rows.
  		 */
  		public void addOperation() {
  			logger.entering(CLAZZ, "EventComposite.addOperation"); //$NON-NLS-1$
			
            // Requires at least one suggested action; which key comes first depends on the
            // iteration order of the map from containerUtil.
            String id = (String)suggestedActions.keySet().iterator().next();

            Operation operation = LandmarkFactory.createOperation();
            operation.setType(id);
            operation.setField(""); //$NON-NLS-1$
            
        	String appId = containerUtil.getAppContainer().getPrimaryId();
        	com.ibm.rcp.composite.container.core.actions.Action act = ContainerRegistry._instance.getAction(appId, id);     	
      	 	
        	// The registry action is looked up by the application container's primary id and the
        	// action key; no data is copied when none is found.
        	if (act != null && act.hasDataTable()) {
        		operation.getDataField().putAll(act.getData());              
        	}
			operations.add(operation);
  			save();
			showOperations();
  			resizeScrolledComp();
  			logger.exiting(CLAZZ, "EventComposite.addOperation"); //$NON-NLS-1$
  		}
  		
		/**
		 * Removes the operation and its row, flushing the remaining rows into the Event first; the
		 * group is rebuilt only when the removed row was first or last, so the new end row gets
		 * its disabled arrow.
		 */
		public void removeOperation(OperationComposite comp) {
  			logger.entering(CLAZZ, "EventComposite.removeOperation", comp); //$NON-NLS-1$
			int index = operationComposites.indexOf(comp);
			operations.remove(comp.operation);
			operationComposites.remove(comp);
			
			save();
			
			// For example with three operations, removing index 2 leaves size 2 equal to the index
			// and triggers a rebuild, while removing index 1 leaves both ends in place and only
			// disposes the row.
			if (index == operationComposites.size() || index == 0) {
				showOperations();
			}
			comp.dispose();
			if (operationComposites.size() == 0 && operationsContainer != null) {
				operationsContainer.dispose();
				operationsContainer = null;
	  			
				toolExpandCollapseEvt.setImage(imgExpand);
	            toolExpandCollapseEvt.setEnabled(false);
	            toolExpandCollapseEvt.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Expand);
			}	
  			resizeScrolledComp();
  			logger.exiting(CLAZZ, "EventComposite.removeOperation"); //$NON-NLS-1$
		}
  		
  		/**
  		 * Disposes and recreates every operation row from operations without saving them first;
  		 * every caller saves beforehand, or the rows are new, so no edits are lost.
  		 */
  		private void showOperations() {
  			logger.entering(CLAZZ, "EventComposite.showOperations"); //$NON-NLS-1$
  			
  			for (Iterator iter = operationComposites.iterator(); iter.hasNext();) {
  				((OperationComposite)iter.next()).dispose();
  			}
  			operationComposites.clear();
  			if (operationsContainer != null) {
  				operationsContainer.dispose();
  				operationsContainer = null;
  			}
  			
  			// The group spans the event row's seven columns and is indented, so the operations sit
  			// below the event header.
  			if (operations.size() > 0) {
				operationsContainer = new Group(this, SWT.SHADOW_ETCHED_IN);
				operationsContainer.setText(Messages.GenericLandmarkEditorTab_Operations);
				GridData operationsContainerGridData = new GridData();
				operationsContainerGridData.grabExcessHorizontalSpace = true;
				operationsContainerGridData.horizontalAlignment = SWT.FILL;
				operationsContainerGridData.verticalAlignment = SWT.FILL;
				operationsContainerGridData.horizontalSpan = 7;
				operationsContainerGridData.horizontalIndent = 20;
				operationsContainer.setLayoutData(operationsContainerGridData);
				
				GridLayout operationsContainerLayout = new GridLayout();
				operationsContainerLayout.marginWidth = 0;
				operationsContainerLayout.marginHeight = 0;
				operationsContainerLayout.horizontalSpacing = 2;
				operationsContainerLayout.marginBottom = 2;
  	  			operationsContainerLayout.numColumns = 1;
  	  			operationsContainer.setLayout(operationsContainerLayout);
  	  			
  	  			for (Iterator iter = operations.iterator(); iter.hasNext();) {
  	  				Operation operation = (Operation)iter.next();
  	  				OperationComposite comp = new OperationComposite(operationsContainer, SWT.NONE, landmarkId, landmark, operation);
  	  				comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
  	  				operationComposites.add(comp);
  	  			}
  			}
  			toolExpandCollapseEvt.setImage(imgCollapse);
  			toolExpandCollapseEvt.setEnabled(operationComposites.size() > 0);
  			toolExpandCollapseEvt.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Collapse);
  			operationsShown = true;
  			this.layout();
  			// Records expression;eventId so showEvents can reopen these operations after a
  			// rebuild.
  			if (!eventCompositeState.contains(landmark + ";" + event.getId())) {
  				eventCompositeState.add(landmark + ";" + event.getId());
  			}
  			logger.exiting(CLAZZ, "EventComposite.showOperations"); //$NON-NLS-1$
  		}
  		
  		/**
  		 * Saving before the rows are disposed writes their data tables into the operations, so a
  		 * hidden event keeps its edits.
  		 */
  		private void hideOperations() {
  			logger.entering(CLAZZ, "EventComposite.hideOperations"); //$NON-NLS-1$
  			save();
  			for (Iterator iter = operationComposites.iterator(); iter.hasNext();) {
  				((OperationComposite)iter.next()).dispose();
  			}
  			operationComposites.clear();
  			if (operationsContainer != null) {
  				operationsContainer.dispose();
  				operationsContainer = null;
  			}
  			
  			toolExpandCollapseEvt.setImage(imgExpand);
  			toolExpandCollapseEvt.setEnabled(operations.size() > 0);
  			toolExpandCollapseEvt.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Expand);
  			operationsShown = false;
  			eventCompositeState.remove(landmark + ";" + event.getId());
  			logger.exiting(CLAZZ, "EventComposite.hideOperations"); //$NON-NLS-1$
  		}
  		
  		/**
  		 * Property, type and field are written into Operation objects by listeners as the user
  		 * edits, so only the data tables need flushing before the array is stored in the Event.
  		 */
  		private void save() {
  			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLAZZ, "EventComposite.save", ""); //$NON-NLS-1$ //$NON-NLS-2$
  			for (int i = 0; i < operationComposites.size(); i++) {
  				OperationComposite oComp = (OperationComposite)operationComposites.get(i);
  				oComp.save();
  			}
  			
  			//set operation array into the event
  			event.setOperations((Operation[])operations.toArray(new Operation[operations.size()]));
  		}
  		
  		/**
  		 * An EventComposite's parent is the events container, whose parent is the
  		 * LandmarkComposite; the cast depends on that nesting.
  		 */
  		private LandmarkComposite getLMComp() {
  			LandmarkComposite result = (LandmarkComposite)this.getParent().getParent();
  			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLAZZ, "EventComposite.getLMComp", "return: " + result); //$NON-NLS-1$ //$NON-NLS-2$
  			return result;
  		}
  		
		/**
		 * Removes and reinserts one place earlier; for example [A,B,C] moving B gives index 1,
		 * then [A,C], then [B,A,C]. The first row's up arrow is disabled, so index is at least 1
		 * here.
		 */
		private void moveOperationUp(Operation operation) {
 			logger.entering(CLAZZ, "EventComposite.moveOperationUp", operation); //$NON-NLS-1$
			int index = operations.indexOf(operation);
			operations.remove(operation);
			operations.add(index - 1, operation);
			save();
			
			showOperations();
  			resizeScrolledComp();
  			logger.exiting(CLAZZ, "EventComposite.moveOperationUp"); //$NON-NLS-1$
		}
		
		/**
		 * For example [A,B,C] moving B gives index 1, then [A,C], then B is inserted at 2 for
		 * [A,C,B]; the last row's down arrow is disabled, so index + 1 stays within range.
		 */
		private void moveOperationDown(Operation operation) {
 			logger.entering(CLAZZ, "EventComposite.moveOperationDown", operation); //$NON-NLS-1$
			int index = operations.indexOf(operation);
			operations.remove(operation);
			operations.add(index + 1, operation);
			save();
			
			showOperations();
  			resizeScrolledComp();
  			logger.exiting(CLAZZ, "EventComposite.moveOperationDown"); //$NON-NLS-1$
		}
		
		/**
		 * Requires a non-empty list; it is called only while rows are built for existing
		 * operations, so operations has at least one entry then.
		 */
		private boolean isFirstOperation(Operation operation) {
			boolean result = ((Operation)operations.get(0)).equals(operation);
			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLAZZ, "EventComposite.isFirstOperation", "return: " + result, operation); //$NON-NLS-1$ //$NON-NLS-2$
			return result;
		}
		
		/**
		 * Like isFirstOperation, compares with equals against the last entry of the working list.
		 */
		private boolean isLastOperation(Operation operation) {
			boolean result = ((Operation)operations.get(operations.size()-1)).equals(operation);
			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLAZZ, "EventComposite.isLastOperation", "return: " + result, operation); //$NON-NLS-1$ //$NON-NLS-2$
			return result;
		}
  	}
  	
  	/**
  	 * One operation row: data toggle, property, action chooser, field combo and move/delete tools,
  	 * with a DataComposite added below while data is shown; the creation order in the constructor
  	 * fixes the column order.
  	 */
  	private class OperationComposite extends Composite {
  		
  		/**
  		 * The Operation edited in place by this row's listeners; it is the same object held in the
  		 * owning EventComposite's operations list.
  		 */
  		Operation operation;
  		ToolItem toolUp;
  		ToolItem toolDown;
  		ToolItem toolDelete;
  		ToolItem toolExpandCollapseEvt;

  		/**
  		 * Exists only while the data section is shown; clearComposite saves it into the
  		 * operation's data map before disposing it.
  		 */
  		private DataComposite dataComp;
  		boolean dataShown = false;

  		public OperationComposite(Composite parent, int style, String landmarkId, String landmark, Operation operation) {
  			super(parent, style);
			logger.entering(CLAZZ, "OperationComposite.<init>", new Object[] {parent, Integer.toString(style), landmarkId, landmark, operation}); //$NON-NLS-1$
  			this.operation = operation;
  			
  			// createDataSection must run before createActionSection, because selectAction shows or
  			// hides the toolbar holding toolExpandCollapseEvt.
  			Menu menu = createBaseSection(6);
			createDataSection();
            	
            GridData operationPropertyComboGridData = new GridData();
            operationPropertyComboGridData.widthHint = 100;
            createPropertySection(operationPropertyComboGridData, menu);
            
            GridData operationActionComboGridData = new GridData();
            operationActionComboGridData.widthHint = 80;
            createActionSection(operationActionComboGridData);
                   	
            createFieldSection(landmarkId, landmark);
            createToolItemSection(operationActionComboGridData);
    		logger.exiting(CLAZZ, "OperationComposite.<init>"); //$NON-NLS-1$
  		}
			
  		/**
  		 * Sets up the grid with the given column count and the shared expand/collapse context
  		 * menu, and returns the menu so labels created later can share it.
  		 */
  		protected Menu createBaseSection(int numCols) {
			logger.entering(CLAZZ, "OperationComposite.createBaseSection", new Object[] {Integer.toString(numCols)}); //$NON-NLS-1$
      		
			GridLayout operationCompLayout = new GridLayout();
      		operationCompLayout.numColumns = numCols;
      		operationCompLayout.marginWidth = 0;
      		operationCompLayout.marginHeight = 0;
      		operationCompLayout.marginLeft = 13;
      		operationCompLayout.marginRight = 0;
      		// apply the layout for this OperationComposite
      		this.setLayout(operationCompLayout);
  			
  			// Create the context menu
      		MenuManager menuMgr = new MenuManager();
  			menuMgr.setRemoveAllWhenShown(true);
  			menuMgr.addMenuListener(new IMenuListener() {
  				public void menuAboutToShow(IMenuManager manager) {
  					manager.add(expandAllAction);
  					manager.add(collapseAllAction);
  				}
  			});
  			Menu menu = menuMgr.createContextMenu(this);
  			this.setMenu(menu);
      		
            logger.exiting(CLAZZ, "OperationComposite.createBaseSection", new Object[] {menu}); //$NON-NLS-1$
      		return menu;
  		}
  		
  		/**
  		 * Fills the property column and makes sure the operation ends up with a property id.
  		 */
  		protected void createPropertySection(GridData operationPropertyComboGridData , Menu menu) {
    		logger.entering(CLAZZ, "OperationComposite.createPropertySection", new Object[] {operationPropertyComboGridData, menu}); //$NON-NLS-1$
			Combo operationPropertyCombo = null;
			Label operationPropertyComboLabel = null;
    		List properties = containerUtil.getAvailableProperties();

			// An existing property is shown as a label with its display name, or the raw id when
			// unknown; otherwise a single available property is assigned and shown as a label, and
			// any other count gets a read-only chooser.
			if(operation.getProperty() != null) {
				operationPropertyComboLabel = new Label(this, SWT.NONE);
				String name = operation.getProperty();
				for (Iterator iter = properties.iterator(); iter.hasNext();) {
					WiredProperty p = (WiredProperty)iter.next();
					if (operation.getProperty().equals(p.getId())) {
						name = p.getDisplayName();
						break;
					}
				}
				operationPropertyComboLabel.setText(name);
				operationPropertyComboLabel.setToolTipText(name);
				operationPropertyComboLabel.setLayoutData(operationPropertyComboGridData);
			} else if(properties.size() != 1) {
				operationPropertyCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
				operationPropertyCombo.setVisibleItemCount(15);
				
				for (Iterator iter = properties.iterator(); iter.hasNext();) {
					WiredProperty prop = (WiredProperty)iter.next();
					operationPropertyCombo.add(prop.getDisplayName());
					// The WiredProperty is stored under its item index as a string key, so a
					// selection index leads back to its id.
					operationPropertyCombo.setData(String.valueOf(operationPropertyCombo.getItemCount() - 1), prop);
				}
				
		          	operationPropertyCombo.addSelectionListener(new SelectionListener() {
		          		public void widgetDefaultSelected(SelectionEvent e) {
		          			widgetSelected(e);
		          		}
		          		public void widgetSelected(SelectionEvent e) {
		          			Combo combo = (Combo) e.widget;
		          			WiredProperty prop = (WiredProperty)combo.getData(String.valueOf(combo.getSelectionIndex()));
		          			operation.setProperty(prop.getId());
		          		}
					});
				operationPropertyCombo.setLayoutData(operationPropertyComboGridData);
				// pre-select first property
				operationPropertyCombo.select(0);
				// Assigning the first property right away means a new operation has a property
				// even if the chooser is never used.
				WiredProperty prop = (WiredProperty)operationPropertyCombo.getData(String.valueOf(0));
				operation.setProperty(prop.getId());
			} else {
				operationPropertyComboLabel = new Label(this, SWT.NONE);
				String name = ((WiredProperty)properties.get(0)).getDisplayName();
				operationPropertyComboLabel.setText(name);
				operationPropertyComboLabel.setLayoutData(operationPropertyComboGridData);
				operationPropertyComboLabel.setToolTipText(name);
				operation.setProperty(((WiredProperty)properties.get(0)).getId());
			}
			if (operationPropertyComboLabel != null) operationPropertyComboLabel.setMenu(menu);
			if (AAFPlugin.isHoverHelpEnabled() && operationPropertyCombo != null) {
				operationPropertyCombo.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Operation);
			}
      		logger.exiting(CLAZZ, "OperationComposite.createPropertySection"); //$NON-NLS-1$

  		}

  		/**
  		 * Editable combo of field suggestions for the identifier and expression; the operation's
  		 * current field is added if missing, so a new operation's empty field appears as an item
  		 * and is selected.
  		 */
  		protected void createFieldSection(String id, String landmark) {
      		logger.entering(CLAZZ, "OperationComposite.createFieldSection", new Object[] {id, landmark}); //$NON-NLS-1$
			List l = containerUtil.getSuggestedFields(id, landmark);
        	Combo operationPropertyValueCombo = new Combo(this, SWT.FILL);
        	operationPropertyValueCombo.setVisibleItemCount(15);

        	// The list is sorted after the current field is added, so that field appears in sorted
        	// position rather than last.
        	if (operation.getField() != null && !l.contains(operation.getField())){
        		l.add(operation.getField());
        	}
        	
        	Collections.sort(l);

        	for (Iterator it = l.iterator(); it.hasNext();) {
        		String value = (String)it.next();
        		operationPropertyValueCombo.add(value);
        		if (value.equals(operation.getField())) {
        			operationPropertyValueCombo.select(operationPropertyValueCombo.indexOf(value));
        		}
    		}
        	operationPropertyValueCombo.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));
        	
        	operationPropertyValueCombo.addSelectionListener(new SelectionListener() {
        		public void widgetDefaultSelected(SelectionEvent e) {
        			widgetSelected(e);
        		}
        		public void widgetSelected(SelectionEvent e) {
        			Combo combo = (Combo) e.widget;
        			operation.setField(combo.getText());
        		}
        	});

        	// The modify listener writes every keystroke into the operation, so typed values are
        	// kept without any save step; the selection listener covers picks from the list.
        	operationPropertyValueCombo.addModifyListener(new ModifyListener() {
        		public void modifyText(ModifyEvent e) {
        			Combo combo = (Combo) e.widget;
        			operation.setField(combo.getText());
        		}
         	});

			if (AAFPlugin.isHoverHelpEnabled()) {
				operationPropertyValueCombo.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_ValueOfOperation);
			}
      		logger.exiting(CLAZZ, "OperationComposite.createFieldSection"); //$NON-NLS-1$
		}

  		/**
  		 * Builds the up, down and delete tools; each tool finds its row through setData(this).
  		 */
  		protected void createToolItemSection(GridData operationActionComboGridData) {
      		logger.entering(CLAZZ, "OperationComposite.createToolItemSection", new Object[] {operationActionComboGridData}); //$NON-NLS-1$
        	ToolBar toolBar = new ToolBar(this, SWT.FLAT);
          	toolBar.setLayoutData(new GridData(GridData.END, GridData.CENTER, false, false));
          	
          	toolUp = new ToolItem(toolBar, SWT.NONE);
          	toolUp.setData(this);
          	toolUp.setImage(imgMoveUp);
          	toolUp.addSelectionListener(new SelectionListener(){
          		public void widgetDefaultSelected(SelectionEvent e) {
          			widgetSelected(e);
          		}
          		public void widgetSelected(SelectionEvent e) {
          			OperationComposite data = (OperationComposite)e.widget.getData();
          			getEvtCom().moveOperationUp(data.operation);
          		}
          	});
          	// The up arrow of the first row uses the disabled image and is disabled, and the next
          	// block does the same for the down arrow of the last row; this needs the row to sit
          	// inside an EventComposite already.
          	toolUp.setImage(getEvtCom().isFirstOperation(operation) ? imgMoveUpDisabled : imgMoveUp);
          	toolUp.setEnabled(!getEvtCom().isFirstOperation(operation));
          	toolUp.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_MoveUp);
          	
          	toolDown = new ToolItem(toolBar, SWT.NONE);
          	toolDown.setData(this);
          	toolDown.addSelectionListener(new SelectionListener(){
          		public void widgetDefaultSelected(SelectionEvent e) {
          			widgetSelected(e);
          		}
          		public void widgetSelected(SelectionEvent e) {
          			OperationComposite data = (OperationComposite)e.widget.getData();
          			getEvtCom().moveOperationDown(data.operation);
          		}
          	});
          	// Checking against the event's working list means only rows at the ends are disabled;
          	// middle rows can move both ways.
          	toolDown.setImage(getEvtCom().isLastOperation(operation) ? imgMoveDownDisabled : imgMoveDown);
          	toolDown.setEnabled(!getEvtCom().isLastOperation(operation));
          	toolDown.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_MoveDown);
          	
        	toolDelete = new ToolItem(toolBar, SWT.NONE);
        	toolDelete.setData(this);
        	toolDelete.addSelectionListener(new SelectionListener(){
        		public void widgetDefaultSelected(SelectionEvent e) {
        			widgetSelected(e);
        		}
        		public void widgetSelected(SelectionEvent e) {
        			OperationComposite comp = (OperationComposite)e.widget.getData();
        			if (comp != null)
        				getEvtCom().removeOperation(comp);
        		}
        	});
        	toolDelete.setImage(imgDelete);
          	toolDelete.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_DeleteOperation);
        	logger.exiting(CLAZZ, "OperationComposite.createToolItemSection"); //$NON-NLS-1$

  		}
  		
  		/**
  		 * An OperationComposite's parent is the operations Group, whose parent is the
  		 * EventComposite; the cast depends on that nesting.
  		 */
  		protected EventComposite getEvtCom() {
  			EventComposite result = (EventComposite)this.getParent().getParent();
  			if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLAZZ, "OperationComposite.getEvtCom", "return: " + result); //$NON-NLS-1$ //$NON-NLS-2$
  	  		return result;
  	  	}
  		
  		
  		/**
  		 * Creates only the toggle; the DataComposite itself is built on demand by showDataSection.
  		 */
  		protected void createDataSection(){
        	logger.entering(CLAZZ, "OperationComposite.createExpandableButtonSection"); //$NON-NLS-1$
            ToolBar showHideEventOperationsBar = new ToolBar(this, SWT.FLAT);
            toolExpandCollapseEvt = new ToolItem(showHideEventOperationsBar, SWT.NONE);
            toolExpandCollapseEvt.setImage(imgExpand);
            
          	toolExpandCollapseEvt.addSelectionListener(new SelectionListener(){
          		public void widgetDefaultSelected(SelectionEvent e) {
          			widgetSelected(e);
          		}
          		public void widgetSelected(SelectionEvent e) {
          			if (dataShown)
          				hideDataSection();
          			else
          				showDataSection();
          		}
          	});

            toolExpandCollapseEvt.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Expand);
            logger.exiting(CLAZZ, "OperationComposite.createExpandableButtonSection"); //$NON-NLS-1$

  		}
  		
  		/**
  		 * Any existing table is saved and dropped, then a DataComposite is built from the
  		 * operation's data map; because it is added last and spans six columns, it wraps below the
  		 * row.
  		 */
  		private void showDataSection() {
  			logger.entering(CLAZZ, "OperationComposite.showDataSection"); //$NON-NLS-1$
  			
  			clearComposite();

  	  		// Built from operation.getDataField(), so values restored here are whatever the last
  	  		// save or action change left in the map.
  	  		dataComp = new DataComposite(this, operation.getDataField());
  			toolExpandCollapseEvt.setImage(imgCollapse);
  			toolExpandCollapseEvt.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Collapse);
  			dataShown = true;
  			this.layout();
  			
  			resizeScrolledComp();

            logger.exiting(CLAZZ, "OperationComposite.showDataSection"); //$NON-NLS-1$
  	  		
  		}
  		
  		/**
  		 * Saves the table into the data map before disposing it, so toggling the section off and
  		 * on keeps the edits.
  		 */
  		private void clearComposite() {
  			logger.entering(CLAZZ, "OperationComposite.clearComposite"); //$NON-NLS-1$
  			
  			if (dataComp != null) {
  				dataComp.save(operation.getDataField());
  	  			dataComp.dispose();			
  			}
  			dataComp = null;

            logger.exiting(CLAZZ, "OperationComposite.clearComposite"); //$NON-NLS-1$
  			
  		}
  		
  		/**
  		 * Keeps the data in the operation's map; only the table widget and the toggle state
  		 * change.
  		 */
  		private void hideDataSection() {
  			logger.entering(CLAZZ, "OperationComposite.hideDataSection"); //$NON-NLS-1$
  			
			clearComposite();

  			toolExpandCollapseEvt.setImage(imgExpand);
  			toolExpandCollapseEvt.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_Expand);
  			dataShown = false;

  			resizeScrolledComp();
  			
  			logger.exiting(CLAZZ, "OperationComposite.hideDataSection"); //$NON-NLS-1$
  			
  		}
  		
  	
  		/**
  		 * Any type other than "publish" or "receive" counts as custom; showEvents opens the data
  		 * section only for these.
  		 */
  		private boolean isCustomAction() {
  			return !operation.getType().equals("publish") && !operation.getType().equals("receive"); //$NON-NLS-1$ //$NON-NLS-2$
  		}
  		
  		/**
  		 * When the operation's type is among the suggestions, that item is selected and the
  		 * existing data is kept; otherwise item 0 is selected and applied with saving, which
  		 * replaces both type and data.
  		 */
  		protected void createActionSection(GridData operationActionComboGridData) {
      		logger.entering(CLAZZ, "OperationComposite.createActionSection", new Object[] {operationActionComboGridData}); //$NON-NLS-1$
        	Combo operationActionCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
	        operationActionCombo.setLayoutData(operationActionComboGridData);
          	operationActionCombo.setVisibleItemCount(15);
          	
          	fillSuggestedActions(operationActionCombo);
          	
          	// A new operation from addOperation already has a suggested type, so this fallback
          	// only applies to stored types that are no longer suggested.
          	if (operationActionCombo.getSelectionIndex() == -1) {
          		operationActionCombo.select(0);
              	selectAction(operationActionCombo, true);
          	} else {
          		selectAction(operationActionCombo, false);
          	}
          	

          	operationActionCombo.addSelectionListener(new SelectionListener() {
          		public void widgetDefaultSelected(SelectionEvent e) {
          			widgetSelected(e);
          		}
          		public void widgetSelected(SelectionEvent e) {
          			final Combo combo = (Combo) e.widget;
          			selectAction(combo, true);
          		}
          	});
          	
          	operationActionCombo.setLayoutData(new GridData(GridData.CENTER, GridData.CENTER, false, false));

			if (AAFPlugin.isHoverHelpEnabled()) {
				operationActionCombo.setToolTipText(HoverHelpMessages.GenericLandmarkEditorTab_PublishReceive);
			}
      		logger.exiting(CLAZZ, "OperationComposite.createActionSection"); //$NON-NLS-1$
  			
  		}
  		
  		/**
  		 * Adds one item per suggested action and selects the one whose key equals the operation's
  		 * type; no selection remains when none matches.
  		 */
  		private void fillSuggestedActions(Combo operationActionCombo){
  			logger.entering(CLAZZ, "OperationComposite.fillSuggestedActions", new Object[] {operationActionCombo}); //$NON-NLS-1$
          	
          	String operationAction = operation.getType();
      		for (Iterator iter = suggestedActions.entrySet().iterator(); iter.hasNext();) {
      			Map.Entry entry = (Map.Entry) iter.next();
      			String actionKey = (String) entry.getKey();
      			operationActionCombo.add((String) entry.getValue());
      			int dataIndex = operationActionCombo.getItemCount() - 1;
        	  	
      			String appId = containerUtil.getAppContainer().getPrimaryId();
      			com.ibm.rcp.composite.container.core.actions.Action act = ContainerRegistry._instance.getAction(appId, actionKey);
      			  			
      			// Item data is the registry Action when one is found and the raw key otherwise;
      			// selectAction tells them apart with instanceof.
      			operationActionCombo.setData(String.valueOf(dataIndex), act == null ? actionKey : act);
        	  	
      			if (actionKey.equals(operationAction))
      				operationActionCombo.select(dataIndex); 
      		}
      		logger.exiting(CLAZZ, "OperationComposite.fillSuggestedActions"); //$NON-NLS-1$
  			
  		}
  		
  		/**
  		 * Applies the chosen item to the operation's type and, with doSave, replaces its data map
  		 * with the action's defaults; without doSave the stored data is kept.
  		 */
  		private void selectAction(Combo combo, boolean doSave){
  			logger.entering(CLAZZ, "OperationComposite.selectAction", new Object[] {combo}); //$NON-NLS-1$
  	  		    			
  			Object obj = combo.getData(String.valueOf(combo.getSelectionIndex()));
  			Map data = null;
  			
  			// A plain key means no registry action, so there is no data table and data stays null.
  			if (obj instanceof String) {
  				operation.setType((String) obj);  				  				
  			} else {
  				com.ibm.rcp.composite.container.core.actions.Action act = (com.ibm.rcp.composite.container.core.actions.Action) obj;
  				
  				if (act.hasDataTable())
  					data = act.getData();   			
  				
  				operation.setType(act.getId());
  			}
  			
  			// Without data the section is hidden and the map is cleared, for example when
  			// switching to "publish"; the toolbar holding the data toggle is then made visible
  			// only when the action has data.
  			if (data == null) {
  				//Hide data section if shown
  				if (dataShown) 
  					hideDataSection();
  				operation.getDataField().clear();
  			} else {
  				if (dataShown) {
  					dataComp.setNewData(doSave ? data : operation.getDataField());
  				}
  				if (doSave) {
  					operation.getDataField().clear();
  					operation.getDataField().putAll(data);
  				}
  			}
          	//Hide/Show expand button
  			toolExpandCollapseEvt.getParent().setVisible(data != null);
              	
  			logger.exiting(CLAZZ, "OperationComposite.selectAction"); //$NON-NLS-1$
  			
  		}
  		
  		/**
  		 * Only a shown table holds data not yet written into the operation's map; otherwise
  		 * nothing needs flushing.
  		 */
  		private void save() {
  			if (dataComp != null)
  				dataComp.save(operation.getDataField());
  		}
  	}

  	
	/**
	 * Two-column editor: a parameter/value table on the left and Add and Delete buttons on the
	 * right; values live in the TableItems until save copies them into a map.
	 */
	private class DataComposite extends Composite {
		private Table table;
		private CellEditor editor;
		
	    public DataComposite(Composite parent, Map operationData) {
	        super(parent, SWT.NONE);
	        
	        logger.entering(CLAZZ, "DataComposite.<init>"); //$NON-NLS-1$

	        // The composite spans six columns of the operation row, so it sits on its own line
	        // under the row.
	        setLayout(new GridLayout(2, false));
	  
	  		GridData dataGridData = new GridData();
			dataGridData.grabExcessHorizontalSpace = true;
			dataGridData.horizontalAlignment = SWT.FILL;
			dataGridData.horizontalSpan = 6;
			dataGridData.horizontalIndent = 13;
			this.setLayoutData(dataGridData);

			// Create the table
	        GridData tableGridData = new GridData();
	        tableGridData.verticalSpan = 3;
	        tableGridData.grabExcessHorizontalSpace = true;
	        tableGridData.grabExcessVerticalSpace = true;
	        tableGridData.horizontalAlignment = SWT.FILL;
	        tableGridData.verticalAlignment = SWT.FILL;
	        table = new Table(this, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
	        table.setLayoutData(tableGridData);
	        table.setFocus();
	        table.setLinesVisible(true);
	        table.setHeaderVisible(true);
	            
	        // 1st column
	        TableColumn column1 = new TableColumn(table, SWT.NONE);
	        column1.setText("Parameter"); //$NON-NLS-1$
	        
	        // 2nd column
	        TableColumn column2 = new TableColumn(table, SWT.NONE);
	        column2.setText("Value"); //$NON-NLS-1$

	        // On every resize the key column gets a third and the value column two thirds of the
	        // client width, for example 300 gives 100 and 200, with integer division.
	        TableColumn[] columns = table.getColumns();
	        table.addListener(SWT.Resize, 
	        		new Listener() {
	        			public void handleEvent(org.eclipse.swt.widgets.Event e) {
	        				columns[0].setWidth(table.getClientArea().width/3);
	        				columns[1].setWidth(table.getClientArea().width*2/3);
	        			}
	        		}
	        );
	        
	        //Add Button
	        Button b_add = new Button(this, SWT.PUSH); 
	        b_add.setText("Add"); //$NON-NLS-1$
	        b_add.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));
	  
	        // Adds an empty row and opens the cell editor on its key column at once, then resizes
	        // the scrolled area for the new height.
	        b_add.addListener(SWT.Selection, new Listener() { 
	            public void handleEvent(org.eclipse.swt.widgets.Event e) { 
	        		TableItem item = new TableItem(table, SWT.NONE);
	        		editor.edit(item, 0);
	        		getParent().layout();
	        		resizeScrolledComp();
	            } 
	        }); 

	        //Delete Button
	        Button b_del = new Button(this, SWT.PUSH); 
	        b_del.setText("Delete"); //$NON-NLS-1$
	        b_del.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));	

	        b_del.addListener(SWT.Selection, new Listener() { 
	            public void handleEvent(org.eclipse.swt.widgets.Event e) { 
	        		// The table allows single selection, so at most one row is removed; the row
	        		// leaves the map only on the next save.
	        		if (table.getSelectionIndex() != -1) {
	        			table.remove(table.getSelectionIndices());
	        			getParent().layout();
	        		}
	            } 
	        }); 

	        editor = new CellEditor(table);
	        // A double click finds its row from the point and then the column whose cell bounds
	        // contain it; a click outside any row does nothing.
	        table.addListener(SWT.MouseDoubleClick, new Listener() { 
	            public void handleEvent(org.eclipse.swt.widgets.Event e) { 
	                
	            	Point pt = new Point(e.x, e.y); 
	                TableItem item = table.getItem(pt);
	                if (item == null) {
	                    return; 
	                } 
	                for (int i = 0; i < table.getColumnCount(); i++) { 
	                    Rectangle rect = item.getBounds(i);
	                    if (rect.contains(pt)) {
	                        editor.edit(item, i);
	                        return; 
	                    } 
	                } 
	            } 
	        }); 

	        // Return on a selected row edits its key cell; setting doit to false stops SWT from
	        // carrying out the default traversal for that key.
	        table.addListener(SWT.Traverse, new Listener() { 
	            public void handleEvent(org.eclipse.swt.widgets.Event e) { 
	                if (e.detail == SWT.TRAVERSE_RETURN) {
	            		int selectionIndex = table.getSelectionIndex();
	            		if (selectionIndex != -1) {
	            			editor.edit(table.getItem(selectionIndex), 0);
	            			e.doit = false; 
	            		}
	            	}
	            } 
	        }); 
	        
			// add the data contained in the operation.getDataField() for rendering
			setNewData(operationData);

	        logger.exiting(CLAZZ, "DataComposite.<init>"); //$NON-NLS-1$

		}
	    
	    /**
	     * Replaces all rows with the map's entries in its iteration order; null values are shown
	     * as empty text and the first row is selected.
	     */
	    public void setNewData(Map operationData){
	    	table.removeAll();
			if (operationData != null) {
				for (Iterator it = operationData.entrySet().iterator(); it.hasNext();) {
					TableItem item = new TableItem(table, SWT.NONE);
					Map.Entry entry = (Map.Entry) it.next();
					item.setText(0, (String) entry.getKey()); 
					item.setText(1, (entry.getValue() == null) ? "" : (String) entry.getValue()); //$NON-NLS-1$
				}
				if (table.getItemCount() > 0)
					table.select(0);
			}
	    }
	    
	    /**
	     * Replaces the map's contents with the rows; keys are trimmed and rows with a blank key
	     * are dropped, and with duplicate keys the later row wins. For example " a " saves under
	     * "a".
	     */
	    public void save(Map dataField){
			dataField.clear();
			for (int i = 0; i < table.getItemCount(); i++) {
				TableItem item = table.getItem(i);
				// Trimming only the key means spaces inside a value are kept as typed.
				String key = item.getText(0).trim();
				if (key.length() > 0) {
					String val = item.getText(1);
					dataField.put(key, val);
				}
			}	    	
	    }

	    /**
	     * TableEditor that places a fresh Text over one cell per edit and commits it on Tab or
	     * when the Text loses activation, using itself as the listener.
	     */
	    private class CellEditor extends TableEditor implements Listener{
	    	private Table table;
	    	
	    	public CellEditor(Table table) {
	    		super(table);
	    		this.horizontalAlignment = SWT.LEFT;
	    		this.grabHorizontal = true;
	    		this.table = table;
	    	}
	    	
	    	/**
	    	 * Selects the row, opens a Text holding the cell's current text fully selected, and
	    	 * registers this editor for Traverse and Deactivate so either one commits.
	    	 */
	    	public void edit(TableItem item, int column) {
	    		table.setSelection(item);
	    		Text text = new Text(table, SWT.NONE);
	    		text.setText(item.getText(column));
	    		text.setForeground(item.getForeground());
	    		text.selectAll();
	    		text.setFocus();
	    		text.addListener(SWT.Traverse, this);
	    		text.addListener(SWT.Deactivate, this);
	    		// Using the Text's current width as the minimum keeps the editor from being
	    		// narrower than its initial bounds when grabHorizontal stretches it.
	    		this.minimumWidth = text.getBounds().width;
	            setEditor(text, item, column);
	    	}

	    	/**
	    	 * Reads the text and disposes the Text before anything else, so each edit call owns
	    	 * exactly one Text at a time.
	    	 */
	    	public void handleEvent(final org.eclipse.swt.widgets.Event e) {
	     		Text text = (Text)e.widget;
	    		String value = text.getText();
	    		TableItem item = getItem();
	    		int column = getColumn();

	    		text.dispose();
	    		// An empty value is never committed; the editor reopens on the same cell, so a
	    		// cell keeps its old text until something is typed.
	    		if(value.length() == 0) {
	    			this.edit(item, column);
	    			return;
	    		}
	    		item.setText(column, value);
	    		// After commit, Tab moves from key to value and Shift-Tab from value to key; for
	    		// example typing "k" then Tab in column 0 stores "k" and opens column 1, while
	    		// Deactivate and other keys only commit.
	    		switch (e.type) {
	    		case SWT.Traverse:
	    			switch (e.detail) {
	    			case SWT.TRAVERSE_TAB_NEXT:
                		if (column == 0)
                			this.edit(item, 1);
                		break;
                	case SWT.TRAVERSE_TAB_PREVIOUS:
		    			if (column == 1)
                			this.edit(item, 0);
                		break;
                	default:
        				break;	
	    			}					
	    		}
	    	}
	    }
	    
	}

	public String getDescription() {
		return Messages.TabbedDialogDescriptions_Landmarks;
	}
}
