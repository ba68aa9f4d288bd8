package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.UndoDialog;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is responsible for determining the changes to be used in the undo
 * operations and undoing them. Changed pages and changed components are
 * determined by comparing the pages/components in the current changes list with
 * those in the list made when the page was loaded.
 * 
 * 
 */
class UndoManager implements IUndoManager {

	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

	/**
	 * The edit mode controller.
	 */
	private IEditModeController emc = AAFPlugin.getEditModeController();

	/**
	 * The listeners for when undo points change.
	 */
	private List _listeners = new ArrayList();

	private final Logger _logger = Logger
			.getLogger(UndoManager.class.getName());

	/**
	 * The list of states which this can be undone to.
	 */
	private List _undoList = new ArrayList();

	/**
	 * Map of the portlet definitions in the topology, keyed by object id.
	 */
	private Map _components = new HashMap();

	/**
	 * Map of the pages in the topology.
	 */
	private Map _pages = new HashMap();

	/**
	 * Map of which page each component were in.
	 */
	private Map _componentPages = new HashMap();

	/**
	 * Creates a new undo manager, and adds the state which we will finish
	 * editing in to its list of undo points.
	 * 
	 * @param topology
	 */
	UndoManager(IbmPortalTopology topology) {
		// The server adaptor's undo support is initialised before the first undo point is created
		// through it. The initial state always becomes index 0 of the undo list, and doRevert,
		// doUndoLast and isAppChanged rely on that.
		emc.getServerAdaptor().initialiseUndo();
		addInitialState(topology);

	}

	/**
	 * Causes the undo manager to revert to its initial state, after which the
	 * undo data will be cleared ready for the next edit session.
	 * 
	 */
	void destroy() {
		_logger.entering(this.getClass().getName(), "destroy()"); //$NON-NLS-1$

		// Make sure the undo data is cleared
		AAFPlugin.getEditModeController().getServerAdaptor().cleanupUndo();

		_logger.exiting(this.getClass().getName(), "destroy()"); //$NON-NLS-1$
	}

	/**
	 * Adds an item to this class' list of undo points. This should be called
	 * before every change so that this can be undone.
	 * 
	 * @param topology
	 *            the state of the entire portal before the change is made
	 * @param op
	 *            the operation describing the change which is about to be made
	 */
	void addUndoPoint(IbmPortalTopology topology, UndoOperation op) {

		_logger.entering(this.getClass().getName(), "addUndoPoint", //$NON-NLS-1$
				new Object[] { topology, op });

		// The point holds the topology from before the change, so undoing to it restores that
		// state. The component and page maps are rebuilt after each point is added, so later
		// change detection compares against the state at the latest undo point rather than the
		// state at load time.
		Date d = new Date();
		UndoPoint point = AAFPlugin.getEditModeController().getServerAdaptor()
				.createUndoPoint(d, op, topology);
		_undoList.add(point);

		// Build the lists of components and pages for use in the undo
		// operations (ie. to determine which components were added, modified
		// etc.
		storeListComponentsAndPages();

		// Listeners are told only after the maps have been rebuilt.
		notifyItemAddedListeners();

		_logger.exiting(this.getClass().getName(), "addUndoPoint"); //$NON-NLS-1$
	}

	/**
	 * This method allows revert to any point in the session.
	 * 
	 */
	public void doUndoMultiple() {
		_logger.entering(this.getClass().getName(), "doUndoMultiple"); //$NON-NLS-1$

		// The dialog is given the live undo list. The point it returns goes to undoTo, which
		// removes that point and every later one.
		UndoDialog dialog = new UndoDialog(AAFWindowAdvisor.s_activeWindow
				.getShell(), _undoList);

		int val = dialog.open();
		// 0 is the OK return code. Any other value leaves both the list and the server untouched.
		if (val == 0) {
			// OK
			undoTo(dialog.getUndoItem(), false);
		}

		_logger.exiting(this.getClass().getName(), "doUndoMultiple"); //$NON-NLS-1$

	}

