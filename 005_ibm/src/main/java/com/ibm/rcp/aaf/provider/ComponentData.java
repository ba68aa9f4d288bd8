package com.ibm.rcp.aaf.provider;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.core.UserDefinedPreference;
import com.ibm.rcp.aaf.provider.impl.ProviderController;
import com.ibm.rcp.aaf.provider.impl.ProviderData;
import com.ibm.rcp.aaf.util.PreferenceUtil;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.WiringModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.resource.ImageDescriptor;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ComponentData represents a component offered by a component provider.
 */
public class ComponentData implements Comparable, Cloneable {
	private Logger _logger = Logger.getLogger(ComponentData.class.getPackage().getName());
	private final static String CLAZZ = ComponentData.class.getName();

	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";// $NON-NLS-1$

	/**
	 * Component ID
	 */
	private String _id;
	/**
	 *  Dictionary containing display names (for NL)
	 */
	private Map _names = new HashMap();
	/**
	 * Dictionary containing descriptions
	 */
	private Map _descriptions = new HashMap();
	/**
	 * Dictionary containing raw custom data
	 */
	private Map _configNVPairs;
	/**
	 * Component icon (image descriptor)
	 */
	private ImageDescriptor _icon;
	/**
	 * Id of namespace for component
	 */
	private String _namespaceId;
	/**
	 * Holder for additional component specific metadata that can be used at
	 * design time
	 */
	private Object _providerData;
	/*
	 * The type of server that this component resides (or will reside on).
	 */
	private ServerType _serverType;
	/*
	 * Whether or not this server component is registered
	 */
	private boolean _isRegistered;
	/*
	 * Properties of this component
	 */
	private ArrayList _properties = new ArrayList();
	/*
	 * Actions of this component
	 */
	private ArrayList _actions = new ArrayList();
	/*
	 * Properties of this component parsed from WSDL
	 */
	private ArrayList _wsdlProperties = new ArrayList();
	/*
	 * Actions of this component parsed from WSDL
	 */
	private ArrayList _wsdlActions = new ArrayList();
	/*
	 * User defined preferences for this component
	 */
	private ArrayList _userPrefs = new ArrayList();
	//Reference to this instance, used from the inner classes.
	private ComponentData _this;
	//Flags to indicate if actions have been read or not
	private boolean _actionsRead = false;
	private boolean _wsdlActionsRead = false;
	//Flag to indicate if this component is available on the
	//Portal server that the user entered. this is set to true
	//by default.
	private boolean _availableOnHomePortalServer = true;

	/**
	 * The maps are stored as passed, not copied, so the caller and this object share them. User
	 * preferences are added last because they read the view id from the config map and write
	 * defaults into it.
	 */
	public ComponentData(String id, Map names, Map descriptions, Map configNVPairs) {
		_id = id;
		_names = names;
		_descriptions = descriptions;
		_configNVPairs = configNVPairs;
		// Inner classes use this to hand the outer component to providers.
		_this = this;
		addUserDefinedPrefs();
	}
	
	/**
	 * Is this component available on the user entered Portal server.
	 * @param isAvailable
	 */
	public void setIsAvailableOnHomeServer(boolean isAvailable){
		_availableOnHomePortalServer = isAvailable;
	}
	
	/**
	 * Is this component available on the user entered Portal server.
	 * @return whether the component is available
	 */
	public boolean isAvailableOnHomeServer(){
		return _availableOnHomePortalServer;
	}

	/*
	 * Returns the id of the component
	 * @return the id of the component
	 */
	public String getId() {
		return _id;
	}

	/*
	 * Returns the viewId that can be shown to display this component
	 * @return viewId that can be shown to display this component
	 */
	public String getViewId() {
		return (String) _configNVPairs.get("com.ibm.rcp.viewId");
	}

	/*
	 * Returns the portlet name of the component
	 * @return the portlet name of the component
	 */
	public String getPortletName() {
		return (String) _configNVPairs.get("com.ibm.rcp.aaf.portletname");
	}

	/**
	 * Retrieve a dictionary containing language specific names
	 * 
	 * @see com.ibm.rcp.aaf.util.nl.NLUtil for helpers
	 * 
	 * @return a language specific data name dictionary
	 */
	public Map getNames() {
		return _names;
	}

	/**
	 * Retrieve the current language specific component name
	 * 
	 * @return a language specific data name
	 */
	public String getName() {
		return NLUtil.getCurrentLanguageValue(_names);
	}

