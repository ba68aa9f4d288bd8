/*
 * Finds an icon for a palette component and caches it on the ComponentData when found. It checks a
 * cached icon first. Three fixed view ids then get domino.gif. Otherwise it uses the icon of the
 * matching org.eclipse.ui.views view. The misc default image is not cached, so those components
 * repeat the registry scan on every call.
 */
package com.ibm.rcp.aaf.palette;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.provider.ComponentData;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;

public class PaletteIconUtil {
	public static ImageDescriptor getComponentIcon(ComponentData acData) {

		// check if icon is already cached
		ImageDescriptor icon = acData.getIcon();
		// A cached icon short-circuits every later lookup, including the registry scan.
		if (icon != null)
			return icon;

		// retrieve the component's view id; Notes views get a hard coded icon
		String viewId = acData.getViewId();
		if (isNotesView(viewId)) {
			ImageDescriptor imgDesc = AAFPlugin.getImageDescriptor("resources/domino.gif"); //$NON-NLS-1$
			acData.setIcon(imgDesc);

			return imgDesc;
		}
		// End Hard Code

		ImageDescriptor imgDesc = getViewIcon(viewId);

		if (imgDesc != null) {
			// cache icon in java object
			acData.setIcon(imgDesc);
			return imgDesc;
		}

		// Returned but not stored on acData, so the next call searches again.
		imgDesc = AAFPlugin.getImageDescriptor("resources/defaultview_misc.gif"); //$NON-NLS-1$

		return imgDesc;
	}

	private static boolean isNotesView(String viewId) {
		if ("com.ibm.workplace.noteswc.views.NotesView".equals(viewId) //$NON-NLS-1$
				|| "com.ibm.workplace.noteswc.views.NotesHomepage".equals(viewId) //$NON-NLS-1$
				|| "com.ibm.workplace.noteswc.views.NotesViewData".equals(viewId)) //$NON-NLS-1$
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns null for a null id, an unknown view or a view without an icon attribute. The icon
	 * path is resolved in the bundle that contributed the view.
	 */
	private static ImageDescriptor getViewIcon(String id) {
		if (id == null)
			return null;

		IExtensionRegistry registry = Platform.getExtensionRegistry();

		IExtensionPoint point = registry
				.getExtensionPoint("org.eclipse.ui.views"); //$NON-NLS-1$

		IExtension[] extensions = point.getExtensions();

		IConfigurationElement target = null;
		
		// The outer loop stops after the first extension that holds a match. Within that extension
		// the inner loop keeps going, so its last matching view wins.
		for (int i = 0; i < extensions.length && target == null; i++) {
			IConfigurationElement[] elements = extensions[i]
					.getConfigurationElements();

			for (int k = 0; k < elements.length; k++) {
				if ("view".equals(elements[k].getName()) //$NON-NLS-1$
						&& id.equals(elements[k].getAttribute("id"))) //$NON-NLS-1$
				{
					target = elements[k];
				}
			}
		}

		ImageDescriptor imDesc = null;

		if (target != null) {
			String iconPath = target.getAttribute("icon"); //$NON-NLS-1$
			if (iconPath != null) {
				imDesc = AAFPlugin.imageDescriptorFromPlugin(target
						.getContributor().getName(), iconPath);
			}
		}

		return imDesc;
	}
}
