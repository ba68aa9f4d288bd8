/*
 * A collapsible section composite. A header row, holding a twisty toolbar button and a bold
 * coloured title label, sits above a body composite that callers fill through getContentComposite.
 * The expanded or collapsed state is read from and written to the plugin preferences under a
 * single key, so every instance shares and restores that state. Only the three-argument
 * constructor builds the header and body; the one-argument form leaves the body null, so
 * getContentComposite needs the three-argument form.
 */
package com.ibm.rcp.aaf.palette;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.jface.themes.IThemeService;
import com.ibm.rcp.swt.swidgets.StyleService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class ExpandableWidget extends Composite {
    
    // private plugin preference that keeps the expand/collapse state
    // persistent.
    private static final String EXPAND_STATUS_PREF = "isExpanded"; //$NON-NLS-1$
    
    private boolean _sectionOpen;
	private SectionComponent _sectionBody;
	private Image _imgClosed;
	private Image _imgOpen;
	private String _headerName;
	
	/**
	 * Creates a bare composite with no header, body or images.
	 */
	public ExpandableWidget(Composite parent) {
		super(parent, SWT.NONE);		
	}
	
	public ExpandableWidget(Composite parent, int style, String name) {		
		super(parent, style);
		_headerName = name;
		initialize(parent);
	}
	
	/**
	 * The two twisty images created here belong to this widget and are disposed together with the
	 * header label.
	 */
	private void initialize(Composite parent) {
		_imgClosed = AAFPlugin.getImageDescriptor("resources/twisty_closed.gif").createImage(); //$NON-NLS-1$
		_imgOpen = AAFPlugin.getImageDescriptor("resources/twisty_open.gif").createImage(); //$NON-NLS-1$
				
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 0;
        setLayout(layout);
        this.setData("class", "CommonNavigatorView"); //$NON-NLS-1$ //$NON-NLS-2$
        IThemeService service = AAFPlugin.getDefault().getThemeService();
        // Styling is optional: with no theme service or no style service the composite keeps its
        // default look.
        if (service != null){
        	StyleService styleService = service.getStyleService();
        	if (styleService != null){
        		styleService.style(this, true, true);
        	}
        }
       
        //initialize the section state (open/collapse).
        if (!AAFPlugin.getDefault().getPluginPreferences().contains(EXPAND_STATUS_PREF)) {
        	_sectionOpen = true;
            setExpandStatus();
        } else {
            _sectionOpen = AAFPlugin.getDefault().getPluginPreferences().getBoolean(EXPAND_STATUS_PREF);   
        }
        // The state must be known before createContents, because the button image, the tooltip and
        // the body's visibility are all chosen from it.
        createContents();
	}
	
	private Composite createContents() {
		Label sep = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
		sep.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Composite filterComp = new Composite(this, SWT.NONE);
		filterComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each nested composite copies this widget's background, which the styling above may have
		// changed.
		filterComp.setBackground(getBackground());
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.marginTop = 2;
		layout.marginBottom = 0;
		layout.verticalSpacing = 0;
		filterComp.setLayout(layout);
				
		GridData headerLayout = new GridData(GridData.FILL_HORIZONTAL);
		headerLayout.horizontalAlignment = SWT.FILL;
		headerLayout.grabExcessHorizontalSpace = true;
		
		Composite header = new Composite(filterComp, SWT.NONE);
		header.setLayoutData(headerLayout);
		// Two columns: the twisty toolbar, then the title label.
		header.setLayout(new GridLayout(2, false));
		header.setBackground(getBackground());
		
		final ToolBar toolbar = new ToolBar(header, SWT.FLAT);
		toolbar.setBackground(getBackground());
		final ToolItem hpbutton = new ToolItem(toolbar, SWT.NULL);
		hpbutton.setImage(_sectionOpen ? _imgOpen : _imgClosed);
		hpbutton.setToolTipText(_sectionOpen ? Messages.ExpandableWidget_Collapse : Messages.ExpandableWidget_Expand);
		
		final Image image = AAFPlugin.getImageDescriptor("resources/nav_component_filter_18x18.png").createImage(); //$NON-NLS-1$
        Label label = new Label(header, SWT.LEFT);
        label.setBackground(getBackground());
        // The fixed RGB colour (57, 87, 122) and the bold copy of the label's font are new
        // resources that must be disposed.
        final Color labelColor = new Color(this.getDisplay(), 57, 87, 122);
        label.setForeground(labelColor);
        label.setImage(image);
        // Appending an empty string turns a null name into the text "null" rather than passing
        // null to setText.
        label.setText(_headerName + ""); //$NON-NLS-1$
        FontData newData = label.getFont().getFontData()[0];
		newData.setStyle(newData.getStyle() | SWT.BOLD);
		final Font labelFont = new Font(this.getDisplay(), newData);
		label.setFont(labelFont);
		// All five resources, including the twisty images shared with the button, are released
		// when the label is disposed, which happens when this widget is disposed.
		label.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				image.dispose();
				labelColor.dispose();
				labelFont.dispose();
				_imgClosed.dispose();
				_imgOpen.dispose();
			}
		});
				
		hpbutton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent event) {
				
			}
			// The body is hidden or shown and the icon and tooltip are swapped before the flag is
			// flipped. SectionComponent.computeSize reads that flag, so both layout calls come
			// after the flip to take space from, or give it back to, this widget and its parent.
			public void widgetSelected(SelectionEvent event) {				
				if (_sectionOpen) {
					_sectionBody.setVisible(false);
					hpbutton.setImage(_imgClosed);
					hpbutton.setToolTipText(Messages.ExpandableWidget_Expand);
				} else {				
					_sectionBody.setVisible(true);
					hpbutton.setImage(_imgOpen);
					hpbutton.setToolTipText(Messages.ExpandableWidget_Collapse);
				}
				_sectionOpen = !_sectionOpen;				
				layout(true);		
				getParent().layout(true);
				
				// Each toggle is saved, so the next widget created starts in the same state.
				setExpandStatus();
			}
		});
				
		_sectionBody = new SectionComponent(filterComp, SWT.NONE);		
		_sectionBody.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));		
		_sectionBody.setVisible(_sectionOpen);

		return filterComp;
	}
	
    /**
     * Stores the state of the section (open/close)
     */
    private void setExpandStatus() {
        AAFPlugin.getDefault().getPluginPreferences().setValue(EXPAND_STATUS_PREF, _sectionOpen);
    }
	
	/**
	 * The body composite reports a height of 0 while collapsed, so the grid layout gives it no
	 * space even though it stays in the widget tree.
	 */
	private class SectionComponent extends Composite {
		
		public SectionComponent(Composite parent, int style) {
			super(parent, style);
			this.setBackground(parent.getBackground());
			
			GridLayout layout = new GridLayout();			
			layout.marginHeight = 0;
			layout.marginWidth = 5;
			layout.marginTop = 4;
			layout.marginBottom = 0;
			layout.verticalSpacing = 0;
			this.setLayout(layout);
		}
		
		public Composite getContentComposite(){
			return this;
		}
		
		public Point computeSize(int widthHint, int heightHint, boolean changed){
			Point point = super.computeSize(widthHint, heightHint, changed);
			// Example: a body measuring 200x120 reports 200x120 when open and 200x0 when
			// collapsed, keeping its width.
			if (_sectionOpen) {
				return point;
			}else{
				return new Point(point.x, 0);
			}		
		}
	}	
	
	/**
	 * Callers add their controls to the returned composite, which is the section body.
	 */
	public Composite getContentComposite(){
		return _sectionBody.getContentComposite();
	}

}
