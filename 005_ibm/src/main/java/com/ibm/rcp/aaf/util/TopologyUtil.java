package com.ibm.rcp.aaf.util;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;

import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.emf.common.util.EList;

/**
 * Utility class to manipulate a topology definition
 */
public class TopologyUtil {

    /** LOGGER */
    private static final Logger logger = Logger.getLogger(TopologyUtil.class.getPackage().getName());
    /** CLASS */
    private static final String CLAZZ = TopologyUtil.class.getName();

    // Prefs for component level 
    /** Preference for component dirty flag */
    public final static String PREF_DIRTY = "com.ibm.rcp.aaf.dirty";
    /** Preference for indicating the attribute that has been changed on the component/layout */
    public final static String PREF_CHANGED = "com.ibm.rcp.aaf.dirtyAttribute";
    /** Preference for indicating the attribute/preference that has been deleted on the component */
    public final static String PREF_DELETED = "com.ibm.rcp.aaf.deletedAttribute";
    /** Preference for indicating the locale that has been changed on the component */
    public final static String PREF_LOCALE = "com.ibm.rcp.aaf.dirtyLocale";
    /** Preference for indicating a component title to be deleted */
    public final static String PREF_LOC_TITLE_DEL = "com.ibm.rcp.aaf.deleteLocaleTitle";
    /** Preference for indicating a component description to be deleted */
    public final static String PREF_LOC_DESC_DEL = "com.ibm.rcp.aaf.deleteLocaleDesc";
    /** Preference for the Webapp object id */
    public final static String PREF_WEBID = "com.ibm.rcp.aaf.webappid";
    /** Preference for the Servlet object id */
    public final static String PREF_SERVLETID = "com.ibm.rcp.aaf.servletid";
    /** Preference for the Portlet App object id */
    public final static String PREF_PORTLETAPPID = "com.ibm.rcp.aaf.portletappid";
    /** Preference for the Portlet object id */
    public final static String PREF_PORTLETID = "com.ibm.rcp.aaf.portletid";
    /** Preference for the Portlet unique name */
    public final static String PREF_PORTLETNAME = "com.ibm.rcp.aaf.portletname";
    /** Preference to indicate which application made the edit */
    public final static String PREF_EDITINGAPPLICATION = "com.ibm.rcp.editingApplication";
    /** Preference to indicate enable or disable the close button, and the minimise/maximise actions */
    public final static String PREF_ENABLEWINDOWACTIONS = "com.ibm.rcp.component.enable.window.actions";
    /** Preference to contain the portal server url */
    public final static String PORTAL_URL = "com.ibm.rcp.aaf.portalUrl";
    /** Place holder portlet display name */
    public final static String PLACEHOLDER = "PlaceHolder_Portlet";
    /** Preference to contain the notes URL */
    public final static String NOTES_URL = "com.ibm.notes.notesurl";
    /** Preference to contain the notes URL */
    public final static String OLD_NOTES_URL = "notesurl";
    /** Preference to contain the PIM URL */
    public final static String PIM_URL = "com.ibm.rcp.csiviews.viewpart.dburl";

    // Prefs for shelf
    /** Preference for app container to indicate that a component is a shelf view */
    public final static String PREF_SHELF_VIEW = "com.ibm.rcp.shelfView";
    /** Preference for shelf view for the region (left or right) */
    public final static String PREF_SHELF_REGION = "com.ibm.rcp.shelfView.region";
    /** Preference for shelf view for its open / closed state */
    public final static String PREF_SHELF_STATE = "com.ibm.rcp.shelfView.state";
    /** Suffix for shelf view not visible */
    public final static String SHELF_VISIBLE_SUFFIX = "_2";
    /** Preference for shelf view visibility */
    public final static String SHELF_VISIBILITY_PREF = "com.ibm.rcp.shelfView.visibility";
    /** Value for SHELF_VISIBILITY_PREF for app active */
    public final static String SHELF_APP_ACTIVE   = "APP_ACTIVE";
    /** Value for SHELF_VISIBILITY_PREF for app open */
    public final static String SHELF_APP_OPEN   = "APP_OPEN";
    /** Value for shelf view region to indicate left shelf */
    public final static String SHELF_LEFT = "LEFT";
    /** Value for shelf view region to indicate right shelf */
    public final static String SHELF_RIGHT = "RIGHT";

