package com.ibm.rcp.aaf.navigator;

import java.util.ArrayList;

import org.eclipse.core.runtime.IAdaptable;

/**
 *
 * Objects of this class store the page data for either the JFace
 * or SWT trees so we can decouple what gets shown to the user
 * from what gets stored in the PageManager.
 *
 */
public class PageManagerPageItem implements IAdaptable {
        private String _id;
        private String _name;
        private PageManagerPageItem _parent;
        /**
         * Holds only PageManagerPageItem instances, since getChildren and getChildFromPosition
         * cast on that basis; list order is the sibling order.
         */
        private ArrayList _children;
        private boolean _isLabel;

        /**
         * Default constructor
         */
        public PageManagerPageItem() {
                _children = new ArrayList();
        }

        /**
         * @param name the name of the item
         * @param id the ID of the item
         * @param isLabel true if is a label
         */
        public PageManagerPageItem(String name, String id, boolean isLabel) {
                _name = name;
                _id = id;
                _isLabel = isLabel;
                _children = new ArrayList();
        }

        /**
         * @param id the item's ID
         */
        public void setId(String id) {
                _id = id;
        }

        /**
         * @param name the item's name
         */
        public void setName(String name) {
                _name = name;
        }

        /**
         * @param parent the item's parent
         */
        public void setParent(PageManagerPageItem parent) {
                _parent = parent;
        }

        /**
         * Sets the item as a label
         */
        public void setAsLabel() {
                _isLabel = true;
        }

        /**
         * @return the item's ID
         */
        public String getId() {
                return _id;
        }

        /**
         * @return the item's name
         */
        public String getName() {
                return _name;
        }

        /**
         * @return the item's parent
         */
        public PageManagerPageItem getParent() {
                return _parent;
        }

        /**
         * @return the item's children
         */
        public PageManagerPageItem[] getChildren() {
                // Returns a new array on each call, never null and empty for a leaf; changing it
                // does not change the children.
                return (PageManagerPageItem[])_children.toArray(new PageManagerPageItem[0]);
        }

        /**
         * @return true if this item is a label
         */
        public boolean isPageItemLabel() {
                return _isLabel;
        }

        /**
         * @param page adds a page as a child
         */
        public void addChild(PageManagerPageItem page) {
                _children.add(page);
                // Keeps the parent back-link in step with the child list.
                page.setParent(this);
        }

        /**
         * @param position the position
         * @param page adds a page as a child to a specific position
         * within this item
         */
        public void addChildToPosition(int position, PageManagerPageItem page) {
                // Position must lie in 0..size, otherwise ArrayList throws
                // IndexOutOfBoundsException.
                _children.add(position, page);
                page.setParent(this);
        }

        /**
         * @param page removes a child from the item
         */
        public void removeChild(PageManagerPageItem page) {
                // Clears the parent link even when the page was not a child.
                _children.remove(page);
                page.setParent(null);
        }

        /**
         * @param position removes a child from a certain position
         */
        public void removeChildFromPosition(int position) {
                // Unlike removeChild, this leaves the removed item's parent link in place; a
                // caller that re-inserts the item resets it through addChildToPosition.
                _children.remove(position);
        }

        /**
         * @return true if this item has children
         */
        public boolean hasChildren() {
                if (_children.size() > 0) {
                        return true;
                }
                return false;
        }

        /**
         * @param item checks for this child and returns its position
         * within this item
         */
        public int getChildPosition(PageManagerPageItem item) {
                int index = -1;

                // Returns -1 when the item is not a child; equals is not overridden, so this
                // matches by identity.
                index = _children.indexOf(item);

                return index;
        }

        /**
         * @param position the position to get the child from
         */
        public PageManagerPageItem getChildFromPosition(int position) {
                // Positions outside 0..size-1 throw IndexOutOfBoundsException.
                return (PageManagerPageItem)_children.get(position);
        }

        public int getNumberOfChildren() {
                return _children.size();
        }

        public String toString() {
                return getName();
        }

        /* (non-Javadoc)
         * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
         */
        public Object getAdapter(Class adapter) {
                // Offers no adapters; it always returns null.
                return null;
        }
};
