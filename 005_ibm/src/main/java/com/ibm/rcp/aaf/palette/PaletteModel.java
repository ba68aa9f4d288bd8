/*
 * Loads a palette configuration file into an EMF resource and holds it in memory as categories of
 * elements that point into a shared list of components. Every change is written back to the file.
 * Loading also builds a parallel list of ComponentData objects and then counts, for each
 * component, how many category elements reference it. The add, remove, move and delete methods
 * keep that count, the component list and the ComponentData list in step, and drop a component
 * from both lists once no category refers to it. Text values are decoded when read from the model
 * and encoded when written to it, and ids and category names are compared ignoring case.
 */
package com.ibm.rcp.aaf.palette;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.model.paletteconfig.CategoryType;
import com.ibm.rcp.aaf.model.paletteconfig.ComponentType;
import com.ibm.rcp.aaf.model.paletteconfig.ConfigdataType;
import com.ibm.rcp.aaf.model.paletteconfig.ConfigitemType;
import com.ibm.rcp.aaf.model.paletteconfig.DocumentRoot;
import com.ibm.rcp.aaf.model.paletteconfig.ElementType;
import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionType;
import com.ibm.rcp.aaf.model.paletteconfig.NldescriptionsType;
import com.ibm.rcp.aaf.model.paletteconfig.NlnameType;
import com.ibm.rcp.aaf.model.paletteconfig.NlnamesType;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigFactory;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigPackage;
import com.ibm.rcp.aaf.model.paletteconfig.PaletteconfigType;
import com.ibm.rcp.aaf.model.paletteconfig.impl.PaletteconfigPackageImpl;
import com.ibm.rcp.aaf.model.paletteconfig.util.PaletteconfigResourceFactoryImpl;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.StringUtils;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class PaletteModel {
	private static final Logger logger = Logger.getLogger(PaletteModel.class.getPackage().getName());
	private static final String CLASSNAME = PaletteModel.class.getName();
	/**
	 * The loaded file; savePalette writes this resource back, so every edit must go through
	 * objects reached from it.
	 */
	protected Resource _resource;
	protected ResourceSet _resourceSet;

	/**
	 * Root config element, from which categories and components are read on every call instead of
	 * being cached.
	 */
	protected PaletteconfigType _paletteConfig;
	protected PaletteconfigFactory _paletteConfigFactory;
	/**
	 * ComponentData mirror of getComponents(): built at load, appended by addComponent and trimmed
	 * when a component's counter reaches zero.
	 */
	protected List _componentDataList;

	/**
	 * Loads the file at once, so construction fails if it cannot be read or parsed.
	 */
	public PaletteModel(String fileName) {
		PaletteconfigPackageImpl.init();
		URI uri = URI.createFileURI(fileName);
		_resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to the palette resource factory, so the file loads
		// whatever its name ends with.
		_resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PaletteconfigResourceFactoryImpl());
		_resourceSet.getPackageRegistry().put("paletteconfig", PaletteconfigPackage.eINSTANCE);
		_resource = _resourceSet.getResource(uri, true);
		_paletteConfigFactory = PaletteconfigFactory.eINSTANCE;
		// The first content object must be a DocumentRoot, or this cast fails.
		_paletteConfig = ((DocumentRoot) _resource.getContents().get(0)).getPaletteconfig();
		_componentDataList = new ArrayList();
		// Order matters: the data list is built from the components first, then counters are
		// raised from the category elements that reference them.
		createComponentDataList();
		getComponentCounter();
	}
	
	public void savePalette() {
		try {
			_resource.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			// A temporary Shell parents the error dialog and is disposed in finally even if the
			// dialog throws; the exception is logged and not rethrown, so callers cannot tell that
			// a save failed.
			Shell shell = new Shell();
			try {
				MessageDialog.openError(shell, Messages.PaletteModel_OutputError, LogMessages.err_PaletteModel_ErrorDuringOutput);
			} finally {
				shell.dispose();
			}
			logger.logp(Level.SEVERE, CLASSNAME, "savePalette", LogMessages.err_PaletteModel_ErrorDuringOutput, e);
		}
	}
	
	
	public void createComponentDataList() {
		for (Iterator iter = getComponents().iterator(); iter.hasNext();) {
			ComponentType component = (ComponentType) iter.next();
			ComponentData compData = createComponentData(component);
			_componentDataList.add(compData);
		}
	}

	/**
	 * Walks every element of every category and increments the counter of the component it names.
	 * A component listed in two categories is incremented twice. Each element id must match a
	 * component, since the lookup result is used without a null check.
	 */
	public void getComponentCounter() {
		for (Iterator iterCat = getCategories().iterator(); iterCat.hasNext();) {
			CategoryType category = (CategoryType) iterCat.next();
			for (Iterator iterE = category.getElement().iterator(); iterE.hasNext();) {
				ElementType element = (ElementType) iterE.next();
				ComponentType component = getComponent(element.getComponentID());
				component.incCounter();
			}
		}
	}
	
	/**
	 * Copies the three optional sections into maps keyed by config item name or language code,
	 * decoding each value. A missing section yields an empty map, and a repeated key keeps the
	 * last value. The server type is resolved only when the component has one.
	 */
	public ComponentData createComponentData(ComponentType palComp) {
		ConfigdataType config = palComp.getConfigdata();
		NlnamesType names = palComp.getNlnames();
		NldescriptionsType desc = palComp.getNldescriptions();
		
		Map configNameValuePairs = new HashMap();
		Map nameMap = new HashMap();
		Map descMap = new HashMap();
		if (config != null) {
			for (Iterator iter = config.getConfigitem().iterator(); iter.hasNext();) {
				ConfigitemType configItem = (ConfigitemType) iter.next();
				configNameValuePairs.put(configItem.getName(), StringUtils.decode(configItem.getValue()));
			}
		}
		if (names != null) {
			for (Iterator iter = names.getNlname().iterator(); iter.hasNext();) {
				NlnameType name = (NlnameType) iter.next();
				nameMap.put(name.getLang(), StringUtils.decode(name.getValue()));
			}
		}
		if (desc != null) {
			for (Iterator iter = desc.getNldescription().iterator(); iter.hasNext();) {
				NldescriptionType description = (NldescriptionType) iter.next();
				descMap.put(description.getLang(), StringUtils.decode(description.getValue()));
			}
		}
		
		ComponentData componentData = new ComponentData(palComp.getId(), nameMap, descMap, configNameValuePairs);
		componentData.setAppId(palComp.getAppId());
		if (palComp.getServerType() != null) {
				componentData.setServerType(ServerType.resolve(palComp.getServerType()));
		}
		return componentData;
	}

	/**
	 * Reverse of createComponentData: encodes each map value into a new model entry. All three
	 * sections are always created, even from empty maps. The app id is set only when non-null,
	 * while the server type is read without a check and so must be set on the data.
	 */
	public ComponentType createComponentType(ComponentData componentData) {
		ComponentType component = _paletteConfigFactory.createComponentType();
		component.setId(componentData.getId());
		NlnamesType nlnames = _paletteConfigFactory.createNlnamesType();
		List nlnamesList = nlnames.getNlname();
		Map nameMap = componentData.getNames();
		for (Iterator iter = nameMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			value = StringUtils.encode(value);
			NlnameType newName = _paletteConfigFactory.createNlnameType();
			newName.setLang(key);
			newName.setValue(value);
			nlnamesList.add(newName);
		}
		component.setNlnames(nlnames);
		NldescriptionsType nldescriptions = _paletteConfigFactory.createNldescriptionsType();
		List nldescriptionsList = nldescriptions.getNldescription();
		Map descMap = componentData.getDescriptions();
		for (Iterator iter = descMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			value = StringUtils.encode(value);
			NldescriptionType newDesc = _paletteConfigFactory.createNldescriptionType();
			newDesc.setLang(key);
			newDesc.setValue(value);
			nldescriptionsList.add(newDesc);
		}
		component.setNldescriptions(nldescriptions);

		ConfigdataType config = _paletteConfigFactory.createConfigdataType();
		List list = config.getConfigitem();
		Map map = componentData.getConfigNameValuePairs();
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			value = StringUtils.encode(value);
			ConfigitemType newConfigItem = _paletteConfigFactory.createConfigitemType();
			newConfigItem.setName(key);
			newConfigItem.setValue(value);
			list.add(newConfigItem);
		}
		component.setConfigdata(config);
		
		String appId = componentData.getAppId();
		if (appId != null) {
			component.setAppId(appId);
		}
		component.setServerType(componentData.getServerType().getTypeString());
		
		return component;
	}
	
	
	/**
	 * Creates the category if it is missing, which itself saves. Returns false, without saving,
	 * when the category already holds this id.
	 */
	public boolean addComponent(ComponentData componentData, String category) {
		CategoryType categoryType = getCategory(category);
		if (categoryType == null) {
			addCategory(category);
			categoryType = getCategory(category);
		}
		// Case-insensitive: "Chart" and "chart" count as the same component here.
		for (Iterator iter = categoryType.getElement().iterator(); iter.hasNext();) {
			ElementType elem = (ElementType)iter.next();
			if (elem.getComponentID().equalsIgnoreCase(componentData.getId())) {
				return false;
			}
		}
		// if Component do not exists add it to componentList
		ComponentType newComponent = getComponent(componentData.getId());
		// A component already used by another category is reused, so only a new element is added
		// and its counter goes up; otherwise it is added to both the model and the data list.
		if (newComponent == null) {
			newComponent = createComponentType(componentData);
			getComponents().add(newComponent);
			getComponentDataList().add(componentData);
		} 
		ElementType newElement = _paletteConfigFactory.createElementType();
		newElement.setComponentID(componentData.getId());
		categoryType.getElement().add(newElement);
		newComponent.incCounter();
		savePalette();
		return true;
	}
	
	/**
	 * Removes only the first element with a matching id. The counter then drops; for example 2
	 * becomes 1 and the component stays, while 1 becomes 0 and it leaves both lists. If nothing
	 * matches, the file is still saved. The category must exist.
	 */
	public void removeComponent(String category, String compId) {
		CategoryType cat = getCategory(category);
		List elements = cat.getElement();
		for (Iterator iter = elements.iterator(); iter.hasNext();) {
			ElementType element = (ElementType)iter.next();
			if (element.getComponentID().equalsIgnoreCase(compId)) {
				iter.remove();
				ComponentType newComponent = getComponent(compId);
				newComponent.decCounter();
				// The id is taken from the removed element, which still holds it after
				// iter.remove().
				if (getComponent(compId).getCounter() == 0) {
					// Component is not anymore in PaletteConfig
					// remove it from all Arrays
					removeComponentData(element.getComponentID());
					removeComponentType(element.getComponentID());
				}
				break;
			}
		}
				
		
		
		savePalette();
	}

	/**
	 * Returns the first category whose name matches ignoring case, or null.
	 */
	public CategoryType getCategory(String categoryName) {
		for (Iterator iter = getCategories().iterator(); iter.hasNext();) {
			CategoryType curCat = (CategoryType) iter.next();
			if (categoryName.equalsIgnoreCase(curCat.getName())) {
				return curCat;
			}
		}
		return null;
	}

	public boolean containsCategory(String categoryName) {
		if (getCategory(categoryName) == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * Case-insensitive id lookup; null when absent.
	 */
	protected ComponentType getComponent(String compId) {
		ComponentType component;
		for (Iterator iter = getComponents().iterator(); iter.hasNext();) {
			component = (ComponentType) iter.next();
			if (component.getId().equalsIgnoreCase(compId)) {
				return component;
			}
		}
		return null;
	}

	protected ComponentData getComponentData(String id) {
		ComponentData compData;
		for (int i = 0; i < _componentDataList.size(); i++) {
			compData = (ComponentData) _componentDataList.get(i);
			if (compData.getId().equalsIgnoreCase(id)) {
				return compData;
			}
		}
		return null;
	}

	private void removeComponentData(String componentId) {
		ComponentData delData = getComponentData(componentId);
		getComponentDataList().remove(delData);
	}

	private void removeComponentType(String componentId) {
		ComponentType delData = getComponent(componentId);
		getComponents().remove(delData);
	}

	public PaletteconfigFactory getPaletteconfigFactory() {
		return _paletteConfigFactory;
	}
	
	public List getCategories() {
		return _paletteConfig.getCategorylist().getCategory(); 
	}

	/**
	 * Unlike the String overload, this adds the category without checking for an existing name.
	 */
	public void addCategory(CategoryType newCategory) {
		_paletteConfig.getCategorylist().getCategory().add(newCategory);
		savePalette();
	}

	/**
	 * Returns false, without saving, when a category with that name already exists ignoring case.
	 */
	public boolean addCategory(String newCategoryName) {
		CategoryType newCat = getCategory(newCategoryName);
		if (newCat == null) {
			newCat = _paletteConfigFactory.createCategoryType();
			newCat.setName(newCategoryName);
			_paletteConfig.getCategorylist().getCategory().add(newCat);
			savePalette();
			return true;
		}
		return false;
	}

	/**
	 * The category leaves the list first, but its own element list stays readable, so the loop can
	 * still release each of its components. A component in this category and one other goes from 2
	 * to 1 and is kept.
	 */
	public void deleteCategory(String name) {
		CategoryType category = getCategory(name);
		_paletteConfig.getCategorylist().getCategory().remove(category);
		
		// Adapt count value to all components in that category & check if component is used anymore
		for (Iterator iterator = category.getElement().iterator(); iterator.hasNext();) {
			ElementType element = (ElementType) iterator.next();
			ComponentType newComponent = getComponent(element.getComponentID());
			newComponent.decCounter();
			if (newComponent.getCounter() == 0) {
				// Component is not anymore in PaletteConfig
				// remove it from all Arrays
				removeComponentData(element.getComponentID());
				removeComponentType(element.getComponentID());
			}			
		}
		
		savePalette();
	}

	/**
	 * Fails only when another category already uses the new name. Because the names are compared
	 * ignoring case, a rename of "tools" to "Tools" passes.
	 */
	public boolean renameCategory(String oldName, String newName) {
		CategoryType cat = getCategory(newName);
		if (cat != null && !oldName.equalsIgnoreCase(newName)) {
			return false;
		}
		CategoryType category = getCategory(oldName);
		category.setName(newName);
		savePalette();
		return true;
	}

	/**
	 * The cached map gets the raw name for the current language, even if it had no such entry. In
	 * the model, only nlname entries already present for that language are rewritten, encoded.
	 */
	public void renameComponent(String componentId, String newName) {
		ComponentData cmpData = getComponentData(componentId);
		Map map = cmpData.getNames();
		map.put(NLUtil.getCurrentLangCode(), newName);

		ComponentType component = getComponent(componentId);
		for (Iterator iterator = component.getNlnames().getNlname().iterator(); iterator.hasNext();) {
			NlnameType name = (NlnameType) iterator.next();
			if (name.getLang().equalsIgnoreCase(NLUtil.getCurrentLangCode())) {
				name.setValue(StringUtils.encode(newName));
			}
		}

		savePalette();
	}
	
	public List getComponents() {
		return _paletteConfig.getComponentlist().getComponent();
	}

	public List getComponentDataList() {
		return _componentDataList;
	}

	public List getCategoryNames() {
		List catNames = new ArrayList();
		for (Iterator iter = getCategories().iterator(); iter.hasNext();) {
			CategoryType category = (CategoryType) iter.next();
			catNames.add(category.getName());
		}
		return catNames;
	}

	/**
	 * An unknown category yields an empty list.
	 */
	public List getComponentIds(String categoryName) {
		List compIds = new ArrayList();
		CategoryType category = getCategory(categoryName);
		if (category == null) {
			return compIds;
		}
		for (Iterator iterE = category.getElement().iterator(); iterE.hasNext();) {
			ElementType element = (ElementType) iterE.next();
			compIds.add(element.getComponentID());
		}
		return compIds;
	}
	
	/**
	 * Adds to the target before removing from the source, so the counter never touches zero in
	 * between. For example, 1 rises to 2, falls back to 1, and the component survives. Each step
	 * saves, so the file is written twice.
	 */
	public boolean moveComponent(String componentId, String fromCategory, String toCategory) {	
		boolean success = true;
		List catComps = getComponentIds(toCategory);
		// The check uses contains, which is case-sensitive; addComponent then repeats the
		// case-insensitive check.
		if (contains(catComps, componentId)) {
			success = false;
		}
		else {
			ElementType newElement = _paletteConfigFactory.createElementType();
			newElement.setComponentID(componentId);
			ComponentData compData = getComponentData(componentId);
			addComponent(compData, toCategory);
			removeComponent(fromCategory, componentId);
		}
		return success;
	}

	/**
	 * List.contains uses String.equals, so this match is exact, case included.
	 */
	public boolean contains(List list, String id) {
			return list.contains(id);
	}
	
	/**
	 * Returns the first category holding the component, or an empty string when none does.
	 */
	public String getCategoryNameForComponent(ComponentData componentData) {
		List categories = getCategories();
		for (int i = 0; i < categories.size(); i++) {
			CategoryType category = (CategoryType) categories.get(i);
			List elements = category.getElement();
			for (int y = 0; y < elements.size(); y++) {
				ElementType e = (ElementType) elements.get(y);
				if (componentData.getId().equalsIgnoreCase(e.getComponentID())) {
					return category.getName();
				}
			}
		}
		return "";
	}

	/**
	 * Same search as the ComponentData overload, keyed by the id string.
	 */
	public String getCategoryNameForComponent(String componentId) {
		List categories = getCategories();
		for (int i = 0; i < categories.size(); i++) {
			CategoryType category = (CategoryType) categories.get(i);
			List elements = category.getElement();
			for (int y = 0; y < elements.size(); y++) {
				ElementType e = (ElementType) elements.get(y);
				if (componentId.equalsIgnoreCase(e.getComponentID())) {
					return category.getName();
				}
			}
		}
		return "";
	}
}