    // Extension types
    /** Extension type for local portlets */
    public final static String EXTTYPE_LOCALPORTLET = "local portlet";
    /** Extension type for simple views */
    public final static String EXTTYPE_SIMPLEVIEW = "simple view";
    /** Extension type for app container */
    public final static String EXTTYPE_APPCONTAINER = "app container";
    /** Extension type for a generic app container */
    public final static String EXTTYPE_GENERICAPPCONTAINER = "generic app container";
    /** Extension type for EDITORS */
    public final static String EXTTYPE_EDITOR = "EDITOR";
    /** Extension type key */
    public final static String PREF_EXTTYPE = "com.ibm.rcp.extensionType";
    /** Hidden: indicates whether a page/portlet is hidden - unvisible */
    public final static String PREF_HIDDEN = "com.ibm.rcp.hidden";
    /** View Id : identifies the IBM AAF dynamic view id */
    public final static String PREF_VIEWID = "com.ibm.rcp.viewId";
    /** AAF preference name */
    public final static String PREF_AAF = "com.ibm.rcp.aaf";
    /** Indicates that the 'dirty' flag value is new */
    public static final String DIRTY_NEW = "new";
    /** Indicates that the 'dirty' flag value is dirty / modified */
    public static final String DIRTY_CHANGED = "modified";
    /** Indicates that the 'dirty' flag value is dirty: duplicate of above */
    public static final String DIRTY_MODIFIED = "modified";
    /** Indicates that the 'dirty' flag value is removed */
    public static final String DIRTY_REMOVED = "deleted";
    /** Determines whether a component was created by a User through AAF. */
    public final static String CREATED_BY_AAF = "com.ibm.rcp.aaf.createdByAAF";
    /** The value for an object id/audit id that needs to generated/assigned for/to a component yet. */
    public final static String TO_BE_ASSIGNED = "to_be_assigned";
    /** Indicates whether a part is closebale */
    public final static String CLOSEABLE = "com.ibm.rcp.closeable";
    /** Indicates whether to show the part title */
    public final static String SHOWTITLE = "com.ibm.rcp.showTitle";
    /** Indicates whether the part is moveable */
    public final static String MOVEABLE = "com.ibm.rcp.moveable";
    /** Indicates whether part is visible */
    public final static String VISIBLE = "com.ibm.rcp.visible";
    /** Property to hide actions from the Model */
    public final static String HIDE_ACTIONS = "com.ibm.rcp.aaf.wiring.hideActions";
    /** Property to hide parameters from the Model */
    public final static String HIDE_PROPS = "com.ibm.rcp.aaf.wiring.hideProps";
    /** Indicates that the shelf should be 'open' */
    public final static String SHELF_OPEN_SUFFIX = "_1";
    public static final String LANDMARK_EXPORT = "landmarks.export";
    public static final String LANDMARK_IMPORT = "landmarks.import";
    public static final String LANDMARK_IMPORT_WARNING = "landmarks.import.warning";
    
    /**
     * Add dirty flag to component
     * @param value String value to set the flag to, e.g. 'dirty'
     * @param prefs List of topology preferences
     */
    public static void setDirtyFlag(String value, List prefs) {

        // If component previously marked 'deleted' then no more changes are allowed.
        if (DIRTY_REMOVED.equals(getDirtyValue(prefs))) {
            // Once a component is marked deleted it stays deleted. Later "modified" or "new" calls
            // return here and cannot overwrite the deleted state.
            return;
        }
        // There is only ever one PREF_DIRTY entry per list. It is reused when present, and its
        // values are replaced rather than appended.
        Preference pref = TopologyUtil.findPreference(PREF_DIRTY, prefs);

        if (pref == null) {
            pref = BaseFactory.eINSTANCE.createPreference();
            pref.setName(PREF_DIRTY);
            prefs.add(pref);
        }
        // Clearing first keeps exactly one value, which is the one getDirtyValue reads at index 0.
        pref.getValue().clear();
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(value);
        pref.getValue().add(vString);

    }

    /**
     * Add dirty flag for locale to component
     * @param value String value to set the flag to, e.g. 'dirty'
     * @param prefs List of topology preferences
     */
    public static void setDirtyLocaleFlag(String value, List prefs) {

        // A new PREF_LOCALE entry is appended on every call, giving one entry per changed locale.
        // The component is then marked modified unless it is already deleted.
        Preference pref = BaseFactory.eINSTANCE.createPreference();
        pref.setName(PREF_LOCALE);
        prefs.add(pref);
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(value);
        pref.getValue().add(vString);
        setDirtyFlag(DIRTY_CHANGED, prefs);
    }

    /**
     * Add delete locale title flag for title locale
     * @param value String value of locale that needs to be removed
     * @param prefs List of topology preferences
     */
    public static void setDeleteLocaleTitle(String value, EList prefs) {

        // This is appended, not merged. handleDirtyFlags_navElm later consumes each marker and
        // removes the matching title locale.
        Preference pref = BaseFactory.eINSTANCE.createPreference();
        pref.setName(PREF_LOC_TITLE_DEL);
        prefs.add(pref);
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(value);
        pref.getValue().add(vString);
    }

    /**
     * Add delete locale desc flag for desc locale
     * @param value String value of locale to delete the Description for
     * @param prefs List of topology properties
     */
    public static void setDeleteLocaleDesc(String value, EList prefs) {

        Preference pref = BaseFactory.eINSTANCE.createPreference();
        pref.setName(PREF_LOC_DESC_DEL);
        prefs.add(pref);
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(value);
        pref.getValue().add(vString);
    }

    /**
     * Add dirty preference flag to component when changing preference values
     * 
     * @param name String preference name
     * @param prefs List of topology preferences
     */
    public static void addDirtyPreferenceFlag(String name, List prefs) {

        // If webappid , servletid, or portletappid change, don't add the modified flag
        if (name.equalsIgnoreCase(TopologyUtil.PREF_PORTLETAPPID)
            || name.equalsIgnoreCase(TopologyUtil.PREF_SERVLETID)
            || name.equalsIgnoreCase(TopologyUtil.PREF_WEBID)) {
            // The comparison ignores case. For the web app, servlet and portlet app id prefs, no
            // PREF_CHANGED marker is added and the dirty flag is left as it was.
            return;
        }

        // Each call appends a new PREF_CHANGED marker, even for a name that is already recorded.
        // doTidyDirtyLocaleAndPreferenceFlags and removePreferenceFlags remove every copy.
        Preference pref = BaseFactory.eINSTANCE.createPreference();
        pref.setName(PREF_CHANGED);
        prefs.add(pref);
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(name);
        pref.getValue().add(vString);
        setDirtyFlag(DIRTY_MODIFIED, prefs);
    }

