/*
 * Builds an SWT panel that lists a component's user-defined preferences in titled sections, each
 * with an editor loaded at run time. The constructor copies the component's preferences into
 * `prefs`. `init` then asks `getGroups` for the distinct group names and, for each one, draws a
 * titled separator and calls `addPrefUI`; a final pass handles ungrouped preferences. `addPrefUI`
 * loads each preference's type class from its bundle and has `addDynamicUI` build the row. It
 * records each built editor in `_map` and removes that preference from `prefs`. `activate` copies
 * values from the preference manager into the editors in `_map`, `deactivate` writes them back,
 * and the Restore button resets them.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.UserDefinedPreference;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.PreferenceUtil;
import com.ibm.rcp.ca.utils.componentconfig.IAdvancedComponentPreferenceType;
import com.ibm.rcp.ca.utils.componentconfig.IComponentPreferenceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.osgi.framework.Bundle;

public class AdvancedPreferenceComposite extends Composite
{
  private static final Logger _logger = Logger
      .getLogger(AdvancedPreferenceComposite.class
          .getPackage().getName());
  private static final String CLAZZ = AdvancedPreferenceComposite.class.getName();
  
  private Composite _group;
  private ComponentData _compData;
  /**
   * Maps each `UserDefinedPreference` to the `IComponentPreferenceType` editor built for it. Only
   * preferences whose type loaded get an entry, so `activate`, `deactivate` and Restore reach only
   * those.
   */
  private Map _map = new HashMap();
  /**
   * Shared with advanced preference types in `addDynamicUI`, and read and written by `activate`
   * and `deactivate`.
   */
  private ComponentPreferenceManager _prefMgr;
  /**
   * Working copy of the preferences still to place. `addPrefUI` removes each preference once its
   * editor row is built, so each later pass sees only what remains.
   */
  ArrayList prefs;


  /**
   * 
   * @param parent
   * @param style
   * @param data
   * @param prefMgr
   */
  public AdvancedPreferenceComposite(Composite parent, int style,ComponentData data,ComponentPreferenceManager prefMgr)
  {
    super(parent, style);

    _logger.entering(CLAZZ, "AdvancedPreferenceComposite", new Object[] {parent, new Integer(style),data,prefMgr} );

    _compData = data;
    _prefMgr = prefMgr;

    // With no component data the constructor returns before any layout or `init` call, leaving
    // `prefs` and `_group` null.
    if (_compData == null) return;
    
    prefs = new ArrayList();
    prefs.addAll(_compData.getUserDefinedPrefs());
    
    // The outer layout is one column holding `_group`. `_group` has three columns (name label,
    // editor, button area), and each row `addDynamicUI` adds fills all three cells.
    GridLayout gridLayouts = new GridLayout(1, false);
    gridLayouts.marginTop = 0;
    gridLayouts.marginBottom = 0;
    gridLayouts.marginHeight = 0;
    setLayout(gridLayouts);
    GridLayout gl = new GridLayout(3, false);
    gl.marginTop = 0;
    gl.marginBottom = 0;
    gl.marginHeight = 0;
    
    _group = new Composite(this, SWT.NONE);
    _group.setLayout(gl);
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.grabExcessHorizontalSpace = true;
    _group.setLayoutData( gd );
    
    init();
    _logger.exiting(CLAZZ, "AdvancedPreferenceComposite");
  }
 

  /**
   * init controls
   */
  public void init()
  {
    _logger.entering(CLAZZ, "init");
    
    if (prefs.size()<=0) return;
 
    // Sections follow first appearance. For example, preferences with groups A, null, B, A give
    // sections A then B, and the ungrouped row comes last.
    List l =  getGroups(prefs);
    for (int i=0; i < l.size(); i++)
    {
      createSpacerComposite((String)l.get(i));
      addPrefUI(_group,(String)l.get(i));
    }
    createSpacerComposite(null);
    // After the group passes, `prefs` holds only entries not yet placed. The ungrouped pass and
    // its closing separator run only if some remain.
    if (prefs.size() != 0)
    {
      addPrefUI(_group,null);
      createSpacerComposite(null);
    }
    
    
    // The button spans all three columns and is right-aligned, so it sits below every section.
    Button restore = new Button(_group, SWT.PUSH);
    restore.setText(Messages.AdvancedComponentProperties_Restore);
    GridData gd = new GridData();
    gd.horizontalSpan = 3;
    gd.horizontalAlignment = SWT.END;
    restore.setLayoutData(gd);
    restore.addSelectionListener(new SelectionListener() {

      public void widgetDefaultSelected(SelectionEvent event) {
        widgetSelected(event);
      }

      // For each registered editor, fetches the initial preferences using the component reference
      // as both element and action id, with run-time prompting off. It then sets the editor from
      // each entry that has the same id.
      public void widgetSelected(SelectionEvent event) {
        
        //Map contains the ui controls to what the are mapped
        Set keys = _map.entrySet();
        
        for (Iterator i=keys.iterator(); i.hasNext();)
        {
          Entry e = (Entry)i.next();
          //userPref
          UserDefinedPreference up = (UserDefinedPreference)e.getKey();
          //ui for userPref
          IComponentPreferenceType ui = (IComponentPreferenceType)e.getValue();
          String actionID = up.getComponentReference();
          String elementID = up.getComponentReference();
          boolean rprompt = false;  //runtime 
          ArrayList ar = (ArrayList) PreferenceUtil.getInitialUserPrefs(elementID, actionID, rprompt);
          
          for (int j=0; j < ar.size(); j++)
          {
            UserDefinedPreference newUserPref = (UserDefinedPreference)ar.get(j);
            // If several initial entries share the id, the last one found sets the final value.
            if (up.getId().equals(newUserPref.getId()))
            {
              ui.setValue(newUserPref.getValue());
            }
          }
        }

      }
      
    });
    
    _logger.exiting(CLAZZ, "init");

  }
    
  /**
   * Creates a spacer/label composite
   */
  private void createSpacerComposite(String grp)
  {
    // Draws one full-width row of three cells: a separator, then a centred group title (or a
    // second separator when `grp` is null), then a separator. A top margin of 5 spaces the
    // sections apart.
    _logger.entering(CLAZZ, "createSpacerComposite", grp);
    
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalSpan = 3;

    Composite cmp = new Composite( _group, SWT.NONE);
    
    GridLayout gl = new GridLayout(3, false);
    gl.marginTop = 5;
    gl.marginBottom = 0;
    gl.horizontalSpacing = 0;
    cmp.setLayout(gl);
    cmp.setLayoutData( gd );
    
    Label first = new Label(cmp, SWT.HORIZONTAL|SWT.SEPARATOR);
    GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
    gd3.grabExcessHorizontalSpace = true;
    first.setLayoutData(gd3);
    if (grp != null)
    {
      Label second = new Label(cmp, SWT.NONE);
      second.setAlignment(SWT.CENTER);
      second.setText(grp);
    }
    else
    {
      Label second = new Label(cmp, SWT.HORIZONTAL|SWT.SEPARATOR);
      GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
      gd2.grabExcessHorizontalSpace = true;
      second.setLayoutData(gd2);
    }
    
    Label three = new Label(cmp, SWT.HORIZONTAL|SWT.SEPARATOR);
    GridData gd4 = new GridData(GridData.FILL_HORIZONTAL);
    gd4.grabExcessHorizontalSpace = true;
    three.setLayoutData(gd4);
    
    _logger.exiting(CLAZZ, "init");    
  }
  
  
  /**
   * Loads current values from the preference manager into every registered editor. An id with no
   * stored value (null) leaves the editor unchanged.
   */
  public void activate()
  {
    _logger.entering(CLAZZ, "activate");
    //Map contains the ui controls to what the are mapped
    Set keys = _map.entrySet();
    
    for (Iterator i=keys.iterator(); i.hasNext();)
    {
      Entry e = (Entry)i.next();
      //userPref
      UserDefinedPreference up = (UserDefinedPreference)e.getKey();
      //ui for userPref
      IComponentPreferenceType ui = (IComponentPreferenceType)e.getValue();

      String pval = _prefMgr.findValue(up.getId());
      if (pval != null)
        ui.setValue(pval);
    }
    
    _logger.exiting(CLAZZ, "activate");
  }
  
  /**
   * Writes each editor's value back under its preference id. A null editor value is skipped, so it
   * never overwrites a stored value.
   */
  public void deactivate()
  {
    _logger.entering(CLAZZ, "deactivate");

    //Map contains the ui controls to what the are mapped
    Set keys = _map.entrySet();
    
    for (Iterator i=keys.iterator(); i.hasNext();)
    {
      Entry e = (Entry)i.next();
      //userPref
      UserDefinedPreference up = (UserDefinedPreference)e.getKey();
      //ui for userPref
      IComponentPreferenceType ui = (IComponentPreferenceType)e.getValue();
      String newval = ui.getValue();
      if (newval != null)
        _prefMgr.setProperty(up.getId(), newval);
    }

    _logger.exiting(CLAZZ, "deactivate");
  }
  
  /**
   * Adds UI elements and registers with prefmgr
   * 
   * @param parent
   * @param group
   */
  private void addPrefUI(Composite parent, String group)
  {
    // Makes one pass over `prefs` for a single group, where null means ungrouped. Each remaining
    // preference, including those of other groups, has its type class loaded from the named bundle
    // and created through its no-argument constructor. A missing bundle or class goes to the
    // `ClassNotFoundException` branch.
    _logger.entering(CLAZZ, "addPrefUI",new Object[] {parent,group});
    List removeList = new ArrayList();
    
    for (int i=0; i< prefs.size(); i++)
    {
      UserDefinedPreference up = (UserDefinedPreference)prefs.get(i);
      try
      {
        Bundle b = Platform.getBundle(up.getPlugin());
        if (b == null)
        {
          throw new ClassNotFoundException();
        }
        Class c = b.loadClass(up.getClassName());
        if (c == null)
        {
          throw new ClassNotFoundException();
        }
        Object o = c.newInstance();
        
        // An instance that is not an `IComponentPreferenceType` gets no row and stays in `prefs`.
        if (o instanceof IComponentPreferenceType)
        {
          IComponentPreferenceType cpt = (IComponentPreferenceType) o;
          
          if (up.getGroup()!= null && up.getGroup().equals(group))
          {
            addDynamicUI(parent, up, cpt);
            removeList.add(up);
          }
          else if( ((up.getGroup() == null) && group==null))
          {
            addDynamicUI(parent, up, cpt);
            removeList.add(up);
          }

        }     
        
      }  catch (IllegalAccessException e) {
        // A type that cannot be created shows an error row in its own group, but the preference is
        // not removed.
        addTypeErrorRow(parent, up, group);
        _logger.severe("Type not defined");
      } catch (InstantiationException e) {
        addTypeErrorRow(parent, up, group);
        _logger.severe("Type not defined");
      } catch (ClassNotFoundException e) {  
        // The reference test matches the ungrouped pass (both null), and the `equals` test matches
        // named groups.
        if (up.getGroup()== group )
        {
          addDynamicUI(parent, up, null);
        }
        else if (group != null && up.getGroup() != null && up.getGroup().equals(group) )
        {
          addDynamicUI(parent, up, null);
        }
        _logger.severe("Type not defined");
      }
    }
    
    // Removal waits until after the loop so the indexes used above stay valid.
    for (int i=0; i<  removeList.size(); i++)
    {
      prefs.remove(removeList.get(i));
    }
    
    _logger.exiting(CLAZZ, "addPrefUI");
  }

  /**
   * Adds an error row for a preference whose type could not be created, if it belongs to group.
   */
  private void addTypeErrorRow(Composite parent, UserDefinedPreference up, String group)
  {
    // For example, group null with a preference group of null matches by `==`, and "A" with "A"
    // matches by `equals`.
    if (up.getGroup() == group || (group != null && group.equals(up.getGroup())))
    {
      addDynamicUI(parent, up, null);
    }
  }
  
  /**
   * 
   * @param parent
   * @param up
   * @param ui
   */
  private void   addDynamicUI(Composite parent, UserDefinedPreference up,IComponentPreferenceType ui)
  {
    // With a type, the row is the name label, the control built with the preference's
    // restrictions, and the button area. An empty label fills the third cell when the type
    // supplies no button area, so the next row starts in column one.
    _logger.entering(CLAZZ, "addDynamicUI",new Object[] {parent,up,ui});
    
    Label l = new Label(parent, SWT.NONE);
    l.setText(up.getName());
    GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
    gd2.grabExcessHorizontalSpace = true;
    
    Control otherControl = null;
    if (ui != null)
    {
      if (ui instanceof IAdvancedComponentPreferenceType)
      {
        IAdvancedComponentPreferenceType iCompPrefType = (IAdvancedComponentPreferenceType)ui;
        // Advanced types receive the preference manager before their control is built.
        iCompPrefType.setPropertyManager(_prefMgr);
      }
      Control c = ui.createControl( parent,up.getRestrictions() );

      if (c != null)
      {
        c.setLayoutData(gd2);
      }
     
      otherControl = ui.createButtonArea(parent);
      if (otherControl == null)
      {
        new Label(parent, SWT.NONE);
      }
     
      // The editor starts with the preference's own value, then is registered so `activate`,
      // `deactivate` and Restore can reach it.
      ui.setValue(up.getValue());
      _map.put(up,ui);
      
      setHelp(l, c,otherControl,up);
    }
    else
    {
      // With no type instance, the row shows the name, an error message naming the type, and an
      // empty filler cell.
      Label label = new Label(parent,SWT.NONE);
      label.setText(NLS.bind(Messages.AdvancedPreferenceComposite_Error,up.getType()));
      new Label(parent, SWT.NONE);
    }
  
    _logger.exiting(CLAZZ, "addDynamicUI");
  }
  
  private void setHelp(Label l, Control c, Control otherControl, UserDefinedPreference up)
  {
    // The name label gets only the tooltip. The editor and button area, and their direct children
    // when they are composites, get both the help context and the tooltip; deeper descendants are
    // not reached.
    String helpctxtid = up.getHelpContextId();
    String helptooltip = up.getHelpTooltip();
    if (l != null)
    {
      if (helptooltip != null)
      {
        l.setToolTipText(helptooltip);
      }
      
    }
    if (c != null)
    {
      if (helpctxtid != null)
        AAFPlugin.addHelpContext(c,helpctxtid);
      if (helptooltip != null)
      {
        c.setToolTipText(helptooltip);
      }
      if (c instanceof Composite)
      {
        Composite comp = (Composite)c;
        Control[] contrls = comp.getChildren();
        for (int i=0; i<contrls.length; i++)
        {
          Control z = contrls[i];
          if (z != null)
          {
            if (helpctxtid != null)
              AAFPlugin.addHelpContext(z,helpctxtid);
            if (helptooltip != null)
            {
              z.setToolTipText(helptooltip);
            }
          }
        }
      }
    }
    if (otherControl != null)
    {
      if (helpctxtid != null)
        AAFPlugin.addHelpContext(otherControl,helpctxtid);
      if (helptooltip != null)
      {
        otherControl.setToolTipText(helptooltip);
      }
      if (otherControl instanceof Composite)
      {
        Composite comp = (Composite)otherControl;
        Control[] otherControls = comp.getChildren();
        for (int i=0; i<otherControls.length; i++)
        {
          Control z = otherControls[i];
          if (z != null)
          {
            if (helpctxtid != null)
              AAFPlugin.addHelpContext(z,helpctxtid);
            if (helptooltip != null)
            {
              z.setToolTipText(helptooltip);
            }
          }
        }
      }
    }
    
  }
  
  
  /**
   * unique groups of user preferences, in order of first appearance
   */
  private List getGroups(List ups)
  {
    // Ungrouped (null) preferences add no entry here; `init` handles them in its final pass.
    _logger.entering(CLAZZ, "getGroups",ups);
    
    ArrayList grouplist = new ArrayList();
    for (int i=0; i<ups.size(); i++)
    {
      UserDefinedPreference up = (UserDefinedPreference)ups.get(i);
      String grp = up.getGroup();
      if (grp != null && !grouplist.contains(grp))
      {
        grouplist.add(grp);
      }
    }
    
    _logger.exiting(CLAZZ, "getGroups",grouplist);
    return grouplist;
  }
  
  
}