	/**
	 * Retrieve a dictionary containing language specific descriptions
	 * 
	 * @see com.ibm.rcp.aaf.util.nl.NLUtil for helpers
	 * 
	 * @return a language specific description dictionary
	 */
	public Map getDescriptions() {
		return _descriptions;
	}

	/**
	 * Retrieve the current language specific component description
	 * 
	 * @return a language specific description
	 */
	public String getDescription() {
		return NLUtil.getCurrentLanguageValue(_descriptions);
	}

	/**
	 * Retrieve the image descriptor for this component (may be null)
	 * 
	 * @return the image descriptor for this component
	 */
	public ImageDescriptor getIcon() {
		return _icon;
	}

	/**
	 * Set of custom component-specific nvps
	 * 
	 * @return a collection of nvps
	 */
	public Map getConfigNameValuePairs() {
		// Only this accessor guards against a null config map; the other accessors use the field
		// directly.
		if (_configNVPairs == null) {
			return Collections.EMPTY_MAP;
		}

		return _configNVPairs;
	}
	
	/**
	 * Returns the features from the nvp data.
	 *
	 * @return The list of features for this component data.
	 */
	public List getFeatures() {
		// Keys are "<prefix>.<name>", and each name yields one FeatureData. Attributes with no key
		// come back null. The list order follows a HashSet, so it is unspecified.
		Set featureKeys = new HashSet();
		List features = new ArrayList();
		/*
		 * Find all of the relevant keys and strip of the prefix and combine
		 * in-order to come up with a list of features.
		 */
		for (Iterator itr = _configNVPairs.keySet().iterator(); itr.hasNext(); ) {
			String key = (String)itr.next();
			String featureKey = getFeatureName(key);
			if (featureKey != null) {
				featureKeys.add(featureKey);
			}
		}
		for (Iterator itr = featureKeys.iterator(); itr.hasNext(); ) {
			String name = (String)itr.next();
			String id = (String)_configNVPairs.get(FEATUREID_PREFIX + FEATURE_ATTRIB_SEPERATOR + name);
			String match = (String)_configNVPairs.get(FEATUREMATCH_PREFIX + FEATURE_ATTRIB_SEPERATOR + name);
			String version = (String)
				_configNVPairs.get(FEATUREVER_PREFIX + FEATURE_ATTRIB_SEPERATOR + name);
			String url = (String)_configNVPairs.get(FEATUREURL_PREFIX + FEATURE_ATTRIB_SEPERATOR + name);
			FeatureData featureData = new FeatureData(id, version, match, url);
			features.add(featureData);
		}
		return features;
	}
	
	/**
	 * Returns the feature name only for keys of exactly two dot-separated tokens whose first token
	 * is a known prefix. "url.editor" gives "editor", while "com.ibm.rcp.viewId" gives null.
	 * Repeated dots count as one separator.
	 */
	private static String getFeatureName(
			String featureString) {
		StringTokenizer st = new StringTokenizer(featureString, FEATURE_ATTRIB_SEPERATOR);
		if (st.countTokens() == 2) {
			String type = st.nextToken();
			String name = null;
			if (type.equals(FEATUREID_PREFIX)
					|| type.equals(FEATUREMATCH_PREFIX)
					|| type.equals(FEATUREVER_PREFIX)
					|| type.equals(FEATUREURL_PREFIX)) {
				name = st.nextToken();
			}
			return name;
		}
		return null;
	}

	/**
	 * retrieve the namespace identifier associated with this component
	 * 
	 * @return the namespace identifier associated with this component (may be
	 *         null)
	 */
	public String getNamespaceIdentifier() {
		return _namespaceId;
	}

	/**
	 * Report if component is registered or not
	 * 
	 * @return true if this component has been registered
	 */
	public boolean isRegistered() {
		return _isRegistered;
	}

	/*
	 * Sets the names
	 */
	public void setNames(Map names) {
		this._names = names;
	}

	public void setId(String id) {
		_id = id;
	}

	/**
	 * Set the name for the current locale
	 * 
	 * @param name
	 */
	public void setName(String name) {
		// This writes into the names map currently held, which may be shared with whoever supplied
		// it.
		_names.put(NLUtil.getCurrentLangCode(), name);
	}

	/*
	 * Sets the descriptions
	 */
	public void setDescriptions(Map descriptions) {
		this._descriptions = descriptions;
	}

	/**
	 * Set the description for the current locale
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		_descriptions.put(NLUtil.getCurrentLangCode(), description);
	}

	/**
	 * Set the raw name value configuration pairs of the component provider
	 * 
	 * @param configPairs
	 */