    /**
     * Add dirty preference flag to component when deleting preference value
     *
     * @param name String preference name
     * @param prefs List of topology preferences
     */
    public static void addDeletedPreferenceFlag(String name, List prefs) {

        // The name stored here is the one doTidyDirtyLocaleAndPreferenceFlags later uses to remove
        // the real pref from the same list.
        Preference pref = BaseFactory.eINSTANCE.createPreference();
        pref.setName(PREF_DELETED);
        prefs.add(pref);
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(name);
        pref.getValue().add(vString);
        setDirtyFlag(DIRTY_MODIFIED, prefs);
    }

    /**
     * Get the dirty flag value.
     * @param prefs List of topology preferences
     * @return String value of dirty flag, null if no dirty flag preference not found
     */
    public static String getDirtyValue(List prefs) {
        // Only the first value is read, and it must be a base String; any other type fails the
        // cast. It returns null when the flag is absent or has no values.
        Preference pref = TopologyUtil.findPreference(PREF_DIRTY, prefs);
        if ((pref != null) && (pref.getValue().size() > 0)) {
            return ((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) pref.getValue()
                .get(0)).getValue();
        } else {
            return null;
        }
    }

    /**
     * Find a Preference instance.
     * @param name String name of the preference to find
     * @param prefs List of topology properties
     * @return Preference if found, otherwise null
     */
    public static Preference findPreference(String name, List prefs) {
        Preference returnPref = null;
        Preference checkPref;
        for (int i = 0; i < prefs.size(); i++) {
            checkPref = (Preference) prefs.get(i);
            // The first pref with an exactly equal name wins; the comparison is case sensitive.
            // Every pref in the list must have a non-null name.
            if (checkPref.getName().equals(name)) {
                returnPref = checkPref;
                break;
            }
        }
        return returnPref;
    }

    /**
     * Get the preference value form a preference object
     * @param values EList the preference value list
     * @return String the Value, or null if not found
     */
    public static String findPreferenceValue(EList values) {
        String returnValue = null;
        for (final Iterator i = values.iterator(); i.hasNext();) {
            final Object next = i.next();
            // Values that are not base Strings are skipped. The first base String found is
            // returned, or null if there is none.
            if (next instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) {
                returnValue =
                    ((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) next).getValue();
                break;
            }
        }
        return returnValue;
    }

    /**
    * Get Multiple value preference derived from a preference object. 
    * This will append all of the values in the list.
    * @param values EList the preference value list
    * @return String of all the values appended
    */
    public static String findPreferenceMultipleValues(EList values) {
        // The separator is added after every element except the last, even one that is not a base
        // String. So values "a", 5, "b" give "a;;b". An empty list gives "".
        String returnValue = "";
        for (final Iterator i = values.iterator(); i.hasNext();) {
            final Object next = i.next();
            if (next instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) {
                returnValue = returnValue + ((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) next).getValue();
            }

            if (i.hasNext()) {
                returnValue = returnValue + ";";
            }
        }

        return returnValue;
    }

    /**
     * Retrieves the Values in an Array List
     * @param values
     * @return Array List, never null.
     */
    public static List findPreferenceValues(EList values) {

        // Values that are not base Strings are dropped, so the list can be shorter than the input.
        List l = new ArrayList();
        for (final Iterator i = values.iterator(); i.hasNext();) {
            final Object next = i.next();
            if (next instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) {
                l.add(((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) next).getValue());
            }

        }

        return l;
    }

    /**
     * Create or update a Preference instance.
     * @param name String preference name
     * @param value String preference value
     * @param prefs List of topology properties
     * @return Preference
     */
    public static Preference createOrUpdatePreference(String name, String value, List prefs) {
        Preference pref = findPreference(name, prefs);
        if (pref == null) {
            // Add new preference
            pref = BaseFactory.eINSTANCE.createPreference();
            pref.setName(name);
            prefs.add(pref);
        }
        // All previous values are replaced by the single new value.
        pref.getValue().clear();
        // add value
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(value);
        pref.getValue().add(vString);
        // Setting a value always records the change and marks the component modified, except for
        // the three id prefs.
        addDirtyPreferenceFlag(name, prefs);
        return pref;
    }

    /**
     * Create or update a Preference instance.
     * @param name String preference name
     * @param values List preference values
     * @param prefs List of topology preferences
     * @return Preference
     */
    public static Preference createOrUpdatePreference(String name, List values, List prefs) {
        Preference pref = findPreference(name, prefs);
        if (pref == null) {
            // Add new preference
            pref = BaseFactory.eINSTANCE.createPreference();
            pref.setName(name);
            prefs.add(pref);
        }
        pref.getValue().clear();
        // add value(s)
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString = null;
        for (final Iterator i = values.iterator(); i.hasNext();) {
            vString = BaseFactory.eINSTANCE.createString();
            final Object next = i.next();
            // Each element must be a java.lang.String or a base String. Anything else fails the
            // cast below.
            if (next instanceof String) {
                vString.setValue((String) next);
            } else {
                vString.setValue(((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) next).getValue());
            }
            pref.getValue().add(vString);
        }
        addDirtyPreferenceFlag(name, prefs);
        return pref;
    }

