/*
 * Shows the application's page hierarchy as an SWT tree, with one row per page and one row per
 * component listed before that page's child pages, and lets the user act on it. The constructor
 * builds the rows from the page manager's root item, then wires selection (switch the current page
 * or focus a component), the context menu, the keys F2 (rename), F5 (rebuild) and DEL (delete),
 * and drag-and-drop moves of pages. A drop asks the page manager to move the page first, and only
 * on success changes the in-memory page items and rebuilds the moved rows. Expanded state is
 * remembered in _collapsedPages, so refreshNavigator can rebuild every row without reopening pages
 * the user closed. The static _default points at the most recently built instance, which the
 * static refreshNavigatorContents uses.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.adaptor.IServerAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.AAFConstants;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.core.PerspectiveSwitcher;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.LayoutManager;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.jface.themes.IThemeService;
import com.ibm.rcp.swt.swidgets.StyleService;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * This class is the content for the Navigator view.
 */
public final class NavContents extends Composite 
{
	/**
	 * Used as the source class name in the FINEST trace written by refreshNavigator.
	 */
	private static final String CLASSNAME = NavContents.class.getName();
	private final static Logger logger = Logger.getLogger(NavContents.class.getPackage().getName());
	/**
	 * These three are read once at construction; refreshNavigator re-fetches the page and
	 * component managers before rebuilding.
	 */
	private IEditModeController      _emc                 = AAFPlugin.getEditModeController();
	private IPageManager             _pageManager         = AAFPlugin.getEditModeController().getPageManager();
	private IComponentManager        _componentManager    = AAFPlugin.getEditModeController().getComponentManager();
	private Tree                     _tree;
	/**
	 * Root of the page model; it has no row of its own, and its children become the top-level
	 * rows.
	 */
	private PageManagerPageItem      _rootPageItem;
	/**
	 * The page being dragged: set in dragStart, read by dragOver and drop, and cleared in
	 * dragFinished; it is null whenever no drag from this tree is in progress.
	 */
	private PageManagerPageItem      _sourceItem;
	/**
	 * The four images are shared by many rows and created once in the constructor; the dispose
	 * listener frees them, since SWT never frees images it did not create itself.
	 */
	private Image                    _downArrow;
	private Image                    _page;
	private Image                    _label;
	private Image                    _component;
	/**
	 * Normal and bold copies of the tree's font, created at the end of the constructor; resetFonts
	 * and makeFontBold switch rows between them.
	 */
	private Font                     _normalFont;
	private Font                     _boldFont;
	/**
	 * Context menu built by createMenu; the MenuDetect listener shows it, possibly only after the
	 * component permission check finishes.
	 */
	private Menu _menu;
	/**
	 * Non-null only while a CheckComponentJob is pending or running; its done listener resets it,
	 * so at most one check runs at a time.
	 */
	private Job _checkComponentJob = null;
	/**
	 * Re-entry guard for the rename field's modify listener, whose own setText call raises another
	 * modify event.
	 */
	private boolean                  _validating;
	private static NavContents _default = null;
	/**
	 * Object ids (from getObjIdFromPageId) of pages the user collapsed; expandAllItems skips
	 * these, and expanding a page removes its id again.
	 */
	private List _collapsedPages = new ArrayList();

