// Stand-in for the client's page of rows handed out by an IPagedContentProvider.
package com.ibm.rcp.jface.viewers;

public class PagedContent {

	private Object[] objects;
	private int startingOffset;
	private int totalObjectCount;

	public Object[] getObjects() {
		return objects;
	}

	public void setObjects(Object[] objects) {
		this.objects = objects;
	}

	public int getStartingOffset() {
		return startingOffset;
	}

	public void setStartingOffset(int startingOffset) {
		this.startingOffset = startingOffset;
	}

	public int getTotalObjectCount() {
		return totalObjectCount;
	}

	public void setTotalObjectCount(int totalObjectCount) {
		this.totalObjectCount = totalObjectCount;
	}
}