	public void setConfigPairs(Map configPairs) {
		this._configNVPairs = configPairs;
	}

	/**
	 * Sets the server type. This should be called (for component creation) when
	 * a new component is identified by a component provider.
	 * 
	 * @param type
	 */
	public void setServerType(ServerType type) {
		_serverType = type;
	}

	/**
	 * Gets the server type.
	 * 
	 * @return ServerType the server type
	 */
	public ServerType getServerType() {
		return _serverType;
	}

	/**
	 * Set registration state of this component.
	 * 
	 * @param state
	 */
	public void setIsRegistered(boolean state) {
		_isRegistered = state;
	}

	/**
	 * Associates an icon with the component data.
	 * 
	 * @param icon
	 */
	public void setIcon(ImageDescriptor icon) {
		_icon = icon;

	}

	/**
	 * Set the namespace identifier that will be used for component identification with the palette
	 * 
	 * @param ns
	 */
	public void setNamespaceIdentifier(String ns) {
		_namespaceId = ns;
	}

	/**
	 * Compares component data for ordering within a view.
	 */
	@Override
	public int compareTo(Object o) {
		ComponentData testData = (ComponentData) o;

		// Ordering is by the name in the current language, while equality is by id. Two components
		// with the same name compare as 0 even when their ids differ.
		return NLUtil.getCurrentLanguageValue(_names).compareTo(NLUtil.getCurrentLanguageValue(testData.getNames()));
	}

	/**
	 * Two component data objects are equal when their ids are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ComponentData)) {
			return false;
		}

		if (_id.equals(((ComponentData) obj).getId())) {
			return true;
		}
		return false;

	}

	/**
	 * return additional component specific metadata that can be used at design time (can be null)
	 * 
	 * @return the provider data
	 */
	public Object getProviderData() {
		return _providerData;
	}

	/**
	 * set additional component specific metadata that can be used at design time
	 * 
	 * @param providerData
	 */
	public void setProviderData(Object providerData) {
		this._providerData = providerData;

	}

	/**
	 * 
	 * @param key
	 * @param value
	 */
	public void setComponentUrl(String key, String value) {
		_configNVPairs.put(key, value);
	}

	/**
	 * 
	 * @return the configured url
	 */
	public String getComponentUrl(String key) {
		String theUrl = null;
		Object url = _configNVPairs.get(key);

		if (url != null) {
			theUrl = (String) url;
		}
		return theUrl;
	}


	/*
	 * Retrieve whether of not this component has been tagged with a view id
	 * @return whehter this component has a view id
	 */
	public boolean hasViewId() {
		return _configNVPairs.containsKey("com.ibm.rcp.viewId");
	}

	/*
	 * Special method for portlet prefs that retrieves the value associated with the provided key
	 * for a Portlet preference item. If the key does not exist, null will be returned.
	 * 
	 * @return the object associated with the preference as the passed in key or null if the
	 * preference does not exist
	 */
	public String getPrefValue(String key) {
		// A key mapped to null is reported the same as a missing key. Non-string values are
		// returned via toString.
		if (_configNVPairs.containsKey(key)) {
			Object value = _configNVPairs.get(key);
			if (value != null) {
				return value.toString();
			}
		}
		return null;
	}

	/*
	 * Special method for portlet prefs that sets the value associated with the provided key for
	 * Portlet preference item.
	 * 
	 * @param key a preference name
	 * @param value the value of a preference
	 */
	public void setPref(String key, String value) {
		_configNVPairs.put(key, value);
	}

	/**
	 * Getter for portlet application ID.
	 * 
	 * @return appId - the portlet application ID
	 */
	public String getAppId() {
		return getPrefValue("com.ibm.rcp.aaf.portletappid");
	}

	/**
	 * Setter for portlet application ID.
	 * 
	 * @param appId the portlet application ID
	 */
	public void setAppId(String appId) {
		setPref("com.ibm.rcp.aaf.portletappid", appId);
	}

	/*
	 * Whether the configuration contains the given key.
	 */
	public boolean prefsContainsKey(String key) {
		return _configNVPairs.containsKey(key);
	}