	/**
	 * This method causes the whole session to be undone. The state of the page
	 * is redetermined from the start state on the server. This is different
	 * from the doUndoMultiple function, in which you can revert to any point in
	 * the session, including the start of the editing.
	 * <p>
	 * 
	 * @return java.util.List This function returns a list of page object ids,
	 *         for those pages which need to be reloaded.
	 * @throws ServerAdaptorException
	 * 
	 */
	List doRevert() throws ServerAdaptorException {
		_logger.entering(this.getClass().getName(), "doRevert"); //$NON-NLS-1$

		// These will be used by the page manager to reload pages which have
		// been changed and are not currently being shown.
		java.util.List pageList = new ArrayList();

		// Skip the first item (the initial state) and walk to the end.
		for (int i = 1; i < _undoList.size(); i++) {
			// Only page additions and deletions are collected. Component, wiring and page-modified
			// points add nothing, and duplicate ids are kept.
			UndoPoint point = (UndoPoint) _undoList.get(i);

			int operation = point.getOperation().getType();
			if (operation == UndoOperation.PAGE_ADDED
					|| operation == UndoOperation.PAGE_DELETED) {
				pageList.add(point.getOperation().getPageObjectId());
			}
		}

		// The initial point is restored on the server directly and synchronously, not through
		// UndoJob. This method does not shorten the undo list.
		UndoPoint point = (UndoPoint) _undoList.get(0);
		emc.getServerAdaptor().undoTo(point);

		_logger.exiting(this.getClass().getName(), "doRevert", pageList); //$NON-NLS-1$

		return pageList;
	}

	/**
	 * Causes the last state to be undone. This changes the state so that the
	 * corresponding change will be reverted.
	 * 
	 */
	public void doUndoLast() {
		_logger.entering(this.getClass().getName(), "doUndoLast"); //$NON-NLS-1$

		// Fewer than two points means only the initial state is left.
		if (_undoList.size() < 2)
			return; // This shouldn't actually happen because if the undo isn't
		// valid, this call shouldn't be valid.

		UndoPoint i = (UndoPoint) _undoList.get(_undoList.size() - 1);
		// undoTo removes this last point and restores the state held by the point before it.
		undoTo(i, false);

		_logger.exiting(this.getClass().getName(), "doUndoLast"); //$NON-NLS-1$
	}

	/**
	 * Lists the components and pages for use when looking for changes
	 * 
	 */
	private void storeListComponentsAndPages() {
		_logger.entering(this.getClass().getName(),
				"storeListComponentsAndPages"); //$NON-NLS-1$

		_components.clear();
		_pages.clear();

		// Build map of components

		for (Iterator iter = emc.getComponentTree()
				.getAbstractComponentDefinition().iterator(); iter.hasNext();) {
			ComponentDefinition comp = (ComponentDefinition) iter.next();
			// Only portlet definitions are recorded. Wire changes are detected from their dirty
			// value alone, without this map.
			if (comp instanceof PortletDefinition) {
				_components.put(comp.getObjectId().getValue(), comp);
			}
		}

		// Walks every level of the navigation tree, not only the top-level pages.
		buildPageList(emc.getNavigationElements());

		_logger.exiting(this.getClass().getName(), "storeListComponentsAndPages"); //$NON-NLS-1$
	}

	/**
	 * Recursive helper for the storeListComponentsAndPages method. This is
	 * called for each NavigationElement, the pages underneath that navigation
	 * element are gathered via a recursive call.
	 * 
	 * @param NavigationElementList
	 *            .
	 */
	private void buildPageList(List NavigationElementList) {
		_logger.entering(this.getClass().getName(), "buildPageList", //$NON-NLS-1$
				NavigationElementList);

		for (Iterator iter = NavigationElementList.iterator(); iter.hasNext();) {
			NavigationElement page = (NavigationElement) iter.next();

			// Keyed by object id, the same key getOperation_Pages looks up.
			_pages.put(page.getObjectId().getValue(), page);

			for (Iterator iter2 = page.getNavigationContent().iterator(); iter2
					.hasNext();) {
				NavigationContent content = (NavigationContent) iter2.next();
				// Content without a component reference is skipped. If a reference appears on
				// several pages, the page visited last wins.
				if (content.getComponentDefinitionRef() != null) {
					_componentPages.put(content.getComponentDefinitionRef(),
							page.getObjectId().getValue());
				}
			}
			// Children are visited after their parent's own content.
			buildPageList(page.getNavigationElement());
		}

		_logger.exiting(this.getClass().getName(), "buildPageList"); //$NON-NLS-1$
	}

