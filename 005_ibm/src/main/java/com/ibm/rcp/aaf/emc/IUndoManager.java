package com.ibm.rcp.aaf.emc;

/**
 * Undo support for components deleted during an edit session. Listeners hear when a new undo point
 * is added and when undoing returns to the last saved state.
 */
public interface IUndoManager
{
    public static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
    
    /**
     * Listener callbacks for undo events.
     */
    public static interface IUndoManagerListener
    {
        /**
         * Called to notify the listener that the user took an action that created a new undo point.
         */
        public void undoPointAdded();
        
        /**
         * Called to notify the listener that the user undid all pending changes and we are now back
         * to the last saved state.
         */
        public void revertedToInitialState();
    }
    
    /**
     * Add an IUndoManagerListener to the list of listeners. This listener will be called when the
     * undo manager sees certain events.
     */
    public void addListener(IUndoManagerListener aListener);
    
    /**
     * Remove an IUndoManagerListener from the list of listeners.
     */
    public void removeListener(IUndoManagerListener aListener);

    /**
     * <p>
     *  remove the last added delete component then refresh the AAF.
     *  if all user clicks undo, it reaches to original state
     * </p>
     */
    public void doUndoLast();
    
    /**
     * <p> Undo all added delete components then refresh the AAF.
     *  if all user clicks undo, it reaches to original state
     * </p>
     */
    public void doUndoMultiple();

    /**
     * Returns whether the application has changes since the last saved state.
     */
    public boolean isAppChanged();
}
