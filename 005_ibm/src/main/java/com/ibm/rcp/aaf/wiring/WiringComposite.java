/*
 * Builds the wiring editor panel: a wrapping help label, a three-column row of buttons, and a
 * bordered area whose Draw2d FigureCanvas shows a WiringDiagram. The buttons add pages to the
 * diagram (another page, the side shelf page or the app shelf page) or open a WiringTableViewer
 * that lists wires. Button enablement comes from the WiringModel singleton and the diagram's open
 * and unused pages, through enableDisableIncludeAnotherPage and checkViewAllWiresEnabled. A model
 * listener refreshes the View All Wires button when wires change, and is removed when the panel is
 * disposed. Accessibility listeners expose the diagram's figures to assistive tools, using each
 * figure's hashCode as its child ID.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleControlAdapter;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * This class represents the Wiring Composite.
 *
 */
public class WiringComposite extends Composite
{    
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
    
	private WiringDiagram _wiringDiagram;
	private FigureCanvas _fc;

    private Button _includeAnotherPageBtn;
    private Button _includeSideShelfBtn;
    private Button _includeAppShelfBtn;
    private Button _viewAllWiresBtn;
	/**
	 * Holds the table viewer opened by the most recent View All Wires click; update() refreshes it
	 * while it is non-null.
	 */
	protected WiringTableViewer wiringViewer;
    
	/**
	 * Constructor
	 * 
     * @param parent - parent of this composite
     * @param style - SWT style
     */
    public WiringComposite(Composite parent, int style) 
    {
		super(parent, style);
		// The static default is overwritten by each new instance, so getDefault() returns the most
		// recently built composite.
		s_default = this;
		setLayout(new GridLayout());
		
		Label desc = new Label(this, SWT.WRAP);
		desc.setText(Messages.WiringComposite_HowToUse);
		// The label grabs horizontal surplus but not vertical, so its text wraps at the
		// composite's width and the canvas below takes the leftover height.
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 0, 0);
		desc.setLayoutData(gd);
				
        Composite nav = new Composite(this, style);
        // Three columns for four buttons: the fourth button, View All Wires, wraps onto a second
        // row.
        nav.setLayout(new GridLayout(3, false));
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
	    gd.horizontalAlignment = SWT.FILL;
	    nav.setLayoutData(gd);
        
		_includeAnotherPageBtn = new Button(nav, SWT.PUSH);
		_includeAnotherPageBtn.setText(Messages.WiringDialog_IncludeAnotherPage);
        // Starts disabled; enableDisableIncludeAnotherPage turns it on once the diagram reports at
        // least one unused page.
        _includeAnotherPageBtn.setEnabled(false);
        