	/**
	 * Creates a clone of the component.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Build all Maps
		Map newConfigPairs = new HashMap();
		Map newNames = new HashMap();
		Map newDescriptions = new HashMap();

		// Shallow copies: the map entries and the provider data object are shared with the
		// original.
		newConfigPairs.putAll(this.getConfigNameValuePairs());
		newNames.putAll(this.getNames());
		newDescriptions.putAll(this.getDescriptions());

		// Create new ComponentData
		ComponentData result = new ComponentData(TopologyUtil.createUniqueId(), newNames,
				newDescriptions, newConfigPairs);

		result.setProviderData(this.getProviderData());
		result.setServerType(this.getServerType());
		result.setAppId(this.getAppId());

		return result;
	}
	
	
	/*
	 * 
	 * Getters and Setters.
	 */
	/**
	 * Method getProperties.
	 * @return ArrayList
	 */
	public ArrayList getProperties() {
		return _properties;
	}

	/**
	 * Method getActions.
	 * @return ArrayList
	 */
	public ArrayList getActions() {
		return _actions;
	}

	/**
	 * Method getWsdlProperties.
	 * @return ArrayList
	 */
	public ArrayList getWsdlProperties() {
		return _wsdlProperties;
	}

	/**
	 * Method getWsdlActions.
	 * @return ArrayList
	 */
	public ArrayList getWsdlActions() {
		return _wsdlActions;

	}
	

	/**
	 * SAX handler that collects the actions and output properties of a portlet WSDL.
	 */

	private class WsdlHandler extends DefaultHandler {
		boolean inBinding = false;

		boolean inOperation = false;

		boolean isOutput = false;

		String operationName = "";

		String operationCaption = "";

		List actions = new ArrayList();

		List properties = new ArrayList();

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {
			_logger.entering(CLAZZ, "WSDLHandler.startElement", new Object[] { uri, localName,
					qName, attributes });

			// A default SAXParserFactory is not namespace aware and may pass an empty localName.
			// The qName is used then, which is why prefixed names such as "portlet:action" are
			// matched as written.
			String eName = localName;

			if (eName.length() == 0) {
				eName = qName;
			}

			if (eName.equals("binding")) {
				inBinding = true;
			} else if (inBinding && eName.equals("operation")) {
				inOperation = true;
			} else if (inBinding && inOperation && eName.equals("portlet:action")) {
				operationName = attributes.getValue("name");
				operationCaption = attributes.getValue("caption");
				if (operationCaption == null) {
					operationCaption = operationName;
				}
			} else if (eName.equals("output")) {
				isOutput = true;
			} else if (isOutput && eName.equals("portlet:param")) {
				operationName = attributes.getValue("name");
				operationCaption = attributes.getValue("caption");
				if (operationCaption == null) {
					operationCaption = operationName;
				}
			}
			_logger.exiting(CLAZZ, "WSDLHandler.startElement");
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			_logger.entering(CLAZZ, "WSDLHandler.endElement", new Object[] { uri, localName, qName });

			String eName = localName;
			if (eName.length() == 0) {
				eName = qName;
			}

			// An operation is recorded only if an action or param named it. Its caption falls back
			// to the name, and all per-operation state is reset for the next one.
			if (eName.equals("operation")) {
				if (operationName.length() > 0) {
					if ("".equals(operationCaption)) {
						operationCaption = operationName;
					}
					NameValuePair nvp = new NameValuePair(operationName, operationCaption);
					if (isOutput) {
						properties.add(nvp);
					} else {
						actions.add(nvp);
					}
				}

				operationName = "";
				operationCaption = "";
				inOperation = false;
				isOutput = false;
			}
			_logger.exiting(CLAZZ, "WSDLHandler.endElement");
		}

	}

	public class GetActionsAndPropsJob extends Job {

		private ComponentData _compData;
		
		private String _entityId;
		
		/* When true, only the WSDL is read and the results go to the WSDL lists */
		private boolean _wsdlOnly;

		public GetActionsAndPropsJob(ComponentData theCompData, boolean wsdlOnly) {
			super(Messages.ParseWSDLJob);
			_compData = theCompData;
			_wsdlOnly = wsdlOnly;
		}

		public void setEntityID(String entityId) {
			this._entityId = entityId;
		}