    /**
     * Create a preference without any flags
     * @param name String preference name
     * @param value String preference value
     * @return Preference instance
     */
    public static Preference createPreferenceWithoutFlags(String name, String value) {

        // The new pref is not added to any list, and no PREF_CHANGED or PREF_DIRTY marker is
        // written.
        final Preference pref = BaseFactory.eINSTANCE.createPreference();
        pref.setName(name);
        pref.getValue().clear();
        // add value
        com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
            BaseFactory.eINSTANCE.createString();
        vString.setValue(value);
        pref.getValue().add(vString);
        return pref;

    }

    /**
    * Create a preference without any flags
    * @param name String preference name
    * @param valueList List list of preference values
    * @return Preference instance
    */
    public static Preference createPreferenceWithoutFlags(String name, List valueList) {

        final Preference pref = BaseFactory.eINSTANCE.createPreference();
        pref.setName(name);
        pref.getValue().clear();
        // add value
        for (int count = 0; count < valueList.size(); count++) {
            com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String vString =
                BaseFactory.eINSTANCE.createString();
            // Every element must be a java.lang.String.
            vString.setValue((String) valueList.get(count));
            pref.getValue().add(vString);
        }
        return pref;

    }    

    /**
     * Run through the topology doc replacing all object id's with automatically generated unique ids.
     * @param pTopologyDoc the IbmPortalTopology to process
     */
    public static void assignUniqueObjectIds(IbmPortalTopology pTopologyDoc) {

        if (pTopologyDoc == null) {
            return;
        }

        final List componentDefs =
            (List) pTopologyDoc.getComponentTree().getAbstractComponentDefinition();

        for (int it = 0; it < componentDefs.size(); it++) {
            ComponentDefinition componentDef = (ComponentDefinition) componentDefs.get(it);

            // Object id first
            ObjectId objId = componentDef.getObjectId();
            logger.logp(Level.FINEST, CLAZZ, "assignUniqueObjectIds", "Found objectid: "
                + objId.getValue());
            // Only ids equal to TO_BE_ASSIGNED are replaced; existing ids are kept. The component
            // tree and every object id value must be non-null.
            if (objId.getValue().equals(TO_BE_ASSIGNED) == true) {
                final String newObjectId = createUniqueId();
                logger.logp(Level.FINEST, CLAZZ, "assignUniqueObjectIds", "Setting object id to "
                    + newObjectId);
                objId.setValue(newObjectId);
            }

        }

        // Navigation elements are handled separately and recursively, so nested elements also get
        // ids.
        assignNavElementsUniqueObjectIds(pTopologyDoc.getNavigationElement());

    }

    /**
     * Assign UniqueObjectId to a list of navigation elements.
     * Note: this method will recursively call itself to process child elements of each toplevel element.
     * @param navElements List of NavigationElement objects
     */
    private static void assignNavElementsUniqueObjectIds(List navElements) {
        if (navElements == null) {
            return;
        }

        for (int i = 0; i < navElements.size(); i++) {
            final NavigationElement navEle = (NavigationElement) navElements.get(i);
            // Object id first
            ObjectId objId = navEle.getObjectId();
            // This uses the same rule as for components: only placeholder ids are replaced, at
            // every depth.
            if (objId.getValue().equals(TO_BE_ASSIGNED) == true) {
                objId.setValue(TopologyUtil.createUniqueId());
            }

            assignNavElementsUniqueObjectIds(navEle.getNavigationElement());
        }
    }

    /**
     * Create a unique string id.
     * @return String unique string id
     */
    public static String createUniqueId() {

        // A new VMID is created per call, so repeated calls give different strings. The bytes use
        // the platform charset. Base64 pads to a multiple of 4 characters; for example, 10 bytes
        // give 16 characters ending in "==", which become "__".
        final String newUid = new String(Base64.encodeBase64(new VMID().toString()
            .getBytes()));

        // Base64 padding characters '=' are replaced in object ids
        return newUid.replace('=', '_');
    }

    /**
     * Remove all (locale) dirty locale and attribute flags
     * @param pTopologyDoc topology document reference to process
     */
    public static void removeDirtyLocaleAndPreferenceFlags(IbmPortalTopology pTopologyDoc) {

        if (pTopologyDoc == null) {
            return;
        }

        final List componentDefs =
            (List) pTopologyDoc.getComponentTree().getAbstractComponentDefinition();

        for (int it = 0; it < componentDefs.size(); it++) {

            ComponentDefinition componentDef = (ComponentDefinition) componentDefs.get(it);

            List prefs = componentDef.getPreference();
            // Components and navigation elements share the same tidy rules; layout elements are
            // not visited here.
            doTidyDirtyLocaleAndPreferenceFlags(prefs);
        }

        removeDirtyLocaleAndPreferencesFlags_Nav(pTopologyDoc.getNavigationElement());
    }

    /**
     * Remove dirty locale and preferences flags from navigation elements.
     * @param navElements
     */
    private static void removeDirtyLocaleAndPreferencesFlags_Nav(List navElements) {
        if (navElements == null) {
            return;
        }

        for (Iterator iter = navElements.iterator(); iter.hasNext();) {
            NavigationElement element = (NavigationElement) iter.next();
            List prefs = element.getPreference();
            doTidyDirtyLocaleAndPreferenceFlags(prefs);

            removeDirtyLocaleAndPreferencesFlags_Nav(element.getNavigationElement());
        }
    }

