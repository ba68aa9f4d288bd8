// Stand-in for the host client's personality framework (IWorkbenchWindowAdvisorFactory): a
// personality creates the advisor of each window it opens.
package com.ibm.rcp.personality.framework;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public interface IWorkbenchWindowAdvisorFactory {

	WorkbenchWindowAdvisor create(IWorkbenchWindowConfigurer configurer);
}
