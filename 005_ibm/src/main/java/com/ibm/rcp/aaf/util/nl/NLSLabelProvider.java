package com.ibm.rcp.aaf.util.nl;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the NL strings table: the language in the first column, its value in the second.
 */
public class NLSLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		NLSPair pair = (NLSPair) element;
		String text = columnIndex == 0 ? pair.getLanugageKey() : pair.getValue();
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
