/*
 * Mirrors the live Eclipse 4 workbench layout into the layout tree of a portal topology model. For
 * each perspective that passes isCAEPerspective, updateModel resolves that page's navigation
 * element and layout element into _currentNavElement and _currentLayoutElement and collects known
 * part ids into _views. buildLayout then rebuilds the layout element's container tree from the
 * perspective's sash containers and part stacks, writing folder and ratio preferences onto portlet
 * entities or definitions along the way. The rebuilt tree is compared with the previous one, and
 * any difference marks the page and its siblings dirty. Static helpers hide and remove components
 * and their navigation contents; most instance helpers read _model and _currentNavElement, so they
 * depend on updateModel having set them first.
 */
package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dnd.ComponentCreator;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType;
import com.ibm.rcp.aaf.model.eclipselayout.FolderType;
import com.ibm.rcp.aaf.model.eclipselayout.InfoType;
import com.ibm.rcp.aaf.model.eclipselayout.MainWindowType;
import com.ibm.rcp.aaf.model.eclipselayout.PageType;
import com.ibm.rcp.aaf.model.eclipselayout.PartType;
import com.ibm.rcp.aaf.model.eclipselayout.PresentationType;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.ui.internal.workbench.PartServiceImpl;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspectiveStack;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MPartSashContainer;
import org.eclipse.e4.ui.model.application.ui.basic.MPartSashContainerElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.basic.MStackElement;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * Manages Layout Model processing
 * 
 */
public class LayoutManager
{
	/** class name */
	private static final String CLASSNAME = LayoutManager.class.getName();
	/** logger */
	private final static Logger logger = Logger.getLogger(LayoutManager.class.getPackage().getName());

	/**
	 * Sash containers map to these orientations: a horizontal MPartSashContainer becomes ROW and
	 * any other becomes COLUMN.
	 */
	public static final SimpleContainerOrientation ROW = SimpleContainerOrientation.ROW_LITERAL;
	public static final SimpleContainerOrientation COLUMN = SimpleContainerOrientation.COLUMN_LITERAL;
	/**
	 * Part and stack element ids are compared with this value; a stack holding only this id is
	 * filled with editor windows rather than a single view window.
	 */
	private static final String EDITOR_AREA = "org.eclipse.ui.editorss";

	/** caxml topology factory */
	private TopologyFactory _topologyFactory = TopologyFactory.eINSTANCE;
	/** caxml model */
	private IbmPortalTopology _model;
	/** root name of the layout xml */
	private static final String ECLIPSE_LAYOUT_ROOT = "sample";
	/** float precision */
	private static final float RATIO_THRESHOLD = .005f;
	/**
	 * Navigation element (page) of the perspective being processed. findLayoutElement sets it and
	 * updateModel clears it after each perspective; getSpotFromEntityId adds new navigation
	 * contents to it.
	 */
	private NavigationElement _currentNavElement;
	/**
	 * Layout element whose container buildLayout replaces; its preferences receive the dirty flag
	 * when the layout changes.
	 */
	private LayoutElement _currentLayoutElement;
	/** saves original layout to be restores */
	private XMLMemento _eclipseLayoutMemento;
	/**
	 * Element ids of the MParts in any perspective, except AddComponentsView parts.
	 * findEclipseViewDefs rebuilds it before each buildLayout, and ids missing from it get no
	 * window.
	 */
	private Set _views;
	/**
	 * Reset to true before each perspective; isEditorAreaVisible returns it when isDeleted checks
	 * the editor area entry.
	 */
	private boolean _isEditorAreaVisible;
	/** active perspective */
	private String _activePerspective;