	/**
	 * Instantiates the content.
	 * @param parent the parent of the content
	 * @param style the style of the content
	 */
	public NavContents(Composite parent, int style)
	{
		super(parent,style);
		// Each new instance replaces the previous one as the target of refreshNavigatorContents.
		_default = this;
		_downArrow = AAFPlugin.getImageDescriptor("resources/down.gif").createImage(); //$NON-NLS-1$
		_page = AAFPlugin.getImageDescriptor("resources/nav_page_18x18.png").createImage(); //$NON-NLS-1$
		_label = AAFPlugin.getImageDescriptor("resources/label.gif").createImage(); //$NON-NLS-1$
		_component = AAFPlugin.getImageDescriptor("resources/nav_component_16x16.png").createImage(); //$NON-NLS-1$
		// Frees the images and fonts this constructor created when the composite goes away.
		addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event e)
			{
				_downArrow.dispose();
				_page.dispose();
				_label.dispose();
				_component.dispose();
				_normalFont.dispose();
				_boldFont.dispose();
			}
		});
		setLayout(new FillLayout());
		_tree = new Tree(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		_tree.setData("class", "CommonNavigatorView");
		//theming
		IThemeService themeService = AAFPlugin.getDefault().getThemeService();
		if (themeService != null)
		{
			StyleService styleService = themeService.getStyleService();
			if (styleService != null)
			{
				styleService.style(_tree, true, true);
			}
		}
		
		// Keeps _collapsedPages in step with the user: a collapse adds the page's object id once,
		// and an expand removes it. Component rows hold String data and are never tracked.
		_tree.addTreeListener(new TreeListener()
		{
			public void treeCollapsed(TreeEvent e)
			{
				TreeItem item = (TreeItem)e.item;
				item.setExpanded(false);
				if ( item.getData() != null && item.getData() instanceof PageManagerPageItem )
				{
					String objId = _pageManager.getObjIdFromPageId( ((PageManagerPageItem)item.getData()).getId() );
					if ( !_collapsedPages.contains(objId))
						_collapsedPages.add( objId );
				}

			}
			public void treeExpanded(TreeEvent e)
			{
				TreeItem item = (TreeItem)e.item;
				item.setExpanded(true);
				if ( item.getData() != null && item.getData() instanceof PageManagerPageItem )
				{
					String objId = _pageManager.getObjIdFromPageId( ((PageManagerPageItem)item.getData()).getId() );
					if ( _collapsedPages.contains(objId))
						_collapsedPages.remove( objId );
				}
			}
		});
		
		// The root item's children are the top-level rows; the root's name becomes the application
		// name shown in the flyout.
		_rootPageItem = _pageManager.getRootPageItem();

		// Update the app name in the Navigator
		AAFWindowAdvisor.s_underlyingComposite.getNavigator().getFlyOutContent().updateAppName(_rootPageItem.getName());
		
		PageManagerPageItem [] children = _rootPageItem.getChildren();
		// The Tree itself carries the root item, so every page row's data, and the tree's own
		// data, are page items.
		_tree.setData( _rootPageItem );

		for(int i = 0; i < children.length; i++)
		{
			TreeItem title = new TreeItem(_tree, SWT.NONE);
			title.setData( children[i] );
			createUI( title );
		}

        createMenu();
        
		// _collapsedPages is still empty at this point, so every page row starts out expanded.
		expandAllItems( _tree.getItems() );

		// A page row becomes the current page and is bolded. A component row first switches to its
		// parent page, then focuses the component in the layout and pulls keyboard focus back to
		// the tree, because focusing the component takes it away.
		_tree.addSelectionListener( new SelectionAdapter() 
		{
			boolean selecting = false;
			public void widgetSelected(SelectionEvent e)
			{
				if ( selecting ) 
				{
					// Ignore selection events raised while handling one.
					return;  
				}
				selecting = true;
				enableActions();
				TreeItem treeItems[] = _tree.getSelection();
				if ( treeItems.length == 1 )
				{
					TreeItem treeItem = treeItems[0];
					if ( treeItem.getData() instanceof PageManagerPageItem)
					{
						PageManagerPageItem pageItem = (PageManagerPageItem)treeItem.getData();
						// Switches even when the page is already current, as long as
						// AAFWindowAdvisor reports it inactive; ids compare case-insensitively.
						if ( ( pageItem != null && !pageItem.getId().equalsIgnoreCase( _emc.getCurrentPage() ) ) ||
								( !AAFWindowAdvisor.isPageActive(pageItem.getId())) )
						{
							makeFontBold(treeItem);
							_emc.setCurrentPage(pageItem.getId(), true);
						}
					} 
					else if ( treeItem.getData() instanceof String )
					{
						// A component row's parent row is always its page, because createUI adds
						// component rows only under page rows.
						TreeItem pageItem = treeItem.getParentItem();
						if ( pageItem != null &&  pageItem.getData() instanceof PageManagerPageItem )
						{
							PageManagerPageItem pmpi = (PageManagerPageItem)pageItem.getData();
							if ( !pmpi.getId().equalsIgnoreCase( _emc.getCurrentPage() ) )
							{
								makeFontBold(pageItem);
								_emc.setCurrentPage(pmpi.getId(), true);
							}
							// Focus the selected component
							LayoutManager.setFocus((String)treeItem.getData());
							// Restore focus to the navigator view
							_tree.setFocus();
						}
					}
				}
				selecting = false;
			}
		});

		// Before showing the menu, when the first selected row is a component and no check is
		// pending, a background job decides whether ComponentAttributes is enabled. When
		// AAFPlugin.isMac is true and a check was started, the menu is shown from the job's done
		// listener; in every other case it is shown right away.
		_tree.addListener(SWT.MenuDetect, new Listener() 
		{
			public void handleEvent(Event e) 
			{
                enableActions();
                boolean checkStarted = false;
                if (_checkComponentJob == null)
                {
                	TreeItem items[] = _tree.getSelection();
    				if (items.length > 0 && items[0].getData() instanceof String)
    				{
    					Object data = items[0].getData();
    					_checkComponentJob = new CheckComponentJob(data);
    					// A system job is not listed in the workbench progress view.
    					_checkComponentJob.setSystem(true);
    					checkStarted = true;
    					// Clears the field first so the next right-click can start a new check.
    					// done can run off the UI thread, hence asyncExec for the menu.
    					_checkComponentJob.addJobChangeListener(new JobChangeAdapter() {
    						@Override
    						public void done(IJobChangeEvent event) {
    							_checkComponentJob = null;
    							
    							//On Mac, the context menu is shown on the UI thread once the check is done
    							if (AAFPlugin.isMac) {
    								Runnable runnable = new Runnable()
    								{
    									public void run() {
    										_menu.setVisible(true);
    									}
    								};
    								PlatformUI.getWorkbench().getDisplay().asyncExec(runnable);
    							}
    						}
    					});
    					_checkComponentJob.schedule();
    				}
                }
                
                if (!AAFPlugin.isMac || !checkStarted)
                {
                	_menu.setVisible(true);
                }
			}
		});

		// enableActions runs on every key release so action states follow keyboard navigation. F2
		// renames only a single selected page row, and F5 rebuilds all rows.
		_tree.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				enableActions();
				if( e.keyCode == SWT.F2)
				{
					TreeItem treeItems[] = _tree.getSelection();
					if ( treeItems.length == 1 )
					{
						TreeItem treeItem = treeItems[0];
						if ( treeItem.getData() instanceof PageManagerPageItem)
						{
							doInlineEditing(treeItem);
						}
					}
				}
				if( e.keyCode == SWT.F5)
				{
				    refreshNavigator();
				}
				
				// DEL acts only on a single selection, and only while an instance is registered in
				// _default.
				if( e.keyCode == SWT.DEL)
				{
					TreeItem treeItems[] = _tree.getSelection();
					if ( treeItems.length == 1 && _default != null)
					{
						TreeItem treeItem = treeItems[0];
						if ( treeItem.getData() instanceof String)
						{
							AAFActionManager.getInstance().runDeleteComponentAction();
						}
						else if ( treeItem.getData() instanceof PageManagerPageItem)
						{
							// The only top-level page is never deleted: the page must be nested,
							// or the tree must have more than one top-level row. enableActions
							// applies the same rule to RemovePage.
							if ( treeItem.getParentItem() != null || treeItem.getParent().getItemCount() > 1)  
                                AAFActionManager.getInstance().runDeletePageAction();
						}
					}
				}
			}
		});

		// DnD code
		Transfer[] types = new Transfer[] { TextTransfer.getInstance() };
		int operations = DND.DROP_MOVE;

		// DragSource
		DragSource source = new DragSource(_tree, operations);
		source.setTransfer(types);

		source.addDragListener(new DragSourceListener()
		{
			// Starts a drag only for a single selected page row; components and multiple
			// selections cannot be dragged.
			public void dragStart(DragSourceEvent event)
			{
				TreeItem[] selection = _tree.getSelection();
				event.doit = false;
				if(selection.length == 1 )
				{
					TreeItem selectedTreeItem = selection[0];
					if ( selectedTreeItem.getData() instanceof PageManagerPageItem)
					{
						PageManagerPageItem selectedPageItem = (PageManagerPageItem)selectedTreeItem.getData();
						_sourceItem = selectedPageItem;
						event.doit = true;
					}
				}
			}

			public void dragSetData(DragSourceEvent event)
			{
				event.data = _sourceItem.getId();
			}

			public void dragFinished(DragSourceEvent event)
			{
				_sourceItem = null;
			}
		});	

		// DropTarget
		DropTarget target = new DropTarget(_tree, operations);
		target.setTransfer(types);

		target.addDropListener(new DropTargetAdapter()
		{
			// Feedback starts as 'no drop' and is upgraded only for a valid target. A component
			// row accepts a drop only if it is the last component of its page, shown as 'insert
			// after'; that spot equals position 0 among the page's child pages.
			public void dragOver(DropTargetEvent event)
			{
				if( event.item != null && event.item instanceof TreeItem ) 
				{
					event.feedback = DND.FEEDBACK_NONE;
					event.detail = DND.DROP_NONE;

					if( event.item.getData() instanceof String )
					{ // component
						TreeItem ti = (TreeItem)event.item;
						TreeItem parentPageTreeItem = ti.getParentItem();
						PageManagerPageItem targetPage = (PageManagerPageItem)parentPageTreeItem.getData();
						if( validateTarget( _sourceItem, targetPage ) &&
								isLastComponentInPage((TreeItem)event.item))
						{
							event.feedback = DND.FEEDBACK_INSERT_AFTER;
							event.detail = DND.DROP_MOVE;
						}
					}
					else if ( event.item.getData() instanceof PageManagerPageItem )
					{
						TreeItem ti = (TreeItem)event.item;
						PageManagerPageItem pi = (PageManagerPageItem)event.item.getData();
						int childCount = ti.getItemCount();
						boolean hasChildren = childCount > 0;
						if( validateTarget( _sourceItem, pi ) )
						{
							// Drop event coordinates are display-relative, so they are mapped into
							// tree coordinates before comparing them with the row bounds.
							Point pt = _tree.getDisplay().map(null, _tree, event.x, event.y);
							Rectangle bounds = ti.getBounds();
							// feedback rules for a page without children:
							// pointer in the upper third: mark before
							// pointer in the middle third: mark as selected
							// pointer in the lower third: mark after
							// a page with children is always marked before
							event.detail=DND.DROP_MOVE;
							// For example, with bounds.y = 100 and height = 30: y up to 110 marks
							// before, y between 111 and 119 selects, and y from 120 marks after.
							if( !hasChildren && pt.y > bounds.y + bounds.height/3 )
							{
								if( pt.y >= ( bounds.y + (2*bounds.height/3) ) )
									event.feedback = DND.FEEDBACK_INSERT_AFTER;
								else
									event.feedback = DND.FEEDBACK_SELECT;
							}
							else
								event.feedback = DND.FEEDBACK_INSERT_BEFORE;
						}
					}
					// Auto-scroll is added even when no drop is allowed, so the user can drag
					// toward rows that are off screen.
					event.feedback=event.feedback|DND.FEEDBACK_SCROLL;
				}
			}

			// Works out the new parent page and child index with the same thirds rule as dragOver.
			// It asks the page manager to move the page, then mirrors the move in the page items
			// and rebuilds the moved rows. A drop with no source page or no target row is refused.
			public void drop(DropTargetEvent event)
			{
				if ( event.data != null && _sourceItem != null && event.item != null && event.item instanceof TreeItem )
				{
					TreeItem tItem = (TreeItem)event.item;
					TreeItem parentTreeItem = tItem.getParentItem();
					// Looks the source row up again from the page item, because the tree may have
					// changed since dragStart.
					TreeItem sourceTreeItem = getTreeItemFromPageItem(_sourceItem); 
					PageManagerPageItem sourcePageItem = (PageManagerPageItem)sourceTreeItem.getData();
					PageManagerPageItem sourceParentPageItem = sourcePageItem.getParent();
					// The expanded state is read now because repositionChildNodes disposes the
					// source row.
					boolean sourceTIExpandFlag = sourceTreeItem.getExpanded();
					int targetChildrenCount = tItem.getItemCount();
					boolean targetHasChildren = targetChildrenCount > 0;
					int index = 0;
					PageManagerPageItem targetParentPageItem = null;
					TreeItem targetTreeItem = null;

					// A drop on a component row makes the page that component's page's first
					// child, matching the 'insert after last component' feedback.
					if ( tItem.getData() instanceof String )	//Target component
					{
						targetParentPageItem = (PageManagerPageItem)parentTreeItem.getData();
						targetTreeItem = parentTreeItem;
						index = 0;
					}
					else if( tItem.getData() instanceof PageManagerPageItem )
					{
						PageManagerPageItem targetPageItem = (PageManagerPageItem)tItem.getData();
						PageManagerPageItem targetPageItemParent = targetPageItem.getParent();
						Point pt = _tree.getDisplay().map(null, _tree, event.x, event.y);
						Rectangle bounds = tItem.getBounds();
						// The target's index among its siblings; inserting before it reuses this
						// index, and inserting after adds one.
						int targetPosition = targetPageItemParent.getChildPosition(targetPageItem);
						// rules for a target page without children:
						// pointer in the upper third: move as sibling before
						// pointer in the middle third: move as child of the target
						// pointer in the lower third: move as sibling after
						// a target page with children always gets the source as sibling before
						if(!targetHasChildren && pt.y > (bounds.y+bounds.height/3) )
						{
							if( pt.y >= (bounds.y + (2*bounds.height/3) ))
							{ // insert after
								// For example, a target at position 2 gives index 3, so the source
								// goes after the child at position 2.
								index = targetPosition + 1;
								targetParentPageItem = targetPageItemParent;
								targetTreeItem = parentTreeItem;
							}
							else
							{ // insert on
								index = 0;
								targetParentPageItem = targetPageItem;
								targetTreeItem = tItem;
							}
						}
						else
						{ // insert before
							index = targetPosition;
							targetParentPageItem = targetPageItemParent;
							targetTreeItem = parentTreeItem;
						}
					}
					// Stays null when the target row holds neither kind of data; nothing moves,
					// but the tree is still redrawn.
					if(targetParentPageItem != null )
					{
						// Index 0 has no preceding sibling, so the page manager is asked to make
						// the page the parent's first child; any other index moves it after the
						// child at index - 1.
						if( index == 0 )
						{
							if(_pageManager.moveElementAsChild( sourcePageItem.getId(), targetParentPageItem.getId() ) )
							{
								sourceParentPageItem.removeChild( sourcePageItem );
								TreeItem ti = null;
								// A null target row means the new parent is the root, so the row
								// goes in at the top level.
								if( targetTreeItem == null)
									ti = new TreeItem( _tree, SWT.NONE, index);
								else
								{
									// This is the tree row count minus the page's model child
									// count, taken after removeChild, less the source row when it
									// still sits under this page. Component rows come before
									// child-page rows (see createUI). For example, a page with 2
									// component rows and 3 child pages gives 5 - 3 = 2, so page
									// index 1 lands at row 3.
									int itemCount = targetTreeItem.getItemCount() - targetParentPageItem.getNumberOfChildren() - (sourceParentPageItem == targetParentPageItem ? 1 : 0);
                                    ti = new TreeItem( targetTreeItem, SWT.NONE, itemCount+index);
								}
								// Inserted after removeChild, so the model holds the page once, as
								// the first child.
								targetParentPageItem.addChildToPosition(0, sourcePageItem);
								// Copies the source row and its whole subtree under the new row,
								// then disposes the old one.
								repositionChildNodes(sourceTreeItem, ti);
								setFocusOnPageItem(sourcePageItem);
								ti.setExpanded(sourceTIExpandFlag);
								makeFontBold(ti);
							}
						}
						else
						{// inserting after an item...
							// Read before removeChild, because index was computed from positions
							// that still include the source.
							PageManagerPageItem afterPageItem = targetParentPageItem.getChildFromPosition(index - 1);
							if(_pageManager.moveElementAfter( sourcePageItem.getId(), afterPageItem.getId() ))
							{
								// Removing an earlier sibling shifts the later ones down by one.
								// For example, moving A in [A,B,C,D] after C gives index 3, and A
								// at 0 < 3 gives -1, so A goes in at 2 of [B,C,D], which yields
								// [B,C,A,D].
								int indexCounter = 0;
								if( sourceParentPageItem == targetParentPageItem &&
									sourceParentPageItem.getChildPosition( sourcePageItem ) < index )
									indexCounter = -1;
								
								sourceParentPageItem.removeChild( sourcePageItem );
								TreeItem ti = null;
								if( targetTreeItem == null)
									ti = new TreeItem( _tree, SWT.NONE, index);
								else
								{
									int itemCount = targetTreeItem.getItemCount() - targetParentPageItem.getNumberOfChildren() - (sourceParentPageItem == targetParentPageItem ? 1 : 0);
                                    // Example for that same move under a page with 2 component
                                    // rows: rows = 6, model children after removal = 3, and the
                                    // same parent subtracts 1, so itemCount = 2. The new row goes
                                    // in at 5, just before D, while the old A row still exists.
                                    ti = new TreeItem( targetTreeItem, SWT.NONE, itemCount+index);
								}
								targetParentPageItem.addChildToPosition(index+indexCounter, sourcePageItem);
								repositionChildNodes(sourceTreeItem, ti);
								setFocusOnPageItem(sourcePageItem);
								ti.setExpanded(sourceTIExpandFlag);
								makeFontBold(ti);
							}
						}
					}
					// Runs whether or not the page manager accepted the move, so the action states
					// match the final selection.
					_tree.redraw();
					enableActions();
				}
				else
				{
					event.detail = DND.DROP_NONE;
					return;
				}
			}
		});

		// Both fonts copy the tree's first FontData; the bold one keeps the existing style bits
		// and adds SWT.BOLD.
		FontData fd = _tree.getFont().getFontData()[0];
		_normalFont = new Font(_tree.getDisplay(), fd);
		fd.setStyle( fd.getStyle() | SWT.BOLD);
		_boldFont = new Font(_tree.getDisplay(), fd);		
	}
	
	/**
	 * Walks every row depth-first and bolds the page whose id equals the current page, using a
	 * case-sensitive comparison. Each makeFontBold call resets all rows first, so only the last
	 * match stays bold.
	 */
	public void makeCurrentPageBold() {
		TreeItem [] trees = _tree.getItems();
		makeCurrentPageBold(trees);
	}
	
	private void makeCurrentPageBold(TreeItem [] trees) {
		for (int i = 0; i < trees.length; i++) {
			makeCurrentPageBold(trees[i].getItems());
			if(trees[i].getData() instanceof PageManagerPageItem) {
				if(((PageManagerPageItem)trees[i].getData()).getId().equals(_emc.getCurrentPage())) {
					makeFontBold(trees[i]);
				}
			}
		}
	}

	/**
	 * Sets the row's name and icon (label or page), adds its component rows, then recursively adds
	 * child page rows. Component rows always come first, which the row-index arithmetic in drop
	 * relies on.
	 */
	private void createUI(TreeItem parent) 
	{
		PageManagerPageItem pmpi = (PageManagerPageItem)parent.getData();
		parent.setText(pmpi.getName());
		if(pmpi.isPageItemLabel()) 
		{
			parent.setImage(_label);
			setComponentsForPage(parent);
		}
		else
		{
			parent.setImage(_page);
			setComponentsForPage(parent);
		}
		PageManagerPageItem [] children = pmpi.getChildren();
		for(int i = 0; i < children.length; i++)
		{
			TreeItem title = new TreeItem(parent, SWT.NONE);
			title.setData(children[i]);
			createUI(title);
		}	
	}

    /**
     * The menu is emptied each time it is shown and refilled from the current selection by
     * fillContextMenu; it belongs to this composite.
     */
    private void createMenu() 
    {
        MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                fillContextMenu(manager);
            }
        });
        
        _menu = menuMgr.createContextMenu(this);
        setMenu(_menu);   
    }

    /**
     * Every selected row adds entries: page rows add the page menu and component rows add the
     * component menu for their object id. A mixed or multiple selection therefore calls the
     * populate methods more than once.
     */
    private void fillContextMenu(IMenuManager manager)
    {
        TreeItem items[] = _tree.getSelection();
        for ( int i = 0; i < items.length; i++ )
        {
            Object o = items[i].getData();
            if ( o instanceof PageManagerPageItem)
            {
                AAFActionManager.getInstance().populateNavigatorPageMenu(manager);
            }
            else if (o instanceof String)
            {
            	AAFActionManager.getInstance().populateNavigatorComponentMenu(manager, (String)o);
            }
        }
    }
    
	/**
	 * Recurses into every row, collapsed pages included, so their descendants still get their own
	 * expanded state back; component rows are never expanded.
	 */
	void expandAllItems(TreeItem[] items) 
	{
		for(int i = 0; i < items.length; i++)
		{
			TreeItem item = items[i];
			if ( item.getData() != null && item.getData() instanceof PageManagerPageItem)
			{
				String objId = _pageManager.getObjIdFromPageId( ((PageManagerPageItem)item.getData()).getId() );
				if ( !_collapsedPages.contains(objId))
					item.setExpanded(true);
			}
			expandAllItems ( item.getItems() );
		}
	}

	/**
	 * Puts a bordered Text over the row through a TreeEditor. Enter renames and closes, Escape
	 * closes without renaming, and losing focus renames and closes. Verify events widen the editor
	 * to fit the text as it is typed.
	 */
	void doInlineEditing(final TreeItem treeItemBeingEdited) 
	{
		final TreeEditor editor = new TreeEditor(_tree);
		final Composite composite = new Composite(_tree, SWT.NONE);
		final Text text = new Text(composite, SWT.BORDER);

		composite.addListener(SWT.Resize, new Listener() 
		{
			public void handleEvent(Event e) 
			{
				Rectangle rect = composite.getClientArea();
				// The 1-pixel inset on each side leaves the composite visible as a frame around
				// the text.
				text.setBounds(rect.x+1, rect.y+1, rect.width-2, rect.height-2);
				text.setTextLimit(AAFConstants.MAX_NAME_LENGTH); // Maximum number of characters
			}
		});
		
		Listener textListener = new Listener() 
		{
			public void handleEvent(Event e) 
			{
				switch (e.type) 
				{
                	// Builds the text as it will read after the edit (left of the replaced range +
                	// inserted text + right of it) and widens the editor to fit, never beyond the
                	// tree's right edge. For example, a row at x = 40 in a 200-wide client area
                	// caps the width at 160.
                	case SWT.Verify: // Resize the editor to fit the new text
			                String string = text.getText();
			                String leftOfCursor = string.substring(0, e.start);
			                String rightOfCursor = string.substring(e.end, string.length());
			                GC gc = new GC(text);
			                Point ptSize = gc.textExtent(leftOfCursor + e.text + rightOfCursor);
			                gc.dispose();
			                Point size = text.computeSize(ptSize.x, SWT.DEFAULT);
			                editor.horizontalAlignment = SWT.LEFT;
			                Rectangle itemRect = treeItemBeingEdited.getBounds();
			                Rectangle rect = _tree.getClientArea();
			                editor.minimumWidth = Math.max(size.x, itemRect.width) + 2;
			                int left = itemRect.x;
			                int right = rect.x + rect.width;
			                editor.minimumWidth = Math.min(editor.minimumWidth, right - left);
			                editor.minimumHeight = size.y + 2;
			                editor.layout();
			                break;
			            case SWT.Traverse:
			            	switch (e.detail) 
			            	{
			                    case SWT.TRAVERSE_RETURN:
			                    	// Trim white spaces and update name
                                    renameElement(e);
			                    	// Enter renames, then falls through to close the editor
			                    case SWT.TRAVERSE_ESCAPE:
			                        composite.dispose();
			                        e.doit = false;
			                }
			                break;
			                
                	case SWT.FocusOut:
                		renameElement(e);
                		composite.dispose();
                		break;
                		
                	default:
                		break;
				}
			}
			// Trims the text; an empty name, or one equal to the row text ignoring case, is not
			// sent to the page manager and closes the editor with the traversal cancelled.
			private void renameElement(Event e)
			{
				String newName = text.getText();
				
				boolean allOk = false;
				if (newName != null)
				{
					newName = newName.trim();
					if (newName.length() > 0)
					{
						allOk = true;
					}
					//Don't need to continue with this stuff if the user didn't change anything.
					if (newName.equalsIgnoreCase(treeItemBeingEdited.getText()))
					{
						allOk = false;
					}
				}
                if ( allOk )
                {
                    treeItemBeingEdited.setText(newName);
                    PageManagerPageItem pageItem = (PageManagerPageItem)treeItemBeingEdited.getData();
                    List nameValues = new ArrayList();
                    nameValues.add(new NameValuePair(NLUtil.getCurrentLangCode(), newName));
                    String langCode = NLUtil.getCurrentLangCode();
                    // The new id is "id." followed by the name for the current language;
                    // nameValues holds exactly one pair with that code, so a name of Sales gives
                    // id.Sales.
                    String newId = "id." ;
			
					for (int i=0; i<nameValues.size(); i++)
					{
						if (((NameValuePair)nameValues.get(i)).getName().equalsIgnoreCase(langCode))
							newId += ((NameValuePair)nameValues.get(i)).getValue();
					}

					// Only when the page manager accepts the rename are the page item's name and
					// id updated and the application saved and refreshed; otherwise a warning is
					// logged and a dialog shown.
					if (_pageManager.renameElement( pageItem.getId(), newId, nameValues) )
					{
						pageItem.setName(newName);
						pageItem.setId(newId);
						_tree.redraw();
						enableActions();
						_emc.saveAndRefresh( );
					}
					else
					{
						//Don't need to provide the internal error message to user.
						logger.logp(Level.WARNING, getClass().getName(), "renameElement" //$NON-NLS-1$
							, LogMessages.err_NavComposite_ProblemRenamingElement);
                        showMessage(Messages.NavComposite_Error, LogMessages.err_NavComposite_ProblemRenamingElement);	
					}
                }
                else
                {
                    composite.dispose();
                    e.doit = false;
                    if (allOk)
                    {
                        showMessage(Messages.NavComposite_Error, LogMessages.err_NavComposite_ElementNameAlreadyInUse);	
                    }
                }
			}
		};
		
		text.addListener(SWT.Traverse, textListener);
		text.addListener(SWT.FocusOut, textListener);
		text.addListener(SWT.Verify, textListener);
		
		text.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent event)
			{
				// Prevents recursion, because setText below raises another modify event.
				if (_validating)
				{
					return;
				}
				
				_validating = true;
				
				// The semicolon is the only character rejected here.
				char [] invalidChar = new char[]{';'};
				
				String textStr = text.getText();
				
				if (!TopologyUtil.validateTextInput(textStr, invalidChar))
				{
					final ToolTip toolTip = new ToolTip(Display.getCurrent()
			                .getActiveShell(), SWT.BALLOON);
			        toolTip.setText(Messages.NavComposite_InvalidCharacterEntered);
			        
			        toolTip.setMessage((Messages.NavComposite_YouCannotUseAnyOfTheFollowingCharacters) + TopologyUtil.spaceCharacters(invalidChar));
			        toolTip.setAutoHide(true);
			        Point selectionPos = text.getSelection();
			        // Removes the rejected characters and moves the caret back one place. For
			        // example, typing ';' with the caret ending at 6 puts it back at 5.
			        textStr = TopologyUtil.cleanText(text.getText(), invalidChar);
			        text.setText(textStr);
			        text.setSelection(selectionPos.x - 1);
			        
			        Rectangle rval = text.getBounds();
			        Point p = text.toDisplay(rval.x, rval.y);
			        // The balloon appears 17 pixels below the field's corner and is disposed
			        // together with the editor composite.
			        toolTip.setLocation(p.x , p.y + 17);
			        toolTip.setVisible(true);
			        composite.addListener(SWT.Dispose, new Listener()
			        {
			        	public void handleEvent(Event de)
			        	{
			        		toolTip.dispose();
			        	}
			        });
				}
				
				_validating = false;
			}
		});

		// The listeners are registered before the initial setText, so the starting name is also
		// checked by the modify listener.
		editor.setEditor(composite, treeItemBeingEdited);
		text.setText(treeItemBeingEdited.getText());
		text.selectAll();
		text.setFocus();
	}

	/**
	 * Refreshes the content of the Navigator view.
	 */
	private void refreshNavigator()
	{
		// Rebuilds every row from scratch. It re-fetches the managers and root, recreates the
		// rows, re-expands them except remembered collapsed pages, updates the application name
		// and the perspective switcher's pages, then reselects the current page.
		_pageManager = AAFPlugin.getEditModeController().getPageManager();
		_componentManager = AAFPlugin.getEditModeController().getComponentManager();
		_rootPageItem = _pageManager.getRootPageItem(); 

		logger.logp(Level.FINEST, CLASSNAME, "refreshNavigator", "Refreshing Navigator...");

		_tree.removeAll();
		PageManagerPageItem [] children = _pageManager.getRootPageItem().getChildren();
        
		for(int i = 0; i < children.length; i++)
		{
			TreeItem title = new TreeItem(_tree, SWT.NONE);
			title.setData( children[i] );
			createUI( title );
		}
		expandAllItems( _tree.getItems() );
		
		// Update the app name in the Navigator
		AAFWindowAdvisor.s_underlyingComposite.getNavigator().getFlyOutContent().updateAppName(_rootPageItem.getName());

		// refresh the perspective switcher pages
		PerspectiveSwitcher.getDefault().refreshPages();		
		
		// setSelection also bolds the matching row and refreshes action states when it finds one.
		setSelection( _emc.getCurrentPage() );
		enableActions();	
	}

    /**
     * Refreshes the Navigator contents, if a Navigator has been created.
     */
	public static void refreshNavigatorContents()
	{
	    // Does nothing until an instance has been constructed.
	    if ( _default != null)
	        _default.refreshNavigator();
	}

	/**
	 * Copies the text and data of oldItem to newItem and gives it a two-image row (type icon plus
	 * down arrow). It recreates page children recursively under newItem, then disposes oldItem
	 * and, with it, the old subtree.
	 */
	void repositionChildNodes(TreeItem oldItem, TreeItem newItem)
	{
		String text = oldItem.getText();
		Object data = oldItem.getData();
		newItem.setText(text);
		newItem.setData(data);
		if(data instanceof String  || data == null )
			newItem.setImage(new Image[]{_component, _downArrow});
		else
		{
			if(((PageManagerPageItem)data).isPageItemLabel())
				newItem.setImage(new Image[]{_label, _downArrow});
			else
				newItem.setImage(new Image[]{_page, _downArrow});

			TreeItem[] children = oldItem.getItems();
			for(int j=0; j<children.length; j++)
			{
				TreeItem ti = new TreeItem(newItem, SWT.NONE);
				repositionChildNodes(children[j], ti);
			}
		}
		oldItem.dispose();
	}


	/**
	 * First disables every navigator action, and then enables nothing if the user cannot edit
	 * pages. For each selected row it enables the actions its page allows; a component row also
	 * enables the component actions and uses its parent page. With several rows selected the
	 * enables add up.
	 */
	void enableActions( ) 
	{
		AAFActionManager actionMgr = AAFActionManager.getInstance();
		actionMgr.disableNavigatorActions();
		if ( !_emc.canUserEditPage() )
			return;
	
		TreeItem items[];
		items = _tree.getSelection();
		
		for (int j = 0; j<items.length; j++ )
		{
			TreeItem item = items[j];
			if ( item == null || item.isDisposed())
				continue;

			Object o = item.getData();
			PageManagerPageItem pageItem = null;
			if ( o != null && o instanceof PageManagerPageItem )
			    pageItem = (PageManagerPageItem)item.getData();
			else
			{
				pageItem = (PageManagerPageItem)item.getParentItem().getData();
				actionMgr.setActionEnabled( "ComponentWiring", true );
				actionMgr.setActionEnabled( "AddComponentToPalette", true );
				actionMgr.setActionEnabled( "AddComponentToShelf", true );
				actionMgr.setActionEnabled("DeleteComponent", true);
				actionMgr.setActionEnabled("SetComponentAccess", true);
			}
			actionMgr.setActionEnabled( "AddChildPage", true );
			actionMgr.setActionEnabled( "AddSiblingPage", true );
			
			// PageWiring needs at least one component on the page.
			if (_pageManager.getComponentsOnPage(pageItem.getId()).size() > 0 )
        		actionMgr.setActionEnabled( "PageWiring", true );
			
			actionMgr.setActionEnabled( "RemovePage", true );
			actionMgr.setActionEnabled( "RenamePage", true );
			actionMgr.setActionEnabled( "PageAtributes", true );
			actionMgr.setActionEnabled( "SetPageAccess", true );
			
			Tree tree = item.getParent();
			if ( tree != null ) {
			    // The only top-level page cannot be removed.
			    if ( item.getParentItem() == null && tree.getItemCount() <=1 )
			        actionMgr.setActionEnabled( "RemovePage", false );
			}
			
			// Move rules: up and in need a previous sibling, down needs a later one, and out needs
			// a parent that is not the root. For example, the first of three top-level pages
			// enables only MovePageDown.
			PageManagerPageItem parentPageItem = pageItem.getParent();
			int pageItemPosition = parentPageItem.getChildPosition( pageItem );
			int childCount = parentPageItem.getNumberOfChildren();
			if( pageItemPosition != 0 )
				actionMgr.setActionEnabled( "MovePageUp", true );
			if( pageItemPosition != childCount - 1 )
				actionMgr.setActionEnabled( "MovePageDown", true );
			if( pageItemPosition != 0 )
				actionMgr.setActionEnabled( "MovePageIn", true );
			if( parentPageItem.getParent() != null ) 
				actionMgr.setActionEnabled( "MovePageOut", true );
		}
	}

	/**
	 * Refuses a drop of a page onto itself or onto any page in its own subtree, by walking up from
	 * the target and comparing each ancestor with the source. A null source never matches and so
	 * passes.
	 */
	private boolean validateTarget(PageManagerPageItem source, PageManagerPageItem targetPage) 
	{
		boolean returnVal = true;
		if( source != targetPage )
		{
			PageManagerPageItem parentPage = targetPage;
			while ( parentPage.getParent() != null )
			{
				if( parentPage.getParent() == source )
				{
					returnVal = false;
					break;
				}
				parentPage = parentPage.getParent();
			}
		}
		else
			returnVal = false;
		return returnVal;
	}

	/**
	 * Searches every top-level subtree and keeps the last non-null match, so if several rows
	 * matched, the one in the later top-level subtree would win.
	 */
	TreeItem getTreeItemFromPageItem(PageManagerPageItem pageItem)
	{
		TreeItem selectedItem = null;
		TreeItem selectedReturnItem;
			for(int j = 0; j < _tree.getItemCount(); j++)
			{
				selectedReturnItem = getTreeItemFromPageItem( _tree.getItem(j), pageItem );
				if ( selectedReturnItem != null)
					selectedItem = selectedReturnItem;
			}
		return selectedItem;
	}
	
	/**
	 * Matches the starting row by equals, and its child page rows by id ignoring case; component
	 * rows are skipped, and the search returns the first match depth-first.
	 */
	TreeItem getTreeItemFromPageItem(TreeItem parent, PageManagerPageItem pageItem)
	{
		TreeItem selectedItem = null;
		if( parent.getData().equals( pageItem ) )
			return parent;
		else
			for(int j = 0; j < parent.getItemCount(); j++)
			{
				if(!(parent.getItem(j).getData() instanceof String) && parent.getItem(j).getData() != null )
				{
					if(((PageManagerPageItem)parent.getItem(j).getData()).getId().equalsIgnoreCase(pageItem.getId()))
						return parent.getItem(j);
					else
						selectedItem = getTreeItemFromPageItem( parent.getItem(j), pageItem );
					
					if ( selectedItem != null)
						return selectedItem;
				}
			}
		return null;
	}
	
	/**
	 * Adds a tree item for each component on the page.
	 */
	private void setComponentsForPage(TreeItem parent) {
	    
	    // Each component row shows the component's name in the current language and stores the
	    // object id from getObjIdFromEntityId rather than the entity id; LayoutManager.setFocus
	    // and CheckComponentJob receive that stored id.
	    PageManagerPageItem pmpi = (PageManagerPageItem)parent.getData();
    	List navCmpnts = _pageManager.getComponentsOnPage(pmpi.getId());        		   		 
	    for (int j=0; j<navCmpnts.size(); j++ )
	    {
	        String cmpId = (String)navCmpnts.get(j);
               
	        String cmpDefObjId = _componentManager.getObjIdFromEntityId(cmpId);
	        String cmpName = _componentManager.getComponentName(cmpId, NLUtil.getCurrentLangCode());

	        TreeItem treeItem = new TreeItem( parent, SWT.NONE );
	        treeItem.setText(cmpName);
	        treeItem.setImage(_component);
	        treeItem.setData(cmpDefObjId);
	    }
	}

	/**
	 * Returns false if id matches, ignoring case, this page's id or any descendant's id.
	 */
	boolean isPageIdUnique(PageManagerPageItem pmpi, String id)
	{
		if( id.equalsIgnoreCase( pmpi.getId() ) )
			return false;
		else
			if(pmpi.hasChildren())
			{
				PageManagerPageItem [] children = pmpi.getChildren();
				for(int i = 0; i < children.length; i++) 
				{
					if ( !isPageIdUnique(children[i], id) )
						return false;
				}
			}
		return true;
	}
	
	/**
	 * Leaves the selection unchanged if no row holds the page.
	 */
	void setFocusOnPageItem(PageManagerPageItem pageItem)
	{
		TreeItem selectedTreeItem = getTreeItemFromPageItem(pageItem);
		if (selectedTreeItem != null)
			_tree.setSelection(selectedTreeItem);
	}

	/**
	 * True when the item is its parent's final row or the next row is a page. With rows [c1, c2,
	 * P], c2 qualifies and c1 does not; a null item gives false.
	 */
	private boolean isLastComponentInPage(TreeItem itemToCheck)
	{
		boolean returnVal = false;
		if (itemToCheck != null)
		{
			TreeItem parent = itemToCheck.getParentItem();
			TreeItem[] children = parent.getItems();
            
			for (int i=0; i<children.length; i++)
			{
				if (itemToCheck == children[i])
				{
					if (i >= children.length-1)
						returnVal = true;
					else
					if (children[i+1].getData() instanceof PageManagerPageItem)
						returnVal = true;
				}
			}
		}
		else
			returnVal = false;
		return returnVal;
	}

	boolean confirmOkToDeletePage( PageManagerPageItem page, boolean isLabel ) 
	{
		// Prompt user if okay to delete the page.
		String componentName = page.getName();
		// The dialog text is the page name, a blank line, then a prompt chosen by whether the page
		// is a label and whether it has children or, for a normal page, components.
		String msg = componentName + "\n\n"; //$NON-NLS-1$
		if ( isLabel )
		{
			if ( page.hasChildren() )
				msg += Messages.NavComposite_ConfirmDeleteOfLabelWithChildren;
			else
				msg += Messages.NavComposite_ConfirmDeleteOfLabel;
		}
		else
		{
		    List components = _pageManager.getComponentsOnPage(page.getId());
			if ( page.hasChildren() || components.size() > 0 )
				msg += Messages.NavComposite_ConfirmDeleteOfPageWithChildren;
			else
				msg += Messages.NavComposite_ConfirmDeleteOfPage;
		}
		ImageDescriptor imageDesc = AAFPlugin.getImageDescriptor( "resources/page.gif" ); //$NON-NLS-1$
		String buttonLabels[] = {Messages.PaletteContents_Yes, Messages.PaletteContents_No};
		Image image = imageDesc.createImage();
		// Default button index 1 is No; Yes is index 0, which equals Window.OK, so only Yes
		// returns true. The icon is disposed once the modal dialog returns.
		MessageDialog dialog = new MessageDialog( 
				this.getShell(), Messages.NavComposite_RemoveElementTitle, image,
				msg, MessageDialog.QUESTION, buttonLabels, 1);
		int yesNoChoice = dialog.open();
		image.dispose();
		if ( yesNoChoice == Window.OK ) 
			return true;
		else
			return false;
	}

	void showMessage( String title, String msg )
	{
		// The icon image is created per call and disposed after the modal dialog closes.
		ImageDescriptor imageDesc = AAFPlugin.getImageDescriptor( "resources/page.gif" ); //$NON-NLS-1$
		String buttonLabels[] = {Messages.NavComposite_OK};
		Image image = imageDesc.createImage();
		MessageDialog dialog = new MessageDialog( 
				this.getShell(), title, image,
				msg, MessageDialog.INFORMATION, buttonLabels, 0);
		dialog.open();
		image.dispose();
	}

	public TreeItem[] getSelection() 
	{
		return _tree.getSelection();
	}

	/**
	 * Depth-first search that stops at the first match and refreshes action states; no match
	 * changes nothing. Page ids match ignoring case and component ids exactly, and a matching
	 * component row is bolded but not selected.
	 */
	public void setSelection( String pageOrCmpntId )
	{
		TreeItem [] items = _tree.getItems();

		for ( int i = 0; i < items.length; i++ )
		{
            if ( setSelection( items[i], pageOrCmpntId ) )
            {
        		enableActions();  // Update actions for the new selection
            	return;
            }
            	
		}
		return;
	}

	private boolean setSelection( TreeItem ti, String pageOrCmpntId )
	{
		TreeItem [] items = ti.getItems();
		if( ti.getData() instanceof PageManagerPageItem )
		{
			PageManagerPageItem pageItem = (PageManagerPageItem)ti.getData();
			if ( pageItem != null && pageItem.getId().equalsIgnoreCase( pageOrCmpntId ))
			{
				_tree.setSelection(ti);
				makeFontBold(ti);
				return true;
			} 
		}
		else if( ti.getData() instanceof String )
		{
			if (((String)ti.getData()).equals(pageOrCmpntId)) {
				makeComponentFontBold(ti);
				return true;
			}
		}

		for ( int i = 0; i < items.length; i++ )
		{
            if ( setSelection( items[i], pageOrCmpntId ) )
            	return true;            	
		}
		return false;
	}

	/**
	 * Resets every row, at any depth, to the normal font.
	 */
	private void resetFonts()
	{
		TreeItem [] items = _tree.getItems();
		for ( int i = 0; i < items.length; i++ )
		{
			resetFonts(items[i]);
		}
	}

	private void resetFonts( TreeItem ti)
	{
		ti.setFont(_normalFont);

		TreeItem [] items = ti.getItems();
		for ( int i = 0; i < items.length; i++ )
		{
			resetFonts(items[i]);
		}
	}

	/**
	 * Only page rows get bold; for any other row the call just resets all fonts.
	 */
	void makeFontBold(TreeItem bold)
	{
		resetFonts();
		if ( bold != null && bold.getData() instanceof PageManagerPageItem )
			bold.setFont(_boldFont);
	}

	/**
	 * Bolds the component row together with its page row.
	 */
	void makeComponentFontBold(TreeItem bold)
	{
		resetFonts();
		if ( bold != null && bold.getData() instanceof String )
		{
			bold.setFont(_boldFont);
			bold.getParentItem().setFont(_boldFont);
		}
	}

	/**
	 * Maps a single selection to its page row, using the parent row for a component; returns null
	 * for no selection or several rows.
	 */
	TreeItem getSelectedPageItem() 
	{
		TreeItem items[];
		items = _tree.getSelection();
		if ( items.length == 1 )
		{
			TreeItem item = items[0];
			if ( item.getData() instanceof String )  // parent item is page. 
			{
				return item.getParentItem();
			}
			else
				return item;
		}
		return null;
	}

	Tree getTree( )
	{
		return _tree;
	}

    /**
     * This class has the content and logic for the Check Component Job.
     */
	private class CheckComponentJob extends Job
	{
		private final String CLASSNAME = CheckComponentJob.class.getName();
		
		private Object _data;

		/**
		 * Instantiates the state for the job.
		 * @param data the selected component's object id
		 */
		public CheckComponentJob(Object data)
		{
			super(Messages.Job_CheckComponent);
			_data = data;
		}
		
		protected IStatus run(IProgressMonitor monitor) 
		{
			IEditModeController emc = AAFPlugin.getEditModeController();
			IServerAdaptor serverAdapator = emc.getServerAdaptor();
    		boolean canEdit = true;
    		
			if (serverAdapator instanceof IServerAdaptorWithTemplates)
			{
				if (_data instanceof String)
				{
		            IServerAdaptorWithTemplates sAdaptor = (IServerAdaptorWithTemplates)serverAdapator;
				    try {
				    	canEdit =  sAdaptor.canUserEditComponent(
				    			emc.getComponentManager().getDefnObjIdFromEntityId((String)_data),
				    			emc.getApplicationId()
				    			);
					} catch (ServerAdaptorException e) 
					{
						logger.logp(Level.FINEST, CLASSNAME, "run", "Error checking edit component permissions");
					}
				}
			}
			
			final boolean finalCanEdit = canEdit;
	        Runnable runnable = new Runnable() {
	            public void run() {
	            	AAFActionManager.getInstance().setActionEnabled("ComponentAttributes", finalCanEdit);
	            }
	        };
	        
	        // The action state is changed on the UI thread; the job itself always returns OK.
	        PlatformUI.getWorkbench().getDisplay().asyncExec(runnable);
			
			return Status.OK_STATUS;
    	}

	}

}
