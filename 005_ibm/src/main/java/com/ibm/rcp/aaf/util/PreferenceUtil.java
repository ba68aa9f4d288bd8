package com.ibm.rcp.aaf.util;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.UserDefinedPreference;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.PreferenceImpl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.StringImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Util class for creating and handling preferences.
 */

public class PreferenceUtil
{
	final static String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	private static final Logger _logger = Logger.getLogger(PreferenceUtil.class.getPackage().getName());
	private static final String CLAZZ = PreferenceUtil.class.getName();

	// Preference handling
	private static final String AAFPREF_PREFIX = "com.ibm.rcp.aaf";//$NON-NLS-1$ 
	private static final String AAFPREF_HIDEPREFIX = "com.ibm.rcp.aaf.hiddenPreference";//$NON-NLS-1$
	private static final String AAFPREF_HIDENONE = "com.ibm.rcp.aaf.showHiddenPreferences";//$NON-NLS-1$ 
	private static final String AAFPREF_CONTAINER_PREFIX = "com.ibm.rcp.container.";//$NON-NLS-1$ 
	private static final String AAFPREF_DYNAMICWIRE_PREFIX = "com.ibm.rcp.dynamicWires";//$NON-NLS-1$ 

	// User informed preferences
	private static final String PREF_NAME = "name";//$NON-NLS-1$
	private static final String PREF_ID = "id";//$NON-NLS-1$
	private static final String PREF_REFERENCE = "referenceId";//$NON-NLS-1$
	private static final String PREF_VALUE = "value";//$NON-NLS-1$
	private static final String PREF_TYPE = "typeId";//$NON-NLS-1$
	private static final String PREF_RESTRICTIONS = "restrictions";//$NON-NLS-1$
	private static final String TYPE_CLASS = "class";//$NON-NLS-1$
	private static final String PREF_GROUP = "group";//$NON-NLS-1$
	private static final String GROUP_NAME = "GroupName";//$NON-NLS-1$
	private static final String PREF_HELP_CONTEXT = "help_context";//$NON-NLS-1$
	private static final String PREF_HELP_TOOLTIP = "help_tooltip";//$NON-NLS-1$

	// Cache for custom preference objects
	private static final Map _prefMap = new HashMap();

