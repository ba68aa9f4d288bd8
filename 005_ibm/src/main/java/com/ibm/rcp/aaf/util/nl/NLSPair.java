package com.ibm.rcp.aaf.util.nl;

/**
 * Class used to define how a NLS pair should be represented in a table row.
 * This class is also used to set compare and set NLS pairs.
 * 
 */
public class NLSPair implements Comparable{
	
	private String _lanugageKey = ""; //$NON-NLS-1$
	private String _value = ""; //$NON-NLS-1$
	
	/**
	 * Constructor.
	 * @param lanugageKey The language
	 * @param value The NLS value
	 */
	public NLSPair( String lanugageKey, String value ) {
		super();
		// Null arguments leave the empty-string defaults, so the key and value are never null.
		if( lanugageKey != null ) {
			_lanugageKey = lanugageKey;
		}
		if( value != null ) {
			_value = value;
		}
	}

	/**
	 * Pairs are ordered by language key alone. A String is compared directly with the key, and any
	 * other object gives -1.
	 */
	public int compareTo(Object o) {
	        int result = -1;
		if (o instanceof NLSPair) {
			NLSPair otherNLSPair = (NLSPair) o;
			result =  this._lanugageKey.compareTo((otherNLSPair._lanugageKey));			
		}
		else if(o instanceof String) {
                        String otherString = (String)o;
                        result =  this._lanugageKey.compareTo(otherString);
		}
		return result;
	}
	
	/**
	 * @param lanugageKey Lanugage to set
	 */
	public void setLanugageKey(String lanugageKey) {
		// A null key is ignored and the current key is kept.
		if( lanugageKey != null ) {
			_lanugageKey = lanugageKey;
		}
	}

	
	/**
	 * @param value Value to set
	 */
	public void setValue(String value) {
		if( value != null ) {
			_value = value;
		}
	}

	
	/**
	 * @return The language
	 */
	public String getLanugageKey() {
		return _lanugageKey;
	}
	
	
	/**
	 * @return The value.
	 */
	public String getValue() {
		return _value;
	}
}