	/**
	 * Adds the initial state of the page preview to the list of possible undo
	 * points.
	 * 
	 * @param topology
	 *            the 'initial state'
	 */
	private void addInitialState(IbmPortalTopology topology) {
		_logger.entering(this.getClass().getName(), "addInitialState", topology); //$NON-NLS-1$

		Date d = new Date();
		UndoOperation op = new UndoOperation(UndoOperation.INITIAL_STATE);
		UndoPoint undoPoint = AAFPlugin.getEditModeController()
				.getServerAdaptor().createUndoPoint(d, op, topology);

		_undoList.add(undoPoint);
		// Build the lists of components and pages for use in the undo
		// operations (ie. to determine which components were added, modified
		// etc.)
		storeListComponentsAndPages();
		_logger.exiting(this.getClass().getName(), "addInitialState"); //$NON-NLS-1$
	}

	/**
	 * Job for redoing a state.
	 * 
	 */
	private class UndoJob extends CAEModalJob {
		private UndoPoint _item;

		/**
		 * @param item
		 */
		public UndoJob(UndoPoint item) {
			super(Messages.UndoManager_saveUndoMessage);
			_item = item;
		}

		protected IStatus runWithDialog(IProgressMonitor monitor) {
			_logger.entering(this.getClass().getName(), "runWithDialog", _item); //$NON-NLS-1$

			// The progress total is 10. 7 units are reported after the server undo, and the rest
			// stays unreported until the job ends.
			monitor.beginTask(Messages.UndoManager_saveUndoMessage, 10);
			monitor.setTaskName(Messages.UndoManager_saveUndoMessage);
			IEditModeController emc = AAFPlugin.getEditModeController();

			try {
				emc.getServerAdaptor().undoTo(_item);
				monitor.worked(7);

				// join waits for the refresh, so the maps below are rebuilt from the reloaded tree
				// and not from the tree as it was before the undo.
				emc.refreshApplication(monitor, true).join();
				/*
				 * Need to rebuild the list of components because they will all
				 * be reloaded from the server
				 */
				storeListComponentsAndPages();

				// Fewer than two points means only the initial state remains, so listeners hear
				// that all changes are reverted.
				if (_undoList.size() < 2) {
					notifyChangesRevertedListeners();
				}

				_logger.exiting(this.getClass().getName(), "runWithDialog", //$NON-NLS-1$
						Status.OK_STATUS);

				return Status.OK_STATUS;
			} catch (InterruptedException e) {
				// Either failure yields CANCEL_STATUS. The undo list was already shortened by
				// undoTo before this job ran.
				_logger.logp(Level.SEVERE, this.getClass().getName(), "doRevert", e.getLocalizedMessage(), e); //$NON-NLS-1$
			} catch (ServerAdaptorException e) {
				_logger.logp(Level.SEVERE, this.getClass().getName(), "doRevert", e.getLocalizedMessage(), e); //$NON-NLS-1$
			}
			_logger.exiting(this.getClass().getName(), "runWithDialog", //$NON-NLS-1$
					Status.CANCEL_STATUS);
			return Status.CANCEL_STATUS;
		}
	}