        _includeAnotherPageBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                handleIncludeAnotherPage(_includeAnotherPageBtn);
            }
        });
        
        AAFPlugin.getEditModeController().getShelfManager().buildSideShelfCompList();
        
        _includeSideShelfBtn = new Button(nav, SWT.PUSH);
        _includeSideShelfBtn.setEnabled(false);
        _includeSideShelfBtn.setText(Messages.WiringDialog_IncludeSideShelfComponents);
        _includeSideShelfBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
               handleIncludeSideShelf();
            }
        });
    
        _includeAppShelfBtn = new Button(nav, SWT.PUSH);
        _includeAppShelfBtn.setText(Messages.WiringComposite_includeAppShelfComponents);
        _includeAppShelfBtn.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		handleIncludeAppShelf();
        	}
        });
        
        // The app shelf button starts enabled only if the shelf manager holds at least one
        // component, for example 0 components leaves it disabled; enableDisableIncludeAnotherPage
        // applies the same test and also requires that the app shelf page is not already open.
        if(AAFPlugin.getEditModeController().getShelfManager().getAllComponents().size() > 0 ) {
        	setAppShelfButtonEnabled(true);
        } else {
        	setAppShelfButtonEnabled(false);
        }
        
         
        _viewAllWiresBtn = new Button(nav, SWT.PUSH);
        // Captured because inside the anonymous adapter below, 'this' refers to the adapter and
        // not to the composite.
        final WiringComposite thisComp = this;
        _viewAllWiresBtn.setText(Messages.WiringDialog_ViewAllWires);
        _viewAllWiresBtn.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e){
        		// Each click builds a new viewer and replaces the field, so update() refreshes
        		// only the viewer opened last.
        		wiringViewer = new WiringTableViewer(thisComp.getShell(), thisComp);
        		wiringViewer.open();
        		
        	}
        });
        
        // Must run after _viewAllWiresBtn is assigned, because checkViewAllWiresEnabled
        // dereferences it.
        checkViewAllWiresEnabled();
		        
        AAFPlugin.addHelpContext(nav, AAFHelpContexts.WIRING);
        
        if (AAFPlugin.isHoverHelpEnabled()) {
    		_includeAnotherPageBtn.setToolTipText(HoverHelpMessages.Wiring_IncludeAnotherPage);
    		_viewAllWiresBtn.setToolTipText(HoverHelpMessages.Wiring_ViewAll);
    	}
        
        final WiringModel wiringModel = WiringModel.getModel();
        final PropertyChangeListener wireListener = new PropertyChangeListener() {
        
			public void propertyChange(PropertyChangeEvent evt) {

				// Only "wire" property changes recompute the View All Wires button; other model
				// events are ignored here.
				if( "wire".equals(evt.getPropertyName()) )
				checkViewAllWiresEnabled();
				
			}
        
        };
        wiringModel.addPropertyChangeListener(wireListener);
        // The model is a shared singleton that outlives this widget, so the listener is removed on
        // dispose; otherwise later wire changes would call into a disposed button.
        addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				wiringModel.removePropertyChangeListener(wireListener);
			}
        });
        
		// A zero-spacing, zero-margin grid lets the canvas fill the bordered container completely.
		Composite targetComp = new Composite(this, SWT.BORDER);
		targetComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		targetComp.setLayout(layout);
		_fc = new FigureCanvas(targetComp);
		_wiringDiagram = new WiringDiagram(_fc);

		_fc.setFocus();

		// add context listener
		if(!AAFPlugin.isLinux){
			// On right-click a fresh menu is built and filled by the diagram, then a nested event
			// loop runs until the menu is hidden or disposed, and the menu is disposed afterwards,
			// so each popup's resources are released before the next one. This listener is skipped
			// on Linux.
			_fc.addListener(SWT.MenuDetect, new Listener() {
				public void handleEvent(Event event) {
					// find the context menu for the designated location
					Menu menu = new Menu(_fc);
					_wiringDiagram.findContextMenu(menu);
					menu.setVisible(true);
					while (!menu.isDisposed() && menu.isVisible()) {
						if (!_fc.getDisplay().readAndDispatch()) {
							_fc.getDisplay().sleep();

						}
					}
					menu.dispose();
				}
			});			
		} 
		_fc.setLayout(new GridLayout());
		_fc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Making the viewport contents track both height and width sizes the diagram to the
		// visible area instead of to its preferred size.
		_fc.getViewport().setContentsTracksHeight(true);
		_fc.getViewport().setContentsTracksWidth(true);
		_fc.setContents(_wiringDiagram);

		// Add Accessible listener
		_fc.getAccessible().addAccessibleControlListener(
				new AccessibleControlAdapter() {
					// For the control itself the first top-level diagram figure's hashCode becomes
					// the child ID; if the layer is empty the ID stays CHILDID_SELF. Any other ID
					// is resolved to a figure with findAccChild and replaced by that figure's
					// hashCode.
					public void getChild(AccessibleControlEvent e) {
					    if (e.childID == ACC.CHILDID_SELF) {
					        if(_wiringDiagram.getDiagramLayer().getChildren().size() > 0) {
					            Object obj = ((IFigure) _wiringDiagram
                                        .getDiagramLayer().getChildren().get(0))
                                        .hashCode();
					            e.childID = ((Integer)obj).intValue();
					        }
					    }
                        else {
                            IFigure fig = _wiringDiagram.findAccChild(e.childID, _wiringDiagram);
                            if(fig != null) {
                                int id = fig.hashCode();
                                e.childID = id;
                            }
                        }
						super.getChild(e);
					}
				
					// A page figure reports its component count, a component figure its attribute
					// count, and any other result falls back to the number of top-level diagram
					// figures.
					public void getChildCount(AccessibleControlEvent e) {
						IFigure fig = _wiringDiagram.findAccChild(
								e.childID, _wiringDiagram);
						if(fig instanceof PageFigure) {
						    e.detail = ((PageFigure)fig).getComponents().size();
						}
						else if(fig instanceof ComponentFigure) {
						    e.detail = ((ComponentFigure)fig).getAttributes().size();
						}
						else {
						    e.detail = _wiringDiagram.getDiagramLayer()
							.getChildren().size();
						}
					}
				
					// Child IDs are the hashCodes of the diagram layer's direct children only, in
					// layer order; nested components and attributes are reached through getChild
					// and getChildCount.
					public void getChildren(AccessibleControlEvent e) {
						int i = 0;
						e.children = new Object[_wiringDiagram.getDiagramLayer()
								.getChildren().size()];
						for (Object child : _wiringDiagram.getDiagramLayer()
								.getChildren()) {
							e.children[i] = ((IFigure) child).hashCode();
							i++;
						}
					}
					
                   public void getFocus(AccessibleControlEvent e) {
                       if (e.childID == ACC.CHILDID_SELF) {
                           // For the control itself the reported focus is whatever figure
                           // findFocus returns; a null result leaves childID unchanged.
                           Figure fig = (Figure) _wiringDiagram.findFocus(_wiringDiagram);
                           if(fig != null) {
                               e.childID = fig.hashCode();
                           } 
                       }
                       super.getFocus(e);
                   }   
                   
                   public void getLocation(AccessibleControlEvent e) {
                       Figure fig = (Figure) _wiringDiagram.findAccChild(e.childID, _wiringDiagram);
                       if(fig != null) {
                           // Figure location is in canvas coordinates and is converted to display
                           // coordinates; width and height are copied from the bounds unchanged.
                           // An unresolved ID leaves the event fields untouched.
                           Point pt = _fc.toDisplay(fig.getLocation().getSWTPoint());
                           e.x = pt.x;
                           e.y = pt.y;
                           e.width = fig.getBounds().width;
                           e.height = fig.getBounds().height;   
                       }
                   }
                   
                   // Only ButtonFigure children are reported as push buttons; every other child
                   // and the control itself report the label role.
                   public void getRole(AccessibleControlEvent e) {
                       if(e.childID != ACC.CHILDID_SELF) {
                           Figure fig = (Figure) _wiringDiagram.findAccChild(e.childID, _wiringDiagram);
                           if(fig instanceof ButtonFigure) {
                               e.detail = ACC.ROLE_PUSHBUTTON;
                           }
                           else {
                               e.detail = ACC.ROLE_LABEL;   
                           }
                       }
                       else {
                           e.detail = ACC.ROLE_LABEL;
                       }
                   }
                   
                   public void getState(AccessibleControlEvent e) {
                       IFigure fig = _wiringDiagram.findAccChild(e.childID, _wiringDiagram);
                       // An ID that resolves to no figure leaves the event untouched.
                       if(fig == null) {
                           return;
                       }       
                       else if(fig instanceof PageFigure) {
                           if(((PageFigure) fig).isSelected()) {
                               e.detail = ACC.STATE_SELECTED;
                           }
                           else {
                               e.detail = ACC.STATE_NORMAL;
                           }
                       }	 
                       else if(fig instanceof ComponentFigure) {
                           if(((ComponentFigure) fig).isSelected()) {
                               e.detail = ACC.STATE_SELECTED;
                           }
                           else {
                               e.detail = ACC.STATE_SELECTABLE;
                           }
                       }
                       else if(fig instanceof PropertyFigure) {
                           if(((PropertyFigure) fig).isSelected()) {
                               e.detail = ACC.STATE_SELECTED;
                           }
                           else {
                               e.detail = ACC.STATE_SELECTABLE;
                           }
                       }
                       else if(fig instanceof ActionFigure) {
                           e.result = (Messages.WiringDialog_Action + ((AttributeFigure) fig).getName());
                       }
                       
                       // The focused bit is OR-ed into the state chosen above, so a selected page
                       // with focus reports STATE_SELECTED | STATE_FOCUSED.
                       if(fig.hasFocus()) {
                           e.detail |= ACC.STATE_FOCUSED;
                       }
                       
                   }

				});
		_fc.getAccessible().addAccessibleListener(new AccessibleAdapter() {	
            // The name is a localized prefix plus the figure's title or name, taken from the
            // focused figure for the control itself or the resolved figure for a child; figures of
            // other types leave e.result unchanged.
            public void getName(AccessibleEvent e) {
                Figure fig = null;
                if (e.childID == ACC.CHILDID_SELF) {
                    fig = (Figure) _wiringDiagram.findFocus(_wiringDiagram);
                } else {
                    fig = (Figure) _wiringDiagram.findAccChild(e.childID, _wiringDiagram);
                }

                if (fig instanceof PageFigure) {
                    e.result = Messages.WiringDialog_Page + ((PageFigure) fig).getTitle();
                } else if (fig instanceof ComponentFigure) {
                    e.result = Messages.WiringDialog_Component + ((ComponentFigure) fig).getTitle();
                } else if (fig instanceof PropertyFigure) {
                    e.result = Messages.WiringDialog_Property + ((AttributeFigure) fig).getName();
                } else if (fig instanceof ActionFigure) {
                    e.result = Messages.WiringDialog_Action + ((AttributeFigure) fig).getName();
                } else if(fig instanceof ButtonFigure) {
                    e.result = ((ButtonFigure)fig).getName();
                }
            }
        });

		// Registers this composite with WiringUtil once all child widgets and listeners exist.
		WiringUtil.setWiringComposite(this);
	}
	
	/**
	 * Pops up a menu directly under the given button listing the diagram's unused pages; choosing
	 * an item includes that page in the diagram.
	 */
	protected void handleIncludeAnotherPage(Button prevPage) {
		
        // The button's location is relative to its parent, so it is converted through the parent
        // to display coordinates, then shifted down by the button height; a button at display y
        // 200 with height 25 opens the menu at y 225.
        Point popupAt = prevPage.getParent().toDisplay(prevPage.getLocation());
        popupAt.y = popupAt.y + prevPage.getBounds().height;
        final Menu pageMenu = new Menu(prevPage.getParent());
        pageMenu.setLocation(popupAt);
        pageMenu.setVisible(true);
		//create the page menu
		
		
			Iterator i = _wiringDiagram.getUnusedPages().iterator();
			IPageManager pgMgr = AAFPlugin.getEditModeController()
					.getPageManager();
			while (i.hasNext()) {
				// Each entry is a page object ID; the page manager maps it to a page ID and then
				// to the title shown in the menu.
				String objId = (String) i.next();
				MenuItem mi = new MenuItem(pageMenu, SWT.NONE);
				mi.setText(pgMgr
						.getPageTitle(pgMgr.getPageIdFromObjectId(objId)));
				// The object ID is kept on the item so the shared-shape listener below can read it
				// back from the event source.
				mi.setData(objId);

				mi.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						MenuItem item = ((MenuItem) e.getSource());
						if (item.getData() instanceof String) {
							String objectId = (String) item.getData();
							_wiringDiagram.includeAnotherPage(objectId);
						}
					}
				});
			}
		
	
	}

    protected void handleIncludeSideShelf() {
        addSideShelfPage();
        
    }

	protected void enableSideShelfButton(boolean enable){
		_includeSideShelfBtn.setEnabled(enable);
		
	}
	
	
	public void setAppShelfButtonEnabled(boolean enable) {
		_includeAppShelfBtn.setEnabled(enable);
	}

	/**
	 * Assumes the model has a side shelf page, since its object ID is read without a null check;
	 * the button is disabled after the page is included so it cannot be added twice.
	 */
	protected void addSideShelfPage()
    {
        String pageId = WiringModel.getModel().getSideShelfPage().getObjectId();
        _wiringDiagram.includeAnotherPage(pageId);
        _includeSideShelfBtn.setEnabled(false);
    }
	
	protected void handleIncludeAppShelf() {
		// Without an app shelf page there is nothing to include, and the button keeps its current
		// state.
		if(WiringModel.getModel().getAppShelfPage() == null) {
			return;
		}
		Page appPage = WiringModel.getModel().getAppShelfPage();
		if(appPage != null) {
	        String pageId = appPage.getObjectId();
	        _wiringDiagram.includeAnotherPage(pageId);
		}
		// Disabled after inclusion because the app shelf page is now open.
		setAppShelfButtonEnabled(false);
	}
    
    /**
     * get the diagram
     * @return
     */
    public WiringDiagram getDiagram()
    {
        return _wiringDiagram;
    }

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Control#setFocus()
	 */
	public boolean setFocus()
	{
		// Focus goes to the canvas so keyboard input reaches the diagram.
		return _fc.setFocus();
	}
	
	/**
	 * Recomputes all three include buttons from the diagram and model. Include Another Page needs
	 * at least one unused page. The app shelf button needs its page not open and at least one
	 * shelf component. The side shelf button needs the page to exist, hold components and not be
	 * open; a side shelf page with 2 components that is not open enables it, and once
	 * addSideShelfPage opens it the button turns off.
	 */
	public void enableDisableIncludeAnotherPage() {
		_includeAnotherPageBtn.setEnabled(_wiringDiagram.getUnusedPages().size() > 0);
		WiringModel wiringModel = WiringModel.getModel();
		String appShelfId = null;
	       if(wiringModel.getAppShelfPage() != null) {
	       		appShelfId =wiringModel.getAppShelfPage().getObjectId();
	       }
	    
	    // When there is no app shelf page, appShelfId stays null and the test asks whether the
	    // open pages contain null.
	    this.setAppShelfButtonEnabled(!_wiringDiagram.getOpenPages().contains(appShelfId) && AAFPlugin.getEditModeController().getShelfManager().getAllComponents().size() > 0);
	   
	    String sideShelfId = null;
		if(wiringModel.getSideShelfPage() != null) {
			sideShelfId = wiringModel.getSideShelfPage().getObjectId();
			
		}
        
       
		this.enableSideShelfButton(sideShelfId != null && wiringModel.getSideShelfPage().getComponents().size() > 0 && !_wiringDiagram.getOpenPages().contains(sideShelfId));
	}
	
	// Walks up the parent chain to find the enclosing WiringComposite.
	static WiringComposite getWiringComposite(Composite parent)
	{
		if(parent instanceof WiringComposite)
			return (WiringComposite)parent;
		else if(parent != null)
			return getWiringComposite(parent.getParent());
		// Reached when the chain runs past the top-level shell without finding a WiringComposite.
		return null;
	}
	
	private static WiringComposite s_default;
	public static WiringComposite getDefault()
	{
		return s_default;
	}
	
    public void checkViewAllWiresEnabled(){
    	// Enabled only while the model has at least one wire.
    	_viewAllWiresBtn.setEnabled(WiringModel.getModel().getAllWires().size() > 0);
    }

	@Override
	public void update() {
		// After the normal SWT update, an opened wire table is refreshed so it shows current model
		// data.
		super.update();
		if(wiringViewer != null) {
			wiringViewer.getViewer().refresh(true);
		}
	}
}
