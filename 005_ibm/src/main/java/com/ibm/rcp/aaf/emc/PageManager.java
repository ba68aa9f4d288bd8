package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.navigator.PageManagerPageItem;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.ca.utils.componentconfig.WiredProperty;
import com.ibm.rcp.topology.ComponentData;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.IbmPortalTopologyImpl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.emf.common.util.EList;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PageManager implements IPageManager {
	
	private static final String CLASSNAME = PageManager.class.getName();
	
	private static final Logger logger = Logger.getLogger(PageManager.class.getPackage().getName()); 

	private TopologyFactory _topologyFactory;

	private BaseFactory _baseFactory;

	private NavigationElement _rootNavigationElement;

	private EList _layoutElements;

	private String _rootId;

	private static final String PREF_USE_NAV = "com.ibm.rcp.useNavigator";
	
	// alternative name of the page, derived from its title in the current locale
	private static final String PREF_ALIAS = "com.ibm.rcp.alias";
	
	private final String PREF_ENABLE_PREFERENCES= "com.ibm.notes.enable.preferences";

	public PageManager() {	
		EditModeController editMode = (EditModeController) AAFPlugin.getEditModeController();
		// The first navigation element from the edit mode controller is used as the root of every
		// lookup here.
		_rootNavigationElement = (NavigationElement) editMode.getNavigationElements().get(0);
		_rootId = _rootNavigationElement.getId();
		_layoutElements = editMode.getLayoutTree().getLayoutElement();
		_topologyFactory = TopologyFactory.eINSTANCE;
		_baseFactory = BaseFactory.eINSTANCE;				
	}

	/**
	 * Create a new page or label. The new item is a sibling element at the same level in the heirarchy as the given page id. The newly created 
	 *  page or label will be placed in the heirarchy immediately after the given (older) sibling item. The caller may request the type of the
	 * 	new item via the isLabel parameter. 
	 * 
	 * @param the id of the page that the new page or label will follow
	 * @param id of the newly created page or label
	 * @param list of titles / names for the newly created page
	 * @param list of descriptions for the newly created page
	 * @param a flag to specify whether a label or a page should be created
	 * 
	 * @return returns true in case of success, else false
	 * 
	 * @see IPageManager#addElementAfter(java.lang.String, java.lang.String, java.util.List, java.util.List, boolean)
	 */
	public boolean addElementAfter(String siblingPageId, String newPageId,
			List listOfTitles, List listOfDescriptions, boolean isLabelToBeAdded) {
		// The visible count is taken before the insert so that updateUseNavigatorFlag can tell
		// whether the change crossed the single-page boundary.
		int nbrVisiblePagesBefore = getNumberOfUnhiddenElements();
		NavigationElement newPage;
		
		if (isLabelToBeAdded) {
				newPage = createNewLabel(newPageId, listOfTitles, listOfDescriptions);
			} else {
			    newPage = createNewPage(newPageId, listOfTitles, listOfDescriptions);
			}

		StringBuffer parentElement = new StringBuffer();		
		// This first lookup is used only for the parent id it leaves in the buffer.
		retrieveNavigationElementFromId(siblingPageId, _rootNavigationElement,parentElement);
		String parent = parentElement.toString();

		NavigationElement parentNavigationElement = _topologyFactory.createNavigationElement();
		parentNavigationElement = retrieveNavigationElementFromId(parent, _rootNavigationElement, null);
		int index = getIndexOfNavigationElement(siblingPageId, parentNavigationElement
				.getNavigationElement());
		// The new item goes directly after the sibling. If the sibling id is not in the list, the
		// index is 0, and the item goes second.
		parentNavigationElement.getNavigationElement().add(index + 1, newPage);
		
		markSiblingsAsDirty(newPage);
		updateUseNavigatorFlag(nbrVisiblePagesBefore);
		
		return true;
	}

	
	/**
	 * Adds a preference on this navigation element to indicate that this element enables preferences
	 * @param newPage the navigation element that will house the preference
	 */
	private void addEnablePreferencesPref (NavigationElement newPage) {
		TopologyUtil.createOrUpdatePreference(PREF_ENABLE_PREFERENCES, "true", newPage.getPreference());		
	}

	/**
	 * 
	 * Creates a new page or label. The new item will be placed as a child of the given page item.  
	 *  @param the id of the parent page of the new page or label
	 * 
	 * 
	 * @see IPageManager#addElementAsChild(java.lang.String, java.lang.String, java.util.List, java.util.List, boolean, int)
	 */
	public boolean addElementAsChild(String parentPageId, String newPageId,
				List listOfTitles, List listOfDescriptions, boolean isLabelToBeAdded, int index) {
		// An index of -1 means the first position.
		if(index == -1)
			index = 0;
		int nbrVisiblePagesBefore = getNumberOfUnhiddenElements();
		NavigationElement newPage;
		if (isLabelToBeAdded) {
			newPage = createNewLabel(newPageId, listOfTitles, listOfDescriptions);
		} else {
		    newPage = createNewPage(newPageId, listOfTitles, listOfDescriptions);
		}		

		NavigationElement parent = retrieveNavigationElementFromId(parentPageId, _rootNavigationElement, null);
		parent.getNavigationElement().add(index, newPage);
		
		markSiblingsAsDirty(newPage);
		updateUseNavigatorFlag(nbrVisiblePagesBefore);
		return true;					
	}

	/**
	 * Renames the given page by replacing its localized titles with the given ones.
	 * 
	 * @param the id of the page that will be renamed
	 * @param the primary language code
	 * @param the list of localized page names / titles as a list of Entry
	 *   
	 * @return returns true in case of success, else false
	 * 
	 * @see IPageManager#renameElement(java.lang.String, java.lang.String, java.util.List)
	 */
	public boolean renameElement(String pageId, String primaryLangCode,
			List listOfTitles) {
		
		if (retrieveNavigationElementFromId(pageId, _rootNavigationElement, null) != null) {
			renamePageTitleAndId(retrieveNavigationElementFromId(pageId, _rootNavigationElement, null), primaryLangCode, listOfTitles);
			return true;
		}
		
		return false;
	}

	/**
	 * Removes the given page. 
	 * 
	 * @param the id of the page that will be deleted
	 *  
	 * @return returns true in case of success, else false
	 * 
	 * @see IPageManager#removeElement(java.lang.String)
	 */
	public boolean removeElement(String pageIdToDelete) throws PageOperationNotSupportedException {
		// The root can never be removed. The comparison ignores case, while lookups do not.
		if (pageIdToDelete.equalsIgnoreCase(_rootId)) {
			return false;
		}
		int nbrVisiblePagesBefore = getNumberOfUnhiddenElements();
		NavigationElement pageToDelete = _topologyFactory.createNavigationElement();
		pageToDelete = retrieveNavigationElementFromId(pageIdToDelete, _rootNavigationElement, null);
		if (pageToDelete == null)
		{
			throw new PageOperationNotSupportedException(Messages.PageManager_PageNotFound);
		}
		
		// Only pages with a layout element carry components, and labels have none, so label
		// deletion skips component removal.
		if (pageToDelete.getLayoutElementRef() != null) {
			List associatedComponents = pageToDelete.getNavigationContent();
			for(int i = 0;i<associatedComponents.size();i++) {
				NavigationContent content = (NavigationContent)associatedComponents.get(i);
				IComponentManager manager = AAFPlugin.getEditModeController().getComponentManager();
				String objIdToDelete  = manager.getObjIdFromEntityId(content.getComponentDefinitionRef());
				if(objIdToDelete != null)
					manager.removeComponent(objIdToDelete);				
			}
			
			markPageAsDeleted(pageIdToDelete, true);
		} else {
			markPageAsDeleted(pageIdToDelete, false);
		}
		
		WiringModel model = WiringModel.getModel();
		//Remove any wires associated with this page
		Iterator wiresIterator = model.getAllWires().iterator();
		// Any wire whose source or target page is this page is removed.
		String targetObjId = pageToDelete.getObjectId().getValue();
		while(wiresIterator.hasNext()) {
			Wire wire = (Wire)(wiresIterator.next());
			if(wire.getSourcePageObjId().equals(targetObjId) || wire.getTargetPage().getObjectId().equals(targetObjId))
				model.deleteWire(wire);
		}
		
		updateUseNavigatorFlag(nbrVisiblePagesBefore);
		return true;
	}

	/**
	 * Moves a page following a sibling page. 
	 * 
	 * @param the id of the page to be moved
	 * @param the id of the page it must follow
	 *   
	 * @return returns true in case of success, else false. 
	 *   Returns false if the move is not allowed or the sibling page has no parent page.
	 * 
	 * @see IPageManager#moveElementAfter(java.lang.String, java.lang.String)
	 */
	public boolean moveElementAfter(String pageId, String oldSiblingPageId)
			throws PageOperationNotSupportedException {
		if (oldSiblingPageId.equalsIgnoreCase(_rootId)) {
			return false;
		}

		if (!ensureMoveAllowed(pageId, oldSiblingPageId)) {
			return false;
		}

		NavigationElement sourceElement = retrieveNavigationElementFromId(pageId, _rootNavigationElement, null);
		NavigationElement targetSiblingElement = retrieveNavigationElementFromId(oldSiblingPageId, _rootNavigationElement, null);
		if ((targetSiblingElement.eContainer() == null) || !(targetSiblingElement.eContainer() instanceof NavigationElement)) {
			return false;
		}
		NavigationElement targetElement = (NavigationElement) targetSiblingElement.eContainer();
		
		// The index is taken after the removal, so it refers to the shortened list. For example,
		// moving A after C in [A, B, C] removes A to give [B, C], finds C at 1, and inserts at 2,
		// giving [B, C, A].
		targetElement.getNavigationElement().remove(sourceElement);
		markNavigationElementAsDirty(targetElement);
		int index = getIndexOfNavigationElement(oldSiblingPageId, targetElement.getNavigationElement());
		targetElement.getNavigationElement().add(index + 1, sourceElement);
		markNavigationElementAsDirty(sourceElement);
		markSiblingsAsDirty(sourceElement);

		return true;
	}

	/**
	 * 
	 * Moves a page as a child of the given parent. 
	 * 
	 * @param the id of the page to be moved
	 * @param the id of the parent page
	 *   
	 * @return returns true in case of success, else false. 
	 *   Returns false if the move is not allowed or the parent page is not part of the topology.
	 * 
	 * @see IPageManager#moveElementAsChild(java.lang.String, java.lang.String)
	 */
	public boolean moveElementAsChild(String pageId, String newParentPageId)
			throws PageOperationNotSupportedException {
		
		if (!ensureMoveAllowed(pageId, newParentPageId)) {
			return false;
		}

		NavigationElement sourceElement = retrieveNavigationElementFromId(pageId, _rootNavigationElement, null);
		NavigationElement targetElement = retrieveNavigationElementFromId(newParentPageId, _rootNavigationElement, null);
		
		if (targetElement.eContainer() != null && 
				targetElement.eContainer() instanceof NavigationElement | 
				targetElement.eContainer() instanceof IbmPortalTopologyImpl) {
			NavigationElement targetNavElm = null;			
			// If the page is already a child of the new parent, it is taken out first, so the move
			// brings it to the front instead of duplicating it.
			targetElement.getNavigationElement().remove(sourceElement);
			markNavigationElementAsDirty(targetElement);
			
			targetNavElm = retrieveNavigationElementFromId(newParentPageId, _rootNavigationElement, null);
			
			// A moved child always goes first among the new parent's children.
			targetNavElm.getNavigationElement().add(0, sourceElement);
			markNavigationElementAsDirty(sourceElement);
			markSiblingsAsDirty(sourceElement);
			return true;
		}
		
		return false;
	}
	
	/**
	 *  
	 *  Returns an object representing the root page and all of its children.
	 *    All children of the root page are retrieved and created as UI elements.
	 *  
	 *  @return An object representing the root page
	 */
	public PageManagerPageItem getRootPageItem() {
		PageManagerPageItem rootItem = new PageManagerPageItem();
		createUI(_rootNavigationElement, rootItem);		
		return rootItem;
	}

	/**
	 * Creates an entire UI structure under the current PageManagerPageItem.
	 */
	private void createUI(NavigationElement page, PageManagerPageItem item) {
		Text title = _baseFactory.createText();
		title = page.getTitle();
		EList nlsString = title.getNlsString();
		NlsString value = _baseFactory.createNlsString();
		value = NLUtil.getCurrentNlsStringValue(nlsString);
		item.setName(value.getValue().trim());
		item.setId(page.getId());
		
		// Without a layout element reference, the item is shown as a label.
		if(page.getLayoutElementRef() == null)
			item.setAsLabel();
		
		EList children = page.getNavigationElement();
		if (children.size() > 0) {
			for (int i = 0; i < children.size(); i++) {
				NavigationElement subpage = (NavigationElement) children.get(i);
				// Don't add the sidebar element
				if(!ShelfManager.isSidebarElement(subpage)) {
					PageManagerPageItem subItem = new PageManagerPageItem();
					createUI(subpage, subItem);
					item.addChild(subItem);
				}					
			}
		}
	}

	/** 
	 * Retrieves NavigationElement for a given page id.
	 */
	private NavigationElement retrieveNavigationElementFromId(String pageId,
			com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement currentElement, StringBuffer returnParentPageId) {
		// Depth-first search by exact, case-sensitive id. When the id is found, the buffer, if
		// given, holds the id of its direct parent. When nothing is found, it is cleared. When the
		// id matches the starting element itself, the buffer is left untouched.
		if (pageId.equals(currentElement.getId())) {
			return currentElement;
		} else {
			EList children = currentElement.getNavigationElement();
			for (int i = 0; i < children.size(); i++) {
				if (pageId.equals(((NavigationElement) children.get(i)).getId())) {
					if (returnParentPageId != null) {
						returnParentPageId.setLength(0);
						returnParentPageId.append(currentElement.getId());
					}
					return (NavigationElement) children.get(i);
				} else {
					NavigationElement retSubNavElement =retrieveNavigationElementFromId( pageId,(NavigationElement) children.get(i), returnParentPageId);
					if (retSubNavElement != null) {
						return retSubNavElement;
					}
				}
			}
			if (returnParentPageId != null) {
				returnParentPageId.setLength(0);
			}
			return null;
		}

	}
	
	/**
	 * Get index of a navigation element in a list.
	 */
	private int getIndexOfNavigationElement(String pageId, EList listNavElement) {
		for(int i=0; i < listNavElement.size(); i++) {
			if (((NavigationElement) listNavElement.get(i)).getId().equals(pageId)) {
				return i;
			}
		}
		// No match yields 0, the same result as a match at the first position.
		return 0; //TODO: handle properly if not found
	}

	/**
	 * Creates a new page with the given title and description and marks them as dirty since they are new. 
	 *
	 * @param the id of this page: this is language independent
	 * @param a list of page names as Entry elements: usually a subset of the names entered by the user where the language of the current locale is represented 
	 * @param a list of page descriptions as Entry elements
	 *   
	 * @return a navigation element representing a page
	 *   
	 */
	private com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement createNewPage(String pageId, List names, List descriptions) {
		NavigationElement newNavigationElement = _topologyFactory.createNavigationElement();
		LayoutElement newLayoutElement = _topologyFactory.createLayoutElement();

		newNavigationElement.setId(pageId);
		// A page and its layout element share the page id. That reference is what separates a page
		// from a label throughout this class.
		newNavigationElement.setLayoutElementRef(pageId);
		ObjectId sb = _baseFactory.createObjectId();
		// Every new element gets this same object id value, so a lookup by object id returns the
		// first such element in depth-first order.
		sb.setValue("to_be_assigned");
		newNavigationElement.setObjectId(sb);	
		
		newLayoutElement.setId(pageId);
		SimpleContainer container = TopologyFactory.eINSTANCE.createSimpleContainer();
		container.setOrientation(SimpleContainerOrientation.ROW_LITERAL);
		newLayoutElement.setContainer(container);
		// _layoutElements is the layout tree's own list, so the element is added to the tree
		// directly.
		_layoutElements.add(newLayoutElement);
		setPageTitleOrDesc (newNavigationElement, names, true);
		setPageTitleOrDesc (newNavigationElement, descriptions, false);
		addEnablePreferencesPref (newNavigationElement);
		markNavigationElementAsDirty(newNavigationElement);
		
		//mark new layout element as dirty too
		TopologyUtil.setDirtyFlag("modified", newLayoutElement.getPreference());
		
		return newNavigationElement;
	}

	/**
	 * Creates a new label with the given title and description and marks them as dirty since they are new. 
	 *
	 * @param the id of this page: this is language independent
	 * @param a list of page names as Entry elements: usually a subset of the names entered by the user where the language of the current locale is represented 
	 * @param a list of page descriptions as Entry elements
	 *   
	 * @return a navigation element representing a page
	 *   
	 */
	private com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement createNewLabel(String pageId, List names, List descriptions) {
		NavigationElement newNavigationElement = _topologyFactory.createNavigationElement();

		newNavigationElement.setId(pageId);
		//label does not have layout element ref
		ObjectId sb = _baseFactory.createObjectId();
		sb.setValue("to_be_assigned");
		newNavigationElement.setObjectId(sb);		
		
		setPageTitleOrDesc (newNavigationElement, names, true);
		setPageTitleOrDesc (newNavigationElement, descriptions, false);
		addEnablePreferencesPref (newNavigationElement);
		markNavigationElementAsDirty(newNavigationElement);
		
		return newNavigationElement;
	}

	/** 
	 * Set the title or the description of a page
	 */
	private void setPageTitleOrDesc(NavigationElement page, List entries, boolean isTitle) {
		Text text = _baseFactory.createText();
		EList nlsStringList = text.getNlsString();

		// title in the current locale, stored as the page alias
		String currentLocaleTitleName = null;
		
		// convert from the list of entry values to NlsString values
		for (int i = 0; i < entries.size(); i++) {
			// Entries with an empty value are dropped, and each kept language is flagged dirty on
			// the page.
			if (((NameValuePair) entries.get(i)).getValue().equalsIgnoreCase("")) {
				//No value set, don't add to the list
				continue;
			} else {
				NlsString nlsString = _baseFactory.createNlsString();

				String langCode = ((NameValuePair) entries.get(i)).getName();
				if (langCode.equalsIgnoreCase(NLUtil.getCurrentLangCode()) && isTitle)
				{
					currentLocaleTitleName = ((NameValuePair) entries.get(i)).getValue();
				}
				nlsString.setLang(langCode);
				nlsString.setValue(((NameValuePair) entries.get(i)).getValue());
				nlsStringList.add(nlsString);					
				TopologyUtil.setDirtyLocaleFlag(langCode, page.getPreference());
			}	
		}
				
		if (isTitle) {
			page.setTitle(text);
			// The alias is set only for a title that has a value in the current language.
			// Descriptions never set it.
			if (currentLocaleTitleName != null)
			{
				TopologyUtil.createOrUpdatePreference(PREF_ALIAS, cleanText(currentLocaleTitleName), page.getPreference());
			}
		} else {
			page.setDescription(text);			
		}

	}

	/**
	 * Keeps letters and digits and replaces each run of other characters with a single '_'.
	 */
	private String cleanText(String page) {
		String resp = "";
		char nextVal;
		if (page != null && page != "") {
			// Keeps letters and digits, collapses each run of other characters into one '_', and
			// drops a trailing '_'. Separators before the first letter or digit are skipped
			// because resp is still empty. For example, " Team Plan (Q1) " becomes "Team_Plan_Q1".
			// Input made only of separators yields "".
			for (int i = 0; i < page.length(); i++) {
				nextVal = page.charAt(i);
				if (Character.isLetterOrDigit(nextVal)) {
					resp = resp + nextVal;
				} else {
					if ((resp.length() > 0)
							&& (resp.charAt(resp.length() - 1) != '_')) {
						resp = resp + '_';
					}
				}
			}
			if ((resp.length() > 0)
					&& (resp.charAt(resp.length() - 1) == '_')) {
				resp = resp.substring(0, resp.length() - 1);
			}
		}
		return resp;
	}

	private void renamePageTitleAndId(NavigationElement page, 
			String newName, 
			List names){
		// Unlike setPageTitleOrDesc, this replaces every title, empty values included, and leaves
		// the alias preference unchanged.
		Text text = _baseFactory.createText();
		text = page.getTitle();
		EList nlsStringList = text.getNlsString();
		nlsStringList.clear();
		
		for (int i=0; i < names.size(); i++) {
			NlsString currentNlsString = _baseFactory.createNlsString();
			currentNlsString.setLang(((NameValuePair) names.get(i)).getName());
			currentNlsString.setValue(((NameValuePair) names.get(i)).getValue());
			nlsStringList.add(currentNlsString);
			TopologyUtil.setDirtyLocaleFlag(((NameValuePair) names.get(i)).getName(), page.getPreference());
		}

		markNavigationElementAsDirty(page);
	}

	private void markPageAsDeleted(String pageId, boolean hasLayoutElement) {
		//Mark page as deleted
		StringBuffer parentId = new StringBuffer();
		NavigationElement page = retrieveNavigationElementFromId(pageId, _rootNavigationElement, parentId);
		// The buffer is read into the argument before the call, so reusing it as the output only
		// overwrites it with the grandparent id, which nothing reads afterwards.
		NavigationElement parent = retrieveNavigationElementFromId(parentId.toString(), _rootNavigationElement, parentId);
	
		TopologyUtil.setDirtyFlag("deleted", page.getPreference());
		markNavigationElementAsDirty(parent);
		
		if (hasLayoutElement) {
			deleteLayoutElement(pageId);
		}
		TopologyHandler service = TopologyHandlerServiceFactory.getService();
		// The hidden flag is sent to the topology service only when it knows this navigation.
		// Otherwise the "deleted" flag set above is the only mark.
		Navigation td_nav = service.getNavigation(page.getObjectId().getValue());
		if(td_nav == null)
			return;
		HashMap<String, String> pref = new HashMap<String, String>();
		pref.put("com.ibm.rcp.hidden", "true");
		service.modifyNavigation(pref, td_nav.getId());
	}

	private void deleteLayoutElement(String pageId) {
		for(int i = 0; i < _layoutElements.size(); i++) {
			if (((LayoutElement)(_layoutElements.get(i))).getId()
					.equalsIgnoreCase(pageId))
			{
				TopologyUtil.setDirtyFlag("deleted", ((LayoutElement)(_layoutElements.get(i))).getPreference());		
			}
			
			
		}

	}
	
	/**
	 * Verify that the page can be moved to the new location. 
	 */
	private boolean ensureMoveAllowed(String pageId, String targetElementId) {
		
		// Refuses a move onto the page itself or onto any of its descendants, so a page cannot
		// become its own ancestor. Ids are compared ignoring case here.
		if (pageId.equalsIgnoreCase(targetElementId)) {
			return false;
		}
		
		EList allChildren = retrieveNavigationElementFromId(pageId, _rootNavigationElement, null).getNavigationElement();
		
		// the target must not be one of the descendants of the page
		for (int i = 0; i < allChildren.size(); i++) {
			// The recursion walks the page's whole subtree and checks each descendant id against
			// the target.
			if (!ensureMoveAllowed(((NavigationElement)(allChildren.get(i))).getId(), targetElementId)) {
				return false;
			}
		}
		
		return true;
	}

	public List getComponentsOnPage(String pageID) {
		List toReturn = new ArrayList();
		EditModeController controller = (EditModeController) AAFPlugin.getEditModeController();
		EList allDefs = controller.getComponentTree()
							.getAbstractComponentDefinition();
		
		NavigationElement nav = retrieveNavigationElementFromId(pageID, _rootNavigationElement, null);
		if(nav != null) {
			List associatedComponents = nav.getNavigationContent();
			if (associatedComponents != null) {
				for(int i = 0;i<associatedComponents.size();i++) {					
					String entityId = ((NavigationContent)associatedComponents.get(i)).getComponentDefinitionRef();
					PortletEntity entity = findComponent(entityId, allDefs);
					if(entity != null) {
						// Editor components and references without a matching PortletEntity
						// definition are left out. The result holds entity ids.
						if (controller.getComponentManager().isEditor(entity.getId())) {
							continue;
						}
						
						toReturn.add(entityId);
					}
				}
				return toReturn;
			}
		}
		return toReturn;
	}
	
	private PortletEntity findComponent(String id, List children)
	{
		for(int i = 0;i<children.size();i++) {
			ComponentDefinition node = (ComponentDefinition)children.get(i);
			if(node instanceof PortletEntity)
				if(node.getId().equalsIgnoreCase(id))
					return (PortletEntity)node;
		}
		return null;
	}

	/**
	 * Returns the title of a page in the current locale.
	 */
	public String getPageTitle(String pageId) {
		String title = "";
		NavigationElement nav = retrieveNavigationElementFromId(pageId, _rootNavigationElement, null);
		if(nav != null) {
			title = NLUtil.getCurrentNlsStringValue(nav.getTitle().getNlsString()).getValue().trim();
		}
		return title;
	}
	
	/**
	 * Returns a list of all the pages that are part of this navigation instance
	 */
	public List getFlatPageList() {
		List pages = new ArrayList();
		pages.addAll(getListPages(_rootNavigationElement));
		return pages;
	}

	/**
	 * Returns a flattened list of children navigation elements
	 */
	private List getListPages(NavigationElement page) {
		List retPages = new ArrayList();
		List children = page.getNavigationElement();
		for (int i = 0; i < children.size(); i++) {
			NavigationElement subpage = (NavigationElement) children.get(i);
			if(!ShelfManager.isSidebarElement(subpage)) {
				// Ids are listed in depth-first pre-order. The root, sidebar elements and
				// everything under a sidebar element are left out.
				retPages.add(subpage.getId());
				retPages.addAll(getListPages(subpage));
			}
		}
		return retPages;
	}


	public List getPageAttributes(String pageObjectId){
		NavigationElement page  =  retrieveNavigationElementFromId(pageObjectId, _rootNavigationElement,null);
			
		if(page!=null){
										
			// Returns the page's own preference list, so changes to it change the page. Returns
			// null when the id is unknown.
			return page.getPreference();				
		}
		

		logger.logp(Level.WARNING, CLASSNAME, "getPageAttributes", LogMessages.warn_PageManager_PageNotFound);//$NON-NLS-1$
		return null;
	}

	
	public List getPageAttributesFromObjectId(String pageObjectId){
		NavigationElement page  =  LayoutManager.findNavigationElement(AAFPlugin.getEditModeController().getNavigationElements(),pageObjectId);
			
		// Unlike getPageAttributes, an unknown object id gives an empty list.
		if(page==null)
			return new ArrayList();
										
		return page.getPreference();						
	}


	public String getObjIdFromPageId(String pageId){
		String objId = "";
		NavigationElement page  =  retrieveNavigationElementFromId(pageId, _rootNavigationElement,null);
		if(page!=null){		
			objId = page.getObjectId().getValue();						
		}
		return objId;
	}
	
	public Map getPageDescriptions(String pageId) {
		Map toReturn = new HashMap();
		
		NavigationElement page  =  retrieveNavigationElementFromId(pageId, _rootNavigationElement,null);
		if (page != null) {
			Text description = null;
			List langValues = null;
			
			description = page.getDescription();
		
			if (description != null) {
				langValues  = description.getNlsString();
				for (int i =0; i < langValues.size(); i++) {
					NlsString langValue = (NlsString) langValues.get(i);
					
					// Language codes are returned with '_' instead of '-', and values are trimmed.
					// For example, "pt-BR" becomes "pt_BR".
					toReturn.put(langValue.getLang().replace('-','_'), langValue.getValue().trim());				
	
				}
				
				return toReturn;
			}
		}
		
		return toReturn;
	}

	public Map getPageTitles(String pageId) {
		Map toReturn = new HashMap();
		
		NavigationElement page  =  retrieveNavigationElementFromId(pageId, _rootNavigationElement,null);
		if (page != null) {
			Text descriptions = null;
			List langValues = null;
			
			descriptions = page.getTitle();
		
			if (descriptions != null) {
				langValues  = descriptions.getNlsString();
				for (int i =0; i < langValues.size(); i++) {
					NlsString langValue = (NlsString) langValues.get(i);
					// Same normalization as the descriptions: '-' becomes '_' and values are
					// trimmed.
					toReturn.put(langValue.getLang().replace('-','_'), langValue.getValue().trim());				

				}
					
				return toReturn;
			}
		}
		
		return toReturn;
	}

	public boolean setPageDescriptions(String pageId, Map localeToValue) {
		List nlsValues = new ArrayList();
		NavigationElement page  =  retrieveNavigationElementFromId(pageId, _rootNavigationElement,null);
		
		if (page != null && localeToValue != null) {
			Text text = page.getDescription();
			if (text != null)
			{
				nlsValues = text.getNlsString();
			}
			
			if (compareAndUpdateMapAndList(page, localeToValue, nlsValues, false))
			{
				return true;
			}
			
		}
		
		logger.logp(Level.WARNING, CLASSNAME, "setPageDescriptions", LogMessages.warn_PageManager_PageNotFound);//$NON-NLS-1$
		return false;
	}

	public boolean setPageTitles(String pageId, Map localeToValue) {
		List nlsValues = new ArrayList();
		NavigationElement page  =  retrieveNavigationElementFromId(pageId, _rootNavigationElement,null);
		
		if (page != null && localeToValue != null) {
			Text text = page.getTitle();
			if (text != null)
			{
				nlsValues = text.getNlsString();
			}
			
			if (compareAndUpdateMapAndList(page, localeToValue, nlsValues, true))
			{
				return true;
			}
			
		}
		
		logger.logp(Level.WARNING, CLASSNAME, "setPageTitles", LogMessages.warn_PageManager_PageNotFound);//$NON-NLS-1$
		return false;
	}

	private boolean compareAndUpdateMapAndList(NavigationElement page, Map localeToValue, List nlsValues, boolean isTitle) {
		Set locales = localeToValue.keySet();
		for (Iterator it = locales.iterator(); it.hasNext();) {
			String currentLocale = (String) it.next();
			String newValue = (String) localeToValue.get(currentLocale);
			boolean foundIt = false;
			// A map key such as "en_US" matches a stored language of either "en_US" or "en-US".
			// Only values that differ are rewritten and flagged, so an unchanged locale stays
			// clean.
			for (int i = 0; i < nlsValues.size(); i++) {
				NlsString nlsString = (NlsString) nlsValues.get(i);
				if (nlsString.getLang().equals(currentLocale)) {
					foundIt = true;				
					if (!nlsString.getValue().equals(newValue)){
						nlsString.setValue(newValue);
						TopologyUtil.setDirtyLocaleFlag(currentLocale, page.getPreference());
					}
				} else if (nlsString.getLang().equals(currentLocale.replace('_', '-'))){
					//the stored language code uses '-' instead of '_'
					foundIt = true;				
					if (!nlsString.getValue().equals(newValue)){
						nlsString.setValue(newValue);
						//send the dirty locale flag in the stored format
						TopologyUtil.setDirtyLocaleFlag(currentLocale.replace('_', '-'), page.getPreference());	
					}
				}
			}
			// A locale that is not stored yet is appended using the map key as given, so it keeps
			// its '_' form.
			if (!foundIt) {
				NlsString newName = BaseFactory.eINSTANCE.createNlsString();
				newName.setLang(currentLocale);
				newName.setValue(newValue);
				nlsValues.add(newName);
				TopologyUtil.setDirtyLocaleFlag(currentLocale, page.getPreference());	
			}
		}
		
		//now go through the nlsValues to delete the locales that are not in the Map...
		for (Iterator it = nlsValues.iterator(); it.hasNext();) {
			NlsString currentlyIterated = (NlsString) it.next();
			boolean foundIt = false;
			for (Iterator it2 = locales.iterator(); it2.hasNext();) {
				String locale = (String) it2.next();
				if (currentlyIterated.getLang().equals(locale)) {
					foundIt = true;
					break;
				} else if (currentlyIterated.getLang().equals(locale.replace('_', '-'))) {
					foundIt = true;
					break;
				}
			}
			if (!foundIt) {				
				if (isTitle) {
					TopologyUtil.setDeleteLocaleTitle(currentlyIterated.getLang(), page.getPreference());
				} else {
					TopologyUtil.setDeleteLocaleDesc(currentlyIterated.getLang(), page.getPreference());
				}
			}
		}
		markNavigationElementAsDirty(page);
		
		return true;
	}
	
	public String getPageIdFromObjectId(String objectId) {
		String id = "";
		
		NavigationElement node = retrieveNavigationElementFromObjectId(objectId, _rootNavigationElement);
		if (node == null)
		{
			// not found: retry without the part after the last '_'
			int mark = objectId.lastIndexOf('_');
			if (mark != -1)
			{
				String parentObjectId = objectId.substring(0, mark);
				node = retrieveNavigationElementFromObjectId(parentObjectId, _rootNavigationElement);
			}
		}
		
		if (node != null) {
			id = node.getId();
		}
		return id;	
	}

	public boolean checkPageCanContainComponents(String objectId) {
		
		NavigationElement page = retrieveNavigationElementFromId(objectId, _rootNavigationElement,null);
		
		// Only pages with a layout element can hold components, so labels return false.
		if (page != null && page.getLayoutElementRef() != null)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns an object representing the NavigationElement that has the same objectId as the one passed in.
	 * @param objectId Object Id of the NavigationElement
	 * @return An object representing the NavigationElement.
	 */
	private NavigationElement retrieveNavigationElementFromObjectId(String objectId, NavigationElement root)
	{
		NavigationElement parent;

		if (objectId.equals(root.getObjectId().getValue())) // The ObjectId belongs to the root NavigationElement
			return root;
		
		for (Iterator it = root.getNavigationElement().iterator(); it.hasNext();)
		{
			parent = retrieveNavigationElementFromObjectId(objectId, (NavigationElement) it.next()); 
			if (parent != null)
			{
				return parent;
			}
		}

		return null;
	}

	public void updateUseNavigatorFlag (int numberOfPagesBefore)
	{
		int numberOfVisibleElements = getNumberOfUnhiddenElements();
		// The flag changes only when the visible count crosses the 1/2 boundary. Going from 1 to 2
		// sets "true", going from 2 to 1 sets "false", and going from 3 to 2 leaves it as it is.
		if (numberOfPagesBefore <= 1 && numberOfVisibleElements > 1)
		{
			updateNavigatorPreference("true");
		} else if (numberOfPagesBefore > 1 && numberOfVisibleElements <= 1) {
			updateNavigatorPreference("false");
		}		
	}


	private void updateNavigatorPreference(String useNavValue) {
		EList prefs = _rootNavigationElement.getPreference();		
		Preference pref = TopologyUtil.findPreference(PREF_USE_NAV, prefs);
		if (pref != null) {
			// The preference is written only when it is missing or holds a different value.
			if (!TopologyUtil.findPreferenceValue(pref.getValue()).equals(useNavValue)) {
				TopologyUtil.createOrUpdatePreference(PREF_USE_NAV, useNavValue, prefs);			
			}				
		} else {
			TopologyUtil.createOrUpdatePreference(PREF_USE_NAV, useNavValue, prefs);
		}		
	}

	
	private void markNavigationElementAsDirty(NavigationElement el) {
		if (el != null) {
			//do not override deleted
			if (!"deleted".equals(TopologyUtil.getDirtyValue(el.getPreference()))) {
				TopologyUtil.setDirtyFlag("modified", el.getPreference());
			}
			if (el.eContainer() != null && el.eContainer() instanceof NavigationElement) {
				markNavigationElementAsDirty ((NavigationElement) el.eContainer());
			}
		}
	}

	private void markSiblingsAsDirty(NavigationElement el) {
		if (el.eContainer() != null && el.eContainer() instanceof NavigationElement) {
			EList siblings = ((NavigationElement)(el.eContainer())).getNavigationElement();
			EList prefs;
			String s;
			for (int i = 0; i < siblings.size(); i++) {
				prefs =((NavigationElement)siblings.get(i)).getPreference();
				//do not override deleted
				s = TopologyUtil.getDirtyValue(prefs);
				// Every sibling, including the element itself, is flagged as modified unless it is
				// already "deleted".
				if (!"deleted".equals(s)) {
					TopologyUtil.setDirtyFlag("modified", prefs);					
				}
			}
		}
	}

	public void markNavigationElementAndSiblingsAsDirty(NavigationElement el) {
		markNavigationElementAsDirty(el);
		markSiblingsAsDirty(el);
	}
	
	public int getNumberOfUnhiddenElements ()
	{
		return getNumberOfUnhiddenElements(_rootNavigationElement.getNavigationElement(), 0);
	}


	private int getNumberOfUnhiddenElements(List pages, int currentPageNumber) {
		if (pages == null)
		{
			return currentPageNumber;
		}
		
		int newPageNumber;
		for (Iterator iter = pages.iterator(); iter.hasNext();)
		{
			NavigationElement page = (NavigationElement) iter.next();
			newPageNumber = checkPageHidden(page, currentPageNumber);
			// Descends into every page, hidden or not, so the visible children of a hidden page
			// still count.
			newPageNumber = getNumberOfUnhiddenElements(page.getNavigationElement(), newPageNumber);
			currentPageNumber = newPageNumber;
		}
		
		return currentPageNumber;
	}

	private int checkPageHidden(NavigationElement page, int currentPageNumber) {
		// Counts the page first and takes the count back if it is hidden or marked deleted, so
		// each page adds 0 or 1.
		currentPageNumber += 1;
		boolean hide = false;
		boolean deleted = false;
		for (Iterator iterator = ((List)page.getPreference()).iterator(); iterator.hasNext();) {
			Preference element = (Preference) iterator.next();
			String attrName = element.getName();
			
			if (attrName != null && attrName.equals("com.ibm.rcp.aaf.dirty")){
				String value = TopologyUtil.findPreferenceValue(element.getValue());
				if (value != null && value.equals("deleted")){
					deleted = true;
				}
			}
			if (attrName != null && attrName.equals("com.ibm.rcp.hidden")) {
				String hideValue = TopologyUtil.findPreferenceValue(element.getValue());
				if (hideValue.equalsIgnoreCase("true")){
					hide = true;
				}
			}
		}
		if(hide || deleted)
		{
			currentPageNumber -= 1; //Hide the page
		}
		return currentPageNumber;
	}
	
	/**
	 * Returns the page for a given entity id.
	 */
	public NavigationElement getPageForEntity (String iD)
	{
		return getPageForEntity(_rootNavigationElement.getNavigationElement(), iD);
	}
	
	
	public NavigationElement getPageForEntity (List children, String iD)
	{
		NavigationElement result = null;
		// Pages are searched depth-first, and the first page whose content references the id wins.
		for (Iterator iter = children.iterator(); iter.hasNext() && (result == null);)
		{		
			NavigationElement element = (NavigationElement) iter.next();
			List navContentList = element.getNavigationContent ();
			for (Iterator navContIterator=navContentList.iterator(); navContIterator.hasNext() && (result ==null);)
			{
				NavigationContent content = (NavigationContent) navContIterator.next();
				if (iD.equals(content.getComponentDefinitionRef()))
				{
					result = element;
				}
			}
			
			if (result == null) {
				result = getPageForEntity(element.getNavigationElement(), iD);
			}
		}
		return result;
	}

	public boolean canHidePage()
	{
		EList pages = _rootNavigationElement.getNavigationElement();
		int num = 0;
		// Only the root's direct children are counted, unlike getNumberOfUnhiddenElements. Hiding
		// is allowed only while more than one of them is visible.
		for(int i=0; i<pages.size();i++)
		{
			 num = checkPageHidden((NavigationElement)pages.get(i), num);
		}
		if (num > 1)
			return true;
		else
			return false;

	}

	/**
	 * Returns the sidebar navigation element if there is one.  if not, returns null.
	 */
	public NavigationElement getSidebarElement() {
		EList children = _rootNavigationElement.getNavigationElement();
		for (Iterator it = children.iterator(); it.hasNext();) {
			NavigationElement element  = (NavigationElement) it.next();
			if (ShelfManager.isSidebarElement ( element ))
			{
				return element;
			}	
		}
		
		return null;
	}

	/**
	 * 
	 * @see IPageManager#getPageAttribute(java.lang.String, java.lang.String)
	 */
	public String getPageAttribute(String pageId, String attrName) {
		// The page is looked up by object id, not by page id.
		List props = getPageAttributesFromObjectId(pageId);
		Preference p = TopologyUtil.findPreference(attrName, props);
		String retVal = null;
		if (p != null) {
			retVal = TopologyUtil.prefTopologyFormat(TopologyUtil.findPreferenceMultipleValues(p.getValue()));
		}
		
		return retVal;
	}
	
	private String getContainerNamespace (String appDef)
	{
		byte[] buffer = appDef.getBytes();
		String retVal = null;
		Base64 decoder = new Base64();
		byte[] rawBytes = decoder.decode(buffer);
		
		
		try {
			InputStream is = new ByteArrayInputStream(rawBytes);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setXIncludeAware(false);
			// The entity features above stop the parser from fetching external content while the
			// decoded application definition is read.
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			org.w3c.dom.Document doc = db.parse(is);
			NodeList nl = doc.getElementsByTagName("extension");
			for (int i = 0; i < nl.getLength(); i++)
			{
				Element element = (Element) nl.item(i);
				// Returns the namespace of the first "view" under the first
				// containment-configuration extension that has one. A view without the attribute
				// yields "". When none is found or decoding or parsing throws, the result is null.
				if (element.getAttribute("point").equals("com.ibm.rcp.composite.container.core.containmentConfiguration"))
				{
					NodeList nlView = element.getElementsByTagName("view");
					for (int j = 0; j < nlView.getLength(); j++)
					{
						Element elementView = (Element) nlView.item(j);
						retVal = elementView.getAttribute("namespace");
						
						return retVal;
					}
				}
				
				
			}
			
			return retVal;
		} catch (Exception e) {
			return retVal;
		}
	}
	
	/**
	 * Copies the container application definition and wired properties of the given component
	 * to the other components on its page that share its viewId and container namespace.
	 * 
	 * @param viewId The viewId of the component
	 * @param entityId The entityId of the component
	 */
	public void synchronizeContainers(String viewId, String entityId) {
		IComponentManager manager = AAFPlugin.getEditModeController().getComponentManager();
		String objectId = manager.getObjIdFromEntityId(entityId);
		String theEntityId = manager.getEntityIdfromObjId(objectId);
		ComponentPreferenceManager prefManager = new ComponentPreferenceManager(manager.getComponentAttrList(theEntityId), theEntityId);
		ComponentPreference pref = prefManager.findPreference("com.ibm.rcp.container.applicationDefinition");
		String applicationDefinition = (pref==null)?null:pref.getValue();
		String namespace = prefManager.getProperty("com.ibm.rcp.composite.container.namespace");
		
		// The namespace is resolved in this order: the component property, then the topology
		// service preference, then the decoded application definition. An application definition
		// without a namespace gives "", while no application definition leaves it null.
		if (namespace == null) {
			String[] prefs = TopologyHandlerServiceFactory.getService().getComponentData(
										objectId).getPreference("com.ibm.rcp.composite.container.namespace");
			if (prefs.length > 0)
			{
				namespace = prefs[0];
			} else {
				if (applicationDefinition != null) {
					String contNamespace = getContainerNamespace(applicationDefinition);
					if (contNamespace != null) {
						namespace = contNamespace;
					}
					else
					{
						namespace = "";
					}
				}
			}
		}
		
		// Only a non-empty namespace is written back to the component.
		if (namespace != null && namespace.length()>0)
		{
			prefManager.setProperty("com.ibm.rcp.composite.container.namespace", namespace);
		}
				
		pref = prefManager.findPreference("com.ibm.rcp.WiredProperties");
		String wiredProps = (pref==null)?null:pref.getValue();
		
		List wiredPropObjs = new ArrayList();
		
		if (wiredProps != null && wiredProps.trim().length() > 0)
		{
			// Wired properties are stored as one ';'-separated string, and each entry is parsed
			// separately.
			String[] separatePropArray = wiredProps.split(";");
			for (int i = 0; i < separatePropArray.length; i++)
			{
				wiredPropObjs.add(WiredProperty.fromPrefString(separatePropArray[i]));
			}
		}
		
		// Only components on the same page as the source entity are candidates.
		List containers = getComponentsOnPage(getPageForEntity(entityId).getId());
		for (Iterator it = containers.iterator(); it.hasNext();)
		{
			String currentId = (String) it.next();
			objectId = manager.getObjIdFromEntityId(currentId);
			theEntityId = manager.getEntityIdfromObjId(objectId);
			List components = manager.getComponentAttrList(theEntityId);
			prefManager = new ComponentPreferenceManager(components, theEntityId);
			String currentViewId = prefManager.findValue("com.ibm.rcp.viewId");
			String currentNamespace = prefManager.getProperty("com.ibm.rcp.composite.container.namespace");
			if (currentNamespace == null) {
				ComponentData componentData = TopologyHandlerServiceFactory.getService().getComponentData(
						objectId);
				String[] prefs = componentData.getPreference("com.ibm.rcp.composite.container.namespace");
				if (prefs.length > 0)
				{
					currentNamespace = prefs[0];
				} else {
					prefs = componentData.getPreference("com.ibm.rcp.container.applicationDefinition");
					if (prefs.length > 0)
					{
						String contNamespace = getContainerNamespace(prefs[0]);
						if (contNamespace != null) {
							currentNamespace = contNamespace;
						}
						else
						{
							currentNamespace = "";
						}
					}
				}
			}
			
			if (currentNamespace != null && currentNamespace.length()>0)
			{
				prefManager.setProperty("com.ibm.rcp.composite.container.namespace", currentNamespace);
			}
				
			if (viewId.equals(currentViewId)) {
				if (!entityId.equals(theEntityId)) {
					// The source component itself is skipped. A null namespace on either side
					// counts as a match, but "" does not match a non-empty namespace.
					if (( namespace == null || 
						  currentNamespace == null || 
						  namespace.equals(currentNamespace)))
					{
						if (applicationDefinition != null)
							prefManager.setProperty("com.ibm.rcp.container.applicationDefinition", applicationDefinition);
						if (wiredProps != null) {
							prefManager.setProperty("com.ibm.rcp.WiredProperties", wiredProps);
							
							for (Iterator wiredPropsIt = wiredPropObjs.iterator(); wiredPropsIt.hasNext();)
							{
								WiredProperty propToCheck = (WiredProperty) wiredPropsIt.next();
								String entryName = propToCheck.getId();
				
								// Each wired property id gets an empty entry if the target
								// component has none, and existing values are kept.
								if (prefManager.getProperty(entryName) == null) {
									prefManager.setProperty(entryName, "");	
								}
							}
						}
						manager.setComponentAttrList(prefManager.getValues(), theEntityId);
					}
				}
			}
		}
	}
}