	/**
	 * This function undoes to the point passed in.
	 * 
	 * @param item
	 * @param wait
	 *            whether to wait for the undo job to finish
	 */
	private void undoTo(UndoPoint item, boolean wait) {
		_logger.entering(this.getClass().getName(), "undoTo", new Object[] { //$NON-NLS-1$
				item, new Boolean(wait) });
		// Points are removed from the end until item itself has been removed. Example: [P0, P1,
		// P2, P3] with item P2 leaves [P0, P1], and P1's state is restored. item must be in the
		// list and must not be the first point, or the list ends up empty and the lookup below
		// throws.
		int listSize = _undoList.size();
		for (int i = listSize - 1; i >= 0; i--) {
			UndoPoint point = (UndoPoint) _undoList.get(i);
			_undoList.remove(point);
			if (point == item) {
				break;
			}
		}
		UndoPoint newItem = (UndoPoint) _undoList.get(_undoList.size() - 1);

		// The page comes from the operation being undone, not from the point restored, so the
		// editor shows the page that the undone change affected. Operations without a page id
		// cause no navigation.
		String pageObjectId = item.getOperation().getPageObjectId();
		if (pageObjectId != null) {
			NavigationElement sidebarPage = ((PageManager) emc
					.getPageManager()).getSidebarElement();
			// There is no navigation when the change was on the sidebar page.
			if (sidebarPage == null
					|| !pageObjectId.equals(sidebarPage.getObjectId()
							.getValue())) {
				/*
				 * Need to navigate to the page, if we are not undoing on the
				 * sidebar page
				 */
				emc.setCurrentPage(emc.getPageManager().getPageIdFromObjectId(
						pageObjectId), true);
			}
		}

		// Both callers in this class pass false, so the job runs asynchronously and the list is
		// already trimmed when this method returns.
		UndoJob j = new UndoJob(newItem);
		j.schedule();
		if (wait) {
			try {
				j.join();
			} catch (InterruptedException e) {
				_logger.logp(Level.SEVERE, this.getClass().getName(),
						"undoTo", e.getLocalizedMessage(), e); //$NON-NLS-1$
			}
		}

		_logger.exiting(this.getClass().getName(), "undoTo"); //$NON-NLS-1$

	}

	/**
	 * This method determines the operation which has the smallest impact in
	 * case multiple operations are undone at once. This is the case if we
	 * revert changes on a page.
	 * 
	 * @param topology
	 * @return the operation which occurred.
	 */
	UndoOperation getOperation(IbmPortalTopology topology) {
		// Priority: a page deletion wins, then any component or wiring change, then a page
		// addition or modification. The result is null when nothing is dirty. Both scans always
		// run.
		_logger.entering(this.getClass().getName(), "getOperation", topology); //$NON-NLS-1$
		// Check for differences between actual page and original page
		UndoOperation op2 = getOperation_Pages(topology.getNavigationElement());

		UndoOperation op1 = getOperation_Comps(topology);

		if (op2 != null && op2.getType() == UndoOperation.PAGE_DELETED) {
			_logger.exiting(this.getClass().getName(), "getOperation", op2); //$NON-NLS-1$
			return op2;
		}
		if (op1 != null) {
			_logger.exiting(this.getClass().getName(), "getOperation", op1); //$NON-NLS-1$
			return op1;
		}

		_logger.exiting(this.getClass().getName(), "getOperation", op2); //$NON-NLS-1$
		return op2;
	}