		protected IStatus run(IProgressMonitor monitor) {
			synchronized (_compData) {
				// Each mode has its own done flag, so a component runs the remote or full read
				// once and the WSDL-only read once. The lock is the component passed in, so two
				// jobs for the same component cannot both fill the same lists.
				if ((_wsdlOnly && _wsdlActionsRead) || (!_wsdlOnly && _actionsRead)) {
					return Status.OK_STATUS;
				}
				// Only the non-WSDL mode uses an entity id. Remote portlets take their actions and
				// properties from the wiring model instead of a WSDL file.
				if (!_wsdlOnly && (this._entityId != null)) {
					//Remote portlet: the actions and properties are taken from the
					//design time wiring model.
					Component component = WiringModel.getModel().findComponentByEntityId(this._entityId);
					List actions = component.getActions();
					for (Iterator iter = actions.iterator(); iter.hasNext();) {
						Action action = (Action) iter.next();
						_actions.add(new NameValuePair(action.getName(), action.getTitle()));
					}
					List props = component.getProperties();
					for (Iterator iter = props.iterator(); iter.hasNext();) {
						Property property = (Property) iter.next();
						_properties.add(new NameValuePair(property.getName(), property.getTitle()));
					}
				} else {
					parseWSDLFiles();
				}
				// The flag is set even when no WSDL was found or parsing failed, so a later job
				// will not retry for this component.
				if (_wsdlOnly) {
					_wsdlActionsRead = true;
				} else {
					_actionsRead = true;
				}
			}

			return Status.OK_STATUS;
		}


		private void parseWSDLFiles() {
			File[] files = null;

			// A configured provider extension id picks that provider directly. Without one,
			// providers are asked in turn and the first non-empty file array wins.
			String extensionId = (String) getConfigNameValuePairs().get("com.ibm.rcp.aaf.provider.id");
			if (extensionId == null) {
				Iterator iter = ProviderController.getProviders().iterator();
				while (iter.hasNext()) {
					IComponentProvider provider = ((ProviderData) iter.next()).getProvider();
					files = provider.getWSDLForComponent(_this);
					if (files != null && files.length > 0) {
						break;
					}
				}
			} else {
				IComponentProvider provider = ProviderController
						.getProviderFromExtensionId(extensionId);
				if (provider != null) {
					files = provider.getWSDLForComponent(_this);
				}
			}
			if (files != null) {
				parseWSDLFiles(files);
			}
		}

