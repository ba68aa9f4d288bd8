package com.ibm.rcp.aaf.paa;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.topology.ComponentData;
import com.ibm.rcp.topologyhandler.internal.Util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.PlatformObject;

/**
 * AAF implementation of the interface, ComponentData
 */
public class AAFComponentData extends PlatformObject implements ComponentData {
	/**
	 * Only the first value of each preference is read. Keys with no values are skipped. The
	 * visible, showTitle, closeable and moveable keys are ignored, because those flags are fixed
	 * here regardless of the source.
	 */
	static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007";
	
	public static final String PORTLET_VIEWER_ID = "com.ibm.rcp.portletviewer.portletview";
	
	private String _folder;
	private String _id;
	private Map _preferences = new HashMap();
	private String _viewId;
	private float _ratio = 0.5f;
	private boolean _isFastView;
	private boolean _isVisible;
	private boolean _isCloseable;
	private boolean _isMoveable;
	private boolean _isStandalone;
	private boolean _showTitle;
	
	/**
	 * Copies the id and the known layout keys from another ComponentData. Any unrecognised key is
	 * kept as a plain preference, so getType and toMap see only those leftovers.
	 */
	public AAFComponentData(ComponentData data) {
		this.setId(data.getId());
		this.setVisible(true);
		this.setShowTitle(true);
		this.setCloseable(false);
		// Moveable follows whether the user may edit the page, not the source data.
		this.setMoveable(AAFPlugin.getEditModeController().canUserEditPage());
    	String[] keys = data.getPreferenceKeys();
    	for (int i = 0; i < keys.length; i++) {
    		String key = keys[i];
    		String[] values = data.getPreference(key);
    		String value;
    		// A key whose value array is empty is dropped entirely, not stored as an empty
    		// preference.
    		if (values.length >= 1) {
    			value = values[0];
    		}
    		else {
    			continue;
    		}
    		if (key.equals("com.ibm.rcp.viewId")) {
    			this.setViewId(value);
    		}
    		else if (key.equals("com.ibm.rcp.fastView")) {
    			// Boolean.valueOf yields true only for "true" in any letter case. Any other text,
    			// such as "yes" or "1", gives false.
    			this.setFastView(Boolean.valueOf(value).booleanValue());
    		}
    		else if (key.equals("com.ibm.rcp.visible")) {
    			// ignored, the flag is fixed above
    		}
    		else if (key.equals("com.ibm.rcp.closeable")) {
    			// ignored, the flag is fixed above
    		}
    		else if (key.equals("com.ibm.rcp.moveable")) {
    			// ignored, the flag is fixed above
    		}
    		else if (key.equals("com.ibm.rcp.showTitle")) {
    			// ignored, the flag is fixed above
    		}
    		else if (key.equals("com.ibm.rcp.folder")) {
    			this.setFolder(value);
    		}
    		else if (key.equals("com.ibm.rcp.ratio")) {
    			// An unparsable ratio leaves the earlier value in place, which is 0.5 unless an
    			// earlier ratio key was parsed.
    			try {
    				this.setRatio(Float.parseFloat(value));
    			}
    			catch (NumberFormatException e) {}
    		}
    		else {
    			// Stored under the same key, so a later duplicate key overwrites the earlier
    			// value.
    			this.addPreference(key, value);
    		}
    	}
	}

	/**
	 * Get the folder
	 * 
	 * @return The folder
	 */
	public String getFolder() {
		// Callers get "" rather than null when no folder key was given.
		if (_folder != null)
			return _folder;
		return "";
	}

	/**
	 * Set the folder
	 * 
	 * @param folder
	 */
	public void setFolder(String folder) {
		_folder = folder;
	}
	
	/**
	 * Get the id of this component
	 * 
	 * @return The id
	 */
	public String getId() {
		return _id;
	}

	/**
	 * Set the id of the component
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this._id = id;
	}

	/**
	 * Always returns a one-element array. For an unknown key that element is null.
	 */
	public String[] getPreference(String key) {			
		return new String[]{(String)_preferences.get(key)};
	}

