// Stand-in for the host client's composite container landmarks (AbstractLandmarkEditorTab): base of a tab editing a container's landmarks.
package com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor;

import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;

import org.eclipse.ui.WorkbenchException;

public abstract class AbstractLandmarkEditorTab extends AbstractPropertyTab {

	protected ContainerUtil containerUtil;

	public void setContainerUtil(ContainerUtil containerUtil) {
		this.containerUtil = containerUtil;
	}

	protected Landmark[] getLandmarks(StringBuffer landmarkId) {
		try {
			return containerUtil.getLandmarks(landmarkId);
		} catch (WorkbenchException e) {
			return new Landmark[0];
		}
	}

	protected void setLandmarks(Landmark[] landmarks, String landmarkId) {
		containerUtil.setLandmarks(landmarks, landmarkId);
	}
}
