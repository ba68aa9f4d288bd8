package com.ibm.rcp.aaf.adaptor;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ApplicationProperties;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.UndoOperation;
import com.ibm.rcp.aaf.emc.UndoPoint;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.util.xml.Category;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.util.TopologyResourceFactoryImpl;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The adaptor for applications kept in local files (server type "local", file: URLs): saving
 * writes the topology, its edits applied, back into the application's file (for an application
 * without a file URL, one named after it in the folder of the system property
 * com.ibm.rcp.aaf.applications, else the working folder); a template is a copy
 * of that file under the templates folder (system property com.ibm.rcp.aaf.templates, by default
 * "templates" beside the application), in a folder per category ("General" while there is none).
 * The application's names and descriptions are written as the topology's own title and
 * description. Pages are never locked and every user may edit. Undo points hold copies of the
 * topology; undoing to one writes it back to the application's file, from which the editor
 * reloads. A local file has no roles or page access to set, so the UI side offers neither.
 */
public class LocalServerAdaptor implements IServerAdaptorWithTemplates, IServerUIAdaptor {

	/** The files the applications were last saved to, by application id. */
	private final Map _saved = new HashMap();

	private final Map _locks = new HashMap();

	/** The undo points of the edit session, oldest first. */
	private final List _undoPoints = new ArrayList();

	private static IEditModeController getController() {
		return AAFPlugin.getEditModeController();
	}

	/** The file of the application being edited, or one named after the id in the working folder. */
	File getApplicationFile(String appId) {
		URL url = getController() == null ? null : getController().getApplicationUrl();
		if (url != null && "file".equalsIgnoreCase(url.getProtocol())) { //$NON-NLS-1$
			try {
				return new File(url.toURI());
			} catch (URISyntaxException e) {
				return new File(url.getPath());
			}
		}
		return new File(System.getProperty("com.ibm.rcp.aaf.applications", System.getProperty("user.dir")), appId + ".xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	File getTemplateFile(String templateName, String location) {
		File base = System.getProperty("com.ibm.rcp.aaf.templates") != null ? new File(System.getProperty("com.ibm.rcp.aaf.templates")) //$NON-NLS-1$ //$NON-NLS-2$
				: new File(getApplicationFile(templateName).getAbsoluteFile().getParentFile(), "templates"); //$NON-NLS-1$
		return new File(location == null || location.length() == 0 ? base : new File(base, location), templateName + ".xml"); //$NON-NLS-1$
	}

	/**
	 * Writes a copy of the topology, with its edits applied as the server applies them and, where
	 * given, the application's names and descriptions as its title and description, to file.
	 */
	static void write(IbmPortalTopology topology, ApplicationProperties properties, File file) throws IOException {
		IbmPortalTopology copy = EcoreUtil.copy(topology);
		if (properties != null) {
			copy.setTitle(text(properties.getNames()));
			copy.setDescription(text(properties.getDescriptions()));
		}
		TopologyUtil.handleDirtyFlags(copy);
		TopologyUtil.removeDirtyLocaleAndPreferenceFlags(copy);
		TopologyUtil.assignUniqueObjectIds(copy);
		DocumentRoot root = TopologyFactory.eINSTANCE.createDocumentRoot();
		root.setIbmPortalTopology(copy);
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new TopologyResourceFactoryImpl()); //$NON-NLS-1$
		resourceSet.getPackageRegistry().put(TopologyPackage.eNS_URI, TopologyPackage.eINSTANCE);
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.getContents().add(root);
		resource.save(null);
	}

	/** One nls-string a language that has a value; none where no language has one. */
	private static Text text(Map strings) {
		Text text = BaseFactory.eINSTANCE.createText();
		for (Iterator it = strings.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (entry.getValue() != null && ((String) entry.getValue()).length() > 0) {
				NlsString string = BaseFactory.eINSTANCE.createNlsString();
				string.setLang(((String) entry.getKey()).replace('_', '-'));
				string.setValue((String) entry.getValue());
				text.getNlsString().add(string);
			}
		}
		return text.getNlsString().isEmpty() ? null : text;
	}

	public AdaptorError save(String jetName, IbmPortalTopology template, ApplicationProperties properties) throws ServerAdaptorException {
		if (jetName == null || template == null) {
			return AdaptorError.InvalidArgs;
		}
		File file = getApplicationFile(jetName);
		try {
			write(template, properties, file);
		} catch (IOException e) {
			throw new ServerAdaptorException(e.getMessage());
		}
		_saved.put(jetName, file);
		return AdaptorError.NoError;
	}

	public boolean canUserEditApp(String aUniqueName) throws ServerAdaptorException {
		return true;
	}

	public Map getAvailableIcons() throws ServerAdaptorException {
		return new HashMap();
	}

	public String pageLocked(String UIDPath) throws ServerAdaptorException {
		// the edit mode controller reads "false" as not locked; no one else locks a local file
		return "false"; //$NON-NLS-1$
	}

	public boolean lockPage(String UIDPath) throws ServerAdaptorException {
		return true;
	}

	public boolean unlockPage(String UIDPath) throws ServerAdaptorException {
		return true;
	}

	public boolean supportsUndo() {
		return true;
	}

