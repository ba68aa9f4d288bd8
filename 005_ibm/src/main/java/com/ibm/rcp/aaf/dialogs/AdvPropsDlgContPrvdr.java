package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.dialogs.PagePropertiesIconDialog.IconData;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides content to the table viewer on the Advanced Properties Dialog
 * 
 *
 */
public class AdvPropsDlgContPrvdr implements IStructuredContentProvider {
	
	/**
	 * Accepts three inputs: a String[] of rows, an ArrayList of IconData, or a Map whose entries
	 * become rows. Any other input yields null.
	 */
	public Object[] getElements(Object input) {
		if (input instanceof String[]) {	// string table contents
			return (String[])input;
		}
		else if (input instanceof ArrayList) {	// icons array
			ArrayList list = (ArrayList)input;
			// The list must hold only IconData, or toArray throws ArrayStoreException.
			return (IconData[])list.toArray(new IconData[0]);
		}
		else if (input instanceof Map) {	// map entries
			Map map = (Map) input;
			Set set = map.entrySet();
			return (Map.Entry[])set.toArray(new Map.Entry[0]);
		}
		else{	// invalid type
			return null;
		}
	}
	
	
	
	public void dispose() {
		// no-op
	}

	public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		// no-op
	}

}