	/**
	 * Updates a preference of a component; a null value deletes the preference.
	 * @param objId Component reference
	 * @param key The key/name of a property
	 * @param value The value of the property
	 */
	public static void changePreference(String objId, String key, String value)
	{
		_logger.entering(CLAZZ, "changePreference", new Object[]
		{objId,key,value}); //$NON-NLS-1$
		
		IComponentManager cm = AAFPlugin.getEditModeController().getComponentManager();
		
		// objId is resolved to the entity id that the component manager stores attributes under.
		String uniqId = cm.getEntityIdfromObjId(objId);
		
		List oldAttrList = cm.getComponentAttrList(uniqId);
		ComponentPreferenceManager mgr = new ComponentPreferenceManager(oldAttrList, uniqId);
		// A null value deletes the key, and only when it exists. Either way the whole attribute
		// list is written back.
		if (value != null)
		{
			mgr.setProperty(key, value);
		}
		else
		{
			if (mgr.findPreference(key) != null)
			{
				mgr.deletePref(key);
			}
		}
		//Set the preference to the component model
		cm.setComponentAttrList(mgr.getValues(),uniqId);
		
		_logger.exiting(CLAZZ, "changePreference"); //$NON-NLS-1$
	}
	/**
	 * Collects the names of the preferences in the list that are to be hidden.
	 * @param pref Preference list to filter.
	 * @return List of hidden preference names
	 */
	public static List getHiddenPreferences(List pref)
	{
		List retval = new ArrayList();


		// If any entry is named AAFPREF_HIDENONE, nothing is hidden and an empty list is returned.
		int showNone=0;
		String strName="";//$NON-NLS-1$
		for (int i=0;i<pref.size();i++) 
		{
			strName = "";//$NON-NLS-1$
			// Entries that are neither ComponentPreference nor PreferenceImpl keep the empty name
			// and match no prefix.
			if (pref.get(i) instanceof ComponentPreference)
				strName=((ComponentPreference)pref.get(i)).getName(); 
			else if (pref.get(i) instanceof PreferenceImpl)
				strName=((PreferenceImpl)pref.get(i)).getName();
			 if (AAFPREF_HIDENONE.equals(strName))
			{
				showNone=1;
				break;
			}
		}
		if (showNone==0)
		{
			for (int i=0;i<pref.size();i++)
			{
				strName = "";//$NON-NLS-1$
				if (pref.get(i) instanceof ComponentPreference)
					strName=((ComponentPreference)pref.get(i)).getName(); 
				 else if (pref.get(i) instanceof PreferenceImpl)
					strName=((PreferenceImpl)pref.get(i)).getName();
				
				// The hidden-preference prefix starts with AAFPREF_PREFIX, so it must be tested
				// before the generic prefix checks below or its values would never be read.
				if ( strName.startsWith(AAFPREF_HIDEPREFIX))
				{
					String strValue="";//$NON-NLS-1$
					String[] vals = new String[] {};
					if (pref.get(i) instanceof ComponentPreference)
					{
						strValue = ((ComponentPreference)pref.get(i)).getValue();
						// A ";" in the value acts as a separator; escaped "\;" sequences are preserved
						if (-1 != strValue.indexOf(";"))//$NON-NLS-1$
						{
							// Example: "a; b\;c" becomes "a\n b\;c" and splits into "a" and "
							// b\;c". These are trimmed later to "a" and "b\;c", and the escaped
							// separator keeps its backslash.
							strValue = strValue.replaceAll("\\\\;", "AAFConstants.PREF_SEPARATOR").replaceAll(";", "\n").replaceAll("AAFConstants.PREF_SEPARATOR", "\\\\;");//$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
						}
						vals = strValue.split("\n");//$NON-NLS-1$
					}
					else if (pref.get(i) instanceof PreferenceImpl)
					{
						List valList = ((PreferenceImpl)pref.get(i)).getValue();
						vals = new String[valList.size()];
						int index=0;
						for (Iterator it =valList.iterator();it.hasNext();)
						{
							// Each value of a PreferenceImpl is taken as its own entry; no
							// separator parsing is done.
							vals[index++] =((StringImpl) it.next()).getValue(); 
						}
					}
					//Parse the values
					for (int j=0;j<vals.length;j++)
					{
						retval.add(vals[j].trim());
					}

				}
				else
				{
					// Any other name under the AAF, container or dynamic-wire prefixes is hidden
					// by its own name.
					if (strName.startsWith(AAFPREF_PREFIX))
					{
						retval.add(strName);
					}
					else if (strName.startsWith(AAFPREF_CONTAINER_PREFIX))
					{
						retval.add(strName);
					}
					else if (strName.startsWith(AAFPREF_DYNAMICWIRE_PREFIX))
					{
						retval.add(strName);
					}
				}
			}
		}
		else
		{
			return retval;
		}
		return retval;
	}

	/**
	 * Gives the current user preferences. Custom class objects of the preferences are provided.
	 * @param referenceId Component reference
	 * @param classId Class reference, may be null
	 * @param checkComponentRefOnly Set to true if ComponentRef has to be confirmed.
	 * @return Preference list
	 */
	public static List getInitialUserPrefs(String referenceId, String classId, boolean checkComponentRefOnly)
	{
		_logger.entering(CLAZZ, "getInitialUserPrefs", new Object[]
		{referenceId,classId}); //$NON-NLS-1$

		// A null referenceId and a missing extension point both return an empty list that is not
		// cached.
		if (referenceId == null)
			return new ArrayList();
		// Results are cached per referenceId and classId. The cached list object itself is
		// returned, so changes made by a caller show up in later calls.
		if ((_prefMap.get(getMapRef(referenceId, classId))) != null)
		{
			return (List) _prefMap.get(getMapRef(referenceId, classId));
		}

		List prefList = new ArrayList();

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint point = registry.getExtensionPoint("com.ibm.rcp.ca.utils.properties"); //$NON-NLS-1$
		if (point == null)
		{
			// no extension point exists
			return prefList;
		}
		IExtension[] exts = point.getExtensions();
		for (int i = 0; i < exts.length; i++)
		{
			IConfigurationElement[] elements = exts[i].getConfigurationElements();
			for (int j = 0; j < elements.length; j++)
			{
				String refId = elements[j].getAttribute(PREF_REFERENCE);
				String type = elements[j].getAttribute(PREF_TYPE);
				// Only elements carrying a typeId become preferences; one that has a typeId but no
				// referenceId is skipped.
				if (type != null)
				{
					if (refId == null)
						continue;
					// && binds before ||. A substring match on referenceId counts only when
					// checkComponentRefOnly is set, while an exact match on referenceId or on
					// classId always counts.
					if (checkComponentRefOnly && referenceId.indexOf(refId) >= 0 || refId.equals(referenceId) || (classId != null && classId.equals(refId)))
					{
						UserDefinedPreference p = null;
						String name = elements[j].getAttribute(PREF_NAME);

						String value = elements[j].getAttribute(PREF_VALUE);
						String id = elements[j].getAttribute(PREF_ID);
						String restrict = elements[j].getAttribute(PREF_RESTRICTIONS);
						String group = elements[j].getAttribute(PREF_GROUP);
						String help_context = elements[j].getAttribute(PREF_HELP_CONTEXT);
						String help_tooltip = elements[j].getAttribute(PREF_HELP_TOOLTIP);

						String[] typeClazz = getClassFromType(exts, type);

						p = new UserDefinedPreference(id, name, value, refId, type, restrict, typeClazz[0], getGroupName(exts, group), typeClazz[1], help_context, help_tooltip);
						addPref(prefList, p, classId);
					}
				}
			}
		}
		_prefMap.put(getMapRef(referenceId, classId), prefList);
		_logger.exiting(CLAZZ, "getInitialUserPrefs", prefList); //$NON-NLS-1$
		return prefList;
	}

