// Stand-in for the host client's portal list model (ListModel).
package com.ibm.portal;

import java.util.Iterator;

public interface ListModel {

	Iterator iterator() throws ModelException;
}