		private void parseWSDLFiles(File[] files) {
			_logger.entering(CLAZZ, "parseWSDLFiles", files);
			List actions;
			List props;
			if (_wsdlOnly) {
				actions = _wsdlActions;
				props = _wsdlProperties;
			} else {
				actions = _actions;
				props = _properties;
			}

			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (file.exists()) {
					// The same array also carries the translation files. Anything without ".wsdl"
					// in its path is skipped here and only looked at by findPropertiesFiles below.
					if (file.getPath().indexOf(".wsdl") == -1) {
						continue;
					}
					WsdlHandler handler = new WsdlHandler();
					try {
						SAXParserFactory factory = SAXParserFactory.newInstance();
						// External general and parameter entities are turned off, so parsing a
						// WSDL never reads files or URLs that the document references.
						factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
						factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
						BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));

						try {
							factory.newSAXParser().parse(bis, handler);
						} finally {
							bis.close();
						}
						List parsedActions = handler.actions;
						List parsedProps = handler.properties;

						for (int j = 0; j < parsedActions.size(); j++) {
							NameValuePair action = (NameValuePair) parsedActions.get(j);
							actions.add(action);
							if (_logger.isLoggable(Level.FINE)) {
								_logger.fine("Found action: " + action.getName());
							}
						}
						for (int j = 0; j < parsedProps.size(); j++) {
							NameValuePair action = (NameValuePair) parsedProps.get(j);
							props.add(action);
							if (_logger.isLoggable(Level.FINE)) {
								_logger.fine("Found property: " + action.getName());
							}
						}
					} catch (IOException ioe) {
						_logger.fine("Error Parsing WSDL");
					} catch (ParserConfigurationException e) {
						_logger.fine("Error Parsing WSDL");
					} catch (SAXException se) {
						_logger.fine("Error Parsing WSDL");
					}

				}
			}
			// All selected translation files load into one table, so a key found in a later file
			// replaces the same key from an earlier one.
			List propertiesFiles = findPropertiesFiles(files);
			Properties translations = new Properties();
			for (int i = 0; i < propertiesFiles.size(); i++) {
				try {
					FileInputStream fis = new FileInputStream(((File) propertiesFiles.get(i)).getPath());
					try {
						translations.load(fis);
					} finally {
						fis.close();
					}
				} catch (FileNotFoundException e) {
					_logger.fine("Error Parsing WSDL");
				} catch (IOException e) {
					_logger.fine("Error Parsing WSDL");
				}
			}

			checkAndUpdateProperties(translations, actions);
			checkAndUpdateProperties(translations, props);
			_logger.exiting(CLAZZ, "parseWSDLFiles");
		}

		/**
		 * The caption is the lookup key. When a translation exists, the pair is replaced by one
		 * with the same name and the translated caption; other pairs stay as they are.
		 */
		private void checkAndUpdateProperties(Properties translations, List actions) {
			for (int i = 0; i < actions.size(); i++) {
				NameValuePair action = (NameValuePair) actions.get(i);
				String caption = action.getValue();
				if (translations.getProperty(caption) != null) {
					actions.set(i, new NameValuePair(action.getName(), translations
							.getProperty(caption)));
				}
			}
		}

		/**
		 * With locale de_DE, "x_de_DE.properties" and "x_de.properties" are both picked, and
		 * matching is case-sensitive. Only when none match are files like "x.properties", with no
		 * underscore, used as the fallback.
		 */
		private List findPropertiesFiles(File[] files) {
			ArrayList propFiles = new ArrayList();
			String lang = NLUtil.getCurrentLocale().getLanguage();
			String country = NLUtil.getCurrentLocale().getCountry();
			int position = -1;
			for (int i = 0; i < files.length; i++) {
				String fileName = files[i].getName();
				position = fileName.indexOf(lang + "_" + country + ".properties");
				if (position > -1) {
					propFiles.add(files[i]);
				} else {
					position = fileName.indexOf(lang + ".properties");
					if (position > -1) {
						propFiles.add(files[i]);
					}
				}
			}
			if (propFiles.size() == 0) {
				for (int i = 0; i < files.length; i++) {
					position = files[i].getName().indexOf(".properties");
					if (position > -1 && files[i].getName().indexOf("_") == -1) {
						propFiles.add(files[i]);
					}
				}
			}
			return propFiles;
		}
	}

	/**
	 * The list is cleared first so repeated calls do not duplicate entries. Without a view id no
	 * user preferences exist. Defaults fill only keys that have no value, so values already
	 * configured win.
	 */
	private void addUserDefinedPrefs() {
		_logger.entering(CLAZZ, "addUserDefinedPrefs");
		_userPrefs.clear();
		String viewId = getPrefValue("com.ibm.rcp.viewId");
		if (viewId == null) {
			return;
		}
		boolean hasAppDef = false;
		if (getPrefValue("com.ibm.rcp.container.applicationDefinition") != null) {
			hasAppDef = true;
		}
		String compppType = getPrefValue("com.ibm.rcp.aaf.component.id");
		_userPrefs.addAll(PreferenceUtil.getInitialUserPrefs(viewId, compppType, hasAppDef));
		for (int i = 0; i < _userPrefs.size(); i++) {
			UserDefinedPreference pref = (UserDefinedPreference) _userPrefs.get(i);
			if (getPrefValue(pref.getId()) == null) {
				setPref(pref.getId(), pref.getValue());
			}
		}
		_logger.exiting(CLAZZ, "addUserDefinedPrefs");
	}

	public List getUserDefinedPrefs() {
		_logger.entering(CLAZZ, "addUserDefinedPrefs");
		_logger.exiting(CLAZZ, "addUserDefinedPrefs", _userPrefs);
		return _userPrefs;
	}

	@Override
	public String toString() {
		// Returns the description, not the name, for the current language code, and null when
		// there is none.
		return (String) _descriptions.get(NLUtil.getCurrentLangCode());
	}
	/**
	 * Data class representing a feature referenced by the component.
	 */
	public class FeatureData {
		static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";// $NON-NLS-1$

		private String _id;
		private String _version;
		private String _match;
		private String _url;

		public FeatureData(String id, String version, String match, String url) {
			_id = id;
			_version = version;
			_match = match;
			_url = url;
		}

		public String getId() {
			return _id;
		}

		public String getMatch() {
			return _match;
		}

		public String getUrl() {
			return _url;
		}

		public String getVersion() {
			return _version;
		}
	}


	
   /**
    * Feature keys have the form "<prefix>.<featureName>", for example "version.editor".
    */
   private final static String FEATUREID_PREFIX = "id";//$NON-NLS-1$
   private final static String FEATUREVER_PREFIX = "version";//$NON-NLS-1$
   private final static String FEATUREMATCH_PREFIX = "match";//$NON-NLS-1$
   private final static String FEATUREURL_PREFIX = "url";//$NON-NLS-1$
   private final static String FEATURE_ATTRIB_SEPERATOR = ".";//$NON-NLS-1$
   


}