	/**
	 * With no classId, the first preference with a given id wins. With a classId, a preference
	 * whose component reference equals classId replaces an earlier one with the same id that is
	 * not class-specific; otherwise the later one is dropped.
	 */
	private static void addPref(List prefList, UserDefinedPreference p, String classId)
	{
		_logger.entering(CLAZZ, "addPRef", new Object[]
		{prefList,p,classId}); //$NON-NLS-1$

		boolean isDuplicate = false;
		for (int i = 0; i < prefList.size(); i++)
		{
			UserDefinedPreference tmp = (UserDefinedPreference) prefList.get(i);
			if (tmp.getId().equals(p.getId()))
			{
				if (classId == null)
				{
					isDuplicate = true;
					break;
				}
				else
				// classId is used for checking the visibility of the preference
				{
					// is this a class-specific preference set?
					if (classId.equals(p.getComponentReference()))
					{
						// is the previous preference also a class-specific one
						if (classId.equals(tmp.getComponentReference()))
						{
							isDuplicate = true;
							break;
						}
						
						// we override the previous preference with this one..
						// remember that this one is extended information for a preference
						prefList.remove(tmp);
						continue;
					}
						
					isDuplicate = true;
					break;
				}
			}
		}
		if (!isDuplicate)
		{
			prefList.add(p);
		}

		_logger.exiting(CLAZZ, "addPref"); //$NON-NLS-1$
	}

	/**
	 * Example: ("ref", null) gives "ref:" and ("ref", "cls") gives "ref:cls".
	 */
	private static String getMapRef(String referenceId, String classId)
	{
		_logger.entering(CLAZZ, "getMapRef", new Object[]
		{referenceId,classId}); //$NON-NLS-1$
		String key = ""; //$NON-NLS-1$
		key += referenceId + ":"; //$NON-NLS-1$
		if (classId != null)
			key += classId;
		_logger.exiting(CLAZZ, "getMapRef", key); //$NON-NLS-1$
		return key;
	}
	/**
	 * Returns the class attribute and contributing bundle name of the element whose id equals
	 * type, or two empty strings when none matches.
	 */
	private static String[] getClassFromType(IExtension[] exts, String type)
	{
		_logger.entering(CLAZZ, "getClassFromType", new Object[]
		{exts,type}); //$NON-NLS-1$

		for (int i = 0; i < exts.length; i++)
		{
			IConfigurationElement[] elements = exts[i].getConfigurationElements();
			for (int j = 0; j < elements.length; j++)
			{
				String className = elements[j].getAttribute(TYPE_CLASS);
				String id = elements[j].getAttribute(PREF_ID);
				if (type.equals(id))
				{
					String[] result = new String[]
					{className, elements[j].getContributor().getName()};
					_logger.exiting(CLAZZ, "getClassFromType", result); //$NON-NLS-1$
					return result;
				}
			}
		}
		_logger.exiting(CLAZZ, "getClassFromType", new String[]
		{"", ""}); //$NON-NLS-1$ $NON-NLS-2$
		return new String[]
		{"", ""}; //$NON-NLS-1$ $NON-NLS-2$
	}

	/**
	 * Returns the GroupName attribute of the element whose id equals group, or group itself when
	 * none matches; a null group is returned as null.
	 */
	private static String getGroupName(IExtension[] exts, String group)
	{
		for (int i = 0; i < exts.length; i++)
		{
			IConfigurationElement[] elements = exts[i].getConfigurationElements();
			for (int j = 0; j < elements.length; j++)
			{
				String groupName = elements[j].getAttribute(GROUP_NAME);
				String id = elements[j].getAttribute(PREF_ID);
				if (group != null && group.equals(id))
				{
					return groupName;
				}
			}
		}
		return group;
	}
}