	/**
	 * Checks the components for additions, modifications, deletions and
	 * wiring changes against the originally captured components.
	 */
	private UndoOperation getOperation_Comps(IbmPortalTopology topology) {
		_logger.entering(this.getClass().getName(), "getOperation_Comps", topology); //$NON-NLS-1$
		// Returns at the first dirty item in component-tree order, so only one change is reported
		// when there are several.
		for (Iterator iter = topology.getComponentTree()
				.getAbstractComponentDefinition().iterator(); iter.hasNext();) {

			ComponentDefinition comp = (ComponentDefinition) iter.next();
			// For portlets only "modified" and "deleted" are acted on; for wires any non-null
			// value counts.
			String prefLabel = TopologyUtil.getDirtyValue(comp.getPreference());

			if (comp instanceof PortletDefinition) {
				PortletDefinition portlet = (PortletDefinition) comp;
				String uid = portlet.getObjectId().getValue();

				String title = NLUtil.getCurrentNlsStringValue(
						portlet.getTitle().getNlsString()).getValue();

				// Does the initial state contain a reference to the portlet
				// definition?
				if (_components.containsKey(uid)) {
					// The portlet definition exists in both. Has it been
					// modified?
					if (prefLabel != null) {
						if (prefLabel.equals("modified")) { //$NON-NLS-1$
							UndoOperation op = new UndoOperation(
									UndoOperation.COMPONENT_MODIFIED, title);

							// Determine which page the portlet exists on
							String id1 = findEntityId(topology, portlet.getId());
							// The snapshot maps entity ids to pages. An unknown or null entity id
							// leaves the page id null, and undoTo then does not navigate.
							String pageId1 = (String) _componentPages.get(id1);
							op.setPageObjectId(pageId1);
							_logger.exiting(this.getClass().getName(), "getOperation_Comps", op);  //$NON-NLS-1$
							return op;

						} else if (prefLabel.equals("deleted")) { //$NON-NLS-1$
							UndoOperation op = new UndoOperation(
									UndoOperation.COMPONENT_DELETED, title);

							// Determine which page the portlet exists on
							String id1 = findEntityId(topology, portlet.getId());
							String pageId1 = (String) _componentPages.get(id1);
							op.setPageObjectId(pageId1);
							_logger.exiting(this.getClass().getName(),
									"getOperation_Comps", op);  //$NON-NLS-1$
							return op;
						}
					}
				} else { // This is a new component
					// A new portlet counts as added only when marked "modified". Its page is
					// searched in the live topology because the snapshot has no entry for it.
					if (prefLabel != null
							&& prefLabel.equals("modified")) { //$NON-NLS-1$
						UndoOperation op = new UndoOperation(
								UndoOperation.COMPONENT_ADDED, title);
						op.setPageObjectId(findParentPage(topology, portlet
								.getId()));
						_logger.exiting(this.getClass().getName(), "getOperation_Comps", op);  //$NON-NLS-1$
						return op;
					}
				}
			} else if (comp instanceof Wire) {
				// A wire operation carries no title and no page id.
				if (prefLabel != null) {
					UndoOperation op = new UndoOperation(
							UndoOperation.WIRING_MODIFIED);
					_logger.exiting(this.getClass().getName(), "getOperation_Comps", op);  //$NON-NLS-1$
					return op;
				}
			}
		}
		_logger.exiting(this.getClass().getName(), "getOperation_Comps", null);  //$NON-NLS-1$
		return null; // None found
	}

	/**
	 * Finds the page containing the component with the specified id.
	 * 
	 * @param id
	 * @return the pageObjectId of the page containing the page definition
	 */
	private String findParentPage(IbmPortalTopology topology, String id) {
		_logger.entering(this.getClass().getName(), "findParentPage", new Object[]{topology, id});  //$NON-NLS-1$
		// Two steps: definition id to entity id, then entity id to page. The result is null if no
		// entity references the definition.
		String id2 = findEntityId(topology, id);
		if (id2 != null) {
			String id3 = findPageFromEntityId(topology.getNavigationElement(),
					id2);
			_logger.exiting(this.getClass().getName(), "findParentPage", id3);  //$NON-NLS-1$
			return id3;
		}
		_logger.exiting(this.getClass().getName(), "findParentPage", null);  //$NON-NLS-1$
		return null;
	}

	/**
	 * Finds the id of the page containing the specified entity
	 * 
	 * @param navigationElementList
	 * @param entityId
	 *            the entityId to find
	 * @return the id of the page which contains the specified component
	 */
	private String findPageFromEntityId(List navigationElementList,
			String entityId) {
		_logger.entering(this.getClass().getName(),"findPageFromEntityId", new Object[]{navigationElementList, entityId});  //$NON-NLS-1$
		for (Iterator iter = navigationElementList.iterator(); iter.hasNext();) {
			NavigationElement page = (NavigationElement) iter.next();

			// Depth-first, a page before its children. The first match wins.
			if (hasEntityId(page, entityId)) {
				String id = page.getObjectId().getValue();
				_logger.exiting(this.getClass().getName(), "findPageFromEntityId", id);  //$NON-NLS-1$
				return id;
			}
			String id = findPageFromEntityId(page.getNavigationElement(),
					entityId);
			if (id != null) {
				_logger.exiting(this.getClass().getName(), "findPageFromEntityId", id);  //$NON-NLS-1$
				return id;
			}
		}
		_logger.exiting(this.getClass().getName(), "findPageFromEntityId", null);  //$NON-NLS-1$
		return null;
	}