	public String[] getPreferenceKeys() {
		return (String[])_preferences.keySet().toArray(new String[0]);		
	}
	
	/**
	 * Add a preference for this view
	 * 
	 * @param key
	 * @param value
	 */
	public void addPreference(String key, String value) {
		_preferences.put(key, value);
	}

	/**
	 * Get the ratio for the view
	 * 
	 * @return the ratio
	 */
	public float getRatio() {
		return _ratio;
	}

	/**
	 * Set the ratio
	 * 
	 * @param ratio
	 */
	public void setRatio(float ratio) {
		_ratio = ratio;
	}
	
	/**
	 * Get the view id
	 * 
	 * @return the view id
	 */
	public String getViewId() {
		// A null or empty view id falls back to the portlet viewer view.
		if (_viewId != null && _viewId.length() > 0)
			return _viewId;
		else
			return PORTLET_VIEWER_ID;
	}
	
	/**
	 * Set the view id
	 * 
	 * @param id
	 */
	public void setViewId(String id) {
		_viewId = id;
	}

	/**
	 * Is this a fast view
	 * 
	 * @return <code>true</code> if it is a fast view, <code>false</code>
	 *         otherwise
	 */
	public boolean isFastView() {
		return _isFastView;
	}

	/**
	 * Set is fast view
	 * 
	 * @param id
	 */
	public void setFastView(boolean id) {
		_isFastView = id;
	}
	
	/**
	 * Does this view have the visible flag set.
	 * @return <code>true</code> if this view should be visible.
	 */
	public boolean isVisible() {
		return _isVisible;
	}

	/**
	 * Sets the visible flag for the view
	 * 
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		_isVisible = visible;
	}

	/**
	 * Does this view have the closeable flag set.
	 * @return <code>true</code> if this view should be closeable.
	 */
	public boolean isCloseable() {
		return _isCloseable;
	}

	/**
	 * Sets the closeable flag for the view
	 * 
	 * @param closeable
	 */
	public void setCloseable(boolean closeable) {
		_isCloseable = closeable;
	}

	/**
	 * Does this view have the moveable flag set.
	 * @return <code>true</code> if this view should be moveable.
	 */
	public boolean isMoveable() {
		return _isMoveable;
	}

	/**
	 * Sets the moveable flag for the view
	 * 
	 * @param moveable
	 */
	public void setMoveable(boolean moveable) {
		_isMoveable = moveable;
	}
	
	/**
	 * Does this view have the standalone flag set.
	 * @return <code>true</code> if this view should be standalone.
	 */
	public boolean isStandalone() {
		// Never set by the constructor, so it stays false unless setStandalone is called.
		return _isStandalone;
	}
	/**
	 * Sets the standalone flag for the view
	 * 
	 * @param standalone
	 */
	public void setStandalone(boolean standalone) {
		_isStandalone = standalone;
	}

	/**
	 * Return the showTitle flag for the view.
	 * @return <code>true</code> if the title should be shown for this view
	 */
	public boolean showTitle() {
		return _showTitle;
	}

	/**
	 * Sets the showTitle flag for the view.
	 * 
	 * @param showTitle
	 */
	public void setShowTitle(boolean showTitle) {
		_showTitle = showTitle;
	}
	
	public boolean isCopy() {
		return false;
	}
	
	public String getType() {
		// Read from the leftover preferences, since the constructor has no special case for this
		// key. Returns "" when absent.
		String type = (String)_preferences.get("com.ibm.rcp.extensionType");
		return type != null ? type : "";		
	}
	
	/**
	 * Each value is the one-element preference array joined by Util.getListAsString.
	 */
	public Map toMap(){
		Map result = new HashMap();
		String[] keys = getPreferenceKeys();
		for (int i = 0; i < keys.length; i++) {
			result.put(keys[i], Util.getListAsString(getPreference(keys[i])));			
		}
		return result;
	}
	public  boolean canCreate(){
		return true;
	}
}