	public void initialiseUndo() {
		_undoPoints.clear();
	}

	public UndoPoint createUndoPoint(Date timeStamp, UndoOperation op, IbmPortalTopology template) {
		UndoPoint point = new LocalUndoPoint(timeStamp, op, template);
		_undoPoints.add(point);
		return point;
	}

	/** Writes the point's topology to the application's file and drops the points made after it. */
	public void undoTo(UndoPoint upoint) throws ServerAdaptorException {
		int index = _undoPoints.indexOf(upoint);
		if (index < 0) {
			throw new ServerAdaptorException("undo"); //$NON-NLS-1$
		}
		try {
			write(((LocalUndoPoint) upoint).getTopology(), null, getApplicationFile(getController().getApplicationId()));
		} catch (IOException e) {
			throw new ServerAdaptorException(e.getMessage());
		}
		_undoPoints.subList(index + 1, _undoPoints.size()).clear();
	}

	public void cleanupUndo() {
		_undoPoints.clear();
	}

	public boolean templateExist(String aName, String location) throws ServerAdaptorException {
		return getTemplateFile(aName, location).exists();
	}

	public String lockedBy(String templateName, String templateLocation) throws ServerAdaptorException {
		return (String) _locks.get(getTemplateFile(templateName, templateLocation));
	}

	public boolean lockTemplate(String templateName, String location) throws ServerAdaptorException {
		File f = getTemplateFile(templateName, location);
		if (_locks.containsKey(f)) {
			return false;
		}
		_locks.put(f, System.getProperty("user.name")); //$NON-NLS-1$
		return true;
	}

	public boolean unlockTemplate(String templateName, String location) throws ServerAdaptorException {
		return _locks.remove(getTemplateFile(templateName, location)) != null;
	}

	public boolean canUserEditTemplate(String templateName, String location) throws ServerAdaptorException {
		return true;
	}

	/** Copies the application's saved file to the template (the arguments as the controller passes them). */
	public boolean saveAsTemplate(String appId, String templateName, String category, boolean replaceExisting, boolean deleteApp, String description)
			throws ServerAdaptorException {
		File target = getTemplateFile(templateName, category);
		if (target.exists() && !replaceExisting) {
			return false;
		}
		File source = (File) _saved.get(appId);
		if (source == null) {
			source = getApplicationFile(appId);
		}
		try {
			target.getParentFile().mkdirs();
			Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			if (deleteApp) {
				source.delete();
			}
		} catch (IOException e) {
			throw new ServerAdaptorException(e.getMessage());
		}
		return true;
	}

	public String createTemporaryInstanceFromTemplate(String templateName, String templateLocation) throws ServerAdaptorException {
		File template = getTemplateFile(templateName, templateLocation);
		File instance = new File(template.getParentFile(), templateName + "_instance.xml"); //$NON-NLS-1$
		try {
			Files.copy(template.toPath(), instance.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return instance.toURI().toURL().toString();
		} catch (IOException e) {
			throw new ServerAdaptorException(e.getMessage());
		}
	}

	public boolean deleteTemporaryInstance(String name) throws ServerAdaptorException {
		try {
			return new File(new URL(name).toURI()).delete();
		} catch (Exception e) {
			throw new ServerAdaptorException(e.getMessage());
		}
	}

	/** A category a folder under the templates folder; "General" while there is none (saving a template makes it). */
	public List getCategories() throws ServerAdaptorException {
		File base = getTemplateFile("x", null).getParentFile(); //$NON-NLS-1$
		List result = new ArrayList();
		File[] dirs = base.listFiles();
		for (int i = 0; dirs != null && i < dirs.length; i++) {
			if (dirs[i].isDirectory()) {
				result.add(category(dirs[i].getName()));
			}
		}
		if (result.isEmpty()) {
			result.add(category("General")); //$NON-NLS-1$
		}
		return result;
	}

	/** A category named after its folder, with that name as its title in the current language. */
	private static Category category(String name) {
		Category category = new Category();
		category.put(Category.NAME, name);
		category.addTitle(NLUtil.getCurrentLangCode(), name);
		return category;
	}

	public boolean deleteTemplate(String templateName, String location) throws ServerAdaptorException {
		return getTemplateFile(templateName, location).delete();
	}

	public HashMap getPortletIDs(String pageTree) throws ServerAdaptorException {
		return new HashMap();
	}

	public boolean canUserEditComponent(String ComponentLocation, String aUniqueName) throws ServerAdaptorException {
		return true;
	}

	public boolean isAvailable() {
		return true;
	}

	public String getPortalVersion() {
		return null;
	}

	public String getApplicationCategory(String applicationName) throws ServerAdaptorException {
		List categories = getCategories();
		for (int i = 0; i < categories.size(); i++) {
			String name = ((Category) categories.get(i)).getName();
			if (getTemplateFile(applicationName, name).exists()) {
				return name;
			}
		}
		return null;
	}

	public boolean hasRolesUI() {
		return false;
	}

	public void launchRoles(String applicationId) throws ServerAdaptorException {
	}

	public boolean hasPageAccessUI() {
		return false;
	}

	public void launchPageAccessUI(String name, String path, String applicationId) {
	}

	public void closeUI() {
	}
}
