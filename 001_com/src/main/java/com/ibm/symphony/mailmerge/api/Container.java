/*
 * Implements the office's name, index, enumeration and container-listener interfaces over an
 * in-memory store. Each element lives in three structures kept in step: a hashtable from name to
 * object for lookups, and two lists holding objects and names in insertion order. The lists back
 * index access, enumeration and getElementNames. insertByName, removeByName and replaceByName
 * update all three structures and then tell every registered XContainerListener what changed.
 * Lookups by name or index report absence with null, -1 or false rather than throwing.
 */
package com.ibm.symphony.mailmerge.api;

import com.sun.star.container.ContainerEvent;
import com.sun.star.container.ElementExistException;
import com.sun.star.container.NoSuchElementException;
import com.sun.star.container.XContainerListener;
import com.sun.star.container.XEnumeration;
import com.sun.star.lang.WrappedTargetException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class Container implements com.sun.star.container.XNameAccess, com.sun.star.container.XIndexAccess,
        com.sun.star.container.XEnumerationAccess, com.sun.star.container.XContainer,
        com.sun.star.container.XNameContainer {

    private Hashtable nameHashtable = null;

    private List objectList = null;

    private List nameList = null;

    private List listenerList = null;

    /**
     * Adapts a java.util.Iterator to XEnumeration. A null iterator behaves as an empty
     * enumeration, and nextElement then returns null instead of throwing.
     */
    static class Enumeration implements XEnumeration {

        private Iterator iterator = null;

        public Enumeration(Iterator iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasMoreElements() {
            boolean hasNext = false;

            if (iterator != null) {
                hasNext = iterator.hasNext();
            }
            return hasNext;
        }

        @Override
        public Object nextElement() throws NoSuchElementException, WrappedTargetException {
            Object object = null;

            if (iterator != null) {
                object = iterator.next();
            }
            return object;
        }

    }

    public Container() {
        nameHashtable = new Hashtable();
        objectList = new ArrayList();
        nameList = new ArrayList();
        listenerList = new ArrayList();
    }

    private void notifyElementInserted(String name, Object object) {
        // Insert and remove events carry a new empty Object as the replaced element; only
        // notifyElementReplaced passes the real old value.
        ContainerEvent event = new ContainerEvent(this, name, object, new Object());
        // Listeners are called synchronously on the caller's thread, in the order they were added.
        Iterator iterator = listenerList.iterator();

        if (iterator != null) {
            Object obj = null;

            while (iterator.hasNext()) {
                obj = iterator.next();
                if (obj instanceof XContainerListener) {
                    ((XContainerListener) obj).elementInserted(event);
                }
            }
        }
    }

    private void notifyElementRemoved(String name, Object object) {
        ContainerEvent event = new ContainerEvent(this, name, object, new Object());
        Iterator iterator = listenerList.iterator();

        if (iterator != null) {
            Object obj = null;

            while (iterator.hasNext()) {
                obj = iterator.next();
                if (obj instanceof XContainerListener) {
                    ((XContainerListener) obj).elementRemoved(event);
                }
            }
        }
    }

    private void notifyElementReplaced(String name, Object object, Object replacedObject) {
        ContainerEvent event = new ContainerEvent(this, name, object, replacedObject);
        Iterator iterator = listenerList.iterator();

        if (iterator != null) {
            Object obj = null;

            while (iterator.hasNext()) {
                obj = iterator.next();
                if (obj instanceof XContainerListener) {
                    ((XContainerListener) obj).elementReplaced(event);
                }
            }
        }
    }

    /**
     * Looks the object up by name and returns its position in objectList, or -1 when the name is
     * unknown. Example: after inserting "a" then "b", getIndexByName("b") is 1 and getByIndex(1)
     * returns b's object.
     */
    public int getIndexByName(String name) {
        int index = -1;
        Object object = null;

        if (nameHashtable != null) {
            object = nameHashtable.get(name);
        }
        if (object != null) {
            index = objectList.indexOf(object);
        }
        return index;
    }

    /**
     * A null or unknown name returns null; nothing is thrown.
     */
    @Override
    public Object getByName(String name) throws NoSuchElementException, WrappedTargetException {
        if (name == null) {
            return null;
        } else {
            return (nameHashtable == null) ? null : nameHashtable.get(name);
        }
    }

    /**
     * Names come back in insertion order. When the container is empty the result is null, not a
     * zero-length array.
     */
    @Override
    public String[] getElementNames() {
        String[] names = (String[]) null;

        if (nameList != null && nameList.size() > 0) {
            names = new String[nameList.size()];
            nameList.toArray(names);
        }
        return names;
    }

    @Override
    public boolean hasByName(String name) {
        return (nameHashtable == null) ? false : nameHashtable.containsKey(name);
    }

    /**
     * Reports VOID as the element type; insertByName accepts any non-null Object.
     */
    @Override
    public com.sun.star.uno.Type getElementType() {
        return com.sun.star.uno.Type.VOID;
    }

    @Override
    public boolean hasElements() {
        return (nameHashtable == null) ? false : (!nameHashtable.isEmpty());
    }

    /**
     * An index below zero, or at or beyond the size, yields null instead of
     * IndexOutOfBoundsException. With two elements, indexes 0 and 1 return elements and 2 returns
     * null.
     */
    @Override
    public Object getByIndex(int index) throws com.sun.star.lang.IndexOutOfBoundsException, WrappedTargetException {
        Object object = null;
        if (objectList != null && objectList.size() > index && index >= 0) {
            object = objectList.get(index);
        }
        return object;
    }

    @Override
    public int getCount() {
        // This counts distinct names. Each name has exactly one entry in objectList, used for
        // getByIndex and enumeration.
        return (nameHashtable == null) ? 0 : nameHashtable.size();
    }

    /**
     * Enumerates objects, not names, in insertion order, iterating the live list.
     */
    @Override
    public XEnumeration createEnumeration() {
        Iterator iterator = null;

        if (objectList != null) {
            iterator = objectList.iterator();
        }
        return new Enumeration(iterator);
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is notified at most once
     * per change.
     */
    @Override
    public void addContainerListener(com.sun.star.container.XContainerListener listener) {
        if (listener != null && !listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    @Override
    public void removeContainerListener(com.sun.star.container.XContainerListener listener) {
        if (listener != null && listenerList.contains(listener)) {
            listenerList.remove(listener);
        }
    }

    @Override
    public void insertByName(String name, Object object) throws com.sun.star.lang.IllegalArgumentException,
            ElementExistException, WrappedTargetException {
        // An existing name is rejected with ElementExistException, so the hashtable and both
        // lists stay in step.
        if (name == null || object == null) {
            throw new com.sun.star.lang.IllegalArgumentException("Invalid argument");
        }
        if (nameHashtable.containsKey(name)) {
            throw new ElementExistException("Element exists");
        }
        // The hashtable and both lists are written before listeners run, so a listener sees the
        // new element by name, by index and in enumeration.
        nameHashtable.put(name, object);
        objectList.add(object);
        nameList.add(name);
        notifyElementInserted(name, object);
    }

    @Override
    public void removeByName(String name) throws NoSuchElementException, WrappedTargetException {
        Object object = null;

        if (name != null) {
            // A null name skips the lookup and falls through to NoSuchElementException, the same
            // as an unknown name.
            object = nameHashtable.remove(name);
        }
        if (object == null) {
            throw new NoSuchElementException("No such element");
        }
        objectList.remove(object);
        nameList.remove(name);
        // Listeners are told only after all three structures have dropped the element.
        notifyElementRemoved(name, object);
    }

    @Override
    public void replaceByName(String name, Object object) throws com.sun.star.lang.IllegalArgumentException,
            NoSuchElementException, WrappedTargetException {
        if (name == null || object == null) {
            throw new com.sun.star.lang.IllegalArgumentException("Invalid argument");
        }
        // The old value is fetched before the put so it can locate the slot in objectList and be
        // reported to listeners as the replaced element.
        Object old = nameHashtable.get(name);
        if (old == null) {
            throw new NoSuchElementException("No such element");
        }
        nameHashtable.put(name, object);

        // Removing and re-adding at the same index keeps the element's position. With a, b, c,
        // replacing b leaves the new object at index 1. nameList is untouched because the name
        // stays the same.
        int index = objectList.indexOf(old);
        if (index >= 0 && index < objectList.size()) {
            objectList.remove(index);
            objectList.add(index, object);
        }
        notifyElementReplaced(name, object, old);
    }
}
