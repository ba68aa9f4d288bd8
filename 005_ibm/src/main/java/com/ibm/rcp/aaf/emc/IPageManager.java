package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.navigator.PageManagerPageItem;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;

import java.util.List;
import java.util.Map;

/**
 * Page tree operations, with pages addressed by page object id. The add and rename methods report
 * failure with false. The remove and move methods may instead throw
 * PageOperationNotSupportedException, which is unchecked, so callers are not forced to catch it.
 */
public interface IPageManager
{
	/**
	 * Add a new page to the Page Tree after an element of the same type 
	 * @param pageId object Id of the Page meta data to be added
	 * @param pageAfterId object Id of the Page that needs to be inserted before/after
	 * @param pageTitles - List of Mutlti lingual Page title - DisplayTitles
	 * @param pageDescriptions - List of Multi Lingual Page title - LocalizedDescriptions
	 * @param pageHidden - flag indicating whether the new page should be hidden
	 * @return true if the page was added
	 */
	public abstract boolean addElementAfter( String pageId, String pageAfterId, List pageTitles,
	                                         List pageDescriptions, boolean pageHidden );

	/**
	 * Add a new page to the Page Tree as child to given parent
	 * @param pageId object Id of the Page meta data to be added
	 * @param pageParentId object Id of the Parent Page that this page needs to be added as child
	 * @param pageTitles - List of Mutlti lingual Page title - DisplayTitles
	 * @param pageDescriptions - List of Multi Lingual Page title - LocalizedDescriptions
	 * @param pageHidden - flag indicating whether the new page should be hidden
	 * @param position to add the component to
	 * @return true if the page was added
	 */
	public abstract boolean addElementAsChild( String pageId, String pageParentId, List pageTitles,
	                                           List pageDescriptions, boolean pageHidden, int position );

	/**
	 * Set the title & description of the Page specified
	 * @param pageId page object Id of the Page meta data to be updated
	 * @param pageTitle String - Page title display name
	 * @param pageTitles list of title details
	 */
	public abstract boolean renameElement( String pageId, String pageTitle, List pageTitles );

	/**
	 * Remove a page specified 
	 * @param pageId page object Id of the Page meta data to be removed
	 * @return true if successfully removed, false otherwise. Or throw an exception
	 */
	public abstract boolean removeElement( String pageId )
	    throws PageOperationNotSupportedException;

	/**
	 * Switch the position of pages - Move a Page to another position provided by Other ObjId
	 * @param pageId page object Id of the Page meta data 
	 * @param pageAfterId Object Id of the Page that needs to be moved before/After this Id
	 * @return true if the page was moved
	 */
	public abstract boolean moveElementAfter( String pageId, String pageAfterId )
	    throws PageOperationNotSupportedException;

	/**
	 * Switch the position of pages - Move a Page to another position provided by Other ObjId
	 * @param pageId page object Id of the Page meta data 
	 * @param parentId Object Id of the Parent Page that this page needs to be child of
	 * @return true if the page was moved
	 */
	public abstract boolean moveElementAsChild( String pageId, String parentId )
	    throws PageOperationNotSupportedException;

	/**
	 * Gets the root page item
	 * @return root page item of the page tree
	 */
	public abstract PageManagerPageItem getRootPageItem();

	/**
	 * Get all components on a given page
	 * @param pageId page object Id of the Page
	 * @return List of all components on the page
	 */
	public abstract List getComponentsOnPage( String pageId );

	/**
	 * Get the title of the given page
	 * @param pageId page object Id of the Page 
	 * @return String title
	 */
	public abstract String getPageTitle( String pageId );

	/**
	 * Get the titles of the given page
	 * @param pageId page object Id of the Page
	 */
	public abstract Map getPageTitles( String pageId );

	/**
	 * Get the descriptions of the given page
	 * @param pageId page object Id of the Page
	 */
	public abstract Map getPageDescriptions( String pageId );

	/**
	 * Set the page titles of the given page
	 * @param pageId page object Id of the Page 
	 * @param titles
	 */
	public abstract boolean setPageTitles( String pageId, Map titles );

	/**
	 * Set the page descriptions of the given page
	 * @param pageId page object Id of the Page 
	 * @param titles
	 */
	public abstract boolean setPageDescriptions( String pageId, Map titles );

	/**
	 * Get a flat list including all the page details for the page
	 * @return List of PageManagerPageItem
	 */
	public abstract List getFlatPageList();

	/**
	 * Get attributes for a given Page
	 */
	public abstract List getPageAttributes( String pageId );

	/**
	 * Get the object Id for a given page Id
	 * @return the ObjId String of the page
	 */
	public abstract String getObjIdFromPageId( String pageId );

	/** 
	  * Get the page Id from the Object Id
	  * @return the page Id String
	  */
	public abstract String getPageIdFromObjectId( String pageObjectId );

	/**
	 * Get the object tree element of the page for an entity id
	 * @param entityId entity id of the compoenent
	 */
	public abstract NavigationElement getPageForEntity( String entityId );

	/**
	 * Check to determine if a page can contain other components (or is only a link)
	 * @param pageId
	 */
	public abstract boolean checkPageCanContainComponents( String pageId );

	/**
	 * Returns the number of all elements except hidden elements
	 */
	public abstract int getNumberOfUnhiddenElements();

	/**
	 * @param useNavigator
	 */
	public abstract void updateUseNavigatorFlag(int useNavigator);

	/**
	 * 
	 * @return true if page can be hidden
	 */
	public abstract boolean canHidePage();
	
	/**
	 * Marks the given element and its siblings as dirty.
	 */
	public abstract void markNavigationElementAndSiblingsAsDirty(NavigationElement element);
	
	/**
	 * 
	 * @param objectId
	 */
	public abstract List getPageAttributesFromObjectId(String objectId);
	
	/**
	 * 
	 * @param pageId
	 * @param attrName
	 */
	public abstract String getPageAttribute(String pageId, String attrName);
	
	
	/**
	 * 
	 * @param objId
	 * @param action
	 */
	public abstract void synchronizeContainers(String objId, String action);
	
	/**
	 * Returns the navigation element of the sidebar.
	 */
	public abstract NavigationElement getSidebarElement();
}
