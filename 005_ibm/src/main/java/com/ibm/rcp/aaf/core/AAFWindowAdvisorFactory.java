/*
 * Supplies the personality framework with window advisors for this personality, building one per
 * call to create from the given window configurer and holding no state between calls.
 */
package com.ibm.rcp.aaf.core;

import com.ibm.rcp.personality.framework.IWorkbenchWindowAdvisorFactory;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Creates the window advisor of the Application Editor personality.
 */
public class AAFWindowAdvisorFactory implements IWorkbenchWindowAdvisorFactory
  {
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

    /*
     *  (non-Javadoc)
     * @see com.ibm.rcp.personality.framework.IWorkbenchWindowAdvisorFactory#create(org.eclipse.ui.application.IWorkbenchWindowConfigurer)
     */
    public WorkbenchWindowAdvisor create(IWorkbenchWindowConfigurer workbenchWindowConfigurer)
      {
        // Each new advisor overwrites the shared static active-window field with this configurer's
        // window, so the most recently created advisor's window becomes the one the static page
        // methods act on.
        return new AAFWindowAdvisor(workbenchWindowConfigurer);
      }
  }