    /**
     * Remove all dirty locale and preferences flags from a component
     * @param prefs List preference list of topology component or navigation element
     */
    private static void doTidyDirtyLocaleAndPreferenceFlags(List prefs) {
        // remove modified and 'dirty locale' flags
        String pName;
        Preference pref;
        Iterator iter = prefs.iterator();

        // This works in two passes. The first pass drops every PREF_CHANGED and PREF_LOCALE
        // marker, and turns each PREF_DELETED marker into a name to delete. The second pass
        // removes the real prefs with those names. A marker may come after the pref it names, so
        // the names must all be known before any real pref is removed. PREF_DIRTY and the locale
        // title/description delete markers are left in place.
        List deletedPrefNames = new ArrayList();
        while (iter.hasNext()) {
            pref = (Preference) iter.next();
            pName = pref.getName();

            if (pName != null) {
                if (pName.equals(PREF_CHANGED) == true || pName.equals(PREF_LOCALE) == true) {
                    iter.remove();
                } else if (pName.equals(PREF_DELETED)) {

                    pName = TopologyUtil.findPreferenceValue(pref.getValue());
                    if (pName != null) {
                        // Duplicates are skipped so that each stored pref is matched by at most
                        // one name in the second pass. A second match would call iter.remove()
                        // twice on the same element, and the iterator would throw
                        // IllegalStateException.
                        if (deletedPrefNames.contains(pName) == false) {
                            deletedPrefNames.add(pName);
                        }
                    }
                    iter.remove();
                }
            }
        }

        // Now remove prefs flaged for removal
        iter = prefs.iterator();
        while (iter.hasNext()) {
            pref = (Preference) iter.next();
            pName = pref.getName();

            if (pName != null) {
                for (Iterator iterator = deletedPrefNames.iterator(); iterator.hasNext();) {
                    String delPrefName = (String) iterator.next();
                    if (pName.equals(delPrefName) == true) {
                        // Every pref whose name was recorded by a PREF_DELETED marker is removed,
                        // including duplicates with the same name.
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * Determine whether the topology documents is 'dirty'
     * @param pTopologyDoc ibmportaltopology topology document
     * @return boolean true if dirty, otherwise false 
     */
    public static boolean isDirty(IbmPortalTopology pTopologyDoc) {

        // pTopologyDoc must not be null. Any PREF_DIRTY entry counts, whatever its value,
        // including "new" and "deleted". The search covers components, then layout elements, then
        // navigation elements, and stops at the first hit.
        boolean dirtyDocument = false;

        final List componentDefs =
            (List) pTopologyDoc.getComponentTree().getAbstractComponentDefinition();
        for (int i = 0; i < componentDefs.size() && dirtyDocument == false; i++) {

            ComponentDefinition definition = (ComponentDefinition) componentDefs.get(i);
            List prefs = definition.getPreference();
            for (int j = 0; j < prefs.size() && dirtyDocument == false; j++) {

                Preference pref = (Preference) prefs.get(j);
                String pName = pref.getName();
                if (pName != null && pName.equals(PREF_DIRTY)) {
                    dirtyDocument = true;
                    logger.logp(Level.FINEST, CLAZZ, "isDirty",
                        "Found dirty item in topology: (Component) - " + definition.getId()
                            + ", " + definition.getObjectId());
                }
            }
        }

        if (dirtyDocument == false) {

            final List layoutElements =
                (List) pTopologyDoc.getLayoutTree().getLayoutElement();

            for (int i = 0; i < layoutElements.size() && dirtyDocument == false; i++) {

                LayoutElement layoutElement = (LayoutElement) layoutElements.get(i);
                List prefs = layoutElement.getPreference();
                for (int j = 0; j < prefs.size() && dirtyDocument == false; j++) {

                    Preference pref = (Preference) prefs.get(j);
                    String pName = pref.getName();
                    if (pName != null && pName.equals(PREF_DIRTY)) {
                        dirtyDocument = true;
                        logger.logp(Level.FINEST, CLAZZ, "isDirty",
                            "Found dirty item in topology: (Layout) - " + layoutElement.getId());
                    }
                }
            }
        }

        if (dirtyDocument == false) {
            dirtyDocument = isDirty_navElm(pTopologyDoc.getNavigationElement());
        }
        return dirtyDocument;
    }

    /**
     * Process a list of navigation elements, checking each one if 'dirty' then recursing deeper
     * to check children until either a dirty flag is found, or all navigation elements have been
     * checked.
     * @param navElements List EList of NavigationElement objects
     * @return boolean has a navigation element been found dirty.
     */
    private static boolean isDirty_navElm(List navElements) {
        boolean isDirty = false;

        if (navElements == null) {
            return isDirty;
        }

        final Iterator iter = navElements.iterator();
        // The walk ends as soon as any element at any depth is found dirty.
        while (iter.hasNext() && isDirty == false) {
            final NavigationElement element = (NavigationElement) iter.next();

            final List prefs = element.getPreference();
            final Iterator iterPrefs = prefs.iterator();
            while (iterPrefs.hasNext() && isDirty == false) {
                final Preference pref = (Preference) iterPrefs.next();
                final String pName = pref.getName();
                if (pName != null && pName.equals(PREF_DIRTY)) {
                    isDirty = true;
                    logger.logp(Level.FINEST, CLAZZ, "isDirty_navElm",
                        "Found dirty item in topology: (NavigationElement) - " + element.getId()
                            + ", " + element.getObjectId());
                }
            }

            if (isDirty == false) {
                // Children are searched only when this element's own prefs hold no dirty flag.
                isDirty = isDirty_navElm(element.getNavigationElement());
            }
        }

        return isDirty;
    }

    /**
     * Process dirty flags in topology components i.e. remove locale flags that only
     * indicate the component was modified at the locale level
     *
     * @param pTopologyDoc ibmportaltopology topology document
     */
    public static void handleDirtyFlags(IbmPortalTopology pTopologyDoc) {

        if (pTopologyDoc == null) {
            return;
        }

        final List componentDefs =
            (List) pTopologyDoc.getComponentTree().getAbstractComponentDefinition();
        // A "modified" flag is removed, and a "deleted" flag removes the whole element. A "new"
        // flag is left in place.
        for (int i = 0; i < componentDefs.size(); i++) {

            final ComponentDefinition definition = (ComponentDefinition) componentDefs.get(i);
            final List prefs = definition.getPreference();
            for (int j = 0; j < prefs.size(); j++) {

                final Preference pref = (Preference) prefs.get(j);
                final String pName = pref.getName();
                if (pName != null && pName.equals(PREF_DIRTY)) {

                    final String value = findPreferenceValue(pref.getValue());
                    if (value != null) {
                        if (value.equals(DIRTY_MODIFIED)) {
                            // remove dirty preference flag
                            prefs.remove(j);
                            // Stepping back keeps j on the pref that shifted into the removed
                            // slot.
                            j--;
                        } else if (value.equals(DIRTY_REMOVED)) {
                            // but also remove the component from the list
                            componentDefs.remove(i);
                            // Stepping back makes the next pass of the outer loop visit the
                            // definition that shifted into slot i.
                            i--;
                        }
                    }
                }
            }
        }

        final List layoutElements =
            (List) pTopologyDoc.getLayoutTree().getLayoutElement();
        // Layout elements follow the same rules as components.
        for (int i = 0; i < layoutElements.size(); i++) {

            LayoutElement layoutElement = (LayoutElement) layoutElements.get(i);
            List prefs = layoutElement.getPreference();
            for (int j = 0; j < prefs.size(); j++) {

                Preference pref = (Preference) prefs.get(j);
                String pName = pref.getName();
                if (pName != null && pName.equals(PREF_DIRTY)) {

                    String value = findPreferenceValue(pref.getValue());
                    if (value != null) {
                        if (value.equals(DIRTY_MODIFIED)) {
                            // remove dirty preference flag
                            prefs.remove(j);
                            j--;
                        } else if (value.equals(DIRTY_REMOVED)) {
                            // but also remove the component/layout element from the list
                            layoutElements.remove(i);
                            i--;
                        }
                    }
                }
            }
        }

        handleDirtyFlags_navElm(pTopologyDoc.getNavigationElement());
    }

    /**
     * Handle DirtyFlags for a list of navigation elements, process the list of elements
     * and if a child is found recurse down the hierarchy for processing matched values.
     * @param navElements List <NavigationElement> List of navigation elements to process.
     */
    private static void handleDirtyFlags_navElm(List navElements) {
        if (navElements == null) {
            return;
        }

        // Iterators are used so that elements and prefs can be removed while walking.
        Iterator iter = navElements.iterator();
        while (iter.hasNext()) {

            NavigationElement element = (NavigationElement) iter.next();

            List prefs = element.getPreference();
            boolean deleted = false;
            Iterator iterPrefs = prefs.iterator();
            while (iterPrefs.hasNext()) {

                Preference pref = (Preference) iterPrefs.next();
                String pName = pref.getName();
                if (pName != null && pName.equals(PREF_DIRTY)) {

                    String value = findPreferenceValue(pref.getValue());
                    if (value != null) {
                        if (value.equals(DIRTY_MODIFIED)) {
                            iterPrefs.remove();
                        } else if (value.equals(DIRTY_REMOVED)) {
                            // but also remove the component/layout element from the list
                            // and we don't need to process any more children
                            deleted = true;
                            // The navigation element is removed from its parent list. deleted is
                            // set so its children are not walked.
                            iter.remove();
                        }
                    }
                } else if (pName.equals(PREF_LOC_TITLE_DEL)) {
                    String localeToDelete = findPreferenceValue(pref.getValue());
                    if (localeToDelete != null) {

                        // try to find and delete the locale
                        List nlsTitleStrings = element.getTitle().getNlsString();
                        Iterator iterTitles = nlsTitleStrings.iterator();
                        while (iterTitles.hasNext()) {
                            NlsString nlsValue = (NlsString) iterTitles.next();
                            // Matching is an exact, case-sensitive string compare, and only the
                            // first matching title locale is removed.
                            if (nlsValue.getLang().compareTo(localeToDelete) == 0) {
                                element.getTitle().getNlsString().remove(nlsValue);
                                break;
                            }
                        }

                        // The marker is removed even when no locale matched. A marker without a
                        // string value stays in the list.
                        iterPrefs.remove(); // remove pref in any case
                    }
                } else if (pName.equals(PREF_LOC_DESC_DEL)) {
                    String localeToDelete = findPreferenceValue(pref.getValue());
                    if (localeToDelete != null) {

                        // try to find and delete the locale
                        List nlsDescStrings = element.getDescription().getNlsString();
                        Iterator iterDescs = nlsDescStrings.iterator();
                        while (iterDescs.hasNext()) {
                            NlsString nlsValue = (NlsString) iterDescs.next();
                            // This uses the same rule as for titles: an exact match, with only the
                            // first description locale removed.
                            if (nlsValue.getLang().compareTo(localeToDelete) == 0) {
                                element.getDescription().getNlsString().remove(nlsValue);
                                break;
                            }
                        }

                        iterPrefs.remove(); // remove pref in any case
                    }
                }
            }

            if (deleted == false) {
                handleDirtyFlags_navElm(element.getNavigationElement());
            }
        }
    }

    /**
     * Expand a properitise EList into a map.
     * @param strings EList to expand
     * @return Map
     */
    public static Map convertEListToMap(EList strings) {

        Map map = new HashMap();

        Iterator itr = strings.iterator();
        while (itr.hasNext()) {
            NlsString nlsVal = (NlsString) itr.next();
            // "-" becomes "_"; for example, "en-US" is stored under key "en_US". If two languages
            // map to the same key, the later one overwrites the earlier.
            map.put(nlsVal.getLang().replace('-', '_'), nlsVal.getValue());
        }

        return map;

    }

    /**
     * Create a properties list from a Map.
     * @param mapOfProperties The map of pairs which need to be set as a List
     * @return List list to return
     */
    public static List convertMapToEList(Map mapOfProperties) {

        EList returnList = null;

        BaseFactory factor = BaseFactory.eINSTANCE;
        returnList = (EList) factor.createList();
        // Every key and value must be a String. The list order follows HashMap iteration, not
        // insertion.
        Iterator itr = mapOfProperties.keySet().iterator();
        while (itr.hasNext()) {
            NlsString nlsValue = factor.createNlsString();
            String itrNext = (String) itr.next();
            String value = (String) mapOfProperties.get(itrNext);
            // Locale must be specified as lang-COUNTRY not lang_COUNTRY
            nlsValue.setLang(itrNext.replace('_', '-'));
            nlsValue.setValue(value);
            returnList.add(nlsValue);
        }
        return returnList;

    }


    /**
     * Search a string for a set of invalid characters.
     * @param pEntryName String to be validated
     * @param INVALID_CHARS InvalidCharacter
     * @return boolean True if the input String does not contain invalid characters;.
     *          False if the String does contain invalid characters
     */
    public static boolean validateTextInput(String pEntryName, char[] INVALID_CHARS) {

        boolean validateResult = true;

        // A null input counts as valid. break leaves only the inner loop, but once the result is
        // false it stays false.
        if (pEntryName != null) {

            for (int i = 0; i < pEntryName.length(); i++) {
                char ch = pEntryName.charAt(i);

                for (int j = 0; j < INVALID_CHARS.length; j++) {
                    if (ch == INVALID_CHARS[j]) {
                        validateResult = false;
                        break;
                    }
                }

            }
        }

        return validateResult;
    }

    /**
     * Strip invalid characters
     * @param pEntryName String to be striped of invlid characters
     * @param INVALID_CHARS InvalidCharacter
     * @return String with invalid characters removed (stripped).
     */
    public static String cleanText(String pEntryName, char[] INVALID_CHARS) {

        String cleanStr = "";

        // Null input gives "". For example, "a/b" with invalid chars {'/'} gives "ab".
        if (pEntryName != null) {

            for (int i = 0; i < pEntryName.length(); i++) {
                char ch = pEntryName.charAt(i);
                boolean match = false;
                for (int j = 0; j < INVALID_CHARS.length; j++) {
                    if (ch == INVALID_CHARS[j]) {
                        match = true;
                    }
                }

                if (match == false) {
                    cleanStr += pEntryName.charAt(i);
                }
            }

        }

        return cleanStr;
    }

    /**
     * Space invalid characters
     * @param charsToSpace InvalidCharacters
     * @return String spaced
     */
    public static String spaceCharacters(char[] charsToSpace) {

        String spacedChars = "";

        for (int i = 0; i < charsToSpace.length; i++) {
            // Each char is followed by a space, including the last; for example, {'/', '*'} gives
            // "/ * ".
            spacedChars += charsToSpace [i] + " ";
        }

        return spacedChars;

    }

    /**
     * Search the properties name for a character which is not valid.
     * @param pEntryName String preference name to check
     * @param invalidCharacters StringBuffer that receives all invalid characters found
     * @return boolean true if String contains ONLY valid characters:
     *         false if contains ANY invalid characters
     */
    public static boolean validatePreferenceName(String pEntryName, StringBuffer invalidCharacters) {
        boolean isValid = true;
        // Null and empty names count as valid here; validatePreferenceNameStart rejects them.
        if (pEntryName != null) {
            if (pEntryName.length() > 0) {
                for (int i = 0; i < pEntryName.length(); i++) {

                    final char ch = pEntryName.charAt(i);
                    final String punct = pEntryName.substring(i, i + 1);

                    // Allowed characters are Java identifier parts plus '-' and '.'; for example,
                    // "com.ibm-x1" passes. Each invalid occurrence is appended with a space, so
                    // repeats appear more than once. invalidCharacters must be non-null whenever
                    // an invalid char is present.
                    if ((Character.isJavaIdentifierPart(ch) == false)
                        && (punct.equals("-") == false && punct.equals(".") == false)) {

                        isValid = false;
                        invalidCharacters.append(ch).append(" ");

                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Search the properties name and determine whether it starts with a valid character
     * @param pNameStart String to test the first char on.
     * @return boolean True if valid first character
     */
    public static boolean validatePreferenceNameStart(String pNameStart) {

        boolean isValid = false;

        if (pNameStart != null) {
            if (pNameStart.length() > 0) {
                char ch = pNameStart.charAt(0);
                // Only a letter may start a name. Null, empty, a digit, '_' or '.' at the start
                // all give false.
                if (Character.isLetter(ch) == true) {
                    isValid = true;
                }

            }
        }

        return isValid;
    }

    /**
     * Search the properties values and determine whether it starts with a valid character
     * @param pValueStart String to test the first char on.
     * @return boolean True if valid first character, false if not valid e.g. '%'
     */
    public static boolean validatePreferenceValueStart(String pValueStart) {
        boolean isValid = true;
        if (pValueStart != null) {
            if (pValueStart.length() > 0) {
                char ch = pValueStart.charAt(0);
                // Only a leading '%' is rejected. Null and empty values count as valid.
                if (ch == '%') {
                    isValid = false;
                }

            }
        }

        return isValid;
    }

    /**
     * Removes preference tracking markers for a property from the properties list
     * @param pPropertyName
     * @param prefs topology properties list
     */
    public static boolean removePreferenceFlags(String pPropertyName, List prefs) {
        boolean result = true;
        String pName;
        Preference pref;
        Iterator iter = prefs.iterator();

        while (iter.hasNext()) {
            pref = (Preference) iter.next();
            if (pref != null) {
                // Prefs with no values are skipped. A matching marker must hold a base String
                // first value and a non-null name.
                if (pref.getValue().size() > 0) {
                    pName = pref.getName();
                    if (pName.equals(TopologyUtil.PREF_CHANGED) == true
                        || pName.equals(TopologyUtil.PREF_LOCALE) == true) {

                        String propName = ((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String) pref
                            .getValue().get(0)).getValue();

                        // Only PREF_CHANGED and PREF_LOCALE markers recorded for this property are
                        // removed. PREF_DIRTY is left in place, and the method always returns
                        // true.
                        if (propName.equals(pPropertyName) == true) {
                            iter.remove();
                        }
                    }

                }
            }
        }

        return result;
    }

    /**
     * Split the value string on the :: separator into a list of values
     * 
     * @param key
     * @param vals
     */
    public static List updateValues(String key, String vals) {

        List valList = new ArrayList();
        if (vals != null) {

            // For example, "a::b" gives [a, b] and "a::" gives [a], because trailing empty parts
            // are dropped. A null input instead gives a one-element list holding null.
            String[] list = vals.split("::");
            for (int i = 0; i < list.length; i++) {
                valList.add(list[i]);
            }

        } else {
            valList.add(vals);
        }

        return valList;

    }

    /**
     * Convert the preference to display format by escaping ; and changing
     * :: to ;
     */
    public static String prefUIFormat(String pList) {
        // The existing ';' characters must be escaped first. If the order were swapped, the ';'
        // produced from '::' would be escaped as well. In the replacement string "\\\\;" is regex
        // text for a literal backslash followed by ';'. For example, "a;b::c" becomes "a\;b;c".
        return pList.replaceAll(";", "\\\\;").replaceAll("::", ";");

    }

    /**
     * Convert the raw format of the preference into topology format that can be written 
     * to the topology without losing escaped ;
     */
    public static String prefTopologyFormat(String pList) {
        String retval = "";
        // This is the inverse of prefUIFormat. A segment ending in a backslash was an escaped ';'
        // and is rejoined with ';'. Any other segment except the last is rejoined with '::'. For
        // example, "a\;b;c" splits into ["a\", "b", "c"], which gives "a\;b::c" and then "a;b::c".
        // String.split drops trailing empty segments.
        String[] s = pList.split(";");
        for (int i = 0; i < s.length; i++) {
            if (s.length == i + 1 && !s[i].endsWith("\\")) {
                retval += s[i];

            } else if (s[i].endsWith("\\")) {
                retval += s[i] + ";";
            } else
                retval += s[i] + "::";

        }
        // Here "\\\\;" is the regex for a backslash followed by ';', so the escape is removed and
        // a plain ';' is left.
        retval = retval.replaceAll("\\\\;", ";");
        return retval;

    }

    /**
     * Executes a Base64 encoding on supplied input String
     * 
     * @param textToEncode -
     *            string to be encoded using Base64 encoding
     * @return Returns Base64 encoded version of supplied input String
     */
    public static String encodeB64(String textToEncode) {

        // The bytes use the platform default charset, so decodeB64 gives back the same text only
        // under the same charset. At FINEST the plain input is logged as a log parameter.
        String encodedStr = new String(Base64.encodeBase64(textToEncode.getBytes()));

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLAZZ, "encodeB64", "return: " + encodedStr, textToEncode);
        }

        return encodedStr;
    }

    /**
     * Executes a Base64 decoding on supplied input String
     * 
     * @param textToDecode -
     *            Base64-encoded String to be decoded
     * @return Returns Base64 decoded version of supplied input String
     */
    public static String decodeB64(String textToDecode) {

        // The decoded bytes are read with the platform default charset.
        String decodedStr = new String(Base64.decodeBase64(textToDecode.getBytes()));

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLAZZ, "decodeB64", "return: " + decodedStr, textToDecode);
        }

        return decodedStr;
    }
}
