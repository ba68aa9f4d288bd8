package com.ibm.rcp.aaf.properties;

import com.ibm.rcp.aaf.core.ApplicationProperties;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.emc.IPageManager;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Small object that holds references to all of the objects that are needed to save the page properties.
 * This is necessary because the save method of IPropertyTab implementation doesn't directly pass in
 * certain objects needed to save.
 */
public class PagePropertiesItem {
    /**
     * The logger is named after the package, so its level is shared with the other classes in that
     * package.
     */
    private Logger _logger = Logger.getLogger( PagePropertiesItem.class.getPackage().getName() );
    /** The name of the class */
    private static final String CLAZZ = PagePropertiesItem.class.getName();

    private IPageManager _pm;
    private String _pageId;
    /**
     * Title and description maps are held by reference, not copied; SavePagePropertiesJob merges
     * them into the application properties.
     */
    private Map _title = null;
    private Map _desc = null;
    private ApplicationProperties _properties;
    private ComponentPreferenceManager _propMgr;
    private boolean _isTemplate;
    private String _name;
    private String _category;
    private boolean _isAppProps;

    /**
     * Default constructor
     * Initializes all values. Calling this is equivalent to setting all the values to null before using them.
     */
    public PagePropertiesItem() {
        _logger.entering( CLAZZ, "PagePropertiesItem" );
        this._pm = null;
        this._pageId = null;
        this._title = null;
        this._desc = null;
        this._properties = null;
        this._propMgr = null;
        // By default the item describes a component rather than a template, and not the
        // application properties.
        this._isTemplate = false;
        this._isAppProps = false;
        // Name and category start empty rather than null, because SavePagePropertiesJob calls
        // equals on them when saving a template.
        this._name = "";
        this._category = "";
        _logger.exiting( CLAZZ, "PagePropertiesItem" );
    }

    /**
     * Sets all the data for this item.
     * 
     * @param pm The PageManager that manages this page.
     * @param pageId The pageId of the page these properties are being changed for.
     * @param title The new title map.
     * @param desc The new description map.
     * @param props The ApplicationPropertiesItem which holds all of the props for the page.
     * @param propMgr The propMgr for the page (from the properties panes) which persists the data to the server
     * @param isTemplate boolean indicating if this is a template, otherwise it is a component
     * @param name the template name if there is one
     * @param category the template category if there is one
     * @param isAppProps indicates if the dialog is setting the application properties, which in turn require that the name/desc be set in the ApplicationPropertiesItem.properties
     */
    public void setAll( final IPageManager pm, final String pageId, final Map title, final Map desc, final ApplicationProperties props, final ComponentPreferenceManager propMgr, final boolean isTemplate, final String name, final String category, final boolean isAppProps ) {
        // The booleans are boxed because the logger takes its parameters as an Object array.
        _logger.entering( CLAZZ, "setAll", new Object[] {pm, pageId, title, desc, props, propMgr, new Boolean(isTemplate), name, category, new Boolean(isAppProps)} );
        this._pm = pm;
        this._pageId = pageId;
        this._title = title;
        this._desc = desc;
        this._properties = props;
        this._propMgr = propMgr;
        this._isTemplate = isTemplate;
        // Any value is stored as given, so a null here replaces the empty default; for a template
        // save, name and category must both be non-null.
        this._name = name;
        this._category = category;
        // When true, the title and description maps are copied into the properties' names and
        // descriptions on save.
        this._isAppProps = isAppProps;
        _logger.exiting( CLAZZ, "setAll" );
    }

    /**
     * @return Returns the _pm.
     */
    public IPageManager getPageManager() {
        _logger.entering( CLAZZ, "getPageManager" );
        // entering and exiting log at FINER, with exiting also recording the returned value.
        _logger.exiting( CLAZZ, "getPageManager", _pm);
        return this._pm;
    }

    /**
     * @param pm The _pm to set.
     */
    public void setPageManager(final IPageManager pm ) {
        _logger.entering( CLAZZ, "setPageManager", pm );
        this._pm = pm;
        _logger.exiting( CLAZZ, "setPageManager" );
    }

    /**
     * @return Returns the _pageId.
     */
    public String getPageId() {
        _logger.entering( CLAZZ, "getPageId" );
        _logger.exiting( CLAZZ, "getPageId", _pageId);
        return this._pageId;
    }

