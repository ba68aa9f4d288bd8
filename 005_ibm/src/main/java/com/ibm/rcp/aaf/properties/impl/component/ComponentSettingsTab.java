/*
 * Property tab that shows component settings in a scrollable area, with a title-and-description
 * section above the user preference section. Both sections come from the injected
 * `IComponentSettingsUIFactory`, so `setComponentSettingsUIFactory` must be called before
 * `createControl`. `createControl` casts the factory results to
 * `DefaultComponentSettingsComposite` and `AdvancedPreferenceComposite`. `getComponentCategory`
 * reads from the default section and so needs `createControl` to have run. Lifecycle callbacks
 * such as `activating`, `deActivating` and `dispose` only log, and `deActivating` always returns
 * true.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.properties.IPropertyTabEx;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IPaletteTabProvider;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IComponentSettingsUIFactory;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTab2;

import java.util.logging.Logger;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Tab holder for the components
 */
public class ComponentSettingsTab extends AbstractPropertyTab implements IPropertyTabEx, IPaletteTabProvider, IPropertyTab2
{
  private Logger _logger = Logger.getLogger(ComponentSettingsTab.class.getPackage().getName());
  private static final String CLAZZ = ComponentSettingsTab.class.getName();
  
  /**
   * Default component settings composite
   */
  private DefaultComponentSettingsComposite _defaultCompSettings;
  /**
   * Advanced (userdefined) preferences
   */
  private AdvancedPreferenceComposite _userPrefs;
  private ScrolledComposite _sComposite;
  
  private IComponentSettingsUIFactory _uiFactory;
  
  
  /**
   * `isFixedContent` is only logged, not stored.
   */
  public ComponentSettingsTab(boolean isFixedContent)
  {
    _logger.entering(CLAZZ, "ComponentSettingsTab",new Boolean(isFixedContent));
    
    _logger.exiting(CLAZZ, "ComponentSettingsTab");
  }
  

  /**
   * Only logs; the component data is not kept by this tab.
   */
  public void setComponentData(ComponentData componentData)
  {
    _logger.entering(CLAZZ, "setComponentData",componentData);

    _logger.exiting(CLAZZ, "setComponentData");
  }

  public void activating()
  {
    _logger.entering(CLAZZ, "activating");
    
    _logger.exiting(CLAZZ, "activating");
  }

  /**
   * Places one single-column composite holding both sections inside a scrolled composite that
   * scrolls both ways. The expand flags stretch the content to fill a larger viewport.
   */
  public Control createControl(Composite parent)
  {
    _logger.entering(CLAZZ, "createControl",parent);
    
    _sComposite = new ScrolledComposite(parent,SWT.H_SCROLL | SWT.V_SCROLL);
    _sComposite.setLayout(new FillLayout());
    
    Composite parent2 = new Composite(_sComposite, SWT.NONE);
    GridData gd = new GridData();
    gd.grabExcessHorizontalSpace = true; 
    parent2.setLayoutData( gd );
    
    GridLayout gl = new GridLayout();
    gl.numColumns = 1;
    parent2.setLayout( gl );
  
    GridData gd4 = new GridData(GridData.FILL_HORIZONTAL);
    gd4.grabExcessHorizontalSpace = true;
    _defaultCompSettings = (DefaultComponentSettingsComposite) _uiFactory.addTitleAndDescArea(parent2);
    _defaultCompSettings.setLayoutData( gd4 );
        
    GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
    gd2.grabExcessHorizontalSpace = true;
    _userPrefs = (AdvancedPreferenceComposite)_uiFactory.addComponentPreferencesArea(parent2);
    _userPrefs.setLayoutData( gd2 );

    _sComposite.setExpandHorizontal( true );
    _sComposite.setExpandVertical( true );
    // The minimum size comes from the content's preferred size, so it must be computed after both
    // sections exist. Scrollbars appear when the viewport is smaller than that size.
    _sComposite.setMinSize(parent2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    _sComposite.setContent(parent2);
    
    _logger.exiting(CLAZZ, "createControl");
      
    return _sComposite;
  }

  public boolean deActivating()
  {
    _logger.entering(CLAZZ, "deActivating");
    
    _logger.exiting(CLAZZ, "deActivating", new Boolean(true));
    return true;
  }

  
  public void dispose()
  {
    _logger.entering(CLAZZ, "dispose");
    
    _logger.exiting(CLAZZ, "dispose");
  }

  
  public Image getImage()
  {
    _logger.entering(CLAZZ, "getImage");
    // Each call creates a new `Image` from the descriptor; SWT images hold native resources until
    // disposed.
    Image img = AAFPlugin.getImageDescriptor("/resources/Component_Settings_16x16.png").createImage();      
    _logger.exiting(CLAZZ, "getImage",img);
    return img;
  }

  
  public String getTitle()
  {
    _logger.entering(CLAZZ, "getTitle");

    _logger.exiting(CLAZZ, "getTitle", Messages.ComponentSettingsTab_componentTitle);
    return Messages.ComponentSettingsTab_componentTitle;
  }
  

  public void setPropertyManager(IPropertyManager manager) {
    // `propMgr` is inherited from `AbstractPropertyTab`.
    this.propMgr = manager;
  }
    
 
  public String getDescription() {
    return Messages.TabbedDialogDescriptions_CompSettings;
  }
  

  public String getComponentCategory()
  {
    return _defaultCompSettings.getComponentCategory();
  }
  
  
  public void setComponentSettingsUIFactory(IComponentSettingsUIFactory uiFactory)
  {
    this._uiFactory = uiFactory;
  }
  
}