	/** updates the model based on the topology
	 * @param topology */
	public void updateModel(IbmPortalTopology topology)
			throws LayoutManagerException
	{
		// An IOException from the three-argument overload is logged as severe and swallowed, while
		// LayoutManagerException still reaches the caller.
		try
		{
			// Passes a null layout file and isUpdate true.
			updateModel(topology, null, true);
		} catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "updateModel", LogMessages.err_LayoutManager_ioException, e);
		}
	}

	/** 
	 * @param layout
	 * @param topology
	 * @param isUpdate 
	 * @throws IOException
	 */
	protected void updateModel(IbmPortalTopology topology,
			File layout, boolean isUpdate)
			throws IOException, LayoutManagerException
	{
		// Every lookup helper below reads the component tree, navigation tree and layout tree from
		// this model.
		_model = topology;

		// The cast to WorkbenchWindow gives access to the e4 MWindow model that backs the active
		// workbench window.
		MWindow rootContainer =
				((WorkbenchWindow) AAFWindowAdvisor.s_activeWindow).getModel();
		EModelService modelService =
				PlatformUI.getWorkbench()
						.getService(EModelService.class);
		EPartService partService =
				(EPartService) rootContainer.getContext().get(PartServiceImpl.class);

		MPerspectiveStack perspectives = null;
		// Only the first perspective stack found is used; its selected perspective id goes into
		// _activePerspective, which isOnOtherPage compares against for editors placed on no page.
		List perspectiveStacks = modelService.findElements(rootContainer,
				null, MPerspectiveStack.class, null);
		if (perspectiveStacks.size() > 0)
		{
			perspectives = (MPerspectiveStack) perspectiveStacks.get(0);
			MPerspective activePerspective = perspectives
					.getSelectedElement();
			_activePerspective = activePerspective != null ? activePerspective.getElementId() : null;
		}

		// Every perspective in the stack is processed, not only the selected one.
		for (Iterator iterator = perspectives.getChildren().iterator(); iterator
				.hasNext();)
		{
			MPerspective perspective = (MPerspective) iterator.next();
			// Reset so that each perspective starts with the editor area counted as visible.
			_isEditorAreaVisible = true;
			String currentPerspective = perspective.getElementId();
			if (isCAEPerspective(currentPerspective))
			{
				// Throws if no navigation element has this object id; otherwise it finds the
				// layout element or creates one when the page may hold components.
				setCurrentElements(currentPerspective);
				if (_currentLayoutElement != null)
				{
					// The second resolution returns the same layout element, because a newly
					// created one was already linked from the navigation element and added to the
					// layout tree.
					setCurrentElements(currentPerspective);
					// _views must be filled before buildLayout, because createNewContainer creates
					// windows only for ids in this set.
					findEclipseViewDefs(modelService.findElements(rootContainer, null, MPart.class, null, EModelService.IN_ANY_PERSPECTIVE));
					buildLayout(perspective);
				}
			}
			// Cleared so that navigation contents and dirty marks of one page cannot carry over to
			// the next perspective.
			_currentNavElement = null;
		}
	}

	/**
	 * Is this a CA perspective?
	 * 
	 * @param key
	 * @return
	 */
	protected boolean isCAEPerspective(String key)
	{
		// Protected so a subclass can change which perspectives are synchronized; the default
		// defers to the window advisor's static check.
		return AAFWindowAdvisor.isCAEPerspective(key);
	}

	/**
	 * Removes deleted views and folders from the layout and reorders the tabs.
	 */
	private void processDeletedViews(MainWindowType mainWindow)
	{
		// Each entry first has its tabs reordered; a deleted entry has its dependents re-targeted
		// before it is removed.
		EList info = mainWindow.getInfo();
		for (int i = 0; i < info.size(); i++)
		{
			InfoType element = (InfoType) info.get(i);
			reorderTabs(element);
			if (isDeleted(element))
			{
				updateRelations(info, i);
				// Removal shifts the next entry into slot i, so i-- makes the loop examine that
				// slot again; after updateRelations this is the element that took over the deleted
				// entry's place.
				info.remove(i);
				i--;
			}
		}
	}

	/**
	 * reorder tabs to reflect the presentation order
	 * @param element
	 */
	private void reorderTabs(InfoType element)
	{
		// Only folder entries have tabs; view entries are left untouched.
		if (element.isFolder1())
		{
			FolderType folder = element.getFolder();
			List pageList = folder.getPage();
			// Works on a copy in which pages whose content is not in _views are dropped, so part
			// ids index this filtered list.
			List orig = new ArrayList(pageList);
			for (Iterator iterator = orig.iterator(); iterator.hasNext();)
			{
				PageType page = (PageType) iterator.next();
				if (!_views.contains(page.getContent()))
				{
					iterator.remove();
				}
			}
			// The page list is rebuilt in presentation order, with each part id as an index into
			// the filtered copy: filtered [A,B,C] with part ids 2,0 gives pages [C,A], and B is
			// dropped. Each part id must be below the filtered list's size. With no presentation
			// the folder ends up with no pages.
			pageList.clear();
			PresentationType presentation = folder.getPresentation();
			if (presentation != null)
			{
				List parts = (List) presentation.getPart();
				for (Iterator iterator = parts.iterator(); iterator.hasNext();)
				{
					PartType part = (PartType) iterator.next();
					pageList.add(orig.get(part.getId().intValue()));
				}
			}
		}
	}

	/**
	 * Moves the elements that are relative to the deleted element up and
	 * re-targets their relations.
	 * @param info
	 * @param fakeIdx index of the deleted element
	 */
	private void updateRelations(EList info, int fakeIdx)
	{
		// Scans backwards from the last entry down to the deleted one. The entry with the highest
		// index among those relative to the deleted part inherits its relative, ratio and
		// relationship and moves to just after it; later dependents are re-targeted to that
		// entry's part. Example: [X, Y rel X, Z rel X] with fakeIdx 0 gives [X, Z rel X's
		// relative, Y rel Z], and the caller then removes X.
		int idx = info.size() - 1;
		InfoType fake = (InfoType) info.get(fakeIdx);
		int i = fakeIdx;
		boolean first = true;
		String newPart = null;
		while (idx > i)
		{
			InfoType element = (InfoType) info.get(idx);
			String relative = element.getRelative();
			if (fake.getPart().equals(relative))
			{
				if (first)
				{
					element.setRelative(fake.getRelative());
					newPart = element.getPart();
					element.setRatio(fake.getRatio());
					element.setRelationship(fake.getRelationship());
					// i grows because the moved entry now sits at fakeIdx + 1 and must not be
					// scanned again.
					i++;
					// EList.move(newPosition, oldPosition) shifts the entries in between up by
					// one, so idx is not decremented and the entry now at idx is examined next.
					info.move(fakeIdx + 1, idx);
					first = false;
				} else
				{
					element.setRelative(newPart);
					idx--;
				}
			} else
			{
				idx--;
			}
		}
	}

	/**
	 * @param element
	 * @return
	 */
	private boolean isDeleted(InfoType element)
	{
		// The editor area entry is removed only when the editor area is not visible; the other
		// checks are skipped for it.
		if (element.getPart().equals(EDITOR_AREA))
		{
			return !isEditorAreaVisible();
		}
		// "remove folders with no tabs

		if (element.isFolder1() && element.getFolder().getActivePageID() == null)
		{
			return true;
		}

		// "remove deleted views"

		if (!element.isFolder1() && !isValidView(element.getPart()))
		{
			return true;
		}

		// Prunes the folder's pages in place: invalid views are removed, and so are valid pages
		// past the number of presentation parts, because i counts every page visited. With 2 parts
		// and valid pages [A,B,C], C (i = 3) is removed.
		if (element.isFolder1())
		{
			List contents = element.getFolder().getPage();
			FolderType folder = element.getFolder();
			int i = 0;
			for (Iterator iterator = contents.iterator(); iterator.hasNext();)
			{
				i++;
				PageType page = (PageType) iterator.next();
				if (!isValidView(page.getContent()))
				{
					iterator.remove();
				} else if(folder.getPresentation().getPart() != null){
					if(i > folder.getPresentation().getPart().size()){
						iterator.remove();
					}
				}
			}
			// A folder left with no pages is deleted.
			if (folder.getPage().size() == 0)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * @param part
	 * @return
	 */
	private boolean isValidView(String part)
	{
		// Valid view ids have the form primaryId:secondaryId, the form getSpot and getSecondaryIds
		// split on.
		if (part.indexOf(":") < 0)
		{
			return false;
		}
		if (part.startsWith("com.ibm.rcp.aaf.views.AddComponentsView"))
		{ //filter out add components views
			return false;
		}
		// Parts not found among the workbench's MParts are treated as deleted.
		if(!_views.contains(part)){
			// unknown (e.g deleted)
			return false;
		}
		return true;
	}

	/** adds new elements to model
	 * @param detachedElements 
	 */
	private void addDetachedViews(List detachedElements)
			throws LayoutManagerException
	{
		// - process detached elements
		TreeIterator iterator = _currentLayoutElement.eAllContents();
		// eAllContents walks depth-first, so the last SimpleContainer visited becomes the target
		// for the detached views.
		SimpleContainer currentContainer = null;
		while (iterator.hasNext())
		{
			Object object = iterator.next();
			if (object instanceof SimpleContainer)
			{
				currentContainer = (SimpleContainer) object;
			}
		}

		// When the target holds exactly one window and views are about to join it, that window
		// first gets a new random folder value so the joined windows share a folder.
		if (currentContainer.getWindow().size() == 1 && detachedElements.size() > 0)
		{
			Window oldWindow = (Window) currentContainer.getWindow().get(0);
			String folderNum = createNewFolder();
			updateFolder(oldWindow, folderNum);
		}
		String folderNum = null;
		// The folder value is read back from the first window's entity, falling back to its
		// definition, through findFolder.
		if (currentContainer.getWindow().size() > 0)
		{
			Window nextWindow = (Window) currentContainer.getWindow().get(0);
			folderNum = findFolder(nextWindow);
		}
		for (Iterator iterator2 = detachedElements.iterator(); iterator2
				.hasNext();)
		{
			DetachedWindowType detachedWindow = (DetachedWindowType) iterator2
					.next();
			FolderType folder = detachedWindow.getFolder();

			for (Iterator iterator3 = folder.getPage().iterator(); iterator3.hasNext();)
			{
				PageType page = (PageType) iterator3.next();
				String content = page.getContent();
				// Only known views in primary:secondary form are attached; other pages of the
				// detached folder are skipped.
				if(_views.contains(content) && content.indexOf(':') >= 0){
					Window window = _topologyFactory.createWindow();
					String windowID = getSpot(content);
					window.setId(windowID);
					logger.logp(Level.FINEST, CLASSNAME, "addDetachedViews", Messages.LayoutManager_addingView + content + Messages.LayoutManager_toCurrentContainer);
					currentContainer.getWindow().add(window);
					// The view joins the folder only when one is known and the target now holds
					// more than one window; otherwise its folder preference is flagged deleted.
					if (folderNum != null && currentContainer.getWindow().size() > 1)
					{
						updateFolder(content, folderNum);
					} else
					{
						removeFolderPref(content);
					}
				}
			}
		}
		// mark navigation element and its siblings as having changed (e.g. folder change)
		if(detachedElements.size() > 0){ 
			// Any detached element marks the layout element modified and dirties the page and its
			// siblings, even if no page was attached.
			TopologyUtil.setDirtyFlag("modified", _currentLayoutElement.getPreference());
			getPageManager().markNavigationElementAndSiblingsAsDirty(_currentNavElement);
		}
	}

	/**
	 * @return
	 */
	protected IPageManager getPageManager()
	{
		// Protected hook that returns the edit mode controller's page manager.
		return AAFPlugin.getEditModeController().getPageManager();
	}

	/**
	 * @return
	 */
	private static String createNewFolder()
	{
		// Produces values such as "FOLDER0.4172…"; uniqueness depends only on Math.random.
		return "FOLDER" + Math.random();
	}

	/**
	 * @param content
	 */
	private void removeFolderPref(String content) throws LayoutManagerException
	{
		// For the editor area this covers every non-deleted editor entity; for a view it covers
		// the single object id after the ':'.
		List ids = getSecondaryIds(content);
		for (Iterator iterator = ids.iterator(); iterator.hasNext();)
		{
			String id = (String) iterator.next();
			deletePref(id, "com.ibm.rcp.folder");
		}
	}

	/**
	 * Resolves window id to navigation content, then entity id to entity, then reads the entity's
	 * folder preference by object id (with definition fallback). Throws when no navigation content
	 * has this window ref.
	 */
	private String findFolder(Window window) throws LayoutManagerException
	{
		String spot = window.getId();
		NavigationContent navigationContent = findNavContent(_currentNavElement.getNavigationContent(), spot);
		if (navigationContent == null)
		{
			throw new LayoutManagerException(Messages.LayoutManager_cantFindNavContent + spot);
		} else
		{
			return getPrefValue(findPortletEntityFromEntityId(navigationContent.getComponentDefinitionRef()).getObjectId().getValue(), "com.ibm.rcp.folder");
		}
	}

	/**
	 * input = navigation contents.  output = NavigationContent with correct window ref.
	 */
	private static NavigationContent findNavContent(List contents, String windowRef)
	{
		// Contents with a null window ref are skipped; the first match wins, and null is returned
		// when there is none.
		for (Iterator iterator = contents.iterator(); iterator.hasNext();)
		{
			NavigationContent content = (NavigationContent) iterator.next();
			if (content.getWindowRef() != null && content.getWindowRef().equals(windowRef))
			{
				return content;
			}
		}
		return null;
	}

	/** builds layout model elements recursively
	 * @param rootScope 
	 * @throws LayoutManagerException 
	 */
	private void buildLayout(MPerspective rootScope)
			throws LayoutManagerException
	{

		Map foldersFound = new HashMap();
		// Kept so compareLayouts can tell whether the rebuilt tree differs from the stored one.
		AbstractContainer originalContainer = _currentLayoutElement.getContainer();
		List elements = rootScope.getChildren();
		SimpleContainer topLevel = null;
		// Only sash containers contribute here. The first one creates the top-level container and
		// replaces the layout element's container, and later sash children are built into that
		// same container.
		for (Object e : elements)
		{
			MPartSashContainerElement element = (MPartSashContainerElement) e;
			if (element instanceof MPartSashContainer)
			{
				MPartSashContainer container = (MPartSashContainer) element;
				if (topLevel == null)
				{
					topLevel = createNewContainer(container.isHorizontal() ? ROW : COLUMN);
					_currentLayoutElement.setContainer(topLevel);
				}
				handlePartSashContainer(topLevel, container);
			}
			boolean isCommonChild = (element instanceof MPartStack);
		}

		// A top-level container wrapping exactly one child container is dropped and the child is
		// promoted; for example, a ROW holding one COLUMN becomes that COLUMN.
		if(topLevel != null && topLevel.getContainer().size() == 1){
			_currentLayoutElement.setContainer((SimpleContainer)topLevel.getContainer().get(0));
		}
		// A perspective with no children gets an empty ROW container; when it has children but no
		// sash container, the original container stays in place.
		if(rootScope.getChildren().size() < 1){
			SimpleContainer row = _topologyFactory.createSimpleContainer();
			row.setOrientation(SimpleContainerOrientation.ROW_LITERAL);
			_currentLayoutElement.setContainer(row);
		}
		compareLayouts(originalContainer, _currentLayoutElement.getContainer());

	}

	/**
	 * Recursively mirrors one sash container: nested sash containers become child
	 * SimpleContainers, and each part stack becomes a ROW container with one window per known
	 * view. The return value is the last container created at this level.
	 */
	private SimpleContainer handlePartSashContainer(
			SimpleContainer parentContainer, MPartSashContainer container) throws LayoutManagerException
	{

		SimpleContainer result = null;
		Iterator iterator2 = container.getChildren().iterator();

		while (iterator2.hasNext())
		{
			MPartSashContainerElement element = (MPartSashContainerElement) iterator2
					.next();
			if (element instanceof MPartSashContainer)
			{
				MPartSashContainer subContainer = (MPartSashContainer) element;
				result = createNewContainer(subContainer.isHorizontal() ? ROW
						: COLUMN);
				parentContainer.getContainer().add(result);
				handlePartSashContainer(result, subContainer);
			} else if (element instanceof MPartStack)
			{  
				// Writes folder preferences for each stack element: stacks with more than one
				// element put all of them in a folder named by the stack's element id, and
				// single-element stacks have their folder preference flagged deleted.
				List ch = ((MPartStack)element).getChildren();
				String[] ids = new String[ch.size()];
				for (int i = 0; i < ids.length; i++)
				{
					ids[i] = ((MStackElement)ch.get(i)).getElementId(); 
					if(ids.length > 1){
						this.updateFolder(ids[i], element.getElementId());
					} else {
						removeFolderPref(ids[i]);
					}
					if (ids[i].contains("to_be_assigned"))
					{
					}
					
				}

				// Ratio derives from the stack's weight out of 10000; a weight of 3000 gives
				// (10000 - 3000) / 10000 = 0.7, and a missing or unparsable weight (0) keeps the
				// default 0.5.
				float ratio = .5f;
				float w = getWeight(element);
				if(w != 0.0f){
					ratio = (10000.0f - w)/10000.0f;
				}
				for (int i = 0; i < ids.length; i++)
				{
					String id = ids[i];
					updateRatio(id, ratio);
				}
				
				// The container is built from the stack's element ids; ids not in _views produce
				// no window.
				result = createNewContainer(ids,	ROW);
				parentContainer.getContainer().add(result);
			}
		}

		return result;
	}

	/**
	 * @param element
	 * @return
	 */
	private static int getWeight(MUIElement element)
	{
		// containerData holds the sash weight as an integer string: "2500" gives 2500, while null,
		// empty or non-numeric data gives 0.
		String cd = element.getContainerData();
		if (cd == null || cd.length() == 0)
		{
			return 0;
		}
		try
		{
			return Integer.parseInt(cd);
		} catch (NumberFormatException e)
		{
			return 0;
		}
	}

	protected void compareLayouts(AbstractContainer oldContainer, AbstractContainer newContainer){

		// When the trees differ, the layout element gets the "modified" dirty flag and the page
		// and its siblings are marked dirty.
		boolean reload = !(this.compareContainers(oldContainer, newContainer));

		if(reload){
			TopologyUtil.setDirtyFlag("modified", _currentLayoutElement.getPreference());
			((PageManager) AAFPlugin.getEditModeController().getPageManager()).markNavigationElementAndSiblingsAsDirty(_currentNavElement);
		}
	}

	private boolean compareContainers(AbstractContainer oldContainer,
			AbstractContainer newContainer)
	{
		// Two null containers are equal; one null container differs from a non-null one.
		if (oldContainer == null || newContainer == null)
		{
			return oldContainer == newContainer;
		}
		List oldList = oldContainer.getContainer();
		List newList = newContainer.getContainer();

		if (oldList.size() != newList.size())
		{
			return false;
		}
		SimpleContainer oldSC;
		SimpleContainer newSC;

		// Containers are compared as SimpleContainers: orientation, window count, the windows'
		// component references in order, then children pairwise.
		oldSC = (SimpleContainer) oldContainer;
		newSC = (SimpleContainer) newContainer;
			
		if(!oldSC.getOrientation().equals(newSC.getOrientation())){
			return false;
		}

			
		List oldWindows = (oldSC.getWindow());
		List newWindows = (newSC.getWindow());

		if (oldWindows.size() != newWindows.size())
		{
			return false; //need to refresh
		}
		for (int i = 0; i < oldWindows.size(); i++)
		{
			Window oldWin = (Window) oldWindows.get(i);
			Window newWin = (Window) newWindows.get(i);
			try
			{
				// Windows are compared by the component definition their ids map to in the current
				// navigation element, not by the window ids. Any exception during this lookup
				// counts as a difference.
				if(!findComponentDefinitionRef(oldWin).equals(findComponentDefinitionRef(newWin))){
					return false;
				}
			} catch (Exception e1)
			{
				System.out.println("LayoutManager compareContainers TODO - exception -" + e1);
				return false;
			}
		}

		for (int i = 0; i < oldList.size(); i++){
			if (!compareContainers((AbstractContainer) oldList.get(i),
					(AbstractContainer) newList.get(i)))
			{
				return false;
			}
		}
		return true;
	}

	private String findComponentDefinitionRef(Window window)
	{
		// Both old and new windows are resolved against the current navigation element; null is
		// returned when no content has the window's id.
		List list = _currentNavElement.getNavigationContent();
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			NavigationContent content = (NavigationContent) iterator.next();
			if (content.getWindowRef() != null && content.getWindowRef().equals(window.getId())) { return content.getComponentDefinitionRef(); }
		}

		return null;

	}

	/**
	 * splits a view/folder - adds new sibling and adjusts navcontents
	 */
	private void splitEntity(SimpleContainer current, String originalID,
			Map populatedWindows, String newID, String[] newIDs, int position) throws LayoutManagerException
	{
		// The new container takes the opposite orientation: splitting a ROW adds COLUMN
		// containers, and splitting a COLUMN adds ROW containers.
		SimpleContainerOrientation currentOrientation = current
				.getOrientation();
		SimpleContainerOrientation newOrientation = ROW;
		if (currentOrientation.equals(ROW))
		{
			logger.logp(Level.FINEST, CLASSNAME, "splitEntry",
					"Splitting row " + originalID + ", adding column " + newID);
			newOrientation = COLUMN;
		} else
		{
			logger.logp(Level.FINEST, CLASSNAME, "splitEntry",
					"Splitting column " + originalID + ", adding row " + newID);
		}
		// In both branches the new container gets all of current's windows and is appended to
		// current's children.
		SimpleContainer container = createNewContainer(newOrientation);
		if (position == 1 || position == 3)
		{
			current.getContainer().add(container);
			container.getWindow().addAll(current.getWindow());
		} else
		{
			container.getWindow().addAll(current.getWindow());
			current.getContainer().add(container);
		}
		// populatedWindows now maps originalID to the container that holds its windows.
		populatedWindows.remove(originalID);
		populatedWindows.put(originalID, container);

		// current keeps only child containers after this; its windows live in the new child.
		current.getWindow().clear();
		// The container for newIDs is appended last, after the container holding the original
		// windows, and is recorded under newID.
		SimpleContainer newContainer = createNewContainer(newIDs, newOrientation);
		populatedWindows.put(newID, newContainer);

		
		current.getContainer().add(newContainer);
	}

	/**
	 * @param current current SimpleContainer object
	 * @param populatedWindows Array of populated windows
	 * @param siblingID sibling id
	 * @param siblingIDs ids of the sibling's components
	 * @param position relative placement position
	 * @throws LayoutManagerException 
	 */
	private void addSibling(SimpleContainer current, Map populatedWindows,
			String siblingID, String[] siblingIDs, int position) throws LayoutManagerException
	{
		// Positions 1 and 2 create a COLUMN sibling and 3 and 4 a ROW sibling; positions 1 and 3
		// insert before current, and the others insert after it.
		logger.logp(Level.FINEST, CLASSNAME, "addSibling", "Adding sibling "
				+ siblingID + " of type "
				+ ((position == 1 || position == 2) ? "COLUMN" :  "ROW"));
		EList parentContainer = null;
		// When current hangs directly off the layout element, it is wrapped in a new container
		// (COLUMN for positions 3 and 4, ROW otherwise) that becomes the layout element's
		// container, giving the sibling a parent list.
		EObject currentContainer = current.eContainer();
		if (currentContainer instanceof SimpleContainer)
		{
			parentContainer = ((SimpleContainer) currentContainer).getContainer();
		} else if (currentContainer instanceof LayoutElement)
		{
			LayoutElement layoutElement = (LayoutElement) currentContainer;
			SimpleContainer simpleContainer = _topologyFactory
					.createSimpleContainer();
			if (position == 3 || position == 4)
			{
				simpleContainer.setOrientation(COLUMN);
			} else
			{
				simpleContainer.setOrientation(ROW);
			}
			layoutElement.setContainer(simpleContainer);
			simpleContainer.getContainer().add(current);
			parentContainer = simpleContainer.getContainer();
		}
		SimpleContainer sibling = createNewContainer(siblingIDs,
				(position == 1 || position == 2) ?
				COLUMN : ROW);
		// put sibling before or after...
		int currentPosition = parentContainer.indexOf(current);
		if (position == 1 || position == 3)
		{
			parentContainer.add(currentPosition, sibling);
		} else
		{ // insert after current sibling
			parentContainer.add(currentPosition + 1, sibling);
		}

		populatedWindows.put(siblingID, sibling);
	}

	/**
	 * creates a SimpleContainer for the given components
	 * @param components
	 * @param orientation
	 * @return 
	 * @throws LayoutManagerException 
	 */
	private SimpleContainer createNewContainer(String[] components, SimpleContainerOrientation orientation) throws LayoutManagerException
	{
		SimpleContainer result = createNewContainer(orientation);
		// A single editor area id (case-insensitive) is replaced by a window per editor not placed
		// on another page; if there are none, a placeholder editor is created.
		if (components.length == 1 && components[0].equalsIgnoreCase(EDITOR_AREA))
		{
			addEditors(result.getWindow());
			// add a placeholder editor when there are no editors
			if (result.getWindow().size() < 1)
			{
				addPlaceholderEditor(result.getWindow());
			}
		} else
		{
			for (int i = 0; i < components.length; i++)
			{
				String component = components[i];
				// Components not in _views are skipped; getSpot throws when no entity has the
				// component's object id.
				if(_views.contains(component)){
					Window window = _topologyFactory.createWindow();
					String windowID = getSpot(component);
					window.setId(windowID);
					logger.logp(Level.FINEST, CLASSNAME, "createNewContainer", Messages.LayoutManager_addingView + component + Messages.LayoutManager_toCurrentContainer);
					result.getWindow().add(window);
				}
			}
		}
		return result;
	}

	/** adds a temporary placeholder editor to the editor area
	 * @param windows 
	 * @throws LayoutManagerException
	 */
	private void addPlaceholderEditor(List windows)
			throws LayoutManagerException
	{
		// Titles are keyed by the current language code.
		Map titles = new HashMap();
		titles.put(NLUtil.getCurrentLangCode(), Messages.LayoutManager_placeholderEditor);
		HashMap adapters = new HashMap();
		Map props = new HashMap();
		// The EDITOR extension type lets addEditors and getSecondaryIds treat the placeholder as
		// an editor.
		props.put("com.ibm.rcp.extensionType", "EDITOR");

		ComponentData data = new ComponentData("to_be_assigned", titles, adapters, props);
		data.setServerType(ServerType.LOCAL);
		// The job returned by addComponentToApp is joined before the entity is looked up by
		// data.getId(); an interrupt is only printed and the lookup still runs.
		Job job = ComponentCreator.addComponentToApp(data, false, true);
		if (job != null)
		{
			try
			{
				job.join();
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		Window window = _topologyFactory.createWindow();
		// Throws LayoutManagerException when no entity has this object id.
		PortletEntity portletEntity2 = findPortletEntity(_model
				.getComponentTree(), data.getId());
		window.setId(getSpotFromEntityId(portletEntity2.getId()));
		windows.add(window);
	}

	/** adds windows for all editors that are not placed on another page
	 */
	private void addEditors(List windows)
	{
		// Definitions count as editors when their extension type preference is EDITOR
		// (case-insensitive) and their dirty value is not "deleted". Entities are used directly,
		// while definitions expand to all entities referring to them. Editors placed on another
		// page are skipped, and getSpotFromEntityId may add navigation contents for the rest.
		List defs = _model.getComponentTree().getAbstractComponentDefinition();
		for (Iterator iterator = defs.iterator(); iterator.hasNext();)
		{
			ComponentDefinition def = (ComponentDefinition) iterator.next();
			Preference extensionType = TopologyUtil.findPreference(
					"com.ibm.rcp.extensionType", def.getPreference());
			if (extensionType != null)
			{
				String value = TopologyUtil.findPreferenceValue(extensionType
						.getValue());
				String deletedFlag = TopologyUtil.getDirtyValue(def.getPreference());
				if (value.equalsIgnoreCase("EDITOR") && 
						(deletedFlag == null || !deletedFlag.equals("deleted")))
				{
					if (def instanceof PortletEntity)
					{ // editor was added ad hoc
						if(!isOnOtherPage(def.getId())){
							Window window = _topologyFactory.createWindow();
							window.setId(getSpotFromEntityId(def.getId()));
							windows.add(window);
						}
					} else if (def instanceof PortletDefinition)
					{ // editor came from PortletDefinition
						List entities = findEntitiesWithDefintionId(def.getId());
						for (Iterator iterator2 = entities.iterator(); iterator2
								.hasNext();)
						{
							PortletEntity portletEntity = (PortletEntity) iterator2.next();
							if(!isOnOtherPage(portletEntity.getId())){
								Window window = _topologyFactory.createWindow();
								window.setId(getSpotFromEntityId(portletEntity.getId()));
								windows.add(window);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * returns true if component is already on another layout page (navigation element)
	 * @param componentDefinitionRef
	 * @return
	 */
	private boolean isOnOtherPage(String componentDefinitionRef){
		// Decision order: on the current page gives false; referenced by any other navigation
		// element gives true; otherwise true unless the current page is the active perspective. An
		// editor placed on no page therefore appears only on the active perspective's page.
		List navigationElements = _model.getNavigationElement();
		if(isOnCurrentPage(componentDefinitionRef)){
			return false;
		} else if(isOnOtherPage(navigationElements, componentDefinitionRef)){ // descends navigation element tree
				return true;
		} else { //single page
			return !_currentNavElement.getObjectId().getValue().equals(_activePerspective);
		}
	}

	/**
	 * does current navigation element contain component definition reference?
	 * @param componentDefinitionRef
	 * @return
	 */
	private boolean isOnCurrentPage(String componentDefinitionRef){
		// Matches the given value against each navigation content's component definition reference
		// on the current page.
		List content = _currentNavElement.getNavigationContent();
		for (Iterator iterator = content.iterator(); iterator.hasNext();)
		{
			NavigationContent content2 = (NavigationContent) iterator.next();
			if(content2.getComponentDefinitionRef().equals(componentDefinitionRef)){
				return true;
			}
		}
		return false;
	}

	/**
	 * does any navigation element other than the current one reference the component?
	 * @param navigationElements 
	 * @param componentDefinitionRef 
	 * @return
	 */
	private boolean isOnOtherPage(List navigationElements, String componentDefinitionRef){
		// Depth-first over the whole navigation tree. The current element's own contents are
		// skipped, but its child elements are still searched.
		for (Iterator iterator = navigationElements.iterator(); iterator.hasNext();)
		{
			NavigationElement navigationElement = (NavigationElement) iterator.next();
			if(!navigationElement.getObjectId().equals(_currentNavElement.getObjectId())){
				for (Iterator iterator2 = navigationElement.getNavigationContent().iterator(); iterator2
						.hasNext();)
				{
					NavigationContent nc = (NavigationContent) iterator2.next();
					if(nc.getComponentDefinitionRef().equals(componentDefinitionRef)){
						return true;
					}
				}
			}
			if(isOnOtherPage(navigationElement.getNavigationElement(), componentDefinitionRef)){
				return true;
			}
		}
		return false;
	}
	/**
	 * @param id
	 * @return
	 */
	private List findEntitiesWithDefintionId(String id)
	{
		// Returns entities whose portlet definition ref equals id, in component tree order, or an
		// empty list.
		List results = new ArrayList();
		List portlets = _model.getComponentTree().getAbstractComponentDefinition();
		for (Iterator iterator2 = portlets.iterator(); iterator2.hasNext();)
		{
			Object object2 = iterator2.next();
			if (object2 instanceof PortletEntity)
			{
				PortletEntity portletEntity = (PortletEntity) object2;
				if (portletEntity.getPortletDefinitionRef().equals(id))
				{
					results.add(portletEntity);
				}
			}
		}
		return results;
	}

	/**
	 * intialize new SimpleContainer 
	 * @param orientation 
	 * @return
	 */
	private SimpleContainer createNewContainer(
			SimpleContainerOrientation orientation)
	{
		// Returns a container with only its orientation set and no windows or children.
		SimpleContainer leftContainer = _topologyFactory.createSimpleContainer();
		leftContainer.setOrientation(orientation);

		return leftContainer;

	}

	/**
	 * find spot to put a component (windowid)
	 * @param componentDefinition
	 * @return
	 * @throws LayoutManagerException 
	 */
	private String getSpot(String componentDefinition) throws LayoutManagerException
	{
		// The part after the first ':' is the entity's object id: "view.id:obj1" yields "obj1",
		// whose entity id is then turned into a window ref on the current page.
		String id = componentDefinition.split(":")[1];
		ComponentTree componentTree = _model.getComponentTree();
		PortletEntity portletEntity = findPortletEntity(componentTree, id);
		if (portletEntity == null)
		{
			throw new LayoutManagerException(Messages.LayoutManager_cantFindPortletEntity + id);
		}
		return getSpotFromEntityId(portletEntity.getId());
	}

	/**
	 * finds navigation content object reference from entity id
	 * @param entityId
	 * @return
	 */
	private String getSpotFromEntityId(String entityId)
	{
		// Returns the window ref of the existing navigation content for this entity. Otherwise it
		// adds new content to the current page with window ref entityId + "window"; for example,
		// entity "E12" gets "E12window".
		List content = _currentNavElement.getNavigationContent();
		for (Iterator iterator2 = content.iterator(); iterator2.hasNext();)
		{
			NavigationContent content2 = (NavigationContent) iterator2.next();
			if (content2.getComponentDefinitionRef() != null && content2.getComponentDefinitionRef().equals(entityId))
			{
				return content2.getWindowRef();
			}
		}
		NavigationContent newContent = _topologyFactory.createNavigationContent();
		newContent.setComponentDefinitionRef(entityId);
		newContent.setWindowRef(entityId + "window");
		_currentNavElement.getNavigationContent().add(newContent);
		return newContent.getWindowRef();
	}

	/**
	 * @param navigationElements
	 * @param objectId
	 * @return
	 */
	static NavigationElement findNavigationElement(
			List navigationElements, String objectId)
	{
		// Pre-order depth-first search matching the object id's value; a parent is checked before
		// its children, and null is returned when nothing matches.
		for (Iterator iterator = navigationElements.iterator(); iterator
				.hasNext();)
		{
			NavigationElement committedView = (NavigationElement) iterator
					.next();
			if (committedView.getObjectId().getValue().equals(objectId)) { return committedView; }
			NavigationElement cv = findNavigationElement(committedView.getNavigationElement(), objectId);
			if (cv != null) { return cv; }
		}
		return null;
	}

	/**
	 * @param id
	 * @param ratio
	 */
	private void updateRatio(String id, float ratio) throws LayoutManagerException
	{
		// For each secondary id a ratio is stored only when it matters. It is skipped when nothing
		// is stored and the new ratio is within 0.005 of the 0.5 default, and also when the stored
		// value parses and is within 0.005 of the new one; an unparsable stored value is
		// overwritten. Example: stored "0.702" with new 0.7 differs by 0.002 and is kept.
		List ids = getSecondaryIds(id);
		for (Iterator iterator = ids.iterator(); iterator.hasNext();)
		{
			String idVal = (String) iterator.next();

			String prefValue = getPrefValue(idVal, "com.ibm.rcp.ratio");
			// no stored ratio and the default ratio - nothing to store
			if ((prefValue == null || prefValue.length() < 1) && compareRatios(ratio, .5f)) { continue; }
			
			// if old ratio is near new value - don't change.
			if (!(prefValue == null || prefValue.length() < 1))
			{
				try
				{
					float parseFloat = Float.parseFloat(prefValue);
					if (compareRatios(parseFloat, ratio)) { continue; }
				} catch (NumberFormatException e)
				{
					// never mind
				}
			}
			
			// Stored as Float's string form, for example "0.7".
			setPrefValue(idVal, "com.ibm.rcp.ratio", new Float(ratio).toString());
		}
	}
	
	private List getSecondaryIds(String id){
		
		// Maps a layout id to entity object ids. The editor area expands to every non-deleted
		// editor entity, including those on other pages, and a view id yields the part after its
		// first ':'.
		List ids = new ArrayList();
		if(id.equalsIgnoreCase(EDITOR_AREA)){ // the editor area stands for all editor views
			List defs = _model.getComponentTree().getAbstractComponentDefinition();
			for (Iterator iterator = defs.iterator(); iterator.hasNext();)
			{
				ComponentDefinition def = (ComponentDefinition) iterator.next();
				Preference extensionType = TopologyUtil.findPreference(
						"com.ibm.rcp.extensionType", def.getPreference());
				if (extensionType != null)
				{
					String value = TopologyUtil.findPreferenceValue(extensionType
							.getValue());
					String deletedFlag = TopologyUtil.getDirtyValue(def.getPreference());
					if (value.equalsIgnoreCase("EDITOR") && 
							(deletedFlag == null || !deletedFlag.equals("deleted")))
					{
						if(def instanceof PortletEntity){
							ids.add(def.getObjectId().getValue());
						} else { // PortletDefintion
							List entities = findEntitiesWithDefintionId(def.getId());
							for (Iterator iterator2 = entities.iterator(); iterator2.hasNext();)
							{
								PortletEntity ent = (PortletEntity) iterator2.next();
								ids.add(ent.getObjectId().getValue());
							}
						}
					}
				}
				
			}
		} else { // eclipse view id; the part after ':' is the object id
			String[] split = id.split(":");
			String secID = split[1];
			ids.add(secID);
		}
		return ids;
	}
	
	/**
	 * compares ratios to nearest threshold
	 * @param eclipseRatio
	 * @param currentRatio
	 * @return
	 */
	private boolean compareRatios(float eclipseRatio, float currentRatio){
		// The difference must be strictly below RATIO_THRESHOLD; for example, 0.5 and 0.503
		// compare equal, while 0.5 and 0.51 do not.
		if(Math.abs(eclipseRatio - currentRatio) < RATIO_THRESHOLD){
			return true;
		}
		return false;
	}

	/**
	 * find portlet definition
	 * @param componentTree
	 * @param ref
	 * @return
	 */
	private PortletDefinition findPortletDefinition(ComponentTree componentTree, String ref)
	{
		// Returns the first portlet definition whose id equals ref, or null.
		List list = componentTree.getAbstractComponentDefinition();
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			ComponentDefinition object = (ComponentDefinition) iterator.next();
			if (object instanceof PortletDefinition)
			{
				PortletDefinition portletDefinition = (PortletDefinition) object;
				if (portletDefinition.getId().equals(ref))
				{
					return portletDefinition;
				}
			}
		}
		return null;
	}

	/**
	 * @param id - secondary view id
	 * @param folderValue
	 * @throws LayoutManagerException 
	 */
	private void updateFolder(String id, String folderValue) throws LayoutManagerException
	{
		// Applies folderValue to every secondary id of the view or editor area through
		// setPrefValue.
		List ids = getSecondaryIds(id);

		for (Iterator iterator2 = ids.iterator(); iterator2.hasNext();)
		{
			String id2 = (String) iterator2.next();

			// getPrefValue falls back to the definition, so a matching value inherited from the
			// definition also counts as already set.
			String prefValue = getPrefValue(id2, "com.ibm.rcp.folder");
			if (prefValue != null && prefValue.equals(folderValue))
			{
				// As with ratios, an id that already has this folder is skipped and the
				// remaining secondary ids are still processed.
				continue;
			}
			setPrefValue(id2, "com.ibm.rcp.folder", folderValue);
		}
	}

	private void updateFolder(Window window, String folderNum) throws LayoutManagerException
	{
		// When no navigation content has this window's id, nothing is written.
		String spot = window.getId();
		NavigationContent navigationContent = findNavContent(_currentNavElement.getNavigationContent(), spot);
		if (navigationContent != null)
		{
			// Written directly for the single entity, without the skip used by the
			// id-based overload.
			this.setPrefValue(findPortletEntityFromEntityId(navigationContent.getComponentDefinitionRef()).getObjectId().getValue(), "com.ibm.rcp.folder", folderNum);
		}
	}

	/**
	 * find portlet entity
	 * @param componentTree
	 * @param id
	 * @return
	 * @throws LayoutManagerException 
	 */
	private PortletEntity findPortletEntity(ComponentTree componentTree, String id) throws LayoutManagerException
	{
		// Matches the entity's object id value, unlike findPortletEntityFromEntityId, which
		// matches the entity id. Throws instead of returning null.
		List list = componentTree.getAbstractComponentDefinition();
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			ComponentDefinition object = (ComponentDefinition) iterator.next();
			if (object instanceof PortletEntity)
			{
				PortletEntity portletEntity = (PortletEntity) object;
				if (portletEntity.getObjectId().getValue().equals(id)) { return portletEntity; }
			}
		}
		throw new LayoutManagerException(Messages.LayoutManager_EntityWithObjectId + id + Messages.LayoutManager_DoesNotExistInCAXML );
	}

	/**
	 * @param id
	 * @return
	 * @throws LayoutManagerException 
	 */
	private LayoutElement findLayoutElement(String id) throws LayoutManagerException
	{
		// Throws when the page does not exist. _currentNavElement is set even when no layout
		// element matches, and null is returned in that case.
		NavigationElement navElement = findNavigationElement(_model.getNavigationElement(), id);
		if (navElement == null) {
			throw new LayoutManagerException(Messages.LayoutManager_paaNavElementNotFound);
		}
		_currentNavElement = navElement;
		String ref = navElement.getLayoutElementRef();
		List list = _model.getLayoutTree().getLayoutElement();
		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			LayoutElement layoutElement = (LayoutElement) iterator.next();
			if (layoutElement.getId().equals(ref))
			{
				logger.logp(Level.FINEST, CLASSNAME, "findLayoutElement", Messages.LayoutManager_foundLayoutElement);
				return layoutElement;
			}
		}
		return null;
	}

	/**
	 * @param id
	 * @throws LayoutManagerException
	 */
	private void setCurrentElements(String id) throws LayoutManagerException
	{
		_currentLayoutElement = findLayoutElement(id);
		//If there is no layout element create one
		IEditModeController editModeController = AAFPlugin.getEditModeController();
		// A layout element is created only when the page manager allows the page, identified
		// through its object id, to hold components. Its random "LMTemp_" id is linked from the
		// navigation element and the element is appended to the layout tree, leaving its container
		// for buildLayout to fill.
		if(_currentLayoutElement == null && editModeController.getPageManager().checkPageCanContainComponents(editModeController.getPageManager().getPageIdFromObjectId(id))){
			LayoutElement newLayoutElement = _topologyFactory.createLayoutElement();
			NavigationElement navElement = findNavigationElement(_model.getNavigationElement(), id);
			String newLayoutElementId = "LMTemp_" + Math.random();
			navElement.setLayoutElementRef(newLayoutElementId);
			newLayoutElement.setId(newLayoutElementId);
			_model.getLayoutTree().getLayoutElement().add(newLayoutElement);
			_currentLayoutElement = newLayoutElement;
		}
	}

	/** creates the memento for caching the Eclipse layout
	 * 
	 */
	public void cacheLayout()
	{
		// Replaces any previous memento with a fresh, empty write root named by
		// ECLIPSE_LAYOUT_ROOT.
		_eclipseLayoutMemento = XMLMemento.createWriteRoot(ECLIPSE_LAYOUT_ROOT);
		IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow.getActivePage();
		if (activePage != null)
		{
			activePage.getPerspective();
		}
	}

	/**
	 * removes component from currently active page
	 * @param compID
	 * @param shouldSave
	 */
	public static void removeComponent(String compID, boolean shouldSave)
	{
		// Removal with deletion: the component and its wires are deleted as well.
		removeComponent(compID, shouldSave, true);
	}

	/**
	 * removes component from currently active page
	 * @param compID
	 * @param shouldSave
	 * @param delete
	 */
	public static void removeComponent(String compID, boolean shouldSave, boolean delete)
	{

		// A view whose secondary id equals compID is hidden on the active page if one is found.
		IViewReference viewRef = getViewReference(compID);
		IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow.getActivePage();
		if (activePage != null && viewRef != null)
		{
			activePage.hideView(viewRef);
		}

		IComponentManager componentManager = AAFPlugin.getEditModeController().getComponentManager();
		// The entity id is fetched before the component manager removes the component and is later
		// used to drop navigation contents.
		String id = componentManager.getEntityIdfromObjId(compID);

		if (delete)
		{
			// Deleting also removes every wire attached to the component from the wiring model.
			componentManager.removeComponent(compID);
			WiringModel wiringModel = WiringModel.getModel();
			// remove any wires
			Wire[] wires = wiringModel.getWiresForComponent(compID);
			for (int j = 0; j < wires.length; j++)
			{
				Wire wire = wires[j];
				wiringModel.deleteWire(wire);
			}
		}

		// Navigation contents are removed even when delete is false, so the component leaves every
		// page.
		removeNavigationContent(id);
		if(shouldSave){
			// Only when shouldSave is set are changes saved and the view refreshed.
			AAFPlugin.getEditModeController().saveAndRefresh();
		}
	}

	/**
	 * @param compID
	 */
	public static void removeComponent(String compID)
	{
		// Defaults to saving and deleting.
		removeComponent(compID, true);
	}
	/**
	 * remove navigation content linked to CE
	 * @param id
	 */
	public static void removeNavigationContent(String id)
	{
		// Each top-level navigation element is passed to the recursive overload, which covers its
		// descendants.
		List navigationElements = AAFPlugin.getEditModeController().getNavigationElements();
		for (Iterator iterator = navigationElements.iterator(); iterator
				.hasNext();)
		{
			NavigationElement navigationElement = (NavigationElement) iterator.next();
			removeNavigationContent(navigationElement, id);
		}
	}

	/**
	 * remove navigation content linked to component definition
	 * @param navigationElement 
	 * @param id
	 */
	private static void removeNavigationContent(
			NavigationElement navigationElement, String id)
	{
		// Children are processed before the element's own contents. At most one content per
		// element is removed, through the iterator to keep the iteration valid; the return ends
		// only this element's scan.
		for (Iterator iterator = navigationElement.getNavigationElement()
				.iterator(); iterator.hasNext();)
		{
			NavigationElement subNav = (NavigationElement) iterator.next();
			removeNavigationContent(subNav, id);
		}

		for (Iterator iterator = navigationElement.getNavigationContent()
				.iterator(); iterator.hasNext();)
		{
			NavigationContent content = (NavigationContent) iterator.next();
			if (content.getComponentDefinitionRef() != null && content.getComponentDefinitionRef().equals(id))
			{
				logger.logp(Level.FINEST, CLASSNAME, "removeNavigationContent",
						"Removing navigation content for component" + id
								+ " from page: " + navigationElement.getId()
								+ " with objectid "
								+ navigationElement.getObjectId());
				iterator.remove();
				return;
			}
		}
	}

	/**
	 * finds portlet entity from entity id
	 * @param entityId
	 * @return
	 * @throws LayoutManagerException
	 */
	private PortletEntity findPortletEntityFromEntityId(String entityId) throws LayoutManagerException
	{
		// Matches the entity id (getId), not the object id; throws when no entity has it.
		List defs = _model.getComponentTree().getAbstractComponentDefinition();
		for (Iterator iterator = defs.iterator(); iterator.hasNext();)
		{
			ComponentDefinition def = (ComponentDefinition) iterator.next();
			if (def instanceof PortletEntity)
			{
				PortletEntity entity = (PortletEntity) def;
				if (entity.getId().equals(entityId)) { return entity; }
			}
		}
		throw new LayoutManagerException(Messages.LayoutManager_EntityWithEntityId + entityId + Messages.LayoutManager_DoesNotExistInCAXML2);
	}

	public static IViewReference getViewReference(String compID)
	{

		// Returns the active page's view whose secondary id equals compID, or null when there is
		// no active page, compID is null or nothing matches.
		IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow.getActivePage();
		if (activePage != null && compID != null)
		{
			IViewReference[] viewReferences = activePage.getViewReferences();
			for (int i = 0; i < viewReferences.length; i++)
			{
				IViewReference viewToHide = viewReferences[i];
				if(compID.equals(viewToHide.getSecondaryId())){
					return viewToHide;
				}
			}
		}
		return null;
	}

	/**
	 * @param highlightId
	 */
	public static void setFocus(String highlightId)
	{
		IViewReference viewRef = getViewReference(highlightId);
		IWorkbenchPage activePage = AAFWindowAdvisor.s_activeWindow.getActivePage();
		if (activePage != null && viewRef != null)
		{
			// getPart(true) restores the part if needed so that it can be activated.
			activePage.activate(viewRef.getPart(true));
		}
	}
	/**
	 * @param elements
	 */
	private void findEclipseViewDefs(Collection<MPart> elements)
	{
		// A fresh set is built on each call, so ids from an earlier perspective pass are
		// discarded.
		_views = new HashSet();
		for (Iterator iterator = elements.iterator(); iterator.hasNext();)
		{
			MPart part = (MPart) iterator.next();
			if(!part.getElementId().startsWith("com.ibm.rcp.aaf.views.AddComponentsView")){
				_views.add(part.getElementId());
			}
		}
	}

	/**
	 * @param id
	 * @param prefName
	 * @return
	 * @throws LayoutManagerException 
	 */
	private String getPrefValue(String id, String prefName) throws LayoutManagerException
	{
		// The entity's own value wins, and its definition's value is the fallback. Null is
		// returned when neither has a non-null value; an unknown object id makes findPortletEntity
		// throw.
		PortletEntity portletEntity = findPortletEntity(_model.getComponentTree(), id);
		if (portletEntity != null)
		{
			Preference pref2 = TopologyUtil.findPreference(prefName, portletEntity.getPreference());
			if (pref2 != null)
			{
				String val = TopologyUtil.findPreferenceValue(pref2.getValue());
				if (val != null) { return val; }
			}

			PortletDefinition portletDefinition = findPortletDefinition(_model.getComponentTree(), portletEntity.getPortletDefinitionRef());
			if (portletDefinition != null)
			{
				pref2 = TopologyUtil.findPreference(prefName, portletDefinition.getPreference());
				if (pref2 != null)
				{
					String val = TopologyUtil.findPreferenceValue(pref2.getValue());
					if (val != null) { return val; }
				}

			}
		}
		return null;
	}

	/**
	 * @param id
	 * @param prefName
	 * @param prefValue
	 * @throws LayoutManagerException 
	 */
	private void setPrefValue(String id, String prefName, String prefValue) throws LayoutManagerException
	{
		// Writes to the entity only if it already has the preference. It writes to the definition
		// if the definition has it or the entity was not updated, so a preference missing from
		// both lands on the definition. getPrefValue then reports that value for every entity of
		// the definition that lacks its own value.
		boolean didSet = false;
		PortletEntity portletEntity = findPortletEntity(_model.getComponentTree(), id);
		if (portletEntity != null)
		{
			if(TopologyUtil.findPreference(prefName, portletEntity.getPreference()) != null){
				TopologyUtil.createOrUpdatePreference(prefName, prefValue, portletEntity.getPreference());
				didSet = true;
			}
			PortletDefinition portletDefinition = findPortletDefinition(_model.getComponentTree(), portletEntity.getPortletDefinitionRef());
			if (portletDefinition != null){
				if((TopologyUtil.findPreference(prefName, portletDefinition.getPreference())) != null || !didSet){
					TopologyUtil.createOrUpdatePreference(prefName, prefValue, portletDefinition.getPreference());
				}
			}

		}
	}

	/**
	 * @param id
	 * @param prefName
	 * @throws LayoutManagerException 
	 */
	private void deletePref(String id, String prefName) throws LayoutManagerException
	{

		// Preferences are flagged deleted rather than removed, on the entity and on its
		// definition; values beginning with "CAE_" are left alone.
		PortletEntity portletEntity = findPortletEntity(_model.getComponentTree(), id);
		if (portletEntity != null)
		{
			Preference pref2 = TopologyUtil.findPreference(prefName, portletEntity.getPreference());
			// Don't delete the folder preference if it is there because of the layout
			if (pref2 != null && !isFakeFolder(pref2))
			{
				TopologyUtil.addDeletedPreferenceFlag(prefName, portletEntity.getPreference());
			}

			PortletDefinition portletDefinition = findPortletDefinition(_model.getComponentTree(), portletEntity.getPortletDefinitionRef());
			if (portletDefinition != null)
			{
				pref2 = TopologyUtil.findPreference(prefName, portletDefinition.getPreference());
				if (pref2 != null && !isFakeFolder(pref2))
				{
					TopologyUtil.addDeletedPreferenceFlag(prefName, portletDefinition.getPreference());
				}
			}

		}
	}

	/**
	 * is the preference a fake folder generated for layout?
	 * @param pref
	 * @return
	 */
	private boolean isFakeFolder(Preference pref)
	{
		// Only the first value is checked; a null preference or one without values is not a layout
		// folder. The fully qualified type is the topology model's String, not java.lang.String.
		if(pref == null){
			return false;
		}
		List values = pref.getValue();
		if(values.size() < 1){
			return false;
		}
		if(((com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)values.get(0)).getValue().startsWith("CAE_")){
			return true;
		}
		return false;
	}

	/**
	 * Is the edit area visible?
	 * 
	 * @return boolean
	 */
	protected boolean isEditorAreaVisible()
	{
		// Protected so a subclass can supply its own visibility; the default returns the
		// per-perspective field.
		return _isEditorAreaVisible;
	}
}
