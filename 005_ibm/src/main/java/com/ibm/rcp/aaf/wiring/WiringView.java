package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * <p>The wiring view is a graphical display of the components present in the application.
 * </p>
 * 
 * <p>This view contains a single instance of {@link WiringComposite}.
 * </p>
 * 
 * <p>This view has the id {@link #VIEWID}.
 * </p>
 * 
 */
public class WiringView extends ViewPart implements ISaveablePart2
{
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/** the id that can be used to open this view */
	public static final String VIEWID = "com.ibm.rcp.aaf.wiring.view";

	/** the instance of {@link WiringComposite} used in this view */
	private WiringComposite _wiringComposite;

	/** the listener which allows us to react to page closures */
	private IPartListener2 _partListener2;

	/**
	 * This is a callback that will allow us to create the viewer and initialize it.
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		// The parent control of this Viewpart will fill the view entirely - see GridData below
		GridLayout layout = new GridLayout();
		// A default GridLayout has one column, so the wiring composite sits above the button bar
		// and its GridData lets it take all the extra space.
		parent.setLayout(layout);

		_wiringComposite = new WiringComposite(parent, SWT.NONE);
		// Gives the diagram a reference back to this view.
		_wiringComposite.getDiagram().setWiringView(this);
		GridData wiringData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL |
										   GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		_wiringComposite.setLayoutData(wiringData);

		// Create the button box
		Composite buttonBar = new Composite(parent, SWT.NONE);
		GridData gdButtonBar = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		buttonBar.setLayoutData(gdButtonBar);
		// Three columns: the type-checking button, a spacer label that grabs the spare width, and
		// the apply panel, which the spacer pushes to the right edge.
		GridLayout glButtonBar = new GridLayout(3, false);
		buttonBar.setLayout(glButtonBar);
		
		// Create the button and set the text based on the current state
		GridData gdLooseTypeChecking = new GridData(GridData.BEGINNING, GridData.CENTER, false, false);
		final Button looseTypeChecking = new Button(buttonBar, SWT.PUSH);
		looseTypeChecking.setLayoutData(gdLooseTypeChecking);
		// The label offers the opposite of the current mode, so with loose checking on the button
		// offers to enable strict checking.
		if (WiringModel.getModel().isLooseTypeChecking())
		{
			looseTypeChecking.setText(Messages.WiringView_EnableStrictTypeChecking);
		}
		else
		{
			looseTypeChecking.setText(Messages.WiringView_DisableStrictTypeChecking);
		}
		
		// Add a listener to the button
		looseTypeChecking.addSelectionListener
		(
			new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					//Toggle the loose type-checking
					WiringModel.getModel().triggerLooseTypeChecking();
					
					// The model is toggled first so the message reports the new mode. The dialog
					// shows only while the preference holds "prompt". Ticking its toggle makes
					// MessageDialogWithToggle store a different value under the same key, which
					// stops the dialog from then on.
					if("prompt".equals(AAFPlugin.getDefault().getPreferenceStore().getString("wiring.hideTypeCheckingChangedWarning")) )
					MessageDialogWithToggle.openInformation
                    (
							AAFWindowAdvisor.s_activeWindow.getShell(),
							Messages.WiringView_typeCheckingChangedInfo,
							WiringModel.getModel().isLooseTypeChecking()
							? Messages.WiringView_strictTypeCheckingIsNowDisabled
							: Messages.WiringView_strictTypeCheckingIsNowEnabled,
							Messages.WiringDiagram_DoNotShowMeThisMessageAgain,
							false,
							AAFPlugin.getDefault().getPreferenceStore (),
							"wiring.hideTypeCheckingChangedWarning"
                    );
				}
			}
		);
		
		// Add a listener to the model to listen for changes to the type-checking.
		// This is so that if another element of the UI changes the type-checking, the button text will be updated.
		final PropertyChangeListener typeCheckingListener = new PropertyChangeListener()
			{
				// Keeps the button text in step with the model when the mode is changed elsewhere.
				// The new value must be a Boolean, where true means loose checking.
				public void propertyChange(PropertyChangeEvent evt) 
				{
					//If that property was type-checking
					if (evt.getPropertyName().equals("looseTypeChecking"))
					{
						//Change the button text
						if ((Boolean)evt.getNewValue())
						{
							looseTypeChecking.setText(Messages.WiringView_EnableStrictTypeChecking);
						}
						else
						{
							looseTypeChecking.setText(Messages.WiringView_DisableStrictTypeChecking);							
						}
					}					
				}				
			};
		final WiringModel wiringModel = WiringModel.getModel();
		wiringModel.addPropertyChangeListener(typeCheckingListener);
		looseTypeChecking.addDisposeListener
		(
			new DisposeListener()
			{
				public void widgetDisposed(DisposeEvent e)
				{
					wiringModel.removePropertyChangeListener(typeCheckingListener);
				}
			}
		);
		
		// Create a label to take up empty space
		Label dummyLabel = new Label(buttonBar, SWT.NONE);
		dummyLabel.setLayoutData(new GridData(GridData.CENTER, GridData.CENTER, true, false));
		
		// Create an "apply" button panel to hold the button
		Composite applyBar = new Composite(buttonBar, SWT.NONE);
		GridLayout glApplyBar = new GridLayout(1, true);
		applyBar.setLayout(glApplyBar);
		
		// Create the apply button
		final Button applyButton = new Button(applyBar, SWT.PUSH);
		applyButton.addSelectionListener
		(
			new SelectionAdapter()
			{				
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					// The apply button saves through the same method the workbench uses, with no
					// progress monitor.
					doSave(null);
				}
			}
		);
		applyButton.setText(Messages.WiringView_Apply);
		// The initial state comes from WiringUtil; later changes arrive through the dirty listener
		// below.
		applyButton.setEnabled(WiringUtil.isDirty());
		GridData gdApplyButton = new GridData();
		gdApplyButton.horizontalAlignment = GridData.FILL;
		applyButton.setLayoutData(gdApplyButton);
		
		// Add a listener to enable/disable the apply button
		IDirtyWiresListener dirtyListener = new IDirtyWiresListener()
		{
			public void setDirty(final boolean dirty)
			{
				Runnable enableApply = new Runnable()
				{
					public void run()
					{
						if (!applyButton.isDisposed())
						{
							applyButton.setEnabled(dirty);
						}
					}					
				};
				// The update runs later on the UI thread, and by then the view may be disposed,
				// hence the isDisposed check before touching the button.
				_wiringComposite.getDisplay().asyncExec(enableApply);
			}			
		};
		_wiringComposite.getDiagram().addDirtyListener(dirtyListener);
		
		// Add a partListener2 to make sure that the diagram is dispose properly.
		getSite().getPage().addPartListener
		(
			_partListener2 = new IPartListener2()
			{

				public void partClosed(IWorkbenchPartReference partRef)
				{
					// The page reports every part that closes, so only this view's id starts the
					// tidy-up. The id is compared without regard to case.
					if (VIEWID.equalsIgnoreCase(partRef.getId()))
					{
						_wiringComposite.getDiagram().closing();
       
                        // remove the part listener once the wiring view is closed
						getViewSite().getPage().removePartListener(_partListener2);
					}
				}

				public void partActivated(IWorkbenchPartReference partRef)
				{
				}

				public void partBroughtToTop(IWorkbenchPartReference partRef)
				{
				}

				public void partDeactivated(IWorkbenchPartReference partRef)
				{
				}

				public void partHidden(IWorkbenchPartReference partRef)
				{
				}

				public void partInputChanged(IWorkbenchPartReference partRef)
				{
				}

				public void partOpened(IWorkbenchPartReference partRef)
				{
				}

				public void partVisible(IWorkbenchPartReference partRef)
				{
				}
				
			}
		);

		// register the help context
		AAFPlugin.addHelpContext(_wiringComposite, AAFHelpContexts.WIRING);
	}

	protected void handleCloseDiagram()
	{
		// Only a Yes answer closes the perspective. The shell's own text is reused as the dialog
		// title.
		if (MessageDialog.openQuestion(getSite().getShell(),
									   getSite().getShell().getText(),
									   Messages.WiringView_AreYouSureYouWantToCancel))
		{
			closePerspective();
		}
	}

	/**
	 * <p>This is a callback that will allow us to set the focus to the required element.
	 * </p>
	 */
	@Override
	public void setFocus()
	{
		_wiringComposite.setFocus();
	}

	/**
	 * <p>Allow another process to set the current selection within this view.
	 * </p>
	 * 
	 * <p>Remove any selection that may exist and add in a new selection of the Component who's instanceId is {@link componentInstanceId}.
	 * This does not allow another process to actually set a selection to the components contained on the page.
	 * </p>
	 * 
	 * @param pageId
	 * @param componentInstanceId - instanceId that the selection will be made to.
	 */
	public void setSelection(String pageId, String componentInstanceId)
	{
		// The flag is consumed here. It affects only this one selection and is reset to false
		// whichever branch ran.
		if (AAFWindowAdvisor.wireDialogActive)
		{
			_wiringComposite.getDiagram().setSelection(pageId, componentInstanceId, true, true);			
		}
		else
		{
			_wiringComposite.getDiagram().setSelection(pageId, componentInstanceId, true, false);
		}
		AAFWindowAdvisor.wireDialogActive = false;
		_wiringComposite.checkViewAllWiresEnabled();
	}

	public int promptToSaveOnClose()
	{
		// Answers YES without prompting the user, while isSaveOnCloseNeeded returns false.
		return ISaveablePart2.YES;
	}

	public void doSaveAs()
	{
		// do nothing
	}

	public boolean isDirty()
	{
		// with close behaviour 1 the view is never reported as dirty
		if(AAFWindowAdvisor.getCloseBehaviour() == AAFWindowAdvisor.CLOSE_NOTSAVE)
        {
        	return false;
        }
		
		// Otherwise the view mirrors the diagram's dirty flag, which doSave clears.
		return _wiringComposite.getDiagram().isDirty();
	}

	public boolean isSaveAsAllowed()
	{
		return false;
	}

	public boolean isSaveOnCloseNeeded()
	{
		return false;
	}

	void closePerspective()
	{
		// perform some tidy up
		_wiringComposite.getDiagram().closing();

		// Tidy-up and listener removal come before the perspective closes; once the listener is
		// removed, this view closing no longer reaches partClosed.
		IWorkbenchPage page = getViewSite().getPage();
	
		// remove the part listener once the wiring perspective is closed
		page.removePartListener(_partListener2);
	
		// Actually close the perspective
		IPerspectiveDescriptor wiringPersp = PlatformUI.getWorkbench()
                .getPerspectiveRegistry().findPerspectiveWithId("com.ibm.rcp.aaf.wiring.WiringPerspective");
		// saveParts is false so closing does not ask to save, and closePage is false so the page
		// stays open. If no perspective is found, the close is skipped but the refresh check below
		// still runs.
		if (wiringPersp != null)
		{
			// method signature:
			// public void closePerspective(IPerspectiveDescriptor persp,boolean saveParts, boolean closePage)
			page.closePerspective(wiringPersp, false, false);
		}
		// refresh the application if there are wires in state 16
		if (WiringModel.getModel().getWiresByState(WiringModel.NEW).size() != 0)
		{
			AAFPlugin.getEditModeController().refreshApplication(null);		
		}

	}

	public void doSave(IProgressMonitor monitor)
	{
		WiringUtil.saveComponentsState();
        AAFPlugin.getEditModeController().saveAndRefresh();
        
        // The flag is cleared only after both saves return, so if either throws, the diagram stays
        // dirty.
        _wiringComposite.getDiagram().setDirty(false);
	}
}
