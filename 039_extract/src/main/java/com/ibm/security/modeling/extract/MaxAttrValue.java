/*
 * Tracks the largest integer seen so far for each attribute name, in one Hashtable;
 * putAttrMaxValue only ever raises a stored value, and getAttrMaxValue reads 0 for any name never
 * stored.
 */
package com.ibm.security.modeling.extract;

import java.util.Hashtable;

/**
 * This class holds the attribute values required in  different scenarios
 *
 */
public class MaxAttrValue {
	
	
	private Hashtable<String,Integer> maxAttrHashMap;
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\n"
		+ "Role and Policy Modeler"
		+ "\n\n"
		+ "\ufffd Copyright Example Corp."
		+ "2011"
		+ " All Rights Reserved.\n\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
		+ "with Example Corp.";
	
	/**
	 * Keeps the given table by reference, so later changes made through either holder are seen by
	 * both.
	 */
	public MaxAttrValue(Hashtable<String,Integer> maxAttrHashMap) {
		this.maxAttrHashMap=maxAttrHashMap;
	}
	public MaxAttrValue() {
		maxAttrHashMap=new Hashtable<String,Integer>();
	}
	public Hashtable<String,Integer> getmaxAttrHashMap() {
		return maxAttrHashMap;
	}
	public void setmaxAttrHashMap(Hashtable<String,Integer> maxAttrHashMap) {
		this.maxAttrHashMap = maxAttrHashMap;
	}

	@Override
	public int hashCode() {
		// With a null map the result is 31; otherwise it is 31 plus the table's content hash, so
		// maps that compare equal under equals get the same hash.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result
				+ ((maxAttrHashMap == null) ? 0 : maxAttrHashMap.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final MaxAttrValue other = (MaxAttrValue) obj;
		if (maxAttrHashMap == null) {
			if (other.maxAttrHashMap != null)
				return false;
		} else if (!maxAttrHashMap.equals(other.maxAttrHashMap))
			return false;
		return true;
	}
	
	public int getAttrMaxValue(String attrName) {
		
		// Absent names read as 0, so 0 also stands for "never recorded".
		Integer value=maxAttrHashMap.get(attrName);
		if ( value != null) 
		{
			return value.intValue();
		}
		else
		{
			return 0;
		} 
		
	}
	
	public int putAttrMaxValue(String attrName, int nMax)
	{
		int nMaxValue = getAttrMaxValue(attrName); 
		// The comparison is strict. If 5 is stored, putting 3 or 5 leaves 5, while putting 7
		// stores 7; putting 0 or less for a new name stores nothing, and callers get 0 back in
		// every case.
		if ( nMax > nMaxValue )
		{
			maxAttrHashMap.put(attrName,nMax);		
		}
		return 0;
	}
}
