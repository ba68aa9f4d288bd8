/*
 * A resizable dialog that pairs each source field with a read-only combo of target fields, led by
 * a not-available entry. Each combo is preselected from any existing field map. Callers set the
 * source fields, target fields and maps before opening, because createDialogArea reads them. On OK
 * the chosen pairs replace fieldMaps, which getFieldMaps returns. A display Settings listener
 * switches the scroll area background for high contrast and is removed again in close.
 */
package com.ibm.symphony.mailmerge.ui;

import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.uno.document.MailMergeFieldMap;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class MatchFieldsDialog extends TrayDialog
{

	/**
	 * Width hint for the dialog content; DEFAULT_MATCH_HEIGHT below is the height hint of the
	 * scroll area, so longer lists scroll.
	 */
	private static int DEFAULT_WIDTH = 480;
	
	private static int DEFAULT_MATCH_HEIGHT = 180;
		
	/**
	 * The label for item 0 of every combo, loaded once when the class initialises.
	 */
	private static String NOT_AVAILABLE = Messages.getString("str.mailmerge.matchfieldsdialog.notavailable"); //$NON-NLS-1$
	
	private Display display = null;
	
	/**
	 * The same instance is kept so close can remove exactly this listener from the display.
	 */
	private Listener settingsListener = null;
	
	private boolean isHighContrast = false;
	
	private String[] sourceFields = null;

	private String[] targetFields = null;
	
	/**
	 * Serves as both input, giving preselections, and output, holding the pairs chosen on OK.
	 */
	private MailMergeFieldMap[] fieldMaps = null;
	
	    
	private ScrolledComposite scrolledComposite = null;
	
	private Composite parent = null;
	
	/**
	 * Index-aligned with sourceFields; okPressed pairs them by position.
	 */
	private Combo[] targetCombos = null;

	public MatchFieldsDialog(Shell parentShell) 
	{
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	} //~ End of Constructor.
	
	public void setSourceFields(String[] sourceFields) {
		this.sourceFields = sourceFields;
	} //~ End of setSourceFields method.

	public void setTargetFields(String[] targetFields) {
		this.targetFields = targetFields;
	} //~ End of setTargetFields method.

	public void setFieldMaps(MailMergeFieldMap[] fieldMaps) {
		this.fieldMaps = fieldMaps;
	} //~ End of setFieldMaps method.

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		
		if (shell == null || shell.isDisposed()) 
			return;
		
		shell.setText(Messages.getString("str.mailmerge.matchfieldsdialog.title")); //$NON-NLS-1$

	} //~ End of configureShell method.
	
	/**
	 * A linear search that returns the TargetName of the first map whose SourceName equals
	 * fieldName. Null entries are skipped, and the result is null when nothing matches.
	 */
	private String getMappedField(String fieldName) {
		
		String mappedField = null;
		
		if (fieldMaps == null || fieldMaps.length <= 0 || fieldName == null) 
			return mappedField;

		int count = fieldMaps.length;
		MailMergeFieldMap fieldMap = null;
		for (int i = 0; i < count; ++i)	{
			fieldMap = fieldMaps[i];
			if (fieldMap == null || fieldMap.SourceName == null 
					|| !fieldMap.SourceName.equals(fieldName))
				continue;
			mappedField = fieldMap.TargetName;
			break;
		}
		
		return mappedField;

	} //~ End of getMappedField method.
	
	/**
	 * Item 0 is always the not-available entry, then each non-null target in order. The first
	 * target equal to the mapped name is selected, and otherwise item 0. Example: targets {"A",
	 * null, "B"} with mapping "B" give items [not-available, A, B] and select index 2.
	 */
	private void initCombo(Combo sourceCombo, String defaultField) {
				
		if (sourceCombo == null || sourceCombo.isDisposed()) 
			return;
		
		sourceCombo.add(NOT_AVAILABLE);
		
		if (targetFields == null || targetFields.length <= 0) 
			return;

		int defaultIndex = -1;
		String mappedField = getMappedField(defaultField);
		int count = targetFields.length;
		for (int i = 0; i < count; ++i) {
			if (targetFields[i] != null)
				sourceCombo.add(targetFields[i]);
			// After a match is found, later equal targets are ignored, but every remaining target
			// is still added.
			if (defaultIndex != -1) 
				continue;
			if (mappedField == null || !mappedField.equals(targetFields[i]))
				continue;
			// The entry just added is the match. Item 0 is the not-available entry and null
			// targets add no item, so the index comes from the item count.
			defaultIndex = sourceCombo.getItemCount() - 1; 
		}
				
		if (defaultIndex < 0)
			defaultIndex = 0;
		
		sourceCombo.select(defaultIndex);
		
	} //~ End of initCombo method.
	
	private void createMatchControl(Composite topControl) {
		
		scrolledComposite = new ScrolledComposite(topControl, SWT.H_SCROLL
                | SWT.V_SCROLL | SWT.BORDER);
        // White background unless high contrast; INHERIT_FORCE makes every child take the scroll
        // area's background.
        if (!isHighContrast) {
        	scrolledComposite.setBackground(Display.getDefault()
                    .getSystemColor(SWT.COLOR_WHITE));
        }
        scrolledComposite.setBackgroundMode(SWT.INHERIT_FORCE);
        // Only horizontal expansion is enabled; the content height comes from the explicit setSize
        // below, so a vertical scroll bar appears once the rows exceed the height hint.
        scrolledComposite.setExpandHorizontal(true);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = DEFAULT_MATCH_HEIGHT;
        scrolledComposite.setLayoutData(gridData);
        GridLayout gridLayout = new GridLayout(1, true);
        gridLayout.marginTop = 10;
        gridLayout.marginLeft = 10;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        scrolledComposite.setLayout(gridLayout);
        
        parent = new Composite(scrolledComposite, SWT.NONE);
        gridLayout = new GridLayout(2, true);
        gridLayout.marginTop = 5;
        gridLayout.marginBottom = 5;
        gridLayout.marginLeft = 5;
        gridLayout.marginRight = 5;
        gridLayout.horizontalSpacing = 5;
        gridLayout.verticalSpacing = 5;
        parent.setLayout(gridLayout);
        
        // Reset so okPressed adds nothing when there are no source fields.
        targetCombos = null;
        
        if (sourceFields != null && sourceFields.length > 0) {
        	
        	int count = sourceFields.length;
        	
        	targetCombos = new Combo[count];
            
        	Label fieldLabel = null;
            for (int index = 0; index < count; ++index) {
            	
            	
                fieldLabel = new Label(parent, SWT.NONE);
                gridData = new GridData(GridData.FILL_HORIZONTAL);
                gridData.verticalAlignment = SWT.TOP;
                fieldLabel.setLayoutData(gridData);
                // The full name is stored as data, and the visible text is set only on resize. The
                // inherited shortenText fits it to the label width, and the tooltip shows the full
                // name only when the text was shortened.
                fieldLabel.setData(sourceFields[index] + ":"); //$NON-NLS-1$
                
                fieldLabel.addControlListener(new ControlAdapter() {

                    @Override
                    public void controlResized(ControlEvent e) {
                        
                        if (e == null || !(e.widget instanceof Label))
                            return;
                        if (e.widget.isDisposed()) 
                            return;
                        Label label = (Label) e.widget;
                        String fullLabel = (String) label.getData();
                        String resultLabel = shortenText(fullLabel, label);
                        label.setText(resultLabel);
                        if (fullLabel == null || fullLabel.equals(resultLabel)
                                || fullLabel == resultLabel) {
                            label.setToolTipText(""); //$NON-NLS-1$
                        } else {
                            label.setToolTipText(fullLabel);
                        }
                    }
                });
                
                // Read-only, so only the listed entries can be chosen.
                targetCombos[index] = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
                gridData = new GridData();
                gridData.verticalAlignment = SWT.TOP;
                gridData = new GridData(GridData.FILL_HORIZONTAL);
                targetCombos[index].setLayoutData(gridData);
                
                initCombo(targetCombos[index], sourceFields[index]);
            }
        } else {
        	// Without source fields, one wrapping message spans both grid columns instead.
        	Label noMatchLabel = new Label(parent, SWT.WRAP);
        	noMatchLabel.setText(Messages.getString("str.mailmerge.matchfieldsdialog.nounmatchfields")); //$NON-NLS-1$
        	gridData = new GridData(GridData.FILL_HORIZONTAL);
        	gridData.horizontalSpan = 2;
        	gridData.widthHint = 140;
        	noMatchLabel.setLayoutData(gridData);
        }
        
        // The content gets a fixed size from its preferred size; onSettings computes it again
        // after display changes.
        parent.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        scrolledComposite.setContent(parent);
        scrolledComposite.setShowFocusedControl(true);

	} //~ End of createMatchControl method.
	
	@Override
	protected Control createDialogArea(Composite parent) {
		
		// Falls back to the default display when the parent reports none.
		display = (parent.getDisplay() == null) ? 
				Display.getDefault() : parent.getDisplay();
		
		if (display != null && !display.isDisposed())
			isHighContrast = display.getHighContrast();
		
		Composite topControl = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.widthHint = DEFAULT_WIDTH;
        topControl.setLayoutData(gridData);		
		GridLayout layout = new GridLayout(1, false);
		layout.marginTop = 10;
		layout.marginBottom = 0;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.horizontalSpacing = 10;
		layout.verticalSpacing = 10;
		topControl.setLayout(layout);
		
		Label labelDesc = new Label(topControl, SWT.WRAP);
		labelDesc.setText(Messages.getString("str.mailmerge.matchfieldsdialog.desc")); //$NON-NLS-1$
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		labelDesc.setLayoutData(gridData);
		
		createMatchControl(topControl);
		
		// Only Settings events are forwarded; any other type is ignored.
		settingsListener = new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.Settings: onSettings(event); break;
				default:
				}
				
			} //~ End of handleEvent method.
			
		};
		
		if (display != null && !display.isDisposed()) 
			display.addListener(SWT.Settings, settingsListener);
		
		return topControl;
	} //~ End of createDialogArea method.
	
	/**
	 * Re-reads high-contrast mode, swaps the scroll background between white and the widget
	 * background colour, then recomputes the content size.
	 */
	private void onSettings(Event event) {
		
		if (display != null && !display.isDisposed()) {
			if (scrolledComposite != null && !scrolledComposite.isDisposed()) {
				isHighContrast = display.getHighContrast();
				if (!isHighContrast) {
					scrolledComposite.setBackground(Display
							.getDefault().getSystemColor(SWT.COLOR_WHITE));
				} else {
					scrolledComposite.setBackground(Display
							.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
				}
			}
		}

		if (parent != null && !parent.isDisposed())
			parent.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
	} //~ End of onSettings method.

	/**
	 * Combos showing the not-available entry (index 0) or having no selection (-1) are skipped.
	 * Each other combo pairs its source field with the selected text, in sourceFields order. An
	 * empty result is stored as null, not as an empty array.
	 */
	@Override
	protected void okPressed() {
		
		ArrayList<MailMergeFieldMap> mapList = new ArrayList<MailMergeFieldMap>();;

		if (targetCombos != null && targetCombos.length > 0) {
			int count = targetCombos.length;
			Combo targetCombo = null;
			
			MailMergeFieldMap fieldMap = null;
			
			for (int i = 0; i < count; ++i) {
				targetCombo = targetCombos[i];
				if (targetCombo.getSelectionIndex() <= 0) 
					continue;
				fieldMap = new MailMergeFieldMap(
						sourceFields[i], targetCombo.getText());
				mapList.add(fieldMap);
			}
		
			// Dropping the combo array means a later OK press would rebuild fieldMaps as null.
			targetCombos = null;
		}
		
		this.fieldMaps = (mapList.size() == 0) ? null : mapList.toArray(new MailMergeFieldMap[0]);
		
		super.okPressed();
	} //~ End of okPressed method.
	
	/**
	 * Detaches the display listener before the shell closes, so settings changes no longer reach
	 * disposed widgets.
	 */
	@Override
	public boolean close() {
		
		if (display != null && !display.isDisposed()) {
			display.removeListener(SWT.Settings, settingsListener);
		}
		
		return super.close();
	} //~ End of close method.

	/**
	 * Returns the array given through setFieldMaps until OK is pressed, and afterwards the newly
	 * built array or null.
	 */
	public MailMergeFieldMap[] getFieldMaps() {
		return fieldMaps;
	} //~ End of getFieldMaps method.

} //~ End of MatchFieldsDialog class.