	/**
	 * Determines whether the specified page contains a reference to the
	 * entityId. This is used when compiling the list of components and pages
	 * from the topology.
	 * 
	 * @param page
	 * @param entityId
	 * @return whether the page has an entity id
	 */
	private boolean hasEntityId(NavigationElement page, String entityId) {
		_logger.entering(this.getClass().getName(), "hasEntityId", new Object[] {page, entityId});  //$NON-NLS-1$
		for (Iterator iter = page.getNavigationContent().iterator(); iter
				.hasNext();) {
			NavigationContent content = (NavigationContent) iter.next();
			// Matches against the component reference, the same key that buildPageList stores in
			// _componentPages.
			if (entityId.equals(content.getComponentDefinitionRef())) {
				_logger.exiting(this.getClass().getName(), "hasEntityId", Boolean.TRUE);  //$NON-NLS-1$
				return true;
			}
		}
		_logger.exiting(this.getClass().getName(), "hasEntityId", Boolean.FALSE);  //$NON-NLS-1$
		return false;
	}

	/**
	 * Finds the entityId of the portlet entity which references the specified
	 * portlet definition id.
	 * 
	 * @param id
	 * @return the entityId of the entity which references the definition
	 */
	private String findEntityId(IbmPortalTopology topology, String id) {
		_logger.entering(this.getClass().getName(), "findEntityId", new Object[]{topology, id});  //$NON-NLS-1$
		for (Iterator iter = topology.getComponentTree()
				.getAbstractComponentDefinition().iterator(); iter.hasNext();) {
			Object obj = iter.next();
			// Only portlet entities are considered. When several reference the definition, the
			// first one wins.
			if (!(obj instanceof PortletEntity)) {
				continue;
			}

			PortletEntity entity = (PortletEntity) obj;
			String defId = entity.getPortletDefinitionRef();
			if (defId.equals(id)) {
				String id2 = entity.getId();
				_logger.exiting(this.getClass().getName(), "findEntityId", id2);  //$NON-NLS-1$
				return id2;
			}
		}
		_logger.exiting(this.getClass().getName(), "findEntityId", null);  //$NON-NLS-1$
		return null;
	}