    /**
     * @param pageId The _pageId to set.
     */
    public void setPageId(final String pageId ) {
        _logger.entering( CLAZZ, "setPageId", pageId );
        this._pageId = pageId;
        _logger.exiting( CLAZZ, "setPageId" );
    }

    /**
     * @return Returns the _title.
     */
    public Map getTitle() {
        _logger.entering( CLAZZ, "getTitle" );
        _logger.exiting( CLAZZ, "getTitle", _title);
        return this._title;
    }

    /**
     * @param title The _title to set.
     */
    public void setTitle( final Map title ) {
        _logger.entering( CLAZZ, "setTitle", title );
        this._title = title;
        _logger.exiting( CLAZZ, "setTitle" );
    }

    /**
     * @return Returns the _desc.
     */
    public Map getDesc() {
        _logger.entering( CLAZZ, "getDesc" );
        _logger.exiting( CLAZZ, "getDesc", _desc);
        return this._desc;
    }

    /**
     * @param desc The _desc to set.
     */
    public void setDesc( final Map desc ) {
        _logger.entering( CLAZZ, "setDesc", desc );
        this._desc = desc;
        _logger.exiting( CLAZZ, "setDesc" );
    }

    /**
     * @return Returns the _properties.
     */
    public ApplicationProperties getProperties() {
        _logger.entering( CLAZZ, "getProperties" );
        _logger.exiting( CLAZZ, "getProperties", _properties);
        return this._properties;
    }

    /**
     * @param properties The _properties to set.
     */
    public void setProperties( final ApplicationProperties properties ) {
        _logger.entering( CLAZZ, "setProperties", properties );
        this._properties = properties;
        _logger.exiting( CLAZZ, "setProperties" );
    }

    /**
     * @return Returns the _propMgr.
     */
    public ComponentPreferenceManager getPropMgr() {
        _logger.entering( CLAZZ, "getPropMgr" );
        _logger.exiting( CLAZZ, "getPropMgr", _propMgr);
        return this._propMgr;
    }

    /**
     * @param propMgr The _propMgr to set.
     */
    public void setPropMgr( final ComponentPreferenceManager propMgr ) {
        _logger.entering( CLAZZ, "setPropMgr", propMgr );
        this._propMgr = propMgr;
        _logger.exiting( CLAZZ, "setPropMgr" );
    }

    /**
     * @return Returns the _isTemplate.
     */
    public boolean isTemplate() {
        _logger.entering( CLAZZ, "isTemplate" );
        _logger.exiting( CLAZZ, "isTemplate", new Boolean(_isTemplate));
        // The boolean is boxed only so it can be logged as the result.
        return this._isTemplate;
    }

    /**
     * @param isTemplate The _isTemplate to set.
     */
    public void setIsTemplate( final boolean isTemplate ) {
        _logger.entering( CLAZZ, "setIsTemplate", new Boolean(isTemplate) );
        this._isTemplate = isTemplate;
        _logger.exiting( CLAZZ, "setIsTemplate" );
    }

    /**
     * @return Returns the _name.
     */
    public String getName() {
        _logger.entering( CLAZZ, "getName" );
        _logger.exiting( CLAZZ, "getName", _name);
        return this._name;
    }

    /**
     * @param name The _name to set.
     */
    public void setName( final String name ) {
        _logger.entering( CLAZZ, "setName", name );
        this._name = name;
        _logger.exiting( CLAZZ, "setName" );
    }

    /**
     * @return Returns the _category.
     */
    public String getCategory() {
        _logger.entering( CLAZZ, "getCategory" );
        _logger.exiting( CLAZZ, "getCategory", _category);
        return this._category;
    }

    /**
     * @param category The _category to set.
     */
    public void setCategory( final String category ) {
        _logger.entering( CLAZZ, "setCategory", category );
        this._category = category;
        _logger.exiting( CLAZZ, "setCategory", category );
    }

    /**
     * @return Returns the _isAppProps.
     */
    public boolean isAppProps() {
        _logger.entering( CLAZZ, "isAppProps" );
        _logger.exiting( CLAZZ, "isAppProps", new Boolean(_isAppProps));
        return this._isAppProps;
    }

    /**
     * @param isAppProps The _isAppProps to set.
     */
    public void setIsAppProps( final boolean isAppProps ) {
        _logger.entering( CLAZZ, "setIsAppProps", new Boolean(isAppProps));
        this._isAppProps = isAppProps;
        _logger.exiting( CLAZZ, "setIsAppProps" );
    }

}
