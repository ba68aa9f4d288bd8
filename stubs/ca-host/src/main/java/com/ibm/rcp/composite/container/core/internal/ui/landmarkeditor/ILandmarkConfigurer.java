// Stand-in for the host client's composite container landmarks (ILandmarkConfigurer): a container that brings its own landmark editor tab.
package com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor;

public interface ILandmarkConfigurer {

	Object getLandmarkEditorTab();
}