	/**
	 * Checks the page for modification against the originally captured page.
	 * 
	 * @return the name of the page which was modified.
	 */
	private UndoOperation getOperation_Pages(List navigationElementList) {
		_logger.entering(this.getClass().getName(), "getOperation_Pages", navigationElementList); //$NON-NLS-1$
		java.util.List welcomePageEdits = new ArrayList();

		// Find the page which matches
		for (Iterator iter = navigationElementList.iterator(); iter.hasNext();) {
			NavigationElement page = (NavigationElement) iter.next();

			/*
			 * First check on children because if a page is not modified, we
			 * have to check its children
			 */
			UndoOperation op2 = getOperation_Pages(page.getNavigationElement());
			// Children are scanned first. Any result from a deeper level returns at once, before
			// this level's own pages or later siblings are checked.
			if (op2 != null) {
				return op2;
			}

			String pageTitle = NLUtil.getCurrentNlsStringValue(
					page.getTitle().getNlsString()).getValue();
			String pageId = page.getObjectId().getValue();
			String prefLabel = TopologyUtil.getDirtyValue(page.getPreference());
			// For an existing page, "modified" is collected and reported later, while "deleted"
			// returns at once, ahead of any modified titles gathered so far.
			if (_pages.containsKey(pageId)) {
				// This is an existing page

				if (prefLabel != null) {

					if (prefLabel.equals("modified")) { //$NON-NLS-1$

						welcomePageEdits.add(pageTitle);

					} else if (prefLabel.equals("deleted")) { //$NON-NLS-1$
						// Page was deleted
						UndoOperation op = new UndoOperation(
								UndoOperation.PAGE_DELETED, pageTitle);
						op.setPageObjectId(pageId);
						_logger.exiting(this.getClass().getName(), "getOperation_Pages", op); //$NON-NLS-1$
						return op;
					}
				}
			} else { // This is a new page

				// A new page counts as added only when marked "modified"; other labels are
				// ignored.
				if (prefLabel != null && prefLabel.equals("modified")) { //$NON-NLS-1$
					UndoOperation op = new UndoOperation(
							UndoOperation.PAGE_ADDED, pageTitle);
					op.setPageObjectId(pageId);
					_logger.exiting(this.getClass().getName(), "getOperation_Pages", op); //$NON-NLS-1$
					return op;
				}
			}
		}

		// Modified titles are joined in list order, e.g. "Home" and "News" give "Home, News". No
		// page id is set on this operation.
		if (welcomePageEdits.size() > 0) {
			String welcomePages = ""; //$NON-NLS-1$
			for (Iterator iter = welcomePageEdits.iterator(); iter.hasNext();) {
				String nextPageName = (String) iter.next();
				welcomePages += nextPageName;

				if (iter.hasNext()) {
					welcomePages += ", "; //$NON-NLS-1$
				}
			}
			UndoOperation op = new UndoOperation(
					UndoOperation.PAGE_MODIFIED, welcomePages);
			_logger.exiting(this.getClass().getName(), "getOperation_Pages", op); //$NON-NLS-1$
			return op;
		} else {
			_logger.exiting(this.getClass().getName(), "getOperation_Pages", null); //$NON-NLS-1$
			return null;
		}
	}

	/**
	 * Whether to enable the undo button
	 * 
	 * @return enable the undo button .
	 */
	public boolean isAppChanged() {
		_logger.entering(this.getClass().getName(), "isAppChanged"); //$NON-NLS-1$

		// Index 0 is the initial state, so a single point means there is nothing to undo.
		boolean b = _undoList.size() > 1;
		_logger.exiting(this.getClass().getName(), "isAppChanged", //$NON-NLS-1$
				new Boolean(b));
		return b;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.rcp.aaf.emc.IUndoManager#addListener(com.ibm.rcp.aaf.emc.IUndoManager.IUndoManagerListener)
	 */
	public void addListener(IUndoManagerListener listener) {
		// A listener already present, by equals, is not added twice.
		if (!this._listeners.contains(listener)) {
			_listeners.add(listener);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.rcp.aaf.emc.IUndoManager#removeListener(com.ibm.rcp.aaf.emc.IUndoManager.IUndoManagerListener)
	 */
	public void removeListener(IUndoManagerListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * Notifies any listeners of an addition to the undo list.
	 * 
	 */
	private void notifyItemAddedListeners() {
		_logger.entering(this.getClass().getName(), "notifyItemAddedListeners");  //$NON-NLS-1$
		// The list is iterated directly, so a listener must not add or remove listeners from
		// inside its callback, or the ArrayList iterator throws ConcurrentModificationException.
		for (Iterator iter = _listeners.iterator(); iter.hasNext();) {
			IUndoManagerListener listener = (IUndoManagerListener) iter.next();
			listener.undoPointAdded();
		}
		_logger.exiting(this.getClass().getName(), "notifyItemAddedListeners");  //$NON-NLS-1$
	}

	/**
	 * Notifies any listeners that the last changes have been reverted.
	 * 
	 */
	private void notifyChangesRevertedListeners() {
		_logger.entering(this.getClass().getName(), "notifyChangesRevertedListeners");  //$NON-NLS-1$
		for (Iterator iter = _listeners.iterator(); iter.hasNext();) {
			IUndoManagerListener listener = (IUndoManagerListener) iter.next();
			listener.revertedToInitialState();
		}
		_logger.exiting(this.getClass().getName(), "notifyChangesRevertedListeners");  //$NON-NLS-1$
	}
}
