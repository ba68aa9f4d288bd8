// Stand-in for the client's extended table label provider (spans, indents, expansion).
package com.ibm.rcp.jface.viewers;

public interface IExtendTableLabelProvider {

	int columnSpan(Object element, int columnIndex);

	int getIndentLevel(Object element);

	boolean isExpandable(Object element, int columnIndex);
}
