package com.ibm.rcp.aaf.wiring;

/**
 * 
 *         The dirty flag is changed when the user has changed the in-memory
 *         model.
 */
public interface IDirtyWiresListener {
  static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

  /**
   * Receives the new dirty state of the in-memory wiring model.
   */
  public abstract void setDirty(boolean dirty);

}
